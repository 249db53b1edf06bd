/*
 * Decodes, from offset 8 in this order: a LONG multiplier, three flags read with bool, a WORD
 * seat, three BYTE values, then a 3-by-20 card grid.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.WORD;
import com.brinoto.cmd_base_b.bool;

public class CMD_S_MingPai{
	public int bCardData[][]=new int[3][20];
	int max_long=4;
	int []start=new int[]{8};
	
	
	public long lTotalTimes;
	public int wCurrentUser;
	public int bMingPai[]=new int[3];
	public int cbMingPai[]=new int[3];
	
	public CMD_S_MingPai(byte by[]){

		start[0]=8;	
		max_long=4;
		lTotalTimes=LONG.getValue_c(by, max_long, start);
		for (int i = 0; i < bMingPai.length; i++) {
			bMingPai[i]=bool.getValue_c(by, max_long, start);
		}
		
		wCurrentUser=WORD.getValue_c(by, max_long, start);
		
		for (int i = 0; i < cbMingPai.length; i++) {
			cbMingPai[i]=BYTE.getValue_c(by, max_long, start);
		}
		
		// The grid is read row by row, seat 0's 20 bytes first, so exactly 60 BYTE reads happen
		// however many cards a seat holds.
		for (int i = 0; i < bCardData.length; i++) {
			for (int j = 0; j < bCardData[i].length; j++) {
				bCardData[i][j]=BYTE.getValue_c(by, max_long, start);
			}
		}
	}
}
