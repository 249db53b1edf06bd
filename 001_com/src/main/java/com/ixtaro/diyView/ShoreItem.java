/*
 * Builds one card in a shop strip: a fixed-size view whose background, picture, hot badge, name,
 * description and price button are placed in design pixels multiplied by ImageAdaptive's width and
 * height factors. The shared card bitmaps and digit sets come from the owning ShoreActivity, and
 * the gift picture comes from that activity's static map keyed by the gift's image resource id.
 * The description is either caller text or derived from the gift record. The price button shows
 * the needed price with a digit set picked by payment mode, and a tap that starts and ends inside
 * it hands the gift back to the activity's deal_buy.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.badlogic.common.myLog;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.gift.PropertyGiftInfo_MB;
import com.ixtaro.ui.ShoreActivity;

/***
 * 商店项目
 */
public class ShoreItem extends TorvaLix_2 {
	/**
	 * Owning activity: source of the shared card bitmaps, digit sets and picture map, and receiver
	 * of purchases.
	 */
	ShoreActivity mShoreActivity;

	/** 项目序号 */
	int index = -1;

	/** 当前项目所携带数据 */
	PropertyGiftInfo_MB mPropertyGiftInfo_MB;

	/** 三个图片资源 */
	Bitmap item_pic, item_hot;
	Drawable item_bg;

	/** 三个界面元素 */
	Sprite bg, pic, hot;

	/** 名称，说明 */
	TextSprite nameText, inforText;

	/** 数数容器 */
	Bitmap item_kudian_1, item_kudian_2;
	ShoreItemNumSprite kudianNum;

	/**
	 * Called from the price button's touch listener on a completed tap; passes this card's gift
	 * record to the activity.
	 */
	public void deal_button() {
		mShoreActivity.deal_buy(mPropertyGiftInfo_MB);
	}

	public ShoreItem(ShoreActivity mShoreActivity, int index_,
			PropertyGiftInfo_MB mPropertyGiftInfo_MB_) {
		// Empty name and content with user_mark false make the name and description come from the
		// gift record.
		this(mShoreActivity, index_, mPropertyGiftInfo_MB_, "", "", false);
	}

	public ShoreItem(ShoreActivity mShoreActivity, int index_,
			PropertyGiftInfo_MB mPropertyGiftInfo_MB_, String name,
			String content_str, boolean user_mark) {
		super(mShoreActivity);
		Context context = mShoreActivity;
		this.mShoreActivity = mShoreActivity;

		this.index = index_;
		mPropertyGiftInfo_MB = mPropertyGiftInfo_MB_;

		long index_pic = mPropertyGiftInfo_MB.dwImageRes1;
		myLog.e("zddz_001", "--ShoreItem--ShoreItem--index_pic-->>" + index_pic);

		item_pic = ShoreActivity.MemberGift_Pic_Map.get(index_pic);
		item_bg = mShoreActivity.item_bg;
		item_hot = mShoreActivity.item_hot;

		// 设置自身参数
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (302 * ImageAdaptive.Widthff),
				(int) (498 * ImageAdaptive.Heightff));
		// Only the first card gets the wider left margin (26 versus 7 design pixels), giving the
		// strip an outer inset and narrow gaps between cards.
		if (index_ == 0) {
			params.leftMargin = (int) (26 * ImageAdaptive.Widthff);
		} else {
			params.leftMargin = (int) (7 * ImageAdaptive.Widthff);
		}
		setLayoutParams(params);
		setBackgroundDrawable(null);

		// 底图
		bg = new Sprite(context);

		bg.setLayout(1, 0, (int) (1 * ImageAdaptive.Heightff),
				(int) (284 * ImageAdaptive.Widthff),
				(int) (496 * ImageAdaptive.Heightff));
		bg.setBackgroundDrawable(item_bg);
		addView(bg);

		// 图片
		pic = new Sprite(context);
		pic.setLayout(1, (int) (41 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff),
				(int) (200 * ImageAdaptive.Widthff),
				(int) (167 * ImageAdaptive.Heightff));
		pic.setImageBitmap(item_pic);
		addView(pic);

		// 热卖标签
		hot = new Sprite(context);
		hot.setLayout(1, (int) (220 * ImageAdaptive.Widthff), 0,
				(int) (82 * ImageAdaptive.Widthff),
				(int) (68 * ImageAdaptive.Heightff));
		hot.setImageBitmap(item_hot);
		addView(hot);

		// 名称
		nameText = new TextSprite(context);
		nameText.setLayout(1, (int) (15 * ImageAdaptive.Widthff),
				(int) (221 * ImageAdaptive.Heightff),
				(int) (256 * ImageAdaptive.Widthff),
				(int) (43 * ImageAdaptive.Heightff));
		nameText.setPadding(0, 0, 0, 0);
		nameText.setSingleLine();
		nameText.setGravity(Gravity.CENTER);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 32 design pixels scaled by the
		// height factor, unaffected by the system font scale.
		nameText.setTextSize(0, (24 + 8) * ImageAdaptive.Heightff);
		nameText.setTextColor(Color.argb(255, 255, 254, 179));
		if (user_mark) {
			nameText.setText(name);
		} else {
			nameText.setText(mPropertyGiftInfo_MB.szProName);
		}
		addView(nameText);

		// 说明
		inforText = new TextSprite(context);
		inforText.setPadding(0, 0, 0, 0);
		// The size has to be set here, before the paint is measured further down, or the centering
		// below would measure with the default size.
		inforText.setTextSize(0, (20 + 6) * ImageAdaptive.Heightff);
		inforText.setTextColor(Color.argb(255, 255, 255, 255));

		int inforText_x = (int) (16 * ImageAdaptive.Widthff);
		int inforText_yy = (int) (269 * ImageAdaptive.Heightff);
		int inforText_width = (int) (254 * ImageAdaptive.Widthff);
		if (user_mark) {

			inforText.setText(content_str);
			inforText.setLayout(1, inforText_x, inforText_yy,
					(int) (254 * ImageAdaptive.Widthff),
					(int) (110 * ImageAdaptive.Heightff));
			inforText.setGravity(Gravity.CENTER);

		} else {
			// Image ids from 9701 upward other than 9707 show two HTML lines, end date then
			// now_GiveKudou; 9707 shows a fixed text; any other id shows now_MeiLi as HTML.
			if (index_pic >= 9701 && index_pic != 9707) {
				inforText.setText(Html.fromHtml(new StringBuilder(
						String.valueOf(mPropertyGiftInfo_MB.now_EndDateTime)).append("<br>")
						.append(mPropertyGiftInfo_MB.now_GiveKudou).toString()));
				int width_a = DataTobyte.getWidth(
						mPropertyGiftInfo_MB.now_GiveKudou,
						inforText.getPaint());
				int xx;
				// With left gravity the view's x is shifted so the measured now_GiveKudou line
				// sits centered in the 254-unit box; a line wider than the box stays at the box's
				// left edge. Example with factor 1: width 100 gives (254 - 100) / 2 + 16 = 93.
				if (inforText_width < width_a) {
					xx = inforText_x;
				} else {
					xx = (inforText_width - width_a) / 2 + inforText_x;
				}
				inforText.setLayout(1, xx, inforText_yy,
						(int) (254 * ImageAdaptive.Widthff),
						(int) (110 * ImageAdaptive.Heightff));
				inforText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			} else {
				if (index_pic == 9707) {
					inforText.setText("可以修改昵称");
				} else {
					inforText.setText(Html
							.fromHtml(mPropertyGiftInfo_MB.now_MeiLi));
				}
				inforText.setLayout(1, inforText_x, inforText_yy,
						(int) (254 * ImageAdaptive.Widthff),
						(int) (110 * ImageAdaptive.Heightff));
				inforText.setGravity(Gravity.CENTER);
			}
		}

		addView(inforText);

		// 使用游戏豆或者游戏币购买表示
		if (mPropertyGiftInfo_MB.cbPaymentMode == 1) {

			// Payment mode 1 selects the kudian idle/pressed bitmaps and digit set; any other mode
			// uses the kudou set.
			item_kudian_1 = mShoreActivity.item_kudian_1;
			item_kudian_2 = mShoreActivity.item_kudian_2;
			kudianNum = new ShoreItemNumSprite(context,
					mShoreActivity.kudian_num_bmp);

		} else {
			item_kudian_1 = mShoreActivity.item_kudou_1;
			item_kudian_2 = mShoreActivity.item_kudou_2;
			kudianNum = new ShoreItemNumSprite(context,
					mShoreActivity.kudou_num_bmp);

		}

		kudianNum.setLayout(1, (int) (20 * ImageAdaptive.Widthff),
				(int) (365 * ImageAdaptive.Heightff),
				(int) (241 * ImageAdaptive.Widthff),
				(int) (108 * ImageAdaptive.Heightff));
		// Starts in the idle image; setNum lays the price digits over it.
		kudianNum.setImageBitmap(item_kudian_1);
		kudianNum.setNum(mPropertyGiftInfo_MB.lNeedPrice);
		addView(kudianNum);
		// 游戏豆点击
		kudianNum.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				float xx = event.getX();
				float yy = event.getY();

				// Returning true for the down event keeps this listener receiving the rest of the
				// gesture; the flag marks the press as still live.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;

					kudianNum.setImageBitmap(item_kudian_2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

					// Only a press that neither left the button nor was cancelled triggers the
					// purchase.
					if (onTouch_decide) {

						kudianNum.setImageBitmap(item_kudian_1);

						deal_button();
					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					// Dragging outside the view's bounds disarms the press and restores the idle
					// image, so lifting outside does nothing.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;

						kudianNum.setImageBitmap(item_kudian_1);

						return false;
					}

				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					// A cancelled gesture also disarms and restores the idle image without buying.
					onTouch_decide = false;

					kudianNum.setImageBitmap(item_kudian_1);

					return false;
				}
				return true;
			}
		});

	}

}
