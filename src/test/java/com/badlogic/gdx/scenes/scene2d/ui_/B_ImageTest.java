package com.badlogic.gdx.scenes.scene2d.ui_;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

/** The match panel's image buttons: the picture fills the widget at the size it has now. */
public class B_ImageTest {

	@Test
	public void aResizedImageIsLaidOutAgain() {
		B_Image image = new B_Image(new TextureRegion() {
			@Override
			public int getRegionWidth() {
				return 34;
			}

			@Override
			public int getRegionHeight() {
				return 12;
			}
		});
		image.setBounds(544, 127, 340, 120);
		image.validate();
		image.setSize(170, 60);
		image.validate();
		assertEquals(170, image.getImageWidth(), 0);
		assertEquals(60, image.getImageHeight(), 0);
	}
}
