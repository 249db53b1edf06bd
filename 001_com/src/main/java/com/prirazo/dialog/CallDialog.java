/*
 * Builds a full-screen transparent dialog on a TorvaLix_2 root: a nine-patch panel, an HTML
 * message and two sprite buttons, all sized from design values multiplied by ImageAdaptive.Widthff
 * and Heightff. onCreate has to keep its order. The root becomes the content, initBitmap loads and
 * slices the button images, initView places sprites that use those bitmaps, and setSpriteListener
 * wires touch handlers onto those sprites. Releasing Cannel runs the optional negative callback
 * and then starts a phone call. Releasing SureSprite runs the optional positive callback. Both
 * then dismiss. The setters only store values and return this for chaining.
 */
package com.prirazo.dialog;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Full-screen dialog drawn on an TorvaLix_2 surface with two image buttons. Each button shows its
 * pressed bitmap while held and fires only on a release that ends a press which never left the
 * button.
 */
public class CallDialog extends Dialog {
	Context myContext;
	OnWM_DialogListener myOnSureListener;
	OnWM_DialogListener myOnCannelListener;
	ImageAdaptive myImageAdaptive;
	TorvaLix_2 TorvaLix_Bg;
	Sprite content_bg;
	Sprite SureSprite;
	Sprite Cannel;
	Bitmap bg_bmp;
	NinePatchDrawable bg_dr;
	Bitmap Sure_bmp1;
	Bitmap Sure_bmp2;
	Bitmap Cannel_bmp1;
	Bitmap Cannel_bmp2;
	/**
	 * Both button listeners share this flag. ACTION_DOWN sets it, and a move outside the button or
	 * a cancel clears it. ACTION_UP runs the action only while it is still true.
	 */
	Boolean onTouch_decide = false;
	TextSprite myTextSprite;
	/**
	 * Rendered through Html.fromHtml in initView, where the font tags colour each part. setMessage
	 * replaces it, but that only shows if it is called before onCreate builds the views.
	 */
	String TextStr = "<font color = #404478>您确定要致电我们的客服电话</font><font color = #b44400>4000000000</font><font color = #404478>吗？</font>";
	public CallDialog(Context context) {
		// This is the theme resource argument of the Dialog constructor.
		super(context, 2131165190);
		myContext = context;
		myImageAdaptive = new ImageAdaptive(myContext.getApplicationContext());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// ColorDrawable(0) is fully transparent, so only the panel and sprites are visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		///////初始化布局
		TorvaLix_Bg = new TorvaLix_2(myContext);
		MyView.setMotionEventSplittingEnabled(TorvaLix_Bg);
		setContentView(TorvaLix_Bg);
		initBitmap();//初始化图片
		initView();// 初始化布局
		setSpriteListener();
	}

	public void initBitmap() {
		bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(),
				2130837504);
		// Wrapping the bitmap as a NinePatchDrawable lets it stretch to the panel's scaled size.
		bg_dr = myImageAdaptive.getNinePatchDrawable(bg_bmp);
		Bitmap Cannel_bmp2All = myImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_dialog_call.png");
		// Each sheet holds two 281 by 128 frames side by side. The one at x 0 is the normal frame
		// and the one at x 281 is the pressed frame. The size matches the design size the buttons
		// get in initView.
		Cannel_bmp1 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 0, 0, 281,
				128);
		Cannel_bmp2 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 281, 0,
				281, 128);
		// The sheet is recycled once both frames are cut. The null and isRecycled checks let a
		// failed load pass without an exception.
		if (Cannel_bmp2All != null && !Cannel_bmp2All.isRecycled()) {
			Cannel_bmp2All.recycle();
		}
		Bitmap Sure_bmp2All = myImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_dialog_cannel.png");
		Sure_bmp1 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 0, 0, 281, 128);
		Sure_bmp2 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 281, 0, 281,
				128);
		if (Sure_bmp2All != null && !Sure_bmp2All.isRecycled()) {
			Sure_bmp2All.recycle();
		}
	}

	public void initView() {
		// ///////初始化主布局//////////
		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// The root is sized to ImageAdaptive.targetWidth by targetHeight, which overrides the
		// MATCH_PARENT values given to the constructor.
		params0.width = ImageAdaptive.targetWidth;
		params0.height = ImageAdaptive.targetHeight;
		TorvaLix_Bg.setLayoutParams(params0);
		TorvaLix_Bg.setPadding(0, 0, 0, 0);
		/////////content/////////////
		content_bg = new Sprite(myContext);
		// Each position number is a design value multiplied by a scale factor; for example, 131
		// with Widthff 1.5 becomes 196.5 pixels.
		content_bg.setLayout(1, 131 * ImageAdaptive.Widthff,
				126 * ImageAdaptive.Heightff, 870 * ImageAdaptive.Widthff,
				372 * ImageAdaptive.Heightff);
		content_bg.setBackgroundDrawable(bg_dr);
		TorvaLix_Bg.addView(content_bg);
		Cannel = new Sprite(myContext);
		Cannel.setLayout(1, 222 * ImageAdaptive.Widthff,
				309 * ImageAdaptive.Heightff, 281 * ImageAdaptive.Widthff,
				128 * ImageAdaptive.Heightff);
		Cannel.setImageBitmap(Cannel_bmp1);
		TorvaLix_Bg.addView(Cannel);
		SureSprite = new Sprite(myContext);
		SureSprite.setLayout(1, 630 * ImageAdaptive.Widthff,
				309 * ImageAdaptive.Heightff, 281 * ImageAdaptive.Widthff,
				128 * ImageAdaptive.Heightff);
		SureSprite.setImageBitmap(Sure_bmp1);
		TorvaLix_Bg.addView(SureSprite);
		myTextSprite = new TextSprite(myContext);
		myTextSprite.setLayout(1, 222 * ImageAdaptive.Widthff,
				191 * ImageAdaptive.Heightff, 692 * ImageAdaptive.Widthff,
				100 * ImageAdaptive.Heightff);
		// The size is in raw pixels and scales with height: 27 design pixels become 54 when
		// Heightff is 2.
		myTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27
				* ImageAdaptive.Heightff);
		myTextSprite.setGravity(Gravity.CENTER);
		// This is only the fallback colour, since every span in TextStr carries its own font
		// colour.
		myTextSprite.setTextColor(Color.argb(255, 96, 135, 207));
		myTextSprite.setText(Html.fromHtml(TextStr));
		TorvaLix_Bg.addView(myTextSprite);
	}

	private void setSpriteListener() {

		// Returning true consumes every touch on the background, so touches that miss the buttons
		// end here.
		TorvaLix_Bg.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		Cannel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The coordinates are relative to the sprite, which is why the bounds check
				// compares them against 0 and the view's width and height.
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Cannel.setImageBitmap(Cannel_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The action runs before the normal frame is restored. If the press was
					// disarmed, the release does nothing.
					if (onTouch_decide) {
						deal_Cannel();
						Cannel.setImageBitmap(Cannel_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// A move inside the button keeps the press armed. Leaving it disarms the press
					// and restores the normal frame, so lifting the finger later does nothing.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						Cannel.setImageBitmap(Cannel_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					// A cancelled gesture is treated like leaving the button: it is disarmed and
					// shows the normal frame.
					onTouch_decide = false;
					Cannel.setImageBitmap(Cannel_bmp1);
					return false;
				}
				return true;
			}
		});
		// This mirrors the Cannel handler with the Sure frames and the same shared onTouch_decide
		// flag.
		SureSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					SureSprite.setImageBitmap(Sure_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_SureSprite();
						SureSprite.setImageBitmap(Sure_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}
				return true;
			}
		});

	}

	//拨打客服电话
	public void deal_Cannel() {
		// The callback is optional. It runs before the call intent starts and before the dialog
		// closes.
		if (myOnCannelListener != null) {
			myOnCannelListener.onClick();
		}
		// ACTION_CALL dials immediately without showing the dialer, and Android requires the
		// CALL_PHONE permission for it.
		Intent phoneIntent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:4000000000"));
		myContext.startActivity(phoneIntent);
		dismiss();
	}

	public void deal_SureSprite() {
		if (myOnSureListener != null) {
			myOnSureListener.onClick();
		}
		dismiss();
	}

	/**
	 * TextStr is read only in initView during onCreate, so this must be called before the first
	 * show.
	 */
	public CallDialog setMessage(String text) {
		this.TextStr = text;
		return this;
	}

	/**
	 * Only the listener is stored; the text argument is not displayed. setNegativeButton below
	 * does the same.
	 */
	public CallDialog setPositiveButton(String text,
			OnWM_DialogListener myOnSureListener_) {
		this.myOnSureListener = myOnSureListener_;
		return this;
	}

	public CallDialog setNegativeButton(String text,
			OnWM_DialogListener myOnCannelListener_) {
		this.myOnCannelListener = myOnCannelListener_;
		return this;
	}

	public interface OnWM_DialogListener {
		public void onClick();
	}

	/**
	 * After this, releases still dismiss the dialog, and a Cannel release still starts the call.
	 */
	public void clearListener() {
		myOnCannelListener = null;
		myOnSureListener = null;
	}

	public void recycle() {
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void show() {
		// When both scale factors are zero, every size computed in initView would be zero, so show
		// silently does nothing.
		if (myImageAdaptive != null
				&& (ImageAdaptive.Widthff != 0 || ImageAdaptive.Heightff != 0)) {
			super.show();
		}

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	public void takeKeyEvents(boolean get) {
		super.takeKeyEvents(get);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return super.onPreparePanel(featureId, view, menu);
	}
}
