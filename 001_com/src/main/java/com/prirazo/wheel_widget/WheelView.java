package com.prirazo.wheel_widget;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical picker: the rows of its adapter stacked in one column, the current item in the middle
 * of the visible rows. A drag moves the column; passing half a row changes the current item, and
 * letting go settles the current row in the middle again.
 */
public class WheelView extends ViewGroup {
	/** Colour of the row in the centre. */
	static final int COLOR_CENTRE = Color.argb(255, 22, 56, 118);

	/** The row this wheel marked as its centre (the owner may clear it). */
	public WheelTextView mWheelTextView;

	LinearLayout itemsLayout;
	ArrayWheelAdapter<?> viewAdapter;
	int visibleItems = 5;
	int currentItem = 0;
	int scrollingOffset = 0;
	float lastTouchY;
	boolean isScrollingPerformed = false;
	List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		addView(itemsLayout);
	}

	public LinearLayout getItemsLayout() {
		return itemsLayout;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** Builds the rows of the new items; the current item stays where it is if still in range. */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		viewAdapter = adapter;
		itemsLayout.removeAllViews();
		int count = adapter.getItemsCount();
		for (int i = 0; i < count; i++) {
			itemsLayout.addView(adapter.getItem(i));
		}
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		markCentre();
		requestLayout();
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** An index outside the items is ignored; the wheel moves at once either way. */
	public void setCurrentItem(int index, boolean animated) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		scrollingOffset = 0;
		changeCurrent(index);
		markCentre();
		requestLayout();
	}

	void changeCurrent(int index) {
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	void markCentre() {
		if (mWheelTextView != null) {
			mWheelTextView.mark_centre = false;
			mWheelTextView.setTextColor(ArrayWheelAdapter.COLOR_ITEM);
			mWheelTextView = null;
		}
		if (currentItem < itemsLayout.getChildCount()) {
			mWheelTextView = (WheelTextView) itemsLayout.getChildAt(currentItem);
			mWheelTextView.mark_centre = true;
			mWheelTextView.setTextColor(COLOR_CENTRE);
		}
	}

	int getItemHeight() {
		return Math.max(getMeasuredHeight() / visibleItems, 1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int itemHeight = getItemHeight();
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			itemsLayout.getChildAt(i).setLayoutParams(
					new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = (visibleItems / 2 - currentItem) * getItemHeight() + scrollingOffset;
		itemsLayout.layout(0, top, r - l, top + itemsLayout.getMeasuredHeight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!isScrollingPerformed) {
				isScrollingPerformed = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			scroll((int) (event.getY() - lastTouchY));
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			scrollingOffset = 0;
			requestLayout();
			if (isScrollingPerformed) {
				isScrollingPerformed = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			break;
		}
		return true;
	}

	/** Moves the rows by dy; each half row passed makes the next row current. */
	void scroll(int dy) {
		int itemHeight = getItemHeight();
		int last = viewAdapter.getItemsCount() - 1;
		int index = currentItem;
		scrollingOffset += dy;
		while (scrollingOffset > itemHeight / 2 && index > 0) {
			index--;
			scrollingOffset -= itemHeight;
		}
		while (scrollingOffset < -itemHeight / 2 && index < last) {
			index++;
			scrollingOffset += itemHeight;
		}
		scrollingOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollingOffset));
		changeCurrent(index);
		requestLayout();
	}
}
