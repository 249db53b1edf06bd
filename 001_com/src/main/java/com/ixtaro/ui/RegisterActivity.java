/*
 * Runs a two-page registration screen: one page registers by phone number with an SMS code fetched
 * over HTTP, the other registers a plain account, and a successful registration moves the user
 * into the game hall. onCreate builds everything in a fixed order (handler, bitmaps, views, touch
 * listeners, text watchers), because each step uses objects made by the one before. Input is
 * checked on the UI thread, then network work runs on a new Thread, and its results come back as
 * Messages to the single WHandler, which dispatches on arg1, arg2 and sometimes what to the deal_*
 * methods. A logon-success message stores the new credentials, and the list-finish message opens
 * StartHallActivity. The resend countdown is a chain of delayed handler messages, and Recycle,
 * called from onDestroy, silences the handler and releases sockets, the dialog and the bitmaps.
 */
package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.diyView.MyScrollView;
import com.ixtaro.diyView.PagerAdapter_normal;
import com.ixtaro.diyView.SaveContentBg;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.ScrollLayout_BackPack;
import com.galnenex.net.Socket_short;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.others.UserSheetContent;
import com.brinoto.others.myLog;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import com.ixtaro.laoding_analysis.ConstantPic;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import com.ixtaro.diyView.AsteriskPasswordTransformationMethod;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import java.net.URLEncoder;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_xx.DataTobyte;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.application.MApplication;
import com.ixtaro.db_DDZ.DateDaseOpenHelper;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.prirazo.cmd_recieve.CMD_ConfigNotice;
import com.prirazo.cmd_recieve.CMD_Logon_EmailActivityCount;
import com.prirazo.cmd_recieve.SUB_GP_LOGON_ERROR;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.z_data_statistics.YuYingDataHelper;
import java.lang.reflect.Type;
import java.util.LinkedList;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.prirazo.cmd_send.CMD_GP_RegisterAccountsMB;
import com.prirazo.cmd_send.CMD_GP_RegisterMobileMB;
import java.io.IOException;

/**
 * Registration screen with two pages in a pager: phone registration (mobile_*) and account
 * registration (account_*).
 */
//注册界面
/**
 * 注册
 */
public class RegisterActivity extends MActivity{
	//跳转标记
	public static int SelfComeMark = - 1;
	/**
	 * Extra keys put on the hall Intent by deal_SUB_GP_LIST_FINISH, both set to true, so the hall
	 * can tell it was opened straight after a registration made on this screen.
	 */
	public static String RegisterActi_Mark = "RegisterActi_Mark";
	public static String Register_Ok = "Register_Ok";
	/**
	 * Validation texts kept as constants; deal_MobileRegister and deal_AccountRegister show the
	 * same wording through literal strings, so a change of wording has to be made in both places.
	 */
	public static final String PetNameOverShort = "昵称的长度不能小于4位";
	public static final String AccountOverShort = "帐号的长度不能小于4位";
	public static final String AccountOverlength = "超长了，请输入4-20位英文、数字或下划线";
	public static final String PassWordContentRestrict = "密码只能由数字,字母或下划线组成";
	public static final String PassWordOverShort = "密码的长度不能小于8位";
	public static final String PassWordOverlength = "超长了，请输入8-20位数字,字母或下划线组合";
	
	//特殊变量
	ScrollLayout_BackPack mScrollLayout;
	/**
	 * Pages handed to PagerAdapter_normal in setView: index 0 is the phone page (mobile_Bg) and
	 * index 1 is the account page (account_Bg). setCurrentItem clamps any index to these two.
	 */
	List<View> mViewItem_list = new ArrayList<View>();
	//滑动界面的适配器
	PagerAdapter_normal mPagerAdapte;
	
	
	/**
	 * Both are copied from Intent extras in onCreate. GameActivityMark_here is only logged here;
	 * GameActiv_OutMark_here is passed on to the settings, YuanBao and user-centre screens on
	 * back, and it decides whether back with SelfComeMark 103 starts the game.
	 */
	boolean GameActivityMark_here = false;
	boolean GameActiv_OutMark_here = false;
	
	//监听协议的集合
	WHandler mHandler;

	/**
	 * Pixel text sizes for filled and empty editors. They are computed once, when the activity
	 * object is constructed, so ImageAdaptive.Heightff must already hold its value by then; with
	 * Heightff 1.5 they come to 49.5 px and 39 px.
	 */
	float EditSizeNormal = 33 * ImageAdaptive.Heightff;
	float EditSizeSmall = 26 * ImageAdaptive.Heightff;
	
	//保存的sp
	SharedPreferences mSharedPreferences;
	//适配背景
	ImageAdaptive mImageAdaptive;
	//布局加载器
	LayoutInflater mLayoutInflater;
	//资源管理器
	AssetManager myAssetManager;
	
	//socket
	Socket_short mySocket_short;
	/**
	 * These socket slots are cleared and nulled together, each behind a null check, in the
	 * visitor-failure, list-finish and Recycle paths.
	 */
	Socket_short mySocketAccount;
	Socket_short mySocketNick;
	Socket_short mySocketRegister;
	UserSheetContent mUserSheetContent;
	/**
	 * Created on first use by ProgressBarShow and reused for every wait message;
	 * ProgressBarRecycle releases it and sets it back to null.
	 */
	LoadingDialog myWaitGameAlertDialog;
	
	//初始化适配控件
	WMRelativeLayout RelativeBg;
	
	FrameLayout UserSheet_bg_out;//用户协议层背景
	FrameLayout UserSheet_bg;
	Drawable UserSheet_bg_dr;
	MyScrollView UserSheet_content_out;
	TextView UserSheet_content;
	/**
	 * 手机注册的选项的背景
	 */
	SaveContentBg mobile_Bg;
	
	/**
	 * 手机注册的各控件共同背景
	 */
	Sprite mobile_content_Bg;
	/*
	 * 手机注册的各控件分开背景的
	 */
	Sprite   mobile_phoneNum_Bg;
	Sprite   mobile_code_Bg;
	Sprite   mobile_password_Bg;
	
	/**
	 * 切换到账号注册的背景
	 */
	Sprite mobile_change_Bg;
	/**
	 * 切换到账号注册
	 */
	Sprite mobile_change_button;
	
	
	/**
	 * 手机号输入框
	 */
	WMEditSp  mobile_phoneNum_Edit;
	WMEditSp mobile_code_Edit;
	WMEditSp mobile_password_Edit;
	/**
	 * 验证码获取按钮
	 */
	Sprite    mobile_GetCode_button;
	/*
	 * 注册
	 */
	Sprite    mobile_register_button;
	Sprite    mobile_sheet_button;
	
	//获取手机验证码的URL
	String url_GetCode = "http://www.register-service.example/MiniPhone/WebInterface/PC/register_code.aspx?type=get_code_app";
	/**
	 * Message tags. Code-request results arrive with what 110031 and arg1 100036, both set by
	 * toMessage. Countdown ticks use 100022 for both what and arg1. An arg2 of 103 marks an
	 * account-check result in the handler's fallback branch.
	 */
	public static final int GetCode_handler_Arg1 = 100036;
	public static final int GetCode_handler_what = 110031;
	public static final int SUB_MB_CHECK_ACCOUNT_RESULT = 103;
	public static final int FindPassWordVewBg_handler_arg1 = 100021;
	public static final int FindPassWordVewBg_handler_Timer = 100022;
	public static final int FindPassWordVewBg_handler_code = 100023;
	public static final int  FindPassWordVewBg_handler_password = 100024;
	//获取验证码倒计时按钮
	TextSprite mobile_ReGetCode_button;
	
	/**
	 * Kept in fields so that recycleHttp can abort a request in flight and shut the client down;
	 * deal_send_net_get replaces all three on each call.
	 */
	HttpClient  httpClient;
	HttpGet httpGet;
	HttpResponse httpResponse;
	/**
	 * 用户注册的背景
	 */
	SaveContentBg account_Bg;
	/**
	 * 用户注册的各控件共同背景
	 */
	Sprite    account_content_Bg;
	/*
	 * 用户输入框和密码框的背景
	 */
	Sprite account_account_Bg;
	Sprite account_password_Bg;
	/**
	 * 账号密码输入框
	 */
	WMEditSp account_account_Edit;
	WMEditSp account_password_Edit;
	/**
	 * 切换到手机注册的背景
	 */
	Sprite account_change_Bg;
	
	/**
	 * 切换到手机注册
	 */
	Sprite account_change_button;
	
	/*
	 * 确定按钮
	 */
	Sprite    account_register_button;
	/*
	 * 用户协议按钮
	 */
	Sprite    account_sheet_button;
	
	//只对输入帐号的EDIT的监听
	TextSprite accountText_hint;
	//帐号是否可用的对勾对叉的标识
	Sprite setwordState_hint;
	TextSprite setwordText_hint;
	TextSprite nickText_hint;
	Sprite surewordState_hint;
	TextSprite surewordText_hint;
	
	
	//Bitmap
	Bitmap  back_Bmp1;
	Bitmap  back_Bmp2;
	Sprite back_button;
	
	Bitmap title_Bmp;
	Sprite title_Image;
	/**
	 * 手机注册的选项的背景图片
	 */
	Bitmap mobile_Bg_Bmp;

	/**
	 * 用户注册的背景
	 */
	Bitmap  account_Bg_Bmp;
	
	//倒计时的图片
	Drawable GetCodeTimeBmp;
	
	//背景可裁剪
	Drawable DrawableBg;
	//小眼睛
	Bitmap EyeTrueBmp;
	Bitmap EyeFalseBmp;
	//对号和错号
	Bitmap  checkState_right;
	Bitmap  checkState_wrong;
	Bitmap[]  checkState_doing;
	
	/**
	 * 手机注册的各控件共同背景
	 */
	Bitmap    content_Bg_Bmp;
	/**
	 * 输入框的背景
	 */
	Bitmap  password_Bg_Bmp;
	Bitmap  code_Bg_Bmp;
	Bitmap    change_left_Bg_Bmp;
	Bitmap    change_right_Bg_Bmp;
	
	/**
	 * 切换到手机注册
	 */
	Bitmap    change_to_mobile_Bmp1;
	Bitmap    change_to_mobile_Bmp2;
	
	/**
	 * 切换到账号注册
	 */
	Bitmap    change_to_account_Bmp1;
	Bitmap    change_to_account_Bmp2;
	
	/**
	 * 验证码获取按钮
	 */
	Bitmap    GetCodeBmp1;
	Bitmap    GetCodeBmp2;
	/*
	 * 注册
	 */
	Bitmap    Register_buttonBmp1;
	Bitmap    Register_buttonBmp2;
	
	Bitmap Sheet_Bmp1;
	Bitmap Sheet_Bmp2;
	
	/**
	 * Length bounds for input; the validation methods compare against the literals 4, 8 and 20,
	 * which match these values.
	 */
	public static final int PassWordMaxLength =20;
	final int AccountMaxLength = 20;
	final int AccountMinLength = 4;
	final int PassWordMinLength = 8;

	/**
	 * Notice text stored by deal_SUB_GP_CONFIG_NOTICE_V1050 and passed to the hall as the
	 * GongGao_Str extra. It stays empty if no notice message arrives before the list finishes.
	 */
	String GongGao_Str = "";
	
	/**
	 * 有没从手机注册界面跳转到用户注册界面
	 * 是的话，手机上切换到用户时要设置为初始界面
	 * 
	 */
	boolean MobileRegister_Mark = false;
	/**
	 * Seconds left in the resend countdown: start_Timer sets it to 60, and each daal_Timer tick
	 * lowers it by one.
	 */
	int Timer_num = 0;
	/**
	 * Builds the screen only when the inherited startActivity_mark is false; otherwise nothing
	 * beyond super.onCreate runs. The Intent extras are read inside try, so a failure there cannot
	 * stop setup. The window feature and flags are set before setContentView, which
	 * requestWindowFeature requires. The init calls must keep their order: initBitmap loads the
	 * bitmaps that setView assigns, and setTouchEvent and setEditListener attach to views that
	 * setView creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(!startActivity_mark){
			
			myLog.i("_log_Activity", "--RegisterActivity--onCreate-->>");
			try {
				
				GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
				GameActiv_OutMark_here = getIntent().getBooleanExtra("GameActiv_OutMark", false);
				myLog.i("zddz_001", "--RegisterActivity--onCreate--GameActivityMark_here->>"+GameActivityMark_here);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
			// The "setting" preferences file receives the login pair in deal_SUB_GP_LOGON_SUCCESS.
			mSharedPreferences =getSharedPreferences("setting", Context.MODE_PRIVATE);
			mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mImageAdaptive = new ImageAdaptive(this);

			myAssetManager = getResources().getAssets();
			

			//-----------适配全屏----start----
			
			RelativeBg = new  WMRelativeLayout(this);
			
			// RelativeBg covers the whole adapted target size; every page and overlay is placed
			// inside it with scaled coordinates.
			ImageAdaptive.setFrameLayout(RelativeBg, 0, 0,ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
			
			MyView.setMotionEventSplittingEnabled(RelativeBg);
			setContentView(RelativeBg);
			//-----------适配全屏----end----
			initHandler();					//handler的监听
			// Bitmaps must exist before setView, which passes them straight to the sprites.
			initBitmap();
			setView();
			setTouchEvent();
			setEditListener();
		}
	}

	/**
	 * Creates the one WHandler that receives every result: HTTP code replies, countdown ticks,
	 * login and prop packets, room-list packets and connection errors. Branches are tested in
	 * order, so the GetCode and timer checks, which also compare msg.what, run before the groups
	 * keyed on arg1 alone. A message whose arg1 matches none of 3 (with arg2 100), 1, 102, 2 or
	 * 11110 falls to the last switch, which looks at arg2 only.
	 */
	private void initHandler() {
mHandler = new WHandler() {			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Matches messages built by toMessage; both arg1 and what must match to count as a
				// code reply.
				if(msg.arg1==GetCode_handler_Arg1&&msg.what==GetCode_handler_what)
				{
					deal_GetCode_back(msg);
				}else if(msg.arg1==FindPassWordVewBg_handler_Timer&&msg.what==FindPassWordVewBg_handler_Timer)
				{
					daal_Timer();
				}else if(msg.arg1 == 3 && msg.arg2 == 100) {
					myLog.i("zddz_001", "--RegisterActivity--Handler--3更新版本--大厅--100版本通知-->>");
					interruptLandSocket();
					ProgressBarDismiss();
					WToast.makeText(RegisterActivity.this, "数据包大小不对或网络异常", 0, 2).show();
				}
				
				else if (msg.arg1 == 1) {
					// Login group: 100 stores the new credentials, 101 shows the server's error
					// text, 108 and 109 handle the visitor upgrade, and 110 keeps the notice text
					// for the hall.
					switch (msg.arg2) {
					case 100:
					{
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--100登录成功-->>");
						// Success does not close the wait dialog; the dialog stays up until the
						// room-list finish or an error branch closes it.
						deal_SUB_GP_LOGON_SUCCESS(msg);
					}
					break;
					
					case 101:
					{
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--101登录失败\t-->>");
						deal_SUB_GP_LOGON_ERROR(msg);
					}
					break;
					
					case 108:
					{
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--108转正成功-->>");
						deal_visitorToSuccess(msg);
					}
					break;
					case 109:
					{
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--109转正失败-->>");
						deal_SUB_GR_MB_Visitor_To_FAILURE(msg);
					}
					break;
					case 110:{
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--110发送公告\t-->>");
						deal_SUB_GP_CONFIG_NOTICE_V1050(msg);
					}
					break;
					

					default:
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--tohers-->>");
						break;
					}
				}else if(msg.arg1==102){
						switch (msg.arg2) {
						
						case 551:{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--551道具结构-->>");
							StartHallActivity.deal_SUB_GF_PROPERTY_INFO(msg);
						}
						break;
						case 552:{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--552礼品结构-->>");
							StartHallActivity.deal_SUB_GF_GIFT_INFO(msg);
						}
						break;
						case 553:{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--553游戏礼包结构-->>");
							StartHallActivity.deal_SUB_GF_BATCH_INFO(msg);
						}
						break;
						case 565:{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--565道具发送完成-->>");
							
						}
						break;
						case 576:{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--576道具信息-->>");
							StartHallActivity.deal_SUB_GP_USER_COMMODITY_V1050(msg);
						}
						break;				
						case 570:
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--570道具信息--开始接收-->>");
							StartHallActivity.deal_SUB_GR_USER_BEGIN_WAITGIFTMSG_V1050(msg);
							break;
							
						case 583:{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--582沉迷提示-->>");
							deal_SUB_GF_USER_EMAILACTIVITY_COUNT(msg);
						}
						break;
						case 590:
						{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--590推广消息-->>");
							StartHallActivity.deal_SUB_GF_LOGON_PROMOTER_MSG(msg);
						}
						break;
						case 578:
						{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--578实名消息-->>");
							StartHallActivity.deal_SUB_GP_USER_REALNAME_MSG(msg);
						}
						break;
						case 579:
						{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--579密宝信息-->>");
							StartHallActivity.deal_SUB_GF_PASSWORD_PROTECTION(msg);
						}
						break;
						case 586:
						{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--586签到消息-->>");
							StartHallActivity.deal_SUB_GF_LOGON_SIGN_MSG(msg);
						}
						break;
						case 587:
						{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--587首充消息-->>");
							StartHallActivity.deal_SUB_GF_LOGON_FIRSTRECHARGE_MSG(msg);
						}
						break;
						case 584:
						{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--584新手礼包-->>");
							StartHallActivity.deal_SUB_GF_NEW_GIFT_BAG_MSG(msg);
						}
						break;
						case 589:
						{
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--589活动网址-->>");
							StartHallActivity.SUB_GF_LOGON_ACTIVITY_MSG(msg);
						}
						break;
						default:
							myLog.i("zddz_001", "--RegisterActivity--Handler--102道具--tohers-->>"+msg.arg2);
							break;
						}
			}else if(msg.arg1 == 2){
				switch (msg.arg2) {
					case 114:{
						myLog.i("zddz_001", "--RegisterActivity--Handler--2房间列表--114游戏房间列表结构-->>");
						deal_SUB_GP_LIST_KIND_MB_V1050(msg);
					}
					break;		
					case 118:{
						myLog.i("zddz_001", "--RegisterActivity--Handler--2房间列表--105房间列表-发送完成-->>");
						deal_SUB_GP_LIST_FINISH(msg);
					}
					break;
		
		
					default:
						myLog.i("zddz_001", "--RegisterActivity--Handler--2房间列表--tohers-->>");
						break;
					}
			}else if(msg.arg1 == 11110){
	
				switch(msg.arg2) {
				
				case 10001:
				{
				myLog.i("zddz_001", "--RegisterActivity--Handler--一般性的中断连接 -->>");
					WToast.makeText(RegisterActivity.this, "连接中断", 5000, 2).show();
					ProgressBarDismiss();
					interruptLandSocket();
				}
				break;

				case 10002:
				{
				myLog.i("zddz_001", "--RegisterActivity--Handler--超时连接-->>");
					WToast.makeText(RegisterActivity.this, "超时连接", 5000, 2).show();
					ProgressBarDismiss();
					interruptLandSocket();
				}
				break;
				//处理未连接网络监听
				case 10003:
				{
				myLog.i("zddz_001", "--RegisterActivity--Handler--未连接上网络-->>");
					WToast.makeText(RegisterActivity.this, "未连接上网络", 5000, 2).show();
					ProgressBarDismiss();
					interruptLandSocket();
				}
				break;
				
                //处理socketException监听.sendmsg是报socketException的标记
				case 10004:
				{
					myLog.i("zddz_001", "--RegisterActivity--Handler--SocketException-->>");
					
						WToast.makeText(RegisterActivity.this, "连接中断", 5000, 2).show();
						ProgressBarDismiss();
						interruptLandSocket();
				}
				
				break;
				
				}
			}
			else {
				// Fallback for any other arg1: arg2 1 closes the wait dialog, and 103 passes the
				// raw ReData bytes to deal_AccountNickCheckResult.
				switch (msg.arg2) {
				case 1:
					deal_cannalLoadingDialog();
					break;
				case SUB_MB_CHECK_ACCOUNT_RESULT:{
					
					myLog.i("bbb", "--RegisterActivity--mHandler--8帐号检测--103单条检测结果-->>");
					Bundle mbundle = msg.getData();
					byte[] Redata = mbundle.getByteArray("ReData");
					deal_AccountNickCheckResult(Redata);
					
				}break;
				default:
					myLog.i("zddz_001", "--LoadingActivity--Handler--others-->>");
					break;
				}
			}
		}
	};
	}

    /**
     * Loads all the bitmaps from assets. Each normal/pressed pair is cut from one sprite sheet as
     * two equal halves side by side; for example, the back sheet gives x 0 to 69 and x 70 to 139.
     * The sheet is recycled as soon as both halves are taken. The background Drawable is cached in
     * the static ConstantPic.Bg, so later calls reuse it instead of decoding it again.
     */
    private void initBitmap(){
        if(ConstantPic.Bg==null){
            DrawableBg=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
            ConstantPic.Bg=DrawableBg;
        }else{
            DrawableBg=ConstantPic.Bg;
        }
        // 返回
        Bitmap back_BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
        back_Bmp1=mImageAdaptive.CutBmp_prefer(back_BmpAll, 0,0,70,70);
        back_Bmp2=mImageAdaptive.CutBmp_prefer(back_BmpAll, 70,0,70,70);
        back_BmpAll.recycle();
        // 标题栏
        title_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_title.png");
        // 内容面板背景
        content_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_content_bg.png");
        account_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_account_bg.png");
        mobile_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_mobile_bg.png");
        password_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_password_bg.png");
        code_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_code_bg.png");
        Bitmap BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_change_bg.png");
        // The change-panel sheet holds the strip for the phone page on the left and the strip for
        // the account page on the right, each 138 by 560 sheet pixels.
        change_left_Bg_Bmp= mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,138,560);
        change_right_Bg_Bmp= mImageAdaptive.CutBmp_prefer(BmpAll, 138,0,138,560);
        
        BmpAll.recycle();
        
        // 修改到账户栏
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_change_account.png");
        // The change buttons are tall images, 82 by 293, and each sheet holds the normal and
        // pressed versions side by side.
        change_to_account_Bmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,82,293);
        change_to_account_Bmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 82,0,82,293);
        BmpAll.recycle();
        
        // 修改到手机的按钮背景
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_change_mobile.png");
        change_to_mobile_Bmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,82,293);
        change_to_mobile_Bmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 82,0,82,293);
        BmpAll.recycle();
        
        
        // 点字
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_sheet.png");
        Sheet_Bmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,212,29);
        Sheet_Bmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 212,0,212,29);
        BmpAll.recycle();
        
        
        // 注册按钮
        Bitmap Register_buttonBmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_do.png");
        Register_buttonBmp1=mImageAdaptive.CutBmp_prefer(Register_buttonBmpAll, 0,0,494,132);
        Register_buttonBmp2=mImageAdaptive.CutBmp_prefer(Register_buttonBmpAll, 494,0,494,132);
        Register_buttonBmpAll.recycle();
        
        // 眼睛标志
        Bitmap EyeBmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
        EyeTrueBmp=mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0,0,46,46);
        EyeFalseBmp=mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46,0,46,46);
        EyeBmpAll.recycle();
        
        // 获取验证码
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/regiser_get_code.png");
        GetCodeBmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,174,65);
        GetCodeBmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 174,0,174,65);
        BmpAll.recycle();
        // The countdown background is loaded as a Drawable, not cut from a sheet, because it is
        // set as a view background and not as a sprite image.
        GetCodeTimeBmp=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/regiser_get_code_time.png");
        
        // 正确 / 错误
        Bitmap checkState_All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_right_wrong.png");
        // Both tick and cross icons are 40 by 32, cut from one sheet at x 0 and x 40.
        checkState_right=mImageAdaptive.CutBmp_prefer(checkState_All, 0,0,40,32);
        checkState_wrong=mImageAdaptive.CutBmp_prefer(checkState_All,40,0,40,32);
        checkState_All.recycle();
        // 正在进行
        checkState_doing=new Bitmap[4];
        Bitmap checkState_doing_All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_right_doc.png");
        for(int i=0;i<checkState_doing.length;i++){
            checkState_doing[i]=mImageAdaptive.CutBmp_prefer(checkState_doing_All,i*40,0,40,32);
        }
        checkState_doing_All.recycle();
    }

	/**
	 * Builds both pages from design coordinates: each x and width is multiplied by
	 * ImageAdaptive.Widthff and each y and height by Heightff, so with Heightff 0.5 a 560-unit
	 * page becomes 280 px. Children are added to their page in drawing order, backgrounds before
	 * the editors and buttons on top of them. The resend view is created but not attached here;
	 * setReGetCode_time swaps it in for the get-code button.
	 */
	private void setView() {
		/************************** 整个背景 *************************/
		FrameLayout.LayoutParams params_RelativeBg = new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targetHeight, Gravity.LEFT | Gravity.TOP);
		RelativeBg.setLayoutParams(params_RelativeBg);
		RelativeBg.setBackgroundDrawable(DrawableBg);
		/************************** 整个背景 *************************/
		/************************** 标题 *************************/
		title_Image = new Sprite(this);
		setRelative_View(title_Image, 0, 0, 1136 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);
		/************************** 标题 *************************/
		/************************** 返回按钮 *************************/
		back_button =new Sprite(this);
		// The back button's size and position come from ImageAdaptive.setBackTouchSize, not from
		// coordinates given here.
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);
		/************************** 返回按钮 *************************/
		/************************** 手机内容 *************************/
		mobile_Bg = new SaveContentBg(this);
		// Each page is as wide as the target screen and 560 units high, the same box the pager
		// gets below the 66-unit title.
		ViewGroup.LayoutParams params_mobile_Bg = new ViewGroup.LayoutParams(ImageAdaptive.targetWidth, (int)(560*ImageAdaptive.Heightff)) {};
		mobile_Bg.setLayoutParams(params_mobile_Bg);
			/************************** 内容背景 *************************/
			mobile_content_Bg = new Sprite(this);
			mobile_content_Bg.setLayout(1, 9, 0, 989*ImageAdaptive.Widthff, 560*ImageAdaptive.Heightff);
			mobile_content_Bg.setImageBitmap(content_Bg_Bmp);
			mobile_Bg.addView(mobile_content_Bg);
			/************************** 内容背景 *************************/
			/************************** 切换背景 *************************/
			int width_cc=(int)(138*ImageAdaptive.Widthff);
			mobile_change_Bg = new Sprite(this);
			mobile_change_Bg.setLayout(1,ImageAdaptive.targetWidth-width_cc ,0,width_cc,560*ImageAdaptive.Heightff);
			mobile_change_Bg.setImageBitmap(change_left_Bg_Bmp);
			mobile_Bg.addView(mobile_change_Bg);
			/************************** 切换背景 *************************/
			/************************** 切换按钮 *************************/
			mobile_change_button = new Sprite(this);
			mobile_change_button.setLayout(1,1031* ImageAdaptive.Widthff,134 * ImageAdaptive.Heightff,82* ImageAdaptive.Widthff, 293 * ImageAdaptive.Heightff);
			mobile_change_button.setImageBitmap(change_to_account_Bmp1);
			mobile_Bg.addView(mobile_change_button);
			/************************** 切换按钮 *************************/
			float x_b = 120*ImageAdaptive.Widthff;
			float width_b = 787*ImageAdaptive.Widthff;
			float height_b = 81*ImageAdaptive.Heightff;
			/************************** 号码背景 *************************/
			mobile_phoneNum_Bg = new Sprite(this);
			mobile_phoneNum_Bg.setLayout(1,x_b,62*ImageAdaptive.Heightff,width_b,height_b) ;
			mobile_phoneNum_Bg.setImageBitmap(mobile_Bg_Bmp);
			mobile_Bg.addView(mobile_phoneNum_Bg);
			/*************************** 号码背景 *************************/
			/*************************** 密码背景 *************************/
			mobile_password_Bg = new Sprite(this);
			mobile_password_Bg.setLayout(1,x_b, 172*ImageAdaptive.Heightff,width_b,height_b) ;
			mobile_password_Bg.setImageBitmap(password_Bg_Bmp);
			mobile_Bg.addView(mobile_password_Bg);
			/************************** 密码背景 *************************/
			/************************** 验证背景 *************************/
			mobile_code_Bg = new Sprite(this);
			mobile_code_Bg.setLayout(1,x_b,282 * ImageAdaptive.Heightff,width_b,height_b) ;
			mobile_code_Bg.setImageBitmap(code_Bg_Bmp);
			mobile_Bg.addView(mobile_code_Bg);
			/************************** 验证背景 *************************/
			/************************** 用户协议 *************************/
			mobile_sheet_button = new Sprite(this);
			mobile_sheet_button.setLayout(1,208*ImageAdaptive.Widthff,462*ImageAdaptive.Heightff,212*ImageAdaptive.Widthff,49*ImageAdaptive.Heightff) ;
			// Ten units of padding at top and bottom leave 29 of the 49-unit box for the 212 by 29
			// agreement image, while the whole box stays touchable. The account page reuses the
			// same value.
			int Heightff_p=(int)(10*ImageAdaptive.Heightff);
			mobile_sheet_button.setPadding(0, Heightff_p, 0, Heightff_p);
			mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
			mobile_Bg.addView(mobile_sheet_button);
			/************************** 用户协议 *************************/
			/************************** 注册 *************************/
			mobile_register_button = new Sprite(this);
			mobile_register_button.setLayout(1,465* ImageAdaptive.Widthff,411*ImageAdaptive.Heightff,494* ImageAdaptive.Widthff,132*ImageAdaptive.Heightff) ;
			mobile_register_button.setImageBitmap(Register_buttonBmp1);
			mobile_Bg.addView(mobile_register_button);
			/************************** 注册 *************************/
			/**************************手机号输入 *************************/
			mobile_phoneNum_Edit = new WMEditSp(this);
			mobile_phoneNum_Edit.setLayout(1,303*ImageAdaptive.Widthff,62*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			mobile_phoneNum_Edit.setPadding(0,0,0,0);
			mobile_phoneNum_Edit.setSingleLine();
			mobile_phoneNum_Edit.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL);
			mobile_phoneNum_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			mobile_phoneNum_Edit.setHint("请输入11位手机号码");
			mobile_phoneNum_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			mobile_phoneNum_Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
			mobile_Bg.addView(mobile_phoneNum_Edit);
			// Passes the hint and the current text to the inherited setShow popup. The password
			// editors pass WMEditSp.EyeVisible_mark as the last argument where the other editors
			// pass true.
			mobile_phoneNum_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(mobile_phoneNum_Edit, "请输入11位手机号码", "", "", mobile_phoneNum_Edit.getText().toString(), 1, 2, 20,true );
				}
			});
			/************************** 手机号输入  *************************/
			/************************** 密码输入 *************************/
			mobile_password_Edit = new WMEditSp(this);
			mobile_password_Edit.setLayout(1,303*ImageAdaptive.Widthff,172*ImageAdaptive.Heightff,573*ImageAdaptive.Widthff,height_b) ;
			mobile_password_Edit.setPadding(0,0,0,0);
			mobile_password_Edit.setSingleLine();
			mobile_password_Edit.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL);
			mobile_password_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			mobile_password_Edit.setHint("8-20位数字,字母或下划线组合");
			mobile_password_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			mobile_password_Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
			// The asterisk transformation masks the text. setTransformationMethod_here then
			// receives the page the eye is drawn on and the closed and open eye bitmaps.
			mobile_password_Edit.setTransformationMethod(new AsteriskPasswordTransformationMethod());  // 设置成 隐藏模式
			mobile_Bg.addView(mobile_password_Edit);
			mobile_password_Edit.setRightPadding(0);   
			mobile_password_Edit.setTransformationMethod_here(mobile_Bg,EyeFalseBmp,EyeTrueBmp);
			mobile_password_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(mobile_password_Edit, "请输入密码,8-20位数字,字母或下划线组合", "", "", mobile_password_Edit.getText().toString(), 1,1, 20,WMEditSp.EyeVisible_mark);
				}
			});
			/*************************** 密码输入 *************************/
			/*************************** 信息输入 *************************/
			mobile_code_Edit = new WMEditSp(this);
			mobile_code_Edit.setLayout(1,303*ImageAdaptive.Widthff,282*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			mobile_code_Edit.setPadding(0,0,0,0); 
			mobile_code_Edit.setSingleLine();
			mobile_code_Edit.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			mobile_code_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			mobile_code_Edit.setHint("请输入验证码");
			mobile_code_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			// The code editor asks for the phone keypad, but deal_MobileRegister still parses the
			// text with Long.parseLong and rejects anything that is not a number.
			mobile_code_Edit.setInputType(EditorInfo.TYPE_CLASS_PHONE);
			mobile_Bg.addView(mobile_code_Edit);
			mobile_code_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(mobile_code_Edit, "请输入验证码", "", "", mobile_code_Edit.getText().toString(), 1,2, 20,true);
				}
			});
			/**************************  信息输入 *************************/
			/**************************  获取验证码 *************************/
			mobile_GetCode_button = new Sprite(this);
			mobile_GetCode_button.setLayout(1,717* ImageAdaptive.Widthff, 290 * ImageAdaptive.Heightff, 174 * ImageAdaptive.Widthff,65 * ImageAdaptive.Heightff) ;
			mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
			mobile_Bg.addView(mobile_GetCode_button);
			/**************************  获取验证码 *************************/
			/**************************  重新获取验证码 ************************/
			mobile_ReGetCode_button = new TextSprite(this);
			mobile_ReGetCode_button.setLayout(1,717* ImageAdaptive.Widthff, 290 * ImageAdaptive.Heightff, 174 * ImageAdaptive.Widthff,65 * ImageAdaptive.Heightff) ;
			mobile_ReGetCode_button.setBackgroundDrawable(GetCodeTimeBmp);
			mobile_ReGetCode_button.setGravity(Gravity.CENTER);
			mobile_ReGetCode_button.setTextColor(Color.argb(255, 255, 247, 212));
			mobile_ReGetCode_button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * ImageAdaptive.Heightff);
			/**************************  重新获取验证码 *************************/
		/************************** 手机内容 *************************/
		/************************** 账号内容 *************************/
		account_Bg = new SaveContentBg(this);
		ViewGroup.LayoutParams params_account_Bg = new ViewGroup.LayoutParams(ImageAdaptive.targetWidth, (int)(560*ImageAdaptive.Heightff)) {};
		account_Bg.setLayoutParams(params_account_Bg);
			/************************** 正常背景  *************************/
			account_content_Bg = new Sprite(this);
			// The account page mirrors the phone page: its content background starts 138 units in,
			// after the change strip at x 0.
			account_content_Bg.setLayout(1, 138*ImageAdaptive.Widthff, 0, 989 * ImageAdaptive.Widthff,560 * ImageAdaptive.Heightff);
			account_content_Bg.setImageBitmap(content_Bg_Bmp);
			account_Bg.addView(account_content_Bg);
			/************************** 正常背景  *************************/
			/*************************  变化背景  *************************/
			account_change_Bg = new Sprite(this);
			account_change_Bg.setLayout(1,0,0,138*ImageAdaptive.Widthff,560*ImageAdaptive.Heightff);
			account_change_Bg.setImageBitmap(change_right_Bg_Bmp);
			account_Bg.addView(account_change_Bg);
			/************************ 变化背景  *************************/
			/***********************  变化按钮 *************************/
			account_change_button = new Sprite(this);
			account_change_button.setLayout(1,23*ImageAdaptive.Widthff,134 * ImageAdaptive.Heightff, 82* ImageAdaptive.Widthff, 293 * ImageAdaptive.Heightff);
			account_change_button.setImageBitmap(change_to_mobile_Bmp1);
			account_Bg.addView(account_change_button);
			/***********************  变化按钮 *************************/
			x_b = 215*ImageAdaptive.Widthff;
			/************************  账号背景 *************************/
			account_account_Bg = new Sprite(this);
			account_account_Bg.setLayout(1,x_b,92*ImageAdaptive.Heightff,width_b,height_b) ;
			account_account_Bg.setImageBitmap(account_Bg_Bmp);
			account_Bg.addView(account_account_Bg);
			/************************  账号背景  *************************/
			/************************  密码背景  *************************/
			account_password_Bg = new Sprite(this);
			account_password_Bg.setLayout(1,x_b,252*ImageAdaptive.Heightff,width_b,height_b) ;
			account_password_Bg.setImageBitmap(password_Bg_Bmp);
			account_Bg.addView(account_password_Bg);
			/***************************  密码背景 ************************/
			/**************************   用户协议 ************************/
			account_sheet_button = new Sprite(this);
			account_sheet_button.setLayout(1,338*ImageAdaptive.Widthff,462*ImageAdaptive.Heightff,212*ImageAdaptive.Widthff,49*ImageAdaptive.Heightff) ;
			account_sheet_button.setPadding(0, Heightff_p, 0, Heightff_p);
			account_sheet_button.setImageBitmap(Sheet_Bmp1);
			account_Bg.addView(account_sheet_button);
			/*************************  用户协议 ***************************/
			/*************************   注册 ******************************/
			account_register_button = new Sprite(this);
			account_register_button.setLayout(1,595* ImageAdaptive.Widthff,411*ImageAdaptive.Heightff,494* ImageAdaptive.Widthff,132*ImageAdaptive.Heightff) ;
			account_register_button.setImageBitmap(Register_buttonBmp1);
			account_Bg.addView(account_register_button);
			/**************************   注册 *****************************/
			/*************************   账号 ******************************/
			account_account_Edit = new WMEditSp(this);
			account_account_Edit.setLayout(1,394*ImageAdaptive.Widthff,92*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			account_account_Edit.setPadding(0,0,0,0);
			account_account_Edit.setSingleLine();
			account_account_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			account_account_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			account_account_Edit.setHint("4-20位的字符组合(不含汉字)");
			account_account_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			account_Bg.addView(account_account_Edit);
			account_account_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(account_account_Edit, "请输入帐号,4-20位的字符组合(不含汉字)", "", "", account_account_Edit.getText().toString(), 1,3, 20,true);
				}
			});
			/*************************   账号 **************************/
			/*************************   密码输入 ************************/
			account_password_Edit = new WMEditSp(this);
			account_password_Edit.setLayout(1,394*ImageAdaptive.Widthff,252*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			account_password_Edit.setPadding(0,0,0,0);
			account_password_Edit.setSingleLine();
			account_password_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			account_password_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			account_password_Edit.setHint("8-20位数字,字母或下划线组合");
			account_password_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			// Unlike the phone password editor, this one also sets the password input variation on
			// top of plain text.
			account_password_Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			account_password_Edit.setTransformationMethod(new AsteriskPasswordTransformationMethod());  // 设置成 隐藏模式
			account_Bg.addView(account_password_Edit);
			account_password_Edit.setRightPadding(0);
			account_password_Edit.setTransformationMethod_here(account_Bg,EyeFalseBmp,EyeTrueBmp);
			// The two password editors are linked to each other in both directions through
			// setAssociate_WMEditSp.
			mobile_password_Edit.setAssociate_WMEditSp(account_password_Edit);    // 设置成关联
			account_password_Edit.setAssociate_WMEditSp(mobile_password_Edit);
			account_password_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(account_password_Edit, "请输入密码,8-20位数字,字母或下划线组合", "", "", account_password_Edit.getText().toString(), 1,3, 20,WMEditSp.EyeVisible_mark);
				}
			});
		/************************** 账号内容 *************************/
		/************************** 滚动内容 ************************/
		mScrollLayout = new ScrollLayout_BackPack(this);
		// The pager sits at y 71, below the 66-unit title, with the same 560-unit height as the
		// pages it shows.
		ImageAdaptive.setRelative_View(mScrollLayout, 0, 71 * ImageAdaptive.Heightff, ImageAdaptive.targetWidth, 560 * ImageAdaptive.Heightff);
		RelativeBg.addView(mScrollLayout);
		mViewItem_list.clear();
		mViewItem_list.add(mobile_Bg);
		mViewItem_list.add(account_Bg);
		MyView.setMotionEventSplittingEnabled(mScrollLayout);
		mPagerAdapte = new PagerAdapter_normal(mViewItem_list);
		mScrollLayout.setAdapter(mPagerAdapte);
		// Opens on the phone page, passing false as the pager flag.
		setCurrentItem(0,false);
		/************************** 滚动内容 *************************/
		setEditSize(account_account_Edit);
		setEditSize(account_password_Edit);
		setEditSize(mobile_phoneNum_Edit);
		setEditSize(mobile_password_Edit);
		setEditSize(mobile_code_Edit);
		
		
	}
	
	/**
	 * Clamps the requested page before forwarding it: 2 or more becomes 1, and 0 or less becomes
	 * 0, so 5 gives 1 and -3 gives 0. Mark is passed on unchanged; the change buttons pass true
	 * and setView passes false. Nothing happens while mScrollLayout is null.
	 */
	public void setCurrentItem(int index, boolean Mark) {
		if (index >= 2)
			index = 1;
		int CurrentItemIndex = index <= 0 ? 0 : index;
		if (mScrollLayout != null) {
			mScrollLayout.setCurrentItem(CurrentItemIndex, Mark);
		}
	}

	/**
	 * Shape of the code-request reply. Gson fills returncode and returnstr by field name. A
	 * returncode of 1 starts the countdown; any other value only shows returnstr.
	 */
	public static class BackData {
		public int returncode;
		public String returnstr;

		public int getReturncode() {
			return returncode;
		}

		public void setReturncode(int returncode) {
			this.returncode = returncode;
		}

		public String getReturnstr() {
			return returnstr;
		}

		public void setReturnstr(String returnstr) {
			this.returnstr = returnstr;
		}
	}
	
	// ########################################--注册界面的控件事件--##########################################

	public void setTouchEvent(){
		// Every button here uses the same press logic. DOWN shows the pressed image and arms the
		// press. A MOVE outside the view's bounds, or a CANCEL, disarms it, restores the image and
		// returns false. UP runs the action only if the press is still armed. Returning true for
		// DOWN is what makes Android deliver the later MOVE and UP events to this listener.
		back_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						// For the back button the action runs before the image is reset; the other
						// buttons reset their image first.
						deal_back_button();
						back_button.setImageBitmap(back_Bmp1);
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_change_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_change_button.setImageBitmap(change_to_account_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_change_button.setImageBitmap(change_to_account_Bmp1);
						// Switches to the account page; account_change_button does the reverse
						// with index 0.
						setCurrentItem(1,true);
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_change_button.setImageBitmap(change_to_account_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_change_button.setImageBitmap(change_to_account_Bmp1);
						return false;
					}
				}
				return true;
			}});
		account_change_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					account_change_button.setImageBitmap(change_to_mobile_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						account_change_button.setImageBitmap(change_to_mobile_Bmp1);
						setCurrentItem(0,true);
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						account_change_button.setImageBitmap(change_to_mobile_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						account_change_button.setImageBitmap(change_to_mobile_Bmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_sheet_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_sheet_button.setImageBitmap(Sheet_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
						// Both agreement buttons open the same agreement sheet through
						// addUserSheetView.
						addUserSheetView();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}
				return true;
			}});
		account_sheet_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					account_sheet_button.setImageBitmap(Sheet_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						account_sheet_button.setImageBitmap(Sheet_Bmp1);
						addUserSheetView();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						account_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						account_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_register_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_register_button.setImageBitmap(Register_buttonBmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_register_button.setImageBitmap(Register_buttonBmp1);
						// Validation and sending both start from here; the button does nothing
						// further when a check fails.
						deal_MobileRegister();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}
				return true;
			}});
		account_register_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					account_register_button.setImageBitmap(Register_buttonBmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						account_register_button.setImageBitmap(Register_buttonBmp1);
						deal_AccountRegister();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						account_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						account_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_GetCode_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_GetCode_button.setImageBitmap(GetCodeBmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
						deal_GetCode();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
						return false;
					}
				}
				return true;
			}});
		// Setting a click listener makes the countdown view clickable, so taps on it during the
		// countdown are taken and do nothing.
		mobile_ReGetCode_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	// ########################################--注册界面的控件事件--##########################################
	
	// ########################################--点击事件--##########################################
	
	public void setEditListener(){
		// Each watcher reapplies setEditSize after every change, so an editor switches to the
		// larger size on its first character and back to the smaller hint size when emptied.
		account_account_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(account_account_Edit);
			}
		});
		account_password_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(account_password_Edit);
			}
		});
		mobile_phoneNum_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(mobile_phoneNum_Edit);
			}
		});
		mobile_password_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(mobile_password_Edit);
			}
		});
		mobile_code_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(mobile_code_Edit);
			}
		});
	}
	
	/**
	 * Validates the number on the UI thread, shows the wait dialog, then runs the blocking HTTP
	 * request on a new thread. The reply comes back through toMessage to the handler, which calls
	 * deal_GetCode_back. An invalid number only shows a toast and starts nothing.
	 */
	public void deal_GetCode(){
		final String phone_num = mobile_phoneNum_Edit.getEditableText().toString();
		boolean deal_GetCode_decide = deal_GetCode_check(phone_num);
		if(deal_GetCode_decide == true){
			ProgressBarShow("正在获取验证码...",true);
			new Thread(){
				public void run(){
					deal_GetCode_do(phone_num);		
				}
			}.start();	
		}
	}
	
	/**
	 * Swaps the get-code button for the countdown view, checking containment first so that
	 * repeated calls neither add the view twice nor remove one that is absent, then restarts the
	 * countdown.
	 */
	public void setReGetCode_time(){
		if(mobile_Bg.getContains(mobile_GetCode_button)){
			mobile_Bg.removeView(mobile_GetCode_button);
		}
		if(!mobile_Bg.getContains(mobile_ReGetCode_button)){
			mobile_Bg.addView(mobile_ReGetCode_button);
		}
		start_Timer();
	}
	
	/**
	 * Setting the count before stop_Timer and the first tick restarts a countdown that is already
	 * running: pending ticks are removed, so only one chain of one-second ticks exists.
	 */
	public void start_Timer(){
		Timer_num = 60;
		stop_Timer();
		daal_Timer();
	}
	
	/**
	 * One tick: the count drops by one, then either ends the countdown or schedules the next tick
	 * 1000 ms later and shows the seconds left. Starting from 60, the view shows 59 down to 1, and
	 * the tick that reaches 0 puts the get-code button back.
	 */
	public void daal_Timer(){
		myLog.i("zddz", "--FindPassWordVewBg--daal_Timer--Timer_num-->>"+Timer_num);
		Timer_num--;
		if(Timer_num <= 0){
			stop_Timer();
			if(mobile_Bg.getContains(mobile_ReGetCode_button)){
				mobile_Bg.removeView(mobile_ReGetCode_button);
			}
			if(!mobile_Bg.getContains(mobile_GetCode_button)){
				mobile_Bg.addView(mobile_GetCode_button);
			}
		}else{
			try{
				Message mess = new Message();
				mess.what = FindPassWordVewBg_handler_Timer;
				mess.arg1 = FindPassWordVewBg_handler_Timer;
				mess.arg2 = 100022;
				// sendGameMessage drops the tick when mHandler is null, so the chain ends after
				// Recycle.
				sendGameMessage(mess,1000);
			}catch(Exception e){
				e.printStackTrace();
			}
			String text = "重发("+Timer_num+")";
			mobile_ReGetCode_button.setText(text);
			mobile_ReGetCode_button.invalidate();
		}
	}
	
	/**
	 * Removes every pending message whose what is 100022, which is how countdown ticks are tagged.
	 */
	public void stop_Timer(){
		try{
			mHandler.removeMessages(FindPassWordVewBg_handler_Timer);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Accepts any non-empty string of exactly 11 characters; only the length is checked. A
	 * 10-character entry gets the length toast, and an empty one gets the empty toast.
	 * deal_MobileRegister also uses this as its first check.
	 */
	public boolean deal_GetCode_check(String phone_str){
		boolean valid = false;
		if(phone_str != null && !phone_str.equals("")){
			int length = phone_str.length();
			if(length != 11){
				WToast.makeText(RegisterActivity.this, "手机号长度应为11位", 0, 2).show();
			}else{
				valid = true;
			}
		}else{
			WToast.makeText(RegisterActivity.this, "手机号不能为空", 0, 2).show();
		}
		return valid;
	}
	
	/**
	 * Runs on the worker thread. It drops any earlier request, appends the URL-encoded number as
	 * the Phone parameter and fetches the reply. The text goes to the handler with arg2 1, or as
	 * no_200 with arg2 0 when any exception is thrown.
	 */
	public void deal_GetCode_do(String phone_str){
		try{
			recycleHttp();
			String url = url_GetCode;
			url += ("&Phone="+URLEncoder.encode(phone_str, "UTF-8"));
			String ResultString = deal_send_net_get(url);
			toMessage(ResultString,GetCode_handler_Arg1,1);
		}catch(Exception e){
			toMessage("no_200",GetCode_handler_Arg1,0);
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs when the handler receives the reply. An arg2 of 0 or less means the request threw, and
	 * a connection error is shown. A non-200 status arrives with arg2 1 and the text no_200 and
	 * goes on to parsing. Any parse failure, including an empty list, leaves mBackData null and
	 * shows a request-failed toast. A returncode of 1 starts the countdown. Every branch closes
	 * the wait dialog.
	 */
	public void deal_GetCode_back(Message mess){
		myLog.i("zddz_001", "--RegisterActivity--deal_GetCode_back-->>");
		recycleHttp();
		if (mess.arg2 <= 0) {
			WToast.makeText(RegisterActivity.this, "连接服务器失败，请重试...", 5000,
					2).show();
			ProgressBarDismiss();
		} else {
			String text = mess.getData().getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mBackData == null) {
					WToast.makeText(RegisterActivity.this, "请求失败", 5000,2).show();
					ProgressBarDismiss();
				} else {
					if(mBackData.returncode == 1){
						setReGetCode_time();
						WToast.makeText(RegisterActivity.this, mBackData.getReturnstr(), 5000,2).show();
						ProgressBarDismiss();
					}else{
						WToast.makeText(RegisterActivity.this, mBackData.getReturnstr(), 5000,2).show();
						ProgressBarDismiss();
					}
				}
			} else {
				ProgressBarDismiss();
			}
		}
	}
	
	// ########################################--点击事件--##########################################

	//解析json数据
	public BackData parseDataFromJson(String jsonData,Message mess){
		// Wraps a single JSON object in brackets so one list type parses both forms; for example,
		// {"returncode":1} becomes [{"returncode":1}]. Only the first element is returned. A
		// syntax error or a null result shows a connection-failed toast and returns null. An empty
		// list makes get(0) throw, and the caller catches that.
		if (!jsonData.startsWith("[")) {
			jsonData="["+jsonData+"]";
		}
		myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--jsonData-->>"+jsonData);
		BackData mBackData=null;
		Type listType = new TypeToken<LinkedList<BackData>>() {}.getType();
		Gson gson = new Gson();
		LinkedList<BackData> mDataList=null;
		try {
			mDataList = (LinkedList<BackData>)gson.fromJson(jsonData, listType);
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if (mDataList==null) {//为空表示连接失败
			WToast.makeText(this, "连接失败", 5000, 2).show();
			return null;
		}else {
			mBackData=mDataList.get(0);
			myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--mVipBackDataList.size()-->>"+mDataList.size());
			myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--returncode-->>"+mBackData.returncode);
			myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--returnstr-->>"+mBackData.returnstr);
			return mBackData;
		}
	}
	//发送消息给handle
	public void toMessage(String mString,int arg1_,int arg2_){
		// Packs a text result into a Message with what 110031 and the given arg1 and arg2, under
		// the bundle key ReString that deal_GetCode_back reads. Any exception, such as mHandler
		// being null after Recycle, is printed and the result is dropped.
		try {
			Message mess=new Message();
			mess.what=110031;
			mess.arg1=arg1_;
			mess.arg2=arg2_;
			Bundle bundle = new Bundle(); 
        	bundle.putString("ReString", mString); 
        	mess.setData(bundle); 

        	mHandler.sendMessage(mess);
        	}catch (Exception e) {
			e.printStackTrace();
		}
	}

	//根据字符串网址联网读取数据
	public String deal_send_net_get(String send_net_str)throws Exception{
		// Blocking GET with 15-second connect and read timeouts. Status 200 returns the body text,
		// any other status returns the marker no_200, and network errors are thrown to the caller.
		// The client, request and response stay in fields so recycleHttp can abort them.
		String result=null;
		String url_send=send_net_str;
		myLog.i("zz","--deal_RealName_do_get--deal_RealName_do_get--url_send->>"+url_send);
		
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter("http.connection.timeout",15000);//连接时间
		httpClient.getParams().setIntParameter("http.socket.timeout",15000);//数据传输时间
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		httpResponse = httpClient.execute(httpGet);
		int num=httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--getStatusCode-->>"+num);
		if (num == 200) {//调用服务器成功
			// 获得响应信息
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz","--UserCentreActivity--deal_send_net_get--result-->>"+result);
		}else {
			result="no_200";
		}
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--time-03->>"+System.currentTimeMillis());
		return result;
	}
	/**
	 * Aborts any request in progress and shuts down the client's connections, each behind its own
	 * null check, then clears all three fields. It is called before each new request and again
	 * when the reply is handled.
	 */
	public void recycleHttp(){
		try {
			if (httpGet!=null){
				httpGet.abort();
				httpGet = null;
			}
			if (httpClient!=null){
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}

	//手机注册
	public void deal_MobileRegister(){
		// Checks, in order: the phone length, that the password is present and 8 to 20 characters
		// long, and that the code is present and parses as a long. The first failure shows a toast
		// and returns; the password length failures also focus the password editor. For example, a
		// 7-character password stops at the length check before the code is looked at. Valid
		// values are copied to final locals so the worker thread can use them.
		String phone_num=mobile_phoneNum_Edit.getEditableText().toString();
		//手机号首先检查是否频繁请求验证码
		if (deal_GetCode_check(phone_num)==false) {
			return;
		}
		final String phone_num_last=phone_num;

		String password=mobile_password_Edit.getEditableText().toString();
		if (password==null||password.equals("")) {
			WToast.makeText(RegisterActivity.this, "密码不能为空", 0, 2).show();
			return;
		}
		if (password.length()<8) {
			WToast.makeText(RegisterActivity.this, "密码的长度不能小于8位", 5000, 2).show();
			mobile_password_Edit.requestFocus_self();
			return;
		}
		if (password.length()>20) {
			WToast.makeText(RegisterActivity.this, "超长了，请输入8-20位数字,字母或下划线组合", 5000, 2).show();
			mobile_password_Edit.requestFocus_self();
			return;
		}
		final String password_last=password;

		String code=mobile_code_Edit.getEditableText().toString();
		if (code==null||code.equals("")) {
			WToast.makeText(RegisterActivity.this, "验证码不能为空", 0, 2).show();
			return;
		}
		long code_temp=0;
		try {
			// A code such as 12a4 throws NumberFormatException and shows the digits-only toast.
			// Leading zeros are lost in the long value, so 0123 is sent as 123.
			code_temp=Long.parseLong(code);
			} catch (NumberFormatException e) {
			e.printStackTrace();
			WToast.makeText(RegisterActivity.this, "验证码必须为纯数字", 0, 2).show();
			return;
		}
		final long code_last=code_temp;
		
		//获取设备标识
		final String[] ImeiNum=DataTobyte.getImeiNum(this);

		ProgressBarShow("正在注册...",true);
		new Thread(){
			public void run() {sendDataToServer_mobile(phone_num_last, code_last, password_last, ImeiNum[0], ImeiNum[1]);  };
		}.start();
	}
	//标准帐号注册
	public void deal_AccountRegister(){
		// Account checks run in order: empty, allowed characters through check_AZaz09_, then 4 to
		// 20 characters. So ab! gets the character toast, not the length toast. The password rules
		// match the phone page, checked by length only. The nickname is sent empty, and
		// sendDataToServer_account replaces it.
		String account=account_account_Edit.getEditableText().toString();
		if (account==null||account.equals("")) {
			WToast.makeText(RegisterActivity.this, "帐号不能为空", 0, 2).show();
			return;
		}
		if (DataTobyte.check_AZaz09_(account)==false) {
			WToast.makeText(RegisterActivity.this, "帐号只能由数字,字母或下划线组成", 0, 2).show();
			return;
		}
		if (account.length()<4) {
			WToast.makeText(RegisterActivity.this, "帐号的长度不能小于4位", 5000, 2).show();
			account_account_Edit.requestFocus_self();
			return;
		}
		if (account.length()>20) {
			WToast.makeText(RegisterActivity.this, "超长了，请输入4-20位英文、数字或下划线", 5000, 2).show();
			account_account_Edit.requestFocus_self();
			return;
		}
		final String account_last=account;

		String password=account_password_Edit.getEditableText().toString();
		if (password==null||password.equals("")) {
			WToast.makeText(RegisterActivity.this, "密码不能为空", 0, 2).show();
			return;
		}
		if (password.length()<8){
			WToast.makeText(RegisterActivity.this, "密码的长度不能小于8位", 5000, 2).show();
			account_password_Edit.requestFocus_self();
			return;
		}
		if (password.length()>20) {
			WToast.makeText(RegisterActivity.this, "超长了，请输入8-20位数字,字母或下划线组合", 5000, 2).show();
			account_password_Edit.requestFocus_self();
			return;
		}
		final String password_last=password;
		
		//获取设备标识
		final String[] ImeiNum=DataTobyte.getImeiNum(this);

		ProgressBarShow("正在注册...",true);
		new Thread(){
			public void run() {sendDataToServer_account(account_last, "", password_last, ImeiNum[0], ImeiNum[1]);  };
		}.start();
	}

	/**
	 * Visitor upgrade succeeded: statistics event 4 is reported and the visitor flag is cleared.
	 * The wait dialog is not closed here.
	 */
	public void deal_visitorToSuccess(Message msg) {
		YuYingDataHelper.sendYuYingData(this, 4);
		UserInformation.VisitorMark=false;
	}

	/**
	 * Reads the server's failure text with TCHAR.getValue_c from byte offset 8, passing
	 * data.length - 8 as the length. If that throws, for example with null data, a default failure
	 * text is shown instead. The socket slots are then cleared and the wait dialog closed.
	 */
	public void deal_SUB_GR_MB_Visitor_To_FAILURE(Message msg) {
		byte[] data=msg.getData().getByteArray("ReData");
		String ResultMsg=null;
		try {
			int start[]={8};
			ResultMsg=(TCHAR.getValue_c(data, start, data.length-8)).trim();
		} catch (Exception e) {
			ResultMsg="游客转为正式玩家失败";
			e.printStackTrace();
		}
		if (mySocketRegister!=null) {
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		if (mySocketAccount!=null) {
			mySocketAccount.clearSocket();
			mySocketAccount=null;
		}
		if (mySocketNick!=null) {
			mySocketNick.clearSocket();
			mySocketNick=null;
		}
		ProgressBarDismiss();
		WToast.makeText(this, ResultMsg, 0, 2).show();
		return;
	}

	/**
	 * Handles login success after registration. MobileRegister_Mark, set by whichever
	 * sendDataToServer method sent the packet, decides how the reply is parsed and which account
	 * is stored. For phone registration the account is UserInformation.Account_true after parsing;
	 * for account registration it comes from the editor. The pair is then saved to
	 * SharedPreferences, to the application agency and to the account table.
	 */
	public void deal_SUB_GP_LOGON_SUCCESS(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		//登录成功后去掉游客从属
		UserInformation.VisitorMark=false;
		String Account_land_temp=null;
		String PassWord_land_temp=null;
		if (MobileRegister_Mark) {//手机帐号登录
			UserInformation.BytesToLogonSuccess(Redata, true);
			Account_land_temp=UserInformation.Account_true;
			PassWord_land_temp=mobile_password_Edit.getEditableText().toString().trim();
		}else {//标准帐号登录
			UserInformation.BytesToLogonSuccess(Redata, false);
			Account_land_temp=account_account_Edit.getEditableText().toString().trim();
			PassWord_land_temp=account_password_Edit.getEditableText().toString().trim();
		}
		
		YuYingDataHelper.sendYuYingData(this, 4);
		//本地记录登录成功的帐号、密码、登录类型,成功登录
		mSharedPreferences.edit().putInt("succeedLandType", 1).commit();
		mSharedPreferences.edit().putInt("succeedLandType", 1).commit();
		mSharedPreferences.edit().putBoolean("succeedLandMark", true).commit();
		mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", true).commit();
		mSharedPreferences.edit().putString("succeedAccount", Account_land_temp).commit();
		mSharedPreferences.edit().putString("succeedPassword",PassWord_land_temp).commit();
		try {
			((HallMAppAgency)((MApplication)getApplication()).DaLi).setData_Land(Account_land_temp,PassWord_land_temp,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Deleting any row for the same username before inserting keeps one row per account. An
		// exception during the delete is printed and the insert still runs. Rows are written with
		// type 12.
		DateDaseOpenHelper dbOpenHelper=null;
		SQLiteDatabase database=null;
		try {
			dbOpenHelper=new DateDaseOpenHelper(this);
			database=dbOpenHelper.getWritableDatabase();
			try {
				database.delete("account", "usename=?", new String[]{Account_land_temp});
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ContentValues values=new ContentValues();
			values.put("type", 12);
			values.put("usename", Account_land_temp);
			values.put("password", PassWord_land_temp);
			database.insert("account", null, values);

			if (dbOpenHelper!=null) {
				dbOpenHelper.close();
			}
			if (database!=null) {
				database.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return;
	}
	/**
	 * Keeps the notice text so that deal_SUB_GP_LIST_FINISH can pass it to the hall; a later
	 * notice overwrites an earlier one.
	 */
	public void deal_SUB_GP_CONFIG_NOTICE_V1050(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		CMD_ConfigNotice myCMD_ConfigNotice=new CMD_ConfigNotice(Redata);
		GongGao_Str=myCMD_ConfigNotice.szDescribeString;
		myLog.i("bbb","--StartActivity--发送公告--szDescribeString-->>"+myCMD_ConfigNotice.szDescribeString);

	}

	/**
	 * Closes the wait dialog and shows the error description that SUB_GP_LOGON_ERROR parses from
	 * ReData.
	 */
	public void deal_SUB_GP_LOGON_ERROR(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		SUB_GP_LOGON_ERROR mERROR=new SUB_GP_LOGON_ERROR(Redata);

		ProgressBarDismiss();
		WToast.makeText(this,mERROR.szErrorDescribe, 0,2).show();
		return;
	}

	/**
	 * Stores the activity and mail counts in static fields on StartHallActivity.
	 */
	public void deal_SUB_GF_USER_EMAILACTIVITY_COUNT(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		CMD_Logon_EmailActivityCount EmailActivityCount=new CMD_Logon_EmailActivityCount(Redata);
		StartHallActivity.HuoDongNo_Count=EmailActivityCount.lActivityCount;
		StartHallActivity.EmailNo_Count=EmailActivityCount.lEmailCount;
	}

	public void deal_SUB_GP_LIST_KIND_MB_V1050(Message msg){
		byte[] Redata=msg.getData().getByteArray("ReData");
		StartHallActivity.deal_GameList(Redata,8);
	}
	
	//游戏列表接收完毕，进入大厅
	public void deal_SUB_GP_LIST_FINISH(Message msg__){
		// Last step of a successful registration: clears the socket slots, closes the dialog,
		// opens the hall with CLEAR_TOP, passing the notice text and both registration flags, then
		// finishes this screen.
		if (mySocketRegister!=null) {
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		if (mySocketAccount!=null) {
			mySocketAccount.clearSocket();
			mySocketAccount=null;
		}
		if (mySocketNick!=null) {
			mySocketNick.clearSocket();
			mySocketNick=null;
		}
		ProgressBarDismiss();
		Intent intent=new Intent(RegisterActivity.this,StartHallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("GongGao_Str", GongGao_Str);
		intent.putExtra(RegisterActi_Mark, true);
		intent.putExtra(Register_Ok, true);
		startActivity(intent);
		this.finish();
		System.gc();
	}

	//返回键处理
	public void deal_back_button(){
		// The inherited BackLastActi_Able is turned off on the first call, so a second back press
		// or tap cannot start another navigation. The static SelfComeMark names the screen that
		// opened this one and is reset to -1 before leaving, so a later entry takes the default.
		// Its values are 101 for settings, 1 for the hall, 4 for YuanBao, 5 for the user centre,
		// and 103 for the game when GameActiv_OutMark_here is set. Any other value, or 103 without
		// that flag, opens the hall.
		if (BackLastActi_Able==false) {
			return;
		}
		BackLastActi_Able=false;

		myLog.i("zddz_001","--RegisterActivity--deal_back_button--GameActivityMark_here->>"+GameActivityMark_here);
		
		//根据来源界面返回
		if (SelfComeMark==101) {//设置界面
			SelfComeMark=-1;
			Intent intent=new Intent(this, SettingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==1) {
			SelfComeMark=-1;
			Intent intent=new Intent(this, StartHallActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// BundleLandType 1 is added only when no local account is stored, empty or null.
			if (UserInformation.getAccount_Local()==null||UserInformation.getAccount_Local().equals("")) {//本地帐号为空
				intent.putExtra("BundleLandType", 1);
			}
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==4) {//元宝界面
			SelfComeMark=-1;
			Intent intent=new Intent(this, YuanBaoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==5) {//账户界面
			SelfComeMark=-1;
			Intent intent=new Intent(this, UserCentreActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==103) {
			SelfComeMark=-1;
			if (GameActiv_OutMark_here) {
				// This path returns without calling finish, so this activity stays in place.
				ImageAdaptive.startGameActivity(this);
				return;
			}
		}
		//正常结束
		Intent intent=new Intent(this, StartHallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (UserInformation.getAccount_Local()==null||UserInformation.getAccount_Local().equals("")) {//本地帐号为空
			intent.putExtra("BundleLandType", 1);
		}
		startActivity(intent);
		this.finish();
		System.gc();
		return;
	}
	private void deal_AccountNickCheckResult(byte[] data) {
		
	}
	//////////////////////////////////
	//加载框
	@Override
	public void ProgressBarShow(String mString,boolean mark_num)
    {
		// The dialog is created on first use and reused after that; mark_num is passed on to
		// LoadingDialog.show.
		if (myWaitGameAlertDialog==null) {
			myWaitGameAlertDialog=new LoadingDialog(RegisterActivity.this,0);
		}
		myWaitGameAlertDialog.show(mString,mark_num);
	}

	/**
	 * Dismisses only a dialog that is showing, and prints any exception, so every result branch
	 * can call it even when no dialog was shown.
	 */
	@Override
	public void ProgressBarDismiss()
	{
		try {
			if (myWaitGameAlertDialog!=null&&myWaitGameAlertDialog.isShowing()) {
				myWaitGameAlertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from Recycle: dismisses, recycles and nulls the dialog, so a later ProgressBarShow
	 * would build a new one.
	 */
	public void ProgressBarRecycle(){
		try {
			if (myWaitGameAlertDialog!=null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//按钮return,取消加载框
	public void deal_cannalLoadingDialog(){
		// Reached for handler messages with arg2 1 in the fallback branch.
		ProgressBarDismiss();
	}

	/**
	 * Prefers the agreement sheet held by the application agency. If the agency holds none, this
	 * screen inflates its own and scrolls it to the top; otherwise the agency is given RelativeBg
	 * as its parent view. In both cases the agency's addUserSheetView is then called.
	 */
	private void addUserSheetView(){
		myLog.i("zddz_002", "--RegisterActivity--addUserSheetView--((MApplication)this.getApplication()).DaLi-->>"
				+ String.valueOf(((MApplication) this.getApplication()).DaLi));
		UserSheet_bg_out = ((HallMAppAgency)((MApplication) this.getApplication()).DaLi).UserSheet_bg_out;
		if(UserSheet_bg_out ==null){
			initUserSheetView();
			UserSheet_content_out.scrollTo(0, 0);
			UserSheet_content.scrollTo(0, 0);
		}else{
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).setParentView(RelativeBg);
		}
		((HallMAppAgency)((MApplication) this.getApplication()).DaLi).addUserSheetView();
	}
	/**
	 * Builds this screen's own user agreement sheet (hall_activ_register_usersheet, text from
	 * UserSheetContent) in the content area below the title, and shows it.
	 */
	private void initUserSheetView(){
		// Positions are nested. The sheet box starts 71 units down, as the pager does. The framed
		// background sits 68 by 10 units in and is 1000 by 540. The scroll area sits 30 units
		// inside that, at 940 by 480.
		UserSheet_bg_out = (FrameLayout) mLayoutInflater.inflate(R.layout.hall_activ_register_usersheet, null);
		UserSheet_bg = (FrameLayout) UserSheet_bg_out.findViewById(R.id.Frame_UserSheet_bg);
		UserSheet_content_out = (MyScrollView) UserSheet_bg_out.findViewById(R.id.UserSheet_content_out);
		UserSheet_content = (TextView) UserSheet_bg_out.findViewById(R.id.UserSheet_content);
		setRelative_View(UserSheet_bg_out, 0, 71 * ImageAdaptive.Heightff, ImageAdaptive.targetWidth, 560 * ImageAdaptive.Heightff);
		UserSheet_bg_dr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/register_usersheet_bg.png");
		UserSheet_bg.setBackgroundDrawable(UserSheet_bg_dr);
		ImageAdaptive.setFrameLayout(UserSheet_bg, 68 * ImageAdaptive.Widthff, 10 * ImageAdaptive.Heightff, 1000 * ImageAdaptive.Widthff, 540 * ImageAdaptive.Heightff);
		ImageAdaptive.setFrameLayout(UserSheet_content_out, 30 * ImageAdaptive.Widthff, 30 * ImageAdaptive.Heightff, 940 * ImageAdaptive.Widthff, 480 * ImageAdaptive.Heightff);
		int padding = (int) (20 * ImageAdaptive.Heightff);
		UserSheet_content.setPadding(padding, padding, padding, padding);
		UserSheet_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * ImageAdaptive.Heightff);
		mUserSheetContent = new UserSheetContent(mImageAdaptive);
		UserSheet_content.setText(mUserSheetContent.Content);
		RelativeBg.addView(UserSheet_bg_out);
	}
	/**
	 * Removes the sheet only when it is a direct child of RelativeBg.
	 */
	private void removeUserSheetView(){
		if(RelativeBg.indexOfChild(UserSheet_bg_out)!=-1){
			RelativeBg.removeView(UserSheet_bg_out);
		}
	}
    
    /**
     * Pins a view to the top-left of a RelativeLayout parent with integer margins. Floats are
     * truncated, so an x of 70.9 becomes a 70 px margin.
     */
    public void setRelative_View(View mView,float x,float y,float width,float height){
		RelativeLayout.LayoutParams Params_mView = new RelativeLayout.LayoutParams((int)width,(int)height);
		Params_mView.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		Params_mView.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		Params_mView.leftMargin=(int)x;
		Params_mView.topMargin=(int)y;
		mView.setLayoutParams(Params_mView);
    
    }
    
    /**
     * Uses the larger size once the editor holds a character, and the smaller size while it is
     * empty so the hint fits.
     */
    public void setEditSize(EditText mEditText){
		String Account = mEditText.getEditableText().toString();
		if(Account.length()>0){
			mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,EditSizeNormal);
		}else{
			mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,EditSizeSmall);
		}
    }
    
    /**
     * Runs on the worker thread started by deal_AccountRegister. It sets MobileRegister_Mark to
     * false before sending, so the login-success handler treats the reply as an account
     * registration, and records the account as the local account. When Nick is empty, as it is
     * from deal_AccountRegister, a fixed system-assigned nickname text is sent. The same bytes go
     * to the agency's requestServer with mHandler as receiver, and then through deal_Land.
     */
    protected void sendDataToServer_account(String Acount,String Nick,String PassWord,String machineID,String mobilePhone) {
    	MobileRegister_Mark=false;
    	UserInformation.setAccount_Local(Acount);
    	if(Nick.equals("")){
    		Nick="系统随机分配昵称";
    	}
    	CMD_GP_RegisterAccountsMB mCMD_GP_RegisterAccountsMB = new CMD_GP_RegisterAccountsMB(
    			16, 2, 1, 6619137, Acount, 
    			Nick, PassWord, "手机", machineID, mobilePhone,StartHallActivity.deal_OriginalChannel(this));
        byte[] sendData = mCMD_GP_RegisterAccountsMB.getData();
        try {
        	((HallMAppAgency)((MApplication) this.getApplication()).DaLi).requestServer(sendData, mHandler,Acount);
		} catch (Exception e) {
			e.printStackTrace();
		}
        deal_Land(sendData);
    }
    /**
     * Phone counterpart of sendDataToServer_account: sets MobileRegister_Mark to true, uses the
     * phone number as the local account, always sends the system-assigned nickname text and adds
     * the numeric code to the packet.
     */
    protected void sendDataToServer_mobile(String mobilePhone,long Code,String PassWord,String machineID,String mobilePhone_here) {
    	MobileRegister_Mark=true;
    	UserInformation.setAccount_Local(mobilePhone);
		String Nick="系统随机分配昵称";

		CMD_GP_RegisterMobileMB mCMD_GP_RegisterMobileMB = new CMD_GP_RegisterMobileMB(
				16, 2, 1, 6619137, mobilePhone,
    			Nick, PassWord, "手机", machineID,mobilePhone_here,Code,StartHallActivity.deal_OriginalChannel(this));
        byte[] sendData = mCMD_GP_RegisterMobileMB.getData();
        try {
        	((HallMAppAgency)((MApplication) this.getApplication()).DaLi).requestServer(sendData, mHandler,mobilePhone);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        
        deal_Land(sendData);
    }
    /**
     * Each call opens a fresh Socket_short and clears the previous one first, so this screen keeps
     * at most one short connection. An IOException on sending is printed, and no message is posted
     * from here.
     */
    public void deal_Land(byte[] sendData){
    	if(mySocket_short==null){
    		mySocket_short = new Socket_short(this);
    	}else{
    		mySocket_short.clearSocket();
    		mySocket_short = null;
    		mySocket_short = new Socket_short(this);
		}
		try {
			mySocket_short.requestServer(sendData);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    /**
     * Closes and drops the short socket that deal_Land created, printing any error from
     * clearSocket.
     */
    public void deal_finish_Socket(){
		if(mySocket_short!=null){
			try{
				mySocket_short.clearSocket();
			}catch(Exception e){
				e.printStackTrace();
			}
			mySocket_short = null;
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
	    }else{
	    	int x = this.getResources().getConfiguration().orientation;
	    	if(x!=Configuration.ORIENTATION_PORTRAIT){
	    	}
	    }
	}
	/**
	 * Both overloads forward to mHandler only while it exists; after Recycle sets it to null,
	 * messages, including countdown ticks, are dropped.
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
	/**
	 * Called on connection and packet-size errors: drops the register socket slot and asks the
	 * agency to clear its broken socket, printing any exception.
	 */
	@Override
	public void interruptLandSocket() {
		if(mySocketRegister!=null){
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		try{
    		((HallMAppAgency)((MApplication) this.getApplication()).DaLi).clear_break_socket();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	@Override
	public void getMemory() {}
	@Override
	public int getGiftAnimaId() {
		return 0;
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
	/**
	 * Back first closes the agreement sheet when it is attached to RelativeBg, restoring the title
	 * and back images. Only when no sheet is shown does it navigate away.
	 */
	public void deal_KEYCODE_BACK(){
		if(RelativeBg.indexOfChild(UserSheet_bg_out)!=-1){
			title_Image.setImageBitmap(title_Bmp);
			back_button.setImageBitmap(back_Bmp1);
			RelativeBg.removeView(UserSheet_bg_out);
		}else{
			deal_back_button();
		}
	}
	/**
	 * BACK is consumed on key down and handled on key up, so repeated down events while the key is
	 * held do not navigate.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			deal_KEYCODE_BACK();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--LoadingActivity--onStart-->>");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--LoadingActivity--onRestart-->>");
	}
	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--LoadingActivity--onResume-->>");
	}
	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--LoadingActivity--onPause-->>");
	}
	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--LoadingActivity--onStop-->>");
	}
	/**
	 * Recycle runs after super.onDestroy and releases what this screen holds.
	 */
	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--LoadingActivity--RegisterActivity--first->>");
		super.onDestroy();
		Recycle();
		myLog.i("_log_Activity", "--LoadingActivity--RegisterActivity--last->>");
	}
	/**
	 * Calls the agency's set_no_recieve, setHandler(null) and removeUserSheetView inside one try,
	 * so an exception there skips the remaining agency calls but not the rest of Recycle.
	 * setDo_Notihng and removeCallbacksAndMessages(null) then keep pending ticks and replies from
	 * running against fields that are about to be nulled. After that, the bitmaps are recycled and
	 * the view references dropped.
	 */
	@Override
	public void Recycle(){
		try{
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).set_no_recieve();
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).setHandler(null);
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).removeUserSheetView();
		}catch(Exception e){
			e.printStackTrace();
		}
		// The background Drawable is shared through ConstantPic.Bg, so only its callback is
		// cleared here; it is not recycled.
		if(DrawableBg!=null){
			DrawableBg.setCallback(null);
		}
		RelativeBg=null;
		ProgressBarRecycle();
		if(mySocketRegister!=null){
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		if(mySocketNick!=null){
			mySocketNick.clearSocket();
			mySocketNick=null;
		}
		if(mySocketAccount!=null){
			mySocketAccount.clearSocket();
			mySocketAccount=null;
		}
		mSharedPreferences=null;
		myAssetManager=null;
		mImageAdaptive=null;
		mLayoutInflater=null;
		if(mHandler!=null){
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		back_Bmp1 =  ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2 =  ImageAdaptive.Recycle(back_Bmp2);
		title_Bmp =  ImageAdaptive.Recycle(title_Bmp);
		back_button=null;
		title_Image=null;
		content_Bg_Bmp =  ImageAdaptive.Recycle(content_Bg_Bmp);
		change_left_Bg_Bmp =  ImageAdaptive.Recycle(change_left_Bg_Bmp);
		change_right_Bg_Bmp =  ImageAdaptive.Recycle(change_right_Bg_Bmp);
		change_to_account_Bmp1 =  ImageAdaptive.Recycle(change_to_account_Bmp1);
		change_to_account_Bmp2 =  ImageAdaptive.Recycle(change_to_account_Bmp2);
		change_to_mobile_Bmp1 =  ImageAdaptive.Recycle(change_to_mobile_Bmp1);
		change_to_mobile_Bmp2 =  ImageAdaptive.Recycle(change_to_mobile_Bmp2);
		account_Bg_Bmp =  ImageAdaptive.Recycle(account_Bg_Bmp);
		mobile_Bg_Bmp =  ImageAdaptive.Recycle(mobile_Bg_Bmp);
		password_Bg_Bmp =  ImageAdaptive.Recycle(password_Bg_Bmp);
		code_Bg_Bmp =  ImageAdaptive.Recycle(code_Bg_Bmp);
		Sheet_Bmp1 =  ImageAdaptive.Recycle(Sheet_Bmp1);
		Sheet_Bmp2 =  ImageAdaptive.Recycle(Sheet_Bmp2);
		Register_buttonBmp1 =  ImageAdaptive.Recycle(Register_buttonBmp1);
		Register_buttonBmp2 =  ImageAdaptive.Recycle(Register_buttonBmp2);
		
		EyeFalseBmp =  ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp =  ImageAdaptive.Recycle(EyeTrueBmp);
		GetCodeBmp1 =  ImageAdaptive.Recycle(GetCodeBmp1);
		GetCodeBmp2 =  ImageAdaptive.Recycle(GetCodeBmp2);
		GetCodeTimeBmp =  ImageAdaptive.Recycle(GetCodeTimeBmp);
		
		// The page list is cleared and dropped along with the pager and adapter references.
		mViewItem_list.clear();
		mViewItem_list=null;
		mScrollLayout=null;
		mPagerAdapte=null;
		UserSheet_bg_dr =  ImageAdaptive.Recycle(UserSheet_bg_dr);
		UserSheet_bg_out=null;
		UserSheet_bg=null;
		UserSheet_content_out=null;
		UserSheet_content=null;
		mUserSheetContent=null;

		checkState_right =  ImageAdaptive.Recycle(checkState_right);
		checkState_wrong =  ImageAdaptive.Recycle(checkState_wrong);
		// The frames are recycled one by one before the array is dropped.
		if(checkState_doing!=null){
			for(int i=0;i<checkState_doing.length;i++){
				ImageAdaptive.Recycle(checkState_doing[i]);
			}
			checkState_doing=null;
		}
		accountText_hint=null;
		setwordText_hint=null;
		surewordText_hint=null;
		nickText_hint=null;
		setwordState_hint=null;
		surewordState_hint=null;
	}
}
