package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.ddz_ui.GameMain;
import com.badlogic.ddz_ui.Screen_Main;
import com.ixtaro.ui.StartHallActivity;
import com.ixtaro.ui_aManage.GameStartGdxActiv;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test support: the libGDX game screen entered from the hall as the program does it. {@link #enter()}
 * logs in through {@link HallSession}, taps the hall's DDZ tile (room list 2/115), starts
 * GameStartGdxActiv with the intent the hall starts and lets GameMain create the room screen. As
 * in a new process, no earlier game is there: the game an earlier test in this JVM entered gets its
 * socket closed, and what it put in GameMain's process-wide message queue is dropped before the
 * new game starts (the new game would take it first, e.g. its socket's 11110/10001 when that
 * test's stand-in stopped, which puts 网络连接中断 over the room screen).
 * Game time runs on the main looper (a frame every 16 ms), sockets in real time; {@link #until}
 * lets both run. Stage coordinates are the game's 1136x640 design, y up.
 */
public final class GameScreen {

	public static ActivityController<GameStartGdxActiv> controller;

	/** The room screen, entered from a logged-in hall. */
	public static GameStartGdxActiv enter() throws Exception {
		if (controller != null) {
			controller.get().deal_What_ToSocket_Clear(null);
		}
		StartHallActivity hall = HallSession.login();
		HallSession.tap((View) HallSession.field(hall, "ddzImage"));
		Intent intent = HallSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		HallSession.controller.pause().stop();
		Field queue = GameMain.class.getDeclaredField("GameMessageDataList");
		queue.setAccessible(true);
		((List<?>) queue.get(null)).clear();
		controller = Robolectric.buildActivity(GameStartGdxActiv.class, intent).setup();
		GameStartGdxActiv game = controller.get();
		until(() -> screen(game) != null && screen(game).mGroup_Room.getStage() != null ? game : null);
		frames(500);
		return game;
	}

	/** The game's Screen_Main, null before GameMain.create. */
	public static Screen_Main screen(GameStartGdxActiv game) throws Exception {
		Object main = HallSession.field(game, "listener");
		return main == null ? null : (Screen_Main) HallSession.field(main, "mScreen_Main");
	}

	/** Lets ms of game time pass (frames of 16 ms on the main looper). */
	public static void frames(long ms) {
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
		}
	}

	/** Lets the sockets work in real time while frames follow, until the condition gives a value (30 s of real time at most, however slow the machine). */
	public static <T> T until(Callable<T> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end;) {
			T value = condition.call();
			if (value != null) {
				return value;
			}
			Thread.sleep(5);
			frames(64);
		}
		T value = condition.call();
		assertNotNull("timed out", value);
		return value;
	}

	/** A finger down and up at a point of the stage, through the activity's window. */
	public static void tap(GameStartGdxActiv game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		frames(48);
		touch(game, MotionEvent.ACTION_UP, x, y);
		frames(48);
	}

	/** One touch event at a point of the stage (1136x640, y up) on the 1280x720 screen. */
	public static void touch(GameStartGdxActiv game, int action, float x, float y) {
		View window = game.getWindow().getDecorView();
		float sx = x * window.getWidth() / 1136f, sy = (640 - y) * window.getHeight() / 640f;
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, sx, sy, 0));
	}

	private GameScreen() {
	}
}
