/*
 * Reads a one-byte unsigned value from data through ToolData, passing along the shared read cursor
 * Index.
 */
package com.brinoto.cmd_base_b;

import com.lannodor.net.ToolData;

public class bool{
	
	
	
	
	static public int getValue_c(byte[] data,int maxWidth,int[] Index)
	{
		int value = ToolData.OneByteToUnsignedInt_c(data, 2, Index);
		return value;
	}

	
}
