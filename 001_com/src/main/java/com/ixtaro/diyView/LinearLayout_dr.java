/*
 * LinearLayout that paints a nine-patch background stretched to its current size before its
 * children, and wraps drawing and touch handling so exceptions are printed rather than propagated.
 */
package com.ixtaro.diyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearLayout_dr  extends LinearLayout{
	NinePatchDrawable bg_dr;
	public LinearLayout_dr(Context context,NinePatchDrawable bg_dr_) {
		super(context);
		bg_dr = bg_dr_;
	}
	/**
	 * With no drawable, nothing is painted and the children draw over whatever lies below.
	 */
	protected void deal_onDraw(Canvas canvas) {
		if(bg_dr != null){
			bg_dr.setBounds(0, 0, this.getWidth(),
					 this.getHeight());
			bg_dr.draw(canvas);
		}
	}
	protected void dispatchDraw(Canvas canvas) {
		try {
			// Painting the background before the children keeps the children on top.
			deal_onDraw(canvas);
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public boolean onTouchEvent(MotionEvent event) {
		// If the parent throws, false is returned, so the event is treated as not handled.
		Boolean Mark = false;
		try {
			Mark = super.onTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark = false;
		try {
			Mark = super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
	/**
	 * Intercepts exactly as the parent class does, apart from catching exceptions.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Boolean Mark = false;
		try {
			Mark = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
}
