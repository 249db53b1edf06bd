package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server part (not project code): the backpack. Web: UserBag_Command.ashx (GetBagList,
 * GetUseMobile, CashMobileCard) and UserExchange_Command.ashx, as BackPackActivity reads them;
 * hall port: 102/556 use a gift (SUB_GF_USE_GIFT), answered by 102/557 (CMD_GR_MB_GAME_GIFT_MSG)
 * or, refused, 102/302 (CMD_GF_PROPERTY_Message). State: {@link Accounts.Account#bag} and
 * {@link Accounts.Account#awards}.
 */
public final class BagCommands {

	static final String BAG_PATH = "/MiniPhone/WebInterface/Mobile/UserBag_Command.ashx";
	static final String EXCHANGE_PATH = "/MiniPhone/WebInterface/Mobile/UserExchange_Command.ashx";
	/** Phone-credit cards 101..106 and their face values (BackPackActivity.HuaFeiInfor). */
	static final int[] CARD_YUAN = {1, 5, 10, 20, 50, 100};
	static final long CARD_DAYS = 30;

	static void register() {
		StandInServer.http(BAG_PATH, BagCommands::bag);
		StandInServer.http(EXCHANGE_PATH, BagCommands::exchangeRecords);
		StandInServer.hall(102, 556, BagCommands::useGift);
	}

	/** One kind of thing in the backpack (BackPackItemData). */
	static final class Item {
		final long id;
		final String name;
		final String hint;
		int count;

		Item(long id, String name, int count, String hint) {
			this.id = id;
			this.name = name;
			this.count = count;
			this.hint = hint;
		}
	}

	/** One prize that came with a phone-credit card (DuiHuanItemData); used once it is exchanged. */
	static final class Award {
		final long cardId;
		final String name;
		final String date;
		final String overdue;
		String phone = "";
		boolean used;

		Award(long cardId, String name, Date got) {
			this.cardId = cardId;
			this.name = name;
			this.date = time(got);
			this.overdue = time(new Date(got.getTime() + CARD_DAYS * 86400000L));
		}
	}

	static String time(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	static String cardName(long id) {
		return CARD_YUAN[(int) id - 101] + (id == 101 ? "元话费券" : "元话费卡");
	}

	/** The gifts 9301.. by index, as the bag names one of them. */
	static final String[] GIFT_NAMES = {"鲜花", "鸡蛋", "掌声", "香吻", "啤酒", "香烟", "钻戒", "轿车", "别墅", "砖头",
			"炸弹", "手雷", "导弹"};

	/** What a new account holds besides gifts and nick-change cards (those come from the shop). */
	static void starterBag(Accounts.Account a) {
		give(a, 102, 1);
		a.bag.add(new Item(8002, "参赛券", 2, "报名打立出局赛"));
		a.bag.add(new Item(9711, "小喇叭", 5, "在房间里发送醒目的消息"));
	}

	/** Adds {@code count} of a thing to the bag; phone-credit cards 102..106 come with their award records. */
	static void give(Accounts.Account a, long id, int count) {
		synchronized (a) {
			if (id >= 9301 && id < 9301 + a.gifts.length) {
				a.gifts[(int) (id - 9301)] += count;
				return;
			}
			if (id == 9707) {
				a.nickCards += count;
				return;
			}
			Item it = find(a, id);
			if (it == null) {
				String name = id >= 101 && id <= 106 ? cardName(id) : "物品" + id;
				it = new Item(id, name, 0, "");
				a.bag.add(it);
			}
			it.count += count;
			for (int i = 0; id >= 102 && id <= 106 && i < count; i++) {
				a.awards.add(new Award(id, it.name, new Date()));
			}
		}
	}

	static Item find(Accounts.Account a, long id) {
		for (Item it : a.bag) {
			if (it.id == id) {
				return it;
			}
		}
		return null;
	}

	/** Everything in the bag: the gifts and nick-change cards the shop keeps, then the other things. */
	static List<Item> contents(Accounts.Account a) {
		List<Item> all = new ArrayList<>();
		synchronized (a) {
			for (int i = 0; i < a.gifts.length; i++) {
				all.add(new Item(9301 + i, GIFT_NAMES[i], (int) a.gifts[i], ""));
			}
			all.add(new Item(9707, "昵称修改卡", (int) a.nickCards, "修改一次昵称"));
			all.addAll(a.bag);
		}
		return all;
	}

	// ------------------------------------------------------------ for tests
	/** Puts {@code count} of a thing (its bag id) in the backpack of the running server's user. */
	public static void give(long userId, long id, int count) {
		give(StandInServer.current().accounts.byId(userId), id, count);
	}

	/** How many of a thing the backpack of the running server's user holds. */
	public static int count(long userId, long id) {
		for (Item it : contents(StandInServer.current().accounts.byId(userId))) {
			if (it.id == id) {
				return it.count;
			}
		}
		return 0;
	}

	/** The phone numbers the user's phone-credit cards were exchanged for, in order. */
	public static List<String> cashedTo(long userId) {
		Accounts.Account a = StandInServer.current().accounts.byId(userId);
		List<String> phones = new ArrayList<>();
		synchronized (a) {
			for (Award aw : a.awards) {
				if (aw.used) {
					phones.add(aw.phone);
				}
			}
		}
		return phones;
	}

	/** The user's beans and yuanbao on the running server, "beans/yuanbao". */
	public static String balance(long userId) {
		Accounts.Account a = StandInServer.current().accounts.byId(userId);
		synchronized (a) {
			return a.kuDou + "/" + a.yuanBao;
		}
	}

	// ------------------------------------------------------------ web
	private static void bag(StandInServer s, HttpExchange x) throws IOException {
		WebRequest w = new WebRequest(s, x);
		Accounts.Account a = w.user();
		String type = w.get("GetType");
		if (a == null) {
			w.json(WebRequest.status(false, "登录已失效，请重新登录"));
		} else if (type.equals("GetBagList")) {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Item it : contents(a)) {
				if (it.count > 0) {
					Map<String, Object> m = new LinkedHashMap<>();
					m.put("PropID", it.id);
					m.put("PropName", it.name);
					m.put("PropCount", it.count);
					m.put("OverDate", it.id >= 102 && it.id <= 106 ? "见兑奖记录" : "");
					m.put("PropHintInfo", it.hint);
					list.add(m);
				}
			}
			Map<String, Object> reply = WebRequest.status(true, "");
			reply.put("BagList", list);
			w.json(reply);
		} else if (type.equals("GetUseMobile")) {
			Set<String> phones = new LinkedHashSet<>();
			synchronized (a) {
				for (Award aw : a.awards) {
					if (aw.used) {
						phones.add(aw.phone);
					}
				}
			}
			w.json(new Object[] {WebRequest.status(true, String.join(",", phones))});
		} else if (type.equals("CashMobileCard")) {
			w.json(new Object[] {cash(a, w.get("ArticleID"), w.get("Phone"))});
		} else {
			w.json(WebRequest.status(false, "未知的请求"));
		}
	}

	/** Exchanges one phone-credit card for credit on the phone: the card leaves the bag, its award is used. */
	private static Map<String, Object> cash(Accounts.Account a, String article, String phone) {
		if (!phone.matches("1\\d{10}")) {
			return WebRequest.status(false, "手机号码格式不正确");
		}
		long id;
		try {
			id = Long.parseLong(article);
		} catch (NumberFormatException e) {
			return WebRequest.status(false, "没有此物品");
		}
		synchronized (a) {
			Item it = find(a, id);
			if (id < 102 || id > 106 || it == null || it.count <= 0) {
				return WebRequest.status(false, "您的背包中没有此话费卡");
			}
			it.count--;
			for (Award aw : a.awards) {
				if (aw.cardId == id && !aw.used) {
					aw.used = true;
					aw.phone = phone;
					break;
				}
			}
			return WebRequest.status(true, "兑换成功，" + CARD_YUAN[(int) id - 101] + "元话费将充入" + phone);
		}
	}

	private static void exchangeRecords(StandInServer s, HttpExchange x) throws IOException {
		WebRequest w = new WebRequest(s, x);
		Accounts.Account a = w.user();
		if (a == null) {
			w.json(WebRequest.status(false, "登录已失效，请重新登录"));
			return;
		}
		List<Map<String, Object>> list = new ArrayList<>();
		synchronized (a) {
			for (Award aw : a.awards) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("AwardName", aw.used ? aw.name + " " + aw.phone : aw.name);
				m.put("AwardDate", aw.date);
				m.put("AwardOverdue", aw.overdue);
				m.put("IsUsed", aw.used ? 1 : 0);
				list.add(m);
			}
		}
		Map<String, Object> reply = WebRequest.status(true, "");
		reply.put("List", list);
		w.json(reply);
	}

	// ------------------------------------------------------------ hall port
	/**
	 * Request SUB_GF_USE_GIFT: BYTE location @8, kind @9, sequence @10, property @11, WORD count
	 * @12, DWORD source user @16, target user @20, ip @24, account[32] @28. The gift is the one of
	 * the shop's catalogue (ShopCommands.GIFTS: kind 2, property = gift index). Replies 577 (the
	 * goods after the use) and 557, or 302 when the bag holds too few.
	 */
	private static void useGift(StandInServer s, StandInServer.Conn c, Packet p) {
		int kind = p.frame[9] & 0xff, gift = p.frame[11] & 0xff, count = p.word(12);
		long from = p.dword(16), to = p.dword(20);
		Accounts.Account a = s.accounts.byId(from);
		boolean used = false;
		if (a != null && kind == ShopCommands.KIND_GIFT && gift < GIFT_NAMES.length && count > 0) {
			synchronized (a) {
				if (a.gifts[gift] >= count) {
					a.gifts[gift] -= count;
					used = true;
				}
			}
		}
		if (!used) {
			ShopCommands.propertyMessage(c, 0, "您的背包中没有足够的这种礼物");
			return;
		}
		Accounts.Account target = s.accounts.byId(to);
		String msg = (target == null || target == a ? "您使用了" : "您向" + target.nick + "赠送了") + count + "个"
				+ GIFT_NAMES[gift];
		c.send(102, 577, ShopCommands.commodity(a));
		// CMD_GR_MB_GAME_GIFT_MSG: BYTE location, gift id, WORD send table, recv table, DWORD
		// sender, receiver, BOOL add charm, WORD text length, text
		c.send(102, 557, new Packet.Body().byte_(p.frame[8] & 0xff).byte_(gift).word(0xffff).word(0xffff)
				.dword(from).dword(to).dword(1).word(msg.getBytes(Packet.GB2312).length + 1).text(msg));
	}
}
