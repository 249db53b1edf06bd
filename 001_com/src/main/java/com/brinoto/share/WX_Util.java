package com.brinoto.share;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class WX_Util {
	/** Whether WeChat is installed and supports sharing from this app. */
	public static boolean isWXAppInstalledAndSupported(IWXAPI api) {
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}
}
