package com.ixtaro.ui_ay_BackPack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * One cell of the backpack grid. Its children are placed with FrameLayout params; while the
 * cell is pressed (setFrontBmp(true)) the front bitmap, scaled by the given matrix, is drawn over
 * them.
 */
public class BackGridItem extends FrameLayout {
	Bitmap front_bmp;
	Matrix mMatrixScale;
	Paint paint = new Paint();
	boolean front_mark = false;

	public BackGridItem(Context context, Bitmap front_bmp, Matrix mMatrixScale) {
		super(context);
		this.front_bmp = front_bmp;
		this.mMatrixScale = mMatrixScale;
		paint.setAntiAlias(true);
		setWillNotDraw(false);
	}

	public void setFrontBmp(boolean mark) {
		if (front_mark != mark) {
			front_mark = mark;
			invalidate();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (front_mark && front_bmp != null && !front_bmp.isRecycled()) {
			canvas.drawBitmap(front_bmp, mMatrixScale, paint);
		}
	}
}
