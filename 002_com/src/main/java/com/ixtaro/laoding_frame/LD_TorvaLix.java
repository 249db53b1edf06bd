/*
 * FrameLayout that remembers its requested position and size in float fields and turns them into
 * layout parameters for either a FrameLayout parent (Mark 1, margins from the top-left) or an
 * AbsoluteLayout parent (Mark 2, x and y). setLayout builds fresh parameters and records their
 * kind in LayoutMark; setXX, setYY, setWidtH and setHeigtH then edit the parameters already
 * attached, so matching parameters must exist first. Drawing and touch interception print
 * exceptions instead of propagating them, and RefreshSelf redraws the stored width and height.
 */
package com.ixtaro.laoding_frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

public class LD_TorvaLix extends FrameLayout{

	  /**
	   * Last values requested through the setters, kept as floats; the layout parameters get
	   * truncated ints, and measurement or parameters set elsewhere do not update these.
	   */
	  private float Self_x,Self_y,Self_width,Self_height;
	  /**
	   * -1 until setLayout succeeds, then LD_ConstantEngine.FrameLayout (1) or AbsoluteLayout (2);
	   * the single-field setters leave it unchanged.
	   */
	  private int LayoutMark = -1;


//------------构造函数----------------------
	  public LD_TorvaLix(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			setDefaultsetting();
		}

		public LD_TorvaLix(Context context, AttributeSet attrs){
			super(context, attrs);
			setDefaultsetting();
		}

		public LD_TorvaLix(Context context){
			super(context);
			setDefaultsetting();
		}  
		
	  
	/**
	 * Every constructor calls this after super, so a background set from XML attributes is removed
	 * as well.
	 */
	public void setDefaultsetting(){
	    setBackgroundDrawable(null);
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
	 * Example: setLayout(1, 10.7f, 20f, 100f, 50f) stores 10.7 in Self_x but gives leftMargin 10,
	 * topMargin 20 and a 100 by 50 size, since the casts truncate toward zero. Pick the Mark that
	 * matches the parent's layout class.
	 */
	public Boolean setLayout(int Mark,float x,float y,float width,float height){
  	   if (1==Mark) {
  		      LayoutMark = LD_ConstantEngine.FrameLayout;
  		      Self_x = x;
  		      Self_y = y;
  		      Self_width = width;
  		      Self_height = height;  		   
		          // LEFT | TOP gravity makes the margins act as offsets from the parent's top-left
		          // corner.
		          LayoutParams params = new LayoutParams((int)width,(int)height,Gravity.LEFT | Gravity.TOP);
		          params.leftMargin  = (int)x; 
		          params.topMargin  = (int)y;
		          setLayoutParams(params);
		      return true;
  	   }else if(2==Mark){
		      LayoutMark = LD_ConstantEngine.AbsoluteLayout;
		      Self_x = x;
		      Self_y = y;
		      Self_width = width;
		      Self_height = height;
		      AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)width,(int)height,(int)x,(int)y);
	          setLayoutParams(params);
		      return true;  		   
  	   }else{
  		   // Any Mark other than 1 or 2 throws NullPointerException before any field changes,
  		   // unlike the single-field setters, which return false.
  		   throw new NullPointerException("Mark == 1或Mark == 2");
  	   }
    }
	
	/**
	 * Same effect as the overload without a view: the new parameters are applied to this view.
	 */
	public Boolean setLayout(View mView,int Mark,float x,float y,float width,float height){
 	   if (1==Mark) {
 		      LayoutMark = LD_ConstantEngine.FrameLayout;
 		      Self_x = x;
 		      Self_y = y;
 		      Self_width = width;
 		      Self_height = height;
 		   
		          LayoutParams params = new LayoutParams((int)width,(int)height,Gravity.LEFT | Gravity.TOP);
		          params.leftMargin  = (int)x; 
		          params.topMargin  = (int)y;
		          setLayoutParams(params);
		    
		      return true;
 	   }else if(2==Mark){
		      LayoutMark = LD_ConstantEngine.AbsoluteLayout;
		      Self_x = x;
		      Self_y = y;
		      Self_width = width;
		      Self_height = height;
		      AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)width,(int)height,(int)x,(int)y);
	          setLayoutParams(params);
	          
		      return true;  		   
 	   }else{
 		   throw new NullPointerException("Mark == 1或Mark == 2");
 	   }
   }
	
	/**
	 * Behaves like setXX(Mark, x) and follows the same Mark rules, moving this view.
	 */
	public Boolean setXX(View mView,int Mark,float x){
		 if (1==Mark) {
			 Self_x = x;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.leftMargin  = (int)x; 
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_x = x;
			 AbsoluteLayout.LayoutParams  params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.x = (int)x;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
	/**
	 * Mutates the attached parameters and passes them back through setLayoutParams, which requests
	 * a new layout; editing the object alone would not. Mark must match the kind already attached,
	 * or the cast throws ClassCastException, and with no parameters yet the access throws
	 * NullPointerException. An unknown Mark returns false and changes nothing.
	 */
	public Boolean setXX(int Mark,float x){
		 if (1==Mark) {
			 Self_x = x;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.leftMargin  = (int)x; 
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_x = x;
			 AbsoluteLayout.LayoutParams  params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.x = (int)x;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
	public Boolean setYY(View mView,int Mark,float y){
		 if (1==Mark) {
			 Self_y = y;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.topMargin  = (int)y;
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_y = y;
			 AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.y  = (int)y;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
	/**
	 * Same rules as setXX, applied to topMargin for Mark 1 or y for Mark 2.
	 */
	public Boolean setYY(int Mark,float y){
		 if (1==Mark) {
			 Self_y = y;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.topMargin  = (int)y;
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_y = y;
			 AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.y  = (int)y;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
	
	
	
	public Boolean setWidtH(View mView,int Mark,float mWidth){
		 if (1==Mark) {
			 Self_width = mWidth;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.width  = (int)mWidth;
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_width = mWidth;
			 AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.width  = (int)mWidth;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
	
	/**
	 * Same rules as setXX; width replaces the horizontal size in either kind of parameters.
	 */
	public Boolean setWidtH(int Mark,float mWidth){
		 if (1==Mark) {
			 Self_width = mWidth;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.width  = (int)mWidth;
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_width = mWidth;
			 AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.width  = (int)mWidth;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
	public Boolean setHeigtH(View mView,int Mark,float mHeigth){
		 if (1==Mark) {
			 Self_height = mHeigth;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.height  = (int)mHeigth;
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_height = mHeigth;
			 AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.height = (int)mHeigth;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
	/**
	 * Same rules as setXX for height; the int cast truncates, so 49.9f becomes 49.
	 */
	public Boolean setHeigtH(int Mark,float mHeigth){
		 if (1==Mark) {
			 Self_height = mHeigth;
		     LayoutParams params = (LayoutParams)getLayoutParams();
			 params.height  = (int)mHeigth;
			 setLayoutParams(params);
			 return true;
		 }else if(2==Mark){
			 Self_height = mHeigth;
			 AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)getLayoutParams();
			 params.height = (int)mHeigth;
			 setLayoutParams(params);
			 return true;
		 }else{
			 return false;
		 } 
	}
	
    /**
     * An exception from super is printed and swallowed, so the rest of this view's drawing for
     * that pass is skipped instead of crashing.
     */
    protected void onDraw(Canvas canvas){    	
    	try{
            super.onDraw(canvas);	
    	}catch(Exception e){
    		e.printStackTrace();
    	}    	
    }  
    
    /**
     * Same guard around child drawing: an exception from one child leaves the later children of
     * that pass undrawn instead of propagating.
     */
    protected void dispatchDraw(Canvas canvas){    	
   	try{
           super.dispatchDraw(canvas);	
   	}catch(Exception e){
   		e.printStackTrace();
   	}    	
   }    
    
    public void draw(Canvas canvas){    	
    	try{
            super.draw(canvas);	
    	}catch(Exception e){
    		e.printStackTrace();
    	}    	
    }  

    public boolean onTouchEvent(MotionEvent event){
    	return super.onTouchEvent(event);
    }    
    
    public boolean dispatchTouchEvent (MotionEvent ev){
    	return super.dispatchTouchEvent(ev);
    }    
    
    /**
     * If the superclass throws, Mark stays false, so the event is not intercepted and continues to
     * the children.
     */
    public boolean onInterceptTouchEvent (MotionEvent ev){
    	boolean Mark = false;
    	try{
            Mark = super.onInterceptTouchEvent(ev);
    	}catch(Exception e){
    		e.printStackTrace();
    	}   
    	return Mark;
    }    
    
    /**
     * Checks direct children only; a view nested deeper gives false.
     */
    public Boolean getContains(View mView){
    	return this.indexOfChild(mView)==-1?false:true;
    }
    
    /**
     * Invalidates from (0,0) to the stored width and height in this view's own coordinates; before
     * any size is set both are 0, giving an empty rectangle.
     */
    public void RefreshSelf(){
    	invalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
    }
    
    /**
     * Same rectangle via postInvalidate, which may be called from a non-UI thread.
     */
    public void postRefreshSelf(){
    	postInvalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
    }
    
    public void invalidate(){
    	super.invalidate();
    }
    
    public void invalidate(int l, int t, int r, int b){
    	super.invalidate(l, t, r, b);
    }
    
    public void invalidate(Rect dirty){
    	super.invalidate(dirty);
    }
    
    public void postInvalidate(){
    	super.postInvalidate();
    }
    
    public void postInvalidate(int left, int top, int right, int bottom){
    	super.postInvalidate(left, top, right, bottom);
    }
    
    public void postInvalidateDelayed(long delayMilliseconds){
        super.postInvalidateDelayed(delayMilliseconds);
    }
    
    public void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom){
        super.postInvalidateDelayed(delayMilliseconds, left, top, right, bottom);
    }
}
