/*
 * Draws a number as digit bitmaps grouped in fours from the right with an 8-unit gap, like the
 * price sprite, but centered in a 160-unit band starting at 0 and drawn at y 6. setNum rebuilds
 * the row, storing its total width and start x in fields, then invalidates; onDraw paints it
 * through a scale matrix so positions stay in design units.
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

/***
 * 用图片数字显示数值
 */
public class ShoreNumSprite extends Sprite {

	/** 数字显示的区域 */
	int NumStart_x = 0, NumAllWidth = 160;

	/** 数字总长度 */
	int num_all_length;

	/** 数字初始位置 */
	int num_start_x_true;

	/** 图片数字宽度 */
	int NumWidth;

	/** 数字间距 */
	int NumSpace = 8;

	long KouDouValue;

	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();

	/** 数值字符串 */
	String Num_str = "";

	/** 缩放比例 */
	Matrix mMatrixScale = new Matrix();

	/** 数字图片 */
	Bitmap[] NumBmp;

	Paint paint = new Paint();

	PaintFlagsDrawFilter mPaintFlagsDrawFilter;

	public ShoreNumSprite(Context context, Bitmap[] Num_) {
		super(context);

		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);

		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);

		NumBmp = Num_;
		NumWidth = Num_[0].getWidth();

	}

	public void setNum(long KouDouValue_) {

		this.KouDouValue = KouDouValue_;

		mNumDrawList.clear();

		Num_str = new StringBuilder().append(KouDouValue_).toString();

		// For lengths that are a multiple of four this is the gap count; otherwise one more gap is
		// added below. Example: 9 digits give gapCount 1, leftover 1, so two gaps: 2 * 8 + 9 *
		// NumWidth.
		int gapCount = (Num_str.length() / 4 - 1);
		// 除4的余数
		int leftoverDigits = (Num_str.length() % 4);

		if (leftoverDigits > 0) {
			num_all_length = (gapCount + 1) * NumSpace + Num_str.length() * NumWidth;
		} else {
			num_all_length = (gapCount) * NumSpace + Num_str.length() * NumWidth;
		}

		// Only zero-width digit bitmaps can make the width non-positive; then the row starts at 0.
		if (num_all_length <= 0) {
			num_start_x_true = NumStart_x;
		} else {

			if (NumAllWidth <= num_all_length) {
				num_start_x_true = NumStart_x;
			} else {
				// Example: 4 digits of width 30 give 120, so the row starts at (160 - 120) / 2 =
				// 20.
				num_start_x_true = NumStart_x + (NumAllWidth - num_all_length) / 2;
			}
		}

		int num = 0;
		for (int i = Num_str.length() - 1; i >= 0; i--) {

			num = num + 1;
			boolean mark = false;
			if ((num % 4) == 0) {
				mark = true;
			} else {
				mark = false;
			}

			// Each character must be a digit 0 to 9 to index NumBmp; a minus sign from a negative
			// value makes parseInt throw.
			int numTemp = Integer.parseInt(new StringBuilder().append(Num_str.charAt(i)).toString());

			NumDraw mNumDraw = new NumDraw(NumBmp[numTemp], mark);
			mNumDrawList.add(0, mNumDraw);
		}

		num = 0;
		for (int i = 0; i < mNumDrawList.size(); i++) {
			// The gap counter grows at each marked digit after the first, so x is NumWidth * i
			// plus 8 per group boundary before it.
			num = (mNumDrawList.get(i).Mark && i != 0) ? num + 1 : num;
			mNumDrawList.get(i).xx = NumWidth * i + NumSpace * num + num_start_x_true;
		}

		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();
		// Concatenating the scale keeps x and the y of 6 in design units; the draw filter smooths
		// the scaled bitmaps.
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);

		for (int i = 0; i < mNumDrawList.size(); i++) {
			NumDraw mNumDraw = mNumDrawList.get(i);
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx, 6, paint);
		}

		canvas.restore();
	}

	class NumDraw {
		Bitmap NumBmp;
		int xx;
		boolean Mark;

		public NumDraw(Bitmap Num_, boolean Mark_) {
			NumBmp = Num_;
			this.Mark = Mark_;
		}
	}

}
