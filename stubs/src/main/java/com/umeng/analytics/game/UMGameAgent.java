package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UMeng game-analytics agent (not served here): it keeps the events the screens
 * report in EVENTS, in order, and sends nothing anywhere.
 */
public class UMGameAgent {
	public static final List<String> EVENTS = new ArrayList<String>();

	private static void record(String event) {
		synchronized (EVENTS) {
			EVENTS.add(event);
		}
	}

	/**
	 * The body is empty, so the debug flag is ignored here, whereas the UMeng agent uses it to
	 * turn its own log output on or off.
	 */
	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
		record("init");
	}

	public static void onResume(Context context) {
		record("resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		record("pause " + context.getClass().getSimpleName());
	}

	public static void pay(double money, String item, int number, double price, int source) {
		record("pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void buy(String item, int number, double price) {
		record("buy " + item + " " + number + " " + price);
	}

	public static void use(String item, int number, double price) {
		record("use " + item + " " + number + " " + price);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		record("bonus " + item + " " + number + " " + price + " " + trigger);
	}

	public static void onProfileSignIn(String id) {
		record("signin " + id);
	}

	public static void onProfileSignOff() {
		record("signoff");
	}
}
