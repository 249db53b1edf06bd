/*
 * Builds the show-cards packet for main command 100, sub-command 9, carrying cbMingPai as one byte
 * behind a 4-byte command head.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//明牌
public class CMD_C_MingPai
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 9;														//子命令吗
	
	public byte cbMingPai;
	/**
	 * Reset to 1 inside WriteToByteArray, which getData calls before building the header, so the
	 * initial 2 never reaches the header step.
	 */
	int maxWidth=2;
	int[] start={8};
	public int dataCacheSize=4*1024;

	public CMD_C_MingPai(byte cbMingPai)
	{	
		this.cbMingPai=cbMingPai;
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
		ToolData.write1byte_c(data,maxWidth,cbMingPai,dataSize);
		return data;
	}
}
