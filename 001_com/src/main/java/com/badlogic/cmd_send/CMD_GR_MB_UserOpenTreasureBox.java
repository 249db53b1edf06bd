/*
 * Builds the open-treasure-box packet for main command 102, sub-command 571: user ID as 4 bytes,
 * device type as 1 byte and game kind as 2 bytes, written in that order into a 4 KB scratch
 * buffer. getData copies the dataSize[0] payload bytes behind a 4-byte command head and passes the
 * width left in maxWidth to WriteToByte_Head_Info.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//开启宝箱
public class CMD_GR_MB_UserOpenTreasureBox
{
	public final int mainCmd = 102;														//主命令吗
	public final int subCmd= 571;														//子命令吗
	
	public long dwUserID;
	public int cbDeviceType;
	public int wKindID;
	int[] start={8};
	public int dataCacheSize=4*1024;

	public CMD_GR_MB_UserOpenTreasureBox(long dwUserID,int cbDeviceType,int wKindID)
	{	
		this.dwUserID=dwUserID;
		this.cbDeviceType=cbDeviceType;
		this.wKindID=wKindID;
	}
	
	public byte[] getData()
	{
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
		//设备类型
		ToolData.write1byte_c(data,maxWidth,cbDeviceType,dataSize);
		//游戏种类
		ToolData.write2byte_c(data,maxWidth,wKindID,dataSize);
		
		return data;
	}
}
