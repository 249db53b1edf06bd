package com.ixtaro.ui;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import java.net.URLEncoder;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.diyView.SaveContentBg;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.others.myLog;

public class RegisterActivity extends MActivity {
	
	String url_GetCode;
	
	/**
	 * Holds the parsed reply of a server request. deal_GetCode_back reads returncode 1 as success
	 * and shows returnstr to the user in either case.
	 */
	public class BackData {
		public int returncode;
		public String returnstr;

		public int getReturncode() {
			return returncode;
		}

		public void setReturncode(int returncode) {
			this.returncode = returncode;
		}

		public String getReturnstr() {
			return returnstr;
		}

		public void setReturnstr(String returnstr) {
			this.returnstr = returnstr;
		}
	}
	
	// ########################################--注册界面的控件事件--##########################################

	Sprite back_button;
	Bitmap back_Bmp1;
	Bitmap back_Bmp2;
	Sprite mobile_change_button;
	Bitmap change_to_mobile_Bmp2;
	Bitmap change_to_mobile_Bmp1;
	Sprite account_change_button;
	Bitmap change_to_account_Bmp2;
	Bitmap change_to_account_Bmp1;
	WHandler mHandler;
	Sprite mobile_sheet_button;
	Bitmap Sheet_Bmp1;
	Bitmap Sheet_Bmp2;
	Sprite account_sheet_button;
	Bitmap Register_buttonBmp2;
	Bitmap Register_buttonBmp1;
	Sprite mobile_register_button;
	Sprite account_register_button;
	Sprite mobile_GetCode_button;
	Bitmap GetCodeBmp2;
	Bitmap GetCodeBmp1;
	TextSprite mobile_ReGetCode_button;
	SaveContentBg mobile_Bg;
	
	/**
	 * Each button tracks a press in onTouch_decide. DOWN swaps in the pressed bitmap. UP runs the
	 * action only if the finger never left the view. A MOVE outside the bounds or a CANCEL
	 * restores the normal bitmap and drops the press.
	 */
	public void setTouchEvent(){
		back_button.setOnTouchListener(new View.OnTouchListener(){
			// Per-listener flag, so one button's press never affects another.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_back_button();
						back_button.setImageBitmap(back_Bmp1);
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					// Bounds are inclusive of the edges. Returning false here ends the press for
					// this view, so the following UP does not trigger the action.
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}
				// Returning true on DOWN is what lets this listener receive the later MOVE and UP
				// events.
				return true;
			}});
		mobile_change_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_change_button.setImageBitmap(change_to_account_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_change_button.setImageBitmap(change_to_account_Bmp1);
						// Index 1 shows the account form and index 0 the mobile form.
						setCurrentItem(1,true);
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_change_button.setImageBitmap(change_to_account_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_change_button.setImageBitmap(change_to_account_Bmp1);
						return false;
					}
				}
				return true;
			}});
		account_change_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					account_change_button.setImageBitmap(change_to_mobile_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						account_change_button.setImageBitmap(change_to_mobile_Bmp1);
						setCurrentItem(0,true);
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						account_change_button.setImageBitmap(change_to_mobile_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						account_change_button.setImageBitmap(change_to_mobile_Bmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_sheet_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_sheet_button.setImageBitmap(Sheet_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
						addUserSheetView();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}
				return true;
			}});
		account_sheet_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					account_sheet_button.setImageBitmap(Sheet_Bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						account_sheet_button.setImageBitmap(Sheet_Bmp1);
						addUserSheetView();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						account_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						account_sheet_button.setImageBitmap(Sheet_Bmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_register_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_register_button.setImageBitmap(Register_buttonBmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_register_button.setImageBitmap(Register_buttonBmp1);
						deal_MobileRegister();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}
				return true;
			}});
		account_register_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					account_register_button.setImageBitmap(Register_buttonBmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						account_register_button.setImageBitmap(Register_buttonBmp1);
						deal_AccountRegister();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						account_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						account_register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_GetCode_button.setOnTouchListener(new View.OnTouchListener(){
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					mobile_GetCode_button.setImageBitmap(GetCodeBmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
						deal_GetCode();
					}
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else{
						onTouch_decide = false;
						mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
						return false;
					}
				}else{
					if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false;
						mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
						return false;
					}
				}
				return true;
			}});
		mobile_ReGetCode_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	// ########################################--注册界面的控件事件--##########################################
	
	
	// ########################################--点击事件--##########################################
	
	WMEditSp account_account_Edit;
	WMEditSp account_password_Edit;
	WMEditSp mobile_phoneNum_Edit;
	WMEditSp mobile_password_Edit;
	WMEditSp mobile_code_Edit;
	/**
	 * Every text change in the five fields calls setEditSize on the field that changed.
	 */
	public void setEditListener(){
		account_account_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(account_account_Edit);
			}
		});
		account_password_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(account_password_Edit);
			}
		});
		mobile_phoneNum_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(mobile_phoneNum_Edit);
			}
		});
		mobile_password_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(mobile_password_Edit);
			}
		});
		mobile_code_Edit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void afterTextChanged(Editable editable) {
				setEditSize(mobile_code_Edit);
			}
		});
	}
	
	public void deal_GetCode(){
		final String phone_num = mobile_phoneNum_Edit.getEditableText().toString();
		boolean deal_GetCode_decide = deal_GetCode_check(phone_num);
		if(deal_GetCode_decide == true){
			// Shown before the thread starts, so the bar is already up when the result arrives.
			// Validation runs first on the calling thread, because it shows toasts.
			ProgressBarShow("正在获取验证码...",true);
			// The request runs off the calling thread. Its result comes back as message 100036.
			new Thread(){
				public void run(){
					deal_GetCode_do(phone_num);		
				}
			}.start();	
		}
	}
	
	/**
	 * The contains checks keep addView and removeView from acting twice when this runs again while
	 * the resend button is already shown.
	 */
	public void setReGetCode_time(){
		if(mobile_Bg.getContains(mobile_GetCode_button)){
			mobile_Bg.removeView(mobile_GetCode_button);
		}
		if(!mobile_Bg.getContains(mobile_ReGetCode_button)){
			mobile_Bg.addView(mobile_ReGetCode_button);
		}
		start_Timer();
	}
	
	int Timer_num;// 获取验证码倒计时的时间
	public void start_Timer(){
		Timer_num = 60;
		// Clears any pending 100022 tick first, so a restart during a running countdown keeps a
		// single one-second chain instead of two.
		stop_Timer();
		daal_Timer();
	}
	
	/**
	 * Decrements before checking, so a start at 60 shows 59 down to 1, and the call that reaches 0
	 * swaps the buttons back without scheduling another tick.
	 */
	public void daal_Timer(){
		myLog.i("zddz", "--FindPassWordVewBg--daal_Timer--Timer_num-->>"+Timer_num);
		Timer_num--;
		if(Timer_num <= 0){
			stop_Timer();
			if(mobile_Bg.getContains(mobile_ReGetCode_button)){
				mobile_Bg.removeView(mobile_ReGetCode_button);
			}
			if(!mobile_Bg.getContains(mobile_GetCode_button)){
				mobile_Bg.addView(mobile_GetCode_button);
			}
		}else{
			try{
				Message mess = new Message();
				mess.what = 100022;
				mess.arg1 = 100022;
				mess.arg2 = 100022;
				// Schedules the next tick one second later with what 100022. The countdown only
				// advances if that message is routed back to daal_Timer.
				sendGameMessage(mess,1000);
			}catch(Exception e){
				e.printStackTrace();
			}
			String text = "重发("+Timer_num+")";
			mobile_ReGetCode_button.setText(text);
			mobile_ReGetCode_button.invalidate();
		}
	}
	
	/**
	 * Removes only messages with what 100022 from mHandler. Any exception is printed and ignored,
	 * so stopping never interrupts the caller.
	 */
	public void stop_Timer(){
		try{
			mHandler.removeMessages(100022);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Null and "" give the empty-number message. Otherwise only the length is checked: exactly 11
	 * characters pass, with no check on their content.
	 */
	public boolean deal_GetCode_check(String phone_str){
		boolean boo = false;
		if(phone_str != null && !phone_str.equals("")){
			int length = phone_str.length();
			if(length != 11){
				WToast.makeText(RegisterActivity.this, "手机号长度应为11位", 0, 2).show();
			}else{
				boo = true;
			}
		}else{
			WToast.makeText(RegisterActivity.this, "手机号不能为空", 0, 2).show();
		}
		return boo;
	}
	
	public void deal_GetCode_do(String phone_str){
		try{
			// Called before the request and again when the reply is handled.
			recycleHttp();
			String url = url_GetCode;
			// Appended with '&', so url_GetCode must already hold a query part. The phone number
			// is URL-encoded as UTF-8 before it is added.
			url += ("&Phone="+URLEncoder.encode(phone_str, "UTF-8"));
			String ResultString = deal_send_net_get(url);
			// The last argument is 1 for a completed request and 0 in the catch below.
			// deal_GetCode_back treats arg2 <= 0 as a failed connection.
			toMessage(ResultString,100036,1);
		}catch(Exception e){
			toMessage("no_200",100036,0);
			e.printStackTrace();
		}
	}
	
	public void deal_GetCode_back(Message mess){
		myLog.i("zddz_001", "--RegisterActivity--deal_GetCode_back-->>");
		recycleHttp();
		// Every branch below ends with ProgressBarDismiss, so the progress bar shown by
		// deal_GetCode always closes, whatever the outcome.
		if (mess.arg2 <= 0) {
			WToast.makeText(RegisterActivity.this, "连接服务器失败，请重试...", 5000,
					2).show();
			ProgressBarDismiss();
		} else {
			String text = mess.getData().getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					// A parse exception leaves mBackData null, which is reported below as a failed
					// request.
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mBackData == null) {
					WToast.makeText(RegisterActivity.this, "请求失败", 5000,2).show();
					ProgressBarDismiss();
				} else {
					// Only returncode 1 switches to the resend countdown. Any other code just
					// shows the server's returnstr.
					if(mBackData.returncode == 1){
						setReGetCode_time();
						WToast.makeText(RegisterActivity.this, mBackData.getReturnstr(), 5000,2).show();
						ProgressBarDismiss();
					}else{
						WToast.makeText(RegisterActivity.this, mBackData.getReturnstr(), 5000,2).show();
						ProgressBarDismiss();
					}
				}
			} else {
				ProgressBarDismiss();
			}
		}
	}
	
	// ########################################--点击事件--##########################################
}
