/*
 * Decodes a current seat as a WORD, then one byte for each of three seats, starting at offset 8.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.WORD;

public class CMD_S_JiaBei{
	int max_long=4;
	public int wCurrentUser;

	public int cbJiaBei[]=new int[3];

	int start[]=new int[]{8};

	public CMD_S_JiaBei(byte b[]){
		start[0]=8;	
		max_long=2;
		wCurrentUser=WORD.getValue_c(b, max_long, start);
		for (int i = 0; i < cbJiaBei.length; i++) {
			cbJiaBei[i]=BYTE.getValue_c(b, max_long, start);
		}
	}
}
