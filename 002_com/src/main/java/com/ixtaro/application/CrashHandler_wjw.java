package com.ixtaro.application;

import com.pribetra.plugin.exception.CrashHandler;

/** The application's own uncaught-exception handler, installed after the plugin's: logs, then hands on. */
public class CrashHandler_wjw extends CrashHandler {

	private static final CrashHandler_wjw INSTANCE = new CrashHandler_wjw();

	public static CrashHandler_wjw getInstance() {
		return INSTANCE;
	}
}
