/*
 * Starts LoadingActivity under Robolectric and checks its version check over sockets. With the
 * StandInServer up, StartHallActivity is started with size and mode extras; with the server down
 * or hanging up, LD_LoadingAgainLinkDialog shows. launch builds the activity and creates its
 * surfaces through StartRun, and tap sends a down and an up touch to a view's centre through its
 * window. await alternates real sleeps with main-looper time so socket threads and posted UI work
 * both advance. LoadingUpdateTest uses the same helpers.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galnenex.net.LD_Socket_version;
import com.ixtaro.laoding_frame.LD_LoadingAgainLinkDialog;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StandInServer;

/** The program's start: LoadingActivity checks the version with the stand-in server and starts the hall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartRun.SCREEN)
public class LoadingActivityTest {

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	@Test
	public void versionCheckAgainstTheStandInStartsTheHallWithItsExtras() throws Exception {
		StandInServer server = StandInServer.start();
		launch();

		Intent hall = awaitStartedActivity();
		assertEquals("com.ixtaro.ui.StartHallActivity", hall.getComponent().getClassName());
		assertTrue(hall.getBooleanExtra("LoadingTurnMark_LoadingActivity", false));
		assertEquals(1280, hall.getIntExtra("Loading_GreenWidth", 0));
		assertEquals(720, hall.getIntExtra("Loading_GreenHeight", 0));
		assertEquals(1, hall.getIntExtra("BundleLandType", 0));
		// the logon addresses the version server named are where the hall will connect
		assertEquals("127.0.0.1", LD_Socket_version.IpPortContainerList.get(0).Ip);
		// seen is the failure message, so a mismatch shows every request the server received.
		assertTrue(server.seen.toString(), server.seen.get(0).endsWith(" 1/1"));
	}

	@Test
	public void withTheServerDownTheRetryDialogShowsAndARetryGoesOn() throws Exception {
		// No server is started, so the version check cannot connect.
		launch();
		Dialog dialog = await(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d instanceof LD_LoadingAgainLinkDialog && d.isShowing() ? d : null;
		});

		// The server starts before the retry so the second attempt reaches it.
		StandInServer.start();
		// The dialog's first content child holds its buttons; the last of them is retry.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		tap(dialog.getWindow().getDecorView(), buttons.getChildAt(buttons.getChildCount() - 1)); // retry, the right-hand button

		assertEquals("com.ixtaro.ui.StartHallActivity", awaitStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aVersionServerThatHangsUpShowsTheRetryDialog() throws Exception {
		// Every socket opened is kept so finally can close it, which also ends its accept thread
		// through the IOException.
		List<ServerSocket> listening = new ArrayList<>();
		try {
			for (int port : StandInServer.HALL_PORTS) { // where the version check connects
				ServerSocket server = new ServerSocket(port);
				listening.add(server);
				new Thread(() -> {
					try {
						while (true) {
							try (Socket s = server.accept()) { // reads the request whole, then closes normally
								DataInputStream in = new DataInputStream(s.getInputStream());
								// The first two bytes are a little-endian length that counts
								// themselves: lo 10 and hi 0 give 10, so 8 more bytes are read.
								int lo = in.read(), hi = in.read();
								in.readFully(new byte[(lo | hi << 8) - 2]);
							}
						}
					} catch (IOException e) {
						// closed at the end of the test
					}
				}).start();
			}
			// The version client gets its request read and the connection closed without a reply,
			// and must show the retry dialog.
			launch();
			await(() -> {
				Dialog d = ShadowDialog.getLatestDialog();
				return d instanceof LD_LoadingAgainLinkDialog && d.isShowing() ? d : null;
			});
		} finally {
			for (ServerSocket server : listening) {
				server.close();
			}
		}
	}

	static LoadingActivity launch() {
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		StartRun.createSurfaces(activity.getWindow().getDecorView());
		return activity;
	}

	static void tap(View window, View button) {
		int[] at = new int[2];
		button.getLocationInWindow(at);
		// Centre of the button in window coordinates.
		float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Dispatching through the window rather than to the button goes through hit-testing, so a
		// covered button would not receive the tap.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	static Intent awaitStartedActivity() throws Exception {
		return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Lets the sockets work in real time while the main looper follows, until the condition gives a value. */
	static <T> T await(Callable<T> condition) throws Exception {
		// 500 rounds of a 20 ms sleep plus 20 ms of looper time give about 10 s of real time
		// before the timeout.
		for (int i = 0; i < 500; i++) {
			T value = condition.call();
			if (value != null) {
				return value;
			}
			// The real sleep lets socket threads run; idleFor then runs main-thread work that has
			// come due.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
		}
		// One last call after the loop, so a condition met during the final round still counts.
		T value = condition.call();
		assertNotNull("timed out", value);
		return value;
	}
}
