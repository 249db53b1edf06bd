/*
 * Builds the recharge screen from asset sheets: a title bar with back, prepaid-card and VIP-card
 * buttons over a sideways-scrolling row of tier items. Purchases run in three steps. A tier pick
 * calls deal_buy_to_type, which remembers the beans per unit and opens the quantity frame. The
 * frame's confirm calls deal_buy_to_select_send, which multiplies price and beans by the quantity
 * and starts Billing.pay, whose answer ends in deal_pay_back. The card frames are created on first
 * use and get their results through mHandler by arg1. initBitmap must run before setView, and
 * setView before setTouchEvent, because each uses what the one before built.
 */
package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_ChargeHelp.ChargeItem;
import com.ixtaro.ui_ay_ChargeHelp.Num_ChargrParent_bg;
import com.ixtaro.ui_ay_ChargeHelp.ShiKaChargeFrame;
import com.ixtaro.ui_ay_ChargeHelp.VipCardChargeFrame;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;

import stub.billing.Billing;

/**
 * 充值: the four member tiers (ChargeItem), the quantity frame (Num_ChargrParent_bg), the prepaid
 * card (ShiKaChargeFrame) and the VIP card (VipCardChargeFrame). The payment goes to the billing
 * service; the beans of a paid order are added to the user's balance.
 */
public class ChargeActivity extends MActivity {
	/** Where back goes: 1 hall, 2 user centre, else the game (or the hall). Reset after use. */
	public static int EnterMark = 0;
	/** The page the callers ask for; 1 is the member tiers, the only page. */
	public static int ViewMark = 1;
	/** SharedPreferences key of the last pay type chosen in the quantity frame. */
	public static final String PayTypeMark_Prefer = "PayTypeMark_Prefer";
	public static final int ZhiFuBao_Charge = 1;
	public static final int WeiXin_Charge = 2;
	public static final int YinLin_Charge = 3;

	/**
	 * Returned by getBgView. Recycle sets it to null, and deal_pay_back reads that as "screen
	 * gone".
	 */
	public WMRelativeLayout RelativeBg;
	/**
	 * Public and freed in Recycle. MemberBmp holds one picture per tier, and its length sets how
	 * many ChargeItem views setView adds.
	 */
	public Drawable item_bg;
	public Bitmap[] MemberBmp;
	public Bitmap item_button1, item_button2;
	public Bitmap[] num_pic;

	Drawable DrawableBg;
	Bitmap title_Bmp, back_Bmp1, back_Bmp2;
	Sprite title_Image, back_button;
	Bitmap shika_Bmp1, shika_Bmp2, vip_Bmp1, vip_Bmp2;
	Sprite shika_button, vip_button;

	Num_ChargrParent_bg myNum_ChargrParent_bg;
	ShiKaChargeFrame myShiKaChargeFrame;
	VipCardChargeFrame myVipCardChargeFrame;
	/** The beans one unit of the chosen tier brings. */
	long buy_kudou;

	/**
	 * Routes frame results by arg1. It is null after Recycle or when onCreate returned early, and
	 * then sendGameMessage drops messages.
	 */
	WHandler mHandler;
	LoadingDialog myWaitGameAlertDialog;
	ImageAdaptive mImageAdaptive;
	SharedPreferences mSharedPreferences;

	/**
	 * Read from the launching Intent; together with EnterMark they choose where deal_back goes.
	 */
	boolean GameActivityMark_here = false;
	boolean GameActiv_OutMark_here = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the base class's startActivity_mark is set, setup is skipped entirely: no content
		// view, bitmaps or handler are created.
		if (startActivity_mark) {
			return;
		}
		myLog.i("_log_Activity", "--ChargeActivity--onCreate-->>");
		GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
		GameActiv_OutMark_here = getIntent().getBooleanExtra("GameActiv_OutMark", false);

		// requestWindowFeature has to come before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mSharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
		mImageAdaptive = new ImageAdaptive(this);
		RelativeBg = new WMRelativeLayout(this);
		// The root is sized to the target screen; child positions below are design pixels times
		// Widthff or Heightff.
		ImageAdaptive.setFrameLayout(RelativeBg, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		MyView.setMotionEventSplittingEnabled(RelativeBg);
		setContentView(RelativeBg);

		initHandler();
		initBitmap();
		setView();
		setTouchEvent();
	}

	private void initHandler() {
		mHandler = new WHandler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					// Dispatch is by arg1, not what. Any exception from a frame's handling,
					// including one raised while that frame's field is still null, is caught and
					// only logged, so the main thread goes on.
					switch (msg.arg1) {
					case VipCardChargeFrame.VipCardChargeFrame_handler_arg1:
						myVipCardChargeFrame.deal_Message(msg);
						break;
					case VipCardChargeFrame.VipCardChargeFrame_handler_arg1_back:
						myVipCardChargeFrame.deal_backImage();
						break;
					case ShiKaChargeFrame.ShiKaChargeFrame_handler_arg1:
						myShiKaChargeFrame.deal_Message(msg);
						break;
					case ShiKaChargeFrame.ShiKaChargeFrame_handler_arg1_back:
						myShiKaChargeFrame.deal_backImage();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	private void initBitmap() {
		// The loading background is a static in ConstantPic and is loaded only when absent. For
		// the same reason Recycle only detaches its callback and does not free it.
		if (ConstantPic.Bg == null) {
			ConstantPic.Bg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
		}
		DrawableBg = ConstantPic.Bg;
		title_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_title.png");
		// Each sheet holds the normal frame at x=0 and the pressed one beside it.
		Bitmap temp_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		back_Bmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 70, 70);
		back_Bmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 70, 0, 70, 70);
		temp_bmp.recycle();
		temp_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_shika.png");
		shika_Bmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 160, 56);
		shika_Bmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 160, 0, 160, 56);
		temp_bmp.recycle();
		temp_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_vip.png");
		vip_Bmp1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 160, 56);
		vip_Bmp2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 160, 0, 160, 56);
		temp_bmp.recycle();

		item_bg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/shore_iten_bg.png");
		// Four tier pictures, kudou_0 to kudou_3; this length is also the number of tier items
		// added in setView.
		MemberBmp = new Bitmap[4];
		for (int i = 0; i < MemberBmp.length; i++) {
			MemberBmp[i] = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/kudou_pic/kudou_" + i + ".png");
		}
		temp_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_num_bg.png");
		item_button1 = mImageAdaptive.CutBmp_prefer(temp_bmp, 0, 0, 246, 112);
		item_button2 = mImageAdaptive.CutBmp_prefer(temp_bmp, 246, 0, 246, 112);
		temp_bmp.recycle();
		// Ten digits 0-9, then the price mark at index 10, each 26x40.
		temp_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_num_pic.png");
		num_pic = new Bitmap[11];
		for (int i = 0; i < num_pic.length; i++) {
			// Cell i starts at x = i*26, so the price mark (i = 10) starts at x = 260 and the
			// strip must be at least 286 wide.
			num_pic[i] = mImageAdaptive.CutBmp_prefer(temp_bmp, i * 26, 0, 26, 40);
		}
		temp_bmp.recycle();
	}

	private void setView() {
		RelativeBg.setBackgroundDrawable(DrawableBg);
		title_Image = new Sprite(this);
		// Sizes are in a 1136-wide design space scaled by Widthff/Heightff; the title spans the
		// full design width and is 66 high.
		ImageAdaptive.setRelative_View(title_Image, 0, 0, 1136 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);

		back_button = new Sprite(this);
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);

		shika_button = new Sprite(this);
		ImageAdaptive.setRelative_View(shika_button, 770 * ImageAdaptive.Widthff, 5 * ImageAdaptive.Heightff,
				160 * ImageAdaptive.Widthff, 56 * ImageAdaptive.Heightff);
		shika_button.setImageBitmap(shika_Bmp1);
		RelativeBg.addView(shika_button);

		vip_button = new Sprite(this);
		ImageAdaptive.setRelative_View(vip_button, 950 * ImageAdaptive.Widthff, 5 * ImageAdaptive.Heightff,
				160 * ImageAdaptive.Widthff, 56 * ImageAdaptive.Heightff);
		vip_button.setImageBitmap(vip_Bmp1);
		RelativeBg.addView(vip_button);

		// The four tiers are wider than the screen together, so they scroll sideways.
		HorizontalScrollView myScrollView = new HorizontalScrollView(this);
		MyView.cannel_OverScrollMode(myScrollView);
		myScrollView.setHorizontalScrollBarEnabled(false);
		// The strip starts at design y 93 and is 498 high; the int casts truncate the scaled
		// values.
		ImageAdaptive.setRelative_View(myScrollView, 0, (int) (93 * ImageAdaptive.Heightff), ImageAdaptive.targetWidth,
				(int) (498 * ImageAdaptive.Heightff));
		RelativeBg.addView(myScrollView);
		LinearLayout outLinear = new LinearLayout(this);
		// The row takes FrameLayout params because HorizontalScrollView is a FrameLayout. Its
		// width wraps the items, so it can grow wider than the screen and scroll.
		outLinear.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				(int) (498 * ImageAdaptive.Heightff)));
		outLinear.setOrientation(LinearLayout.HORIZONTAL);
		myScrollView.addView(outLinear);
		for (int i = 0; i < MemberBmp.length; i++) {
			// Index i picks the tier; a pick on the item comes back to this activity through
			// deal_buy_to_type.
			outLinear.addView(new ChargeItem(this, i));
		}
	}

	private void setTouchEvent() {
		setPressListener(back_button, back_Bmp1, back_Bmp2, new Runnable() {
			public void run() {
				deal_back();
			}
		});
		setPressListener(shika_button, shika_Bmp1, shika_Bmp2, new Runnable() {
			public void run() {
				addShiKaChargeFrame();
			}
		});
		setPressListener(vip_button, vip_Bmp1, vip_Bmp2, new Runnable() {
			public void run() {
				addVipCardChargeFrame();
			}
		});
	}

	/** A button acts on release while the finger stayed on it, showing the pressed frame meanwhile. */
	private void setPressListener(final Sprite sprite, final Bitmap normal, final Bitmap pressed, final Runnable deal) {
		// onTouch_decide lives in each listener instance, so every button tracks its own press.
		sprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					sprite.setImageBitmap(pressed);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					sprite.setImageBitmap(normal);
					if (onTouch_decide) {
						deal.run();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Once the finger leaves the bounds, the press is dropped for the rest of the
					// gesture. The UP that follows only restores the normal frame and does not run
					// the action.
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						sprite.setImageBitmap(normal);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					sprite.setImageBitmap(normal);
					return false;
				}
				return true;
			}
		});
	}

	public void addShiKaChargeFrame() {
		// The frame is created once and reused. clearEdit empties its inputs on every opening, and
		// the indexOfChild check keeps a second tap from adding the same view again, which addView
		// would reject.
		if (myShiKaChargeFrame == null) {
			myShiKaChargeFrame = new ShiKaChargeFrame(this);
		}
		myShiKaChargeFrame.clearEdit();
		if (RelativeBg.indexOfChild(myShiKaChargeFrame) == -1) {
			RelativeBg.addView(myShiKaChargeFrame);
		}
	}

	public void addVipCardChargeFrame() {
		if (myVipCardChargeFrame == null) {
			myVipCardChargeFrame = new VipCardChargeFrame(this);
		}
		myVipCardChargeFrame.clearEdit();
		if (RelativeBg.indexOfChild(myVipCardChargeFrame) == -1) {
			RelativeBg.addView(myVipCardChargeFrame);
		}
	}

	/**
	 * A tier was picked (ChargeItem): the quantity frame opens for it. mode is the order kind (0 a
	 * member tier), price the yuan of one unit, kudou the beans one unit brings.
	 */
	public void deal_buy_to_type(int mode, int price, long kudou, String name, Bitmap pic) {
		// Kept for deal_buy_to_select_send, since the quantity frame hands back only price, mode,
		// name, num and payType.
		buy_kudou = kudou;
		if (myNum_ChargrParent_bg == null) {
			// Created once with the root and the preferences that hold the remembered pay type,
			// then refilled with this tier on each pick. setMessage and setPrice are chained
			// before AddSelf shows it.
			myNum_ChargrParent_bg = new Num_ChargrParent_bg(this, RelativeBg, mSharedPreferences);
		}
		myNum_ChargrParent_bg.setMessage(name, pic).setPrice(mode, price, name).AddSelf();
	}

	/**
	 * The quantity frame's 确定: num units of the tier (1..100) paid for by payType, total
	 * price x num yuan. The billing service answers on the main thread.
	 */
	public void deal_buy_to_select_send(int price, int mode, String name, int num, int payType) {
		// Example: a tier bringing 60000 beans per unit bought 3 times credits 180000, and at 6
		// yuan per unit it charges 18. Keeping the beans in a long holds the product.
		final long kudou = buy_kudou * num;
		ProgressBarShow("正在支付...", false);
		// The order title is the tier name, 'x' and the count, for example name + "x3".
		Billing.pay(this, payType, name + "x" + num, price * num, new Billing.Answer() {
			@Override
			public void onAnswer(boolean paid, String text) {
				deal_pay_back(paid, text, kudou);
			}
		});
	}

	void deal_pay_back(boolean paid, String text, long kudou) {
		// The dialog closes for every answer. An answer that arrives after the activity is
		// finishing or recycled then returns with no toast and no balance change.
		ProgressBarDismiss();
		if (isFinishing() || RelativeBg == null) {
			return;
		}
		if (paid) {
			// Only the local balance changes here. UserCentreActivity.UserInfor is set for the
			// user centre to read.
			UserInformation.lKuDouCo += kudou;
			UserCentreActivity.UserInfor = true;
			WToast.makeText(this, "充值成功，获得" + kudou + "酷豆", 5000, 2).show();
		} else {
			WToast.makeText(this, "充值失败：" + text, 5000, 2).show();
		}
	}

	public void deal_back() {
		// BackLastActi_Able lets only the first back act, whether it came from the key or the
		// button. It is cleared here and not set again in this class.
		if (BackLastActi_Able) {
			BackLastActi_Able = false;
			// EnterMark is static, so it is read and reset to 0 before branching. Examples: mark 2
			// without GameActivityMark opens the user centre and passes GameActiv_OutMark on; mark
			// 1 opens the hall even with GameActiv_OutMark set; mark 0 with GameActiv_OutMark
			// starts the game.
			int mark = EnterMark;
			EnterMark = 0;
			Intent mIntent = null;
			if (GameActivityMark_here) {
				// The game branches leave mIntent null, so this activity is not finished here;
				// only the Intent branches call finish.
				ImageAdaptive.startGameActivity(this);
			} else if (mark == 2) {
				mIntent = new Intent(this, UserCentreActivity.class);
				mIntent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
			} else if (mark != 1 && GameActiv_OutMark_here) {
				ImageAdaptive.startGameActivity(this);
			} else {
				mIntent = new Intent(this, StartHallActivity.class);
			}
			if (mIntent != null) {
				// CLEAR_TOP brings back an existing instance of the target and drops the
				// activities above it.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mIntent);
				finish();
			}
		}
	}

	@Override
	public void ProgressBarShow(String mString, boolean mark_num) {
		// Created on first use and reused; Recycle frees it.
		if (myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new LoadingDialog(this, 0);
		}
		myWaitGameAlertDialog.show(mString, mark_num);
	}

	@Override
	public void ProgressBarDismiss() {
		if (myWaitGameAlertDialog != null && myWaitGameAlertDialog.isShowing()) {
			myWaitGameAlertDialog.dismiss();
		}
	}

	@Override
	public void sendGameMessage(Message mess) {
		// Messages sent while mHandler is null, after Recycle or when setup was skipped, are
		// dropped without notice.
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

	/**
	 * These MActivity hooks are empty in this screen.
	 */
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
		// Null once Recycle has run.
		return RelativeBg;
	}

	/** BACK is taken on key down and acted on at key up, once. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the BACK down stops the default handling, so only onKeyUp acts, once per
		// press.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			deal_back();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycle runs after super.onDestroy.
		Recycle();
	}

	@Override
	public void Recycle() {
		if (DrawableBg != null) {
			// The shared background is only detached from this screen's views and is not freed,
			// since ConstantPic still holds it.
			DrawableBg.setCallback(null);
		}
		if (mHandler != null) {
			mHandler.setDo_Notihng();
			// Clears every pending message and callback, so frame results still queued at teardown
			// are not delivered.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (myWaitGameAlertDialog != null) {
			ProgressBarDismiss();
			myWaitGameAlertDialog.recycle();
			myWaitGameAlertDialog = null;
		}
		if (myNum_ChargrParent_bg != null) {
			// The quantity frame is taken off the root before its own resources are freed.
			myNum_ChargrParent_bg.RemoveSelf();
			myNum_ChargrParent_bg.recycle();
			myNum_ChargrParent_bg = null;
		}
		if (myShiKaChargeFrame != null) {
			myShiKaChargeFrame.recycle();
			myShiKaChargeFrame = null;
		}
		if (myVipCardChargeFrame != null) {
			myVipCardChargeFrame.recycle();
			myVipCardChargeFrame = null;
		}
		// deal_pay_back checks this null to ignore a late billing answer.
		RelativeBg = null;
		mSharedPreferences = null;
		mImageAdaptive = null;
		// ImageAdaptive.Recycle returns the value stored back into each field, so every bitmap
		// field is reassigned here.
		title_Bmp = ImageAdaptive.Recycle(title_Bmp);
		back_Bmp1 = ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2 = ImageAdaptive.Recycle(back_Bmp2);
		shika_Bmp1 = ImageAdaptive.Recycle(shika_Bmp1);
		shika_Bmp2 = ImageAdaptive.Recycle(shika_Bmp2);
		vip_Bmp1 = ImageAdaptive.Recycle(vip_Bmp1);
		vip_Bmp2 = ImageAdaptive.Recycle(vip_Bmp2);
		item_bg = ImageAdaptive.Recycle(item_bg);
		item_button1 = ImageAdaptive.Recycle(item_button1);
		item_button2 = ImageAdaptive.Recycle(item_button2);
		if (MemberBmp != null) {
			for (int i = 0; i < MemberBmp.length; i++) {
				MemberBmp[i] = ImageAdaptive.Recycle(MemberBmp[i]);
			}
			MemberBmp = null;
		}
		if (num_pic != null) {
			for (int i = 0; i < num_pic.length; i++) {
				num_pic[i] = ImageAdaptive.Recycle(num_pic[i]);
			}
			num_pic = null;
		}
	}
}
