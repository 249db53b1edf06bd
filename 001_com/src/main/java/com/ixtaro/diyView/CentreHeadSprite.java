/*
 * Sprite that fills its whole canvas with translucent black only while both the touch flag and the
 * head flag are true; each setter requests a redraw.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

public class CentreHeadSprite extends Sprite {
	Matrix mMatrixScale = new Matrix();//叠加层
	public int index;
	int radius = 124;
	boolean HeadMark = false;

	/**
	 * An alpha of 145 out of 255 gives black at about 57% opacity.
	 */
	int mColor_int = Color.argb(145, 0, 0, 0);
	boolean Mark;
	
	public CentreHeadSprite(Context context, int index_){
		super(context);
		index = index_;
		Mark = false;
	}
	public void setTouch(boolean Mark_){
		Mark = Mark_;
		this.invalidate();
	}
	public void setHeadMark(boolean HeadMark_){
		HeadMark = HeadMark_;
		this.invalidate();
	}
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(Mark){
			
			if(HeadMark){
				canvas.drawColor(mColor_int);
			}
		}
	}
}
