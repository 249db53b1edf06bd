/*
 * Tests GameStartGdxActiv as GameScreen.enter opens it from a logged-in hall: the room screen's
 * tabs, a room's logon at StandInServer, and the hall screens reached from the game. Taps use
 * stage coordinates in the game's 1136x640 design with y up, so each point is tied to the layout.
 * Activity starts are taken one at a time with started(), in the order the taps cause them.
 */
package com.ixtaro.ui_aManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.GameScreen.enter;
import static testsupport.GameScreen.frames;
import static testsupport.GameScreen.screen;
import static testsupport.GameScreen.tap;
import static testsupport.GameScreen.until;
import static testsupport.HallSession.field;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.ixtaro.ui.SettingActivity;
import com.prirazo.dialog.TextDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx_diy.RoomPager;
import com.badlogic.ui_gdx.GameCommonData;
import com.brinoto.cmd_xx.UserSelfInfor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StandInServer;
import testsupport.GameScreen;
import testsupport.HallSession;

/** The game screen from the hall's room list: GameMain's room screen, a room's logon at the stand-in, the hall screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class GameStartGdxActivTest {

	/**
	 * Each test logs in again through enter, so the server is stopped after every test.
	 */
	@After
	public void stopServer() {
		StandInServer.stop();
	}

	@Test
	public void theHallsRoomListShowsOnTheRoomScreen() throws Exception {
		GameStartGdxActiv game = enter();
		Group_Room room = screen(game).mGroup_Room;
		// Four free rooms fill the free pager's slots; the single match room fills only the first
		// slot of its pager.
		assertEquals(4, GameCommonData.mGameRoomList_Free.size());
		assertEquals(1, GameCommonData.mGameRoomList_DaLi.size());

		tap(game, 820, 322); // the free tab
		// The pager is the group's first child; sharing the room's stage shows it is on screen.
		RoomPager page = (RoomPager) ((HorizontalGroup) field(room, "FreeGroup")).getChildren().first();
		assertSame(room.getStage(), page.getStage());
		// Every free slot is cast and checked, so all four must be filled tiles whose star image
		// has a texture.
		for (Object tile : page.RoomList) { // the four free rooms, each with its stars
			assertSame(page, ((Group) tile).getParent());
			assertNotNull(((A_Image) field(tile, "starImage")).getTextureRegion());
		}

		tap(game, 36, 606); // back to the tabs, then the match tab
		tap(game, 320, 322);
		RoomPager match = (RoomPager) ((HorizontalGroup) field(room, "DaLiGroup")).getChildren().first();
		assertSame(room.getStage(), match.getStage());
		assertNotNull(match.RoomList[0]);
		// With one match room, the second slot stays empty.
		assertEquals(null, match.RoomList[1]);
	}

	@Test
	public void aRoomTileLogsOnAtTheRoomsAddressAndAsksToSit() throws Exception {
		GameStartGdxActiv game = enter();
		StandInServer server = StandInServer.current();
		tap(game, 820, 322);
		tap(game, 294, 430); // the first free room

		// Waits until the game port has seen 2/8; 1/2 is then checked without waiting, so it must
		// already have arrived.
		until(() -> server.seen.contains(StandInServer.GAME_PORT + " 2/8") ? true : null);
		assertTrue(server.seen.contains(StandInServer.GAME_PORT + " 1/2"));
		assertEquals(2, Screen_Main.GoldType); // 3/100 reached the game
		assertEquals(UserSelfInfor.userID, Screen_Main.TablePlayerInfor.firstKey().longValue()); // 2/100
	}

	@Test
	public void backToTheHallAndTheHallScreensOfTheRoomMenuOpenAndReturnToTheGame() throws Exception {
		GameStartGdxActiv game = enter();
		Group_Room room = screen(game).mGroup_Room;
		tap(game, 36, 606); // the hall key
		// The hall key starts the hall itself, by its class name.
		assertEquals("com.ixtaro.ui.StartHallActivity", started().getComponent().getClassName());

		tap(game, 1002, 56); // the menu key: the menu slides up
		frames(700);
		tap(game, 693, 100); // the save box: this account has no second password, so the hall asks for one
		Dialog ask = until(() -> ShadowDialog.getLatestDialog() instanceof TextDialog ? ShadowDialog.getLatestDialog() : null);
		assertEquals("您还没有开通保险箱，请前去设置保险箱完善二级密码！", field(ask, "TextStr"));
		ask.dismiss();
		// The menu's other eight points in order; the save box at (693, 100) is left out because
		// it opens the dialog above instead.
		float[][] cells = {{194, 248}, {444, 248}, {693, 248}, {942, 248}, {194, 100}, {444, 100}, {942, 100}, {838, 400}};
		List<String> opened = new ArrayList<>();
		Intent settings = null;
		for (float[] cell : cells) {
			tap(game, cell[0], cell[1]);
			Intent intent = started();
			// Each hall screen opened from the game is marked as coming from the game.
			assertTrue(intent.getBooleanExtra("GameActivityMark", false));
			opened.add(intent.getComponent().getShortClassName());
			// Keeps the seventh start, .SettingActivity, to open it after the loop.
			settings = opened.size() == 7 ? intent : settings;
		}
		assertEquals(Arrays.asList(".ChargeActivity", ".UserCentreActivity", ".BackPackActivity", ".MailActivity",
				".YuanBaoActivity", ".ShoreActivity", ".SettingActivity", ".HuoDongActivity"), opened);

		// the settings screen's back returns to the game, whose menu goes down
		GameScreen.controller.pause().stop();
		// The game was paused and stopped first, as when another activity covers it.
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
		// Back is sent as a down and an up event, as a key press gives both.
		setting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		setting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent back = started();
		assertEquals(GameStartGdxActiv.class.getName(), back.getComponent().getClassName());
		// The game gets the returned intent and comes back to the front; 200 ms of frames let the
		// menu slide down.
		GameScreen.controller.newIntent(back).restart().start().resume();
		frames(200);
		assertFalse((Boolean) field(room, "MenuLayerState"));
	}

	/**
	 * until keeps frames and sockets running while waiting for the next recorded start, which it
	 * takes.
	 */
	static Intent started() throws Exception {
		return until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
