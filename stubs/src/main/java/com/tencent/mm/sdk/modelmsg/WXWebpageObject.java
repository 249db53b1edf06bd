package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK (not served here): a web page to share. */
public class WXWebpageObject {
	public String webpageUrl;
}
