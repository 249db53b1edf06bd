/*
 * Shows a non-negative number as a row of digit images followed by a unit image, centred on a
 * 1136-wide stage at y 239. SetNumber rebuilds the list of pieces with offsets relative to the
 * actor. positionChanged turns those offsets into absolute draw positions whenever the actor
 * moves.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class GoodsShowNumActor extends A_Actor {
	/**
	 * The height stays 36, and every call to SetNumber replaces the width.
	 */
	public GoodsShowNumActor( TextureRegion[] numberRegion_ ,TextureRegion zhang_reg_) {
		numberRegion=numberRegion_;
		zhang_reg=zhang_reg_;
		width_num=23;
		width_zhang=34;
		setBounds(0, 239, 10, 36);
	}
	TextureRegion[] numberRegion ;
	TextureRegion zhang_reg ;
	long numberValue;
	ArrayList<AbleDraw>mNumDrawList=new ArrayList<AbleDraw>();
	int width_num,width_zhang;
	
	public void SetNumber(long number_){
		if(number_<0){
			return;
		}
		numberValue=number_;
		mNumDrawList.clear();
		Num_str=""+number_;
		// Each decimal digit indexes numberRegion directly, so the array must hold regions for 0
		// to 9 in that order. Digits are placed 23 pixels apart.
		for (int i=0;i<Num_str.length();i++){
			int numTemp=Integer.parseInt(""+Num_str.charAt(i));
			AbleDraw mAbleDraw=new AbleDraw(numberRegion[numTemp], width_num*i, 0);
			mNumDrawList.add(mAbleDraw);
		}
		AbleDraw mAbleDraw=new AbleDraw(zhang_reg, Num_str.length()*width_num, 0);
		mNumDrawList.add(mAbleDraw);
		
		// For 305, three digits give 3*23+34 = 103 pixels of width, and x = (1136-103)/2 = 516
		// with integer division.
		int width_self=Num_str.length()*width_num+width_zhang;
		setWidth(width_self);
		setX((1136-width_self)/2);
		// Called directly because the new pieces have no absolute position yet, and setX does not
		// call positionChanged when x is unchanged.
		positionChanged();
	}
	 class AbleDraw {
			public  AbleDraw(TextureRegion NumRegion_ ,float x_relative_,float y_relative_) {
				NumRegion=NumRegion_;
				x_relative=x_relative_;
				y_relative=y_relative_;
			}
			TextureRegion NumRegion; 
			float y,x;
			float x_relative,y_relative;
			public void setXY(float x_in ,float y_in) {
				x=x_in+x_relative;
				y=y_in+y_relative;
			}
	 }
	 
	public void dispose() {
		
	}
	
	AbleDraw mAbleDraw_temp;
	public void draw (Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i=0;i<mNumDrawList.size();i++){
			 mAbleDraw_temp=mNumDrawList.get(i);
			// Each piece is drawn at its region's own size, not at the 23 or 34 pixel spacing.
			batch.draw(mAbleDraw_temp.NumRegion, mAbleDraw_temp.x, mAbleDraw_temp.y);
		}
	}
	
	/**
	 * libGDX calls this on every move, which keeps the piece positions in step with the actor.
	 */
	protected void positionChanged() {
		float Parent_x=getX();
		float Parent_y=getY();
		 for (int i=0;i<mNumDrawList.size();i++){
			 mNumDrawList.get(i).setXY(Parent_x, Parent_y);
		 }
	}
	String  Num_str="";
	Texture  texturess=null;
	
}
