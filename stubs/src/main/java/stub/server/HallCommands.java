package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in server part (not project code): the version conversation, the hall login and the room
 * list. Request layouts are those of the client's senders (com.prirazo.cmd_send.*), reply layouts
 * those of its readers (UserInformation, SUB_GP_LOGON_ERROR, CMD_GameRoom, StartHallActivity).
 */
final class HallCommands {

	static final String VERSION_PATH = "/update/version.xml";
	/** The room-list request names a game kind; these are the ones the server has rooms for. */
	static final int KIND_DDZ = 5;
	static final int DIF_KIND_MATCH = 3, DIF_KIND_FREE = 1;
	static final int ROOMS_PER_PACKET = 15; // 8 + 15 * 268 bytes stays inside the client's 4096

	static void register() {
		StandInServer.hall(1, 1, HallCommands::versionInfo);
		StandInServer.hall(1, 14, HallCommands::logonByAccount);
		StandInServer.hall(1, 16, HallCommands::registerTourist);
		StandInServer.hall(2, 115, HallCommands::roomList);
	}

	// ------------------------------------------------------------ version (see StandInServer)
	private static void versionInfo(StandInServer s, StandInServer.Conn c, Packet p) {
		StandInServer.log(c.port + ": version " + p.string(8, 32) + " asks; current " + s.versionName);
		c.send(1, 101, new Packet.Body().string("http://" + StandInServer.WEB_HOST + VERSION_PATH, 256));
		int next = StandInServer.HALL_PORTS[0];
		for (int i = 0; i < StandInServer.HALL_PORTS.length; i++) {
			if (StandInServer.HALL_PORTS[i] == c.port) {
				next = StandInServer.HALL_PORTS[(i + 1) % StandInServer.HALL_PORTS.length];
			}
		}
		c.send(1, 203, new Packet.Body()
				.string(StandInServer.ADDRESS + ":" + c.port, 32)
				.string(StandInServer.ADDRESS + ":" + next, 32));
		c.send(1, 200, new byte[0]);
	}

	// ------------------------------------------------------------ login
	// Request (CMD_GP_LogonByAccountsMB / CMD_RegisterTourists): BYTE device @8, WORD logonType @10,
	// WORD 1 @12, DWORD plazaVersion @16, acct[32] @20, MD5(pwd)[33] @52, city[16] @85,
	// MD5(machine)[33] @101, phone[12] @134, channel[32] @146.

	private static void logonByAccount(StandInServer s, StandInServer.Conn c, Packet p) {
		String name = p.string(20, 32);
		Accounts.Account a = s.accounts.find(name);
		if (a == null) {
			logonError(c, 1, "帐号不存在，请检查后重新输入");
		} else if (!a.passwordIs(p.string(52, 33))) {
			logonError(c, 2, "密码错误，请重新输入");
		} else {
			logonSuccess(s, c, a);
		}
	}

	/** Logs the account in on this connection: 1/100 (UserInformation.BytesToLogonSuccess), then the game list. */
	static void logonSuccess(StandInServer s, StandInServer.Conn c, Accounts.Account a) {
		c.user = a;
		c.send(1, 100, new Packet.Body().dword(a.userId).byte_(a.sex).byte_(a.memberOrder)
				.byte_(a.secondPasswordMd5 == null ? 0 : 1)
				.word(a.headId).dword(a.experience).dword(a.kuDian * 100).dword(a.kuDou)
				.string(a.nick, 32).string(a.account, 32).string(a.servicePassword(), 33));
		gameList(s, c);
	}

	/** Creates the tourist account; the same account and password again (a second connection, a returning tourist) logs it in. */
	private static void registerTourist(StandInServer s, StandInServer.Conn c, Packet p) {
		String name = p.string(20, 32);
		String md5 = p.string(52, 33);
		if (name.isEmpty() || md5.isEmpty()) {
			logonError(c, 3, "游客帐号生成失败");
			return;
		}
		Accounts.Account a;
		synchronized (s.accounts) {
			a = s.accounts.find(name);
			if (a == null) {
				a = s.accounts.create(name, md5, true);
			}
		}
		if (!a.passwordIs(md5)) {
			logonError(c, 4, "帐号已存在");
			return;
		}
		c.user = a;
		a.channel = p.string(146, 32);
		StandInServer.log(c.port + ": tourist " + name + " as user " + a.userId + ", channel " + a.channel);
		// UserInformation.BytesToVisitorProperty: no cbPassProtect byte
		c.send(1, 111, new Packet.Body().dword(a.userId).byte_(a.sex).byte_(a.memberOrder)
				.word(a.headId).dword(a.experience).dword(a.kuDian * 100).dword(a.kuDou)
				.string(a.nick, 32).string(a.account, 32).string(a.servicePassword(), 33));
		gameList(s, c);
	}

	/** SUB_GP_LOGON_ERROR: LONG code, desc[128], then a link text (none). */
	static void logonError(StandInServer.Conn c, int code, String text) {
		c.send(1, 101, new Packet.Body().dword(code).string(text, 128).text(""));
	}

	/** 2/114: the game kinds as DWORDs, the item lists, then 2/118, which ends the login. */
	private static void gameList(StandInServer s, StandInServer.Conn c) {
		Set<Integer> kinds = new LinkedHashSet<>();
		for (Room r : s.rooms) {
			kinds.add(r.kind);
		}
		Packet.Body b = new Packet.Body();
		for (int k : kinds) {
			b.dword(k);
		}
		c.send(2, 114, b);
		HallPanels.logon(s, c);
		ShopCommands.logonItems(c);
		UserCommands.logonMessages(c);
		c.send(2, 118, new byte[0]);
	}

	// ------------------------------------------------------------ rooms
	static final class Room {
		final int kind, serverId, difKind, roomMask;
		final String name, type;
		final long baseScore, comeCount;
		int online;

		Room(int serverId, int difKind, int roomMask, String name, long baseScore, long comeCount) {
			this.kind = KIND_DDZ;
			this.serverId = serverId;
			this.difKind = difKind;
			this.roomMask = roomMask;
			this.name = name;
			this.type = difKind == DIF_KIND_MATCH ? "比赛场" : "自由场";
			this.baseScore = baseScore;
			this.comeCount = comeCount;
		}

		/** CMD_GameRoom, 268 bytes. */
		Packet.Body write(Packet.Body b) {
			b.byte_(0).byte_(difKind).byte_(0).byte_(roomMask).byte_(comeCount > 0 ? 1 : 0)
					.dword(comeCount)
					.word(kind).word(serverId).word(difKind == DIF_KIND_MATCH ? StandInServer.MATCH_PORT : StandInServer.GAME_PORT)
					.dword(0).dword(baseScore).dword(0)
					.dword(online).dword(300).dword(100)
					.string(StandInServer.ADDRESS, 32).string(name, 32).string(type, 32)
					.string("底分 " + baseScore, 32)
					.string(comeCount > 0 ? "入场 " + comeCount : "不限入场", 32)
					.string(difKind == DIF_KIND_MATCH ? "满六人开赛，前三名得奖" : "", 64);
			return b;
		}
	}

	static List<Room> defaultRooms() {
		List<Room> r = new ArrayList<>();
		r.add(new Room(1, DIF_KIND_FREE, 1, "新手场", 1, 0));
		r.add(new Room(2, DIF_KIND_FREE, 3, "初级场", 10, 1000));
		r.add(new Room(3, DIF_KIND_FREE, 5, "中级场", 50, 10000));
		r.add(new Room(4, DIF_KIND_FREE, 10, "高级场", 200, 50000));
		r.add(new Room(5, DIF_KIND_MATCH, 201, "快速赛", 10, 0));
		return r;
	}

	/** Request CMD_GP_LIST_SERVER_MB_V1050: DWORD userID @8, WORD kind @12. Replies 2/115 packets of records, then 2/105. */
	private static void roomList(StandInServer s, StandInServer.Conn c, Packet p) {
		int kind = p.word(12);
		List<Room> match = new ArrayList<>();
		for (Room r : s.rooms) {
			if (r.kind == kind) {
				match.add(r);
			}
		}
		for (int i = 0; i < match.size(); i += ROOMS_PER_PACKET) {
			Packet.Body b = new Packet.Body();
			for (Room r : match.subList(i, Math.min(match.size(), i + ROOMS_PER_PACKET))) {
				r.write(b);
			}
			c.send(2, 115, b);
		}
		c.send(2, 105, new byte[0]);
	}
}
