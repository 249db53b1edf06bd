/*
 * Decodes a mode byte and a WORD of extra data from offset 8, passing max_long 2 to both readers.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.WORD;

/**
 *  房间类型
 */
public class CMD_PK_GR_ServerRoomType{

	int max_long=2;
	int start[]=new int[]{8};

	public int cbModeMask;
	public int wExpandData;
	public CMD_PK_GR_ServerRoomType(byte by[]){    //读取

		start[0]=8;	
		max_long=2;
		cbModeMask=BYTE.getValue_c(by,max_long,start);
		wExpandData=WORD.getValue_c(by,max_long,start);
	}
}
