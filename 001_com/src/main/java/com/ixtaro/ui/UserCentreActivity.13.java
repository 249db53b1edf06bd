package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;

public class UserCentreActivity extends MActivity {

	WMRelativeLayout RelativeBg;
	TorvaLix_2 SetErJiPassBgView;
	SharedPreferences mSharedPreferences;
	ViewNodel ViewNodel_now,ViewNodel_SetErJiPass;

	WMEditSp ModifyPass_newPassEdit;
	/**
	 * 设置二级密码
	 */
	Sprite ErJiPass_deal,ErJiPass_title,ErJiPass_content_bg,ErJiPass_content_out;
	WMEditSp ErJiPass_PassEdit;
	boolean onTouch_decide = false;
	Bitmap ErJiPass_deal_bmp1,ErJiPass_deal_bmp2,ErJiPass_title_bmp,ErJiPass_content_bg_bmp;
	/**
	 * 设置、修改、验证二级密码
	 */
	public enum SetModifyCheck_ErJi{
		Set_mark,Modify_mark,Check_mark
	}; 	SetModifyCheck_ErJi Set_Modify_Mark;
	public enum BindingPhoneAfter{
		SetPassword_mark,SetErJiPass_mark,MidifyErJiPass_mark,Nothing
	};
	public class BackData
	{
		public boolean status ;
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
	public class BackData_new
	{
		private boolean status ;
		private String HintInfo;

		private String password;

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
		public String getPassword() {
			return password;
		}
		public void setPassword(String password) {
			this.password = password;
		}
	}

	Bitmap content_bg_bmp;
	Bitmap EyeTrueBmp,EyeFalseBmp;
	ImageAdaptive mImageAdaptive;

	/**
	 * 修改密码的返回
	 * */
	public void deal_ModifyPass_do_get_back(Message mess) {
		myLog.i("zddz", "--UserCentreActivity--deal_ModifyPass_do_get_back-->>" );
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			WToast.makeText(UserCentreActivity.this, "连接服务器失败，请重试...",
					5000,2).show();
			ProgressBarDismiss();
			return;
		}
		String messString = mess.getData().getString("ReString");
		if (null == messString) {
			ProgressBarDismiss();
			return;
		}

		BackData_new mBackData = null;
		try {
			mBackData = parseDataFromJson_new(messString, mess);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (mBackData == null) {
			WToast.makeText(UserCentreActivity.this, "请求失败",
					5000,2).show();
			ProgressBarDismiss();
			return;
		} else {
			if (mBackData.status) 
			{
				String passWord_new = ModifyPass_newPassEdit.getEditableText().toString().trim();
				mSharedPreferences.edit().putString("succeedPassword", passWord_new).commit();	
				String passWord_f_new = mBackData.getPassword().toString().trim();
				UserInformation.PassWordService = passWord_f_new;

				remove_ModifyPassBgView();
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
			} else 
			{
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
			}
		}
		ProgressBarDismiss();
		return;
	}

	/**
	 * 判断用户是否设置二级密码
	 */
	public void judge_ErJiPass() {
		if (UserInformation.passPhone_mark == 1) 
		{//绑定了手机
			if (UserInformation.cbPassProtect == 1) 
			{//设置了二级密码
				add_ModifyErJiBgView();								
			}
			else
			{//设置密码
				add_BindingPhone_Check(BindingPhoneAfter.SetErJiPass_mark);	//先验证手机
			}
		}
		else
		{//没有绑定手机
			add_BindingPhone();
		}

	}
	/**
	 * 设置二级密码
	 */
	public void initErJiPassBgView() {
		initView_ErJiPass_Bitmap_Get();
		SetErJiPassBgView = new TorvaLix_2(UserCentreActivity.this);
		ImageAdaptive.setRelative_View(SetErJiPassBgView, 0, 0, 
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		SetErJiPassBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));

		//内容框背景
		ErJiPass_content_out = new Sprite(UserCentreActivity.this);
		ErJiPass_content_out.setLayout(1, 
				114*ImageAdaptive.Widthff, 57*ImageAdaptive.Heightff, 
				910*ImageAdaptive.Widthff, 524*ImageAdaptive.Heightff);
		ErJiPass_content_out.setImageBitmap(content_bg_bmp);
		SetErJiPassBgView.addView(ErJiPass_content_out);

		//内容背景
		ErJiPass_content_bg = new Sprite(UserCentreActivity.this);
		ErJiPass_content_bg.setLayout(1, 
				181*ImageAdaptive.Widthff, 163*ImageAdaptive.Heightff, 
				774*ImageAdaptive.Widthff, 224*ImageAdaptive.Heightff);
		ErJiPass_content_bg.setImageBitmap(ErJiPass_content_bg_bmp);
		SetErJiPassBgView.addView(ErJiPass_content_bg);

		//title
		ErJiPass_title = new Sprite(UserCentreActivity.this);
		ErJiPass_title.setLayout(1, 
				443*ImageAdaptive.Widthff, 90*ImageAdaptive.Heightff, 
				252*ImageAdaptive.Widthff, 64*ImageAdaptive.Heightff);
		ErJiPass_title.setImageBitmap(ErJiPass_title_bmp);
		SetErJiPassBgView.addView(ErJiPass_title);

		// 二级密码
		ErJiPass_PassEdit = new WMEditSp(UserCentreActivity.this);
		ErJiPass_PassEdit.setLayout(1, 
				388*ImageAdaptive.Widthff, 241*ImageAdaptive.Heightff, 
				490*ImageAdaptive.Widthff, 65*ImageAdaptive.Heightff);
		ErJiPass_PassEdit.setPadding(0, 0, 0, 0);
		ErJiPass_PassEdit.setSingleLine();
		ErJiPass_PassEdit.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		ErJiPass_PassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25*ImageAdaptive.Heightff);
		ErJiPass_PassEdit.setTextColor(Color.argb(255, 229, 244, 255));
		ErJiPass_PassEdit.setHint("请输入二级密码");
		ErJiPass_PassEdit.setHintTextColor(Color.argb(255, 96, 135, 207));
		SetErJiPassBgView.addView(ErJiPass_PassEdit);
		ErJiPass_PassEdit.setTransformationMethod_here(SetErJiPassBgView, EyeFalseBmp, EyeTrueBmp);
		ErJiPass_PassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				setShow(ErJiPass_PassEdit, "请输入二级密码","","",ErJiPass_PassEdit.getText().toString(),
						1,3, 20,WMEditSp.EyeVisible_mark);
			}
		});

		//确定按钮
		ErJiPass_deal = new Sprite(UserCentreActivity.this);
		ErJiPass_deal.setLayout(1, 
				429*ImageAdaptive.Widthff, 397*ImageAdaptive.Heightff, 
				281*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff);
		ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
		SetErJiPassBgView.addView(ErJiPass_deal);

		SetErJiPassBgView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				remove_ErJiPassBgView();
			}
		});

		// 点击内容框时不关闭
		ErJiPass_content_out.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});

		ErJiPass_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide = true;
					ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					if (onTouch_decide) 
					{
						SetErJiPass_get();
						ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) 
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) 
					{
					} else {
						onTouch_decide = false;
						ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide = false;
					ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	public void initView_ErJiPass_Bitmap_Get() {
		ErJiPass_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_erji_content_bg.png");
		if (Set_Modify_Mark == SetModifyCheck_ErJi.Check_mark) 
		{
			ErJiPass_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_check_erji_title.png");
			//确定按钮
			Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_next.png");
			ErJiPass_deal_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130);
			ErJiPass_deal_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130);
			Binding_deal_bmp1All.recycle();
		}
		else
		{
			ErJiPass_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_erji_title.png");			
			//确定按钮
			Bitmap ErJiPass_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue_change.png");
			ErJiPass_deal_bmp1 = mImageAdaptive.CutBmp_prefer(ErJiPass_deal_bmp1All, 0, 0, 281, 130);
			ErJiPass_deal_bmp2 = mImageAdaptive.CutBmp_prefer(ErJiPass_deal_bmp1All, 281, 0, 281, 130);
			ErJiPass_deal_bmp1All.recycle();
		}
	}

	public void initView_ErJiPass_Bitmap_recycle() {
		ErJiPass_content_bg_bmp = ImageAdaptive.Recycle(ErJiPass_content_bg_bmp);
		ErJiPass_title_bmp = ImageAdaptive.Recycle(ErJiPass_title_bmp);
		ErJiPass_deal_bmp1 = ImageAdaptive.Recycle(ErJiPass_deal_bmp1);
		ErJiPass_deal_bmp2 = ImageAdaptive.Recycle(ErJiPass_deal_bmp2);
	}

	public void initView_ErJiPass_BitmapViewSet() {
		ErJiPass_content_bg.setImageBitmap(ErJiPass_content_bg_bmp);
		ErJiPass_title.setImageBitmap(ErJiPass_title_bmp);
		ErJiPass_deal.setImageBitmap(ErJiPass_deal_bmp1);
		ErJiPass_PassEdit.setAssociate_And_InitSelf();
	}

	public void add_ErJiPassBgView(SetModifyCheck_ErJi Set_Modify_Mark_) {
		Set_Modify_Mark = Set_Modify_Mark_;
		if (SetErJiPassBgView == null) 
		{
			initErJiPassBgView();
			ViewNodel_SetErJiPass = new ViewNodel(SetErJiPassBgView, new ViewNodel.OnClear() {
				@Override
				public boolean on_clear() {
					remove_ErJiPassBgView();
					return false;
				}
			});
		} 
		else 
		{
			initView_ErJiPass_Bitmap_Get();
			initView_ErJiPass_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_SetErJiPass;
		if (RelativeBg.indexOfChild(SetErJiPassBgView) == -1) 
		{
			RelativeBg.addView(SetErJiPassBgView);
		} 
	}

	public void remove_ErJiPassBgView() {
		if (SetErJiPassBgView != null) 
		{
			if (RelativeBg.indexOfChild(SetErJiPassBgView) != -1) 
			{
				RelativeBg.removeView(SetErJiPassBgView);
			}
			ViewNodel_now = null;
			initView_ErJiPass_Bitmap_recycle();
		}
	}

	public void SetErJiPass_get() {
		final String passWord_new = ErJiPass_PassEdit.getEditableText().toString().trim();
		if (passWord_new.equals("")) 
		{
			WToast.makeText(UserCentreActivity.this, "新密码不能为空",
					1,2).show();
		}
		else if (!DataTobyte.checkSimple(passWord_new)) 
		{
			WToast.makeText(UserCentreActivity.this, "密码过于简单、易泄露",
					0,2).show();
		} 
		else if (!DataTobyte.check_AZaz09_(passWord_new)) 
		{
			WToast.makeText(UserCentreActivity.this, "密码只能由数字,字母或下划线组成",
					0,2).show();
		} 
		else 
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
			new Thread() {
				@Override
				public void run() {
					String url_send = "";
					try {
						recycleHttp();
						String pid = ImageAdaptive.get_pid();
						
						if (Set_Modify_Mark == SetModifyCheck_ErJi.Modify_mark) 
						{
							url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=EditSafelyPwdOther&pid=" + pid
									+ "&SafelyPwd="+passWord_new+"&urlkey=YOUR_URL_KEY";
						} 
						else if (Set_Modify_Mark == SetModifyCheck_ErJi.Set_mark) 
						{
							url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=BindSafelyPwd&pid=" + pid
									+ "&SafelyPwd="+passWord_new+"&urlkey=YOUR_URL_KEY";
						} 
						else if (Set_Modify_Mark == SetModifyCheck_ErJi.Check_mark) 
						{
							url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=CheckSafelyPwd&pid=" + pid
									+ "&SafelyPwd="+passWord_new+"&urlkey=YOUR_URL_KEY";
						} 
						String ResultString = deal_send_net_get(url_send);
						myLog.i("zddz", "--UserCentreActivity--SetErJiPass_get--ResultString-->>" + ResultString);
						toMessage(ResultString, 100039, 1);
					} catch (Exception e) {
						toMessage("no_200", 100039, 0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--SetErJiPass_get--HttpGetPostMain--Exception-->>" + e);
					}
				}
			}.start();
		}
	}

	public int deal_SetErJiPass_get_back(Message mess) {
		myLog.i("zddz", "--UserCentreActivity--deal_SetErJiPass_get_back-->>" );
		recycleHttp();
		if (mess.arg2 <= 0)
		{
			WToast.makeText(UserCentreActivity.this, "连接服务器失败，请重试...",
					5000,2).show();
			ProgressBarDismiss();
			return 0;
		}
		String messString = mess.getData().getString("ReString");
		if (null == messString) {
			ProgressBarDismiss();
			return 0;
		}

		BackData mBackData = null;
		try {
			mBackData = parseDataFromJson(messString, mess);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (mBackData == null) {
			WToast.makeText(UserCentreActivity.this, "请求失败",
					5000,2).show();
			ProgressBarDismiss();
		} else 
		{
			if (mBackData.status) 
			{
                remove_ErJiPassBgView();
				UserInformation.cbPassProtect = 1;
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
				ProgressBarDismiss();
				if (Set_Modify_Mark == SetModifyCheck_ErJi.Check_mark) 
				{
					add_BindingPhone();
				}
			} else 
			{
				WToast.makeText(UserCentreActivity.this, mBackData.HintInfo,
						5000,2).show();
				ProgressBarDismiss();
			}
		}
		return 0;
	}
}
