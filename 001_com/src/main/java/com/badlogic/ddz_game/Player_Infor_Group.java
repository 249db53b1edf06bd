/*
 * Holds the per-seat overlays of a three-seat card table as one scene2d group: remaining-card
 * counters, double and trusteeship marks, call/grab/pass texts, one shared countdown clock, fading
 * centre messages, two short prompts and a wrapped hint label with a nine-patch background. The
 * constructor cuts texture regions (borrowing two regions and a nine-patch from Group_Game) and
 * builds every actor, but an actor only joins the group when its add or set method runs. Most add
 * methods check the children list first, so repeated calls never insert an actor twice, and timed
 * prompts remove themselves through delayed actions. After dispose most actor fields are null, so
 * no other method may be called.
 */
package com.badlogic.ddz_game;

import com.badlogic.common.PlayerText;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.ClockTimer;
import com.badlogic.ddz_game_help.GameCentreText;
import com.badlogic.ddz_game_help.LordCardsJiaBei_Actor;
import com.badlogic.ddz_game_help.RemainCardActor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class Player_Infor_Group extends WGroup
{

	/**
	 * Seat data for the left, right and self seats, filled from outside; of these fields this
	 * class reads only MingPaiMark_Left and MingPaiMark_Right, and writes only TrusteeMark_Left
	 * and TrusteeMark_Right.
	 */
	public long userID_Left;
	public long userID_Right;
	public long userID_Self;
	
	public int Sex_Left = -1;
	public int FaceID_Left = -1;
	public int ChairId_Left = -1;
	public String Nick_Left = "";
	public Boolean LordMark_Left = false;
	public Boolean MingPaiMark_Left = false;
	public Boolean TrusteeMark_Left = false;
	public int Sex_Right = -1;
	public int FaceID_Right = -1;
	public int ChairId_Right = -1;
	public String Nick_Right = "";
	public Boolean LordMark_Right = false;
	public Boolean MingPaiMark_Right = false;
	public Boolean TrusteeMark_Right = false;
	public int FaceID_Self = -1;
	public int ChairId_Self = -1;
	public String Nick_Self = "";
	public Boolean LordMark_Self = false;
	public Boolean MingPaiMark_Self = false;
	public Boolean TrusteeMark_Self = false;
	
	TextureRegion JiaBei_reg;
	TextureRegion MingPai_reg;
	
	A_Image JiaBei_Mark_Left_Image;
	A_Image Trusteeship_Mark_Left_Image;
	
	A_Image JiaBei_Mark_Right_Image;
	A_Image Trusteeship_Mark_Right_Image;

	TextureRegion RemainCard_bg_reg;
	/**
	 * Ten regions cut in initTexture from one strip, region i starting at x = i * 17, so index 9
	 * starts at x = 153.
	 */
	TextureRegion RemainCard_num_reg[] = new TextureRegion[10];
	public RemainCardActor RemainCard_left;
	public RemainCardActor RemainCard_right;
	ClockTimer mClockTimer;
	
	TextureRegion CallLord_bg_reg_aa, CallLord_bg_reg_bb;
	TextureRegion CallLord_reg;
	TextureRegion NoCallLord_reg;
	TextureRegion GrabLord_reg;
	TextureRegion NoGrabLord_reg;
	TextureRegion Pass_reg;
	public PlayerText TextLeft;
	public PlayerText TextSelf;
	public PlayerText TextRight;
	
	public GameCentreText GameCentreMessage;
	/**
	 * Queue drained head first by deal_SystemMessages_Over; nothing in this class adds to it.
	 */
	ArrayList<String> GameCentreStrList = new ArrayList<String>();
	/**
	 * Fade time for centre messages; with the hold below, one message lasts 0.3 + 1.8 + 0.3 = 2.4
	 * s.
	 */
	float anima_interval = 0.3f;
	float text_show_interval = 1.8f;
	
	GameCentreText DelayTimeOperateText;
	
	GameCentreText mGameCentreText;
	public LordCardsJiaBei_Actor mLordCardsJiaBei_Actor;
	
	TextureRegion Trusteeship_reg;
	
	TextureRegion YaoBuQiText_reg;
	A_Image YaoBuQiTextImage;
	
	TextureRegion CardTypeError_reg;
	A_Image CardTypeErrorImage;
	
	int BaoXiangHint_RB_x = 1111;
	int BaoXiangHint_RB_y = 281;
	int BaoXiangHint_padding_top = 10;
	int BaoXiangHint_padding_left = 15;
	Color BaoXiang_Color = WColor.argb(0xff, 0xff, 0xff, 0xff);
	/**
	 * Fixed background box of the hint; the label sits inside it at x = 885 + 15 = 900 with width
	 * 226 - 2 * 15 = 196, and the height below is recomputed on each setBaoXiangHint.
	 */
	float BaoXiangHintBg_x = 800f + 85;
	float BaoXiangHintBg_y = 281;
	float BaoXiangHintBg_width = 226;
	float BaoXiangHintBg_height;
	A_Label BaoXiangHint_Label;
	NinePatch NinePatch_BaoXiangHint;
	
	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	
	/**
	 * JiaBei_reg and MingPai_reg are read from Group_Game, so they must exist there first;
	 * initTexture must run before initView because initView passes the cut regions into the actors
	 * it builds.
	 */
	public Player_Infor_Group(Screen_Main mStartHallScreen_, Group_Game mGroup_Game_)
	{
		super();
		this.mScreen_Main = mStartHallScreen_;
		this.mGroup_Game = mGroup_Game_;
		this.JiaBei_reg = this.mGroup_Game.JiaBei_reg;
		this.MingPai_reg = this.mGroup_Game.MingPai_reg;
		// The group itself ignores touches while its children can still receive them.
		this.setTouchable(Touchable.childrenOnly);
		initTexture();
		initView();
		addListener();
		if(Group_Room.control_game_mark)
		{
			test_001();
		}
		
	}

	public void initTexture()
	{
		Texture Texture_temp = null;
		//添加剩余牌张数
		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_remain_card_num.png");
		for (int i = 0; i < RemainCard_num_reg.length; i++)
		{
			RemainCard_num_reg[i] = new TextureRegion(Texture_temp, i * 17, 0,
					17, 23);
		}
		RemainCard_bg_reg = Tool.getTextureRegion_raw("pic_ddz/game_remain_card_bg.png");
		
		//添加叫分
		Texture_temp =  Tool.loadTexture_raw("pic_ddz/game_call_lord_bg.png");
		// One texture holds two 126x113 backgrounds side by side; the left half is given to the
		// left and self texts, the right half to the right text.
		CallLord_bg_reg_aa = new TextureRegion(Texture_temp, 0, 0, 126, 113);
		CallLord_bg_reg_bb = new TextureRegion(Texture_temp, 126, 0, 126, 113);
		
		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_call_lord_text.png");
		// Five 94x32 cells in one row at x = 0, 94, 188, 282 and 376, one per text.
		NoGrabLord_reg = new TextureRegion(Texture_temp, 0, 0, 94, 32);
		Pass_reg = new TextureRegion(Texture_temp, 94, 0, 94, 32);
		NoCallLord_reg = new TextureRegion(Texture_temp, 188, 0, 94, 32);
		CallLord_reg = new TextureRegion(Texture_temp, 282, 0, 94, 32);
		GrabLord_reg = new TextureRegion(Texture_temp, 376, 0, 94, 32);
		
		Trusteeship_reg = Tool.getTextureRegion_raw("pic_ddz/game_trusteeship_mark.png");
		
		YaoBuQiText_reg = Tool.getTextureRegion_raw("pic_ddz/game_text_yaobuqi.png");
		
		CardTypeError_reg = Tool.getTextureRegion_raw("pic_ddz/game_text_card_error.png");
	}

	public void initView()
	{
		RemainCard_left = new RemainCardActor(RemainCard_bg_reg, RemainCard_num_reg);
		RemainCard_left.setBounds(0 + 109, 1080 - 528, 38, 44);
		
		RemainCard_right = new RemainCardActor(RemainCard_bg_reg, RemainCard_num_reg);
		RemainCard_right.setBounds(800 + 185, 1080 - 528, 38, 44);
		
		// A single clock serves all three seats, so starting it for one seat moves it away from
		// any other.
		mClockTimer = new ClockTimer(mGroup_Game, this);
		
		//操作提示
		TextLeft = new PlayerText(0 + 162, 1080 - 606, this, 
				CallLord_bg_reg_aa, CallLord_reg, NoCallLord_reg, 
				GrabLord_reg, NoGrabLord_reg, Pass_reg);
		TextSelf = new PlayerText(0 + 162, 1080 - 917, this, 
				CallLord_bg_reg_aa, CallLord_reg, NoCallLord_reg, 
				GrabLord_reg, NoGrabLord_reg, Pass_reg);
		
		TextRight = new PlayerText(800 + 48, 1080 - 606, this, 
				CallLord_bg_reg_bb, CallLord_reg, NoCallLord_reg, 
				GrabLord_reg, NoGrabLord_reg, Pass_reg);
		
		//添加加倍标识和托管标识
		JiaBei_Mark_Left_Image = new A_Image(JiaBei_reg);
		JiaBei_Mark_Left_Image.setBounds(0, 1080 - 735, 34, 57);
		JiaBei_Mark_Right_Image = new A_Image(JiaBei_reg);
		JiaBei_Mark_Right_Image.setBounds(800 + 301, 1080 - 735, 34, 57);
		Trusteeship_Mark_Left_Image = new A_Image(Trusteeship_reg);
		Trusteeship_Mark_Left_Image.setBounds(0, 1080 - 565, 51, 51);
		Trusteeship_Mark_Right_Image = new A_Image(Trusteeship_reg);
		Trusteeship_Mark_Right_Image.setBounds(800 + 285, 1080 - 565, 51, 51);
		
		//添加要不起提示
		YaoBuQiTextImage = new A_Image(YaoBuQiText_reg);
		// Both prompts share the same bounds and overlap if shown together; the centre origin
		// makes the scale animation in AddCardError grow from the middle.
		YaoBuQiTextImage.setBounds(278, 70, 580, 72);
		YaoBuQiTextImage.setOrigin(Align.center);
		
		//添加牌型错误提示
		CardTypeErrorImage = new A_Image(CardTypeError_reg);
		CardTypeErrorImage.setBounds(278, 70, 580, 72);
		CardTypeErrorImage.setOrigin(Align.center);
		
		//添加顶部提示
		mGameCentreText = new GameCentreText(this, mGroup_Game.NinePatch_GameText);
		DelayTimeOperateText = new GameCentreText(this, mGroup_Game.NinePatch_GameText);
		GameCentreMessage = new GameCentreText(this, mGroup_Game.NinePatch_GameText);
		
		//添加底牌加倍
		mLordCardsJiaBei_Actor = new LordCardsJiaBei_Actor(this);
		
	}
	
	public void Add_DelayTimeOperateText(String text)
	{
		DelayTimeOperateText.clearActions();
		DelayTimeOperateText.setGameText(text);
		// The 2 s removal timer runs on the text, so clearing the text's actions cancels a
		// timer from an earlier call.
		DelayTimeOperateText.addAction(Actions.delay(2, Actions.run(new Runnable()
		{

			@Override
			public void run()
			{
				Remove_DelayTimeOperateText();
			}
		})));
	}
	
	/**
	 * Also reached from the delayed runnable; clearing actions first drops a pending timer when
	 * the text is removed early.
	 */
	public void Remove_DelayTimeOperateText()
	{
		DelayTimeOperateText.clearActions();
		DelayTimeOperateText.remove();
	}
	
	public void addListener()
	{

	}
	
	//设置剩余牌张数_left
	public void setRemainCard_left_top()
	{
		// The vertical position is set before insertion, and index 0 puts the counter beneath
		// every child added later.
		RemainCard_left.setY_Top();
		if (!this.getChildren().contains(RemainCard_left, false))
		{
			this.addActorAt(0, RemainCard_left);
		}
	}
	
	//设置剩余牌张数_left
	public void setRemainCard_left_bottom()
	{
		RemainCard_left.setY_Bottom();
		if (!this.getChildren().contains(RemainCard_left, false))
		{
			this.addActorAt(0, RemainCard_left);
		}
	}
	
	public void setRemainCard_left(int num)
	{
		RemainCard_left.SetNumber(num);
	}
	
	/**
	 * Guarded, so calling it when the counter is not shown does nothing.
	 */
	public void removeRemainCard_left()
	{
		if (this.getChildren().contains(RemainCard_left, false))
		{
			this.removeActor(RemainCard_left);
		}
	}
	
	//设置剩余牌张数_right
	public void setRemainCard_right_top()
	{
		RemainCard_right.setY_Top();
		if (!this.getChildren().contains(RemainCard_right, false))
		{
			this.addActorAt(0, RemainCard_right);
		}
	}
	
	//设置剩余牌张数_right
	public void setRemainCard_right_bottom()
	{
		RemainCard_right.setY_Bottom();
		if (!this.getChildren().contains(RemainCard_right, false))
		{
			this.addActorAt(0, RemainCard_right);
		}
	}
	
	public void setRemainCard_right(int num)
	{
		RemainCard_right.SetNumber(num);
	}
	
	public void removeRemainCard_right()
	{
		if (this.getChildren().contains(RemainCard_right, false))
		{
			this.removeActor(RemainCard_right);
		}
	}
	
	//设置加倍标示left
	public void AddJiaBei_Left()
	{
		// Appended at the end, so the mark draws above earlier children.
		if (!this.getChildren().contains(JiaBei_Mark_Left_Image, false))
		{
			this.addActor(JiaBei_Mark_Left_Image);
		}
	}
	
	public void RemoveJiaBei_Left()
	{
		// remove() on an actor without a parent just returns false, so this may be called when the
		// mark is absent.
		JiaBei_Mark_Left_Image.remove();
	}
	
	public boolean isJiaBei_Left()
	{
		// Presence in the children list is the only state for this mark; no flag is kept.
		return this.getChildren().contains(JiaBei_Mark_Left_Image, false);
	}
	
	public void AddTrusteeship_Left()
	{
		if (!this.getChildren().contains(Trusteeship_Mark_Left_Image, false))
		{
			this.addActor(Trusteeship_Mark_Left_Image);
		}
	}
	
	public void RemoveTrusteeship_Left()
	{
		Trusteeship_Mark_Left_Image.remove();
		// AddTrusteeship_Left does not set this flag, only this method clears it.
		TrusteeMark_Left = false;
	}
	
	public void AddCardError()
	{
		// Clearing first makes a repeated call restart the animation instead of stacking a second
		// removal timer.
		CardTypeErrorImage.clearActions();
		if (!this.getChildren().contains(CardTypeErrorImage, false))
		{
			this.addActor(CardTypeErrorImage);
		}
		// Starts transparent at half size, grows and fades in over 0.25 s, holds 2 s, then removes
		// itself, 2.25 s in all.
		CardTypeErrorImage.setColor(WColor.argb(0, 255, 255, 255));
		CardTypeErrorImage.setScale(0.5f);
		CardTypeErrorImage.addAction(Actions.sequence(Actions.parallel(
				Actions.scaleTo(1, 1, 0.25f), 
				Actions.alpha(1, 0.25f)
				), Actions.delay(2, Actions.run(new Runnable()
				{
					
					@Override
					public void run()
					{
						RemoveCardError();
					}
				}))));
	}
	
	public void RemoveCardError()
	{
		CardTypeErrorImage.clearActions();
		CardTypeErrorImage.remove();
	}
	
	//设置加倍标示right
	public void AddJiaBei_Right()
	{
		if (!this.getChildren().contains(JiaBei_Mark_Right_Image, false))
		{
			this.addActor(JiaBei_Mark_Right_Image);
		}
	}
	
	public boolean isJiaBei_Right()
	{
		return this.getChildren().contains(JiaBei_Mark_Right_Image, false);
	}
	
	public void RemoveJiaBei_Right()
	{
		JiaBei_Mark_Right_Image.remove();
	}
	
	public void AddTrusteeship_Right()
	{
		if (!this.getChildren().contains(Trusteeship_Mark_Right_Image, false))
		{
			this.addActor(Trusteeship_Mark_Right_Image);
		}
	}
	
	public void RemoveTrusteeship_Right()
	{
		Trusteeship_Mark_Right_Image.remove();
		TrusteeMark_Right = false;
	}
	
	/**
	 * Each call replaces the shown text and restarts its fade from zero rather than waiting for
	 * the current message to end.
	 */
	public void setSystemMessages(String mString_)
	{
		if (!this.getChildren().contains(GameCentreMessage, false))
		{
			this.addActor(GameCentreMessage);
		}
		addSystemMessages_anima_appear(mString_);
	}
	
	public void addSystemMessages_anima_appear(String mString)
	{
		GameCentreMessage.setGameText(mString);
		GameCentreMessage.setColor(WColor.argb(0, 255, 255, 255));
		GameCentreMessage.clearActions();
		GameCentreMessage.addAction(Actions.sequence(
				Actions.alpha(1, anima_interval),
				Actions.delay(text_show_interval),
				Actions.alpha(0, anima_interval),
				Actions.run(new Runnable()
				{
					
					@Override
					public void run()
					{
						deal_SystemMessages_Over();
					}
				})));
	}
	
	/**
	 * Runs when a message finishes: with an empty queue the message leaves the group, otherwise
	 * the head string is shown for another 2.4 s, so two queued strings keep it up 4.8 s longer.
	 */
	public void deal_SystemMessages_Over()
	{
		int Size_old = GameCentreStrList.size();
		if (Size_old <= 0)
		{
			GameCentreMessage.remove();
		}
		else
		{
			String Sting_true = GameCentreStrList.remove(0);
			addSystemMessages_anima_appear(Sting_true);
		}
	}
	
	public void setBaoXiangHint(String mString_)
	{
		// Texture, nine-patch and label are made only on the first call; later calls only change
		// the text and height.
		if (BaoXiangHint_Label == null)
		{
			Texture mTexture = null;
			mTexture = Tool
					.loadTexture_raw("pic_ddz/nine/game_baoxiang_hint_bg.png");
			NinePatch_BaoXiangHint = new NinePatch(mTexture, 15, 15, 15, 15);
			BaoXiangHint_Label = new A_Label("", BaoXiang_Color, 20);
			BaoXiangHint_Label.setBounds(BaoXiangHintBg_x + BaoXiangHint_padding_left, 0, BaoXiangHintBg_width
					- BaoXiangHint_padding_left * 2, 100);
			BaoXiangHint_Label.setWrap(true);
			// The background ignores the passed x and y and always draws at the fixed box, using
			// the height stored below.
			BaoXiangHint_Label.AbleDraw = new BaseDrawable()
			{
				@Override
				public void draw(Batch batch, float x, float y, float width, float height)
				{
					NinePatch_BaoXiangHint.draw(batch, BaoXiangHintBg_x, BaoXiangHintBg_y, BaoXiangHintBg_width,
							BaoXiangHintBg_height);
				}
			};
		}
		
		BaoXiangHint_Label.set_StyleAndText(Tool.getLabelStyle(mString_, BaoXiang_Color, 18), mString_, true);
		float height_a = BaoXiangHint_Label.getGlyphLayout().height;
		// Label y = 10 + 281 - 11 = 280, one below the box bottom of 281.
		BaoXiangHint_Label.setY(BaoXiangHint_padding_top + 281 - (11));
		// Box height follows the wrapped text: with a text height of 40 it is 10 * 2 + 40 - 8 =
		// 52.
		BaoXiangHintBg_height = BaoXiangHint_padding_top * 2 + height_a - (8);
		myLog.i("zddz_003", "--Player_Infor_Group--setBaoXiangHint--BaoXiangHintBg_height-->>" + BaoXiangHintBg_height);
		
	}
	
	/**
	 * Acts as a toggle: if the hint is absent it is shown and removed 4 s later, if already shown
	 * it is hidden at once; before any setBaoXiangHint call the label is null and nothing happens.
	 */
	public void addBaoXiangHint()
	{
		if (this.BaoXiangHint_Label != null)
		{
			myLog.i("zddz_003", "--Player_Infor_Group--addBaoXiangHint--BaoXiangHint_Label.getHeight()-->>"
					+ BaoXiangHint_Label.getHeight());
			if (!this.getChildren().contains(BaoXiangHint_Label, false))
			{
				this.addActor(BaoXiangHint_Label);
				BaoXiangHint_Label.addAction(Actions.delay(4, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						removeBaoXiangHint();
					}
				})));
			}
			else
			{
				BaoXiangHint_Label.clearActions();
				BaoXiangHint_Label.remove();
			}
		}
	}
	
	/**
	 * Does nothing until setBaoXiangHint has created the label.
	 */
	public void removeBaoXiangHint()
	{
		if (this.BaoXiangHint_Label != null)
		{
			BaoXiangHint_Label.clearActions();
			BaoXiangHint_Label.remove();
		}
	}
	
	//添加要不起提示
	public void AddYaoBuQiText()
	{
		// Unlike the card error prompt this one has no timer; it stays until RemoveYaoBuQiText.
		if (!this.getChildren().contains(YaoBuQiTextImage, false))
		{
			this.addActorAt(0, YaoBuQiTextImage);
		}
	}
	
	public void RemoveYaoBuQiText()
	{
		YaoBuQiTextImage.clearActions();
		YaoBuQiTextImage.remove();
	}
	
	public void setGameText(String text)
	{
		mGameCentreText.setGameText(text);
	}

	public void RemoveGameText()
	{
		mGameCentreText.RemoveSelf();
	}
	
	//添加计时器left
	public void setClockTimer_left(int count)
	{
		// The position depends on MingPaiMark_Left, so that flag must be set before this call.
		setClockTimer_left_xy();
		mClockTimer.Start(count, ClockTimer.ClockTimerType.ALARM_COUNT_TIME);
	}
	
	public void setClockTimer_left_xy()
	{
		if (MingPaiMark_Left)
		{
			// x is 208 with the flag and 180 without; y is 1080 - 710 = 370 in both cases.
			mClockTimer.setPosition(0 + 208, 1080 - 710);
		}
		else
		{
			mClockTimer.setPosition(0 + 180, 1080 - 710);
		}
	}
	
	/**
	 * Any value other than the three listed, including null, leaves the clock where it last was
	 * before starting.
	 */
	public void setClockTimer_self(int count, ClockTimer.ClockTimer_XY_Self XY_Mark,
			ClockTimer.ClockTimerType mClockTimerType)
	{
		if (XY_Mark == ClockTimer.ClockTimer_XY_Self.one_XY)
		{
			// All three self positions share y = 1080 - 838 = 242 and differ only in x (371, 519,
			// 421).
			mClockTimer.setPosition(0 + 371, 1080 - 838);
		} else if (XY_Mark == ClockTimer.ClockTimer_XY_Self.two_XY)
		{
			mClockTimer.setPosition(0 + 519, 1080 - 838);
		} else if (XY_Mark == ClockTimer.ClockTimer_XY_Self.three_XY)
		{
			mClockTimer.setPosition(0 + 421, 1080 - 838);
		}
		mClockTimer.Start(count, mClockTimerType);
	}
	
	//添加计时器right
	public void setClockTimer_right(int count)
	{
		setClockTimer_right_xy();
		mClockTimer.Start(count, ClockTimer.ClockTimerType.ALARM_COUNT_TIME);
	}
	
	public void setClockTimer_right_xy()
	{
		// Mirrors the left side: x is 830 with the flag and 858 without.
		if (MingPaiMark_Right)
		{
			mClockTimer.setPosition(800 + 30, 1080 - 710);
		}
		else
		{
			mClockTimer.setPosition(800 + 58, 1080 - 710);
		}
	}
	
	//移除计时器
	public void setClockTimer_remove()
	{
		mClockTimer.RemoveSelf();
	}
	
	//清除计时器延迟
	public void setClockTimer_ClearDelayTime()
	{
		mClockTimer.clear_DelayTime();
	}
	
	//处理计时器时间上的延迟
	public void setClockTimer_DealDelayTime()
	{
		mClockTimer.deal_DelayTime();
	}
	
	/**
	 * Puts up a fixed sample state: both counters at the bottom position, the clock at 20 in the
	 * right seat spot, and the call text for all three seats; the clock is added directly, not
	 * started.
	 */
	public void test_001()
	{
		setRemainCard_left_bottom();
		setRemainCard_right_bottom();
		mClockTimer.SetNumber(20);
		mClockTimer.setPosition(800 + 58, 1080 - 710);
		this.addActor(mClockTimer);
		TextLeft.setCallLord();
		TextRight.setCallLord();
		TextSelf.setCallLord();
	}

	public void dispose()
	{
		this.mGroup_Game = null;
		this.mScreen_Main = null;
		
		// Only one region per loaded texture is passed to Tool.dispose; regions cut from the same
		// texture as it are only set to null.
		Tool.dispose(Trusteeship_reg);
		Trusteeship_reg = null;
		
		// These two regions were read from Group_Game in the constructor and are not passed to
		// Tool.dispose here.
		this.JiaBei_reg = null;
		this.MingPai_reg = null;
		this.JiaBei_Mark_Left_Image = null;
		this.Trusteeship_Mark_Left_Image = null;
		this.JiaBei_Mark_Right_Image = null;
		this.Trusteeship_Mark_Right_Image = null;
		
		Tool.dispose(YaoBuQiText_reg); 
		YaoBuQiText_reg = null;
		
		Tool.dispose(CardTypeError_reg);
		CardTypeError_reg = null;
		
		Tool.dispose(RemainCard_bg_reg);
		RemainCard_bg_reg = null;
		// Index 0 is the only digit region passed to Tool.dispose; the other nine come from the
		// same texture.
		Tool.dispose(RemainCard_num_reg[0]);
		RemainCard_num_reg = null;
		RemainCard_left = null;
		RemainCard_right = null;
		
		if (mClockTimer != null)
		{
			mClockTimer.dispose();
			mClockTimer = null;
		}
		
		//叫分
		Tool.dispose(CallLord_bg_reg_aa);
		CallLord_bg_reg_aa = null;
		CallLord_bg_reg_bb = null;
		
		Tool.dispose(CallLord_reg);
		CallLord_reg = null;
		NoCallLord_reg = null;
		GrabLord_reg = null;
		NoGrabLord_reg = null;
		Pass_reg = null;
		
		TextLeft = null;
		TextRight = null;
		TextSelf = null;
		
		Tool.dispose(GameCentreMessage);
		GameCentreMessage = null;
		
		// Cleared before being nulled, so queued messages are dropped.
		GameCentreStrList.clear();
		GameCentreStrList = null;
		
		Tool.dispose(DelayTimeOperateText);
		DelayTimeOperateText = null;
		Tool.dispose(mGameCentreText);
		mGameCentreText = null;
		
		Tool.dispose(BaoXiangHint_Label);
		BaoXiangHint_Label = null;
		Tool.dispose(NinePatch_BaoXiangHint);
		NinePatch_BaoXiangHint = null;
		
		// Null-checked like the clock, so a second dispose skips both.
		if (mLordCardsJiaBei_Actor != null)
		{
			mLordCardsJiaBei_Actor.dispose();
			mLordCardsJiaBei_Actor = null;
		}
	}
	
}
