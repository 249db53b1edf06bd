/*
 * Builds a full-screen settings screen in code. onCreate reads two boolean extras, creates the
 * root WMRelativeLayout, then runs initHandler, initBitmap, findView, setView and setTouchEvent in
 * that order. Four switch sprites mirror integer preferences in the "setting" file: 1 shows the on
 * image and any other value shows the off image, and a tap flips the stored value between 1 and 2.
 * The VIP charge frame and the feedback form are added over the root while MainBigBg is hidden,
 * and removing them shows it again. The feedback form posts on a worker thread, which returns its
 * result through mHandler as a message with arg1 10; Recycle, called from onDestroy, releases
 * bitmaps, dialogs, the HTTP client and the handler.
 */
package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMEditSp.OnDealEditShow;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_ChargeHelp.VipCardChargeFrame;
import com.prirazo.dialog.CallDialog;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.music.BgMusicService;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Of the MActivity overrides near the end, only sendGameMessage, getBgView, the ProgressBar
 * methods, the key handlers and Recycle do work; interruptLandSocket, getMemory and
 * clearGiftAnimaList are empty, getGiftAnimaId returns 0 and getImageAdaptive returns null.
 */
public class SettingActivity extends MActivity {
	/**
	 * Receives the feedback result (arg1 10) and VIP frame messages (arg1 100009 and 100010).
	 * Recycle sets it to null, so every sender here checks it first.
	 */
	WHandler mHandler;
	SharedPreferences mSharedPreferences;
	/**
	 * Created by the first ProgressBarShow and reused after that; ProgressBarRecycle releases it
	 * and sets it back to null.
	 */
	LoadingDialog myWaitGameAlertDialog;
	AssetManager myAssetManager;
	/**
	 * Created by the first CallDialogShow and reused on later taps until CallDialogRecycle nulls
	 * it.
	 */
	CallDialog myText_Dialog;

	LayoutInflater mLayoutInflater;
	ImageAdaptive mImageAdaptive;
	/**
	 * Taken from the static ConstantPic.Bg when that is already set, so the asset is loaded only
	 * when the cache is empty.
	 */
	Drawable DrawableBg;

	/**
	 * Content view of the activity. Both side panels are added directly to it, and getBgView hands
	 * it to the base class.
	 */
	public WMRelativeLayout RelativeBg;
	/**
	 * Holds the main panel and all switch and button sprites; it is made invisible while a side
	 * panel covers it.
	 */
	TorvaLix_2 MainBigBg;

	// title and back_button
	Sprite title_Image;
	Bitmap title_Bmp;
	Bitmap back_Bmp1;
	Bitmap back_Bmp2;
	Sprite back_button;

	// main panel and switches
	Bitmap MainBg_Bmp;
	Sprite MainBg;
	/**
	 * Both are tiles cut from one strip and shared by all four switch sprites, so recycling them
	 * in Recycle affects every switch.
	 */
	Bitmap off_Bmp, On_Bmp;
	/**
	 * From top to bottom these switches stand for the keys Prefer_YinYue, Prefer_YinXiao,
	 * Prefer_ZhenDong and Prefer_DongHua, at design y 122, 219, 316 and 413.
	 */
	Sprite YinYueSprite;
	Sprite YinXiaoSprite;
	Sprite ZhenDongSprite;
	Sprite DongHuaSprite;

	// call_phone
	Bitmap phoneSprite_Bmp1, phoneSprite_Bmp2;
	Sprite phoneSprite;

	// FanKui
	Bitmap FanKuiSprite_Bmp1, FanKuiSprite_Bmp2;
	Sprite FanKuiSprite;

	// vip
	Bitmap VipSpriteBmp1, VipSpriteBmp2;
	Sprite VipSprite;
	/**
	 * Built on first use and kept for later opens; closing only detaches it from RelativeBg, and
	 * Recycle releases it.
	 */
	VipCardChargeFrame myVipCardChargeFrame;

	/**
	 * The frame is built once and its edit fields are cleared on every open. The indexOfChild
	 * check keeps a second tap from adding the same view again, which ViewGroup rejects with an
	 * exception because the child already has a parent.
	 */
	public void addVipCardChargeFrame() {
		if (myVipCardChargeFrame == null) {
			myVipCardChargeFrame = new VipCardChargeFrame(this);
		}
		myVipCardChargeFrame.clearEdit();
		if (RelativeBg.indexOfChild(myVipCardChargeFrame) == -1) {
			RelativeBg.addView(myVipCardChargeFrame);
		}
		MainBigBg.setVisibility(View.INVISIBLE);
	}

	/**
	 * Returns true only when the frame exists and is attached, after removing it and showing
	 * MainBigBg again; otherwise visibility is left unchanged and false is returned.
	 */
	public boolean removeVipCardChargeFrame() {
		boolean mark_num = false;
		if (myVipCardChargeFrame != null) {
			if (RelativeBg.indexOfChild(myVipCardChargeFrame) != -1) {
				RelativeBg.removeView(myVipCardChargeFrame);
				MainBigBg.setVisibility(View.VISIBLE);
				mark_num = true;
			}
		}
		return mark_num;
	}

	// visitor
	Bitmap VisitorSpriteBmp1, VisitorSpriteBmp2;
	Sprite VisitorSprite;

	// change_account
	Bitmap ChangeAccountBmp1, ChangeAccountBmp2;
	Sprite ChangeAccountSprite;

	/**
	 * Copied from the intent extras in onCreate. If either flag is true, deal_back returns through
	 * ImageAdaptive.startGameActivity instead of opening the hall screen.
	 */
	boolean GameActivityMark_here = false;
	boolean GameActiv_OutMark_here = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All setup is skipped while the inherited startActivity_mark is set, so no content view
		// is created and the view fields stay null.
		if (!startActivity_mark) {
			myLog.i("_log_Activity", "--SettingActivity--onCreate->>");

			// Each extra defaults to false when it is absent; the catch lets setup go on if
			// reading the intent throws.
			try {
				GameActivityMark_here = getIntent().getBooleanExtra(
						"GameActivityMark", false);
				GameActiv_OutMark_here = getIntent().getBooleanExtra(
						"GameActiv_OutMark", false);
				myLog.i("zddz_001",
						"--SettingActivity--onCreate--GameActivityMark_here->>"
								+ GameActivityMark_here);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// requestWindowFeature must run before setContentView below, because the framework
			// throws once content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// Mode 0 is MODE_PRIVATE. The same "setting" file holds the four switch flags and the
			// MediaPlayer volume read in deal_YinYueSprite.
			mSharedPreferences = getSharedPreferences("setting", 0);
			mLayoutInflater = (LayoutInflater) SettingActivity.this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			mImageAdaptive = new ImageAdaptive(this);
			myAssetManager = getResources().getAssets();

			// The root is placed at 0,0 and sized to ImageAdaptive.targetWidth by targetHeight.
			RelativeBg = new WMRelativeLayout(this);
			ImageAdaptive.setFrameLayout(RelativeBg, 0, 0,
					ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);

			MyView.setMotionEventSplittingEnabled(RelativeBg);

			SettingActivity.this.setContentView(RelativeBg);

			// Order matters: setView draws the bitmaps that initBitmap loads, and setTouchEvent
			// attaches listeners to sprites that setView creates. Swapping either pair would
			// dereference null fields.
			initHandler();
			initBitmap();
			findView();
			setView();
			setTouchEvent();
		}
	}

	public static int test_int = 0;

	private void initHandler() {
		// Dispatches on arg1, not on what. toMessage_fanKui sets what to 111, but no branch here
		// reads it.
		mHandler = new WHandler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.arg1) {
				case 10:
					myLog.d("bbb", "-GameHallActivity--initHandler--10->>");
					// By the time this message arrives the post has returned, so the client is
					// shut down here. recycleHttp skips fields that are already null.
					recycleHttp();
					// Preset to the failure marker no_200, so a bundle read that throws is
					// reported as a failed submission.
					String mString = "no_200";
					try {
						mString = msg.getData().getString("ReString");
					} catch (Exception e) {
						e.printStackTrace();
					}
					recieveNetData(mString);
					break;
				case 100009: {
					try {
						// Passes the message to the VIP frame. The catch also covers a frame that
						// was never opened, when myVipCardChargeFrame is still null.
						myVipCardChargeFrame.deal_Message(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				case 100010: {
					try {
						// Closes the VIP frame and shows MainBigBg again.
						removeVipCardChargeFrame();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				default:
					break;
				}
			}
		};
	}

	/**
	 * Loads every image setView needs except the VIP strip, which setView loads itself. Each
	 * two-state button comes from one strip cut into equal tiles, the left for normal and the
	 * right for pressed. For example, huodong_back.png gives two 70x70 tiles at x 0 and x 70. The
	 * switch strip gives On_Bmp from x 0 to 128 and off_Bmp from x 128 to 256.
	 */
	private void initBitmap() {
		// The background is loaded only while the static ConstantPic.Bg is empty; after that every
		// creation of this screen reuses the cached Drawable.
		if (ConstantPic.Bg == null) {
			DrawableBg = mImageAdaptive
					.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		} else {
			DrawableBg = ConstantPic.Bg;
		}

		// title and back
		title_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_top.png");
		Bitmap temp_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		back_Bmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 70, 70);
		back_Bmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 70, 0, 70, 70);
		// Once both tiles are cut the source strip is no longer needed, so it is recycled to free
		// its pixels.
		temp_bmp.recycle();

		// main panel and switches
		MainBg_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_main_bg.png");
		temp_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_on_off.png");
		On_Bmp = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 128, 66);
		off_Bmp = mImageAdaptive.CutBmp_prefer(temp_bmp, 128, 0, 128, 66);
		temp_bmp.recycle();

		// call_phone
		temp_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_call_phone.png");
		phoneSprite_Bmp1 = mImageAdaptive
				.CutBmp_prefer(temp_bmp, 0, 0, 80, 80);
		phoneSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 80, 0, 80,
				80);
		temp_bmp.recycle();

		// FanKui
		temp_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_main_fankui.png");
		FanKuiSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 124,
				45);
		FanKuiSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 124, 0,
				124, 45);
		temp_bmp.recycle();

		// change_account
		temp_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_change_account.png");
		ChangeAccountBmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0,
				213, 80);
		ChangeAccountBmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 213, 0,
				213, 80);
		temp_bmp.recycle();
	}

	private void findView() {

	}

	/**
	 * Builds the view tree. Positions and sizes are design numbers multiplied by
	 * ImageAdaptive.Widthff or Heightff; with Widthff at 1.5, a switch at design x 246 lands at
	 * 369 and is 192 wide. MainBigBg is filled first and then added to RelativeBg after the title
	 * and back button, so it is drawn above them.
	 */
	private void setView() {
		RelativeBg.setBackgroundDrawable(DrawableBg);

		title_Image = new Sprite(this);
		ImageAdaptive.setRelative_View(title_Image, 0, 0,
				1136f * ImageAdaptive.Widthff, 66f * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);

		back_button = new Sprite(this);
		// setBackTouchSize sets the back button's size and position, so no layout numbers appear
		// here.
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);

		MainBigBg = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(MainBigBg, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);

		MainBg = new Sprite(this);
		MainBg.setLayout(1, 73f * ImageAdaptive.Widthff,
				71f * ImageAdaptive.Heightff, 991 * ImageAdaptive.Widthff,
				561 * ImageAdaptive.Heightff);
		MainBg.setImageBitmap(MainBg_Bmp);
		MainBigBg.addView(MainBg);

		YinYueSprite = new Sprite(this);
		YinYueSprite.setLayout(1, 246 * ImageAdaptive.Widthff,
				122f * ImageAdaptive.Heightff, 128f * ImageAdaptive.Widthff,
				66f * ImageAdaptive.Heightff);
		MainBigBg.addView(YinYueSprite);

		YinXiaoSprite = new Sprite(this);
		YinXiaoSprite.setLayout(1, 246 * ImageAdaptive.Widthff,
				219f * ImageAdaptive.Heightff, 128f * ImageAdaptive.Widthff,
				66f * ImageAdaptive.Heightff);
		MainBigBg.addView(YinXiaoSprite);

		ZhenDongSprite = new Sprite(this);
		ZhenDongSprite.setLayout(1, 246 * ImageAdaptive.Widthff,
				316f * ImageAdaptive.Heightff, 128f * ImageAdaptive.Widthff,
				66f * ImageAdaptive.Heightff);
		MainBigBg.addView(ZhenDongSprite);

		DongHuaSprite = new Sprite(this);
		DongHuaSprite.setLayout(1, 246 * ImageAdaptive.Widthff,
				413f * ImageAdaptive.Heightff, 128f * ImageAdaptive.Widthff,
				66f * ImageAdaptive.Heightff);
		MainBigBg.addView(DongHuaSprite);

		// These on images are replaced at the end of this method by the stored state.
		YinYueSprite.setImageBitmap(On_Bmp);
		YinXiaoSprite.setImageBitmap(On_Bmp);
		ZhenDongSprite.setImageBitmap(On_Bmp);
		DongHuaSprite.setImageBitmap(On_Bmp);

		phoneSprite = new Sprite(this);
		phoneSprite.setLayout(1, 896 * ImageAdaptive.Widthff,
				122f * ImageAdaptive.Heightff, 80f * ImageAdaptive.Widthff,
				80f * ImageAdaptive.Heightff);
		phoneSprite.setImageBitmap(phoneSprite_Bmp1);
		MainBigBg.addView(phoneSprite);

		FanKuiSprite = new Sprite(this);
		FanKuiSprite.setLayout(1, 658 * ImageAdaptive.Widthff,
				424f * ImageAdaptive.Heightff, 124f * ImageAdaptive.Widthff,
				45f * ImageAdaptive.Heightff);
		FanKuiSprite.setImageBitmap(FanKuiSprite_Bmp1);
		MainBigBg.addView(FanKuiSprite);

		// The VIP strip is loaded here rather than in initBitmap. Each tile is 213x80, the same
		// size as the change-account tiles.
		Bitmap temp_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_vip.png");
		VipSpriteBmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 213, 80);
		VipSpriteBmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 213, 0, 213, 80);
		temp_bmp.recycle();

		VipSprite = new Sprite(this);
		VipSprite.setLayout(1, 246 * ImageAdaptive.Widthff,
				522 * ImageAdaptive.Heightff, 213 * ImageAdaptive.Widthff,
				80 * ImageAdaptive.Heightff);
		VipSprite.setImageBitmap(VipSpriteBmp1);
		MainBigBg.addView(VipSprite);

		ChangeAccountSprite = new Sprite(this);
		ChangeAccountSprite.setLayout(1, 678 * ImageAdaptive.Widthff,
				522 * ImageAdaptive.Heightff, 213 * ImageAdaptive.Widthff,
				80 * ImageAdaptive.Heightff);
		ChangeAccountSprite.setImageBitmap(ChangeAccountBmp1);
		MainBigBg.addView(ChangeAccountSprite);

		RelativeBg.addView(MainBigBg);

		// A missing key reads as 0, so on first launch all four switches show off. Only the stored
		// value 1 shows on; 2, which is written when a switch is turned off, and 0 both show off.
		if (mSharedPreferences.getInt("Prefer_YinYue", 0) == 1) {
			YinYueSprite.setImageBitmap(On_Bmp);
		} else {
			YinYueSprite.setImageBitmap(off_Bmp);
		}
		if (mSharedPreferences.getInt("Prefer_YinXiao", 0) == 1) {
			YinXiaoSprite.setImageBitmap(On_Bmp);
		} else {
			YinXiaoSprite.setImageBitmap(off_Bmp);
		}
		if (mSharedPreferences.getInt("Prefer_ZhenDong", 0) == 1) {
			ZhenDongSprite.setImageBitmap(On_Bmp);
		} else {
			ZhenDongSprite.setImageBitmap(off_Bmp);
		}
		if (mSharedPreferences.getInt("Prefer_DongHua", 0) == 1) {
			DongHuaSprite.setImageBitmap(On_Bmp);
		} else {
			DongHuaSprite.setImageBitmap(off_Bmp);
		}
	}

	/**
	 * Every button uses one press pattern. ACTION_DOWN arms a per-listener flag and shows the
	 * pressed image. A MOVE outside the view's bounds, or a CANCEL, disarms it and restores the
	 * normal image. ACTION_UP runs the action only if the flag is still armed. Returning false on
	 * leave or cancel means the listener does not consume that event. The four switches follow the
	 * same pattern without image swaps, because their deal_ methods set the image.
	 */
	public void setTouchEvent() {
		back_button.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				// getAction is compared directly, so pointer events from a second finger, whose
				// action carries an index, match no branch and reach return true without changing
				// the flag.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The flag stays true after UP, but the next gesture starts with DOWN, which
					// sets it again.
					if (onTouch_decide == true) {
						deal_back();
						back_button.setImageBitmap(back_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// The bounds include the edges, so a touch at x equal to getWidth still counts
					// as inside and keeps the press armed.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					back_button.setImageBitmap(back_Bmp1);
					return false;
				}
				return true;
			}
		});

		phoneSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					phoneSprite.setImageBitmap(phoneSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						phoneSprite.setImageBitmap(phoneSprite_Bmp1);
						// The normal image is restored before the dialog opens, while the back
						// button restores it after its action.
						CallDialogShow();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						phoneSprite.setImageBitmap(phoneSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					phoneSprite.setImageBitmap(phoneSprite_Bmp1);
					return false;
				}
				return true;
			}
		});

		FanKuiSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					FanKuiSprite.setImageBitmap(FanKuiSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						add_YiJian();
						FanKuiSprite.setImageBitmap(FanKuiSprite_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						FanKuiSprite.setImageBitmap(FanKuiSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					FanKuiSprite.setImageBitmap(FanKuiSprite_Bmp1);
					return false;
				}
				return true;
			}
		});

		if (VipSprite != null) {
			VipSprite.setOnTouchListener(new OnTouchListener() {
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						VipSprite.setImageBitmap(VipSpriteBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide == true) {
							addVipCardChargeFrame();
							VipSprite.setImageBitmap(VipSpriteBmp1);
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
								&& yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							VipSprite.setImageBitmap(VipSpriteBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						VipSprite.setImageBitmap(VipSpriteBmp1);
						return false;
					}
					return true;
				}
			});
		}

		if (VisitorSprite != null) {
			VisitorSprite.setOnTouchListener(new OnTouchListener() {
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						VisitorSprite.setImageBitmap(VisitorSpriteBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide == true) {
							deal_VisitorSprite();
							VisitorSprite.setImageBitmap(VisitorSpriteBmp1);
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
								&& yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							VisitorSprite.setImageBitmap(VisitorSpriteBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						VisitorSprite.setImageBitmap(VisitorSpriteBmp1);
						return false;
					}
					return true;
				}
			});
		}

		ChangeAccountSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ChangeAccountSprite.setImageBitmap(ChangeAccountBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						deal_ChangeAccountSprite();
						ChangeAccountSprite.setImageBitmap(ChangeAccountBmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						ChangeAccountSprite.setImageBitmap(ChangeAccountBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ChangeAccountSprite.setImageBitmap(ChangeAccountBmp1);
					return false;
				}
				return true;
			}
		});

		// There is no pressed image here; deal_YinYueSprite swaps the switch image after it flips
		// the preference.
		YinYueSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						deal_YinYueSprite();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					return false;
				}
				return true;
			}
		});

		YinXiaoSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						deal_YinXiaoSprite();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					return false;
				}
				return true;
			}
		});

		ZhenDongSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						deal_ZhenDongSprite();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					return false;
				}
				return true;
			}
		});

		DongHuaSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						deal_DongHuaSprite();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * BackLastActi_Able is an inherited one-shot guard. It is cleared on the first call, so a
	 * second tap or back key cannot start another navigation while it stays false, and nothing in
	 * this class sets it back to true.
	 */
	public void deal_back() {
		if (BackLastActi_Able) {
			BackLastActi_Able = false;
			// If either game flag is set, the user goes back through
			// ImageAdaptive.startGameActivity and this method does not call finish. Otherwise the
			// hall opens with BundleLandType 0.
			if (GameActivityMark_here == true || GameActiv_OutMark_here == true) {
				ImageAdaptive.startGameActivity(this);
			} else {
				myLog.i("zddz_001",
						"--SettingActivity--deal_back--GameActivityMark_here->>"
								+ GameActivityMark_here);
				Intent intent = new Intent(SettingActivity.this,
						StartHallActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing hall instance in the
				// task instead of stacking a new hall on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("BundleLandType", 0);
				overridePendingTransition(2130968578, 2130968577);
				SettingActivity.this.startActivity(intent);
				finish();
				// Only asks the runtime for a collection after finish; it does not force one.
				System.gc();
			}
		}
	}

	/**
	 * Opens the hall like deal_back but with BundleLandType 2 and without the one-shot guard, so
	 * every tap starts the activity again.
	 */
	public void deal_ChangeAccountSprite() {
		Intent intent = new Intent(SettingActivity.this,
				StartHallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("BundleLandType", 2);
		overridePendingTransition(2130968578, 2130968577);
		SettingActivity.this.startActivity(intent);
		finish();
		System.gc();
	}

	/**
	 * Sets the static RegisterActivity.SelfComeMark to 101 before the start, and passes on this
	 * screen's GameActiv_OutMark value together with BundleLandType 2.
	 */
	public void deal_VisitorSprite() {
		Intent intent = new Intent(SettingActivity.this,
				RegisterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		RegisterActivity.SelfComeMark = 101;

		intent.putExtra("BundleLandType", 2);
		intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);

		overridePendingTransition(2130968578, 2130968577);
		SettingActivity.this.startActivity(intent);
		finish();
		System.gc();
	}

	/**
	 * Flips Prefer_YinYue between 1 and 2; 0, meaning never set, becomes 1. mark still holds the
	 * old value. Turning music off (old value 1) therefore sends musicVolume 0 to BgMusicService,
	 * and turning it on sends the stored MediaPlayer volume, which defaults to 10. commit writes
	 * synchronously, so the new flag is saved before the service is started.
	 */
	public void deal_YinYueSprite() {
		int mark = mSharedPreferences.getInt("Prefer_YinYue", 0);
		if (mark == 1) {
			mSharedPreferences.edit().putInt("Prefer_YinYue", 2).commit();
			YinYueSprite.setImageBitmap(off_Bmp);
		} else {
			mSharedPreferences.edit().putInt("Prefer_YinYue", 1).commit();
			YinYueSprite.setImageBitmap(On_Bmp);
		}
		startService(new Intent(this, BgMusicService.class).putExtra("music", 5).putExtra("musicVolume", mark == 1 ? 0 : mSharedPreferences.getInt("MediaPlayer", 10)));
	}

	/**
	 * Same flip as deal_YinYueSprite for Prefer_YinXiao, but only the preference and the image
	 * change; no service is started.
	 */
	public void deal_YinXiaoSprite() {
		int mark = mSharedPreferences.getInt("Prefer_YinXiao", 0);
		if (mark == 1) {
			mSharedPreferences.edit().putInt("Prefer_YinXiao", 2).commit();
			YinXiaoSprite.setImageBitmap(off_Bmp);
		} else {
			mSharedPreferences.edit().putInt("Prefer_YinXiao", 1).commit();
			YinXiaoSprite.setImageBitmap(On_Bmp);
		}
	}

	/**
	 * Same flip for Prefer_ZhenDong: the stored 1 becomes 2 and shows off; 2 or 0 becomes 1 and
	 * shows on.
	 */
	public void deal_ZhenDongSprite() {
		int mark = mSharedPreferences.getInt("Prefer_ZhenDong", 0);
		if (mark == 1) {
			mSharedPreferences.edit().putInt("Prefer_ZhenDong", 2).commit();
			ZhenDongSprite.setImageBitmap(off_Bmp);
		} else {
			mSharedPreferences.edit().putInt("Prefer_ZhenDong", 1).commit();
			ZhenDongSprite.setImageBitmap(On_Bmp);
		}
	}

	/**
	 * Same flip for Prefer_DongHua, again changing only the preference and the image.
	 */
	public void deal_DongHuaSprite() {
		int mark = mSharedPreferences.getInt("Prefer_DongHua", 0);
		if (mark == 1) {
			mSharedPreferences.edit().putInt("Prefer_DongHua", 2).commit();
			DongHuaSprite.setImageBitmap(off_Bmp);
		} else {
			mSharedPreferences.edit().putInt("Prefer_DongHua", 1).commit();
			DongHuaSprite.setImageBitmap(On_Bmp);
		}
	}

	/**
	 * Shows the reused call dialog, then logs whether the package com.ixtaro.ui holds CALL_PHONE;
	 * the dialog is shown whatever the check returns.
	 */
	public void CallDialogShow() {
		if (myText_Dialog == null) {
			myText_Dialog = new CallDialog(SettingActivity.this);
		}
		myText_Dialog.show();

		int mark = getPackageManager().checkPermission(
				Manifest.permission.CALL_PHONE, "com.ixtaro.ui");
		myLog.i("zddz_001",
				"--SettingActivity--CallDialogShow--权限mark-->>" + mark);

		boolean permitted = (mark == PackageManager.PERMISSION_GRANTED);
		if (permitted) {
			myLog.i("zddz_001", "--SettingActivity--CallDialogShow--有这个权限-->>");
		} else {
			myLog.i("zddz_001", "--SettingActivity--CallDialogShow--木有这个权限-->>");
		}

		try {
			String[] requestedPermissions = getPackageManager().getPackageInfo(
					"com.ixtaro.ui",
					PackageManager.GET_PERMISSIONS).requestedPermissions;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	private void insertDummyContactWrapper__() {

	}

	private void insertDummyContactWrapper() {

	}

	/**
	 * Hides the dialog but keeps it for reuse; any exception from the dismiss is printed instead
	 * of being thrown.
	 */
	public void CallDialogDismiss() {
		try {
			if (myText_Dialog != null && myText_Dialog.isShowing()) {
				myText_Dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike CallDialogDismiss, this also calls recycle and nulls the field, so the next
	 * CallDialogShow builds a new dialog. Recycle calls it during teardown.
	 */
	public void CallDialogRecycle() {
		try {
			if (myText_Dialog != null) {
				if (myText_Dialog.isShowing()) {
					myText_Dialog.dismiss();
				}
				myText_Dialog.recycle();
				myText_Dialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// yijian_bg
	Bitmap YiJianContentBg_Bmp;
	/**
	 * The feedback panel fields stay null until the first add_YiJian calls initView_YiJian.
	 */
	Sprite YiJianContentBg;
	TorvaLix_2 YiJianBg;

	Bitmap sendSpriteBmp1, sendSpriteBmp2;
	Sprite sendSprite;

	/**
	 * The feedback text and the optional phone number; each limits its weighted length with a
	 * TextWatcher set up in initView_YiJian.
	 */
	WMEditSp mEdit_yijian_comtent;
	WMEditSp mEdit_yijian_phone;

	/**
	 * Builds the feedback panel once: a full-size TorvaLix_2 holding the content background, the
	 * send button and two WMEditSp fields. Text sizes are given in pixels as 25 times Heightff, so
	 * the text scales with screen height the same way the layout does.
	 */
	public void initView_YiJian() {
		YiJianContentBg_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_yijian_bg.png");

		Bitmap temp_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/set_yijian_send.png");
		sendSpriteBmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 171, 76);
		sendSpriteBmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 171, 0, 171, 76);
		temp_bmp.recycle();

		YiJianBg = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(YiJianBg, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);

		YiJianContentBg = new Sprite(this);
		YiJianContentBg.setLayout(1, 115 * ImageAdaptive.Widthff,
				83f * ImageAdaptive.Heightff, 911f * ImageAdaptive.Widthff,
				516f * ImageAdaptive.Heightff);
		YiJianContentBg.setImageBitmap(YiJianContentBg_Bmp);
		YiJianBg.addView(YiJianContentBg);

		sendSprite = new Sprite(this);
		sendSprite.setLayout(1, 757 * ImageAdaptive.Widthff,
				474f * ImageAdaptive.Heightff, 171 * ImageAdaptive.Widthff,
				76 * ImageAdaptive.Heightff);
		sendSprite.setImageBitmap(sendSpriteBmp1);
		YiJianBg.addView(sendSprite);

		mEdit_yijian_comtent = new WMEditSp(this);
		mEdit_yijian_comtent.setLayout(1, 178 * ImageAdaptive.Widthff,
				200f * ImageAdaptive.Heightff, 785f * ImageAdaptive.Widthff,
				269f * ImageAdaptive.Heightff);
		// Padding is cast to int, which drops the fraction: 10 times 1.5 gives 15, and 10 times
		// 1.25 gives 12.
		mEdit_yijian_comtent.setPadding((int) (10f * ImageAdaptive.Widthff),
				(int) (6f * ImageAdaptive.Heightff),
				(int) (10f * ImageAdaptive.Widthff),
				(int) (6f * ImageAdaptive.Heightff));
		mEdit_yijian_comtent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25f * ImageAdaptive.Heightff);
		mEdit_yijian_comtent.setGravity(Gravity.TOP | Gravity.LEFT);
		mEdit_yijian_comtent.setTextColor(Color.argb(255, 96, 135, 207));
		mEdit_yijian_comtent.setHint("请点击此处填写您对我们的建议（100个字符长度）");
		mEdit_yijian_comtent.setHintTextColor(Color.argb(255, 96, 135, 207));

		YiJianBg.addView(mEdit_yijian_comtent);
		// When WMEditSp calls this hook, the inherited setShow opens its input handling with the
		// field, its hint and the field's current text.
		mEdit_yijian_comtent.setOnDealEditShow(new OnDealEditShow() {
			@Override
			public void OnDeal() {
				setShow(mEdit_yijian_comtent, "请点击此处填写您对我们的建议（100个字符长度）",
						"", "", mEdit_yijian_comtent.getText().toString(), 10000,
						1, 100, true);
			}
		});

		mEdit_yijian_phone = new WMEditSp(this);
		mEdit_yijian_phone.setLayout(1, 178 * ImageAdaptive.Widthff,
				483f * ImageAdaptive.Heightff, 515f * ImageAdaptive.Widthff,
				48f * ImageAdaptive.Heightff);
		mEdit_yijian_phone
				.setPadding((int) (10f * ImageAdaptive.Widthff), 0, 0, 0);
		mEdit_yijian_phone
				.setSingleLine();
		mEdit_yijian_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25f * ImageAdaptive.Heightff);
		mEdit_yijian_phone.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		mEdit_yijian_phone.setTextColor(Color.argb(255, 96, 135, 207));
		mEdit_yijian_phone.setHint("手机号码（选填,数字组成）");
		mEdit_yijian_phone.setHintTextColor(Color.argb(255, 96, 135, 207));
		// TYPE_CLASS_NUMBER brings up a numeric keyboard for this field.
		mEdit_yijian_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		YiJianBg.addView(mEdit_yijian_phone);
		mEdit_yijian_phone.setOnDealEditShow(new OnDealEditShow() {
			@Override
			public void OnDeal() {
				setShow(mEdit_yijian_phone, "手机号码（选填,数字组成）", "", "",
						true, mEdit_yijian_phone.getText().toString(),
						1, 2, 11, true);
			}
		});

		// Weighs the text: each character DataTobyte.isChinese accepts costs 2 and every other
		// character costs 1. Once the running total passes 15, it deletes from one before the
		// selection start to the selection end, which removes the character just typed when the
		// cursor sits after it. For example, a 16th digit makes the total 16 with the cursor at
		// 16, so delete(15,16) removes it.
		mEdit_yijian_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				final int nSelStart = mEdit_yijian_phone.getSelectionStart();
				final int nSelEnd = mEdit_yijian_phone.getSelectionEnd();
				String Account = editable.toString();
				int num = 0;
				for (int i = 0; i < Account.length(); i++) {
					if (DataTobyte.isChinese(Account.charAt(i))) {
						num = num + 2;
					} else {
						num = num + 1;
					}
					if (num > 15) {
						// Editing the Editable re-enters this watcher; on that pass the total is
						// back within the limit, so no further deletion happens.
						editable.delete((nSelStart - 1), nSelEnd);
						mEdit_yijian_phone
								.setTextKeepState(mEdit_yijian_phone
										.getEditableText());
						// The length message goes through the inherited setbottomHintTrue instead
						// of a toast.
						setbottomHintTrue("手机号码的长度不对");
						break;
					}
				}
			}
		});

		// Same trimming as the phone field with a limit of 100 weighted units, so at most 50
		// characters that isChinese accepts, or 100 others. Each deletion re-enters this watcher,
		// which trims one more character before the cursor while the total is still over 100, so a
		// long paste is cut back step by step.
		mEdit_yijian_comtent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				final int nSelStart = mEdit_yijian_comtent
						.getSelectionStart();
				final int nSelEnd = mEdit_yijian_comtent.getSelectionEnd();
				String Account = editable.toString();
				int num = 0;

				for (int i = 0; i < Account.length(); i++) {
					if (DataTobyte.isChinese(Account.charAt(i))) {
						num = num + 2;
					} else {
						num = num + 1;
					}
					if (num > 100) {// 此处算的字节长度，一个汉字 按2个字节统计
						editable.delete((nSelStart - 1), nSelEnd);
						mEdit_yijian_comtent
								.setTextKeepState(mEdit_yijian_comtent
										.getEditableText());
						WToast.makeText(SettingActivity.this,
								"您输入的内容长度已超出100字符（汉子减半哦）",
								0, 2)
								.show();
						break;
					}
				}
			}
		});

		// A click listener makes the content background consume taps inside it, so they do not
		// reach YiJianBg and close the panel.
		YiJianContentBg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// Taps on YiJianBg outside the content close the panel. The fields keep their text,
		// because the panel is only detached and reused on the next add_YiJian.
		YiJianBg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_YiJian();
			}
		});

		// Same press pattern as the settings buttons. The normal image is restored before
		// deal_sendYiJian opens the progress dialog.
		sendSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					sendSprite.setImageBitmap(sendSpriteBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						sendSprite.setImageBitmap(sendSpriteBmp1);
						deal_sendYiJian();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						sendSprite.setImageBitmap(sendSpriteBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					sendSprite.setImageBitmap(sendSpriteBmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Builds the panel on first use, attaches it only if it is not already a child, and hides
	 * MainBigBg under it.
	 */
	public void add_YiJian() {
		if (YiJianBg == null) {
			initView_YiJian();
		}
		if (RelativeBg.indexOfChild(YiJianBg) == -1) {
			RelativeBg.addView(YiJianBg);
		}
		MainBigBg.setVisibility(View.INVISIBLE);
	}

	/**
	 * indexOfChild returns -1 when YiJianBg is still null, so calling this before add_YiJian only
	 * makes MainBigBg visible.
	 */
	public void remove_YiJian() {
		if (RelativeBg.indexOfChild(YiJianBg) != -1) {
			RelativeBg.removeView(YiJianBg);
		}
		MainBigBg.setVisibility(View.VISIBLE);
	}

	/**
	 * If the content is empty, shows a toast and moves focus to the content field. Otherwise it
	 * shows the progress dialog and starts the background post with the fixed values 604, 4 and
	 * 181, followed by the pid, the phone text and the content.
	 */
	public void deal_sendYiJian() {
		String Content = mEdit_yijian_comtent.getEditableText().toString();
		String Phone = mEdit_yijian_phone.getEditableText().toString();
		if (Content == null || Content.equals("")) {
			WToast.makeText(this, "请输入意见内容", 5000, 2).show();
			mEdit_yijian_comtent.requestFocus();
		} else if (Content == null || Content.equals("")) {
			WToast.makeText(this, "请输入意见内容", 5000, 2).show();
			mEdit_yijian_phone.requestFocus();
		} else {
			ProgressBarShow("正在向服务端提交您的意见...", true);
			String pid = "";
			// pid stays an empty string if ImageAdaptive.get_pid throws.
			try {
				pid = ImageAdaptive.get_pid();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String url = "http://www.feedback.example/MiniPhone/index.aspx";
			myLog.i("zz", "--HelpActivity--deal_YiJian--11-->>" + url);
			url = url.replaceAll(" ", "，");
			myLog.i("zz", "--HelpActivity--deal_YiJian--22-->>" + url);
			deal_YiJian_send(url, "604", "4", "181", pid, Phone, Content);
		}
	}

	/**
	 * Runs the blocking post on a new Thread so the network call stays off the caller's thread.
	 * Every outcome, including each caught exception, ends in toMessage_fanKui, so recieveNetData
	 * dismisses the progress dialog whether the post succeeds or fails. recycleHttp first shuts
	 * down any client still held from an earlier submission, because the HTTP fields are shared.
	 */
	public void deal_YiJian_send(final String url_send,
			final String Value_1_send, final String Value_2_send,
			final String Value_3_send, final String Value_4_send,
			final String Value_5_send, final String Value_6_send) {
		new Thread() {
			@Override
			public void run() {
				try {
					recycleHttp();
					String ResultString = deal_YiJian_send_true_post(url_send,
							Value_1_send, Value_2_send, Value_3_send,
							Value_4_send, Value_5_send, Value_6_send);
					myLog.i("zz",
							"--HelpActivity--deal_YiJian_send--ResultString-->>"
									+ ResultString);
					toMessage_fanKui(ResultString);
				} catch (ClientProtocolException e) {
					toMessage_fanKui("no_200");
					e.printStackTrace();
					myLog.e(
							"zz",
							"--HelpActivity--deal_YiJian_send--HttpGetPostMain--ClientProtocolException-->>"
									+ e);
				} catch (IOException e) {
					toMessage_fanKui("no_200");
					e.printStackTrace();
					myLog.e(
							"zz",
							"--HelpActivity--deal_YiJian_send--HttpGetPostMain--IOException-->>"
									+ e);
				} catch (Exception e) {
					toMessage_fanKui("no_200");
					e.printStackTrace();
					myLog.e(
							"zz",
							"--HelpActivity--deal_YiJian_send--HttpGetPostMain--Exception-->>"
									+ e);
				}
			}
		}.start();
	}

	/**
	 * Packs the result under the key ReString with arg1 10, the case handleMessage sends to
	 * recieveNetData. Nothing is sent once Recycle has nulled mHandler, so a reply that comes
	 * after teardown is dropped.
	 */
	public void toMessage_fanKui(String mString) {
		try {
			Message mess = new Message();
			mess.what = 111;
			mess.arg1 = 10;

			Bundle bundle = new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			if (mHandler != null) {
				mHandler.sendMessage(mess);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created by each post on the worker thread and released by recycleHttp, which runs from the
	 * handler, from the next post and from Recycle.
	 */
	HttpClient httpClient;
	HttpResponse httpResponse;
	HttpPost httpPost;

	/**
	 * Sends six form fields, UTF-8 encoded, with 15-second connect and read timeouts. It returns
	 * the body text on HTTP 200 and the marker no_200 for any other status. Network errors are
	 * thrown to deal_YiJian_send, which also turns them into no_200, so recieveNetData cannot tell
	 * a server body of no_200 or an empty body from a failure.
	 */
	public String deal_YiJian_send_true_post(String url, String ver,
			String kindid, String requestid, String pid, String phoneinfo,
			String txt) throws Exception {
		myLog.i("zz", "--HelpActivity--deal_YiJian_send_true--url-->>" + url);
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpPost = new HttpPost(url);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);

		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("ver", ver));
		params2.add(new BasicNameValuePair("kindid", kindid));
		params2.add(new BasicNameValuePair("requestid", requestid));
		params2.add(new BasicNameValuePair("pid", pid));
		params2.add(new BasicNameValuePair("phoneinfo", phoneinfo));
		params2.add(new BasicNameValuePair("txt", txt));
		UrlEncodedFormEntity entity;
		entity = new UrlEncodedFormEntity(params2, HTTP.UTF_8);
		httpPost.setEntity(entity);

		httpResponse = httpClient.execute(httpPost);
		int num1 = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--HelpActivity--HttpGetPostMain--onClick--getStatusCode-->>"
				+ num1);
		String result = "";

		if (num1 == HttpStatus.SC_OK) {
			myLog.i("zz", "--HelpActivity--HttpGetPostMain--onClick--result-->>"
					+ result);
			result = EntityUtils.toString(httpResponse.getEntity());
		} else {
			result = "no_200";
		}
		return result;
	}

	/**
	 * Shows the failure toast for no_200 or an empty body, and otherwise shows the server's body
	 * text unchanged; the progress dialog is dismissed in both cases.
	 */
	public void recieveNetData(String text) {
		myLog.i("zz", "--HelpActivity--recieveNetData--text-->>" + text);
		if (text.equals("no_200") || text.equals("")) {
			WToast.makeText(this, "您的意见未提交成功，请重新尝试。", 5000, 2).show();
		} else {
			WToast.makeText(this, text, 5000, 2).show();
		}
		ProgressBarDismiss();
	}

	/**
	 * The LoadingDialog is created once and shown again with the new text on each call.
	 */
	@Override
	public void ProgressBarShow(String mString, boolean mark_num) {
		if (myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new LoadingDialog(this, 0);
		}
		myWaitGameAlertDialog.show(mString, mark_num);
	}

	@Override
	public void ProgressBarDismiss() {
		try {
			if (myWaitGameAlertDialog != null && myWaitGameAlertDialog.isShowing()) {
				myWaitGameAlertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike ProgressBarDismiss, this also recycles the dialog and nulls the field, so a later
	 * ProgressBarShow builds a new one.
	 */
	public void ProgressBarRecycle() {
		try {
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * abort cancels a request still in flight, and shutting down the connection manager releases
	 * its connections. Nulling the fields lets the next post build a fresh client, and a repeat
	 * call with the fields already null does nothing.
	 */
	public void recycleHttp() {
		try {
			if (httpPost != null) {
				httpPost.abort();
				httpPost = null;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏

		} else {
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

			}
		}
	}

	/**
	 * Lets other code post into this screen's handler; messages are dropped once Recycle has
	 * nulled mHandler.
	 */
	@Override
	public void sendGameMessage(Message mess) {
		if (mHandler != null) {
			mHandler.sendMessage(mess);
		}
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if (mHandler != null) {
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	@Override
	public void interruptLandSocket() {
	}

	@Override
	public void getMemory() {
	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void clearGiftAnimaList() {
	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	@Override
	public ViewGroup getBgView() {
		return RelativeBg;
	}

	/**
	 * Back is consumed on key down and handled in onKeyUp, so the default back handling of the
	 * superclass never runs; every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		switch (keyCode) {
		case (KeyEvent.KEYCODE_BACK):
			back = true;
			break;
		default:
			back = super.onKeyDown(keyCode, event);
			break;
		}
		return back;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean back = false;
		switch (keyCode) {
		// Back takes the same path as the on-screen back button, so the one-shot guard in
		// deal_back also blocks repeated presses.
		case (KeyEvent.KEYCODE_BACK):
			deal_back();
			back = true;
			break;
		default:
			back = super.onKeyUp(keyCode, event);
			break;
		}
		return back;
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--SettingActivity--onStart->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--SettingActivity--onRestart->>");
		myLog.i("_log_Activity", "--SettingActivity--onRestart-BackLastActi_Able->>"
				+ BackLastActi_Able);
		myLog.i("_log_Activity", "--SettingActivity--onRestart-startActivity_mark->>"
				+ startActivity_mark);
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--SettingActivity--onResume->>");
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--SettingActivity--onPause->>");

	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--SettingActivity--onStop->>");
	}

	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--SettingActivity--onDestroy--first->>");
		super.onDestroy();
		// Recycle runs after super.onDestroy and releases everything this screen created.
		Recycle();
		myLog.i("_log_Activity", "--SettingActivity--onDestroy--last->>");
	}

	/**
	 * Releases the dialogs and the HTTP client first. It then calls setDo_Notihng on the handler,
	 * empties its queue with removeCallbacksAndMessages(null) and nulls it, so queued feedback or
	 * VIP messages are dropped. Last, each bitmap field is passed to ImageAdaptive.Recycle and
	 * takes that call's return value, and each sprite reference is cleared.
	 */
	@Override
	public void Recycle() {
		// Detaches the background drawable from this screen's view; the drawable itself stays
		// cached in ConstantPic.Bg for later screens.
		if (DrawableBg != null) {
			DrawableBg.setCallback(null);
		}
		RelativeBg = null;

		ProgressBarRecycle();
		recycleHttp();
		CallDialogRecycle();

		if (myVipCardChargeFrame != null) {
			myVipCardChargeFrame.recycle();
			myVipCardChargeFrame = null;
		}

		mSharedPreferences = null;
		myAssetManager = null;
		mImageAdaptive = null;
		mLayoutInflater = null;

		if (mHandler != null) {
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);// 移除未处理的message
			mHandler = null;
		}

		back_Bmp1 = ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2 = ImageAdaptive.Recycle(back_Bmp2);
		title_Bmp = ImageAdaptive.Recycle(title_Bmp);
		back_button = null;
		title_Image = null;

		MainBg_Bmp = ImageAdaptive.Recycle(MainBg_Bmp);
		off_Bmp = ImageAdaptive.Recycle(off_Bmp);
		On_Bmp = ImageAdaptive.Recycle(On_Bmp);
		MainBigBg = null;
		MainBg = null;
		YinYueSprite = null;
		YinXiaoSprite = null;
		ZhenDongSprite = null;
		DongHuaSprite = null;

		phoneSprite_Bmp1 = ImageAdaptive.Recycle(phoneSprite_Bmp1);
		phoneSprite_Bmp2 = ImageAdaptive.Recycle(phoneSprite_Bmp2);
		phoneSprite = null;

		FanKuiSprite_Bmp1 = ImageAdaptive.Recycle(FanKuiSprite_Bmp1);
		FanKuiSprite_Bmp2 = ImageAdaptive.Recycle(FanKuiSprite_Bmp2);
		FanKuiSprite = null;

		VipSpriteBmp2 = ImageAdaptive.Recycle(VipSpriteBmp2);
		VipSpriteBmp1 = ImageAdaptive.Recycle(VipSpriteBmp1);
		VipSprite = null;

		VisitorSpriteBmp2 = ImageAdaptive.Recycle(VisitorSpriteBmp2);
		VisitorSpriteBmp1 = ImageAdaptive.Recycle(VisitorSpriteBmp1);
		VisitorSprite = null;

		ChangeAccountBmp1 = ImageAdaptive.Recycle(ChangeAccountBmp1);
		ChangeAccountBmp2 = ImageAdaptive.Recycle(ChangeAccountBmp2);
		ChangeAccountSprite = null;

		YiJianContentBg_Bmp = ImageAdaptive.Recycle(YiJianContentBg_Bmp);
		YiJianContentBg = null;
		YiJianBg = null;

		sendSpriteBmp2 = ImageAdaptive.Recycle(sendSpriteBmp2);
		sendSpriteBmp1 = ImageAdaptive.Recycle(sendSpriteBmp1);
		sendSprite = null;

		mEdit_yijian_comtent = null;
		mEdit_yijian_phone = null;
	}
}
