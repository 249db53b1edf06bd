/*
 * Shows a first-charge reward popup on top of the hall activity. It has a tinted full-screen
 * backdrop, a content panel with up to six reward tiles taken from the static
 * FirstChargeReward_List, a claim button and a close button. Claiming sends an HTTP request on a
 * worker thread and passes the response to the activity's toMessage under code 100045.
 * deal_FirstCharge_net_back reads a message holding the response text under "ReString" and a
 * success flag in arg2, then parses the JSON status and updates shared user and inventory fields.
 * It then swaps the panel for a FirstChargeRewardShow summary, shows a toast, or opens the charge
 * activity. Tapping a tile opens a lazily built info overlay, and several bitmaps are cached on
 * activity fields so later popups reuse them.
 */
package com.ixtaro.diyView;

import static TorvaLix.frame.ImageAdaptive.Heightff;
import static TorvaLix.frame.ImageAdaptive.Recycle;
import static TorvaLix.frame.ImageAdaptive.TextHeightPer;
import static TorvaLix.frame.ImageAdaptive.Widthff;
import static TorvaLix.frame.ImageAdaptive.targetHeight;
import static TorvaLix.frame.ImageAdaptive.targetWidth;

import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.MiaoBianTextSprite;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.Sprite_dr;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Message;
import android.text.Html;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brinoto.gift.GiftDataCommon;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.ui.BackPackActivity;
import com.ixtaro.ui.ChargeActivity;
import com.ixtaro.ui.StartHallActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FirstChargeView extends Layer {
	StartHallActivity myStartHallActivity;
	Context myContext;
	public ImageAdaptive mImageAdaptive;
	HallRelativeLayout RelativeBg;

	/**
	 * Shared by every instance and read only once, by setItemData in the constructor, so it must
	 * be filled before a FirstChargeView is created; later changes do not update an existing
	 * popup.
	 */
	public static ArrayList<FirstChargeDataItem> FirstChargeReward_List = new ArrayList<FirstChargeDataItem>();
	public static String YuanBaoTimeStr = "";

	Drawable content_bg;
	Sprite BgSprite;
	Layer contentSprite;
	Bitmap item_bg_bmp;
	Bitmap item_bottom_bmp;

	NinePatchDrawable yuanbaoTimeview_bg_dr;
	Sprite_dr yuanbaoTimeview_bg;
	Bitmap yuanbaoTimeview_bg_bmp;
	TorvaLix_2 yuanbaoTimeviewParent;

	Bitmap yuanbaoTimeLine_Bmp;
	Sprite yuanbaoTimeLine;
	TextSprite yuanbaoTimeLimit;

	MiaoBianTextSprite yuanbaoTimeName;
	MyScrollView ScrollView_Text;
	TextSprite ScrollView_Text_content;

	Bitmap GetDo_bmp1, GetDo_bmp2;

	Sprite GetDoSprite;
	Bitmap close_bmp1, close_bmp2;
	Sprite closeSprite;

	/**
	 * Each matrix maps one kind of icon bitmap into a tile and is shared by all tiles of that
	 * kind, so none may be changed per tile. postTranslate runs after postScale, so its offsets
	 * are raw pixels, not design units.
	 */
	Matrix MatrixScale_normal = new Matrix();
	Matrix MatrixScale_gift = new Matrix();
	Matrix MatrixScale_kudou = new Matrix();
	Matrix MatrixScale_nick = new Matrix();
	Matrix MatrixScale_yuanbao = new Matrix();
	Matrix MatrixScale_rotate = new Matrix();

	PaintFlagsDrawFilter DrawFilter_normal;

	/**
	 * Y of the count label under each tile, already scaled to screen pixels, unlike Item_Width
	 * below, which stays in design units until setItemData multiplies it.
	 */
	float numTextSpr_y = 390 * Heightff;

	float Item_Width_real = 105 * Widthff;
	float Item_Height_real = 107 * Heightff;
	float Item_Y_real = 316 * Heightff;

	float Item_Width = 105;
	// 起始X
	float[] Item_X = new float[] { 500f, 445f, 405f, 372f, 356f, 338f };
	// 间隔x
	float[] Item_Space = new float[] { 0f, 29f, 29f, 29f, 16f, 4f };
	GiftItem[] GiftItem_Array;

	FirstChargeRewardShow mFirstRewardShow;
	float show_numTextSpr_y = 314 * Heightff;

	int yuanbaoTimeLimit_PaddingRight;

	/**
	 * Maximum width shared by the info overlay's scroll area and its body text, so both wrap at
	 * the same edge.
	 */
	int yuanbaoTimeLimit_width = (int) (738 * Widthff);

	public FirstChargeView(StartHallActivity myStartHallActivity_,
			Context context, ImageAdaptive mImageAdaptive_,
			HallRelativeLayout RelativeBg_) {
		super(context);
		myStartHallActivity = myStartHallActivity_;
		mImageAdaptive = mImageAdaptive_;
		RelativeBg = RelativeBg_;
		myContext = context;

		// Turns on anti-aliasing and bitmap filtering for the canvases that draw scaled bitmaps in
		// the tile and summary classes.
		DrawFilter_normal = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		// Maps design coordinates onto the screen. Every hand-drawn background in the nested
		// classes concatenates it before drawing at design offsets.
		MatrixScale_normal.postScale(Widthff, Heightff);

		// Icons are taken as 178x140 design sources (160x160 for the kudou one) and scaled to fit
		// the tile, e.g. a gift icon ends up 100x79 design units wide and high, then shifted 3 and
		// 9 pixels.
		MatrixScale_gift.postScale(100 * Widthff / 178, 79 * Heightff / 140);
		MatrixScale_gift.postTranslate(3, 9);

		MatrixScale_kudou.postScale(90 * Widthff / 160, 90 * Heightff / 160);
		MatrixScale_kudou.postTranslate(7, 16);

		MatrixScale_nick.postScale(96 * Widthff / 178, 76 * Heightff / 140);
		MatrixScale_nick.postTranslate(6, 12);

		MatrixScale_yuanbao.postScale(111 * Widthff / 178, 88 * Heightff / 140);
		MatrixScale_yuanbao.postTranslate(-4, 6);

		// The fallback icon is first rotated -15 degrees about the source centre (89, 70, from
		// integer division), then scaled and shifted like the others.
		MatrixScale_rotate.postRotate(-15, 178 / 2, 140 / 2);
		MatrixScale_rotate.postScale(96 * Widthff / 178, 76 * Heightff / 140);
		MatrixScale_rotate.postTranslate(10, 16);

		// Order matters: initView uses bitmaps set by initBitmap, and setItemData adds tiles into
		// contentSprite, which initView creates.
		initBitmap();
		initView();

		setItemData();
	}

	public void initBitmap() {
		// The item background and bottom bitmaps are loaded only once and kept on the activity, so
		// later popups reuse them and this view's recycle leaves them alone.
		content_bg = mImageAdaptive
				.getDrawableFromAssetsDirectory("pic_hall/firstcharge/first_bg.png");

		if (myStartHallActivity.NewGift_itemBg_bmp == null)
			myStartHallActivity.NewGift_itemBg_bmp = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/firstcharge/iten_bg.png");

		item_bg_bmp = myStartHallActivity.NewGift_itemBg_bmp;

		if (myStartHallActivity.NewGift_itemBottom_bmp == null)
			myStartHallActivity.NewGift_itemBottom_bmp = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/firstcharge/item_bottom.png");

		item_bottom_bmp = myStartHallActivity.NewGift_itemBottom_bmp;

		// The claim button's normal and pressed images are borrowed from the activity, not loaded
		// here.
		GetDo_bmp1 = myStartHallActivity.Sign_GetDo_bmp1;
		GetDo_bmp2 = myStartHallActivity.Sign_GetDo_bmp2;

		// The close sheet holds two 58x58 frames side by side: normal at x 0 and pressed at x 58.
		// The sheet is recycled as soon as both frames are cut, and only the cut frames are kept.
		Bitmap BmpAll = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/start_hd_close.png");
		close_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 58, 58);
		close_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 58, 0, 58, 58);
		BmpAll.recycle();
	}

	public void initView() {

		setFocusable(true);
		setFocusableInTouchMode(true); // 设置触屏

		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(
				targetWidth, targetHeight);
		setLayoutParams(Params_this);

		// The backdrop is child 0. deal_show and setAddAnima insert at index 1, so they rely on it
		// staying first.
		BgSprite = new Sprite(myContext);
		BgSprite.setLayout(2, 0, 0, targetWidth, targetHeight);
		BgSprite.setBackgroundColor(myStartHallActivity.bg_color);
		this.addView(BgSprite);

		// A tap anywhere outside the panel closes the popup.
		BgSprite.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				RemoveView();
			}
		});

		// Panel 1044x577 design units, offset 57 from the left. All buttons, tiles and count
		// labels are its children, so removing it hides them together.
		contentSprite = new Layer(myContext);
		contentSprite.setLayout(2, 57 * Widthff, 0, 1044 * Widthff, 577
				* Heightff);
		contentSprite.setBackgroundDrawable(content_bg);
		this.addView(contentSprite);

		// swallow clicks so they don't reach the background
		contentSprite.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}
		});

		GetDoSprite = new Sprite(myContext);
		GetDoSprite.setLayout(2, 371 * Widthff, 443 * Heightff, 273 * Widthff,
				119 * Heightff);
		GetDoSprite.setImageBitmap(GetDo_bmp1);
		contentSprite.addView(GetDoSprite);

		// Press-state machine: DOWN arms the button and shows the pressed image. MOVE outside the
		// view bounds, or CANCEL, disarms it, restores the normal image and stops consuming. UP
		// fires the claim only while still armed, so dragging off the button cancels it.
		GetDoSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					GetDoSprite.setImageBitmap(GetDo_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						GetDoSprite.setImageBitmap(GetDo_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					GetDoSprite.setImageBitmap(GetDo_bmp1);
					return false;
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& onTouch_decide) {
					GetDoSprite.setImageBitmap(GetDo_bmp1);
					deal_FirstCharge_net();
				}

				return true;
			}
		});

		// Same press handling as the claim button, except that release closes the popup.
		closeSprite = new Sprite(myContext);
		closeSprite.setLayout(2, 863 * Widthff, 63 * Heightff, 58
				* Widthff, 58 * Heightff);
		closeSprite.setImageBitmap(close_bmp1);
		contentSprite.addView(closeSprite);

		closeSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					closeSprite.setImageBitmap(close_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						closeSprite.setImageBitmap(close_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					closeSprite.setImageBitmap(close_bmp1);
					return false;
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& onTouch_decide) {
					closeSprite.setImageBitmap(close_bmp1);
					RemoveView();
				}
				return true;
			}
		});
	}

	public void setItemData() {
		// With an empty list no tiles are made and GiftItem_Array stays null;
		// FirstChargeRewardShow checks for that before building its items.
		int num = FirstChargeReward_List.size();
		if (num == 0)
			return;

		// Counts 1 to 6 are used as they are. Larger counts are clipped to 6, so Item_X and
		// Item_Space are always indexed 0 to 5 and extra list entries are ignored.
		if (num == 1 || num == 2 || num == 3 || num == 4 || num == 5 || num == 6) {
		} else if (num > 6) {
			num = 6;
		}

		float Item_first_X = Item_X[num - 1];
		float Item_Space_real = Item_Space[num - 1];

		GiftItem_Array = new GiftItem[num];
		for (int i = 0; i < GiftItem_Array.length; i++) {
			FirstChargeDataItem mSignDataItem = FirstChargeReward_List.get(i);

			GiftItem_Array[i] = new GiftItem(myContext);
			GiftItem_Array[i].gift_bmp = getGoods_Pic(mSignDataItem.getType());
			GiftItem_Array[i].gift_Matrix = getGift_Matrix(mSignDataItem
					.getType());

			// X is computed in design units and then scaled, e.g. tile 2 of 3 is (105 + 29) * 1 +
			// 405 = 539 times Widthff. Y, width and height are already scaled fields.
			GiftItem_Array[i].setLayout(
					2,
					((Item_Width + Item_Space_real) * i + Item_first_X) * Widthff,
					Item_Y_real, Item_Width_real, Item_Height_real);
			contentSprite.addView(GiftItem_Array[i]);

			// setNum places its label using this tile's layout, so it has to come after setLayout.
			// The raw count string is kept in num for updateGiftNum and the summary text.
			GiftItem_Array[i].setNum(mSignDataItem.getNum());
			GiftItem_Array[i].id = mSignDataItem.getType();
			GiftItem_Array[i].num = mSignDataItem.getNum();
		}

	}

	/**
	 * 获取道具的图片
	 */
	public Bitmap getGoods_Pic(long PropID) {
		// Bitmaps are cached on the activity by id. On a miss, the folder is chosen by id range:
		// 9301 to 9313 load gift_(last two digits minus 1), so 9305 gives gift_4.png; 101 to 106
		// load h_<id>.png; anything else loads b_<id>.png. The loaded result is stored back in the
		// cache.
		Bitmap mBitmap_temp = myStartHallActivity.mId_Bitmap.get(PropID);

		if (mBitmap_temp == null) {
			if (PropID >= 9301 && PropID <= 9313) {
				mBitmap_temp = mImageAdaptive
						.getBitmapFromAssetsDirectory("pic_hall/gift/gift_"
								+ ((PropID % 100) - 1) + ".png");
			} else if (PropID >= 101 && PropID <= 106) {
				mBitmap_temp = mImageAdaptive
						.getBitmapFromAssetsDirectory("pic_hall/huafei/h_"
								+ PropID + ".png");
			} else {
				mBitmap_temp = mImageAdaptive
						.getBitmapFromAssetsDirectory("pic_hall/beibao/b_"
								+ PropID + ".png");
			}

			myStartHallActivity.mId_Bitmap.put(PropID, mBitmap_temp);
		}
		return mBitmap_temp;
	}

	public Matrix getGift_Matrix(long PropID) {
		// Only the kudou (10001), nick (9707) and yuanbao (8001) ids and the 9301 to 9313 range
		// get their own matrix; every other id gets the rotated one.
		if (PropID >= 9301 && PropID <= 9313) {
			return MatrixScale_gift;
		} else if (PropID == 10001) {
			return MatrixScale_kudou;
		} else if (PropID == 9707) {
			return MatrixScale_nick;
		} else if (PropID == 8001) {
			return MatrixScale_yuanbao;
		} else {
			return MatrixScale_rotate;
		}
	}

	public void init_yuanbaoTimeview() {
		// The card background comes from an app resource with a fixed id and is wrapped as a
		// nine-patch, so it can stretch to the card size without distorting its borders.
		yuanbaoTimeview_bg_bmp = mImageAdaptive.getSystemBitmapBgId(
				getResources(), 2130837504);

		yuanbaoTimeview_bg_dr = mImageAdaptive
				.getNinePatchDrawable(yuanbaoTimeview_bg_bmp);

		yuanbaoTimeLine_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_line.png");

		// Full-screen parent with a translucent black tint (alpha 60). Motion event splitting is
		// enabled on it through the MyView helper.
		yuanbaoTimeviewParent = new TorvaLix_2(myContext);
		yuanbaoTimeviewParent
				.setLayout(2, 0, 0, targetWidth, targetHeight);
		yuanbaoTimeviewParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(yuanbaoTimeviewParent);

		yuanbaoTimeview_bg = new Sprite_dr(myContext,
				yuanbaoTimeview_bg_dr);

		// On screens scaled down (Heightff below 1), the card spans design y 106 to 498, a height
		// of 392. Otherwise it starts at 129 with height 369. For example, Heightff 0.5 gives top
		// 53 and height 196.
		if (Heightff < 1) {
			float top_aa = 106 * Heightff;
			float bottom_aa = 498 * Heightff;
			yuanbaoTimeview_bg.setLayout(1, 132 * Widthff, top_aa, 869
					* Widthff, bottom_aa - top_aa);
		} else {
			yuanbaoTimeview_bg.setLayout(1, 132 * Widthff, 129 * Heightff,
					869 * Widthff, 369 * Heightff);
		}

		yuanbaoTimeview_bg.setBackgroundDrawable(null);
		yuanbaoTimeviewParent.addView(yuanbaoTimeview_bg);

		yuanbaoTimeLine = new Sprite(myContext);
		yuanbaoTimeLine.setLayout(1, 182 * Widthff, 222 * Heightff,
				773 * Widthff, 2 * Heightff);
		yuanbaoTimeLine.setImageBitmap(yuanbaoTimeLine_Bmp);
		yuanbaoTimeviewParent.addView(yuanbaoTimeLine);

		// Title drawn with an outline of the given colour and stroke width; the outline text is
		// set along with the normal text so both show the same string.
		yuanbaoTimeName = new MiaoBianTextSprite(myContext, Color.argb(255, 255,
				251, 205), (int) (4 * Heightff));
		yuanbaoTimeName.setLayout(1, (int) (197 * Widthff),
				(int) (172 * Heightff), (int) (739 * Widthff),
				(int) (49 * Heightff));
		yuanbaoTimeName.setTextSize(0, 33 * Heightff);
		yuanbaoTimeName.setTextColor(Color.argb(255, 153, 0, 0));
		yuanbaoTimeName.setPadding(0, 0, 0, 0);
		yuanbaoTimeName.setGravity(Gravity.CENTER);
		yuanbaoTimeName.setText("元宝");
		yuanbaoTimeName.setMiaoBianText("元宝");
		yuanbaoTimeviewParent.addView(yuanbaoTimeName);

		ScrollView_Text = new MyScrollView(myContext);
		ImageAdaptive.setFrameLayout(ScrollView_Text, (int) (198 * Widthff),
				(int) (222 * Heightff), yuanbaoTimeLimit_width,
				(int) (210 * Heightff));
		ScrollView_Text.setBackgroundDrawable(null);
		ScrollView_Text.setPadding(0, 0, 0, 0);

		ScrollView_Text_content = new TextSprite(myContext);
		ImageAdaptive.setFrameLayout(ScrollView_Text_content, 0, 0,
				yuanbaoTimeLimit_width, FrameLayout.LayoutParams.WRAP_CONTENT);
		ScrollView_Text_content.setGravity(Gravity.LEFT);
		ScrollView_Text_content.setTextSize(0, 28 * TextHeightPer);
		ScrollView_Text_content.setTextColor(Color.argb(255, 64, 68, 120));
		ScrollView_Text_content.setLineSpacing(6 * Heightff, 1);
		ScrollView_Text.addView(ScrollView_Text_content);

		// The third layout argument is the frame gravity; 1 is Gravity.CENTER_HORIZONTAL, so the
		// body box is centred across the screen, while setMaxWidth stops it growing past the
		// scroll area width.
		yuanbaoTimeLimit = new TextSprite(myContext);

		FrameLayout.LayoutParams param_yuanbaoTimeLimit = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, (int) (210 * Heightff), 1);
		param_yuanbaoTimeLimit.topMargin = (int) (222 * Heightff);
		yuanbaoTimeLimit.setLayoutParams(param_yuanbaoTimeLimit);
		yuanbaoTimeLimit.setMaxWidth(yuanbaoTimeLimit_width);

		yuanbaoTimeLimit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		yuanbaoTimeLimit.setTextSize(0, 28 * TextHeightPer);
		yuanbaoTimeLimit.setTextColor(Color.argb(255, 64, 68, 120));
		yuanbaoTimeLimit.setLineSpacing(2 * Heightff, 1);

		yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);

		// A tap on the tinted area closes the overlay. The empty listener on the card below
		// consumes taps on the card so they do not close it.
		yuanbaoTimeviewParent.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				remove_yuanbaoTimeview();
			}
		});

		yuanbaoTimeview_bg.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Builds the overlay on first use, then fills the title and the HTML body. Each addView is
	 * guarded by indexOfChild because adding a view that already has a parent throws
	 * IllegalStateException, so repeated calls only replace the text.
	 */
	public void add_yuanbaoTimeview(String title_str, String text_str) {
		if (yuanbaoTimeviewParent == null) {
			init_yuanbaoTimeview();
		}

		yuanbaoTimeName.setText(title_str);
		yuanbaoTimeName.setMiaoBianText(title_str);
		yuanbaoTimeLimit.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		yuanbaoTimeLimit.setText(Html.fromHtml(text_str));

		// The body is shown through yuanbaoTimeLimit, so the scroll view is taken out if it is
		// present.
		if (yuanbaoTimeviewParent.indexOfChild(ScrollView_Text) != -1)
			yuanbaoTimeviewParent.removeView(ScrollView_Text);

		if (yuanbaoTimeviewParent.indexOfChild(yuanbaoTimeLimit) == -1)
			yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);

		if (indexOfChild(yuanbaoTimeviewParent) == -1)
			this.addView(yuanbaoTimeviewParent);
	}

	/**
	 * Returns true only when the overlay existed and was attached, and in that case removes it.
	 */
	public boolean remove_yuanbaoTimeview() {
		if (yuanbaoTimeviewParent != null
				&& indexOfChild(yuanbaoTimeviewParent) != -1) {
			this.removeView(yuanbaoTimeviewParent);
			return true;
		}

		return false;
	}

	/**
	 * Maps a goods id to a display name and an HTML or plain description. Ids with no branch leave
	 * both null, and then no overlay is shown.
	 */
	public void add_GoodsHint(long id) {
		String name = null;
		String text_str = null;

		if (id == 9301) {
			name = "鲜花";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			text_str = "<font color = #48f54e>增加</font>1点魅力";
		} else if (id == 9302) {
			name = "鸡蛋";

			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			text_str = "<font color = #48f54e>减少</font>1点魅力";
		} else if (id == 9304) {
			name = "香吻";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>增加</font>2点魅力";
		} else if (id == 9312) {
			name = "手雷";

			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			text_str = "<font color = #48f54e>减少</font>111点魅力";
		} else if (id == 9310) {
			name = "砖头";

			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			text_str = "<font color = #48f54e>减少</font>10点魅力";
		}
		else if (id == 101) {
			name = "1元话费券";
			text_str = "5张1元话费券自动合成1张5元话费卡";
		} else if (id == 102) {
			name = "5元话费卡";
			text_str = "可向手机号充值5元话费，24小时内到账";
		} else if (id == 103) {
			name = "10元话费卡";
			text_str = "可向手机号充值10元话费，24小时内到账";
		} else if (id == 104) {
			name = "20元话费卡";
			text_str = "可向手机号充值20元话费，24小时内到账";
		} else if (id == 105) {
			name = "50元话费卡";
			text_str = "可向手机号充值50元话费，24小时内到账";
		} else if (id == 106) {
			name = "100元话费卡";
			text_str = "可向手机号充值100元话费，24小时内到账";
		}
		else if (id == 10001) {
			name = "酷豆";
			text_str = "用于进行酷豆场游戏和报名比赛门票";
		} else if (id == 8001) {
			name = "元宝";
			text_str = "可以通过“元宝兑换”兑换会员，话费和实物";
		} else if (id == 8002) {
			name = "白银卡";
			text_str = "用于参加比赛的门票";
		} else if (id == 9707) {
			name = "改昵称";
			text_str = "用于修改您在游戏中的昵称";
		}

		if (name != null && text_str != null) {
			add_yuanbaoTimeview(name, text_str);
		}
	}

	public void deal_FirstCharge_net() {
		// The progress indicator stays up until deal_FirstCharge_net_back dismisses it.
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...", true);

		new Thread() {
			public void run() {
				try {
					// The network call runs off the UI thread, and its result goes back only
					// through toMessage, so no view is touched from this thread.
					myStartHallActivity.recycleHttp();

					String pid = ImageAdaptive.get_pid();

					String url_prefix = "http://www.game-hall.example/MiniPhone/WebInterface";
					String url_send = url_prefix
							+ "/Mobile/Activity/UserChargeIn_Command.ashx?"
							+ "GetType=UserFirstCharge" + "&pid="
							+ pid
							+ "&urlkey=YOUR_URL_KEY";

					String ResultString = myStartHallActivity
							.deal_send_net_get(url_send);

					myLog.i("zddz_001",
							"--FirstChargeView--deal_FirstCharge_net--ResultString-->>"
									+ ResultString);

					// Flag 1 means a response string was received. Any exception sends "no_200"
					// with flag 0, which the back handler turns into the submit-failed toast.
					myStartHallActivity.toMessage(ResultString, 100045, 1);
				} catch (Exception e) {
					myStartHallActivity.toMessage("no_200", 100045, 0);
					e.printStackTrace();

					myLog.e("zddz_001",
							"--FirstChargeView--deal_FirstCharge_net--Exception-->>"
									+ e);
				}
			}
		}.start();
	}

	public void deal_FirstCharge_net_back(Message msg) {
		// A missing "ReString" key gives "0", which fails parsing and leads to the parse-failed
		// toast, not a crash.
		String back_str = msg.getData().getString("ReString", "0");
		int code_back = msg.arg2;

		if (code_back == 1) {
			FC_BackData mFC_BackData = null;
			try {
				mFC_BackData = parseDataFromJson(back_str);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (mFC_BackData == null) {
				myStartHallActivity.WToast.makeText(myStartHallActivity,
						"返回数据解析失败", 5 * 1000, 1).show();
			} else {
				// Status 0 is success: the new kudou and yuanbao totals from the server replace
				// the local ones, the backpack is flagged for refresh, the kudou display is
				// updated if present, and the reward summary is played. Status 1 means already
				// claimed; 2 opens the charge activity and finishes this one; -1, -2 and any other
				// value show distinct failure toasts.
				if (mFC_BackData.status == 0) {
					UserInformation.lKuDouCo = mFC_BackData.Kudou;
					UserInformation.yuanBaoNum = mFC_BackData.YuanBao;
					BackPackActivity.UpdateMark = true;
					if (myStartHallActivity.kuDouSprite != null) {
						myStartHallActivity.kuDouSprite
								.setKouDou(UserInformation.lKuDouCo);
					}

					deal_show();
				} else if (mFC_BackData.status == 1) {
					myStartHallActivity.WToast.makeText(myStartHallActivity,
							"您已经领取了首充奖励", 5 * 1000, 1).show();
				} else if (mFC_BackData.status == 2) {
					ChargeActivity.EnterMark = 1;
					ChargeActivity.ViewMark = 1;
					Intent intent = new Intent(myStartHallActivity,
							ChargeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStartHallActivity.startActivity(intent);
					myStartHallActivity.finish();

					System.gc();
				} else if (mFC_BackData.status == -1) {
					myStartHallActivity.WToast.makeText(myStartHallActivity,
							"领取失败", 5 * 1000, 1).show();
				} else if (mFC_BackData.status == -2) {
					myStartHallActivity.WToast.makeText(myStartHallActivity,
							"领取失败-2", 5 * 1000, 1).show();
				} else {
					myStartHallActivity.WToast.makeText(myStartHallActivity,
							"领取失败-3", 5 * 1000, 1).show();
				}
			}
		} else {
			// 提交数据失败
			myStartHallActivity.WToast.makeText(myStartHallActivity, "提交数据失败",
					5 * 1000, 1).show();
		}

		// Runs after every branch, including the one that finishes the activity, so the progress
		// indicator is always dismissed once a result message is handled.
		myStartHallActivity.ProgressBarDismiss();

	}

	public FC_BackData parseDataFromJson(String jsonData) {
		// A bare object is wrapped so that objects and arrays parse the same way, e.g.
		// {"status":0} becomes [{"status":0}]. Only the first element is returned. A JSON error or
		// an empty array gives null, and the caller turns that into the parse-failed toast.
		if (!jsonData.startsWith("[")) {
			jsonData = "[" + jsonData + "]";
		}

		myLog.i("zddz_001",
				"--FirstChargeView--parseDataFromJson--jsonData_new-->>"
						+ jsonData);

		Type listType = new TypeToken<ArrayList<FC_BackData>>() {
		}.getType();

		Gson gson = new Gson();

		ArrayList<FC_BackData> mVipBackDataList_aa = null;
		try {
			mVipBackDataList_aa = gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mVipBackDataList_aa != null && mVipBackDataList_aa.size() > 0) {
			myLog.e("zddz_001",
					"--FirstChargeView--parseDataFromJson--SignDataItem_list.size()-->>"
							+ mVipBackDataList_aa.size());

			for (int i = 0; i < mVipBackDataList_aa.size(); i++) {
				FC_BackData mSignDataItem = mVipBackDataList_aa.get(i);
				myLog.e(
						"zddz_001",
						"--FirstChargeView--parseDataFromJson--"
								+ i
								+ "--mSignDataItem.status-->>"
								+ mSignDataItem.status);
				myLog.e(
						"zddz_001",
						"--FirstChargeView--parseDataFromJson--"
								+ i
								+ "--mSignDataItem.Kudou-->>"
								+ mSignDataItem.Kudou);
				myLog.e(
						"zddz_001",
						"--FirstChargeView--parseDataFromJson--"
								+ i
								+ "--mSignDataItem.YuanBao-->>"
								+ mSignDataItem.YuanBao);
			}

			return mVipBackDataList_aa.get(0);
		}

		myLog.e("zddz_001",
				"--FirstChargeView--parseDataFromJson--解析失败-->>");
		myLog.e("zddz_001",
				"--FirstChargeView--parseDataFromJson--解析失败-->>");
		return null;
	}

	public void deal_show() {
		// Clears any running panel animation first, so a new fade does not stack on an unfinished
		// one.
		if (contentSprite.getAnimation() != null)
			contentSprite.clearAnimation();

		// The summary is built only once per popup. Its constructor adds the rewards to the
		// inventory counters, so reusing it keeps them from being counted twice.
		if (mFirstRewardShow == null) {
			mFirstRewardShow = new FirstChargeRewardShow(myContext);
		}

		if (indexOfChild(mFirstRewardShow) == -1) {
			// Index 1 puts the summary just above the backdrop (index 0) and beneath the panel
			// while the panel fades and shrinks away over it.
			this.addView(mFirstRewardShow, 1);
		}

		Animation AlphaAnima = new AlphaAnimation(1.0f, 0.0f);
		Animation ScaleAnima = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AnimationSet mAnimationSet = new AnimationSet(true);
		mAnimationSet.addAnimation(AlphaAnima);
		mAnimationSet.addAnimation(ScaleAnima);
		ScaleAnima.setDuration(350);

		AlphaAnima.setFillEnabled(true);
		AlphaAnima.setFillAfter(true);
		AlphaAnima.setFillBefore(true);
		AlphaAnima.setDuration(350);
		AlphaAnima.setInterpolator(new NoInterpolator());
		// Fill-after keeps the panel invisible at the end of the fade until it is actually removed
		// here. The removal is guarded by indexOfChild in case the panel is already gone.
		AlphaAnima.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				try {
					contentSprite.clearAnimation();
					contentSprite.setAnimation(null);
					if (indexOfChild(contentSprite) != -1)
						removeView(contentSprite);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		contentSprite.startAnimation(mAnimationSet);

	}

	/**
	 * Restores the panel view: the panel goes back at index 1 if it was removed, and any reward
	 * summary is taken off. With Anima_Mark set, the backdrop fades in while the panel zooms from
	 * half size with an overshoot, both in 350 ms.
	 */
	public void setAddAnima(boolean Anima_Mark) {
		if (indexOfChild(contentSprite) == -1) {
			this.addView(contentSprite, 1);
		}

		contentSprite.clearAnimation();
		contentSprite.setAnimation(null);

		if (indexOfChild(mFirstRewardShow) != -1)
			removeView(mFirstRewardShow);

		if (Anima_Mark) {
			Animation AlphaAnima = new AlphaAnimation(0.0f, 1.0f);
			AlphaAnima.setFillEnabled(true);
			AlphaAnima.setFillAfter(true);
			AlphaAnima.setFillBefore(true);
			AlphaAnima.setDuration(350);

			Animation ScaleAnima = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			ScaleAnima.setFillEnabled(true);
			ScaleAnima.setFillAfter(true);
			ScaleAnima.setFillBefore(true);
			ScaleAnima.setDuration(350);
			ScaleAnima.setInterpolator(new OvershootInterpolator());

			BgSprite.startAnimation(AlphaAnima);
			contentSprite.startAnimation(ScaleAnima);
		}
	}

	/**
	 * Only stops the panel animation here; detaching the popup is left to the activity's
	 * remove_FirstChargeView, and that step is skipped once recycle has cleared the activity
	 * reference.
	 */
	public void RemoveView() {
		try {
			contentSprite.clearAnimation();
			contentSprite.setAnimation(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (myStartHallActivity != null)
			myStartHallActivity.remove_FirstChargeView();
	}

	public void updateGiftNum(GiftItem GiftItem_Array_one) {
		// The count string must parse as a long, or NumberFormatException reaches the caller,
		// which catches it. The count is added to the matching counter, and a result below zero is
		// clamped, e.g. 3 plus "-5" gives 0. Ids with no branch, such as kudou and yuanbao, are
		// left unchanged, since their totals come from the server response.
		long goods_num_long = Long.parseLong(GiftItem_Array_one.num);

		if (GiftItem_Array_one.id == 9301) {
			long num_temp = GiftDataCommon.myCommodity.lFlowersCount
					+ goods_num_long;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lFlowersCount = num_temp;
		} else if (GiftItem_Array_one.id == 9302) {
			long num_temp = GiftDataCommon.myCommodity.lEggsCount
					+ goods_num_long;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lEggsCount = num_temp;
		} else if (GiftItem_Array_one.id == 9304) {
			long num_temp = GiftDataCommon.myCommodity.lXiangWenCount
					+ goods_num_long;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lXiangWenCount = num_temp;
		} else if (GiftItem_Array_one.id == 9310) {
			long num_temp = GiftDataCommon.myCommodity.lZhuanTouCount
					+ goods_num_long;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lZhuanTouCount = num_temp;
		} else if (GiftItem_Array_one.id == 9312) {
			long num_temp = GiftDataCommon.myCommodity.lShouLeiCount
					+ goods_num_long;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lShouLeiCount = num_temp;
		} else if (GiftItem_Array_one.id == 9707) {
			long num_temp = GiftDataCommon.myCommodity.lEditNickNameCount
					+ goods_num_long;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lEditNickNameCount = num_temp;
		}
	}

	/**
	 * One reward tile. id and num are set by setItemData after construction; the click handler
	 * reads id only when the tile is tapped, so it sees that value.
	 */
	class GiftItem extends Sprite {
		public long id;
		public String num;
		public Bitmap gift_bmp;

		TextSprite numTextSpr;

		public Matrix gift_Matrix;

		public GiftItem(Context context) {
			super(context);

			this.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					add_GoodsHint(id);
				}
			});
		}

		public void setNum(String num_num) {
			// The label is created once, as a sibling in contentSprite rather than a child of the
			// tile, at the shared label y and the tile's x and width. Later calls only change its
			// text.
			if (numTextSpr == null) {
				numTextSpr = new TextSprite(myContext);
				numTextSpr.setLayout(2, getSelf_x(), numTextSpr_y,
						getSelf_width(), FrameLayout.LayoutParams.WRAP_CONTENT);
				contentSprite.addView(numTextSpr);

				numTextSpr.setTextColor(Color.argb(255, 255, 248, 235));
				numTextSpr.setTextSize(0, (int) (19 * Heightff));
				numTextSpr.setPadding(0, 0, 0, 0);
				numTextSpr.setGravity(Gravity.CENTER);

				TextPaint tp = numTextSpr.getPaint();
				if (tp != null) {
					tp.setFakeBoldText(true);
				}
			}

			numTextSpr.setText("" + num_num);
		}

		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			try {
				deal_draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * Three layers, each in its own save/restore so their matrices do not combine: the
		 * background at the design origin, the icon through its per-type matrix, and the bottom
		 * strip 75 design units down.
		 */
		public void deal_draw(Canvas canvas) {
			canvas.save();
			canvas.concat(MatrixScale_normal);
			canvas.setDrawFilter(DrawFilter_normal);

			canvas.drawBitmap(item_bg_bmp, 0, 0, null);

			canvas.restore();

			canvas.save();
			canvas.concat(gift_Matrix);
			canvas.setDrawFilter(DrawFilter_normal);

			canvas.drawBitmap(gift_bmp, 0, 0, null);

			canvas.restore();

			canvas.save();
			canvas.concat(MatrixScale_normal);
			canvas.setDrawFilter(DrawFilter_normal);

			canvas.drawBitmap(item_bottom_bmp, 0, 75, null);

			canvas.restore();

		}

	}

	/**
	 * Full-screen summary of the claimed rewards. Its empty click listener consumes taps so they
	 * do not reach the backdrop's close handler beneath it.
	 */
	class FirstChargeRewardShow extends Layer {
		public Bitmap top_bmp;
		public Matrix Matrix_kudou = new Matrix();
		public Matrix Matrix_others = new Matrix();

		public Bitmap centre_bmp;
		public Bitmap item_bmp;

		Bitmap SureSpr_bmp1;
		Bitmap SureSpr_bmp2;

		Sprite SureSpr;

		NewGiftShowItem[] NewGiftShowItem_Array;

		public FirstChargeRewardShow(Context context) {
			super(context);
			this.setLayout(2, 0, 0, targetWidth, targetHeight);

			this.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

				}
			});

			// These bitmaps belong to the activity, and the two loaded here are cached there as
			// well, so later summaries reuse them.
			SureSpr_bmp1 = myStartHallActivity.Sign_SureSpr_bmp1;
			SureSpr_bmp2 = myStartHallActivity.Sign_SureSpr_bmp2;
			top_bmp = myStartHallActivity.Sign_top_text_bmp;

			if (myStartHallActivity.GiftShow_centre_bmp == null) {
				myStartHallActivity.GiftShow_centre_bmp = mImageAdaptive
						.getBitmapFromAssetsDirectory("pic_hall/firstcharge/show_centre.png");
			}

			centre_bmp = myStartHallActivity.GiftShow_centre_bmp;

			if (myStartHallActivity.GiftShow_itemBg_bmp == null) {
				myStartHallActivity.GiftShow_itemBg_bmp = mImageAdaptive
						.getBitmapFromAssetsDirectory("pic_hall/firstcharge/show_item_ng.png");
			}
			item_bmp = myStartHallActivity.GiftShow_itemBg_bmp;

			Matrix_kudou.postScale(90 * Widthff / 160, 90 * Heightff / 160);
			Matrix_kudou.postTranslate(6, 4);

			Matrix_others.postScale(100 * Widthff / 178, 79 * Heightff / 140);
			Matrix_others.postTranslate(1, 9);

			SureSpr = new Sprite(myContext);
			SureSpr.setLayout(2, 468 * Widthff, 412 * Heightff, 213
					* Widthff, 79 * Heightff);
			SureSpr.setImageBitmap(SureSpr_bmp1);
			this.addView(SureSpr);

			// Same press handling as the other buttons; on release it closes the popup and then
			// calls the activity's addCharge_Bitmap, with any failure from that call caught.
			SureSpr.setOnTouchListener(new OnTouchListener() {
				boolean onTouch_decide = false;

				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						SureSpr.setImageBitmap(SureSpr_bmp2);
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
								&& yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							SureSpr.setImageBitmap(SureSpr_bmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						SureSpr.setImageBitmap(SureSpr_bmp1);
						return false;
					} else if (event.getAction() == MotionEvent.ACTION_UP
							&& onTouch_decide) {
						SureSpr.setImageBitmap(SureSpr_bmp1);
						RemoveView();
						try {
							myStartHallActivity.addCharge_Bitmap();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					return true;
				}
			});

			// Items are spaced 102 wide with 15 between them and centred in a 1136-wide design
			// area. For three items the total is 336, so the first x is 400 and the others are 517
			// and 634.
			if (GiftItem_Array != null && GiftItem_Array.length > 0) {
				NewGiftShowItem_Array = new NewGiftShowItem[GiftItem_Array.length];

				float width_all = 102 * (NewGiftShowItem_Array.length)
						+ 15 * (NewGiftShowItem_Array.length - 1);

				float x_first = (1136 - width_all) / 2.0f;

				for (int i = 0; i < GiftItem_Array.length; i++) {
					if (GiftItem_Array != null) {
						NewGiftShowItem_Array[i] = new NewGiftShowItem(
								myContext, x_first + i * (102 + 15));

						this.addView(NewGiftShowItem_Array[i]);
						NewGiftShowItem_Array[i].bg_bmp = item_bmp;
						NewGiftShowItem_Array[i].show_bmp = GiftItem_Array[i].gift_bmp;
						if (GiftItem_Array[i].id == 10001) {
							NewGiftShowItem_Array[i].show_Matrix = Matrix_kudou;
						} else {
							NewGiftShowItem_Array[i].show_Matrix = Matrix_others;
						}
						try {
							// Building the summary is also where the claimed goods are added to
							// the local inventory counters, one tile at a time; a failure on one
							// tile does not stop the others.
							updateGiftNum(GiftItem_Array[i]);
						} catch (Exception e) {
							e.printStackTrace();
						}

						String text_num;
						// The count is followed by a unit suffix: gift ids get "个", kudou gets
						// none, and every other id gets "张".
						if (GiftItem_Array[i].id >= 9301
								&& GiftItem_Array[i].id <= 9313) {
							text_num = "<font color = #fff66e>"
									+ GiftItem_Array[i].num
									+ "</font><font color = #fff9b1a> 个</font>";
						} else if (GiftItem_Array[i].id == 10001) {
							text_num = "<font color = #fff66e>"
									+ GiftItem_Array[i].num;
						} else {
							text_num = "<font color = #fff66e>"
									+ GiftItem_Array[i].num
									+ "</font><font color = #fff9b1a> 张</font>";
						}

						NewGiftShowItem_Array[i].setNum(text_num, this);
					}
				}
			}

		}

		/**
		 * Draws the header and centre art before the children, so the item views and the button
		 * appear on top of them.
		 */
		public void dispatchDraw(Canvas canvas) {
			try {
				deal_draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.dispatchDraw(canvas);
		}

		public void deal_draw(Canvas canvas) {
			canvas.save();
			canvas.concat(MatrixScale_normal);
			canvas.setDrawFilter(DrawFilter_normal);

			canvas.drawBitmap(top_bmp, 459, 113, null);
			canvas.drawBitmap(centre_bmp, 150, 199, null);

			canvas.restore();
		}

		/**
		 * Only drops references. The bitmaps came from the activity and stay owned by it, so none
		 * are recycled here.
		 */
		public void recycle() {
			Matrix_others = null;
			Matrix_others = null;

			SureSpr_bmp1 = null;
			SureSpr_bmp2 = null;

			NewGiftShowItem_Array = null;
		}

	}

	/**
	 * Summary item 102x129 design units at a fixed y. The x passed in is in design units and is
	 * scaled in the constructor.
	 */
	class NewGiftShowItem extends Sprite {

		TextSprite numTextSpr;
		float y = 215 * Heightff;
		float width = 102 * Widthff;
		float height = 129 * Heightff;

		public Bitmap bg_bmp;
		public Bitmap show_bmp;
		public Matrix show_Matrix;

		public NewGiftShowItem(Context context, float x) {
			super(context);

			this.setLayout(2, x * Widthff, y, width, height);
		}

		/**
		 * The label is added to the given layer, not to this sprite, at the summary label y. The
		 * text is parsed as HTML, so the colour tags from the summary render.
		 */
		public void setNum(String num_num, Layer mLayer) {
			if (numTextSpr == null) {
				numTextSpr = new TextSprite(myContext);
				numTextSpr.setLayout(2, getSelf_x(), show_numTextSpr_y,
						getSelf_width(), FrameLayout.LayoutParams.WRAP_CONTENT);
				mLayer.addView(numTextSpr);

				numTextSpr.setTextColor(Color.argb(255, 255, 255, 255));
				numTextSpr.setTextSize(0, (int) (22 * Heightff));
				numTextSpr.setPadding(0, 0, 0, 0);
				numTextSpr.setGravity(Gravity.CENTER);

			}

			numTextSpr.setText(Html.fromHtml(num_num));
		}

		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			try {
				deal_draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * The background is drawn in design units and the icon through the matrix the summary
		 * picked (kudou or others), each in its own save/restore.
		 */
		public void deal_draw(Canvas canvas) {
			canvas.save();
			canvas.concat(MatrixScale_normal);
			canvas.setDrawFilter(DrawFilter_normal);

			canvas.drawBitmap(bg_bmp, 0, 0, null);

			canvas.restore();

			canvas.save();
			canvas.concat(show_Matrix);
			canvas.setDrawFilter(DrawFilter_normal);

			canvas.drawBitmap(show_bmp, 0, 0, null);

			canvas.restore();

		}

	}

	/**
	 * Releases what this view owns: the panel background, the overlay line and card bitmaps, and
	 * the two close frames, which go through Recycle with its result stored back. Activity-cached
	 * bitmaps are not touched. After this the activity and context references are null, so the
	 * view cannot be used again.
	 */
	public void recycle() {
		myStartHallActivity = null;
		myContext = null;
		RelativeBg = null;
		mImageAdaptive = null;
		if (mFirstRewardShow != null) {
			mFirstRewardShow.recycle();
			mFirstRewardShow = null;
		}

		content_bg = Recycle(content_bg);
		yuanbaoTimeLine_Bmp = Recycle(yuanbaoTimeLine_Bmp);
		yuanbaoTimeview_bg_bmp = Recycle(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeview_bg_bmp = null;
		close_bmp1 = Recycle(close_bmp1);
		close_bmp2 = Recycle(close_bmp2);

		MatrixScale_gift = null;
		MatrixScale_kudou = null;
		MatrixScale_nick = null;
		MatrixScale_yuanbao = null;
		MatrixScale_rotate = null;

	}

}
