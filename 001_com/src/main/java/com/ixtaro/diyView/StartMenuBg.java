/*
 * Sprite that paints a layered background in design units scaled by ImageAdaptive's width and
 * height factors. It draws the top image, or the blurred top image when blur is on, then the
 * bottom image 110 units down, then an optional cell image at its given position. Each setter
 * stores its bitmap, flag or position and calls invalidate so the next onDraw uses it.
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

public class StartMenuBg extends Sprite{
	Matrix mMatrixScale = new Matrix();
	Paint paint = new Paint();
	boolean Bmp_top_mark = false;
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	Bitmap Bmp_top;
	Bitmap Bmp_top_blur;
	Bitmap Bmp_bottom ;
	public StartMenuBg(Context context,Bitmap bmp_top,Bitmap bmp_top_blur,Bitmap bmp_bottom) {
		super(context);   
		// The factors are read once, at construction, so all draw coordinates below are in
		// unscaled units; for example, the bottom image's offset of 110 becomes 110*Heightff
		// pixels.
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        this.Bmp_top = bmp_top;
        this.Bmp_top_blur = bmp_top_blur;
        this.Bmp_bottom = bmp_bottom;
	}     
    public void setBlur_Pic(Bitmap bmp_top_blur){ 
    	this.Bmp_top_blur = bmp_top_blur;
    	invalidate();
    }
	public void setBlur(boolean flag){
		Bmp_top_mark = flag;
		invalidate();
	}
	 private Bitmap cell_bmp;
	 private int cell_bmp_x;
	 private int cell_bmp_y;
	 public void setCellBmp(Bitmap cellBmp,int x,int y) { 
		this.cell_bmp = cellBmp;
		this.cell_bmp_x = x;
		this.cell_bmp_y = y;
		invalidate();
	 }
	 @Override
	 protected void onDraw(Canvas canvas) {
	 	super.onDraw(canvas);
	 	canvas.save();
	 	canvas.concat(mMatrixScale);
	 	canvas.setDrawFilter(mPaintFlagsDrawFilter);
	 	// With blur on but no blurred bitmap set, no top image is drawn at all, while the
	 	// unblurred branch assumes Bmp_top is non-null.
	 	if(Bmp_top_mark)
	 	{
	 		if(Bmp_top_blur!=null){
	 			canvas.drawBitmap(Bmp_top_blur, 0,  0, paint);	
	 		}
	 	}
	 	else
	 	{	
	 		canvas.drawBitmap(Bmp_top, 0,0, paint);
	 	}
	 	  
	 	canvas.drawBitmap(Bmp_bottom, 0,110, paint);
	 	
	 	if(cell_bmp!=null){
	 		canvas.drawBitmap(cell_bmp, cell_bmp_x,cell_bmp_y, paint);
	 	}
		// Restoring the saved state keeps the scale matrix and draw filter from leaking into later
		// drawing on the same canvas.
		canvas.restore(); 
	}
}
