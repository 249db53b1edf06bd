package com.prirazo.wheel_widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import TorvaLix.frame.ImageAdaptive;

/** The items of a wheel, one row (WheelTextView) each. */
public class ArrayWheelAdapter<T> {
	/** Colour of a row that is not in the centre. */
	static final int COLOR_ITEM = Color.argb(255, 116, 139, 186);

	Context mContext;
	T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.mContext = context;
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public WheelTextView getItem(int index) {
		WheelTextView text = new WheelTextView(mContext);
		text.index = index;
		text.setText(String.valueOf(items[index]));
		text.setSingleLine();
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 0, 0, 0);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * ImageAdaptive.Heightff);
		text.setTextColor(COLOR_ITEM);
		return text;
	}
}
