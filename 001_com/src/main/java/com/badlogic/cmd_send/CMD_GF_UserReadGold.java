/*
 * Builds the query packet for main command 100, sub-command 570, whose payload is only the user ID
 * written as a 4-byte value behind a 4-byte command head.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//请求银行柜台信息
public class CMD_GF_UserReadGold
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 570;														//子命令吗
	
	public long dwUserID;
	int[] start={8};
	public int dataCacheSize=4*1024;

	public CMD_GF_UserReadGold(long dwUserID)
	{	
		this.dwUserID=dwUserID;
	}
	
	public byte[] getData()
	{
		 // maxWidth begins at 1 and is passed through the write, so the header step receives
		 // whatever value it holds after the 4-byte write.
		 int[] maxWidth={1};
		 int[] dataSize=new int[1];
	     byte[] data=WriteToByteArray(dataSize,maxWidth);
		 byte[] data_total=new byte[dataSize[0]+4];
		 CMD_Head.WriteToByte_Head_Cmd(data_total,0,mainCmd,subCmd);
		 System.arraycopy(data,0, data_total, 4, dataSize[0]);
		 dataSize[0]=dataSize[0]+4;
		 byte[] sendData=CMD_Head.WriteToByte_Head_Info(data_total,dataSize[0],maxWidth[0]);
		 return sendData;
	}
	
	public byte[] WriteToByteArray(int[] dataSize,int[] maxWidth)
	{
		byte[] data=new byte[dataCacheSize];
		
		//用户 ID
		ToolData.write4byte_c(data,maxWidth,dwUserID,dataSize);
		return data;
	}
}
