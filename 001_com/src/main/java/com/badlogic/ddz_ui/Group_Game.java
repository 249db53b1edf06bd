package com.badlogic.ddz_ui;

import android.content.Context;
import com.badlogic.cmd_recieve.CMD_S_BankCardTypeInfo;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinAward;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.cmd_recieve.CMD_S_StatusFree;
import com.badlogic.cmd_recieve.CMD_S_StatusScore;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_AwardInfo;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_OffLineScene;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.AnimGift_Group;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.BaoXiang_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.DaLiWait_Group;
import com.badlogic.ddz_game.GameLogic;
import com.badlogic.ddz_game.GameOver_Group;
import com.badlogic.ddz_game.JiangZhuang_Group;
import com.badlogic.ddz_game.Menu_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game.SlideCards_Group;
import com.badlogic.ddz_game_help.ClockTimer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d_.A_Stage;
import com.badlogic.ui_gdx.Constant_ddz;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.UserSelfInfor;

import java.util.TreeMap;

//游戏界面
public class Group_Game extends Group {
	public static boolean DaLiType = false;// 大厅斗地主类型
	public static boolean KuDouType = true;
	public static long kudou_min = 1;// 最小空余酷豆数
	public static int SelfPaiMing = -1;
	public static int CurrentPeople = -1;
	public static byte[] TIME_OUT_data = null;
	public Player_Infor_Group myPlayer_Infor_Group;

	int lord_chair = -1;

	int CurrentUser = -1;// 当前该谁出牌了

	boolean OutTimeTrustee = false;

	/**
	 * 最后出牌信息处理start***
	 */
	int lastPassCardUserChairId = -11;

	int lastPassCardNum = 0;

	int[] lastPassCard = null;

	/**
	 * 最后出牌信息处理end***
	 */

	public Menu_Group myMenu_Group;
	public JiangZhuang_Group myJiangZhuang_Group;
	public BaoXiang_Group myBaoXiang_Group;// 大厅宝箱界面
	Boolean MingPaiAble = false;// 是否支持明牌
	public Bg_Operate_Group myBg_Operate_Group;
	public Self_Give_Card_Group mySelf_Give_Card_Group;
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;
	public SlideCards_Group mySlideCards_Group;
	public DaLiWait_Group myDaLiWait_Group;// 大厅比赛面板
	public Animation_Group myAnimation_Group;
	public AnimGift_Group myAnimGift_Group;
	public GameOver_Group myGameOver_Group;
	public GameLogic myGameLogic;

	public static GameMain.GameMessageData mGMData = null;
	public static CMD_GF_Match_OffLineScene OffLineScene = null;
	public static GameMain.GameMessageData CMD_GF_Match_TurnInfo__GMData = null;
	
	public TextureRegion CardBack_reg, Card_front_reg, Card_LoadMark_reg,
			JiaBei_reg, MingPai_reg;
	public NinePatch NinePatch_a, NinePatch_GameText;

	public byte UserEnableJiaBei = -1;// -1没有设立加倍
	public long JiaBeiSet = 0;// 加倍设置

	public int BeiShu_all;

	public boolean SelfWin = false;

	boolean JiaoFen_Left_Able = false, JiaoFen_Self_Able = false,
			JiaoFen_Right_Able = false;

	public int GameNewTurn = 0;

	Boolean SelfChuPaiMust = false;// 必须出牌

	public int GameStatus = 0;// 游戏状态

	public boolean SlideChuPaiSelf_Out_Able = false,// 能否滑牌出牌
			SlideChuPaiSelf_start_Able = false;// 能否开始滑牌出牌

	CMD_S_ContinueWinInfo WinInfo_here;
	CMD_S_ContinueWinAward WinAward_here;
	boolean AlertMark = false;
	boolean AlertMark_Left = false;
	boolean AlertMark_Right = false;

	public TextureRegion juesai_text_reg, taotai_bg_reg;
	public Texture taotai_text_reg;

	public int MatchScene_DaLi = 0;

	long GameCount = 0;

	public CMD_GF_Match_AwardInfo AwardInfo_delay;
	public boolean DelayAction_HuoJian_mark = false;

	boolean Group_Game_First_Init_Mark = true;
	public TreeMap<Integer, TextureRegion> Cards_Reg = new TreeMap<Integer, TextureRegion>();
	public TextureRegion[] taotai_num_reg = new TextureRegion[10];
	public CMD_S_BankCardTypeInfo mBankCardTypeInfo = null;
	public int PromotionCount = -1;
	public int TiShiSearchIndex = 0;
	public Label.LabelStyle LabelStyle_Reward;

	int test_gift_anima = 1;
	String pp = "---奖励都会得到张三就打打算将扩大das的深算将扩大das的深刻的胡搜";
	String ppp = "---奖励都会得\n扩大da深刻的胡搜";
	int index_WinInfo = 0;

	Screen_Main mScreen_Main;
	public CMD_GameRoom curGameRoom;
	WHandler mHandler;
	Context mContext;

	public Group_Game(Screen_Main mStartHallScreen_, CMD_GameRoom mCMD_GameRoom_) {
		A_Stage.setDebug();
		mScreen_Main = mStartHallScreen_;
		curGameRoom = mCMD_GameRoom_;

		mHandler = mScreen_Main.mHandler;
		mContext = mScreen_Main.mContext;

		myGameLogic = new GameLogic();
		// The layout is a 1136x640 design size scaled by Tool.perW and Tool.perH, so positions in
		// the child groups are scaled the same way.
		setBounds(0, 0, 1136 * Tool.perW, 640 * Tool.perH);
		initTexture();
		initView();
		deal_Pre_Data();
		Screen_Main.set_SocketGameBreakDeal_false();
		// This must follow initView, because myBg_Operate_Group is created there.
		myBg_Operate_Group.setHead_Self_SendCard();
	}

	public void initTexture() {
		// 配牌，扑克等
		Texture Texture_Card_all = Tool.loadTexture_raw("pic_ddz/game_card.png");
		int i;
		for (i = 0; i < Constant_ddz.CardData.length; i++) {
			int data = Constant_ddz.CardData[i];
			// Each card value packs its sheet cell: the low nibble is the 1-based column and the
			// high nibble is the row, with 133x167 cells. For example, 0x13 maps to x = 2*133 =
			// 266 and y = 1*167 = 167.
			Cards_Reg.put(Constant_ddz.CardData[i], new TextureRegion(
					Texture_Card_all, ((data & 0x0F) - 1) * 133,
					((data & 0xF0) >> 4) * 167, 133, 167));
		}
		// Row 4 of the sheet holds the card back (column 2), the load mark (column 3) and the
		// blank front (column 4).
		CardBack_reg = new TextureRegion(Texture_Card_all, 266, 4 * 167, 133,
				167);
		Card_front_reg = new TextureRegion(Texture_Card_all, 4 * 133, 4 * 167,
				133, 167);
		Card_LoadMark_reg = new TextureRegion(Texture_Card_all, 3 * 133,
				4 * 167, 133, 167);
		JiaBei_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiabei_mark.png");
		MingPai_reg = Tool
				.getTextureRegion_raw("pic_ddz/game_mingpai_mark.png");
		Texture Texture_aa = Tool.loadTexture_raw("pic_ddz/nine/bm_bg_aa.png");
		NinePatch_a = new NinePatch(Texture_aa, 46, 45, 121, 78);
		Texture mTexture = Tool.loadTexture_raw("pic_ddz/nine/game_text_bg.png");
		NinePatch_GameText = new NinePatch(mTexture, 19, 20, 17, 22);
		if (DaLiType) {
			if (Group_Room.mMatchIntroduce != null) {
				// The intro is split only while the reward list is empty, so repeated construction
				// does not split it again.
				if (Group_Room.mMatchIntroduce.mRewardItemList.size() <= 0) {
					Group_Room.mMatchIntroduce.splitContent();
				}
				LabelStyle_Reward = Tool.getLabelStyle(
						Group_Room.mMatchIntroduce.szAwardIntro + "第名-",
						WColor.argb(255, 66, 88, 179), 22);// 大厅奖励
			}
		}

		taotai_bg_reg = Tool.getTextureRegion_raw("pic_ddz/game_taotai_bg.png");
		taotai_text_reg = Tool.loadTexture_raw("pic_ddz/game_taotai_text.png");
		juesai_text_reg = Tool.getTextureRegion_raw("pic_ddz/game_juesai_text.png");
		Texture taotai_num_reg_all = Tool.loadTexture_raw("pic_ddz/game_taotai_num.png");
		for (i = 0; i < 10; i++) {
			// The digit strip holds 0 to 9 left to right, 34 px each, so digit 7 starts at x =
			// 238.
			taotai_num_reg[i] = new TextureRegion(taotai_num_reg_all, i * 34, 0, 34, 47);
		}
	}

	/**
	 * Actors draw in the order they are added, so later groups draw on top. For example, the gift
	 * animations are added after the menu so they show above it.
	 */
	public void initView() {
		myBg_Operate_Group = new Bg_Operate_Group(mScreen_Main, this);
		addActor(myBg_Operate_Group);
		mySelf_Hold_Card_Group = new Self_Hold_Card_Group(mScreen_Main, this);
		addActor(mySelf_Hold_Card_Group);
		mySelf_Give_Card_Group = new Self_Give_Card_Group(mScreen_Main, this);
		addActor(mySelf_Give_Card_Group);
		myPlayer_Infor_Group = new Player_Infor_Group(mScreen_Main, this);
		addActor(myPlayer_Infor_Group);
		myAnimation_Group = new Animation_Group(mScreen_Main, this);
		addActor(myAnimation_Group);
		mySlideCards_Group = new SlideCards_Group(mScreen_Main, this);
		mySelf_Hold_Card_Group.mSlideCards_Group = mySlideCards_Group;
		addActor(mySlideCards_Group);
		// This group exists only in DaLi mode and stays null otherwise, which is why later uses
		// check it for null.
		if (DaLiType) {
			myDaLiWait_Group = new DaLiWait_Group(mScreen_Main, this);
		}
		myAnimGift_Group = new AnimGift_Group(mScreen_Main, this);
		myMenu_Group = new Menu_Group(mScreen_Main, this);
		addActor(myMenu_Group);
		addActor(myAnimGift_Group);

		deal_USER_TREASUR_INFO_KuDou();
		deal_TREASUREBOX_INFO_KuDou();
		// These groups are created here but not added to the stage.
		myGameOver_Group = new GameOver_Group(mScreen_Main, this);
		myJiangZhuang_Group = new JiangZhuang_Group(mScreen_Main, this);
		if (!DaLiType)
			myBaoXiang_Group = new BaoXiang_Group(mScreen_Main, this);
	}

	/**
	 * The buffered static messages are replayed in this order: offline re-entry, then scene, then
	 * turn info. Each is nulled afterwards so the next Group_Game does not replay it.
	 * TIME_OUT_data is not cleared here.
	 */
	public void deal_Pre_Data() {
		if (DaLiType) {
			if (OffLineScene != null) {
				deal_SUB_GF_MATCH_OFFLINE_REENTER(OffLineScene);
				OffLineScene = null;
			}
			if (mGMData != null) {
				deal_SUB_GF_MATCH_SCENE(mGMData);
				mGMData = null;
			}
			if (CMD_GF_Match_TurnInfo__GMData != null) {
				deal_SUB_GF_MATCH_TURN_INFO(CMD_GF_Match_TurnInfo__GMData);
				CMD_GF_Match_TurnInfo__GMData = null;
			}
		}
		if (DaLiType)
			updatePaiMing();
		if (TIME_OUT_data != null)
			deal_SUB_S_TIME_OUT(TIME_OUT_data);
	}

	/**
	 * Only the scene and offline buffers are cleared here. The turn-info buffer and TIME_OUT_data
	 * are left as they are.
	 */
	public static void set_null() {
		mGMData=null;
		OffLineScene=null;
	}
	
	public void setLianShengReward() {
	}

	public void sendSocketData(byte[] senddata, String text_str) {
		mScreen_Main.sendSocketData(senddata, text_str);
	}
	
	public void InitGameView_free__KuDou(byte[] data) {
		myLog.i("zddz_0010", "--Group_Game--InitGameView_free__KuDou-->>");
		myLog.i("GameSocket", "--Group_Game--InitGameView_free__KuDou-->>");
		CMD_S_StatusFree mStatusFree = new CMD_S_StatusFree(data);

		AlertMark = false;
		AlertMark_Left = false;
		AlertMark_Right = false;
		mBankCardTypeInfo = null;

		GameStatus = 0;

		// 底注
		myBg_Operate_Group.BaseScore.SetNumber(mStatusFree.lBaseScore);
		// 总游戏倍数
		myBg_Operate_Group.TotalTimes
				.SetNumber(1L);

		// The 1L factor makes the product long before it grows, and the result is 480 times the
		// base score. For example, base 5 gives 2400.
		kudou_min = mStatusFree.lBaseScore * 1L * 480L;
		/***手机开始游戏文本***/
		myBg_Operate_Group.AddGameStart_WaitText();

		// The match panel is attached only on the first free-state init. The flag is cleared right
		// after, and also by the bidding-state init, so a later free init does not add it again.
		if (DaLiType && Group_Game_First_Init_Mark && myDaLiWait_Group != null) {// 添加赛况面板
			myDaLiWait_Group.AddSelf(mySlideCards_Group);
		}
		Group_Game_First_Init_Mark = false;

		myPlayer_Infor_Group.setClockTimer_ClearDelayTime();
		AwardInfo_delay = null;

		// 明牌
		if (mStatusFree.cbMingPai == 0) {
			MingPaiAble = false;
		} else if (mStatusFree.cbMingPai == 1) {
			MingPaiAble = true;
		} else {
			myLog.i("bbb", "--GameView_TorvaLix--InitGameView_free--ThisTimeMingPai不对->>");
		}

		// The local user must already be in TablePlayerInfor, because wChairID is read without a
		// null check.
		PlayerInfor myPlayerInfor = Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
		int ChairID_self = myPlayerInfor.wChairID;
		// Seats run in a ring of 3, so right = (self + 1) % 3 and left = (self + 2) % 3. For a
		// seat outside 0 to 2, the chair ids keep their previous values.
		if (ChairID_self == 0) {
			myPlayer_Infor_Group.ChairId_Self = 0;
			myPlayer_Infor_Group.ChairId_Right = 1;
			myPlayer_Infor_Group.ChairId_Left = 2;
		} else if (ChairID_self == 1) {
			myPlayer_Infor_Group.ChairId_Self = 1;
			myPlayer_Infor_Group.ChairId_Right = 2;
			myPlayer_Infor_Group.ChairId_Left = 0;
		} else if (ChairID_self == 2) {
			myPlayer_Infor_Group.ChairId_Self = 2;
			myPlayer_Infor_Group.ChairId_Right = 0;
			myPlayer_Infor_Group.ChairId_Left = 1;
		} else {
			myLog.i("GameSocket",
					"--Group_Game--InitGameView_free__KuDou--座位号不对->>"
							+ ChairID_self);
		}

		/* 判断、更新玩家信息和头像 */
		getPlayer_Infor();

		/***手机开始游戏文本***/
		AutoStart_send();
		UpdateAllPlayerData();
	}
	
	public void InitGameView_JiaoFen__KuDou(byte[] data) {
		myLog.i("zddz_0010", "--Group_Game--InitGameView_JiaoFen__KuDou-->>");
		myLog.i("GameSocket", "--Group_Game--InitGameView_JiaoFen__KuDou-->>");
		CMD_S_StatusScore mStatusScore = new CMD_S_StatusScore(data);

		AlertMark = false;
		AlertMark_Left = false;
		AlertMark_Right = false;
		Group_Game_First_Init_Mark = false;
		mBankCardTypeInfo = null;

		// GameStatus 1 marks the bidding phase, while 0 is set by the free-state init.
		GameStatus = 1;

		// 底注
		myBg_Operate_Group.BaseScore.SetNumber(mStatusScore.lBaseScore);

		kudou_min = mStatusScore.lBaseScore * 1L * 480L;
		// 桌上牌
		myBg_Operate_Group.Stop_To_Time();
		AwardInfo_delay = null;
		myBg_Operate_Group.AddLordCardsBack();

		myPlayer_Infor_Group.setRemainCard_left_top();
		// During bidding every hand holds 17 cards, so both opponents' counts are fixed at 17 and
		// the lord cards are shown face down.
		myPlayer_Infor_Group.setRemainCard_left(17);

		myPlayer_Infor_Group.setRemainCard_right_top();
		myPlayer_Infor_Group.setRemainCard_right(17);

		myPlayer_Infor_Group.setClockTimer_ClearDelayTime();

		// Touch stays off while the dealt cards are being laid out.
		mySelf_Hold_Card_Group.TouchEventAble = false;

		mySelf_Give_Card_Group.setCardData_Time(mStatusScore.bCardData,
				mStatusScore.bCardData.length);
		mySelf_Hold_Card_Group.setCardData_Time(mStatusScore.bCardData,
				mStatusScore.bCardData.length);

		// 明牌
		if(mStatusScore.cbMingPai == 0){
			MingPaiAble = false;
		} else if (mStatusScore.cbMingPai == 1) {
			MingPaiAble = true;
		} else {
			myLog.i("GameSocket","--GameView_TorvaLix--InitGameView_JiaoFen__KuDou--ThisTimeMingPai不对->>");
		}

		// The buffered streak info from Screen_Main is applied whenever it is present. It is not
		// cleared here.
		if(Screen_Main.ContinueWinInfo_data_temp!=null){
			deal_CMD_S_ContinueWinInfo(Screen_Main.ContinueWinInfo_data_temp);
		}
		if(Screen_Main.ContinueWinInfo_time_temp!=null){
			deal_CMD_S_ContinueWinTimeInfo(Screen_Main.ContinueWinInfo_time_temp);
		}

		PlayerInfor myPlayerInfor = Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
		int ChairID_self = myPlayerInfor.wChairID;
		if (ChairID_self == 0) {
			myPlayer_Infor_Group.ChairId_Self = 0;
			myPlayer_Infor_Group.ChairId_Right = 1;
			myPlayer_Infor_Group.ChairId_Left = 2;
		} else if (ChairID_self == 1) {
			myPlayer_Infor_Group.ChairId_Self = 1;
			myPlayer_Infor_Group.ChairId_Right = 2;
			myPlayer_Infor_Group.ChairId_Left = 0;
		} else if (ChairID_self == 2) {
			myPlayer_Infor_Group.ChairId_Self = 2;
			myPlayer_Infor_Group.ChairId_Right = 0;
			myPlayer_Infor_Group.ChairId_Left = 1;
		} else {
			myLog.i("GameSocket",
					"--Group_Game--InitGameView_JiaoFen__KuDou--座位号不对->>"
							+ ChairID_self);
		}

		int ChairId_Left = myPlayer_Infor_Group.ChairId_Left;
		int ChairId_Self = myPlayer_Infor_Group.ChairId_Self;
		int ChairId_Right = myPlayer_Infor_Group.ChairId_Right;

		// 叫牌状态
		if (mStatusScore.bScoreInfo[ChairId_Left] == 3) {
			myPlayer_Infor_Group.TextLeft.setCallLord();
			JiaoFen_Left_Able = true;
		} else if (mStatusScore.bScoreInfo[ChairId_Left] == 100) {
			myPlayer_Infor_Group.TextLeft.setNoCallLord();
			JiaoFen_Left_Able = false;
		} else if (mStatusScore.bScoreInfo[ChairId_Left] == 9) {
			myPlayer_Infor_Group.TextLeft.setGrabLord();
			JiaoFen_Left_Able = false;
		} else if (mStatusScore.bScoreInfo[ChairId_Left] == 200) {
			myPlayer_Infor_Group.TextLeft.setNoGrabLord();
			JiaoFen_Left_Able = false;
		}

		if (mStatusScore.bScoreInfo[ChairId_Self] == 3) {
			myPlayer_Infor_Group.TextSelf.setCallLord();
			JiaoFen_Self_Able = true;
		} else if (mStatusScore.bScoreInfo[ChairId_Self] == 100) {
			myPlayer_Infor_Group.TextSelf.setNoCallLord();
			JiaoFen_Self_Able = false;
		} else if (mStatusScore.bScoreInfo[ChairId_Self] == 9) {
			myPlayer_Infor_Group.TextSelf.setGrabLord();
			JiaoFen_Self_Able = false;
		} else if (mStatusScore.bScoreInfo[ChairId_Self] == 200) {
			myPlayer_Infor_Group.TextSelf.setNoGrabLord();
			JiaoFen_Self_Able = false;
		}

		if (mStatusScore.bScoreInfo[ChairId_Right] == 3) {
			JiaoFen_Right_Able = true;
			myPlayer_Infor_Group.TextRight.setCallLord();
		} else if (mStatusScore.bScoreInfo[ChairId_Right] == 100) {
			JiaoFen_Right_Able = false;
			myPlayer_Infor_Group.TextRight.setNoCallLord();
		} else if (mStatusScore.bScoreInfo[ChairId_Right] == 9) {
			JiaoFen_Right_Able = false;
			myPlayer_Infor_Group.TextRight.setGrabLord();
		} else if (mStatusScore.bScoreInfo[ChairId_Right] == 200) {
			JiaoFen_Right_Able = false;
			myPlayer_Infor_Group.TextRight.setNoGrabLord();
		}

		// 托管
		if (mStatusScore.bStusteeStat[ChairId_Left] != 0) {
			myPlayer_Infor_Group.TrusteeMark_Left = true;
			myPlayer_Infor_Group.AddTrusteeship_Left();
		}
		if (mStatusScore.bStusteeStat[ChairId_Right] != 0) {
			myPlayer_Infor_Group.TrusteeMark_Right = true;
			myPlayer_Infor_Group.AddTrusteeship_Right();
		}

		if (mStatusScore.cbUserMingPai[ChairId_Left] != 0) {
			myPlayer_Infor_Group.MingPaiMark_Left = true;
			// Open-card hands are restored as 17 cards, matching the bidding-phase hand size.
			myBg_Operate_Group.MingPai_Show_Left.setCardData(
					mStatusScore.cbUserCard[ChairId_Left],
					17);
		}
		if (mStatusScore.cbUserMingPai[ChairId_Right] != 0) {
			myPlayer_Infor_Group.MingPaiMark_Right = true;
			myBg_Operate_Group.MingPai_Show_Right.setCardData(
					mStatusScore.cbUserCard[ChairId_Right],
					17);
		}
		if (mStatusScore.cbUserMingPai[ChairId_Self] != 0) {
			myBg_Operate_Group.AddMingPai_Self_Mark();
		}

		long bIsGrabLand = mStatusScore.bIsGrabLand;

		/* 判断、更新玩家信息和头像 */
		getPlayer_Infor();
		UpdateAllPlayerData();

		CurrentUser = mStatusScore.wCurrentUser;

		// Every seat gets a 15 s clock whether calling or grabbing. Only the local seat differs by
		// bIsGrabLand, choosing between the call and grab buttons and alarm type. If CurrentUser
		// matches no seat, no clock starts.
		if (CurrentUser == ChairId_Left) {// 叫地主GRAB_LORD
			if (mStatusScore.bIsGrabLand == 0) {
				myPlayer_Infor_Group.setClockTimer_left(15);
			} else {
				myPlayer_Infor_Group.setClockTimer_left(15);
			}

		} else if (CurrentUser == ChairId_Self) {
			if (mStatusScore.bIsGrabLand == 0) {
				myPlayer_Infor_Group.setClockTimer_self(15,
						ClockTimer.ClockTimer_XY_Self.two_XY,
						ClockTimer.ClockTimerType.ALARM_NO_CALL_LORD);
				myBg_Operate_Group.AddCallLandorNo();
			} else {
				myPlayer_Infor_Group.setClockTimer_self(15,
						ClockTimer.ClockTimer_XY_Self.two_XY,
						ClockTimer.ClockTimerType.ALARM_NO_ROB_LORD);
				myBg_Operate_Group.AddGrabLandorNo();
			}

		} else if (CurrentUser == ChairId_Right) {
			if (mStatusScore.bIsGrabLand == 0) {
				myPlayer_Infor_Group.setClockTimer_right(15);
			} else {
				myPlayer_Infor_Group.setClockTimer_right(15);
			}
		}
	}
}
