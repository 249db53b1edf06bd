/*
 * Tests that drive UserCentreActivity under Robolectric against the StandInServer. Every test
 * calls open, which starts the server with the account, logs in through StartHallActivity, taps
 * the hall's headSprite and builds the user centre from the Intent the hall started. Each test
 * then presses views and fills edits, and waits with await until the static UserInformation or the
 * server's records in UserCommands show the reply. Set-up that must exist before login, such as
 * nickname cards, a bound phone or a second password, goes in the Runnable passed to open.
 * stopServer clears the server after each test.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.ACCOUNT;
import static testsupport.HallSession.PASSWORD;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.toast;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brinoto.gift.GiftDataCommon;
import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.wheel_widget.WheelView;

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
import stub.server.UserCommands;
import testsupport.HallSession;

/** The user centre's jobs, from the hall's head, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class UserCentreActivityTest {

	/**
	 * The number the code requests go to; tests that need it already bound pass it to
	 * UserCommands.setSecurity before login.
	 */
	static final String PHONE = "13800138000";
	/**
	 * aBadIdNumberIsRefusedBeforeAnythingIsSent uses a number that differs from this one only in
	 * its last character.
	 */
	static final String ID_NUMBER = "11010519491231002X";

	@After
	public void stopServer() {
		// Runs after every test, so no server, account or sent code carries over into the next
		// test.
		StandInServer.stop();
	}

	static UserCentreActivity open() throws Exception {
		return open(() -> {
		});
	}

	/** Logs the account in (after the stand-in set-up), taps the hall's head and starts the user centre it asks for. */
	static UserCentreActivity open(Runnable setUp) throws Exception {
		// The account is added before setUp runs, so the set-up calls that act on ACCOUNT find it.
		HallSession.startServer().addAccount(ACCOUNT, PASSWORD);
		setUp.run();
		StartHallActivity hall = HallSession.start(2);
		HallSession.enter(hall, ACCOUNT, PASSWORD);
		// await polls until the supplier gives a non-null value, so the tap below waits for the
		// hall to finish logging in.
		await(() -> HallSession.loggedIn(hall) ? hall : null);
		HallSession.closePanels(hall);
		press((View) field(hall, "headSprite"));
		Intent intent = nextStarted();
		// Under Robolectric the hall's start is only recorded; the test checks where it points and
		// then builds the activity from that same Intent, so any extras the hall added reach it.
		assertEquals(UserCentreActivity.class.getName(), intent.getComponent().getClassName());
		UserCentreActivity uc = Robolectric.buildActivity(UserCentreActivity.class, intent).setup().get();
		// Runs work that onCreate and onResume posted, before the test touches any view.
		shadowOf(Looper.getMainLooper()).idle();
		return uc;
	}

	/** A tap once the panel just added has been laid out (a frame later). */
	static void press(View v) {
		// Advancing the main looper by 50 ms runs the layout posted for a view that was just
		// added, so it has a size and position when tapped.
		shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		HallSession.tap(v);
	}

	static Intent nextStarted() {
		// Takes the oldest recorded start not yet read, so repeated calls see the starts in order;
		// it gives null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String text(TextView v) {
		return v.getText().toString();
	}

	/** The code the stand-in sent to the phone, once the screen has its answer (the countdown runs). */
	static String codeSent(TextView countdown, String phone) throws Exception {
		// The text starts with "重发(" only once the client has the server's reply, so lastCode is
		// read after the code exists.
		await(() -> text(countdown).startsWith("重发(") ? countdown : null);
		return UserCommands.lastCode(phone);
	}

	static void awaitToast(UserCentreActivity uc, String text) throws Exception {
		// Toasts here follow an asynchronous server reply, so the text is polled instead of
		// checked once.
		await(() -> text.equals(toast(uc)) ? uc : null);
	}

	@Test
	public void theHeadPickedIsSentAndShownOnceTheServerTakesIt() throws Exception {
		UserCentreActivity uc = open();
		// Picks a head in 0..11 that is never the current one, since adding 5 mod 12 cannot wrap
		// back: headId 3 gives 8, and headId 9 gives 14 % 12 = 2.
		int pick = (UserInformation.headId + 5) % 12;
		press(uc.headSprite);
		press(uc.Head_WaitSelect[pick]);
		press(uc.ModifyHead_deal);
		// headId changes only when the server's confirmation arrives; after that the picker panel
		// must be detached from RelativeBg (index -1).
		await(() -> UserInformation.headId == pick ? uc : null);
		assertEquals(-1, uc.RelativeBg.indexOfChild(uc.ModifyHeadBgView));
	}

	@Test
	public void theSexIsSentAndShownOnceTheServerTakesIt() throws Exception {
		UserCentreActivity uc = open(); // the stand-in's accounts start as 女 (1)
		press(uc.sexModifySprite);
		press(uc.ModifySex_man);
		press(uc.ModifySex_deal);
		// The reply sets sex to 0, which the screen shows as "男".
		await(() -> UserInformation.sex == 0 ? uc : null);
		assertEquals("男", text(uc.sexText));
	}

	@Test
	public void withoutANicknameCardTheShopIsOffered() throws Exception {
		UserCentreActivity uc = open();
		press(uc.nickModifySprite);
		// With no card, the dialog's SureSprite leads to ShoreActivity, and EnterMark 2 is what
		// that path sets.
		press((View) field(ShadowDialog.getLatestDialog(), "SureSprite"));
		assertEquals(ShoreActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(2, ShoreActivity.EnterMark);
	}

	@Test
	public void aNicknameCardChangesTheNicknameThroughTheServer() throws Exception {
		// Exactly one card is given, so after the change the count must be back to 0.
		UserCentreActivity uc = open(() -> UserCommands.giveNickCards(ACCOUNT, 1));
		press(uc.nickModifySprite);
		((TextView) field(uc.mModifyNickView, "nickEdit")).setText("新昵称");
		press((View) field(uc.mModifyNickView, "deal"));
		await(() -> "新昵称".equals(UserInformation.Nick) ? uc : null);
		assertEquals("新昵称", text(uc.nickText));
		assertEquals(0, GiftDataCommon.myCommodity.lEditNickNameCount);
		assertEquals(-1, uc.RelativeBg.indexOfChild(uc.mModifyNickView));
	}

	@Test
	public void theAreaIsPickedOnTheWheelsAndKept() throws Exception {
		UserCentreActivity uc = open();
		press(uc.areaModifySprite);
		// Drags upward by two fifths of the wheel's height. The product is taken before the
		// division, so a 250 px wheel gives -500 / 5 = -100 px.
		drag(uc.mViewProvince, -2 * uc.mViewProvince.getHeight() / 5);
		assertEquals(2, uc.mViewProvince.getCurrentItem());
		// The expected text joins the province at index 2 with the first entry of cities, which
		// the wheel refills for that province.
		String area = UserCentreActivity.mCityNameStrArray.mProvinceDatas[2] + uc.cities[0];
		press(uc.ModifyCity_deal);
		assertEquals(area, text(uc.areaText));
		// Both the text and the province index are kept in preferences under these keys, alongside
		// the text view.
		assertEquals(area, uc.mSharedPreferences.getString("Prefer_user_city_str", ""));
		assertEquals(2, uc.mSharedPreferences.getInt("Prefer_user_province_index", -1));
	}

	/** A finger down in the middle of the wheel, moved by dy in small steps, then up. */
	static void drag(WheelView wheel, int dy) {
		int[] at = new int[2];
		wheel.getLocationInWindow(at);
		// The centre is in window coordinates because the events are dispatched to the root view,
		// not to the wheel.
		float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f;
		View window = wheel.getRootView();
		// Every event shares downTime t, so together they form one gesture.
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves at 10 ms intervals, each a tenth further along: for dy = -100 they reach
			// y-10, y-20, up to y-100. The UP at t+120 lands on the end point, and the idle lets
			// the wheel settle.
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aPhoneIsBoundWithTheCodeSentToItAndAWrongCodeIsRefused() throws Exception {
		UserCentreActivity uc = open();
		press(uc.MiBaoSprite);
		uc.edit_Phone.setText(PHONE);
		press(uc.Binding_getCode);
		String code = codeSent(uc.Binding_ReGetCode, PHONE);
		// The countdown shows 59 right after the reply. One second of looper time turns it to 58,
		// so it ticks on the main looper.
		assertEquals("重发(59)", text(uc.Binding_ReGetCode));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals("重发(58)", text(uc.Binding_ReGetCode));
		assertFalse(((BitmapDrawable) uc.Binding_ReGetCode.getBackground()).getBitmap().isRecycled()); // the countdown button's picture is drawn

		// Chooses a code that can never equal the real one.
		uc.edit_Code.setText(code.equals("000000") ? "111111" : "000000");
		press(uc.Binding_deal);
		awaitToast(uc, "验证码错误");
		// After the refusal, the server still has no phone for the account.
		assertNull(UserCommands.phone(ACCOUNT));

		uc.edit_Code.setText(code);
		press(uc.Binding_deal);
		// passPhone_mark becomes 1 once the binding succeeds, and the binding panel is then
		// removed.
		await(() -> UserInformation.passPhone_mark == 1 ? uc : null);
		assertEquals(PHONE, UserCommands.phone(ACCOUNT));
		assertEquals(-1, uc.RelativeBg.indexOfChild(uc.BindingPhoneBgView));
	}

	@Test
	public void aBoundPhoneIsReleasedWithTheCodeSentToIt() throws Exception {
		UserCentreActivity uc = open(() -> UserCommands.setSecurity(ACCOUNT, PHONE, null));
		// Because the phone was bound before login, the mark is already 1 when the user centre
		// opens.
		assertEquals(1, UserInformation.passPhone_mark);
		press(uc.MiBaoSprite);
		press(uc.Relieve_getCode);
		String code = codeSent(uc.Relieve_ReGetCode, PHONE);
		assertFalse(((BitmapDrawable) uc.Relieve_ReGetCode.getBackground()).getBitmap().isRecycled()); // the countdown button's picture is drawn
		uc.edit_RelieveCode.setText(code);
		press(uc.Relieve_deal);
		await(() -> UserInformation.passPhone_mark == 0 ? uc : null);
		assertNull(UserCommands.phone(ACCOUNT));
	}

	@Test
	public void withoutABoundPhoneTheLoginPasswordIsSetAfterBinding() throws Exception {
		UserCentreActivity uc = open();
		press(uc.ChangePassSprite);
		uc.edit_Phone.setText(PHONE);
		press(uc.Binding_getCode);
		uc.edit_Code.setText(codeSent(uc.Binding_ReGetCode, PHONE));
		press(uc.Next_deal);
		// Next_deal builds SetPassWOnlyBgView only after the server accepts the code, so both its
		// existence and its attachment are awaited.
		await(() -> uc.SetPassWOnlyBgView != null && uc.SetPassWOnlyBgView.getParent() != null ? uc : null);
		uc.SetPassWOnly_edit.setText("fresh2024");
		press(uc.SetPassWOnly_deal);
		// PassWordService holds the MD5 of the new password as changeToMD5 gives it, while
		// succeedPassword keeps the plain text.
		await(() -> LD_DataTobyte.changeToMD5("fresh2024").equals(UserInformation.PassWordService) ? uc : null);
		assertEquals("fresh2024", uc.mSharedPreferences.getString("succeedPassword", ""));
	}

	@Test
	public void theLoginPasswordChangesWithTheOldOne() throws Exception {
		UserCentreActivity uc = open(() -> UserCommands.setSecurity(ACCOUNT, PHONE, null));
		press(uc.ChangePassSprite);
		uc.ModifyPass_oldPassEdit.setText(PASSWORD);
		uc.ModifyPass_newPassEdit.setText("another77");
		press(uc.ModifyPass_deal);
		await(() -> LD_DataTobyte.changeToMD5("another77").equals(UserInformation.PassWordService) ? uc : null);
		assertEquals(-1, uc.RelativeBg.indexOfChild(uc.ModifyPassBgView));
	}

	@Test
	public void aWeakNewPasswordAndAWrongOldOneAreRefused() throws Exception {
		UserCentreActivity uc = open(() -> UserCommands.setSecurity(ACCOUNT, PHONE, null));
		press(uc.ChangePassSprite);
		uc.ModifyPass_oldPassEdit.setText(PASSWORD);
		uc.ModifyPass_newPassEdit.setText("123456");
		press(uc.ModifyPass_deal);
		assertEquals("密码过于简单、易泄露", toast(uc));
		// The toast is checked without waiting, and no UserPwd_Command appears in the server's
		// log, so the weak password is refused on the device.
		assertFalse(StandInServer.current().seen.toString().contains("UserPwd_Command"));

		uc.ModifyPass_oldPassEdit.setText("not-" + PASSWORD);
		uc.ModifyPass_newPassEdit.setText("another77");
		press(uc.ModifyPass_deal);
		awaitToast(uc, "原密码错误");
		// After the refusal, the change-password panel stays attached.
		assertTrue(uc.RelativeBg.indexOfChild(uc.ModifyPassBgView) != -1);
	}

	@Test
	public void theSecondPasswordIsSetAfterThePhoneIsChecked() throws Exception {
		UserCentreActivity uc = open(() -> UserCommands.setSecurity(ACCOUNT, PHONE, null));
		press(uc.ErJiPassSprite);
		uc.edit_Phone.setText(PHONE);
		press(uc.Binding_getCode);
		uc.edit_Code.setText(codeSent(uc.Binding_ReGetCode, PHONE));
		press(uc.Next_deal);
		await(() -> uc.SetErJiPassBgView != null && uc.SetErJiPassBgView.getParent() != null ? uc : null);
		uc.ErJiPass_PassEdit.setText("safe2468");
		press(uc.ErJiPass_deal);
		// cbPassProtect becomes 1 once the server takes the second password.
		await(() -> UserInformation.cbPassProtect == 1 ? uc : null);
	}

	@Test
	public void theSecondPasswordChangesWithTheOldOneAndAWrongOneIsRefused() throws Exception {
		UserCentreActivity uc = open(() -> UserCommands.setSecurity(ACCOUNT, PHONE, "safe2468"));
		press(uc.ErJiPassSprite);
		uc.ModifyErJi_oldPassEdit.setText("safe0000");
		uc.ModifyErJi_newPassEdit.setText("other1357");
		press(uc.ModifyErJi_deal);
		awaitToast(uc, "原二级密码错误");

		uc.ModifyErJi_oldPassEdit.setText("safe2468");
		// The new-password edit still holds "other1357"; only the old password is corrected.
		press(uc.ModifyErJi_deal);
		// The panel is detached only on success, and the toast is checked after that.
		await(() -> uc.ModifyErJiBgView.getParent() == null ? uc : null);
		assertEquals("二级密码设置成功", toast(uc));
	}

	@Test
	public void theRealNameIsSentWithAValidIdNumber() throws Exception {
		UserCentreActivity uc = open();
		press(uc.RenZhengSprite);
		uc.RealName_name.setText("张三");
		uc.RealName_identityCard.setText(ID_NUMBER);
		press(uc.RealName_deal);
		await(() -> UserInformation.RealName_mark == 1 ? uc : null);
		// The stored name comes back masked: the first character followed by "*".
		assertEquals("张*", UserInformation.RealName);
	}

	@Test
	public void aBadIdNumberIsRefusedBeforeAnythingIsSent() throws Exception {
		UserCentreActivity uc = open();
		press(uc.RenZhengSprite);
		uc.RealName_name.setText("张三");
		uc.RealName_identityCard.setText("110105194912310021");
		press(uc.RealName_deal);
		assertEquals("身份证号码不对", toast(uc));
		// No UserDetail_Command appears in the server's log, so the number is refused before any
		// request is sent.
		assertFalse(StandInServer.current().seen.toString().contains("UserDetail_Command"));
	}

	@Test
	public void backGoesToTheHallAndTheButtonsOpenTheirScreens() throws Exception {
		UserCentreActivity uc = open();
		press(uc.exchangeSprite);
		// Each press records one start, and nextStarted reads them in the same order as the
		// presses.
		assertEquals(YuanBaoActivity.class.getName(), nextStarted().getComponent().getClassName());
		press(uc.userSprite);
		assertEquals(ShoreActivity.class.getName(), nextStarted().getComponent().getClassName());
		press(uc.chargeSprite);
		assertEquals(ChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
		press(uc.back_button);
		assertEquals(StartHallActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
