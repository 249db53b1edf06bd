/*
 * Builds the land-score bid packet for main command 100, sub-command 1, carrying score_mark as a
 * single byte behind a 4-byte command head.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class CMD_C_LAND_SCORE
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 1;													//子命令吗
	
	public byte score_mark;
	/**
	 * Starts at 2, but WriteToByteArray sets it to 1 before getData reads it, so the header step
	 * always gets width 1.
	 */
	int maxWidth=2; 
	int[] start={8};
	public int dataCacheSize=4*1024;

	public CMD_C_LAND_SCORE(byte score_mark)
	{	
		this.score_mark=score_mark;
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
		ToolData.write1byte_c(data,maxWidth,score_mark,dataSize);
		return data;
	}
}
