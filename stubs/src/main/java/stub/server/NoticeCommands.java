package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in server part (not project code): the activities. index_dating.aspx lists the user's
 * notices (HuoDongActivity reads them as {@code LinkedList<Notice>}); each notice has a picture and
 * a page, served here for the user the page's {@code pid} names, whose buttons call the client's
 * JavaScript bridge {@code android_wx}; Set_Activation.aspx takes a share reward once per user and
 * activity and answers "1" (done) or "0". State: {@link Accounts.Account#notices},
 * {@link Accounts.Account#rewardsTaken}.
 */
final class NoticeCommands {

	static final String HOST = "http://www.hall-service.example";
	static final String LIST_PATH = "/miniphone/index_dating.aspx";
	static final String PAGE_PATH = "/miniphone/hd/";
	static final String ACTIVATION_PATH = "/weixin/Activity/hongbao/Set_Activation.aspx";
	static final String[] PAGES = {"share", "match", "bind"};
	/** The share reward: beans. */
	static final long SHARE_BEANS = 1000;

	static void register() {
		StandInServer.http(LIST_PATH, NoticeCommands::list);
		for (int i = 0; i < PAGES.length; i++) {
			final int n = i;
			StandInServer.http(PAGE_PATH + PAGES[i] + ".aspx", (s, x) -> page(s, x, PAGES[n]));
			StandInServer.http(PAGE_PATH + PAGES[i] + ".png", (s, x) -> StandInServer.reply(x, 200, "image/png",
					png(290, 121, new int[] {0xe0a030, 0x3a78c8, 0x2fa84f}[n])));
		}
		StandInServer.http(ACTIVATION_PATH, NoticeCommands::activation);
	}

	/** One activity as the client's Gson reads it (com.ixtaro.ui_az_huodong.Notice). */
	static final class Notice {
		final String title, time, content, contentimg = "", contentext = "", pic, url;

		Notice(String page, String title, String content, int days) {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			Date now = new Date();
			this.title = title;
			this.time = "活动时间：" + f.format(now) + " 至 " + f.format(new Date(now.getTime() + days * 86400000L));
			this.content = content;
			this.pic = HOST + PAGE_PATH + page + ".png";
			this.url = HOST + PAGE_PATH + page + ".aspx";
		}
	}

	/** The activities a new account sees. */
	static void starterNotices(Accounts.Account a) {
		a.notices.add(new Notice("share", "分享有礼", "分享活动页给微信好友，即得" + SHARE_BEANS + "酷豆", 30));
		a.notices.add(new Notice("match", "快速赛开赛啦", "满三人即开赛，冠军得丰厚奖励，点击直接进入比赛", 7));
		a.notices.add(new Notice("bind", "绑定手机", "绑定手机号码，帐号更安全", 365));
	}

	private static void list(StandInServer s, HttpExchange x) throws IOException {
		WebRequest w = new WebRequest(s, x);
		Accounts.Account a = w.user();
		if (a == null) {
			StandInServer.reply(x, 403, "text/plain", "pid".getBytes());
			return;
		}
		synchronized (a.notices) {
			w.json(a.notices);
		}
	}

	/** The page of one activity for the user of the pid; its buttons call the bridge. */
	private static void page(StandInServer s, HttpExchange x, String page) throws IOException {
		WebRequest w = new WebRequest(s, x);
		Accounts.Account a = w.user();
		String body;
		if (a == null) {
			body = "<p>请从游戏大厅打开本页</p>";
		} else if (page.equals("share")) {
			boolean taken = a.rewardsTaken.contains("share:1");
			String link = HOST + PAGE_PATH + "share.aspx";
			String callback = HOST + ACTIVATION_PATH + "?type=Ac&userid=" + a.userId + "&id=1&goodsid=10001";
			body = "<h3>分享有礼</h3><p>" + a.nick + "，分享本页给好友即得" + SHARE_BEANS + "酷豆。</p>"
					+ (taken ? "<p>奖励已领取</p>"
							: "<button onclick=\"android_wx.share_wx('分享有礼','" + link + "','一起来斗地主','" + a.userId
									+ "','1','10001')\">分享给好友</button>"
									+ "<button onclick=\"android_wx.share_wx_new('分享有礼','" + link + "','一起来斗地主','"
									+ callback + "')\">分享到朋友圈</button>");
		} else if (page.equals("match")) {
			body = "<h3>快速赛</h3><button onclick=\"android_wx.gotoRoom('" + HallCommands.KIND_DDZ + "','5')\">进入比赛</button>";
		} else {
			body = "<h3>绑定手机</h3><button onclick=\"android_wx.add_BindingPhone()\">去绑定</button>";
		}
		w.text("text/html; charset=UTF-8", "<html><head><meta charset=\"UTF-8\"></head><body>" + body + "</body></html>");
	}

	/** type=Ac&userid=..&id=..&goodsid=..: the share reward of activity id, once per user. */
	private static void activation(StandInServer s, HttpExchange x) throws IOException {
		WebRequest w = new WebRequest(s, x);
		Accounts.Account a;
		try {
			a = s.accounts.byId(Long.parseLong(w.get("userid")));
		} catch (NumberFormatException e) {
			a = null;
		}
		boolean done = false;
		if (a != null && w.get("type").equals("Ac") && !w.get("id").isEmpty()) {
			synchronized (a) {
				done = a.rewardsTaken.add("share:" + w.get("id"));
				if (done) {
					a.kuDou += SHARE_BEANS;
				}
			}
		}
		w.text("text/plain; charset=UTF-8", done ? "1" : "0");
	}

	/** A PNG of one colour (the picture of an activity). */
	static byte[] png(int width, int height, int rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				byte[] row = new byte[1 + width * 3];
				for (int i = 0; i < width; i++) {
					row[1 + 3 * i] = (byte) (rgb >> 16);
					row[2 + 3 * i] = (byte) (rgb >> 8);
					row[3 + 3 * i] = (byte) rgb;
				}
				for (int y = 0; y < height; y++) {
					z.write(row);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(out);
			d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream h = new DataOutputStream(ihdr);
			h.writeInt(width);
			h.writeInt(height);
			h.write(new byte[] {8, 2, 0, 0, 0});
			chunk(d, "IHDR", ihdr.toByteArray());
			chunk(d, "IDAT", raw.toByteArray());
			chunk(d, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(data);
		d.writeInt(data.length);
		d.writeBytes(type);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}
}
