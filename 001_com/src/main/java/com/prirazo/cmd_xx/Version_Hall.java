/*
 * Supplies version strings and asset file lists through Version_Interface. The version getters
 * return the current values of the two static fields, so an assignment anywhere changes what every
 * instance reports. The four asset getters share one AssetsRes, created on the first call of any
 * of them, so later calls return that same instance's lists and arrays.
 */
package com.prirazo.cmd_xx;

import com.prirazo.xmlparser.Version_Interface;

import java.util.ArrayList;

public class Version_Hall implements Version_Interface {

	public static final String total_apk_mark = "pic_hall/a_is_total/total_mark.wjw";
	
	public static final String total_suffix = "total_suffix";
	public static final String light_suffix = "light_suffix";
	public static final String first_transfer_mark = "first_transfer_mark";
	
	
	/**
	 * 版本号
	 */
	public static  String setting_version_code="6.0.54";

	/**
	 *	版本名称
	 */
	public static  String setting_version_Name="6.0.54";
	
	@Override
	public String get_version_code() {
		return setting_version_code;
	}
	
	@Override
	public String get_version_Name() {
		return setting_version_Name;
	}
	
	AssetsRes mAssetsRes;
	@Override
	public ArrayList<String> get_AssetsRes_filePathList() {
		if(mAssetsRes == null)mAssetsRes = new AssetsRes();
		return mAssetsRes.filePathList;
	}
	
	@Override
	public ArrayList<Long> get_AssetsRes_fileCrcList() {
		if(mAssetsRes == null)mAssetsRes = new AssetsRes();
		return mAssetsRes.fileCrcList;
	}
	
	@Override
	public String[] get_AssetsRes_filePath() {
		if(mAssetsRes == null)mAssetsRes = new AssetsRes();
		return mAssetsRes.filePath;
	}
	@Override
	public long[] get_AssetsRes_fileCrc() {
		if(mAssetsRes == null)mAssetsRes = new AssetsRes();
		return mAssetsRes.fileCrc;
	}
}
