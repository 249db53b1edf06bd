/*
 * Drives the landscape game hall. It scales fixed design coordinates by ImageAdaptive.Widthff and
 * Heightff and shows a login layer over a blurred hall until an account or visitor login succeeds.
 * After that it shows the player's head, nick and KuDou balance under a menu that slides up. All
 * server replies reach one WHandler built in initHandler, keyed by arg1 group and arg2 subcode for
 * socket traffic, and by what=110031 with an arg1 route for replies that worker threads post
 * through toMessage. Login results, room lists and per-login popup data live in static fields so
 * they outlive this activity, and the post-login popups are offered one at a time through the
 * *_add_mark flags. onCreate must call its setup steps in the order shown, because each uses
 * fields the one before filled; opening another screen finishes this one, and Recycle releases the
 * bitmaps, sockets and handler.
 */
package com.ixtaro.ui;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.audio.WAndroidAudio;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.ixtaro.application.MApplication;
import com.ixtaro.db_DDZ.DateDaseOpenHelper;
import com.ixtaro.diyView.FindPwdVewBg_New;
import com.ixtaro.diyView.FirstChargeView;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.HeadSprite;
import com.ixtaro.diyView.KuDouSprite;
import com.ixtaro.diyView.NewGiftBagView;
import com.ixtaro.diyView.SignView;
import com.ixtaro.diyView.StartLandLayer;
import com.ixtaro.diyView.StartMenuBg;
import com.ixtaro.diyView.StartMenuLayer;
import com.ixtaro.diyView.StartUrlView;
import com.ixtaro.diyView.TG_Control;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.laoding_frame.LD_ImageAdaptive;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.ixtaro.ui_aManage.MActivity;
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_recieve.CMD_EnableNonageMsg;
import com.prirazo.cmd_recieve.CMD_Logon_FirstRechargeMsg;
import com.prirazo.cmd_recieve.CMD_Logon_NewGiftBagMsg;
import com.prirazo.cmd_recieve.CMD_Logon_SignMsg;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.music.MSoundPool;
import com.brinoto.others.myLog;
import java.util.ArrayList;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import android.content.ContentValues;
import java.util.Timer;
import java.util.TimerTask;
import TorvaLix.frame.MyView;
import com.ixtaro.laoding_analysis.ConstantPic;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import TorvaLix.animation.NoInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.ui_aManage.GameStartGdxActiv;
import com.prirazo.cmd_recieve.SUB_GP_LOGON_ERROR;
import com.prirazo.cmd_send.CMD_GP_LIST_SERVER_MB_V1050;
import com.prirazo.z_data_statistics.YuYingDataHelper;
import com.brinoto.gift.CMD_GR_MB_Commodity;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.gift.PropertyGiftInfo_MB;
import com.ixtaro.diyView.SignDataItem;
import com.prirazo.cmd_recieve.CMD_ConfigNotice;
import com.prirazo.cmd_recieve.CMD_Logon_EmailActivityCount;
import com.prirazo.cmd_recieve.CMD_Logon_PromoterMsg;
import com.brinoto.cmd_base.DWORD;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.galnenex.net.Socket_version;
import com.prirazo.cmd_recieve.CMD_Logon_ActivityMsg;
import com.prirazo.dialog.TextDialog;
import java.lang.reflect.Type;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.TrafficStats;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import com.prirazo.cmd_send.CMD_GP_LogonByAccountsMB;
import com.prirazo.cmd_send.CMD_RegisterTourists;
import dalvik.system.DexClassLoader;
import java.io.File;
import java.io.IOException;
import java.util.List;
import com.lannodor.net.ThreeDES;
import com.ixtaro.ui_ay_BackPack.BackPackItemData;
import com.prirazo.cmd_recieve.CMD_MB_InsureResult;
import com.prirazo.cmd_send.CMD_GP_InsureQueryGold;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.LinearLayout;
import com.ixtaro.az_shore.ExchangeProduct;
import com.ixtaro.az_shore.ImageLoader_shore;
import com.ixtaro.laoding_analysis.IpPortContainer;
import com.ixtaro.ui_az_huodong.ImageLoader;
import com.ixtaro.ui_az_huodong.Notice;
import android.view.KeyEvent;
import com.brinoto.others.UMeng_HereAgent;
import java.util.Map.Entry;
import android.database.Cursor;
import android.text.TextUtils.TruncateAt;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import com.ixtaro.diyView.AccountDeleteSprite;

// Touch wiring for the hall's image and sprite buttons, which routes each press to its
// menu cell or screen change.
/*
 * Hall start screen: visitor login results, system notices, gift and sign-in
 * data, new gift bag popups, email/activity notice badges, and the promoter (referral) buttons.
 */
/**
 * 首页_首页界面
 */
/** 游戏登陆启动Activity*/
@SuppressWarnings({"static-access", "unused"})
public class StartHallActivity extends MActivity {
	public static final String channel_name_here = "channel_name_here_2016-11-28";
	// Each *_useid field holds the UserInformation.userID that was current when the matching value
	// was parsed. The hall only acts on StartUrl_First, HuoDongUrl_First and the TG state while
	// that id still equals the logged-in user, so values left over from another account are
	// ignored.
	public static long StartUrl_useid = 0L;
	public static long HuoDongUrl_useid = 0L;
	// Mail and activity counts from the 583 message. EmailNo_Count above zero earns the mail dot.
	// HuoDongNo_Count earns the activity dot whenever it differs from the count stored under
	// HuoDongItemSee_Prefer.
	public static long EmailNo_Count = 0L;
	public static long HuoDongNo_Count = 0L;
	public static long TG_userid = 0L;
	// Activity URLs parsed from the 589 message by Type: 101 fills StartUrl_First for the start
	// popup and 102 fills HuoDongUrl_First for HongDongImage. Recycle resets StartUrl_First to an
	// empty string.
	public static String StartUrl_First;
	public static String HuoDongUrl_First;
	// Kind ids from the 114 game-list packet; deal_GameList clears it before refilling, so it
	// holds only the latest packet.
	public static ArrayList<Long> mGameList = new ArrayList<>();
	// Rooms parsed from 115 packets whose length passes the 268-byte record check; each such
	// packet appends to it.
	public static ArrayList<CMD_GameRoom> mGameRoomList = new ArrayList<>();
	LayoutInflater mLayoutInflater;
	// HTTP objects shared by the worker threads and recycleHttp. Each request replaces them, and
	// recycleHttp aborts the request and shuts the connection manager down before the next request
	// and again when the reply is handled.
	HttpClient httpClient;
	HttpPost httpPost;
	HttpGet httpGet;
	HttpResponse httpResponse;
	// arg1 values for what=110031 messages posted by toMessage and the request threads; the first
	// switch in initHandler routes each one to its reply handler.
	public static final int mail_handler_Arg1_Get = 100032;
	public static final int backPack_handler_Arg1_Get = 100033;
	public static final int yuanBao_handler_Arg1_Get = 100034;
	public static final int HuoDong_handler_Arg1_Get = 100035;
	final int land_type = 2;
	// Reset to false when message 570 starts a new gift batch.
	public static boolean PaiXuGiftInfoMark = false;
    // Latest new-gift-bag, first-recharge and sign messages (584, 587, 586). They are static so
    // they survive the switch between activities, and they are read when deciding which popups and
    // buttons to show.
    public static CMD_Logon_NewGiftBagMsg CMD_Logon_NewGiftBagMsg_here = null;
	public static CMD_Logon_FirstRechargeMsg CMD_Logon_FirstRechargeMsg_here = null;
	public static CMD_Logon_SignMsg mCMD_Logon_SignMsg_here = null;
	// Writable database whose account table backs the saved-account dropdown. Rows have type 2 for
	// a plain account or 12 when the password was remembered. It is opened in initData and closed
	// in Recycle.
	SQLiteDatabase database;
	DateDaseOpenHelper dbOpenHelper;
	// Created by addData only in debuggable builds, and cancelled in Recycle.
	Timer BackTimer;
	// True from the start of the raise animation until the lower animation ends. The three game
	// tiles refuse touches while it is true, so a tile under the raised menu cannot fire.
	boolean MenuLayerState = false;
	
	// Menu geometry in design pixels, replaced by scaled values in deal_LoadingData_First and
	// checkImageAdaptive. With Heightff 0.75, bottom 530 becomes 397 and top 186 becomes 139, so
	// the menu slides 258 px.
	int MenuLayer_bottom_y = 530;
	int MenuLayer_top_y =  186;
	int MenuLayer_width =  1136;
	int MenuLayer_height=  480;
	
	int chargeColor_down = Color.argb(165, 12, 69, 157);
	int chargeColor_up = Color.argb(0, 0, 0, 0);

	// Top-left design coordinates of the eight menu cells: index 0 to 3 is the upper row and 4 to
	// 7 the lower. The cell touch listeners pass them to bgSprite.setCellBmp to draw a pressed
	// image or clear it with null, in the order charge, user, package, mail, yuanbao, shore,
	// huoDong, set.
	int[] x_menu_cell = new int[] { 72, 332, 591, 851, 72, 332, 591, 851 };
	int[] y_menu_cell = new int[] { 154, 154, 154, 154, 303, 303, 303, 303 };

	// Scaling helper. onCreate builds a fresh one after deal_LoadingData_First has built one with
	// the loading screen's size.
	public ImageAdaptive mImageAdaptive;
	// Receives every socket, HTTP-thread and ticker message on the UI thread. Recycle neutralises
	// it and drops it.
	public WHandler mHandler;
	// The setting preferences. They hold the login state keys (succeedLandMark, succeedLandType,
	// succeedAccount, succeedPassword, Prefer_succeedRemember), the visitor keys and the
	// eye-visibility flag.
	public SharedPreferences mSharedPreferences;
	AssetManager myAssetManager;

	StartMenuBg bgSprite;
	// saveSprite and controlSprite each have a Big twin, 1.1 times their size, stacked over them.
	// A press hides the normal sprite and shows the twin to give a press effect.
	Sprite controlSprite, saveSprite, findPasswordSpr,
			controlSpriteBig, saveSpriteBig;
	Sprite StartRegisterSprite, StartLandSprite;
	Sprite RememberSprite,RememberSelectSprite;
	Sprite SelectBarSprite;
	
	HeadSprite headSprite;
	TextSprite nickTextSprite;
	Sprite packageSprite, shoreSprite,
	userSprite, setSprite, yuanbaoSprite,huoDongSprite, chargeSprite;
	Sprite mailSprite;
	Sprite MenuNotice_Sp,MailNotice_Sp,HuoDongNotice_Sp;
	public KuDouSprite kuDouSprite;// 酷豆
	Sprite LandBgSprite,BgBmpSprite;//background
	WMEditSp AccountEditSprite,PassWordSprite;
	StartLandLayer LandLayer;//登陆布局层
	StartMenuLayer MenuLayer;//开局布局层
	
	// Top-row image buttons. The TG, charge and charge-go buttons are built only when their data
	// arrives.
	ImageView TGShowImage,TGCodeImage,HongDongImage,HongDongBBImage,ddzImage,wltImage,othersImage,SignImage,ChargeImage,ChargeGoToImage,topImage,HBImage;
	
	Bitmap LandBgBmp;
	
	public  Bitmap EyeFalseBmp,EyeTrueBmp;
	
	Bitmap RememberBmp;
	Bitmap StartRegisterBmp1,StartRegisterBmp2;
	Bitmap StartLandBmp1,StartLandBmp2;
	// The _blur bitmaps are blurred copies, shown while the login layer or the raised menu covers
	// the hall.
	Bitmap controlSpriteBmp1,controlSpriteBmp2,controlSpriteBmp_blur;
	Bitmap saveSpriteBmp1,saveSpriteBmp_blur;
	Bitmap headBmp;
	Bitmap SelectBarBmp1,SelectBarBmp2;
	Bitmap wltBmp1, wltBmp2,wltBmp_blur ,ddzBmp1,ddzBmp2,ddzBmp_blur,othersBmp1, othersBmp2,othersBmp_blur;
	Bitmap SignBmp1,SignBmp2;
	Bitmap HBBmp;
	Bitmap Notice_Bmp;
	Bitmap topBmp,topBmp_blur;
	// Ten 18x20 digit glyphs for kuDouSprite, cut from one strip in initBitmap.
	Bitmap[] koDouNumBmp;
	Bitmap menu_back_Bmp,menu_charge_Bmp,menu_huodong_Bmp,menu_mail_Bmp,menu_set_Bmp,menu_shore_Bmp,menu_user_Bmp,menu_yuanBao_Bmp;
	
	Bitmap Bmp_top,Bmp_bottom;
	public Bitmap GiftShow_itemBg_bmp,GiftShow_centre_bmp;
	public Bitmap Sign_GetDo_bmp1,Sign_GetDo_bmp2,Sign_top_text_bmp,Sign_GetDo_bmp_false,Sign_SureSpr_bmp1,Sign_SureSpr_bmp2;
	
	Bitmap ChargeBmp1,ChargeBmp2,ChargeGoToBmp1,ChargeGoToBmp2;
	Bitmap TGShowBmp1,TGShowBmp2,TGCodeBmp1,TGCodeBmp2;
	
	public Bitmap NewGift_itemBg_bmp,NewGift_itemBottom_bmp;
	
	// Built only in initLandView, so bgSprite is constructed with a null blur image and receives
	// this one later through setBlur_Pic.
	Bitmap Bmp_top_blur;//上半部分
	
	Bitmap HongDongBmp1,HongDongBmp2,HongDongBBBmp1,HongDongBBBmp2;
	Bitmap findPasswordBmp1,findPasswordBmp2;
	Bitmap accountDelete;
	// The BundleLandType extra, 0 when absent. Value 1 runs deal_autoLand's automatic login, and 1
	// or 2 force the login layer even when an account is already loaded.
	int landType;

	Drawable AccountListBgDr;
	public Drawable DrawableBg;

	HallRelativeLayout RelativeBg;
	PopupWindow PopupWindow_text;
	TextView mTextView;
	Message RoomListMsg;
	Socket_short mSocket_version;
	Socket_short mySocket_short;
	LoadingDialog myWaitGameAlertDialog;

	// Popup views. Each is created on first use and released in Recycle.
	AccountListBgLayout mAccountListBgLayout;
	FindPwdVewBg_New mFindPassWordVewBg;
	FirstChargeView mFirstChargeView;
	NewGiftBagView mNewGiftBagView;
	SignView mSignView;
	StartUrlView mStartUrlView;
	TG_Control mTG_Control;

	// Target room read by deal_GotoRoom and passed to ImageAdaptive.startGameActivity once the
	// room list is ready.
	int GotoRoom_KindId;
	int GotoRoom_ServiceId;
	boolean GotoRoom_mark;
	// Login kind of the attempt in flight, true for a visitor login. deal_SUB_GP_LOGON_SUCCESS
	// copies it to UserInformation.VisitorMark to choose what to store.
	boolean VisitorMark_temp;

	// Credentials of the login in flight. deal_AccountLand sets them on the worker thread, and
	// they are saved to preferences and the account table when the success message arrives.
	String Account_land_temp = "";
	String PassWord_land_temp = "";
	// Mirrors RememberSprite's visibility; the success handler reads the sprite itself rather than
	// this flag.
	boolean RememberMark = false;
	// matrix_up turns the 42x24 arrow 180 degrees about its centre (21,12) and then scales it.
	// matrix_down only scales, which gives the closed arrow.
	Matrix matrix_up = new Matrix();
	Matrix matrix_down = new Matrix();
	public int bg_color = Color.argb(107, 0, 0, 0);
	// Bitmaps keyed by id; Recycle recycles every entry.
	public TreeMap<Long, Bitmap> mId_Bitmap = new TreeMap<>();

	// System-message ticker. TextParent holds Text_true for the current line and Text_false for
	// the outgoing line during a roll, and GameText queues the wrapped lines not yet shown.
	TorvaLix_2 TextParent;
	Drawable TextParent_bg;
	TextSprite Text_false;
	TextSprite Text_true;
	ArrayList<String> GameText = new ArrayList<>();
	int width_TextParent = 788;
	int height_TextParent = 40;
	int Padding_left = 72;
	int width_Text_true = 0;
	int width_TextContent = 0;
	int height_Text_false = 0;
	// Ticker timing in ms. A line appears over 300 ms and stays 3000 ms, so the next 3008 step
	// comes 3300 ms after it starts. A fade-out takes 300 ms and its 3009 step follows after 800
	// ms.
	long anima_appear_interval = 300L;
	long anima_disappear_interval = 300L;
	long anima_continue_interval = 300L;
	long text_show_interval = 3000L;

	CMD_EnableNonageMsg mCMD_EnableNonageMsg = null;
	// Text dump of the last room packet, built only for the log.
	String roomData_bb = "byte[] Redata ={";
	ArrayList<Layer> Sign_FirstCharge_ect_List = new ArrayList<>();
	// Each mark becomes true once deal_add_onebyone_Sign_FirstCharge_ect has tried its popup, so
	// each popup is offered at most once per activity. onebyone_mark is true while the popup shown
	// last came from that chain, so closing that popup moves the chain on.
	boolean NewGiftBagView_add_mark = false;
	boolean SignView_add_mark = false;
	boolean StartUrlView_add_mark = false;
	boolean FirstChargeView_add_mark = false;
	boolean onebyone_mark = false;

	// Preference key, in setting_version, under which the first channel name is kept.
	public static final String OriginalChannel_Mark = "OriginalChannel_Mark";
	public static String OriginalChannel = "";

	public static int View_mark = 0;
	static int initBitmap_check = 1;

	// TG state from the 590 message. State 1 shows TGShowImage; state 2 shows TGCodeImage while
	// TGCode_have is true. TGY_code holds the referral code text.
	public static int TGY_state = 0;
	public static String TGY_code = "";
	public static boolean TGCode_have = true;
	// Set when the endpoint dialog is confirmed, and cleared when arriving from the loading
	// screen.
	static boolean ip_port_view_Mark = false;
	// Builds the hall. Each step depends on fields filled by the steps before it, so the order
	// below must be kept.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the asset roots and scaled layout sizes handed over by
		// the loading screen are set before anything else reads them.
		deal_LoadingData_First();

		super.onCreate(savedInstanceState);

		myLog.i("_log_Activity", "--StartHallActivity--onCreate---->>");
        // Android requires the no-title feature to be requested before the setContentView call
        // below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSharedPreferences =  getSharedPreferences("setting",
    			Context.MODE_PRIVATE);
        // Restores whether the password was last shown in clear text; it defaults to hidden.
        try {
			WMEditSp.EyeVisible_mark = mSharedPreferences.getBoolean("EyeVisible_Prefer", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Replaces any ImageAdaptive built in deal_LoadingData_First.
		mImageAdaptive = new ImageAdaptive(this);

		myLog.i("_log_Activity",
				"--StartHallActivity--onCreate--targetWidth-->>"
						+ ImageAdaptive.targetWidth);
		myLog.i("_log_Activity",
				"--StartHallActivity--onCreate--targeHeight-->>"
						+ ImageAdaptive.targetHeight);
		myLog.i("_log_Activity",
				"--StartHallActivity--onCreate--Widthff-->>"
						+ ImageAdaptive.Widthff);
		myLog.i("_log_Activity",
				"--StartHallActivity--onCreate--Heightff-->>"
						+ ImageAdaptive.Heightff);
		myAssetManager = getResources().getAssets();
		// Inflates the hall layout by its raw resource id; findView then looks up its views.
		this.setContentView(2130903044);
		// 初始化定义
		this.initData();
		// Must come before findView and setView, which size and place views with the scaled
		// MenuLayer values computed here.
		this.checkImageAdaptive();
		// Created before any later step can start a network thread that posts to mHandler.
		this.initHandler();
		// 绑定图片
		this.initBitmap();
		// 绑定视图
		this.findView();
		// 设置属性与数据
		this.setView();
		// 设置监听
		this.setTouchEvent();
		// Builds the login layer, or fills the hall header directly when an account is already
		// loaded.
		deal_addLandLayer();
		
		// Must follow deal_addLandLayer because its stored-login branches write to the login
		// fields. Those branches run only with landType 1 and no loaded account, which is exactly
		// when initLandView built the fields.
		deal_autoLand();
		deal_HuoDong_Email_Notice();
		// Needs RelativeBg, so it must follow findView.
		deal_LoadingData_Second();
		// May start a room-list request right away.
		deal_GotoRoom();
		deal_register_infor();

		// Shows the endpoint label when exactly one endpoint is configured.
		set_ip_port_view_Mark();
	}
	
	// Acts only when the intent carries LoadingTurnMark_LoadingActivity set to true. It copies the
	// loading screen's size, channel and asset paths into statics, then rescales the layout
	// values.
	public  void deal_LoadingData_First()
	{
		Intent mIntent = getIntent();
		if (mIntent != null) {
			boolean LoadingTurnMark = mIntent.getBooleanExtra(
					"LoadingTurnMark_LoadingActivity", false);
			if (LoadingTurnMark) 
			{
				ip_port_view_Mark = false;
				// 数据转移
				{
					int width_temp = mIntent.getIntExtra("Loading_GreenWidth", 0);
					int height_temp = mIntent.getIntExtra("Loading_GreenHeight", 0);
					UserInformation.ChannelName = deal_OriginalChannel(this);
					// Falls back to the display size when either extra is missing or zero.
					if (height_temp == 0 || width_temp == 0)
					{
						DisplayMetrics dm = new DisplayMetrics();
						getWindowManager().getDefaultDisplay().getMetrics(dm);
						width_temp = dm.widthPixels;
						height_temp = dm.heightPixels;
						// landscape: the width is always the larger side
						if(width_temp <= height_temp)
						{
							// Swaps the two values without a temporary: 720 and 1280 become 2000
							// and 720, then 1280 and 720.
							width_temp = width_temp + height_temp;
							height_temp = width_temp - height_temp;
							width_temp = width_temp - height_temp;
						}
					}
				
					// Builds the scaling helper for this size before the scaled values below are
					// computed.
					mImageAdaptive = new ImageAdaptive(this, width_temp, height_temp);
					// Copies the asset roots and download path chosen by the loading screen into
					// the statics that this screen and the audio backend read; failures are only
					// logged.
					try {
						ImageAdaptive.AssetsFileRoot = LD_ImageAdaptive.AssetsFileRoot;
						ImageAdaptive.AssetsFileTemp = LD_ImageAdaptive.AssetsFileTemp;
						ImageAdaptive.ApkDownPath = LD_ImageAdaptive.ApkDownPath;
						
						WAndroidAudio.AssetsFileRoot = LD_ImageAdaptive.AssetsFileRoot;
						
						myLog.e("zddz_0010","--StartHallActivity--deal_LoadingData_First--ImageAdaptive.AssetsFileRoot-->>"+ImageAdaptive.AssetsFileRoot);
						myLog.e("zddz_0010","--StartHallActivity--deal_LoadingData_First--ImageAdaptive.AssetsFileTemp-->>"+ImageAdaptive.AssetsFileTemp);
						myLog.e("zddz_0010","--StartHallActivity--deal_LoadingData_First--ImageAdaptive.ApkDownPath-->>"+ImageAdaptive.ApkDownPath);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Raw animation and drawable resource ids, stored as statics on
					// UserInformation.
					UserInformation.R__anim__activity_animation_over = 2130968577;
					UserInformation.R__anim__activity_animation_start = 2130968578;
					UserInformation.R__drawable__icon_share = 2130837516;
					
					// Registers a check that simply delegates to
					// UserInformation.ToSaveBoxActivity_check, installed through
					// setToSaveBoxActivity_Check; deal_saveSprite calls the same check.
					UserSelfInfor.ToSaveBoxActivity_Check mm_class = new UserSelfInfor.ToSaveBoxActivity_Check()
					{
						@Override
						public boolean deal_ToSaveBoxActivity_Check(Context mContext,
								boolean Game_Mark)
						{
							return UserInformation.ToSaveBoxActivity_check(mContext, Game_Mark);
						}
					};
					UserInformation.setToSaveBoxActivity_Check(mm_class);
					
					
					// 位移数据

					deal_senddata_start();

					// The same scaled values that checkImageAdaptive computes again later in
					// onCreate.
					MenuLayer_bottom_y = (int) (ImageAdaptive.Heightff * 530.0F);
					MenuLayer_top_y = (int) (ImageAdaptive.Heightff * 186.0F);
					MenuLayer_width = (int) (ImageAdaptive.Widthff * 1136.0F);
					MenuLayer_height = (int) (ImageAdaptive.Heightff * 480.0F);
					
					width_TextParent = (int) (ImageAdaptive.Widthff * 788.0F);
					height_TextParent = (int) (ImageAdaptive.Heightff * 40.0F);
					Padding_left = (int) (ImageAdaptive.Widthff * 72.0F);
					
				}

			}
		}
	}
	public void deal_senddata_start()
	{
	}
	
	// Same intent gate as deal_LoadingData_First. Makes sure the application's DaLi agency is a
	// HallMAppAgency, lets it add its first sheet view to RelativeBg, and creates its sound pool
	// once.
	public  void deal_LoadingData_Second()
	{
		Intent mIntent = getIntent();
		if (mIntent != null) {
			boolean LoadingTurnMark = mIntent.getBooleanExtra(
					"LoadingTurnMark_LoadingActivity", false);
			if (LoadingTurnMark) 
			{
				// Replaces a missing agency or one of another type, so the casts that follow hold.
				if (((MApplication) StartHallActivity.this.getApplication()).DaLi == null) 
				{
					((MApplication) StartHallActivity.this.getApplication()).DaLi = new HallMAppAgency(
							((MApplication) StartHallActivity.this.getApplication()));
				} else if (!(((MApplication) StartHallActivity.this
						.getApplication()).DaLi instanceof HallMAppAgency)) {
					((MApplication) StartHallActivity.this.getApplication()).DaLi = new HallMAppAgency(
							((MApplication) StartHallActivity.this.getApplication()));
				}
				myLog.i("zddz_002","--StartHallActivity--onCreate--((MApplication)this.getApplication()).DaLi-->>"+((MApplication) StartHallActivity.this.getApplication()).DaLi);
				((HallMAppAgency) ((MApplication) StartHallActivity.this.getApplication()).DaLi)
						.add_init_first_SheetView(mImageAdaptive, RelativeBg);
				// The sound pool is kept on the agency and built only when absent, so repeated
				// visits reuse it.
				if (((HallMAppAgency) ((MApplication) StartHallActivity.this.getApplication()).DaLi).myMSoundPool == null) 
				{
					((HallMAppAgency) ((MApplication) StartHallActivity.this.getApplication()).DaLi).myMSoundPool = new MSoundPool(StartHallActivity.this.getApplication());
				}
			}
		}
	}
	// Returns the channel recorded on first run. When setting_version holds nothing under
	// OriginalChannel_Mark, the current UMENG_CHANNEL meta-data value is stored and returned;
	// later calls return the stored value even if the installed channel differs. Any exception
	// yields GuanWang_1.
	public static String deal_OriginalChannel(Context context) {
		String OriginalChannel_temp = "";
		try {
			SharedPreferences mSharedPreferences = context.getSharedPreferences(
					"setting_version", Context.MODE_PRIVATE);
			OriginalChannel_temp = mSharedPreferences.getString(
					OriginalChannel_Mark, "");
			if (OriginalChannel_temp.equals("")) {
				OriginalChannel_temp = getVersionName_now(context);
				
				mSharedPreferences.edit()
						.putString(OriginalChannel_Mark, OriginalChannel_temp)
						.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
			OriginalChannel_temp = "GuanWang_1";
		}
		return OriginalChannel_temp;
	}

	// Returns the UMENG_CHANNEL meta-data string. It returns -xx- when the package lookup fails or
	// the application has no meta-data, since the resulting exception is caught.
	public static String getVersionName_now(Context context) {
		String versionName = "-xx-";
		try {
					// 由包的管理器来获取AndroidManifest文件里面配置信息
					PackageManager pm = context.getPackageManager();
					// 标记的获取,PackageManager.GET_META_DATA
					ApplicationInfo appInfo = pm.getApplicationInfo(
							context.getPackageName(), PackageManager.GET_META_DATA);

					versionName = appInfo.metaData.getString("UMENG_CHANNEL");
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
		return versionName;

	}

	// Records the room ids and requests the kind-5 room list only when both GotoRoom_mark and
	// HuoDongActivity_mark are set. The finish handler of that list then starts the game in the
	// recorded room.
	public void deal_GotoRoom() {
		Intent mIntent = getIntent();
		boolean huoDong_mark;
		if (mIntent != null) {
			huoDong_mark = mIntent.getBooleanExtra("HuoDongActivity_mark",false);
			GotoRoom_mark = mIntent.getBooleanExtra("GotoRoom_mark",false);
			if (GotoRoom_mark && huoDong_mark) {
				GotoRoom_KindId = mIntent.getIntExtra("GotoRoom_KindId", 0);
				GotoRoom_ServiceId = mIntent.getIntExtra("GotoRoom_ServiceId", 0);
				myLog.i("zddz_002", "--StartHallActivity--deal_GotoRoom--GotoRoom_mark-->>"+GotoRoom_mark);
				myLog.i("zddz_002", "--StartHallActivity--deal_GotoRoom--GotoRoom_KindId-->>"+GotoRoom_KindId);
				myLog.i("zddz_002", "--StartHallActivity--deal_GotoRoom--GotoRoom_ServiceId-->>"+GotoRoom_ServiceId);
				deal_RequestGameRoomList(5);
			}
		}
	}
	// Refreshes the charge button only (true skips the popup), then the TG buttons. When the
	// intent says a registration just succeeded, it also starts the popup chain.
	public void deal_register_infor() {
		deal_init_set_FirstChargeView(true);
		deal_TG_show();
		Intent mIntent = getIntent();
		boolean RegisterActi_Mark = false;
		boolean Register_Ok = false;
		if (mIntent != null) {
			RegisterActi_Mark = mIntent.getBooleanExtra(RegisterActivity.RegisterActi_Mark,false);
			Register_Ok = mIntent.getBooleanExtra(RegisterActivity.Register_Ok,false);
			if (RegisterActi_Mark && Register_Ok) {
				deal_Sign_FirstCharge_ect();
			}
		}
	}

	/**
	 * 检查窗口的比例 因为是横版所以 窗口的宽 大于 高  
	 * */
	public void  checkImageAdaptive()
	{
		//检查窗口的大小用于判断底版的缩放比例
		if ( (ImageAdaptive.Widthff <=0||ImageAdaptive.Heightff<=0))
		{		
			// The scale factors are not set yet, so they are derived from the display, swapped to
			// landscape, before the layout values are rescaled.
			DisplayMetrics dm = new  DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width_bg = dm.widthPixels;   
			int height_bg = dm.heightPixels;
			 
				if (width_bg<=height_bg)
				{
					int  temp_c=width_bg;
					width_bg=height_bg;
					height_bg=temp_c;
				}	
			
			// Sets the static factors that every scaled value below relies on.
			ImageAdaptive.changeProperty(width_bg,height_bg);
		  }
		
		
		
		// Example with both factors 0.75: bottom 397, top 139, width 852, height 360, ticker
		// 591x30, padding 54.
		MenuLayer_bottom_y=(int)(530*ImageAdaptive.Heightff);
		MenuLayer_top_y=(int)(186*ImageAdaptive.Heightff);
		
		MenuLayer_width=(int)(1136*ImageAdaptive.Widthff);
		MenuLayer_height=(int)(480*ImageAdaptive.Heightff);
		
		width_TextParent=(int)(788*ImageAdaptive.Widthff);
		height_TextParent=(int)(40*ImageAdaptive.Heightff);
		
		Padding_left=(int)(72*ImageAdaptive.Widthff);
		 
	}
 
	
	// One handler serves every message source. what=110031 carries HTTP and popup-view replies
	// keyed by arg1; all other messages are keyed by arg1 as a group and arg2 as a subcode.
	// Everything here runs on the UI thread, so the handlers may touch views.
	private void initHandler() 
	{
		//初始化 回调Handler
		this.mHandler = new WHandler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			 
				// Replies from HTTP worker threads and from the find-password, sign and
				// first-charge views. View cases are skipped when their view no longer exists.
				if(msg.what==110031){
					switch(msg.arg1)
					{
						
						case mail_handler_Arg1_Get:
							deal_MailListItemData_back(msg);
							break;
							
						case backPack_handler_Arg1_Get:
							deal_getBackPackData_get_back(msg);
							break;
							
						case yuanBao_handler_Arg1_Get:
							RequestService_exchange_back(msg);
							break;
							
						case HuoDong_handler_Arg1_Get:
							deal_RequestService_back(msg);
							break;
							
						// Find-password view replies. Each call is wrapped in a try so an
						// exception inside the view does not escape the handler.
						case 100025:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_MobileAccount_check_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;
							
						case 100036:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_Binding_getCode_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;	
						case 100037:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_Binding_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;			
							
							
						case 100041:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_SetLandPassWordOnly_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;		
							
							
						// Both codes restart the binding timer of the find-password view.
						case 100042:
						case 100043:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.daal_Timer_Binding();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;		
							
							
					
						// Sign and first-charge network replies go to their views while those
						// views exist.
						case 100044:
							if (mSignView!=null)
							{
								try {		
									mSignView.deal_GetSign_net_back(msg);
									 
								} catch (Exception e) {
									
									e.printStackTrace();
								}
							}						
							break;		
							
							
				
							
						case 100045:
							if (mFirstChargeView!=null)
							{
								try {		
									mFirstChargeView.deal_FirstCharge_net_back(msg);		
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;		
							
							
					  }
					
				}else
					{
					// Group 3, subcode 100: drops the sockets, hides the progress dialog and stops
					// processing this message.
					if(msg.arg1==3&&msg.arg2==100)//3更新版本--大厅--100版本通知
					{
						myLog.i("zddz_001","--StartHallActivity--Handler--3更新版本--大厅--100版本通知-->>");	
						interruptLandSocket();
						ProgressBarDismiss();
						WToast.makeText(StartHallActivity.this,"数据包大小不对或网络异常", 0, 2).show();							
						return;
						
					}else if(msg.arg1==1110&&msg.arg2==1)//1110加载
					{
						deal_loadingBack();
					}else
					{
						// Group 1: login results, notices and visitor login.
						if(msg.arg1==1)//1登录
						{
							switch (msg.arg2)
							{
								case 100://100登录成功
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--100登录成功-->>");	
									deal_SUB_GP_LOGON_SUCCESS(msg);
									break;
									
								case 101:
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--101登录失败-->>");	
									deal_SUB_GP_LOGON_ERROR(msg);
									break;
									
								case 110://110 发送公告
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--110发送公告-->>");	
									deal_SUB_GP_CONFIG_NOTICE_V1050(msg);
									break;
									
								case 111://111 游客登录成功
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--111游客登录成功-->>");	
									deal_SUB_GP_TOURIST_LOGON_SUCCESS_V1050(msg);
									break;
									
								default:
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--msg.arg2--tohers-->>"+msg.arg2);	
									break;
							}							
						}else
						{
							// Group 102: gift, property and per-login popup data. 570 clears the
							// gift caches before the 551, 552 and 576 packets of a batch fill
							// them, so the order in which the server sends them matters.
							if(msg.arg1==102)//102 道具
							{
								switch (msg.arg2)
								{
									case 551://551 道具结构
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--551道具结构-->>");	
										deal_SUB_GF_PROPERTY_INFO(msg);
										break;
										
									case 552://552 礼品结构
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--552礼品结构-->>");	
										deal_SUB_GF_GIFT_INFO(msg);
										break;
										
										
									
										
									case 553://553 游戏礼包结构
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--553游戏礼包结构-->>");	
										deal_SUB_GF_BATCH_INFO(msg);
										break;
										
										
									case 570://570 道具信息--开始接收
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--570道具信息--开始接收-->>");	
										deal_SUB_GR_USER_BEGIN_WAITGIFTMSG_V1050(msg);
										break;
										
									case 576://576 道具信息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--576道具信息-->>");	
										deal_SUB_GP_USER_COMMODITY_V1050(msg);
										break;
										
									case 565://565 道具发送完成
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--565道具发送完成-->>");	
										break;
									case 578://578 实名消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--578实名消息-->>");	
										deal_SUB_GP_USER_REALNAME_MSG(msg);
										break;
										
									case 583://583   user email activity邮件数量
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--583邮件数量-->>");	
										deal_SUB_GF_USER_EMAILACTIVITY_COUNT(msg);
										break;
										
									case 584://584  新手礼包
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--584新手礼包-->>");	
										deal_SUB_GF_NEW_GIFT_BAG_MSG(msg);
										break;
										
									case 586://586 签到消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--586签到消息-->>");	
										deal_SUB_GF_LOGON_SIGN_MSG(msg);
										break;		
										
									case 590://590 推广消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--590推广消息-->>");	
										deal_SUB_GF_LOGON_PROMOTER_MSG(msg);
										break;			
										
									case 589://589 活动网址
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--589活动网址-->>");	
										SUB_GF_LOGON_ACTIVITY_MSG(msg);
										break;			
										
									case 587://587 首充消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--587首充消息-->>");	
										deal_SUB_GF_LOGON_FIRSTRECHARGE_MSG(msg);
										break;
									 
									case 579://579 密宝信息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--579密宝信息-->>");	
										deal_SUB_GF_PASSWORD_PROTECTION(msg);
										break;		
										
									case 582://582 沉迷提示
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--582沉迷提示-->>");	
										deal_SUB_GF_ENABLE_NONAGEMSG(msg);			
										break;	
										
										
									default:
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--msg.arg2--tohers-->>"+msg.arg2);	
										break;
								}
								
							}else
								{
								// Group 10: the reply to the save-box query sent by
								// deal_QueryKuDou_do_true.
								if(msg.arg1==10)//10保险箱
								{
									myLog.e("zddz_001","--StartHallActivity--initHandler--保险箱--更新->>");
									deal_INSURE_RESULT( msg);
								}else{
									switch (msg.arg1)
									{
										
										
										// Group 2: room and game lists. 115 packets accumulate
										// into GameStartGdxActiv.RoomList, 105 ends that list and
										// starts the game, and 118 ends the game list and with it
										// the login.
										case 2:
											switch (msg.arg2)
											{
												case 115:
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--115房间列表-->>");	
													deal_SUB_GP_LIST_SERVER_MB_V1050(msg);
													break;
													
												case 105://105 房间列表-发送完成
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--105房间列表-发送完成-->>");	
													deal_SUB_GP_ROOMLIST_FINISH(msg);										
													break;
													
												case 104://104 房间状态
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--104房间状态-->>");	
													// Room status packets go straight to
													// UserInformation.
													byte[] Redata=msg.getData().getByteArray("ReData");
													UserInformation.BytesToRoomStar(Redata);
													break;		
													
												case 118://118 游戏列表-发送完成
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--118游戏列表-发送完成-->>");	
													deal_SUB_GP_GAMELIST_FINISH(msg);
													break;
													
												case 114://114 游戏列表结构
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--114游戏列表结构-->>");	
													deal_SUB_GP_LIST_KIND_MB_V1050(msg);
													break;
												
												default:
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--msg.arg2--tohers-->>"+msg.arg2);
											break;
											}
											break;
											
										// Group 11110: connection problems. Each subcode shows a
										// toast, hides the progress dialog and closes every
										// socket.
										case 11110://11110网络断开
											switch (msg.arg2)
											{
												case 10001:
													myLog.i("zddz_001","--StartHallActivity--Handler--一般性的中断连接 -->>");
													
														WToast.makeText(StartHallActivity.this,"连接中断", 5000, 2).show();				
													
													ProgressBarDismiss();
													interruptLandSocket();
													break;												
												case 10002:
													myLog.i("zddz_001","--StartHallActivity--Handler--超时连接-->>");
													
													WToast.makeText(StartHallActivity.this,"超时连接", 5000, 2).show();																				
													ProgressBarDismiss();
													interruptLandSocket();
													break;
													
												case 10003:
													myLog.i("zddz_001","--StartHallActivity--Handler--未连接上网络-->>");														
													WToast.makeText(StartHallActivity.this,"未连接上网络", 5000, 2).show();												 
													ProgressBarDismiss();
													interruptLandSocket();
													break;
													
												case 10004:
													myLog.i("zddz_001","--StartHallActivity--Handler--SocketException-->>");
													
													WToast.makeText(StartHallActivity.this,"连接中断", 5000, 2).show();												  
													ProgressBarDismiss();
													interruptLandSocket();
													break;
													
											}
											break;
											
								
										// All other groups. The ticker posts 3008 and 3009 with
										// arg1 equal to arg2, and since those match no group
										// above, they land here.
										default:
											switch (msg.arg2)
											{												
												case  3008:
													setSystemMessages_next();
													break;
													
												case 3009:
													deal_SystemMessages_Over();
													break;
													
												default:
													myLog.i("zddz_001","--StartActivity--Handler--("+msg.arg1+"-"+msg.arg2+")--others-->>");										
													break;
											}
											break;
									}
									}
							}
					}			
				}	
				}
			}
			};
	}
	
	
	
	
	
	
	// Skips when mHandler is null; otherwise removes pending messages with this what value.
	public final  void  removeMessages(int x)
	{
		if (mHandler!=null)
		mHandler.removeMessages(x);
	}
	
	
	
	// Opens the account database and reads the login type, then runs addData, which needs
	// mSharedPreferences from onCreate.
	private void initData()
	{
		this.dbOpenHelper = new DateDaseOpenHelper(StartHallActivity.this);
		this.database = dbOpenHelper.getWritableDatabase();
		landType =getIntent().getIntExtra("BundleLandType", 0);
		addData();	
		
	}
	
	 
	
	/**
     * 插入数据
     */
    private void addData()
    {  
    		// Only in debuggable builds. While the insertData preference is still true, the flag
    		// is written false first so the rows below go in only once. Even indexes get type 2
    		// and odd ones type 12.
    		if (ImageAdaptive.isApkDebugable(StartHallActivity.this))
        	{ 
    			boolean insert_Data=mSharedPreferences.getBoolean("insertData", true);
	    		if (insert_Data)
	    		{ 
	    		 
		        	mSharedPreferences.edit()
							.putBoolean("insertData", false).commit();
                    
                    String[] tip ={ "张三","李四","王五","赵六","user001","demo369","帐号demo369","guest01","player123","2张三22","2李四","2王五2","2赵六2","2demo369","2guest01","11111"};  
                    String[] pwd ={ "333333","444444","555555","666666","11111111q","123456","123456","1111111q","PASSWORD_PLACEHOLDER","+333333","+444444","+555555","+666666","+123456","+1111111q","+q123456"};  
                    // 最后一组不插入
                    for (int k = 0; k < pwd.length-1; k++) {                      
                    	ContentValues values = new ContentValues(); 
                    	if(k%2==0)
                    		values.put("type",2);  
                    	else
                    		values.put("type",12); 
                        
                        values.put("usename",tip[k]);  
                        values.put("password",pwd[k]);  	
                         
                         
                        database.insert("account", null, values);  
                    }  	
        	}
    		
    		
    		
    		// Repeats every 200 ms after a 200 ms delay.
    		BackTimer=new Timer();  
            BackTimer.schedule(new TimerTask() {  
                @Override  
                public void run() {  
                } 
            }, 200, 200);
        	}
    }
	
	
	
	// Loads every image the hall uses. The loading background is kept in ConstantPic.Bg so later
	// instances reuse the drawable instead of reloading it.
	public void initBitmap(){
		if(ConstantPic.Bg == null){
			DrawableBg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		}else{
			DrawableBg = ConstantPic.Bg;
		}
		topBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_top.png");
		HBBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/room_hb_mark.png");
		
		
		//sprite sheets: each frame is cut out side by side from one image
		Bitmap ddzBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_ddz.png");
		
		// Frame 0 is the idle image and frame 1 the pressed one, each 378x378 and side by side;
		// the sheet is recycled once both are cut.
		ddzBmp1 = mImageAdaptive.CutBmp_prefer(ddzBmpAll, 0, 0, 378, 378);
		ddzBmp2 = mImageAdaptive.CutBmp_prefer(ddzBmpAll, 378, 0, 378, 378);
		ddzBmpAll.recycle();
		
		Bitmap wltBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_wlt.png");
		wltBmp1 = mImageAdaptive.CutBmp_prefer(wltBmpAll, 0, 0, 378, 378);
		wltBmp2 = mImageAdaptive.CutBmp_prefer(wltBmpAll, 378, 0, 378, 378);
		wltBmpAll.recycle();
		
		Bitmap othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_soon.png");
		othersBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 378, 378);
		othersBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 378, 0, 378, 378);
		othersBmpAll.recycle();
		
		//签到背景
		othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_sign_pic.png");
		// Sign button frames are 90x82; the two HongDong buttons use 103x95 and 100x83 frames.
		SignBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 90, 82);
		SignBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 90, 0, 90, 82);
		othersBmpAll.recycle();
		
		othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_hb_pic.png");
		HongDongBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 103, 95);
		HongDongBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 103, 0, 103, 95);
		othersBmpAll.recycle();
		
		othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_hb_b_pic.png");
		HongDongBBBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 100, 83);
		HongDongBBBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 100, 0, 100, 83);
		othersBmpAll.recycle();
		
		
		// Radius-5 blurs of the idle frames, shown in their place while the login layer or the
		// raised menu is up.
		ddzBmp_blur = mImageAdaptive.getBlurBitmap(ddzBmp1, 5);
		wltBmp_blur = mImageAdaptive.getBlurBitmap(wltBmp1, 5);
		othersBmp_blur = mImageAdaptive.getBlurBitmap(othersBmp1, 5);
		
		topBmp_blur = mImageAdaptive.getBlurBitmap(topBmp, 5);
		
		

		myLog.e("zddz_003", "--StartActivity--initBitmap--time--2->"+System.currentTimeMillis());
		// Upper and lower halves of the menu background, drawn by bgSprite.
		Bmp_top = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_bg_top.png");
		Bmp_bottom = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_bg_bottom.png");

		// Pressed-cell images that bgSprite.setCellBmp draws for the eight menu cells.
		menu_charge_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_charge.png");
		menu_user_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_user.png");
		menu_back_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_back.png");

		menu_mail_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_mail.png");
		menu_yuanBao_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_yuanbao.png");
		menu_shore_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_shore.png");

		menu_huodong_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_huodong.png");
		menu_set_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_setting.png");

		Notice_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_notice_point.png");

		
		myLog.e("zddz_003", "--StartActivity--initBitmap--time--1->"+System.currentTimeMillis());
		// Only the first save frame is cut; its press effect comes from saveSpriteBig.
		Bitmap saveSpriteBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_save.png");
		saveSpriteBmp1 = mImageAdaptive.CutBmp_prefer(saveSpriteBmpAll, 0, 0, 108, 100);
		saveSpriteBmpAll.recycle();

		Bitmap controlSpriteBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_control.png");
		controlSpriteBmp1 = mImageAdaptive.CutBmp_prefer(controlSpriteBmpAll, 0, 0, 108, 100);
		controlSpriteBmp2 = mImageAdaptive.CutBmp_prefer(controlSpriteBmpAll, 108, 0, 108, 100);
		controlSpriteBmpAll.recycle();

		Bitmap koDouNumBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_kudou_num.png");
		// Digit i sits at x = i*18 in the strip, so 7 is cut from x 126.
		koDouNumBmp = new Bitmap[10];
		for(int i=0;i<koDouNumBmp.length;i++){
			koDouNumBmp[i] = mImageAdaptive.CutBmp_prefer(koDouNumBmpAll, i*18, 0, 18, 20);
		}
		koDouNumBmpAll.recycle();

		//登陆界面分割图
		LandBgBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_bg.png");

		Bitmap StartLandBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_land.png");
		StartLandBmp1 = mImageAdaptive.CutBmp_prefer(StartLandBmpAll, 0,0,281, 128);
		StartLandBmp2 = mImageAdaptive.CutBmp_prefer(StartLandBmpAll, 281,0,281, 128);
		StartLandBmpAll.recycle();

		Bitmap StartRegisterBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_register.png");
		StartRegisterBmp1 = mImageAdaptive.CutBmp_prefer(StartRegisterBmpAll,0,0, 281, 128);
		StartRegisterBmp2 = mImageAdaptive.CutBmp_prefer(StartRegisterBmpAll, 281,0, 281, 128);
		StartRegisterBmpAll.recycle();

		Bitmap findPasswordBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_find_password.png");
		findPasswordBmp1 = mImageAdaptive.CutBmp_prefer(findPasswordBmpAll, 0, 0, 96, 50);
		findPasswordBmp2 = mImageAdaptive.CutBmp_prefer(findPasswordBmpAll, 96, 0, 96, 50);
		findPasswordBmpAll.recycle();

		Bitmap SelectBarBmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_select_bar.png");
		SelectBarBmp1 = mImageAdaptive.CutBmp_prefer(SelectBarBmp1All, 0,0, 42,24);
		SelectBarBmp2 = mImageAdaptive.CutBmp_prefer(SelectBarBmp1All, 42,0, 42, 24);
		SelectBarBmp1All.recycle();

		AccountListBgDr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/start_land_account_bg.png");

		accountDelete = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_account_delete.png");

		RememberBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_rem_select.png");

		Bitmap EyeBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
		EyeTrueBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46,46);
		EyeFalseBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46,46);
		EyeBmpAll.recycle();
		
		Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_get.png");
		// Three 273x119 frames at x 0, 273 and 546: normal, pressed, and the _false frame.
		Sign_GetDo_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 273, 119);
		Sign_GetDo_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 273, 0, 273, 119);
		Sign_GetDo_bmp_false = mImageAdaptive.CutBmp_prefer(BmpAll, 546, 0, 273, 119);
		BmpAll.recycle();
		
		Sign_top_text_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/goods_show/top_text.png");
		
				
		//签到界面的 确认框
		BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/game_leave_sure.png");
		Sign_SureSpr_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 213, 79);
		Sign_SureSpr_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 213, 0, 213, 79);
		BmpAll.recycle();

	}
	// Binds the root layout and the four hall images. It must run after checkImageAdaptive because
	// the root's touch size uses MenuLayer_top_y.
	public void findView(){
		RelativeBg = (HallRelativeLayout) findViewById(R.id.RelativeLayout_bg);
		setToastBg(RelativeBg);
		// Passes the screen width and the menu's raised top as the root's touch size.
		RelativeBg.setTouchSize(this, ImageAdaptive.targetWidth, MenuLayer_top_y);

		topImage = (ImageView)findViewById(R.id.top);
		ddzImage = (ImageView)findViewById(R.id.ddz);
		wltImage = (ImageView)findViewById(R.id.wlt);
		othersImage = (ImageView)findViewById(R.id.others);

		RelativeBg_Toast = RelativeBg;
		MyView.setMotionEventSplittingEnabled(RelativeBg);
	}
	
	// Builds the hall: full-screen background, scaled tiles, top-row buttons, and the menu layer
	// with its header, balance, buttons and eight transparent cells. It needs the images from
	// initBitmap.
	public void setView() {
		// 背景
		RelativeLayout.LayoutParams Params_BgSprite = new RelativeLayout.LayoutParams(
				mImageAdaptive.targetWidth,
				mImageAdaptive.targetHeight);//全屏幕
		BgBmpSprite = new Sprite(this);
		BgBmpSprite.setLayoutParams(Params_BgSprite);
		BgBmpSprite.setBackgroundDrawable(DrawableBg);
		// Index 0 keeps the background behind every view that comes from the layout.
		RelativeBg.addView(BgBmpSprite,0);
		// swallows clicks so they do not reach the views below
		BgBmpSprite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                 
			}
		});
	 
		
		// The layout's views get their sizes here, in design pixels times the scale. The three
		// 378x387 tiles sit at x 2, 380 and 758, all at y 136.
		RelativeLayout.LayoutParams Params_topImage = (RelativeLayout.LayoutParams) topImage
				.getLayoutParams();
		Params_topImage.width = (int) (696 * mImageAdaptive.Widthff);
		Params_topImage.height = (int) (70 * mImageAdaptive.Heightff);
		topImage.setImageBitmap(topBmp);

		RelativeLayout.LayoutParams Params_ddzImage = (RelativeLayout.LayoutParams) ddzImage
				.getLayoutParams();
		 Params_ddzImage.width = (int) (378*
		 mImageAdaptive.Widthff);
		 Params_ddzImage.height = (int) (387*
		 mImageAdaptive.Heightff);
		 Params_ddzImage.leftMargin = (int) (2* mImageAdaptive.Widthff);
		 Params_ddzImage.topMargin = (int) (136* mImageAdaptive.Heightff);
		ddzImage.setImageBitmap(ddzBmp1);

		RelativeLayout.LayoutParams Params_wltImage = (RelativeLayout.LayoutParams) wltImage
				.getLayoutParams();
		 Params_wltImage.width = (int) (378*
		 mImageAdaptive.Widthff);
		 Params_wltImage.height = (int) (387*
		 mImageAdaptive.Heightff);
		 Params_wltImage.leftMargin = (int) (380* mImageAdaptive.Widthff);
		 Params_wltImage.topMargin = (int) (136* mImageAdaptive.Heightff);
		wltImage.setImageBitmap(wltBmp1);

		RelativeLayout.LayoutParams Params_othersImage = (RelativeLayout.LayoutParams) othersImage
				.getLayoutParams();
		 Params_othersImage.width = (int) (378*
		 mImageAdaptive.Widthff);
		 Params_othersImage.height = (int) (387*
		 mImageAdaptive.Heightff);
		 Params_othersImage.leftMargin = (int) (758* mImageAdaptive.Widthff);
		 Params_othersImage.topMargin = (int) (136* mImageAdaptive.Heightff);
		othersImage.setImageBitmap(othersBmp1);

		//HB
		HBImage = new ImageView(this);
		// The HB marker is 139x121 at design (227,129), over the first tile.
		RelativeLayout.LayoutParams Params_HBImage = new RelativeLayout.LayoutParams(
               (int) (139f * mImageAdaptive.Widthff), (int) (121f * mImageAdaptive.Heightff));
		Params_HBImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        Params_HBImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        Params_HBImage.leftMargin = (int)(227f*mImageAdaptive.Widthff);
        Params_HBImage.topMargin = (int)(129f*mImageAdaptive.Heightff);
        HBImage.setLayoutParams(Params_HBImage);
        HBImage.setImageBitmap(HBBmp);
        RelativeBg.addView(HBImage);
      //签到图标
            SignImage = new ImageView(this);
            RelativeLayout.LayoutParams Params_SignImage = new RelativeLayout.LayoutParams(
                   (int) (90f * mImageAdaptive.Widthff), (int) (82f * mImageAdaptive.Heightff));
            Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            Params_SignImage.leftMargin = (int)(8f*mImageAdaptive.Widthff);
            Params_SignImage.topMargin = (int)(0f*mImageAdaptive.Heightff);
            SignImage.setLayoutParams(Params_SignImage);
            SignImage.setImageBitmap(SignBmp1);
            
            // Added now only if sign data has already arrived; otherwise deal_init_set_SignView
            // adds it later at index 4.
            if(mCMD_Logon_SignMsg_here!=null)
        		RelativeBg.addView(SignImage);

            // Button pattern used throughout this class: DOWN shows the pressed frame and arms the
            // press; a MOVE outside the view disarms it and returns false to let go of the
            // gesture; CANCEL disarms; and UP fires only when the press is still armed.
            SignImage.setOnTouchListener(new View.OnTouchListener() {
    			boolean onTouch_decide = false;

    			@Override
    			public boolean onTouch(View v, MotionEvent event) {
    				float xx = event.getX();
    				float yy = event.getY();
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					onTouch_decide = true;
    					SignImage.setImageBitmap(SignBmp2);
    				} else if (event.getAction() == MotionEvent.ACTION_UP) {
    					SignImage.setImageBitmap(SignBmp1);
    					if (onTouch_decide) {
    						addSignView();
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
    							&& yy <= v.getHeight()) {
    					} else {
    						onTouch_decide = false;
    						SignImage.setImageBitmap(SignBmp1);
    						return false;
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
    					onTouch_decide = false;
    					SignImage.setImageBitmap(SignBmp1);
    					return false;
    				}
    				return true;
    			}
            });
            
//活动图标
        	HongDongBBImage = new ImageView(this); 
        	RelativeLayout.LayoutParams Params_HongDongBBImage = new RelativeLayout.LayoutParams(
	               (int) (100f * mImageAdaptive.Widthff), (int) (83f * mImageAdaptive.Heightff));
	        Params_HongDongBBImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
	        Params_HongDongBBImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
	        Params_HongDongBBImage.leftMargin = (int)(911f*mImageAdaptive.Widthff);
	        Params_HongDongBBImage.topMargin = 0;
	        HongDongBBImage.setLayoutParams(Params_HongDongBBImage);
	        HongDongBBImage.setImageBitmap(HongDongBBBmp1); 
	        RelativeBg.addView(HongDongBBImage);
	        
	        // Opens HuoDongActivity at the Type-103 URL held in UserInformation.HuoDongUrlSec.
	        HongDongBBImage.setOnTouchListener(new View.OnTouchListener() {
    			boolean onTouch_decide = false;

    			@Override
    			public boolean onTouch(View v, MotionEvent event) {
    				float xx = event.getX();
    				float yy = event.getY();
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					onTouch_decide = true;
    					HongDongBBImage.setImageBitmap(HongDongBBBmp2);
    				} else if (event.getAction() == MotionEvent.ACTION_UP) {
    					HongDongBBImage.setImageBitmap(HongDongBBBmp1);
    					if (onTouch_decide) {
    						goToHuoDongActivity(UserInformation.HuoDongUrlSec);
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
    							&& yy <= v.getHeight()) {
    					} else {
    						onTouch_decide = false;
    						HongDongBBImage.setImageBitmap(HongDongBBBmp1);
    						return false;
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
    					onTouch_decide = false;
    					HongDongBBImage.setImageBitmap(HongDongBBBmp1);
    					return false;
    				}
    				return true;
    			}
            });
	        
	  //活动图标
	        HongDongImage = new ImageView(this);
	        RelativeLayout.LayoutParams Params_HongDongImage = new RelativeLayout.LayoutParams(
	               (int) (90f * mImageAdaptive.Widthff), (int) (82f * mImageAdaptive.Heightff));
	        Params_HongDongImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
	        Params_HongDongImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
	        Params_HongDongImage.leftMargin =(int) (8f*mImageAdaptive.Widthff);
	        Params_HongDongImage.topMargin = (int)(92f * mImageAdaptive.Heightff);
	        HongDongImage.setLayoutParams(Params_HongDongImage);
	        HongDongImage.setImageBitmap(HongDongBmp1);
	        RelativeBg.addView(HongDongImage);
	        
	        // Opens HuoDongActivity at the Type-102 URL, HuoDongUrl_First.
	        HongDongImage.setOnTouchListener(new View.OnTouchListener() {
    			boolean onTouch_decide = false;

    			@Override
    			public boolean onTouch(View v, MotionEvent event) {
    				float xx = event.getX();
    				float yy = event.getY();
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					onTouch_decide = true;
    					HongDongImage.setImageBitmap(HongDongBmp2);
    				} else if (event.getAction() == MotionEvent.ACTION_UP) {
    					HongDongImage.setImageBitmap(HongDongBmp1);
    					if (onTouch_decide) {
    						goToHuoDongActivity(HuoDongUrl_First);
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
    							&& yy <= v.getHeight()) {
    					} else {
    						onTouch_decide = false;
    						HongDongImage.setImageBitmap(HongDongBmp1);
    						return false;
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
    					onTouch_decide = false;
    					HongDongImage.setImageBitmap(HongDongBmp1);
    					return false;
    				}
    				return true;
    			}
            });
	        
		   // Hides each HongDong button whose URL is missing or belongs to another user.
		   init_HuoDongUrl();
		
		// Menu
		MenuLayer = new StartMenuLayer(this);
		RelativeLayout.LayoutParams Params_MenuLayer = new RelativeLayout.LayoutParams(
				(int) (1136f * mImageAdaptive.Widthff),
				(int) (480f * mImageAdaptive.Heightff));
		Params_MenuLayer.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		Params_MenuLayer.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		Params_MenuLayer.leftMargin = 0;
		Params_MenuLayer.topMargin = MenuLayer_bottom_y;
		MenuLayer.setLayoutParams(Params_MenuLayer);
		MenuLayer.setAlwaysDrawnWithCacheEnabled(true);
		MenuLayer.setAnimationCacheEnabled(true);
		MenuLayer.buildDrawingCache(true);
		MyView.setMotionEventSplittingEnabled(MenuLayer);
		RelativeBg.addView(MenuLayer);

		float headSprite_width = 97*mImageAdaptive.Widthff;
		float headSprite_height = 97*mImageAdaptive.Heightff;
		// headBmp is still null here; setHead fills it once an account is known.
		headSprite = new HeadSprite(this, mImageAdaptive,
				headBmp,
				headSprite_width, headSprite_height);
		headSprite.setLayout(2, 72*mImageAdaptive.Widthff,
				12*mImageAdaptive.Heightff, headSprite_width,
				headSprite_height);
		headSprite.setImageBitmap(headBmp);
		MenuLayer.addView(headSprite);

		// Bmp_top_blur is still null here; initLandView supplies it.
		bgSprite = new StartMenuBg(this, Bmp_top, Bmp_top_blur, Bmp_bottom);
		bgSprite.setLayout(2, 0, 0, MenuLayer_width,
				MenuLayer_height);
		MenuLayer.addView(bgSprite);
		bgSprite.buildDrawingCache(true);

		nickTextSprite = new TextSprite(this);
		nickTextSprite.setLayout(2, 178*mImageAdaptive.Widthff,
				56*mImageAdaptive.Heightff, 218*mImageAdaptive.Widthff, 42*mImageAdaptive.Heightff);
		nickTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				26f * mImageAdaptive.Heightff);
		nickTextSprite.setTextColor(Color.argb(255, 255, 254, 233));
		nickTextSprite.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		nickTextSprite.setSingleLine(true);
		nickTextSprite.setEllipsize(TextUtils.TruncateAt.END);
		nickTextSprite.setText("");
		MenuLayer.addView(nickTextSprite);

		kuDouSprite = new KuDouSprite(this, null, koDouNumBmp);
		kuDouSprite.setLayout(2, 406*mImageAdaptive.Widthff,
				56*mImageAdaptive.Heightff, 255*mImageAdaptive.Widthff, 42*mImageAdaptive.Heightff);
		MenuLayer.addView(kuDouSprite);

		saveSprite = new Sprite(this);
		saveSprite.setLayout(2, 784*mImageAdaptive.Widthff,
				4*mImageAdaptive.Heightff, 108*mImageAdaptive.Widthff, 100*mImageAdaptive.Heightff);
		saveSprite.setImageBitmap(saveSpriteBmp1);
		MenuLayer.addView(saveSprite);
		// enlarged copy, centred on saveSprite
		float saveSpriteBig_width = 1.1f*108;
		// The Big twin is centred on saveSprite: 118.8x110 at x 784-(118.8-108)/2 = 778.6 and y
		// 4-(110-100)/2 = -1.
		float saveSpriteBig_height = 1.1f*100;
		float saveSpriteBig_x = 784 - (saveSpriteBig_width-108) / 2;
		float saveSpriteBig_y = 4 - (saveSpriteBig_height-100) / 2;
		saveSpriteBig = new Sprite(this);
		saveSpriteBig.setLayout(2, saveSpriteBig_x*mImageAdaptive.Widthff,
				saveSpriteBig_y*mImageAdaptive.Heightff, saveSpriteBig_width*mImageAdaptive.Widthff, saveSpriteBig_height*mImageAdaptive.Heightff);
		saveSpriteBig.setImageBitmap(saveSpriteBmp1);
		MenuLayer.addView(saveSpriteBig);
		saveSpriteBig.setVisibility(View.INVISIBLE);
		saveSprite.setVisibility(View.VISIBLE);

		controlSprite = new Sprite(this);
		controlSprite.setLayout(2, 948*mImageAdaptive.Widthff,
				4*mImageAdaptive.Heightff, 108*mImageAdaptive.Widthff, 100*mImageAdaptive.Heightff);
		MenuLayer.addView(controlSprite);
		controlSprite.setImageBitmap(controlSpriteBmp1);

		// enlarged copy, centred on controlSprite
		float controlSpriteBig_width = 1.1f*108;
		float controlSpriteBig_height = 1.1f*100;
		// Same centring for the control button: x = 948 - 5.4 = 942.6.
		float controlSpriteBig_x = 948 - (controlSpriteBig_width-108) / 2;
		float controlSpriteBig_y = 4 - (controlSpriteBig_height-100) / 2;
		controlSpriteBig = new Sprite(this);
		controlSpriteBig.setLayout(2, controlSpriteBig_x*mImageAdaptive.Widthff,
				controlSpriteBig_y*mImageAdaptive.Heightff, controlSpriteBig_width*mImageAdaptive.Widthff, controlSpriteBig_height*mImageAdaptive.Heightff);
		controlSpriteBig.setImageBitmap(controlSpriteBmp1);
		MenuLayer.addView(controlSpriteBig);
		controlSpriteBig.setVisibility(View.INVISIBLE);
		controlSprite.setVisibility(View.VISIBLE);

		
		// Eight transparent hit areas, each 248 design px wide less one device pixel and 147 high,
		// in columns 70, 320, 569 and 818 and rows 132 and 280. Their pressed look is drawn by
		// bgSprite, not by the sprites themselves.
		int chargeSprite_width = (int) (248*mImageAdaptive.Widthff)-1;
		int chargeSprite_height = (int) (147*mImageAdaptive.Heightff);
		float y_aa = 132*mImageAdaptive.Heightff;
		float y_bb = 280*mImageAdaptive.Heightff;
		chargeSprite = new Sprite(this);
		chargeSprite.setLayout(2, 70*mImageAdaptive.Widthff, y_aa,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(chargeSprite);
		
		userSprite = new Sprite(this);
		userSprite.setLayout(2, 320*mImageAdaptive.Widthff, y_aa, chargeSprite_width,
				chargeSprite_height);
		MenuLayer.addView(userSprite);
		

		packageSprite = new Sprite(this);
		packageSprite.setLayout(2, 569*mImageAdaptive.Widthff, y_aa,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(packageSprite);
		
		mailSprite = new Sprite(this);
		mailSprite.setLayout(2, 818*mImageAdaptive.Widthff, y_aa,
				chargeSprite_width,chargeSprite_height);
		MenuLayer.addView(mailSprite);
		
		yuanbaoSprite = new Sprite(this);
		yuanbaoSprite.setLayout(2, 70*mImageAdaptive.Widthff,
				y_bb, chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(yuanbaoSprite);
		
		shoreSprite = new Sprite(this);
		shoreSprite.setLayout(2, 320*mImageAdaptive.Widthff, y_bb,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(shoreSprite);
		

		huoDongSprite = new Sprite(this);
		huoDongSprite.setLayout(2, 569*mImageAdaptive.Widthff, y_bb,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(huoDongSprite);
		
		setSprite = new Sprite(this);
		setSprite.setLayout(2, 818*mImageAdaptive.Widthff, y_bb,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(setSprite);
		
		// Notice dots are 18x19. The activity dot sits on the corner of saveSprite, whose press
		// opens the HuoDong flow; the mail dot sits on the mail cell and the menu dot on
		// controlSprite.
		float width_point=18*mImageAdaptive.Widthff;
		float height_point=19*mImageAdaptive.Heightff;
		
		// notice dots are created here but not added to the layer
		HuoDongNotice_Sp = new Sprite(this);
		HuoDongNotice_Sp.setLayout(2, 861*mImageAdaptive.Widthff, 13*mImageAdaptive.Heightff, width_point, height_point);
		HuoDongNotice_Sp.setImageBitmap(Notice_Bmp);
		
		MailNotice_Sp = new Sprite(this);
		MailNotice_Sp.setLayout(2,925*mImageAdaptive.Widthff, 162*mImageAdaptive.Heightff, width_point, height_point);
		MailNotice_Sp.setImageBitmap(Notice_Bmp);
		
		
		MenuNotice_Sp = new Sprite(this);
		MenuNotice_Sp.setLayout(2, 1014*mImageAdaptive.Widthff, 13*mImageAdaptive.Heightff, width_point, height_point);
		MenuNotice_Sp.setImageBitmap(Notice_Bmp);
	}

	// With a loaded account, a positive user id and landType neither 1 nor 2, this only fills the
	// hall header and leaves LandLayer null. Otherwise it builds the full-screen login layer,
	// restores the last account and blurs the hall beneath it.
	public void initLandView() {
		if (UserInformation.getAccount_Local() != null
				&& !UserInformation.getAccount_Local().equals("")
				&& UserInformation.userID > 0 && landType != 1
				&& landType != 2) {
			headSprite.setHeadMark(true);
			setHead(UserInformation.headId);
			nickTextSprite.setText(UserInformation.Nick);
			if (UserInformation.userID == 0) {
				kuDouSprite.setKouDou(-1L);
			} else {
				kuDouSprite
						.setKouDou(UserInformation.lKuDouCo);
			}
		} else {

			// The login layer covers the whole screen; its children use design coordinates scaled
			// by ImageAdaptive.
			LandLayer = new StartLandLayer(StartHallActivity.this);

			RelativeLayout.LayoutParams Params_LandLayer = new RelativeLayout.LayoutParams(
					ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
			Params_LandLayer.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_LandLayer.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			Params_LandLayer.leftMargin = 0;
			Params_LandLayer.topMargin = 0;
			LandLayer.setLayoutParams(Params_LandLayer);
			MyView.setMotionEventSplittingEnabled(LandLayer);

			LandBgSprite = new Sprite(StartHallActivity.this);
			LandBgSprite.setLayout(2,
					91.0f * ImageAdaptive.Widthff,
					0.0f * ImageAdaptive.Heightff,
					952.0f * ImageAdaptive.Widthff,
					598.0f * ImageAdaptive.Heightff);
			LandBgSprite.setImageBitmap(LandBgBmp);
			LandLayer.addView(LandBgSprite);

			StartLandSprite = new Sprite(StartHallActivity.this);
			StartLandSprite.setLayout(2,
					626.0f * ImageAdaptive.Widthff,
					407.0f * ImageAdaptive.Heightff,
					281.0f * ImageAdaptive.Widthff,
					128.0f * ImageAdaptive.Heightff);
			StartLandSprite.setImageBitmap(StartLandBmp1);
			LandLayer.addView(StartLandSprite);

			StartRegisterSprite = new Sprite(StartHallActivity.this);
			StartRegisterSprite.setLayout(2,
					230.0f * ImageAdaptive.Widthff,
					407.0f * ImageAdaptive.Heightff,
					281.0f * ImageAdaptive.Widthff,
					128.0f * ImageAdaptive.Heightff);

			StartRegisterSprite.setImageBitmap(StartRegisterBmp1);
			LandLayer.addView(StartRegisterSprite);

			AccountEditSprite = new WMEditSp(StartHallActivity.this);
			AccountEditSprite.setLayout(2,
					346.0f * ImageAdaptive.Widthff,
					175.0f * ImageAdaptive.Heightff,
					424.0f * ImageAdaptive.Widthff,
					76.0f * ImageAdaptive.Heightff);
			AccountEditSprite.setPadding(0, 0, 0, 0);
			AccountEditSprite.setTextColor(android.graphics.Color.argb(255,
					229, 244, 255));
			AccountEditSprite.setSingleLine();
			AccountEditSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ImageAdaptive.Heightff * 29);
			AccountEditSprite.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.LEFT);

			LandLayer.addView(AccountEditSprite);

			AccountEditSprite
					.setOnDealEditShow(new WMEditSp.OnDealEditShow() {

						@Override
						public void OnDeal() {

							// Hands editing of this field to setShow with the field's current
							// text. The last argument is true here and is the eye state for the
							// password field.
							setShow(AccountEditSprite, "请输入帐号", "",
									"", AccountEditSprite
											.getText().toString(), 1, 1,
									20, true);

						}
					});

			PassWordSprite = new WMEditSp(StartHallActivity.this);
			PassWordSprite.setLayout(2,
					346.0f * ImageAdaptive.Widthff,
					270.0f * ImageAdaptive.Heightff,
					424.0f * ImageAdaptive.Widthff,
					76.0f * ImageAdaptive.Heightff);
			PassWordSprite.setPadding(0, 0, 0, 0);
			PassWordSprite.setTextColor(android.graphics.Color.argb(255,
					229, 244, 255));
			PassWordSprite.setSingleLine();
			PassWordSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ImageAdaptive.Heightff * 29);
			PassWordSprite
					.setInputType(0x81/* InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD */);
			PassWordSprite.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.LEFT);

			LandLayer.addView(PassWordSprite);
			PassWordSprite.setRightPadding(-10.0f);

			// Gives the password field its eye toggle, drawn on the login layer with the two eye
			// frames.
			PassWordSprite.setTransformationMethod_here(LandLayer,
					EyeFalseBmp, EyeTrueBmp);

			PassWordSprite
					.setOnDealEditShow(new WMEditSp.OnDealEditShow() {

						@Override
						public void OnDeal() {

							setShow(PassWordSprite, "请输入密码", "",
									"", PassWordSprite
											.getText().toString(), 1, 1,
									20, WMEditSp.EyeVisible_mark);

						}
					});

			findPasswordSpr = new Sprite(StartHallActivity.this);
			findPasswordSpr.setLayout(2,
					773.0f * ImageAdaptive.Widthff,
					283.0f * ImageAdaptive.Heightff,
					96.0f * ImageAdaptive.Widthff,
					50.0f * ImageAdaptive.Heightff);
			findPasswordSpr.setImageBitmap(findPasswordBmp1);
			LandLayer.addView(findPasswordSpr);

			SelectBarSprite = new Sprite(StartHallActivity.this);
			SelectBarSprite.setLayout(2,
					800.0f * ImageAdaptive.Widthff,
					183.0f * ImageAdaptive.Heightff,
					58.0f * ImageAdaptive.Widthff,
					58.0f * ImageAdaptive.Heightff);
			// The padding centres the 42x24 arrow inside the 58x58 hit area, since 58-2*8 = 42 and
			// 58-2*17 = 24, which makes the touch target larger than the arrow.
			SelectBarSprite.setPadding((int) (8.0f * ImageAdaptive.Widthff),
					(int) (17.0f * ImageAdaptive.Heightff),
					(int) (8.0f * ImageAdaptive.Widthff),
					(int) (17.0f * ImageAdaptive.Heightff));

			SelectBarSprite.setImageBitmap(SelectBarBmp1);
			LandLayer.addView(SelectBarSprite);

			matrix_up.postRotate(180, 21, 12);
			matrix_up.postScale(
					ImageAdaptive.Widthff,
					ImageAdaptive.Heightff);
			matrix_down.postScale(
					ImageAdaptive.Widthff,
					ImageAdaptive.Heightff);
			// The MATRIX scale type makes the view draw through matrix_up or matrix_down.
			SelectBarSprite.setScaleType(ImageView.ScaleType.MATRIX);
			SelectBarSprite.setImageMatrix(matrix_down);

			RememberSprite = new Sprite(StartHallActivity.this);
			RememberSprite.setLayout(2,
					275.0f * ImageAdaptive.Widthff,
					351.0f * ImageAdaptive.Heightff,
					41.0f * ImageAdaptive.Widthff,
					37.0f * ImageAdaptive.Heightff);

			RememberSprite.setImageBitmap(RememberBmp);
			LandLayer.addView(RememberSprite);

			// A 153-wide transparent strip over the 41-wide tick and its label, so tapping either
			// one toggles RememberSprite and RememberMark together.
			RememberSelectSprite = new Sprite(StartHallActivity.this);
			RememberSelectSprite
					.setLayout(2,
							275.0f * ImageAdaptive.Widthff,
							351.0f * ImageAdaptive.Heightff,
							153.0f * ImageAdaptive.Widthff,
							37.0f * ImageAdaptive.Heightff);
			LandLayer.addView(RememberSelectSprite);

			RememberSelectSprite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (RememberSprite.getVisibility() == View.VISIBLE) {
						RememberSprite.setVisibility(View.INVISIBLE);
						RememberMark = false;
					} else {
						RememberSprite.setVisibility(View.VISIBLE);
						RememberMark = true;
					}
				}

			});

			// Prefills the last successful account; the password is filled only when it was
			// remembered.
			String account = mSharedPreferences.getString("succeedAccount",
					"");
			String passWord = mSharedPreferences.getString(
					"succeedPassword", "");

			boolean PassWord_visible = mSharedPreferences.getBoolean(
					"Prefer_succeedRemember", false);

			if (PassWord_visible) {
				RememberMark = true;
				RememberSprite.setVisibility(View.VISIBLE);
				AccountEditSprite.setText(account);
				PassWordSprite.setText(passWord);
			} else {
				RememberMark = false;
				RememberSprite.setVisibility(View.INVISIBLE);
				AccountEditSprite.setText(account);
				PassWordSprite.setText("");
			}

			// The dropdown sits under the account field at design (346,260) and is attached to
			// RelativeBg only while shown.
			mAccountListBgLayout = new AccountListBgLayout(
					StartHallActivity.this);

			RelativeLayout.LayoutParams Params_AccountListBg = new RelativeLayout.LayoutParams(
					(int) (446.0f * ImageAdaptive.Widthff),
					(int) (286.0f * ImageAdaptive.Heightff));
			Params_AccountListBg
					.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_AccountListBg.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					-1);
			Params_AccountListBg.leftMargin = (int) (346.0f * ImageAdaptive.Widthff);
			Params_AccountListBg.topMargin = (int) (260.0f * ImageAdaptive.Heightff);

			mAccountListBgLayout.setBackgroundDrawable(AccountListBgDr);
			mAccountListBgLayout.setLayoutParams(Params_AccountListBg);

			// Login button: a completed press starts StartAccountLand.
			StartLandSprite.setOnTouchListener(new View.OnTouchListener() {

				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					float xx = event.getX();
					float yy = event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						StartLandSprite
								.setImageBitmap(StartLandBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						if (onTouch_decide) {
							StartAccountLand();
							StartLandSprite
									.setImageBitmap(StartLandBmp1);
						}

					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

						if (xx >= 0 && xx <= v.getWidth()
								&& yy >= 0
								&& yy <= v.getHeight()) {

						} else {
							onTouch_decide = false;
							StartLandSprite
									.setImageBitmap(StartLandBmp1);
							return false;
						}

					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						StartLandSprite
								.setImageBitmap(StartLandBmp1);
						return false;
					}

					return true;
				}

			});

			// Register button: a completed press opens RegisterActivity and closes this screen.
			StartRegisterSprite
					.setOnTouchListener(new View.OnTouchListener() {

						boolean onTouch_decide = false;

						@Override
						public boolean onTouch(View v, MotionEvent event) {

							float xx = event.getX();
							float yy = event.getY();

							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								onTouch_decide = true;
								StartRegisterSprite
										.setImageBitmap(StartRegisterBmp2);
							} else if (event.getAction() == MotionEvent.ACTION_UP) {

								if (onTouch_decide) {

									StartRegisterSprite
											.setImageBitmap(StartRegisterBmp1);

									deal_registerSprite();

								}

							} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

								if (xx >= 0 && xx <= v.getWidth()
										&& yy >= 0
										&& yy <= v.getHeight()) {

								} else {
									onTouch_decide = false;
									StartRegisterSprite
											.setImageBitmap(StartRegisterBmp1);
									return false;
								}

							} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								onTouch_decide = false;
								StartRegisterSprite
										.setImageBitmap(StartRegisterBmp1);
								return false;
							}

							return true;
						}

					});

			// Find-password button: a completed press swaps the login layer for the find-password
			// view.
			findPasswordSpr.setOnTouchListener(new View.OnTouchListener() {

				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					float xx = event.getX();
					float yy = event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						findPasswordSpr
								.setImageBitmap(findPasswordBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide) {

							add_FindPassWordVewBg();

							findPasswordSpr
									.setImageBitmap(findPasswordBmp1);
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

						if (xx >= 0 && xx <= v.getWidth()
								&& yy >= 0
								&& yy <= v.getHeight()) {

						} else {
							onTouch_decide = false;
							findPasswordSpr
									.setImageBitmap(findPasswordBmp1);
							return false;
						}

					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						findPasswordSpr
								.setImageBitmap(findPasswordBmp1);
						return false;
					}

					return true;
				}

			});

			// The arrow has no pressed frame; a completed press toggles the dropdown.
			SelectBarSprite
					.setOnTouchListener(new View.OnTouchListener() {

						boolean onTouch_decide = false;

						@Override
						public boolean onTouch(View v, MotionEvent event) {

							float xx = event.getX();
							float yy = event.getY();

							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								onTouch_decide = true;

							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								if (onTouch_decide) {

									deal_SelectBarSprite();

								}
							} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

								if (xx >= 0 && xx <= v.getWidth()
										&& yy >= 0
										&& yy <= v.getHeight()) {

								} else {
									onTouch_decide = false;
									return false;
								}

							} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								onTouch_decide = false;
								return false;
							}

							return true;
						}

					});

			// Claims any gesture that starts on the panel, so a tap on the panel never reaches
			// LandLayer's click listener. Only taps outside the panel can close the layer.
			LandBgSprite.setOnTouchListener(new View.OnTouchListener() {

				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					float xx = event.getX();
					float yy = event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						if (xx >= 0 && xx <= v.getWidth()
								&& yy >= 0
								&& yy <= v.getHeight()) {
							onTouch_decide = true;

						} else {

							return false;
						}

					} else if (event.getAction() == MotionEvent.ACTION_UP) {

					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

					}

					return true;
				}

			});

			LandBgSprite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}

			});

			// Tap outside the panel. When an account name longer than two characters and a
			// positive user id are loaded and landType is not 1, it closes the login layer and
			// restores the unblurred hall with the player's header.
			LandLayer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					boolean mark_aa = false;
					if (UserInformation.getAccount_Local() != null
							&& UserInformation
									.getAccount_Local().length() > 2
							&& UserInformation.userID > 0) {
						mark_aa = true;
					}

					if (landType != 1 && mark_aa) {

						if (RelativeBg.indexOfChild(LandLayer) != -1) {
							RelativeBg.removeView(LandLayer);

						}

						topImage.setImageBitmap(topBmp);
						ddzImage.setImageBitmap(ddzBmp1);
						wltImage.setImageBitmap(wltBmp1);
						othersImage.setImageBitmap(othersBmp1);

						bgSprite.setBlur(false);
						controlSprite
								.setImageBitmap(controlSpriteBmp1);
						saveSprite
								.setImageBitmap(saveSpriteBmp1);

						headSprite.setHeadMark(true);
						setHead(UserInformation.headId);
						nickTextSprite.setText(UserInformation.Nick);
						if (UserInformation.userID == 0) {
							kuDouSprite.setKouDou(-1L);
						} else {
							kuDouSprite
									.setKouDou(UserInformation.lKuDouCo);
						}

					}

				}

			});

			// Any touch the login layer reports closes the dropdown.
			LandLayer
					.setOnStartTouchListener(new StartLandLayer.OnStartTouchListener() {

						@Override
						public void deal() {

							setAccountList_dismiss();

						}

					});

			// 背景毛玻璃化
			saveSpriteBmp_blur = mImageAdaptive.getBlurBitmap(
					saveSpriteBmp1, 5.0f);
			// Blurred copies for the covered hall. The controls, tiles and menu background switch
			// to them while the layer is up, and deal_LandSuccess_over switches them back.
			controlSpriteBmp_blur = mImageAdaptive.getBlurBitmap(
					controlSpriteBmp1, 5.0f);
			Bmp_top_blur = mImageAdaptive.getBlurBitmap(Bmp_top,
					5.0f);

			topImage.setImageBitmap(topBmp_blur);
			ddzImage.setImageBitmap(ddzBmp_blur);
			wltImage.setImageBitmap(wltBmp_blur);
			othersImage.setImageBitmap(othersBmp_blur);

			bgSprite.setBlur_Pic(Bmp_top_blur);
			bgSprite.setBlur(true);

			controlSprite.setImageBitmap(controlSpriteBmp_blur);
			saveSprite.setImageBitmap(saveSpriteBmp_blur);

			headSprite.setHeadMark(false);
			nickTextSprite.setText("");
			kuDouSprite.setKouDou(-1L);
		}

	}

	// Builds the login layer once, then attaches it if it is not already in RelativeBg. If
	// initLandView chose the logged-in path, LandLayer stays null and nothing is attached.
	public void deal_addLandLayer() {
		if (LandLayer == null) {
			initLandView();
			if (PassWordSprite != null) {
				// Run once right after the layer is built; remove_FindPassWordVewBg repeats it
				// before re-attaching the layer.
				PassWordSprite.setAssociate_And_InitSelf();
			}
		}

		if (LandLayer != null
				&& RelativeBg.indexOfChild(LandLayer) == -1) {
			RelativeBg.addView(LandLayer);
		}
	}

	// Detaches the login layer only if it is attached; the object is kept for reuse.
	public void deal_removeLandLayer() {
		if (LandLayer != null
				&& RelativeBg.indexOfChild(LandLayer) != -1) {
			RelativeBg.removeView(LandLayer);
		}
	}

	// Refreshes the adapter, and opens the dropdown only when at least one saved account exists.
	public void setAccountList_show() {
		int child_account_num = mAccountListBgLayout.setCursorAdapter();
		if ( child_account_num > 0 ) {
			int t = RelativeBg.indexOfChild( mAccountListBgLayout );
			if ( t == -1 ) {
				// 添加到根节点
				RelativeBg.addView( mAccountListBgLayout );
			}

			// able_Touch set to false also serves as the open-list flag that deal_SelectBarSprite
			// reads.
			LandLayer.able_Touch = false;

			SelectBarSprite.setImageMatrix( matrix_up );
			// 弹出来
			Animation myScale = new ScaleAnimation( 1, 1, 0, 1, ScaleAnimation.ABSOLUTE, 0,
					ScaleAnimation.ABSOLUTE, 0 );

			// The list grows downward from its top edge (Y scale 0 to 1 about y 0) while fading in
			// from 0.2 over 260 ms, and keeps its end state.
			Animation myAlpha = new AlphaAnimation( 0.2f, 1 );

			AnimationSet mAnimationSetOne = new AnimationSet( true );
			mAnimationSetOne.addAnimation( myScale );
			mAnimationSetOne.addAnimation( myAlpha );

			mAnimationSetOne.setFillEnabled( true );
			mAnimationSetOne.setFillAfter( true );// 是否保持动画运行后的状态
			mAnimationSetOne.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
			mAnimationSetOne.setInterpolator( new NoInterpolator() );
			mAnimationSetOne.setDuration( 260 );
			mAccountListBgLayout.startAnimation( mAnimationSetOne );

			// 左-下
			Animation botleftAnimation = new RotateAnimation( -180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f );
			// The arrow turns from -180 to 0 about its centre while matrix_up already draws it
			// flipped, so it appears to rotate into the open position.
			botleftAnimation.setFillEnabled( true );
			botleftAnimation.setFillAfter( true );// 是否保持动画运行后的状态
			botleftAnimation.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
			botleftAnimation.setInterpolator( new NoInterpolator() );
			botleftAnimation.setDuration( 260 );
			SelectBarSprite.startAnimation( botleftAnimation );

		}
	}

	// Re-enables the login layer, shrinks the list back to its top edge while fading it to 0.2,
	// and detaches it when the animation ends. The end listener unregisters itself first.
	public void setAccountList_dismiss() {
		LandLayer.able_Touch = true;
		SelectBarSprite.setImageMatrix( matrix_down );
		Animation myScale = new ScaleAnimation( 1, 1, 1, 0, ScaleAnimation.ABSOLUTE, 0,
				ScaleAnimation.ABSOLUTE, 0 );
		Animation myAlpha = new AlphaAnimation( 1f, 0.2f );

		final AnimationSet myAnimationSetOne = new AnimationSet( true );
		myAnimationSetOne.addAnimation( myScale );
		myAnimationSetOne.addAnimation( myAlpha );

		myAnimationSetOne.setFillEnabled( true );
		myAnimationSetOne.setFillAfter( true );// 是否保持动画运行后的状态
		myAnimationSetOne.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
		myAnimationSetOne.setInterpolator( new NoInterpolator() );
		myAnimationSetOne.setDuration( 260 );
		mAccountListBgLayout.startAnimation( myAnimationSetOne );

		myAnimationSetOne.setAnimationListener( new Animation.AnimationListener() {
			public void onAnimationEnd( Animation animation ) {
				myAnimationSetOne.setAnimationListener( null );
				mAccountListBgLayout.clearAnimation();
				int t = RelativeBg.indexOfChild( mAccountListBgLayout );
				if ( t != -1 ) {
					// 从根节点移除
					RelativeBg.removeView( mAccountListBgLayout );
				}
			}

			public void onAnimationRepeat( Animation animation ) {
			}

			public void onAnimationStart( Animation animation ) {
			}
		} );

		// 左-下
		Animation botleftAnimation = new RotateAnimation( 180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f );
		// The arrow rotates back from 180 to 0, now drawn through matrix_down.
		botleftAnimation.setFillEnabled( true );
		botleftAnimation.setFillAfter( true );// 是否保持动画运行后的状态
		botleftAnimation.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
		botleftAnimation.setInterpolator( new NoInterpolator() );
		botleftAnimation.setDuration( 260 );

		SelectBarSprite.startAnimation( botleftAnimation );
	}

	/* 处理选择条的事件监听 */
	public void deal_SelectBarSprite() {

		// able_Touch false means the list is open, so a press closes it.
		if ( LandLayer.able_Touch == false ) {
			setAccountList_dismiss(); // 让AccountListBgLayout不可见
		} else {
			setAccountList_show(); // 显示AccountListBgLayout
		}

	}
	
	// Wires the hall tiles, the menu controls and the eight menu cells. Each cell listener draws
	// its pressed image through bgSprite.setCellBmp with the matching x_menu_cell/y_menu_cell
	// entry and clears it with null.
	public void setTouchEvent(){
		ddzImage.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Tiles refuse touches while the menu is raised or moving.
				if(StartHallActivity.this.MenuLayerState || (MenuLayer.getAnimation() != null))
					return false;
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					myLog.e("zddz_003", "--StartActivity--setTouchEvent--time--1->"+System.currentTimeMillis());
					// Converts to design coordinates so the round hit test works at any scale.
					float x = xx/ImageAdaptive.Widthff, y = yy/ImageAdaptive.Heightff;
					// only presses inside the round button count
					double zhoujing = Math.sqrt((Math.pow((y-189f), 2)+Math.pow((x-189f), 2)));
					// Only presses within 174 design px of the tile centre (189,189) count. A
					// press at (20,20) is about 239 away and is refused, returning false so the
					// view does not take the gesture.
					if(zhoujing > 174){
						return onTouch_decide = false;
					}
					myLog.e("zddz_003", "--StartActivity--setTouchEvent--time--2->"+System.currentTimeMillis());
					onTouch_decide = true;
					ddzImage.setImageBitmap(ddzBmp2);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		ddzImage.setImageBitmap(ddzBmp1);
		        		// Requests the kind-5 room list, or enters the game directly when a room
		        		// list is already cached.
		        		deal_RequestGameRoomList(5);
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		ddzImage.setImageBitmap(ddzBmp1);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	ddzImage.setImageBitmap(ddzBmp1);
		        	return false;
		        }
				return true;
			}
		});
		
		wltImage.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(StartHallActivity.this.MenuLayerState || (MenuLayer.getAnimation() != null))
					return false;
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					float x = xx/ImageAdaptive.Widthff, y = yy/ImageAdaptive.Heightff;
					double zhoujing = Math.sqrt((Math.pow((y-189f), 2)+Math.pow((x-189f), 2)));
					if(zhoujing > 174){
						return onTouch_decide = false;
					}
					onTouch_decide = true;
					wltImage.setImageBitmap(wltBmp2);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		wltImage.setImageBitmap(wltBmp1);
		        		// These two tiles only show a toast.
		        		WToast.makeText(StartHallActivity.this, "敬请期待", 0, 2).show();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		wltImage.setImageBitmap(wltBmp1);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	wltImage.setImageBitmap(wltBmp1);
		        	return false;
		        }
				return true;
			}
		});
		
		othersImage.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(StartHallActivity.this.MenuLayerState || (MenuLayer.getAnimation() != null))
					return false;
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					float x = xx/ImageAdaptive.Widthff, y = yy/ImageAdaptive.Heightff;
					double zhoujing = Math.sqrt((Math.pow((y-189f), 2)+Math.pow((x-189f), 2)));
					if(zhoujing > 174){
						return onTouch_decide = false;
					}
					onTouch_decide = true;
					othersImage.setImageBitmap(othersBmp2);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		othersImage.setImageBitmap(othersBmp1);
		        		WToast.makeText(StartHallActivity.this, "敬请期待", 0, 2).show();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		othersImage.setImageBitmap(othersBmp1);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	othersImage.setImageBitmap(othersBmp1);
		        	return false;
		        }
				return true;
			}
		});
		
		saveSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					saveSpriteBig.setVisibility(View.VISIBLE);
					saveSprite.setVisibility(View.INVISIBLE);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		saveSpriteBig.setVisibility(View.INVISIBLE);
		        		saveSprite.setVisibility(View.VISIBLE);
		        		// The save button opens the HuoDong flow through deal_huoDongSprite.
		        		deal_huoDongSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		saveSpriteBig.setVisibility(View.INVISIBLE);
		        		saveSprite.setVisibility(View.VISIBLE);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	saveSpriteBig.setVisibility(View.INVISIBLE);
		        	saveSprite.setVisibility(View.VISIBLE);
		        	return false;
		        }
				return true;
			}
		});
		controlSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					controlSpriteBig.setVisibility(View.VISIBLE);
					controlSprite.setVisibility(View.INVISIBLE);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		controlSpriteBig.setVisibility(View.INVISIBLE);
		        		controlSprite.setVisibility(View.VISIBLE);
		        		// Raises or lowers the menu, depending on where it currently sits.
		        		setMenuAnima();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		controlSpriteBig.setVisibility(View.INVISIBLE);
		        		controlSprite.setVisibility(View.VISIBLE);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	controlSpriteBig.setVisibility(View.INVISIBLE);
		        	controlSprite.setVisibility(View.VISIBLE);
		        	return false;
		        }
				return true;
			}
		});
		
		// 跳转到个人信息界面
		headSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					headSprite.setTouch(true);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		headSprite.setTouch(false);
		        		
		        		// Sets UserCentreActivity's static entry mark before starting it;
		        		// CLEAR_TOP plus finish leaves only the new screen.
		        		Intent intent = new Intent(StartHallActivity.this, UserCentreActivity.class);
						UserCentreActivity.SelfComeMark = 3;
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		headSprite.setTouch(false);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	headSprite.setTouch(false);
		        	return false;
		        }
				return true;
			}
		});
		
		chargeSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_charge_Bmp, x_menu_cell[0], y_menu_cell[0]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		// The cell highlight is not cleared here because this screen finishes.
		        		goto_ChargeActivity();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[0], y_menu_cell[0]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[0], y_menu_cell[0]);
		        	return false;
		        }
				return true;
			}
		});
		userSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_user_Bmp, x_menu_cell[1], y_menu_cell[1]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		
		        		Intent intent = new Intent(StartHallActivity.this, UserCentreActivity.class);
						UserCentreActivity.SelfComeMark = 3;
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[1], y_menu_cell[1]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[1], y_menu_cell[1]);
		        	return false;
		        }
				return true;
			}
		});
		packageSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_back_Bmp, x_menu_cell[2], y_menu_cell[2]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		// Keeps the cell highlighted while the bag request runs.
		        		packageSprite.setBackgroundDrawable(null);
		        		deal_backPackSprite();
		        	}else{
		        		// An UP without an armed press only clears the highlight.
		        		bgSprite.setCellBmp(null, x_menu_cell[2], y_menu_cell[2]);
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[2], y_menu_cell[2]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[2], y_menu_cell[2]);
		        	return false;
		        }
				return true;
			}
		});
		mailSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_mail_Bmp, x_menu_cell[3], y_menu_cell[3]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		bgSprite.setCellBmp(null, x_menu_cell[3], y_menu_cell[3]);
		        		deal_mailSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[3], y_menu_cell[3]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[3], y_menu_cell[3]);
		        	return false;
		        }
				return true;
			}
		});
		yuanbaoSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_yuanBao_Bmp, x_menu_cell[4], y_menu_cell[4]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		bgSprite.setCellBmp(null, x_menu_cell[4], y_menu_cell[4]);
		        		deal_yuanBaoSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[4], y_menu_cell[4]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[4], y_menu_cell[4]);
		        	return false;
		        }
				return true;
			}
		});
		shoreSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_shore_Bmp, x_menu_cell[5], y_menu_cell[5]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		
		        		// ShoreActivity's static entry mark is set before the activity starts.
		        		ShoreActivity.EnterMark = 1;
						Intent intent = new Intent(StartHallActivity.this, ShoreActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[5], y_menu_cell[5]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[5], y_menu_cell[5]);
		        	return false;
		        }
				return true;
			}
		});
		huoDongSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_huodong_Bmp, x_menu_cell[6], y_menu_cell[6]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		bgSprite.setCellBmp(null, x_menu_cell[6], y_menu_cell[6]);
		        		// The huoDong cell opens the save box through deal_saveSprite.
		        		deal_saveSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[6], y_menu_cell[6]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[6], y_menu_cell[6]);
		        	return false;
		        }
				return true;
			}
		});
		setSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_set_Bmp, x_menu_cell[7], y_menu_cell[7]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		
		        		Intent intent = new Intent(StartHallActivity.this, SettingActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[7], y_menu_cell[7]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[7], y_menu_cell[7]);
		        	return false;
		        }
				return true;
			}
		});
	}

	// Automatic login, only for landType 1 with no account loaded. A first run that never logged
	// in registers as a visitor. A stored success is replayed: type 1 as an account login and type
	// 2 as a visitor login, both through deal_AccountLand. After the first run, with
	// succeedLandMark false, nothing happens and the login layer waits for the user.
	public void deal_autoLand()
	{
		if (landType == 1) {
			if (UserInformation.getAccount_Local() != null
					&& !UserInformation.getAccount_Local().equals("")) {
			} else {
				boolean mark = mSharedPreferences.getBoolean("succeedLandMark", false);
				if (mSharedPreferences.getBoolean("Prefer_FirstLand", true) && !mark) {//第一次
					this.VisitorLand();
				} else if (mark) {
					int type = mSharedPreferences.getInt("succeedLandType", 0);
					if (type == 1) {//账号成功登录过
						this.VisitorMark_temp = false;
						final String account = mSharedPreferences.getString("succeedAccount", "");
						final String passWord = mSharedPreferences.getString("succeedPassword", "");
						boolean PassWord_visible = mSharedPreferences.getBoolean("Prefer_succeedRemember", false);
						if (PassWord_visible) {
							this.RememberMark = true;
							this.RememberSprite.setVisibility(View.VISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText(passWord);
						} else {
							this.RememberMark = false;
							this.RememberSprite.setVisibility(View.INVISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText("");
						}
						ProgressBarShow("正在进行帐号登录...", false);

						// The login runs on a worker thread because the socket request blocks;
						// replies come back through mHandler.
						new Thread(){
							@Override
							public void run()
							{
								myLog.e("Thread", "--LandActivity--启动thread---id--->>"+ this.getId());
								myLog.e("Thread", "--LandActivity--启动thread--name-->>"+ this.getName());
								deal_AccountLand(account, passWord, true);
							}
						}.start();
					} else if (type == 2) {//游客成功登录过
						this.VisitorMark_temp = true;
						final String account = mSharedPreferences.getString("succeedAccount", "");
						final String passWord = mSharedPreferences.getString("succeedPassword", "");
						boolean PassWord_visible = mSharedPreferences.getBoolean("Prefer_succeedRemember", false);
						if (PassWord_visible) {
							this.RememberMark = true;
							this.RememberSprite.setVisibility(View.VISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText(passWord);
						} else {
							this.RememberMark = false;
							this.RememberSprite.setVisibility(View.INVISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText("");
						}
						ProgressBarShow("正在进行帐号登录...", false);
						new Thread(){
							@Override
							public void run()
							{
								myLog.e("Thread", "--LandActivity--启动thread---id--->>"+ this.getId());
								myLog.e("Thread", "--LandActivity--启动thread--name-->>"+ this.getName());
								// The visitor replay passes mark false but otherwise follows the
								// account path.
								deal_AccountLand(account, passWord, false);
							}
						}.start();
					}
				}
			}
		}
	}

	// Abandons everything in flight: sockets, HTTP, the progress dialog and every pending handler
	// message, ticker steps included.
	public void deal_loadingBack()
	{
		this.interruptLandSocket();
		this.recycleHttp();
		this.ProgressBarDismiss();

		//移除所有 message
		if (mHandler != null) {
			// Removing with a null token clears every pending message and callback.
			mHandler.removeCallbacksAndMessages(null);
		}
    }


	
	//home以上并清除自己  以上
	public void goto_ChargeActivity()
	{
		//家园切换界面  需注意的地方
		ChargeActivity.EnterMark = 1;
		// ChargeActivity reads these statics on entry, so they must be set before startActivity.
		ChargeActivity.ViewMark = 1;
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	finish();
    	System.gc();
	}
	//游戏返回大厅SOCKET
	public void deal_GameToHall_Socket(Message msg)
	{
		Bundle data = msg.getData();
		byte[] Redata = data.getByteArray("ReData");

	}
	//请求游戏房间列表
	public void deal_RequestGameRoomList(int kindId)
	{
		// A room list cached by an earlier request skips the network and the game starts at once.
		// The flag passed is true when the cached list was fetched for another user id, which is
		// then recorded as current.
		if (GameStartGdxActiv.RoomList != null) {
			if (GameStartGdxActiv.user_id != UserInformation.userID) {
				GameStartGdxActiv.user_id = UserInformation.userID;
				ImageAdaptive.startGameActivity(StartHallActivity.this, true, GotoRoom_mark, GotoRoom_KindId, GotoRoom_ServiceId);
			} else {
				ImageAdaptive.startGameActivity(StartHallActivity.this, false, GotoRoom_mark, GotoRoom_KindId, GotoRoom_ServiceId);
			}
			return;
		} else {
			// Otherwise it builds the request for this kind and clears the cache so 115 packets
			// start afresh. The request is sent on a worker thread, both through the agency and
			// over a new short socket.
			CMD_GP_LIST_SERVER_MB_V1050 mLIST = new CMD_GP_LIST_SERVER_MB_V1050(UserInformation.userID, kindId);
			final byte[] data = mLIST.getData();
			GameStartGdxActiv.RoomList = null;
			this.ProgressBarShow("正在登录游戏...", false);
			
			new Thread(){
				@Override
				public void run()
				{
					deal_RequestGameRoomList_do(data);
					deal_Land(data);
				}
			}.start();
		}
	}
	public void deal_RequestGameRoomList_do____(final byte[] sendData)
	{
		
	}
	// Sends through the application agency with mHandler as the reply target; failures are only
	// logged.
	public void deal_RequestGameRoomList_do(final byte[] sendData)
	{
		try {
			((HallMAppAgency) ((MApplication) getApplication()).DaLi).RequestGameRoomList(mHandler, sendData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	//find_Password
	public void add_FindPassWordVewBg()
	{
		// Creates the find-password view once, takes the login layer off, clears the view's
		// previous input and attaches it.
		if (mFindPassWordVewBg == null)
		{
			mFindPassWordVewBg = new FindPwdVewBg_New(this);
		}
		
		
		if(RelativeBg.indexOfChild(LandLayer) != -1)
		{
			RelativeBg.removeView(LandLayer);
		}
		
		
		
		
		if(mFindPassWordVewBg != null)
		{
			mFindPassWordVewBg.clearData();
			if(RelativeBg.indexOfChild(mFindPassWordVewBg) == -1)
			{
				RelativeBg.addView(mFindPassWordVewBg);
			}
			
		}
	}
	public void remove_FindPassWordVewBg()
	{
		
		// Stops the view's timer and detaches it, then re-attaches the login layer after
		// re-running the password field's setup.
		if(mFindPassWordVewBg != null)
		{
			mFindPassWordVewBg.stop_Timer();
			if(RelativeBg.indexOfChild(mFindPassWordVewBg) != -1)
			{
				RelativeBg.removeView(mFindPassWordVewBg);
			}
			
		}
		
		
		if(LandLayer != null)
		{
			if (this.PassWordSprite != null) {
				this.PassWordSprite.setAssociate_And_InitSelf();
			}

			if(RelativeBg.indexOfChild(LandLayer) == -1)
			{
				RelativeBg.addView(LandLayer);
			}
		}
		
	}
	
	
    /*******************************************/
    //系统消息
	public void init_SystemMessages_view()
	{
        // Builds the ticker views once: a background strip at design (174,78) and two stacked
        // single-line texts of the same size, Text_true for the shown line and Text_false for the
        // line rolling out.
        if (TextParent == null) {
        	TextParent_bg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/hall_message_bg.png");

        	width_Text_true = (int)(674.0f*ImageAdaptive.Widthff);
        	// Lines are wrapped to the text width less the 2+2 px padding.
        	width_TextContent = width_Text_true - 4;
        	height_Text_false = height_TextParent + 1;

        	TextParent = new TorvaLix_2(this);
        	ImageAdaptive.setRelative_View(TextParent, 174.0f*ImageAdaptive.Widthff, 78.0f*ImageAdaptive.Heightff, width_TextParent, height_TextParent);
        	TextParent.setBackgroundDrawable(TextParent_bg);

        	int TextColor = Color.argb(255, 255, 216, 128);

        	int TextHeight = (int)(23.0f*ImageAdaptive.Heightff);

        	Text_true = new TextSprite(this);
        	Text_true.setLayout(1, Padding_left, 0, 674.0f*ImageAdaptive.Widthff, height_TextParent);
        	Text_true.setTextColor(TextColor);
        	Text_true.setTextSize(0, TextHeight);
        	Text_true.setSingleLine();
        	Text_true.setPadding(2, 0, 2, 0);
        	Text_true.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);

        	Text_false = new TextSprite(this);
        	Text_false.setLayout(1, Padding_left, 0, 674.0f*ImageAdaptive.Widthff, height_TextParent);
        	Text_false.setTextColor(TextColor);
        	Text_false.setSingleLine();
        	Text_false.setTextSize(0, TextHeight);
        	Text_false.setPadding(2, 0, 2, 0);
        	Text_false.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);

        }
	}


	// Queues a server notice and starts the ticker if it is idle.
	public void setSystemMessages(String mString_)
	{
		myLog.i("zddz", "--Give_Card_Self---setSystemMessages-->>");
		init_SystemMessages_view();
		TextView myTextView = new TextView(this);
		myTextView.setText(mString_);
		final String mString = myTextView.getText().toString();

		String Sting_true = null;

		// Wraps the notice into lines that fit width_TextContent with Text_true's paint, and
		// appends them to GameText.
		final ArrayList<String> text = DataTobyte.getLineString(mString, width_TextContent, Text_true.getPaint());//所有
		int Size_old = GameText.size();
		for (int i = 0; i < text.size(); i++) {
			GameText.add(text.get(i));
		}

		// Both branches act the same. When a 3008 or 3009 step is pending, the new lines wait for
		// it; otherwise the first queued line appears now.
		if (Size_old <= 0) {
			boolean nextPending = mHandler.hasMessages(3008);
			boolean overPending = mHandler.hasMessages(3009);
			if (nextPending || overPending) {

			} else {
				Sting_true = GameText.get(0);
				GameText.remove(0);
				addSystemMessages_anima_appear(Sting_true);
			}
		} else {
			boolean nextPending = mHandler.hasMessages(3008);
			boolean overPending = mHandler.hasMessages(3009);
			if (nextPending || overPending) {

			} else {
				Sting_true = GameText.get(0);
				GameText.remove(0);
				addSystemMessages_anima_appear(Sting_true);
			}
		}
	}
	public void setSystemMessages_next()
	{
		myLog.i("zddz", "--Give_Card_Self---setSystemMessages_next-->>");
		if (GameText.size() <= 0) {
			addSystemMessages_anima_disappear();
		} else {
			String Sting_true = GameText.get(0);
			GameText.remove(0);
			if (Sting_true != null) {
				if (TextParent.indexOfChild(Text_true) == -1) {
					addSystemMessages_anima_appear(Sting_true);
				} else {
					addSystemMessages_anima_continue(Sting_true);
				}
			}
		}
	}
	/**
	 * 系统消息走完
	 */
	public void deal_SystemMessages_Over()
	{
		// Handler step 3009. Lines queued during the fade-out restart the ticker once any leftover
		// steps are cancelled.
		int Size_old = GameText.size();
		if (Size_old > 0) {
			mHandler.removeMessages(3008);
			mHandler.removeMessages(3009);
			String Sting_true = GameText.get(0);
			GameText.remove(0);
			addSystemMessages_anima_appear(Sting_true);
		}
	}
	public void addSystemMessages_anima_appear(String mString)
	{
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_appear-->>");
		// Resets the strip to hold both texts and fades it in from 0.1 over 300 ms, attaching it
		// first if needed, then schedules the next 3008 step.
		TextParent.clearAnimation();
		TextParent.removeAllViews();
		Text_true.clearAnimation();
		Text_true.setText(mString);

		TextParent.addView(Text_false);
		TextParent.addView(Text_true);

		Animation AlphaAnim = new AlphaAnimation(0.1f, 1.0f);
		AlphaAnim.setFillEnabled(true);
		AlphaAnim.setFillAfter(false);
		AlphaAnim.setFillBefore(true);
		AlphaAnim.setInterpolator(new NoInterpolator());
		AlphaAnim.setDuration(anima_appear_interval);

		if (RelativeBg.indexOfChild(TextParent) == -1) {
			RelativeBg.addView(TextParent);
		}
		TextParent.startAnimation(AlphaAnim);

		try {
			Message mess = new Message();
			mess.what = 3008;
			mess.arg1 = 3008;
			mess.arg2 = 3008;
			// Fires after the appear time plus the show time, 3300 ms in all.
			mHandler.sendMessageDelayed(mess, anima_appear_interval + text_show_interval);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void addSystemMessages_anima_continue(String mString)
	{
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_continue--mString->>"+mString);
		// Moves the shown text to Text_false and puts the new line in Text_true. The new line
		// slides up from one strip height below while fading in; the old line slides up out of the
		// strip while fading, then is hidden.
		Text_true.clearAnimation();
		Text_false.setText(Text_true.getText());
		Text_true.setText(mString);

		//新消息从下方移入

		Animation TranslateAnim_a_1 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, height_TextParent, Animation.ABSOLUTE, 0);
		Animation TranslateAnim_a_2 = new AlphaAnimation(0.1f, 1.0f);
		final AnimationSet myAnimationSet_a = new AnimationSet(true);
		myAnimationSet_a.addAnimation(TranslateAnim_a_1);
		myAnimationSet_a.addAnimation(TranslateAnim_a_2);
		myAnimationSet_a.setFillEnabled(true);
		myAnimationSet_a.setFillAfter(true);
		myAnimationSet_a.setFillBefore(true);
		myAnimationSet_a.setInterpolator(new NoInterpolator());
		myAnimationSet_a.setDuration(anima_continue_interval);

		//旧消息向上移出

		Animation TranslateAnim_b_1 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -height_TextParent);
		Animation TranslateAnim_b_2 = new AlphaAnimation(1.0f, 0.1f);
		final AnimationSet myAnimationSet_b = new AnimationSet(true);
		myAnimationSet_b.addAnimation(TranslateAnim_b_1);
		myAnimationSet_b.addAnimation(TranslateAnim_b_2);
		myAnimationSet_b.setFillEnabled(true);
		myAnimationSet_b.setFillAfter(true);
		myAnimationSet_b.setFillBefore(true);
		myAnimationSet_b.setInterpolator(new NoInterpolator());
		myAnimationSet_b.setDuration(anima_continue_interval);
		myAnimationSet_b.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation)
			{

			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				Text_false.clearAnimation();

				myAnimationSet_b.setAnimationListener(null);
				Text_false.setVisibility(View.INVISIBLE);
			}});

		Text_false.setVisibility(View.VISIBLE);

		Text_true.startAnimation(myAnimationSet_a);
		Text_false.startAnimation(myAnimationSet_b);
		try {
			Message mess = new Message();
			mess.what = 3008;
			mess.arg1 = 3008;
			mess.arg2 = 3008;
			// The next step also waits the appear time plus the show time, although this roll
			// itself uses anima_continue_interval.
			mHandler.sendMessageDelayed(mess, anima_appear_interval + text_show_interval);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 系统消息消失
	 */
	public void addSystemMessages_anima_disappear()
	{
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_disappear-->>");
		// Does nothing when the strip holds no text. Otherwise it fades the whole strip out over
		// 300 ms, removes it at the end, and schedules 3009 for 800 ms, after the fade has
		// finished.
		if (TextParent.indexOfChild(Text_true) == -1) {

		} else {
			TextParent.clearAnimation();
			Text_true.clearAnimation();

			Animation AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
			AlphaAnim.setFillEnabled(true);
			AlphaAnim.setFillAfter(true);
			AlphaAnim.setFillBefore(true);
			AlphaAnim.setInterpolator(new NoInterpolator());
			AlphaAnim.setDuration(anima_disappear_interval);
			AlphaAnim.setAnimationListener(new Animation.AnimationListener(){

				@Override
				public void onAnimationStart(Animation animation)
				{

				}
				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}
				@Override
				public void onAnimationEnd(Animation animation)
				{
					try{
						if (RelativeBg.indexOfChild(TextParent) != -1) {
							RelativeBg.removeView(TextParent);
						}
						TextParent.removeAllViews();
					}catch(Exception e){e.printStackTrace();}
					myLog.i("zzaa", "--Head_Infor--addJiaBeiAnima--onAnimationEnd->>");

				}});

			TextParent.startAnimation(AlphaAnim);

			try {
				Message mess = new Message();
				mess.what = 3009;
				mess.arg1 = 3009;
				mess.arg2 = 3009;
				mHandler.sendMessageDelayed(mess, anima_disappear_interval + 500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/*******************************************/

	public void add_TG_Code()
	{
		// Both TG entry points share one TG_Control attached to RelativeBg, built on first use.
		if (mTG_Control == null) {
			mTG_Control = new TG_Control(this, RelativeBg);
		}
		mTG_Control.add_TG_Code();
	}
	public void add_TG_Start()
	{
		if (mTG_Control == null) {
			mTG_Control = new TG_Control(this, RelativeBg);
		}
		mTG_Control.add_TG_Start();
	}

	// Login succeeded. Parses the reply, records the login kind and credentials for the next
	// automatic login, and hands them to the agency. It runs on the UI thread after the worker
	// thread has set Account_land_temp.
	public void deal_SUB_GP_LOGON_SUCCESS(Message msg)
	{  
		Bundle data = msg.getData();
		byte[] Redata = data.getByteArray("ReData");
//登录成功 cmd
		UserInformation.BytesToLogonSuccess(Redata, true);
		YuYingDataHelper.sendYuYingData(this, 3);

		// VisitorMark_temp was set by whichever login path started this attempt.
		UserInformation.VisitorMark = this.VisitorMark_temp;

		// In deal_autoLand, succeedLandType 2 replays as a visitor login and 1 as an account
		// login.
		if (UserInformation.VisitorMark) {
			this.mSharedPreferences.edit().putInt("succeedLandType", 2).commit();
		} else {
			this.mSharedPreferences.edit().putInt("succeedLandType", 1).commit();
		}

		this.mSharedPreferences.edit().putBoolean("succeedLandMark", true).commit();
		this.mSharedPreferences.edit().putString("succeedAccount", Account_land_temp).commit();
		this.mSharedPreferences.edit().putString("succeedPassword", PassWord_land_temp).commit();

		// Visitor credentials are never offered as remembered and never enter the account table.
		if (UserInformation.VisitorMark) {
			this.mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", false).commit();
			try {
				((HallMAppAgency) ((MApplication) getApplication()).DaLi).setData_Land(
						Account_land_temp,
						PassWord_land_temp,
						true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			boolean RememberVisibility = this.RememberSprite.getVisibility() == View.VISIBLE;

			if (RememberVisibility) {
				this.mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", true).commit();
			} else {
				this.mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", false).commit();
			}

			try {
				((HallMAppAgency) ((MApplication) getApplication()).DaLi).setData_Land(
						Account_land_temp,
						PassWord_land_temp,
						false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Deletes any row with this name before inserting, so each account appears once in the
			// dropdown, with its latest type and password.
			try{
				database.delete("account", "usename=?", new String[]{ Account_land_temp });
			}catch(Exception e){e.printStackTrace();}

			try{
				//2：帐号     12：记住密码的帐号
				ContentValues values = new ContentValues();
				if (RememberVisibility) {
					values.put("type", 12);
				} else {
					values.put("type", 2);
				}
				values.put("usename", Account_land_temp);
				values.put("password", PassWord_land_temp);
				database.insert("account", null, values);
			}catch(Exception e){e.printStackTrace();}
		}
    }

	// Shows the server's error text. When the failed account is the last successful one,
	// succeedLandMark is cleared so the next start does not retry it automatically; a failure with
	// a different account leaves the stored login alone.
	public void deal_SUB_GP_LOGON_ERROR(Message msg)
	{
		Bundle data = msg.getData();
		byte[] Redata = data.getByteArray("ReData");

		SUB_GP_LOGON_ERROR mERROR = new SUB_GP_LOGON_ERROR(Redata);

		this.interruptLandSocket();
		myLog.e("bbb", "--StartHallActivity--登录失败--->>"+mERROR.szErrorDescribe);
		WToast.makeText(this, mERROR.szErrorDescribe, 0, 2).show();

		String account_ok = this.mSharedPreferences.getString("succeedAccount", "");
		if (this.Account_land_temp.equals(account_ok)) {
			mSharedPreferences.edit().putBoolean("succeedLandMark", false).commit();
		}
		this.ProgressBarDismiss();
	}
	
	// Visitor registration succeeded. Records that the first run is over, stores the
	// server-assigned visitor account and the password that VisitorLand_First saved, marks them as
	// the last successful visitor login, and hands them to the agency.
	public void deal_SUB_GP_TOURIST_LOGON_SUCCESS_V1050(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		UserInformation.BytesToVisitorProperty(Redata);
		
		// 数据统计
		YuYingDataHelper.sendYuYingData(StartHallActivity.this, 4);
				
		mSharedPreferences.edit().putBoolean("Prefer_FirstLand", false).commit();
		mSharedPreferences.edit().putInt("VisitorRoundNum", 0).commit();
		mSharedPreferences.edit().putString("VisitorAccount", UserInformation.Account_true).commit();
		
		mSharedPreferences.edit().putInt("succeedLandType", 2).commit();
		mSharedPreferences.edit().putBoolean("succeedLandMark", true).commit();
		mSharedPreferences.edit().putString("succeedAccount", UserInformation.Account_true).commit();
		String VisitorPassword = mSharedPreferences.getString("VisitorPassword", "");
		mSharedPreferences.edit().putString("succeedPassword", VisitorPassword).commit();
		
		// Reads back the values just written, so the agency receives the account and password now
		// in preferences.
		String Account_temp = mSharedPreferences.getString("VisitorAccount", "");
		String Password_temp = mSharedPreferences.getString("VisitorPassword", "");
		
		try{
			MApplication mApplication = (MApplication) (Object) this.getApplication();
			HallMAppAgency mHallMAppAgency = (HallMAppAgency) mApplication.DaLi;
			mHallMAppAgency.setData_Land(Account_temp, Password_temp, true);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	// Loads the head once per activity; later calls reuse headBmp even if headId changed. Frame
	// (headId % 12) + 1 is cut at x = frame*240, so headId 0 takes x 240 and headId 11 takes x
	// 2880, which needs a sheet 3120 px wide.
	public void setHead(int headId){
		if(headBmp == null){
			int num = (headId) % 12 + 1;
			Bitmap headBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
			headBmp = mImageAdaptive.CutBmp_prefer
					(headBmpAll, num*240, 0, 240, 240);
			headBmpAll.recycle();
		}
		headSprite.setHead(headBmp);
	}
	
	/** -----------  系统消息   ----------- **/
	public void deal_SUB_GP_CONFIG_NOTICE_V1050(Message msg){
		// Server notice for the ticker.
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_ConfigNotice myCMD_ConfigNotice = new CMD_ConfigNotice(Redata);
		
		setSystemMessages(myCMD_ConfigNotice.szDescribeString);
		
		myLog.i("bbb", "--StartActivity--发送公告--szDescribeString-->>" + myCMD_ConfigNotice.szDescribeString);
		
	}
	
	/** -----------  物品   ----------- **/

	public static void deal_SUB_GR_USER_BEGIN_WAITGIFTMSG_V1050(Message msg){
		// 清空道具 宝物 数据 
		GiftDataCommon.mGiftInforList.clear();
		// Start of a gift batch. Every cache that the 551, 552 and 576 handlers fill is emptied
		// and the sort flag is reset, so one batch never mixes with the previous one.
		GiftDataCommon.mMemberInforList.clear();
		GiftDataCommon.mGiftMemberMap.clear();
		GiftDataCommon.mMemberGiftList.clear();
		GiftDataCommon.mGiftList.clear();
		GiftDataCommon.mDaoJuGiftList.clear();
		GiftDataCommon.myCommodity = null;
		PaiXuGiftInfoMark = false;
	}
		
	public static void deal_SUB_GP_USER_COMMODITY_V1050(Message msg){
		// Keeps the latest commodity packet in GiftDataCommon.
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_GR_MB_Commodity myCMD_GR_MB_Commodity = new CMD_GR_MB_Commodity(Redata);
		GiftDataCommon.myCommodity = myCMD_GR_MB_Commodity;
	}

	public static void deal_SUB_GF_PROPERTY_INFO(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		// 551 and 552 share one parser, told apart by the code passed to it.
		PropertyGiftInfo_MB.deal_GIFT_INFO(Redata, 551);
	}
		
	public static void deal_SUB_GF_GIFT_INFO(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		PropertyGiftInfo_MB.deal_GIFT_INFO(Redata, 552);
	}
	
	public void deal_SUB_GF_USER_EMAILACTIVITY_COUNT(Message msg){
		// Updates both counts, then the menu dots.
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_EmailActivityCount EmailActivityCount = new CMD_Logon_EmailActivityCount(Redata);
		
		HuoDongNo_Count = EmailActivityCount.lActivityCount;
		EmailNo_Count = EmailActivityCount.lEmailCount;
		
		deal_HuoDong_Email_Notice();
	}
	
	public void deal_HuoDong_Email_Notice(){
		// Called both from onCreate and after the counts message, so it first checks that the menu
		// and preferences exist. This method only adds dots; it never removes them.
		if(MenuLayer != null && mSharedPreferences != null){
			boolean have = false;
			if(EmailNo_Count > 0 ){
				if(!MenuLayer.getContains(MailNotice_Sp)){
					MenuLayer.addView(MailNotice_Sp);
					have = true;
				}
			}
			// The stored value defaults to -100, so even a count of 0 shows the activity dot until
			// a seen count is stored. A count of 3 against -100 shows it; a count of 3 against a
			// stored 3 does not.
			if(HuoDongNo_Count != mSharedPreferences.getLong("HuoDongItemSee_Prefer", -100)){
				if(!MenuLayer.getContains(HuoDongNotice_Sp)){
					MenuLayer.addView(HuoDongNotice_Sp);
					have = true;
				}
			}
			// The control-button dot is added only when this call added one of the other two.
			if(have){
				if(!MenuLayer.getContains(MenuNotice_Sp)){
					MenuLayer.addView(MenuNotice_Sp);
				}
			}
		}
	}
	
	

	public static void deal_SUB_GF_BATCH_INFO(Message msg){
	}
	
	public static void deal_SUB_GP_USER_REALNAME_MSG(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		
		UserInformation.BytesToRealName(Redata);
	}
	
	public static void deal_SUB_GF_NEW_GIFT_BAG_MSG(Message msg){
		// Stored only; the popup chain reads it after the game list finishes.
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_NewGiftBagMsg_here = new CMD_Logon_NewGiftBagMsg(Redata);
	}
	
	public boolean deal_init_set_NewGiftBagView(){
		// Returns true only when it attached the view just now, which tells the popup chain to
		// stop and wait for this popup to close.
		if(CMD_Logon_NewGiftBagMsg_here != null && RelativeBg != null){
			if(mNewGiftBagView == null){
				mNewGiftBagView = new NewGiftBagView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
			}
			mNewGiftBagView.setAddAnima();
			if(RelativeBg.indexOfChild(mNewGiftBagView) == -1){
				RelativeBg.addView(mNewGiftBagView);
				return true;
			}
		}
		return false;
	}
	
	public void deal_NewGiftBagView_ShowGoods(ArrayList<SignDataItem> NewGiftBag_List_){
		// Shows received goods only when no gift-bag view exists. The list is handed over through
		// the static NewGiftBag_List before the view is built.
		if(NewGiftBag_List_ != null && NewGiftBag_List_.size() > 0){
			// 测试
			for(int i=0; i<NewGiftBag_List_.size(); i++){
				SignDataItem mSignDataItem = NewGiftBag_List_.get(i);	
				myLog.i("zddz_004", "--StartHallActivity--deal_NewGiftBagView_ShowGoods--Type-->>" + mSignDataItem.getType());
				myLog.i("zddz_004", "--StartHallActivity--deal_NewGiftBagView_ShowGoods--Num-->>" + mSignDataItem.getNum());
			}
			
			if(mNewGiftBagView == null){
				NewGiftBagView.NewGiftBag_List = NewGiftBag_List_;
				mNewGiftBagView = new NewGiftBagView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
				if(RelativeBg.indexOfChild(mNewGiftBagView) == -1){
					RelativeBg.addView(mNewGiftBagView);
				}
				mNewGiftBagView.deal_show();
			}
		}
	}
	
	public void remove_NewGiftBagView(){
		// Detaches, recycles and drops the view, then resumes the popup chain when the chain had
		// shown it.
		if(RelativeBg != null && mNewGiftBagView != null){
			if(RelativeBg.indexOfChild(mNewGiftBagView) != -1){
				RelativeBg.removeView(mNewGiftBagView);
			}
			try{
				mNewGiftBagView.recycle();
			}catch(Exception e){
				e.printStackTrace();
			}
			mNewGiftBagView = null;
			
			// 依次显示 首充 签到
			if(onebyone_mark == true){
				deal_add_onebyone_Sign_FirstCharge_ect();
			}
		}
	}
	
	public boolean have_NewGiftBagView(){
		if(RelativeBg != null && mNewGiftBagView != null){
			if(RelativeBg.indexOfChild(mNewGiftBagView) != -1){
				return true;
			}
		}
		return false;
	}
	
	public static void deal_SUB_GF_LOGON_SIGN_MSG(Message msg){
		// Stored only; used by deal_init_set_SignView and the sign button.
		byte[] Redata = msg.getData().getByteArray("ReData");
		mCMD_Logon_SignMsg_here = new CMD_Logon_SignMsg(Redata);
	}
	
	public boolean deal_init_set_SignView(boolean anima_mark){		
		// Acts only on the first call with data: it attaches the sign button at index 4, builds
		// the view, and shows it by itself only when cbSigned is 0. Returns true only when it
		// attached the view.
		if(mCMD_Logon_SignMsg_here != null && RelativeBg != null){
			if(mSignView == null){
				if(RelativeBg.indexOfChild(SignImage) == -1){
					RelativeBg.addView(SignImage, 4);
				}
				mSignView = new SignView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
				mSignView.setData(mCMD_Logon_SignMsg_here);
				if(mCMD_Logon_SignMsg_here.cbSigned == 0){
					return addSignView_second(anima_mark);
				}
				
			}
		}
		return false;
	}
	
	public void addSignView(){
		// Sign button handler. Refreshes the view's data from the stored message and shows it with
		// animation, or shows a toast when no sign data has arrived.
		if(mCMD_Logon_SignMsg_here == null){
			WToast.makeText(StartHallActivity.this, "签到数据加载失败...", 0, 2).show();
		}else{
			if(RelativeBg != null){
				if(mSignView == null){
					mSignView = new SignView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
				}
				mSignView.setData(mCMD_Logon_SignMsg_here);
				addSignView_second(true);
			}
		}
	}
	
	public boolean addSignView_second(boolean anima_mark){
		// Expects mSignView to exist; both callers create it first.
		mSignView.setAddAnima(anima_mark);
		if(RelativeBg.indexOfChild(mSignView) == -1){
			RelativeBg.addView(mSignView);
			return true;
		}
		return false;
	}
	
	public boolean removeSignView(boolean out_mark){
		// 显示充值或者领取元宝的时候不移除图标
		if(RelativeBg != null && mSignView != null && RelativeBg.indexOfChild(mSignView) != -1){
			if(out_mark){
				RelativeBg.removeView(mSignView);
			}else{
				if(mSignView.remove_yuanbaoTimeview()){
					return true;
				}else{
					RelativeBg.removeView(mSignView);
					mSignView.RemoveView();
				}
			}
			
			// 依次显示 首充 签到
			if(onebyone_mark == true){
				deal_add_onebyone_Sign_FirstCharge_ect();
			}
			
			return true;
		}
		return false;
	}
	
	public static void deal_SUB_GF_LOGON_PROMOTER_MSG(Message msg){
		// Stamps the TG state with the current user id, so deal_TG_show ignores it for other
		// accounts.
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_PromoterMsg PromoterMsg = new CMD_Logon_PromoterMsg(Redata);
		
		TG_userid = UserInformation.userID;
		TGY_state = PromoterMsg.cbPromoter;
		TGY_code = PromoterMsg.szReferralCode;
	}
	public void deal_TG_show(){
		
		// 不管是不是推广员 都先隐藏按钮
		if(TGShowImage != null){
			TGShowImage.setVisibility(View.INVISIBLE);
		}
		if(TGCodeImage != null){
			TGCodeImage.setVisibility(View.INVISIBLE);
		}
		
		// Nothing more shows unless the TG data belongs to this user. State 1 gives TGShowImage;
		// state 2 gives TGCodeImage while TGCode_have is true; any other state leaves both hidden.
		if(TG_userid == UserInformation.userID){
			if(TGY_state == 1){
				// 推广员
				myLog.i("zddz_001", "--StartHallActivity--deal_TG_show--推广员-->>");
				
				if(TGShowBmp1 == null){
					// 96x82 frames, cut once and kept.
					Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start.png");
					TGShowBmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 96, 82);
					TGShowBmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 96, 0, 96, 82);
					BmpAll.recycle();
				}
				
				if(TGShowImage == null){
					TGShowImage = new ImageView(StartHallActivity.this);
					RelativeLayout.LayoutParams Params_TGShowImage = new RelativeLayout.LayoutParams
							((int)(96*ImageAdaptive.Widthff), (int)(82*ImageAdaptive.Heightff));
					Params_TGShowImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					Params_TGShowImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					Params_TGShowImage.leftMargin = (int)(1022*ImageAdaptive.Widthff);
					Params_TGShowImage.topMargin = (int)(0*ImageAdaptive.Heightff);
					TGShowImage.setLayoutParams(Params_TGShowImage);
					TGShowImage.setOnTouchListener(new View.OnTouchListener() {
						boolean onTouch_decide = false;
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							float xx = event.getX();
							float yy = event.getY();
							
							if(event.getAction() == MotionEvent.ACTION_DOWN){
								onTouch_decide = true;
								TGShowImage.setImageBitmap(TGShowBmp2);
							}else if(event.getAction() == MotionEvent.ACTION_UP){
								TGShowImage.setImageBitmap(TGShowBmp1);
								if(onTouch_decide){
									add_TG_Start();
								}
							}else if(event.getAction() == MotionEvent.ACTION_MOVE){
								if(!(xx >=0 && xx <= v.getWidth() && yy >=0 && yy <= v.getHeight())){
									onTouch_decide = false;
									TGShowImage.setImageBitmap(TGShowBmp1);
									return false;
								}
							}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
								onTouch_decide = false;
								TGShowImage.setImageBitmap(TGShowBmp1);
								return false;
							}
							return true;
						}
					});
				}
				// Index 4 places the button among the first children, behind views added later
				// such as the popups.
				if(RelativeBg.indexOfChild(TGShowImage) == -1){
					RelativeBg.addView(TGShowImage,4);
				}
				
				// Both buttons share one slot at design x 1022, so showing one detaches the other.
				if(TGCodeImage != null && RelativeBg.indexOfChild(TGCodeImage) != -1){
					RelativeBg.removeView(TGCodeImage);
				}
				
				TGShowImage.setImageBitmap(TGShowBmp1);
				TGShowImage.setVisibility(View.VISIBLE);
				
			}else if(TGY_state == 2){
				
				// 不是推广员
				myLog.i("zddz_001", "--StartHallActivity--deal_TG_show--非推广员--TGCode_have-->>" + TGCode_have);
				
				if(TGCode_have == false){
					if(TGCodeImage != null){
						TGCodeImage.setVisibility(View.GONE);
					}
				}else{
					if(TGCodeBmp1 == null){
						Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_code.png");
						TGCodeBmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 96, 82);
						TGCodeBmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 96, 0, 96, 82);
						BmpAll.recycle();
					}
					
					if(TGCodeImage == null){
						TGCodeImage = new ImageView(StartHallActivity.this);
						RelativeLayout.LayoutParams Params_TGCodeImage = new RelativeLayout.LayoutParams
								((int)(96*ImageAdaptive.Widthff), (int)(82*ImageAdaptive.Heightff));
						Params_TGCodeImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
						Params_TGCodeImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
						Params_TGCodeImage.leftMargin = (int)(1022*ImageAdaptive.Widthff);
						Params_TGCodeImage.topMargin = (int)(0*ImageAdaptive.Heightff);
						TGCodeImage.setLayoutParams(Params_TGCodeImage);
						TGCodeImage.setOnTouchListener(new View.OnTouchListener() {
							boolean onTouch_decide = false;
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								float xx = event.getX();
								float yy = event.getY();
								
								if(event.getAction() == MotionEvent.ACTION_DOWN){
									onTouch_decide = true;
									TGCodeImage.setImageBitmap(TGCodeBmp2);
								}else if(event.getAction() == MotionEvent.ACTION_UP){
									TGCodeImage.setImageBitmap(TGCodeBmp1);
									if(onTouch_decide){
										add_TG_Code();
									}
								}else if(event.getAction() == MotionEvent.ACTION_MOVE){
									if(!(xx >=0 && xx <= v.getWidth() && yy >=0 && yy <= v.getHeight())){
										onTouch_decide = false;
										TGCodeImage.setImageBitmap(TGCodeBmp1);
										return false;
									}
								}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
									onTouch_decide = false;
									TGCodeImage.setImageBitmap(TGCodeBmp1);
									return false;
								}
								return true;
							}
						});
					}
					if(RelativeBg.indexOfChild(TGCodeImage) == -1){
						RelativeBg.addView(TGCodeImage, 4);
					}
					
					if(TGShowImage != null && RelativeBg.indexOfChild(TGShowImage) != -1){
						RelativeBg.removeView(TGShowImage);
					}
					
					TGCodeImage.setImageBitmap(TGCodeBmp1);
					TGCodeImage.setVisibility(View.VISIBLE);
					
				}
				
				
			}
		}
		
	}
	
	// 移除推广码按钮，每次都进行判断
	public void remove_TG_code_button(){
		try{
			// Detaches the code button if attached; an exception, such as a null root after
			// Recycle, is only logged.
			if(RelativeBg.indexOfChild(TGCodeImage) != -1){
				RelativeBg.removeView(TGCodeImage);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	// Gson target: each entry of the activity JSON carries a Type code and a url.
	static class HuoDongUrl {
		public int Type;
		public String url = "";
	};

	/**
	 * server转来的活动 json数据
	 * 
	 * @param jsonData
	 */
	public static void parseDataFromJson_HuoDongUrl(String jsonData) {
		// A single object is wrapped so that Gson can always read a list: {"Type":102,"url":"a"}
		// becomes [{"Type":102,"url":"a"}] and sets HuoDongUrl_First to a.
		if (!jsonData.startsWith("[")) {
			jsonData = "[" + jsonData + "]";
		}

		myLog.i("zddz", "--StartHallActivity--parseDataFromJson--jsonData_new-->>" + jsonData);

		Type listType = new TypeToken<ArrayList<HuoDongUrl>>() {
		}.getType();
		Gson gson = new Gson();
		ArrayList<HuoDongUrl> DataList_aa = null;
		try {
			DataList_aa = gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A parse failure leaves all URLs as they were.
		if (DataList_aa == null) {
			// 未解析成功
			myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--解析失败-->>");
			myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--解析失败-->>");
		} else {
			myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--DataList_aa.size()-->>" + DataList_aa.size());

			for (int i = 0; i < DataList_aa.size(); i++) {
				HuoDongUrl HuoDongUrl_temp = DataList_aa.get(i);

				// Types 101 to 105 map to five URL slots, each stamped with the current user id;
				// other types are ignored.
				if (HuoDongUrl_temp.Type == 101) {
					StartUrl_First = HuoDongUrl_temp.url;
					StartUrl_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 102) {
					HuoDongUrl_First = HuoDongUrl_temp.url;
					HuoDongUrl_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 103) {
					UserInformation.HuoDongUrlSec = HuoDongUrl_temp.url;
					UserInformation.HuoDongUrlSec_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 104) {
					UserInformation.HuoDongUrlOne = HuoDongUrl_temp.url;
					UserInformation.HuoDongUrlOne_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 105) {
					UserInformation.HuoDongUrlFive = HuoDongUrl_temp.url;
					UserInformation.HuoDongUrlFive_useid = UserInformation.userID;
				}

				myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--" + i + "--Type-->>" + HuoDongUrl_temp.Type);
				myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--" + i + "--url-->>" + HuoDongUrl_temp.url);
			}
		}
	}

	/**
	 * 请求数据_活动url
	 * 
	 * @param msg
	 */
	public static void SUB_GF_LOGON_ACTIVITY_MSG(Message msg) {
		// Activity URLs arrive as a JSON string inside the packet.
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_ActivityMsg mCActivityMsg = new CMD_Logon_ActivityMsg(Redata);

		parseDataFromJson_HuoDongUrl(mCActivityMsg.szActivityDescribe);
	}

	public boolean addStartUrlView() {
		// Shows the start popup only for a URL parsed for this user. Returns true only when the
		// view was newly attached, which is what the popup chain needs.
		if (StartUrl_First != null && !StartUrl_First.equals("") && StartUrl_useid == UserInformation.userID) {
		} else {
			return false;
		}

		if (mStartUrlView == null) {
			mStartUrlView = new StartUrlView(this, this, mImageAdaptive, RelativeBg);
		}
		mStartUrlView.setAddAnima(StartUrl_First);

		if (RelativeBg.indexOfChild(mStartUrlView) == -1) {
			RelativeBg.addView(mStartUrlView);
			return true;
		}
		return false;
	}

	public boolean removeStartUrlView() {
		// Detaches the popup, resuming the chain when the chain had shown it.
		if (RelativeBg != null && mStartUrlView != null && RelativeBg.indexOfChild(mStartUrlView) != -1) {
			RelativeBg.removeView(mStartUrlView);

			if (onebyone_mark == true) {
				deal_add_onebyone_Sign_FirstCharge_ect();
			}

			return true;
		}
		return false;
	}

	public void init_HuoDongUrl() {
		// Each button becomes GONE rather than INVISIBLE when its URL is missing, empty, or
		// stamped with another user id.
		if (HuoDongUrl_First != null && !HuoDongUrl_First.equals("") && HuoDongUrl_useid == UserInformation.userID) {
			HongDongImage.setVisibility(View.VISIBLE);
		} else {
			HongDongImage.setVisibility(View.GONE);
		}
		if (UserInformation.HuoDongUrlSec != null && !UserInformation.HuoDongUrlSec.equals("") && UserInformation.HuoDongUrlSec_useid == UserInformation.userID) {
			HongDongBBImage.setVisibility(View.VISIBLE);
		} else {
			HongDongBBImage.setVisibility(View.GONE);
		}
	}

	/**
	 * 充值_首冲
	 * 
	 * @param msg
	 */
	public static void deal_SUB_GF_LOGON_FIRSTRECHARGE_MSG(Message msg) {
		// Stored only; deal_init_set_FirstChargeView reads it.
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_FirstRechargeMsg_here = new CMD_Logon_FirstRechargeMsg(Redata);
	}

	/**
	 * 初始化_首冲界面
	 * 
	 * @return 是否新加了首冲界面
	 */
	public boolean deal_init_set_FirstChargeView(boolean buttom_only_mark) {
		// With a first-recharge offer (cbFirstRecharge 1) it shows the first-charge button and,
		// unless buttom_only_mark is true, also attaches the popup, returning true when newly
		// attached. Without an offer it swaps to the go-to-charge button, which also discards the
		// stored message.
		if (CMD_Logon_FirstRechargeMsg_here != null && CMD_Logon_FirstRechargeMsg_here.cbFirstRecharge == 1) {
			if (ChargeImage != null && RelativeBg.indexOfChild(ChargeImage) == -1) {
				RelativeBg.addView(ChargeImage);
			}
			addFirstCharge_Bitmap();

			if (buttom_only_mark) {
				return false;
			}

			if (RelativeBg != null) {
				if (mFirstChargeView == null) {
					mFirstChargeView = new FirstChargeView(this, this, mImageAdaptive, RelativeBg);
				}

				if (RelativeBg.indexOfChild(mFirstChargeView) == -1) {
					RelativeBg.addView(mFirstChargeView);
					return true;
				}
			}
		} else {
			if (ChargeImage != null && RelativeBg.indexOfChild(ChargeImage) != -1) {
				RelativeBg.removeView(ChargeImage);
			}
			addCharge_Bitmap();
		}
		return false;
	}

	public void addFirstCharge_Bitmap() {
		// Builds the first-charge button once, 110x82 at design x 113, and attaches it at index 4.
		// Its press opens the popup.
		if (ChargeBmp1 == null || ChargeBmp2 == null) {
			Bitmap othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_charge_pic.png");
			ChargeBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 110, 82);
			ChargeBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 110, 0, 110, 82);
			othersBmpAll.recycle();
		}
		if (ChargeImage == null) {
			ChargeImage = new ImageView(this);
			RelativeLayout.LayoutParams Params_SignImage = new RelativeLayout.LayoutParams((int) (110.0f * ImageAdaptive.Widthff), (int) (82.0f * ImageAdaptive.Heightff));
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			Params_SignImage.leftMargin = (int) (113.0f * ImageAdaptive.Widthff);
			Params_SignImage.topMargin = (int) (0.0f * ImageAdaptive.Heightff);
			ChargeImage.setLayoutParams(Params_SignImage);
			ChargeImage.setImageBitmap(ChargeBmp1);
			ChargeImage.setOnTouchListener(new View.OnTouchListener() {
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						ChargeImage.setImageBitmap(ChargeBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						ChargeImage.setImageBitmap(ChargeBmp1);
						if (onTouch_decide == true) {
							addFirstChargeView();
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							ChargeImage.setImageBitmap(ChargeBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {// 取消了
						onTouch_decide = false;
						ChargeImage.setImageBitmap(ChargeBmp1);
						return false;
					}

					return true;
				}
			});
		}

		if (RelativeBg.indexOfChild(ChargeImage) == -1) {
			RelativeBg.addView(ChargeImage, 4);
		}
	}

	public void addCharge_Bitmap() {
		// Discards the first-recharge message so later checks take the no-offer path. Then it
		// builds the go-to-charge button in the same slot, replacing the first-charge one.
		CMD_Logon_FirstRechargeMsg_here = null;
		if (ChargeGoToBmp1 == null || ChargeGoToBmp2 == null) {
			Bitmap othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_charge_go_pic.png");
			ChargeGoToBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 110, 82);
			ChargeGoToBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 110, 0, 110, 82);
			othersBmpAll.recycle();
		}
		if (ChargeGoToImage == null) {
			ChargeGoToImage = new ImageView(this);
			RelativeLayout.LayoutParams Params_SignImage = new RelativeLayout.LayoutParams((int) (110.0f * ImageAdaptive.Widthff), (int) (82.0f * ImageAdaptive.Heightff));
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			Params_SignImage.leftMargin = (int) (113.0f * ImageAdaptive.Widthff);
			Params_SignImage.topMargin = (int) (0.0f * ImageAdaptive.Heightff);
			ChargeGoToImage.setLayoutParams(Params_SignImage);
			ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
			ChargeGoToImage.setOnTouchListener(new View.OnTouchListener() {
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						ChargeGoToImage.setImageBitmap(ChargeGoToBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
						if (onTouch_decide == true) {
							goto_ChargeActivity();
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {// 取消了
						onTouch_decide = false;
						ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
						return false;
					}

					return true;
				}
			});
		}

		if (ChargeImage != null && RelativeBg.indexOfChild(ChargeImage) != -1) {
			RelativeBg.removeView(ChargeImage);
		}

		if (RelativeBg.indexOfChild(ChargeGoToImage) == -1) {
			RelativeBg.addView(ChargeGoToImage, 4);
		}
	}

	public void addFirstChargeView() {
		// Opens the first-charge popup from its button, building the view on first use.
		if (RelativeBg != null) {
			if (mFirstChargeView == null) {
				mFirstChargeView = new FirstChargeView(this, this, mImageAdaptive, RelativeBg);
			}
			mFirstChargeView.setAddAnima(true);

			if (RelativeBg.indexOfChild(mFirstChargeView) == -1) {
				RelativeBg.addView(mFirstChargeView);
			}
		}
	}

	public boolean remove_FirstChargeView() {
		// Detaches the popup but keeps the object; recycle_FirstChargeView releases it. Unlike the
		// other popups it does not resume the chain, since it is the chain's last step.
		if (RelativeBg != null && mFirstChargeView != null && RelativeBg.indexOfChild(mFirstChargeView) != -1) {
			RelativeBg.removeView(mFirstChargeView);
			return true;
		}
		return false;
	}

	/**
	 * 回收_首冲界面
	 */
	public void recycle_FirstChargeView() {
		// A null view throws inside the try and is only logged; the field is null afterwards in
		// either case.
		try {
			mFirstChargeView.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mFirstChargeView = null;
	}

	/**
	 * 请求数据_密保
	 * 
	 * @param msg
	 */
	public static void deal_SUB_GF_PASSWORD_PROTECTION(Message msg) {
		// Password-protection data goes straight to UserInformation.
		byte[] Redata = msg.getData().getByteArray("ReData");

		UserInformation.BytesToPasswordProtectionMsg(Redata);
	}

	/**
	 * 实名认证 请求数据
	 * 
	 * @param msg
	 */
	public void deal_SUB_GF_ENABLE_NONAGEMSG(Message msg) {
		// Stored only; deal_SUB_GF_ENABLE_NONAGEMSG_true acts on it once the game list finishes.
		byte[] Redata = msg.getData().getByteArray("ReData");
		mCMD_EnableNonageMsg = new CMD_EnableNonageMsg(Redata);
	}

	/**
	 * 实名认证 处理
	 */
	public void deal_SUB_GF_ENABLE_NONAGEMSG_true() {
		// Shows the notice when the server enables it (cbEnableNonage 1) and the user's
		// RealName_mark is not 1.
		if (mCMD_EnableNonageMsg != null) {
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--mCMD_EnableNonageMsg!=null-->>");
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--mCMD_EnableNonageMsg.cbEnableNonage-->>" + mCMD_EnableNonageMsg.cbEnableNonage);
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--UserInformation.RealName_mark-->>" + UserInformation.RealName_mark);
			if (mCMD_EnableNonageMsg.cbEnableNonage == 1 && UserInformation.RealName_mark != 1) {
				new TextDialog(this).setMessage("您的帐号暂未进行实名认证，长时间游戏将影响您的游戏等级成长！").setPositiveButton("", new TextDialog.OnWM_DialogListener() {
					@Override
					public void onClick() {
					}
				}).show();
			}
		} else {
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--mCMD_EnableNonageMsg==null-->>");
		}
	}

	// 实名认证 end

	/**
	 * 请求数据_游戏列表
	 * 
	 * @param msg
	 */
	public void deal_SUB_GP_LIST_KIND_MB_V1050(Message msg) {
		byte[] Redata = msg.getData().getByteArray("ReData");

		// Kind ids start after the 8-byte header.
		deal_GameList(Redata, 8);
	}

	/**
	 * 处理数据_游戏列表
	 * 
	 * @param mstr
	 */
	public static void deal_GameList(byte[] mstr, int start_cc) {
		// Reads 4-byte kind ids into mGameList.
		mGameList.clear();

		// The read offset lives in a one-element array that this loop never advances itself, so
		// each successive read depends on getValue_c moving start[0] forward.
		int[] start = { 8 };
		start[0] = start_cc;
		int max_long = 4;
		// One id per 4 bytes after an 8-byte header: a 24-byte packet yields 24/4 - 2 = 4 ids.
		int num = mstr.length / 4 - 2;
		for (int i = 0; i < num; i++) {
			long kindid = DWORD.getValue_c(mstr, max_long, start);
			mGameList.add(kindid);

			myLog.i("zddz_001", "--StartHallActivity--deal_GameList--游戏列表--kindid-->>" + kindid);
		}
	}

	/**
	 * 请求数据_房间列表
	 * 
	 * @param msg
	 */
	public void deal_SUB_GP_LIST_SERVER_MB_V1050(Message msg) {
		// Handles one room-list packet: appends it to the cached list and parses its rooms.
		RoomListMsg = new Message();
		roomData_bb = "byte[] Redata ={";
		byte Redata[] = msg.getData().getByteArray("ReData");

		// 累加房间列表数据，后续包去掉 8 字节包头
		if (GameStartGdxActiv.RoomList == null) {
			// The first packet is kept whole, header included; later packets add only their bytes
			// after the 8-byte header. Example: 544 bytes followed by 276 bytes give an 812-byte
			// list with one header.
			GameStartGdxActiv.RoomList = Redata;
		} else {
			byte[] new_data = new byte[GameStartGdxActiv.RoomList.length + Redata.length - 8];
			System.arraycopy(GameStartGdxActiv.RoomList, 0, new_data, 0, GameStartGdxActiv.RoomList.length);
			System.arraycopy(Redata, 8, new_data, GameStartGdxActiv.RoomList.length, Redata.length - 8);

			GameStartGdxActiv.RoomList = new_data;
		}

		for (int i = 0; i < Redata.length; i++) {
			roomData_bb += Redata[i] + ",";
		}
		roomData_bb += "};";
		myLog.d("zddz_001", "--StartHallActivity--房间列表--数据Redata-->>" + roomData_bb);

		// A packet must be an 8-byte header plus whole 268-byte records. 544 % 268 = 8 passes, and
		// 544 / 268 = 2 records, at offsets 8 and 276.
		if (Redata.length % 268 != 8) {
			myLog.d("zddz_001", "--StartHallActivity--deal_GameList--游戏房间列表--数据包大小不相同-->>");
		} else {
			int num = Redata.length / 268;

			int AllCountsPeople = 0;
			for (int i = 0; i < num; i++) {
				// 处理
				CMD_GameRoom mGameRoom = new CMD_GameRoom(Redata, i * 268 + 8);

				// Online counts are summed only for the log.
				AllCountsPeople += mGameRoom.dwOnLineCount;

				mGameRoomList.add(mGameRoom);
			}
			myLog.d("zddz_001", "--StartHallActivity--deal_GameList--游戏房间列表--AllCountsPeople->>" + AllCountsPeople);
			myLog.d("zddz_001", "--StartHallActivity--deal_GameList--游戏房间列表--mGameRoomList.size()->>" + mGameRoomList.size());
		}
	}

	/**
	 * 游戏列表接收完毕
	 * 
	 * @param msg
	 */
	public void deal_SUB_GP_GAMELIST_FINISH(Message msg) {
		// End of the login sequence. Closes the login sockets and switches the hall to the
		// logged-in state, then runs the real-name notice, the popup chain, the HuoDong buttons
		// and the TG buttons before hiding the progress dialog.
		Socket_version.finish_interrupt_mark_ = true;
		interruptLandSocket();
		deal_LandSuccess_over();
		deal_SUB_GF_ENABLE_NONAGEMSG_true();
		deal_Sign_FirstCharge_ect();
		init_HuoDongUrl();
		deal_TG_show();
		ProgressBarDismiss();
	}

	public void deal_Sign_FirstCharge_ect() {
		deal_add_onebyone_Sign_FirstCharge_ect();
	}

	public void deal_add_onebyone_Sign_FirstCharge_ect() {
		// Offers the popups one at a time, in the order new gift bag, sign, start URL, first
		// charge. Each mark is set before its try, so each popup is tried once; the first popup
		// actually attached ends the call, and its remove method calls back here to go on.
		// Example: with a gift bag and an unsigned day, the bag shows first; closing it calls
		// back, the bag is skipped, and the sign view shows.
		try {
			if (!NewGiftBagView_add_mark) {
				NewGiftBagView_add_mark = true;
				onebyone_mark = deal_init_set_NewGiftBagView();
				if (onebyone_mark) {
					return;
				}
			}

			if (!SignView_add_mark) {
				SignView_add_mark = true;
				onebyone_mark = deal_init_set_SignView(false);
				if (onebyone_mark) {
					return;
				}
			}

			if (!StartUrlView_add_mark) {
				StartUrlView_add_mark = true;
				onebyone_mark = addStartUrlView();
				if (onebyone_mark) {
					return;
				}
			}

			if (!FirstChargeView_add_mark) {
				FirstChargeView_add_mark = true;
				onebyone_mark = deal_init_set_FirstChargeView(false);
				if (onebyone_mark) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deal_SUB_GP_ROOMLIST_FINISH(Message msg)
	{
		// Room list complete: closes the sockets, refreshes the hall and enters the game with the
		// recorded target room.
		Socket_version.finish_interrupt_mark_ = true;
		interruptLandSocket();
		deal_LandSuccess_over();
		ImageAdaptive.startGameActivity(this, false, GotoRoom_mark, GotoRoom_KindId, GotoRoom_ServiceId);
		ProgressBarDismiss();
	}
	public void deal_remove_add_FirstCharge_ect(Layer mLayer)
	{
		// Drops a layer from the shared popup list.
		Sign_FirstCharge_ect_List.remove(mLayer);
	}
	
	/** 登录成功后刷新大厅界面*/
	public void deal_LandSuccess_over()
	{
		//login LandView 清除
		deal_removeLandLayer();
		//----------------------设置头像-----------------------
		headSprite.setHeadMark(true);
		// The login layer has been removed by now. The header gets the logged-in player and the
		// blurred images switch back to the normal ones. setHead loads the head frame only if it
		// is still missing.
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
		
		// Same gate as addStartUrlView, but it shows the given URL instead of StartUrl_First.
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
		// Toggles the menu based on isMenuAnima_up.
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
		// The menu counts as raised when no animation runs and its y is within 10 px of
		// MenuLayer_top_y, for example y 141 against a top of 139. During a slide it always counts
		// as lowered.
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
		// Moves the layout to the raised position first, then animates from the old offset (bottom
		// minus top, 258 px in the earlier example) back to 0, so the menu appears to slide up
		// from where it was.
		Params.topMargin = MenuLayer_top_y;
		MenuLayer.setLayoutParams(Params);
		// Set now so the tiles stop reacting for the whole slide.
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
		// Overshoot makes the menu pass its target and settle back, over 500 ms.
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
				// Clearing the animation at the end leaves the view at its real raised layout; the
				// control icon switches to frame 2.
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
		// Un-blurs the tiles at once, then slides the still-raised layout down by bottom minus
		// top.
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
				// The layout is moved down and the animation cleared only at the end, so the view
				// does not jump. MenuLayerState is cleared only now as well, which keeps the tiles
				// disabled during the slide.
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
		// Sets RegisterActivity's entry mark, opens it and closes this screen.
		Intent intent = new Intent(this, RegisterActivity.class);
		RegisterActivity.SelfComeMark = 1;
		this.startActivity(intent);
		this.finish();
		System.gc();
	}
	
	public void VisitorLand()
	{
		// Visitor login. With a stored visitor account and password it logs in with them;
		// otherwise it registers this device as a new visitor. Both paths run on worker threads
		// behind a progress dialog.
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
		// Builds the visitor account from the device id plus an underscore and the id's second
		// half: 123456 becomes 123456_456. The password is the same string.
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
		// Saved before sending, so the tourist success handler can store it as the last password.
		mEditor.putString("VisitorPassword", UserInformation.password);
		mEditor.commit();
		//----
		myLog.i("bbb","--StartActivity--VisitorLand--szMachineID_x->>"+szMachineID_x);
		
		// Registration packet. It is sent through the agency with mHandler as the reply target,
		// and then over a fresh short socket.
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
	// Sends a packet over a new short socket, first clearing any previous one so only one is open;
	// an IOException is only logged.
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
		// Clears and drops the login socket if one exists.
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
		// An empty account or password stops here with a toast. The password goes into
		// UserInformation before the worker thread starts.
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
	
	// Runs on a worker thread. Caches the credentials for the success handler, records the account
	// as local, builds the account-login packet with the device ids and the original channel, and
	// sends it through the agency and over a new short socket.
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

		// Fetches the bag only when BackPackActivity reports its data as stale; otherwise it opens
		// the bag with what it has. The worker posts the reply with arg2 1, or no_200 with arg2 0
		// when the request throws.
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
						toMessage(ResultString, backPack_handler_Arg1_Get, 1);
					} catch (Exception e) {
						toMessage("no_200", backPack_handler_Arg1_Get, 0);
						e.printStackTrace();
						myLog.e("zddz","--FindPassWordVewBg--deal_YiJian_send--HttpGetPostMain--Exception-->>"+ e);
					}
				}
			}.start();
		}else{
			goToBackPackActivity();
		}
	}

	
	public String deal_getBackPackData_get(String pid) throws Exception {

		String String_preUrl = "https://www.gamehall.example";
		String url_send = String_preUrl
				+ "/MiniPhone/WebInterface/Mobile/UserBag_Command.ashx?"
				+ "GetType=GetBagList" + "&pid=" + pid
				+ "&urlkey=URLKEY_PLACEHOLDER";

		myLog.i("zddz", "--BackPackActivity--deal_getBackPackData_get--url_send->>"
				+ url_send);

		// A fresh client for each request, with 15 s connect and read timeouts. A non-200 status
		// returns no_200 instead of a body.
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);

		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);// 设置连接超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);// 设置请求超时

		String result;
		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--time-01->>"
						+ System.currentTimeMillis());

		httpResponse = httpClient.execute(httpGet);

		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--time-02->>"
						+ System.currentTimeMillis());

		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--time-03->>"
						+ System.currentTimeMillis());

		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--getStatusCode-->>"
						+ num);

		if (num == 200) {

			result = EntityUtils.toString(httpResponse.getEntity());

			myLog.i("zddz",
					"--BackPackActivity--deal_getBackPackData_get--result-->>"
							+ result);

		} else {
			result = "no_200";
		}

		return result;
	}

	public void deal_getBackPackData_get_back(Message mess) {

		recycleHttp();

		// arg2 0 means the request threw. A no_200 body with arg2 1 still goes to the parser,
		// fails there as JSON, and ends in the connection-failed toast.
		if (mess.arg2 <= 0) {

			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();

			ProgressBarDismiss();

		} else {

			Bundle b = mess.getData();

			String s = null;

			s = b.getString("ReString");

			if (s != null) {

				try {
					parseDataFromJson(s, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}

	public String parseDataFromJson(String jsonData, Message mess) {

		// Expects an object with HintInfo, status and BagList. A lone object is wrapped into an
		// array, and element 0 is read.
		if (!jsonData.startsWith("[")) {

			jsonData = "[" + jsonData + "]";
		}
		JSONArray JSONArray_aa;

		JSONArray JSONArray_bb;
		JSONObject mJSONObject;
		String BagList_String = "";
		try {
			JSONArray_aa = new JSONArray(jsonData);
			mJSONObject = JSONArray_aa.getJSONObject(0);
			String HintInfo_a = mJSONObject.getString("HintInfo");
			boolean status_a = mJSONObject.getBoolean("status");
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--status_a-->>"
							+ status_a);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--HintInfo_a-->>"
							+ HintInfo_a);

			// status false shows the server's hint and stays on this screen.
			if (!status_a) {
				WToast.makeText(this, HintInfo_a, 5000, 2).show();
				ProgressBarDismiss();
				return "";
			}
			JSONArray_bb = mJSONObject.getJSONArray("BagList");
			BagList_String = JSONArray_bb.toString();

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--JSONArray_bb.toString()-->>"
							+ JSONArray_bb.toString());

		} catch (JSONException e1) {
			e1.printStackTrace();

		}
		String jsonData_new = BagList_String;
		myLog.i("zddz",
				"--BackPackActivity--parseDataFromJson--jsonData_new-->>"
						+ jsonData_new);
		Type listType_aa = new TypeToken<LinkedList<BackPackItemData>>() {
		}.getType();

		Gson mGson_aa = new Gson();

		LinkedList<BackPackItemData> mVipBackDataList_aa = null;

		try {
			mVipBackDataList_aa = mGson_aa.fromJson(jsonData_new, listType_aa);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}

		// Any JSON error above leaves BagList_String empty, and Gson returns null for it, so every
		// failure ends here with a toast.
		if (mVipBackDataList_aa == null) {
			WToast.makeText(this, "连接失败", 5000, 2).show();
			ProgressBarDismiss();
			return null;
		}

		LinkedList<BackPackItemData> mVipBackDataList = new LinkedList<BackPackItemData>();
		for (int i = 0; i < mVipBackDataList_aa.size(); i++) {

			BackPackItemData mBackPackItemData_temp = mVipBackDataList_aa
					.get(i);

			long PropID = mBackPackItemData_temp.getPropID();

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropID-->>"
							+ PropID);

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropID-->>"
							+ PropID);

			// Keeps only the items BackPackActivity recognises by PropID.
			boolean mbool = BackPackActivity.isHave(PropID);
			if (mbool) {
				myLog.i("zddz", "--BackPackActivity--parseDataFromJson--true-->>");

				mVipBackDataList.add(mBackPackItemData_temp);

			} else {
				myLog.i("zddz", "--BackPackActivity--parseDataFromJson--false-->>");
			}

		}

		for (int i = 0; i < mVipBackDataList.size(); i++) {

			BackPackItemData mVipBackData = mVipBackDataList.get(i);

			long PropID = mVipBackData.getPropID();
			String PropName = mVipBackData.getPropName();
			int PropCount = mVipBackData.getPropCount();
			String OverDate = mVipBackData.getOverDate();
			String PropHintInfo = mVipBackData.getPropHintInfo();

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropID-->>"
							+ PropID);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropName-->>"
							+ PropName);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropCount-->>"
							+ PropCount);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--OverDate-->>"
							+ OverDate);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropHintInfo-->>"
							+ PropHintInfo);
		}

		// Hands the list over through statics and marks it fresh with a timestamp before opening
		// the bag screen.
		BackPackActivity.mBackPackItemData_list = mVipBackDataList;
		BackPackActivity.UpdateMark = false;
		BackPackActivity.lastTime_getData = System.currentTimeMillis();

		goToBackPackActivity();

		return "";
	}

	public void goToBackPackActivity() {

		Intent intent = new Intent(this, BackPackActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		finish();
		System.gc();
	}

	public void deal_mailSprite() {

		// Fetches mail only when MailActivity reports stale data; otherwise opens it directly.
		if (MailActivity.getUpdate()) {

			deal_MailListItemData_get();
		} else {
			goToMailActivity();
		}
	}

	public void deal_MailListItemData_get() {

		String mString = "正在向服务端提交您的请求...";
		// Shows progress, then fetches the mail list on a worker thread. It posts the body (or
		// no_200 for a non-200 status) with arg2 1, or no_200 with arg2 0 when the request throws.
		ProgressBarShow(mString, true);

		new Thread() {
			public void run() {

				try {
					String ResultString ;
					recycleHttp();

					String pid = ImageAdaptive.get_pid();

					String url_prefix = "https://www.gamehall.example/MiniPhone/WebInterface";

					String url_send = url_prefix
							+ "/Mobile/UserEmail_Command.ashx?" + "GetType="
							+ "EmailList" + "&pid=" + pid
							+ "&urlkey=URLKEY_PLACEHOLDER";

					ResultString = deal_send_net_get(url_send);

					myLog.i("zddz",
							"--StartHallActivity--deal_MailListItemData_get--ResultString-->>"
									+ ResultString);

					toMessage(ResultString, mail_handler_Arg1_Get, 1);

				} catch (Exception e) {

					toMessage("no_200", mail_handler_Arg1_Get, 0);

					e.printStackTrace();
					myLog.e("zddz",
									"--StartHallActivity--deal_MailListItemData_get--HttpGetPostMain--Exception-->>"
											+ e);
				}

			}

		}.start();
	}

	public void deal_MailListItemData_back(Message mess) {

		recycleHttp();

		// arg2 0 is a thrown request; a missing body gets its own toast.
		if (mess.arg2 <= 0) {

			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();

			ProgressBarDismiss();

		} else {

			Bundle b = mess.getData();

			String s = null;

			s = b.getString("ReString");

			if (s != null) {

				parseDataFromJson_Mail(s, mess);
			} else {

				WToast.makeText(this, "请求服务器失败，请重试...", 5000, 2).show();

				ProgressBarDismiss();

			}

		}

	}

	public void parseDataFromJson_Mail(String jsonData, Message mess) {

		// Same reply shape as the bag, with EmailList as the array.
		if (!jsonData.startsWith("[")) {

			jsonData = "[" + jsonData + "]";
		}
		JSONArray JSONArray_aa = null;
		JSONObject mJSONObject = null;
		JSONArray JSONArray_bb = null;
		String EmailList_String = "";
		try {
			JSONArray_aa = new JSONArray(jsonData);
			mJSONObject = JSONArray_aa.getJSONObject(0);
			String HintInfo_a = mJSONObject.getString("HintInfo");
			boolean status_a = mJSONObject.getBoolean("status");
			myLog.i("zddz",
					"--StartHallActivity--parseDataFromJson_Mail--status_a-->>"
							+ status_a);
			myLog.i("zddz",
					"--StartHallActivity--parseDataFromJson_Mail--HintInfo_a-->>"
							+ HintInfo_a);

			if (!status_a) {
				WToast.makeText(this, HintInfo_a, 5000, 2).show();
				ProgressBarDismiss();
				return;
			}
			JSONArray_bb = mJSONObject.getJSONArray("EmailList");
			EmailList_String = JSONArray_bb.toString();

			myLog.i("zddz",
					"--StartHallActivity--parseDataFromJson_Mail--JSONArray_bb.toString()-->>"
							+ JSONArray_bb.toString());

		} catch (JSONException e1) {
			e1.printStackTrace();

		}
		String jsonData_new = EmailList_String;

		myLog.i("zddz",
				"--StartHallActivity--parseDataFromJson_Mail--jsonData_new-->>"
						+ jsonData_new);
		Type listType = new TypeToken<LinkedList<MailActivity.MailListItemData>>() {
		}.getType();

		Gson mGson_bb = new Gson();

		LinkedList<MailActivity.MailListItemData> MailListItemData = null;

		try {
			MailListItemData = mGson_bb.fromJson(jsonData_new, listType);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (MailListItemData == null) {

			WToast.makeText(this, "连接失败", 5000, 2).show();
			ProgressBarDismiss();
			return;
		}

		myLog.i("zddz",
				"--StartHallActivity--parseDataFromJson_Mail--MailListItemData.size()-->>"
						+ MailListItemData.size());

		// Replaces the mail list wholesale and marks it fresh.
		MailActivity.MailListItemData_list.clear();
		for (int i = 0; i < MailListItemData.size(); i++) {

			MailActivity.MailListItemData mData = MailListItemData.get(i);

			MailActivity.MailListItemData_list.add(mData);

		}

		MailActivity.UpdateMark = false;
		MailActivity.lastTime_getData = System.currentTimeMillis();

		// An empty list stays on this screen with a short toast instead of opening the mail
		// screen.
		if (MailActivity.MailListItemData_list.size() <= 0) {
			WToast.makeText(this, "您还没有邮件", 100, 1).show();
			ProgressBarDismiss();
			return;
		}
		goToMailActivity();
	}

	public void goToMailActivity() {

		Intent intent = new Intent(this, MailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		finish();
		System.gc();
	}

	public void deal_saveSprite() {

		// The check registered in deal_LoadingData_First decides whether the save box may open.
		if (UserInformation.ToSaveBoxActivity_check(this, false)) {
			deal_saveBoxSprite();
		}
	}

	public void deal_saveBoxSprite() {

		// Queries the balance only when SaveBoxActivity reports stale data.
		if (SaveBoxActivity.getUpdate()) {
			String mString = "正在向服务端请求数据...";
			ProgressBarShow(mString, true);
			deal_QueryKuDou_do();
		} else {
			goToSaveBoxActivity();
		}
	}

	public void deal_QueryKuDou_do() {

		ProgressBarShow("正在请求数据...", true);

		new Thread() {
			public void run() {

				deal_QueryKuDou_do_true();
			}

		}.start();
	}

	public void deal_QueryKuDou_do_true() {

		// Queries the save-box balance over mSocket_version, which is replaced on each call. The
		// reply comes back as group 10 to deal_INSURE_RESULT.
		CMD_GP_InsureQueryGold myQueryGold = new CMD_GP_InsureQueryGold(
				UserInformation.userID, UserInformation.PassWordService);
		byte[] sendData = myQueryGold.getData();

		if (mSocket_version == null) {
			mSocket_version = new Socket_short(this);
		} else {
			mSocket_version.clearSocket();
			mSocket_version = null;
			mSocket_version = new Socket_short(this);
		}
		try {
			mSocket_version.requestServer(sendData);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void deal_INSURE_RESULT(Message msg) {

		// Hands the result to SaveBoxActivity through statics, marked fresh, then opens it.
		interruptLandSocket();
		Bundle b = msg.getData();
		byte[] data = b.getByteArray("ReData");

		CMD_MB_InsureResult mMB_InsureResult = new CMD_MB_InsureResult(data);

		SaveBoxActivity.myCMD_MB_InsureResult = mMB_InsureResult;
		SaveBoxActivity.UpdateMark = false;
		SaveBoxActivity.lastTime_getData = System.currentTimeMillis();

		goToSaveBoxActivity();
	}

	public void goToSaveBoxActivity() {

		Intent intent = new Intent(this, SaveBoxActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		finish();
		System.gc();
	}

	public void deal_yuanBaoSprite() {

		// Fetches the product list only when YuanBaoActivity reports stale data.
		if (YuanBaoActivity.getUpdate()) {
			String mString = "正在向服务端请求数据...";
			ProgressBarShow(mString, true);

			new Thread() {
				public void run() {
					RequestService_exchange_list_bb();
				}
			}.start();
		} else {
			goToYuanBaoActivity();
		}
	}

	private String RequestService_exchange_list_bb() {

		// Runs on a worker thread. The posted ExchangeBack string is the body only for a 200
		// reply.
		String result = null;

		String url = "http://www.exchange.example/MiniPhone/index.aspx";

		String String_send = "101";
		String kind_send = "35";

		String[] mString = new String[2];

		try {
			recycleHttp();
			mString = deal_RequestServices(url, String_send, kind_send);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A thrown request leaves both slots of the fresh array null, so null is posted; slot 1 is
		// non-null only for a 200 status.
		if (mString[1] != null) {

			if (mString[0] != null) {

				result = mString[0];

			} else {
				result = null;
			}

		} else {

			result = null;

		}

		Message mess = new Message();

		mess.what = 110031;
		mess.arg1 = yuanBao_handler_Arg1_Get;

		Bundle bundle = new Bundle();
		bundle.putString("ExchangeBack", result);
		mess.setData(bundle);

		if (mHandler != null) {
			mHandler.sendMessage(mess);
		}
		return result;
	}

	private String[] deal_RequestServices(String url_, String requestid_,
			String kindid_) throws Exception {

		// Posts pid, requestid, ver and kindid as a form. pid joins three ThreeDES outputs with
		// '-': the user id, the service password, and 'userId,yyyy-MM-dd-HH:mm:ss' at call time.
		// Returns the body with 'true' for a 200 status, or the body and null otherwise.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd-HH:mm:ss");

		String date = sDateFormat.format(new Date());

		// 建立请求命令
		String UserId = UserInformation.userID + "";
		String PassWord = UserInformation.PassWordService;

		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		myLog.i("zz", "--getOutOrder--PassWord-->>" + "***");

		String time = UserId + "," + date;

		String UserId_deal = UserId + "";
		UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId_deal);
		String PassWord_deal = PassWord;
		myLog.i("zz", "--HttpGetPostMain--onClick--PassWord_aa-->>" + "***");
		PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_deal);
		String time_deal = time;
		time_deal = ThreeDES.getThreeDESData(3, 0, time_deal);

		// --------获取imeiNum--------
		String[] ImeiNum = DataTobyte.getImeiNum(this);
		String MachineID = ImeiNum[0];
		if (ImeiNum[1] == null) {

			MachineID = DataTobyte.changeToMD5_16bit(MachineID);
		}

		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;

		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url_);

		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpPost = new HttpPost(url_);

		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);// 设置连接超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);// 设置请求超时

		List<NameValuePair> requestParam = new ArrayList<NameValuePair>();

		requestParam.add((NameValuePair) new BasicNameValuePair("pid", pid));
		requestParam.add((NameValuePair) new BasicNameValuePair("requestid",
				requestid_));

		requestParam.add((NameValuePair) new BasicNameValuePair("ver", "604"));

		requestParam.add((NameValuePair) new BasicNameValuePair("kindid",
				kindid_));

		httpPost.setEntity(new UrlEncodedFormEntity(requestParam, "UTF-8"));

		HttpParams httpParams = httpClient.getParams();

		// Turns off Expect: 100-continue so the form goes out in one request.
		httpParams.setParameter("http.protocol.expect-continue", false);

		((DefaultHttpClient) httpClient).setParams(httpParams);

		myLog.i("zddz",
				"--YuanBaoActivity--deal_RequestServices--getStatusCode--time-01->>"
						+ System.currentTimeMillis());

		httpResponse = httpClient.execute(httpPost);

		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);

		myLog.i("zddz",
				"--YuanBaoActivity--deal_RequestServices--getStatusCode--time-02->>"
						+ System.currentTimeMillis());

		String[] string = new String[2];
		if (num == 200) {
			// 读返回数据
			string[0] = EntityUtils.toString(httpResponse.getEntity());
			string[1] = "true";

			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"
					+ string[0]);

		} else {
			ProgressBarDismiss();

			try {
				string[1] = null;
				string[0] = EntityUtils.toString(httpResponse.getEntity());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return string;
	}

	private void RequestService_exchange_back(Message msg) {

		// A null reply or a failed parse shows a toast; the progress dialog is hidden in every
		// case.
		recycleHttp();

		String ExchangeBack = msg.getData().getString("ExchangeBack");

		if (ExchangeBack != null) {

			String parseExchangeProductFromJson = parseExchangeProductFromJson(ExchangeBack);

			if (parseExchangeProductFromJson == null) {

				WToast.makeText(this, "请求失败", 1111, 2).show();

			}
		} else {

			WToast.makeText(this, "请求失败", 1111, 2).show();
		}

		ProgressBarDismiss();
	}

		public String parseExchangeProductFromJson(String jsonData){
			// Clears the product list and image index, then keeps every product except id 369. ii
			// counts only kept products, so each image index matches the product's list position.
			// Returns an empty string after opening the screen, or null when the JSON does not
			// parse.
			YuanBaoActivity.mExchangeProductList.clear();
			ImageLoader_shore.clear_Bitmap_index_name();
			 Type listType = new TypeToken<LinkedList<ExchangeProduct>>(){}.getType();
			 Gson gson = new Gson();
			 LinkedList<ExchangeProduct> myExchangeProduct = null;
		        try {
		        	myExchangeProduct = gson.fromJson(jsonData, listType);
		        } catch (JsonSyntaxException e) {
		            e.printStackTrace();
		        }
		    if(myExchangeProduct!=null){
		    	int ii=0;
		    for (ExchangeProduct mymyExchangeProduct_bb : myExchangeProduct) {
		    	if(mymyExchangeProduct_bb.getProductid()!=369){
		    	mymyExchangeProduct_bb.refreshData();
		    	YuanBaoActivity.mExchangeProductList.add(mymyExchangeProduct_bb);
		    	//获取网络图片时：
 		        String url =mymyExchangeProduct_bb.getPic();
		    	ImageLoader_shore.add_bitmap_index_name(ii,url);
		    	ii++;
				myLog.e("zz", "===========================================================================================");
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--productid-->>"+mymyExchangeProduct_bb.getProductid());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--url-->>"+url);
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--Productname-->>"+mymyExchangeProduct_bb.getProductname());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--prompt-->>"+mymyExchangeProduct_bb.getPrompt());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--producttype-->>"+mymyExchangeProduct_bb.getProducttype());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--pic-->>"+mymyExchangeProduct_bb.getPic());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--valid-->>"+mymyExchangeProduct_bb.getValid());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--surplus-->>"+mymyExchangeProduct_bb.getSurplus());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--yuanbao-->>"+mymyExchangeProduct_bb.getYuanbao());
		    	}
		    }
		    	
		    //跳到下一个Activity
		    myLog.e("zz", "--ShoreActivity--parseUserFromJson--mymyExchangeProduct_bb.size()-->>"+YuanBaoActivity.mExchangeProductList.size());
		    	YuanBaoActivity.UpdateMark=false;
			    YuanBaoActivity.lastTime_getData=System.currentTimeMillis();
		    	goToYuanBaoActivity();
		    }else{
		    	return null;
		    }
		    return "";
		}
		   
		   public void goToYuanBaoActivity(){
			   YuanBaoActivity.EnterMark=1;
			   Intent intent = new Intent(this,YuanBaoActivity.class);
			   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
		   }
		   
		public void deal_huoDongSprite(){
			// Fetches notices only when HuoDongActivity reports stale data; otherwise opens it
			// with an empty goto_item_str.
			if(HuoDongActivity.getUpdate()){
				deal_RequestService_aa();
			}else{
				goToHuoDongActivity("");
			}
		}
        private void deal_RequestService_aa(){
    		try{
    			ProgressBarShow("正在请求数据...", true);
    			recycleHttp();
    			}catch(Exception ee){
    				ee.printStackTrace();
    			}
    		try{
    			 new Thread(){
    				 @Override
    				 public void run() {
    						try{
    							deal_RequestService_bb();
    						} catch (Exception e) {
    							e.printStackTrace();
    						}
    			 }}.start();	
    			 
    			} catch (Exception e) {
    	             e.printStackTrace();
    	    }
    	}
    	
    		private String deal_RequestService_bb() {
    	    	// Posts the notice body under ReString with arg1 HuoDong_handler_Arg1_Get, or null
    	    	// when the request failed or the status was not 200.
    	    	String[] mString=new String[2];
    	    	try {
    	    		mString= deal_RequestServices();
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    	    	String result=null;
	    			if(mString[1]!=null)
	    			{
	    		    	if(mString[0]!=null){
	    		    		result=mString[0];
	    		    	}
	    			}
    	    	Message mess=new Message();
    			mess.what=110031;
    			mess.arg1=HuoDong_handler_Arg1_Get;
    			Bundle bundle=new Bundle();
    			bundle.putString("ReString", result);
    			mess.setData(bundle);
    			mHandler.sendMessage(mess);
    			return result;
    	    }
    	    
    	    @SuppressWarnings("deprecation")
    		private String[] deal_RequestServices() throws Exception{
        		// Same signed form post as the three-argument version, with requestid 101 and
        		// kindid 35 fixed and a different service address.
        		SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");    
                String date = sDateFormat.format(new Date());    
    	    	String UserId=""+UserInformation.userID;
    	    	String PassWord=UserInformation.PassWordService;
    	    	myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
    	    	myLog.i("zz", "--getOutOrder--PassWord-->>***");
    	    	String time = UserId+","+date;
    	    	//加密部分
    	    	String UserId_deal=ThreeDES.getThreeDESData(1,0,UserId);
    	    	String PassWord_aa=PassWord;
    	    	myLog.i("zz", "--HttpGetPostMain--onClick--PassWord_aa-->>***");
    	    	String PassWord_deal=ThreeDES.getThreeDESData(2,0,PassWord_aa);
    	    	String time_deal=ThreeDES.getThreeDESData(3,0,time);
            	String[] ImeiNum=DataTobyte.getImeiNum(this);
            	String MachineID=ImeiNum[0];
            	if(ImeiNum[1]==null){
            		MachineID=DataTobyte.changeToMD5_16bit(MachineID);
            	}
            	String pid=UserId_deal+"-"+PassWord_deal+"-"+time_deal;
        		final String url ="http://www.hall-service.example/miniphone/index_dating.aspx";
        		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url);
              	httpClient = new DefaultHttpClient();
      	  	 	httpResponse = null;
      	  	 	httpPost = new HttpPost(url);
      	  	 	//设置超时时间
      	  	 	httpClient.getParams().setIntParameter("http.connection.timeout",15000);
      	  	 	httpClient.getParams().setIntParameter("http.socket.timeout",15000); 
       	    	List<NameValuePair> params= new ArrayList<NameValuePair>();
       	    	params.add(new BasicNameValuePair("pid", pid));
       	    	params.add(new BasicNameValuePair("requestid", "101"));
       	    	params.add(new BasicNameValuePair("ver", "604"));
       	    	params.add(new BasicNameValuePair("kindid", "35"));
      	  	 	httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
       	    	httpResponse = httpClient.execute(httpPost);
      	  	 	int num=httpResponse.getStatusLine().getStatusCode();
      	  	 	myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>"+num);
      	  	 	String[] result=new String[2];
      	  	 	if(num==200){
      	  	 		result[0]=EntityUtils.toString(httpResponse.getEntity());
      	  	 		result[1]="true";
      	  	 		myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"+result[0]);
      	  	 	}else{
      	  	 		ProgressBarDismiss();
      	  	 		try{
      	  	 	    	result[1]=null;
      	  	 	    	result[0]=EntityUtils.toString(httpResponse.getEntity());
      	  	 	    }catch(Exception e){
      	  	 	    	e.printStackTrace();
      	  	 	    }
      	  	 	}
      	  	 	return result;
    	    }

    		
    		
    private void deal_RequestService_back(Message msg){
    	// A parsed notice list is marked fresh before HuoDongActivity opens; a null body or a
    	// failed parse shows a toast.
    	recycleHttp();
    	String text=msg.getData().getString("ReString");
    	if(text!=null){
    		String result=parseUserFromJson(text);
    	    if(result==null){
 	    		WToast.makeText(this, "请求失败", 1111, 2).show();
 	    		ProgressBarDismiss();
 	    	}else{
    		HuoDongActivity.UpdateMark=false;
    	    HuoDongActivity.lastTime_getData=System.currentTimeMillis();
        	goToHuoDongActivity("");
 	    	}
    	}else{
    		WToast.makeText(this, "请求失败", 1111, 2).show();
    	}
   } 
    
    public String parseUserFromJson(String jsonData){
		 // Replaces HuoDongActivity's notice list only when the JSON parses; returns null on
		 // failure so the caller shows a toast.
		 Type listType = new TypeToken<LinkedList<Notice>>(){}.getType();
		 Gson gson = new Gson();
		 LinkedList<Notice> myNotice = null;
	        try {
	        	myNotice = gson.fromJson(jsonData, listType);
	        } catch (JsonSyntaxException e) {
	            e.printStackTrace();
	        }
	    if(myNotice!=null){
	    	int ii=0;
	    	ImageLoader.clear_Bitmap_index_name();
	    	HuoDongActivity.mNoticeList.clear();
	    for (Notice myNotice_bb : myNotice) {
	    	HuoDongActivity.mNoticeList.add(myNotice_bb);
	        myNotice_bb.getPic();
	    	ii++;
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getTittle()-->>"
                        +myNotice_bb.getTitle());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getTime()-->>"+myNotice_bb.getTime());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContent()-->>"+myNotice_bb.getContent());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContentimg()-->>"+myNotice_bb.getContentimg());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContentext()-->>"+myNotice_bb.getContentext());
	    }
	    myLog.i("zz", "--InformActivity--parseUserFromJson--mNoticeList.size()-->>"
                   +HuoDongActivity.mNoticeList.size());
	    }else{
	    	return null;
	    }
	    return "";
	}

    public void goToHuoDongActivity(String goto_item_str){
 	   Intent intent = new Intent(this,HuoDongActivity.class);
 	   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 	   intent.putExtra("goto_item_str", goto_item_str);
		startActivity(intent);
		finish();
		System.gc();
    }
	private void open_ip_port_view(){
		// Menu key handler. Opens the endpoint dialog only when the login fields hold the fixed
		// pair compared below. With no login layer the field reads throw and are logged, so
		// nothing opens.
		boolean mark=false;
		try{
			String account=AccountEditSprite.getText().toString();
			String passWord=PassWordSprite.getText().toString();
			if(account.equals("test_account")&&passWord.equals("PASSWORD_PLACEHOLDER")){
				mark=true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		if(mark==true){
			try{
			open_ip_port_view_true();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	private void open_ip_port_view_true(){
		// Dialog with IP and port fields. Confirming replaces Socket_version's endpoint list with
		// the single endpoint entered and shows the label.
		int roundRadius=(int) (14.0F*ImageAdaptive.Heightff);
		GradientDrawable mGradientDrawable = new GradientDrawable();
		mGradientDrawable.setColor(Color.argb(166, 70, 106, 169));
		mGradientDrawable.setCornerRadius(roundRadius);
		mGradientDrawable.setStroke(DataTobyte.dip2px(this, 1),  Color.argb(215, 48, 171, 205));
		
		LinearLayout mLinearLayout=new LinearLayout(this);
	    RelativeLayout.LayoutParams mLinearLayout_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	    mLinearLayout.setLayoutParams(mLinearLayout_params);
	    mLinearLayout.setBackgroundColor(Color.argb(100, 0, 0, 0));
	    mLinearLayout.setPadding(0, 0, 0, 0);
	    mLinearLayout.setOrientation(LinearLayout.VERTICAL);

	    LinearLayout.LayoutParams IP_Text_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    IP_Text_params.gravity=Gravity.LEFT;
	    IP_Text_params.topMargin=DataTobyte.dip2px(this, 5);
	    IP_Text_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final TextView IP_Text=new TextView(this);
	    IP_Text.setLayoutParams(IP_Text_params);
	    IP_Text.setBackgroundDrawable(null);
	    IP_Text.setTextColor(Color.WHITE);
	    IP_Text.setText("IP:");
	    mLinearLayout.addView(IP_Text);
	    
	    LinearLayout.LayoutParams IP_Edit_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    IP_Edit_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final EditText IP_Edit=new EditText(this);
	    IP_Edit.setFocusable(true);
	    IP_Edit.setBackgroundDrawable(mGradientDrawable);
	    IP_Edit.setLayoutParams(IP_Edit_params);
	    mLinearLayout.addView(IP_Edit);
	    
	    LinearLayout.LayoutParams Port_Text_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    Port_Text_params.gravity=Gravity.LEFT;
	    Port_Text_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final TextView Port_Text=new TextView(this);
	    Port_Text.setLayoutParams(Port_Text_params);
	    Port_Text.setBackgroundDrawable(null);
	    Port_Text.setTextColor(Color.WHITE);
	    Port_Text.setText("Port:");
	    mLinearLayout.addView(Port_Text);
	    
	    LinearLayout.LayoutParams PortEdit_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    PortEdit_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final EditText Port_Edit=new EditText(this);
	    Port_Edit.setFocusable(true);
	    Port_Edit.setBackgroundDrawable(mGradientDrawable);
	    Port_Edit.setLayoutParams(PortEdit_params);
	    mLinearLayout.addView(Port_Edit);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false).setTitle("测试使用").setView(mLinearLayout)
		.setNegativeButton("取消",null);
		
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				try{
					String ip=IP_Edit.getText().toString().trim();
					String port=Port_Edit.getText().toString().trim();
					 Socket_version.IpPortContainerList.clear();
					 IpPortContainer mIpPortContainer=new IpPortContainer();
					 mIpPortContainer.Ip=ip;
					 mIpPortContainer.Port=Integer.parseInt(port);
					 Socket_version.IpPortContainerList.add(mIpPortContainer);
					 ip_port_view_Mark=true;
					 set_ip_port_view_Mark();
				}catch(NumberFormatException ee){
					ee.printStackTrace();
				}
					}
			});
		builder.show();
	}
	private void set_ip_port_view_Mark(){
		try{
			// Shows the endpoint in a corner label only when the list holds exactly one entry;
			// each call adds a new label.
			if(Socket_version.IpPortContainerList.size()==1){
				String text_str=""+Socket_version.IpPortContainerList.get(0).Ip+"\n"
								 +Socket_version.IpPortContainerList.get(0).Port;
			RelativeLayout.LayoutParams Mark_Text_params=new
					RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			Mark_Text_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			Mark_Text_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			Mark_Text_params.leftMargin=DataTobyte.dip2px(this, 5);
			Mark_Text_params.bottomMargin=DataTobyte.dip2px(this, 5);
		    final TextView IP_Text=new TextView(this);
		    IP_Text.setLayoutParams(Mark_Text_params);
		    IP_Text.setBackgroundColor(Color.argb(100, 0, 0, 0));
		    IP_Text.setTextColor(Color.WHITE);
		    IP_Text.setText(text_str);
		    RelativeBg.addView(IP_Text);
			}
		    
		}catch(Exception ee){
			ee.printStackTrace();
		}
	
	}
	public void recycleHttp(){
    	// Aborts whichever request is live, shuts its client down, then drops all four references.
    	// Exceptions are only logged, so callers can always run it first.
    	try{
    		if( httpGet!=null){
    			httpGet.abort();
    			httpGet=null;
    		}
    		if( httpPost!=null){
    			httpPost.abort();
    			httpPost=null;
    		}
    		if(httpClient!=null){
    			httpClient.getConnectionManager().shutdown();
    			httpClient=null;
    		}
    		httpResponse=null;
    	}catch(Exception ee){
    		ee.printStackTrace();
    	}
    }  	
	public String deal_send_net_get(String send_net_str) throws Exception{
		 String url_send=send_net_str;
		 myLog.i("zz", "--StartHallActivity--deal_send_net_get--url_send->>"+url_send);
	     // Same GET pattern as deal_getBackPackData_get, with the timeouts set through their
	     // string keys.
	     httpClient = new DefaultHttpClient();
  	 	 httpResponse = null;
  	 	 httpGet = new HttpGet(url_send);
  	 	 httpClient.getParams().setIntParameter("http.connection.timeout",15000);
  	 	 httpClient.getParams().setIntParameter("http.socket.timeout",15000); 
  	 	
  	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--time-01->>"+System.currentTimeMillis());
  	 	 httpResponse = httpClient.execute(httpGet);
     	 int num=httpResponse.getStatusLine().getStatusCode();
  	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--time-02->>"+System.currentTimeMillis());
  	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--getStatusCode-->>"+num);
  	 	 String result;
  	 	 if(num==200){
  	 		result=EntityUtils.toString(httpResponse.getEntity());
  	 		myLog.i("zz", "--StartHallActivity--deal_send_net_get--result-->>"+result);
  	 	 }else{
  	 		result="no_200";
  	 	 }
	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--time-03->>"+System.currentTimeMillis());
  	 	 return result;
    }

  	
    @Override
    public void ProgressBarShow(String mString, boolean mark_num) {
    	// Builds the dialog on first use; the flag is passed through to LoadingDialog.show.
    	if(myWaitGameAlertDialog==null){
    		myWaitGameAlertDialog=new LoadingDialog(this, 0);
    	}
    	myWaitGameAlertDialog.show(mString, mark_num);
    }
	@Override
	public void ProgressBarDismiss() {
		// Dismisses only a dialog that is showing.
		try{
			if(myWaitGameAlertDialog!=null&&myWaitGameAlertDialog.isShowing()){
				myWaitGameAlertDialog.dismiss();
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
		
		
	}
	
	public void ProgressBarRecycle(){
		// Dismisses, recycles and drops the dialog, so the next ProgressBarShow builds a new one.
		try{
			if(myWaitGameAlertDialog!=null){
				if(myWaitGameAlertDialog.isShowing()){
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE) {
        	int mmm=getResources().getConfiguration().orientation;
        }
    }
    public void toMessage(String mString,int arg1_,int arg2_){
		// Wraps a string reply as what=110031, with the given arg1 route and arg2 status, under
		// the key ReString.
		try{
			Message mess=new Message();
			mess.what=110031;
			mess.arg1=arg1_;
			mess.arg2=arg2_;
			Bundle bundle=new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		}catch(Exception ee){
			ee.printStackTrace();
		}

	}
    
    @Override
    public void sendGameMessage(Message msg){
 		// Skips when mHandler is null, as after Recycle.
 		if(mHandler!=null)
 		{
 			mHandler.sendMessage(msg);
 		}
 	}


	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if (mHandler != null)
			mHandler.sendMessageDelayed(mess, DelayedTime);
	}


	@Override
	public void getMemory() {

	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void interruptLandSocket() {
		// Closes the save-box socket, the login socket and the agency's socket. Each is guarded so
		// that one failure does not skip the rest.
		try {
			if (mSocket_version != null) {
				mSocket_version.clearSocket();
				mSocket_version = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		deal_finish_Socket();

		try {
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.clear_break_socket();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clearGiftAnimaList() {

	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	@Override
	public ViewGroup getBgView() {
		return RelativeBg;
	}

	public void deal_KEYCODE_BACK() {
		// Back closes the topmost layer first, checked in this order with short-circuiting: an
		// open gift bag swallows the key without closing, then come the sign view, the start-URL
		// popup, the first-charge popup and the TG control. Next a raised menu is lowered. Only
		// after that does a dialog confirm leaving, and its positive button ends the app.
		if (have_NewGiftBagView() || removeSignView(false)
				|| removeStartUrlView() || remove_FirstChargeView()
				|| (mTG_Control != null && mTG_Control.deal_back()))
			return;
		else if (isMenuAnima_up()) {
			setMenuAnima_down();
			return;
		}
		new TextDialog(this).setMessage("\u662f\u5426\u8981\u79bb\u5f00\uff1f").
				setPositiveButton("", new TextDialog.OnWM_DialogListener() {

							@Override
							public void onClick() {
								UMeng_HereAgent.onProfileSignOff();
								ImageAdaptive.finish_App(StartHallActivity.this, StartHallActivity.this);
								System.gc();
							}
						})
				.setNegativeButton("", new TextDialog.OnWM_DialogListener() {

					@Override
					public void onClick() {

					}
				})
				.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and menu return true on key down, so only onKeyUp acts on them; other keys go to
		// the base class.
		boolean is_send = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			break;
		}
		case KeyEvent.KEYCODE_MENU:

			break;

		default:
			is_send = super.onKeyDown(keyCode, event);
			break;
		}
		return is_send;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean is_send = true;
		switch (keyCode) {
		// Back runs the close chain. Menu runs test_007 and may open the endpoint dialog.
		case KeyEvent.KEYCODE_BACK: {
			deal_KEYCODE_BACK();
			break;
		}
		case KeyEvent.KEYCODE_MENU:
			test_007();
			open_ip_port_view();
			break;

		default:
			is_send = super.onKeyUp(keyCode, event);
			break;
		}
		return is_send;
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--StartHallActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--StartHallActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--StartHallActivity--onResume-->>");

	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--StartHallActivity--onPause-->>");
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--StartHallActivity--onStop-->>");
	}

	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--StartHallActivity--onDestroy--first->>");
		// Base teardown first, then Recycle.
		super.onDestroy();
		Recycle();
		myLog.i("_log_Activity", "--StartHallActivity--onDestroy--last->>");
	}

	@Override
	public void Recycle() {
		// Cuts the agency off first so no further replies reach this activity, then neutralises
		// and clears the handler before views are removed and bitmaps recycled.
		try {
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.set_no_recieve();
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.setHandler(null);
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.removeUserSheetView();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mSharedPreferences = null;
		myAssetManager = null;
		mImageAdaptive = null;
		mLayoutInflater = null;

		if (mHandler != null) {
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (DrawableBg != null)
			DrawableBg.setCallback(null);
		if (RelativeBg != null) {
			// Views leave the root before their bitmaps are recycled below.
			RelativeBg.removeAllViews();
		}
		RelativeBg = null;
		BgBmpSprite = null;

		ProgressBarRecycle();
		interruptLandSocket();

		TextParent_bg = ImageAdaptive.Recycle(TextParent_bg);
		TextParent = null;
		Text_true = null;
		Text_false = null;
		GameText = null;

		if (mFindPassWordVewBg != null) {
			mFindPassWordVewBg.recycleHttp();
			mFindPassWordVewBg = null;
		}

		if (mTG_Control != null) {
			mTG_Control.recycle();
			mTG_Control = null;
		}

		if (mSignView != null) {
			try {
				mSignView.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mSignView = null;
		}

		if (mNewGiftBagView != null) {
			try {
				mNewGiftBagView.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mNewGiftBagView = null;
		}

		if (mStartUrlView != null) {
			try {
				mStartUrlView.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mStartUrlView = null;
		}
		StartUrl_First = "";
		recycle_FirstChargeView();

		Sign_GetDo_bmp1 = ImageAdaptive.Recycle(Sign_GetDo_bmp1);
		Sign_GetDo_bmp2 = ImageAdaptive.Recycle(Sign_GetDo_bmp2);
		Sign_GetDo_bmp_false = ImageAdaptive.Recycle(Sign_GetDo_bmp_false);
		Sign_SureSpr_bmp1 = ImageAdaptive.Recycle(Sign_SureSpr_bmp1);
		Sign_SureSpr_bmp2 = ImageAdaptive.Recycle(Sign_SureSpr_bmp2);
		Sign_top_text_bmp = ImageAdaptive.Recycle(Sign_top_text_bmp);

		try {
			// Takes the first entry on each pass until the map is empty, recycling its bitmap.
			while (mId_Bitmap.size() > 0) {
				Entry<Long, Bitmap> mEntry = mId_Bitmap.firstEntry();
				mId_Bitmap.remove(mEntry.getKey());
				ImageAdaptive.Recycle(mEntry.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mId_Bitmap = null;

		GiftShow_centre_bmp = ImageAdaptive.Recycle(GiftShow_centre_bmp);
		GiftShow_itemBg_bmp = ImageAdaptive.Recycle(GiftShow_itemBg_bmp);
		NewGift_itemBg_bmp = ImageAdaptive.Recycle(NewGift_itemBg_bmp);
		NewGift_itemBottom_bmp = ImageAdaptive.Recycle(NewGift_itemBottom_bmp);
		// Closes the helper and the database handle, and cancels the timer.
		if (dbOpenHelper != null) {
			dbOpenHelper.close();
			dbOpenHelper = null;
		}
		if (database != null) {
			database.close();
			database = null;
		}
		if (BackTimer != null) {
			BackTimer.cancel();
			BackTimer = null;
		}
		topBmp = ImageAdaptive.Recycle(topBmp);
		topBmp_blur = ImageAdaptive.Recycle(topBmp_blur);
		ddzBmp1 = ImageAdaptive.Recycle(ddzBmp1);
		ddzBmp2 = ImageAdaptive.Recycle(ddzBmp2);
		ddzBmp_blur = ImageAdaptive.Recycle(ddzBmp_blur);

		wltBmp1 = ImageAdaptive.Recycle(wltBmp1);
		wltBmp2 = ImageAdaptive.Recycle(wltBmp2);
		wltBmp_blur = ImageAdaptive.Recycle(wltBmp_blur);

		othersBmp1 = ImageAdaptive.Recycle(othersBmp1);
		othersBmp2 = ImageAdaptive.Recycle(othersBmp2);
		othersBmp_blur = ImageAdaptive.Recycle(othersBmp_blur);

		HongDongBBBmp1 = ImageAdaptive.Recycle(HongDongBBBmp1);
		HongDongBBBmp2 = ImageAdaptive.Recycle(HongDongBBBmp2);

		HongDongBmp1 = ImageAdaptive.Recycle(HongDongBmp1);
		HongDongBmp2 = ImageAdaptive.Recycle(HongDongBmp2);

		ChargeBmp1 = ImageAdaptive.Recycle(ChargeBmp1);
		ChargeBmp2 = ImageAdaptive.Recycle(ChargeBmp2);

		SignBmp1 = ImageAdaptive.Recycle(SignBmp1);
		SignBmp2 = ImageAdaptive.Recycle(SignBmp2);
		HBBmp = ImageAdaptive.Recycle(HBBmp);

		menu_charge_Bmp = ImageAdaptive.Recycle(menu_charge_Bmp);
		menu_user_Bmp = ImageAdaptive.Recycle(menu_user_Bmp);
		menu_back_Bmp = ImageAdaptive.Recycle(menu_back_Bmp);
		menu_mail_Bmp = ImageAdaptive.Recycle(menu_mail_Bmp);
		menu_set_Bmp = ImageAdaptive.Recycle(menu_set_Bmp);
		menu_huodong_Bmp = ImageAdaptive.Recycle(menu_huodong_Bmp);
		menu_shore_Bmp = ImageAdaptive.Recycle(menu_shore_Bmp);
		menu_yuanBao_Bmp = ImageAdaptive.Recycle(menu_yuanBao_Bmp);
		Notice_Bmp = ImageAdaptive.Recycle(Notice_Bmp);

		EyeFalseBmp = ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp = ImageAdaptive.Recycle(EyeTrueBmp);

		topImage = null;
		ddzImage = null;
		wltImage = null;
		othersImage = null;
		MenuLayer = null;

		headBmp = ImageAdaptive.Recycle(headBmp);
		Bmp_top = ImageAdaptive.Recycle(Bmp_top);
		Bmp_top_blur = ImageAdaptive.Recycle(Bmp_top_blur);
		Bmp_bottom = ImageAdaptive.Recycle(Bmp_bottom);
		if (koDouNumBmp != null) {
			for (int i = 0; i < koDouNumBmp.length; i++) {
				ImageAdaptive.Recycle(koDouNumBmp[i]);
			}
			koDouNumBmp = null;
		}
		saveSpriteBmp1 = ImageAdaptive.Recycle(saveSpriteBmp1);
		saveSpriteBmp_blur = ImageAdaptive.Recycle(saveSpriteBmp_blur);

		controlSpriteBmp1 = ImageAdaptive.Recycle(controlSpriteBmp1);
		controlSpriteBmp2 = ImageAdaptive.Recycle(controlSpriteBmp2);
		controlSpriteBmp_blur = ImageAdaptive.Recycle(controlSpriteBmp_blur);

		headSprite = null;
		bgSprite = null;

		nickTextSprite = null;
		kuDouSprite = null;
		saveSprite = null;
		saveSpriteBig = null;

		chargeSprite = null;
		chargeSprite = null;
		chargeSprite = null;
		userSprite = null;
		packageSprite = null;
		mailSprite = null;
		yuanbaoSprite = null;
		shoreSprite = null;
		huoDongSprite = null;
		setSprite = null;

		LandBgBmp = ImageAdaptive.Recycle(LandBgBmp);
		StartLandBmp1 = ImageAdaptive.Recycle(StartLandBmp1);
		StartLandBmp2 = ImageAdaptive.Recycle(StartLandBmp2);
		StartRegisterBmp1 = ImageAdaptive.Recycle(StartRegisterBmp1);
		StartRegisterBmp2 = ImageAdaptive.Recycle(StartRegisterBmp2);
		findPasswordBmp1 = ImageAdaptive.Recycle(findPasswordBmp1);
		findPasswordBmp2 = ImageAdaptive.Recycle(findPasswordBmp2);
		SelectBarBmp1 = ImageAdaptive.Recycle(SelectBarBmp1);
		SelectBarBmp2 = ImageAdaptive.Recycle(SelectBarBmp2);

		LandLayer = null;
		LandBgSprite = null;
		StartLandSprite = null;
		StartRegisterSprite = null;
		findPasswordSpr = null;

		SelectBarSprite = null;

		AccountEditSprite = null;
		PassWordSprite = null;

		AccountListBgDr = ImageAdaptive.Recycle(AccountListBgDr);
		accountDelete = ImageAdaptive.Recycle(accountDelete);
		mAccountListBgLayout = null;
	}

	// Dropdown of saved accounts shown under the account field: a list view over the account rows
	// of type 2 and 12, with each row laid out in code.
	public class AccountListBgLayout extends TorvaLix_2 {

		/**
		 * Row height, 68 design px.
		 */
		int itemHeight = (int) (68 * ImageAdaptive.Heightff);
		ListView AccountListView;
		AccountAdapter myAccountAdapter;
		int mycount;
		Cursor mycursor;
		/**
		 * Rounded fill shown behind a row while it is pressed.
		 */
		GradientDrawable mGradientDrawable;

		public AccountListBgLayout(Context context) {
			super(context);

			this.setPadding((int) (9 * ImageAdaptive.Widthff),
					(int) (2 * ImageAdaptive.Widthff),
					(int) (9 * ImageAdaptive.Widthff),
					(int) (9 * ImageAdaptive.Heightff));

			// Inflated from a raw layout id. Dividers are removed because each row draws its own
			// line.
			AccountListView = (ListView) mLayoutInflater.inflate(
					2130903047, null);
			AccountListView.setDivider(null);

			MyView.cannel_OverScrollMode(AccountListView);

			AccountListView
					.setLayoutParams(new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.FILL_PARENT,
							FrameLayout.LayoutParams.WRAP_CONTENT) {

					});

			this.addView(AccountListView);

			int roundRadius = (int) (14 * ImageAdaptive.Heightff);
			mGradientDrawable = new GradientDrawable();
			mGradientDrawable.setColor(Color.argb(166, 70, 106, 169));
			mGradientDrawable.setCornerRadius(roundRadius);

		}

		/**
		 * Re-queries the account rows and binds them, aliasing personid as _id because
		 * CursorAdapter needs an _id column. The first call builds the adapter; later calls swap
		 * its cursor with changeCursor, which closes the previous one. Returns the row count,
		 * where 0 means the list is not shown.
		 */
		public int setCursorAdapter() {
			int count;
			Cursor cursor;
			if (myAccountAdapter == null) {
				cursor = database
						.rawQuery(
								"select personid as _id,usename,password,type from account where type= 2 OR type = 12",
								null);
				
				myAccountAdapter = new AccountAdapter(StartHallActivity.this,
						cursor, true);
				AccountListView.setAdapter(myAccountAdapter);

				count = cursor.getCount();

			} else {
				cursor = database
						.rawQuery(
								"select personid as _id,usename,password,type from account where type= 2 OR type = 12",
								null);
				myAccountAdapter.setCursor(cursor);
				myAccountAdapter.changeCursor(cursor);

				AccountListView.setAdapter(myAccountAdapter);

				count = cursor.getCount();

			}

			return count;
		}

		/**
		 * Builds one row: a 1-px divider (id 103) at the top, the delete icon (id 101) on the left
		 * and the account text (id 102). getView finds the children by these ids.
		 */
		public View getItemView() {
			RelativeLayout OutRelative = new RelativeLayout(
					StartHallActivity.this);
			OutRelative.setId(100);
			FrameLayout.LayoutParams OutRelative_pa = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, itemHeight);
			OutRelative.setLayoutParams(OutRelative_pa);

			TextSprite LineText = new TextSprite(StartHallActivity.this);
			LineText.setId(103);
			LineText.setBackgroundColor(Color.argb(255, 122, 162, 225));
			RelativeLayout.LayoutParams LineText_pa = new RelativeLayout.LayoutParams(
					(int) (385 * ImageAdaptive.Widthff),
					(int) (1 * ImageAdaptive.Heightff));
			LineText_pa.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			LineText.setLayoutParams(LineText_pa);

			AccountDeleteSprite ImageView_delete = new AccountDeleteSprite(
					StartHallActivity.this, accountDelete, accountDelete);
			ImageView_delete.setId(101);

			RelativeLayout.LayoutParams ImageView_delete_pa = new RelativeLayout.LayoutParams(
					itemHeight, itemHeight);
			ImageView_delete_pa.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			ImageView_delete_pa.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			ImageView_delete_pa.leftMargin = (int) (26 * ImageAdaptive.Widthff);
			ImageView_delete.setLayoutParams(ImageView_delete_pa);

			TextSprite TextView_account = new TextSprite(StartHallActivity.this);
			TextView_account.setId(102);
			RelativeLayout.LayoutParams TextView_paa = new RelativeLayout.LayoutParams(
					(int) (291 * ImageAdaptive.Widthff),
					(int) (60 * ImageAdaptive.Heightff));
			TextView_paa.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			TextView_paa.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			TextView_paa.leftMargin = (int) (90 * ImageAdaptive.Widthff);
			TextView_account.setLayoutParams(TextView_paa);
			TextView_account.setPadding((int) (55 * ImageAdaptive.Widthff), 0,
					0, 0);

			TextView_account.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26
					* ImageAdaptive.Heightff);
			TextView_account.setTextColor(Color.argb(255, 53, 86, 145));
			TextView_account.setGravity(Gravity.LEFT
					| Gravity.CENTER_VERTICAL);
			TextView_account.setEllipsize(TruncateAt.END);
			TextView_account.setSingleLine(true);

			OutRelative.addView(LineText);
			OutRelative.addView(ImageView_delete);
			OutRelative.addView(TextView_account);

			return OutRelative;
		}

		/**
		 * Row views plus the position last bound. The touch listeners read the position, so a
		 * reused row acts on its current entry.
		 */
		class Holder {
			public AccountDeleteSprite ImageView_delete;
			public TextSprite LineText;
			public TextSprite TextView_account;
			public int position;
		}

		/**
		 * Fallback when the cursor cannot be read: fills in the name only and closes the list.
		 */
		public void deal_selectAcount(String AcountStr) {
			AccountEditSprite.setText(AcountStr);
			PassWordSprite.setText("");

			setAccountList_dismiss();
		}
		
		/**
		 * Columns 1, 2 and 3 are usename, password and type, in the query's order. A type of 12
		 * fills the password and ticks remember; a type of 2 clears both.
		 */
		public void deal_selectAcount(Cursor mycursor,int position,String AcountStr) {
			try {
				mycursor.moveToPosition(position);
				String account = mycursor.getString(1);
				String password = mycursor.getString(2);
				int type = mycursor.getInt(3);
				
				AccountEditSprite.setText(account);
				// types 1x are accounts whose password was remembered
				if(type/10==1)
				{
					PassWordSprite.setText(password);
					RememberSprite.setVisibility(View.VISIBLE);
					RememberMark = true;
				}else
				{
					PassWordSprite.setText("");
					RememberSprite.setVisibility(View.INVISIBLE);
					RememberMark = false;
				}
				
				setAccountList_dismiss();
			} catch (Exception e) {
				deal_selectAcount(AcountStr);
				e.printStackTrace();
			}
		}

		/**
		 * Column 0 is personid, through the _id alias. Deleting the account currently typed also
		 * clears both fields. The list is then re-queried, and closed when it becomes empty.
		 */
		public void deal_clearAcount(int position) {
			if (mycursor.moveToPosition(position)) {
				String account_ = mycursor.getString(1);
				if (account_.equals(AccountEditSprite.getText().toString()))
				{
					AccountEditSprite.setText("");
					PassWordSprite.setText("");
				}

				database.delete("account", "personid=?",
						new String[] { mycursor.getString(0) });

				mycursor = database.rawQuery(
						"select personid as _id,usename,password,type from account where type= 2 OR type = 12",
						null);
				mycount = mycursor.getCount();
				
				myAccountAdapter.changeCursor(mycursor);
				myAccountAdapter.notifyDataSetChanged();
				
				if (mycount <= 0) {
					setAccountList_dismiss();
				}
			}
		}

		/**
		 * Keeps the outer mycursor pointing at its cursor. getView is overridden and builds rows
		 * itself, so bindView and newView are bypassed.
		 */
		class AccountAdapter extends CursorAdapter {

			public AccountAdapter(Context context, Cursor c,
					boolean autoRequery) {
				super(context, c, autoRequery);
				mycursor = c;
			}

			public void setCursor(Cursor cursor) {
				mycursor = cursor;
			}

			@Override
			public CharSequence convertToString(Cursor cursor) {
				// Filtering and completion text use the account name in column 1.
				return cursor == null ? "" : cursor.getString(1);
			}

			@Override
			public void bindView(View view, Context context, final Cursor cursor) {
			}
			
			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				return null;
			}

			@Override
			public View getView(final int position, View convertView,
					final ViewGroup parent) {
				View v;
				// Reuses a row through its Holder tag and rebinds its position and text; the first
				// row hides its divider.
				if (convertView != null) {
					v = convertView;
					final Holder holder = (Holder) v.getTag();
					holder.position = position;

					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor
								.getString(1));

					}

					if (position == 0) {
						holder.LineText.setVisibility(View.INVISIBLE);
					} else {
						holder.LineText.setVisibility(View.VISIBLE);
					}

				} else {
					final Holder holder = new Holder();
					v = getItemView();

					holder.position = position;
					holder.LineText = (TextSprite) v.findViewById(103);
					holder.TextView_account = (TextSprite) v
							.findViewById(102);
					holder.ImageView_delete = (AccountDeleteSprite) v
							.findViewById(101);

					holder.position = position;

					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor
								.getString(1));

					}

					if (position == 0) {
						holder.LineText.setVisibility(View.INVISIBLE);
					} else {
						holder.LineText.setVisibility(View.VISIBLE);
					}

					// A pressed row gets the rounded fill and white text; a completed press
					// selects that row's account.
					holder.TextView_account
							.setOnTouchListener(new View.OnTouchListener() {
								boolean onTouch_decide = false;

								@Override
								public boolean onTouch(View v,
										MotionEvent event) {
									float xx = event.getX();
									float yy = event.getY();
									if (event.getAction() == MotionEvent.ACTION_DOWN) {
										onTouch_decide = true;
										holder.TextView_account
												.setBackgroundDrawable(mGradientDrawable);
										holder.TextView_account
												.setTextColor(Color.argb(255,
														255, 255, 255));
									} else if (event.getAction() == MotionEvent.ACTION_UP) {
										if (onTouch_decide) {
											holder.TextView_account
													.setBackgroundDrawable(null);
											holder.TextView_account
													.setTextColor(Color.argb(
															255, 53, 86, 145));
											deal_selectAcount(mycursor,holder.position,holder.TextView_account.getText().toString());
										}
									} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
										if ((xx >= 0)
												&& (xx <= v.getWidth())
												&& (yy >= 0)
												&& (yy <= v.getHeight())) {

										} else {
											onTouch_decide = false;
											holder.TextView_account
													.setBackgroundDrawable(null);
											holder.TextView_account
													.setTextColor(Color.argb(
															255, 53, 86, 145));

											return false;
										}
									} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
										onTouch_decide = false;
										holder.TextView_account
												.setBackgroundDrawable(null);
										holder.TextView_account
												.setTextColor(Color.argb(255,
														53, 86, 145));

										return false;
									}

									return true;
								}

							});

					// A completed press on the icon deletes the row at the holder's current
					// position.
					holder.ImageView_delete
							.setOnTouchListener(new View.OnTouchListener() {
								boolean onTouch_decide = false;

								@Override
								public boolean onTouch(View v,
										MotionEvent event) {
									float xx = event.getX();
									float yy = event.getY();
									if (event.getAction() == MotionEvent.ACTION_DOWN) {
										onTouch_decide = true;

									} else if (event.getAction() == MotionEvent.ACTION_UP) {
										if (onTouch_decide) {
											deal_clearAcount(holder.position);

										}
									} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
										if ((xx >= 0)
												&& (xx <= v.getWidth())
												&& (yy >= 0)
												&& (yy <= v.getHeight())) {

										} else {
											onTouch_decide = false;
											return false;
										}
									} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
										onTouch_decide = false;
										return false;
									}

									return true;
								}

							});

					// The tag lets later getView calls reuse this row.
					v.setTag(holder);
				}
				return v;
			}

		}
	}
}
