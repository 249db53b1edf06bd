/*
 * Builds a full-screen password-recovery overlay that steps through three panels: look up the
 * account by phone number or account name, check a text-message code, then set a new password.
 * Each network step checks an edit box on the UI thread, runs an HTTP GET on a new thread, and
 * posts the reply body to the hosting StartHallActivity as a Message whose arg1 names the step and
 * whose arg2 is 1 when the request completed and 0 when it threw. The matching *_back methods read
 * those messages, parse the JSON with Gson and pick the next panel. Fields carry state between
 * steps: the lookup result FindBackData_here, the pid and code captured before the password
 * request, and the HTTP objects that recycleHttp aborts.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brinoto.cmd_xx.DataTobyte;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.ui.StartHallActivity;
import com.ixtaro.ui.UserCentreActivity;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * The constructor casts its context to StartHallActivity, so any other context throws
 * ClassCastException. Panels are TorvaLix_2 children added to this layout, and a panel added later
 * draws above the ones added before it.
 */
public class FindPwdVewBg_New extends RelativeLayout
{
	/**
	 * arg1 tag for lookup replies. The other steps use bare codes: 100036 for the code request,
	 * 100037 for the code check or binding, 100041 for the new password and 100043 for countdown
	 * ticks.
	 */
	public static final int LandMobileCheck_arg1 = 100025;
	
	/**
	 * Passed to setShow for the account box, in the slot where the phone boxes pass 11.
	 */
	final int AccountMaxLength = 20;
	/**
	 * Press flag shared by the get-code, binding Next and set-password buttons. The lookup panel's
	 * Next listener declares its own flag instead.
	 */
	boolean onTouch_decide = false;
	StartHallActivity mStartHallActivity = null;
	Context mContext = null;
	ImageAdaptive mImageAdaptive = null;
	
	PaintFlagsDrawFilter mPaintFlagsDrawFilter = null;
	/**
	 * Scale from design units to screen pixels. ContentSprite concatenates it so it can draw with
	 * design coordinates.
	 */
	Matrix mMatrixScale = new Matrix();
	Paint paint = new Paint();
	//--账号、手机...
	Bitmap AccountMobileCheck_Bg_bmp = null;

	TorvaLix_2 AccountMobileCheck_View = null;
	Sprite AccountMobileCheck_Next = null;
	WMEditSp AM_Check_Edit_mobile = null;
	WMEditSp AM_Check_Edit_account = null;
	
	/**
	 * True selects phone-number lookup and false selects account-name lookup. On release, the Next
	 * button reads it to choose deal_Mobile_check or deal_Account_check.
	 */
	boolean MobileType_mark = false;
	
	Sprite MobileTitle = null;
	Bitmap MobileTitle_bmp1 = null;
	Bitmap MobileTitle_bmp2 = null;
	
	Sprite AccountTitle = null;
	Bitmap AccountTitle_bmp1 = null;
	Bitmap AccountTitle_bmp2 = null;
	
	Sprite Mobile_Account_Label = null;
	Bitmap AccountLabel_bmp = null;
	Bitmap MobileLabel_bmp = null;
	
	
	Bitmap Next_deal_bmp1 = null;
	Bitmap Next_deal_bmp2 = null;
	@SuppressWarnings("deprecation")
	public FindPwdVewBg_New(Context context)
	{
		super(context);
		
		mContext = context;
		// The cast runs before any other setup, so a wrong context fails at once and not later on
		// a network callback.
		mStartHallActivity = (StartHallActivity) context;
		mImageAdaptive = mStartHallActivity.mImageAdaptive;
		// Places this view at the origin with the full target size, so the panels added later can
		// cover the whole area.
		ImageAdaptive.setRelative_View(this, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		// Widthff and Heightff are the factors that multiply every design coordinate passed to
		// setLayout. For example, with Widthff 1.5, a design x of 181 lands at 271.5 px.
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);

		// Must come before initView, which hands these bitmaps to sprites and calls setMobileType,
		// which reads the title and label bitmaps.
		initBitmap();
		initView();
		
		// Taps that reach the root close the whole overlay. Panel backgrounds register empty click
		// listeners so taps on them are consumed before they get here.
		this.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mStartHallActivity.remove_FindPassWordVewBg();
			}
		});
	}
	Bitmap getCode_bmp1 = null;
	Bitmap getCode_bmp2 = null;
	Bitmap EyeFalseBmp;
	Bitmap EyeTrueBmp;
	/**
	 * Loads sprite sheets from assets and cuts each into two frames side by side, then recycles
	 * the sheet once both cuts exist. For example, the get-code sheet yields two 118x44 frames, at
	 * x 0 and x 118. The eye bitmaps come from the activity, so Recycle only nulls them.
	 */
	public void initBitmap()
	{
		content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_content_bg.png");
		EyeFalseBmp = mStartHallActivity.EyeFalseBmp;
		EyeTrueBmp = mStartHallActivity.EyeTrueBmp;
		Bitmap GetCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_get_code.png");
		getCode_bmp1 = mImageAdaptive.CutBmp_prefer(GetCode_bmp1All, 0, 0, 118, 44);
		getCode_bmp2 = mImageAdaptive.CutBmp_prefer(GetCode_bmp1All, 118, 0, 118, 44);
		GetCode_bmp1All.recycle();
		// Binding_ReGetCode
		Bitmap ReGetCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_re_get.png");
		ReGetCode_br = mImageAdaptive.BitmapToDrawable(mImageAdaptive.CutBmp_prefer(ReGetCode_bmp1All, 0, 0, 118, 44));
		// Not recycled: the cut is the whole 118x44 sheet, and createBitmap then hands back the sheet itself.
		AccountMobileCheck_Bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pwd_bg.png");
		
		// In the tab sheets the highlighted frame is the right half. bmp1 is cut from x 175 and
		// bmp2 from x 0, and the active tab is given bmp1.
		Bitmap bmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pwd_title_right.png");
		AccountTitle_bmp2 = mImageAdaptive.CutBmp_prefer(bmpAll, 0, 0, 175, 50);
		AccountTitle_bmp1 = mImageAdaptive.CutBmp_prefer(bmpAll, 175, 0, 175, 50);
		bmpAll.recycle();
		bmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pwd_title_left.png");
		MobileTitle_bmp2 = mImageAdaptive.CutBmp_prefer(bmpAll, 0, 0, 175, 50);
		MobileTitle_bmp1 = mImageAdaptive.CutBmp_prefer(bmpAll, 175, 0, 175, 50);
		bmpAll.recycle();
		
		// Normal frame at x 0 and pressed frame at x 281, each 281x128. The touch handler shows
		// bmp2 while the finger is down.
		Bitmap Next_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_next.png");
		Next_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Next_bmp1All, 0, 0, 281, 128);
		Next_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Next_bmp1All, 281, 0, 281, 128);
		Next_bmp1All.recycle();
		
		AccountLabel_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pwd_label_account.png");
		MobileLabel_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pwd_label_nobile.png");
	}
	

	Sprite content_bg_Sprite = null;
	Bitmap content_bg_bmp = null;
	/**
	 * Builds the lookup panel: background, two tab sprites, a label, the Next button and two edit
	 * boxes. Both edit boxes share one rectangle, and setMobileType and setAccountType keep
	 * exactly one of them attached. Positions are design units multiplied by the scale factors.
	 */
	public void initView()
	{
		AccountMobileCheck_View = new TorvaLix_2(mContext);
		ImageAdaptive.setRelative_View(AccountMobileCheck_View, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		addView(AccountMobileCheck_View);
		//--底板
		content_bg_Sprite = new Sprite(mContext);
		content_bg_Sprite.setLayout(1,  ImageAdaptive.Widthff*181.0f, ImageAdaptive.Heightff*124.0f, ImageAdaptive.Widthff*773.0f, ImageAdaptive.Heightff*412.0f);
		content_bg_Sprite.setImageBitmap(AccountMobileCheck_Bg_bmp);
		AccountMobileCheck_View.addView(content_bg_Sprite);
		MobileTitle = new Sprite(mContext);
		MobileTitle.setLayout(1,  ImageAdaptive.Widthff*252.0f, ImageAdaptive.Heightff*168.0f, ImageAdaptive.Widthff*175.0f, ImageAdaptive.Heightff*51.0f);
		AccountMobileCheck_View.addView(MobileTitle);
		
		AccountTitle = new Sprite(mContext);
		AccountTitle.setLayout(1,  ImageAdaptive.Widthff*429.0f, ImageAdaptive.Heightff*168.0f, ImageAdaptive.Widthff*175.0f, ImageAdaptive.Heightff*51.0f);
		AccountMobileCheck_View.addView(AccountTitle);
		
		Mobile_Account_Label = new Sprite(mContext);
		Mobile_Account_Label.setLayout(1,  ImageAdaptive.Widthff*236.0f, ImageAdaptive.Heightff*286.0f, ImageAdaptive.Widthff*178.0f, ImageAdaptive.Heightff*28.0f);
		AccountMobileCheck_View.addView(Mobile_Account_Label);
		
		AccountMobileCheck_Next = new Sprite(mContext);
		AccountMobileCheck_Next.setLayout(1,  ImageAdaptive.Widthff*427.0f, ImageAdaptive.Heightff*368.0f, ImageAdaptive.Widthff*281.0f, ImageAdaptive.Heightff*128.0f);
		AccountMobileCheck_Next.setImageBitmap(Next_deal_bmp1);
		AccountMobileCheck_View.addView(AccountMobileCheck_Next);
		AM_Check_Edit_mobile = new WMEditSp(mContext);
		AM_Check_Edit_mobile.setLayout(1,  ImageAdaptive.Widthff*461.0f, ImageAdaptive.Heightff*267.0f, ImageAdaptive.Widthff*383.0f, ImageAdaptive.Heightff*63.0f);
		AM_Check_Edit_mobile.setPadding(0, 0, 0, 0);
		AM_Check_Edit_mobile.setSingleLine();
		AM_Check_Edit_mobile.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		AM_Check_Edit_mobile.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34.0f*ImageAdaptive.Heightff);
		AM_Check_Edit_mobile.setTextColor(Color.argb(255, 229, 244, 255));
		AM_Check_Edit_mobile.setHintTextColor(Color.argb(255, 96, 135, 207));
		// Tapping the box hands editing to the activity's setShow, passing the box itself, a
		// prompt and the box's current text.
		AM_Check_Edit_mobile.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal()
			{
				mStartHallActivity.setShow(AM_Check_Edit_mobile, "请输入登录手机号码", "", "", AM_Check_Edit_mobile.getText().toString(), 1, 2, 11, true);			
			}
		});
		
		AM_Check_Edit_account = new WMEditSp(mContext);
		AM_Check_Edit_account.setLayout(1,  ImageAdaptive.Widthff*461.0f, ImageAdaptive.Heightff*267.0f, ImageAdaptive.Widthff*383.0f, ImageAdaptive.Heightff*63.0f);
		AM_Check_Edit_account.setPadding(0, 0, 0, 0);
		AM_Check_Edit_account.setSingleLine();
		AM_Check_Edit_account.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		AM_Check_Edit_account.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34.0f*ImageAdaptive.Heightff);
		AM_Check_Edit_account.setTextColor(Color.argb(255, 229, 244, 255));
		AM_Check_Edit_account.setHintTextColor(Color.argb(255, 96, 135, 207));
		AM_Check_Edit_account.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal()
			{
				mStartHallActivity.setShow(AM_Check_Edit_account, "请输入登录帐号", "", "", AM_Check_Edit_account.getText().toString(), 1, 1, AccountMaxLength, true);			
			}
		});
		
		// Starts in phone mode. This must run after both edit boxes exist, because it adds one and
		// removes the other.
		setMobileType();
		
		// An empty listener makes the background clickable, so taps on it are consumed and never
		// fall through to the root listener that closes the overlay.
		content_bg_Sprite.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		
		MobileTitle.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setMobileType();
			}
		});
		AccountTitle.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setAccountType();
			}
		});
		
		// Press-and-release button. DOWN shows the pressed frame. A MOVE outside the view, or a
		// CANCEL, clears the flag and restores the normal frame. UP fires the lookup only while
		// the flag is still set, so sliding off the button abandons the action.
		AccountMobileCheck_Next.setOnTouchListener(new OnTouchListener()
		{
			// This flag belongs to this listener alone, so this button's press state is
			// independent of the class field the other buttons share.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					AccountMobileCheck_Next.setImageBitmap(Next_deal_bmp2);
				}else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						AccountMobileCheck_Next.setImageBitmap(Next_deal_bmp1);
						if (MobileType_mark)
						{
							deal_Mobile_check();
						}else
						{
							deal_Account_check();
						}
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// The bounds test uses view-local coordinates. On a 281-wide button, x 300
					// fails, and the press is dropped.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else
					{
						onTouch_decide = false;
						AccountMobileCheck_Next.setImageBitmap(Next_deal_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					AccountMobileCheck_Next.setImageBitmap(Next_deal_bmp1);
					return false;
				}
				return true;
			}
		});
		
	}
	
	/**
	 * Switches to phone mode: highlights the phone tab, attaches the phone box, detaches the
	 * account box and shows the phone label. The getContains checks keep repeated taps from adding
	 * a view twice or removing one that is not attached.
	 */
	public void setMobileType()
	{
		MobileType_mark = true;
		MobileTitle.setImageBitmap(MobileTitle_bmp1);
		AccountTitle.setImageBitmap(AccountTitle_bmp2);
		if (!AccountMobileCheck_View.getContains(AM_Check_Edit_mobile))
		{
			AccountMobileCheck_View.addView(AM_Check_Edit_mobile);
		}
		if (AccountMobileCheck_View.getContains(AM_Check_Edit_account))
		{
			AccountMobileCheck_View.removeView(AM_Check_Edit_account);
		}	
		Mobile_Account_Label.setImageBitmap(MobileLabel_bmp);
	}
	/**
	 * Mirror of setMobileType for account-name lookup, with the highlight frames reversed.
	 */
	public void setAccountType()
	{
		MobileType_mark = false;
		MobileTitle.setImageBitmap(MobileTitle_bmp2);
		AccountTitle.setImageBitmap(AccountTitle_bmp1);
		if (AccountMobileCheck_View.getContains(AM_Check_Edit_mobile))
		{
			AccountMobileCheck_View.removeView(AM_Check_Edit_mobile);
		}
		if (!AccountMobileCheck_View.getContains(AM_Check_Edit_account))
		{
			AccountMobileCheck_View.addView(AM_Check_Edit_account);
		}	
		Mobile_Account_Label.setImageBitmap(AccountLabel_bmp);
	}
	
	//--手机找回密码...
	public void deal_Mobile_check()
	{
		// Validation runs on the UI thread first. An empty or all-space entry shows a toast and
		// returns before the progress dialog appears.
		final String Mobile_str = AM_Check_Edit_mobile.getText().toString().trim();
		if (Mobile_str == null || Mobile_str.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "登录手机号码不能为空", 1, 2).show();
			return;
		}
		
		// The dialog stays up until a _back handler calls ProgressBarDismiss.
		ProgressBarShow("正在验证登录手机号码...", true);
		// The request runs off the UI thread. Its outcome reaches the UI only through toMessage,
		// so no view is touched from this thread.
		new Thread()
		{
			public void run()
			{
				try
				{
					// Aborts and shuts down any client left in the shared fields before
					// deal_send_net_get overwrites them.
					recycleHttp();
					
					String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/App_Back.aspx?"
							+ "type=app_back_phone&phone="+encodeParam(Mobile_str)+"&t=1";
							
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--FindPwdVewBg_New--deal_phone_check--ResultString-->>"+ResultString);
					// arg2 1 means the request completed, yet the body can still be the "no_200"
					// text that deal_send_net_get returns for a non-200 status.
					toMessage(ResultString, LandMobileCheck_arg1, 1);
				} catch (Exception e)
				{
					// arg2 0 marks a thrown request. The handler checks arg2 before it reads the
					// string.
					toMessage("no_200", LandMobileCheck_arg1, 0);
					e.printStackTrace();
					myLog.e("zddz", "--FindPwdVewBg_New--deal_Mobile_check--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	}
	
	//--账号找回密码...
	public void deal_Account_check()
	{
		// Same flow as deal_Mobile_check, but sends the account name with type app_back_accounts.
		// Both replies carry LandMobileCheck_arg1, so one handler serves both modes.
		final String Account_str = AM_Check_Edit_account.getText().toString().trim();
		if (Account_str == null || Account_str.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "登录帐号不能为空", 1, 2).show();
			return;
		}
		
		ProgressBarShow("正在验证登录帐号...", true);
		new Thread()
		{
			public void run()
			{
				try
				{
					recycleHttp();
					
					String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/App_Back.aspx?"
							+ "type=app_back_accounts&accounts="+encodeParam(Account_str)+"&t=1";
							
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--FindPwdVewBg_New--deal_Account_check--ResultString-->>"+ResultString);
					toMessage(ResultString, LandMobileCheck_arg1, 1);
				} catch (Exception e)
				{
					toMessage("no_200", LandMobileCheck_arg1, 0);
					e.printStackTrace();
					myLog.e("zddz", "--FindPwdVewBg_New--deal_Account_check--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	}
	
	/**
	 * Handles a lookup reply on the UI thread. A failed request or the "no_200" body shows the
	 * connection toast. An unparsable body shows the request-failed toast. A parsed reply toasts
	 * the server text, and when returncode is 0 or more the lookup panel is hidden and the code
	 * panel opens. The stored result later feeds pid derivation and the user-id comparison.
	 */
	public void deal_MobileAccount_check_back(Message mess)
	{
		myLog.i("zddz", "--FindPwdVewBg_New--deal_MobileAccount_check_back-->>");
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
			return;
		}
		
		String text = mess.getData().getString("ReString");
		if (text == null || text.equals("no_200"))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
			return;
		}
		
		
		if (text != null)
        {
        	// Cleared before parsing, so a failed parse cannot leave an earlier lookup behind for
        	// the later steps.
        	FindBackData_here = null;
        	try
        	{
        		// A body of "[]" parses to an empty list, whose get(0) throws
        		// IndexOutOfBoundsException. It is caught here, and the null path follows.
        		FindBackData_here = parseDataFromJson_find(text, mess);
        	} catch (Exception e)
        	{
        		e.printStackTrace();
        	}
        	if (FindBackData_here == null)
        	{
        		mStartHallActivity.WToast.makeText(mStartHallActivity, "请求失败", 5000, 2).show();
        		ProgressBarDismiss();
        		return;
        	}else
    		{
    			mStartHallActivity.WToast.makeText(mStartHallActivity, FindBackData_here.getReturnstr(), 5000, 2).show();
    			if (FindBackData_here.getReturncode() >=0)
    			{
    				// Hidden with GONE rather than removed, so clearData can bring it back by
    				// visibility alone.
    				AccountMobileCheck_View.setVisibility(GONE);
    				// SetPassword_mark makes a successful deal_Binding_back continue to the
    				// new-password panel.
    				add_BindingPhone_Check(UserCentreActivity.BindingPhoneAfter.SetPassword_mark);
				}
    		}
        }
		ProgressBarDismiss();
	}
	
	/**
	 * Returns to the first panel: re-shows the lookup view and detaches the other two panels. Both
	 * remove methods do nothing for a panel never built.
	 */
	public void clearData()
	{
		AccountMobileCheck_View.setVisibility(VISIBLE);
		remove_SetLandPassWordOnly();
		remove_BindingPhone();
	}
	
	public void setTouchEvent()
	{
	}
	
	//==Binding_phone...
	TorvaLix_2 BindingPhoneBgView = null;
	Sprite Binding_getCode = null;
	
	Sprite Binding_content_out = null;
	Sprite Binding_content_bg = null;
	Bitmap Binding_content_bg_bmp = null;
	
	Sprite Binding_title = null;
	Bitmap Binding_title_bmp = null;
	
	Sprite Next_deal = null;
	TextSprite Binding_ReGetCode = null;
	
	WMEditSp edit_Phone = null;
	WMEditSp edit_Code = null;
	
	FindBackData FindBackData_here = null;

	/**
	 * Builds the code panel once, over a backdrop whose alpha is 127 of 255, about half dark. The
	 * get-code sprite and the countdown text sprite share one rectangle, and only the get-code
	 * sprite is attached here.
	 */
	public void initView_BindingPhone()
	{
		initView_BindingPhone_Bitmap_Get();
		BindingPhoneBgView = new TorvaLix_2(mContext);
		ImageAdaptive.setRelative_View(BindingPhoneBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		BindingPhoneBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		Binding_content_out = new Sprite(mContext);
		Binding_content_out.setLayout(1, ImageAdaptive.Widthff*114.0f, ImageAdaptive.Heightff*57.0f, ImageAdaptive.Widthff*910.0f, ImageAdaptive.Heightff*524.0f);
		Binding_content_out.setImageBitmap(content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_out);
		
		Binding_content_bg = new Sprite(mContext);
		Binding_content_bg.setLayout(1, ImageAdaptive.Widthff*181.0f, ImageAdaptive.Heightff*163.0f, ImageAdaptive.Widthff*774.0f, ImageAdaptive.Heightff*224.0f);
		Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		BindingPhoneBgView.addView(Binding_content_bg);
		Binding_title = new Sprite(mContext);
		Binding_title.setLayout(1, ImageAdaptive.Widthff*443.0f, ImageAdaptive.Heightff*90.0f, ImageAdaptive.Widthff*252.0f, ImageAdaptive.Heightff*64.0f);
		Binding_title.setImageBitmap(Binding_title_bmp);
		BindingPhoneBgView.addView(Binding_title);
		Binding_getCode = new Sprite(mContext);
		Binding_getCode.setLayout(1, ImageAdaptive.Widthff*736.0f, ImageAdaptive.Heightff*292.0f, ImageAdaptive.Widthff*152.0f, ImageAdaptive.Heightff*56.0f);
		Binding_getCode.setImageBitmap(getCode_bmp1);
		BindingPhoneBgView.addView(Binding_getCode);
		// Not attached here. start_Timer_Binding puts it in place of Binding_getCode while the
		// countdown runs, and daal_Timer_Binding swaps it back.
		Binding_ReGetCode = new TextSprite(mContext);
		Binding_ReGetCode.setLayout(1, ImageAdaptive.Widthff*736.0f, ImageAdaptive.Heightff*292.0f, ImageAdaptive.Widthff*152.0f, ImageAdaptive.Heightff*56.0f);
		Binding_ReGetCode.setBackgroundDrawable(ReGetCode_br);
		Binding_ReGetCode.setSingleLine();
		Binding_ReGetCode.setGravity(Gravity.CENTER);
		Binding_ReGetCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19.0f*ImageAdaptive.Heightff);
		Binding_ReGetCode.setTextColor(Color.argb(255, 229, 244, 255));
		edit_Phone = new WMEditSp(mContext);
		edit_Phone.setLayout(1, ImageAdaptive.Widthff*382.0f, ImageAdaptive.Heightff*193.0f, ImageAdaptive.Widthff*486.0f, ImageAdaptive.Heightff*66.0f);
		edit_Phone.setPadding(0, 0, 0, 0);
		edit_Phone.setSingleLine();
		edit_Phone.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		edit_Phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.0f*ImageAdaptive.Heightff);
		edit_Phone.setTextColor(Color.argb(255, 229, 244, 255));
		edit_Phone.setInputType(InputType.TYPE_CLASS_PHONE);
		edit_Phone.setHint("请输入要绑定的手机号码");
		edit_Phone.setHintTextColor(Color.argb(255, 96, 135, 207));
		// Prefills the phone from the lookup reply. If no lookup result exists, the exception is
		// caught and the box keeps no text.
		try
		{
			edit_Phone.setText(FindBackData_here.phone);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		edit_Phone.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal()
			{
				mStartHallActivity.setShow(edit_Phone, "请输入要绑定的手机号码", "", "", edit_Phone.getText().toString(), 1, 2, 11, true);			
			}
		});
		BindingPhoneBgView.addView(edit_Phone);
		edit_Code = new WMEditSp(mContext);
		edit_Code.setLayout(1, ImageAdaptive.Widthff*382.0f, ImageAdaptive.Heightff*284.0f, ImageAdaptive.Widthff*347.0f, ImageAdaptive.Heightff*66.0f);
		edit_Code.setPadding(0, 0, 0, 0);
		edit_Code.setSingleLine();
		edit_Code.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		edit_Code.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.0f*ImageAdaptive.Heightff);
		edit_Code.setTextColor(Color.argb(255, 229, 244, 255));
		edit_Code.setHint("请输入验证码");
		edit_Code.setHintTextColor(Color.argb(255, 96, 135, 207));
		edit_Code.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal()
			{
				mStartHallActivity.setShow(edit_Code, "请输入验证码", "", "", edit_Code.getText().toString(), 1, 1, 20, true);			
			}
		});
		BindingPhoneBgView.addView(edit_Code);
		Next_deal = new Sprite(mStartHallActivity);
		Next_deal.setLayout(1, ImageAdaptive.Widthff*429.0f, ImageAdaptive.Heightff*398.0f, ImageAdaptive.Widthff*281.0f, ImageAdaptive.Heightff*130.0f);
		Next_deal.setImageBitmap(Next_deal_bmp1);
		BindingPhoneBgView.addView(Next_deal);
		//---Touch
		Binding_content_out.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		// Same press pattern as the lookup Next button, but using the shared class flag. Release
		// requests a code.
		Binding_getCode.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Binding_getCode.setImageBitmap(getCode_bmp2);
				}else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						Binding_getCode.setImageBitmap(getCode_bmp1);
						deal_Binding_getCode_check();
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else
					{
						onTouch_decide = false;
						Binding_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Binding_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;
			}
		});
		
		// Release calls deal_phone_check, which sends the typed code for checking.
		Next_deal.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Next_deal.setImageBitmap(Next_deal_bmp2);
				}else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						Next_deal.setImageBitmap(Next_deal_bmp1);
						deal_phone_check();
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else
					{
						onTouch_decide = false;
						Next_deal.setImageBitmap(Next_deal_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Next_deal.setImageBitmap(Next_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	Drawable ReGetCode_br = null;
	/**
	 * Loads this panel's bitmaps. The Next frames are replaced with 281x130 cuts, so the lookup
	 * panel's Next button also uses these frames from its next touch on. The get-code frames are
	 * reloaded only when null.
	 */
	public void initView_BindingPhone_Bitmap_Get()
	{
		Binding_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_binding_content.png");
		if (getCode_bmp1 == null)
		{
			Bitmap Binding_getCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");
			getCode_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 0, 0, 152, 56);
			getCode_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 152, 0, 152, 56);
			Binding_getCode_bmp1All.recycle();
		}
		Binding_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_phone_check_title.png");
		Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_next.png");
		Next_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
		Next_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();
	}
	
	/**
	 * Re-applies the background and title each time the panel is shown.
	 */
	public void initView_BindingPhone_BitmapViewSet()
	{
		Binding_content_bg.setImageBitmap(Binding_content_bg_bmp);
		Binding_title.setImageBitmap(Binding_title_bmp);
	}
	
	UserCentreActivity.BindingPhoneAfter BindingPhone_SetPassword_mark;
	/**
	 * Shows the code panel, building it on first use, and stores the mark for deal_Binding_back.
	 * Adding a view that already has a parent throws IllegalStateException, so the indexOfChild
	 * and getContains guards attach each view only once.
	 */
	public void add_BindingPhone_Check(final UserCentreActivity.BindingPhoneAfter mBindingPhoneAfter)
	{
		BindingPhone_SetPassword_mark = mBindingPhoneAfter;
		if (BindingPhoneBgView == null)
		{
			initView_BindingPhone();
		}
		initView_BindingPhone_BitmapViewSet();
		Binding_title.setImageBitmap(Binding_title_bmp);
		
		if (!BindingPhoneBgView.getContains(Next_deal))
		{
			BindingPhoneBgView.addView(Next_deal);
		}
		Next_deal.setImageBitmap(Next_deal_bmp1);
		
		if (indexOfChild(BindingPhoneBgView) == -1)
		{
			addView(BindingPhoneBgView);
		}
	}
	
	/**
	 * Does nothing if the panel was never built or is already detached.
	 */
	public void remove_BindingPhone()
	{
		if (BindingPhoneBgView != null && indexOfChild(BindingPhoneBgView) != -1)
		{
			removeView(BindingPhoneBgView);
		}
	}
	/**
	 * Requests a verification code. The phone box is only checked for being empty. The request
	 * sends a pid derived from the lookup returncode, not the typed number. With no lookup result,
	 * a failure message with arg2 0 is posted and no request is made.
	 */
	public void deal_Binding_getCode_check()
	{
		String Phone_str = edit_Phone.getEditableText().toString().trim();
		if (Phone_str.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "手机号码不能为空", 5000, 2).show();
			return;
		}
		
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run()
			{
				try
				{
					recycleHttp();
					// 获得验证码
					if (FindBackData_here == null)
					{
						toMessage("no_200", 100036, 0);
					}else
					{
						pid_send = ImageAdaptive.get_pid(FindBackData_here.getReturncode());
						String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/App_Back.aspx?"
							+ "type=app_back_security&pid="+pid_send+"&t=1";
						String ResultString = deal_send_net_get(url_send);
						myLog.i("zddz", "--FindPwdVewBg_New--deal_Relieve_getCode--ResultString-->>"+ResultString);
						toMessage(ResultString, 100036, 1);
					}
				} catch (Exception e)
				{
					toMessage("no_200", 100036, 0);
					e.printStackTrace();
					myLog.e("zddz", "--FindPwdVewBg_New--deal_Relieve_getCode--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	}
	
	/**
	 * Returns 0 on every path. A returncode of 0 or more toasts the server text and starts the
	 * countdown; a negative one only toasts. A null text just dismisses the dialog.
	 */
	public int deal_Binding_getCode_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_Binding_getCode_back-->>");
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
			return 0;
		}
		
		String text = mess.getData().getString("ReString");
		if (text != null)
        {
        	FindBackData mBackData = null;
        	try
        	{
        		mBackData = parseDataFromJson_find(text, mess);
        	} catch (Exception e)
        	{
        		e.printStackTrace();
        	}
        	if (mBackData == null)
        	{
        		mStartHallActivity.WToast.makeText(mStartHallActivity, "请求失败", 1, 2).show();
        		ProgressBarDismiss();
        	}else
    		{
    			if (mBackData.returncode >= 0)
    			{
    				mStartHallActivity.WToast.makeText(mStartHallActivity, mBackData.getReturnstr(), 1, 2).show();
    				ProgressBarDismiss();
    				start_Timer_Binding();		
    			}else
				{
    				mStartHallActivity.WToast.makeText(mStartHallActivity, mBackData.getReturnstr(), 1, 2).show();
    				ProgressBarDismiss();
				}
    		}
		}else
		{
			ProgressBarDismiss();
		}
		return 0;
	}
	
	public void start_Timer_Binding()
	{
		// Cancels pending ticks first, so a second successful request restarts from 60 rather than
		// running two countdowns.
		stop_Timer();
		// Does nothing until the code panel has been built.
		if (BindingPhoneBgView != null)
		{
			if (BindingPhoneBgView.getContains(Binding_getCode))
			{
				BindingPhoneBgView.removeView(Binding_getCode);
			}
			if (!BindingPhoneBgView.getContains(Binding_ReGetCode))
			{
				BindingPhoneBgView.addView(Binding_ReGetCode);
			}
			Timer_num = 60;
			daal_Timer_Binding();
		}
	}
	
	int Timer_num = 0;
	/**
	 * One countdown tick: decrements, then either ends or schedules the next tick with arg1 100043
	 * after 1000 ms. Trace: start sets 60, so the first call shows 59. The call that takes the
	 * counter from 1 to 0 swaps the get-code button back, so the label shows 59 down to 1.
	 */
	public void daal_Timer_Binding()
	{
		myLog.i("zddz", "--UserCentreActivity--daal_Timer_Binding--Timer_num-->>"+Timer_num);
		Timer_num -= 1;
		if (Timer_num <= 0)
		{
			stop_Timer();
			try
			{
				if (BindingPhoneBgView != null)
				{
					if (BindingPhoneBgView.indexOfChild(Binding_ReGetCode) != -1)
					{
						BindingPhoneBgView.removeView(Binding_ReGetCode);				
					}
					if (BindingPhoneBgView.indexOfChild(Binding_ReGetCode) == -1)
					{
						BindingPhoneBgView.addView(Binding_getCode);					
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}else {
			try
			{
				// The next tick comes only when this delayed message leads back to
				// daal_Timer_Binding.
				toMessage("", 100043, 100043, 1000);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				String text = "重发("+Timer_num+")";
				Binding_ReGetCode.setText(text);
				Binding_ReGetCode.invalidate();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Asks the activity to drop pending messages for code 100043. Exceptions are caught, so the
	 * timer can be stopped even when that call fails.
	 */
	public void stop_Timer()
	{
		try
		{
			mStartHallActivity.removeMessages(100043);
			mStartHallActivity.removeMessages(100043);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Binds a phone in one request: sends the typed number and code to the UserPhone command
	 * endpoint, with the pid from get_pid() called without an argument. The reply is tagged
	 * 100037, the same as deal_phone_check.
	 */
	public void deal_Binding()
	{
		final String phone_num = edit_Phone.getEditableText().toString().trim();
		if (phone_num.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "手机号码不能为空", 5000, 2).show();
			return;
		}
		final String code = edit_Code.getText().toString().trim();
		if (code == null || code.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "验证码不能为空", 10, 2).show();
			return;
		}	
		
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run()
			{
				try
				{
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?"
						+ "GetType=BindUserPhone&pid="+pid+"&Phone="+encodeParam(phone_num)+"&PhoneCode="+encodeParam(code)+"&urlkey=YOUR_URL_KEY";	
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--UserCentreActivity--deal_Binding--ResultString-->>"+ResultString);
					toMessage(ResultString, 100037, 1);
				} catch (Exception e)
				{
					toMessage("no_200", 100037, 0);
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_Binding--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	}
	
	/**
	 * On a returncode of 0 or more: marks the phone as bound in UserInformation, closes the code
	 * panel and stops the countdown. It then opens the new-password panel only when the stored
	 * mark is SetPassword_mark. On a negative code the panel stays open for another try.
	 */
	public int deal_Binding_back(Message mess)
	{
		myLog.i("zddz", "--FindPwdVewBg_New--deal_Binding_back-->>");
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "连接服务器失败，请重试...", 1, 2).show();
			ProgressBarDismiss();
			return 0;
		}
		
		String text = mess.getData().getString("ReString");
		if (text != null)
        {
        	FindBackData mBackData = null;
        	try
        	{
        		mBackData = parseDataFromJson_find(text, mess);
        	} catch (Exception e)
        	{
        		e.printStackTrace();
        	}
        	if (mBackData == null)
        	{
        		mStartHallActivity.WToast.makeText(mStartHallActivity, "请求失败", 1, 2).show();
        		ProgressBarDismiss();
        	}else
    		{
    			if (mBackData.returncode >= 0)
    			{
    				UserInformation.passPhone_mark = 1;
    				UserInformation.passPhone = edit_Phone.getText().toString().trim();
    				remove_BindingPhone();
    				stop_Timer();
    				mStartHallActivity.WToast.makeText(mStartHallActivity, mBackData.getReturnstr(), 1, 2).show();
    				ProgressBarDismiss();
    				if (BindingPhone_SetPassword_mark == UserCentreActivity.BindingPhoneAfter.SetPassword_mark)
    				{
    					add_SetLandPassWordOnly();
    				}
    			}else
				{
    				mStartHallActivity.WToast.makeText(mStartHallActivity, mBackData.getReturnstr(), 1, 2).show();
    				ProgressBarDismiss();
				}
    		}
		}else
		{
			ProgressBarDismiss();
		}
		return 0;
	}
	
	/**
	 * Sends the typed code for checking; the phone box is only checked for being empty. The code
	 * and pid are saved in fields on the UI thread because the later password request must send
	 * both again.
	 */
	public void deal_phone_check()
	{
		String Phone_str = edit_Phone.getEditableText().toString().trim();
		if (Phone_str.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "手机号码不能为空", 5000, 2).show();
			return;
		}
		final String secuty_code_send = edit_Code.getText().toString().trim();
		if (secuty_code_send == null || secuty_code_send.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "验证码不能为空", 10, 2).show();
			return;
		}
		
		code_send = secuty_code_send;
		try
		{
			// With no lookup result, a failure for 100036 is posted and the method returns before
			// the progress dialog is shown.
			if (FindBackData_here == null)
			{
				toMessage("no_200", 100036, 0);
				return;
			}
			pid_send = ImageAdaptive.get_pid(FindBackData_here.getReturncode());
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run()
			{
				try
				{
					recycleHttp();
					String pid;
					// Falls back to get_pid() when pid_send is empty, for example when
					// get_pid(returncode) threw above before any pid had been stored.
					if (pid_send != null && !pid_send.equals(""))
					{
						pid = pid_send;
					}else
					{
						pid = ImageAdaptive.get_pid();
					}
					String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/App_Back.aspx?"
						+ "type=app_back_code&pid="+pid+"&code="+encodeParam(secuty_code_send)+"&t=1";
							
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--FindPwdVewBg_New--deal_phone_check--ResultString-->>"+ResultString);
					toMessage(ResultString, 100037, 1);
				} catch (Exception e)
				{
					toMessage("no_200", 100037, 0);
					e.printStackTrace();
					myLog.e("zddz", "--FindPwdVewBg_New--deal_phone_check--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	}
	/**
	 * Written by deal_phone_check and read by deal_SetLandPassWordOnly_get, so the password
	 * request needs a prior code check in this same view.
	 */
	String code_send = "";
	String pid_send = "";
	//==SetLandPassWordOnly...
	TorvaLix_2 SetPassWOnlyBgView = null;
	Sprite SetPassWOnly_content_bg = null;
	Bitmap SetPassWOnly_content_bg_bmp = null;
	
	Sprite SetPassWOnly_deal = null;
	Bitmap SetPassWOnly_deal_bmp1 = null;
	Bitmap SetPassWOnly_deal_bmp2 = null;
	
	WMEditSp SetPassWOnly_edit = null;
	
	/**
	 * Builds the new-password panel once: background, confirm button and a password box with a
	 * show/hide toggle. Tapping the dim area cancels the whole recovery.
	 */
	public void initView_SetLandPassWordOnly()
	{
		initView_SetLandPassWordOnly_Bitmap_Get();
		
		SetPassWOnlyBgView = new TorvaLix_2(mStartHallActivity);
		ImageAdaptive.setRelative_View(SetPassWOnlyBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		SetPassWOnlyBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		SetPassWOnly_content_bg = new Sprite(mStartHallActivity);
		SetPassWOnly_content_bg.setLayout(1, ImageAdaptive.Widthff*185.0f, ImageAdaptive.Heightff*127.0f, ImageAdaptive.Widthff*773.0f, ImageAdaptive.Heightff*412.0f);
		SetPassWOnly_content_bg.setImageBitmap(SetPassWOnly_content_bg_bmp);
		SetPassWOnlyBgView.addView(SetPassWOnly_content_bg);
		SetPassWOnly_deal = new Sprite(mStartHallActivity);
		SetPassWOnly_deal.setLayout(1, ImageAdaptive.Widthff*427.0f, ImageAdaptive.Heightff*369.0f, ImageAdaptive.Widthff*281.0f, ImageAdaptive.Heightff*130.0f);
		SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
		SetPassWOnlyBgView.addView(SetPassWOnly_deal);
		SetPassWOnly_edit = new WMEditSp(mStartHallActivity);
		SetPassWOnly_edit.setLayout(1, ImageAdaptive.Widthff*423.0f, ImageAdaptive.Heightff*268.0f, ImageAdaptive.Widthff*415.0f, ImageAdaptive.Heightff*65.0f);
		SetPassWOnly_edit.setPadding(0, 0, 0, 0);
		SetPassWOnly_edit.setSingleLine();
		SetPassWOnly_edit.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		SetPassWOnly_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0f*ImageAdaptive.Heightff);
		SetPassWOnly_edit.setTextColor(Color.argb(255, 229, 244, 255));
		SetPassWOnly_edit.setHintTextColor(Color.argb(255, 96, 135, 207));
		SetPassWOnly_edit.setInputType(InputType.TYPE_CLASS_TEXT);
		SetPassWOnly_edit.setHint("请输入新密码");
		SetPassWOnly_edit.setHintTextColor(Color.argb(255, 96, 135, 207));
		SetPassWOnly_edit.setOnDealEditShow(new WMEditSp.OnDealEditShow()
		{
			@Override
			public void OnDeal()
			{
				mStartHallActivity.setShow(SetPassWOnly_edit, "请输入验证码", "", "", SetPassWOnly_edit.getText().toString(), 1, 3, 20, WMEditSp.EyeVisible_mark);			
			}
		});
		SetPassWOnlyBgView.addView(SetPassWOnly_edit);
		
		// Hooks the show/hide toggle to this panel, using the eye bitmaps borrowed from the
		// activity.
		SetPassWOnly_edit.setTransformationMethod_here(SetPassWOnlyBgView, EyeFalseBmp, EyeTrueBmp);
		
		// Detaches this panel first, then asks the activity to remove the overlay. The try keeps a
		// failing removal from escaping the click handler.
		SetPassWOnlyBgView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				remove_SetLandPassWordOnly();
				try
				{
					mStartHallActivity.remove_FindPassWordVewBg();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		SetPassWOnly_content_bg.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		
		SetPassWOnly_deal.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp2);
				}else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
						deal_SetLandPassWordOnly_do();		
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}else
					{
						onTouch_decide = false;
						SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	/**
	 * Same two-frame cut as the other buttons: 281x130 frames at x 0 and x 281.
	 */
	public void initView_SetLandPassWordOnly_Bitmap_Get()
	{
		SetPassWOnly_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_set_password.png");
	
		Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue.png");
		SetPassWOnly_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
		SetPassWOnly_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();
	}
	
	/**
	 * Re-applies the frames each time the panel is shown and calls setAssociate_And_InitSelf on
	 * the password box.
	 */
	public void initView_SetLandPassWordOnly_BitmapViewSet()
	{
		SetPassWOnly_content_bg.setImageBitmap(SetPassWOnly_content_bg_bmp);
		SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
		SetPassWOnly_edit.setAssociate_And_InitSelf();
	}
	
	/**
	 * Builds the panel on first use, refreshes it, and attaches it only when it is not already a
	 * child.
	 */
	public void add_SetLandPassWordOnly()
	{
		if (SetPassWOnlyBgView == null)
		{
			initView_SetLandPassWordOnly();
		}
		initView_SetLandPassWordOnly_BitmapViewSet();
		if (indexOfChild(SetPassWOnlyBgView) == -1)
		{
			addView(SetPassWOnlyBgView);
		}
	}
	
	public void remove_SetLandPassWordOnly()
	{
		if (SetPassWOnlyBgView != null &&indexOfChild(SetPassWOnlyBgView) != -1)
		{
			removeView(SetPassWOnlyBgView);
		}
	}
	
	/**
	 * Checks the trimmed password in order: empty, then DataTobyte.checkSimple, then
	 * DataTobyte.check_AZaz09_. The first failing check shows its own toast and stops. A passing
	 * password is sent with the code saved by deal_phone_check, and the reply is tagged 100041.
	 */
	public void deal_SetLandPassWordOnly_do()
	{
		final String passWord = SetPassWOnly_edit.getEditableText().toString().trim();
		if (passWord.equals(""))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "密码不能为空", 1, 2).show();
			return;
		}
		
		if (!DataTobyte.checkSimple(passWord))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "密码过于简单、易泄露", 2, 2).show();
			return;
		}
		
		if (!DataTobyte.check_AZaz09_(passWord))
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "密码只能由数字,字母或下划线组成", 1, 2).show();
			return;
		}
		
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run()
			{
				try
				{
					recycleHttp();
					String ResultString = deal_SetLandPassWordOnly_get(passWord, code_send);
					toMessage(ResultString, 100041, 1);
				} catch (Exception e)
				{
					toMessage("no_200", 100041, 0);
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_do--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	}
	
	/**
	 * Same GET pattern as deal_send_net_get, storing client and request in the shared fields so
	 * recycleHttp can abort them. The password goes out twice, as password1 and password2, and the
	 * pid is chosen as in deal_phone_check. Network errors propagate to the caller, which posts
	 * arg2 0.
	 */
	public String deal_SetLandPassWordOnly_get(String NewPwd, String code) throws Exception
    {
		String url_send;

		String pid;
		if (pid_send != null && !pid_send.equals(""))
		{
			pid = pid_send;
		}else
		{
			pid = ImageAdaptive.get_pid();
		}
	    url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/App_Back.aspx?"
	    	+ "type=app_back_security_password_new&pid="+pid+"&code="+encodeParam(code)+"&password1="+encodeParam(NewPwd)+"&password2="+encodeParam(NewPwd);
	    
	    String result = "";
	    myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--pid->>"+pid);
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				15000);
		httpResponse = httpClient.execute(httpGet);
		int num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--getStatusCode-->>"+num);
		if (num == 200)
		{
			result = EntityUtils.toString(httpResponse.getEntity());
		}else
		{
			result = "no_200";
		}
		return result;
    }
	
	/**
	 * Parses with FindBackData_new, which carries the password field. On a returncode of 0 or more
	 * it toasts, may update the stored credentials, closes this panel and asks the activity to
	 * remove the overlay. A negative code leaves the panel open. A null parse toasts and returns.
	 */
	public void deal_SetLandPassWordOnly_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_back-->>");
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			mStartHallActivity.WToast.makeText(mStartHallActivity, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
			return;
		}
		
		String text = mess.getData().getString("ReString");
		if (text != null)
        {
			FindBackData_new mBackData = null;
        	try
        	{
        		mBackData = parseDataFromJson_find_new(text, mess);
        	} catch (Exception e)
        	{
        		e.printStackTrace();
        	}
        	if (mBackData == null)
        	{
        		mStartHallActivity.WToast.makeText(mStartHallActivity, "请求失败", 1, 2).show();
        		ProgressBarDismiss();
        		return;
        	}
    		mStartHallActivity.WToast.makeText(mStartHallActivity, mBackData.getReturnstr(), 1, 2).show();
    		if (mBackData.returncode >= 0)
    		{
    			// The stored credentials are replaced only when the lookup's returncode equals
    			// UserInformation.userID.
    			if (FindBackData_here !=null && FindBackData_here.returncode == UserInformation.userID)
			    {
    				String passWord_new = SetPassWOnly_edit.getEditableText().toString().trim();
    				String passWord_f_new = mBackData.getPassword().toString().trim();
    					
    				// The server-returned password goes to UserInformation.PassWordService. The
    				// typed one is saved under "succeedPassword"; commit writes it synchronously.
    				UserInformation.PassWordService = passWord_f_new;
    				mStartHallActivity.mSharedPreferences.edit().putString("succeedPassword", passWord_new).commit();
				}
    			remove_SetLandPassWordOnly();
    			
    			mStartHallActivity.remove_FindPassWordVewBg();
			}
		}
		ProgressBarDismiss();
	}
	
	/**
     * 发送message消息
     */
    public void toMessage(String mString, int arg1, int arg2)
    {
    	try
    	{
    		// Every message uses what 110031. arg1 names the step, arg2 the outcome, and the body
    		// travels under the key "ReString" that the _back methods read. Exceptions are
    		// swallowed, so a worker's catch block cannot throw again while reporting.
    		Message mess = new Message();
	        mess.what = 110031;
	        mess.arg1 = arg1;
	        mess.arg2 = arg2;
	        Bundle bundle = new Bundle();
	        bundle.putString("ReString", mString);
	        mess.setData(bundle);
	        mStartHallActivity.sendGameMessage(mess);
    	}catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    /**
     * Delayed variant used by the countdown; DelayedTime is in milliseconds.
     */
    public void toMessage(String mString, int arg1, int arg2, int DelayedTime)
    {
    	try
    	{
    		Message mess = new Message();
	        mess.what = 110031;
	        mess.arg1 = arg1;
	        mess.arg2 = arg2;
	        Bundle bundle = new Bundle();
	        bundle.putString("ReString", mString);
	        mess.setData(bundle);
	        mStartHallActivity.sendGameMessage(mess, DelayedTime);
    	}catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    //==HTTPGET...
    HttpGet httpGet = null;
    HttpClient httpClient = null;
    HttpResponse httpResponse = null;
    /**
     * 释放HTTP请求使用到的资源
     */
    public void recycleHttp()
    {
	// Aborting the GET ends a request still in flight before the connection manager shuts down.
	// Nulling the fields makes a repeated call do nothing.
	try
	{
	    if (httpGet != null)
	    {
		httpGet.abort();
		httpGet = null;
	    }
	    if (httpClient != null)
	    {
		httpClient.getConnectionManager().shutdown();
		httpClient = null;
	    }
	    httpResponse = null;
	} catch (Exception e)
	{
	    e.printStackTrace();
	}
    }
    
    /**
     * 对URL查询参数进行编码，null按"null"处理
     */
    private static String encodeParam(String value) throws Exception
    {
    	// Percent-encodes with UTF-8, writing a space as '+'. For example, "a b&c" becomes
    	// "a+b%26c".
    	return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
	
	/**
	 * 加载对话框
	 */
	public void ProgressBarShow(String mString, boolean mark_num)
	{
		mStartHallActivity.ProgressBarShow(mString, mark_num);
	}
	
	/**
	 * 取消对话框
	 */
	public void ProgressBarDismiss()
	{
		mStartHallActivity.ProgressBarDismiss();
	}
	
	/**
	 * 解析Json
	 */
    public class FindBackData
    {
    	/**
    	 * Gson fills these by field name from the reply keys. A returncode of 0 or more counts as
    	 * success, and the value also feeds get_pid and the user-id comparison.
    	 */
    	public long returncode;
		public String returnstr;
		public long returntype;
		public String phone;
		
		public long getReturncode()
		{
			return returncode;
		}
		public void setReturncode(long returncode)
		{
			this.returncode = returncode;
		}
		public String getReturnstr()
		{
			return returnstr;
		}
		public void setReturnstr(String returnstr)
		{
			this.returnstr = returnstr;
		}
		public long getReturntype()
		{
			return returntype;
		}
		public void setReturntype(long returntype)
		{
			this.returntype = returntype;
		}
    }
    
    /**
     * Accepts either a single object or an array. For example, {"returncode":5} becomes
     * [{"returncode":5}], parses to a one-element list, and its first element is returned. Bad
     * JSON is caught and leads to a toast and a null result. A null jsonData throws
     * NullPointerException to the caller's catch.
     */
    public FindBackData parseDataFromJson_find(String jsonData, Message mess)
    {
    	if (!jsonData.startsWith("["))
		{
			jsonData = "[" + jsonData + "]";
		}
    	myLog.i("zddz", "--FindPassWordVewBg--parseDataFromJson--jsonData-->>"+jsonData);
    	Type listType = new TypeToken<LinkedList<FindBackData>>()
        {
        }.getType();
        Gson gson = new Gson();
        LinkedList<FindBackData> mVipBackDataList = null;
        try
        {
        	mVipBackDataList = gson.fromJson(jsonData, listType);
        	
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
	    FindBackData mVipBackData = null;
	    if (mVipBackDataList == null)
		{
	    	mStartHallActivity.WToast.makeText(mContext, "连接失败", 5000, 2).show();
		}else
		{
			// An empty array leaves an empty list, and get(0) throws to the caller.
			mVipBackData = mVipBackDataList.get(0);
			if (mVipBackData != null)
			{
				myLog.i("zddz_001", "--FindPwdVewBg_New--parseDataFromJson_find--returncode-->>"+mVipBackData.returncode);
	        	myLog.i("zddz_001", "--FindPwdVewBg_New--parseDataFromJson_find--returnstr-->>"+mVipBackData.returnstr);
	            myLog.i("zddz_001", "--FindPwdVewBg_New--parseDataFromJson_find--phone-->>"+mVipBackData.phone);
	            myLog.i("zddz_001", "--FindPwdVewBg_New--parseDataFromJson_find--returntype-->>"+mVipBackData.returntype);
	            
			}
		}
	    return mVipBackData;
    }
    
    /**
     * Reply to the new-password request. Same fields as FindBackData, plus the password the server
     * returns, which the _back method stores.
     */
    public class FindBackData_new
    {
    	private long returncode;
		private String returnstr;
		private long returntype;
		private String password;
		
		public long getReturncode()
		{
			return returncode;
		}
		public void setReturncode(long returncode)
		{
			this.returncode = returncode;
		}
		public String getReturnstr()
		{
			return returnstr;
		}
		public void setReturnstr(String returnstr)
		{
			this.returnstr = returnstr;
		}
		public long getReturntype()
		{
			return returntype;
		}
		public void setReturntype(long returntype)
		{
			this.returntype = returntype;
		}
		public String getPassword()
		{
			return password;
		}
		public void setPassword(String password)
		{
			this.password = password;
		}
    }
    
    /**
     * Same wrapping and null handling as parseDataFromJson_find, without the field logging.
     */
    public FindBackData_new parseDataFromJson_find_new(String jsonData, Message mess)
    {
    	if (!jsonData.startsWith("["))
		{
			jsonData = "[" + jsonData + "]";
		}
    	Type listType = new TypeToken<LinkedList<FindBackData_new>>()
        {
        }.getType();
        Gson gson = new Gson();
        LinkedList<FindBackData_new> mVipBackDataList = null;
        try
        {
        	mVipBackDataList = gson.fromJson(jsonData, listType);
        	
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
	    FindBackData_new mVipBackData = null;
	    if (mVipBackDataList == null)
		{
	    	mStartHallActivity.WToast.makeText(mContext, "连接失败", 5000, 2).show();
		}else
		{
			mVipBackData = mVipBackDataList.get(0);
		}
	    return mVipBackData;
    }    
    
	/**
	 * Runs a GET with 15000 ms connect and read timeouts. It returns the body only for status 200
	 * and "no_200" for any other status. Exceptions propagate. The objects are kept in the shared
	 * fields so recycleHttp can abort them.
	 */
	public String deal_send_net_get(String send_net_str) throws Exception
	{
		String url_send = send_net_str;
		myLog.i("zz", "--FindPwdVewBg_New--deal_RealName_do_get--url_send->>"+url_send);
		String result = "";
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
		myLog.i("zz", "--FindPwdVewBg_New--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		httpResponse = httpClient.execute(httpGet);
		int num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--FindPwdVewBg_New--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		myLog.i("zz", "--FindPwdVewBg_New--deal_send_net_get--getStatusCode-->>"+num);
		if (num == 200)
		{
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz", "--FindPwdVewBg_New--deal_send_net_get--result-->>"+result);
		}else
		{
			result = "no_200";
		}
		myLog.i("zz", "--FindPwdVewBg_New--deal_send_net_get--time-03->>"+System.currentTimeMillis());
		return result;
	}
	
	/**
	 * recycleHttp and stop_Timer run before mStartHallActivity is nulled, because stop_Timer calls
	 * through it. Bitmaps loaded here are recycled, while the eye bitmaps belong to the activity
	 * and are only nulled. The view must not be used after this.
	 */
	public void Recycle()
	{
		recycleHttp();
		stop_Timer();
		mStartHallActivity = null;
		mContext = null;
		mImageAdaptive = null;
		AccountMobileCheck_Bg_bmp = ImageAdaptive.Recycle(AccountMobileCheck_Bg_bmp);
		AccountTitle_bmp1 = ImageAdaptive.Recycle(AccountTitle_bmp1);
		AccountTitle_bmp2 = ImageAdaptive.Recycle(AccountTitle_bmp2);
		MobileTitle_bmp1 = ImageAdaptive.Recycle(MobileTitle_bmp1);
		MobileTitle_bmp2 = ImageAdaptive.Recycle(MobileTitle_bmp2);
		AccountLabel_bmp = ImageAdaptive.Recycle(AccountLabel_bmp);
		MobileLabel_bmp = ImageAdaptive.Recycle(MobileLabel_bmp);
		
		Next_deal_bmp1 = ImageAdaptive.Recycle(Next_deal_bmp1);
		Next_deal_bmp2 = ImageAdaptive.Recycle(Next_deal_bmp2);
		
		content_bg_bmp = ImageAdaptive.Recycle(content_bg_bmp);
		
		getCode_bmp1 = ImageAdaptive.Recycle(getCode_bmp1);
		getCode_bmp2 = ImageAdaptive.Recycle(getCode_bmp2);
		
		EyeFalseBmp = null;
		EyeTrueBmp = null;
		
		AccountMobileCheck_View = null;
		
		Binding_content_bg_bmp = ImageAdaptive.Recycle(Binding_content_bg_bmp);
		Binding_title_bmp = ImageAdaptive.Recycle(Binding_title_bmp);
		BindingPhoneBgView = null;
		
		SetPassWOnly_content_bg_bmp = ImageAdaptive.Recycle(SetPassWOnly_content_bg_bmp);
		SetPassWOnly_deal_bmp1 = ImageAdaptive.Recycle(SetPassWOnly_deal_bmp1);
		SetPassWOnly_deal_bmp2 = ImageAdaptive.Recycle(SetPassWOnly_deal_bmp2);
		
		SetPassWOnlyBgView = null;
	}
	
	/**
	 * Draws three bitmaps beneath its children in design units through the parent's matrix, filter
	 * and paint: bg_a at the origin, bg_b at (67,106) and title at (329,33). For example, at scale
	 * 1.5, bg_b lands at (100.5,159) px.
	 */
	public class ContentSprite extends TorvaLix_2
	{
		Bitmap bg_a = null;
		Bitmap bg_b = null;
		Bitmap title = null;
		
		public ContentSprite(Context context, Bitmap bg_a_set, Bitmap bg_b_set, Bitmap title_set)
		{
			super(context);
			bg_a = bg_a_set;
			bg_b = bg_b_set;
			title = title_set;
		}
		@Override
		protected void dispatchDraw(Canvas canvas)
		{
			// save and restore keep the scale from reaching the children that super.dispatchDraw
			// draws afterwards.
			canvas.save();
			canvas.concat(mMatrixScale);
			
			canvas.setDrawFilter(mPaintFlagsDrawFilter);
			
			// A null or recycled bitmap makes drawBitmap throw. The catch still lets restore and
			// child drawing run.
			try
			{
				canvas.drawBitmap(bg_a, 0, 0, paint);
				canvas.drawBitmap(bg_b, 67, 106, paint);
				canvas.drawBitmap(title, 329, 33, paint);
			}catch (Exception e)
			{
				e.printStackTrace();
			}
			
			canvas.restore();
			super.dispatchDraw(canvas);
		}
	}
}
