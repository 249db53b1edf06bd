package com.badlogic.ddz_ui;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinAward;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinTimeInfo;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve.tagUserInfor;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_AwardInfo;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_TurnInfo;
import com.badlogic.cmd_send.CMD_C_USER_CHAIR_INFO_REQ;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.DaLiWait_Group;
import com.badlogic.ddz_game.GameOver_Group;
import com.badlogic.ddz_game.JiangZhuang_Group;
import com.badlogic.ddz_game.Menu_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.SlideCards_Group;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.brinoto.cmd_xx.UserSelfInfor;

public class Group_Game extends Group{
	public int GameStatus=0;
	
	public Bg_Operate_Group myBg_Operate_Group;
	public Player_Infor_Group myPlayer_Infor_Group;
	public Animation_Group myAnimation_Group;
	public GameOver_Group myGameOver_Group;
	public JiangZhuang_Group myJiangZhuang_Group;
	public SlideCards_Group mySlideCards_Group;
	public Menu_Group myMenu_Group;
	public DaLiWait_Group myDaLiWait_Group;
	
	/**
	 * These flags are static, so every Group_Game instance shares the same room mode.
	 */
	public static boolean DaLiType=false,KuDouType=true;
	
	CMD_S_ContinueWinInfo WinInfo_here;
	
	public void deal_CMD_S_ContinueWinAward(byte[]data){
		myLog.e("GameSocket", "--Group_Game--100游戏命令--153连胜奖励-->>");
		CMD_S_ContinueWinAward mWinAward_temp=new CMD_S_ContinueWinAward(data);
		// Awards for other chairs are only logged. Only the local player's balance and popup
		// change.
		if(mWinAward_temp.wChairID==myPlayer_Infor_Group.ChairId_Self){
			myLog.e("GameSocket", "--Group_Game--100游戏命令--153连胜奖励--本玩家-->>");
			if(WinInfo_here!=null){
				try{
					// The server index is zero-based, and the text and popup use a one-based
					// count, so index 0 is shown as win streak 1.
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
			try{
				// If WinInfo_here is null or the index is past the end of any award array, the
				// exception lands here. The award is then dropped, with nothing credited or shown.
				AwardType=WinInfo_here.cbAwardType[mWinAward_temp.cbContinueWinIndex];
				AwardId=WinInfo_here.cbAwardId[mWinAward_temp.cbContinueWinIndex];
				AwardNum=WinInfo_here.cbAwardCount[mWinAward_temp.cbContinueWinIndex];
			}catch(Exception e){
				myLog.e("GameSocket", "--Group_Game--100游戏命令--153连胜奖励--本玩家--Exception-->>"+e);
				e.printStackTrace();
				WinAward_here=null;
				return;
			}
			// This is cleared before the type check, so only a type 3 award stays held in
			// WinAward_here. A type 1 or 2 award, or any failure, leaves it null.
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
				// An unknown award type credits nothing and shows no popup.
				return;
			}
			myGameOver_Group.deal_LS_show(mWinAward_temp.cbContinueWinIndex+1,AwardType,AwardNum,AwardId);
		}else{
			myLog.d("GameSocket", "--Group_Game--100游戏命令--153连胜奖励--非本玩家-->>");
		}
	}
	public void deal_CMD_S_ContinueWinTimeInfo(byte[]data){
		myLog.d("GameSocket", "--Group_Game--100游戏命令--154连胜时间-->>");
		CMD_S_ContinueWinTimeInfo mWinTimeInfo=new CMD_S_ContinueWinTimeInfo(data);
		myBg_Operate_Group.Add_LianShengTime(mWinTimeInfo);
	}
	CMD_S_ContinueWinAward WinAward_here;
	
	long GameCount=0L;//当前游戏局数
	public int MatchScene_DaLi=0;//比赛场景
	public void deal_USER_COME(PlayerInfor mPlayerInfor){
		myLog.e("GameSocket", "--Group_Game--100游戏命令--100用户进入-->>");
		if(mPlayerInfor!=null){
			long ChairID=mPlayerInfor.wChairID,userID=mPlayerInfor.dwUserID;
			String nick=mPlayerInfor.NickName;
			int FaceID=mPlayerInfor.wFaceID;
			long GameGold;
			// The gold source depends only on KuDouType. It is lGold when KuDouType is true and
			// lScore otherwise, whichever DaLiType is.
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
			// A score is applied only if the chair still holds the user recorded at entry. This
			// drops scores for a player who has already left that seat.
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
	public void updatePaiMing(){
		myMenu_Group.update_PaiMing();
	}
	public void deal_RemovePlayerInfor(){
		myMenu_Group.PlayerInfor_Left.RemoveSelf();//左玩家
		myMenu_Group.PlayerInfor_Self.RemoveSelf();//本玩家
		myMenu_Group.PlayerInfor_Right.RemoveSelf();//右玩家		
	}
	public void deal_SUB_PK_GR_UPDATE_MEMBER(GameMain.GameMessageData mGMData){
		tagUserInfor mtagUserInfor=new tagUserInfor();
		mtagUserInfor.WriteTo_UpdateUserMember(mGMData.data);
		// Matches on user id only, so the local player's own member level is never updated here.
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
		// This expects TablePlayerInfor to hold an entry for the local user to give the table id.
		int TablID_Self=Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID).wTableID;
		// The table has chairs 0 to 2. Seat info is requested for the two chairs that are not the
		// local player's.
		for(int i=0;i<3;i++){
			if(i!=myPlayer_Infor_Group.ChairId_Self){
				//排除本玩家
				getUserInfor(TablID_Self,i);
			}
		}
	}
	public void getUserInfor(int tableID_now,int chairID_now){
		CMD_C_USER_CHAIR_INFO_REQ mBasePacket_3_USER_CHAIR_INFO_REQ=new CMD_C_USER_CHAIR_INFO_REQ(tableID_now,chairID_now);
		sendSocketData(mBasePacket_3_USER_CHAIR_INFO_REQ.getData(),"--请求玩家信息-->>");
	}
	public void UpdateAllPlayerData(){
		
	}
	
	public void InitGameView_free_DaLi(byte[] data) 
	{
		myLog.i("GameSocket", 
				"--Group_Game--InitGameView_free_DaLi-->>");
		// The DaLi free view reuses the KuDou setup unchanged. The calling-score and playing
		// variants also refresh the ranking afterwards.
		InitGameView_free__KuDou(data);
	}

	public void InitGameView_JiaoFen_DaLi(byte[] data) 
	{
		myLog.i("GameSocket",
				"--Group_Game--InitGameView_JiaoFen_DaLi-->>");
		InitGameView_JiaoFen__KuDou(data);
		//更新排名
		updatePaiMing();
		
	}

	public void Init_GameView_playing_DaLi(byte[] data) 
	{
		myLog.i("GameSocket",
				"--Group_Game--Init_GameView_playing_DaLi-->>");
		Init_GameView_playing__KuDou(data); 
		//更新排名
		updatePaiMing();
	}
	public CMD_GF_Match_AwardInfo AwardInfo_delay;//延迟 奖状
	public void deal_CMD_GF_Match_AwardInfo(byte[]data){
		myLog.d("GameSocket","--Group_Game--103比赛消息--713比赛奖状-->>");
		CMD_GF_Match_AwardInfo AwardInfo=new CMD_GF_Match_AwardInfo(data);
		//显示奖状 结束游戏
		GameStatus=0;
		deal_RemovePlayerInfor();
		
		// While the game-over panel is a child, the award is held for 5 seconds so the result
		// stays visible. Otherwise the award is shown at once.
		if(getChildren().contains(myGameOver_Group, false)){
			//显示小结算界面 
			if(myDaLiWait_Group!=null){
				myDaLiWait_Group.RemoveSelf();
			}
			AwardInfo_delay=AwardInfo;
			// This cancels any earlier delayed callback so only one award popup fires. It also
			// removes every other action running on this group.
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
	/**
	 * Shows the held award if there is one.
	 */
	public void deal_delay_AwardInfo(){
		// Cancels the pending timer so an early direct call and the timer cannot both show the
		// award.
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
	public boolean getContain_JiangZhuang_Group(){
		return getChildren().contains(myJiangZhuang_Group, false);
	}
	
	/**
	 * Removes the wait panel before the promotion sound and animation play.
	 */
	public void deal_jinji(){
		if(myDaLiWait_Group!=null){
			myDaLiWait_Group.RemoveSelf();
		}
		playSoundPool("JinJi");
		myAnimation_Group.Add_JinJiAnimaActor();
	}
	public void deal_SUB_GF_MATCH_TURN_INFO(GameMain.GameMessageData mGMData) {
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
}
