/*
 * Shows a full-screen list of notices fetched from a server, with thumbnail downloads for each
 * item, a web-content page for one notice, share callbacks that report back to the server, and a
 * phone-binding overlay. onCreate builds the root layout and then runs initHandler, initBitmap,
 * setView, setTouchEvent and deal_RequestData in that order, because each later step uses the
 * handler, bitmaps or views made by an earlier one. Network work runs on background threads and
 * returns to the UI thread through mHandler, either as a Message dispatched on arg1 or as a posted
 * Runnable. The notice list and the map of running image tasks are static, so they outlive one
 * instance. Recycle, called from onDestroy, releases the bitmaps, the HTTP client, the dialog, the
 * handler and the web view.
 */
package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.share.ShareInterface;
import com.lannodor.net.ThreeDES;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.application.MApplication;
import com.ixtaro.diyView.Share_Frame;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_az_huodong.ContentWebView;
import com.ixtaro.ui_az_huodong.ImageLoader;
import com.ixtaro.ui_az_huodong.ListView_notice;
import com.ixtaro.ui_az_huodong.Notice;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HuoDongActivity extends MActivity{
	
	/**
	 * Intent extra key that add_BindingPhone puts into the UserCentreActivity intent, so that
	 * activity can tell where it was opened from.
	 */
	public static final String HuoDongActi_Mark="HuoDongActi_Mark";
	/**
	 * Intent extra key read by deal_addContentView; its value is matched against notice urls to
	 * open one notice directly after the list loads.
	 */
	public static final String goto_item_str="goto_item_str";
	/**
	 * Root layout that every view of this screen is added to; Recycle sets it to null, so no view
	 * code may run after onDestroy.
	 */
	WMRelativeLayout RelativeBg;
	public Drawable DrawableBg;
	//-----------------------------------------
	//-----------Handler_Other_Value
	WHandler mHandler;
	//声明要发送的消息
	public final int What_Inform_ReString=2002;
	/**
	 * The handler switches on arg1, not on what, so this constant is the routing key for a
	 * finished notice request.
	 */
	public final int Arg1_Inform_ReString=2002;
	
	/**
	 * arg1 value routed to deal_ReGetPic by the handler switch.
	 */
	public final int What_Inform_ReGetPic=2003;
	public final int Arg1_Inform_ReGetPic=2003;
	
	/**
	 * Time mark compared with the current time in getUpdate to decide whether the cached list may
	 * be reused.
	 */
	public static long lastTime_getData;
	/**
	 * Shared static notice list; parseUserFromJson refills it, and each index in it matches the
	 * index registered for that notice's picture in ImageLoader.
	 */
	public static ArrayList<Notice> mNoticeList=new ArrayList<Notice>();
	
	/**
	 * deal_addContentView sets this to false each time it runs; while it is true, getUpdate always
	 * asks for a new request.
	 */
	public static boolean UpdateMark=false;
	//定义ProgressDialog
	LoadingDialog myWaitGameAlertDialog;
	//WebView_Value
	ContentWebView mContentWebView;
	//
	public ImageAdaptive mImageAdaptive;
	
	//title
	Bitmap title_Bmp;
	/**
	 * Title bar sprite; Recycle nulls it after recycling its bitmap.
	 */
	Sprite title_Image;
	//返回键
	public Bitmap back_Bmp1,back_Bmp2;
	/**
	 * Back button; setTouchEvent swaps back_Bmp1 and back_Bmp2 on it to show the pressed state.
	 */
	Sprite back_button;
	
	public Bitmap lookBmp1,lookBmp2;
	public Drawable contentBg_dr;
	public Bitmap idefault_bmp;
	ListView_notice myListView_notice;
	/**
	 * Maps an image url to its running LoadImageTask. loadMoreImages skips any url already present
	 * and onPostExecute removes it, so at most one task per url runs at a time, across instances,
	 * because the map is static.
	 */
	private static TreeMap<String, LoadImageTask> taskCollection=new TreeMap<String, LoadImageTask>();
	ImageLoader myImageLoader;
	public Bitmap title_Image_bb; 
	/**
	 * Copied from the intent in onCreate; deal_back_button uses it to choose between returning to
	 * the game and returning to the hall.
	 */
	boolean GameActivityMark_here=false;
    Share_Frame mShare_Frame;
	//------------------------------------------
	//Http_Value
	HttpClient httpClient;
	/**
	 * These HTTP fields are shared by deal_RequestServices and deal_send_net_get. recycleHttp
	 * aborts the post, shuts down the client's connection manager and clears them, so it runs
	 * before each new request and on destroy.
	 */
	HttpPost httpPost;
	HttpResponse httpResponse;
	HttpGet httpGet;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity","--HuoDongActivity--onCreate-->>");
		// A missing extra gives false; the try only guards the intent access.
		try {
		//GameActivityMark
			GameActivityMark_here=getIntent().getBooleanExtra("GameActivityMark",false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//去除title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//去除状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//返回此 Activity 时不关闭屏幕
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//
		mImageAdaptive=new ImageAdaptive(this);
			//对背景图片进行拉伸至全屏
			RelativeBg=new WMRelativeLayout(this);
				//变大后进行居中,可以不用设置,因为是默认的位置居中
				ImageAdaptive.setFrameLayout(RelativeBg, 0, 0, 
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
				MyView.setMotionEventSplittingEnabled(RelativeBg);
		// requestWindowFeature above must come before this call, because Android rejects window
		// features requested after the content view is set.
		setContentView(RelativeBg);
		//初始化Handler
		initHandler();
		//初始化图片
		initBitmap();
		//初始化布局及加载相应事件
		setView();
		//初始化控件属性
		setTouchEvent();
		//数据请求
		deal_RequestData();
	}
	// 全局的Handler
	private void initHandler()
	{
		// Receives results posted by the worker threads on the main looper, so the UI updates in
		// the branches run on the UI thread.
		mHandler = new WHandler() {
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// Messages whose arg1 matches no case are ignored. Each branch catches its own
				// exceptions, so a failure while handling one result does not escape
				// handleMessage.
				switch (msg.arg1) {
				case Arg1_Inform_ReString:
				{
				   try {
				   //
						myLog.d("bbb", "-InformActivity--initHandler--Arg1_Inform_ReString->>");
						 // Parses the response, fills the list and dismisses the loading dialog.
						 deal_RequestService_back(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
				break;
				case Arg1_Inform_ReGetPic:
				{
				   try {
				   //
						myLog.d("bbb", "-InformActivity--initHandler--Arg1_Inform_ReGetPic->>");
						deal_ReGetPic(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
				break;
				}
			}
		};
	}
	/**
	 * Gives other code the same handler the worker threads post to; the value is null after
	 * Recycle.
	 */
	public Handler get_Handler()
	{
		return mHandler;
	}
	private void initBitmap()
	{
		// The background drawable is stored in the static ConstantPic.Bg, so it is read from
		// assets only the first time and then shared by later screens.
		if(ConstantPic.Bg==null)
		{
			DrawableBg=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg=DrawableBg;
		}
		else
		{
			DrawableBg=ConstantPic.Bg;
		}
		//头部标题
		title_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_title.png");
		//返回键
		Bitmap back_BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		// The back sprite sheet holds two 70x70 frames side by side: normal at x 0 and pressed at
		// x 70. The sheet is recycled only after both cuts are made.
		back_Bmp1=mImageAdaptive.CutBmp_prefer(back_BmpAll,0, 0, 70, 70);
		back_Bmp2=mImageAdaptive.CutBmp_prefer(back_BmpAll,70, 0, 70, 70);
		//
		back_BmpAll.recycle();
		//查看
		Bitmap lookBmp1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_look.png");
		// Same layout for the look button: two 218x102 frames, normal at x 0 and pressed at x 218.
		lookBmp1=mImageAdaptive.CutBmp_prefer(lookBmp1All, 0,0, 218, 102);
		lookBmp2=mImageAdaptive.CutBmp_prefer(lookBmp1All, 218,0, 218, 102);
		//
		lookBmp1All.recycle();
		//item_Bg
		contentBg_dr=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/content_bg.png");
		//默认cion
		idefault_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_item_left.png");
		//title_bb
		title_Image_bb=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_title_bb.png");
		//
		if(((int)Runtime.getRuntime().maxMemory())<=17825792){
			   // Both branches of the memory test create the loader with the same capacity, so the
			   // threshold does not change the result.
			   myImageLoader=new ImageLoader(6291456);
			  }
			  else{
			   myImageLoader=new ImageLoader(6291456);
			  }
	}
	private void setView()
	{
		RelativeBg.setBackgroundDrawable(DrawableBg);
		title_Image=new Sprite(this);
		// Layout sizes are given in design units and scaled by Widthff and Heightff; here the
		// title spans 1136 by 66 units from the top-left corner.
		ImageAdaptive.setRelative_View(title_Image, 
				0,0,1136*ImageAdaptive.Widthff, 66*ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);
		//返回键
		back_button=new Sprite(this);
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);
		// Mode 0 is MODE_PRIVATE. commit writes synchronously, so the stored count is on disk
		// before the screen goes on.
		SharedPreferences mSharedPreferences=getSharedPreferences("setting", 0);
		// Stores the hall's current notice count under this key.
		mSharedPreferences.edit().putLong("HuoDongItemSee_Prefer",StartHallActivity.HuoDongNo_Count).commit();
	}
	public void setTouchEvent()
	{
		// Press shows the pressed frame. Release triggers the back action only if the finger never
		// left the button. A move outside or a cancel restores the normal frame and returns false.
		back_button.setOnTouchListener(new View.OnTouchListener() {
			// Per-listener flag: it becomes true on DOWN and false once the finger moves outside
			// or the gesture is cancelled.
			boolean onTouch_decide=false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide=true;
					back_button.setImageBitmap(back_Bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide)
					{
						back_button.setImageBitmap(back_Bmp1);
						deal_back_button();
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// The bounds are in view coordinates; for a 70-wide view, x = 75 counts as
					// outside and disarms the release.
					if(!(xx>=0 && xx<=v.getWidth() && yy>=0 && yy<=v.getHeight())){
						onTouch_decide=false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					back_button.setImageBitmap(back_Bmp1);
					return false;
				}
				// Returning true keeps DOWN consumed, so the later MOVE and UP events of the same
				// gesture reach this listener.
				return true;
				}
		});
	}
	public void deal_back_button()
	{
		// Back first closes an open content web view; the activity is left only when none was
		// showing.
		if(!RemoveContentView())
		{
			// Cleared before navigating, so a second tap cannot start another navigation.
			if(BackLastActi_Able)
			{
				BackLastActi_Able=false;
             //GameActivityMark
				if(GameActivityMark_here)
				{
					// When opened from the game, back returns to the game activity instead of the
					// hall.
					ImageAdaptive.startGameActivity(this);
				}
				else
				{
					Intent intent=new Intent(this,StartHallActivity.class);
					// CLEAR_TOP reuses an existing StartHallActivity and removes the activities
					// above it; the extras tell the hall no room is requested and that this screen
					// was the origin.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("GotoRoom_mark",false);
					//标记从那个页面来的
					intent.putExtra("HuoDongActivity_mark",true);
				    startActivity(intent);
				    // finish closes this activity; System.gc only asks the VM to collect the
				    // bitmaps freed by onDestroy.
				    finish();
				    System.gc();
				}
			}
		}
	}
	///////////////////////////////////////////
	//ListView
	public void deal_addContentView()
	{
		//
		UpdateMark=false;
		// Builds a new list view each time it runs and adds it under the title, 25 and 82 design
		// units from the left and top.
		myListView_notice=new ListView_notice(this);
		ImageAdaptive.setRelative_View(myListView_notice, 25*ImageAdaptive.Widthff, 82*ImageAdaptive.Heightff, 1086*ImageAdaptive.Widthff, -2);
		RelativeBg.addView(myListView_notice);
		// Starts thumbnail downloads for every index registered with ImageLoader.
		loadMoreImages();
		//判断是否是跳转的webView
		String item_id=getIntent().getStringExtra(goto_item_str);
		// When the goto extra is set, a notice whose url equals it is opened with the Notice
		// overload; otherwise the raw string goes to the Object overload. For example, the value
		// "x" with no matching notice opens AddContentView("x").
		if(!(item_id==null||(item_id).equals("")))
		{
			for(int i=0;i<mNoticeList.size();i++)
			{
				if((mNoticeList.get(i)).getUrl().equals(item_id))
				{
					AddContentView(mNoticeList.get(i));
					return;
				}
			}
			// The argument's static type is String, so Java picks the Object overload here.
			AddContentView(item_id);
		}
	}
	//item请进入内容页面
	public void deal_back_GotoRoom(int KindId,int ServiceId)
	{
		// Called when a notice leads into a game room identified by KindId and ServiceId.
		myLog.i("zddz_002","--HuoDongActivity--deal_back_GotoRoom--KindId-->>"+KindId);
		myLog.i("zddz_002","--HuoDongActivity--deal_back_GotoRoom--ServiceId-->>"+ServiceId);
		//
		MApplication mMApplication=(MApplication)getApplication();
		// If the application still holds the game activity, the game is restarted with the room
		// ids; otherwise the hall is brought back with the ids as extras to enter the room.
		if(mMApplication.isContainActivity("com.ixtaro.ui_aManage.GameStartGdxActiv"))
		{
			ImageAdaptive.startGameActivity(HuoDongActivity.this,false,true,KindId,ServiceId);
		}
		else
		{
			//利用clearTop标志位，实现了Activity的重用，并且将任务栈中位于这个对象上面的Activity统统移除
			Intent intent=new Intent(this,StartHallActivity.class);
			// CLEAR_TOP reuses the existing hall activity and drops everything above it in the
			// task.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			//
			intent.putExtra("GotoRoom_mark",true);
			//标记从那个页面来的
			intent.putExtra("HuoDongActivity_mark",true);
			//进入房间的信息
			intent.putExtra("GotoRoom_KindId",KindId);
			intent.putExtra("GotoRoom_ServiceId",ServiceId);
            //
			startActivity(intent);
            //
			finish();
			System.gc();
		}
	}
	/**
	 * Returns the loader's bitmap for a list index, or null while that thumbnail is not loaded, so
	 * callers can show a default image instead.
	 */
	public Bitmap getBitmap_left(int num)
	{
		Bitmap mBitmap=myImageLoader.getBitmapByIndex(num);
		if(mBitmap!=null)
		{
		}
		else 
		{
			mBitmap=null;
		}
		return mBitmap;
	}
	/**
	 * Runs on the UI thread after the notice request finishes. recycleHttp first releases the
	 * client the worker thread used.
	 */
	private void deal_RequestService_back(Message msg)
	{
		recycleHttp();
		Bundle mBundle=msg.getData();
		String text=mBundle.getString("ReString");
		if(text!=null)
		{
			// When parsing fails, the toast shows but the list view is still built from whatever
			// mNoticeList held before, because a failed parse leaves the list as it was.
			String result=parseUserFromJson(text);
			 if(result==null)
			 {
				 WToast.makeText(HuoDongActivity.this, "请求失败", 1111, 2).show();
			 }
			deal_addContentView();
		}
		else
		{
			 // A null string means the request failed or returned a non-200 status; no list view
			 // is built then.
			 WToast.makeText(HuoDongActivity.this, "请求失败", 1111, 2).show();
		}
		// Dismissed on both paths so the loading dialog never stays after a reply.
		ProgressBarDismiss();
	}
	/**
	 * Returns "" on success and null when the JSON does not parse into a list. On success the
	 * static notice list and ImageLoader's index table are replaced together.
	 */
	public String parseUserFromJson(String jsonData) {
		   Type listType = new TypeToken<LinkedList<Notice>>(){}.getType();
		   Gson gson = new Gson();
		   LinkedList<Notice> myNotice=null;
		   try{
		   myNotice=gson.fromJson(jsonData, listType);
		   }catch(JsonSyntaxException e){
		   e.printStackTrace();
		  }
		   if(myNotice!=null)
		   {
		   	int ii=0;
		   	// The index table is cleared before re-registering, so indexes line up with the new
		   	// list; three notices register their pictures as 0, 1 and 2.
		   	ImageLoader.clear_Bitmap_index_name();
		   	mNoticeList.clear();
		    for(Notice myNotice_bb:myNotice){
		    	mNoticeList.add(myNotice_bb);
		    	//
		    	String url=myNotice_bb.getPic();
		    	myImageLoader.add_bitmap_index_name(ii, url);
		    	ii++;
		    	//
		     myLog.i("zddz_001", "--InformActivity--parseUserFromJson--myNotice_bb.getPic()-->>"+myNotice_bb.getPic());
		     myLog.i("zddz_001", "--InformActivity--parseUserFromJson--myNotice_bb.getTittle()-->>"+myNotice_bb.getTitle());
		     myLog.i("zddz_001", "--InformActivity--parseUserFromJson--myNotice_bb.getTime()-->>"+myNotice_bb.getTime());
		     myLog.i("zddz_001", "--InformActivity--parseUserFromJson--myNotice_bb.getContent()-->>"+myNotice_bb.getContent());
		     myLog.i("zddz_001", "--InformActivity--parseUserFromJson--myNotice_bb.getContentimg()-->>"+myNotice_bb.getContentimg());
		     myLog.i("zddz_001", "--InformActivity--parseUserFromJson--myNotice_bb.getContentext()-->>"+myNotice_bb.getContentext());
		     myLog.i("zddz_001", "--InformActivity--parseUserFromJson--myNotice_bb.getUrl()-->>"+myNotice_bb.getUrl());
		    }
		    myLog.i("zz", "--InformActivity--parseUserFromJson--mNoticeList.size()-->>"+mNoticeList.size());
		    return "";
		   }
		  return null;
		 }
	/**
	 * Returns false only when the list is non-empty, UpdateMark is false and no more than 1 ms has
	 * passed since lastTime_getData; in every other case it returns true and a new request
	 * follows.
	 */
	public static boolean getUpdate()
	{
		if(mNoticeList.size()>0&&!UpdateMark&&((System.currentTimeMillis()-lastTime_getData)<=1))
		{
			return false;
		}
		return true;
	}
	/**
	 * Either reuses the cached list or starts a server request.
	 */
	public void deal_RequestData()
	{
		//1更新，0不更新
		if(!getUpdate())
		{
			//
			for(int i=0;i<mNoticeList.size();i++)
			{
				// Re-registers each notice's picture under its list index, because the loader
				// instance is new for this activity.
				String url=(mNoticeList.get(i)).getPic();
				myImageLoader.add_bitmap_index_name(i, url);
			}
			deal_addContentView();
		}
		else
		{
			// Requests the list from the server; the result arrives on the handler.
			deal_RequestService_aa();
		}
	}
	/**
	 * Shows the loading dialog and releases earlier HTTP state on the UI thread, then runs the
	 * blocking request on a new thread.
	 */
	private void deal_RequestService_aa()
	{
		//HttpPost请求，没有数据时，从服务端请求
		try {
			ProgressBarShow("正在请求数据...",true);
			recycleHttp();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
			try {
			// The network call must stay off the main thread; its exceptions are caught inside the
			// thread.
			new Thread(){
		 		@Override
		 		public void run() {
		 		   try {
					deal_RequestService_bb();
		 			} catch (Exception e) {
		 				e.printStackTrace();
		 			}
				}
		 	}.start();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	/**
	 * Runs on the worker thread. The result is set only when the status marker mString[1] is
	 * non-null and the body mString[0] is non-null. A message is always sent, with a null ReString
	 * on failure, so the UI side still dismisses the dialog.
	 */
	private String deal_RequestService_bb()
	{
		String result=null;
		String[] mString=new String[2];
		try {
			// If deal_RequestServices throws, mString keeps its two null slots and the request
			// counts as failed.
			mString=deal_RequestServices();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(mString[1]!=null)
		{
		 if(mString[0]!=null)
		 {
			result=mString[0];
		 }
		}
		Message mess=new Message();
	    mess.what=What_Inform_ReString;
	    mess.arg1=Arg1_Inform_ReString;
	    Bundle bundle = new Bundle();
	    bundle.putString("ReString",result);
	    mess.setData(bundle);
	    mHandler.sendMessage(mess);
	    return result;
	}
    /**
     * Builds the pid from three ThreeDES outputs joined with "-", posts it with fixed requestid,
     * ver and kindid form fields, and returns {body, "true"} on status 200 or {body, null}
     * otherwise.
     */
    private String[] deal_RequestServices() throws Exception {
    	// 获取一个HttpPost对象，传入服务器的URL地址
 		 SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
 		 String date = sDateFormat.format(new Date());
 		 String UserId=""+UserInformation.userID;
 		 String PassWord=UserInformation.PassWordService;
 		 myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
 	     
 	     
 		 // For user id 123 this gives "123," followed by the formatted time, and becomes the third
 		 // pid token.
 		 String userid_aa=UserId+","+date;
 		 
 		 String UserId_deal=ThreeDES.getThreeDESData(1,0,UserId);
 		 String PassWord_aa=PassWord;
 		 String PassWord_deal=ThreeDES.getThreeDESData(2,0,PassWord_aa);
 		 String time_deal=ThreeDES.getThreeDESData(3,0,userid_aa);
 		 // ImeiNum[0] is passed through DataTobyte's hashing only when ImeiNum[1] is null.
 		 String[] ImeiNum=DataTobyte.getImeiNum(this);
	 		String MachineID=ImeiNum[0];
             if(ImeiNum[1]==null)
             {
 			 MachineID=DataTobyte.changeToMD5_16bit(MachineID);
             }
          // The pid form is user token, password token and time token joined with "-".
          String pid=UserId_deal+"-"+PassWord_deal+"-"+time_deal;
 		 String KindId="35";
 		 myLog.i("zz", "--HttpGetPostMain--onClick--url-->>http://www.hall-service.example/miniphone/index_dating.aspx");
 		 httpClient=new DefaultHttpClient();
 		 httpResponse=null;
 		 httpPost=new HttpPost("http://www.hall-service.example/miniphone/index_dating.aspx");
 		//设置超时
 		httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
 		httpClient.getParams().setIntParameter("http.socket.timeout", 15000);
 		 // NameValuePair实现请求参数的封装
 		 List<NameValuePair> params = new ArrayList<NameValuePair>();
 		params.add(new BasicNameValuePair("pid",pid));
 		params.add(new BasicNameValuePair("requestid","101"));
 		 //客户端的版本号的
 		params.add(new BasicNameValuePair("ver","604"));
 		params.add(new BasicNameValuePair("kindid",KindId));
 		  // 设置请求参数
 		 httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

 		 // 发送POST请求
 		 httpResponse=httpClient.execute(httpPost);
 		 //
 		int code=httpResponse.getStatusLine().getStatusCode();
 		 myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>"+code);
 		String[] result=new String[2];
 		// Only 200 counts as success. On other codes the marker stays null and the body is still
 		// read; the dialog is dismissed here as well.
 		if(code==200)
 		{
 			//获得返回的结果
 			result[0]=EntityUtils.toString(httpResponse.getEntity());
 			result[1]="true";
 			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"+result[0]);
 		}
 		else
 		{
 			ProgressBarDismiss();
 			try {
 				result[1]=null;
 				result[0]=EntityUtils.toString(httpResponse.getEntity());
			} catch (Exception e) {
				e.printStackTrace();
			}
 		}
 		 return result;
     }
    /**
     * Builds the same three-part pid as the notice request, but formats the time with a space
     * between date and time, prefixes the result with "pid=" and sends nothing.
     */
    public String get_pid() throws Exception 
    {
 		 SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
 		 String date = sDateFormat.format(new Date());
 		 String UserId=""+UserInformation.userID;
 		 String PassWord=UserInformation.PassWordService;
 		 myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
 	     String userid_aa=UserId+","+date;
 	     //
 		 String UserId_deal=ThreeDES.getThreeDESData(1,0,UserId);
 		 String PassWord_aa=PassWord;
 		 String PassWord_deal=ThreeDES.getThreeDESData(2,0,PassWord_aa);
 		 String time_deal=ThreeDES.getThreeDESData(3,0,userid_aa);
 		 String result="pid="+UserId_deal+"-"+PassWord_deal+"-"+time_deal;
 		 myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+result);
 		
 		return  result;
 	}
	////如果没有跳转到webView
	public void AddContentView(Object myNotice)
	{
		// The share frame is built once, on first use; its callback always hands the share call
		// the same fixed asset path.
		if(mShare_Frame==null)
		{
    	  mShare_Frame=new Share_Frame(HuoDongActivity.this,new ShareInterface() {
			
			@Override
			public void deal_share(boolean target_mark) {
				mShare_Frame.deal_share(target_mark,"pic_ddz/geme_reward.png");
			}
		});
    	   mShare_Frame.setSize_Relative();
		}
		// The web view is also made once and reused. It is added and given content only when it is
		// not already a child, so a call while it is showing changes nothing.
		if(mContentWebView==null)
		mContentWebView=new ContentWebView(this);
		if(RelativeBg.indexOfChild(mContentWebView)==-1)
		{
			RelativeBg.addView(mContentWebView);
			mContentWebView.setContent(myNotice);
		}
	}
	////如果没有跳转到webView
	public void AddContentView(Notice myNotice)
	{
		// Same steps as the Object overload; Java picks this one when the argument's static type
		// is Notice, as with the list match in deal_addContentView.
		if(mShare_Frame==null)
		{
    	  mShare_Frame=new Share_Frame(HuoDongActivity.this,new ShareInterface() {
			
			@Override
			public void deal_share(boolean target_mark) {
				mShare_Frame.deal_share(target_mark,"pic_ddz/geme_reward.png");
			}
		});
    	   mShare_Frame.setSize_Relative();
		}
		if(mContentWebView==null)
		mContentWebView=new ContentWebView(this);
		if(RelativeBg.indexOfChild(mContentWebView)==-1)
		{
			RelativeBg.addView(mContentWebView);
			mContentWebView.setContent(myNotice);
		}
	}
	/**
	 * Returns true only when the web view was showing and has been removed; back handling uses
	 * this to spend one back press on closing it.
	 */
	public boolean RemoveContentView()
	{
		boolean TMark=false;
		if(RelativeBg.indexOfChild(mContentWebView)!=-1)
		{
			RelativeBg.removeView(mContentWebView);
			 ProgressBarDismiss();
			TMark=true;
		}
		return TMark;
	}
	private void refresh_Content_pic()
	{
	}
	/**
	 * Does nothing until AddContentView has created the share frame.
	 */
	public void add_Share_Frame(String title_str,String content_url,String text_url
			,String userid,String goodsindex,String goodsid)
	{
		if(mShare_Frame!=null)
		{
			mShare_Frame.AddSelf(RelativeBg,title_str,content_url,text_url,userid,goodsindex,goodsid);
		}
	}
	public void add_Share_Frame(String title_str,String content_url,String text_url,String callback_url)
	{
		if(mShare_Frame!=null)
			mShare_Frame.AddSelf(RelativeBg,title_str,content_url,text_url,callback_url);
	}
	/**
	 * Redraws the list so thumbnails that have just arrived appear.
	 */
	private void refresh()
	{
		if(myListView_notice!=null)
		{
			myListView_notice.refresh();
		}
	}
	/**
	   * 异步下载图片的任务。
	   * 
	   *
	   */
	  public void loadMoreImages(){
		  myLog.d("zz","--HuoDongActivity--loadMoreImages--ImageLoader.getBitmap_index_name_size()-->>"+ImageLoader.getBitmap_index_name_size());
		  for (int i = 0; i < ImageLoader.getBitmap_index_name_size(); i++) {
		   String url=ImageLoader.getNameByIndex(i);
		   myLog.d("zz","--HuoDongActivity--loadMoreImages--"+i+"--url-->>"+url);
		   if(url!=null&&(!url.equals(""))&&url.startsWith("http://"))
		   if (!taskCollection.containsKey(url)) {
		    myLog.d("zz","--HuoDongActivity--loadMoreImages--index-->>"+i);
		    // Mark 0 makes the finished task refresh the list.
		    LoadImageTask task = new LoadImageTask(0);
		    taskCollection.put(url, task);
		    task.execute(url);
		   }
		  }
		 }
    public void deal_ReGetPic(Message msg)
    {
    	
     }
	  
	  /**
	   * 异步下载图片
	   * 
	   *
	   */
	  class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
		  
			   /**
			    * 图片的URL地址
			    */
			   private String mImageUrl;
			   /**
			    * Set true in the constructor; TryStop clears it, and a task stopped before
			    * doInBackground runs returns null without downloading.
			    */
			   boolean run_mark=false;
			   /**
			    * Picks what onPostExecute refreshes: 0 the list, 1 the content picture, any other
			    * value both.
			    */
			   int Mark=-1;
			   /**
			    * Target width passed to ImageLoader's sampled decode for file-cached pictures.
			    */
			   int columnWidth=112;
			   
			   public LoadImageTask(int mark_)
			   {
				   Mark=mark_;
				   run_mark=true;
			   }
			   public void TryStop()
			   {
				   run_mark=false;
			   }
			   @Override
			   protected Bitmap doInBackground(String... params) {
				   myLog.d("zz","--InformActivity--AsyncTask--doInBackground-->>");
				   Bitmap imageBitmap=null;
				   // Any exception yields a null bitmap, so onPostExecute still runs and frees the
				   // url slot.
				   try {
					if(run_mark)
					{
						 imageBitmap=deal_doInBackground(params);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				   return imageBitmap;
			   }
			   /**
			    * The memory cache is checked first, so a picture already decoded is not fetched
			    * again.
			    */
			   private Bitmap deal_doInBackground(String... params) {
				   myLog.d("zz","--InformActivity--AsyncTask--deal_doInBackground-->>");
				   mImageUrl = params[0];
			    // 在后台开始下载图片
				   Bitmap imageBitmap = myImageLoader.getBitmapFromMemoryCache(mImageUrl);
			    if (imageBitmap == null) {
			    	myLog.e("zz","--InformActivity--AsyncTask--deal_doInBackground--imageBitmap==null-->>");
			     imageBitmap = loadImage(mImageUrl);
			    }
			    myLog.e("zz","--InformActivity--AsyncTask--deal_doInBackground--imageBitmap!=null-->>");
			    return imageBitmap;
			   }
			   @Override
			   protected void onPostExecute(Bitmap bitmap) {
				   myLog.e("zz","--InformActivity--AsyncTask--onPostExecute-->>");
				   try {
					deal_onPostExecute(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			   }
			   /**
			    * Removing the url lets a later loadMoreImages start a new task for it; the refresh
			    * runs even when the bitmap is null.
			    */
			   private void deal_onPostExecute(Bitmap bitmap) {
				    taskCollection.remove(mImageUrl);
				    //
				    if(Mark==0)
				    {
				    	refresh();
				    }
                    else if(Mark==1)
                    {
				    	refresh_Content_pic();
                    }
				    else
				    {
				    	refresh();
				    	refresh_Content_pic();
				    }
			   }
			   /**
			    * 建立HTTP请求，并获取Bitmap对象。
			    * 
			    * @param imageUrl
			    *            图片的URL地址
			    * @return 解析后的Bitmap对象
			    */
			   private Bitmap loadImage(final String imageUrl)  {
				   // With external storage mounted, pictures go through the file cache; otherwise
				   // they are decoded straight from the network stream and kept only in memory.
				   Bitmap mBitmap=null;
			     if (hasSDCard()) {
			         try {
			        	 myLog.i("zddz", "--InformActivity--loadImage--loadImage_toSd-->>");
			     		 mBitmap= loadImage_toSd(imageUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}
			     }
			     else
			     {
			    	 myLog.i("zddz", "--InformActivity--loadImage--loadImage_toApp-->>");
			    	 mBitmap= loadImage_toApp(imageUrl);
			     }
			     return mBitmap;
			   }
			   //不判断内存卡情况
			   private Bitmap loadImage_toApp(final String imageUrl)  {
			    // Decodes the whole stream at full size in ARGB_8888, with no sampling, and caches
			    // the result in memory only when decoding succeeds.
			    Bitmap image = null;
				InputStream i=null;
				try {
					URL url = new URL(imageUrl);
					i=(InputStream) url.getContent();
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
				image = BitmapFactory.decodeStream(i, null, opt);
				if (i != null) {
					try {
						i.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			    if (image != null) {
			    	myImageLoader.addBitmapToMemoryCache(imageUrl, image);
			    }
			    return image;
			   }
			   /**
			    * Downloads only when the cache file is missing. downloadImage already puts the
			    * decoded picture in memory, so the cache check below usually returns it; otherwise
			    * the file is decoded at columnWidth.
			    */
			   private Bitmap loadImage_toSd(final String imageUrl) throws Exception {
				    // 本地不存在时从网络上获取图片
				    File imageFile = new File(getImagePath(imageUrl));
				    if (!imageFile.exists()) {
				     try {
				      // 下载图片
				      downloadImage(imageUrl);
				     } catch (Exception e) {
				    	 
				    	 e.printStackTrace();
				     }
				    }
				    // A cache file that already existed is decoded here without any network
				    // access.
				    if (imageUrl != null)
				    {
				    	 // 从内存缓存中获取图片
					    Bitmap bitmap = myImageLoader.getBitmapFromMemoryCache(imageUrl);
					    if (bitmap!=null) {
					     return bitmap;
					    }
					    bitmap =ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(), columnWidth);
					    if (bitmap != null) {
					    	myImageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
					     return bitmap;
					    }
				    }
				   return null;
				}
			   
			   /**
			    * 将服务器上的图片同步下载到本地缓存。
			    * 
			    * @param imageUrl
			    *            图片的URL地址
			    */
			   private void downloadImage(final String imageUrl) throws Exception {
				    // 5 s connect and 15 s read limits; the body is copied in 1 KB chunks straight
				    // into the cache file.
				    HttpURLConnection con = null;
				    File imageFile = null;
				    BufferedInputStream bis=null;
				    BufferedOutputStream bos=null;
				    try {
				     URL url = new URL(imageUrl);
				     con = (HttpURLConnection) url.openConnection();
				     con.setConnectTimeout(5 * 1000);
				     con.setReadTimeout(15 * 1000);
				     con.setDoInput(true);
				     bis = new BufferedInputStream(con.getInputStream());
				     imageFile = new File(getImagePath(imageUrl));
				     FileOutputStream fos = new FileOutputStream(imageFile);
				     bos = new BufferedOutputStream(fos);
				     byte[] b = new byte[1024];
				     int length;
				     // read returns -1 at end of stream, which ends the copy.
				     while ((length = bis.read(b)) != -1) {
				      bos.write(b, 0, length);
				      bos.flush();
				     }
				    } catch (Exception e) {
				     e.printStackTrace();
				     // A partial file is deleted on error, so the existence check in
				     // loadImage_toSd will not take it as a cached picture.
				     if (imageFile != null) {
				      imageFile.delete();
				      imageFile = null;
				     }
				    } finally {
				     try {
				      if (bis != null) {
				       bis.close();
				      }
				      if (bos != null) {
				       bos.close();
				      }
				      if (con != null) {
				       con.disconnect();
				      }
				     } catch (IOException e) {
				      e.printStackTrace();
				     }
				    }
				    // Decoded only after the streams are closed, so the file is complete on disk.
				    if (imageFile != null) {
				     Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(), columnWidth);
				     if (bitmap != null) {
				    	 myImageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
				     }
				    }
				   }
			   /**
			    * 获取图片的本地存储路径。
			    * 
			    * @param imageUrl
			    *            图片的URL地址
			    * @return 图片的本地存储路径
			    */
			   private String getImagePath(String imageUrl) {
			    // The file name is the url's last path segment, so "pics/icon.png" is stored as
			    // icon.png; two urls that end in the same name share one cache file.
			    int lastSlashIndex = imageUrl.lastIndexOf("/");
			    String imageName = imageUrl.substring(lastSlashIndex + 1);
			    String imageDir = Environment.getExternalStorageDirectory().getPath() + "/"
			      + "11_YK_WLT/PicCache" + "/";
			    File file = new File(imageDir);
			    // Creates the cache directory on first use.
			    if (!file.exists()) {
			     file.mkdirs();
			    }
			    String imagePath = imageDir + imageName;
				 myLog.i("zddz", "--InformActivity--getImagePath--imagePath-->>"+imagePath);
			    return imagePath;
			   }
			  }
      //是否存在内存卡
	    private boolean hasSDCard() {
		     // True only when external storage is mounted read-write.
		     return Environment.MEDIA_MOUNTED.equals(Environment .getExternalStorageState());
	    }
	/**
	 * Each field is null-checked and cleared, so repeated calls are harmless; errors during
	 * shutdown are only printed.
	 */
	public void recycleHttp()
	{
		try {
			if(httpPost!=null)
			{
				httpPost.abort();
				httpPost=null;
			}
			if(httpClient!=null)
			{
				httpClient.getConnectionManager().shutdown();
				httpClient=null;
			}
			httpResponse=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//////////////////////////////////////////
	//获得启动活动
	protected void onNewIntent(Intent intent)
	{
	    // setIntent makes later getIntent calls see the new extras instead of the ones from the
	    // first launch.
	    super.onNewIntent(intent);
		setIntent(intent);
		myLog.i("_log_Activity","--HuoDongActivity--onNewIntent-->>");
		try {
		    // Any exception from the share reply also dismisses the dialog.
		    deal_share_back(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ProgressBarDismiss();
		}
	}
    //获取bundle数据
	//获取userid的值
	public void deal_share_back(Intent intent) throws ClientProtocolException, IOException
	{
		 myLog.i("zddz_003","--HuoDongActivity--deal_share_back--first-->>");
		 // The userid extra carries the payload between its first and last '#'; "#abc#" gives
		 // "abc". Text without '#' makes substring throw, which onNewIntent catches.
		 Bundle myBundle=intent.getExtras();
		 if(myBundle!=null)
		 {
			String userid=myBundle.getString("userid");
			//取两个#之间的内容
			if(!(userid==null||userid.equals("")))
			{
				final String content=userid.substring(userid.indexOf("#")+1, userid.lastIndexOf("#"));
				final String content_last=content;
				myLog.i("zddz_003","--HuoDongActivity--deal_share_back---userid-->>"+userid);
				///////////////////////////////////////////
				ProgressBarShow("正在向服务端提交数据...",false);
				// The server call runs on a new thread; all UI work comes back through
				// mHandler.post.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						 try {
							String num_back=deal_share_back_true(content_last);
							myLog.i("zddz_003","--HuoDongActivity--deal_share_back--num_back-->>"+num_back);
							myLog.i("zddz_003","--HuoDongActivity--deal_share_back--mHandler!=null-->>"+(mHandler!=null));
							 // Only the reply "1" reloads the web view; every other reply, and any
							 // exception, just dismisses the dialog. A null reply throws here and
							 // reaches the catch below.
							 if(num_back.equals("1"))
							 {
								 //成功后有操作
								if(mHandler!=null)
								{
									myLog.i("zddz_003","--HuoDongActivity--deal_share_back--mHandler!=null-->>");
									mHandler.post(new Runnable() {
						
									@Override
									public void run() {
										 if(mContentWebView!=null)
										{
											mContentWebView.reload();
											ProgressBarDismiss();
										 }
									  }
									});
								}
							 }
							 else
							 {
								if(mHandler!=null)
								{
									mHandler.post(new Runnable() {
						
									@Override
									public void run() {
										 ProgressBarDismiss();
									  }
									});
									
								}
							 }
						} catch (Exception e) {
							 e.printStackTrace();
							 	if(mHandler!=null)
								{
									mHandler.post(new Runnable() {
						
									@Override
									public void run() {
										 ProgressBarDismiss();
									  }
									});
								}
						}
					}
				}).start();
			}
		 }
    }
    /**
     * A payload starting with the marker is used, minus the marker, as the whole url; any other
     * payload is appended to the default url's query string. The body is returned whatever the
     * status code.
     */
    public String deal_share_back_true(String content) throws  ClientProtocolException, IOException 
    {
    	String result=null;
    	String url="http://www.hall-service.example/weixin/Activity/hongbao/Set_Activation.aspx?type=Ac&";
		myLog.i("zddz_003","--HuoDongActivity--deal_share_back_true--content-->>"+content);
		  if(content.startsWith("_wwwwjw_"))
		  {
				url=(content.substring("_wwwwjw_".length()));
		  }
		  else 
		  {
			  url+=content;
		  }
			myLog.i("zddz_003","--HuoDongActivity--deal_share_back---url-->>"+url);
		  // A local client, not the shared fields, so recycleHttp from other requests cannot
		  // cancel this one.
		  HttpClient httpClient=new DefaultHttpClient();;
          HttpGet httpGet=new HttpGet(url);
          httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
	   	  httpClient.getParams().setIntParameter("http.socket.timeout", 15000);
	   	  try {
	   	  HttpResponse httpResponse=httpClient.execute(httpGet);
	   	  int code=httpResponse.getStatusLine().getStatusCode();
	   	  myLog.i("zddz_003", "--HuoDongActivity--deal_share_back_true--getStatusCode-->>"+code);
	      // Both branches read the body, so the status code does not change what is returned.
	      if(code==200)
	      {
	          result = EntityUtils.toString(httpResponse.getEntity());
	      }
	      else
	      {
	    	  result = EntityUtils.toString(httpResponse.getEntity());
	      }
	      myLog.i("zddz_003", "--HuoDongActivity--deal_share_back_true--getStatusCode--result-->>"+result);
	      } finally {
	      try {
			if(httpGet!=null)
			  {
				  httpGet.abort();
			  }
			if(httpClient!=null)
			  {
				  httpClient.getConnectionManager().shutdown();;
			  }
			} catch (Exception e) {
				e.printStackTrace();
			}
	      }
	      myLog.i("zddz_003","--HuoDongActivity--deal_share_back_true--last-->>");
    	return result;
    }
    ////////////////////////////////////////////////
	//绑定手机号码界面_其他控件
	Bitmap Binding_content_bg_bmp,
	Binding_title_bmp,Binding_deal_bmp1,Binding_deal_bmp2,
	Next_deal_bmp1,Next_deal_bmp2;
	/**
	 * Full-screen overlay holding the phone-binding dialog; remove_BindingPhone detaches it.
	 */
	TorvaLix_2 BindingPhoneBgView;
	Sprite Binding_content_out,Binding_content_bg
	,Binding_title,Binding_deal,Next_deal;
	//绑定手机号码界面_选择界面_信息级别
	ViewNodel ViewNodel_BindingPhone;
	/**
	 * Cleared by remove_BindingPhone.
	 */
	ViewNodel ViewNodel_now;
	/**
	 * Choices for what follows a phone binding.
	 */
	public static enum BindingPhoneAfter
	{
		SetPassword_mark,SetErJiPass_mark,MidifyErJiPass_mark,Nothing
	}
	BindingPhoneAfter BindingPhone_SetPassword_mark;
	//绑定手机号码界面_第一页面
	Sprite Binding_getCode;
	Bitmap getCode_bmp1,getCode_bmp2;
	TextSprite Binding_ReGetCode;
	Drawable Binding_ReGetCode_dr;
	WMEditSp edit_Code,edit_Phone;
	Bitmap content_bg_bmp;
	/**
	 * Loads the binding bitmaps first, because the sprites below are given them right away. The
	 * overlay is built here but is not added to RelativeBg.
	 */
	public void initView_BindingPhone()
    {
    	initView_BindingPhone_Bitmap_Get();
    	BindingPhoneBgView=new TorvaLix_2(this);
    	ImageAdaptive.setRelative_View(BindingPhoneBgView, 0, 0, ImageAdaptive.targetWidth,
    			ImageAdaptive.targetHeight);
		// Alpha 127 of 255 gives a roughly half-transparent black that dims the screen behind the
		// dialog.
		BindingPhoneBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		//对话框外框
		Binding_content_out=new Sprite(this);
		// Positions are design units scaled by Widthff and Heightff; the frame is 910 by 524 units
		// at 114, 57.
		Binding_content_out.setLayout(1, 114*ImageAdaptive.Widthff, 57*ImageAdaptive.Heightff,
				910*ImageAdaptive.Widthff, 524*ImageAdaptive.Heightff);
		Binding_content_out.setImageBitmap(content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_out);
		//标题输入框背景
		Binding_content_bg=new Sprite(this);
		Binding_content_bg.setLayout(1, 181*ImageAdaptive.Widthff, 163*ImageAdaptive.Heightff,
				774*ImageAdaptive.Widthff, 224*ImageAdaptive.Heightff);
		Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_bg);
		//标题
		Binding_title=new Sprite(this);
		Binding_title.setLayout(1, 443*ImageAdaptive.Widthff, 90*ImageAdaptive.Heightff,
				252*ImageAdaptive.Widthff, 64*ImageAdaptive.Heightff);
		Binding_title.setImageBitmap(Binding_title_bmp);
		BindingPhoneBgView.addView(Binding_title);
		//处理
		Binding_deal=new Sprite(this);
		Binding_deal.setLayout(1, 429*ImageAdaptive.Widthff, 398*ImageAdaptive.Heightff,
				281*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff);
		Binding_deal.setImageBitmap(Binding_deal_bmp1);
		BindingPhoneBgView.addView(Binding_deal);
		//获取验证码
		Binding_getCode=new Sprite(this);
		Binding_getCode.setLayout(1, 736*ImageAdaptive.Widthff, 292*ImageAdaptive.Heightff,
				152*ImageAdaptive.Widthff, 56*ImageAdaptive.Heightff);
		Binding_getCode.setImageBitmap(getCode_bmp1);
		BindingPhoneBgView.addView(Binding_getCode);
		//重新获取验证码
		Binding_ReGetCode=new TextSprite(this);
		Binding_ReGetCode.setLayout(1, 736*ImageAdaptive.Widthff, 292*ImageAdaptive.Heightff,
				152*ImageAdaptive.Widthff, 56*ImageAdaptive.Heightff);
		Binding_ReGetCode.setBackgroundDrawable(Binding_ReGetCode_dr);
		Binding_ReGetCode.setSingleLine();
		Binding_ReGetCode.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		Binding_ReGetCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19*ImageAdaptive.Heightff);
		Binding_ReGetCode.setTextColor(Color.argb(255, 229, 244, 255));
		//电话号码输入
		edit_Phone=new WMEditSp(this);
    	edit_Phone.setLayout(1, 382*ImageAdaptive.Widthff, 193*ImageAdaptive.Heightff,
    			486*ImageAdaptive.Widthff, 66*ImageAdaptive.Heightff);
    	edit_Phone.setPadding(0, 0, 0, 0);
    	edit_Phone.setSingleLine();
    	edit_Phone.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    	edit_Phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25*ImageAdaptive.Heightff);
    	edit_Phone.setTextColor(Color.argb(255, 229, 244, 255));
    	edit_Phone.setInputType(InputType.TYPE_CLASS_PHONE);
    	edit_Phone.setHint("请输入要绑定的手机号码");
    	edit_Phone.setHintTextColor(Color.argb(255, 96, 135, 207));
		edit_Phone.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
		@Override
		public void OnDeal() {
			// Passes the field's current text to setShow when the edit field asks to show its
			// input.
			setShow(edit_Phone,"请输入要绑定的手机号码","","",edit_Phone.getText().toString()
						,1,2,11,true);
			}
		});
    	BindingPhoneBgView.addView(edit_Phone);
    	//验证码
		edit_Code=new WMEditSp(this);
		edit_Code.setLayout(1, 382*ImageAdaptive.Widthff, 284*ImageAdaptive.Heightff,
				347*ImageAdaptive.Widthff, 66*ImageAdaptive.Heightff);
		edit_Code.setPadding(0, 0, 0, 0);
		edit_Code.setSingleLine();
		edit_Code.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		edit_Code.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25*ImageAdaptive.Heightff);
		edit_Code.setTextColor(Color.argb(255, 229, 244, 255));
		edit_Code.setHint("请输入验证码");
		edit_Code.setHintTextColor(Color.argb(255, 96, 135, 207));
		edit_Code.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
		@Override
		public void OnDeal() {
			setShow(edit_Code,"请输入验证码","","",edit_Code.getText().toString()
						,1,1,20,true);
			}
		});
		BindingPhoneBgView.addView(edit_Code);
		//
		BindingPhoneBgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   remove_BindingPhone();
			}
		});
		// The empty listener makes the frame clickable, so taps inside the dialog are consumed and
		// do not reach the overlay's close listener.
		Binding_content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		// This listener and the get-code listener share the activity's onTouch_decide field;
		// release only restores the normal frame.
		Binding_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide=true;
					Binding_deal.setImageBitmap(Binding_deal_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide)
					{
						Binding_deal.setImageBitmap(Binding_deal_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(!(xx>=0 && xx<=v.getWidth() && yy>=0 && yy<=v.getHeight())){
						onTouch_decide=false;
						Binding_deal.setImageBitmap(Binding_deal_bmp1);
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					Binding_deal.setImageBitmap(Binding_deal_bmp1);
					return false;
				}
				return true;
				}
		});
		Binding_getCode.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide=true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(!(xx>=0 && xx<=v.getWidth() && yy>=0 && yy<=v.getHeight())){
						onTouch_decide=false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;
				}
		});
    }
    //初始化位图
    public void initView_BindingPhone_Bitmap_Get()
    {
    	//绑定手机号码
    	Binding_content_bg_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_binding_content.png");
    	Binding_title_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_binding_phone.png");
    	content_bg_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_content_bg.png");
    	Bitmap Binding_deal_bmp1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_binding_do.png");
    	// Action button sheet: two 281x130 frames, normal at x 0 and pressed at x 281.
    	Binding_deal_bmp1=mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All,0, 0, 281, 130);
    	Binding_deal_bmp2=mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All,281, 0, 281, 130);
    	Binding_deal_bmp1All.recycle();
    	//获取验证码
    	Bitmap Binding_getCode_bmp1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");
		// Get-code sheet: two 152x56 frames at x 0 and x 152.
		getCode_bmp1=mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All,0,0,152,56);
		getCode_bmp2=mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All,152,0,152,56);
		Binding_getCode_bmp1All.recycle();
		//重新获取验证码
		Bitmap ReGetCode_bmp1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_re_get.png");
		// Only the first 118x44 frame is used, turned into the label's background drawable.
		Bitmap ReGetCode_mm=mImageAdaptive.CutBmp_prefer(ReGetCode_bmp1All,0,0,118,44);
	    Binding_ReGetCode_dr=mImageAdaptive.BitmapToDrawable(ReGetCode_mm);
		ReGetCode_bmp1All.recycle();
		//
    }
    /**
     * Each ImageAdaptive.Recycle result is assigned back to its field.
     */
    public void initView_BindingPhone_Bitmap_recycle()
    {
    	//绑定手机号码
    	Binding_content_bg_bmp=ImageAdaptive.Recycle(Binding_content_bg_bmp);
    	Binding_title_bmp=ImageAdaptive.Recycle(Binding_title_bmp);
    	Binding_deal_bmp1=ImageAdaptive.Recycle(Binding_deal_bmp1);
    	Binding_deal_bmp2=ImageAdaptive.Recycle(Binding_deal_bmp2);
    	Next_deal_bmp1=ImageAdaptive.Recycle(Next_deal_bmp1);
    	Next_deal_bmp2=ImageAdaptive.Recycle(Next_deal_bmp2);
    }
    /**
     * Puts the current bitmaps back on the binding sprites.
     */
    public void initView_BindingPhone_BitmapViewSet()
    {
    	Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		Binding_title.setImageBitmap(Binding_title_bmp);
		Binding_deal.setImageBitmap(Binding_deal_bmp1);
    }
    /**
     * Press flag shared by the binding dialog's touch listeners.
     */
    boolean onTouch_decide=false;
    /**
     * Binding is done in the user centre. The static SelfComeMark is set before the start so that
     * activity can read it, and this activity finishes.
     */
    public void add_BindingPhone()
    {
    	//进入个人中心绑定手机号码
    	Intent intent=new Intent(this,UserCentreActivity.class);
    	UserCentreActivity.SelfComeMark=4;
    	//清除
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		//标记从那个页面来的
		intent.putExtra(HuoDongActi_Mark,true);
	    startActivity(intent);
	    finish();
	    System.gc();
    }
    //
	public UserCentreActivity.BackData parseDataFromJson(String jsonData,Message mess) {
		// A single object is wrapped in brackets so one list type parses both forms;
		// {"status":true} becomes [{"status":true}]. Returns the first element, or null with a
		// toast when parsing fails. An empty array makes get(0) throw, which
		// deal_Binding_getCode_back catches.
		if(!jsonData.startsWith("["))
		{
			jsonData="["+jsonData+"]";
		}
		myLog.i("zddz","--UserCentreActivity--parseDataFromJson--jsonData-->>"+jsonData);
		   Type listType = new TypeToken<LinkedList<UserCentreActivity.BackData>>(){}.getType();
		   Gson gson = new Gson();
		   LinkedList<UserCentreActivity.BackData> mDataList=null;
		   try{
			   mDataList=gson.fromJson(jsonData, listType);
		   }catch(JsonSyntaxException e){
		   e.printStackTrace();
		  }
		   UserCentreActivity.BackData mBackData=null;
		   if(mDataList==null)
		   {
			  WToast.makeText(HuoDongActivity.this, "连接失败", 5000, 2).show();
		   }
		   else
		   {
		    mBackData=mDataList.get(0);
		    //
		    myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--mVipBackDataList.size()-->>"+mDataList.size());
		    myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--status-->>"+mBackData.status);
		    myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--HintInfo-->>"+mBackData.HintInfo);
		   }
		  return mBackData;
    }
	/**
	 * Packs the reply string with caller-chosen arg1 and arg2 under a fixed what;
	 * deal_Binding_getCode_back treats arg2 of 1 as success and 0 as failure.
	 */
	public Message GettoMessage(String mString,int arg1_,int arg2_)
	{
		Message message=null;
		try {
		message = new Message();
        message.what =110031;
		message.arg1 = arg1_;
		message.arg2 = arg2_;
        Bundle bundle = new Bundle();
        bundle.putString("ReString",mString);
        message.setData(bundle);
		} catch (Exception e) {
			e.printStackTrace();
			message=null;
		}
		return message;	
	}
	///////////////////////////////////////////
	//绑定手机处理
	public void deal_Binding_getCode()
	{
		// The number is trimmed, so input of only spaces counts as empty and shows the toast
		// instead of sending.
		final String phone_num=edit_Phone.getEditableText().toString().trim();
		if(!phone_num.equals(""))
		{
			ProgressBarShow("正在向服务端提交您的请求...",true);
			 new Thread(){
				 @Override
				 public void run() {
					 try {
						 recycleHttp();
						 String pid=ImageAdaptive.get_pid();
						 String url_send="http://www.hall-service.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?GetType=BindSendCode&pid="+pid+
								 		"&Phone="+URLEncoder.encode(phone_num,"UTF-8")+"&urlkey=YOUR_URL_KEY";
						 // Blocks this worker thread until the server replies or the 15 s limits
						 // pass.
						 String ResultString=deal_send_net_get(url_send);
						 myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode--ResultString-->>"+ResultString);
						 final Message mMessage=GettoMessage(ResultString,100036,1);
						 // The handler is copied to a local, so the null check and the post use
						 // the same reference even if Recycle clears the field in between.
						 Handler h=mHandler;
						 if(h!=null)
						 h.post(new Runnable() {
							     @Override
							     public void run() {
							     deal_Binding_getCode_back(mMessage);
							     }
							    });
					} catch (Exception e) {
						final Message mMessage=GettoMessage("no_200",100036,0);
						 Handler h=mHandler;
						 if(h!=null)
						 h.post(new Runnable() {
						     @Override
						     public void run() {
						     deal_Binding_getCode_back(mMessage);
						     }
						});
						e.printStackTrace();
						myLog.e("zddz","--UserCentreActivity--deal_Relieve_getCode--HttpGetPostMain--Exception-->>"+ e);
					}
				 }
			 }.start();
		}
		else
		{
			 WToast.makeText(HuoDongActivity.this, "手机号码不能为空", 5000, 2).show();
		}	
	}
	/**
	 * Uses the shared HTTP fields, so recycleHttp later releases this client. Any non-200 status
	 * becomes the string "no_200", which the caller parses like any other body.
	 */
	public String deal_send_net_get(String send_net_str) throws Exception {
		String result=null;
		String url_send=send_net_str;
		// 获取一个HttpGet对象，传入服务器的URL地址
		myLog.i("zz", "--deal_RealName_do_get--deal_RealName_do_get--url_send->>"+url_send);
		httpClient=new DefaultHttpClient();
		 httpResponse=null;
		 httpGet=new HttpGet(url_send);
		 //设置超时
		 httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
		 httpClient.getParams().setIntParameter("http.socket.timeout", 15000);
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		 // 发送GET请求
		 httpResponse=httpClient.execute(httpGet);
		 //
		 int code=httpResponse.getStatusLine().getStatusCode();
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--getStatusCode-->>"+code);
		 //
		 if(code==200)
		 {
			 //获得返回的结果
			 result = EntityUtils.toString(httpResponse.getEntity());
			 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--result-->>"+result);
		 }
		 else
		 {
			 result = "no_200";
		 }
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-03->>"+System.currentTimeMillis());
		 return result;
	}
	//处理返回数据
	public int deal_Binding_getCode_back(Message mess) 
	{
		myLog.i("zddz","--UserCentreActivity--deal_Binding_getCode_back-->>");
		//
		recycleHttp();
		if(mess.arg2<=0)
		{
			WToast.makeText(HuoDongActivity.this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		}
		else
		{
			Bundle mBundle=mess.getData();
			String text=mBundle.getString("ReString");
			if(text!=null)
			{
				UserCentreActivity.BackData BackData_bb=null;
				try {
					BackData_bb=parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(BackData_bb==null)
				{
					WToast.makeText(HuoDongActivity.this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
				}
				else
				{
					 if(BackData_bb.status)
					 {
						 WToast.makeText(HuoDongActivity.this, BackData_bb.HintInfo, 5000, 2).show();

						 ProgressBarDismiss();
					 }
					 else
					 {
						 WToast.makeText(HuoDongActivity.this, BackData_bb.HintInfo, 5000, 2).show();
						 ProgressBarDismiss();
					 }
				}
			}
			else
			{
				ProgressBarDismiss();
			}
		}
		return 0;
	}
	///////////////////////////////////////////
	public void remove_BindingPhone()
	{
		if(BindingPhoneBgView!=null)
		{
			if((RelativeBg.indexOfChild(BindingPhoneBgView)!=-1))
			{
				RelativeBg.removeView(BindingPhoneBgView);
			}
			ViewNodel_now=null;
			initView_BindingPhone_Bitmap_recycle();
		}
	}
	//进度条
	@Override
	public void ProgressBarShow(String mString,boolean mark_num)
	{
		// The dialog is made once and reused by every later show call.
		if(myWaitGameAlertDialog==null)
		{
			myWaitGameAlertDialog=new LoadingDialog(this,0);
		}
		myWaitGameAlertDialog.show(mString,mark_num);
	}
	public void ProgressBarShow(String mString,int touch_mark_,boolean back_mark)
	{
		if(myWaitGameAlertDialog==null)
		{
			myWaitGameAlertDialog=new LoadingDialog(this,0);
		}
		myWaitGameAlertDialog.show(mString,touch_mark_,back_mark);
	}
	@Override
	public void ProgressBarDismiss()
	{
		try {
			// Dismisses only a showing dialog; exceptions are caught.
			if(myWaitGameAlertDialog!=null&&myWaitGameAlertDialog.isShowing())
			{
				myWaitGameAlertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Dismisses, frees and clears the dialog, so the next show creates a new one.
	 */
	public void ProgressBarRecycle()
	{
		try {
			if(myWaitGameAlertDialog!=null)
			{
				if(myWaitGameAlertDialog.isShowing())
				{
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /////////////////////////////////////////////////////////////
   //////////////////////////////////////////////////////////////
   //其它_重写
    public void onConfigurationChanged(Configuration newConfig)
    { 
    	super.onConfigurationChanged(newConfig); 
    	if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) 
    	{
    	} else {
    	   int orientation = this.getResources().getConfiguration().orientation;
    	} 
    }
    //
    public void sendGameMessage(Message msg)
	{
		// Does nothing once Recycle has cleared the handler.
		if(mHandler!=null)
		{
			mHandler.sendMessage(msg);
		}
	}
	
	public void sendGameMessage(Message mess,int DelayedTime)
	{
		if(mHandler!=null)
		{
			// The delay is in milliseconds.
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	public void interruptLandSocket() {
	}
	public void getMemory() {}
	public int getGiftAnimaId() {
		return 0;
	}

	public void clearGiftAnimaList() {
	}
	
 public ImageAdaptive getImageAdaptive() {
	return null;
	}

	/**
	 * Exposes the root layout; null after Recycle.
	 */
	public ViewGroup getBgView() {
		return RelativeBg;
	}
   //返回键处理
	public void deal_KEYCODE_BACK()
	{
		// One back press closes the share frame first, then the content web view, and only after
		// that leaves the screen.
		if(mShare_Frame==null||!mShare_Frame.RemoveSelf())
		{
			if(!RemoveContentView())
			{
				deal_back_button();
			}
		}
	}
     public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	// BACK is consumed on key down so its action happens once, on key up.
    	boolean mark=false;
        switch (keyCode) 
        {
        case KeyEvent.KEYCODE_BACK:
             mark=true;
             break;
        default:
        }
    	if(!mark)
        	mark=super.onKeyDown(keyCode, event);
        return mark;
    }
	public boolean onKeyUp(int keyCode, KeyEvent event) {
			boolean mark=false;
	        switch (keyCode) 
	        {
			        // MENU is consumed on key up with no action.
			        case KeyEvent.KEYCODE_MENU:
			        	 mark=true;
					     break;
			        case KeyEvent.KEYCODE_BACK:
					     deal_KEYCODE_BACK();
					     mark=true;
					     break;
			        default:
					     break;
	        }
	    	if(!mark)
	    		mark=super.onKeyUp(keyCode, event);
	        return mark;
		}
    //////////////////////////////////////////////////////////////
    //重写生命的周期循环
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity","--HuoDongActivity--onStart-->>");
	}
	protected void onRestart()
	{
		super.onRestart();
		myLog.i("_log_Activity","--HuoDongActivity--onRestart-->>");
	}
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity","--HuoDongActivity--onResume-->>");
	}
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity","--HuoDongActivity--onPause-->>");
	}
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity","--HuoDongActivity--onStop-->>");
	}
	/**
	 * super.onDestroy runs first, then all resources of this screen are released.
	 */
	protected void onDestroy() {
		myLog.i("_log_Activity","--HuoDongActivity--onDestroy--first->>");
		super.onDestroy();
		Recycle();
		myLog.i("_log_Activity","--HuoDongActivity--onDestroy--last->>");
	}
	public void Recycle()
	{
		if(DrawableBg!=null)
		{
			DrawableBg.setCallback(null);
		}
		// Later callbacks that reach RelativeBg after this point would find it null.
		RelativeBg=null;
		recycleHttp();
		ProgressBarRecycle();
		mImageAdaptive=null;
		if(mHandler!=null)
		{
			// removeCallbacksAndMessages(null) drops every pending message and posted runnable, so
			// worker results that were already queued are not delivered.
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		title_Bmp=ImageAdaptive.Recycle(title_Bmp);
		back_Bmp1=ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2=ImageAdaptive.Recycle(back_Bmp2);
		title_Image=null;
		back_button=null;
		lookBmp1=ImageAdaptive.Recycle(lookBmp1);
		lookBmp2=ImageAdaptive.Recycle(lookBmp2);
		idefault_bmp=ImageAdaptive.Recycle(idefault_bmp);
		// The Drawable overload of Recycle is used here.
		contentBg_dr=ImageAdaptive.Recycle(contentBg_dr);
		myListView_notice=null;
		// Frees the loader's cached bitmaps.
		if(myImageLoader!=null)
		myImageLoader.recycle();
		title_Image_bb=ImageAdaptive.Recycle(title_Image_bb);
		if(mContentWebView!=null)
		{
			mContentWebView.Recycle();
			mContentWebView=null;
		}
		
	}

}
