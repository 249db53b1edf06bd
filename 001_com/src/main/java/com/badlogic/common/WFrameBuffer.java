package com.badlogic.common;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

/**
 * The game's off-screen buffer (blur, screenshots): a libGDX FrameBuffer.
 */
public class WFrameBuffer extends FrameBuffer {
	public WFrameBuffer(Pixmap.Format format, int width, int height, boolean hasDepth) {
		super(format, width, height, hasDepth);
	}
}
