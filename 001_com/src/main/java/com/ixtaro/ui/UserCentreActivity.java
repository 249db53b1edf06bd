/*
 * Shows the player's account centre (head picture, nickname, sex, area, member badge and three
 * balances) and runs the overlays that edit them, plus the account-security flows for phone
 * binding, real-name checks, the login password and the second password. Each overlay is a
 * full-screen TorvaLix_2 built on first open, added to RelativeBg and recorded in ViewNodel_now so
 * the BACK key can close it. Its bitmaps are loaded each time it opens and recycled each time it
 * closes, while the view tree is kept. Requests run on worker threads: HTTP GETs come back through
 * toMessage as what 110031, with arg1 naming the reply handler, and sex and head changes go over a
 * Socket_short and return as what 111. Reply handlers parse the JSON with Gson into BackData or
 * BackData_new, update the static UserInformation fields and the labels, and may open the next
 * overlay of a flow. Verification-code countdowns tick by reposting 100042 or 100043 to mHandler
 * once a second.
 */
package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import com.ixtaro.diyView.CentreHeadSprite;
import com.ixtaro.diyView.UserCentreNumSprite;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import TorvaLix.frame.TorvaLix_2;
import com.brinoto.gift.GiftDataCommon;
import com.ixtaro.ui_ay_BackPack.ModifyNickView;
import com.prirazo.dialog.TextDialog;
import android.widget.FrameLayout;
import com.brinoto.others.myLog;
import com.prirazo.wheel_widget.ArrayWheelAdapter;
import com.prirazo.wheel_widget.CityNameStrArray;
import com.prirazo.wheel_widget.OnWheelChangedListener;
import com.prirazo.wheel_widget.OnWheelScrollListener;
import com.prirazo.wheel_widget.WheelTextView;
import com.prirazo.wheel_widget.WheelView;
import java.io.InputStream;
import android.text.InputType;
import com.ixtaro.diyView.WMEditSp;
import android.os.Message;
import java.net.URLEncoder;
import com.brinoto.cmd_xx.DataTobyte;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import android.text.Editable;
import android.text.TextWatcher;
import com.prirazo.others.IdcardValidator;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.CoreConnectionPNames;
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_send.CMD_Modify_UserMessage;
import java.io.IOException;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.prirazo.cmd_recieve.CMD_Modify_UserMessageMsg;
import com.prirazo.dialog.LoadingDialog;
import java.lang.reflect.Type;
import java.util.LinkedList;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import TorvaLix.frame.MyView;

/**
 *用户资料修改：修改头像、昵称、性别、地区 功能
 */
/**账号中心*/
public class UserCentreActivity extends MActivity {
	/**
	 * Root layout, set as the content view. The base screen's sprites and every overlay are added
	 * to it, and the overlay add and remove methods test membership with indexOfChild so a panel
	 * is never attached twice.
	 */
	WMRelativeLayout RelativeBg;

	/**
	 * Large head picture. Its frame is cut from the shared head sheet by headId, and a completed
	 * tap on it opens the head picker.
	 */
	CentreHeadSprite headSprite;

	/**
	 * Loads asset bitmaps and cuts frames out of sprite sheets. Recycle sets it to null, so no
	 * loader here may run after onDestroy.
	 */
	ImageAdaptive mImageAdaptive;

	/**
	 * Screen background, shared through the static ConstantPic.Bg so it is read from assets only
	 * once. Recycle only clears its callback and does not free it.
	 */
	Drawable DrawableBg;

	Bitmap title_Bmp;
	Sprite title_Image;

	/**
	 * Buttons here that have a 1 and a 2 frame follow one rule. Both frames are cut side by side
	 * from one sheet; Bmp1 is the normal frame, and Bmp2 the pressed frame shown from ACTION_DOWN
	 * until the press ends.
	 */
	Bitmap back_Bmp1, back_Bmp2;
	Sprite back_button;

	Bitmap centre_bg_bmp, content_bg_bmp;
	Sprite centre_bg;

	Bitmap chargeSprite_Bmp1, chargeSprite_Bmp2;
	Sprite chargeSprite;

	Bitmap exchangeSprite_Bmp1, exchangeSprite_Bmp2;
	Sprite exchangeSprite;

	Bitmap userSprite_Bmp1, userSprite_Bmp2;
	Sprite userSprite;

	Bitmap headSpriteBmp;

	Bitmap EyeTrueBmp, EyeFalseBmp;

	Bitmap Modify_Bmp1, Modify_Bmp2;
	Sprite nickModifySprite, sexModifySprite, areaModifySprite;

	Sprite MemberSprite;
	/**
	 * Four 86x86 member badges cut side by side. setView picks one by UserInformation.MemberOrder,
	 * where 1, 2, 3 and 8 map to indexes 0 to 3, and leaves the badge blank for any other value.
	 */
	Bitmap[] Member = new Bitmap[4];

	/**
	 * Ten 18x24 digit frames, digit i at x = i*18, shared by the three UserCentreNumSprite balance
	 * displays.
	 */
	Bitmap Num_pic[];
	UserCentreNumSprite kuDouNumSprite, kuDianNumSprite, yuanBaoNumSprite;

	TextSprite nickText, sexText, areaText;

	/**
	 * Sex currently picked in the sex overlay; 0 is shown as 男 and any other value as 女. It is
	 * compared with UserInformation.sex to skip saves that change nothing, and it is copied into
	 * UserInformation.sex only when the server confirms.
	 */
	int ModifySex_mark;

	// 地区
	int index_Province;// 省的索引
	/**
	 * Province and city wheel positions saved in preferences. A -1 (never saved) in either one
	 * resets both to 0, and ModifyCity_deal_do overwrites them with the confirmed choice.
	 */
	int index_City;// 市的索引

	/**
	 * Preferences file "setting". It holds the saved area indexes and text, and the last accepted
	 * password under "succeedPassword".
	 */
	SharedPreferences mSharedPreferences;

	/**
	 * Press flag shared by most button listeners. ACTION_DOWN sets it, leaving the button's bounds
	 * or ACTION_CANCEL clears it, and ACTION_UP acts only while it is still true. The head,
	 * change-password, second-password and head-candidate listeners keep their own copy, so their
	 * presses do not depend on this shared one.
	 */
	boolean onTouch_decide = false;//全局参数

	/**
	 * Read from the launching intent. It is forwarded to every activity started from here and,
	 * when true, makes deal_back return to the game instead of the hall.
	 */
	boolean GameActiv_OutMark_here = false;

	/**
	 * Static return target read by deal_back: 2 goes back to YuanBaoActivity and 4 to
	 * HuoDongActivity. It is reset to -1 as soon as it is used, so it applies to one exit only.
	 */
	public static int SelfComeMark = -1;

	/** Set by SaveBox and YuanBao when the user's counts changed (信息改变成功). */
	public static boolean UserInfor = false;

	Bitmap updateAccoun_Bmp1,updateAccoun_Bmp2;
	Sprite updateAccountSprite;     
    Bitmap MiBaoSprite_Bmp1,MiBaoSprite_Bmp2;
    Sprite MiBaoSprite;
    Bitmap RenZhengSprite_Bmp1,RenZhengSprite_Bmp2;
    Sprite RenZhengSprite;
    Bitmap ChangePassSprite_Bmp1,ChangePassSprite_Bmp2;  
    Sprite ChangePassSprite;
    Bitmap ErJiPassSprite_Bmp1,ErJiPassSprite_Bmp2;  
    Sprite ErJiPassSprite;
    /**
     * Normal and pressed frames of the get-code button, shared by the binding and unbinding
     * overlays. They are loaded in setButtomView_account, so the null checks in the overlay
     * loaders skip reloading, and only Recycle frees them.
     */
    Bitmap getCode_bmp1,getCode_bmp2;

	/**
	 * Read from the launching intent. When true, deal_back returns to the game before it checks
	 * any other target.
	 */
	boolean GameActivityMark_here = false;

	/**
	 * Nickname overlay, created on first use. The handler passes the nickname reply (arg1 100031)
	 * to it.
	 */
	ModifyNickView mModifyNickView;

	/**
	 * Overlay currently in front, or null. deal_KEYCODE_BACK runs its OnClear callback to close
	 * it, and each remove_ method sets this back to null.
	 */
	ViewNodel ViewNodel_now;
	ViewNodel ViewNodel_ModifyHead;
	ViewNodel ViewNodel_ModifyNick;

	/**
	 * 角色更换界面布局
	 */
	TorvaLix_2 ModifyHeadBgView;

	/**
	 * Image panel drawn over the candidate heads.
	 */
	Sprite ModifyHead_content_bg;
	Sprite ModifyHead_select;
	Sprite ModifyHead_deal;
	/**
	 * Sprite with no image, placed under the candidates and covering the same area as the panel
	 * image; it only catches taps.
	 */
	Sprite ModifyHead_content_bg_true;
	/**
	 * Twelve candidate heads in two rows of six. Candidate i shows head frame i+1 of the sheet,
	 * which is the frame initBitmap cuts for headId%12 == i, so a candidate index can be compared
	 * with headId%12 directly.
	 */
	CentreHeadSprite[] Head_WaitSelect = new CentreHeadSprite[12];
	Bitmap[] Head_WaitSelect_bmp = new Bitmap[12];

	/**
	 * Left edges of the six candidate columns in design pixels, 138 apart.
	 */
	int[] Head_WaitSelect_x = {
			163,301,439,577,715,853
	};
	/**
	 * Top edges of the two candidate rows.
	 */
	int[] Head_WaitSelect_y = {
			151,290
	};
	/**
	 * Selection-frame positions are the candidate positions minus about 10, because the 138-pixel
	 * frame surrounds a 118-pixel head. For index 7 (column 7%6 = 1, row 1) the head sits at (301,
	 * 290) and the frame at (291, 280).
	 */
	int[] ModifyHead_select_x = {
			153,291,429,567,705,843
	};
	int[] ModifyHead_select_y = {
			142,280
	};

	Bitmap ModifyHead_content_bg_bmp,ModifyHead_select_bmp, ModifyHead_deal_bmp1, ModifyHead_deal_bmp2;

	/**
	 * 性别设置界面布局
	 */
	TorvaLix_2 ModifySexBgView;

	/**
	 * Shared panel background of the sex overlay. Its empty click listener stops taps on the panel
	 * from reaching the dimmed layer, whose click closes the overlay.
	 */
	Sprite ModifySex_content_out;
	Sprite ModifySex_content_bg;
	Sprite ModifySex_title;
	Sprite ModifySex_man;
	Sprite ModifySex_woman;
	Sprite ModifySex_deal;

	Bitmap ModifySex_content_bg_bmp,ModifySex_title_bmp,ModifySex_false, ModifySex_true, ModifySex_deal_bmp1, ModifySex_deal_bmp2;

	ViewNodel ViewNodel_ModifyCity;// 修改城市界面节点
	ViewNodel ViewNodel_ModifySex;// 修改性别界面节点

	/**
	 * Editor of mSharedPreferences, used by ModifyCity_deal_do to save the chosen area.
	 */
	SharedPreferences.Editor mEditor;

	TorvaLix_2 ModifyCityBgView;
	Sprite ModifyCity_content_out;// 主界面外面层
	Bitmap ModifyCity_content_bg_bmp;
	Sprite ModifyCity_content_bg;
	Bitmap ModifyCity_title_bmp;
	Sprite ModifyCity_title;
	Bitmap ModifyCity_deal_bmp1;
	Bitmap ModifyCity_deal_bmp2;
	Sprite ModifyCity_deal;

	WheelView mViewProvince;// 省级列表
	WheelView mViewCity;// 城市列表
	OnWheelScrollListener mOnWheelScrollListener;// 滑动监听
	OnWheelChangedListener mOnWheelChangedListener;// 城市变化监听
	WheelTextView mTextProvince;
	WheelTextView mTextCity;
	/**
	 * Text colour of wheel items that are not centred.
	 */
	int Color_bg = Color.argb(255, 116, 139, 186);
	/**
	 * Text colour of the item left in the centre when scrolling stops.
	 */
	int Color_front = Color.argb(255, 22, 56, 118);
	/**
	 * City data parsed from an asset the first time the area overlay is built. It is static, so
	 * later instances of this activity reuse it without reading the asset again.
	 */
	static CityNameStrArray mCityNameStrArray;
	/**
	 * City names of the province currently in the province wheel, rebuilt by updateCities.
	 * ModifyCity_deal_do maps the city wheel's position through this array.
	 */
	String cities[];

	/**
	 * Makes the next updateCities restore the saved province and city positions instead of leaving
	 * the city wheel at its first item. add_ModifyCityBgView sets it.
	 */
	boolean set_city_visible_first = false;

	/**
	 * What deal_Binding_back opens after a successful bind or phone check. Each add_BindingPhone
	 * variant sets it before showing the overlay.
	 */
	BindingPhoneAfter BindingPhone_SetPassword_mark;

	ViewNodel ViewNodel_BindingPhone;

	Bitmap Binding_content_bg_bmp;
	Bitmap Binding_title_bmp;
	//绑定参数
	Bitmap Binding_deal_bmp1;
	Bitmap Binding_deal_bmp2;

	/**
	 * Frames of the Next button that replaces Binding_deal in the set-password and phone-check
	 * variants. They are reloaded each time those variants open and freed with the binding
	 * overlay's other bitmaps.
	 */
	Bitmap Next_deal_bmp1;
	Bitmap Next_deal_bmp2;

	// 绑定手机

	TorvaLix_2 BindingPhoneBgView;
	Sprite Binding_content_out;
	Sprite Binding_content_bg;
	Sprite Binding_title;
	Sprite Binding_deal;
	Sprite Next_deal;
	Sprite Binding_getCode;
	/**
	 * Countdown label that takes the place of Binding_getCode while the wait before resending a
	 * code runs.
	 */
	TextSprite Binding_ReGetCode;
	Drawable Binding_ReGetCode_dr;
	WMEditSp edit_Phone;
	WMEditSp edit_Code;

	/**
	 * Seconds left in the running verification-code countdown. One counter serves both the bind
	 * and the unbind overlay, so starting either countdown first removes the other's pending
	 * ticks.
	 */
	int Timer_num = 0;

	ViewNodel ViewNodel_SetPassWOnlyBg;

	/**
	 * HTTP objects of the latest request, written by worker threads and cleared by recycleHttp.
	 * recycleHttp runs at the start of each request and in each reply handler, so a new request
	 * aborts whatever the previous one left behind.
	 */
	HttpClient httpClient; //执行httpclient客户端的请求
	HttpResponse httpResponse; //HttpResponse接口代表从服务器端接受到的应答
	HttpGet httpGet; //代表Get请求的对象

 	TorvaLix_2 SetPassWOnlyBgView;
 	Sprite SetPassWOnly_content_bg;Bitmap SetPassWOnly_content_bg_bmp;
	Sprite SetPassWOnly_deal;Bitmap SetPassWOnly_deal_bmp1,SetPassWOnly_deal_bmp2;
	WMEditSp SetPassWOnly_edit;

	/** 解绑手机容器UI变量 */
	
	TorvaLix_2 RelieveBgView; 						//解绑手机UI的加载

	Sprite Relieve_content_out;						//解绑手机主体的背景
	Bitmap Relieve_content_bg_bmp;
	Sprite Relieve_content_bg;

	Sprite Relieve_title;							//解绑手机的标题
	Bitmap Relieve_title_bmp;

	Sprite Relieve_deal;							//处理手机号的按钮
	Bitmap Relieve_deal_bmp1;
	Bitmap Relieve_deal_bmp2;

	WMEditSp edit_RelieveCode;						//该手机号对应的验证码输入框
	Sprite Relieve_getCode;							//获取验证码按钮

	TextSprite Relieve_ReGetCode;					//重发按钮
	Drawable Relieve_ReGetCode_dr;
	TextSprite Relieve_phone_num;					//绑定的手机号

    /**
     * Main-thread handler, created in initHandler from onCreate. Worker threads and the socket
     * reach the UI only through it, and Recycle disables it and drops its queued messages.
     */
    WHandler mHandler;

	/** 当前显示的界面的唯一性规定机构 */
	ViewNodel ViewNodel_RelieveBg;

	ViewNodel ViewNodel_RealName;

	/*
	 * 实名认证
	 */
	
	TorvaLix_2 RealNameBgView;
	Sprite RealName_content_out;
	Sprite RealName_content_bg;
	Bitmap RealName_content_bg_bmp;

	Sprite RealName_title;
	Bitmap RealName_title_bmp;
	WMEditSp RealName_name;
	WMEditSp RealName_identityCard;
	Sprite RealName_deal;
	Bitmap RealName_deal_bmp1;
	Bitmap RealName_deal_bmp2;

	/**
	 * ID-number checker, created on the first submit of the real-name form and reused afterwards.
	 */
	IdcardValidator mIdcardValidator;

	TorvaLix_2 RealNameShowBgView;
	Bitmap RealNameShow_content_bg_bmp;

	Bitmap RealNameShow_title_bmp;
	Sprite RealNameShow_content_out;
	Sprite RealNameShow_content_bg;
	Sprite RealNameShow_title;
	TextSprite RealNameShow_name;
	TextSprite RealNameShow_identityCard;
	Sprite RealNameShow_deal;

	Bitmap RealNameShow_deal_bmp1;
	Bitmap RealNameShow_deal_bmp2;

	ViewNodel ViewNodel_RealNameShow;

	/**
	 * Change-password overlay. It is built on first open and kept afterwards; only its bitmaps are
	 * freed on close.
	 */
	TorvaLix_2 ModifyPassBgView;
	Sprite ModifyPass_Phone_do;
	Bitmap ModifyPass_Phone_do_bmp1;
	Bitmap ModifyPass_Phone_do_bmp2;
	Sprite ModifyPass_content_bg;
	Bitmap ModifyPass_content_bg_bmp;
	Sprite ModifyPass_content_out;
	Sprite ModifyPass_deal;
	Bitmap ModifyPass_deal_bmp1;
	Bitmap ModifyPass_deal_bmp2;
	WMEditSp ModifyPass_newPassEdit;
	WMEditSp ModifyPass_oldPassEdit;
	Sprite ModifyPass_title;
	Bitmap ModifyPass_title_bmp;

	ViewNodel ViewNodel_ModifyPass;

	TorvaLix_2 SetErJiPassBgView;

	ViewNodel ViewNodel_SetErJiPass;

	/**
	 * 设置二级密码
	 */
	Sprite ErJiPass_deal,ErJiPass_title,ErJiPass_content_bg,ErJiPass_content_out;
	/**
	 * Single password field of the second-password overlay. It sets, changes or checks the second
	 * password depending on Set_Modify_Mark.
	 */
	WMEditSp ErJiPass_PassEdit;

	Bitmap ErJiPass_deal_bmp1,ErJiPass_deal_bmp2,ErJiPass_title_bmp,ErJiPass_content_bg_bmp;

	/**
	 * Mode of the second-password overlay. It picks the title and button images when the bitmaps
	 * load and the request type in SetErJiPass_get, so add_ErJiPassBgView must set it before
	 * loading.
	 */
	SetModifyCheck_ErJi Set_Modify_Mark;

	/**
	 * Short socket used for sex and head changes. Each send closes the previous socket first, and
	 * interruptLandSocket closes it after a reply or an error.
	 */
	Socket_short mSocket_version;

	TorvaLix_2 ModifyErJiBgView;
	Sprite ModifyErJi_title,ModifyErJi_content_out,ModifyErJi_content_bg,ModifyErJi_deal,ModifyErJi_phone_do;
	WMEditSp ModifyErJi_oldPassEdit,ModifyErJi_newPassEdit;

	Bitmap ModifyErJi_title_bmp,ModifyErJi_content_bg_bmp,ModifyErJi_deal_bmp1,ModifyErJi_deal_bmp2,ModifyErJi_phone_do_bmp1,ModifyErJi_phone_do_bmp2;
	ViewNodel ViewNodel_ModifyErJi;

	AssetManager myAssetManager;

	LayoutInflater mLayoutInflater;	

    /**
     * Progress dialog, created on the first ProgressBarShow and kept until ProgressBarRecycle
     * releases it.
     */
    LoadingDialog myWaitGameAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// startActivity_mark: MActivity has started LoadingActivity again, nothing is built here.
		if(!startActivity_mark){
			myLog.i("_log_Activity", "--UserCentreActivity--onCreate-->>");
			// Both flags default to false when the intent lacks them. They decide where deal_back
			// goes and are forwarded to the next screens.
			GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
			GameActiv_OutMark_here = getIntent().getBooleanExtra("GameActiv_OutMark", false);

			// Window features must be requested before setContentView, which is why the title bar
			// is removed and full screen set here, before the layout is built.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// The same "setting" file holds the saved area and the accepted password.
			mSharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
			mEditor = mSharedPreferences.edit();
			mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mImageAdaptive = new ImageAdaptive(this);
			myAssetManager = getResources().getAssets();

			RelativeBg = new WMRelativeLayout(this);
			// RelativeBg covers the whole target size. All child positions below are design
			// coordinates on an 1136-wide layout, multiplied by Widthff and Heightff.
			ImageAdaptive.setFrameLayout(RelativeBg, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
			MyView.setMotionEventSplittingEnabled(RelativeBg);
			setContentView(RelativeBg);

			// Order matters. The handler must exist before any request can post to it, bitmaps
			// must be loaded before setView hands them to sprites, and setTouchEvent attaches
			// listeners to sprites that setView creates.
			initHandler();
			initBitmap();
			setView();
			setTouchEvent();
		}
	}

	/**
	 * what 110031: web replies (toMessage) and the nickname reply, by arg1; what 100042/100043: the
	 * unbind/bind countdown ticks; what 111: the short socket, 102/572 the reply to a sex or head
	 * change, 11110 its errors.
	 */
	private void initHandler() {
		// Created here on the main thread, so handleMessage runs there and may touch views; worker
		// threads post their results to it instead of editing the UI themselves.
		mHandler = new WHandler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// toMessage posts 110031. arg1 names the request, and arg2 is 1 when the worker
				// got a response body and 0 when it threw.
				if (msg.what == 110031) {
					switch (msg.arg1) {
					case 100031: if (mModifyNickView != null) mModifyNickView.deal_ModifyNick_back(msg); break;
					case 100032: deal_RealName_do_get_back(msg); break;
					case 100033: deal_ModifyPass_do_get_back(msg); break;
					case 100034: deal_Relieve_getCode_back(msg); break;
					case 100035: deal_RelievePhone_back(msg); break;
					case 100036: deal_Binding_getCode_back(msg); break;
					case 100037: deal_Binding_back(msg); break;
					case 100038: deal_ModifyErJi_get_back(msg); break;
					case 100039: deal_SetErJiPass_get_back(msg); break;
					case 100041: deal_SetLandPassWordOnly_back(msg); break;
					}
				} else if (msg.what == 100042) {
					daal_Timer_Relieve();
				} else if (msg.what == 100043) {
					daal_Timer_Binding();
				} else if (msg.what == 111 && msg.arg1 == 102 && msg.arg2 == 572) {
					deal_Modify_UserMessage_back(msg);
				} else if (msg.what == 111 && msg.arg1 == 11110) {
					// 10002 超时连接, 10003 未连接上网络, 10001/10004 连接中断
					WToast.makeText(UserCentreActivity.this, msg.arg2 == 10002 ? "超时连接"
							: msg.arg2 == 10003 ? "未连接上网络" : "连接中断", 5000, 2).show();
					// After a socket error the spinner is closed and the socket dropped, so the
					// next sex or head save opens a new one.
					ProgressBarDismiss();
					interruptLandSocket();
				}
			}
		};
	}

	private void initBitmap() {
		// The first screen to need the background loads it and stores it in ConstantPic.Bg; later
		// screens reuse the stored drawable.
		if (ConstantPic.Bg == null) {
			DrawableBg = mImageAdaptive
					.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		} else {
			DrawableBg = ConstantPic.Bg;
		}

		title_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_title.png");

		{
			Bitmap back_BmpAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
			// Left 70x70 frame is the normal image and the right one the pressed image. The sheet
			// is recycled once both frames are cut.
			back_Bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 70, 70);
			back_Bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 70, 0, 70,
					70);
			back_BmpAll.recycle();
		}

		// centre bg
		{
			centre_bg_bmp = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_centre_bg.png");
		}

		// charge
		{
			Bitmap chargeSprite_Bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_charge.png");
			chargeSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(
					chargeSprite_Bmp1All, 0, 0, 80, 66);
			chargeSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(
					chargeSprite_Bmp1All, 80, 0, 80, 66);
			chargeSprite_Bmp1All.recycle();
		}

		// exchange
		{
			Bitmap exchangeSprite_Bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_exchange.png");
			exchangeSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(
					exchangeSprite_Bmp1All, 0, 0, 80, 66);
			exchangeSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(
					exchangeSprite_Bmp1All, 80, 0, 80, 66);
			exchangeSprite_Bmp1All.recycle();
		}

		// user
		{
			Bitmap userSprite_Bmp2All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_use.png");
			userSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(userSprite_Bmp2All,
					0, 0, 80, 66);
			userSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(userSprite_Bmp2All,
					80, 0, 80, 66);
			userSprite_Bmp2All.recycle();
		}

		// Modify
		{
			Bitmap nickModify_Bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_modify.png");
			Modify_Bmp1 = mImageAdaptive.CutBmp_prefer(nickModify_Bmp1All, 0,
					0, 42, 42);
			Modify_Bmp2 = mImageAdaptive.CutBmp_prefer(nickModify_Bmp1All, 42,
					0, 42, 42);
			nickModify_Bmp1All.recycle();
		}

		// member image
		{
			Bitmap MemberAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_member.png");
			int i = 0;
			// Badge i starts at x = i*86, so the fourth badge (i = 3) starts at 258.
			for (i = 0; i < Member.length; i++) {
				Member[i] = mImageAdaptive.CutBmp_prefer(MemberAll, i * 86, 0,
						86, 86);
			}
			MemberAll.recycle();
		}

		// content bg
		{
			content_bg_bmp = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_content_bg.png");
		}

		// number
		{
			Num_pic = new Bitmap[10];
			Bitmap numberAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/savebox_num.png");

			// Digit i is the 18x24 frame at x = i*18; for example, digit 7 starts at 126.
			for (int i = 0; i < Num_pic.length; i++) {
				Num_pic[i] = mImageAdaptive.CutBmp_prefer(numberAll, i * 18, 0,
						18, 24);
			}
			numberAll.recycle();
		}

		// eye true/false
		{
			Bitmap EyeBmpAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
			EyeTrueBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46, 46);
			EyeFalseBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46,
					46);
			EyeBmpAll.recycle();
		}

		// head image
		{
			Bitmap headBmpAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
			// Frame headId%12 + 1 of the 240-wide sheet, so the sheet's first frame is never used
			// here. headId 13 gives 13%12 + 1 = 2 and x = 480.
			headSpriteBmp = mImageAdaptive.CutBmp_prefer(headBmpAll,
					(UserInformation.headId % 12 + 1) * 240, 0, 240, 240);
			headBmpAll.recycle();
		}
	}

	private void setView() {
		// Sprites are added in drawing order, so later children draw over earlier ones.
		RelativeBg.setBackgroundDrawable(DrawableBg);

		title_Image = new Sprite(this);
		ImageAdaptive.setRelative_View(title_Image, 0, 0, 1136
				* ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);

		back_button = new Sprite(this);
		ImageAdaptive.setBackTouchSize(back_button);

		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);

		headSprite = new CentreHeadSprite(this, 1);
		ImageAdaptive.setRelative_View(headSprite, 30 * ImageAdaptive.Widthff,
				115 * ImageAdaptive.Heightff, 256 * ImageAdaptive.Widthff,
				256 * ImageAdaptive.Heightff);
		headSprite.setImageBitmap(headSpriteBmp);
		headSprite.setHeadMark(true);
		RelativeBg.addView(headSprite);

		centre_bg = new Sprite(this);
		ImageAdaptive.setRelative_View(centre_bg, 0, 83
				* ImageAdaptive.Heightff, ImageAdaptive.Widthff * 1136,
				ImageAdaptive.Heightff * 535);
		centre_bg.setImageBitmap(centre_bg_bmp);
		RelativeBg.addView(centre_bg);
		
		// Adds the four account buttons right after the centre background, so they draw above it.
		setButtomView();

		chargeSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(chargeSprite, 1000
				* ImageAdaptive.Widthff, 140 * ImageAdaptive.Heightff,
				80 * ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		chargeSprite.setImageBitmap(chargeSprite_Bmp1);
		RelativeBg.addView(chargeSprite);

		exchangeSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(exchangeSprite, 1000
				* ImageAdaptive.Widthff, 215 * ImageAdaptive.Heightff,
				80 * ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
		RelativeBg.addView(exchangeSprite);

		userSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(userSprite, 1000
				* ImageAdaptive.Widthff, 289 * ImageAdaptive.Heightff,
				80 * ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		userSprite.setImageBitmap(userSprite_Bmp1);
		RelativeBg.addView(userSprite);

		kuDouNumSprite = new UserCentreNumSprite(this, Num_pic);
		ImageAdaptive.setRelative_View(kuDouNumSprite, 782
				* ImageAdaptive.Widthff, 167 * ImageAdaptive.Heightff,
				213 * ImageAdaptive.Widthff, 24 * ImageAdaptive.Heightff);
		RelativeBg.addView(kuDouNumSprite);

		yuanBaoNumSprite = new UserCentreNumSprite(this, Num_pic);
		ImageAdaptive.setRelative_View(yuanBaoNumSprite, 782
				* ImageAdaptive.Widthff, 241 * ImageAdaptive.Heightff,
				213 * ImageAdaptive.Widthff, 24 * ImageAdaptive.Heightff);
		RelativeBg.addView(yuanBaoNumSprite);

		kuDianNumSprite = new UserCentreNumSprite(this, Num_pic);
		ImageAdaptive.setRelative_View(kuDianNumSprite, 782
				* ImageAdaptive.Widthff, 315 * ImageAdaptive.Heightff,
				213 * ImageAdaptive.Widthff, 24 * ImageAdaptive.Heightff);
		RelativeBg.addView(kuDianNumSprite);

		// Balances come from the static UserInformation when the screen is built; nothing in this
		// class refreshes them while the screen is open.
		kuDouNumSprite.setNum(UserInformation.lKuDouCo);
		yuanBaoNumSprite.setNum(UserInformation.yuanBaoNum);
		kuDianNumSprite.setNum(UserInformation.lKuDianCo);

		nickModifySprite = new Sprite(this);
		ImageAdaptive.setRelative_View(nickModifySprite, 600
				* ImageAdaptive.Widthff, 145 * ImageAdaptive.Heightff,
				72 * ImageAdaptive.Widthff, 72 * ImageAdaptive.Heightff);
		nickModifySprite.setImageBitmap(Modify_Bmp1);
		// Padding of 15 on each side shrinks the 42-pixel icon into a 72-pixel box, so the touch
		// area is larger than the icon.
		nickModifySprite.setPadding((int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff),
				(int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff));
		RelativeBg.addView(nickModifySprite);

		sexModifySprite = new Sprite(this);
		ImageAdaptive.setRelative_View(sexModifySprite, 600
				* ImageAdaptive.Widthff, 219 * ImageAdaptive.Heightff,
				72 * ImageAdaptive.Widthff, 72 * ImageAdaptive.Heightff);
		sexModifySprite.setImageBitmap(Modify_Bmp1);
		sexModifySprite.setPadding((int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff),
				(int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff));
		RelativeBg.addView(sexModifySprite);

		areaModifySprite = new Sprite(this);
		ImageAdaptive.setRelative_View(areaModifySprite, 600
				* ImageAdaptive.Widthff, 293 * ImageAdaptive.Heightff,
				72 * ImageAdaptive.Widthff, 72 * ImageAdaptive.Heightff);
		areaModifySprite.setImageBitmap(Modify_Bmp1);
		areaModifySprite.setPadding((int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff),
				(int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff));
		RelativeBg.addView(areaModifySprite);

		// member
		{
			MemberSprite = new Sprite(this);
			ImageAdaptive.setRelative_View(MemberSprite, 208
					* ImageAdaptive.Widthff, 294 * ImageAdaptive.Heightff,
					86 * ImageAdaptive.Widthff, 86 * ImageAdaptive.Heightff);
			RelativeBg.addView(MemberSprite);

			if (UserInformation.MemberOrder == 1)
				MemberSprite.setImageBitmap(Member[0]);
			else if (UserInformation.MemberOrder == 2)
				MemberSprite.setImageBitmap(Member[1]);
			else if (UserInformation.MemberOrder == 3)
				MemberSprite.setImageBitmap(Member[2]);
			else if (UserInformation.MemberOrder == 8)
				MemberSprite.setImageBitmap(Member[3]);
		}

		// Shared geometry for the three labels, which differ only in their top edge (168, 243 and
		// 317).
		int left_nickText = (int) (375 * ImageAdaptive.Widthff);
		int width_nickText = (int) (239 * ImageAdaptive.Widthff);
		int height_nickText = (int) (29 * ImageAdaptive.Heightff);
		int Color_nick = Color.argb(255, 114, 49, 29);

		{
			nickText = new TextSprite(this);
			ImageAdaptive.setRelative_View(nickText, left_nickText,
					168 * ImageAdaptive.Heightff, width_nickText,
					height_nickText);
			nickText.setPadding(0, 0, 0, 0);
			nickText.setSingleLine();
			nickText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			nickText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23
					* ImageAdaptive.Heightff);
			nickText.setTextColor(Color_nick);
			nickText.setText(UserInformation.Nick);
			RelativeBg.addView(nickText);
		}

		{
			sexText = new TextSprite(this);
			ImageAdaptive.setRelative_View(sexText, left_nickText,
					243 * ImageAdaptive.Heightff, width_nickText,
					height_nickText);
			sexText.setPadding(0, 0, 0, 0);
			sexText.setSingleLine();
			sexText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			sexText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23
					* ImageAdaptive.Heightff);
			sexText.setTextColor(Color_nick);
			// ModifySex_mark starts as the stored sex, so saving an unchanged choice can be
			// detected and skipped.
			ModifySex_mark = UserInformation.sex;
			if (UserInformation.sex == 0)
				sexText.setText("男");
			else
				sexText.setText("女");
			RelativeBg.addView(sexText);
		}

		{
			areaText = new TextSprite(this);
			ImageAdaptive.setRelative_View(areaText, left_nickText,
					317 * ImageAdaptive.Heightff, -2, height_nickText);
			areaText.setPadding(0, 0, 0, 0);
			areaText.setSingleLine();
			areaText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			areaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23
					* ImageAdaptive.Heightff);
			areaText.setTextColor(Color_nick);
			RelativeBg.addView(areaText);

			index_Province = mSharedPreferences.getInt(
					"Prefer_user_province_index", -1);
			index_City = mSharedPreferences.getInt("Prefer_user_city_index", -1);

			// A missing index in either key puts both wheels at position 0 and leaves the label
			// blank. Otherwise the saved display string is shown as stored.
			if (index_Province == -1 || index_City == -1) {
				index_Province = 0;
				index_City = 0;

				areaText.setText("");
			} else {
				areaText.setText(mSharedPreferences.getString(
						"Prefer_user_city_str", ""));
			}
		}
	}


	/**
	 * Attaches press handling to the back, head, edit and shop buttons. Each handler swaps to the
	 * pressed frame on DOWN, cancels the press when a MOVE leaves the view's bounds or on CANCEL,
	 * and acts on UP only if the press is still live.
	 */
	public void setTouchEvent() {
		
		back_button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					// deal_back may finish this activity; the frame is reset after it either way.
					if(onTouch_decide){
						deal_back();
						back_button.setImageBitmap(back_Bmp1);
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// Leaving the bounds drops the press and returns false so the event is not
					// consumed. A later UP then does nothing, because the flag is false.
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						back_button.setImageBitmap(back_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					back_button.setImageBitmap(back_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
		
		
/////////////////用户资料修改////////////////////
		
/////头像/////
		
		headSprite.setOnTouchListener(new View.OnTouchListener() {
				
			// Own flag, so the head press does not depend on the shared onTouch_decide.
			boolean onTouch_decide = false;
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					headSprite.setTouch(true);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						// Opens the head picker; the highlight is cleared after the overlay is
						// attached.
						add_ModifyHeadBgView();
						
						headSprite.setTouch(false);
					}
				}

				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						headSprite.setTouch(false);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					headSprite.setTouch(false);
					
					return false;
				}
				
				
				return true;
			}
		});
		
////////昵称修改/////////
		
		nickModifySprite.setOnTouchListener(new View.OnTouchListener() {
		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					nickModifySprite.setImageBitmap(Modify_Bmp2);
					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){

						nickModifySprite.setImageBitmap(Modify_Bmp1);
						
						// Checks the rename-card count before the nickname overlay may open.
						judge_ModifyNickView();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						nickModifySprite.setImageBitmap(Modify_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					nickModifySprite.setImageBitmap(Modify_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
		
/////////性别修改/////////////
		
		sexModifySprite.setOnTouchListener(new View.OnTouchListener() {
			

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					sexModifySprite.setImageBitmap(Modify_Bmp2);
			
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){

						// Opens the sex overlay with the stored sex preselected.
						add_ModifySexBgView();
						
						sexModifySprite.setImageBitmap(Modify_Bmp1);
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						sexModifySprite.setImageBitmap(Modify_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					sexModifySprite.setImageBitmap(Modify_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	
		
////////////地区修改//////////////
		
		areaModifySprite.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					areaModifySprite.setImageBitmap(Modify_Bmp2);
			
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
			
						// Opens the area overlay; the saved province and city are restored when it
						// opens.
						add_ModifyCityBgView();
						
						areaModifySprite.setImageBitmap(Modify_Bmp1);
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						areaModifySprite.setImageBitmap(Modify_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					areaModifySprite.setImageBitmap(Modify_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	
/////////////////////////////////////

//用户资料修改////////////////////////////////////
		
		
		
//充值////////////////
		
		chargeSprite.setOnTouchListener(new View.OnTouchListener() {
	
			// Opens ChargeActivity with its static EnterMark 2 and ViewMark 1, forwards
			// GameActiv_OutMark, and closes this screen.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					chargeSprite.setImageBitmap(chargeSprite_Bmp2);
					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						chargeSprite.setImageBitmap(chargeSprite_Bmp1);
						
						// Static fields of the target are set before it starts; the intent itself
						// carries only GameActiv_OutMark.
						ChargeActivity.EnterMark = 2;
						ChargeActivity.ViewMark = 1;
						Intent intent2 = new Intent(UserCentreActivity.this, ChargeActivity.class);
						intent2.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
						
						// CLEAR_TOP together with finish() keeps this screen from staying behind
						// the next one; System.gc() is only a request to the runtime.
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						UserCentreActivity.this.startActivity(intent2);
						
						UserCentreActivity.this.finish();
						System.gc();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						chargeSprite.setImageBitmap(chargeSprite_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					chargeSprite.setImageBitmap(chargeSprite_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});	
		
////////兑换/////////
		
		exchangeSprite.setOnTouchListener(new View.OnTouchListener() {
	
			// Opens YuanBaoActivity with its static EnterMark 2, forwards GameActiv_OutMark, and
			// closes this screen.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					exchangeSprite.setImageBitmap(exchangeSprite_Bmp2);
	
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
						
						YuanBaoActivity.EnterMark = 2;
						Intent intent2 = new Intent(UserCentreActivity.this, YuanBaoActivity.class);
						intent2.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
						
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						UserCentreActivity.this.startActivity(intent2);
						
						UserCentreActivity.this.finish();
						System.gc();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	
//////////入库///////////

		userSprite.setOnTouchListener(new View.OnTouchListener() {
	
			// Opens ShoreActivity with its static EnterMark 2, GameActiv_OutMark and the
			// ShoreEnterType_kudian extra, then closes this screen.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					userSprite.setImageBitmap(userSprite_Bmp2);
			
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						userSprite.setImageBitmap(userSprite_Bmp1);
						
						ShoreActivity.EnterMark = 2;
						
						Intent intent2 = new Intent(UserCentreActivity.this, ShoreActivity.class);
						intent2.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
						
						intent2.putExtra("ShoreEnterType_kudian", true);
						
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						
						UserCentreActivity.this.startActivity(intent2);
						
						UserCentreActivity.this.finish();
						System.gc();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						userSprite.setImageBitmap(userSprite_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					userSprite.setImageBitmap(userSprite_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	}
	
///////////////////////////
	
////////////////////////////
	
	public void setButtomView() {
		
		// Builds the account layout of four buttons. setButtomView_visitor_______ is a separate
		// layout with a single upgrade button.
		setButtomView_account();
	}

	/**第二密码：设置，修改，核对密码*/
	public enum SetModifyCheck_ErJi{
		Set_mark,      
		Modify_mark,        
		Check_mark
	}

	/*帐号中心*/
	public  void setButtomView_account() {
		
		//密保
		Bitmap MiBaoSprite_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_mibao.png");
		// The four 258x160 account buttons are cut from two-frame sheets. The get-code frames are
		// also loaded here, so both phone overlays find them already present.
		MiBaoSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(MiBaoSprite_Bmp1All, 0 , 0, 258, 160);
		MiBaoSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(MiBaoSprite_Bmp1All, 258 , 0, 258, 160);
		MiBaoSprite_Bmp1All.recycle();
		//实名认证
		Bitmap RenZhengSprite_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng.png");
		RenZhengSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(RenZhengSprite_Bmp2All, 0 , 0, 258, 160);
		RenZhengSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(RenZhengSprite_Bmp2All, 258 , 0, 258, 160);
		RenZhengSprite_Bmp2All.recycle();
		//修改密码
		Bitmap ChangePassSprite_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_change_pass.png");
		ChangePassSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(ChangePassSprite_Bmp2All, 0 , 0, 258, 160);
		ChangePassSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(ChangePassSprite_Bmp2All, 258 , 0, 258, 160);
		ChangePassSprite_Bmp2All.recycle();
		//二级密码
		Bitmap CeJiPassSprite_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_erji.png");
		ErJiPassSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(CeJiPassSprite_Bmp1All, 0 , 0, 258, 160);
		ErJiPassSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(CeJiPassSprite_Bmp1All, 258 , 0, 258, 160);
		CeJiPassSprite_Bmp1All.recycle();
		//获取验证码
		Bitmap Binding_getCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");
		getCode_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 0 , 0, 152, 56);
		getCode_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 152 , 0, 152, 56);
		Binding_getCode_bmp1All.recycle();	
		
		
		//密保
		MiBaoSprite = new Sprite(this);
		// The buttons sit in one row at y = 416, with left edges 14, 298, 578 and 864.
		ImageAdaptive.setRelative_View(MiBaoSprite, 14* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
		RelativeBg.addView(MiBaoSprite);
		//实名认证
		RenZhengSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(RenZhengSprite, 298* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
		RelativeBg.addView(RenZhengSprite);
		//修改密码
		ChangePassSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(ChangePassSprite, 578* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
		RelativeBg.addView(ChangePassSprite);
		//二级密码
		ErJiPassSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(ErJiPassSprite, 864* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
		RelativeBg.addView(ErJiPassSprite);
		
		
		/**  密保  */
		MiBaoSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
						
						
						// Checks run in this order. A bound phone opens the unbind overlay.
						// Without one, an existing second password must be checked first
						// (Check_mark, which opens the bind overlay on success). Otherwise the
						// bind overlay opens directly.
						if( UserInformation.passPhone_mark == 1 ){   //判断玩家是否已经绑定了手机号！！
							add_RelievePhone();
						}else if(	UserInformation.cbPassProtect == 1 ){  //判断玩家有无设置二级密码！！
							add_ErJiPassBgView(SetModifyCheck_ErJi.Check_mark);   //核对二级密码！
						}else{
							add_BindingPhone();
						}
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
					return false;
				}

				return true;

			}
		});
		
		
		/**  实名认证  */
		RenZhengSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						
						// A verified account only views its masked name and ID; an unverified one
						// gets the entry form.
						if(	UserInformation.RealName_mark == 1 ){  //判断玩家有无实名认证！！
							add_RealNameShowBgView();
						}else{
							add_RealNameBgView();
						}
						
						RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
					return false;
				}

				return true;

			}
		});
		
		
		/**   修改密码  */
		ChangePassSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;  //将这个防越界设计了内部变量！
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
						
						// With a bound phone, the password is changed by giving the old one.
						// Without one, the phone is bound first, and on success SetPassword_mark
						// opens the set-password overlay.
						if(	UserInformation.passPhone_mark == 1  ){  //判断玩家是否已经绑定了手机号！！
							add_ModifyPassBgView();
						}else{
							add_BindingPhone_SetPassword();
						}
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
					return false;
				}

				return true;
			}
		});
		
		
		/**  二级密码  */
		ErJiPassSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;  //将这个防越界设计了内部变量！
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide == true) {
							
							// judge_ErJiPass chooses among the modify, phone-check and bind
							// overlays.
							judge_ErJiPass();
							
							ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
								&& yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
						return false;
					}

					return true;
				}
			});
		
	}
		
	/**visitor*/
	public void setButtomView_visitor_______(){
		
		// Builds one 423x146 upgrade button in place of the four account buttons. Tapping it opens
		// RegisterActivity with SelfComeMark 5 and closes this screen.
		Bitmap updateAccoun_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_update_account.png");
		updateAccoun_Bmp1 = mImageAdaptive.CutBmp_prefer(updateAccoun_Bmp1All, 0 , 0, 423, 146);
		updateAccoun_Bmp2 = mImageAdaptive.CutBmp_prefer(updateAccoun_Bmp1All, 423 , 0, 423, 146);
		updateAccoun_Bmp1All.recycle();
		
		updateAccountSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(updateAccountSprite, 363* ImageAdaptive.Widthff, 422* ImageAdaptive.Heightff, 423* ImageAdaptive.Widthff, 146* ImageAdaptive.Heightff);
		updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
		RelativeBg.addView(updateAccountSprite);
	
		updateAccountSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					updateAccountSprite.setImageBitmap(updateAccoun_Bmp2);	
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
						
						RegisterActivity.SelfComeMark = 5;
						Intent intent = new Intent(UserCentreActivity.this, RegisterActivity.class);
						intent.putExtra("GameActiv_OutMark",GameActiv_OutMark_here);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						System.gc();
						
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
					return false;
				}

				return true;
			}
		});
	
	}

	/**
	 * Leaves this screen. BackLastActi_Able, from MActivity, is cleared first so a repeated back
	 * press cannot start a second navigation. Targets are tried in order: the game when
	 * GameActivityMark was passed, then SelfComeMark 2 (YuanBaoActivity) or 4 (HuoDongActivity),
	 * then the game when GameActiv_OutMark was passed, and otherwise the hall.
	 */
	public void deal_back(){
		
		if(BackLastActi_Able){ 
			BackLastActi_Able = false;
			
			if(GameActivityMark_here){
				ImageAdaptive.startGameActivity(UserCentreActivity.this);
				return;
			}
			
			
			if(SelfComeMark == 2){
				// Reset before the target starts, so a later entry to this screen does not reuse a
				// stale return target.
				SelfComeMark = -1;
				Intent intent = new Intent(UserCentreActivity.this, YuanBaoActivity.class);
				intent.putExtra("GameActiv_OutMark",GameActiv_OutMark_here);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
				return;
			}
			
			if(SelfComeMark == 4){
				SelfComeMark = -1;
				Intent intent = new Intent(UserCentreActivity.this, HuoDongActivity.class);
				intent.putExtra("GameActiv_OutMark",GameActiv_OutMark_here);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
				return;
			}
			
			if(GameActiv_OutMark_here){
				ImageAdaptive.startGameActivity(UserCentreActivity.this);
				return;
			}else{
				Intent intent = new Intent(UserCentreActivity.this, StartHallActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
				return;
			}
		}
	}

	/**
	 * 角色更换界面逻辑
	 */
	
	/**
	 * 角色更换界面
	 */
	public void initView_ModifyHeadBgView(){
		// Builds the head picker from a dimmed full-screen layer, an invisible tap catcher, twelve
		// candidate heads, a panel image drawn over them, the selection frame and the save button.
		// They are added in that order, so each later child draws above the earlier ones.
		initView_ModifyHead_Bitmap_Get();
		
		ModifyHeadBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifyHeadBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		ModifyHeadBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		
		//角色更换布局背景	
		ModifyHead_content_bg_true = new Sprite(this);
		// Same area as the panel image. Its empty click listener swallows taps inside the panel,
		// so they do not reach the layer, whose click closes the picker.
		ModifyHead_content_bg_true.setLayout(1, 75 * ImageAdaptive.Widthff, 31 * ImageAdaptive.Heightff,
				986 * ImageAdaptive.Widthff, 584 * ImageAdaptive.Heightff);
		ModifyHeadBgView.addView(ModifyHead_content_bg_true);
		// One listener serves all twelve candidates. It reads the index from the CentreHeadSprite
		// it is attached to and keeps its own press flag.
		View.OnTouchListener Head_WaitSelect_Listener = new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					((CentreHeadSprite)v).setTouch(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						deal_Head_WaitSelect_event(((CentreHeadSprite)v).index);
						((CentreHeadSprite)v).setTouch(false);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth()
						&& yy >= 0 && yy <= v.getHeight()){
							// 继续执行
					}else{
						onTouch_decide = false;
						((CentreHeadSprite)v).setTouch(false);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					((CentreHeadSprite)v).setTouch(false);
					return false;
				}
				return true;
			}
		};
		for(int i=0;i<Head_WaitSelect.length;i++){
			Head_WaitSelect[i] = new CentreHeadSprite(this,i);
			// Column i%6 and row (i<6 ? 0 : 1); candidate 8, for example, sits at (439, 290).
			Head_WaitSelect[i].setLayout(1, 
					Head_WaitSelect_x[i%6] * ImageAdaptive.Widthff, Head_WaitSelect_y[i<6 ? 0 : 1] * ImageAdaptive.Heightff, 
					118 * ImageAdaptive.Widthff, 118* ImageAdaptive.Heightff);
			Head_WaitSelect[i].setHeadMark(true);
			Head_WaitSelect[i].setImageBitmap(Head_WaitSelect_bmp[i]);
			Head_WaitSelect[i].setOnTouchListener(Head_WaitSelect_Listener);
			ModifyHeadBgView.addView(Head_WaitSelect[i]);
		}
		
		
		ModifyHead_content_bg = new Sprite(this);
		ModifyHead_content_bg.setLayout(1, 75 * ImageAdaptive.Widthff, 31 * ImageAdaptive.Heightff,
				986 * ImageAdaptive.Widthff, 584 * ImageAdaptive.Heightff);
		ModifyHead_content_bg.setImageBitmap(ModifyHead_content_bg_bmp);
		ModifyHeadBgView.addView(ModifyHead_content_bg);
		
		ModifyHead_select = new Sprite(this);
		ModifyHead_select.setLayout(1, 153 * ImageAdaptive.Widthff, 142 * ImageAdaptive.Heightff,
				138 * ImageAdaptive.Widthff, 138 * ImageAdaptive.Heightff);
		ModifyHead_select.setImageBitmap(ModifyHead_select_bmp);
		ModifyHeadBgView.addView(ModifyHead_select);
		// Places the frame on the current head as soon as the frame exists.
		deal_Head_WaitSelect_event(UserInformation.headId % 12);
		
		ModifyHead_deal = new Sprite(this);
		ModifyHead_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 440 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
		ModifyHeadBgView.addView(ModifyHead_deal);
		
		// A tap on the dimmed area outside the panel closes the picker without saving.
		ModifyHeadBgView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				remove_ModifyHeadBgView();
			}
		});
		
		ModifyHead_content_bg_true.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				
			}
		});
		
		
		ModifyHead_deal.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
						// Saves only when the selection differs from the current head.
						deal_ModifyHead_do();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth()
						&& yy >= 0 && yy <= v.getHeight()){
					} else {
						onTouch_decide = false;
						ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	/**
	 * ModifyHead_Bitmap_Get
	 */
	public void initView_ModifyHead_Bitmap_Get(){
		// Loads the picker's images, both when it is first built and on every reopen, because
		// remove_ModifyHeadBgView frees them. Candidate i gets sheet frame i+1 at x = (i+1)*240,
		// matching initBitmap's headId%12 + 1, so candidate 0 starts at x = 240.
		ModifyHead_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modifyhead_bg.png");
		ModifyHead_select_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modifyhead_select.png");
		Bitmap headBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
		for(int i=0;i<Head_WaitSelect_bmp.length;i++){
			Head_WaitSelect_bmp[i] = mImageAdaptive.CutBmp_prefer(headBmpAll,(i+1)*240,0,240,240);
		}
		headBmpAll.recycle();
		
		Bitmap ModifySex_deal_bmp1_All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_save.png");
		ModifyHead_deal_bmp1 = mImageAdaptive.CutBmp_prefer(ModifySex_deal_bmp1_All, 0, 0, 281, 130);
		ModifyHead_deal_bmp2 = mImageAdaptive.CutBmp_prefer(ModifySex_deal_bmp1_All, 281, 0, 281, 130);
		ModifySex_deal_bmp1_All.recycle();
	}
	
	/**
	 * ModifyHead_Bitmap_recycle
	 */
	public void initView_ModifyHead_Bitmap_recycle(){
		// Frees the picker's images when it closes or when the activity is destroyed; each field
		// takes back what Recycle returns.
		ModifyHead_content_bg_bmp = ImageAdaptive.Recycle(ModifyHead_content_bg_bmp);
		ModifyHead_select_bmp = ImageAdaptive.Recycle(ModifyHead_select_bmp);
		for(int i=0;i<Head_WaitSelect_bmp.length;i++){
			Head_WaitSelect_bmp[i] = ImageAdaptive.Recycle(Head_WaitSelect_bmp[i]);
		}
		ModifyHead_deal_bmp1 = ImageAdaptive.Recycle(ModifyHead_deal_bmp1);
		ModifyHead_deal_bmp2 = ImageAdaptive.Recycle(ModifyHead_deal_bmp2);
	}
	
	/**
	 * On a reopen, puts the freshly loaded bitmaps on the existing sprites, since close freed the
	 * previous ones.
	 */
	public void initView_ModifyHead_BitmapViewSet(){
		for(int i=0;i<Head_WaitSelect.length;i++){
			Head_WaitSelect[i].setImageBitmap(Head_WaitSelect_bmp[i]);
		}
		ModifyHead_content_bg.setImageBitmap(ModifyHead_content_bg_bmp);
		ModifyHead_select.setImageBitmap(ModifyHead_select_bmp);
		ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
	}
	
	/**
	 * 添加角色更换界面
	 */
	public void add_ModifyHeadBgView(){
		// The first open builds the view tree and its ViewNodel; later opens only reload the freed
		// bitmaps.
		if(ModifyHeadBgView == null){
			initView_ModifyHeadBgView();
			ViewNodel_ModifyHead = new ViewNodel(ModifyHeadBgView, new ViewNodel.OnClear(){
				@Override
				public boolean on_clear() {
					remove_ModifyHeadBgView();
					return false;
				}
			});
		}else{
			initView_ModifyHead_Bitmap_Get();
			initView_ModifyHead_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifyHead;
		deal_Head_WaitSelect_event(UserInformation.headId % 12);//打开View的时候现选定已设置的头像
		if(RelativeBg.indexOfChild(ModifyHeadBgView) == -1) RelativeBg.addView(ModifyHeadBgView);
	}
	
	/**
	 * 移除角色更换界面
	 */
	public void remove_ModifyHeadBgView(){
		// Detaches the picker, clears ViewNodel_now and frees its images. The view tree itself is
		// kept for the next open.
		if(ModifyHeadBgView != null){
			if(RelativeBg.indexOfChild(ModifyHeadBgView) != -1) RelativeBg.removeView(ModifyHeadBgView);
			ViewNodel_now = null;
			initView_ModifyHead_Bitmap_recycle();
		}
	}
	
	/**
	 * Moves the selection frame onto candidate index and stores the index in the frame's tag,
	 * which deal_ModifyHead_do and deal_Modify_UserMessage_back later read. It does nothing while
	 * the picker has not been built.
	 */
	public void deal_Head_WaitSelect_event(int index){
		if(ModifyHead_select != null){
			ModifyHead_select.setXY(1, ModifyHead_select_x[index%6] * ImageAdaptive.Widthff, 
					ModifyHead_select_y[index<6 ? 0 : 1] * ImageAdaptive.Heightff);
			ModifyHead_select.setTag(index);
		}
	}
	
	/**
	 * Compares the tagged selection with headId%12. If they are equal the picker just closes;
	 * otherwise a mode-3 change with the face index is sent on a worker thread, and the reply
	 * arrives as what 111. For headId 15, picking candidate 3 only closes, because 15%12 = 3.
	 */
	public void deal_ModifyHead_do() {
		final int index = (Integer) ModifyHead_select.getTag();
		if(index == UserInformation.headId%12) {
			remove_ModifyHeadBgView();
		}else{
			ProgressBarShow("正在向服务器请求数据...", true);
			new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						send_Modify_UserMessage(3, 0, index);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}
	
	/**
	 * A count of zero or less offers the shop instead of opening the overlay. 0x04000000 is the
	 * value of FLAG_ACTIVITY_CLEAR_TOP, and the negative button only closes the dialog.
	 */
	public void judge_ModifyNickView(){
		if(GiftDataCommon.myCommodity.lEditNickNameCount <= 0) new TextDialog(this)
			.setMessage("您的昵称修改卡数量不足，是否要前去购买？")
			.setPositiveButton("", new TextDialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
					ShoreActivity.EnterMark = 2;
					Intent intent = new Intent(UserCentreActivity.this, ShoreActivity.class);
					intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
					intent.setFlags(0x04000000);
					UserCentreActivity.this.startActivity(intent);
					finish();
					System.gc();
				}
			}).setNegativeButton("", new TextDialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
					
				}
			}).show();
		else add_ModifyNickView();
	}
	
	/**
	 * On first use the overlay gets the shared panel background and RelativeBg before its init;
	 * later opens reuse it as built.
	 */
	public void add_ModifyNickView(){
		if(mModifyNickView == null){
			mModifyNickView = new ModifyNickView(this);
			mModifyNickView.content_bg_bmp = content_bg_bmp;
			mModifyNickView.RelativeBg = RelativeBg;
			mModifyNickView.initView_ModifyNickView();
			ViewNodel_ModifyNick = new ViewNodel(mModifyNickView, new ViewNodel.OnClear(){
				@Override
				public boolean on_clear() {
					remove_ModifyNickView(null);
					return false;
				}
			});
		}
		if(RelativeBg.indexOfChild(mModifyNickView) == -1) RelativeBg.addView(mModifyNickView);
		ViewNodel_now = ViewNodel_ModifyNick;
	}
	
	/**
	 * Called with the new nickname after a rename, or with null from BACK. A null or empty name
	 * leaves the label and UserInformation.Nick unchanged.
	 */
	public void remove_ModifyNickView(String nickName_here){
		mModifyNickView.remove_ModifyNickView();
		ViewNodel_now = null;
		try{
			if(nickName_here != null && !nickName_here.equals("")){
				nickText.setText(nickName_here);
				
				UserInformation.Nick = nickName_here;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Releases the nickname overlay at destroy, so any later use would build a new one.
	 */
	public void recycle_ModifyNickView(){
		if(mModifyNickView != null){
			mModifyNickView.Recycle();
			mModifyNickView = null;
		}
	}

	/**
	 *  性别设置界面逻辑
	 */
	
	/**
	 * 性别设置界面
	 */
	public void initView_ModifySexBgView(){
		// Builds the sex overlay from a dimmed layer, the shared panel background, the content and
		// title images, the two choices and the save button. The female choice sits left (x 383)
		// and the male choice right (x 642); a right padding of 60 keeps each 60-pixel mark at the
		// left of its 120-pixel box.
		initView_ModifySex_Bitmap_Get();

		
		ModifySexBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifySexBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		ModifySexBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		

		ModifySex_content_out = new Sprite(this);
		ModifySex_content_out.setLayout(1, 114 * ImageAdaptive.Widthff, 57 * ImageAdaptive.Heightff,
				910 * ImageAdaptive.Widthff, 524 * ImageAdaptive.Heightff);
		ModifySex_content_out.setImageBitmap(content_bg_bmp);
		ModifySexBgView.addView(ModifySex_content_out);
		
		ModifySex_content_bg = new Sprite(this);
		ModifySex_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff, 163 * ImageAdaptive.Heightff,
				774 * ImageAdaptive.Widthff, 224 * ImageAdaptive.Heightff);
		ModifySex_content_bg.setImageBitmap(ModifySex_content_bg_bmp);
		ModifySexBgView.addView(ModifySex_content_bg);
		
		ModifySex_title = new Sprite(this);
		ModifySex_title.setLayout(1, 443 * ImageAdaptive.Widthff, 90 * ImageAdaptive.Heightff,
				252 * ImageAdaptive.Widthff, 64 * ImageAdaptive.Heightff);
		ModifySex_title.setImageBitmap(ModifySex_title_bmp);
		ModifySexBgView.addView(ModifySex_title);
		
		ModifySex_woman = new Sprite(this);
		ModifySex_woman.setLayout(1, 383 * ImageAdaptive.Widthff, 240 * ImageAdaptive.Heightff,
				120 * ImageAdaptive.Widthff, 60 * ImageAdaptive.Heightff);
		ModifySex_woman.setPadding(0, 0, (int) (60 * ImageAdaptive.Widthff), 0);
		ModifySexBgView.addView(ModifySex_woman);
		
		ModifySex_man = new Sprite(this);
		ModifySex_man.setLayout(1, 642 * ImageAdaptive.Widthff, 240 * ImageAdaptive.Heightff,
				120 * ImageAdaptive.Widthff, 60* ImageAdaptive.Heightff);
		ModifySex_man.setPadding(0, 0, (int) (60 * ImageAdaptive.Widthff), 0);
		ModifySexBgView.addView(ModifySex_man);
		// Marks the current choice; ModifySex_true is the checked frame.
		if (ModifySex_mark == 0) {
			ModifySex_man.setImageBitmap(ModifySex_true);
			ModifySex_woman.setImageBitmap(ModifySex_false);
		} else {
			ModifySex_man.setImageBitmap(ModifySex_false);
			ModifySex_woman.setImageBitmap(ModifySex_true);
		}
		
		ModifySex_deal = new Sprite(this);
		ModifySex_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 398 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
		ModifySexBgView.addView(ModifySex_deal);
		
		// A tap on the dimmed area closes the overlay without saving.
		ModifySexBgView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				remove_ModifySexBgView();
			}
		});
		
		ModifySex_content_out.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				
			}
		});
		
		// A pick only changes ModifySex_mark and the two marks; nothing is sent until the save
		// button is pressed.
		ModifySex_woman.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				ModifySex_mark = 1;
				ModifySex_man.setImageBitmap(ModifySex_false);
				ModifySex_woman.setImageBitmap(ModifySex_true);
			}
		});
		
		ModifySex_man.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				ModifySex_mark = 0;
				ModifySex_man.setImageBitmap(ModifySex_true);
				ModifySex_woman.setImageBitmap(ModifySex_false);
			}
		});
		ModifySex_deal.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifySex_deal.setImageBitmap(ModifySex_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						// Sends only when the pick differs from the stored sex.
						deal_ModifySex_do();
						ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth()
						&& yy >= 0 && yy <= v.getHeight()){
					} else {
						onTouch_decide = false;
						ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Loads the overlay's images when it is built and on every reopen. The unchecked mark is the
	 * left 60x60 frame and the checked mark the right one.
	 */
	public void initView_ModifySex_Bitmap_Get() {
		ModifySex_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_sex_content.png");
		ModifySex_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_sex_title.png");
		// 标记内容
		Bitmap ModifySex_All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_sex_mark_all.png");
		ModifySex_false = mImageAdaptive.CutBmp_prefer(ModifySex_All, 0, 0, 60,
				60);
		ModifySex_true = mImageAdaptive.CutBmp_prefer(ModifySex_All, 60, 0, 60,
				60);
		ModifySex_All.recycle();

		Bitmap ModifySex_deal_bmp1_All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_save.png");
		ModifySex_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifySex_deal_bmp1_All, 0, 0, 281, 130);
		ModifySex_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifySex_deal_bmp1_All, 281, 0, 281, 130);
		ModifySex_deal_bmp1_All.recycle();
	}

	/**
	 * Frees the overlay's images on close and at destroy.
	 */
	public void initView_ModifySex_Bitmap_recycle() {
		ModifySex_content_bg_bmp = ImageAdaptive
				.Recycle(ModifySex_content_bg_bmp);
		ModifySex_title_bmp = ImageAdaptive.Recycle(ModifySex_title_bmp);
		ModifySex_false = ImageAdaptive.Recycle(ModifySex_false);
		ModifySex_true = ImageAdaptive.Recycle(ModifySex_true);
		ModifySex_deal_bmp1 = ImageAdaptive.Recycle(ModifySex_deal_bmp1);
		ModifySex_deal_bmp2 = ImageAdaptive.Recycle(ModifySex_deal_bmp2);
	}

	/**
	 * Puts the reloaded images back on the sprites; add_ModifySexBgView sets the choice marks
	 * separately.
	 */
	public void initView_ModifySex_BitmapViewSet() {
		ModifySex_content_bg.setImageBitmap(ModifySex_content_bg_bmp);
		ModifySex_title.setImageBitmap(ModifySex_title_bmp);
		ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
	}

	/**
	 * Builds on first open and otherwise reloads the bitmaps, then resets the choice to the stored
	 * sex so an earlier unsaved pick is discarded.
	 */
	public void add_ModifySexBgView() {
		if (ModifySexBgView == null) {
			initView_ModifySexBgView();
			ViewNodel_ModifySex = new ViewNodel(ModifySexBgView,
					new ViewNodel.OnClear() {
						@Override
						public boolean on_clear() {
							remove_ModifySexBgView();
							return false;
						}
					});
		} else {
			initView_ModifySex_Bitmap_Get();
			initView_ModifySex_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifySex;
		ModifySex_mark = UserInformation.sex;
		if (ModifySex_mark == 0) {
			ModifySex_man.setImageBitmap(ModifySex_true);
			ModifySex_woman.setImageBitmap(ModifySex_false);
		} else {
			ModifySex_man.setImageBitmap(ModifySex_false);
			ModifySex_woman.setImageBitmap(ModifySex_true);
		}
		if (RelativeBg.indexOfChild(ModifySexBgView) == -1) {
			RelativeBg.addView(ModifySexBgView);
		}
	}

	/**
	 * Detaches the overlay, clears ViewNodel_now and frees its images. The reply handler also
	 * calls it after a saved change.
	 */
	public void remove_ModifySexBgView() {
		if (RelativeBg.indexOfChild(ModifySexBgView) != -1) {
			RelativeBg.removeView(ModifySexBgView);
		}
		ViewNodel_now = null;
		initView_ModifySex_Bitmap_recycle();
	}

	// 处理修改性别
	public void deal_ModifySex_do() {
		// An unchanged choice just closes the overlay. A change shows the spinner and sends mode 2
		// with the picked sex from a worker thread, and deal_Modify_UserMessage_back commits it.
		if (ModifySex_mark == UserInformation.sex) // 没改变不做处理
		{
			remove_ModifySexBgView();
			return;
		}
		ProgressBarShow("正在向服务器请求数据...", true);
		// 创建thread
		Thread thread = new Thread() {
			public void run() {
				super.run();
				try {
					send_Modify_UserMessage(2, ModifySex_mark, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	// 初始化城市列表
	public void initView_ModifyCityBgView() {
		// Builds the area overlay with a province wheel and a city wheel, each 255x153 design
		// pixels with five visible items. The province wheel's change listener rebuilds the city
		// list, and a scroll listener on both wheels colours the centred item.
		initView_ModifyCity_Bitmap_Get();
		ModifyCityBgView = new TorvaLix_2(UserCentreActivity.this);// 半透明背景层
		ImageAdaptive.setRelative_View(ModifyCityBgView, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);// 设置界面大小，位置
		ModifyCityBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		// 主界面外面层
		ModifyCity_content_out = new Sprite(UserCentreActivity.this);
		ModifyCity_content_out.setLayout(1, 114 * ImageAdaptive.Widthff,
				57 * ImageAdaptive.Heightff, 910 * ImageAdaptive.Widthff,
				524 * ImageAdaptive.Heightff);
		ModifyCity_content_out.setImageBitmap(content_bg_bmp);
		ModifyCityBgView.addView(ModifyCity_content_out);
		// 主界面里面层
		ModifyCity_content_bg = new Sprite(UserCentreActivity.this);
		ModifyCity_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff,
				163 * ImageAdaptive.Heightff, 774 * ImageAdaptive.Widthff,
				224 * ImageAdaptive.Heightff);
		ModifyCity_content_bg.setImageBitmap(ModifyCity_content_bg_bmp);
		ModifyCityBgView.addView(ModifyCity_content_bg);
		// 标题
		ModifyCity_title = new Sprite(UserCentreActivity.this);
		ModifyCity_title.setLayout(1, 443 * ImageAdaptive.Widthff,
				90 * ImageAdaptive.Heightff, 252 * ImageAdaptive.Widthff,
				64 * ImageAdaptive.Heightff);
		ModifyCity_title.setImageBitmap(ModifyCity_title_bmp);
		ModifyCityBgView.addView(ModifyCity_title);
		// 处理按钮
		ModifyCity_deal = new Sprite(UserCentreActivity.this);
		ModifyCity_deal.setLayout(1, 429 * ImageAdaptive.Widthff,
				398 * ImageAdaptive.Heightff, 281 * ImageAdaptive.Widthff,
				130 * ImageAdaptive.Heightff);
		ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
		ModifyCityBgView.addView(ModifyCity_deal);
		// 城市名列表区域
		mViewProvince = new WheelView(UserCentreActivity.this);
		// The wheels are placed with top-left margins at x 288 and 595, both at y 210.
		FrameLayout.LayoutParams params_Province = new FrameLayout.LayoutParams(
				(int) (255 * ImageAdaptive.Widthff),
				(int) (153 * ImageAdaptive.Heightff),
				Gravity.TOP | Gravity.LEFT);
		params_Province.leftMargin = (int) (288 * ImageAdaptive.Widthff);
		params_Province.topMargin = (int) (210 * ImageAdaptive.Heightff);
		mViewProvince.setLayoutParams(params_Province);
		ModifyCityBgView.addView(mViewProvince);
		mViewCity = new WheelView(UserCentreActivity.this);
		FrameLayout.LayoutParams params_City = new FrameLayout.LayoutParams(
				(int) (255 * ImageAdaptive.Widthff),
				(int) (153 * ImageAdaptive.Heightff),
				Gravity.TOP | Gravity.LEFT);
		params_City.leftMargin = (int) (595 * ImageAdaptive.Widthff);
		params_City.topMargin = (int) (210 * ImageAdaptive.Heightff);
		mViewCity.setLayoutParams(params_City);
		ModifyCityBgView.addView(mViewCity);
		// 城市名字检索
		if (mCityNameStrArray == null) {
			// The data asset is read once per process into the static mCityNameStrArray.
			InputStream mInputStream = mImageAdaptive
					.getInputStreamFromAssetsDirectory("pic_hall/user_city_data.xml.png");
			mCityNameStrArray = new CityNameStrArray(mInputStream);
		}
		// 滑动监听
		mOnWheelScrollListener = new OnWheelScrollListener() {
			// When scrolling starts, the highlight is cleared from the last centred items. When it
			// stops, each wheel's item views are scanned for the one whose index equals the
			// current item, and that one is coloured Color_front.
			int num_temp;

			@Override
			public void onScrollingStarted(WheelView wheel) {
				myLog.i("zddz_001",
						"--UserCentreActivity--OnWheelScrollListener--onScrollingStarted-->>");
				if (mTextProvince != null) {
					mTextProvince.mark_centre = false;
					mTextProvince.setTextColor(Color_bg);
					mTextProvince = null;
				}
				if (mTextCity != null) {
					mTextCity.mark_centre = false;
					mTextCity.setTextColor(Color_bg);
					mTextCity = null;
				}
				if (wheel.mWheelTextView != null) {
					wheel.mWheelTextView.setTextColor(Color_bg);
					wheel.mWheelTextView = null;
				}
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				myLog.i("zddz_001",
						"--UserCentreActivity--OnWheelScrollListener--onScrollingFinished-->>");
				num_temp = mViewProvince.getItemsLayout().getChildCount();
				for (int i = 0; i < num_temp; i++) {
					mTextProvince = (WheelTextView) mViewProvince
							.getItemsLayout().getChildAt(i);
					if (mTextProvince.index == mViewProvince.getCurrentItem()) {
						mTextProvince.mark_centre = true;
						mTextProvince.setTextColor(Color_front);
						break;
					}
				}
				num_temp = mViewCity.getItemsLayout().getChildCount();
				for (int i = 0; i < num_temp; i++) {
					mTextCity = (WheelTextView) mViewCity.getItemsLayout()
							.getChildAt(i);
					if (mTextCity.index == mViewCity.getCurrentItem()) {
						mTextCity.mark_centre = true;
						mTextCity.setTextColor(Color_front);
						break;
					}
				}
			}
		};
		// 城市变化监听
		mOnWheelChangedListener = new OnWheelChangedListener() {
			// Registered on the province wheel only. Turning it rebuilds the city list; turning
			// the city wheel does not.
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateCities();
			}
		};
		mViewProvince.addChangingListener(mOnWheelChangedListener);// 增加OnWheelChangedListener监听函数
		mViewProvince.addScrollingListener(mOnWheelScrollListener);// 增加OnWheelScrollListener滑动函数
		mViewCity.addScrollingListener(mOnWheelScrollListener);
		// 省份列表适配器
		mViewProvince
				.setViewAdapter(new ArrayWheelAdapter<String>(
						UserCentreActivity.this,
						mCityNameStrArray.mProvinceDatas));
		// 设置可见条目数量
		mViewProvince.setVisibleItems(5);
		// updateCities runs once here, so the city wheel has an adapter before the overlay first
		// shows.
		mViewCity.setVisibleItems(5);
		updateCities();// 初始更新城市
		// 点击空白出取消修改
		ModifyCityBgView.setOnClickListener(new View.OnClickListener() {
			// A tap outside the panel closes it without saving.
			@Override
			public void onClick(View v) {
				remove_ModifyCityBgView();
			}
		});
		// 内容区域处理
		ModifyCity_content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// 处理按钮区域
		ModifyCity_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						// Saves the current choice locally; no request is sent to the server.
						ModifyCity_deal_do();
						ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v
							.getHeight())) {
						onTouch_decide = false;
						ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Looks up the province at the province wheel's position, takes its city array from
	 * mCitisDatasMap and installs it as the city wheel's adapter. A province with no entry gets
	 * one empty name, so cities[0] always exists for ModifyCity_deal_do.
	 */
	private void updateCities() {
		myLog.i("zddz_001", "--UserCentreActivity--updateCities-->>");
		int pCurrent = mViewProvince.getCurrentItem();// 得到省会名字的索引
		mCityNameStrArray.mCurrentProviceName = mCityNameStrArray.mProvinceDatas[pCurrent];
		cities = mCityNameStrArray.mCitisDatasMap
				.get(mCityNameStrArray.mCurrentProviceName);
		if (cities == null) {
			cities = new String[] { "" };
		}
		// A province change returns the city wheel to its first item. On the first open,
		// set_city_visible_first instead restores both saved positions; the flag is cleared first
		// so this happens only once.
		mViewCity.setCurrentItem(0);// 城市列表回到首项
		if (set_city_visible_first) {
			set_city_visible_first = false;
			mViewProvince.setCurrentItem(index_Province, false);
			mViewCity.setCurrentItem(index_City, false);
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(
				UserCentreActivity.this, cities));
	}

	/**
	 * Loads the area overlay's images when it is built and on every reopen.
	 */
	public void initView_ModifyCity_Bitmap_Get() {
		ModifyCity_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_modify_city_content_bg.png");
		ModifyCity_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_city_title.png");
		Bitmap ModifyCity_deal_bmp1_All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_save.png");
		ModifyCity_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifyCity_deal_bmp1_All, 0, 0, 281, 130);
		ModifyCity_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifyCity_deal_bmp1_All, 281, 0, 281, 130);
		ModifyCity_deal_bmp1_All.recycle();
	}

	/**
	 * Frees the area overlay's images on close and at destroy; the wheels and the city data stay.
	 */
	public void initView_ModifyCity_Bitmap_recycle() {
		ModifyCity_content_bg_bmp = ImageAdaptive
				.Recycle(ModifyCity_content_bg_bmp);
		ModifyCity_title_bmp = ImageAdaptive.Recycle(ModifyCity_title_bmp);
		ModifyCity_deal_bmp1 = ImageAdaptive.Recycle(ModifyCity_deal_bmp1);
		ModifyCity_deal_bmp2 = ImageAdaptive.Recycle(ModifyCity_deal_bmp2);
	}

	public void initView_ModifyCity_BitmapViewSet() {
		ModifyCity_content_bg.setImageBitmap(ModifyCity_content_bg_bmp);
		ModifyCity_title.setImageBitmap(ModifyCity_title_bmp);
		ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
	}

	/**
	 * Sets set_city_visible_first so the first build's updateCities restores the saved positions.
	 * On a reopen the wheels are set directly and the flag is cleared.
	 */
	public void add_ModifyCityBgView() {
		set_city_visible_first = true;
		if (ModifyCityBgView == null) {
			initView_ModifyCityBgView();
			ViewNodel_ModifyCity = new ViewNodel(ModifyCityBgView,
					new ViewNodel.OnClear() {
						@Override
						public boolean on_clear() {
							remove_ModifyCityBgView();
							return false;
						}
					});
		} else {
			initView_ModifyCity_Bitmap_Get();
			initView_ModifyCity_BitmapViewSet();
			mViewProvince.setCurrentItem(index_Province, false);
			mViewCity.setCurrentItem(index_City, false);
			set_city_visible_first = false;
		}
		ViewNodel_now = ViewNodel_ModifyCity;
		if (RelativeBg.indexOfChild(ModifyCityBgView) == -1) {
			RelativeBg.addView(ModifyCityBgView);
		}
	}

	/**
	 * Detaches the overlay, clears ViewNodel_now and frees its images.
	 */
	public void remove_ModifyCityBgView() {
		if (ModifyCityBgView != null) {
			if (RelativeBg.indexOfChild(ModifyCityBgView) != -1) {
				RelativeBg.removeView(ModifyCityBgView);
			}
			ViewNodel_now = null;
			initView_ModifyCity_Bitmap_recycle();
		}
	}

	// 处理修改用户的城市
	public void ModifyCity_deal_do() {
		// Reads both wheel positions, saves them and the province name joined to the city name in
		// preferences, and shows the joined text. With province P and city C, the saved and shown
		// string is PC, with no separator.
		index_Province = mViewProvince.getCurrentItem();
		index_City = mViewCity.getCurrentItem();
		String Str_Province = mCityNameStrArray.mProvinceDatas[index_Province];
		String Str_City = cities[index_City];
		myLog.i("zddz_001",
				"--UserCentreActivity--ModifyCity_deal_do--Str_Province-->>"
						+ Str_Province);
		myLog.i("zddz_001",
				"--UserCentreActivity--ModifyCity_deal_do--Str_City-->>"
						+ Str_City);
		// 保存本地信息
		mEditor.putInt("Prefer_user_province_index", index_Province);
		mEditor.putInt("Prefer_user_city_index", index_City);
		mEditor.putString("Prefer_user_city_str", Str_Province + Str_City);
		mEditor.commit();
		// 界面显示
		areaText.setText(Str_Province + Str_City);
		remove_ModifyCityBgView();
	}

	/**
	 * What follows a successful bind or phone check in deal_Binding_back. SetPassword_mark opens
	 * the login-password overlay, SetErJiPass_mark the set-second-password overlay,
	 * MidifyErJiPass_mark the second-password overlay in Modify_mark, and Nothing opens nothing.
	 */
	public enum BindingPhoneAfter
	{
		SetPassword_mark, SetErJiPass_mark,MidifyErJiPass_mark,Nothing
	}

	/**
	 * Builds the phone overlay shared by binding and phone checks, with phone and code fields, the
	 * get-code button, the bind button and a countdown label at the same spot as the get-code
	 * button. The label is built but not added; start_Timer_Binding swaps it in while a countdown
	 * runs.
	 */
	public void initView_BindingPhone() {
		initView_BindingPhone_Bitmap_Get();

		BindingPhoneBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(BindingPhoneBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		BindingPhoneBgView.setBackgroundColor(Color.argb(0x7F, 0, 0, 0));

		Binding_content_out = new Sprite(this);
		Binding_content_out.setLayout(1, 114 * ImageAdaptive.Widthff, 57 * ImageAdaptive.Heightff, 910
				* ImageAdaptive.Widthff, 524 * ImageAdaptive.Heightff);
		Binding_content_out.setImageBitmap(content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_out);

		Binding_content_bg = new Sprite(this);
		Binding_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff, 163 * ImageAdaptive.Heightff,
				774 * ImageAdaptive.Widthff, 224 * ImageAdaptive.Heightff);
		Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_bg);

		Binding_title = new Sprite(this);
		Binding_title.setLayout(1, 443 * ImageAdaptive.Widthff, 90 * ImageAdaptive.Heightff,
				252 * ImageAdaptive.Widthff, 64 * ImageAdaptive.Heightff);
		Binding_title.setImageBitmap(Binding_title_bmp);
		BindingPhoneBgView.addView(Binding_title);

		Binding_deal = new Sprite(this);
		Binding_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 398 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		Binding_deal.setImageBitmap(Binding_deal_bmp1);
		BindingPhoneBgView.addView(Binding_deal);

		Binding_getCode = new Sprite(this);
		Binding_getCode.setLayout(1, 736 * ImageAdaptive.Widthff, 292 * ImageAdaptive.Heightff,
				152 * ImageAdaptive.Widthff, 56 * ImageAdaptive.Heightff);
		Binding_getCode.setImageBitmap(getCode_bmp1);
		BindingPhoneBgView.addView(Binding_getCode);

		Binding_ReGetCode = new TextSprite(this);
		Binding_ReGetCode.setLayout(1, 736 * ImageAdaptive.Widthff, 292 * ImageAdaptive.Heightff,
				152 * ImageAdaptive.Widthff, 56 * ImageAdaptive.Heightff);
		Binding_ReGetCode.setBackgroundDrawable(Binding_ReGetCode_dr);
		Binding_ReGetCode.setSingleLine();
		Binding_ReGetCode.setGravity(Gravity.CENTER);
		Binding_ReGetCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19 * ImageAdaptive.Heightff);
		Binding_ReGetCode.setTextColor(Color.argb(0xFF, 229, 244, 255));

		edit_Phone = new WMEditSp(this);
		edit_Phone.setLayout(1, 382 * ImageAdaptive.Widthff, 193 * ImageAdaptive.Heightff,
				486 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		edit_Phone.setPadding(0, 0, 0, 0);
		edit_Phone.setSingleLine();
		edit_Phone.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		edit_Phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff);
		edit_Phone.setTextColor(Color.argb(0xFF, 229, 244, 255));
		edit_Phone.setInputType(InputType.TYPE_CLASS_PHONE);
		edit_Phone.setHint("请输入手机号码");
		edit_Phone.setHintTextColor(Color.argb(0xFF, 96, 135, 207));
		edit_Phone.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal() {
				setShow(edit_Phone, "请输入要绑定的手机号码", "", "", edit_Phone.getText().toString(), InputType.TYPE_CLASS_TEXT,
						2, 11, true);
			}
		});
		BindingPhoneBgView.addView(edit_Phone);

		edit_Code = new WMEditSp(this);
		edit_Code.setLayout(1, 382 * ImageAdaptive.Widthff, 284 * ImageAdaptive.Heightff,
				347 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		edit_Code.setPadding(0, 0, 0, 0);
		edit_Code.setSingleLine();
		edit_Code.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		edit_Code.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff);
		edit_Code.setTextColor(Color.argb(0xFF, 229, 244, 255));
		edit_Code.setHint("请输入验证码");
		edit_Code.setHintTextColor(Color.argb(0xFF, 96, 135, 207));
		edit_Code.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal() {
				setShow(edit_Code, "请输入验证码", "", "", edit_Code.getText().toString(), InputType.TYPE_CLASS_TEXT,
						1, 20, true);
			}
		});
		BindingPhoneBgView.addView(edit_Code);

		// A tap on the dimmed area closes the overlay.
		BindingPhoneBgView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				remove_BindingPhone();
			}
		});
		// Swallows clicks on the dialog body so they don't reach the background
		Binding_content_out.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
			}
		});
		// Binds the phone with the entered code.
		Binding_deal.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_deal.setImageBitmap(Binding_deal_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Binding();

						Binding_deal.setImageBitmap(Binding_deal_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_deal.setImageBitmap(Binding_deal_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_deal.setImageBitmap(Binding_deal_bmp1);
					return false;
				}
				return true;

			}
		});
		// Default get-code handler; each add_BindingPhone variant replaces it with its own.
		Binding_getCode.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Binding_getCode();

						Binding_getCode.setImageBitmap(getCode_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;

			}
		});
	}

	/**
	 * Loads the phone overlay's images when it is built and on every reopen. The get-code frames
	 * are loaded only if missing, since setButtomView_account already loaded them and only Recycle
	 * frees them.
	 */
	public void initView_BindingPhone_Bitmap_Get() {
		Binding_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_binding_content.png");
		Binding_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_binding_phone.png");

		Bitmap Binding_deal_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_binding_do.png");

		Binding_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
		Binding_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();

		if (getCode_bmp1 == null)
		{
			Bitmap Binding_getCode_bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");

			getCode_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 0, 0, 152, 56);
			getCode_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 152, 0, 152, 56);
			Binding_getCode_bmp1All.recycle();
		}

		Bitmap ReGetCode_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_re_get.png");
		Binding_ReGetCode_dr = mImageAdaptive.BitmapToDrawable(mImageAdaptive.CutBmp_prefer(ReGetCode_bmp1All, 0, 0,
				118, 44));
		// Not recycled: the cut is the whole 118x44 sheet, and createBitmap then hands back the sheet itself.

	}

	/**
	 * Frees the overlay's images on close, including the Next frames. The get-code frames and the
	 * countdown background are kept.
	 */
	public void initView_BindingPhone_Bitmap_recycle() {
		Binding_content_bg_bmp = ImageAdaptive.Recycle(Binding_content_bg_bmp);

		Binding_title_bmp = ImageAdaptive.Recycle(Binding_title_bmp);
		Binding_deal_bmp1 = ImageAdaptive.Recycle(Binding_deal_bmp1);
		Binding_deal_bmp2 = ImageAdaptive.Recycle(Binding_deal_bmp2);
		Next_deal_bmp1 = ImageAdaptive.Recycle(Next_deal_bmp1);
		Next_deal_bmp2 = ImageAdaptive.Recycle(Next_deal_bmp2);
	}

	/**
	 * Puts the reloaded images back on the sprites. Because the loader reloads the bind title,
	 * this also undoes the check variant's title.
	 */
	public void initView_BindingPhone_BitmapViewSet() {
		Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		Binding_title.setImageBitmap(Binding_title_bmp);

		Binding_deal.setImageBitmap(Binding_deal_bmp1);

	}

	/**
	 * Opens the plain bind overlay with follow-up Nothing, the bind button in place of Next, and a
	 * get-code handler that asks for a bind code. clearReGetCode restores the get-code button
	 * unless a countdown is still running.
	 */
	public void add_BindingPhone() {
		BindingPhone_SetPassword_mark = BindingPhoneAfter.Nothing;
		if (BindingPhoneBgView == null)// 第一次
		{
			initView_BindingPhone();

			ViewNodel_BindingPhone = new ViewNodel(BindingPhoneBgView, new ViewNodel.OnClear()
			{
				@Override
				public boolean on_clear() {
					remove_BindingPhone();
					return false;
				}
			});
		}
		else
		{
			initView_BindingPhone_Bitmap_Get();
			initView_BindingPhone_BitmapViewSet();
		}
		clearReGetCode();

		Binding_getCode.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);

						deal_Binding_getCode();
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;

			}
		});

		// Next is removed if an earlier variant added it, and the bind button is put back.
		if (BindingPhoneBgView.getContains(Next_deal))
		{
			BindingPhoneBgView.removeView(Next_deal);
		}
		if (BindingPhoneBgView.getContains(Binding_deal) == false)
		{
			BindingPhoneBgView.addView(Binding_deal);
		}
		ViewNodel_now = ViewNodel_BindingPhone;
		if (RelativeBg.indexOfChild(BindingPhoneBgView) == -1)
			RelativeBg.addView(BindingPhoneBgView);

	}

	/**
	 * Opens the overlay that binds a phone before a login password is set, with follow-up
	 * SetPassword_mark and a Next button. The Next frames are reloaded each time, because closing
	 * the overlay frees them.
	 */
	public void add_BindingPhone_SetPassword() {
		BindingPhone_SetPassword_mark = BindingPhoneAfter.SetPassword_mark;
		if (BindingPhoneBgView == null)// 第一次
		{
			initView_BindingPhone();

			ViewNodel_BindingPhone = new ViewNodel(BindingPhoneBgView, new ViewNodel.OnClear()
			{
				@Override
				public boolean on_clear() {
					remove_BindingPhone();
					return false;
				}
			});
		}
		else
		{
			initView_BindingPhone_Bitmap_Get();
			initView_BindingPhone_BitmapViewSet();
		}
		clearReGetCode();

		Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_next.png");

		Next_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
		Next_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();

		// Next_deal is created once and shared by both Next variants; whichever opened last has
		// set its listener.
		if (Next_deal == null)
		{
			Next_deal = new Sprite(this);
			Next_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 398 * ImageAdaptive.Heightff,
					281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
			Next_deal.setImageBitmap(Next_deal_bmp1);
		}
		Binding_getCode.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);

						deal_Binding_getCode();
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;

			}
		});
		Next_deal.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Next_deal.setImageBitmap(Next_deal_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Binding();

						Next_deal.setImageBitmap(Next_deal_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Next_deal.setImageBitmap(Next_deal_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Next_deal.setImageBitmap(Next_deal_bmp1);
					return false;
				}
				return true;

			}
		});
		if (BindingPhoneBgView.getContains(Binding_deal))
		{
			BindingPhoneBgView.removeView(Binding_deal);
		}
		if (BindingPhoneBgView.getContains(Next_deal) == false)
		{
			BindingPhoneBgView.addView(Next_deal);
		}
		Next_deal.setImageBitmap(Next_deal_bmp1);
		ViewNodel_now = ViewNodel_BindingPhone;
		if (RelativeBg.indexOfChild(BindingPhoneBgView) == -1)
			RelativeBg.addView(BindingPhoneBgView);

	}

	/**
	 * Opens the overlay that proves ownership of the bound phone. The title becomes the check
	 * title, get-code asks for a check code, and Next submits deal_phone_check; the caller's mark
	 * decides what opens after success.
	 */
	public void add_BindingPhone_Check(BindingPhoneAfter mBindingPhoneAfter)
	{
		BindingPhone_SetPassword_mark = mBindingPhoneAfter;
		if(BindingPhoneBgView == null)
		{
			initView_BindingPhone();
			ViewNodel_BindingPhone = new ViewNodel(BindingPhoneBgView, new ViewNodel.OnClear() {
				
				@Override
				public boolean on_clear() {
					remove_BindingPhone();
					return false;
				}
			});
		}
		else
		{
			initView_BindingPhone_Bitmap_Get();
			initView_BindingPhone_BitmapViewSet();
		}
		
		clearReGetCode();
		
		{
			// The new title is set before the old bitmap is freed, so the sprite never draws a
			// recycled bitmap.
			Bitmap Binding_title_bmp_temp = Binding_title_bmp;
			Binding_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_phone_check_title.png");
			Binding_title.setImageBitmap(Binding_title_bmp);
			ImageAdaptive.Recycle(Binding_title_bmp_temp);
		}
		
		{
			Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_next.png");
			Next_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
			Next_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
			Binding_deal_bmp1All.recycle();
			if(Next_deal == null)
			{
				Next_deal = new Sprite(this);
				// The top edge is 360 + 190 - 152 = 398, the same position the other variant uses.
				Next_deal.setLayout(1,
						ImageAdaptive.Widthff * 429f,
						ImageAdaptive.Heightff * (360f + 190f-152f),
						ImageAdaptive.Widthff * 281, 
						ImageAdaptive.Heightff * 130);
				Next_deal.setImageBitmap(Next_deal_bmp1);
			}
		}
		
		Binding_getCode.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean return_decide = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);
						deal_Binding_getCode_check();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth()
							&& yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return_decide = false;
						return return_decide;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return_decide = false;
					return return_decide;
				}
				return_decide = true;
				return return_decide;
			}
		});
		
		Next_deal.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean return_decide = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Next_deal.setImageBitmap(Next_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						Next_deal.setImageBitmap(Next_deal_bmp1);
						deal_phone_check();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth()
							&& yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						Next_deal.setImageBitmap(Next_deal_bmp1);
						return_decide = false;
						return return_decide;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Next_deal.setImageBitmap(Next_deal_bmp1);
					return_decide = false;
					return return_decide;
				}
				return_decide = true;
				return return_decide;
			}
		});
		
		if(BindingPhoneBgView.getContains(Binding_deal))
			BindingPhoneBgView.removeView(Binding_deal);
		if(!BindingPhoneBgView.getContains(Next_deal))
			BindingPhoneBgView.addView(Next_deal);
		Next_deal.setImageBitmap(Next_deal_bmp1);
		
		ViewNodel_now = ViewNodel_BindingPhone;
		if(RelativeBg.indexOfChild(BindingPhoneBgView) == -1)
			RelativeBg.addView(BindingPhoneBgView);
	}
	
	/**
	 * Detaches the overlay and frees its images. A running countdown keeps ticking, and
	 * clearReGetCode leaves its label in place on the next open.
	 */
	public void remove_BindingPhone()
	{
		if(BindingPhoneBgView != null)
		{
			if(RelativeBg.indexOfChild(BindingPhoneBgView) != -1)
				RelativeBg.removeView(BindingPhoneBgView);
			ViewNodel_now = null;
			initView_BindingPhone_Bitmap_recycle();
		}
	}
	
	/**
	 * Rejects an empty phone number. Otherwise, on a worker thread, it sends a BindSendCode
	 * request and posts the body to the handler as 100036 with arg2 1, or "no_200" with arg2 0 if
	 * anything throws.
	 */
	public void deal_Binding_getCode(){
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
									+ "GetType=BindSendCode"
									+ "&pid=" + pid 
									+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
									+ "&urlkey=YOUR_URL_KEY";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode--ResultString-->>" + ResultString);
					toMessage(ResultString, 100036,1);
				} catch (Exception e) {
					toMessage("no_200", 100036,0);
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_Relieve_getCode"
									+ "--HttpGetPostMain--Exception-->>" + e);
				}
			};
		}.start();
	}
	
	/**
	 * Works like deal_Binding_getCode but sends a SecurityPhoneSendCode request. The reply also
	 * arrives as 100036, so the same handler starts the same countdown.
	 */
	public void deal_Binding_getCode_check(){
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
									+ "GetType=SecurityPhoneSendCode"
									+ "&pid=" + pid 
									+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
									+ "&urlkey=YOUR_URL_KEY";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode--ResultString-->>" + ResultString);
					toMessage(ResultString, 100036,1);
				} catch (Exception e) {
					toMessage("no_200", 100036,0);
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_Relieve_getCode"
									+ "--HttpGetPostMain--Exception-->>" + e);
				}
			};
		}.start();
	}
	
	/**
	 * Handles 100036. arg2 0 means the request threw; otherwise the JSON is parsed, and a true
	 * status starts the 60-second countdown. Each path closes the spinner.
	 */
	public int deal_Binding_getCode_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_Binding_getCode_back-->>");
		recycleHttp();
		BackData mBackData;
		if(mess.arg2 <= 0)
		{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		}
		else
		{
			String text = mess.getData().getString("ReString");
			if(text != null)
			{
				mBackData = null;
				try {
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(mBackData == null)
				{
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
				}
				else if(mBackData.status)
				{
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					start_Timer_Binding();
				}
				else
				{
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
				}
			}
			else
			{
				ProgressBarDismiss();
			}
		}
		return 0;
	}
	
	public void start_Timer_Binding()
	{
		// Pending ticks of both countdowns are removed first, so only one tick chain runs at a
		// time.
		stop_Timer_Relieve_Handler();
		if(BindingPhoneBgView != null)
		{
			if(BindingPhoneBgView.getContains(Binding_getCode))
				BindingPhoneBgView.removeView(Binding_getCode);
			if(!BindingPhoneBgView.getContains(Binding_ReGetCode))
				BindingPhoneBgView.addView(Binding_ReGetCode);
			// Starting at 60 and ticking at once shows 重发(59) immediately. The tick that reaches
			// 0, 59 seconds later, brings the get-code button back.
			Timer_num = 60;
			daal_Timer_Binding();
		}
	}
	
	// Counts down once per second; at zero the "get code" button comes back
	public void daal_Timer_Binding()
	{
		// Each tick decrements Timer_num first. While the value stays positive, it posts the next
		// 100043 one second later and updates the label text.
		myLog.i("zddz", "--UserCentreActivity--daal_Timer_Binding--Timer_num-->>" + Timer_num);
		Timer_num--;
		if(Timer_num <= 0)
		{
			// stop_Timer_Relieve removes the pending ticks and resets the unbind overlay's
			// buttons; the binding overlay's buttons are restored just below.
			stop_Timer_Relieve();
			try {
				if(BindingPhoneBgView != null)
				{
					if(BindingPhoneBgView.getContains(Binding_ReGetCode))
						BindingPhoneBgView.removeView(Binding_ReGetCode);
					if(!BindingPhoneBgView.getContains(Binding_getCode))
						BindingPhoneBgView.addView(Binding_getCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			{
				try {
					Message mess = new Message();
					mess.what = 100043;
					mess.arg1 = 100043;
					mess.arg2 = 100043;
					sendGameMessage(mess, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					String text = "重发(" + Timer_num + ")";
					Binding_ReGetCode.setText(text);
					Binding_ReGetCode.invalidate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Requires both a phone number and a code, then sends a BindUserPhone request with them from a
	 * worker thread; the reply arrives as 100037.
	 */
	public void deal_Binding()
	{
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		final String code = edit_Code.getText().toString().trim();
		if(code == null || code.equals(""))
		{
			WToast.makeText(this, "验证码不能为空", 10, 2).show();
		}
		else
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
			new Thread()
			{
				public void run() {
					try {
						recycleHttp();
						String pid = ImageAdaptive.get_pid();
						String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
										+ "GetType=BindUserPhone"
										+ "&pid=" + pid 
										+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
										+ "&PhoneCode=" + URLEncoder.encode(code, "UTF-8") 
										+ "&urlkey=YOUR_URL_KEY";
						String ResultString = deal_send_net_get(url_send);
						myLog.i("zddz", "--UserCentreActivity--deal_Binding--ResultString-->>" + ResultString);
						toMessage(ResultString, 100037,1);
					} catch (Exception e) {
						toMessage("no_200", 100037,0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--deal_Binding"
										+ "--HttpGetPostMain--Exception-->>" + e);
					}
				};
			}.start();
		}
	}
	
	/**
	 * Handles 100037, which binding and phone checks share. On success the phone is recorded as
	 * bound with the entered number, the overlay closes, timers stop and fields are cleared. Then
	 * the follow-up chosen by BindingPhone_SetPassword_mark opens; Nothing opens nothing.
	 */
	public int deal_Binding_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_Binding_back-->>");
		recycleHttp();
		BackData mBackData;
		if(mess.arg2 <= 0)
		{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		}
		else
		{
			String text = mess.getData().getString("ReString");
			if(text != null)
			{
				mBackData = null;
				try {
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(mBackData == null)
				{
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
				}
				else if(mBackData.status)
				{
					UserInformation.passPhone_mark = 1;
					// Read from the field before stop_clearEdit, a few lines below, empties it.
					UserInformation.passPhone = edit_Phone.getText().toString().trim();
					remove_BindingPhone();
					stop_clearEdit();
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					if(BindingPhone_SetPassword_mark == BindingPhoneAfter.SetPassword_mark)
					{
						add_SetLandPassWordOnly();
					}
					else if(BindingPhone_SetPassword_mark == BindingPhoneAfter.SetErJiPass_mark)
					{
						add_ErJiPassBgView(SetModifyCheck_ErJi.Set_mark);
					}
					else if(BindingPhone_SetPassword_mark == BindingPhoneAfter.MidifyErJiPass_mark)
					{
						add_ErJiPassBgView(SetModifyCheck_ErJi.Modify_mark);
					}
				}
				else
				{
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
				}
			}
			else
			{
				ProgressBarDismiss();
			}
		}
		return 0;
	}
	
	/**
	 * Sends a SecurityPhoneCheckCode request with the phone and code. It posts 100037, so a passed
	 * check goes through deal_Binding_back and runs the same follow-up.
	 */
	public void deal_phone_check()
	{
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		final String code = edit_Code.getText().toString().trim();
		if(code == null || code.equals(""))
		{
			WToast.makeText(this, "验证码不能为空", 10, 2).show();
		}
		else
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
			new Thread()
			{
				public void run() {
					try {
						recycleHttp();
						String pid = ImageAdaptive.get_pid();
						String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
										+ "GetType=SecurityPhoneCheckCode"
										+ "&pid=" + pid 
										+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
										+ "&PhoneCode=" + URLEncoder.encode(code, "UTF-8") 
										+ "&urlkey=YOUR_URL_KEY";
						String ResultString = deal_send_net_get(url_send);
						myLog.i("zddz", "--UserCentreActivity--deal_phone_check--ResultString-->>" + ResultString);
						toMessage(ResultString, 100037,1);
					} catch (Exception e) {
						toMessage("no_200", 100037,0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--deal_phone_check"
										+ "--HttpGetPostMain--Exception-->>" + e);
					}
				};
			}.start();
		}
	}
	
	/**
	 * Reply shape for most requests. Gson fills status and HintInfo by field name, and HintInfo is
	 * the message shown to the user.
	 */
	public static class BackData
	{
		public boolean status;
		public String HintInfo;
		public boolean isStatus() {
			return status;
		}
		public void setStatus(boolean status) {
			this.status = status;
		}
		public String getHintInfo() {
			return HintInfo;
		}
		public void setHintInfo(String hintInfo) {
			HintInfo = hintInfo;
		}
		
	}

	/**
	 * Builds the overlay that sets a login password after the phone is bound, with a background,
	 * one password field with an eye toggle, and a confirm button.
	 */
	public void initView_SetLandPassWordOnly()
	{
		initView_SetLandPassWordOnly_Bitmap_Get();//获取位图
		
		SetPassWOnlyBgView=new TorvaLix_2(this);//背景板块
		ImageAdaptive.setRelative_View(SetPassWOnlyBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
    	SetPassWOnlyBgView.setBackgroundColor(Color.argb(0x7F, 0x00, 0x00, 0x00));	
		 
			SetPassWOnly_content_bg=new Sprite(this);//内容版块
			SetPassWOnly_content_bg.setLayout(1, 
					185*ImageAdaptive.Widthff, 127*ImageAdaptive.Heightff, 773*ImageAdaptive.Widthff, 412*ImageAdaptive.Heightff);
			SetPassWOnly_content_bg.setImageBitmap(SetPassWOnly_content_bg_bmp);
			SetPassWOnlyBgView.addView(SetPassWOnly_content_bg);
				
				SetPassWOnly_deal=new Sprite(this);//确认按钮
				SetPassWOnly_deal.setLayout(1,
						427*ImageAdaptive.Widthff, 369*ImageAdaptive.Heightff, 281*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff);
				SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
				SetPassWOnlyBgView.addView(SetPassWOnly_deal);
					
				SetPassWOnly_edit=new WMEditSp(this);//编辑框板块
				SetPassWOnly_edit.setLayout(1,
						423*ImageAdaptive.Widthff, 268*ImageAdaptive.Heightff, 415*ImageAdaptive.Widthff, 65*ImageAdaptive.Heightff);
				SetPassWOnly_edit.setPadding(0, 0, 0, 0);
				SetPassWOnly_edit.setSingleLine();
				SetPassWOnly_edit.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
				SetPassWOnly_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX,30*ImageAdaptive.Heightff);
				SetPassWOnly_edit.setTextColor(Color.argb(0xFF, 0xE5, 0xF4, 0xFF));//文字颜色
				SetPassWOnly_edit.setHintTextColor(Color.argb(0xFF, 0x60, 0x87, 0xCF));//提示语颜色
				SetPassWOnly_edit.setInputType(InputType.TYPE_CLASS_TEXT);//限定输入格式
				SetPassWOnly_edit.setHint("请输入新密码");
				SetPassWOnly_edit.setHintTextColor(Color.argb(0xFF, 0x60, 0x87, 0xCF));//提示语颜色
				SetPassWOnly_edit.setOnDealEditShow(new WMEditSp.OnDealEditShow(){
					@Override
					public void OnDeal()
					{
						setShow(SetPassWOnly_edit, "请输入验证码", "", "", SetPassWOnly_edit.getText().toString(), 
								1, 3, 20,WMEditSp.EyeVisible_mark);
					}
					
				});
				SetPassWOnlyBgView.addView(SetPassWOnly_edit);
				// Adds the eye icon that shows or hides the typed password, using the closed-eye
				// and open-eye frames.
				SetPassWOnly_edit.setTransformationMethod_here(SetPassWOnlyBgView,EyeFalseBmp,EyeTrueBmp);
					
			////////////////////////////点击事件//////////////////////////////////
			SetPassWOnlyBgView.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v){remove_SetLandPassWordOnly();}
			});
			SetPassWOnly_content_bg.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v){}
			});
			SetPassWOnly_deal.setOnTouchListener(new View.OnTouchListener()
			{				
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					// Starts true, so DOWN and an in-bounds MOVE or UP are consumed; leaving the
					// bounds or CANCEL returns false.
					boolean result=true;
					float xx=event.getX();
					float yy=event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN)  
					{
						onTouch_decide=true;
						SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp2);					
					}
					else if (event.getAction() == MotionEvent.ACTION_UP) 
					{
						if(onTouch_decide)
						{
							SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
							deal_SetLandPassWordOnly_do();
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_MOVE)
					{
						if(!(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight()))
						{
							onTouch_decide=false;
							SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);result=false;
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_CANCEL)
					{
						onTouch_decide=false;
						SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);result=false;
					}
					return result;
				}
			});	
	}
	
	/**
	 * Loads this overlay's images when it is built and on every reopen.
	 */
	public void initView_SetLandPassWordOnly_Bitmap_Get()
	{
		SetPassWOnly_content_bg_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_set_password.png");
		Bitmap Binding_deal_bmp1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue.png");
		SetPassWOnly_deal_bmp1=mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All,0, 0, 281, 130);
		SetPassWOnly_deal_bmp2=mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All,281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();
	}
	
	/**
	 * Frees this overlay's images on close and at destroy.
	 */
	public void initView_SetLandPassWordOnly_Bitmap_recycle()
	{
		SetPassWOnly_content_bg_bmp =ImageAdaptive.Recycle(SetPassWOnly_content_bg_bmp);
		SetPassWOnly_deal_bmp1 =ImageAdaptive.Recycle(SetPassWOnly_deal_bmp1);
		SetPassWOnly_deal_bmp2 =ImageAdaptive.Recycle(SetPassWOnly_deal_bmp2);
	}
	
	/**
	 * Puts the reloaded images back on the sprites and lets the field reset itself on reopen.
	 */
	public void initView_SetLandPassWordOnly_BitmapViewSet()
	{
		SetPassWOnly_content_bg.setImageBitmap(SetPassWOnly_content_bg_bmp);
		SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
		SetPassWOnly_edit.setAssociate_And_InitSelf();
	}
	
	/**
	 * deal_Binding_back opens this when SetPassword_mark was chosen.
	 */
	public void add_SetLandPassWordOnly()
	{
		if(SetPassWOnlyBgView==null)
		{
			initView_SetLandPassWordOnly();
			ViewNodel_SetPassWOnlyBg=new ViewNodel(SetPassWOnlyBgView, new ViewNodel.OnClear()
			{
				@Override
				public boolean on_clear()
				{
					remove_SetLandPassWordOnly();
					return false;
				}
			});
		}
		else
		{
			initView_SetLandPassWordOnly_Bitmap_Get();
			initView_SetLandPassWordOnly_BitmapViewSet();
		}
		ViewNodel_now=ViewNodel_SetPassWOnlyBg;
		if (RelativeBg.indexOfChild(SetPassWOnlyBgView) == -1)
			RelativeBg.addView(SetPassWOnlyBgView);
	}
	
	/**
	 * Detaches the overlay, clears ViewNodel_now and frees its images.
	 */
	public void remove_SetLandPassWordOnly()
	{
		if(SetPassWOnlyBgView != null)
		{
			if (RelativeBg.indexOfChild(SetPassWOnlyBgView) != -1)
				RelativeBg.removeView(SetPassWOnlyBgView);
			ViewNodel_now=null;
			initView_SetLandPassWordOnly_Bitmap_recycle();
		}
	}
	
	/**
	 * Checks the new password in order: it must not be empty, must pass checkSimple, and may
	 * contain only letters, digits and underscore. It is then sent with the local account on a
	 * worker thread, and the reply arrives as 100041.
	 */
	public void deal_SetLandPassWordOnly_do()
	{
		final String passWord=SetPassWOnly_edit.getEditableText().toString().trim();
		if(passWord.equals(""))WToast.makeText(this, "密码不能为空", 1, 2).show();
		else if (!DataTobyte.checkSimple(passWord))
			WToast.makeText(this, "密码过于简单、易泄露", 0, 2).show();
		else if (!DataTobyte.check_AZaz09_(passWord))
			WToast.makeText(this, "密码只能由数字,字母或下划线组成", 0, 2).show();
		else
		{	
			ProgressBarShow("正在向服务端提交您的请求...",true);
			new Thread()
			{
				public void run()
				{
					try 
					{
						recycleHttp();
						String pid=UserInformation.getAccount_Local();
						String ResultString=deal_SetLandPassWordOnly_get(pid, passWord);
						myLog.i("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_do--ResultString-->>"+ResultString);
						toMessage(ResultString, 100041, 1);										
					} 
					catch (Exception e)
					{
						toMessage("no_200", 100041, 0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_do--HttpGetPostMain--Exception-->>"+e);
					}
				}
			}.start();
		}
	}
	
	/**
	 * Sends an EditPwdOther GET with 15-second connect and read timeouts, and returns the body for
	 * status 200 or "no_200" otherwise. The string keys are the ones CoreConnectionPNames defines.
	 */
	public String deal_SetLandPassWordOnly_get(String pid,String NewPwd) throws Exception
	{
		String url="http://service.example/MiniPhone/WebInterface/Mobile/";
		String url_send=url+"UserPwd_Command.ashx?GetType=EditPwdOther&Accounts="+pid+"&UserNewPwd="+NewPwd+"&UrlKey=YOUR_URL_KEY";
        // the logged request leaves out the new password and the key
        myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--url_send->>"+url+"UserPwd_Command.ashx?GetType=EditPwdOther&Accounts="+pid);
        
		String result;
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
		httpClient.getParams().setIntParameter("http.socket.timeout", 15000);
		httpResponse = httpClient.execute(httpGet); 
		
		int num=httpResponse.getStatusLine().getStatusCode();
		myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--getStatusCode-->>"+num);
		if (num == 200)
		{
			//原始的回执会是一个HTTPResponse类的对象，返回数据提取出来
			result = EntityUtils.toString(httpResponse.getEntity());//这里只能被调用一次
			myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--result-->>"+result);
		}
		else{result="no_200";}
		return result;
	}
	
	/**
	 * Reply shape for password changes. Besides status and HintInfo it carries the server-side
	 * password, which Gson fills into the private field by name.
	 */
	public static class BackData_new
	{
		private String HintInfo;
		private boolean status;
		
		private String password;
		
		public boolean isStatus() {return status;}
		public void setStatus(boolean status) {this.status = status;}
		
		public String getHintInfo() {return HintInfo;}
		public void setHintInfo(String hintInfo) {HintInfo = hintInfo;}
		
		public String getPassword() {return password;}
		public void setPassword(String password) {this.password = password;}
	}
	
	/**
	 * Handles 100041. On success the typed password is saved under "succeedPassword", the returned
	 * password goes to UserInformation.PassWordService, and the overlay closes; each path closes
	 * the spinner.
	 */
	public void deal_SetLandPassWordOnly_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_back-->>");
		recycleHttp();
		if(mess.arg2>0)
		{
			String ReString =mess.getData().getString("ReString");
			if(ReString!=null)
			{
				BackData_new mBackData=null;
				try {mBackData=parseDataFromJson_new(ReString, mess);} catch (Exception e) {e.printStackTrace();}		
				if(mBackData==null)
				{
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
					return;
				}
				else if(mBackData.status)
				{
					String passWord_new=SetPassWOnly_edit.getEditableText().toString().trim();
					mSharedPreferences.edit().putString("succeedPassword", passWord_new).commit();
					
					String passWord_f_new=mBackData.getPassword().toString().trim();UserInformation.PassWordService=passWord_f_new;
																						
					remove_SetLandPassWordOnly();
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
				}
				else WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
			}
			ProgressBarDismiss();
		}
		else
		{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		}
	}

	//========================== 解绑手机号的UI处理 =======================
	public void initView_RelievePhone()
	{
		// Builds the unbind overlay with its panel, title, unbind button, masked phone label,
		// get-code button, a countdown label at the same spot (not added yet) and the code field.
		initView_RelievePhone_Bitmap_Get();
		
		/** 根节点 */
		RelieveBgView = new TorvaLix_2(this); 	//窗体根节点
		
		ImageAdaptive.setRelative_View(RelieveBgView, 0, 0, ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight); 
		RelieveBgView.setBackgroundColor(Color.argb(127, 0, 0, 0)); 	//半透明背景黑色
		
		/** 解绑手机主体的背景框 */
		Relieve_content_out = new Sprite(UserCentreActivity.this);
		Relieve_content_out.setLayout(1, 114*ImageAdaptive.Widthff, 57*ImageAdaptive.Heightff,
				910*ImageAdaptive.Widthff, 524*ImageAdaptive.Heightff);
		Relieve_content_out.setImageBitmap(content_bg_bmp);
		RelieveBgView.addView(Relieve_content_out);
		
		/** 解绑内容的背景框 */
		Relieve_content_bg = new Sprite(UserCentreActivity.this);
		Relieve_content_bg.setLayout(1, 181*ImageAdaptive.Widthff, 163*ImageAdaptive.Heightff,
				774*ImageAdaptive.Widthff, 224*ImageAdaptive.Heightff);
		Relieve_content_bg.setImageBitmap(Relieve_content_bg_bmp);
		RelieveBgView.addView(Relieve_content_bg);
		
		/** 解绑手机的标题 */
		Relieve_title = new Sprite(UserCentreActivity.this);
		Relieve_title.setLayout(1, 443*ImageAdaptive.Widthff, 90*ImageAdaptive.Heightff,
				252*ImageAdaptive.Widthff, 64*ImageAdaptive.Heightff); 
		Relieve_title.setImageBitmap(Relieve_title_bmp);
		RelieveBgView.addView(Relieve_title);
		
		/** 处理手机号的按钮 */
		Relieve_deal = new Sprite(UserCentreActivity.this);
		Relieve_deal.setLayout(1, 429*ImageAdaptive.Widthff, 398*ImageAdaptive.Heightff,
				281*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff);
		Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
		RelieveBgView.addView(Relieve_deal);
		
		/** 绑定的手机号（中间部分用*遮挡） */
		Relieve_phone_num = new TextSprite(UserCentreActivity.this);
		Relieve_phone_num.setLayout(1, 476*ImageAdaptive.Widthff, 203*ImageAdaptive.Heightff,
				LayoutParams.WRAP_CONTENT, 39*ImageAdaptive.Heightff);
		Relieve_phone_num.setSingleLine();
		Relieve_phone_num.setGravity(Gravity.FILL_VERTICAL);
		Relieve_phone_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * ImageAdaptive.Heightff); 
		Relieve_phone_num.setTextColor(Color.argb(0x0ff,0x6a,0x2a,0x00));
		String phone_str = "";
		try {
			// Keeps the first three characters and everything from index 9, with six stars
			// between; 12345678901 shows as 123******01. A shorter number throws, which is caught,
			// and the label stays empty.
			phone_str = UserInformation.passPhone.substring(0, 3)+"******"+UserInformation.passPhone.substring(9);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Relieve_phone_num.setText(phone_str);
		RelieveBgView.addView(Relieve_phone_num);
		
		/** 获取手机验证码的按钮 */
		Relieve_getCode = new Sprite(UserCentreActivity.this);
		Relieve_getCode.setLayout(1, 736*ImageAdaptive.Widthff, 290*ImageAdaptive.Heightff,
				152*ImageAdaptive.Widthff, 56*ImageAdaptive.Heightff);
		Relieve_getCode.setImageBitmap(getCode_bmp1);
		RelieveBgView.addView(Relieve_getCode);
		
		/** 点击获取验证码后的倒计时提示按钮（初始不加入） */
		Relieve_ReGetCode = new TextSprite(UserCentreActivity.this);
		Relieve_ReGetCode.setLayout(1, 736*ImageAdaptive.Widthff, 290*ImageAdaptive.Heightff,
				152*ImageAdaptive.Widthff, 56*ImageAdaptive.Heightff);
		Relieve_ReGetCode.setBackgroundDrawable(Relieve_ReGetCode_dr); 
		Relieve_ReGetCode.setSingleLine();
		Relieve_ReGetCode.setGravity(Gravity.CENTER);
		Relieve_ReGetCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19 * ImageAdaptive.Heightff); 
		Relieve_ReGetCode.setTextColor(Color.argb(0x0ff,0xe5,0xf4,0xff)); 
		
		/** 输入验证码的输入框 */
		edit_RelieveCode = new WMEditSp(UserCentreActivity.this);
		edit_RelieveCode.setLayout(1, 382*ImageAdaptive.Widthff, 284*ImageAdaptive.Heightff,
				347*ImageAdaptive.Widthff, 66*ImageAdaptive.Heightff);
		edit_RelieveCode.setPadding(0, 0, 0, 0);
		edit_RelieveCode.setSingleLine();
		edit_RelieveCode.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		edit_RelieveCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff); 
		edit_RelieveCode.setTextColor(Color.argb(255,229,244,255));
		edit_RelieveCode.setHintTextColor(Color.argb(255,96,135,207)); 
		edit_RelieveCode.setInputType(InputType.TYPE_CLASS_TEXT);
		edit_RelieveCode.setHintTextColor(Color.argb(255,96,135,207)); 
		edit_RelieveCode.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				setShow(edit_RelieveCode, "请输入验证码", "", "", edit_RelieveCode.getText().toString(), 1, 3, 20, true);
			}
		});
		RelieveBgView.addView(edit_RelieveCode);
		
		
		/** 监听事件 */
		RelieveBgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				remove_RelievePhone();
			}
		});
		// 拦截主体区域的点击，避免关闭界面
		Relieve_content_out.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// Submits the code to unbind the phone.
		Relieve_deal.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Relieve_deal.setImageBitmap(Relieve_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_RelievePhone(); 	//解绑该手机
						Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v
							.getHeight())) {
						onTouch_decide = false;
						Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
					return false;
				}
				return true;
			}
		});
		// Asks for an unbind code for the bound phone.
		Relieve_getCode.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Relieve_getCode.setImageBitmap(getCode_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						Relieve_getCode.setImageBitmap(getCode_bmp1);
						deal_Relieve_getCode(); 	//获取"解绑手机"用验证码
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v
							.getHeight())) {
						onTouch_decide = false;
						Relieve_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Relieve_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	/**
	 * Loads the unbind overlay's images when it is built and on every reopen. The countdown
	 * background is reloaded each time, because close frees it.
	 */
	public void initView_RelievePhone_Bitmap_Get()
	{
		/** 提取需要的图片 */
		//主体背景
		Relieve_content_bg_bmp =  mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_relieve_content.png");
		
		//解绑手机标题
        Relieve_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_relieve_phone.png");
        
        //处理按钮
        Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_relieve_do.png");
        Relieve_deal_bmp1 = (mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130));
        Relieve_deal_bmp2 = (mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130)); 
        Binding_deal_bmp1All.recycle();
        
        //倒计时重发按钮背景
        Bitmap ReGetCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_re_get.png");
        Relieve_ReGetCode_dr = mImageAdaptive.BitmapToDrawable(mImageAdaptive.CutBmp_prefer(ReGetCode_bmp1All, 
        		0, 0,118, 44));
        // Not recycled: the cut is the whole 118x44 sheet, and createBitmap then hands back the sheet itself.
        
        //获取验证码按钮
        if(getCode_bmp1 == null)
        {
            Bitmap Binding_getCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");
            getCode_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 0, 0, 152, 56);
            getCode_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 152, 0, 152, 56);
            Binding_getCode_bmp1All.recycle();
        }
	}
	
	/**
	 * Clears the code field and frees the images and the countdown background; the get-code frames
	 * stay.
	 */
	public void initView_RelievePhone_Bitmap_recycle() {
		/** 清空数据 */
		try {
			edit_RelieveCode.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		/** 回收图片 */
		//主体背景
		Relieve_content_bg_bmp =  ImageAdaptive.Recycle(Relieve_content_bg_bmp);

		//标题
		Relieve_title_bmp = ImageAdaptive.Recycle(Relieve_title_bmp);
		
		//处理按钮
        Relieve_deal_bmp1 = ImageAdaptive.Recycle(Relieve_deal_bmp1);
        Relieve_deal_bmp2 = ImageAdaptive.Recycle(Relieve_deal_bmp2);
        
        //重发按钮背景
        Relieve_ReGetCode_dr = ImageAdaptive.Recycle(Relieve_ReGetCode_dr);
	}
	
	/**
	 * Puts the reloaded images back on the sprites, including the countdown background.
	 */
	public void initView_RelievePhone_BitmapViewSet() {
		
		Relieve_content_bg.setImageBitmap(Relieve_content_bg_bmp);
		Relieve_title.setImageBitmap(Relieve_title_bmp);
		Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
		Relieve_ReGetCode.setBackgroundDrawable(Relieve_ReGetCode_dr); 
	}
	
	/**
	 * Builds on first open and otherwise reloads images. It does not reset the countdown, so a
	 * running one keeps its label.
	 */
	public void add_RelievePhone() {
		if (RelieveBgView == null) {
			initView_RelievePhone();
			ViewNodel_RelieveBg = new ViewNodel(RelieveBgView, new ViewNodel.OnClear() {
				
				@Override
				public boolean on_clear() {
					remove_RelievePhone();
					return false;
				}
			});
		}else {
			initView_RelievePhone_Bitmap_Get();
			initView_RelievePhone_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_RelieveBg;
		if (this.RelativeBg.indexOfChild(RelieveBgView) == -1) {
			this.RelativeBg.addView(RelieveBgView);
		}
	}
	
	/**
	 * Detaches the overlay, clears ViewNodel_now and frees its images; a running countdown keeps
	 * ticking.
	 */
	public void remove_RelievePhone() {
		if (RelieveBgView != null) {
			if (RelativeBg.indexOfChild(RelieveBgView) != -1) 
				RelativeBg.removeView(RelieveBgView);
			ViewNodel_now = null; 					//显示的页面释放
			initView_RelievePhone_Bitmap_recycle(); //图片的回收
		}
	}

	//-------------------------------------------------
	/** 提交获取解绑手机号的验证码
	 */
	public void deal_Relieve_getCode() {
		// Sends a RemoveSendCode request for the stored bound phone on a worker thread; the reply
		// arrives as 100034.
		final String phone = UserInformation.passPhone;
		ProgressBarShow("正在向服务端提交您的请求...", true);
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					recycleHttp();
					
		            String pid = ImageAdaptive.get_pid();
		            String url_send = "http://www.hall-service.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?GetType=RemoveSendCode&pid="
			            		+pid+"&Phone="+phone+"&urlkey="+"URL_KEY_PLACEHOLDER";
		            String ResultString = deal_send_net_get(url_send);
					
					//显示服务器返回
					myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode--ResultString-->>"+ResultString);
					toMessage(ResultString, 100034, 1);//正常后
				} catch (Exception e) {
					toMessage("no_200", 100034, 0); //网络连接异常
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_Relieve_getCode--HttpGetPostMain--Exception-->>"+e);
				}
			}
		};
		thread.start();
	}
	/** 获取解绑手机号的验证码返回结果处理 
	 * @param mess 逻辑线程中需要送回的Message
	 */
	public int deal_Relieve_getCode_back(Message mess) {
		// Handles 100034. A true status starts the unbind countdown, and each path closes the
		// spinner.
		myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode_back-->>");
		recycleHttp();
		if (mess.arg2 > 0) {
			Bundle bundle = mess.getData(); 
			String text = bundle.getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					mBackData = parseDataFromJson(text, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mBackData == null) {
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
					return 0;
				} else if (mBackData.status) {
					start_Timer_Relieve();
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					return 0;
				} else {
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					return 0;
				}
			} else {
				ProgressBarDismiss();
			}
			return 0;
		} else {
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
			return 0;
		}
	}
	
	public void start_Timer_Relieve() {
		// After both countdowns' pending ticks are removed, get-code is swapped for the countdown
		// label and the first tick runs at once from 60.
		stop_Timer_Relieve_Handler();
		if (RelieveBgView != null) {
			if (RelieveBgView.getContains(Relieve_getCode)) 
				RelieveBgView.removeView(Relieve_getCode);
			if (!RelieveBgView.getContains(Relieve_ReGetCode)) 
				RelieveBgView.addView(Relieve_ReGetCode);
			Timer_num = 60;
			daal_Timer_Relieve();
		}
	}
	
	public void daal_Timer_Relieve() {
		// Same countdown as daal_Timer_Binding, but it posts 100042 and switches the unbind
		// overlay's buttons.
		myLog.i("zddz", "--UserCentreActivity--daal_Timer--Timer_num-->>" +Timer_num);
		Timer_num--;
		if (Timer_num <= 0) {
			stop_Timer_Relieve();
			try {
				if (RelieveBgView != null) {
					if (RelieveBgView.getContains(Relieve_ReGetCode)) 
						RelieveBgView.removeView(Relieve_ReGetCode);
					if (!RelieveBgView.getContains(Relieve_getCode)) {
						RelieveBgView.addView(Relieve_getCode);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 一秒后再次计时
			try {
				Message mess = new Message();
				mess.what = 100042;
				mess.arg1 = 100042;
				mess.arg2 = 100042;
				sendGameMessage(mess, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String text = "重发("+Timer_num+")";
				Relieve_ReGetCode.setText(text);
				Relieve_ReGetCode.invalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Removes the pending ticks of both countdowns without touching any view.
	 */
	public void stop_Timer_Relieve_Handler(){
		try {
			mHandler.removeMessages(100042);
			mHandler.removeMessages(100043);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops both countdowns and puts the unbind overlay's get-code button back.
	 */
	public void stop_Timer_Relieve(){
		try {
			mHandler.removeMessages(100042);
			mHandler.removeMessages(100043);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (RelieveBgView != null) {
				if (RelieveBgView.getContains(Relieve_ReGetCode)) 
					RelieveBgView.removeView(Relieve_ReGetCode);
				if (!RelieveBgView.getContains(Relieve_getCode)) 
					RelieveBgView.addView(Relieve_getCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Like stop_Timer_Relieve, but it also empties the binding phone and code fields; it runs
	 * after a successful bind or unbind.
	 */
	public void stop_clearEdit(){
		try {
			mHandler.removeMessages(100042);
			mHandler.removeMessages(100043);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (RelieveBgView != null) {
				if (RelieveBgView.getContains(Relieve_ReGetCode)) 
					RelieveBgView.removeView(Relieve_ReGetCode);
				if (!RelieveBgView.getContains(Relieve_getCode)) 
					RelieveBgView.addView(Relieve_getCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.edit_Phone.setText("");
			this.edit_Code.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets both overlays to show get-code only when no tick is pending, so reopening during a
	 * countdown keeps the remaining time on screen.
	 */
	public void clearReGetCode() {
		if ( !mHandler.hasMessages(100043) && !mHandler.hasMessages(100042)) {
			try {
				if (RelieveBgView != null) {
					if (RelieveBgView.getContains(Relieve_ReGetCode)) 
						RelieveBgView.removeView(Relieve_ReGetCode);
					if (!RelieveBgView.getContains(Relieve_getCode)) 
						RelieveBgView.addView(Relieve_getCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (BindingPhoneBgView != null) {
					if (BindingPhoneBgView.getContains(Binding_ReGetCode)) 
						BindingPhoneBgView.removeView(Binding_ReGetCode);
					if (!BindingPhoneBgView.getContains(Binding_getCode)) 
						BindingPhoneBgView.addView(Binding_getCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**---------- 绑定手机相关的UI变量 ---------*/

	public void deal_RelievePhone(){
		
		// Requires a code, then sends a RemoveUserPhone request with the bound phone and the code
		// on a worker thread; the reply arrives as 100035.
		String item_edit = edit_RelieveCode.getText().toString().trim();
		
		if(item_edit==null||item_edit.equals("")){
			WToast.makeText(this, "验证码不能为空", 10, 2).show();
		}else{
			
			ProgressBarShow("正在向服务端提交您的请求...", true);

        	//添加线程，进行http处理
        	new Thread()
        	{
				public void run()
        	    {
        	        try{
        	        	
        	        	recycleHttp();
                		
                		String pid = ImageAdaptive.get_pid();
                		
                		String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?GetType=RemoveUserPhone"
                				+ "&pid="+pid
                				+ "&Phone="+UserInformation.passPhone
                				+ "&PhoneCode="+URLEncoder.encode(item_edit, "UTF-8")
                				+ "&urlkey=URL_KEY_PLACEHOLDER";
                		
                		String ResultString = deal_send_net_get(url_send);
                		myLog.i("zddz", "--UserCentreActivity--deal_RelievePhone--ResultString-->>"+ResultString);
                		
                		toMessage(ResultString,100035,1);	
                		
        	       }
        	       catch(Exception e)
        	       {
        	    	   toMessage("no_200",100035,0);	
        	    	   e.printStackTrace();
        	    	   myLog.e("zddz", "--UserCentreActivity--deal_RelievePhone--HttpGetPostMain--Exception-->>"+e);
        	       }
        	    }
        	 }.start();
		}
		
		
	}
	
	/**
	 * Handles 100035. On success the phone is marked unbound, the overlay closes and the timers
	 * stop; each path closes the spinner.
	 */
	public int deal_RelievePhone_back(Message mess){
		

		
		myLog.i("zddz", "--UserCentreActivity--deal_RelievePhone_back-->>");
		
		recycleHttp();
		
		if(mess.arg2>0){
			//成功获取数据
			
			String ReString = mess.getData().getString("ReString");

			if(ReString!=null){
				
				BackData mBackData = null;
				
				try {
					mBackData = parseDataFromJson(ReString,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if (mBackData == null) {
					
					//提示
					WToast.makeText(this, "请求失败", 5000, 2).show();
					
					ProgressBarDismiss();
					
				}else{
					if (mBackData.isStatus()) {
						
						//解绑定
						UserInformation.passPhone_mark = 0;
		        		
		        		//移除执行控件
		        		remove_RelievePhone();
		        		
		        		stop_clearEdit();
						
						//提示
						WToast.makeText(this, mBackData.getHintInfo(), 5000, 2).show();
						
						ProgressBarDismiss();
						
					}else{
						//校验失败
						WToast.makeText(this, mBackData.getHintInfo(), 5000, 2).show();
						
						ProgressBarDismiss();
						
					}
				}

			}else{
				ProgressBarDismiss();
			}
			
			
		}else{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			
			ProgressBarDismiss();
		}
		
		
			    
		return 0;
	}
	
	public void initView_RealNameBgView() {
		// Builds the real-name form with a name field that accepts only Chinese characters as they
		// are typed, an ID field and a submit button.
		initView_RealName_Bitmap_Get();

		RealNameBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(RealNameBgView, 0f, 0f, ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight);
		RealNameBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));

		RealName_content_out = new Sprite(this);
		RealName_content_out.setLayout(1, 114f*ImageAdaptive.Widthff, 57f*ImageAdaptive.Heightff, 910f*ImageAdaptive.Widthff, 524f*ImageAdaptive.Heightff);
		RealName_content_out.setImageBitmap(content_bg_bmp);
		RealNameBgView.addView(RealName_content_out);

		RealName_content_bg = new Sprite(this);
		RealName_content_bg.setLayout(1,  181f*ImageAdaptive.Widthff, 163f*ImageAdaptive.Heightff,  774f*ImageAdaptive.Widthff, 224f*ImageAdaptive.Heightff);
		RealName_content_bg.setImageBitmap(RealName_content_bg_bmp);
		RealNameBgView.addView(RealName_content_bg);
		
		RealName_title = new Sprite(this);
		RealName_title.setLayout(1,  443f*ImageAdaptive.Widthff, 90f*ImageAdaptive.Heightff,  252f*ImageAdaptive.Widthff, 64f*ImageAdaptive.Heightff);
		RealName_title.setImageBitmap(RealName_title_bmp);
		RealNameBgView.addView(RealName_title);
		
		//输入姓名
		RealName_name = new WMEditSp(this);
		RealName_name.setLayout(1, 382f*ImageAdaptive.Widthff, 192f*ImageAdaptive.Heightff,  486f*ImageAdaptive.Widthff, 66f*ImageAdaptive.Heightff);
		RealName_name.setPadding(0, 0, 0, 0);
		RealName_name.setSingleLine();
		RealName_name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		RealName_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		RealName_name.setTextColor(Color.argb(255, 229, 244, 255));
		RealName_name.setHint("请输入姓名");
		RealName_name.setHintTextColor(Color.argb(255, 96, 135, 207));
		RealNameBgView.addView(RealName_name);
		RealName_name.setOnDealEditShow(new WMEditSp.OnDealEditShow() {		
			@Override
			public void OnDeal() {
				setShow(RealName_name,"请输入姓名","","",false,RealName_name.getText().toString(),1,1,60,true);		
				}	
		});
		// Removes the first non-Chinese character as soon as it is typed and shows a hint.
		// Deleting from the Editable calls afterTextChanged again, which rescans the shorter text.
		RealName_name.addTextChangedListener(new TextWatcher() {
			int num = 0;
			boolean mark = false;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				num = 0;		
				RealName_name.getSelectionStart();
                RealName_name.getSelectionEnd();

                // Scans from the start and stops after removing one bad character; typing "张a",
                // for example, deletes the "a" at index 1.
                String Account = editable.toString();	
                for (int i = 0; i < Account.length(); i++) {
                	int nSelEnd = editable.toString().length();
                    if (DataTobyte.isChinese(Account.charAt(i))) {
                    	num = num+2;
                    }else{
                    	myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--Account-->>"+Account);
                    	myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--nSelEnd-->>"+nSelEnd);
                    	try{
                    		setbottomHintTrue("姓名不能为非汉字组成");
                        	if (nSelEnd > 0)
                        		editable.delete(i, i + 1);
                    	}catch(Exception e){
                    		// If the delete throws, mark skips the setEditTextTrue call below for
                    		// this pass.
                    		mark = true;
                    		myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--Exception-->>"+e);
                    		e.printStackTrace();
                    	}
                    	
                    	if(mark){
                    		mark = false;
                    	}else{
                    		myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--editable.toString()->>"+editable.toString());
                    		// Hands the corrected text to setEditTextTrue.
                    		setEditTextTrue(editable.toString());
                    	}
                    	break;
                    }
				}
			}
		});
		

		//输入身份证号码
		RealName_identityCard = new WMEditSp(this);
		RealName_identityCard.setLayout(1, 382f*ImageAdaptive.Widthff, 284f*ImageAdaptive.Heightff,  486f*ImageAdaptive.Widthff, 66f*ImageAdaptive.Heightff);
		RealName_identityCard.setPadding(0, 0, 0, 0);
		RealName_identityCard.setSingleLine();
		RealName_identityCard.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		RealName_identityCard.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		RealName_identityCard.setTextColor(Color.argb(255, 229, 244, 255));
		RealName_identityCard.setHint("请输入身份证号码");
		RealName_identityCard.setHintTextColor(Color.argb(255, 96, 135, 207));
		RealName_identityCard.setOnDealEditShow(new WMEditSp.OnDealEditShow() {			
			@Override
			public void OnDeal() {
				setShow(RealName_identityCard,"请输入身份证号码","","",RealName_identityCard.getText().toString(),1,3,20,true);
			}
		
		});
		RealNameBgView.addView(RealName_identityCard);
		
		RealName_deal = new Sprite(this);
		RealName_deal.setLayout(1,  429f*ImageAdaptive.Widthff, 398f*ImageAdaptive.Heightff,  281f*ImageAdaptive.Widthff, 130f*ImageAdaptive.Heightff);
		RealName_deal.setImageBitmap(RealName_deal_bmp1);
		RealNameBgView.addView(RealName_deal);
		
		
		
		RealNameBgView.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_RealNameBgView();
			}
		});

		RealName_content_out.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		
		// Submits the form once the local checks pass.
		RealName_deal.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean deal_ret = false;
					
				float xx = event.getX();
				float yy = event.getY();
				
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					RealName_deal.setImageBitmap(RealName_deal_bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_RealName_do();
						RealName_deal.setImageBitmap(RealName_deal_bmp1);
					}		
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight()){
						//仍在按钮范围内
					}else{	
						onTouch_decide = false;
						RealName_deal.setImageBitmap(RealName_deal_bmp1);
						return deal_ret;
					}
				}else if(event.getAction()==MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					RealName_deal.setImageBitmap(RealName_deal_bmp1);
					return deal_ret;
				}
				
				deal_ret = true;
				return deal_ret;
			}
		});
		
		
	}

	/**
	 * Loads the form's images when it is built and on every reopen; the button frames are 281x129.
	 */
	public void initView_RealName_Bitmap_Get() {
		
		RealName_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_content.png");
		RealName_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_title.png");
		Bitmap RealName_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_do.png");
		RealName_deal_bmp1 = mImageAdaptive.CutBmp_prefer(RealName_deal_bmp1All, 0, 0, 281, 129);
		RealName_deal_bmp2 = mImageAdaptive.CutBmp_prefer(RealName_deal_bmp1All, 281, 0, 281, 129);
		RealName_deal_bmp1All.recycle();
		
	}
	
	/**
	 * Frees the form's images on close and at destroy.
	 */
	public void initView_RealName_Bitmap_recycle() {
		RealName_content_bg_bmp = ImageAdaptive.Recycle(RealName_content_bg_bmp);
		RealName_title_bmp = ImageAdaptive.Recycle(RealName_title_bmp);
		RealName_deal_bmp1 = ImageAdaptive.Recycle(RealName_deal_bmp1);
		RealName_deal_bmp2 = ImageAdaptive.Recycle(RealName_deal_bmp2);
	}
	
	/**
	 * Puts the reloaded images back on the sprites.
	 */
	public void initView_RealName_BitmapViewSet() {
		RealName_content_bg.setImageBitmap(RealName_content_bg_bmp);
		RealName_title.setImageBitmap(RealName_title_bmp);
		RealName_deal.setImageBitmap(RealName_deal_bmp1);
	}
	
	/**
	 * Builds on first open, otherwise reloads images; the typed name and ID stay in their fields.
	 */
	public void add_RealNameBgView() {
		if (RealNameBgView == null) {
			initView_RealNameBgView();
			ViewNodel_RealName = new ViewNodel(RealNameBgView, new ViewNodel.OnClear() {
				@Override
				public boolean on_clear() {
					remove_RealNameBgView();
					return false;
				}
			});
		}else {
			initView_RealName_Bitmap_Get();
			initView_RealName_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_RealName;
		if (RelativeBg.indexOfChild(RealNameBgView)==-1) {
			RelativeBg.addView(RealNameBgView);
		}
	}
	
	/**
	 * Detaches the form, clears ViewNodel_now and frees its images.
	 */
	public void remove_RealNameBgView() {
		if (RealNameBgView != null) {
			if (RelativeBg.indexOfChild(RealNameBgView)!=-1) {
				RelativeBg.removeView(RealNameBgView);
			}
			ViewNodel_now = null;
			initView_RealName_Bitmap_recycle();	
		}
	}
	
	/**
	 * Checks locally before sending. The name must be at least two characters, all Chinese; the ID
	 * must be 15 or 18 characters, not all ones, and pass IdcardValidator. A failed check shows a
	 * toast and returns; otherwise an Authentic request is sent, and the reply arrives as 100032.
	 */
	public void deal_RealName_do(){
		
		String item_name = RealName_name.getText().toString().trim();
		
		if(item_name!=null&&!item_name.equals("")){
			
			if(item_name.length()<2){
				WToast.makeText(this, "姓名不能少于两个", 10, 2).show();
				return;
			}
			
			for(int i=0;i<item_name.length();i++){
				if(!DataTobyte.isChinese(item_name.charAt(i))){
					WToast.makeText(this, "姓名不能为为非汉字", 10, 2).show();
					return;
				}
			}
			
		}else{
			WToast.makeText(this, "姓名不能为空", 10, 2).show();
			return;
		}
		
		
		String item_identity = RealName_identityCard.getText().toString().trim();
		
		if(item_identity!=null&&!item_identity.equals("")){
			
			if(item_identity.length()!=18&&item_identity.length()!=15){
				WToast.makeText(this, "身份证号码位数不对", 10, 2).show();
				return;
			}
			
			if(item_identity.equals("111111111111111")||(item_identity.equals("111111111111111111"))){
				WToast.makeText(this, "身份证号码位数不对", 10, 2).show();
				return;
			}
			
			if(mIdcardValidator==null){
				mIdcardValidator = new IdcardValidator();
			}
			
			if(mIdcardValidator.isValidatedAllIdcard(item_identity)){
				
			}else{
				
				WToast.makeText(this, "身份证号码不对", 10, 2).show();
				return;
			}
			
		}else{
			WToast.makeText(this, "身份证号码不能为空", 10, 2).show();
			return;
		}
		
		
		
		
		//正式执行网络提交
		
		ProgressBarShow("正在向服务端提交您的请求...", true);

    	//添加线程，进行http处理
    	new Thread()
    	{
			public void run()
    	    {
    	        try{
    	        	
    	        	recycleHttp();
            		
            		String pid = ImageAdaptive.get_pid();
            		
            		String ResultString = deal_RealName_do_get(pid,item_name,item_identity);
            		myLog.i("zddz", "--UserCentreActivity--deal_RealName_do--ResultString-->>"+ResultString);
            		
            		toMessage(ResultString,100032,1);	
            		
    	       }
    	       catch(Exception e)
    	       {
    	    	   toMessage("no_200",100032,0);	
    	    	   e.printStackTrace();
    	    	   myLog.e("zddz", "--UserCentreActivity--deal_RealName_do--HttpGetPostMain--Exception-->>"+e);
    	       }
    	    }
    	 }.start();
	}
	
	/**
	 * Builds the Authentic GET with pid, name and ID, waits at most 15 seconds to connect and 15
	 * to read, and returns the body for status 200 or "no_200".
	 */
	public String deal_RealName_do_get(String pid,String realName,String code)
			throws Exception {

		String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/UserDetail_Command.ashx?GetType=Authentic"
				+ "&pid="+pid
				+ "&RealName="+realName
				+ "&Code="+code
				+ "&urlkey=URL_KEY_PLACEHOLDER";
		
		myLog.i("zz", "--deal_RealName_do_get--deal_RealName_do_get--url_send->>"+url_send);
		
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		
		int num;

		// 超时设置
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);// 连接超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);// 请求超时
		
		String result;

		// 请求httpGet
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--time-01->>"+System.currentTimeMillis());
		// Blocks the worker thread until the response arrives or a timeout throws.
		httpResponse = httpClient.execute(httpGet);
		num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--time-02->>"+System.currentTimeMillis());
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--getStatusCode-->>"+num);

		if (num == 200) {
			// 得到应答的字符串，这也是一个 JSON 格式保存的数据
			result = EntityUtils.toString(httpResponse.getEntity());

			myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--result-->>"+result);
			
		}else{
			result = "no_200";
		}
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--time-03->>"+System.currentTimeMillis());
		return result;
	}

	/**
	 * Handles 100032. On success the account is marked verified, and only masked copies are kept:
	 * the first name character plus one star per remaining character, and the first three ID
	 * characters plus stars, so an 18-character ID keeps 3 and gets 15 stars.
	 */
	public void deal_RealName_do_get_back(Message mess) {

		myLog.i("zddz", "--UserCentreActivity--deal_RealName_do_get_back-->>");
		recycleHttp();

		if (mess.arg2 <= 0) {
			WToast.makeText(UserCentreActivity.this, "连接服务器失败，请重试...",
					5000, 2).show();
			ProgressBarDismiss();
		} else {
			String ressString = mess.getData().getString("ReString");
			if (ressString != null) {
				BackData mBackData = null;
				try {
					mBackData = parseDataFromJson(ressString, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (mBackData == null) {
					WToast.makeText(UserCentreActivity.this, "请求失败",
							5000, 2).show();
					ProgressBarDismiss();
					return;
				}

				if (mBackData.isStatus() == true) {
					UserInformation.RealName_mark = 1;
					// keep only the first character of the name, mask the rest
					String RealName = RealName_name.getText().toString().trim();
					UserInformation.RealName = RealName.substring(0, 1);
					int i;
					for (i = 1; i < RealName.length(); i++) {
						UserInformation.RealName += "*";
					}

					// keep only the first three digits of the ID number, mask the rest
					String RealIdentityCode = RealName_identityCard.getText()
							.toString().trim();
					UserInformation.RealIdentityCode = RealIdentityCode
							.substring(0, 3);
					for (i = 3; i < RealIdentityCode.length(); i++) {
						UserInformation.RealIdentityCode += "*";
					}

					remove_RealNameBgView();
					WToast.makeText(UserCentreActivity.this,
							mBackData.getHintInfo(), 5000, 2).show();
				} else {
					WToast.makeText(UserCentreActivity.this,
							mBackData.getHintInfo(), 5000, 2).show();
				}
			}
			ProgressBarDismiss();
		}

	}

	/**
	 * Builds the read-only real-name panel with the masked name and ID and an OK button that
	 * closes it.
	 */
	public void initRealNameShowBgView() {
		initView_RealNameShow_Bitmap_Get();
		RealNameShowBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(RealNameShowBgView, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		RealNameShowBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));

		RealNameShow_content_out = new Sprite(UserCentreActivity.this);
		RealNameShow_content_out.setLayout(1,
				ImageAdaptive.Widthff * 114,
				ImageAdaptive.Heightff * 57,
				ImageAdaptive.Widthff * 910, ImageAdaptive.Heightff * 524);
		RealNameShow_content_out.setImageBitmap(content_bg_bmp);
		RealNameShowBgView.addView(RealNameShow_content_out);

		RealNameShow_content_bg = new Sprite(UserCentreActivity.this);
		RealNameShow_content_bg.setLayout(1,
				ImageAdaptive.Widthff * 181,
				ImageAdaptive.Heightff * 163,
				ImageAdaptive.Widthff * 774, ImageAdaptive.Heightff * 224);
		RealNameShow_content_bg.setImageBitmap(RealNameShow_content_bg_bmp);
		RealNameShowBgView.addView(RealNameShow_content_bg);

		RealNameShow_title = new Sprite(UserCentreActivity.this);
		RealNameShow_title.setLayout(1,
				ImageAdaptive.Widthff * 443,
				ImageAdaptive.Heightff * 90,
				ImageAdaptive.Widthff * 252, ImageAdaptive.Heightff * 64);
		RealNameShow_title.setImageBitmap(RealNameShow_title_bmp);
		RealNameShowBgView.addView(RealNameShow_title);

		RealNameShow_name = new TextSprite(UserCentreActivity.this);
		RealNameShow_name.setLayout(1,
				ImageAdaptive.Widthff * 370,
				ImageAdaptive.Heightff * 206, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		RealNameShow_name.setPadding(0, 0, 0, 0);
		RealNameShow_name.setSingleLine();
		RealNameShow_name.setGravity(android.view.Gravity.LEFT
				| Gravity.CENTER_VERTICAL);
		RealNameShow_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ImageAdaptive.Heightff * 28);
		RealNameShow_name.setTextColor(Color.argb(255, 114, 49, 29));
		RealNameShow_name.setText(UserInformation.RealName);
		RealNameShowBgView.addView(RealNameShow_name);

		RealNameShow_identityCard = new TextSprite(UserCentreActivity.this);
		RealNameShow_identityCard.setLayout(1,
				ImageAdaptive.Widthff * 370,
				ImageAdaptive.Heightff * 299, ImageAdaptive.Widthff * 486,
				LayoutParams.WRAP_CONTENT);
		RealNameShow_identityCard.setPadding(0, 0, 0, 0);
		RealNameShow_identityCard.setSingleLine();
		RealNameShow_identityCard.setGravity(android.view.Gravity.LEFT
				| Gravity.CENTER_VERTICAL);
		RealNameShow_identityCard.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ImageAdaptive.Heightff * 28);
		RealNameShow_identityCard.setTextColor(Color.argb(255, 114, 49, 29));
		RealNameShow_identityCard.setText(UserInformation.RealIdentityCode);
		RealNameShowBgView.addView(RealNameShow_identityCard);

		RealNameShow_deal = new Sprite(UserCentreActivity.this);
		RealNameShow_deal.setLayout(1,
				ImageAdaptive.Widthff * 429,
				ImageAdaptive.Heightff * 398,
				ImageAdaptive.Widthff * 281, ImageAdaptive.Heightff * 130);
		RealNameShow_deal.setImageBitmap(RealNameShow_deal_bmp1);
		RealNameShowBgView.addView(RealNameShow_deal);

		RealNameShowBgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				remove_RealNameShowBgView();
			}
		});

		RealNameShow_content_out
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// swallow clicks so they do not close the dialog
					}
				});

		RealNameShow_deal.setOnTouchListener(new android.view.View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent me) {
				float touchX = me.getX();
				float touchY = me.getY();

				if (me.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					RealNameShow_deal
							.setImageBitmap(RealNameShow_deal_bmp2);
				} else if (me.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						remove_RealNameShowBgView();
						RealNameShow_deal
								.setImageBitmap(RealNameShow_deal_bmp1);
					}
				} else if (me.getAction() == MotionEvent.ACTION_MOVE) {
					if (touchX >= 0 && touchX <= arg0.getWidth() && touchY >= 0
							&& touchY <= arg0.getHeight()) {
					} else {
						onTouch_decide = false;
						RealNameShow_deal
								.setImageBitmap(RealNameShow_deal_bmp1);
						return false;
					}
				} else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					RealNameShow_deal.setImageBitmap(RealNameShow_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Loads the panel's images when it is built and on every reopen.
	 */
	public void initView_RealNameShow_Bitmap_Get() {
		RealNameShow_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_content_bg_bb.png");

		RealNameShow_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_title.png");

		Bitmap RealNameShow_bmp1_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_srue.png");
		RealNameShow_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				RealNameShow_bmp1_bmp1All, 0, 0, 281, 130);
		RealNameShow_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				RealNameShow_bmp1_bmp1All, 281, 0, 281, 130);
		RealNameShow_bmp1_bmp1All.recycle();
	}

	public void initView_RealNameShow_Bitmap_recycle() {
		RealNameShow_content_bg_bmp = ImageAdaptive
				.Recycle(RealNameShow_content_bg_bmp);
		RealNameShow_title_bmp = ImageAdaptive.Recycle(RealNameShow_title_bmp);
		RealNameShow_deal_bmp1 = ImageAdaptive.Recycle(RealNameShow_deal_bmp1);
		RealNameShow_deal_bmp2 = ImageAdaptive.Recycle(RealNameShow_deal_bmp2);
	}

	public void initView_RealNameShow_BitmapViewSet() {
		RealNameShow_content_bg.setImageBitmap(RealNameShow_content_bg_bmp);
		RealNameShow_title.setImageBitmap(RealNameShow_title_bmp);
		RealNameShow_deal.setImageBitmap(RealNameShow_deal_bmp1);
	}

	// ///真实身份//////////////////////////////////
	// ///真实身份认证弹出窗口添加
	public void add_RealNameShowBgView() {
		// Builds on first open, otherwise reloads images; the name and ID labels keep the text set
		// when the panel was built.
		if (RealNameShowBgView == null) {
			initRealNameShowBgView();
			ViewNodel_RealNameShow = new ViewNodel(RealNameShowBgView,
					new ViewNodel.OnClear() {
						@Override
						public boolean on_clear() {
							remove_RealNameShowBgView();
							return false;
						}
					});
		} else {
			initView_RealNameShow_Bitmap_Get();
			initView_RealNameShow_BitmapViewSet();
		}

		ViewNodel_now = ViewNodel_RealNameShow;

		if (RelativeBg.indexOfChild(RealNameShowBgView) == -1) {
			RelativeBg.addView(RealNameShowBgView);
		}
	}

	// ///真实身份认证弹出窗口移除
	public void remove_RealNameShowBgView() {
		// Detaches the panel, clears ViewNodel_now and frees its images.
		if (RealNameShowBgView != null) {
			if (RelativeBg.indexOfChild(RealNameShowBgView) != -1) {
				RelativeBg.removeView(RealNameShowBgView);
			}
			ViewNodel_now = null;
			initView_RealNameShow_Bitmap_recycle();
		}
	}

	// **************************************************
	
	public void initModifyPassBgView() {
		// Builds the change-password overlay with old and new password fields that have eye
		// toggles, a confirm button, and a link that goes through a phone check instead. The two
		// fields are linked to each other with setAssociate_WMEditSp.
		initView_ModifyPass_Bitmap_Get();

		ModifyPassBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifyPassBgView, 0f, 0f, ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight);
		ModifyPassBgView.setBackgroundColor(Color.argb(0x7f, 0x00, 0x00, 0x00));

		ModifyPass_content_out = new Sprite(this);
		ModifyPass_content_out.setLayout(1, 114 * ImageAdaptive.Widthff,
				57 * ImageAdaptive.Heightff,
				910 * ImageAdaptive.Widthff, 524 * ImageAdaptive.Heightff);
		ModifyPass_content_out.setImageBitmap(content_bg_bmp);
		ModifyPassBgView.addView(ModifyPass_content_out);

		ModifyPass_content_bg = new Sprite(this);
		ModifyPass_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff,
				163 * ImageAdaptive.Heightff,
				774 * ImageAdaptive.Widthff, 224 * ImageAdaptive.Heightff);
		ModifyPass_content_bg.setImageBitmap(ModifyPass_content_bg_bmp);
		ModifyPassBgView.addView(ModifyPass_content_bg);

		ModifyPass_title = new Sprite(this);
		ModifyPass_title.setLayout(1, 443 * ImageAdaptive.Widthff,
				90 * ImageAdaptive.Heightff,
				252 * ImageAdaptive.Widthff, 64 * ImageAdaptive.Heightff);
		ModifyPass_title.setImageBitmap(ModifyPass_title_bmp);
		ModifyPassBgView.addView(ModifyPass_title);

		// 修改密码输入框
		ModifyPass_oldPassEdit = new WMEditSp(this);
		ModifyPass_oldPassEdit.setLayout(1, 393 * ImageAdaptive.Widthff,
				193 * ImageAdaptive.Heightff,
				467 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		ModifyPass_oldPassEdit.setPadding(0, 0, 0, 0);
		ModifyPass_oldPassEdit.setSingleLine();
		ModifyPass_oldPassEdit.setGravity(Gravity.CENTER_VERTICAL
				| Gravity.LEFT);
		ModifyPass_oldPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25 * ImageAdaptive.Heightff);
		ModifyPass_oldPassEdit.setTextColor(Color.argb(0xff, 0xe5, 0xf4,
				0xff));
		ModifyPass_oldPassEdit
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ModifyPass_oldPassEdit.setHint("请输入原密码");
		ModifyPass_oldPassEdit.setHintTextColor(Color.argb(0xff, 0x60, 0x87,
				0xcf));

		ModifyPass_oldPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				UserCentreActivity.this.setShow(UserCentreActivity.this.ModifyPass_oldPassEdit,
					"请输入原密码,8-20位数字,字母或下划线组合", "", "",
					UserCentreActivity.this.ModifyPass_oldPassEdit.getText().toString(), 1, 3,
					20, WMEditSp.EyeVisible_mark);
			}
		});

		ModifyPassBgView.addView(ModifyPass_oldPassEdit);
		ModifyPass_oldPassEdit.setTransformationMethod_here(ModifyPassBgView,
				EyeFalseBmp, EyeTrueBmp);

		// 新密码
		ModifyPass_newPassEdit = new WMEditSp(this);
		ModifyPass_newPassEdit.setLayout(1, 393 * ImageAdaptive.Widthff,
				285 * ImageAdaptive.Heightff,
				467 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		ModifyPass_newPassEdit.setPadding(0, 0, 0, 0);
		ModifyPass_newPassEdit.setSingleLine();
		ModifyPass_newPassEdit.setGravity(Gravity.CENTER_VERTICAL
				| Gravity.LEFT);
		ModifyPass_newPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25 * ImageAdaptive.Heightff);
		ModifyPass_newPassEdit.setTextColor(Color.argb(0xff, 0xe5, 0xf4,
				0xff));
		ModifyPass_newPassEdit
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ModifyPass_newPassEdit.setHint("请输入新密码");
		ModifyPass_newPassEdit.setHintTextColor(Color.argb(0xff, 0x60, 0x87,
				0xcf));
		
		ModifyPass_newPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				UserCentreActivity.this.setShow(UserCentreActivity.this.ModifyPass_newPassEdit,
					"请输入新密码,8-20位数字,字母或下划线组合", "", "", true,
					UserCentreActivity.this.ModifyPass_newPassEdit.getText().toString(), 1, 3, 20,
					WMEditSp.EyeVisible_mark);
			}
		});

		ModifyPassBgView.addView(ModifyPass_newPassEdit);
		
		
		ModifyPass_newPassEdit.setTransformationMethod_here(ModifyPassBgView,
				EyeFalseBmp, EyeTrueBmp);
		
		ModifyPass_newPassEdit.setAssociate_WMEditSp(ModifyPass_oldPassEdit);
		ModifyPass_oldPassEdit.setAssociate_WMEditSp(ModifyPass_newPassEdit);
		
		
		// Applies the new-password rules while the user types. An invalid character or a 21st
		// character is deleted just before the cursor and a hint is shown; typing "ab$" at the end
		// leaves the cursor at 3, so delete(2, 3) removes the "$".
		ModifyPass_newPassEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			} 
			
			@Override
			public void afterTextChanged(Editable editable) {
				int nSelStart = ModifyPass_newPassEdit.getSelectionStart();
				int nSelEnd = ModifyPass_newPassEdit.getSelectionEnd();
				String mString = editable.toString();
				if (!DataTobyte.check_AZaz09_(mString)) {
					// With the cursor at 0 the text is left as it is, since there is no character
					// before the cursor to remove.
					if(nSelStart!=0){
						editable.delete(nSelStart - 1, nSelEnd);
						// setTextKeepState rewrites the text while keeping the cursor where it
						// was.
						ModifyPass_newPassEdit.setTextKeepState(ModifyPass_newPassEdit
								.getEditableText());
						UserCentreActivity.this
								.setbottomHintTrue("密码只能由数字,字母或下划线组成");
					}
					
				} else {
					if (mString.length() > 20) {
						editable.delete(nSelStart - 1, nSelEnd);
						ModifyPass_newPassEdit.setTextKeepState(ModifyPass_newPassEdit
								.getEditableText());
						UserCentreActivity.this
								.setbottomHintTrue("超长了，请输入8-20位数字,字母或下划线组合");
					}
				}
			}
		});
	
		// 确认修改
		ModifyPass_deal = new Sprite(this);
		// The confirm button sits at y 397, below the two fields.
		ModifyPass_deal.setLayout(1, 429 * ImageAdaptive.Widthff,
				397 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
		ModifyPassBgView.addView(ModifyPass_deal);
		// 找回密码
		ModifyPass_Phone_do = new Sprite(this);
		ModifyPass_Phone_do.setLayout(1, 729 * ImageAdaptive.Widthff,
				441 * ImageAdaptive.Heightff,
				217 * ImageAdaptive.Widthff, 39 * ImageAdaptive.Heightff);
		ModifyPass_Phone_do.setImageBitmap(ModifyPass_Phone_do_bmp1);
		ModifyPass_Phone_do.setPadding(0, (int) (8 * ImageAdaptive.Heightff), 0,
				(int) (8 * ImageAdaptive.Heightff));
		ModifyPassBgView.addView(ModifyPass_Phone_do);

		// 单击处理
		ModifyPassBgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_ModifyPassBgView();
			}
		});

		ModifyPass_content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拦截内容区的点击，避免关闭弹窗
			}
		});

		ModifyPass_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 获取相对控件的触摸坐标
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_ModifyPass_do();
						ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
					return false;
				}
				return true;
			}
		});

		ModifyPass_Phone_do.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 获取相对控件的触摸坐标
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyPass_Phone_do
							.setImageBitmap(ModifyPass_Phone_do_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						ModifyPass_Phone_do
								.setImageBitmap(ModifyPass_Phone_do_bmp1);
						// Closes this overlay and opens the phone check with SetPassword_mark, so
						// a passed check leads to the set-password overlay; the phone and code
						// fields are then cleared.
						remove_ModifyPassBgView();

						add_BindingPhone_Check(BindingPhoneAfter.SetPassword_mark);

						try {
							edit_Phone.setText("");
							edit_Code.setText("");
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						ModifyPass_Phone_do
								.setImageBitmap(ModifyPass_Phone_do_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyPass_Phone_do.setImageBitmap(ModifyPass_Phone_do_bmp1);
					return false;
				}
				return true;
			}
		});

	}

	// **************************************************
	
	public void initView_ModifyPass_Bitmap_Get(){
		// Loads this overlay's images when it is built and on every reopen; the link frames are
		// 217x23.
		ModifyPass_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_modify_pass_content_bg.png");
		ModifyPass_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_modify_pass.png");

		Bitmap ModifyPass_deal_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_srue_change.png");
		ModifyPass_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 0, 0, 281, 130);
		ModifyPass_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 281, 0, 281, 130);
		ModifyPass_deal_bmp1All.recycle();

		ModifyPass_deal_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_phone_find.png");
		ModifyPass_Phone_do_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 0, 0, 217, 23);
		ModifyPass_Phone_do_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 217, 0, 217, 23);
		ModifyPass_deal_bmp1All.recycle();
		
	}
	
	/**
	 * Frees this overlay's images on close and at destroy.
	 */
	public void initView_ModifyPass_Bitmap_recycle() {
		ModifyPass_content_bg_bmp = ImageAdaptive
				.Recycle(ModifyPass_content_bg_bmp);
		ModifyPass_title_bmp = ImageAdaptive.Recycle(ModifyPass_title_bmp);

		ModifyPass_deal_bmp2 = ImageAdaptive.Recycle(ModifyPass_deal_bmp2);
		ModifyPass_deal_bmp1 = ImageAdaptive.Recycle(ModifyPass_deal_bmp1);

		ModifyPass_Phone_do_bmp1 = ImageAdaptive
				.Recycle(ModifyPass_Phone_do_bmp1);
		ModifyPass_Phone_do_bmp2 = ImageAdaptive
				.Recycle(ModifyPass_Phone_do_bmp2);
	}
	public void initView_ModifyPass_BitmapViewSet() {
		ModifyPass_content_bg.setImageBitmap(ModifyPass_content_bg_bmp);
		ModifyPass_title.setImageBitmap(ModifyPass_title_bmp);
		ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
		ModifyPass_Phone_do.setImageBitmap(ModifyPass_Phone_do_bmp1);
		ModifyPass_oldPassEdit.setAssociate_And_InitSelf();
		ModifyPass_newPassEdit.setAssociate_And_InitSelf();
	}

	/**
	 * Both password fields are emptied each time the overlay opens.
	 */
	public void add_ModifyPassBgView() {
		if (ModifyPassBgView == null) {
			initModifyPassBgView();
			ViewNodel_ModifyPass = new ViewNodel(ModifyPassBgView, new ViewNodel.OnClear() {
				@Override
				public boolean on_clear() {
					remove_ModifyPassBgView();
					return false;
				}
			});
		} else {
			// 弹窗已创建过，只需重新加载图片
			initView_ModifyPass_Bitmap_Get();
			initView_ModifyPass_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifyPass;
		ModifyPass_oldPassEdit.setText("");
		ModifyPass_newPassEdit.setText("");
		if (RelativeBg.indexOfChild(ModifyPassBgView) == -1) {
			RelativeBg.addView(ModifyPassBgView);
		}
	}
	
	public void remove_ModifyPassBgView() {
		if (ModifyPassBgView != null) {
			if (RelativeBg.indexOfChild(ModifyPassBgView)!=-1) {
				RelativeBg.removeView(ModifyPassBgView);
			}
			
			ViewNodel_now = null;
			initView_ModifyPass_Bitmap_recycle();
		}
	}

	/**
	 * Checks that the old password is not empty and that the new one is not empty, passes
	 * checkSimple and uses only letters, digits and underscore. Both are then sent on a worker
	 * thread, and the reply arrives as 100033.
	 */
	public void deal_ModifyPass_do() {
		final  String passWord_old = ModifyPass_oldPassEdit.getEditableText().toString()
				.trim();

		if (passWord_old.equals("")) {
			WToast.makeText(UserCentreActivity.this, "原密码不能为空", 1, 2)
					.show();
		} else {
			final String	passWord_new = ModifyPass_newPassEdit
					.getEditableText().toString().trim();

			if (passWord_new.equals("")) {
				WToast.makeText(UserCentreActivity.this, "新密码不能为空", 1, 2)
						.show();
			} else {

				if (!DataTobyte.checkSimple(passWord_new)) {
					WToast.makeText(UserCentreActivity.this, "密码过于简单、易泄露", 0, 2).show();
				} else {
					if (!DataTobyte.check_AZaz09_(passWord_new)) {
						WToast.makeText(UserCentreActivity.this, "密码只能由数字,字母或下划线组成", 0, 2).show();
					} else {
						ProgressBarShow("正在向服务端提交您的请求...", true);

						new Thread() {
							@Override
							public void run() {
								String ResultString;
								try {
									recycleHttp();
									
									String pid = ImageAdaptive.get_pid();
									
									ResultString = deal_ModifyPass_do_get(pid, passWord_old, passWord_new);
									myLog.i("zddz",
											"--UserCentreActivity--deal_ModifyPass_do--ResultString-->>"
													+ ResultString);
									toMessage(ResultString, 100033, 1);
								} catch (Exception e) {
									toMessage("no_200", 100033, 0);

									e.printStackTrace();
									myLog.e("zddz",
											"--UserCentreActivity--deal_ModifyPass_do--HttpGetPostMain--Exception-->>"
													+ e);
								}
							}
						}.start();
					}
				}

			}
		}

	}

	/**
	 * <p>
	 * Description: 连接网络，提交修改密码请求，返回服务端结果
	 * </p>
	 * 
	 * @throws Exception
	 */
	public String deal_ModifyPass_do_get(String pid,String LastPwd,String NewPwd) throws Exception {
		// A null password is sent as the text null; otherwise it is URL-encoded.
		String lastPwdParam = LastPwd == null ? "null" : URLEncoder.encode(LastPwd, "UTF-8");
		String newPwdParam = NewPwd == null ? "null" : URLEncoder.encode(NewPwd, "UTF-8");
		String url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserPwd_Command.ashx?"
				+ "GetType=ResetUserPwdOther" + "&pid=" + pid
				+ "&LastPwd=" + lastPwdParam + "&NewPwd=" + newPwdParam + "&urlkey=URLKEY_PLACEHOLDER";

		myLog.i("zz",
				"--deal_ModifyPass_do_get--deal_getDuiHuanJiLuData_get--pid->>"
						+ pid);

		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);

		httpClient
				.getParams()
				.setIntParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT,
						15000);
		httpClient
				.getParams()
				.setIntParameter(CoreConnectionPNames.SO_TIMEOUT,
						15000);
		httpResponse = httpClient.execute(httpGet);
		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zz",
				"--deal_ModifyPass_do_get--deal_getDuiHuanJiLuData_get--getStatusCode-->>"
						+ num);

		String result;
		if (num == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz",
					"--deal_ModifyPass_do_get--deal_getDuiHuanJiLuData_get--result-->>"
							+ result);
		} else {
			result = "no_200";
		}
		return result;
	}
	
	// **************************************************

	/**
	 * 修改密码的返回
	 * */
	public void deal_ModifyPass_do_get_back(Message mess) {
		// Handles 100033 with the reply shape that carries a password. On success the new password
		// is saved under "succeedPassword", the returned one is stored in
		// UserInformation.PassWordService, and the overlay closes.
		myLog.i("zddz", "--UserCentreActivity--deal_ModifyPass_do_get_back-->>" );
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			WToast.makeText(UserCentreActivity.this, "连接服务器失败，请重试...",
					5000,2).show();
			ProgressBarDismiss();
			return;
		}
		String messString = mess.getData().getString("ReString");
		if (null == messString) {
			ProgressBarDismiss();
			return;
		}

		BackData_new mBackData = null;
		try {
			mBackData = parseDataFromJson_new(messString, mess);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (mBackData == null) {
			WToast.makeText(UserCentreActivity.this, "请求失败",
					5000,2).show();
			ProgressBarDismiss();
			return;
		} else {
			if (mBackData.status) 
			{
				String passWord_new = ModifyPass_newPassEdit.getEditableText().toString().trim();
				mSharedPreferences.edit().putString("succeedPassword", passWord_new).commit();	
				String passWord_f_new = mBackData.getPassword().toString().trim();
				UserInformation.PassWordService = passWord_f_new;

				remove_ModifyPassBgView();
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
			} else 
			{
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
			}
		}
		ProgressBarDismiss();
		return;
	}

	/**
	 * 判断用户是否设置二级密码
	 */
	public void judge_ErJiPass() {
		// Routes the second-password button. Without a bound phone it opens the bind overlay. With
		// a phone, an existing second password opens the modify overlay, and a missing one
		// requires a phone check first, after which the set overlay opens.
		if (UserInformation.passPhone_mark == 1) 
		{//绑定了手机
			if (UserInformation.cbPassProtect == 1) 
			{//设置了二级密码
				add_ModifyErJiBgView();								
			}
			else
			{//设置密码
				add_BindingPhone_Check(BindingPhoneAfter.SetErJiPass_mark);	//先验证手机
			}
		}
		else
		{//没有绑定手机
			add_BindingPhone();
		}

	}
	/**
	 * 设置二级密码
	 */
	public void initErJiPassBgView() {
		// Builds the second-password overlay with one password field and one button; its title and
		// button frames depend on Set_Modify_Mark at load time.
		initView_ErJiPass_Bitmap_Get();
		SetErJiPassBgView = new TorvaLix_2(UserCentreActivity.this);
		ImageAdaptive.setRelative_View(SetErJiPassBgView, 0, 0, 
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		SetErJiPassBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));

		//内容框背景
		ErJiPass_content_out = new Sprite(UserCentreActivity.this);
		ErJiPass_content_out.setLayout(1, 
				114*ImageAdaptive.Widthff, 57*ImageAdaptive.Heightff, 
				910*ImageAdaptive.Widthff, 524*ImageAdaptive.Heightff);
		ErJiPass_content_out.setImageBitmap(content_bg_bmp);
		SetErJiPassBgView.addView(ErJiPass_content_out);

		//内容背景
		ErJiPass_content_bg = new Sprite(UserCentreActivity.this);
		ErJiPass_content_bg.setLayout(1, 
				181*ImageAdaptive.Widthff, 163*ImageAdaptive.Heightff, 
				774*ImageAdaptive.Widthff, 224*ImageAdaptive.Heightff);
		ErJiPass_content_bg.setImageBitmap(ErJiPass_content_bg_bmp);
		SetErJiPassBgView.addView(ErJiPass_content_bg);

		//title
		ErJiPass_title = new Sprite(UserCentreActivity.this);
		ErJiPass_title.setLayout(1, 
				443*ImageAdaptive.Widthff, 90*ImageAdaptive.Heightff, 
				252*ImageAdaptive.Widthff, 64*ImageAdaptive.Heightff);
		ErJiPass_title.setImageBitmap(ErJiPass_title_bmp);
		SetErJiPassBgView.addView(ErJiPass_title);

		// 二级密码
		ErJiPass_PassEdit = new WMEditSp(UserCentreActivity.this);
		ErJiPass_PassEdit.setLayout(1, 
				388*ImageAdaptive.Widthff, 241*ImageAdaptive.Heightff, 
				490*ImageAdaptive.Widthff, 65*ImageAdaptive.Heightff);
		ErJiPass_PassEdit.setPadding(0, 0, 0, 0);
		ErJiPass_PassEdit.setSingleLine();
		ErJiPass_PassEdit.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		ErJiPass_PassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25*ImageAdaptive.Heightff);
		ErJiPass_PassEdit.setTextColor(Color.argb(255, 229, 244, 255));
		ErJiPass_PassEdit.setHint("请输入二级密码");
		ErJiPass_PassEdit.setHintTextColor(Color.argb(255, 96, 135, 207));
		SetErJiPassBgView.addView(ErJiPass_PassEdit);
		ErJiPass_PassEdit.setTransformationMethod_here(SetErJiPassBgView, EyeFalseBmp, EyeTrueBmp);
		ErJiPass_PassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				setShow(ErJiPass_PassEdit, "请输入二级密码","","",ErJiPass_PassEdit.getText().toString(),
						1,3, 20,WMEditSp.EyeVisible_mark);
			}
		});

		//确定按钮
		ErJiPass_deal = new Sprite(UserCentreActivity.this);
		ErJiPass_deal.setLayout(1, 
				429*ImageAdaptive.Widthff, 397*ImageAdaptive.Heightff, 
				281*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff);
		ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
		SetErJiPassBgView.addView(ErJiPass_deal);

		SetErJiPassBgView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				remove_ErJiPassBgView();
			}
		});

		// 点击内容框时不关闭
		ErJiPass_content_out.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});

		ErJiPass_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide = true;
					ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					if (onTouch_decide) 
					{
						SetErJiPass_get();
						ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) 
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) 
					{
					} else {
						onTouch_decide = false;
						ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide = false;
					ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	public void initView_ErJiPass_Bitmap_Get() {
		ErJiPass_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_erji_content_bg.png");
		// Check mode shows the check title and a Next button; set and modify modes share the other
		// title and the confirm-change button.
		if (Set_Modify_Mark == SetModifyCheck_ErJi.Check_mark) 
		{
			ErJiPass_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_check_erji_title.png");
			//确定按钮
			Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_next.png");
			ErJiPass_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
			ErJiPass_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
			Binding_deal_bmp1All.recycle();
		}
		else
		{
			ErJiPass_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_erji_title.png");			
			//确定按钮
			Bitmap ErJiPass_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue_change.png");
			ErJiPass_deal_bmp1 = mImageAdaptive.CutBmp_prefer(ErJiPass_deal_bmp1All, 0, 0, 281, 130);
			ErJiPass_deal_bmp2 = mImageAdaptive.CutBmp_prefer(ErJiPass_deal_bmp1All, 281, 0, 281, 130);
			ErJiPass_deal_bmp1All.recycle();
		}
	}

	/**
	 * Frees this overlay's images on close and at destroy.
	 */
	public void initView_ErJiPass_Bitmap_recycle() {
		ErJiPass_content_bg_bmp = ImageAdaptive.Recycle(ErJiPass_content_bg_bmp);
		ErJiPass_title_bmp = ImageAdaptive.Recycle(ErJiPass_title_bmp);
		ErJiPass_deal_bmp1 = ImageAdaptive.Recycle(ErJiPass_deal_bmp1);
		ErJiPass_deal_bmp2 = ImageAdaptive.Recycle(ErJiPass_deal_bmp2);
	}

	public void initView_ErJiPass_BitmapViewSet() {
		ErJiPass_content_bg.setImageBitmap(ErJiPass_content_bg_bmp);
		ErJiPass_title.setImageBitmap(ErJiPass_title_bmp);
		ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
		ErJiPass_PassEdit.setAssociate_And_InitSelf();
	}

	/**
	 * Stores the mode before loading, so the right title and button are loaded both on first build
	 * and on reopen.
	 */
	public void add_ErJiPassBgView(SetModifyCheck_ErJi Set_Modify_Mark_) {
		Set_Modify_Mark = Set_Modify_Mark_;
		if (SetErJiPassBgView == null) 
		{
			initErJiPassBgView();
			ViewNodel_SetErJiPass = new ViewNodel(SetErJiPassBgView, new ViewNodel.OnClear() {
				@Override
				public boolean on_clear() {
					remove_ErJiPassBgView();
					return false;
				}
			});
		} 
		else 
		{
			initView_ErJiPass_Bitmap_Get();
			initView_ErJiPass_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_SetErJiPass;
		if (RelativeBg.indexOfChild(SetErJiPassBgView) == -1) 
		{
			RelativeBg.addView(SetErJiPassBgView);
		} 
	}

	/**
	 * Detaches the overlay, clears ViewNodel_now and frees its images.
	 */
	public void remove_ErJiPassBgView() {
		if (SetErJiPassBgView != null) 
		{
			if (RelativeBg.indexOfChild(SetErJiPassBgView) != -1) 
			{
				RelativeBg.removeView(SetErJiPassBgView);
			}
			ViewNodel_now = null;
			initView_ErJiPass_Bitmap_recycle();
		}
	}

	/**
	 * Validates the text as a new password, then sends BindSafelyPwd, EditSafelyPwdOther or
	 * CheckSafelyPwd according to the mode; the reply arrives as 100039.
	 */
	public void SetErJiPass_get() {
		final String passWord_new = ErJiPass_PassEdit.getEditableText().toString().trim();
		if (passWord_new.equals("")) 
		{
			WToast.makeText(UserCentreActivity.this, "新密码不能为空",
					1,2).show();
		}
		else if (!DataTobyte.checkSimple(passWord_new)) 
		{
			WToast.makeText(UserCentreActivity.this, "密码过于简单、易泄露",
					0,2).show();
		} 
		else if (!DataTobyte.check_AZaz09_(passWord_new)) 
		{
			WToast.makeText(UserCentreActivity.this, "密码只能由数字,字母或下划线组成",
					0,2).show();
		} 
		else 
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
			new Thread() {
				@Override
				public void run() {
					String url_send = "";
					try {
						recycleHttp();
						String pid = ImageAdaptive.get_pid();
						
						if (Set_Modify_Mark == SetModifyCheck_ErJi.Modify_mark) 
						{
							url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=EditSafelyPwdOther&pid=" + pid
									+ "&SafelyPwd="+passWord_new+"&urlkey=YOUR_URL_KEY";
						} 
						else if (Set_Modify_Mark == SetModifyCheck_ErJi.Set_mark) 
						{
							url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=BindSafelyPwd&pid=" + pid
									+ "&SafelyPwd="+passWord_new+"&urlkey=YOUR_URL_KEY";
						} 
						else if (Set_Modify_Mark == SetModifyCheck_ErJi.Check_mark) 
						{
							url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=CheckSafelyPwd&pid=" + pid
									+ "&SafelyPwd="+passWord_new+"&urlkey=YOUR_URL_KEY";
						} 
						String ResultString = deal_send_net_get(url_send);
						myLog.i("zddz", "--UserCentreActivity--SetErJiPass_get--ResultString-->>" + ResultString);
						toMessage(ResultString, 100039, 1);
					} catch (Exception e) {
						toMessage("no_200", 100039, 0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--SetErJiPass_get--HttpGetPostMain--Exception-->>" + e);
					}
				}
			}.start();
		}
	}

	/**
	 * Handles 100039. Success in any mode closes the overlay and records that a second password
	 * exists; in Check_mark it then opens the plain bind overlay.
	 */
	public int deal_SetErJiPass_get_back(Message mess) {
		myLog.i("zddz", "--UserCentreActivity--deal_SetErJiPass_get_back-->>" );
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			WToast.makeText(UserCentreActivity.this, "连接服务器失败，请重试...",
					5000,2).show();
			ProgressBarDismiss();
			return 0;
		}
		String messString = mess.getData().getString("ReString");
		if (null == messString) {
			ProgressBarDismiss();
			return 0;
		}

		BackData mBackData = null;
		try {
			mBackData = parseDataFromJson(messString, mess);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (mBackData == null) {
			WToast.makeText(UserCentreActivity.this, "请求失败",
					5000,2).show();
			ProgressBarDismiss();
		} else 
		{
			if (mBackData.status) 
			{
                remove_ErJiPassBgView();
				UserInformation.cbPassProtect = 1;
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
				ProgressBarDismiss();
				if (Set_Modify_Mark == SetModifyCheck_ErJi.Check_mark) 
				{
					add_BindingPhone();
				}
			} else 
			{
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
				ProgressBarDismiss();
			}
		}
		return 0;
	}

	/**
	 * Builds the change-second-password overlay with old and new fields linked to each other, eye
	 * toggles, a confirm button, and a link that changes the second password through a phone check
	 * instead.
	 */
	public void initModifyErJiBgView(){
		initView_ModifyErJi_Bitmap_Get();
		ModifyErJiBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifyErJiBgView,0f,0f,
		ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		ModifyErJiBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		
		ModifyErJi_content_out = new Sprite(this);
		ModifyErJi_content_out.setLayout(1,
		114f*ImageAdaptive.Widthff,57f*ImageAdaptive.Heightff,
		910f*ImageAdaptive.Widthff,524f*ImageAdaptive.Heightff);
		ModifyErJi_content_out.setImageBitmap(content_bg_bmp);
		ModifyErJiBgView.addView(ModifyErJi_content_out);
		
		ModifyErJi_content_bg = new Sprite(this);
		ModifyErJi_content_bg.setLayout(1,
		181f*ImageAdaptive.Widthff,163f*ImageAdaptive.Heightff,
		774f*ImageAdaptive.Widthff,224f*ImageAdaptive.Heightff);
		ModifyErJi_content_bg.setImageBitmap(ModifyErJi_content_bg_bmp);
		ModifyErJiBgView.addView(ModifyErJi_content_bg);
		
		ModifyErJi_title = new Sprite(this);
		ModifyErJi_title.setLayout(1,
		443f*ImageAdaptive.Widthff,90f*ImageAdaptive.Heightff,
		252f*ImageAdaptive.Widthff,64f*ImageAdaptive.Heightff);
		ModifyErJi_title.setImageBitmap(ModifyErJi_title_bmp);
		ModifyErJiBgView.addView(ModifyErJi_title);

		ModifyErJi_oldPassEdit=new WMEditSp(this);
		ModifyErJi_oldPassEdit.setLayout(1, 
		404f*ImageAdaptive.Widthff, 194f*ImageAdaptive.Heightff,
		471f*ImageAdaptive.Widthff, 64f*ImageAdaptive.Heightff);
		ModifyErJi_oldPassEdit.setPadding(0,0,0,0);
		ModifyErJi_oldPassEdit.setSingleLine();
		ModifyErJi_oldPassEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);	
		ModifyErJi_oldPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		ModifyErJi_oldPassEdit.setTextColor(Color.argb(255,229,244,255));
		ModifyErJi_oldPassEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    //给EditText设置需要输入输入法类型
	    ModifyErJi_oldPassEdit.setHint("请输入原二级密码");
	    ModifyErJi_oldPassEdit.setHintTextColor(Color.argb(255,96,135,207));

		ModifyErJiBgView.addView(ModifyErJi_oldPassEdit);
		ModifyErJi_oldPassEdit.setTransformationMethod_here(ModifyErJiBgView,EyeFalseBmp,EyeTrueBmp);
		ModifyErJi_oldPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
		    	setShow(ModifyErJi_oldPassEdit,"请输入原二级密码","", "",
		    	ModifyErJi_oldPassEdit.getText().toString(), 1, 3,20,WMEditSp.EyeVisible_mark);
			}
		});
		
		ModifyErJi_newPassEdit=new WMEditSp(this);
		ModifyErJi_newPassEdit.setLayout(1, 
		404f*ImageAdaptive.Widthff, 286f*ImageAdaptive.Heightff,
		471f*ImageAdaptive.Widthff, 64f*ImageAdaptive.Heightff);
		ModifyErJi_newPassEdit.setPadding(0,0,0,0);
		ModifyErJi_newPassEdit.setSingleLine();
		ModifyErJi_newPassEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);	
		ModifyErJi_newPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		ModifyErJi_newPassEdit.setTextColor(Color.argb(255,229,244,255));
		ModifyErJi_newPassEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    //给EditText设置需要输入输入法类型
	    ModifyErJi_newPassEdit.setHint("请输入新二级密码");
	    ModifyErJi_newPassEdit.setHintTextColor(Color.argb(255,96,135,207));

		ModifyErJiBgView.addView(ModifyErJi_newPassEdit);
		
		ModifyErJi_oldPassEdit.setAssociate_WMEditSp(ModifyErJi_newPassEdit);
		ModifyErJi_newPassEdit.setAssociate_WMEditSp(ModifyErJi_oldPassEdit);
		
		ModifyErJi_newPassEdit.setTransformationMethod_here(ModifyErJiBgView,EyeFalseBmp,EyeTrueBmp);
		ModifyErJi_newPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
		    	setShow(ModifyErJi_newPassEdit,"请输入新二级密码","", "",
		    	ModifyErJi_newPassEdit.getText().toString(), 1, 3,20,WMEditSp.EyeVisible_mark);
			}
		});
		
		ModifyErJi_deal = new Sprite(this);
		ModifyErJi_deal.setLayout(1,
		429f*ImageAdaptive.Widthff,397f*ImageAdaptive.Heightff,
		281f*ImageAdaptive.Widthff,130f*ImageAdaptive.Heightff);
		ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
		ModifyErJiBgView.addView(ModifyErJi_deal);
		
		ModifyErJi_phone_do = new Sprite(this);
		ModifyErJi_phone_do.setLayout(1,
		721f*ImageAdaptive.Widthff,440f*ImageAdaptive.Heightff,
		261f*ImageAdaptive.Widthff,39f*ImageAdaptive.Heightff);
		ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
		// Eight pixels of vertical padding on a 39-high box leave a 23-high frame, the height of
		// the link images.
		int Padlr = (int)(8f*ImageAdaptive.Heightff);
		ModifyErJi_phone_do.setPadding(0,Padlr,0,Padlr);
		ModifyErJiBgView.addView(ModifyErJi_phone_do);

	    //点击bg关闭
	    ModifyErJiBgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_ModifyErJiBgView();
			}
		});
	    //点击bg无效果
	    ModifyErJi_content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		ModifyErJi_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide == true){
						deal_ModifyErJi_get();
						ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
					}
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0.0f && xx <= v.getWidth() && yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false;
						ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
						return false;
					}
				}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
					return false;
				}
				return true;
			}
		});
		
		ModifyErJi_phone_do.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide == true){
						ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
						remove_ModifyErJiBgView();
						// After a passed phone check, MidifyErJiPass_mark opens the single-field
						// overlay in Modify_mark, which does not ask for the old second password.
						add_BindingPhone_Check(BindingPhoneAfter.MidifyErJiPass_mark);
						
					}
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0.0f && xx <= v.getWidth() && yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false;
						ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
						return false;
					}
				}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	/**
	 * Loads this overlay's images when it is built and on every reopen; the link frames are
	 * 261x23.
	 */
	public void initView_ModifyErJi_Bitmap_Get(){
		ModifyErJi_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modify_erji_content_bg.png");
		ModifyErJi_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modify_erji_titles.png");
		
		Bitmap ModifyPass_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue_change.png");
		ModifyErJi_deal_bmp1 = mImageAdaptive.CutBmp_prefer(ModifyPass_deal_bmp1All, 0, 0, 281, 130);
		ModifyErJi_deal_bmp2 = mImageAdaptive.CutBmp_prefer(ModifyPass_deal_bmp1All, 281, 0, 281, 130);
		ModifyPass_deal_bmp1All.recycle();
		
		Bitmap ModifyErJiAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modify_ej_phone.png");
		ModifyErJi_phone_do_bmp1 = mImageAdaptive.CutBmp_prefer(ModifyErJiAll, 0, 0, 261, 23);
		ModifyErJi_phone_do_bmp2 = mImageAdaptive.CutBmp_prefer(ModifyErJiAll, 261, 0, 261, 23);
		ModifyErJiAll.recycle();
	}
	
	/**
	 * Frees this overlay's images on close and at destroy.
	 */
	public void initView_ModifyErJi_Bitmap_recycle(){
		ModifyErJi_content_bg_bmp = ImageAdaptive.Recycle(ModifyErJi_content_bg_bmp);
		ModifyErJi_title_bmp = ImageAdaptive.Recycle(ModifyErJi_title_bmp);
		ModifyErJi_deal_bmp1 = ImageAdaptive.Recycle(ModifyErJi_deal_bmp1);
		ModifyErJi_deal_bmp2 = ImageAdaptive.Recycle(ModifyErJi_deal_bmp2);
		ModifyErJi_phone_do_bmp1 = ImageAdaptive.Recycle(ModifyErJi_phone_do_bmp1);
		ModifyErJi_phone_do_bmp2 = ImageAdaptive.Recycle(ModifyErJi_phone_do_bmp2);
	}
	
	public void initView_ModifyErJi_BitmapViewSet(){
		ModifyErJi_content_bg.setImageBitmap(ModifyErJi_content_bg_bmp);
		ModifyErJi_title.setImageBitmap(ModifyErJi_title_bmp);
		ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
		ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
		ModifyErJi_newPassEdit.setAssociate_And_InitSelf();
		ModifyErJi_oldPassEdit.setAssociate_And_InitSelf();
	
	}
	
	/**
	 * Builds on first open, otherwise reloads images and lets both fields reset themselves.
	 */
	public void add_ModifyErJiBgView(){
		if(ModifyErJiBgView == null){//如果ModifyErJiBgView为null,就得初始化
			initModifyErJiBgView();
			
			ViewNodel_ModifyErJi = new ViewNodel(ModifyErJiBgView,new ViewNodel.OnClear(){
				@Override
				public boolean on_clear() {
					remove_ModifyErJiBgView();
					return false;
				}
			});
			
		}else{//初始化并设置
			initView_ModifyErJi_Bitmap_Get();
			initView_ModifyErJi_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifyErJi;
		if(RelativeBg.indexOfChild(ModifyErJiBgView)==-1)//先判断有没有加上去，没有就加上去
			RelativeBg.addView(ModifyErJiBgView);//加上去   	
	}
	
	public void remove_ModifyErJiBgView() {
		if(ModifyErJiBgView != null){
			if(RelativeBg.indexOfChild(ModifyErJiBgView)!=-1)//先判断有没有加上去，有就移除
				RelativeBg.removeView(ModifyErJiBgView);
			ViewNodel_now = null;
			initView_ModifyErJi_Bitmap_recycle();
		}
	}
	
	/**
	 * Requires both fields and runs the new-password checks, then sends an EditSafelyPwd request
	 * with the old and new second passwords; the reply arrives as 100038.
	 */
	public void deal_ModifyErJi_get(){
		final String passWord_old = ModifyErJi_oldPassEdit.getEditableText().toString().trim();
		if(passWord_old.equals("")){
			WToast.makeText(this, "原密码不能为空", 1, 2).show();
		}else{
			final String passWord_new = ModifyErJi_newPassEdit.getEditableText().toString().trim();
			if(passWord_new.equals("")){
				WToast.makeText(this, "新密码不能为空", 1, 2).show();
			}else{
				if(!DataTobyte.checkSimple(passWord_new)){//密码过于简单、易泄露
					WToast.makeText(this, "密码过于简单、易泄露", 0, 2).show();
				}else{
					if(!DataTobyte.check_AZaz09_(passWord_new)){//密码只能由数字,字母或下划线组成
						WToast.makeText(this, "密码只能由数字,字母或下划线组成", 0, 2).show();
					}else{//========================开始请求===========================
							ProgressBarShow("正在向服务端提交您的请求...",true);
							//开始HTTP请求
							new Thread(){
								@Override
								public void run() {
									try{
										recycleHttp();

										String pid = ImageAdaptive.get_pid();
										String url_send = "http://www.hall-service.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=EditSafelyPwd&pid="+pid
										+"&LastSafelyPwd="+URLEncoder.encode(passWord_old, "UTF-8")+"&SafelyPwd="+passWord_new+"&urlkey=URL_KEY_PLACEHOLDER";
										String ResultString = deal_send_net_get(url_send);
										myLog.i("zddz", "--UserCentreActivity--deal_ModifyErJi_get--ResultString-->>"+ResultString);
										toMessage(ResultString,100038,1);
										//HTTP请求结束
									}catch (Exception e){
										toMessage("no_200",100038, 0);
										e.printStackTrace();
										myLog.e("zddz", "--UserCentreActivity--deal_ModifyErJi_get--HttpGetPostMain--Exception-->>"+e);
									}
								}
							}.start();
							
					}
				}
			}
		}
	}

	/**
	 * Handles 100038. On success it closes the overlay and keeps the second password marked as
	 * set.
	 */
	public int deal_ModifyErJi_get_back(Message mess) {
		myLog.i("zddz", "--UserCentreActivity--deal_ModifyErJi_get_back-->>");
		recycleHttp();
		if(mess.arg2<=0){
			WToast.makeText(this, "连接服务器失败，请重试...",5000, 2).show();
			ProgressBarDismiss();
		}else{//正常返回
			String text = mess.getData().getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(mBackData == null){//数据有误
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
				}else{
					if(mBackData.status){//成功
						remove_ModifyErJiBgView();
						UserInformation.cbPassProtect     =  1;
						WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
						ProgressBarDismiss();
					}else{//失败
						WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
						ProgressBarDismiss();
					}
				}
			}else{
				ProgressBarDismiss();
			}
		}
		return 0;	
	}

	/**
	 * Builds the change command for the user with the mode (2 for sex, 3 for head), the sex and
	 * the face index. It closes any socket left from an earlier send and sends on a new
	 * Socket_short; the handler's what-111 branch takes the reply, and an IOException is only
	 * printed.
	 */
	private void send_Modify_UserMessage(final int cbModifyMode,final int cbGebder,final int wFaceID){
		CMD_Modify_UserMessage mModify_UserMessage = new CMD_Modify_UserMessage(UserInformation.userID,
		cbModifyMode,cbGebder,wFaceID);
		byte[] sendData = mModify_UserMessage.getData();//创建发送请求
		//判断并生成对象
		if(mSocket_version == null){
			mSocket_version = new Socket_short(this);
		}else{
			mSocket_version.clearSocket();
			mSocket_version = null;
			mSocket_version = new Socket_short(this);
		}
		//发送数据，等待结果
		try {
			mSocket_version.requestServer(sendData);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Handles the socket reply. Result 1 commits the change: mode 2 copies ModifySex_mark into
	 * UserInformation.sex and updates the label, and mode 3 stores the picker's tagged index as
	 * headId and cuts the big head frame again. The server's description is shown whatever the
	 * result, then the socket is closed and the spinner dismissed.
	 */
	private void deal_Modify_UserMessage_back(Message mess)
	{
		myLog.i("zddz_001", "--UserCentreActivity--deal_Modify_UserMessage_back--修改性别-昵称-头像-->>");
		
		byte []data_back=mess.getData().getByteArray("ReData");
		
		CMD_Modify_UserMessageMsg mModify_back=new CMD_Modify_UserMessageMsg(data_back);
		
		if(mModify_back.cbResult==1)
		{
			if(mModify_back.cbModifyMode==2)
			{
				UserInformation.sex=ModifySex_mark;
				if(UserInformation.sex==0)
				{
					sexText.setText("男");
				}
				else
				{
					sexText.setText("女");
				}
				remove_ModifySexBgView();
			}
			else if(mModify_back.cbModifyMode==3)
			{
				UserInformation.headId=(Integer) ModifyHead_select.getTag();
				// The sprite drops the bitmap before it is freed, so it never draws a recycled
				// one.
				headSprite.setImageBitmap(null);
				headSpriteBmp.recycle();
				headSpriteBmp=null;
				Bitmap headBmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
				headSpriteBmp=mImageAdaptive.CutBmp_prefer(headBmpAll, (UserInformation.headId%12+1)*240, 0, 240, 240);
				headBmpAll.recycle();
				headBmpAll=null;
				
				headSprite.setImageBitmap(headSpriteBmp);
				remove_ModifyHeadBgView();	
			}
		}
		
		WToast.makeText(this, mModify_back.cbResultDesc, 11, 2).show();
		
		interruptLandSocket();
		
		ProgressBarDismiss();
	}

	/**
	 * Aborts the current GET, shuts down its client's connections and clears all three fields;
	 * exceptions are printed, so it can run from any state.
	 */
	public void recycleHttp()
    {
    	 try 
        {
       	    if(httpGet!=null)
       	    {
       	    	httpGet.abort();
       	    	httpGet=null;
       	    }
            if(httpClient!=null)
            {
            	httpClient.getConnectionManager().shutdown();
    			httpClient=null;
            }
    		
    		httpResponse=null;
	    } 
	    catch (Exception e) 
	    {
			e.printStackTrace();
		}
    }
     
	 /**
	  * Runs a GET with 15-second connect and read timeouts and returns the body for status 200, or
	  * "no_200" otherwise. Exceptions propagate so each worker can post its failure with arg2 0.
	  * Only the part of the URL before "?" is logged.
	  */
	 public String deal_send_net_get(String send_net_str)throws Exception
	 {
		 String url_send=send_net_str;
		 myLog.i("zz", "--deal_RealName_do_get--deal_RealName_do_get--url_send->>"+url_send.split("\\?")[0]);
		 
		 String result="no_200";
		
		 httpClient=new DefaultHttpClient();
		 httpResponse=null;
		 httpGet=new HttpGet(url_send);
		 
		 httpClient.getParams().setIntParameter("http.connection.timeout", 15*1000);
		 httpClient.getParams().setIntParameter("http.socket.timeout", 15*1000);
		 
		myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		 
		 // Blocks the worker thread until the response arrives or a timeout throws.
		 httpResponse=httpClient.execute(httpGet);
		 
		 int num=httpResponse.getStatusLine().getStatusCode();
		 
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		 
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--getStatusCode-->>"+num);
		 
		 if(num==200)
	     {
	    	 result=EntityUtils.toString(httpResponse.getEntity());
	    	
	         // the response may carry a password, so only its length is logged
	         myLog.i("zz", "--UserCentreActivity--deal_send_net_get--result.length-->>"+result.length());
	     }
	     
	     myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-03->>"+System.currentTimeMillis());
	     
	     return result;
	 }
	 
	/**
	 * Parses a reply into BackData. A single object is wrapped in brackets so one list type
	 * handles both forms; {"status":true} becomes [{"status":true}]. Malformed JSON gives a null
	 * list, a toast and null; otherwise the first element is returned. An empty array throws in
	 * get(0), and each caller here catches that and treats the result as null.
	 */
	public BackData parseDataFromJson(String jsonData,Message mess) 
	{
		// 如果是单个,不是集合,那么拼接成集合
		if (!jsonData.startsWith("[")) 
		{
			jsonData = "[" + jsonData + "]";
		}
		
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--jsonData-->>"+jsonData);
		
		// 用Gson解析集合
		Type listType = new TypeToken<LinkedList<BackData>>() 
		{
		}.getType();
		Gson gson = new Gson();
		LinkedList<BackData> mDataList = null;
		
		try
		{
			// JsonSyntaxException is handled here; any other exception goes to the caller's try
			// block.
			mDataList = gson.fromJson(jsonData, listType);
		}
		catch(JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		
		
		BackData mBackData=null;

		if (mDataList == null) 
		{
			WToast.makeText(UserCentreActivity.this, "连接失败", 5000, 2).show();
			return mBackData;
		}
		
		mBackData = mDataList.get(0);
		
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--mVipBackDataList.size()-->>"+mDataList.size());
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--status-->>"+mBackData.status);
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--HintInfo-->>"+mBackData.HintInfo);
		
		return mBackData;
	}

	/**
	 * Same as parseDataFromJson, but for BackData_new; only the length of the text is logged.
	 */
	public BackData_new parseDataFromJson_new(String jsonData,Message mess) 
	{
		// 如果是单个,不是集合,那么拼接成集合
		if (!jsonData.startsWith("[")) 
		{
			jsonData = "[" + jsonData + "]";
		}
		
		// the data holds a password, so only its length is logged
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--jsonData.length-->>"+jsonData.length());
		
		// 用Gson解析集合
		Type listType = new TypeToken<LinkedList<BackData_new>>() 
		{
		}.getType();
		Gson gson = new Gson();
		LinkedList<BackData_new> mDataList = null;
		
		try
		{
			mDataList = gson.fromJson(jsonData, listType);
		}
		catch(JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		
		
		BackData_new mBackData=null;

		if (mDataList == null) 
		{
			WToast.makeText(UserCentreActivity.this, "连接失败", 5000, 2).show();
			return mBackData;
		}
		
		mBackData = mDataList.get(0);
		
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--mVipBackDataList.size()-->>"+mDataList.size());
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--status-->>"+mBackData.status);
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--HintInfo-->>"+mBackData.HintInfo);
		
		return mBackData;
	}
	
	/**
	 * Required by MActivity; this screen has nothing to do here.
	 */
	@Override
	public void getMemory() 
	{
	}
	
	@Override
	public void clearGiftAnimaList() 
	{
	}

	@Override
	public int getGiftAnimaId() 
	{
		return 0;
	}
	
	@Override
	public ImageAdaptive getImageAdaptive() 
	{
		return null;
	}

	/**
	 * Root layout, for base-class code that needs it.
	 */
	@Override
	public ViewGroup getBgView() 
	{
		return RelativeBg;
	}

	/**
	 * Creates the dialog on first use and reuses it afterwards; mark_num is passed unchanged to
	 * LoadingDialog.show.
	 */
	@Override
	public void ProgressBarShow(String mString,boolean mark_num) 
	{
		if(myWaitGameAlertDialog==null)
		{
			myWaitGameAlertDialog=new LoadingDialog(this, 0);
		}
		
		myWaitGameAlertDialog.show(mString,mark_num);
	}

	/**
	 * Does nothing when no dialog exists or it is already hidden; exceptions are printed.
	 */
	@Override
	public void ProgressBarDismiss()
	{
		try 
		{
			if(myWaitGameAlertDialog!=null)
			{
				if(myWaitGameAlertDialog.isShowing())
				{
					myWaitGameAlertDialog.dismiss();
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Dismisses and releases the dialog at destroy, so a later ProgressBarShow would create a new
	 * one.
	 */
	public void ProgressBarRecycle()
	{
		try 
		{
			if(myWaitGameAlertDialog!=null)
			{
				if(myWaitGameAlertDialog.isShowing())
				{
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Orientation 2 is landscape and 1 is portrait; both branches are empty, so only the base
	 * class reacts.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == 2) 
		{
			
		}
		else
		{
			if (this.getResources().getConfiguration().orientation == 1) 
			{
				
			}
		}
	}
	
	/**
	 * Posts a worker's result to the main thread as what 110031. arg1 names the reply handler,
	 * arg2 is 1 for a response and 0 for a failure, and the text goes in the bundle under
	 * "ReString".
	 */
	public void toMessage(String mString,int arg1_,int arg2_)
	{
		try
		{
			Message mess = new Message();
			mess.what = 110031;
			mess.arg1 = arg1_;
			mess.arg2 = arg2_;
			Bundle bundle = new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Both overloads drop the message once Recycle has cleared mHandler.
	 */
	@Override
	public void sendGameMessage(Message msg) 
	{
		if(mHandler!=null)
		{
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Used for the one-second countdown ticks.
	 */
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) 
	{
		if(mHandler!=null)
		{
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	/**
	 * Closes and forgets the short socket, if there is one.
	 */
	@Override
	public void interruptLandSocket() 
	{
		try 
		{
			if(mSocket_version!=null)
			{
				mSocket_version.clearSocket();
				mSocket_version=null;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public void deal_KEYCODE_MENU()
	{
		myLog.i("zddz_001", "--UserCentreActivity--deal_KEYCODE_MENU--001-->>");
	}
	
	/**
	 * Handles BACK. If the tracked overlay is still attached, its OnClear closes it; if it was
	 * already removed or none is tracked, the screen is left.
	 */
	public void deal_KEYCODE_BACK()
	{
		if(ViewNodel_now!=null)
		{
			if(RelativeBg.indexOfChild(ViewNodel_now.appearView)!=-1)
			{
				// Each overlay's on_clear calls its remove_ method, which also clears
				// ViewNodel_now.
				ViewNodel_now.mOnClear.on_clear();
			}
			else
			{
				// The tracked overlay was detached without clearing ViewNodel_now, so BACK leaves
				// the screen.
				deal_back();
			}
		}
		else
		{
			deal_back();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// BACK and MENU are consumed on key down and acted on in onKeyUp, so each press acts once.
		boolean is_True=false;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_MENU:
			is_True=true;
			break;
		default:
			is_True=super.onKeyDown(keyCode, event);
			break;
		}
		return is_True;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Closes the top overlay or leaves the screen.
				deal_KEYCODE_BACK();
				break;
			case KeyEvent.KEYCODE_MENU:
				deal_KEYCODE_MENU();
				break;
			default:
				return super.onKeyUp(keyCode, event);
				
		}
		return true;
	}	

	@Override
	protected void onStart() 
	{
		super.onStart();
		myLog.i("_log_Activity", "--UserCentreActivity--onStart-->>");
	}
	
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		myLog.i("_log_Activity", "--UserCentreActivity--onRestart-->>");
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		myLog.i("_log_Activity", "--UserCentreActivity--onResume-->>");
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		myLog.i("_log_Activity", "--UserCentreActivity--onPause-->>");
	}
	@Override
	protected void onStop() 
	{
		super.onStop();
		myLog.i("_log_Activity", "--UserCentreActivity--onStop-->>");
	}
	
	/**
	 * Resources are released after super.onDestroy, through Recycle.
	 */
	@Override
	protected void onDestroy() 
	{
		myLog.i("_log_Activity", "--UserCentreActivity--onDestroy--first->>");
		super.onDestroy();
		
		Recycle();
		
		myLog.i("_log_Activity", "--UserCentreActivity--onDestroy--last->>");
	}
	
	/**
	 * Frees everything this screen owns, in an order that keeps late callbacks harmless. The
	 * handler is disabled and emptied first so pending ticks and replies cannot reach freed views;
	 * then the socket, HTTP client and dialog are closed; then the base bitmaps and each overlay's
	 * bitmaps are freed and its view dropped.
	 */
	@Override
	public void Recycle()
	{
		mSharedPreferences=null;
		mEditor=null;
		myAssetManager=null;
		mImageAdaptive=null;
		mLayoutInflater=null;	
		mLayoutInflater=null;
		
		if(mHandler!=null)
		{
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			// With mHandler null, a worker that finishes later fails inside toMessage's try block
			// and its result is dropped, and sendGameMessage skips the post.
			mHandler=null;
		}
		
		if(DrawableBg!=null)
		{
			// The shared background is only detached from this screen, not freed, because
			// ConstantPic.Bg keeps it for other screens.
			DrawableBg.setCallback(null);
		}
		RelativeBg=null;
		
			interruptLandSocket();
			recycleHttp();
			ProgressBarRecycle();
		 title_Bmp=ImageAdaptive.Recycle(title_Bmp);
			 back_Bmp1=ImageAdaptive.Recycle(back_Bmp1);
			 back_Bmp2=ImageAdaptive.Recycle(back_Bmp2);
			 headSpriteBmp=ImageAdaptive.Recycle(headSpriteBmp);
			centre_bg_bmp=ImageAdaptive.Recycle(centre_bg_bmp);
			 MiBaoSprite_Bmp1=ImageAdaptive.Recycle(MiBaoSprite_Bmp1);
			 MiBaoSprite_Bmp2=ImageAdaptive.Recycle(MiBaoSprite_Bmp2);
			 RenZhengSprite_Bmp1=ImageAdaptive.Recycle(RenZhengSprite_Bmp1);
			 RenZhengSprite_Bmp2=ImageAdaptive.Recycle(RenZhengSprite_Bmp2);
			 ChangePassSprite_Bmp1=ImageAdaptive.Recycle(ChangePassSprite_Bmp1);
			 ChangePassSprite_Bmp2=ImageAdaptive.Recycle(ChangePassSprite_Bmp2);
			 ErJiPassSprite_Bmp1=ImageAdaptive.Recycle(ErJiPassSprite_Bmp1);
			 ErJiPassSprite_Bmp2=ImageAdaptive.Recycle(ErJiPassSprite_Bmp2);
			 chargeSprite_Bmp1=ImageAdaptive.Recycle(chargeSprite_Bmp1);
			 chargeSprite_Bmp2=ImageAdaptive.Recycle(chargeSprite_Bmp2);
			 exchangeSprite_Bmp1=ImageAdaptive.Recycle(exchangeSprite_Bmp1);
			 exchangeSprite_Bmp2=ImageAdaptive.Recycle(exchangeSprite_Bmp2);
			 userSprite_Bmp1=ImageAdaptive.Recycle(userSprite_Bmp1);
			 userSprite_Bmp2=ImageAdaptive.Recycle(userSprite_Bmp2);
			Modify_Bmp1=ImageAdaptive.Recycle(Modify_Bmp1);
			Modify_Bmp2=ImageAdaptive.Recycle(Modify_Bmp2);
			EyeFalseBmp=ImageAdaptive.Recycle(EyeFalseBmp);
			EyeTrueBmp=ImageAdaptive.Recycle(EyeTrueBmp);
			if(Member!=null)
			{
				for(int i=0;i<Member.length;i++)
				{
					Member[i]=ImageAdaptive.Recycle(Member[i]);
				}
				Member=null;
			}
			if(Num_pic!=null)
			{
				for(int i=0;i<Num_pic.length;i++)
				{
					Num_pic[i]=ImageAdaptive.Recycle(Num_pic[i]);
				}
				Num_pic=null;
			}
			kuDouNumSprite=null;
			yuanBaoNumSprite=null;
			kuDianNumSprite=null;
			content_bg_bmp=ImageAdaptive.Recycle(content_bg_bmp);
			getCode_bmp1=ImageAdaptive.Recycle(getCode_bmp1);
			getCode_bmp2=ImageAdaptive.Recycle(getCode_bmp2);
		// Overlays are released one by one: first their bitmaps are freed, then their view
		// reference is dropped.
		initView_ModifyHead_Bitmap_recycle();
		ModifyHeadBgView=null;
		recycle_ModifyNickView();
		initView_ModifySex_Bitmap_recycle();
		ModifySexBgView=null;
		initView_ModifyCity_Bitmap_recycle();
		ModifyCityBgView=null;
		initView_BindingPhone_Bitmap_recycle();
		BindingPhoneBgView=null;
		
		initView_RelievePhone_Bitmap_recycle();
		RelieveBgView=null;
		
		initView_RealName_Bitmap_recycle();
		RealNameBgView=null;
		
		initView_RealNameShow_Bitmap_recycle();
		RealNameShowBgView=null;
		
		initView_ModifyPass_Bitmap_recycle();
		ModifyPassBgView=null;
		
		initView_ErJiPass_Bitmap_recycle();
		SetErJiPassBgView=null;
		initView_ModifyErJi_Bitmap_recycle();
		ModifyErJiBgView=null;
	}
}
