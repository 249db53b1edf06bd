/*
 * Builds a framed packet: the payload is zero-padded, then prefixed with a 2-byte total length, a
 * checksum byte and 0x02; command pairs are written separately.
 */
package com.galnenex.net;

import com.ixtaro.laoding_analysis.LD_DataTobyte;

public class LD_CMD_Head {
	
	
	
	public static byte[] WriteToByte_Head_Info(byte[] inBuf,int DataLen,int MaxLong){
		
		int cmd_off = 0;
		//数据部分（前4字节之后）不足MaxLong整数倍时补齐
		if(DataLen>4)
		{
			// Only bytes after the first four count toward padding, e.g. DataLen=10, MaxLong=8
			// gives mSpae=2 and a 16-byte output; an exact multiple yields MaxLong and skips
			// padding.
			int mSpae = MaxLong-(DataLen-4)%MaxLong;
			if(mSpae>0&&mSpae!=MaxLong)
			{
				byte[] temp = new byte[DataLen+mSpae];
				
				System.arraycopy(inBuf, 0, temp, 0, DataLen);
				
				DataLen+=mSpae;
				
				inBuf = temp;
				
			}
		}
		
		//写入开始数据的总字节数
		byte[] OutBuf = new byte[DataLen+4];
		LD_ToolData.write2byte_c(OutBuf,DataLen+4 ,cmd_off);
		cmd_off += 2;
		byte CRC_Check = LD_DataTobyte.ForwardCheck(inBuf, DataLen);
		
		OutBuf[cmd_off++] = CRC_Check;//校验和
		OutBuf[cmd_off++] = (byte) 0x02;
		
		System.arraycopy(inBuf, 0, OutBuf, cmd_off, DataLen);
	
		return OutBuf;
	
	}
	
	
	public static int WriteToByte_Head_Cmd(byte[] OutBuf,int off,int Large_cmd,int small_cmd){
		int offset = off;
		LD_ToolData.write2byte_c(OutBuf, Large_cmd, offset);
		offset += 2;
		LD_ToolData.write2byte_c(OutBuf, small_cmd, offset);
		// Returns the offset just past both fields, always off+4.
		return offset + 2;
	}
}
