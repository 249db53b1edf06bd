/*
 * Sprite that draws one of two bitmaps at a fixed offset, scaled by the shared ImageAdaptive
 * matrix; setTouch picks the bitmap and requests a redraw.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class AccountDeleteSprite extends Sprite {

	Bitmap headBmp1;
	Bitmap headBmp2;
	Matrix mMatrixScale = new Matrix();
	Paint  paint = new Paint();
	boolean Mark;
	ImageAdaptive imageAdaptive;
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	public AccountDeleteSprite(Context context, Bitmap headBmp_down, Bitmap headBmp_up){
		super(context);
		headBmp1 = headBmp_down;
		headBmp2 = headBmp_up;
		// Replaces the fresh Matrix with the shared static one, so any later change to
		// ImageAdaptive.mMatrixScale also changes how this sprite draws.
		mMatrixScale = ImageAdaptive.mMatrixScale;
		Mark = false;
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0 
				, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);//设置抗锯齿算法
		paint.setAntiAlias(true);
	}
	public void setTouch(boolean Mark_){
		Mark = Mark_;
		this.invalidate();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);//设置抗锯齿算法
		
		// True shows headBmp_up and false shows headBmp_down, both at (23,22) in unscaled units
		// before the matrix applies.
		if(Mark){
			canvas.drawBitmap(headBmp2,
					(float)23,
					(float)22,
					paint);
		}else{
			canvas.drawBitmap(headBmp1,
					(float)23,
					(float)22,
					paint);
		}
		// Pops the matrix and filter pushed by save, so nothing drawn after this is scaled twice.
		canvas.restore();
	}
}
