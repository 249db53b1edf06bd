/*
 * Builds an outgoing packet that carries only a main and sub command and no body. getData asks
 * WriteToByteArray for a body, prepends a 4-byte command head, and passes the result to
 * CMD_Head.WriteToByte_Head_Info with maxWidth. WriteToByteArray must run first because it sets
 * maxWidth to 2.
 */
package com.brinoto.cmd_send;

import com.lannodor.net.CMD_Head;

public class CMD_Send_NoData {
	int maxWidth = 4;
	int[] start = new int[]{8};
	public int dataCacheSize = 4096;
	
	public int mainCmd;
	public int subCmd;
	
	public CMD_Send_NoData(int mainCmd_in,int subCmd_in)
	{
		mainCmd = mainCmd_in;
		subCmd = subCmd_in;
	}
	
	public byte[] getData()
	{
		int[] dataSize = new int[1];
		byte[] data = WriteToByteArray(dataSize);
		
		
		// dataSize[0] is never raised from 0, so this array is 4 bytes: the command head and
		// nothing else. After the += 4 below, the info head is written for a length of 4.
		byte[] data_total = new byte[dataSize[0]+4];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);
		System.arraycopy(data, 0, data_total, 4, dataSize[0]);

		dataSize[0]+=4;
		byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total,dataSize[0],maxWidth);
		
		return sendData;
	}
	
	public byte[] WriteToByteArray(int[] dataSize)
	{
		byte[] data = new byte[dataCacheSize];
		
		maxWidth = 2;
		return data;
	}

}
