package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * ScrollPane whose shown position can be set from outside without the scroll animation.
 */
public class WScrollPane extends ScrollPane {
	public WScrollPane(Actor widget) {
		super(widget);
	}

	/**
	 * Scrolls horizontally to x at once.
	 */
	public void set_x(float x) {
		layout();
		setScrollX(x);
		updateVisualScroll();
	}

	@Override
	public void visualScrollY(float pixelsY) {
		super.visualScrollY(pixelsY);
	}
}
