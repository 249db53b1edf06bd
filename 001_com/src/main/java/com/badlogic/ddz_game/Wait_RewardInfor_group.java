/*
 * Shows a modal panel with a match's entrant count, total entry fee and a scrollable list of
 * rewards, read from static state on Group_Room when the panel is built. The constructor pulls
 * that state, then calls initTexture, initView and addListener in that order, because each step
 * uses what the one before it created. AddSelf attaches the panel to the menu group passed in and
 * replays its fade and scale-in animation. A full tap on the dimmed backdrop calls RemoveSelf,
 * which only detaches the panel. dispose releases the loaded regions and labels and drops all
 * references, so the panel cannot be shown again afterwards.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve_dali.CMD_MB_Correspond_ReadyFee;
import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_game_help.DaLiRewardItem_Group;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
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

public class Wait_RewardInfor_group extends Group{
	
	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	Group mMenu_Group;
	
	CMD_GameRoom curGameRoom;
	CMD_MB_Correspond_ReadyFee mReadyFee;
	CMD_PK_GR_MatchIntroduce mMatchIntroduce;
	
	//大奖信息面板
	//背景9Patch
	NinePatchDrawable bg_NPD;
	Image bgImage;
	//标题
	TextureRegion titleBgRegion,line_reg;
	A_Image titleBgImage,line_Image;
	TextureRegion titleText_a_Region,titleText_b_Region,titleText_c_Region,titleTextRegion;
	A_Image titleText_a_Image,titleText_b_Image,titleText_c_Image,titleTextImage;
	WLabel Text_a_Label,Text_b_Label;
	
	//大奖内容
	WGroup ContentGroup;
	WScrollPane ContentScroll;
	
	//底部空白区域半透明
	A_Image shadowImage;
	
	//大奖信息列表
	ArrayList<CMD_PK_GR_MatchIntroduce.RewardItem> mRewardItemList = new ArrayList<CMD_PK_GR_MatchIntroduce.RewardItem>();
	
	//滚动条
	NinePatchDrawable scrollbar_vertical;
	
	//元素入场/离场时间
	float windows_anima_during = 0.4f;
	Label.LabelStyle mLabelStyle_Reward;

	public Wait_RewardInfor_group(Screen_Main mScreen_Main,Group_Game mGroup_Game,Group mMenug){
		// Only children take hits, so the group's own full-screen bounds never catch touches; the
		// backdrop and panel images decide what a tap does.
		this.setTouchable(Touchable.childrenOnly);
		this.mScreen_Main = mScreen_Main;
		this.mGroup_Game = mGroup_Game;
		this.mMenu_Group = mMenug;
		this.curGameRoom = mGroup_Game.curGameRoom;
		this.curGameRoom = Group_Room.curGameRoom;
		this.mReadyFee = Group_Room.mReadyFee;
		// Match data is read only when a room group exists; the reward list field then refers to
		// the same list object held by the match introduction, not a copy.
		if (mScreen_Main.mGroup_Room!=null) {
			mMatchIntroduce = Group_Room.mMatchIntroduce;
			mRewardItemList = mMatchIntroduce.mRewardItemList;
		}
		this.mLabelStyle_Reward = mGroup_Game.LabelStyle_Reward;
		
		// Coordinates here and in initView are in a 1136×640 layout with the origin at the bottom
		// left, so larger y values sit higher on screen.
		setBounds(0,0,1136,640);
		setOrigin(Align.center);
		
		initTexture();
		initView();
		addListener();
	}
	
	public void initTexture(){
		bg_NPD = new NinePatchDrawable(mGroup_Game.NinePatch_a);
		titleBgRegion = Tool.getTextureRegion_raw("pic_ddz/bm_title_bg_aa.png");
		titleText_a_Region = Tool.getTextureRegion_raw("pic_ddz/game_match_people.png");
		titleText_b_Region = Tool.getTextureRegion_raw("pic_ddz/game_baoming_fee_text.png");
		titleText_c_Region = Tool.getTextureRegion_raw("pic_ddz/game_menu_reward_title_d.png");
		
		//滚动条资源
		NinePatch mNinePatch = new NinePatch(Tool.loadTexture_raw("pic_ddz/scrollbar/scrollbar_thumb_vertical.png"),0,0,6,5);
		scrollbar_vertical = new NinePatchDrawable(mNinePatch);
		line_reg = Tool.getTextureRegion_raw("pic_ddz/game_menu_reward_line.png");
		titleTextRegion = Tool.getTextureRegion_raw("pic_ddz/game_title_bcb.png");
	}
	
	public void initView(){
		// Added first so it lies beneath ContentGroup; it covers the whole screen and acts as the
		// tap-to-close backdrop.
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		
		ContentGroup = new WGroup();
		ContentGroup.setBounds(0,0,1136,640);
		ContentGroup.setOrigin(Align.center);
		addActor(ContentGroup);
		
		
		float temp_x,temp_y;
		//背景9Patch
		temp_x = 230f;
		temp_y = 54;
		bgImage = new Image(bg_NPD);
		bgImage.setBounds(temp_x, temp_y, 676, 506);
		ContentGroup.addActor(bgImage);
		
		temp_x = 308f;
		temp_y = 464;
		titleBgImage = new A_Image(titleBgRegion);
		titleBgImage.setBounds(temp_x, temp_y, 521, 106);
		ContentGroup.addActor(titleBgImage);
		
		titleTextImage = new A_Image(titleTextRegion);
		titleTextImage.setBounds(496,512,146, 40);
		ContentGroup.addActor(titleTextImage);
		
		temp_x = 289;
		temp_y = 348;
		line_Image = new A_Image(line_reg);
		line_Image.setBounds(temp_x, temp_y, 556, 2);
		ContentGroup.addActor(line_Image);
		
		temp_x = 303;
		temp_y = 398;
		titleText_a_Image = new A_Image(titleText_a_Region);
		titleText_a_Image.setBounds(temp_x, temp_y, 92,21);
		ContentGroup.addActor(titleText_a_Image);
		
		temp_x = 303;
		temp_y = 363;
		titleText_b_Image = new A_Image(titleText_b_Region);
		titleText_b_Image.setBounds(temp_x, temp_y, 92,21);
		ContentGroup.addActor(titleText_b_Image);

		temp_x = 303;
		temp_y = 307;
		titleText_c_Image = new A_Image(titleText_c_Region);
		titleText_c_Image.setBounds(temp_x, temp_y, 92,21);
		ContentGroup.addActor(titleText_c_Image);

		temp_x = 401;
		temp_y = 399;
		// The placeholder text stays when there is no ready-fee data, so both labels are always
		// created and dispose can release them.
		String Text_str = "XXX";
		if (mReadyFee!=null) {
			Text_str = mReadyFee.dwTotalUser+"人";
		}
		Text_a_Label = new WLabel(Text_str,Tool.getLabelStyle(Text_str, WColor.argb(255, 254, 88, 0), 21));
		Text_a_Label.setBounds(temp_x, temp_y, 348, 21);
		ContentGroup.addActor(Text_a_Label);
		
		temp_x = 401;
		temp_y = 364;
		Text_str = "XXX";
		if (mReadyFee!=null) {
			Text_str = mReadyFee.BaoMingFee_all;
		}
		Text_b_Label = new WLabel(Text_str,Tool.getLabelStyle(Text_str, WColor.argb(255, 254, 88, 0), 21));
		Text_b_Label.setBounds(temp_x, temp_y, 348, 21);
		ContentGroup.addActor(Text_b_Label);
		
		// Without match introduction data no scroll pane is built, which is why dispose checks
		// ContentScroll for null.
		if (mMatchIntroduce!=null) {
			W_VerticalGroup mGroup = new W_VerticalGroup();
			// The width equals the scroll pane's 561-pixel viewport so that reward rows fit across
			// it.
			mGroup.setSize(561, 0);
			mGroup.align(Align.left);
			
			temp_x = 303;
			temp_y = 120;
			ContentScroll = new WScrollPane(mGroup);
			ContentScroll.setBounds(temp_x, temp_y, 561, 170);
			ContentScroll.setupOverscroll(0f, 30f, 200f);
			ContentGroup.addActor(ContentScroll);
			
			// Only the vertical knob is given; the background, horizontal bar and horizontal knob
			// are null, and setScrollBarPositions(false, true) puts the vertical bar on the right
			// edge.
			ScrollPane.ScrollPaneStyle mScrollPaneStyle = new ScrollPane.ScrollPaneStyle(null,null,null,null,scrollbar_vertical);
			ContentScroll.setStyle(mScrollPaneStyle);
			ContentScroll.setScrollBarPositions(false,true);
			
			DaLiRewardItem_Group mRewardItem_Group;
			int i;
			// Adds one row per reward, in list order, each styled with the reward label style
			// taken from Group_Game.
			for(i=0;i<mRewardItemList.size();i++){
				mRewardItem_Group = new DaLiRewardItem_Group(mMatchIntroduce.mRewardItemList.get(i),mLabelStyle_Reward);
				mGroup.addActor(mRewardItem_Group);
			}
			
		}
	}
	
	public void addListener(){
		// Closing needs a complete tap: touchDown arms the flag, leaving the backdrop disarms it,
		// and touchUp removes the panel only while it is still armed. Returning true for touchDown
		// alone makes the stage route the matching touchUp to this listener.
		shadowImage.addListener(new EventListener() {
			//是否完整经历了一次touchdown->touchup动作组合，也就是一次点击行为
			boolean mark = false;
			public boolean handle(Event e){
				boolean mFlag = false;
				if (e instanceof InputEvent) {
					InputEvent mInputEvent = (InputEvent) e;
					if (mInputEvent.getType()==InputEvent.Type.touchDown) {
						mark = true;
						mFlag = true;
					}else if (mInputEvent.getType()==InputEvent.Type.touchDragged) {
					}else if (mInputEvent.getType()==InputEvent.Type.exit) {
						mark = false;
					}else if (mInputEvent.getType()==InputEvent.Type.touchUp) {
						if (mark) {
							RemoveSelf();
						}
					}
				}
				return mFlag;
			}
		});
		// Uses the same tap tracking as the backdrop, but its touchUp branch takes no action, so
		// taps on the panel background leave the panel open.
		bgImage.addListener(new EventListener() {
			//是否完整经历了一次touchdown->touchup动作组合，也就是一次点击行为
			boolean mark = false;
			public boolean handle(Event e){
				boolean mFlag = false;
				if (e instanceof InputEvent) {
					InputEvent mInputEvent = (InputEvent) e;
					if (mInputEvent.getType()==InputEvent.Type.touchDown) {
						mark = true;
						mFlag = true;
					}else if (mInputEvent.getType()==InputEvent.Type.touchDragged) {
					}else if (mInputEvent.getType()==InputEvent.Type.exit) {
						mark = false;
					}else if (mInputEvent.getType()==InputEvent.Type.touchUp) {
						if (mark) {
						}
					}
				}
				return mFlag;
			}
		});
	}
	
	//从指定列表中加入自身
	public void AddSelf(){
		// Adds itself only once, so repeated calls just replay the entrance animation.
		if (!mMenu_Group.getChildren().contains(this, false)) {
			mMenu_Group.addActor(this);
		}
		
		shadowImage.clearActions();
		// The backdrop starts fully transparent and fades to opaque over windows_anima_during,
		// which is 0.4 seconds.
		shadowImage.setColor(WColor.argb(0, 255, 255, 255));
		shadowImage.addAction(Actions.alpha(1, windows_anima_during));

		ContentGroup.clearActions();
		// The content starts at scale 0.4 (the same value as the duration field) and grows to 1
		// around its centre origin with a swingOut overshoot.
		ContentGroup.setScale(windows_anima_during);
		ContentGroup.addAction(Actions.parallel((Actions.scaleTo(1, 1, windows_anima_during, Interpolation.swingOut))));
	}
	
	//从指定列表中移除自身
	public void RemoveSelf(){
		// Detaches from the parent only; textures and listeners remain, so AddSelf can show the
		// panel again.
		this.remove();
	}
	
	public void dispose() {
		mScreen_Main = null;
		mGroup_Game = null;
		mMenu_Group = null;
		curGameRoom = null;
		mReadyFee = null;
		
		bg_NPD = null;
		bgImage = null;
		Tool.dispose(titleBgRegion);
		titleBgRegion = null;
		titleBgImage = null;
		Tool.dispose(titleTextRegion);
		titleTextRegion = null;
		titleTextImage = null;
		Tool.dispose(line_reg);
		line_reg = null;
		line_Image = null;
		Tool.dispose(titleText_a_Region);
		titleText_a_Region = null;
		Tool.dispose(titleText_b_Region);
		titleText_b_Region = null;
		Tool.dispose(titleText_c_Region);
		titleText_c_Region = null;
		titleText_a_Image = null;
		titleText_b_Image = null;
		titleText_c_Image = null;
		// Labels are disposed through Tool before being nulled; ContentScroll is then detached
		// from ContentGroup.
		Tool.dispose(Text_a_Label);
		Tool.dispose(Text_b_Label);
		Text_a_Label = null;
		Text_b_Label = null;
		
		if (ContentScroll!=null) {
			ContentScroll.remove();
			ContentScroll = null;
		}
		Tool.dispose(scrollbar_vertical);
		scrollbar_vertical = null;
		
		mMatchIntroduce = null;
		// When match data was present this is the match introduction's own list, so clearing it
		// also empties that shared list.
		mRewardItemList.clear();
		mRewardItemList = null;
	}

}
