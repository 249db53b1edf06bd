package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.common.Tool;
import com.badlogic.gdx.graphics.Color;

/**
 * An A_Label that can also make its own style: the font generated for its text.
 */
public class WLabel extends A_Label {
	/** The style this label made itself; disposed when it makes another. */
	LabelStyle own_style;

	public WLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	public WLabel(String text, Color color, int size) {
		super(text, color, size);
		own_style = getStyle();
	}

	/**
	 * Shows text in its own font of size in color.
	 */
	public void set_StyleAndText(String text, Color color, int size) {
		LabelStyle old = own_style;
		own_style = Tool.getLabelStyle(text, color, size);
		set_StyleAndText(own_style, text);
		Tool.dispose(old);
	}
}
