/*
 * TwoByteToInt reads data[Index] and data[Index+1] as unsigned little-endian, e.g. 0x34,0x12 gives
 * 0x1234 (4660).
 */
package com.ixtaro.laoding_analysis;

public class LD_ByteTodata {
	static String encoding="gb2312";
	
	public static int TwoByteToInt(byte[] data, int Index) {
		int data_int = 0;
		int BitNum = 8;
		data_int += 0x00ff & data[Index++];
		data_int += 0xff00 & (data[Index++] << BitNum);
		return data_int;
	}
	
}
