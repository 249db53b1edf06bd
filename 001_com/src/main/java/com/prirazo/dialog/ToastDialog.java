/*
 * Shows a centred toast-like message in a transparent full-screen dialog. The message sits in one
 * TextView with a nine-patch background and a left icon, inside an MLinearLayout sized to the
 * ImageAdaptive target size. show(CharSequence) shows the dialog first and sets the text after it.
 * The icon and background come from ConstantPic statics that are loaded on first need and reused
 * afterwards. Every touch and key event reaching the dialog window is re-dispatched to the owning
 * activity.
 */
package com.prirazo.dialog;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtaro.diyView.MLinearLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import android.app.Dialog;
import com.brinoto.others.myLog;

public class ToastDialog extends Dialog{
	Context myContext;
	Activity myActivity;
	Boolean onTouch_decide = false;
	ImageAdaptive myImageAdaptive;
	
	
	MLinearLayout Linear_Bg;
	TextView mTextView;//提示文字处理
	
	NinePatchDrawable toast_bg_dr;
	Drawable left_Drawables;
	CharSequence TextStr = "";

	public ToastDialog(Context context) {
		super(context, 2131165186);
		// The context must be an Activity, because a plain Context fails this cast at
		// construction.
		myActivity = (Activity) context;

		myContext = context ;
		myImageAdaptive = new ImageAdaptive(myContext.getApplicationContext());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must precede setContentView, which is why the window is set up before the content
		// view is created.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		Linear_Bg = new MLinearLayout(myContext);
		setContentView(Linear_Bg);
		MyView.setMotionEventSplittingEnabled(Linear_Bg);
		
		initBitmap();
		initView();
		setSpriteListener();

	}

	public void initBitmap() {


	}



	public void initView() {
		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		params0.width = ImageAdaptive.targetWidth;
		params0.height = ImageAdaptive.targetHeight;
		Linear_Bg.setLayoutParams(params0);
		Linear_Bg.setPadding(0, 0, 0, 0);
		Linear_Bg.setGravity(Gravity.CENTER);
		Linear_Bg.setFocusable(false);
		Linear_Bg.setFocusableInTouchMode(false);

    	mTextView = new TextView(myContext);
    	Linear_Bg.addView(mTextView);
		LinearLayout.LayoutParams Params_mTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		Params_mTextView.gravity = Gravity.CENTER;
		mTextView.setLayoutParams(Params_mTextView);
		mTextView.setGravity(Gravity.CENTER);
		// Unit 0 means pixels: 37 design units times Heightff.
		mTextView.setTextSize(0, 37*ImageAdaptive.Heightff);
		mTextView.setTextColor(Color.argb(225, 22, 56, 118));
		mTextView.setFocusable(false);
		mTextView.setFocusableInTouchMode(false);
		mTextView.setBackgroundDrawable(null);
		
		// icon and background are cached in ConstantPic and shared between dialogs
		ImageAdaptive mImageAdaptive = new ImageAdaptive(myContext);
		if(ConstantPic.left_Drawables==null){
			left_Drawables = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/hall_text_logo.png");
			ConstantPic.left_Drawables = left_Drawables;
		}else{
			left_Drawables = ConstantPic.left_Drawables;
		}
		
		// Only toast_bmp is tested, but this branch fills toast_bmp and toast_bg_dr together, so
		// reusing toast_bg_dr in the else branch relies on that pairing.
		if(ConstantPic.toast_bmp==null){
			ConstantPic.toast_bmp = mImageAdaptive.getSystemBitmapBgId(myContext.getResources(), 2130837512);
			ConstantPic.toast_bg_dr = mImageAdaptive.getNinePatchDrawable(ConstantPic.toast_bmp);
			toast_bg_dr = ConstantPic.toast_bg_dr;
		}else{
			toast_bg_dr = ConstantPic.toast_bg_dr;
		}
		
		
		if(toast_bg_dr!=null){
			mTextView.setBackgroundDrawable(toast_bg_dr);
		}
		if(left_Drawables!=null){
			// setCompoundDrawables draws with the bounds as set, so the cached drawable is sized
			// here to 84x84 design units on every creation; the same object is reused from
			// ConstantPic.
			left_Drawables.setBounds(0, 0,(int)(84*ImageAdaptive.Widthff),(int)(84*ImageAdaptive.Heightff));//设置图标大小
			mTextView.setCompoundDrawables(left_Drawables, null, null, null);
		}
		mTextView.setCompoundDrawablePadding((int)(38*ImageAdaptive.Widthff));
		// Inner padding of 51 design units on every side, truncated to int. For example, with
		// Widthff=1.5, 76.5 becomes 76 px.
		mTextView.setPadding((int)(51*ImageAdaptive.Widthff),(int)(51*ImageAdaptive.Heightff),
				(int)(51*ImageAdaptive.Widthff),(int)(51*ImageAdaptive.Heightff));
		
    
	}


	private void setSpriteListener() {
		Linear_Bg.setFocusable(false);
		Linear_Bg.setFocusableInTouchMode(false);
		mTextView.setFocusable(false);
		mTextView.setFocusableInTouchMode(false);

	}
	

	
    public void recycle() {
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * The text view exists only after onCreate, which runs on the first show. If show returned
	 * early before any creation, mTextView is null, and the exception is caught and printed, so
	 * nothing is displayed.
	 */
	public void show(CharSequence mTextStr) {
		TextStr = mTextStr;
		show();
		try {
			mTextView.setText(TextStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void show() {
		if (myImageAdaptive == null || (ImageAdaptive.Widthff == 0 && ImageAdaptive.Heightff == 0)) {
			return;
		}
		super.show();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	@Override
	public void cancel() {
		super.cancel();
	}


	// events are passed through to the underlying activity
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean mreturnBool = false;
		try {
			// After forwarding, the method returns false and the dialog's own views get the event.
			// super runs only when the activity's dispatch throws.
			myActivity.dispatchTouchEvent(ev);
	    }catch (Exception e) {
	    	e.printStackTrace();
	    	mreturnBool = super.dispatchTouchEvent(ev);
	    }
		return mreturnBool;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean mreturnBool = false;
		try {
			myLog.i("zddz_002", "--ToastDialog--dispatchKeyEvent--01-->>");
			// Key events go to the activity instead, and the dialog's own key handling runs only
			// if that call throws.
			myActivity.dispatchKeyEvent(event);
			myLog.i("zddz_002", "--ToastDialog--dispatchKeyEvent--02-->>");
	    }catch (Exception e) {
	    	e.printStackTrace();
	    	mreturnBool = super.dispatchKeyEvent(event);
	    }
		return mreturnBool;
	}
	
}
