/*
 * A ViewPager whose own touch handlers never intercept or consume events, so users cannot swipe
 * between pages by dragging. Its dispatchTouchEvent logs each event's pointer count and action. It
 * then drops multi-pointer press-downs and hands every other event to the normal ViewPager
 * dispatch.
 */
package com.ixtaro.ui_ay_BackPack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prirazo.android_support_v4_view.ViewPager;
import com.brinoto.others.myLog;

public class ScrollLayout_BackPack extends ViewPager
{

	public ScrollLayout_BackPack(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ScrollLayout_BackPack(Context context)
	{
		super(context);

	}

	public void setfreshData()
	{
		invalidate();
	}

	/**
	 * Forwards to the inherited setScroll_zero_w with the same argument.
	 */
	public void setScroll_zero(int n) {
		setScroll_zero_w(n);
	}
	
	/**
	 * Always false, so the pager never steals touches from its child views.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
	
	/**
	 * Returning false means the pager consumes no touch itself, so its built-in drag paging never
	 * runs.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
	
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		int ev_count = ev.getPointerCount();
		myLog.i("zddz_001", "--ScrollLayout_BackPack--dispatchTouchEvent--ev.getPointerCount()-->>"+ev_count);
		
		// Masking strips the pointer-index bits, so a second finger going down compares as
		// ACTION_POINTER_DOWN, value 5.
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		myLog.i("zddz_001", "--ScrollLayout_BackPack--dispatchTouchEvent--action-->>"+action);
		
	    myLog.i("zddz_001", "--ScrollLayout_BackPack--dispatchTouchEvent--MotionEvent.ACTION_DOWN-->>"+MotionEvent.ACTION_DOWN);
	    
	    // 多点触控按下时不分发事件
	    if ( ( action == MotionEvent.ACTION_DOWN 
	    		|| action == 5 ) 
	    		&& ev_count > 1    )
	    {
	    	// A down or pointer-down with two or more pointers is swallowed here and never reaches
	    	// the children. Returning false reports that it was not handled.
	    	return false;
	    }
	    else
	    {
	    	return super.dispatchTouchEvent(ev);
	    }
	}

}
