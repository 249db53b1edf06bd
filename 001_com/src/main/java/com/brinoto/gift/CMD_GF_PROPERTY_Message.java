package com.brinoto.gift;

import com.brinoto.cmd_base.WORD;
import com.lannodor.net.ToolData;

public class CMD_GF_PROPERTY_Message {
	public int wMessageMode;//消息模式
	public int wMessageType;//消息类型
	public int wMessageResult;//消息的结果
	public int wMessageLength;//内容长度
	public String szContent = "";

	int max_long = 2;
	int[] start = new int[]{8};
	
	/**
	 * Always starts at offset 8. wMessageResult is read first even though it is declared third;
	 * keep this read order.
	 */
	public CMD_GF_PROPERTY_Message(byte[] DataOut)
	{
		start[0] = 8;
		
		wMessageResult = WORD.getValue_c(DataOut, max_long, start);
		wMessageMode = WORD.getValue_c(DataOut, max_long, start);
		wMessageType = WORD.getValue_c(DataOut, max_long, start);
		wMessageLength = WORD.getValue_c(DataOut, max_long, start);
		
		// The content length comes from wMessageLength. If decoding throws, szContent stays ""
		// after the stack trace is printed.
		try
		{
			szContent = ToolData.Gb2312BytesToString_c(DataOut, start, wMessageLength).trim();

		}catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
}
