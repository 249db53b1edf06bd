package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;
import java.net.URLEncoder;

public class UserCentreActivity extends MActivity{

	TorvaLix_2 BindingPhoneBgView;
	BindingPhoneAfter BindingPhone_SetPassword_mark;
	TextSprite Binding_ReGetCode;
	Sprite Binding_deal;
	Sprite Binding_getCode;
	Sprite Binding_title;
	Bitmap Binding_title_bmp;
	Sprite Next_deal;
	Bitmap Next_deal_bmp1;
	Bitmap Next_deal_bmp2;
	WMRelativeLayout RelativeBg;
	ViewNodel ViewNodel_BindingPhone;
	ViewNodel ViewNodel_now;
	WMEditSp edit_Code;
	WMEditSp edit_Phone;
	Bitmap getCode_bmp1;
	Bitmap getCode_bmp2;
	ImageAdaptive mImageAdaptive;
	
	public void add_BindingPhone_Check(BindingPhoneAfter mBindingPhoneAfter)
	{
		BindingPhone_SetPassword_mark = mBindingPhoneAfter;
		if(BindingPhoneBgView == null)
		{
			initView_BindingPhone();
			ViewNodel_BindingPhone = new ViewNodel(BindingPhoneBgView, new ViewNodel.OnClear() {
				
				@Override
				public boolean on_clear() {
					remove_BindingPhone();
					return false;
				}
			});
		}
		else
		{
			// On later opens the view already exists, but remove_BindingPhone recycled its
			// bitmaps, so they are loaded and set again here.
			initView_BindingPhone_Bitmap_Get();
			initView_BindingPhone_BitmapViewSet();
		}
		
		clearReGetCode();
		
		{
			// The new title bitmap is set on the sprite before the old one is recycled, so the
			// sprite is never left holding a recycled bitmap.
			Bitmap Binding_title_bmp_temp = Binding_title_bmp;
			Binding_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_phone_check_title.png");
			Binding_title.setImageBitmap(Binding_title_bmp);
			ImageAdaptive.Recycle(Binding_title_bmp_temp);
		}
		
		{
			Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_next.png");
			// The sheet holds two 281x130 frames side by side: normal at x 0 and pressed at x 281,
			// so it must be at least 562 wide. Both frames are cut before the sheet is recycled.
			Next_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
			Next_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
			Binding_deal_bmp1All.recycle();
			// Next_deal is built only once and then kept. Its frames are reloaded on every open.
			if(Next_deal == null)
			{
				Next_deal = new Sprite(this);
				// The top edge works out to Heightff * 398 (360 + 190 - 152), in the same scaled
				// units as the other sizes.
				Next_deal.setLayout(1,
						ImageAdaptive.Widthff * 429f,
						ImageAdaptive.Heightff * (360f + 190f-152f),
						ImageAdaptive.Widthff * 281, 
						ImageAdaptive.Heightff * 130);
				Next_deal.setImageBitmap(Next_deal_bmp1);
			}
		}
		
		// Listeners are set again on every open. Each call replaces the previous listener.
		Binding_getCode.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean return_decide = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// onTouch_decide arms the press. Only an ACTION_UP that arrives while it is
					// still armed sends the request. The same flag is shared with the Next_deal
					// listener.
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);
						deal_Binding_getCode_check();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Dragging off the button disarms the press and restores the normal frame, so
					// lifting the finger later does nothing.
					if (!(xx >= 0 && xx <= v.getWidth()
							&& yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return_decide = false;
						return return_decide;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return_decide = false;
					return return_decide;
				}
				return_decide = true;
				return return_decide;
			}
		});
		
		Next_deal.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean return_decide = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Next_deal.setImageBitmap(Next_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						Next_deal.setImageBitmap(Next_deal_bmp1);
						deal_phone_check();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth()
							&& yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						Next_deal.setImageBitmap(Next_deal_bmp1);
						return_decide = false;
						return return_decide;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Next_deal.setImageBitmap(Next_deal_bmp1);
					return_decide = false;
					return return_decide;
				}
				return_decide = true;
				return return_decide;
			}
		});
		
		// Next_deal takes the place of Binding_deal in this panel. The contains checks keep either
		// sprite from being added twice.
		if(BindingPhoneBgView.getContains(Binding_deal))
			BindingPhoneBgView.removeView(Binding_deal);
		if(!BindingPhoneBgView.getContains(Next_deal))
			BindingPhoneBgView.addView(Next_deal);
		Next_deal.setImageBitmap(Next_deal_bmp1);
		
		ViewNodel_now = ViewNodel_BindingPhone;
		// An Android view that already has a parent cannot be added again, so the panel is added
		// only when it is absent.
		if(RelativeBg.indexOfChild(BindingPhoneBgView) == -1)
			RelativeBg.addView(BindingPhoneBgView);
	}
	
	public void remove_BindingPhone()
	{
		if(BindingPhoneBgView != null)
		{
			if(RelativeBg.indexOfChild(BindingPhoneBgView) != -1)
				RelativeBg.removeView(BindingPhoneBgView);
			// The panel's bitmaps are recycled here, and add_BindingPhone_Check must reload them
			// before the panel is shown again.
			ViewNodel_now = null;
			initView_BindingPhone_Bitmap_recycle();
		}
	}
	
	public enum BindingPhoneAfter{
		SetPassword_mark,
		SetErJiPass_mark,
		MidifyErJiPass_mark,
		Nothing,
	}
	
	public enum SetModifyCheck_ErJi{
		Set_mark,
		Modify_mark,
		Check_mark
	}
	
	public void deal_Binding_getCode(){
		// An empty number is rejected before any thread or progress bar starts.
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
									+ "GetType=BindSendCode"
									+ "&pid=" + pid 
									+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
									+ "&urlkey=YOUR_URL_KEY";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode--ResultString-->>" + ResultString);
					// Both code requests report under the same message id. A failure posts
					// "no_200" with 0 instead of 1.
					toMessage(ResultString, 100036,1);
				} catch (Exception e) {
					toMessage("no_200", 100036,0);
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_Relieve_getCode"
									+ "--HttpGetPostMain--Exception-->>" + e);
				}
			};
		}.start();
	}
	
	public void deal_Binding_getCode_check(){
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
									+ "GetType=SecurityPhoneSendCode"
									+ "&pid=" + pid 
									+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
									+ "&urlkey=YOUR_URL_KEY";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode--ResultString-->>" + ResultString);
					toMessage(ResultString, 100036,1);
				} catch (Exception e) {
					toMessage("no_200", 100036,0);
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_Relieve_getCode"
									+ "--HttpGetPostMain--Exception-->>" + e);
				}
			};
		}.start();
	}
	
	public int deal_Binding_getCode_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_Binding_getCode_back-->>");
		recycleHttp();
		BackData mBackData;
		// arg2 <= 0 is treated as a connection failure. A missing ReString only closes the
		// progress bar and shows no toast.
		if(mess.arg2 <= 0)
		{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		}
		else
		{
			String text = mess.getData().getString("ReString");
			if(text != null)
			{
				mBackData = null;
				try {
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A parse exception leaves mBackData null, which is reported as a failed request.
				if(mBackData == null)
				{
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
				}
				else if(mBackData.status)
				{
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					// The resend countdown starts only after the server confirms the code was
					// sent.
					start_Timer_Binding();
				}
				else
				{
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
				}
			}
			else
			{
				ProgressBarDismiss();
			}
		}
		return 0;
	}
	
	int Timer_num = 0;
	public void start_Timer_Binding()
	{
		// Any running countdown is stopped first so two tick chains never decrement Timer_num
		// together.
		stop_Timer_Relieve_Handler();
		if(BindingPhoneBgView != null)
		{
			if(BindingPhoneBgView.getContains(Binding_getCode))
				BindingPhoneBgView.removeView(Binding_getCode);
			if(!BindingPhoneBgView.getContains(Binding_ReGetCode))
				BindingPhoneBgView.addView(Binding_ReGetCode);
			// Timer_num is decremented before it is shown. Starting at 60, the first tick shows
			// "重发(59)" at once, the 59th shows "重发(1)", and the 60th, about 59 s later, brings the
			// button back.
			Timer_num = 60;
			daal_Timer_Binding();
		}
	}
	
	// Counts down once per second; at zero the "get code" button comes back
	public void daal_Timer_Binding()
	{
		myLog.i("zddz", "--UserCentreActivity--daal_Timer_Binding--Timer_num-->>" + Timer_num);
		Timer_num--;
		if(Timer_num <= 0)
		{
			stop_Timer_Relieve();
			try {
				if(BindingPhoneBgView != null)
				{
					if(BindingPhoneBgView.getContains(Binding_ReGetCode))
						BindingPhoneBgView.removeView(Binding_ReGetCode);
					if(!BindingPhoneBgView.getContains(Binding_getCode))
						BindingPhoneBgView.addView(Binding_getCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			{
				try {
					// Each tick posts the next one 1000 ms later. The chain ends only when
					// Timer_num reaches 0 or the timer is stopped.
					Message mess = new Message();
					mess.what = 100043;
					mess.arg1 = 100043;
					mess.arg2 = 100043;
					sendGameMessage(mess, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					String text = "重发(" + Timer_num + ")";
					Binding_ReGetCode.setText(text);
					Binding_ReGetCode.invalidate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void deal_Binding()
	{
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		final String code = edit_Code.getText().toString().trim();
		if(code == null || code.equals(""))
		{
			WToast.makeText(this, "验证码不能为空", 10, 2).show();
		}
		else
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
			new Thread()
			{
				public void run() {
					try {
						recycleHttp();
						String pid = ImageAdaptive.get_pid();
						String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
										+ "GetType=BindUserPhone"
										+ "&pid=" + pid 
										+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
										+ "&PhoneCode=" + URLEncoder.encode(code, "UTF-8") 
										+ "&urlkey=YOUR_URL_KEY";
						String ResultString = deal_send_net_get(url_send);
						myLog.i("zddz", "--UserCentreActivity--deal_Binding--ResultString-->>" + ResultString);
						toMessage(ResultString, 100037,1);
					} catch (Exception e) {
						toMessage("no_200", 100037,0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--deal_Binding"
										+ "--HttpGetPostMain--Exception-->>" + e);
					}
				};
			}.start();
		}
	}
	
	public int deal_Binding_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_Binding_back-->>");
		recycleHttp();
		BackData mBackData;
		if(mess.arg2 <= 0)
		{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		}
		else
		{
			String text = mess.getData().getString("ReString");
			if(text != null)
			{
				mBackData = null;
				try {
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(mBackData == null)
				{
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
				}
				else if(mBackData.status)
				{
					// The phone is read back from the field and stored before the panel is
					// removed.
					UserInformation.passPhone_mark = 1;
					UserInformation.passPhone = edit_Phone.getText().toString().trim();
					remove_BindingPhone();
					stop_clearEdit();
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					// After binding, BindingPhone_SetPassword_mark chooses the follow-up panel.
					// With Nothing, no further panel opens.
					if(BindingPhone_SetPassword_mark == BindingPhoneAfter.SetPassword_mark)
					{
						add_SetLandPassWordOnly();
					}
					else if(BindingPhone_SetPassword_mark == BindingPhoneAfter.SetErJiPass_mark)
					{
						add_ErJiPassBgView(SetModifyCheck_ErJi.Set_mark);
					}
					else if(BindingPhone_SetPassword_mark == BindingPhoneAfter.MidifyErJiPass_mark)
					{
						add_ErJiPassBgView(SetModifyCheck_ErJi.Modify_mark);
					}
				}
				else
				{
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
				}
			}
			else
			{
				ProgressBarDismiss();
			}
		}
		return 0;
	}
	
	public void deal_phone_check()
	{
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if(phone_num.equals(""))
		{
			WToast.makeText(this, "手机号码不能为空", 5000, 2).show();
			return;
		}
		final String code = edit_Code.getText().toString().trim();
		if(code == null || code.equals(""))
		{
			WToast.makeText(this, "验证码不能为空", 10, 2).show();
		}
		else
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
			new Thread()
			{
				public void run() {
					try {
						recycleHttp();
						String pid = ImageAdaptive.get_pid();
						String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
										+ "GetType=SecurityPhoneCheckCode"
										+ "&pid=" + pid 
										+ "&Phone=" + URLEncoder.encode(phone_num, "UTF-8") 
										+ "&PhoneCode=" + URLEncoder.encode(code, "UTF-8") 
										+ "&urlkey=YOUR_URL_KEY";
						String ResultString = deal_send_net_get(url_send);
						myLog.i("zddz", "--UserCentreActivity--deal_phone_check--ResultString-->>" + ResultString);
						// This reports under the same message id as deal_Binding.
						toMessage(ResultString, 100037,1);
					} catch (Exception e) {
						toMessage("no_200", 100037,0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--deal_phone_check"
										+ "--HttpGetPostMain--Exception-->>" + e);
					}
				};
			}.start();
		}
	}
	
	/**
	 * Server reply: status true means success, and HintInfo is the text shown in the toast either
	 * way.
	 */
	public class BackData
	{
		public boolean status;
		public String HintInfo;
		public boolean isStatus() {
			return status;
		}
		public void setStatus(boolean status) {
			this.status = status;
		}
		public String getHintInfo() {
			return HintInfo;
		}
		public void setHintInfo(String hintInfo) {
			HintInfo = hintInfo;
		}
		
	}
	

	boolean onTouch_decide = false;
}
