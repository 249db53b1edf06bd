package com.ixtaro.ui_ay_BackPack;

import android.view.View;

import com.ixtaro.diyView.PagerAdapter_normal;

import java.util.List;

/**
 * The backpack's pages: one BackPackItem_Grid per page, served by the same body as the other
 * view pagers (PagerAdapter_normal).
 */
public class PagerAdapter_BackPack extends PagerAdapter_normal {

	public PagerAdapter_BackPack(List<? extends View> pageViews) {
		super(pageViews);
	}
}
