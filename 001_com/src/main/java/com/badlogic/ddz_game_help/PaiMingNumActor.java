/*
 * Draws a ranking as "current, separator, total" in a row of equal-width images taken from a
 * caller-supplied table. Indices 0-9 must be digits and index 11 the separator, so the table needs
 * at least 12 entries. SetNumber builds one AbleDraw per glyph with an offset of slot*widthUnit.
 * positionChanged turns those offsets into absolute coordinates, and draw uses the stored
 * coordinates.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

/**
 * @说明：排名数字显示（当前值、分隔符、总数）
 */
public class PaiMingNumActor extends A_Actor {
	
	long numberValue;
	
	TextureRegion[] numberRegion;
	
	int widthUnit , heightUnit;
	
	ArrayList<AbleDraw> mNumDrawList = new ArrayList<>();
	
	AbleDraw mAbleDraw_temp;
	
	String Num_str = "";
	
	Texture texturess = null;
	
	public PaiMingNumActor(TextureRegion[] numberRegion,int widthUnit, int heightUnit) {
		this.numberRegion = numberRegion;
		this.widthUnit = widthUnit;
		this.heightUnit = heightUnit;
	}
	
	public void SetNumber(int limit, int unlimit) {
		// A negative value returns early and keeps the previous glyphs.
		if(limit < 0 || unlimit < 0) return;
		mNumDrawList.clear();
		int index = 0;
		Num_str = limit+"";
		
		for (index = 0; index < Num_str.length(); index++) {
			int numTemp = Integer.parseInt(Num_str.charAt(index)+"");
			// With limit 12, unlimit 300 and widthUnit 20, the glyphs land at 0 and 20, the
			// separator at 40, and 3, 0, 0 at 60, 80 and 100.
			AbleDraw mAbleDraw = new AbleDraw(numberRegion[numTemp], index*widthUnit, 0);
			mNumDrawList.add(mAbleDraw);
		}
		AbleDraw mAbleDraw = new AbleDraw(numberRegion[11], index*widthUnit, 0);
		mNumDrawList.add(mAbleDraw);
		index++;
		Num_str = unlimit+"";
		for (int i = 0; i < Num_str.length(); i++) {
			int numTemp = Integer.parseInt(Num_str.charAt(i)+"");
			AbleDraw mAbleDraw2 = new AbleDraw(numberRegion[numTemp], index*widthUnit, 0);
			mNumDrawList.add(mAbleDraw2);
			index++;
		}
		// The new glyphs need absolute coordinates at once, so the position hook is called by hand
		// instead of waiting for the next move.
		positionChanged();
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i = 0; i < mNumDrawList.size(); i++) {
			mAbleDraw_temp = mNumDrawList.get(i);
			batch.draw(mAbleDraw_temp.NumRegion, mAbleDraw_temp.x , mAbleDraw_temp.y , widthUnit, heightUnit);
		}
	}
	
	/**
	 * Runs whenever the actor is moved, keeping every glyph's cached position equal to its offset
	 * plus the actor's current x and y.
	 */
	protected void positionChanged () {
		float Parent_x = getX();
		float Parent_y = getY();
		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDrawList.get(i).setXY(Parent_x, Parent_y);
		}
	}

	public void dispose(){
		
	}
	
	class AbleDraw{
		TextureRegion NumRegion;
		float x_relative , y_relative;
		float x , y;
		public AbleDraw(TextureRegion NumRegion,float x_relative , float y_relative) {
			this.NumRegion = NumRegion;
			this.x_relative = x_relative;
			this.y_relative = y_relative;
		}
		
		public void setXY(float x , float y){
			this.x = x_relative+x;
			this.y = y_relative+y;
		}
	}
}
