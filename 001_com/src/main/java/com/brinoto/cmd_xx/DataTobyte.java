package com.brinoto.cmd_xx;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.ixtaro.laoding_analysis.LD_DataTobyte;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Byte, text, device and network helpers of the hall and the game; the check byte, MD5 and device ids come from LD_DataTobyte. */
public class DataTobyte extends LD_DataTobyte {

	/** The version the game logon sends (CMD_LOGON_USERID), as Group_Room gives it. */
	public static long getProcesVersion() {
		return 36L;
	}

	/** The middle 16 digits of the 32-digit MD5. */
	public static String changeToMD5_16bit(String text) {
		return changeToMD5(text).substring(8, 24);
	}

	/** The host's address as dotted text; null when it cannot be resolved. */
	public static String GetInetAddress(String host) {
		try {
			return InetAddress.getByName(host).getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** This device's IPv4 address, a non-loopback one where there is one. */
	public static String getPsdnIp() {
		String ip = null;
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (a instanceof Inet4Address && (ip == null || !a.isLoopbackAddress())) {
						ip = a.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ip;
	}

	/** "a.b.c.d" as the DWORD a server reads from memory: a is the lowest byte. */
	public static long IPstringToIPlong(String ip) {
		String[] p = ip.split("\\.");
		long v = 0;
		for (int i = 3; i >= 0; i--) {
			v = (v << 8) | (Long.parseLong(p[i]) & 0xff);
		}
		return v;
	}

	public static String IPlongToIPstring(long ip) {
		return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
	}

	/** Number text without a trailing ".0" or trailing zeros after the point. */
	public static String subZeroAndDot(String s) {
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+$", "").replaceAll("[.]$", "");
		}
		return s;
	}

	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Letters, digits and "_" only, at least one. */
	public static boolean check_AZaz09_(String s) {
		return s.matches("[A-Za-z0-9_]+");
	}

	/** Digits only, at least one. */
	public static boolean check_09(String s) {
		return s.matches("[0-9]+");
	}

	/** False for a weak password: one repeated character, or a run counting up or down by one (123456, fedcba). */
	public static boolean checkSimple(String s) {
		if (s.length() < 2) {
			return true;
		}
		int step = s.charAt(1) - s.charAt(0);
		if (step < -1 || step > 1) {
			return true;
		}
		for (int i = 2; i < s.length(); i++) {
			if (s.charAt(i) - s.charAt(i - 1) != step) {
				return true;
			}
		}
		return false;
	}

	/** A CJK unified ideograph. */
	public static boolean isChinese(char c) {
		return c >= 0x4E00 && c <= 0x9FA5;
	}

	/** Whether this app's process is in the foreground. */
	public static boolean isTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo info : list) {
				if (info.processName.equals(context.getPackageName())) {
					return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	/** Whether the screen is locked. */
	public static boolean getLockScreenStste(Context context) {
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		return km.inKeyguardRestrictedInputMode();
	}

	/** Full-width brackets to half-width ones, so the text wraps evenly. */
	public static String stringFilter(String s) {
		return s.replaceAll("【", "[").replaceAll("】", "]");
	}

	/** Half-width characters to full-width. */
	public static String ToSBC(String s) {
		char[] c = s.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == ' ') {
				c[i] = '\u3000';
			} else if (c[i] > 32 && c[i] < 127) {
				c[i] = (char) (c[i] + 65248);
			}
		}
		return new String(c);
	}

	public static int getWidth(String s, Paint paint) {
		return (int) Math.ceil(paint.measureText(s));
	}

	/** The longest start of the text that fits in width. */
	public static String getWidth_String_real(String s, int width, Paint paint) {
		int n = paint.breakText(s, true, width, null);
		return s.substring(0, n);
	}

	/** The text broken into lines that fit in width; a newline also breaks. */
	public static ArrayList<String> getLineString(String s, int width, Paint paint) {
		ArrayList<String> lines = new ArrayList<String>();
		for (String part : s.split("\n")) {
			do {
				int n = Math.max(1, paint.breakText(part, true, width, null));
				n = Math.min(n, part.length());
				lines.add(part.substring(0, n));
				part = part.substring(n);
			} while (part.length() > 0);
		}
		return lines;
	}

	/** Fills {"latitude,longitude", province, city} from the last known location. */
	public static void getLocation_ect(Context context, String[] out) {
		Location loc = getLastLocation(context);
		if (loc == null) {
			return;
		}
		out[0] = loc.getLatitude() + "," + loc.getLongitude();
		Address a = getAddress(context, loc);
		if (a != null) {
			out[1] = a.getAdminArea();
			out[2] = a.getLocality();
		}
	}

	/** The city of the network's last known location, or null. */
	public static String getCurrentCityNameByNet(Context context) {
		Location loc = getLastLocation(context);
		Address a = loc == null ? null : getAddress(context, loc);
		return a == null ? null : a.getLocality();
	}

	private static Location getLastLocation(Context context) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			return loc != null ? loc : lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Address getAddress(Context context, Location loc) {
		try {
			List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
			return list == null || list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
