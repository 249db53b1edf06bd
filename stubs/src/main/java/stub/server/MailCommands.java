package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in server part (not project code): the mailbox, UserEmail_Command.ashx with GetType
 * EmailList, GetEmailDetail (marks the mail read), TakeEmailPrize (beans, diamonds and yuanbao to
 * the account, goods to the backpack) and BatchDelEmail (refused while a chosen mail still holds
 * its attachment), as MailActivity reads them. State: {@link Accounts.Account#mails}.
 */
public final class MailCommands {

	static final String PATH = "/MiniPhone/WebInterface/Mobile/UserEmail_Command.ashx";
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	static void register() {
		StandInServer.http(PATH, MailCommands::mail);
	}

	static final class Mail {
		final String id;
		final int type;
		final String title, sender, content, time;
		long kuDou, kuDian, yuanBao;
		/** Goods as "id#count", the ids those of the backpack (phone-credit cards 101..106). */
		final List<String> goods = new ArrayList<>();
		boolean read, received;

		Mail(String id, int type, String title, String sender, String content) {
			this.id = id;
			this.type = type;
			this.title = title;
			this.sender = sender;
			this.content = content;
			this.time = BagCommands.time(new Date());
		}

		boolean enclosure() {
			return kuDou > 0 || kuDian > 0 || yuanBao > 0 || !goods.isEmpty();
		}
	}

	/** Sends a mail to the account; the caller fills in the attachment. */
	static Mail send(Accounts.Account a, int type, String title, String sender, String content) {
		synchronized (a.mails) {
			Mail m = new Mail(String.valueOf(NEXT_ID.getAndIncrement()), type, title, sender, content);
			a.mails.add(0, m);
			return m;
		}
	}

	/** What a new account finds in its mailbox. */
	static void starterMails(Accounts.Account a) {
		send(a, 2, "比赛通知", "赛事中心", "快速赛每天全天开放，满三人即开赛，冠军可得丰厚奖励。");
		Mail m = send(a, 1, "欢迎来到斗地主", "系统", "欢迎您的到来！送上新手礼包一份，请点击领取附件。");
		m.kuDou = 5000;
		m.yuanBao = 30; // enough for the cheapest exchange product (ShopCommands 366) once
		m.goods.add("102#1");
	}

	/** For tests: the user's mails on the running server, each "title", then " read" and " taken" as they are. */
	public static List<String> mails(long userId) {
		Accounts.Account a = StandInServer.current().accounts.byId(userId);
		List<String> out = new ArrayList<>();
		synchronized (a.mails) {
			for (Mail m : a.mails) {
				out.add(m.title + (m.read ? " read" : "") + (m.received ? " taken" : ""));
			}
		}
		return out;
	}

	static Mail find(Accounts.Account a, String id) {
		for (Mail m : a.mails) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return null;
	}

	private static void mail(StandInServer s, HttpExchange x) throws IOException {
		WebRequest w = new WebRequest(s, x);
		Accounts.Account a = w.user();
		String type = w.get("GetType");
		if (a == null) {
			w.json(WebRequest.status(false, "登录已失效，请重新登录"));
			return;
		}
		synchronized (a.mails) {
			if (type.equals("EmailList")) {
				List<Map<String, Object>> list = new ArrayList<>();
				for (Mail m : a.mails) {
					Map<String, Object> e = new LinkedHashMap<>();
					e.put("EmailID", m.id);
					e.put("EmailTitle", m.title);
					e.put("IsRead", m.read ? 1 : 0);
					e.put("IsEnclosure", m.enclosure() ? 1 : 0);
					e.put("SendingTime", m.time);
					e.put("EmailType", m.type);
					e.put("IsReceive", m.received ? 1 : 0);
					list.add(e);
				}
				Map<String, Object> reply = WebRequest.status(true, "");
				reply.put("EmailList", list);
				w.json(reply);
			} else if (type.equals("GetEmailDetail")) {
				Mail m = find(a, w.get("EmailID"));
				if (m == null) {
					w.json(WebRequest.status(false, "邮件不存在"));
					return;
				}
				m.read = true;
				Map<String, Object> d = new LinkedHashMap<>();
				d.put("EmailID", m.id);
				d.put("EmailTitle", m.title);
				d.put("Sender", m.sender);
				d.put("SendingTime", m.time);
				d.put("EmailContent", m.content);
				d.put("KuDou", m.kuDou);
				d.put("KuDian", m.kuDian);
				d.put("YuanBao", m.yuanBao);
				for (int i = 0; i < 4; i++) {
					d.put("OtherRewards" + (i + 1), i < m.goods.size() ? m.goods.get(i) : "");
				}
				d.put("IsReceive", m.received ? 1 : 0);
				Map<String, Object> reply = WebRequest.status(true, "");
				reply.put("EmailDetail", new Object[] {d});
				w.json(reply);
			} else if (type.equals("TakeEmailPrize")) {
				w.json(new Object[] {take(a, find(a, w.get("EmailID")))});
			} else if (type.equals("BatchDelEmail")) {
				w.json(new Object[] {delete(a, w.get("strDelEmail"))});
			} else {
				w.json(WebRequest.status(false, "未知的请求"));
			}
		}
	}

	private static Map<String, Object> take(Accounts.Account a, Mail m) {
		if (m == null || !m.enclosure()) {
			return WebRequest.status(false, "此邮件没有附件");
		}
		if (m.received) {
			return WebRequest.status(false, "附件已经领取过了");
		}
		m.received = true;
		m.read = true;
		synchronized (a) {
			a.kuDou += m.kuDou;
			a.kuDian += m.kuDian;
			a.yuanBao += m.yuanBao;
		}
		for (String g : m.goods) {
			String[] idCount = g.split("#");
			BagCommands.give(a, Long.parseLong(idCount[0]), Integer.parseInt(idCount[1]));
		}
		return WebRequest.status(true, "领取成功");
	}

	/** strDelEmail: "id_type,id_type,..."; nothing is deleted when one of them still holds its attachment. */
	private static Map<String, Object> delete(Accounts.Account a, String list) {
		List<Mail> chosen = new ArrayList<>();
		for (String idType : list.split(",")) {
			Mail m = find(a, idType.split("_")[0]);
			if (m != null) {
				if (m.enclosure() && !m.received) {
					return WebRequest.status(false, "邮件“" + m.title + "”的附件还没有领取，不能删除");
				}
				chosen.add(m);
			}
		}
		if (chosen.isEmpty()) {
			return WebRequest.status(false, "没有可删除的邮件");
		}
		a.mails.removeAll(chosen);
		return WebRequest.status(true, "删除成功");
	}
}
