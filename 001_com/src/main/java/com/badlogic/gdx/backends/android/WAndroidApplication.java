package com.badlogic.gdx.backends.android;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The game hosts' Android application: shows Loading_Pic over the game surface until the game
 * asks for its removal, and can run single frames while the activity is in the background.
 */
public class WAndroidApplication extends AndroidApplication {
	/** Seconds one background frame advances the game (deal_backstage). */
	public static float deal_backstage_delta = 0.2f;
	/** Shown over the game surface from setContentView until remove_Loading_Pic(). */
	public Bitmap Loading_Pic;
	ImageView Loading_View;

	/**
	 * Shows view, with Loading_Pic (when set) over it.
	 */
	@Override
	public void setContentView(View view) {
		if (Loading_Pic == null) {
			super.setContentView(view);
			return;
		}
		FrameLayout mFrameLayout = new FrameLayout(this);
		mFrameLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Loading_View = new ImageView(this);
		Loading_View.setScaleType(ImageView.ScaleType.FIT_XY);
		Loading_View.setImageBitmap(Loading_Pic);
		mFrameLayout.addView(Loading_View, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		super.setContentView(mFrameLayout);
	}

	/**
	 * Takes the loading picture away (on the UI thread) and lets it be collected.
	 */
	public void remove_Loading_Pic() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (Loading_View != null && Loading_View.getParent() != null) {
					((ViewGroup) Loading_View.getParent()).removeView(Loading_View);
				}
				Loading_View = null;
				Loading_Pic = null;
			}
		});
	}

	/**
	 * From a timer: while the activity is paused, runs one frame of deal_backstage_delta seconds
	 * on the UI thread.
	 */
	public void deal_backstage() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!running && created) {
					render_frame(deal_backstage_delta);
				}
			}
		});
	}
}
