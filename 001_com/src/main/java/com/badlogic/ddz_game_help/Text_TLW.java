/*
 * Label that can stay pinned by its top edge: while Top_Y_Mark is true, every size change moves
 * the bottom so the top stays at Top_Y. The constructor stores its Top_X_ argument as Top_Y.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;

public class Text_TLW extends WLabel{

	float Height_self,Bottom_y;
	
	public boolean Top_Y_Mark=false;
	
	public int Top_Y;
	
	public Text_TLW(CharSequence text_, Label.LabelStyle labelStyle_,int Top_X_) {
		super(text_, labelStyle_);
		Top_Y=Top_X_;
	}

	@Override
	protected void sizeChanged() {
		if(Top_Y_Mark){
			Bottom_y=Top_Y-getHeight();
			setY(Bottom_y);
		}
		super.sizeChanged();
	}

	
}
