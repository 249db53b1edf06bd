package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in server (not project code): the version, hall and game servers and the web hosts the
 * client talks to, none of which can be had. One program, in-memory state, answers worked out from
 * what the client sends. Started by the README's start command and by the tests that need it.
 *
 * <h3>Listening</h3>
 * TCP on 127.0.0.1 ports 19051-19058 (version, hall and short connections; the client picks one at
 * random) and 19060 (the game port that the room records name); HTTP on port 80 for every
 * {@code *.example} web host (stubs/hosts maps them all to 127.0.0.1), HTTPS on port 443 with the
 * self-signed certificate in stubs/tls.p12 (password "stand-in"; the JVMs that run the client trust it
 * as their javax.net.ssl.trustStore). Frames: see {@link Packet}.
 * Every open connection gets a main-0 heartbeat every {@link #HEARTBEAT_SECONDS} s, well inside the
 * client's 20 s read timeout; the client's heartbeat echoes (main 0) are dropped. Each connection is
 * served on its own, so a request that the hall sends on two connections at once is answered on both.
 *
 * <h3>Adding commands</h3>
 * {@link #hall(int, int, Command)} and {@link #game(int, int, Command)} register a handler for a
 * main/sub pair on the hall ports or the game port (the two sides reuse some numbers);
 * {@link #http(String, Route)} registers a web path (any host), or host + path where hosts share a
 * path. Per-user state lives in
 * {@link Accounts}; a handler sees its connection's logged-in user as {@link Conn#user}.
 *
 * <h3>The version conversation (designed here; the client code names only the numbers)</h3>
 * The loading screen's LD_Socket_version speaks main 1 ({@code MDM_GP_VERSION}); the subs are
 * LD_Constant's. Shortest form that the 002 classes imply:
 * <pre>
 *  client  1/1   SUB_GP_VERSION_INFO        TCHAR szVersion[32]   its version name, e.g. "6.0.54"
 *  server  1/101 SUB_GP_VERSION_UPDATE_URL  TCHAR szUrl[256]      where the version XML is served
 *  server  1/203 SUB_GP_GET_LOGON_ADDR      TCHAR szLogon1[32], szLogon2[32]   "127.0.0.1:port"
 *  server  1/200 SUB_GP_VERSION_END         (empty)
 * </pre>
 * The client fetches the URL over HTTP and reads it with LD_VersionParser: one
 * {@code <Version verName=.. verCode=.. verMustUpdate=.. verLightApk=.. ...  verBrief=../>} tag
 * describing this server's current release ({@link #versionName}); a newer verName than the
 * client's own means an update; the XML, the resource list, the files and the APKs are served by
 * {@link UpdateFiles}. The two logon addresses go to LD_Socket_version.add_IpPort: the port the
 * client reached and the next hall port. 1/100 (start) and 1/201-202 (update get/back) are not
 * used by this conversation.
 *
 * <h3>Hall commands (framework-network.md 2.4)</h3>
 * 1/14 account login, 1/16 tourist registration, 2/115 room list: see {@link HallCommands}.
 * 1/9 account and 1/15 mobile registration, the SMS code web path: see {@link RegisterCommands}.
 * 102/571 user data and the user centre's web requests: see {@link UserCommands}.
 * Save box, item shop (with the item lists sent at login) and yuanbao exchange: {@link ShopCommands}.
 * Backpack (102/556 use a gift and its web requests), mails, activities, settings feedback:
 * {@link BagCommands}, {@link MailCommands}, {@link NoticeCommands}, {@link FeedbackCommands}.
 * The statistics host (YuYingDataService's marks, checked against their sign): {@link StatsCommands}.
 * The hall's panels after login (notice, counts, gift bag, sign-in, first charge, promotion, find
 * password): {@link HallPanels}.
 *
 * <h3>Game port (game-libgdx.md 3-4)</h3>
 * Room login, seat, the table with two robots and the hand: {@link GameCommands}, {@link GameTable}.
 * The match room (wDifKindID 3) has its own port {@link #MATCH_PORT}, which answers the game port's
 * commands with the match's own in front (sign-up, match login, seats): {@link MatchCommands}.
 */
public final class StandInServer {

	/** A handler for one main/sub pair. */
	interface Command {
		void handle(StandInServer server, Conn conn, Packet packet) throws IOException;
	}

	/** A handler for one web path. */
	interface Route {
		void handle(StandInServer server, HttpExchange exchange) throws IOException;
	}

	public static final int[] HALL_PORTS = {19051, 19052, 19053, 19054, 19055, 19056, 19057, 19058};
	public static final int GAME_PORT = 19060;
	/** The match room's sign-up server and match server. */
	public static final int MATCH_PORT = 19061;
	public static final int HTTP_PORT = 80;
	public static final int HTTPS_PORT = 443;
	static final String TLS_KEYSTORE = "stubs/tls.p12";
	public static final String ADDRESS = "127.0.0.1";
	/** The web host the version XML is fetched from (any host in stubs/hosts would do). */
	static final String WEB_HOST = "server.example";
	static final int HEARTBEAT_SECONDS = 5;

	private static final Map<Integer, Command> HALL = new HashMap<>();
	private static final Map<Integer, Command> GAME = new HashMap<>();
	private static final Map<Integer, Command> MATCH = new HashMap<>();
	private static final Map<String, Route> HTTP = new HashMap<>();

	static void hall(int main, int sub, Command c) {
		HALL.put(main << 16 | sub, c);
	}

	static void game(int main, int sub, Command c) {
		GAME.put(main << 16 | sub, c);
	}

	static void match(int main, int sub, Command c) {
		MATCH.put(main << 16 | sub, c);
	}

	static void http(String path, Route r) {
		HTTP.put(path, r);
	}

	static {
		HallCommands.register();
		UpdateFiles.register();
		RegisterCommands.register();
		UserCommands.register();
		ShopCommands.register();
		CardCommands.register();
		BagCommands.register();
		MailCommands.register();
		NoticeCommands.register();
		FeedbackCommands.register();
		StatsCommands.register();
		HallPanels.register();
		GameCommands.register();
		MatchCommands.register();
	}

	// ---------------------------------------------------------------- state
	final Accounts accounts = new Accounts();
	/** The promoter account an operator set up, there from the start (README); its code is promoterCode. */
	public static final String PROMOTER = "promoter01", PROMOTER_PASSWORD = "secret01";
	public final String promoterCode;
	{
		addAccount(PROMOTER, PROMOTER_PASSWORD);
		promoterCode = HallPanels.grantPromoter(this, PROMOTER);
	}
	final List<HallCommands.Room> rooms = HallCommands.defaultRooms();
	final List<ShopCommands.Product> products = ShopCommands.defaultProducts();
	/** This server's current release, as the version XML describes it. */
	public volatile String versionName = System.getProperty("stub.version", "6.0.54");
	public volatile String versionBrief = "本次更新#修正已知问题";
	/** The release's other settings and its APKs, see {@link UpdateFiles}. */
	public final UpdateFiles release = new UpdateFiles();
	/** Every request seen, as "port main/sub", in arrival order (heartbeat echoes left out). */
	public final List<String> seen = new CopyOnWriteArrayList<>(); // tests read it while connections append

	/** An account registered before (tests and scripts log in with it); its user id, -1 when the name is taken. */
	public long addAccount(String account, String password) {
		Accounts.Account a = accounts.create(account, com.ixtaro.laoding_analysis.LD_DataTobyte.changeToMD5(password), false);
		return a == null ? -1 : a.userId;
	}

	// ---------------------------------------------------------------- lifecycle
	private static StandInServer current;

	private final List<ServerSocket> listeners = new ArrayList<>();
	private final List<Conn> conns = Collections.synchronizedList(new ArrayList<>());
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stand-in heartbeat"));
	private HttpServer web, webTls;

	/**
	 * Starts the server (or returns the running one). Right after a stop the old listeners may hold
	 * their ports a moment longer, so a failed bind is tried again for up to two seconds.
	 */
	public static synchronized StandInServer start() throws IOException {
		for (int i = 0; current == null; i++) {
			StandInServer s = new StandInServer();
			try {
				s.open();
				current = s;
			} catch (BindException e) {
				s.close();
				if (i == 100) {
					throw e;
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException ie) {
					throw e;
				}
			} catch (IOException e) {
				s.close();
				throw e;
			}
		}
		return current;
	}

	/** Stops the running server, dropping its connections and state. */
	public static synchronized void stop() {
		if (current != null) {
			current.close();
			current = null;
		}
	}

	public static synchronized StandInServer current() {
		return current;
	}

	public static void main(String[] args) throws Exception {
		start();
		log("listening on " + ADDRESS + " ports " + HALL_PORTS[0] + "-" + HALL_PORTS[HALL_PORTS.length - 1]
				+ ", " + GAME_PORT + " (game), " + HTTP_PORT + " (http); Ctrl-C ends");
		Thread.currentThread().join();
	}

	private void open() throws IOException {
		InetAddress local = InetAddress.getByName(ADDRESS);
		for (int port : HALL_PORTS) {
			listen(local, port, HALL);
		}
		listen(local, GAME_PORT, GAME);
		Map<Integer, Command> match = new HashMap<>(GAME);
		match.putAll(MATCH);
		listen(local, MATCH_PORT, match);
		web = HttpServer.create(new InetSocketAddress(local, HTTP_PORT), 0);
		web.createContext("/", this::serveHttp);
		web.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "stand-in http")));
		web.start();
		webTls = HttpsServer.create(new InetSocketAddress(local, HTTPS_PORT), 0);
		((HttpsServer) webTls).setHttpsConfigurator(new HttpsConfigurator(tls()));
		webTls.createContext("/", this::serveHttp);
		webTls.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "stand-in https")));
		webTls.start();
	}

	private static SSLContext tls() throws IOException {
		try (FileInputStream in = new FileInputStream(TLS_KEYSTORE)) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, "stand-in".toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, "stand-in".toCharArray());
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			return ctx;
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	private void close() {
		for (ServerSocket l : listeners) {
			try {
				l.close();
			} catch (IOException ignored) {
			}
		}
		synchronized (conns) {
			for (Conn c : new ArrayList<>(conns)) {
				c.close();
			}
		}
		if (web != null) {
			web.stop(0);
		}
		if (webTls != null) {
			webTls.stop(0);
		}
		timer.shutdownNow();
	}

	private void listen(InetAddress local, int port, Map<Integer, Command> commands) throws IOException {
		ServerSocket l = new ServerSocket();
		l.setReuseAddress(true);
		l.bind(new InetSocketAddress(local, port));
		listeners.add(l);
		daemon(() -> {
			while (!l.isClosed()) {
				try {
					Socket s = l.accept();
					Conn c = new Conn(s, port, commands);
					conns.add(c);
					daemon(c::serve, "stand-in " + port).start();
				} catch (IOException e) {
					if (!l.isClosed()) {
						log(port + ": accept failed: " + e);
					}
				}
			}
		}, "stand-in accept " + port).start();
	}

	private static Thread daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		return t;
	}

	static void log(String s) {
		System.out.println("[stand-in] " + s);
	}

	// ---------------------------------------------------------------- TCP connections
	/** One client connection. */
	final class Conn {
		final Socket socket;
		final int port;
		private final Map<Integer, Command> commands;
		private final OutputStream out;
		private ScheduledFuture<?> heartbeat;
		/** The account logged in on this connection, if any. */
		Accounts.Account user;

		Conn(Socket socket, int port, Map<Integer, Command> commands) throws IOException {
			this.socket = socket;
			this.port = port;
			this.commands = commands;
			this.out = socket.getOutputStream();
		}

		void serve() {
			try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
				heartbeat = timer.scheduleAtFixedRate(() -> send(0, 0, new byte[0]),
						HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
				Packet p;
				while ((p = Packet.read(in)) != null) {
					if (p.main == 0) {
						continue; // the client's heartbeat echo
					}
					seen.add(port + " " + p.main + "/" + p.sub);
					Command c = commands.get(p.main << 16 | p.sub);
					if (c == null) {
						log(port + ": no handler for " + p.main + "/" + p.sub + " (" + p.frame.length + " bytes)");
					} else {
						c.handle(StandInServer.this, this, p);
					}
				}
			} catch (SocketException e) {
				// closed by either side
			} catch (IOException e) {
				log(port + ": " + e.getMessage() + "; closing");
			} catch (RuntimeException e) {
				log(port + ": handler failed: " + e);
				e.printStackTrace(System.out);
			} finally {
				close();
			}
		}

		void send(int main, int sub, byte[] body) {
			byte[] f = Packet.frame(main, sub, body);
			synchronized (out) {
				try {
					out.write(f);
					out.flush();
				} catch (IOException e) {
					close();
				}
			}
		}

		void send(int main, int sub, Packet.Body body) {
			send(main, sub, body.bytes());
		}

		void close() {
			if (heartbeat != null) {
				heartbeat.cancel(false);
			}
			conns.remove(this);
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
	}

	// ---------------------------------------------------------------- HTTP
	private void serveHttp(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			String host = x.getRequestHeaders().getFirst("Host");
			seen.add((x instanceof HttpsExchange ? "https " : "http ") + host + path);
			Route r = HTTP.getOrDefault(host + path, HTTP.get(path));
			if (r == null) {
				log("http: no route for " + path);
				reply(x, 404, "text/plain", "not found".getBytes());
			} else {
				r.handle(this, x);
			}
		} finally {
			x.close();
		}
	}

	static void reply(HttpExchange x, int status, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length);
		x.getResponseBody().write(body);
	}
}
