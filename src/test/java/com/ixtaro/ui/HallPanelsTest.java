/*
 * Drives StartHallActivity under Robolectric through the panels that open after a login: gift bag,
 * sign-in, activity web page, first-charge offer, password recovery and the promoter panels. Each
 * test checks the hall's views and also the server-side records kept by ShopCommands,
 * CardCommands, UserCommands and HallPanels. Views are reached by field name through
 * HallSession.field and pressed with tap. Replies that arrive later are waited for with await
 * lambdas that yield null until the expected state appears. stopServer stops the StandInServer
 * after every test, and open, signIn, dialogText and awaitToast are shared by several tests.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import TorvaLix.frame.ImageAdaptive;

import com.brinoto.share.SendToWXActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.TextDialog;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.CardCommands;
import stub.server.HallPanels;
import stub.server.ShopCommands;
import stub.server.StandInServer;
import stub.server.UserCommands;
import testsupport.HallSession;

/** The panels the hall opens after a login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class HallPanelsTest {

	/**
	 * Base of the web interface address that the promoter test calls directly to record a
	 * withdrawal made from another phone; the command path and query are appended where it is
	 * used.
	 */
	static final String WEB = "http://www.game-hall.example/MiniPhone/WebInterface/";
	/**
	 * Set only by tests that start the server themselves; tests going through HallSession.login
	 * leave it null.
	 */
	StandInServer server;

	@After
	public void stopServer() {
		// Static, so it runs after every test, including those that never assigned the server
		// field.
		StandInServer.stop();
	}

	@Test
	public void closingEachPanelOfTheLoginOpensTheNext() throws Exception {
		server = HallSession.startServer();
		StartHallActivity hall = HallSession.start(1); // a first run registers a tourist: a new account
		// The lambda yields null until the hall reports a login, so nothing below runs against a
		// half-logged-in hall.
		await(() -> HallSession.loggedIn(hall) ? true : null);
		assertEquals(12000, ShopCommands.balances(UserInformation.Account_true)[0]); // the gift bag is credited
		// The client's copy of the balance must agree with the server's 12000.
		assertEquals(12000, UserInformation.lKuDouCo);

		tap((View) field(hall.mNewGiftBagView, "GetDoSprite")); // the goods are shown, then taken
		// mNewGiftShow exists only once the tap's reply has been handled, so it is awaited rather
		// than read at once.
		Object goods = await(() -> field(hall.mNewGiftBagView, "mNewGiftShow"));
		tap((View) field(goods, "SureSpr"));
		// Taking the goods clears the gift bag reference, and the chain then attaches the sign-in
		// panel.
		assertNull(hall.mNewGiftBagView);
		assertNotNull(hall.mSignView.getParent());
		// Each back press closes the top panel and the chain opens the next: sign-in, then the
		// activity page, then the first charge.
		hall.deal_KEYCODE_BACK();
		assertNotNull(hall.mStartUrlView.getParent()); // the activity page, for this user
		String page = shadowOf((WebView) field(hall.mStartUrlView, "contentWebView")).getLastLoadedUrl();
		// Only the text up to the first '=' is compared because the pid value differs per user;
		// for a page of StartUrl_First?pid=abc the compared prefix is StartUrl_First?pid=.
		assertEquals(StartHallActivity.StartUrl_First + "?pid=", page.substring(0, page.indexOf('=') + 1));
		hall.deal_KEYCODE_BACK();
		assertNotNull(hall.mFirstChargeView.getParent());
		hall.deal_KEYCODE_BACK();
		// After the last back press, no panel of the chain is left attached.
		assertNull(hall.mFirstChargeView.getParent());
		assertNull(hall.mStartUrlView.getParent());

		// The bridge is still read from the web view of the detached activity page.
		Object bridge = shadowOf((WebView) field(hall.mStartUrlView, "contentWebView")).getJavascriptInterface("android_wx");
		// getMethod finds only a public gotoHongDong taking one String.
		Method go = bridge.getClass().getMethod("gotoHongDong", String.class);
		assertNotNull(go.getAnnotation(JavascriptInterface.class)); // all a page's script can call (targetSdkVersion 22)
		go.invoke(bridge, StartHallActivity.StartUrl_First); // the activity page's button
		// The started intent is awaited after the call and must carry the address given to
		// gotoHongDong.
		Intent activity = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(StartHallActivity.StartUrl_First, activity.getStringExtra(HuoDongActivity.goto_item_str));
	}

	@Test
	public void theLoginsNoticeCountsReminderAndActivityButtonsShow() throws Exception {
		StartHallActivity hall = HallSession.login();
		// Text_true shows the notice the server sent with the login, which HallPanels.notice
		// holds.
		assertEquals(HallPanels.notice, ((TextView) field(hall, "Text_true")).getText().toString());
		View menu = hall.MenuLayer;
		assertEquals(menu, hall.MailNotice_Sp.getParent()); // two unread mails
		assertEquals(menu, hall.HuoDongNotice_Sp.getParent()); // activities not seen yet
		// The menu's own badge is attached next to the mail and activity badges.
		assertEquals(menu, hall.MenuNotice_Sp.getParent());
		// The latest dialog must be the TextDialog with the reminder raised by the login.
		assertEquals("您的帐号暂未进行实名认证，长时间游戏将影响您的游戏等级成长！", dialogText());

		// Tapping the activity image starts HuoDongActivity at once, so the intent is read without
		// waiting.
		tap(hall.HongDongImage);
		Intent activities = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HuoDongActivity.class.getName(), activities.getComponent().getClassName());
		assertEquals(StartHallActivity.HuoDongUrl_First, activities.getStringExtra(HuoDongActivity.goto_item_str));
		// Keeps the previous check from passing on two empty strings.
		assertFalse(StartHallActivity.HuoDongUrl_First.isEmpty());
	}

	@Test
	public void signingInGivesTheDaysRewardOnce() throws Exception {
		StartHallActivity hall = open();
		// Balance before signing in; the day's reward adds 500 to it.
		long beans = UserInformation.lKuDouCo;
		tap((View) field(hall.mSignView, "GetDoSprite"));
		// Waits for the client balance to show the reward, which comes with the server's reply.
		await(() -> UserInformation.lKuDouCo == beans + 500 ? true : null);
		// The server has credited the same 500.
		assertEquals(beans + 500, ShopCommands.balances(HallSession.ACCOUNT)[0]);
		assertEquals("0", signIn(hall)); // the stand-in refuses a second sign-in the same day
	}

	@Test
	public void aSignInAlreadyMadeTodayElsewhereIsRefused() throws Exception {
		StartHallActivity hall = open();
		long beans = UserInformation.lKuDouCo;
		// The server accepts this sign-in first, so the panel's own request later in the test is
		// the day's second.
		assertEquals("1", signIn(hall)); // the same user on another phone
		tap((View) field(hall.mSignView, "GetDoSprite"));
		// The server refuses the panel's sign-in and the hall shows the failure toast.
		awaitToast(hall, "签到失败");
		// The client keeps its old balance while the server holds the 500 from the first sign-in,
		// so the two differ by the reward.
		assertEquals(beans, UserInformation.lKuDouCo);
		assertEquals(beans + 500, ShopCommands.balances(HallSession.ACCOUNT)[0]);
	}

	@Test
	public void theFirstChargeRewardAsksForARechargeThenIsCreditedOnceAfterOne() throws Exception {
		StartHallActivity hall = open();
		hall.deal_KEYCODE_BACK(); // the sign-in and the activity page close, the chain opens the first charge
		hall.deal_KEYCODE_BACK();
		// Before any recharge, the reward button sends the user to ChargeActivity instead of
		// paying out.
		tap((View) field(hall.mFirstChargeView, "GetDoSprite"));
		Intent charge = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());

		// A card worth 3000 for the recharge request sent next.
		CardCommands.addCard("123456789012", "12345678", 3000);
		// Recharges the account with that card, using the hall's pid.
		hall.deal_send_net_get("http://www.charge-host.example/MiniPhone/WebInterface/RealCard.aspx?type=Recharge"
				+ "&CardNumber=123456789012&CardPassWord=12345678&rbMode=1&pid=" + ImageAdaptive.get_pid());
		// A new hall logs in again so that its login reads the account as it is after the
		// recharge.
		StartHallActivity again = HallSession.start(2);
		HallSession.enter(again, HallSession.ACCOUNT, HallSession.PASSWORD);
		await(() -> HallSession.loggedIn(again) ? true : null);
		// Two back presses reach the first-charge panel, as at the start of this test.
		again.deal_KEYCODE_BACK();
		again.deal_KEYCODE_BACK();
		tap((View) field(again.mFirstChargeView, "GetDoSprite"));
		Object goods = await(() -> field(again.mFirstChargeView, "mFirstRewardShow"));
		// Worked: 10000 start balance, plus the 3000 card, plus a reward of half of it (1500),
		// gives 14500.
		assertEquals(10000 + 3000 + 1500, UserInformation.lKuDouCo); // half the charge on top
		assertEquals(20, UserInformation.yuanBaoNum);
		// The server shows the same 14500, so the reward was credited there as well.
		assertEquals(14500, ShopCommands.balances(HallSession.ACCOUNT)[0]);

		// Confirms the goods, then reopens the panel through ChargeImage to claim a second time.
		tap((View) field(goods, "SureSpr"));
		tap(again.ChargeImage);
		tap((View) field(again.mFirstChargeView, "GetDoSprite"));
		// The second claim is refused with a toast.
		awaitToast(again, "您已经领取了首充奖励");
		// The refused claim leaves the server balance at 14500.
		assertEquals(14500, ShopCommands.balances(HallSession.ACCOUNT)[0]);
	}

	@Test
	public void aForgottenPasswordIsSetAgainWithTheCodeSentToTheBoundPhone() throws Exception {
		server = HallSession.startServer();
		server.addAccount(HallSession.ACCOUNT, HallSession.PASSWORD);
		// Binds a phone number to the account so recovery can send a code to it; the last argument
		// is left null.
		UserCommands.setSecurity(HallSession.ACCOUNT, "13800138000", null);
		StartHallActivity hall = HallSession.start(2);
		tap((View) field(hall, "findPasswordSpr"));
		Object find = hall.mFindPassWordVewBg;
		tap((View) field(find, "AccountTitle"));
		((TextView) field(find, "AM_Check_Edit_account")).setText("nobody01");
		// An unknown account is refused with a toast before any phone step.
		tap((View) field(find, "AccountMobileCheck_Next"));
		awaitToast(hall, "帐号不存在");
		((TextView) field(find, "AM_Check_Edit_account")).setText(HallSession.ACCOUNT);
		tap((View) field(find, "AccountMobileCheck_Next"));
		// A known account moves on to checking its bound phone.
		awaitToast(hall, "请验证绑定的手机");
		// The bound number is shown masked, keeping the first three and last four digits:
		// 13800138000 shows as 138****8000.
		assertEquals("138****8000", ((TextView) field(find, "edit_Phone")).getText().toString());

		tap((View) field(find, "Binding_getCode"));
		awaitToast(hall, "验证码已发送至您的手机");
		assertTrue(((TextView) field(find, "Binding_ReGetCode")).getText().toString().startsWith("重发(")); // the countdown
		assertFalse(((BitmapDrawable) ((View) field(find, "Binding_ReGetCode")).getBackground()).getBitmap().isRecycled()); // its picture is drawn
		// The code the server issued for the bound phone.
		String code = UserCommands.lastCode("13800138000");
		((TextView) field(find, "edit_Code")).setText(code.equals("000000") ? "000001" : "000000");
		// The code typed in just before always differs from the real one (000001 when the real one
		// is 000000, otherwise 000000), so the server must reject it.
		tap((View) field(find, "Next_deal"));
		awaitToast(hall, "验证码错误");
		((TextView) field(find, "edit_Code")).setText(code);
		// The real code passes and the panel asks for a new password.
		tap((View) field(find, "Next_deal"));
		awaitToast(hall, "验证成功，请设置新密码");
		((TextView) field(find, "SetPassWOnly_edit")).setText("newpass88");
		tap((View) field(find, "SetPassWOnly_deal"));
		awaitToast(hall, "密码修改成功，请用新密码登录");

		HallSession.enter(hall, HallSession.ACCOUNT, "newpass88"); // the login layer is back
		// Logging in with the new password shows the server stored it.
		await(() -> HallSession.loggedIn(hall) ? true : null);
	}

	@Test
	public void aPromoterWithdrawsNoMoreThanTheMoneyNotYetTaken() throws Exception {
		server = HallSession.startServer();
		String code = server.promoterCode; // the promoter the stand-in starts with
		// Three friends write the promoter's code, 5 yuan each, so 3 × 5 = 15 is withdrawable.
		for (int i = 1; i <= 3; i++) {
			server.addAccount("friend0" + i, "password");
			HallPanels.writeCode(server, "friend0" + i, code); // 5 yuan each
		}
		StartHallActivity hall = HallSession.start(2);
		HallSession.enter(hall, StandInServer.PROMOTER, StandInServer.PROMOTER_PASSWORD);
		await(() -> HallSession.loggedIn(hall) ? true : null);
		HallSession.closePanels(hall);
		tap(hall.TGShowImage);
		// The start panel is created first and attached later, so both its field and its parent
		// are awaited.
		Object start = await(() -> field(hall.mTG_Control, "mTG_Start"));
		await(() -> ((View) start).getParent() != null ? true : null);
		assertEquals("15", ((TextView) field(start, "AbleTXTextSpr")).getText().toString());
		// seen records every request the server got; the promoter command must be among them.
		assertTrue(server.seen.contains("https www.gamehall.example/MiniPhone/WebInterface/Mobile/Activity/UserExtend_Command.ashx"));
		tap((View) field(start, "inviteSprite")); // the invitation goes to the WeChat share
		Intent share = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(SendToWXActivity.class.getName(), share.getComponent().getClassName());
		// The share link carries the promoter's code at its end.
		assertTrue(share.getStringExtra(SendToWXActivity.WX_SEND_URL).endsWith("?code=" + code));
		// Opens the phone-credit withdrawal panel, whose fields are filled next.
		tap((View) field(start, "TX_HFSprite"));
		Object phone = field(hall.mTG_Control, "mTG_TX_To_HuaFei");
		((TextView) field(phone, "MobileEdit")).setText("13800138000");
		((TextView) field(phone, "SureMobileEdit")).setText("13800138000");

		// meanwhile 10 yuan go out from another phone: 10 more is over what is left
		hall.deal_send_net_get(WEB + "Mobile/Activity/UserExtend_Command.ashx?GetType=UserMobileCash&pid=" + ImageAdaptive.get_pid()
				+ "&CashMoney=10&MobilePhone=13900139000");
		((TextView) field(phone, "ChargeValueEdit")).setText("10");
		// Worked: 15 earned minus the 10 taken from the other phone leaves 5, so asking for 10 is
		// refused and the toast names the 5 left.
		tap((View) field(phone, "sure_button"));
		awaitToast(hall, "提现金额超过可提现金额5元");
		((TextView) field(phone, "ChargeValueEdit")).setText("5");
		// Exactly the 5 left is accepted.
		tap((View) field(phone, "sure_button"));
		awaitToast(hall, "提现申请已提交，5元将转入手机13800138000");
		// promoterMoney gives earned/taken: 15 earned, and 10 from the other phone plus these 5
		// taken.
		assertEquals("15/15", HallPanels.promoterMoney(server, StandInServer.PROMOTER));
	}

	@Test
	public void aPlayerWritesAPromotersCodeOnceForTheGoods() throws Exception {
		server = HallSession.startServer();
		String code = server.promoterCode;
		server.addAccount("friend01", "password");
		StartHallActivity hall = HallSession.start(2);
		HallSession.enter(hall, "friend01", "password");
		await(() -> HallSession.loggedIn(hall) ? true : null);
		HallSession.closePanels(hall);
		// Opens the panel for writing a promoter's code.
		tap(hall.TGCodeImage);
		Object panel = field(hall.mTG_Control, "mTG_Code");
		((TextView) field(panel, "codeEdit")).setText(code);
		tap((View) field(panel, "SureSprite"));

		// Waits for the success TextDialog and keeps it so its button can be pressed.
		Dialog done = await(() -> "推荐码填写成功".equals(dialogText()) ? ShadowDialog.getLatestDialog() : null);
		// Once a code is written, the code entry image is removed from the hall.
		assertNull(hall.TGCodeImage.getParent());
		tap((View) field(done, "SureSprite"));
		assertNotNull(hall.mNewGiftBagView.getParent()); // the prize's goods
		// Worked: the 10000 start balance plus the 1000 prize.
		assertEquals(10000 + 1000, ShopCommands.balances("friend01")[0]);
		// The promoter earned 5 and nothing has been taken yet.
		assertEquals("5/0", HallPanels.promoterMoney(server, StandInServer.PROMOTER));
		// Writing a code a second time is refused by the server.
		assertEquals("您已经填写过推荐码", HallPanels.writeCode(server, "friend01", code));
	}

	/** The hall right after HallSession's account logged in, its panels open. */
	StartHallActivity open() throws Exception {
		server = HallSession.startServer();
		// The account must exist on the server before the hall logs in with it.
		server.addAccount(HallSession.ACCOUNT, HallSession.PASSWORD);
		StartHallActivity hall = HallSession.start(2);
		HallSession.enter(hall, HallSession.ACCOUNT, HallSession.PASSWORD);
		await(() -> HallSession.loggedIn(hall) ? true : null);
		// An attached sign-in panel shows the login's panel chain has begun, which the tests' back
		// presses rely on.
		assertNotNull(hall.mSignView.getParent());
		return hall;
	}

	/** UserSignIn_Command for the hall's user, as SignView sends it; the body. */
	static String signIn(StartHallActivity hall) throws Exception {
		return hall.deal_send_net_get("http://www.hall-server.example/MiniPhone/WebInterface/Mobile/Activity/"
				+ "UserSignIn_Command.ashx?GetType=UserSignIn&pid=" + ImageAdaptive.get_pid());
	}

	/** The text of the TextDialog shown last. */
	static String dialogText() throws Exception {
		Dialog d = ShadowDialog.getLatestDialog();
		// Yields null when no dialog has shown or the last one is not a TextDialog; instanceof is
		// false on null, so field is never called on it.
		Object text = d instanceof TextDialog ? field(d, "myTextSprite") : null;
		return text == null ? null : ((TextView) text).getText().toString();
	}

	static void awaitToast(StartHallActivity hall, String text) throws Exception {
		// text is the receiver of equals, so a null toast simply fails the check and the wait goes
		// on.
		await(() -> text.equals(HallSession.toast(hall)) ? true : null);
	}
}
