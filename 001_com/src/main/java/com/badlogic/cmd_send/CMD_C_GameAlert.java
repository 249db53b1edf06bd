/*
 * Builds the outgoing game-alert packet for main command 100, sub-command 8. WriteToByteArray
 * writes chair ID and card count as 2-byte values and gender as one byte into a 4 KB scratch
 * buffer, tracking the length in dataSize. getData copies that payload behind a 4-byte command
 * head and hands the size and final maxWidth to WriteToByte_Head_Info.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class CMD_C_GameAlert
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 8;													//子命令吗
	
	public int wChairID;                      
	public int wCardCount;
	public byte cbGender;
	
	int[] start={8};
	public int dataCacheSize=4*1024;

	public CMD_C_GameAlert(int wChairID,int wCardCount,byte cbGender)
	{	
		this.wChairID=wChairID;
		this.wCardCount=wCardCount;
		this.cbGender=cbGender;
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
		
		//椅子号
		ToolData.write2byte_c(data,maxWidth,wChairID,dataSize);
		//手中剩余牌数
		ToolData.write2byte_c(data,maxWidth,wCardCount,dataSize);
		//性别
		ToolData.write1byte_c(data,maxWidth, cbGender, dataSize);
		return data;
	}
}
