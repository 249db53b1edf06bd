package com.badlogic.common;

import android.content.Context;

/**
 * The game's handle on the hall's TorvaLix.frame.ImageAdaptive (the same statics), built from the
 * game surface's size.
 */
public class ImageAdaptive extends TorvaLix.frame.ImageAdaptive {

	/** The screen height given to the game's constructor. */
	public static int targeHeight;

	public ImageAdaptive(Context context, int width, int height) {
		super(context, width, height);
		targeHeight = height;
	}
}
