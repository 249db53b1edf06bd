package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Stand-in server part (not project code): one game table of the game port, the user's seat and two
 * robot players. It deals a shuffled deck, runs the bidding (call 3 / no call 100, then grab 9 /
 * no grab 200), the doubling, shown hands and the play, checking every play of the user against
 * the turn (its seat, cards in hand, a valid type that beats the last play), and ends and scores
 * the hand when a hand is empty. The robots play the plain rule: call when nobody has called,
 * never grab or double; lead the smallest single, follow a single with the smallest single that
 * beats it, else pass. Layouts are those of the client's readers (CMD_S_*, game-message-layouts).
 */
final class GameTable {

	static final int CHAIRS = 3, NO_CHAIR = 65535;
	static final int CALL = 3, NO_CALL = 100, GRAB = 9, NO_GRAB = 200;
	static final int DOUBLE = 2, NO_DOUBLE = 1;
	/** Beans that allow doubling (lJiaBeiSet). */
	static final long DOUBLE_NEEDS = 1000;
	static final String[] ROBOT_NAMES = {"机器人甲", "机器人乙"};
	/** Beans for the 1st, 2nd and 3rd win in a row (and again from the 4th). */
	static final long[] STREAK_BEANS = {100, 200, 500};

	final int tableId, self;
	final Accounts.Account user;
	final StandInServer.Conn conn;
	final Random random;
	final long baseScore;
	final long[] robotIds = new long[CHAIRS];
	final long[] robotGold = new long[CHAIRS];

	// one hand
	final List<List<Integer>> hands = new ArrayList<>();
	int[] bottom = new int[3];
	boolean playing, dealt, bidding, doubling;
	int firstBidder, current, lord = NO_CHAIR, caller = NO_CHAIR;
	final boolean[] noCall = new boolean[CHAIRS];
	final List<Integer> grabQueue = new ArrayList<>();
	boolean grabbed, callerLastSay;
	int grabs;
	long times;
	final int[] doubled = new int[CHAIRS];
	final int[] shown = new int[CHAIRS];
	final int[] plays = new int[CHAIRS];
	int bombs;
	int[] turnCards = new int[0];
	int turnPlayer = NO_CHAIR;
	final boolean[] trustee = new boolean[CHAIRS];
	/** The match whose hand this is (MatchCommands), null at the free tables: bids go out as 100/101, points not beans. */
	MatchCommands.Match match;

	GameTable(int tableId, int self, Accounts.Account user, StandInServer.Conn conn, Random random, long baseScore) {
		this.tableId = tableId;
		this.self = self;
		this.user = user;
		this.conn = conn;
		this.random = random;
		this.baseScore = baseScore;
		for (int c = 0; c < CHAIRS; c++) {
			robotIds[c] = 900000 + tableId * CHAIRS + c;
			robotGold[c] = 100000;
			hands.add(new ArrayList<>());
		}
	}

	int right() {
		return (self + 1) % CHAIRS;
	}

	boolean robot(int chair) {
		return chair != self;
	}

	String robotName(int chair) {
		return ROBOT_NAMES[chair == right() ? 0 : 1];
	}

	long gold(int chair) {
		return robot(chair) ? robotGold[chair] : user.kuDou;
	}

	long userId(int chair) {
		return robot(chair) ? robotIds[chair] : user.userId;
	}

	// ------------------------------------------------------------ deal and bid
	synchronized void deal() {
		List<Integer> deck = new ArrayList<>();
		for (int suit = 0; suit < 4; suit++) {
			for (int v = 1; v <= 13; v++) {
				deck.add(suit << 4 | v);
			}
		}
		deck.add(0x41);
		deck.add(0x42);
		Collections.shuffle(deck, random);
		for (int c = 0; c < CHAIRS; c++) {
			hands.get(c).clear();
			hands.get(c).addAll(deck.subList(c * 17, c * 17 + 17));
			sort(hands.get(c));
		}
		for (int i = 0; i < 3; i++) {
			bottom[i] = deck.get(51 + i);
		}
		playing = true;
		dealt = false;
		bidding = false;
		doubling = false;
		lord = caller = NO_CHAIR;
		Arrays.fill(noCall, false);
		Arrays.fill(doubled, 0);
		Arrays.fill(shown, 0);
		Arrays.fill(plays, 0);
		Arrays.fill(trustee, false);
		grabQueue.clear();
		grabbed = callerLastSay = false;
		grabs = 0;
		times = 1;
		bombs = 0;
		turnCards = new int[0];
		turnPlayer = NO_CHAIR;
		firstBidder = random.nextInt(CHAIRS);
		current = firstBidder;
		// CMD_S_SendCard: WORD current @8, 17 cards @10
		Packet.Body b = new Packet.Body().word(firstBidder);
		for (int card : hands.get(self)) {
			b.byte_(card);
		}
		conn.send(100, 100, b);
	}

	/** 100/11: the client has shown the deal; bidding starts (CMD_S_StartLandScore). */
	synchronized void dealShown() {
		if (!playing || dealt) {
			return;
		}
		dealt = true;
		bidding = true;
		conn.send(100, 125, new Packet.Body().word(current));
		robotsBid();
	}

	synchronized void bid(int chair, int code) {
		if (!bidding || chair != current) {
			StandInServer.log("game: bid " + code + " by chair " + chair + " out of turn");
			return;
		}
		boolean grabTurn = caller != NO_CHAIR;
		if (grabTurn ? code != GRAB && code != NO_GRAB : code != CALL && code != NO_CALL) {
			code = grabTurn ? NO_GRAB : NO_CALL;
		}
		if (code == CALL) {
			caller = lord = chair;
			for (int i = 1; i < CHAIRS; i++) {
				int c = (chair + i) % CHAIRS;
				if (!noCall[c]) {
					grabQueue.add(c);
				}
			}
		} else if (code == NO_CALL) {
			noCall[chair] = true;
		} else if (code == GRAB) {
			lord = chair;
			grabbed = true;
			grabs++;
			times *= 2;
		}
		int next = nextBidder(chair);
		boolean grabNext = caller != NO_CHAIR;
		// CMD_S_LandScore: LONG times @8, WORD bidder @12, WORD current @14, BYTE code @16,
		// BYTE score @17, BOOL grab phase @20
		conn.send(100, match == null ? 110 : 101, new Packet.Body().dword(times).word(chair).word(next).byte_(code)
				.byte_(caller == NO_CHAIR ? 0 : CALL).dword(grabNext ? 1 : 0));
		if (next != NO_CHAIR) {
			current = next;
			robotsBid();
		} else if (lord == NO_CHAIR) {
			StandInServer.log("game: nobody called, dealing again");
			deal();
		} else {
			startPlay();
		}
	}

	/** The next to bid, or NO_CHAIR when the bidding is over. */
	private int nextBidder(int chair) {
		if (caller == NO_CHAIR) {
			int c = (chair + 1) % CHAIRS;
			return c == firstBidder ? NO_CHAIR : c;
		}
		if (!grabQueue.isEmpty()) {
			return grabQueue.remove(0);
		}
		if (grabbed && !callerLastSay && lord != caller) {
			callerLastSay = true;
			return caller;
		}
		return NO_CHAIR;
	}

	private void robotsBid() {
		if (bidding && robot(current)) {
			bid(current, caller == NO_CHAIR ? CALL : NO_GRAB);
		}
	}

	/** The lord takes the bottom cards; CMD_S_GameStart, then the doubling round. */
	private void startPlay() {
		bidding = false;
		doubling = true;
		hands.get(lord).addAll(Arrays.asList(bottom[0], bottom[1], bottom[2]));
		sort(hands.get(lord));
		current = lord;
		turnPlayer = NO_CHAIR;
		// cbJiaBei @8, WORD lord @10, BYTE score @12, WORD current @14, LONG times @16,
		// BOOL grabbed @20, LONG double needs @24, BYTE may double[3] @28, BYTE bottom[3] @31
		Packet.Body b = new Packet.Body().byte_(1).word(lord).byte_(CALL).word(lord).dword(times)
				.dword(grabbed ? 1 : 0).dword(DOUBLE_NEEDS);
		for (int c = 0; c < CHAIRS; c++) {
			b.byte_(gold(c) >= DOUBLE_NEEDS ? 1 : 0);
		}
		for (int card : bottom) {
			b.byte_(card);
		}
		conn.send(100, 102, b);
		for (int c = 0; c < CHAIRS; c++) {
			if (robot(c)) {
				doubled[c] = NO_DOUBLE;
			}
		}
	}

	synchronized void doubleAnswer(int chair, int value) {
		if (!doubling || doubled[chair] != 0) {
			return;
		}
		doubled[chair] = value == DOUBLE && gold(chair) >= DOUBLE_NEEDS ? DOUBLE : NO_DOUBLE;
		for (int d : doubled) {
			if (d == 0) {
				return;
			}
		}
		doubling = false;
		// CMD_S_JiaBei: WORD current @8, BYTE doubled[3] @10
		Packet.Body b = new Packet.Body().word(lord);
		for (int d : doubled) {
			b.byte_(d);
		}
		conn.send(100, 109, b);
		robotsPlay();
	}

	/** 100/9: the hand is shown; value 2 (the lord after the start), 3 or 4 (while dealing) multiplies the stake. */
	synchronized void show(int chair, int value) {
		if (!playing || shown[chair] != 0 || value < 2 || value > 5) {
			return;
		}
		shown[chair] = value;
		times *= value;
		// CMD_S_MingPai: LONG times @8, BOOL shown[3] @12, WORD current @16, BYTE value[3] @18, BYTE cards[3][20] @21
		Packet.Body b = new Packet.Body().dword(times);
		for (int c = 0; c < CHAIRS; c++) {
			b.byte_(c == chair ? 1 : 0);
		}
		b.word(current);
		for (int c = 0; c < CHAIRS; c++) {
			b.byte_(shown[c]);
		}
		for (int c = 0; c < CHAIRS; c++) {
			for (int i = 0; i < 20; i++) {
				b.byte_(c == chair && i < hands.get(c).size() ? hands.get(c).get(i) : 0);
			}
		}
		conn.send(100, 106, b);
	}

	// ------------------------------------------------------------ play
	private boolean inPlay() {
		return playing && lord != NO_CHAIR && !bidding && !doubling;
	}

	private boolean freeLead(int chair) {
		return turnPlayer == NO_CHAIR || turnPlayer == chair;
	}

	synchronized void play(int chair, int[] cards) {
		if (!inPlay() || chair != current) {
			StandInServer.log("game: play by chair " + chair + " out of turn");
			return;
		}
		List<Integer> hand = hands.get(chair);
		List<Integer> left = new ArrayList<>(hand);
		for (int card : cards) {
			if (!left.remove((Integer) card)) {
				StandInServer.log("game: chair " + chair + " plays " + Integer.toHexString(card) + " it does not hold");
				return;
			}
		}
		Kind kind = Kind.of(cards);
		if (kind == null || !freeLead(chair) && !kind.beats(Kind.of(turnCards))) {
			StandInServer.log("game: chair " + chair + " plays " + Arrays.toString(cards) + ", which does not beat the turn");
			return;
		}
		hand.clear();
		hand.addAll(left);
		plays[chair]++;
		if (kind.type == Kind.BOMB || kind.type == Kind.ROCKET) {
			times *= 2;
			bombs++;
		}
		turnCards = cards.clone();
		turnPlayer = chair;
		current = hand.isEmpty() ? NO_CHAIR : (chair + 1) % CHAIRS;
		// CMD_S_OutCard: BYTE count @8, WORD current @10, WORD player @12, cards @14
		Packet.Body b = new Packet.Body().byte_(cards.length).word(current).word(chair);
		for (int card : cards) {
			b.byte_(card);
		}
		conn.send(100, 103, b);
		if (hand.isEmpty()) {
			end(chair);
		} else {
			robotsPlay();
		}
	}

	synchronized void pass(int chair) {
		if (!inPlay() || chair != current || freeLead(chair)) {
			StandInServer.log("game: pass by chair " + chair + " refused");
			return;
		}
		current = (chair + 1) % CHAIRS;
		boolean newTurn = current == turnPlayer;
		// CMD_S_PassCard: BYTE new turn @8, WORD passer @10, WORD current @12
		conn.send(100, 104, new Packet.Body().byte_(newTurn ? 1 : 0).word(chair).word(current));
		robotsPlay();
	}

	private void robotsPlay() {
		if (inPlay() && current != NO_CHAIR && robot(current)) {
			int c = current;
			List<Integer> hand = hands.get(c);
			Integer pick = null;
			if (freeLead(c)) {
				pick = hand.get(hand.size() - 1);
			} else if (turnCards.length == 1) {
				for (int i = hand.size() - 1; i >= 0 && pick == null; i--) {
					if (value(hand.get(i)) > value(turnCards[0])) {
						pick = hand.get(i);
					}
				}
			}
			if (pick == null) {
				pass(c);
			} else {
				play(c, new int[] {pick});
			}
		}
	}

	synchronized void setTrustee(int chair, boolean on) {
		trustee[chair] = on;
		// CMD_C_SysContrlStatus / CMD_C_OnTimeOut: WORD chair @8, BOOL status @12
		Packet.Body b = new Packet.Body().word(chair).dword(on ? 1 : 0);
		conn.send(100, 107, b);
		if (on) {
			conn.send(100, 108, b);
		}
	}

	// ------------------------------------------------------------ end
	private void end(int winner) {
		playing = false;
		boolean lordWins = winner == lord;
		int farmerPlays = 0;
		for (int c = 0; c < CHAIRS; c++) {
			if (c != lord) {
				farmerPlays += plays[c];
			}
		}
		boolean spring = lordWins ? farmerPlays == 0 : plays[lord] == 1;
		if (spring) {
			times *= 2;
		}
		long[] score = new long[CHAIRS];
		for (int c = 0; c < CHAIRS; c++) {
			if (c != lord) {
				long stake = baseScore * times * doubled[lord] * doubled[c];
				score[c] = lordWins ? -stake : stake;
				score[lord] -= score[c];
			}
		}
		int showTimes = 1;
		for (int v : shown) {
			showTimes *= Math.max(1, v);
		}
		// CMD_S_GameEnd: LONG tax @8, WORD grab, bomb, shown, spring, bottom, system @12..22 (their
		// product is the stake's multiple), BOOL lord wins @24, LONG score[3] @28, LONG gold[3] @40,
		// BYTE count[3] @52, BYTE cards[54] @55, LONG match score[3] @112
		Packet.Body b = new Packet.Body().dword(0).word(1 << grabs).word(1 << bombs).word(showTimes)
				.word(spring ? 2 : 1).word(1).word(1)
				.dword(lordWins ? 1 : 0);
		for (long s : score) {
			b.dword(s);
		}
		for (int c = 0; c < CHAIRS; c++) {
			if (robot(c)) {
				robotGold[c] = Math.max(0, robotGold[c] + score[c]);
			} else if (match == null) {
				synchronized (user) {
					user.kuDou = Math.max(0, user.kuDou + score[c]);
				}
			}
			b.dword(score[c]);
		}
		int n = 0;
		for (int c = 0; c < CHAIRS; c++) {
			b.byte_(hands.get(c).size());
		}
		for (int c = 0; c < CHAIRS; c++) {
			for (int card : hands.get(c)) {
				b.byte_(card);
				n++;
			}
		}
		for (; n < 54; n++) {
			b.byte_(0);
		}
		b.dword(0).dword(0).dword(0);
		conn.send(100, 105, b);
		if (match != null) {
			match.handEnded(this, score);
			return;
		}
		for (int c = 0; c < CHAIRS; c++) {
			conn.send(2, 102, score(c));
		}
		streak(score[self] > 0);
	}

	/** UserScore: DWORD user @8, LONG gold @12, score @16, win, lost, draw, flee, experience. */
	Packet.Body score(int chair) {
		return new Packet.Body().dword(userId(chair)).dword(gold(chair)).dword(0).dword(0).dword(0).dword(0)
				.dword(0).dword(robot(chair) ? 0 : user.experience);
	}

	/**
	 * The win streak: a won hand credits the award of its place in the streak (beans, cycling
	 * through STREAK_BEANS) with 100/153 and the new score; 100/152 then tells the next award.
	 */
	void streak(boolean won) {
		int award = -1;
		synchronized (user) {
			user.winStreak = won ? user.winStreak + 1 : 0;
			if (won) {
				award = (user.winStreak - 1) % STREAK_BEANS.length;
				user.kuDou += STREAK_BEANS[award];
			}
		}
		if (award >= 0) {
			// CMD_S_ContinueWinAward: WORD chair @8, BYTE award index @10
			conn.send(100, 153, new Packet.Body().word(self).byte_(award));
			conn.send(2, 102, score(self));
		}
		streakInfo();
	}

	/**
	 * CMD_S_ContinueWinInfo: BYTE wins @8, BYTE awards @9, BYTE id[20] @10, BYTE type[20] @30 (1
	 * beans), DWORD count[20] @52, then one text[128] per award, award i for the (i+1)th win in a row.
	 */
	void streakInfo() {
		int n = STREAK_BEANS.length;
		Packet.Body b = new Packet.Body().byte_(user.winStreak).byte_(n);
		for (int i = 0; i < 20; i++) {
			b.byte_(i < n ? i : 0);
		}
		for (int i = 0; i < 20; i++) {
			b.byte_(i < n ? 1 : 0);
		}
		for (int i = 0; i < 20; i++) {
			b.dword(i < n ? STREAK_BEANS[i] : 0);
		}
		for (int i = 0; i < n; i++) {
			b.string("连胜第" + (i + 1) + "局奖励" + STREAK_BEANS[i] + "酷豆", 128);
		}
		conn.send(100, 152, b);
	}

	// ------------------------------------------------------------ rules
	/** The rank of a card: 3..13 as they are, A 14, 2 15, small joker 16, big joker 17. */
	static int value(int card) {
		int v = card & 0x0F;
		return card == 0x41 ? 16 : card == 0x42 ? 17 : v == 1 ? 14 : v == 2 ? 15 : v;
	}

	/** Highest first, as the client's hand. */
	static void sort(List<Integer> hand) {
		hand.sort((a, b) -> value(b) != value(a) ? value(b) - value(a) : b - a);
	}

	/** A set of cards as the rules read it: its type, its deciding rank and its size. */
	static final class Kind {
		static final int SINGLE = 1, PAIR = 2, TRIPLE = 3, STRAIGHT = 4, PAIRS = 5, TRIPLES = 6, TRIPLE_1 = 7,
				TRIPLE_2 = 8, FOUR_2 = 9, FOUR_22 = 10, BOMB = 11, ROCKET = 12, PLANE = 13;
		final int type, rank, size;

		Kind(int type, int rank, int size) {
			this.type = type;
			this.rank = rank;
			this.size = size;
		}

		boolean beats(Kind last) {
			if (last == null || type == ROCKET) {
				return true;
			}
			if (type == BOMB && last.type != BOMB && last.type != ROCKET) {
				return true;
			}
			return type == last.type && size == last.size && rank > last.rank;
		}

		/** The kind of a set of cards, or null when the rules allow no such set. */
		static Kind of(int[] cards) {
			int n = cards.length;
			int[] count = new int[18];
			for (int c : cards) {
				count[value(c)]++;
			}
			if (n == 0) {
				return null;
			}
			if (n == 2 && count[16] == 1 && count[17] == 1) {
				return new Kind(ROCKET, 17, 2);
			}
			int most = 0, top = 0;
			for (int v = 3; v <= 17; v++) {
				if (count[v] >= most) {
					most = count[v];
					top = v;
				}
			}
			if (most == n && n <= 4) {
				return new Kind(n == 4 ? BOMB : n, top, n);
			}
			if (most == 4 && (n == 6 || n == 8 && pairsOnly(count, top))) {
				return new Kind(n == 6 ? FOUR_2 : FOUR_22, top, n);
			}
			if (most == 3 && n == 4) {
				return new Kind(TRIPLE_1, top, n);
			}
			if (most == 3 && n == 5 && pairsOnly(count, top)) {
				return new Kind(TRIPLE_2, top, n);
			}
			for (int width = 1; width <= 3; width++) {
				Kind k = run(count, n, width);
				if (k != null) {
					return k;
				}
			}
			return plane(count, n);
		}

		private static boolean pairsOnly(int[] count, int except) {
			for (int v = 3; v <= 17; v++) {
				if (v != except && count[v] != 0 && count[v] != 2) {
					return false;
				}
			}
			return true;
		}

		/** A straight (5+ singles), pairs (3+ pairs) or triples (2+) in consecutive ranks up to A. */
		private static Kind run(int[] count, int n, int width) {
			int min = width == 1 ? 5 : width == 2 ? 3 : 2;
			if (n % width != 0 || n / width < min) {
				return null;
			}
			int len = n / width, first = 0;
			for (int v = 3; v <= 17; v++) {
				if (count[v] != 0) {
					first = v;
					break;
				}
			}
			if (first + len - 1 > 14) {
				return null;
			}
			for (int v = first; v < first + len; v++) {
				if (count[v] != width) {
					return null;
				}
			}
			return new Kind(width == 1 ? STRAIGHT : width == 2 ? PAIRS : TRIPLES, first + len - 1, n);
		}

		/** Two or more consecutive triples up to A with one single or one pair each. */
		private static Kind plane(int[] count, int n) {
			for (int len = n / 4; len >= 2; len--) {
				for (int first = 3; first + len - 1 <= 14; first++) {
					boolean triples = true;
					for (int v = first; v < first + len; v++) {
						triples &= count[v] >= 3;
					}
					if (!triples) {
						continue;
					}
					if (n == len * 4) {
						return new Kind(PLANE, first + len - 1, n);
					}
					if (n == len * 5) {
						boolean pairs = true;
						for (int v = 3; v <= 17; v++) {
							boolean inPlane = v >= first && v < first + len;
							int rest = inPlane ? count[v] - 3 : count[v];
							pairs &= rest == 0 || rest == 2 || rest == 4;
						}
						if (pairs) {
							return new Kind(PLANE, first + len - 1, n);
						}
					}
				}
			}
			return null;
		}
	}
}
