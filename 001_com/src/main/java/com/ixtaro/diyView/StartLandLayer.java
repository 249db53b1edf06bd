/*
 * Layer whose touch handling can be switched off through able_Touch. While it is off, every event
 * is consumed at dispatch and never reaches children, and each ACTION_UP is reported to the
 * optional OnStartTouchListener. Each touch callback writes a log line.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.Layer;

import android.content.Context;
import android.view.MotionEvent;

import com.brinoto.others.myLog;

public class StartLandLayer extends Layer{ 
	OnStartTouchListener mStartTouch;
	public boolean able_Touch = true;
	public StartLandLayer(Context context) {
		super(context);
		able_Touch = true;
	}
	@Override
    public boolean onTouchEvent(MotionEvent event) { 
     myLog.i("zddz_003", "--StartLandLayer--onTouchEvent-->");  
     // Returning true without calling super consumes the event while touch is disabled.
     if(!able_Touch)
     {
     	return true;
     }
     else
     {
    	 return super.onTouchEvent(event); 
     }
	}
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev){
	 myLog.i("zddz_003", "--StartLandLayer--dispatchTouchEvent-->"); 
     boolean ret = false; 
     // When disabled, returning true claims the whole gesture, and the listener fires only on the
     // lift, not on down or move.
     if(!able_Touch)
     {
    	 if(ev.getAction() == MotionEvent.ACTION_UP)
    	 {
    		if(mStartTouch != null)
    		{
        	 mStartTouch.deal();
    		}
         } 
         ret = true;
      }else{
    	  ret = super.dispatchTouchEvent(ev);
      }
      return ret;
	}  
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
     myLog.i("zddz_003", "--StartLandLayer--onInterceptTouchEvent-->");    
     return super.onInterceptTouchEvent(ev);
	} 
    public void setOnStartTouchListener(OnStartTouchListener listener) {
  	  	this.mStartTouch = listener;
    }
    public interface OnStartTouchListener{
    	public void deal();
    }
}
