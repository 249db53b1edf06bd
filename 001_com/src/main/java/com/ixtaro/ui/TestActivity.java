/*
 * Sets up a full-screen activity that keeps the display awake and whose only visible content is a
 * white TextView inside a WMRelativeLayout sized through ImageAdaptive. Alongside that screen it
 * offers helpers that null-check their own state: a lazily built LoadingDialog that can be shown,
 * dismissed or fully released, teardown of the HttpGet and HttpClient fields, and toMessage, which
 * posts a string to mHandler under a fixed what code. Back is swallowed, and the MActivity hooks
 * near the end are empty stubs or return 0 or null.
 */
package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.BackPackItemData;
import com.ixtaro.ui_ay_BackPack.BackPackItem_Grid;
import com.ixtaro.ui_ay_BackPack.PagerAdapter_BackPack;
import com.ixtaro.ui_ay_BackPack.ProductInfor;
import com.ixtaro.ui_ay_BackPack.ScrollLayout_BackPack;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class TestActivity extends MActivity {

	/**
	 * Fixed what code that toMessage stamps on every message; the four constants after it are
	 * distinct values named for arg1 uses, but toMessage takes arg1 from its caller.
	 */
	public final static int BackPack_handler_what = 100031;
	public final static int BackPack_handler_Arg1_Get = 100032;
	public final static int DuiHuanJiLu_handler_Arg1_Get = 100033;
	public final static int GetPhone_handler_Arg1_Get = 100034;
	public final static int DuiHuan_Hua_handler_Arg1_Get = 100035;

	/**
	 * Static, so this list is shared by every instance and outlives any one activity, as do
	 * UpdateMark and lastTime_getData below.
	 */
	public static LinkedList<BackPackItemData> mBackPackItemData_list = new LinkedList<BackPackItemData>();

	// 设置当前点了第几个按钮

	int CurrentItemIndex;
	public LayoutInflater mLayoutInflater;
	public ImageAdaptive mImageAdaptive;
	WMRelativeLayout RelativeBg;
	ScrollLayout_BackPack mScrollLayout;

	/**
	 * Instance initializers run at construction, before onCreate creates mImageAdaptive, so these
	 * read whatever scale factors ImageAdaptive holds at that moment; the cast truncates, e.g. a
	 * Widthff of 0.75 gives 192*0.75=144 and a Heightff of 0.75 gives 212*0.75=159.
	 */
	public int item_small_width = (int) (192 * ImageAdaptive.Widthff);
	public int item_small_height = (int) (212 * ImageAdaptive.Heightff);
	public int item_smallVerticalSpacing = (int) (20 * ImageAdaptive.Heightff);

	List<BackPackItem_Grid> mBackPackItem_list = new ArrayList<BackPackItem_Grid>();
	PagerAdapter_BackPack mPagerAdapte;

	Sprite leftSprite, RightSprite, back_button, recordSprite, title_Image;
	Bitmap leftSpriteBmp1, leftSpriteBmp2, RightSpriteBmp1, RightSpriteBmp2, recordSpriteBmp1, recordSpriteBmp2;
	public Bitmap back_Bmp1, back_Bmp2;
	Bitmap title_Bmp, yuanbaoTimeLine_Bmp, yuanbaoTimeview_bg_bmp;
	public Bitmap item_front_bmp, overdate_bmp, title_Image_bb;
	NinePatchDrawable yuanbaoTimeview_bg_dr;
	public Drawable item_bg_dr, DrawableBg;
	Drawable ContentBg_dr;
	WMRelativeLayout ContentBg;

	LoadingDialog myWaitGameAlertDialog;

	ProductInfor mProductInfor;
	HttpClient httpClient;
	HttpResponse httpResponse;
	HttpGet httpGet;
	int total_num = 23;
	public Bitmap[] num_bmp;
	AssetManager myAssetManager;
	SharedPreferences mSharedPreferences;
	int ScrollLayout_width;
	int ScrollLayout_height;
	WHandler mHandler;
	public static boolean UpdateMark = false;
	public static long lastTime_getData;
	
	final int page_child_num = 10;
	int page_num;
	
	boolean GameActivityMark_here = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity", "--BackPackActivity--onCreate-->>");
		try {
			// A missing extra yields false, and any exception also leaves the field at its false
			// initial value.
			GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 不显示窗口标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature above is requested before setContentView, as the platform requires;
		// these flags then add full screen and keep the display on while this window is visible.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mSharedPreferences = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageAdaptive = new ImageAdaptive(this);
		myAssetManager = this.getResources().getAssets();

		/*----------------------背景-----------------------*/
		RelativeBg = new WMRelativeLayout(this);
		// Places the root at 0,0 with ImageAdaptive's target width and height; the opaque white
		// TextView added next is its only child.
		ImageAdaptive.setFrameLayout(RelativeBg, 0f, 0f, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		MyView.setMotionEventSplittingEnabled(RelativeBg);
		TextView mTextView = new TextView(this);
		mTextView.setBackgroundColor(Color.argb(255, 255, 255, 255));
		RelativeBg.addView(mTextView);
		setContentView(RelativeBg);
	}

	/**
	 * 开启进度条
	 */
	@Override
	public void ProgressBarShow(String mString, boolean mark_num) {
		// Built on the first show and reused afterwards; only ProgressBarRecycle drops it, so a
		// later show rebuilds it.
		if (myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new LoadingDialog(this, 0);
		}
		myWaitGameAlertDialog.show(mString, mark_num);
	}

	/**
	 * 取消
	 */
	@Override
	public void ProgressBarDismiss() {
		try {
			// Dismisses only a dialog that is showing and keeps the instance for reuse; errors are
			// printed, not thrown.
			if (myWaitGameAlertDialog != null && myWaitGameAlertDialog.isShowing()) {
				myWaitGameAlertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 回收
	 */
	public void ProgressBarRecycle() {
		try {
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				// Unlike ProgressBarDismiss, this releases the dialog and nulls the field, so
				// repeated calls do nothing.
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 回收Http
	 */
	public void recycleHttp() {
		try {

			if (httpGet != null) {
				// Aborts the request before shutting down the client's connection manager, then
				// nulls each field so a second call skips both steps.
				httpGet.abort();
				httpGet = null;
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

	/**
	 * 发送Message
	 */
	public void toMessage(String mString, int arg1_, int arg2_) {

		try {
			// Packs mString into the bundle under the key ReString together with the caller's arg1
			// and arg2; any exception while building or sending is caught and printed.
			Message mess = new Message();
			mess.what = BackPack_handler_what;
			mess.arg1 = arg1_;
			mess.arg2 = arg2_;
			Bundle bundle = new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Both branches are empty statements, so only the superclass handles the change.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			;
		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			;
	}

	public void deal_KEYCODE_BACK() {
		
	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		// Back is consumed here without calling super, so the default back action does not start
		// on key down; other keys go to the superclass.
		case KeyEvent.KEYCODE_BACK:
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back on key up goes to deal_KEYCODE_BACK, which is empty, so pressing Back leaves
			// this activity open.
			deal_KEYCODE_BACK();
			break;
		default:
			flag = super.onKeyUp(keyCode, event);
			break;
		}
		return flag;
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--BackPackActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--BackPackActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--BackPackActivity--onResume-->>");
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--BackPackActivity--onPause-->>");
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--BackPackActivity--onStop-->>");
	}

	@Override
	protected void onDestroy() {
		// The two log entries bracket the superclass teardown.
		myLog.i("_log_Activity", "--BackPackActivity--onDestroy--first->>");
		super.onDestroy();
		myLog.i("_log_Activity", "--BackPackActivity--onDestroy--last->>");
	}

	/**
	 * From here on the MActivity hooks are stubs that do nothing or return 0 or null.
	 */
	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void clearGiftAnimaList() {

	}

	@Override
	public ViewGroup getBgView() {
		return null;
	}

	@Override
	public void interruptLandSocket() {

	}

	@Override
	public void getMemory() {

	}

	@Override
	public void sendGameMessage(Message msg) {
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {

	}

	@Override
	public void Recycle() {

	}

}
