/*
 * Reads a WORD through ToolData.TwoByteToUnsignedInt_c with fixed argument 2; size is unused.
 */
package com.brinoto.cmd_base;

import com.lannodor.net.ToolData;

public class WORD
{

	public static int getValue_c(byte[] data, int size, int[] Index)
	{
		return ToolData.TwoByteToUnsignedInt_c(data,2,Index);
	}
	
}
