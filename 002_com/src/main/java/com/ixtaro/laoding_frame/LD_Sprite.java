/*
 * A sprite: an ImageView that records its own position and size (Self_x, Self_y, Self_width,
 * Self_height) and keeps matching layout params for one of two parent kinds. Mark 1 means
 * FrameLayout, with left/top margins and top-left gravity; mark 2 means AbsoluteLayout, with x/y.
 * setLayout creates the params, and the single-value setters then cast and edit those same params,
 * so setLayout must come first. requestLayout goes through only when the recorded rectangle has
 * changed since the last pass, so those fields also act as a change check. Exceptions while
 * drawing are printed instead of thrown.
 */
package com.ixtaro.laoding_frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

//Sprite，是对ImageView的重新封装
public class LD_Sprite extends ImageView {

	// int 图层标志
	// 1 android.widget.FrameLayout
	// 2 android.widget.AbsoluteLayout
	private int LayoutMark=-1;

	// 分别表示 X,Y坐标，宽度，高度
	private int Self_x, Self_y, Self_width, Self_height;
	// 上次重新布局时的数据，用于判断是否需要重新布局
	int old_x, old_y, old_width, old_height;

	/**
	 * Each constructor ends in setDefaultsetting, so however a sprite is made it has no background
	 * or padding and its image is stretched to the view's full bounds.
	 */
	public LD_Sprite(Context context) {
		super(context);
		setDefaultsetting();

	}

	public LD_Sprite(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultsetting();
	}

	public LD_Sprite(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDefaultsetting();
	}

	// 设置默认项目属性
	public void setDefaultsetting() {
		// 背景设置为空
		setBackgroundDrawable(null);
		// ScaleType.FIT_XY表示缩放图片以填满视图
		setScaleType(ScaleType.FIT_XY);
		// 设置Padding为0
		setPadding(0, 0, 0, 0);
	}

	/**
	 * The mark stays -1 until setLayout or setLogicLayout stores one; setLogicLayout stores any
	 * value without checking it.
	 */
	public int getLayoutMark() {
		return LayoutMark;
	}

	public int getSelf_x() {
		return Self_x;
	}

	public int getSelf_y() {
		return Self_y;
	}

	public int getSelf_width() {
		return Self_width;
	}

	public int getSelf_height() {
		return Self_height;
	}
	
	/**
	 * Each float is truncated toward zero, and fresh params of the mark's type are built. Any mark
	 * other than 1 or 2 throws NullPointerException before anything changes. The Self fields are
	 * written before setLayoutParams, so the requestLayout that setLayoutParams triggers sees the
	 * new rectangle and is not dropped.
	 */
	public Boolean setLayout(int Mark,float x,float y,float width,float height){
		Boolean b;
		
		if (1 == Mark) {
			LayoutMark = 1;
			this.Self_x = (int) x;
			this.Self_y = (int) y;
			this.Self_width = (int) width;
			this.Self_height = (int) height;
			// Top-left gravity makes the margins count from the parent's top-left corner.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					(int) width, (int) height, Gravity.TOP
							| Gravity.LEFT);
			params.leftMargin = (int) x;
			params.topMargin = (int) y;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			LayoutMark = 2;
			this.Self_x = (int) x;
			this.Self_y = (int) y;
			this.Self_width = (int) width;
			this.Self_height = (int) height;
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
					(int) width, (int) height, (int) x, (int) y);
			setLayoutParams(params);
			b=true;
		} else {
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
		return b;
	}
	
	/**
	 * Behaves the same as setLayout without a view.
	 */
	public Boolean setLayout(View mView,int Mark,float x,float y,float width,float height){
		Boolean b;
		
		if (1 == Mark) {
			LayoutMark = 1;
			this.Self_x = (int) x;
			this.Self_y = (int) y;
			this.Self_width = (int) width;
			this.Self_height = (int) height;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					(int) width, (int) height, Gravity.TOP
							| Gravity.LEFT);
			params.leftMargin = (int) x;
			params.topMargin = (int) y;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			LayoutMark = 2;
			this.Self_x = (int) x;
			this.Self_y = (int) y;
			this.Self_width = (int) width;
			this.Self_height = (int) height;
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
					(int) width, (int) height, (int) x, (int) y);
			setLayoutParams(params);
			b=true;
		} else {
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
		return b;
	}

	/**
	 * Records the rectangle without building or changing any layout params. Because the recorded
	 * fields then differ from the last laid-out ones, the next requestLayout goes through.
	 */
	public void setLogicLayout(int Mark, float x, float y, float width,
			float height) {
		LayoutMark = Mark;
		this.Self_x = (int) x;
		this.Self_y = (int) y;
		this.Self_width = (int) width;
		this.Self_height = (int) height;
	}

	/**
	 * Behaves the same as setXX(Mark, x) below.
	 */
	public Boolean setXX(View mView, int Mark, float x) {
		Boolean b;
		if (1 == Mark) {
			this.Self_x = (int) x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = (int) x;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_x = (int) x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = (int) x;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	/**
	 * Edits the params already on the view, cast to the mark's type. A mismatched type throws
	 * ClassCastException, and no params throws NullPointerException; Self_x is already changed
	 * when either happens. Other marks return false and change nothing. Example: with Self_x at
	 * 100, setXX(1, 120.7f) sets Self_x and leftMargin to 120 and a layout runs. A later setXX(1,
	 * 120.2f) truncates to 120 again, so its request is dropped.
	 */
	public Boolean setXX(int Mark, float x) {
		Boolean b;
		if (1 == Mark) {
			this.Self_x = (int) x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = (int) x;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_x = (int) x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = (int) x;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	public Boolean setYY(View mView, int Mark, float y) {
		Boolean b;
		if (1 == Mark) {
			this.Self_y = (int) y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.topMargin = (int) y;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_y = (int) y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.y = (int) y;
			setLayoutParams(params);
			b=true;
		}else {
			b=false;
		}
		return b;
	}

	public Boolean setYY(int Mark, float y) {
		Boolean b;
		if (1 == Mark) {
			this.Self_y = (int) y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.topMargin = (int) y;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_y = (int) y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.y = (int) y;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	/**
	 * Moves both coordinates with one params update, so at most one layout request follows, not
	 * two.
	 */
	public Boolean setXY(int Mark, float x, float y) {
		Boolean b;
		if (1 == Mark) {
			this.Self_x = (int) x;
			this.Self_y = (int) y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = (int) x;
			params.topMargin = (int) y;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_x = (int) x;
			this.Self_y = (int) y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = (int) x;
			params.y = (int) y;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	public Boolean setWidtH(View mView, int Mark, float mWidth) {
		Boolean b;
		if (1 == Mark) {
			this.Self_width = (int) mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_width = (int) mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	/**
	 * Changes only the width, under the same cast rules as setXX.
	 */
	public Boolean setWidtH(int Mark, float mWidth) {
		Boolean b;
		if (1 == Mark) {
			this.Self_width = (int) mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_width = (int) mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	public Boolean setHeigtH(View mView, int Mark, float mHeigth) {
		Boolean b;
		if (1 == Mark) {
			this.Self_height = (int) mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_height = (int) mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	public Boolean setHeigtH(int Mark, float mHeigth) {
		Boolean b;
		if (1 == Mark) {
			this.Self_height = (int) mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			b=true;
		} else if (2 == Mark) {
			this.Self_height = (int) mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			b=true;
		} else {
			b=false;
		}
		return b;
	}

	// onDraw(),draw()对画图对象的灵活处理，对特定的画图对象的继承对象只需要重载即可
	@Override
	protected void onDraw(Canvas canvas) {
		// The exception is printed and this view's drawing stops there, so a failing draw leaves
		// the view partly drawn instead of throwing to the caller.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
	}

	/**
	 * Runs a layout pass only when the recorded rectangle differs from the one stored at the last
	 * pass, then stores the new one. While the rectangle is unchanged, any request, including the
	 * framework's own (such as for a new image of another size), is dropped.
	 */
	@Override
	public void requestLayout() {
		// 只有 x，y，width,height 有改变的时候才重新布局
		if (old_x != Self_x || old_y != Self_y || old_width != Self_width
				|| old_height != Self_height) {
			old_x = Self_x;
			old_y = Self_y;
			old_width = Self_width;
			old_height = Self_height;
			super.requestLayout();
		}
	}

	/**
	 * The parameters are a point in the view's own coordinates; they shadow the fields of the same
	 * names. Edges count as inside: with a width of 50, x 50 is inside and 50.5 is not. The check
	 * uses the laid-out size, not the recorded one.
	 */
	public Boolean getInner(float Self_x, float Self_y) {
		// 坐标在图片内部时为真
		return Self_x >= 0.0F && Self_x <= this.getWidth() && Self_y >= 0.0F
				&& Self_y <= this.getHeight();
	}

	// 自身区域刷新函数
	public void RefreshSelf() {
		// Uses the recorded size, which is 0 until a layout method sets it, so before then the
		// area is empty.
		this.invalidate(0, 0, getSelf_width(), getSelf_height());
	}

	// 全体刷新函数
	@Override
	public void invalidate() {
		super.invalidate();
	}

	// 范围刷新函数
	@Override
	public void invalidate(int l, int t, int r, int b) {
		super.invalidate(l, t, r, b);
	}

	// 自身区域刷新函数
	public void postRefreshSelf() {
		// invalidate(),invalidate(int l, int t, int r, int b)
		// 这里的 r,b 对应宽度和 对应高度
		// 所以为：getSelf_width(),getSelf_height()
		this.postInvalidate(0, 0, getSelf_width(), getSelf_height());
	}

	@Override
	public void postInvalidate() {
		// Both posted forms go through postInvalidateDelayed with no delay, which queues the
		// redraw for the view's UI thread. postRefreshSelf can therefore be called from another
		// thread.
		postInvalidateDelayed(0);
	}

	@Override
	public void postInvalidate(int left, int top, int right, int bottom) {
		postInvalidateDelayed(0, left, top, right, bottom);
	}

}
