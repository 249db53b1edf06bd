package com.prirazo.wheel_widget;

import android.content.Context;
import android.widget.TextView;

/** One row of a wheel: its item index, and whether it is the row in the centre. */
public class WheelTextView extends TextView {
	public int index;
	public boolean mark_centre = false;

	public WheelTextView(Context context) {
		super(context);
	}
}
