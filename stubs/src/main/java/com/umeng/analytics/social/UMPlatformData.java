package com.umeng.analytics.social;

/** Stand-in for UMeng's social-event record (not served here): the platform, the user and a gender. */
public class UMPlatformData {
	public enum UMedia { WEIXIN_CIRCLE, WEIXIN_FRIENDS }

	public enum GENDER { MALE, FEMALE }

	public final UMedia media;
	public final String usid;
	public GENDER gender;

	public UMPlatformData(UMedia media, String usid) {
		this.media = media;
		this.usid = usid;
	}

	public void setGender(GENDER gender) {
		this.gender = gender;
	}
}
