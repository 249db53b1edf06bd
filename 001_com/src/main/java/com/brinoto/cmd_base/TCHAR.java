/*
 * Reads GB2312 text through ToolData, forwarding size, with Index before size, unlike the other
 * readers.
 */
package com.brinoto.cmd_base;

import com.lannodor.net.ToolData;

public class TCHAR
{

	public static String getValue_c(byte[] data, int[] Index,int size)
	{
		return ToolData.Gb2312BytesToString_c(data, Index,size);
	}
	
}
