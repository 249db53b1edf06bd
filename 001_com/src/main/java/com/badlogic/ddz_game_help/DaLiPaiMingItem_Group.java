/*
 * A 606x42 ranking row with three centred labels for rank, nickname and score. The constructor
 * shows index+1 as the rank with an empty nickname and score. updataSelf fills the labels from a
 * PlayerInfor, using the player's own label style for the nickname. The first row, index 0, is
 * coloured orange and every other row grey.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.utils.Align;

public class DaLiPaiMingItem_Group extends WGroup{
	int index;
	
	A_Image BgImage;
	A_Label PaiMing_WLabel,Nick_WLabel,JiFen_WLabel;
	Label.LabelStyle numLabelStyle;
	
	public DaLiPaiMingItem_Group(int index_,PlayerInfor mPlayerInfor,
			Label.LabelStyle num_now, TextureRegion bg_reg) {
		setBounds(0, 0, 606, 42);
		
		numLabelStyle = num_now;
		index = index_;
		BgImage = new A_Image(bg_reg);
		BgImage.setBounds(0, 0, 606, 42);
		addActor(BgImage);

		// This is only a placeholder; after updataSelf the rank comes from PlayerInfor.PaiMing,
		// not from the row index.
		PaiMing_WLabel = new A_Label((index+1)+"", num_now);
		PaiMing_WLabel.setBounds(0, 0, 107, 42);
		PaiMing_WLabel.setAlignment(Align.center);
		addActor(PaiMing_WLabel);
		
		Nick_WLabel = new A_Label("",num_now);
		// The nickname column spans 108 to 340, and long names are cut with an ellipsis rather
		// than wrapped.
		Nick_WLabel.setBounds(108, 0, 232, 42);
		Nick_WLabel.setAlignment(Align.center);
		Nick_WLabel.setEllipsis(true);
		Nick_WLabel.setDebug(false);
		addActor(Nick_WLabel);
		
		JiFen_WLabel = new A_Label("",num_now);
		JiFen_WLabel.setBounds(342, 0, 262, 42);
		JiFen_WLabel.setAlignment(Align.center);
		addActor(JiFen_WLabel);
		
		if(index == 0){
			PaiMing_WLabel.setColor(WColor.argb(255, 254, 88, 0));
			Nick_WLabel.setColor(WColor.argb(255, 254, 88, 0));
			JiFen_WLabel.setColor(WColor.argb(255, 254, 88, 0));
		}else{
			PaiMing_WLabel.setColor(WColor.argb(255, 75, 75, 75));
			Nick_WLabel.setColor(WColor.argb(255, 75, 75, 75));
			JiFen_WLabel.setColor(WColor.argb(255, 75, 75, 75));
		}

	}
	public void set_NULL(){
		PaiMing_WLabel.setText("");
		Nick_WLabel.setText("");
		JiFen_WLabel.setText("");
	}
	public void updataSelf(PlayerInfor mPlayerInfor){
		// All three values must be non-null to render; otherwise all three labels are blanked, the
		// same as set_NULL.
		if(mPlayerInfor != null && mPlayerInfor.mLabelStyle != null && mPlayerInfor.NickName != null){
			myLog.i("zddz_002", "--DaLiPaiMingItem_Group--updataSelf--yes-->>");
			PaiMing_WLabel.replace_StyleAndText(numLabelStyle,
					mPlayerInfor.PaiMing+"", false);

			Nick_WLabel.replace_StyleAndText(mPlayerInfor.mLabelStyle,
					mPlayerInfor.NickName, false);

			JiFen_WLabel.replace_StyleAndText(numLabelStyle,
					mPlayerInfor.MatchScore+"", false);
		}else{
			PaiMing_WLabel.setText("");
			Nick_WLabel.setText("");
			JiFen_WLabel.setText("");
		}
	}
}
