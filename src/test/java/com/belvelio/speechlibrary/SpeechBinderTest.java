/*
 * Calls each speech interface through its proxy and stub in one Robolectric process. remote()
 * wraps a stub in a plain Binder that forwards every transaction, so asInterface builds a proxy
 * and each call is written to a Parcel and read back by the stub's onTransact. The manager test
 * checks both the returned boolean and the text the stub received. The callback test checks only
 * that a string arrives.
 */
package com.belvelio.speechlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.belvelio.speechsdk.SdkSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One call each through the speech interfaces' proxy and stub, parcelled in one process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeechBinderTest {

	/** A binder that only passes transactions on, so asInterface must build a proxy. */
	static IBinder remote(final Binder stub) {
		// The wrapper never calls attachInterface, so its queryLocalInterface answers null and
		// asInterface cannot return the stub itself; without this wrapper the proxy path would be
		// skipped.
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return stub.transact(code, data, reply, flags);
			}
		};
	}

	@Test
	public void aSessionStartsThroughTheManagersProxyAndStub() throws Exception {
		final StringBuilder seen = new StringBuilder();
		SpeechManager.ManagerStub stub = new SpeechManager.ManagerStub() {
			public boolean startSession(String content) {
				seen.append(content);
				// Empty content gives false, so the second call checks that a false result also
				// comes back through the reply Parcel.
				return content.length() > 0;
			}
			public boolean stopSession(String content) { return false; }
			public void setParameter(String key, String value) {}
			public void setAttribute(String attribute, String value) {}
			public boolean hasFeature(String feature) { return false; }
			public boolean isReady(String flags) { return false; }
			public IBinder asBinder() { return this; }
		};
		SpeechManager proxy = SpeechManager.ManagerStub.asInterface(remote(stub));
		assertTrue(proxy.startSession("你好"));
		assertFalse(proxy.startSession(""));
		// Only the first call's text appears because the empty call appends nothing; the match
		// also shows that the Chinese text survives the Parcel round trip.
		assertEquals("你好", seen.toString());
	}

	@Test
	public void theSdkCallbackReceivesThroughItsProxyAndStub() throws Exception {
		final StringBuilder seen = new StringBuilder();
		SdkSpeech.SdkSpeechStub stub = new SdkSpeech.SdkSpeechStub() {
			public void receive(String str) {
				seen.append(str);
			}
		};
		SdkSpeech.SdkSpeechStub.asInterface(remote(stub)).receive("heard");
		assertEquals("heard", seen.toString());
	}
}
