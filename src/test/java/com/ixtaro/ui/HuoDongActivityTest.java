/*
 * Opens HuoDongActivity from a logged-in hall and checks its notice list, the pages its rows open
 * and the JavaScript bridge those pages get. open logs in and has the hall's activity entry start
 * the screen. It then builds the activity with Robolectric from that intent and waits for three
 * rows. look taps a row and returns the page's web view, from which tests read the android_wx
 * bridge. controller keeps the built activity so tests can send it new intents or run it to
 * destroy.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brinoto.share.SendToWXActivity;
import com.ixtaro.ui_az_huodong.ContentWebView;
import com.lannodor.net.ThreeDES;
import com.prirazo.cmd_xx.UserInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.server.BagCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The activities' jobs from the hall, against the stand-in server (a new account sees three activities). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class HuoDongActivityTest {

	/**
	 * The page that row 0 opens; tests compare the loaded URL and the bridge's share arguments
	 * with it.
	 */
	static final String SHARE_PAGE = "http://www.hall-service.example/miniphone/hd/share.aspx";

	/**
	 * Assigned by open, so it is null until a test has called open.
	 */
	ActivityController<HuoDongActivity> controller;

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	/** The hall's activity entry asks for the notices and opens the screen, which shows them. */
	HuoDongActivity open() throws Exception {
		StartHallActivity hall = HallSession.login();
		hall.deal_huoDongSprite();
		// Robolectric records a started activity without launching it, so the intent is taken from
		// the application and built below.
		Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		controller = Robolectric.buildActivity(HuoDongActivity.class, next).setup();
		HuoDongActivity huoDong = controller.get();
		// Waits for the server's notices to fill the list with the three rows a new account sees.
		await(() -> huoDong.myListView_notice != null && huoDong.myListView_notice.getChildCount() == 3 ? huoDong : null);
		return huoDong;
	}

	/** Taps the "look" button of a row and hands back the page's web view. */
	static WebView look(HuoDongActivity huoDong, int row) throws Exception {
		ViewGroup item = (ViewGroup) huoDong.myListView_notice.getChildAt(row);
		// Image_bg is the row's tappable view, and the page then loads in mContentWebView.
		tap(item.findViewById(R.id.Image_bg));
		return (WebView) field(field(huoDong, "mContentWebView"), "contentWebView");
	}

	@Test
	public void theNoticesComeFromTheServerAndAnItemOpensItsPageForTheUser() throws Exception {
		HuoDongActivity huoDong = open();
		// The server lists the share activity first.
		assertEquals("分享有礼", HuoDongActivity.mNoticeList.get(0).getTitle());

		String url = shadowOf(look(huoDong, 0)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(SHARE_PAGE + "?pid="));
		// The pid value is split at '-' and its first part is decrypted with
		// ThreeDES.getThreeDESData(1, 1, ...); it must give the logged-in user's id.
		String uid = ThreeDES.getThreeDESData(1, 1, url.substring(url.indexOf("pid=") + 4).split("-")[0]);
		assertEquals(String.valueOf(UserInformation.userID), uid);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pictures: a recycled one sizes 0, as on a device
	public void theNoticesPicturesComeFromTheWebHostAndGoWithTheScreen() throws Exception {
		HuoDongActivity huoDong = open();
		Bitmap picture = await(() -> huoDong.myImageLoader.getBitmapByIndex(0)); // URL.getContent() as a stream
		// Running the lifecycle through to destroy must recycle the pictures the screen loaded.
		controller.pause().stop().destroy();
		assertTrue(picture.isRecycled());
	}

	@Test
	public void thePagesShareButtonsStartTheWeChatShare() throws Exception {
		ContentWebView bridge = (ContentWebView) shadowOf(look(open(), 0)).getJavascriptInterface("android_wx");

		// share_wx starts the share activity with the page URL and the user id as extras.
		bridge.share_wx("分享有礼", SHARE_PAGE, "一起来斗地主", "10001", "1", "10001");
		Intent share = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(SendToWXActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(SHARE_PAGE, share.getStringExtra("WX_SEND_URL"));
		assertEquals("10001", share.getStringExtra("WX_SEND_HALL_userid"));

		// share_wx_new carries a callback URL and sets the callback mark along with it.
		bridge.share_wx_new("分享有礼", SHARE_PAGE, "一起来斗地主", "http://callback.example/ok");
		share = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("http://callback.example/ok", share.getStringExtra("WX_SEND_HALL_callbackurl"));
		assertTrue(share.getBooleanExtra("WX_SEND_HALL_callbackurlmark", false));
	}

	@Test
	public void thePagesOtherButtonsGoToARoomAndToThePhoneBinding() throws Exception {
		ContentWebView bridge = (ContentWebView) shadowOf(look(open(), 1)).getJavascriptInterface("android_wx");

		// The string arguments reach the hall as int extras 5 and 5, with GotoRoom_mark set.
		bridge.gotoRoom("5", "5");
		Intent hall = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(StartHallActivity.class.getName(), hall.getComponent().getClassName());
		assertTrue(hall.getBooleanExtra("GotoRoom_mark", false));
		assertEquals(5, hall.getIntExtra("GotoRoom_KindId", 0));
		assertEquals(5, hall.getIntExtra("GotoRoom_ServiceId", 0));

		// add_BindingPhone opens UserCentreActivity and sets its static SelfComeMark to 4.
		bridge.add_BindingPhone();
		Intent user = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(UserCentreActivity.class.getName(), user.getComponent().getClassName());
		assertEquals(4, UserCentreActivity.SelfComeMark);
	}

	@Test
	public void aPageOfAnotherSiteCannotUseTheBridge() throws Exception {
		WebView page = look(open(), 1);
		ContentWebView bridge = (ContentWebView) shadowOf(page).getJavascriptInterface("android_wx");
		// The client is asked about loading another site, as a tapped link would cause; after that
		// none of the bridge's calls may start anything.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/"); // a link on the page
		bridge.gotoRoom("5", "5");
		bridge.add_BindingPhone();
		// Runs posted main-thread work so any start the bridge had queued would already show.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theShareRewardIsAskedForOnceAndReloadsThePage() throws Exception {
		WebView page = look(open(), 0);
		long id = UserInformation.userID;
		String transaction = "h_#userid=" + id + "&id=1&goodsid=10001#1700000000000_1"; // as WXEntryActivity hands it on
		// balance gives a string of two numbers joined by '/'; the first is the bean count before
		// the reward.
		String beans = BagCommands.balance(id);

		// A new intent carrying the transaction makes the screen ask for the reward, and success
		// reloads the page once.
		controller.newIntent(new Intent().putExtra("userid", transaction));
		await(() -> shadowOf(page).getReloadInvocations() == 1 ? page : null);
		// Worked: a balance of 10000/0 must become 11000/0.
		assertEquals((Long.parseLong(beans.split("/")[0]) + 1000) + "/0", BagCommands.balance(id));

		controller.newIntent(new Intent().putExtra("userid", transaction)); // the stand-in answers 0 now
		// The loading dialog closing shows the second answer was handled.
		android.app.Dialog loading = (android.app.Dialog) field(controller.get(), "myWaitGameAlertDialog");
		await(() -> loading.isShowing() ? null : page);
		// The refused claim does not reload the page again.
		assertEquals(1, shadowOf(page).getReloadInvocations());
		// Both claims reached the server: two Set_Activation.aspx requests.
		assertEquals(2, StandInServer.current().seen.stream().filter(s -> s.endsWith("Set_Activation.aspx")).count());
	}
}
