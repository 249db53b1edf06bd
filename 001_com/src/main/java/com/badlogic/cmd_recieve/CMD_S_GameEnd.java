/*
 * Decodes a game result from offset 8, in this order: tax, five multiplier WORDs, a WORD and a
 * flag, then per-seat scores, gold and card counts, 54 card bytes, and match scores.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.WORD;

public class CMD_S_GameEnd{
	
	int max_long=4;
	int start[]=new int[]{8};
	
	public long lGameScore[]=new long[3];	// 游戏得分
	public long lGameGold[]=new long[3];	// 充值积分
	public int bCardCount[]=new int [3];	// 手上扑克
	public int bCardData[]=new int [54];	// 手牌数据
	public long lMatchScore[] = new long[3];			//     比赛积分
	public long lGameTax;
	public int wGrabLandTimes;
	public int wOutBombTimes;
	public int wMingPaiTimes;
	public int wChunTianTime;
	public int wBandCardTimes;
	public long BeiShu_Gonggong;
	public int wSysCntrlLand;
	public long bBankerWinner;
	
	public CMD_S_GameEnd(byte by[]){

		start[0]=8;	
		max_long=4;
		lGameTax=LONG.getValue_c(by, max_long, start);
		
		wGrabLandTimes=WORD.getValue_c(by, max_long, start);
		wOutBombTimes=WORD.getValue_c(by, max_long, start);
		wMingPaiTimes=WORD.getValue_c(by, max_long, start);
		wChunTianTime=WORD.getValue_c(by, max_long, start);
		
		wBandCardTimes=WORD.getValue_c(by, max_long, start);
		
		// The product is taken in int arithmetic and only then widened to long, so it wraps past
		// Integer.MAX_VALUE, and any zero factor gives 0. Example: 2, 4, 2, 1, 1 gives 16.
		BeiShu_Gonggong=wGrabLandTimes*wOutBombTimes*wMingPaiTimes*wChunTianTime*wBandCardTimes;
		
		// The product line does not move the cursor, so reading can resume here right after it.
		wSysCntrlLand=WORD.getValue_c(by, max_long, start);
		bBankerWinner=BOOL.getValue_c(by, max_long, start);
		
		for (int i = 0; i < lGameScore.length; i++) {
			lGameScore[i]=LONG.getValue_c(by, max_long, start);
		}
		
		for (int i = 0; i < lGameGold.length; i++) {
			lGameGold[i]=LONG.getValue_c(by, max_long, start);
		}
		
		for (int i = 0; i < bCardCount.length; i++) {
			bCardCount[i]=BYTE.getValue_c(by, max_long, start);
		}
		
		// All 54 card slots are always read, whatever values bCardCount holds.
		for (int i = 0; i < bCardData.length; i++) {
			bCardData[i]=BYTE.getValue_c(by, max_long, start);
		}
		
		for (int i = 0; i < lMatchScore.length; i++) {
			lMatchScore[i]=LONG.getValue_c(by, max_long, start);
		}
	}
}
