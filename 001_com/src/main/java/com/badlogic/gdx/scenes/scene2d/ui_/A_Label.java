package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.common.Tool;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The game's label: draws AbleDraw (when set) behind its text, shifts the text by (dx, dy), adds
 * heightSpace above and below the text to its preferred height, and changes style and text in one
 * call (optionally measuring the new text at once).
 */
public class A_Label extends Label implements W_VerticalGroup.LayoutParamsHelp {
	/** Drawn behind the text over the label's bounds, in the label's colour. */
	public Drawable AbleDraw;
	/** Space added above and below the text. */
	public int heightSpace = 0;
	int dx, dy;
	public W_VerticalGroup.LayoutParams LayoutParams;
	private final Color tempColor = new Color();

	public A_Label(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	/**
	 * A label with its own style: the font generated for text at size in color.
	 */
	public A_Label(String text, Color color, int size) {
		super(text, Tool.getLabelStyle(text, color, size));
	}

	public A_Label(int dx, int dy, CharSequence text, LabelStyle style) {
		super(text, style);
		this.dx = dx;
		this.dy = dy;
	}

	/**
	 * @param ellipsis shown in place of the text that does not fit the width
	 */
	public A_Label(String text, int dx, int dy, String ellipsis, LabelStyle style) {
		this(dx, dy, text, style);
		setEllipsis(ellipsis);
	}

	public void set_StyleAndText(LabelStyle style, CharSequence newText) {
		set_StyleAndText(style, newText, false);
	}

	/**
	 * @param PreComputeSize true: the height follows the new text (at the current width, when
	 *        wrapped) and its layout is computed now
	 */
	public void set_StyleAndText(LabelStyle style, CharSequence newText, boolean PreComputeSize) {
		setStyle(style);
		setText(newText);
		if (PreComputeSize) {
			setHeight(getPrefHeight());
			validate();
		}
	}

	/**
	 * Same as set_StyleAndText: the label takes another (shared) style; the old one is left alone.
	 */
	public void replace_StyleAndText(LabelStyle style, String newText, boolean PreComputeSize) {
		set_StyleAndText(style, newText, PreComputeSize);
	}

	public void setText_compute(String newText, boolean PreComputeSize) {
		set_StyleAndText(getStyle(), newText, PreComputeSize);
	}

	@Override
	public float getPrefHeight() {
		return super.getPrefHeight() + heightSpace * 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		validate();
		Color color = tempColor.set(getColor());
		color.a *= parentAlpha;
		if (AbleDraw != null) {
			batch.setColor(color);
			AbleDraw.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
		if (getStyle().background != null) {
			batch.setColor(color.r, color.g, color.b, color.a);
			getStyle().background.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
		if (getStyle().fontColor != null) color.mul(getStyle().fontColor);
		BitmapFontCache cache = getBitmapFontCache();
		cache.tint(color);
		cache.setPosition(getX() + dx, getY() + dy);
		cache.draw(batch);
	}

	@Override
	public void setLayoutParams(W_VerticalGroup.LayoutParams LayoutParams_) {
		this.LayoutParams = LayoutParams_;
	}

	@Override
	public W_VerticalGroup.LayoutParams getLayoutParams() {
		return LayoutParams;
	}
}
