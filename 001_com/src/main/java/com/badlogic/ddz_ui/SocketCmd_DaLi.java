/*
 * Dispatches server messages for the hall and match flow, first by main command and then by sub
 * command, parsing each payload and updating shared static state on Screen_Main, Group_Room,
 * Group_Game and UserSelfInfor. Most of the work keeps player records in step: the room-wide map,
 * the table map holding the local player and table-mates, the come and nick maps, and a
 * twelve-slot ranking array indexed by match order minus one. Handlers null-check the room and
 * game views before calling them, and some of them keep the payload in a static Group_Game field
 * when no game view exists. The link and switch handlers build a logon packet and ask Screen_Main
 * to reconnect. The flags they set, Land_Switch_mark and Screen_Main.linkToServer, then decide how
 * later logon-finish and reward-introduction messages are handled.
 */
package com.badlogic.ddz_ui;

import com.badlogic.cmd_recieve.CMD_PK_GR_ServerRoomType;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve_dali.CMD_Correspond_LinkServer;
import com.badlogic.cmd_recieve_dali.CMD_Correspond_MatchKDC;
import com.badlogic.cmd_recieve_dali.CMD_Correspond_Matching;
import com.badlogic.cmd_recieve_dali.CMD_Correspond_SignFailed;
import com.badlogic.cmd_recieve_dali.CMD_Correspond_UserStatus;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_OffLineScene;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_RoomDesc;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_StartTime;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_UserCount;
import com.badlogic.cmd_recieve_dali.CMD_GR_FinalPropertyCount;
import com.badlogic.cmd_recieve_dali.CMD_GR_MB_SwitchServer;
import com.badlogic.cmd_recieve_dali.CMD_GR_UserMessage;
import com.badlogic.cmd_recieve_dali.CMD_MB_Correspond_ReadyFee;
import com.badlogic.cmd_recieve_dali.CMD_MB_MARTH_RULE;
import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.cmd_recieve_dali.CMD_PK_SignMatchInfo;
import com.badlogic.cmd_recieve_dali.SUB_GR_USER_INFORMATION;
import com.badlogic.cmd_recieve_dali.tagUserInforDaLi;
import com.badlogic.cmd_send.CMD_LOGON_USERID;
import com.badlogic.cmd_send.Game_option;
import com.badlogic.cmd_send_dali.CMD_MB_GR_LogonByMatchUser;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.GameMain.GameMessageData;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.cmd_xx.UserSelfInfor;

public class SocketCmd_DaLi
{
	/**
	 * Static log tag for every message in this class; the constructor writes the same value back,
	 * so a change made elsewhere is undone whenever an instance is built.
	 */
	public static String tag_log_socket="GameSocket";
	/**
	 * Owner screen that receives outgoing packets, dialogs and the messages this class only
	 * forwards.
	 */
	Screen_Main mScreen_Main;
	/**
	 * Copied once from Screen_Main in the constructor, so a later replacement on Screen_Main is
	 * not seen here.
	 */
	public Group_Room mGroup_Room;
	/**
	 * Not assigned in this class, which is why every use below is null-checked first.
	 */
	public Group_Game mGroup_Game;
	
	/**
	 * 大厅比赛信息
	 */
	public static PlayerInfor Paiming_Infor_Array[] =new PlayerInfor[12];
	
	
	/**
	 * 标记是否是直接切换房间
	 * true 大厅_比赛房间
	 * false 普通登陆
	 */
	public static boolean Land_Switch_mark =false;
	
	
	
	/**
	 * Keeps the screen and takes its current room group; mGroup_Game is left for outside code to
	 * set.
	 */
	public SocketCmd_DaLi(Screen_Main mScreen_Main_)
	{
		tag_log_socket="GameSocket";
		mScreen_Main=mScreen_Main_;
		mGroup_Room=mScreen_Main.mGroup_Room;
	}
	
	/**
	 * Gives the ranking twelve fresh empty slots and empties the room-wide player map, so later
	 * rankings cannot point at old records; the table, come and nick maps are left untouched.
	 */
	public void init_Paiming()
	{
		Paiming_Infor_Array =new PlayerInfor[12];
		Screen_Main.RoomPlayerInforList.clear();
	}
	
	/** Empties the ranking slot that still holds this user, if any, before the user is ranked again. */
	private void clearPaimingSlotOf(long userID)
	{
		// Stops at the first match. This depends on each user holding at most one slot, which
		// callers keep by clearing before every write.
		for(int i=0;i<Paiming_Infor_Array.length;i++)
		{
			if(Paiming_Infor_Array[i]!=null&&Paiming_Infor_Array[i].dwUserID==userID)
			{
				Paiming_Infor_Array[i]=null;
				break;
			}
		}
	}
	
	/**
	 * Passes the bytes and the label to Screen_Main, which does the sending; the label only
	 * describes the packet.
	 */
	public void sendSocketData(byte[] senddata, String text_str)
	{
		mScreen_Main.sendSocketData(senddata, text_str);
	}
	
	/**
	 * 处理服务器的命令（大厅）
	 * @param mGameMessageData
	 */
	public void deal_GameMessageData_DaLi(GameMessageData mGameMessageData)
	{
		// Unknown main commands are only logged together with their sub command, so new protocol
		// areas fail quietly rather than throwing.
		switch(mGameMessageData.mainCmd)
		{
		case 1:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_DaLi--1登录-->>");
			deal_MDM_GP_LOGON_DaLi(mGameMessageData);
			break;
			
		case 2:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_DaLi--2用户信息-->>");
			deal_MDM_GR_USER_DaLi(mGameMessageData);
			break;
			
		case 3:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_DaLi--3房间属性-->>");
			deal_MDM_GR_INFO_DaLi(mGameMessageData);
			break;
			
			
		case 10:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_DaLi--10系统消息-->>");
			// System messages are handled wholly by Screen_Main, with no match-specific state
			// changed here.
			mScreen_Main.deal_MDM_GR_SYSTEM(mGameMessageData);
			break;
			
		case 13:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_DaLi--13比赛协调-->>");
			MDM_GR_CORRESPOND_DaLi(mGameMessageData);
			break;
			
		case 100:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_Normal--100游戏命令码-->>");
			deal_MDM_GF_GAME(mGameMessageData);
			break;
			
		case 101:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_DaLi--101框架命令码-->>");
			deal_JQ_MDM_GF_FRAME(mGameMessageData);
			break;
			
		case 103:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--deal_GameMessageData_DaLi--103比赛消息-->>");
			deal_MDM_GF_MATCH(mGameMessageData);
			break;
			

		
		default :
			myLog.d(tag_log_socket,
					"--SocketCmd_DaLi--deal_GameMessageData_DaLi--others---cmdMian:"
							+ mGameMessageData.mainCmd+"--cmdSub:"
							+mGameMessageData.subCmd+"--");
			break;
		}
	}
	
	
	
	/**
	 * 登录
	 */
	public void deal_MDM_GP_LOGON_DaLi(GameMessageData mGameMessageData)
	{
		// Login results 100, 101 and 112 go straight to Screen_Main. 102 and 113 are handled here
		// because they depend on the match link flags.
		switch(mGameMessageData.subCmd)
		{
		case  100://100登录成功
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--1登录--100登录成功-->>");
			mScreen_Main.deal_SUB_GP_LOGON_SUCCESS(mGameMessageData);
			break;
			
		case  101://101登录失败
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--1登录--101登录失败-->>");
			mScreen_Main.deal_SUB_GP_LOGON_ERROR(mGameMessageData);
			break;
			
			
		case  102://102房间登录完成
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--1登录--102房间登录完成-->>");
			
			//处理是否为继续报名
			deal_SUB_GR_LOGON_FINISH_dali(mGameMessageData);
			break;
			
			
		case  112://112登录失败-锁房
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--1登录--112登录失败-锁房-->>");
			mScreen_Main.deal_UB_GR_LOCK_SERVER_INFO(mGameMessageData);
			break;
			
			
		case  113://113切换房间
			myLog.e(tag_log_socket,"-SocketCmd_DaLi--DaLi--1登录--113切换房间-->>");
			
			// No break follows this call, so control also runs into default and the sub command is
			// logged a second time.
			deal_SUB_GR_MB_SWITCH_SERVER_dali(mGameMessageData);
			
			
			
		default:
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--1登录--subCmd:"+mGameMessageData.subCmd);
			break;
		}
	}
	
	/**
	 * 102 房间登录完成
	 */
	public void deal_SUB_GR_LOGON_FINISH_dali(GameMessageData mGMData)
	{
		// UserComeMark is set to 2 by the 450 handler when the local user arrives already seated.
		// In that case the first-connection sign-up path below is skipped, and only the continue
		// flag is refreshed.
		if(Screen_Main.UserComeMark==2)
		{
			if(Group_Game.DaLiType&&Screen_Main.linkToServer )
			{
				if(Screen_Main.linkToBaoMingRoom)
				{
					if(mGroup_Game!=null&&mGroup_Game.myJiangZhuang_Group!=null)
					{
						// Reached only after a 105 message with mode bit 0x4 set
						// linkToBaoMingRoom, while this session is already linked.
						mGroup_Game.myJiangZhuang_Group.setContinueBaoMing(true);
					}
					
				}
			}
		}
		else
		{
			// Uses the room held in Group_Room.curGameRoom. The dialog is dismissed even when no
			// room group exists.
			if(Group_Game.DaLiType&&!Screen_Main.linkToServer)//第一次链接，在登陆房间界面就应该发送报名了
			{
				if(mGroup_Room!=null)
				{
					mGroup_Room.setBaoMing(Group_Room.curGameRoom);
					mGroup_Room.addBaoMing();
				}
				mScreen_Main.dismissDialog();
			}
			else if(Group_Game.DaLiType&&Screen_Main.linkToServer)
			{
				// Same continue flag as the seated branch, so both branches end the same way once
				// linkToServer is true.
				if(Screen_Main.linkToBaoMingRoom)
				{
					if(mGroup_Game!=null&&mGroup_Game.myJiangZhuang_Group!=null)
					{
						mGroup_Game.myJiangZhuang_Group.setContinueBaoMing(true);
					}
				}
			}
		}
	}
	
	
	/**
	 * 113切换房间
	 */
	public void deal_SUB_GR_MB_SWITCH_SERVER_dali(GameMessageData mGMData)
	{
		// The packet carries only a port. The host is reused from the current room, so that room
		// must already be selected.
		CMD_GR_MB_SwitchServer mSwitchServer=new CMD_GR_MB_SwitchServer(mGMData.data);
		// deal_Land_Switch sets Land_Switch_mark and clears linkToServer, so the following 102
		// logon-finish message takes the first-connection sign-up branch.
		deal_Land_Switch(Group_Room.curGameRoom.szServerAddr, mSwitchServer.port);
	}
	
	
	/**
	 * 用户信息
	 */
	public void deal_MDM_GR_USER_DaLi(GameMessageData mGMData)
	{
		// Of the user-info messages, only 6 changes state; 127 and unknown codes are logged only.
		switch(mGMData.subCmd)
		{
		case 127://127比赛卡信息--暂无用
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--2用户信息--127比赛卡信息--暂无用-->>");
			break;

			
		case 6://6弹出提示消息
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--2用户信息--6弹出提示消息-->>");
			deal_SUB_GR_USER_INFORMATION_DaLi(mGMData);
			break;
			
		case 135://135用户信息
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--2用户信息--135用户信息-->>");
			deal_SUB_GR_USER_MESSAGE_DaLi(mGMData);
			break;
			
			
		default:
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--2用户信息--subCmd:"+mGMData.subCmd);
			break;
		}
	}
	
	public void deal_SUB_GR_USER_MESSAGE_DaLi(GameMessageData mGMData)
	{
		CMD_GR_UserMessage mUserMessage=new CMD_GR_UserMessage(mGMData.data);
	}
	
	public void deal_SUB_GR_USER_INFORMATION_DaLi(GameMessageData mGMData)
	{
		// Closes the sign-up UI and replaces any open dialog with the text carried in
		// szInforDescribe.
		SUB_GR_USER_INFORMATION mINFORMATION=new SUB_GR_USER_INFORMATION(mGMData.data);
		if(mGroup_Room!=null)
		{
			mGroup_Room.closeBaoMing();
		}
		
		mScreen_Main.dismissDialog();
		mScreen_Main.CreatTextDialog(1, null, null, mINFORMATION.szInforDescribe);
	}
	
	/**
	 * 房间属性
	 */
	public void deal_MDM_GR_INFO_DaLi(GameMessageData mGameMessageData)
	{
		// Room-attribute messages fill the static match data on Group_Room that the room view
		// reads, except 100, which Screen_Main handles.
		switch(mGameMessageData.subCmd)
		{
		case  100://100游戏房间信息
			myLog.d(tag_log_socket,"--Screen_Main--deal_MDM_GP_SERVER_LIST--3房间属性--100游戏房间信息-->>");
			mScreen_Main.deal_SUB_GR_SERVER_INFO( mGameMessageData);
			break;
			
			
		case 129://129比赛规则
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--3房间属性--129比赛规则-->>");
			deal_SUB_GR_MARTH_RULE_DaLi(mGameMessageData);
			break;
			
		case 105://105房间属性
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--DaLi--3房间属性--105房间属性-->>");
			deal_SUB_GR_SERVER_ROOM_DaLi(mGameMessageData);
			break;
			
		case 126://126奖励介绍--具体的奖励信息
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--3房间属性--126奖励介绍--具体的奖励信息->>");
			deal_CMD_PK_GR_MatchIntroduce_dali(mGameMessageData);
			break;
			
		case 128://128报名费用
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--3房间属性--128报名费用-->>");
			deal_SUB_GR_MATCH_READY_FEE_DaLi(mGameMessageData);
			break;
			
			
			
		default:
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--DaLi--3房间属性--subCmd:"+mGameMessageData.subCmd);
			break;
		}
	}
	
	/**
	 * 126 奖励介绍
	 */
	public void deal_CMD_PK_GR_MatchIntroduce_dali(GameMessageData mGMData)
	{
		// During a direct room switch, the first introduction received is kept and later ones are
		// ignored until the static field is null again. Outside a switch, each message overwrites
		// it.
		if(Land_Switch_mark)//直接切换房间时
		{
			if(mGroup_Room!=null&&Group_Room.mMatchIntroduce==null)
			{
				CMD_PK_GR_MatchIntroduce mMatchIntroduce=new CMD_PK_GR_MatchIntroduce(mGMData.data);
				Group_Room.mMatchIntroduce=mMatchIntroduce;
			}
		}
		else
		{
			// Parsed before the null check, yet stored only when a room group exists, even though
			// the target field is static.
			CMD_PK_GR_MatchIntroduce mMatchIntroduce=new CMD_PK_GR_MatchIntroduce(mGMData.data);
			if(mGroup_Room!=null)
			{
				Group_Room.mMatchIntroduce=mMatchIntroduce;
			}
		}
		
	}
	
	/**
	 * 128 报名费用
	 */
	public void deal_SUB_GR_MATCH_READY_FEE_DaLi(GameMessageData mGMData)
	{
		// The fee record replaces the previous one on the static field, and only when a room group
		// exists.
		CMD_MB_Correspond_ReadyFee mReadyFee=new CMD_MB_Correspond_ReadyFee(mGMData.data);
		if(mGroup_Room!=null)
		{
			Group_Room.mReadyFee=mReadyFee;
		}
	}
	
	/**
	 * 129 比赛规则
	 */
	public void deal_SUB_GR_MARTH_RULE_DaLi(GameMessageData mGMData)
	{
		// Unlike fee and introduction, the rule is held on the room group instance, so a new
		// Group_Room starts without it.
		CMD_MB_MARTH_RULE mCMD_MB_MARTH_RULE=new CMD_MB_MARTH_RULE(mGMData.data);
		if(mGroup_Room!=null)
		{
			mGroup_Room.mMARTH_RULE=mCMD_MB_MARTH_RULE;
		}
	}
	
	/**
	 * 105 类型信息
	 */
	public void deal_SUB_GR_SERVER_ROOM_DaLi(GameMessageData mGMData)
	{
		// Only bit 0x4 of cbModeMask matters. For example, 0x6 & 0x4 = 4 sets linkToBaoMingRoom,
		// while 0x3 & 0x4 = 0 leaves it as it was; nothing here ever sets it back to false.
		CMD_PK_GR_ServerRoomType mServerRoomType=new CMD_PK_GR_ServerRoomType(mGMData.data);
		if((mServerRoomType.cbModeMask&0x4)!=0)
		{
			Screen_Main.linkToBaoMingRoom=true;
		}
	}
	
	/**
	 * 比赛协调--MDM_GR_CORRESPOND
	 */
	public void MDM_GR_CORRESPOND_DaLi(GameMessageData mGameMessageData)
	{
		// Match-coordination messages drive sign-up state, player maps and the ranking array; 717
		// is routed to a handler that does nothing.
		switch(mGameMessageData.subCmd)
		{
		
		case 450://450用户进入
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--450用户进入-->>");
			deal_SUB_GR_CORRESPOND_USER_COME(mGameMessageData);
			break;
			
		case 453://453报名状态
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--453报名状态-->>");
			deal_SUB_GR_CORRESPOND_STATUS(mGameMessageData);
			break;
			
		case 454://454报名失败
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--454报名失败-->>");
			deal_deal_SUB_GR_CORRESPOND_SIGN_FAILED(mGameMessageData);
			break;
			
		case 455://455报名人数
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--455报名人数-->>");
			deal_SUB_GR_CORRESPOND_ONLINE(mGameMessageData);
			break;
		
		case 457://457用户状态
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--457用户状态-->>");
			deal_SUB_GR_CORRESPOND_USER_STATUS(mGameMessageData);
			break;
			
		case 459://459用户分数
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--459用户分数-->>");
			deal_SUB_GR_CORRESPOND_USER_SCORE(mGameMessageData);
			break;
			
			
			
		case 460://460链接房间
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--460连接房间-->>");
			deal_SUB_PK_GR_CORRESPOND_LINK_SERVER(mGameMessageData);
			break;
			
			
		case 461://461用户淘汰--无用
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--13比赛协调--461用户淘汰--无用-->>");
			deal_SUB_GF_CORRESPOND_OUT_USER(mGameMessageData);
			break;
			
		case 462://462比赛状态
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--462比赛状态-->>");
			deal_SUB_PK_GF_CORRESPOND_MATCHING( mGameMessageData);
			break;
			
			
			
			

		case 467://467玩家昵称
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--13比赛协调--467玩家昵称-->>");
			deal_SUB_GR_CORRESPOND_USER_ACCOUNTS(mGameMessageData);
			break;
			
			
		case 482://482比赛ID
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--13比赛协调--482比赛ID-->>");
			deal_SUB_GR_CORRESPOND_MATCH_KDC(mGameMessageData);
			
			break;
			
		case 717://717切换房间
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--13比赛协调--717切换房间-->>");
			deal_SUB_GF_MATCH_SWITCH_SERVER(mGameMessageData);
			break;
			
			
		default:
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--subCmd:"+mGameMessageData.subCmd);
			break;
		}
	}
	
	/**
	 * 455 报名人数
	 */
	public void deal_SUB_GR_CORRESPOND_ONLINE(GameMessageData mGMData)
	{
		// wReadyCount is logged and then shown through setBaoMingNum; with no room group it is
		// dropped.
		CMD_GR_FinalPropertyCount mPropertyCount=new CMD_GR_FinalPropertyCount(mGMData.data);
		myLog.i(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--455报名人数-->>"+mPropertyCount.wReadyCount);
		if(mGroup_Room!=null)
		{
			mGroup_Room.setBaoMingNum(mPropertyCount.wReadyCount);
		}
	}
	
	
	/**
	 * 453 报名状态
	 */
	public void deal_SUB_GR_CORRESPOND_STATUS(GameMessageData mGMData)
	{
		CMD_Correspond_UserStatus mCorrespondStatus=new CMD_Correspond_UserStatus(mGMData.data);
		// Only a 453 naming the local user sets the local score from lInitalScore.
		if(mCorrespondStatus.dwUserID==UserSelfInfor.userID)
		{
			UserSelfInfor.GameScore = mCorrespondStatus.lInitalScore;	//当前分数
			// Bit 1 of cbStatMask marks a completed sign-up. For example, a mask of 3 gives 3 & 1
			// = 1, taking the success path that also closes the waiting dialog, while a mask of 2
			// gives 0, taking the cancel path.
			if((mCorrespondStatus.cbStatMask&1)!=0)
			{
				myLog.e(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--453报名状态--报名成功-->>");
				mGroup_Room.setBaoMing_YES();
				mScreen_Main.dismissDialog();
				
			}
			else
			{
				myLog.e(tag_log_socket,"-SocketCmd_DaLi--13比赛协调--453报名状态--取消报名-->>");
				mGroup_Room.setBaoMing_NO();
			}
		}
	}
	
	/**
	 * 454 报名失败
	 */
	public void deal_deal_SUB_GR_CORRESPOND_SIGN_FAILED(GameMessageData mGMData)
	{
		// The sign-up button is reset before the failure text is shown, so the user can retry.
		CMD_Correspond_SignFailed mSignFailed=new CMD_Correspond_SignFailed(mGMData.data);
		if(mGroup_Room!=null)
		{
			mGroup_Room.setBaoMing_NO();
		}
		
		mScreen_Main.dismissDialog();
		mScreen_Main.CreatTextDialog(1, null, null, mSignFailed.szFailedDescribe);
	}
	
	/**
	 * 460链接房间
	 */
	public void deal_SUB_PK_GR_CORRESPOND_LINK_SERVER(GameMessageData mGMData)
	{
		CMD_Correspond_LinkServer mLinkServer=new CMD_Correspond_LinkServer(mGMData.data);
		// cbIsMatchServer 1 logs on to the match room and 0 reconnects to the sign-up room; any
		// other value is ignored.
		if(mLinkServer.cbIsMatchServer==1)//登录比赛房间
		{
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--连接房间--登录比赛房间-->>");
			deal_LOGON_MATCH(mLinkServer);
			if((mLinkServer.cbLinkMode&4)==0)
			{
				int cbLinkMode=mLinkServer.cbLinkMode;
			}

		}
		else if(mLinkServer.cbIsMatchServer==0)//登录报名房间
		{
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--连接房间--登录报名房间-->>");
			deal_LandBaoMingRoom(mLinkServer);
		}
	}
	
	
	/**
	 *处理房间里面的用户进入
	 * 450 用户进入
	 */
	public void deal_SUB_GR_CORRESPOND_USER_COME(GameMessageData mGMData)
	{
		// Each 450 is parsed into a new record. Users already known are updated in place from the
		// same bytes, so references held elsewhere, such as ranking slots, see the change.
		tagUserInforDaLi mtagUserInfor=new tagUserInforDaLi();
		mtagUserInfor.WriteTo_UserCome(mGMData.data);
		
		long userID=mtagUserInfor.dwUserID;
		int TableID=mtagUserInfor.wTableID;
		int ChairID=mtagUserInfor.wChairID;
		int UserStatus=mtagUserInfor.cbUserStatus;
		String NickName_=mtagUserInfor.NickName;
		long lGold=mtagUserInfor.lGold;             //游戏币  
		long lScore=mtagUserInfor.lScore;								//游戏豆

		myLog.d(tag_log_socket, "--SocketCmd_DaLi--13比赛协调--450用户进入--userID->>"+userID);
		myLog.d(tag_log_socket, "--SocketCmd_DaLi--13比赛协调--450用户进入--NickName_->>"+NickName_);
		myLog.d(tag_log_socket, "--SocketCmd_DaLi--13比赛协调--450用户进入--ChairID->>"+ChairID);
		myLog.d(tag_log_socket, "--SocketCmd_DaLi--13比赛协调--450用户进入--TableID->>"+TableID);
		myLog.d(tag_log_socket, "--SocketCmd_DaLi--13比赛协调--450用户进入--UserStatus->>"+UserStatus);
		
		
		//添加用户到房间列表中
		if(Screen_Main.RoomPlayerInforList.containsKey(userID))
		{
			Screen_Main.RoomPlayerInforList.get(userID).WriteTo_UserCome(mGMData.data);
		}
		else
		{
			// When the user is new to both maps, this same object goes into the room map, the come
			// map and possibly the table map, so a later in-place write through any one of them
			// shows in all.
			Screen_Main.RoomPlayerInforList.put(userID, mtagUserInfor);
		}
		
		//添加用户到玩家进入列表中
		if(Screen_Main.Come_InforList.containsKey(userID))
		{
			Screen_Main.Come_InforList.get(userID).WriteTo_UserCome(mGMData.data);
		}
		else
		{
			Screen_Main.Come_InforList.put(userID, mtagUserInfor);
		}
		
		
		
		//初始化牌桌
		if(TableID!=65535&&ChairID!=65535&&userID==UserSelfInfor.userID)
		{
			myLog.e(tag_log_socket, "--SocketCmd_DaLi--用户进入--self--断线重进--发送游戏选项->>"+userID);
			
			sendSocketData(Game_option.getData(),"--(13-450)用户进入--send--游戏选项(101-1)--");
			Screen_Main.UserComeMark=2;
			
			// Balance source depends on GoldType. For example, with lGold 500 and lScore 30: type
			// 1 or 2 sets GameScore and lKuDouCo to 500, type 4 or 8 sets only GameScore to 30,
			// and any other type sets GameScore to 500.
			if(Screen_Main.GoldType==1)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}
			else if(Screen_Main.GoldType==2)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}
			else if(Screen_Main.GoldType==4)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lScore;
			}
			else  if(Screen_Main.GoldType==8)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lScore;
			}
			else
			{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
			}
			
			// The table map is emptied so only the local user remains; records of players at an
			// earlier table cannot survive into this one.
			mtagUserInfor.MatchScore=UserSelfInfor.GameScore;
			Screen_Main.TablePlayerInfor.clear();
			Screen_Main.TablePlayerInfor.put(UserSelfInfor.userID, mtagUserInfor);
			
			
			// Rank comes from wMatchOrder and is pushed to the game view before the ranking array
			// is updated.
			Group_Game.SelfPaiMing=mtagUserInfor.wMatchOrder;
			mtagUserInfor.set_NickLabelStyle();
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_jifen_change();
				mGroup_Game.deal_PaiMing_Self();
			}
			
			//*********************Paiming_Infor_Array*****************************
			if(Group_Game.SelfPaiMing<=12&&Group_Game.SelfPaiMing>0)
			{
				int index=Group_Game.SelfPaiMing-1;
				if(index<0)
				{
					index=0;
				}
				PlayerInfor PlayerInfor_temp=Screen_Main.RoomPlayerInforList.get(userID);
				if(PlayerInfor_temp!=null)
				{
					// Clears the user's old slot first, so a move from rank 7 to rank 3 empties
					// index 6 before index 2 is written. A different user already in the target
					// slot is simply overwritten.
					clearPaimingSlotOf(userID);
					Paiming_Infor_Array[index]=PlayerInfor_temp;
					Paiming_Infor_Array[index].set_NickLabelStyle();
					
					if(mGroup_Game!=null)
					{
						mGroup_Game.updatePaiMing();
					}
				}
				
			}
		}
		else
		{
			// The local user is not seated. The table map is updated in place rather than cleared,
			// and the ranking is updated before the game view refreshes, the reverse of the seated
			// branch.
			if(userID==UserSelfInfor.userID)
			{
				if(Screen_Main.GoldType==1)
				{
					UserSelfInfor.GameScore = mtagUserInfor.lGold;
					UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
				}
				else if(Screen_Main.GoldType==2)
				{
					UserSelfInfor.GameScore = mtagUserInfor.lGold;
					UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
				}
				else if(Screen_Main.GoldType==4)
				{
					UserSelfInfor.GameScore = mtagUserInfor.lScore;
				}
				else  if(Screen_Main.GoldType==8)
				{
					UserSelfInfor.GameScore = mtagUserInfor.lScore;
				}
				else
				{
					UserSelfInfor.GameScore = mtagUserInfor.lGold;
				}
				
				
				Group_Game.SelfPaiMing=mtagUserInfor.wMatchOrder;
				mtagUserInfor.set_NickLabelStyle();
				
				myLog.e(tag_log_socket, "--SocketCmd_DaLi--用户进入--self--本玩家正常登录房间->>");
				
				if(Screen_Main.TablePlayerInfor.containsKey(userID))
				{
					Screen_Main.TablePlayerInfor.get(userID).WriteTo_UserCome(mGMData.data);
				}
				else
				{
					Screen_Main.TablePlayerInfor.put(userID, mtagUserInfor);
				}
				
				
				
				//************************Paiming_Infor_Array***************************
				if(Group_Game.SelfPaiMing<=12&&Group_Game.SelfPaiMing>0)
				{
					int index=Group_Game.SelfPaiMing-1;
					if(index<0)
					{
						index=0;
					}
					PlayerInfor PlayerInfor_temp=Screen_Main.RoomPlayerInforList.get(userID);
					if(PlayerInfor_temp!=null)
					{
						clearPaimingSlotOf(userID);
						Paiming_Infor_Array[index]=PlayerInfor_temp;
						Paiming_Infor_Array[index].set_NickLabelStyle();
						
						if(mGroup_Game!=null)
						{
							mGroup_Game.updatePaiMing();
						}
					}
					
				}
				
				if(mGroup_Game!=null)
				{
					mGroup_Game.deal_jifen_change();
					mGroup_Game.deal_PaiMing_Self();
				}
				
			}
			else//用户进入--非本玩家
			{
				myLog.d(tag_log_socket, "--SocketCmd_DaLi--用户进入--非本玩家-->>");
				
				//判断用户是否是旁观者
				if(UserStatus==4)
				{
					myLog.d(tag_log_socket, "--SocketCmd_DaLi--用户进入--非本玩家--过滤掉旁观者的信息-->>");
					return;
				}
				else
				{
					//本玩家不在用户列表中时无法获取桌子号码
					if(!Screen_Main.TablePlayerInfor.containsKey(UserSelfInfor.userID))
					{
						myLog.d(tag_log_socket, "--SocketCmd_DaLi--用户进入--非本玩家--用户列表不含有本玩家-->>");
						return;
					}
					
					//判断是否是本桌玩家
					int SelfTableId=Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID).wTableID;
					// Only players at the local user's table continue. When both tables are 65535,
					// the check still passes, and the player is added after just a log line.
					if(SelfTableId!=TableID)
					{
						myLog.d(tag_log_socket, "--SocketCmd_DaLi--用户进入--非本玩家--过滤掉不是本桌的玩家-->>");
						return;
					}
					else
					{
						if(SelfTableId==65535)
						{
							myLog.d(tag_log_socket, "--SocketCmd_DaLi--用户进入--非本玩家--本桌--SelfTableId==65535-->>");
						}
						
						
						myLog.d(tag_log_socket, "--SocketCmd_DaLi--用户进入--非本玩家--本桌--改写属性-->>");
						if(Screen_Main.TablePlayerInfor.containsKey(userID))
						{
							Screen_Main.TablePlayerInfor.get(userID).WriteTo_UserCome(mGMData.data);
						}
						else
						{
							Screen_Main.TablePlayerInfor.put(userID, mtagUserInfor);
						}
						
						
						//**********************Paiming_Infor_Array***************************
						if(mtagUserInfor.wMatchOrder<=12&&mtagUserInfor.wMatchOrder>0)
						{
							int index=mtagUserInfor.wMatchOrder-1;
							if(index<0)
							{
								index=0;
							}
							PlayerInfor PlayerInfor_temp=Screen_Main.RoomPlayerInforList.get(userID);
							if(PlayerInfor_temp!=null)
							{
								// Same loop as clearPaimingSlotOf: empties the user's old slot
								// before the new one is written.
								for(int i=0;i<Paiming_Infor_Array.length;i++)
								{
									if(Paiming_Infor_Array[i]!=null&&Paiming_Infor_Array[i].dwUserID==userID)
									{
										Paiming_Infor_Array[i]=null;
										break;
									}
								}
								
								Paiming_Infor_Array[index]=PlayerInfor_temp;
								Paiming_Infor_Array[index].set_NickLabelStyle();
								
								if(mGroup_Game!=null)
								{
									mGroup_Game.updatePaiMing();
								}
							}
							
						}
						else
						{
							// Returns as soon as a stale slot is found and cleared, so
							// deal_USER_COME below is skipped in that case. When no slot holds the
							// user, control reaches that final notification.
							for(int i=0;i<Paiming_Infor_Array.length;i++)
							{
								if(Paiming_Infor_Array[i]!=null&&Paiming_Infor_Array[i].dwUserID==userID)
								{
									Paiming_Infor_Array[i]=null;
									
									if(mGroup_Game!=null)
									{
										mGroup_Game.updatePaiMing();
									}
									return;
								}
							}
						}
					}
				}
			}
			
			// Reached by the unseated local-user branch and by table-mates not removed above; the
			// game view gets the map entry, not the freshly parsed record.
			if(mGroup_Game!=null&&Screen_Main.TablePlayerInfor.containsKey(userID))
			{
				mGroup_Game.deal_USER_COME(Screen_Main.TablePlayerInfor.get(userID));
			}
		}
	}
	
	
	/**
	 * 457 用户状态
	 */
	public void deal_SUB_GR_CORRESPOND_USER_STATUS(GameMessageData mGMData)
	{
		// A 457 carries only status fields, so existing records are updated in place, and a new
		// record holds just what WriteTo_UserStatus filled.
		tagUserInforDaLi mtagUserInfor=new tagUserInforDaLi();
		mtagUserInfor.WriteTo_UserStatus(mGMData.data);
		long userID=mtagUserInfor.dwUserID;
		int TableID=mtagUserInfor.wTableID;
		int ChairID=mtagUserInfor.wChairID;
		int UserStatus=mtagUserInfor.cbUserStatus;
		
		myLog.d(tag_log_socket, "--SocketCmd_DaLi--13比赛协调--457用户状态--userID-->>"+userID);
		
		//添加用户到房间列表中
		if(Screen_Main.RoomPlayerInforList.containsKey(userID))
		{
			Screen_Main.RoomPlayerInforList.get(userID).WriteTo_UserStatus(mGMData.data);
		}
		else
		{
			Screen_Main.RoomPlayerInforList.put(userID, mtagUserInfor);
		}
		
		// The local user's previous status is read from the table map before it is overwritten, so
		// the change from old to new status can be detected.
		if(userID==UserSelfInfor.userID)
		{
			int old_UserStatus=Screen_Main.TablePlayerInfor.get(userID).cbUserStatus;
			myLog.e(tag_log_socket,"--SocketCmd_DaLi--用户状态--SelfId--userID-->>"+userID);
			myLog.e(tag_log_socket,"--SocketCmd_DaLi--用户状态--SelfId--old_UserStatus-->>"+old_UserStatus);
			myLog.e(tag_log_socket,"--SocketCmd_DaLi--用户状态--SelfId--new_UserStatus-->>"+UserStatus);
			myLog.e(tag_log_socket,"--SocketCmd_DaLi--用户状态--SelfId--TableID_now-->>"+TableID);
			myLog.e(tag_log_socket,"--SocketCmd_DaLi--用户状态--SelfId--ChairID_now-->>"+ChairID);
			
			// A move to status 2 from 0 or 1 triggers the game-options request and sets
			// UserComeMark to 1. For example, old 1 and new 2 takes this path, while old 2 and new
			// 2 does not. The table map is rebuilt with only a copy of the local user.
			if(UserStatus==2&&(old_UserStatus==0||old_UserStatus==1))
			{
				myLog.e(tag_log_socket,"-SocketCmd_DaLi--本用户--请求游戏-->>");
				sendSocketData(Game_option.getData(),"--(13-457)用户状态--send--游戏选项(101-1)--");
				Screen_Main.UserComeMark=1;
				
				tagUserInforDaLi PlayerInfor_temp= new tagUserInforDaLi();
				PlayerInfor_temp.copySelf(Screen_Main.TablePlayerInfor.get(userID));
				PlayerInfor_temp.WriteTo_UserStatus(mGMData.data);
				
				Screen_Main.TablePlayerInfor.clear();
				Screen_Main.TablePlayerInfor.put(UserSelfInfor.userID, PlayerInfor_temp);
				
				// Returning here also skips the deal_USER_STATUS notification at the end.
				return;
			}
			
			// Table and chair both 65535 means the local user left the table, so other players'
			// records are dropped and only an updated copy of the local user is kept.
			if(TableID==65535&&ChairID==65535)
			{
				myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--SelfId--本玩家离桌-->>");
				
				tagUserInforDaLi PlayerInfor_temp= new tagUserInforDaLi();
				PlayerInfor_temp.copySelf(Screen_Main.TablePlayerInfor.get(userID));
				PlayerInfor_temp.WriteTo_UserStatus(mGMData.data);
				
				Screen_Main.TablePlayerInfor.clear();
				Screen_Main.TablePlayerInfor.put(UserSelfInfor.userID, PlayerInfor_temp);
				return;
			}
			
			if(Screen_Main.TablePlayerInfor.containsKey(userID))
			{
				Screen_Main.TablePlayerInfor.get(userID).WriteTo_UserStatus(mGMData.data);
			}
			else
			{
				Screen_Main.TablePlayerInfor.put(userID, mtagUserInfor);
			}
		}
		else
		{
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--非本玩家--userID-->>"+userID);
			
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--非本玩家--TableID_now-->>"+TableID);
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--非本玩家--ChairID_now-->>"+ChairID);
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--非本玩家--UserStatus_now-->>"+UserStatus);
			
			//判断是否是旁观者
			if(UserStatus==4)
			{
				myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--过滤掉旁观者的信息-->>");
				return;
			}
			
			//判断本玩家是否在用户列表中
			if(Screen_Main.TablePlayerInfor.containsKey(UserSelfInfor.userID)==false)
			{
				myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--非本玩家--用户列表不含有本玩家，无法获取桌子号码-->>");
				return;
			}
			else
			{
				int SelfTableId=Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID).wTableID;
				
				// A player missing from the table map is added only with status 2 or higher, at
				// the local user's table, and when that table is not 65535. With status 0 or 1,
				// the player is never added, even at the same table.
				if(Screen_Main.TablePlayerInfor.containsKey(userID)==false)//用户列表不含有
				{
					myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--非本玩家--用户列表不含有-->>");
					if(UserStatus==0||UserStatus==1)//判断是否离桌
					{
						myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态----UserStatus--离桌->>");
						if(SelfTableId!=TableID)//判断是否是本桌玩家
						{
							myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--离桌--非本桌玩家-->>");
							return;
						}
						else
						{
							if(SelfTableId==65535)
							{
								myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--离桌--非本桌玩家--SelfTableId-65535->>");
							}
						}
					}
					else//ready 以上
					{
						myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--还在桌上->>");
						if(SelfTableId!=TableID)//判断是否是本桌玩家
						{
							myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--还在桌上--非本桌玩家-->>");
							return;
						}
						else
						{
							if(SelfTableId==65535)
							{
								myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--还在桌上--非本桌玩家--SelfTableId-65535->>");
								return;
							}
							else
							{
								myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--还在桌上--本桌玩家--添加-->>");
								Screen_Main.TablePlayerInfor.put(userID, mtagUserInfor);
							}
						}
					}
				}
				else//用户列表含有
				{
					myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--非本玩家--用户列表含有-->>");
					// A known table-mate whose status falls to 0 or 1 is removed, so the final
					// notification below is skipped for that player.
					if(UserStatus==0||UserStatus==1)//判断是否离桌
					{
						myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--UserStatus--离桌--移除列表-->>");
						Screen_Main.TablePlayerInfor.remove(userID);
					}
					else//ready 以上
					{
						myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户状态--还在桌上--改变用户部分属性-->>");
						Screen_Main.TablePlayerInfor.get(userID).WriteTo_UserStatus(mGMData.data);
					}
					
				}
			}
		}
		
		
		
		// The game view hears about a status change only for users still in the table map after
		// the steps above.
		if(mGroup_Game!=null&&Screen_Main.TablePlayerInfor.containsKey(userID))
		{
			mGroup_Game.deal_USER_STATUS(Screen_Main.TablePlayerInfor.get(userID));
		}
	}
	
	/**
	 * 459 用户分数
	 */
	public void deal_SUB_GR_CORRESPOND_USER_SCORE(GameMessageData mGMData)
	{
		// A 459 updates scores and rank; the room map is merged exactly as in the 450 and 457
		// handlers.
		tagUserInforDaLi mtagUserInfor=new tagUserInforDaLi();
		mtagUserInfor.WriteTo_UserScore(mGMData.data);
		
		long userID=mtagUserInfor.dwUserID;			// 用户 I D
		int MatchOrder=mtagUserInfor.wMatchOrder;			// 用户排名
		long lGold=mtagUserInfor.lGold;             //游戏币  
		long lScore=mtagUserInfor.lScore;								//游戏豆
		
		if(Screen_Main.RoomPlayerInforList.containsKey(userID))
		{
			Screen_Main.RoomPlayerInforList.get(userID).WriteTo_UserScore(mGMData.data);
		}
		else
		{
			Screen_Main.RoomPlayerInforList.put(userID, mtagUserInfor);
		}
		
		// Stays true for the local user. It becomes false only for another player missing from the
		// table map, who is then reported through the freshly parsed record instead of a map
		// entry.
		boolean  Mark_do=true;
		
		if(userID==UserSelfInfor.userID)
		{
			// Same GoldType mapping as the 450 handler, so type 4 or 8 reads lScore and every
			// other type reads lGold.
			if(Screen_Main.GoldType==1)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}
			else if(Screen_Main.GoldType==2)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
				UserSelfInfor.lKuDouCo = mtagUserInfor.lGold;
			}
			else if(Screen_Main.GoldType==4)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lScore;
			}
			else  if(Screen_Main.GoldType==8)
			{
				UserSelfInfor.GameScore = mtagUserInfor.lScore;
			}
			else
			{
				UserSelfInfor.GameScore = mtagUserInfor.lGold;
			}
			
			if(Screen_Main.TablePlayerInfor.containsKey(userID))
			{
				Screen_Main.TablePlayerInfor.get(userID).WriteTo_UserScore(mGMData.data);
			}
			else
			{
				Screen_Main.TablePlayerInfor.put(userID, mtagUserInfor);
			}
			
			// The rank refresh runs before the score refresh here, the reverse of the order used
			// in the 450 handler.
			Group_Game.SelfPaiMing=mtagUserInfor.wMatchOrder;
			
			myLog.i("zddz_003","--SocketCmd_DaLi--用户分数--self--Group_Game.SelfPaiMing-->>"+Group_Game.SelfPaiMing);
			
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_PaiMing_Self();
			}
			
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_jifen_change();
			}
			
		}
		else
		{
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--用户进入--非本玩家--本桌--改写属性-->>");
			
			
			//判断是否是本桌玩家
			if(Screen_Main.TablePlayerInfor.containsKey(userID))
			{
				Screen_Main.TablePlayerInfor.get(userID).WriteTo_UserScore(mGMData.data);
			}
			else
			{
				Mark_do=false;
			}
		}
		
		if(mGroup_Game!=null&&Mark_do)
		{
			mGroup_Game.deal_USER_SCORE(Screen_Main.TablePlayerInfor.get(userID));
		}
		else
		{
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_USER_SCORE(mtagUserInfor);
			}
		}
		
		
		
		myLog.i("zddz_002", "--SocketCmd_DaLi--13比赛协调--159用户分数--MatchOrder-->>"+MatchOrder);
		
		// In contrast to the 467 handler, a rank outside 1 to 12 here removes the user from the
		// ranking; for example, MatchOrder 13 empties whichever slot held them and refreshes the
		// view.
		if(MatchOrder<=12&&MatchOrder>0)
		{
			int index=MatchOrder-1;
			if(index<0)
			{
				index=0;
			}
			PlayerInfor PlayerInfor_temp=Screen_Main.RoomPlayerInforList.get(userID);
			if(PlayerInfor_temp!=null)
			{
				for(int i=0;i<Paiming_Infor_Array.length;i++)
				{
					if(Paiming_Infor_Array[i]!=null&&Paiming_Infor_Array[i].dwUserID==userID)
					{
						Paiming_Infor_Array[i]=null;
						break;
					}
				}
				
				Paiming_Infor_Array[index]=PlayerInfor_temp;
				Paiming_Infor_Array[index].set_NickLabelStyle();
				
				if(mGroup_Game!=null)
				{
					mGroup_Game.updatePaiMing();
				}
			}
		}
		else
		{
			for(int i=0;i<Paiming_Infor_Array.length;i++)
			{
				if(Paiming_Infor_Array[i]!=null&&Paiming_Infor_Array[i].dwUserID==userID)
				{
					Paiming_Infor_Array[i]=null;
					
					if(mGroup_Game!=null)
					{
						mGroup_Game.updatePaiMing();
					}
					break;
				}
			}
		}
	}
	
	
	/**
	 * 462 比赛状态
	 */
	public void deal_SUB_PK_GF_CORRESPOND_MATCHING(GameMessageData mGMData)
	{
		CMD_Correspond_Matching mMatching=new CMD_Correspond_Matching(mGMData.data);
	}
	
	
	/**
	 * 461 用户淘汰
	 */
	public void deal_SUB_GF_CORRESPOND_OUT_USER(GameMessageData mGMData)
	{
		// The payload is read as CMD_Correspond_MatchKDC. Its wMatchOrder slot is emptied first,
		// and then the user's own slot, wherever it is.
		CMD_Correspond_MatchKDC mMatchKDC=new CMD_Correspond_MatchKDC(mGMData.data);
		
		if(Paiming_Infor_Array!=null)
		{
			try
			{
				if(mMatchKDC.wMatchOrder>0&&mMatchKDC.wMatchOrder<=12&&Paiming_Infor_Array.length>=12)
				{
					Paiming_Infor_Array[mMatchKDC.wMatchOrder-1] =null;
				}
				
			}catch(Exception ee)
			{
				ee.printStackTrace();
			}

			
			// updatePaiMing runs only when this scan finds the user. Emptying the rank slot alone
			// does not refresh the view.
			for(int i=0;i<Paiming_Infor_Array.length;i++)
			{
				if(Paiming_Infor_Array[i]!=null&&Paiming_Infor_Array[i].dwUserID==mMatchKDC.dwUserID)
				{
					Paiming_Infor_Array[i]=null;
					
					if(mGroup_Game!=null)
					{
						mGroup_Game.updatePaiMing();
					}
					
					return;
				}
			}
		}
	}
	
	/**
	 * 482 比赛ID
	 */
	public void deal_SUB_GR_CORRESPOND_MATCH_KDC(GameMessageData mGMData)
	{
		CMD_PK_SignMatchInfo mSignMatchInfo=new CMD_PK_SignMatchInfo(mGMData.data);
	}
	
	/**
	 * 467 玩家昵称
	 */
	public void deal_SUB_GR_CORRESPOND_USER_ACCOUNTS(GameMessageData mGMData)
	{
		// Name records merge into the room map and the nick map, and a new record is the same
		// object in both.
		tagUserInforDaLi mUserInforDaLi=new tagUserInforDaLi();
		mUserInforDaLi.WriteTo_UserNick(mGMData.data);
		
		long userID=mUserInforDaLi.dwUserID;			// 用户 I D
		
		
		int MatchOrder=mUserInforDaLi.wMatchOrder;				// 用户排名
		long MatchScore=mUserInforDaLi.MatchScore;
		
		//添加用户到房间列表中
		if(Screen_Main.RoomPlayerInforList.containsKey(userID))
		{
			Screen_Main.RoomPlayerInforList.get(userID).WriteTo_UserNick(mGMData.data);
		}
		else
		{
			Screen_Main.RoomPlayerInforList.put(userID, mUserInforDaLi);
		}
		
		
		//添加用户到玩家昵称列表中
		if(Screen_Main.Nick_InforList.containsKey(userID))
		{
			Screen_Main.Nick_InforList.get(userID).WriteTo_UserNick(mGMData.data);
		}
		else
		{
			Screen_Main.Nick_InforList.put(userID, mUserInforDaLi);
		}
		
		
		
		if(userID==UserSelfInfor.userID)
		{
			// The local user's score here comes straight from MatchScore, with no GoldType
			// mapping.
			Group_Game.SelfPaiMing=MatchOrder;
			UserSelfInfor.GameScore=MatchScore;
			
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_jifen_change();
				mGroup_Game.deal_PaiMing_Self();
			}
		}
		
		
		// Any other slot that still holds this user is cleared before the slot is written.
		if(MatchOrder<=12&&MatchOrder>0)
		{
			int index=MatchOrder-1;
			if(index<0)
			{
				index=0;
			}
			// A rank outside 1 to 12 leaves the ranking untouched here; only the 459 and 450
			// handlers remove users on such ranks.
			PlayerInfor PlayerInfor_temp=Screen_Main.RoomPlayerInforList.get(userID);
			if(PlayerInfor_temp!=null)
			{
				clearPaimingSlotOf(userID);
				Paiming_Infor_Array[index]=PlayerInfor_temp;
				Paiming_Infor_Array[index].set_NickLabelStyle();
				
				if(mGroup_Game!=null)
				{
					mGroup_Game.updatePaiMing();
				}
			}
			
		}
	}
	
	/**
	 * 717 切换房间
	 */
	public void deal_SUB_GF_MATCH_SWITCH_SERVER(GameMessageData mGMData)
	{
		
	}
	
	/**
	 * 比赛消息
	 */
	
	public void deal_MDM_GF_MATCH(GameMessageData mGameMessageData)
	{
		// Match messages mostly pass the payload to the game view; 702 and 714 are parsed and go
		// no further.
		switch(mGameMessageData.subCmd)
		{
		case 701://701场景信息
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--701场景信息-->>");
			deal_SUB_GF_MATCH_SCENE( mGameMessageData);
			break;
			
		case 702://702开赛时间--timeStart
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--702开赛时间-->>");
			deal_SUB_GF_MATCH_START( mGameMessageData);
			break;
			
		case 703://703玩家数量
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--703玩家数量-->>");
			deal_SUB_GF_MATCH_USER_COUNT( mGameMessageData);
			break;
			
		case 705://705本局信息
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--705本局信息-->>");
			deal_SUB_GF_MATCH_TURN_INFO(mGameMessageData);
			break;
			
		case 708://708晋级通知
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--708晋级通知-->>");
			deal_SUB_GF_MATCH_PROMOTION(mGameMessageData);
			break;
			
		case 711://711重进比赛
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--711重进比赛-->>");
			deal_SUB_GF_MATCH_OFFLINE_REENTER(mGameMessageData);
			break;
			

			
		case 713://713比赛奖励--奖状
			
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--713比赛奖励--奖状-->>");
			deal_SUB_GF_MATCH_AWARD_INFO(mGameMessageData);
			break;
			
		case 714://714房间描述
			
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--714房间描述-->>");
			deal_SUB_GF_MATCH_ROOM_DESCRIBE(mGameMessageData);
			break;
			
		case 716://716奖励描述--无用
			
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--716奖励描述--无用-->>");
			deal_SUB_GF_MATCH_AWARD_DESCRIBE(mGameMessageData);
			break;
			
			
		default:
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--103比赛消息--subCmd:"+mGameMessageData.subCmd);
			break;
		}
		
	}
	
	/**
	 * 714房间描述
	 */
	public void deal_SUB_GF_MATCH_ROOM_DESCRIBE(GameMessageData mGMData)
	{
		CMD_GF_Match_RoomDesc mRoomDesc=new CMD_GF_Match_RoomDesc(mGMData.data);
	}
	
	public void deal_SUB_GF_MATCH_AWARD_DESCRIBE(GameMessageData mGMData)
	{
		
	}
	/**
	 * 701 场景信息
	 */
	public void deal_SUB_GF_MATCH_SCENE(GameMessageData mGMData)
	{
		// With no game view, the scene message is kept in the static Group_Game.mGMData rather
		// than passed on; a newer message replaces it.
		if(mGroup_Game!=null)
		{
			mGroup_Game.deal_SUB_GF_MATCH_SCENE(mGMData);
		}
		else
		{
			Group_Game.mGMData=mGMData;
		}
		
	}
	
	/**
	 * 702开赛时间
	 */
	public void deal_SUB_GF_MATCH_START(GameMessageData mGMData)
	{
		CMD_GF_Match_StartTime mStartTime=new CMD_GF_Match_StartTime(mGMData.data);
	}
	
	/**
	 * 705本局信息
	 */
	public void deal_SUB_GF_MATCH_TURN_INFO(GameMessageData mGMData)
	{
		// Same holding rule as the scene message, using the static field for turn info.
		if(mGroup_Game!=null)
		{
			mGroup_Game.deal_SUB_GF_MATCH_TURN_INFO(mGMData);
		}
		else
		{
			Group_Game.CMD_GF_Match_TurnInfo__GMData=mGMData;
		}
	}
	
	/**
	 * 703玩家数量
	 */
	public void deal_SUB_GF_MATCH_USER_COUNT(GameMessageData mGMData)
	{
		// The current player count is stored statically even without a game view, and
		// deal_PaiMing_Self is then called on the view when there is one.
		CMD_GF_Match_UserCount TurnInfo=new CMD_GF_Match_UserCount(mGMData.data);
		Group_Game.CurrentPeople=TurnInfo.wNowCount;
		
		if(mGroup_Game!=null)
		{
			mGroup_Game.deal_PaiMing_Self();
		}
	}
	
	/**
	 * 708晋级通知
	 */
	public void deal_SUB_GF_MATCH_PROMOTION(GameMessageData mGMData)
	{
		// The promotion payload is not parsed; the message only triggers deal_jinji.
		if(mGroup_Game!=null)
		{
			mGroup_Game.deal_jinji();
		}
	}
	
	/**
	 * 711重进比赛
	 */
	public void deal_SUB_GF_MATCH_OFFLINE_REENTER(GameMessageData mGMData)
	{
		// Parsed before the view check, so the decoded scene, rather than raw bytes, is held in
		// Group_Game.OffLineScene.
		CMD_GF_Match_OffLineScene mOffLineScene=new CMD_GF_Match_OffLineScene(mGMData.data);
		if(mGroup_Game!=null)
		{
			mGroup_Game.deal_SUB_GF_MATCH_OFFLINE_REENTER(mOffLineScene);
		}
		else
		{
			Group_Game.OffLineScene=mOffLineScene;
		}
	}
	
	/**
	 * 713比赛奖励--奖状
	 */
	public void deal_SUB_GF_MATCH_AWARD_INFO(GameMessageData mGMData)
	{
		// Award data is dropped when no game view exists, unlike scene and turn messages.
		if(mGroup_Game!=null)
		{
			mGroup_Game.deal_CMD_GF_Match_AwardInfo(mGMData.data);
		}
	}
	
	
	
	
	/**
	 * Frame commands for options, scene and message 300 are all handled by Screen_Main; others are
	 * logged only.
	 */
	private void deal_JQ_MDM_GF_FRAME(GameMessageData mData) {
		switch (mData.subCmd) {
		case 100:// 100 游戏选项
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--101框架命令码--100游戏选项-->>");
			mScreen_Main.deal_JQ_SUB_GF_OPTION(mData);
			break;
			
		case 101:// 101 游戏场景
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--101框架命令码--101游戏场景-->>");
			mScreen_Main.deal_JQ_SUB_GF_GAME_SCENE(mData);
			break;
			
		case 300://300游戏消息
			
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--101框架命令码--300游戏消息-->>");
			mScreen_Main.deal_SUB_GR_MESSAGE(mData);
			break;
		
		default:
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--101框架命令码--subCmd:"+mData.subCmd);
			break;
		}
	}
	

	/**
	 * 场景初始化 -free
	 */
	private void Init_GameView_free(GameMessageData mGMData)
	{
		// Room_To_Game runs before the null check on mGroup_Game, and the dialog is dismissed
		// whether or not the view was initialized.
		mScreen_Main.Room_To_Game();
		if(mGroup_Game!=null)
		{
			mGroup_Game.InitGameView_free_DaLi(mGMData.data);
		}
		mScreen_Main.dismissDialog();
		
	}
	
	/**
	 * 场景初始化 -JiaoFen
	 */
	private void Init_GameView_JiaoFen(GameMessageData mGMData)
	{
		// Same order as the free-state init, using the score-calling scene data.
		mScreen_Main.Room_To_Game();
		if(mGroup_Game!=null)
		{
			mGroup_Game.InitGameView_JiaoFen_DaLi(mGMData.data);
		}
		mScreen_Main.dismissDialog();
	}

	/**
	 * 场景初始化 -playing
	 */
	private void Init_GameView_playing(GameMessageData mGMData)
	{
		// Same order as the free-state init, using the in-play scene data.
		mScreen_Main.Room_To_Game();
		if(mGroup_Game!=null)
		{
			mGroup_Game.Init_GameView_playing_DaLi(mGMData.data);
		}
		mScreen_Main.dismissDialog();
	}
	
	
	/**
	 * deal_MDM_GF_GAME
	 * 100游戏命令
	 */
	private void deal_MDM_GF_GAME(GameMessageData mGMData) 
	{
		// Each game command forwards the raw payload bytes to the game view when one exists. Only
		// 108 keeps its bytes when there is none.
		switch (mGMData.subCmd) 
		{
		case 100:// 100：发牌命令
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--100发牌命令-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_SEND_CARD(mGMData.data);
			}
			break;
			
		case 101:// 101：叫分命令
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--101叫分命令-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_LAND_SCORE(mGMData.data);
			}
			break;
			
		case 102:// 102 游戏开始
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--102游戏开始-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_GAME_START(mGMData.data);
			}
			break;
			
		case 103:// 103 用户出牌
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--103用户出牌-->>");
			
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_OUT_CARD(mGMData.data);
			}
			
			break;
			
		case 104:// 104 放弃出牌
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--104放弃出牌-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_PASS_CARD(mGMData.data);
			}
			break;
			
		case 105:// 105 游戏结束
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--105游戏结束-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_GAME_END(mGMData.data);
			}
			
			break;
			
		case 106:// 106 明牌命令
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--106明牌命令-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_MING_PAI(mGMData.data);
			}
			break;
			
		case 107:// 107 托管命令
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--107托管命令-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_STUSTEE_CONTROL(mGMData.data);
			}
			break;
			
		case 108:// 108 超时托管
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--108超时托管-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_TIME_OUT(mGMData.data);
			}
			else
			{
				
				// Holds the timeout payload in a static field; a later 108 without a view
				// overwrites it.
				Group_Game.TIME_OUT_data=mGMData.data;
			}
			break;
			
			
		case 109:// 109 用户加倍
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--109用户加倍-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_JIA_BEI(mGMData.data);
			}
			break;
			

		case 125:// 125 开始叫分
			myLog.d(tag_log_socket,"--SocketCmd_DaLi--100游戏命令--125开始叫分-->>");
			if(mGroup_Game!=null)
			{
				mGroup_Game.deal_SUB_S_START_SCORE(mGMData.data);
			}
			
			break;
		

		default:
			myLog.d(tag_log_socket,"-SocketCmd_DaLi--100游戏命令--subCmd:"+mGMData.subCmd);
			break;
		}
	}
	
	
	
	/**
	 * 登录比赛房间
	 */
	
	public void deal_LOGON_MATCH(CMD_Correspond_LinkServer mLinkServer)
	{
		// Builds the match-room logon from the process version, the user ID, the dwMatchKDC and
		// dwInoutIndex from the link message, the service password, a device label and the first
		// ImeiNum entry.
		CMD_MB_GR_LogonByMatchUser mLogonMatchr = new CMD_MB_GR_LogonByMatchUser(
				DataTobyte.getProcesVersion(),UserSelfInfor.userID,mLinkServer.dwMatchKDC,mLinkServer.dwInoutIndex,
				UserSelfInfor.PassWordService, "手机", GameMain.ImeiNum[0]);
		myLog.w(tag_log_socket,"--SocketCmd_DaLi--deal_LOGON_MATCH--发送--登陆比赛房间-->>");
		// This is the only reconnect here that passes false as the last argument; the sign-up and
		// switch logons pass true.
		mScreen_Main.linkToServer(mLogonMatchr.getData(),mLinkServer.ServerAddrStr,mLinkServer.wServerPort,false);
	}
	/**
	 * 直接登陆报名房间
	 */
	
	public void deal_LandBaoMingRoom(CMD_Correspond_LinkServer mLinkServer)
	{
		// Same logon fields as deal_Land_Switch, except that getData gets 1,5 here and 1,2 there.
		CMD_LOGON_USERID mLogonMatchr = new CMD_LOGON_USERID(
				DataTobyte.getProcesVersion(), UserSelfInfor.userID,UserSelfInfor.PassWordService, GameMain.ImeiNum[0], "手机");
		myLog.w(tag_log_socket,"--SocketCmd_DaLi--deal_LandBaoMingRoom--发送--切换报名房间-->>");
		mScreen_Main.linkToServer(mLogonMatchr.getData(1,5),mLinkServer.ServerAddrStr, mLinkServer.wServerPort,true);
		
		// Clearing the continue flag after requesting the reconnect leaves it false unless the
		// next 102 message sets it again, which needs linkToBaoMingRoom.
		if(mGroup_Game!=null&&mGroup_Game.myJiangZhuang_Group!=null)
		{
			mGroup_Game.myJiangZhuang_Group.setContinueBaoMing(false);
		}
	}
	
	/**
	 * 直接切换房间
	 */
	public void deal_Land_Switch(String host ,int port)
	{
		// Set before connecting so the reward introduction in the new room is kept only once;
		// nothing in this class sets it back to false.
		Land_Switch_mark=true;
		CMD_LOGON_USERID mLogonMatchr = new CMD_LOGON_USERID(
				DataTobyte.getProcesVersion(), UserSelfInfor.userID,UserSelfInfor.PassWordService, GameMain.ImeiNum[0], "手机");
		myLog.w(tag_log_socket,"--SocketCmd_DaLi--deal_LandBaoMingRoom--发送--切换房间-->>");
		mScreen_Main.linkToServer(mLogonMatchr.getData(1,2),host,port,true);
		
		// linkToServer false makes the next 102 logon-finish take the first-connection branch,
		// which signs up for Group_Room.curGameRoom unless UserComeMark is 2.
		Screen_Main.linkToServer=false;
		if(mGroup_Game!=null&&mGroup_Game.myJiangZhuang_Group!=null)
		{
			mGroup_Game.myJiangZhuang_Group.setContinueBaoMing(false);
		}
	}
	
}
