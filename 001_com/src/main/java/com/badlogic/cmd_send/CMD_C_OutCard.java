/*
 * Builds the play-cards packet for main command 100, sub-command 2: a count byte followed by one
 * byte per card, with the header width set to 1.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//出牌命令
public class CMD_C_OutCard
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 2;														//子命令吗

	public int bCardCount;
	public int[] bCardData;
	
	int maxWidth=2;
	int[] start={8};
	public int dataCacheSize=4*1024;

	public CMD_C_OutCard(int bCardCount,int[] bCardData)
	{	
		this.bCardCount=bCardCount;
		this.bCardData=bCardData;
	}
	
	public byte[] getData()
	{
	     int[] dataSize=new int[1];
	     byte[] data=WriteToByteArray(dataSize);
		 byte[] data_total=new byte[dataSize[0]+4];
		 CMD_Head.WriteToByte_Head_Cmd(data_total,0,mainCmd,subCmd);
		 System.arraycopy(data,0, data_total, 4, dataSize[0]);
		 dataSize[0]=dataSize[0]+4;
		 byte[] sendData=CMD_Head.WriteToByte_Head_Info(data_total,dataSize[0],maxWidth);
		 return sendData;
	}
	
	public byte[] WriteToByteArray(int[] dataSize)
	{
		byte[] data=new byte[dataCacheSize];
		maxWidth=1;
		//扑克
		ToolData.write1byte_c(data,maxWidth,bCardCount,dataSize);
		// Only the first bCardCount entries of bCardData are written, so the array must hold at
		// least that many; a count of 0 sends the count byte alone.
		for(int i=0;i<bCardCount;i++)
		{
			ToolData.write1byte_c(data,maxWidth,bCardData[i],dataSize);
		}
		return data;
	}
}
