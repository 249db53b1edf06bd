/*
 * Draws an avatar region at a fixed unit size and, when setFrontColor(true) has been called, a
 * second overlay region on top of it. The actor only accepts hits while it has a listener, and it
 * keeps at most one listener at a time.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

public class HeadActor extends A_Actor {
	float Parent_x,Parent_y;
	TextureRegion mTextureRegion;
	TextureRegion reg_color;
	int widthUnit;
	int heightUnit;
	 boolean FrontColorMark=false;
	public HeadActor(TextureRegion mTextureRegion_,int widthUnit_,int heightUnit_,TextureRegion reg_color_) {
		mTextureRegion=mTextureRegion_;
		reg_color=reg_color_;
		widthUnit=widthUnit_;
		heightUnit=heightUnit_;
	}	public void setTextureRegion(TextureRegion mTextureRegion_) {
		mTextureRegion=mTextureRegion_;
	}
	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	public void setFrontColor(boolean mark) {
		FrontColorMark=mark;
		myLog.first("zddz_001", "--HeadActor--setFrontColor--mark-->>"+mark);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        Parent_x=getX();
        Parent_y=getY();
        // Half the unit size is the origin, so scale and rotation act around the centre.
        batch.draw(mTextureRegion, 
        		Parent_x, Parent_y, 
        		widthUnit/2, heightUnit/2, 
        		widthUnit, heightUnit, 
        		getScaleX(), getScaleY(), getRotation());
         // The overlay is drawn after the avatar with the same geometry, so it covers it exactly.
         if(FrontColorMark) {
        	 batch.draw(reg_color, 
        		        Parent_x, Parent_y, 
        		        (widthUnit)/2, (heightUnit)/2, 
        		        widthUnit, heightUnit, 
        		        getScaleX(), getScaleY(), getRotation());
         }
	}
    @Override
	public Actor hit (float x, float y, boolean touchable) {
		// Without a listener the actor is never hit.
		if (getListeners().size <= 0) return null;
		return super.hit(x, y, touchable);
	}
    @Override
	public boolean addListener (EventListener listener) {
		// Keeps exactly one listener; each add replaces the previous one.
		getListeners().clear();
		getListeners().add(listener);
		return true;
	}
	public void dispose(){
		// Disposes the whole texture behind the current region, not just the region itself.
		mTextureRegion.getTexture().dispose();
	}
}
