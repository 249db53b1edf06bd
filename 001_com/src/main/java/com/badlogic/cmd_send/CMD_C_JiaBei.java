/*
 * Builds the packet for main command 100, sub-command 10, whose payload is the single byte
 * cbJiaBei placed behind a 4-byte command head.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

//闲家加倍
public class CMD_C_JiaBei
{
	public final int mainCmd = 100;														//主命令吗
	public final int subCmd= 10;														//子命令吗
	
	public byte cbJiaBei;
	
	int[] start={8};
	public int dataCacheSize=4*1024;

	public CMD_C_JiaBei(byte cbJiaBei)
	{	
		this.cbJiaBei=cbJiaBei;
	}
	
	public byte[] getData()
	{
		 int[] maxWidth={1};
		 int[] dataSize=new int[1];
	     // maxWidth starts at 1 and is the same array the writes receive, so its value after the
	     // writes is what the header step gets.
	     byte[] data=WriteToByteArray(dataSize,maxWidth);
		 // Room for the payload plus 4 bytes for the command head written at offset 0.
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
		
		//积分标识 0：不加 1：加倍
		ToolData.write1byte_c(data,maxWidth, cbJiaBei, dataSize);

		return data;
	}
}
