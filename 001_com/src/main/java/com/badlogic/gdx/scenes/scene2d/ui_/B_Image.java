/*
 * Draws a TextureRegion scaled and aligned inside the widget's bounds. layout derives the image
 * size from the scaling mode and the image offset from align. positionChanged adds that offset to
 * the actor position and caches the result in draw_x and draw_y, which draw then uses. Like
 * A_Actor, it keeps one listener, is hit only while that listener exists, and stores
 * W_VerticalGroup layout parameters.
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

public class B_Image extends Widget {
	private Scaling scaling;
	private int align = Align.center;
	private float imageWidth, imageHeight;
	private float imageX, imageY;
	private TextureRegion region;
	public W_VerticalGroup.LayoutParams LayoutParams;

	public B_Image (TextureRegion region, Scaling scaling, int align) {
		setTextureRegion(region);
		this.scaling = scaling;
		this.align = align;
		// The widget starts at the region's own pixel size, which is 0 by 0 when the region is
		// null.
		setSize(getPrefWidth(), getPrefHeight());
	}

	/**
	 * Creates an image with no region, to be configured later.
	 */
	public B_Image () {
		this((TextureRegion)null);
	}

	/**
	 * Creates an image sized to the region's size, stretched and aligned center.
	 */
	public B_Image (TextureRegion region) {
		this(region, Scaling.stretch, Align.center);
	}

	public void layout () {
		if (region == null) return;

		float regionWidth = region.getRegionWidth();
		float regionHeight = region.getRegionHeight();
		
		float width = getWidth();
		float height = getHeight();
		
		// Example: a 100x50 region in a 200x200 widget with Scaling.fit scales by min(2,4)=2 to
		// 200x100; with centre alignment, imageX=(int)(100-100)=0 and imageY=(int)(100-50)=50.
		Vector2 size = scaling.apply(regionWidth, regionHeight, width, height);
		imageWidth = size.x;
		imageHeight = size.y;

		// If both horizontal bits are set, left wins over right; likewise top wins over bottom
		// below. The int casts truncate offsets to whole pixels.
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
		// Passing the same region again returns early, so no relayout is queued.
		if (this.region == region) return;
		
		if (region != null) {
			// The comparison runs before the field is replaced, so getPrefWidth/getPrefHeight
			// still report the old region; the hierarchy is invalidated only when the preferred
			// size would actually change.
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
		// layout calls scaling.apply, so scaling must be non-null whenever a region is set.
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
		// validate runs layout if the widget is invalid, so imageWidth, imageHeight and the
		// offsets are current before use.
		validate();

		if (region != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			float x = draw_x;
			float y = draw_y;
			float scaleX = getScaleX();
			float scaleY = getScaleY();
			float rotation = getRotation();
			// The unscaled, unrotated case uses the cheaper draw call. Otherwise the origin is
			// shifted by the image offset so that scaling and rotation pivot on the actor's origin
			// rather than on the image's corner.
			if (scaleX == 1 && scaleY == 1 && rotation == 0) {
				batch.draw(region, x , y , imageWidth * scaleX, imageHeight * scaleY);
			} else {
				batch.draw(region, x , y , getOriginX() - imageX, getOriginY() - imageY, imageWidth, imageHeight,
					scaleX, scaleY, rotation);
			}
		}
	}

	/**
	 * draw_x and draw_y change only when the position changes, so they hold imageX and imageY as
	 * they stood at that moment.
	 */
	float draw_x,draw_y;
	protected void positionChanged() {
		draw_x=getX() + imageX;
		draw_y=getY() + imageY;
	}
	protected void sizeChanged() {
		// A new size needs new image bounds; invalidate makes the next validate rerun layout.
		invalidate();
	}
	
	  public boolean isContain(float xx,float yy){
		  
		  // All four edges count as inside, and the test is in parent coordinates without regard
		  // to scale or rotation.
		  return xx>=getX()&&xx<=getRight()&&yy>=getY()&&yy<=getTop();
	  }
	  
	  

	@Override
	public void drawDebug(ShapeRenderer shapes) {
		
	    if (!getDebug()) return;
	    // With debug enabled, only the widget bounds are outlined.
	    drawDebugBounds(shapes);
	  }

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Without a listener the image returns null from hit testing, so touches pass to actors
		// beneath it.
		return getListeners().size>0?super.hit(x, y, touchable):null;
	}
	 @Override
	public boolean addListener(EventListener listener) {
		 // The new listener replaces any earlier one.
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
