package com.ixtaro.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.StandInServer;

/**
 * The start command (README "Start"), not part of the normal test run: starts the stand-in server,
 * then the app from its launcher (MApplication + LoadingActivity) the way Android would, follows
 * every activity and service it starts, prints each screen's name and visible texts, saves a PNG of each screen
 * under target/screens/, and plays the actions of the script named by -Dstart.script
 * ({@code tap X Y}, {@code text ID STRING}, {@code back}, {@code wait MS}; '#' starts a comment).
 * Without a script it waits 10 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartRun.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

	/** A landscape phone screen, 1280x720 px. */
	static final String SCREEN = "w1280dp-h720dp-land-mdpi";

	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	final File screens = new File("target/screens");
	int shots, seenPrinted;
	String lastScreen = "";

	@Test
	public void start() throws Exception {
		String script = System.getProperty("start.script", "");
		List<String> lines = script.isEmpty() ? Arrays.asList("wait 10000")
				: Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
		screens.mkdirs();
		for (File old : screens.listFiles()) {
			old.delete();
		}
		// the host plays the loading video for its length (1.5 s); Robolectric's player needs to be told
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		StandInServer.start();
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName(RuntimeEnvironment.getApplication(), LoadingActivity.class.getName());
			open(launcher);
			for (String line : lines) {
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#")) {
					System.out.println("[start] > " + line);
					play(line.split("\\s+", 3));
					screen();
				}
			}
		} finally {
			StandInServer.stop();
		}
	}

	void play(String[] a) throws Exception {
		switch (a[0]) {
		case "tap":
			View target = topWindow();
			float x = Float.parseFloat(a[1]), y = Float.parseFloat(a[2]);
			long t = SystemClock.uptimeMillis();
			target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
			run(300);
			break;
		case "text":
			Activity activity = current();
			int id = activity.getResources().getIdentifier(a[1], "id", activity.getPackageName());
			View v = topWindow().findViewById(id != 0 ? id : Integer.parseInt(a[1]));
			((TextView) v).setText(a.length > 2 ? a[2] : "");
			run(100);
			break;
		case "back":
			View w = topWindow();
			w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			run(300);
			break;
		case "wait":
			run(Long.parseLong(a[1]));
			break;
		default:
			System.out.println("[start] unknown action " + a[0]);
		}
	}

	/** Lets time pass: the stand-in and the app's sockets run in real time, the main looper follows. */
	void run(long ms) throws Exception {
		for (long done = 0; done < ms; done += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			follow();
		}
	}

	/** Follows the activities the app starts and returns to the one below when one finishes. */
	void follow() throws Exception {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null) {
			screen();
			open(next);
		}
		while (stack.size() > 1 && current().isFinishing()) {
			stack.remove(stack.size() - 1).pause().stop().destroy();
			stack.get(stack.size() - 1).restart().start().resume();
			screen();
		}
		for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			startService(s);
		}
	}

	/** Hands a service the app starts its intent, creating it first, as Android would (Robolectric only records it). */
	void startService(Intent intent) throws Exception {
		String name = intent.getComponent().getClassName();
		ServiceController<? extends Service> c = services.get(name);
		if (c == null) {
			c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create();
			services.put(name, c);
		}
		System.out.println("[start] service " + name + " " + intent.getExtras());
		c.withIntent(intent).startCommand(0, 0);
	}

	void open(Intent intent) throws Exception {
		String name = intent.getComponent().getClassName();
		Class<? extends Activity> type;
		try {
			type = Class.forName(name).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println("[start] " + name + " is not reachable yet: the class is not in the build");
			return;
		}
		System.out.println("[start] starting " + name + " " + intent.getExtras());
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause().stop(); // goes to the back, as on a device
		}
		ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
		stack.add(c);
		createSurfaces(c.get().getWindow().getDecorView());
		shadowOf(Looper.getMainLooper()).idle();
		screen();
	}

	Activity current() {
		return stack.get(stack.size() - 1).get();
	}

	View topWindow() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
	}

	/** Prints and saves the screen when it differs from the last one printed. */
	void screen() throws Exception {
		if (stack.isEmpty()) {
			return;
		}
		Activity activity = current();
		List<String> texts = new ArrayList<>();
		texts(activity.getWindow().getDecorView(), texts);
		Dialog d = ShadowDialog.getLatestDialog();
		boolean dialog = d != null && d.isShowing();
		if (dialog) {
			texts.add("| dialog " + d.getClass().getSimpleName() + ":");
			texts(d.getWindow().getDecorView(), texts);
		}
		String now = activity.getClass().getSimpleName() + " " + texts;
		printSeen();
		if (now.equals(lastScreen)) {
			return;
		}
		lastScreen = now;
		File png = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
		System.out.println("[start] screen " + activity.getClass().getName() + " -> " + png);
		for (String t : texts) {
			System.out.println("[start]   " + t);
		}
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		if (dialog) {
			d.getWindow().getDecorView().draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	void printSeen() {
		StandInServer server = StandInServer.current();
		if (server != null) {
			synchronized (server.seen) {
				for (; seenPrinted < server.seen.size(); seenPrinted++) {
					System.out.println("[start] stand-in got " + server.seen.get(seenPrinted));
				}
			}
		}
	}

	static void texts(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString().replace('\n', ' '));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), out);
			}
		}
	}

	/** Android creates a SurfaceView's surface once it is on screen; Robolectric does not, so the host does it here. */
	static void createSurfaces(View v) {
		if (v instanceof SurfaceView) {
			SurfaceHolder holder = ((SurfaceView) v).getHolder();
			for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks())) {
				callback.surfaceCreated(holder);
			}
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				createSurfaces(g.getChildAt(i));
			}
		}
	}
}
