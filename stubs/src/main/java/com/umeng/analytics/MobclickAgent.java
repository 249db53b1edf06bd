package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.social.UMPlatformData;

/** Stand-in for UMeng's social-event call (not served here): recorded beside the game events. */
public class MobclickAgent {
	public static void onSocialEvent(Context context, UMPlatformData data) {
		synchronized (UMGameAgent.EVENTS) {
			UMGameAgent.EVENTS.add("social " + data.media + " " + data.usid + " " + data.gender);
		}
	}
}
