/*
 * Draws a multiplier as a times glyph (region 10) followed by the decimal digits of numberValue,
 * each in a cell widthUnit wide. SetNumber rebuilds the draw list and positions it, Add_TimesNum
 * multiplies the current value, and positionChanged caches absolute positions for draw.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class TotalTimesNumActor extends A_Actor {
	
	TextureRegion[] numberRegion;// 0~9数字，10为倍字
	
	ArrayList<AbleDraw> mNumDrawList;
	AbleDraw mAbleDraw_temp;
	
	Texture texturess=null;
	
	String Num_str="";
	
	int widthUnit;// 长宽,是横坐标差/竖坐标差
	int heightUnit;
	
	long numberValue;// 无所谓最多19位数子

	public TotalTimesNumActor(TextureRegion[] numberRegion_,int widthUnit_,int heightUnit_) {
		mNumDrawList=new ArrayList<AbleDraw>();
		numberRegion=numberRegion_;
		
		widthUnit=widthUnit_;
		heightUnit=heightUnit_;
	}
	
	public void SetNumber(long number_) {
		// Zero and negative values are ignored, leaving both the value and the draw list
		// unchanged. Until the first positive call, nothing is drawn, and Add_TimesNum on a value
		// of 0 stays at 0.
		if(number_>0){
			numberValue=number_;
		}else
			return;
		
		mNumDrawList.clear();
		
		Num_str=numberValue+"";
		
		for (int i = 0; i < Num_str.length(); i++) {
			
			int numValue=Integer.parseInt(Num_str.charAt(i)+"");//得到数值
			// Digit i goes to cell i+1, leaving cell 0 for the glyph. For 24, the glyph sits at 0,
			// '2' at widthUnit and '4' at 2*widthUnit.
			AbleDraw mAbleDraw=new AbleDraw(numberRegion[numValue], widthUnit*(i+1),0);
			
			mNumDrawList.add(mAbleDraw);
		}
		
		AbleDraw mAbleDraw=new AbleDraw(numberRegion[10], 0,0);
		mNumDrawList.add(0, mAbleDraw);
		
		positionChanged();		
	}

	public void Add_TimesNum(long number_) {
		// For example, a value of 3 multiplied by 2 becomes 6 and is redrawn.
		numberValue=numberValue*number_;
		SetNumber(numberValue);
	}
	
	public long get_TimesNum() {
		return numberValue;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		//真正绘制
		for (int i = 0; i < mNumDrawList.size(); i++) {
			mAbleDraw_temp=mNumDrawList.get(i);
			batch.draw(mAbleDraw_temp.NumRegion, mAbleDraw_temp.x,mAbleDraw_temp.y, widthUnit,heightUnit);
		}
		
	}

	/**
	 * Called by scene2d when the actor moves, and by SetNumber after rebuilding the list, so the
	 * draw positions always match the current actor position.
	 */
	protected void positionChanged() {
		float Parent_x=getX();
		float Parent_y=getY();
		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDrawList.get(i).setXY(Parent_x, Parent_y);
		}
		
	}

	public void dispose() {
		//释放没有管，或者应该再写个清零
	}
	
	class AbleDraw{
		TextureRegion NumRegion;
		float x_relative,y_relative,x,y;
		public AbleDraw(TextureRegion NumRegion_,float x_relative_,float y_relative_){
			NumRegion=NumRegion_;
			x_relative=x_relative_;y_relative=y_relative_;
		}
		
		public void setXY(float parentX,float parentY) {
			x=x_relative+parentX;
			y=y_relative+parentY;
		}
	}
}
