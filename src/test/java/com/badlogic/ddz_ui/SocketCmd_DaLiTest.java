package com.badlogic.ddz_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.GameScreen.enter;
import static testsupport.GameScreen.frames;
import static testsupport.GameScreen.screen;
import static testsupport.GameScreen.tap;
import static testsupport.GameScreen.until;
import static testsupport.HallSession.ACCOUNT;
import static testsupport.HallSession.field;

import android.content.Intent;
import android.os.Environment;

import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_AwardInfo;
import com.badlogic.common.TextDialog_Group;
import com.badlogic.ddz_game.JiangZhuang_Group;
import com.badlogic.ddz_room.BaoMing_Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.ixtaro.ui_aManage.GameStartGdxActiv;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.GameCommands;
import stub.server.MatchCommands;
import stub.server.ShopCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/**
 * The match room (wDifKindID 3) as Screen_Main joins it to SocketCmd_DaLi, against the stand-in's
 * match of six with robot players; its hands are played in trustee (the first clock runs out).
 * Seeded deals: 3, the user wins the match; 5, the user is out after the preliminary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class SocketCmd_DaLiTest {

	static final long BEANS = 10000, FEE = 100;
	static final String MATCH = StandInServer.MATCH_PORT + " ";

	GameStartGdxActiv game;
	Screen_Main main;
	StandInServer server;
	BaoMing_Group panel;

	@After
	public void stopServer() {
		StandInServer.stop();
		GameCommands.random = new Random();
	}

	@Test
	public void theSignUpPanelTakesTheFeeCountsAndCancelGivesItBack() throws Exception {
		enterMatchRoom(1);
		assertEquals("100酷豆", text(field(panel, "selectWLabel"))); // 3/128
		assertTrue(text(field(panel, "startTime_WLabel")).contains("满6人开赛"));
		assertEquals("6", main.mGroup_Room.mMARTH_RULE.mRewardItemList.get(0)); // 3/129
		assertEquals(3, Group_Room.mMatchIntroduce.mRewardItemList.size()); // 3/126
		assertTrue(text(field(panel, "BaoMingNum_WLabel")).endsWith("3人")); // 13/455: the robots waiting

		tap(game, 714, 187); // sign up: 2/451, 13/453 signed
		until(() -> on((Actor) field(panel, "BaoMingOk_Wait")) ? true : null);
		assertEquals(BEANS - FEE, ShopCommands.balances(ACCOUNT)[0]);
		assertTrue(text(field(panel, "BaoMingNum_WLabel")).endsWith("4人"));

		tap(game, 714, 187); // cancel: 2/452, 13/453 no longer signed
		until(() -> on((Actor) field(panel, "BaoMingStart_Wait")) ? true : null);
		assertTrue(server.seen.contains(MATCH + "2/452"));
		assertEquals(BEANS, ShopCommands.balances(ACCOUNT)[0]);
	}

	@Test
	public void tooFewBeansRefuseTheSignUp() throws Exception {
		enterMatchRoom(1);
		MatchCommands.setBeans(ACCOUNT, FEE - 1); // spent elsewhere after the panel opened
		tap(game, 714, 187);
		TextDialog_Group refused = until(() -> {
			Actor top = main.Root_Group.getChildren().peek();
			return top instanceof TextDialog_Group ? (TextDialog_Group) top : null;
		});
		assertEquals("您的酷豆不足100，报名失败", refused.Content_Str); // 13/454
		assertTrue(on((Actor) field(panel, "BaoMingStart_Wait"))); // the sign-up button stays
		assertEquals(FEE - 1, ShopCommands.balances(ACCOUNT)[0]);
	}

	@Test
	public void aFullMatchLogsOnAtTheMatchServerAndDealsTheFirstHand() throws Exception {
		enterMatchRoom(3);
		tap(game, 714, 187);
		Group_Game table = until(() -> main.mGroup_Game); // 13/460, 1/4, then a seat (13/457) and the free scene
		assertTrue(server.seen.contains(MATCH + "1/4"));
		assertTrue(Group_Game.DaLiType);
		until(() -> table.mySelf_Hold_Card_Group.Receive_card_size == 17 ? true : null);
		assertEquals(6, Group_Game.CurrentPeople); // 103/701, 103/703
		assertEquals(2, table.MatchScene_DaLi); // the preliminary
		assertEquals(1, table.GameCount); // 103/705
		// a robot bids first and calls; its bid comes as 100/101, which gives the user the grab
		until(() -> on(field(table.myBg_Operate_Group, "GrabLordImage")) ? true : null);
	}

	@Test
	public void betweenHandsTheWaitingPanelShowsTheRanksThoseOutLeaveTheBoardAndMaySignUpAgain() throws Exception {
		enterMatchRoom(5);
		tap(game, 714, 187);
		Group_Game table = until(() -> main.mGroup_Game);
		until(() -> on(table.myGameOver_Group) ? true : null); // the hand in trustee
		until(() -> on(table.myDaLiWait_Group) ? true : null);
		assertEquals(1, Screen_Main.TablePlayerInfor.size()); // 13/457: off the table
		List<String> ranks = MatchCommands.ranking(ACCOUNT);
		until(() -> nick(0).equals(ranks.get(0)) && nick(5).equals(ranks.get(5)) ? true : null); // 13/459 after 13/467
		for (int i = 0; i < 6; i++) {
			assertEquals(ranks.get(i), nick(i));
		}

		tap(game, 758, 80); // the rank button: the board, saved as DaLi_PaiMing_group_all_
		assertTrue(on(table.myMenu_Group.DaLi_Menu_PaiMing));
		File saved = new File(Environment.getExternalStorageDirectory(), "DaLi_PaiMing_group_all_.txt");
		assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("--nick--"));

		// the preliminary is over: the last three are out (13/461), the user among them, who gets the certificate
		JiangZhuang_Group award = until(() -> table.getContain_JiangZhuang_Group() ? table.myJiangZhuang_Group : null);
		CMD_GF_Match_AwardInfo info = (CMD_GF_Match_AwardInfo) field(award, "AwardInfo_here");
		assertEquals(ranks.indexOf(UserSelfInfor.Nick) + 1, info.wMatchOrder);
		assertTrue(info.wMatchOrder > 3);
		for (int i = 3; i < 6; i++) {
			assertNull(SocketCmd_DaLi.Paiming_Infor_Array[i]);
		}

		// 13/460 back to the sign-up room (1/5) lets the certificate sign up again: the panel, 2/451, the fee
		until(() -> (Boolean) field(award, "ContinueBaoMing_able") ? true : null);
		tap(game, 899, 77);
		until(() -> on(main.mGroup_Room.mRoom_BaoMing) && on(field(main.mGroup_Room.mRoom_BaoMing, "BaoMingOk_Wait")) ? true : null);
		assertNull(main.mGroup_Game);
		assertEquals(2, server.seen.stream().filter((MATCH + "2/451")::equals).count());
		assertEquals(BEANS - 2 * FEE, ShopCommands.balances(ACCOUNT)[0]);
	}

	@Test
	public void theWinnerIsPromotedGetsTheCertificateSharesItAndGoesOnToTheActivities() throws Exception {
		enterMatchRoom(3);
		tap(game, 714, 187);
		Group_Game table = until(() -> main.mGroup_Game);
		Actor promotion = until(() -> on(field(table.myAnimation_Group, "mJinJiAnimaActor")) ? (Actor) field(table.myAnimation_Group, "mJinJiAnimaActor") : null); // 103/708
		assertSame(table.myAnimation_Group, promotion.getParent());
		JiangZhuang_Group award = until(() -> table.getContain_JiangZhuang_Group() ? table.myJiangZhuang_Group : null); // 103/713
		CMD_GF_Match_AwardInfo info = (CMD_GF_Match_AwardInfo) field(award, "AwardInfo_here");
		assertEquals(1, info.wMatchOrder);
		assertEquals("500酷豆", info.szMatchAward);
		assertEquals(BEANS - FEE + 500, ShopCommands.balances(ACCOUNT)[0]);
		until(() -> (Boolean) field(award, "ContinueBaoMing_able") ? true : null); // 13/460 back to the sign-up room, 1/5
		assertTrue(server.seen.contains(MATCH + "1/5"));

		tap(game, 568, 77); // share: the targets slide up; the friends' circle
		frames(500);
		tap(game, 412, 116);
		Intent share = until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("com.brinoto.share.SendToWXActivity", share.getComponent().getClassName());
		assertEquals(1, share.getIntExtra("WX_SEND_RANKING", 0));

		frames(200);
		tap(game, 568, 500); // the shade closes the share panel; the activities (the winner of a red-packet room)
		tap(game, 709, 260);
		Intent activities = until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("com.ixtaro.ui.HuoDongActivity", activities.getComponent().getClassName());
		assertNull(main.mGroup_Game);
	}

	// ------------------------------------------------------------ helpers
	/** The room screen's match tab and its room: the sign-up panel. */
	void enterMatchRoom(long seed) throws Exception {
		GameCommands.random = new Random(seed);
		game = enter();
		main = screen(game);
		server = StandInServer.current();
		tap(game, 320, 322);
		tap(game, 294, 430);
		panel = until(() -> on(main.mGroup_Room.mRoom_BaoMing) ? main.mGroup_Room.mRoom_BaoMing : null); // 1/2, ..., 1/102
		until(() -> text(field(panel, "BaoMingNum_WLabel")).endsWith("人") ? true : null);
	}

	static boolean on(Object actor) {
		return actor != null && ((Actor) actor).getStage() != null;
	}

	static String text(Object label) {
		return ((Label) label).getText().toString();
	}

	static String nick(int slot) {
		PlayerInfor p = SocketCmd_DaLi.Paiming_Infor_Array[slot];
		return p == null ? "" : p.NickName;
	}
}
