/*
 * Presents a match's reward list as a popup inside BaoMing_Group: a shadow, a scrolling vertical
 * list of RewardItem_Group rows, a framed background, a back button and a NumberPicActor title.
 * Its data comes from the group's mMatchIntroduce. set_content rebuilds the rows, and the text
 * style when the introduction has changed, and set_title refreshes the title. A completed tap on
 * the back button calls RemoveMatchRule, and AddMatchRule puts the popup back without adding it
 * twice. Textures load in initTexture before initView uses them.
 */
package com.badlogic.ddz_room;

import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.brinoto.cmd_recieve.CMD_GameRoom;

import java.util.ArrayList;

// 报名的奖品
public class BaoMing_Reward extends Group {
	
	A_Image shadowImage;
	A_Image bgImage;
	A_Image Backmage;
	
	WScrollPane ContentScroll;
	VerticalGroup mVerticalGroup;
	
	// 图片
	TextureRegion bg_Region;
	TextureRegion BackRegion_1;
	TextureRegion BackRegion_2;
	
	public TextureRegion medal_first_Reg;
	public TextureRegion medal_second_Reg;
	public TextureRegion medal_third_Reg;
	
	/**
	 * Four 2x2 background swatches cut side by side at x 0, 2, 4 and 6 of one texture; they and
	 * the medal regions are public and are not read in this class.
	 */
	public TextureRegionDrawable item_a_bgReg_left;
	public TextureRegionDrawable item_a_bgReg_right;
	public TextureRegionDrawable item_b_bgReg_left;
	public TextureRegionDrawable item_b_bgReg_right;
	
	// 数组，奖品集合
	ArrayList<CMD_PK_GR_MatchIntroduce.RewardItem> mRewardItemList = new ArrayList<CMD_PK_GR_MatchIntroduce.RewardItem>();  
	
	Group_Room mGroup_Room;
	BaoMing_Group mBaoMing_Group;
	CMD_GameRoom mCMD_GameRoom;
	CMD_PK_GR_MatchIntroduce mMatchIntroduce;
	
	BitmapFont Font;
	//Label_Style
	public Label.LabelStyle LabelStyle_text;
	
	NumberPicActor titleActor;
	
	
	public BaoMing_Reward( Group_Room mGroup_Room_,  
			BaoMing_Group mBaoMing_Group_, CMD_GameRoom mCMD_GameRoom_) {
		mGroup_Room = mGroup_Room_;
		mBaoMing_Group = mBaoMing_Group_;
		mCMD_GameRoom = mCMD_GameRoom_;
		// mBaoMing_Group.mMatchIntroduce must be non-null here, because the first set_content call
		// builds the label style from it and reads its reward list.
		mMatchIntroduce = mBaoMing_Group.mMatchIntroduce;
		mRewardItemList = mMatchIntroduce.mRewardItemList;
		setBounds(0, 0, 1136, 640);
		
		initTexture(mGroup_Room);
		initView(mGroup_Room);
		addListener();
	}
	
	public void initTexture(Group_Room mGroup_Room){
		// 背景
		bg_Region = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_reward_bg.png"));
		
		BackRegion_1 = mGroup_Room.BackImage_1;
		BackRegion_2 = mGroup_Room.BackImage_2;
		
		Texture item_bgReg_all = Tool.loadTexture_raw("pic_ddz/bm_reward_item_bg.png");
		item_a_bgReg_left = new TextureRegionDrawable(
				new TextureRegion(item_bgReg_all,0,0,2,2));
		item_a_bgReg_right = new TextureRegionDrawable(
				new TextureRegion(item_bgReg_all,2,0,2,2));
		
		item_b_bgReg_left = new TextureRegionDrawable(
				new TextureRegion(item_bgReg_all,4,0,2,2));
		item_b_bgReg_right = new TextureRegionDrawable(
				new TextureRegion(item_bgReg_all,6,0,2,2));
		
		
		Texture medal_Reg_all = Tool.loadTexture_raw("pic_ddz/bm_reward_medal.png");
		// First, second and third medal regions cut at x 0, 37 and 74, each 37x37.
		medal_first_Reg = new TextureRegion(medal_Reg_all,0,0,37,37);
		medal_second_Reg = new TextureRegion(medal_Reg_all,37,0,37,37);
		medal_third_Reg = new TextureRegion(medal_Reg_all,74,0,37,37);
		
		
	}
	
	public void initView(Group_Room mGroup_Room){
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);

		mVerticalGroup = new VerticalGroup();
		ContentScroll = new WScrollPane(mVerticalGroup);
		ContentScroll.setBounds(211, 116, 716, 333);
		ContentScroll.setupOverscroll(0, 30, 200);
		// Only the vertical scroll knob is given; the background and horizontal bar parts are
		// null.
		ScrollPane.ScrollPaneStyle mScrollPaneStyle = new ScrollPane.ScrollPaneStyle(null, null, null, null, mGroup_Room.getScrollbar_vertical());		
		ContentScroll.setStyle(mScrollPaneStyle);
		// The horizontal bar goes at the top (false) and the vertical bar on the right (true).
		ContentScroll.setScrollBarPositions(false, true);
		// Must come after mVerticalGroup and ContentScroll exist, since set_content clears and
		// fills the list and toggles scrolling.
		set_content(mBaoMing_Group, mCMD_GameRoom);
		
		addActor(ContentScroll);
		
		// Added after the scroll pane, so the frame is drawn over the list.
		bgImage = new A_Image();
		bgImage.setBounds(169, 46, 799, 564);
		bgImage.setTextureRegion(bg_Region);
		addActor(bgImage);
		
		Backmage = new A_Image();
		Backmage.setBounds(188, 495, 64, 63);
		Backmage.setTextureRegion(BackRegion_1);
		addActor(Backmage);
		
		// Runs last, so the title is drawn above the frame.
		set_title(mCMD_GameRoom);
			
	}
	
	
	public void addListener() {
		
		// touchDown shows the pressed back frame and returns true to keep getting the touch. exit
		// restores the frame and cancels. touchUp restores it and closes the popup only if the
		// touch was not cancelled.
		Backmage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false;
				if (baseEvent instanceof InputEvent) 
				{
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) 
					{
						Screen_Main.playButtonSound();
						mark = true;
						Backmage.setTextureRegion(BackRegion_2);
						flag = true;
						
					} 
					else if(event.getType() == InputEvent.Type.touchDragged) 
					{
						
					} 
					else if (event.getType() == InputEvent.Type.exit) 
					{
						
						mark = false;
						Backmage.setTextureRegion(BackRegion_1);
					} 
					else if (event.getType() == InputEvent.Type.touchUp) 
					{
						Backmage.setTextureRegion(BackRegion_1);
						if(mark){
							RemoveMatchRule();
						}	
					}
				
				}	
				return flag;
			}
			});
		
	
	}
	

	// 设置弹窗的内容
	public void set_content(BaoMing_Group mBaoMing_Group_, CMD_GameRoom mCMD_GameRoom_){
		mBaoMing_Group = mBaoMing_Group_;
		mCMD_GameRoom = mCMD_GameRoom_;
		
		// The first call, from initView, builds the style from the introduction the constructor
		// stored. Later calls dispose the old style and build a new one only when the group now
		// holds an introduction that is not equal to the stored one.
		if(LabelStyle_text == null){
			LabelStyle_text = Tool.getLabelStyle(mMatchIntroduce.szAwardIntro, 
					WColor.argb(255, 255, 255, 255), 23);
		}else{
			boolean mark = false;
			if(mMatchIntroduce != null && mMatchIntroduce.equals(mBaoMing_Group.mMatchIntroduce)){
				mark = true;
			}
			
			if(!mark){			
				Tool.dispose(LabelStyle_text);
				LabelStyle_text = Tool.getLabelStyle(mBaoMing_Group.mMatchIntroduce.szAwardIntro, 
						WColor.argb(255, 255, 255, 255), 23);
			}
		}
		
		
		// Stored after the comparison above, so the next call compares against this introduction.
		mMatchIntroduce = mBaoMing_Group.mMatchIntroduce;
		mRewardItemList = mMatchIntroduce.mRewardItemList;
		
		// 先刷干净
		mVerticalGroup.clearChildren();
		
		int i = 0;
		for(i = 0;i < mRewardItemList.size(); i++){
			RewardItem_Group mRewardItem_Group = 
					new RewardItem_Group(mGroup_Room,this,mRewardItemList.get(i),i);
			
			mVerticalGroup.addActor(mRewardItem_Group);
		}
		
		// Pads the list to eight rows with null-item rows and locks scrolling when there are fewer
		// rewards. With 5 rewards, differ is 3, rows 5, 6 and 7 are blank and scrolling is
		// disabled. With 8 or more, differ is 0 or negative, so nothing is padded and scrolling
		// stays on.
		int differ = 8 - mRewardItemList.size();
		// Re-enabled before the check, so a refill with eight or more rewards can scroll even if
		// an earlier call locked it.
		ContentScroll.setScrollingDisabled(false, false);
		if(differ > 0){
			ContentScroll.setScrollingDisabled(true, true);
			for(i = 0;i < differ; i++){
				RewardItem_Group mRewardItem_Group = 
						new RewardItem_Group(mGroup_Room,this,null,mRewardItemList.size() + i);
				
				mVerticalGroup.addActor(mRewardItem_Group);
			}
		}
		
	}
	
	public void set_title(CMD_GameRoom mCMD_GameRoom){
		// The title actor is created and centred only once, at x = (1136 - width) / 2, so a
		// 300-wide title sits at 418. Later calls reset the existing actor instead of adding
		// another.
		if(titleActor == null){
			titleActor = new NumberPicActor(mGroup_Room, mCMD_GameRoom);
			if(titleActor != null){
				// 水平居中
				titleActor.setPosition((1136.0f - titleActor.getWidth()) / 2, 551);
				addActor(titleActor);
			}
		}else{
			titleActor.re_set(mGroup_Room, mCMD_GameRoom);
		}
	}
	
	
	
	public void AddMatchRule(){
		// 添加Actor
		if(!mBaoMing_Group.getChildren().contains(this,false)){
			mBaoMing_Group.addActor(this);
		}
		
	}
	
	/**
	 * Always re-shows the group's shadow, whether or not the popup was attached.
	 */
	public void RemoveMatchRule(){
		if(mBaoMing_Group.getChildren().contains(this,false)){
			// 移除Actor
			mBaoMing_Group.removeActor(this);
		}
		mBaoMing_Group.shadowImage.setVisible(true);
	}
	
}
