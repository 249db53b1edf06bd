/*
 * Builds and drives the waiting screen shown between hands of a multi-round match: a full-screen
 * backdrop, a title, two buttons, a centre message banner, a personal rank/score panel and a
 * horizontally scrolling progress bar with one item per stage. The constructor must run
 * initTexture, then initView, then addListener, because each step uses fields set by the one
 * before. The progress bar is built only once, when scene info and turn info have both arrived in
 * either order, or when an offline-scene message supplies everything at once. Able_Mark records
 * that point and also gates AddSelf. Later turn updates only move the rank panel and recentre the
 * scroll on it.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve_dali.CMD_GF_Match_OffLineScene;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_SceneInfo;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_TurnInfo;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.DaLiWaitItemActor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.UserSelfInfor;

import java.util.ArrayList;

public class DaLiWait_Group extends WGroup
{
	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	CMD_GameRoom curGameRoom;
	Group_Room mGroup_Room;
	// 本类图片资源
	TextureRegion BigBg_reg,top_wait_bg_reg,title_A_reg;
	TextureRegion MatchInfor_reg_1,MatchInfor_reg_2;
	TextureRegion PaiMing_reg_1,PaiMing_reg_2;

	// 精灵组
	A_Image BigBgImage,top_wait_bg_Image;
	NumberPicActor titleActor;
	A_Image title_A_Image;
	A_Image MatchInforImage;
	A_Image PaiMingImage;
	public Wait_RewardInfor_group mWait_RewardInfor_group;	
	
	// 排名，人数资源
	TextureRegion[]room_num_Reg;
	// 房间信息类型
	TextureRegion room_yuanbao,room_kudou,room_huafei,room_huobao;	
	
	/**
	 * Ten digit regions per array, indexed by digit value, filled in initTexture.
	 */
	public TextureRegion[]Bar_num_b_reg=new TextureRegion[10];
	public TextureRegion[]Bar_num_a_reg=new TextureRegion[10];
	// crown
	public TextureRegion crown_reg;
	public TextureRegion KaiSai_reg,JinJi_reg,JueSaiLast_reg,Di_reg,Lun_reg,ren_reg,JueSai_reg,GuanJu_reg;
	public TextureRegion left_yes_reg,centre_yes_reg,centre_no_reg,right_no_reg;
	WGroup MatchBar_Group;
	WScrollPane ContentScroll;
	NinePatchDrawable scrollbar_horizontal;
	/**
	 * Bar_width is derived in setMatchBar as BarUnit_width_a per final round plus two
	 * BarUnit_width_b end items. Bar_width_normal and Bar_x_normal give the fixed viewport used
	 * once the bar is too long to centre.
	 */
	int BarUnit_width_a=206,BarUnit_width_b=221,BarUnit_height=162,Bar_height=320,Bar_width,Bar_width_normal=1060;
	int Bar_x_normal=38,Bar_y=248;
	ArrayList<DaLiWaitItemActor>WaitItem_list=new ArrayList<DaLiWaitItemActor>();
	boolean Limit_Mark=false;
	/**
	 * Defaults that are replaced by server messages before the bar is built.
	 */
	public int KaiSai_PeopleNumber=48,JinJi_PeopleNumber=12,JueSai_LunNumber=7;
	/**
	 * Set once the bar can be built, and never cleared; it stops later scene or turn messages from
	 * replacing the stored ones.
	 */
	boolean Able_Mark=false;
	int iii = 0;
	
	// 淘汰赛个人积分和排名信息区域
	WGroup Self_Ji_Pai_Group;
	A_Image Self_Ji_Pai_bg_Image;
	TextureRegion Self_Ji_Pai_bg_reg;	
	Label.LabelStyle LabelStyle_JiFen;
	A_Label PaiMing_WLabel,JiFen_WLabel;
	
	// 中央文字变动会信息区域
	TextureRegion CentreText_bg_reg;
	A_Label CentreText_Label;
	A_Image CentreText_bg_Image;
	
	// 比赛信息
	CMD_GF_Match_TurnInfo TurnInfo;
	CMD_GF_Match_SceneInfo SceneInfo;
	CMD_GF_Match_OffLineScene OffLineScene;
	
	/**
	 * bar_entre_x is the last clamped scroll offset, reused by AddSelf; differ_Limit is the
	 * largest allowed offset.
	 */
	float bar_entre_x,differ_Limit;
	
	
	public DaLiWait_Group(Screen_Main mStartScreen_,Group_Game mGroup_Game_)
	{
		// Only children can be hit, so touches land on the images below and not on the group's own
		// bounds.
		setTouchable(Touchable.childrenOnly);
		this.mScreen_Main=mStartScreen_;
		mGroup_Game=mGroup_Game_;
		curGameRoom=mGroup_Game.curGameRoom;
		mGroup_Room=mScreen_Main.mGroup_Room;
		initTexture();
		initView();
		addListener();
		mWait_RewardInfor_group=new Wait_RewardInfor_group(mStartScreen_, mGroup_Game_,DaLiWait_Group.this);
	}
	/**
	 * 载入主要图片
	 */
	public void initTexture()
	{
		BigBg_reg=Tool.getTextureRegion_raw("pic_ddz/game_wait_bg.png");
		top_wait_bg_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/top_wait_bg.png");
		title_A_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/title_abc.png");
		Texture Texture_temp=Tool.loadTexture_raw("pic_ddz/dali_wait/game_match_infor_button.png");
		// Each button sheet holds two 281x129 frames side by side: normal at x 0 and pressed at x
		// 281.
		MatchInfor_reg_1=new TextureRegion(Texture_temp,0,0, 281, 129);
		MatchInfor_reg_2=new TextureRegion(Texture_temp,281,0, 281, 129);	
		Texture_temp=Tool.loadTexture_raw("pic_ddz/dali_wait/game_paiming_infor_button.png");
		PaiMing_reg_1=new TextureRegion(Texture_temp,0,0, 281, 129);
		PaiMing_reg_2=new TextureRegion(Texture_temp,281,0, 281, 129);	
		
		// 载入数字资源,排名，人数
		room_num_Reg=new TextureRegion[10];
		Texture room_num_RegAll=Tool.loadTexture_raw("pic_ddz/room_num.png");
		int i=0;
		for(i=0;i<room_num_Reg.length;i++)
		{
			// Digits sit in a strip of 18x32 cells, so digit i starts at x = i*18.
			room_num_Reg[i]=new TextureRegion(room_num_RegAll,i*18,0, 18, 32);
		}
		// 房间信息类型
		room_yuanbao=Tool.getTextureRegion_raw("pic_ddz/room_yuanbao.png");
		room_kudou=Tool.getTextureRegion_raw("pic_ddz/room_kudou.png");
		room_huafei=Tool.getTextureRegion_raw("pic_ddz/room_huafei.png");
		room_huobao=Tool.getTextureRegion_raw("pic_ddz/room_hongbao.png");
		// 数字资源
		Texture_temp=Tool.loadTexture_raw("pic_ddz/dali_wait/dali_wait_num_b.png");
		for(i=0;i<Bar_num_b_reg.length;i++)
		{
			// Cells are 20 wide but start one pixel in, so for example digit 3 is cut from x 61.
			Bar_num_b_reg[i]=new TextureRegion(Texture_temp,i*20+1,0, 20, 35);
		}
		
		Texture_temp=Tool.loadTexture_raw("pic_ddz/dali_wait/dali_wait_num_a.png");
		for(i=0;i<Bar_num_a_reg.length;i++)
		{
			Bar_num_a_reg[i]=new TextureRegion(Texture_temp,i*13,0, 13, 22);
		}
		crown_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/dali_wait_crown.png");
		
		Texture_temp=Tool.loadTexture_raw("pic_ddz/dali_wait/dali_wait_text_a.png");
		KaiSai_reg=new TextureRegion(Texture_temp,0,0, 44, 22);
		JinJi_reg=new TextureRegion(Texture_temp,44,0, 44, 22);
		// The cuts in this sheet are not in field order: Di at 88, Lun at 110, and JueSaiLast at
		// 132 with a double width of 66.
		JueSaiLast_reg=new TextureRegion(Texture_temp,132,0, 66, 22);
		Di_reg=new TextureRegion(Texture_temp,88,0, 22, 22);
		Lun_reg=new TextureRegion(Texture_temp,110,0, 22, 22);
		
		
		Texture_temp=Tool.loadTexture_raw("pic_ddz/dali_wait/dali_wait_text_b.png");
		ren_reg=new TextureRegion(Texture_temp,0,0, 35, 35);
		JueSai_reg=new TextureRegion(Texture_temp,35,0, 70, 35);
		GuanJu_reg=new TextureRegion(Texture_temp,105,0, 70, 35);
		
		left_yes_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/unit_left_yes.png");
		centre_yes_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/unit_centre_yes.png");
		centre_no_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/unit_centre_no.png");
		right_no_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/unit_right_no.png");
		
		// Left and right patch borders of 4 and 5 pixels with no top or bottom borders, so the
		// image stretches lengthwise; it is used as the horizontal scroll knob in setMatchBar.
		NinePatch mNinePatch=new NinePatch(Tool.loadTexture_raw("pic_ddz/scrollbar/scrollbar_thumb_vertical.png"),4,5,0,0);
		scrollbar_horizontal=new NinePatchDrawable(mNinePatch);
		
		Self_Ji_Pai_bg_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/jinfen_bg.png");
		
		CentreText_bg_reg=Tool.getTextureRegion_raw("pic_ddz/dali_wait/dali_text_bg.png");
	}
	/**
	 * 创建精灵
	 */
	public void initView()
	{
		BigBgImage=new A_Image(BigBg_reg);
		// Coordinates throughout assume a 1136x640 layout.
		BigBgImage.setBounds(0,0, 1136, 640);
		addActor(BigBgImage);	
		
		top_wait_bg_Image=new A_Image(top_wait_bg_reg);
		top_wait_bg_Image.setBounds(207,574, 721, 66);
		addActor(top_wait_bg_Image);	
		
		title_A_Image=new A_Image(title_A_reg);
		title_A_Image.setBounds(0,589, 135, 39);
		addActor(title_A_Image);	
		
		if(curGameRoom!=null)
		{
			titleActor=new NumberPicActor(mGroup_Room,curGameRoom);
			if(titleActor!=null)
			{
				// Centres the title image plus a 40-pixel gap plus the number actor as one row;
				// with widths 135 and 200 the row is 375 wide, so x_a = (1136-375)/2 = 380.5 and
				// the number actor starts at 555.5.
				float width_temp=title_A_Image.getWidth()+40+titleActor.getWidth();
				float x_a=(1136-width_temp)/2;
				title_A_Image.setX(x_a);
				titleActor.setPosition(title_A_Image.getWidth()+x_a+40, 589);
				addActor(titleActor);
			}
		}
		
		MatchInforImage=new A_Image(MatchInfor_reg_1);
		MatchInforImage.setBounds(237,16,281,129);
		addActor(MatchInforImage);		

		PaiMingImage=new A_Image(PaiMing_reg_1);
		PaiMingImage.setBounds(618,16,281,129);
		addActor(PaiMingImage);	
		
		CentreText_bg_Image=new A_Image(CentreText_bg_reg);
		CentreText_bg_Image.setBounds(175,183,787,35);
		addActor(CentreText_bg_Image);
		CentreText_Label = new A_Label(4, 5, "",
				Tool.getLabelStyle("", WColor.argb(255, 255, 255, 255), 23));
		CentreText_Label.setWrap(true);
		CentreText_Label.setBounds(175, 183, 787, 35);
		// libGDX Align values: 4 is bottom for the label and 1 centres each line.
		CentreText_Label.setAlignment(4, 1);
		addActor(CentreText_Label);
		// The banner background stays hidden until setCentreMassage supplies text.
		CentreText_bg_Image.setVisible(false);
		
		
		
		Self_Ji_Pai_Group=new WGroup();
		Self_Ji_Pai_Group.setBounds(0,135,202,178);
		// 背景
		Self_Ji_Pai_bg_Image=new A_Image(Self_Ji_Pai_bg_reg);
		Self_Ji_Pai_bg_Image.setBounds(0,0, 202, 178);
		Self_Ji_Pai_Group.addActor(Self_Ji_Pai_bg_Image);
		// 排名信息
		LabelStyle_JiFen=Tool.getLabelStyle("-0123456789:：/排名积分", WColor.argb(255, 41,41,41), 22);
		PaiMing_WLabel=new A_Label("",LabelStyle_JiFen);
		PaiMing_WLabel.setBounds(0,114, 202, 24);
		Self_Ji_Pai_Group.addActor(PaiMing_WLabel);
		// 积分信息
		JiFen_WLabel=new A_Label("",LabelStyle_JiFen);
		JiFen_WLabel.setBounds(0,86, 202, 24);
		Self_Ji_Pai_Group.addActor(JiFen_WLabel);
		// Seeds the score line from the player's stored score before any match data arrives.
		set_JiFen_text(UserSelfInfor.GameScore);
		
	}
	/**
	 * 添加安监听
	 */
	public void addListener()
	{
		// Claiming touchDown on the full-screen backdrop (and on the top bar below) keeps touches
		// inside this screen from reaching game actors drawn beneath it.
		BigBgImage.addListener(new EventListener()
		{
			boolean mark=false;
			@Override
			public boolean handle(Event event_)
			{
				if (event_ instanceof InputEvent)
				{
					InputEvent event = (InputEvent) event_;
					
					if (event.getType() == Type.touchDown)
					{
						mark=true;
						return true;
					}else if (event.getType() == Type.touchDragged)
					{
					} else if (event.getType() == Type.exit)
					{
						mark=false;
					} else if (event.getType() == Type.touchUp)
					{
					}
				}
				return false;
			}
		});
		top_wait_bg_Image.addListener(new EventListener()
		{
			boolean mark=false;
			@Override
			public boolean handle(Event event_)
			{
				if (event_ instanceof InputEvent)
				{
					InputEvent event = (InputEvent) event_;
					
					if (event.getType() == Type.touchDown)
					{
						mark=true;
						return true;
					}else if (event.getType() == Type.touchDragged)
					{
					} else if (event.getType() == Type.exit)
					{
						mark=false;
					} else if (event.getType() == Type.touchUp)
					{
					}
				}
				return false;
			}
		});
		// The button swaps to its pressed frame on touchDown and back on exit or touchUp. It acts
		// on touchUp only while mark is still set, so dragging off the button cancels the tap.
		MatchInforImage.addListener(new EventListener()
		{
			boolean mark=false;
			@Override
			public boolean handle(Event event_)
			{
				if (event_ instanceof InputEvent)
				{
					InputEvent event = (InputEvent) event_;
					
					if (event.getType() == Type.touchDown)
					{
						Screen_Main.playButtonSound();
						mark=true;
						MatchInforImage.setTextureRegion(MatchInfor_reg_2);
						return true;
					}else if (event.getType() == Type.touchDragged)
					{
					} else if (event.getType() == Type.exit)
					{
						MatchInforImage.setTextureRegion(MatchInfor_reg_1);
						mark=false;
					} else if (event.getType() == Type.touchUp)
					{
						MatchInforImage.setTextureRegion(MatchInfor_reg_1);
						if(mark)
						{
							deal_MatchInforImage();
						}
					}
				}
				return false;
			}
		});
		PaiMingImage.addListener(new EventListener()
		{
			boolean mark=false;
			@Override
			public boolean handle(Event event_)
			{
				if (event_ instanceof InputEvent)
				{
					InputEvent event = (InputEvent) event_;
					
					if (event.getType() == Type.touchDown)
					{
						Screen_Main.playButtonSound();
						mark=true;
						PaiMingImage.setTextureRegion(PaiMing_reg_2);
						return true;
					}else if (event.getType() == Type.touchDragged)
					{
					} else if (event.getType() == Type.exit)
					{
						PaiMingImage.setTextureRegion(PaiMing_reg_1);
						mark=false;
					} else if (event.getType() == Type.touchUp)
					{
						PaiMingImage.setTextureRegion(PaiMing_reg_1);
						if(mark)
						{
							deal_PaiMingImage();
						}
					}
				}
				return false;
			}
		});
	}
	/**
	 * 接受返回本轮当前时间的信息
	 * @param TurnInfo_
	 */
	public void set_CMD_GF_Match_TurnInfo(CMD_GF_Match_TurnInfo TurnInfo_)
	{
		// Only the first turn info is stored, and only before the bar exists. Once scene info is
		// also present, the bar is built and the panel placed. Scene value 4 selects the
		// JueSaiMark branch of set_Ji_Pai_X.
		if(TurnInfo==null&&TurnInfo_!=null&&!Able_Mark)
		{
			TurnInfo=TurnInfo_;
			JueSai_LunNumber=TurnInfo_.cbFinalRoundCount;
			if(SceneInfo!=null)
			{
				Able_Mark=true;
				setMatchBar();	
				set_Ji_Pai_X(TurnInfo.cbMatchScene==4, TurnInfo.cbCurFinalRountSec, TurnInfo_.cbCurFinalGameCount);
			}
		}else if(MatchBar_Group!=null)
		{			
			set_Ji_Pai_X(TurnInfo_.cbMatchScene==4, TurnInfo_.cbCurFinalRountSec, TurnInfo_.cbCurFinalGameCount);
		}
	}
	
	/**
	 * 接受比赛服发回的比赛信息
	 * @param SceneInfo_
	 */
	public void set_CMD_GF_Match_SceneInfo(CMD_GF_Match_SceneInfo SceneInfo_)
	{
		// Mirror of set_CMD_GF_Match_TurnInfo: the first scene info supplies the start and
		// promotion counts, and the bar is built only if turn info came first.
		if(SceneInfo==null&&SceneInfo_!=null&&!Able_Mark)
		{
			SceneInfo=SceneInfo_;
			KaiSai_PeopleNumber=SceneInfo_.wMaxCount;
			JinJi_PeopleNumber=SceneInfo_.wPromotionCount; 
			if(TurnInfo!=null)
			{
				Able_Mark=true;
				setMatchBar();
				set_Ji_Pai_X(TurnInfo.cbMatchScene==4, TurnInfo.cbCurFinalRountSec, TurnInfo.cbCurFinalGameCount);
			}
		}
	}
	
	/**
	 * 接受比赛服发回的比赛进行中信息
	 * @param OffLineScene_
	 */
	public void set_CMD_GF_Match_OffLineScene(CMD_GF_Match_OffLineScene OffLineScene_)
	{
		// The offline scene carries all three counts, so it builds the bar on its own without
		// waiting for the other messages. It is accepted once. If the bar already exists,
		// setMatchBar does nothing and only the panel moves.
		if(OffLineScene==null&&OffLineScene_!=null)
		{
			OffLineScene=OffLineScene_;
			
			KaiSai_PeopleNumber=OffLineScene_.wMaxCount;
			JinJi_PeopleNumber=OffLineScene_.wPromotionCountEx;
			JueSai_LunNumber=OffLineScene_.cbFinalRoundCount;
			Able_Mark=true;
			setMatchBar();
			
			set_Ji_Pai_X(OffLineScene_.cbMatchScene==4, OffLineScene_.cbCurFinalRountSec, OffLineScene_.cbCurFinalGameCount);
		}
	}
	/**
	 * 设置整个比赛条
	 */
	public void setMatchBar()
	{
		// Builds at most once. There are JueSai_LunNumber+2 items: one before the rounds and a
		// last item flagged by i==num-1. With 7 rounds, Bar_width = 206*7 + 221*2 = 1884.
		if(MatchBar_Group==null)
		{
			int num=JueSai_LunNumber+2;
			Bar_width=BarUnit_width_a*JueSai_LunNumber+BarUnit_width_b*2;
			MatchBar_Group=new WGroup();
			MatchBar_Group.setBounds(0, 0, Bar_width, Bar_height);
			
			int x_start=0;
			WaitItem_list.clear();
			for(int i=0;i<num;i++)
			{
				// Each item is placed at the running sum of the widths before it, so positions
				// follow the items' real widths.
				DaLiWaitItemActor Item=new DaLiWaitItemActor(i, i==num-1,x_start,this);
				x_start+=Item.getWidth();
				MatchBar_Group.addActor(Item);
				WaitItem_list.add(Item);
			}
			// 添加排名区域
			MatchBar_Group.addActor(Self_Ji_Pai_Group);
			
			HorizontalGroup mGroup=new HorizontalGroup();
			mGroup.setSize(Bar_width, Bar_height);
			ContentScroll=new WScrollPane(mGroup);
			// Short bars (fewer than 5 items) are centred without scrolling. With 2 rounds the
			// width is 854 and the x is (1136-854)/2 = 141. Longer bars get the fixed 1060
			// viewport at x 38, and differ_Limit is the overflow (1884-1060 = 824 for 7 rounds).
			if(num<5)
			{
				Limit_Mark=false;
				ContentScroll.setBounds((1136-Bar_width)/2, Bar_y, Bar_width, Bar_height);
			}
			else
			{
				Limit_Mark=true;
				differ_Limit=Math.abs(Bar_width-Bar_width_normal);
				ContentScroll.setBounds(Bar_x_normal, Bar_y, Bar_width_normal, Bar_height);
			}
			// An overscroll distance of 0 keeps the bar from being pulled past its ends.
			ContentScroll.setupOverscroll(0, 30f, 200f);
			// The ScrollPaneStyle slots are background, hScroll, hScrollKnob, vScroll and
			// vScrollKnob, so only the horizontal knob is drawn; the next call puts it at the
			// bottom.
			ScrollPane.ScrollPaneStyle mScrollPaneStyle=new ScrollPane.ScrollPaneStyle(null, null, scrollbar_horizontal, null, null);
			ContentScroll.setStyle(mScrollPaneStyle);
			ContentScroll.setScrollBarPositions(true, false);
			mGroup.addActor(MatchBar_Group);
			addActor(ContentScroll);

		}
	}
	/**
	 * 设置排名积分区域X位
	 */
	public void set_Ji_Pai_X(boolean JueSaiMark,int JueSai_Lun_now,int JueSai_Ju_now)
	{
		// x_1 is the anchor on the bar. The panel is 202 wide, so setting x to x_1-101 centres it
		// on the anchor.
		float x_1;
		if(JueSaiMark)
		{
			// Item 0 comes before the rounds, so round r maps to item r+1. With 7 rounds (9
			// items), round 2 anchors at the right edge of item 3 and marks items 1 to 3. Round 7
			// or later gives i >= 8, which anchors at the left edge of the last item and marks
			// items 1 to 7.
			int i=JueSai_Lun_now+1;
			if((i>=WaitItem_list.size()-1))
			{
				DaLiWaitItemActor item=WaitItem_list.get(WaitItem_list.size()-1);
				x_1=item.getX();
				for(int i1=1;i1<WaitItem_list.size()-1;i1++)
				{
					WaitItem_list.get(i1).set_state_true();
				}
			}
			else
			{
				DaLiWaitItemActor item=WaitItem_list.get(i);
				x_1=item.getX()+item.getWidth();
				for(int i1=1;i1<i+1;i1++)
				{
					WaitItem_list.get(i1).set_state_true();
				}
			}
			float x_2=x_1-101;
			Self_Ji_Pai_Group.setX(x_2);
		}
		else
		{
			// Outside the final stage the panel sits on the right edge of the first item.
			DaLiWaitItemActor item=WaitItem_list.get(0);
			x_1=item.getX()+item.getWidth();
			float x_2=x_1-101;
			Self_Ji_Pai_Group.setX(x_2);
		}
		
		// When the bar scrolls, the offset is chosen so the anchor lands mid-viewport (x_1 - 530
		// for the 1060 viewport).
		if(Limit_Mark)
		{
			float x_parent=x_1-ContentScroll.getWidth()/2;
			set_bar_x(x_parent);
		}
	}
	/**
	 * 设置比赛条滚动位置
	 * @param x
	 */
	public void set_bar_x(float x)
	{
		if(Limit_Mark)
		{
			if(x<0)
			{
				x=0;
			}
			
			// Clamps the offset to [0, differ_Limit]; an anchor of 1500 asks for 970, which
			// becomes 824 with 7 rounds. The result is kept so AddSelf can restore it.
			bar_entre_x=x>differ_Limit?differ_Limit:x;
			
			ContentScroll.set_x(bar_entre_x);
		}
	}
	/**
	 * 设置积分  
	 */
	public void set_JiFen_text(long jifen)
	{
		// Both labels share one x that centres the wider text in the 202-wide panel. With widths
		// 120 and 90 both start at 41. Each setter recomputes this, so whichever text changed last
		// still lines up.
		JiFen_WLabel.setText_compute("积分： "+jifen, true);
		float width_a=PaiMing_WLabel.getGlyphLayout().width;
		float width_b=JiFen_WLabel.getGlyphLayout().width;
		float width_c = width_a > width_b ? width_a : width_b;
		float xx=(202-width_c)/2;
		PaiMing_WLabel.setX(xx);
		JiFen_WLabel.setX(xx);
	}
	/**
	 * 设置排名
	 */
	public void set_PaiMing_text(long paiming,int CurrentPeople)
	{
		PaiMing_WLabel.setText_compute("排名： "+paiming+"/"+CurrentPeople, true);
		float width_a=PaiMing_WLabel.getGlyphLayout().width;
		float width_b=JiFen_WLabel.getGlyphLayout().width;
		float width_c = width_a > width_b ? width_a : width_b;
		float xx=(202-width_c)/2;
		PaiMing_WLabel.setX(xx);
		JiFen_WLabel.setX(xx);
	}
	/**
	 * 添加自己到游戏界面
	 */
	public void AddSelf(Actor actorAfter)
	{
		// Attaches only after the bar is built, while GameStatus is 0, when the JiangZhuang group
		// is not showing, and when this screen is not already a child. It inserts after actorAfter
		// in draw order and then reapplies the saved scroll offset.
		if(Able_Mark)
		{
			if(mGroup_Game.GameStatus==0)
			{
				if(!mGroup_Game.getContain_JiangZhuang_Group())
				{
					if(!mGroup_Game.getChildren().contains(DaLiWait_Group.this, false))
					{
						mGroup_Game.addActorAfter(actorAfter, DaLiWait_Group.this);
						set_bar_x(bar_entre_x);
					}
				}
			}
		}
	}
	/**
	 * 删除自己并删除排名
	 */
	public void RemoveSelf()
	{
		// The reward group is removed every time. This screen and the rank menu are removed only
		// when this screen is attached.
		if(mWait_RewardInfor_group!=null)
		{
			mWait_RewardInfor_group.remove();
		}
		if(mGroup_Game.getChildren().contains(DaLiWait_Group.this, false))
		{
			remove();
			mGroup_Game.myMenu_Group.remove_PaiMing();
		}
	}
	/**
	 * 点击比赛信息按钮
	 */
	public void deal_MatchInforImage()
	{
		if(mWait_RewardInfor_group!=null)
		{
			mWait_RewardInfor_group.AddSelf();
		}
	}
	/**
	 * 点击排名按钮
	 */
	public void deal_PaiMingImage()
	{
		mGroup_Game.myMenu_Group.add_PaiMing();
	}
	/**
	 * 设置中央提示信息
	 * @param text_str
	 */
	public void setCentreMassage(String text_str)
	{
		myLog.i("zddz_002", "--DaLiWait_Group--setCentreMassage--text_str-->>"+text_str);
		// The label style is rebuilt from the message itself each time, unlike the fixed style set
		// in initView.
		CentreText_Label.set_StyleAndText(Tool.getLabelStyle(text_str, WColor.argb(255, 255,255,255), 23),text_str,true);
		
		// The label is positioned by its measured text height around y 186. For a 30-pixel-high
		// text the label y is 200-15-14 = 171, and the background sits at 177 with height 40, so
		// multi-line messages grow the banner.
		float yy=200-CentreText_Label.getGlyphLayout().height/2-14;
		CentreText_Label.setY(yy);
		
		CentreText_bg_Image.setY(yy+6);
		CentreText_bg_Image.setHeight(CentreText_Label.getGlyphLayout().height+10);
		
		CentreText_bg_Image.setVisible(true);
	}
	
	/**
	 * 释放
	 */
	public void dispose()
	{
		mScreen_Main=null;
		mGroup_Game=null;
		curGameRoom=null;
		Tool.dispose(BigBg_reg);
		BigBg_reg=null;
		BigBgImage=null;
		Tool.dispose(top_wait_bg_reg);
		top_wait_bg_reg=null;
		Tool.dispose(title_A_reg);
		title_A_reg=null;
		top_wait_bg_Image=null;
		titleActor=null;
		title_A_Image=null;
		// Where several regions were cut from one sheet, only one region per sheet is passed to
		// Tool.dispose (for example room_num_Reg[0], MatchInfor_reg_1 and KaiSai_reg). The other
		// regions cut from that texture are only nulled.
		if(room_num_Reg!=null)
		{
			Tool.dispose(room_num_Reg[0]);
		}	
		room_num_Reg=null;
		Tool.dispose(room_yuanbao);
		room_yuanbao=null;
		Tool.dispose(room_kudou);
		room_kudou=null;
		Tool.dispose(room_huafei);
		room_huafei=null;
		Tool.dispose(room_huobao);
		room_huobao=null;
		Tool.dispose(MatchInfor_reg_1);
		MatchInfor_reg_1=null;
		MatchInfor_reg_2=null;
		MatchInforImage=null;
		Tool.dispose(PaiMing_reg_1);
		PaiMing_reg_1=null;
		PaiMing_reg_2=null;
		PaiMingImage=null;
		if(mWait_RewardInfor_group!=null)
		{
			mWait_RewardInfor_group.dispose();
			mWait_RewardInfor_group=null;
		}
		
		Tool.dispose(Bar_num_b_reg[0]);
		Bar_num_b_reg=null;
		Tool.dispose(Bar_num_a_reg[0]);
		Bar_num_a_reg=null;
		Tool.dispose(crown_reg);
		crown_reg=null;
		Tool.dispose(KaiSai_reg);
		KaiSai_reg=null;
		JinJi_reg=null;
		JueSaiLast_reg=null;
		Di_reg=null;
		Lun_reg=null;
		Tool.dispose(ren_reg);
		ren_reg=null;
		JueSai_reg=null;
		GuanJu_reg=null;
		Tool.dispose(left_yes_reg);
		left_yes_reg=null;
		Tool.dispose(centre_yes_reg);
		centre_yes_reg=null;
		Tool.dispose(centre_no_reg);
		centre_no_reg=null;
		Tool.dispose(right_no_reg);
		right_no_reg=null;
		// The scroll pane exists only if setMatchBar ran, hence the null check.
		if(ContentScroll!=null)
		{
			ContentScroll.remove();
			ContentScroll=null;
		}
		Tool.dispose(scrollbar_horizontal);
		scrollbar_horizontal=null;
		WaitItem_list.clear();
		WaitItem_list=null;
		
		Tool.dispose(Self_Ji_Pai_bg_reg);
		Self_Ji_Pai_bg_reg=null;
		Tool.dispose(LabelStyle_JiFen);
		LabelStyle_JiFen=null;
		
		PaiMing_WLabel=null;
		JiFen_WLabel=null;
		
		Tool.dispose(CentreText_bg_reg);
		CentreText_bg_reg=null;
		Tool.dispose(CentreText_Label);
		CentreText_Label=null;
		CentreText_bg_Image=null;
		
		// Clearing the stored messages means a reused instance would accept new scene and turn
		// data.
		TurnInfo=null;
		SceneInfo=null;
		OffLineScene=null;
	}
}
