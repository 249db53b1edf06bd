/*
 * Builds and runs an in-game pop-up that shows the match stage, score and promotion condition,
 * plus a scrolling list of match rewards, over a full-screen dimming shadow. The constructor
 * collects shared state from the game and room groups, then runs initTexture, initView and
 * addListener in that order, because each step uses fields the one before it filled. AddSelf
 * attaches the pop-up to the menu group and plays an open animation. A tap that starts and ends on
 * the shadow calls RemoveSelf. The three set_ methods update the text rows, and dispose releases
 * the loaded regions and labels.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_game_help.DaLiRewardItem_Group;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.ui_.WScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.W_VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.brinoto.cmd_recieve.CMD_GameRoom;

import java.util.ArrayList;

/**
 * A full-screen 1136x640 overlay group. Its children do the hit testing, so taps on the shadow
 * close it and taps on the panel are absorbed.
 */
public class DaLi_Menu_Reward_group extends Group {

	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	Group_Room mGroup_Room;
	Menu_Group mMenu_Group;
	
	CMD_GameRoom curGameRoom;
	CMD_PK_GR_MatchIntroduce mMatchIntroduce;
	
	NumberPicActor titleActor;
	
	Image bgImage;
	NinePatchDrawable bg_NPD;
	
	WLabel Text_a_Label;//当前阶段。
	WLabel Text_b_Label;//当前赛值。
	WLabel Text_c_Label;//晋级条件。
	
	WScrollPane ContentScroll;
	
	A_Image shadowImage;
	
	WGroup ContentGroup;
	
	TextureRegion[]room_num_Reg;
	TextureRegion room_yuanbao;//元宝.
	TextureRegion room_kudou;
	TextureRegion room_huafei;//话费。
	TextureRegion room_huobao;//红包。
	
	TextureRegion titleBgRegion;
	TextureRegion titleText_a_Region;
	TextureRegion titleText_b_Region;
	TextureRegion titleText_c_Region;
	TextureRegion titleText_d_Region;
	
	TextureRegion line_reg;
	
	A_Image titleBgImage;
	A_Image line_Image;
	A_Image titleText_a_Image;
	A_Image titleText_b_Image;
	A_Image titleText_c_Image;
	A_Image titleText_d_Image;
	
	Label.LabelStyle mLabelStyle_Reward;
	
	NinePatchDrawable scrollbar_vertical;
	
	/**
	 * Starts as an empty list so the field is never null. The constructor swaps in the match
	 * introduction's own list when the room group exists.
	 */
	ArrayList<CMD_PK_GR_MatchIntroduce.RewardItem>mRewardItemList = new ArrayList<CMD_PK_GR_MatchIntroduce.RewardItem>();
	
	//窗口动画。
	float windows_anima_during = 0.4f;
	
	public DaLi_Menu_Reward_group(Screen_Main Screen_Main_,Group_Game Group_Game_,Group_Room mGroup_Room_,Menu_Group Menu_Group_){

		// Touches hit only the children (the shadow and the panel pieces), never the group's own
		// bounds.
		this.setTouchable(Touchable.childrenOnly);
		
		mScreen_Main = Screen_Main_;
		mGroup_Game = Group_Game_;
		mGroup_Room = mGroup_Room_;
		mMenu_Group = Menu_Group_;
		
		this.curGameRoom = mGroup_Game.curGameRoom;
		
		// The match introduction is read from a static field on Group_Room. It is only read when
		// the screen has a room group; otherwise mMatchIntroduce stays null and initView builds no
		// reward list.
		if(Screen_Main_.mGroup_Room != null){
			mMatchIntroduce = Group_Room.mMatchIntroduce;
			mRewardItemList = mMatchIntroduce.mRewardItemList;
		}
		
		mLabelStyle_Reward = mGroup_Game.LabelStyle_Reward;
		
		// The origin is centered, so scaling happens around the screen middle.
		this.setBounds(0, 0, 1136, 640);
		this.setOrigin(Align.center);
		
		initTexture();
		initView();
		addListener();
		
	}
	
	public void initTexture(){
		
		bg_NPD = new NinePatchDrawable(mGroup_Game.NinePatch_a);
		
		// Cuts one strip texture into ten 18x32 cells placed side by side; cell i starts at x =
		// i*18, so cell 3 starts at x = 54.
		room_num_Reg = new TextureRegion[10];
		Texture room_num_RegAll = Tool.loadTexture_raw("pic_ddz/room_num.png");
		for(int i=0;i<room_num_Reg.length;i++){
			room_num_Reg[i] = new TextureRegion(room_num_RegAll,0+i*18,0,18,32);
		}
		
		room_yuanbao = Tool.getTextureRegion_raw("pic_ddz/room_yuanbao.png");
		room_kudou = Tool.getTextureRegion_raw("pic_ddz/room_kudou.png");
		room_huafei = Tool.getTextureRegion_raw("pic_ddz/room_huafei.png");
		room_huobao = Tool.getTextureRegion_raw("pic_ddz/room_hongbao.png");
		
		titleBgRegion = Tool.getTextureRegion_raw("pic_ddz/bm_title_bg_aa.png");
		
		titleText_a_Region = Tool.getTextureRegion_raw("pic_ddz/game_menu_reward_title_a.png");
		titleText_b_Region = Tool.getTextureRegion_raw("pic_ddz/game_menu_reward_title_b.png");
		titleText_c_Region = Tool.getTextureRegion_raw("pic_ddz/game_menu_reward_title_c.png");
		titleText_d_Region = Tool.getTextureRegion_raw("pic_ddz/game_menu_reward_title_d.png");
		
		// In libGDX the four ints are left, right, top and bottom: no side stretch insets, 6
		// pixels fixed at the top and 5 at the bottom.
		NinePatch mNinePatch = new NinePatch(Tool.loadTexture_raw("pic_ddz/scrollbar/scrollbar_thumb_vertical.png"),0,0,6,5);
		scrollbar_vertical = new NinePatchDrawable(mNinePatch);
		
		line_reg = Tool.getTextureRegion_raw("pic_ddz/game_menu_reward_line.png");

	}
	
	public void initView(){
		
		// Added first so it draws beneath ContentGroup and catches any tap that misses the panel.
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		this.addActor(shadowImage);
		
		// Holds every panel piece so the open animation can scale them as one unit around the
		// screen center.
		ContentGroup = new WGroup();
		ContentGroup.setBounds(0, 0, 1136, 640);
		ContentGroup.setOrigin(Align.center);
		this.addActor(ContentGroup);

		bgImage = new Image(bg_NPD);
		bgImage.setBounds(230, 54, 676, 506);
		ContentGroup.addActor(bgImage);

		titleBgImage = new A_Image(titleBgRegion);
		titleBgImage.setBounds(308,464, 521, 106);
		ContentGroup.addActor(titleBgImage);
		
		// The 2-pixel divider sits at y 320, between the third caption row (y 330) and the reward
		// caption (y 282).
		line_Image = new A_Image(line_reg);
		line_Image.setBounds(289,320, 556, 2);
		ContentGroup.addActor(line_Image);
		
		titleText_a_Image = new A_Image(titleText_a_Region);
		titleText_a_Image.setBounds(303,402, 92, 21);
		ContentGroup.addActor(titleText_a_Image);
		
		titleText_b_Image = new A_Image(titleText_b_Region);
		titleText_b_Image.setBounds(303,366, 92, 21);
		ContentGroup.addActor(titleText_b_Image);
		
		titleText_c_Image = new A_Image(titleText_c_Region);
		titleText_c_Image.setBounds(303,330, 92, 21);
		ContentGroup.addActor(titleText_c_Image);
		
		titleText_d_Image = new A_Image(titleText_d_Region);
		titleText_d_Image.setBounds(303,282, 92, 21);
		ContentGroup.addActor(titleText_d_Image);
		
		// The three value labels sit 98 pixels right of their captions and 1 pixel higher. They
		// start empty until the set_ methods fill them.
		String str_temp = "";
		Text_a_Label = new WLabel(str_temp,Tool.getLabelStyle(str_temp,WColor.argb(255,0xfe,0x58,0x0),21));
		Text_a_Label.setBounds(401,403, 348, 21);
		ContentGroup.addActor(Text_a_Label);
		
		Text_b_Label = new WLabel(str_temp,Tool.getLabelStyle(str_temp,WColor.argb(255,0xfe,0x58,0x0),21));
		Text_b_Label.setBounds(401,367, 348, 21);
		ContentGroup.addActor(Text_b_Label);
		
		Text_c_Label = new WLabel(str_temp,Tool.getLabelStyle(str_temp,WColor.argb(255,0xfe,0x58,0x0),21));
		Text_c_Label.setBounds(401,331, 348, 21);
		ContentGroup.addActor(Text_c_Label);
		
		if(curGameRoom != null){
			
			titleActor = new NumberPicActor(mGroup_Room,curGameRoom);
			if(titleActor != null){
				// Centered horizontally: a 200-wide title gives x = (1136 - 200) / 2 = 468.
				titleActor.setPosition((1136 - titleActor.getWidth())/2, 513);
				ContentGroup.addActor(titleActor);
			}
			
		}
		
		if(mMatchIntroduce != null){
			ScrollPane.ScrollPaneStyle mScrollPaneStyle;
			W_VerticalGroup mGroup = new W_VerticalGroup();
			// A height of 0 lets the vertical group size itself to the reward rows it receives.
			mGroup.setSize(561, 0);
			mGroup.align(Align.left);
			ContentScroll = new WScrollPane(mGroup);
			ContentScroll.setBounds(303,115, 561, 159);
			ContentScroll.setupOverscroll(0, 30, 200);
			ContentGroup.addActor(ContentScroll);
			// The style sets only the vertical scroll knob. Background, horizontal bar and
			// vertical track are null, and setScrollBarPositions(false, true) places the vertical
			// bar on the right.
			mScrollPaneStyle = new ScrollPane.ScrollPaneStyle(null,null,null,null,scrollbar_vertical);
			ContentScroll.setStyle(mScrollPaneStyle);
			ContentScroll.setScrollBarPositions(false, true);
			
			// Adds one DaLiRewardItem_Group per reward entry, in list order. The constructor made
			// mRewardItemList the same list as mMatchIntroduce.mRewardItemList.
			for(int i=0;i<mRewardItemList.size();i++){
				DaLiRewardItem_Group mRewardItem_Group = new DaLiRewardItem_Group(mMatchIntroduce.mRewardItemList.get(i),mLabelStyle_Reward);
				mGroup.addActor(mRewardItem_Group);
			}
		}
		
	}
	
	public void addListener(){
		
		shadowImage.addListener(new EventListener() {
			
			// True only while a press that began on the shadow is still over it.
			boolean mark=false;
			
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						// Returning true on touch-down makes the shadow the touch target, so it
						// later gets the matching touchUp.
						mark = true;
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
						
					}else if(event.getType() == InputEvent.Type.exit){
						// Dragging off the shadow clears the flag, so releasing elsewhere does not
						// close the pop-up.
						mark = false;
					}else if(event.getType() == InputEvent.Type.touchUp){
						if(mark){
							RemoveSelf();
						}
					}
				}
				return false;
			}
		});
		
		bgImage.addListener(new EventListener() {
			
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					// Claims the press on the panel background. The panel and the shadow are
					// siblings, so a press here never reaches the shadow's close listener.
					if(event.getType() == InputEvent.Type.touchDown){
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
						
					}else if(event.getType() == InputEvent.Type.exit){
						
					}else if(event.getType() == InputEvent.Type.touchUp){
						
					}
				}
				return false;
			}
		});
	}
	
	public void AddSelf(){
		
		// The membership check prevents adding the pop-up twice when AddSelf is called while it is
		// already open.
		if(!mMenu_Group.getChildren().contains(this, false)){
			mMenu_Group.addActor(this);
		}
		
		// Clearing old actions first means a repeated open restarts the fade and the scale from
		// their start values.
		shadowImage.clearActions();
		shadowImage.setColor(WColor.argb(0,255, 255, 255));
		shadowImage.addAction(Actions.alpha(1,windows_anima_during));
		
		ContentGroup.clearActions();
		// The panel starts at scale 0.4 (the duration value) and swings out to full size over 0.4
		// seconds while the shadow fades from alpha 0 to 1.
		ContentGroup.setScale(windows_anima_during);
		ContentGroup.addAction(Actions.parallel((Actions.scaleTo(1, 1, windows_anima_during,Interpolation.swingOut))));

	}
	
	/**
	 * Only detaches the group, keeping its textures and labels, so AddSelf can show it again.
	 */
	public void RemoveSelf(){
		this.remove();
	}
	
	public void set_DangQianJieduan(String text){
		
		// The label style is rebuilt from the new text with the same color and size 21 that
		// initView used, then applied together with the text.
		Text_a_Label.set_StyleAndText(Tool.getLabelStyle(text,WColor.argb(255,0xfe,0x58,0x0),21),text);
		
	}
	
	public void set_DangQianSaiZhi(String text){
		
		Text_b_Label.set_StyleAndText(Tool.getLabelStyle(text,WColor.argb(255,0xfe,0x58,0x0),21),text);
		
	}
	
	public void set_JinJiTiaoJian(String text){
		
		Text_c_Label.set_StyleAndText(Tool.getLabelStyle(text,WColor.argb(255,0xfe,0x58,0x0),21),text);
		
	}
	
	/**
	 * Drops references and releases the regions, labels and scrollbar drawable loaded by
	 * initTexture and initView.
	 */
	public void dispose(){
		mScreen_Main = null;
		mGroup_Game = null;
		mMenu_Group = null;
		curGameRoom = null;
		if(room_num_Reg != null){
			// Only the first region goes to Tool.dispose; all ten were cut from the one strip
			// texture loaded in initTexture.
			Tool.dispose(room_num_Reg[0]);
			room_num_Reg = null;
		}
		
		Tool.dispose(room_yuanbao);
		room_yuanbao = null;
		Tool.dispose(room_kudou);
		room_kudou = null;
		Tool.dispose(room_huafei);
		room_huafei = null;
		Tool.dispose(room_huobao);
		room_huobao = null;
		
		bg_NPD = null;
		Tool.dispose(titleBgRegion);
		titleBgRegion = null;
		
		Tool.dispose(line_reg);
		line_reg = null;
		
		Tool.dispose(titleText_a_Region);
		titleText_a_Region = null;
		Tool.dispose(titleText_b_Region);
		titleText_b_Region = null;
		Tool.dispose(titleText_c_Region);
		titleText_c_Region = null;
		Tool.dispose(titleText_d_Region);
		titleText_d_Region = null;
		
		
		Tool.dispose(Text_a_Label);
		Text_a_Label = null;
		Tool.dispose(Text_b_Label);
		Text_b_Label = null;
		Tool.dispose(Text_c_Label);
		Text_c_Label = null;
		
		Tool.dispose(scrollbar_vertical);
		scrollbar_vertical = null;
		
		mLabelStyle_Reward = null;
	}

}
