package stub.server;

import com.google.gson.Gson;
import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.lannodor.net.ThreeDES;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in server part (not project code): the save box (10/1, 10/2, 10/3), the item shop (the
 * 102/5xx item lists at login, 102/554 buy) and the yuanbao exchange web pages
 * (MiniPhone/index.aspx requestid 101, index_wlt.aspx 105/106, product pictures). Request layouts
 * are those of the client's senders (CMD_GP_Insure*, CMD_GF_MB_BuyPropertyGift, YuanBaoActivity),
 * reply layouts those of its readers (CMD_MB_InsureResult, PropertyGiftInfo_MB, CMD_GR_MB_Commodity,
 * CMD_GF_PROPERTY_Message, ExchangeProduct, ExchangeResult).
 */
public final class ShopCommands {

	static final int SUB_INSURE_RESULT = 101;
	static final String SHOP_HOST = "www.shop-host.example";
	static final String PIC_PATH = "/MiniPhone/pic/";

	static void register() {
		StandInServer.hall(10, 1, ShopCommands::insureSave);
		StandInServer.hall(10, 2, ShopCommands::insureTake);
		StandInServer.hall(10, 3, ShopCommands::insureQuery);
		StandInServer.hall(102, 554, ShopCommands::buy);
		// The hall prefetches the list from www.exchange.example, the screen from the shop host.
		StandInServer.http(SHOP_HOST + "/MiniPhone/index.aspx", ShopCommands::productList);
		StandInServer.http("www.exchange.example/MiniPhone/index.aspx", ShopCommands::productList);
		StandInServer.http(SHOP_HOST + "/MiniPhone/index_wlt.aspx", ShopCommands::exchange);
		for (Product p : defaultProducts()) {
			if (p.picture) {
				StandInServer.http(PIC_PATH + p.productid + ".png", ShopCommands::picture);
			}
		}
	}

	// ------------------------------------------------------------ save box
	// Requests: DWORD userID @8, then the query's service password[33] @12, or LONG amount @12 and
	// MD5(password)[33] @16 (deposit: MD5 of the service password; withdraw: MD5 of the second one).

	private static void insureQuery(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(8));
		if (a == null || !a.servicePassword().equalsIgnoreCase(p.string(12, 33))) {
			insureResult(c, a, 1, "帐号或密码错误");
			return;
		}
		insureResult(c, a, 0, "保险箱数据已更新");
	}

	private static void insureSave(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(8));
		long amount = p.dword(12);
		if (a == null || !md5(a.servicePassword()).equalsIgnoreCase(p.string(16, 33))) {
			insureResult(c, a, 1, "帐号或密码错误");
			return;
		}
		synchronized (a) {
			if (amount <= 0 || amount > a.kuDou) {
				insureResult(c, a, 1, "存入的酷豆不能大于携带的酷豆");
				return;
			}
			a.kuDou -= amount;
			a.insureGold += amount;
		}
		insureResult(c, a, 0, "成功存入" + amount + "酷豆");
	}

	private static void insureTake(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(8));
		long amount = p.dword(12);
		if (a == null) {
			insureResult(c, null, 1, "帐号不存在");
			return;
		}
		synchronized (a) {
			if (a.secondPasswordMd5 == null) {
				insureResult(c, a, 1, "您还没有设置二级密码");
				return;
			}
			if (!a.secondPasswordMd5.equalsIgnoreCase(p.string(16, 33))) {
				insureResult(c, a, 1, "二级密码错误");
				return;
			}
			if (amount <= 0 || amount > a.insureGold) {
				insureResult(c, a, 1, "保险箱中的酷豆不足");
				return;
			}
			a.insureGold -= amount;
			a.kuDou += amount;
		}
		insureResult(c, a, 0, "成功取出" + amount + "酷豆");
	}

	/** 10/101 CMD_MB_InsureResult: DWORD userID, BYTE code (0 done), LONG pocket, LONG box, text. */
	private static void insureResult(StandInServer.Conn c, Accounts.Account a, int code, String text) {
		c.send(10, SUB_INSURE_RESULT, new Packet.Body().dword(a == null ? 0 : a.userId).byte_(code)
				.dword(a == null ? 0 : a.kuDou).dword(a == null ? 0 : a.insureGold).text(text));
	}

	// ------------------------------------------------------------ item shop
	/** One item of the shop's lists (PropertyGiftInfo_MB, 76 bytes). */
	static final class Item {
		final int kind, sequence, propertyId, payMode, discount1, discount2, discount3, discount4;
		final long seconds, price, toKuDou, charm, picture;
		final String name;
		/** What one purchase gives: gift count, or membership order. */
		final int amount;

		Item(int kind, int sequence, int propertyId, int payMode, long days, long price, long toKuDou, long charm,
				int[] discounts, long picture, String name, int amount) {
			this.kind = kind;
			this.sequence = sequence;
			this.propertyId = propertyId;
			this.payMode = payMode;
			this.seconds = days * 86400;
			this.price = price;
			this.toKuDou = toKuDou;
			this.charm = charm;
			this.discount1 = discounts[0];
			this.discount2 = discounts[1];
			this.discount3 = discounts[2];
			this.discount4 = discounts[3];
			this.picture = picture;
			this.name = name;
			this.amount = amount;
		}

		Packet.Body write(Packet.Body b) {
			return b.byte_(kind).byte_(sequence).byte_(propertyId).byte_(payMode)
					.dword(seconds).dword(price).dword(toKuDou).dword(charm)
					.byte_(discount1).byte_(discount2).byte_(discount3).byte_(discount4)
					.byte_(0).byte_(1).byte_(0).byte_(sequence)
					.dword(picture).dword(picture).byte_(0).dword(0).string(name, 32);
		}

		/** The member discount the client shows (PropertyGiftInfo_MB.getMemberPrice), on whole units. */
		long priceFor(int memberOrder) {
			long p = payMode == 1 ? price / 100 : price;
			int d = memberOrder == 1 ? discount1 : memberOrder == 2 ? discount2 : memberOrder == 3 ? discount3
					: memberOrder == 8 ? discount4 : 100;
			return d * p / 100;
		}
	}

	static final int KIND_PROPERTY = 1, KIND_GIFT = 2;
	static final int PAY_KUDIAN = 1, PAY_KUDOU = 2;
	private static final int[] NO_DISCOUNT = {100, 100, 100, 100};
	private static final int[] MEMBER_DISCOUNT = {95, 90, 85, 80};
	/** Membership orders (1, 2, 3, 8: the orders with a discount) by picture 9701..9704. */
	private static final int[] MEMBER_ORDER = {1, 2, 3, 8};

	/** 551: the memberships (paid in diamonds, whole units times 100) and the nick-change card. */
	static final List<Item> PROPERTIES = new ArrayList<>();
	/** 552: the 13 gifts; a purchase buys the pack its name gives. */
	static final List<Item> GIFTS = new ArrayList<>();

	static {
		String[] members = {"红心会员", "紫钻会员", "蓝钻会员", "超级会员"};
		long[] memberPrice = {10, 20, 200, 500};
		long[] memberDays = {30, 30, 90, 90};
		for (int i = 0; i < 4; i++) {
			PROPERTIES.add(new Item(KIND_PROPERTY, i, i + 1, PAY_KUDIAN, memberDays[i], memberPrice[i] * 100,
					memberPrice[i] * 10000, 0, NO_DISCOUNT, 9701 + i, members[i], MEMBER_ORDER[i]));
		}
		PROPERTIES.add(new Item(KIND_PROPERTY, 4, 6, PAY_KUDOU, 0, 200000, 0, 0, NO_DISCOUNT, 9707, "昵称修改卡", 1));
		String[] names = {"鲜花10朵", "鸡蛋10个", "掌声1次", "香吻5个", "啤酒1瓶", "香烟1包", "钻戒1枚", "轿车1辆",
				"别墅1座", "砖头1块", "炸弹1颗", "手雷1颗", "导弹1枚"};
		long[] price = {10000, 20000, 5000, 10000, 5000, 5000, 100000, 500000, 1000000, 20000, 100000, 200000, 500000};
		long[] charm = {10, -10, 5, 5, 2, 2, 100, 500, 1000, -20, -100, -200, -500};
		int[] pack = {10, 10, 1, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1};
		for (int i = 0; i < names.length; i++) {
			GIFTS.add(new Item(KIND_GIFT, i, i, PAY_KUDOU, 0, price[i], 0, charm[i], MEMBER_DISCOUNT, 9301 + i,
					names[i], pack[i]));
		}
	}

	/** Sent after a login, before 2/118 ends it: 570 (lists begin), 551, 552, 576 (the user's goods). */
	static void logonItems(StandInServer.Conn c) {
		c.send(102, 570, new byte[0]);
		c.send(102, 551, records(PROPERTIES));
		c.send(102, 552, records(GIFTS));
		c.send(102, 576, commodity(c.user));
	}

	private static Packet.Body records(List<Item> items) {
		Packet.Body b = new Packet.Body();
		for (Item i : items) {
			i.write(b);
		}
		return b;
	}

	/** CMD_GR_MB_Commodity: the user's balances, membership and gift counts. */
	static Packet.Body commodity(Accounts.Account a) {
		synchronized (a) {
			Packet.Body b = new Packet.Body().dword(a.userId).dword(a.kuDian * 100).dword(a.kuDou).dword(a.yuanBao)
					.byte_(a.memberOrder).dword(a.memberTime);
			for (long n : a.gifts) {
				b.dword(n);
			}
			return b.dword(a.nickCards);
		}
	}

	/**
	 * 102/554 CMD_GF_MB_BuyPropertyGift: BYTE location @8, member order @9, kind @10, sequence @11,
	 * property @12, count @13, DWORD ip @16, userID @20, order[32] @24, second password[33] @56.
	 * Replies 577 (the goods after the purchase) and 302 (the message), or 302 alone when refused.
	 */
	private static void buy(StandInServer s, StandInServer.Conn c, Packet p) {
		Accounts.Account a = s.accounts.byId(p.dword(20));
		int kind = p.frame[10] & 0xff, propertyId = p.frame[12] & 0xff, count = Math.max(1, p.frame[13] & 0xff);
		Item item = null;
		for (Item i : kind == KIND_GIFT ? GIFTS : PROPERTIES) {
			if (i.propertyId == propertyId) {
				item = i;
			}
		}
		if (a == null || item == null) {
			propertyMessage(c, 0, "购买失败，没有这件商品");
			return;
		}
		synchronized (a) {
			long cost = item.priceFor(a.memberOrder) * count;
			long balance = item.payMode == PAY_KUDIAN ? a.kuDian : a.kuDou;
			if (cost > balance) {
				propertyMessage(c, 0, item.payMode == PAY_KUDIAN ? "您的酷点不足，购买失败" : "您的酷豆不足，购买失败");
				return;
			}
			if (item.payMode == PAY_KUDIAN) {
				a.kuDian -= cost;
			} else {
				a.kuDou -= cost;
			}
			if (item.kind == KIND_GIFT) {
				a.gifts[item.propertyId] += (long) item.amount * count;
			} else if (item.picture == 9707) {
				a.nickCards += count;
			} else {
				long now = System.currentTimeMillis() / 1000;
				a.memberOrder = item.amount;
				a.memberTime = Math.max(now, a.memberTime) + item.seconds * count;
				a.kuDou += item.toKuDou * count;
			}
		}
		c.send(102, 577, commodity(a));
		propertyMessage(c, 1, "购买" + item.name + "成功");
	}

	/** 102/302 CMD_GF_PROPERTY_Message: WORD result (1 done), mode, type, length, then the text. */
	static void propertyMessage(StandInServer.Conn c, int result, String text) {
		int length = text.getBytes(Packet.GB2312).length + 1;
		c.send(102, 302, new Packet.Body().word(result).word(0).word(0).word(length).text(text));
	}

	// ------------------------------------------------------------ yuanbao exchange (web)
	/** One product of the exchange list (ExchangeProduct); the stock is shared by all users. */
	static final class Product {
		final int productid, producttype;
		final String productname, prompt, valid, pic;
		final long yuanbao;
		final boolean picture;
		int surplus;

		Product(int productid, String productname, int producttype, long yuanbao, int surplus, String valid, String pic) {
			this.productid = productid;
			this.productname = productname;
			this.producttype = producttype;
			this.yuanbao = yuanbao;
			this.surplus = surplus;
			this.valid = valid;
			this.picture = pic == null;
			this.pic = pic == null ? "http://" + SHOP_HOST + PIC_PATH + productid + ".png" : pic;
			this.prompt = producttype == 0 ? "兑换后充入所填手机号" : "兑换后直接到帐";
		}
	}

	/**
	 * The products: two with pictures served here, first (the client fetches pictures in list order
	 * and stops at the first entry without a URL), then memberships 366-368 (their pic field is a
	 * text line) and phone credit 282-284, whose pictures are in the app.
	 */
	static List<Product> defaultProducts() {
		List<Product> l = new ArrayList<>();
		l.add(new Product(401, "50元购物卡", 0, 500, 20, "", null));
		l.add(new Product(402, "10元游戏卡", 1, 100, 0, "", null));
		l.add(new Product(366, "红心会员30天", 1, 30, 100, "有效期30天", "赠送10万酷豆"));
		l.add(new Product(367, "紫钻会员30天", 1, 60, 100, "有效期30天", "赠送20万酷豆"));
		l.add(new Product(368, "蓝钻会员90天", 1, 300, 100, "有效期90天", "赠送200万酷豆"));
		l.add(new Product(282, "30元话费", 0, 300, 50, "", ""));
		l.add(new Product(283, "50元话费", 0, 500, 50, "", ""));
		l.add(new Product(284, "100元话费", 0, 1000, 50, "", ""));
		return l;
	}

	/** The user a web request's pid names: 3DES(1,userID)-3DES(2,service password)-3DES(3,"userID,date"). */
	static Accounts.Account fromPid(StandInServer s, String pid) {
		try {
			String[] part = pid.split("-");
			long id = Long.parseLong(ThreeDES.getThreeDESData(1, 1, part[0]));
			Accounts.Account a = s.accounts.byId(id);
			if (a != null && a.servicePassword().equalsIgnoreCase(ThreeDES.getThreeDESData(2, 1, part[1]))
					&& ThreeDES.getThreeDESData(3, 1, part[2]).startsWith(id + ",")) {
				return a;
			}
		} catch (RuntimeException e) {
			StandInServer.log("http: bad pid: " + e);
		}
		return null;
	}

	/** requestid 101: the product list as JSON, for the user the pid names. */
	private static void productList(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> f = form(x);
		if (!"101".equals(f.get("requestid")) || fromPid(s, f.getOrDefault("pid", "")) == null) {
			StandInServer.reply(x, 403, "text/plain", "refused".getBytes());
			return;
		}
		List<Map<String, Object>> list = new ArrayList<>();
		synchronized (s.products) {
			for (Product p : s.products) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("productid", p.productid);
				m.put("productname", p.productname);
				m.put("prompt", p.prompt);
				m.put("producttype", p.producttype);
				m.put("pic", p.pic);
				m.put("valid", p.valid);
				m.put("surplus", p.surplus);
				m.put("yuanbao", p.yuanbao);
				list.add(m);
			}
		}
		json(x, list);
	}

	/**
	 * requestid 105 (producttype 0) or 106 (producttype 1): selValue = productid, loginname, pwd and
	 * TwoPassword (MD5s), txtMobile. Checks the user, both passwords, the stock and the balance.
	 */
	private static void exchange(StandInServer s, HttpExchange x) throws IOException {
		Map<String, String> f = form(x);
		Accounts.Account a = fromPid(s, f.getOrDefault("pid", ""));
		String text;
		int mark = 0;
		Product product = null;
		synchronized (s.products) {
			for (Product p : s.products) {
				if (String.valueOf(p.productid).equals(f.get("selValue"))) {
					product = p;
				}
			}
			if (a == null || !a.account.equals(f.get("loginname"))) {
				text = "帐号信息有误，请重新登录";
			} else if (!a.passwordIs(f.getOrDefault("pwd", ""))) {
				text = "帐号密码错误";
			} else if (a.secondPasswordMd5 == null || !a.secondPasswordMd5.equalsIgnoreCase(f.get("TwoPassword"))) {
				text = "二级密码错误";
			} else if (product == null || !String.valueOf(105 + product.producttype).equals(f.get("requestid"))) {
				text = "没有这件商品";
			} else if (product.surplus <= 0) {
				text = "此商品库存不足";
			} else if (!f.getOrDefault("txtMobile", "").matches("1[0-9]{10}")) {
				text = "手机号码有误";
			} else {
				synchronized (a) {
					if (a.yuanBao < product.yuanbao) {
						text = "您的元宝不足";
					} else {
						a.yuanBao -= product.yuanbao;
						product.surplus--;
						if (product.productid >= 366 && product.productid <= 368) {
							Item m = PROPERTIES.get(product.productid - 366);
							a.memberOrder = m.amount;
							a.memberTime = Math.max(System.currentTimeMillis() / 1000, a.memberTime) + m.seconds;
							a.kuDou += m.toKuDou;
						}
						mark = 1;
						text = "兑换" + product.productname + "成功";
					}
				}
			}
		}
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("ResultMark", mark);
		r.put("YuanBaoNum", mark == 1 ? product.yuanbao : 0); // the yuanbao this exchange took
		r.put("surplus", product == null ? 0 : product.surplus);
		r.put("Text", text);
		List<Object> list = new ArrayList<>();
		list.add(r);
		json(x, list);
	}

	/** A product picture: a plain disc in a colour of its own. */
	private static void picture(StandInServer s, HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath();
		int id = Integer.parseInt(path.substring(PIC_PATH.length(), path.length() - 4));
		BufferedImage im = new BufferedImage(200, 167, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = im.createGraphics();
		g.setColor(Color.getHSBColor((id % 17) / 17f, 0.7f, 0.85f));
		g.fillOval(10, 4, 180, 122);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(im, "png", out);
		// Typed as plain bytes: the client reads it through URL.getContent(), which on a desktop JVM
		// turns an image/* answer into an AWT image source instead of the stream Android gives.
		StandInServer.reply(x, 200, "application/octet-stream", out.toByteArray());
	}

	// ------------------------------------------------------------ for tests
	/** Gives the account of the running server a second password (plain; null: none) and yuanbao. */
	public static void prepare(String account, String secondPassword, long yuanBao) {
		Accounts.Account a = StandInServer.current().accounts.find(account);
		synchronized (a) {
			a.secondPasswordMd5 = secondPassword == null ? null : md5(secondPassword);
			a.yuanBao = yuanBao;
		}
	}

	/** The account's beans in the pocket and in the box, its yuanbao and its gift counts (by index, then nick cards). */
	public static long[] balances(String account) {
		Accounts.Account a = StandInServer.current().accounts.find(account);
		synchronized (a) {
			long[] r = new long[4 + a.gifts.length];
			r[0] = a.kuDou;
			r[1] = a.insureGold;
			r[2] = a.yuanBao;
			System.arraycopy(a.gifts, 0, r, 3, a.gifts.length);
			r[r.length - 1] = a.nickCards;
			return r;
		}
	}

	/** The stock of a product of the running server. */
	public static int surplus(int productid) {
		synchronized (StandInServer.current().products) {
			for (Product p : StandInServer.current().products) {
				if (p.productid == productid) {
					return p.surplus;
				}
			}
		}
		return -1;
	}

	// ------------------------------------------------------------ helpers
	private static String md5(String text) {
		return LD_DataTobyte.changeToMD5(text);
	}

	/** The form fields of a POST body (the exchange encodes its values once more before the form does). */
	static Map<String, String> form(HttpExchange x) throws IOException {
		String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> m = new HashMap<>();
		for (String kv : body.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) {
				String v = URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
				m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
						v.contains("%") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v);
			}
		}
		return m;
	}

	private static void json(HttpExchange x, Object o) throws IOException {
		StandInServer.reply(x, 200, "application/json; charset=UTF-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
	}
}
