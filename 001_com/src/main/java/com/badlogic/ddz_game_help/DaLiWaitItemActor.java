/*
 * Builds one segment of a horizontal strip from pre-split texture regions and draws it. The
 * constructor copies counts and regions from the shared DaLiWait_Group and picks a background pair
 * and a layout method by index and lastMark. It then turns the relative layout into absolute
 * positions. Each set_ method rebuilds mNumDrawList with the background first and centred digit
 * images after it. draw blits the list, and set_state_true/false swap only the background entry.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.ddz_game.DaLiWait_Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class DaLiWaitItemActor extends A_Actor {

	/**
	 * Overwritten in the constructor: 221 for the first and last segments, 206 for the rest.
	 */
	int width_self = 206;

	String KaiSai_PeopleNumber_str = "";
	int KaiSai_PeopleNumber = 48;

	int JinJi_PeopleNumber = 12;
	 
	String JinJi_PeopleNumber_str = "";

	int JueSai_LunNumber = 3;
	String JueSai_Lun_str = "";

	int num_b_reg_width = 20;
	TextureRegion[] Bar_num_b_reg = new TextureRegion[10];

	int num_a_reg_width = 13;
	TextureRegion[] Bar_num_a_reg = new TextureRegion[10];

	int numTemp;
	ArrayList<AbleDraw> mNumDrawList = new ArrayList<AbleDraw>();
	DaLiWait_Group mDaLiWait_Group;

	/** 从0开始 */
	int index;

	public DaLiWaitItemActor(int index_, boolean lastMark, int x_start,
			DaLiWait_Group mDaLiWait_Group_) {
		mDaLiWait_Group = mDaLiWait_Group_;
		index = index_;

		if (index_ == 0 || lastMark) {
			width_self = 221;
		} else {
			width_self = 206;
		}

		setBounds(x_start, 0, width_self, 162);

		KaiSai_PeopleNumber = mDaLiWait_Group.KaiSai_PeopleNumber;
		JinJi_PeopleNumber = mDaLiWait_Group.JinJi_PeopleNumber;

		JueSai_LunNumber = mDaLiWait_Group.JueSai_LunNumber;

		KaiSai_PeopleNumber_str = KaiSai_PeopleNumber + "";
		JinJi_PeopleNumber_str = JinJi_PeopleNumber + "";

		// Only segments from index 2 on get a number, one less than the index: index 2 shows 1 and
		// index 3 shows 2. Indices 0 and 1 leave the string empty.
		if (index >= 2) {
			JueSai_Lun_str = (index - 1) + "";
		}

		Bar_num_b_reg = mDaLiWait_Group.Bar_num_b_reg;

		ren_reg = mDaLiWait_Group.ren_reg;
		JueSai_reg = mDaLiWait_Group.JueSai_reg;

		GuanJu_reg = mDaLiWait_Group.GuanJu_reg;

		Bar_num_a_reg = mDaLiWait_Group.Bar_num_a_reg;

		KaiSai_reg = mDaLiWait_Group.KaiSai_reg;

		JinJi_reg = mDaLiWait_Group.JinJi_reg;

		JueSaiLast_reg = mDaLiWait_Group.JueSaiLast_reg;

		Di_reg = mDaLiWait_Group.Di_reg;

		Lun_reg = mDaLiWait_Group.Lun_reg;

		crown_reg = mDaLiWait_Group.crown_reg;

		// Index 0, and a last segment, get the same region for both states, so
		// set_state_true/false leave their look unchanged.
		if (index == 0) {
			bg_yes_reg = mDaLiWait_Group.left_yes_reg;
			bg_no_reg = mDaLiWait_Group.left_yes_reg;

			set_KaiSai();
		} else if (index == 1) {
			bg_yes_reg = mDaLiWait_Group.centre_yes_reg;
			bg_no_reg = mDaLiWait_Group.centre_no_reg;

			set_JinJi();
		} else {

			if (lastMark) {
				bg_yes_reg = mDaLiWait_Group.right_no_reg;
				bg_no_reg = mDaLiWait_Group.right_no_reg;

				set_Sai_Last();
			} else {
				bg_yes_reg = mDaLiWait_Group.centre_yes_reg;
				bg_no_reg = mDaLiWait_Group.centre_no_reg;

				set_JueSai();
			}
		}

		// Must run after the set_ call, because AbleDraw entries hold only offsets until setXY
		// adds the actor position, and draw reads the absolute x and y.
		positionChanged();
	}

	/**
	 * Centres the digits plus a 35-pixel ren_reg on x 115 rather than on half the width. For 48,
	 * width_temp is 2*20+35 = 75 and x_a starts at 115-37 = 78, so the digits land at 78 and 98
	 * and ren_reg at 118.
	 */
	public void set_KaiSai() {
		mNumDrawList.clear();
		AbleDraw mAbleDraw = new AbleDraw(bg_yes_reg, 0, 0);
		mNumDrawList.add(mAbleDraw);

		AbleDraw mAbleDraw1 = new AbleDraw(KaiSai_reg, 92, 58);
		mNumDrawList.add(mAbleDraw1);

		AbleDraw mAbleDraw2;
		AbleDraw mAbleDraw_2;

		int width_temp = num_b_reg_width * KaiSai_PeopleNumber_str.length() + 35;

		int x_a = (115 - width_temp / 2);

		for (int i = 0; i < KaiSai_PeopleNumber_str.length(); i++) {

			// Each character is parsed as a single digit to index the 0-9 region array, so a
			// negative count would fail on the '-' sign.
			numTemp = Integer.parseInt(KaiSai_PeopleNumber_str.charAt(i) + "");

			mAbleDraw_2 = new AbleDraw(Bar_num_b_reg[numTemp], x_a, 90);
			x_a += num_b_reg_width;

			mNumDrawList.add(mAbleDraw_2);
		}

		mAbleDraw2 = new AbleDraw(ren_reg, x_a, 90);

		mNumDrawList.add(mAbleDraw2);

	}

	/**
	 * Centres over the segment width instead. For 12 on a 206-wide segment, width_temp is 75 and
	 * x_a starts at (206-75)/2 = 65, so the digits sit at 65 and 85 and ren_reg at 105.
	 */
	public void set_JinJi() {
		mNumDrawList.clear();
		AbleDraw mAbleDraw = new AbleDraw(bg_no_reg, 0, 0);
		mNumDrawList.add(mAbleDraw);

		AbleDraw mAbleDraw1 = new AbleDraw(JinJi_reg, 81, 58);
		mNumDrawList.add(mAbleDraw1);

		AbleDraw mAbleDraw2;
		AbleDraw mAbleDraw_2;

		int width_temp = num_b_reg_width * JinJi_PeopleNumber_str.length() + 35;

		int x_a = ((width_self - width_temp) / 2);

		for (int i = 0; i < JinJi_PeopleNumber_str.length(); i++) {

			numTemp = Integer.parseInt(JinJi_PeopleNumber_str.charAt(i) + "");

			mAbleDraw_2 = new AbleDraw(Bar_num_b_reg[numTemp], x_a, 90);
			x_a += num_b_reg_width;

			mNumDrawList.add(mAbleDraw_2);
		}

		mAbleDraw2 = new AbleDraw(ren_reg, x_a, 90);

		mNumDrawList.add(mAbleDraw2);

	}

	/**
	 * Centres one row at y 58 made of Di_reg (22+2), 13 pixels per digit and Lun_reg (2+22). For
	 * "1" on 206 pixels, width_temp is 61, so Di_reg sits at 72, the digit at 96 and Lun_reg at
	 * 111.
	 */
	public void set_JueSai() {
		mNumDrawList.clear();
		AbleDraw mAbleDraw = new AbleDraw(bg_no_reg, 0, 0);
		mNumDrawList.add(mAbleDraw);

		AbleDraw mAbleDraw1 = new AbleDraw(JueSai_reg, 66, 98);
		mNumDrawList.add(mAbleDraw1);

		AbleDraw mAbleDraw2;
		AbleDraw mAbleDraw_2;

		int width_temp = num_a_reg_width * JueSai_Lun_str.length() + 44 + 4;

		int x_a = ((width_self - width_temp) / 2);

		mAbleDraw2 = new AbleDraw(Di_reg, x_a, 58);

		x_a += 22 + 2;

		mNumDrawList.add(mAbleDraw2);

		for (int i = 0; i < JueSai_Lun_str.length(); i++) {

			numTemp = Integer.parseInt(JueSai_Lun_str.charAt(i) + "");

			mAbleDraw_2 = new AbleDraw(Bar_num_a_reg[numTemp], x_a, 58);
			x_a += num_a_reg_width;

			mNumDrawList.add(mAbleDraw_2);
		}

		x_a += 2;
		mAbleDraw2 = new AbleDraw(Lun_reg, x_a, 58);
		x_a += 22;
		mNumDrawList.add(mAbleDraw2);

	}

	public void set_Sai_Last() {
		mNumDrawList.clear();
		AbleDraw mAbleDraw = new AbleDraw(bg_no_reg, 0, 0);
		mNumDrawList.add(mAbleDraw);

		AbleDraw mAbleDraw1 = new AbleDraw(GuanJu_reg, 66, 98);
		mNumDrawList.add(mAbleDraw1);

		AbleDraw mAbleDraw2 = new AbleDraw(JueSaiLast_reg, 68, 58);
		mNumDrawList.add(mAbleDraw2);

		// The crown at x -7 reaches past the left edge of the actor's bounds.
		AbleDraw mAbleDraw3 = new AbleDraw(crown_reg, -7, 129);
		mNumDrawList.add(mAbleDraw3);

	}

	TextureRegion ren_reg;
	TextureRegion JueSai_reg;
	TextureRegion GuanJu_reg, KaiSai_reg, JinJi_reg;
	TextureRegion JueSaiLast_reg, Di_reg, Lun_reg, crown_reg;

	TextureRegion bg_yes_reg, bg_no_reg;

	/**
	 * Entry 0 is the background in every layout, because each set_ method adds it first after
	 * clearing, so the list is never empty after construction.
	 */
	public void set_state_true() {
		mNumDrawList.get(0).NumRegion = bg_yes_reg;
	}

	public void set_state_false() {
		mNumDrawList.get(0).NumRegion = bg_no_reg;
	}

	AbleDraw mAbleDraw_temp;

	/**
	 * Tints with the actor colour times parentAlpha and draws each region at its native size,
	 * without scale or rotation.
	 */
	public void draw(Batch batch, float parentAlpha) {

		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		for (int i = 0; i < mNumDrawList.size(); i++) {

			mAbleDraw_temp = mNumDrawList.get(i);
			batch.draw(mAbleDraw_temp.NumRegion, mAbleDraw_temp.x,
					mAbleDraw_temp.y);

		}

	}

	/**
	 * Entries added by a later set_ call stay at 0,0 until this runs again.
	 */
	protected void positionChanged() {
		float Parent_x = getX();
		float Parent_y = getY();

		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDrawList.get(i).setXY(Parent_x, Parent_y);
		}
	}

	/**
	 * Holds a region, its offset inside the segment, and the absolute position that draw reads.
	 */
	class AbleDraw {

		float x, y;
		TextureRegion NumRegion;

		float x_relative, y_relative;

		public AbleDraw(TextureRegion NumRegion_, float x_relative_,
				float y_relative_) {
			NumRegion = NumRegion_;

			x_relative = x_relative_;
			y_relative = y_relative_;
		}

		public void setXY(float parentX, float parentY) {
			x = x_relative + parentX;
			y = y_relative + parentY;
		}

	}

	public void dispose() {

	}

}
