/*
 * Reads the failure description as text covering every byte from offset 8 to the end of the
 * buffer.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.TCHAR;

//注册失败
public class CMD_Correspond_SignFailed {
	public String szFailedDescribe="";
	
	int max_long=4;
	int start[]={8};
	
	public CMD_Correspond_SignFailed(byte[] data) {
		 start[0]=8;
		 
		 max_long=1;
		 szFailedDescribe=TCHAR.getValue_c(data, start, data.length-start[0]);
	}
}
