package com.belvelio.library;

/** The video library's resources, in the app's resource table (pinned in res/values/public.xml). */
public final class R {
	public static final class layout {
		public static final int activity_video = 2130903050;
	}

	public static final class id {
		public static final int video = 2131230742;
	}
}
