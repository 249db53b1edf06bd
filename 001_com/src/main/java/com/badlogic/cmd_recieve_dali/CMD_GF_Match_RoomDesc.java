/*
 * Reads a room description from offset 8: a length word, the control width and height, then the
 * room name and intro as fixed-width text.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.INT;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class CMD_GF_Match_RoomDesc {
	public int wMessageLen;									//描述长度
	public long ControlSize_width;									//控件宽度
	public long ControlSize_height;									//控件高度
	public String 	 szRoomName;							//房间名称
	public String    szMsgIntro;							//房间描述
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_RoomDesc(byte[] data) {
		  start[0]=8;
		  max_long=4;
		  
		  wMessageLen=WORD.getValue_c(data, max_long, start);
		  ControlSize_width=INT.getValue_c(data, max_long, start);
		  ControlSize_height=INT.getValue_c(data, max_long, start);
		  // The name and intro are read at fixed widths of 64 and 512. wMessageLen is stored but
		  // does not size either read.
		  szRoomName=TCHAR.getValue_c(data, start, 64);
		  szMsgIntro=TCHAR.getValue_c(data, start, 512);
	}
}
