package com.ixtaro.diyView;

import android.view.View;
import android.view.ViewGroup;

import com.prirazo.android_support_v4_view.M_PagerAdapter;

import java.util.List;

/**
 * One page per view of the list; each page view is its own key. destroyItem only detaches the
 * view, so the list keeps it for later.
 */
public class PagerAdapter_normal extends M_PagerAdapter {
	private List<? extends View> pageViews;

	public PagerAdapter_normal(List<? extends View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView(pageViews.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View myView = pageViews.get(position);
		((ViewGroup) container).addView(myView);
		return myView;
	}
}
