package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import com.ixtaro.diyView.CentreHeadSprite;
import com.ixtaro.diyView.UserCentreNumSprite;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;

public class UserCentreActivity extends MActivity {
	WMRelativeLayout RelativeBg;

	CentreHeadSprite headSprite;

	ImageAdaptive mImageAdaptive;

	Drawable DrawableBg;

	Bitmap title_Bmp;
	Sprite title_Image;

	Bitmap back_Bmp1, back_Bmp2;
	Sprite back_button;

	Bitmap centre_bg_bmp, content_bg_bmp;
	Sprite centre_bg;

	Bitmap chargeSprite_Bmp1, chargeSprite_Bmp2;
	Sprite chargeSprite;

	Bitmap exchangeSprite_Bmp1, exchangeSprite_Bmp2;
	Sprite exchangeSprite;

	Bitmap userSprite_Bmp1, userSprite_Bmp2;
	Sprite userSprite;

	Bitmap headSpriteBmp;

	Bitmap EyeTrueBmp, EyeFalseBmp;

	Bitmap Modify_Bmp1, Modify_Bmp2;
	Sprite nickModifySprite, sexModifySprite, areaModifySprite;

	Sprite MemberSprite;
	Bitmap[] Member = new Bitmap[4];

	Bitmap Num_pic[];
	UserCentreNumSprite kuDouNumSprite, kuDianNumSprite, yuanBaoNumSprite;

	TextSprite nickText, sexText, areaText;

	int ModifySex_mark;

	// 地区
	int index_Province;// 省的索引
	int index_City;// 市的索引

	SharedPreferences mSharedPreferences;

	/**
	 * Loads and cuts every bitmap the screen uses; must run before setView, which reads all these
	 * fields.
	 */
	private void initBitmap() {
		// The loading background is cached in ConstantPic.Bg, so only the first screen decodes it
		// and later screens reuse the same Drawable.
		if (ConstantPic.Bg == null) {
			DrawableBg = mImageAdaptive
					.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		} else {
			DrawableBg = ConstantPic.Bg;
		}

		title_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_title.png");

		{
			Bitmap back_BmpAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
			// The back sheet holds two 70x70 frames, the first at x 0 and the second at x 70.
			back_Bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 70, 70);
			back_Bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 70, 0, 70,
					70);
			// The sheet is not touched after this line, so it is recycled as soon as both frames
			// are cut.
			back_BmpAll.recycle();
		}

		// centre bg
		{
			centre_bg_bmp = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_centre_bg.png");
		}

		// charge
		{
			Bitmap chargeSprite_Bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_charge.png");
			// Two 80x66 frames side by side, matching the 80x66 size the button gets in setView.
			chargeSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(
					chargeSprite_Bmp1All, 0, 0, 80, 66);
			chargeSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(
					chargeSprite_Bmp1All, 80, 0, 80, 66);
			chargeSprite_Bmp1All.recycle();
		}

		// exchange
		{
			Bitmap exchangeSprite_Bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_exchange.png");
			exchangeSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(
					exchangeSprite_Bmp1All, 0, 0, 80, 66);
			exchangeSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(
					exchangeSprite_Bmp1All, 80, 0, 80, 66);
			exchangeSprite_Bmp1All.recycle();
		}

		// user
		{
			Bitmap userSprite_Bmp2All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_use.png");
			userSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(userSprite_Bmp2All,
					0, 0, 80, 66);
			userSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(userSprite_Bmp2All,
					80, 0, 80, 66);
			userSprite_Bmp2All.recycle();
		}

		// Modify
		{
			Bitmap nickModify_Bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_modify.png");
			Modify_Bmp1 = mImageAdaptive.CutBmp_prefer(nickModify_Bmp1All, 0,
					0, 42, 42);
			Modify_Bmp2 = mImageAdaptive.CutBmp_prefer(nickModify_Bmp1All, 42,
					0, 42, 42);
			nickModify_Bmp1All.recycle();
		}

		// member image
		{
			Bitmap MemberAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_member.png");
			int i = 0;
			// Four 86x86 frames side by side at x = 0, 86, 172, 258, so the sheet must be at least
			// 344 px wide.
			for (i = 0; i < Member.length; i++) {
				Member[i] = mImageAdaptive.CutBmp_prefer(MemberAll, i * 86, 0,
						86, 86);
			}
			MemberAll.recycle();
		}

		// content bg
		{
			content_bg_bmp = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_content_bg.png");
		}

		// number
		{
			Num_pic = new Bitmap[10];
			Bitmap numberAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/savebox_num.png");

			for (int i = 0; i < Num_pic.length; i++) {
				// Frame i sits at x = i * 18; e.g. frame 7 starts at 126, so the strip needs 180
				// px for all ten.
				Num_pic[i] = mImageAdaptive.CutBmp_prefer(numberAll, i * 18, 0,
						18, 24);
			}
			numberAll.recycle();
		}

		// eye true/false
		{
			Bitmap EyeBmpAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
			EyeTrueBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46, 46);
			EyeFalseBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46,
					46);
			EyeBmpAll.recycle();
		}

		// head image
		{
			Bitmap headBmpAll = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
			headSpriteBmp = mImageAdaptive.CutBmp_prefer(headBmpAll,
					(UserInformation.headId % 12 + 1) * 240, 0, 240, 240);
			headBmpAll.recycle();
		}
	}

	/**
	 * Lays out the screen on an 1136-wide design grid scaled by Widthff and Heightff; needs
	 * initBitmap done and mSharedPreferences set.
	 */
	private void setView() {
		RelativeBg.setBackgroundDrawable(DrawableBg);

		title_Image = new Sprite(this);
		ImageAdaptive.setRelative_View(title_Image, 0, 0, 1136
				* ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);

		back_button = new Sprite(this);
		ImageAdaptive.setBackTouchSize_aa(back_button);

		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);

		headSprite = new CentreHeadSprite(this, 1);
		ImageAdaptive.setRelative_View(headSprite, 30 * ImageAdaptive.Widthff,
				115 * ImageAdaptive.Heightff, 256 * ImageAdaptive.Widthff,
				256 * ImageAdaptive.Heightff);
		headSprite.setImageBitmap(headSpriteBmp);
		headSprite.setHeadMark(true);
		RelativeBg.addView(headSprite);

		centre_bg = new Sprite(this);
		ImageAdaptive.setRelative_View(centre_bg, 0, 83
				* ImageAdaptive.Heightff, ImageAdaptive.Widthff * 1136,
				ImageAdaptive.Heightff * 535);
		centre_bg.setImageBitmap(centre_bg_bmp);
		RelativeBg.addView(centre_bg);
		
		// Called after centre_bg is added, so whatever it adds stacks above the centre background
		// and below the buttons added next.
		setButtomView();

		chargeSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(chargeSprite, 1000
				* ImageAdaptive.Widthff, 140 * ImageAdaptive.Heightff,
				80 * ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		chargeSprite.setImageBitmap(chargeSprite_Bmp1);
		RelativeBg.addView(chargeSprite);

		exchangeSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(exchangeSprite, 1000
				* ImageAdaptive.Widthff, 215 * ImageAdaptive.Heightff,
				80 * ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
		RelativeBg.addView(exchangeSprite);

		userSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(userSprite, 1000
				* ImageAdaptive.Widthff, 289 * ImageAdaptive.Heightff,
				80 * ImageAdaptive.Widthff, ImageAdaptive.Heightff * 66);
		userSprite.setImageBitmap(userSprite_Bmp1);
		RelativeBg.addView(userSprite);

		kuDouNumSprite = new UserCentreNumSprite(this, Num_pic);
		ImageAdaptive.setRelative_View(kuDouNumSprite, 782
				* ImageAdaptive.Widthff, 167 * ImageAdaptive.Heightff,
				213 * ImageAdaptive.Widthff, 24 * ImageAdaptive.Heightff);
		RelativeBg.addView(kuDouNumSprite);

		yuanBaoNumSprite = new UserCentreNumSprite(this, Num_pic);
		ImageAdaptive.setRelative_View(yuanBaoNumSprite, 782
				* ImageAdaptive.Widthff, 241 * ImageAdaptive.Heightff,
				213 * ImageAdaptive.Widthff, 24 * ImageAdaptive.Heightff);
		RelativeBg.addView(yuanBaoNumSprite);

		kuDianNumSprite = new UserCentreNumSprite(this, Num_pic);
		ImageAdaptive.setRelative_View(kuDianNumSprite, 782
				* ImageAdaptive.Widthff, 315 * ImageAdaptive.Heightff,
				213 * ImageAdaptive.Widthff, 24 * ImageAdaptive.Heightff);
		RelativeBg.addView(kuDianNumSprite);

		// Counters are filled only after all three number sprites are built and added.
		kuDouNumSprite.setNum(UserInformation.lKuDouCo);
		yuanBaoNumSprite.setNum(UserInformation.yuanBaoNum);
		kuDianNumSprite.setNum(UserInformation.lKuDianCo);

		nickModifySprite = new Sprite(this);
		ImageAdaptive.setRelative_View(nickModifySprite, 600
				* ImageAdaptive.Widthff, 145 * ImageAdaptive.Heightff,
				72 * ImageAdaptive.Widthff, 72 * ImageAdaptive.Heightff);
		nickModifySprite.setImageBitmap(Modify_Bmp1);
		// The 15 px padding on each side of the 72 px box leaves 42 px, the size of a Modify
		// frame, while the whole 72 px box still takes touches.
		nickModifySprite.setPadding((int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff),
				(int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff));
		RelativeBg.addView(nickModifySprite);

		sexModifySprite = new Sprite(this);
		ImageAdaptive.setRelative_View(sexModifySprite, 600
				* ImageAdaptive.Widthff, 219 * ImageAdaptive.Heightff,
				72 * ImageAdaptive.Widthff, 72 * ImageAdaptive.Heightff);
		sexModifySprite.setImageBitmap(Modify_Bmp1);
		sexModifySprite.setPadding((int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff),
				(int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff));
		RelativeBg.addView(sexModifySprite);

		areaModifySprite = new Sprite(this);
		ImageAdaptive.setRelative_View(areaModifySprite, 600
				* ImageAdaptive.Widthff, 293 * ImageAdaptive.Heightff,
				72 * ImageAdaptive.Widthff, 72 * ImageAdaptive.Heightff);
		areaModifySprite.setImageBitmap(Modify_Bmp1);
		areaModifySprite.setPadding((int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff),
				(int) (15 * ImageAdaptive.Widthff),
				(int) (15 * ImageAdaptive.Heightff));
		RelativeBg.addView(areaModifySprite);

		// member
		{
			MemberSprite = new Sprite(this);
			ImageAdaptive.setRelative_View(MemberSprite, 208
					* ImageAdaptive.Widthff, 294 * ImageAdaptive.Heightff,
					86 * ImageAdaptive.Widthff, 86 * ImageAdaptive.Heightff);
			RelativeBg.addView(MemberSprite);

			// Only MemberOrder 1, 2, 3 and 8 map to frames 0 to 3; any other value leaves
			// MemberSprite without an image.
			if (UserInformation.MemberOrder == 1)
				MemberSprite.setImageBitmap(Member[0]);
			else if (UserInformation.MemberOrder == 2)
				MemberSprite.setImageBitmap(Member[1]);
			else if (UserInformation.MemberOrder == 3)
				MemberSprite.setImageBitmap(Member[2]);
			else if (UserInformation.MemberOrder == 8)
				MemberSprite.setImageBitmap(Member[3]);
		}

		// One shared left edge, width and height keep the nick, sex and area rows aligned.
		int left_nickText = (int) (375 * ImageAdaptive.Widthff);
		int width_nickText = (int) (239 * ImageAdaptive.Widthff);
		int height_nickText = (int) (29 * ImageAdaptive.Heightff);
		int Color_nick = Color.argb(255, 114, 49, 29);

		{
			nickText = new TextSprite(this);
			ImageAdaptive.setRelative_View(nickText, left_nickText,
					168 * ImageAdaptive.Heightff, width_nickText,
					height_nickText);
			nickText.setPadding(0, 0, 0, 0);
			nickText.setSingleLine();
			nickText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			// Text size is in raw pixels scaled by Heightff, so it follows the same factor as the
			// row height.
			nickText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23
					* ImageAdaptive.Heightff);
			nickText.setTextColor(Color_nick);
			nickText.setText(UserInformation.Nick);
			RelativeBg.addView(nickText);
		}

		{
			sexText = new TextSprite(this);
			ImageAdaptive.setRelative_View(sexText, left_nickText,
					243 * ImageAdaptive.Heightff, width_nickText,
					height_nickText);
			sexText.setPadding(0, 0, 0, 0);
			sexText.setSingleLine();
			sexText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			sexText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23
					* ImageAdaptive.Heightff);
			sexText.setTextColor(Color_nick);
			// ModifySex_mark starts equal to the stored sex; 0 shows 男 and every other value shows
			// 女.
			ModifySex_mark = UserInformation.sex;
			if (UserInformation.sex == 0)
				sexText.setText("男");
			else
				sexText.setText("女");
			RelativeBg.addView(sexText);
		}

		{
			areaText = new TextSprite(this);
			ImageAdaptive.setRelative_View(areaText, left_nickText,
					317 * ImageAdaptive.Heightff, -2, height_nickText);
			areaText.setPadding(0, 0, 0, 0);
			areaText.setSingleLine();
			areaText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			areaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23
					* ImageAdaptive.Heightff);
			areaText.setTextColor(Color_nick);
			RelativeBg.addView(areaText);

			index_Province = mSharedPreferences.getInt(
					"Prefer_user_province_index", -1);
			index_City = mSharedPreferences.getInt("Prefer_user_city_index", -1);

			// If either saved index is missing, both fall back to 0 and the area shows blank; the
			// saved city text is read only when both indices exist.
			if (index_Province == -1 || index_City == -1) {
				index_Province = 0;
				index_City = 0;

				areaText.setText("");
			} else {
				areaText.setText(mSharedPreferences.getString(
						"Prefer_user_city_str", ""));
			}
		}
	}

}
