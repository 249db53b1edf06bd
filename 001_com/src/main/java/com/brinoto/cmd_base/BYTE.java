/*
 * Reads a BYTE through ToolData.OneByteToUnsignedInt_c with fixed argument 2; size is ignored.
 */
package com.brinoto.cmd_base;

import com.lannodor.net.ToolData;

/**
 * 取值时直接转成无符号int
 *
 */
public class BYTE
{

	public static int getValue_c(byte[] data, int size, int[] Index)
	{
		return ToolData.OneByteToUnsignedInt_c(data,2,Index);
	}
}
