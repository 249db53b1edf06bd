/*
 * Static user and screen strings, all empty by default, plus two static forwarders. Each forwarder
 * casts the context's application context to MApplication, so the app must run under that class,
 * and calls the agency in DaLi only when it is non-null.
 */
package com.ixtaro.application;

import android.content.Context;

public class UserDeviceInfor {

	public  static String targetWidth = "";
	public  static String targetHeight = "";
	public  static String userID = "";
	public  static String Account_Local = "";
	public  static String Nick = "";
	
	public static void setData(Context mContext, UserDeviceInfor mUserDeviceInfor){
		MApplicationAgency mMApplicationAgency_ = ((MApplication)mContext.getApplicationContext()).DaLi;
		if (mMApplicationAgency_!=null) {
			mMApplicationAgency_.setUserDeviceInfor(mUserDeviceInfor);
		}
	}
	
	public static void sendYuYingData_WrongToWeb(Context mContext, String mString){
		MApplicationAgency mMApplicationAgency_ = ((MApplication)mContext.getApplicationContext()).DaLi;
		if (mMApplicationAgency_!=null) {
			mMApplicationAgency_.sendYuYingData_WrongToWeb(mContext, mString);
		}
	}
}
