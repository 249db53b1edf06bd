/*
 * Reads a device id from one of two platform sources, each constant supplying its own read. readId
 * wraps that read so that a runtime failure, a null or an empty result all become an
 * IdUnavailableException. sources lists the constants in declaration order for callers to try in
 * turn.
 */
package com.pribetra.plugin.identity;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pribetra.plugin.exception.IdUnavailableException;

import java.util.Arrays;

/** Where a device id can come from, in the order IdResolver tries them: the phone's device id, then ANDROID_ID. */
public enum IdSource {
	DEVICE_ID {
		@Override
		String read(Context context) {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
	},
	ANDROID_ID {
		@Override
		String read(Context context) {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	};

	abstract String read(Context context);

	public static Iterable<IdSource> sources() {
		return Arrays.asList(values());
	}

	public String readId(Context context) throws IdUnavailableException {
		String id;
		try {
			id = read(context);
		} catch (RuntimeException e) {
			// A SecurityException, or a NullPointerException from an absent telephony service,
			// lands here, so every failure reads as no id.
			throw new IdUnavailableException();
		}
		if (id == null || id.length() == 0) {
			throw new IdUnavailableException();
		}
		return id;
	}
}
