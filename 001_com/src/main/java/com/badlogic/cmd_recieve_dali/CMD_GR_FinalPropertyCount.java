/*
 * Reads three count words from offset 8: ready players, final players and total final players, in
 * that order.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.WORD;

//比赛道具更新比赛人数
public class CMD_GR_FinalPropertyCount {
	public int wReadyCount;//开赛前准备人数
	public int wMatchCount;//决赛人数
	public int wTotalUser;//总决赛人数
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GR_FinalPropertyCount(byte[] data) {
		  start[0]=8;
		  // max_long is 2 here rather than the 4 set by the initializer.
		  max_long=2;
		  
		  wReadyCount=WORD.getValue_c(data, max_long, start);
		  wMatchCount=WORD.getValue_c(data, max_long, start);  
		  wTotalUser=WORD.getValue_c(data, max_long, start); 
	}
}
