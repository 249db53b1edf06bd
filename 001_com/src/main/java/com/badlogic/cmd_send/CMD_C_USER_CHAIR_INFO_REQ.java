/*
 * Builds a request for the user at a given seat, main command 2, sub-command 9, whose payload is
 * the table ID and then the chair ID, each as a 2-byte value.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//请求用户
public class CMD_C_USER_CHAIR_INFO_REQ
{
	public final int mainCmd = 2;
	public final int subCmd = 9;
	
	public int wTableID;
	public int wChairID;
	

	int maxWidth=2;
	int[] start={8};
	public int dataCacheSize=4*1024;
    
	public CMD_C_USER_CHAIR_INFO_REQ(int wTableID,int wChairID)
	{	
		this.wTableID=wTableID;
		this.wChairID=wChairID;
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
		// Set before the writes so both the payload and the header built in getData use width 2.
		maxWidth=2;
		ToolData.write2byte_c(data,maxWidth,wTableID,dataSize);
		ToolData.write2byte_c(data,maxWidth,wChairID,dataSize);
		return data;
	}
}
