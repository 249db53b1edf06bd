/*
 * Shows the local player's played cards in a centred row, a cancel-trusteeship button over a
 * background strip, and two looping alarm-clock animations. The setCardData_* methods fill
 * HoldCardImage with one image per card id. addSelfCard looks the played ids up in that cache and
 * animates them from given start points into the row; when there are fewer start points than cards
 * it uses addSelfCard_No_Anima, which builds fresh images instead. When Lord_Self_Mark is set, the
 * last played card is drawn by the shared Lord_Mark actor. clearSelfCard runs first in both
 * display methods, so only one row is ever on screen.
 */
package com.badlogic.ddz_game;

import android.graphics.PointF;

import com.badlogic.common.Tool;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.GaveCard_LordMark;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;

import java.util.TreeMap;

//玩家自己出牌界面group
public class Self_Give_Card_Group extends WGroup {
	Screen_Main 					mScreen_Main;
	Group_Game 						mGroup_Game;
	/**
	 * The constructor replaces this map with Group_Game's Cards_Reg, so card textures are looked
	 * up in, and cleared from, that shared map.
	 */
	public TreeMap<Integer, TextureRegion> CardRegion = new TreeMap<Integer, TextureRegion>();
	TextureRegion 					CannelTrusteeBg_reg;//取消托管背景
	A_Image 						CannelTrusteeBgImage;
	TextureRegion 					CannelTrustee_reg_1,CannelTrustee_reg_2;//取消托管按钮
	A_Image 						CannelTrusteeImage;
	TextureRegion[]	 				alarm_reg;
	/**
	 * Holds 27 steps over frames 0 to 8: three passes of frames 0-5, then frames 7 and 8
	 * alternate. At 0.1s a step, one cycle lasts 2.7s; alarm_anima_size must equal this length.
	 */
	int[]							alarm_anima_index=new int[]{0,1,2,3,4,5,0,1,2,3,4,5,0,1,2,3,4,5,6,7,8,7,8,7,8,7,8};//闹钟动画播放顺序
	int								alarm_anima_size=27;//闹钟
	float 							alarm_anima_during=0.1f;//闹钟
	/**
	 * Each alarm keeps its own frame counter, so the left and right animations can run
	 * independently.
	 */
	int 							AlarmLeft_Index=0,AlarmRight_Index=0;
	A_Image 						AlarmRightImage;
	A_Image 						AlarmLeftImage;
	float							Card_Space_X=30;
	//--显示
	float 							Card_width=86;
	float 							Card_height=108;
	/**
	 * Keyed by card id, so adding the same id again replaces its image.
	 */
	TreeMap<Integer, A_Image> 		HoldCardImage=new TreeMap<Integer, A_Image>();
	A_Image[] 						OutCardImage;//当前要出的牌
	TextureRegion					Card_Lord_Mark;
	float 							Anima_dur=0.3f;
	float 							SelfCard_Up_Y=245;
	GaveCard_LordMark 				Lord_Mark;
	public Boolean 					Lord_Self_Mark=false;
	int[]							SelfPassData;
	
	public Self_Give_Card_Group(Screen_Main mStartHallScreen_,Group_Game mGroup_Game_) {
		mScreen_Main=mStartHallScreen_;
		mGroup_Game=mGroup_Game_;
		CardRegion=mGroup_Game.Cards_Reg;
		Card_Lord_Mark=mGroup_Game.Card_LoadMark_reg;
		// Covers the whole 1136x640 screen; childrenOnly keeps the empty area from swallowing
		// touches meant for actors underneath.
		setBounds(0, 0, 1136, 640);setTouchable(Touchable.childrenOnly);//只有子控件接收touch
		init();
		addListener();
	}
	public void init() {
		CannelTrusteeBg_reg=Tool.getTextureRegion_raw("pic_ddz/game_trustee_bg.png");
		Texture Texture_temp=Tool.loadTexture_raw("pic_ddz/game_cannel_tuoguan.png");
		// The sheet holds two 215-wide frames side by side: normal at x 0, pressed at x 215.
		CannelTrustee_reg_1=new TextureRegion(Texture_temp,0*215,0,215,84);
		CannelTrustee_reg_2=new TextureRegion(Texture_temp,1*215,0,215,84);
		CannelTrusteeBgImage=new A_Image(CannelTrusteeBg_reg);
		CannelTrusteeBgImage.setBounds(10, 44, 1136-2*10,185);
		CannelTrusteeImage=new A_Image(CannelTrustee_reg_1);
		CannelTrusteeImage.setBounds(450+10, 63, 215, 84);
		Lord_Mark=new GaveCard_LordMark(Card_Lord_Mark);
		Lord_Mark.setBounds(0, SelfCard_Up_Y, Card_width, Card_height);
	}
	public void addListener() {
		CannelTrusteeImage.addListener(new EventListener() {
			// Set on touchDown and cleared on exit, so releasing after dragging off the button
			// does not cancel trusteeship.
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				if (event_ instanceof InputEvent) {
					InputEvent event=(InputEvent) event_;
					if (event.getType()==InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						mark=true;
						CannelTrusteeImage.setTextureRegion(CannelTrustee_reg_2);
						// Returning true marks the touchDown as handled, so the stage gives this
						// listener touch focus and sends it the matching touchUp.
						return true;
					}else if (event.getType()==InputEvent.Type.touchDragged) {
					}else if (event.getType()==InputEvent.Type.exit) {
						CannelTrusteeImage.setTextureRegion(CannelTrustee_reg_1);
						mark=false;
					}else if (event.getType()==InputEvent.Type.touchUp) {
						CannelTrusteeImage.setTextureRegion(CannelTrustee_reg_1);
						if (mark) {
							RemoveTrustee_Bg_Cannel();
						}
					}
				}
				return false;
			}
		
		});
	}
	public void Add_Alarm_Left() {//左边闹钟
		init_Alarm_Reg();
		if (AlarmLeftImage==null) {
			AlarmLeftImage=new A_Image();
			AlarmLeftImage.setBounds(78, 335, 82, 58);
		}
		// The false argument makes the check use identity, so a repeated call never adds the image
		// twice.
		if (!getChildren().contains(AlarmLeftImage, false)) {
			addActor(AlarmLeftImage);
		}
		AlarmLeft_Index=0;
		// Clearing first keeps repeated calls from stacking a second loop, which would advance the
		// frames twice as fast.
		AlarmLeftImage.clearActions();
		AlarmLeftImage.setTextureRegion(alarm_reg[alarm_anima_index[AlarmLeft_Index]]);
		// Each 0.1s delay runs one step: advance the counter, wrap at 27 back to 0, and show the
		// frame named by the sequence table.
		AlarmLeftImage.addAction(Actions.forever(Actions.delay(alarm_anima_during, Actions.run(new Runnable() {public void run() {
			AlarmLeft_Index++;
			if (AlarmLeft_Index>=alarm_anima_size) {
				AlarmLeft_Index=0;
			}
			AlarmLeftImage.setTextureRegion(alarm_reg[alarm_anima_index[AlarmLeft_Index]]);
		}}))));
	}
	public void Remove_Alarm_Left() {//左边闹钟
		if (AlarmLeftImage!=null) {
			// The image is kept, so a later Add_Alarm_Left reuses it and restarts from step 0.
			AlarmLeftImage.remove();
			AlarmLeftImage.clearActions();
		}
	}
	public void Add_Alarm_Right() {//右边闹钟
		init_Alarm_Reg();
		if (AlarmRightImage==null) {
			AlarmRightImage=new A_Image();
			AlarmRightImage.setBounds(1136-78-82, 335, 82, 58);
		}
		if (!getChildren().contains(AlarmRightImage, false)) {
			addActor(AlarmRightImage);
		}
		AlarmRight_Index=0;
		AlarmRightImage.clearActions();
		AlarmRightImage.setTextureRegion(alarm_reg[alarm_anima_index[AlarmRight_Index]]);
		AlarmRightImage.addAction(Actions.forever(Actions.delay(alarm_anima_during, Actions.run(new Runnable() {public void run() {
			AlarmRight_Index++;
			if (AlarmRight_Index>=alarm_anima_size) {
				AlarmRight_Index=0;
			}
			AlarmRightImage.setTextureRegion(alarm_reg[alarm_anima_index[AlarmRight_Index]]);
		}}))));
	}
	public void Remove_Alarm_Right() {//右边闹钟
		if (AlarmRightImage!=null) {
			AlarmRightImage.remove();
			AlarmRightImage.clearActions();
		}
	}
	public void init_Alarm_Reg(){
		if (alarm_reg==null) {
			Texture mTexture=Tool.loadTexture_raw("pic_ddz/game_alarm_pic.png");
			// Loaded once on first use and shared by both alarms: nine 82x58 frames cut from one
			// horizontal strip.
			alarm_reg=new TextureRegion[9];
			for (int i = 0; i < alarm_reg.length; i++) {
				alarm_reg[i]=new TextureRegion(mTexture,i*82,0,82, 58);
			}
		}else {
			return;
		}
	}
	//-------------------------取消托管
	public void AddTrustee_Bg_Cannel(){//取消托管
		if (!getChildren().contains(CannelTrusteeImage, false)) {
			// Both actors go to index 0, so the background, added second, ends up below the button
			// and below every other child.
			addActorAt(0, CannelTrusteeImage);
		}
		if (!getChildren().contains(CannelTrusteeBgImage, false)) {
			addActorAt(0, CannelTrusteeBgImage);
		}
	}
	/**
	 * Removes the strip without notifying Group_Game, unlike RemoveTrustee_Bg_Cannel, which also
	 * calls NoTrustee_send.
	 */
	public void RemoveTrustee_Bg_Buttom() {
		CannelTrusteeBgImage.remove();
		CannelTrusteeImage.remove();
	}
	public void RemoveTrustee_Bg_Cannel() {//取消托管按钮
		CannelTrusteeBgImage.remove();
		CannelTrusteeImage.remove();
		mGroup_Game.NoTrustee_send();
	}
//------------------------记录手牌-------------------------------
	public void setCardData_first(int[] mReceive_card,int size) {//首次发牌记录手牌
		// A size larger than the array is ignored, and the previous cache is left as it was.
		if (size>mReceive_card.length) {
			return;
		}
		HoldCardImage.clear();
		int cardId;
		for (int i = 0; i < size; i++) {
			cardId=mReceive_card[i];
			final A_Image mCard=new A_Image(CardRegion.get(cardId));
			mCard.setBounds(0, SelfCard_Up_Y, Card_width, Card_height);
			HoldCardImage.put(cardId, mCard);
		}
	}
	public void setCardData_second(int[] mReceive_card_second,int size) {//抢地主
		int cardId;
		// Adds the three extra cards to the existing cache without clearing it; size is not used,
		// only the first three ids are read, and the array needs at least three entries.
		if (mReceive_card_second.length>3) {
			int[] first_three=new int[3];
			System.arraycopy(mReceive_card_second, 0, first_three, 0, 3);
			mReceive_card_second=first_three;
		}
		for (int i = 0; i < 3; i++) {
			cardId=mReceive_card_second[i];
			final A_Image mCard=new A_Image(CardRegion.get(cardId));
			mCard.setBounds(0, SelfCard_Up_Y, Card_width, Card_height);
			HoldCardImage.put(cardId, mCard);
		}
	}
	public void setCardData_Time(int[] CardData,int size) {
		if (size>CardData.length) {
			return;
		}
		// Rebuilds the whole cache the same way setCardData_first does.
		HoldCardImage.clear();
		int cardId;
		for (int i = 0; i < size; i++) {
			cardId=CardData[i];
			A_Image mCard=new A_Image(CardRegion.get(cardId));
			mCard.setBounds(0, SelfCard_Up_Y, Card_width, Card_height);
			HoldCardImage.put(cardId, mCard);
		}
	}
//--------------------发牌		
	public void addSelfCard(int[] data,PointF[] mPointF,boolean SlideMark) {//手牌在起始位置
		clearSelfCard();
		if (data==null||mPointF==null) {
			myLog.i("zddz_001", "--Self_Player_Give_Card--addSelfCard--(data==null||mPointF==null)->>");
			return;
		}
		if (data.length<=0) {
			return;
		}
		// Each card needs its own start point; with too few, the cards are placed without
		// animation.
		if (data.length>mPointF.length) {
			addSelfCard_No_Anima(data);
			return;
		}
		SelfPassData=new int[data.length];
		System.arraycopy(data, 0, SelfPassData, 0, SelfPassData.length);
		//---
		float xx=(1136-((data.length-1)*Card_Space_X+Card_width))/2;
		OutCardImage=new A_Image[data.length];
		if (Lord_Self_Mark) {//如果当前是地主
			// The last played card is shown by Lord_Mark using that card's texture. With a single
			// card, index is 0, so Lord_Mark stands alone.
			int index=OutCardImage.length-1;
			if (index>0) {
				for (int i = 0; i < index; i++) {
					// Every played id must already be in HoldCardImage from a setCardData_* call,
					// or the entry is null when its bounds are set below.
					OutCardImage[i]=HoldCardImage.get(data[i]);
				}
				Lord_Mark.setTextureRegion(CardRegion.get(data[index]));
				OutCardImage[index]=Lord_Mark;
			} else {
				Lord_Mark.setTextureRegion(CardRegion.get(data[index]));
				OutCardImage[0]= Lord_Mark;
			}
		}else {
			for (int j = 0; j < OutCardImage.length; j++) {
				OutCardImage[j]=HoldCardImage.get(data[j]);
			}
		}
		if (SlideMark) {//滑动
			for (int i = 0; i < OutCardImage.length; i++) {
				OutCardImage[i].setBounds(mPointF[i].x, mPointF[i].y, Card_width, Card_height);
				OutCardImage[i].setScale(1.0f);
				OutCardImage[i].clearActions();
				// Slide mode only moves the cards at normal size. Clearing actions first stops an
				// earlier move from fighting the new one.
				OutCardImage[i].addAction(Actions.sequence(Actions.moveTo(xx+i*Card_Space_X, SelfCard_Up_Y, Anima_dur), Actions.run(new Runnable() {public void run() {}})));
				addActor(OutCardImage[i]);
			}
		}else {//发牌
			for (int j = 0; j < OutCardImage.length; j++) {
				// Deal mode starts each card at 133x167 and scales it by 86/133 and 108/167 (about
				// 0.65 on both axes) while it moves, so it ends at normal card size.
				OutCardImage[j].setBounds(mPointF[j].x, mPointF[j].y, 133, 167);
				OutCardImage[j].setScale(1.0f);
				OutCardImage[j].addAction(Actions.sequence(Actions.parallel(Actions.moveTo(xx+j*Card_Space_X, SelfCard_Up_Y, Anima_dur),Actions.scaleTo(Card_width/133, Card_height/167, Anima_dur)),  Actions.run(new Runnable() {public void run() {}})));
				addActor(OutCardImage[j]);
			}	
		}
	}
	public void addSelfCard_No_Anima(int[] data) {//没发牌动画
		clearSelfCard();
		if (data==null||data.length<=0) {
			return;
		}
		SelfPassData=new int[data.length];
		System.arraycopy(data, 0, SelfPassData, 0, SelfPassData.length);
		float xx=(1136-((data.length-1)*Card_Space_X+Card_width))/2;
		OutCardImage=new A_Image[data.length];
		for (int i = 0; i < data.length; i++) {
			// New images are built here, so these ids need only an entry in CardRegion, not in
			// HoldCardImage.
			OutCardImage[i]=new A_Image(CardRegion.get(data[i]));
			OutCardImage[i].setBounds(xx+i*Card_Space_X, SelfCard_Up_Y, Card_width, Card_height);
			OutCardImage[i].setScale(1.0f);
			addActor(OutCardImage[i]);
		}	
		if (Lord_Self_Mark) {//地主标志
			Lord_Mark.setTextureRegion(CardRegion.get(data[data.length-1]));
			Lord_Mark.setBounds(xx+Card_Space_X*(data.length-1), SelfCard_Up_Y, Card_width, Card_height);
			Lord_Mark.setScale(1.0f);
			// Added after the row and at the last card's position, so Lord_Mark is drawn on top of
			// that card.
			addActor(Lord_Mark);
		}
	}
	public void clearSelfCard() {
		if (OutCardImage!=null) {
			for (int i = 0; i < OutCardImage.length; i++) {
				// Only images that are currently children are removed. The cached images in
				// HoldCardImage are the same objects and stay in the cache for reuse.
				if (getChildren().contains(OutCardImage[i], false)) {
					removeActor(OutCardImage[i]);
					OutCardImage[i].clearActions();
					OutCardImage[i]=null;
				}
			}
			OutCardImage=null;
		}
		if (SelfPassData!=null) {
			SelfPassData=null;
		}
		// Lord_Mark is removed whether or not it was part of the current row.
		if (Lord_Mark!=null) {
			Lord_Mark.remove();
		}
	}
//---------------销毁
	public void dispose(){
		mScreen_Main=null;
		mGroup_Game=null;
		HoldCardImage.clear();
		// Both button frames come from one texture, so only the first region is passed to
		// Tool.dispose.
		Tool.dispose(CannelTrustee_reg_1);CannelTrustee_reg_1=null;
		CannelTrustee_reg_2=null;
		Tool.dispose(CannelTrusteeBg_reg);CannelTrusteeBg_reg=null;
		if (alarm_reg!=null) {
			// All nine alarm frames share one texture, so one region is passed to Tool.dispose.
			Tool.dispose(alarm_reg[0]);alarm_reg=null;
		}
		// CardRegion refers to Group_Game's map, so clearing it here also empties Group_Game's
		// card textures.
		CardRegion.clear();CardRegion=null;
	
		CardRegion=null;
		mGroup_Game=null;
		mScreen_Main=null;
	}
}
