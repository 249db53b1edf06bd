package stub.server;

import com.google.gson.Gson;
import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server part (not project code): the hall's panels after login. With the login
 * ({@link #logon}, before 2/118) it sends 1/110 (the notice that scrolls in the top bar), 102/583
 * the user's activities and unread mails (NoticeCommands, MailCommands), 102/589 the activity pages
 * (of the login and of the hall's two activity buttons), 102/582 the real-name reminder, 102/584
 * the new gift bag (at the first login of an account the client registered, credited as it is
 * sent), 102/586 the week's sign-in, 102/587 the first-charge
 * offer and 102/590 the promotion state. On the web it answers, for the user the pid names:
 * UserSignIn_Command (once a day, the day's reward), UserChargeIn_Command (the first-charge reward,
 * once, after a card recharge), App_Back.aspx (find password: account or phone, a code sent to the
 * bound phone, the code checked, the new password) and UserExtend_Command with the share page
 * (promotion: a promoter's figures, invitations, records and withdrawals; a referral code written
 * once). Layouts are those of the client's readers (CMD_Logon_*, CMD_ConfigNotice, SignView,
 * FirstChargeView, FindPwdVewBg_New, TG_*).
 */
public final class HallPanels {

	static final String MOBILE = "/MiniPhone/WebInterface/Mobile/";
	static final String SHARE = "/share/s_2/index_1.aspx", SHARE_PAGE = "/share/s_2/index.aspx";
	static final Gson GSON = new Gson();

	/** The notice that 1/110 sends to every user at login. */
	public static volatile String notice = "欢迎来到斗地主！每日签到领好礼，首次充值加送50%酷豆。";
	/** Goods as {type, count}: 10001 beans, 8001 yuanbao, 9301.. gifts, 9707 nickname cards. */
	static final long[][] NEW_GIFT_BAG = {{10001, 2000}, {9301, 5}, {9707, 1}};
	/** The reward of each day of a sign-in week, then (last) of every day after the seventh. */
	static final long[][] SIGN_REWARDS = {{10001, 500}, {10001, 800}, {9301, 3}, {10001, 1000}, {8001, 5},
			{10001, 1500}, {10001, 2000}, {10001, 3000}};
	/** The first-charge reward: beans as a share of the first charge, and goods. */
	static final double FIRST_CHARGE_BONUS = 0.5;
	static final long[][] FIRST_CHARGE_GOODS = {{8001, 20}, {9301, 10}};
	/** Promotion: a promoter earns this (yuan) for each player who writes the code, who gets the goods. */
	static final long REFERRAL_MONEY = 5;
	static final long[][] REFERRAL_PRIZE = {{10001, 1000}};

	/** Per-user state of the panels (Accounts.Account#panels). */
	static final class State {
		/** When the new gift bag was given (ms), 0 before. */
		long giftBagAt;
		/** Consecutive days signed, and the last day signed. */
		int signDays;
		LocalDate lastSign;
		/** Beans bought by recharge; whether the first-charge reward was taken. */
		long chargedBeans;
		boolean firstChargeTaken;
		/** Promotion: promoter code (null when not a promoter), the promoter whose code was written. */
		String promoterCode;
		Accounts.Account referrer;
		final List<Map<String, String>> referrals = new ArrayList<>();
		final List<Map<String, String>> cash = new ArrayList<>();
		long earned, taken;
	}

	static void register() {
		StandInServer.http(MOBILE + "Activity/UserSignIn_Command.ashx", HallPanels::signIn);
		StandInServer.http(MOBILE + "Activity/UserChargeIn_Command.ashx", HallPanels::firstCharge);
		StandInServer.http(MOBILE + "App_Back.aspx", HallPanels::findPassword);
		StandInServer.http(MOBILE + "Activity/UserExtend_Command.ashx", HallPanels::extend);
		StandInServer.http(SHARE, HallPanels::share);
		StandInServer.http(SHARE_PAGE, HallPanels::sharePage);
	}

	// ------------------------------------------------------------ operator and tests
	/** Makes the account a promoter (an operator's decision); its code is returned. */
	public static String grantPromoter(StandInServer s, String account) {
		Accounts.Account a = s.accounts.find(account);
		synchronized (a) {
			if (a.panels.promoterCode == null) {
				a.panels.promoterCode = "TG" + a.userId;
			}
			return a.panels.promoterCode;
		}
	}

	/** The player writes a referral code, as UserExtend_Command?GetType=UserWriteCode does; the hint is returned. */
	public static String writeCode(StandInServer s, String account, String code) {
		return writeCode(s, s.accounts.find(account), code).get("HintInfo").toString();
	}

	/** The promoter's money: "earned/taken" yuan. */
	public static String promoterMoney(StandInServer s, String account) {
		Accounts.Account a = s.accounts.find(account);
		synchronized (a) {
			return a.panels.earned + "/" + a.panels.taken;
		}
	}

	// ------------------------------------------------------------ login messages
	/** The panels' messages of a login, sent before 2/118 ends it. */
	static void logon(StandInServer s, StandInServer.Conn c) {
		Accounts.Account a = c.user;
		c.send(1, 110, new Packet.Body().text(notice));
		int unread = 0;
		synchronized (a.mails) {
			for (MailCommands.Mail m : a.mails) {
				unread += m.read ? 0 : 1;
			}
		}
		List<Map<String, Object>> pages = new ArrayList<>();
		synchronized (a.notices) {
			c.send(102, 583, new Packet.Body().dword(a.notices.size()).dword(unread));
			// the activity page of the login (101), the hall's two activity buttons (102, 103)
			for (int i = 0; i < 3 && i < a.notices.size(); i++) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("Type", 101 + i);
				m.put("url", a.notices.get(i == 0 ? 0 : i - 1).url);
				pages.add(m);
			}
		}
		c.send(102, 589, new Packet.Body().text(GSON.toJson(pages)));
		synchronized (a) {
			State p = a.panels;
			c.send(102, 582, new Packet.Body().byte_(1).dword(0));
			// for an account the client registered (not one made before, StandInServer.addAccount); the
			// client logs in on two connections at once: the second copy of the first login gets it too
			if (p.giftBagAt == 0 && (a.tourist || a.registeredMachine != null)) {
				p.giftBagAt = System.currentTimeMillis();
				credit(a, NEW_GIFT_BAG);
			}
			if (p.giftBagAt > 0 && System.currentTimeMillis() - p.giftBagAt < RegisterCommands.REPEAT_MS) {
				c.send(102, 584, new Packet.Body().text(GSON.toJson(goods(NEW_GIFT_BAG, false))));
			}
			LocalDate today = LocalDate.now();
			if (p.lastSign != null && p.lastSign.isBefore(today.minusDays(1))) {
				p.signDays = 0; // the run of days is broken
			}
			c.send(102, 586, new Packet.Body().byte_(p.signDays).byte_(7).byte_(today.equals(p.lastSign) ? 1 : 0)
					.text(GSON.toJson(goods(SIGN_REWARDS, false))));
			c.send(102, 587, new Packet.Body().byte_(p.firstChargeTaken ? 0 : 1).text(GSON.toJson(goods(FIRST_CHARGE_GOODS, true))));
			int promoter = p.promoterCode != null ? 1 : p.referrer == null ? 2 : 0;
			c.send(102, 590, new Packet.Body().byte_(promoter).text(p.promoterCode == null ? "" : p.promoterCode));
		}
	}

	/**
	 * Goods as the client's SignDataItem JSON, or FirstChargeDataItem's (counts as text, led by the
	 * beans given on top of the first charge as a share of it).
	 */
	private static List<Map<String, Object>> goods(long[][] goods, boolean firstCharge) {
		List<Map<String, Object>> list = new ArrayList<>();
		if (firstCharge) {
			list.add(item(10001, String.valueOf(FIRST_CHARGE_BONUS)));
		}
		for (long[] g : goods) {
			list.add(item(g[0], firstCharge ? String.valueOf(g[1]) : (Object) g[1]));
		}
		return list;
	}

	private static Map<String, Object> item(long type, Object count) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("Type", type);
		m.put("Num", count);
		return m;
	}

	private static void credit(Accounts.Account a, long[][] goods) {
		for (long[] g : goods) {
			credit(a, g[0], g[1]);
		}
	}

	private static void credit(Accounts.Account a, long type, long count) {
		if (type == 10001) {
			a.kuDou += count;
		} else if (type == 8001) {
			a.yuanBao += count;
		} else if (type == 9707) {
			a.nickCards += count;
		} else if (type >= 9301 && type < 9301 + a.gifts.length) {
			a.gifts[(int) (type - 9301)] += count;
		}
	}

	// ------------------------------------------------------------ sign-in and first charge
	/** GetType=UserSignIn: the day's reward once a day; body 1 done, 0 refused. */
	private static void signIn(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = UserCommands.query(x);
		Accounts.Account a = ShopCommands.fromPid(s, q.getOrDefault("pid", ""));
		String body = "0";
		if (a != null && "UserSignIn".equals(q.get("GetType"))) {
			synchronized (a) {
				State p = a.panels;
				LocalDate today = LocalDate.now();
				if (!today.equals(p.lastSign)) {
					if (p.lastSign == null || p.lastSign.isBefore(today.minusDays(1))) {
						p.signDays = 0;
					}
					long[] reward = SIGN_REWARDS[Math.min(p.signDays, SIGN_REWARDS.length - 1)];
					credit(a, reward[0], reward[1]);
					p.signDays++;
					p.lastSign = today;
					body = "1";
				}
			}
		}
		text(x, body);
	}

	/**
	 * GetType=UserFirstCharge: {status, YuanBao, Kudou}: 0 the reward credited (the balances after
	 * it), 1 already taken, 2 no recharge yet, -1 the pid names nobody.
	 */
	private static void firstCharge(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = UserCommands.query(x);
		Accounts.Account a = ShopCommands.fromPid(s, q.getOrDefault("pid", ""));
		Map<String, Object> m = new LinkedHashMap<>();
		if (a == null || !"UserFirstCharge".equals(q.get("GetType"))) {
			m.put("status", -1);
		} else {
			synchronized (a) {
				State p = a.panels;
				if (p.firstChargeTaken) {
					m.put("status", 1);
				} else if (p.chargedBeans <= 0) {
					m.put("status", 2);
				} else {
					p.firstChargeTaken = true;
					credit(a, 10001, (long) (p.chargedBeans * FIRST_CHARGE_BONUS));
					credit(a, FIRST_CHARGE_GOODS);
					m.put("status", 0);
				}
				m.put("YuanBao", a.yuanBao);
				m.put("Kudou", a.kuDou);
			}
		}
		text(x, GSON.toJson(m));
	}

	/** A recharge of beans (CardCommands): the first one makes the first-charge reward due. */
	static void charged(Accounts.Account a, long beans) {
		a.panels.chargedBeans += beans;
	}

	// ------------------------------------------------------------ find password
	/**
	 * type=app_back_phone (phone) or app_back_accounts (accounts): the account, which must have a
	 * phone bound; returncode is its user id, phone the bound phone half hidden. The later steps name
	 * the user by the pid's first part: app_back_security sends a code to the bound phone,
	 * app_back_code checks it, app_back_security_password_new (code, password1, password2) sets the
	 * password and gives back the service password. returncode -1 refuses.
	 */
	private static void findPassword(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = UserCommands.query(x);
		String type = q.getOrDefault("type", "");
		Map<String, Object> m = new LinkedHashMap<>();
		Accounts.Account a;
		if (type.equals("app_back_phone") || type.equals("app_back_accounts")) {
			a = type.equals("app_back_phone") ? s.accounts.byPhone(q.getOrDefault("phone", ""))
					: s.accounts.find(q.getOrDefault("accounts", ""));
			if (a == null) {
				back(m, -1, type.equals("app_back_phone") ? "该手机号未绑定任何帐号" : "帐号不存在");
			} else if (a.phone == null) {
				back(m, -1, "该帐号未绑定手机，无法找回密码");
			} else {
				back(m, a.userId, "请验证绑定的手机");
				m.put("phone", a.phone.substring(0, 3) + "****" + a.phone.substring(7));
			}
			text(x, GSON.toJson(m));
			return;
		}
		a = UserCommands.user(s, q);
		if (a == null || a.phone == null) {
			back(m, -1, "帐号信息无效");
			text(x, GSON.toJson(m));
			return;
		}
		synchronized (a) {
			String code = q.getOrDefault("code", "");
			boolean codeRight = a.code != null && a.code.equals(code) && "app_back_security".equals(a.codeType)
					&& a.phone.equals(a.codePhone);
			switch (type) {
			case "app_back_security":
				UserCommands.sendCode(s, a, a.phone, type);
				back(m, 0, "验证码已发送至您的手机");
				break;
			case "app_back_code":
				back(m, codeRight ? 0 : -1, codeRight ? "验证成功，请设置新密码" : "验证码错误");
				break;
			case "app_back_security_password_new":
				String p1 = q.getOrDefault("password1", "");
				if (!codeRight) {
					back(m, -1, "验证码错误");
				} else if (p1.isEmpty() || !p1.equals(q.get("password2"))) {
					back(m, -1, "两次密码不一致");
				} else {
					a.code = null;
					a.passwordMd5 = LD_DataTobyte.changeToMD5(p1);
					back(m, 0, "密码修改成功，请用新密码登录");
					m.put("password", a.servicePassword());
				}
				break;
			default:
				back(m, -1, "未知请求");
			}
		}
		text(x, GSON.toJson(m));
	}

	private static void back(Map<String, Object> m, long code, String text) {
		m.put("returncode", code);
		m.put("returnstr", text);
		m.put("returntype", code < 0 ? 0 : 1);
	}

	// ------------------------------------------------------------ promotion
	/**
	 * UserExtend_Command: GetUserExtendInfo (a promoter's figures), GetUserExtendList (the players
	 * who wrote the code), GetUserCashList (withdrawals), UserMobileCash and UserAlipayCash (a
	 * withdrawal of CashMoney yuan; the second one with the second password), UserWriteCode (Code).
	 */
	private static void extend(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> q = UserCommands.query(x);
		Accounts.Account a = ShopCommands.fromPid(s, q.getOrDefault("pid", ""));
		String type = q.getOrDefault("GetType", "");
		if (a == null) {
			text(x, GSON.toJson(status(false, "登录信息无效，请重新登录")));
			return;
		}
		Object reply;
		synchronized (a) {
			State p = a.panels;
			Map<String, Object> m = new LinkedHashMap<>();
			switch (type) {
			case "GetUserExtendInfo":
				if (p.promoterCode != null) {
					m.put("RegAccounts", a.account);
					m.put("Code", p.promoterCode);
					m.put("GeneralizeCount", String.valueOf(p.referrals.size()));
					m.put("GeneralizeMoney", String.valueOf(p.earned));
					m.put("NowAmount", p.earned - p.taken);
					m.put("TakeAmount", p.taken);
				}
				reply = m;
				break;
			case "GetUserExtendList":
				m.put("ExtendCount", String.valueOf(p.referrals.size()));
				m.put("PrizeMoney", String.valueOf(p.earned));
				m.put("ExtendList", p.referrals);
				reply = m;
				break;
			case "GetUserCashList":
				m.put("CashList", p.cash);
				reply = m;
				break;
			case "UserMobileCash":
			case "UserAlipayCash":
				reply = withdraw(a, q, type.equals("UserAlipayCash"));
				break;
			case "UserWriteCode":
				reply = null;
				break;
			default:
				reply = status(false, "未知请求");
			}
		}
		if (type.equals("UserWriteCode")) {
			reply = writeCode(s, a, q.getOrDefault("Code", ""));
		}
		text(x, GSON.toJson(reply));
	}

	/** A withdrawal: at most the money not yet taken, to an 11-digit phone or an Alipay account. */
	private static Map<String, Object> withdraw(Accounts.Account a, Map<String, String> q, boolean alipay) {
		State p = a.panels;
		long money;
		try {
			money = Long.parseLong(q.getOrDefault("CashMoney", ""));
		} catch (NumberFormatException e) {
			return status(false, "提现金额不正确");
		}
		String phone = q.getOrDefault("MobilePhone", "");
		if (p.promoterCode == null) {
			return status(false, "您还不是推广员");
		} else if (money <= 0 || money > p.earned - p.taken) {
			return status(false, "提现金额超过可提现金额" + (p.earned - p.taken) + "元");
		} else if (!phone.matches("1\\d{10}")) {
			return status(false, "手机号码不正确");
		} else if (alipay && !UserCommands.isSecondPassword(a, q.getOrDefault("SafelyPassWord", ""))) {
			return status(false, "二级密码错误");
		} else if (alipay && (q.getOrDefault("AlipayNum", "").isEmpty() || q.getOrDefault("RealName", "").isEmpty())) {
			return status(false, "请填写支付宝帐号和收款人姓名");
		}
		p.taken += money;
		Map<String, String> r = new LinkedHashMap<>();
		r.put("RowIndex", String.valueOf(p.cash.size() + 1));
		r.put("TakeMoney", String.valueOf(money));
		r.put("TakeMode", alipay ? "2" : "1");
		r.put("TakeModeText", alipay ? "支付宝" : "话费");
		r.put("CounterFee", "0");
		r.put("TakeTime", now());
		r.put("TakeState", "1");
		r.put("TakeStateText", "已提交");
		r.put("FeeDetailed", (alipay ? "支付宝 " + q.get("AlipayNum") : "手机 " + phone) + " " + money + "元");
		p.cash.add(r);
		return status(true, "提现申请已提交，" + money + "元将转入" + (alipay ? "您的支付宝" : "手机" + phone));
	}

	/** A player writes a promoter's code, once: the player gets the prize, the promoter the money. */
	private static Map<String, Object> writeCode(StandInServer s, Accounts.Account a, String code) {
		Accounts.Account promoter = promoterOf(s, code);
		if (promoter == null) {
			return status(false, "推荐码不存在");
		} else if (promoter == a) {
			return status(false, "不能填写自己的推荐码");
		}
		synchronized (a) {
			if (a.panels.referrer != null || a.panels.promoterCode != null) {
				return status(false, "您已经填写过推荐码");
			}
			a.panels.referrer = promoter;
			credit(a, REFERRAL_PRIZE);
		}
		synchronized (promoter) {
			State p = promoter.panels;
			Map<String, String> r = new LinkedHashMap<>();
			r.put("RowIndex", String.valueOf(p.referrals.size() + 1));
			r.put("RegAccounts", a.account);
			r.put("ExtendType", "推荐码");
			r.put("GeneralizeTime", now());
			r.put("ExtendStatus", "有效");
			r.put("IsReward", REFERRAL_MONEY + "元");
			p.referrals.add(r);
			p.earned += REFERRAL_MONEY;
		}
		Map<String, Object> m = status(true, "推荐码填写成功");
		m.put("ExtendPrize", goods(REFERRAL_PRIZE, false));
		return m;
	}

	/** The invitation a promoter shares: {title, link, desc}; an unknown code is not found. */
	private static void share(StandInServer s, HttpExchange x) throws IOException {
		String code = UserCommands.query(x).getOrDefault("code", "");
		Accounts.Account promoter = promoterOf(s, code);
		if (promoter == null) {
			StandInServer.reply(x, 404, "text/plain", "not found".getBytes());
			return;
		}
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("title", promoter.nick + "邀请您一起玩斗地主");
		m.put("link", "http://www.game-hall.example" + SHARE_PAGE + "?code=" + code);
		m.put("desc", "下载游戏，填写推荐码" + code + "，即得" + REFERRAL_PRIZE[0][1] + "酷豆");
		text(x, GSON.toJson(m));
	}

	/** The page the shared link opens: the promoter's invitation and code. */
	private static void sharePage(StandInServer s, HttpExchange x) throws IOException {
		String code = UserCommands.query(x).getOrDefault("code", "");
		Accounts.Account promoter = promoterOf(s, code);
		String body = promoter == null ? "<p>邀请已失效</p>"
				: "<h3>" + promoter.nick + "邀请您一起玩斗地主</h3><p>注册后在大厅点“推广码”，填写推荐码 <b>" + code
						+ "</b>，即得" + REFERRAL_PRIZE[0][1] + "酷豆。</p>";
		StandInServer.reply(x, 200, "text/html; charset=UTF-8",
				("<html><head><meta charset=\"UTF-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	/** The promoter whose code this is ("TG" and the user id), or null. */
	private static Accounts.Account promoterOf(StandInServer s, String code) {
		Accounts.Account a = null;
		try {
			a = code.startsWith("TG") ? s.accounts.byId(Long.parseLong(code.substring(2))) : null;
		} catch (NumberFormatException e) {
			a = null;
		}
		return a != null && code.equals(a.panels.promoterCode) ? a : null;
	}

	// ------------------------------------------------------------ helpers
	private static Map<String, Object> status(boolean ok, String hint) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", ok);
		m.put("HintInfo", hint);
		return m;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static void text(HttpExchange x, String body) throws IOException {
		StandInServer.reply(x, 200, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private HallPanels() {
	}
}
