/*
 * Builds the send buffer for the room wait result request, main command 102 and sub command 0x024F
 * (591), carrying a user ID and a game kind ID. getData runs WriteToByteArray to get the payload
 * and its length, prefixes the 4-byte command head and finishes through
 * CMD_Head.WriteToByte_Head_Info.
 */
package com.prirazo.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

/* 用户请求房间在线玩家等候结果消息  
* 主协议号:102
* 子协议号:591
*/
public class CMD_GF_WaitUserMessage_V1050 {
	//协议主子命令-----------------------------------------------;
	public final int mainCmd = 102;//mdm_gr
	public final int subCmd = 0x024F;//sub_gf
	public int maxWidth = 4;
	public int dataCacheSize = 4096;//数据缓冲区，需要>具体数据大小
	
	//初始化数据区---------------------------------------------------------------;
	public  long dwUserID;//用户id
	public  int  wKindID;//游戏子类型id
	public CMD_GF_WaitUserMessage_V1050(long dwUserID_,int wKindID_)
	{
		this.dwUserID = dwUserID_;
		this.wKindID = wKindID_;
	}
	int max_long = 4;//数据初始长度
	int start[] = new int[]{max_long*2};//数据起始长度
	
	public byte[] getData()
	{
		int data_size[] = new int[1];//存放数据总长度
		byte[] data = this.WriteToByteArray(data_size);//存放数据
		
		byte[] data_total = new byte[data_size[0] + 4 ];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);
		System.arraycopy(data, 0, data_total, 4, data_size[0]);
		data_size[0] += 4;
		
		byte[] SendData = CMD_Head.WriteToByte_Head_Info(data_total,data_size[0], maxWidth );
		
		return SendData;
	}
	
	//写入byte[]
	public byte[] WriteToByteArray(int data_size[]){
		byte data[] = new byte[dataCacheSize];
		
		// Both values go through the four-byte writer, user ID first; the write order, not the
		// field order, sets the layout.
		ToolData.write4byte_c(data, maxWidth, dwUserID,data_size);
		ToolData.write4byte_c(data, maxWidth, wKindID,data_size);
		
		return data;
	}
}
