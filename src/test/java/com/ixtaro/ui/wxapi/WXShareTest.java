/*
 * Drives the activities page's WeChat share end to end under Robolectric, from the page's share
 * call through the WeChat answer to the reward on the server side. Setup logs in, opens
 * HuoDongActivity from the intent the hall started, taps the first notice entry and keeps that
 * page's WebView. send() calls the page's "android_wx" JavaScript interface, runs SendToWXActivity
 * and returns the intent that starts WXEntryActivity. Each test then checks one outcome: the
 * request's fields, the reward and reload, the report sent through the statistics service once the
 * page is gone, or no reward after a cancel. WXAPIFactory.SENT, UMGameAgent.EVENTS and
 * WXAPIFactory.userAnswer are static, so setup and teardown reset them.
 */
package com.ixtaro.ui.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brinoto.share.SendToWXActivity;
import com.ixtaro.ui.HuoDongActivity;
import com.ixtaro.ui.R;
import com.ixtaro.ui_az_huodong.ContentWebView;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.z_data_statistics.YuYingDataService;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.server.BagCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/**
 * The WeChat share of the activities page as a whole: the page's share button, SendToWXActivity's
 * message, the WeChat stand-in's answer through WXEntryActivity, and the reward asked of the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class WXShareTest {

	/**
	 * Passed to share_wx and expected back as the request's webpageUrl.
	 */
	static final String PAGE = "http://www.hall-service.example/miniphone/hd/share.aspx";

	/**
	 * Kept so a test can hand the page a new intent or destroy it.
	 */
	ActivityController<HuoDongActivity> huoDong;
	/**
	 * The page's reload count shows that WeChat's answer was handled.
	 */
	WebView page;

	@Before
	public void sharePage() throws Exception {
		// Cleared before login so that SENT.get(0) and the event checks see only this test's
		// share.
		WXAPIFactory.SENT.clear();
		UMGameAgent.EVENTS.clear();
		HallSession.login().deal_huoDongSprite();
		huoDong = Robolectric.buildActivity(HuoDongActivity.class, next()).setup();
		HuoDongActivity screen = huoDong.get();
		// await polls until the value is non-null; the notice list and its rows fill in after
		// setup returns.
		ViewGroup list = await(() -> (ViewGroup) field(screen, "myListView_notice"));
		await(() -> list.getChildCount() > 0 ? list : null);
		// The page's WebView is read only after this tap.
		tap(((ViewGroup) list.getChildAt(0)).findViewById(R.id.Image_bg)); // 分享有礼
		page = (WebView) field(field(screen, "mContentWebView"), "contentWebView");
	}

	@After
	public void reset() {
		// userAnswer is static and outlives the test, so a cancel set by one test must not reach
		// the next.
		WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_OK;
		StandInServer.stop();
	}

	/**
	 * Each call takes one recorded activity start, so calls must follow the order in which the
	 * activities were started.
	 */
	static Intent next() throws Exception {
		return await(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** The page's share button and the share activity Android starts for it; WeChat's answer (what it starts). */
	Intent send() throws Exception {
		// The last three share_wx arguments turn up in the request's transaction as userid, id and
		// goodsid.
		long id = UserInformation.userID;
		((ContentWebView) shadowOf(page).getJavascriptInterface("android_wx")).share_wx("分享有礼", PAGE, "一起来斗地主",
				String.valueOf(id), "1", "10001");
		Intent send = next();
		assertEquals(SendToWXActivity.class.getName(), send.getComponent().getClassName());
		// Building SendToWXActivity sends the request and finishes it; the next start must be
		// WXEntryActivity, carrying the answer.
		Activity sender = Robolectric.buildActivity(SendToWXActivity.class, send).setup().get();
		assertTrue(sender.isFinishing());
		Intent answer = next();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		return answer;
	}

	WXEntryActivity share() throws Exception {
		// Setting WXEntryActivity up handles the answer it was started with.
		return Robolectric.buildActivity(WXEntryActivity.class, send()).setup().get();
	}

	@Test
	public void aSharedPageEndsInTheRewardAndAReload() throws Exception {
		long id = UserInformation.userID;
		// balance gives "beans/x"; for "5000/0" beans is 5000, and after the reward "6000/0" is
		// expected.
		long beans = Long.parseLong(BagCommands.balance(id).split("/")[0]);

		assertTrue(share().isFinishing());
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals(PAGE, req.message.mediaObject.webpageUrl);
		assertEquals("分享有礼", req.message.title);
		assertEquals("一起来斗地主", req.message.description);
		assertTrue(req.message.thumbData.length > 0);
		// The transaction text is the failure message, so a mismatch shows what was sent.
		assertTrue(req.transaction, req.transaction.startsWith("h_#userid=" + id + "&id=1&goodsid=10001#"));

		Intent back = next(); // the activities page again, with the answer
		assertEquals(HuoDongActivity.class.getName(), back.getComponent().getClassName());
		// The page gets the answer as a new intent; it asks for the reward and reloads exactly
		// once.
		huoDong.newIntent(back);
		await(() -> shadowOf(page).getReloadInvocations() == 1 ? page : null);
		assertEquals((beans + 1000) + "/0", BagCommands.balance(id));
		assertTrue(UMGameAgent.EVENTS.toString(), UMGameAgent.EVENTS.contains("social WEIXIN_CIRCLE " + HallSession.ACCOUNT + " FEMALE")); // the stand-in's sex 1
	}

	@Test
	public void aShareAnsweredAfterThePageClosedIsReportedByTheStatisticsService() throws Exception {
		long id = UserInformation.userID;
		long beans = Long.parseLong(BagCommands.balance(id).split("/")[0]);
		// send() stops before WXEntryActivity is created, so the page can be gone when the answer
		// arrives.
		Intent answer = send();
		huoDong.pause().stop().destroy();
		shadowOf((Application) RuntimeEnvironment.getApplication()).clearStartedServices(); // the login's statistics, the music

		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
		assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no page opened
		// After the clear, the first started service is the share report, marked 101.
		Intent report = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(101, report.getIntExtra("YunYingData", 0));
		// Robolectric only records started services, so the report is run by hand and the reward
		// awaited.
		Robolectric.buildService(YuYingDataService.class, report).create().startCommand(0, 1);
		await(() -> BagCommands.balance(id).equals((beans + 1000) + "/0") ? report : null);
	}

	@Test
	public void aCancelledShareGivesNoReward() throws Exception {
		// Read when WXEntryActivity answers; reset() restores ERR_OK.
		WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
		assertTrue(share().isFinishing());

		assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no reward asked for
		// No "social" event is logged for a cancelled share.
		assertTrue(UMGameAgent.EVENTS.stream().noneMatch(e -> e.startsWith("social")));
	}
}
