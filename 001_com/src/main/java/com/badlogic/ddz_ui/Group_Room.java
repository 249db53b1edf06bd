/*
 * Builds and runs the room-selection screen of the card game as a libGDX scene2d Group that
 * belongs to Screen_Main. The screen has three parts: a top-level view with two room-type tiles, a
 * room list shown four rooms per page, and a slide-up menu whose cells open other Android
 * activities. The constructor loads regions, then lays out actors, then attaches touch listeners,
 * and each step depends on the one before it. The child list of BgGroup switches between the tiles
 * and a pager. The action list of MenuLayer acts as a busy flag for the menu animation. The class
 * also starts the game connection through Screen_Main, keeps the host, port and room for a
 * reconnect, and passes sign-up events to a BaoMing_Group that is created on first use.
 */
package com.badlogic.ddz_ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.badlogic.cmd_recieve.tagUserInfor;
import com.badlogic.cmd_recieve_dali.CMD_MB_Correspond_ReadyFee;
import com.badlogic.cmd_recieve_dali.CMD_MB_MARTH_RULE;
import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.cmd_recieve_dali.tagUserInforDaLi;
import com.badlogic.cmd_send.CMD_LOGON_USERID;
import com.badlogic.common.HeadActor;
import com.badlogic.common.NumberActor;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.PagerPointsActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_room.BaoMing_Group;
import com.badlogic.ddz_room.FirstGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.BlurGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.HorizontalPager;
import com.badlogic.gdx.scenes.scene2d.ui_.VerticalPager;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WImage;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx_diy.RoomPager;
import com.badlogic.ui_gdx.GameCommonData;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.prirazo.cmd_xx.UserInformation;

public class Group_Room extends Group
{
	// 测试用游戏控制标识
	public static boolean control_game_mark = false;

	/**
	 * Static, so the room chosen in the last createSocket call stays visible to other classes
	 * after this group is removed.
	 */
	public static CMD_GameRoom curGameRoom;
	// 游戏配置信息
	public CMD_MB_MARTH_RULE mMARTH_RULE;
	// 游戏报名条件
	public static CMD_MB_Correspond_ReadyFee mReadyFee;
	// 游戏比赛介绍
	public static CMD_PK_GR_MatchIntroduce mMatchIntroduce;

	// 字体
	public FreeTypeFontGenerator Generator;
	/**
	 * The owning screen. It supplies the handler, context, font generator, blur resources, shared
	 * head regions and every activity launch used here.
	 */
	public Screen_Main mScreen_Main;
	WHandler mHandler;
	Context mContext;
	FirstGroup firstGroup;
	/**
	 * Holds the room-type tiles, the pagers and the top buttons, so blurring or shadowing it dims
	 * everything except the menu.
	 */
	BlurGroup BgGroup;
	/**
	 * The slide-up menu. It is added last in initView so it draws above BgGroup.
	 */
	WGroup MenuLayer;
	// 大厅
	public TextureRegion bg_Region;
	/**
	 * The three title regions are swapped into topImage: ddz on the type view, free or dali when a
	 * pager is open.
	 */
	TextureRegion top_Region_ddz,top_Region_dali,top_Region_free,HB_reg;
	TextureRegion freeImage_1,freeImage_2;
	TextureRegion daliImage_1,daliImage_2;
	TextureRegion HallImage_1,HallImage_2;
	TextureRegion HBGo_reg1,HBGo_reg2;
	// Back
	public TextureRegion BackImage_1,BackImage_2;
	/**
	 * room_num_Reg and the other room_* regions stay null until initTexture_Room runs, which
	 * happens the first time a pager opens.
	 */
	public TextureRegion room_num_Reg[],room_star_Reg[];
	public TextureRegion room_bg_a_Reg1,room_bg_a_Reg2;
	public TextureRegion room_bg_b_Reg1,room_bg_b_Reg2;
	public TextureRegion room_bg_HB_Reg1,room_bg_HB_Reg2;
	public TextureRegion room_huobao,room_hb_infor;
	public TextureRegion room_left_Reg[];
	public TextureRegion room_point_b,room_point_a;
	public TextureRegion room_yuanbao;
	public TextureRegion room_kudou;
	public TextureRegion room_huafei;
	// drawable
	TextureRegionDrawable menu_back_dr,menu_mail_dr,menu_charge_dr,menu_user_dr,menu_shore_dr,menu_set_dr,menu_yuanBao_dr,menu_huodong_dr;
	TextureRegionDrawable menu_save_reg_dr_1,menu_save_reg_dr_2;
	TextureRegionDrawable menu_menu_reg_dr_1,menu_menu_reg_dr_2;
	TextureRegionDrawable menu_bottom_reg_dr,menu_top_reg_dr;
	// 菜单
	WImage shoreWImage,setWImage,huoDongWImage,chargeWImage,packageWImage,yuanbaoWImage,mailWImage,userWImage,menu_down,menu_topImage,menu_bottomImage,
	menu_saveWImage,menu_menuWImage;
	/**
	 * Shows the UserSelfInfor.lKuDouCo balance using the ten 18x20 digit regions in numberRegion.
	 */
	NumberActor menu_kuDouTmage;
	WLabel menu_nickLabel;

	// 数字资源
	TextureRegion numberRegion[]=new TextureRegion[10];

	// 头像信息
	TextureRegion head_reg,head_reg_color;

	// 用户头像
	HeadActor menu_headImage;

	// 大厅
	A_Image bgImage;
	A_Image topImage; 
	A_Image BackImage; 
	A_Image daliImage; 
	A_Image freeImage;
	A_Image HBImage;
	A_Image HallImage;
	A_Image HBGoImage;

	/**
	 * Created only on screens smaller than 1136x640. When present it replaces blurring with a
	 * fading overlay while the menu is raised.
	 */
	A_Image BgTop_Image;

	// 菜单动画
	boolean MenuLayerState=false;
	/**
	 * Top offsets of MenuLayer in the 640-high layout. Lowered at 530, only the 480-530 = 110 px
	 * head strip shows, which matches menu_topImage at y 370 with height 110. Raised at 186, the
	 * panel covers 186..666.
	 */
	int MenuLayer_bottom_y=530;
	int MenuLayer_top_y=186;
	// 菜单落点动画
	int x_menu_cell[]={72,322+10,591,851,72,322+10,591,851};
	int y_menu_cell[]={154,154,154,154,303,303,303,303};

	// 重新登陆信息
	CMD_GameRoom CMD_GameRoom_temp;
	/**
	 * Saved by createSocket so deal_AgainLand can repeat the same login without the caller passing
	 * anything again.
	 */
	String LandHostStr_temp;
	int LandPortStr_temp;

	// 房间pager
	HorizontalPager FreeRoomPager;
	HorizontalPager DaLiRoomPager;
	// 房间组件
	HorizontalGroup FreeGroup;
	HorizontalGroup DaLiGroup;
	// 指示
	PagerPointsActor FreeRoomPagerPoints;
	PagerPointsActor DaLiRoomPagerPoints;

	// 大力标题
	public NumberPicActor Title_DaLi_Here;

	// 报名
	public BaoMing_Group mRoom_BaoMing;

	// 滑块背景
	NinePatchDrawable scrollbar_vertical;

	/**
	 * The order is required: initView reads the regions from initTexture, and addListener needs
	 * the actors from initView. Generator, mHandler and mContext are copied first because the rest
	 * of setup may use them.
	 */
	public Group_Room(Screen_Main mStartHallScreen_){
		mScreen_Main=mStartHallScreen_;
		Generator=mScreen_Main.Generator;
		mHandler=mScreen_Main.mHandler;
		mContext=mScreen_Main.mContext;
		initTexture();
		initView();
		addListener();
	}

	/**
	 * Loads every region used by the type view and the menu. Two-frame sheets hold the normal
	 * image on the left and the pressed image on the right, e.g. room_free_pic is cut at x 0 and x
	 * 482, each 482x386.
	 */
	public void initTexture() {
		myLog.i("zddz", "--Group_StartHall--initTexture--time--first-->>"+System.currentTimeMillis());
		bg_Region=new TextureRegion(Tool.loadTexture_raw("pic_ddz/room_bg.png"));

		top_Region_ddz = new TextureRegion(Tool.loadTexture_raw("pic_ddz/room_ddz_title.png"));
		top_Region_dali = new TextureRegion(Tool.loadTexture_raw("pic_ddz/room_dali_title.png"));
		top_Region_free = new TextureRegion(Tool.loadTexture_raw("pic_ddz/room_free_title.png"));
		HB_reg = new TextureRegion(Tool.loadTexture_raw("pic_ddz/room_hb_mark.png"));

		Texture ddz_Texture=Tool.loadTexture_raw("pic_ddz/room_free_pic.png");
		freeImage_1 = new TextureRegion(ddz_Texture,0,0,482,386);
		freeImage_2 = new TextureRegion(ddz_Texture,482,0,482,386);
		Texture wlt_Texture=Tool.loadTexture_raw("pic_ddz/room_dali_pic.png");
		daliImage_1 = new TextureRegion(wlt_Texture,0,0,482,386);
		daliImage_2 = new TextureRegion(wlt_Texture,482,0,482,386);
		Texture HallImage_all=Tool.loadTexture_raw("pic_ddz/room_hall.png");
		HallImage_1 = new TextureRegion(HallImage_all,0,0,64,63);
		HallImage_2 = new TextureRegion(HallImage_all,64,0,64,63);

		// BackImage_all is reused as a local: first for the HB go button sheet (two frames
		// 100x83), then for the back button sheet.
		Texture BackImage_all=Tool.loadTexture_raw("pic_hall/start_hb_b_pic.png");
		HBGo_reg1 = new TextureRegion(BackImage_all,0,0,100,83);
		HBGo_reg2 = new TextureRegion(BackImage_all,100,0,100,83);

		BackImage_all=Tool.loadTexture_raw("pic_ddz/room_back.png");
		BackImage_1 = new TextureRegion(BackImage_all,0,0,64,63);
		BackImage_2 = new TextureRegion(BackImage_all,64,0,64,63);

		menu_top_reg_dr = new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_bg_top.png")));
		menu_bottom_reg_dr = new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_bg_bottom.png")));

		Texture menu_save_Texture=Tool.loadTexture_raw("pic_hall/start_menu_save.png");
		menu_save_reg_dr_1 = new TextureRegionDrawable(new TextureRegion(menu_save_Texture,0,0,108,100));
		menu_save_reg_dr_2 = new TextureRegionDrawable(new TextureRegion(menu_save_Texture,108,0,108,100));
		Texture menu_menu_Texture=Tool.loadTexture_raw("pic_hall/start_menu_control.png");
		menu_menu_reg_dr_1 = new TextureRegionDrawable(new TextureRegion(menu_menu_Texture,0,0,108,100));
		menu_menu_reg_dr_2 = new TextureRegionDrawable(new TextureRegion(menu_menu_Texture,108,0,108,100));

		Texture texture_kuDou = Tool.loadTexture_raw("pic_hall/start_kudou_num.png");
		// Digit i comes from x = i*18 on a strip 180 px wide, so digit 7 is the region at x 126,
		// 18x20.
		for (int i = 0; i < numberRegion.length; i++) {
			numberRegion[i] = new TextureRegion(texture_kuDou,i*18,0,18,20);
		}

		// 头像信息
		Texture head_Texture_all=Tool.loadTexture_raw("pic_hall/start_head_all.png");
		// The 13 head regions (240 px each, across one strip) are cached on Screen_Main, so only
		// the first Group_Room cuts them. Later instances reuse the cache.
		if(mScreen_Main.head_reg_all==null) {
			TextureRegion[] head_reg_all_aa=new TextureRegion[13];
			for (int i = 0; i < head_reg_all_aa.length; i++) {
				head_reg_all_aa[i] = new TextureRegion(head_Texture_all,i*240,0,240,240);
			}
			mScreen_Main.head_reg_all=head_reg_all_aa;
		}
		// For a non-negative headId the index is headId%12+1, which lies in 1..12, e.g. headId 25
		// gives 25%12+1 = 2. Slot 0 of the cache is never chosen here. deal_HeadUpdate uses the
		// same formula.
		head_reg=mScreen_Main.head_reg_all[UserSelfInfor.headId%12+1];
		// 头像底色
		Pixmap head_Pixmap_color = new Pixmap(240,240, Pixmap.Format.RGBA8888);
		head_Pixmap_color.setColor(new Color(android.graphics.Color.argb(0, 0, 0, 145)));
		head_Pixmap_color.fillCircle(120,120,120);
		head_reg_color=new TextureRegion(new Texture(head_Pixmap_color));
		head_Pixmap_color.dispose();

		menu_charge_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_charge.png")));
		menu_user_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_user.png")));
		menu_back_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_back.png")));
		menu_mail_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_mail.png")));
		menu_yuanBao_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_yuanbao.png")));
		menu_shore_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_shore.png")));
		menu_huodong_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_huodong.png")));
		menu_set_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_setting.png")));

		myLog.i("zddz", "--Group_StartHall--initTexture--time--menu_charge_dr-->>"+menu_charge_dr);

		myLog.i("zddz", "--Group_StartHall--initTexture--time--002-->>"+System.currentTimeMillis());

		myLog.i("zddz", "--Group_StartHall--initTexture--time--last-->>"+System.currentTimeMillis());
	}

	/**
	 * Created lazily on the first call and then returned from the cache. The libGDX NinePatch
	 * arguments are left 0, right 0, top 6, bottom 5, so only the top and bottom edges are fixed.
	 */
	public NinePatchDrawable getScrollbar_vertical() {
		if (scrollbar_vertical==null) {
			NinePatch mNinePatch=new NinePatch(Tool.loadTexture_raw("pic_ddz/scrollbar/scrollbar_thumb_vertical.png"), 0,0,6,5);
			scrollbar_vertical=new NinePatchDrawable(mNinePatch);
		}
		return scrollbar_vertical;
	}

	/**
	 * The order of addActor calls sets the draw order: firstGroup, then bgImage, then BgGroup, and
	 * MenuLayer last on top. Layout uses a 1136x640 design space, some sizes scaled by Tool.perW
	 * and Tool.perH.
	 */
	public void initView() {
		// 首图组件
		firstGroup = new FirstGroup();
		firstGroup.setBounds(0, 0, 1136*Tool.perW, 640*Tool.perH);
		addActor(firstGroup);

		// 背景
		bgImage=new A_Image();
		bgImage.setBounds(0, 0, 1136*Tool.perW, 640*Tool.perH);
		bgImage.setTextureRegion(bg_Region);
		addActor(bgImage);

		// 背景组
		BgGroup=new BlurGroup();
		BgGroup.setBounds(0, 0, 1136*Tool.perW, 640*Tool.perH);
		// BgGroup receives this group and the blur buffer and shaders from Screen_Main.
		// setMenuAnima_up and setMenuAnima_down later turn the blur on and off.
		BgGroup.initBlur(this, mScreen_Main.blurBuffer, mScreen_Main.blurShader, mScreen_Main.defaultShader);
		addActor(BgGroup);

		// 添加top图片
		topImage = new A_Image();
		topImage.setSize(696 * Tool.perW, 70 * Tool.perH);
		topImage.setPosition(220f, 640, 10);
		topImage.setTextureRegion(top_Region_ddz);
		BgGroup.addActor(topImage);

		HallImage=new A_Image();
		HallImage.setBounds(4, 575, 64*Tool.perW, 63*Tool.perH);
		HallImage.setTextureRegion(HallImage_1);
		BgGroup.addActor(HallImage);

		// BackImage has the same bounds as HallImage. Only one is visible: HallImage on the type
		// view, BackImage while a pager is shown.
		BackImage=new A_Image();
		BackImage.setBounds(4, 575, 64*Tool.perW, 63*Tool.perH);
		BackImage.setTextureRegion(BackImage_1);
		BgGroup.addActor(BackImage);
		BackImage.setVisible(false);

		freeImage = new A_Image();
		freeImage.setBounds((579+0), 129, 482*Tool.perW, 386*Tool.perH);
		freeImage.setTextureRegion(freeImage_1);
		BgGroup.addActor(freeImage);

		daliImage = new A_Image();
		daliImage.setBounds((79+0), 129, 482*Tool.perW, 386*Tool.perH);
		daliImage.setTextureRegion(daliImage_1);
		BgGroup.addActor(daliImage);

		HBImage=new A_Image();
		HBImage.setBounds(379, 384, 173, 151);
		HBImage.setTextureRegion(HB_reg);
		BgGroup.addActor(HBImage);

		HBGoImage=new A_Image();
		HBGoImage.setBounds(911, 557, 100, 83);
		HBGoImage.setTextureRegion(HBGo_reg1);
		BgGroup.addActor(HBGoImage);

		// Runs after HBGoImage is created, because it sets that actor's visibility.
		init_HuoDongUrlVisible();

		// 判断屏幕分辨率
		int width_aa=Gdx.graphics.getWidth();
		int height_aa=Gdx.graphics.getHeight();
		if(width_aa<height_aa) {
			int temp=width_aa;
			width_aa=height_aa;
			height_aa=temp;
		}
		if(width_aa<1136||height_aa<640) {
			BgTop_Image=new A_Image(mScreen_Main.ShadowBg_Reg);
			BgTop_Image.setBounds(0, 0, 1136,640);
			// Starts fully transparent and hidden. setMenuAnima_up fades it in.
			BgTop_Image.setColor(WColor.argb(0,255,255,255));
			BgTop_Image.setVisible(false);
			BgTop_Image.clearActions();
			BgGroup.addActor(BgTop_Image);
		}

		// 底部菜单
		MenuLayer=new WGroup();
		// Starts lowered at top offset 530, so only the head strip of the 480-high panel is on
		// screen.
		MenuLayer.setBounds_top(0, MenuLayer_bottom_y, 1136, 480);
		addActor(MenuLayer);

		menu_headImage=new HeadActor(head_reg, 97, 97, head_reg_color);
		menu_headImage.setBounds(70, 372, 100*Tool.perW, 100*Tool.perH);
		MenuLayer.addActor(menu_headImage);

		menu_topImage=new WImage();
		menu_topImage.setBounds(0, 370, 1136, 110);
		menu_topImage.setDrawable(menu_top_reg_dr);
		MenuLayer.addActor(menu_topImage);

		menu_bottomImage=new WImage();
		menu_bottomImage.setBounds(0, 0, 1136, 370);
		menu_bottomImage.setDrawable(menu_bottom_reg_dr);
		MenuLayer.addActor(menu_bottomImage);

		// The digit regions are 18x20. The 255 px width leaves room for about 14 digits.
		menu_kuDouTmage = new NumberActor(numberRegion,18,20);
		menu_kuDouTmage.setBounds(406,393,255,20);
		menu_kuDouTmage.SetNumber(UserSelfInfor.lKuDouCo);
		MenuLayer.addActor(menu_kuDouTmage);

		// The label style is built from the nick text itself and capped with ellipsis at 218 px.
		// deal_GameAccountUpdate rebuilds it when the nick changes.
		menu_nickLabel=new WLabel(UserSelfInfor.Nick, Tool.getLabelStyle(UserSelfInfor.Nick, WColor.argb(255, 253, 255, 202), 26));
		menu_nickLabel.setBounds(178, 382, 218, 42);
		menu_nickLabel.setEllipsis(true);
		MenuLayer.addActor(menu_nickLabel);

		// 活动
		menu_saveWImage=new WImage();
		menu_saveWImage.setBounds(784, 376, 108, 100);
		// Origin value 1 is the libGDX center alignment, so the 1.1 press scale grows the icon
		// about its center.
		menu_saveWImage.setOrigin(1);
		menu_saveWImage.setDrawable(menu_save_reg_dr_1);
		MenuLayer.addActor(menu_saveWImage);

		// 菜单
		menu_menuWImage=new WImage();
		menu_menuWImage.setBounds(948, 376, 108, 100);
		menu_menuWImage.setOrigin(1);
		menu_menuWImage.setDrawable(menu_menu_reg_dr_1);
		MenuLayer.addActor(menu_menuWImage);

		// 充话费
		chargeWImage=new WImage();
		chargeWImage.setBounds(70, 201, 248, 147);
		MenuLayer.addActor(chargeWImage);

		// 我的信息
		userWImage=new WImage();
		userWImage.setBounds(320, 201, 248, 147);
		MenuLayer.addActor(userWImage);

		// 背包
		packageWImage=new WImage();
		packageWImage.setBounds(569, 201, 248, 147);
		MenuLayer.addActor(packageWImage);

		// 邮箱
		mailWImage=new WImage();
		mailWImage.setBounds(818, 201, 248, 147);
		MenuLayer.addActor(mailWImage);

		// 元宝
		yuanbaoWImage=new WImage();
		yuanbaoWImage.setBounds(70, 53, 248, 147);
		MenuLayer.addActor(yuanbaoWImage);

		// 商城
		shoreWImage=new WImage();
		shoreWImage.setBounds(320, 53, 248, 147);
		MenuLayer.addActor(shoreWImage);

		// 保险箱
		huoDongWImage=new WImage();
		huoDongWImage.setBounds(569, 53, 248, 147);
		MenuLayer.addActor(huoDongWImage);

		// 设置
		setWImage=new WImage();
		setWImage.setBounds(818, 53, 248, 147);
		MenuLayer.addActor(setWImage);

		// 菜单按下效果
		menu_down=new WImage();
		menu_down.setSize(100, 100);
		menu_down.setVisible(false);
		MenuLayer.addActor(menu_down);
	}

	/**
	 * Most buttons follow one pattern. touchDown returns true, which makes scene2d send the later
	 * drag and touchUp events to this actor. touchDown also sets mark and shows the pressed look.
	 * exit clears mark, so releasing outside the actor does nothing. touchUp restores the look and
	 * acts only if mark is still set. The free and dali tiles clear mark during drag instead of on
	 * exit.
	 */
	public void addListener() {
		// 返回大厅
		HallImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						HallImage.setTextureRegion(HallImage_2);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						HallImage.setTextureRegion(HallImage_1);
					}else if(event.getType()==Type.touchUp){
						HallImage.setTextureRegion(HallImage_1);
						if(mark) {
							// Leaves this screen by starting the hall activity through
							// Screen_Main.
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.StartHallActivity");
						}
					}
				}
				return handle;
			}
		});
		// 返回
		BackImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						BackImage.setTextureRegion(BackImage_2);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						BackImage.setTextureRegion(BackImage_1);
					}else if(event.getType()==Type.touchUp){
						// Acts before restoring the image. setRoomType removes the pager and shows
						// the type tiles again.
						if(mark) {
							setRoomType();
						}
						BackImage.setTextureRegion(BackImage_1);
					}
				}
				return handle;
			}
		});

		// 免费
		freeImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					float xx=event.getStageX();
					float yy=event.getStageY();
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						freeImage.setTextureRegion(freeImage_2);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
						// Compares stage coordinates with the target's position in its parent.
						// These match only while BgGroup and this group sit at the stage origin.
						// Dragging out drops the press, and dragging back in re-arms it without
						// restoring the pressed image.
						if(xx<event.getTarget().getX()
								||xx>event.getTarget().getWidth()+event.getTarget().getX()
								||yy<event.getTarget().getY()
								||yy>event.getTarget().getHeight()+event.getTarget().getY()) {
							mark=false;
							freeImage.setTextureRegion(freeImage_1);
						}else{
							mark=true;
						}
					}else if(event.getType()==Type.touchUp){
						freeImage.setTextureRegion(freeImage_1);
						if(mark){
							setFreeRoomPager();
						}
					}
				}
				return handle;
			}
		});

		// 大力
		daliImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					float xx=event.getStageX();
					float yy=event.getStageY();
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						daliImage.setTextureRegion(daliImage_2);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
						// The same drag test as the free tile, done through A_Image.isContain.
						if(daliImage.isContain(xx, yy)) {
							mark=true;
						}else{
							mark=false;
							daliImage.setTextureRegion(daliImage_1);
						}
					}else if(event.getType()==Type.touchUp){
						daliImage.setTextureRegion(daliImage_1);
						if(mark){
							setDaLiRoomPager();
						}
					}
				}
				return handle;
			}
		});

		// HB
		HBGoImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						HBGoImage.setTextureRegion(HBGo_reg2);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						HBGoImage.setTextureRegion(HBGo_reg1);
					}else if(event.getType()==Type.touchUp){
						HBGoImage.setTextureRegion(HBGo_reg1);
						if(mark) {
							// Unlike the menu's activity button, this passes the user's event URL,
							// and the button is visible only when init_HuoDongUrlVisible accepted
							// one.
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.HuoDongActivity",false,UserSelfInfor.HuoDongUrlSec);
						}
					}
				}
				return handle;
			}
		});

		// 头像-个人中心
		menu_headImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_headImage.setFrontColor(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_headImage.setFrontColor(false);
					}else if(event.getType()==Type.touchUp){
						menu_headImage.setFrontColor(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.UserCentreActivity");
						}
					}
				}
				return handle;
			}
		});

		// 活动
		menu_saveWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_saveWImage.setScale(1.1f);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_saveWImage.setScale(1);
					}else if(event.getType()==Type.touchUp){
						menu_saveWImage.setScale(1);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.HuoDongActivity");
						}
					}
				}
				return handle;
			}
		});

		// 菜单
		menu_menuWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_menuWImage.setScale(1.1f);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_menuWImage.setScale(1);
					}else if(event.getType()==Type.touchUp){
						// Toggles the menu only on a real tap. setMenuAnima itself ignores taps
						// while a slide is still running.
						if(mark){
							setMenuAnima();
						}
						menu_menuWImage.setScale(1);
					}
				}
				return handle;
			}
		});

		// 充话费
		chargeWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						// The cell offsets are measured from the top, so they are turned into
						// libGDX y-up: 480-100-154 = 226 for the upper row and 480-100-303 = 77
						// for the lower row.
						menu_down.setPosition(x_menu_cell[0], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[0]);
						menu_down.setDrawable(menu_charge_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.ChargeActivity");
						}
					}
				}
				return handle;
			}
		});

		// 我的信息
		userWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_down.setPosition(x_menu_cell[1], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[1]);
						menu_down.setDrawable(menu_user_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.UserCentreActivity");
						}
					}
				}
				return handle;
			}
		});

		// 背包
		packageWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_down.setPosition(x_menu_cell[2], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[2]);
						menu_down.setDrawable(menu_back_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.BackPackActivity");
						}
					}
				}
				return handle;
			}
		});

		// 邮箱
		mailWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_down.setPosition(x_menu_cell[3], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[3]);
						menu_down.setDrawable(menu_mail_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.MailActivity");
						}
					}
				}
				return handle;
			}
		});

		// 元宝
		yuanbaoWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_down.setPosition(x_menu_cell[4], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[4]);
						menu_down.setDrawable(menu_yuanBao_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.YuanBaoActivity");
						}
					}
				}
				return handle;
			}
		});

		// 商城
		shoreWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_down.setPosition(x_menu_cell[5], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[5]);
						menu_down.setDrawable(menu_shore_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.ShoreActivity");
						}
					}
				}
				return handle;
			}
		});

		// 保险箱
		huoDongWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_down.setPosition(x_menu_cell[6], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[6]);
						menu_down.setDrawable(menu_huodong_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.SaveBoxActivity");
						}
					}
				}
				return handle;
			}
		});

		// 设置
		setWImage.addListener(new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						Screen_Main.playButtonSound();
						mark=true;
						menu_down.setPosition(x_menu_cell[7], MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[7]);
						menu_down.setDrawable(menu_set_dr);
						menu_down.setVisible(true);
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
						menu_down.setVisible(false);
					}else if(event.getType()==Type.touchUp){
						menu_down.setVisible(false);
						if(mark) {
							mScreen_Main.startOtherAcivity("com.ixtaro.ui.SettingActivity");
						}
					}
				}
				return handle;
			}
		});

		// 点击背景收起菜单
		Listener_BgGroup=new EventListener() {
			boolean mark;
			@Override
			public boolean handle(Event event_) {
				boolean handle=false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					if(event.getType()==Type.touchDown){
						myLog.i("zddz_001", "--Group_StartHall--BgGroup.addListener--touchDown-->>");
						mark=true;
						handle=true;
					}else if(event.getType()==Type.touchDragged) {
					}else if(event.getType()==Type.exit) {
						mark=false;
					}else if(event.getType()==Type.touchUp){
						myLog.i("zddz_001", "--Group_StartHall--BgGroup.addListener--touchUp-->>");
						if(mark) {
							setMenuAnima_bg_to_down();
						}
					}
				}
				return handle;
			}
		};

	}

	EventListener Listener_BgGroup;

	// 初始化活动地址可显示事件
	public void init_HuoDongUrlVisible() {
		// The HB go button is shown only for a non-empty URL that was stored for the current
		// userID, so a URL kept from another account stays hidden.
		if(UserInformation.HuoDongUrlSec!=null&&!UserInformation.HuoDongUrlSec.equals("")&&UserInformation.HuoDongUrlSec_useid==UserInformation.userID)
		{
			HBGoImage.setVisible(true);
		}else
		{
			HBGoImage.setVisible(false);
		}
	}

	/** 游戏通知数据 */
	public void setGameMessageData(GameMain.GameMessageData mGameMessageData_) {
		mScreen_Main.setGameMessageData(mGameMessageData_);
	}

	// 打开游戏的
	public void createSocket(String host,int port, CMD_GameRoom mCMD_GameRoom) {
		LandHostStr_temp=host;
		LandPortStr_temp=port;
		CMD_GameRoom_temp=mCMD_GameRoom;

		/// 添加自己初始信息
		boolean Mark_DaLi;
		// Kind ID 3 selects the DaLi path. It decides both the player record type and the flag
		// passed to Screen_Main.createSocket.
		if(mCMD_GameRoom.wDifKindID==3) {
			Mark_DaLi=true;
		}else{
			Mark_DaLi=false;
		}
		// Cleared before the insert, so the map holds only the local user's empty record, keyed by
		// userID, until the server sends the others.
		Screen_Main.TablePlayerInfor.clear();
		if(Mark_DaLi) {
			tagUserInforDaLi mytagUserInforDaLi=new tagUserInforDaLi();
			mytagUserInforDaLi.initUser_US_NULL(UserSelfInfor.userID, 0, (byte)UserSelfInfor.sex);
			Screen_Main.TablePlayerInfor.put(UserSelfInfor.userID, mytagUserInforDaLi);
		}else{
			tagUserInfor mPlayerInfor=new tagUserInfor();
			mPlayerInfor.initUser_US_NULL(UserSelfInfor.userID, 0, (byte)UserSelfInfor.sex);
			Screen_Main.TablePlayerInfor.put(UserSelfInfor.userID, mPlayerInfor);
		}

		curGameRoom=mCMD_GameRoom;
		String szMachineID_x=DataTobyte.getImeiNum(mContext)[0];
		// A null or empty device ID is replaced by a fixed text so the login packet always carries
		// a machine ID.
		if(szMachineID_x==null||szMachineID_x.equals("")){
			szMachineID_x="error_no_get";
		}

		myLog.i("zddz_003", "--Group_Room--createSocket--host-->>"+host);
		myLog.i("zddz_003", "--Group_Room--createSocket--port-->>"+port);
		myLog.i("zddz_003", "--Group_Room--createSocket--szMachineID_x-->>"+szMachineID_x);
		myLog.i("zddz_003", "--Group_Room--createSocket--UserSelfInfor.userID-->>"+UserSelfInfor.userID);

		// Serialized at once. Only the bytes returned by getData go to Screen_Main.
		CMD_LOGON_USERID mCMD_LOGON_USERID = new CMD_LOGON_USERID(36L, UserSelfInfor.userID,UserSelfInfor.PassWordService,"手机",szMachineID_x);
		byte rStr[]=mCMD_LOGON_USERID.getData();

		mScreen_Main.createSocket(rStr, host,port,Mark_DaLi);
	}


	// 发送数据包
	public void sendSocketData(byte[] senddata,String text_str) {
		mScreen_Main.sendSocketData(senddata, text_str);
	}

	/** 解析，是否能再次登陆的链接 */
	public boolean getAbleAgainLand() {
		// True only after createSocket has stored a non-null room and a non-empty host. Check this
		// before deal_AgainLand, which otherwise passes nulls to createSocket.
		if(CMD_GameRoom_temp!=null&&LandHostStr_temp!=null&&!LandHostStr_temp.equals("")){
			return true;
		}
		return false;
	}

	// 重新进行链接
	public void deal_AgainLand() {
		createSocket(LandHostStr_temp, LandPortStr_temp, CMD_GameRoom_temp);
	}

	/**
	 * ----------------------------------------------------- //数据更新------------------------------------------------------
	 */
	// 处理数据更新
	public void deal_GameAccountUpdate() {
		myLog.i("zddz_0012", "--Group_Room--deal_GameAccountUpdate--time-->>"+System.currentTimeMillis());
		myLog.i("zddz_0012", "--Group_Room--deal_GameAccountUpdate--Thread.currentThread().getName()-->>"+Thread.currentThread().getName());
		// The nick style is rebuilt from the new text with the same color and size as in initView.
		menu_nickLabel.set_StyleAndText(UserSelfInfor.Nick,WColor.argb(255, 253, 255, 202),26);
		menu_kuDouTmage.SetNumber(UserSelfInfor.lKuDouCo);
	}


	// 处理头像更新
	public void deal_HeadUpdate() {
		// Uses the head cache filled in initTexture and the same headId%12+1 index.
		head_reg=mScreen_Main.head_reg_all[UserSelfInfor.headId%12+1];
		menu_headImage.setTextureRegion(head_reg);
	}
	
	// 处理库豆更新
	public void deal_KuDou_Update(){
		menu_kuDouTmage.SetNumber(UserSelfInfor.lKuDouCo);
	}

	// 设置菜单动画，由背景触发
	public void setMenuAnima_bg_to_down() {
		// Does nothing while a slide is running. Otherwise it lowers a raised menu.
		// GameMain.setTest_mark runs on every idle background tap, whether or not the menu was
		// raised.
		if(MenuLayer.getActions().size<1) {
			if(isMenuAnima_up()) {
				setMenuAnima_down();
			}
			GameMain.setTest_mark();
		}
	}
	// 设置菜单动画
	@SuppressLint("NewApi")
	public void setMenuAnima() {
		// A running slide blocks toggling. The first pending action is only logged.
		if(MenuLayer.getActions().size>=1) {
			myLog.e("zddz_003", "--Group_Room--isMenuAnima_up--MenuLayer.getActions().size>=1-->"+MenuLayer.getActions().size);
			myLog.e("zddz_003", "--Group_Room--isMenuAnima_up--MenuLayer.getActions().size>=1-->"+MenuLayer.getActions().get(0));
		}else {
			if(isMenuAnima_up()) {
				setMenuAnima_down();
			}else {
				setMenuAnima_up();
			}
		}
	}

	// 判断菜单动画是否处于上部
	@SuppressLint("NewApi")
	public boolean isMenuAnima_up() {
		// Raised means the y-up bottom is within 10 px of 640-186-480 = -26. A lowered menu sits
		// at 640-530-480 = -370, so the two states are far apart.
		int differ=(int)Math.abs(MenuLayer.getY()-(640-MenuLayer_top_y-480));
		myLog.e("zddz_003", "--Group_Room--isMenuAnima_up--differ-->" + differ);
		if(differ<10) {
			return true;
		}else{
			return false;
		}
	}

	public void setMenuAnima_up() {
		// Small screens fade the shadow overlay to full alpha over 0.4 s. Other screens blur
		// BgGroup and point firstGroup at it.
		if(BgTop_Image!=null) {
			BgTop_Image.clearActions();
			BgTop_Image.setColor(WColor.argb(0,255,255,255));
			BgTop_Image.setVisible(true);
			BgTop_Image.addAction(Actions.alpha(1f,0.4f));
		}else{
			BgGroup.setBlur();
			firstGroup.setTarget(BgGroup);
		}
		MenuLayerState=true;
		// Clearing first stops any half-finished slide from fighting the new moveTo.
		MenuLayer.clearActions();
		// Slides to y -26 over 0.5 s with swingOut easing. The closing run then snaps to the exact
		// raised bounds and only then turns on background tap-to-close, so a background tap during
		// the slide cannot lower the menu.
		SequenceAction MenuLayer_up_Action=Actions.sequence(
				Actions.parallel(
						Actions.moveTo(0, 640-MenuLayer_top_y-480, 0.5f,Interpolation.swingOut)),
				Actions.run(new Runnable(){
					@Override
					public void run() {
						MenuLayer.clearActions();
						MenuLayer.setBounds_top(0, MenuLayer_top_y, 1136, 480);
						BgGroup.addListener(Listener_BgGroup);
						BgGroup.setIntercept(true);
					}
				}));
		MenuLayer.addAction(MenuLayer_up_Action);
	}
	public void setMenuAnima_down() {
		// The overlay is hidden at once and the blur is cancelled before the slide starts, so the
		// background clears while the panel is still moving down.
		if(BgTop_Image!=null) {
			BgTop_Image.setColor(WColor.argb(0,255,255,255));
			BgTop_Image.setVisible(false);
			BgTop_Image.clearActions();
		}else{
			BgGroup.cancelBlur();
		}
		MenuLayer.clearActions();
		// Slides to y -370. Only when the slide ends does it clear MenuLayerState, snap to offset
		// 530 and detach the background listener.
		SequenceAction MenuLayer_down_Action=Actions.sequence(
				Actions.parallel(
						Actions.moveTo(0, 640-MenuLayer_bottom_y-480, 0.5f,Interpolation.swingOut)),
				Actions.run(new Runnable(){
					@Override
					public void run() {
						MenuLayerState=false;
						MenuLayer.clearActions();
						MenuLayer.setBounds_top(0, MenuLayer_bottom_y, 1136, 480);
						BgGroup.clearListener();
						BgGroup.setIntercept(false);
					}
				}));
		MenuLayer.addAction(MenuLayer_down_Action);
	}

	// 立即收菜单
	public void setMenuAnima_down_now() {
		if(BgTop_Image!=null) {
			BgTop_Image.setColor(WColor.argb(0,255,255,255));
			BgTop_Image.setVisible(false);
			BgTop_Image.clearActions();
		}else{
			BgGroup.cancelBlur();
		}
		MenuLayer.clearActions();
		MenuLayerState=false;
		MenuLayer.clearActions();
		MenuLayer.setBounds_top(0, MenuLayer_bottom_y, 1136, 480);
		BgGroup.clearListener();
		BgGroup.setIntercept(false);
	}

	/**
	 * Returns to the room-type view. Each pager and dot row is removed only if it exists and is
	 * still a child, so repeated calls are harmless. The built pagers are kept for reuse.
	 */
	public void setRoomType() {
		if(FreeRoomPager!=null&&BgGroup.getChildren().contains(FreeRoomPager,false)) {
			BgGroup.removeActor(FreeRoomPager);
		}
		if(FreeRoomPagerPoints!=null&&BgGroup.getChildren().contains(FreeRoomPagerPoints,false)) {
			BgGroup.removeActor(FreeRoomPagerPoints);
		}
		if(DaLiRoomPager!=null&&BgGroup.getChildren().contains(DaLiRoomPager,false)) {
			BgGroup.removeActor(DaLiRoomPager);
		}
		if(DaLiRoomPagerPoints!=null&&BgGroup.getChildren().contains(DaLiRoomPagerPoints,false)) {
			BgGroup.removeActor(DaLiRoomPagerPoints);
		}
		BackImage.setVisible(false);
		HallImage.setVisible(true);
		topImage.setTextureRegion(top_Region_ddz);
		freeImage.setVisible(true);
		daliImage.setVisible(true);
		HBImage.setVisible(true);
	}

	/**
	 * The null check on room_bg_a_Reg1 means the room regions load once and are shared by both
	 * pagers. Sheets hold two 499x184 frames, nine 170 px side icons, ten 18x32 digits and ten
	 * 91x40 star strips.
	 */
	public void initTexture_Room(){
		if(room_bg_a_Reg1==null) {
			Texture room_bg_a_RegAll=Tool.loadTexture_raw("pic_ddz/room_bg_have.png");
			room_bg_a_Reg1=new TextureRegion(room_bg_a_RegAll, 0, 0, 499, 184);
			room_bg_a_Reg2=new TextureRegion(room_bg_a_RegAll, 499, 0, 499, 184);
			Texture room_bg_b_RegAll=Tool.loadTexture_raw("pic_ddz/room_bg_no.png");
			room_bg_b_Reg1=new TextureRegion(room_bg_b_RegAll, 0, 0, 499, 184);
			room_bg_b_Reg2=new TextureRegion(room_bg_b_RegAll, 499, 0, 499, 184);
			room_bg_b_RegAll=Tool.loadTexture_raw("pic_ddz/room_bg_hb.png");
			room_bg_HB_Reg1=new TextureRegion(room_bg_b_RegAll, 0, 0, 499, 184);
			room_bg_HB_Reg2=new TextureRegion(room_bg_b_RegAll, 499, 0, 499, 184);
			
			Texture room_point_aAll=Tool.loadTexture_raw("pic_ddz/room_point.png");
			room_point_a=new TextureRegion(room_point_aAll, 0, 0, 29, 29);
			room_point_b=new TextureRegion(room_point_aAll, 29, 0, 29, 29);

			room_left_Reg=new TextureRegion[9];
			Texture room_left_RegAll=Tool.loadTexture_raw("pic_ddz/room_left.png");
			for (int i = 0; i < room_left_Reg.length; i++) {
				room_left_Reg[i]=new TextureRegion(room_left_RegAll, i*170, 0, 170, 168);
			}

			room_num_Reg=new TextureRegion[10];
			Texture room_num_RegAll=Tool.loadTexture_raw("pic_ddz/room_num.png");
			for (int i = 0; i < room_num_Reg.length; i++) {
				room_num_Reg[i]=new TextureRegion(room_num_RegAll, i*18, 0, 18, 32);
			}

			room_star_Reg=new TextureRegion[10];
			Texture room_star_RegAll=Tool.loadTexture_raw("pic_ddz/room_star.png");
			for (int i = 0; i < room_star_Reg.length; i++) {
				room_star_Reg[i]=new TextureRegion(room_star_RegAll, i*91, 0, 91, 40);
			}

			room_yuanbao=Tool.getTextureRegion_raw("pic_ddz/room_yuanbao.png");
			room_kudou=Tool.getTextureRegion_raw("pic_ddz/room_kudou.png");
			room_huafei=Tool.getTextureRegion_raw("pic_ddz/room_huafei.png");
			room_huobao=Tool.getTextureRegion_raw("pic_ddz/room_hongbao.png");
			room_hb_infor=Tool.getTextureRegion_raw("pic_ddz/room_hb_infor.png");
		}
	}

	// 设置房间Pager
	public void setFreeRoomPager() {
		int RoomPager_num=0;
		if(FreeRoomPager==null) {
			initTexture_Room();
			// 初始化参数，pager
			FreeGroup=new HorizontalGroup();
			FreeGroup.setHeight(378);
			FreeGroup.setTouchable(Touchable.childrenOnly);

			FreeRoomPager=new HorizontalPager(FreeGroup);
			FreeRoomPager.setTouchable(Touchable.childrenOnly);
			// Placed by the real screen height, not the 640 layout. For a 720 px high screen y =
			// 146-(720-378)/2 = -25, and the pager is 720 tall.
			FreeRoomPager.setBounds(0, 146-((Gdx.graphics.getHeight()-378))/2, 1136, Gdx.graphics.getHeight());

			// 根据room个数，算出pager个数
			int num=GameCommonData.mGameRoomList_Free.size()/4;
			int left=GameCommonData.mGameRoomList_Free.size()%4;
			if(left>0) {
				num=num+1;
			}

			for (int i = 0; i < num; i++) {
				RoomPager mRoomPager=null;
				if(i==num-1) {
					if(left>0) {
						mRoomPager=new RoomPager(this,GameCommonData.mGameRoomList_Free,i*4,left);
					}else{
						mRoomPager=new RoomPager(this,GameCommonData.mGameRoomList_Free,i*4,4);
					}
				}else {
					mRoomPager=new RoomPager(this,GameCommonData.mGameRoomList_Free,i*4,4);
				}
				FreeGroup.addActor(mRoomPager);
			}

			RoomPager_num=FreeGroup.getChildren().size;

			// Dots appear only for two or more pages. The scroll-end callback moves the active dot
			// to the page the pager stopped on.
			if(RoomPager_num>1) {
				FreeRoomPagerPoints=new PagerPointsActor(room_point_a, room_point_b, RoomPager_num);
				FreeRoomPager.setScrollAnimaEndListenning(new VerticalPager.ScrollAnimaEndListenning() {
					@Override
					public void deal() {
						FreeRoomPagerPoints.setCurPoint(FreeRoomPager.getCurPagerNum());
					}
				});
			}
		}

		// 添加HorizontalPager
		if(!BgGroup.getChildren().contains(FreeRoomPager,false)) {
			// Index 1 puts the pager just after topImage, so the back and hall buttons still draw
			// and receive touches above it.
			BgGroup.addActorAt(1,FreeRoomPager);
		}
		// 添加页码指示
		if(FreeGroup!=null) {
			// Recounted here because RoomPager_num stays 0 when the pager was built on an earlier
			// call.
			RoomPager_num=FreeGroup.getChildren().size;
		}
		if(RoomPager_num>1&&!BgGroup.getChildren().contains(FreeRoomPagerPoints,false)) {
			BgGroup.addActor(FreeRoomPagerPoints);
		}
		if(FreeRoomPagerPoints!=null) {
			FreeRoomPagerPoints.setCurPoint(0);
		}
		// Each open starts at the first page, with the dots reset to match.
		FreeRoomPager.set_zero();
		
		BackImage.setVisible(true);
		HallImage.setVisible(false);
		topImage.setTextureRegion(top_Region_free);
		freeImage.setVisible(false);
		daliImage.setVisible(false);
		HBImage.setVisible(false);
	}
	// 设置房间Pager
	public void setDaLiRoomPager() {
		int RoomPager_num=0;
		if(DaLiRoomPager==null) {
			initTexture_Room();
			// 初始化参数，pager
			DaLiGroup=new HorizontalGroup();
			DaLiGroup.setHeight(378);
			DaLiGroup.setTouchable(Touchable.childrenOnly);

			DaLiRoomPager=new HorizontalPager(DaLiGroup);
			DaLiRoomPager.setTouchable(Touchable.childrenOnly);
			DaLiRoomPager.setBounds(0, 146-((Gdx.graphics.getHeight()-378))/2, 1136, Gdx.graphics.getHeight());

			// 根据room个数，算出pager个数
			int num=GameCommonData.mGameRoomList_DaLi.size()/4;
			int left=GameCommonData.mGameRoomList_DaLi.size()%4;
			if(left>0) {
				num=num+1;
			}

			for (int i = 0; i < num; i++) {
				RoomPager mRoomPager=null;
				if(i==num-1) {
					if(left>0) {
						mRoomPager=new RoomPager(this,GameCommonData.mGameRoomList_DaLi,i*4,left);
					}else{
						mRoomPager=new RoomPager(this,GameCommonData.mGameRoomList_DaLi,i*4,4);
					}
				}else {
					mRoomPager=new RoomPager(this,GameCommonData.mGameRoomList_DaLi,i*4,4);
				}
				DaLiGroup.addActor(mRoomPager);
			}

			RoomPager_num=DaLiGroup.getChildren().size;

			if(RoomPager_num>1) {
				DaLiRoomPagerPoints=new PagerPointsActor(room_point_a, room_point_b, RoomPager_num);
				DaLiRoomPager.setScrollAnimaEndListenning(new VerticalPager.ScrollAnimaEndListenning() {
					@Override
					public void deal() {
						DaLiRoomPagerPoints.setCurPoint(DaLiRoomPager.getCurPagerNum());
					}
				});
			}
		}

		// 添加HorizontalPager
		if(!BgGroup.getChildren().contains(DaLiRoomPager,false)) {
			BgGroup.addActorAt(1,DaLiRoomPager);
		}
		// 添加页码指示
		if(DaLiGroup!=null) {
			RoomPager_num=DaLiGroup.getChildren().size;
		}
		if(RoomPager_num>1&&!BgGroup.getChildren().contains(DaLiRoomPagerPoints,false)) {
			BgGroup.addActor(DaLiRoomPagerPoints);
		}
		if(DaLiRoomPagerPoints!=null) {
			DaLiRoomPagerPoints.setCurPoint(0);
		}
		DaLiRoomPager.set_zero();

		BackImage.setVisible(true);
		HallImage.setVisible(false);
		topImage.setTextureRegion(top_Region_dali);
		freeImage.setVisible(false);
		daliImage.setVisible(false);
		HBImage.setVisible(false);
	}

	/**
	 * Detaches this group from its parent without releasing any textures.
	 */
	public void RemoveSelf(){
		// 从父容器移除
		remove();
	}

	/**
	 * One BaoMing_Group is kept and refilled for each new room instead of being rebuilt.
	 */
	public void setBaoMing(CMD_GameRoom mCMD_GameRoom_){
		if(mRoom_BaoMing==null) {
			mRoom_BaoMing=new BaoMing_Group(this,mCMD_GameRoom_);
		}else{
			mRoom_BaoMing.re_set_content(this,mCMD_GameRoom_);
		}
	}

	/**
	 * Needs setBaoMing to have run first. Adds the panel only once, puts it in sign-up-only mode
	 * and resets it to the not-signed-up state.
	 */
	public void addBaoMing() {
		if(!getChildren().contains(mRoom_BaoMing, false)) {
			addActor(mRoom_BaoMing);
		}
		mRoom_BaoMing.set_only_baoming();
		setBaoMing_NO();
	}

	public void removeBaoMing() {
		if(mRoom_BaoMing!=null) {
			mRoom_BaoMing.removeSelf();
		}
	}

	/**
	 * Flags the socket break on Screen_Main before clearing the socket. It then cancels the
	 * sign-up, resets the panel state and refreshes the balance, since cancelling can change it.
	 */
	public void closeBaoMing() {
		Screen_Main.set_SocketGameBreakDeal_true();
		removeBaoMing();
		mRoom_BaoMing.removeSelf();
		mRoom_BaoMing.deal_BaoMing_cannel();
		mScreen_Main.clearSocket();

		setBaoMing_NO();
		deal_KuDou_Update();
	}

	public void setBaoMingNum(int numPerson) {
		if(mRoom_BaoMing!=null) {
			mRoom_BaoMing.setBaoMingNum(numPerson);
		}
	}

	// 设置已经报名
	public void setBaoMing_YES() {
		myLog.e("GameSocket", "--Group_Room--TOWaitBaoMing-->>");
		if(mRoom_BaoMing!=null) {
			mRoom_BaoMing.setBaoMing_Have();
		}
	}
	public void setBaoMing_NO() {
		myLog.e("GameSocket", "--Group_Room--TOStartBaoMing-->>");
		if(mRoom_BaoMing!=null) {
			mRoom_BaoMing.setBaoMing_HaveNO();
		}
	}

	/** 处理，最佳成绩返回的包 */
	public void deal_GameNet_BestScore(GameMain.GameMessageData mGameMessageData) {
		if(mRoom_BaoMing!=null) {
			mRoom_BaoMing.dealBestScoreData_NetBack(mGameMessageData);
		}
	}

	// 停止http读取
	public void BreakHttp_Loading() {
		if(mRoom_BaoMing!=null) {
			mRoom_BaoMing.BreakHttp_Loading();
		}
	}

	// 处理返回键
	public void deal_key_back() {
		// Priority order: lower an idle raised menu; otherwise, from a room list with no sign-up
		// panel and no dialog open, go back to the type view; otherwise, from the type view, open
		// the hall activity. While a slide is running the first branch is skipped.
		if(isMenuAnima_up()&&MenuLayer.getActions().size<=0) {
			setMenuAnima_down();
		}else if(BackImage!=null&&BackImage.isVisible()){
			if(mRoom_BaoMing==null||!getChildren().contains(mRoom_BaoMing,false)) {
				if (!mScreen_Main.getHaveDialog()) {
					setRoomType();
				}
			}
		}else if(HallImage!=null&&HallImage.isVisible()) {
			mScreen_Main.startOtherAcivity("com.ixtaro.ui.StartHallActivity");
		}
	}

	public void dispose() {

	}



	
	public void deal_test() {
	}
	public void deal_test_001() {
		// Replaces the nick label text with a fixed string.
		if(menu_nickLabel!=null) {
			menu_nickLabel.setText("a花带wwwrrr雨伊人泪a花带");
		}
	}
	public void deal_test_002() {
		if(menu_nickLabel!=null) {
			// Keeps only the first glyph run of the label's layout and invalidates it. The logged
			// run count is then 1.
			GlyphLayout.GlyphRun mGlyphRun=menu_nickLabel.getGlyphLayout().runs.get(0);
			menu_nickLabel.getGlyphLayout().runs.clear();
			menu_nickLabel.getGlyphLayout().runs.add(mGlyphRun);
			menu_nickLabel.invalidate();
			
			Log.i("zddz", "--Group_StartHall--deal_test_001--menu_nickLabel.getGlyphLayout().runs.size-->>"+menu_nickLabel.getGlyphLayout().runs.size);
		}
	}
	
	
	/**
	 * Sets the static test flag, switches Screen_Main to the game group and feeds a fixed 17-card
	 * hand to the hold and give card groups. It also enables touch on the held cards and adds the
	 * lord-card backs, without any server data.
	 */
	public void deal_test_control_game() {
		control_game_mark=true;
		int[] mReceive_card={1,2,3,4,5,6,7,8,9,10,11,12,13,18,19,20,21};
		mScreen_Main.Room_To_Game();
		mScreen_Main.mGroup_Game.mySelf_Hold_Card_Group.SetBitmap_first(mReceive_card, 17);
		mScreen_Main.mGroup_Game.mySelf_Give_Card_Group.setCardData_first(mReceive_card,17);
		mScreen_Main.mGroup_Game.mySelf_Hold_Card_Group.TouchEventAble=true;
		
		mScreen_Main.mGroup_Game.myBg_Operate_Group.AddLordCardsBack();
		
	}
}
