/*
 * Draws a non-negative number as a row of digit bitmaps, inserting an 8-unit gap before every
 * fourth digit counted from the right so digits group in fours. setNum rebuilds the digit list and
 * each digit's x, centering the row in a 135-unit band that starts at 80 when it fits, then
 * requests a redraw. onDraw paints the list through a scale matrix, so all positions stay in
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

/***
 * 用图片数字显示商品价格
 */
public class ShoreItemNumSprite extends Sprite {

	/** 数字显示的区域 */
	int NumStart_x = 80, NumAllWidth = 135;

	/** 图片数字宽度 */
	int NumWidth;

	/** 数字间距 */
	int NumSpace = 8;

	long KouDouValue;

	/**
	 * Digits in reading order, each with its bitmap, x position and whether it is a fourth digit
	 * from the right.
	 */
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();

	String Num_str = "";

	/** 缩放比例 */
	Matrix mMatrixScale = new Matrix();

	/** 数字图片 */
	Bitmap[] NumBmp;

	Paint paint = new Paint();

	PaintFlagsDrawFilter mPaintFlagsDrawFilter;

	public ShoreItemNumSprite(Context context, Bitmap[] Num_) {
		super(context);

		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);

		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);

		NumBmp = Num_;
		// Every digit advances by the width of the bitmap for 0, and the array must hold bitmaps
		// indexed by digit value 0 to 9.
		NumWidth = Num_[0].getWidth();

	}

	public void setNum(long KouDouValue_) {

		this.KouDouValue = KouDouValue_;

		mNumDrawList.clear();
		// A negative value would put a minus sign in the string, which parseInt below rejects with
		// NumberFormatException.
		Num_str = new StringBuilder().append(KouDouValue_).toString();

		// The number of gaps is ceil(len/4) - 1. Example: 12345 with NumWidth 20 gives totalWidth =
		// 8 + 100 = 108, and the start is 80 + (135 - 108) / 2 = 93.
		int gapCount = (Num_str.length() / 4 - 1);
		int leftoverDigits = (Num_str.length() % 4);
		int totalWidth;
		int NumStart_x_true;
		if (leftoverDigits > 0) {
			totalWidth = (gapCount + 1) * NumSpace + Num_str.length() * NumWidth;

		} else {
			totalWidth = (gapCount) * NumSpace + Num_str.length() * NumWidth;
		}

		if (totalWidth <= 0) {

			NumStart_x_true = NumStart_x;
		} else {

			// A row as wide as the band or wider starts at the band's left edge instead of being
			// centered.
			if (NumAllWidth <= totalWidth) {
				NumStart_x_true = NumStart_x;
			} else {
				NumStart_x_true = NumStart_x + (NumAllWidth - totalWidth) / 2;
			}
		}
		int num = 0;
		// Walking from the last digit lets the counter mark every fourth digit from the right;
		// inserting at index 0 keeps the list in reading order.
		for (int i = Num_str.length() - 1; i >= 0; i--) {

			num = num + 1;
			boolean mark = false;
			if ((num % 4) == 0) {
				mark = true;
			} else {
				mark = false;
			}
			int numTemp = Integer
					.parseInt(new StringBuilder().append(Num_str.charAt(i))
							.toString());
			NumDraw mNumDraw = new NumDraw(NumBmp[numTemp], mark);
			mNumDrawList.add(0, mNumDraw);
		}
		num = 0;
		for (int i = 0; i < mNumDrawList.size(); i++) {
			// A mark on the first digit adds no gap, so 1234 gets none while 12345 gets one
			// between 1 and 2.
			num = (mNumDrawList.get(i).Mark && i != 0) ? num + 1 : num;
			mNumDrawList.get(i).xx = NumWidth * i + NumSpace * num
					+ NumStart_x_true;
		}
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();
		// The matrix scales x and the fixed y of 44 by the screen factors; save and restore keep
		// the scale and filter out of later drawing.
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);

		for (int i = 0; i < mNumDrawList.size(); i++) {
			NumDraw mNumDraw = mNumDrawList.get(i);
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx, 44, paint);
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
