/*
 * Reads one byte from offset 8 into cbSwitchEnd.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;

//切服
public class CMD_GF_Match_SwitchServer {
	public int cbSwitchEnd;//切服结束	
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_SwitchServer(byte[] data) {
		 start[0]=8;
		 max_long=4;
		 cbSwitchEnd=BYTE.getValue_c(data, max_long, start);
	}
}
