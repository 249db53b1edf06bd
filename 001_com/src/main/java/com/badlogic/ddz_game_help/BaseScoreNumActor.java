/*
 * Draws a non-negative whole number as a row of digit images. SetNumber splits the value into
 * decimal digits and picks each digit's region from the array by its value. positionChanged then
 * turns each digit's offset into the absolute coordinates that draw uses.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

/**
 * 由数字纹理拼成的数字Actor
 */
public class BaseScoreNumActor extends A_Actor{
	
	TextureRegion[] numberRegion;
	//数字纹理的宽度和高度
	int widthUnit,heightUnit;
	
	//数字起始位置坐标
	public int NumStart_x = 55,NumSpace = 8;
	
	ArrayList<AbleDraw> mNumDrawList = new ArrayList<AbleDraw> ();
	String Num_str = "";
	long numberValue;
	Texture texturess = null;
	
	public BaseScoreNumActor(TextureRegion[] numberRegion,int width,int height){
		this.numberRegion = numberRegion;
		this.widthUnit = width;
		this.heightUnit = height;
	}
	
	//修改显示的数字
	public void SetNumber(long x){
		// Negative values are ignored and the previous digits stay shown. The region array needs
		// entries for 0 to 9, indexed by digit value.
		if (x>=0) {
			numberValue = x;
			mNumDrawList.clear();
			int i,numTemp;
			Num_str = x+"";
			for(i=0;i<Num_str.length();i++){
				numTemp = Integer.parseInt(Num_str.charAt(i)+"");
				// Each digit sits widthUnit*i to the right: 305 with widthUnit 20 puts 3 at 0, 0
				// at 20 and 5 at 40. Inserting at index 0 reverses the list order but not the
				// positions.
				AbleDraw mAbleDraw = new AbleDraw(numberRegion[numTemp],widthUnit*i,0);
				mNumDrawList.add(0,mAbleDraw);
			}
			// Called directly so the new digits get absolute positions at once; scene2d also calls
			// it whenever the actor moves, which keeps the digits with the actor.
			positionChanged();
		}
	}
	
	AbleDraw mAbleDraw_temp;
	public void draw(Batch batch, float parentAlpha) 
	{ 
		Color color = getColor();
		// Digits are tinted by the actor colour, with alpha scaled by the parent's alpha.
		batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
		
		int i;
		for(i=0;i<mNumDrawList.size();i++){
			mAbleDraw_temp = mNumDrawList.get(i);
			batch.draw(mAbleDraw_temp.NumRegion, mAbleDraw_temp.x, mAbleDraw_temp.y, widthUnit, heightUnit);
		}
	} 
	
	
	/**
	 * 坐标变换改变后调用函数（所有子元素跟随动画效果）
	 */
	protected void positionChanged() {
		float Parent_x = getX();
		float Parent_y = getY();
		int i;
		for(i=0;i<mNumDrawList.size();i++){
			mNumDrawList.get(i).setXY(Parent_x,Parent_y);
		}
	}
	
	public void dispose() {
	}
	
	//有绘制能力的数字
	class AbleDraw{
		float x_relative;
		float y_relative;
		float x,y;
		TextureRegion NumRegion;
		
		public AbleDraw(TextureRegion mNumRegion,float c_x,float c_y){
			this.NumRegion = mNumRegion;
			this.x_relative = c_x;
			this.y_relative = c_y;
		}
		
		public void setXY(float Parent_x,float Parent_y){
			this.x = x_relative+Parent_x;
			this.y = y_relative+Parent_y;
		}
	}
}
