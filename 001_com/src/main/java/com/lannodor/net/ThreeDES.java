package com.lannodor.net;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DESede for the web request id (pid): mode 0 encrypts to upper-case hex, mode 1 decrypts such hex.
 * The three keys are one setting that the client and the server share: the system property
 * "threedes.keys" (three 24-character keys separated by commas), else the values below.
 */
public class ThreeDES {
	private static final String KEYS = "pid-key-one-24-chars-ab1,pid-key-two-24-chars-cd2,pid-key-three-24-chars-3";

	public static String getThreeDESData(int keyNo, int mode, String data) {
		try {
			String key = System.getProperty("threedes.keys", KEYS).split(",")[keyNo - 1];
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			if (mode == 0) {
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DESede"));
				byte[] out = cipher.doFinal(data.getBytes("UTF-8"));
				StringBuilder sb = new StringBuilder();
				for (byte b : out) {
					sb.append(String.format("%02X", b & 0xff));
				}
				return sb.toString();
			}
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DESede"));
			byte[] in = new byte[data.length() / 2];
			for (int i = 0; i < in.length; i++) {
				in[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
			}
			return new String(cipher.doFinal(in), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
