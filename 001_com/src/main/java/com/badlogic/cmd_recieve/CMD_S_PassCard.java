/*
 * Decodes a pass message from offset 8 by reading the new-turn flag, the passing user and the
 * current user. Each read moves the offset shared through start.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.WORD;

/**
 *
 *用户放弃
 *
 */
public class CMD_S_PassCard {
	int max_long=4;
	int[]start={8};
	/* 一轮开始 */
	public int bNewTurn;
	/* 放弃用户*/
	public int wPassUser;
	/* 当前用户 */
	public int wCurrentUser;
	
	public CMD_S_PassCard(byte[] pData){

    	// 前 8 字节  是其他信息了,这里没有用到
 
    	start[0]=8;
    	max_long=2;
    	bNewTurn=BYTE.getValue_c(pData,  max_long, start);
    	wPassUser=WORD.getValue_c(pData,  max_long, start);
    	wCurrentUser=WORD.getValue_c(pData,  max_long, start);
	
	}

}
