/*
 * Draws a bottom bitmap and, when enabled, a top bitmap over it, both at the origin and scaled
 * from design pixels by the screen factors with anti-aliased filtering. Every constructor runs
 * initSelf, so the filter and paint are ready before the first draw.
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
import android.util.AttributeSet;

public class Sprite_Charge extends Sprite 
{

	public Sprite_Charge(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		initSelf();
	}
	
	public Sprite_Charge(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		initSelf();
	}
	
	public Sprite_Charge(Context context) 
	{
		super(context);
		initSelf();
	}
	
	public void initSelf()
	{
		mPaintFlagsDrawFilter=new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		paint.setAntiAlias(true);
	}
	
	public void addBitmap(Bitmap bitmapTop,Bitmap bitmapBottom)
	{
		// The matrix is set to the screen scale on each call, so repeated calls keep the same scale.
		mMatrixScale.setScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		
		myBitmap_top=bitmapTop;
		myBitmap_bottom=bitmapBottom;
		
		invalidate();
	}
	
	/**
	 * The flag gates only the top bitmap, and the bottom one is drawn whenever it is not null. The
	 * flag starts false, so the top layer stays hidden until this is called with true.
	 */
	public void setBitmap_bottom_Visible(boolean bottom_mark)
	{
		Bitmap_top_mark=bottom_mark;
		
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		
        // The bottom bitmap is drawn first so the top one, when shown, covers it.
        if(myBitmap_bottom!=null)
		{
        	canvas.drawBitmap(myBitmap_bottom, 0, 0, paint);
		}
		
		if(Bitmap_top_mark)
		{
			if(myBitmap_top!=null)
			{
				canvas.drawBitmap(myBitmap_top, 0,0, paint);
			}
		}
		
		canvas.restore();
	}

	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	Paint paint=new Paint();
	
	Matrix mMatrixScale=new Matrix();
	
	Bitmap myBitmap_top;
	Bitmap myBitmap_bottom;
	
	boolean Bitmap_top_mark=false;
}
