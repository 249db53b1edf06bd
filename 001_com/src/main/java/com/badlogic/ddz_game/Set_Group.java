/*
 * Builds a full-screen settings overlay: a dimming shadow plus a pop-in panel with two on/off
 * toggles and a three-page scene picker. Each toggle and the scene index are stored in the
 * "prefs_ddz" preferences and read back whenever the view is built. The constructor must call
 * initTexture before initView and initView before addListener, because each step uses the fields
 * the one before it fills. Picking a scene also swaps the texture of the background image borrowed
 * from Group_Game, so the game view changes at once. AddSelf attaches and animates the overlay
 * under the menu group, and a tap on the shadow detaches it through RemoveSelf.
 */
package com.badlogic.ddz_game;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * 设置界面
 */
public class Set_Group extends Group {

	/**
	 * Holds every panel widget, so the pop-in scale animation can run on the panel while the
	 * shadow stays full-screen and unscaled.
	 */
	WGroup ContentGroup;
	
	A_Image shadowImage, 
	titleImage,
	PagerBgImage,
	PagerImage,
	YinYueLabelImage,
	YinXiaoLabelImage,
	YinYueImage,
	YinXiaoImage,
	LineImage,
	PointImage,
	textImage;
	Image bgImage;
	A_Image Real_bgImage;
	
	NinePatchDrawable bg_NPD;
	TextureRegion title_Reg;
	TextureRegion PagerBg_Reg;
	TextureRegion[] Pager_Reg = new TextureRegion[3];
	/**
	 * X position of the page marker for scene index 0, 1 and 2; for example, index 1 puts the
	 * marker at 258+168 = 426.
	 */
	int[] Point_x = {258+143, 258+168, 258+191};
	TextureRegion YinYueLabel_Reg;
	TextureRegion YinXiaoLabel_Reg;
	TextureRegion on_Reg;
	TextureRegion off_Reg;
	TextureRegion Line_Reg;
	TextureRegion text_Reg;
	TextureRegion Point_Reg;
	
	/**
	 * Borrowed from Group_Game's background group together with Real_bgImage; indexing it with the
	 * scene index changes the game's real background.
	 */
	TextureRegion[] Real_bg_Region;
	
	float windows_anima_during = 0.4f;
	
	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	Menu_Group mMenu_Group;
	
	Preferences prefs;
	
	public Set_Group(Screen_Main screen, Group_Game groupGame, Menu_Group menuGroup){
		// The group itself is never hit; only its child images receive touches.
		setTouchable(Touchable.childrenOnly);
		
		mScreen_Main = screen;
		mGroup_Game = groupGame;
		mMenu_Group = menuGroup;
		
		// These two are shared with Group_Game rather than created here, so changes made to them
		// show in the game view.
		Real_bgImage = mGroup_Game.myBg_Operate_Group.bgImage;
		Real_bg_Region = mGroup_Game.myBg_Operate_Group.bg_Region;
		
		prefs = Gdx.app.getPreferences("prefs_ddz");
		
		setBounds(0f, 0f, 1136f, 640f);
		setOrigin(Align.center);
		
		// The order matters: initView needs the regions from initTexture, and addListener needs
		// the images from initView.
		initTexture();
		initView();
		addListener();
	}
	
	public void initTexture(){
		
		bg_NPD = new NinePatchDrawable(mGroup_Game.NinePatch_a);
		title_Reg = Tool.getTextureRegion_raw("pic_ddz/set_title.png");
		
		PagerBg_Reg = Tool.getTextureRegion_raw("pic_ddz/set_pager_bg.png");
		Pager_Reg[0] = Tool.getTextureRegion_raw("pic_ddz/set_pager_1.png");
		Pager_Reg[1] = Tool.getTextureRegion_raw("pic_ddz/set_pager_2.png");
		Pager_Reg[2] = Tool.getTextureRegion_raw("pic_ddz/set_pager_3.png");
		
		YinYueLabel_Reg = Tool.getTextureRegion_raw("pic_ddz/set_yinyue_label.png");
		
		YinXiaoLabel_Reg = Tool.getTextureRegion_raw("pic_ddz/set_yinxiao_label.png");
		
		// Both toggle states come from one texture: the left 128x66 half is "off" and the right
		// half is "on", matching the toggle image size.
		Texture mTexture = Tool.loadTexture_raw("pic_ddz/set_off_onl.png");
		off_Reg = new TextureRegion(mTexture, 0, 0, 128, 66);
		on_Reg = new TextureRegion(mTexture, 128, 0, 128, 66);
		
		Line_Reg = Tool.getTextureRegion_raw("pic_ddz/set_line.png");
		Point_Reg = Tool.getTextureRegion_raw("pic_ddz/set_pager_mark.png");
		text_Reg = Tool.getTextureRegion_raw("pic_ddz/set_text.png");
	}
	
	public void initView(){
		
		// The shadow spans the whole 1136x640 area and sits below ContentGroup, so it catches any
		// tap that falls outside the panel.
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0f, 0f, 1136f, 640f);
		addActor(shadowImage);
		
		ContentGroup = new WGroup();
		ContentGroup.setBounds(0f, 0f, 1136f, 640f);
		ContentGroup.setOrigin(Align.center);
		addActor(ContentGroup);
		
		bgImage = new Image(bg_NPD);
		bgImage.setBounds(228f, 123f, 676f, 422f);
		ContentGroup.addActor(bgImage);
		
		titleImage = new A_Image(title_Reg);
		titleImage.setBounds(326f, 479f, 481f, 42f);
		ContentGroup.addActor(titleImage);
		
		PagerBgImage = new A_Image(PagerBg_Reg);
		PagerBgImage.setBounds(268f, 217f, 335f, 224f);
		ContentGroup.addActor(PagerBgImage);
		
		PagerImage = new A_Image();
		// Inset 10 px right and 40 px up inside the pager background image.
		PagerImage.setBounds(268f+10f, 217f+40f, 314f, 174f);
		ContentGroup.addActor(PagerImage);
		
		YinYueLabelImage = new A_Image(YinYueLabel_Reg);
		YinYueLabelImage.setBounds(643f, 375f, 58f, 28f);
		ContentGroup.addActor(YinYueLabelImage);
		
		YinXiaoLabelImage = new A_Image(YinXiaoLabel_Reg);
		YinXiaoLabelImage.setBounds(643f, 259f, 58f, 28f);
		ContentGroup.addActor(YinXiaoLabelImage);
		
		YinYueImage = new A_Image();
		YinYueImage.setBounds(643f+80f, 355f, 128f, 66f);
		ContentGroup.addActor(YinYueImage);
		
		YinXiaoImage = new A_Image();
		YinXiaoImage.setBounds(643f+80f, 239f, 128f, 66f);
		ContentGroup.addActor(YinXiaoImage);
		
		LineImage = new A_Image(Line_Reg);
		LineImage.setBounds(621, 183, 2, 262);
		ContentGroup.addActor(LineImage);
		
		textImage = new A_Image(text_Reg);
		// 628-314 gives an x of 314.
		textImage.setBounds(628-314, 184, 243, 20);
		ContentGroup.addActor(textImage);
		
		PointImage = new A_Image(Point_Reg);
		// The starting x of 401 is Point_x[0], but it is overwritten below from the stored scene
		// index.
		PointImage.setBounds(401, 231, 18, 18);
		ContentGroup.addActor(PointImage);
		
		// A missing key counts as true, so both toggles start "on" on a fresh install.
		if(prefs.getBoolean("prefs_ddz_yinyue", true)){
			YinYueImage.setTextureRegion(on_Reg);
		}else{
			YinYueImage.setTextureRegion(off_Reg);
		}
		
		if(prefs.getBoolean("prefs_ddz_yinxiao", true)){
			YinXiaoImage.setTextureRegion(on_Reg);
		}else{
			YinXiaoImage.setTextureRegion(off_Reg);
		}
		
		// The modulo folds the stored value onto the three pages; for example, a stored 4 selects
		// page 1.
		int index_bg = prefs.getInteger("prefs_ddz_scene", 0)%3;
		PagerImage.setTextureRegion(Pager_Reg[index_bg]);
		// This already applies the saved scene to the game background when the overlay is built,
		// before it is ever shown.
		Real_bgImage.setTextureRegion(Real_bg_Region[index_bg]);
		
		PointImage.setX(Point_x[index_bg]);
	}
	
	/**
	 * Each listener follows the same pattern. On touchDown it sets mark and returns true, which
	 * makes the actor the touch focus so that touchUp reaches it. An exit event clears mark, so
	 * dragging off the actor cancels the action. On touchUp it acts only if mark is still set.
	 */
	public void addListener(){
		
		//阴影
		shadowImage.addListener(new EventListener(){
			boolean mark = false;
			@Override
			public boolean handle(Event sceneEvent) {
				boolean consumed = false;
				if(!(sceneEvent instanceof InputEvent)) 
					return consumed;
				InputEvent event=(InputEvent)sceneEvent;
				if(event.getType()==InputEvent.Type.touchDown){
					mark = true;
					consumed = true;
				}else if(event.getType()==InputEvent.Type.touchDragged){
					
				}else if(event.getType()==InputEvent.Type.exit){
					mark = false;
				}else if(event.getType()==InputEvent.Type.touchUp){
					// Releasing on the shadow closes the overlay.
					if(mark) RemoveSelf();
				}
				return consumed;
			}
		});
		
		//背景-阻挡穿透
		bgImage.addListener(new EventListener(){
			boolean mark = false;
			@Override
			public boolean handle(Event sceneEvent) {
				boolean consumed = false;
				if(!(sceneEvent instanceof InputEvent)) 
					return consumed;
				InputEvent event=(InputEvent)sceneEvent;
				if(event.getType()==InputEvent.Type.touchDown){
					mark = true;
					consumed = true;
				}else if(event.getType()==InputEvent.Type.touchDragged){
					
				}else if(event.getType()==InputEvent.Type.exit){
					mark = false;
				}else if(event.getType()==InputEvent.Type.touchUp){
					if(mark);
				}
				return consumed;
			}
		});
		
		//音乐按钮
		YinYueImage.addListener(new EventListener(){
			boolean mark = false;
			@Override
			public boolean handle(Event sceneEvent) {
				boolean consumed = false;
				if(!(sceneEvent instanceof InputEvent)) 
					return consumed;
				InputEvent event=(InputEvent)sceneEvent;
				if(event.getType()==InputEvent.Type.touchDown){
					// The click sound plays on press, even if the release later lands off the
					// button and nothing toggles.
					Screen_Main.playButtonSound();
					mark = true;
					consumed = true;
					
				}else if(event.getType()==InputEvent.Type.touchDragged){
					
				}else if(event.getType()==InputEvent.Type.exit){
					mark = false;
				}else if(event.getType()==InputEvent.Type.touchUp){
					if(mark){
						// The new state is the inverse of the stored one, with true as the
						// default. flush writes it out at once, and then the image and music
						// playback are made to match.
						if(prefs.getBoolean("prefs_ddz_yinyue", true)){
							prefs.putBoolean("prefs_ddz_yinyue", false).flush();
							YinYueImage.setTextureRegion(off_Reg);
							mScreen_Main.stop_music();
						}else{
							prefs.putBoolean("prefs_ddz_yinyue", true).flush();
							YinYueImage.setTextureRegion(on_Reg);
							mScreen_Main.play_music();
						}
					}
				}
				return consumed;
			}
		});
		
		//音效按钮
		YinXiaoImage.addListener(new EventListener(){
			boolean mark = false;
			@Override
			public boolean handle(Event sceneEvent) {
				boolean consumed = false;
				if(!(sceneEvent instanceof InputEvent)) 
					return consumed;
				InputEvent event=(InputEvent)sceneEvent;
				if(event.getType()==InputEvent.Type.touchDown){
					Screen_Main.playButtonSound();
					mark = true;
					consumed = true;
					
				}else if(event.getType()==InputEvent.Type.touchDragged){
					
				}else if(event.getType()==InputEvent.Type.exit){
					mark = false;
				}else if(event.getType()==InputEvent.Type.touchUp){
					if(mark){
						// This works like the music toggle, but it stops or starts the sound pool
						// instead of music.
						if(prefs.getBoolean("prefs_ddz_yinxiao", true)){
							prefs.putBoolean("prefs_ddz_yinxiao", false).flush();
							YinXiaoImage.setTextureRegion(off_Reg);
							mScreen_Main.stopSoundPool();
						}else{
							prefs.putBoolean("prefs_ddz_yinxiao", true).flush();
							YinXiaoImage.setTextureRegion(on_Reg);
							mScreen_Main.startSoundPool();
						}
					}
				}
				return consumed;
			}
		});
		
		//场景
		PagerImage.addListener(new EventListener(){
			boolean mark = false;
			@Override
			public boolean handle(Event sceneEvent) {
				boolean consumed = false;
				if(!(sceneEvent instanceof InputEvent)) 
					return consumed;
				InputEvent event=(InputEvent)sceneEvent;
				if(event.getType()==InputEvent.Type.touchDown){
					Screen_Main.playButtonSound();
					mark = true;
					consumed = true;
					
				}else if(event.getType()==InputEvent.Type.touchDragged){
					
				}else if(event.getType()==InputEvent.Type.exit){
					mark = false;
				}else if(event.getType()==InputEvent.Type.touchUp){
					if(mark){
						// The raw stored value is read without the modulo used in initView, then
						// advanced with wrap-around. For example, a stored 2 gives (2+1)%3 = 0,
						// and 0 gives 1.
						int index_bg = prefs.getInteger("prefs_ddz_scene", 0);
						index_bg = (index_bg+1)%3;
						PagerImage.setTextureRegion(Pager_Reg[index_bg]);
						// The new index is saved, then the pager page, the game background and the
						// marker position are all moved to it together.
						prefs.putInteger("prefs_ddz_scene", index_bg).flush();
						Real_bgImage.setTextureRegion(Real_bg_Region[index_bg]);
						PointImage.setX(Point_x[index_bg]);
					}
				}
				return consumed;
			}
		});
	}
	
	//添加控件到当前组内
	public void AddSelf(){
		// contains with false compares by identity, so calling AddSelf again does not add the
		// overlay twice but still replays the animation.
		if(!mMenu_Group.getChildren().contains(this, false)){
			mMenu_Group.addActor(this);
		}
		shadowImage.clearActions();
		// The shadow starts fully transparent and fades to opaque over 0.4 s; clearActions first
		// stops any fade still running.
		shadowImage.setColor(WColor.argb(0x0, 0xff, 0xff, 0xff));
		shadowImage.addAction(Actions.alpha(1f, windows_anima_during));
		ContentGroup.clearActions();
		// The panel starts at a scale equal to windows_anima_during (0.4) and swings out to full
		// size over the same 0.4 s.
		ContentGroup.setScale(windows_anima_during);
		ContentGroup.addAction(Actions.parallel(
				Actions.scaleTo(1f, 1f, windows_anima_during, Interpolation.swingOut)	
		));
	}
	
	public void RemoveSelf(){
		// This only removes the overlay while it is attached to the menu group, so repeated calls
		// do nothing.
		if(mMenu_Group.getChildren().contains(this, false))
		this.remove();
	}
	
	/**
	 * This drops references and releases the regions through Tool.dispose. off_Reg shares on_Reg's
	 * texture and is only nulled.
	 */
	public void dispose(){
		mScreen_Main = null;
		mGroup_Game = null;
		mMenu_Group = null;
		prefs = null;
		bg_NPD = null;
		Tool.dispose(title_Reg);
		title_Reg = null;
		Tool.dispose(PagerBg_Reg);
		PagerBg_Reg = null;
		Tool.dispose(Pager_Reg[0]);
		Tool.dispose(Pager_Reg[1]);
		Tool.dispose(Pager_Reg[2]);
		Pager_Reg = null;
		Tool.dispose(YinYueLabel_Reg);
		YinYueLabel_Reg = null;
		Tool.dispose(YinXiaoLabel_Reg);
		YinXiaoLabel_Reg = null;
		Tool.dispose(on_Reg);
		on_Reg = null;
		off_Reg = null;
		Tool.dispose(Line_Reg);
		Line_Reg = null;
		Tool.dispose(text_Reg);
		text_Reg = null;
		Tool.dispose(Point_Reg);
		Point_Reg = null;
	}
}
