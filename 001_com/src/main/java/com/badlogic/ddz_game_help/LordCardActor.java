/*
 * Draws three card images side by side, each scaled to 50 by 33 and placed at x offsets 0, 50 and
 * 100 from the actor. Slot positions are stored as absolute values and refreshed through
 * positionChanged, both when the actor moves and after setLordCard.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

public class LordCardActor extends A_Actor {
	public LordCardActor() {
		setBounds(0, 0, 150, 34);
	}
	AbleDraw AbleDraw_1 =new AbleDraw(null,0,0);
	AbleDraw AbleDraw_2 =new AbleDraw(null,50,0);
	AbleDraw AbleDraw_3 =new AbleDraw(null,100,0);
	
	public void setLordCard( TextureRegion aa ,TextureRegion bb ,TextureRegion cc  ){
		
		TextureRegion choose=null;
		// The first slot keeps aa only when bb and cc are both non-null; otherwise it is cleared.
		if(cc==null){
			choose=null;
		}else{
			 if(bb==null){
				 choose=null;
			 }else{
				 choose=aa;
			 }
		}
		AbleDraw_1.NumRegion=choose;
		AbleDraw_2.NumRegion=bb;
		AbleDraw_3.NumRegion=cc;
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
	

	
	
	public void draw (Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
       // Only the first slot is checked, so nothing is drawn unless aa, bb and cc were all
       // non-null in the last setLordCard call.
       if(AbleDraw_1.NumRegion!=null){
			batch.draw(AbleDraw_1.NumRegion, AbleDraw_1.x, AbleDraw_1.y,50,33);
			batch.draw(AbleDraw_2.NumRegion, AbleDraw_2.x, AbleDraw_2.y,50,33);
			batch.draw(AbleDraw_3.NumRegion, AbleDraw_3.x, AbleDraw_3.y,50,33);
       }
	}
	
	/**
	 * libGDX calls this on every move. setLordCard calls it as well, so slot positions are always
	 * current.
	 */
	protected void positionChanged() {
		float bg_reg_x=getX();
		float bg_reg_y=getY();		
		AbleDraw_1.setXY(bg_reg_x, bg_reg_y);
		AbleDraw_2.setXY(bg_reg_x, bg_reg_y);
		AbleDraw_3.setXY(bg_reg_x, bg_reg_y);
	}
}
