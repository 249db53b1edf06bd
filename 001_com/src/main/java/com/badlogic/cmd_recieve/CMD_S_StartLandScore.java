/*
 * Decodes the start-of-bidding message by reading only the current user, right after the first 8
 * bytes.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.WORD;

/**
 *  开始叫分
 *
 */
public class CMD_S_StartLandScore {
	/* 当前用户 */
	public int wCurrentUser;
	
	
	int max_long=4;
	
	
	int[]start={8};
	
	public CMD_S_StartLandScore(byte[]pData){
		 
    	// 前 8 字节  是其他信息了,这里没有用到
    	start[0]=8;
    	max_long=2;
    	wCurrentUser=WORD.getValue_c(pData,  max_long, start);
    	
	}
}
