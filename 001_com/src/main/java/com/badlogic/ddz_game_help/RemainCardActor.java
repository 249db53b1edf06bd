/*
 * Draws a card-count badge: a background region with a one- or two-digit count centered on it,
 * clamped to 0 to 20. SetNumber rebuilds the list of digit draws, reusing the two NumDraw objects.
 * draw renders the background at the actor position and each digit 14 pixels above its bottom.
 * ChangeRemainCardNum adds a delta to the count and redraws through SetNumber.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class RemainCardActor extends A_Actor {
	
	int numberValue;
	TextureRegion[] num_reg;
	TextureRegion mTextureRegion;
	
	float Parent_x,Parent_y;
	ArrayList<NumDraw> mNumDrawList;
	NumDraw mNumDraw_temp;
	
	/**
	 * The two fixed y positions (552 and 532) applied by setY_Top and setY_Bottom.
	 */
	int Y_Top=538+14, Y_Tottom=518+14;
	
	int widthUnit,heightUnit;
	int Region_width,Region_height;
	
	NumDraw NumDraw_aa,NumDraw_bb;
	
	public RemainCardActor(TextureRegion mTextureRegion_,TextureRegion[] num_reg_) {
		mNumDrawList=new ArrayList<NumDraw>();
		
		mTextureRegion=mTextureRegion_;
		num_reg=num_reg_;
		
		// Every digit is drawn at the size of num_reg[0].
		widthUnit=num_reg_[0].getRegionWidth();
		heightUnit=num_reg_[0].getRegionHeight();
		
		Region_width=mTextureRegion_.getRegionWidth();
		Region_height=mTextureRegion_.getRegionHeight();
		
		NumDraw_aa=new NumDraw(num_reg_[0]);
		NumDraw_bb=new NumDraw(num_reg_[0]);
	}
	
	public void setY_Top(){
		setY(Y_Top);
	}

	public void setY_Bottom(){
		setY(Y_Tottom);
	}
	
	public int getNumber() {
		return numberValue;
	}

	/**
	 * The count is clamped before any digit is chosen, so 25 becomes 20 and -3 becomes 0, keeping
	 * num_reg indices within 0 to 9.
	 */
	public void SetNumber(int number_) {
		if(number_<0)number_=0;
		if(number_>20)number_=20;
		
		numberValue=number_;
		
		mNumDrawList.clear();
		//建立区域
		if(number_>=10){
			//说明2位数
			NumDraw_aa.NumRegion=num_reg[number_/10];
			NumDraw_bb.NumRegion=num_reg[number_%10];

			//两位数居中,相互重叠4像素
			NumDraw_aa.xx=(Region_width-widthUnit*2+4)/2f;
			NumDraw_bb.xx=NumDraw_aa.xx+widthUnit-4;

			mNumDrawList.add(NumDraw_aa);
			mNumDrawList.add(NumDraw_bb);

		}else{
			//否则为1位数

			NumDraw_aa.NumRegion=num_reg[number_];
			// A single digit is centered; for example, (60-20)/2 = 20.
			NumDraw_aa.xx=(Region_width-widthUnit)/2f;
			mNumDrawList.add(NumDraw_aa);
		}

	}

	/**
	 * The clamp in SetNumber keeps the result within 0 to 20 even when the delta overshoots.
	 */
	public void ChangeRemainCardNum(int num){
		numberValue=numberValue+num;
		SetNumber(numberValue);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		Parent_x=getX();
		Parent_y=getY();
		//真正绘制
		batch.draw(mTextureRegion, Parent_x,Parent_y,Region_width,Region_height);
		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDraw_temp=mNumDrawList.get(i);
			batch.draw(mNumDraw_temp.NumRegion, mNumDraw_temp.xx+Parent_x, 14+Parent_y, widthUnit,heightUnit);
		}
		
	}
	
	class NumDraw{
		boolean Mark;
		TextureRegion NumRegion;
		float xx;
		public NumDraw(TextureRegion NumRegion_){
			NumRegion=NumRegion_;
		}
	}
	
}
