/*
 * A TextView that places itself through FrameLayout or AbsoluteLayout parameters and can scroll
 * its text sideways as a one-pass marquee. The setLayout methods build new layout parameters of
 * the type chosen by Mark and record position and size in the Self_ fields. The setXX, setYY,
 * setXY, setWidtH and setHeigtH methods then edit the existing parameters in place, so they need
 * setLayout, or a parent of the matching type, first. startScroll measures the text and posts run,
 * which re-posts itself every 5 ms until the text has moved its full width or stopScroll sets
 * isStop. RefreshSelf and postRefreshSelf repaint only the recorded width and height.
 */
package com.ixtaro.laoding_frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Also a Runnable: run is one scroll step, posted on this view's own message queue.
 */
public class LD_TextSprite extends TextView implements Runnable {
	
	/**
	 * The last position and size given to the layout setters, kept as floats while the layout
	 * parameters get truncated ints.
	 */
	private float Self_x;
	private float Self_y;
	private float Self_width;
	private float Self_height;
	/**
	 * Stays -1 until setLayout succeeds; the single-value setters take their own Mark and do not
	 * change it.
	 */
	private int LayoutMark = -1; 	//布局方式类型，1、FrameHelp，2、AbsoluteHelp
	/**
	 * Set by stopScroll and cleared by startScroll; run posts no further step while it is true.
	 */
	private boolean isStop = false;
	private boolean isMeasure = false;
	
	public LD_TextSprite(Context context) {
		super(context);
		// Each constructor applies the same defaults after the TextView setup.
		setDefaultsetting();
	}
	
	public LD_TextSprite(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultsetting();
	}
	
	public LD_TextSprite(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDefaultsetting();
	}
	
	/**
	 * 重置初始参数
	 */
	public void setDefaultsetting(){
		
		// Clears any background, so only the text is drawn over the parent.
		setBackgroundDrawable(null);			//设置背景无
	}
	
	//****************************************************Layout****************************************************
	/**
	 * 获取布局方式
	 * @return
	 */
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
	 * Pixel offset passed to scrollTo. It grows by 2 per step and is reset to 0 at the end of a
	 * pass or on restart.
	 */
	private int currentScrollX;      // 当前滚动的位置  
    /**
     * Width in pixels of the current text, measured with the view's Paint; run ends the pass once
     * getScrollX reaches it.
     */
    private int textWidth;
    private OnScrollEndListener mOnScrollEndListener;
	/**
	 * Layout方式
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 */
	public Boolean setLayout(int Mark,float x, float y, float width, float height){
		// Floats are truncated toward zero, so 10.9 becomes 10 in the layout parameters while
		// Self_x keeps 10.9. Mark 1 gives FrameLayout parameters anchored top-left, with the
		// position as left and top margins. Mark 2 gives AbsoluteLayout parameters with x and y.
		int x_ = (int)x;
		int y_ = (int)y;
		int width_ = (int)width;
		int height_ = (int)height;
		
		if (1 == Mark){		//FrameHelp
			LayoutMark = 1;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width_, height_, Gravity.LEFT | Gravity.TOP);
			params.leftMargin = x_;
			params.topMargin = y_;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			LayoutMark = 2;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width_,height_,x_,y_);
			setLayoutParams(params);
			return true;
		}else{
			// Any other Mark throws NullPointerException before any field has changed.
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
	}
	
	
	/**
	 * Builds the same parameters and records the same fields as the overload above.
	 */
	public Boolean setLayout(View mView, int Mark,float x, float y, float width, float height){
		int x_ = (int)x;
		int y_ = (int)y;
		int width_ = (int)width;
		int height_ = (int)height;
		
		if (1 == Mark){		//FrameHelp
			LayoutMark = 1;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width_, height_, Gravity.LEFT | Gravity.TOP);
			params.leftMargin = x_;
			params.topMargin = y_;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			LayoutMark = 2;
			Self_x = x;
			Self_y = y;
			Self_width = width;
			Self_height = height;
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width_,height_,x_,y_);
			setLayoutParams(params);
			return true;
		}else{
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
	}
	
	/**
	 * Layout X方向 属性设置
	 * @param mView
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param x
	 * @return
	 */
	public Boolean setXX(View mView, int Mark,float x){
		int x_ = (int)x;
		if (1 == Mark){		//FrameHelp
			Self_x = x;
			// The cast needs the current parameters to be FrameLayout ones. With parameters of
			// another type it throws ClassCastException, and with none set it throws
			// NullPointerException. Calling setLayoutParams again on the edited object requests a
			// new layout so the change takes effect.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = x_;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_x = x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = x_;
			setLayoutParams(params);
			return true;
		}else{
			// An unknown Mark returns false and leaves Self_x and the parameters unchanged.
			return false;
		}
	}
	
	/**
	 * Layout X方向 属性设置
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param x
	 * @return
	 */
	public Boolean setXX(int Mark,float x){
		int x_ = (int)x;
		if (1 == Mark){		//FrameHelp
			Self_x = x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = x_;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_x = x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = x_;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Layout Y方向 属性设置
	 * @param mView
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param y
	 * @return
	 */
	public Boolean setYY(View mView, int Mark,float y){
		int y_ = (int)y;
		if (1 == Mark){		//FrameHelp
			Self_y = y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.topMargin = y_;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_y = y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.y = y_;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Layout Y方向 属性设置
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param y
	 * @return
	 */
	public Boolean setYY(int Mark,float y){
		int y_ = (int)y;
		if (1 == Mark){		//FrameHelp
			Self_y = y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.topMargin = y_;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_y = y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.y = y_;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Layout XY 属性设置
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param x
	 * @param y
	 * @return
	 */
	public Boolean setXY(int Mark,float x, float y){
		if (1 == Mark){		//FrameHelp
			// Unlike setXX and setYY, this also truncates the recorded position: x = 10.7 stores
			// 10.0 in Self_x.
			Self_x = (int) x;
			Self_y = (int) y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = (int) x;
			params.topMargin = (int) y;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_x = (int) x;
			Self_y = (int) y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = (int) x;
			params.y = (int) y;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Layout 宽 属性设置
	 * @param mView
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param mWidth
	 * @return
	 */
	public Boolean setWidtH(View mView, int Mark,float mWidth){
		if (1 == Mark){		//FrameHelp
			Self_width = mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			// Only the layout width changes; the position is left as it is.
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_width = mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Layout 宽 属性设置
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param mWidth
	 * @return
	 */
	public Boolean setWidtH(int Mark,float mWidth){
		if (1 == Mark){		//FrameHelp
			Self_width = mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_width = mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Layout 高 属性设置
	 * @param mView
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param mHeigth
	 * @return	
	 */
	public Boolean setHeigtH(View mView, int Mark,float mHeigth){
		if (1 == Mark){		//FrameHelp
			Self_height = mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_height = mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Layout 高 属性设置
	 * @param Mark
	 * 1、FrameHelp
	 * 2、AbsoluteHelp
	 * @param mHeigth
	 * @return	
	 */
	public Boolean setHeigtH(int Mark,float mHeigth){
		if (1 == Mark){		//FrameHelp
			Self_height = mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		}else if(2 == Mark){		//AbsoluteHelp
			Self_height = mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		}else{
			return false;
		}
	}
	//****************************************************Layout****************************************************
	
	// 监听滚动结束接口  
    public void setOnScrollEndListener(OnScrollEndListener listener) {  
        mOnScrollEndListener = listener;  
    }  

	@Override
	public void run() {
		// Each step moves 2 px. With the 5 ms re-post delay, a 300 px text takes 150 steps, at
		// least 750 ms, before it wraps.
		currentScrollX += 2;// 滚动速度  
		scrollTo(currentScrollX, 0); 
	    // The check comes after scrollTo, so a step that finds isStop set still moves the text
	    // once more.
	    if (isStop) {  
	        return;  
	    }  
	    // Reaching the full width returns the text to 0 and fires the listener once. No further
	    // step is posted, so the marquee runs one pass per start. The listener's boolean result is
	    // ignored.
	    if (getScrollX() >= textWidth) {  
	        scrollTo(0,0);//恢复到初始位置  
	        currentScrollX = 0;  
	        // 如果设置了滚动监听则触发  
            if (mOnScrollEndListener != null) {  
                mOnScrollEndListener.onScrollEnd();
            }  
	    }else{
	    	postDelayed(this, 5);  
	    }
	}
	
	private void getTextWidth() {  
	    Paint paint = this.getPaint();  
	    String str = this.getText().toString();  
	    // Measures the whole text as one line, which matches the single-line mode that startScroll
	    // sets.
	    textWidth = (int) paint.measureText(str);  
	}  
	
    @SuppressWarnings("deprecation")
	public void startScroll() {  
    	// The flag is cleared just before the test, so the width is measured on every call and a
    	// text change between starts is picked up.
    	isMeasure = false;
        // 如果没测量过，先测量一次  
        if (!isMeasure) {  
            getTextWidth();  
            isMeasure = true;  
        }  
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);  
        this.setSingleLine();  
        currentScrollX = 0;  
        isStop = false;  
        // Removing any pending step first stops two step chains from running at once, which would
        // double the speed.
        removeCallbacks(this);// 先移除已有的  
        post(this);// 从头开始滚动  
    }  
	
    /** 
     * 停止滚动 
     */  
    public void stopScroll() {  
        // Pending steps are dropped before the flag is set. The scroll offset stays where it is
        // and is not reset to 0.
        removeCallbacks(this);  
        isStop = true; 
        isMeasure = false;
    }  
    /**
     * Repeats the measuring and single-line setup, then calls startScroll, which does it all again
     * and restarts from offset 0.
     */
    public void startFor0(){
    	isMeasure = false;
    	// 如果没测量过，先测量一次  
        if (!isMeasure) {  
            getTextWidth();  
            isMeasure = true;  
        } 
        setEllipsize(TextUtils.TruncateAt.MARQUEE);  
        setSingleLine();  
        currentScrollX = 0; 
        startScroll();
    }
    
    /**
     * Callback run on the view's thread when one pass of the scroll ends.
     */
    public interface OnScrollEndListener {  
        /** 
         * 滚动结束监听接口 
         */  
        public boolean onScrollEnd();  
    }  
    
    
    @Override
    protected void onDraw(Canvas canvas) {

    	// Exceptions thrown while drawing are caught and printed instead of reaching the caller;
    	// dispatchDraw and draw below do the same.
    	try{
    	
    	super.onDraw(canvas);
    	
    	}catch (Exception e) {e.printStackTrace();}
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {

    	try{
    	
    	super.dispatchDraw(canvas);
    	
    	}catch (Exception e) {e.printStackTrace();}
    }
    
    @Override
    public void draw(Canvas canvas) {

    	try{

    	super.draw(canvas);
    	
    	}catch (Exception e) {e.printStackTrace();}
    }
    
    
    
    

	@Override
    public boolean onTouchEvent(MotionEvent event){
		
		return super.onTouchEvent(event);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
    	
    	return super.dispatchTouchEvent(ev);
    }
	
	/**
	 * 判断坐标点是否在区域内--内部
	 * @param Self_x
	 * @param Self_y
	 * @return
	 */
	public Boolean getInner(float Self_x, float Self_y){		//Self_x，Self_y：相对坐标
		// Coordinates are relative to the view, and both edges count as inside: with width 100, x
		// = 100 is inside and 100.5 is not. The parameters hide the fields of the same names, so
		// the recorded position plays no part.
		if (Self_x >=0 && Self_x <= getWidth()	//判断坐标点是否在区域内--内部
				&& Self_y >=0 && Self_y <= getHeight()){
			return true;
		}else{		//外部
			return false;
		}
	}
	//********************************************************************************************
	/**	
	 * 只重绘本控件
	 */
    public void RefreshSelf(){
    	// The area comes from the recorded size, not the measured one; before any size is recorded
    	// it is 0 by 0.
    	invalidate(0	,	 0, 
    			(int)getSelf_width(), (int)getSelf_height());
    }

  
	
	@SuppressLint("WrongCall")
	@Override
    public void invalidate() {
        super.invalidate();
    }
	
	@SuppressLint("WrongCall")
	@Override
    public void invalidate(int l, int t, int r, int b) {
        super.invalidate(l, t, r, b);
    }
	//********************************************************************************************
	
	/**	
	 * 只重绘本控件
	 */
    public void postRefreshSelf(){
    	// Same area as RefreshSelf, but it goes through postInvalidate so it can be called off the
    	// UI thread.
    	postInvalidate(0	,	 0, 
    			(int)getSelf_width(), (int)getSelf_height()); //刷新(非UI线程)
    }

	
	/**
	 * Requests a redraw on a later cycle of the event loop; usable from a non-UI thread.
	 */ 
  @Override
  public void postInvalidate() {
      postInvalidateDelayed(0);
  }
	
	  
	// Requests a redraw of the given area on a later cycle of the event loop; usable from a non-UI thread.
	@Override
	public void postInvalidate(int left, int top, int right, int bottom) {
		postInvalidateDelayed(0, left, top, right, bottom);
	}
	
	
}
