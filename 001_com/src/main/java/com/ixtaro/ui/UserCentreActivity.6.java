package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;

public class UserCentreActivity extends MActivity
{


	/**
	 * This records which step follows a successful phone binding. Nothing means none does.
	 */
	public enum BindingPhoneAfter
	{
		SetPassword_mark, SetErJiPass_mark,MidifyErJiPass_mark,Nothing
	}

	BindingPhoneAfter BindingPhone_SetPassword_mark;

	ViewNodel ViewNodel_BindingPhone;

	ViewNodel ViewNodel_now;

	Bitmap Binding_content_bg_bmp;
	Bitmap Binding_title_bmp;
	//绑定参数
	Bitmap Binding_deal_bmp1;
	Bitmap Binding_deal_bmp2;

	Bitmap getCode_bmp1;
	Bitmap getCode_bmp2;

	Bitmap Next_deal_bmp1;
	Bitmap Next_deal_bmp2;

	// 绑定手机

	TorvaLix_2 BindingPhoneBgView;
	Sprite Binding_content_out;
	Sprite Binding_content_bg;
	Sprite Binding_title;
	Sprite Binding_deal;
	Sprite Next_deal;
	Sprite Binding_getCode;
	TextSprite Binding_ReGetCode;
	Drawable Binding_ReGetCode_dr;
	WMEditSp edit_Phone;
	WMEditSp edit_Code;

	/**
	 * This flag is shared by all button touch listeners. It is true only between a DOWN and the
	 * finger leaving the view.
	 */
	boolean onTouch_decide = false;

	ImageAdaptive mImageAdaptive;

	/**
	 * This builds the overlay once. The bitmaps must be loaded first, because every sprite below
	 * reads them.
	 */
	public void initView_BindingPhone() {
		initView_BindingPhone_Bitmap_Get();

		BindingPhoneBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(BindingPhoneBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		// 0x7F alpha gives a half-transparent black backdrop behind the dialog.
		BindingPhoneBgView.setBackgroundColor(Color.argb(0x7F, 0, 0, 0));

		Binding_content_out = new Sprite(this);
		// Positions are given in design units and scaled per axis. For example, with Widthff at
		// 1.5, x 114 becomes 171 px.
		Binding_content_out.setLayout(1, 114 * ImageAdaptive.Widthff, 57 * ImageAdaptive.Heightff, 910
				* ImageAdaptive.Widthff, 524 * ImageAdaptive.Heightff);
		Binding_content_out.setImageBitmap(content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_out);

		Binding_content_bg = new Sprite(this);
		Binding_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff, 163 * ImageAdaptive.Heightff,
				774 * ImageAdaptive.Widthff, 224 * ImageAdaptive.Heightff);
		Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_bg);

		Binding_title = new Sprite(this);
		Binding_title.setLayout(1, 443 * ImageAdaptive.Widthff, 90 * ImageAdaptive.Heightff,
				252 * ImageAdaptive.Widthff, 64 * ImageAdaptive.Heightff);
		Binding_title.setImageBitmap(Binding_title_bmp);
		BindingPhoneBgView.addView(Binding_title);

		Binding_deal = new Sprite(this);
		Binding_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 398 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		Binding_deal.setImageBitmap(Binding_deal_bmp1);
		BindingPhoneBgView.addView(Binding_deal);

		Binding_getCode = new Sprite(this);
		Binding_getCode.setLayout(1, 736 * ImageAdaptive.Widthff, 292 * ImageAdaptive.Heightff,
				152 * ImageAdaptive.Widthff, 56 * ImageAdaptive.Heightff);
		Binding_getCode.setImageBitmap(getCode_bmp1);
		BindingPhoneBgView.addView(Binding_getCode);

		Binding_ReGetCode = new TextSprite(this);
		// This uses the same rectangle as Binding_getCode, so the text sprite sits exactly over
		// that button.
		Binding_ReGetCode.setLayout(1, 736 * ImageAdaptive.Widthff, 292 * ImageAdaptive.Heightff,
				152 * ImageAdaptive.Widthff, 56 * ImageAdaptive.Heightff);
		Binding_ReGetCode.setBackgroundDrawable(Binding_ReGetCode_dr);
		Binding_ReGetCode.setSingleLine();
		Binding_ReGetCode.setGravity(Gravity.CENTER);
		// Text sizes are in raw pixels, scaled by Heightff so they track the layout height.
		Binding_ReGetCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19 * ImageAdaptive.Heightff);
		Binding_ReGetCode.setTextColor(Color.argb(0xFF, 229, 244, 255));

		edit_Phone = new WMEditSp(this);
		edit_Phone.setLayout(1, 382 * ImageAdaptive.Widthff, 193 * ImageAdaptive.Heightff,
				486 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		edit_Phone.setPadding(0, 0, 0, 0);
		edit_Phone.setSingleLine();
		edit_Phone.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		edit_Phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff);
		edit_Phone.setTextColor(Color.argb(0xFF, 229, 244, 255));
		edit_Phone.setInputType(InputType.TYPE_CLASS_PHONE);
		edit_Phone.setHint("请输入手机号码");
		edit_Phone.setHintTextColor(Color.argb(0xFF, 96, 135, 207));
		edit_Phone.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal() {
				setShow(edit_Phone, "请输入要绑定的手机号码", "", "", edit_Phone.getText().toString(), InputType.TYPE_CLASS_TEXT,
						2, 11, true);
			}
		});
		BindingPhoneBgView.addView(edit_Phone);

		edit_Code = new WMEditSp(this);
		edit_Code.setLayout(1, 382 * ImageAdaptive.Widthff, 284 * ImageAdaptive.Heightff,
				347 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		edit_Code.setPadding(0, 0, 0, 0);
		edit_Code.setSingleLine();
		edit_Code.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		edit_Code.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff);
		edit_Code.setTextColor(Color.argb(0xFF, 229, 244, 255));
		edit_Code.setHint("请输入验证码");
		edit_Code.setHintTextColor(Color.argb(0xFF, 96, 135, 207));
		edit_Code.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal() {
				setShow(edit_Code, "请输入验证码", "", "", edit_Code.getText().toString(), InputType.TYPE_CLASS_TEXT,
						1, 20, true);
			}
		});
		BindingPhoneBgView.addView(edit_Code);

		// Tapping the dimmed backdrop outside the dialog closes it.
		BindingPhoneBgView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				remove_BindingPhone();
			}
		});
		// Swallows clicks on the dialog body so they don't reach the background
		Binding_content_out.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
			}
		});
		Binding_deal.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_deal.setImageBitmap(Binding_deal_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Binding();

						Binding_deal.setImageBitmap(Binding_deal_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// Every button here shares one onTouch_decide flag. DOWN sets it, and it is
					// cleared once the finger leaves the view's bounds or the gesture is
					// cancelled. UP acts only while it is still set, so dragging off a button and
					// releasing does nothing.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_deal.setImageBitmap(Binding_deal_bmp1);
						// Returning false after leaving the bounds drops the pressed state. The
						// normal image is restored first, so the button never stays drawn as
						// pressed.
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_deal.setImageBitmap(Binding_deal_bmp1);
					return false;
				}
				return true;

			}
		});
		Binding_getCode.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Binding_getCode();

						Binding_getCode.setImageBitmap(getCode_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;

			}
		});
	}

	/**
	 * Each call loads fresh bitmaps from the assets. Pair it with
	 * initView_BindingPhone_Bitmap_recycle, or the previous ones stay in memory.
	 */
	public void initView_BindingPhone_Bitmap_Get() {
		Binding_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_binding_content.png");
		Binding_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_binding_phone.png");

		Bitmap Binding_deal_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_binding_do.png");

		// The sheet holds two 281x130 frames side by side: the normal image at x 0 and the pressed
		// image at x 281. The sheet is recycled once both halves are cut.
		Binding_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
		Binding_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();

		// getCode_bmp1/2 are loaded only once. initView_BindingPhone_Bitmap_recycle never releases
		// them, so later calls reuse the existing halves.
		if (getCode_bmp1 == null)
		{
			Bitmap Binding_getCode_bmp1All = mImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");

			getCode_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 0, 0, 152, 56);
			getCode_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 152, 0, 152, 56);
			Binding_getCode_bmp1All.recycle();
		}

		Bitmap ReGetCode_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_re_get.png");
		Binding_ReGetCode_dr = mImageAdaptive.BitmapToDrawable(mImageAdaptive.CutBmp_prefer(ReGetCode_bmp1All, 0, 0,
				118, 44));
		ReGetCode_bmp1All.recycle();

	}

	public void initView_BindingPhone_Bitmap_recycle() {
		// Recycle's result is assigned back to each field, so the next Bitmap_Get call reloads
		// from the assets. getCode_bmp1/2 and content_bg_bmp are left untouched.
		Binding_content_bg_bmp = ImageAdaptive.Recycle(Binding_content_bg_bmp);

		Binding_title_bmp = ImageAdaptive.Recycle(Binding_title_bmp);
		Binding_deal_bmp1 = ImageAdaptive.Recycle(Binding_deal_bmp1);
		Binding_deal_bmp2 = ImageAdaptive.Recycle(Binding_deal_bmp2);
		Next_deal_bmp1 = ImageAdaptive.Recycle(Next_deal_bmp1);
		Next_deal_bmp2 = ImageAdaptive.Recycle(Next_deal_bmp2);
	}

	/**
	 * After a reload, this points the sprites at the new bitmaps so they don't keep drawing the
	 * recycled ones. Only the background, title and Binding_deal are set here.
	 */
	public void initView_BindingPhone_BitmapViewSet() {
		Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		Binding_title.setImageBitmap(Binding_title_bmp);

		Binding_deal.setImageBitmap(Binding_deal_bmp1);

	}

	/**
	 * This opens the bind-phone overlay with no follow-up step. The first call builds the views
	 * and their ViewNodel, and later calls only reload bitmaps.
	 */
	public void add_BindingPhone() {
		BindingPhone_SetPassword_mark = BindingPhoneAfter.Nothing;
		if (BindingPhoneBgView == null)// 第一次
		{
			initView_BindingPhone();

			ViewNodel_BindingPhone = new ViewNodel(BindingPhoneBgView, new ViewNodel.OnClear()
			{
				@Override
				public boolean on_clear() {
					remove_BindingPhone();
					return false;
				}
			});
		}
		else
		{
			initView_BindingPhone_Bitmap_Get();
			initView_BindingPhone_BitmapViewSet();
		}
		clearReGetCode();

		// This replaces the getCode listener set in initView_BindingPhone. Unlike that one, it
		// restores the normal image before deal_Binding_getCode runs.
		Binding_getCode.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);

						deal_Binding_getCode();
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;

			}
		});

		// Plain binding mode shows Binding_deal, and removes Next_deal if a set-password call left
		// it in place.
		if (BindingPhoneBgView.getContains(Next_deal))
		{
			BindingPhoneBgView.removeView(Next_deal);
		}
		if (BindingPhoneBgView.getContains(Binding_deal) == false)
		{
			BindingPhoneBgView.addView(Binding_deal);
		}
		ViewNodel_now = ViewNodel_BindingPhone;
		// The overlay is attached only if it isn't already a child. Adding a view that already has
		// a parent throws on Android.
		if (RelativeBg.indexOfChild(BindingPhoneBgView) == -1)
			RelativeBg.addView(BindingPhoneBgView);

	}

	/**
	 * This is the same overlay, but the action button becomes Next_deal and the mark records that
	 * a password step follows.
	 */
	public void add_BindingPhone_SetPassword() {
		BindingPhone_SetPassword_mark = BindingPhoneAfter.SetPassword_mark;
		if (BindingPhoneBgView == null)// 第一次
		{
			initView_BindingPhone();

			ViewNodel_BindingPhone = new ViewNodel(BindingPhoneBgView, new ViewNodel.OnClear()
			{
				@Override
				public boolean on_clear() {
					remove_BindingPhone();
					return false;
				}
			});
		}
		else
		{
			initView_BindingPhone_Bitmap_Get();
			initView_BindingPhone_BitmapViewSet();
		}
		clearReGetCode();

		// The Next button uses the same 281x130 two-frame layout as Binding_deal. It is reloaded
		// on every call, and initView_BindingPhone_Bitmap_recycle releases it.
		Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_next.png");

		Next_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
		Next_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();

		// This sits on the same rectangle as Binding_deal. Only one of the two is kept in
		// BindingPhoneBgView at a time.
		if (Next_deal == null)
		{
			Next_deal = new Sprite(this);
			Next_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 398 * ImageAdaptive.Heightff,
					281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
			Next_deal.setImageBitmap(Next_deal_bmp1);
		}
		// This also replaces the getCode listener, with the same order: the image is restored
		// first, then deal_Binding_getCode runs.
		Binding_getCode.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);

						deal_Binding_getCode();
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;

			}
		});
		Next_deal.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Next_deal.setImageBitmap(Next_deal_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Binding();

						Next_deal.setImageBitmap(Next_deal_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}
					else
					{
						onTouch_decide = false;
						Next_deal.setImageBitmap(Next_deal_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Next_deal.setImageBitmap(Next_deal_bmp1);
					return false;
				}
				return true;

			}
		});
		// Set-password mode swaps Binding_deal out for Next_deal. add_BindingPhone does the
		// reverse, so the two never appear together.
		if (BindingPhoneBgView.getContains(Binding_deal))
		{
			BindingPhoneBgView.removeView(Binding_deal);
		}
		if (BindingPhoneBgView.getContains(Next_deal) == false)
		{
			BindingPhoneBgView.addView(Next_deal);
		}
		// Next_deal is created only once, but its bitmaps are cut again on every call. The fresh
		// normal frame has to be set here as well.
		Next_deal.setImageBitmap(Next_deal_bmp1);
		ViewNodel_now = ViewNodel_BindingPhone;
		if (RelativeBg.indexOfChild(BindingPhoneBgView) == -1)
			RelativeBg.addView(BindingPhoneBgView);

	}


	Bitmap content_bg_bmp;
	WMRelativeLayout RelativeBg;


}
