/*
 * Gives each adapter position one key object in mItems and lays page n out n pager widths to the
 * right, so showing page n means scrolling to n times the width. setAdapter and dataSetChanged
 * keep mItems in step with the adapter, while setCurrentItem, drags and the Scroller move the
 * scroll position. Each move reaches the optional OnPageChangeListener through pageScrolled,
 * onPageSelected and setScrollState.
 */
package com.prirazo.android_support_v4_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Pages side by side, each as large as the pager, showing one at a time. The pages come from an
 * M_PagerAdapter; setCurrentItem or a sideways swipe changes the page.
 */
public class ViewPager extends ViewGroup {

	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		/** 0 idle, 1 dragged by a finger, 2 settling on a page. */
		void onPageScrollStateChanged(int state);
	}

	private M_PagerAdapter mAdapter;
	/** The key object of each page, by position. */
	private final ArrayList<Object> mItems = new ArrayList<Object>();
	private int mCurItem;
	private OnPageChangeListener mOnPageChangeListener;
	/**
	 * Holds 0, 1 or 2 as in onPageScrollStateChanged; setScrollState tells the listener only when
	 * the value changes.
	 */
	private int mScrollState;
	private Scroller mScroller;
	private int mTouchSlop;
	/**
	 * mDownX is where the gesture began, used for the quarter-page test on release; mLastX is the
	 * previous finger x, used to scroll step by step.
	 */
	private float mDownX, mLastX;

	public ViewPager(Context context) {
		super(context);
		init(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mOnPageChangeListener = listener;
	}

	/** Replaces the pages; the first page is shown. */
	public void setAdapter(M_PagerAdapter adapter) {
		if (mAdapter != null) {
			// The old adapter is detached first so its notifyDataSetChanged no longer reaches this
			// pager, then its pages are destroyed from last to first.
			mAdapter.setViewPager(null);
			for (int i = mItems.size() - 1; i >= 0; i--) {
				mAdapter.destroyItem(this, i, mItems.get(i));
			}
			mItems.clear();
			removeAllViews();
		}
		mAdapter = adapter;
		mCurItem = 0;
		mScroller.abortAnimation();
		scrollTo(0, 0);
		if (mAdapter != null) {
			mAdapter.setViewPager(this);
			dataSetChanged();
		}
	}

	void dataSetChanged() {
		int count = mAdapter.getCount();
		for (int i = mItems.size() - 1; i >= 0; i--) {
			// Working from the end, a key beyond the new count is destroyed and removed, and a key
			// the adapter reports as POSITION_NONE is destroyed and made again at the same
			// position.
			if (i >= count || mAdapter.getItemPosition(mItems.get(i)) == M_PagerAdapter.POSITION_NONE) {
				mAdapter.destroyItem(this, i, mItems.get(i));
				if (i >= count) {
					mItems.remove(i);
				} else {
					mItems.set(i, mAdapter.instantiateItem(this, i));
				}
			}
		}
		for (int i = mItems.size(); i < count; i++) {
			mItems.add(mAdapter.instantiateItem(this, i));
		}
		// A current page past the new end moves to the last page; with zero pages setCurrentItem
		// returns at once and mCurItem keeps its value.
		if (mCurItem >= count) {
			setCurrentItem(count - 1, false);
		}
		requestLayout();
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		// Out-of-range items are clamped: 7 with 3 pages becomes 2, and with a width of 720 the
		// target scroll x is then 1440.
		item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
		boolean changed = item != mCurItem;
		mCurItem = item;
		int destX = item * getWidth();
		mScroller.abortAnimation();
		// A smooth scroll needs a measured width and a real distance; otherwise the pager jumps,
		// reports the new offset and goes idle.
		if (smoothScroll && getWidth() > 0 && destX != getScrollX()) {
			mScroller.startScroll(getScrollX(), 0, destX - getScrollX(), 0);
			setScrollState(2);
			invalidate();
		} else {
			scrollTo(destX, 0);
			pageScrolled(destX);
			setScrollState(0);
		}
		if (changed && mOnPageChangeListener != null) {
			mOnPageChangeListener.onPageSelected(item);
		}
	}

	/** Shows page n at once. */
	public void setScroll_zero_w(int n) {
		setCurrentItem(n, false);
	}

	private void setScrollState(int state) {
		if (mScrollState != state) {
			mScrollState = state;
			if (mOnPageChangeListener != null) {
				mOnPageChangeListener.onPageScrollStateChanged(state);
			}
		}
	}

	private void pageScrolled(int xpos) {
		int width = getWidth();
		if (width > 0 && mOnPageChangeListener != null) {
			// With width 720 and x 1000 this gives position 1 and 280 pixels, an offset of about
			// 0.39.
			int position = xpos / width;
			int offsetPixels = xpos - position * width;
			mOnPageChangeListener.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
		}
	}

	@Override
	public void computeScroll() {
		// Each drawn frame takes the Scroller's next x and asks for another frame; once the
		// Scroller is done, a settle (state 2) turns idle.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			pageScrolled(mScroller.getCurrX());
			postInvalidate();
		} else if (mScrollState == 2) {
			setScrollState(0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int position = positionOf(child);
			if (position >= 0) {
				// Page i sits at i times the pager width plus the left padding; positionOf finds i
				// by asking the adapter which key owns the child.
				int left = position * width + getPaddingLeft();
				child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			}
		}
		if (mScroller.isFinished()) {
			scrollTo(mCurItem * width, 0);
		}
	}

	private int positionOf(View child) {
		for (int i = 0; i < mItems.size(); i++) {
			if (mAdapter.isViewFromObject(child, mItems.get(i))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			return false;
		case MotionEvent.ACTION_MOVE:
			// Past the touch slop the drag is taken from the children, and mLastX restarts here so
			// the first scroll step leaves out the slop.
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mLastX = ev.getX();
				setScrollState(1);
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	/** A drag of more than a quarter page moves on one page, in its direction. */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return false;
		}
		int width = getWidth();
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mScroller.abortAnimation();
			return true;
		case MotionEvent.ACTION_MOVE:
			setScrollState(1);
			// A finger moving right lowers scroll x, and the result is held between the first and
			// the last page.
			int x = getScrollX() + (int) (mLastX - ev.getX());
			x = Math.max(0, Math.min(x, (mAdapter.getCount() - 1) * width));
			scrollTo(x, 0);
			pageScrolled(x);
			mLastX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dragged = mDownX - ev.getX();
			int target = mCurItem;
			// With width 720 the threshold is 180: a release 200 pixels left of the start goes to
			// the next page, while 100 pixels stays on the same page.
			if (dragged > width / 4f) {
				target++;
			} else if (dragged < -width / 4f) {
				target--;
			}
			setCurrentItem(target, true);
			if (mScrollState == 1) {
				setScrollState(0);
			}
			return true;
		default:
			return true;
		}
	}
}
