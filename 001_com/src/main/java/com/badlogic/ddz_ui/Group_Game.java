/*
 * Builds and drives the three-seat card-table screen: it loads the card and match textures,
 * creates the child groups that draw the table, the hand, the played cards, player info,
 * animations and menus, and turns each decoded server message into updates on those groups.
 * Seating is relative, because every handler maps server chair numbers to left, self and right
 * through myPlayer_Infor_Group, so one of the init handlers has to set that mapping before turn
 * messages can be placed. Game progress lives in shared fields such as GameStatus, CurrentUser,
 * GameNewTurn, the last played cards and several enable flags, which the bidding, doubling,
 * playing and game-end handlers read and rewrite in the order the server sends them. Player
 * actions flow the other way through the *_send methods, which update the local view first and
 * then write a packet through Screen_Main. Static fields hold match and timeout data that arrive
 * before a Group_Game exists; the constructor replays them and dispose clears them.
 */
package com.badlogic.ddz_ui;

import android.content.Context;
import android.graphics.PointF;
import com.badlogic.anima.WangZhaAnimaActor;
import com.badlogic.cmd_recieve.CMD_PK_GR_ReduceGameGift;
import com.badlogic.cmd_recieve.CMD_S_BankCardTypeInfo;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinAward;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinTimeInfo;
import com.badlogic.cmd_recieve.CMD_S_GameEnd;
import com.badlogic.cmd_recieve.CMD_S_GameStart;
import com.badlogic.cmd_recieve.CMD_S_JiaBei;
import com.badlogic.cmd_recieve.CMD_S_LandScore;
import com.badlogic.cmd_recieve.CMD_S_MinScore;
import com.badlogic.cmd_recieve.CMD_S_MingPai;
import com.badlogic.cmd_recieve.CMD_S_OutCard;
import com.badlogic.cmd_recieve.CMD_S_PassCard;
import com.badlogic.cmd_recieve.CMD_S_SendCard;
import com.badlogic.cmd_recieve.CMD_S_StartLandScore;
import com.badlogic.cmd_recieve.CMD_S_StatusFree;
import com.badlogic.cmd_recieve.CMD_S_StatusPlay;
import com.badlogic.cmd_recieve.CMD_S_StatusScore;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve.tagUserInfor;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_AwardInfo;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_OffLineScene;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_SceneInfo;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_SwitchServer;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_TurnInfo;
import com.badlogic.cmd_send.CMD_C_JiaBei;
import com.badlogic.cmd_send.CMD_C_LAND_SCORE;
import com.badlogic.cmd_send.CMD_C_MingPai;
import com.badlogic.cmd_send.CMD_C_OnTimeOut;
import com.badlogic.cmd_send.CMD_C_OutCard;
import com.badlogic.cmd_send.CMD_C_SysContrlStatus;
import com.badlogic.cmd_send.CMD_C_USER_CHAIR_INFO_REQ;
import com.badlogic.cmd_send.CMD_GR_MB_UserOpenTreasureBox;
import com.badlogic.cmd_send.CMD_NO_DATA_SEND;
import com.badlogic.cmd_send.CMD_SENDCARD_END;
import com.badlogic.cmd_send.CMD_USER_READY;
import com.badlogic.cmd_send.SUB_C_PASS_CARD;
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
import com.badlogic.ddz_game_help.TreasureBox;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d_.A_Stage;
import com.badlogic.ui_gdx.Constant_ddz;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_send.CMD_Send_NoData;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.others.UMeng_HereAgent;

import java.util.TreeMap;

//游戏界面
public class Group_Game extends Group {
	/**
	 * Static switch for match mode. When true, the constructor builds the match waiting panel and
	 * skips the treasure-box group, the treasure-box handlers return at once, and game end does
	 * not send the player-info request.
	 */
	public static boolean DaLiType = false;// 大厅斗地主类型
	/**
	 * Picks which PlayerInfor field is shown as a seat's amount: lGold when true, lScore when
	 * false. It also gates the bean refresh at game end and in deal_kudou_change.
	 */
	public static boolean KuDouType = true;
	/**
	 * Recomputed by each init handler as base score × total times × 480. For example, a free-state
	 * base score of 20 gives 20 × 1 × 480 = 9600.
	 */
	public static long kudou_min = 1;// 最小空余酷豆数
	/**
	 * Both start at -1 meaning not yet known. deal_PaiMing_Self clamps negatives to 0 before it
	 * shows "rank / people".
	 */
	public static int SelfPaiMing = -1;
	public static int CurrentPeople = -1;
	/**
	 * If this is non-null when the constructor runs, deal_Pre_Data replays it through
	 * deal_SUB_S_TIME_OUT. It is not cleared after that replay; only dispose sets it back to null.
	 */
	public static byte[] TIME_OUT_data = null;
	public Player_Infor_Group myPlayer_Infor_Group;

	/**
	 * Server chair of the landlord. It stays -1 until deal_SUB_S_GAME_START or the playing-state
	 * restore sets it.
	 */
	int lord_chair = -1;

	/**
	 * The self send methods set this to -1 after the client has already shown a pass or a play.
	 * deal_SUB_S_PASS_CARD then skips redoing the pass view for a pass that was made locally.
	 */
	int CurrentUser = -1;// 当前该谁出牌了

	/**
	 * True while the server holds the self seat in timeout trusteeship. It is cleared on a new
	 * deal, at game end and when trusteeship is released.
	 */
	boolean OutTimeTrustee = false;

	/**
	 * 最后出牌信息处理start***
	 */
	int lastPassCardUserChairId = -11;

	/**
	 * Together with lastPassCard, this is the play currently on the table. Both are passed to the
	 * hint search and to selection validation, so a self play that is not a lead must beat them.
	 */
	int lastPassCardNum = 0;

	int[] lastPassCard = null;

	/**
	 * 最后出牌信息处理end***
	 */

	public Menu_Group myMenu_Group;
	public JiangZhuang_Group myJiangZhuang_Group;
	public BaoXiang_Group myBaoXiang_Group;// 大厅宝箱界面
	/**
	 * Set from the state packet's cbMingPai in every init handler: 0 gives false, 1 gives true,
	 * and any other value is logged while the old value stays. deal_SUB_S_GAME_START reads it to
	 * decide whether a self landlord is offered the reveal option.
	 */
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

	/**
	 * The three statics below buffer match messages that arrive before this group exists.
	 * deal_Pre_Data replays each non-null one and then nulls it.
	 */
	public static GameMain.GameMessageData mGMData = null;
	public static CMD_GF_Match_OffLineScene OffLineScene = null;
	public static GameMain.GameMessageData CMD_GF_Match_TurnInfo__GMData = null;
	
	/**
	 * Regions cut from the shared card sheet in initTexture. Each card cell is 133 by 167 pixels.
	 */
	public TextureRegion CardBack_reg, Card_front_reg, Card_LoadMark_reg,
			JiaBei_reg, MingPai_reg;
	public NinePatch NinePatch_a, NinePatch_GameText;

	public byte UserEnableJiaBei = -1;// -1没有设立加倍
	public long JiaBeiSet = 0;// 加倍设置

	/**
	 * Final multiplier for the finished game, computed in deal_SUB_S_GAME_END from the shared
	 * multiplier and the doubling marks.
	 */
	public int BeiShu_all;

	public boolean SelfWin = false;

	/**
	 * Tracks whether each seat may still bid in this bidding round. deal_SUB_S_START_SCORE sets
	 * all three to true, and only a call (score 3) leaves a seat able to bid. A decline, a grab or
	 * an unknown score clears it for the opponents; for the self seat, the codes 100, 9 and 200
	 * clear it.
	 */
	boolean JiaoFen_Left_Able = false, JiaoFen_Self_Able = false,
			JiaoFen_Right_Able = false;

	/**
	 * Set to 2 when bidding starts, 0 when a new trick begins (a pass that ends the trick, a
	 * rocket, or the leader playing again), and 1 after the previous trick's cards have been
	 * cleared. Bank-card info is applied as soon as it arrives only while this is 2.
	 */
	public int GameNewTurn = 0;

	/**
	 * When true, the self seat is leading. Selection validation accepts any legal hand, and
	 * getTiShiText_ChuPai returns true without searching.
	 */
	Boolean SelfChuPaiMust = false;// 必须出牌

	/**
	 * The values used here are 0 (free or ended), 1 (bidding), 2 (playing) and 131 (dealing).
	 * Trustee-control messages are ignored at 0, and the player join and score handlers choose the
	 * playing or the waiting head view by comparing with 2.
	 */
	public int GameStatus = 0;// 游戏状态

	public boolean SlideChuPaiSelf_Out_Able = false,// 能否滑牌出牌
			SlideChuPaiSelf_start_Able = false;// 能否开始滑牌出牌

	/**
	 * Most recent win-streak info. The streak award handler rewrites its text, and
	 * deal_GameOverAfter passes it to the goods-award animation.
	 */
	CMD_S_ContinueWinInfo WinInfo_here;
	CMD_S_ContinueWinAward WinAward_here;
	/**
	 * These three flags make each low-card alarm fire once per game. Every new deal resets them to
	 * false.
	 */
	boolean AlertMark = false;
	boolean AlertMark_Left = false;
	boolean AlertMark_Right = false;

	public TextureRegion juesai_text_reg, taotai_bg_reg;
	public Texture taotai_text_reg;

	/**
	 * Match stage copied from the turn, scene or re-entry message; the handlers' own comments mark
	 * 2 as the preliminaries and 3 and 4 as the final stages. Together with GameCount it selects
	 * the match-start sound when cards are dealt.
	 */
	public int MatchScene_DaLi = 0;

	long GameCount = 0;

	/**
	 * Award held back while the result panel is still on stage. deal_delay_AwardInfo shows it
	 * later; when it is null, that method puts the match waiting panel back instead.
	 */
	public CMD_GF_Match_AwardInfo AwardInfo_delay;
	/**
	 * Set once a delayed rocket action has been queued on myBg_Operate_Group. After that,
	 * clearDelayAction_HuoJian is allowed to clear that group's actions.
	 */
	public boolean DelayAction_HuoJian_mark = false;

	/**
	 * True until the first init message has been handled. The free-state init uses it to add the
	 * match waiting panel only on the first entry.
	 */
	boolean Group_Game_First_Init_Mark = true;
	/**
	 * Maps each value in Constant_ddz.CardData to its face region on the card sheet.
	 */
	public TreeMap<Integer, TextureRegion> Cards_Reg = new TreeMap<Integer, TextureRegion>();
	/**
	 * Ten digit regions, each 34 by 47, cut from a single strip.
	 */
	public TextureRegion[] taotai_num_reg = new TextureRegion[10];
	/**
	 * Bank-card multiplier info that arrived outside bidding. It is kept here until
	 * deal_GameStart_BankCardTypeInfo applies it, and every new state or deal drops it.
	 */
	public CMD_S_BankCardTypeInfo mBankCardTypeInfo = null;
	public int PromotionCount = -1;
	/**
	 * Which hint result deal_TiShiChuPai shows next. It advances modulo the number of results
	 * found.
	 */
	public int TiShiSearchIndex = 0;
	public Label.LabelStyle LabelStyle_Reward;

	/**
	 * Counter that deal_TopBgEvent cycles through 0 to 19.
	 */
	int test_gift_anima = 1;
	String pp = "---奖励都会得到张三就打打算将扩大das的深算将扩大das的深刻的胡搜";
	String ppp = "---奖励都会得\n扩大da深刻的胡搜";
	int index_WinInfo = 0;

	Screen_Main mScreen_Main;
	public CMD_GameRoom curGameRoom;
	WHandler mHandler;
	Context mContext;

	/**
	 * The construction order matters. Textures load first, then the child groups are built, and
	 * only after that does deal_Pre_Data replay buffered messages, because the replay handlers
	 * write into myBg_Operate_Group, myMenu_Group and the other children.
	 */
	public Group_Game(Screen_Main mStartHallScreen_, CMD_GameRoom mCMD_GameRoom_) {
		A_Stage.setDebug();
		mScreen_Main = mStartHallScreen_;
		curGameRoom = mCMD_GameRoom_;

		mHandler = mScreen_Main.mHandler;
		mContext = mScreen_Main.mContext;

		myGameLogic = new GameLogic();
		// Design size is 1136 by 640, scaled by Tool.perW and Tool.perH. For example, with perW
		// 1.5 the width becomes 1704.
		setBounds(0, 0, 1136 * Tool.perW, 640 * Tool.perH);
		initTexture();
		initView();
		deal_Pre_Data();
		Screen_Main.set_SocketGameBreakDeal_false();
		myBg_Operate_Group.setHead_Self_SendCard();
	}

	/**
	 * Cuts every card face, the card back and the marks from one sheet, loads the nine-patches and
	 * match images, and in match mode builds the reward label style. Because initView runs after
	 * this, the child groups can use these fields.
	 */
	public void initTexture() {
		// 配牌，扑克等
		Texture Texture_Card_all = Tool.loadTexture_raw("pic_ddz/game_card.png");
		int i;
		// The low nibble picks the column and the high nibble picks the row. For example, 0x23
		// gives x = (3-1)×133 = 266 and y = 2×167 = 334.
		for (i = 0; i < Constant_ddz.CardData.length; i++) {
			int data = Constant_ddz.CardData[i];
			Cards_Reg.put(Constant_ddz.CardData[i], new TextureRegion(
					Texture_Card_all, ((data & 0x0F) - 1) * 133,
					((data & 0xF0) >> 4) * 167, 133, 167));
		}
		// The back, the load mark and the front take the row at y = 4×167, in the columns at x =
		// 266, 399 and 532.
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
		// The four numbers are the left, right, top and bottom borders that NinePatch keeps
		// unscaled while the middle stretches.
		NinePatch_a = new NinePatch(Texture_aa, 46, 45, 121, 78);
		Texture mTexture = Tool.loadTexture_raw("pic_ddz/nine/game_text_bg.png");
		NinePatch_GameText = new NinePatch(mTexture, 19, 20, 17, 22);
		// In match mode, the reward intro is split into items only when its list is still empty.
		// The label style is then built from the intro text with three extra characters appended.
		if (DaLiType) {
			if (Group_Room.mMatchIntroduce != null) {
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
		// Digit i starts at x = i×34. For example, digit 7 starts at x = 238.
		for (i = 0; i < 10; i++) {
			taotai_num_reg[i] = new TextureRegion(taotai_num_reg_all, i * 34, 0, 34, 47);
		}
	}

	/**
	 * Children are drawn in the order they are added, so later groups such as the menu and the
	 * gift animations draw above the table and cards. The match waiting panel, the game-over,
	 * certificate and treasure-box groups are created here but added to the stage later by their
	 * own AddSelf calls or by dealBaoXiang_show.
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
		// The hold-card group gets a direct reference to the slide group so that dragging cards
		// can drive slide-to-play.
		mySelf_Hold_Card_Group.mSlideCards_Group = mySlideCards_Group;
		addActor(mySlideCards_Group);
		if (DaLiType) {
			myDaLiWait_Group = new DaLiWait_Group(mScreen_Main, this);
		}
		myAnimGift_Group = new AnimGift_Group(mScreen_Main, this);
		myMenu_Group = new Menu_Group(mScreen_Main, this);
		addActor(myMenu_Group);
		addActor(myAnimGift_Group);

		// Both treasure handlers write to myBg_Operate_Group and myPlayer_Infor_Group, so they
		// must run after those groups exist.
		deal_USER_TREASUR_INFO_KuDou();
		deal_TREASUREBOX_INFO_KuDou();
		myGameOver_Group = new GameOver_Group(mScreen_Main, this);
		myJiangZhuang_Group = new JiangZhuang_Group(mScreen_Main, this);
		if (!DaLiType)
			myBaoXiang_Group = new BaoXiang_Group(mScreen_Main, this);
	}

	/**
	 * Replays the buffered match messages in a fixed order: offline re-entry, then scene, then
	 * turn info, so that later data overwrite the base score and stage set by earlier data. The
	 * ranking is refreshed afterwards, and a buffered timeout goes last.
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
	 * Clears only the scene and re-entry buffers. The turn-info and timeout buffers are left as
	 * they are.
	 */
	public static void set_null() {
		mGMData=null;
		OffLineScene=null;
	}
	
	public void setLianShengReward() {
	}

	/**
	 * Every outgoing packet passes through here to Screen_Main. The text is only a label for that
	 * call.
	 */
	public void sendSocketData(byte[] senddata, String text_str) {
		mScreen_Main.sendSocketData(senddata, text_str);
	}
	
	public void InitGameView_free__KuDou(byte[] data) {
		// Restores the free (waiting) state: it clears alarms and bank info, shows the base score
		// with a multiplier of 1, sets up seats, asks for the other players' info and sends ready
		// straight away.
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

		// Example: a base score of 50 gives 50 × 1 × 480 = 24000.
		kudou_min = mStatusFree.lBaseScore * 1L * 480L;
		/***手机开始游戏文本***/
		myBg_Operate_Group.AddGameStart_WaitText();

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

		// The self chair comes from the table player map. Right is (self+1) mod 3 and left is
		// (self+2) mod 3; for example, self 1 gives right 2 and left 0. A chair outside 0 to 2 is
		// only logged, and the previous mapping stays.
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
		// Restores a game that is in the bidding stage: opponents shown with 17 cards, the self
		// hand laid out, each seat's bid text, trustee and reveal marks, and the timer and buttons
		// for whoever is bidding now.
		myLog.i("zddz_0010", "--Group_Game--InitGameView_JiaoFen__KuDou-->>");
		myLog.i("GameSocket", "--Group_Game--InitGameView_JiaoFen__KuDou-->>");
		CMD_S_StatusScore mStatusScore = new CMD_S_StatusScore(data);

		AlertMark = false;
		AlertMark_Left = false;
		AlertMark_Right = false;
		Group_Game_First_Init_Mark = false;
		mBankCardTypeInfo = null;

		GameStatus = 1;

		// 底注
		myBg_Operate_Group.BaseScore.SetNumber(mStatusScore.lBaseScore);

		kudou_min = mStatusScore.lBaseScore * 1L * 480L;
		// 桌上牌
		myBg_Operate_Group.Stop_To_Time();
		AwardInfo_delay = null;
		myBg_Operate_Group.AddLordCardsBack();

		myPlayer_Infor_Group.setRemainCard_left_top();
		// During bidding every opponent holds 17 cards, so the counts are fixed here rather than
		// read from the packet.
		myPlayer_Infor_Group.setRemainCard_left(17);

		myPlayer_Infor_Group.setRemainCard_right_top();
		myPlayer_Infor_Group.setRemainCard_right(17);

		myPlayer_Infor_Group.setClockTimer_ClearDelayTime();

		// Card touches stay off while bidding is restored.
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

		// Streak info and streak time that Screen_Main cached earlier are replayed here, so the
		// banner appears after a reconnect.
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

		// An opponent whose hand is revealed is drawn with the 17 cards it holds during bidding.
		if (mStatusScore.cbUserMingPai[ChairId_Left] != 0) {
			myPlayer_Infor_Group.MingPaiMark_Left = true;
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

		// Every bidder gets 15 seconds. For the self seat, bIsGrabLand 0 shows the call buttons
		// and any other value shows the grab buttons.
		CurrentUser = mStatusScore.wCurrentUser;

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

	public void Init_GameView_playing__KuDou(byte[] data) {
		PlayerInfor myPlayerInfor = null;
		// Restores a game in the play stage: multipliers, landlord marks, card counts, the self
		// hand, the trick on the table, alarms, bottom cards, and then the self prompt, either for
		// playing or for the doubling choice.
		myLog.i("zddz_0010",
				"--Group_Game--Init_GameView_playing__KuDou-->>");
		CMD_S_StatusPlay mStatusPlay = new CMD_S_StatusPlay(data);
		GameStatus = 2;
		CurrentUser = mStatusPlay.wCurrentUser;
		lord_chair = mStatusPlay.wLandUser;
		// The restored last trick becomes the reference that the next self play must beat.
		lastPassCardUserChairId = mStatusPlay.wLastOutUser;
		lastPassCardNum = mStatusPlay.bTurnCardCount;
		lastPassCard = mStatusPlay.bTurnCardData;
		myBg_Operate_Group.BaseScore.SetNumber(mStatusPlay.lBaseScore);
		myBg_Operate_Group.TotalTimes.SetNumber(mStatusPlay.lTotalTimes);
		// Example: base 10 with total times 6 gives 10 × 6 × 480 = 28800.
		kudou_min = mStatusPlay.lBaseScore * mStatusPlay.lTotalTimes * 480L;
		Group_Game_First_Init_Mark = false;
		AwardInfo_delay = null;
		mBankCardTypeInfo = null;
		mySelf_Hold_Card_Group.TouchEventAble = true;
		myPlayer_Infor_Group.setClockTimer_ClearDelayTime();
		// 进入游戏中时，恢复连胜信息
		try {
			if (Screen_Main.ContinueWinInfo_data_temp != null) {
				deal_CMD_S_ContinueWinInfo(Screen_Main.ContinueWinInfo_data_temp);
			}
			if (Screen_Main.ContinueWinInfo_time_temp != null) {
				deal_CMD_S_ContinueWinTimeInfo(Screen_Main.ContinueWinInfo_time_temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		myPlayerInfor = Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
		int ChairID_self_temp = myPlayerInfor.wChairID;
		if (ChairID_self_temp == 0) {
			myPlayer_Infor_Group.ChairId_Self = 0;
			myPlayer_Infor_Group.ChairId_Right = 1;
			myPlayer_Infor_Group.ChairId_Left = 2;
		} else if (ChairID_self_temp == 1) {
			myPlayer_Infor_Group.ChairId_Self = 1;
			myPlayer_Infor_Group.ChairId_Right = 2;
			myPlayer_Infor_Group.ChairId_Left = 0;
		} else if (ChairID_self_temp == 2) {
			myPlayer_Infor_Group.ChairId_Self = 2;
			myPlayer_Infor_Group.ChairId_Right = 0;
			myPlayer_Infor_Group.ChairId_Left = 1;
		} else {
			myLog.i("GameSocket",
					"--Group_Game--Init_GameView_playing__KuDou--座位号不对-->>"
							+ ChairID_self_temp);
		}
		int ChairId_Left = myPlayer_Infor_Group.ChairId_Left;
		int ChairId_Self = myPlayer_Infor_Group.ChairId_Self;
		int ChairId_Right = myPlayer_Infor_Group.ChairId_Right;
		// The lord mark goes on the hand, on the seat head, and on the played-card and
		// revealed-card views of the landlord's side, so those cards are drawn with the landlord
		// badge.
		mySelf_Hold_Card_Group.setLord_Self_Mark(lord_chair == ChairId_Self);
		if (lord_chair == ChairId_Left) {
			myPlayer_Infor_Group.LordMark_Left = true;
			myPlayer_Infor_Group.LordMark_Self = false;
			myPlayer_Infor_Group.LordMark_Right = false;
			myBg_Operate_Group.setHead_Left_StartGame(true);
			myBg_Operate_Group.setHead_Self_StartGame(false);
			myBg_Operate_Group.setHead_Right_StartGame(false);
			myBg_Operate_Group.Give_Card_Left.Lord_Self_Mark = true;
			myBg_Operate_Group.MingPai_Show_Left.Lord_Self_Mark = true;
		} else if (lord_chair == ChairId_Self) {
			myPlayer_Infor_Group.LordMark_Left = false;
			myPlayer_Infor_Group.LordMark_Self = true;
			myPlayer_Infor_Group.LordMark_Right = false;
			myBg_Operate_Group.setHead_Left_StartGame(false);
			myBg_Operate_Group.setHead_Self_StartGame(true);
			myBg_Operate_Group.setHead_Right_StartGame(false);
			mySelf_Give_Card_Group.Lord_Self_Mark = true;
		} else if (lord_chair == ChairId_Right) {
			myPlayer_Infor_Group.LordMark_Left = false;
			myPlayer_Infor_Group.LordMark_Self = false;
			myPlayer_Infor_Group.LordMark_Right = true;
			myBg_Operate_Group.setHead_Left_StartGame(false);
			myBg_Operate_Group.setHead_Self_StartGame(false);
			myBg_Operate_Group.setHead_Right_StartGame(true);
			myBg_Operate_Group.Give_Card_Right.Lord_Self_Mark = true;
			myBg_Operate_Group.MingPai_Show_Right.Lord_Self_Mark = true;
		}
		if (mStatusPlay.bStusteeStat[ChairId_Left] != 0L) {
			myPlayer_Infor_Group.TrusteeMark_Left = true;
			myPlayer_Infor_Group.AddTrusteeship_Left();
		}
		if (mStatusPlay.bStusteeStat[ChairId_Right] != 0L) {
			myPlayer_Infor_Group.TrusteeMark_Right = true;
			myPlayer_Infor_Group.AddTrusteeship_Right();
		}
		if (mStatusPlay.cbUserMingPai[ChairId_Left] != 0) {
			myPlayer_Infor_Group.MingPaiMark_Left = true;
			myBg_Operate_Group.MingPai_Show_Left.setCardData(
					mStatusPlay.cbUserCard[ChairId_Left], 17);
		}
		if (mStatusPlay.cbUserMingPai[ChairId_Right] != 0) {
			myPlayer_Infor_Group.MingPaiMark_Right = true;
			myBg_Operate_Group.MingPai_Show_Right.setCardData(
					mStatusPlay.cbUserCard[ChairId_Right],
					17);
		}
		if (mStatusPlay.cbUserMingPai[ChairId_Self] != 0) {
			myPlayer_Infor_Group.MingPaiMark_Self = true;
			myBg_Operate_Group.AddMingPai_Self_Mark();
		}
		myPlayer_Infor_Group.setRemainCard_left_top();
		myPlayer_Infor_Group.setRemainCard_left(mStatusPlay.bCardCount[ChairId_Left]);
		myPlayer_Infor_Group.setRemainCard_right_top();
		myPlayer_Infor_Group.setRemainCard_right(mStatusPlay.bCardCount[ChairId_Right]);
		mySelf_Give_Card_Group.setCardData_Time(mStatusPlay.bCardData,
				mStatusPlay.bCardCount[ChairId_Self]);
		mySelf_Hold_Card_Group.setCardData_Time(mStatusPlay.bCardData,
				mStatusPlay.bCardCount[ChairId_Self]);
		// If exactly one self card is left, the auto-play control is offered.
		Add_AutoChuPai(mStatusPlay.bCardCount[ChairId_Self]);
		if (lastPassCardUserChairId == ChairId_Left) {
			myBg_Operate_Group.Give_Card_Left.setCardData(
					mStatusPlay.bTurnCardData, mStatusPlay.bTurnCardCount);
		} else if (lastPassCardUserChairId == ChairId_Self) {
			// Only the first bTurnCardCount entries are copied, so the played-card view gets
			// exactly the cards of the last trick.
			if (mStatusPlay.bTurnCardCount > 0) {
				int[] CardsDataSelf = new int[mStatusPlay.bTurnCardCount];
				System.arraycopy(mStatusPlay.bTurnCardData, 0, CardsDataSelf,
						0, mStatusPlay.bTurnCardCount);
				mySelf_Give_Card_Group.addSelfCard_No_Anima(CardsDataSelf);
			}
		} else if (lastPassCardUserChairId == ChairId_Right) {
			myBg_Operate_Group.Give_Card_Right.setCardData(
					mStatusPlay.bTurnCardData, mStatusPlay.bTurnCardCount);
		} else {
			myLog.i("GameSocket",
					"--Group_Game--Init_GameView_playing__KuDou--设置上家出牌的数据--ChairId不对-->>");
		}
		if (mStatusPlay.cbMingPai == 0) {
			MingPaiAble = false;
		} else if (mStatusPlay.cbMingPai == 1) {
			MingPaiAble = true;
		} else {
			myLog.i("GameSocket",
					"--Group_Game--Init_GameView_playing__KuDou--ThisTimeMingPai不对-->>");
		}
		// An opponent with two or fewer cards gets its alarm once, guarded by its AlertMark flag.
		if (!AlertMark_Left && myPlayer_Infor_Group.RemainCard_left.getNumber() <= 2) {
			AlertMark_Left = true;
			mySelf_Give_Card_Group.Add_Alarm_Left();
		}
		if (!AlertMark_Right && myPlayer_Infor_Group.RemainCard_right
				.getNumber() <= 2) {
			AlertMark_Right = true;
			mySelf_Give_Card_Group.Add_Alarm_Right();
		}
		myBg_Operate_Group.setLordCards_time(mStatusPlay.bBackCard);
		getPlayer_Infor();
		UpdateAllPlayerData();
		// cbGameJiaBei 0 means this game has no doubling stage, so the turn prompt is restored
		// straight away.
		if (mStatusPlay.cbGameJiaBei == 0) {
			// 游戏中没有加倍这一流程
			myLog.i("zddz_0010",
					"--GameView_TorvaLix--Init_GameView_playing--游戏中没有加倍这一流程->>");
			if (CurrentUser == ChairId_Left) {
				myPlayer_Infor_Group.setClockTimer_left(15);
			} else if (CurrentUser == ChairId_Self) {
				// A turn card count of 0 means the self seat leads: it must play and gets 15
				// seconds.
				if (mStatusPlay.bTurnCardCount == 0) {
					SelfChuPaiMust = true;
					SlideChuPaiSelf_Out_Able = true;
					SlideChuPaiSelf_start_Able = true;
					myBg_Operate_Group.AddChuPai_Must();
					myPlayer_Infor_Group.setClockTimer_self(15,
							ClockTimer.ClockTimer_XY_Self.one_XY,
							ClockTimer.ClockTimerType.ALARM_CHUPAI_CARDS);
				} else {
					SelfChuPaiMust = false;
					// When the self seat can beat the table, the hint and pass buttons come up
					// with 15 seconds; otherwise the can't-beat prompt comes up with 7 seconds.
					if (getTiShiText_ChuPai()) {
						SlideChuPaiSelf_Out_Able = true;
						SlideChuPaiSelf_start_Able = true;
						myBg_Operate_Group.AddChuPai_TiShi_BuChu();
						myPlayer_Infor_Group.setClockTimer_self(
								15,
								ClockTimer.ClockTimer_XY_Self.three_XY,
								ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
					} else {
						SlideChuPaiSelf_Out_Able = false;
						SlideChuPaiSelf_start_Able = false;
						mySlideCards_Group.clearSelf();
						myBg_Operate_Group.AddYaoBuQi();
						myPlayer_Infor_Group
								.setClockTimer_self(
										7,
										ClockTimer.ClockTimer_XY_Self.one_XY,
										ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
					}
				}
			} else if (CurrentUser == ChairId_Right) {
				myPlayer_Infor_Group.setClockTimer_right(15);
			}
		} else {
			myLog.i("zddz_0010",
					"--GameView_TorvaLix--Init_GameView_playing__KuDou--游戏中有加倍这一流程->>");
			// 游戏中有加倍这一流程
			if (mStatusPlay.cbJiaBei[0] != 0 && mStatusPlay.cbJiaBei[1] != 0
					&& mStatusPlay.cbJiaBei[2] != 0) {
				if (mStatusPlay.cbJiaBei[ChairId_Left] == 2) {
					myPlayer_Infor_Group.AddJiaBei_Left();
				}
				if (mStatusPlay.cbJiaBei[ChairId_Right] == 2) {
					myPlayer_Infor_Group.AddJiaBei_Right();
				}
				if (mStatusPlay.cbJiaBei[ChairId_Self] == 2) {
					myBg_Operate_Group.AddJiaBei_Self_Mark();
				}
				if (CurrentUser == ChairId_Left) {
					// 左边玩家
					myPlayer_Infor_Group.setClockTimer_left(15);
				} else if (CurrentUser == ChairId_Self) {
					// 自己玩家
					if (mStatusPlay.bTurnCardCount == 0) {
						SlideChuPaiSelf_Out_Able = true;
						SlideChuPaiSelf_start_Able = true;
						SelfChuPaiMust = true;
						myBg_Operate_Group.AddChuPai_Must();
						myPlayer_Infor_Group.setClockTimer_self(
								15,
								ClockTimer.ClockTimer_XY_Self.one_XY,
								ClockTimer.ClockTimerType.ALARM_CHUPAI_CARDS);
					} else {
						SelfChuPaiMust = false;
						if (getTiShiText_ChuPai()) {

							SlideChuPaiSelf_Out_Able = true;
							SlideChuPaiSelf_start_Able = true;
							myBg_Operate_Group.AddChuPai_TiShi_BuChu();
							myPlayer_Infor_Group.setClockTimer_self(
									15,
									ClockTimer.ClockTimer_XY_Self.three_XY,
									ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
						} else {

							SlideChuPaiSelf_Out_Able = false;
							SlideChuPaiSelf_start_Able = false;
							mySlideCards_Group.clearSelf();
							myBg_Operate_Group.AddYaoBuQi();
							myPlayer_Infor_Group
									.setClockTimer_self(
											7,
											ClockTimer.ClockTimer_XY_Self.one_XY,
											ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
						}
					}
				} else if (CurrentUser == ChairId_Right) {
					// 右边玩家
					myPlayer_Infor_Group.setClockTimer_right(15);
				}
			} else if (mStatusPlay.cbJiaBei[ChairId_Self] == 0) {
				// 1:本次加倍
				if (mStatusPlay.cbUserJiaBei[ChairId_Self] == 1) {
					myBg_Operate_Group.AddJiaBeiorNo_Yes();
				} else {
					myBg_Operate_Group.AddJiaBeiorNo_No(mStatusPlay.lJiaBeiSet);
				}
				myPlayer_Infor_Group.setClockTimer_self(
						5,
						ClockTimer.ClockTimer_XY_Self.two_XY,
						ClockTimer.ClockTimerType.ALARM_NO_JIABEI);
			}
		}
	}

	public void deal_SUB_S_SEND_CARD(byte[] data) {
		// A new deal starts here. The state becomes 131, the end and spring animations are
		// stopped, and then nearly every per-game mark, timer, text, button and card view from the
		// last game is removed, so the next deal starts from a clean table.
		GameStatus = 131;
		mBankCardTypeInfo = null;
		if (DaLiType) {
			myAnimation_Group.deal_SpringAnima_over_no_finish();
			myGameOver_Group.set_sure_clear();
			myLog.i("zddz_001",
					"--Group_Game--100发牌命令--前-动画--MatchScene_DaLi-->>"
							+ MatchScene_DaLi);
			myLog.i("zddz_001",
					"--Group_Game--100发牌命令--前-动画--GameCount-->>" + GameCount);
			// Match-start sound plays when no game has been counted yet and the stage is 2 or 0.
			// For example, stage 2 with GameCount 3 plays the normal game-start sound.
			if ((MatchScene_DaLi == 2 && GameCount == 0)
					|| (MatchScene_DaLi == 0 && (GameCount == 0))) {
				myLog.i("zddz_001",
						"--Group_Game--100发牌命令--前-动画--MatchStart-->>");
				playSoundPool("MatchStart");
			} else {
				// 普通开始游戏
				myLog.i("zddz_001",
						"--Group_Game--100发牌命令--前-动画--GameStart-->>");
				playSoundPool("GameStart");
			}
			if (myDaLiWait_Group != null) {
				myDaLiWait_Group.RemoveSelf();
			}
			myBg_Operate_Group.set_Right_ku_ji_Start_visible(true);
			myBg_Operate_Group.set_Left_ku_ji_Start_visible(true);
		} else {
			// 普通开始游戏
			myLog.i("zddz_001",
					"--Group_Game--100发牌命令--前-动画--GameStart-->>");
			myAnimation_Group.deal_SpringAnima_over_no_finish();
			myGameOver_Group.set_sure_clear();
			playSoundPool("GameStart");
			myBg_Operate_Group.set_Right_ku_ji_Start_visible(true);
			myBg_Operate_Group.set_Left_ku_ji_Start_visible(true);
		}
		deal_RemovePlayerInfor();
		mySlideCards_Group.clearSelf();
		SlideChuPaiSelf_Out_Able = false;
		myPlayer_Infor_Group.setClockTimer_remove();
		mySelf_Give_Card_Group.RemoveTrustee_Bg_Cannel();
		mySelf_Give_Card_Group.Remove_Alarm_Left();
		mySelf_Give_Card_Group.Remove_Alarm_Right();
		myPlayer_Infor_Group.Remove_DelayTimeOperateText();
		myPlayer_Infor_Group.TextLeft.removeSelf();
		myPlayer_Infor_Group.TextSelf.removeSelf();
		myPlayer_Infor_Group.TextRight.removeSelf();
		myBg_Operate_Group.RemoveCardOperate();
		myBg_Operate_Group.RomoveAutoChuPai_Cannel();
		myPlayer_Infor_Group.mLordCardsJiaBei_Actor.RemoveSelf();
		// The game-start animation receives the raw deal packet.
		myAnimation_Group.Add_GameStartAnima(data);
		myAnimation_Group.deal_JinJiAnimaActor_over();
		OutTimeTrustee = false;
		mySelf_Give_Card_Group.RemoveTrustee_Bg_Cannel();
		myBg_Operate_Group.RemoveJiaBeiorNo();
		myBg_Operate_Group.RemoveCallLandorNo();
		myBg_Operate_Group.RemoveGrabLandorNo();
		myBg_Operate_Group.RemoveMingPaiOver();
		myBg_Operate_Group.RemoveLeave_Again();
		myBg_Operate_Group.RemoveGameStart_WaitText();
		myPlayer_Infor_Group.setClockTimer_remove();
		myPlayer_Infor_Group.setClockTimer_ClearDelayTime();
		myPlayer_Infor_Group.RemoveGameText();
		myBg_Operate_Group.remove_Head_Self_StartGame();
		myBg_Operate_Group.setHead_Self_SendCard();
		myBg_Operate_Group.remove_Head_Left_StartGame();
		myBg_Operate_Group.remove_Left_ku_ji_Playing();
		myBg_Operate_Group.remove_Right_ku_ji_Playing();
		myBg_Operate_Group.removeHead_Right_StartGame();
		myBg_Operate_Group.RomoveLordCardsBack();
		myPlayer_Infor_Group.removeRemainCard_left();
		myPlayer_Infor_Group.removeRemainCard_right();
		myBg_Operate_Group.MingPai_Show_Left.removeSelf();
		myBg_Operate_Group.MingPai_Show_Right.removeSelf();
		mySelf_Hold_Card_Group.setNewStart();
		myBg_Operate_Group.RemoveMingPai_Self_Mark();
		myBg_Operate_Group.RemoveJiaBei_Self_Mark();
		myPlayer_Infor_Group.RemoveTrusteeship_Right();
		myPlayer_Infor_Group.RemoveJiaBei_Right();
		myPlayer_Infor_Group.RemoveTrusteeship_Left();
		myPlayer_Infor_Group.RemoveJiaBei_Left();
		myPlayer_Infor_Group.MingPaiMark_Left = false;
		myPlayer_Infor_Group.TrusteeMark_Left = false;
		myPlayer_Infor_Group.LordMark_Left = false;
		myPlayer_Infor_Group.MingPaiMark_Self = false;
		myPlayer_Infor_Group.TrusteeMark_Self = false;
		myPlayer_Infor_Group.LordMark_Self = false;
		myPlayer_Infor_Group.MingPaiMark_Right = false;
		myPlayer_Infor_Group.TrusteeMark_Right = false;
		myPlayer_Infor_Group.LordMark_Right = false;
		mySelf_Give_Card_Group.clearSelfCard();
		myBg_Operate_Group.Give_Card_Left.removeSelf();
		myBg_Operate_Group.Give_Card_Right.removeSelf();
		myPlayer_Infor_Group.TextLeft.removeSelf();
		myPlayer_Infor_Group.TextSelf.removeSelf();
		myPlayer_Infor_Group.TextRight.removeSelf();
	}

	/** 第二次发牌命令 */
	public void deal_SUB_S_SEND_CARD_Second(byte[] data) {
		// Second step of the deal: it asks for the other players' info again, moves the counters
		// to their bottom position, resets the alarm and landlord flags, lays out the 17 dealt
		// cards with touches off, and shows the reveal bar and the heads.
		myLog.d("GameSocket",
				"--Group_Game--100游戏命令--100发牌命令-->>");
		getPlayer_Infor();
		CMD_S_SendCard mSendCard = new CMD_S_SendCard(data);
		

		myPlayer_Infor_Group.setRemainCard_left_bottom();
		myPlayer_Infor_Group.setRemainCard_right_bottom();

		myBg_Operate_Group.AddLordCardsBack();

		AlertMark = false;
		AlertMark_Left = false;
		AlertMark_Right = false;
		OutTimeTrustee = false;

		myBg_Operate_Group.Give_Card_Right.Lord_Self_Mark = false;
		myBg_Operate_Group.MingPai_Show_Right.Lord_Self_Mark = false;
		myBg_Operate_Group.Give_Card_Left.Lord_Self_Mark = false;
		myBg_Operate_Group.MingPai_Show_Left.Lord_Self_Mark = false;
		mySelf_Hold_Card_Group.setLord_Self_Mark(false);
		mySelf_Give_Card_Group.Lord_Self_Mark = false;
		myBg_Operate_Group.RemoveLeave_Again();

		

		// The give and hold groups both get the 17 cards. The hold group is laid out with its
		// first-deal layout.
		mySelf_Give_Card_Group.setCardData_first(mSendCard.bCardData, 17);
		mySelf_Hold_Card_Group.SetBitmap_first(mSendCard.bCardData, 17);
		mySelf_Hold_Card_Group.TouchEventAble = false;

		myBg_Operate_Group.addMingPaiBar();
		
		myBg_Operate_Group.setHead_Self_SendCard();
		myBg_Operate_Group.setHead_Left_SendCard(myPlayer_Infor_Group.FaceID_Left);
		myBg_Operate_Group.setHead_Right_SendCard(myPlayer_Infor_Group.FaceID_Right);

	}

	

	public void deal_SUB_S_START_SCORE(byte[] data) {
		// Bidding begins. The reveal bar goes away, all three seats become able to bid, touches
		// come back on, and the first bidder gets a 15-second timer, plus the call buttons when
		// that bidder is the self seat.
		myLog.d("GameSocket",
				"--Group_Game--100游戏命令--125开始叫分-->>");
		CMD_S_StartLandScore mStartLandScore = new CMD_S_StartLandScore(data);
		CurrentUser = mStartLandScore.wCurrentUser;

		// GameNewTurn 2 lets bank-card info that arrives during bidding be applied at once.
		GameNewTurn = 2;
		GameStatus = 1;

		myBg_Operate_Group.RemoveMingPaiBar();

		JiaoFen_Left_Able = true;
		JiaoFen_Self_Able = true;
		JiaoFen_Right_Able = true;
		OutTimeTrustee = false;

		mySelf_Hold_Card_Group.TouchEventAble = true;

		if (DaLiType == true && myDaLiWait_Group != null) {
			myDaLiWait_Group.RemoveSelf();
		}

		myBg_Operate_Group.set_Right_ku_ji_Start_visible(true);
		myBg_Operate_Group.set_Left_ku_ji_Start_visible(true);

		if (CurrentUser == myPlayer_Infor_Group.ChairId_Left) {
			myPlayer_Infor_Group.setClockTimer_left(15);
			
		} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Self) {
			myPlayer_Infor_Group.setClockTimer_self(15, ClockTimer.ClockTimer_XY_Self.two_XY,
					ClockTimer.ClockTimerType.ALARM_NO_CALL_LORD);
			myBg_Operate_Group.AddCallLandorNo();
		} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Right) {
			myPlayer_Infor_Group.setClockTimer_right(15);
			
		} else {
			myLog.i("GameSocket",
					"--Group_Game--110叫分命令--CurrentUser不对->>"
							+ CurrentUser);
		}

	}

	

	public void deal_SUB_S_LAND_SCORE(byte[] data) {
		// A bid result: the updated multiplier is shown, the previous bidder's voice and text are
		// shown, and the next bidder is prompted.
		CMD_S_LandScore mLandScore = new CMD_S_LandScore(data);
		int lastUser = mLandScore.bLandUser;
		int CallScore = mLandScore.bLandScore;
		long GrabLandMark = mLandScore.bStartQiangBanker;
		int bCurrentScore = mLandScore.bCurrentScore;
		myBg_Operate_Group.TotalTimes.SetNumber(mLandScore.lTotalTimes);
		myLog.e("GameSocket",
				"--Group_Game--100游戏命令--110叫分命令--bCurrentScore-->>"
						+ bCurrentScore);

		CurrentUser = mLandScore.wCurrentUser;
		
		
		
		myPlayer_Infor_Group.RemoveGameText();

		// For an opponent, the bid code picks both the voice and the text. An unknown code is
		// handled like a declined grab.
		if (lastUser == myPlayer_Infor_Group.ChairId_Left) {
			if (CallScore == 3) {
				playSoundPool_Gender("JiaoDiZhu",myPlayer_Infor_Group.Sex_Left);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextLeft.setCallLord();
			} else if (CallScore == 100) {
				JiaoFen_Left_Able = false;
				playSoundPool_Gender("BuJiao",myPlayer_Infor_Group.Sex_Left);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextLeft.setNoCallLord();
			} else if (CallScore == 9) {
				JiaoFen_Left_Able = false;
				playSoundPool_Gender("QiangDiZhu",myPlayer_Infor_Group.Sex_Left);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextLeft.setGrabLord();
			} else if (CallScore == 200) {
				JiaoFen_Left_Able = false;
				playSoundPool_Gender("BuQiang",myPlayer_Infor_Group.Sex_Left);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextLeft.setNoGrabLord();
			} else {
				myLog.i("GameSocket",
						"--Group_Game--110叫分命令--CallScore不对-->>"
								+ CallScore);
				JiaoFen_Left_Able = false;
				playSoundPool_Gender("BuQiang",myPlayer_Infor_Group.Sex_Left);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextLeft.setNoGrabLord();
			}
		} else if (lastUser == myPlayer_Infor_Group.ChairId_Self) {
			// The self seat's text and voice were already shown by JiaoFen_send, so only its
			// bidding flag is updated here.
			myLog.i("GameSocket",
					"--Group_Game--110叫分命令--self--记录->>");
			if (CallScore == 3) {
				// calling the lord keeps the self able to bid again
			} else if (CallScore == 100) {
				JiaoFen_Self_Able = false;
			} else if (CallScore == 9) {
				JiaoFen_Self_Able = false;
			} else if (CallScore == 200) {
				JiaoFen_Self_Able = false;
			}
		} else if (lastUser == myPlayer_Infor_Group.ChairId_Right) {
			if (CallScore == 3) {
				playSoundPool_Gender("JiaoDiZhu",myPlayer_Infor_Group.Sex_Right);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextRight.setCallLord();
			} else if (CallScore == 100) {
				JiaoFen_Right_Able = false;
				playSoundPool_Gender("BuJiao",myPlayer_Infor_Group.Sex_Right);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextRight.setNoCallLord();
			} else if (CallScore == 9) {
				JiaoFen_Right_Able = false;
				playSoundPool_Gender("QiangDiZhu",myPlayer_Infor_Group.Sex_Right);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextRight.setGrabLord();
			} else if (CallScore == 200) {
				JiaoFen_Right_Able = false;
				playSoundPool_Gender("BuQiang",myPlayer_Infor_Group.Sex_Right);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextRight.setNoGrabLord();
			} else {
				JiaoFen_Right_Able = false;
				playSoundPool_Gender("BuQiang",myPlayer_Infor_Group.Sex_Right);
				myPlayer_Infor_Group.setClockTimer_remove();
				myPlayer_Infor_Group.TextRight.setNoGrabLord();
				myLog.i("GameSocket",
						"--Group_Game--110叫分命令--CallScore不对-->>"
								+ CallScore);
			}
		} else {
			myLog.i("GameSocket",
					"--Group_Game--110叫分命令--lastUser不对->>" + lastUser);
		}

		// The next bidder is prompted only while that seat may still bid, so a seat that declined
		// is skipped even if the server names it.
		if (CurrentUser == myPlayer_Infor_Group.ChairId_Left) {
			if (JiaoFen_Left_Able == true) {
				myPlayer_Infor_Group.TextLeft.removeSelf();
				myPlayer_Infor_Group.setClockTimer_left(15);
			}
		} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Self) {
			// The check against lastUser stops the self seat being prompted again when it is named
			// right after its own bid.
			if (JiaoFen_Self_Able == true && CurrentUser != lastUser) {
				myPlayer_Infor_Group.TextSelf.removeSelf();
				// GrabLandMark 1 shows the grab buttons and 0 shows the call buttons. Any other
				// value shows neither.
				if (GrabLandMark == 1) {
					myBg_Operate_Group.AddGrabLandorNo();
					myPlayer_Infor_Group.setClockTimer_self(15, ClockTimer.ClockTimer_XY_Self.two_XY,
							ClockTimer.ClockTimerType.ALARM_NO_ROB_LORD);
					
				} else if (GrabLandMark == 0) {
					myBg_Operate_Group.AddCallLandorNo();
					myPlayer_Infor_Group.setClockTimer_self(15, ClockTimer.ClockTimer_XY_Self.two_XY,
							ClockTimer.ClockTimerType.ALARM_NO_CALL_LORD);
				}
			}

		} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Right) {
			if (JiaoFen_Right_Able == true) {
				myPlayer_Infor_Group.TextRight.removeSelf();
				myPlayer_Infor_Group.setClockTimer_right(15);
			}
		} else {
			myLog.i("GameSocket",
					"--Group_Game--110叫分命令--lastUser不对->>" + lastUser);
		}

	}


	/** 游戏开始 */
	public void deal_SUB_S_GAME_START(byte[] data) {
		// Bidding is over. This records the landlord and the first player, shows the bottom cards,
		// gives the landlord 20 cards, sets all landlord marks and heads, and then either starts
		// the first play or, when doubling is on, shows the doubling choice.
		myLog.d("GameSocket",
				"--Group_Game--100游戏命令--102游戏开始-->>");
		CMD_S_GameStart mGameStart = new CMD_S_GameStart(data);

		if (DaLiType == true && myDaLiWait_Group != null) {
			myDaLiWait_Group.RemoveSelf();
		}

		lord_chair = mGameStart.wLandUser;
		CurrentUser = mGameStart.wCurrentUser;

		myBg_Operate_Group.TotalTimes.SetNumber(mGameStart.lTotalTimes);

		GameStatus = 2;
		int JiaBei = mGameStart.cbJiaBei;
		int JiaBei_Limit = 0;
		try {
			// If reading the self entry throws, JiaBei_Limit stays 0, so the No variant of the
			// doubling buttons is used.
			JiaBei_Limit = mGameStart.cbUserJiaBei[myPlayer_Infor_Group.ChairId_Self];
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		myPlayer_Infor_Group.RemoveGameText();
		myBg_Operate_Group.RemoveGameStart_WaitText();

		myBg_Operate_Group.setLordCards(mGameStart.bBackCard);
		myBg_Operate_Group.RemoveGrabLandorNo();
		myBg_Operate_Group.RemoveCallLandorNo();

		// Left landlord: the left counter becomes 20, and if the left hand is revealed, its three
		// bottom cards are added to the revealed view.
		if (lord_chair == myPlayer_Infor_Group.ChairId_Left) {
			if(myPlayer_Infor_Group.MingPaiMark_Left) {
				myBg_Operate_Group.MingPai_Show_Left.addMingPaiData(mGameStart.bBackCard, 3);
			}
			myPlayer_Infor_Group.setRemainCard_left(20);
			myPlayer_Infor_Group.setRemainCard_right(17);

			myPlayer_Infor_Group.LordMark_Left = true;
			myPlayer_Infor_Group.LordMark_Self = false;
			myPlayer_Infor_Group.LordMark_Right = false;

			myBg_Operate_Group.Give_Card_Left.Lord_Self_Mark = true;
			myBg_Operate_Group.MingPai_Show_Left.Lord_Self_Mark = true;

			myBg_Operate_Group.setHead_Left_StartGame(true);
			myBg_Operate_Group.setHead_Self_StartGame(false);
			myBg_Operate_Group.setHead_Right_StartGame(false);
			
			myBg_Operate_Group.setPlayer_To_Lord_Anima();

		} else if (lord_chair == myPlayer_Infor_Group.ChairId_Self) {
			// Self landlord: both opponents keep 17, and the three bottom cards join the hand and
			// the give group.
			myPlayer_Infor_Group.setRemainCard_left(17);
			myPlayer_Infor_Group.setRemainCard_right(17);

			myPlayer_Infor_Group.LordMark_Left = false;
			myPlayer_Infor_Group.LordMark_Self = true;
			myPlayer_Infor_Group.LordMark_Right = false;

			myBg_Operate_Group.setHead_Left_StartGame(false);
			myBg_Operate_Group.setHead_Self_StartGame(true);
			myBg_Operate_Group.setHead_Right_StartGame(false);
			
			myBg_Operate_Group.setPlayer_To_Lord_Anima();

			mySelf_Hold_Card_Group.setLord_Self_Mark(true);
			mySelf_Hold_Card_Group.SetBitmap_second(mGameStart.bBackCard, 3);
			
			mySelf_Give_Card_Group.Lord_Self_Mark = true;
			mySelf_Give_Card_Group.setCardData_second(mGameStart.bBackCard, 3);

		} else if (lord_chair == myPlayer_Infor_Group.ChairId_Right) {
			if(myPlayer_Infor_Group.MingPaiMark_Right) {
				myBg_Operate_Group.MingPai_Show_Right.addMingPaiData(mGameStart.bBackCard, 3);
			}
			myPlayer_Infor_Group.setRemainCard_left(17);
			myPlayer_Infor_Group.setRemainCard_right(20);

			myPlayer_Infor_Group.LordMark_Left = false;
			myPlayer_Infor_Group.LordMark_Self = false;
			myPlayer_Infor_Group.LordMark_Right = true;

			myBg_Operate_Group.Give_Card_Right.Lord_Self_Mark = true;
			myBg_Operate_Group.MingPai_Show_Right.Lord_Self_Mark = true;
			
			myBg_Operate_Group.setHead_Left_StartGame(false);
			myBg_Operate_Group.setHead_Self_StartGame(false);
			myBg_Operate_Group.setHead_Right_StartGame(true);
			
			myBg_Operate_Group.setPlayer_To_Lord_Anima();

		} else {
			myLog.i("GameSocket",
					"--Group_Game--102游戏开始--CurrentUser不对-->>"
							+ CurrentUser);
			myLog.i("GameSocket",
					"--Group_Game--102游戏开始--lord_chair-->>" + lord_chair);

		}
		
		myPlayer_Infor_Group.TextLeft.removeSelf();
		myPlayer_Infor_Group.TextSelf.removeSelf();
		myPlayer_Infor_Group.TextRight.removeSelf();

		Boolean MingPaiNeed = false;

		// The reveal option is needed only when revealing is allowed, the self seat is the
		// landlord, and it has not revealed yet.
		if (MingPaiAble == true) {
			if (myPlayer_Infor_Group.MingPaiMark_Self == false
					&& myPlayer_Infor_Group.LordMark_Self == true) {
				MingPaiNeed = true;
			}
		}
		
		mySelf_Hold_Card_Group.TouchEventAble = true;
		// Resetting the touch counter lets deal_SUB_S_JIA_BEI tell whether the player has already
		// touched cards.
		mySelf_Hold_Card_Group.TouchEvent_Num = 0;
		SlideChuPaiSelf_Out_Able = false;
		// Without doubling (JiaBei 0), the first player gets 20 seconds at once. With doubling
		// (JiaBei 1), only the doubling buttons and a 5-second timer are shown. Any other value
		// shows nothing.
		if (JiaBei == 0) {
			if (CurrentUser == myPlayer_Infor_Group.ChairId_Left) {
				myPlayer_Infor_Group.setClockTimer_left(20);
			} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Self) {
				SelfChuPaiMust = true;

				SlideChuPaiSelf_Out_Able = true;
				SlideChuPaiSelf_start_Able = true;

				// The reveal button is added hidden here. deal_SUB_S_JIA_BEI is the handler that
				// makes it visible.
				if (MingPaiNeed == true) {
					myBg_Operate_Group.AddMingPaiOver();
					myBg_Operate_Group.setMingPaiOver_visible(false);
				}

				
				myBg_Operate_Group.AddChuPai_Must_First();
				myPlayer_Infor_Group.setClockTimer_self(20, ClockTimer.ClockTimer_XY_Self.one_XY,
						ClockTimer.ClockTimerType.ALARM_CHUPAI_CARDS);
				

			} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Right) {
				myPlayer_Infor_Group.setClockTimer_right(20);
			} else {
				myLog.i("GameSocket",
						"--Group_Game--102游戏开始--CurrentUser不对-2->>"
								+ CurrentUser);
			}
		}
		// 加倍
		else if (JiaBei == 1) {
			if (MingPaiNeed == false) {
				if (JiaBei_Limit == 1) {
					myBg_Operate_Group.AddJiaBeiorNo_Yes();
				} else {
					myBg_Operate_Group.AddJiaBeiorNo_No(mGameStart.lJiaBeiSet);
				}

			} else if (MingPaiNeed == true) {
				myBg_Operate_Group.AddMingPaiOver();
				myBg_Operate_Group.setMingPaiOver_visible(false);
				if (JiaBei_Limit == 1) {
					myBg_Operate_Group.AddJiaBeiorNo_Yes();
				} else {
					myBg_Operate_Group
							.AddJiaBeiorNo_No(mGameStart.lJiaBeiSet);
				}
			}

			myPlayer_Infor_Group.setClockTimer_self(5, ClockTimer.ClockTimer_XY_Self.two_XY,
					ClockTimer.ClockTimerType.ALARM_NO_JIABEI);
		}
	}

	//游戏命令――用户加倍   
	public void deal_SUB_S_JIA_BEI(byte[] data)
	{		
			// Doubling results: all bidding and doubling prompts are cleared, touches come back
			// on, the opponents' doubling animations and voices play, and the first play timer
			// starts. The self seat's own doubling display is handled by Double_send.
			myLog.d("GameSocket", "--Group_Game--100游戏命令--109用户加倍-->>");
			
			CMD_S_JiaBei mJiaBei = new CMD_S_JiaBei(data);        
			CurrentUser = mJiaBei.wCurrentUser;    
			
			//清除各种玩家计时器，并清除各种提示语		
			myPlayer_Infor_Group.setClockTimer_remove();    	    		
			myBg_Operate_Group.RemoveJiaBeiorNo();    		
			myBg_Operate_Group.RemoveMingPaiBar();    		
			myBg_Operate_Group.RemoveCallLandorNo();    		
			myBg_Operate_Group.RemoveGrabLandorNo();  
			myBg_Operate_Group.RemoveJiaBei_TextWait();
			//出牌手牌重新设置可触屏
			mySelf_Hold_Card_Group.TouchEventAble = true;	
			//启动明牌框
			myBg_Operate_Group.setMingPaiOver_visible(true);
			
			//设置显示加倍符号
			int Left_JiaBei =1;
			// If the chair lookup throws, both opponents keep the default 1, which counts as not
			// doubled.
			int Right_JiaBei =1;
				try{
					Left_JiaBei = mJiaBei.cbJiaBei[myPlayer_Infor_Group.ChairId_Left];    				    				
					int Self_JiaBei = mJiaBei.cbJiaBei[myPlayer_Infor_Group.ChairId_Self];    	    				
					Right_JiaBei = mJiaBei.cbJiaBei[myPlayer_Infor_Group.ChairId_Right];    				
				}catch(Exception e){
					e.printStackTrace();
				}		    					
				
		//加倍动画与语音		
    		{
    			// Value 2 means that seat doubled.
    			if(Left_JiaBei==2){
    				//我要加倍					
					myAnimation_Group.Add_JiaBeiAnima_Left();							
					myPlayer_Infor_Group.AddJiaBei_Left();
					//加倍语音
					playSoundPool_Gender("JiaBei", myPlayer_Infor_Group.Sex_Left);
				}
				else   
				{
					//放弃加倍语音
					playSoundPool_Gender("BuJiaBei",myPlayer_Infor_Group.Sex_Left);
				}
    		}
    		
    		{
    			if(Right_JiaBei==2){
    				//我要加倍					
    				myAnimation_Group.Add_JiaBeiAnima_Right();							
    				myPlayer_Infor_Group.AddJiaBei_Right();
					//加倍语音
					playSoundPool_Gender("JiaBei", myPlayer_Infor_Group.Sex_Right);
				}
				else   
				{
					//放弃加倍语音
					playSoundPool_Gender("BuJiaBei",myPlayer_Infor_Group.Sex_Right);
				}
    		}    		
    		
    		
    		//设置开局出牌的计时器(还有设置出牌状态机)
    		SlideChuPaiSelf_Out_Able =false;
    		SlideChuPaiSelf_start_Able =true;
    		
    		if(CurrentUser == myPlayer_Infor_Group.ChairId_Left){
				myPlayer_Infor_Group.setClockTimer_left(20);				    				
			}else if(CurrentUser == myPlayer_Infor_Group.ChairId_Self ){
				SelfChuPaiMust=true;
				SlideChuPaiSelf_Out_Able =true;
				SlideChuPaiSelf_start_Able =true;
				//已明牌时使用明牌的出牌提示
				if(myBg_Operate_Group.getHaveMingPaiOver()==true){    					
					myPlayer_Infor_Group.setClockTimer_self(20, ClockTimer.ClockTimer_XY_Self.two_XY, ClockTimer.ClockTimerType.ALARM_CHUPAI_CARDS);    					
					myBg_Operate_Group.AddChuPai_Must_First_MingPai();
				}
				else{
					myPlayer_Infor_Group.setClockTimer_self(20, ClockTimer.ClockTimer_XY_Self.one_XY, ClockTimer.ClockTimerType.ALARM_CHUPAI_CARDS);    					
					myBg_Operate_Group.AddChuPai_Must_First();
				}				
				
				// The hand is reselected only if the player has not touched any card since game
				// start.
				if(mySelf_Hold_Card_Group.TouchEvent_Num ==0){
					mySelf_Hold_Card_Group.ChongXuan();    		    				
				}
			}else if(CurrentUser == myPlayer_Infor_Group.ChairId_Right)    			
			{
				myPlayer_Infor_Group.setClockTimer_right(20);
			}
			else 
			{
				myLog.i("GameSocket", "--Group_Game--109用户加倍--CurrentUser不对->>"+CurrentUser);
			}    				
	}
    
    //游戏命令――用户明牌 
	public void deal_SUB_S_MING_PAI(byte[] data)
	{
        	// Reveal results for one opponent per message, because the checks are chained with
        	// else-if. The self seat is skipped here because MingPai_send already showed it.
        	myLog.d("GameSocket", "--Group_Game--100游戏命令--106明牌命令-->>");    			      	
        	CMD_S_MingPai mMingPai = new CMD_S_MingPai(data);        	
        	myBg_Operate_Group.TotalTimes.SetNumber(mMingPai.lTotalTimes);
        	
        	int ChairId_Left=myPlayer_Infor_Group.ChairId_Left;
        	int ChairId_Right=myPlayer_Infor_Group.ChairId_Right;
        	
        	if(mMingPai.bMingPai[ChairId_Left]==1){
				//如果可以明牌，则加明牌标志				
				playSoundPool_Gender("MingPai",myPlayer_Infor_Group.FaceID_Left); 
				myAnimation_Group.Add_MingPaiAnima_Left();
				//设置明牌标志，调整计时器位置，显示明牌
				{
					myPlayer_Infor_Group.MingPaiMark_Left=true;
					myPlayer_Infor_Group.setClockTimer_left_xy();
					// cbMingPai 2 shows 20 cards and any other value shows 17, so a landlord who
					// reveals after taking the bottom cards shows the full hand.
					if(mMingPai.cbMingPai[ChairId_Left]!=2){
						myBg_Operate_Group.MingPai_Show_Left.setCardData(mMingPai.bCardData[ChairId_Left],17);
					}else{
						myBg_Operate_Group.MingPai_Show_Left.setCardData(mMingPai.bCardData[ChairId_Left],20);    							
					}
					
				}					
			}else if(mMingPai.bMingPai[myPlayer_Infor_Group.ChairId_Self]==1){
				//自己明牌不在此处理															
			}else if(mMingPai.bMingPai[ChairId_Right]==1){
				//如果可以明牌，则加明牌标志				
				playSoundPool_Gender("MingPai",myPlayer_Infor_Group.FaceID_Left); 
				myAnimation_Group.Add_MingPaiAnima_Right();
				//设置右家明牌标志，调整计时器位置，显示明牌
				{
					myPlayer_Infor_Group.MingPaiMark_Right=true;
					myPlayer_Infor_Group.setClockTimer_right_xy();
					if(mMingPai.cbMingPai[ChairId_Right]!=2){
						myBg_Operate_Group.MingPai_Show_Right.setCardData(mMingPai.bCardData[ChairId_Right],17);
					}else{
						myBg_Operate_Group.MingPai_Show_Right.setCardData(mMingPai.bCardData[ChairId_Right],20);    							
					}						
				}					
			}								        	
	}

	
//	游戏命令――用户出牌
	public void deal_SUB_S_OUT_CARD(byte[] data)
	{
        	// A play by any seat: records it as the new table play, plays the sound and animation
        	// for an opponent's card type, updates that seat's played cards, counter and alarm,
        	// prompts the next player, and clears old tricks when a new trick starts.
        	myLog.d("GameSocket", "--Group_Game--100游戏命令--103用户出牌-->>");
        	
			CMD_S_OutCard mOutCard = new CMD_S_OutCard(data);        	
			int OutCardUser = mOutCard.wOutCardUser;    		
			int[] CardData = mOutCard.bCardData;    		
			int CardNum = mOutCard.bCardCount;    		
			CurrentUser= mOutCard.wCurrentUser;
			
			// The previous player is saved before the fields are overwritten, so the sound choice
			// can compare it with the current player.
			int lastOutUser=lastPassCardUserChairId;
			//更新出牌玩家、出牌成员
			lastPassCard=mOutCard.bCardData;
			lastPassCardNum=mOutCard.bCardCount;
			lastPassCardUserChairId=mOutCard.wOutCardUser;    			
			
			//判断牌型,播放对应的声音
			int CardType = 0; 
			
			// Sound and animation run only for opponents; the self seat's own play was voiced in
			// ChuPai_send.
			if(OutCardUser != myPlayer_Infor_Group.ChairId_Self)
			{
				CardType =myGameLogic.GetCardType(CardData, CardData.length);     
				
				if(OutCardUser == myPlayer_Infor_Group.ChairId_Left) {
					// first is 0, a lead sound, when nothing was played before or the same seat
					// plays again; otherwise it is 1, which gives the following sound for the
					// types that use one.
					if(lastOutUser == -11)
						playSound_CardType(CardData, CardData.length, CardType,0,myPlayer_Infor_Group.Sex_Left);
				    else 
				    {
				    	playSound_CardType(CardData, CardData.length, CardType,(lastOutUser==OutCardUser) ? 0 : 1,myPlayer_Infor_Group.Sex_Left);
				    }
				}
				else 
				{
					if(lastOutUser == -11)
						playSound_CardType(CardData, CardData.length, CardType,0,myPlayer_Infor_Group.Sex_Right);				
					else 
				    	playSound_CardType(CardData, CardData.length, CardType,(lastOutUser==OutCardUser) ? 0 : 1,myPlayer_Infor_Group.Sex_Right);
				}
				
				//王炸
				if(CardType == 12) {    				    			    			
					GameNewTurn=0;
					myAnimation_Group.Add_WangZhaAnima(); 
					myBg_Operate_Group.TotalTimes.Add_TimesNum(2L);
				}    			    				
				//炸弹
				else if(CardType == 11) {    				    				
					myAnimation_Group.Add_ZhaDanAnima(); 
					myBg_Operate_Group.TotalTimes.Add_TimesNum(2L);
				}
				//飞机
				else if(CardType == 13) {    				    				
					myAnimation_Group.Add_PlaneAnima(); 				
				}
				//单顺
				else if(CardType == 4) {
					if(OutCardUser == myPlayer_Infor_Group.ChairId_Left){
						myAnimation_Group.Add_DanShunAnima_Left(); 	
					}else if(OutCardUser == myPlayer_Infor_Group.ChairId_Right){
						myAnimation_Group.Add_DanShunAnima_Right(); 	
					}    				    				
				}
				//双顺
				else if(CardType == 5) {    				    				
					if(OutCardUser == myPlayer_Infor_Group.ChairId_Left){
						myAnimation_Group.Add_ShuangShunAnima_Left(); 	
					}else if(OutCardUser == myPlayer_Infor_Group.ChairId_Right){
						myAnimation_Group.Add_ShuangShunAnima_Right(); 	
					}
				}
				//他人出的牌型无效则不处理
				else if(CardType == 0) {
					return;
				}
			}
			 
    		
			
    		// The pending rocket delay is cleared first, so its timer callback cannot run against
    		// this newer play.
    		if(OutCardUser == myPlayer_Infor_Group.ChairId_Left)  
    		{   
    			clearDelayAction_HuoJian();    			
    			myPlayer_Infor_Group.TextLeft.clearActions();
    			myPlayer_Infor_Group.TextLeft.removeSelf();
    			
    			myBg_Operate_Group.Give_Card_Left.setCardData(CardData,CardNum);    			
    			
    			if(myPlayer_Infor_Group.MingPaiMark_Left){
					myBg_Operate_Group.MingPai_Show_Left.PassCardData(CardData,CardNum);
    			}
    			
    			// The counter drops by the number of cards played. For example, 5 left minus a
    			// pair gives 3.
    			myPlayer_Infor_Group.RemainCard_left.ChangeRemainCardNum(-CardNum);
    			if(myPlayer_Infor_Group.RemainCard_left.getNumber()<=0){
    				mySelf_Give_Card_Group.Remove_Alarm_Left();
    			}else{
    				if(AlertMark_Left==false){
        				// The alarm fires once, when 2 or fewer cards are left: one voice line for
        				// a single card, another for two.
        				if(myPlayer_Infor_Group.RemainCard_left.getNumber()<=2){
        					if(myPlayer_Infor_Group.RemainCard_left.getNumber()==1){
        						playSoundPool_Gender("ShengYiZhang",myPlayer_Infor_Group.Sex_Left);    						
        					}else{
        						playSoundPool_Gender("ShengErZhang",myPlayer_Infor_Group.Sex_Left);	
        					}
        					AlertMark_Left=true;
        					mySelf_Give_Card_Group.Add_Alarm_Left();
        				}
        			}
    			}
    			
    			
    		}
    		else if(OutCardUser == myPlayer_Infor_Group.ChairId_Self) 
    		{
    			//不动自己    			
    			myLog.d("GameSocket", "--Group_Game-103用户出牌--Self出牌-->>");		
    		}
    		else if(OutCardUser == myPlayer_Infor_Group.ChairId_Right) 
    		{ 
    			clearDelayAction_HuoJian();
    			myPlayer_Infor_Group.TextRight.clearActions();
    			myPlayer_Infor_Group.TextRight.removeSelf(); 
    			
    			myBg_Operate_Group.Give_Card_Right.setCardData(CardData,CardNum);    			
    		
    			
    			if(myPlayer_Infor_Group.MingPaiMark_Right){
    				myBg_Operate_Group.MingPai_Show_Right.PassCardData(CardData,CardNum);
    			}    			
    			
    			
    			myPlayer_Infor_Group.RemainCard_right.ChangeRemainCardNum(-CardNum);
    			
    			if(myPlayer_Infor_Group.RemainCard_right.getNumber()<=0){
    				mySelf_Give_Card_Group.Remove_Alarm_Right();
    			}else{
    				if(AlertMark_Right==false){
        				if(myPlayer_Infor_Group.RemainCard_right.getNumber()<=2){
        					if(myPlayer_Infor_Group.RemainCard_right.getNumber()==1){
        						playSoundPool_Gender("ShengYiZhang",myPlayer_Infor_Group.Sex_Right);    						
        					}else{
        						playSoundPool_Gender("ShengErZhang",myPlayer_Infor_Group.Sex_Right);	
        					}
        					AlertMark_Right=true;
        					mySelf_Give_Card_Group.Add_Alarm_Right();
        				}
        			}
    			}
    		}
    		
    		//更新出牌人ID
    		lastPassCardUserChairId = OutCardUser;  
    		
    		//设置下一个玩家的出牌计时器
    		if(CurrentUser == myPlayer_Infor_Group.ChairId_Left)
    		{
    			// When the rocket player leads again, the timer and table cleanup wait until the
    			// rocket animation has finished, using a delayed action on myBg_Operate_Group.
    			if(CardType == 12 && CurrentUser == OutCardUser){       				    				
    				//王炸动画播放完后再设置计时器
    				myPlayer_Infor_Group.setClockTimer_remove();
					Action mDelayAction = Actions.delay(WangZhaAnimaActor.total_time, Actions.run( 
							new Runnable() 
							{
				 				@Override
								public void run() {							
				 					myPlayer_Infor_Group.TextLeft.removeSelf();     	    				    				
				 					myBg_Operate_Group.Give_Card_Left.removeSelf();  	    				
				 					myPlayer_Infor_Group.setClockTimer_left(15);
								}
								}));
					DelayAction_HuoJian(mDelayAction);	
					       					
				}else{    				    				    				
					myPlayer_Infor_Group.TextLeft.removeSelf();
					myBg_Operate_Group.Give_Card_Left.removeSelf();
					myPlayer_Infor_Group.setClockTimer_left(15);		
				}       		
    		}    		
    		else if(CurrentUser == myPlayer_Infor_Group.ChairId_Self )
    		{    			
    			// It is the self seat's turn, so its previous played cards and the play animation
    			// are cleared before the prompt is built.
    			myPlayer_Infor_Group.TextSelf.removeSelf();
    			//注销自己上次出牌的
    			mySelf_Give_Card_Group.clearSelfCard();
    			mySelf_Hold_Card_Group.clearChuPaiDongHua();
    			
    			// The self seat made the last play and leads again. With one card left, that card
    			// is played at once; otherwise the must-play prompt appears with 15 seconds.
    			if(OutCardUser == CurrentUser) 
    			{
    				//上阵就可以自由出牌    				
    				GameNewTurn =0;    				
    				
    				SelfChuPaiMust =true;
    				SlideChuPaiSelf_Out_Able =true;
    				SlideChuPaiSelf_start_Able =true;
    				
    				if(mySelf_Hold_Card_Group.Receive_card_size ==1){
    					//直接跑最后一张牌    				
    					ChuPai_send(true,null);    				
    				}else{
    					myBg_Operate_Group.AddChuPai_Must();
    					myPlayer_Infor_Group.setClockTimer_self(15, ClockTimer.ClockTimer_XY_Self.one_XY, ClockTimer.ClockTimerType.ALARM_CHUPAI_CARDS);
    				}
    			}
    			else
    			{    				
    				// Under auto-play, the client plays when it can beat the table and passes when
    				// it cannot. Otherwise the hint and pass buttons appear, or the can't-beat
    				// path below runs.
    				SelfChuPaiMust =false;
    				//是否自动不出牌			
    				{
    					if(myBg_Operate_Group.AutoChuPai_Mark==true){
    						//托管时能大过就出牌，否则不出
    						if(getTiShiText_ChuPai()==true){    							
    							ChuPai_send(true,null);
							}else{
								BuChuPai_send(true,false);
							}
    					}else{    						
    						if(getTiShiText_ChuPai()==true){
    							//检测到可以大过上家牌时        							
    							//添加触屏出牌
    							SlideChuPaiSelf_Out_Able =true;
    							SlideChuPaiSelf_start_Able =true;
    							//显示提示、不出按钮
    							myBg_Operate_Group.AddChuPai_TiShi_BuChu();
    							myPlayer_Infor_Group.setClockTimer_self(15, ClockTimer.ClockTimer_XY_Self.three_XY, ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
    						}else    						
    						{
    							//判断是否只剩最后一张牌
    							{
    								// One card left can never beat a play of several cards or a
    								// single big joker (66), so in that case the pass is sent at
    								// once.
    								boolean Mark_a= false;
    								boolean Mark_b= false;	    			    				
    								if(mySelf_Hold_Card_Group.Receive_card_size ==1){
    									Mark_a = true;
    								}
    								// Example: one card in hand against a pair gives Mark_b true
    								// and an automatic pass. Against a single 7, Mark_b stays
    								// false and the can't-beat prompt shows for 7 seconds.
    								if(CardNum>1){
    									Mark_b = true;
    								}else if(CardNum==1){
    									try{
    										int nValue = CardData[0];    			    			
    										if(nValue==66){
    											Mark_b = true;
    										}else{
    											Mark_b = false;
    										}
    									}catch(Exception e){
    										e.printStackTrace();
    									}
    								}
    								
    								
    								if(Mark_a&&Mark_b){    									
    									SlideChuPaiSelf_Out_Able =false;
    									SlideChuPaiSelf_start_Able =false;
    									mySlideCards_Group.clearSelf();
    									
    									//只剩一张牌且要不起，直接不出  
    									BuChuPai_send(true,false);  									
    								}else{
    									//取消滑动出牌区
    									SlideChuPaiSelf_Out_Able =false;
    									SlideChuPaiSelf_start_Able =false;
    									mySlideCards_Group.clearSelf();
    									//显示要不起
    									myBg_Operate_Group.AddYaoBuQi();
    									myPlayer_Infor_Group.setClockTimer_self(7, ClockTimer.ClockTimer_XY_Self.one_XY, ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
    								}    								
    							}    							
    						}
    					}
    				}
    			}
    		}
    		else if(CurrentUser == myPlayer_Infor_Group.ChairId_Right)
    		{
    			//轮到右家出牌
    			    if(CardType == 12  && CurrentUser == OutCardUser){
    				//王炸动画播放完后再设置计时器
    				myPlayer_Infor_Group.setClockTimer_remove();    				
    				// Same rocket delay as for the left seat, for the right seat.
    				Action DelayUser_SetClock= Actions.delay(WangZhaAnimaActor.total_time, Actions.run( 
    						new Runnable() { 
    					@Override
    					public void run() { 
    						myPlayer_Infor_Group.TextRight.removeSelf();     	    					    				
    						myBg_Operate_Group.Give_Card_Right.removeSelf(); 
    						myPlayer_Infor_Group.setClockTimer_right(15);    				
    					}
    					}));					
    					
    					DelayAction_HuoJian(DelayUser_SetClock); 
					} 
    				else{    				    				    				
    					//非王炸，无延迟动作
    					myPlayer_Infor_Group.TextRight.removeSelf();    							
    					myBg_Operate_Group.Give_Card_Right.removeSelf();   	    				
    					myPlayer_Infor_Group.setClockTimer_right(15);
    				} 
    		}
    		
    		//新一轮出牌，清除其他玩家出的牌
    		if(GameNewTurn == 0)
    		{    			
    			// The flag goes back to 1 so the cleanup runs once per trick. While any seat has 0
    			// cards left, the old cards stay so the final table can be seen.
    			GameNewTurn = 1;    	
    			boolean mark =false;
    			if(myPlayer_Infor_Group.RemainCard_left.getNumber()<=0)
    			{mark=true;}
    			if(myPlayer_Infor_Group.RemainCard_right.getNumber()<=0)
    			{mark=true;}
    			if(mySelf_Hold_Card_Group.Receive_card_size<=0)
    			{mark=true;}
    			
    			//有玩家牌已出完时，不取消玩家的出牌标志――方便输赢的标志
    			if(mark==false)
    			{
    				// Every trick view except the one of the seat that just played is cleared.
    				if(OutCardUser == myPlayer_Infor_Group.ChairId_Left)
    				{
    					myPlayer_Infor_Group.TextSelf.removeSelf();
    					myPlayer_Infor_Group.TextRight.removeSelf();
    					
    					myBg_Operate_Group.Give_Card_Right.removeSelf();

    					mySelf_Give_Card_Group.clearSelfCard();
    				}
    				
    				else if(OutCardUser == myPlayer_Infor_Group.ChairId_Self)
    				{
    					myPlayer_Infor_Group.TextLeft.removeSelf();
    					myPlayer_Infor_Group.TextRight.removeSelf();
    					   					
    					myBg_Operate_Group.Give_Card_Left.removeSelf();
    					myBg_Operate_Group.Give_Card_Right.removeSelf();
    				}
    				
    				
    				else if(OutCardUser == myPlayer_Infor_Group.ChairId_Right)
    				{
    					myPlayer_Infor_Group.TextSelf.removeSelf();
    					myPlayer_Infor_Group.TextLeft.removeSelf();
    					 
    					myBg_Operate_Group.Give_Card_Left.removeSelf();

    					mySelf_Give_Card_Group.clearSelfCard();
    				}
    			}       			
    		}      
		    
	}

	//放弃出牌
	public void deal_SUB_S_PASS_CARD(byte[] data)
	{
		// A pass: voices the opponent's pass or finishes the self seat's, then prompts the next
		// player as a follower or a leader, and clears old tricks when the pass ended the trick.
		myLog.d("GameSocket", "--Group_Game--100游戏命令--104放弃出牌-->>");
		CMD_S_PassCard mPassCard=new CMD_S_PassCard(data);
		int NewTurn=mPassCard.bNewTurn;
		int PassUser=mPassCard.wPassUser;
		// bNewTurn 1 means everyone else passed, so the next player starts a new trick.
		if(NewTurn==1)
		{
			GameNewTurn=0;
		}
		else
		{
			GameNewTurn=1;
		}
		if(PassUser==myPlayer_Infor_Group.ChairId_Left)//上一个人
		{
			String[] sound={"BuYao1","BuYao2"};
			// The current time mod 2 picks one of two pass voices.
			int num=(int) (System.currentTimeMillis()%2);
			playSoundPool_Gender(sound[num], myPlayer_Infor_Group.Sex_Left);//声音---不要
			myPlayer_Infor_Group.TextLeft.setPass();
		}
		else if(PassUser==myPlayer_Infor_Group.ChairId_Self)
		{
			myLog.i("bbb", "--GameView_TorvaLix--deal_UserQiPai--ChairId_Self->>");
			// CurrentUser is still this seat only when the server passed on its behalf, for
			// example on timeout. Then the pass view is shown without sending a packet.
			if(CurrentUser!=-1)
			{
				BuChuPai_send(true,true);//超时
			}
		}
		else if(PassUser==myPlayer_Infor_Group.ChairId_Right)
		{
			String[] sound={"BuYao1","BuYao2"};
			int num=(int) (System.currentTimeMillis()%2);
			playSoundPool_Gender(sound[num], myPlayer_Infor_Group.Sex_Right);//声音---不要
			myPlayer_Infor_Group.TextRight.setPass();
		}
		CurrentUser=mPassCard.wCurrentUser;
		if(CurrentUser==myPlayer_Infor_Group.ChairId_Left)
		{
			myPlayer_Infor_Group.TextLeft.removeSelf();
			myBg_Operate_Group.Give_Card_Left.removeSelf();
			myPlayer_Infor_Group.setClockTimer_left(15);
		}
		else if(CurrentUser==myPlayer_Infor_Group.ChairId_Self)
		{
			myPlayer_Infor_Group.TextSelf.removeSelf();
			mySelf_Give_Card_Group.clearSelfCard();
			// The self seat follows only when the trick goes on and a previous play exists.
			// Otherwise it must lead, and with one card left that card is played at once.
			if(NewTurn!=1&&(lastPassCard!=null||lastPassCardNum!=0))
			{
				SelfChuPaiMust=false;
				if(myBg_Operate_Group.AutoChuPai_Mark)//托管自动出牌
				{
					boolean ok= getTiShiText_ChuPai();
					if(ok)
					{
						ChuPai_send(true,null);
					}
					else
					{
						BuChuPai_send(true,false);
					}
				}
				else//正常出牌
				{
					boolean ok= getTiShiText_ChuPai();
					if(ok)
					{
						SlideChuPaiSelf_Out_Able=true;
						SlideChuPaiSelf_start_Able=true;
						myBg_Operate_Group.AddChuPai_TiShi_BuChu();
						myPlayer_Infor_Group.setClockTimer_self(15,ClockTimer.ClockTimer_XY_Self.three_XY,ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
					}
					else//没有比对方大的牌
					{
						boolean Mark_a=false;
						if(mySelf_Hold_Card_Group.Receive_card_size==1)
						{
							Mark_a=true;
						}
						boolean Mark_b=false;
						try
						{
							// Same rule as in deal_SUB_S_OUT_CARD: one card left against several
							// cards or the big joker means an automatic pass.
							if(lastPassCardNum>1)
							{
								Mark_b=true;
							}
							else if(lastPassCardNum==1&&lastPassCard[0]==66)
							{
								Mark_b=true;
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						if(Mark_a&&Mark_b)
						{
							SlideChuPaiSelf_Out_Able=false;
							SlideChuPaiSelf_start_Able=false;
							mySlideCards_Group.clearSelf();
							BuChuPai_send(true,false);
						}
						else
						{
							SlideChuPaiSelf_Out_Able=false;
							SlideChuPaiSelf_start_Able=false;
							mySlideCards_Group.clearSelf();
							myBg_Operate_Group.AddYaoBuQi();
							myPlayer_Infor_Group.setClockTimer_self(7,ClockTimer.ClockTimer_XY_Self.one_XY,ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
						}
					}
				}
			}
			else//必须出牌
			{
				SelfChuPaiMust=true;
				if(mySelf_Hold_Card_Group.Receive_card_size==1)
				{
					ChuPai_send(true,null);
				}
				else
				{
					SlideChuPaiSelf_Out_Able=true;
					SlideChuPaiSelf_start_Able=true;
					myBg_Operate_Group.AddChuPai_Must();
					myPlayer_Infor_Group.setClockTimer_self(15,ClockTimer.ClockTimer_XY_Self.one_XY,ClockTimer.ClockTimerType.ALARM_CHUPAI_CARDS);
				}
			}
		}
		else if(CurrentUser==myPlayer_Infor_Group.ChairId_Right)
		{
			myPlayer_Infor_Group.TextRight.removeSelf();
			myBg_Operate_Group.Give_Card_Right.removeSelf();
			myPlayer_Infor_Group.setClockTimer_right(15);
		}
		// The new-trick cleanup here uses delayed removal for the pass texts, so a pass just shown
		// stays visible for a moment.
		if(GameNewTurn==0)//--新一轮
		{
			GameNewTurn=1;
			boolean mark=false;
			if(myPlayer_Infor_Group.RemainCard_left.getNumber()<=0)
			{
				mark=true;
			}
			if(myPlayer_Infor_Group.RemainCard_right.getNumber()<=0)
			{
				mark=true;
			}
			if(mySelf_Hold_Card_Group.Receive_card_size<=0)
			{
				mark=true;
			}
			if(!mark)
			{
				if(CurrentUser==myPlayer_Infor_Group.ChairId_Left)
				{
					myPlayer_Infor_Group.TextSelf.set_delay_removeSelf();
					myPlayer_Infor_Group.TextRight.set_delay_removeSelf();
					myBg_Operate_Group.Give_Card_Right.removeSelf();
					mySelf_Give_Card_Group.clearSelfCard();
				}
				else if(CurrentUser==myPlayer_Infor_Group.ChairId_Self)
				{
					myPlayer_Infor_Group.TextLeft.set_delay_removeSelf();
					myPlayer_Infor_Group.TextRight.set_delay_removeSelf();
					myBg_Operate_Group.Give_Card_Left.removeSelf();
					myBg_Operate_Group.Give_Card_Right.removeSelf();
				}
				else if(CurrentUser==myPlayer_Infor_Group.ChairId_Right)
				{
					myPlayer_Infor_Group.TextSelf.set_delay_removeSelf();
					myPlayer_Infor_Group.TextLeft.set_delay_removeSelf();
					myBg_Operate_Group.Give_Card_Left.removeSelf();
					mySelf_Give_Card_Group.clearSelfCard();
				}
			}
		}
	}
	
	//游戏结束--cmd105
	public void deal_SUB_S_GAME_END(byte[] data)
	{
		// Game end: a spring game (wChunTianTime 2) plays the spring animation and doubles the
		// multiplier, without running the end cleanup here; any other game runs the cleanup now.
		// The final multiplier is computed afterwards either way.
		CMD_S_GameEnd mGameEnd=new CMD_S_GameEnd(data);
        
		if(mGameEnd.wChunTianTime==2)//春天
        {
        	myAnimation_Group.Add_SpringAnima(data);//动画
        	myBg_Operate_Group.TotalTimes.Add_TimesNum(2L);
        }
        else
        {
        	deal_SUB_S_GAME_END_second( data);
        }
        //结算倍数--公共倍数
		//--lord
        int num_lord=1;
		// A self landlord adds one term per opponent. Each term is 2 if the self seat doubled
		// times 2 if that opponent doubled. Example: self and left doubled, right not, gives 4 + 2
		// = 6.
		if(myPlayer_Infor_Group.LordMark_Self)
		{
			num_lord=1;
			if(myBg_Operate_Group.isJiaBei_Self())
			{
				num_lord*=2;
			}
			if(myPlayer_Infor_Group.isJiaBei_Left())
			{
				num_lord*=2;
			}
			int num_right=1;
			if(myBg_Operate_Group.isJiaBei_Self())
			{
				num_right*=2;
			}
			if(myPlayer_Infor_Group.isJiaBei_Right())
			{
				num_right*=2;
			}
			num_lord=num_lord+num_right;
		}
		else
		{
			// A self peasant uses a single term: 2 if the opposing landlord doubled times 2 if the
			// self seat doubled. Example: both doubled gives 4.
			num_lord=1;
			if(myPlayer_Infor_Group.LordMark_Left)//左边地主
			{
				if(myPlayer_Infor_Group.isJiaBei_Left())
				{
					num_lord*=2;
				}
			}
			else if(myPlayer_Infor_Group.LordMark_Right&&myPlayer_Infor_Group.isJiaBei_Right())//右边地主
			{
				num_lord*=2;
			}
			if(myBg_Operate_Group.isJiaBei_Self())
			{
				num_lord*=2;
			}
		}
		// Example: a shared multiplier of 3 with num_lord 6 gives BeiShu_all 18.
		BeiShu_all=(int)(mGameEnd.BeiShu_Gonggong)*num_lord;
	}
	
	//动画结束后--处理--cmd105
	public void deal_SUB_S_GAME_END_second(byte[] data)
	{
		// End cleanup: sets the state back to free, clears delays, splits the cards each seat
		// still holds, removes every play-time view, shows the remaining hands, refreshes the bean
		// amount, and opens the result panel.
		myLog.d("GameSocket", "--Group_Game--100游戏命令--105游戏结束-->>");
		if(!DaLiType)
		{
			// Outside match mode, a no-data request (500, 1021) asks for fresh player info.
			sendSocketData(new CMD_Send_NoData(500, 1021).getData(),"--Group_Game--(500,1021)--获得玩家信息-->>");
		}
		
		CMD_S_GameEnd mGameEnd=new CMD_S_GameEnd(data);
		GameStatus=0;
		myPlayer_Infor_Group.setClockTimer_ClearDelayTime();
		
		mySelf_Hold_Card_Group.setLord_Self_Mark(false);
		
		WinAward_here=null;
		OutTimeTrustee=false;
		//延时清理
		clearDelayAction_HuoJian();
		// bCardData holds the hands one after another in chair order, and bCardCount gives each
		// length. Example: counts [0, 5, 2] mean chair 1 reads entries 0 to 4 and chair 2 reads
		// entries 5 and 6.
		int[] bCardCount = mGameEnd.bCardCount;//扑克数目
		int[] bCardData = mGameEnd.bCardData;
		int[] CardData_left=null;
		int[] CardData_self=null;
		int[] CardData_right=null;
		int index=0;
		for(int i=0;i<bCardCount.length;i++)
		{
			if(i==myPlayer_Infor_Group.ChairId_Left)
			{
				CardData_left=new int[bCardCount[i]];
				System.arraycopy(bCardData, index, CardData_left, 0, bCardCount[i]);
				index+=bCardCount[i];
			}
			else if(i==myPlayer_Infor_Group.ChairId_Self)
			{
				CardData_self=new int[bCardCount[i]];
				System.arraycopy(bCardData, index, CardData_self, 0, bCardCount[i]);
				index+=bCardCount[i];
			}
			else if(i==myPlayer_Infor_Group.ChairId_Right)
			{
				CardData_right=new int[bCardCount[i]];
				System.arraycopy(bCardData, index, CardData_right, 0, bCardCount[i]);
				index+=bCardCount[i];
			}
		}
		
		myBg_Operate_Group.set_Right_ku_ji_Start_visible(false);

		myBg_Operate_Group.set_Left_ku_ji_Start_visible(false);
		myPlayer_Infor_Group.mLordCardsJiaBei_Actor.RemoveSelf();

		deal_RemovePlayerInfor();
		mySlideCards_Group.clearSelf();
		SlideChuPaiSelf_Out_Able=false;
		
		myPlayer_Infor_Group.setClockTimer_remove();//闹钟
		mySelf_Give_Card_Group.RemoveTrustee_Bg_Cannel();//取消托管
		mySelf_Give_Card_Group.Remove_Alarm_Left();//闹钟
		mySelf_Give_Card_Group.Remove_Alarm_Right();
		myPlayer_Infor_Group.Remove_DelayTimeOperateText();
		myPlayer_Infor_Group.TextLeft.removeSelf();
		myPlayer_Infor_Group.TextSelf.removeSelf();
		myPlayer_Infor_Group.TextRight.removeSelf();
		myBg_Operate_Group.RemoveCardOperate();
		myBg_Operate_Group.RemoveMingPaiOver();
		myBg_Operate_Group.Stop_To_LordCards();
		myBg_Operate_Group.RomoveAutoChuPai_Cannel();
		myPlayer_Infor_Group.removeRemainCard_left();
		myPlayer_Infor_Group.removeRemainCard_right();
		myBg_Operate_Group.MingPai_Show_Left.removeSelf();
		myBg_Operate_Group.MingPai_Show_Right.removeSelf();
		//亮出各家剩余的牌
		if(CardData_left!=null&&CardData_left.length>0)
		myBg_Operate_Group.Give_Card_Left.setCardData(CardData_left, CardData_left.length);
		if(CardData_right!=null&&CardData_right.length>0)
		myBg_Operate_Group.Give_Card_Right.setCardData(CardData_right, CardData_right.length);
		mySelf_Give_Card_Group.setCardData_Time(CardData_self,CardData_self.length);
		// The self player record takes the amount from UserSelfInfor.lKuDouCo, and the bean
		// display is redrawn. Any exception is printed, and the result panel still opens.
		if(KuDouType)
		{
			try {
				long mGold_temp=mGameEnd.lGameGold[myPlayer_Infor_Group.ChairId_Self];
				PlayerInfor mPlayerInfor=Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
				if(mPlayerInfor!=null)
				{
					mPlayerInfor.lGold=UserSelfInfor.lKuDouCo;
				}
				deal_kudou_change();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		myGameOver_Group.AddSelf(mGameEnd);
	}
	//游戏金钱少于底分
	public void SUB_S_GAME_MIN_SCORE(byte[] data)
	{
		// Passes the minimum play amount to the streak reward panel, but only when the menu and
		// that panel exist.
		myLog.d("GameSocket", "--Group_Game--100游戏命令--162最小银子-->>");
		CMD_S_MinScore mCMD_S_MinScore=new CMD_S_MinScore(data);
		if(myMenu_Group != null && myMenu_Group.mLSReward_group != null)
			myMenu_Group.mLSReward_group.reset_title_kudou(mCMD_S_MinScore.lMinPlayScore);
	}
	//托管命令
	public void deal_SUB_S_STUSTEE_CONTROL(byte[] data)
	{
		// Trusteeship changes announced by the server. They are ignored while no game runs. For
		// the self seat, only a release (status 0) is handled here; entering trusteeship is
		// handled by deal_SUB_S_TIME_OUT.
		myLog.d("GameSocket", "--Group_Game--100游戏命令--107托管命令-->>");
		CMD_C_SysContrlStatus mStatus=new CMD_C_SysContrlStatus(data);
		if(GameStatus==0)
		{
			myLog.d("GameSocket", "--Group_Game--100游戏命令--107托管命令--非游戏状态--不处理-->>");
			return;
		}
		if(mStatus.wChairID==myPlayer_Infor_Group.ChairId_Left)
		{
			if(mStatus.bSysContrlStatus!=0)
			{
				myPlayer_Infor_Group.AddTrusteeship_Left();
			}
			else
			{
				myPlayer_Infor_Group.RemoveTrusteeship_Left();
			}
		}
		else if(mStatus.wChairID==myPlayer_Infor_Group.ChairId_Self)
		{
			if(mStatus.bSysContrlStatus==0)
			{
				OutTimeTrustee=false;
				mySelf_Give_Card_Group.RemoveTrustee_Bg_Buttom();
				myPlayer_Infor_Group.TrusteeMark_Self=false;
				mySelf_Hold_Card_Group.setSelfTrustee(false);
			}
		}
		else if(mStatus.wChairID==myPlayer_Infor_Group.ChairId_Right)
		{
			if(mStatus.bSysContrlStatus!=0)
			{
				myPlayer_Infor_Group.AddTrusteeship_Right();
			}
			else
			{
				myPlayer_Infor_Group.RemoveTrusteeship_Right();
			}
		}
		else
		{
			myLog.d("GameSocket", "--Group_Game--100游戏命令--107托管命令--Chair-不对->>");
		}
	}
	//超时托管
	public void deal_SUB_S_TIME_OUT(byte[] data)
	{
		// Timeout trusteeship. For the self seat, a non-zero status sets the trustee flags, plays
		// the trustee voice, shows the cancel overlay and removes the play, call and grab buttons;
		// status 0 undoes the flags and the overlay. For opponents, only their icon is toggled.
		myLog.d("GameSocket", "--Group_Game--100游戏命令--108超时托管-->>");
		CMD_C_OnTimeOut mOnTimeOut=new CMD_C_OnTimeOut(data);
		myLog.d("GameSocket", "--Group_Game--100游戏命令--108超时托管--wChairID-->>"+mOnTimeOut.wChairID);
		if(mOnTimeOut.wChairID==myPlayer_Infor_Group.ChairId_Self)
		{
			if(mOnTimeOut.bSysContrlStatus!=0)
			{
				myPlayer_Infor_Group.TrusteeMark_Self=true;
				OutTimeTrustee=true;
				playSoundPool("TuoGuan");//声音--托管
				 
				mySelf_Give_Card_Group.AddTrustee_Bg_Cannel();
				 //刷新叫地主等按钮
				mySelf_Hold_Card_Group.setSelfTrustee(true);
				myBg_Operate_Group.RemoveCardOperate();
				myBg_Operate_Group.RemoveCallLandorNo();
				myBg_Operate_Group.RemoveGrabLandorNo();
			}
			else
			{
				OutTimeTrustee=false;
				mySelf_Give_Card_Group.RemoveTrustee_Bg_Buttom();
				myPlayer_Infor_Group.TrusteeMark_Self=false;
				mySelf_Hold_Card_Group.setSelfTrustee(false);
			}
		}
		else if(mOnTimeOut.wChairID==myPlayer_Infor_Group.ChairId_Left)
		{
			if(mOnTimeOut.bSysContrlStatus!=0)
			{
				myPlayer_Infor_Group.AddTrusteeship_Left();
			}
			else
			{
				myPlayer_Infor_Group.RemoveTrusteeship_Left();
			}
		}
		else if(mOnTimeOut.wChairID==myPlayer_Infor_Group.ChairId_Right)
		{
			if(mOnTimeOut.bSysContrlStatus!=0)
			{
				myPlayer_Infor_Group.AddTrusteeship_Right();
			}
			else
			{
				myPlayer_Infor_Group.RemoveTrusteeship_Right();
			}
		}
	}
	//桌子状态
	public void deal_TableStatus(byte[] data)
	{
		myLog.i("bbb", "--GameView_TorvaLix--处理桌子状态-->>");
	}
	
	/**
	 * Bank-card multiplier info is applied at once during bidding (GameNewTurn 2). Otherwise it is
	 * stored and applied later by deal_GameStart_BankCardTypeInfo.
	 */
	public void deal_SUB_S_BANK_CARD_INFO(byte[] data)
	{
		myLog.d("GameSocket", "--Group_Game--100游戏命令--151底牌倍数-->>");
		mBankCardTypeInfo=new CMD_S_BankCardTypeInfo(data);
		if(GameNewTurn==2)
		{
			deal_BankCardTypeInfo(mBankCardTypeInfo);
			mBankCardTypeInfo=null;
		}
	}
	/**
	 * Applies stored bank-card info once, then drops it so it cannot be shown twice.
	 */
	public void deal_GameStart_BankCardTypeInfo()
	{
		if(mBankCardTypeInfo!=null)
		{
			deal_BankCardTypeInfo( mBankCardTypeInfo);
			mBankCardTypeInfo=null;
		}
	}
	//底牌倍数
	public void deal_BankCardTypeInfo(CMD_S_BankCardTypeInfo mBankCardTypeInfo)
	{
		// The hint is shown only when the bottom-card multiplier actor exists.
		if(myPlayer_Infor_Group.mLordCardsJiaBei_Actor!=null)
		myPlayer_Infor_Group.mLordCardsJiaBei_Actor.setHint(mBankCardTypeInfo);
	}
	//连胜活动
	public void deal_CMD_S_ContinueWinInfo(byte[] data)
	{
		// Stores the streak info and shows it both on the table banner and in the menu panel.
		myLog.d("GameSocket", "--Group_Game--100游戏命令--152连胜活动-->>");
		myLog.d("zddz_007", "--Group_Game--100游戏命令--152连胜活动-->>");
		CMD_S_ContinueWinInfo mWinInfo_temp=new CMD_S_ContinueWinInfo(data);
		WinInfo_here=mWinInfo_temp;
		myBg_Operate_Group.Add_LianShengReward(WinInfo_here);
		myMenu_Group.mLSReward_group.setContentText(WinInfo_here);
	}

	/**
	 * A streak award. For the self seat, it moves the streak text to the next step, reads type, id
	 * and count at the award index, adds beans or ingots to UserSelfInfor, keeps goods awards for
	 * the end animation, and shows the award on the result panel.
	 */
	public void deal_CMD_S_ContinueWinAward(byte[]data){
		myLog.e("GameSocket", "--Group_Game--100游戏命令--153连胜奖励-->>");
		CMD_S_ContinueWinAward mWinAward_temp=new CMD_S_ContinueWinAward(data);
		if(mWinAward_temp.wChairID==myPlayer_Infor_Group.ChairId_Self){
			myLog.e("GameSocket", "--Group_Game--100游戏命令--153连胜奖励--本玩家-->>");
			if(WinInfo_here!=null){
				try{
					// The index starts at 0, so the text step is index + 1. For example, index 2
					// updates the text to step 3 and reads the third award entries.
					WinInfo_here.deal_text(mWinAward_temp.cbContinueWinIndex+1);
					myBg_Operate_Group.Add_LianShengReward(WinInfo_here);
					myMenu_Group.mLSReward_group.setContentText(WinInfo_here);
					myLog.e("zddz_003","--Group_Game--100游戏命令--153连胜奖励--变更连胜任务提示语-last>>");
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			//在比赛界面弹出奖励说明
			int AwardType,AwardId;
			long AwardNum;
			// If the stored info is missing or the index is out of range, the award is dropped and
			// nothing is shown.
			try{
				AwardType=WinInfo_here.cbAwardType[mWinAward_temp.cbContinueWinIndex];
				AwardId=WinInfo_here.cbAwardId[mWinAward_temp.cbContinueWinIndex];
				AwardNum=WinInfo_here.cbAwardCount[mWinAward_temp.cbContinueWinIndex];
			}catch(Exception e){
				myLog.e("GameSocket", "--Group_Game--100游戏命令--153连胜奖励--本玩家--Exception-->>"+e);
				e.printStackTrace();
				WinAward_here=null;
				return;
			}
			WinAward_here=null;
			//按照奖励类型变更玩家酷豆值
			if(AwardType==1){
				UserSelfInfor.lKuDouCo+=AwardNum;
				deal_kudou_change();
			}else if(AwardType==2){
				UserSelfInfor.yuanBaoNum+=AwardNum;
				deal_yuanbao_change();
			}else if(AwardType==3){
				WinAward_here=mWinAward_temp;
				myLog.e("GameSocket", "--Group_Game--100游戏命令--153连胜奖励--本玩家--ok-->>");
			}else{
				return;
			}
			myGameOver_Group.deal_LS_show(mWinAward_temp.cbContinueWinIndex+1,AwardType,AwardNum,AwardId);
		}else{
			myLog.d("GameSocket", "--Group_Game--100游戏命令--153连胜奖励--非本玩家-->>");
		}
	}
	/**
	 * Shows the streak time info on the table banner.
	 */
	public void deal_CMD_S_ContinueWinTimeInfo(byte[]data){
		myLog.d("GameSocket", "--Group_Game--100游戏命令--154连胜时间-->>");
		CMD_S_ContinueWinTimeInfo mWinTimeInfo=new CMD_S_ContinueWinTimeInfo(data);
		myBg_Operate_Group.Add_LianShengTime(mWinTimeInfo);
	}
	
	/**
	 * A player joined or was listed: stores the id, nickname and face for the matching seat, draws
	 * the head and amount in the playing or the waiting style according to GameStatus, and fills
	 * the menu card with match fields or win-rate fields.
	 */
	public void deal_USER_COME(PlayerInfor mPlayerInfor){
		myLog.e("GameSocket", "--Group_Game--100游戏命令--100用户进入-->>");
		if(mPlayerInfor!=null){
			long ChairID=mPlayerInfor.wChairID,userID=mPlayerInfor.dwUserID;
			String nick=mPlayerInfor.NickName;
			int FaceID=mPlayerInfor.wFaceID;
			long GameGold;
			// Both inner branches pick the same field, so only KuDouType decides between lGold and
			// lScore.
			if(KuDouType){
				if(DaLiType){
					GameGold=mPlayerInfor.lGold;
				}else{
					GameGold=mPlayerInfor.lGold;
				}
			}else{
				if(DaLiType){
					GameGold=mPlayerInfor.lScore;
				}else{
					GameGold=mPlayerInfor.lScore;
				}
			}
			if(ChairID==myPlayer_Infor_Group.ChairId_Left){
				//左玩家
				myPlayer_Infor_Group.userID_Left=userID;
				myPlayer_Infor_Group.Nick_Left=nick;
				myPlayer_Infor_Group.FaceID_Left=FaceID;
				//更新Bag_Operate
				if(GameStatus==2){
					myBg_Operate_Group.setHead_Left_StartGame(myPlayer_Infor_Group.LordMark_Left);
					myBg_Operate_Group.set_Left_ku_ji_Playing(GameGold);
				}else{
					myBg_Operate_Group.setHead_Left_SendCard(FaceID);
					myBg_Operate_Group.set_Left_ku_ji_Start(GameGold,true);
					myBg_Operate_Group.set_Left_nick_Start(nick);
				}
				//更新Menu
				if(DaLiType){
					myMenu_Group.PlayerInfor_Left.set_nick(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_Member(mPlayerInfor.cbMember);
					myMenu_Group.PlayerInfor_Left.set_Head(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_Order(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_PaiMing(mPlayerInfor);
				}else{
					myMenu_Group.PlayerInfor_Left.set_nick(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_Member(mPlayerInfor.cbMember);
					myMenu_Group.PlayerInfor_Left.set_Head(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_WinRate(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_ZhanJi(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_kudou_jifen(GameGold);
				}
			}else if(ChairID==myPlayer_Infor_Group.ChairId_Self){
				//本玩家
				if(userID==UserSelfInfor.userID){
					myPlayer_Infor_Group.Nick_Self=nick;
					myPlayer_Infor_Group.FaceID_Self=FaceID;
					//更新Menu
					if(DaLiType){
						myMenu_Group.PlayerInfor_Self.set_Order(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_Member(mPlayerInfor.cbMember);
						myMenu_Group.PlayerInfor_Self.set_Head(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_PaiMing(mPlayerInfor);
						deal_PaiMing_Self();
						deal_jifen_change();
					}else{
						myMenu_Group.PlayerInfor_Self.set_nick(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_Member(mPlayerInfor.cbMember);
						myMenu_Group.PlayerInfor_Self.set_Head(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_WinRate(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_ZhanJi(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_kudou_jifen(GameGold);
					}
				}
			}else if(ChairID==myPlayer_Infor_Group.ChairId_Right){
				//右玩家
				myPlayer_Infor_Group.userID_Right=userID;
				myPlayer_Infor_Group.Nick_Right=nick;
				myPlayer_Infor_Group.FaceID_Right=FaceID;
				//更新Bag_Operate
				if(GameStatus==2){
					myBg_Operate_Group.setHead_Right_StartGame(myPlayer_Infor_Group.LordMark_Right);
					myBg_Operate_Group.set_Right_ku_ji_Playing(GameGold);
				}else{
					myBg_Operate_Group.setHead_Right_SendCard(FaceID);
					myBg_Operate_Group.set_Right_ku_ji_Start(GameGold,true);
					myBg_Operate_Group.set_Right_nick_Start(nick);
				}
				//更新Menu
				if(DaLiType){
					myMenu_Group.PlayerInfor_Right.set_nick(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_Order(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_Member(mPlayerInfor.cbMember);
					myMenu_Group.PlayerInfor_Right.set_Head(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_PaiMing(mPlayerInfor);
				}else{
					myMenu_Group.PlayerInfor_Right.set_nick(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_Member(mPlayerInfor.cbMember);
					myMenu_Group.PlayerInfor_Right.set_Head(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_WinRate(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_ZhanJi(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_kudou_jifen(GameGold);
				}
			}else{
				myLog.d("GameSocket", "--Group_Game--deal_USER_COME--座位号不对->>"+ChairID);
			}
		}
	}
	/**
	 * A status change: it updates the stored user id and, outside play, redraws the opponent's
	 * waiting head with the new face.
	 */
	public void deal_USER_STATUS(PlayerInfor mPlayerInfor){
		myLog.e("GameSocket", "--Group_Game--100游戏命令--101用户状态-->>");
		if(mPlayerInfor!=null){
			long ChairID=mPlayerInfor.wChairID,userID=mPlayerInfor.dwUserID;
			int FaceID=mPlayerInfor.wFaceID;
			long GameGold;
			if(KuDouType){
				if(DaLiType){
					GameGold=mPlayerInfor.lGold;
				}else{
					GameGold=mPlayerInfor.lGold;
				}
			}else{
				if(DaLiType){
					GameGold=mPlayerInfor.lScore;
				}else{
					GameGold=mPlayerInfor.lScore;
				}
			}
			if(ChairID==myPlayer_Infor_Group.ChairId_Left){
				//左玩家
				myPlayer_Infor_Group.userID_Left=userID;
				//更新Bag_Operate
				if(GameStatus!=2){
					myBg_Operate_Group.setHead_Left_SendCard(FaceID);
				}
			}else if(ChairID==myPlayer_Infor_Group.ChairId_Self){
				//本玩家
				if(userID==UserSelfInfor.userID){
				}
			}else if(ChairID==myPlayer_Infor_Group.ChairId_Right){
				//右玩家
				myPlayer_Infor_Group.userID_Right=userID;
				//更新Bag_Operate
				if(GameStatus!=2){
					myBg_Operate_Group.setHead_Right_SendCard(FaceID);
				}
			}else{
				myLog.d("GameSocket", "--Group_Game--deal_USER_SCORE--座位号不对->>"+ChairID);
			}
		}
	}
	/**
	 * An amount change. Opponent updates apply only when the user id matches the one stored for
	 * that seat, so a record for a player who already left the chair is ignored.
	 */
	public void deal_USER_SCORE(PlayerInfor mPlayerInfor){
		if(mPlayerInfor!=null){
			long ChairID=mPlayerInfor.wChairID,userID=mPlayerInfor.dwUserID;
			long GameGold;
			if(KuDouType){
				if(DaLiType){
					GameGold=mPlayerInfor.lGold;
				}else{
					GameGold=mPlayerInfor.lGold;
				}
			}else{
				if(DaLiType){
					GameGold=mPlayerInfor.lScore;
				}else{
					GameGold=mPlayerInfor.lScore;
				}
			}
			if(ChairID==myPlayer_Infor_Group.ChairId_Left&&myPlayer_Infor_Group.userID_Left==userID){
				//左玩家
				//更新Bag_Operate
				if(GameStatus==2){
					myBg_Operate_Group.set_Left_ku_ji_Playing(GameGold);
				}else{
					myBg_Operate_Group.set_Left_ku_ji_Start(GameGold,false);
				}
				//更新Menu
				if(DaLiType){
					myMenu_Group.PlayerInfor_Left.set_Order(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_PaiMing(mPlayerInfor);
				}else{
					myMenu_Group.PlayerInfor_Left.set_WinRate(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_ZhanJi(mPlayerInfor);
					myMenu_Group.PlayerInfor_Left.set_kudou_jifen(GameGold);
				}
			}else if(ChairID==myPlayer_Infor_Group.ChairId_Self){
				//本玩家
				if(userID==UserSelfInfor.userID){
					if(DaLiType){
						myMenu_Group.PlayerInfor_Self.set_Order(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_PaiMing(mPlayerInfor);
						deal_PaiMing_Self();
						deal_jifen_change();
					}else{
						myMenu_Group.PlayerInfor_Self.set_WinRate(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_ZhanJi(mPlayerInfor);
						myMenu_Group.PlayerInfor_Self.set_kudou_jifen(GameGold);
					}
				}
			}else if(ChairID==myPlayer_Infor_Group.ChairId_Right&&myPlayer_Infor_Group.userID_Right==userID){
				//右玩家
				//更新Bag_Operate
				if(GameStatus==2){
					myBg_Operate_Group.set_Right_ku_ji_Playing(GameGold);
				}else{
					myBg_Operate_Group.set_Right_ku_ji_Start(GameGold,false);
				}
				//更新Menu
				if(DaLiType){
					myMenu_Group.PlayerInfor_Right.set_Order(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_PaiMing(mPlayerInfor);
				}else{
					myMenu_Group.PlayerInfor_Right.set_WinRate(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_ZhanJi(mPlayerInfor);
					myMenu_Group.PlayerInfor_Right.set_kudou_jifen(GameGold);
				}				
			}else{
				myLog.d("GameSocket", "--Group_Game--deal_USER_SCORE--座位号不对->>"+ChairID);
			}
		}
	}
	/**
	 * Redraws the menu ranking.
	 */
	public void updatePaiMing(){
		myMenu_Group.update_PaiMing();
	}
	/**
	 * Hides all three menu player cards.
	 */
	public void deal_RemovePlayerInfor(){
		myMenu_Group.PlayerInfor_Left.RemoveSelf();//左玩家
		myMenu_Group.PlayerInfor_Self.RemoveSelf();//本玩家
		myMenu_Group.PlayerInfor_Right.RemoveSelf();//右玩家		
	}
	public void deal_SUB_PK_GR_UPDATE_MEMBER(GameMain.GameMessageData mGMData){
		// A membership update is applied only to the left or right player, matched by user id. Any
		// other id returns without change.
		tagUserInfor mtagUserInfor=new tagUserInfor();
		mtagUserInfor.WriteTo_UpdateUserMember(mGMData.data);
		if(mtagUserInfor.dwUserID==myPlayer_Infor_Group.userID_Left){
			//左玩家
			myMenu_Group.PlayerInfor_Left.set_Member(mtagUserInfor.cbMember);
		}else if(mtagUserInfor.dwUserID==myPlayer_Infor_Group.userID_Right){
			//右玩家
			myMenu_Group.PlayerInfor_Right.set_Member(mtagUserInfor.cbMember);
		}else{
			//非游戏中玩家
			return;
		}
	}
	//查询玩家信息
	public void getPlayer_Infor(){
		// Asks the server for info on the two chairs other than the self one, at the self player's
		// table.
		int TablID_Self=Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID).wTableID;
		for(int i=0;i<3;i++){
			if(i!=myPlayer_Infor_Group.ChairId_Self){
				//排除本玩家
				getUserInfor(TablID_Self,i);
			}
		}
	}
	/**
	 * Sends one chair-info request for the given table and chair.
	 */
	public void getUserInfor(int tableID_now,int chairID_now){
		CMD_C_USER_CHAIR_INFO_REQ mBasePacket_3_USER_CHAIR_INFO_REQ=new CMD_C_USER_CHAIR_INFO_REQ(tableID_now,chairID_now);
		sendSocketData(mBasePacket_3_USER_CHAIR_INFO_REQ.getData(),"--请求玩家信息-->>");
	}
	public void UpdateAllPlayerData(){
		
	}
	
	public void InitGameView_free_DaLi(byte[] data) 
	{
		// Match free state reuses the bean-mode free restore.
		myLog.i("GameSocket", 
				"--Group_Game--InitGameView_free_DaLi-->>");
		InitGameView_free__KuDou(data);
	}

	public void InitGameView_JiaoFen_DaLi(byte[] data) 
	{
		// Match bidding state reuses the bean-mode restore, then refreshes the ranking.
		myLog.i("GameSocket",
				"--Group_Game--InitGameView_JiaoFen_DaLi-->>");
		InitGameView_JiaoFen__KuDou(data);
		//更新排名
		updatePaiMing();
		
	}

	public void Init_GameView_playing_DaLi(byte[] data) 
	{
		// Match playing state reuses the bean-mode restore, then refreshes the ranking.
		myLog.i("GameSocket",
				"--Group_Game--Init_GameView_playing_DaLi-->>");
		Init_GameView_playing__KuDou(data); 
		//更新排名
		updatePaiMing();
	}
	public void deal_CMD_GF_Match_AwardInfo(byte[]data){
		// Match award. If the result panel is still on stage, the award is held and shown 5
		// seconds later; clearActions first cancels any earlier pending callback. Otherwise the
		// certificate opens at once.
		myLog.d("GameSocket","--Group_Game--103比赛消息--713比赛奖状-->>");
		CMD_GF_Match_AwardInfo AwardInfo=new CMD_GF_Match_AwardInfo(data);
		//显示奖状 结束游戏
		GameStatus=0;
		deal_RemovePlayerInfor();
		
		if(getChildren().contains(myGameOver_Group, false)){
			//显示小结算界面 
			if(myDaLiWait_Group!=null){
				myDaLiWait_Group.RemoveSelf();
			}
			AwardInfo_delay=AwardInfo;
			clearActions();
			//5秒后回调结算
			addAction(Actions.delay(5, Actions.run(new Runnable(){
				@Override
				public void run(){
					deal_delay_AwardInfo();
				}
			})));
			
		}else{
			if(myDaLiWait_Group!=null){
				myDaLiWait_Group.RemoveSelf();
			}
			AwardInfo_delay=null;
			//添加奖状
			myJiangZhuang_Group.AddSelf(AwardInfo);
		}
	}
	public void deal_delay_AwardInfo(){
		// Cancels any pending delayed award. It then shows the held award, or puts the waiting
		// panel back when none is held.
		clearActions();
		if(AwardInfo_delay!=null){
			//显示奖状
			if(myDaLiWait_Group!=null){
				myDaLiWait_Group.RemoveSelf();
			}
			myJiangZhuang_Group.AddSelf(AwardInfo_delay);
		}else{
			if(myDaLiWait_Group!=null){
				myDaLiWait_Group.AddSelf(mySlideCards_Group);
			}
		}
	}
	/**
	 * Uses value equality to check whether the certificate group is on stage.
	 */
	public boolean getContain_JiangZhuang_Group(){
		return getChildren().contains(myJiangZhuang_Group, false);
	}
	
	/**
	 * Promotion: hides the waiting panel, plays the promotion sound and starts its animation.
	 */
	public void deal_jinji(){
		if(myDaLiWait_Group!=null){
			myDaLiWait_Group.RemoveSelf();
		}
		playSoundPool("JinJi");
		myAnimation_Group.Add_JinJiAnimaActor();
	}
	public void deal_SUB_GF_MATCH_TURN_INFO(GameMain.GameMessageData mGMData) {
		// Round info: records the game count, stage and base score. Stage 2 writes the preliminary
		// text with game count, base and out score and shows the out score. Stage 4 writes the
		// final round text. The waiting panel gets the data too.
		CMD_GF_Match_TurnInfo TurnInfo=
				new CMD_GF_Match_TurnInfo(mGMData.data);
		//设置游戏局数、比赛场景和底注
		GameCount=TurnInfo.lGameCount;
		MatchScene_DaLi=TurnInfo.cbMatchScene;
		myBg_Operate_Group.BaseScore.SetNumber(TurnInfo.lBaseScore);
		//更新Menu比赛界面显示信息
		if(TurnInfo.cbMatchScene==2){
			String text_str_a="预赛(第"+TurnInfo.lGameCount+"局),"+
					"基数("+TurnInfo.lBaseScore+"),"+
					"淘汰分数("+TurnInfo.lMatchOutScore+")";
			myMenu_Group.set_DangQianJieduan(text_str_a);
			myMenu_Group.set_DangQianSaiZhi("打立出局");
			//在动画层显示淘汰分数
			myAnimation_Group.setTaoTaiFenShu(TurnInfo.lMatchOutScore);
		}else if(TurnInfo.cbMatchScene==4){
			String text_str_a="决赛,"+
					"第"+TurnInfo.cbCurFinalRountSec+"轮,"+
					"第"+TurnInfo.cbCurFinalGameCount+"局"+
					"(共"+TurnInfo.cbFinalRoundCount+"轮,"+
					"每轮"+TurnInfo.cbFinalGameCount+"局)";
			myMenu_Group.set_DangQianJieduan(text_str_a);
			myMenu_Group.set_DangQianSaiZhi("瑞士移位");
		}
		if(myDaLiWait_Group!=null){
			myDaLiWait_Group.set_CMD_GF_Match_TurnInfo(TurnInfo);
		}
	}

	public void deal_SUB_GF_MATCH_SCENE(GameMain.GameMessageData mGMData)
	{
    	// Scene info: records the player count and stage, refreshes the self rank, and sets the
    	// bottom-right text. Stage 2 shows the stop and promotion counts. Stages 3 and 4 show the
    	// promotion count when the stop count is non-zero, and the championship text when it is 0.
    	CMD_GF_Match_SceneInfo Info = new CMD_GF_Match_SceneInfo(mGMData.data);
		CurrentPeople = Info.wNowCount;
		myLog.i("zddz_002","--Group_Game--103比赛消息--701场景信息--wNowCount-->>"+Info.wNowCount);
		deal_PaiMing_Self();
		MatchScene_DaLi = Info.cbMatchScene;
		//底部文字 当前阶段
		if(Info.cbMatchScene==2)  //预赛
		{
			CurrentPeople = Info.wNowCount;
			PromotionCount = Info.wPromotionCount;
		}
		else  if(Info.cbMatchScene==4)  //冠军赛
		{
			if(Info.wStopCount!=0)  //决赛
    		{
    			myAnimation_Group.setJinJiNum(Info.wPromotionCount);
    		}
		}
		else  if(Info.cbMatchScene==3)  //决赛
		{
			if(Info.wStopCount!=0)
    		{
    			myAnimation_Group.setJinJiNum(Info.wPromotionCount);
    		}
		}
		//按需显示
		if(Info.cbMatchScene==2)  //预赛
		{
			myBg_Operate_Group.set_RB_Text(Info.wStopCount,Info.wPromotionCount);
		}
		else if(Info.cbMatchScene==4||Info.cbMatchScene==3) //冠军赛
		{
			if(Info.wStopCount!=0)  //决赛
    		{
    			myBg_Operate_Group.set_RB_Text_SECOND("1名晋级,2名排名,3名淘汰");
    		}
    		else
    		{
    			myAnimation_Group.setJueSai_Hint();
    			myBg_Operate_Group.set_RB_Text_SECOND("冠军争夺");
    		}
		}
		else
		{
			myBg_Operate_Group.set_RB_Text(Info.wStopCount,Info.wPromotionCount);
		}
		if(myDaLiWait_Group!=null)
		{
			myDaLiWait_Group.set_CMD_GF_Match_SceneInfo(Info);
		}
	}
	public void deal_SUB_GF_MATCH_OFFLINE_REENTER(CMD_GF_Match_OffLineScene OffLineScene)
	{
		
		// Re-entry after going offline: restores the base score, player count, game count and
		// stage, then the bottom-right text and the menu stage text, with the same rules as the
		// scene and round handlers.
		myBg_Operate_Group.BaseScore.SetNumber(OffLineScene.lBaseScore);
		CurrentPeople = OffLineScene.wNowCount;   
		GameCount = OffLineScene.lGameCount;
		MatchScene_DaLi = OffLineScene.cbMatchScene;
		myLog.i("zddz_002","--Group_Game--103比赛消息--711重进比赛--wNowCount-->>"+OffLineScene.wNowCount);
		deal_PaiMing_Self();
		//底部文字 当前阶段
		if(OffLineScene.cbMatchScene==2)   //预赛
		{
			CurrentPeople = OffLineScene.wNowCount;
			PromotionCount = OffLineScene.wPromotionCount;
			//按需显示
			myBg_Operate_Group.set_RB_Text(OffLineScene.wStopCount,OffLineScene.wPromotionCount);
		}
		else if(OffLineScene.cbMatchScene==4||OffLineScene.cbMatchScene==3) //冠军赛
		{
			if(OffLineScene.wStopCount!=0)  //决赛
    		{
    			//按需显示
				myBg_Operate_Group.set_RB_Text_SECOND("1名晋级,2名排名,3名淘汰");
    		}
    		else
    		{
    			//按需显示
    			myBg_Operate_Group.set_RB_Text_SECOND("冠军争夺");
    		}
		}
		else
		{
			//按需显示
			myBg_Operate_Group.set_RB_Text(OffLineScene.wStopCount,OffLineScene.wPromotionCount);
		}
		
		MatchScene_DaLi = OffLineScene.cbMatchScene;
		if(OffLineScene.cbMatchScene==2)   //预赛
		{
			String text_str_a="预赛(第"+OffLineScene.lGameCount+"局),基数("+OffLineScene.lBaseScore+"),淘汰分数("+OffLineScene.lMatchOutScore+")";
			myMenu_Group.set_DangQianJieduan(text_str_a);
			String DangQianSaiZhi = "打立出局";
			myMenu_Group.set_DangQianSaiZhi(DangQianSaiZhi); 
		}
		else  if(OffLineScene.cbMatchScene==4) //冠军赛
		{
			String text_str_a = "决赛,第"+OffLineScene.cbCurFinalRountSec+"轮,第"+OffLineScene.cbCurFinalGameCount+"局(共"+OffLineScene.cbFinalRoundCount+"轮,每轮"+OffLineScene.cbFinalGameCount +"局)";
			myMenu_Group.set_DangQianJieduan(text_str_a);
			String DangQianSaiZhi = "瑞士移位";
			myMenu_Group.set_DangQianSaiZhi(DangQianSaiZhi); 
		}
		if(myDaLiWait_Group!=null)
		{
			myDaLiWait_Group.set_CMD_GF_Match_OffLineScene(OffLineScene);
		}
	}
	
	public void deal_PaiMing_Self() //只显示自己的名次 排名处理
	{
		// Clamps the rank and the player count to at least 0 and writes the rank to the table, the
		// self player record, the menu and the waiting panel, but only when the rank display
		// exists. The menu ranking is refreshed in every case.
		myLog.i("zddz_003","--Group_Game--deal_PaiMing_Self--SelfPaiMing->>"+SelfPaiMing);
		if(myBg_Operate_Group.PaiMingSelf!=null)
		{
			if(SelfPaiMing<0)
			{
				SelfPaiMing = 0;
			}
			if(CurrentPeople<0)
			{
				CurrentPeople = 0;
			}
			myBg_Operate_Group.PaiMingSelf.SetNumber(SelfPaiMing,CurrentPeople);
			
			PlayerInfor mPlayerInfor = Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
			if(mPlayerInfor!=null)
			{
				mPlayerInfor.wMatchOrder = SelfPaiMing;
			}
			
			myMenu_Group.PlayerInfor_Self.set_PaiMing(SelfPaiMing);
			if(myDaLiWait_Group!=null)
			{
				myDaLiWait_Group.set_PaiMing_text(SelfPaiMing, CurrentPeople);
			}
		}
		//更新排名
		updatePaiMing();
	}

	/**
	 * Shows a game message at the table, and on the waiting panel when it exists.
	 */
	public void setGameText(String text)
	{
		myPlayer_Infor_Group.setGameText(text);
		if(myDaLiWait_Group!=null)
		{
			myDaLiWait_Group.setCentreMassage(text);
		}		
	}

	public void deal_SUB_GF_MATCH_SWITCH_SERVER(GameMain.GameMessageData mGMData)
	{
		// A non-zero cbSwitchEnd lets the certificate offer entry to the next match.
		CMD_GF_Match_SwitchServer Match_SwitchServer = new CMD_GF_Match_SwitchServer(mGMData.data);
		myLog.w("zddz_001","--Group_Game--13比赛协调--717切换房间--cbSwitchEnd-->>"+Match_SwitchServer.cbSwitchEnd);
		
		if(Match_SwitchServer.cbSwitchEnd!=0)
		{
			myJiangZhuang_Group.setContinueBaoMing(true);
		}
	}
	
	public void AutoStart_send()
	{
		// Sends the ready packet.
		CMD_USER_READY mCMD_USER_READY = new CMD_USER_READY();
		sendSocketData(mCMD_USER_READY.getData(),"--Group_Game--游戏准备-->>");
	}
	public void AutoStart_Android_send()
	{
		// Sends the no-data packet (500, 1020) that the existing comment marks as continue in a
		// robot room.
		CMD_NO_DATA_SEND mCMD_NO_DATA_SEND = new CMD_NO_DATA_SEND(500,1020);//机器人继续游戏
		sendSocketData(mCMD_NO_DATA_SEND.getData(),"--Group_Game--机器人房间-继续游戏-->>");
	}
	
	public void ZhanPaiOver_send()//发派结束
	{
		// Hides the reveal bar and tells the server that dealing has finished.
		myLog.i("GameSocket","--GameView_TorvaLix--ZhanPaiOver_deal发牌结束-->>");
		myBg_Operate_Group.RemoveMingPaiBar();//明牌按钮组
		
		CMD_SENDCARD_END mCMD_SENDCARD_END = new CMD_SENDCARD_END();
		sendSocketData(mCMD_SENDCARD_END.getData(),"--Group_Game--发牌结束->>");
	}
	public void JiaoFen_send(int score_mark,boolean TimerMark)
	{
		// Sends the self bid. Timer and buttons go first. A bid made by hand (TimerMark false)
		// also starts the delay timer, and the voice and text follow the same codes as the bid
		// handler.
		myLog.i("GameSocket","--Group_Game--JiaoFen_deal-->>");
		
		myPlayer_Infor_Group.setClockTimer_remove();
		myBg_Operate_Group.RemoveCallLandorNo();
		myBg_Operate_Group.RemoveGrabLandorNo();
		if(!TimerMark)
		{
			myPlayer_Infor_Group.setClockTimer_DealDelayTime();//滑到自己的位置要延迟
		}
		
		if(score_mark==3)
    	{
    		playSoundPool_Gender("JiaoDiZhu", UserSelfInfor.sex);
    		myPlayer_Infor_Group.TextSelf.setCallLord();
    	}
    	else if(score_mark==100)
    	{
    		playSoundPool_Gender("BuJiao", UserSelfInfor.sex);
    		myPlayer_Infor_Group.TextSelf.setNoCallLord();
    	}
		else if(score_mark==9)
    	{
			playSoundPool_Gender("QiangDiZhu", UserSelfInfor.sex);
    		myPlayer_Infor_Group.TextSelf.setGrabLord();
    	}
    	else if(score_mark==200)
    	{
    		playSoundPool_Gender("BuQiang", UserSelfInfor.sex);
    		myPlayer_Infor_Group.TextSelf.setNoGrabLord();
    	}
    	else
    	{
    		myLog.i("bbb","--Group_Game--JiaoFen_deal--CallScore不对->>"+score_mark);
    	}
		// The bid code is sent as one byte. All four codes used here (3, 9, 100, 200) fit in an
		// unsigned byte.
		CMD_C_LAND_SCORE mCMD_C_LAND_SCORE = new CMD_C_LAND_SCORE((byte) score_mark);
		sendSocketData(mCMD_C_LAND_SCORE.getData(),"--Group_Game--JiaoFen_deal->>");
	}
	public void MingPai_send(int MingPaiValue) 
	{
		// Shows the self reveal mark, animation and voice, then sends the reveal value as one
		// byte.
		myLog.i("GameSocket", "--Group_Game--MingPai-->>");
		
		myBg_Operate_Group.AddMingPai_Self_Mark(); //文字提示
		myPlayer_Infor_Group.MingPaiMark_Self = true;
		myAnimation_Group.Add_MingPaiAnima_Self();
		playSoundPool_Gender("MingPai", UserSelfInfor.sex);
		CMD_C_MingPai mCMD_C_MingPai = new CMD_C_MingPai((byte) MingPaiValue);
		sendSocketData(mCMD_C_MingPai.getData(),"--Group_Game--MingPai->>");
	}

	public void Double_send(int num) 
	{
		// Sends the self doubling choice. A value above 1 shows the doubling mark, animation and
		// voice; anything else plays the decline voice.
		myLog.i("GameSocket", "--Group_Game--Double_deal--num-->>" + num);
		
		myPlayer_Infor_Group.setClockTimer_remove();
		myBg_Operate_Group.RemoveJiaBeiorNo();//加倍按钮组		
		if (num > 1) 
		{
			myBg_Operate_Group.AddJiaBei_Self_Mark(); //文字提示
			myAnimation_Group.Add_JiaBeiAnima_Self();
			playSoundPool_Gender("JiaBei", UserSelfInfor.sex);
		} 
		else 
		{			
			playSoundPool_Gender("BuJiaBei", UserSelfInfor.sex);
		}
		CMD_C_JiaBei mCMD_C_JiaBei = new CMD_C_JiaBei((byte) num);
		sendSocketData(mCMD_C_JiaBei.getData(),"--Group_Game--Double_deal->>");
	}

	public void Alert_send(int number) //报单提示 在这里没有用
	{
		
	}

	public void Trustee_send() 
	{
		// Enters trusteeship only when the self seat is not already in it, then sends status 1 for
		// the self chair.
		if(!myPlayer_Infor_Group.TrusteeMark_Self)
		{
			playSoundPool("TuoGuan");
			myPlayer_Infor_Group.TrusteeMark_Self = true;
			mySelf_Give_Card_Group.AddTrustee_Bg_Cannel();
			mySelf_Hold_Card_Group.setSelfTrustee(true);
			
			CMD_C_SysContrlStatus mCMD_C_SysContrlStatus = new CMD_C_SysContrlStatus(myPlayer_Infor_Group.ChairId_Self, 1L);
			sendSocketData(mCMD_C_SysContrlStatus.getData(),"--Group_Game--托管 ->>");
		}
	}
	public void NoTrustee_send()
	{
		// The cancel voice always plays, but the release (status 0) is sent only while a game is
		// running.
		playSoundPool("QuXiaoTuoGuan");
		if(GameStatus!=0)
		{
			CMD_C_SysContrlStatus mCMD_C_SysContrlStatus = new CMD_C_SysContrlStatus(myPlayer_Infor_Group.ChairId_Self, 0L);
			sendSocketData(mCMD_C_SysContrlStatus.getData(),"--Group_Game--不托管->>");
		}
	}
	public void BuChuPai_send(boolean TimerMark,boolean OutTimeMark)
	{
		// Shows the self pass: clears the self timer, buttons and trick and reselects the hand.
		// The packet is sent only when OutTimeMark is false, which also sets CurrentUser to -1 so
		// the pass echo from the server does not repeat this view.
		myLog.i("GameSocket", "--Group_Game--BuChuPai-->>");
		
		if(!TimerMark)
		{
			myPlayer_Infor_Group.setClockTimer_DealDelayTime();//滑到自己的位置要延迟
		}
		String[] sound = {"BuYao1","BuYao2"};
		int num = (int) (System.currentTimeMillis() % 2L);
		playSoundPool_Gender(sound[num], UserSelfInfor.sex);
		
		SlideChuPaiSelf_Out_Able = false;
		SlideChuPaiSelf_start_Able = true;
		mySlideCards_Group.clearSelf();//滑牌组
		myPlayer_Infor_Group.setClockTimer_remove();
		
		myBg_Operate_Group.RemoveCardOperate();//出牌按钮组
		mySelf_Give_Card_Group.clearSelfCard(); //点了不出 相当于上轮的没干掉     出牌区域文字提示
		myPlayer_Infor_Group.TextSelf.setPass();
		mySelf_Hold_Card_Group.ChongXuan();
		
		if(!OutTimeMark)
		{
			CurrentUser = -1;
			SUB_C_PASS_CARD mSUB_C_PASS_CARD = new SUB_C_PASS_CARD();
			sendSocketData(mSUB_C_PASS_CARD.getData(),"--Group_Game--BuChuPai_send->>");
		}
	}
	public void ChuPai_send(boolean MustAuto,SlideCards_Group.SlideCardsData mSlideCardsData)
	{
		// Plays self cards. Done by hand (MustAuto false), it validates the raised cards against
		// the table. Done automatically, it plays the card in the last slot of Receive_card. On
		// success it animates at once and sends the packet after a short delay.
		myLog.i("GameSocket", "--Group_Game--ChuPai_send-->>");
		
		myBg_Operate_Group.RemoveMingPaiOver();
		int[] cardData = new int[20];
		PointF[] mPointF = new PointF[20];
		int[] CardType = new int[1];
		int[] LeftCardNum = new int[1];
		int select_num_temp = 0;

		if(!MustAuto)
		{
			myPlayer_Infor_Group.setClockTimer_DealDelayTime();  //发牌的时候自动出牌也会唤起一次啊，并不是要延迟
			// getUpCardsData returns the number of selected cards, or -1 for an invalid type, 0
			// for nothing selected, or -2 for a play that cannot beat the table. It also fills the
			// card type and the number of cards left.
			select_num_temp = mySelf_Hold_Card_Group.getUpCardsData(cardData, mPointF, lastPassCard,lastPassCardNum, SelfChuPaiMust, CardType,LeftCardNum); 
			// A slide play brings its own card positions, so the fly animation starts where the
			// finger released.
			if(mSlideCardsData!=null)
			{
				mPointF = mSlideCardsData.mPointF;
			}
			else
			{
				mySlideCards_Group.clearSelf();//滑牌组
			}
		} 
		else 
		{
		try 
		{
	    	mySelf_Give_Card_Group.clearSelfCard();  //出牌区域文字提示
			myPlayer_Infor_Group.setClockTimer_remove();
			myBg_Operate_Group.RemoveCardOperate();//出牌按钮组
			mySelf_Hold_Card_Group.ChongXuan();
			mySlideCards_Group.clearSelf();//滑牌组
			// An exception in this automatic path is printed, and nothing is played or sent.
			cardData[0] = mySelf_Hold_Card_Group.Receive_card[mySelf_Hold_Card_Group.Receive_card.length-1];
			mPointF = new PointF[1];
			select_num_temp = mySelf_Hold_Card_Group.getCardXY_ByCardData(cardData, mPointF, null, 0,true, LeftCardNum);
			playSound_CardType(cardData, 1,1, SelfChuPaiMust==true?0:1, UserSelfInfor.sex);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		}
		final int select_num = select_num_temp;
		if(select_num==-1)
		{
			myLog.e("GameSocket", "--Group_Game--ChuPai_send--牌型错误-->>");
			myPlayer_Infor_Group.AddCardError();
			mySelf_Hold_Card_Group.ChongXuan();
		}
		else if(select_num==0)
		{
			myLog.e("GameSocket", "--Group_Game--ChuPai_send--没有选中牌-->>");
			myPlayer_Infor_Group.AddCardError();
			mySelf_Hold_Card_Group.ChongXuan();
		}
		else if(select_num==-2)
		{
			myLog.e("GameSocket", "--Group_Game--ChuPai_send--不能压制玩家牌型-->>");
			myPlayer_Infor_Group.AddCardError();
			mySelf_Hold_Card_Group.ChongXuan();
		}
		else  
		{
			// A valid play: the self turn ends locally (CurrentUser -1), and one card left offers
			// auto-play.
			SlideChuPaiSelf_start_Able = true;//杀牌 要出牌 出牌有可能出不一样  有可能机器人会有出牌  所以还是要的
			SlideChuPaiSelf_Out_Able = false;
			CurrentUser = -1;
			
			//剩余张数 记录
			Add_AutoChuPai(LeftCardNum[0]);
			
			//一些清理
			myPlayer_Infor_Group.setClockTimer_remove();
			myBg_Operate_Group.RemoveCardOperate();//按钮组
			Alert_send(LeftCardNum[0]);//对少于两张时而言
			
			//动画 音乐  牌动  一些牌动画和音乐条件延迟时间
			float time_differ = 0.5F;
			if(CardType[0]==12)  //王炸
			{
				time_differ = 1.5F;
				GameNewTurn = 0;
				myAnimation_Group.Add_WangZhaAnima();
				float total_time = WangZhaAnimaActor.total_time;
				myBg_Operate_Group.TotalTimes.Add_TimesNum(2L);
			}		
			else if(CardType[0]==11)  //炸弹2次
			{
				myAnimation_Group.Add_ZhaDanAnima();
				myBg_Operate_Group.TotalTimes.Add_TimesNum(2L);
			}
			else if(CardType[0]==13)  //飞机
			{
				myAnimation_Group.Add_PlaneAnima();
			}
			else if(CardType[0]==4)  //单顺
			{
				myAnimation_Group.Add_DanShunAnima_Self();
			}
			else if(CardType[0]==5)  //双顺
			{
				myAnimation_Group.Add_ShuangShunAnima_Self();
			}
			
			// 延迟发送出牌数据，让动画先播放
			mySelf_Hold_Card_Group.clearActions();
			mySelf_Hold_Card_Group.addAction(Actions.delay(time_differ, Actions.run(new Runnable() 
			{
				@Override
				public void run() 
				{
					CMD_C_OutCard mCMD_C_OutCard = new CMD_C_OutCard(select_num, cardData);
					sendSocketData(mCMD_C_OutCard.getData(),"--Group_Game--ChuPai_send->>");
				}
			})));
			playSound_CardType(cardData, select_num,CardType[0], SelfChuPaiMust==true?0:1, UserSelfInfor.sex);
			mySelf_Hold_Card_Group.ChuPaiDongHua();
			//进行真实牌的数据  互不干扰
			int[] cardDataTrue = new int[select_num];
			PointF[] mPointFTrue = new PointF[select_num];
			System.arraycopy(cardData, 0, cardDataTrue, 0, select_num);
			System.arraycopy(mPointF, 0, mPointFTrue, 0, select_num);
			mySelf_Give_Card_Group.addSelfCard(cardDataTrue, mPointFTrue,mSlideCardsData!=null);

			myLog.e("GameSocket", "--Group_Game--ChuPai_send--last-->>");
		}
	}
	public void ChuPai_send_____bb()
	{
		// Runs the same selection and validation as a manual ChuPai_send and moves the cards to
		// the played area, but sends no packet, queues no delayed action and leaves CurrentUser as
		// it is.
		myLog.i("GameSocket", "--Group_Game--ChuPai_send-->>");
		
		myBg_Operate_Group.RemoveMingPaiOver();
		int[] cardData = new int[20];
		PointF[] mPointF = new PointF[20];
		int[] CardType = new int[1];
		int[] LeftCardNum = new int[1];

		myPlayer_Infor_Group.setClockTimer_DealDelayTime();
		int select_num_temp = mySelf_Hold_Card_Group.getUpCardsData(cardData, mPointF, lastPassCard,lastPassCardNum, SelfChuPaiMust, CardType,LeftCardNum); 
		mySlideCards_Group.clearSelf();//滑牌组
		
		final int select_num = select_num_temp;
		if(select_num==-1)
		{
			myLog.e("GameSocket", "--Group_Game--ChuPai_send--牌型错误-->>");
			myPlayer_Infor_Group.AddCardError();
			mySelf_Hold_Card_Group.ChongXuan();
		}
		else if(select_num==0)
		{
			myLog.e("GameSocket", "--Group_Game--ChuPai_send--没有选中牌-->>");
			myPlayer_Infor_Group.AddCardError();
			mySelf_Hold_Card_Group.ChongXuan();
		}
		else if(select_num==-2)
		{
			myLog.e("GameSocket", "--Group_Game--ChuPai_send--不能压制玩家牌型-->>");
			myPlayer_Infor_Group.AddCardError();
			mySelf_Hold_Card_Group.ChongXuan();
		}
		else  
		{
			SlideChuPaiSelf_start_Able = true;//杀牌 要出牌 出牌有可能出不一样  有可能机器人会有出牌  所以还是要的
			SlideChuPaiSelf_Out_Able = false;
			
			//剩余张数 记录
			Add_AutoChuPai(LeftCardNum[0]);
			
			//一些清理
			myPlayer_Infor_Group.setClockTimer_remove();
			myBg_Operate_Group.RemoveCardOperate();//按钮组
			mySelf_Hold_Card_Group.ChuPaiDongHua();
			//进行真实牌的数据  互不干扰
			int[] cardDataTrue = new int[select_num];
			PointF[] mPointFTrue = new PointF[select_num];
			System.arraycopy(cardData, 0, cardDataTrue, 0, select_num);
			System.arraycopy(mPointF, 0, mPointFTrue, 0, select_num);
			mySelf_Give_Card_Group.addSelfCard(cardDataTrue, mPointFTrue,false);

			myLog.e("GameSocket", "--Group_Game--ChuPai_send--last-->>");
		}
	}
	public void deal_CardsChange()
	{
		// Enables the play button only when the raised cards form a valid play for the table.
		if (getCardsAble())
		{
			myBg_Operate_Group.setChuPai_State(true);
		} else 
		{
			myBg_Operate_Group.setChuPai_State(false);
		}
	}

	public void deal_USER_TREASUR_INFO_KuDou()//用户信息--玩家宝箱信息364
	{
		// Player treasure-box info, skipped in match mode. A closed box hides the widget. The
		// short text is shown when non-empty. When the box can be opened (bCanOpenTreasureBox 1),
		// the open animation starts, the chat hint goes away and fixed markup text is shown.
		myLog.i("zddz_003", "--Group_Game--2用户信息--玩家宝箱信息364--游戏前发->>");
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--2用户信息--玩家宝箱信息364--打立出局没有宝箱-->>");
			return;
		}
		if(TreasureBox.close_mark)//关闭宝箱
		{
			myBg_Operate_Group.setBaoXiang_Gone();
			return;
		}
		
		if(!TreasureBox.text_short.equals(""))//短描述
		{
			myBg_Operate_Group.setBaoXiangText(TreasureBox.text_short);
		}
		
		if(TreasureBox.myUserTreasureBoxInfo!=null)//2用户宝箱信息-有无宝箱
		{
			myBg_Operate_Group.addBaoXiang();

			//可开宝箱
			if(TreasureBox.myUserTreasureBoxInfo.bCanOpenTreasureBox==1)
			{
				myBg_Operate_Group.BaoXiangOpenMark=true;
				myBg_Operate_Group.startBaoXiangAnima(); //开启动画
				myPlayer_Infor_Group.removeBaoXiangHint();
				myBg_Operate_Group.setBaoXiangText("[#fff29Bff]开宝箱 得实物");
			}
		}
	}
	public void deal_TREASUREBOX_INFO_KuDou()//房间属性--宝箱信息120--游戏前发
	{
		// Room treasure-box info, skipped in match mode. The long text is put into the chat hint
		// when room box info exists.
		myLog.i("zddz_003", "--Group_Game--3房间属性--宝箱信息120--游戏前发->>");
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--3房间属性--宝箱信息120--游戏前发--打立出局没有宝箱-->>");
			return;
		}
		
		if(TreasureBox.myTreasureBoxInfo!=null)//有宝箱放在聊天框
		{
			myPlayer_Infor_Group.setBaoXiangHint(TreasureBox.text_long);
		}
	}
	
	public void addBaoXiangHint()//添加宝箱聊天提示
	{
		// Adds the treasure chat hint, except in match mode.
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--打立出局没有宝箱-->>");
			return;
		}
		
		myPlayer_Infor_Group.addBaoXiangHint();
	}
	
	
	public void deal_CAN_OPEN_TREASUREBOX_KuDou()//用户信息--玩家宝箱信息（可开启）365->>
	{
		// Openable-box notice. It follows deal_USER_TREASUR_INFO_KuDou but does not add the box
		// widget.
		myLog.i("zddz_003", "--Group_Game--2用户信息--玩家宝箱信息（可开启）365->>");
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--2用户信息--玩家宝箱信息364--打立出局没有宝箱-->>");
			return;
		}
		if(TreasureBox.close_mark)//关闭宝箱
		{
			myBg_Operate_Group.setBaoXiang_Gone();
			return;
		}
		
		if(!TreasureBox.text_short.equals(""))//短描述
		{
			myBg_Operate_Group.setBaoXiangText(TreasureBox.text_short);
		}

		if(TreasureBox.myUserTreasureBoxInfo!=null && TreasureBox.myUserTreasureBoxInfo.bCanOpenTreasureBox==1)//可开宝箱
		{
			myBg_Operate_Group.BaoXiangOpenMark=true;
			myBg_Operate_Group.startBaoXiangAnima(); //开启动画
			myPlayer_Infor_Group.removeBaoXiangHint();
			myBg_Operate_Group.setBaoXiangText("[#fff29Bff]开宝箱 得实物");
		}

	}
	
	public void deal_OPEN_TREASURE_MSG_KuDou()//102道具消息--玩家开启宝箱结果-572->>
	{
		// Result of opening the box: resets the open flags and the animation, then, when the box
		// group exists, hides the widget if the box is closed, updates the short text, and lets
		// the box group show the result.
		myLog.i("zddz_003", "-Group_Game--102道具消息--玩家开启宝箱结果-572-->>");
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--102用户信息--玩家开启宝箱结果-572--打立出局没有宝箱-->>");
			return;
		}
		
		myBg_Operate_Group.BaoXiangOpenMark=false;//宝箱已开
		myBg_Operate_Group.BaoXiangOpen=false;//开宝箱没有点击
		myBg_Operate_Group.setBaoXiangAnima_init();
		
		if(myBaoXiang_Group!=null)
		{
		  if(TreasureBox.close_mark)//关闭宝箱
		  {
			   myBg_Operate_Group.setBaoXiang_Gone();
		  }
		 
		  if(!TreasureBox.text_short.equals(""))//短描述
		  {
			    myBg_Operate_Group.setBaoXiangText(TreasureBox.text_short);
		  }
		  myBaoXiang_Group.deal_disappear(TreasureBox.myOpenTreasureBoxResult);
		}
	}
	
	
	
	public void getBaoXiangLiPinToServer(int index)//领取宝箱奖品
	{
		// Sends the open request for the local user id with the fixed arguments (8<<1) = 16 and 4;
		// the index parameter is not used in the request.
		CMD_GR_MB_UserOpenTreasureBox myTreasureBox=new CMD_GR_MB_UserOpenTreasureBox(UserSelfInfor.userID,(8<<1),4);
		byte[] data = myTreasureBox.getData();
		sendSocketData(data,"--Group_Game--getBaoXiangLiPinToServer->>");
	}
	
	
	public void dealBaoXiang_show()
	{
		// Fills the box group with four fixed entries, each 100, only the first marked, and adds
		// the group to the stage if it is not already there.
		if(myBaoXiang_Group!=null)
		{
			  BaoXiang_Group.BaoXiangData[] mBaoXiangData=new BaoXiang_Group.BaoXiangData[4];
		      for(int i=0;i<mBaoXiangData.length;i++)
		      {
		    	  mBaoXiangData[i]=myBaoXiang_Group.new BaoXiangData();
		      }
		      mBaoXiangData[0].mBaoXiangType=BaoXiang_Group.BaoXiangType.YuanBao;
		      mBaoXiangData[0].BaoXiangNum=100;
		      mBaoXiangData[0].Mark=true;
		      mBaoXiangData[1].mBaoXiangType=BaoXiang_Group.BaoXiangType.BaiYin;
		      mBaoXiangData[1].BaoXiangNum=100;
		      mBaoXiangData[1].Mark=false;
		      mBaoXiangData[2].mBaoXiangType=BaoXiang_Group.BaoXiangType.HuaFei;
		      mBaoXiangData[2].BaoXiangNum=100;
		      mBaoXiangData[2].Mark=false;
		      mBaoXiangData[3].mBaoXiangType=BaoXiang_Group.BaoXiangType.KuDou;
		      mBaoXiangData[3].BaoXiangNum=100;
		      mBaoXiangData[3].Mark=false;
			  myBaoXiang_Group.setBaoXiangData(mBaoXiangData);
			  
			  if(!getChildren().contains(myBaoXiang_Group, false))
			  {
				  this.addActor(myBaoXiang_Group);
			  }
		}
	}
	
	//提示吧出牌
	public void deal_TiShiChuPai()
	{
		// The hint button. When leading, the group's lead hint is used. When following, all plays
		// that beat the table are searched, and each press shows the next one; with 3 results the
		// index goes 0, 1, 2 and back to 0.
		myLog.i("bbb", "--GameView_TorvaLix--TiShiChuPai--按钮处理->>");
		if(mySelf_Hold_Card_Group.Receive_card_size<=0)
		{
			myLog.i("bbb", "--GameView_TorvaLix--TiShiChuPai--mySelf_Player_Hold_Card.Receive_card_size<=0->>");
			return;
		}
		
		if(SelfChuPaiMust)
		{
			mySelf_Hold_Card_Group.TiShiChuPai_lastOne();
			myBg_Operate_Group.setChuPai_State(true);
		}
		else
		{
			int[] CardNow=new int[mySelf_Hold_Card_Group.Receive_card_size];
			System.arraycopy(mySelf_Hold_Card_Group.Receive_card, 0, CardNow, 0,CardNow.length);
			GameLogic.tagSearchCardResult SearchCardResult=myGameLogic.GETtagSearchCardResultTnstance();
			myGameLogic.SearchOutCard_New(CardNow,CardNow.length,lastPassCard,lastPassCardNum,SearchCardResult);
			if(SearchCardResult.cbSearchCount>0)
			{
				mySelf_Hold_Card_Group.TiShiChuPai(myGameLogic.ByteArrayToIntArray(SearchCardResult.cbResultCard[TiShiSearchIndex]), SearchCardResult.cbCardCount[TiShiSearchIndex]);
				TiShiSearchIndex=(TiShiSearchIndex+1)%SearchCardResult.cbSearchCount;
				myBg_Operate_Group.setChuPai_State(true);
			}
		}
	}
	
	 
	//游戏后处理
	public void deal_GameOverAfter()//游戏结束后处理
	{
		// Cleanup after the result panel: clears remaining counters, all seat marks, hands and
		// tricks, resets the heads, then either returns to the match flow, shows the play-again
		// box, or plays the goods-award animation when a goods streak award was kept.
		myPlayer_Infor_Group.removeRemainCard_left();
		myPlayer_Infor_Group.removeRemainCard_right();
		
		myPlayer_Infor_Group.MingPaiMark_Left=false;
		myPlayer_Infor_Group.TrusteeMark_Left=false;
		myPlayer_Infor_Group.LordMark_Left=false;
		
		myPlayer_Infor_Group.MingPaiMark_Self=false;
		myPlayer_Infor_Group.TrusteeMark_Self=false;
		myPlayer_Infor_Group.LordMark_Self=false;
		
		myPlayer_Infor_Group.MingPaiMark_Right=false;
		myPlayer_Infor_Group.TrusteeMark_Right=false;
		myPlayer_Infor_Group.LordMark_Right=false;
		
		myBg_Operate_Group.MingPai_Show_Left.removeSelf();//明牌重置的数字
		myBg_Operate_Group.MingPai_Show_Right.removeSelf();//明牌重置的数字
		
		
		mySelf_Hold_Card_Group.setNewStart();
		mySelf_Give_Card_Group.clearSelfCard();
		myBg_Operate_Group.Give_Card_Left.removeSelf();
		myBg_Operate_Group.Give_Card_Right.removeSelf();

		myBg_Operate_Group.Stop_To_Time();
		
		
		myBg_Operate_Group.remove_Head_Self_StartGame();//出牌准备时的动画消失
		myBg_Operate_Group.setHead_Self_SendCard();
		
		
		myBg_Operate_Group.remove_Head_Left_StartGame();//准备动画off
		myBg_Operate_Group.remove_Left_ku_ji_Playing();
		myBg_Operate_Group.remove_Right_ku_ji_Playing();
		myBg_Operate_Group.removeHead_Right_StartGame();
		
		myBg_Operate_Group.RemoveMingPai_Self_Mark();//自己明牌关闭
		myBg_Operate_Group.RemoveJiaBei_Self_Mark();//自己加倍标注关闭
		myPlayer_Infor_Group.RemoveTrusteeship_Right();//右托管off
		myPlayer_Infor_Group.RemoveJiaBei_Right();//右加倍显示off
		myPlayer_Infor_Group.RemoveTrusteeship_Left();//左托管off
		myPlayer_Infor_Group.RemoveJiaBei_Left();//左加倍显示off
		
		
		if(DaLiType)//打立出局
		{
			myBg_Operate_Group.set_Right_ku_ji_Start_visible(true);
			myBg_Operate_Group.set_Left_ku_ji_Start_visible(true);
			deal_delay_AwardInfo();	
		}
		else
		{
			//没奖励，添加提示框
			if(WinAward_here==null)
			{
				myBg_Operate_Group.AddLeave_Again();
			}
			else
			{
				myAnimation_Group.startGoodsAwardAnima(WinInfo_here,WinAward_here);//物品消息的动画
			}
		}

	}
	
	 //自动出牌
	 public void Add_AutoChuPai(int left_num)
	 {
		// One card left turns on the auto-play control once, guarded by AutoChuPai_Deal. 0 left
		// removes it. Other counts change nothing.
		if(left_num==1&&!myBg_Operate_Group.AutoChuPai_Deal)//左边的牌为1
		{
			 myBg_Operate_Group.AutoChuPai_Deal=true;
			 myBg_Operate_Group.Add_AutoChuPai();
			
		}
		else if (left_num==0)
		{
			myBg_Operate_Group.RomoveAutoChuPai_Cannel();
		}
	 }
	 
	 public void deal_AutoChuPai()
	 {
         // Auto-play on the self turn plays when the table can be beaten and passes otherwise,
         // without sending anything when it is not the self turn.
         if(CurrentUser==myPlayer_Infor_Group.ChairId_Self)//出牌是自己
         {
        	 if(getTiShiText_ChuPai()) //提示出牌
        	 {
        		 ChuPai_send(true,null);
        	 }
        	 else
        	 {
        			mySelf_Give_Card_Group.clearSelfCard();
        			myPlayer_Infor_Group.setClockTimer_remove();
        			myBg_Operate_Group.RemoveCardOperate();
        			mySelf_Hold_Card_Group.ChongXuan();
        			BuChuPai_send(true,false);
        	 }
         }
	 }
	 
	 public void AddYaoBuQiText()// 要不起子显示
	 {
		 myPlayer_Infor_Group.AddYaoBuQiText();
	 }
	 public void RemoveYaoBuQiText()
	 {
		 myPlayer_Infor_Group.RemoveYaoBuQiText();
	 }
	 
	 
	/**
	 * 
	 * @return 提示出牌处理
	 */
	 public boolean getCardsAble()
	  {
		  // Returns true only when getUpCardsData reports a positive count, meaning the raised
		  // cards beat or lead the table.
		  int[] cardData=new int[20];
          PointF[] mPointF=new PointF[20];
          int[] CardType=new int[1];
          //可以吧出牌
          int select_num=mySelf_Hold_Card_Group.getUpCardsData(cardData,mPointF,lastPassCard,lastPassCardNum,SelfChuPaiMust,CardType,null);
         if(select_num==-1)
            return false;
         else if (select_num==0) //没有选中任何牌
        	 return false;
        
         return select_num==-2?false:true;
	  }
	 
	 //继续报名
	 public void deal_ContinueBaoMing()
	{
		// Continue-registration goes through Screen_Main.
		mScreen_Main.deal_ContinueBaoMing();
	}
	
	
	public  void setSystemMessages(String text)//系统消息处理状态
	{
		//滚动信息处理
		myPlayer_Infor_Group.setSystemMessages(text);
	}
	
	 public void set_menu_JinJiTiaoJian(String text)//晋级条件
	 {
		    myMenu_Group.set_menu_JinJiTiaoJian(text);
	 }
	 
	 public void deal_LeaveGame()//用户离开游戏处理
	 {
		 mScreen_Main.Game_To_Room();
	 }
	 
	public Boolean getTiShiText_ChuPai() 
	{
		  // No cards in hand gives false. A lead gives true. A follow gives true only when the
		  // search finds at least one play that beats the table.
		  Boolean Mark=true;
		  
   	      if(mySelf_Hold_Card_Group.Receive_card_size<=0)
   	    	  return false;
   	      
		  if(!SelfChuPaiMust)
		  {
			      int[] CardNow=new int[mySelf_Hold_Card_Group.Receive_card_size];
			      System.arraycopy(mySelf_Hold_Card_Group.Receive_card, 0, CardNow, 0,CardNow.length);
			   
				  GameLogic.tagSearchCardResult SearchCardResult=myGameLogic.GETtagSearchCardResultTnstance();
				  myGameLogic.SearchOutCard_New(CardNow,CardNow.length,lastPassCard,lastPassCardNum,SearchCardResult);
				  if(SearchCardResult.cbSearchCount<=0)
				  {
					  Mark=false;
				  }
		  }
		  return Mark;
	}
	
	
	 public void clearDelayAction_HuoJian()//清除动画
	 {
		 // Clears myBg_Operate_Group's actions only after a delayed rocket action has been queued,
		 // so this also drops any other actions on that group.
		 if(DelayAction_HuoJian_mark)
		 {
			 if(myBg_Operate_Group!=null)
			 {
				 myBg_Operate_Group.clearActions();
			 }
		 }
	 }

	 public void DelayAction_HuoJian(Action mDelayAction)//火箭不可重叠
	 {
		 // Clearing before adding keeps at most one delayed rocket action, so two rockets in a row
		 // cannot both fire their timers.
		 if(myBg_Operate_Group!=null)
		 {
			 myBg_Operate_Group.clearActions(); 
			 DelayAction_HuoJian_mark=true;
			 myBg_Operate_Group.addAction(mDelayAction);
		 }
	 }
	 
	
	 
	 public int playSound_CardType(int[] nCardData,int nCardCount,int cardType,int first,int sex)//牌音乐
    {
	    // Picks a voice from the card type and the first flag. Singles, pairs and triples use the
	    // value in the low nibble (1 to 13) to index the sound tables, with the jokers checked by
	    // their full value. Rocket and bomb have fixed voices. Other types get a type voice when
	    // leading (first 0) and a random following voice otherwise. It always returns 0.
	    myLog.i("Sound", "--Group_Game--playSound_CardType->>");
    	if(cardType==1)//单牌
        {
        	// Example: card 0x2B has low nibble 11 and uses CardSound_1[10]. 66 and 65 have low
        	// nibbles 2 and 1, so they pass the range check and reach the joker tests.
        	int card_value=nCardData[0]&0xf;
        	if(card_value>=1&&card_value<=13)
        	{
            	if(nCardData[0]==66)//如果是大王
            	  playSoundPool_Gender("DaWang",sex);
            	else if (nCardData[0]==65)//如果是小王
            	  playSoundPool_Gender("XiaoWang",sex);
            	else
            	  playSoundPool_Gender(Constant_ddz.CardSound_1[card_value-1],sex);
        	}
        }
    	else if (cardType==2)//对子
        {
            int card_value=nCardData[0]&0xf;
            if(card_value>=1&&card_value<=13)
        	  playSoundPool_Gender(Constant_ddz.CardSound_2[card_value-1],sex);
        }
        else if (cardType==3)//三张
        {
            int card_value=nCardData[0]&0xf;
            if(card_value>=1&&card_value<=13)
        	  playSoundPool_Gender(Constant_ddz.CardSound_3[card_value-1],sex);
        }
        else if (cardType==12)//火箭
        	playSoundPool_Gender("HuoJian",sex);
        else if (cardType==11)//炸弹
        	   playSoundPool_Gender("ZhaDan", sex);
        else if (first==0)
        {
           if (cardType==4)
				  playSoundPool_Gender("ShunZi",sex);
			else if (cardType==5)
				  playSoundPool_Gender("LianDui",sex);
			else if (cardType!=3)
			{
				// Three-with-one and three-with-two are voiced only when the count is exactly 4 or
				// 5.
				if (cardType==6)
					  playSoundPool_Gender("LianDui",sex);
				else if (cardType==7&&nCardCount==4)//三带一
					  playSoundPool_Gender("SanDaiYi",sex);
				else if (cardType==8&&nCardCount==5) //三带二
					  playSoundPool_Gender("SanDaiEr",sex);
	            else if (cardType==13)//飞机
	            	  playSoundPool_Gender("FeiJi",sex);
				else if (cardType==9)
					  playSoundPool_Gender("SiDaiEr",sex);
		        else if (cardType==10)
		               playSoundPool_Gender("SiDaiEr",sex);
			}
         }
		else //跟牌
        {
        	String []sound={"GuanShang1","GuanShang2"};
        	int num=(int)(System.currentTimeMillis()%2);
        	playSoundPool_Gender(sound[num],sex);
		}
    	
    	return 0;
    }
	 
	 public void playSoundPool_Gender(String name,int Gender)//性别不同
		{
			// Gender 0 looks up the sound under "male/" and any other value under "female/".
			if(Gender==0) //男
			{
				mScreen_Main.playSoundPool("male/"+name);
			}
			else //反之
			{
				mScreen_Main.playSoundPool("female/"+name);
			}	
		}
	 
	 public void playSoundPool(String name)
		{
		    mScreen_Main.playSoundPool(name);
		}
	 
	 public void MuteSoundPool()
	 {
		 mScreen_Main.MuteSoundPool();
	 }
	 
	 public void deal_BgEvent()//背景事件的处理办法
	 {
		 // A background tap on the self turn while the can't-beat prompt shows (and cards are in
		 // hand) sends a pass. Otherwise it lowers the raised cards, disables the play button and
		 // hides the treasure hint.
		 myLog.i("zddz_001", "--Group_Game--deal_BgEvent()--01-->>");
		 if(CurrentUser==myPlayer_Infor_Group.ChairId_Self&&myBg_Operate_Group.Contain_YaoBuQi()&&mySelf_Hold_Card_Group.Receive_card_size>0)
	     {
			 RemoveYaoBuQiText();
        	BuChuPai_send(false,false);
        	return;
	     }
		 mySelf_Hold_Card_Group.ChongXuan();
		 myBg_Operate_Group.setChuPai_State(false);
		 myPlayer_Infor_Group.removeBaoXiangHint();
	 }
	 
	 public int getPublic_card_number()//剩余的牌数科给自己发牌得位置
	 {
		 // Returns the hold group's count used for placing dealt cards.
		 return mySelf_Hold_Card_Group.getChange_width_Timer_Num();
	 }
	 
	 public void Set_Self_Remainder_card_number(int size)
	 {
		 // Sets both opponents' counters to the same given size.
		 myPlayer_Infor_Group.setRemainCard_left(size);
		 myPlayer_Infor_Group.setRemainCard_right(size);
	 }
	 public void Set_RemainCard_Top()
	 {
		  if(myPlayer_Infor_Group!=null)
		  {
			  myPlayer_Infor_Group.setRemainCard_left_top();
			  myPlayer_Infor_Group.setRemainCard_right_top();
		  }
	 }
	 public void Set_RemainCard_Bottom()
	 {
		  if(myPlayer_Infor_Group!=null)
		  {
			  myPlayer_Infor_Group.setRemainCard_left_bottom();
			  myPlayer_Infor_Group.setRemainCard_right_bottom();
		  }
	 }
	 
	 public void set_MingPai_double_num(int num)//明牌倍数的显示
	 {
	 }
	 
	 public void deal_HeadInfor_Left()//左手
	 {
		 // The three head handlers open the menu player card for that seat's user id and chair.
		 myMenu_Group.PlayerInfor_Left.AddSelf(myPlayer_Infor_Group.userID_Left,myPlayer_Infor_Group.ChairId_Left);
	 }
	 
	 public void deal_HeadInfor_Self()//自己
	 {
		 myLog.i("zddz_002", "--Group_Game--deal_HeadInfor_Self--0-->>");
		 myMenu_Group.PlayerInfor_Self.AddSelf(UserSelfInfor.userID,myPlayer_Infor_Group.ChairId_Self);
	 }
	 
	 public void deal_HeadInfor_Right()//右手
	 {
		 myMenu_Group.PlayerInfor_Right.AddSelf(myPlayer_Infor_Group.userID_Right,myPlayer_Infor_Group.ChairId_Right);
	 }
	 
	 
	 public void deal_RevcGiftAnima(int GiftId,long SendUserID)//收到礼物的动画
	 {
		//送礼者的座位
		 int chair_send=1;
		 if(SendUserID==myPlayer_Infor_Group.userID_Left)
		 {
			 chair_send=1;
		 }
		 else if (SendUserID==myPlayer_Infor_Group.userID_Right)
		 {
			 chair_send=3;
		 }
		
		 if(GiftId==0)
		 {
		      myAnimation_Group.Add_FlowerAnima(chair_send, 2);
		 }
		 else if (GiftId==1)
		 {
			  myAnimation_Group.Add_EggAnima(chair_send, 2);
		 }
		 else if (GiftId==3)
		 {
	         myAnimation_Group.Add_KissAnima(chair_send, 2);
		 }
		 else if (GiftId==9)
		 {
		    myAnimation_Group.Add_BrickAnima(chair_send, 2);
		 }
		 else if (GiftId==11)
		 {
		    myAnimation_Group.Add_ShouLeiAnima(chair_send, 2);
		 }
		 
		
	 }

	public void deal_UpdateGiftNumber(CMD_PK_GR_ReduceGameGift mReduceGameGift) {
		// Takes one from the local count of the used gift, never going below 0, redraws that count
		// when the free-gift panel exists, and reports one use. Ids match the gift ids in
		// deal_RevcGiftAnima, and other ids change nothing.
		if (GiftDataCommon.myCommodity == null) {
			return;
		}
		if (mReduceGameGift.nPropertyID == 0) {
			long num_temp = GiftDataCommon.myCommodity.lFlowersCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lFlowersCount = num_temp;
			
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_flower();
			}
			
			UMeng_HereAgent.use(UMeng_HereAgent.item_xianhua,
					1,
					UMeng_HereAgent.item_xianhua_price);
		} else if (mReduceGameGift.nPropertyID == 1) {
			long num_temp = GiftDataCommon.myCommodity.lEggsCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lEggsCount = num_temp;
			
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_egg();
			}
			
			UMeng_HereAgent.use(UMeng_HereAgent.item_jidan,
					1,
					UMeng_HereAgent.item_jidan_price);
		} else if (mReduceGameGift.nPropertyID == 3) {
			long num_temp = GiftDataCommon.myCommodity.lXiangWenCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lXiangWenCount = num_temp;
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_kiss();
			}
			UMeng_HereAgent.use(UMeng_HereAgent.item_xiangwen,
					1,
					UMeng_HereAgent.item_xiangwen_price);
		} else if (mReduceGameGift.nPropertyID == 9) {
			long num_temp = GiftDataCommon.myCommodity.lZhuanTouCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lZhuanTouCount = num_temp;
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_brick();
			}
			UMeng_HereAgent.use(UMeng_HereAgent.item_zhuantou,
					1,
					UMeng_HereAgent.item_zhuantou_price);
		} else if (mReduceGameGift.nPropertyID == 11) {
			long num_temp = GiftDataCommon.myCommodity.lShouLeiCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lShouLeiCount = num_temp;
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_shoulei();
			}
			UMeng_HereAgent.use(UMeng_HereAgent.item_shoulei,
					1,
					UMeng_HereAgent.item_shoulei_price);
		}
	}

	public void deal_kudou_change() {
		// In bean mode, redraws the table and menu amounts from UserSelfInfor.lKuDouCo.
		if (KuDouType) {
			// 再次刷新回所有数据
			myBg_Operate_Group.kuDou_jiFen_Image
					.SetNumber(UserSelfInfor.lKuDouCo);
			myMenu_Group.PlayerInfor_Self
					.set_kudou_jifen(UserSelfInfor.lKuDouCo);
		}
	}

	public void deal_jifen_change() {
		// In match mode, redraws the score on the table and the waiting panel, then the ranking.
		if (DaLiType) {
			// 再次刷新回所有数据
			myBg_Operate_Group.kuDou_jiFen_Image
					.SetNumber(UserSelfInfor.GameScore);
			if (myDaLiWait_Group != null) {
				myDaLiWait_Group.set_JiFen_text(UserSelfInfor.GameScore);
			}
			updatePaiMing();
		}
	}

	public void deal_MemberOrder_change() {
		// 再次刷新回所有数据
		myMenu_Group.PlayerInfor_Self
				.set_Member(UserSelfInfor.MemberOrder);
	}

	public void deal_yuanbao_change() {
		// 再次刷新回所有数据
		myBg_Operate_Group.yuanbao_Image.SetNumber(UserSelfInfor.yuanBaoNum);

	}
	
	public void deal_TopBgEvent() {
		// Example: 19 becomes 20, and mod 20 wraps it to 0.
		test_gift_anima++;
    	test_gift_anima %= 20;
	}
	
	public void deal_BgEvent__003(){
		mScreen_Main.mGroup_Game.myBg_Operate_Group.setPlayer_To_Lord_Anima();
	}
	
	
	public void deal_BgEvent__002_(){
		
	}
	
	public void deal_key_back() {
	}
	public void deal_key_menu() {
		
		// Builds an award with fixed values and opens the certificate with it.
		CMD_GF_Match_AwardInfo AwardInfo = new CMD_GF_Match_AwardInfo();
		AwardInfo.wMatchUser  = 100 ;
		AwardInfo.wMatchOrder  = 11 ;
		AwardInfo.wPromotionUser  = 12 ;
		AwardInfo.dwMatchStartTime  = 20 ;
		AwardInfo.szAccounts  = "则需要OMX.SEC开" ;
		AwardInfo.szMatchRoom  ="则需要OMX.SEC开" ;
		AwardInfo.szMatchAward  = "则需要OMX.SEC开" ;
		
		myJiangZhuang_Group.AddSelf(AwardInfo);
		
	}
	
	
	public void dispose() {

		// Disposes each child group and nulls its field, clears the label styles of all room
		// players and empties that list, frees owned graphics, and nulls the static buffers so a
		// new table does not replay old match or timeout data.
		TreasureBox.clear();
		
		///module
		if (myBg_Operate_Group != null) {
			myBg_Operate_Group.dispose();
			myBg_Operate_Group = null;
		}
		if (mySelf_Hold_Card_Group != null) {
			mySelf_Hold_Card_Group.dispose();
			mySelf_Hold_Card_Group = null;
		}
		if (mySelf_Give_Card_Group != null) {
			mySelf_Give_Card_Group.dispose();
			mySelf_Give_Card_Group = null;
		}
		if (myPlayer_Infor_Group != null) {
			myPlayer_Infor_Group.dispose();
			myPlayer_Infor_Group = null;
		}
		if (myAnimation_Group != null) {
			myAnimation_Group.dispose();
			myAnimation_Group = null;
		}
		if (mySlideCards_Group != null) {
			mySlideCards_Group.dispose();
			mySlideCards_Group = null;
		}
		if (myDaLiWait_Group != null) {
			myDaLiWait_Group.dispose();
			myDaLiWait_Group = null;
		}
		if (myMenu_Group != null) {
			myMenu_Group.dispose();
			myMenu_Group = null;
		}
		if (myJiangZhuang_Group != null) {
			myJiangZhuang_Group.dispose();
			myJiangZhuang_Group = null;
		}
		if (myGameOver_Group != null) {
			myGameOver_Group.dispose();
			myGameOver_Group = null;
		}
		if (myBaoXiang_Group != null) {
			myBaoXiang_Group.dispose();
			myBaoXiang_Group = null;
		}
		
		///遍历 房间人员 清理资源		
		Object[] useId_list = Screen_Main.RoomPlayerInforList.values().toArray();
		if (useId_list != null) {
			for (int i = 0; i < useId_list.length; i++) {
				((PlayerInfor) useId_list[i]).clear_LabelStyle();
			}
		}
		Screen_Main.RoomPlayerInforList.clear();
		
		Tool.dispose(LabelStyle_Reward);
		LabelStyle_Reward = null;
		
		Tool.dispose(NinePatch_GameText);
		NinePatch_GameText = null;
		
		Tool.dispose(NinePatch_a);
		NinePatch_a = null;
		
		Tool.dispose(MingPai_reg);
		MingPai_reg = null;
		
		Tool.dispose(JiaBei_reg);
		JiaBei_reg = null;
		
		Tool.dispose(taotai_bg_reg);
		taotai_bg_reg = null;

		Tool.dispose(taotai_text_reg);
		taotai_text_reg = null;

		Tool.dispose(juesai_text_reg);
		juesai_text_reg = null;
		
		// Only the first digit region is passed to Tool.dispose before the array is dropped. All
		// ten regions were cut from one texture.
		if (taotai_num_reg != null && taotai_num_reg.length > 1) {
			Tool.dispose(taotai_num_reg[0]);
			taotai_num_reg = null;
		}
		
		Tool.dispose(CardBack_reg);
		CardBack_reg = null;
		Card_front_reg = null; //  Tool.dispose 这个为引用 ，Texture 
		Card_LoadMark_reg = null;
		Cards_Reg.clear();
		
		Cards_Reg = null;
		
		/*****网络数据 *****/
		curGameRoom = null;
		
		myGameLogic = null;
		
		/****** 共用变量  *****/
		mContext = null;
		mHandler = null;
		
		mGMData = null;
		OffLineScene = null ;
		CMD_GF_Match_TurnInfo__GMData = null;
		TIME_OUT_data = null;
		
	}
}
