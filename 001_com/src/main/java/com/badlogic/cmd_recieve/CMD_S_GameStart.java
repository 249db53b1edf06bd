/*
 * Decodes game-start state from offset 8, in this order: two BYTE and two WORD values, a LONG, a
 * flag, another LONG, then three per-player bytes and three card bytes.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.WORD;

public class CMD_S_GameStart{
	/**
	 * Never assigned, so every reader in this class receives 0 as its max_long argument.
	 */
	int max_long;
	public int cbJiaBei;	// 加倍
	public int wLandUser;// 庄家用户
	public int bLandScore;			// 庄家叫分
	public int wCurrentUser;// 当前玩家
	public int cbUserJiaBei[]=new int[3];	// 玩家加倍情况
	public long lTotalTimes;// 当前倍率
	public int bBackCard[]=new int[3];// 底牌扑克
	public long bGrabLandStart;
	public long lJiaBeiSet;

	int start[]=new int[]{8};

	public CMD_S_GameStart(byte by[]){

		start[0]=8;	
		cbJiaBei=BYTE.getValue_c(by, max_long, start);
		wLandUser=WORD.getValue_c(by, max_long, start);
		bLandScore=BYTE.getValue_c(by, max_long, start);
		wCurrentUser=WORD.getValue_c(by, max_long, start);

		lTotalTimes=LONG.getValue_c(by, max_long, start);
		bGrabLandStart=BOOL.getValue_c(by, max_long, start);
		lJiaBeiSet=LONG.getValue_c(by, max_long, start);

		// This array is read after lJiaBeiSet, not in field declaration order. The read order is
		// what must match the buffer.
		for (int i = 0; i < cbUserJiaBei.length; i++) {
			cbUserJiaBei[i]=BYTE.getValue_c(by, max_long, start);
		}

		for (int i = 0; i < bBackCard.length; i++) {
			bBackCard[i]=BYTE.getValue_c(by, max_long, start);
		}
	}
}
