package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Stand-in server part (not project code): the settings' feedback, POST index.aspx on the
 * feedback host with requestid 181, pid, phoneinfo (a phone number, may be empty) and txt. The
 * text is kept with the user ({@link Accounts.Account#feedback}); the answer is the plain text
 * the settings screen shows.
 */
public final class FeedbackCommands {

	static final String PATH = "www.feedback.example/MiniPhone/index.aspx";
	static final int MAX_TEXT = 100;

	static void register() {
		StandInServer.http(PATH, FeedbackCommands::feedback);
	}

	/** For tests: the feedback the user of the running server sent. */
	public static java.util.List<String> received(long userId) {
		Accounts.Account a = StandInServer.current().accounts.byId(userId);
		synchronized (a) {
			return new java.util.ArrayList<>(a.feedback);
		}
	}

	private static void feedback(StandInServer s, HttpExchange x) throws IOException {
		WebRequest w = new WebRequest(s, x);
		Accounts.Account a = w.user();
		String text = w.get("txt");
		String answer;
		if (!w.get("requestid").equals("181")) {
			answer = "未知的请求";
		} else if (a == null) {
			answer = "登录已失效，请重新登录";
		} else if (text.isEmpty()) {
			answer = "意见内容不能为空";
		} else if (text.length() > MAX_TEXT) {
			answer = "意见内容不能超过" + MAX_TEXT + "个字";
		} else {
			synchronized (a) {
				a.feedback.add(w.get("phoneinfo").isEmpty() ? text : text + "（" + w.get("phoneinfo") + "）");
			}
			answer = "感谢您的宝贵意见，我们会尽快处理";
		}
		w.text("text/plain; charset=UTF-8", answer);
	}
}
