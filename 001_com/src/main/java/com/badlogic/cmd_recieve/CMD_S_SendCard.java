/*
 * Decodes a deal message from offset 8: the current user, then card values. The fixed length of
 * bCardData means exactly 17 are read.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.WORD;

/**
 *
 * 发送扑克
 *
 */
public class CMD_S_SendCard {
	/* 当前用户 */
	public int wCurrentUser;
	/* 扑克数据 */
	public int[] bCardData=new int[17];
	
	int max_long=4;
	
	
	int[]start={8};
	
	public CMD_S_SendCard(byte[]pData){
	 
	    	// 前 8 字节  是其他信息了,这里没有用到
	    	start[0]=8;
	    	max_long=2;
	    	wCurrentUser=WORD.getValue_c(pData,  max_long, start);
	    	for (int i = 0; i < bCardData.length; i++) {
	    		bCardData[i]=BYTE.getValue_c(pData,  max_long, start);
			}
	    	
	}

}
