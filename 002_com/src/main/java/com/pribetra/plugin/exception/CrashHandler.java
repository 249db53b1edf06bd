package com.pribetra.plugin.exception;

import android.content.Context;

import com.ixtaro.application.LD_Log;

/**
 * Uncaught-exception handler for the whole process: logs the failure, then hands it on to the
 * handler that was installed before (so the platform still ends the process as usual).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler INSTANCE = new CrashHandler();

	private Thread.UncaughtExceptionHandler previous;
	private boolean installed;

	protected CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/** Installs this handler once per process; a second call leaves the chain as it is. */
	public synchronized void init(Context context) {
		if (!installed) {
			installed = true;
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		LD_Log.e("CrashHandler", "--" + getClass().getSimpleName() + "--thread " + thread.getName() + "-->>"
				+ android.util.Log.getStackTraceString(ex));
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
