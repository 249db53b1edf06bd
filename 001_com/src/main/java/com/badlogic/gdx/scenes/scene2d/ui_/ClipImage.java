/*
 * Draws a TextureRegion scaled and aligned in its bounds, with the same layout rules as B_Image,
 * but confines the drawing to a rectangle set through setClipBound. Unlike B_Image, draw reads
 * getX/getY on every frame instead of a cached position. Extra setters place the widget by
 * alignment or by a top-down y measured against 640. Like the other widgets here, it keeps one
 * listener, is hit only while that listener exists, and stores W_VerticalGroup layout parameters.
 */
package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class ClipImage extends Widget {
	private Scaling scaling;
	private int align = Align.center;
	private float imageWidth, imageHeight;
	private float imageX, imageY;
	private TextureRegion region;
	public W_VerticalGroup.LayoutParams LayoutParams;

	public ClipImage (TextureRegion region, Scaling scaling, int align) {
		setTextureRegion(region);

		this.scaling = scaling;
		this.align = align;

		// The widget starts at the region's size, which is 0 by 0 without a region.
		setSize(getPrefWidth(), getPrefHeight());
	}

	/**
	 * Creates an image with no region, to be configured later.
	 */
	public ClipImage () {
		this((TextureRegion)null);
	}

	/**
	 * Creates an image sized to the region's size, stretched and aligned center.
	 */
	public ClipImage (TextureRegion region) {
		this(region, Scaling.stretch, Align.center);
	}

	public void layout () {
		if (region == null) return;

		float regionWidth = region.getRegionWidth();
		float regionHeight = region.getRegionHeight();
		float width = getWidth();
		float height = getHeight();
		// Example: a 100x50 region in a 300x100 widget with Scaling.fit scales by min(3,2)=2 to
		// 200x100; with Align.right, imageX=(int)(300-200)=100, and centred vertically
		// imageY=(int)(50-50)=0.
		Vector2 size = scaling.apply(regionWidth, regionHeight, width, height);
		imageWidth = size.x;
		imageHeight = size.y;

		if ((align & Align.left) != 0)
			imageX = 0;
		else if ((align & Align.right) != 0)
			imageX = (int)(width - imageWidth);
		else
			imageX = (int)(width / 2 - imageWidth / 2);
		if ((align & Align.top) != 0)
			imageY = (int)(height - imageHeight);
		else if ((align & Align.bottom) != 0)
			imageY = 0;
		else
			imageY = (int)(height / 2 - imageHeight / 2);
	}

	public void setTextureRegion (TextureRegion region) {
		// Setting the same region again returns early and queues no relayout.
		if (this.region == region) return;
		if (region != null) {
			// The old region's preferred size is compared before the swap, so a same-sized region
			// causes no hierarchy invalidation.
			if (getPrefWidth() != region.getRegionWidth() || getPrefHeight() != region.getRegionHeight())
				invalidateHierarchy();
		} else
			invalidateHierarchy();
		this.region = region;
	}

	public TextureRegion getTextureRegion () {
		return region;
	}

	public void setScaling (Scaling scaling) {
		if (scaling == null) throw new IllegalArgumentException("scaling cannot be null.");
		this.scaling = scaling;
	}

	/**
	 * @see Align
	 */
	public void setAlign (int align) {
		this.align = align;
	}

	public float getMinWidth () {
		return 0;
	}

	public float getMinHeight () {
		return 0;
	}

	public float getPrefWidth () {

		if (region != null) return region.getRegionWidth();
		return 0;
	}

	public float getPrefHeight () {

		if (region != null) return region.getRegionHeight();
		return 0;
	}

	/**
	 * Returns the x necessary to align the image within this widget's bounds.
	 */
	public float getImageX () {
		return imageX;
	}

	public float getImageY () {
		return imageY;
	}

	public float getImageWidth () {
		return imageWidth;
	}

	public float getImageHeight () {
		return imageHeight;
	}

	public void draw (Batch batch, float parentAlpha) {
		// validate reruns layout if needed, so the image size and offsets are current.
		validate();

		if (region != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			float x = getX();
			float y = getY();
			float scaleX = getScaleX();
			float scaleY = getScaleY();
			float rotation = getRotation();
			// The flush makes sprites batched earlier draw before the scissor exists, so they
			// aren't cut by it.
			batch.flush();
			
			// clipBegin treats the rectangle as relative to the batch's current transform. It
			// returns false for a zero or negative size, such as the all-zero default before
			// setClipBound; then no scissor is pushed and the image draws unclipped.
			clip_mark=clipBegin(clip_x, clip_y, clip_width, clip_height);
			
			// The unscaled, unrotated case uses the simple draw call; otherwise the origin is
			// offset by the image position so transforms pivot on the actor's origin.
			if (scaleX == 1 && scaleY == 1 && rotation == 0) {
				batch.draw(region, x +imageX, y +imageY, imageWidth * scaleX, imageHeight * scaleY);
			} else {
				batch.draw(region, x +imageX, y +imageY, getOriginX() -imageX, getOriginY() -imageY, imageWidth, imageHeight,
					scaleX, scaleY, rotation);
			}
			// clipEnd is called only when a scissor was pushed. The flush before it makes the
			// clipped sprites render while the scissor is still active.
			if(clip_mark){
				batch.flush();
				clipEnd();
			}
		}

	}
	/**
	 * Records whether clipBegin pushed a scissor, so that draw pairs it with exactly one clipEnd.
	 */
	boolean clip_mark;
	
	/**
	 * All four values default to 0, which leaves clipping off until setClipBound supplies a
	 * positive size.
	 */
	float clip_x,clip_y,clip_width,clip_height;
	
	
	
	public void setClipBound(float c_x,float c_y,float width,float height){
		clip_x=c_x;
		clip_y=c_y;
		clip_width=width;
		clip_height=height;
	}
	/**
	 * alignment picks which point of the widget is placed at (x,y); for example, Align.center puts
	 * its centre there.
	 */
	public void setBounds(int alignment,float x,float y,float width,float height){
		setSize(width,height);
		setPosition(x, y, alignment);
		
	}

	public void setBounds_top(float x,float y,float width,float height){
		setSize(width,height);
		// y is measured downward from a top edge at 640: y=0 with height 100 puts the bottom at
		// 540.
		setPosition(x, 640-y-height);
		
	}
	
	public void setPosition_top(float x,float y){
		// The current height is used, so call setSize first if the height is going to change.
		setPosition(x, 640-y-getHeight());
	}
	  public boolean isContain(float xx,float yy){
		  
		  // The test includes edges and uses parent coordinates, ignoring scale and rotation.
		  return xx>=getX()&&xx<=getRight()&&yy>=getY()&&yy<=getTop();
	  }

	@Override
	public void drawDebug(ShapeRenderer shapes) {

	    if (!getDebug()) return;
	    drawDebugBounds(shapes);
	  }

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Without a listener the image returns null from hit testing and lets touches pass beneath
		// it.
		return getListeners().size>0?super.hit(x, y, touchable):null;
	}
	 @Override
	public boolean addListener(EventListener listener) {
		 // Any earlier listener is discarded, so only the latest one receives events.
		 getListeners().clear();
		 getListeners().add(listener);
		return true;
	}
	 
	 public void setLayoutParams(W_VerticalGroup.LayoutParams LayoutParams_) {
			this.LayoutParams=LayoutParams_;
		}

	public W_VerticalGroup.LayoutParams getLayoutParams() {
		return LayoutParams;
	}
}
