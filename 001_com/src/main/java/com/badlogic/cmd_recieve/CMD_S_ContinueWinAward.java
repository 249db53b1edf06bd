/*
 * Decodes the winning chair and a streak-reward index: a WORD, then a BYTE, read from offset 8
 * with max_long 2.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.WORD;

public class CMD_S_ContinueWinAward {
	
	int max_long=4;
	int start[]=new int[]{8};
	
	public int wChairID;						 //胜利的玩家
    public int cbContinueWinIndex;				 //连赢奖励序号
	
    public void test(){
    	
    }
	
	public CMD_S_ContinueWinAward(byte by[]){
		
		start[0]=8;	
		max_long=2;
		wChairID=WORD.getValue_c(by, max_long, start);
		cbContinueWinIndex=BYTE.getValue_c(by, max_long, start);
	}
}
