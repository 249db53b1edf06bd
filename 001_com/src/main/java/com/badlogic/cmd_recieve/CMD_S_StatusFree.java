/*
 * Decodes the idle-state snapshot from offset 8: game type, base score, the open-hand flag and
 * game version, in that order. It sets max_long to 4, where the in-game messages set 2.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.WORD;

/**
 *
 * 空闲状态
 *
 */
public class CMD_S_StatusFree {
	
	/*游戏类型*/
    public int wGameGenre;
	/*游戏基础分*/
	public long lBaseScore;
	/*是否明牌*/
	public int cbMingPai;
	/*游戏版本*/
	public int bGameVersion;
	
	int max_long=4;
	
	
	int[]start={8};
	
	
	public CMD_S_StatusFree(byte[]pData){
		// 前 8 字节  是其他信息了,这里没有用到
 
    	start[0]=8;
    	max_long=4;
    	wGameGenre=WORD.getValue_c(pData,  max_long, start);
    	lBaseScore=LONG.getValue_c(pData,  max_long, start);
    	cbMingPai=BYTE.getValue_c(pData,  max_long, start);
    	bGameVersion=WORD.getValue_c(pData,  max_long, start);
    }
}
