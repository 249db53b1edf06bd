/*
 * Draws an icon bitmap followed by the decimal digits of a number, centred within a fixed width
 * given in design units. setKouDou turns the number into a list of bitmap-and-x entries and
 * requests a redraw. onDraw scales the canvas by the ImageAdaptive factors and draws each entry at
 * y 35. The bitmap array must hold the digits 0 to 9 at indexes 0 to 9 and the icon at index 10,
 * all assumed as wide as entry 0.
 */
package com.ixtaro.ui_ay_ChargeHelp;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import java.util.ArrayList;

public class ChargeNumSprite extends Sprite
{
	int width_self;   //控件总宽
	int NumStart_x = 55;
	int FirstSpace = 8;  //图标与数字之间的间距
	int NumSpace = 8;
	int SecondSpace;  //数字开始的位置
	
	long KouDouValue;
	
	int NumWidth;
	
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	
	Bitmap[] NumBmp;
	
	String Num_str = "";
	
	Matrix mMatrixScale = new Matrix();
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
    Paint paint = new Paint();
	
	public ChargeNumSprite(Context context, Bitmap[] numBmp, int Width)
	{
		super(context);
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	    paint.setAntiAlias(true);
		NumBmp = numBmp;
		NumWidth = NumBmp[0].getWidth();
		width_self = Width;
		SecondSpace = FirstSpace + NumWidth;
	}

	
	public void setKouDou(long KouDou){
		KouDouValue = KouDou;
		mNumDrawList.clear();
		Num_str = ""+KouDou;
		NumDraw mNumDraw;
		// Icon plus digits, plus one gap. With a price of 200 and NumWidth 30, this gives
		// (3+1)*30+8=128. In a width of 246 that puts the start at 59 and the digits at 97, 127
		// and 157.
		int width_all =  (Num_str.length()+1)*NumWidth + FirstSpace;
		// Reset first because a previous call may already have added its centring offset.
		SecondSpace = FirstSpace + NumWidth;
		if( width_all > width_self )
		{
			// Too wide to centre: the row starts at 0 and runs past the right edge.
			NumStart_x = 0;
		}
		else
		{
			NumStart_x = (width_self - width_all) / 2;
			SecondSpace += NumStart_x;
		}
		
		
		mNumDraw = new NumDraw(NumBmp[10], false);
		mNumDrawList.add(0, mNumDraw);
		mNumDraw.xx = NumStart_x;
		
		int NumTemp;
		NumDraw mNumDraw_temp;
	    for( int i = 0; i < Num_str.length(); i++ )
		{
	    	// Each character is parsed as one digit. A negative value would put '-' first, which
	    	// throws NumberFormatException.
	    	NumTemp = Integer.parseInt( ""+Num_str.charAt(i) );
	    	mNumDraw_temp = new NumDraw(NumBmp[NumTemp], false);
	    	mNumDraw_temp.xx =  NumWidth * i + SecondSpace;
	    	mNumDrawList.add(mNumDraw_temp);
		}
	    invalidate();
	}
	
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The save and restore pair keeps the scale from applying to drawing that happens after
		// this method.
		canvas.save();
        canvas.concat(mMatrixScale);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        
		NumDraw mNumDraw;
		for(int i = 0; i < mNumDrawList.size(); i++)
		{
			mNumDraw = mNumDrawList.get(i);
			// The y position is fixed at 35 design units. The x positions were computed in design
			// units and are scaled by the canvas matrix.
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx, 35f, paint);
		}
		
		canvas.restore();
	}
	
	class NumDraw
	{
		int xx;
		Bitmap NumBmp;
		boolean Mark;
		public NumDraw(Bitmap NmBp, boolean Mk)
		{
			NumBmp = NmBp;
			Mark = Mk;
		}
	}
	
}
