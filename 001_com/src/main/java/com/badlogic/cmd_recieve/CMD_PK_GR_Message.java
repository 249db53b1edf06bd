/*
 * Decodes a text message: a type and a length, both read with max_long 2, then the text itself.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

/**
 * 消息
 */
public class CMD_PK_GR_Message{

	int max_long=4;
	int start[]=new int[]{8};
	public int MessageType;// 消息类型
	public int wMessageLength;// 消息长度
	public String MessageContent="";// 消息内容
	public CMD_PK_GR_Message(byte by[]){    //读取

		start[0]=8;	
		max_long=2;
		MessageType=WORD.getValue_c(by,max_long,start);
		wMessageLength=WORD.getValue_c(by,max_long,start);
		// The text length comes from the wMessageLength just read, and this string, unlike the
		// others here, is not trimmed.
		MessageContent=TCHAR.getValue_c(by,start,wMessageLength);
	}

}
