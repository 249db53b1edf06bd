package stub.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing stand-in (not project code): the payment service behind the charge screen. The code
 * names no payment SDK, so this plain stand-in takes the order and answers on the main looper a
 * second later (the payer's time in a payment service): always unpaid. Only test code (in this
 * package, under src/test/java) can make it answer paid; no start, setting or property does.
 */
public final class Billing {
	/** The payment service's answer for one order. */
	public interface Answer {
		void onAnswer(boolean paid, String text);
	}

	/** The orders asked for, newest last: "payType|name|yuan". */
	public static final List<String> ORDERS = new ArrayList<String>();

	/** Set only by tests in this package. */
	static boolean paidForTests;

	private Billing() {
	}

	public static void pay(Activity activity, int payType, String name, int yuan, final Answer answer) {
		synchronized (ORDERS) {
			ORDERS.add(payType + "|" + name + "|" + yuan);
		}
		final boolean paid = paidForTests;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				answer.onAnswer(paid, paid ? "已支付" : "未支付");
			}
		}, 1000);
	}
}
