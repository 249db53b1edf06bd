package com.badlogic.gdx.scenes.scene2d.ui_;

/**
 * Pagers tell the end of their page-change animation through ScrollAnimaEndListenning.
 */
public class VerticalPager {
	public interface ScrollAnimaEndListenning {
		void deal();
	}
}
