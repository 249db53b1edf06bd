package com.prirazo.android_support_v4_view;

import android.view.View;

/**
 * Supplies the pages of a ViewPager: instantiateItem adds page position to the container and
 * returns its key object, destroyItem takes it away again.
 */
public abstract class M_PagerAdapter {
	public static final int POSITION_UNCHANGED = -1;
	public static final int POSITION_NONE = -2;

	private ViewPager mViewPager;

	public abstract int getCount();

	public abstract boolean isViewFromObject(View view, Object object);

	public abstract Object instantiateItem(View container, int position);

	public abstract void destroyItem(View container, int position, Object object);

	/** Where the page of this key now stands; POSITION_NONE has it made again. */
	public int getItemPosition(Object object) {
		return POSITION_UNCHANGED;
	}

	/** Brings the pager showing this adapter up to date with getCount and getItemPosition. */
	public void notifyDataSetChanged() {
		if (mViewPager != null) {
			mViewPager.dataSetChanged();
		}
	}

	void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
	}
}
