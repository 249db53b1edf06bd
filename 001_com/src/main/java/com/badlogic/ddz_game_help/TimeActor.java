/*
 * Shows the wall-clock time as four digit images, hours then minutes, on a 150x34 background. The
 * constructor loads both textures, slices the digit strip into ten 20x34 regions and sets the time
 * once. SetTime must be called again to refresh the digits. positionChanged caches absolute
 * positions for the background and the digits, and draw uses those positions directly.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeActor extends A_Actor {
	
	TextureRegion bg_reg,numberRegion[] = new TextureRegion[10];
	String Num_str="";
	
	SimpleDateFormat mDateFormat=new SimpleDateFormat("HHmm");
	
	float bg_reg_x,bg_reg_y;
	
	AbleDraw AbleDraw_1,AbleDraw_2,AbleDraw_3,AbleDraw_4;
	
	int widthUnit, heightUnit;
	
	long numberValue;

	public TimeActor() {
		super();
		
		bg_reg=Tool.getTextureRegion_raw("pic_ddz/game_top_time_bg.png");
		
		//数字文件
		Texture texture_kuDou = Tool.loadTexture_raw("pic_ddz/game_top_time_num.png");
		for (int i = 0; i < numberRegion.length; i++) {
			// Digit i sits at x = 20*i in the strip, so the region index equals the digit value.
			numberRegion[i] = new TextureRegion(texture_kuDou, 20*i, 0, 20, 34);
		}

		widthUnit = 20;heightUnit = 34;
		
		// Hours are drawn at offsets 32 and 52 and minutes at 79 and 99, leaving a 7-pixel gap
		// between the pairs.
		AbleDraw_1=new AbleDraw(numberRegion[0],32f,0f);
		AbleDraw_2=new AbleDraw(numberRegion[0],52f,0f);
		AbleDraw_3=new AbleDraw(numberRegion[0],79f,0f);
		AbleDraw_4=new AbleDraw(numberRegion[0],99f,0f);
		
		SetTime();
		
		setBounds(0,0, 150,34);
	}

	/**
	 * 设置时间
	 */
	public void SetTime() {
		// HH is the 24-hour clock, so 21:05 formats to "2105" and selects regions 2, 1, 0 and 5.
		Num_str=mDateFormat.format(new Date());//得到"HHmm"
		
		if(Num_str.length()==4){
			AbleDraw_1.NumRegion=numberRegion[Integer.parseInt(Num_str.charAt(0)+"")];
			AbleDraw_2.NumRegion=numberRegion[Integer.parseInt(Num_str.charAt(1)+"")];
			AbleDraw_3.NumRegion=numberRegion[Integer.parseInt(Num_str.charAt(2)+"")];
			AbleDraw_4.NumRegion=numberRegion[Integer.parseInt(Num_str.charAt(3)+"")];
			
			// Recomputes absolute positions from the current actor position.
			positionChanged();
		}
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		batch.draw(bg_reg, bg_reg_x,bg_reg_y,150,34);
		
		batch.draw(AbleDraw_1.NumRegion, AbleDraw_1.x,AbleDraw_1.y, widthUnit,heightUnit);
		batch.draw(AbleDraw_2.NumRegion, AbleDraw_2.x,AbleDraw_2.y, widthUnit,heightUnit);
		batch.draw(AbleDraw_3.NumRegion, AbleDraw_3.x,AbleDraw_3.y, widthUnit,heightUnit);
		batch.draw(AbleDraw_4.NumRegion, AbleDraw_4.x,AbleDraw_4.y, widthUnit,heightUnit);
		
	}

	/**
	 * Called by scene2d whenever the actor moves; caching absolute coordinates here means draw
	 * needs no per-frame arithmetic.
	 */
	protected void positionChanged() {
		bg_reg_x=getX();
		bg_reg_y=getY();
		
		AbleDraw_1.setXY(bg_reg_x, bg_reg_y);
		AbleDraw_2.setXY(bg_reg_x, bg_reg_y);
		AbleDraw_3.setXY(bg_reg_x, bg_reg_y);
		AbleDraw_4.setXY(bg_reg_x, bg_reg_y);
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
	
	public void dispose() {
		Tool.dispose(bg_reg);bg_reg=null;
		// Disposes the background and the digit strip through numberRegion[0], whose texture all
		// ten digits share, then drops the array.
		Tool.dispose(numberRegion[0]);numberRegion=null;
	}
	
}
