/*
 * A TorvaLix_2 container whose public able_Touch flag can block all touch input to itself and its
 * children. While blocked, dispatchTouchEvent consumes every event without passing it on and, on
 * ACTION_UP, calls the registered OnStartTouchListener if one is set. While allowed, touch
 * handling falls through to the superclass.
 */
package com.ixtaro.ui_ay_BackPack;

import TorvaLix.frame.TorvaLix_2;

import android.content.Context;
import android.view.MotionEvent;

import com.brinoto.others.myLog;

public class HuaFeiParent extends TorvaLix_2
{

	// 是否响应触摸
	public boolean able_Touch = true;

	OnStartTouchListener mStartTouch;

	public HuaFeiParent(Context context)
	{
		super(context);
		able_Touch = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		myLog.i("zddz_003", "--StartLandLayer--onTouchEvent-->");
		if (!able_Touch)
		{
			return true;
		}
		else
		{
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		myLog.i("zddz_003", "--StartLandLayer--dispatchTouchEvent-->");
		if (!able_Touch)
		{
			// Only ACTION_UP fires the callback, so a blocked tap calls deal once, when the finger
			// lifts.
			if (ev.getAction() == MotionEvent.ACTION_UP)
			{
				if (mStartTouch != null)
				{
					mStartTouch.deal();
				}
			}
			return true;
		}
		else
		{
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		myLog.i("zddz_003", "--StartLandLayer--onInterceptTouchEvent-->");
		return super.onInterceptTouchEvent(ev);
	}

	public interface OnStartTouchListener
	{
		public abstract void deal();
	}

	public void setOnStartTouchListener(OnStartTouchListener startTouch)
	{
		mStartTouch = startTouch;
	}
}
