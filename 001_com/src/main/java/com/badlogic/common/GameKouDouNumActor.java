/*
 * Draws a number as a row of digit images over a background region. SetNumber converts the value
 * into NumDraw entries with x offsets, and draw renders them relative to the actor's position.
 * Digits are split into groups of four from the right, with NumSpace pixels between groups, and
 * numberRegion[10] serves as the minus sign. Rows start at NumStart_x, or are right-aligned to the
 * width minus rightPadding.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class GameKouDouNumActor extends A_Actor {
	/**
	 * NumStart_x is the left offset of the first digit; NumSpace is the extra gap inserted before
	 * each group.
	 */
	public int
	 NumStart_x=55,
	NumSpace=8;
	ArrayList<NumDraw> mNumDrawList=new ArrayList<NumDraw>();
	String Num_str="";
	Texture texturess=null;
	TextureRegion bgRegion;
	int widthUnit_half;
	int widthUnit;
	int rightPadding,
	add_y;
	boolean rightAlign;
	int heightUnit_half;
	int heightUnit;
	TextureRegion[] numberRegion;
	int bgRegion_width,bgRegion_width_half;
	int bgRegion_height,bgRegion_height_half;
	public GameKouDouNumActor(
			TextureRegion bgRegion_,
			TextureRegion[] numberRegion_,
			int widthUnit_,
			int heightUnit_){
		this(bgRegion_, numberRegion_, widthUnit_, heightUnit_,
				false);
	}
	public GameKouDouNumActor(
			TextureRegion bgRegion_,
			TextureRegion[] numberRegion_,
			int widthUnit_,
			int heightUnit_,boolean rightAlign_) {
		this(bgRegion_, numberRegion_, widthUnit_, heightUnit_,
				rightAlign_, 0, 0);
	}
	public GameKouDouNumActor(
			TextureRegion bgRegion_, 
			TextureRegion[] numberRegion_, 
			int widthUnit_, 
			int heightUnit_,boolean rightAlign_,int rightPadding_,
			int add_y_) {
		bgRegion=bgRegion_;
		rightPadding=rightPadding_;
		add_y=add_y_;
		rightAlign=rightAlign_;
		numberRegion=numberRegion_;
		widthUnit=widthUnit_;
		heightUnit=heightUnit_;
		widthUnit_half=widthUnit/2;
		heightUnit_half=heightUnit/2;
		bgRegion_width=bgRegion.getRegionWidth();
		bgRegion_height=bgRegion.getRegionHeight();
		// Negative half sizes are passed as the rotation and scale origin of the background.
		bgRegion_width_half=-bgRegion_width/2;
		bgRegion_height_half=-bgRegion_height/2;
	}
	public void setSize(float width, float height) {
		super.setSize(width, height);
	}
	long numberValue;
	/**
	 * With right alignment this reads getWidth, so setSize must come first; numberRegion needs
	 * entries 0 to 9, plus 10 for negatives.
	 */
	public void SetNumber(long number_) {
			boolean NegativeNumber=false;
			if(number_<0) NegativeNumber=true;
			long number=Math.abs(number_);
			numberValue=number;
			mNumDrawList.clear();
			Num_str=number+"";
			boolean mark=false;
			int count=0;
			int count_mark=0;
			for(int i=Num_str.length()-1;i>=0;i--,count++) {
					mark=false;
					// every fourth digit from the right starts a new group
					if ((count + 1) % 4 == 0) {
						mark=true;
						count_mark++;
					}
				 int numTemp=Integer.parseInt(Num_str.charAt(i)+"");
				 NumDraw mNumDraw=new NumDraw(numberRegion[numTemp],
						 mark);
				 // Digits are added at the front because the loop walks from the rightmost digit.
				 mNumDrawList.add(0,mNumDraw);
			}
			// For 12345678, '5' and '1' are marked. The leading '1' is unmarked here so no gap
			// sits before the first digit, giving "1234 5678" with count_mark 1.
			if(mNumDrawList.size()>0&&mNumDrawList.get(0).Mark) {
				mNumDrawList.get(0).Mark=false;
				count_mark--;
			}
			if(NegativeNumber) {
				// The minus sign is inserted after grouping, with no mark, so it never adds a gap.
				NumDraw mNumDraw=new NumDraw(numberRegion[10],false);
				mNumDrawList.add(0,mNumDraw);
			}
			int NumStart_x_true=0;
			if(rightAlign) {
				// Example: width 200, 8 digits of widthUnit 20, count_mark 1, NumSpace 8, padding
				// 0: 200 - (8 + 160) = 32.
				NumStart_x_true=
						(int)(getWidth()-
							(NumSpace*count_mark+mNumDrawList.size()*widthUnit)
							-rightPadding);
			}else {
				NumStart_x_true=NumStart_x;
			}
			count=0;
			for(int i=0;i<mNumDrawList.size();i++) {
				if(mNumDrawList.get(i).Mark&&i!=0) {
					count++;
				}
				// x = start + widthUnit*i + gaps so far; in "1234 5678" the '5' at i=4 gets one
				// NumSpace.
				mNumDrawList.get(i).xx=(NumStart_x_true+widthUnit*i+count*NumSpace);
			}
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	float Parent_x,Unit_y,Parent_y;
	NumDraw mNumDraw_temp;
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		Parent_x=getX();
		Parent_y=getY();
		// add_y shifts only the digits vertically; the background stays at the actor's y.
		Unit_y=getY()+add_y;
		batch.draw(bgRegion,
				Parent_x,
				Parent_y,
				bgRegion_width_half,
				bgRegion_height_half,
				bgRegion_width,
				bgRegion_height,
				getScaleX(), getScaleY(), getRotation());
		for(int i=0;i<mNumDrawList.size();i++) {
			 mNumDraw_temp=mNumDrawList.get(i);
			batch.draw(mNumDraw_temp.NumRegion,
					Parent_x+mNumDraw_temp.xx, 
					Unit_y, 
					widthUnit_half, 
					heightUnit_half, 
					widthUnit, 
					heightUnit, 
					getScaleX(), getScaleY(), getRotation());
		}
	}
	class NumDraw{
		 TextureRegion NumRegion;
		 boolean Mark;
		 int xx;
		public NumDraw(TextureRegion NumRegion_,boolean Mark_) {
			NumRegion=NumRegion_;
			Mark=Mark_;
		}
	}
	public void dispose() {
	}
}
