package com.ixtaro.laoding_analysis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LD_NetworkConnected {
	/** Whether the device has a connected network; the sockets open nothing without one. */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
