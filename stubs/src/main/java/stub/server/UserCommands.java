package stub.server;

import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.lannodor.net.ThreeDES;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server part (not project code): the user centre's requests. On the hall ports 102/571
 * (CMD_Modify_UserMessage: nickname, which uses a nickname card, sex or head) answered with 102/572; on the web
 * UserPhone_Command (bind, check, unbind a phone with a code sent to it), UserDetail_Command
 * (real name), UserPwd_Command (login password) and UserTwoPwd_Command (second password).
 * The user is read from the pid (its first part, ThreeDES key 1). No text message leaves this
 * machine: a code "sent" to a phone is logged and kept as that phone's last message
 * ({@link #lastCode}). Replies are the JSON the client's BackData/BackData_new read.
 */
public final class UserCommands {

	static final String MOBILE = "/MiniPhone/WebInterface/Mobile/";

	/** Each phone's last code (the messages this machine would have sent), for the server that sent them. */
	private static final Map<String, String> SMS = new HashMap<>();
	private static StandInServer smsServer;
	private static final SecureRandom RANDOM = new SecureRandom();

	static void register() {
		StandInServer.hall(102, 571, UserCommands::modifyUserMessage);
		StandInServer.http(MOBILE + "UserPhone_Command.ashx", UserCommands::phone);
		StandInServer.http(MOBILE + "UserDetail_Command.ashx", UserCommands::detail);
		StandInServer.http(MOBILE + "UserPwd_Command.ashx", UserCommands::password);
		StandInServer.http(MOBILE + "UserTwoPwd_Command.ashx", UserCommands::secondPassword);
	}

	/**
	 * At login, after the item lists: 102/578 the real name (BYTE mark, name[32], ID[20], both
	 * masked) and 102/579 the password protection (BYTE mail, BYTE question, BYTE phone, the phone).
	 */
	static void logonMessages(StandInServer.Conn c) {
		Accounts.Account a = c.user;
		synchronized (a) {
			Packet.Body name = new Packet.Body().byte_(a.idCard == null ? 0 : 1);
			if (a.idCard != null) {
				name.string(mask(a.realName, 1), 32).string(mask(a.idCard, 3), 20);
			}
			c.send(102, 578, name);
			c.send(102, 579, new Packet.Body().byte_(0).byte_(0).byte_(a.phone == null ? 0 : 1)
					.text(a.phone == null ? "" : a.phone));
		}
	}

	private static String mask(String s, int keep) {
		StringBuilder b = new StringBuilder(s.substring(0, Math.min(keep, s.length())));
		while (b.length() < s.length()) {
			b.append('*');
		}
		return b.toString();
	}

	/** Test set-up: the account's nickname cards. */
	public static void giveNickCards(String account, long count) {
		StandInServer.current().accounts.find(account).nickCards = count;
	}

	/** Test set-up: the account's bound phone (null: none) and second password (null: none). */
	public static void setSecurity(String account, String phone, String secondPassword) {
		Accounts.Account a = StandInServer.current().accounts.find(account);
		a.phone = phone;
		a.secondPasswordMd5 = secondPassword == null ? null : LD_DataTobyte.changeToMD5(secondPassword);
	}

	/** The phone the account has bound, or null. */
	public static String phone(String account) {
		return StandInServer.current().accounts.find(account).phone;
	}

	/** The last code sent to this phone, or null. */
	public static synchronized String lastCode(String phone) {
		return smsServer == StandInServer.current() ? SMS.get(phone) : null;
	}

	// ------------------------------------------------------------ 102/571
	// Request: DWORD userID @8, BYTE mode @12 (1 nickname, 2 sex, 3 head), BYTE sex @13,
	// WORD face @14, nick[32] @16. Reply CMD_Modify_UserMessageMsg: BYTE mode, BYTE result, text.
	private static void modifyUserMessage(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(8));
		int mode = p.frame[12];
		String nick = p.string(16, 32);
		String refused = null;
		if (a == null) {
			refused = "用户不存在";
		} else if (mode == 1 && (nick.isEmpty() || s.accounts.nickTaken(nick, a))) {
			refused = nick.isEmpty() ? "昵称不能为空" : "该昵称已被使用";
		} else if (mode == 1 && a.nickCards <= 0) {
			refused = "您的昵称修改卡数量不足";
		} else if (mode == 1) {
			a.nickCards--;
			a.nick = nick;
		} else if (mode == 2) {
			a.sex = p.frame[13];
		} else if (mode == 3 && p.word(14) < 12) {
			a.headId = p.word(14);
		} else {
			refused = "修改失败";
		}
		c.send(102, 572, new Packet.Body().byte_(mode).byte_(refused == null ? 1 : 0)
				.text(refused == null ? "修改成功" : refused));
	}

	// ------------------------------------------------------------ web
	/** UserPhone_Command: BindSendCode, BindUserPhone, SecurityPhoneSendCode/CheckCode, RemoveSendCode, RemoveUserPhone. */
	private static void phone(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = query(x);
		Accounts.Account a = user(s, q);
		String type = q.getOrDefault("GetType", "");
		String phone = q.getOrDefault("Phone", "");
		String code = q.get("PhoneCode");
		if (a == null) {
			json(x, false, "登录信息无效，请重新登录", null);
			return;
		}
		synchronized (a) {
			switch (type) {
			case "BindSendCode":
				if (a.phone != null) {
					json(x, false, "您已绑定手机", null);
				} else if (!phone.matches("1\\d{10}")) {
					json(x, false, "手机号码格式不正确", null);
				} else {
					sendCode(s, a, phone, type);
					json(x, true, "验证码已发送", null);
				}
				return;
			case "SecurityPhoneSendCode":
			case "RemoveSendCode":
				if (a.phone == null || !a.phone.equals(phone)) {
					json(x, false, "该手机号不是您绑定的手机", null);
				} else {
					sendCode(s, a, phone, type);
					json(x, true, "验证码已发送", null);
				}
				return;
			case "BindUserPhone":
				if (codeWrong(a, phone, code, "BindSendCode")) {
					json(x, false, "验证码错误", null);
				} else {
					a.phone = phone;
					a.phoneChecked = true;
					json(x, true, "绑定成功", null);
				}
				return;
			case "SecurityPhoneCheckCode":
				if (codeWrong(a, phone, code, "SecurityPhoneSendCode")) {
					json(x, false, "验证码错误", null);
				} else {
					a.phoneChecked = true;
					json(x, true, "验证成功", null);
				}
				return;
			case "RemoveUserPhone":
				if (codeWrong(a, phone, code, "RemoveSendCode")) {
					json(x, false, "验证码错误", null);
				} else {
					a.phone = null;
					json(x, true, "解绑成功", null);
				}
				return;
			default:
				json(x, false, "未知请求", null);
			}
		}
	}

	/** UserDetail_Command?GetType=Authentic: RealName and Code (the ID number). */
	private static void detail(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = query(x);
		Accounts.Account a = user(s, q);
		String name = q.getOrDefault("RealName", "");
		String id = q.getOrDefault("Code", "");
		if (a == null || !"Authentic".equals(q.get("GetType"))) {
			json(x, false, "认证失败", null);
		} else if (a.idCard != null) {
			json(x, false, "您已实名认证", null);
		} else if (name.isEmpty() || !id.matches("\\d{15}|\\d{17}[\\dXx]")) {
			json(x, false, "姓名或身份证号码不正确", null);
		} else {
			a.realName = name;
			a.idCard = id;
			json(x, true, "实名认证成功", null);
		}
	}

	/**
	 * UserPwd_Command: ResetUserPwdOther (pid, LastPwd, NewPwd) checks the old password;
	 * EditPwdOther (Accounts, UserNewPwd) follows a phone check. The reply's password is the new
	 * service password (the MD5 the client logs in with).
	 */
	private static void password(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = query(x);
		String type = q.getOrDefault("GetType", "");
		Accounts.Account a = type.equals("EditPwdOther") ? s.accounts.find(q.getOrDefault("Accounts", ""))
				: user(s, q);
		String pwd = type.equals("EditPwdOther") ? q.getOrDefault("UserNewPwd", "") : q.getOrDefault("NewPwd", "");
		if (a == null) {
			json(x, false, "帐号不存在", null);
			return;
		}
		synchronized (a) {
			if (type.equals("ResetUserPwdOther") && !a.passwordIs(LD_DataTobyte.changeToMD5(q.getOrDefault("LastPwd", "")))) {
				json(x, false, "原密码错误", null);
			} else if (type.equals("EditPwdOther") && !a.phoneChecked) {
				json(x, false, "请先验证手机", null);
			} else if (pwd.isEmpty() || !(type.equals("ResetUserPwdOther") || type.equals("EditPwdOther"))) {
				json(x, false, "修改失败", null);
			} else {
				a.phoneChecked = false;
				a.passwordMd5 = LD_DataTobyte.changeToMD5(pwd);
				json(x, true, "密码修改成功", a.servicePassword());
			}
		}
	}

	/**
	 * UserTwoPwd_Command: BindSafelyPwd sets a first second password and EditSafelyPwdOther
	 * replaces it, both after a phone check; EditSafelyPwd needs the old one (LastSafelyPwd);
	 * CheckSafelyPwd compares.
	 */
	private static void secondPassword(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = query(x);
		Accounts.Account a = user(s, q);
		String type = q.getOrDefault("GetType", "");
		String pwd = q.getOrDefault("SafelyPwd", "");
		if (a == null) {
			json(x, false, "登录信息无效，请重新登录", null);
			return;
		}
		synchronized (a) {
			switch (type) {
			case "CheckSafelyPwd":
				json(x, isSecondPassword(a, pwd), isSecondPassword(a, pwd) ? "验证成功" : "二级密码错误", null);
				return;
			case "BindSafelyPwd":
			case "EditSafelyPwdOther":
				if (type.equals("BindSafelyPwd") && a.secondPasswordMd5 != null) {
					json(x, false, "您已设置二级密码", null);
					return;
				}
				if (!a.phoneChecked) {
					json(x, false, "请先验证手机", null);
					return;
				}
				break;
			case "EditSafelyPwd":
				if (!isSecondPassword(a, q.getOrDefault("LastSafelyPwd", ""))) {
					json(x, false, "原二级密码错误", null);
					return;
				}
				break;
			default:
				json(x, false, "未知请求", null);
				return;
			}
			if (pwd.isEmpty()) {
				json(x, false, "二级密码不能为空", null);
			} else {
				a.phoneChecked = false;
				a.secondPasswordMd5 = LD_DataTobyte.changeToMD5(pwd);
				json(x, true, "二级密码设置成功", null);
			}
		}
	}

	// ------------------------------------------------------------ helpers
	/** The save box sends the second password as MD5, the user centre as text: one stored MD5 serves both. */
	static boolean isSecondPassword(Accounts.Account a, String pwd) {
		return a.secondPasswordMd5 != null && a.secondPasswordMd5.equalsIgnoreCase(LD_DataTobyte.changeToMD5(pwd));
	}

	static void sendCode(StandInServer s, Accounts.Account a, String phone, String type) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		a.code = code;
		a.codePhone = phone;
		a.codeType = type;
		synchronized (UserCommands.class) {
			if (smsServer != s) {
				SMS.clear();
				smsServer = s;
			}
			SMS.put(phone, code);
		}
		StandInServer.log("text message to " + phone + ": code " + code);
	}

	/** A code counts once, for the phone and the purpose it was sent for. */
	private static boolean codeWrong(Accounts.Account a, String phone, String code, String sentFor) {
		boolean wrong = a.code == null || !a.code.equals(code) || !phone.equals(a.codePhone) || !sentFor.equals(a.codeType);
		if (!wrong) {
			a.code = null;
		}
		return wrong;
	}

	/** The account the pid names: its first part is ThreeDES(key 1) of the user id. */
	static Accounts.Account user(StandInServer s, Map<String, String> q) {
		String pid = q.getOrDefault("pid", "");
		try {
			return s.accounts.byId(Long.parseLong(ThreeDES.getThreeDESData(1, 1, pid.split("-")[0])));
		} catch (RuntimeException e) {
			return null;
		}
	}

	static Map<String, String> query(HttpExchange x) {
		return WebRequest.parse(x.getRequestURI().getRawQuery());
	}

	private static void json(HttpExchange x, boolean status, String hint, String password) throws IOException {
		String body = "{\"status\":" + status + ",\"HintInfo\":\"" + hint + "\""
				+ (password == null ? "" : ",\"password\":\"" + password + "\"") + "}";
		StandInServer.reply(x, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}
}
