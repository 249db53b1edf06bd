/*
 * Tests the settings screen opened from a logged-in hall's menu. open() logs in through
 * HallSession and takes the screen started from the setSprite entry; each test then taps private
 * views read with field. Results are checked in the setting preferences, in intents the screen
 * starts, in toasts, and in what the server recorded through FeedbackCommands and CardCommands.
 * Checks that depend on a server reply poll with await, while local checks assert the toast at
 * once.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtaro.ui_ay_ChargeHelp.VipCardChargeFrame;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.CallDialog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.CardCommands;
import stub.server.FeedbackCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The settings' jobs from the hall's menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class SettingActivityTest {

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	static SettingActivity open() throws Exception {
		// The cast holds only if the setSprite entry starts SettingActivity; any other screen
		// fails here.
		return (SettingActivity) BackPackActivityTest.menu(HallSession.login(), "setSprite");
	}

	static Intent started() throws Exception {
		return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static boolean on(SettingActivity set, String toggle) throws Exception {
		// The shown bitmap is compared by identity with the activity's two toggle bitmaps.
		Bitmap shown = ((BitmapDrawable) ((ImageView) field(set, toggle)).getDrawable()).getBitmap();
		// A toggle showing neither bitmap fails the test instead of reading as off.
		assertTrue(shown == field(set, "On_Bmp") || shown == field(set, "off_Bmp"));
		return shown == field(set, "On_Bmp");
	}

	@Test
	public void theTogglesAreStoredAndShownAgainOnReturn() throws Exception {
		SettingActivity set = open();
		// One tap on music, two on sound effects, one on vibration, and none on animation.
		tap((View) field(set, "YinYueSprite"));
		tap((View) field(set, "YinXiaoSprite"));
		tap((View) field(set, "YinXiaoSprite"));
		tap((View) field(set, "ZhenDongSprite"));

		SharedPreferences prefs = set.getSharedPreferences("setting", 0);
		// After those taps the stored values read 1, 2, 1 and 0; the check below shows that 1
		// displays On_Bmp, while 2 and the untouched 0 display off_Bmp.
		assertEquals(Arrays.asList(1, 2, 1, 0), Arrays.asList(prefs.getInt("Prefer_YinYue", 0),
				prefs.getInt("Prefer_YinXiao", 0), prefs.getInt("Prefer_ZhenDong", 0), prefs.getInt("Prefer_DongHua", 0)));
		tap((View) field(set, "back_button"));
		assertEquals(StartHallActivity.class.getName(), started().getComponent().getClassName());
		// A second instance can only show the toggles again by reading the stored preferences.
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get(); // opened once more
		assertEquals(Arrays.asList(true, false, true, false), Arrays.asList(on(again, "YinYueSprite"),
				on(again, "YinXiaoSprite"), on(again, "ZhenDongSprite"), on(again, "DongHuaSprite")));
	}

	@Test
	public void theCallButtonOfTheCallDialogCallsSupport() throws Exception {
		SettingActivity set = open();
		tap((View) field(set, "phoneSprite"));
		CallDialog call = (CallDialog) field(set, "myText_Dialog");
		assertTrue(call.isShowing());

		tap((View) field(call, "Cannel")); // the button that shows the call picture
		Intent dial = started();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}

	@Test
	public void feedbackIsSentOnlyWithAText() throws Exception {
		SettingActivity set = open();
		tap((View) field(set, "FanKuiSprite"));
		View send = (View) field(set, "sendSprite");
		tap(send);
		// An empty text is caught locally, so the toast is present at once without waiting.
		assertEquals("请输入意见内容", HallSession.toast(set));

		((TextView) field(set, "mEdit_yijian_comtent")).setText("出牌按钮再大一点");
		tap(send);
		await(() -> "感谢您的宝贵意见，我们会尽快处理".equals(HallSession.toast(set)) ? set : null);
		// The server must hold exactly this one text, filed under the logged-in userID.
		assertEquals(Collections.singletonList("出牌按钮再大一点"), FeedbackCommands.received(UserInformation.userID));
	}

	@Test
	public void aVipCardIsCheckedByTheCodeAndAcceptedOnlyFromTheStore() throws Exception {
		SettingActivity set = open();
		tap((View) field(set, "VipSprite"));
		VipCardChargeFrame frame = (VipCardChargeFrame) field(set, "myVipCardChargeFrame");
		TextView number = (TextView) field(frame, "Vip_account_Edit"), password = (TextView) field(frame, "Vip_passWord_Edit");
		View submit = (View) field(frame, "VipTiJiaoSprite");

		// Fourteen digits fail the local length check, so the toast is present at once.
		number.setText("12345678901234");
		password.setText("12345678");
		tap(submit);
		assertEquals("Vip卡号位数不对，请重新输入", HallSession.toast(set));

		// Fifteen digits pass the length check and reach the server, which does not know this card
		// yet.
		number.setText("123456789012345");
		tap(submit);
		await(() -> "卡号或密码错误，或该卡已使用".equals(HallSession.toast(set)) ? set : null);

		// Once the card is added to CardCommands, the same submit is accepted.
		CardCommands.addCard("123456789012345", "12345678", 50000);
		tap(submit);
		await(() -> "充值成功，请重新登录后查询".equals(HallSession.toast(set)) ? set : null);
	}

	@Test
	public void changeAccountGoesBackToTheHallsLogin() throws Exception {
		SettingActivity set = open();
		tap((View) field(set, "ChangeAccountSprite"));

		Intent hall = started();
		assertEquals(StartHallActivity.class.getName(), hall.getComponent().getClassName());
		// Mode 2 is the login mode the tests pass to HallSession.start, so the hall opens on its
		// login layer.
		assertEquals(2, hall.getIntExtra("BundleLandType", 0));
		assertTrue(set.isFinishing());
	}
}
