/*
 * Thin static wrappers that forward each tag and message to android.util.Log.
 */
package com.ixtaro.application;

import android.util.Log;

public class LD_Log {
	public  static void i(String tag,String info)
	{
		Log.i(tag, info);
	}

	public  static void e(String tag,String error)
	{
		Log.e(tag, error);
	}
	public  static void d(String tag,String debug)
	{
		Log.d(tag, debug);
	}
	public  static void v(String tag,String verbose)
	{
		Log.v(tag, verbose);
	}
	public  static void w(String tag, String warn) {

		Log.w(tag, warn);
	}
	
	/**
	 * Logs at error level, not a separate level, so these messages show with e() output.
	 */
	public  static void first(String tag,String first)
	{
		Log.e(tag, first);
	}
	
}
