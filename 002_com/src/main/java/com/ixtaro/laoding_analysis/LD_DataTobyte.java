package com.ixtaro.laoding_analysis;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public class LD_DataTobyte {

	/** The packet check byte: the sum of data[0..size) as unsigned bytes, modulo 256. */
	public static byte ForwardCheck(byte[] data, int size) {
		return sum(data, 0, size);
	}

	/** 0 when the check byte matches the packet's bytes after its 4-byte header, else -1. */
	public static int BackwardCheck(byte[] pkt, int size, byte check) {
		return sum(pkt, 4, size) == check ? 0 : -1;
	}

	private static byte sum(byte[] data, int from, int size) {
		int s = 0;
		for (int i = from; i < from + size; i++) {
			s += data[i] & 0xff;
		}
		return (byte) s;
	}

	/** {device id, phone number or null}; the id falls back to ANDROID_ID where the phone gives none. */
	public static String[] getImeiNum(Context context) {
		String[] imei = new String[2];
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei[0] = tm.getDeviceId();
			imei[1] = tm.getLine1Number();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (imei[0] == null || imei[0].length() == 0) {
			imei[0] = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (imei[0] == null) {
			imei[0] = "";
		}
		return imei;
	}

	/** The 32-digit lower-case hex MD5 of the text's UTF-8 bytes. */
	public static String changeToMD5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
