/*
 * Abstract base activity: subclasses provide the socket, messaging, root-view, scaling, memory and
 * gift-animation hooks declared here. It hides the soft keyboard on request, swallows
 * touch-handling exceptions, and forces FLAG_ACTIVITY_CLEAR_TOP on every activity it starts. The
 * two static fields are shared by every subclass instance.
 */
package com.ixtaro.laoding_frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ixtaro.application.LD_Log;

/**父类*/
public abstract class LD_MActivity extends Activity{

	public String ActivityMark = "" ;
	public boolean BackLastActi_Able = false ;
	/**跳转动画*/
	public static boolean startActivity_mark = false ;
	public static int AgaginLoading_num = 0 ;
	
	public final boolean BackLastActivity = true ;
	public abstract void interruptLandSocket() ;		
	/**设置GameActi的Msg*/
	public abstract void sendGameMessage(Message msg) ;	
	/**设置GameActi的Msg*/
	public abstract void sendGameMessage(Message msg , int msg_now) ;	
	/**获取最上层层级view,方便dialog的管理*/
	public abstract ViewGroup getBgView() ;						
	/**获取图片缩放常量*/
	public abstract LD_ImageAdaptive getImageAdaptive() ;
	/**获取存储器管理*/
	public abstract void getMemory() ;
	/**清除第三方抓取的资源*/
	public abstract void clearGiftAnimaList() ;
	/**获取第三方禮物的ID,索引*/
	public abstract int getGiftAnimaId() ;
	/**通知回收*/
	public abstract void Recycle() ;
	
	
	/** 隐藏虚拟键盘  */
	public boolean hideSoftInputFromWindow_aa(){
		// If no view has focus, getCurrentFocus returns null; the resulting exception is caught
		// and false is returned.
		boolean mark = false ;
        try {
        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
        	mark = imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		} catch (Exception e) {
			e.printStackTrace() ;
		}
        LD_Log.i("zz", "--MActivity--hideSoftInputFromWindow_aa--hideSoftInputFromWindow-->>" + mark);
        return mark ;
	}

	@Override
    protected void onPause(){
		super.onPause() ;
	}

    @Override   
    public void onWindowFocusChanged(boolean hasFocus) {   
	    super.onWindowFocusChanged(hasFocus); 	    
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
	
    @Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean rel = false ;
		// Exceptions thrown by the default touch handling are printed and the event is reported as
		// unhandled.
		try {
			rel = super.onTouchEvent(ev) ;
		} catch (Exception e) {
			e.printStackTrace();
			rel = false ;
		}
		return rel ;
	}
    
    @Override  
    public void onConfigurationChanged(Configuration newConfig) {  
        super.onConfigurationChanged(newConfig);  
        LD_Log.i("_log_Activity" , "--MActivity--onConfigurationChanged转屛-->>");  
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {  
            
        } else if (this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {  
            
        }  
    }  
    
    @Override
	public void startActivity(Intent intent) {
    	// setFlags replaces any flags the caller set on the intent, leaving only
    	// FLAG_ACTIVITY_CLEAR_TOP.
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		super.startActivity(intent);
	}
    
}
