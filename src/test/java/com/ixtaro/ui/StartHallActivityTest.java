/*
 * Tests the hall screen StartHallActivity from the program's start: account login, the local
 * password check, tourist login across two runs, the saved-account list kept in the SQLite account
 * table, and the game tiles. Each test starts a server through HallSession and starts the hall in
 * a login mode; 1 logs a tourist in and 2 shows the login layer. Replies come asynchronously, so
 * checks poll with await. savedAccounts reads through the hall's own database field, and count
 * tallies request codes in the server's seen log.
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

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtaro.db_DDZ.DateDaseOpenHelper;
import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.ixtaro.ui_aManage.GameStartGdxActiv;
import com.prirazo.cmd_xx.UserInformation;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.RegisterCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The hall's jobs from the program's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class StartHallActivityTest {

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	@Test
	public void accountLoginShowsTheUserAndKeepsTheAccountWithItsPassword() throws Exception {
		StandInServer server = HallSession.startServer();
		long id = server.addAccount(HallSession.ACCOUNT, HallSession.PASSWORD);
		StartHallActivity hall = HallSession.start(2);
		// Remember is ticked before logging in, so the password is stored along with the account.
		tap((View) field(hall, "RememberSelectSprite"));
		// Cleared first, so the signin check sees only events from this login.
		UMGameAgent.EVENTS.clear();
		HallSession.enter(hall, HallSession.ACCOUNT, HallSession.PASSWORD);
		await(() -> HallSession.loggedIn(hall) ? hall : null);

		assertEquals(id, UserInformation.userID);
		assertTrue(UMGameAgent.EVENTS.contains("signin " + HallSession.ACCOUNT)); // reported to the analytics stand-in
		assertEquals("玩家" + id, hall.nickTextSprite.getText().toString());
		assertEquals(10000L, UserInformation.lKuDouCo);
		SharedPreferences prefs = hall.getSharedPreferences("setting", 0);
		assertEquals(HallSession.ACCOUNT, prefs.getString("succeedAccount", ""));
		assertTrue(prefs.getBoolean("Prefer_succeedRemember", false));
		// A remembered account is stored as type 12 with its password; a type 2 row in the list
		// test fills no password.
		assertEquals("12 " + HallSession.PASSWORD, savedAccounts(hall).get(HallSession.ACCOUNT));
	}

	@Test
	public void anEmptyPasswordIsRefusedAndAWrongOneGetsTheServersMessage() throws Exception {
		HallSession.startServer().addAccount(HallSession.ACCOUNT, HallSession.PASSWORD);
		StartHallActivity hall = HallSession.start(2);

		HallSession.enter(hall, HallSession.ACCOUNT, "");
		// An empty password is refused locally, so the toast is present without waiting.
		assertEquals("密码不能为空", HallSession.toast(hall));
		HallSession.enter(hall, HallSession.ACCOUNT, "wrong-password");
		await(() -> "密码错误，请重新输入".equals(HallSession.toast(hall)) ? hall : null);

		String seen = StandInServer.current().seen.toString();
		// Exactly two 1/14 entries, so the empty password sent nothing.
		assertEquals(seen, 2, count(seen, "1/14")); // one attempt, on the agency's connection and Socket_short
		// After a failed login the login layer stays attached.
		assertNotNull(((View) field(hall, "LandLayer")).getParent());
		assertTrue(savedAccounts(hall).isEmpty());
	}

	@Test
	public void aFirstRunLogsATouristInAndALaterRunLogsTheSameTouristInAgain() throws Exception {
		// A fixed ANDROID_ID keeps the device id, and with it the tourist account, the same across
		// both runs.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		StandInServer server = HallSession.startServer();
		StartHallActivity first = HallSession.start(1);
		await(() -> HallSession.loggedIn(first) ? first : null);
		long tourist = UserInformation.userID;
		assertEquals("游客" + tourist, first.nickTextSprite.getText().toString());
		String device = LD_DataTobyte.getImeiNum(first)[0]; // the device id, "a1b2..." unless an earlier test cached another
		// The tourist account is the device id, an underscore, then its second half; an id of
		// "abcdef" would give "abcdef_def".
		assertEquals(device + "_" + device.substring(device.length() / 2), first.getSharedPreferences("setting", 0).getString("VisitorAccount", ""));
		assertEquals("GuanWang_1", RegisterCommands.channel(device + "_" + device.substring(device.length() / 2))); // the manifest's UMENG_CHANNEL
		// The first hall is destroyed, so the second start acts as a later run over the same
		// preferences.
		HallSession.controller.pause().stop().destroy();

		StartHallActivity later = HallSession.start(1);
		await(() -> HallSession.loggedIn(later) ? later : null);

		assertEquals(tourist, UserInformation.userID);
		String seen = server.seen.toString();
		// Two 1/16 requests in all, one for each run.
		assertEquals(seen, 2, count(seen, "1/16"));
		// A 1/14 request follows the last 1/16 request.
		assertTrue(seen, seen.indexOf("1/14") > seen.lastIndexOf("1/16"));
	}

	@Test
	public void theAccountListFillsTheFieldsFromARowAndDeletesARow() throws Exception {
		// The rows are written straight into the table before the hall starts, so the hall's list
		// shows them.
		SQLiteDatabase db = new DateDaseOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		db.insert("account", null, row(12, "kept01", "kept-password"));
		db.insert("account", null, row(2, "plain01", "unused"));
		HallSession.startServer();
		StartHallActivity hall = HallSession.start(2);
		TextView account = (TextView) field(hall, "AccountEditSprite"), password = (TextView) field(hall, "PassWordSprite");
		View remember = (View) field(hall, "RememberSprite");

		tap((View) field(hall, "SelectBarSprite"));
		// View 102 of a row fills the fields from that row; view 101 deletes the row.
		tap(row(hall, 0).findViewById(102));
		assertEquals("kept01", account.getText().toString());
		assertEquals("kept-password", password.getText().toString());
		assertEquals(View.VISIBLE, remember.getVisibility());

		tap((View) field(hall, "SelectBarSprite"));
		tap(row(hall, 1).findViewById(102));
		assertEquals("plain01", account.getText().toString());
		assertEquals("", password.getText().toString());
		// A type 2 row gives an empty password and hides the remember mark.
		assertEquals(View.INVISIBLE, remember.getVisibility());

		tap((View) field(hall, "SelectBarSprite"));
		tap(row(hall, 0).findViewById(101));
		// Deleting row 0 removes kept01 only, and plain01 keeps its type 2.
		assertNull(savedAccounts(hall).get("kept01"));
		assertEquals("2 unused", savedAccounts(hall).get("plain01"));
	}

	@Test
	public void theDdzTileGetsTheRoomListAndOpensTheGameTheOtherTilesAreComingSoon() throws Exception {
		StartHallActivity hall = HallSession.login();

		tap((View) field(hall, "wltImage"));
		// The other tiles answer locally with a toast and start nothing.
		assertEquals("敬请期待", HallSession.toast(hall));
		tap((View) field(hall, "ddzImage"));
		Intent game = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		assertEquals(GameStartGdxActiv.class.getName(), game.getComponent().getClassName());
		assertFalse(game.getBooleanExtra("GotoRoom_mark", true));
		// The list is 8 bytes plus 268 per room, so five rooms make 1348; a list appended twice
		// would fail this check.
		assertEquals(8 + 5 * 268, GameStartGdxActiv.RoomList.length); // the stand-in's five rooms, once
		// The first room points at the local server's game port.
		assertEquals("127.0.0.1", StartHallActivity.mGameRoomList.get(0).szServerAddr);
		assertEquals(StandInServer.GAME_PORT, StartHallActivity.mGameRoomList.get(0).wServerPort);
	}

	static ContentValues row(int type, String account, String password) {
		ContentValues v = new ContentValues();
		// Column names as the hall's table has them, including usename.
		v.put("type", type);
		v.put("usename", account);
		v.put("password", password);
		return v;
	}

	/** Row i of the shown account list. */
	static ViewGroup row(StartHallActivity hall, int i) throws Exception {
		// The list sits inside the private mAccountListBgLayout, so it takes two reflective reads.
		ListView list = (ListView) field(field(hall, "mAccountListBgLayout"), "AccountListView");
		// The list appears only after the SelectBar tap and lays out its rows later, so the helper
		// waits for row i and for the list to be shown.
		await(() -> list.getChildCount() > i && list.isShown() ? list : null);
		return (ViewGroup) list.getChildAt(i);
	}

	/** The account table as "type password" by account. */
	static java.util.Map<String, String> savedAccounts(StartHallActivity hall) throws Exception {
		java.util.Map<String, String> m = new java.util.HashMap<>();
		// try-with-resources closes the cursor, while the database belongs to the hall and stays
		// open.
		try (Cursor c = ((SQLiteDatabase) field(hall, "database")).rawQuery("select usename,type,password from account", null)) {
			while (c.moveToNext()) {
				// Each value reads "type password", for example "12 kept-password".
				m.put(c.getString(0), c.getInt(1) + " " + c.getString(2));
			}
		}
		return m;
	}

	static int count(String s, String part) {
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
		// match, including one at the end; "a1/14b1/14" splits into three pieces and gives 2.
		return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
