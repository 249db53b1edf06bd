package com.ixtaro.diyView;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The content row of the dialogs.
 */
public class MLinearLayout extends LinearLayout {

	public MLinearLayout(Context context) {
		super(context);
	}
}
