/*
 * Runs a libGDX game screen inside an Android activity and routes messages between the game
 * bridge, a game socket and this activity's own UI. onCreate sets up a fullscreen window, copies
 * screen metrics into UserInformation, registers mHandler with the application agency, shows a
 * loading dialog, builds the toast overlay, then creates HallBridgeGame by reflection and hands it
 * RoomList. mHandler dispatches on what, arg1 and arg2: arg1 19000 carries requests from the game
 * (socket open, send or clear, dialog, toast, mail), what 222 carries socket status that is
 * forwarded to the game, and what 110031 returns mail HTTP results from a worker thread. Toasts
 * are queued and shown one at a time in a WindowManager overlay, and mDismiss chains to the next
 * one. onDestroy calls Recycle, which closes the socket, removes the overlay and dialog,
 * unregisters the handler and drops pending messages.
 */
package com.ixtaro.ui_aManage;

import TorvaLix.frame.ImageAdaptive;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.WAndroidApplication;
import com.c_badlogic.gdx.backends.android_b.HallBridgeGame;
import com.c_badlogic.gdx.backends.android_b.InterfaceActivity;
import com.c_badlogic.gdx.backends.android_b.SocketGameInterface;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.Socket_game;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.application.MApplication;
import com.ixtaro.diyView.MLinearLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui.MailActivity;
import com.ixtaro.ui.R;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;
import com.umeng.analytics.game.UMGameAgent;

import dalvik.system.DexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameStartGdxActiv extends WAndroidApplication implements SocketGameInterface, InterfaceActivity{
	
	/**
	 * Jar name used two ways: copy2SDCard reads it from assets, and copy2SDCard_b reads it from
	 * the external-storage folder 11_aa. Either copy is written into the private "dex" directory
	 * that loadDex_2 loads from.
	 */
	private String LIB_JAR = "gdx_ddz_001.jar";
	/**
	 * Chunk size for both copy loops; a file of any length is streamed through one buffer of this
	 * size.
	 */
	static final int BUF_SIZE = 8192;
	
	/**
	 * Static, so it survives activity recreation inside the same process; onCreate changes it from
	 * 2 to 5 only on the first creation, and this class only reads it for logging.
	 */
	static int mark_num=2;
	/**
	 * Request ids for toMessage's arg1. Only mail_handler_Arg1_Get is acted on, under what 110031
	 * in mHandler; the other three are not dispatched there.
	 */
	public static final int mail_handler_Arg1_Get=100032;
	public static final int backPack_handler_Arg1_Get=100033;
	public static final int yuanBao_handler_Arg1_Get=100034;
	public static final int HuoDong_handler_Arg1_Get=100035;
	
	/**
	 * At most one live game socket. deal_What_ToSocket_Creat_do replaces it on a worker thread,
	 * while the clear paths null it on the handler's thread.
	 */
	Socket_game mySocket_game;
	/**
	 * Static room data that startGame_a passes to the game bridge right after initialize; it is
	 * passed as-is even when null.
	 */
	public static byte[] RoomList=null;
	public static long user_id;
	LoadingDialog myWaitGameAlertDialog;
	/**
	 * 服务器交流 代理类
	 */
	HallBridgeGame mHallBridgeGame;
	/**
	 * Created in init_WWToast_view and set to null in recycle_WWToast, so toast calls are only
	 * valid between onCreate and Recycle.
	 */
	public MMWWToast WToast;
	/**
	 * 想要直接进入某房间
	 */
	boolean GotoRoom_mark;
	/**KindId*/
	int GotoRoom_KindId;
	/**民间房间号*/
	int GotoRoom_ServiceId;
	
	/**
	 * 网络连接 
	 */
	HttpClient httpClient;
	/**
	 * 网络连接 
	 */
	HttpResponse httpResponse;
	/**
	 * 网络连接 
	 */
	HttpGet httpGet;
	/**
	 * Android及游戏块
	 */
	AndroidApplication mAndroidApplication;
	
	/**
	 * 接收游戏块、网络线程及Socket的消息
	 */
	public WHandler mHandler=new WHandler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A 111/1110/1 message is rewritten as 222/11110/11002 and handed to the game bridge
			// synchronously rather than being reposted.
			if(msg.what==111){
				if(msg.arg1==1110&&msg.arg2==1){
					Message mess=new Message();
					mess.what=222;
					mess.arg1=11110;
					mess.arg2=11002;
					dealSocketToGame(mess);
				}
			}
			else if(msg.what==110031){
				switch(msg.arg1){
				case mail_handler_Arg1_Get:
					deal_MailListItemData_back(msg);
					break;
				default:
					break;
				}
			}
			else if(msg.what==222){
				if(msg.arg1==11110){
					switch(msg.arg2){
					case 10001:
						myLog.i("zddz_001", "--GameStartGdxActiv--Handler--一般性的中断连接 -->>");
						dealSocketToGame(msg);
						break;
					case 10002:
						myLog.i("zddz_001", "--GameStartGdxActiv--Handler--超时连接-->>");
						dealSocketToGame(msg);
						break;
					case 10003:
						myLog.i("zddz_001", "--GameStartGdxActiv--Handler--未连接上网络-->>");
						dealSocketToGame(msg);
						interruptLandSocket();
						break;
					case 10004:
						myLog.i("zddz_001", "--GameStartGdxActiv--Handler--SocketException-->>");
						dealSocketToGame(msg);
						break;
					case 10005:
						myLog.i("zddz_001", "--GameStartGdxActiv--Handler--Socket_game_self_PackageCheckError-->>");
						dealSocketToGame(msg);
						break;
					default:
						break;
					}
				}
				else{
					dealSocketToGame(msg);
				}
			}
			else if(msg.arg1==19000){
				switch(msg.arg2){
				case 19001:
					deal_What_ToSocket_Creat(msg);
					break;
				case 19002:
					deal_What_ToSocket_SendData(msg);
					break;
				case 19003:
					deal_What_ToSocket_Clear(msg);
					break;
				case 19004:
					deal_Arg2_ToDialog_Clear(msg);
					break;
				case 19005:
					deal_Arg2_ToDialog_Creat(msg);
					break;
				case 19006:
					deal_Arg2_ToLoadPic_Clear();
					break;
				case 19007:
					myLog.i("zddz_001", "--GameStartGdxActiv--Handler--Arg2_ToToast_Show-->>");
					Arg2_ToToast_Show(msg);
					break;
				case 21001:
					myLog.i("zddz_001", "--GameStartGdxActiv--Handler--Arg2_ToMailActivity-->>");
					deal_mailSprite();
					break;
				default:
					break;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If this returns true, onCreate stops right after super, so the handler registration,
		// toast setup and game load below are all skipped.
		if(MActivity.deal_onCreate_Break(this)){
			return;
		}
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate---->>");
		
		// The window features must be requested before any content exists. initialize in
		// startGame_a installs the game view, so these calls have to come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		myLog.i("_log_Activity", "--StartGdxActiv_ddz--onCreate--mark_num-->>"+mark_num);
		if(mark_num==2){
			mark_num=5;
		}
		
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(this);
		
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate--AssetsFileRoot-->>"+ImageAdaptive.AssetsFileRoot);
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate--AssetsFileTemp-->>"+ImageAdaptive.AssetsFileTemp);
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate--targetWidth-->>"+ImageAdaptive.targetWidth);
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate--targeHeight-->>"+ImageAdaptive.targetHeight);
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate--Widthff-->>"+ImageAdaptive.Widthff);
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate--Heightff-->>"+ImageAdaptive.Heightff);
		myLog.i("_log_Activity", "--GameStartGdxActiv--onCreate--(RoomList==null)-->>"+((RoomList!=null)?false:true));
		
		
		// Copies the asset paths and target size into UserInformation so that later reads there
		// match the ImageAdaptive values logged above.
		UserInformation.AssetsFileRoot=ImageAdaptive.AssetsFileRoot;
		UserInformation.AssetsFileTemp=ImageAdaptive.AssetsFileTemp;
		UserInformation.ApkDownPath=ImageAdaptive.ApkDownPath;
		UserInformation.targetWidth=ImageAdaptive.targetWidth;
		UserInformation.targetHeight=ImageAdaptive.targetHeight;
		
		user_id=UserInformation.userID;
		
		//得到当前Activity的背景图
		Loading_Pic=new ImageAdaptive(this).getBitmapFromAssetsDirectory("pic_ddz/room_bg.png");		
		
		try{
			// Registers mHandler with the application's DaLi object. A failed cast or a null is
			// only printed, and the agency then has no handler; Recycle sets it back to null.
			HallMAppAgency mHallMAppAgency=(HallMAppAgency) ((MApplication)getApplication()).DaLi;
			mHallMAppAgency.setHandler(mHandler);
		}catch (Exception e) {
			e.printStackTrace();
		}
		

		
		// The dialog stays up until the game sends a 19004 request, which calls
		// ProgressBarDismiss.
		ProgressBarShow("正在加载游戏资源...", false);
		
		// Builds WToast and the overlay before the game starts, so toast requests from the game
		// find both ready.
		init_WWToast_view(this);
		
		startGame_a();//不带解密和加密采用的java方式加载游戏程序块
		// false tells the game that this room request comes from a first creation rather than from
		// onNewIntent.
		deal_GotoRoom(false);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes deal_GotoRoom read the new extras instead of those
		// from the launch intent.
		setIntent(intent);
		try{
			HallMAppAgency mHallMAppAgency=((HallMAppAgency)((MApplication)getApplication()).DaLi);
			mHallMAppAgency.setHandler(mHandler);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		if(intent!=null){
			// Both branches send the same 111/2/1010001 message, so the game gets this notice
			// whatever GameAccountUdate_Mark holds.
			boolean mark=intent.getBooleanExtra("GameAccountUdate_Mark", false);
			if(mark){
				Message mess=new Message();
				mess.what=111;
				mess.arg1=2;
				mess.arg2=1010001;
				dealSocketToGame(mess);
			}
			else{
				Message mess=new Message();
				mess.what=111;
				mess.arg1=2;
				mess.arg2=1010001;
				dealSocketToGame(mess);
			}
			deal_GotoRoom(true);
		}
		
		
		
	}
	
	/**
	 * 查看是否要直接进入某房间
	 * @param onNewIntent_mark  是否重新加载Activiyt问题
	 */
	public void deal_GotoRoom(boolean onNewIntent_mark){
		myLog.i("zddz_002", "--GameStartGdxActiv--deal_GotoRoom--001-->>");
		// Reads the three extras and then removes them, so a later call does not replay the
		// request. Example: mark true, KindId 5, ServiceId 12 sends 111/2/1010002 with those
		// values; a second call then reads the defaults false, 0, 0 and sends nothing.
		Intent mIntent=this.getIntent();
		if(mIntent!=null){
			GotoRoom_mark=mIntent.getBooleanExtra("GotoRoom_mark", false);
			GotoRoom_KindId=mIntent.getIntExtra("GotoRoom_KindId", 0);
			GotoRoom_ServiceId=mIntent.getIntExtra("GotoRoom_ServiceId", 0);
			mIntent.removeExtra("GotoRoom_mark");
			mIntent.removeExtra("GotoRoom_KindId");
			mIntent.removeExtra("GotoRoom_ServiceId");

			myLog.i("zddz_002", "--GameStartGdxActiv--deal_GotoRoom--GotoRoom_mark-->>"+GotoRoom_mark);
			myLog.i("zddz_002", "--GameStartGdxActiv--deal_GotoRoom--GotoRoom_KindId-->>"+GotoRoom_KindId);
			myLog.i("zddz_002", "--GameStartGdxActiv--deal_GotoRoom--GotoRoom_ServiceId-->>"+GotoRoom_ServiceId);
			if(GotoRoom_mark){
				Message mess=new Message();
				mess.what=111;
				mess.arg1=2;
				mess.arg2=1010002;
				Bundle mBundle=new Bundle();
				mBundle.putBoolean("GotoRoom_mark", GotoRoom_mark);
				mBundle.putInt("GotoRoom_KindId", GotoRoom_KindId);
				mBundle.putInt("GotoRoom_ServiceId", GotoRoom_ServiceId);
				mBundle.putBoolean("GotoRoom_onNewIntent", onNewIntent_mark);
				mess.setData(mBundle);
				dealSocketToGame(mess);
			}
		}
	}

	
	/**
	 * 直接加载Jar包内的游戏程序块
	 */
	public void startGame_a(){
		try {
			// Loads the bridge from the app's own classpath. Any failure is only printed and
			// leaves mHallBridgeGame null, and every later dealSocketToGame call dereferences that
			// field.
			mHallBridgeGame=(HallBridgeGame)Class.forName("com.badlogic.ui_gdx.HallBridgeGame_ddz").newInstance();

			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();//此处为Android的配置
			// The bridge receives mHandler and this activity in both interface roles. The listener
			// it returns is passed to libGDX initialize, which builds the GL view and sets it as
			// content.
			initialize(mHallBridgeGame.init(mHandler,this,this), config);//初始化游戏块和窗口
			//接下来是发送消息数据，此处用于游戏块直接加载时
			dealSocketToGame(RoomList);//直接发送游戏数据进去
		} catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 从Jar包里复制出游戏程序块到SD出加载
	 */
	public void startGame_b(){
		// The jar-copy path: loadDex_2 copies the jar into private storage and loads the bridge
		// from it.
		loadDex_2();
	}
	
	public void loadDex_1(){
		// Loads classes.dex from the external-storage folder 11_aa and writes the optimized output
		// into app_dex. The bridge stays in a local variable, so this path does not set the
		// mHallBridgeGame field that dealSocketToGame uses.
		File fileRelease = getDir("dex", 0); // 得到/data/data/PACKAGE_NAME/app_dex文件夹
		String sdcard = Environment.getExternalStorageDirectory().getPath();
		sdcard+="/11_aa/"+"classes.dex";
		DexClassLoader loader=new DexClassLoader(sdcard, fileRelease.getAbsolutePath(), null, getClassLoader());
		try {
			HallBridgeGame mHallBridgeGame=(HallBridgeGame)loader.loadClass("com.ixtaro.ui_gdx.HallBridgeGame_ddz").newInstance();
			
			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();//此处为Android的配置
			initialize(mHallBridgeGame.init(mHandler,this,this), config);//初始化游戏块和窗口
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zzddz", "msg:" + e.getMessage());
		}
		
		Log.i("zddz", "--StartHallGdxActiv--onCreate--time--001-->>"+System.currentTimeMillis());
	}
	
	public void loadDex_2(){
		// The jar is first copied from external storage into private storage, and the class loader
		// then reads that private copy. If the copy fails, the loader is given whatever file
		// already exists there.
		File libFile = new File(getDir("dex",Context.MODE_PRIVATE),LIB_JAR);
			copy2SDCard_b(libFile);
		
		String dexLibPath=this.getDir("outdex", Context.MODE_PRIVATE).getAbsolutePath();
		Log.i("zddz_001", "--GameStartGdxActiv--onCreate--libFile.getAbsolutePath()-->>"+libFile.getAbsolutePath());
		Log.i("zddz_001", "--GameStartGdxActiv--onCreate--dexLibPath-->>"+dexLibPath);
		
		// The optimized dex goes into "outdex". Unlike loadDex_1, this path assigns the
		// mHallBridgeGame field, so later messages reach this bridge.
		DexClassLoader loader=new DexClassLoader(libFile.getAbsolutePath(), dexLibPath, null, Thread.currentThread().getContextClassLoader());
		try {
			mHallBridgeGame=(HallBridgeGame)loader.loadClass("com.ixtaro.ui_gdx.HallBridgeGame_ddz").newInstance();
			
			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();//此处为Android的配置
			initialize(mHallBridgeGame.init(mHandler,this,this), config);//初始化游戏块和窗口
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zzddz", "msg:" + e.getMessage());
		}
		
	}
	
	public void loadDex_3(){
		try {
			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();//此处为Android的配置
			// Loads by name from the app classpath like startGame_a, but with a different package
			// name, a local variable only, and no RoomList hand-off.
			HallBridgeGame mHallBridgeGame=(HallBridgeGame)Class.forName("com.ixtaro.ui_gdx.HallBridgeGame_ddz").newInstance();
			initialize(mHallBridgeGame.init(mHandler,this,this), config);//初始化游戏块和窗口
		} catch (Exception e) {
			e.printStackTrace();
			log("AndroidApplication", "------0.25-------", e);
		}
		
	}
	
	/**
	 * Copies until read returns 0 or -1. Example: a 20000-byte jar is written as 8192, 8192 and
	 * 3616 bytes, and the next read returns -1.
	 */
	private void copy2SDCard(File dexInternalStoragePath){
		BufferedInputStream bis = null;    
        OutputStream dexWriter = null;    
        try {    
            bis = new BufferedInputStream(getAssets().open(LIB_JAR));
            dexWriter = new BufferedOutputStream(new FileOutputStream(dexInternalStoragePath)); 
        	
        	byte[] buf = new byte[BUF_SIZE];    
            int len;  
            while((len=bis.read(buf, 0, BUF_SIZE)) > 0) {  
                dexWriter.write(buf, 0, len);  
            }  
            dexWriter.close();  
            bis.close();  

    	}catch (IOException e) {    
            e.printStackTrace();    
        }  
    }
	
	/**
	 * The source stream is opened first, so if the external file is missing the IOException is
	 * printed and the destination file is never opened or changed.
	 */
	private void copy2SDCard_b(File dexInternalStoragePath){
		BufferedInputStream bis = null;    
        OutputStream dexWriter = null;    
        String sdcard = Environment.getExternalStorageDirectory().getPath();
		sdcard+="/11_aa/"+LIB_JAR;
        try {    
            bis = new BufferedInputStream(new FileInputStream(sdcard));
        	
            dexWriter = new BufferedOutputStream(new FileOutputStream(dexInternalStoragePath)); 
        	
        	byte[] buf = new byte[BUF_SIZE];    
            int len;  
            while((len=bis.read(buf, 0, BUF_SIZE)) > 0) {  
                dexWriter.write(buf, 0, len);  
            }  
            dexWriter.close();  
            bis.close();  

    	}catch (IOException e) {    
            e.printStackTrace();    
        }  
    }
	
	/**
	 * Kept as a field so onDestroy can cancel it.
	 */
	private Timer mTimer003;
	/**
	 * Repeated calls reuse one Timer but add another repeating task each time. deal_backstage runs
	 * on the Timer's thread, not on the UI thread.
	 */
	public void test_003(){
		if(mTimer003==null){
			mTimer003=new Timer();
		}
		// Runs deal_backstage every 100 ms after a 100 ms delay, until onDestroy cancels the timer.
		mTimer003.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i("zddz", "--MainActivity--test_003--Timer--postRunnable--001-->>");
				deal_backstage();
			}
		}, 100, 100);
	}
	
	private Semaphore mSemaphore;
	public void test_004(){
		// Each call creates its own Timer, which the task cancels after its single run.
		final Timer mTimer=new Timer();
		// Fires once after 5 s, releases mSemaphore if it was assigned, and cancels itself.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i("zddz", "--StartHallGdxActiv--test_004--Timer--time--001-->>"+System.currentTimeMillis());
				if(mSemaphore!=null){
					mSemaphore.release();
				}
				mTimer.cancel();
				mTimer.purge();
			}
		}, 5000, 5000);
	}
	
	public void test_005(){
		
	}
	
	/**
	 * 连接/断开/发送 Socket服务器
	 * @param mHandler
	 */
	public void deal_What_ToSocket_Creat(Message mHandler){
		// Bundle keys: ReData holds the bytes to send, ReString the host, ReString_b the dialog
		// text and ReInt the port. Missing strings become "" and a missing port becomes 0.
		final byte[] Redata=mHandler.getData().getByteArray("ReData");//发送的数据
		final String host=mHandler.getData().getString("ReString","");//IP
		final String LoadingText=mHandler.getData().getString("ReString_b","");//等待提示框内的文字
		final int port=mHandler.getData().getInt("ReInt",0);//端口
		
		// An empty ReString_b means the connect happens without a waiting dialog.
		if(!LoadingText.equals("")){//若需要出现等待提示框
			ProgressBarShow(LoadingText, true);
		}
		
		// The connect runs on a new thread so network I/O stays off the handler's thread;
		// exceptions are printed there and never reported back to the game from this method.
		new Thread(){
        	public void run() {
        		super.run();
        		try{
        			deal_What_ToSocket_Creat_do(Redata,host,port,LoadingText);
        		}catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
        }.start();
	}
	/**
	 * 连接/断开/发送 Socket服务器
	 * @param Redata
	 * @param host
	 * @param port
	 * @param LoadingText
	 */
	public void deal_What_ToSocket_Creat_do(byte[] Redata,String host,int port,String LoadingText){
		myLog.i("zddz_001", "--GameStartGdxActiv--deal_What_ToSocket_Creat_do-->>");
		// Each call replaces any existing socket. The old one is cleared first, and the new one is
		// tagged with the current time in milliseconds as a string.
		if(mySocket_game==null){
			mySocket_game=new Socket_game(this,String.valueOf(System.currentTimeMillis()));
		}else{
			mySocket_game.clearSocket();
			mySocket_game=new Socket_game(this,String.valueOf(System.currentTimeMillis()));
		}
		try {
			mySocket_game.requestServer(Redata,host,port);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 为游戏块发送信息
	 * @param mHandler
	 */
	public void deal_What_ToSocket_SendData(Message mHandler){
		// With no open socket, the data is dropped without any notice to the game.
		final byte[] Redata=mHandler.getData().getByteArray("ReData");//发送的数据
		if(mySocket_game!=null){
			mySocket_game.sendDataToServer(Redata,"",false);
		}
	}
	
	public void deal_What_ToSocket_Clear(Message mHandler){
		myLog.i("zddz_001", "--GameStartGdxActiv--deal_What_ToSocket_Clear-->>");
		if(mySocket_game!=null){
			mySocket_game.clearSocket();
			mySocket_game = null;
		}
	}
	
	/**
	 * 删除缓存框
	 * @param mHandler
	 */
	public void deal_Arg2_ToDialog_Clear(Message mHandler){
		ProgressBarDismiss();//取消等待
	}
	
	/**
	 * 显示缓存框
	 * @param mHandler
	 */
	public void deal_Arg2_ToDialog_Creat(Message mHandler){
		// A missing ReString gives "" and an empty dialog; the fallback text is used only when
		// reading the bundle throws.
		String LoadingText="";
		try{
			LoadingText=mHandler.getData().getString("ReString","");
		}catch (Exception e) {
			e.printStackTrace();
			LoadingText="正在加载数据...";
		}
		ProgressBarShow(LoadingText, true);
	}
	
	/**
	 * 清除Loading_Pic，使其被回收
	 */
	public void deal_Arg2_ToLoadPic_Clear(){
		remove_Loading_Pic();
	}
	
	/**
	 * 使用本地的Toast
	 * @param mHandler
	 */
	public void Arg2_ToToast_Show(Message mHandler){
		try{
			// A message without ReString shows nothing. ReInt selects the duration in makeText (0
			// gives 1.5 s, 1 gives 2.5 s, anything else 1.5 s), and position 2 is Centre.
			String LoadingText=mHandler.getData().getString("ReString",null);
			int time=mHandler.getData().getInt("ReInt",0);
			if(LoadingText!=null){
				WToast.makeText(this, LoadingText, time, 2).show();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 游戏块处理Handler的总方法
	 * @param message_obtain
	 */
	public void dealSocketToGame(Message message_obtain)
    {
		// Every message bound for the game goes through here synchronously on the caller's thread.
		// It depends on the bridge created in startGame_a or loadDex_2.
		mHallBridgeGame.dealSocket(message_obtain);

    }
	public void dealSocketToGame(byte[] data){
		mHallBridgeGame.dealSocket(data);
	}
	
	/**
     * 显示缓存框
     * @param mString
     * @param mark_num
     */
	public void ProgressBarShow(String mString,boolean mark_num){
		// The dialog is built once, given mHandler, and reused by later calls. The boolean
		// parameter shadows the static field of the same name.
		myLog.i("zddz_0020", "--GameStartGdxActiv--ProgressBarShow-->>");
		if(myWaitGameAlertDialog==null){
			myWaitGameAlertDialog=new LoadingDialog(this,0);
			myWaitGameAlertDialog.setHandler(mHandler);
		}
		//显示等待框
		myWaitGameAlertDialog.show(mString,mark_num);
	}
	
	/**
	 * 关闭缓存框
	 */
	public void ProgressBarDismiss(){
		myLog.i("zddz_0020", "--GameStartGdxActiv--ProgressBarDismiss-->>");
		try {
			if(myWaitGameAlertDialog!=null){
				if(myWaitGameAlertDialog.isShowing()){
					myWaitGameAlertDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 回收缓存框
     */
	public void ProgressBarRecycle(){
		// Unlike ProgressBarDismiss, this drops the dialog, so the next ProgressBarShow builds a
		// new one.
		myLog.i("zddz_0020", "--GameStartGdxActiv--ProgressBarRecycle-->>");
		try {
			if(myWaitGameAlertDialog!=null){
				if(myWaitGameAlertDialog.isShowing()){
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

    /**
     * 游戏中事件的处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Set for every key. Back and menu are consumed here so that their action happens in
    	// onKeyUp; other keys go to the default handling.
    	onKey_decide=true;
    	switch(keyCode){

			case KeyEvent.KEYCODE_BACK:
				break;
			case KeyEvent.KEYCODE_MENU://菜单键
				break;
			default:
				return super.onKeyDown(keyCode,event);
		}
    	return true; 
    }
    
    boolean onKey_decide=false;
    public boolean onKeyUp(int keyCode, KeyEvent event){
    	// Only a key-up that follows a key-down seen here is acted on. Example: back down then
    	// back up sends 222/11110/11001 to the game, while an unmatched back up just returns true.
    	if(onKey_decide){
    		onKey_decide=false;
	    	switch(keyCode){
	
				case KeyEvent.KEYCODE_BACK:
					Message mess=new Message();
					mess.what=222;
					mess.arg1=11110;
					mess.arg2=11001;
					dealSocketToGame(mess);
					break;
				case KeyEvent.KEYCODE_MENU://菜单键
					Message mess_b=new Message();
					mess_b.what=222;
					mess_b.arg1=11110;
					mess_b.arg2=11003;
					dealSocketToGame(mess_b);
					break;
				default:
					return super.onKeyUp(keyCode,event);
			}
    	}
    	return true; 
    }
    
    protected boolean onCreate_First(){
    	myLog.e("_log_Activity", "--GameStartGdxActiv--ImageAdaptive.Widthff-->>"+ImageAdaptive.Widthff);
    	myLog.e("_log_Activity", "--GameStartGdxActiv--ImageAdaptive.Heightff-->>"+ImageAdaptive.Heightff);
    	// When both scale factors are 0, the statics were lost while this activity was recreated,
    	// so LoadingActivity is relaunched and this activity finishes. The method returns true
    	// even if the launch throws, because the catch falls through to the return.
    	if(ImageAdaptive.Widthff==0 && ImageAdaptive.Heightff==0){//此时，系统重新加载了本Activiy，需要知道原始系统加载数据是多少
			try{
	    		myLog.e("_log_Activity", "--Activity重新加载了--原始数据已被清除--退出程序--ii-->>");
	    		Intent intent=new Intent(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				ComponentName cn = new ComponentName("com.ixtaro.ui", "com.ixtaro.ui.LoadingActivity");   
				intent.setComponent(cn);  
				startActivity(intent);
				finish();
				System.gc();
	    		myLog.e("_log_Activity", "--Activity重新加载了--原始数据已被清除--退出程序--last-->>");
	    	}catch (Exception e) {
				e.printStackTrace();
			}
    		return true;
    	}
    	return false;
    }
    
    @Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--GameStartGdxActiv--onStart---->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--GameStartGdxActiv--onRestart---->>");
	}
    
    @Override
	protected void onResume() {
    	super.onResume();
    	myLog.i("_log_Activity", "--GameStartGdxActiv--onResume---->>");
    	
        // Analytics resume and pause are paired in onResume and onPause.
        UMGameAgent.onResume(this);
        try {
        	onResume_Music();
		} catch (Exception e) {
			e.printStackTrace();
		}
        
	}
    
    public void onResume_Music(){
    	
		// Music resumes only when the screen is unlocked and this app is on top; a locked screen
		// keeps it paused whatever the top state is.
		if(DataTobyte.getLockScreenStste(this)){
			myLog.i("Activity", "--GameStartGdxActiv--onResume--getLockScreenStste--true-->>");
		}
		else{
			myLog.i("Activity", "--GameStartGdxActiv--onResume--getLockScreenStste--false-->>");
			if(DataTobyte.isTopActivity(this)){
				myLog.i("Activity", "--GameStartGdxActiv--onResume--isTopActivity--true-->>");
				UserInformation.resume_Music();
				
			}
			else{
				myLog.i("Activity", "--GameStartGdxActiv--onResume--isTopActivity--false-->>");

			}
		}
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--GameStartGdxActiv--onPause---->>");
		
        UMGameAgent.onPause(this);
        try {
        	onPause_Music();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onPause_Music(){

		// Pauses when another app is on top, or when this app is on top but the screen is locked.
		// Only the on-top and unlocked case keeps the music playing.
		if(DataTobyte.isTopActivity(this)){
			myLog.i("Activity", "--GameStartGdxActiv--onPause--isTopActivity-true->>");
			if(DataTobyte.getLockScreenStste(this)){
				myLog.i("Activity", "--GameStartGdxActiv--onPause--getLockScreenStste--true-->>");
				UserInformation.pause_Music();
			}
			else{
				myLog.i("Activity", "--GameStartGdxActiv--onPause--getLockScreenStste--false-->>");
			}
		}
		else{
			myLog.i("Activity", "--GameStartGdxActiv--onPause--isTopActivity--false->>");
			UserInformation.pause_Music();
		}
	
    }
	
	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Repeats the pause check, since onStop can follow a change of top state after
			// onPause.
			onPause_Music();
		} catch (Exception e) {
			e.printStackTrace();
		}
		myLog.i("_log_Activity", "--GameStartGdxActiv--onStop---->>");
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){

    	}
    	else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){

    	}


        // Gaining focus resumes music unconditionally. Losing focus pauses it when the screen is
        // locked or another app is on top.
        if(hasFocus){
        	myLog.i("Activity", "--GameStartGdxActiv--onWindowFocusChanged--true-->>");
        	//此方法是本Activity出现在用户第一位置（焦点，显示在用户第一眼上的Activity）
        	UserInformation.resume_Music();
        }
        else{
        	myLog.i("Activity", "--GameStartGdxActiv--onWindowFocusChanged--false-->>");
	        if(DataTobyte.getLockScreenStste(this)){
	        	myLog.i("Activity", "--GameStartGdxActiv--onWindowFocusChanged--getLockScreenStste--true-->>");
	        	UserInformation.pause_Music();
	        }
	        else{
	        	if(!DataTobyte.isTopActivity(this)){
	        		UserInformation.pause_Music();
	        	}
	        }
        }
        
        
    }
	
	@Override
	protected void onDestroy() {
		// The repeating timer is cancelled before Recycle, so deal_backstage stops before teardown
		// begins.
		if(mTimer003!=null){
			mTimer003.cancel();
			mTimer003=null;
		}
		Recycle();
		super.onDestroy();
		myLog.i("_log_Activity", "--GameStartGdxActiv--onDestroy---->>");
	}
	
	@Override
	public void Recycle() {
		myLog.i("_log_Activity", "--GameStartGdxActiv--Recycle---->>");
		// The socket is closed first. The overlay is removed immediately because the activity's
		// window token is about to become invalid, and this must happen before recycle_WWToast
		// drops the PopupWindow_text reference.
		interruptLandSocket();
		if(PopupWindow_text!=null){
			PopupWindow_text.removeViewImmediate();
		}
		recycle_WWToast();
		ProgressBarRecycle();
		try{
			HallMAppAgency mHallMAppAgency=(HallMAppAgency) ((MApplication)getApplication()).DaLi;
			mHallMAppAgency.setHandler(null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Drops any queued mail result, delayed game message and pending request, so none of them
		// runs against the torn-down activity.
		mHandler.removeCallbacksAndMessages(null);
	}
	
	
	
	
	///////////////////////////////////////////////////////////////////AndroidApplication默认的方法
	
	@Override
	public void createSocket(byte[] rStr) {
		
	}

	/**
	 * The socket interface methods are left empty; the game opens, sends and clears sockets
	 * through the 19001 to 19003 handler requests instead.
	 */
	@Override
	public void createSocket(byte[] rStr, String host, int port) {
		
	}

	@Override
	public void sendSocketData(byte[] senddata) {
		
	}

	@Override
	public void clearSocket() {
		
	}

	/**
	 * Lets the game post into mHandler from any thread; the delayed variant waits DelayedTime
	 * milliseconds.
	 */
	@Override
	public void sendGameMessage(Message msg) {
		if(mHandler!=null){
			mHandler.sendMessage(msg);
		}
	}
	
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if(mHandler!=null){
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}
	

	@Override
	public void interruptLandSocket(){
		if(mySocket_game!=null){
			mySocket_game.clearSocket();
			mySocket_game=null;
		}
	}

	@Override
	public void getMemory() {
		
	}

	/**
	 * Fixed placeholder results: gift id 0 and no background view.
	 */
	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void clearGiftAnimaList() {
		
	}

	@Override
	public ViewGroup getBgView() {
		return null;
	}


	///////////////////////////////////////////////////////////////////Activity默认的前台接收键盘和触屏事件方法

	@Override
	public boolean dispatchKeyEvent_out(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent_out(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
		
	
	
	///////////////////////////////////////////////////////////////////自定义方法
	
	/**
	 * 跳转到邮件界面
	 */
	public void deal_mailSprite(){
		// When MailActivity reports that an update is needed, the list is fetched before opening;
		// otherwise the cached list is shown directly.
		if(MailActivity.getUpdate()){
			deal_MailListItemData_get();
		}
		else{
			goToMailActivity();
		}
	}
	
	/**
	 * 得到用户的邮件列表数据
	 */
	public void deal_MailListItemData_get(){
		// The dialog appears before the request thread starts and is dismissed on each outcome of
		// parseDataFromJson_Mail and deal_MailListItemData_back.
		ProgressBarShow("正在向服务端提交您的请求...",true);
		new Thread(){
			public void run() {
				try {
					// Aborts any earlier request before the client fields are overwritten by
					// deal_send_net_get.
					recycleHttp();
					String pid=ImageAdaptive.get_pid();
					String url_prefix="http://www.game-hall.example/MiniPhone/WebInterface";
			        String url_send=url_prefix+"/Mobile/UserEmail_Command.ashx?"+"GetType=EmailList"+"&pid="+pid+"&urlkey=YOUR_URL_KEY";
					String ResultString=deal_send_net_get(url_send);
					myLog.i("zddz", "--GameStartGdxActiv--deal_MailListItemData_get--ResultString-->>"+ResultString);
					// A non-200 reply still arrives with arg2 1 and the text "no_200". Parsing
					// then finds no JSON object, Gson returns null for the empty payload, and the
					// user sees the failure toast.
					toMessage(ResultString,mail_handler_Arg1_Get,1);
				} catch (Exception e) {
					// arg2 0 marks an exception, which deal_MailListItemData_back turns into the
					// connection-failure toast.
					toMessage("no_200",mail_handler_Arg1_Get,0);
					e.printStackTrace();
					myLog.e("zddz", "--GameStartGdxActiv--deal_MailListItemData_get--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	}
	
	public void deal_MailListItemData_back(Message mess){
		// The request has finished, so its client is released before the reply is handled.
		recycleHttp();
		if(mess.arg2<=0){
			WToast.makeText(this,"连接服务器失败，请重试...",5000,2).show();
			ProgressBarDismiss();
		}
		else{
			String text=mess.getData().getString("ReString");
			if(text!=null){
				parseDataFromJson_Mail(text,mess);
			}
			else{
				WToast.makeText(this,"请求服务器失败，请重试...",5000,2).show();
				ProgressBarDismiss();
			}
			
		}

	}
	
	public void parseDataFromJson_Mail(String jsonData,Message mess){// 获取邮件列表
		// Wraps a bare object so that both an object and an array parse, and only element 0 is
		// read. Example: {"status":true,"HintInfo":"ok","EmailList":[...]} becomes [{...}].
		if(!jsonData.startsWith("[")){
			jsonData="["+jsonData+"]";
		}
		
		String jsonData_new="";
		try {
			boolean status_a;
			String HintInfo_a;
			JSONArray JSONArray_aa=new JSONArray(jsonData);
			JSONObject mJSONObject=JSONArray_aa.getJSONObject(0);
			HintInfo_a = mJSONObject.getString("HintInfo");
			status_a = mJSONObject.getBoolean("status");
			myLog.i("zddz", "--GameStartGdxActiv--parseDataFromJson_Mail--status_a-->>"+status_a);
			myLog.i("zddz", "--GameStartGdxActiv--parseDataFromJson_Mail--HintInfo_a-->>"+HintInfo_a);
			// A false status shows the server's HintInfo and stops before the mail list is
			// touched.
			if(status_a){
				JSONArray JSONArray_bb=mJSONObject.getJSONArray("EmailList");
				jsonData_new=JSONArray_bb.toString();
				myLog.i("zddz", "--GameStartGdxActiv--parseDataFromJson_Mail--JSONArray_bb.toString()-->>"+JSONArray_bb.toString());
			}else{
				WToast.makeText(this,HintInfo_a,5000,2).show();
				ProgressBarDismiss();
				return;
			}
		}catch (JSONException e) {
			// On a parse error jsonData_new stays empty, Gson then yields null, and the else
			// branch below shows the failure toast.
			e.printStackTrace();
		}
		myLog.i("zddz", "--GameStartGdxActiv--parseDataFromJson_Mail--jsonData_new-->>"+jsonData_new);
		
		// The EmailList array is mapped into MailActivity's item type through a type token,
		// because a generic LinkedList type cannot be passed as a plain class.
		Type listType = new TypeToken<LinkedList<MailActivity.MailListItemData>>(){}.getType();
		Gson gson = new Gson();
		LinkedList<MailActivity.MailListItemData> MailListItemData = null;
		try {
			MailListItemData=gson.fromJson(jsonData_new, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(MailListItemData!=null){
			myLog.i("zddz", "--GameStartGdxActiv--parseDataFromJson_Mail--MailListItemData.size()-->>"+MailListItemData.size());
			// Replaces the shared static list, clears the update flag and stamps the fetch time,
			// so the next deal_mailSprite opens MailActivity without fetching again.
			MailActivity.MailListItemData_list.clear();
			MailActivity.MailListItemData mData;
			for(int i=0;i<MailListItemData.size();i++){
				mData=MailListItemData.get(i);
				MailActivity.MailListItemData_list.add(mData);
			}
			MailActivity.UpdateMark=false;
			MailActivity.lastTime_getData=System.currentTimeMillis();
			if(MailActivity.MailListItemData_list.size()<=0){
				// Duration 100 is neither 0 nor 1, so makeText gives it 1.5 s, and position 1 is
				// Top.
				WToast.makeText(this, "您还没有邮件", 100, 1).show();
				ProgressBarDismiss();
				return;
			}
			goToMailActivity();
			ProgressBarDismiss();
		}
		else{
			WToast.makeText(this,"连接失败",5000,2).show();
			ProgressBarDismiss();
		}
		
	}
	
	public void goToMailActivity(){
		Intent intent =new Intent(this,MailActivity.class);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
		// These extras tell MailActivity that it was opened from the game screen and not during
		// play.
		intent.putExtra("GameActivityMark", true);
		intent.putExtra("GameActiv_OutMark", true);
		intent.putExtra("GameActiv_Playing", false);
		startActivity(intent);
	}

	
	/**
	 * 网络连接数据发送方法
	 * @param mString
	 * @param arg1_
	 * @param arg2_
	 */
	public void toMessage(String mString,int arg1_,int arg2_){
		// Packs the result as what 110031, arg1 the request id, arg2 the success flag and ReString
		// the payload, then posts it so the reply is handled on mHandler's thread.
		try {
			Message mess=new Message();
    		mess.what=110031;
			mess.arg1=arg1_;
			mess.arg2=arg2_;
			Bundle bundle=new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}


	

	/**
	 * 回收网络通信资源
	 */
	public void recycleHttp(){
		try{
    		// Aborting the GET and shutting down the connection manager also ends a request still
    		// running on another thread; the fields are then nulled so the next call builds new
    		// ones.
    		if(httpGet!=null){
    			httpGet.abort();
    			httpGet=null;
    		}
    		if(httpClient!=null){
    			httpClient.getConnectionManager().shutdown();
    			httpClient=null;
    		}
    		httpResponse=null;
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
	}
	
	/**
	 * 网络连接方法
	 * @param send_net_str
	 * @return
	 * @throws Exception
	 */
	public String deal_send_net_get(String send_net_str) throws Exception{
		// Connect and read each time out after 15 s. A non-200 status returns "no_200" instead of
		// throwing, and the body is read only for 200. The client and request are stored in fields
		// so recycleHttp can abort them.
		String url_send=send_net_str;
		myLog.i("zz", "--GameStartGdxActiv--deal_send_net_get--url_send->>"+url_send);
		
		String result="";
		httpResponse=null;
		int num=0;		
		httpClient = new DefaultHttpClient();
		httpResponse=null;
		httpGet=new HttpGet(url_send);
		httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000); 
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 15000); 
		myLog.i("zz", "--GameStartGdxActiv--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		httpResponse = httpClient.execute(httpGet);
		num=httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--GameStartGdxActiv--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		myLog.i("zz", "--GameStartGdxActiv--deal_send_net_get--getStatusCode-->>"+num);
		if(num==200){
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz", "--GameStartGdxActiv--deal_send_net_get--result-->>"+result);
		}else{
			result="no_200";
		}
		myLog.i("zz", "--GameStartGdxActiv--deal_send_net_get--time-03->>"+System.currentTimeMillis());
		return result;
	}

	/**
	 * Fixed placeholder results: empty asset paths and a size of 0.
	 */
	@Override
	public String getAssetsFileRoot() {
		return "";
	}

	@Override
	public String getAssetsFileTemp() {
		return "";
	}

	@Override
	public int getGreenWidth() {
		return 0;
	}

	@Override
	public int getGreenHeight() {
		return 0;
	}


	
	
	




	////////////////////////////////////////////////////////////////////////////////WToast的处理方法
	
	/**
	 * ToastText的处理器
	 */
	final WHandler mHandler_Toast=new WHandler();
	/**
	 * Runs once the current toast's time is up. With items still queued it shows the next one
	 * (true forces past the showing check); otherwise it removes the overlay.
	 */
	final Runnable mDismiss=new Runnable() {
		public void run() {
			try {
				if(ToastText_list.size()>0){
					deal_show(true);
				}
				else{
					if(PopupWindow_text!=null){
						PopupWindow_text.dismiss();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * ToastText的数组管理器
	 */
	ArrayList<WWToast_Infor> ToastText_list=new ArrayList<WWToast_Infor>();
	/**
	 * ToastText上显示的窗口
	 */
	public Object RelativeBg_Toast=1010;
	/**
	 * ToastText的显示窗口
	 */
	WPopupWindow PopupWindow_text;
	/**
	 * Shared with ConstantPic; recycle_WWToast detaches and drops only these references.
	 */
	TextView mTextView;
	Drawable left_Drawables;
	NinePatchDrawable toast_bg_dr;
	/**
	 * Queues toasts for the overlay. Top, Centre and Bottom are the position values, and
	 * LENGTH_SHORT and LENGTH_LONG select 1.5 s or 2.5 s.
	 */
	public class MMWWToast{
		/**显示在屏幕的顶层*/
		public final int Top=1;
		public final int Centre=2;
		/**显示在屏幕的底层*/
		public final int Bottom=3;

		/**较短的显示时间，即1.5秒*/
		public final int LENGTH_SHORT=0;

		/**较长的显示时间，即2.5秒*/
		public final int LENGTH_LONG=1;
		
		public MMWWToast makeText(Context context,int resId,int duration,int num){
			// Resolves the resource string and then queues it like plain text.
			return makeText(context, context.getResources().getText(resId)+"", duration, num);
		}
		
		public MMWWToast makeText(Context context,String text,int duration,int num){
			// Queues only when text, context and the anchor are all non-null, and otherwise does
			// nothing. A text equal to the last queued one replaces that entry. Example: queue [A,
			// B] plus B gives [A, B'], and adding A then gives [A, B', A]. It returns the WToast
			// field, which is null after recycle_WWToast.
			if(text!=null&&context!=null&&RelativeBg_Toast!=null){
				long length_temp=1500;
				if(duration==0){
					length_temp=1500;
				}else if(duration==1){
					length_temp=2500;
				}else{
					length_temp=1500;
				}
				WWToast_Infor mWWToast_Infor=new WWToast_Infor(text,length_temp,num);
				if(ToastText_list.size()<=0){
					ToastText_list.add(mWWToast_Infor);
				}else{
					if(ToastText_list.get(ToastText_list.size()-1).text_str.equals(text)){
						ToastText_list.remove(ToastText_list.size()-1);
						ToastText_list.add(mWWToast_Infor);
					}else{
						ToastText_list.add(mWWToast_Infor);
					}
				}
			}
			return WToast;
		}
		
		/**
		 * Shows the head of the queue only when the overlay is idle; otherwise the entry waits for
		 * mDismiss.
		 */
		public void show(){
			try {
				deal_show(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置内容View，同时作为Toast的背景View
	 * @param view
	 */
	@Override
	public void setContentView(View view){
		// Any content view set through this method, including the game view, becomes the toast
		// anchor. The anchor only has to be non-null, because WPopupWindow ignores the parent it
		// is given.
		RelativeBg_Toast=view;
		super.setContentView(view);
	}
	
	/**
	 * 设置Toast的背景View
	 * @param view
	 */
	public void setToastBg(View view){
		RelativeBg_Toast=view;
	}
	/**
	 * 显示ToastText
	 */
	public void deal_show(boolean Mark){
		// Mark true forces the next entry even while the overlay is shown. The head is removed,
		// its pending dismiss cancelled, and the overlay removed and re-added with the new text.
		if(PopupWindow_text!=null&&(!PopupWindow_text.show_show||Mark)){
			if(RelativeBg_Toast!=null&&ToastText_list.size()>0){
				WWToast_Infor mWWToast_Infor=ToastText_list.get(0);
				ToastText_list.remove(0);
				mHandler_Toast.removeCallbacks(mDismiss);
				CharSequence text_char=null;
				if(mWWToast_Infor.SpannedMark){
					text_char=mWWToast_Infor.text_Spanned;
				}
				else{
					text_char=mWWToast_Infor.text_str;
				}
				PopupWindow_text.dismiss();
				// Top (1) shares the 10001 branch and Bottom (3) the 10002 branch. Other positions
				// fall through to plain centre with no offset.
				if(mWWToast_Infor.position==10001||mWWToast_Infor.position==1){
					PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char ,Gravity.TOP|Gravity.CENTER_HORIZONTAL,0,0);
				}
				else if(mWWToast_Infor.position==10003){
					// 10003 requests centre with a vertical offset scaled by the height factor,
					// e.g. 120 × 1.5 = 180 px.
					PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char ,Gravity.CENTER,0,(int)(120*ImageAdaptive.Heightff));
				}
				else if(mWWToast_Infor.position==10002||mWWToast_Infor.position==3){
					PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char ,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
				}
				else{
					PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char ,Gravity.CENTER,0,0);
				}
				
				// The next mDismiss step is scheduled after this entry's length, 1500 or 2500 ms.
				mHandler_Toast.postDelayed(mDismiss, mWWToast_Infor.length);
			}
		}
	}
	
	public void init_WWToast_view(Context context){
		// Builds WToast and the overlay once; later calls keep the existing ones.
		if(WToast==null){
			WToast=new MMWWToast();
		}
		
		if(PopupWindow_text==null){
			MLinearLayout mLinearLayout=new MLinearLayout(context);
			mLinearLayout.setBackgroundDrawable(null);
			FrameLayout.LayoutParams Params_mLineart=new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			mLinearLayout.setLayoutParams(Params_mLineart);
			mLinearLayout.setGravity(Gravity.CENTER);
			mLinearLayout.setFocusable(false);
			mLinearLayout.setFocusableInTouchMode(false);
			mTextView=new TextView(context);
			mLinearLayout.addView(mTextView);
			LinearLayout.LayoutParams Params_mTextView=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			Params_mTextView.gravity=Gravity.CENTER;
			mTextView.setLayoutParams(Params_mTextView);
			mTextView.setGravity(Gravity.CENTER);
			// Sizes follow the screen factors. Example: with Heightff 1.5 the text is 55.5 px and
			// the icon is 126 px high.
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,37*ImageAdaptive.Heightff);
			mTextView.setTextColor(Color.argb(225,22,56,118));
			mTextView.setFocusable(false);
			mTextView.setFocusableInTouchMode(false);
			mTextView.setBackgroundDrawable(null);
			ImageAdaptive mImageAdaptive=new ImageAdaptive(context);
			// The icon and background are decoded once into ConstantPic statics and reused by
			// later activity instances.
			if(ConstantPic.left_Drawables==null){
				left_Drawables=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/hall_text_logo.png");
				ConstantPic.left_Drawables=left_Drawables;
			}else{
				left_Drawables=ConstantPic.left_Drawables;
			}
			
			if(ConstantPic.toast_bmp==null){
				ConstantPic.toast_bmp=mImageAdaptive.getSystemBitmapBgId(context.getResources(),R.drawable.a_lnjq_toast_bg);
				ConstantPic.toast_bg_dr=mImageAdaptive.getNinePatchDrawable(ConstantPic.toast_bmp);
				toast_bg_dr=ConstantPic.toast_bg_dr;
			}else{
				toast_bg_dr=ConstantPic.toast_bg_dr;
			}
			
			if(toast_bg_dr!=null){
				mTextView.setBackgroundDrawable(toast_bg_dr);
			}
			if(left_Drawables!=null){
				left_Drawables.setBounds(0, 0,(int)(84*ImageAdaptive.Widthff) , (int)(84*ImageAdaptive.Heightff));
				mTextView.setCompoundDrawables(left_Drawables, null, null, null);
			}
			mTextView.setCompoundDrawablePadding((int)(38*ImageAdaptive.Widthff));
			mTextView.setPadding((int)(51*ImageAdaptive.Widthff), (int)(51*ImageAdaptive.Heightff), (int)(51*ImageAdaptive.Widthff), (int)(51*ImageAdaptive.Heightff));
			
			// The setters called next are empty in WPopupWindow, so the window's behaviour comes
			// only from the params set in its constructor.
			PopupWindow_text=new WPopupWindow(mLinearLayout,mTextView ,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);//这里最后两个参数设置了也没用
			PopupWindow_text.setFocusable(true);
			PopupWindow_text.setTouchable(true);
			PopupWindow_text.setBackgroundDrawable(new BitmapDrawable());
			PopupWindow_text.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED); 
			PopupWindow_text.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			
		}

	}
	
	/**
	 * One queued toast. SpannedMark tells deal_show which text field to read, and makeText in this
	 * class only uses the String constructor.
	 */
	public class WWToast_Infor{
		boolean SpannedMark=false;
		String text_str="";
		Spanned text_Spanned;
		int position;
		long length;
		
		public WWToast_Infor(Spanned text_str,long length, int position){
			SpannedMark=true;
			this.text_Spanned=text_str;
			this.length=length;
			this.position=position;
		}
		
		public WWToast_Infor(String text_str,long length,int position){
			SpannedMark=false;
			this.text_str=text_str;
			this.length=length;
			this.position=position;
		}
	}
	
	/**
	 * The overlay is added straight to the WindowManager with not-touchable and not-focusable
	 * flags, so input passes through to the game. show_show blocks a second addView and turns
	 * removal into a no-op when nothing is shown.
	 */
	public class WPopupWindow {
		public MLinearLayout contentView;
		public TextView mTextView;

		public boolean show_show=false;
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		
		public WPopupWindow(MLinearLayout contentView_,TextView mTextView_ ,int width, int height) {
			
			params.height = LayoutParams.FILL_PARENT;
			params.width = LayoutParams.FILL_PARENT;
			params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
		    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//不可点击
			params.format = PixelFormat.TRANSLUCENT;
			try{
				// Attaches the overlay to this activity's window token. The content view's token
				// is the fallback, and showAtLocation retries because the window may have no token
				// yet at construction time.
				if(params.token==null){
					params.token=getWindow().getAttributes().token;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			try{
				if(params.token==null){
					params.token=contentView_.getWindowToken();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			params.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
			params.windowAnimations = R.style.styles_pop_toast;
			contentView=contentView_;
			mTextView=mTextView_;
		}

		public void showAtLocation(Object parent,CharSequence text_str,int gravity, int x, int y) {
			
			// The parent, gravity and offsets do not reach params; placement comes from the
			// full-size params and the layout's centre gravity.
			showAtLocation(text_str,gravity,x,y);

		}
		
		public void showAtLocation(CharSequence text_str,int gravity, int x, int y) {
			try {
				mTextView.setText(text_str);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// The text is updated on every call, but the view is added only when it is not already
			// on screen.
			if(!show_show){
				show_show=true;
				try{
					WindowManager mWindowManager=(WindowManager) getApplicationContext().getSystemService("window");
					try{
						if(params.token==null){
							params.token=getWindow().getAttributes().token;
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
					mWindowManager.addView(contentView, params);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public void dismiss() {
			if(show_show){
				show_show=false;
				try{
					WindowManager mWindowManager=(WindowManager) getApplicationContext().getSystemService("window");
					mWindowManager.removeView(contentView);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		public void removeViewImmediate() {
			if(show_show){
				show_show=false;
				try{
					WindowManager mWindowManager=(WindowManager) getApplicationContext().getSystemService("window");
					mWindowManager.removeViewImmediate(contentView);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public String getInputMethodMode() {
			return "";
		}

		public String getSoftInputMode() {
			return "";
		}

		public void setSoftInputMode(int softInputAdjustPan) {
			
		}

		public void setInputMethodMode(int inputMethodNotNeeded) {
			
		}

		public void setBackgroundDrawable(BitmapDrawable bitmapDrawable) {
			
		}

		public void setTouchable(boolean b) {
			
		}

		public void setFocusable(boolean b) {
			
		}
	}
	
	public void recycle_WWToast(){
		// Detaching the callbacks stops the shared ConstantPic drawables from keeping this
		// activity's TextView alive after it is destroyed.
		if(left_Drawables!=null){
			left_Drawables.setCallback(null);
			left_Drawables=null;
		}
		if(toast_bg_dr!=null){
			toast_bg_dr.setCallback(null);
			toast_bg_dr=null;
		}
		ToastText_list.clear();
		mTextView=null;
		PopupWindow_text=null;
		WToast=null;
		RelativeBg_Toast=null;
		// Pending mDismiss runs are removed before the handler is switched off and emptied, so no
		// toast step runs after teardown.
		mHandler_Toast.removeCallbacks(mDismiss);
		mHandler_Toast.setDo_Notihng();
		mHandler_Toast.removeCallbacksAndMessages(null);
	}


}
