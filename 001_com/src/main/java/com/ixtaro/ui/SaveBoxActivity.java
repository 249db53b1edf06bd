/*
 * Runs the safe-box screen, where the user moves coins between the amount carried and the amount
 * stored in the box. It shows two swipeable pages: index 0 takes coins out and also needs a
 * second-level password, and index 1 puts coins in. Each page has a slider, a numeric field and an
 * "all" button, and these stay in step through the amount caps SaveGoldNum and CarryGoldNum.
 * onCreate builds the window, handler, bitmaps, views and listeners in that order, then either
 * queries the server or reuses the static cached reply. Requests go out on worker threads over a
 * short socket, and replies come back through sendGameMessage to mHandler, which updates the caps,
 * the digit sprites and the shared static cache.
 */
package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.diyView.SaveBoxNumSprite;
import com.ixtaro.diyView.SaveBox_SeekBar;
import com.ixtaro.diyView.SaveContentBg;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.ScrollLayout_BackPack;
import com.galnenex.net.Socket_short;
import com.prirazo.android_support_v4_view.M_PagerAdapter;
import com.prirazo.cmd_recieve.CMD_MB_InsureResult;
import com.prirazo.cmd_send.CMD_GP_InsureQueryGold;
import com.prirazo.cmd_send.CMD_GP_InsureSaveGold;
import com.prirazo.cmd_send.CMD_GP_InsureTakeGold;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** 保险箱 */
public class SaveBoxActivity extends MActivity {
	/**
	 * Opened in onCreate from the private "setting" preferences file and set to null again in
	 * Recycle.
	 */
	SharedPreferences mSharedPreferences;
	ImageAdaptive mImageAdaptive;
	LayoutInflater mLayoutInflater;
	/**
	 * Built in initHandler and fed only through sendGameMessage. Recycle sets it to null, and from
	 * then on both sendGameMessage variants drop their messages.
	 */
	WHandler mHandler;
	AssetManager myAssetManager;
	
	/**
	 * Shared through ConstantPic.Bg: the first instance to find the cache empty loads the asset,
	 * and later instances reuse that same Drawable.
	 */
	Drawable DrawableBg;
	WMRelativeLayout RelativeBg;
	
	Bitmap title_Bmp;
	/**
	 * Normal and pressed frames of the back button, cut side by side from one sprite sheet.
	 */
	Bitmap back_Bmp1, back_Bmp2;
	Bitmap content_bg_bmp;// 内容背景图
	Bitmap do_out_bar_bg_bmp;// 取出滑动条背景图
	Bitmap start_in_bg_Bmp,start_out_bg_Bmp;// 标签背景图
	Bitmap do_out_bar_mark_bmp1,do_out_bar_mark_bmp2;// 滑动条上滑块图
	Bitmap num_all_bmp1,num_all_bmp2;// 全部图
	/**
	 * Ten 18x24 digit glyphs; index i is cut at x = 18 * i. The same array is handed to all four
	 * SaveBoxNumSprite instances.
	 */
	Bitmap[] number;// 数字
	Bitmap do_out_edit_label_Bmp;
	Bitmap do_out_erji_edit_Bmp;
	Bitmap do_in_edit_label_Bmp;
	Bitmap do_out_Bmp1, do_out_Bmp2;
	Bitmap do_in_Bmp1, do_in_Bmp2;
	Bitmap EyeTrueBmp, EyeFalseBmp;// 二级密码可见/不可见的眼睛图
	
	Sprite title_Image;
	Sprite back_button;

	/**
	 * Page order matters: index 0 must be the take-out page and index 1 the deposit page, because
	 * setCurrentItem and the two page-switch buttons use those indexes.
	 */
	List<View> mViewItem_list = new ArrayList<View>();
	PagerAdapter_save mPagerAdapte;
	ScrollLayout_BackPack mScrollLayout;

	/**
	 * Comes from the "GameActivityMark" intent extra and decides where deal_back_button returns
	 * to.
	 */
	boolean GameActivityMark_here = false;

	final int page_child_num = 10;
	int total_num = 23;
	long anima_time = 400L;

	/**
	 * While true, getUpdate forces a fresh server query. Only a successful reply in
	 * deal_INSURE_RESULT sets it back to false.
	 */
	public static boolean UpdateMark = false;// 数据是否需要更新标志
	/**
	 * Millisecond timestamp of the last successful reply; getUpdate compares it with the current
	 * time.
	 */
	public static long lastTime_getData;// 上次获取数据的时间
	/**
	 * Static cache of the last parsed reply, shared across instances of this screen. onCreate's
	 * no-refresh branch reads it directly, so getUpdate must report true whenever it is null.
	 */
	public static CMD_MB_InsureResult myCMD_MB_InsureResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity", "--SaveBoxActivity--onCreate-->>");

		// If reading the extra throws, the flag stays false and back navigation goes to the hall.
		try {
			// 是否从游戏进入的
			GameActivityMark_here = getIntent().getBooleanExtra(
					"GameActivityMark", false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Android requires window features to be requested before setContentView, which is why
		// this comes before the layout is attached.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//
		mSharedPreferences = getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//
		mImageAdaptive = new ImageAdaptive(this);
		myAssetManager = getResources().getAssets();
		//
		RelativeBg = new WMRelativeLayout(this);
		// The root layout is sized to ImageAdaptive's target frame; every later view is placed
		// inside it in scaled design units.
		mImageAdaptive.setFrameLayout(RelativeBg, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		MyView.setMotionEventSplittingEnabled(RelativeBg);
		setContentView(RelativeBg);
		// The order is required: setView uses the bitmaps from initBitmap, and setTouchEvent
		// attaches listeners to views that only exist after setView.
		this.initHandler();
		initBitmap();
		setView();
		setTouchEvent();

		// Refresh path. deal_QueryKuDou_do shows the dialog again with its own text;
		// ProgressBarShow only creates the dialog when it is null, so the same dialog instance is
		// reused.
		if (getUpdate()) {
			String mString = "正在向服务端请求数据...";
			ProgressBarShow(mString, true);
			deal_QueryKuDou_do();
		} else {
			// Cached path. The stored box amount is kept, but the carried amount is taken from
			// UserInformation.lKuDouCo rather than from the cached reply.
			myCMD_MB_InsureResult.lGameGold = UserInformation.lKuDouCo;
			do_outsave_kudouSprite.setNumber(myCMD_MB_InsureResult.lInsureGold);
			do_in_save_kudouSprite.setNumber(myCMD_MB_InsureResult.lInsureGold);
			do_outown_kudouSprite.setNumber(myCMD_MB_InsureResult.lGameGold);
			do_in_own_kudouSprite.setNumber(myCMD_MB_InsureResult.lGameGold);
			// These two fields are the caps used by the sliders, the text watchers and both "all"
			// buttons.
			SaveGoldNum = myCMD_MB_InsureResult.lInsureGold;
			CarryGoldNum = myCMD_MB_InsureResult.lGameGold;
		}

	}

	/**
	 * Returns true when there is no cached reply or UpdateMark is set. Otherwise it returns true
	 * once more than 1 ms has passed since the last fetch: with lastTime_getData 1000 and a
	 * current time of 1002, the difference is 2, which is greater than 1, so it returns true.
	 */
	public static boolean getUpdate() {
		if (myCMD_MB_InsureResult == null || UpdateMark == true) {
			return true;
		}
		if ((System.currentTimeMillis() - lastTime_getData) > 1) {
			return true;
		}
		return false;
	}

	/**
	 * Dispatches on msg.arg1. Any exception during handling is caught and printed, so a malformed
	 * message does not escape handleMessage.
	 */
	private void initHandler() {
		mHandler = new WHandler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					super.handleMessage(msg);
					switch (msg.arg1) {

					// Reply to a query, take-out or deposit request; parsing and UI updates happen
					// in deal_INSURE_RESULT on this thread.
					case 10:// 保险箱
						myLog.e("zz","--SaveBoxActivity--initHandler--保险箱--更新->>");
						deal_INSURE_RESULT(msg);
						break;

					// Connection problems, told apart by msg.arg2. Every branch toasts, dismisses
					// the progress dialog and drops the socket, so the next request opens a fresh
					// connection.
					case 11110:// socket（套接字）相关异常
						switch (msg.arg2) {
						case 10001:// 一般性的中断连接
							myLog.i("zddz_001","--SaveBoxActivity--Handler--一般性的中断连接 -->>");
							WToast.makeText(SaveBoxActivity.this, "连接中断", 5000,
									2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						case 10002:// 超时连接
							myLog.i("zddz_001","--SaveBoxActivity--Handler--超时连接-->>");
							WToast.makeText(SaveBoxActivity.this, "超时连接", 5000,
									2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						case 10003:// 未连接上网络
							myLog.i("zddz_001","--SaveBoxActivity--Handler--未连接上网络-->>");
							WToast.makeText(SaveBoxActivity.this, "未连接上网络", 5000,
									2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						case 10004:
							myLog.i("zddz_001","--SaveBoxActivity--Handler--SocketException-->>");
							WToast.makeText(SaveBoxActivity.this, "连接中断", 5000,
									2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						}
						break;

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Both caps stay 0 until onCreate's cached branch or a successful reply fills them. While they
	 * are 0, the sliders and watchers pin everything to 0.
	 */
	long SaveGoldNum;// 保险箱金币数
	long CarryGoldNum;// 携带金币数
	
	/**
	 * The two page containers; both are handed to the pager adapter as ready-built views.
	 */
	SaveContentBg InBigContentBg, OutBigContentBg;// 显示大背景
	/**
	 * Loads sprite sheets from assets and cuts each into frames with CutBmp_prefer, recycling the
	 * sheet afterwards. For example, the 140-wide back sheet gives frames at x=0 and x=70, each
	 * 70x70.
	 */
	private void initBitmap() {
		// The background is loaded once and kept in ConstantPic.Bg; Recycle only clears its
		// callback and never releases it.
		if (ConstantPic.Bg == null) {
            DrawableBg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		} else {
			DrawableBg = ConstantPic.Bg;
		}

		title_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_title.png");
		
		Bitmap back_BmpAll = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		back_Bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 70, 70);
		back_Bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 70, 0, 70, 70);
		// Each sheet is recycled only after all its frames have been cut, so any new cut must be
		// added before the recycle call.
		back_BmpAll.recycle();

		content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_content_bg.png");

		do_out_bar_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_bar_bg.png");
		
		Bitmap start_in_bg_BmpAll = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_out_in_bg.png");
		// Two 139x559 tab strips: the first goes on the right edge of the take-out page, the
		// second on the left edge of the deposit page.
		start_in_bg_Bmp = mImageAdaptive.CutBmp_prefer(start_in_bg_BmpAll, 0,0, 139, 559);
		start_out_bg_Bmp = mImageAdaptive.CutBmp_prefer(start_in_bg_BmpAll, 139,0, 139, 559);
		start_in_bg_BmpAll.recycle();

		Bitmap do_out_bar_mark_bmp2All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_bar_mark.png");
		// Slider thumb frames, 80x60 each; both sliders share them.
		do_out_bar_mark_bmp1 = mImageAdaptive.CutBmp_prefer(do_out_bar_mark_bmp2All, 0, 0,80, 60);
		do_out_bar_mark_bmp2 = mImageAdaptive.CutBmp_prefer(do_out_bar_mark_bmp2All, 80,0, 80, 60);
		do_out_bar_mark_bmp2All.recycle();

		Bitmap do_out_all_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_all.png");
		// "All" button frames, 184x71, shared by both pages.
		num_all_bmp1 = mImageAdaptive.CutBmp_prefer(do_out_all_bmp1All, 0, 0,184, 71);
		num_all_bmp2 = mImageAdaptive.CutBmp_prefer(do_out_all_bmp1All, 184, 0,184, 71);
		do_out_all_bmp1All.recycle();

		do_out_edit_label_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_out_edit.png");

		do_out_erji_edit_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_out_erji_edit.png");

		do_in_edit_label_Bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_in_edit.png");

		Bitmap do_out_Bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_do_out.png");
		// Confirm button frames, 278x128, in normal and pressed states.
		do_out_Bmp1 = mImageAdaptive.CutBmp_prefer(do_out_Bmp1All, 0, 0, 278, 128);
		do_out_Bmp2 = mImageAdaptive.CutBmp_prefer(do_out_Bmp1All, 278, 0, 278,128);
		do_out_Bmp1All.recycle();
		Bitmap do_in_Bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_do_in.png");
		do_in_Bmp1 = mImageAdaptive.CutBmp_prefer(do_in_Bmp1All, 0, 0, 278, 128);
		do_in_Bmp2 = mImageAdaptive.CutBmp_prefer(do_in_Bmp1All, 278, 0, 278, 128);
		do_in_Bmp1All.recycle();

		number = new Bitmap[10];
		Bitmap numberAll = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_num.png");
		// Digit cut loop: for example, i = 3 takes the 18-wide slice that starts at x = 54.
		for (int i = 0; i < number.length; i++) {
			number[i] = mImageAdaptive.CutBmp_prefer(numberAll, 18 * i, 0, 18,
					24);
		}
		numberAll.recycle();
		
		Bitmap start_in_Bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_start_in_bg.png");
		// Page-switch button frames, 87x194. The fields are declared further down in the class,
		// beside the switch handlers.
		start_in_Bmp1 = mImageAdaptive.CutBmp_prefer(start_in_Bmp1All, 0, 0, 87,194);
		start_in_Bmp2 = mImageAdaptive.CutBmp_prefer(start_in_Bmp1All, 87, 0, 87,194);
		start_in_Bmp1All.recycle();

		Bitmap start_out_Bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/savebox_start_out_bg.png");
		start_out_Bmp1 = mImageAdaptive.CutBmp_prefer(start_out_Bmp1All, 0, 0, 87,194);
		start_out_Bmp2 = mImageAdaptive.CutBmp_prefer(start_out_Bmp1All, 87, 0, 87,194);
		start_out_Bmp1All.recycle();
		
	}

	SaveBoxNumSprite do_outown_kudouSprite;// 取出时身上的金币数
	SaveBoxNumSprite do_outsave_kudouSprite;// 取出时保险箱的金币数
	Sprite do_out_edit_label;// 取出输入框的标签
	WMEditSp do_out_edit;// 取出编辑框
	Sprite do_out_all_Sprite;// 取出全部的金币数
	
	Sprite do_out_erji_edit_label;// 二级密码的标签
	WMEditSp do_out_erji_edit;// 二级密码编辑框
	
	Sprite do_out_bg;// 内容背景图
	Sprite do_out_Sprite;// 确认取出按钮图

	/**
	 * Tab strip along the right side of the take-out page, behind start_in_Sprite.
	 */
	Sprite start_in_bg_Sprite;
	Sprite start_in_Sprite;// 开始存入按钮图

	SaveBox_SeekBar do_out_bar;// 取出的滑动条

	Sprite do_in_bg;
	SaveBoxNumSprite do_in_own_kudouSprite;// 存入时身上的金币数
	SaveBoxNumSprite do_in_save_kudouSprite;// 存入时保险箱的金币数
	Sprite do_in_edit_label;// 存入输入框的标签
	WMEditSp do_in_edit;// 存入编辑框
	Sprite do_in_all_Sprite;// 存入全部的金币数
	Sprite do_in_Sprite;// 确认存入按钮图
	/**
	 * Tab strip along the left side of the deposit page, behind start_out_Sprite.
	 */
	Sprite start_out_bg_Sprite;
	Sprite start_out_Sprite;// 开始取出按钮图
	SaveBox_SeekBar do_in_bar;// 存入的滑动条
	/**
	 * Builds the title, the back button and both pages at design coordinates scaled by Widthff and
	 * Heightff, then puts the pages into the pager. It ends on page 0.
	 */
	private void setView() {
		RelativeBg.setBackgroundDrawable(DrawableBg);

		// 标题栏的标题
		title_Image = new Sprite(this);
		// The title spans 1136 design units wide and 66 high; the pager below starts at y=71.
		ImageAdaptive.setRelative_View(title_Image, 0f, 0f, 1136f
				* ImageAdaptive.Widthff, 66f * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);

		// 返回键
		back_button = new Sprite(this);
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);

		// Shifts the take-out page's elements 12 design units to the right; the deposit page uses
		// its own absolute offsets instead.
		int add_x = 12;
		// -----------------------------------------取出视图----------------------------------
		OutBigContentBg = new SaveContentBg(this);
		// Each page fills the target width and is 559 design units tall, the same height as the
		// pager region.
		OutBigContentBg.setLayoutParams(new ViewGroup.LayoutParams(
				ImageAdaptive.targetWidth, (int) (559f * ImageAdaptive.Heightff)) {
		});

		do_out_bg = new Sprite(this);
		do_out_bg.setLayout(1, add_x, 0f,
				989f * ImageAdaptive.Widthff, 559f * ImageAdaptive.Heightff);
		do_out_bg.setImageBitmap(content_bg_bmp);
		OutBigContentBg.addView(do_out_bg);

		// 身上的金币数
		do_outown_kudouSprite = new SaveBoxNumSprite(this, number);
		do_outown_kudouSprite.setLayout(1,
				(100f + add_x) * ImageAdaptive.Widthff, 43f * ImageAdaptive.Heightff,
				211f * ImageAdaptive.Widthff, 24f * ImageAdaptive.Heightff);
		OutBigContentBg.addView(do_outown_kudouSprite);
		// 保险箱的金币数
		do_outsave_kudouSprite = new SaveBoxNumSprite(this, number);
		do_outsave_kudouSprite.setLayout(1,
				713 * ImageAdaptive.Widthff, 43f * ImageAdaptive.Heightff,
				211f * ImageAdaptive.Widthff, 24f * ImageAdaptive.Heightff);
		OutBigContentBg.addView(do_outsave_kudouSprite);

		// 取出输入框的标签
		do_out_edit_label = new Sprite(this);
		do_out_edit_label.setLayout(1,
				108 * ImageAdaptive.Widthff, 120f * ImageAdaptive.Heightff,
				568f * ImageAdaptive.Widthff, 63f * ImageAdaptive.Heightff);
		do_out_edit_label.setImageBitmap(do_out_edit_label_Bmp);
		OutBigContentBg.addView(do_out_edit_label);

		// 取出编辑框
		do_out_edit = new WMEditSp(this);
		do_out_edit.setLayout(1,
				(int) ((286f + add_x) * ImageAdaptive.Widthff),
				(int) (126f * ImageAdaptive.Heightff), (int) (349f * ImageAdaptive.Widthff),
				(int) (50f * ImageAdaptive.Heightff));
		do_out_edit.setPadding(0, 0, 0, 0);
		do_out_edit.setSingleLine();
		do_out_edit.setGravity(Gravity.CENTER);
		do_out_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25f * ImageAdaptive.Heightff);
		do_out_edit.setTextColor(Color.argb(255, 255, 255, 255));
		do_out_edit.setHintTextColor(Color.argb(255, 96, 135, 207));
		// A number input type keeps the soft keyboard to digits; the text watcher still parses and
		// caps whatever text arrives.
		do_out_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		// When the field asks for its editor, setShow receives the prompt and the current text;
		// the remaining arguments are passed through unchanged.
		do_out_edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				setShow(do_out_edit,"请输入取出的酷豆数量", "", "", false, do_out_edit.getText()
						.toString(), 1, 2, 100, true);
			}
		});
		OutBigContentBg.addView(do_out_edit);
		
		// 取出全部
		do_out_all_Sprite = new Sprite(this);
		do_out_all_Sprite
				.setLayout(1,
						(722f + add_x) * ImageAdaptive.Widthff,
						190f * ImageAdaptive.Heightff, 184f * ImageAdaptive.Widthff,
						71f * ImageAdaptive.Heightff);
		do_out_all_Sprite.setImageBitmap(num_all_bmp1);
		OutBigContentBg.addView(do_out_all_Sprite);
		
		// 二级密码输入框的标签
		do_out_erji_edit_label = new Sprite(this);
		do_out_erji_edit_label.setLayout(1,
				(96f + add_x) * ImageAdaptive.Widthff,
				292f * ImageAdaptive.Heightff, 568f * ImageAdaptive.Widthff,
				63f * ImageAdaptive.Heightff);
		do_out_erji_edit_label.setImageBitmap(do_out_erji_edit_Bmp);
		OutBigContentBg.addView(do_out_erji_edit_label);

		// 二级密码编辑框
		do_out_erji_edit = new WMEditSp(this);
		do_out_erji_edit.setLayout(1,
				(int) ((286f + add_x) * ImageAdaptive.Widthff),
				(int) (298f * ImageAdaptive.Heightff),(int) (349f * ImageAdaptive.Widthff), (int) (50f * ImageAdaptive.Heightff));
		do_out_erji_edit.setPadding(0, 0, 0, 0);
		do_out_erji_edit.setSingleLine();
		do_out_erji_edit.setGravity(Gravity.CENTER);
		do_out_erji_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX,25f * ImageAdaptive.Heightff);
		do_out_erji_edit.setTextColor(Color.argb(255, 255, 255, 255));
		do_out_erji_edit.setHintTextColor(Color.argb(255, 96, 135, 207));
		OutBigContentBg.addView(do_out_erji_edit);

		Bitmap EyeBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
		EyeTrueBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46, 46);
		EyeFalseBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46, 46);
		EyeBmpAll.recycle();
		// Sets up password masking with an eye toggle hosted in OutBigContentBg: EyeFalseBmp for
		// hidden and EyeTrueBmp for visible.
		do_out_erji_edit.setTransformationMethod_here(OutBigContentBg, EyeFalseBmp, EyeTrueBmp);
		// The password editor is opened with WMEditSp.EyeVisible_mark, so it follows the current
		// visibility state.
		do_out_erji_edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				setShow(do_out_erji_edit,"请输入二级密码", "", "",do_out_erji_edit.getText().toString(),
						1,3, 20, WMEditSp.EyeVisible_mark);
			}
		});
		
		// 取出按钮
		do_out_Sprite = new Sprite(this);
		do_out_Sprite.setLayout(1,
				(int) ((353f + add_x) * ImageAdaptive.Widthff), (int) (399f * ImageAdaptive.Heightff),
				278f * ImageAdaptive.Widthff, 128f * ImageAdaptive.Heightff);
		do_out_Sprite.setImageBitmap(do_out_Bmp1);
		OutBigContentBg.addView(do_out_Sprite);

		// The tab strip starts at design x 985 + add_x and covers the last 139 units of the page.
		start_in_bg_Sprite = new Sprite(this);
		start_in_bg_Sprite.setLayout(1,
				(int) ((985 + add_x) * ImageAdaptive.Widthff), (int)(0f * ImageAdaptive.Heightff), 139f* ImageAdaptive.Widthff, 559f * ImageAdaptive.Heightff);
		start_in_bg_Sprite.setImageBitmap(start_in_bg_Bmp);
		OutBigContentBg.addView(start_in_bg_Sprite);
		
		// 开始存入按钮
		start_in_Sprite = new Sprite(this);
		start_in_Sprite.setLayout(1,(int) ((1007f+add_x) * ImageAdaptive.Widthff), (int) (141f * ImageAdaptive.Heightff), 117f * ImageAdaptive.Widthff, 194f * ImageAdaptive.Heightff);
		start_in_Sprite.setImageBitmap(start_in_Bmp1);
		// The padding insets the button image by 10 units on the left and 20 on the right.
		start_in_Sprite.setPadding((int) (10f * ImageAdaptive.Widthff), 0,
				(int) (20f * ImageAdaptive.Widthff), 0);
		OutBigContentBg.addView(start_in_Sprite);

		// 取出的滑动条
		do_out_bar = new SaveBox_SeekBar(this, do_out_bar_bg_bmp,
				do_out_bar_mark_bmp1, do_out_bar_mark_bmp2, 413);
		// Progress is a fraction in the range 0 to 1, as the "all" button's setProgress(1f) and
		// the watchers' value / cap show.
		do_out_bar.setProgress(0);
		do_out_bar.setLayout(1, (int) ((212f + add_x) * ImageAdaptive.Widthff),
				(int) (194f * ImageAdaptive.Heightff), 493f * ImageAdaptive.Widthff,
				60f * ImageAdaptive.Heightff);
		OutBigContentBg.addView(do_out_bar);
		do_out_bar
				.setOnMSeekBarChangeListener(new SaveBox_SeekBar.OnMSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(ImageView myImageView) {
						// On release, the amount is progress × SaveGoldNum, truncated and clamped
						// to [0, SaveGoldNum]. For example, 0.5 × 301 = 150.5 becomes 150.
						long num = (long) (do_out_bar.getProgress() * SaveGoldNum);
						if (num < 0) {
							num = 0;
						}
						if (num > SaveGoldNum) {
							num = SaveGoldNum;
						}
						// setText fires the take-out watcher, which sets the progress back from
						// the number: 150 / 301 ≈ 0.498, so the thumb can shift slightly after
						// release.
						do_out_edit.setText("" + (num));
					}

					@Override
					public void onStartTrackingTouch(ImageView myImageView) {

					}

					@Override
					public void onProgressChanged(ImageView myImageView,float progress, boolean fromUser) {
						// Live update while dragging, without clamping. It reads the bar's own
						// progress rather than the callback argument.
						long num = (long) (do_out_bar.getProgress() * SaveGoldNum);
						do_out_edit.setText("" + (num));
					}
				});
		

		// -----------------------------------------存入视图----------------------------------
		InBigContentBg = new SaveContentBg(this);
		InBigContentBg
				.setLayoutParams(new ViewGroup.LayoutParams(ImageAdaptive.targetWidth,
						(int) (559f * ImageAdaptive.Heightff)) {
				});

		do_in_bg = new Sprite(this);
		// The background starts at x=135 to leave room for the 139-wide tab strip at x=0.
		do_in_bg.setLayout(1,
				135f * ImageAdaptive.Widthff, 0f,
				989f * ImageAdaptive.Widthff, 559f * ImageAdaptive.Heightff);
		do_in_bg.setImageBitmap(content_bg_bmp);
		InBigContentBg.addView(do_in_bg);

		do_in_own_kudouSprite = new SaveBoxNumSprite(this, number);
		do_in_own_kudouSprite.setLayout(1,
				235f * ImageAdaptive.Widthff, 43f * ImageAdaptive.Heightff,
				211f * ImageAdaptive.Widthff, 24f * ImageAdaptive.Heightff);
		InBigContentBg.addView(do_in_own_kudouSprite);

		do_in_save_kudouSprite = new SaveBoxNumSprite(this, number);
		do_in_save_kudouSprite.setLayout(1,
				836f * ImageAdaptive.Widthff, 43f * ImageAdaptive.Heightff,
				211f * ImageAdaptive.Widthff, 24f * ImageAdaptive.Heightff);
		InBigContentBg.addView(do_in_save_kudouSprite);

		do_in_edit_label = new Sprite(this);
		do_in_edit_label.setLayout(1,
				231f * ImageAdaptive.Widthff, 120f * ImageAdaptive.Heightff,
				568f * ImageAdaptive.Widthff, 63f * ImageAdaptive.Heightff);
		do_in_edit_label.setImageBitmap(do_in_edit_label_Bmp);
		InBigContentBg.addView(do_in_edit_label);

		// 存入编辑框
		do_in_edit = new WMEditSp(this);
		do_in_edit.setLayout(1,
				421f * ImageAdaptive.Widthff, 126f * ImageAdaptive.Heightff,
				349f * ImageAdaptive.Widthff, 50f * ImageAdaptive.Heightff);
		do_in_edit.setPadding(0, 0, 0, 0);
		do_in_edit.setSingleLine();
		do_in_edit.setGravity(Gravity.CENTER);
		do_in_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25f * ImageAdaptive.Heightff);
		do_in_edit.setTextColor(Color.argb(255, 255, 255, 255));
		do_in_edit.setHintTextColor(Color.argb(255, 96, 135, 207));
		do_in_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		do_in_edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				setShow(do_in_edit,"请输入存入的酷豆数量", "", "", false, do_in_edit.getText()
						.toString(), 1, 2, 100, true);
			}
		});
		InBigContentBg.addView(do_in_edit);

		// 存入全部
		do_in_all_Sprite = new Sprite(this);
		do_in_all_Sprite.setLayout(1,
				857f * ImageAdaptive.Widthff, 237f * ImageAdaptive.Heightff,
				184f * ImageAdaptive.Widthff, 71f * ImageAdaptive.Heightff);
		do_in_all_Sprite.setImageBitmap(num_all_bmp1);
		InBigContentBg.addView(do_in_all_Sprite);

		// 存入按钮
		do_in_Sprite = new Sprite(this);
		do_in_Sprite.setLayout(1,
				488f * ImageAdaptive.Widthff, 399f * ImageAdaptive.Heightff,
				278f * ImageAdaptive.Widthff, 128f * ImageAdaptive.Heightff);
		do_in_Sprite.setImageBitmap(do_in_Bmp1);
		InBigContentBg.addView(do_in_Sprite);

		start_out_bg_Sprite = new Sprite(this);
		start_out_bg_Sprite.setLayout(1,0f, 0f, 139f * ImageAdaptive.Widthff, 559f * ImageAdaptive.Heightff);
		start_out_bg_Sprite.setImageBitmap(start_out_bg_Bmp);
		InBigContentBg.addView(start_out_bg_Sprite);
		
		// 开始取出按钮
		start_out_Sprite = new Sprite(this);
		start_out_Sprite.setLayout(1,
				20f * ImageAdaptive.Widthff, 141f * ImageAdaptive.Heightff,
				87f * ImageAdaptive.Widthff, 194f * ImageAdaptive.Heightff);
		start_out_Sprite.setImageBitmap(start_out_Bmp1);
		InBigContentBg.addView(start_out_Sprite);

		// 存入的滑动条
		do_in_bar = new SaveBox_SeekBar(this, do_out_bar_bg_bmp,do_out_bar_mark_bmp1, do_out_bar_mark_bmp2, 413);
		do_in_bar.setProgress(0);
		do_in_bar.setLayout(1, 
				(int) (338f * ImageAdaptive.Widthff),(int) (240f* ImageAdaptive.Heightff), 493f * ImageAdaptive.Widthff, 60f * ImageAdaptive.Heightff);
		InBigContentBg.addView(do_in_bar);
		do_in_bar.setOnMSeekBarChangeListener(new SaveBox_SeekBar.OnMSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(ImageView myImageView) {
				// Same as the take-out slider on release, but capped by the carried amount
				// CarryGoldNum instead of the box amount.
				long num = (long) (do_in_bar.getProgress() * CarryGoldNum);
				if (num < 0) {
					num = 0;
				}
				if (num > CarryGoldNum) {
					num = CarryGoldNum;
				}
				do_in_edit.setText("" + (num));
			}

			@Override
			public void onStartTrackingTouch(ImageView myImageView) {
			}

			@Override
			public void onProgressChanged(ImageView myImageView,float progress, boolean fromUser) {
				// Unlike the take-out slider, this uses the callback's progress argument directly.
				long num = (long) (CarryGoldNum * progress);
				do_in_edit.setText("" + (num));
			}
		});

		// The pager sits just under the title bar (y=71) and is 559 units tall; it holds the two
		// pages.
		mScrollLayout = new ScrollLayout_BackPack(this);
		ImageAdaptive.setRelative_View(mScrollLayout, 0f,71f* ImageAdaptive.Heightff, ImageAdaptive.targetWidth,559f * ImageAdaptive.Heightff);
		RelativeBg.addView(mScrollLayout);
		// -------------------------------------------------------------------

		mViewItem_list.clear();
		mViewItem_list.add((OutBigContentBg));
		mViewItem_list.add((InBigContentBg));
		MyView.setMotionEventSplittingEnabled(mScrollLayout);

		mPagerAdapte = new PagerAdapter_save(mViewItem_list);
		mScrollLayout.setAdapter(mPagerAdapte);

		// Opens on the take-out page with false; the page-switch buttons pass true instead.
		setCurrentItem(0, false);
	}

	int CurrentItemIndex;
	/**
	 * Clamps the index to 0 or 1: 5 becomes 1 and -3 becomes 0. The null check lets it run before
	 * the pager exists.
	 */
	public void setCurrentItem(int index, boolean Mark) {
		if (index >= 2) {
			index = 1;
		}
		CurrentItemIndex = (index > 0) ? index : 0;
		if (mScrollLayout != null) {
			mScrollLayout.setCurrentItem(CurrentItemIndex, Mark);
		}
	}

	/**
	 * Kept as a field so the take-out watcher can be referenced later; the deposit watcher is
	 * anonymous.
	 */
	TextWatcher TextWatcher_do_out_edit;
	/**
	 * Must run after setView. Attaches the two amount watchers and the press-state listeners for
	 * the seven buttons.
	 */
	public void setTouchEvent() {
		TextWatcher_do_out_edit = new TextWatcher() {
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
				// An empty field counts as 0, so clearing it moves the slider back to 0.
				String value_str = editable.toString();
				if (value_str.equals("")) {
					value_str = "0";
				}
				long value = 0;
				// If parsing fails, for example on a digit string longer than Long.MAX_VALUE,
				// value stays 0 and the slider resets while the text is kept.
				try {
					value = Long.parseLong(value_str);
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}

				// Over the cap, the last character is deleted. Changing the Editable inside
				// afterTextChanged calls this watcher again, so it keeps trimming until the value
				// fits. With a cap of 5, pasting 9999 goes 999, 99, 9, then empty.
				if (value > SaveGoldNum) {
					myLog.i("zddz_001","--SaveBoxActivity--TextWatcher_do_out_edit--editable.toString()-01->>"+ editable.toString());
					try {
						int nSelEnd = editable.toString().length();
						if (nSelEnd > 0) {
							editable.delete(nSelEnd - 1, nSelEnd);
						}
						myLog.i("zddz_001","--SaveBoxActivity--TextWatcher_do_out_edit--nSelEnd-->>"+ nSelEnd);
					} catch (Exception e) {
						myLog.i("zddz_001","--SaveBoxActivity--TextWatcher_do_out_edit--e-->>"+ e);
						e.printStackTrace();
					}
					myLog.i("zddz_001","--SaveBoxActivity--TextWatcher_do_out_edit--editable.toString()-02->>"
									+ editable.toString());
					// Shows the over-limit hint and refreshes the editor with the trimmed text.
					setbottomHintTrue("取出酷豆不能大于保险箱中的数量");
					setEditTextTrue(editable.toString());
				} else {
					// A negative value clears the field and shows a hint; the progress then falls
					// through with value 0.
					if (value < 0) {
						value = 0;
						do_out_edit.setText("");
						setbottomHintTrue("取出酷豆数量不能小于0");
						setEditTextTrue("");
					}

					float value_f = (float) (value);
					// Guards against dividing by zero when the box holds 0 or less.
					if(SaveGoldNum<=0){
						do_out_bar.setProgress(0f);
					}else{
						// For example, a value of 250 against SaveGoldNum 1000 gives progress
						// 0.25.
						float per = value_f / SaveGoldNum;
						do_out_bar.setProgress(per);
					}
				}
			}
		};
		do_out_edit.addTextChangedListener(TextWatcher_do_out_edit);

		// Mirrors the take-out watcher but caps against CarryGoldNum, and it also shows a toast on
		// negative input.
		do_in_edit.addTextChangedListener(new TextWatcher() {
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
				String value_str = editable.toString();
				if (value_str.equals("")) {
					value_str = "0";
				}
				long value = 0;
				try {
					value = Long.parseLong(value_str);
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				if (value > CarryGoldNum) {
					try {
						int nSelEnd = editable.toString().length();
						if (nSelEnd > 0) {
							editable.delete(nSelEnd - 1, nSelEnd);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					setbottomHintTrue("存入酷豆数量不能大于携带的数量");
					setEditTextTrue(editable.toString());
				} else {
					if (value < 0) {
						value = 0;
						do_in_edit.setText("");
						WToast.makeText(SaveBoxActivity.this, "存入酷豆不能小于0",
								0, 2).show();
						setbottomHintTrue("存入酷豆不能小于0");
						setEditTextTrue("");
					}
					float value_f = (float) (value);
					if(CarryGoldNum<=0){
						do_in_bar.setProgress(0f);
					}else{
						float per = value_f / CarryGoldNum;
						do_in_bar.setProgress(per);
					}
				}
			}
		});

		// Press pattern, repeated by every button below: ACTION_DOWN arms the flag and shows the
		// pressed frame. A move outside the view's bounds or a cancel disarms it and returns
		// false. ACTION_UP acts only if the flag is still armed.
		back_button.setOnTouchListener(new View.OnTouchListener() {
			// Each listener instance holds its own flag, so the buttons do not affect one another.
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
                    back_button.setImageBitmap(back_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
                        back_button.setImageBitmap(back_Bmp1);
						deal_back_button();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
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

		// Switches to the deposit page (index 1).
		start_in_Sprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					start_in_Sprite.setImageBitmap(start_in_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						deal_start_in_Sprite();
						start_in_Sprite.setImageBitmap(start_in_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						start_in_Sprite.setImageBitmap(start_in_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					start_in_Sprite.setImageBitmap(start_in_Bmp1);
					return false;
				}
				return true;
			}
		});

		// Switches back to the take-out page (index 0).
		start_out_Sprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					start_out_Sprite.setImageBitmap(start_out_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						deal_start_out_Sprite();
						start_out_Sprite.setImageBitmap(start_out_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						start_out_Sprite.setImageBitmap(start_out_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					start_out_Sprite.setImageBitmap(start_out_Bmp1);
					return false;
				}
				return true;
			}
		});

		// "All" on the take-out page fills the bar and writes SaveGoldNum into the field. The
		// watcher then recomputes the progress: 1 when the cap is positive, 0 otherwise.
		do_out_all_Sprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					do_out_all_Sprite.setImageBitmap(num_all_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						do_out_bar.setProgress(1f);
						do_out_edit.setText("" + (SaveGoldNum));
						do_out_all_Sprite.setImageBitmap(num_all_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						do_out_all_Sprite.setImageBitmap(num_all_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					do_out_all_Sprite.setImageBitmap(num_all_bmp1);
					return false;
				}
				return true;
			}
		});

		// "All" on the deposit page does the same with CarryGoldNum.
		do_in_all_Sprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					do_in_all_Sprite.setImageBitmap(num_all_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						do_in_bar.setProgress(1f);
						do_in_edit.setText("" + (CarryGoldNum));
						do_in_all_Sprite.setImageBitmap(num_all_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						do_in_all_Sprite.setImageBitmap(num_all_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					do_in_all_Sprite.setImageBitmap(num_all_bmp1);
					return false;
				}
				return true;
			}
		});

		// The take-out confirm button calls deal_TakeKuDou_do, which validates the input and then
		// sends the request on a worker thread.
		do_out_Sprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					do_out_Sprite.setImageBitmap(do_out_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						// -------------点击提交数据------------
						deal_TakeKuDou_do();
						do_out_Sprite.setImageBitmap(do_out_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						do_out_Sprite.setImageBitmap(do_out_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					do_out_Sprite.setImageBitmap(do_out_Bmp1);
					return false;
				}
				return true;
			}
		});

		// The deposit confirm button calls deal_SaveKuDou_do.
		do_in_Sprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					do_in_Sprite.setImageBitmap(do_in_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						// -------------点击提交数据------------
						deal_SaveKuDou_do();
						do_in_Sprite.setImageBitmap(do_in_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						do_in_Sprite.setImageBitmap(do_in_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					do_in_Sprite.setImageBitmap(do_in_Bmp1);
					return false;
				}
				return true;
			}
		});

	}

	/**
	 * BackLastActi_Able is cleared on first use, so later back presses do nothing here while it
	 * stays false. This screen returns to the game when it was opened from there, and otherwise to
	 * the hall.
	 */
	public void deal_back_button() {
		if (BackLastActi_Able == true) {
			BackLastActi_Able = false;
			if (GameActivityMark_here == true) {
				ImageAdaptive.startGameActivity(SaveBoxActivity.this);
			} else {
				Intent intent = new Intent(SaveBoxActivity.this,
						StartHallActivity.class);
				// CLEAR_TOP removes any activities above an existing hall instance in the task,
				// instead of stacking a new hall on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
			}
		}
	}

	/**
	 * Normal and pressed frames for the two page-switch buttons, filled in initBitmap.
	 */
	Bitmap start_in_Bmp1, start_in_Bmp2, start_out_Bmp1, start_out_Bmp2;

	/**
	 * Scrolls with animation to index 1, the deposit page.
	 */
	public void deal_start_in_Sprite() {
		setCurrentItem(1, true);
		
	}

	public void deal_start_out_Sprite() {
		setCurrentItem(0, true);
	}

	/**
	 * Shows the dialog on the UI thread and then runs the socket request on a new thread; Android
	 * does not allow network I/O on the main thread.
	 */
	public void deal_QueryKuDou_do() {
		ProgressBarShow("正在请求数据...", true);
		Thread t = new Thread() {
			public void run() {
				deal_QueryKuDou_do_true();
			}
		};
		t.start();
	}

	/**
	 * Builds the query from the user id and the service password and sends it. An IOException is
	 * only printed, and the progress dialog is not dismissed here.
	 */
	public void deal_QueryKuDou_do_true() {
		CMD_GP_InsureQueryGold myQueryGold = new CMD_GP_InsureQueryGold(
				UserInformation.userID, UserInformation.PassWordService);
		byte[] sendData = myQueryGold.getData();

		// replaceSocket_version clears any previous connection first, so each request gets its own
		// fresh connection.
		Socket_short mySocket = replaceSocket_version();

		try {
			mySocket.requestServer(sendData);
		} catch (IOException e2) {
			e2.printStackTrace();
		}

	}


	// 与服务端通信的短连接 Socket
	Socket_short mySocket_version;

	// -------------------------------------------------------------------------------------

	// 取出酷豆--------------------------------------------------------------------
	public void deal_TakeKuDou_do() {
		// Checks run in this order: empty, digits only, parse (overflow), greater than zero, then
		// password present. Each failure shows a toast and returns without sending. For example,
		// "0" passes the first three checks, fails the greater-than-zero check, and the field is
		// cleared.
		String kudou_num = do_out_edit.getText().toString();
		if (kudou_num.equals("")) {
			WToast.makeText(SaveBoxActivity.this, "取出的酷豆数量不能为空", 1111,2).show();
			do_out_edit.requestFocus();
			return;
		}
		// Rejects any text for which DataTobyte.check_09 returns false.
		if (DataTobyte.check_09(kudou_num) == false) {
			WToast.makeText(SaveBoxActivity.this, "取出的酷豆数量只能由数字组成",1111, 2).show();
			return;
		}
		// Declared final so the worker thread below can capture it.
		final long num;
		try {
			// Numbers above Long.MAX_VALUE (9223372036854775807) throw here and get the "too
			// large" toast.
			num = Long.parseLong(kudou_num);
		} catch (NumberFormatException e) {
			WToast.makeText(SaveBoxActivity.this, "取出的酷豆数量过大",1111, 2).show();
			do_out_edit.requestFocus();
			return;
		}
		if (num <= 0) {
			WToast.makeText(SaveBoxActivity.this, "取出的酷豆数量需要大于零",1111, 2).show();
			do_out_edit.setText("");
			do_out_edit.requestFocus();
			return;
		}

		// The password is read on the UI thread before the worker starts, so the thread never
		// touches the view.
		final String password = do_out_erji_edit.getText().toString();
		if (password.equals("")) {
			WToast.makeText(SaveBoxActivity.this, "二级密码不能为空", 1111,2).show();
			do_out_erji_edit.requestFocus();
			return;
		}
		String mString = "正在向服务端提交数据...";
		ProgressBarShow(mString, true);
		Thread t = new Thread() {
			public void run() {
				deal_TakeKuDou_do_true(UserInformation.userID, num, password);
			}
		};
		t.start();

	}

	/**
	 * Builds a take-out request from the amount and the typed second-level password, then sends it
	 * on a fresh connection.
	 */
	public void deal_TakeKuDou_do_true(long dwUserID, long kudouNum,
			String szPassWord) {
		CMD_GP_InsureTakeGold myTakeGold = new CMD_GP_InsureTakeGold(
				UserInformation.userID, kudouNum, szPassWord);
		byte[] sendData = myTakeGold.getData();
		Socket_short mySocket = replaceSocket_version();
		try {
			mySocket.requestServer(sendData);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 存入酷豆--------------------------------------------------------------------
	public void deal_SaveKuDou_do() {
		// Same validation order as take-out, with no password field; the request uses the stored
		// service password instead.
		String kudou_num = do_in_edit.getText().toString();
		if (kudou_num.equals("")) {
			WToast.makeText(SaveBoxActivity.this, "存入的酷豆数量不能为空", 1111,2).show();
			do_in_edit.requestFocus();
			return;
		}
		if (DataTobyte.check_09(kudou_num) == false) {
			WToast.makeText(SaveBoxActivity.this, "存入的酷豆数量只能由数字组成",1111, 2).show();
			return;
		}
		long num;
		try {
			num = Long.parseLong(kudou_num);
		} catch (NumberFormatException e) {
			WToast.makeText(SaveBoxActivity.this, "存入的酷豆数量过大",1111, 2).show();
			do_in_edit.requestFocus();
			return;
		}
		if (num <= 0) {
			WToast.makeText(SaveBoxActivity.this, "存入的酷豆数量需要大于零",1111, 2).show();
			do_in_edit.setText("");
			do_in_edit.requestFocus();
			return;
		}

		// Copied into a final local so the worker thread can capture it.
		final long num_final = num;
        myLog.i("zzz","--SaveBoxActivity--deal_start_save--存入的酷豆数量--num-->>"+num);
		String mString = "正在向服务端提交数据...";
		ProgressBarShow(mString, true);
		Thread t = new Thread() {
			@Override
			public void run() {
				deal_SaveKuDou_do_true(UserInformation.userID, num_final,UserInformation.PassWordService);
			}
		};
		t.start();
	}

	/**
	 * Builds the deposit request and sends it on a fresh connection; an IOException is only
	 * printed.
	 */
	private void deal_SaveKuDou_do_true(long dwUserID, long kudouNum,
			String szPassWord) {
		// 创建请求对象
		CMD_GP_InsureSaveGold mySaveGold = new CMD_GP_InsureSaveGold(
				UserInformation.userID, kudouNum, szPassWord);
		// 数据转换
		byte[] sendData = mySaveGold.getData();

		Socket_short mySocket = replaceSocket_version();

		try {
			mySocket.requestServer(sendData);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs on the UI thread through mHandler. It drops the socket, parses "ReData" and stores the
	 * reply in the static cache. On result code 0 it updates all four digit sprites, both caps,
	 * UserInformation.lKuDouCo, the fetch time and UpdateMark. A reply with any other code still
	 * replaces the cache, but it leaves the sprites, caps, UpdateMark and the timestamp unchanged.
	 */
	public void deal_INSURE_RESULT(Message msg) {

		myLog.i("zddz_001", "--SaveBoxActivity--deal_INSURE_RESULT--01-->>");
		// The connection is dropped before parsing, so one reply ends each request.
		interruptLandSocket();

		byte[] data = msg.getData().getByteArray("ReData");
		CMD_MB_InsureResult mMB_InsureResult = new CMD_MB_InsureResult(data);
		myCMD_MB_InsureResult = mMB_InsureResult;
		if (myCMD_MB_InsureResult != null) {
			if (myCMD_MB_InsureResult.cbResultCode == 0) {
				do_outsave_kudouSprite
						.setNumber(myCMD_MB_InsureResult.lInsureGold);
				do_in_save_kudouSprite
						.setNumber(myCMD_MB_InsureResult.lInsureGold);

				do_outown_kudouSprite.setNumber(myCMD_MB_InsureResult.lGameGold);
				do_in_own_kudouSprite.setNumber(myCMD_MB_InsureResult.lGameGold);
				UpdateMark = false;
				lastTime_getData = System.currentTimeMillis();

				UserInformation.lKuDouCo = myCMD_MB_InsureResult.lGameGold;
				SaveGoldNum = myCMD_MB_InsureResult.lInsureGold;
				CarryGoldNum = myCMD_MB_InsureResult.lGameGold;

				// Sets UserCentreActivity.UserInfor to true after a successful reply.
				UserCentreActivity.UserInfor = true;// 信息改变成功
			}

		} else {
			do_outsave_kudouSprite.setNumber(0L);
			do_in_save_kudouSprite.setNumber(0L);

			do_outown_kudouSprite.setNumber(UserInformation.lKuDouCo);
			do_in_own_kudouSprite.setNumber(UserInformation.lKuDouCo);
		}
		// The server's description is shown as a toast for both success and failure, and then the
		// progress dialog is closed.
		WToast.makeText(SaveBoxActivity.this, myCMD_MB_InsureResult.szDescribe,
				2, 1111).show();
		ProgressBarDismiss();
	}

	/**
	 * The adapter serves a fixed list of pre-built views. instantiateItem adds the existing view
	 * to the container and returns that view as the page key, and destroyItem removes it. Pages
	 * are never rebuilt, so their typed text survives swipes.
	 */
	public class PagerAdapter_save extends M_PagerAdapter {
		private List<View> pageViews;

		public PagerAdapter_save(List<View> pageViews) {
			super();
			this.pageViews = pageViews;
		}

		@Override
		public int getCount() {
			// Returns the list size, which is 2 after setView.
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The key returned by instantiateItem is the view itself, so a simple identity check
			// is enough.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		/**
		 * Only detaches the page's view; the view stays in pageViews and is re-added when the page
		 * comes back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewGroup) container).removeView(pageViews.get(position));

		}

		/**
		 * Records the last position passed to instantiateItem.
		 */
		private int mark;

		@Override
		public Object instantiateItem(View container, int position) {
			mark = position;
            View myView = pageViews.get(position);
			((ViewGroup) container).addView(myView);
			return myView;
		}
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}
	}

	/**
	 * Created lazily on first use and reused after that; ProgressBarRecycle releases it.
	 */
	LoadingDialog myWaitGameAlertDialog;
	@Override
	public void ProgressBarShow(String mString, boolean mark_num) {
		if (myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new LoadingDialog(this, 0);
		}
		myWaitGameAlertDialog.show(mString,mark_num);
	}
	
	/**
	 * Dismisses only when the dialog exists and is showing; any exception from the dialog is
	 * caught and printed.
	 */
	@Override
	public void ProgressBarDismiss() {
		try {
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from Recycle: dismisses the dialog, recycles it and sets it to null, so a later
	 * ProgressBarShow would build a new one.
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

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			final int orientation = getResources().getConfiguration().orientation;
		}
	}

	/**
	 * Clears any open short connection and opens a new one, under the lock interruptLandSocket
	 * takes, so a worker thread keeps the socket it made even if the screen clears the field.
	 */
	private synchronized Socket_short replaceSocket_version() {
		if (mySocket_version == null) {
			mySocket_version = new Socket_short(this);
		} else {
			// The previous connection is cleared before it is replaced, so the screen holds at
			// most one. A worker that already received the old socket still holds it as a local.
			mySocket_version.clearSocket();
			mySocket_version = null;
			mySocket_version = new Socket_short(this);
		}
		return mySocket_version;
	}

	/**
	 * Shares the same lock as replaceSocket_version. It is called on connection errors, on every
	 * reply and in Recycle, and does nothing when no connection is open.
	 */
	@Override
	public synchronized void interruptLandSocket() {
		if (mySocket_version != null) {
			mySocket_version.clearSocket();
			mySocket_version = null;
		}
	}

	/**
	 * The network layer posts messages through this to reach the UI thread; once Recycle has run,
	 * messages are dropped.
	 */
	@Override
	public void sendGameMessage(Message msg) {
		if (mHandler != null) {
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Same as sendGameMessage but queues the message after DelayedTime milliseconds.
	 */
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if (mHandler != null) {
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	@Override
	public void getMemory() {
	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	@Override
	public ViewGroup getBgView() {
		return RelativeBg;
	}

	@Override
	public void clearGiftAnimaList() {
	}

	/**
	 * The hardware back key and the on-screen back button share the same navigation path.
	 */
	public void deal_KEYCODE_BACK() {
		deal_back_button();
	}

	/**
	 * BACK is consumed on key-down so the default finish never runs; the actual navigation happens
	 * on key-up.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			return true;
		}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Navigation happens on key-up, so one press of the back key triggers deal_back_button once.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			deal_KEYCODE_BACK();
			return true;
		}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--SaveBoxActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--SaveBoxActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--SaveBoxActivity--onResume-->>");
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--SaveBoxActivity--onPause-->>");
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--SaveBoxActivity--onStop-->>");
	}

	/**
	 * super.onDestroy runs first, then Recycle releases this screen's resources.
	 */
	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--SaveBoxActivity--onDestroy--first->>");
		super.onDestroy();
		Recycle();
		myLog.i("_log_Activity", "--SaveBoxActivity--onDestroy--last->>");
	}

	/**
	 * The handler is silenced and cleared first so no late reply touches views that are about to
	 * be nulled. Then the socket and dialog are released, and each bitmap field is replaced by the
	 * return value of ImageAdaptive.Recycle.
	 */
	@Override
	public void Recycle() {
		if (DrawableBg != null) {
			// A background Drawable keeps a callback reference to the view it is set on. Because
			// this one is cached statically in ConstantPic.Bg, the callback is cleared so the
			// cache does not keep this screen's views reachable.
			DrawableBg.setCallback(null);
		}
		RelativeBg = null;
		mSharedPreferences = null;
		myAssetManager = null;
		mImageAdaptive = null;
		mLayoutInflater = null;
		if (mHandler != null) {
			// setDo_Notihng is called before the queued messages are removed from the handler.
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		interruptLandSocket();
		ProgressBarRecycle();

		// Each bitmap field is overwritten with whatever ImageAdaptive.Recycle returns.
		title_Bmp = ImageAdaptive.Recycle(title_Bmp);
		back_Bmp1 = ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2 = ImageAdaptive.Recycle(back_Bmp2);
		content_bg_bmp = ImageAdaptive.Recycle(content_bg_bmp);
		do_out_bar_bg_bmp = ImageAdaptive.Recycle(do_out_bar_bg_bmp);
		do_out_bar_mark_bmp1 = ImageAdaptive.Recycle(do_out_bar_mark_bmp1);
		do_out_bar_mark_bmp2 = ImageAdaptive.Recycle(do_out_bar_mark_bmp2);
		num_all_bmp1 = ImageAdaptive.Recycle(num_all_bmp1);
		num_all_bmp2 = ImageAdaptive.Recycle(num_all_bmp2);
		// The digit array is shared by the four number sprites; each slot is released, and then
		// the array reference is dropped.
		if (number != null) {
			for (int i = 0; i < number.length; i++) {
				number[i] = ImageAdaptive.Recycle(number[i]);
			}
			number = null;
		}
		title_Image = null;
		back_button = null;
		do_out_edit_label_Bmp = ImageAdaptive.Recycle(do_out_edit_label_Bmp);
		do_out_erji_edit_Bmp = ImageAdaptive.Recycle(do_out_erji_edit_Bmp);
		do_out_Bmp1 = ImageAdaptive.Recycle(do_out_Bmp1);
		do_out_Bmp2 = ImageAdaptive.Recycle(do_out_Bmp2);
		
		start_in_bg_Bmp = ImageAdaptive.Recycle(start_in_bg_Bmp);
		start_in_Bmp1 = ImageAdaptive.Recycle(start_in_Bmp1);
		start_in_Bmp2 = ImageAdaptive.Recycle(start_in_Bmp2);
		
		OutBigContentBg = null;
		do_out_bg = null;
		do_outown_kudouSprite = null;
		do_outsave_kudouSprite = null;
		do_out_edit_label = null;
		do_out_edit = null;
		do_out_bar = null;
		
		do_out_erji_edit_label = null;
		do_out_erji_edit = null;
		
		do_out_Sprite = null;
		start_in_bg_Sprite = null;
		start_in_Sprite = null;

		do_in_edit_label_Bmp = ImageAdaptive.Recycle(do_in_edit_label_Bmp);
		do_in_Bmp1 = ImageAdaptive.Recycle(do_in_Bmp1);
		do_in_Bmp2 = ImageAdaptive.Recycle(do_in_Bmp2);
		
		start_out_bg_Bmp = ImageAdaptive.Recycle(start_out_bg_Bmp);
		start_out_Bmp1 = ImageAdaptive.Recycle(start_out_Bmp1);
		start_out_Bmp2 = ImageAdaptive.Recycle(start_out_Bmp2);
		
		EyeFalseBmp = ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp = ImageAdaptive.Recycle(EyeTrueBmp);

		InBigContentBg = null;
		do_in_bg = null;
		do_in_own_kudouSprite = null;
		do_in_save_kudouSprite = null;
		do_in_edit_label = null;
		do_in_edit = null;
		do_in_bar = null;
		do_in_Sprite = null;
		
		start_out_bg_Sprite = null;
		start_out_Sprite = null;
	}

}
