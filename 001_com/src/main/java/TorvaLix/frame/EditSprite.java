/*
 * An EditText with no background that places itself in a FrameLayout (Mark 1, top-left gravity
 * plus margins) or an AbsoluteLayout (Mark 2, x/y params). It keeps its position and size in
 * fields. setLayout must run first, because the single-property setters cast the existing layout
 * params to the type that Mark names. It can also scroll its text sideways as a marquee by posting
 * itself as a Runnable: startScroll measures the text, run() steps the scroll until the text width
 * is passed, then resets and notifies the OnScrollEndListener. The draw calls catch and print
 * exceptions.
 */
package TorvaLix.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.FrameLayout;

public class EditSprite extends EditText implements Runnable{
	
	/**
	 * Cached copies of the last values passed to setLayout or the setters; RefreshSelf and
	 * postRefreshSelf use the width and height for the dirty rectangle.
	 */
	private float Self_x;
    private float Self_y;
    private float Self_width;
    private float Self_height;
    /**
     * Stays -1 until setLayout succeeds, then becomes 1 or 2; the single-property setters do not
     * change it.
     */
    private int LayoutMark = -1;
    private OnScrollEndListener mOnScrollEndListener;
    private int currentScrollX;
    private boolean isStop = false;
    private boolean isMeasure = false;
    /**
     * Pixel width of the text measured by getTextWidth; run() ends a pass once getScrollX()
     * reaches it.
     */
    private int textWidth;
	
	public EditSprite(Context context) {
		super(context);  
		setDefaultsetting();
	}
	
	public EditSprite(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultsetting();
	}
	
	public EditSprite(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		setDefaultsetting();
	}
	
	/**
	 * EditSprite默认设置
	 */
	public void setDefaultsetting(){
		//背景默认透明
		this.setBackgroundDrawable(null);
	}
	
	
	public int getLayoutMark(){
		return LayoutMark;
	}
	
	public float getSelf_x(){
		return Self_x;
	}
	
	public float getSelf_y(){
		return Self_y;
	}
	
	public float getSelf_width(){
		return Self_width;
	}
	
	public float getSelf_height(){
		return Self_height;
	}
	
	/**
	 * 设置容器布局元素
	 * @param Mark "FrameLayout"标识:1;"AbsoluteLayout"标识:2
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public Boolean setLayout(int Mark,float x,float y,float width,float height){
		Boolean b;
		// FrameLayout params with TOP|LEFT gravity, so the margins act as x/y offsets from the
		// parent's top-left corner; the (int) casts truncate, so x 12.9 becomes margin 12.
		if ( 1 == Mark) {
			LayoutMark = 1;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width,(int) height,Gravity.TOP| Gravity.LEFT);
			params.leftMargin = (int) x;
			params.topMargin = (int) y;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			// AbsoluteLayout params hold x and y directly, so no gravity or margins are needed.
			LayoutMark = 2;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int) width,(int) height,(int) x, (int) y);
		    this.setLayoutParams(params);
		    b = true;
		} else {
			// Any other Mark throws before any field is touched, so a returned value is always
			// true.
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
		
		return b ;
		
	}
	
	public Boolean setLayout(View mView,int Mark,float x,float y,float width,float height){
		Boolean b;
		// Same branches and effects as the overload without a View.
		if ( 1 == Mark) {
			LayoutMark = 1;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width,(int) height,Gravity.TOP| Gravity.LEFT);
			params.leftMargin = (int) x;
			params.topMargin = (int) y;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			LayoutMark = 2;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int) width,(int) height,(int) x, (int) y);
			this.setLayoutParams(params);
		    b = true;
		} else {
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
		return b ;
	}
	
	/**
	 * 设置X坐标
	 * @param Mark
	 * @param x
	 */
	public Boolean setXX(View mView,int Mark,float x){
		Boolean b;
		// Mark must match the params type set by setLayout, or the cast throws ClassCastException;
		// a Mark other than 1 or 2 returns false and changes nothing.
		if ( 1 == Mark) {
			Self_x = x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.leftMargin = (int) x;
			// Passing the changed params back to setLayoutParams makes the view lay itself out
			// again.
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_x = x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.x = (int) x;
			this.setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	public Boolean setXX(int Mark,float x){
		Boolean b;
		// Same logic as the overload with a View.
		if ( 1 == Mark) {
			Self_x = x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.leftMargin = (int) x;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_x = x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.x = (int) x;
			this.setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	/**
	 * 设置Y坐标
	 * @param Mark
	 * @param y
	 */
	public Boolean setYY(View mView,int Mark,float y){
		Boolean b;
		// Writes topMargin for Mark 1 and y for Mark 2, under the same Mark rules as setXX.
		if ( 1 == Mark) {
			Self_y = y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.topMargin = (int) y;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_y = y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.y = (int) y;
			this. setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	public Boolean setYY(int Mark,float y){
		Boolean b;
		if ( 1 == Mark) {
			Self_y = y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.topMargin = (int) y;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_y = y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.y = (int) y;
			this. setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	/**
	 * 设置宽度
	 * @param Mark
	 * @param mWidth
	 */
	public Boolean setWidtH(View mView,int Mark,float mWidth){
		Boolean b;
		// Width setter, with the same Mark rules and cast needs as setXX.
		if ( 1 == Mark) {
			Self_width = mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.width = (int) mWidth;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_width = mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.width = (int) mWidth;
			this. setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	public Boolean setWidtH(int Mark,float mWidth){
		Boolean b;
		if ( 1 == Mark) {
			Self_width = mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.width = (int) mWidth;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_width = mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.width = (int) mWidth;
			this. setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	/**
	 * 设置高度
	 * @param Mark
	 * @param mHeigth
	 */
	public Boolean setHeigtH(View mView,int Mark,float mHeigth){
		Boolean b;
		// Height setter, with the same Mark rules and cast needs as setXX.
		if ( 1 == Mark) {
			Self_height = mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.height = (int) mHeigth;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_height = mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.height = (int) mHeigth;
			this.setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	public Boolean setHeigtH(int Mark,float mHeigth){
		Boolean b;
		if ( 1 == Mark) {
			Self_height = mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
			params.height = (int) mHeigth;
			this.setLayoutParams(params);
			b = true;
		} else if (2 == Mark) {
			Self_height = mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
			params.height = (int) mHeigth;
			this.setLayoutParams(params);
		    b = true;
		} else {
			b = false;
		}
		return b ;
	}
	
	public void requestFocus_self(){
	}
	
	/**
	 * 设置跑马灯滑动到末端消息监听器
	 * @param mOnScrollEndListener_
	 */
	public void setOnScrollEndListener(OnScrollEndListener mOnScrollEndListener_) {
		// Holds one listener; a new call replaces it, and null turns off the notice.
		mOnScrollEndListener = mOnScrollEndListener_;
	}

	@Override
	public void run() {
		// Each step moves 2 pixels, with posts about 5 ms apart, so a 300-pixel text needs 150
		// steps.
		currentScrollX += 2;
		scrollTo(currentScrollX, 0);
		// Returning without posting again ends the loop.
		if (isStop) {
			return;
		}
		// After a full text width, the scroll goes back to 0 and no new post is made, so
		// startScroll must be called again; the listener's boolean result is ignored.
		if (getScrollX() >= textWidth) {
			scrollTo(0, 0);
			currentScrollX = 0;
			if (mOnScrollEndListener != null) {
				mOnScrollEndListener.onScrollEnd();
			}
		}else{
			postDelayed(this, 5);
		}
	}
	
	private void getTextWidth(){
		// Measures the text as one line with the view's current Paint, so call it after the text
		// and text size are set; empty text gives 0, and the first run() then resets and notifies
		// at once.
		Paint paint = this.getPaint();
		String str = this.getText().toString();
		textWidth = (int) paint.measureText(str);
	}
	
	/**
	 * 开始跑马灯滑动
	 */
	public void startScroll() {
		// Clearing the flag forces a fresh measurement on every start, so text changed since the
		// last start is picked up.
		isMeasure = false;
		if (!isMeasure) {
			getTextWidth();
			isMeasure = true;
		}
		// Single-line mode keeps the shown text in one line, matching the one-line measurement.
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setSingleLine();
		currentScrollX = 0;
		isStop = false;

		// Removing pending posts first keeps just one scroll loop alive if startScroll is called
		// while already scrolling.
		removeCallbacks(this);
		post(this);
	}
	
	/**
	 * 停止跑马灯滑动
	 */
	public void stopScroll() {
		// The scroll position is left where it stopped; startScroll sets it back to 0.
		removeCallbacks(this);
		isStop = true;
		isMeasure = false;
	}
	
	/**
	 * 跑马灯全局初始化
	 */
	public void startFor0(){
		// Does the same measuring and setup that startScroll then repeats, and startScroll also
		// clears isStop.
		isMeasure = false;
		if (!isMeasure) {
			getTextWidth();
			isMeasure = true;
		}
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setSingleLine();
		currentScrollX = 0;
		this.startScroll();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// An exception thrown while drawing is printed, not passed on, so the frame keeps drawing.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	
	
	/**
	 * Coordinates are local to the view, and the edges count as inside: with width 100, x 100
	 * gives true and x -1 gives false. The parameters hide the cached fields of the same name.
	 */
	public Boolean getInner(float Self_x,float Self_y){
		//如果落在组件内
		if (Self_x >= 0 && Self_x <= this.getWidth() && Self_y>=0 && Self_y<=this.getHeight()) {
			return true;
		} else {
			return false;
		}
	}
	
	public void RefreshSelf(){
		// The dirty rectangle starts at the view's own origin, with the cached size truncated to
		// int.
		invalidate(0, 0, (int) this.getSelf_width(), (int) this.getSelf_height());
	}  
	
	@Override 
    public void invalidate() {  
    	super.invalidate();  
    }  
	
	@Override 
    public void invalidate(int l, int t, int r, int b) {  
        super.invalidate(l, t, r, b);  
    }  

	public void postRefreshSelf(){
		postInvalidate(0, 0, (int) this.getSelf_width(), (int) this.getSelf_height());
	}   
	
	@Override
	public void postInvalidate() {
		// postInvalidateDelayed with no delay queues the redraw on the UI thread, so this can be
		// called from other threads.
		super.postInvalidateDelayed(0);
	}

	@Override
	public void postInvalidate(int left, int top, int right, int bottom) {
		super.postInvalidateDelayed(0, left, top, right, bottom);
	}

	/**
	 * Called from run(), which runs on the UI thread through post, once a marquee pass ends.
	 */
	public interface OnScrollEndListener {
		/**
		 * Scrolling to end
		 */
		public boolean onScrollEnd();
	}
}
