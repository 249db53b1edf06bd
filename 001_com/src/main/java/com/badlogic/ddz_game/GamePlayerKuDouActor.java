/*
 * Draws a background region, a 14x14 mark icon and a row of 8x12 digit regions, with an extra gap
 * before every fourth digit counted from the right. SetNumber works out each glyph's region and x
 * offset into mNumDrawList, and draw only reads that list, so digits appear only after SetNumber.
 * hit returns null until a listener is set, and addListener keeps only the newest listener.
 */
package com.badlogic.ddz_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class GamePlayerKuDouActor extends A_Actor{
	int reg_front_width,reg_front_height;
	
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	long numberValue; //数字的绝对值
	String Num_str = ""; //用于截取内容使用
	NumDraw mNumDraw_temp;
	
	public int NumStart_x = 16; 
	public int NumSpace = 4; 
	
	TextureRegion mTextureRegion;
	TextureRegion Mark_Region,num_reg[];
	
	int widthUnit,heightUnit;
	int Region_width,Region_height;
	int Mark_Region_x,Mark_Region_y;
	
	public GamePlayerKuDouActor(TextureRegion mTextureRegion_,TextureRegion Mark_Region_,TextureRegion[] num_reg_){
		mTextureRegion = mTextureRegion_;
		Mark_Region = Mark_Region_;
		num_reg = num_reg_;
		widthUnit = 8;
		heightUnit = 12;
	    Region_width = mTextureRegion_.getRegionWidth();
		Region_height = mTextureRegion_.getRegionHeight();
		Mark_Region_x = 1;
		Mark_Region_y = 5;
	}
	
	/**
	 * Example: -12345 becomes "12345". Counting from the right, j = 4 marks '2'. The minus glyph
	 * num_reg[10] then goes in front. Offsets are xx = 8*i + 4*count + 16, so '-' is at 16, '1' at
	 * 24, '2' at 36 (16 + 4 + 16) and '3' at 44.
	 */
	public void SetNumber(long number_) {
		boolean NegativeNumber = false; //默认正数
		if (number_ < 0) {
			NegativeNumber = true;
		}
		number_ = Math.abs(number_);
		
		numberValue = number_;
		
		mNumDrawList.clear();
		Num_str = ""+number_;
		int numTemp;
		boolean mark = false;
		int count_mark = 0;
		for (int i = Num_str.length()-1,j = 0; i >= 0; i--) {
			j++;
			mark = false;
			if (j%4 == 0) {
				mark = true;
				count_mark++;
			}
			
			numTemp = Integer.parseInt(""+(Num_str.charAt(i)));
			NumDraw mNumDraw = new NumDraw(num_reg[numTemp],mark);
			mNumDrawList.add(0,mNumDraw);
		}
		
		if (NegativeNumber) {
			// The sign entry takes the mark flag left over from the leftmost digit; the step below
			// clears a mark on index 0, so no gap is drawn before the first glyph. Example: 1234
			// marks '1', which is then cleared.
			mNumDrawList.get(0).Mark = false; //负号在前，最左边的数字不再是第一个
			NumDraw mNumDraw = new NumDraw(num_reg[10],mark);
			mNumDrawList.add(0,mNumDraw);
		}
		
		//避免第一个数字带","
		if (mNumDrawList.size() > 0 && mNumDrawList.get(0).Mark) { //第一个数字带","号
			mNumDrawList.get(0).Mark = false; 
			count_mark --;
		}
		
		int NumStart_x_true = NumStart_x;
		int count = 0;
		for (int i = 0; i < mNumDrawList.size(); i++) {
			if (mNumDrawList.get(i).Mark && i != 0) {
				count ++;
			}
			// count grows once per marked entry, shifting that entry and all later ones right by
			// NumSpace.
			mNumDrawList.get(i).xx = widthUnit*i+(NumSpace*count)+NumStart_x_true;
		}
	}
	
	float Parent_x,Parent_y;
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		Parent_x = getX();
		Parent_y = getY();
		
		batch.draw(mTextureRegion, Parent_x, Parent_y, Region_width, Region_height);
		
		batch.draw(Mark_Region, Parent_x+Mark_Region_x, Parent_y+Mark_Region_y, 14, 14);
		
		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDraw_temp = mNumDrawList.get(i);
			
			batch.draw(mNumDraw_temp.NumRegion, Parent_x+mNumDraw_temp.xx, Parent_y+5, widthUnit, heightUnit);
		}
		
	}
	
	/**
	 * With no listeners the actor returns no hit, so touches pass through to whatever lies
	 * beneath.
	 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (getListeners().size <= 0) {
			return null;
		}else {
			return super.hit(x, y, touchable);
		}
	}
	
	@Override
	public boolean addListener(EventListener listener) {
		getListeners().clear();
		getListeners().add(listener);
		return true;
	}
	
	class NumDraw{
		public NumDraw(TextureRegion NumRegion_,boolean Mark_){
			NumRegion  = NumRegion_;
			Mark = Mark_;
		}
		
		TextureRegion NumRegion;
		int xx;
		boolean Mark;
	}
}
