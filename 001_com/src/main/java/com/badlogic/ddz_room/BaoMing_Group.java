/*
 * Builds and runs a full-screen match sign-up panel on a libGDX scene2d stage. It loads two-frame
 * button textures and lays out a fee picker, sign-up and cancel buttons, and buttons that open the
 * reward, rule, best-record and charge sub-panels. Fee choices come from the shared ready-fee data
 * in Group_Room and are split by whether the balances in UserSelfInfor cover them. The selected
 * fee's mark goes into the sign-up command sent over the socket. Two layers, BaoMingStart_Wait
 * before sign-up and BaoMingOk_Wait after, are swapped by setBaoMing_Have and setBaoMing_HaveNO,
 * while best-record data is fetched once over HTTP, parsed with Gson and cached until removeSelf.
 */
package com.badlogic.ddz_room;

import com.badlogic.cmd_recieve_dali.CMD_MB_Correspond_ReadyFee;
import com.badlogic.cmd_recieve_dali.CMD_MB_MARTH_RULE;
import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.cmd_send_dali.CMD_Correspond_SignUp;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.GameMain;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.B_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.utils.Align;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_send.CMD_Send_NoData;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * re_set_content rebinds an existing instance to another room's data without rebuilding its actors
 * or listeners.
 */
public class BaoMing_Group extends Group {
	Group_Room mGroup_Room;
	Screen_Main mScreen_Main;
	CMD_GameRoom mCMD_GameRoom;
	CMD_MB_Correspond_ReadyFee mReadyFee;
	CMD_MB_MARTH_RULE mMARTH_RULE;
	/**
	 * True when the selected fee can be paid or the match is free; setBaoMing_item sets it, and
	 * the sign-up button calls deal_BaoMing when true and opens the charge panel when false.
	 */
	boolean BaoMingAble = true;
	int TotalUserStart;
	/**
	 * Room capacity taken from dwTotalUser; it stays -1 until fee data is present, and
	 * setBaoMingNum caps the shown count at it. text_now_num holds the last count shown, which
	 * deal_BaoMing increments.
	 */
	int text_total_num = -1;
	int text_now_num = -1;
	CMD_PK_GR_MatchIntroduce mMatchIntroduce;
	//背景
	TextureRegion bg_Region;
	A_Image bgImage;
	A_Image shadowImage;
	
	//奖励--赛事规则--最高排名
	TextureRegion RewardRegion_1,RewardRegion_2;
	A_Image RewardImage;
	TextureRegion RuleRegion_1, RuleRegion_2;
	A_Image RuleImage;
	TextureRegion BestRecordRegion_1, BestRecordRegion_2;
	A_Image BestRecordImage;
	
	//关闭
	TextureRegion closeRegion_1, closeRegion_2;
	A_Image closeImage;
	
	//报名
	A_Image BaoMingOkImage;
	TextureRegion BaoMingOk_Region;
	WGroup BaoMingStart_Wait;
	WGroup BaoMingOk_Wait;
	BaoMing_Bar mBaoMing_Bar;
	B_Image CannelBaoMingImage;
	
	//----------------------未报名布局------------------------
	TextureRegion titleBgRegion;
	NumberPicActor titleActor;
	
	A_Image selectImage;
	TextureRegion select_Region;
	
	A_Image LineTopImage;
	TextureRegion Line_Region; 
	A_Image LineBottomImage;
	
	B_Image BaoMingImage;
	TextureRegion BaoMingRegion_1, BaoMingRegion_2;
	TextureRegion CannelBaoMingRegion_1, CannelBaoMingRegion_2;
	
	
	A_Image selectBarImage;
	TextureRegion selectBarRegion_1, selectBarRegion_2;
	WLabel BaoMingNum_WLabel;
	WLabel startTime_WLabel;
	SelectWLabel selectWLabel;
	A_Image WaitSelectBgImage;
	TextureRegion WaitSelectBg_Region; 
	
	SelectWLabel WaitAAWLabel;
	SelectWLabel WaitBBWLabel;
	/**
	 * Open state of the fee dropdown; deal_selectBar flips it and setBaoMing_item forces it back
	 * to false, so it stays in step with the visibility of the dropdown actors.
	 */
	boolean selectBarImage_mark = false;
	BaoMing_Reward mBaoMing_Reward;
	BaoMing_Rule mBaoMing_MatchRule;
	BaoMing_BestScore mBaoMing_BestScore;
	BaoMing_Charge mBaoMing_Charge;
	Label.LabelStyle LabelStyle_all;
	
	//字体颜色
	Color Style_waitWLabel_no = WColor.argb(255, 83, 127, 136);
	Color Style_waitWLabel_yes = WColor.argb(255, 255, 238, 142);
	Color Style_selectWLabel_no = WColor.argb(255, 175, 175, 178);
	Color Style_selectWLabel_yes = WColor.argb(255, 255, 255, 255);
	
	
	//-------------已报名----------------
	A_Label BaoMingHint_Label;
	/**
	 * setBaoMing_Have shows one of these hints, picked by the clock, once the layer switches to
	 * the signed-up view.
	 */
	String[] BaoMingWaitHint = new String[]{
			"比赛即将开始，预祝您取得好成绩",
			"良好的游戏心态是取胜的关键因素",
			"奖品很重要，游戏的过程更加重要",
			"熟能生巧，技巧在实践中不断积累",
			"分享胜利的喜悦，和小伙伴一起嗨",
	};
	
	//网络请求
	HttpClient httpClient;
	/**
	 * Kept in fields so recycleHttp can abort a request still in flight and shut down its client
	 * before a new request starts.
	 */
	HttpGet httpGet;
	HttpResponse httpResponse;
	
	final String url_BestScoreData = "http://www.match-service.example/MiniPhone/WebInterface/Mobile/GetUserMatchRecord.aspx?type=Record_Android";
	/**
	 * Order matters: initTexture fills the regions initView uses, initView (through
	 * set_text_content) creates the wait labels and WaitSelectBgImage that addListener attaches
	 * to, and the 1136x640 bounds let the shadow cover the whole design screen.
	 */
	public BaoMing_Group(Group_Room mGroup_Room_,CMD_GameRoom mCMD_GameRoom_){
		mGroup_Room = mGroup_Room_;
		mScreen_Main = mGroup_Room.mScreen_Main;
		mCMD_GameRoom = mCMD_GameRoom_;
		mMatchIntroduce = Group_Room.mMatchIntroduce;
		mReadyFee = Group_Room.mReadyFee;
		mMARTH_RULE = mGroup_Room.mMARTH_RULE;
		this.setBounds(0, 0, 1136, 640);
		initTexture();
		initView();
		addListener();
		// The three sub-panels are built eagerly here; the Add* methods also create them lazily if
		// a field is null, and the charge panel is only ever created lazily.
		mBaoMing_Reward = new BaoMing_Reward(mGroup_Room, this,mCMD_GameRoom);
		mBaoMing_MatchRule = new BaoMing_Rule(mGroup_Room, this, mCMD_GameRoom, null);
		mBaoMing_BestScore = new BaoMing_BestScore(mScreen_Main, mGroup_Room,this, mCMD_GameRoom);
	}
	/**
	 * mMatchIntroduce and mReadyFee come from static fields of Group_Room, while mMARTH_RULE comes
	 * from the instance passed in. set_text_content refreshes the title, labels and fee choices,
	 * and the new room is then pushed to each sub-panel; the charge panel gets fresh content
	 * inside setBaoMing_item only when no fee is affordable.
	 */
	public void re_set_content(Group_Room mGroup_Room_,CMD_GameRoom mCMD_GameRoom_){
		mGroup_Room = mGroup_Room_;
		mScreen_Main = mGroup_Room.mScreen_Main;
		mCMD_GameRoom = mCMD_GameRoom_;
		mMatchIntroduce = Group_Room.mMatchIntroduce;
		mReadyFee = Group_Room.mReadyFee;
		mMARTH_RULE = mGroup_Room.mMARTH_RULE;
		
		set_text_content();
		if(mBaoMing_Reward!=null){
			mBaoMing_Reward.set_content(this,mCMD_GameRoom_);
			mBaoMing_Reward.set_title(mCMD_GameRoom_);
		}
		if(mBaoMing_MatchRule!=null){
			mBaoMing_MatchRule.set_contenrt(mCMD_GameRoom_,mGroup_Room_.mMARTH_RULE);
			mBaoMing_MatchRule.set_title(mCMD_GameRoom_);
		}
		if(mBaoMing_BestScore!=null){
			mBaoMing_BestScore.set_title(mCMD_GameRoom_);
		}
	}
	/**
	 * Most sheets hold a normal frame at x=0 and a pressed frame one width to the right; for
	 * example, the reward sheet yields two 280x90 regions at x=0 and x=280. The listeners show the
	 * _2 frame on touchDown and restore _1 on touchUp or exit.
	 */
	public void initTexture() {
		String pic_path = "";
		Texture mTexture = null;
		
		pic_path = "pic_ddz/room_baoming_bg.png";
		bg_Region= new TextureRegion(Tool.loadTexture_raw(pic_path));
		
		pic_path = "pic_ddz/room_bm_reward.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		RewardRegion_1 = new TextureRegion(mTexture,0,0,280,90);
		RewardRegion_2 = new TextureRegion(mTexture,280,0,280,90);
		
		pic_path = "pic_ddz/room_bm_rule.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		RuleRegion_1 = new TextureRegion(mTexture,0,0,280,90);
		RuleRegion_2 = new TextureRegion(mTexture,280,0,280,90);
		
		pic_path = "pic_ddz/room_bm_best_record.png";	
		mTexture = Tool.loadTexture_raw(pic_path);
		BestRecordRegion_1 = new TextureRegion(mTexture,0,0,280,90);
		BestRecordRegion_2 = new TextureRegion(mTexture,280,0,280,90);
		
		pic_path = "pic_ddz/room_bm_into.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		BaoMingRegion_1 = new TextureRegion(mTexture,0,0,340,120);
		BaoMingRegion_2 = new TextureRegion(mTexture,340,0,340,120);
		
		pic_path = "pic_ddz/room_baoming_out.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		CannelBaoMingRegion_1 = new TextureRegion(mTexture,0,0,340,120);
		CannelBaoMingRegion_2 = new TextureRegion(mTexture,340,0,340,120);
		
		pic_path = "pic_ddz/room_bm_close.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		closeRegion_1= new TextureRegion(mTexture,0,0,72,72);
		closeRegion_2= new TextureRegion(mTexture,72,0,72,72);
		
		pic_path = "pic_ddz/room_bm_cur_condition.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		select_Region= new TextureRegion(mTexture);
		
		pic_path = "pic_ddz/bm_line.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		Line_Region= new TextureRegion(mTexture);
		
		pic_path = "pic_ddz/bm_select_bar.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		selectBarRegion_1= new TextureRegion(mTexture,0,0,57,57);
		selectBarRegion_2= new TextureRegion(mTexture,57,0,57,57);
		
		pic_path = "pic_ddz/bm_wait_select_bg.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		WaitSelectBg_Region= new TextureRegion(mTexture);
		
		pic_path = "pic_ddz/bm_ok.png";
		mTexture = Tool.loadTexture_raw(pic_path);
		BaoMingOk_Region= new TextureRegion(mTexture);
	}
	/**
	 * Draw order follows addActor order: shadow, background, the three info buttons, then close.
	 * BaoMingOk_Wait is built here but not attached; its cancel button sits at the same 544,127
	 * bounds as the sign-up button, so whichever layer is attached owns that spot.
	 */
	public void initView() {
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		
		bgImage = new A_Image();
		bgImage.setBounds(129, 27, 895, 563);
		bgImage.setTextureRegion(bg_Region);
		addActor(bgImage);
		
		//奖励内容
		RewardImage = new A_Image();
		RewardImage.setBounds(173, 377, 280, 90);
		RewardImage.setTextureRegion(RewardRegion_1);
		addActor(RewardImage);
		
		RuleImage = new A_Image();
		RuleImage.setBounds(173, 268, 280, 90);
		RuleImage.setTextureRegion(RuleRegion_1);
		addActor(RuleImage);
		
		BestRecordImage = new A_Image();
		BestRecordImage.setBounds(173, 159, 280, 90);
		BestRecordImage.setTextureRegion(BestRecordRegion_1);
		addActor(BestRecordImage);
		
		//报名完成
		BaoMingOk_Wait = new WGroup();
		BaoMingOk_Wait.setBounds(0, 0,1136,640);
		
		BaoMingOkImage = new A_Image(BaoMingOk_Region);
		BaoMingOkImage.setBounds(630, 391, 166, 37);
		BaoMingOk_Wait.addActor(BaoMingOkImage);
		
		BaoMingHint_Label = new A_Label("",Tool.getLabelStyle("", WColor.argb(255, 0, 0, 255),19));
		BaoMingHint_Label.setBounds(498, 350, 428, 28);
		BaoMingHint_Label.setAlignment(Align.center);
		BaoMingHint_Label.setTouchable(Touchable.disabled);
		BaoMingOk_Wait.addActor(BaoMingHint_Label);
		
		mBaoMing_Bar = new BaoMing_Bar(this);
		BaoMingOk_Wait.addActor(mBaoMing_Bar);
		
		CannelBaoMingImage = new B_Image(CannelBaoMingRegion_1);
		CannelBaoMingImage.setBounds(544, 127, 340, 120);
		BaoMingOk_Wait.addActor(CannelBaoMingImage);
		
		//----------------------------------
		//关闭
		closeImage = new A_Image();
		closeImage.setBounds(931, 498, 72, 72);
		closeImage.setTextureRegion(closeRegion_1);
		addActor(closeImage);
		
		//报名等待开始
		BaoMingStart_Wait = new WGroup();
		BaoMingStart_Wait.setBounds(0, 0,1136,640);
		
		
		
		LineTopImage = new A_Image(Line_Region);
		LineTopImage.setBounds(498, 411, 364, 10);
		BaoMingStart_Wait.addActor(LineTopImage);
		
		LineBottomImage = new A_Image(Line_Region);
		LineBottomImage.setBounds(498, 267, 364, 10);
		BaoMingStart_Wait.addActor(LineBottomImage);
		

		BaoMingImage = new B_Image();
		BaoMingImage.setBounds(544, 127, 340, 120);
		BaoMingImage.setTextureRegion(BaoMingRegion_1);
		BaoMingStart_Wait.addActor(BaoMingImage);
		
		selectImage = new A_Image();
		selectImage.setBounds(498, 328, 429, 69);
		selectImage.setTextureRegion(select_Region);
		BaoMingStart_Wait.addActor(selectImage);
		
		selectBarImage = new A_Image(selectBarRegion_1);
		selectBarImage.setBounds(862, 334, 57, 57);
		// The centred origin makes the 180-degree rotation in deal_selectBar flip the arrow in
		// place instead of swinging it around its corner.
		selectBarImage.setOrigin(Align.center);
		BaoMingStart_Wait.addActor(selectBarImage);
		
		
		// Must run last: setBaoMing_item uses selectBarImage and BaoMingImage, which are created
		// above.
		set_text_content();
	
	
		
	}
	
	/**
	 * Builds each label on the first call and only updates text on later calls, so the same method
	 * serves both initView and re_set_content; it always ends by rebuilding the fee choices.
	 */
	public void set_text_content(){
		
		// The title actor is created once and re_set on later calls; it is centred horizontally,
		// e.g. a width of 400 gives x = (1136 - 400) / 2 = 368.
		if(titleActor==null){
			titleActor = new NumberPicActor(mGroup_Room,mCMD_GameRoom);
			if(titleActor!=null){
				titleActor.setPosition((1136-titleActor.getWidth())/2, 530);
				addActor(titleActor);
			}
		}else{
			titleActor.re_set(mGroup_Room,mCMD_GameRoom);
		}
		
		
		// The shared style is rebuilt on every call, but only labels created in this call receive
		// it; existing labels keep the style they were built with.
		LabelStyle_all = Tool.getLabelStyle("酷豆元宝张白银卡免费0123456789开赛时间满人开赛已报名:：", WColor.argb(255, 255, 255, 255), 28);
		String text_total = "";
		// Bracketed hex tags such as [#133485ff] switch the text colour mid-string in libGDX
		// markup; a dwTotalUser of 3 ends the line with 满3人开赛 in the second colour. Without fee
		// data, text_total_num keeps its previous value.
		if(Group_Room.mReadyFee!=null){
			text_total_num = (int) Group_Room.mReadyFee.dwTotalUser;
			text_total = "[#133485ff]开赛时间： [#ff6600ff]满"+Group_Room.mReadyFee.dwTotalUser+"人开赛";
		}else{
			text_total = "[#133485ff]开赛时间：";
		}
		if(startTime_WLabel==null){
			startTime_WLabel = new WLabel(text_total,LabelStyle_all);
			startTime_WLabel.setBounds(514, 420, 443, 32);
			startTime_WLabel.setAlignment(Align.left | Align.bottom);
			startTime_WLabel.setFontScale(0.5f, 0.5f);
			BaoMingStart_Wait.addActor(startTime_WLabel);
		}else{
			startTime_WLabel.setText(text_total);
		}
		if(BaoMingNum_WLabel==null){
			BaoMingNum_WLabel = new WLabel("[#133485ff]已报名：",LabelStyle_all);
			BaoMingNum_WLabel.setBounds(514, 276, 443, 32);
			BaoMingNum_WLabel.setAlignment(Align.left | Align.bottom);
			BaoMingNum_WLabel.setFontScale(0.5f, 0.5f);
			BaoMingStart_Wait.addActor(BaoMingNum_WLabel);
		}
		
		// The selected-fee label is 365 wide from x 498, ending where the dropdown arrow at x 862
		// begins, so taps on the arrow reach selectBarImage.
		if(selectWLabel==null){
			selectWLabel = new SelectWLabel("",LabelStyle_all);
			selectWLabel.setBounds(498, 328, 365, 69);
			selectWLabel.setFontScale(0.75f);
			selectWLabel.setAlignment(Align.center);
			BaoMingStart_Wait.addActor(selectWLabel);
		}
		
		if(WaitSelectBgImage == null){
			WaitSelectBgImage = new A_Image(WaitSelectBg_Region);
			WaitSelectBgImage.setBounds(494, 179, 436, 148);
			BaoMingStart_Wait.addActor(WaitSelectBgImage);
		}
		
		if(WaitAAWLabel==null){
			// The placeholder texts never stay visible: setBaoMing_item clears both labels before
			// filling them.
			WaitAAWLabel = new SelectWLabel("AAAAAAAA",LabelStyle_all);
			WaitAAWLabel.setBounds(498, 259, 436, 68);
			WaitAAWLabel.setFontScale(0.7f);
			WaitAAWLabel.setAlignment(Align.center);
			BaoMingStart_Wait.addActor(WaitAAWLabel);
		}
		
		if(WaitBBWLabel==null){
			WaitBBWLabel = new SelectWLabel("BBBBBBBBB",LabelStyle_all);
			WaitBBWLabel.setBounds(498, 189, 436, 68);
			WaitBBWLabel.setFontScale(0.7f);
			WaitBBWLabel.setAlignment(Align.center);
			BaoMingStart_Wait.addActor(WaitBBWLabel);
			// BaoMingStart_Wait is added here, inside the branch that creates WaitBBWLabel. That
			// branch runs only on the first call, so the group is added once.
			addActor(BaoMingStart_Wait);
		}
		setBaoMing_item();
	}
	/**
	 * Rebuilds the fee picker from mReadyFee. Each recognised slot becomes an item in the able
	 * list or the no list, and the selected label and two dropdown labels are then filled with
	 * able items first. Example: slots {-1:500, -3:2, 0}, with 300 of the first currency and 5
	 * cards, give able=[2张白银卡] and no=[500酷豆]; the cards become the selected fee and 500酷豆 goes to
	 * WaitAAWLabel in the unaffordable colour.
	 */
	public void setBaoMing_item(){
		ArrayList<BaoMingItem> mBaoMingItemList_able = new ArrayList<BaoMingItem>();
		mBaoMingItemList_able.clear();
		BaoMingItem mBaoMingItem;
		
		ArrayList<BaoMingItem> mBaoMingItemList_no = new ArrayList<BaoMingItem>();
		mBaoMingItemList_no.clear();
		myLog.e("zddz_001","--BaoMing_Group--initView--BaoMingItem--lKuDouCo-->>"+UserSelfInfor.lKuDouCo);
		myLog.e("zddz_001","--BaoMing_Group--initView--BaoMingItem--yuanBaoNum-->>"+UserSelfInfor.yuanBaoNum);
		myLog.e("zddz_001","--BaoMing_Group--initView--BaoMingItem--lMatchCard-->>"+UserSelfInfor.lMatchCard);
		// The fields are reset directly, not through setBaoMingItem, because that method reads the
		// item's text; a null item also makes these labels' listeners ignore every touch.
		WaitAAWLabel.mBaoMingItem = null;
		WaitAAWLabel.setText("");
		WaitBBWLabel.mBaoMingItem = null;
		WaitBBWLabel.setText("");
		// Reads exactly three slots, so MatchFeeType and MatchFeeCount must have at least three
		// entries. Type 0 marks an empty slot, and a type other than 0, -1, -2 or -3 matches no
		// branch and adds nothing.
		for(int i=0;mReadyFee!=null && i<3;i++){
			if(mReadyFee.MatchFeeType[i]==0){
				continue;
			}
			if(mReadyFee.MatchFeeType[i]==-1){//酷豆
				 mBaoMingItem = new BaoMingItem();
				 mBaoMingItem.text = mReadyFee.MatchFeeCount[i]+"酷豆";
				 mBaoMingItem.mark = 2;
				// The comparison is >=, so a balance exactly equal to the fee counts as
				// affordable.
				if(UserSelfInfor.lKuDouCo>=mReadyFee.MatchFeeCount[i]){
					mBaoMingItem.able = true;
					mBaoMingItemList_able.add(mBaoMingItem);
				}else{
					mBaoMingItem.able = false;
					mBaoMingItemList_no.add(mBaoMingItem);
				}
			}else if(mReadyFee.MatchFeeType[i]==-2){//元宝
				 mBaoMingItem = new BaoMingItem();
				 mBaoMingItem.text = mReadyFee.MatchFeeCount[i]+"元宝";
				 mBaoMingItem.mark = 8;
				if(UserSelfInfor.yuanBaoNum>=mReadyFee.MatchFeeCount[i]){
					mBaoMingItem.able = true;
					mBaoMingItemList_able.add(mBaoMingItem);
				}else{
					mBaoMingItem.able = false;
					mBaoMingItemList_no.add(mBaoMingItem);
				}
			}else if(mReadyFee.MatchFeeType[i]==-3){//白银卡
				 mBaoMingItem = new BaoMingItem();
				 mBaoMingItem.text = mReadyFee.MatchFeeCount[i]+"张白银卡";
				 mBaoMingItem.mark = 128;
				if(UserSelfInfor.lMatchCard>=mReadyFee.MatchFeeCount[i]){
					mBaoMingItem.able = true;
					mBaoMingItemList_able.add(mBaoMingItem);
				}else{
					mBaoMingItem.able = false;
					mBaoMingItemList_no.add(mBaoMingItem);
				}
			}
		}
		
		//没有报名费：免费报名
		if(mBaoMingItemList_able.size()==0 && mBaoMingItemList_no.size()==0){
			// Reached when mReadyFee is null or no slot has a recognised type. The placeholder
			// item, with a count of 0 and mark 128, gives deal_BaoMing something to send, while
			// the label shows 免费 and the arrow is hidden.
			BaoMingItem mBaoMingItem_new = new BaoMingItem();
			mBaoMingItem_new.text = "0张白银卡";
			mBaoMingItem_new.mark = 128;
			selectWLabel.setBaoMingItem(mBaoMingItem_new);
			selectWLabel.setText("免费");
			WaitSelectBgImage.setVisible(false);
			WaitAAWLabel.setVisible(false);
			WaitBBWLabel.setVisible(false);
			selectBarImage.setVisible(false);
			BaoMingAble = true;
		}else if(mReadyFee.MatchFeeCount[0]==0&&mReadyFee.MatchFeeCount[1]==0&&mReadyFee.MatchFeeCount[2]==0){
			BaoMingItem mBaoMingItem_new = new BaoMingItem();
			mBaoMingItem_new.text = "0张白银卡";
			mBaoMingItem_new.mark = 128;
			selectWLabel.setBaoMingItem(mBaoMingItem_new);
			selectWLabel.setText("免费");
			WaitSelectBgImage.setVisible(false);
			WaitAAWLabel.setVisible(false);
			WaitBBWLabel.setVisible(false);
			selectBarImage.setVisible(false);
			BaoMingAble = true;
			BaoMingImage.setColor(WColor.argb(255, 255, 255, 255));
		}else{
			// At least one fee is nonzero, so the arrow is shown; BaoMingAble starts true and only
			// the nothing-affordable case below turns it false.
			selectBarImage.setVisible(true);
			BaoMingAble = true;
			BaoMingImage.setColor(WColor.argb(255, 255, 255, 255));
			
			// Nothing affordable: up to three unaffordable fees fill the three labels in list
			// order, and their texts are joined with "/" for the charge panel, e.g. "500酷豆/2张白银卡".
			// The charge panel gets this content now but is shown only by Add_BaoMing_Charge.
			if(mBaoMingItemList_able.size()==0){
				myLog.i("zddz_001","--BaoMing_Group--initView--BaoMingItem--0-->>");
				String fee_all = "";
				if(mBaoMingItemList_no.size()>=1){
					selectWLabel.setBaoMingItem(mBaoMingItemList_no.get(0));
					selectWLabel.setColor(Style_selectWLabel_no);
					fee_all = mBaoMingItemList_no.get(0).text;
				}
				
				if(mBaoMingItemList_no.size()>=2){
					WaitAAWLabel.setBaoMingItem(mBaoMingItemList_no.get(1));
					WaitAAWLabel.setColor(Style_waitWLabel_no);
					fee_all = fee_all+"/"+mBaoMingItemList_no.get(1).text;
				}
				if(mBaoMingItemList_no.size()>=3){
					WaitBBWLabel.setBaoMingItem(mBaoMingItemList_no.get(2));
					WaitBBWLabel.setColor(Style_waitWLabel_no);
					fee_all = fee_all+"/"+mBaoMingItemList_no.get(2).text;
				}
				
				BaoMingAble = false;
				if(mBaoMing_Charge==null){
					mBaoMing_Charge = new BaoMing_Charge(mScreen_Main, mGroup_Room,this);
				}
				mBaoMing_Charge.set_content(fee_all);
			}else if(mBaoMingItemList_able.size()==1){
				myLog.i("zddz_001","--BaoMing_Group--initView--BaoMingItem--1-->>");
				selectWLabel.setBaoMingItem(mBaoMingItemList_able.get(0));
				selectWLabel.setColor(Style_selectWLabel_yes);
				if(mBaoMingItemList_no.size()>=1){
					WaitAAWLabel.setBaoMingItem(mBaoMingItemList_no.get(0));
					WaitAAWLabel.setColor(Style_waitWLabel_no);
				}
				if(mBaoMingItemList_no.size()>=2){
					WaitBBWLabel.setBaoMingItem(mBaoMingItemList_no.get(1));
					WaitBBWLabel.setColor(Style_waitWLabel_no);
				}
			}else if(mBaoMingItemList_able.size()==2){
				myLog.i("zddz_001","--BaoMing_Group--initView--BaoMingItem--2-->>");
				selectWLabel.setBaoMingItem(mBaoMingItemList_able.get(0));
				WaitAAWLabel.setBaoMingItem(mBaoMingItemList_able.get(1));
				selectWLabel.setColor(Style_selectWLabel_yes);
				WaitAAWLabel.setColor(Style_waitWLabel_yes);
				if(mBaoMingItemList_no.size()>=1){
					WaitBBWLabel.setBaoMingItem(mBaoMingItemList_no.get(0));
					WaitBBWLabel.setColor(Style_waitWLabel_no);
				}
			}else if(mBaoMingItemList_able.size()==3){
				myLog.i("zddz_001","--BaoMing_Group--initView--BaoMingItem--3-->>");
				selectWLabel.setBaoMingItem(mBaoMingItemList_able.get(0));
				WaitAAWLabel.setBaoMingItem(mBaoMingItemList_able.get(1));
				WaitBBWLabel.setBaoMingItem(mBaoMingItemList_able.get(2));
				selectWLabel.setColor(Style_selectWLabel_yes);
				WaitAAWLabel.setColor(Style_waitWLabel_yes);
				WaitBBWLabel.setColor(Style_waitWLabel_yes);
			}
		}
		// Every path ends with the dropdown closed and the arrow unrotated, which also overrides
		// the visibility set in the free branches.
		selectBarImage_mark = false;
		WaitSelectBgImage.setVisible(false);
		WaitAAWLabel.setVisible(false);
		WaitBBWLabel.setVisible(false);
		selectBarImage.setRotation(0);
		
		for(int i=0;i<mBaoMingItemList_able.size();i++){
			myLog.i("zddz_002","--BaoMing_Group--initView--BaoMingItem--mBaoMingItemList_able("+i+")-->>"+mBaoMingItemList_able.get(i).text);
		}
		for(int i=0;i<mBaoMingItemList_no.size();i++){
			myLog.i("zddz_002","--BaoMing_Group--initView--BaoMingItem--mBaoMingItemList_no("+i+")-->>"+mBaoMingItemList_no.get(i).text);
		}
	}
	
	/**
	 * Each button listener follows one pattern: touchDown plays the sound, sets mark, shows the
	 * pressed frame and returns true so scene2d sends the matching touchUp to this listener. exit
	 * clears mark, so releasing after dragging off does nothing, and touchUp restores the normal
	 * frame and acts only if mark is still set. Must run after initView, which creates every actor
	 * used here.
	 */
	public void addListener() {
		// The panel itself returns true for touchDown on its own area and does nothing else, so
		// presses on empty parts of the full-screen panel end here.
		addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						mark = true;
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
					}else if(event.getType() == InputEvent.Type.touchUp){
					}
				}
				return false;
			}
		});
		
		//奖励
		RewardImage.addListener(new EventListener() {
			boolean mark = false;
			
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						RewardImage.setTextureRegion(RewardRegion_2);
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
						RewardImage.setTextureRegion(RewardRegion_1);
					}else if(event.getType() == InputEvent.Type.touchUp){
						RewardImage.setTextureRegion(RewardRegion_1);
						if(mark){
							AddMatchReward();
						}
					}
				}
				return false;
			}
		});
		RuleImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						RuleImage.setTextureRegion(RuleRegion_2);
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
						RuleImage.setTextureRegion(RuleRegion_1);
					}else if(event.getType() == InputEvent.Type.touchUp){
						RuleImage.setTextureRegion(RuleRegion_1);
						if(mark){
							AddMatchRule();
						}
					}
				}
				return false;
			}
		});
		
		BestRecordImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						BestRecordImage.setTextureRegion(BestRecordRegion_2);
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
						BestRecordImage.setTextureRegion(BestRecordRegion_1);
					}else if(event.getType() == InputEvent.Type.touchUp){
						BestRecordImage.setTextureRegion(BestRecordRegion_1);
						if(mark){
							deal_StartBestScore();
						}
					}
				}
				return false;
			}
		});
		
		BaoMingImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						BaoMingImage.setTextureRegion(BaoMingRegion_2);
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
						BaoMingImage.setTextureRegion(BaoMingRegion_1);
					}else if(event.getType() == InputEvent.Type.touchUp){
						BaoMingImage.setTextureRegion(BaoMingRegion_1);
						if(mark){
							// BaoMingAble is read at release time, so it reflects the latest
							// setBaoMing_item; deal_BaoMing checks the flag again before sending.
							if(BaoMingAble){
								deal_BaoMing();
							}else{
								Add_BaoMing_Charge();
							}
						}
					}
				}
				return false;
			}
		});
		//关闭
		closeImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						closeImage.setTextureRegion(closeRegion_2);
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
						closeImage.setTextureRegion(closeRegion_1);
					}else if(event.getType() == InputEvent.Type.touchUp){
						closeImage.setTextureRegion(closeRegion_1);
						if(mark){
							mGroup_Room.closeBaoMing();
						}
					}
				}
				return false;
			}
		});
		
		// Presses on the open dropdown's background are claimed and do nothing; only the two
		// labels added on top of it act on a tap.
		WaitSelectBgImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						mark= true;
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark= false;
					}else if(event.getType() == InputEvent.Type.touchUp){
					}
				}
				return false;
			}
		});
		
		WaitAAWLabel.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				// Checked before any event handling: an empty or unaffordable entry ignores all
				// input, so only affordable fees can be swapped into the selection.
				if(WaitAAWLabel.mBaoMingItem==null || !WaitAAWLabel.mBaoMingItem.able){
					return false;
				}
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark= true;
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark= false;
					}else if(event.getType() == InputEvent.Type.touchUp){
						if(mark){
							deal_WaitAAWLabel();
						}
					}
				}
				return false;
			}
		});
		
		WaitBBWLabel.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(WaitBBWLabel.mBaoMingItem==null || !WaitBBWLabel.mBaoMingItem.able){
					return false;
				}
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark= true;
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark= false;
					}else if(event.getType() == InputEvent.Type.touchUp){
						if(mark){
							deal_WaitBBWLabel();
						}
					}
				}
				return false;
			}
		});
		
		// The arrow opens and closes the fee dropdown through deal_selectBar.
		selectBarImage.addListener(new EventListener(){
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){                     
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						selectBarImage.setTextureRegion(selectBarRegion_2);
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
						selectBarImage.setTextureRegion(selectBarRegion_1);
					}else if(event.getType() == InputEvent.Type.touchUp){
						selectBarImage.setTextureRegion(selectBarRegion_1);
						if(mark){
							deal_selectBar();
						}
					}
				}
				return false;
			}
		});
		
		// Cancelling only sends the request; the layer swap back to the pre-sign-up view waits for
		// setBaoMing_HaveNO.
		CannelBaoMingImage.addListener(new EventListener(){
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						CannelBaoMingImage.setTextureRegion(CannelBaoMingRegion_2);
						return true;
					}else if(event.getType() == InputEvent.Type.touchDragged){
					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
						CannelBaoMingImage.setTextureRegion(CannelBaoMingRegion_1);
					}else if(event.getType() == InputEvent.Type.touchUp){
						CannelBaoMingImage.setTextureRegion(CannelBaoMingRegion_1);
						if(mark){
							deal_BaoMing_cannel();
						}
					}
				}
				return false;
			}
		});
	}

	/**
	 * 
	 * 方法描述：关闭所有弹出的子界面（奖励、规则、最佳成绩、充值），只留报名界面
	 */
	public void set_only_baoming(){
		// Each panel is null-checked because the charge panel exists only after it has been needed
		// once.
		if(mBaoMing_Reward!=null){
			mBaoMing_Reward.RemoveMatchRule();
		}
		if(mBaoMing_MatchRule!=null){
			mBaoMing_MatchRule.RemoveMatchRule();
		}
		if(mBaoMing_BestScore!=null){
			mBaoMing_BestScore.RemoveSelf();
		}
		if(mBaoMing_Charge!=null){
			mBaoMing_Charge.RemoveSelf();
		}
	}

	/**
	 * Clamps to 0..text_total_num. With a capacity of 3, a count of 5 shows 3. While the capacity
	 * is still -1, any positive count first becomes -1 and then 0, so 4 shows 0. The clamped value
	 * is stored in text_now_num and passed to the bar together with the capacity.
	 */
	public void setBaoMingNum(int numPerson){
		if(numPerson>text_total_num){
			numPerson = text_total_num;
		}
		if(numPerson<0){
			numPerson = 0;
		}
		text_now_num = numPerson;
		String text = "[#133485ff]已报名： [#ff6600ff]"+numPerson+"人";
		if(BaoMingNum_WLabel!=null){
			BaoMingNum_WLabel.setText(text);
		}
		if(mBaoMing_Bar!=null){
			mBaoMing_Bar.setPeopleText(numPerson,text_total_num);
		}
	}
	/**
	 * The texture is loaded on first request and the same region is returned afterwards.
	 */
	public TextureRegion getTitleBgRegion(){
		if(titleBgRegion==null){
			titleBgRegion = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_title_bg_aa.png"));
		}
		return titleBgRegion;
	}
	
	public void deal_ModifyErJi_get() {
		
	}
	/**
	 * Blocks the caller until the server answers or a 15000 ms connect or read timeout passes. It
	 * returns the body for status 200 and the marker "no_200" for any other status, which
	 * dealBestScoreData_NetBack treats as failure. Exceptions from execute propagate to the
	 * caller, and the client and request stay in fields for recycleHttp.
	 */
	public String deal_send_net_get(String send_net_str) throws Exception{
		String url_send = send_net_str;
		myLog.i("zz", "--BaoMing_Group--deal_RealName_do_get--url_send->>"+url_send);
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
		httpClient.getParams().setIntParameter("http.socket.timeout", 15000);
		
		String result="";
		
		myLog.i("zz", "--BaoMing_Group--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		httpResponse = httpClient.execute(httpGet);
		int num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--BaoMing_Group--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		myLog.i("zz", "--BaoMing_Group--deal_send_net_get--getStatusCode-->>"+num);
		if(num == 200){
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz", "--BaoMing_Group--deal_send_net_get--result-->>"+result);
		}else{
			result = "no_200";
		}
		myLog.i("zz", "--BaoMing_Group--deal_send_net_get--time-03->>"+System.currentTimeMillis());
		
		return result;
	}
	/**
	 * Aborts any pending request and shuts down the connection manager; the fields are nulled so a
	 * second call does nothing, and any exception is printed rather than thrown.
	 */
	public void recycleHttp(){
		try {
			if(httpGet!=null){
				httpGet.abort();
				httpGet = null;
			}
			if(httpClient!=null){
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Swaps items: the tapped dropdown entry becomes the selection and the previous selection
	 * takes its slot. deal_selectBar then toggles the open flag, which closes the list if it was
	 * open.
	 */
	public void deal_WaitAAWLabel(){//选第2 个
		BaoMingItem BaoMingItem_temp = WaitAAWLabel.mBaoMingItem;
		WaitAAWLabel.setBaoMingItem(selectWLabel.mBaoMingItem);
		selectWLabel.setBaoMingItem(BaoMingItem_temp);
		
		
		deal_selectBar();
	}
	public void deal_WaitBBWLabel(){//选第3 个
		BaoMingItem BaoMingItem_temp = WaitBBWLabel.mBaoMingItem;
		WaitBBWLabel.setBaoMingItem(selectWLabel.mBaoMingItem);
		selectWLabel.setBaoMingItem(BaoMingItem_temp);
		
		deal_selectBar();
	}
	/**
	 * Open state shows the background and both dropdown labels and turns the arrow 180 degrees;
	 * closed state hides them and resets the rotation.
	 */
	public void deal_selectBar(){
		myLog.e("zddz_001","--BaoMing_Group--deal_selectBar--lKuDouCo-->>"+UserSelfInfor.lKuDouCo);
		myLog.e("zddz_001","--BaoMing_Group--deal_selectBar--yuanBaoNum-->>"+UserSelfInfor.yuanBaoNum);
		myLog.e("zddz_001","--BaoMing_Group--deal_selectBar--lMatchCard-->>"+UserSelfInfor.lMatchCard);
		if(selectBarImage_mark){
			selectBarImage_mark = false;
			WaitSelectBgImage.setVisible(false);
			WaitAAWLabel.setVisible(false);
			WaitBBWLabel.setVisible(false);
			selectBarImage.setRotation(0);
		}else{
			selectBarImage_mark = true;
			WaitSelectBgImage.setVisible(true);
			WaitAAWLabel.setVisible(true);
			WaitBBWLabel.setVisible(true);
			selectBarImage.setRotation(180);
		}
	}

	/**
	 * 
	 * 方法描述：如果开着dropbox， 则让它关闭
	 * @return
	 */
	public boolean dismiss_selectBar_(){
		// A true return means the call only closed the dropdown, letting a caller tell that its
		// action was absorbed here.
		if(selectBarImage_mark){
			deal_selectBar();
			return true;
		}
		return false;
	}
	
	/**
	 * Sub-panels are created lazily if missing and then shown; the shadow is hidden while one is
	 * up. Add_BaoMing_Charge and AddMatchReward follow the same pattern.
	 */
	public void AddMatchRule(){
		if(mBaoMing_MatchRule==null){
			mBaoMing_MatchRule = new BaoMing_Rule(mGroup_Room, this, mCMD_GameRoom, null);
		}
		mBaoMing_MatchRule.AddMatchRule();
		shadowImage.setVisible(false);
	}
	
	public void Add_BaoMing_Charge(){
		if(mBaoMing_Charge==null){
			mBaoMing_Charge = new BaoMing_Charge(mScreen_Main, mGroup_Room,this);
		}
		mBaoMing_Charge.AddSelf();
		shadowImage.setVisible(false);
	}
	public void AddMatchReward(){
		if(mBaoMing_Reward==null){
			mBaoMing_Reward = new BaoMing_Reward(mGroup_Room, this,mCMD_GameRoom);
		}
		mBaoMing_Reward.AddMatchRule();
		shadowImage.setVisible(false);
	}
	/**
	 * Cached best-record data: set by AddBestScore and cleared by removeSelf, so the network
	 * request runs only while this is null.
	 */
	BestScoreData BestScoreData_here;
	public void deal_StartBestScore(){
		if(BestScoreData_here==null){
			requestBestScoreData_net();
		}else{
			AddBestScore(BestScoreData_here);
		}
	}
	
	/**
	 * Shows a waiting dialog, drops any earlier request, then appends KindID=5, the room's
	 * wServerID and Tool.get_pid() as query parameters. The response string, or "no_200" if
	 * anything throws, is handed to Screen_Main.BackToMassage with 30001 and 1.
	 */
	public void requestBestScoreData_net(){//开始发送请求
		mScreen_Main.showDialog("正在向服务端请求数据...");
		recycleHttp();
		try {
			String url_send = url_BestScoreData;
			url_send = url_send +"&KindID=5";
			url_send = url_send +"&ServerID="+mCMD_GameRoom.wServerID;
			url_send = url_send +"&Pid="+Tool.get_pid();
			String ResultString = deal_send_net_get(url_send);
			myLog.i("zddz","--BaoMing_Group--requestBestScoreData_net--ResultString-->>"+ResultString);
			mScreen_Main.BackToMassage(30001, 1, ResultString);
		} catch (Exception e) {
			mScreen_Main.BackToMassage(30001, 1, "no_200");
			e.printStackTrace();
		}
	}
	/**
	 * The null and "no_200" checks come first, then the server codes -1, -2 and -3, each accepted
	 * bare or wrapped in brackets. Any other text is passed raw to the best-score panel and then
	 * parsed, and a failed parse shows the same failure dialog. The waiting dialog is dismissed on
	 * every path.
	 */
	public void dealBestScoreData_NetBack(GameMain.GameMessageData mData){
		String content_str = mData.text_str;
		myLog.i("zddz","--BaoMing_Group--dealBestScoreData_NetBack--content_str-->>"+content_str);
		if(content_str==null || content_str.equals("no_200")){
			mScreen_Main.CreatTextDialog(1, null, null, "数据请求失败");
			
		}else if(content_str.equals("-1") || content_str.equals("[-1]")){
			mScreen_Main.CreatTextDialog(1, null, null, "玩家身份有误");

		}else if(content_str.equals("-2") || content_str.equals("[-2]")){
			mScreen_Main.CreatTextDialog(1, null, null, "没有获取到战绩数据");

		}else if(content_str.equals("-3") || content_str.equals("[-3]")){
			mScreen_Main.CreatTextDialog(1, null, null, "系统繁忙");
		}else{
			if(mBaoMing_BestScore!=null){
				mBaoMing_BestScore.setGson_Str(content_str);
			}
			BestScoreData mBestScoreData = null;
			try {
				mBestScoreData = parseDataFromJson(content_str);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(mBestScoreData==null){
				mScreen_Main.CreatTextDialog(1, null, null, "数据请求失败");
			}else{
				AddBestScore(mBestScoreData);
			}
		}
		mScreen_Main.dismissDialog();
	}
		
	/**
	 * 
	 * 方法描述：将 json 数据转换为 BestScoreData 列表，取第一项
	 * @param jsonData json 格式字符串
	 * @return  第一项数据，没有则为 null
	 */
	public BestScoreData parseDataFromJson(String jsonData) {
		// Wraps a single object so Gson can always read a list, e.g. {"Gold":5} becomes
		// [{"Gold":5}]. The input must be non-null because startsWith is called on it;
		// dealBestScoreData_NetBack rejects null before calling.
		BestScoreData data = null;
		if(!jsonData.startsWith("[")){
			jsonData = "["+jsonData+"]";
		}
		myLog.i("zddz","--BaoMing_Group--parseDataFromJson--jsonData-->>"+jsonData);
		Type listType = new TypeToken<LinkedList<BestScoreData>>() {}.getType();
		Gson gson = new Gson();
		LinkedList<BestScoreData> mDataList = null;
		try {
			mDataList = gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		// Only the first element is used. An empty list, or a syntax error (mDataList stays null),
		// returns null, and the caller shows the failure dialog.
		if(mDataList!=null && mDataList.size()>0){
			data = mDataList.get(0);
			myLog.i("zddz","--BaoMing_Group--parseDataFromJson--jsonData-->>"+jsonData);
		}
		return data;
	}
	
	/**
	 * Gson fills this by matching JSON keys to the field names exactly as written, e.g. a "Gold"
	 * key sets Gold.
	 */
	public class BestScoreData {
		
		private long FinalsCount = 999;
		private long YuanBao = 999;
		private long Gold = 999;
		private long MatchCard = 999;
		private long HuaFei = 999;
		private long BestRecord = 999;
		private long BestRecordCount = 999;
		private long ChengHao = 999;
		
		public long getFinalsCount() {
			return FinalsCount;
		}
		public void setFinalsCount(long finalsCount) {
			FinalsCount = finalsCount;
		}
		public long getYuanBao() {
			return YuanBao;
		}
		public void setYuanBao(long yuanBao) {
			YuanBao = yuanBao;
		}
		public long getGold() {
			return Gold;
		}
		public void setGold(long gold) {
			Gold = gold;
		}
		public long getMatchCard() {
			return MatchCard;
		}
		public void setMatchCard(long matchCard) {
			MatchCard = matchCard;
		}
		public long getHuaFei() {
			return HuaFei;
		}
		public void setHuaFei(long huaFei) {
			HuaFei = huaFei;
		}
		public long getBestRecord() {
			return BestRecord;
		}
		public void setBestRecord(long bestRecord) {
			BestRecord = bestRecord;
		}
		public long getBestRecordCount() {
			return BestRecordCount;
		}
		public void setBestRecordCount(long bestRecordCount) {
			BestRecordCount = bestRecordCount;
		}
		public long getChengHao() {
			return ChengHao;
		}
		public void setChengHao(long chengHao) {
			ChengHao = chengHao;
		}
	}
	
	/**
	 * updateData runs only on the first display after a fetch, because the cache check comes
	 * before the assignment at the end; later taps reuse the cached object without refreshing.
	 */
	public void AddBestScore(BestScoreData mBestScoreData){
		if(mBaoMing_BestScore==null){
			mBaoMing_BestScore = new BaoMing_BestScore(mScreen_Main, mGroup_Room,this, mCMD_GameRoom);
		}
		mBaoMing_BestScore.AddSelf(mBestScoreData);
		if(BestScoreData_here==null){
			mBaoMing_BestScore.updateData();
		}
		shadowImage.setVisible(false);
		BestScoreData_here = mBestScoreData;
	}
	
	/**
	 * Cancels the in-flight best-record request by discarding its HTTP client.
	 */
	public void BreakHttp_Loading(){
		recycleHttp();
	}
	
	/**
	 * Sends the sign-up command with the selected item's mark and the user id, shows a waiting
	 * dialog, and raises the shown count by one through setBaoMingNum. Starting from the initial
	 * -1 this shows 0, and the count is capped at capacity. The switch to the signed-up layer
	 * waits for setBaoMing_Have.
	 */
	public void deal_BaoMing(){
		if(BaoMingAble){
			CMD_Correspond_SignUp mCMD_Correspond_SignUp = new CMD_Correspond_SignUp(selectWLabel.mBaoMingItem.mark,UserSelfInfor.userID);
			for(int i=0;i<10;i++){
				myLog.i("zddz_002","--BaoMing_Group--deal_BaoMing--BaoMingItem.mark-->>"+selectWLabel.mBaoMingItem.mark);
			}
			mScreen_Main.sendSocketData(mCMD_Correspond_SignUp.getData(),"--BaoMing_Group--报名-->.");
			mScreen_Main.showDialog("正在报名...");
			setBaoMingNum(text_now_num+1);
		}else{
			Add_BaoMing_Charge();
		}
	}
	public void deal_BaoMing_cannel(){
		// Sends a command with no payload, built from the two values 2 and 452.
		CMD_Send_NoData mSend_NoData = new CMD_Send_NoData(2,452);
		mScreen_Main.sendSocketData(mSend_NoData.getData(),"--BaoMing_Group--deal_BaoMing_cannel--取消报名-->>");
	}
	
	/**
	 * Detaches the pre-sign-up layer and attaches the signed-up layer. The hint index is the clock
	 * modulo the number of hints, e.g. a time ending in 1234 gives 1234 % 5 = 4, the last hint.
	 * The label style is rebuilt from the chosen hint text.
	 */
	public void setBaoMing_Have(){//如果返回成功，说明已经报名，弹出报名提示界面
		BaoMingStart_Wait.remove();
		addActor(BaoMingOk_Wait);
		
		String text_hint = BaoMingWaitHint[(int) (System.currentTimeMillis()%BaoMingWaitHint.length)];
		BaoMingHint_Label.set_StyleAndText(Tool.getLabelStyle(text_hint, WColor.argb(255, 0, 0, 255),19),text_hint,false);
	}
	
	/**
	 * Reverses setBaoMing_Have, so the pre-sign-up layer with the sign-up button is shown again.
	 */
	public void setBaoMing_HaveNO(){//返回失败，取消报名
		BaoMingOk_Wait.remove();
		addActor(BaoMingStart_Wait);
	}
	
	public void dispose() {
		
	}
	/**
	 * Clearing the cache makes the next best-record tap fetch fresh data after the panel is shown
	 * again.
	 */
	public void removeSelf(){
		remove();
		BestScoreData_here = null;
	}
	
	/**
	 * A label that carries the fee item it shows; touch is enabled so the dropdown labels can
	 * receive taps.
	 */
	class SelectWLabel extends WLabel{
		public BaoMingItem mBaoMingItem;
		public SelectWLabel(CharSequence text, Label.LabelStyle style) {
			super(text, style);
			this.setTouchable(Touchable.enabled);
		}
		/**
		 * Keeps the item and the displayed text in step; the argument must be non-null because its
		 * text is read.
		 */
		public void setBaoMingItem(BaoMingItem mBaoMingItem_){
			mBaoMingItem = mBaoMingItem_;
			setText(mBaoMingItem_.text);
		}
	}
	
	//--------------报名费的费用
	class BaoMingItem {
		/**
		 * Display text is the count followed by the currency word, e.g. 500酷豆. mark is the value
		 * passed to CMD_Correspond_SignUp, and able records whether the matching balance covers
		 * the count.
		 */
		String text = "";
		int mark;
		boolean able;
	}
}
