/*
 * Carries the operation-timeout command, main command 100, sub-command 108, in both directions.
 * The byte-array constructor decodes a word chair ID and a BOOL status from offset 8, while the
 * int constructor sets only the chair ID. Sending writes just the chair ID as a 2-byte value, so
 * bSysContrlStatus is not part of the outgoing packet.
 */
package com.badlogic.cmd_send;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.WORD;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//操作超时
public class CMD_C_OnTimeOut
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 108;														//子命令吗
	
	public int wChairID;
	public long bSysContrlStatus;

	int maxWidth=2;
	int[] start={8};
	public int dataCacheSize=4*1024;
    
	public CMD_C_OnTimeOut(int wChairID_,int test)
	{	
		this.wChairID=wChairID_;
	}
	
	public CMD_C_OnTimeOut(byte[] dataBuffer)
	{	
		start[0]=8;
		maxWidth=2;
		wChairID=WORD.getValue_c(dataBuffer, maxWidth, start);
		maxWidth=2;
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
		// Width 2 is set here and then used by getData for the header, whichever constructor built
		// the object.
		maxWidth=2;
		ToolData.write2byte_c(data,maxWidth,wChairID,dataSize);
		return data;
	}
}
