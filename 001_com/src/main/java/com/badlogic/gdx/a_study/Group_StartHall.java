/*
 * Builds a start-hall scene2d group with a full-screen background, three 378-pixel tiles along the
 * top, and a 1136x480 menu panel that slides up over them. The constructor takes the font
 * generator, handler and context from the owning Screen_Main. It then loads every texture, builds
 * the actor tree from those drawables, and attaches touch listeners, so the three steps must run
 * in that order. Each listener keeps its own mark flag for the current press. Menu taps go through
 * setMenuAnima, which turns blur on BgGroup on or off and attaches Listener_BgGroup to it only
 * while the menu is up.
 */
package com.badlogic.gdx.a_study;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.LayoutInflater;

import com.badlogic.common.HeadActor;
import com.badlogic.common.ImageAdaptive;
import com.badlogic.common.NumberActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui_.BlurGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WImage;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.UserSelfInfor;

public class Group_StartHall extends Group {
	
	Context mContext;
	WHandler mHandler;
	public ImageAdaptive mImageAdaptive;
	LayoutInflater mLayoutInflater;
	SharedPreferences mSharedPreferences;
	AssetManager myAssetManager;
	/**
	 * Shared generator taken from the screen; deal_test builds a new BitmapFont from it on every
	 * call.
	 */
	FreeTypeFontGenerator  Generator; 
	
	/**
	 * Backs setWImage, which is then tinted fully transparent.
	 */
	TextureRegion    WhiteTextureRegion;

	// 纹理部分
	final int  land_type=2;
	//背景
	TextureRegionDrawable   bg_reg_dr;
	TextureRegionDrawable   top_reg_dr;
	/**
	 * Each _1/_2 pair is the left and right 378x378 halves of one texture: _1 is the idle look and
	 * _2 is shown while the tile is pressed.
	 */
	TextureRegionDrawable   ddz_reg_dr_1;
	TextureRegionDrawable   ddz_reg_dr_2;	
	TextureRegionDrawable   wlt_reg_dr_1;
	TextureRegionDrawable   wlt_reg_dr_2;
	TextureRegionDrawable   others_reg_dr_1;
	TextureRegionDrawable   others_reg_dr_2;		
	/**
	 * Same split for the two round menu buttons, with 108x100 halves at x 0 and x 108.
	 */
	TextureRegionDrawable   menu_save_reg_dr_1;
	TextureRegionDrawable   menu_save_reg_dr_2;
	TextureRegionDrawable   menu_menu_reg_dr_1;
	TextureRegionDrawable   menu_menu_reg_dr_2;
	TextureRegionDrawable   menu_top_reg_dr;
	TextureRegionDrawable   menu_bottom_reg_dr;
	/**
	 * head_reg is the top-left 240x240 crop of the head sheet; head_reg_color is the translucent
	 * circle handed to HeadActor as its overlay.
	 */
	TextureRegion   		 head_reg;
	TextureRegion   		 head_reg_color;
	Texture  texture_kuDou;
	
	/**
	 * Skins shown by menu_down while one of the eight grid cells is pressed, one per cell in grid
	 * order.
	 */
	TextureRegionDrawable menu_charge_dr;
	TextureRegionDrawable menu_user_dr;
	TextureRegionDrawable menu_back_dr;
	TextureRegionDrawable menu_mail_dr;
	TextureRegionDrawable menu_yuanBao_dr;
	TextureRegionDrawable menu_shore_dr;
	TextureRegionDrawable menu_huodong_dr;
	TextureRegionDrawable menu_set_dr;
	
	// 组件部分	
	Image  bgImage;
	Image  topImage;
	
	/**
	 * Panel that slides between the closed and open offsets below; it holds the head, number, nick
	 * label, both round buttons and the eight-cell grid.
	 */
	WGroup  MenuLayer;
	/**
	 * Holds the top strip and the three tiles and receives setBlur/cancelBlur; bgImage and
	 * MenuLayer sit outside it.
	 */
	BlurGroup  BgGroup;
	WImage   ddzImage;
	WImage   wltImage;
	WImage   othersImage;
	
	WImage   menu_topImage;
	WImage   menu_bottomImage;
	/**
	 * Single shared press highlight, moved and re-skinned by whichever grid cell is touched.
	 */
	WImage   menu_down;
	
	WImage   menu_saveWImage;
	WImage   menu_menuWImage;
	
	WImage   chargeWImage;
	WImage   userWImage;
	WImage   packageWImage;
	WImage   mailWImage;	
	WImage   yuanbaoWImage;
	WImage   shoreWImage;
	WImage   huoDongWImage;
	WImage   setWImage;
	
	HeadActor  menu_headImage;
	NumberActor  menu_kuDouTmage;
	/**
	 * Set true when the up animation starts but set false only when the down animation finishes.
	 */
	boolean   MenuLayerState=false;
	//菜单的移动位置
	int  MenuLayer_bottom_y=530;
	int  MenuLayer_top_y=186;
	
	
	/**
	 * Android argb(0,0,0,0) packs to the int 0, and libGDX's Color(int) reads that as RGBA8888, so
	 * every channel is zero and the tint is fully transparent.
	 */
	Color    chargeColor_up=new Color( android.graphics.Color.argb(0, 0, 0, 0));
	
	/**
	 * Attached to BgGroup only while the menu is up, so a tap on the background closes it.
	 */
	EventListener  Listener_BgGroup;
	WLabel menu_nickLabel;
	/**
	 * Kept beside menu_nickLabel so deal_test can dispose the previous font when it builds a
	 * replacement.
	 */
	private BitmapFont nickFont;
	
	
	
	Screen_Main  mScreen_Hall;
	/**
	 * Index i matches the grid order charge, user, package, mail, yuanbao, shore, huoDong, set; y
	 * values count down from the top of MenuLayer and are flipped in the listeners.
	 */
	int[] x_menu_cell=new int[]{72, 332, 591, 851,   72, 332, 591, 851};
	int[] y_menu_cell=new int[]{154, 154, 154, 154,   303, 303, 303, 303};

	
	/**
	 * Copies the shared resources first because initView needs the screen's blur buffer and
	 * shaders, and the listeners need the handler and context.
	 */
	public Group_StartHall(Screen_Main mScreen_Hall_){
		mScreen_Hall=mScreen_Hall_;
		Generator=mScreen_Hall.Generator;
		mHandler=mScreen_Hall.mHandler;
		mContext=mScreen_Hall.mContext;
		initTexture();
		initView();
		addListener();
	}
	
	public void initTexture(){
		myLog.i("zddz", "--Group_StartHall--initTexture--time--first-->>"+System.currentTimeMillis());
		
		//所有的资源
		
		WhiteTextureRegion=new TextureRegion(Tool.loadTexture_raw("pic_hall/colors/WHITE.png"));
		
		// 背景1  开始场景的背景
		bg_reg_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/loading/loadingbg.png")));
		top_reg_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_top.png")));
		
		// One texture feeds both states; each region is a 378x378 window at x 0 (idle) or x 378
		// (pressed).
		Texture   ddz_Texture=Tool.loadTexture_raw("pic_hall/start_ddz.png");
		ddz_reg_dr_1=new TextureRegionDrawable(new TextureRegion(ddz_Texture,0, 0, 378, 378));
		ddz_reg_dr_2=new TextureRegionDrawable(new TextureRegion(ddz_Texture,378, 0, 378, 378));
		
		Texture   wlt_Texture=Tool.loadTexture_raw("pic_hall/start_wlt.png");
		wlt_reg_dr_1=new TextureRegionDrawable(new TextureRegion(wlt_Texture,0, 0, 378, 378));
		wlt_reg_dr_2=new TextureRegionDrawable(new TextureRegion(wlt_Texture,378, 0, 378, 378));
		
		Texture   others_Texture=Tool.loadTexture_raw("pic_hall/start_soon.png");
		others_reg_dr_1=new TextureRegionDrawable(new TextureRegion(others_Texture,0, 0, 378, 378));
		others_reg_dr_2=new TextureRegionDrawable(new TextureRegion(others_Texture,378, 0, 378, 378));
		
		//菜单背景等
		
		menu_top_reg_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_bg_top.png")));
		menu_bottom_reg_dr=new TextureRegionDrawable(new TextureRegion(Tool.loadTexture_raw("pic_hall/start_menu_bg_bottom.png")));

		Texture   menu_save_Texture=Tool.loadTexture_raw("pic_hall/start_menu_save.png");
		menu_save_reg_dr_1=new TextureRegionDrawable(new TextureRegion(menu_save_Texture,0, 0, 108, 100));
		menu_save_reg_dr_2=new TextureRegionDrawable(new TextureRegion(menu_save_Texture,108, 0, 108, 100));

		Texture  menu_menu_Texture=Tool.loadTexture_raw("pic_hall/start_menu_control.png");
		menu_menu_reg_dr_1=new TextureRegionDrawable(new TextureRegion(menu_menu_Texture,0, 0, 108, 100));
		menu_menu_reg_dr_2=new TextureRegionDrawable(new TextureRegion(menu_menu_Texture,108, 0, 108, 100));
		
		texture_kuDou=Tool.loadTexture_raw("pic_hall/start_kudou_num.png");

		// Copies only the top-left 240x240 of the sheet into its own pixmap, so head_reg covers
		// that crop rather than the whole sheet.
		Pixmap   head_pixmap_all=Tool.loadPixmap_raw("pic_hall/start_head_all.png");
		
		Pixmap  head_Pixmap_cur=new Pixmap(240,240, Format.RGBA8888);
		head_Pixmap_cur.drawPixmap(head_pixmap_all,0, 0, 0, 0, 240, 240);
		Texture head_Texture_cur=new Texture(head_Pixmap_cur);
		head_reg=new TextureRegion(head_Texture_cur);
		// Both pixmaps are released here because the texture has already been built from the copy.
		head_pixmap_all.dispose();
		head_Pixmap_cur.dispose();
		
		Pixmap head_Pixmap_color=new Pixmap(240,240, Format.RGBA8888);
		// Android argb(0,0,0,145) packs to 0x00000091. libGDX reads that int as RGBA8888, so r, g
		// and b are 0 and alpha is 145/255, which gives a semi-transparent black disc.
		head_Pixmap_color.setColor(new Color( android.graphics.Color.argb(0, 0, 0, 145)));
		// Centre (120,120) with radius 120 fills the whole 240x240 square edge to edge.
		head_Pixmap_color.fillCircle(120,120, 120);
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
	

	public void initView(){
		//背景
		bgImage=new Image();
		// Covers the full 1136x640 design area, scaled by Tool's per-axis factors.
		bgImage.setBounds(0, 0, 1136*Tool.perW, 640*Tool.perH);
		bgImage.setDrawable(bg_reg_dr);
		this.addActor(bgImage);
		
		BgGroup=new BlurGroup();
		BgGroup.setBounds(0, 0, 1136*Tool.perW, 640*Tool.perH);
		// The first argument is passed as null; the buffer and shaders belong to the screen and
		// are shared with it.
		BgGroup.initBlur(null,mScreen_Hall.blurBuffer,mScreen_Hall.blurShader,mScreen_Hall.defaultShader);
		this.addActor(BgGroup);
		
		topImage=new Image();
		topImage.setSize(696*Tool.perW, 70*Tool.perH);
		// Align value 10 is top|left, so the strip's top-left corner sits at (220,640), flush with
		// the top edge.
		topImage.setPosition(220, 640,10);
		topImage.setDrawable(top_reg_dr);
		BgGroup.addActor(topImage);
		
		ddzImage=new WImage();
		// Tiles start at x 2, 380 and 758, each 378 wide, so together they run from 2 to 1136 at
		// top offset 136.
		ddzImage.setBounds_top(2, 136, Tool.perW*378,Tool.perH*378);
		ddzImage.setDrawable(ddz_reg_dr_1);
		BgGroup.addActor(ddzImage);
		
		wltImage=new WImage();
		wltImage.setBounds_top(380, 136, Tool.perW*378,Tool.perH*378);
		wltImage.setDrawable(wlt_reg_dr_1);
		BgGroup.addActor(wltImage);
		
		othersImage=new WImage();
		othersImage.setBounds_top(758, 136, Tool.perW*378,Tool.perH*378);
		othersImage.setDrawable(others_reg_dr_1);
		BgGroup.addActor(othersImage);		
		
		//菜单
		MenuLayer=new WGroup();
		// Added after BgGroup, so it draws above the tiles and is hit first. It starts at the
		// closed offset 530.
		MenuLayer.setBounds_top(0, MenuLayer_bottom_y, 1136, 480);
		this.addActor(MenuLayer);
		
		// Added before menu_topImage, so the top strip draws over the head where they overlap.
		menu_headImage=new HeadActor(head_reg,97, 97,head_reg_color);
		menu_headImage.setBounds(70, 372,  Tool.perW*100,  Tool.perH*100);
		MenuLayer.addActor(menu_headImage);
		
		menu_topImage =new WImage();
		menu_topImage.setBounds(0, 370, 1136, 110);
		menu_topImage.setDrawable(menu_top_reg_dr);
		MenuLayer.addActor(menu_topImage);
		
		menu_bottomImage =new WImage();
		menu_bottomImage.setBounds(0, 0, 1136, 370);
		menu_bottomImage.setDrawable(menu_bottom_reg_dr);
		MenuLayer.addActor(menu_bottomImage);	
		
		// Shows a fixed value until something else calls SetNumber.
		menu_kuDouTmage =new NumberActor(null,18,20);
		menu_kuDouTmage.setBounds(406, 393,  255,  20);
		menu_kuDouTmage.SetNumber(1234567L);
		MenuLayer.addActor(menu_kuDouTmage);	
		
		//菜单
		
		menu_saveWImage =new WImage();
		menu_saveWImage.setBounds(784,376, 108,100);
		// Origin 1 is Align.center, so the 1.1 press scale in the listeners grows the button
		// evenly around its middle.
		menu_saveWImage.setOrigin(1);
		menu_saveWImage.setDrawable(menu_save_reg_dr_1);
		MenuLayer.addActor(menu_saveWImage);	
		
		menu_menuWImage =new WImage();
		menu_menuWImage.setBounds(948,376, 108,100);
		menu_menuWImage.setOrigin(1);
		menu_menuWImage.setDrawable(menu_menu_reg_dr_1);
		MenuLayer.addActor(menu_menuWImage);	
		
		//八个菜单按钮
		
		chargeWImage =new WImage();
		// The grid is two rows of four 248x147 cells at x 70, 320, 569 and 818, with y 201 for the
		// upper row and 53 for the lower. Cells without a drawable draw nothing and only catch
		// touches.
		chargeWImage.setBounds(70, 201, 248,147);
		MenuLayer.addActor(chargeWImage);
		
		userWImage =new WImage();
		userWImage.setBounds(320, 201, 248,147);
		MenuLayer.addActor(userWImage);
		
		packageWImage =new WImage();
		packageWImage.setBounds(569, 201, 248,147);
		MenuLayer.addActor(packageWImage);
		
		mailWImage =new WImage();
		mailWImage.setBounds(818, 201, 248,147);
		MenuLayer.addActor(mailWImage);
		
		yuanbaoWImage =new WImage();
		yuanbaoWImage.setBounds(70, 53, 248,147);
		MenuLayer.addActor(yuanbaoWImage);
		
		shoreWImage =new WImage();
		shoreWImage.setBounds(320, 53, 248,147);
		MenuLayer.addActor(shoreWImage);
		
		huoDongWImage =new WImage();
		huoDongWImage.setBounds(569, 53, 248,147);
		MenuLayer.addActor(huoDongWImage);
		
		// The only cell given a region; it is tinted fully transparent by chargeColor_up.
		setWImage =new WImage(WhiteTextureRegion);
		setWImage.setBounds(818, 53,  248,147);
		setWImage.setColor(chargeColor_up);
		MenuLayer.addActor(setWImage);
		
		//点击菜单，显示的那个
		menu_down =new WImage();
		menu_down.setSize(100, 100);
		menu_down.setVisible(false);
		MenuLayer.addActor(menu_down);	
		
		
	}
	
	public void addListener(){
		
		// Pressing the number highlights the head actor through setFrontColor; leaving or
		// releasing clears the highlight, and nothing else runs on release.
		menu_kuDouTmage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				  // Each listener below returns true only for touchDown, which marks that event
				  // handled; every other event type returns false.
				  boolean  sign_out=false;
				  if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_headImage.setFrontColor(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					    	
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_headImage.setFrontColor(false);
					    }else if(event.getType()==Type.touchUp){
					    	menu_headImage.setFrontColor(false);
				    	    
					    }
					    
				   }
				return sign_out;
			}
       });
		
		
		// The pressed skin is shown on touchDown. A drag outside the tile restores the idle skin
		// and disarms the press. A release while still armed turns blur on for BgGroup.
		ddzImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				  boolean  sign_out=false;
				  if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    float xx=event.getStageX();
					    float yy=event.getStageY();
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	ddzImage.setDrawable(ddz_reg_dr_2);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					    	// Stage coordinates are compared against the target's position and
					    	// size, so the press stays armed only while the point is inside that
					    	// rectangle.
					    	if(xx>=event.getTarget().getX()&&xx<=event.getTarget().getWidth()+event.getTarget().getX()
							    &&yy>=event.getTarget().getY()&&yy<=event.getTarget().getHeight()+event.getTarget().getY()){
					    		mark=true;
								}else{
									mark=false;
									ddzImage.setDrawable(ddz_reg_dr_1);
								}
					    }else if(event.getType()==Type.touchUp){
					    	if(mark){
								 BgGroup.setBlur(); 
								}
					    	ddzImage.setDrawable(ddz_reg_dr_1);
					    }
					    
				   }
				return sign_out;
			}
      });
		

		
		// Same press, drag and release pattern as the first tile, using WImage.isContain for the
		// bounds test; an armed release turns BgGroup's blur off instead of on.
		wltImage.addListener(new EventListener() {
			   boolean mark = false;
			   @Override
			   public boolean handle(Event event_) {
				    boolean  sign_out=false;
				    if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    float xx=event.getStageX();
					    float yy=event.getStageY();
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	wltImage.setDrawable(wlt_reg_dr_2);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
						      if(wltImage.isContain(xx, yy)){
							     mark=true;
						          }else{
							       mark=false;
							       wltImage.setDrawable(wlt_reg_dr_1);
						        }
					    }else if(event.getType()==Type.touchUp){
						    if(mark){
						    	  BgGroup.cancelBlur(); 
							}
						    wltImage.setDrawable(wlt_reg_dr_1);
					    }
					    
				   }
				return sign_out;
			}
     });
		
		// Same pattern again, but release only restores the idle skin, whatever mark holds.
		othersImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    float xx=event.getStageX();
					    float yy=event.getStageY();
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	othersImage.setDrawable(others_reg_dr_2);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
						      if(othersImage.isContain(xx, yy)){
							     mark=true;
						          }else{
							       mark=false;
							       othersImage.setDrawable(others_reg_dr_1);
						        }
					    }else if(event.getType()==Type.touchUp){
						    othersImage.setDrawable(others_reg_dr_1);
					    }
					    
				   }
				return sign_out;
			}
     });
		
		
		// An armed release on the head calls deal_test_001. An exit disarms, so leaving the head
		// before lifting does nothing.
		menu_headImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				  boolean  sign_out=false;
				  if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_headImage.setFrontColor(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					    	
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_headImage.setFrontColor(false);
					    }else if(event.getType()==Type.touchUp){
					    	if(mark){
					    		   deal_test_001();
					    	}
					    	menu_headImage.setFrontColor(false);
				    	
				   }
				}
				return sign_out;
			}
     });
		
		
		// The button grows to 1.1 while pressed. An armed release runs deal_test inside try/catch,
		// so a failure while building the font is printed rather than thrown out of the listener.
		menu_saveWImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_saveWImage.setScale(1.1f);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					    	
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_saveWImage.setScale(1f);
					    }else if(event.getType()==Type.touchUp){
					    	menu_saveWImage.setScale(1f);
							 if(mark){
							          try {
										deal_test();
									} catch (Exception e) {
										e.printStackTrace();
									}
							 }
					   }
				}
				return sign_out;
			}
        });
		
		// An armed release toggles the menu open or closed through setMenuAnima.
		menu_menuWImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_menuWImage.setScale(1.1f);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					    	
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_menuWImage.setScale(1f);
					    }else if(event.getType()==Type.touchUp){
					    	if(mark){
					    		setMenuAnima();
					    	}
					    	menu_menuWImage.setScale(1f);
				    	
				   }
				}
				return sign_out;
			}
    });
		
		// On press the shared highlight moves to cell 0. With a panel height of 480, its y is
		// 480-100-154 = 226, inside the upper row's 201..348 band. An armed release calls
		// deal_test_002.
		chargeWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[0],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[0]));
					    	menu_down.setDrawable(menu_charge_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
							 if(mark){
								  deal_test_002();
							 }
					    menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
     });
		
		// The user cell only shows its highlight while pressed and hides it on exit or release; no
		// action runs on release.
		userWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[1],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[1]));
					    	menu_down.setDrawable(menu_user_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
					    	menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
    });
		
		// The package cell follows the same show-and-hide pattern, at x 591 and the upper-row y
		// 226.
		packageWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[2],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[2]));
					    	menu_down.setDrawable(menu_back_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
					    	menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
     });
		
		// The mail cell follows the same pattern at x 851.
		mailWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[3],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[3]));
					    	menu_down.setDrawable(menu_mail_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
					    	menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
     });
		
		// The first lower-row cell: with height 480, y becomes 480-100-303 = 77, inside the lower
		// row's 53..200 band.
		yuanbaoWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[4],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[4]));
					    	menu_down.setDrawable(menu_yuanBao_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
					    	menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
      });
		
		// The shore cell follows the same pattern, at x 332 on the lower row.
		shoreWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[5],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[5]));
					    	menu_down.setDrawable(menu_shore_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
					    	menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
   });
		
		// The huoDong cell follows the same pattern, at x 591 on the lower row.
		huoDongWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[6],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[6]));
					    	menu_down.setDrawable(menu_huodong_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
					    	menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
  });
		
		// The set cell: on an armed release it launches an external settings activity, then hides
		// the highlight.
		setWImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean  sign_out=false;
				if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	mark=true;
					    	menu_down.setPosition(x_menu_cell[7],(MenuLayer.getHeight()-menu_down.getHeight()-y_menu_cell[7]));
					    	menu_down.setDrawable(menu_set_dr);
					    	menu_down.setVisible(true);
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					       
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    	menu_down.setVisible(false);
					    }else if(event.getType()==Type.touchUp){
							 if(mark){
								 
								   // The start is posted through mHandler rather than run inside
								   // the scene2d listener.
								   mHandler.post(new Runnable() {
										@Override
										public void run() {
											// 得到ComponentName实例  
		                                      Intent intent = new Intent();  
		                                      // Targets a fixed package and class. If no such
		                                      // activity is installed, startActivity throws
		                                      // ActivityNotFoundException inside this runnable,
		                                      // where nothing catches it.
		                                      ComponentName cn = new ComponentName("com.ixtaro.ui", "com.ixtaro.ui.SettingActivity");  
		                                      // 通过ComponentName实例启动配置页面。  
		                                      intent.setComponent(cn);  
		                                      mContext.startActivity(intent); 
		                                     ((Activity) mContext).overridePendingTransition(UserSelfInfor.R__anim__activity_animation_start,UserSelfInfor.R__anim__activity_animation_over);
										}
		                            });
								 
							 }
					    	menu_down.setVisible(false);
				     }
				}
				return sign_out;
			}
 });
		
		
		
		
		// Only added while the menu is open. A full tap on BgGroup then calls setMenuAnima, which
		// finds the panel near -26 and slides it down.
		Listener_BgGroup=  new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				  boolean  sign_out=false;
				  if(event_ instanceof InputEvent){
					    InputEvent   event=(InputEvent)event_;
					    if(event.getType()==Type.touchDown){
					    	myLog.i("zddz_001", "--Group_StartHall--BgGroup.addListener--touchDown-->>");
					    	mark=true;
					    	sign_out=true;
					    }else if(event.getType()==Type.touchDragged){
					    	
					    }else if(event.getType()==Type.exit){
					    	mark=false;
					    }else if(event.getType()==Type.touchUp){
					    	myLog.i("zddz_001", "--Group_StartHall--BgGroup.addListener--touchUp-->>");
						    	if(mark){
						    		setMenuAnima();
						    	}
					   }
					    
				   }
				return sign_out;
			}
};
		
	} //end  public void addListener()
	
	
	public void deal_test(){

        // A fresh font is generated on every call, so earlier labels and fonts are replaced below
        // rather than reused.
        FreeTypeFontGenerator.FreeTypeFontParameter  parameter=new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Only these characters get glyphs, so the label text must draw from this set.
        parameter.characters="a.b[]【】梨花带雨伊人泪a梨花带雨伊人泪";
		parameter.size=52;
		BitmapFont  Font=Generator.generateFont(parameter);			
		Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Generated at 52 px and scaled by 0.5, it draws at about 26 px. The linear filter set
		// above smooths that downscale.
		Font.getData().setScale(0.50f);
		// With markup on, '[' starts a colour tag in label text, which is why the bracket
		// characters are included among the glyphs.
		Font.getData().markupEnabled=true;
		// The old label is removed and its font disposed before the new ones take their place, so
		// only one generated font is held at a time.
		if(menu_nickLabel!=null){
			MenuLayer.removeActor(menu_nickLabel);
		}
		if(nickFont!=null){
			nickFont.dispose();
		}
		nickFont=Font;
        
		LabelStyle  mLabelStyle=new LabelStyle( Font,WColor.argb(255, 255, 254, 233)); 
		menu_nickLabel=new WLabel("a花带雨伊人泪a花带", mLabelStyle);
		// Sits in the panel's top strip (y 382 inside 370..480), just right of the head; it wraps
		// inside 218x42, aligned top-left, with no ellipsis.
		menu_nickLabel.setBounds(178,382,218,42);
		menu_nickLabel.setEllipsis(false);
		menu_nickLabel.setWrap(true);
		menu_nickLabel.setAlignment(Align.top, Align.left);
		MenuLayer.addActor(menu_nickLabel);
	}
	
	
	/**
	 * Removes the label from the panel when present but keeps the field set, so deal_test_002 can
	 * still reach its layout afterwards.
	 */
	public void deal_test_001(){
		if(menu_nickLabel!=null){
			if(MenuLayer.getChildren().contains(menu_nickLabel, false)){
				MenuLayer.removeActor(menu_nickLabel);
			}
			Log.i("zddz", "--Group_StartHall--deal_test_001--menu_nickLabel.getGlyphLayout().runs.size-->>"+menu_nickLabel.getGlyphLayout().runs.size);
			
			
		}
	}
	
	public void deal_test_002(){
		if(menu_nickLabel!=null){
			
			
			// Requires at least one glyph run; libGDX Array.get(0) on an empty array throws
			// IndexOutOfBoundsException.
			GlyphRun   mGlyphRun=menu_nickLabel.getGlyphLayout().runs.get(0);
            
			// Clears the list and puts back only the first run, dropping every later run.
			menu_nickLabel.getGlyphLayout().runs.clear();
			menu_nickLabel.getGlyphLayout().runs.add(mGlyphRun);
			
			// Marks the label for layout after its glyph runs were changed directly.
			menu_nickLabel.invalidate();
			
			Log.i("zddz", "--Group_StartHall--deal_test_001--menu_nickLabel.getGlyphLayout().runs.size-->>"+menu_nickLabel.getGlyphLayout().runs.size);
			
		}
	}
	
	
	public  void setMenuAnima(){
		// Distance from the open position 640-186-480 = -26. For example, a closed panel at -370
		// gives 344, and an open panel at -26 gives 0.
		int differ=(int)Math.abs(MenuLayer.getY()-(640-MenuLayer_top_y-480));
		myLog.e("zddz_003", "--StartActivity--setMenuAnima--differ--2->"+differ);
		// Within 10 pixels of open means the panel goes down. Any other value, including a point
		// mid-slide, sends it up.
		if(differ<10){
			setMenuAnima_down();	
		}else{
			setMenuAnima_up();
		}
	}
	
	
	public  void setMenuAnima_up(){
		// Blur and the open flag are set at the start of the slide, not at its end.
		BgGroup.setBlur();  	
		MenuLayerState=true;
		// Cancels any running down slide together with its end runnable, so that runnable cannot
		// later clear the listener or reset the state after the panel goes up.
		MenuLayer.clearActions();
		SequenceAction MenuLayer_up_Action=Actions.sequence(
				Actions.parallel(
						Actions.moveTo(0, 640-MenuLayer_top_y-480, 0.5f, Interpolation.swingOut)
				),
				Actions.run(new Runnable(){
					@Override
					public void run() {
						// Snaps the panel to the exact open offset once the move ends. Only then
						// is the background listener attached and intercepting turned on, so taps
						// during the slide do not close the menu.
						MenuLayer.setBounds_top(0, MenuLayer_top_y, 1136, 480);
						BgGroup.addListener(Listener_BgGroup);
						BgGroup.setIntercept(true);
					}		
				})
			);
		
		MenuLayer.addAction(MenuLayer_up_Action);
	
	}
	
	
	
	public  void setMenuAnima_down(){
		// Blur is removed as soon as the slide down starts; the clearActions call below also drops
		// a pending up runnable.
		BgGroup.cancelBlur();  	
		MenuLayer.clearActions();
		SequenceAction MenuLayer_down_Action=Actions.sequence(
				Actions.parallel(
						Actions.moveTo(0,640-MenuLayer_bottom_y-480, 0.5f, Interpolation.swingOut)
				),
				Actions.run(new Runnable(){
					@Override
					public void run() {
						// The state flag, the final closed offset 530, and the removal of
						// BgGroup's listeners and intercept all wait until the panel reaches y
						// -370.
						MenuLayerState=false;
						MenuLayer.setBounds_top(0, MenuLayer_bottom_y, 1136, 480);
						BgGroup.clearListener();			
						BgGroup.setIntercept(false);
					}		
				})
			);
		
		MenuLayer.addAction(MenuLayer_down_Action);
	   
	}
	
	
	
			
}
