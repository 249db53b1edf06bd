package com.ixtaro.ui;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.field;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.ddz_game.Card;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game_help.ClockTimer;
import com.badlogic.ddz_game_help.GameOverNumActor;
import com.badlogic.ddz_game_help.TimeActor;
import com.badlogic.ddz_game_help.PaiMingNumActor;
import com.badlogic.common.PlayerText;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import stub.server.GameCommands;
import stub.server.RegisterCommands;
import stub.server.StandInServer;
import stub.server.UserCommands;

/**
 * The start command (README "Start"), not part of the normal test run: starts the stand-in server,
 * then the app from its launcher (MApplication + LoadingActivity) the way Android would, follows
 * every activity and service it starts, prints each screen's name and visible texts (its windows,
 * dialogs, popups and toasts; for a libGDX screen the stage's labels, tappable actors and own cards
 * with their screen positions) whenever they change, saves a PNG of each screen under
 * target/screens/, and plays the actions of the script named by -Dstart.script ({@code tap X Y},
 * {@code drag X1 Y1 X2 Y2}, {@code type X Y STRING}, {@code sms X Y PHONE}, {@code text ID STRING},
 * {@code js NAME.METHOD("ARG", ...)}, {@code back}, {@code wait MS}; '#' starts a comment).
 * Without a script it waits 10 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartRun.SCREEN, shadows = StartRun.LoadingSoundPool.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

	/** A landscape phone screen, 1280x720 px. */
	static final String SCREEN = "w1280dp-h720dp-land-mdpi";
	/** The device's id (Settings.Secure.ANDROID_ID), a host setting: -Dstart.android_id. */
	static final String ANDROID_ID = System.getProperty("start.android_id", "9774d56d682e549c");

	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	final File screens = new File("target/screens");
	int shots, seenPrinted, toasts;
	long toastUntil;
	String lastScreen = "", lastTexts = "";
	long printedAt;
	Bitmap lastPicture, frame;

	@Test
	public void start() throws Exception {
		String script = System.getProperty("start.script", "");
		List<String> lines = script.isEmpty() ? Arrays.asList("wait 10000")
				: Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
		screens.mkdirs();
		for (File old : screens.listFiles()) {
			old.delete();
		}
		ShadowMediaPlayer.setMediaInfoProvider(StartRun::media);
		ShadowChoreographer.setPaused(true);
		ShadowView.setUseRealViewAnimations(true); // run by the frames drawn, as on a device (listeners posted, not called in a draw)
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
		if (System.getProperty("start.seed") != null) {
			GameCommands.random = new Random(Long.getLong("start.seed")); // the same deals again: a hand can be scripted
		}
		StandInServer.start();
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName(RuntimeEnvironment.getApplication(), LoadingActivity.class.getName());
			open(launcher);
			for (String line : lines) {
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#")) {
					System.out.println("[start] > " + line);
					play(line.split("\\s+", 2)[0], line);
					screen(true);
				}
			}
		} finally {
			StandInServer.stop();
		}
	}

	/**
	 * The host's media: every source plays for 1.5 s (the loading video's length); a looping one
	 * starts over. Robolectric's own end of a looping source starts a second timer at each loop
	 * (its restart and its handler's), doubling the main looper's messages until the run stalls.
	 */
	static ShadowMediaPlayer.MediaInfo media(DataSource source) {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1500, 0);
		info.events.clear();
		info.scheduleEventAtOffset(1500, (player, shadow) -> {
			shadow.doStop();
			if (!player.isLooping()) {
				shadow.invokeCompletionListener();
				return;
			}
			new Handler(Looper.getMainLooper()).post(() -> {
				if (shadow.getState() == ShadowMediaPlayer.State.STARTED) {
					shadow.setCurrentPosition(0);
					shadow.doStart();
				}
			});
		});
		return info;
	}

	/**
	 * Android's SoundPool tells its listener when a sound has loaded; Robolectric's only when a
	 * test says so, so a game's first sound waited for ever (and every later one behind it).
	 */
	@Implements(SoundPool.class)
	public static class LoadingSoundPool extends ShadowSoundPool {
		@Implementation
		@Override
		protected int load(String path, int priority) {
			int id = super.load(path, priority);
			new Handler(Looper.getMainLooper()).post(() -> notifyPathLoaded(path, true));
			return id;
		}
	}

	void play(String action, String line) throws Exception {
		String[] a = line.split("\\s+");
		switch (action) {
		case "tap":
			touch(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[1]), Float.parseFloat(a[2]), 1);
			break;
		case "drag":
			touch(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4]), 10);
			break;
		case "type": {
			String[] t = line.split("\\s+", 4);
			View w = topWindow(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			int[] at = origin(w);
			TextView field = editable(w, Float.parseFloat(t[1]) - at[0], Float.parseFloat(t[2]) - at[1]);
			if (field == null) {
				System.out.println("[start] no field to type into at " + t[1] + " " + t[2]);
			} else {
				field.setText(t.length > 3 ? t[3] : "");
			}
			run(100);
			break;
		}
		case "sms": { // sms X Y PHONE: types the code the stand-in last texted to PHONE, as its owner reads it
			String code = UserCommands.lastCode(a[3]);
			Long registering = RegisterCommands.codeSentTo(a[3]);
			play("type", "type " + a[1] + " " + a[2] + " " + (code != null ? code : registering != null ? registering.toString() : ""));
			break;
		}
		case "text": {
			String[] t = line.split("\\s+", 3);
			Activity activity = current();
			int id = activity.getResources().getIdentifier(t[1], "id", activity.getPackageName());
			View v = topWindow(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE).findViewById(id != 0 ? id : Integer.parseInt(t[1]));
			((TextView) v).setText(t.length > 2 ? t[2] : "");
			run(100);
			break;
		}
		case "js":
			js(line.substring(2).trim());
			run(300);
			break;
		case "back":
			View w = topWindow(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			run(300);
			break;
		case "wait":
			run(Long.parseLong(a[1]));
			break;
		default:
			System.out.println("[start] unknown action " + action);
		}
	}

	/** A finger down at (x1, y1) on the top touchable window, moved in steps to (x2, y2), and up there. */
	void touch(float x1, float y1, float x2, float y2, int steps) throws Exception {
		View target = topWindow(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		int[] at = origin(target);
		long t = SystemClock.uptimeMillis();
		target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 - at[0], y1 - at[1], 0));
		for (int i = 1; i <= steps && steps > 1; i++) {
			run(20);
			float x = x1 + (x2 - x1) * i / steps - at[0], y = y1 + (y2 - y1) * i / steps - at[1];
			target.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
		}
		target.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x2 - at[0], y2 - at[1], 0));
		run(300);
	}

	/** The innermost visible editable field under a point of the window. */
	static TextView editable(View v, float x, float y) {
		if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
			return null;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = g.getChildCount() - 1; i >= 0; i--) {
				View c = g.getChildAt(i);
				TextView found = editable(c, x + v.getScrollX() - c.getLeft() - c.getTranslationX(), y + v.getScrollY() - c.getTop() - c.getTranslationY());
				if (found != null) {
					return found;
				}
			}
		}
		return v instanceof TextView && ((TextView) v).onCheckIsTextEditor() && v.isEnabled() ? (TextView) v : null;
	}

	/** Calls NAME.METHOD("ARG", ...) of the JavaScript interface of a page shown, as the page's script would. */
	void js(String call) throws Exception {
		Matcher m = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)\\s*;?").matcher(call);
		if (!m.matches()) {
			System.out.println("[start] not a call: " + call);
			return;
		}
		List<String> args = new ArrayList<>();
		Matcher arg = Pattern.compile("\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|'((?:[^'\\\\]|\\\\.)*)'|([^,\\s]+))\\s*(?:,|$)").matcher(m.group(3));
		while (!m.group(3).trim().isEmpty() && arg.find() && arg.end() > arg.start()) {
			String s = arg.group(1) != null ? arg.group(1) : arg.group(2) != null ? arg.group(2) : arg.group(3);
			args.add(s.replaceAll("\\\\(.)", "$1"));
		}
		for (View w : windows()) {
			for (WebView page : webViews(w, new ArrayList<>())) {
				Object target = shadowOf(page).getJavascriptInterface(m.group(1));
				if (target == null) {
					continue;
				}
				for (Method method : target.getClass().getMethods()) {
					if (method.getName().equals(m.group(2)) && method.getParameterCount() == args.size()
							&& method.isAnnotationPresent(JavascriptInterface.class)) { // all a page's script reaches (targetSdkVersion >= 17)
						Object result = method.invoke(target, args.toArray());
						System.out.println("[start] " + m.group(1) + "." + m.group(2) + args + (method.getReturnType() == void.class ? "" : " = " + result));
						return;
					}
				}
			}
		}
		System.out.println("[start] no page shows " + m.group(1) + "." + m.group(2) + " with " + args.size() + " arguments");
	}

	static List<WebView> webViews(View v, List<WebView> out) {
		if (v instanceof WebView && v.isShown()) {
			out.add((WebView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				webViews(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	/** Lets time pass: the stand-in and the app's sockets run in real time, the main looper follows. */
	void run(long ms) throws Exception {
		for (long done = 0; done < ms; done += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			ShadowLog.clear(); // Robolectric keeps every log line: a long run kept them all
			follow();
			frames();
			screen(false);
		}
	}

	/**
	 * Draws the windows that changed, as the device's frames do (Robolectric's windows have no
	 * surface and draw nothing), so that view animations run and end.
	 */
	void frames() throws Exception {
		for (View w : windows()) {
			if (w.isDirty()) {
				if (frame == null || frame.getWidth() < w.getWidth() || frame.getHeight() < w.getHeight()) {
					frame = Bitmap.createBitmap(Math.max(1280, w.getWidth()), Math.max(720, w.getHeight()), Bitmap.Config.ARGB_8888);
				}
				draw(w, new Canvas(frame));
			}
		}
	}

	/** Draws a window at the frame's time: the views' drawing time, which their animations follow (the window's own draw sets it on a device). */
	static void draw(View w, Canvas canvas) throws Exception {
		Field info = View.class.getDeclaredField("mAttachInfo");
		info.setAccessible(true);
		Object attach = info.get(w);
		if (attach != null) {
			Field time = attach.getClass().getDeclaredField("mDrawingTime");
			time.setAccessible(true);
			time.setLong(attach, SystemClock.uptimeMillis());
		}
		w.draw(canvas);
	}

	/**
	 * Follows the activities and services the app starts; destroys the finished activities and,
	 * as Android does, removes the windows they leave; resumes the one below when the top one finished.
	 */
	void follow() throws Exception {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null && own(next, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0))) {
			screen(true);
			open(next);
		}
		ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
		for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				stack.remove(i);
				(c == top ? c.pause().stop() : c).destroy();
				closeWindows(c.get());
			}
		}
		if (stack.get(stack.size() - 1) != top) {
			stack.get(stack.size() - 1).restart().start().resume();
			screen(true);
		}
		for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			if (own(s, RuntimeEnvironment.getApplication().getPackageManager().resolveService(s, 0))) {
				startService(s);
			}
		}
	}

	/** An intent for one of the app's own components (given or resolved); any other is printed as handed to another app. */
	static boolean own(Intent intent, ResolveInfo resolved) {
		ComponentInfo component = resolved == null ? null : resolved.activityInfo != null ? resolved.activityInfo : resolved.serviceInfo;
		if (intent.getComponent() == null && component != null && RuntimeEnvironment.getApplication().getPackageName().equals(component.packageName)) {
			intent.setClassName(RuntimeEnvironment.getApplication(), component.name);
		}
		if (intent.getComponent() == null) {
			System.out.println("[start] handed to another app: action " + intent.getAction() + ", data " + intent.getData() + ", type " + intent.getType());
		}
		return intent.getComponent() != null;
	}

	/** Removes the windows an activity left when it was destroyed (Android logs each as leaked). */
	static void closeWindows(Activity activity) {
		WindowManagerGlobal global = WindowManagerGlobal.getInstance();
		for (String name : global.getViewRootNames()) {
			View root = global.getRootView(name);
			if (root != null && (root == activity.getWindow().getDecorView() || activityOf(root.getContext()) == activity)) {
				if (root != activity.getWindow().getDecorView()) {
					System.out.println("[start] " + activity.getClass().getSimpleName() + " has leaked window " + root.getClass().getSimpleName() + ": removed");
				}
				global.removeView(root, true);
			}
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
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) { // as Android does: the ones above finish, and with
			for (int i = stack.size() - 1; i >= 0; i--) {              // SINGLE_TOP the activity takes the intent, else starts again
				Activity old = stack.get(i).get();
				if (old.getClass() == type && !old.isFinishing()) {
					for (int j = i + 1; j < stack.size(); j++) {
						stack.get(j).get().finish();
					}
					if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
						System.out.println("[start] " + name + " takes the new intent " + intent.getExtras());
						stack.get(i).newIntent(intent);
						return;
					}
					old.finish();
					break;
				}
			}
		}
		System.out.println("[start] starting " + name + " " + intent.getExtras());
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause().stop(); // goes to the back, as on a device
		}
		ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
		stack.add(c);
		createSurfaces(c.get().getWindow().getDecorView());
		shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // its first frame
		screen(true);
	}

	Activity current() {
		return stack.get(stack.size() - 1).get();
	}

	static Activity activityOf(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	/** The current activity's windows (its own, its dialogs, popups and toast windows), bottom to top. */
	List<View> windows() {
		WindowManagerGlobal global = WindowManagerGlobal.getInstance();
		List<View> out = new ArrayList<>();
		for (String name : global.getViewRootNames()) {
			View root = global.getRootView(name);
			if (root != null && root.getVisibility() == View.VISIBLE && root.getLayoutParams() instanceof WindowManager.LayoutParams
					&& (root == current().getWindow().getDecorView() || activityOf(root.getContext()) == current())) {
				out.add(root);
			}
		}
		out.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
		return out;
	}

	/** The top window that takes touches (flag FLAG_NOT_TOUCHABLE) or keys (FLAG_NOT_FOCUSABLE). */
	View topWindow(int notFlag) {
		List<View> windows = windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			if ((((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags & notFlag) == 0) {
				return windows.get(i);
			}
		}
		return current().getWindow().getDecorView();
	}

	/** Where a window stands on the screen: its gravity and offsets, as the window manager places it. */
	int[] origin(View root) {
		DisplayMetrics screen = current().getResources().getDisplayMetrics();
		WindowManager.LayoutParams p = (WindowManager.LayoutParams) root.getLayoutParams();
		if (root == current().getWindow().getDecorView() || p == null) {
			return new int[] {0, 0};
		}
		Rect frame = new Rect();
		Gravity.apply(p.gravity == 0 ? Gravity.CENTER : p.gravity, root.getWidth(), root.getHeight(),
				new Rect(0, 0, screen.widthPixels, screen.heightPixels), p.x, p.y, frame);
		return new int[] {frame.left, frame.top};
	}

	/**
	 * Prints the screen when its texts changed since the last print, and saves its picture; with
	 * always, also when only the picture or the positions changed.
	 */
	void screen(boolean always) throws Exception {
		printSeen();
		if (stack.isEmpty()) {
			return;
		}
		Activity activity = current();
		List<String> texts = new ArrayList<>();
		List<View> windows = windows();
		Map<View, Dialog> dialogs = new HashMap<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			dialogs.put(d.getWindow().getDecorView(), d);
		}
		for (View w : windows) {
			if (w != activity.getWindow().getDecorView()) {
				Object what = dialogs.containsKey(w) ? "dialog " + dialogs.get(w).getClass().getSimpleName()
						: "window " + w.getClass().getSimpleName();
				texts.add("| " + what + ":");
			}
			texts(w, texts);
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			toastUntil = SystemClock.uptimeMillis() + (ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
		}
		if (SystemClock.uptimeMillis() < toastUntil) {
			texts.add("| toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (activity instanceof AndroidApplication) {
			// while time passes on the game screen, at most one print a second: not each step of its animations (the deal)
			if (!always && SystemClock.uptimeMillis() < printedAt + 1000) {
				return;
			}
			if (Gdx.input != null && Gdx.input.getInputProcessor() instanceof Stage) {
				Stage stage = (Stage) Gdx.input.getInputProcessor();
				actors(stage, stage.getRoot(), texts);
			}
		}
		String now = activity.getClass().getSimpleName() + " " + texts;
		String words = now.replaceAll(" @\\d+,\\d+", "");
		if (always ? !pictureChanged(windows) && now.equals(lastScreen) : words.equals(lastTexts)) {
			return;
		}
		boolean samePrint = now.equals(lastScreen);
		printedAt = SystemClock.uptimeMillis();
		lastScreen = now;
		lastTexts = words;
		File png = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
		System.out.println("[start] screen " + activity.getClass().getName() + " -> " + png + (samePrint ? " (only the picture changed)" : ""));
		for (int i = 0; i < texts.size() && !samePrint; i++) {
			System.out.println("[start]   " + texts.get(i));
		}
		if (!always) {
			pictureChanged(windows);
		}
		try (FileOutputStream out = new FileOutputStream(png)) {
			lastPicture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Draws the windows into one picture, kept as the last; true when it differs from the one before. */
	boolean pictureChanged(List<View> windows) throws Exception {
		DisplayMetrics screen = current().getResources().getDisplayMetrics();
		Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View w : windows) {
			int[] at = origin(w);
			canvas.save();
			canvas.translate(at[0], at[1]);
			draw(w, canvas);
			canvas.restore();
		}
		boolean changed = lastPicture == null || !bitmap.sameAs(lastPicture);
		lastPicture = bitmap;
		return changed;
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
		if (v instanceof WebView) {
			out.add("[page " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), out);
			}
		}
	}

	/**
	 * A libGDX stage's visible labels, the actors that take a tap (their name or picture) and the
	 * own hand's cards, each at its middle in screen pixels.
	 */
	static void actors(Stage stage, Actor a, List<String> out) {
		if (!a.isVisible()) {
			return;
		}
		String where = at(stage, a, a.getWidth() / 2, a.getHeight() / 2);
		if (a instanceof Label && ((Label) a).getText().length > 0) {
			out.add(((Label) a).getText().toString().replace('\n', ' ').replaceAll("\\[(#\\p{XDigit}{6,8}|[A-Z]*)\\]", "") + where);
		} else if (a.getParent() != null) {
			String shown = shows(a);
			if (a.getTouchable() == Touchable.enabled && a.getListeners().size > 0 && !where.isEmpty() && takesTap(stage, a)) {
				out.add("[" + name(a) + (shown != null ? ": " + shown : "") + "]" + where);
			} else if (!(a.getParent() instanceof Self_Give_Card_Group) && shown != null) {
				out.add("[" + shown + "]" + where);
			}
		}
		if (a instanceof Self_Hold_Card_Group && a.getParent() != null) {
			for (Card c : ((Self_Hold_Card_Group) a).Card_Each) {
				if (!c.ChuPai) {
					float width = c.selVisiblefWidth > 0 && c.selVisiblefWidth < c.selfWidth ? c.selVisiblefWidth : c.selfWidth;
					out.add("[card " + card(c.id) + (c.Up_state_mark == 1 ? " up" : "") + "]" + at(stage, a.getParent(), c.x + width / 2, c.y + 100));
				}
			}
		}
		if (a instanceof Group) {
			for (Actor child : ((Group) a).getChildren()) {
				actors(stage, child, out);
			}
		}
	}

	/**
	 * What a table actor shows in pictures only: cards (played, shown, the bottom ones), a number
	 * drawn in digits (beans, cards left, multiple, scores), a seat's bid or pass, the turn's clock.
	 */
	static String shows(Actor a) {
		try {
			if (a instanceof ClockTimer) {
				return "clock";
			}
			List<Object> parts = new ArrayList<>(), fields = new ArrayList<>();
			for (Class<?> c = a.getClass(); c != Actor.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					f.setAccessible(true);
					Object v = java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : f.get(a);
					if (f.getName().equals("numberValue") && !(a instanceof TimeActor)) {
						boolean minus = a instanceof GameOverNumActor && field(a, "num_reg") == field(a, "num_minus_reg");
						return a.getClass().getSimpleName() + " " + (minus ? "-" : "") + (a instanceof PaiMingNumActor ? digits(a) : v);
					}
					if (a instanceof PlayerText && v != null && v == field(a, "Text_now_reg") && !f.getName().equals("Text_now_reg")) {
						return f.getName().replace("_reg", "");
					}
					parts.addAll(v instanceof List ? (List<?>) v : Arrays.asList());
					fields.add(v);
				}
			}
			if (parts.isEmpty()) {
				parts = fields; // no list drawn from: the pictures it holds
			}
			if (a instanceof Self_Give_Card_Group) {
				parts.clear();
				for (Actor c : ((Group) a).getChildren()) {
					parts.add(c.isVisible() && c instanceof A_Image ? ((A_Image) c).getTextureRegion() : null);
				}
			}
			List<String> cards = new ArrayList<>();
			for (Object p : parts) {
				Object region = p == null || p instanceof TextureRegion ? p
						: Arrays.stream(p.getClass().getDeclaredFields()).anyMatch(f -> f.getName().equals("NumRegion")) ? field(p, "NumRegion") : null;
				String card = region instanceof TextureRegion ? card((TextureRegion) region) : null;
				if (card != null) {
					cards.add(card);
				}
			}
			return cards.isEmpty() || a instanceof Self_Hold_Card_Group ? null : "cards " + String.join(" ", cards);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) { // a field not there or not readable
			return e.toString();
		}
	}

	/** The digits an actor draws from its numberRegion pictures, another picture of them as '/'. */
	static String digits(Actor a) throws Exception {
		List<TextureRegion> pictures = Arrays.asList((TextureRegion[]) field(a, "numberRegion"));
		StringBuilder s = new StringBuilder();
		for (Object d : (List<?>) field(a, "mNumDrawList")) {
			int i = pictures.indexOf(field(d, "NumRegion"));
			s.append(i >= 0 && i <= 9 ? (char) ('0' + i) : '/');
		}
		return s.toString();
	}

	/** The card a cell of a card sheet (game_card.png, game_small_card.png) shows, or null. */
	static String card(TextureRegion r) {
		String sheet = r.getTexture().getTextureData() instanceof FileTextureData
				? ((FileTextureData) r.getTexture().getTextureData()).getFileHandle().name() : "";
		int id = !sheet.matches("game_(small_)?card\\.png") ? 0
				: (r.getRegionY() / r.getRegionHeight()) << 4 | (r.getRegionX() / r.getRegionWidth() + 1);
		return (id & 0x0F) >= 1 && (id & 0x0F) <= 13 && id < 0x40 || id == 0x41 || id == 0x42 ? card(id) : null;
	}

	/** A tap at the actor's middle reaches it: no other actor that takes touches lies over it there. */
	static boolean takesTap(Stage stage, Actor a) {
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		Actor hit = stage.hit(v.x, v.y, true);
		return hit != null && hit.isDescendantOf(a);
	}

	static String at(Stage stage, Actor a, float x, float y) {
		Vector2 v = stage.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(x, y)));
		boolean shown = v.x >= 0 && v.y >= 0 && v.x < Gdx.graphics.getWidth() && v.y < Gdx.graphics.getHeight();
		return shown ? " @" + Math.round(v.x) + "," + Math.round(v.y) : "";
	}

	/** An actor's name, else the picture it shows (its texture's file), else its class. */
	static String name(Actor a) {
		if (a.getName() != null) {
			return a.getName();
		}
		Object picture = a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
				? ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() : null;
		for (Class<?> c = a.getClass(); picture == null && c != Actor.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (picture == null && (TextureRegion.class.isAssignableFrom(f.getType()) || Texture.class.isAssignableFrom(f.getType()))) {
					try {
						f.setAccessible(true);
						picture = f.get(a);
					} catch (Exception e) {
						// not readable: try the next
					}
				}
			}
		}
		Texture texture = picture instanceof TextureRegion ? ((TextureRegion) picture).getTexture() : (Texture) picture;
		if (texture != null && texture.getTextureData() instanceof FileTextureData) {
			return ((FileTextureData) texture.getTextureData()).getFileHandle().name();
		}
		Class<?> c = a.getClass();
		return c.isAnonymousClass() ? c.getSuperclass().getSimpleName() : c.getSimpleName();
	}

	/** A card's face: value (low nibble) and suit (high nibble: ♦ ♣ ♥ ♠), or a joker. */
	static String card(int id) {
		if (id >= 0x41) {
			return id == 0x41 ? "small joker" : "big joker";
		}
		return "A 2 3 4 5 6 7 8 9 10 J Q K".split(" ")[(id & 0x0F) - 1] + "♦♣♥♠".charAt(id >> 4);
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
