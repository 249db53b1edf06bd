/*
 * Builds the send buffer for an account check request, main command 8 and sub command 0x0067
 * (103): a check mode byte followed by the nickname in a 32-wide GB2312 slot. getData builds the
 * payload, puts the 4-byte command head before it and passes the result through
 * CMD_Head.WriteToByte_Head_Info.
 */
package com.prirazo.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

/* 检测账号
* 主协议号:8
* 子协议号:103
*/
public class CMD_GP_CheckAccount {
	//协议主子命令-----------------------------------------------;
	public final int mainCmd = 0x0008;//mdm_gr
	public final int subCmd = 0x0067;//sub_gf
	/**
	 * Width is 1 here, where the request classes beside it pass 4; it reaches each ToolData write
	 * and the head info call.
	 */
	public int maxWidth = 1;
	public int dataCacheSize = 4096;//数据缓冲区，需要>具体数据大小
	
	//初始化数据区---------------------------------------------------------------;
	protected int  cbCheckMode;//检测方式
	protected String szNickName;//账号
	
	int szNickName_size = 32;//账号宽度；用于赋值发送
	public CMD_GP_CheckAccount(int cbCheckMode,String szNickName)
	{
		this.cbCheckMode = cbCheckMode;
		this.szNickName = szNickName;
	}
	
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
		// Check mode goes out as one byte, then the nickname in a szNickName_size-wide slot.
		ToolData.write1byte_c(data, maxWidth, cbCheckMode, data_size);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szNickName, szNickName_size, data_size);
		return data;
	}
}
