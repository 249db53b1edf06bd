package com.badlogic.ddz_ui;

import com.badlogic.anima.WangZhaAnimaActor;
import com.badlogic.cmd_recieve.CMD_S_JiaBei;
import com.badlogic.cmd_recieve.CMD_S_MingPai;
import com.badlogic.cmd_recieve.CMD_S_OutCard;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.GameLogic;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game.SlideCards_Group;
import com.badlogic.ddz_game_help.ClockTimer;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Group_Game extends Group
{
	
	public Bg_Operate_Group myBg_Operate_Group;
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;
	public Self_Give_Card_Group mySelf_Give_Card_Group;
	public Animation_Group myAnimation_Group;
	public Player_Infor_Group myPlayer_Infor_Group;
	/**
	 * -1 means no turn has been received yet.
	 */
	int CurrentUser = -1;    
	/**
	 * -11 means no play has been recorded yet.
	 */
	int lastPassCardUserChairId =-11;        //前家出牌玩家
	int lastPassCardNum = 0;            //上家出牌数量
	int[] lastPassCard = null;               //上家出牌		
	
	//新一轮出牌，自由出牌
	public int GameNewTurn = 0;
	Boolean SelfChuPaiMust =false;
	
	//滑动出牌是否可操作
	public boolean SlideChuPaiSelf_Out_Able =false;
	public boolean SlideChuPaiSelf_start_Able =false;
	
	boolean AlertMark_Left =false;
	boolean AlertMark_Right =false;
	public SlideCards_Group mySlideCards_Group;
		  
	//GameLogic对象
	public GameLogic myGameLogic ;
	
  
	//游戏命令――用户加倍   
	public void deal_SUB_S_JIA_BEI(byte[] data)
	{		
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
			int Right_JiaBei =1;
				// If any chair index is out of range, the values not yet read stay at 1 and count
				// as not doubling. If Left fails, Right is never read.
				try{
					Left_JiaBei = mJiaBei.cbJiaBei[myPlayer_Infor_Group.ChairId_Left];    				    				
					int Self_JiaBei = mJiaBei.cbJiaBei[myPlayer_Infor_Group.ChairId_Self];    	    				
					Right_JiaBei = mJiaBei.cbJiaBei[myPlayer_Infor_Group.ChairId_Right];    				
				}catch(Exception e){
					e.printStackTrace();
				}		    					
				
		//加倍动画与语音		
    		{
    			// Only a value of 2 counts as doubling; any other value plays the "BuJiaBei"
    			// voice.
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
    		// After doubling everyone may start a slide, but only the player whose turn it is may
    		// play out (set below).
    		SlideChuPaiSelf_start_Able =true;
    		
    		if(CurrentUser == myPlayer_Infor_Group.ChairId_Left){
				// The opening play gets 20 seconds; later turns get 15.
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
        	myLog.d("GameSocket", "--Group_Game--100游戏命令--106明牌命令-->>");    			      	
        	CMD_S_MingPai mMingPai = new CMD_S_MingPai(data);        	
        	myBg_Operate_Group.TotalTimes.SetNumber(mMingPai.lTotalTimes);
        	
        	int ChairId_Left=myPlayer_Infor_Group.ChairId_Left;
        	int ChairId_Right=myPlayer_Infor_Group.ChairId_Right;
        	
        	// This is an else-if chain, so one message handles at most one player. Self is checked
        	// before Right, so a Right show is ignored if self's flag is also 1.
        	if(mMingPai.bMingPai[ChairId_Left]==1){
				//如果可以明牌，则加明牌标志				
				playSoundPool_Gender("MingPai",myPlayer_Infor_Group.FaceID_Left); 
				myAnimation_Group.Add_MingPaiAnima_Left();
				//设置明牌标志，调整计时器位置，显示明牌
				{
					myPlayer_Infor_Group.MingPaiMark_Left=true;
					myPlayer_Infor_Group.setClockTimer_left_xy();
					// A cbMingPai of 2 shows 20 cards and any other value shows 17, which is a
					// normal hand plus the three bottom cards.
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
        	myLog.d("GameSocket", "--Group_Game--100游戏命令--103用户出牌-->>");
        	
			CMD_S_OutCard mOutCard = new CMD_S_OutCard(data);        	
			int OutCardUser = mOutCard.wOutCardUser;    		
			int[] CardData = mOutCard.bCardData;    		
			int CardNum = mOutCard.bCardCount;    		
			CurrentUser= mOutCard.wCurrentUser;
			
			//更新出牌玩家、出牌成员
			lastPassCard=mOutCard.bCardData;
			lastPassCardNum=mOutCard.bCardCount;
			lastPassCardUserChairId=mOutCard.wOutCardUser;    			
			
			//判断牌型,播放对应的声音
			int CardType = 0; 
			
			// Own plays get no sound or animation here, and CardType stays 0 for them, so the
			// delayed rocket branches never run after a self play.
			if(OutCardUser != myPlayer_Infor_Group.ChairId_Self)
			{
				CardType =myGameLogic.GetCardType(CardData, CardData.length);     
				
				if(OutCardUser == myPlayer_Infor_Group.ChairId_Left) {
					if(lastPassCardUserChairId == -11)
						playSound_CardType(CardData, CardData.length, CardType,0,myPlayer_Infor_Group.Sex_Left);
				    else 
				    {
				    	playSound_CardType(CardData, CardData.length, CardType,(lastPassCardUserChairId==OutCardUser) ? 0 : 1,myPlayer_Infor_Group.Sex_Left);
				    }
				}
				else 
				{
					if(lastPassCardUserChairId == -11)
						playSound_CardType(CardData, CardData.length, CardType,0,myPlayer_Infor_Group.Sex_Right);				
					else 
				    	playSound_CardType(CardData, CardData.length, CardType,(lastPassCardUserChairId==OutCardUser) ? 0 : 1,myPlayer_Infor_Group.Sex_Right);
				}
				
				//王炸
				if(CardType == 12) {    				    			    			
					// Setting 0 makes the new-turn block at the end clear the other players'
					// cards, because a rocket starts a new round.
					GameNewTurn=0;
					myAnimation_Group.Add_WangZhaAnima(); 
					// Rocket and bomb both pass 2 to the multiplier; plane and sequences leave it
					// unchanged.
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
					// An invalid type from another player ends handling here, so the shown cards,
					// remaining count, next clock and new-turn clearing are all skipped for this
					// message.
					return;
				}
			}
			 
    		
			
    		if(OutCardUser == myPlayer_Infor_Group.ChairId_Left)  
    		{   
    			// The delayed rocket action queued below removes Give_Card_Left and restarts the
    			// left clock when it fires; this call comes before the new cards are set, so a
    			// delay still pending from an earlier rocket is dealt with before the new play is
    			// shown.
    			clearDelayAction_HuoJian();    			
    			myPlayer_Infor_Group.TextLeft.clearActions();
    			myPlayer_Infor_Group.TextLeft.removeSelf();
    			
    			myBg_Operate_Group.Give_Card_Left.setCardData(CardData,CardNum);    			
    			
    			if(myPlayer_Infor_Group.MingPaiMark_Left){
					myBg_Operate_Group.MingPai_Show_Left.PassCardData(CardData,CardNum);
    			}
    			
    			myPlayer_Infor_Group.RemainCard_left.ChangeRemainCardNum(-CardNum);
    			// Zero or fewer cards remove the alarm, since that player has finished.
    			if(myPlayer_Infor_Group.RemainCard_left.getNumber()<=0){
    				mySelf_Give_Card_Group.Remove_Alarm_Left();
    			}else{
    				// AlertMark_Left makes the warning sound and alarm fire only once, and it is
    				// never set back here. Example: 4 cards left, a pair is played, 2 remain and
    				// "ShengErZhang" plays; one more card is played and 1 remains, but no sound
    				// plays.
    				if(AlertMark_Left==false){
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
    			// When the rocket player also plays next, nobody can follow, so their clock is
    			// held back for WangZhaAnimaActor.total_time and set at 15 only after the
    			// animation; their played cards stay on screen until then.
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
					// Clears the left player's previous play before their clock starts.
					myPlayer_Infor_Group.TextLeft.removeSelf();
					myBg_Operate_Group.Give_Card_Left.removeSelf();
					myPlayer_Infor_Group.setClockTimer_left(15);		
				}       		
    		}    		
    		else if(CurrentUser == myPlayer_Infor_Group.ChairId_Self )
    		{    			
    			myPlayer_Infor_Group.TextSelf.removeSelf();
    			//注销自己上次出牌的
    			mySelf_Give_Card_Group.clearSelfCard();
    			mySelf_Hold_Card_Group.clearChuPaiDongHua();
    			
    			// The next player is the one who just played, so they lead freely and the round
    			// restarts.
    			if(OutCardUser == CurrentUser) 
    			{
    				//上阵就可以自由出牌    				
    				GameNewTurn =0;    				
    				
    				SelfChuPaiMust =true;
    				SlideChuPaiSelf_Out_Able =true;
    				SlideChuPaiSelf_start_Able =true;
    				
    				// When leading freely with one card left, it is sent at once without waiting
    				// for input.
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
    				// Self must follow or pass.
    				SelfChuPaiMust =false;
    				//是否自动不出牌			
    				{
    					// In auto mode the turn resolves at once: play if getTiShiText_ChuPai
    					// finds a play that beats, otherwise pass.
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
    							// Self can follow, so the tip and pass buttons are shown with a 15
    							// second pass clock.
    							myPlayer_Infor_Group.setClockTimer_self(15, ClockTimer.ClockTimer_XY_Self.three_XY, ClockTimer.ClockTimerType.ALARM_PASS_CARDS);
    						}else    						
    						{
    							//判断是否只剩最后一张牌
    							{
    								// Mark_a is true when one card is left. Mark_b is true when
    								// the last play had more than one card, or was a single card
    								// of value 66. With both true the turn is passed at once.
    								// Otherwise "要不起" is shown with a 7 second clock.
    								boolean Mark_a= false;
    								boolean Mark_b= false;	    			    				
    								if(mySelf_Hold_Card_Group.Receive_card_size ==1){
    									Mark_a = true;
    								}
    								if(CardNum>1){
    									Mark_b = true;
    								}else if(CardNum==1){
    									// If CardNum says 1 but CardData is empty, the exception
    									// is caught and Mark_b stays false.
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
    									// Self cannot follow, so the pass clock is shortened to 7
    									// seconds.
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
    				// Clears everyone's shown cards and text except those of the player who just
    				// played.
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
   
}
