/*
 * Drives the register screen in Robolectric against a local StandInServer. Each test calls
 * openFromHall, which starts the server, starts a hall in login mode, taps the hall's register
 * button and builds RegisterActivity from the intent the hall started. Replies come from the
 * server on other threads, so checks poll through HallSession.await until the expected toast or
 * started intent appears. The server field is set only by openFromHall, so a test must call it
 * before using server. stopServer shuts the server down after each test.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.prirazo.cmd_xx.UserInformation;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.RegisterCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The register screen, opened from the hall's login layer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class RegisterActivityTest {

	/**
	 * Set only by openFromHall and null before that call, so addAccount and seen are usable only
	 * after it.
	 */
	StandInServer server;

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	@Test
	public void accountRegistrationEndsInTheHallLoggedInAndTheAccountLogsInAgain() throws Exception {
		RegisterActivity register = openFromHall();
		toAccountPage(register);
		register.account_account_Edit.setText("new_user1");
		register.account_password_Edit.setText("password1");
		tap(register.account_register_button);

		// The register screen reports success by starting the hall, not by finishing, so the
		// result is read from the queue of started activities.
		Intent back = awaitStarted();
		assertEquals(StartHallActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(back.getBooleanExtra(RegisterActivity.Register_Ok, false));
		// The hall is built from that very intent, so its Register_Ok extra is what decides which
		// layer the hall shows.
		StartHallActivity hall = Robolectric.buildActivity(StartHallActivity.class, back).setup().get();
		assertNull(field(hall, "LandLayer")); // no login layer: the hall of a logged-in user
		assertEquals("new_user1", UserInformation.Account_true);
		assertEquals("GuanWang_1", RegisterCommands.channel("new_user1")); // the manifest's UMENG_CHANNEL

		// A fresh hall, started in the same mode openFromHall uses, logs in with the new pair;
		// this succeeds only if the server kept the account.
		StartHallActivity again = HallSession.start(2);
		HallSession.enter(again, "new_user1", "password1");
		await(() -> HallSession.loggedIn(again) ? true : null);
	}

	@Test
	public void anAccountThatExistsIsRefused() throws Exception {
		RegisterActivity register = openFromHall();
		// Added after the hall is up but before the request, so the refusal can only come from the
		// server's account check.
		server.addAccount("taken_01", "password1");
		toAccountPage(register);
		register.account_account_Edit.setText("taken_01");
		register.account_password_Edit.setText("password2");
		tap(register.account_register_button);

		awaitToast(register, "帐号已存在，请换一个帐号");
		// No activity was started, so a refused account leaves the user on the register screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theCodesChecksRefuseAShortOrInvalidAccountWithoutAsking() throws Exception {
		RegisterActivity register = openFromHall();
		toAccountPage(register);
		register.account_password_Edit.setText("password1");
		register.account_account_Edit.setText("abc");
		tap(register.account_register_button);
		awaitToast(register, "帐号的长度不能小于4位");
		register.account_account_Edit.setText("abc-def");
		tap(register.account_register_button);
		awaitToast(register, "帐号只能由数字,字母或下划线组成");
		// Gives any request that might have been sent time to reach the server before seen is
		// read.
		Thread.sleep(300);
		// Neither attempt may have put a 1/9 request into seen; the full log is the failure
		// message.
		assertFalse(server.seen.toString(), server.seen.toString().contains("1/9"));
	}

	@Test
	public void mobileRegistrationRefusesAWrongCodeAndTakesTheRightOne() throws Exception {
		RegisterActivity register = openFromHall();
		// Ten digits fail the local length check, so no register_code request reaches the server.
		register.mobile_phoneNum_Edit.setText("1380013800");
		tap(register.mobile_GetCode_button);
		awaitToast(register, "手机号长度应为11位");
		assertFalse(server.seen.toString().contains("register_code"));

		register.mobile_phoneNum_Edit.setText("13800138000");
		tap(register.mobile_GetCode_button);
		// The resend button is attached only after the code request, so its parent marks that the
		// code was sent.
		await(() -> register.mobile_ReGetCode_button.getParent() != null ? true : null);
		assertTrue(register.mobile_ReGetCode_button.getText().toString().matches("重发\\([1-5]?[0-9]\\)")); // the 60 s countdown runs
		// The code the server issued for this phone, read back from RegisterCommands.
		long code = RegisterCommands.codeSentTo("13800138000");

		register.mobile_password_Edit.setText("password1");
		// A code that is surely wrong but still six digits: code + 1, or 100000 when code is
		// 999999; for example 123456 becomes 123457.
		register.mobile_code_Edit.setText(String.valueOf(code == 999999 ? 100000 : code + 1));
		tap(register.mobile_register_button);
		awaitToast(register, "验证码错误，请重新输入");

		register.mobile_code_Edit.setText(String.valueOf(code));
		tap(register.mobile_register_button);
		Intent back = awaitStarted();
		assertTrue(back.getBooleanExtra(RegisterActivity.Register_Ok, false));
		assertEquals("13800138000", UserInformation.Account_true);
	}

	@Test
	public void theAgreementOpensAndBackClosesItThenReturnsToTheHall() throws Exception {
		RegisterActivity register = openFromHall();
		tap(register.mobile_sheet_button);
		View sheet = register.UserSheet_bg_out;
		assertEquals(register.RelativeBg, sheet.getParent());
		assertTrue(((TextView) sheet.findViewById(R.id.UserSheet_content)).getText().toString().startsWith("用户协议"));

		// The first back only removes the agreement sheet and starts nothing.
		back(register);
		assertNull(sheet.getParent());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// The second back leaves the register screen for the hall.
		back(register);
		Intent hall = awaitStarted();
		assertEquals(StartHallActivity.class.getName(), hall.getComponent().getClassName());
		assertEquals(1, hall.getIntExtra("BundleLandType", 0)); // no local account yet: the hall logs a tourist in
	}

	/** The hall's login layer, its register button, and the screen that button starts. */
	RegisterActivity openFromHall() throws Exception {
		server = HallSession.startServer();
		StartHallActivity hall = HallSession.start(2);
		// field reads the hall's private view by reflection, since the test cannot reach it
		// otherwise.
		tap((View) field(hall, "StartRegisterSprite"));
		Intent intent = awaitStarted();
		assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs the activity through create, start and resume, so its views exist when the
		// test types into them.
		return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
	}

	static Intent awaitStarted() throws Exception {
		// getNextStartedActivity also removes the intent from Robolectric's queue, so each started
		// intent is seen only once.
		return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Waits until the screen's toast has shown this text. */
	static void awaitToast(RegisterActivity register, String text) throws Exception {
		try {
			// The supplier returns null until the toast text matches, which keeps await polling.
			await(() -> text.equals(HallSession.toast(register)) ? true : null);
		} catch (AssertionError e) {
			// If the wait times out, this assertion fails with the toast actually shown instead of
			// a bare timeout.
			assertEquals(text, HallSession.toast(register));
		}
	}

	/** The switch on the phone page, then the frames of the pager's scroll to the account page. */
	static void toAccountPage(RegisterActivity register) {
		tap(register.mobile_change_button);
		View window = register.getWindow().getDecorView();
		// The bitmap is sized to the decor view; drawing into it is what moves the pager's scroll
		// forward here.
		Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		// Sixty frames of 20 ms each give 1.2 s of main-looper time, with a draw after each step.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
			window.draw(canvas);
		}
	}

	static void back(RegisterActivity register) {
		// Both the down and the up event are sent, since the screen may act on either one.
		register.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		register.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
