package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtaro.laoding_frame.LD_ImageAdaptive;
import com.ixtaro.ui.StartHallActivity;
import com.ixtaro.ui_aManage.GameStartGdxActiv;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.StandInServer;

/**
 * Test support: a hall with an account logged in. {@link #login()} starts the stand-in server (fresh
 * state) with the account {@link #ACCOUNT}/{@link #PASSWORD}, starts StartHallActivity with the
 * extras LoadingActivity gives it, types the account and password into the hall's login layer, taps
 * its login button and waits until the login (1/14 .. 2/118) has closed the layer. Use it under
 * {@code @Config(qualifiers = HallSession.SCREEN)}; stop the server in an {@code @After}
 * ({@code StandInServer.stop()}).
 */
public final class HallSession {

	/** The start runner's screen: a landscape phone, 1280x720 px. */
	public static final String SCREEN = "w1280dp-h720dp-land-mdpi";
	public static final String ACCOUNT = "player01";
	public static final String PASSWORD = "secret01";

	public static ActivityController<StartHallActivity> controller;

	/** A hall in which ACCOUNT is logged in, the panels the login opened closed. */
	public static StartHallActivity login() throws Exception {
		startServer().addAccount(ACCOUNT, PASSWORD);
		StartHallActivity hall = start(2);
		enter(hall, ACCOUNT, PASSWORD);
		await(() -> loggedIn(hall) ? hall : null);
		closePanels(hall);
		return hall;
	}

	/** Closes the panels a login opens over the hall as a user does: the new gift bag is taken, the others get Back. */
	public static void closePanels(StartHallActivity hall) throws Exception {
		for (int i = 0; i < 8; i++) {
			if (shown(hall, "mNewGiftBagView")) {
				hall.remove_NewGiftBagView();
			} else if (shown(hall, "mSignView") || shown(hall, "mStartUrlView") || shown(hall, "mFirstChargeView")) {
				hall.deal_KEYCODE_BACK();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shown(StartHallActivity hall, String panel) throws Exception {
		View v = (View) field(hall, panel);
		return v != null && v.getParent() != null;
	}

	/** The stand-in server, started afresh. */
	public static StandInServer startServer() throws Exception {
		StandInServer.stop();
		return StandInServer.start();
	}

	/**
	 * StartHallActivity as LoadingActivity starts it, with this BundleLandType: 1 as from the loading
	 * screen (a first run logs a tourist in), 2 as from the settings' "change account" (the login
	 * layer waits for an account), 0 as on a return.
	 */
	public static StartHallActivity start(int bundleLandType) {
		// what a new process starts with
		GameStartGdxActiv.RoomList = null;
		StartHallActivity.CMD_Logon_NewGiftBagMsg_here = null;
		StartHallActivity.mCMD_Logon_SignMsg_here = null;
		StartHallActivity.CMD_Logon_FirstRechargeMsg_here = null;
		StartHallActivity.StartUrl_First = null;
		StartHallActivity.HuoDongUrl_First = null;
		StartHallActivity.TG_userid = 0;
		UserInformation.setAccount_Local(null);
		UserInformation.userID = 0;
		LD_ImageAdaptive.AssetsFileRoot = RuntimeEnvironment.getApplication().getFilesDir() + "/AssetsFileRoot";
		Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), StartHallActivity.class));
		intent.putExtra("LoadingTurnMark_LoadingActivity", true);
		intent.putExtra("Loading_GreenWidth", 1280);
		intent.putExtra("Loading_GreenHeight", 720);
		intent.putExtra("BundleLandType", bundleLandType);
		controller = Robolectric.buildActivity(StartHallActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** Types the account and password into the login layer and taps its login button. */
	public static void enter(StartHallActivity hall, String account, String password) throws Exception {
		((TextView) field(hall, "AccountEditSprite")).setText(account);
		((TextView) field(hall, "PassWordSprite")).setText(password);
		tap((View) field(hall, "StartLandSprite"));
	}

	/** The login layer is closed and a user is in. */
	public static boolean loggedIn(StartHallActivity hall) throws Exception {
		return ((View) field(hall, "LandLayer")).getParent() == null && UserInformation.userID > 0;
	}

	/** The text of the screen's toast (MActivity.WToast) shown last, null before any. */
	public static String toast(MActivity activity) throws Exception {
		Field f = MActivity.class.getDeclaredField("PopupWindow_text"); // StartHallActivity has its own of that name
		f.setAccessible(true);
		Object popup = f.get(activity);
		CharSequence text = popup == null ? null : ((TextView) field(popup, "mTextView")).getText();
		return text == null ? null : text.toString();
	}

	/** A finger down and up in the middle of the view, through its window. */
	public static void tap(View v) {
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		View window = v.getRootView();
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the sockets work in real time while the main looper follows, until the condition gives a value (10 s at most). */
	public static <T> T await(Callable<T> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			T value = condition.call();
			if (value != null) {
				return value;
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
		}
		T value = condition.call();
		assertNotNull("timed out", value);
		return value;
	}

	/** A field of the hall (or any object) that the test cannot reach by name. */
	public static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private HallSession() {
	}
}
