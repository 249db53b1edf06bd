/*
 * Reads two bytes at offset in, low byte first, as an unsigned 0–65535 int; for example, 0x34,
 * 0x12 gives 0x1234.
 */
package com.brinoto.cmd_xx;

public class ByteTodata {
	static String encoding = "gb2312";
	
	public static int TwoByteToInt(byte[] DataOut,int in)
	{
		int value = 0;
		int Start = in;
		value = 0xFF&DataOut[Start];

		Start++;
		value |= (0xFF00&(DataOut[Start]<<8));
		return value;
	}
	
}
