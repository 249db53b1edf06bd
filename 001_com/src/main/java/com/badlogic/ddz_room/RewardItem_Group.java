/*
 * Builds one 716x43 row of a reward table: a 138-wide left label showing the item's numText and a
 * 580-wide right label showing its contentText. Both labels use the font and background regions
 * taken from the BaoMing_Reward passed in. Rows alternate between the A and B background pairs by
 * index parity, and rows 0, 1 and 2 also get a 37x37 medal image at (3,3).
 */
package com.badlogic.ddz_room;

import com.badlogic.cmd_recieve_dali.CMD_PK_GR_MatchIntroduce;
import com.badlogic.common.WColor;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class RewardItem_Group extends WGroup {
    A_Image medalImage;
    /**
     * Row number passed in, counted from 0; it picks the background pair and whether a medal is
     * drawn.
     */
    int index;

    TextureRegionDrawable bg_A_left_Reg;
    TextureRegionDrawable bg_A_right_Reg;
    TextureRegionDrawable bg_B_left_Reg;
    TextureRegionDrawable bg_B_right_Reg;
    TextureRegion medal_first_Reg;
    TextureRegion medal_second_Reg;
    TextureRegion medal_third_Reg;

    Label.LabelStyle LabelStyle_text;
    Label.LabelStyle mLabelStyle_left;
    Label.LabelStyle mLabelStyle_right;

    WLabel left_WLabel;
    WLabel right_WLabel;
    A_Image medal_Image;

    /**
     * mRewardItem may be null, which leaves both labels with no text but still draws the row
     * backgrounds and, for rows 0 to 2, the medal.
     */
    public RewardItem_Group(Group_Room mGroup_Room_, BaoMing_Reward mBaoMing_Reward, CMD_PK_GR_MatchIntroduce.RewardItem mRewardItem, int index_) {
        index = index_;
        setBounds(0, 0, 716, 43);

        bg_A_left_Reg = mBaoMing_Reward.item_a_bgReg_left;
        bg_A_right_Reg = mBaoMing_Reward.item_a_bgReg_right;
        bg_B_left_Reg = mBaoMing_Reward.item_b_bgReg_left;
        bg_B_right_Reg = mBaoMing_Reward.item_b_bgReg_right;
        medal_first_Reg = mBaoMing_Reward.medal_first_Reg;
        medal_second_Reg = mBaoMing_Reward.medal_second_Reg;
        medal_third_Reg = mBaoMing_Reward.medal_third_Reg;
        LabelStyle_text = mBaoMing_Reward.LabelStyle_text;

        int color_a_r = 186;
        int color_a_g = 35;
        int color_a_b = 0;
        int color_a_a = 255;

        int color_b_r = 172;
        int color_b_g = 53;
        int color_b_b = 0;
        int color_b_a = 255;
        // Left text is ARGB (255,186,35,0) and right text is (255,172,53,0); each row gets new
        // LabelStyle objects, so setting their backgrounds below leaves the shared LabelStyle_text
        // untouched.
        mLabelStyle_left = new Label.LabelStyle(LabelStyle_text.font, WColor.argb(color_a_a, color_a_r, color_a_g, color_a_b));
        mLabelStyle_right = new Label.LabelStyle(LabelStyle_text.font, WColor.argb(color_b_a, color_b_r, color_b_g, color_b_b));
        // Even rows use the A pair and odd rows the B pair, e.g. index 3 gives 3 % 2 == 1 and so
        // the B backgrounds; a negative odd index gives -1 and also lands in B.
        if (index_ % 2 == 0) {
            mLabelStyle_left.background = bg_A_left_Reg;
            mLabelStyle_right.background = bg_A_right_Reg;
        } else {
            mLabelStyle_left.background = bg_B_left_Reg;
            mLabelStyle_right.background = bg_B_right_Reg;
        }

        if (mRewardItem == null) {
            left_WLabel = new WLabel("", mLabelStyle_left);
        } else {
            left_WLabel = new WLabel(mRewardItem.numText, mLabelStyle_left);
        }
        left_WLabel.setWrap(false);
        left_WLabel.setBounds(0, 0, 138, 43);
        left_WLabel.setAlignment(Align.center);
        addActor(left_WLabel);

        if (mRewardItem == null) {
            right_WLabel = new WLabel("", mLabelStyle_right);
        } else {
            right_WLabel = new WLabel(mRewardItem.contentText, mLabelStyle_right);
        }
        right_WLabel.setWrap(false);
        // Starts at x=136, overlapping the left label's 138 width by 2 px, and 136 + 580 = 716
        // fills the row exactly.
        right_WLabel.setBounds(136, 0, 580, 43);
        right_WLabel.setAlignment(Align.center);
        addActor(right_WLabel);

        // Only the first three rows get a medal, added after the labels so it draws over the left
        // one; an index above 2 gets none, and a negative index falls through to the third-place
        // medal.
        if (index_ <= 2) {
            medal_Image = new A_Image();
            medal_Image.setBounds(3, 3, 37, 37);
            if (index_ == 0) {
                medal_Image.setTextureRegion(medal_first_Reg);
            } else if (index_ == 1) {
                medal_Image.setTextureRegion(medal_second_Reg);
            } else {
                medal_Image.setTextureRegion(medal_third_Reg);
            }
            addActor(medal_Image);
        }
    }
}
