/*
 * Shows a one-line coloured message with a number in it, centred at x 426. Behind it is a
 * background built from five slices of one texture: a fixed left cap, a stretched strip, a fixed
 * centre piece, a stretched strip and a fixed right cap. set_StyleAndText measures the laid-out
 * text, shrinks the label to it, recomputes every slice position and installs DrawContent to draw
 * the background. The background's bottom is fixed at y 330, with the text 28 above it.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Align;

public class JiaBeiLimitText extends A_Label {
	int Self_Centre_X=426;
	public JiaBeiLimitText() {
		super("", Tool.getLabelStyle("", WColor.argb(0xff, 253, 255, 202), Font_Sixe));
		setAlignment(Align.bottomLeft);
		setBounds(0, 0, 1136, 640);
		setTouchable(Touchable.disabled);

		
		Texture mTexture=Tool.loadTexture_raw("pic_ddz/nine/game_jiabei_bg.png");
		 // The slices cut a 54-wide, 67-high strip into widths of 11, 1, 31, 1 and 10 pixels.
		 Left_Reg=new TextureRegion(mTexture,0,0,11,67);
		 Left_Pull=new  TextureRegion(mTexture,11,0,1,67);	
		 centre_Reg=new TextureRegion(mTexture,12,0,31,67);
		 Right_Pull=new TextureRegion(mTexture,43,0,1,67);
		 Right_Reg=new TextureRegion(mTexture,44,0,10,67);
		 M_y=330;
		 Self_y=M_y+28;
		 M_height=67;
		
	}
	static final int Font_Sixe=26;
	
	TextureRegion Left_Reg;
	TextureRegion Left_Pull;
	TextureRegion centre_Reg;
	TextureRegion Right_Pull;
	TextureRegion Right_Reg;
	
	float Left_Reg_x;
	float Left_Pull_x;
	float centre_Reg_x;
	float Right_Pull_x;
	float Right_Reg_x;
	
	float M_y;
	float Self_y;
	float M_height;
	
	public void setJiBeiLimit(long number_){
		// Resets the label to full-stage bounds before restyling; set_StyleAndText then shrinks it
		// to the measured text.
		setBounds(0, 0, 1136, 640);
		// The bracketed tags change the colour before and after the number, using libGDX colour
		// markup.
		String text_b="[#fff6c6ff]您的酷豆不足[#ff7e00ff]"+number_+"[#fff6c6ff]无法加倍";
		set_StyleAndText(Tool.getLabelStyle(text_b, WColor.argb(0xff, 253, 255, 202), Font_Sixe),text_b,true);
	}
	
	public void set_StyleAndText (Label.LabelStyle style_now,CharSequence newText,boolean PreComputeSize) {
	    float height_size=Font_Sixe;
		super.set_StyleAndText(style_now, newText,true);
		// Read after the superclass call so that the glyph layout reflects the new text.
		float width_size=getGlyphLayout().width;
		setBounds(Self_Centre_X-width_size/2.0f, Self_y, width_size, height_size);
		// background: left cap, stretched pull, centre piece, stretched pull, right cap
		int width_size_bb=(int) (28+width_size);
		// The background is 28 pixels wider than the text. The two strips share whatever the three
		// fixed pieces leave, and the right strip takes any odd pixel. For text 200 wide the total
		// is 228 and 176 is left, so each strip is 88. The left cap starts at 312, the left strip
		// at 323, the centre at 411, the right strip at 442 and the right cap at 530, ending at
		// 540.
		int width_size_cc=width_size_bb-Left_Reg.getRegionWidth()-Right_Reg.getRegionWidth()-centre_Reg.getRegionWidth();
		Left_Pull_width=width_size_cc/2;
		Right_Pull_width=width_size_cc-Left_Pull_width;
		Left_Reg_x=Self_Centre_X-width_size_bb/2;
		Left_Pull_x=Left_Reg_x+Left_Reg.getRegionWidth();
		centre_Reg_x=Left_Pull_x+Left_Pull_width;
		Right_Pull_x=centre_Reg_x+centre_Reg.getRegionWidth();
		Right_Reg_x=Right_Pull_x+Right_Pull_width;
		AbleDraw=new DrawContent();
	}
	
	
	
	public void dispose() {
		// All five slices come from the texture loaded in the constructor. Their references are
		// cleared afterwards.
		Tool.dispose(Left_Reg);
		Left_Reg=null;Right_Reg=null;centre_Reg=null;Left_Pull=null; 	Right_Pull=null;
	}
 	float Left_Pull_width;
	float Right_Pull_width;
	 class DrawContent extends BaseDrawable {
		 public void draw (Batch batch,float x, float y, float width, float height){
			
			 // The passed rectangle is ignored. The caps and the centre piece are drawn at natural
			 // size, and only the strips are stretched, to their computed widths and the full
			 // 67-pixel height.
			 batch.draw(Left_Reg, Left_Reg_x, M_y);
			 batch.draw(Right_Reg, Right_Reg_x, M_y);
			 batch.draw(centre_Reg, centre_Reg_x, M_y);
			 batch.draw(Left_Pull, Left_Pull_x, M_y,Left_Pull_width,M_height);
			 batch.draw(Right_Pull, Right_Pull_x, M_y,Right_Pull_width,M_height);
			 
		 }
	 }
}
