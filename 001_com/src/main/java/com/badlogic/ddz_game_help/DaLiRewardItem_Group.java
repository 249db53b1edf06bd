/*
 * One reward line: a fixed 110 px single-line label on the left and a wrapping 441 px label on the
 * right. The row's height grows to fit the wrapped text, with a minimum of 30.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.utils.Align;

public class DaLiRewardItem_Group extends WGroup{
	A_Label left_WLabel,right_WLabel;
	String left_str = "";
	String right_str = "";
	int space_y = 8;
	int right_width;
	int height_true,right_height;
	public DaLiRewardItem_Group(CMD_PK_GR_MatchIntroduce.RewardItem mRewardItem,Label.LabelStyle style_now) {
		left_str = mRewardItem.numText_game;
		right_str = mRewardItem.contentText;
		
		left_WLabel = new A_Label(left_str, style_now);
		left_WLabel.setWrap(false);
		left_WLabel.setBounds(0, 0, 110, 30);
		left_WLabel.setAlignment(Align.topLeft);
		addActor(left_WLabel);
		
		right_WLabel = new A_Label("",
				Tool.getLabelStyle("", WColor.argb(255, 255, 255, 255), 22));
		right_WLabel.setBounds(110, 0, 441, 30);
		right_WLabel.setOrigin(Align.topLeft);
		right_WLabel.setWrap(true);
		right_WLabel.setAlignment(Align.topLeft);
		// The style and text are applied after wrapping is enabled, so the glyph layout measured
		// below reflects the wrapped lines.
		right_WLabel.set_StyleAndText(style_now, right_str, true);
		addActor(right_WLabel);
		
		// The height is truncated to int; for example, 52.4 gives a 52 px row, and anything of 30
		// or less gives 30.
		right_height = (int)(right_WLabel.getGlyphLayout().height);
		if(right_height > 30){
			height_true = right_height;
			
			// The left label is stretched to the row height so its top-left text lines up with the
			// top of the wrapped text.
			left_WLabel.setHeight(height_true);
		}else{
			height_true = 30;
			
			left_WLabel.setHeight(height_true);
		}
		setBounds(0, 0, 448, height_true);
	}
	
}
