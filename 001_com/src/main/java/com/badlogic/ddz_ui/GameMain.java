/*
 * libGDX Game that owns the ddz main screen and a queue of incoming messages. Callbacks registered
 * on HallBridgeGame_ddz in the constructor wrap each Android Message or raw packet in a
 * GameMessageData and append it to a shared static list. Each render call removes at most one
 * entry from the head and passes it to Screen_Main.deal_GameMessageData before drawing the screen.
 * The constructor also sets Tool's asset paths and ImageAdaptive, and create builds the FreeType
 * font generator and the main screen.
 */
package com.badlogic.ddz_ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.badlogic.common.ImageAdaptive;
import com.badlogic.common.Path_A_control;
import com.badlogic.common.Tool;
import com.badlogic.common.myLog;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.a_study.Path_A_control_android;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.ui_gdx.HallBridgeGame_ddz;
import com.c_badlogic.gdx.backends.android_b.SocketGameInterface;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.ByteTodata;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.cmd_xx.UserSelfInfor;

import java.util.ArrayList;

public class GameMain extends Game {
	static int type=2;
	/**
	 * Filled in by the constructor from DataTobyte.getImeiNum.
	 */
	public static String[]ImeiNum=null;
	public static String SelfIp="";
	public static long SelfIp_long=DataTobyte.IPstringToIPlong(SelfIp);
	public static  boolean test_mark=false;
	/**
	 * Static, and replaced with a new Path_A_control_android by every GameMain constructor.
	 */
	static public Path_A_control mPath_A_control;
	/***********************************************************************************************************/
	private static ArrayList<GameMessageData> GameMessageDataList=new ArrayList<GameMessageData>();	
	public class GameMessageData{
		public boolean CmdMark;
		public int mainCmd;
		public int subCmd;
		public byte[] data;
		public Bundle mBundle;
		public String text_str;
		public Object object;
		public GameMessageData(Message mMessage){
			// Only what == 222 sets CmdMark; every other value clears it, and the commands always
			// come from arg1 and arg2.
			if(mMessage.what==222){
				 CmdMark=true;			//data_ByteArray_socket mark
			}else{
				CmdMark=false;			//handler mark
			}
			mainCmd=mMessage.arg1;
			subCmd=mMessage.arg2;
			data=mMessage.getData().getByteArray("ReData");
			mBundle=mMessage.getData();
		}
		public GameMessageData(byte[] data_){
			// The main and sub commands are two-byte values at offsets 4 and 6, so 8 bytes is the
			// minimum; for a shorter non-null array only the error is logged, and the item keeps
			// mainCmd 0, subCmd 0 and data null, yet the caller still queues it.
			if(data_!=null&&data_.length>=8){
				mainCmd =ByteTodata.TwoByteToInt(data_,4);
				subCmd = ByteTodata.TwoByteToInt(data_,6);
				data=data_;
			}else{
				myLog.e("zddz_001", "--GameMain--GameMessageData--error--data_.length<8-->>");	//提示
			}
		}
		
	}
	public GameMessageData getGameMessageData(Message mMessage){
		return new GameMessageData(mMessage);
	}
	/**
	 * Same as the five-argument form with FirstMark false, so items go to the tail.
	 */
	public synchronized GameMessageData get_set_Message_GameMessageData(Message mMessage,byte[] data,boolean mark,GameMessageData mGameMessageData_){
		return get_set_Message_GameMessageData(mMessage,data,mark,mGameMessageData_,false);
	}
	/**
	 * One synchronized method both writes and reads the queue. With mark true it queues the given
	 * item, then one built from mMessage, then one from data, skipping nulls, and returns null.
	 * With mark false it removes and returns the head, or null when the queue is empty. With
	 * FirstMark each item is inserted at index 0, so the final order is reversed: data item, then
	 * Message item, then the given item.
	 */
	public synchronized GameMessageData get_set_Message_GameMessageData(Message mMessage,byte[] data,boolean mark,GameMessageData mGameMessageData_,boolean FirstMark){
		if(mark){
			if(mGameMessageData_!=null){
				if(FirstMark){
					GameMessageDataList.add(0, mGameMessageData_);
				}else{
					GameMessageDataList.add(mGameMessageData_);
				}
			}
			GameMessageData mGameMessageData;
			if(mMessage!=null){
				mGameMessageData=new GameMessageData(mMessage);
				if(FirstMark){
					GameMessageDataList.add(0, mGameMessageData);
				}else{
					GameMessageDataList.add(mGameMessageData);
				}
			}
			if(data!=null){
				mGameMessageData=new GameMessageData(data);
				if(FirstMark){
					GameMessageDataList.add(0, mGameMessageData);
				}else{
					GameMessageDataList.add(mGameMessageData);
				}
			}
		}else{//get
			if(GameMessageDataList.size()>0){
				return GameMessageDataList.remove(0);
			}else{
				return null;
			}
		}
		return null;
	}
	/***********************************************************************************************************/
	//Game===
	boolean firstTimeCreate = true;//根本没用
	public WHandler mHandler;
	public Context mContext;
	public 	FreeTypeFontGenerator Generator;
	/**
	 * The write callbacks are registered here, so messages can be queued before create; they wait
	 * in the list until render starts draining it.
	 */
	public GameMain(WHandler mHandler_,Context mContext_,HallBridgeGame_ddz mHallBridgeGame_ddz_,SocketGameInterface mSocketGameInterface) {
    	mHandler=mHandler_;
    	mContext=mContext_;
		ImeiNum=DataTobyte.getImeiNum(mContext_);
    	mHallBridgeGame_ddz=mHallBridgeGame_ddz_;
    	mHallBridgeGame_ddz.setOnWriteSocket(new HallBridgeGame_ddz.OnWriteSocket(){
    		public void deal(Message msg){
    			get_set_Message_GameMessageData(msg,null,true,null);
    		}
    		public void deal(byte[] data){
    			get_set_Message_GameMessageData(null,data,true,null);
    		}
    	});
    	mPath_A_control=new Path_A_control_android();
		Tool.AssetsFileRoot=UserSelfInfor.AssetsFileRoot;
		Tool.AssetsFileTemp=UserSelfInfor.AssetsFileTemp;
		// Built from the size reported by the SocketGameInterface passed in.
		Tool.mImageAdaptive=new ImageAdaptive(mContext_, mSocketGameInterface.getGreenWidth(), mSocketGameInterface.getGreenHeight());
		
	}
	
    @Override
    public void create() {
		myLog.i("zddz_007", "--GameMain--create--Thread.currentThread().getName()-->>"+Thread.currentThread().getName());
		
		Tool.perW=1f;
		Tool.perH=1;
		// If create runs again, the earlier generator is disposed before a new one replaces it,
		// and the existing Screen_Main is reused.
		if (Generator != null) {
			Generator.dispose();
		}
		Generator = new FreeTypeFontGenerator(Tool.getFiles("pic_hall/font/SourceHanSansCN-Normal.ttf"));
		Tool.Generator = Generator;
		if (mScreen_Main==null) {
			mScreen_Main=new Screen_Main(this);
		}
		this.setScreen(mScreen_Main);
    }
    
    /**
     * Flips the static flag on each call and logs the new value.
     */
    public static void setTest_mark(){
    	test_mark=!test_mark;
    	Log.i("zddz_0021", "--GameMain--setTest_mark--test_mark-->>"+test_mark);
    }
    
    Screen_Main mScreen_Main;
    
    Texture ddz_Texture_here;
    Drawable Drawable_here;
    /**
     * Reloads the same texture 20 times, disposing the previous one each pass and sleeping 500 ms,
     * so it holds the calling thread for about 10 seconds.
     */
    public void test(){		
    	for (int i = 0; i < 20; i++) {
    		Log.i("zddz_0021", "--GameMain--deal_backstage_true--"+i+"--time--first-->>"+System.currentTimeMillis());
    		
    		if(ddz_Texture_here!=null){
            	Tool.dispose(ddz_Texture_here);
            	ddz_Texture_here=null;
            }
    		ddz_Texture_here=Tool.loadTexture_raw("pic_ddz/room_free_pic.png");
    		try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    		Log.i("zddz_0021", "--GameMain--deal_backstage_true--"+i+"--time--last-Thread.currentThread().getName()-->>"+Thread.currentThread().getName());
    		
		}
    	
    }
    
    public void deal_backstage_true(){			//前台耗时，会阻塞渲染
		// Each of the 50000 passes recycles the previous bitmap before copying the camera icon
		// into a new ARGB_8888 bitmap, so only one copy is held at a time.
		for (int i = 0; i < 50000 ; i++) {
    		Log.i("zddz_002", "--MainActivity2--deal_backstage_true--"+i+"--time--first-->>"+System.currentTimeMillis());
    		
    		if(Drawable_here!=null){
            	Drawable_here.setCallback(null);  
            	((BitmapDrawable) Drawable_here).getBitmap().recycle();
            	Drawable_here=null;
            }
    		Drawable_here=new BitmapDrawable(mContext.getResources(), ((BitmapDrawable) mContext.getResources().getDrawable(android.R.drawable.ic_menu_camera)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
    		Log.i("zddz_002", "--MainActivity2--deal_backstage_true--"+i+"--time--last--->>"+System.currentTimeMillis());
    		
    	}
    	
    }
    
	/*- - - - - - - - - - - - - - - - - - -render- - - - - - - - - - - - - - - - - - - - - -*/
	@Override
	public synchronized void render() {
		// At most one queued message is handled per frame, so five queued items take five frames.
		// Because render and the queue method lock the same instance, callbacks that queue data
		// wait while a frame is drawn. An exception from handling is printed and does not stop
		// super.render.
		try {
			GameMessageData mGameMessageData=get_set_Message_GameMessageData(null, null, false, null);
			if(mGameMessageData!=null)deal_Message(mGameMessageData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.render();		// 相当于调用screen::render
	}
	
	/*- - - - - - - - - - - - - - - - - - -HallBridge - - - - - - - - - - - - - - - - - - - - - -*/
	HallBridgeGame_ddz mHallBridgeGame_ddz;
	
    @Override
    public void dispose() {
        // super.dispose hides the current screen; that screen is then disposed here, and the font
        // generator is released and cleared.
        super.dispose();
        this.getScreen().dispose();
        if (Generator != null) {
            Generator.dispose();
            Generator = null;
        }
    }
    
   /*- - - - - - - - - - - - - - - - - - - - - - - - - - - - 私有 - - - - - - - - - - - - - - - - - - - - - - - - - - - - -*/
	     
    private void deal_Message(GameMessageData mGameMessageData){
		// A message taken before Screen_Main exists is dropped, since it has already been removed
		// from the queue.
		if(mScreen_Main!=null&&mGameMessageData!=null){
	    	mScreen_Main.deal_GameMessageData(mGameMessageData);
	    }
	}
}
