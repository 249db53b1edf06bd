/*
 * Renders a number as a row of digit bitmaps, with an extra gap before every fourth digit counted
 * from the right, all scaled by ImageAdaptive's factors. setKouDou rebuilds the list of NumDraw
 * entries with their x positions and requests a redraw. onDraw then paints each entry at y 11.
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

public class KuDouSprite extends Sprite {
	long KouDouValue;
	int NumWidth;
	int NumStart_x = 55,NumSpace = 8;
	Bitmap KudouBmp;
	Bitmap []NumBmp;
	ArrayList<NumDraw> mNumDrawList = new ArrayList<KuDouSprite.NumDraw>();
	String Num_str = "";
	
	Matrix mMatrixScale = new Matrix();//叠加层
	Paint  paint = new Paint();
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	public KuDouSprite(Context context,Bitmap KudouBmp_,Bitmap []Num_) {
		super(context);
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0 
				, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);//设置抗锯齿算法
		paint.setAntiAlias(true);
		
		KudouBmp = KudouBmp_;
		NumBmp = Num_;
		// Every digit is assumed to be as wide as the bitmap for 0.
		NumWidth = Num_[0].getWidth();
	}
	public void setKouDou(long KouDouValue_){
		// A negative value is ignored and the previous number stays on screen.
		if(KouDouValue_ >= 0){
			KouDouValue = KouDouValue_;
			mNumDrawList.clear();
			Num_str = KouDouValue_+"";
			int mark = 0;
			int temp = 0;
			for(int i=Num_str.length()-1;i>=0;i--){
				temp ++;
				mark = 0;
				// every fourth digit from the right starts a new group
				if(temp%4 == 0){
					mark = 1;
				}
				// Each char is 0 to 9, so it indexes NumBmp directly; inserting at 0 keeps the
				// list in left-to-right order.
				int num = Integer.parseInt(Num_str.charAt(i)+"");
				NumDraw mNumDraw = new NumDraw(NumBmp[num],mark == 1);
				mNumDrawList.add(0, mNumDraw);
			}
			int count = 0;
			for(int i=0;i<mNumDrawList.size();i++){
				// A mark on the first digit adds no gap, so a number with 4 digits starts at 55
				// with no gap before it.
				if(mNumDrawList.get(i).Mark && i!=0)
					count ++;
				// For 12345 with digits 20 wide, the x positions are 55, 83, 103, 123 and 143,
				// because the mark on the 2 shifts it and every later digit by 8.
				mNumDrawList.get(i).xx = i*NumWidth +count*NumSpace + NumStart_x;
			}
			this.invalidate();
		}
	}
	
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);//设置抗锯齿算法
		for(int i=0;i<mNumDrawList.size();i++){
			NumDraw mNumDraw = mNumDrawList.get(i); 
			canvas.drawBitmap(mNumDraw.NumBmp,
					mNumDraw.xx, 11, paint);
		}
		
		canvas.restore();
	}


	
	/**
	 * One digit to draw: its bitmap, whether it opens a group, and its unscaled x.
	 */
	class NumDraw {
		Bitmap NumBmp;
		boolean Mark;
		int xx;
		public NumDraw(Bitmap Num_,boolean Mark_){
			NumBmp = Num_;
			Mark = Mark_;
		}
	}
}
