package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * Shows a row of pages, each as wide as the pager, one at a time. The row is dragged sideways;
 * on release it settles on the nearest page and, once there on another page than before, the
 * ScrollAnimaEndListenning is told.
 */
public class HorizontalPager extends ScrollPane {
	VerticalPager.ScrollAnimaEndListenning mScrollAnimaEndListenning;
	int CurPagerNum = 0;
	int TargetPagerNum = 0;
	boolean settling = false;

	public HorizontalPager(HorizontalGroup group) {
		super(group);
		setScrollingDisabled(false, true);
		setFlingTime(0);
		setSmoothScrolling(true);
	}

	public void setScrollAnimaEndListenning(VerticalPager.ScrollAnimaEndListenning listener) {
		mScrollAnimaEndListenning = listener;
	}

	public int getCurPagerNum() {
		return CurPagerNum;
	}

	/**
	 * Shows the first page at once.
	 */
	public void set_zero() {
		settling = false;
		CurPagerNum = 0;
		TargetPagerNum = 0;
		setScrollX(0);
		updateVisualScroll();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		float width = getWidth();
		if (width <= 0) return;
		if (isPanning() || isDragging()) {
			settling = false;
			return;
		}
		if (!settling) {
			int page = Math.round(getScrollX() / width);
			int last = Math.max(0, Math.round(getMaxX() / width));
			page = Math.max(0, Math.min(page, last));
			if (getScrollX() != page * width || page != CurPagerNum) {
				TargetPagerNum = page;
				settling = true;
				setScrollX(page * width);
			}
		} else if (getVisualScrollX() == getScrollX()) {
			settling = false;
			boolean changed = TargetPagerNum != CurPagerNum;
			CurPagerNum = TargetPagerNum;
			if (changed && mScrollAnimaEndListenning != null) {
				mScrollAnimaEndListenning.deal();
			}
		}
	}
}
