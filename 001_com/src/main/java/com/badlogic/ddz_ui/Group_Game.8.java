package com.badlogic.ddz_ui;

import android.graphics.PointF;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinAward;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.cmd_send.CMD_GR_MB_UserOpenTreasureBox;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.BaoXiang_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.GameLogic;
import com.badlogic.ddz_game.Menu_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game_help.TreasureBox;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.ui_gdx.Constant_ddz;
import com.brinoto.cmd_xx.UserSelfInfor;

public class Group_Game  extends Group
{
	/**
	 * Static, so it is shared by every Group_Game. While true, every treasure-box handler returns
	 * before touching the UI.
	 */
	public static boolean DaLiType=false;//打立出局模式
	public Animation_Group myAnimation_Group;
	public Player_Infor_Group myPlayer_Infor_Group;//玩家信息
	public Bg_Operate_Group myBg_Operate_Group;//基本图片
	public Self_Give_Card_Group mySelf_Give_Card_Group;//自主打的牌
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;//手中的牌（可操作状态）
	public GameLogic myGameLogic;//牌的逻辑处理
	public Menu_Group myMenu_Group;

	public BaoXiang_Group  myBaoXiang_Group;//宝箱
	Screen_Main mScreen_Main;
	int CurrentUser=-1;
	//最后出的的牌
	int lastPassCardNum=0;
	int[] lastPassCard=null;
	Boolean SelfChuPaiMust=false;
	
	CMD_S_ContinueWinAward  WinAward_here;
	CMD_S_ContinueWinInfo WinInfo_here;
	
	public void deal_USER_TREASUR_INFO_KuDou()//用户信息--玩家宝箱信息364
	{
		myLog.i("zddz_003", "--Group_Game--2用户信息--玩家宝箱信息364--游戏前发->>");
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--2用户信息--玩家宝箱信息364--打立出局没有宝箱-->>");
			return;
		}
		// The close check runs before the text is set, so a closed box gets no new text.
		if(TreasureBox.close_mark)//关闭宝箱
		{
			myBg_Operate_Group.setBaoXiang_Gone();
			return;
		}
		
		// text_short must not be null here, because equals on null throws.
		if(!TreasureBox.text_short.equals(""))//短描述
		{
			myBg_Operate_Group.setBaoXiangText(TreasureBox.text_short);
		}
		
		// Unlike deal_CAN_OPEN_TREASUREBOX_KuDou, this also adds the box icon whenever user box
		// info exists, even if it can't be opened.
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
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--打立出局没有宝箱-->>");
			return;
		}
		
		myPlayer_Infor_Group.addBaoXiangHint();
	}
	
	
	public void deal_CAN_OPEN_TREASUREBOX_KuDou()//用户信息--玩家宝箱信息（可开启）365->>
	{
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
		myLog.i("zddz_003", "-Group_Game--102道具消息--玩家开启宝箱结果-572-->>");
		if(DaLiType)
		{
			myLog.i("zddz_003", "--Group_Game--102用户信息--玩家开启宝箱结果-572--打立出局没有宝箱-->>");
			return;
		}
		
		// Open flags and animation are reset before the result is shown. A close mark below does
		// not stop the result from being passed on.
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
		// The second argument evaluates to 16. The index parameter is not passed.
		CMD_GR_MB_UserOpenTreasureBox myTreasureBox=new CMD_GR_MB_UserOpenTreasureBox(UserSelfInfor.userID,(8<<1),4);
		byte[] data = myTreasureBox.getData();
		sendSocketData(data,"--Group_Game--getBaoXiangLiPinToServer->>");
	}
	
	
	public void dealBaoXiang_show()
	{
		if(myBaoXiang_Group!=null)
		{
			  // Four fixed entries of 100 each, with only the first one marked.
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
			  
			  // Identity check, so the same group is never added twice.
			  if(!getChildren().contains(myBaoXiang_Group, false))
			  {
				  this.addActor(myBaoXiang_Group);
			  }
		}
	}
	
	//提示吧出牌
	public void deal_TiShiChuPai()
	{
		myLog.i("bbb", "--GameView_TorvaLix--TiShiChuPai--按钮处理->>");
		if(mySelf_Hold_Card_Group.Receive_card_size<=0)
		{
			myLog.i("bbb", "--GameView_TorvaLix--TiShiChuPai--mySelf_Player_Hold_Card.Receive_card_size<=0->>");
			return;
		}
		
		// When this seat must lead, there is no previous play to beat, so the hint comes from
		// TiShiChuPai_lastOne instead of a search.
		if(SelfChuPaiMust)
		{
			mySelf_Hold_Card_Group.TiShiChuPai_lastOne();
			myBg_Operate_Group.setChuPai_State(true);
		}
		else
		{
			// Only the first Receive_card_size entries are copied, so the search sees only the
			// cards still held.
			int[] CardNow=new int[mySelf_Hold_Card_Group.Receive_card_size];
			System.arraycopy(mySelf_Hold_Card_Group.Receive_card, 0, CardNow, 0,CardNow.length);
			GameLogic.tagSearchCardResult SearchCardResult=myGameLogic.GETtagSearchCardResultTnstance();
			myGameLogic.SearchOutCard_New(CardNow,CardNow.length,lastPassCard,lastPassCardNum,SearchCardResult);
			if(SearchCardResult.cbSearchCount>0)
			{
				mySelf_Hold_Card_Group.TiShiChuPai(myGameLogic.ByteArrayToIntArray(SearchCardResult.cbResultCard[TiShiSearchIndex]), SearchCardResult.cbCardCount[TiShiSearchIndex]);
				// Each press shows the next search result. The modulo wraps back to the first,
				// e.g. with 3 results the index runs 0, 1, 2, 0.
				TiShiSearchIndex=(TiShiSearchIndex+1)%SearchCardResult.cbSearchCount;
				myBg_Operate_Group.setChuPai_State(true);
			}
		}
	}
	
	public int TiShiSearchIndex=0;
	 
	//游戏后处理
	public void deal_GameOverAfter()//游戏结束后处理
	{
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
		
		
		// In this mode both opponents' start markers are shown again and award info is handled.
		// Otherwise a missing award shows the leave-or-again prompt instead of the award
		// animation.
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
		// AutoChuPai_Deal keeps the auto-play control from being added again while the count stays
		// at 1.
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
         // Acts only on this seat's turn. If any legal play exists it is sent; otherwise the
         // selection is cleared and a pass is sent.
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
		  int[] cardData=new int[20];
          PointF[] mPointF=new PointF[20];
          int[] CardType=new int[1];
          //可以吧出牌
          int select_num=mySelf_Hold_Card_Group.getUpCardsData(cardData,mPointF,lastPassCard,lastPassCardNum,SelfChuPaiMust,CardType,null);
         // -1, 0 and -2 all mean nothing playable is selected. Any positive count means a playable
         // selection.
         if(select_num==-1)
            return false;
         else if (select_num==0) //没有选中任何牌
        	 return false;
        
         return select_num==-2?false:true;
	  }
	 
	 //继续报名
	 public void deal_ContinueBaoMing()
	{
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
	 
	/**
	 * With cards in hand and SelfChuPaiMust set, this always returns true, since any card may
	 * lead.
	 */
	public Boolean getTiShiText_ChuPai() 
	{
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
	
	
	 public boolean DelayAction_HuoJian_mark=false;
	 public void clearDelayAction_HuoJian()//清除动画
	 {
		 // The mark is set on the first rocket delay and never cleared here, so after that every
		 // call clears all actions.
		 if(DelayAction_HuoJian_mark)
		 {
			 if(myBg_Operate_Group!=null)
			 {
				 myBg_Operate_Group.clearActions();
			 }
		 }
	 }

	 /**
	  * Every action on myBg_Operate_Group is cleared first, so a new rocket delay replaces any
	  * pending one, along with any other actions on that group.
	  */
	 public void DelayAction_HuoJian(Action mDelayAction)//火箭不可重叠
	 {
		 if(myBg_Operate_Group!=null)
		 {
			 myBg_Operate_Group.clearActions(); 
			 DelayAction_HuoJian_mark=true;
			 myBg_Operate_Group.addAction(mDelayAction);
		 }
	 }
	 
	
	 
	 public int playSound_CardType(int[] nCardData,int nCardCount,int cardType,int first,int sex)//牌音乐
    {
	    myLog.i("Sound", "--Group_Game--playSound_CardType->>");
    	if(cardType==1)//单牌
        {
        	// The low four bits hold the card value. For example, 0x25 gives 5 and plays
        	// CardSound_1[4]. The jokers 65 and 66 give 1 and 2, which pass the range check, so
        	// they are matched by full value before the table lookup.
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
            // Values 1 to 13 map to table indexes 0 to 12. Other values play no sound.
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
        	// The clock value is non-negative, so this is always 0 or 1 and picks one of the two
        	// follow sounds.
        	int num=(int)(System.currentTimeMillis()%2);
        	playSoundPool_Gender(sound[num],sex);
		}
    	
    	return 0;
    }
	 
	 public void playSoundPool_Gender(String name,int Gender)//性别不同
		{
			// Only 0 selects the male folder. Every other value selects the female folder.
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
		 myLog.i("zddz_001", "--Group_Game--deal_BgEvent()--01-->>");
		 // On this seat's turn, with the can't-beat prompt shown and cards left, a background tap
		 // passes. Otherwise it only deselects cards.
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
		 int num=mySelf_Hold_Card_Group.getChange_width_Timer_Num();
		 return num;
	 }
	 
	 /**
	  * Both side counters are set to the same size.
	  */
	 public void Set_Self_Remainder_card_number(int size)
	 {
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
		
		 // Gift ids other than 0, 1, 3, 9 and 11 show no animation.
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
	 
	 
	 
}
