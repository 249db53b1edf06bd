/*
 * Builds a full-screen panel that lays out up to six reward items from the static NewGiftBag_List,
 * opens a description popup when a known item is tapped, and, when the claim button is pressed,
 * fades the panel out to reveal a summary layer of the same items. The constructor loads bitmaps,
 * then builds the views, then fills the item slots, and each step uses what the one before it set.
 * Item and background bitmaps are cached on the hosting StartHallActivity and shared with later
 * instances. The summary layer reads GiftItem_Array, so it can only be built after setItemData.
 * Closing goes through the activity, and recycle drops references and clears the static list.
 */
package com.ixtaro.diyView;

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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brinoto.gift.GiftDataCommon;
import com.ixtaro.ui.StartHallActivity;

import java.util.ArrayList;

public class NewGiftBagView extends Layer {
	/**
	 * Static, so it is shared by all instances and outlives this view; setItemData reads at most
	 * its first six entries and recycle clears it.
	 */
	public static ArrayList<SignDataItem> NewGiftBag_List = new ArrayList<SignDataItem>();

	Context myContext;

	Layer contentSprite;
	public ImageAdaptive mImageAdaptive;
	HallRelativeLayout RelativeBg;
	StartHallActivity myStartHallActivity;
	Drawable content_bg;
	Bitmap item_bg_bmp;
	Bitmap item_bottom_bmp;
	Bitmap GetDo_bmp1, GetDo_bmp2;

	PaintFlagsDrawFilter DrawFilter_normal;
	Matrix MatrixScale_normal = new Matrix();
	Matrix MatrixScale_gift = new Matrix();
	Matrix MatrixScale_kudou = new Matrix();
	Matrix MatrixScale_nick = new Matrix();
	Matrix MatrixScale_yuanbao = new Matrix();
	Matrix MatrixScale_rotate = new Matrix();

	/**
	 * Y of the count labels under the top-row items, scaled from the 390 design value.
	 */
	float numTextSpr_y = 390 * ImageAdaptive.Heightff;

	/**
	 * The *_real fields are already scaled to screen pixels, while Item_Width stays in design
	 * units so it can be summed with Item_X and Item_Space before scaling.
	 */
	float Item_Width_real = 105 * ImageAdaptive.Widthff;
	float Item_Height_real = 107 * ImageAdaptive.Heightff;
	float Item_Y_real = 316 * ImageAdaptive.Heightff;
	float Item_Width = 105;

	/**
	 * Indexed by item count minus one: Item_X gives the design-unit x of the first slot and
	 * Item_Space the gap between slots, e.g. two items start at 445 with a gap of 29.
	 */
	float Item_X[] = { 500, 445, 405, 372, 356, 338 };
	float Item_Space[] = { 0, 29, 29, 29, 16, 4 };
	
	/**
	 * Y of the count labels in the summary layer.
	 */
	float show_numTextSpr_y = 314*ImageAdaptive.Heightff;

	GiftItem[] GiftItem_Array;
	Sprite GetDoSprite, BgSprite;

	// 元宝有效期
	TextSprite yuanbaoTimeLimit;
	MyScrollView ScrollView_Text;
	Bitmap yuanbaoTimeLine_Bmp;
	Bitmap yuanbaoTimeview_bg_bmp;
	NinePatchDrawable yuanbaoTimeview_bg_dr;
	MiaoBianTextSprite yuanbaoTimeName;
	Sprite_dr yuanbaoTimeview_bg;
	TextSprite ScrollView_Text_content;
	Sprite yuanbaoTimeLine;
	TorvaLix_2 yuanbaoTimeviewParent;// 元宝有效期显示区域
	public static String YuanBaoTimeStr = "";
	/**
	 * One width shared by the scroll view, its text and the max width of yuanbaoTimeLimit, so all
	 * three wrap text at the same edge.
	 */
	int yuanbaoTimeLimit_width = (int) (738 * ImageAdaptive.Widthff);
	int yuanbaoTimeLimit_PaddingRight;
	
	NewGiftShow mNewGiftShow;

	/**
	 * Loads the panel background on every call, but loads the item background and bottom bitmaps
	 * only when the activity has none cached yet; later instances reuse the activity's copies. The
	 * button images are taken from the activity with no load here.
	 */
	public void initBitmap() {
		content_bg = mImageAdaptive .getDrawableFromAssetsDirectory("pic_hall/firstcharge/new_bg.png");
		if (myStartHallActivity.NewGift_itemBg_bmp == null)
		{
			myStartHallActivity.NewGift_itemBg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/firstcharge/iten_bg.png");
		}
		item_bg_bmp = myStartHallActivity.NewGift_itemBg_bmp;
		if (myStartHallActivity.NewGift_itemBottom_bmp == null)
		{
			myStartHallActivity.NewGift_itemBottom_bmp = mImageAdaptive.getBitmapFromAssetsDirectory(
					"pic_hall/firstcharge/item_bottom.png");
		}
		item_bottom_bmp = myStartHallActivity.NewGift_itemBottom_bmp;
		GetDo_bmp1 = myStartHallActivity.Sign_GetDo_bmp1;
		GetDo_bmp2 = myStartHallActivity.Sign_GetDo_bmp2;
	}
	

	public NewGiftBagView(StartHallActivity myStartHallActivity_, Context context, ImageAdaptive mImageAdaptive_,
			HallRelativeLayout RelativeBg_) {
		super(context);
		this.myStartHallActivity = myStartHallActivity_;
		this.mImageAdaptive = mImageAdaptive_;
		this.RelativeBg = RelativeBg_;
		this.myContext = context;

		// Clears no flags and turns on anti-aliasing and bitmap filtering, so the scaled bitmaps
		// drawn with a null Paint are smoothed.
		DrawFilter_normal = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		// Maps design units to screen pixels; anything drawn under it uses design-layout
		// coordinates.
		MatrixScale_normal.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);

		// Per-kind item matrices: the scale fits the item image into its slot, and the translate,
		// applied after scaling, shifts it in screen pixels. With Widthff and Heightff of 1, the
		// gift image is scaled by about 0.56 on both axes and moved 3 right and 9 down.
		MatrixScale_gift.postScale(100 * ImageAdaptive.Widthff / 178, 79 * ImageAdaptive.Heightff / 140);
		MatrixScale_gift.postTranslate(3, 9);

		MatrixScale_kudou.postScale(90 * ImageAdaptive.Widthff / 160, 90 * ImageAdaptive.Heightff / 160);
		MatrixScale_kudou.postTranslate(7, 16);

		MatrixScale_nick.postScale(96 * ImageAdaptive.Widthff / 178, 76 * ImageAdaptive.Heightff / 140);
		MatrixScale_nick.postTranslate(6, 12);

		MatrixScale_yuanbao.postScale(111 * ImageAdaptive.Widthff / 178, 88 * ImageAdaptive.Heightff / 140);
		MatrixScale_yuanbao.postTranslate(-4, 6);

		// Rotates by -15 degrees about (89, 70), which is half of the 178 by 140 pair used in the
		// scale ratio, before scaling; getGift_Matrix falls back to this matrix for ids it does
		// not match.
		MatrixScale_rotate.postRotate(-15, 89, 70);
		MatrixScale_rotate.postScale(96 * ImageAdaptive.Widthff / 178, 76 * ImageAdaptive.Heightff / 140);
		MatrixScale_rotate.postTranslate(10, 16);

		// Order matters: initView uses content_bg and GetDo_bmp1 from initBitmap, and setItemData
		// adds items to the contentSprite that initView creates.
		this.initBitmap();		
		this.initView();
		this.setItemData(); //设置界面数据
	}

	public void initView() {
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);

		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight);
		this.setLayoutParams(Params_this);

		BgSprite = new Sprite(myContext);
		// Full-screen backdrop tinted with the activity's bg_color.
		BgSprite.setLayout(2, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		BgSprite.setBackgroundColor(myStartHallActivity.bg_color);
		this.addView(BgSprite);
		// The empty listener makes the backdrop clickable, so it takes taps and they don't reach
		// views behind the panel.
		BgSprite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		contentSprite = new Layer(myContext);
		// Holds the panel art, the claim button and the top-row items; deal_show animates this
		// layer away and setAddAnima restores it.
		contentSprite.setLayout(2, 0, 0, 1061 * ImageAdaptive.Widthff, 600 * ImageAdaptive.Heightff);
		contentSprite.setBackgroundDrawable(content_bg);
		this.addView(contentSprite);

		GetDoSprite = new Sprite(myContext);
		GetDoSprite.setLayout(2, 427 * ImageAdaptive.Widthff, 443 * ImageAdaptive.Heightff,
				273 * ImageAdaptive.Widthff, 119 * ImageAdaptive.Heightff);
		GetDoSprite.setImageBitmap(GetDo_bmp1);
		contentSprite.addView(GetDoSprite);
		// Press feedback: down shows the pressed image; leaving the bounds or a cancel restores
		// the normal image and drops the press; up triggers deal_show only if the press was never
		// dropped.
		GetDoSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					GetDoSprite.setImageBitmap(GetDo_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Coordinates are relative to the button, so inside means 0..width and
					// 0..height.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						GetDoSprite.setImageBitmap(GetDo_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					GetDoSprite.setImageBitmap(GetDo_bmp1);
					return false;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						GetDoSprite.setImageBitmap(GetDo_bmp1);
						deal_show();
					}

				}
				// Returning true for the down event keeps the later move and up events coming to
				// this listener.
				return true;
			}
		});
	}

	//设置顶部未领取的物品 
	//一共6个位置，最多 6个
	public void setItemData() {
		// With zero entries nothing is built and GiftItem_Array stays null, a case that
		// NewGiftShow checks.
		int num = NewGiftBag_List.size();
		if (num == 0) {
			return;
		} else if (num == 1 || num == 2 || num == 3 || num == 4 || num == 5 || num == 6) {
			;
		} else if (num > 6) {
			num = 6;
		}
		// Example with three entries: the first x is 405 and the gap 29, so slots start at 405,
		// 539 and 673 design units before scaling by Widthff.
		float Item_first_X = Item_X[num - 1];
		float Item_Space_real = Item_Space[num - 1];

		GiftItem_Array = new GiftItem[num];
		for (int i = 0; i < GiftItem_Array.length; i++) {
			SignDataItem mSignDataItem = NewGiftBag_List.get(i);
			GiftItem_Array[i] = new GiftItem(myContext);
			GiftItem_Array[i].gift_bmp = this.getGoods_Pic(mSignDataItem.getType());
			GiftItem_Array[i].gift_Matrix = getGift_Matrix(mSignDataItem.getType());
			GiftItem_Array[i].setLayout(2, (Item_first_X + (Item_Width + Item_Space_real) * i)* ImageAdaptive.Widthff, // self
																														// x
					Item_Y_real, Item_Width_real, Item_Height_real);
			contentSprite.addView(GiftItem_Array[i]);
			
			// setNum reads this item's x and width, so it must come after setLayout.
			GiftItem_Array[i].setNum( mSignDataItem.getNum());
			
			// id selects the hint text and the summary format; num is kept for the summary text.
			GiftItem_Array[i].id = mSignDataItem.getType();
			GiftItem_Array[i].num = mSignDataItem.getNum();
		}

	}

	// 得到物品图片
	public Bitmap getGoods_Pic(long PropID) {// 礼物
		// Checks the activity-wide cache, keyed by id, before loading from assets.
		Bitmap mBitmap_temp = myStartHallActivity.mId_Bitmap.get(PropID);
		if (mBitmap_temp == null) {
			// Ids 9301..9313 map to gift_ files by their last two digits minus one, e.g. 9305
			// loads gift_4.png; ids 101..106 use the id itself under huafei; every other id is
			// loaded under beibao.
			if (PropID >= 9301 && PropID <= 9313) {
				mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory(
						"pic_hall/gift/gift_" + (PropID % 100 - 1) + ".png");
			}
			else if (PropID >= 101 && PropID <= 106) {
				mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huafei/h_" + PropID + ".png");
			} else {
				mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/beibao/b_" + PropID + ".png");
			}
			// Stores the loaded result so later lookups for the same id, from any instance, skip
			// the asset load.
			myStartHallActivity.mId_Bitmap.put(PropID, mBitmap_temp);
		}
		return mBitmap_temp;
	}

	// 简单的得到每一个物品合适的缩放方式
	public Matrix getGift_Matrix(long PropID) {
		// Returns the shared matrix objects rather than copies, so several items may point at the
		// same one.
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

	// 元宝显示区域
	public void init_yuanbaoTimeview() {
		// Built lazily on the first add_yuanbaoTimeview call and reused after that.
		yuanbaoTimeview_bg_bmp = mImageAdaptive.getSystemBitmapBgId(getResources(), 2130837504);
		yuanbaoTimeview_bg_dr = mImageAdaptive.getNinePatchDrawable(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeLine_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_line.png");
		yuanbaoTimeviewParent = new TorvaLix_2(myContext);
		yuanbaoTimeviewParent.setLayout(2, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		// Full-screen parent with a translucent black tint (alpha 60 of 255) over the panel.
		yuanbaoTimeviewParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(yuanbaoTimeviewParent);
		yuanbaoTimeview_bg = new Sprite_dr(myContext, yuanbaoTimeview_bg_dr);
		// When Heightff is below 1, the panel spans design y 106 to 498 (392 tall) instead of
		// starting at 129 with a height of 369; e.g. Heightff 0.5 gives a top of 53 and a height
		// of 196.
		if (ImageAdaptive.Heightff < 1) {
			float top_aa = 106 * ImageAdaptive.Heightff;
			float bottom_aa = 498 * ImageAdaptive.Heightff;
			yuanbaoTimeview_bg.setLayout(1, 132 * ImageAdaptive.Widthff, top_aa, 869 * ImageAdaptive.Widthff,
					bottom_aa - top_aa);
		} else {
			yuanbaoTimeview_bg.setLayout(1, 132 * ImageAdaptive.Widthff, 129 * ImageAdaptive.Heightff, 869
					* ImageAdaptive.Widthff, 369 * ImageAdaptive.Heightff);
		}

		yuanbaoTimeview_bg.setBackgroundDrawable(null);
		yuanbaoTimeviewParent.addView(yuanbaoTimeview_bg);

		//文字的描述图片
		yuanbaoTimeLine = new Sprite(myContext);
		yuanbaoTimeLine.setLayout(1, 182 * ImageAdaptive.Widthff, 222 * ImageAdaptive.Heightff,
				773 * ImageAdaptive.Widthff, 2 * ImageAdaptive.Heightff);
		yuanbaoTimeLine.setImageBitmap(yuanbaoTimeLine_Bmp);
		yuanbaoTimeviewParent.addView(yuanbaoTimeLine);

		yuanbaoTimeName = new MiaoBianTextSprite(myContext, Color.argb(255, 255, 251, 205), (int) (4*ImageAdaptive.Heightff));
		yuanbaoTimeName.setLayout(1, (int) (197 * ImageAdaptive.Widthff), (int) (172 * ImageAdaptive.Heightff),
				(int) (739 * ImageAdaptive.Widthff), (int) (49 * ImageAdaptive.Heightff));
		yuanbaoTimeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * ImageAdaptive.Heightff);
		yuanbaoTimeName.setTextColor(Color.argb(255, 153, 0, 0));
		yuanbaoTimeName.setPadding(0, 0, 0, 0);
		yuanbaoTimeName.setGravity(Gravity.CENTER);
		yuanbaoTimeName.setText("元宝");
		yuanbaoTimeName.setMiaoBianText("元宝");
		yuanbaoTimeviewParent.addView(yuanbaoTimeName);

		ScrollView_Text = new MyScrollView(myContext);
		ImageAdaptive.setFrameLayout(ScrollView_Text , (int) (198 * ImageAdaptive.Widthff), (int) (222 * ImageAdaptive.Heightff),
				yuanbaoTimeLimit_width, (int) (210 * ImageAdaptive.Heightff));
		ScrollView_Text.setBackgroundDrawable(null);
		ScrollView_Text.setPadding(0, 0, 0, 0);
		
		ScrollView_Text_content = new TextSprite(myContext);
		ImageAdaptive.setFrameLayout(ScrollView_Text_content, 0, 0, yuanbaoTimeLimit_width , -2);
		ScrollView_Text_content.setGravity(Gravity.LEFT);
		ScrollView_Text_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * ImageAdaptive.TextHeightPer);
		ScrollView_Text_content.setTextColor(Color.argb(255, 64, 68, 120));
		ScrollView_Text_content.setLineSpacing( 6 * ImageAdaptive.Heightff, 1);
		ScrollView_Text.addView(ScrollView_Text_content);
		
		 
		
		// 提示的文字
		yuanbaoTimeLimit = new TextSprite(myContext);

		// The third argument, 1, is Gravity.CENTER_HORIZONTAL; the width wraps the content up to
		// yuanbaoTimeLimit_width, and the top margin matches the scroll view's 222.
		FrameLayout.LayoutParams param_yuanbaoTimeLimit = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				(int) (210 * ImageAdaptive.Heightff), 1);
		param_yuanbaoTimeLimit.topMargin = (int) (222 * ImageAdaptive.Heightff);
		yuanbaoTimeLimit.setLayoutParams(param_yuanbaoTimeLimit);
		yuanbaoTimeLimit.setMaxWidth(yuanbaoTimeLimit_width);
		yuanbaoTimeLimit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		yuanbaoTimeLimit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * ImageAdaptive.TextHeightPer);
		yuanbaoTimeLimit.setTextColor(Color.argb(255, 64, 68, 120));
		yuanbaoTimeLimit.setLineSpacing(2 * ImageAdaptive.Heightff, 1);

		yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);

		// Tapping anywhere on the dimmed parent closes the popup, while the empty listener on the
		// panel itself takes taps so that tapping the panel does not close it.
		yuanbaoTimeviewParent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				remove_yuanbaoTimeview();
			}
		});
		yuanbaoTimeview_bg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Calling this again while the popup is open only updates the texts, because every add is
	 * guarded by an indexOfChild check.
	 */
	public void add_yuanbaoTimeview(String title_str, String text_str) {
		if (yuanbaoTimeviewParent == null) {
			this.init_yuanbaoTimeview();
		}

		yuanbaoTimeName.setText(title_str);
		yuanbaoTimeName.setMiaoBianText(title_str);

		// Replaces, on every show, the right-aligned gravity set when the view was created.
		yuanbaoTimeLimit.setGravity(Gravity.CENTER);
		// Parsed as HTML so the font color tags from add_GoodsHint render as colored spans.
		yuanbaoTimeLimit.setText(Html.fromHtml(text_str));
		
		if(yuanbaoTimeviewParent.indexOfChild(ScrollView_Text)!=-1)
		{			
			yuanbaoTimeviewParent.removeView(ScrollView_Text);
		}
		if (yuanbaoTimeviewParent.indexOfChild(yuanbaoTimeLimit) == -1) {			
			yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);
		}

		if (indexOfChild(yuanbaoTimeviewParent) == -1) {
			this.addView(yuanbaoTimeviewParent);
		}

	}

	/**
	 * Returns true only when the popup was attached and has just been removed, and false if it was
	 * never built or is already hidden.
	 */
	public boolean remove_yuanbaoTimeview() {
		boolean re = false;
		if (yuanbaoTimeviewParent != null) {
			if (indexOfChild(yuanbaoTimeviewParent) != -1) {
				removeView(yuanbaoTimeviewParent);

				re = true;
			}
		}
		return re;
	}

	public void add_GoodsHint(long id) {
		String title_str = null;
		String text_str = null;
		// Ids with no branch here leave both strings null, so nothing is shown for them.
		if (id == 9301) {
			title_str = "鲜花";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			text_str = "<font color = #48f54e>增加</font>1点魅力";

		} else if (id == 9302) {
			title_str = "鸡蛋";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>减少</font>1点魅力";
		} else if (id == 9304) {
			title_str = "香吻";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>增加</font>2点魅力";
		} else if (id == 9312) {
			title_str = "手雷";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>减少</font>111点魅力";
		} else if (id == 9310) {
			title_str = "砖头";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>减少</font>10点魅力";
		} else if (id == 101) {
			title_str = "1元话费券";
			text_str = "5张1元话费券自动合成1张5元话费卡";
		} else if (id == 102) {
			title_str = "5元话费卡";
			text_str = "可向手机号充值5元话费，24小时内到账";
		} else if (id == 103) {
			title_str = "10元话费卡";
			text_str = "可向手机号充值10元话费，24小时内到账";
		} else if (id == 104) {
			title_str = "20元话费卡";
			text_str = "可向手机号充值20元话费，24小时内到账";
		} else if (id == 105) {
			title_str = "50元话费卡";
			text_str = "可向手机号充值50元话费，24小时内到账";
		} else if (id == 106) {
			title_str = "100元话费卡";
			text_str = "可向手机号充值100元话费，24小时内到账";
		} else if (id == 10001) {
			title_str = "酷豆";
			text_str = "用于进行酷豆场游戏和报名比赛门票";
		} else if (id == 8001) {
			title_str = "元宝";
			text_str = "可以通过“元宝兑换”兑换会员，话费和实物";
		} else if (id == 8002) {
			title_str = "白银卡";
			text_str = "用于参加比赛的门票";
		} else if (id == 9707) {
			title_str = "改昵称";
			text_str = "用于修改您在游戏中的昵称";
		}

		if (title_str != null && text_str != null) {
			this.add_yuanbaoTimeview(title_str, text_str);
		}
	}

	// 按确认
	public void deal_show() {
		// A non-null animation means the fade is still running, so repeated taps do not restart
		// it.
		if (contentSprite.getAnimation() == null) {
			if (mNewGiftShow == null) {
				mNewGiftShow = new NewGiftShow(myContext);
			}
			// Index 1 puts the summary above the backdrop at index 0 and below contentSprite, so
			// the summary is revealed as contentSprite fades.
			if (indexOfChild(mNewGiftShow) == -1) {
				addView(mNewGiftShow, 1);
			}
			Animation AlphaAnima = new AlphaAnimation(1, 0); // 1:0
			// Shrinks to half size about the view's own centre while alpha goes from 1 to 0, both
			// over 350 ms.
			Animation ScaleAnima = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			// 组合实现动画效果
			AnimationSet mAnimationSet = new AnimationSet(true);
			mAnimationSet.addAnimation(AlphaAnima); // 透明
			mAnimationSet.addAnimation(ScaleAnima);// 拉伸
			ScaleAnima.setDuration(350);
			// The fill settings hold alpha at its end value after the animation until
			// onAnimationEnd removes the layer.
			AlphaAnima.setFillEnabled(true);
			AlphaAnima.setFillAfter(true);
			AlphaAnima.setFillBefore(true);
			AlphaAnima.setDuration(350);//设置动画的时间
			AlphaAnima.setInterpolator(new NoInterpolator());		
			// The end listener sits on the alpha part, whose 350 ms matches the scale, and
			// detaches contentSprite when it ends.
			AlphaAnima.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					try {
						// Clearing the animation here lets deal_show's null check pass again once
						// contentSprite is put back.
						contentSprite.clearAnimation();
						contentSprite.setAnimation(null);
						if(indexOfChild(contentSprite)!=-1)
						{
							removeView(contentSprite);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			//开始动画
			contentSprite.startAnimation(mAnimationSet);
		}
	}

	
	/**
	 * Reverses deal_show: puts contentSprite back at index 1, clears its animation and removes the
	 * summary layer.
	 */
	public  void setAddAnima()
	{
		if(indexOfChild(contentSprite)==-1)
		{
			addView(contentSprite,1);
		}
		contentSprite.clearAnimation();
		contentSprite.setAnimation(null);
		if(indexOfChild(mNewGiftShow)!=-1)
		{
			removeView(mNewGiftShow);
		}
	}

	/**
	 * Clears any running animation, then asks the activity to remove this view; after recycle the
	 * activity reference is null and the request is skipped.
	 */
	public void RemoveView() {
		try {
			contentSprite.clearAnimation();
			contentSprite.setAnimation(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (myStartHallActivity != null) {
			myStartHallActivity.remove_NewGiftBagView();
		}
	}

	/**
	 * Final teardown: clears the shared static list and the activity's static message, drops
	 * references, and releases the bitmaps this view loaded itself; bitmaps cached on the activity
	 * are left alone. After this, initBitmap, getGoods_Pic or building NewGiftShow would
	 * dereference null fields.
	 */
	public void recycle() {
		NewGiftBag_List.clear();
		StartHallActivity.CMD_Logon_NewGiftBagMsg_here = null;
		myStartHallActivity = null;
		myContext = null;
		RelativeBg = null;
		this.mImageAdaptive = null;
		if(mNewGiftShow!=null)
		{
			mNewGiftShow.recycle();
			mNewGiftShow = null;
		}
		
		// The return value of Recycle is assigned back to each field.
		content_bg = ImageAdaptive.Recycle(content_bg);	
		yuanbaoTimeLine_Bmp = ImageAdaptive.Recycle(yuanbaoTimeLine_Bmp);
		yuanbaoTimeview_bg_bmp = ImageAdaptive.Recycle(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeview_bg_dr = null;
		
		
        MatrixScale_gift = null;
        MatrixScale_kudou = null;
        MatrixScale_nick = null;
        MatrixScale_yuanbao = null;
        MatrixScale_rotate = null;
	}

	// 物品
	class GiftItem extends Sprite {
		public Bitmap gift_bmp;// 物品图片
		public Matrix gift_Matrix;// 变换matrix
		TextSprite numTextSpr; // 下面的个数提示
		public long id;
		public long num;

		public GiftItem(Context context) {
			super(context);
			
			// Tapping an item opens the description popup for its id.
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					add_GoodsHint(id);
				}
			});
		}

		public void setNum(long num_num) {
			// Created on the first call and placed under the item at numTextSpr_y with the item's
			// width; later calls only change the text.
			if (numTextSpr == null) {
				numTextSpr = new TextSprite(myContext);
				numTextSpr.setLayout(2, this.getSelf_x(), numTextSpr_y, this.getSelf_width(), -2);
				contentSprite.addView(numTextSpr);
				numTextSpr.setTextColor(Color.argb(255, 255, 248, 235));
				numTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (19 * ImageAdaptive.Heightff));
				numTextSpr.setPadding(0, 0, 0, 0);
				numTextSpr.setGravity(Gravity.CENTER);
				TextPaint tp = numTextSpr.getPaint();
				if (tp != null)
					tp.setFakeBoldText(true);// 设置是否为粗体文字
			}
			numTextSpr.setText(num_num + "");
		}

		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Exceptions thrown while drawing are printed and swallowed, so one bad bitmap does
			// not stop the frame.
			try {
				deal_draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * The background and bottom strip are drawn in design units under MatrixScale_normal, the
		 * strip at design y 75, with the item image drawn between them under its own matrix. Each
		 * save and restore pair keeps one matrix from carrying over into the next draw.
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

	// 显示领取后的界面
	class NewGiftShow extends Layer {
		Sprite SureSpr;
		/**
		 * These field initialisers read from the activity, so this layer can only be built while
		 * myStartHallActivity is set.
		 */
		Bitmap SureSpr_bmp1 = myStartHallActivity.Sign_SureSpr_bmp1;
		Bitmap SureSpr_bmp2 = myStartHallActivity.Sign_SureSpr_bmp2;

		public Bitmap top_bmp, centre_bmp;
		public Bitmap item_bmp;
		public Matrix Matrix_others = new Matrix();
		public Matrix Matrix_kudou = new Matrix();

		NewGiftShowItem[] NewGiftShowItem_Array;

		public NewGiftShow(Context context) {
			super(context);
			top_bmp = myStartHallActivity.Sign_top_text_bmp;
			// Loaded into the activity cache only on first use, like the bitmaps in initBitmap.
			if (myStartHallActivity.GiftShow_centre_bmp == null)
			{
				myStartHallActivity.GiftShow_centre_bmp = mImageAdaptive.getBitmapFromAssetsDirectory(
						"pic_hall/firstcharge/show_centre.png");
			}
			centre_bmp = myStartHallActivity.GiftShow_centre_bmp;
			if (myStartHallActivity.GiftShow_itemBg_bmp == null)
			{
				myStartHallActivity.GiftShow_itemBg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory(
						"pic_hall/firstcharge/show_item_ng.png");
			}
			item_bmp = myStartHallActivity.GiftShow_itemBg_bmp;

			this.setLayout(2, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);

			// This layer's own scale matrices, with offsets that differ from the top-row ones.
			Matrix_kudou.postScale(90 * ImageAdaptive.Widthff / 160, 90 * ImageAdaptive.Heightff / 160);
			Matrix_kudou.postTranslate(6, 4);

			Matrix_others.postScale(100 * ImageAdaptive.Widthff / 178, 79 * ImageAdaptive.Heightff / 140);
			Matrix_others.postTranslate(1, 9);

			SureSpr = new Sprite(myContext);
			SureSpr.setLayout(2, 468 * ImageAdaptive.Widthff, 412 * ImageAdaptive.Heightff,
					213 * ImageAdaptive.Widthff, 79 * ImageAdaptive.Heightff);
			SureSpr.setImageBitmap(SureSpr_bmp1);
			addView(SureSpr);
			// Same press pattern as the claim button; a completed tap closes the whole view
			// through RemoveView.
			SureSpr.setOnTouchListener(new OnTouchListener() {
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						SureSpr.setImageBitmap(SureSpr_bmp2);
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							SureSpr.setImageBitmap(SureSpr_bmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						SureSpr.setImageBitmap(SureSpr_bmp1);
						return false;
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide) {
							SureSpr.setImageBitmap(SureSpr_bmp1);
							RemoveView();
						}

					}
					return true;
				}
			});
			//领取到的物品显示
			if (GiftItem_Array == null || GiftItem_Array.length <= 0) {
				return;
			}
			NewGiftShowItem_Array = new NewGiftShowItem[GiftItem_Array.length];
			// Centres the row in a 1136 design width: three items give 3*102+2*15 = 336, so
			// x_first is 400 and the items sit at 400, 517 and 634.
			int width_all = NewGiftShowItem_Array.length * 102 + (NewGiftShowItem_Array.length - 1) * 15;
			float x_first = (1136 - width_all) / 2.0f;
			for (int i = 0; i < GiftItem_Array.length; i++) {
				if (GiftItem_Array == null)
					continue;
				NewGiftShowItem_Array[i] = new NewGiftShowItem(myContext, x_first + i * (102 + 15));
				addView(NewGiftShowItem_Array[i]);
				NewGiftShowItem_Array[i].bg_bmp = item_bmp;
				NewGiftShowItem_Array[i].show_bmp = GiftItem_Array[i].gift_bmp;
				if (GiftItem_Array[i].id == 10001)// 酷豆
				{
					NewGiftShowItem_Array[i].show_Matrix = Matrix_kudou;
				} else {
					NewGiftShowItem_Array[i].show_Matrix = Matrix_others;
				}
				String text_num = null;
				// Ids in 9301..9313 get one unit suffix, ids 10001 and 8001 get just the number,
				// and all other ids get a different unit suffix.
				if (GiftItem_Array[i].id >= 9301 && GiftItem_Array[i].id <= 9313)// 礼物
				{
					text_num = "<font color = #fff66e>" + GiftItem_Array[i].num + "</font><font color = #fff9b1a> 个</font>";
				}
				else if(GiftItem_Array[i].id == 10001|| GiftItem_Array[i].id == 8001)
				{
					text_num = "<font color = #fff66e>" + GiftItem_Array[i].num;
				}
				else // 不是礼物
				{
					text_num = "<font color = #fff66e>" + GiftItem_Array[i].num + "</font><font color = #fff9b1a> 张</font>";
				}
				
				// The label goes into this layer and is positioned from the item's layout, so
				// setNum must come after the item is created and laid out.
				NewGiftShowItem_Array[i].setNum(text_num,this);

			}

		}

		/**
		 * The art is drawn before super.dispatchDraw so the children paint on top of it.
		 */
		public void dispatchDraw(Canvas canvas) {
			try {
				deal_draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.dispatchDraw(canvas);
		}
		
		public void deal_draw(Canvas canvas)
		{
			canvas.save();
			canvas.concat(MatrixScale_normal);
			canvas.setDrawFilter(DrawFilter_normal);
			// Positions are design units scaled by MatrixScale_normal.
			canvas.drawBitmap(top_bmp, 459, 113, null);
			canvas.drawBitmap(centre_bmp, 150, 199, null);
			canvas.restore();
		}
		public void recycle() {
			Matrix_others = null;
			Matrix_others = null;
			SureSpr_bmp1 = null;
			SureSpr_bmp2 = null;
			NewGiftShowItem_Array = null;
		}
	}

	// 物品
	class NewGiftShowItem extends Sprite {
		public Bitmap bg_bmp;
		public Bitmap show_bmp;// 物品图片
		public Matrix show_Matrix;// 变换matrix
		TextSprite numTextSpr; // 下面的个数提示
		float y = 215 * ImageAdaptive.Heightff;// 215
		float width = 102 * ImageAdaptive.Widthff;
		float height = 129 * ImageAdaptive.Heightff;// 129

		/**
		 * x is given in design units and scaled here.
		 */
		public NewGiftShowItem(Context context, float x) {
			super(context);
			this.setLayout(2, x * ImageAdaptive.Widthff, y, width, height);
		}

		public void setNum(String num_num,Layer mLayer) {
			// Created once and added to the passed layer rather than to this sprite, at
			// show_numTextSpr_y with this item's x and width.
			if (numTextSpr == null) {
				numTextSpr = new TextSprite(myContext);
				numTextSpr.setLayout(2, this.getSelf_x(), show_numTextSpr_y, this.getSelf_width(), -2);
				mLayer.addView(numTextSpr);
				numTextSpr.setTextColor(Color.argb(255, 255, 255, 255));
				numTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (22 * ImageAdaptive.Heightff));
				numTextSpr.setPadding(0, 0, 0, 0);
				numTextSpr.setGravity(Gravity.CENTER);
			}
			// Parsed as HTML so the color spans built by NewGiftShow render.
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
		
		public void deal_draw(Canvas canvas)
		{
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
}
