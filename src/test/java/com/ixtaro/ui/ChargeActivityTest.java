/*
 * Tests the charge screen opened from the hall after a HallSession login: buying a tier through
 * its quantity frame, picking a payment option by touch, and redeeming prepaid and VIP cards that
 * CardCommands has added on the server. Billing records each order and answers it unpaid, so no
 * beans are credited. The helpers raise the hall menu, build the next requested activity from its
 * recorded Intent and wait for a given toast. The server is stopped after each test.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_ChargeHelp.Num_ChargrParent_bg;
import com.prirazo.cmd_xx.UserInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.billing.Billing;
import stub.server.CardCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The charge screen's jobs from the hall, against the stand-in server and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class ChargeActivityTest {

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	@Test
	public void aTierBoughtInTheQuantityFrameIsAnsweredUnpaidAndCreditsNothingThenBackGoesToTheHall() throws Exception {
		ChargeActivity charge = openFromHall();
		// The balance is saved so the check below can show that the unpaid order left it
		// unchanged.
		long beans = UserInformation.lKuDouCo;
		Num_ChargrParent_bg frame = pickTier(charge, 0);
		tap((View) field(frame, "PlusSprite"));
		tap((View) field(frame, "PlusSprite"));
		// Two taps on PlusSprite raise the quantity from 1 to 3, and tier 0 at 10 each gives the
		// total of 30.
		assertEquals("总价:30元", ((TextView) field(frame, "member_price")).getText().toString());
		tap((View) field(frame, "WeiXin_select"));
		tap((View) field(frame, "SureSprite"));

		assertEquals("充值失败：未支付", awaitToast(charge, "充值失败：未支付"));
		// The last order holds the pay type, the item with its quantity and the price, joined by
		// |.
		assertEquals(ChargeActivity.WeiXin_Charge + "|红心会员x3|30", Billing.ORDERS.get(Billing.ORDERS.size() - 1));
		// The chosen pay type is kept in the "setting" preferences under PayTypeMark_Prefer.
		assertEquals(ChargeActivity.WeiXin_Charge, charge.getSharedPreferences("setting", 0).getInt(ChargeActivity.PayTypeMark_Prefer, 0));
		assertEquals(beans, UserInformation.lKuDouCo);

		charge.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The back key leaves the charge screen by starting the hall.
		assertEquals(StartHallActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aPaymentOptionPressedAndSlidWithinItselfIsPicked() throws Exception {
		Num_ChargrParent_bg frame = pickTier(openFromHall(), 0);
		String[] options = {"YinLian_select", "WeiXin_select", "ZhiFuBao_select"};
		int[] types = {ChargeActivity.YinLin_Charge, ChargeActivity.WeiXin_Charge, ChargeActivity.ZhiFuBao_Charge};
		for (int i = 0; i < options.length; i++) {
			View option = (View) field(frame, options[i]);
			int[] at = new int[2];
			option.getLocationInWindow(at);
			// The press starts 2 px inside the option's left edge and ends 2 px inside its right
			// edge, at mid height, so the slide stays within the option. Window coordinates are
			// used because the events go to the root view.
			float y = at[1] + option.getHeight() / 2f, right = at[0] + option.getWidth() - 2;
			long t = SystemClock.uptimeMillis();
			// All three events share down time t, so they form one gesture.
			option.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 2, y, 0));
			option.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, right, y, 0));
			option.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, right, y, 0));
			// The option's name is the message, so a failure shows which of the three was not
			// picked.
			assertEquals(options[i], types[i], field(frame, "PayType"));
		}
	}

	@Test
	public void aPrepaidCardIsCheckedSentAndRefusedUnlessAddedAndThenAcceptedOnce() throws Exception {
		ChargeActivity charge = openFromHall();
		tap(charge.shika_button);
		View submit = (View) field(charge.myShiKaChargeFrame, "VipTiJiaoSprite");
		// Submitting with no card number is refused with a toast that can be read straight away,
		// without waiting.
		tap(submit);
		assertEquals("请输入卡号", HallSession.toast(charge));

		// The card must exist on the server before it can be accepted; 50000 is the amount the
		// success toast reports.
		CardCommands.addCard("123456789012", "12345678", 50000);
		((TextView) field(charge.myShiKaChargeFrame, "Vip_account_Edit")).setText("123456789012");
		((TextView) field(charge.myShiKaChargeFrame, "Vip_passWord_Edit")).setText("12345678");
		tap(submit);
		awaitToast(charge, "充值成功，获得50000酷豆");
		// Submitting the same card again is refused, so each card is accepted once.
		tap(submit);
		awaitToast(charge, "卡号或密码错误，或该卡已使用");
	}

	@Test
	public void aVipCardFromTheSettingsAndFromTheChargeScreenIsCheckedAndRefusedUnlessAddedThenAcceptedOnce() throws Exception {
		StartHallActivity hall = openMenu();
		tap((View) field(hall, "setSprite"));
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
		tap((View) field(settings, "VipSprite"));
		Object frame = field(settings, "myVipCardChargeFrame");
		View submit = (View) field(frame, "VipTiJiaoSprite");
		((TextView) field(frame, "Vip_account_Edit")).setText("12345678901234");
		((TextView) field(frame, "Vip_passWord_Edit")).setText("87654321");
		// The 14-digit number is refused for its length, with the toast read at once. The 15-digit
		// card added next passes that check.
		tap(submit);
		assertEquals("Vip卡号位数不对，请重新输入", HallSession.toast(settings));

		CardCommands.addCard("123456789012345", "87654321", 100000);
		((TextView) field(frame, "Vip_account_Edit")).setText("123456789012345");
		tap(submit);
		awaitToast(settings, "充值成功，请重新登录后查询");
		tap(submit);
		awaitToast(settings, "卡号或密码错误，或该卡已使用");

		// EnterMark is static and is set before the screen is built directly, without an Intent
		// from the hall.
		ChargeActivity.EnterMark = 1;
		ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
		tap(charge.vip_button);
		// The VIP button places the VIP card frame in RelativeBg.
		assertSame(charge.RelativeBg, charge.myVipCardChargeFrame.getParent());
		((TextView) field(charge.myVipCardChargeFrame, "Vip_account_Edit")).setText("123456789012345");
		((TextView) field(charge.myVipCardChargeFrame, "Vip_passWord_Edit")).setText("87654321");
		tap((View) field(charge.myVipCardChargeFrame, "VipTiJiaoSprite"));
		// The card already used from the settings is refused here too, because both screens check
		// against the same server.
		awaitToast(charge, "卡号或密码错误，或该卡已使用");
	}

	/** The hall's 充值 menu, after a login, and the charge screen it starts. */
	public static ChargeActivity openFromHall() throws Exception {
		StartHallActivity hall = openMenu();
		tap((View) field(hall, "chargeSprite"));
		Intent intent = nextStarted();
		assertEquals(ChargeActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
	}

	/** After a login, the hall's menu raised by its control button. */
	static StartHallActivity openMenu() throws Exception {
		StartHallActivity hall = HallSession.login();
		tap((View) field(hall, "controlSprite"));
		return await(() -> hall.isMenuAnima_up() ? hall : null);
	}

	/** Presses the price button of tier i; gives the quantity frame it opened. */
	public static Num_ChargrParent_bg pickTier(ChargeActivity charge, int i) throws Exception {
		// The tier buttons are located by position, inside the first child of RelativeBg's fifth
		// child, so any change to that layout breaks every caller of pickTier.
		ViewGroup tiers = (ViewGroup) ((ViewGroup) charge.RelativeBg.getChildAt(4)).getChildAt(0);
		tap((View) field(tiers.getChildAt(i), "button"));
		return charge.myNum_ChargrParent_bg;
	}

	public static String awaitToast(MActivity screen, String text) throws Exception {
		// Waits until the screen's latest toast reads exactly text, then returns that text.
		return await(() -> text.equals(HallSession.toast(screen)) ? text : null);
	}

	static Intent nextStarted() throws Exception {
		// Robolectric records started activities instead of launching them, so this waits for the
		// next one recorded.
		return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
