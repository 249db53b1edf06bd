package com.badlogic.ddz_ui;

import com.badlogic.cmd_recieve.CMD_S_BankCardTypeInfo;
import com.badlogic.cmd_recieve.CMD_S_StatusPlay;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_AwardInfo;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.DaLiWait_Group;
import com.badlogic.ddz_game.GameOver_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game.SlideCards_Group;
import com.badlogic.ddz_game_help.ClockTimer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brinoto.cmd_xx.UserSelfInfor;

public class Group_Game extends Group {
	public static boolean DaLiType = false;
	public static long kudou_min = 1L;
	public CMD_GF_Match_AwardInfo AwardInfo_delay;
	public Player_Infor_Group myPlayer_Infor_Group;
	public Bg_Operate_Group myBg_Operate_Group;
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;
	public Self_Give_Card_Group mySelf_Give_Card_Group;
	public SlideCards_Group mySlideCards_Group;
	public Animation_Group myAnimation_Group;
	public DaLiWait_Group myDaLiWait_Group;
	public GameOver_Group myGameOver_Group;
	int lord_chair = -1;
	int CurrentUser = -1;
	boolean OutTimeTrustee = false;
	int lastPassCardUserChairId = -11;
	int lastPassCardNum = 0;
	int[] lastPassCard = null;
	Boolean MingPaiAble = false;
	Boolean SelfChuPaiMust = false;
	public int GameStatus = 0;
	public boolean SlideChuPaiSelf_Out_Able = false;
	public boolean SlideChuPaiSelf_start_Able = false;
	boolean AlertMark_Left = false;
	boolean AlertMark_Right = false;
	public int MatchScene_DaLi = 0;
	long GameCount = 0L;
	boolean Group_Game_First_Init_Mark = true;
	public CMD_S_BankCardTypeInfo mBankCardTypeInfo = null;

	/**
	 * Rebuilds the in-play table from a CMD_S_StatusPlay snapshot: seats, landlord, trustee and
	 * show-hand state, hands, the last play, alarms, and whose turn it is with its timer.
	 */
	public void Init_GameView_playing__KuDou(byte[] data) {
		PlayerInfor myPlayerInfor = null;
		myLog.i("zddz_0010",
				"--Group_Game--Init_GameView_playing__KuDou-->>");
		CMD_S_StatusPlay mStatusPlay = new CMD_S_StatusPlay(data);
		GameStatus = 2;
		CurrentUser = mStatusPlay.wCurrentUser;
		lord_chair = mStatusPlay.wLandUser;
		lastPassCardUserChairId = mStatusPlay.wLastOutUser;
		lastPassCardNum = mStatusPlay.bTurnCardCount;
		lastPassCard = mStatusPlay.bTurnCardData;
		myBg_Operate_Group.BaseScore.SetNumber(mStatusPlay.lBaseScore);
		myBg_Operate_Group.TotalTimes.SetNumber(mStatusPlay.lTotalTimes);
		// Minimum bean amount derived from the snapshot as base score times total multiple times
		// 480. For example, base 10 and multiple 4 give 10 * 4 * 480 = 19200.
		kudou_min = mStatusPlay.lBaseScore * mStatusPlay.lTotalTimes * 480L;
		Group_Game_First_Init_Mark = false;
		// Pending award and bank card-type info from an earlier state are dropped.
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
		// The own user must already be in TablePlayerInfor. A missing entry leaves myPlayerInfor
		// null and the next line throws.
		myPlayerInfor = Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
		int ChairID_self_temp = myPlayerInfor.wChairID;
		// Seats go counter-clockwise from self: right is (self + 1) % 3 and left is (self + 2) %
		// 3. For example, self 1 gives right 2 and left 0.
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
			// A chair outside 0 to 2 is only logged. The seat fields keep their earlier values,
			// and those values still index the snapshot arrays below.
			myLog.i("GameSocket",
					"--Group_Game--Init_GameView_playing__KuDou--座位号不对-->>"
							+ ChairID_self_temp);
		}
		int ChairId_Left = myPlayer_Infor_Group.ChairId_Left;
		int ChairId_Self = myPlayer_Infor_Group.ChairId_Self;
		int ChairId_Right = myPlayer_Infor_Group.ChairId_Right;
		// Each branch sets all three lord marks, so a stale mark from a previous round is
		// overwritten.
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
			// When self is landlord, only the own give-card group takes the lord mark. The left
			// and right show-hand groups are left as they are.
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
		// These arrays are indexed by chair, so this must run after the seat mapping above.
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
		// Remaining counts must be set before the alert checks below, which read them back through
		// getNumber().
		myPlayer_Infor_Group.setRemainCard_left_top();
		myPlayer_Infor_Group.setRemainCard_left(mStatusPlay.bCardCount[ChairId_Left]);
		myPlayer_Infor_Group.setRemainCard_right_top();
		myPlayer_Infor_Group.setRemainCard_right(mStatusPlay.bCardCount[ChairId_Right]);
		mySelf_Give_Card_Group.setCardData_Time(mStatusPlay.bCardData,
				mStatusPlay.bCardCount[ChairId_Self]);
		mySelf_Hold_Card_Group.setCardData_Time(mStatusPlay.bCardData,
				mStatusPlay.bCardCount[ChairId_Self]);
		Add_AutoChuPai(mStatusPlay.bCardCount[ChairId_Self]);
		if (lastPassCardUserChairId == ChairId_Left) {
			myBg_Operate_Group.Give_Card_Left.setCardData(
					mStatusPlay.bTurnCardData, mStatusPlay.bTurnCardCount);
		} else if (lastPassCardUserChairId == ChairId_Self) {
			// Only the first bTurnCardCount entries are real cards, so they are copied out. A
			// count of zero adds nothing.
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
		// Any value other than 0 or 1 is logged and leaves MingPaiAble unchanged.
		if (mStatusPlay.cbMingPai == 0) {
			MingPaiAble = false;
		} else if (mStatusPlay.cbMingPai == 1) {
			MingPaiAble = true;
		} else {
			myLog.i("GameSocket",
					"--Group_Game--Init_GameView_playing__KuDou--ThisTimeMingPai不对-->>");
		}
		// The alarm is added at most once per side while the flag is set, when that side holds 2
		// cards or fewer.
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
		if (mStatusPlay.cbGameJiaBei == 0) {
			// 游戏中没有加倍这一流程
			myLog.i("zddz_0010",
					"--GameView_TorvaLix--Init_GameView_playing--游戏中没有加倍这一流程->>");
			if (CurrentUser == ChairId_Left) {
				myPlayer_Infor_Group.setClockTimer_left(15);
			} else if (CurrentUser == ChairId_Self) {
				// No cards on the table means self leads and must play. Only the single-button
				// layout is shown.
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
					// If getTiShiText_ChuPai returns true, the three-button layout gets a 15
					// timer. Otherwise only the cannot-beat prompt shows, with a shorter 7 timer.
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

	/**
	 * Handles a new deal. It plays the start sound, queues the start animation and clears every
	 * per-round mark, prompt, timer, card display and flag left from the previous round.
	 */
	public void deal_SUB_S_SEND_CARD(byte[] data) {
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
			// MatchStart plays only when GameCount is 0 and MatchScene_DaLi is 0 or 2. Every other
			// case plays GameStart.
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
			// The wait group may not exist, so it is checked before removal.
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
		// The start animation is queued before the remaining clears. The actors removed after this
		// call are separate from the animation group.
		myAnimation_Group.Add_GameStartAnima(data);
		myAnimation_Group.deal_JinJiAnimaActor_over();
		// Timeout trustee state is per round and starts off.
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
		// The hand group is reset here so the new deal fills an empty hand.
		mySelf_Hold_Card_Group.setNewStart();
		myBg_Operate_Group.RemoveMingPai_Self_Mark();
		myBg_Operate_Group.RemoveJiaBei_Self_Mark();
		myPlayer_Infor_Group.RemoveTrusteeship_Right();
		myPlayer_Infor_Group.RemoveJiaBei_Right();
		myPlayer_Infor_Group.RemoveTrusteeship_Left();
		myPlayer_Infor_Group.RemoveJiaBei_Left();
		// Init_GameView_playing__KuDou only ever sets the trustee and show-hand marks to true,
		// never back to false. It depends on this reset to clear the previous round's values.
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
}
