/*
 * A plain Actor that keeps at most one listener, takes part in hit testing only while that
 * listener exists, and holds W_VerticalGroup layout parameters through the LayoutParamsHelp
 * interface.
 */
package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public class A_Actor extends Actor implements W_VerticalGroup.LayoutParamsHelp{

	
	public W_VerticalGroup.LayoutParams LayoutParams;

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// With no listener the actor returns null from hit testing, so touches pass through to
		// whatever lies beneath it.
		return getListeners().size>0?super.hit(x, y, touchable):null;
	}
	 @Override
	public boolean addListener(EventListener listener) {
		 // Adding a listener replaces any earlier one, and true is returned even when a listener
		 // was already present.
		 getListeners().clear();
		 getListeners().add(listener);
		return true;
	}
	

	
	  @Override
	public void drawDebug(ShapeRenderer shapes) {

	    if (!getDebug()) return;
	    drawDebugBounds(shapes);
	  }

	@Override
	public void setLayoutParams(W_VerticalGroup.LayoutParams LayoutParams_) {
		this.LayoutParams=LayoutParams_;
	}

	@Override
	public W_VerticalGroup.LayoutParams getLayoutParams() {
		return LayoutParams;
	}

	/**
	 * Detaches the actor and stops its actions. Subclasses also release what they loaded.
	 */
	public void dispose() {
		clearActions();
		remove();
	}

	
}
