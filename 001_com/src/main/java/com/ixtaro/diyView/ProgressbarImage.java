/*
 * Draws a horizontal progress bar: a background bitmap clipped to width_now, with a marker bitmap
 * on top at mBitmap_mark_x. Both are drawn through the ImageAdaptive.PicMX scale matrix.
 * setImageBitmap must run first to supply both bitmaps and the widths derived from them; setPer or
 * setPer__b then move the fill and the marker and invalidate.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brinoto.others.myLog;

public class ProgressbarImage  extends ImageView {
	Paint paint = new Paint();
	Bitmap mBitmap_bg;
	Bitmap mBitmap_mark;
	public ProgressbarImage(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
        paint.setAntiAlias(true);
	}

	public ProgressbarImage(Context context, AttributeSet attrs) {
		super(context, attrs);
        paint.setAntiAlias(true);
	}

	public ProgressbarImage(Context context) {
		super(context);
        paint.setAntiAlias(true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	int width;
	int height;
	float width_now; 
	Matrix mMatrixScale = new Matrix();
	public void setImageBitmap(Bitmap bgBmp, Bitmap markBmp){
		// This keeps a reference to the shared PicMX matrix, not a copy.
		mMatrixScale = ImageAdaptive.PicMX;

		mBitmap_bg = bgBmp;
		width = mBitmap_bg.getWidth();
		width_now = 0;

		mBitmap_mark = markBmp;
		width_mark = mBitmap_mark.getWidth();
		width_half_mark = (int) (mBitmap_mark.getWidth() / 2f);
		// Leftmost x for the marker so its right edge stops at 858 design units; for example, a
		// 58-wide marker gives 800.
		Limit_mark = 858 - width_mark;
		height = mBitmap_mark.getHeight();
	}

	int width_mark;
	int width_half_mark;
	float Limit_mark;
	/**
	 * The fill is per × the background width, but never less than half the marker; the marker is
	 * centred on the fill's end. For example, width 800 and per 0.5 give a fill of 400 and a
	 * marker x of 400 − half.
	 */
	public void setPer__b(float per) {
		width_now = (width * per);
		if(width_now < width_half_mark) {
			width_now = width_half_mark;
		}
		mBitmap_mark_x = width_now - width_half_mark;
		invalidate();
	}

	float mBitmap_mark_x;
	boolean mBitmap_mark_visible = true;
	/**
	 * At per ≥ 1 the marker hides and the fill is full. Otherwise the marker x is Limit_mark ×
	 * per, clamped at 0, and the fill ends at the marker's centre; for example, 800 × 0.25 = 200
	 * plus a half-width of 29 gives 229.
	 */
	public void setPer(float per) {
		myLog.d("zddz_003", "--ProgressbarImage--setPer--per-->>"+per);
		if(per >= 1) {
			mBitmap_mark_visible = false;
			width_now = width;
		}else {
			mBitmap_mark_visible = true;
			mBitmap_mark_x = Limit_mark * per;
			if(mBitmap_mark_x < 0) {
				mBitmap_mark_x = 0;
			}
			width_now = mBitmap_mark_x + width_half_mark; 
		}
		invalidate();
	}

	PaintFlagsDrawFilter mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); 
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		// The clip limits the background to the fill width in design units before the matrix
		// scales it.
		canvas.clipRect(0, 0, width_now, height);
		canvas.drawBitmap(mBitmap_bg, 0, 6, paint);
		canvas.restore();
		if(mBitmap_mark_visible) {
			canvas.save();
			canvas.concat(mMatrixScale);
			canvas.setDrawFilter(mPaintFlagsDrawFilter);
			canvas.drawBitmap(mBitmap_mark, mBitmap_mark_x, 0, paint);
			canvas.restore();
		}
	}

}
