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
import com.prirazo.others.myLog;
import java.util.ArrayList;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

public class StartHallActivity extends MActivity {
	public static final String channel_name_here = "channel_name_here_2016-11-28";
	public static long StartUrl_useid = 0L;
	public static long HuoDongUrl_useid = 0L;
	public static long EmailNo_Count = 0L;
	public static long HuoDongNo_Count = 0L;
	public static long TG_userid = 0L;
	public static String StartUrl_First;
	public static String HuoDongUrl_First;
	/**
	 * Static lists are shared by every instance of this activity and survive its recreation.
	 */
	public static ArrayList<Long> mGameList = new ArrayList<>();
	public static ArrayList<CMD_GameRoom> mGameRoomList = new ArrayList<>();
	LayoutInflater mLayoutInflater;
	HttpClient httpClient;
	HttpPost httpPost;
	HttpGet httpGet;
	HttpResponse httpResponse;
	/**
	 * These are arg1 values that tell handler messages apart, so they must stay distinct from each
	 * other.
	 */
	public static final int mail_handler_Arg1_Get = 100032;
	public static final int backPack_handler_Arg1_Get = 100033;
	public static final int yuanBao_handler_Arg1_Get = 100034;
	public static final int HuoDong_handler_Arg1_Get = 100035;
	final int land_type = 2;
	public static boolean PaiXuGiftInfoMark = false;
    public static CMD_Logon_NewGiftBagMsg CMD_Logon_NewGiftBagMsg_here = null;
	public static CMD_Logon_FirstRechargeMsg CMD_Logon_FirstRechargeMsg_here = null;
	public static CMD_Logon_SignMsg mCMD_Logon_SignMsg_here = null;
	SQLiteDatabase database;
	DateDaseOpenHelper dbOpenHelper;
	boolean MenuLayerState = false;
	
	/**
	 * These are design-size values in the same space as the 1136-wide menu. deal_LoadingData_First
	 * rescales them only when LoadingTurnMark is set.
	 */
	int MenuLayer_bottom_y = 530;
	int MenuLayer_top_y =  186;
	int MenuLayer_width =  1136;
	int MenuLayer_height=  480;
	
	int chargeColor_down = Color.argb(165, 12, 69, 157);
	int chargeColor_up = Color.argb(0, 0, 0, 0);

	/**
	 * Menu cells form four columns and two rows, and cell i sits at (x_menu_cell[i],
	 * y_menu_cell[i]). Both arrays must keep the same length and order.
	 */
	int[] x_menu_cell = new int[] { 72, 332, 591, 851, 72, 332, 591, 851 };
	int[] y_menu_cell = new int[] { 154, 154, 154, 154, 303, 303, 303, 303 };

	public ImageAdaptive mImageAdaptive;
	public WHandler mHandler;
	public SharedPreferences mSharedPreferences;
	AssetManager myAssetManager;

	StartMenuBg bgSprite;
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
	
	ImageView TGShowImage,TGCodeImage,HongDongImage,HongDongBBImage,ddzImage,wltImage,othersImage,SignImage,ChargeImage,ChargeGoToImage,topImage,HBImage;
	
	Bitmap LandBgBmp;
	
	public  Bitmap EyeFalseBmp,EyeTrueBmp;
	
	Bitmap RememberBmp;
	Bitmap StartRegisterBmp1,StartRegisterBmp2;
	Bitmap StartLandBmp1,StartLandBmp2;
	Bitmap controlSpriteBmp1,controlSpriteBmp2,controlSpriteBmp_blur;
	Bitmap saveSpriteBmp1,saveSpriteBmp_blur;
	Bitmap headBmp;
	Bitmap SelectBarBmp1,SelectBarBmp2;
	Bitmap wltBmp1, wltBmp2,wltBmp_blur ,ddzBmp1,ddzBmp2,ddzBmp_blur,othersBmp1, othersBmp2,othersBmp_blur;
	Bitmap SignBmp1,SignBmp2;
	Bitmap HBBmp;
	Bitmap Notice_Bmp;
	Bitmap topBmp,topBmp_blur;
	Bitmap[] koDouNumBmp;
	Bitmap menu_back_Bmp,menu_charge_Bmp,menu_huodong_Bmp,menu_mail_Bmp,menu_set_Bmp,menu_shore_Bmp,menu_user_Bmp,menu_yuanBao_Bmp;
	
	Bitmap Bmp_top,Bmp_bottom;
	public Bitmap GiftShow_itemBg_bmp,GiftShow_centre_bmp;
	public Bitmap Sign_GetDo_bmp1,Sign_GetDo_bmp2,Sign_top_text_bmp,Sign_GetDo_bmp_false,Sign_SureSpr_bmp1,Sign_SureSpr_bmp2;
	
	Bitmap ChargeBmp1,ChargeBmp2,ChargeGoToBmp1,ChargeGoToBmp2;
	Bitmap TGShowBmp1,TGShowBmp2,TGCodeBmp1,TGCodeBmp2;
	
	public Bitmap NewGift_itemBg_bmp,NewGift_itemBottom_bmp;
	
	Bitmap Bmp_top_blur;//上半部分
	
	Bitmap HongDongBmp1,HongDongBmp2,HongDongBBBmp1,HongDongBBBmp2;
	Bitmap findPasswordBmp1,findPasswordBmp2;
	Bitmap accountDelete;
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

	AccountListBgLayout mAccountListBgLayout;
	FindPwdVewBg_New mFindPassWordVewBg;
	FirstChargeView mFirstChargeView;
	NewGiftBagView mNewGiftBagView;
	SignView mSignView;
	StartUrlView mStartUrlView;
	TG_Control mTG_Control;

	int GotoRoom_KindId;
	int GotoRoom_ServiceId;
	boolean GotoRoom_mark;
	boolean VisitorMark_temp;

	String Account_land_temp = "";
	String PassWord_land_temp = "";
	boolean RememberMark = false;
	Matrix matrix_up = new Matrix();
	Matrix matrix_down = new Matrix();
	public int bg_color = Color.argb(107, 0, 0, 0);
	public TreeMap<Long, Bitmap> mId_Bitmap = new TreeMap<>();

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
	long anima_appear_interval = 300L;
	long anima_disappear_interval = 300L;
	long anima_continue_interval = 300L;
	long text_show_interval = 3000L;

	CMD_EnableNonageMsg mCMD_EnableNonageMsg = null;
	String roomData_bb = "byte[] Redata ={";
	ArrayList<Layer> Sign_FirstCharge_ect_List = new ArrayList<>();
	boolean NewGiftBagView_add_mark = false;
	boolean SignView_add_mark = false;
	boolean StartUrlView_add_mark = false;
	boolean FirstChargeView_add_mark = false;
	boolean onebyone_mark = false;

	public static final String OriginalChannel_Mark = "OriginalChannel_Mark";
	public static String OriginalChannel = "";

	public static int View_mark = 0;
	static int initBitmap_check = 1;

	public static int TGY_state = 0;
	public static String TGY_code = "";
	public static boolean TGCode_have = true;
	static boolean ip_port_view_Mark = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the scaled ImageAdaptive, the asset paths and the scaled
		// layout sizes are in place before any view is built. It only reads the Intent.
		deal_LoadingData_First();

		super.onCreate(savedInstanceState);

		myLog.i("_log_Activity", "--StartHallActivity--onCreate---->>");
        // requestWindowFeature must come before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSharedPreferences =  getSharedPreferences("setting",
    			Context.MODE_PRIVATE);
        // When nothing has been saved yet, the eye toggle starts hidden (false).
        try {
			WMEditSp.EyeVisible_mark = mSharedPreferences.getBoolean("EyeVisible_Prefer", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// This replaces the ImageAdaptive instance built in deal_LoadingData_First, so later code
		// uses this one.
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
		this.setContentView(2130903044);
		// 初始化定义
		this.initData();
		this.checkImageAdaptive();
		this.initHandler();
		// 绑定图片
		this.initBitmap();
		// 绑定视图
		this.findView();
		// 设置属性与数据
		this.setView();
		// 设置监听
		this.setTouchEvent();
		deal_addLandLayer();
		
		deal_autoLand();
		deal_HuoDong_Email_Notice();
		// Runs after the view set-up steps because it passes RelativeBg to the application agency.
		deal_LoadingData_Second();
		deal_GotoRoom();
		deal_register_infor();

		set_ip_port_view_Mark();
	}
	
	public  void deal_LoadingData_First()
	{
		Intent mIntent = getIntent();
		if (mIntent != null) {
			boolean LoadingTurnMark = mIntent.getBooleanExtra(
					"LoadingTurnMark_LoadingActivity", false);
			if (LoadingTurnMark) 
			{
				// The flag is static, so it outlives this activity instance. It is reset on every
				// arrival from the loading screen, before set_ip_port_view_Mark runs at the end of
				// onCreate.
				ip_port_view_Mark = false;
				// 数据转移
				{
					int width_temp = mIntent.getIntExtra("Loading_GreenWidth", 0);
					int height_temp = mIntent.getIntExtra("Loading_GreenHeight", 0);
					UserInformation.ChannelName = deal_OriginalChannel(this);
					// Falls back to the display metrics when either size is missing from the
					// Intent, since a zero side would give a zero scale.
					if (height_temp == 0 || width_temp == 0)
					{
						DisplayMetrics dm = new DisplayMetrics();
						getWindowManager().getDefaultDisplay().getMetrics(dm);
						width_temp = dm.widthPixels;
						height_temp = dm.heightPixels;
						// landscape: the width is always the larger side
						if(width_temp <= height_temp)
						{
							// Swaps the two sides without a temporary by adding and subtracting.
							// For 720 x 1280 it gives width 2000, then height 2000 - 1280 = 720,
							// then width 2000 - 720 = 1280, so 1280 x 720. Equal sides are left as
							// they are.
							width_temp = width_temp + height_temp;
							height_temp = width_temp - height_temp;
							width_temp = width_temp - height_temp;
						}
					}
				
					mImageAdaptive = new ImageAdaptive(this, width_temp, height_temp);
					try {
						// Copies the paths the loading screen resolved, so the hall and the audio
						// read assets from the same root.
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

					UserInformation.R__anim__activity_animation_over = 2130968577;
					UserInformation.R__anim__activity_animation_start = 2130968578;
					UserInformation.R__drawable__icon_share = 2130837516;
					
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

					// Scales the design-size coordinates by the adaptive factors, and the cast
					// truncates. With Heightff 0.5, 530 becomes 265. This only happens when the
					// activity is reached from the loading screen; otherwise the field defaults
					// stay unscaled.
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
	/**
	 * Left empty in this class. It is called after the asset paths are copied and before the
	 * layout sizes are scaled.
	 */
	public void deal_senddata_start()
	{
	}
	
	public  void deal_LoadingData_Second()
	{
		Intent mIntent = getIntent();
		if (mIntent != null) {
			boolean LoadingTurnMark = mIntent.getBooleanExtra(
					"LoadingTurnMark_LoadingActivity", false);
			if (LoadingTurnMark) 
			{
				// Replaces DaLi when it is null or of another agency type, so the HallMAppAgency
				// casts below cannot fail. The sound pool is created only once and then kept on
				// the application-wide agency.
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
				if (((HallMAppAgency) ((MApplication) StartHallActivity.this.getApplication()).DaLi).myMSoundPool == null) 
				{
					((HallMAppAgency) ((MApplication) StartHallActivity.this.getApplication()).DaLi).myMSoundPool = new MSoundPool(StartHallActivity.this.getApplication());
				}
			}
		}
	}
	public static String deal_OriginalChannel(Context context) {
		String OriginalChannel_temp = "";
		try {
			SharedPreferences mSharedPreferences = context.getSharedPreferences(
					"setting_version", Context.MODE_PRIVATE);
			OriginalChannel_temp = mSharedPreferences.getString(
					OriginalChannel_Mark, "");
			// An empty stored value means no channel has been recorded yet. The manifest value is
			// then stored under "setting_version", so later calls keep returning the first
			// recorded channel. Any exception returns "GuanWang_1" without storing anything.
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

	public static String getVersionName_now(Context context) {
		String versionName = "-xx-";
		try {
					// 由包的管理器来获取AndroidManifest文件里面配置信息
					PackageManager pm = context.getPackageManager();
					// 标记的获取,PackageManager.GET_META_DATA
					ApplicationInfo appInfo = pm.getApplicationInfo(
							context.getPackageName(), PackageManager.GET_META_DATA);

					// Returns "-xx-" when the lookup throws. If the key is absent, the Bundle's
					// getString result is null and that is what gets returned.
					versionName = appInfo.metaData.getString("UMENG_CHANNEL");
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
		return versionName;

	}

	public void deal_GotoRoom() {
		Intent mIntent = getIntent();
		boolean huoDong_mark;
		if (mIntent != null) {
			huoDong_mark = mIntent.getBooleanExtra("HuoDongActivity_mark",false);
			GotoRoom_mark = mIntent.getBooleanExtra("GotoRoom_mark",false);
			// The room jump needs both flags. A missing kind or service id defaults to 0.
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
	public void deal_register_infor() {
		deal_init_set_FirstChargeView(true);
		deal_TG_show();
		Intent mIntent = getIntent();
		boolean RegisterActi_Mark = false;
		boolean Register_Ok = false;
		if (mIntent != null) {
			RegisterActi_Mark = mIntent.getBooleanExtra(RegisterActivity.RegisterActi_Mark,false);
			Register_Ok = mIntent.getBooleanExtra(RegisterActivity.Register_Ok,false);
			// The sign and first-charge sequence runs only after a successful registration. The
			// first-charge view and the TG display above are set up on every start.
			if (RegisterActi_Mark && Register_Ok) {
				deal_Sign_FirstCharge_ect();
			}
		}
	}
}
