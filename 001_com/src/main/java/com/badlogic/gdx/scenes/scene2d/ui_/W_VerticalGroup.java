package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Lays its children out top to bottom, each keeping the width it was given. A wrapped label takes
 * the height of its text at that width; other children keep their height. Children are placed
 * left, centre or right by the group's align (plus padLeft), or by their own LayoutParams (align,
 * and padding from that side). The preferred height is the sum of the heights and spaces, so the
 * group can sit in a scroll pane.
 */
public class W_VerticalGroup extends WidgetGroup {
	int align = Align.center;
	float space, padLeft;
	float prefHeight;

	public W_VerticalGroup align(int align) {
		this.align = align;
		invalidate();
		return this;
	}

	public W_VerticalGroup space(float space) {
		this.space = space;
		invalidateHierarchy();
		return this;
	}

	public W_VerticalGroup padLeft(float padLeft) {
		this.padLeft = padLeft;
		invalidate();
		return this;
	}

	private float childHeight(Actor child) {
		if (child instanceof Label && ((Label) child).getWrap()) {
			child.setHeight(((Label) child).getPrefHeight());
		}
		return child.getHeight();
	}

	private void computeSize() {
		SnapshotArray<Actor> children = getChildren();
		prefHeight = 0;
		for (int i = 0; i < children.size; i++) {
			if (i > 0) prefHeight += space;
			prefHeight += childHeight(children.get(i));
		}
	}

	@Override
	public void invalidate() {
		super.invalidate();
		prefHeight = -1;
	}

	@Override
	public float getPrefWidth() {
		return getWidth();
	}

	@Override
	public float getPrefHeight() {
		if (prefHeight < 0) computeSize();
		return prefHeight;
	}

	@Override
	public void layout() {
		computeSize();
		float y = Math.max(getHeight(), prefHeight);
		SnapshotArray<Actor> children = getChildren();
		for (int i = 0; i < children.size; i++) {
			Actor child = children.get(i);
			int child_align = align;
			float padding = 0;
			if (child instanceof LayoutParamsHelp && ((LayoutParamsHelp) child).getLayoutParams() != null) {
				LayoutParams params = ((LayoutParamsHelp) child).getLayoutParams();
				child_align = params.align;
				padding = params.padding;
			}
			float x;
			if ((child_align & Align.left) != 0) {
				x = padLeft + padding;
			} else if ((child_align & Align.right) != 0) {
				x = getWidth() - child.getWidth() - padding;
			} else {
				x = padLeft + (getWidth() - padLeft - child.getWidth()) / 2;
			}
			y -= child.getHeight();
			child.setPosition(x, y);
			y -= space;
		}
	}

	/**
	 * How one child sits in the group: its side (Align) and its distance from that side.
	 */
	public static class LayoutParams {
		public int align = Align.center;
		public float padding;
	}

	public interface LayoutParamsHelp {
		void setLayoutParams(LayoutParams LayoutParams_);

		LayoutParams getLayoutParams();
	}
}
