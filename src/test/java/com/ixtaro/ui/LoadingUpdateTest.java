/*
 * Checks what LoadingActivity does with the version reply. A newer versionName on the server
 * brings up LD_LoadingHintView with the release text, and back gets past it only when mustUpdate
 * is false. The update button downloads the APK and hands it to the installer only when its CRC
 * matches. Resource files missing or changed under AssetsFileRoot are fetched before the hall
 * starts. hint waits for the hint and lets its first frames pass, and back sends the back key and
 * advances the looper.
 */
package com.ixtaro.ui;

import static com.ixtaro.ui.LoadingActivityTest.await;
import static com.ixtaro.ui.LoadingActivityTest.awaitStartedActivity;
import static com.ixtaro.ui.LoadingActivityTest.launch;
import static com.ixtaro.ui.LoadingActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtaro.laoding_frame.LD_ImageAdaptive;
import com.ixtaro.ui_help.LD_LoadingHintView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.StandInServer;

/** What the version reply starts: the update hint, the APK update, the resource check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartRun.SCREEN)
public class LoadingUpdateTest {

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	@Test
	public void anOlderClientGetsTheHintWithTheBriefAndAMustUpdateHasNoWayPast() throws Exception {
		StandInServer server = StandInServer.start();
		// A server version above the client's makes the client older, and mustUpdate forbids
		// skipping the update.
		server.versionName = "6.0.99";
		server.release.mustUpdate = true;
		LoadingActivity activity = launch();

		LD_LoadingHintView hint = hint(activity);
		String text = ((TextView) hint.findViewById(R.id.updateText)).getText().toString();
		// The hint names the new version and the release's brief.
		assertTrue(text, text.contains("6.0.99") && text.contains("本次更新\n修正已知问题"));
		back(activity);
		// Back leaves the same hint in place and starts nothing.
		assertSame(hint, activity.mLoadingHintView);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void backGoesPastAnUpdateThatIsNoMust() throws Exception {
		// Same newer version, but mustUpdate keeps its default.
		StandInServer.start().versionName = "6.0.99";
		LoadingActivity activity = launch();
		hint(activity);
		back(activity);
		assertEquals("com.ixtaro.ui.StartHallActivity", awaitStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateFetchesAndChecksTheApkForTheInstallerAndRefusesAWrongCrc() throws Exception {
		StandInServer server = StandInServer.start();
		server.versionName = "6.0.99";
		LoadingActivity activity = launch();
		LD_LoadingHintView hint = hint(activity);
		byte[] apk = server.release.lightApk; // packed for the version XML, which named its size and CRC
		File file = new File(LD_ImageAdaptive.ApkDownPath, "ddz_light.apk");

		// Flipping one bit in the middle changes the CRC but not the size.
		apk[apk.length / 2] ^= 1; // what is served now has another CRC
		// Child 2 of the hint is the update button.
		tap(activity.getWindow().getDecorView(), hint.getChildAt(2)); // update
		// A failed check replaces the hint with a new one, so the wait is for a different
		// instance.
		await(() -> activity.mLoadingHintView != hint ? activity.mLoadingHintView : null);
		LD_LoadingHintView again = hint(activity);
		// The file with the wrong CRC was not kept.
		assertFalse(file.exists());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// Flipping the same bit back restores the bytes whose CRC the XML names.
		apk[apk.length / 2] ^= 1;
		tap(activity.getWindow().getDecorView(), again.getChildAt(2));
		Intent install = awaitStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(file.getPath(), install.getData().getPath());
		assertFalse(file.getPath().startsWith(RuntimeEnvironment.getApplication().getFilesDir().getPath())); // the installer can't read those
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void missingAndChangedResourceFilesAreFetchedBeforeTheHall() throws Exception {
		StandInServer.start();
		// A file with other contents gives a changed resource, and ddz_sound_background.ogg is
		// left absent as a missing one.
		File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AssetsFileRoot");
		File changed = new File(root, "sound/GameStart.ogg");
		changed.getParentFile().mkdirs();
		Files.write(changed.toPath(), new byte[] {1, 2, 3});
		launch();

		// The hall starts only after the resource check has finished.
		awaitStartedActivity();
		for (String name : new String[] {"sound/ddz_sound_background.ogg", "sound/GameStart.ogg"}) {
			// Both files must match the server's copies under stubs/update/res byte for byte.
			assertArrayEquals(name, Files.readAllBytes(Paths.get("stubs/update/res", name)), Files.readAllBytes(new File(root, name).toPath()));
		}
	}

	/**
	 * The hint once it shows and its first frames have passed (its text settles over three; on a
	 * device the loading text's redraws bring them, here a layout pass each).
	 */
	static LD_LoadingHintView hint(LoadingActivity activity) throws Exception {
		LD_LoadingHintView hint = await(() -> activity.mLoadingHintView);
		for (int frame = 0; frame < 3; frame++) {
			// Each requestLayout plus 20 ms of looper time gives the hint one frame.
			hint.requestLayout();
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
		}
		return hint;
	}

	static void back(LoadingActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// 200 ms lets the key handling and any start it posts run.
		shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
	}
}
