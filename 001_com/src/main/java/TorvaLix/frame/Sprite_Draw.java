/*
 * Draws one bitmap on top of the base sprite's own drawing, transformed by a matrix the caller
 * supplies; setMatrix and addBitmap store the two inputs, initSelf prepares the smoothing filter,
 * and onDraw combines them.
 */
package TorvaLix.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

//这个精灵几乎只会做，（精灵变形放大、减小），

public class Sprite_Draw extends Sprite {
	// 画笔
	Paint paint;

	// 图片绘图的过滤器
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;

	/**
	 * Transform applied to the bitmap; the reference itself is kept, so later changes to that
	 * Matrix show on the next draw.
	 */
	Matrix mMatrixScale;

	Bitmap myBitmap;

	public Sprite_Draw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.paint = new Paint();
	}

	public Sprite_Draw(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint = new Paint();
	}

	public Sprite_Draw(Context context) {
		super(context);
		this.paint = new Paint();
	}

	public void initSelf() {
		// 设置绘图过滤器
		this.mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); // 防止锯齿
		this.paint.setAntiAlias(true);
	}

	public void setMatrix(Matrix mMatrixScale_) {
		this.mMatrixScale = mMatrixScale_;
	}

	public void addBitmap(Bitmap myBitmap_) {
		this.myBitmap = myBitmap_;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// Nothing extra is drawn until both the matrix and the bitmap are set.
		if (mMatrixScale != null && myBitmap != null) {
			// 图片伸缩处理
			canvas.save();
			Matrix matrix = mMatrixScale;
			// Concatenating keeps the canvas's existing transform for this view, and the restore
			// below undoes it along with the filter.
			canvas.concat(matrix);
			canvas.setDrawFilter(mPaintFlagsDrawFilter); // 设置过滤器
			canvas.drawBitmap(myBitmap, 0, 0, paint);

			canvas.restore();
		}
	}
}
