/*
 * Draws a signed whole number as a row of digit images offset from the actor's position. The two
 * digit sets are supplied by the caller, and the sign picks which one is used. SetNumber chooses
 * the set and sign image, turns the magnitude into a string and fills mNumDrawList with one entry
 * per image, each with an x offset. draw adds getX and getY and paints every entry at one shared
 * unit size.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.myLog;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class GameOverNumActor extends A_Actor {

	class NumDraw{
        TextureRegion NumRegion;
        boolean Mark;
		int xx;
		
		public NumDraw(TextureRegion Region_,boolean mark_) {
			NumRegion = Region_;
			Mark = mark_;
		}
	}
	
	long numberValue;
	
	public int startX=0;
	public int startY=0;
	
	float Parent_x;
	float Parent_y;
	
	
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	NumDraw mNumDraw_temp;
	String Num_str = "";
	public int NumStart_x = 0;
	
	int widthUnit;
	int heightUnit;
	
	TextureRegion sign_plus;
	TextureRegion sign_minus;
	
	TextureRegion[] num_plus_reg;
	TextureRegion[] num_minus_reg;
	
	TextureRegion sign_num;
	TextureRegion[] num_reg;
	
	boolean rightAlign = false;
	
	/**
	 * The plus set must have a sign image at index 10 and the minus set one at index 11. The size
	 * of plus digit 0 becomes the draw size for every image.
	 */
	public GameOverNumActor(int xx,int yy,TextureRegion[] num_minus_reg_,TextureRegion[] num_plus_reg_,boolean rightAlign_) {
		
		
		setBounds(xx, yy, 374, 47);
		startY =yy;
		startX = xx;
		
		this.num_plus_reg = num_plus_reg_;
		this.num_minus_reg = num_minus_reg_;
		
		sign_plus = this.num_plus_reg[10];
		sign_minus = this.num_minus_reg[11];
		
		rightAlign = rightAlign_;
		
		widthUnit = num_plus_reg_[0].getRegionWidth();
		heightUnit = num_plus_reg_[0].getRegionHeight();
		
	}
	
	 
	/**
	 * A positive value uses the plus set and a negative value the minus set with its magnitude.
	 * Zero is decided by win_mark, so a losing zero shows the minus sign.
	 */
	public void SetNumber(long number_,boolean win_mark){
		if(number_>0){
			num_reg = num_plus_reg;
			sign_num = sign_plus;
			numberValue = number_;
		}else if(number_==0){
			
			if(win_mark){
				num_reg = num_plus_reg;
				sign_num = sign_plus;
				numberValue = number_;
			}else{
				
				num_reg = num_minus_reg;
				sign_num = sign_minus;
				numberValue = number_;
			}
			
		}else{
			num_reg = num_minus_reg;
			sign_num = sign_minus;
			numberValue = -number_;
		}
		
		
		mNumDrawList.clear();
		Num_str = ""+numberValue;
		
		myLog.i("zddz_001", "--GameOverNumActor--SetNumber--Num_str-->>"+Num_str);
		
		
		if(rightAlign){
			// Right alignment ends the sign plus digits at the 374-wide right edge. With 3 digits
			// and unit 20, the start is 374-80 = 294, giving the sign at 294 and the digits at
			// 314, 334 and 354.
			NumStart_x = (int) (getWidth()-(Num_str.length()+1)*widthUnit);
		}
		else
			NumStart_x =0;
		
		mNumDraw_temp = new NumDraw(sign_num, false);
		mNumDraw_temp.xx = NumStart_x;
		mNumDrawList.add(mNumDraw_temp);
		NumStart_x += widthUnit;
		
		int numTemp = 0;
		// j reads the string left to right and sets each offset; i only counts the iterations.
		for(int i=Num_str.length()-1,j=0;i>=0;i--,j++){
			numTemp = Integer.parseInt(""+Num_str.charAt(j));
			mNumDraw_temp = new NumDraw(num_reg[numTemp], false);
			mNumDraw_temp.xx = NumStart_x + j*widthUnit;
			mNumDrawList.add(mNumDraw_temp);
		}
		
	}

	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        
        Parent_x = getX();
		Parent_y = getY();
        for(int i=0;i<mNumDrawList.size();i++){
        	mNumDraw_temp = mNumDrawList.get(i);
        	
        	// Each image is stretched to widthUnit x heightUnit whatever its region size.
        	batch.draw(mNumDraw_temp.NumRegion, Parent_x+mNumDraw_temp.xx,Parent_y,widthUnit,heightUnit);
        	
        }

	}

	
	public Actor hit(float x, float y, boolean touchable) {
		if(this.getListeners().size<=0){
			return null;
		}else{
			return super.hit(x, y, touchable);
		}
		
		
		
        
    }
    
	public boolean addListener(EventListener listener) {
		this.getListeners().clear();
		this.getListeners().add(listener);
        return true;
    }
    

}
