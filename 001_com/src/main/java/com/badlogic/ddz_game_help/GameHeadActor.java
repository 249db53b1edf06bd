/*
 * Draws a portrait inside a frame region, optionally mirrored, and makes the actor touchable only
 * once a listener is attached. The portrait is fixed at 126 by 126 pixels, offset by (10, 13), and
 * ignores scale and rotation. The frame is drawn over it at widthUnit by heightUnit with the
 * actor's scale and rotation. Only one listener is kept at a time.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

public class GameHeadActor extends A_Actor {

	float Parent_x, Parent_y;

	TextureRegion mTextureRegion;
	TextureRegion reg_front;

	int widthUnit, heightUnit;

	int Region_width, Region_height, reg_front_width, reg_front_height;

	boolean flipx = false;

	public GameHeadActor(TextureRegion mTextureRegion_,
			TextureRegion reg_front_, int widthUnit_, int heightUnit_,
			boolean flipx) {
		mTextureRegion = mTextureRegion_;
		reg_front = reg_front_;

		widthUnit = widthUnit_;
		heightUnit = heightUnit_;

		Region_width = mTextureRegion_.getRegionWidth();
		Region_height = mTextureRegion_.getRegionHeight();

		reg_front_width = reg_front_.getRegionWidth();
		reg_front_height = reg_front_.getRegionHeight();

		this.flipx = flipx;
	}

	public GameHeadActor(TextureRegion mTextureRegion_,
			TextureRegion reg_front_, int widthUnit_, int heightUnit_) {
		this(mTextureRegion_, reg_front_, widthUnit_, heightUnit_, false);
	}

	public void setHeadReg(TextureRegion mHeadReg) {
		mTextureRegion = mHeadReg;

		Region_width = mTextureRegion.getRegionWidth();
		Region_height = mTextureRegion.getRegionHeight();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		Parent_x = getX();
		Parent_y = getY();

		if (mTextureRegion != null) {
			if (flipx) {
				// A negative width mirrors the image, so the start x moves to the right edge of
				// the normal rectangle, x + 136.
				batch.draw(mTextureRegion, Parent_x + 10 + 126, Parent_y + 13,
						-126, 126);// 头部翻转
			} else {
				batch.draw(mTextureRegion, Parent_x + 10, Parent_y + 13,
						126, 126); // 头部
			}
		}

		// Scales and rotates about half of the frame region's pixel size, not half of widthUnit
		// and heightUnit.
		batch.draw(reg_front, Parent_x, Parent_y, reg_front_width / 2,
				reg_front_height / 2, widthUnit, heightUnit, getScaleX(),
				getScaleY(), getRotation());

	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// With no listener the actor returns null, so touches reach whatever lies beneath it.
		if (getListeners().size > 0) {
			return super.hit(x, y, touchable);
		} else {
			return null;
		}
	}

	@Override
	public boolean addListener(EventListener listener) {
		// Replaces any earlier listener and always reports success.
		getListeners().clear();
		getListeners().add(listener);
		return true;
	}
}
