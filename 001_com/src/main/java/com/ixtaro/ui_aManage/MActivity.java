/*
 * Serves as an abstract base activity that, on creation, checks whether the shared scale factors
 * and an asset image are still usable. When they are not, it relaunches the loading screen, and
 * after repeated failures it exits the app; otherwise it builds a queued toast overlay and starts
 * UMGameAgent. Lifecycle and focus callbacks pause or resume background music using lock-screen
 * and top-activity checks from DataTobyte. Toast text flows from MMWWToast.makeText into
 * ToastText_list, and show() calls deal_show, which puts the head entry in the WPopupWindow
 * overlay and schedules mDismiss to show the next entry or close the overlay. The overlay, queue,
 * anchor view and handler are shared state that recycle_WWToast tears down from onDestroy.
 */
package com.ixtaro.ui_aManage;

import TorvaLix.frame.ImageAdaptive;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.InterfaceActivity;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.application.MApplication;
import com.ixtaro.diyView.LnjqEdit;
import com.ixtaro.diyView.MLinearLayout;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.laoding_frame.LD_MActivity;
import com.ixtaro.ui.R;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.ToastDialog;
import com.brinoto.others.myLog;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;

abstract public class MActivity extends LD_MActivity implements InterfaceActivity{
	/**
	 * Process-wide flag: onCreate clears it, and the recovery path sets it to true just before it
	 * launches the loading activity.
	 */
	public static boolean startActivity_mark=false;
	/**
	 * Static, so it counts recovery attempts across every activity instance in the process; it is
	 * only ever incremented here. Failures 1 and 2 relaunch the loading screen; on failure 3 the
	 * count is 3 > 2, so the application exits instead.
	 */
	public static int AgaginLoading_num=0;
	public final boolean BackLastActivity=true;
	public String ActivityMark="";
	public boolean BackLastActi_Able=false;
	LnjqEdit mLnjqEdit;
	
	/**
	 * If no view has focus, getCurrentFocus() returns null, and the resulting exception is caught,
	 * so the method returns false rather than throwing.
	 */
	public boolean hideSoftInputFromWindow_aa(){
		boolean hideSoftInputFromWindow=false;
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			hideSoftInputFromWindow=imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		myLog.i("zz","--MActivity--hideSoftInputFromWindow_aa--hideSoftInputFromWindow-->>" + hideSoftInputFromWindow);
		return hideSoftInputFromWindow;
	}

	/**
	 * Not an override of onCreate, so it runs only when called directly. Unlike
	 * deal_onCreate_Break, it probes only the yuanbao image and closes this activity with finish()
	 * instead of calling finishButLoading.
	 */
	protected void onCreate______b(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		myLog.e("_log_Activity", "--MActivity--ImageAdaptive.Widthff-->>" + ImageAdaptive.Widthff);
		myLog.e("_log_Activity", "--MActivity--ImageAdaptive.Heightff-->>" + ImageAdaptive.Heightff);
		
		BackLastActi_Able=true;
		WToast = new MMWWToast();
		startActivity_mark=false;
		// The loading activity is matched by its fully qualified name and skips the check, going
		// straight to analytics setup.
		if(!this.getClass().getName().equals("com.ixtaro.ui.LoadingActivity")){
			boolean ToLoaDing_Agagin=false;
			// Zero scale factors mean the static adaptive-size state was never set in this
			// process, so the screen cannot be laid out.
			if(ImageAdaptive.Widthff==0||ImageAdaptive.Heightff==0){
				ToLoaDing_Agagin=true;
			}
			if(!ToLoaDing_Agagin){
				ImageAdaptive mImageAdaptive=new ImageAdaptive(this);
				Bitmap BmpAll =mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_line.png");
				if(BmpAll==null){
					ToLoaDing_Agagin=true;
				}else{
					
					// The probe bitmap is only needed to prove the asset is readable, so it is
					// released immediately.
					mImageAdaptive.Recycle(BmpAll);
				}
			}
			
			if(ToLoaDing_Agagin){
				try {
					AgaginLoading_num++;					
					if(AgaginLoading_num>2){
						try {
							((MApplication) getApplicationContext()).exit();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}else{
						startActivity_mark=true;
						myLog.e("_log_Activity","--Activity重新加载了--原始数据已被清除--退出程序--ii-->>");
						// An explicit launcher intent aimed at com.ixtaro.ui.LoadingActivity, so
						// the loading screen runs again and rebuilds the cleared state.
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						ComponentName cn = new ComponentName("com.ixtaro.ui", "com.ixtaro.ui.LoadingActivity");
						intent.setComponent(cn);
						startActivity(intent);
						finish();
						System.gc();//通知虚拟机回收变量
						myLog.e("_log_Activity","--Activity重新加载了--原始数据已被清除--退出程序--last-->>");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				
				init_WWToast_view(this);
				
				UMGameAgent.setDebugMode(false);
				UMGameAgent.init(this);
			}
		}else{
	//--------------	友盟游戏-------------------------------------------
			UMGameAgent.setDebugMode(false);
			UMGameAgent.init(this);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base-class onCreate runs first. If deal_onCreate_Break has started recovery, toast
		// and analytics setup are skipped, because this activity is being replaced.
		super.onCreate(savedInstanceState);
		
		myLog.e("_log_Activity", "--MActivity--ImageAdaptive.Widthff-->>" + ImageAdaptive.Widthff);
		myLog.e("_log_Activity", "--MActivity--ImageAdaptive.Heightff-->>" + ImageAdaptive.Heightff);
		
		BackLastActi_Able=true;
		WToast = new MMWWToast();
		startActivity_mark=false;
		if(!this.getClass().getName().equals("com.ixtaro.ui.LoadingActivity")){
			
			if(!deal_onCreate_Break(this)){
				init_WWToast_view(this);
				
				UMGameAgent.setDebugMode(false);
				UMGameAgent.init(this);
			}
		}else{
	//--------------	友盟游戏-------------------------------------------
			UMGameAgent.setDebugMode(false);
			UMGameAgent.init(this);
		}
	}
	
	/**
	 * Returns true whenever recovery was started (a relaunch or an exit), telling the caller to
	 * stop its own initialisation; it returns false only when the scale factors are non-zero and
	 * at least one probe image loads. The probe first tries need_pic.png and falls back to
	 * yuanbao_infor_line.png.
	 */
	public static boolean deal_onCreate_Break(Activity mActivity){
		boolean deal_Break=false;
		boolean ToLoaDing_Agagin=false;
		if(ImageAdaptive.Widthff==0||ImageAdaptive.Heightff==0){
			ToLoaDing_Agagin=true;
		}
		if(!ToLoaDing_Agagin){
			ImageAdaptive mImageAdaptive=new ImageAdaptive(mActivity);
			Bitmap BmpAll =mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/a_need/need_pic.png");
			if(BmpAll==null){
				BmpAll =mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_line.png");
				if(BmpAll==null){
					ToLoaDing_Agagin=true;
				}
			}else{
				
				mImageAdaptive.Recycle(BmpAll);
			}
		}
		
		if(ToLoaDing_Agagin){
			try {
				deal_Break=true;
				
				AgaginLoading_num++;					
				if(AgaginLoading_num>2){
					try {
						((MApplication) mActivity.getApplicationContext()).exit();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else{
					startActivity_mark=true;
					String activ_name = "";
					try {
						// The class name is used only in the log lines; if reading it fails, the
						// name stays empty.
						activ_name = mActivity.getLocalClassName();
					} catch (Exception e) {
						e.printStackTrace();
					}
					myLog.e("_log_Activity","--Activity重新加载了--"+activ_name+"--原始数据已被清除--退出程序--ii-->>");
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					ComponentName cn = new ComponentName("com.ixtaro.ui", "com.ixtaro.ui.LoadingActivity");
					intent.setComponent(cn);
					// When mActivity is an MActivity, this goes through the startActivity override
					// below, which replaces the intent flags with FLAG_ACTIVITY_CLEAR_TOP.
					mActivity.startActivity(intent);
					((MApplication) mActivity.getApplication()).finishButLoading();
					System.gc();//通知虚拟机回收变量
					myLog.e("_log_Activity","--Activity重新加载了--"+activ_name+"--原始数据已被清除--退出程序--last-->>");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return deal_Break;
	}
	
	// ----------------------------分割线0，以下是友盟统计------------------------------------------------//
	@Override
	protected void onResume() {
		super.onResume();
		
		// The analytics resume comes before the music logic, so a failure in the music code, which
		// is caught below, cannot skip it.
		UMGameAgent.onResume(this);
		
		try {
			onResume_Music();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Music resumes only when getLockScreenStste returns false and this app's activity is on top;
	 * in every other case nothing happens.
	 */
	public void onResume_Music(){
		if(DataTobyte.getLockScreenStste(this)){
			myLog.i("Activity", "--MActivity--onResume--getLockScreenStste--true-->>");
		}else{
			myLog.i("Activity", "--MActivity--onResume--getLockScreenStste--false-->>");
			if(DataTobyte.isTopActivity(this)){
				myLog.i("Activity", "--MActivity--onResume--isTopActivity--true-->>");
				UserInformation.resume_Music();
			}else{
				myLog.i("Activity", "--MActivity--onResume--isTopActivity--false-->>");
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		UMGameAgent.onPause(this);
		
		try {
			onPause_Music();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * When this app is not on top, music always pauses. When it is on top, music pauses only if
	 * getLockScreenStste returns true; so a locked screen pauses it, while a plain switch between
	 * the app's own activities does not.
	 */
	public void onPause_Music(){
		if(DataTobyte.isTopActivity(this)){
			
			myLog.i("Activity", "--MActivity--onPause--isTopActivity-true->>");
			
			if(DataTobyte.getLockScreenStste(this)){
				myLog.i("Activity", "--MActivity--onPause--getLockScreenStste--true-->>");
				UserInformation.pause_Music();
			}else{
				myLog.i("Activity", "--MActivity--onPause--getLockScreenStste--false-->>");
			}
		}else{
			myLog.i("Activity", "--MActivity--onPause--isTopActivity--false->>");
			UserInformation.pause_Music();
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			myLog.i("Activity", "--MActivity--onWindowFocusChanged--true-->>");
			UserInformation.resume_Music();
		}else{
			myLog.i("Activity", "--MActivity--onWindowFocusChanged--false-->>");
			if(DataTobyte.getLockScreenStste(this)){
				myLog.i("Activity", "--MActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				UserInformation.pause_Music();
			}else if(!DataTobyte.isTopActivity(this)){
				UserInformation.pause_Music();
			}
		}
	}
	
	@Override
	protected void onStop() {
		// Runs the same pause rules as onPause a second time, once the activity is no longer
		// visible.
		super.onStop();
		try {
			onPause_Music();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		try {
			// Releases the toast overlay, the queue, the handler callbacks and the dialog, so no
			// delayed mDismiss runs after the activity is gone.
			recycle_WWToast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	abstract public ImageAdaptive getImageAdaptive();

	@Override
	public boolean dispatchKeyEvent_out(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent_out(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = false;
		try {
			ret = super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
    // --------------------------分割线２，以下onConfigurationChanged------------------------------------//
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		myLog.i("_log_Activity", "--MActivity--onConfigurationChanged转屛-->>");
		switch (getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:// 横屏
			break;
		case Configuration.ORIENTATION_PORTRAIT:// 竖屏
			break;
		default:
			break;
		}
		
	}

	// --------------------------分割线３，以下startActivity管理------------------------------------//
	@Override
    public void startActivity(Intent intent) {
        // setFlags overwrites any flags the caller put on the intent, so every launch from an
        // MActivity carries only FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        super.startActivity(intent);
    }

	/**
	 * Convenience overload that passes true for bottomHint_AutoAble_.
	 */
	public void setShow(EditText targetEdit_,String topHint_,String hint_,String bottomHint_,String text_,int maxLines_,int inputType_,int maxLength_,boolean visible_) {
		setShow(targetEdit_,topHint_,hint_,bottomHint_,true,text_,maxLines_,inputType_,maxLength_,visible_);
	}
	
	/**
	 * The LnjqEdit is created once, on the first call made after an anchor exists, and it casts
	 * RelativeBg_Toast to WMRelativeLayout, so the anchor must be that type. Its dismiss callback
	 * calls setRemove(false) on the same editor.
	 */
	public void setShow(EditText targetEdit_,String topHint_,String hint_,String bottomHint_,boolean bottomHint_AutoAble_,String text_,int maxLines_,int inputType_,int maxLength_,boolean visible_) {
		
		if(mLnjqEdit==null&&RelativeBg_Toast!=null){
			myLog.i("zddz_001","--MActivity--setShow--mLnjqEdit--mLnjqEdit初始化-->>");
			mLnjqEdit = new LnjqEdit(this,(WMRelativeLayout)RelativeBg_Toast);
			((WMRelativeLayout)RelativeBg_Toast).setOnDealEditDismiss(new WMRelativeLayout.OnDealEditDismiss(){
				@Override
				public void OnDeal() {
					try {
						myLog.i("zddz_001","--MActivity--setShow--OnDeal-->>");
						mLnjqEdit.setRemove(false);	
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}});
		}

		if (PopupWindow_text != null) {
			PopupWindow_text.setTouchable(false);
			PopupWindow_text.setFocusable(false);
			myLog.i("zddz_001","--MActivity--setShow--PopupWindow_text.getInputMethodMode-->>"+PopupWindow_text.getInputMethodMode());
			myLog.i("zddz_001","--MActivity--setShow--PopupWindow_text.getSoftInputMode-->>"+PopupWindow_text.getSoftInputMode());
		}
		// Makes the toast's content view non-focusable and resets the window flags before the
		// editor opens, so the overlay does not compete with the edit field for focus.
		if (PopupWindow_text != null && PopupWindow_text.contentView!=null) {
			PopupWindow_text.contentView.setFilterTouchesWhenObscured(true);
			PopupWindow_text.contentView.setFocusableInTouchMode(false);
			PopupWindow_text.contentView.setFocusable(false);
			PopupWindow_text.set_Have_FOCUSABLE();
			myLog.i("zddz_001","--MActivity--setShow--PopupWindow_text.getInputMethodMode-->>"+PopupWindow_text.getInputMethodMode());
			myLog.i("zddz_001","--MActivity--setShow--PopupWindow_text.getSoftInputMode-->>"+PopupWindow_text.getSoftInputMode());
		}
		mLnjqEdit.setShow(targetEdit_,null,topHint_,hint_,bottomHint_,bottomHint_AutoAble_,text_,maxLines_,inputType_,maxLength_,visible_);
	}
	
	/**
	 * Does nothing until setShow has created the editor.
	 */
	public void setbottomHintTrue(String text){
		if(mLnjqEdit!=null){
			mLnjqEdit.setbottomHintTrue(text);
		}
	}
	
	public void setEditTextTrue(String text){
		if(mLnjqEdit!=null){
			mLnjqEdit.setEditTextTrue(text);
		}
	}
	
	// -------------设备提示框----------------------------/

	public MMWWToast WToast;
	/**
	 * Holds no state of its own: makeText only enqueues into the activity's ToastText_list, and
	 * show() starts the display chain.
	 */
	public class MMWWToast {
		public final int Top=1;
		public final int Centre=2;
		public final int Bottom=3;
		public final int LENGTH_SHORT = 0;
		public final int LENGTH_LONG = 1;

		public MMWWToast() {

		}

		/**
		 * The resource text is concatenated with an empty string, so any styling in it is lost and
		 * the String overload is used.
		 */
		public MMWWToast makeText(Context context, int resId, int duration, int position) {
			return makeText(context, "" + context.getResources().getText(resId), duration, position);
		}

		/**
		 * Ignored when the text or context is null or there is no anchor. A duration of
		 * LENGTH_LONG maps to 2500 ms; any other value maps to 1500 ms.
		 */
		public MMWWToast makeText(Context context, String text, int duration, int position) {
			if (text != null && context != null && RelativeBg_Toast!=null) {
				
				long length_temp = length_short;
				if (duration == LENGTH_SHORT) {
					length_temp = length_short;
				} else if (duration == LENGTH_LONG) {
					length_temp = length_long;
				} else {
					length_temp = length_short;
				}

				WWToast_Infor mWWToast_Infor = new WWToast_Infor(text, length_temp, position);

				// If the new text equals the text at the tail of the queue, the tail is replaced.
				// For example, queue [A, B] plus makeText("B") becomes [A, B'], where B' carries
				// the new duration and position.
				if (ToastText_list.size() <= 0) {
					ToastText_list.add(mWWToast_Infor);
				} else {
					// 与队尾相同的提示只保留最新一条
					if (ToastText_list.get(ToastText_list.size() - 1).text_str.equals(text)) {
						ToastText_list.remove(ToastText_list.size() - 1);
						ToastText_list.add(mWWToast_Infor);
					} else {
						ToastText_list.add(mWWToast_Infor);
					}
				}

			}

			// Returns the activity's WToast field, so a call can chain straight into show().
			return WToast;
		}
		
		public MMWWToast makeText(Context context, Spanned text, int duration, int position) {
			if (text != null && context != null && RelativeBg_Toast!=null) {
				
				long length_temp = length_short;
				if (duration == LENGTH_SHORT) {
					length_temp = length_short;
				} else if (duration == LENGTH_LONG) {
					length_temp = length_long;
				} else {
					length_temp = length_short;
				}

				WWToast_Infor mWWToast_Infor = new WWToast_Infor(text, length_temp, position);

				if (ToastText_list.size() <= 0) {
					ToastText_list.add(mWWToast_Infor);
				} else {
					// text_str is the empty string for Spanned entries, and String.equals is false
					// for any non-String argument, so a Spanned message is always appended rather
					// than replacing the tail.
					if (ToastText_list.get(ToastText_list.size() - 1).text_str.equals(text)) {
						ToastText_list.remove(ToastText_list.size() - 1);
						ToastText_list.add(mWWToast_Infor);
					} else {
						ToastText_list.add(mWWToast_Infor);
					}
				}

			}

			return WToast;
		}

		/**
		 * Passes false, so display starts only if nothing is showing; a toast already on screen
		 * hands off to the next one through mDismiss.
		 */
		public void show() {
			try {
				deal_show(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the toast by adding contentView directly to the WindowManager as a full-screen,
	 * translucent application-level window, instead of using a real PopupWindow.
	 */
	public class WPopupWindow {
		public TextView mTextView;
		public MLinearLayout contentView;
		public boolean show_show = false;
		/**
		 * One params object is reused for every add and remove of the same view.
		 */
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		public int params_flags_Have_FOCUSABLE;
		public int params_flags_No_FOCUSABLE;
		public WPopupWindow(MLinearLayout contentView_, TextView mTextView_,int width,int height){
			
			params.height = WindowManager.LayoutParams.MATCH_PARENT;// 定义布高
            params.width = WindowManager.LayoutParams.MATCH_PARENT;// 定义布宽
            params_flags_Have_FOCUSABLE = 1200;
            params_flags_No_FOCUSABLE = 1208;
            params.flags = params_flags_Have_FOCUSABLE;
            
            params.format = PixelFormat.TRANSLUCENT;// 设置图片格式，效果为背景透明
			
            try {
				// The window token is taken from the activity's own window, with the content
				// view's token as a fallback; the token ties the added window to this activity.
				if(params.token==null){
					params.token = MActivity.this.getWindow().getAttributes().token;
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
            
            try {
				if(params.token==null){
					params.token = contentView_.getWindowToken();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
            params.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;// 设置窗口类型
            // The enter and exit animation for the overlay window.
            params.windowAnimations = R.style.styles_pop_toast;
            contentView=contentView_;
            mTextView=mTextView_;
            
		}
		
		public void set_Have_FOCUSABLE(){
			params.flags = params_flags_Have_FOCUSABLE;
			update_FOCUSABLE();
		}
		
		public void update_FOCUSABLE(){
		}
		
		/**
		 * The text is replaced on every call, but the view is added only while show_show is false,
		 * which prevents adding the same view twice.
		 */
		public void showAtLocation(Object parent,CharSequence text_str,int gravity,int x, int y)  {
			try {
				mTextView.setText(text_str);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			if(!show_show){
				show_show = true;
				
				try{
					// Uses the application context's window manager but keeps the activity's token
					// in params.
					WindowManager mWindowManager = (WindowManager) MActivity.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
					
					try {
						if(params.token==null){
							params.token = MActivity.this.getWindow().getAttributes().token;
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					
					mWindowManager.addView(contentView, params);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	    
		/**
		 * Clears show_show before removing the view, so a later showAtLocation adds it again.
		 */
		public void dismiss(){
			if(show_show){
				try{
					show_show = false;
					params.flags = params_flags_Have_FOCUSABLE;
					update_FOCUSABLE();
					
					WindowManager mWindowManager = (WindowManager) MActivity.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
					mWindowManager.removeView(contentView);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Removes the view synchronously; recycle_WWToast uses this path during onDestroy.
		 */
		public void removeViewImmediate(){
			if(show_show){
				try{
					show_show = false;
					params.flags = params_flags_Have_FOCUSABLE;
					update_FOCUSABLE();
					
					WindowManager mWindowManager = (WindowManager) MActivity.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
					mWindowManager.removeViewImmediate(contentView);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
				
		}
		
		public void setTouchable(boolean b) {
		}

		public void setFocusable(boolean b) {

		}
		
		public void setBackgroundDrawable(BitmapDrawable bitmapDrawable) {

		}

		public void setInputMethodMode(int inputMethodNotNeeded) {

		}

		public void setSoftInputMode(int softInputAdjustPan) {

		}

		/**
		 * Returns an empty string, so setShow's log lines print nothing for these modes.
		 */
		public String getSoftInputMode() {
			return "";
		}
		
		public String getInputMethodMode() {
			return "";
		}
	}
	
	/**
	 * Alternative overlay that routes show and dismiss to the activity's ToastDialog. While it is
	 * showing, further showAtLocation calls are ignored entirely, including their text.
	 */
	public class WPopupWindow__b {

		public boolean show_show = false;
		public WPopupWindow__b(MLinearLayout contentView_, TextView mTextView_,int width,int height){
			
		}
		
		public void showAtLocation(View parent,CharSequence text_str,int gravity,int x, int y) {
			if(!show_show){
				show_show = true;
				ToastDialogShow(text_str);
			}
		}
	    
		public void dismiss(){
			if(show_show){
				show_show = false;
				ToastDialogDismiss();
			}
		}
		
		public void removeViewImmediate(){
			if(show_show){
				show_show = false;
				ToastDialogDismiss();
			}	
		}
		
		public void setTouchable(boolean b) {
		}

		public void setFocusable(boolean b) {

		}
		
		public void setBackgroundDrawable(BitmapDrawable bitmapDrawable) {

		}

		public void setInputMethodMode(int inputMethodNotNeeded) {

		}

		public void setSoftInputMode(int softInputAdjustPan) {

		}

		public String getSoftInputMode() {
			return "";
		}
		
		public String getInputMethodMode() {
			return "";
		}
	}
	
	/**
	 * Display times in milliseconds, used as the postDelayed delay in deal_show.
	 */
	static final long length_long=2500;
	static final long length_short=1500;
	
	/**
	 * Position codes that deal_show compares against WWToast_Infor.position; any other value is
	 * shown centred with no offset.
	 */
	public static final long toast_top=10001;
	public static final long toast_bottom=10002;
	public static final long toast_centre=10003;
	
	/**
	 * Created lazily in init_WWToast_view and set back to null in recycle_WWToast.
	 */
	WPopupWindow PopupWindow_text;
	TextView mTextView;
	NinePatchDrawable toast_bg_dr;
	Drawable left_Drawables;
	
	final WHandler mHandler_Toast = new WHandler();
	/**
	 * Each display ends here: if more entries are queued, deal_show(true) forces the next one over
	 * the current toast; otherwise the overlay closes. For example, after A and B are queued and
	 * show() is called, A appears for 1500 ms, then B appears, and then the overlay is dismissed.
	 */
	final Runnable mDismiss = new Runnable() {
	public void run() {
		try {
			if (ToastText_list.size() > 0) {
				deal_show(true);
			} else {
				if (PopupWindow_text != null) {
					PopupWindow_text.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
	};

	/**
	 * SpannedMark selects which of text_str or text_Spanned deal_show displays.
	 */
	public class WWToast_Infor {
		long length;
		String text_str = "";
		int position;

		Spanned text_Spanned;
		boolean SpannedMark = false;
		
		public WWToast_Infor(String text_str_, long length_, int position_Toast) {
			text_str = text_str_;
			SpannedMark = false;
			length = length_;
			position = position_Toast;
		}
		
		public WWToast_Infor(Spanned text_str_, long length_, int position_Toast) {
			text_Spanned = text_str_;
			SpannedMark = true;
			length = length_;
			position = position_Toast;
		}
	}

	/**
	 * Does the work only while PopupWindow_text is null, so repeated calls keep the existing
	 * overlay.
	 */
	public void init_WWToast_view(Context context) {

		if (WToast == null) {
			WToast = new MMWWToast();
		}

		if (PopupWindow_text == null) {
			ImageAdaptive mImageAdaptive;

			// ----------------------------IniPoPuWindow--------------------------------------------------------------//
			MLinearLayout mLinearLayout = new MLinearLayout(context);
			mLinearLayout.setBackgroundDrawable(null);
			LayoutParams Params_mLineart = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			mLinearLayout.setLayoutParams(Params_mLineart);
			mLinearLayout.setGravity(Gravity.CENTER);
			mLinearLayout.setFocusable(false);
			mLinearLayout.setFocusableInTouchMode(false);
			
			mTextView = new TextView(context);
			mLinearLayout.addView(mTextView);
			LinearLayout.LayoutParams Params_mTextView = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			Params_mTextView.gravity = Gravity.CENTER;

			mTextView.setLayoutParams(Params_mTextView);
			mTextView.setGravity(Gravity.CENTER);
			
			// Sizes are given in pixels and scaled by the shared factors; for example, Heightff
			// 1.5 gives a 55.5 px text size.
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 37 * ImageAdaptive.Heightff);
			mTextView.setTextColor(Color.argb(225, 22, 56, 118));
			
			mTextView.setFocusable(false);
			mTextView.setFocusableInTouchMode(false);
			mTextView.setBackgroundDrawable(null);
			
        	mImageAdaptive = new ImageAdaptive(context);
        // The logo and background are cached in ConstantPic statics, so later activities reuse the
        // same drawable objects instead of decoding the assets again.
        if(ConstantPic.left_Drawables==null){
    		Drawable left_Drawables_ = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/hall_text_logo.png");
			left_Drawables=left_Drawables_;
			ConstantPic.left_Drawables=left_Drawables_;
        }else{
        	left_Drawables=ConstantPic.left_Drawables;
        }
        
        if(ConstantPic.toast_bmp==null){
			Bitmap toast_bmp_ = mImageAdaptive.getSystemBitmapBgId(context.getResources(), R.drawable.a_lnjq_toast_bg);
			ConstantPic.toast_bmp=toast_bmp_;
			NinePatchDrawable toast_bg_dr_ = mImageAdaptive.getNinePatchDrawable(toast_bmp_);
			ConstantPic.toast_bg_dr=toast_bg_dr_;
			toast_bg_dr=toast_bg_dr_;
        }else{
        	toast_bg_dr=ConstantPic.toast_bg_dr;
        }
     
		if(toast_bg_dr!=null){
			mTextView.setBackgroundDrawable(toast_bg_dr);
		}
		
		if(left_Drawables!=null){
			// The icon is 84 by 84 units before scaling; with Widthff 2 it is 168 px wide.
			left_Drawables.setBounds(0, 0, (int) (84 * ImageAdaptive.Widthff), (int) (84 * ImageAdaptive.Heightff));
			mTextView.setCompoundDrawables(left_Drawables, null, null, null);
		}
		
		mTextView.setCompoundDrawablePadding((int) (38 * ImageAdaptive.Widthff));
		mTextView.setPadding((int) (51 * ImageAdaptive.Widthff), (int) (51 * ImageAdaptive.Heightff), (int) (51 * ImageAdaptive.Widthff), (int) (51 * ImageAdaptive.Heightff));
		
		
		PopupWindow_text = new WPopupWindow(mLinearLayout, mTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		PopupWindow_text.setFocusable(true);
		PopupWindow_text.setTouchable(true);
		BitmapDrawable mBitmapDrawable = new BitmapDrawable();
		PopupWindow_text.setBackgroundDrawable(mBitmapDrawable);
		
		PopupWindow_text.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		
		PopupWindow_text.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}
	}
	
	/**
	 * FIFO queue: makeText appends at the tail, and deal_show removes from index 0.
	 */
	ArrayList<WWToast_Infor> ToastText_list = new ArrayList<WWToast_Infor>();
	/**
	 * Starts as a non-null boxed number rather than a view, so the null checks in makeText and
	 * deal_show pass before setContentView or setToastBg stores a real view.
	 */
	public Object RelativeBg_Toast=1010;// 提示框所依附的视图
	
	@Override
	public void setContentView(View view) {
		// Records the content view as the toast anchor before handing it to the parent.
		RelativeBg_Toast = view;
		super.setContentView(view);
	}
	
	/**
	 * Replaces the anchor; setShow later casts it to WMRelativeLayout.
	 */
	public void setToastBg(View mViewGroup) {
		RelativeBg_Toast = mViewGroup;
	}
	
	/**
	 * With Mark false, the next entry is shown only if nothing is displayed; with Mark true (from
	 * mDismiss), it replaces the current toast.
	 */
	public void deal_show(boolean Mark){
		
		if(PopupWindow_text!=null){
			if((!PopupWindow_text.show_show)||Mark){
				if(RelativeBg_Toast!=null){
					if (ToastText_list.size() > 0) {
						WWToast_Infor mWWToast_Infor = ToastText_list.get(0);
						ToastText_list.remove(0);
						// Cancels the pending timer before scheduling a new one, so only one
						// mDismiss is ever queued.
						mHandler_Toast.removeCallbacks(mDismiss);
						CharSequence text_char;
						if(mWWToast_Infor.SpannedMark){
							text_char=mWWToast_Infor.text_Spanned;
						}else{
							text_char=mWWToast_Infor.text_str;
						}
						
						// The current window is removed first because showAtLocation adds the view
						// only when show_show is false.
						PopupWindow_text.dismiss();
						
						if (mWWToast_Infor.position == toast_top) {
							PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
						} else if (mWWToast_Infor.position == toast_centre) {
							PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char, Gravity.CENTER, 0, (int) (120 * ImageAdaptive.Heightff));
						} else if (mWWToast_Infor.position == toast_bottom) {
							PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
						} else {
							PopupWindow_text.showAtLocation(RelativeBg_Toast, text_char, Gravity.CENTER, 0, 0);
						}
						mHandler_Toast.postDelayed(mDismiss, mWWToast_Infor.length);
						
					}
				}
			}
		}
	}

	/**
	 * 实体类的回收，recycle
	 */
	public void recycle_WWToast() {
		// The window is removed before the drawables are detached. The ConstantPic caches are left
		// in place, and only this activity's references are cleared.
		if(PopupWindow_text!=null){
			PopupWindow_text.removeViewImmediate();
			PopupWindow_text = null;
		}

		if(left_Drawables!=null){
			left_Drawables.setCallback(null);
			left_Drawables = null;
		}
		
		if(toast_bg_dr!=null){
			toast_bg_dr.setCallback(null);
			toast_bg_dr = null;
		}
		
		ToastText_list.clear();
		mTextView = null;
		WToast = null;
		
        // With the anchor set to null, any later makeText call is ignored.
        RelativeBg_Toast=null;
        
		// Removes the pending mDismiss so it cannot call deal_show on the now-null overlay.
		mHandler_Toast.removeCallbacks(mDismiss);
		mHandler_Toast.setDo_Notihng();
		mHandler_Toast.removeCallbacksAndMessages(null);
		
		ToastDialogRecycle();
	}
	
	ToastDialog myToastDialog;
	/**
	 * Creates the dialog on first use and reuses it afterwards.
	 */
	public void ToastDialogShow(CharSequence mString){
		try {
			if(myToastDialog==null){
				myToastDialog = new ToastDialog(this);
			}
			myToastDialog.show(mString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void ToastDialogDismiss(){
		try {
			if(myToastDialog!=null&&myToastDialog.isShowing()){
				myToastDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Dismisses the dialog if it is showing, then recycles it and drops the reference so
	 * ToastDialogShow builds a new one.
	 */
	public void ToastDialogRecycle(){
		try {
			if(myToastDialog!=null){
				if(myToastDialog.isShowing()){
					myToastDialog.dismiss();
				}
				myToastDialog.recycle();
				myToastDialog=null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing here; it is public and non-final, so a subclass can override it.
	 */
	public void ProgressBarShow(String mString, boolean mark_num){
		
	}
	
	public void ProgressBarDismiss(){
		
	}
}
