/*
 * Pairs a View with an OnClear callback, held as fields with no logic.
 */
package com.ixtaro.ui;

import android.view.View;

class ViewNodel{
	 public interface OnClear{
		 boolean on_clear();

	    }

	    	OnClear mOnClear;

	        public ViewNodel(View mView,OnClear mOnClear_a){
	    	appearView = mView;
	    	mOnClear = mOnClear_a;
	        }
	public View appearView;

}
