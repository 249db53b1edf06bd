/*
 * An Image with helpers that size and place it either by an alignment point or by a y measured
 * down from the top of a 640-high screen, plus an inclusive point-in-bounds test. It takes part in
 * hit testing only while it has a listener. Adding a listener replaces any listeners it already
 * had.
 */
package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class WImage extends Image{

	public WImage() {
		super();
	}

	public WImage(Drawable drawable) {
		super(drawable);
	}

	public WImage(NinePatch patch) {
		super(patch);
	}

	public WImage(TextureRegion region) {
		super(region);
	}
	
	/**
	 * Size is set first because setPosition with an alignment uses the current width and height to
	 * find the corner; e.g. Align.center at (100,100) with size 40x20 puts the bottom-left corner
	 * at (80,90).
	 */
	public void setBounds(int align, float x, float y, float width, float height){
		setSize(width, height);
		setPosition(x, y, align);
	}

	// y is measured from the top of the 640 high screen
	public void setBounds_top(float x, float y, float width, float height){
		setSize(width, height);
		// Converts top-down to bottom-up: y 100 with height 50 puts the bottom edge at 640-100-50
		// = 490.
		setPosition(x, 640.0F - y - height);
	}
	
	public void setPosition_top(float x, float y){
		// Uses the current height, so the size must be set before calling this.
		setPosition(x, 640.0F - y - getHeight());
	}
	
	public boolean isContain(float xx, float yy){
		// Edges count as inside, and the point must be in the parent's coordinates, since
		// getX/getRight/getTop are parent-relative.
		if(xx >= getX() && xx <= getRight() && yy >= getY() && yy <= getTop())
			return true;
		else
			return false;
		
	}
	
	// only hittable while a listener is attached
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Returning null lets touches fall through to actors beneath while no listener is
		// attached.
		if( getListeners().size <= 0)
			return null;
		return super.hit(x, y, touchable);
	}

	// keeps a single listener: a new one replaces the old ones
	@Override
	public boolean addListener(EventListener listener) {
		getListeners().clear();
		getListeners().add(listener);
		return true;
	}

	public void drawDebug(ShapeRenderer shapes) {
		// Draws only its own bounds outline, and only while debug is on.
		if (getDebug()) drawDebugBounds(shapes);
	}
}
