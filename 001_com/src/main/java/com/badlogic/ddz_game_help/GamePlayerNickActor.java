/*
 * Draws a background region, a small 14x14 mark icon at offset (1,3), and over them a number row
 * whose digits get extra spacing in groups of four from the right. SetNumber turns the value into
 * an ordered list of digit entries, with num_reg[10] as the minus sign, and computes each entry's
 * x offset. draw paints the background, the icon and then the digits at 8x12, 4 px above the
 * actor's y.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class GamePlayerNickActor extends A_Actor{

	
	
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
	
	TextureRegion[] num_reg;
	TextureRegion mTextureRegion;
	TextureRegion Mark_Region;
	
	int widthUnit;
	int heightUnit;
	
	int Region_width;
	int Region_height;
	
	int reg_front_width,reg_front_height;
	
	int Mark_Region_x,Mark_Region_y;
	
	float Parent_x;
	float Parent_y;
	
	
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	NumDraw mNumDraw_temp;
	String Num_str = "";
	
	
	public int NumStart_x = 16;
	public int NumSpace = 4;
	/**
	 * widthUnit_ and heightUnit_ are stored and then replaced by 8 and 12, so digits always draw
	 * at 8x12. num_reg needs an index 10 whenever a negative number is set.
	 */
	public GamePlayerNickActor(TextureRegion mTextureRegion_,TextureRegion Mark_Region_,TextureRegion[] num_reg_,int widthUnit_,int heightUnit_) {
		
		
		mTextureRegion = mTextureRegion_;
		Mark_Region = Mark_Region_;
		num_reg = num_reg_;
		widthUnit = widthUnit_;
		heightUnit = heightUnit_;
		
		widthUnit = 8;
		heightUnit = 12;
		
		Region_width = mTextureRegion_.getRegionWidth();
		Region_height = mTextureRegion_.getRegionHeight();
		
		Mark_Region_x = 1;
		Mark_Region_y = 3;
	}
	
	
	public void SetNumber(long number_){
		boolean NegativeNumber = false;
		if(number_<0){
			NegativeNumber = true;
		}
		// Only the magnitude is laid out as digits; the sign is kept in NegativeNumber.
		number_ = Math.abs(number_);
		
		
		numberValue = number_;
		mNumDrawList.clear();
		Num_str = ""+numberValue;
		
		
		
		
		int numTemp = 0;
		
		boolean mark = false;
		
		int count_mark = 0;
		
		// every fourth digit from the right starts a new group
		for(int i=Num_str.length()-1,j=0;i>=0;i--){
			j++;
			mark = false;
			if(j%4==0){
				mark = true;
				count_mark++;
			}
			numTemp = Integer.parseInt(""+Num_str.charAt(i));
			mNumDraw_temp = new NumDraw(num_reg[numTemp], mark);
			// Inserting at index 0 while reading from the right leaves the list in left-to-right
			// order.
			mNumDrawList.add(0, mNumDraw_temp);
		}
		
		if(NegativeNumber){
			mark = false;
			// The sign now leads, so the leftmost digit is no longer first and loses its mark.
			mNumDrawList.get(0).Mark = false;
			mNumDraw_temp = new NumDraw(num_reg[10], mark);
			mNumDrawList.add(0, mNumDraw_temp);
		}
		
		
		if(mNumDrawList.size()>0){
			// When the length is a multiple of four the leading digit is marked, and that mark is
			// cleared here; the layout loop never adds a gap before index 0.
			if(mNumDrawList.get(0).Mark){
				mNumDrawList.get(0).Mark = false;
				count_mark--;
			}
		}
		
		int NumStart_x_true = NumStart_x; 
		
		
		int count  =0;
		// A marked entry after index 0 pushes itself and every later entry right by NumSpace. For
		// 12345 only '2' is marked, giving offsets 16, 28, 36, 44 and 52, so the group gap falls
		// after the '1'.
		for(int i=0;i<mNumDrawList.size();i++){
			mark = mNumDrawList.get(i).Mark;
			
			if(mark != false){
				if(i!=0){
					count ++;
				}
			}
			mNumDrawList.get(i).xx = widthUnit*i + NumSpace*count + NumStart_x_true;
			
			
		}
		
	}
	
	

	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        
        
        Parent_x = getX();
		Parent_y = getY();
        batch.draw(mTextureRegion, Parent_x,Parent_y,Region_width,Region_height);
        
        batch.draw(Mark_Region, Parent_x+Mark_Region_x,Parent_y+Mark_Region_y, 14, 14);
        
        
        
        for(int i=0;i<mNumDrawList.size();i++){
        	mNumDraw_temp = mNumDrawList.get(i);
        	
        	// Digits sit 4 px above the actor's y at the fixed unit size.
        	batch.draw(mNumDraw_temp.NumRegion, Parent_x+mNumDraw_temp.xx,Parent_y+4,widthUnit,heightUnit);
        	
        }

	}

	
	public Actor hit(float x, float y, boolean touchable) {
		if(this.getListeners().size<=0){
			return null;
		}else{
			return super.hit(x, y, touchable);
		}
    }
    
	/**
	 * Clears first, so only the latest listener is kept and hit stays active.
	 */
	public boolean addListener(EventListener listener) {
		this.getListeners().clear();
		this.getListeners().add(listener);
        return true;
    }
}
