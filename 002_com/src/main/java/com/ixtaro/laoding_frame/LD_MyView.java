package com.ixtaro.laoding_frame;

import android.view.ViewGroup;

/**
 * View settings shared by the screens.
 */
public class LD_MyView {

	/** No multi-touch: a second finger never goes to another child. */
	public static void setMotionEventSplittingEnabled(ViewGroup viewGroup) {
		viewGroup.setMotionEventSplittingEnabled(false);
	}
}
