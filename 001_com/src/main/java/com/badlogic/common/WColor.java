package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;

/**
 * Android-style colour values for libGDX: components 0-255, alpha first.
 */
public class WColor {
	public static Color argb(int a, int r, int g, int b) {
		return new Color(r / 255f, g / 255f, b / 255f, a / 255f);
	}
}
