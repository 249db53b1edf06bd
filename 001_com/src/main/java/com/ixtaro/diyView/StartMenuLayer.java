/*
 * Layer that refuses touch input while an animation is attached to it. Dispatch, intercept and
 * touch handling all return false without calling the parent, so events go back up unhandled until
 * getAnimation() returns null.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.Layer;

import android.content.Context;
import android.view.MotionEvent;

public class StartMenuLayer extends Layer{

	public StartMenuLayer(Context context) {
		super(context);
	 
	}
	@Override
    public boolean onTouchEvent(MotionEvent event) { 
     if(getAnimation() != null)
     {
    	 return false;
     }
     else
     {
    	 return super.onTouchEvent(event); 
     }
	}
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev){
     // Returning false here means neither this layer nor its children see any part of the gesture.
     if(getAnimation() != null)
     {
    	 return false;
     }
     else
     {
    	 return super.dispatchTouchEvent(ev); 
     }
	}  
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
     if(getAnimation() != null)
     {
    	 return false;
     }
     else
     {
    	 return super.onInterceptTouchEvent(ev); 
     }
	} 
}
