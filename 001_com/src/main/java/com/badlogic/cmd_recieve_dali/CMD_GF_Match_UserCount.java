/*
 * Reads the current player count as one word from offset 8.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.WORD;

//小结算后比赛人数
public class CMD_GF_Match_UserCount {
	public int wNowCount;//当前人数
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_UserCount(byte[] data) {
		 start[0]=8;
		 max_long=4;
		 
		 wNowCount=WORD.getValue_c(data, max_long, start);
	}
}
