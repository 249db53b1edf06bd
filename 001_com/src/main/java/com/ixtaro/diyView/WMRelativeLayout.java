package com.ixtaro.diyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root layout of the hall screens. When the window gives back the height the soft keyboard
 * took (the keyboard was closed), the screen is told to dismiss its input overlay.
 */
public class WMRelativeLayout extends RelativeLayout {

	public interface OnDealEditDismiss {
		void OnDeal();
	}

	private OnDealEditDismiss mOnDealEditDismiss;

	public WMRelativeLayout(Context context) {
		super(context);
	}

	public WMRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WMRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnDealEditDismiss(OnDealEditDismiss listener) {
		mOnDealEditDismiss = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mOnDealEditDismiss != null && oldh > 0 && h > oldh) {
			mOnDealEditDismiss.OnDeal();
		}
	}
}
