/*
 * Draws a texture region inside the actor's bounds, sized by a Scaling mode and placed by Align
 * bits, with an optional second region drawn over exactly the same rectangle. layout() turns the
 * region size, actor size, scaling and align into imageX, imageY, imageWidth and imageHeight, and
 * draw() calls validate() first so those values are current before use. The actor ignores touches
 * until a listener is added, and addListener keeps at most one listener. Extra helpers place the
 * actor from a top-left origin on a 640-high stage.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.W_VerticalGroup;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class GaveCard_LordMark extends A_Image{
	
    /**
     * The actor starts at the region's pixel size, so a null region gives a 0 by 0 actor.
     */
    public GaveCard_LordMark(TextureRegion region_, Scaling scaling_,int align_) {
        setTextureRegion(region_);
    	scaling=scaling_;
    	align=align_;
        setSize(getPrefWidth(), getPrefHeight());

    }

    /**
     * There is no base region yet, so draw() returns early and the overlay stays hidden until
     * setTextureRegion supplies a base region.
     */
    public GaveCard_LordMark(TextureRegion region_) {
        this(null, Scaling.stretch, Align.center);
        lord_reg=region_;
    }
    private int align  = Align.center;
    private Scaling scaling;
    
    private TextureRegion region;
    private float imageX, imageY, imageWidth, imageHeight;
    public W_VerticalGroup.LayoutParams LayoutParams;
    public void layout() {
        if (region == null) {
        	return;
        }

        float regionWidth = region.getRegionWidth();
        float regionHeight = region.getRegionHeight();

        float width = getWidth();
        float height = getHeight();

        // Scaling.apply fits the region into the actor; with stretch the result equals the actor
        // size.
        Vector2 size = scaling.apply(regionWidth, regionHeight, width, height);
        imageWidth = size.x;
        imageHeight = size.y;

        // Left wins over right when both bits are set, and with neither bit the image is centred:
        // width 100 and imageWidth 60 give imageX 20. Offsets are truncated to whole pixels.
        if ((align & Align.left) != 0)
            imageX = 0;
        else if ((align & Align.right) != 0)
            imageX = (int)(width - imageWidth);
        else
            imageX = (int)(width / 2 - imageWidth / 2);

        // Top wins over bottom, and with neither bit the image is centred vertically.
        if ((align & Align.top) != 0)
        	imageY = (int)(height - imageHeight);
        else if ((align & Align.bottom) != 0)
        	imageY = 0;
        else
        	imageY = (int)(height / 2 - imageHeight / 2);
    }
     public void setTextureRegion (TextureRegion region) {
        // Setting the same reference again returns at once, so it never invalidates the layout.
        if (this.region == region) return;
        // getPrefWidth and getPrefHeight still read the old region here, so the hierarchy is
        // invalidated only when the pixel size changes or the region becomes null.
        if (region!=null){
	        if (getPrefWidth() != region.getRegionWidth() || getPrefHeight() != region.getRegionHeight())
	            invalidateHierarchy();
        }else{
	            invalidateHierarchy();
        }
        this.region = region;
    }
     public TextureRegion getTextureRegion() {
        return region;
    }
    public void setScaling (Scaling scaling) {
        if (scaling == null) throw new IllegalArgumentException("scaling cannot be null.");
        this.scaling = scaling;
    }
    public void setAlign (int align) {
        this.align = align;
    }
	public float getMinWidth() {
        return 0;
    }
	public float getMinHeight() {
        return 0;
    }
	public float getPrefWidth() {
        return region != null?region.getRegionWidth():0;
    }
	public float getPrefHeight() {
        return region != null?region.getRegionHeight():0;
    }
    
	/** Returns the x position of the image within the actor's bounds. */
	public float getImageX () {
		return imageX;
	}
	/** Returns the y position of the image within the actor's bounds. */
	public float getImageY () {
		return imageY;
	}
	/** Returns the width of the image within the actor's bounds. */
	public float getImageWidth () {
		return imageWidth;
	}
	/** Returns the height of the image within the actor's bounds. */
	public float getImageHeight () {
		return imageHeight;
	}
   
    float x_draw,y_draw;
    public void draw (Batch batch, float parentAlpha) {
        // validate() runs layout() when the layout is invalid, so the image offsets are current
        // before drawing.
        validate();
        if (region == null) return;
        
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        
        float x = getX();
        float y = getY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();
        float rotation=getRotation();
        // Unscaled, unrotated fast path. Otherwise the origin is made relative to the image
        // corner, so scale and rotation pivot around the actor's origin.
        if (scaleX == 1 && scaleY == 1&&rotation==0) {
            batch.draw(region, x + imageX, y + imageY, imageWidth * scaleX, imageHeight * scaleY);
            // The overlay is drawn with the base region's rectangle, not its own size.
            if (lord_reg != null)
                batch.draw(lord_reg, x + imageX, y + imageY, imageWidth * scaleX, imageHeight * scaleY);
        } else {
            batch.draw(region, x + imageX, y + imageY, getOriginX() - imageX, getOriginY() - imageY, imageWidth, imageHeight, scaleX,
                scaleY, rotation);
            if (lord_reg != null)
                batch.draw(lord_reg, x + imageX, y + imageY, getOriginX() - imageX, getOriginY() - imageY, imageWidth, imageHeight, scaleX,
                    scaleY, rotation);
        }


    }
    
    public void setBounds(int align ,float x ,float y ,float width ,float height){
    	setSize(width, height);
    	setPosition(x,y,align);
    }
    
    public void setBounds_top(float x ,float y ,float width ,float height){
    	setSize(width, height);
    	// Converts a top-down y into libGDX's bottom-up y on a 640-high stage: y 0 with height 100
    	// gives 540.
    	setPosition(x,640-y-height);
    	
    }
    
    public void setPosition_top(float x ,float y ){
    	setPosition(x,640-y-getHeight());
    }
    
    public boolean isContain(float xx,float yy){
    	// Edges are inclusive, and the point must use the same coordinates as getX and getY, which
    	// are the parent's.
    	if (xx>=getX()&&xx<=getRight()&&yy>=getY()&&yy<=getTop()){
    		return true;
    	}else{
    		return false;
    	}
    	
    }
    
    public void drawDebug (ShapeRenderer shapes) {
        if (getDebug()){
        	drawDebugBounds(shapes);
        }         
    }
    
	public Actor hit (float x, float y, boolean touchable) {
		// With no listeners the actor is never hit, so touches pass through to the actors beneath
		// it.
		return getListeners().size <= 0 ? null : super.hit(x, y, touchable);
	}
	
	public boolean addListener (EventListener listener) {
		// Replaces any existing listener, so only the most recent one fires. The method always
		// returns true.
		getListeners().clear();
		getListeners().add(listener);
		return true;
	}

	TextureRegion lord_reg;

    /**
     * Kept for W_VerticalGroup; this class only stores it and returns it.
     */
    public void setLayoutParams(W_VerticalGroup.LayoutParams LayoutParams_){
    	LayoutParams=LayoutParams_;
    }
    public W_VerticalGroup.LayoutParams getLayoutParams(){
    	return LayoutParams;
    }
}
