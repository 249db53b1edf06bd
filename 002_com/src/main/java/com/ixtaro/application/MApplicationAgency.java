/*
 * Static mMApplication is set in MApplication.onCreate; UserDeviceInfor forwards calls to the
 * instance stored in MApplication.DaLi.
 */
package com.ixtaro.application;

import android.content.Context;

public class MApplicationAgency {

	public static MApplication mMApplication;
	
	public void setUserDeviceInfor(UserDeviceInfor mUserDeviceInfor){
		
	}
	
	public void sendYuYingData_WrongToWeb(Context mContext, String mString){
		
	}
	
}
