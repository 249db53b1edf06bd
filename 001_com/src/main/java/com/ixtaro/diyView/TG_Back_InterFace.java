/*
 * Abstract Layer base whose subclasses must supply RemoveView.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.Layer;

import android.content.Context;

abstract class TG_Back_InterFace extends Layer{
	public TG_Back_InterFace(Context context) {
		super(context);
	}
	public abstract void RemoveView();
}
