package stub.server;

import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.prirazo.z_data_statistics.YuYingDataService;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server part (not project code): the statistics host stats.example, to which
 * YuYingDataService posts its marks (StartApp 1, QuitApp 2, LoginApp 3, NewUserApp 4, UpgradeApp 5).
 * Each form is checked against its sign, MD5 of the fields the service signs and the shared token
 * (the service's own setting), and recorded in {@link #RECEIVED} as "Name field=value ... sign=ok|bad".
 */
public final class StatsCommands {

	/** What the statistics host received, in order. */
	public static final List<String> RECEIVED = new ArrayList<>();

	/** Each report and the fields its sign covers, in the service's order. */
	private static final String[][] REPORTS = {
			{"StartApp"},
			{"QuitApp", "userid", "usetime"},
			{"LoginApp", "userid"},
			{"NewUserApp", "userid"},
			{"UpgradeApp", "upver"},
	};

	static void register() {
		for (String[] r : REPORTS) {
			StandInServer.http("stats.example/" + r[0] + ".ashx", (s, x) -> report(s, x, r));
		}
	}

	private static void report(StandInServer s, HttpExchange x, String[] report) throws IOException {
		WebRequest w = new WebRequest(s, x);
		StringBuilder signed = new StringBuilder(w.get("mtype") + w.get("mver") + w.get("appdev"));
		for (int i = 1; i < report.length; i++) {
			signed.append(w.get(report[i]));
		}
		boolean ok = LD_DataTobyte.changeToMD5(signed + token()).equalsIgnoreCase(w.get("sign"));
		synchronized (RECEIVED) {
			RECEIVED.add(report[0] + " " + w.params + " sign=" + (ok ? "ok" : "bad"));
		}
		w.text("text/plain; charset=UTF-8", ok ? "1" : "0");
	}

	/** The token the client signs with: its setting, read where the service keeps it. */
	private static String token() {
		try {
			Field f = YuYingDataService.class.getDeclaredField("token");
			f.setAccessible(true);
			return (String) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
