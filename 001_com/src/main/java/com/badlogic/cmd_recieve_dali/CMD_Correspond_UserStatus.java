/*
 * Reads two mask bytes, a user ID and an initial score from offset 8, in that order.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;

//比赛中用户状态
public class CMD_Correspond_UserStatus {
	public int cbCloseMask;
	public int cbStatMask;//见IPC_IDD_USER_STATUS
	public long dwUserID;
	public long lInitalScore;
	
	int max_long=4;
	int start[]={8};
	
	public CMD_Correspond_UserStatus(byte[] data) {
		 start[0]=8;
		 // Here max_long is 2, not the 4 set by the field initializer, and every read below uses
		 // it.
		 max_long=2;
		 
		 cbCloseMask=BYTE.getValue_c(data, max_long, start);
		 cbStatMask=BYTE.getValue_c(data, max_long, start);
		 dwUserID=DWORD.getValue_c(data, max_long, start);
		 lInitalScore=LONG.getValue_c(data, max_long, start);
	}
}
