/*
 * A Screen whose constructor builds a bitmap font from a TrueType file, with glyphs rendered at 52
 * px and shown at half scale. Every lifecycle callback is empty except dispose, which releases
 * that font, so nothing is drawn by this screen's own callbacks.
 */
package com.badlogic.gdx.a_study;

import com.badlogic.common.Tool;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;

public class WaitStudy implements Screen {

	private SpriteBatch batch;
	BitmapFont Font;
	BitmapFontCache mBitmapFontCache,cache;
	GlyphLayout mGlyphLayout;
	Label.LabelStyle mLabelStyle;
	Label mLabel;
	WLabel mWLabel;
	WidgetGroup mWidgetGroup;
	public WaitStudy() {
		
		if (Font != null && batch != null) Font.draw(batch,"dddd",10,10);
		
FreeTypeFontGenerator Generator1 
			= new FreeTypeFontGenerator(Tool.getFiles("pic_hall/font/SourceHanSansCN-Normal.ttf"));
	FreeTypeFontGenerator.FreeTypeFontParameter parameter 
			= new FreeTypeFontGenerator.FreeTypeFontParameter();
	// Glyphs are generated only for the characters in this string, so text using any other
	// character has no glyph in this font.
	parameter.characters = "a梨花带雨伊人泪"+"a梨花带雨伊人泪";
	parameter.size = 52;
	Font = Generator1.generateFont(parameter);
	// The generator is released once the font exists; the font keeps its own glyph texture, so
	// disposing the generator here does not affect drawing.
	Generator1.dispose();
	Font.getRegion().getTexture().setFilter(
		Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);;
	// Glyphs rasterised at 52 px and scaled by 0.5 draw at about 26 px, and the linear filter set
	// just above smooths that downscaling.
	Font.getData().setScale(0.5f);
		
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// The null check covers a failed construction; once the constructor has finished, Font has
		// been assigned.
		if (Font != null) Font.dispose();
	}

}
