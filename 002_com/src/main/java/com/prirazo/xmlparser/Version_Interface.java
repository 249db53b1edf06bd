/*
 * Declares accessors for an app's own version name and code, and for asset paths and CRCs as lists
 * and arrays.
 */
package com.prirazo.xmlparser;

import java.util.ArrayList;

public interface Version_Interface {

	public String get_version_Name();// 自己的版本
	public String get_version_code();// 自己的版本

	public ArrayList<String> get_AssetsRes_filePathList();
	public ArrayList<Long> get_AssetsRes_fileCrcList();
	public String[] get_AssetsRes_filePath();
	public long[] get_AssetsRes_fileCrc();
}
