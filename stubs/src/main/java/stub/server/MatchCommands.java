package stub.server;

import com.brinoto.cmd_xx.DataTobyte;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in server part (not project code): the match room (wDifKindID 3) on
 * {@link StandInServer#MATCH_PORT}, its sign-up server and its match server. Each user who enters
 * gets a match of {@link #PLAYERS} with robot players: {@link #ROBOTS_WAITING} robots have signed
 * up already, the rest sign up one by one after the user; the fee ({@link #FEE} beans) is taken at
 * sign-up (2/451, 13/454 when the beans are too few) and given back at a cancel (2/452). A full
 * match sends the user to the match server (13/460), where everyone starts with
 * {@link #START_SCORE} points: one preliminary hand at two tables (the user's is a
 * {@link GameTable} with two of the robots, the robots-only one is settled at once by a plain
 * draw), then the best {@link #PROMOTED} go on (13/461 for the others, 103/708 for the user) to
 * {@link #FINAL_HANDS} final hands at one table; the order by points gives the ranks, awards
 * ({@link #AWARD_BEANS}) and the certificate (103/713), then 13/460 takes the user back to the
 * sign-up room. Layouts are those of the client's readers (cmd_recieve_dali.*, tagUserInforDaLi,
 * PlayerInfor.WriteTo_UserNick, CMD_PK_GR_ServerRoomType) and senders (CMD_Correspond_SignUp,
 * CMD_MB_GR_LogonByMatchUser, CMD_LOGON_USERID).
 */
public final class MatchCommands {

	static final int PLAYERS = 6, PROMOTED = 3, FINAL_HANDS = 2, ROBOTS_WAITING = 3;
	static final long FEE = 100, START_SCORE = 1000, BASE_SCORE = 100;
	static final long[] AWARD_BEANS = {500, 200, 100};
	/** Fee kind beans (CMD_MB_Correspond_ReadyFee -1) and the sign-up mode the client sends for it. */
	static final int FEE_BEANS = -1, MODE_BEANS = 2;
	static final int GENRE_SCORE = 4, ROOM_SIGN_UP = 0x4, SIGNED = 0x1;
	static final int SCENE_PRELIM = 2, SCENE_FINAL = 4;
	/** A robot signs up every ROBOT_JOIN_MILLIS; the next hand is seated PAUSE_MILLIS after a hand (the client shows its result 4 s). */
	static final long ROBOT_JOIN_MILLIS = 1500, PAUSE_MILLIS = 5000;
	static final String[] ROBOT_NAMES = {"机器人甲", "机器人乙", "机器人丙", "机器人丁", "机器人戊"};
	static final String ROOM_NAME = "快速赛";
	/**
	 * The numbers BaoMing_Rule fills into its text: players to start, players at which the
	 * preliminary stops, promoted, starting points, final rounds, hands a round, the final's base.
	 */
	static final String RULE = PLAYERS + "^" + PLAYERS + "^" + PROMOTED + "^" + START_SCORE + "^1^" + FINAL_HANDS + "^"
			+ BASE_SCORE;

	private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "stand-in match");
		t.setDaemon(true);
		return t;
	});
	private static long nextMatch = 1;

	private MatchCommands() {
	}

	private static void later(Runnable r, long millis) {
		TIMER.schedule(() -> {
			try {
				r.run();
			} catch (RuntimeException e) {
				StandInServer.log("match: " + e);
				e.printStackTrace(System.out);
			}
		}, millis, TimeUnit.MILLISECONDS);
	}

	static void register() {
		StandInServer.match(1, 2, MatchCommands::signUpLogon);
		StandInServer.match(1, 5, MatchCommands::signUpLogon);
		StandInServer.match(2, 451, MatchCommands::signUp);
		StandInServer.match(2, 452, MatchCommands::cancel);
		StandInServer.match(1, 4, MatchCommands::matchLogon);
		StandInServer.match(101, 1, MatchCommands::option);
		StandInServer.match(2, 9, MatchCommands::chairInfo);
		StandInServer.match(101, 2, MatchCommands::ready);
	}

	/** One player of a match; a robot has no account. */
	static final class Player {
		final long userId;
		final String nick;
		final int face, gender;
		final Accounts.Account account;
		int signedAs;
		long score = START_SCORE;
		int order, chair;
		boolean out;

		Player(long userId, String nick, int face, int gender, int signedAs, Accounts.Account account) {
			this.userId = userId;
			this.nick = nick;
			this.face = face;
			this.gender = gender;
			this.signedAs = signedAs;
			this.account = account;
		}
	}

	/** One user's match: signing up, then its hands. */
	static final class Match {
		final long id;
		final Player user;
		final List<Player> players = new ArrayList<>();
		/** The user's table by chair. */
		final List<Player> seated = new ArrayList<>();
		StandInServer.Conn conn;
		boolean signed, started;
		int round, robots;
		GameTable table;

		Match(Accounts.Account a) {
			synchronized (MatchCommands.class) {
				id = nextMatch++;
			}
			user = new Player(a.userId, a.nick, a.headId, a.sex, 0, a);
			while (robots < ROBOTS_WAITING) {
				addRobot();
			}
		}

		private void addRobot() {
			players.add(new Player(800000 + id * 10 + robots, ROBOT_NAMES[robots], robots + 3, robots % 2,
					players.size() + 1, null));
			robots++;
		}

		int count() {
			return players.size();
		}

		/** A robot signs up; a full match starts. */
		synchronized void robotJoins() {
			if (!signed || started) {
				return;
			}
			if (count() < PLAYERS) {
				addRobot();
				conn.send(13, 455, countBody(this));
			}
			if (count() == PLAYERS) {
				started = true;
				// CMD_Correspond_LinkServer: BYTE clean @8, mode @9, DWORD user @12, match @16,
				// BYTE match server @20, WORD port @22, DWORD address @24, in/out index @28
				conn.send(13, 460, link(this, 1));
			} else {
				later(this::robotJoins, ROBOT_JOIN_MILLIS);
			}
		}

		List<Player> in() {
			List<Player> r = new ArrayList<>();
			for (Player p : players) {
				if (!p.out) {
					r.add(p);
				}
			}
			return r;
		}

		/** Orders the players still in by points (equal points: the earlier sign-up first) after those out. */
		void rank() {
			List<Player> in = in();
			in.sort((a, b) -> a.score != b.score ? Long.compare(b.score, a.score) : a.signedAs - b.signedAs);
			for (int i = 0; i < in.size(); i++) {
				in.get(i).order = i + 1;
			}
		}

		/** Seats the players still in: the user's table for a hand, the other table's hand settled at once. */
		synchronized void startRound() {
			round++;
			List<Player> in = in();
			List<Player> mates = new ArrayList<>(in);
			mates.remove(user);
			Collections.shuffle(mates, GameCommands.random);
			seated.clear();
			seated.addAll(mates.subList(0, GameTable.CHAIRS - 1));
			seated.add(GameCommands.random.nextInt(GameTable.CHAIRS), user);
			for (int c = 0; c < GameTable.CHAIRS; c++) {
				seated.get(c).chair = c;
			}
			mates.removeAll(seated);
			if (!mates.isEmpty()) {
				settleRobotTable(mates);
			}
			table = new GameTable(round, user.chair, user.account, conn, GameCommands.random, BASE_SCORE);
			table.match = this;
			for (Player p : seated) {
				table.robotIds[p.chair] = p.userId;
			}
			GameCommands.TABLES.put(conn, table);
			boolean prelim = round == 1;
			conn.send(103, 701, scene(prelim ? SCENE_PRELIM : SCENE_FINAL, in.size()));
			conn.send(103, 703, new Packet.Body().word(in.size()));
			// CMD_GF_Match_TurnInfo: BYTE scene @8, final rounds @9, current round @10, final hands @11,
			// current hand @12, LONG hands @16, base score @20, out score @24 (none: the ranks decide)
			conn.send(103, 705, new Packet.Body().byte_(prelim ? SCENE_PRELIM : SCENE_FINAL).byte_(1).byte_(1)
					.byte_(FINAL_HANDS).byte_(prelim ? 0 : round - 1).dword(round).dword(BASE_SCORE).dword(0));
			conn.send(13, 457, GameCommands.userStatus(user.userId, round, user.chair, GameCommands.US_SIT));
		}

		/** The robots-only table: a random lord wins or loses one stake against each farmer. */
		private void settleRobotTable(List<Player> three) {
			int lord = GameCommands.random.nextInt(three.size());
			boolean lordWins = GameCommands.random.nextBoolean();
			for (int i = 0; i < three.size(); i++) {
				if (i != lord) {
					long stake = lordWins ? -BASE_SCORE : BASE_SCORE;
					three.get(i).score += stake;
					three.get(lord).score -= stake;
				}
			}
		}

		/** The user's hand is over: points, ranks (13/459), the user stands up (13/457); the next step after the pause. */
		void handEnded(GameTable t, long[] score) {
			synchronized (this) {
				if (t != table) {
					return;
				}
				for (Player p : seated) {
					p.score += score[p.chair];
				}
				rank();
				for (Player p : in()) {
					conn.send(13, 459, scoreBody(p));
				}
				conn.send(13, 457, GameCommands.userStatus(user.userId, GameTable.NO_CHAIR, GameTable.NO_CHAIR,
						GameCommands.US_FREE));
				if (round == 1 + FINAL_HANDS) {
					award(); // the client holds it while it shows the hand's result
					return;
				}
			}
			later(this::roundEnd, PAUSE_MILLIS);
		}

		/** After the preliminary the best go on and the rest are out; the next hand is seated. */
		synchronized void roundEnd() {
			if (round == 1) {
				List<Player> in = in();
				for (Player p : in) {
					if (p.order > PROMOTED) {
						p.out = true;
						// CMD_Correspond_MatchKDC: DWORD user @8, WORD order @12
						conn.send(13, 461, new Packet.Body().dword(p.userId).word(p.order));
					}
				}
				if (user.out) {
					award();
					return;
				}
				conn.send(103, 708, new byte[0]);
			}
			startRound();
		}

		/** The certificate (103/713) with the award credited, then back to the sign-up room (13/460). */
		private void award() {
			long beans = user.order <= AWARD_BEANS.length ? AWARD_BEANS[user.order - 1] : 0;
			synchronized (user.account) {
				user.account.kuDou += beans;
				if (user.account.match == this) {
					user.account.match = null;
				}
			}
			// CMD_GF_Match_AwardInfo: WORD players @8, order @10, promoted @12, DWORD start @16,
			// accounts[32] @20, room[32] @52, award[64] @84
			conn.send(103, 713, new Packet.Body().word(PLAYERS).word(user.order).word(PROMOTED)
					.dword(System.currentTimeMillis() / 1000).string(user.nick, 32).string(ROOM_NAME, 32)
					.string(beans > 0 ? beans + "酷豆" : "", 64));
			GameCommands.TABLES.remove(conn);
			conn.send(13, 460, link(this, 0));
		}
	}

	// ------------------------------------------------------------ sign-up room
	/**
	 * CMD_LOGON_USERID (1/2 from the room tile, 1/5 when 13/460 sends the user back): DWORD version
	 * @8, user @12, password[33] @16. The room, its rule, reward and fee, the user, 1/102, then the
	 * user's sign-up and the count.
	 */
	private static void signUpLogon(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(12));
		if (a == null || !a.servicePassword().equalsIgnoreCase(p.string(16, 33))) {
			c.send(1, 101, new Packet.Body().dword(1).string("帐号或密码错误，请重新登录", 128));
			return;
		}
		c.user = a;
		Match m;
		synchronized (a) {
			if (a.match == null || a.match.started) {
				a.match = new Match(a);
			}
			m = a.match;
		}
		synchronized (m) {
			m.conn = c;
		}
		c.send(1, 100, new Packet.Body().dword(a.userId));
		c.send(3, 100, new Packet.Body().word(HallCommands.KIND_DDZ).word(GameCommands.GAME_GENRE_GOLD).word(100)
				.word(GameTable.CHAIRS).dword(1).dword(0));
		// CMD_MB_MARTH_RULE / CMD_PK_GR_MatchIntroduce: BYTE draw mode @8 (0: by players), WORD length @10, text @12
		c.send(3, 129, text(RULE));
		// CMD_PK_GR_ServerRoomType: BYTE mode mask @8, WORD @10
		c.send(3, 105, new Packet.Body().byte_(ROOM_SIGN_UP).word(0));
		StringBuilder awards = new StringBuilder();
		for (int i = 0; i < AWARD_BEANS.length; i++) {
			awards.append(i == 0 ? "" : "^").append(i + 1).append('_').append(AWARD_BEANS[i]).append("酷豆");
		}
		c.send(3, 126, text(awards.toString()));
		// CMD_MB_Correspond_ReadyFee: WORD kind @8, server @10, DWORD players @12, INT kind/count x3 @16
		c.send(3, 128, new Packet.Body().word(0).word(0).dword(PLAYERS).dword(FEE_BEANS).dword(FEE).dword(0).dword(0)
				.dword(0).dword(0));
		c.send(13, 450, userCome(m.user, GameTable.NO_CHAIR, GameTable.NO_CHAIR, GameCommands.US_FREE, a.kuDou));
		c.send(1, 102, new byte[0]);
		synchronized (m) {
			c.send(13, 453, status(m));
			c.send(13, 455, countBody(m));
		}
	}

	/** CMD_Correspond_SignUp: BYTE mode @8, DWORD user @12. The fee is taken, or 13/454 tells why not. */
	private static void signUp(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = c.user;
		Match m = a == null ? null : a.match;
		if (m == null) {
			return;
		}
		synchronized (m) {
			if (m.started || m.signed) {
				c.send(13, 453, status(m));
				return;
			}
			String refused = null;
			synchronized (a) {
				if ((p.frame[8] & 0xff) != MODE_BEANS) {
					refused = "本场比赛只收酷豆报名费";
				} else if (a.kuDou < FEE) {
					refused = "您的酷豆不足" + FEE + "，报名失败";
				} else {
					a.kuDou -= FEE;
				}
			}
			if (refused != null) {
				// CMD_Correspond_SignFailed: text to the end
				c.send(13, 454, new Packet.Body().text(refused));
				return;
			}
			m.signed = true;
			m.user.signedAs = m.players.size() + 1;
			m.players.add(m.user);
			c.send(13, 450, userCome(m.user, GameTable.NO_CHAIR, GameTable.NO_CHAIR, GameCommands.US_FREE, a.kuDou));
			c.send(13, 453, status(m));
			c.send(13, 455, countBody(m));
		}
		later(m::robotJoins, ROBOT_JOIN_MILLIS);
	}

	/** 2/452: the sign-up is cancelled and the fee given back, before the match starts; else the status as it is. */
	private static void cancel(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = c.user;
		Match m = a == null ? null : a.match;
		if (m == null) {
			return;
		}
		synchronized (m) {
			if (!m.signed || m.started) {
				c.send(13, 453, status(m));
				return;
			}
			m.signed = false;
			m.players.remove(m.user);
			synchronized (a) {
				a.kuDou += FEE;
			}
			c.send(13, 450, userCome(m.user, GameTable.NO_CHAIR, GameTable.NO_CHAIR, GameCommands.US_FREE, a.kuDou));
			c.send(13, 453, status(m));
			c.send(13, 455, countBody(m));
		}
	}

	// ------------------------------------------------------------ match server
	/**
	 * CMD_MB_GR_LogonByMatchUser (1/4): DWORD version @8, user @12, match @16, in/out index @20,
	 * password[33] @24. The user in the match, the scene and count, everyone's rank, then the first seat.
	 */
	private static void matchLogon(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(12));
		Match m = a == null ? null : a.match;
		if (m == null || !m.started || m.id != p.dword(16) || !a.servicePassword().equalsIgnoreCase(p.string(24, 33))) {
			c.send(1, 101, new Packet.Body().dword(2).string("比赛已结束或不存在", 128));
			return;
		}
		c.user = a;
		synchronized (m) {
			m.conn = c;
			m.rank();
			c.send(1, 100, new Packet.Body().dword(a.userId));
			c.send(3, 100, new Packet.Body().word(HallCommands.KIND_DDZ).word(GENRE_SCORE).word(2)
					.word(GameTable.CHAIRS).dword(1).dword(0));
			c.send(13, 450, userCome(m.user, GameTable.NO_CHAIR, GameTable.NO_CHAIR, GameCommands.US_FREE, a.kuDou));
			c.send(1, 102, new byte[0]);
			for (Player pl : m.players) {
				// PlayerInfor.WriteTo_UserNick: DWORD user @8, WORD order @12, LONG points @16, nick[32] @20
				c.send(13, 467, new Packet.Body().dword(pl.userId).word(pl.order).dword(pl.score).string(pl.nick, 32));
			}
			m.startRound();
		}
	}

	/** 101/1: GF_Option, then the free scene in points. */
	private static void option(StandInServer s, StandInServer.Conn c, Packet p) {
		c.send(101, 100, new Packet.Body().byte_(0).byte_(0).dword(0));
		c.send(101, 101, new Packet.Body().word(GENRE_SCORE).dword(BASE_SCORE).byte_(1).word(1));
	}

	/** CMD_C_USER_CHAIR_INFO_REQ: WORD table @8, chair @10; the player on that chair (13/450), ready. */
	private static void chairInfo(StandInServer s, StandInServer.Conn c, Packet p) {
		Match m = c.user == null ? null : c.user.match;
		if (m == null || m.table == null) {
			return;
		}
		synchronized (m) {
			int chair = p.word(10);
			if (p.word(8) == m.table.tableId && chair < m.seated.size()) {
				Player pl = m.seated.get(chair);
				c.send(13, 450, userCome(pl, m.table.tableId, pl.chair, GameCommands.US_READY, 0));
			}
		}
	}

	/** 101/2: the user is ready; the robots always are, so the hand is dealt. */
	private static void ready(StandInServer s, StandInServer.Conn c, Packet p) {
		Match m = c.user == null ? null : c.user.match;
		if (m != null && m.table != null) {
			m.table.deal();
		}
	}

	// ------------------------------------------------------------ bodies
	static Packet.Body text(String s) {
		return new Packet.Body().byte_(0).word(s.getBytes(Packet.GB2312).length + 1).text(s);
	}

	/**
	 * tagUserInforDaLi.WriteTo_UserCome (13/450): WORD face @8, BYTE gender @10, member @11, DWORD
	 * user @12, right, master right, LONG beans @24, points @28, match value, win, lost, draw, flee,
	 * experience, WORD table @56, chair @58, BYTE status @60, mask @61, WORD order @62, nick[32] @64.
	 */
	static Packet.Body userCome(Player p, int table, int chair, int status, long beans) {
		return new Packet.Body().word(p.face).byte_(p.gender).byte_(0).dword(p.userId).dword(0).dword(0)
				.dword(beans).dword(p.score).dword(p.score).dword(0).dword(0).dword(0).dword(0).dword(0)
				.word(table).word(chair).byte_(status).byte_(0).word(p.order).string(p.nick, 32);
	}

	/** tagUserInforDaLi.WriteTo_UserScore (13/459): DWORD user @8, WORD order @12, LONG beans @16, points @20, match value, win, lost, draw, flee. */
	static Packet.Body scoreBody(Player p) {
		return new Packet.Body().dword(p.userId).word(p.order).dword(p.account == null ? 0 : p.account.kuDou)
				.dword(p.score).dword(p.score).dword(0).dword(0).dword(0).dword(0);
	}

	/** CMD_Correspond_UserStatus (13/453): BYTE close @8, BYTE mask @9 (bit 0 signed up), DWORD user @12, LONG points @16. */
	static Packet.Body status(Match m) {
		return new Packet.Body().byte_(0).byte_(m.signed ? SIGNED : 0).dword(m.user.userId).dword(START_SCORE);
	}

	/** CMD_GR_FinalPropertyCount (13/455): WORD signed up @8, WORD @10, WORD players @12. */
	static Packet.Body countBody(Match m) {
		return new Packet.Body().word(m.count()).word(0).word(PLAYERS);
	}

	/** CMD_GF_Match_SceneInfo (103/701): BYTE scene @8, WORD players @10, most @12, promoted @14, where the preliminary stops @16. */
	static Packet.Body scene(int scene, int players) {
		return new Packet.Body().byte_(scene).word(players).word(PLAYERS).word(scene == SCENE_PRELIM ? PROMOTED : 1)
				.word(scene == SCENE_PRELIM ? PLAYERS : 0);
	}

	/** 13/460 to the match server (1) or back to the sign-up room (0); both are this port. */
	static Packet.Body link(Match m, int matchServer) {
		return new Packet.Body().byte_(0).byte_(0).dword(m.user.userId).dword(m.id).byte_(matchServer)
				.word(StandInServer.MATCH_PORT).dword(DataTobyte.IPstringToIPlong(StandInServer.ADDRESS))
				.dword(m.user.signedAs);
	}

	// ------------------------------------------------------------ for tests
	/** The nicknames in the account's match by rank (points, then the earlier sign-up; those out after). */
	public static List<String> ranking(String account) {
		Match m = StandInServer.current().accounts.find(account).match;
		synchronized (m) {
			String[] r = new String[m.players.size()];
			for (Player p : m.players) {
				r[p.order - 1] = p.nick;
			}
			return Arrays.asList(r);
		}
	}

	/** Sets the beans of an account of the running server. */
	public static void setBeans(String account, long beans) {
		Accounts.Account a = StandInServer.current().accounts.find(account);
		synchronized (a) {
			a.kuDou = beans;
		}
	}
}
