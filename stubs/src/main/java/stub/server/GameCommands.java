package stub.server;

import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Stand-in server part (not project code): the game port ({@link StandInServer#GAME_PORT}), which
 * every room record names. Room login 1/2, quick seat 2/8, game option 101/1, seat information
 * 2/9, ready 101/2; the hand itself (100/x, 500/1020-1021) is played on the user's
 * {@link GameTable}; leave 2/4, gifts 102/556 and 102/569, and the system messages an operator
 * sends ({@link #systemMessage}). Request layouts are those of the client's senders
 * (com.badlogic.cmd_send.*, SUB_GF_USE_GIFT), reply layouts those of its readers
 * (com.badlogic.cmd_recieve.*, tagUserInfor, CMD_GR_MB_GAME_GIFT_MSG). All rooms share the one
 * port and the login names no room, so every table plays at {@link #BASE_SCORE}.
 */
public final class GameCommands {

	static final int GAME_GENRE_GOLD = 2;
	static final long BASE_SCORE = 10;
	static final int US_FREE = 1, US_SIT = 2, US_READY = 3;
	static final int MSG_EJECT = 0x2, MSG_MIDDLE = 0x10, MSG_BOTTOM = 0x20;

	/** Shuffles and seats; a test may replace it to repeat a deal. */
	public static Random random = new Random();

	static final Map<StandInServer.Conn, GameTable> TABLES = Collections.synchronizedMap(new WeakHashMap<>());
	private static int nextTable = 1;

	private GameCommands() {
	}

	static void register() {
		StandInServer.game(1, 2, GameCommands::logon);
		StandInServer.game(2, 8, GameCommands::sitQuick);
		StandInServer.game(101, 1, GameCommands::option);
		StandInServer.game(2, 9, GameCommands::chairInfo);
		StandInServer.game(101, 2, GameCommands::ready);
		StandInServer.game(2, 4, GameCommands::leave);
		StandInServer.game(100, 11, (s, c, p) -> table(c).dealShown());
		StandInServer.game(100, 1, (s, c, p) -> table(c).bid(table(c).self, p.frame[8] & 0xff));
		StandInServer.game(100, 10, (s, c, p) -> table(c).doubleAnswer(table(c).self, p.frame[8] & 0xff));
		StandInServer.game(100, 9, (s, c, p) -> table(c).show(table(c).self, p.frame[8] & 0xff));
		StandInServer.game(100, 2, GameCommands::outCard);
		StandInServer.game(100, 3, (s, c, p) -> table(c).pass(table(c).self));
		StandInServer.game(100, 4, (s, c, p) -> table(c).setTrustee(table(c).self, p.dword(12) != 0));
		StandInServer.game(500, 1020, (s, c, p) -> table(c).deal());
		StandInServer.game(500, 1021, GameCommands::playerInfo);
		StandInServer.game(102, 556, GameCommands::gift);
		StandInServer.game(102, 569, GameCommands::gift);
	}

	private static GameTable table(StandInServer.Conn c) {
		GameTable t = TABLES.get(c);
		if (t == null) {
			throw new IllegalStateException("not at a table");
		}
		return t;
	}

	// ------------------------------------------------------------ room login
	/** CMD_LOGON_USERID: DWORD version @8, user @12, password[33] @16, city[16] @49, machine[32] @65. */
	private static void logon(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(12));
		if (a == null || !a.servicePassword().equalsIgnoreCase(p.string(16, 33))) {
			// CMD_GR_LogonError: LONG code @8, text[128] @12
			c.send(1, 101, new Packet.Body().dword(1).string("帐号或密码错误，请重新登录", 128));
			return;
		}
		c.user = a;
		c.send(1, 100, new Packet.Body().dword(a.userId));
		// CMD_GR_ServerInfo: WORD kind @8, genre @10, tables @12, chairs @14, BOOL assign @16, DWORD video @20
		c.send(3, 100, new Packet.Body().word(HallCommands.KIND_DDZ).word(GAME_GENRE_GOLD).word(100)
				.word(GameTable.CHAIRS).dword(1).dword(0));
		c.send(2, 100, userCome(a.userId, a.headId, a.sex, a.memberOrder, GameTable.NO_CHAIR, GameTable.NO_CHAIR,
				US_FREE, a.kuDou, a.experience, a.nick));
		c.send(1, 102, new byte[0]);
	}

	/**
	 * tagUserInfor (2/100): WORD face @8, BYTE gender @10, member @11, DWORD user @12, group, right,
	 * master right, BOOL vip table, hidden, WORD table @36, chair @38, delay @40, BYTE status @42,
	 * LONG gold @44, score, win, lost, draw, flee, experience, charm, DWORD charm up, down, nick[32] @84.
	 */
	static Packet.Body userCome(long userId, int face, int gender, int member, int table, int chair, int status,
			long gold, long experience, String nick) {
		return new Packet.Body().word(face).byte_(gender).byte_(member).dword(userId).dword(0).dword(0).dword(0)
				.dword(0).dword(0).word(table).word(chair).word(0).byte_(status).dword(gold).dword(0).dword(0)
				.dword(0).dword(0).dword(0).dword(experience).dword(0).dword(0).dword(0).string(nick, 32);
	}

	/** UserStatus (2/101): DWORD user @8, WORD table @12, chair @14, delay @16, BYTE status @18, BOOL vip @20. */
	static Packet.Body userStatus(long userId, int table, int chair, int status) {
		return new Packet.Body().dword(userId).word(table).word(chair).word(0).byte_(status).dword(0);
	}

	// ------------------------------------------------------------ seat
	/** 2/8: a table of its own with two robots; the user's chair is drawn. */
	private static void sitQuick(StandInServer s, StandInServer.Conn c, Packet p) {
		if (c.user == null) {
			return;
		}
		int id;
		synchronized (TABLES) {
			id = nextTable++;
		}
		GameTable t = new GameTable(id, random.nextInt(GameTable.CHAIRS), c.user, c, random, BASE_SCORE);
		TABLES.put(c, t);
		c.send(2, 101, userStatus(c.user.userId, t.tableId, t.self, US_SIT));
	}

	/** 101/1: GF_Option (BYTE status @8, allow look-on @9, BOOL @12), then the free scene. */
	private static void option(StandInServer s, StandInServer.Conn c, Packet p) {
		GameTable t = table(c);
		c.send(101, 100, new Packet.Body().byte_(0).byte_(0).dword(0));
		// CMD_S_StatusFree: WORD genre @8, LONG base @12, BYTE show cards allowed @16, WORD version @18
		c.send(101, 101, new Packet.Body().word(GAME_GENRE_GOLD).dword(t.baseScore).byte_(1).word(1));
		// CMD_S_ContinueWinTimeInfo: text[128]; then the streak's next award
		c.send(100, 154, new Packet.Body().string("连胜活动全天开放", 128));
		t.streakInfo();
		message(c, 101, 300, MSG_BOTTOM, "欢迎来到斗地主，祝您游戏愉快！");
	}

	/** CMD_C_USER_CHAIR_INFO_REQ: WORD table @8, chair @10; the robot on that chair comes in, ready. */
	private static void chairInfo(StandInServer s, StandInServer.Conn c, Packet p) {
		GameTable t = table(c);
		int chair = p.word(10);
		if (p.word(8) != t.tableId || !t.robot(chair) || chair >= GameTable.CHAIRS) {
			return;
		}
		c.send(2, 100, userCome(t.robotIds[chair], chair + 3, chair == t.right() ? 0 : 1, 0, t.tableId, chair,
				US_READY, t.robotGold[chair], 0, t.robotName(chair)));
	}

	/** 101/2: the user is ready; the robots always are, so the hand is dealt. */
	private static void ready(StandInServer s, StandInServer.Conn c, Packet p) {
		GameTable t = table(c);
		c.send(2, 101, userStatus(c.user.userId, t.tableId, t.self, US_READY));
		t.deal();
	}

	/** 500/1021 after a hand: the players' scores (2/102). */
	private static void playerInfo(StandInServer s, StandInServer.Conn c, Packet p) {
		GameTable t = table(c);
		for (int chair = 0; chair < GameTable.CHAIRS; chair++) {
			c.send(2, 102, t.score(chair));
		}
	}

	/** 2/4: the user leaves the table; the client closes the connection. */
	private static void leave(StandInServer s, StandInServer.Conn c, Packet p) {
		TABLES.remove(c);
	}

	/** CMD_C_OutCard: BYTE count @8, cards @9. */
	private static void outCard(StandInServer s, StandInServer.Conn c, Packet p) {
		int n = p.frame[8] & 0xff;
		int[] cards = new int[Math.min(n, p.frame.length - 9)];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = p.frame[9 + i] & 0xff;
		}
		GameTable t = table(c);
		t.play(t.self, cards);
	}

	// ------------------------------------------------------------ gifts
	/**
	 * SUB_GF_USE_GIFT: BYTE location @8, kind @9, sequence @10, gift @11, WORD count @12, DWORD
	 * sender @16, receiver @20. 556 spends the user's stock (2/354 then tells the new count), 569
	 * pays the shop's price per piece in beans (2/361); both end in 102/557 with the chat line.
	 */
	private static void gift(StandInServer s, StandInServer.Conn c, Packet p) {
		GameTable t = table(c);
		Accounts.Account a = c.user;
		int gift = p.frame[11] & 0xff, count = Math.max(1, p.word(12));
		long to = p.dword(20);
		if (gift >= ShopCommands.GIFTS.size()) {
			return;
		}
		ShopCommands.Item item = ShopCommands.GIFTS.get(gift);
		long price = 0;
		synchronized (a) {
			if (p.sub == 556) {
				if (a.gifts[gift] < count) {
					message(c, 10, 100, MSG_EJECT, "您的礼物不足");
					return;
				}
				a.gifts[gift] -= count;
			} else {
				price = item.priceFor(a.memberOrder) / Math.max(1, item.amount) * count;
				if (a.kuDou < price) {
					message(c, 10, 100, MSG_EJECT, "您的酷豆不足");
					return;
				}
				a.kuDou -= price;
			}
		}
		if (p.sub == 556) {
			// CMD_PK_GR_ReduceGameGift: BYTE kind @8, sequence @9, gift @10, WORD count @12, DWORD sender @16
			c.send(2, 354, new Packet.Body().byte_(p.frame[9] & 0xff).byte_(p.frame[10] & 0xff).byte_(gift)
					.word(count).dword(a.userId));
		} else {
			// CMD_GR_ReduceGameGold: DWORD user @8, LONG beans @12, BYTE gift @16
			c.send(2, 361, new Packet.Body().dword(a.userId).dword(price).byte_(gift));
		}
		String target = to == a.userId ? "自己" : t.robotName(chairOf(t, to));
		String text = a.nick + "送给" + target + count + "份" + item.name;
		// CMD_GR_MB_GAME_GIFT_MSG: BYTE location @8, gift @9, WORD send table @10, receive table @12,
		// DWORD sender @16, receiver @20, BOOL charm @24, WORD text length @28, text @30
		c.send(102, 557, new Packet.Body().byte_(p.frame[8] & 0xff).byte_(gift).word(t.tableId).word(t.tableId)
				.dword(a.userId).dword(to).dword(1).word(text.getBytes(Packet.GB2312).length + 1).text(text));
	}

	private static int chairOf(GameTable t, long userId) {
		for (int chair = 0; chair < GameTable.CHAIRS; chair++) {
			if (t.userId(chair) == userId) {
				return chair;
			}
		}
		return t.right();
	}

	// ------------------------------------------------------------ messages
	/** CMD_PK_GR_Message: WORD type @8, WORD length @10, text @12 (10/100 system, 101/300 game). */
	static void message(StandInServer.Conn c, int main, int sub, int type, String text) {
		c.send(main, sub, new Packet.Body().word(type).word(text.getBytes(Packet.GB2312).length + 1).text(text));
	}

	/** An operator's message to every player at a table: 10/100 of the given type (0x2 popup, 0x10 middle, 0x20 bottom). */
	public static void systemMessage(int type, String text) {
		synchronized (TABLES) {
			for (StandInServer.Conn c : TABLES.keySet()) {
				message(c, 10, 100, type, text);
			}
		}
	}
}
