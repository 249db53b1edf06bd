package com.badlogic.common;

import android.content.Context;

/**
 * The game's handle on the hall's TorvaLix.frame.ImageAdaptive (the same statics), built with the
 * game surface's size when the host knows it (both hosts report 0: the hall's scale stays).
 */
public class ImageAdaptive extends TorvaLix.frame.ImageAdaptive {

	/** The screen height given to the game's constructor. */
	public static int targeHeight;

	public ImageAdaptive(Context context, int width, int height) {
		super(context);
		if (width > 0 && height > 0) {
			changeProperty(width, height);
		}
		targeHeight = height;
	}
}
