/*
 * Draws a non-negative whole number as a row of digit bitmaps, with an extra NumSpace gap before
 * every group of four digits counted from the right. setNumber turns the value into NumDraw
 * entries, each holding a bitmap and an x offset, and centres the row inside NumAllWidth when it
 * fits. onDraw paints those entries at y 0 under the shared screen scale, so all positions are in
 * unscaled design units.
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

/**
 *  用数字图片分组显示数值
 */
public class SaveBoxNumSprite extends Sprite{
	
	int NumStart_x = 0;  //设置数字的起点
	int NumAllWidth = 211;  //以起点 + 起点 x坐标的 作为范围的边界
	int NumSpace = 8;
	Bitmap[] NumBmp;  //存放数字的图片
	int NumWidth;
	long KouDouValue;
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	String Num_str = "";
	Matrix mMatrixScale = new Matrix();
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	Paint paint = new Paint();

	public SaveBoxNumSprite(Context context,Bitmap[] Num_) {
		super(context);
		
		//设置画布的适配的方法
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		//抗锯齿，位图过滤
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
		//设置一下抗锯齿
		paint.setAntiAlias(true);
		NumBmp = Num_;
		// Every digit bitmap is taken to have the width of the image for 0, and NumBmp needs ten
		// entries indexed by digit value.
		NumWidth = NumBmp[0].getWidth(); 
	}
	
	//设置数字的方法
	public void setNumber(long KouDouValue_){
		KouDouValue = KouDouValue_;
		//清理之前的对象
		mNumDrawList.clear();
		Num_str = KouDouValue_ + "";
		// For 8 digits gapCount is 1 and leftover is 0, giving one gap. For 1 digit gapCount is -1
		// and the leftover branch adds it back to zero gaps.
		int gapCount = Num_str.length()/4 -1;
		int leftoverDigits = Num_str.length()%4;
		int totalWidth = 0,NumStart_x_true = 0;
		if(leftoverDigits>0){  //带“,”到数字
			totalWidth = NumWidth * Num_str.length() + NumSpace * (gapCount+1);
		}else{     //普通的数字
			totalWidth = NumWidth * Num_str.length() + NumSpace * (gapCount);
		}
		//设置数字的初始x坐标，实际运用中需要计算得出
		if(totalWidth<=0){
			NumStart_x_true = NumStart_x;
		}else{
			if(NumAllWidth<=totalWidth){
				NumStart_x_true = NumStart_x;
			}else{
				// NumWidth 20, 7 digits: totalWidth = 148, start = (211-148)/2 = 31. Rows of 211 or
				// wider start at NumStart_x.
				NumStart_x_true = NumStart_x + (NumAllWidth-totalWidth)/2;
			}
		}
		
		
		
		//将数字加入到缓存中
		int numTemp;
		NumDraw mNumDraw;
		boolean mark;
		int dd = 0;
		// Walking from the right makes dd count positions from the ones place, and every fourth
		// digit gets marked. A '-' would reach Integer.parseInt and throw, so the value must not
		// be negative.
		for(int i=Num_str.length()-1;i>=0;i--){
			dd++;
			if(dd%4==0){
				mark = true;
			}else{
				mark = false;
			}
			numTemp = Integer.parseInt(Num_str.charAt(i)+"");
			mNumDraw = new NumDraw(NumBmp[numTemp],mark);
			mNumDrawList.add(0,mNumDraw);
		}
		
		int count = 0;
		for(int i=0;i<mNumDrawList.size();i++){
			if(mNumDrawList.get(i).Mark){
				// A mark on the first digit adds no gap, so 12345678 gets a single gap and is laid
				// out as 1234 5678.
				if(i!=0){
					count++;
				}
			}
			mNumDrawList.get(i).xx = NumStart_x_true + NumWidth*i + NumSpace*count;
		}
		invalidate();
	}
	
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		
		NumDraw mNumDraw;
		for(int i=0;i<mNumDrawList.size();i++){
			mNumDraw = mNumDrawList.get(i);
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx, 0, paint);
		}
		
		canvas.restore();
	}



	/**
	 * 数字对象，专门用来保存数字纹理和相对位置
	 */
	class NumDraw{
		Bitmap NumBmp;
		int xx;
		boolean Mark;
		
		public NumDraw(Bitmap Num_,boolean Mark_){
			this.NumBmp = Num_; //显示的数字纹理
			this.Mark = Mark_;  //是否为“,”到标志
		}
	}
}
