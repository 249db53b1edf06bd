/*
 * A BitmapFontCache whose tint override has an empty body, so tint calls leave the cached glyph
 * colours unchanged; both constructors just forward to the parent.
 */
package com.badlogic.gdx.graphics.g2d_;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;

public class WMBitmapFontCache extends BitmapFontCache {
	public WMBitmapFontCache(BitmapFont font, boolean integer) {
		super(font, integer);
	}

	public WMBitmapFontCache(BitmapFont font) {
		super(font);
	}
	
	@Override
	public void tint (Color tint) {
		
	}

}
