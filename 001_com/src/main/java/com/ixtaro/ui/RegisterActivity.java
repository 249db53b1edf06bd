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
import com.prirazo.others.myLog;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class RegisterActivity extends MActivity{
	//跳转标记
	public static int SelfComeMark = - 1;
	public static String RegisterActi_Mark = "RegisterActi_Mark";
	public static String Register_Ok = "Register_Ok";
	public static final String PetNameOverShort = "昵称的长度不能小于4位";
	public static final String AccountOverShort = "帐号的长度不能小于4位";
	public static final String AccountOverlength = "超长了，请输入4-20位英文、数字或下划线";
	public static final String PassWordContentRestrict = "密码只能由数字,字母或下划线组成";
	public static final String PassWordOverShort = "密码的长度不能小于8位";
	public static final String PassWordOverlength = "超长了，请输入8-20位数字,字母或下划线组合";
	
	//特殊变量
	ScrollLayout_BackPack mScrollLayout;
	List<View> mViewItem_list = new ArrayList<View>();
	//滑动界面的适配器
	PagerAdapter_normal mPagerAdapte;
	
	
	boolean GameActivityMark_here = false;
	boolean GameActiv_OutMark_here = false;
	
	//监听协议的集合
	WHandler mHandler;

	/**
	 * Font sizes scale with screen height. For example, with Heightff 1.5 the normal size is 33 *
	 * 1.5 = 49.5 and the small size is 26 * 1.5 = 39.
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
	Socket_short mySocketAccount;
	Socket_short mySocketNick;
	Socket_short mySocketRegister;
	UserSheetContent mUserSheetContent;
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
	 * These codes, together with the arg1/arg2 groups in the handler, must not collide. A
	 * duplicate value would be caught by whichever branch is tested first.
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
	 * Passwords are 8 to 20 characters and accounts 4 to 20. The limits quoted in the message
	 * strings above must match these numbers.
	 */
	public static final int PassWordMaxLength =20;
	final int AccountMaxLength = 20;
	final int AccountMinLength = 4;
	final int PassWordMinLength = 8;

	String GongGao_Str = "";
	
	/**
	 * 有没从手机注册界面跳转到用户注册界面
	 * 是的话，手机上切换到用户时要设置为初始界面
	 * 
	 */
	boolean MobileRegister_Mark = false;
	int Timer_num = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When startActivity_mark is set, onCreate only calls super. No window flags, content
		// view, handler or listeners are set up, so the activity stays empty.
		if(!startActivity_mark){
			
			myLog.i("_log_Activity", "--RegisterActivity--onCreate-->>");
			try {
				
				// A missing extra reads as false. The try only logs a failure, and both marks stay
				// false then.
				GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
				GameActiv_OutMark_here = getIntent().getBooleanExtra("GameActiv_OutMark", false);
				myLog.i("zddz_001", "--RegisterActivity--onCreate--GameActivityMark_here->>"+GameActivityMark_here);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// requestWindowFeature must run before setContentView below, or Android throws. Keep
			// this call above the content view.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// The screen stays on only while this activity's window is visible.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
			// Private to the app; the file name "setting" must match wherever else these
			// preferences are read.
			mSharedPreferences =getSharedPreferences("setting", Context.MODE_PRIVATE);
			mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mImageAdaptive = new ImageAdaptive(this);

			myAssetManager = getResources().getAssets();
			

			//-----------适配全屏----start----
			
			RelativeBg = new  WMRelativeLayout(this);
			
			// Places the root layout at the origin with the adaptive target size, so all children
			// are laid out in that coordinate space.
			ImageAdaptive.setFrameLayout(RelativeBg, 0, 0,ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
			
			MyView.setMotionEventSplittingEnabled(RelativeBg);
			setContentView(RelativeBg);
			//-----------适配全屏----end----
			initHandler();					//handler的监听
			initBitmap();
			setView();
			setTouchEvent();
			setEditListener();
		}
	}

	private void initHandler() {
mHandler = new WHandler() {			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Both arg1 and what must match here. A message with the right arg1 but another
				// what is not treated as a code reply.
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
					switch (msg.arg2) {
					case 100:
					{
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--100登录成功-->>");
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
						// Sent while logging in; handled here so the notice is kept even if it
						// arrives before this screen leaves.
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--110发送公告\t-->>");
						deal_SUB_GP_CONFIG_NOTICE_V1050(msg);
					}
					break;
					

					default:
						myLog.i("zddz_001", "--RegisterActivity--Handler--1登录--tohers-->>");
						break;
					}
				}else if(msg.arg1==102){
						// Most items of this group are handled by static methods of
						// StartHallActivity, so their state is shared with that screen.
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
						// Only logged; the end of the item list triggers nothing here.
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
							
						// Handled by this activity, unlike the other cases of this group.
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
	
				// There is no default here, so any other arg2 under this arg1 is silently ignored.
				switch(msg.arg2) {
				
				// Every connection failure case shows a toast, dismisses the progress bar and
				// closes the socket. Keep the four cases in step.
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
				// Any message not matched above lands here and is dispatched on arg2 alone. This
				// includes arg1 == 3 with an arg2 other than 100, and a GetCode arg1 whose what
				// differs. So arg2 == 1 or 103 from an unrelated group still triggers these cases.
				switch (msg.arg2) {
				case 1:
					deal_cannalLoadingDialog();
					break;
				case SUB_MB_CHECK_ACCOUNT_RESULT:{
					
					myLog.i("bbb", "--RegisterActivity--mHandler--8帐号检测--103单条检测结果-->>");
					Bundle mbundle = msg.getData();
					// getByteArray returns null when the bundle has no "ReData" key. That null is
					// passed on unchanged.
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
}
