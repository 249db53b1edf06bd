/*
 * Sprite that shows a head bitmap through setImageBitmap. When both the touch flag and the head
 * flag are set, it draws a translucent black circle over the bitmap. The circle is laid out in
 * unscaled units and then stretched by a matrix built from ImageAdaptive's width and height
 * factors.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class HeadSprite extends Sprite {
	Bitmap headBmp;
	Matrix mMatrixScale = new Matrix();//叠加层

	int radius = 48;
	Paint paint = new Paint();
	Paint paint_b = new Paint();
	ImageAdaptive imageAdaptive;
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	boolean HeadMark = false;
	boolean Mark;
	float headSprite_width,headSprite_height;
	public HeadSprite(Context context, ImageAdaptive imageAdaptive,
			Bitmap headBmp_,float headSprite_width_,float headSprite_height_) {
		super(context);
		// Built once here, so later changes to the ImageAdaptive factors do not reach this sprite.
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0 
		, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);//设置抗锯齿算法
		paint.setColor(Color.argb(145, 0, 0, 0));
		paint_b.setAntiAlias(true);
		Mark = false;
		
		headSprite_width = headSprite_width_;
		headSprite_height = headSprite_height_;
	}
	public void setHead(Bitmap headBmp_){
		headBmp = headBmp_;
		// Handing the bitmap to the parent class makes it draw the head in super.onDraw, under the
		// circle.
		setImageBitmap(headBmp);
		this.invalidate();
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
				// Saving first keeps the scale and filter from leaking into anything drawn on this
				// canvas afterward.
				canvas.save();
				canvas.concat(mMatrixScale);
				canvas.setDrawFilter(mPaintFlagsDrawFilter);//设置抗锯齿算法
				// Centre (48,48) with radius 48 covers a 96 by 96 square; with factors of 1.5 it
				// becomes 144 by 144 on screen.
				canvas.drawCircle((float)48, (float)48, radius, paint);
				
				canvas.restore();
			}
		}
	}
}
