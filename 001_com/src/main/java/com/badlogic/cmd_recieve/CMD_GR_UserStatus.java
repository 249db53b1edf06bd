/*
 * Decodes a user-status message into six fields, read in a fixed order from byte offset 8 through
 * one shared cursor.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.WORD;

public class CMD_GR_UserStatus{
	
	int max_long=4;
	int start[]=new int[]{8};
	
	long dwUserID;// 用户 I D           
	int wTableID;// 桌子号码            
	int wChairID;// 椅子号码            
	int wNetDelay;// 用户延时            
	int cbUserStatus;// 用户状态           
	long bVipTable;// VIP 包桌           

	public CMD_GR_UserStatus(byte by[]){

		// The cursor is reset to 8, so the first eight bytes are never read, and each reader moves
		// it past the field it decodes.
		start[0]=8;	
		max_long=4;
		dwUserID=DWORD.getValue_c(by,max_long,start);
		wTableID=WORD.getValue_c(by,max_long,start);
		wChairID=WORD.getValue_c(by,max_long,start);
		wNetDelay=WORD.getValue_c(by,max_long,start);
		cbUserStatus=BYTE.getValue_c(by,max_long,start);
		bVipTable=BOOL.getValue_c(by,max_long,start);
	}
}
