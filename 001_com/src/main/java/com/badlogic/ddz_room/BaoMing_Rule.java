/*
 * Shows a full-screen 1136x640 overlay with the rules of a match, placed on top of a registration
 * group. The constructor loads textures, builds the actors and wires the back button, in that
 * order, since initView uses the regions that initTexture fills. The nested RuleContent turns the
 * server's rule message into three rule texts, and set_contenrt picks either the normal set or the
 * red-packet set and refills the scrolling list. AddMatchRule and RemoveMatchRule attach the
 * overlay to mBaoMing_Group and detach it, and removal also re-shows that group's shadow image.
 */
package com.badlogic.ddz_room;

import com.badlogic.cmd_recieve_dali.CMD_MB_MARTH_RULE;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.ddz_ui.SocketCmd_DaLi;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.ui_.WScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.W_VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.brinoto.cmd_recieve.CMD_GameRoom;

public class BaoMing_Rule extends Group
{
	Group_Room									mGroup_Room;
	BaoMing_Group								mBaoMing_Group;
	CMD_GameRoom								mCMD_GameRoom;
	
	Image 				bgImage; 				//背景图
	NinePatchDrawable 	bg_NPD;
	A_Image 			titleBgImage; 			//标题背景图
	TextureRegion 		titleBgRegion; 			//标题背景图
	NumberPicActor 		titleActor;

	TextureRegion 		BackRegion_1; 	//返回Image
	TextureRegion 		BackRegion_2;
	A_Image 			Backmage;
	BitmapFont 			Font; 

	W_VerticalGroup 	mVerticalGroup; 		//竖向排列
	WScrollPane 		ContentScroll; 			//纵向滚动
	
	/**
	 * The ruleContent argument is overwritten on the next lines, and set_contenrt, reached through
	 * initView, builds yet another RuleContent from mGroup_Room.mMARTH_RULE.
	 */
	public BaoMing_Rule(Group_Room groupRoom, BaoMing_Group baoMingGroup, CMD_GameRoom cmdGameRoom,
			RuleContent ruleContent
			)
	{
		mGroup_Room=groupRoom;
		mBaoMing_Group=baoMingGroup;
		mCMD_GameRoom=cmdGameRoom;	
		mRuleContent=ruleContent;
		
		mMARTH_RULE=mGroup_Room.mMARTH_RULE;
		mRuleContent=new  RuleContent(mMARTH_RULE);
		
		this.setBounds(0, 0, 1136, 640);
		
		initTexture(groupRoom);
		initView(cmdGameRoom,groupRoom);
		addListener();
	}

	CMD_MB_MARTH_RULE			mMARTH_RULE;

	/**
	 * Each instance gets its own copy of the default num_str array. The server values replace
	 * those defaults before the texts are built.
	 */
	public static class RuleContent
	{
		// 默认规则数值，由服务器下发的数值覆盖
		public String num_str[] = { "48", "36", "24", "36000", "4", "1", "100" };
	
		public String Content_a = "";
		public String Content_b = "";
		public String Content_c = "";
		public String Content_HB_a = "";
		public String Content_HB_b = "";
		public String Content_HB_c = "";

		public RuleContent(CMD_MB_MARTH_RULE rule)
		{
			myLog.i("zddz_001", "--BaoMing_Rule--CMD_MB_MARTH_RULE.szAwardIntro-->>"+rule.szAwardIntro);
			// Copies at most num_str.length (7) items, by position. For example, a reward list of
			// 3 items replaces num_str[0..2] and keeps "36000", "4", "1" and "100". An empty list
			// keeps all the defaults, and items past the seventh are ignored.
			for (int i = 0; i < rule.mRewardItemList.size() && i < num_str.length; i++)
			{
				num_str[i] = rule.mRewardItemList.get(i);
			}

			
			 // Index use: 0 is the starting head count, 1 is the count that ends the preliminary
			 // round, 2 is how many advance, and 3 is the starting score. In Content_b, 4 is the
			 // number of final rounds, 5 is the games per table and 6 is the fixed score base.
			 Content_a = "开赛人数：" + num_str[0] + "人" + "\n" +
			 "预赛采用打立出局规则，积分低于淘汰分的玩家将被淘汰，当剩余"
			 + num_str[1] + "人时立即结束预赛，根据积分排序，取前" + num_str[2]
			 + "人晋级，其余淘汰。" + "\n" + "预赛阶段，玩家初始积分为"
			 + num_str[3] + "。淘汰分和游戏基数随游戏时间不断上涨。" + "\n" +
			 "排名时，如出现积分相同，则按照报名先后顺序进行排名，玩家的预赛所得积分按照一定比例带入决赛。";
			 Content_b = "决赛采用瑞士移位形式，决赛总共分" + num_str[4] +
			 "轮，采用每3人为1桌，固定打" + num_str[5] +
			 "局，积分第1名晋级，第2名排名晋级，第3名淘汰" + "\n" +
			 "决赛游戏积分基数固定为" + num_str[6] +
			 "。晋级玩家能带入折算后的本轮积分进入下轮比赛。" + "\n" + "如果积分相同的玩家，则取晋级时排名靠前的玩家晋级。";
			 Content_c = "比赛时如掉线，逃跑，轮到该玩家出牌时，则不出，玩家可重新连接回来。" +
			 "\n" + "玩家未淘汰前，退出或者掉线，都不能再报名其他另外的比赛。";

			// The red-packet texts are fixed and do not depend on the rule message.
			deal_hongbaoText();
			
		}

		/**
		 * 红包赛规则文本
		 */
		public void deal_hongbaoText()
		{
			Content_HB_a =  "2016年10月24日-2017年1月20日（每周一至周五14：00-15：00）";
			Content_HB_b =
			 "活动期间，将在斗地主房间设立“红包争夺赛”专用房间，选手进入房间，点击“立即参赛”，满48人即可开赛。每完成一场（参赛成功直到获得奖状为一场），即可根据成绩获得不同数量"
			 + " 的“战斗值”，累计这一小时的战斗值，为玩家当日的成绩。并根据玩家的当日成绩进行排名颁奖。每场比赛需要扣除一张白银卡，白银卡不足时可以用1000酷豆或者15元宝来代替。每日榜单将于当日17点公布，玩家以此排名领取奖励。红包争夺赛期间，每场斗地主奖励不变化。"
			;
			Content_HB_c =
			"每场比赛单独奖励"
			+ "\n"+"第1名 1元话费券+50元宝+500比赛经验+60战斗值"
			+ "\n"+"第2名 25元宝+300比赛经验+36战斗值"
			+ "\n"+"第3-5名 20元宝+150比赛经验+20战斗值"
			+ "\n"+"第6-10名 18元宝+100比赛经验+12战斗值"
			+ "\n"+"第11-16名 15元宝+50比赛经验+8战斗值"
			+ "\n"+"第17-24名 1元宝+30比赛经验+6战斗值"
			+ "\n"+"第25-36名 20比赛经验+2战斗值"	;

		}
	}

	/**
	 * Must run before initView, which builds images from these regions.
	 */
	public void initTexture(Group_Room mGroup_Room)
	{
		// ================= 背景图
		Texture Texture_aa = Tool.loadTexture_raw("pic_ddz/nine/bm_bg_aa.png");
		// libGDX splits the texture at 46/45 pixels from the left and right and at 121/78 from the
		// top and bottom, so the panel stretches without distorting its corners.
		NinePatch mNinePatch = new NinePatch(Texture_aa, 46, 45, 121, 78);
		bg_NPD = new NinePatchDrawable(mNinePatch);

		// //标题背景图 /
		titleBgRegion = mBaoMing_Group.getTitleBgRegion();
		

		// //返回 / 按钮
		BackRegion_1 = mGroup_Room.BackImage_1;
		BackRegion_2 = mGroup_Room.BackImage_2;

		// 分隔线与各段标题图
		lineBgRegion = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_rule_line.png"));
		TitleAAReg_normal = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_content_title_aa.png"));
		TitleBBReg_normal = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_content_title_bb.png"));
		TitleCCReg_normal = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_content_title_cc.png"));
		TitleAAReg_hb = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_content_title_hb_aa.png"));
		TitleBBReg_hb = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_content_title_hb_bb.png"));
		TitleCCReg_hb = new TextureRegion(Tool.loadTexture_raw("pic_ddz/bm_content_title_hb_cc.png"));

	}

	/**
	 * Actors are added back to front: shadow, panel, back button, title background, scroll list,
	 * and the title actor last, so it draws on top.
	 */
	public void initView(CMD_GameRoom mCMD_GameRoom,Group_Room groupRoom)
	{
		// ================= 底下全黑阴影
		shadowImage= new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		this.addActor(shadowImage);
		
		
		// ================= 背景图
		bgImage = new Image(bg_NPD);
		bgImage.setBounds(161+1, 37+1, 810, 532);
		this.addActor(bgImage);

		// ================= 返回按钮
		Backmage = new A_Image();
		Backmage.setBounds(182, 492, 64, 63);
		Backmage.setTextureRegion(BackRegion_1);
		this.addActor(Backmage);

		// ================= 标题背景
		titleBgImage = new A_Image(titleBgRegion);
		titleBgImage.setBounds(307, 484, 521, 106);
		this.addActor(titleBgImage);

		// ================= main init textcontent
		mVerticalGroup = new W_VerticalGroup();
		mVerticalGroup.setSize(746, 0);
		mVerticalGroup.align(Align.left);
		mVerticalGroup.space(13);
		mVerticalGroup.padLeft(14);

		ContentScroll = new WScrollPane(mVerticalGroup);
		 ContentScroll.setBounds(194, 98, 746, 360);
		ContentScroll.setupOverscroll(0, 30, 200);
		 // Only the vertical scroll knob drawable is set, taken from the room group, and the
		 // vertical bar sits on the right side.
		 ScrollPane.ScrollPaneStyle mScrollPaneStyle = new
       	 ScrollPane.ScrollPaneStyle(null, null, null, null, groupRoom.getScrollbar_vertical()
       	 );
       	 ContentScroll.setStyle(mScrollPaneStyle);
       	 ContentScroll.setScrollBarPositions(false,true);
		this.set_contenrt(mCMD_GameRoom,groupRoom.mMARTH_RULE);
		addActor(ContentScroll);

		set_title(mCMD_GameRoom);

	}

	/**
	 * A press followed by a release closes the overlay only if the pointer did not leave the
	 * button in between. Leaving the button clears the flag and restores the normal image.
	 */
	public void addListener()
	{

		// ============== back Listener
		Backmage.addListener(new EventListener()
		{
			boolean mark = false;
			public boolean handle(Event event)
			{
				if (event instanceof InputEvent)
				{
					InputEvent ie = (InputEvent) event;
					// Returning true on touchDown makes scene2d send the later touchUp to this
					// listener.
					if (ie.getType() == InputEvent.Type.touchDown)
					{
						Screen_Main.playButtonSound();
						mark = true;
						Backmage.setTextureRegion(BackRegion_2);
						return true;
					}

					else if (ie.getType() == InputEvent.Type.touchDragged)
					{

					}

					else if (ie.getType() == InputEvent.Type.exit)
					{
						mark = false;
						Backmage.setTextureRegion(BackRegion_1);
					}

					else if (ie.getType() == InputEvent.Type.touchUp)
					{
						Backmage.setTextureRegion(BackRegion_1);
						// mark is true only if touchDown happened and no exit event followed it.
						if (mark)
						{
							RemoveMatchRule();

						}
					}

				}
				return false;
			}

		});

	}
	
	/**
	 * Each style is created the first time it is needed and reused after that. mLabelStyle points
	 * at whichever one the current mode uses.
	 */
	Label.LabelStyle mLabelStyle_hongbao;//红包赛规则专用字体
	Label.LabelStyle mLabelStyle_normal;//普通比赛规则字体
	Label.LabelStyle mLabelStyle;//当前使用的规则字体
	WLabel TextAA_WLabel, TextBB_WLabel, TextCC_WLabel;
	TextureRegion TextTitleAARegion, TextTitleBBRegion, TextTitleCCRegion,
	TitleAAReg_hb,TitleBBReg_hb,TitleCCReg_hb,
	TitleAAReg_normal,TitleBBReg_normal,TitleCCReg_normal,
	lineBgRegion;
	A_Image TextTitleAAImage, TextTitleBBImage, TextTitleCCImage,lineAAImage,lineBBImage;
	RuleContent mRuleContent;
	/**
	 * Rebuilds the list in this order: title image, wrapped text and divider for the first two
	 * sections, then title and text for the third. The mode flag in SocketCmd_DaLi chooses the
	 * red-packet texts and a title width of 100, or the normal texts with a width of 57.
	 */
	public void set_contenrt(CMD_GameRoom mCMD_GameRoom,CMD_MB_MARTH_RULE rule)
	{
		mRuleContent=new RuleContent(rule);
		int width_need=57;
		String Content_AA,Content_BB,Content_CC;
		
		if (SocketCmd_DaLi.Land_Switch_mark)
		{
			width_need=100;
			
			if (mLabelStyle_hongbao == null)
			{
				// Tool.getLabelStyle receives all three texts plus the ten digits, and the result
				// is cached. Later calls with changed text reuse the style made on the first call.
				mLabelStyle_hongbao = Tool.getLabelStyle(mRuleContent.Content_HB_a+mRuleContent.Content_HB_b+mRuleContent.Content_HB_c+"0123456789", WColor.argb(255, 34, 45, 132), 23);
			}
			mLabelStyle=mLabelStyle_hongbao;
			Content_AA=mRuleContent.Content_HB_a;
			Content_BB=mRuleContent.Content_HB_b;
			Content_CC=mRuleContent.Content_HB_c;
			
			TextTitleAARegion=TitleAAReg_hb;
			TextTitleBBRegion=TitleBBReg_hb;
			TextTitleCCRegion=TitleCCReg_hb;
			
		}else
		{
			if (mLabelStyle_normal == null)
			{
				mLabelStyle_normal = Tool.getLabelStyle(mRuleContent.Content_a+mRuleContent.Content_b+mRuleContent.Content_c+"0123456789", WColor.argb(255, 34, 45, 132), 23);
			}
			mLabelStyle=mLabelStyle_normal;
			Content_AA=mRuleContent.Content_a;
			Content_BB=mRuleContent.Content_b;
			Content_CC=mRuleContent.Content_c;
			TextTitleAARegion=TitleAAReg_normal;
			TextTitleBBRegion=TitleBBReg_normal;
			TextTitleCCRegion=TitleCCReg_normal;
		}

		 // The position is reset before the children are cleared, so the refilled list starts at
		 // the top.
		 ContentScroll.setScrollY(0);
		 ContentScroll.visualScrollY(0);
		mVerticalGroup.clearChildren();
		
		//=======1、开赛人数：XXXX人预赛
		//=======1、AA_标题
		TextTitleAAImage = new A_Image(TextTitleAARegion);
		TextTitleAAImage.setBounds(0, 0, width_need, 20);
		mVerticalGroup.addActor(TextTitleAAImage);
		//=======1、AA_内容
		TextAA_WLabel = new WLabel(Content_AA, mLabelStyle);
		TextAA_WLabel.setBounds(0, 0, 678, 0);
		TextAA_WLabel.setWrap(true);
		TextAA_WLabel.setAlignment(Align.topLeft);
		W_VerticalGroup.LayoutParams mParams_TextAA_WLabel = new W_VerticalGroup.LayoutParams();
		mParams_TextAA_WLabel.align = Align.left;
		mParams_TextAA_WLabel.padding = 19;
		TextAA_WLabel.setLayoutParams(mParams_TextAA_WLabel);
		mVerticalGroup.addActor(TextAA_WLabel);
		//=======1、AA_line
		lineAAImage = new A_Image(lineBgRegion);
		lineAAImage.setBounds(0, 0, 718, 2);
		mVerticalGroup.addActor(lineAAImage);
		
		//=======2、决赛采用瑞士移位形式....
		//=======2、BB_标题
		TextTitleBBImage = new A_Image(TextTitleBBRegion);
		TextTitleBBImage.setBounds(0, 0, width_need, 20);
		mVerticalGroup.addActor(TextTitleBBImage);
		//=======2、BB_内容
		TextBB_WLabel = new WLabel(Content_BB, mLabelStyle);
		TextBB_WLabel.setBounds(0, 0, 678, 0);
		TextBB_WLabel.setWrap(true);
		TextBB_WLabel.setAlignment(Align.topLeft);
		W_VerticalGroup.LayoutParams mParams_TextBB_WLabel = new W_VerticalGroup.LayoutParams();
		mParams_TextBB_WLabel.align = Align.left;
		mParams_TextBB_WLabel.padding = 19;
		TextBB_WLabel.setLayoutParams(mParams_TextBB_WLabel);
		mVerticalGroup.addActor(TextBB_WLabel);
		//=======2、BB_line
		lineBBImage = new A_Image(lineBgRegion);
		lineBBImage.setBounds(0, 0, 718, 2);
		mVerticalGroup.addActor(lineBBImage);
		
		//=======3、比赛时如掉线，逃跑，轮到该玩家出牌时，则不出...
		//=======3、CC_标题
		TextTitleCCImage = new A_Image(TextTitleCCRegion);
		// The third title always uses a width of 100, whatever the mode.
		TextTitleCCImage.setBounds(0, 0, 100, 20);
		mVerticalGroup.addActor(TextTitleCCImage);
		//=======3、CC_内容
		TextCC_WLabel = new WLabel(Content_CC, mLabelStyle);
		TextCC_WLabel.setBounds(0, 0, 678, 32);
		TextCC_WLabel.setWrap(true);
		TextCC_WLabel.setAlignment(Align.topLeft);
		W_VerticalGroup.LayoutParams mParams_TextCC_WLabel = new W_VerticalGroup.LayoutParams();
		mParams_TextCC_WLabel.align = Align.left;
		mParams_TextCC_WLabel.padding = 19;
		TextCC_WLabel.setLayoutParams(mParams_TextCC_WLabel);
		mVerticalGroup.addActor(TextCC_WLabel);

	}

	A_Image shadowImage;
	/**
	 * The first call creates the numeric title and adds it. Later calls only reset it with the new
	 * room data, so it is never added twice.
	 */
	public void set_title(CMD_GameRoom mCMD_GameRoom)
	{
		if (titleActor == null)
		{
			titleActor = new NumberPicActor(
					mGroup_Room, mCMD_GameRoom);
			if (titleActor == null)
				return;
			 // Centred horizontally. For example, a width of 300 gives x = (1136 - 300) / 2 = 418.
			 titleActor.setPosition((1136 - titleActor.getWidth()) / 2, 530);
			this.addActor(titleActor);
		} else
		{
			titleActor.re_set(mGroup_Room, mCMD_GameRoom);
		}

	}

	public void AddMatchRule()
	{
		// The contains check by reference prevents adding the overlay twice.
		if (!mBaoMing_Group.getChildren().contains(this, false))
		{
			mBaoMing_Group.addActor(this);
		}
	}

	public void RemoveMatchRule()
	{
		if (mBaoMing_Group.getChildren().contains(this, false))
		{
			mBaoMing_Group.removeActor(this);
		}
		// Runs even if the overlay was not attached.
		mBaoMing_Group.shadowImage.setVisible(true);
	}
}
