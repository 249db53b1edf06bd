/*
 * Draws a scrolling, outlined text sprite by stacking two text views: an inner borderText, painted
 * with a stroked paint, is drawn first, and this view's normal filled text is drawn over it. The
 * size, gravity, padding, layout-params and measure/layout overrides copy each call onto
 * borderText, so both stay the same size and in the same place. Placement goes through setLayout,
 * which picks FrameLayout or AbsoluteLayout params by Mark and records the sprite's x, y, width
 * and height. The later setters for x, y, width and height cast the current params to the class
 * chosen by their own Mark, so they need setLayout called first with the same Mark. startScroll
 * measures the text and then posts run(), which scrolls both views left until the whole text width
 * has passed, then resets them and calls the listener.
 */
package TorvaLix.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 描述:描边文字集合(跑马灯)
 */
public class MiaoBianTextSprite extends TextView implements Runnable {   
	  
    /**
     * Second view that holds the same text, drawn with a stroke style under this view's fill so
     * the glyphs get an outline; this view owns it and it is never added to a parent.
     */
    private TextView borderText = null; // 用于描边的TextView  

    /**
     * Set to 1 or 2 by setLayout to record which layout-params class is in use; stays -1 until
     * then, and the per-axis setters do not change it.
     */
    private int LayoutMark = -1;
    // 总宽度   
    private int textWidth;   
    // 当前滚动了的距离   
    private int currentScrollX;     
    /**
     * Set by stopScroll so that a run() already running returns after its current step and does
     * not post itself again.
     */
    private boolean isStop = false;
    private boolean isMeasure = false;  
    /**
     * The sprite's last requested x, y, width and height as floats, kept apart from the
     * int-truncated layout params.
     */
    private float Self_x;
    private float Self_y;
    private float Self_width;
    private float Self_height;
    private OnScrollEndListener mOnScrollEndListener;
    
       
    @SuppressWarnings("deprecation")  
    public MiaoBianTextSprite(Context context,int MiaoBiancolor,int MiaoBianWidth) { 
        // borderText must be assigned before setDefaultsetting and setMiaoBian, since both use it;
        // overridden setters called during the superclass constructor see it as null, which is why
        // they check for null.
        super(context);
        borderText = new TextView(context); 
        setDefaultsetting();
        setMiaoBian(MiaoBiancolor,MiaoBianWidth);
    }  
      
    @SuppressWarnings("deprecation")  
    public void setDefaultsetting() {   
        // 默认设置      
        setBackgroundDrawable(null);
        borderText.setBackgroundDrawable(null);             
    }  
      
    /**
     * Turns borderText's paint into an outline pen of the given width and color; it also copies
     * this view's current gravity so both texts line up.
     */
    @SuppressWarnings("deprecation")  
    public void setMiaoBian(int color ,int StrokeWidth) {  
        // 描边颜色设置    
        TextPaint tp1 = borderText.getPaint();   
        tp1.setStrokeWidth(StrokeWidth); // 描边宽度    
        tp1.setStyle(Paint.Style.STROKE); // 描边种类     
        borderText.setTextColor(color); // 描边颜色     
        borderText.setGravity(getGravity());
    }  
      
    /**
     * The setters below repeat each call on borderText so the outline keeps the same size,
     * alignment and insets as the fill text.
     */
    public void setTextSize(int unit, float size) {       
        super.setTextSize(unit, size);  
        if(borderText != null){  
            borderText.setTextSize(unit, size);     
        }  
    }  
    public void setGravity(int gravity) {    
    	super.setGravity(gravity);     
    	if(borderText != null){  
    		borderText.setGravity(gravity);   
    	}  
    }
    public void setPadding(int left,int top,int right,int bottom) {
        super.setPadding(left, top, right, bottom);  
        if(borderText != null){
            borderText.setPadding(left, top, right, bottom);   
        }  
    }
      
    /**
     * Only the outline copy changes here; onMeasure later overwrites it with this view's text
     * whenever the two differ.
     */
    public void setMiaoBianText(CharSequence text) {
        if(borderText != null){  
            borderText.setText(text);   
        }  
    }  
      
    public void setLayoutParams(ViewGroup.LayoutParams params) { 
        super.setLayoutParams(params);  
        if(borderText != null){             
            borderText.setLayoutParams(params);      
        }  
    }  
      
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {   
        // Copies this view's text into borderText whenever they differ, so the outline always
        // traces the current text, then asks for a redraw.
        CharSequence tt = borderText.getText();   
        if (tt == null || !tt.equals(this.getText())) {    
            if (borderText != null) {            
                borderText.setText(this.getText());    
            }    
            postInvalidate();  
        }  
        // Both views are measured with the same specs, so the outline view gets the same size as
        // the fill view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);    
        if (borderText != null) {     
            borderText.measure(widthMeasureSpec, heightMeasureSpec);  
        }  
    }  
      
    @Override  
    protected void onLayout(boolean changed, int left, int top, int right,int bottom) {  
        super.onLayout(changed, left, top, right, bottom);   
        if(borderText != null){    
            // Gives borderText the same bounds as this view so its drawing area matches.
            borderText.layout(left, top, right, bottom);    
        }  
    }  
      
    @Override  
    protected void onDraw(Canvas canvas) {
        try{
            if (borderText != null) {             
                // The outline is drawn first and the normal text after it, so the fill covers the
                // inner half of the stroke; any exception from either draw is printed and the
                // frame is skipped.
                borderText.draw(canvas);   
            }   
            super.onDraw(canvas);
        }catch(Exception e){
            e.printStackTrace();
        }  
    } 
    //--------------------对外接口--开始-----------------------
	/**
	 * 描述 获取精灵类型
	 * */
	public int getLayoutMark()
	{
		return LayoutMark;
	}
	/**
	 * 描述 获取精灵 x坐标
	 * */
	public float getSelf_x()
	{
		return Self_x;
	}
	/**
	 * 描述 获取精灵 y坐标
	 * */
	public float getSelf_y()
	{
		return Self_y;
	}
	/**
	 * 描述 获取精灵 宽
	 * */
	public float getSelf_width()
	{
		return Self_width;
	}
	/**
	 * 描述 获取精灵 高
	 * */
	public float getSelf_height()
	{
		return Self_height;
	}
    /**
     * 描述 设置精灵布局(Mark 1为FrameLayout, 2为AbsoluteLayout)
     * 参数x  mView.getLeft()   参数y  mView.getTop()
     * 参数width  (mView.getRight()-mView.getLeft())  
     * 参数height (mView.getBottom()-mView.getTop())
     * */
	public Boolean setLayout(int Mark,float x,float y,float width,float height) {
		// Mark 1 builds FrameLayout params anchored top-left with x and y as margins; Mark 2
		// builds AbsoluteLayout params with x and y as the position. Float values are cut to int,
		// e.g. x = 10.7 gives a margin of 10, while Self_x keeps 10.7. Any other Mark throws a
		// NullPointerException carrying the allowed values.
		if (1 == Mark)
		{
		  LayoutMark = 1;
		  Self_x = x;
		  Self_y = y;
		  Self_width = width;
		  Self_height = height;
		  FrameLayout.LayoutParams params = 
		   new FrameLayout.LayoutParams((int)width, (int)height, Gravity.LEFT | Gravity.TOP);
		  params.leftMargin = (int)x;
		  params.topMargin = (int)y;
		  this.setLayoutParams(params);
		  return true;
		}else if (2 == Mark)
		{
		  LayoutMark = 2;
		  Self_x = x;
		  Self_y = y;
		  Self_width = width;
		  Self_height = height;	
		  AbsoluteLayout.LayoutParams params =
		  new AbsoluteLayout.LayoutParams((int)width, (int)height, (int)x, (int)y);
		  this.setLayoutParams(params);
		  return true;
		}else{
		  throw new NullPointerException("Mark == 1或Mark == 2"); 
		}
	}
    //同上, mView未使用
	public Boolean setLayout(View mView,int Mark,float x,float y,float width,float height) {
		// Same steps and results as the five-argument setLayout above.
		if (1 == Mark)
		{
		  LayoutMark = 1;
		  Self_x = x;
		  Self_y = y;
		  Self_width = width;
		  Self_height = height;
		  FrameLayout.LayoutParams params = 
		  new FrameLayout.LayoutParams((int)width, (int)height, Gravity.LEFT | Gravity.TOP);
		  params.leftMargin = (int)x;
		  params.topMargin = (int)y;
		  this.setLayoutParams(params);
		  return true;
		}else if (2 == Mark)
		{
		  LayoutMark = 2;
		  Self_x = x;
		  Self_y = y;
		  Self_width = width;
		  Self_height = height;
		  AbsoluteLayout.LayoutParams params =
		  new AbsoluteLayout.LayoutParams((int)width, (int)height, (int)x, (int)y);
	      this.setLayoutParams(params);
		  return true;
		}else{
		  throw new NullPointerException("Mark == 1或Mark == 2"); 
		}
	}	
    /**
     * 描述 设置精灵坐标X
     * */
    public Boolean setXX(View mView,int Mark,float x) {
		// Reads the current params and casts them to the class for Mark, so Mark must match the
		// one passed to setLayout or the cast fails; any Mark other than 1 or 2 returns false and
		// changes nothing.
		if (1 == Mark)
		{
		    Self_x = x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.getLayoutParams();
			params.leftMargin = (int)x;
			this.setLayoutParams(params); 
			return true;
		}else if (2 == Mark)
		{
			Self_x = x;
			AbsoluteLayout.LayoutParams params =
			(AbsoluteLayout.LayoutParams)this.getLayoutParams();
			params.x = (int)x;
			this.setLayoutParams(params); 
			return true;
		}
		return false;
	}
    /**
     * 描述 设置精灵坐标X
     * */
    public Boolean setXX(int Mark,float x) {
		// Same as the overload above; moves only the left edge, through leftMargin (Mark 1) or x
		// (Mark 2).
		if (1 == Mark)
		{
		    Self_x = x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.getLayoutParams();
			params.leftMargin = (int)x;
			this.setLayoutParams(params); 
			return true;
		}else if (2 == Mark)
		{
			Self_x = x;
			AbsoluteLayout.LayoutParams params =
			(AbsoluteLayout.LayoutParams)this.getLayoutParams();
			params.x = (int)x;
			this.setLayoutParams(params); 
			return true;
		}
		return false;
	}	
	//----------------------------------------------------------------------------
    /**
     * 描述 设置精灵坐标Y
     * */	
    public Boolean setYY(View mView,int Mark,float y) {
    	// Moves only the top edge, through topMargin for Mark 1 or y for Mark 2, with the same
    	// Mark-must-match rule as setXX.
    	if (1 == Mark)
    	{
    		Self_y = y;
    		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.getLayoutParams();
    		params.topMargin = (int)y;
    		this.setLayoutParams(params); 
    		return true;
    	}else if (2 == Mark)
    	{
    		Self_y = y;
			AbsoluteLayout.LayoutParams params =
			(AbsoluteLayout.LayoutParams)this.getLayoutParams();
    		params.y = (int)y;
    		this.setLayoutParams(params); 
    		return true;
    	}
    	return false;
    }
    /**
     * 描述 设置精灵坐标Y
     * */	
    public Boolean setYY(int Mark,float y) {
    	// Same steps and results as the overload above.
    	if (1 == Mark)
    	{
    		Self_y = y;
    		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.getLayoutParams();
    		params.topMargin = (int)y;
    		this.setLayoutParams(params); 
    		return true;
    	}else if (2 == Mark)
    	{
    		Self_y = y;
			AbsoluteLayout.LayoutParams params =
			(AbsoluteLayout.LayoutParams)this.getLayoutParams();
    		params.y = (int)y;
    		this.setLayoutParams(params); 
    		return true;
    	}
    	return false;
    }    
    /**
     * 描述 设置精灵坐标X Y
     * */	
    public Boolean setXY(int Mark,float x,float y) {
    	if (1 == Mark)
    	{
			// Unlike setXX and setYY, the stored coordinates are truncated too: x = 3.6 stores
			// Self_x = 3.0.
			Self_x = (int)x;
			Self_y = (int)y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.getLayoutParams();
		    params.leftMargin = (int)x;
		    params.topMargin = (int)y;
		    this.setLayoutParams(params); 
    		return true;
    	}else if (2 == Mark)
    	{
			Self_x = (int)x;
			Self_y = (int)y;
			AbsoluteLayout.LayoutParams params =
			(AbsoluteLayout.LayoutParams)this.getLayoutParams();
			params.x = (int)x;
            params.y = (int)y;
    		this.setLayoutParams(params); 
    		return true;
    	}
    	return false;
    }
    /**
     * 描述 设置精灵宽度
     * */	
    public Boolean setWidtH(View mView,int Mark,float mWidth) {
    	// Changes only the width in the current params; Mark picks the cast and must match
    	// setLayout's, and any other value returns false.
    	if (1 == Mark)
    	{
    	   Self_width = mWidth;
    	   FrameLayout.LayoutParams params =
    	   (FrameLayout.LayoutParams) this.getLayoutParams();
    	   params.width = (int)mWidth;
    	   this.setLayoutParams(params);
    	   return true;
    	}else if (2 == Mark)
    	{
    	   Self_width = mWidth;
		   AbsoluteLayout.LayoutParams params =
		   (AbsoluteLayout.LayoutParams)this.getLayoutParams();
    	   params.width = (int)mWidth;
    	   this.setLayoutParams(params);
    	   return true;
    	}
    	return false;
    }   
    /**
     * 描述 设置精灵宽度
     * */	
    public Boolean setWidtH(int Mark,float mWidth) {
    	// Same steps and results as the overload above.
    	if (1 == Mark)
    	{
    	   Self_width = mWidth;
    	   FrameLayout.LayoutParams params =
    	   (FrameLayout.LayoutParams) this.getLayoutParams();
    	   params.width = (int)mWidth;
    	   this.setLayoutParams(params);
    	   return true;
    	}else if (2 == Mark)
    	{
    	   Self_width = mWidth;
		   AbsoluteLayout.LayoutParams params =
		   (AbsoluteLayout.LayoutParams)this.getLayoutParams();
    	   params.width = (int)mWidth;
    	   this.setLayoutParams(params);
    	   return true;
    	}
    	return false;
    }
    /**
     * 描述 设置精灵高度
     * */	
    public Boolean setHeigtH(View mView,int Mark,float mHeigth) {
    	// Changes only the height in the current params, with the same Mark rules as setWidtH.
    	if (1 == Mark)
    	{
    	   Self_height = mHeigth;
    	   FrameLayout.LayoutParams params =
    	   (FrameLayout.LayoutParams) this.getLayoutParams();
    	   params.height = (int)mHeigth;
    	   this.setLayoutParams(params);
    	   return true;
    	}else if (2 == Mark)
    	{
    	   Self_height = mHeigth;
		   AbsoluteLayout.LayoutParams params =
		   (AbsoluteLayout.LayoutParams)this.getLayoutParams();
    	   params.height = (int)mHeigth;
    	   this.setLayoutParams(params);
    	   return true;
    	}
    	return false;
    } 
    /**
     * 描述 设置精灵高度
     * */	
    public Boolean setHeigtH(int Mark,float mHeigth) {
    	// Same steps and results as the overload above.
    	if (1 == Mark)
    	{
    	   Self_height = mHeigth;
    	   FrameLayout.LayoutParams params =
    	   (FrameLayout.LayoutParams) this.getLayoutParams();
    	   params.height = (int)mHeigth;
    	   this.setLayoutParams(params);
    	   return true;
    	}else if (2 == Mark)
    	{
    	   Self_height = mHeigth;
		   AbsoluteLayout.LayoutParams params =
		   (AbsoluteLayout.LayoutParams)this.getLayoutParams();
    	   params.height = (int)mHeigth;
    	   this.setLayoutParams(params);
    	   return true;
    	}
    	return false;
    }	 
    //--------------------对外接口--结束-----------------------   
    /**
     * 设置滚动结束监听器
    */
    public void setOnScrollEndListener(OnScrollEndListener mOnScrollEndListener_){
    	// Only one listener is held; a new call replaces the old one, and null turns off the end
    	// callback.
    	mOnScrollEndListener = mOnScrollEndListener_;
    }
    /**
     * @Descripton 滚动结束接口
    */	
    public interface OnScrollEndListener {
    	
    	/**
     	 *滚动结束回调函数
     	*/
    	public boolean onScrollEnd();
    }	
    @Override   
    public void run() {  
        // Each tick moves both views 2 px further left, so the outline keeps pace with the fill;
        // with textWidth 300 this takes 150 ticks, each posted at least 5 ms apart.
        currentScrollX+=2;    
        scrollTo(currentScrollX, 0);     
        borderText.scrollTo(currentScrollX, 0);
        // The check comes after the scroll, so a stopped run still moves one step before
        // returning.
        if(isStop){    
            return;    
        }  
        // Once the scroll reaches the text width, both views go back to 0 and the listener is
        // told; nothing is posted again, so each startScroll runs a single pass.
        if(getScrollX()>=textWidth){   
        	//滚动结束: 回到起点并通知监听器
            scrollTo(0, 0);   
            currentScrollX = 0;   
            borderText.scrollTo(0, 0);
            if(mOnScrollEndListener!=null){
                mOnScrollEndListener.onScrollEnd();
            }
        }else{  
            postDelayed(this, 5);           
        }     
    }   
    /** 
     * @function 获取文字总宽度 
     */  
    private void getTextWidth(){   
        // Measures the whole string in one line with this view's paint, so the result ignores
        // wrapping and padding.
        Paint paint = this.getPaint();   
        String str = this.getText().toString();      
        textWidth = (int)paint.measureText(str);   
    }   
    /** 
     * @function 开始滚动 
     */  
    public void startScroll(){ 
        // Refreshes textWidth on every start, so text changed since the last run is measured
        // again.
        isMeasure = false; 
        if(!isMeasure){    
            getTextWidth();    
            isMeasure = true;   
        }  
        // Both views are set to one line with marquee ellipsizing so their text is laid out alike
        // before scrolling.
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.setSingleLine();
        currentScrollX = 0;    
        isStop = false;        
        borderText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        borderText.setSingleLine();
        // Clears any pending run() first, so repeated starts do not chain two scroll loops that
        // would double the speed.
        removeCallbacks(this);
        post(this);    
    }   
    /** 
     * @function 停止滚动 
     */  
    public void stopScroll(){    
        // Taking the callback off the queue stops the next tick; isStop handles a tick already
        // running. The scroll offset is left as it is.
        removeCallbacks(this);    
        isStop = true;  
        isMeasure = false;
    }   
    /** 
     * @function 从头开始滚动 
     */  
    public void startFor0(){  
        // Prepares the same way startScroll does and then calls it, which measures the text again
        // and resets the offset a second time.
        isMeasure = false;   
        if(!isMeasure){   
            getTextWidth();    
            isMeasure = true;   
        }
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.setSingleLine();
        currentScrollX = 0;     
        startScroll();    
    } 
    @Override   
    protected void dispatchDraw(Canvas canvas) {    
        // Drawing errors here and in draw are printed and swallowed, so a failed frame does not
        // end the app.
        try{
        	super.dispatchDraw(canvas); 
        }catch(Exception e){
            e.printStackTrace();
        }  
    }
    @Override   
    public void draw(Canvas canvas){
        try{
            super.draw(canvas);  
        }catch(Exception e){
            e.printStackTrace();
        }  
    }
    @Override  
    public boolean onTouchEvent(MotionEvent event){
        return super.onTouchEvent(event);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        return super.dispatchTouchEvent(ev);
    } 
    //------------------------拓展接口　开始---------------------
	 /**
	  * 描述 触摸是否在精灵内
	  * */
	 public Boolean getInner(float Self_x,float Self_y)
	 {
		// Tests a point in the view's own coordinates, edges included: with width 100, x = 100 is
		// inside and x = -1 is not. The parameters hide the fields of the same names.
		if (Self_x >=0 && Self_x <=this.getWidth()&&Self_y >=0 && Self_y <= this.getHeight()) 
		return true;
		return false;
	 }
	//同步刷新
	 public void RefreshSelf()
	 {
		 // Marks only the area from the origin to the stored width and height as dirty; before
		 // setLayout those are 0, which gives an empty area.
		 this.invalidate(0,0,(int)this.getSelf_width(),(int)this.getSelf_height());
	 }
    @Override
    public void invalidate(){
        super.invalidate();
    }
    @Override
    public void invalidate(int l, int t, int r, int b){
        super.invalidate(l, t, r, b);
    }
	//异步刷新
	 public void postRefreshSelf()
	 {
		 // Posts the same dirty area from any thread so the redraw happens on the UI thread.
		 this.postInvalidate(0,0,(int)this.getSelf_width(),(int)this.getSelf_height());
	 }
    @Override
    public void postInvalidate(){
        // Both postInvalidate overloads go through postInvalidateDelayed with zero delay, which
        // queues the request instead of redrawing at once.
        postInvalidateDelayed(0);
    }
    @Override
    public void postInvalidate(int left, int top, int right, int bottom){
        postInvalidateDelayed(0, left, top, right, bottom);
    }
    //------------------------拓展接口　结束---------------------   
}
