/*
 * Draws a non-negative number as digit bitmaps, or a single member picture instead. setNum and
 * setMemberTextPic rebuild the draw list with its positions, and onDraw paints that list through a
 * scale matrix, so all positions are in unscaled design units.
 */
package com.ixtaro.ui_ay_BackPack;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import java.util.ArrayList;

public class BackGridNumSprite extends Sprite{
	int NumStart_x = 0;
	int NumAllWidth = 165;	
	int NumSpace = 8;
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	long KouDouValue;
	Bitmap[] NumBmp;
	String Num_str = "";
	int NumWidth;
	Matrix mMatrixScale = new Matrix();	
	Paint paint = new Paint();	
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;//抗锯齿		
	
	/**
	 * Num_ is indexed by digit value, so it needs bitmaps for 0 to 9. The width of the bitmap at
	 * index 0 is used as the step for every digit.
	 */
	public BackGridNumSprite(Context context,Bitmap[] Num_) {
		super(context);
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias( true );	
		NumBmp = Num_;
		NumWidth = Num_[0].getWidth();
	}	
	
	/**
	 * Negative values are ignored. Groups of four digits, counted from the right, are split by
	 * gaps, and a result narrower than NumAllWidth is centered. Example with NumWidth 20 and
	 * 12345: there is one gap, so the total is 8+5*20=108 and the start is (165-108)/2=28. The
	 * digit 2 is the fourth from the right, so it is marked, giving 1 at 28 and 2, 3, 4, 5 at 56,
	 * 76, 96 and 116.
	 */
	public void setNum(long KouDouValue_){	
		if( KouDouValue_>=0 ){	
			KouDouValue = KouDouValue_;
			mNumDrawList.clear();
			Num_str = KouDouValue_+"";
			int gapCount = Num_str.length()/4-1;
			int leftoverDigits = Num_str.length()%4;			
			int totalWidth = 0;
			if(leftoverDigits>0){
				gapCount++;
			}
			totalWidth = gapCount*NumSpace+Num_str.length()*NumWidth;	
			int NumStart_x_true = 0;
			if( totalWidth<=0 ){
				NumStart_x_true = NumStart_x;
			}else if( NumAllWidth<=totalWidth ){
				NumStart_x_true = NumStart_x;
			}else{
				NumStart_x_true = NumStart_x+(NumAllWidth-totalWidth)/2;
			}			
			int j = 0;
			for( int i=Num_str.length()-1;i>=0;i-- ){			
				j++;
				boolean mark = false;
				if( j%4==0 ){
					mark = true;
				}
				int NumTemp = Integer.parseInt(Num_str.charAt(i)+"");				
				NumDraw mNumDraw = new NumDraw(NumBmp[NumTemp],mark);
				mNumDrawList.add(0,mNumDraw);
			}
			int k = 0;
			for( int i=0;i<mNumDrawList.size();i++ ){
				// A mark on the first digit adds no gap, so eight digits get exactly one gap,
				// which matches gapCount.
				if( mNumDrawList.get(i).Mark && i!=0 ){
					k++;
				}			
				mNumDrawList.get(i).xx = NumStart_x_true+NumWidth*i+NumSpace*k;
			}
			this.invalidate();			
		}
	}
	
	/**
	 * Replaces any digits with one picture at a fixed offset. A null picture leaves the current
	 * drawing unchanged.
	 */
	public void setMemberTextPic(Bitmap TextPic_){
		if( TextPic_!=null ){
			NumDraw mNumDraw = new NumDraw(TextPic_,false);	
			mNumDraw.xx = 39;
			mNumDraw.yy = -2;			
			mNumDrawList.clear();
			mNumDrawList.add(mNumDraw);
			this.invalidate();
		}
	}
	
	class NumDraw{
		Bitmap NumBmp;
		boolean Mark; 
		public int xx;
		public int yy = 0;
		
		public NumDraw(Bitmap Num_,boolean Mark_){
			NumBmp = Num_;
			Mark = Mark_;
		}
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);		
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		for( int i=0;i<mNumDrawList.size();i++ ){
			NumDraw mNumDraw = mNumDrawList.get(i);
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx, mNumDraw.yy, paint);			
		}
		canvas.restore();	
	}	
	
}
