/*
 * Forwards each tag and message unchanged to Android's Log at the matching level; first logs at
 * error level.
 */
package com.badlogic.common;

import android.util.Log;

public class myLog {
	
	public static void i(String log1,String log2){Log.i(log1,log2);}
	public static void e(String log1,String log2){Log.e(log1,log2);}
	public static void d(String log1,String log2){Log.d(log1,log2);}
	public static void v(String log1,String log2){Log.v(log1,log2);}
	public static void w(String log1,String log2){Log.w(log1,log2);}
	
	public static void first(String log1,String log2){Log.e(log1,log2);}
}
