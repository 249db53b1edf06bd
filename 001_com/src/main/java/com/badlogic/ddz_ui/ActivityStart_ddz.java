/*
 * Full-screen Android activity that hosts the libGDX game and keeps the screen on. onCreate loads
 * HallBridgeGame_ddz by class name through reflection, passes its handler and itself to init, and
 * hands the result to initialize. Menu and Back presses are swallowed, and each lifecycle step is
 * logged. onDestroy cancels the repeating timer that test_003 may have started. The
 * SocketGameInterface socket methods do nothing here, and the size and asset-path getters return 0
 * and empty strings.
 */
package com.badlogic.ddz_ui;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.common.ImageAdaptive;
import com.badlogic.common.myLog;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.WAndroidApplication;
import com.c_badlogic.gdx.backends.android_b.HallBridgeGame;
import com.c_badlogic.gdx.backends.android_b.SocketGameInterface;
import com.c_badlogic.gdx.backends.android_b.WHandler;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

public class ActivityStart_ddz extends WAndroidApplication implements SocketGameInterface {
	/**
	 * Static, so it survives across instances in one process: the first onCreate moves it from 2
	 * to 5, and later ones find 5 and leave it.
	 */
	static int mark_num=2;
	AndroidApplication mAndroidApplication;
	/**
	 * Only released by the test_004 timer task, which checks it for null first.
	 */
	private Semaphore mSemaphore;					//信号量(同步)
	private Timer mTimer003;
    /**
     * Given to the game through init; it adds nothing beyond the WHandler base behaviour.
     */
    public  WHandler mHandler = new WHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Set by onKeyDown and cleared by onKeyUp, so an up event is processed only when this activity
     * saw the matching down.
     */
    boolean onKey_decide=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate---->>");
		//全屏显示
		requestWindowFeature(Window.FEATURE_NO_TITLE);	 
		getWindow().setFlags( 
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	//屏幕常亮
		
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--mark_num-->>"+mark_num);
		if(mark_num==2){
			mark_num=5;
		}
        myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--AssetsFileRoot-->>"+ImageAdaptive.AssetsFileRoot);
        myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--AssetsFileTemp-->>"+ImageAdaptive.AssetsFileTemp);
        myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--targetWidth-->>"+ImageAdaptive.targetWidth);
        myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--targeHeight-->>"+ImageAdaptive.targeHeight);
        myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--Widthff-->>"+ImageAdaptive.Widthff);
        myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--Heightff-->>"+ImageAdaptive.Heightff);
        // The game class is resolved by name at runtime and cast to HallBridgeGame; if it cannot
        // be found, created or cast, the exception is printed and logged and initialize never
        // runs.
        try {
			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
			//创建libgdx
		 	HallBridgeGame mHallBridgeGame=(HallBridgeGame)Class.forName("com.badlogic.ui_gdx.HallBridgeGame_ddz").newInstance();
			initialize(mHallBridgeGame.init(mHandler,this, this), config);  
        }
        catch (Exception e) {
			e.printStackTrace();
			log("AndroidApplication", "------0.25-------",e);
		}
        Log.i("zddz","--StartHallGdxActiv--onCreate--time--001-->>"+System.currentTimeMillis());
        Log.i("zddz","--StartHallGdxActiv--onCreate--time--002-->>"+System.currentTimeMillis());
    }
 
    
    /**
     * The task runs on the Timer's own thread, not the UI thread, every 100 ms after a 100 ms
     * delay. The timer is kept in a field and cancelled in onDestroy.
     */
    public void test_003(){																//测试1
    	if(mTimer003==null){
    		mTimer003 = new Timer();
    	}
        TimerTask mTimerTask=new TimerTask() {  
            public void run() {  
            	Log.i("zddz", "--MainActivity--test_003--Timer--postRunnable--001-->>");
            	deal_backstage();
            }
        };  
        mTimer003.schedule(mTimerTask, 100, 100);
    }
    
    /**
     * The task runs once, 5000 ms after the call: although it is scheduled with a 5000 ms period,
     * it cancels and purges its own timer on the first run, after releasing mSemaphore if one is
     * set.
     */
    public void test_004(){
    	final Timer mTimer = new Timer(); 
        TimerTask mTimerTask=new TimerTask() {  
            public void run() {  
            	Log.i("zddz", "--StartHallGdxActiv--test_004--Timer--time--001-->>"+System.currentTimeMillis());
            	if(mSemaphore!=null){
            		mSemaphore.release();
            	}
                mTimer.cancel();
                mTimer.purge();
            }
        };  
        mTimer.schedule(mTimerTask, 5000, 5000);
    }
    
    /**
     * Menu and Back are reported as handled, so the superclass never sees them; every other key
     * goes to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)	{
    	boolean temp=false;
    	onKey_decide=true;
	    switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:                    // 点击Menu键
			case KeyEvent.KEYCODE_BACK:                    // 点击Back键
				temp=true;
			break;
			default:
				temp=super.onKeyDown(keyCode, event);
		}
	    return temp;
	}
    /**
     * An up event with no preceding onKeyDown in this activity is consumed and returns true
     * without reaching the superclass; otherwise the flag is cleared, and Menu and Back are
     * consumed again.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event)	{
    	boolean temp=true;
    	if(onKey_decide){
    		onKey_decide=false;
    	}else{
    		return temp;
    	}
	    switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:                    // 点击Menu键
			case KeyEvent.KEYCODE_BACK:                    // 点击Back键
				temp=true;
			break;
			default:
				temp=super.onKeyUp(keyCode, event);
		}
	    return temp;
	}
    public void onWindowFocusChanged(boolean hasFocus) { 						        //场景获取焦点
    	super.onWindowFocusChanged(hasFocus);
    }
    
    //=================================系统调用==================================
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onStart---->>");
		
		
	}
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onRestart---->>");
		
		
	}
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onResume---->>");
		
		
	}
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onPause---->>");
	
	}
	
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onStop---->>");
		
	}
	/**
	 * The test_003 timer is cancelled before Recycle and super.onDestroy so its task stops calling
	 * deal_backstage; nulling the field lets a later test_003 create a fresh timer.
	 */
	protected void onDestroy() {
		if(mTimer003!=null){
			mTimer003.cancel();
			mTimer003=null;
		}
		Recycle();
		super.onDestroy();
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onDestroy---->>");
	}

	/**
	 * These SocketGameInterface callbacks do nothing, so any data passed to them is dropped.
	 */
	public void createSocket(byte[] rStr){
	}
	public void createSocket(byte[] rStr,String hosts,int port){
	}
	public void sendSocketData(byte[] senddata){
	}
	 public void clearSocket(){
		}
	/*- - - - - - - - - - - - - - - - - - -gettt/settt接口- - - - - - - - - - - - - - - - - - - - - -*/
	@Override
	public int getGreenWidth() {
		
		// Width and height are both reported as 0, and the two asset-path getters below return
		// empty strings.
		return 0;
	}
	@Override
	public int getGreenHeight() {
	
		return 0;
	}
	@Override
	public String getAssetsFileRoot() {
		
		return "";
	}

	@Override
	public String getAssetsFileTemp() {
		
		return "";
	}
	
	/**
	 * Only logs; onDestroy calls it before super.onDestroy.
	 */
	public void Recycle(){
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--Recycle---->>");
	}
}
