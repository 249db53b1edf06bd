package com.badlogic.ddz_ui;
import com.badlogic.cmd_recieve.CMD_S_GameStart;
import com.badlogic.cmd_recieve.CMD_S_LandScore;
import com.badlogic.cmd_recieve.CMD_S_SendCard;
import com.badlogic.cmd_recieve.CMD_S_StartLandScore;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.DaLiWait_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game_help.ClockTimer;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Handles server game commands for a three-seat table seen from the local seat (left, self,
 * right); chair ids from the server are matched against the ChairId_* fields of
 * myPlayer_Infor_Group.
 */
public class Group_Game extends Group {

	/**
	 * Static, so the value is shared by every instance; when true the waiting group is removed
	 * once bidding or play starts.
	 */
	public static boolean DaLiType = false;

	
	public Self_Give_Card_Group mySelf_Give_Card_Group;
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;
	public DaLiWait_Group myDaLiWait_Group;
	
	public Player_Infor_Group myPlayer_Infor_Group;
	public Bg_Operate_Group myBg_Operate_Group;

	
	int lord_chair = -1;
	int CurrentUser = -1;
	boolean OutTimeTrustee = false;

	Boolean MingPaiAble = false;

	boolean JiaoFen_Left_Able = false;
	boolean JiaoFen_Self_Able = false;
	boolean JiaoFen_Right_Able = false;

	public int GameNewTurn = 0;
	Boolean SelfChuPaiMust = false;

	public int GameStatus = 0;

	public boolean SlideChuPaiSelf_Out_Able = false;
	public boolean SlideChuPaiSelf_start_Able = false;

	boolean AlertMark = false;
	boolean AlertMark_Left = false;
	boolean AlertMark_Right = false;

	

	
	/** 第二次发牌命令 */
	public void deal_SUB_S_SEND_CARD_Second(byte[] data) {
		myLog.d("GameSocket",
				"--Group_Game--100游戏命令--100发牌命令-->>");
		getPlayer_Infor();
		CMD_S_SendCard mSendCard = new CMD_S_SendCard(data);
		

		myPlayer_Infor_Group.setRemainCard_left_bottom();
		myPlayer_Infor_Group.setRemainCard_right_bottom();

		myBg_Operate_Group.AddLordCardsBack();

		// Per-hand state left from the previous hand (alerts, trustee, lord marks) is cleared
		// before the new cards are drawn.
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

		

		// The first deal is always 17 cards. Both self groups take the same card data.
		mySelf_Give_Card_Group.setCardData_first(mSendCard.bCardData, 17);
		mySelf_Hold_Card_Group.SetBitmap_first(mSendCard.bCardData, 17);
		// Touch stays off until bidding starts, when deal_SUB_S_START_SCORE turns it on.
		mySelf_Hold_Card_Group.TouchEventAble = false;

		myBg_Operate_Group.addMingPaiBar();
		
		myBg_Operate_Group.setHead_Self_SendCard();
		myBg_Operate_Group.setHead_Left_SendCard(myPlayer_Infor_Group.FaceID_Left);
		myBg_Operate_Group.setHead_Right_SendCard(myPlayer_Infor_Group.FaceID_Right);

	}

	

	public void deal_SUB_S_START_SCORE(byte[] data) {
		myLog.d("GameSocket",
				"--Group_Game--100游戏命令--125开始叫分-->>");
		CMD_S_StartLandScore mStartLandScore = new CMD_S_StartLandScore(data);
		CurrentUser = mStartLandScore.wCurrentUser;

		// GameStatus is 1 during bidding. deal_SUB_S_GAME_START sets it to 2.
		GameNewTurn = 2;
		GameStatus = 1;

		myBg_Operate_Group.RemoveMingPaiBar();

		// All three seats may bid at the start. Each flag is cleared when that seat passes or
		// grabs.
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

		// Bidding clocks run 15 seconds. A chair that matches no seat is only logged, and no clock
		// starts.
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
		CMD_S_LandScore mLandScore = new CMD_S_LandScore(data);
		int lastUser = mLandScore.bLandUser;
		int CallScore = mLandScore.bLandScore;
		long GrabLandMark = mLandScore.bStartQiangBanker;
		int bCurrentScore = mLandScore.bCurrentScore;
		// The multiple is updated before the seat checks, so it changes even when lastUser matches
		// no seat.
		myBg_Operate_Group.TotalTimes.SetNumber(mLandScore.lTotalTimes);
		myLog.e("GameSocket",
				"--Group_Game--100游戏命令--110叫分命令--bCurrentScore-->>"
						+ bCurrentScore);

		CurrentUser = mLandScore.wCurrentUser;
		
		
		
		// All seat texts are cleared before the new bid text is set.
		myPlayer_Infor_Group.RemoveGameText();

		// Score codes match the text setters: 3 is setCallLord, 100 setNoCallLord, 9 setGrabLord,
		// 200 setNoGrabLord. Any other value is treated as 200. Only 3 leaves the seat able to bid
		// again.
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
			// The self branch plays no sound and keeps the clock and text. An unknown code leaves
			// JiaoFen_Self_Able unchanged, unlike on the left and right.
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

		// A seat whose bid flag was cleared gets no clock and no text removal, so a seat that has
		// passed is not prompted again.
		if (CurrentUser == myPlayer_Infor_Group.ChairId_Left) {
			if (JiaoFen_Left_Able == true) {
				myPlayer_Infor_Group.TextLeft.removeSelf();
				myPlayer_Infor_Group.setClockTimer_left(15);
			}
		} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Self) {
			// The CurrentUser != lastUser check stops the call/grab prompt from being shown again
			// when the turn comes back to the seat that just acted.
			if (JiaoFen_Self_Able == true && CurrentUser != lastUser) {
				myPlayer_Infor_Group.TextSelf.removeSelf();
				// A GrabLandMark of 1 shows the grab prompt and 0 shows the call prompt; any other
				// value shows no prompt, though TextSelf has already been removed.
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
		// If ChairId_Self is not a valid index into cbUserJiaBei, the exception is swallowed and
		// JiaBei_Limit stays 0, which selects AddJiaBeiorNo_No below.
		try {
			JiaBei_Limit = mGameStart.cbUserJiaBei[myPlayer_Infor_Group.ChairId_Self];
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		myPlayer_Infor_Group.RemoveGameText();
		myBg_Operate_Group.RemoveGameStart_WaitText();

		myBg_Operate_Group.setLordCards(mGameStart.bBackCard);
		myBg_Operate_Group.RemoveGrabLandorNo();
		myBg_Operate_Group.RemoveCallLandorNo();

		if (lord_chair == myPlayer_Infor_Group.ChairId_Left) {
			if(myPlayer_Infor_Group.MingPaiMark_Left) {
				// The back cards are added to the open display only when that seat is already
				// showing its hand.
				myBg_Operate_Group.MingPai_Show_Left.addMingPaiData(mGameStart.bBackCard, 3);
			}
			// The lord holds 20 cards (17 dealt plus 3 back cards). The other side seat keeps 17.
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

		} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Self) {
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
			// Both self groups get the 3 back cards, in the same pairing as the 17-card first
			// deal.
			mySelf_Hold_Card_Group.SetBitmap_second(mGameStart.bBackCard, 3);
			
			mySelf_Give_Card_Group.Lord_Self_Mark = true;
			mySelf_Give_Card_Group.setCardData_second(mGameStart.bBackCard, 3);

		} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Right) {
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

		// True only when showing is allowed, self is the lord and self is not already showing.
		Boolean MingPaiNeed = false;

		if (MingPaiAble == true) {
			if (myPlayer_Infor_Group.MingPaiMark_Self == false
					&& myPlayer_Infor_Group.LordMark_Self == true) {
				MingPaiNeed = true;
			}
		}
		
		// The touch counter is reset and sliding play is cleared here. Sliding play is turned on
		// again only if self must lead.
		mySelf_Hold_Card_Group.TouchEventAble = true;
		mySelf_Hold_Card_Group.TouchEvent_Num = 0;
		SlideChuPaiSelf_Out_Able = false;
		// JiaBei 0 starts play at once with a 20-second clock on the leading seat. JiaBei 1 opens
		// a doubling prompt with a 5-second self clock. Any other value shows neither.
		if (JiaBei == 0) {
			if (CurrentUser == myPlayer_Infor_Group.ChairId_Left) {
				myPlayer_Infor_Group.setClockTimer_left(20);
			} else if (CurrentUser == myPlayer_Infor_Group.ChairId_Self) {
				SelfChuPaiMust = true;

				SlideChuPaiSelf_Out_Able = true;
				SlideChuPaiSelf_start_Able = true;

				if (MingPaiNeed == true) {
					// The show-over bar is added hidden.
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
							.AddJiaBeiorNo_No(mGameStart.bGrabLandStart);
				}
			}

			myPlayer_Infor_Group.setClockTimer_self(5, ClockTimer.ClockTimer_XY_Self.two_XY,
					ClockTimer.ClockTimerType.ALARM_NO_JIABEI);
		}
	}

	

}
