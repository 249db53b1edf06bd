package com.badlogic.ddz_ui;
import android.graphics.PointF;

import com.badlogic.anima.WangZhaAnimaActor;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_OffLineScene;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_SceneInfo;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_SwitchServer;
import com.badlogic.cmd_send.CMD_C_JiaBei;
import com.badlogic.cmd_send.CMD_C_LAND_SCORE;
import com.badlogic.cmd_send.CMD_C_MingPai;
import com.badlogic.cmd_send.CMD_C_OutCard;
import com.badlogic.cmd_send.CMD_C_SysContrlStatus;
import com.badlogic.cmd_send.CMD_NO_DATA_SEND;
import com.badlogic.cmd_send.CMD_SENDCARD_END;
import com.badlogic.cmd_send.CMD_USER_READY;
import com.badlogic.cmd_send.SUB_C_PASS_CARD;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.DaLiWait_Group;
import com.badlogic.ddz_game.JiangZhuang_Group;
import com.badlogic.ddz_game.Menu_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game.SlideCards_Group;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.brinoto.cmd_xx.UserSelfInfor;

//处理发送的数据
public class Group_Game extends Group {
	
	
	// 运行期间的各个ui组
	public Bg_Operate_Group myBg_Operate_Group;
	public JiangZhuang_Group myJiangZhuang_Group;
	public SlideCards_Group mySlideCards_Group;
	public Self_Give_Card_Group mySelf_Give_Card_Group;
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;
	public Menu_Group myMenu_Group;
	public Animation_Group myAnimation_Group;
	public Player_Infor_Group myPlayer_Infor_Group;
	public DaLiWait_Group myDaLiWait_Group;
	
	/**
	 * Static, so it is shared by every Group_Game. -1 means not yet set; deal_PaiMing_Self shows
	 * negatives as 0.
	 */
	public static int SelfPaiMing = -1;
	public static int CurrentPeople = -1;
	
	int CurrentUser = -1;
	int lastPassCardNum = 0;
	/**
	 * null with a count of 0 until a play has been recorded; both go to getUpCardsData.
	 */
	int[] lastPassCard = null;
	public int GameNewTurn = 0;//局
	Boolean SelfChuPaiMust = false;
	public int GameStatus = 0;//不为零代表游戏中
	
	public boolean SlideChuPaiSelf_Out_Able = false; //为true时 表示能滑牌
	public boolean SlideChuPaiSelf_start_Able = false;
	
	public int MatchScene_DaLi = 0;
	long GameCount = 0;//预赛局数
	
	public int PromotionCount =  -1;//-1代表没有赋值
	
	/**
	 * Applies a match scene message. cbMatchScene 2 is the preliminary stage, 3 and 4 the final
	 * stages. In 3 and 4 a nonzero wStopCount shows the promotion count, and zero shows the
	 * championship hint.
	 */
	public void deal_SUB_GF_MATCH_SCENE(GameMain.GameMessageData mGMData)
	{
    	CMD_GF_Match_SceneInfo Info = new CMD_GF_Match_SceneInfo(mGMData.data);
		// Set before deal_PaiMing_Self so the ranking shows the new player count.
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
	/**
	 * Restores match state after rejoining. Same stage rules as the scene message, plus the menu
	 * stage text, which is only set for stages 2 and 4.
	 */
	public void deal_SUB_GF_MATCH_OFFLINE_REENTER(CMD_GF_Match_OffLineScene OffLineScene)
	{
		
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
	
	/**
	 * Negatives are shown as 0, and the stored order on the own PlayerInfor is updated. This only
	 * happens when PaiMingSelf exists; updatePaiMing always runs.
	 */
	public void deal_PaiMing_Self() //只显示自己的名次 排名处理
	{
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
	 * Shows the text in the player info group and, when it exists, in the wait group.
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
		CMD_GF_Match_SwitchServer Match_SwitchServer = new CMD_GF_Match_SwitchServer(mGMData.data);
		myLog.w("zddz_001","--Group_Game--13比赛协调--717切换房间--cbSwitchEnd-->>"+Match_SwitchServer.cbSwitchEnd);
		
		// Any nonzero cbSwitchEnd offers signing up again.
		if(Match_SwitchServer.cbSwitchEnd!=0)
		{
			myJiangZhuang_Group.setContinueBaoMing(true);
		}
	}
	
	public void AutoStart_send()
	{
		CMD_USER_READY mCMD_USER_READY = new CMD_USER_READY();
		sendSocketData(mCMD_USER_READY.getData(),"--Group_Game--游戏准备-->>");
	}
	public void AutoStart_Android_send()
	{
		CMD_NO_DATA_SEND mCMD_NO_DATA_SEND = new CMD_NO_DATA_SEND(500,1020);//机器人继续游戏
		sendSocketData(mCMD_NO_DATA_SEND.getData(),"--Group_Game--机器人房间-继续游戏-->>");
	}
	
	public void ZhanPaiOver_send()//发派结束
	{
		myLog.i("GameSocket","--GameView_TorvaLix--ZhanPaiOver_deal发牌结束-->>");
		myBg_Operate_Group.RemoveMingPaiBar();//明牌按钮组
		
		CMD_SENDCARD_END mCMD_SENDCARD_END = new CMD_SENDCARD_END();
		sendSocketData(mCMD_SENDCARD_END.getData(),"--Group_Game--发牌结束->>");
	}
	public void JiaoFen_send(int score_mark,boolean TimerMark)
	{
		myLog.i("GameSocket","--Group_Game--JiaoFen_deal-->>");
		
		myPlayer_Infor_Group.setClockTimer_remove();
		myBg_Operate_Group.RemoveCallLandorNo();
		myBg_Operate_Group.RemoveGrabLandorNo();
		// The clock delay runs only when TimerMark is false.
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
		// Values other than 3, 9, 100 and 200 are logged but still sent. The byte cast keeps the
		// low 8 bits, e.g. 200 becomes -56, the same bit pattern 0xC8.
		CMD_C_LAND_SCORE mCMD_C_LAND_SCORE = new CMD_C_LAND_SCORE((byte) score_mark);
		sendSocketData(mCMD_C_LAND_SCORE.getData(),"--Group_Game--JiaoFen_deal->>");
	}
	public void MingPai_send(int MingPaiValue) 
	{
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
		myLog.i("GameSocket", "--Group_Game--Double_deal--num-->>" + num);
		
		myPlayer_Infor_Group.setClockTimer_remove();
		myBg_Operate_Group.RemoveJiaBeiorNo();//加倍按钮组		
		// num above 1 counts as doubling; any other value as declining. The value is sent as given
		// either way.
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
		// Does nothing if trusteeship is already on, so repeated taps send one request.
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
		playSoundPool("QuXiaoTuoGuan");
		// The sound always plays, but the request is sent only while a game is running (GameStatus
		// not 0).
		if(GameStatus!=0)
		{
			CMD_C_SysContrlStatus mCMD_C_SysContrlStatus = new CMD_C_SysContrlStatus(myPlayer_Infor_Group.ChairId_Self, 0L);
			sendSocketData(mCMD_C_SysContrlStatus.getData(),"--Group_Game--不托管->>");
		}
	}
	public void BuChuPai_send(boolean TimerMark,boolean OutTimeMark)
	{
		myLog.i("GameSocket", "--Group_Game--BuChuPai-->>");
		
		if(!TimerMark)
		{
			myPlayer_Infor_Group.setClockTimer_DealDelayTime();//滑到自己的位置要延迟
		}
		String[] sound = {"BuYao1","BuYao2"};
		// currentTimeMillis is positive, so the remainder is always 0 or 1, a valid index into
		// sound.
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
		
		// On timeout only the local view is cleared; no pass is sent and CurrentUser keeps its
		// value.
		if(!OutTimeMark)
		{
			CurrentUser = -1;
			SUB_C_PASS_CARD mSUB_C_PASS_CARD = new SUB_C_PASS_CARD();
			sendSocketData(mSUB_C_PASS_CARD.getData(),"--Group_Game--BuChuPai_send->>");
		}
	}
	public void ChuPai_send(boolean MustAuto,SlideCards_Group.SlideCardsData mSlideCardsData)
	{
		myLog.i("GameSocket", "--Group_Game--ChuPai_send-->>");
		
		myBg_Operate_Group.RemoveMingPaiOver();
		int[] cardData = new int[20];
		PointF[] mPointF = new PointF[20];
		int[] CardType = new int[1];
		int[] LeftCardNum = new int[1];
		int select_num_temp = 0;

		if(!MustAuto)
		{
			// Skipped for auto play, which has no clock delay.
			myPlayer_Infor_Group.setClockTimer_DealDelayTime();  //发牌的时候自动出牌也会唤起一次啊，并不是要延迟
			select_num_temp = mySelf_Hold_Card_Group.getUpCardsData(cardData, mPointF, lastPassCard,lastPassCardNum, SelfChuPaiMust, CardType,LeftCardNum); 
			// Slide data only replaces the card positions; the card values still come from
			// getUpCardsData.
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
			// Auto play always plays one card, the last entry of Receive_card. An empty hand
			// throws at index -1, is caught, and the method returns without sending.
			cardData[0] = mySelf_Hold_Card_Group.Receive_card[mySelf_Hold_Card_Group.Receive_card.length-1];
			mPointF = new PointF[1];
			select_num_temp = mySelf_Hold_Card_Group.getCardXY_ByCardData(cardData, mPointF, null, 0,true, LeftCardNum);
			playSound_CardType(cardData, 1,1, SelfChuPaiMust==true?0:1, UserSelfInfor.sex);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		}
		// select_num: -1 means an invalid card type, 0 means nothing selected, -2 means it cannot
		// beat the last play; any positive value is the number of cards played.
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
			CurrentUser = -1;
			
			//剩余张数 记录
			Add_AutoChuPai(LeftCardNum[0]);
			
			//一些清理
			myPlayer_Infor_Group.setClockTimer_remove();
			myBg_Operate_Group.RemoveCardOperate();//按钮组
			Alert_send(LeftCardNum[0]);//对少于两张时而言
			
			//动画 音乐  牌动  一些牌动画和音乐条件延迟时间
			float time_differ = 0.5F;
			// Type 12 adds 2 to the multiplier, resets GameNewTurn and waits 1.5s instead of 0.5s
			// before sending; type 11 adds 2 with the normal delay.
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
			// The out-card message is sent only after time_differ seconds so the animation plays
			// first. clearActions above drops any send still pending from an earlier play, so at
			// most one delayed send is queued on this group.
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
			// When slide data was given, mPointF is the slide group's array and must hold at least
			// select_num points, or arraycopy throws.
			System.arraycopy(mPointF, 0, mPointFTrue, 0, select_num);
			mySelf_Give_Card_Group.addSelfCard(cardDataTrue, mPointFTrue,mSlideCardsData!=null);

			myLog.e("GameSocket", "--Group_Game--ChuPai_send--last-->>");
		}
	}
	/**
	 * Same checks as ChuPai_send, but this only updates the local view: no out-card message is
	 * sent, CurrentUser is not reset and no card-type animation plays.
	 */
	public void ChuPai_send_____bb()
	{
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
	/**
	 * Turns the play button on or off according to getCardsAble.
	 */
	public void deal_CardsChange()
	{
		if (getCardsAble())
		{
			myBg_Operate_Group.setChuPai_State(true);
		} else 
		{
			myBg_Operate_Group.setChuPai_State(false);
		}
	}
}
