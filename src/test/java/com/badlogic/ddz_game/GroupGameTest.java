package com.badlogic.ddz_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.GameScreen.enter;
import static testsupport.GameScreen.frames;
import static testsupport.GameScreen.screen;
import static testsupport.GameScreen.tap;
import static testsupport.GameScreen.until;
import static testsupport.HallSession.field;

import android.view.MotionEvent;

import com.badlogic.cmd_recieve.CMD_S_BankCardTypeInfo;
import com.badlogic.ddz_game_help.GameCentreText;
import com.badlogic.ddz_game_help.LordCardsJiaBei_Actor;
import com.badlogic.ddz_ui.Group_Game;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ixtaro.ui_aManage.GameStartGdxActiv;

import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.GameCommands;
import stub.server.StandInServer;
import testsupport.GameScreen;
import testsupport.HallSession;

/** The card table (Group_Game as Screen_Main joins it) against the stand-in's table with two robots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class GroupGameTest {

	GameStartGdxActiv game;
	Group_Game table;
	StandInServer server;

	@After
	public void stopServer() {
		StandInServer.stop();
		GameCommands.random = new Random();
	}

	@Test
	public void aQuickSeatGetsTheTableWithBothPlayersAndReadies() throws Exception {
		sit(1);
		until(() -> sent("101/2") ? true : null);
		String seen = server.seen.toString();
		assertTrue(seen, seen.indexOf("2/8") < seen.indexOf("101/1") && seen.indexOf("101/1") < seen.indexOf("2/9")
				&& seen.lastIndexOf("2/9") < seen.indexOf("101/2"));
		until(() -> Screen_Main.TablePlayerInfor.size() == 3 ? true : null);
		assertTrue(on(table));
		Player_Infor_Group heads = table.myPlayer_Infor_Group;
		until(() -> !heads.Nick_Left.isEmpty() && !heads.Nick_Right.isEmpty() ? true : null);
		assertTrue(heads.Nick_Left + heads.Nick_Right, (heads.Nick_Left + heads.Nick_Right).matches("机器人.机器人."));
	}

	@Test
	public void theDealGivesSeventeenCardsAndEndsWithSendCardEnd() throws Exception {
		sit(1);
		until(() -> sent("100/11") ? true : null);
		assertEquals(17, table.mySelf_Hold_Card_Group.Receive_card_size);
	}

	@Test
	public void callingTheLordGivesTheBottomCards() throws Exception {
		sit(1); // the user bids first
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		until(() -> on(ops.CallLordImage) ? true : null);
		tapOn(ops.CallLordImage);
		until(() -> table.mySelf_Hold_Card_Group.Receive_card_size == 20 ? true : null);
		until(() -> sent("100/1") ? true : null);
		assertTrue(table.myPlayer_Infor_Group.LordMark_Self);
		assertTrue(on(ops.LordCardsBack[0])); // the bottom cards turn face up
		assertEquals(3, ops.LordCard.length);
	}

	@Test
	public void doublingIsSentAndShownForTheTable() throws Exception {
		lord(1);
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		until(() -> on(ops.JiaBeiImage) ? true : null);
		tapOn(ops.JiaBeiImage);
		until(() -> sent("100/10") ? true : null);
		assertTrue(ops.isJiaBei_Self());
		until(() -> on(ops.ChuPaiImage) ? true : null); // 100/109: the doubling is over, the lord leads
	}

	@Test
	public void showingTheCardsWhileDealingRaisesTheStake() throws Exception {
		sit(1);
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		until(() -> on(ops.MingPaiZhanImage) ? true : null);
		tapOn(ops.MingPaiZhanImage);
		until(() -> sent("100/9") ? true : null);
		assertTrue(table.myPlayer_Infor_Group.MingPaiMark_Self);
		until(() -> ops.TotalTimes.get_TimesNum() >= 3 ? true : null); // 100/106: four times early in the deal, three later
	}

	@Test
	public void playsAreCheckedByTheRulesSentAndFollowedHintAndPassToo() throws Exception {
		lord(1); // 20 cards: 16 15 14 14 14 13 13 13 12 12 11 11 11 10 10 9 5 5 4 3
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		Self_Hold_Card_Group hand = table.mySelf_Hold_Card_Group;
		until(() -> on(ops.BuJiaBeiImage) ? true : null);
		tapOn(ops.BuJiaBeiImage);
		until(() -> on(ops.ChuPaiImage) ? true : null);

		slide(16, 17); // the pair of fives, slid over
		tapOn(ops.ChuPaiImage);
		until(() -> count("100/2") == 1 ? true : null);
		// the robots play singles only: both pass, the lead comes back (100/104 with a new turn)
		until(() -> on(ops.ChuPaiImage) && !on(ops.BuChuImage) && hand.TouchEventAble ? true : null);
		assertEquals(18, hand.Receive_card_size);

		tapCard(0); // the small joker with the three: no such set, the play key is greyed and does nothing
		tapCard(17);
		assertEquals(Touchable.disabled, ops.ChuPaiImage.getTouchable());
		tapOn(ops.ChuPaiImage); // a tap on the table: the cards go down
		frames(700);
		assertEquals(1, count("100/2"));
		assertEquals(0, hand.Card_Each.get(0).Up_state_mark);

		tapCard(17); // the three, which the robots follow with 4 and 5 (100/103 twice)
		assertEquals(Touchable.enabled, ops.ChuPaiImage.getTouchable());
		tapOn(ops.ChuPaiImage);
		until(() -> on(ops.BuChuImage) && on(ops.TiShiImage) && hand.TouchEventAble ? true : null);
		assertEquals(17, hand.Receive_card_size);
		tapOn(ops.TiShiImage); // the hint raises the smallest single that beats the five: the nine
		int up = -1;
		for (int i = 0; i < hand.Card_Each.size(); i++) {
			up = hand.Card_Each.get(i).Up_state_mark == 1 ? i : up;
		}
		assertEquals(9, GameLogic.GetCardValue(hand.Card_Each.get(up).id));
		tapOn(ops.BuChuImage);
		until(() -> sent("100/3") ? true : null);
		assertEquals(17, hand.Receive_card_size);
	}

	@Test
	public void aBombPlaysItsAnimationAndDoublesTheStake() throws Exception {
		lord(7); // 20 cards: 14 13 12 11 11 10 10 9 9 8 8 7 6 5 4 4 4 4 3 3
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		Self_Hold_Card_Group hand = table.mySelf_Hold_Card_Group;
		until(() -> on(ops.BuJiaBeiImage) ? true : null);
		tapOn(ops.BuJiaBeiImage);
		until(() -> on(ops.ChuPaiImage) && hand.TouchEventAble ? true : null);
		long times = ops.TotalTimes.get_TimesNum();
		slide(14, 17); // the four fours
		tapOn(ops.ChuPaiImage);
		assertTrue(on(table.myAnimation_Group.mZhaDanAnimaActor));
		until(() -> sent("100/2") ? true : null);
		assertEquals(times * 2, ops.TotalTimes.get_TimesNum());
	}

	@Test
	public void aTwoDigitBottomCardMultipleReadsLeftToRight() throws Exception {
		sit(1);
		LordCardsJiaBei_Actor banner = table.myPlayer_Infor_Group.mLordCardsJiaBei_Actor;
		table.deal_BankCardTypeInfo(new CMD_S_BankCardTypeInfo(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 12, 1})); // 100/151: twelve times
		List<?> pieces = (List<?>) field(banner, "NumDrawList"); // the label, the sign, the digits, the unit
		TextureRegion[] digits = (TextureRegion[]) field(banner, "NumRegion");
		assertSame(digits[1], field(pieces.get(2), "NumRegion"));
		assertSame(digits[2], field(pieces.get(3), "NumRegion"));
	}

	@Test
	public void theClocksExpiryPutsTheUserInTrusteeAndTheBarCancelsIt() throws Exception {
		sit(1);
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		Self_Give_Card_Group out = table.mySelf_Give_Card_Group;
		until(() -> on(ops.CallLordImage) ? true : null);
		int requests = count("100/4"); // the table already asked to leave trustee when the deal began
		frames(15500); // the 15 s bid clock runs out: trustee, no call
		until(() -> count("100/4") == requests + 1 && sent("100/1") ? true : null);
		until(() -> table.myPlayer_Infor_Group.TrusteeMark_Self && on(out.CannelTrusteeImage) ? true : null);
		assertFalse(on(table.myPlayer_Infor_Group.Trusteeship_Mark_Left_Image)); // 100/108 is the own seat's

		tapOn(out.CannelTrusteeImage);
		until(() -> count("100/4") == requests + 2 ? true : null);
		until(() -> !on(out.CannelTrusteeImage) && !table.myPlayer_Infor_Group.TrusteeMark_Self ? true : null); // 100/107
	}

	@Test
	public void anEmptyHandEndsTheGameWithScoresAndAgainDealsANewHand() throws Exception {
		sit(1);
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		until(() -> on(ops.CallLordImage) ? true : null);
		frames(15500); // trustee from here on: the user passes, the robots play the hand out
		until(() -> on(table.myGameOver_Group) ? true : null); // 100/105
		until(() -> UserSelfInfor.lKuDouCo == 10000 - 10 ? true : null); // 2/102: the lord won, the user lost base 10
		assertTrue(on(ops.Give_Card_Left) || on(ops.Give_Card_Right)); // the loser's cards are shown
		until(() -> sent("500/1021") ? true : null);

		until(() -> on(ops.AgainImage) ? true : null); // the game-over panel has gone
		int deals = count("100/11");
		tapOn(ops.AgainImage);
		until(() -> sent("500/1020") ? true : null);
		until(() -> count("100/11") == deals + 1 ? true : null); // a new hand is dealt and shown
		assertEquals(17, table.mySelf_Hold_Card_Group.Receive_card_size);
	}

	@Test
	public void leavingDuringAHandReturnsToTheRoomScreen() throws Exception {
		sit(1);
		Menu_Group menu = table.myMenu_Group;
		until(() -> on(table.myBg_Operate_Group.CallLordImage) ? true : null);
		tapOn(menu.MenuButtonImage);
		frames(400);
		tapOn(menu.LeaveImage); // in a hand: the leave panel asks first
		Actor sure = (Actor) field(menu.mLeave_Group, "sureImage");
		until(() -> on(sure) ? true : null);
		frames(500); // the panel pops up
		tapOn(sure); // 2/4 goes out on a send thread while the socket is closed at once: it may not get through
		Screen_Main screen = screen(game);
		until(() -> screen.mGroup_Game == null && on(screen.mGroup_Room) ? true : null);
		assertNull(field(game, "mySocket_game"));
	}

	@Test
	public void aGiftFromAPlayersHeadIsPaidSentAndAnnounced() throws Exception {
		sit(1);
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		until(() -> on(ops.CallLordImage) ? true : null);
		tapOn(on(ops.HeadRight_playing_Image) ? ops.HeadRight_playing_Image : ops.HeadRight_start_Image);
		Object gifts = field(table.myMenu_Group, "mPlayerInfor_Free_Gift_Group");
		Actor flower = (Actor) field(gifts, "flower_Image");
		until(() -> on(flower) ? true : null);
		tapOn(flower); // no flowers in stock: paid with beans (1000 a flower)
		until(() -> sent("102/569") ? true : null);
		until(() -> UserSelfInfor.lKuDouCo == 10000 - 1000 ? true : null); // 2/361
		GameCentreText chat = table.myPlayer_Infor_Group.GameCentreMessage;
		until(() -> on(chat) && chat.getText().toString().contains("鲜花") ? true : null); // 102/557
	}

	@Test
	public void tableSettingsAreKeptInThePreferences() throws Exception {
		sit(1);
		Menu_Group menu = table.myMenu_Group;
		until(() -> on(table.myBg_Operate_Group.CallLordImage) ? true : null);
		tapOn(menu.MenuButtonImage);
		frames(400);
		tapOn(menu.SetImage);
		Set_Group set = menu.mSet_Group;
		until(() -> on(set.YinYueImage) ? true : null);
		tapOn(set.YinYueImage);
		tapOn(set.YinXiaoImage);
		tapOn(set.PagerImage);
		Preferences prefs = Gdx.app.getPreferences("prefs_ddz");
		assertFalse(prefs.getBoolean("prefs_ddz_yinyue", true));
		assertFalse(prefs.getBoolean("prefs_ddz_yinxiao", true));
		assertEquals(1, prefs.getInteger("prefs_ddz_scene", 0));
		assertSame(field(table.myBg_Operate_Group, "bg_Region") instanceof TextureRegion[] ? ((TextureRegion[]) field(table.myBg_Operate_Group, "bg_Region"))[1] : null,
				table.myBg_Operate_Group.bgImage.getTextureRegion());
	}

	@Test
	public void winStreakAndServerMessagesShowAtTheTable() throws Exception {
		sit(5); // in trustee the user passes while the other farmer wins the hand
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		Player_Infor_Group heads = table.myPlayer_Infor_Group;
		until(() -> heads.mGameCentreText.getText().toString().contains("欢迎") ? true : null); // 101/300
		until(() -> ops.LianShengWLabel.getText().toString().contains("连胜第1局奖励100酷豆") ? true : null); // 100/154, 100/152

		GameCommands.systemMessage(0x2, "系统维护通知"); // an operator's popup (10/100)
		until(() -> screen(game).getHaveDialog() ? true : null);

		until(() -> on(ops.CallLordImage) || on(ops.GrabLordImage) ? true : null);
		frames(15500);
		until(() -> on(table.myGameOver_Group) ? true : null);
		until(() -> UserSelfInfor.lKuDouCo == 10000 + 10 + 100 ? true : null); // the hand and the first win's award (100/153, 2/102)
		until(() -> ops.LianShengWLabel.getText().toString().contains("连胜第2局奖励200酷豆") ? true : null);
	}

	// ------------------------------------------------------------ helpers
	/** Logs in, enters the game screen and the first free room; the stand-in deals from seed. */
	void sit(long seed) throws Exception {
		GameCommands.random = new Random(seed);
		game = enter();
		server = StandInServer.current();
		tap(game, 820, 322);
		tap(game, 294, 430);
		table = until(() -> screen(game).mGroup_Game);
	}

	/** Sits with seed 1 (the user bids first), calls and becomes the lord with 20 cards. */
	void lord(long seed) throws Exception {
		sit(seed);
		Bg_Operate_Group ops = table.myBg_Operate_Group;
		until(() -> on(ops.CallLordImage) ? true : null);
		tapOn(ops.CallLordImage);
		until(() -> table.mySelf_Hold_Card_Group.Receive_card_size == 20 ? true : null);
	}

	boolean sent(String command) {
		return server.seen.contains(StandInServer.GAME_PORT + " " + command);
	}

	int count(String command) {
		return (int) server.seen.stream().filter(c -> c.equals(StandInServer.GAME_PORT + " " + command)).count();
	}

	static boolean on(Actor a) {
		return a.getStage() != null && a.isVisible();
	}

	/** A tap in the middle of an actor. */
	void tapOn(Actor a) {
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		tap(game, v.x, v.y);
	}

	/** A finger down on card from, dragged to card to and up: the cards between are selected. */
	void slide(int from, int to) {
		Card a = table.mySelf_Hold_Card_Group.Card_Each.get(from), b = table.mySelf_Hold_Card_Group.Card_Each.get(to);
		GameScreen.touch(game, MotionEvent.ACTION_DOWN, a.x + 20, a.y + 100);
		frames(48);
		GameScreen.touch(game, MotionEvent.ACTION_MOVE, b.x + 20, b.y + 100);
		frames(48);
		GameScreen.touch(game, MotionEvent.ACTION_UP, b.x + 20, b.y + 100);
		frames(48);
	}

	/** A tap on card i of the own hand (0 the highest). */
	void tapCard(int i) {
		Card c = table.mySelf_Hold_Card_Group.Card_Each.get(i);
		tap(game, c.x + 20, c.y + 100);
	}
}
