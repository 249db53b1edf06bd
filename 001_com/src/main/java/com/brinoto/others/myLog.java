/*
 * Thin static wrappers over android.util.Log, one per level, each passing the tag and message
 * through unchanged.
 */
package com.brinoto.others;

import android.util.Log;

public class myLog {
	
	public static void i(String TAG,String Message){
		Log.i(TAG, Message);
	}
	
	public static void e(String TAG,String Message){
		Log.e(TAG, Message);
	}
	
	public static void d(String TAG,String Message){
		Log.d(TAG, Message);
	}
	
	public static void v(String TAG,String Message){
		Log.v(TAG, Message);
	}
	
	public static void w(String TAG,String Message){
		Log.w(TAG, Message);
	}
	
	/**
	 * Logs at error level, the same as e(), so these lines still show when lower levels are
	 * filtered out.
	 */
	public static void first(String TAG,String Message){
		Log.e(TAG, Message);
	}
}
