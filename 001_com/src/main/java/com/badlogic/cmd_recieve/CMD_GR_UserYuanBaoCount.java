/*
 * Decodes a user ID and a count from offset 8. The LONG read must follow the DWORD read, because
 * both use one cursor.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;

public class CMD_GR_UserYuanBaoCount{
	
	int max_long=4;
	int start[]=new int[]{8};
	
	public long dwUserID;// 用户 I D           
	public long lUserYuanBaoCount;

	public CMD_GR_UserYuanBaoCount(byte by[]){

		start[0]=8;	
		max_long=4;
		dwUserID=DWORD.getValue_c(by,max_long,start);
		lUserYuanBaoCount=LONG.getValue_c(by,max_long,start);
	}
}
