package com.ixtaro.ui;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.application.MApplication;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.HeadSprite;
import com.ixtaro.diyView.KuDouSprite;
import com.ixtaro.diyView.StartMenuBg;
import com.ixtaro.diyView.StartMenuLayer;
import com.ixtaro.diyView.StartUrlView;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.ixtaro.ui_aManage.MActivity;
import com.galnenex.net.Socket_short;
import com.galnenex.net.Socket_version;
import com.prirazo.cmd_send.CMD_GP_LogonByAccountsMB;
import com.prirazo.cmd_send.CMD_RegisterTourists;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** 游戏登陆启动Activity*/
public class StartHallActivity extends MActivity {
	
	public SharedPreferences mSharedPreferences;
	
	int GotoRoom_KindId;
	int GotoRoom_ServiceId;
	boolean GotoRoom_mark;
	public void deal_SUB_GP_ROOMLIST_FINISH(Message msg)
	{
		Socket_version.finish_interrupt_mark_ = true;
		interruptLandSocket();
		deal_LandSuccess_over();
		ImageAdaptive.startGameActivity(this, false, GotoRoom_mark, GotoRoom_KindId, GotoRoom_ServiceId);
		ProgressBarDismiss();
	}
	
	ArrayList<Layer> Sign_FirstCharge_ect_List;
	public void deal_remove_add_FirstCharge_ect(Layer mLayer)
	{
		Sign_FirstCharge_ect_List.remove(mLayer);
	}
	
	public ImageAdaptive mImageAdaptive;
	HeadSprite headSprite;
	TextSprite nickTextSprite;
	
	public  KuDouSprite kuDouSprite;
	
	Sprite saveSprite;
	Bitmap saveSpriteBmp1;
	
	boolean MenuLayerState;
	StartMenuLayer MenuLayer;
	int MenuLayer_top_y;
	int MenuLayer_bottom_y;
	
	Sprite controlSprite;
	Bitmap controlSpriteBmp1;
	Bitmap controlSpriteBmp2;
	Sprite controlSpriteBig;
	Bitmap topBmp_blur;
	Bitmap ddzBmp_blur;
	Bitmap wltBmp_blur;
	Bitmap othersBmp_blur;
	
	ImageView topImage;
	ImageView othersImage;
	ImageView ddzImage;
	ImageView wltImage;
	Bitmap topBmp;
	Bitmap wltBmp1;
	Bitmap ddzBmp1;
	Bitmap othersBmp1;
	public WHandler mHandler;

	
	WMEditSp AccountEditSprite;
	WMEditSp PassWordSprite;
	
	TextView mTextView;
	PopupWindow PopupWindow_text;
	
	boolean VisitorMark_temp;
	StartMenuBg bgSprite;
	
	StartUrlView mStartUrlView;
	HallRelativeLayout RelativeBg;
	
	public static String StartUrl_First;
	public static long StartUrl_useid;
	
	/** 登录成功后刷新大厅界面*/
	public void deal_LandSuccess_over()
	{
		//login LandView 清除
		deal_removeLandLayer();
		//----------------------设置头像-----------------------
		headSprite.setHeadMark(true);
		setHead(UserInformation.headId);
		//----------------------设置昵称-----------------------
		nickTextSprite.setText(UserInformation.Nick);
		//----------------------设置酷豆-----------------------
		kuDouSprite.setKouDou(UserInformation.lKuDouCo);
		//----------------------菜单图片加载显示－－－－－－－－－－－－－
		topImage.setImageBitmap(topBmp);
		ddzImage.setImageBitmap(ddzBmp1);
		wltImage.setImageBitmap(wltBmp1);
		othersImage.setImageBitmap(othersBmp1);
		//----------------------取消背景blur－－－－－－－－－－－－－
		bgSprite.setBlur(false);
		//----------------------设置大菜单展开／关闭－－－－－－－－－－－－－
		controlSprite.setImageBitmap(controlSpriteBmp1);
		//----------------------设置保险箱－－－－－－－－－－－－－
		saveSprite.setImageBitmap(saveSpriteBmp1);
	}
	
	
	//----------------------------------以下部分为测试代码-----------------------------------------
	//----------------------------测试函数-----------------------------
	public void test_001()
	{
		myLog.i("zddz_001","--test_001--001-->>");
	}
	//----------------------------测试函数-----------------------------
	public void test_002()
	{
	}
	//----------------------------测试函数-----------------------------
	public void test_003()
	{
		myLog.i("zddz_001","--test_003--001-->>");
	}
	//----------------------------测试函数-----------------------------
	public void test_004(String text_tr)
	{
		if(PopupWindow_text == null)
		{
			mTextView = new TextView(this);
			mTextView.setGravity(Gravity.CENTER);
			mTextView.setBackgroundColor(Color.argb(177, 255, 0, 0));
			PopupWindow_text = new PopupWindow(mTextView,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			PopupWindow_text = new PopupWindow(mTextView,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			PopupWindow_text.setFocusable(false);
			PopupWindow_text.setTouchable(false);
			
			int strokeWidth = 5; // 边框宽度
			int roundRadius = 15; // 圆角半径
			int strokeColor = Color.parseColor("#2E3135");// 边框颜色
			int fillColor = Color.parseColor("#DFDFE0");// 内部填充颜色
			GradientDrawable gd = new GradientDrawable();
			gd.setColor(fillColor);
			gd.setCornerRadius(roundRadius);
			gd.setStroke(strokeWidth, strokeColor);
			PopupWindow_text.setBackgroundDrawable(gd);
		}
	}

	//----------------------------测试函数-----------------------------
	@SuppressLint("NewApi")
	public void test_004()
	{
		File fileRelease = this.getDir("dex", 0);
		String dexpath = Environment.getExternalStorageDirectory().getPath() + "/11_aa/classes.dex";

		DexClassLoader loader = new DexClassLoader(dexpath, fileRelease.getAbsolutePath(), null, getClassLoader());
		 try {
			 Class mLoadClassBean = (Class) loader.loadClass("com.ixtaro.ui.ShoreActivity");
			 mLoadClassBean.newInstance();  
			 Intent intent = new Intent(this, mLoadClassBean);  
			 startActivity(intent);
		 } catch (Exception e) {  
			 e.printStackTrace();  
			 Log.e("zzddz", "msg:"+e.getMessage());
		 }
	}

	//----------------------------测试函数-----------------------------
	public void test_005()
	{   
		Intent intent = new Intent(Intent.ACTION_MAIN);  
		intent.addCategory(Intent.CATEGORY_LAUNCHER);  
		ComponentName cn = new ComponentName("com.prirazo.activity_wlt",
				"com.prirazo.activity_wlt.LoadingActivity");
		intent.setComponent(cn);
		startActivity(intent); 
	}
	
	//----------------------------测试函数-----------------------------
	public void test_006()
	{
		new Thread(){
			@Override
			public void run() 
			{
				super.run();
				try {
					myLog.e("zddz_001","--StartHallActivity--test_006--time-00->>"+System.currentTimeMillis());
					
					String[] mString = new String[]{"","",""};
					
					myLog.e("zddz_001","--StartHallActivity--test_006--time-02->>"+System.currentTimeMillis());
					
					DataTobyte.getLocation_ect(StartHallActivity.this, mString);
					myLog.e("zddz_001","--StartHallActivity--test_006--经纬度-->>"+mString[0]);
					myLog.e("zddz_001","--StartHallActivity--test_006--省-->>"+mString[1]);
					myLog.e("zddz_001","--StartHallActivity--test_006--市-->>"+mString[2]);
					myLog.e("zddz_001","--StartHallActivity--test_006--time-03->>"+System.currentTimeMillis());
					
					
					
					DataTobyte.getCurrentCityNameByNet(StartHallActivity.this);
					
					
					myLog.e("zddz_001","--StartHallActivity--test_006--time-04->>"+System.currentTimeMillis());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}.start();
		
    	/**实例化 定位管理器 */
		final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    	/** 编写定位回调函数 */
		LocationListener mLocationListener = new LocationListener () {
			/** 定位时调用该函数，只定位一次*/
			@Override
			public void onLocationChanged(Location location) {
				myLog.e("zddz_001","--StartHallActivity--test_006--locationManager--onLocationChanged--location.toString()-->>"+location.toString());
				locationManager.removeUpdates(this);
		}
			/** 当定位状态发生改变时，调用该函数 */
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {

		}
			@Override
			public void onProviderEnabled(String provider) {

		}
			@Override
			public void onProviderDisabled(String provider) {

		}
		    };
    	/**	从网络中获取经纬度地址  */
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, mLocationListener);
	}

	//----------------------------测试函数-----------------------------
	public void test_007()
	{

		if(UserInformation.userID != 8827584L)
		{
		}
	}
	
	

	public boolean addStartUrlView_002(String url) {
		
		if(StartUrl_First != null && !StartUrl_First.equals("") && StartUrl_useid == UserInformation.userID)
		{
			if(mStartUrlView == null)
			{
				mStartUrlView = new StartUrlView(this, this, mImageAdaptive, RelativeBg);
			}
			mStartUrlView.setAddAnima(url);
			//----
			if(RelativeBg.indexOfChild(mStartUrlView) == -1)
			{
				RelativeBg.addView(mStartUrlView);
				return true;
			}
		}
		
		return false;
	}
	
	//----------------------------测试函数-----------------------------
	public void test_a_008(EditText mEditText)
	{
	}
	
	//----------------------------测试函数-----------------------------
	public void test_009()
	{
		List<ApplicationInfo> appliactaionInfos = getPackageManager().getInstalledApplications(0);

		// 遍历手机上全部已安装程序的ApplicationInfo对象,按uid查询流量使用情况
		for (ApplicationInfo applicationInfo : appliactaionInfos)
		{
		    int uid = applicationInfo.uid;
	
		    TrafficStats.getUidTxBytes(uid); // 获取上传流量
		    TrafficStats.getUidRxBytes(uid); // 获取下载流量
		}
		TrafficStats.getMobileTxBytes();// 获取移动网络上传的总流量
		TrafficStats.getMobileRxBytes(); // 获取移动网络下载的总流量

		TrafficStats.getTotalTxBytes();// 获取上传的总流量
		TrafficStats.getTotalRxBytes(); // 获取下载的总流量
	}
	//---------
	public void test_DexClassLoader()
	{
	}
	
	public void setMenuAnima()
	{
		if(isMenuAnima_up())
		{
			setMenuAnima_down();
		}else{
			setMenuAnima_up();
		}
	}
	
	@SuppressLint("NewApi")
	public boolean isMenuAnima_up()
	{
		int differ = (int) Math.abs(MenuLayer.getY()-MenuLayer_top_y);
		myLog.e("zddz_003", "--StartActivity--isMenuAnima_up--differ-->"+differ);
		if(MenuLayer.getAnimation() == null && differ < 10)
		{
			return true;
		}
		return false;
	}
	
	public void setMenuAnima_up()
	{
		//---------------------------------------------------------
		topImage.setImageBitmap(topBmp_blur);
		ddzImage.setImageBitmap(ddzBmp_blur);
		wltImage.setImageBitmap(wltBmp_blur);
		othersImage.setImageBitmap(othersBmp_blur);
		//---------------------------------------------------------
		RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) (MenuLayer.getLayoutParams());
		Params.topMargin = MenuLayer_top_y;
		MenuLayer.setLayoutParams(Params);
		MenuLayerState = true;
		AnimationSet myAnimationSetOne;
		Animation myTranslate = new TranslateAnimation(
				Animation.ABSOLUTE,0,
				Animation.ABSOLUTE,0,
				Animation.ABSOLUTE,MenuLayer_bottom_y-MenuLayer_top_y,
				Animation.ABSOLUTE,0);
		myAnimationSetOne = new AnimationSet(true);
		//----------------------------------------
		myAnimationSetOne.addAnimation(myTranslate);
		//----------------------------------------
		myAnimationSetOne.setFillEnabled(true);
		myAnimationSetOne.setFillAfter(true);
		myAnimationSetOne.setFillBefore(true);
		myAnimationSetOne.setInterpolator(new OvershootInterpolator());
		myAnimationSetOne.setDuration(500);
		MenuLayer.startAnimation(myAnimationSetOne);
		myAnimationSetOne.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				myAnimationSetOne.setAnimationListener(null);
				MenuLayer.clearAnimation();
				controlSprite.setImageBitmap(controlSpriteBmp2);
				controlSpriteBig.setImageBitmap(controlSpriteBmp2);
			}
		});
	}
	
	public void setMenuAnima_down()
	{
		//---------------------------------------------------------
		topImage.setImageBitmap(topBmp);
		ddzImage.setImageBitmap(ddzBmp1);
		wltImage.setImageBitmap(wltBmp1);
		othersImage.setImageBitmap(othersBmp1);
		//---------------------------------------------------------
		AnimationSet myAnimationSetOne;
		Animation myTranslate = new TranslateAnimation(
				Animation.ABSOLUTE,0,
				Animation.ABSOLUTE,0,
				Animation.ABSOLUTE,0,
				Animation.ABSOLUTE,MenuLayer_bottom_y-MenuLayer_top_y);
		myAnimationSetOne = new AnimationSet(true);
		//----------------------------------------
		myAnimationSetOne.addAnimation(myTranslate);
		//----------------------------------------
		myAnimationSetOne.setFillEnabled(true);
		myAnimationSetOne.setFillAfter(true);
		myAnimationSetOne.setFillBefore(true);
		myAnimationSetOne.setInterpolator(new OvershootInterpolator());
		myAnimationSetOne.setDuration(500);
		MenuLayer.startAnimation(myAnimationSetOne);
		myAnimationSetOne.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				myAnimationSetOne.setAnimationListener(null);
				MenuLayer.clearAnimation();
				RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) (MenuLayer.getLayoutParams());
				Params.topMargin = MenuLayer_bottom_y;
				MenuLayer.setLayoutParams(Params);
				MenuLayerState = false;
				controlSprite.setImageBitmap(controlSpriteBmp1);
				controlSpriteBig.setImageBitmap(controlSpriteBmp1);
			}
		});
	}
	
	public void deal_registerSprite() {
		Intent intent = new Intent(this, RegisterActivity.class);
		RegisterActivity.SelfComeMark = 1;
		this.startActivity(intent);
		this.finish();
		System.gc();
	}
	
	public void VisitorLand()
	{
		VisitorMark_temp = true;
		//---------------------------
		final String VisitorAccount_temp = mSharedPreferences.getString("VisitorAccount", "");
		final String VisitorPassword_temp = mSharedPreferences.getString("VisitorPassword", "");
		if(VisitorAccount_temp.equals("") || VisitorPassword_temp.equals(""))
		{
			ProgressBarShow("本机首次登录...", false);
			new Thread(){
				@Override
				public void run() {
					myLog.e("Thread","--LandActivity--启动thread---id--->>"+this.getId());
					myLog.e("Thread","--LandActivity--启动thread--name-->>"+this.getName());
					VisitorLand_First();
				}
			}.start();
		}else{
			ProgressBarShow("本机登录...", false);
			new Thread(){
				@Override
				public void run() {
					myLog.e("Thread","--LandActivity--启动thread---id--->>"+this.getId());
					myLog.e("Thread","--LandActivity--启动thread--name-->>"+this.getName());
					deal_AccountLand(VisitorAccount_temp, VisitorPassword_temp, false);
				}
			}.start();
		}
	}
	
	public void VisitorLand_First()
	{
		//----------------由机器码生成游客帐号----------
		String[] ImeiNum = DataTobyte.getImeiNum(StartHallActivity.this);
		String szMachineID_x = ImeiNum[0];
		String phone_num = ImeiNum[1];
		if(phone_num == null)
		{
			phone_num = "";
		}

		//----------------------------------------------------------------------
		String account = szMachineID_x;
		try {
			account = szMachineID_x+"_"+szMachineID_x.substring(szMachineID_x.length()/2);
		} catch (Exception e) {
			account = szMachineID_x;
			e.printStackTrace();
		}
		String password = account;
		//----------------------------------------------------------------------
		UserInformation.setAccount_Local(account);
		UserInformation.password = password;
		//------------保存游客密码
		final SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString("VisitorPassword", UserInformation.password);
		mEditor.commit();
		//----
		myLog.i("bbb","--StartActivity--VisitorLand--szMachineID_x->>"+szMachineID_x);
		
		CMD_RegisterTourists mCMD_RegisterTourists = new CMD_RegisterTourists(
				16,
				1,
				1,
				6619137,
				account,
				password,
				("Android"),
				szMachineID_x,
				phone_num,
				deal_OriginalChannel(this)
				);
		//----获取数据包
		byte[] sendData = mCMD_RegisterTourists.getData();
		
		 try {
			 ((HallMAppAgency)((MApplication)getApplication()).DaLi).requestServer(sendData, mHandler, account);
			} catch (Exception e) {
				e.printStackTrace();
		}
		//---
		deal_Land(sendData);
	}
	//----------------------------------------------------------
	Socket_short mySocket_short;
	public void deal_Land(final byte[] sendData)
	{
		//--------------
		if(mySocket_short == null)
		{
			mySocket_short = new Socket_short(StartHallActivity.this);
		}else{
			mySocket_short.clearSocket();
			mySocket_short = null;
			mySocket_short = new Socket_short(StartHallActivity.this);
		}
		//---------------
		try {
			mySocket_short.requestServer(sendData);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//----------------------------------------------------------
	public void deal_finish_Socket()
	{
		if(mySocket_short != null)
		{
			try {
				mySocket_short.clearSocket();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mySocket_short = null;
		}
	}
	//----------------------------------------------------------
	/** 开始帐号登录*/
	private void StartAccountLand()
	{
		//true:游客登录，false:账号登录
		VisitorMark_temp = false;
		//-----------------帐号限定
		final String account = AccountEditSprite.getText().toString();
		if(account.equals(""))
		{
			WToast.makeText(StartHallActivity.this, "帐号不能为空", 0, 2).show();
		}else{
			final String passWord = PassWordSprite.getText().toString();
			if(passWord.equals(""))
			{
				WToast.makeText(StartHallActivity.this, "密码不能为空", 0, 2).show();
				PassWordSprite.requestFocus();
			}else{
				UserInformation.password = passWord;
				//可以登陆!
				ProgressBarShow("正在进行帐号登录...", false);
				new Thread(){
					@Override
					public void run() {
						myLog.e("Thread","--LandActivity--启动thread---id--->>"+this.getId());
						myLog.e("Thread","--LandActivity--启动thread--name-->>"+this.getName());
						deal_AccountLand(account, passWord, true);
					}
				}.start();
			}
			
		}
	}
	//----------------------------------------------------------
	String Account_land_temp;
	String PassWord_land_temp;
	
	private void deal_AccountLand(final String account,final String passWord,final boolean mark)
	{
		//缓存
		this.Account_land_temp = account;
		this.PassWord_land_temp = passWord;
		//------------------ID验证-----------------
		String[] ImeiNum = DataTobyte.getImeiNum(StartHallActivity.this);
		String szMachineID_x = ImeiNum[0];
		String phone_num = ImeiNum[1];
		if(phone_num == null)
		{
			phone_num = "";
		}
		UserInformation.setAccount_Local(account);
		CMD_GP_LogonByAccountsMB mLogonByAccounts = new CMD_GP_LogonByAccountsMB(
				16,
				2,
				1,
				6619137,
				account,
				passWord,
				("手机"),
				szMachineID_x,
				phone_num,
				deal_OriginalChannel(this)
				);
		//----获取数据包
		byte[] sendData;
		if(mark)
		{
			sendData = mLogonByAccounts.getData_account();
		}else{
			sendData = mLogonByAccounts.getData_account();
		}
		
		 try {
			 ((HallMAppAgency)((MApplication)getApplication()).DaLi).requestServer(sendData, mHandler, account);
			} catch (Exception e) {
				e.printStackTrace();
		}
		//---
		deal_Land(sendData);
	}
	
	
	/** 启动背包页面 */
	public void deal_backPackSprite() {

		if(BackPackActivity.getUpdate())
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
	        
	        new Thread() {
				@Override
				public void run() {
					try {
						recycleHttp();
						String pid = ImageAdaptive.get_pid();
						String ResultString = deal_getBackPackData_get(pid);
						myLog.i("zddz","--FindPassWordVewBg--deal_YiJian_send--ResultString-->>"+ResultString);
						toMessage(ResultString, 100033, 1);
					} catch (Exception e) {
						toMessage("no_200", 100033, 0);
						e.printStackTrace();
						myLog.e("zddz","--FindPassWordVewBg--deal_YiJian_send--HttpGetPostMain--Exception-->>"+ e);
					}
				}
			}.start();
		}else{
			goToBackPackActivity();
		}
	}
}
