/*
 * Shows a full-screen transparent loading dialog: a centred panel with a spinning image and a
 * status text. Both images are cached in ConstantPic static fields so later dialogs reuse them.
 * Callers pass the text, a touch mark and a Back flag through show(String, ...). Calling it again
 * while visible only updates the text. When the mark equals touch_mark, touches and keys are
 * forwarded to the InterfaceActivity. Otherwise touches go nowhere and keys take the normal dialog
 * path. An allowed Back release sends message 111 with arg1 1110 and arg2 1, either to the handler
 * from setHandler or to the activity. recycle drops views and references.
 */
package com.prirazo.dialog;

import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.InterfaceActivity;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.diyView.MLinearLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.brinoto.others.myLog;

public class LoadingDialog extends Dialog {
	/**
	 * This sentinel is compared with content_touch_mark. Passing it to show makes the dialog
	 * forward input to the activity.
	 */
	public static final int touch_mark = -255000;
	Context myContext;
	TorvaLix_2 Parent_bg;
	InterfaceActivity mMActivity;
	int content_touch_mark;
	/**
	 * show sets this and dismiss clears it. The Back message is sent only while it is true.
	 */
	boolean KEYCODE_BACK_able = false;
	String mWaitingString;
	ImageView myImageView;
	MLinearLayout myLinearLayout;
	TextView myTextView;
	Bitmap loadPic;

	Drawable centre_bg_dr;
	Animation myAnimaOne;
	private WHandler mHandler = null;

	/**
	 * xx is unused. The context must be an InterfaceActivity, otherwise the cast throws
	 * ClassCastException.
	 */
	public LoadingDialog(Context context, int xx) {
		super(context, 2131165190);
		myContext = context;
		mMActivity = (InterfaceActivity) myContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		///////初始化布局
		Parent_bg = new TorvaLix_2(getContext());
		setContentView(Parent_bg);
		MyView.setMotionEventSplittingEnabled(Parent_bg);
		ImageAdaptive myImageAdaptive = new ImageAdaptive(
				myContext.getApplicationContext());
		// Each image loads only while its cache field is null. recycle clears only this dialog's
		// references, so the cached objects remain for the next dialog.
		if(ConstantPic.loadPic==null){
			ConstantPic.loadPic = myImageAdaptive
					.getBitmapFromAssetsDirectory("pic_hall/hall_loading_pic.png");
		}
		if(ConstantPic.centre_bg_dr==null){
			ConstantPic.centre_bg_dr = myImageAdaptive
					.getDrawableFromAssetsDirectory("pic_hall/hall_laoding_bg.png");
		}
		loadPic = ConstantPic.loadPic;
		centre_bg_dr = ConstantPic.centre_bg_dr;
		// ///////初始化主布局//////////
		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		params0.width = ImageAdaptive.targetWidth;
		params0.height = ImageAdaptive.targetHeight;
		Parent_bg.setLayoutParams(params0);
		Parent_bg.setPadding(0, 0, 0, 0);
		Parent_bg.setBackgroundDrawable(null);
		myLinearLayout = new MLinearLayout(getContext());
		// The panel is 572 by 156 design units, centred in the root.
		FrameLayout.LayoutParams params_aa = new FrameLayout.LayoutParams(
				(int) (572 * ImageAdaptive.Widthff),
				(int) (156 * ImageAdaptive.Heightff));
		params_aa.gravity = Gravity.CENTER;
		myLinearLayout.setLayoutParams(params_aa);
		myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		myLinearLayout.setGravity(Gravity.CENTER);
		myLinearLayout.setBackgroundDrawable(centre_bg_dr);
		myLinearLayout.setPadding((int) (35 * ImageAdaptive.Widthff), 0,
				(int) (25 * ImageAdaptive.Widthff), (int) (5 * ImageAdaptive.Heightff));
		myImageView = new ImageView(getContext());
		// For example, Widthff 1.5 gives 148, which becomes 149.
		int width = (int) (99 * ImageAdaptive.Widthff);
		// keep the size odd so the rotation pivot is the middle pixel
		if(width%2==0){
			width+=1;
		}
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				width,
				width);
		params2.rightMargin = (int) (11 * ImageAdaptive.Widthff);		
		myImageView.setLayoutParams(params2);
		myImageView.setBackgroundDrawable(null);
		myImageView.setPadding(0, 0, 0, 0);
		myImageView.setImageBitmap(loadPic);
		myTextView = new TextView(getContext());
		LinearLayout.LayoutParams params_myTextView = new LinearLayout.LayoutParams((int) (401 * ImageAdaptive.Widthff),
				(int) (102 * ImageAdaptive.Heightff));
		myTextView.setLayoutParams(params_myTextView);
		myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				31 * ImageAdaptive.Heightff);
		myTextView.setTextColor(Color.argb(255, 22, 56, 118));
		myTextView.setBackgroundDrawable(null);
		myTextView.setPadding(0, 0, 0, 0);
		myTextView.setGravity(Gravity.CENTER);
		myTextView.setMaxLines(2);
		// show(String, ...) stores the text before calling show(), which triggers onCreate, so the
		// first display already uses it. Otherwise the default text appears.
		if (mWaitingString != null) {
			myTextView.setText(mWaitingString);
		} else {
			myTextView.setText("正在加载数据...");
		}
		myLinearLayout.addView(myImageView);
		myLinearLayout.addView(myTextView);
        Parent_bg.addView(myLinearLayout);
        // A spin from 0 to -3600 degrees is ten counter-clockwise turns per 6000 ms cycle, or 600
        // ms per turn. The pivot is in absolute pixels; a width of 149 gives 74 + 1 = 75.
        myAnimaOne = new RotateAnimation(0, -3600, Animation.ABSOLUTE,
        		(width /2)+1, Animation.ABSOLUTE,
        		(width /2)+1);
        myAnimaOne.setFillEnabled(true);
        myAnimaOne.setFillBefore(true);
        myAnimaOne.setFillAfter(true);
        myAnimaOne.setRepeatCount(Animation.INFINITE);//动画执行次数
        myAnimaOne.setRepeatMode(Animation.RESTART);
        myAnimaOne.setDuration(6000);
        myAnimaOne.setInterpolator(new NoInterpolator());
        myImageView.startAnimation(myAnimaOne);
	}
	
	/**
	 * Mark 0 never equals touch_mark, so input is not forwarded.
	 */
	public void show(String mString,boolean back_mark){
		show(mString,0,back_mark);
	}

	public void show(String mString,int touch_mark,boolean back_mark) {
		content_touch_mark = touch_mark;
		this.mWaitingString = mString;
		this.KEYCODE_BACK_able = back_mark;
		// When already showing, the mark and Back flag are still replaced, but only the text is
		// refreshed.
		if (isShowing()) {
			if (myTextView != null) {
				myTextView.setText(mString);
				myTextView.invalidate();
			}
		} else {
			// The animation restarts here so the spinner runs on every fresh show, not just the
			// first one that ran onCreate.
			show();
			if(myImageView!=null&&myAnimaOne!=null){
				myImageView.startAnimation(myAnimaOne);
			}
			if (myTextView != null) {
				myTextView.setText(mString);
			}
		}

	}
	
	@Override
	public void show() {
		super.show();
	}

	public  void setHandler(WHandler mHandler_) {
		this.mHandler = mHandler_;
	}
	
	private void deal_KEYCODE_BACK(){
		if(KEYCODE_BACK_able){
			if(mHandler==null){
				// Both branches build the same message; only the destination differs.
				Message mess = new Message();
				mess.what = 111;
				mess.arg1 = 1110;
				mess.arg2 = 1;
				((InterfaceActivity)myContext).sendGameMessage(mess);
			}else{
				Message mess = new Message();
				mess.what = 111;
				mess.arg1 = 1110;
				mess.arg2 = 1;
				mHandler.sendMessage(mess);
			}
		}
	}
	
	@Override
	public void dismiss() {
		KEYCODE_BACK_able = false;
		super.dismiss();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		myLog.i("zddz_001", "--LoadingDialog--dispatchKeyEvent-->>");
		// Every touch returns false without calling super, so the dialog's own views never receive
		// touches. An exception from the activity is printed, not thrown.
		if(content_touch_mark==touch_mark){
			try{
				mMActivity.dispatchTouchEvent_out(ev);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// While forwarding, keys never reach the dialog's own handling. On the normal path, an
		// exception makes the result false.
		if(content_touch_mark==touch_mark){
			try{
				mMActivity.dispatchKeyEvent_out(event);
			}catch(Exception e){
				e.printStackTrace();
			}
			return false;
		}else{
			try{
				return super.dispatchKeyEvent(event);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// A Back press returns false without calling super. Together with onKeyUp returning true,
		// this means Back never cancels the dialog; it only triggers deal_KEYCODE_BACK.
		case KeyEvent.KEYCODE_BACK: {
			break;
		}
		default: {
			return super.onKeyDown(keyCode, event);
		}
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			try{
				deal_KEYCODE_BACK();
			}catch(Exception e){
				e.printStackTrace();
			}
			
			return true;
		}
		default: {
			return super.onKeyUp(keyCode, event);
		}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	/**
	 * This stops the spin, detaches the image and clears the shared drawable's callback.
	 * Afterwards, show(String, ...) finds null views and skips its text and animation updates.
	 */
	public void recycle() {
		if(myImageView!=null){
			myImageView.clearAnimation();
			if ((myLinearLayout != null) && (myLinearLayout.indexOfChild(myImageView) != -1)) {
				myLinearLayout.removeView(myImageView);
			}
			myImageView = null;
		}
		if(centre_bg_dr != null){
			centre_bg_dr.setCallback(null);
			centre_bg_dr = null;
		}
		loadPic = null;
		mHandler = null;
		myContext = null;
		myAnimaOne = null;
		Parent_bg = null;
		myLinearLayout = null;
		myTextView = null;
	}
}
