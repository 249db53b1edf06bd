/*
 * Image view that reveals its bitmap from the left edge up to a set fraction, drawn scaled by the
 * shared width and height factors. setImageBitmap must run first: it sets the scale and the draw
 * filter and resets the reveal to zero. setPer then sets the fraction and redraws.
 */
package com.ixtaro.laoding_frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LD_LoadingImageView extends ImageView implements LD_Anima_Loading.Anima_Per{

	Bitmap mBitmap ;
	Matrix mMatrixScale ;
	Paint paint ;
	PaintFlagsDrawFilter mPaintFlagsDrawFilter ;
	float width_now;
	int width ;
	int height ;
	
	public LD_LoadingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint() ;
		mMatrixScale = new Matrix() ; 
	}

	public LD_LoadingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint() ;
		mMatrixScale = new Matrix() ; 
	}

	public LD_LoadingImageView(Context context) {
		super(context);
		paint = new Paint() ;
		mMatrixScale = new Matrix() ; 
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	@Override
	public void setImageBitmap(Bitmap bm){
		super.setImageBitmap(bm);
		// The scale is fixed when the bitmap is set, so later changes to the factors take effect
		// only on the next setImageBitmap.
		mMatrixScale.setScale(LD_ImageAdaptive.Widthff, LD_ImageAdaptive.Heightff); 
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    	paint.setAntiAlias(true) ;
    	
		mBitmap = bm ;
		width = mBitmap.getWidth() ;
		height = mBitmap.getHeight() ;
		width_now = 0 ;
	}

	@Override
	public void on_per(float interpolatedTime) {
		
	}
	
	public void setPer(float per){
		// The fraction is in bitmap pixels before scaling; per 0.5 on a 400-px bitmap shows its
		// left 200 px.
		width_now = width * per ;
		invalidate() ;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
        canvas.concat(mMatrixScale);

        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        // The clip is set after the scale is applied, so width_now is in unscaled bitmap units.
        canvas.clipRect(0, 0, width_now, height) ;
        
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        canvas.restore();
	}

}
