/*
 * Drives the backpack screen as a user would. HallSession logs in to the test server, BagCommands
 * puts items in that user's bag on the server, and the screen is opened by tapping the hall's menu
 * and building the activity from the recorded Intent. State is shared through BackPackActivity's
 * static item list and through the server, which is stopped after each test. Private views are
 * read by field name to check paging, using a gift, exchanging a phone card, the exchange records
 * and the nickname card.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtaro.ui_ay_BackPack.BackPackItemData;
import com.ixtaro.ui_ay_BackPack.DuiHuanJiLuView;
import com.ixtaro.ui_ay_BackPack.ModifyNickView;
import com.prirazo.cmd_xx.UserInformation;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.BagCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The backpack's jobs from the hall's menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class BackPackActivityTest {

	@After
	public void stopServer() {
		// Stopping the server here keeps one test's bag and traffic from reaching the next.
		StandInServer.stop();
	}

	/** Logs in, puts the things in the bag, opens the backpack from the hall's menu and waits for its list. */
	static BackPackActivity open(long... idCount) throws Exception {
		StartHallActivity hall = HallSession.login();
		// idCount is read as id, count pairs; for example, open(9301, 3) gives three of item 9301,
		// and open() adds nothing.
		for (int i = 0; i < idCount.length; i += 2) {
			BagCommands.give(UserInformation.userID, idCount[i], (int) idCount[i + 1]);
		}
		BackPackActivity pack = (BackPackActivity) menu(hall, "packageSprite");
		// Both the static data list and the screen's page list must be filled before the screen is
		// returned, because the tests read cells and counts straight away.
		await(() -> BackPackActivity.mBackPackItemData_list.isEmpty() || ((List<?>) field(pack, "mBackPackItem_list")).isEmpty() ? null : pack);
		return pack;
	}

	/** Slides the hall's menu up, taps one of its cells and starts the screen it asks for. */
	static Activity menu(StartHallActivity hall, String cell) throws Exception {
		tap((View) field(hall, "controlSprite"));
		// The cell is tapped only after MenuLayer has no animation left, that is, once the menu
		// has finished sliding up.
		await(() -> ((View) field(hall, "MenuLayer")).getAnimation() == null ? hall : null);
		tap((View) field(hall, cell));
		// Robolectric records started activities instead of launching them, so the Intent is taken
		// here and the activity is built from its component class.
		Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
	}

	/** The grid cell showing this thing. */
	static View cell(BackPackActivity pack, long id) throws Exception {
		List<?> pages = (List<?>) field(pack, "mBackPackItem_list");
		for (int i = 0; i < BackPackActivity.mBackPackItemData_list.size(); i++) {
			if (BackPackActivity.mBackPackItemData_list.get(i).getPropID() == id) {
				// Items are shown ten to a GridView page, so item i sits on page i / 10 at child i
				// % 10; for example, i = 11 is child 1 of page 1.
				return ((GridView) pages.get(i / 10)).getChildAt(i % 10);
			}
		}
		// An absent id fails the test with that id in the message.
		throw new AssertionError("no " + id + " in the bag");
	}

	/**
	 * Reads the client's static copy of the bag, not the server's, and gives 0 for an item that is
	 * absent.
	 */
	static int count(long id) {
		for (BackPackItemData d : BackPackActivity.mBackPackItemData_list) {
			if (d.getPropID() == id) {
				return d.getPropCount();
			}
		}
		return 0;
	}

	@Test
	public void theListComesFromTheServerInPagesOfTenWithArrows() throws Exception {
		BackPackActivity pack = open(9301, 3, 9302, 1, 9303, 1, 9304, 1, 9305, 1, 9306, 1, 9307, 1, 9308, 1, 9309, 1);

		assertEquals(3, count(9301));
		assertEquals(1, count(102)); // the new account's phone card
		// Twelve entries need two pages, ten on page 0 and two on page 1.
		assertEquals(12, BackPackActivity.mBackPackItemData_list.size());
		assertEquals(2, ((List<?>) field(pack, "mBackPackItem_list")).size());
		assertTrue(StandInServer.current().seen.contains("https www.gamehall.example/MiniPhone/WebInterface/Mobile/UserBag_Command.ashx"));
		View left = (View) field(pack, "leftSprite"), right = (View) field(pack, "RightSprite");
		// On page 0 only the right arrow shows. One tap moves CurrentItemIndex to 1, the last
		// page, so the arrows swap.
		assertEquals(View.INVISIBLE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());

		tap(right);
		assertEquals(1, field(pack, "CurrentItemIndex"));
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.INVISIBLE, right.getVisibility());
	}

	@Test
	public void aGiftIsUsedOverTheHallConnectionAndItsCountDrops() throws Exception {
		BackPackActivity pack = open(9301, 3);
		tap(cell(pack, 9301));
		assertEquals("鲜花", ((TextView) field(pack, "GiftTitle")).getText().toString());

		// Clearing EVENTS first means the check at the end sees only this use's report.
		UMGameAgent.EVENTS.clear();
		tap((View) field(pack, "Gift_use"));
		// The client's count goes from 3 to 2 only after the bag is fetched again, so the test
		// waits rather than checking at once.
		await(() -> count(9301) == 2 ? pack : null);

		assertEquals(2, BagCommands.count(UserInformation.userID, 9301));
		// A single page after the refresh shows that the old pages were removed, not kept
		// alongside the new one.
		assertEquals(1, ((ViewGroup) field(pack, "mScrollLayout")).getChildCount()); // the refresh's one page, the old one gone
		// The whole seen log is the failure message, so a miss shows what was actually sent.
		assertTrue(StandInServer.current().seen.toString(), StandInServer.current().seen.toString().contains("102/556"));
		assertEquals("您使用了1个鲜花", HallSession.toast(pack));
		assertTrue(UMGameAgent.EVENTS.contains("use item_xianhua 1 1000.0")); // reported to the analytics stand-in
	}

	@Test
	public void aPhoneCardIsExchangedOnlyForTheSameNumberTypedTwice() throws Exception {
		// No items are added; the phone card 102 is already in a new account's bag.
		BackPackActivity pack = open();
		tap(cell(pack, 102));
		tap((View) field(pack, "Gift_duihuan")); // asks for the numbers used before
		// The exchange frame's fields are awaited because the frame appears only after the earlier
		// numbers are fetched.
		TextView phone = await(() -> (TextView) field(pack, "HuaFei_phoneNum"));
		TextView again = (TextView) field(pack, "Hua_phoneNum_sure");
		View exchange = (View) field(pack, "HuaFei_duihuan");

		phone.setText("13800000000");
		again.setText("13800000001");
		tap(exchange);
		// Mismatched entries are refused at once with a toast, and the card stays in the bag.
		assertEquals("两次输入的号码不一致", HallSession.toast(pack));

		again.setText("13800000000");
		tap(exchange);
		// Once both entries match, the card count drops from 1 to 0 and the server records the
		// number it was cashed to.
		await(() -> count(102) == 0 ? pack : null);
		assertEquals(Arrays.asList("13800000000"), BagCommands.cashedTo(UserInformation.userID));
		assertEquals("兑换成功，5元话费将充入13800000000", HallSession.toast(pack));
	}

	@Test
	public void theExchangeRecordsListTheCardsAwards() throws Exception {
		BackPackActivity pack = open(104, 1);
		tap((View) field(pack, "recordSprite"));
		// The records view is awaited because it is set only after the records arrive.
		DuiHuanJiLuView records = await(() -> (DuiHuanJiLuView) field(pack, "mDuiHuanJiLuView"));

		List<String> texts = new java.util.ArrayList<>();
		StartRun.texts(records, texts);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("5元话费卡", "20元话费卡", "未使用")));
	}

	@Test
	public void theNicknameCardOpensTheNicknameFrame() throws Exception {
		BackPackActivity pack = open(9707, 1);
		tap(cell(pack, 9707));

		ModifyNickView nick = (ModifyNickView) field(pack, "mModifyNickView");
		// indexOfChild gives -1 for a view that is not a child, so any other index shows the
		// nickname frame was added to RelativeBg.
		assertNotEquals(-1, ((ViewGroup) field(pack, "RelativeBg")).indexOfChild(nick));
	}

	@Test
	public void theTestScreenShowsTheBackgroundItBuilds() throws Exception {
		TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
		ViewGroup content = test.findViewById(android.R.id.content);
		// Built without an Intent, TestActivity must place its RelativeBg as the first child of
		// the content view.
		assertEquals(field(test, "RelativeBg"), content.getChildAt(0));
	}
}
