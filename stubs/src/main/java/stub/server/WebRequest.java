package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server part (not project code): one web request as the client's pages send it, the
 * query and a url-encoded form body read into one map, the user its {@code pid} names, and the
 * JSON / text replies.
 */
final class WebRequest {

	static final Gson GSON = new Gson();

	final StandInServer server;
	final HttpExchange exchange;
	final Map<String, String> params = new LinkedHashMap<>();

	WebRequest(StandInServer server, HttpExchange exchange) throws IOException {
		this.server = server;
		this.exchange = exchange;
		params.putAll(parse(exchange.getRequestURI().getRawQuery()));
		if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
			params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		}
	}

	/** A query string or url-encoded form body, its names and values decoded. */
	static Map<String, String> parse(String form) {
		Map<String, String> m = new LinkedHashMap<>();
		if (form == null || form.isEmpty()) {
			return m;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			m.put(decode(k), decode(v));
		}
		return m;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s; // a raw '%' the client did not encode
		}
	}

	String get(String name) {
		String v = params.get(name);
		return v == null ? "" : v.trim();
	}

	/** The account the {@code pid} names (read as the shop reads it), or null. */
	Accounts.Account user() {
		return ShopCommands.fromPid(server, get("pid"));
	}

	void json(Object body) throws IOException {
		text("application/json; charset=UTF-8", GSON.toJson(body));
	}

	void text(String type, String body) throws IOException {
		StandInServer.reply(exchange, 200, type, body.getBytes(StandardCharsets.UTF_8));
	}

	/** The {status, HintInfo} object the client's JSON readers start from. */
	static Map<String, Object> status(boolean ok, String hint) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", ok);
		m.put("HintInfo", hint);
		return m;
	}
}
