/*
 * Holds process-wide static collections of asset file paths and CRC values, both as growable lists
 * and as arrays.
 */
package com.prirazo.xmlparser;

import java.util.ArrayList;

public class LD_AssetsRes {

	static public final ArrayList<String> filePathList = new ArrayList<String>();
	static public final ArrayList<Long> fileCrcList = new ArrayList<Long>();

	static public String[] filePath = new String[] {};
	static public long[] fileCrc = new long[] {};
}
