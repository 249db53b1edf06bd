/*
 * Carries the system-control status for a chair, main command 100, sub-command 4. One constructor
 * takes the values to send, the other decodes a word chair ID and a BOOL status from offset 8.
 * WriteToByteArray writes the chair ID as 2 bytes and the status as 4 bytes.
 */
package com.badlogic.cmd_send;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.WORD;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//系统控制
public class CMD_C_SysContrlStatus
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 4;															//子命令吗
	
	public int wChairID;
	public long bSysContrlStatus;

	/**
	 * Never changed by WriteToByteArray, so getData passes 4 to both writes and to the header
	 * step.
	 */
	int maxWidth=4;
	int[] start={8};
	public int dataCacheSize=4*1024;
    
	public CMD_C_SysContrlStatus(int wChairID_,long bSysContrlStatus)
	{	
		this.wChairID=wChairID_;
		this.bSysContrlStatus=bSysContrlStatus;
	}
	
	public CMD_C_SysContrlStatus(byte[] dataBuffer)
	{	
		start[0]=8;
		maxWidth=4;
		wChairID=WORD.getValue_c(dataBuffer, maxWidth, start);
		maxWidth=4;
		bSysContrlStatus=BOOL.getValue_c(dataBuffer, maxWidth, start);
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
		ToolData.write2byte_c(data,maxWidth,wChairID,dataSize);
		ToolData.write4byte_c(data,maxWidth,bSysContrlStatus,dataSize);
		return data;
	}
}
