/*
 * Parses a balance update carrying a user ID and three amounts. When the ID equals
 * UserSelfInfor.userID, the amounts are copied into UserSelfInfor's static fields, so constructing
 * this object changes shared state. Every parsed value is then logged.
 */
package com.badlogic.cmd_recieve_dali;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_xx.UserSelfInfor;

//扣点更新
public class CMD_GR_UserMessage {
	public long dwUserID;//用户信息
	public long lGameGold;//房间酷豆
	public long lMatchCard;//比赛券
	public long lYuanBaoCount;//元宝数量
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GR_UserMessage(byte[] data) {
		  start[0]=8;
		  dwUserID=DWORD.getValue_c(data, max_long, start);
		  lGameGold=LONG.getValue_c(data, max_long, start);
		  lMatchCard=LONG.getValue_c(data, max_long, start);
		  lYuanBaoCount=LONG.getValue_c(data, max_long, start);
		  
		  /*得到玩家的信息*/
	        if(UserSelfInfor.userID == dwUserID) //自己
	        {
	        	// Updates happen only for the local user. Messages about other IDs are parsed and
	        	// logged but leave UserSelfInfor unchanged.
	        	UserSelfInfor.lKuDouCo = lGameGold ;
	        	UserSelfInfor.lMatchCard = lMatchCard ;
	        	UserSelfInfor.yuanBaoNum = lYuanBaoCount ;
	         }
		    // These logs are written whether or not the ID matched.
		    myLog.i("zddz_001", "--CMD_GR_UserMessage--CMD_GR_UserMessage--UserSelfInfor.userID-->"+UserSelfInfor.userID);
		    myLog.i("zddz_001", "--CMD_GR_UserMessage--CMD_GR_UserMessage--dwUserID-->"+dwUserID);
		    myLog.i("zddz_001", "--CMD_GR_UserMessage--CMD_GR_UserMessage--lGameGold-->"+lGameGold);
		    myLog.i("zddz_001", "--CMD_GR_UserMessage--CMD_GR_UserMessage--lMatchCard-->"+lMatchCard);
		    myLog.i("zddz_001", "--CMD_GR_UserMessage--CMD_GR_UserMessage--lYuanBaoCount-->"+lYuanBaoCount);
	}
}
