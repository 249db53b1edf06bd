/*
 * Decodes a play-cards message from offset 8. It reads the card count, the current user and the
 * playing user, then the card values, in that order.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.WORD;

/**
 *
 * 用户出牌
 *
 */
public class CMD_S_OutCard {
	
	int max_long=4;
	
	
	int[]start={8};
	/*是出牌的数目*/
    public int bCardCount;
    /*当前用户，下一个出牌的用户*/
    public int wCurrentUser;
    /*出牌用户*/
    public int wOutCardUser;
    /*出牌列表，长度为 bCardCount*/
    public int[] bCardData;
 
    
    public CMD_S_OutCard(byte[]pData){
    	// 前 8 字节  是其他信息了,这里没有用到
 
    	start[0]=8;
    	max_long=2;
    	bCardCount=BYTE.getValue_c(pData,  max_long, start);
    	wCurrentUser=WORD.getValue_c(pData,  max_long, start);
    	wOutCardUser=WORD.getValue_c(pData,  max_long, start);
    	// The array is sized from the count just read, so a count of 3 makes the loop read exactly
    	// three more BYTE values.
    	bCardData=new int[bCardCount];
    	for (int i = 0; i < bCardData.length; i++) {
    		bCardData[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	
    	
    }
    
}
