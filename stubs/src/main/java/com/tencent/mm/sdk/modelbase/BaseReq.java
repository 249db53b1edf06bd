package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK (not served here): a request the app hands to the WeChat app. */
public abstract class BaseReq {
	public String transaction;
	public String openId;

	public abstract int getType();
}
