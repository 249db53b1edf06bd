/*
 * Reads a single start time value from offset 8 of the received buffer.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.DWORD;

//比赛开始时间
public class CMD_GF_Match_StartTime {
	public long dwStartTime;									//开赛时间
	public String ServerAddrStr="";
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_StartTime(byte[] data) {
		 start[0]=8;	
		 
		 max_long=4;
		 dwStartTime=DWORD.getValue_c(data, max_long, start);  
		 
	}
}
