package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server part (not project code): the in-memory account store, one record per user.
 * Passwords are kept as the client sends them, as the 32-hex MD5 of the plain password.
 * Later commands (bank, items, mails, game) keep their per-user state on {@link Account}.
 */
final class Accounts {

	static final class Account {
		final long userId;
		final String account;
		String passwordMd5;
		final boolean tourist;
		String nick;
		int sex = 1;
		int memberOrder;
		int headId;
		long experience;
		/** Diamonds ("KuDian"), whole units; the login reply carries them times 100. */
		long kuDian;
		/** Beans ("KuDou"), the playing balance. */
		long kuDou = 10000;
		/** User centre (UserCommands): bound phone, real name and ID, null when none. */
		String phone, realName, idCard;
		/** The last code sent, to which phone and for which request; phoneChecked: a code was just accepted. */
		String code, codePhone, codeType;
		boolean phoneChecked;
		/** Beans kept in the save box. */
		long insureGold;
		/** Yuanbao ("money"), spent in the exchange shop. */
		long yuanBao;
		/** MD5 of the second (save-box) password; null until one is set. */
		String secondPasswordMd5;
		/** End of the membership, seconds since 1970. */
		long memberTime;
		/** Gift counts by gift index (picture 9301 + index), and nick-change cards. */
		final long[] gifts = new long[13];
		long nickCards;
		/**
		 * The rest of the backpack, the award records of its phone-credit cards, the mails, the
		 * activities, the share rewards taken and the feedback sent (BagCommands, MailCommands,
		 * NoticeCommands, FeedbackCommands).
		 */
		final List<BagCommands.Item> bag = new ArrayList<>();
		final List<BagCommands.Award> awards = new ArrayList<>();
		final List<MailCommands.Mail> mails = new ArrayList<>();
		final List<NoticeCommands.Notice> notices = new ArrayList<>();
		final Set<String> rewardsTaken = new HashSet<>();
		final List<String> feedback = new ArrayList<>();
		/** RegisterCommands: MD5 of the machine that registered the account, and when (ms). */
		String registeredMachine;
		long registeredAt;
		/** The channel the client sent when it registered the account or last logged the tourist in. */
		String channel;
		/** HallPanels: gift bag, sign-in, first charge and promotion. */
		final HallPanels.State panels = new HallPanels.State();
		/** Hands won in a row at the game table. */
		int winStreak;
		/** The match room (MatchCommands): the match the user enters, signs up for or plays. */
		MatchCommands.Match match;

		Account(long userId, String account, String passwordMd5, boolean tourist) {
			this.userId = userId;
			this.account = account;
			this.passwordMd5 = passwordMd5;
			this.tourist = tourist;
			this.nick = (tourist ? "游客" : "玩家") + userId;
			this.headId = (int) (userId % 12);
			BagCommands.starterBag(this);
			MailCommands.starterMails(this);
			NoticeCommands.starterNotices(this);
		}

		boolean passwordIs(String md5) {
			return passwordMd5.equalsIgnoreCase(md5);
		}

		/** The service password the hall hands on to the game login: the stored MD5. */
		String servicePassword() {
			return passwordMd5;
		}
	}

	private final Map<String, Account> byName = new LinkedHashMap<>();
	/** The last SMS code sent to each phone number, until a mobile registration uses it. */
	final Map<String, Long> phoneCodes = new HashMap<>();
	private long nextId = 10001;

	synchronized Account find(String account) {
		return byName.get(account);
	}

	synchronized Account byId(long userId) {
		for (Account a : byName.values()) {
			if (a.userId == userId) {
				return a;
			}
		}
		return null;
	}

	/** The account this phone is bound to, or null. */
	synchronized Account byPhone(String phone) {
		for (Account a : byName.values()) {
			if (phone.equals(a.phone)) {
				return a;
			}
		}
		return null;
	}

	synchronized boolean nickTaken(String nick, Account self) {
		for (Account a : byName.values()) {
			if (a != self && a.nick.equals(nick)) {
				return true;
			}
		}
		return false;
	}

	/** Creates the account; null when the name is taken. */
	synchronized Account create(String account, String passwordMd5, boolean tourist) {
		if (byName.containsKey(account)) {
			return null;
		}
		Account a = new Account(nextId++, account, passwordMd5, tourist);
		byName.put(account, a);
		return a;
	}
}
