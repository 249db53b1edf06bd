package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Stand-in server part (not project code): registration. Request layouts are those of the client's
 * senders (CMD_GP_RegisterAccountsMB, CMD_GP_RegisterMobileMB), the code reply that of
 * RegisterActivity.parseDataFromJson. A new account goes into the same {@link Accounts} store that
 * the 1/14 login reads, and a registration logs it in like a login does (1/100, 2/114, 2/118).
 */
public final class RegisterCommands {

	/** RegisterActivity.url_GetCode's path; the query is type=get_code_app&Phone=. */
	static final String CODE_PATH = "/MiniPhone/WebInterface/PC/register_code.aspx";
	/** The nickname the client sends when the user gave none. */
	static final String NICK_RANDOM = "系统随机分配昵称";
	/** How long a repeated registration counts as the client's second copy of it. */
	static final long REPEAT_MS = 30000;
	private static final SecureRandom RANDOM = new SecureRandom();

	static void register() {
		StandInServer.hall(1, 9, RegisterCommands::registerAccount);
		StandInServer.hall(1, 15, RegisterCommands::registerMobile);
		StandInServer.http(CODE_PATH, RegisterCommands::getCode);
	}

	/** The SMS code the running stand-in last sent to this phone and has not used yet; null if none. */
	public static Long codeSentTo(String phone) {
		Accounts accounts = StandInServer.current().accounts;
		synchronized (accounts) {
			return accounts.phoneCodes.get(phone);
		}
	}

	/** The channel the client sent with the registration or tourist login of this account on the running stand-in. */
	public static String channel(String account) {
		return StandInServer.current().accounts.find(account).channel;
	}

	// Request: BYTE device @8, WORD logonType @10, WORD 1 @12, DWORD plazaVersion @16, acct[32] @20,
	// nick[32] @52, MD5(pwd)[33] @84, city[16] @117, MD5(machine)[33] @133, phone[12] @166, then
	// 1/9: channel[32] @178; 1/15: DWORD phoneCode @180, channel[32] @184.

	private static void registerAccount(StandInServer s, StandInServer.Conn c, Packet p) {
		register(s, c, p, null, "帐号已存在，请换一个帐号");
	}

	/** The account is the phone number; the code must be the one the code path sent to it. */
	private static void registerMobile(StandInServer s, StandInServer.Conn c, Packet p) {
		register(s, c, p, p.dword(180), "该手机号已注册");
	}

	/**
	 * Creates the account and logs it in; code: the SMS code of a mobile registration, null for an
	 * account one. The client sends each registration twice, on the agency's hall connection and on
	 * its own short one: the same account, password and machine again within {@link #REPEAT_MS} is
	 * that second copy and logs in to the account the first made.
	 */
	private static void register(StandInServer s, StandInServer.Conn c, Packet p, Long code, String taken) {
		String name = p.string(20, 32), nick = p.string(52, 32), md5 = p.string(84, 33), machine = p.string(133, 33);
		long now = System.currentTimeMillis();
		Accounts.Account a;
		String error = null;
		synchronized (s.accounts) {
			a = s.accounts.find(name);
			if (a != null && a.passwordIs(md5) && machine.equals(a.registeredMachine) && now - a.registeredAt < REPEAT_MS) {
				StandInServer.log(c.port + ": second copy of the registration of " + name);
			} else if (name.isEmpty() || md5.isEmpty()) {
				error = "注册信息不完整";
			} else if (code != null && !code.equals(s.accounts.phoneCodes.get(name))) {
				error = "验证码错误，请重新输入";
			} else if ((a = s.accounts.create(name, md5, false)) == null) {
				error = taken;
			} else {
				if (code != null) {
					s.accounts.phoneCodes.remove(name); // a code is good for one registration
					a.phone = name;
				}
				if (!nick.isEmpty() && !nick.equals(NICK_RANDOM)) {
					a.nick = nick;
				}
				a.registeredMachine = machine;
				a.channel = p.string(code == null ? 178 : 184, 32);
				a.registeredAt = now;
				StandInServer.log(c.port + ": registered " + name + " as user " + a.userId + ", channel " + a.channel);
			}
		}
		if (error != null) {
			HallCommands.logonError(c, 4, error);
		} else {
			HallCommands.logonSuccess(s, c, a);
		}
	}

	/** Sends (here: keeps) a new 6-digit code for an 11-digit phone number; JSON {returncode, returnstr}. */
	private static void getCode(StandInServer s, HttpExchange x) throws IOException {
		String phone = query(x, "Phone");
		int returncode;
		String returnstr;
		if (!"get_code_app".equals(query(x, "type"))) {
			returncode = 0;
			returnstr = "请求类型错误";
		} else if (phone == null || !phone.matches("\\d{11}")) {
			returncode = 0;
			returnstr = "手机号码格式不正确";
		} else {
			long code = 100000 + RANDOM.nextInt(900000);
			synchronized (s.accounts) {
				s.accounts.phoneCodes.put(phone, code);
			}
			StandInServer.log("http: SMS code " + code + " for " + phone);
			returncode = 1;
			returnstr = "验证码已发送，请注意查收";
		}
		String json = "{\"returncode\":" + returncode + ",\"returnstr\":\"" + returnstr + "\"}";
		StandInServer.reply(x, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private static String query(HttpExchange x, String name) {
		return WebRequest.parse(x.getRequestURI().getRawQuery()).get(name);
	}
}
