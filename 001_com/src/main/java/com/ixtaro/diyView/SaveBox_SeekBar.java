/*
 * Custom horizontal slider that paints a background bitmap and a thumb bitmap in design units
 * under the ImageAdaptive scale. Touch x is divided by Widthff to get back to those units, clamped
 * to 0..width_content, and stored both as the thumb x and as ProgressPer, a fraction of
 * width_content. Down, move, up and cancel each update that state, redraw, and call the matching
 * listener method, while setProgress moves the thumb without calling the listener. While a finger
 * is down, the second thumb image is drawn instead of the first.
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
import android.view.MotionEvent;
import android.widget.ImageView;

import com.brinoto.others.myLog;

public class SaveBox_SeekBar extends Sprite {
	Matrix mMatrixScale = new Matrix();
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	Paint paint = new Paint();
	/**
	 * This is true between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, and onDraw uses it to pick
	 * ThumbBmp_2 over ThumbBmp_1.
	 */
	Boolean ThumbBmp_down = false;
	Bitmap BitmapBg;
	Bitmap ThumbBmp_1;
	Bitmap ThumbBmp_2;
	/**
	 * Track length in design units. It must be positive, since every touch handler divides by it
	 * to get ProgressPer.
	 */
	public int width_content;
	float ThumbBmp_X;
	float ProgressPer;
	private OnMSeekBarChangeListener mOnSeekBarChangeListener;
	Context myContext;

	public SaveBox_SeekBar(Context context, Bitmap BitmapBg_, Bitmap ThumbBmp_1_, Bitmap ThumbBmp_2_,
			int width_content_) {// 背景纹理 游标1 游标2
		super(context);
		this.myContext = context;
		initSelf(BitmapBg_, ThumbBmp_1_, ThumbBmp_2_, width_content_);
	}

	public void initSelf(Bitmap BitmapBg_, Bitmap ThumbBmp_1_, Bitmap ThumbBmp_2_, int width_content_) {
		// 抗锯齿，位图过滤
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		// 抗锯齿画笔
		paint.setAntiAlias(true);
		// 设置图片内容
		BitmapBg = BitmapBg_;
		ThumbBmp_1 = ThumbBmp_1_;
		ThumbBmp_2 = ThumbBmp_2_;
		// 设置内容的长度/宽度
		width_content = width_content_;
		ThumbBmp_down = false;
		// postScale multiplies onto the current matrix, so calling initSelf a second time
		// compounds the scale instead of resetting it.
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
	}

	// 设置进度条
	public void setProgress(float per) {
		ProgressPer = per;
		myLog.i("zddz", "--SaveBox_SeekBar--setProgress--ThumbBmp_X-01->>" + ThumbBmp_X);
		myLog.i("zddz", "--SaveBox_SeekBar--setProgress--ProgressPer-01->>" + ProgressPer);
		myLog.i("zddz", "--SaveBox_SeekBar--setProgress--width_content-01->>" + width_content);
		// No clamping is done here, so per is expected in 0..1. For example, 0.25 on a 400-wide
		// track puts the thumb at x 100.
		ThumbBmp_X = width_content * ProgressPer;
		myLog.i("zddz", "--SaveBox_SeekBar--setProgress--ThumbBmp_X-02->>" + ThumbBmp_X);
		invalidate();
	}

	// 获取进度条
	public float getProgress() {
		return ProgressPer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		// 背景纹理
		canvas.drawBitmap(BitmapBg, 10, 14, paint);
		// 游标纹理
		myLog.i("zddz", "--SaveBox_SeekBar--onDraw--ThumbBmp_down-->>" + ThumbBmp_down);
		myLog.i("zddz", "--SaveBox_SeekBar--onDraw--ThumbBmp_X-->>" + ThumbBmp_X);
		if (ThumbBmp_down) {
			canvas.drawBitmap(ThumbBmp_2, ThumbBmp_X, 0, paint);
		} else {
			canvas.drawBitmap(ThumbBmp_1, ThumbBmp_X, 0, paint);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float xx = event.getX();
		myLog.i("zddz", "--SaveBox_SeekBar--onTouchEvent--xx-->>" + xx);
		myLog.i("zddz", "--SaveBox_SeekBar--onTouchEvent--event.getAction()-->>" + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			ThumbBmp_down = true;
			deal_ACTION_DOWN(xx);
			break;
		case MotionEvent.ACTION_UP:
			ThumbBmp_down = false;
			deal_ACTION_UP(xx);
			setPressed(false);
			break;
		case MotionEvent.ACTION_MOVE:
			deal_ACTION_MOVE(xx);
			break;
		case MotionEvent.ACTION_CANCEL:
			ThumbBmp_down = false;
			deal_ACTION_CANCEL(xx);
			setPressed(false);
			break;
		}
		// Always consuming the event keeps later MOVE and UP events coming to this view after
		// DOWN.
		return true;
	}

	public void deal_ACTION_DOWN(float event_x) {
		// With Widthff 1.5, a touch at 300 px gives 200, which on a 400-wide track is ProgressPer
		// 0.5. Values left of 0 or past width_content are pinned to the ends.
		event_x = event_x / ImageAdaptive.Widthff;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_DOWN--xx-->>" + event_x);

		if (event_x < 0) {
			event_x = 0;
		}
		if (event_x > width_content) {
			event_x = width_content;
		}
		ThumbBmp_X = event_x;
		ProgressPer = ThumbBmp_X / width_content;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_DOWN--ThumbBmp_X-->>" + ThumbBmp_X);
		invalidate();
		// Only DOWN reports onStartTrackingTouch. MOVE reports onProgressChanged with fromUser
		// true, and both UP and CANCEL report onStopTrackingTouch.
		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onStartTrackingTouch(this);
		}
	}

	public void deal_ACTION_MOVE(float event_x) {
		event_x = event_x / ImageAdaptive.Widthff;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_MOVE--xx-->>" + event_x);

		if (event_x < 0) {
			event_x = 0;
		}
		if (event_x > width_content) {
			event_x = width_content;
		}
		ThumbBmp_X = event_x;
		ProgressPer = ThumbBmp_X / width_content;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_MOVE--ThumbBmp_X-->>" + ThumbBmp_X);
		invalidate();
		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onProgressChanged(this, ProgressPer, true);
		}
	}

	public void deal_ACTION_UP(float event_x) {
		event_x = event_x / ImageAdaptive.Widthff;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_UP--xx-->>" + event_x);

		if (event_x < 0) {
			event_x = 0;
		}
		if (event_x > width_content) {
			event_x = width_content;
		}
		ThumbBmp_X = event_x;
		ProgressPer = ThumbBmp_X / width_content;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_UP--ThumbBmp_X-->>" + ThumbBmp_X);
		invalidate();
		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onStopTrackingTouch(this);
		}
	}

	public void deal_ACTION_CANCEL(float event_x) {
		event_x = event_x / ImageAdaptive.Widthff;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_CANCEL--xx-->>" + event_x);

		if (event_x < 0) {
			event_x = 0;
		}
		if (event_x > width_content) {
			event_x = width_content;
		}
		ThumbBmp_X = event_x;
		ProgressPer = ThumbBmp_X / width_content;
		myLog.i("zddz", "--SaveBox_SeekBar--deal_ACTION_CANCEL--ThumbBmp_X-->>" + ThumbBmp_X);
		invalidate();
		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onStopTrackingTouch(this);
		}
	}

	public void setOnMSeekBarChangeListener(OnMSeekBarChangeListener l) {
		mOnSeekBarChangeListener = l;
	}

	public interface OnMSeekBarChangeListener {
		void onProgressChanged(ImageView SaveBox_SeekBar, float progress, boolean fromUser);

		void onStartTrackingTouch(ImageView SaveBox_SeekBar);

		void onStopTrackingTouch(ImageView SeekBar);
	}

	// 回收资源
	public void recycle() {
		// Drops the references to the context and the background bitmap, while the thumb bitmaps
		// stay set.
		myContext = null;
		BitmapBg = null;
	}

}
