/*
 * Frames outgoing packets: WriteToByte_Head_Cmd writes main and sub command as two-byte fields at
 * offset size, and WriteToByte_Head_Info pads the body and puts a four-byte header in front of it,
 * holding the total length, a check byte and the value 2.
 */
package com.lannodor.net;

import com.brinoto.cmd_xx.DataTobyte;

public class CMD_Head {
	public static byte[] WriteToByte_Head_Info(byte[] data,int size,int MaxLong){
		if(size>4){
			// Pads the body so that size-4 is a multiple of MaxLong: size 10 with MaxLong 8 gives
			// left 2, so the body grows to 12.
			int left=MaxLong-(size-4)%MaxLong;
			if(left>0&&left!=MaxLong){
				byte[] data_temp=new byte[size+left];
				System.arraycopy(data, 0, data_temp, 0, size);
				data=data_temp;
				size=size+left;
			}
		}
		byte[] sendData=new byte[size+4];
		int num=0;
		ToolData.write2byte_c(sendData, size+4, num);
		num+=2;
		sendData[num++]=DataTobyte.ForwardCheck(data, size);
		sendData[num]=2;
		num++;
		System.arraycopy(data, 0, sendData, num, size);
		return sendData;
	}
	public static int WriteToByte_Head_Cmd(byte[] data,int size,int mainCmd,int subCmd){
		int num=size;
		ToolData.write2byte_c(data, mainCmd, num);
		num+=2;
		ToolData.write2byte_c(data, subCmd, num);
		num+=2;
		return num;
	}

	
}
