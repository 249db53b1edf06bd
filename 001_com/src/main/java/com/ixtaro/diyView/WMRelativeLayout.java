package com.ixtaro.diyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * The root layout of the hall screens; the text input overlay (LnjqEdit) is shown in it. While a
 * text field inside has the focus, the back key dismisses that input (OnDealEditDismiss) before
 * the soft keyboard or the screen get the key.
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
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		if (mOnDealEditDismiss != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && findFocus() instanceof EditText) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				mOnDealEditDismiss.OnDeal();
			}
			return true;
		}
		return super.dispatchKeyEventPreIme(event);
	}
}
