/*
 * Decodes from offset 8, in this order: a LONG multiplier, two WORD seat values, two BYTE scores,
 * then a flag.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.WORD;

public class CMD_S_LandScore{
	public long lTotalTimes;			// 当前倍率

	public int bLandUser;	// 叫分玩家
	public int wCurrentUser;	// 当前玩家

	public int bLandScore;	// 叫分数值
	public int bCurrentScore;// 当前叫分

	public long bStartQiangBanker;

	int max_long=4;
	int start[]=new int[]{8};

	public CMD_S_LandScore(byte by[]){

		start[0]=8;	
		max_long=4;
		lTotalTimes=LONG.getValue_c(by, max_long, start);
		bLandUser=WORD.getValue_c(by, max_long, start);
		wCurrentUser=WORD.getValue_c(by, max_long, start);

		bLandScore=BYTE.getValue_c(by, max_long, start);
		bCurrentScore=BYTE.getValue_c(by, max_long, start);

		// The flag is the last read, so any later bytes in the buffer are left unread.
		bStartQiangBanker=BOOL.getValue_c(by, max_long, start);
	}
}
