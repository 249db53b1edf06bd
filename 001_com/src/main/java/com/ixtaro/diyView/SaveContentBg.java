/*
 * Container that ignores touches while an animation is attached, so taps can't land
 * mid-transition. onTouchEvent also refuses them while the view is INVISIBLE.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.TorvaLix_2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class SaveContentBg extends TorvaLix_2 {

	public SaveContentBg(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(getAnimation()!=null||getVisibility()==View.INVISIBLE){   //隐藏或者动画执行中，不能做出点击响应
			return false;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning false here keeps the event away from the children too, not just from this
		// view.
		if (getAnimation() != null) {
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(getAnimation()!=null){
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
}
