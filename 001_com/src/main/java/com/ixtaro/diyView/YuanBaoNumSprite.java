/*
 * Lays out a number as digit bitmaps, adding a NumSpace gap before each group of four digits
 * counted from the right. setNum turns the value into a list of digits with x offsets in design
 * units, centred inside a 150-unit area starting at x 0, or left-aligned at 0 when the row is too
 * wide. onDraw scales the canvas by the adaptive factors and draws each digit at y 7, so offsets
 * and the top position are design units.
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

import java.util.ArrayList;

public class YuanBaoNumSprite extends Sprite {

	long KouDouValue;
	int NumStart_x = 0;	
	int NumAllWidth = 150;	
	int NumSpace = 8;
	int NumWidth;
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	
	String Num_str = "";
	Matrix mMatrixScale = new Matrix();
	Paint paint = new Paint();
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	Bitmap[] NumBmp;
	
	
	public YuanBaoNumSprite(Context context,Bitmap[] Num_) {
		super(context);
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);		
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); 
		
		paint.setAntiAlias(true);
		NumBmp = Num_;
		// Digit 0's width is taken as the width of all digits.
		NumWidth = NumBmp[0].getWidth();
	}

	/**
	 * Only non-negative values work; a '-' sign cannot be parsed as a digit and throws
	 * NumberFormatException.
	 */
	public void setNum(long KouDouValue_)
	{
		KouDouValue = KouDouValue_;		

		mNumDrawList.clear();
		Num_str = KouDouValue_+"";
		
		// One gap per complete group of four, dropping one when no partial group is left: 5 digits
		// give 1 gap, 8 give 1, 4 give 0.
		int gapCount = Num_str.length()/4 - 1;
		int leftoverDigits = Num_str.length()%4;
		int totalWidth;
		if(leftoverDigits > 0)
		{
			totalWidth = (gapCount + 1)*NumSpace + Num_str.length()*NumWidth;
		}
		else{
			totalWidth = gapCount*NumSpace + Num_str.length()*NumWidth;
		}		
				
		int NumStart_x_true;
		if(totalWidth <= 0)
		{
			NumStart_x_true = NumStart_x;
		}
		else if(NumAllWidth <= totalWidth)
		{
			NumStart_x_true = NumStart_x;			
		}
		else{
			// E.g. digit width 20 and value 12345: total 108, start (150-108)/2 = 21.
			NumStart_x_true = NumStart_x + (NumAllWidth - totalWidth)/2;
		}		
		
		int j = 0;
		for(int i=Num_str.length()-1;i>=0;i--)
		{
			j++;
			boolean mark = false;
			// The 4th, 8th, ... digit from the right begins a new group.
			if(j%4 == 0)
			{
				mark = true;				
			}
			
			int numTemp = Integer.parseInt(Num_str.charAt(i)+"");
			NumDraw mNumDraw = new NumDraw(NumBmp[numTemp],mark);		
			mNumDrawList.add(0, mNumDraw);
		}
		
		int count_ = 0;
		for(int i=0;i<mNumDrawList.size();i++)
		{
			// The first digit never gets a gap; for 12345 above the offsets are 21, 49, 69, 89,
			// 109.
			if(mNumDrawList.get(i).Mark && i!=0)			
			{
				count_++;
			}
			mNumDrawList.get(i).xx = NumWidth*i + NumSpace*count_ + NumStart_x_true;									
		}		
		
		invalidate();
		
		
	}

	@Override
	protected void onDraw(Canvas canvas) {	
						
		super.onDraw(canvas);
		
		canvas.save();
		canvas.concat(mMatrixScale);		
		canvas.setDrawFilter(mPaintFlagsDrawFilter);		    				
						
		for(int i=0;i<mNumDrawList.size();i++)
		{
			NumDraw mNumDraw = mNumDrawList.get(i);
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx, 7, paint);						
		}

		canvas.restore();		
	}
	
	class NumDraw
	{
		int xx;
		Bitmap NumBmp;
		boolean Mark;
		public NumDraw(Bitmap Num_,boolean Mark_)
		{		
			NumBmp = Num_;
			Mark = Mark_;
		}
	}	
}
