package com.ixtaro.laoding_analysis;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.pribetra.plugin.exception.IdUnavailableException;
import com.pribetra.plugin.identity.IdResolver;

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

	/** {device id, phone number or null}; the id is the first that IdResolver's sources give, else "". */
	public static String[] getImeiNum(Context context) {
		String[] imei = {"", null};
		try {
			imei[0] = IdResolver.resolveId(context, false);
		} catch (IdUnavailableException e) {
			e.printStackTrace();
		}
		try {
			imei[1] = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		} catch (Exception e) {
			e.printStackTrace();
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
