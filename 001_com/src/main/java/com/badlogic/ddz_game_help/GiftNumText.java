/*
 * A small label shows a count and switches to "99+" at 100 or more. It sits over a nine-patch
 * background drawn at a rectangle fixed in the constructor. The label is placed at y 125, three
 * pixels left of xx and three pixels wider than 38.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Align;

public class GiftNumText extends A_Label {
	
	int width_self=38;
	int height_self=29;
	int y_self=125;
	NinePatch NinePatch_Text;
	public GiftNumText(Label.LabelStyle style_,NinePatch NinePatch_GameText_,
			int xx ) {
		super("", style_);
		NinePatch_Text=NinePatch_GameText_;
		
		setBounds(xx-3,y_self,width_self+3,height_self);
		setAlignment(Align.center, Align.center);
		setTouchable(Touchable.disabled);
		
		draw_height=height_self;
		draw_y=y_self-3;
		
		// This later value is the one kept, so the background's bottom is at y 124, one pixel
		// below the label.
		draw_y=y_self-1;
		draw_x=getX();
		draw_width=getWidth();
        AbleDraw=new DrawContent();
	}
	
	float draw_height,draw_y,draw_x,draw_width;
	public void setNumText(long num_){
		// A negative value is ignored, and both number and the text stay as they were.
		if(num_<0){
			return;
		}
		// The raw value is kept, so number can be larger than the "99+" that is shown.
		number=num_;
		
		String text_b;
		if(num_>=100){
			text_b="99+";
		}else{
			text_b=""+num_;
		}
		setText(text_b);
	}
	
	 public long number;
	
	 class DrawContent extends BaseDrawable {
		 public void draw (Batch batch,float x, float y, float width, float height){
			 // The passed rectangle is ignored in favour of the values copied in the constructor,
			 // so moving or resizing the label afterwards does not move the background.
			 NinePatch_Text.draw(batch, draw_x, draw_y, draw_width, draw_height);
		 }
	 }

}
