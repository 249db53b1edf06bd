/*
 * Reads a user ID followed by a single byte flag from a received buffer, starting at offset 8.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;

public class CMD_Correspond_Matching {
	public long dwUserID;
	public int cbMatching;
	
	int max_long=4;
	int start[]={8};
	
	public CMD_Correspond_Matching(byte[] data) {
		 start[0]=8;	
		 dwUserID=DWORD.getValue_c(data , max_long, start);
		 cbMatching=BYTE.getValue_c(data, max_long, start);
	}
}
