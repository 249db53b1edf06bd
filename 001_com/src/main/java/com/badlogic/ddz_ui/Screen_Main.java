/*
 * Main libGDX screen of the card game client: it builds one stage that holds a room group, a game
 * group and overlays (a loading view and text dialogs), and routes each message handed to
 * deal_GameMessageData either to local handlers or, through DealGameMessageData_now, to the normal
 * or DaLi socket handlers. Outgoing actions such as connect, send, disconnect, dialogs and toasts
 * are not done here; they are packed into Android Messages with what and arg1 set to 19000 and an
 * action code in arg2, then sent to mHandler. Incoming user, score and status packets keep the
 * static maps TablePlayerInfor and RoomPlayerInforList and the UserSelfInfor fields current, and
 * forward changes to mGroup_Game when it exists. Room_To_Game and Game_To_Room swap the two groups
 * at index 0 of the stage root and keep mSocketCmd_DaLi pointing at the current ones.
 */
package com.badlogic.ddz_ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.badlogic.cmd_recieve.CMD_GF_Option;
import com.badlogic.cmd_recieve.CMD_GR_LockServerInfo;
import com.badlogic.cmd_recieve.CMD_GR_LogonError;
import com.badlogic.cmd_recieve.CMD_GR_LogonSuccess;
import com.badlogic.cmd_recieve.CMD_GR_ReduceGameGold;
import com.badlogic.cmd_recieve.CMD_GR_ServerInfo;
import com.badlogic.cmd_recieve.CMD_GR_SitFailedLink;
import com.badlogic.cmd_recieve.CMD_GR_SitSuccess;
import com.badlogic.cmd_recieve.CMD_GR_UserYuanBaoCount;
import com.badlogic.cmd_recieve.CMD_PK_GR_CommodityHead;
import com.badlogic.cmd_recieve.CMD_PK_GR_Message;
import com.badlogic.cmd_recieve.CMD_PK_GR_ReduceGameGift;
import com.badlogic.cmd_recieve.CMD_PK_GR_ServerRoomType;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve.tagUserInfor;
import com.badlogic.cmd_recieve_dali.CMD_Correspond_LinkServer;
import com.badlogic.cmd_recieve_dali.CMD_GR_FinalPropertyCount;
import com.badlogic.cmd_recieve_dali.tagUserInforDaLi;
import com.badlogic.cmd_send.CMD_NO_DATA_SEND;
import com.badlogic.cmd_send.CMD_USER_SIT_REQ_QUICK;
import com.badlogic.cmd_send.Game_option;
import com.badlogic.cmd_send_dali.CMD_MB_GR_LogonByMatchUser;
import com.badlogic.common.ASoundPool;
import com.badlogic.common.FpsImage;
import com.badlogic.common.Shaderutil;
import com.badlogic.common.TextDialog_Group;
import com.badlogic.common.TextDialog_Group.TextDialogDeal;
import com.badlogic.common.Tool;
import com.badlogic.common.WFrameBuffer;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.GameLogic;
import com.badlogic.ddz_game_help.TreasureBox;
import com.badlogic.ddz_ui.GameMain.GameMessageData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.a_study.Group_StartHall;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.WAndroidApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d_.A_Stage;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx_diy.Group_Loading;
import com.badlogic.ui_gdx.GameCommonData;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.gift.CMD_GF_PROPERTY_Message;
import com.brinoto.gift.CMD_GR_MB_GAME_GIFT_MSG;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.gift.PropertyGiftInfo_MB;
import com.brinoto.gift.SUB_GF_USE_GIFT;
import com.brinoto.others.UMeng_HereAgent;
import com.brinoto.share.SendToWXActivity;
import com.brinoto.share.WX_Util;
import com.prirazo.cmd_xx.UserInformation;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.TreeMap;

/**
 * Extends InputAdapter so it can take raw touch and key events itself, but setStage makes the
 * stage, not this object, the input processor.
 */
public class Screen_Main extends InputAdapter implements Screen {
	
	private static final boolean SocketGameBreakDeal_mark = false;
	/**
	 * Log tag for socket-message traces, and the tag under which sendSocketData logs its text_str.
	 */
	public static final String tag_log_socket = "GameSocket";
	
	/*---游戏主要框架-*/
	Group_StartHall mGroup_StartHall;
	/*---游戏扩展框架--*/
	public Group_Room mGroup_Room; //房间大厅
	/**
	 * Null while the room is shown. Room_To_Game creates it, and Game_To_Room and
	 * deal_ContinueBaoMing dispose it and set it back to null, which is why so many handlers test
	 * it before forwarding.
	 */
	public Group_Game mGroup_Game; //游戏界面
	/**
	 * Created lazily by add_Group_Loading and then reused; remove_Group_Loading only detaches it
	 * from the root and does not drop it.
	 */
	Group_Loading mGroup_Loading; //加载界面
	/**--自定义事件----*/
	interface DealGameMessageData{
		/**
		 * There is one implementation per protocol family. setDealGameMessageData builds both, and
		 * createSocket picks the one that deal_GameMessageData falls back to.
		 */
		public void deal(GameMessageData mGameMessageData);
	}
    DealGameMessageData DealGameMessageData_normal;
    DealGameMessageData DealGameMessageData_dali;
    /**
     * The active fallback handler. It starts as DealGameMessageData_normal and only createSocket
     * switches it, according to its mark argument.
     */
    DealGameMessageData DealGameMessageData_now;
    /**
     * Built in setStage after mGroup_Room. Room_To_Game, Game_To_Room and deal_ContinueBaoMing
     * keep its mGroup_Room and mGroup_Game fields in step with this screen's fields.
     */
    SocketCmd_DaLi mSocketCmd_DaLi;
	/**
	 * These maps are static, so every Screen_Main shares them. In the shown code createSocket only
	 * clears Come_InforList and Nick_InforList.
	 */
	public static TreeMap<Long, PlayerInfor> Come_InforList = new TreeMap<Long, PlayerInfor>();
	public static TreeMap<Long, PlayerInfor> Nick_InforList = new TreeMap<Long, PlayerInfor>();
	/**
	 * Players known in the current room, keyed by user ID. A status of 0 removes an entry; other
	 * statuses update an entry or add one.
	 */
	public static TreeMap<Long, PlayerInfor> RoomPlayerInforList = new TreeMap<Long, PlayerInfor>();
	/**
	 * Players at the player's own table, keyed by user ID. The player's own entry holds the table
	 * ID that other players' packets are compared with, so every reset here keeps exactly that
	 * entry.
	 */
	public static TreeMap<Long, PlayerInfor> TablePlayerInfor = new TreeMap<Long, PlayerInfor>();
    /**
     * Set from the option packet (main 101, sub 100). It starts at -1, so a scene packet that
     * arrives before any option packet is ignored by deal_JQ_SUB_GF_GAME_SCENE.
     */
    public static int GameStatus  = -1;
	/**
	 * Set to 0 by createSocket. It becomes 1 when the player's status turns to 2 or a free scene
	 * (status 0) arrives, and 2 when the player arrives already seated or a scene with status 100
	 * or 101 arrives. A value of 2 stops the automatic quick-seat request after room logon.
	 */
	public static int UserComeMark = 0;
	/**
	 * Game genre taken from the server info packet. It decides whether lGold or lScore is copied
	 * into UserSelfInfor.GameScore, and whether lKuDouCo is updated along with it.
	 */
	public static int GoldType = -1;
	/**
	 * Hold the 152 and 154 game packets that arrive while mGroup_Game is null. Game_To_Room sets
	 * both back to null; createSocket clears only the data buffer.
	 */
	public static byte[] ContinueWinInfo_data_temp=null;
	public static byte[] ContinueWinInfo_time_temp=null;
	
	/**
	 * Set by linkToServer and reset by createSocket. While either this flag or
	 * linkToServer_FengKuang is true, the room logon finish does not send the quick-seat request.
	 */
	public static boolean linkToServer = false;
	public static boolean linkToBaoMingRoom = false;
	/**
	 * Set by linkToServer_FengKuang and reset by createSocket; it has the same effect on the
	 * quick-seat request.
	 */
	public static boolean linkToServer_FengKuang = false;
	/*---界面管理器---*/
	public OrthographicCamera guiCama_stage;
	/**
	 * True while the app is paused. During that time render advances the stage by a fixed step of
	 * 0.2 seconds instead of the real frame time.
	 */
	public static boolean back_stage_mark = false;
	FpsImage mFpsImage;
	/**
	 * Receives every outgoing action message and the Runnables posted by startOtherAcivity and
	 * deal_share. Each message sender skips sending when this field is null.
	 */
	public WHandler mHandler;
	public Context mContext;
	public static ASoundPool mASoundPool;//声音资源
	A_Stage mStage;
	int test_CreatTextDialog_inedx = 0;
	int ii = 0;
	/**
	 * Read when the screen is constructed and again in show and resume. The value is capped at one
	 * thirtieth of a second, so a 0.05 s frame gives about 0.0333.
	 */
	float now_delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
	boolean reload = false;
	/*-----游戏数据---*/
	GameMain mGameMain;
	/**
	 * The order of steps matters. mPrefs is read by play_stop_music inside initMusic_Sound, and
	 * Root_Group, which getHaveDialog, CreatTextDialog and add_Group_Loading use, is only set in
	 * setStage. If the blur shader fails to compile it throws, but the catch here prints the error
	 * and construction continues.
	 */
	public Screen_Main(GameMain game) {
		try {
			A_Stage.setDebug();
			setBlurShader();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mGameMain = game;
		Generator = game.Generator;
		mHandler = game.mHandler;
		mContext = game.mContext;
		// The preferences store whose prefs_ddz_yinyue key switches the background music.
		mPrefs = Gdx.app.getPreferences("prefs_ddz");
		initMusic_Sound();
		initTexture();
		setStage();
	}
	/**
	 * True when the last child of the root, which is drawn on top, is a TextDialog_Group. With no
	 * children, get(-1) throws; the exception is caught and the result is false.
	 */
	public boolean getHaveDialog(){
		Actor mActor = null;
		try {
			mActor = Root_Group.getChildren().get(Root_Group.getChildren().size-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mActor!=null&&mActor instanceof TextDialog_Group;
	}
	/**
	 * The sound pool is static, so a new screen replaces the pool used by playButtonSound. Music
	 * starts at the end only if the preference allows it.
	 */
	public void initMusic_Sound(){
		mASoundPool = new ASoundPool(mContext);
		mMusic = Gdx.audio.newMusic(Tool.getFiles("pic_ddz/sound/bg.mp3"));
        mMusic.setLooping(true);
        mMusic.setVolume(1f);
        play_stop_music();
	}
	/**
	 * Follows the prefs_ddz_yinyue preference, which defaults to true. When it is true the looping
	 * track starts unless it is already playing; when it is false the track is paused.
	 */
	public void play_stop_music(){
		if(mMusic==null){
			return;
		}
		if(mPrefs.getBoolean("prefs_ddz_yinyue", true)){
			if(!mMusic.isPlaying()){
				mMusic.play();
			}
		}else{
			mMusic.pause();
		}
	}
	public void play_music(){
		if(mMusic==null){
			return;
		}
		if(!mMusic.isPlaying()){
			mMusic.play();
		}
	}
	public void stop_music(){
		if(mMusic==null){
			return;
		}
		if(mMusic.isPlaying()){
			mMusic.pause();
		}
	}
	/**
	 * name is a bare file name; for example, AnNiu becomes pic_ddz/sound/AnNiu.ogg.
	 */
	public void playSoundPool(String name){
		String path = "pic_ddz/sound/"+name+".ogg";
		mASoundPool.playSoundPool(path);
	}
	/**
	 * Static so any class can call it. If mASoundPool has not been created yet, the exception is
	 * caught and printed instead of crashing.
	 */
	public static void playButtonSound(){
		try {
			mASoundPool.playSoundPool("pic_ddz/sound/AnNiu.ogg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void MuteSoundPool(){
		try {
			mASoundPool.MuteSoundPool();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void startSoundPool(){
		mASoundPool.startSoundPool();
	}
	public void stopSoundPool(){
		mASoundPool.stopSoundPool();
	}
	public void startOtherAcivity(String ClassName){
		startOtherAcivity(ClassName, false, "");
	}
	/**
	 * Shows the loading overlay first and then does the launch on mHandler. Every path inside ends
	 * with BackToMassage(30001, 2, ...), the main and sub pair that deal_net_data answers by
	 * removing that overlay. playing and hb_url reach the Intent only as GameActiv_Playing and
	 * goto_item_str.
	 */
	public void startOtherAcivity(String ClassName, boolean playing, String hb_url){
		add_Group_Loading();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// ClassName is matched by substring, so a fully qualified name such as
				// com.ixtaro.ui.ChargeActivity still triggers the checks below.
				if(ClassName.contains("SaveBoxActivity")){
					// If a check object is installed and it refuses, nothing is launched, but the
					// overlay is still cleared through BackToMassage.
					if(UserSelfInfor.mToSaveBoxActivity_Check!=null){
						if(!UserSelfInfor.mToSaveBoxActivity_Check.deal_ToSaveBoxActivity_Check(mContext, true)){
							BackToMassage(30001, 2, "no_200");
							return;
						}
					}
				}
				// For charge and HuoDong targets, the handler thread waits 50 ms before the intent
				// is built.
				if(ClassName.contains("ChargeActivity")){
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent();
				if(ClassName.contains("HuoDongActivity")){
					intent.putExtra("goto_item_str", hb_url);
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// The package is fixed to com.ixtaro.ui. ClassName must be the full class name
				// inside that package.
				ComponentName cn = new ComponentName("com.ixtaro.ui",ClassName);
				// ComponentName有两个参数，第一个为包名，第二个为类名
				intent.setComponent(cn);
				// All three flags are set on every launch; only GameActiv_Playing depends on an
				// argument.
				intent.putExtra("GameActivityMark", true);
				intent.putExtra("GameActiv_OutMark", true);
				intent.putExtra("GameActiv_Playing", playing);
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(UserSelfInfor.R__anim__activity_animation_start, UserSelfInfor.R__anim__activity_animation_over);
				BackToMassage(30001, 2, "no_200");
			}
		});
	}
	/**
	 * Same launch as startOtherAcivity but without the 50 ms waits or the goto_item_str extra;
	 * here the transition is set before startActivity.
	 */
	public void startOtherAcivity______(String ClassName, boolean playing){
		add_Group_Loading();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(ClassName.contains("SaveBoxActivity")){
					if(UserSelfInfor.mToSaveBoxActivity_Check!=null){
						if(!UserSelfInfor.mToSaveBoxActivity_Check.deal_ToSaveBoxActivity_Check(mContext, true)){
							BackToMassage(30001, 2, "no_200");
							return;
						}
					}
				}
				Intent intent = new Intent();
				ComponentName cn = new ComponentName("com.ixtaro.ui",ClassName);
				// ComponentName有两个参数，第一个为包名，第二个为类名
				((Activity) mContext).overridePendingTransition(UserSelfInfor.R__anim__activity_animation_start, UserSelfInfor.R__anim__activity_animation_over);
				intent.setComponent(cn);
				intent.putExtra("GameActivityMark", true);
				intent.putExtra("GameActiv_OutMark", true);
				intent.putExtra("GameActiv_Playing", playing);
				mContext.startActivity(intent);
				BackToMassage(30001, 2, "no_200");
			}
		});
	}
	/**
	 * If the WX app is missing, it only shows a one-button dialog. Otherwise it shows the loading
	 * overlay and starts SendToWXActivity with all arguments, plus Tool.AssetsFileRoot, as extras.
	 * If posting throws, the catch removes the overlay so it does not stay on screen.
	 */
	public void deal_share(final boolean Mark_Target, final int num, final String url_str, final String pic_name, final String title_str, final String desc_str){
		myLog.i("zddz_002", "--Screen_Main--deal_share--url_str-1->>"+url_str);
		if(!getWXAPPInstalled()){
			String name = "您还没有安装微信，无法使用此功能";
			CreatTextDialog(1, null, null, name);
		}else{
			add_Group_Loading();
			try {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(mContext,SendToWXActivity.class);
						intent.putExtra("WX_SEND_TARGET", Mark_Target);
						intent.putExtra("WX_SEND_URL", url_str);
						intent.putExtra("WX_SEND_RANKING", num);
						intent.putExtra("WX_AssetsFileRoot", Tool.AssetsFileRoot);
						intent.putExtra("WX_BitmapName", pic_name);
						intent.putExtra("WX_SEND_HALL_TITLE", title_str);
						intent.putExtra("WX_SEND_HALL_desc", desc_str);
						mContext.startActivity(intent);
						BackToMassage(30001, 2, "no_200");
					}
				});
			} catch (Exception e) {
				remove_Group_Loading();
				e.printStackTrace();
			}
		}
	}
	private IWXAPI api;
	/**
	 * The API object is made once and kept in api. Any exception from the check counts as not
	 * installed, so the method returns false.
	 */
	public boolean getWXAPPInstalled(){
		if(api==null){
			api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
		}
		boolean Mark = false;
		try {
			Mark =  WX_Util.isWXAppInstalledAndSupported(api);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
	public WFrameBuffer blurBuffer;
	public ShaderProgram blurShader, defaultShader;
	/**
	 * Loads the blur vertex and fragment shaders from pic_hall/shader_glsl and creates an RGBA8888
	 * frame buffer of the game's size. On a compile error the program is disposed, blurShader ends
	 * up null, and a GdxRuntimeException carries the shader log to the caller.
	 */
	public void setBlurShader() throws Exception{
		defaultShader = SpriteBatch.createDefaultShader();
		// The buffer uses the logical game size from Tool, not the real screen size.
		blurBuffer = new WFrameBuffer(Pixmap.Format.RGBA8888, Tool.GameWidth, Tool.GameHeight, false);
		String VERT = Shaderutil.readFile(Tool.getFiles("pic_hall/shader_glsl/glsl_blur.vert").read());
		String FRAG = Shaderutil.readFile(Tool.getFiles("pic_hall/shader_glsl/glsl_blur.frag").read());
		blurShader = new ShaderProgram(VERT, FRAG);
		if(!blurShader.isCompiled()){
			String Log_blurShader = blurShader.getLog();
			blurShader.dispose();
			blurShader = defaultShader;
			blurShader = null;
			throw new GdxRuntimeException("Couldn't compile shader: " + Log_blurShader);
		}
	}
	public FreeTypeFontGenerator Generator;
	/*---------初始化部分图片----------*/
	public TextureRegion[] head_reg_all=null;
	public TextureRegion[] member_reg_all=null;
	public TextureRegion member_reg_false=null;
	public NinePatchDrawable TextDialog_NPD;
	public TextureRegion TextDialogTitle_Reg;
	public NinePatchDrawable TextDialog_BarVertical;
	public TextureRegion TextDialog_sure_Reg_1;
	public TextureRegion TextDialog_sure_Reg_2;
	public TextureRegion TextDialog_sure_s_reg_1;
	public TextureRegion TextDialog_sure_s_reg_2;
	public TextureRegion TextDialog_cannel_Reg_1;
	public TextureRegion TextDialog_cannel_Reg_2;
	public TextureRegion ShadowBg_Reg;
	Music mMusic;
	Preferences mPrefs;
	/**
	 * Cuts the member icon strip into four 86 by 86 regions side by side, where region i starts at
	 * x = i*86, so the last one starts at 258. Each button texture holds two states next to each
	 * other: the first at x 0 and the second at x 213 or 199.
	 */
	public void initTexture(){
		//--会员图标---
		Texture Texture_temp = Tool.loadTexture_raw("pic_hall/user_member.png");
		int user_ = 86;
		member_reg_all = new TextureRegion[4];
		for(int i=0;i<member_reg_all.length;i++){
			member_reg_all[i] = new TextureRegion(Texture_temp, i*user_, 0, user_, user_);
		}
		member_reg_false = Tool.getTextureRegion_raw("pic_hall/hall_member_no.png");
		//对话框部分
		Texture Texture_aa= Tool.loadTexture_raw("pic_ddz/nine/game_leave_bg.png");
		// In libGDX NinePatch the margins are given as left 89, right 121, top 88 and bottom 99;
		// only the middle part stretches when a dialog is resized.
		NinePatch mNinePatch = new NinePatch(Texture_aa, 89, 121, 88, 99);
		TextDialog_NPD =new NinePatchDrawable(mNinePatch);
		TextDialogTitle_Reg = Tool.getTextureRegion_raw("pic_ddz/game_leave_title.png");
		NinePatch mNinePatch_b = new NinePatch(Tool.loadTexture_raw("pic_ddz/scrollbar/scrollbar_thumb_vertical.png"), 0, 0, 6, 5);
		TextDialog_BarVertical =new NinePatchDrawable(mNinePatch_b);
		Texture mTexture = Tool.loadTexture_raw("pic_ddz/game_leave_sure.png");
		TextDialog_sure_Reg_1 = new TextureRegion(mTexture, 0, 0, 213, 79);
		TextDialog_sure_Reg_2 = new TextureRegion(mTexture, 213, 0, 213, 79);
		mTexture = Tool.loadTexture_raw("pic_ddz/game_dialog_sure.png");
		TextDialog_sure_s_reg_1 = new TextureRegion(mTexture, 0, 0, 199, 73);
		TextDialog_sure_s_reg_2 = new TextureRegion(mTexture, 199, 0, 199, 73);
		mTexture = Tool.loadTexture_raw("pic_ddz/game_dialog_cannel.png");
		TextDialog_cannel_Reg_1 = new TextureRegion(mTexture, 0, 0, 199, 73);
		TextDialog_cannel_Reg_2 = new TextureRegion(mTexture, 199, 0, 199, 73);
		ShadowBg_Reg = Tool.getShadowTextureRegion();
	}
	/**
	 * The StretchViewport of the game size scales the layout to fill any screen. The room group
	 * goes in at index 0, below anything added later such as the loading overlay and dialogs. The
	 * call to setDealGameMessageData at the end makes the normal handler active.
	 */
	public void setStage(){
		SpriteBatch batcher_stage = new SpriteBatch();
		mStage = new A_Stage(new StretchViewport(Tool.GameWidth, Tool.GameHeight),batcher_stage);
		Gdx.input.setInputProcessor(mStage);
		myLog.e("zddz_002", "--GameScreen--stage.getHeight()-->>"+mStage.getHeight());
		myLog.e("zddz_002", "--GameScreen--stage.getWidth()-->>"+mStage.getWidth());
		Root_Group = mStage.getRoot();
		/*---socket部分---*/
		mGroup_Room = new Group_Room(this);
		Root_Group.addActorAt(0, mGroup_Room);
		mFpsImage = new FpsImage(this);
		mStage.addActor(mFpsImage);
		mSocketCmd_DaLi = new SocketCmd_DaLi(this);
		setDealGameMessageData();
	}
	/**
	 * Clears every WFrameBuffer of the app, but only after the blur buffer has been created.
	 */
	public void clearBuffers(){
		if(blurBuffer!=null){
			WFrameBuffer.clearAllFrameBuffers(Gdx.app);
		}
	}
	/**
	 * Reads Group_Room.curGameRoom before the room group is detached. mGroup_Room itself stays
	 * set, so Game_To_Room can re-add the same object. The game group is made only once and
	 * inserted at index 0 only if it is not already a root child, so repeated scene packets do not
	 * add it twice.
	 */
	public void Room_To_Game(){
		CMD_GameRoom mCMD_GameRoom=null;
		if(mGroup_Room!=null){
			mCMD_GameRoom = Group_Room.curGameRoom;
			mGroup_Room.RemoveSelf();
		}
		if(mGroup_Game==null){
			mGroup_Game = new Group_Game(this, mCMD_GameRoom);
		}
		boolean mRemoveContain = Root_Group.getChildren().contains(mGroup_Game, false);
		if(!mRemoveContain){
			Root_Group.addActorAt(0,mGroup_Game);
		}
		mSocketCmd_DaLi.mGroup_Room = mGroup_Room;
		mSocketCmd_DaLi.mGroup_Game = mGroup_Game;
	}
	/**
	 * Sends the no-data command (main 2, sub 4) and a disconnect request, disposes the game group,
	 * then puts the room group back at index 0 with its BaoMing view removed and its KuDou display
	 * refreshed. The two buffered continue-win packets are dropped so they cannot be replayed into
	 * a later game.
	 */
	public void Game_To_Room(){
		sendSocketData(new CMD_NO_DATA_SEND(2, 4).getData(),"");
		set_SocketGameBreakDeal_true();
		clearSocket();
		if(mGroup_Game!=null){
			mGroup_Game.remove();
			mGroup_Game.dispose();
			mGroup_Game = null;
		}
		if(mGroup_Room==null)
		mGroup_Room = new Group_Room(this);
		mGroup_Room.removeBaoMing();
		mGroup_Room.deal_KuDou_Update();
		boolean mRemoveContain = Root_Group.getChildren().contains(mGroup_Room, false);
		if(!mRemoveContain){
			Root_Group.addActorAt(0,mGroup_Room);
		}
		mSocketCmd_DaLi.mGroup_Room = mGroup_Room;
		mSocketCmd_DaLi.mGroup_Game = null;
		ContinueWinInfo_data_temp=null;
		ContinueWinInfo_time_temp=null;
	}
	/**
	 * Shows the room with the BaoMing view. An existing view is reused through setBaoMing_item;
	 * otherwise one is built from Group_Room.curGameRoom. Afterward the game group is disposed,
	 * and TablePlayerInfor is rebuilt with only a blank entry for the player, so later status
	 * packets still find the player's own table ID.
	 */
	public void deal_ContinueBaoMing(){
		if(mGroup_Room==null){
			mGroup_Room = new Group_Room(this);
		}
		if(mGroup_Room.mRoom_BaoMing==null){
			mGroup_Room.setBaoMing(Group_Room.curGameRoom);
		}else{
			mGroup_Room.mRoom_BaoMing.setBaoMing_item();
		}
		mGroup_Room.addBaoMing();
		mGroup_Room.mRoom_BaoMing.deal_BaoMing();
		boolean mRemoveContain = Root_Group.getChildren().contains(mGroup_Room, false);
		if(!mRemoveContain){
			Root_Group.addActorAt(0,mGroup_Room);
		}
		if(mGroup_Game!=null){
			mGroup_Game.remove();
			mGroup_Game.dispose();
			mGroup_Game = null;
			mSocketCmd_DaLi.mGroup_Game = null;
		}
		TablePlayerInfor.clear();
		tagUserInforDaLi MytagUserInforDaLi = new tagUserInforDaLi();
		MytagUserInforDaLi.initUser_US_NULL(UserSelfInfor.userID, 0, (byte)UserSelfInfor.sex);
		Screen_Main.TablePlayerInfor.put(UserSelfInfor.userID, MytagUserInforDaLi);
	}
	/**
	 * Leaves the game, then opens HuoDongActivity with HuoDongUrlFive when the room mask is 205
	 * and with HuoDongUrlOne otherwise. Outside a game it does nothing.
	 */
	public void Jiang_To_HB(){
		if(mGroup_Game!=null){
			if(mGroup_Game.curGameRoom.cbRoomMask==205){
				Game_To_Room();
				startOtherAcivity("com.ixtaro.ui.HuoDongActivity",false,UserSelfInfor.HuoDongUrlFive);
			}else{
				Game_To_Room();
				startOtherAcivity("com.ixtaro.ui.HuoDongActivity",false,UserSelfInfor.HuoDongUrlOne);
			}
		}
	}
	
	public void test_CreatTextDialog(){
	}
	public TextDialog_Group CreatTextDialog(int num, TextDialogDeal Sure_Deal_, TextDialogDeal Cannel_Deal_, String text_str){
		return CreatTextDialog(num, Sure_Deal_, Cannel_Deal_, text_str, false);
	}
	/**
	 * Returns null without creating anything when the topmost root child is already a dialog with
	 * the same text, so callers may receive null. Otherwise it builds the new dialog on Root_Group
	 * with the given kind, handlers and no_remove flag.
	 */
	public TextDialog_Group CreatTextDialog(int num, TextDialogDeal Sure_Deal_, TextDialogDeal Cannel_Deal_, String text_str, boolean no_remove){
		//最上层已是相同文字的对话框时不再创建
		Actor mActor = null;
		try {
			mActor = Root_Group.getChildren().get(Root_Group.getChildren().size-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean have_same = mActor!=null&&mActor instanceof TextDialog_Group&&(((TextDialog_Group)mActor).Content_Str.equals(text_str));
		TextDialog_Group mTextDialog_Group;
		if(have_same){
			mTextDialog_Group = null;
		}else{
			mTextDialog_Group = new TextDialog_Group(this, Root_Group);
			mTextDialog_Group.setContent(num, Sure_Deal_, Cannel_Deal_, text_str, no_remove);
		}
		return mTextDialog_Group;
	}
    /**
     * Like the other action senders, it puts 19000 in what and arg1 and the action code in arg2,
     * here 19006 with no data; the message is dropped when mHandler is null.
     */
    public void clear_LoadPic(){
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19006;
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	public void goToMailActivity() {
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 21001;
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	/**
	 * Builds a message from mianCmd and subCmd, converts it into a GameMessageData through
	 * GameMain, attaches content_str, and queues it back through get_set_Message_GameMessageData.
	 * In this class it is always called with 30001 and 2, which end in deal_net_data removing the
	 * loading overlay.
	 */
	public void BackToMassage(int mianCmd, int subCmd, String content_str){
		Message mMessage = new Message();
		mMessage.arg1 = mianCmd;
		mMessage.arg2 = subCmd;
		GameMessageData mGameMessageData = mGameMain.getGameMessageData(mMessage);
		mGameMessageData.text_str = content_str;
		mGameMain.get_set_Message_GameMessageData(null,null,true,mGameMessageData);
	}
	Group Root_Group;
	/**
	 * The DaLi handler reads mSocketCmd_DaLi when a message arrives, not when the handler is
	 * built.
	 */
	public void setDealGameMessageData(){
		DealGameMessageData_normal = new DealGameMessageData() {
			
			@Override
			public void deal(GameMessageData mGameMessageData) {
				deal_GameMessageData_Normal(mGameMessageData);
				
			}
		};
		DealGameMessageData_dali = new DealGameMessageData() {
			
			@Override
			public void deal(GameMessageData mGameMessageData) {
				mSocketCmd_DaLi.deal_GameMessageData_DaLi(mGameMessageData);
			}
		};
		DealGameMessageData_now=DealGameMessageData_normal;
	}
	GameMessageData GoToRoom_Data;
	/**
	 * Queues a ready-made GameMessageData through GameMain, the same route BackToMassage uses.
	 */
	public void setGameMessageData(GameMessageData mGameMessageData_){
		mGameMain.get_set_Message_GameMessageData(null, null, true, mGameMessageData_);
	}
	/**
	 * Resets the per-connection state: the room and come/nick lists, the link flags, UserComeMark
	 * and one continue-win buffer. It then picks the DaLi or normal handler from mark, shows the
	 * loading overlay, and sends request 19001 with the logon bytes, host and port. mark also sets
	 * Group_Game.DaLiType, which later chooses the loading-back path and whether gift animations
	 * play, and the DaLi path additionally calls init_Paiming and uses a different ReString_b
	 * text.
	 */
	public void createSocket(byte[] rStr, String host, int port, boolean mark){
		set_SocketGameBreakDeal_false();
		RoomPlayerInforList.clear();
		SocketCmd_DaLi.Land_Switch_mark = false;
		Come_InforList.clear();
		Nick_InforList.clear();
		ContinueWinInfo_data_temp = null;
		UserComeMark = 0;
		linkToServer = false;
		linkToServer_FengKuang = false;
		Group_Game.DaLiType=mark;
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19001;
		mess.getData().putByteArray("ReData", rStr);
		mess.getData().putString("ReString", host);
		mess.getData().putInt("ReInt", port);
		Group_Game.set_null();
		if(mark){
			myLog.i("zddz_001", "--Screen_Main--createSocket--打立出局-->>");
			mess.getData().putString("ReString_b", "正在进入报名房间...");
			DealGameMessageData_now = DealGameMessageData_dali;
			mSocketCmd_DaLi.init_Paiming();
		}else{
			myLog.i("zddz_001", "--Screen_Main--createSocket--非打立出局-->>");
			mess.getData().putString("ReString_b", "正在进入游戏房间...");
			DealGameMessageData_now = DealGameMessageData_normal;
		}
		add_Group_Loading();
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	/**
	 * Moves the current session to another server. A disconnect request is sent first, then the
	 * same 19001 connect request as createSocket, but no lists are reset and no overlay is shown.
	 * linkToServer stays true afterward, so the following logon finish does not ask for a quick
	 * seat.
	 */
	public void linkToServer(byte[] rStr, String host, int port, boolean Mark){
		set_SocketGameBreakDeal_true();
		clearSocket();
		linkToServer = true;
		linkToBaoMingRoom = Mark;
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19001;
		mess.getData().putByteArray("ReData", rStr);
		mess.getData().putString("ReString", host);
		mess.getData().putInt("ReInt", port);
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	/**
	 * Same sequence as linkToServer, but it sets linkToServer_FengKuang and leaves
	 * linkToBaoMingRoom unchanged.
	 */
	public void linkToServer_FengKuang(byte[] rStr, String host, int port){
		linkToServer_FengKuang = true;
		set_SocketGameBreakDeal_true();
		clearSocket();
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19001;
		mess.getData().putByteArray("ReData", rStr);
		mess.getData().putString("ReString", host);
		mess.getData().putInt("ReInt", port);
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	/**
	 * text_str is only a log line and may be null. The packet bytes travel under ReData in a 19002
	 * request.
	 */
	public void sendSocketData(byte[] senddata, String text_str){
		if(text_str!=null){
			myLog.w(tag_log_socket, text_str);
		}
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19002;
		mess.getData().putByteArray("ReData", senddata);
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	public void clearSocket(){
		clearSocket(false);
	}
	/**
	 * net_break_no_deal goes to the handler along with the 19003 request; the one-argument form
	 * sends false.
	 */
	public void clearSocket(boolean net_break_no_deal_mark){
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19003;
		try {
			mess.getData().putBoolean("net_break_no_deal", net_break_no_deal_mark);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	/**
	 * Sends 19005 with the text and also shows this screen's own loading overlay; dismissDialog
	 * undoes both.
	 */
	public void showDialog(String text){
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19005;
		mess.getData().putString("ReString", text);
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
		add_Group_Loading();
	}
	public void dismissDialog(){
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19004;
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
		/*---消除loading框架---*/
		remove_Group_Loading();
	}
	/**
	 * Adds the overlay at the end of the root's children, above the room and game groups, and
	 * never adds it twice.
	 */
	public void add_Group_Loading(){
		if(mGroup_Loading==null){
			mGroup_Loading = new Group_Loading();
		}
		boolean mRemoveContain = Root_Group.getChildren().contains(mGroup_Loading, false);
		if(!mRemoveContain){
			Root_Group.addActor(mGroup_Loading);
		}
	}
	private void remove_Group_Loading() {
		if(mGroup_Loading!=null){
			mGroup_Loading.remove();
		}
	}
	/*---原始的数据管理*/
	public void deal_GameMessageData(GameMessageData mGameMessageData){
		// Local codes are handled first: 11110 for socket and key events from the platform side,
		// 30001 for in-app notices, main 2 without CmdMark for hall server lists, and
		// 400001/400002 for reloading textures. Everything else, including main 2 with CmdMark
		// set, goes to the handler chosen in createSocket.
		if(mGameMessageData.mainCmd==11110){
			deal_Socket_game_self_main(mGameMessageData);
		}else if(mGameMessageData.mainCmd==30001){
			deal_net_data(mGameMessageData);
		}else if(mGameMessageData.mainCmd==2&&!mGameMessageData.CmdMark){
			deal_MDM_GP_SERVER_LIST_Hall(mGameMessageData);
		}else if(mGameMessageData.mainCmd==400001&&mGameMessageData.subCmd==400002){
			Tool.deal_ReLoadTexture();
		}else{
			DealGameMessageData_now.deal(mGameMessageData);
		}
	}
	/**
	 * Only sub 115 changes data, by loading the room list. Subs 1010000 and 1010001 both refresh
	 * the room header, and sub 1010002 stores a go-to-room request.
	 */
	public void deal_MDM_GP_SERVER_LIST_Hall(GameMessageData mGameMessageData) {
		switch (mGameMessageData.subCmd) {
		case 104:
			myLog.d(tag_log_socket,"-Screen_Main--deal_MDM_GP_SERVER_LIST--2房间列表--104房间状态-->>");
			break;
		case 105:
			myLog.d(tag_log_socket,"-Screen_Main--deal_MDM_GP_SERVER_LIST--2房间列表--105房间列表-发送完成-->>");
			break;
		case 115:
			myLog.d(tag_log_socket,"-Screen_Main--deal_MDM_GP_SERVER_LIST--2房间列表--115房间列表-->>");
			deal_SUB_GP_LIST_SERVER_MB_V1050(mGameMessageData);
			break;
		case 1010000://menu一样处理
			myLog.d(tag_log_socket,"-Screen_Main--deal_MDM_GP_SERVER_LIST--2房间列表--Menu设置为下-->>");
			deal_setMenuDown();
			break;
		case 1010001://处理切换账号
			myLog.d(tag_log_socket,"-Screen_Main--deal_MDM_GP_SERVER_LIST--2房间列表--更新游戏房间的用户信息--切换账号-->>");
			deal_GameAccountUpdate();
			break;
		case 1010002://跳转房间
			myLog.d(tag_log_socket,"-Screen_Main--deal_MDM_GP_SERVER_LIST--2房间列表--跳转房间-->>");
			deal_GoToRoom(mGameMessageData);
			break;

		default:
			break;
		}
	}
	public void deal_GameAccountUpdate(){
		deal_setMenuDown();//目前menu和切换账号的动作是一致的
	}
	/**
	 * Refreshes the room header, account and head picture, and drops the held KuDou dialog if
	 * there is one. mGroup_Room must be set.
	 */
	public void deal_setMenuDown(){
		mGroup_Room.setMenuAnima_down_now();
		mGroup_Room.deal_GameAccountUpdate();//账户信息更新。
		mGroup_Room.deal_HeadUpdate();//账户头像更新。
		mGroup_Room.init_HuoDongUrlVisible();//活动界面部分信息更新
		if(KuDou_NoEnough_TextDialog!=null){
			KuDou_NoEnough_TextDialog.remove();
			KuDou_NoEnough_TextDialog = null;
		}
	}
	/**
	 * Stores the request. It runs at once only when the bundle flag GotoRoom_onNewIntent is true
	 * and the room group exists; otherwise it waits in GoToRoom_Data for a later call to
	 * deal_GoToRoom_true.
	 */
	public void deal_GoToRoom(GameMessageData mData){
		GoToRoom_Data = mData;
		boolean onNewIntent_mark = GoToRoom_Data.mBundle.getBoolean("GotoRoom_onNewIntent",false);
		if(onNewIntent_mark&&mGroup_Room!=null){
			deal_GoToRoom_true();
		}
	}
	/**
	 * The first room whose kind ID and server ID both match is opened, on the DaLi pager when
	 * wDifKindID is 3 and on the free pager otherwise. If nothing matches, a dialog is shown and
	 * the stored request is dropped. When GotoRoom_mark is false, nothing happens.
	 */
	public void deal_GoToRoom_true(){
		if(GoToRoom_Data!=null&&GoToRoom_Data.mBundle!=null){
			boolean GotoRoom_mark = GoToRoom_Data.mBundle.getBoolean("GotoRoom_mark",false);
			int GotoRoom_KindId = GoToRoom_Data.mBundle.getInt("GotoRoom_KindId",0);
			int GotoRoom_ServiceId = GoToRoom_Data.mBundle.getInt("GotoRoom_ServiceId",0);
			myLog.i("zddz_002", "--Screen_Main--deal_GoToRoom--GotoRoom_mark-->>"+GotoRoom_mark);
			myLog.i("zddz_002", "--Screen_Main--deal_GoToRoom--GotoRoom_KindId-->>"+GotoRoom_KindId);
			myLog.i("zddz_002", "--Screen_Main--deal_GoToRoom--GotoRoom_ServiceId-->>"+GotoRoom_ServiceId);
			if(GotoRoom_mark){
				for(int i=0;i<GameCommonData.mGameRoomList.size();i++){
					CMD_GameRoom mCMD_GameRoom = GameCommonData.mGameRoomList.get(i);
					if(mCMD_GameRoom.wKindID==GotoRoom_KindId&&mCMD_GameRoom.wServerID==GotoRoom_ServiceId){
						mGroup_Room.setRoomType();
						if(mCMD_GameRoom.wDifKindID==3){
							mGroup_Room.setDaLiRoomPager();
						}else{
							mGroup_Room.setFreeRoomPager();
						}
						mGroup_Room.createSocket(mCMD_GameRoom.szServerAddr, mCMD_GameRoom.wServerPort, mCMD_GameRoom);
						return;
					}
				}
				myLog.i("zddz_002", "--Screen_Main--deal_GoToRoom--没有有的用房间-->>");
				String name = "没有找到对应的房间";
				CreatTextDialog(1, null, null, name);
				GoToRoom_Data = null;
				return;
			}
		}
	}
	public static void set_SocketGameBreakDeal_false(){
		myLog.i("zddz_003", "--Screen_Main--set_SocketGameBreakDeal_false-->>");
	}
	public static void set_SocketGameBreakDeal_true(){
		myLog.i("zddz_003", "--Screen_Main--set_SocketGameBreakDeal_true-->>");
	}
	public static boolean get_SocketGameBreakDeal(){
		return false;
	}
	/**
	 * Subs 10001 to 10006 are connection failures, each mapped to its own dialog text, with 10003
	 * sent to the net-anomaly handler. Subs 11001 to 11003 are the back key, the back key during
	 * loading, and the menu key.
	 */
	public void deal_Socket_game_self_main(GameMessageData mGameMessageData){
		switch (mGameMessageData.subCmd) {
		case 10001:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--一般性的中断连接 -->>");
			deal_Socket_game_self_FailConnect(null);
			break;
		case 10002:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--超时连接-->>");
			deal_Socket_game_self_FailConnect("网络超时连接");
			break;
		case 10003:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--未连接上网络-->>");
			deal_Socket_game_self_NetAnomaly();
			break;
		case 10004:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--SocketException-->>");
			deal_Socket_game_self_FailConnect("网络连接中断");
			break;
		case 10005:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--Socket_game_self_PackageCheckError-->>");
			deal_Socket_game_self_FailConnect("数据包效验不对");
			break;
		case 10006:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--Socket_down_send_check-->>");
			deal_Socket_game_self_FailConnect("网络异常，已经中断");
			break;
			/*---key监听-----*/
		case 11001:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--返回键监听->>");
			deal_Back();
			break;
		case 11002:
			myLog.i(tag_log_socket, "--Screen_Main--Handler--Loading时返回键监听->>");
			deal_Socket_loading_Back();
			break;
		case 11003:/*---Menu的监听---*/
			myLog.i(tag_log_socket, "--Screen_Main--Handler--Menu键监听->>");
			deal_Menu();
			break;
		default:
			break;
		}
	}
	public void deal_Menu() {
		if(UserInformation.userID==8827584L&&mGroup_Game!=null){
			mGroup_Game.deal_key_menu();
		}
	}
	public void deal_Menu_test_a(){
		String name = "网络超时连接网络超时fsdfgasdg连接网络超时连接";
		CreatTextDialog(1, null, null, name);
	}
	public void deal_Menu_test_b(){
		GameLogic myGameLogic  = new GameLogic();
		/*------托管出牌---*/
		int[] CardNow = new int[]{65,49,17,1};
		int[] lastPassCard_B = new int[]{58,42,26,51};
		int[] lastPassCard = lastPassCard_B;
		int lastPassCardNum = 4;
		GameLogic.tagSearchCardResult SearchCardResult = myGameLogic.GETtagSearchCardResultTnstance();
		myGameLogic.SearchOutCard_New(CardNow,CardNow.length, lastPassCard, lastPassCardNum, SearchCardResult);
		myLog.i("zddz_002", "--Group_Game--Screen_Main--SearchCardResult.cbSearchCount-->>"+SearchCardResult.cbSearchCount);
	}
	/**
	 * 返回键处理程序
	 */
	public void deal_Back(){
		// The game view takes the key when it is open; the room takes it only while it is still a
		// child of the root.
		if(mGroup_Game!=null){
			mGroup_Game.deal_key_back();
		}else  if(mGroup_Room!=null&&Root_Group.getChildren().contains(mGroup_Room, false)){
			mGroup_Room.deal_key_back();
		}
	}
	/**
	 * Loading时返回键的处理
	 */
	public void deal_Socket_loading_Back(){
		// In DaLi mode with no game, the BaoMing view is closed if it is open; otherwise the
		// connection is dropped. In a DaLi game the player returns to the room. In normal mode,
		// only the loading before a game is cancelled. The room's KuDou display is refreshed in
		// every case.
		if(Group_Game.DaLiType){
			if(mGroup_Game==null){
				set_SocketGameBreakDeal_true();
				dismissDialog();
				if(mGroup_Room.mRoom_BaoMing!=null){
					mGroup_Room.closeBaoMing();
				}else{
					clearSocket();
				}
			}else{
				Game_To_Room();
			}
		}else if(mGroup_Game==null){
			set_SocketGameBreakDeal_true();
			clearSocket();
			dismissDialog();
		}
		if(mGroup_Room!=null){
			mGroup_Room.deal_KuDou_Update();//账户信息更新。
		}
	}
    TextDialog_Group KuDou_NoEnough_TextDialog;
	/**
	 * 网络断开的主要用户界面处理
	 */
	public void deal_Socket_game_self_FailConnect(String text_str){
		// Returns early only when get_SocketGameBreakDeal reports true. A break during a game is
		// handled entirely by deal_NetBreak_GameToRoom. Otherwise a one-button dialog shows
		// text_str, using a fixed default for null or empty text, and loading is dismissed.
		myLog.i("zddz_003", "--Screen_Main--deal_Socket_game_self_FailConnect--SocketGameBreakDeal_mark-->>"+Screen_Main.get_SocketGameBreakDeal());
		if(Screen_Main.get_SocketGameBreakDeal()){
			Screen_Main.set_SocketGameBreakDeal_false();
			return;
		}
		/*--处于游戏界面则回到房间界面*/
		if(deal_NetBreak_GameToRoom()) return;
		/*--对话框说明错误原因----*/
		String name = text_str;
		if(name==null||name.equals("")){
			name = "网络连接中断 ";
		}
		CreatTextDialog(1, null, null, name);
		dismissDialog();
	}
	/**
	 * Same flow as deal_Socket_game_self_FailConnect, but with a fixed text.
	 */
	public void deal_Socket_game_self_NetAnomaly(){
		if(Screen_Main.get_SocketGameBreakDeal()){
			Screen_Main.set_SocketGameBreakDeal_false();
			return;
		}
		/*--处于游戏界面则回到房间界面*/
		if(deal_NetBreak_GameToRoom()) return;
		/*--对话框说明错误原因----*/
		String name = "网络异常,未连接上网络";
		CreatTextDialog(1, null, null, name);
		dismissDialog();
	}
	/**
	 * Returns true when it handled the break itself. From a game it returns to the room, then
	 * offers a reconnect dialog if getAbleAgainLand allows it, or a plain notice if not. Outside a
	 * game it only closes an open BaoMing view and returns false, so the caller shows its own
	 * dialog. mGroup_Room must be set.
	 */
	public boolean deal_NetBreak_GameToRoom(){
		boolean mark = true;
		if(mGroup_Game!=null){/*-从游戏界面到房间里面---*/
			Game_To_Room();
			if(mGroup_Room.getAbleAgainLand()){
				String name = "网络连接中断,已离开游戏房间,是否要从新连接？ ";
				CreatTextDialog(2, new TextDialogDeal() {
					@Override
					public void deal() {
						mGroup_Room.deal_AgainLand();
					}
				}, null, name);
			}else{
				String name = "网络连接中断,已离开游戏房间 ";
				CreatTextDialog(1, null, null, name);
			}
			dismissDialog();
		}else{
			if(mGroup_Room.mRoom_BaoMing!=null){
				mGroup_Room.closeBaoMing();
			}
			mark =false;
		}
		return mark;
    }
	/**
	 * 网络信息的处理流程
	 */
	public void deal_net_data(GameMessageData mGameMessageData){
		// Sub 1 passes a best-score result to the room. Sub 2 is the notice BackToMassage sends
		// after a launch; it removes the loading overlay.
		switch (mGameMessageData.subCmd) {
		case 1:
			myLog.i(tag_log_socket, "--Screen_Main--deal_net_data--SUB_GameNet_BestScore-->>");
			if(mGroup_Room!=null){
				mGroup_Room.deal_GameNet_BestScore(mGameMessageData);
			}
			break;
		case 2:
			myLog.i(tag_log_socket, "--Screen_Main--deal_net_data--SUB_Remove_Group_Loading-->>");
			remove_Group_Loading();
			break;

		default:
			break;
		}
	}
	/**
	 * 房间列表数据处理
	 */
	public void deal_SUB_GP_LIST_SERVER_MB_V1050(GameMessageData mGMData) {
		// Parses the room list into GameCommonData.mGameRoomList, which the go-to-room,
		// logon-error, lock and link handlers search by kind, server or port.
		GameCommonData.deal_SUB_GP_LIST_SERVER_MB_V1050(mGMData.data);
		GameCommonData.test_001();
	}
	/**
	 * Main commands 1, 2, 3, 10, 13, 100, 101 and 102 each have a handler; any other main command
	 * is only logged with its sub code.
	 */
	public void deal_GameMessageData_Normal(GameMessageData mGameMessageData){
		switch (mGameMessageData.mainCmd) {
		case 1:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_Normal--1登录-->>");
			deal_MDM_GP_LOGON(mGameMessageData);
			break;
		case 2:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_Normal--2用户信息-->>");
			deal_MDM_GR_USER_Game(mGameMessageData);
			break;
		case 3:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_Normal--3房间属性-->>");
			deal_MDM_GR_INFO(mGameMessageData);
			break;
		case 10:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_DaLi--10系统消息-->>");
			deal_MDM_GR_SYSTEM(mGameMessageData);
			break;
		case 13:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_DaLi--13比赛协调-->>");
			MDM_GR_CORRESPOND_DaLi(mGameMessageData);
			break;
		case 100:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_Normal--100游戏命令码-->>");
			deal_MDM_GF_GAME(mGameMessageData);
			break;
		case 101:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_Normal--101框架命令码-->>");
			deal_JQ_MDM_GF_FRAME(mGameMessageData);
			break;
		case 102:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_Normal--102道具-->>");
			MDM_GF_PROPERTY_GIFT(mGameMessageData);
			break;
		default:
			myLog.d(tag_log_socket, "--Screen_Main--deal_GameMessageData_Normal--others---cmdMian:"+mGameMessageData.mainCmd+"--cmdSub:"+mGameMessageData.subCmd+"--");
			break;
		}
	}
	/**
	 * 登录信息的处理部分
	 */
	public void deal_MDM_GP_LOGON(GameMessageData mGameMessageData) {
		switch (mGameMessageData.subCmd) {
		case 100:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--1登录--100登录成功-->>");
			deal_SUB_GP_LOGON_SUCCESS(mGameMessageData);
			break;
		case 101:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--1登录--101登录失败-->>");
			deal_SUB_GP_LOGON_ERROR(mGameMessageData);
			break;
		case 102:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--1登录--102房间登录完成-->>");
			deal_SUB_GR_LOGON_FINISH(mGameMessageData);
			break;
		case 111:/*--房间登录的消息*/
			myLog.d(tag_log_socket, "-Screen_Main--Normal--1登录--111房间消息-->>");
			deal_SUB_GR_ROOM_LOGON_MSG(mGameMessageData);
			break;
		case 112:/*-登录失败，房间锁定---*/
			myLog.d(tag_log_socket, "-Screen_Main--Normal--1登录--112登录失败-锁房-->>");
			deal_UB_GR_LOCK_SERVER_INFO(mGameMessageData);
			break;

		default:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--1登录--subCmd:"+mGameMessageData.subCmd);
			break;
		}
	}
	/**
	 * Only decodes the packet and logs the user ID; set_SocketGameBreakDeal_false only writes a
	 * log line in this class.
	 */
	public void deal_SUB_GP_LOGON_SUCCESS(GameMessageData mGMData) {
		CMD_GR_LogonSuccess mLogonSuccess = new CMD_GR_LogonSuccess(mGMData.data);
		set_SocketGameBreakDeal_false();//登录成功。
		myLog.i(tag_log_socket, "--Screen_Main--Normal--1登录--100登录成功--userID-->>"+mLogonSuccess.userID);
	}
	
	/**
	 * Drops the connection first, then looks for a room to suggest. When the description is not
	 * empty and lErrorCode is above 10000, lErrorCode is compared with each room's wServerPort.
	 * For example, code 10025 matching a room on port 10025 gives a two-button dialog whose OK
	 * opens that room; no match, or a code of 10000 or less, gives a plain dialog with the
	 * description.
	 */
	public void deal_SUB_GP_LOGON_ERROR(GameMessageData mGMData) {
		CMD_GR_LogonError mCMD_GR_LogonError  = new CMD_GR_LogonError(mGMData.data);
		myLog.i(tag_log_socket, "--Screen_Main--Normal--1登录--101登录失败--lErrorCode-->>"+mCMD_GR_LogonError.lErrorCode);
		myLog.i(tag_log_socket, "--Screen_Main--Normal--1登录--101登录失败--szErrorDescribe-->>"+mCMD_GR_LogonError.szErrorDescribe);
		set_SocketGameBreakDeal_true();
		clearSocket();//断开连接。
		dismissDialog();
		String name = mCMD_GR_LogonError.szErrorDescribe;
		boolean goto_mark = name!=null&&!name.equals("")&&mCMD_GR_LogonError.lErrorCode>10000;
		if(goto_mark){
			CMD_GameRoom mGameRoom=null;
			// mGameRoom is reset to null at the end of each pass that does not match, so after the
			// loop it holds either the matching room or null, which is also the result for an
			// empty list.
			for(int i=0;i<GameCommonData.mGameRoomList.size();i++){
				mGameRoom = GameCommonData.mGameRoomList.get(i);
				if(mGameRoom.wServerPort==mCMD_GR_LogonError.lErrorCode){
					break;
				}
				mGameRoom = null;
			}
			if(mGameRoom==null){
				CreatTextDialog(1, null, null, name);
			}else{
				final CMD_GameRoom mGameRoom_end = mGameRoom;
				String name_text;
				if(mGameRoom.wDifKindID==3){
					name_text = name+"\n系统推荐您进入【"+"比赛场>"+mGameRoom.szServerName+"】,"+
							"是否进入该房间？";
				}else{
					name_text = name+"\n系统推荐您进入【"+"自由场>"+mGameRoom.szServerName+"】,"+
							"是否进入该房间？";
				}
				TextDialogDeal sure = new TextDialogDeal() {
					@Override
					public void deal() {
						deal_LockRoom(mGameRoom_end);
					}
				};
				CreatTextDialog(2, sure, null, name_text);
			}
		}else{
			CreatTextDialog(1, null, null, name);
		}
	}
	public void deal_SUB_GR_LOGON_FINISH(GameMessageData mGMData) {
		myLog.i(tag_log_socket, "--Screen_Main--Normal--1用户信息--102房间登录完成-->>");
		set_SocketGameBreakDeal_false();//登录成功。
		// The quick-seat request goes out only on a fresh entry. It is skipped when UserComeMark
		// is 2 from a seated arrival or a running scene, and after either kind of server switch.
		if(UserComeMark!=2&&!linkToServer&&!linkToServer_FengKuang){
		CMD_USER_SIT_REQ_QUICK mUSER_SIT_REQ_QUICK = new CMD_USER_SIT_REQ_QUICK();
		sendSocketData(mUSER_SIT_REQ_QUICK.getData(),"--(1,102)房间登录完成--Normal--快速加入(2,8)--");
		}
	}
	/**
	 * Same search as in the logon error, keyed on wLockServerID instead of lErrorCode. With no
	 * match, a fixed notice is shown; with a match, OK opens the locked room.
	 */
	public void deal_UB_GR_LOCK_SERVER_INFO(GameMessageData mGMData) {
		CMD_GR_LockServerInfo LockSInfo = new CMD_GR_LockServerInfo(mGMData.data);
		set_SocketGameBreakDeal_true();
		clearSocket();//断开连接。
		dismissDialog();//弹框消失。
		/*--处理锁房---*/
		CMD_GameRoom mGameRoom=null;
		for(int i=0;i<GameCommonData.mGameRoomList.size();i++){
			mGameRoom = GameCommonData.mGameRoomList.get(i);
			if(mGameRoom.wServerPort==LockSInfo.wLockServerID){
				break;
			}
			mGameRoom = null;
		}
		if(mGameRoom==null){
			CreatTextDialog(1, null, null, "您已经进入其他游戏房间，为了能及时继续游戏，请联系游戏客服帮您解除锁定");
		}else{
			final CMD_GameRoom mGameRoom_end = mGameRoom;
			String name;
			if(mGameRoom.wDifKindID==3){
				name = LockSInfo.szDescribe+"您已经进入【"+"比赛场>"+mGameRoom.szServerName+"】,"+
						"是否进入该房间？";
			}else{
				name= LockSInfo.szDescribe+"您已经进入【"+"自由场>"+mGameRoom.szServerName+"】,"+
						"是否进入该房间？";
			}
			TextDialogDeal sure = new TextDialogDeal() {
				@Override
				public void deal() {
					deal_LockRoom(mGameRoom_end);
				}
			};
			CreatTextDialog(2, sure, null, name);
		}
	}
	/**
	 * Opens the room through the room group's createSocket; mGroup_Room must be set.
	 */
	public void deal_LockRoom(CMD_GameRoom myGameRoom){
		mGroup_Room.createSocket(myGameRoom.szServerAddr, myGameRoom.wServerPort, myGameRoom);
	}
	public void deal_SUB_GR_ROOM_LOGON_MSG(GameMessageData mGMData) {
	}
	/**
	 * Each sub command goes to its own handler. Subs 104, 131, 125 and 359 only decode or log and
	 * change no state.
	 */
	public void deal_MDM_GR_USER_Game(GameMessageData mGameMessageData) {
		switch (mGameMessageData.subCmd) {
		case 100:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--100用户进入-->>");
			deal_SUB_GR_USER_COME(mGameMessageData);
			break;
		case 101:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--101用户状态-->>");
			deal_SUB_GR_USER_STATUS(mGameMessageData);
			break;
		case 102:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--102用户分数-->>");
			deal_SUB_GR_USER_SCORE(mGameMessageData);
			break;
		case 104:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--104道具信息-->>");
			deal_SUB_GR_USER_COMMODITY(mGameMessageData);
			break;
		case 125:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--125坐下失败-->>");
			deal_SUB_GR_SIT_FAILED_GOLD(mGameMessageData);
			break;
		case 131:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--131坐下成功-->>");
			deal_SUB_GR_QUICK_START_SUCCESS(mGameMessageData);
			break;
		case 150:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--150元宝-->>");
			deal_SUB_GR_USER_YUANBAOCOUNT(mGameMessageData);
			break;
		case 350:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--350增加道具--群发-->>");
			deal_SUB_PK_GR_UPDATE_MEMBER(mGameMessageData);
			break;
		case 354:/*--更新礼品*/
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--354更新礼品-->>");
			deal_SUB_GR_REDUCE_PROPERTY_GIFT(mGameMessageData);
			break;
		case 359:/*---道具余额-*/
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--359道具余额-->>");
			deal_SUB_GR_FINAL_PROPERTY_COUNT(mGameMessageData);
			break;
		case 361:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--361更新酷豆-->>");
			deal_SUB_GR_REDUCE_GOLD(mGameMessageData);
			break;
		case 362:/*---金额的变动----*/
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--362更新礼品--self-->>");
			deal_SUB_GR_GOLD_MEMBER_UPDATE(mGameMessageData);
			break;
		case 364:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--364玩家宝箱信息（登录成功）-->>");
			deal_SUB_GR_MB_USER_TREASUR_INFO(mGameMessageData);
			break;
		case 365:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--365玩家宝箱信息（可开启）-->>");
			deal_SUB_GR_MB_CAN_OPEN_TREASUREBOX(mGameMessageData);
			break;
		default:
			myLog.d(tag_log_socket, "-Screen_Main--Normal--2用户信息--subCmd:"+mGameMessageData.subCmd);
			break;
		}
	}
	/**
	 * The packet is decoded into a new tagUserInfor. There are three cases: the player arriving
	 * already seated (table and chair not 65535), the player arriving any other way, and another
	 * player arriving.
	 */
	public void deal_SUB_GR_USER_COME(GameMessageData mGMData) {//用户进入
		tagUserInfor mtagUserInfor = new tagUserInfor();
		mtagUserInfor.WriteTo_UserCome(mGMData.data);
		long userID = mtagUserInfor.dwUserID;
		int TableID = mtagUserInfor.wTableID;
		int ChairID = mtagUserInfor.wChairID;
		int UserStatus = mtagUserInfor.cbUserStatus;
		String NickName_ = mtagUserInfor.NickName;
		myLog.d(tag_log_socket, "--Screen_Main--2用户信息--100用户进入--userID->>"+userID);
		myLog.d(tag_log_socket, "--Screen_Main--2用户信息--100用户进入--NickName_->>"+NickName_);
		myLog.d(tag_log_socket, "--Screen_Main--2用户信息--100用户进入--ChairID->>"+ChairID);
		myLog.d(tag_log_socket, "--Screen_Main--2用户信息--100用户进入--TableID->>"+TableID);
		myLog.d(tag_log_socket, "--Screen_Main--2用户信息--100用户进入--UserStatus->>"+UserStatus);
		// For a seated arrival it sends the game option, sets UserComeMark to 2 so the logon
		// finish skips the quick seat, and makes this packet the only entry in both maps.
		if(TableID!=65535&&ChairID!=65535&&userID==UserSelfInfor.userID){
			/*----断线重进，发送游戏选项-----*/
			myLog.w(tag_log_socket, "--Screen_Main--用户进入--self--断线重进--发送游戏选项->>"+userID);
			sendSocketData(Game_option.getData(),"--(2-100)用户进入--send--快速加入(101-1)--");
			UserComeMark = 2;
			// GoldType 1 and 2 copy lGold into both GameScore and lKuDouCo; GoldType 4 and any
			// unlisted value copy lGold into GameScore only; GoldType 8 uses lScore.
			if(GoldType==1){
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}else if(GoldType==2){
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}else if(GoldType==4){
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
			}else if(GoldType==8){
				UserSelfInfor.GameScore = mtagUserInfor.lScore;
			}else{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
			}
			TablePlayerInfor.clear();
			// The same object goes into both maps, so a later write through either map is seen in
			// both.
			TablePlayerInfor.put(UserSelfInfor.userID, mtagUserInfor);
			RoomPlayerInforList.clear();
			RoomPlayerInforList.put(UserSelfInfor.userID, mtagUserInfor);
		}else{
			if(userID==UserSelfInfor.userID){
				if(GoldType==1){
					UserSelfInfor.GameScore = mtagUserInfor.lGold;
					UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
				}else if(GoldType==2){
					UserSelfInfor.GameScore = mtagUserInfor.lGold;
					UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
				}else if(GoldType==4){
					UserSelfInfor.GameScore = mtagUserInfor.lGold;
				}else if(GoldType==8){
					UserSelfInfor.GameScore = mtagUserInfor.lScore;
				}else{
					UserSelfInfor.GameScore = mtagUserInfor.lGold;
				}
				myLog.w(tag_log_socket, "--Screen_Main--用户进入--self--本玩家正常登录房间->>");
				    // Existing entries are rewritten in place from the raw data; new players get
				    // the decoded object.
				    if(TablePlayerInfor.containsKey(userID)){
				    	TablePlayerInfor.get(userID).WriteTo_UserCome(mGMData.data);
				    }else{
				    	TablePlayerInfor.put(userID, mtagUserInfor);
				    }
				    if(RoomPlayerInforList.containsKey(userID)){
				    	RoomPlayerInforList.get(userID).WriteTo_UserCome(mGMData.data);
					}else{
						RoomPlayerInforList.put(userID, mtagUserInfor);
					}
					if(mGroup_Game!=null){
						mGroup_Game.deal_kudou_change();
					}
			}else{
				myLog.w(tag_log_socket, "--Screen_Main--用户进入--非本玩家-->>");
				// Players with status 4 are ignored before any map is touched.
				if(UserStatus==4){
					myLog.w(tag_log_socket, "--Screen_Main--用户进入--非本玩家--过滤掉旁观者的信息-->>");
					return;
				}
				// This needs the player's own entry in TablePlayerInfor. Players at another table
				// update only the room list and are not passed to the game view.
				int SelfTableId = TablePlayerInfor.get(UserSelfInfor.userID).wTableID;
				if(SelfTableId!=TableID){
					if(RoomPlayerInforList.containsKey(userID)){
						RoomPlayerInforList.get(userID).WriteTo_UserCome(mGMData.data);
					}else{
						RoomPlayerInforList.put(userID, mtagUserInfor);
					}
					myLog.w(tag_log_socket, "--Screen_Main--用户进入--非本玩家--过滤掉不是本桌的玩家-->>");
					return;
				}
				if(SelfTableId==65535){
					myLog.w(tag_log_socket, "--Screen_Main--用户进入--非本玩家--本桌--SelfTableId==65535-->>");
				}
				myLog.w(tag_log_socket, "--Screen_Main--用户进入--非本玩家--本桌--改写属性-->>");
				if(TablePlayerInfor.containsKey(userID)){
					TablePlayerInfor.get(userID).WriteTo_UserCome(mGMData.data);
				}else{
					TablePlayerInfor.put(userID, mtagUserInfor);
				}
				if(RoomPlayerInforList.containsKey(userID)){
					RoomPlayerInforList.get(userID).WriteTo_UserCome(mGMData.data);
				}else{
					RoomPlayerInforList.put(userID, mtagUserInfor);
				}
			}
			// Only players present in TablePlayerInfor are passed on to the game view.
			if(mGroup_Game!=null){
				if(TablePlayerInfor.containsKey(userID)){
				   mGroup_Game.deal_USER_COME(TablePlayerInfor.get(userID));
				}
			}
		}
	}
	/**
	 * The player's own status drives the table state. Reaching status 2 from 0 or 1 sends the game
	 * option and resets both maps; table and chair both equal to 65535 reset the table map to the
	 * player alone. Other players are sorted by their status and table.
	 */
	public void deal_SUB_GR_USER_STATUS(GameMessageData mGMData) {//用户状态
		tagUserInfor mtagUserInfor = new tagUserInfor();
		mtagUserInfor.WriteTo_UserStatus(mGMData.data);
		long userID = mtagUserInfor.dwUserID;
		int TableID = mtagUserInfor.wTableID;
		int ChairID = mtagUserInfor.wChairID;
		int UserStatus = mtagUserInfor.cbUserStatus;
		myLog.d(tag_log_socket, "--Screen_Main--2用户信息--101用户状态--userID-->>"+userID);
		if(userID==UserSelfInfor.userID){
			// Reads the previous status before anything is overwritten; the player's own entry
			// must exist at this point.
			int old_UserStatus = TablePlayerInfor.get(userID).cbUserStatus;
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--SelfId--userID-->>"+userID);
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--SelfId--old_UserStatus-->>"+old_UserStatus);
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--SelfId--new_UserStatus-->>"+UserStatus);
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--SelfId--TableID_now-->>"+TableID);
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--SelfId--ChairID_now-->>"+ChairID);
			/*-------游戏选项-------*/
			if(UserStatus==2&&(old_UserStatus==0||old_UserStatus==1)){
				sendSocketData(Game_option.getData(),"--(2-101)用户状态--send--游戏选项(101-1)--");
				UserComeMark = 1;//游戏选项准备
				// A copy is updated so the old entry, which is cleared from the maps next, is left
				// unchanged.
				tagUserInfor PlayerInfor_temp = new tagUserInfor();
				PlayerInfor_temp.copySelf(TablePlayerInfor.get(userID));
				PlayerInfor_temp.WriteTo_UserStatus(mGMData.data);
				TablePlayerInfor.clear();
				TablePlayerInfor.put(UserSelfInfor.userID, PlayerInfor_temp);
				RoomPlayerInforList.clear();
				RoomPlayerInforList.put(UserSelfInfor.userID, PlayerInfor_temp);
				return;
				/*--本玩家离桌---*/
			}else if(TableID==65535&&ChairID==65535){
					myLog.d(tag_log_socket, "--Screen_Main--用户状态--SelfId--本玩家离桌-->>");
					tagUserInfor PlayerInfor_temp = new tagUserInfor();
					PlayerInfor_temp.copySelf(TablePlayerInfor.get(userID));
					PlayerInfor_temp.WriteTo_UserStatus(mGMData.data);
					TablePlayerInfor.clear();
					TablePlayerInfor.put(UserSelfInfor.userID, PlayerInfor_temp);
					return;
			}else{
				if(TablePlayerInfor.containsKey(userID)){
					TablePlayerInfor.get(userID).WriteTo_UserStatus(mGMData.data);
				}else{
					// When no entry exists it is added under the player's own ID, which equals
					// userID in this branch.
					TablePlayerInfor.put(UserSelfInfor.userID, mtagUserInfor);
				}
				if(RoomPlayerInforList.containsKey(userID)){
					RoomPlayerInforList.get(userID).WriteTo_UserStatus(mGMData.data);
				}else{
					RoomPlayerInforList.put(UserSelfInfor.userID, mtagUserInfor);
				}
			}
		}else{
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--非本玩家--userID-->>"+userID);
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--非本玩家--TableID_now-->>"+TableID);
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--非本玩家--ChairID_now-->>"+ChairID);
			myLog.d(tag_log_socket, "--Screen_Main--用户状态--非本玩家--UserStatus_now-->>"+UserStatus);
			// Status 4 is ignored. Without the player's own entry there is no table ID to compare
			// against, so the packet is dropped.
			if(UserStatus==4){
				myLog.d(tag_log_socket, "--Screen_Main--用户状态--过滤掉旁观者的信息-->>");
				return;
			}
			if(!TablePlayerInfor.containsKey(UserSelfInfor.userID)){
				myLog.d(tag_log_socket, "--Screen_Main--用户状态--非本玩家--用户列表不含有本玩家，无法获取桌子号码-->>");
				return;
			}
			int SelfTableId = TablePlayerInfor.get(UserSelfInfor.userID).wTableID;
			if(TablePlayerInfor.containsKey(userID)){
				myLog.d(tag_log_socket, "--Screen_Main--用户状态--非本玩家--用户列表含有-->>");
				// For a listed player, status 0 or 1 removes them from the table. Status 0 also
				// removes them from the room list; status 1 keeps them there and updates them.
				if(UserStatus!=0&&UserStatus!=1){
					myLog.i(tag_log_socket, "--Screen_Main--用户状态--还在桌上--改变用户部分属性-->>");
					TablePlayerInfor.get(userID).WriteTo_UserStatus(mGMData.data);
					if(RoomPlayerInforList.containsKey(userID)){
						RoomPlayerInforList.get(userID).WriteTo_UserStatus(mGMData.data);
					}else{
						RoomPlayerInforList.put(userID, mtagUserInfor);
					}
				}else{
					myLog.d(tag_log_socket, "--Screen_Main--用户状态--UserStatus--离桌--移除列表-->>");
					TablePlayerInfor.remove((Long)userID);
					if(UserStatus==0){
						if(RoomPlayerInforList.containsKey(userID)){
							RoomPlayerInforList.remove((Long)userID);
						}
					}else{
						if(RoomPlayerInforList.containsKey(userID)){
							RoomPlayerInforList.get(userID).WriteTo_UserStatus(mGMData.data);
						}else{
							RoomPlayerInforList.put(userID, mtagUserInfor);
						}
					}
				}
			}else{
				myLog.d(tag_log_socket, "--Screen_Main--用户状态--非本玩家--用户列表不含有-->>");
				// For an unlisted player, status 0 or 1 only changes the room list; they are never
				// added to the table map.
				if(UserStatus==0||UserStatus==1){
					myLog.d(tag_log_socket, "--Screen_Main--用户状态----UserStatus--离桌->>");
					if(UserStatus==0){
						if(RoomPlayerInforList.containsKey(userID)){
							RoomPlayerInforList.remove((Long)userID);
						}
					}else{
						if(RoomPlayerInforList.containsKey(userID)){
							RoomPlayerInforList.get(userID).WriteTo_UserStatus(mGMData.data);
						}else{
							RoomPlayerInforList.put(userID, mtagUserInfor);
						}
					}
					if(SelfTableId!=TableID){
						myLog.d(tag_log_socket, "--Screen_Main--用户状态--离桌--非本桌玩家-->>");
						return;
					}
					if(SelfTableId==65535){
						myLog.d(tag_log_socket, "--Screen_Main--用户状态--离桌--非本桌玩家--SelfTableId-65535->>");
					}
					return;
				}
				// Any other status adds the player to the table map only when they share the
				// player's table and that table is not 65535. For example, with the player at
				// table 7, a packet for table 7 adds the entry, while a packet for table 9 stops
				// after the room list is updated.
				myLog.d(tag_log_socket, "--Screen_Main--用户状态--还在桌上->>");
				if(RoomPlayerInforList.containsKey(userID)){
					RoomPlayerInforList.get(userID).WriteTo_UserStatus(mGMData.data);
				}else{
					RoomPlayerInforList.put(userID, mtagUserInfor);
				}
				if(SelfTableId!=TableID){
					myLog.d(tag_log_socket, "--Screen_Main--用户状态--还在桌上--非本桌玩家-->>");
					return;
				}
				if(SelfTableId==65535){
					myLog.d(tag_log_socket, "--Screen_Main--用户状态--还在桌上--非本桌玩家--SelfTableId-65535->>");
					return;
				}
				myLog.d(tag_log_socket, "--Screen_Main--用户状态--还在桌上--本桌玩家--添加-->>");
				TablePlayerInfor.put(userID, mtagUserInfor);
			}
		}
		// New or changed table entries are passed to the game view as a status change.
		if(mGroup_Game!=null){
			if(TablePlayerInfor.containsKey(userID)){
			   mGroup_Game.deal_USER_STATUS(TablePlayerInfor.get(userID));
			}
		}
	}
	//分数和金币的处理 
	public void deal_SUB_GR_USER_SCORE(GameMessageData mGMData) {//用户分数
		// For the player, GoldType 4 takes lScore here, whereas the user-come packet takes lGold
		// for the same genre.
		tagUserInfor mtagUserInfor = new tagUserInfor();
		mtagUserInfor.WriteTo_UserScore(mGMData.data);
		long userID = mtagUserInfor.dwUserID;
		// The player's own entry is updated or added. Another player is updated only if already at
		// the table; otherwise the packet is dropped and the game view is not told.
		if(userID==UserSelfInfor.userID){
			if(GoldType==1){
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}else if(GoldType==2){
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}else if(GoldType==4){
				UserSelfInfor.GameScore = mtagUserInfor.lScore;
			}else if(GoldType==8){
				UserSelfInfor.GameScore = mtagUserInfor.lScore;
			}else{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
			}
			if(TablePlayerInfor.containsKey(userID)){
				TablePlayerInfor.get(userID).WriteTo_UserScore(mGMData.data);
			}else{
				TablePlayerInfor.put(userID, mtagUserInfor);
			}
			if(mGroup_Game!=null){
				mGroup_Game.deal_kudou_change();
			}
		}else{
			myLog.d("GameSocket", "--SocketCmd_DaLi--用户进入--非本玩家--本桌--改写属性-->>");
			if(TablePlayerInfor.containsKey(userID)){
				TablePlayerInfor.get(userID).WriteTo_UserScore(mGMData.data);
			}else{
				return;
			}
		}
		if(mGroup_Game!=null){
			if(TablePlayerInfor.containsKey(userID)){
			   mGroup_Game.deal_USER_STATUS(TablePlayerInfor.get(userID));
			}
		}
	}
	
	
	public void deal_SUB_GR_USER_COMMODITY(GameMessageData mGMData) {//用户道具
		CMD_PK_GR_CommodityHead mCommodityHead = new CMD_PK_GR_CommodityHead(mGMData.data);
	}
	public void deal_SUB_GR_QUICK_START_SUCCESS(GameMessageData mGMData) {/* 坐下成功  */
		CMD_GR_SitSuccess mSitSuccess = new CMD_GR_SitSuccess(mGMData.data);
		myLog.d(tag_log_socket, "-Screen_Main--2用户信息--131坐下成功--wTableID-->"+mSitSuccess.wTableID);
		myLog.d(tag_log_socket, "-Screen_Main--2用户信息--131坐下成功--wChairID-->"+mSitSuccess.wChairID);
	}
	public void deal_SUB_GR_SIT_FAILED_GOLD(GameMessageData mGMData) {/* 坐下失败  */
		CMD_GR_SitFailedLink mSitFailed = new CMD_GR_SitFailedLink(mGMData.data);
		myLog.d(tag_log_socket, "-Screen_Main--2用户信息--125坐下失败--bYuanBaoExChange-->"+mSitFailed.bYuanBaoExChange);
		myLog.d(tag_log_socket, "-Screen_Main--2用户信息--125坐下失败--lKuDianGold-->"+mSitFailed.lKuDianGold);
		myLog.d(tag_log_socket, "-Screen_Main--2用户信息--125坐下失败--lExchangeRate-->"+mSitFailed.lExchangeRate);
		myLog.d(tag_log_socket, "-Screen_Main--2用户信息--125坐下失败--wChatLength-->"+mSitFailed.wChatLength);
		myLog.d(tag_log_socket, "-Screen_Main--2用户信息--125坐下失败--szFailedDescribe-->"+mSitFailed.szFailedDescribe);
	}
	
	public void deal_SUB_GR_FINAL_PROPERTY_COUNT(GameMessageData mGMData) {//道具余额
		CMD_GR_FinalPropertyCount mFinalPropertyCount = new CMD_GR_FinalPropertyCount(mGMData.data);
		
	}
	/*元宝余额*/
	public void deal_SUB_GR_USER_YUANBAOCOUNT(GameMessageData mGMData) {
		// Only the player's own count is stored, in UserSelfInfor.yuanBaoNum, and the game view
		// refreshes it if open.
		CMD_GR_UserYuanBaoCount mYuanBaoCount = new CMD_GR_UserYuanBaoCount(mGMData.data);
		if(mYuanBaoCount.dwUserID==UserSelfInfor.userID){
			UserSelfInfor.yuanBaoNum = mYuanBaoCount.lUserYuanBaoCount;
			if(mGroup_Game!=null){
				mGroup_Game.deal_yuanbao_change();
			}
		}
	}
	/**
	 * TreasureBox parses the data through a static call; the game view then refreshes only if it
	 * is open.
	 */
	public void deal_SUB_GR_MB_USER_TREASUR_INFO(GameMessageData mGMData){
		TreasureBox.deal_USER_TREASUR_INFO_KuDou(mGMData.data);
		if(mGroup_Game!=null){
			mGroup_Game.deal_USER_TREASUR_INFO_KuDou();
		}
	}
	public void deal_SUB_GR_MB_CAN_OPEN_TREASUREBOX(GameMessageData mGMData){
		TreasureBox.deal_CAN_OPEN_TREASUREBOX_KuDou(mGMData.data);
		if(mGroup_Game!=null){
			mGroup_Game.deal_CAN_OPEN_TREASUREBOX_KuDou();
		}
	}
	
	
	/**
	 * Acts only for the player and only while a game view exists. The KuDou and member-level
	 * refreshes run only when the value actually differs. mGroup_Room must be set here as well.
	 */
	public void deal_SUB_GR_GOLD_MEMBER_UPDATE(GameMessageData mGMData) {
		tagUserInfor mtagUserInfor = new tagUserInfor();
		mtagUserInfor.WriteTo_GameGoldUpdate(mGMData.data);
		//实时记录
		if(mtagUserInfor.dwUserID==UserSelfInfor.userID){
			if(mGroup_Game!=null){
				if(TablePlayerInfor.containsKey(UserSelfInfor.userID)){
				((tagUserInfor)TablePlayerInfor.get(UserSelfInfor.userID)).WriteTo_GameGoldUpdate(mGMData.data);
				}else{
					TablePlayerInfor.put(UserSelfInfor.userID, mtagUserInfor);
				}
				if(UserSelfInfor.lKuDouCo!=mtagUserInfor.lGold){
					UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
					mGroup_Game.deal_kudou_change();
					mGroup_Room.deal_KuDou_Update();//账户信息更新。
				}
				if(UserSelfInfor.MemberOrder!=mtagUserInfor.cbMember){
					UserSelfInfor.MemberOrder = mtagUserInfor.cbMember;
					mGroup_Game.deal_MemberOrder_change();
				}
			}
		}
	}
	public void deal_SUB_PK_GR_UPDATE_MEMBER(GameMessageData mGMData) {
		if(mGroup_Game!=null){
			mGroup_Game.deal_SUB_PK_GR_UPDATE_MEMBER(mGMData);
		}
	}
	/**
	 * 房间属性的处理部分
	 */
	public void deal_MDM_GR_INFO(GameMessageData mGameMessageData) {
		switch (mGameMessageData.subCmd) {
		case 100:
			myLog.d(tag_log_socket, "--Screen_Main--deal_MDM_GP_SERVER_LIST--3房间属性--100游戏房间信息-->>");
			deal_SUB_GR_SERVER_INFO(mGameMessageData);
			break;
		case 105:
			myLog.d(tag_log_socket, "--Screen_Main--deal_MDM_GP_SERVER_LIST--3房间属性--105房间属性-->>");
			deal_SUB_GR_SERVER_ROOM(mGameMessageData);
			break;
		case 120:
			myLog.d(tag_log_socket, "--Screen_Main--deal_MDM_GP_SERVER_LIST--3房间属性--120宝箱信息-->>");
			deal_SUB_GR_MB_TREASUREBOX_INFO(mGameMessageData);
			break;
		default:
			myLog.d(tag_log_socket, "--Screen_Main--deal_MDM_GP_SERVER_LIST--3房间属性--subCmd:"+mGameMessageData.subCmd);
			break;
		}
	}
	/**
	 * For example, wGameGenre 8 or 4 sets KuDouType to false, while 1, 2 or any other value sets
	 * it to true.
	 */
	public void deal_SUB_GR_SERVER_INFO(GameMessageData mGMData) {
		CMD_GR_ServerInfo mServerInfo = new CMD_GR_ServerInfo(mGMData.data);
		GoldType = mServerInfo.wGameGenre;
		if(GoldType!=8&&GoldType!=4){
			Group_Game.KuDouType = true;
		}else{
			Group_Game.KuDouType = false;
		}
	}
	public void deal_SUB_GR_SERVER_ROOM(GameMessageData mGMData) {
		CMD_PK_GR_ServerRoomType mServerRoomType = new CMD_PK_GR_ServerRoomType(mGMData.data);
		myLog.d(tag_log_socket, "--Screen_Main--3房间属性--105房间属性--cbModeMask-->>"+mServerRoomType.cbModeMask);
		myLog.d(tag_log_socket, "--Screen_Main--3房间属性--105房间属性--wExpandData-->>"+mServerRoomType.wExpandData);
	}
	public void deal_SUB_GR_MB_TREASUREBOX_INFO(GameMessageData mGMData) {
		TreasureBox.deal_TREASUREBOX_INFO_KuDou(mGMData.data);
		if(mGroup_Game!=null){
			mGroup_Game.deal_TREASUREBOX_INFO_KuDou();
		}
	}
	/**
	 * 系统消息的处理部分
	 */
	public void deal_MDM_GR_SYSTEM(GameMessageData mGameMessageData) {
		// Sub 100 handles a room message; sub 104 is the KuDou shortage, which can also arrive as
		// main 101, sub 304.
		switch (mGameMessageData.subCmd) {
		case 100:
			myLog.d(tag_log_socket, "-SocketCmd_DaLi--deal_MDM_GR_SYSTEM--10系统消息--100房间消息-->>");
			deal_SUB_GR_MESSAGE(mGameMessageData);
			break;
		case 104:
			myLog.d(tag_log_socket, "-SocketCmd_DaLi--deal_MDM_GR_SYSTEM--10系统消息--104酷豆不足-->>");
			deal_KuDou_NoEnough(mGameMessageData);
			break;
		default:
			myLog.d(tag_log_socket, "-SocketCmd_DaLi--deal_MDM_GR_SYSTEM--10系统消息--subCmd:"+mGameMessageData.subCmd);
			break;
		}
	}
	/**
	 * Passed to the game view only when the player is the source and a game view exists.
	 */
	public void deal_SUB_GR_REDUCE_PROPERTY_GIFT(GameMessageData mGMData) {
		CMD_PK_GR_ReduceGameGift mReduceGameGift = new CMD_PK_GR_ReduceGameGift(mGMData.data);
		if(mReduceGameGift.dwSourceUserID==UserSelfInfor.userID&&mGroup_Game!=null){
			mGroup_Game.deal_UpdateGiftNumber(mReduceGameGift);
		}
	}
	/**
	 * Subtracts the reduction from the player's KuDou and never goes below zero; for example, 500
	 * minus 800 gives 0. The new value is also written to the table entry's lGold. Gift IDs 0, 3,
	 * 1, 9 and 11 are each reported to UMeng_HereAgent.buy with the amount; other IDs are not
	 * reported.
	 */
	public void deal_SUB_GR_REDUCE_GOLD(GameMessageData mGMData) {
		CMD_GR_ReduceGameGold mReduceGameGold = new CMD_GR_ReduceGameGold(mGMData.data);
		myLog.i("zddz_002", "--Screen_Main--2用户信息--361更新酷豆--kudou_reduce-->>"+mReduceGameGold.kudou_reduce);
		if(mReduceGameGold.userId==UserSelfInfor.userID){
			long kudou_temp = UserSelfInfor.lKuDouCo-mReduceGameGold.kudou_reduce;
			if(kudou_temp<0){
				kudou_temp  = 0;
			}
			UserSelfInfor.lKuDouCo = kudou_temp;
			myLog.i("zddz_002", "--Screen_Main--2用户信息--361更新酷豆--UserSelfInfor.lKuDouCo-->>"+kudou_temp);
			PlayerInfor mPlayerInfor = TablePlayerInfor.get(UserSelfInfor.userID);
			if(mPlayerInfor!=null){
				mPlayerInfor.lGold = kudou_temp;
			}
			if(mGroup_Game!=null)
			mGroup_Game.deal_kudou_change();
			/*---统计礼物购买的情况--*/
			if(mReduceGameGold.gift_id==0){
				UMeng_HereAgent.buy(UMeng_HereAgent.item_xianhua,1, mReduceGameGold.kudou_reduce);
			}else if(mReduceGameGold.gift_id==3){
				UMeng_HereAgent.buy(UMeng_HereAgent.item_xiangwen,1, mReduceGameGold.kudou_reduce);
			}else if(mReduceGameGold.gift_id==1){
				UMeng_HereAgent.buy(UMeng_HereAgent.item_jidan,1, mReduceGameGold.kudou_reduce);
			}else if(mReduceGameGold.gift_id==9){
				UMeng_HereAgent.buy(UMeng_HereAgent.item_zhuantou,1, mReduceGameGold.kudou_reduce);
			}else if(mReduceGameGold.gift_id==11){
				UMeng_HereAgent.buy(UMeng_HereAgent.item_shoulei,1, mReduceGameGold.kudou_reduce);
			}
		}
	}
	/**
	 * MessageType is a set of bits. In a game, bit 2 shows a one-button dialog and returns; its OK
	 * runs the second stage with mark false, so no second dialog appears. Bits 0x10 and 0x20 put
	 * the text on the game view. Outside a game bit 2 is skipped, and the second stage runs with
	 * mark true; for example, 0x1002 in the room gives a disconnect and one dialog.
	 */
	public void deal_SUB_GR_MESSAGE(GameMessageData mGMData) {
		CMD_PK_GR_Message myCMD_GR_Message = new CMD_PK_GR_Message(mGMData.data);
		final int MessageType =myCMD_GR_Message.MessageType;
		final String MessageContent = myCMD_GR_Message.MessageContent;
		myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--MessageType-->>"+MessageType);
		myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--MessageContent-->>"+MessageContent);
		if((MessageType&2)!=0){//弹出消息
			myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--弹出消息-->>");
			if(mGroup_Game!=null){
				dismissDialog();
				TextDialogDeal deal_on = new TextDialogDeal() {
					@Override
					public void deal() {
						deal_SUB_GR_MESSAGE_second(MessageType, MessageContent, false);
					}
				};
				CreatTextDialog(1, deal_on, null, MessageContent);
				return;
			}
		}
		if((MessageType&0x10)!=0){//中悬消息
			myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--中悬消息-->>");
			if(mGroup_Game!=null)
				mGroup_Game.setGameText(MessageContent);
		}
		if((MessageType&0x20)!=0){//下悬消息
			myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--下悬消息-->>");
			if(mGroup_Game!=null)
				mGroup_Game.setGameText(MessageContent);
		}
		deal_SUB_GR_MESSAGE_second(MessageType, MessageContent, true);
	}
	/**
	 * Bits 0x1000 or 0x4000 end the connection. mark decides whether the text is shown, and a
	 * running game is left for the room.
	 */
	public void deal_SUB_GR_MESSAGE_second(final int MessageType,final String MessageContent, boolean mark) {
		/*--关闭房间或中断连接后返回大厅---*/
		if((MessageType&0x1000)!=0||(MessageType&0x4000)!=0){
			myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--关闭房间-中断连接-->>");
			set_SocketGameBreakDeal_true();
			clearSocket();
			dismissDialog();
			if(mark){
				CreatTextDialog(1, null, null, MessageContent);
			}
			if(mGroup_Game!=null){
				Game_To_Room();
		    }
		}

	}
	/**
	 * Spaces are removed from the text; if that fails, the text stays empty. Outside a game the
	 * connection is dropped at once and the dialog offers the charge screen. In a game both
	 * buttons drop the connection and return to the room, and OK also opens the charge screen. A
	 * new dialog is made only when the held one is missing or no longer on the root, with
	 * no_remove set to true. CreatTextDialog may return null, which leaves the field null.
	 */
	public void deal_KuDou_NoEnough(GameMessageData mGMData) {
		CMD_PK_GR_Message myCMD_GR_Message = new CMD_PK_GR_Message(mGMData.data);
		final int MessageType =myCMD_GR_Message.MessageType;
		String MessageContent = "";
		try {
			MessageContent = myCMD_GR_Message.MessageContent.replace(" ","");
		} catch (Exception e) {
			e.printStackTrace();
		}
		myLog.d("bbb", "-Screen_Main--10系统消息--104酷豆不足--101框架命令码-304酷豆不足--MessageType-->>"+MessageType);
		myLog.d("bbb", "-Screen_Main--10系统消息--104酷豆不足--101框架命令码-304酷豆不足--MessageContent-->>"+MessageContent);
		TextDialogDeal deal_sure;
		TextDialogDeal deal_cannel;
		dismissDialog();
          if(mGroup_Game==null){
        	    set_SocketGameBreakDeal_true();
        		clearSocket();//断开连接
        		deal_sure = new TextDialogDeal() {
				@Override
				public void deal() {
					startOtherAcivity("com.ixtaro.ui.ChargeActivity");
				}
				  };
			deal_cannel = new TextDialogDeal() {
				@Override
				public void deal() {
				}
				  };
		if(KuDou_NoEnough_TextDialog!=null){
		boolean RemoveContain = Root_Group.getChildren().contains(KuDou_NoEnough_TextDialog, false);
			if(!RemoveContain){
				KuDou_NoEnough_TextDialog = CreatTextDialog(2, deal_sure, deal_cannel, MessageContent,true);
			}
		}else{
			KuDou_NoEnough_TextDialog = CreatTextDialog(2, deal_sure, deal_cannel, MessageContent,true);
		}
		}else{
		//游戏中先回到房间再处理
		deal_sure = new TextDialogDeal() {
			@Override
			public void deal() {
				set_SocketGameBreakDeal_true();
				clearSocket();//断开连接
				Game_To_Room();
				startOtherAcivity("com.ixtaro.ui.ChargeActivity");
			}
			  };
		deal_cannel = new TextDialogDeal() {
			@Override
			public void deal() {
			set_SocketGameBreakDeal_true();
			clearSocket();//断开连接
			Game_To_Room();
			}
			  };
     	if(KuDou_NoEnough_TextDialog!=null){
		boolean RemoveContain = Root_Group.getChildren().contains(KuDou_NoEnough_TextDialog, false);
		if(!RemoveContain){
			KuDou_NoEnough_TextDialog = CreatTextDialog(2, deal_sure, deal_cannel, MessageContent, true);
		}
	   }else{
		   KuDou_NoEnough_TextDialog = CreatTextDialog(2, deal_sure, deal_cannel, MessageContent, true);
	   }
	}
   }
	/**
	 * Disconnects, leaves any running game, and opens the charge screen.
	 */
	public void BaoMing_to_Charge(){
		set_SocketGameBreakDeal_true();
		clearSocket();//断开连接
		Game_To_Room();
		startOtherAcivity("com.ixtaro.ui.ChargeActivity");
	}
	public void deal_MDM_GR_KuDou_No(GameMessageData mData) {
		CMD_PK_GR_Message myCMD_GR_Message = new CMD_PK_GR_Message(mData.data);
		int MessageType =myCMD_GR_Message.MessageType;
		String MessageContent =myCMD_GR_Message.MessageContent;
	}
	/**
	 * Only sub 460 is acted on; it carries the next server to link to.
	 */
	public void MDM_GR_CORRESPOND_DaLi(GameMessageData mGameMessageData) {
		switch (mGameMessageData.subCmd) {
			case 460:
				myLog.d(tag_log_socket, "-SocketCmd_DaLi--13比赛协调--460连接房间-->>");
				CMD_Correspond_LinkServer mLinkServer = new CMD_Correspond_LinkServer(mGameMessageData.data);
				deal_LOGON_FengKuang(mLinkServer);
				break;
	
			default:
				myLog.d(tag_log_socket, "-Screen_Main--13比赛协调--subCmd:"+mGameMessageData.subCmd);
				break;
			}
	}
	/**
	 * Bit 4 of cbLinkMode is checked before bit 8, so a value of 12 shows only the first toast.
	 * With either bit set, the room with the given port becomes curGameRoom for both the room and
	 * the game. The logon-by-match packet is then always sent through linkToServer_FengKuang,
	 * using the match fields from mLinkServer.
	 */
	public void deal_LOGON_FengKuang(CMD_Correspond_LinkServer mLinkServer) {
		boolean room_change=false;
		if((mLinkServer.cbLinkMode&4)!=0){
			show_toast("您降级了");
			room_change = true;
		}else if((mLinkServer.cbLinkMode&8)!=0){
			show_toast("您升级了");
			room_change = true;
		}
		if(room_change){
			CMD_GameRoom mGameRoom=null;
			for(int i=0;i<GameCommonData.mGameRoomList.size();i++){
				mGameRoom = GameCommonData.mGameRoomList.get(i);
				if(mGameRoom.wServerPort==mLinkServer.wServerPort){
					break;
				}
				mGameRoom = null;
			}
			if(mGameRoom!=null){
				Group_Room.curGameRoom  = mGameRoom;
				if(mGroup_Game!=null){
					mGroup_Game.curGameRoom  = mGameRoom;
					mGroup_Game.setLianShengReward();
				}
				
			}
		}
		CMD_MB_GR_LogonByMatchUser mLogonMatchr = new CMD_MB_GR_LogonByMatchUser(DataTobyte.getProcesVersion(), UserSelfInfor.userID, mLinkServer.dwMatchKDC, mLinkServer.dwInoutIndex,UserSelfInfor.PassWordService, "手机", GameMain.ImeiNum[0]);
		myLog.w(tag_log_socket, "--SocketCmd_DaLi--deal_LOGON_FengKuang--发送--登陆疯狂斗地主的true房间-->>");
		linkToServer_FengKuang(mLogonMatchr.getData(), mLinkServer.ServerAddrStr, mLinkServer.wServerPort);
	}
	/**
	 * Sends request 19007 with the text and ReInt set to 1; the message is dropped when mHandler
	 * is null.
	 */
	public void show_toast(String str){
		Message mess = new Message();
		mess.what = 19000;
		mess.arg1 = 19000;
		mess.arg2 = 19007;
		mess.getData().putString("ReString", str);
		mess.getData().putInt("ReInt", 1);
		if(mHandler!=null){
			mHandler.sendMessage(mess);
		}
	}
	
	/**
	 * Sub 300 reuses the room message handling, and sub 304 reuses the KuDou shortage handling.
	 */
	private void deal_JQ_MDM_GF_FRAME(GameMessageData mData) {
		switch (mData.subCmd) {
		case 100:
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--100游戏选项-->>");
			deal_JQ_SUB_GF_OPTION(mData);
			break;
		case 101:/*--游戏场景信息---*/
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--101游戏场景-->>");
			deal_JQ_SUB_GF_GAME_SCENE(mData);
			break;
		case 300:
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--300游戏消息-->>");
			deal_SUB_GR_MESSAGE(mData);
			break;
		case 304:
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--304酷豆不足-->>");
			deal_KuDou_NoEnough(mData);
			break;

		default:
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--subCmd:"+mData.subCmd);
			break;
		}
	}
	
	
	/**
	 * Stores nGameStatus for the scene packet that follows.
	 */
	public void deal_JQ_SUB_GF_OPTION(GameMessageData mGMData) {
		CMD_GF_Option mCMD_GF_Option = new CMD_GF_Option(mGMData.data);
		GameStatus = mCMD_GF_Option.nGameStatus;
	} 
	/**
	 * 场景转换,切换游戏界面
	 */
	public void deal_JQ_SUB_GF_GAME_SCENE(GameMessageData mGMData) {
		// Status 0 opens the free view and sets UserComeMark to 1; statuses 100 and 101 open their
		// views and set it to 2; other values are only logged. Each path switches from the room to
		// the game first.
		if(GameStatus==-1){
			myLog.i("zddz_0010", "--Screen_Main--deal_JQ_SUB_GF_GAME_SCENE--GameStatus==-1-->>");
			return;
		}
		if(GameStatus==0){/*--空闲---*/
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--101游戏场景--空闲->>");
			UserComeMark = 1;
			Init_GameView_free(mGMData);
		}else if(GameStatus==100){/*----加倍----*/
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--101游戏场景--加倍->>");
			UserComeMark = 2;
			Init_GameView_JiaoFen(mGMData);
		}
		else if(GameStatus==101){//游戏场景信息
			myLog.d(tag_log_socket, "--Screen_Main--101框架命令码--101游戏场景--游戏->>");
			UserComeMark = 2;
			//初始化游戏界面
			Init_GameView_playing(mGMData);
		}else{
			myLog.i("zddz_0010", "--Screen_Main--deal_JQ_SUB_GF_GAME_SCENE--GameStatus==no-->>");
		}
	}
	/**
	 * 房间界面切换到游戏界面
	 */
	private void Init_GameView_free(GameMessageData mGMData) {
		// Room_To_Game creates the game group if needed. If it is still null, the room stops its
		// loading instead. Loading is dismissed in every case.
		Room_To_Game();
		if(mGroup_Game!=null)
		mGroup_Game.InitGameView_free__KuDou(mGMData.data);
		else{
			mGroup_Room.BreakHttp_Loading();
		}
		dismissDialog();
	}
	/**
	 * 房间界面切换到游戏界面
	 */
	private void Init_GameView_JiaoFen(GameMessageData mGMData) {
		Room_To_Game();
		if(mGroup_Game!=null)
		mGroup_Game.InitGameView_JiaoFen__KuDou(mGMData.data);
		else{
			mGroup_Room.BreakHttp_Loading();
		}
		dismissDialog();
	}
	/**
	 * 房间界面切换到游戏界面
	 */
	private void Init_GameView_playing(GameMessageData mGMData) {
		Room_To_Game();
		if(mGroup_Game!=null)
		mGroup_Game.Init_GameView_playing__KuDou(mGMData.data);
		else{
			mGroup_Room.BreakHttp_Loading();
		}
		dismissDialog();
	}
	
	/**
	 * Subs 302 and 577 are only logged; subs 557 and 572 update the game.
	 */
	private void MDM_GF_PROPERTY_GIFT(GameMessageData mData) {
		switch (mData.subCmd) {
		case 302:
			myLog.d(tag_log_socket, "--Screen_Main--102道具--302;道具购买/使用消息包-->>");
			deal_SUB_GF_PROPERTY(mData);
			break;
		case 557:/*--礼物赠送消息---*/
			myLog.d(tag_log_socket, "--Screen_Main--102道具--557道具请求成功消息-->>");
			deal_SUB_GF_MB_GAME_GIFT_MSG(mData);
			break;
		case 572:
			myLog.d(tag_log_socket, "--Screen_Main--102道具--572玩家开启宝箱结果-->>");
			deal_SUB_GF_MB_OPEN_TREASURE_MSG(mData);
			break;
		case 577:
			myLog.d(tag_log_socket, "--Screen_Main--102道具--577道具信息-这个游戏不发->>");
			break;

		default:
			myLog.d(tag_log_socket, "--Screen_Main--102道具--subCmd:"+mData.subCmd);
			break;
		}
	}
	/**
	 * 道具请求成功消息
	 */
	private void deal_SUB_GF_MB_GAME_GIFT_MSG(GameMessageData mData) {
		// Handled only if the player sent or received the gift and both sides are at the same
		// table. The chat line goes to the game view. The receive animation plays only when
		// someone else sent the gift to the player and the room is not DaLi.
		CMD_GR_MB_GAME_GIFT_MSG myGIFT_MSG = new CMD_GR_MB_GAME_GIFT_MSG(mData.data);
		myLog.d(tag_log_socket, "--Screen_Main--102道具--557道具请求成功消息--接收和发送都有-->>"+myGIFT_MSG.szChatMessage);
		if((myGIFT_MSG.dwSendUserID==UserSelfInfor.userID||myGIFT_MSG.dwRevcUserID==UserSelfInfor.userID)){
			if(myGIFT_MSG.wRevcTableID==myGIFT_MSG.wSendTableID){
				//消息 
				if(mGroup_Game!=null)
				   mGroup_Game.setSystemMessages(myGIFT_MSG.szChatMessage);
				/*----受赠效果，接收者是自己，并且处于游戏界面--*/
				if(myGIFT_MSG.dwRevcUserID==UserSelfInfor.userID&&myGIFT_MSG.dwSendUserID!=UserSelfInfor.userID){
					if(!Group_Game.DaLiType){
						if(mGroup_Game!=null)
						   mGroup_Game.deal_RevcGiftAnima(myGIFT_MSG.cbGiftID,myGIFT_MSG.dwSendUserID);
					}
				}
			}
		}
	}
	
	private void deal_SUB_GF_PROPERTY(GameMessageData mData) {
		CMD_GF_PROPERTY_Message mMessage = new CMD_GF_PROPERTY_Message(mData.data);
		myLog.d(tag_log_socket, "--Screen_Main--102道具--302道具购买/使用消息包--发送者能收到-不处理->>"+mMessage.szContent);
	}
	/**
	 * 道具信息--目前的房间这个不发
	 * @param mData
	 */
	private void deal_SUB_GP_UPDATE_COMMODITY_V1050(GameMessageData mData) {
		// Does nothing when no commodity object is held.
		if(GiftDataCommon.myCommodity!=null){
			GiftDataCommon.myCommodity.setCMD_GR_MB_Commodity(mData.data);
		}
	}
	private void deal_SUB_GF_MB_OPEN_TREASURE_MSG(GameMessageData mData){
		TreasureBox.deal_OPEN_TREASURE_MSG_KuDou(mData.data);
		if(mGroup_Game!=null){
			mGroup_Game.deal_OPEN_TREASURE_MSG_KuDou();
		}
	}
	/**
	 * Builds a single-item use packet from the gift's kind, sequence and property IDs, the player,
	 * the target and GameMain.SelfIp_long.
	 */
	public void deal_useGift(PropertyGiftInfo_MB GiftInfo, long dwTargetUserID, int TargetChairId){
		SUB_GF_USE_GIFT mUSE_GIFT = new SUB_GF_USE_GIFT(1, 
				GiftInfo.cbKind, 
				GiftInfo.nSequenceID, 
				GiftInfo.nPropertyID,
				1,
				UserSelfInfor.userID,
				dwTargetUserID,
				GameMain.SelfIp_long,
				UserSelfInfor.Nick
				);
		sendSocketData(mUSE_GIFT.getData_Game(),"--Screen_Main--使用道具-->>");
	}
	
	/**
	 * Same packet as deal_useGift, but serialized with getData_Game(569) instead of the default
	 * form.
	 */
	public void deal_useGift_kudou(PropertyGiftInfo_MB GiftInfo, long dwTargetUserID, int TargetChairId){
		SUB_GF_USE_GIFT mUSE_GIFT = new SUB_GF_USE_GIFT(1, 
				GiftInfo.cbKind, 
				GiftInfo.nSequenceID, 
				GiftInfo.nPropertyID,
				1,
				UserSelfInfor.userID,
				dwTargetUserID,
				GameMain.SelfIp_long,
				UserSelfInfor.Nick
				);
		sendSocketData(mUSE_GIFT.getData_Game(569),"--Screen_Main--使用道具-kudou->>");
	}
	
	/**
	 * 游戏信息处理
	 */
	private void deal_MDM_GF_GAME(GameMessageData mGMData) {
		// Most sub commands go straight to the game view when it exists and are dropped otherwise.
		// Subs 108, 152 and 154 are stored in static buffers when there is no game view. The
		// remaining subs listed here are only logged.
		switch (mGMData.subCmd) {
		case 100:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--100发牌命令-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_SEND_CARD(mGMData.data);
			break;
		case 102:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--102游戏开始-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_GAME_START(mGMData.data);
			break;
		case 103:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--103用户出牌-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_OUT_CARD(mGMData.data);
			break;
		case 104:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--104放弃出牌-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_PASS_CARD(mGMData.data);
			break;
		case 105:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--105游戏结束-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_GAME_END(mGMData.data);
			break;
		case 106:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--106明牌命令-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_MING_PAI(mGMData.data);
			break;
		case 107:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--107托管命令-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_STUSTEE_CONTROL(mGMData.data);
			break;
		case 108:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--108超时惩罚-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_TIME_OUT(mGMData.data);
			else{
				Group_Game.TIME_OUT_data = mGMData.data;
			}
			break;
		case 109:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--109用户加倍-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_JIA_BEI(mGMData.data);
			break;
		case 110:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--110叫分命令-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_LAND_SCORE(mGMData.data);
			break;
		case 121:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--121对话消息-->>");
			break;
		case 122:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--122报警消息-->>");
			break;
		case 123:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--123比赛成绩-->>");
			break;
		case 124:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--124比赛成绩b-->>");
			break;
		case 125:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--125开始叫分-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_SUB_S_START_SCORE(mGMData.data);
			break;
		case 126:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--126游戏消息-->>");
			break;
		case 127:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--127全部扑克-->>");
			break;
		case 128:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--128游戏选项-->>");
			break;
		case 129:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--129猜底牌投注-->>");
			break;
		case 130:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--130猜底牌结算-->>");
			break;
		case 131:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--131断线重连之后下发竞猜数据-->>");
			break;
		case 132:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--132启用竞猜功能-->>");
			break;
		case 133:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--133系统消息和跑马灯-->>");
			break;
		case 134:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--134猜底牌投注结果-->>");
			break;
		case 161:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--161倍率信息-->>");
			break;
		case 162:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--162最小银子-->>");
			if(mGroup_Game!=null)
			mGroup_Game.SUB_S_GAME_MIN_SCORE(mGMData.data);
			break;
		case 163:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--163发完扑克-->>");
			break;
		case 171:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--171倍率放红包-积分信息-->>");
			break;
		case 172:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--172倍率放红包-积分红包奖励-->>");
			break;
		case 173:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--173倍率放红包-世界红包开始倒计时-->>");
			break;
		case 174:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--174倍率放红包-世界红包奖励-->>");
			break;
		case 175:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--175红包活动2信息-->>");
			break;
		case 176:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--176红包活动2奖励-->>");
			break;
		case 151:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--151底牌倍数-->>");
			if(mGroup_Game!=null)
			  mGroup_Game.deal_SUB_S_BANK_CARD_INFO(mGMData.data);
			break;
		case 152:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--152连胜信息-->>");
			if(mGroup_Game!=null){
			  mGroup_Game.deal_CMD_S_ContinueWinInfo(mGMData.data);
			}else{
				ContinueWinInfo_data_temp = mGMData.data;
			}
			break;
		case 153:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--153连胜奖励-->>");
			if(mGroup_Game!=null)
			mGroup_Game.deal_CMD_S_ContinueWinAward(mGMData.data);
			break;
		case 154:
			myLog.d(tag_log_socket, "--Screen_Main--100游戏命令--154连胜时间-->>");
			if(mGroup_Game!=null){
				mGroup_Game.deal_CMD_S_ContinueWinTimeInfo(mGMData.data);
			}else{
				ContinueWinInfo_time_temp = mGMData.data;
			}
			break;

		default:
			myLog.d(tag_log_socket, "-Screen_Main--100游戏命令--subCmd:"+mGMData.subCmd);
			break;
		}
	}
	/**
	 * 主界面的渲染处理流程
	 */
	public void render(float delta) {
		// Clears to transparent black every frame. While paused the stage moves by a fixed 0.2 s;
		// otherwise it moves by the frame time capped at 1/30 s, so a 0.1 s stall advances
		// animations by only about 0.033 s.
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);//背景黑色
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		if (back_stage_mark) {
			mStage.act(0.2f);
		} else {
			mStage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		}
		mStage.draw();
	}
	/**
	 * width and height are only logged; the stage gets a new StretchViewport of the game size in
	 * place of its current one.
	 */
	public void resize(int width, int height){
		myLog.i("zddz_003", "--Screen_Main--resize--arg0-->>"+width);
		myLog.i("zddz_003", "--Screen_Main--resize--arg1-->>"+height);
		if(mStage!=null){
			myLog.i("zddz_003", "--Screen_Main--resize--mStage.getViewport().getWorldWidth()-->>"+mStage.getViewport().getWorldWidth());
			myLog.i("zddz_003", "--Screen_Main--resize--mStage.getViewport().getScreenHeight()-->>"+mStage.getViewport().getWorldHeight());
			mStage.set_Stage(new StretchViewport(Tool.GameWidth, Tool.GameHeight));
		}
		
	}
	
	/**
	 * Leaves background mode, refreshes now_delta, and restores all sounds if the pool exists.
	 */
	public void show() {
		back_stage_mark = false;
		now_delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
		if (mASoundPool != null) {
			mASoundPool.RecoverSoundPool_All();
		}
	}
	public void hide() {

	}
	/**
	 * Switches render to the fixed-step mode and stops all sounds.
	 */
	public void pause() {
		myLog.e("zddz", "--GameScreen--pause-->>");
		back_stage_mark = true;
		now_delta = 0.2f;
		now_delta = WAndroidApplication.deal_backstage_delta;
		if (mASoundPool != null) {
			mASoundPool.stopSoundPool_All();
		}
	}
	/**
	 * Reloads textures immediately and also queues the 400001/400002 pair, which
	 * deal_GameMessageData answers with another reload; a failure to queue is only printed.
	 */
	public void resume() {
		myLog.i("zddz_0012", "--Screen_Main--resume--time-->>"+System.currentTimeMillis());
		myLog.i("zddz_0012", "--Screen_Main--resume--Thread.currentThread().getName()-->>"+Thread.currentThread().getName());
		myLog.e("zddz", "--GameScreen--resume-->>");
		back_stage_mark = false;
		now_delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
		if (mASoundPool != null) {
			mASoundPool.RecoverSoundPool_All();
		}
		myLog.e("zddz_003", "--Screen_Main--resume--deal_ReLoadTexture--time-1->>"+System.currentTimeMillis());
		Tool.deal_ReLoadTexture();
		myLog.e("zddz_003", "--Screen_Main--resume--deal_ReLoadTexture--time-2->>"+System.currentTimeMillis());
		try {
			Message mMessage = new Message();
			mMessage.arg1 = 400001;
			mMessage.arg2 = 400002;
			mGameMain.get_set_Message_GameMessageData(mMessage,null,true,null, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void dispose() {
	}
	
	/**
	 * Lets one touch through at a time: a second touchDown before touchUp returns false without
	 * reaching InputAdapter.
	 */
	boolean touch_mark = false;
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(!touch_mark){
			touch_mark = true;
			return super.touchDown(screenX, screenY, pointer, button);
		}else{
			return false;
		}
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touch_mark = false;
		return super.touchUp(screenX, screenY, pointer, button);
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return super.touchDragged(screenX, screenY, pointer);
	}
	/**
	 * BACK is consumed on both key down and key up here; other keys go to InputAdapter.
	 */
	@Override
	public boolean keyDown(int keycode) {
		myLog.i("zddz_002", "--GameScreen--touchDown--keyDown-->"+keycode);
		if(keycode==Keys.BACK){
			return true;
		}
		return super.keyDown(keycode);
	}
	@Override
	public boolean keyUp(int keycode) {
		myLog.i("zddz_002", "--GameScreen--keyUp--keycode-->"+keycode);
		if(keycode==Keys.BACK){
			myLog.i("zddz_002", "--GameScreen--keyUp--KEYCODE_BACK-->");
			return true;
		}
		return super.keyUp(keycode);
	}
}
