/*
 * Checks IdResolver.resolveId's choice among id sources and its failure when none has an id. The
 * resolved id sits in a private static cachedId, so each test clears it by reflection before and
 * after, and between two calls in one test.
 */
package com.pribetra.plugin.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pribetra.plugin.exception.IdUnavailableException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdResolverTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		clearCache();
	}

	/** The resolved id is cached for the process: no other test may see these ids. */
	@After
	public void clearCache() throws Exception {
		// cachedId is static, hence the null target in set.
		Field f = IdResolver.class.getDeclaredField("cachedId");
		f.setAccessible(true);
		f.set(null, null);
	}

	@Test
	public void firstSourceThatHasAnIdWins() throws Exception {
		// Without READ_PHONE_STATE the phone's id is skipped and ANDROID_ID is used.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7");
		assertEquals("android-7", IdResolver.resolveId(app, false));   // no phone permission: next source

		// Otherwise the cached "android-7" would be returned again.
		clearCache();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei-1");
		// With the permission granted, the device id wins over ANDROID_ID.
		assertEquals("imei-1", IdResolver.resolveId(app, false));
	}

	@Test
	public void throwsWhenNoSourceHasAnId() {
		// No ANDROID_ID and no phone permission leave no source; fail() marks a call that returns.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		try {
			IdResolver.resolveId(app, false);
			fail();
		} catch (IdUnavailableException expected) {
		}
	}
}
