/*
 * Reads a DWORD through ToolData.FourByteToUnsignedLong_c with fixed argument 4; size is unused.
 */
package com.brinoto.cmd_base;

import com.lannodor.net.ToolData;

public class DWORD
{

	public static long getValue_c(byte[] data, int size, int[] Index)
	{
		return ToolData.FourByteToUnsignedLong_c(data,4,Index);
	}
	
}
