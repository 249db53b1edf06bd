package stub.server;

import com.lannodor.net.ThreeDES;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server part (not project code): the two card recharges of the charge screen.
 * <ul>
 * <li>prepaid card (ShiKaChargeFrame): GET {@value #REAL_CARD}?type=Recharge&CardNumber=..&CardPassWord=..&rbMode=1&pid=..
 * (pid without its time part);</li>
 * <li>VIP card (VipCardChargeFrame): POST {@value #VIP_CARD}?requestid=100, form pid, kindid, Number,
 * NumberPassWord, MobileSystem, MachineCode.</li>
 * </ul>
 * Both answer the list the frames read, {@code [{"type":1|0,"Text":".."}]}. The store holds no card
 * of its own: every card is refused unless a test added it with {@link #addCard}; an accepted card
 * adds its beans to the pid's account and leaves the store, so it is refused the next time.
 */
public final class CardCommands {

	static final String REAL_CARD = "/MiniPhone/WebInterface/RealCard.aspx";
	static final String VIP_CARD = "/MiniPhone/index_vip.aspx";

	/** "number" -> {password, beans}. */
	private static final Map<String, String[]> CARDS = new HashMap<>();

	private CardCommands() {
	}

	static void register() {
		StandInServer.http(REAL_CARD, (s, x) -> recharge(s, x, WebRequest.parse(x.getRequestURI().getRawQuery()), "CardNumber", "CardPassWord"));
		StandInServer.http(VIP_CARD, (s, x) -> recharge(s, x, WebRequest.parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)), "Number", "NumberPassWord"));
	}

	/** Puts a card in the store: it is accepted once, for its beans. */
	public static synchronized void addCard(String number, String password, long beans) {
		CARDS.put(number, new String[] {password, Long.toString(beans)});
	}

	private static void recharge(StandInServer s, HttpExchange x, Map<String, String> q, String numberKey, String passwordKey) throws IOException {
		Accounts.Account a = fromPid(s, q.get("pid"));
		String number = q.getOrDefault(numberKey, "");
		String password = q.getOrDefault(passwordKey, "");
		String[] card;
		synchronized (CardCommands.class) {
			card = a == null ? null : CARDS.get(number);
			if (card != null && card[0].equals(password)) {
				CARDS.remove(number);
			} else {
				card = null;
			}
		}
		String json;
		if (a == null) {
			json = answer(0, "登录信息无效，请重新登录");
		} else if (card == null) {
			json = answer(0, "卡号或密码错误，或该卡已使用");
		} else {
			long beans = Long.parseLong(card[1]);
			synchronized (a) {
				a.kuDou += beans;
				HallPanels.charged(a, beans);
			}
			json = answer(1, "充值成功，获得" + beans + "酷豆");
		}
		StandInServer.log("card " + number + " for " + (a == null ? "nobody" : a.userId) + ": " + json);
		StandInServer.reply(x, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The account of a pid "3DES(1,uid)-3DES(2,service password)[-3DES(3,"uid,date")]", or null.
	 * ShiKaChargeFrame's pid has no time part, which ShopCommands.fromPid needs.
	 */
	static Accounts.Account fromPid(StandInServer s, String pid) {
		String[] parts = pid == null ? new String[0] : pid.split("-");
		if (parts.length < 2) {
			return null;
		}
		String uid = ThreeDES.getThreeDESData(1, 1, parts[0]);
		String password = ThreeDES.getThreeDESData(2, 1, parts[1]);
		Accounts.Account a = null;
		try {
			a = s.accounts.byId(Long.parseLong(uid));
		} catch (NumberFormatException e) {
			return null;
		}
		return a != null && a.servicePassword().equals(password) ? a : null;
	}

	private static String answer(int type, String text) {
		return "[{\"type\":" + type + ",\"Text\":\"" + text + "\"}]";
	}
}
