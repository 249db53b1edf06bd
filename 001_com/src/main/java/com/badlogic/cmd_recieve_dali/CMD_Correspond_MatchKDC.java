/*
 * Reads a user ID and then a match order value from the buffer, in that sequence, starting at
 * offset 8.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.WORD;

//比赛触发kdc连接
public class CMD_Correspond_MatchKDC {

	public long dwUserID;
	public int wMatchOrder;//-1 db更新服务器地址 //比赛排名
	
	int max_long=4;
	int start[]={8};
	
	public CMD_Correspond_MatchKDC(byte[] data) {
		  start[0]=8;
		  dwUserID=DWORD.getValue_c(data , max_long, start);
		  wMatchOrder=WORD.getValue_c(data , max_long, start);
	}
}
