package com.badlogic.ddz_ui;
import com.badlogic.cmd_recieve.CMD_S_BankCardTypeInfo;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinAward;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.cmd_recieve.CMD_S_GameEnd;
import com.badlogic.cmd_recieve.CMD_S_MinScore;
import com.badlogic.cmd_recieve.CMD_S_PassCard;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_send.CMD_C_OnTimeOut;
import com.badlogic.cmd_send.CMD_C_SysContrlStatus;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.GameOver_Group;
import com.badlogic.ddz_game.Menu_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game.SlideCards_Group;
import com.badlogic.ddz_game_help.ClockTimer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brinoto.cmd_send.CMD_Send_NoData;
import com.brinoto.cmd_xx.UserSelfInfor;

public class Group_Game extends Group
{
	/**
	 * Final multiplier, set at game end as the public multiplier times the seat multiplier.
	 */
	public int BeiShu_all;//最终倍数

	int CurrentUser=-1;
	boolean OutTimeTrustee=false;//是否超时托管
	int lastPassCardNum=0;//上次出牌张数
	int[] lastPassCard=null;//上次出牌数组--权位用
	public int GameNewTurn=0;
	CMD_S_ContinueWinAward WinAward_here;
	CMD_S_ContinueWinInfo WinInfo_here;
	Boolean SelfChuPaiMust=false;//自己出牌是否必须(因为上次出牌权)
	public Animation_Group myAnimation_Group;
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;
	public GameOver_Group myGameOver_Group;
	public Bg_Operate_Group myBg_Operate_Group;
	public SlideCards_Group mySlideCards_Group;
	public Self_Give_Card_Group mySelf_Give_Card_Group;
	public Menu_Group myMenu_Group;
	
	/**
	 * Set to 0 again in deal_SUB_S_GAME_END_second; trustee commands are ignored while it is 0.
	 */
	public int GameStatus=0;//0--非游戏状态

	public boolean SlideChuPaiSelf_Out_Able=false;//能否滑动出牌-出牌
	public boolean SlideChuPaiSelf_start_Able=false;//能否滑动出牌-起牌
	public Player_Infor_Group myPlayer_Infor_Group;
	
	public static boolean DaLiType=false;
	public static boolean KuDouType=true;

	//放弃出牌
	public void deal_SUB_S_PASS_CARD(byte[] data)
	{
		myLog.d("GameSocket", "--Group_Game--100游戏命令--104放弃出牌-->>");
		CMD_S_PassCard mPassCard=new CMD_S_PassCard(data);
		int NewTurn=mPassCard.bNewTurn;
		int PassUser=mPassCard.wPassUser;
		// The server flag is inverted here: bNewTurn 1 gives GameNewTurn 0, which the block at the
		// end treats as the start of a new round and then resets to 1.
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
			// The time is positive, so the index is always 0 or 1.
			int num=(int) (System.currentTimeMillis()%2);
			playSoundPool_Gender(sound[num], myPlayer_Infor_Group.Sex_Left);//声音---不要
			myPlayer_Infor_Group.TextLeft.setPass();
		}
		else if(PassUser==myPlayer_Infor_Group.ChairId_Self)
		{
			myLog.i("bbb", "--GameView_TorvaLix--deal_UserQiPai--ChairId_Self->>");
			// CurrentUser is -1 until a turn has been assigned; it is updated only after this
			// branch, so this test sees the previous holder.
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
		// Set after the pass is displayed so the seat-specific clearing below uses the new turn
		// holder.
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
			// Following is required only mid-round with a previous play recorded; a new turn or no
			// recorded play falls through to the must-lead branch below.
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
						// Auto-pass happens only when self holds exactly one card and the last
						// play can't be answered by one card: more than one card, or a single card
						// of value 66.
						boolean Mark_a=false;
						if(mySelf_Hold_Card_Group.Receive_card_size==1)
						{
							Mark_a=true;
						}
						boolean Mark_b=false;
						// If lastPassCard is null or empty while lastPassCardNum is 1, the
						// exception is swallowed and Mark_b stays false, so the player gets the
						// manual "can't beat" prompt instead.
						try
						{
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
							// The "can't beat" prompt gets a 7 second clock, against 15 seconds
							// when a playable hint exists.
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
					// With a single card left while leading, it is played at once with no prompt.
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
		// Stale displays are cleared only while every player still holds cards; once anyone
		// reaches zero the last plays stay on screen.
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
				// The next player's own text and cards were already cleared above, so only the
				// other two seats are cleared here.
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
		CMD_S_GameEnd mGameEnd=new CMD_S_GameEnd(data);
        
		// In the spring case the settlement below is not called from here; the spring animation is
		// started and the total-times display is doubled instead.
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
		if(myPlayer_Infor_Group.LordMark_Self)
		{
			num_lord=1;
			if(myBg_Operate_Group.isJiaBei_Self())
			{
				num_lord+=2;
			}
			if(myPlayer_Infor_Group.isJiaBei_Left())
			{
				num_lord+=2;
			}
			int num_right=1;
			if(myBg_Operate_Group.isJiaBei_Self())
			{
				num_right+=2;
			}
			if(myPlayer_Infor_Group.isJiaBei_Right())
			{
				num_right+=2;
			}
			num_lord=num_lord+num_right;
		}
		else
		{
			// As a farmer, the multiplier starts at 1 and doubles if the lord doubled and again if
			// self doubled, so at most 4.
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
		// Example: a public multiplier of 6 with self as lord and no doubling gives 6*2=12.
		BeiShu_all=(int)(mGameEnd.BeiShu_Gonggong)*num_lord;
	}
	
	//动画结束后--处理--cmd105
	public void deal_SUB_S_GAME_END_second(byte[] data)
	{
		myLog.d("GameSocket", "--Group_Game--100游戏命令--105游戏结束-->>");
		if(!DaLiType)
		{
			// The player-info request is sent only when DaLiType is false.
			sendSocketData(new CMD_Send_NoData(500, 1021).getData(),"--Group_Game--(500,1021)--获得玩家信息-->>");
		}
		
		// Parsed again because this step can run separately from deal_SUB_S_GAME_END.
		CMD_S_GameEnd mGameEnd=new CMD_S_GameEnd(data);
		GameStatus=0;
		myPlayer_Infor_Group.setClockTimer_ClearDelayTime();
		
		mySelf_Hold_Card_Group.setLord_Self_Mark(false);
		
		WinAward_here=null;
		OutTimeTrustee=false;
		//延时清理
		clearDelayAction_HuoJian();
		int[] bCardCount = mGameEnd.bCardCount;//扑克数目
		int[] bCardData = mGameEnd.bCardData;
		int[] CardData_left=null;
		int[] CardData_self=null;
		int[] CardData_right=null;
		// bCardData holds all remaining hands back to back in chair order; index moves by each
		// chair's count, so counts {3,0,5} give chair 0 cards 0..2 and chair 2 cards 3..7.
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
		if(KuDouType)
		{
			// Any failure while updating the gold is logged and swallowed so the game-over panel
			// below is still added.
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
		myLog.d("GameSocket", "--Group_Game--100游戏命令--162最小银子-->>");
		CMD_S_MinScore mCMD_S_MinScore=new CMD_S_MinScore(data);
		if(myMenu_Group != null && myMenu_Group.mLSReward_group != null)
			myMenu_Group.mLSReward_group.reset_title_kudou(mCMD_S_MinScore.lMinPlayScore);
	}
	//托管命令
	public void deal_SUB_S_STUSTEE_CONTROL(byte[] data)
	{
		myLog.d("GameSocket", "--Group_Game--100游戏命令--107托管命令-->>");
		CMD_C_SysContrlStatus mStatus=new CMD_C_SysContrlStatus(data);
		// Trustee changes are ignored outside a game, since GameStatus is 0 until a game is
		// running and is reset to 0 at game end.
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
			// For the own seat only the release is handled here; entering trustee is handled in
			// deal_SUB_S_TIME_OUT.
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
		myLog.d("GameSocket", "--Group_Game--100游戏命令--108超时托管-->>");
		CMD_C_OnTimeOut mOnTimeOut=new CMD_C_OnTimeOut(data);
		myLog.d("GameSocket", "--Group_Game--100游戏命令--108超时托管--wChairID-->>"+mOnTimeOut.wChairID);
		if(mOnTimeOut.wChairID==myPlayer_Infor_Group.ChairId_Self)
		{
			if(mOnTimeOut.bSysContrlStatus!=0)
			{
				myPlayer_Infor_Group.AddTrusteeship_Left();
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
				myPlayer_Infor_Group.RemoveTrusteeship_Left();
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
	
	//底牌倍数
	public CMD_S_BankCardTypeInfo mBankCardTypeInfo=null;
	public void deal_SUB_S_BANK_CARD_INFO(byte[] data)
	{
		myLog.d("GameSocket", "--Group_Game--100游戏命令--151底牌倍数-->>");
		mBankCardTypeInfo=new CMD_S_BankCardTypeInfo(data);
		// The bottom-card info is applied at once only when GameNewTurn is 2; otherwise it is held
		// until deal_GameStart_BankCardTypeInfo applies and clears it.
		if(GameNewTurn==2)
		{
			deal_BankCardTypeInfo(mBankCardTypeInfo);
			mBankCardTypeInfo=null;
		}
	}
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
		// Skipped when the bottom-card actor is absent; the info is then dropped.
		if(myPlayer_Infor_Group.mLordCardsJiaBei_Actor!=null)
		myPlayer_Infor_Group.mLordCardsJiaBei_Actor.setHint(mBankCardTypeInfo);
	}
	//连胜活动
	public void deal_CMD_S_ContinueWinInfo(byte[] data)
	{
		myLog.d("GameSocket", "--Group_Game--100游戏命令--152连胜活动-->>");
		myLog.d("zddz_007", "--Group_Game--100游戏命令--152连胜活动-->>");
		CMD_S_ContinueWinInfo mWinInfo_temp=new CMD_S_ContinueWinInfo(data);
		// Kept in WinInfo_here as the latest win-streak state for later use.
		WinInfo_here=mWinInfo_temp;
		myBg_Operate_Group.Add_LianShengReward(WinInfo_here);
		myMenu_Group.mLSReward_group.setContentText(WinInfo_here);
	}
}
