/*
 * A label that shows either the ranking cut-off and promotion counts or a caller-supplied string,
 * with a background image. setText builds colour-markup text from the two counts, and
 * setText_second shows the given string in one colour. Both pass a freshly built style and the
 * text to set_StyleAndText. DrawContent supplies the background drawing.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * @说明：排名截止与晋级提示文字显示
 */
public class PaiMing_RB_Text extends A_Label {
	/**
	 * Font size shared by the initial style and both text setters.
	 */
	static final int Font_Sixe = 21;

	/** 背景 */
	TextureRegion Bg_Reg;
	
	public PaiMing_RB_Text() {
		super("", Tool.getLabelStyle("", WColor.argb(0xFF, 0xFD, 0xFF, 0xCA), Font_Sixe));
		setBounds(872, 6, 264, 30);
		setAlignment(Align.center, Align.center);
		setEllipsis(true);
		setTouchable(Touchable.disabled);
		Bg_Reg = Tool.getTextureRegion_raw("pic_ddz/game_paiming_rb.png");
		// The label's AbleDraw field receives a DrawContent instance.
		AbleDraw = new DrawContent();
	}
	
	String text_str = "";
	public void setText(int wStopCount, int wPromotionCount) {
		// The [#rrggbbaa] tags switch font colour inside the text. For counts 30 and 10, both
		// numbers appear in one colour and the words between them in another.
		text_str = "[#f8df90ff]"+wStopCount+"[#f7dcffff]名截止    前[#f8df90ff]"+wPromotionCount+"[#f7dcffff]名晋级";
		set_StyleAndText(Tool.getLabelStyle(text_str, WColor.argb(0xFF, 0xFD, 0xFF, 0xCA), Font_Sixe), text_str, true);
	}
	
	
	public void setText_second(String timeStr2) {
		set_StyleAndText(Tool.getLabelStyle(timeStr2, WColor.argb(0xFF, 0xF7, 0xDC, 0xFF), Font_Sixe), timeStr2, true);
	}
	
	@Override
	public void set_StyleAndText(Label.LabelStyle newStyle, CharSequence newText, boolean PreComputeSize) {
		super.set_StyleAndText(newStyle, newText, PreComputeSize);
	}
	
	public void dispose(){
		Tool.dispose(Bg_Reg);
		Bg_Reg = null;
	}
	
	class DrawContent extends BaseDrawable{
		@Override
		public void draw(Batch batch, float x, float y, float width, float height) {
			// The background is drawn at the fixed point (836, 0) at its own size, whatever x, y,
			// width and height are passed in.
			batch.draw(Bg_Reg, 836, 0);
		}
	}
}
