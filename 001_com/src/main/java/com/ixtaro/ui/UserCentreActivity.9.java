package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;

public class UserCentreActivity extends MActivity {

	/** 通用的UI变量 */
	WMRelativeLayout RelativeBg; 					//背景父容器
		
	Bitmap content_bg_bmp;							//主体的背景图片
		
		
	/** 解绑手机容器UI变量 */
	
	TorvaLix_2 RelieveBgView; 						//解绑手机UI的加载
	boolean onTouch_decide = false;					//移动过程中，在不在点击范围内
		
	Sprite Relieve_content_out;						//解绑手机主体的背景
	Bitmap Relieve_content_bg_bmp;
	Sprite Relieve_content_bg;
		
	Sprite Relieve_title;							//解绑手机的标题
	Bitmap Relieve_title_bmp;
		
	Sprite Relieve_deal;							//处理手机号的按钮
	Bitmap Relieve_deal_bmp1;
	Bitmap Relieve_deal_bmp2;
		
	WMEditSp edit_RelieveCode;						//该手机号对应的验证码输入框
	Sprite Relieve_getCode;							//获取验证码按钮
	Bitmap getCode_bmp1;
	Bitmap getCode_bmp2;
	TextSprite Relieve_ReGetCode;					//重发按钮
	Drawable Relieve_ReGetCode_dr;
	TextSprite Relieve_phone_num;					//绑定的手机号
		
	/** 界面关联 */
	ImageAdaptive mImageAdaptive; 

    WHandler mHandler;
	
	/** 当前显示的界面的唯一性规定机构 */
	ViewNodel ViewNodel_RelieveBg;
	ViewNodel ViewNodel_now; 	/**
								 * 当前Activity里面只可以有一个能接受返回按键的UI
								 * ， 其他的UI不处理Back按键事件
								 */
	
	
	/** 服务端反馈回来的数据 */
	public class BackData{
		public String HintInfo;
		public boolean status;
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
	
	
	//========================== 解绑手机号的UI处理 =======================
	public void initView_RelievePhone()
	{
		initView_RelievePhone_Bitmap_Get();
		
		/** 根节点 */
		RelieveBgView = new TorvaLix_2(this); 	//窗体根节点
		
		ImageAdaptive.setRelative_View(RelieveBgView, 0, 0, ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight); 
		RelieveBgView.setBackgroundColor(Color.argb(127, 0, 0, 0)); 	//半透明背景黑色
		
		/** 解绑手机主体的背景框 */
		Relieve_content_out = new Sprite(UserCentreActivity.this);
		Relieve_content_out.setLayout(1, 114*ImageAdaptive.Widthff, 57*ImageAdaptive.Heightff,
				910*ImageAdaptive.Widthff, 524*ImageAdaptive.Heightff);
		Relieve_content_out.setImageBitmap(content_bg_bmp);
		RelieveBgView.addView(Relieve_content_out);
		
		/** 解绑内容的背景框 */
		Relieve_content_bg = new Sprite(UserCentreActivity.this);
		Relieve_content_bg.setLayout(1, 181*ImageAdaptive.Widthff, 163*ImageAdaptive.Heightff,
				774*ImageAdaptive.Widthff, 224*ImageAdaptive.Heightff);
		Relieve_content_bg.setImageBitmap(Relieve_content_bg_bmp);
		RelieveBgView.addView(Relieve_content_bg);
		
		/** 解绑手机的标题 */
		Relieve_title = new Sprite(UserCentreActivity.this);
		Relieve_title.setLayout(1, 443*ImageAdaptive.Widthff, 90*ImageAdaptive.Heightff,
				252*ImageAdaptive.Widthff, 64*ImageAdaptive.Heightff); 
		Relieve_title.setImageBitmap(Relieve_title_bmp);
		RelieveBgView.addView(Relieve_title);
		
		/** 处理手机号的按钮 */
		Relieve_deal = new Sprite(UserCentreActivity.this);
		Relieve_deal.setLayout(1, 429*ImageAdaptive.Widthff, 398*ImageAdaptive.Heightff,
				281*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff);
		Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
		RelieveBgView.addView(Relieve_deal);
		
		/** 绑定的手机号（中间部分用*遮挡） */
		Relieve_phone_num = new TextSprite(UserCentreActivity.this);
		Relieve_phone_num.setLayout(1, 476*ImageAdaptive.Widthff, 203*ImageAdaptive.Heightff,
				LayoutParams.WRAP_CONTENT, 39*ImageAdaptive.Heightff);
		Relieve_phone_num.setSingleLine();
		Relieve_phone_num.setGravity(Gravity.FILL_VERTICAL);
		Relieve_phone_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * ImageAdaptive.Heightff); 
		Relieve_phone_num.setTextColor(Color.argb(0x0ff,0x6a,0x2a,0x00));
		String phone_str = "";
		try {
			phone_str = UserInformation.passPhone.substring(0, 3)+"******"+UserInformation.passPhone.substring(9);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Relieve_phone_num.setText(phone_str);
		RelieveBgView.addView(Relieve_phone_num);
		
		/** 获取手机验证码的按钮 */
		Relieve_getCode = new Sprite(UserCentreActivity.this);
		Relieve_getCode.setLayout(1, 736*ImageAdaptive.Widthff, 290*ImageAdaptive.Heightff,
				152*ImageAdaptive.Widthff, 56*ImageAdaptive.Heightff);
		Relieve_getCode.setImageBitmap(getCode_bmp1);
		RelieveBgView.addView(Relieve_getCode);
		
		/** 点击获取验证码后的倒计时提示按钮（初始不加入） */
		Relieve_ReGetCode = new TextSprite(UserCentreActivity.this);
		Relieve_ReGetCode.setLayout(1, 736*ImageAdaptive.Widthff, 290*ImageAdaptive.Heightff,
				152*ImageAdaptive.Widthff, 56*ImageAdaptive.Heightff);
		Relieve_ReGetCode.setBackgroundDrawable(Relieve_ReGetCode_dr); 
		Relieve_ReGetCode.setSingleLine();
		Relieve_ReGetCode.setGravity(Gravity.CENTER);
		Relieve_ReGetCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19 * ImageAdaptive.Heightff); 
		Relieve_ReGetCode.setTextColor(Color.argb(0x0ff,0xe5,0xf4,0xff)); 
		
		/** 输入验证码的输入框 */
		edit_RelieveCode = new WMEditSp(UserCentreActivity.this);
		edit_RelieveCode.setLayout(1, 382*ImageAdaptive.Widthff, 284*ImageAdaptive.Heightff,
				347*ImageAdaptive.Widthff, 66*ImageAdaptive.Heightff);
		edit_RelieveCode.setPadding(0, 0, 0, 0);
		edit_RelieveCode.setSingleLine();
		edit_RelieveCode.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		edit_RelieveCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff); 
		edit_RelieveCode.setTextColor(Color.argb(255,229,244,255));
		edit_RelieveCode.setHintTextColor(Color.argb(255,96,135,207)); 
		edit_RelieveCode.setInputType(InputType.TYPE_CLASS_TEXT);
		edit_RelieveCode.setHintTextColor(Color.argb(255,96,135,207)); 
		edit_RelieveCode.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				setShow(edit_RelieveCode, "请输入验证码", "", "", edit_RelieveCode.getText().toString(), 1, 3, 20, true);
			}
		});
		RelieveBgView.addView(edit_RelieveCode);
		
		
		/** 监听事件 */
		RelieveBgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				remove_RelievePhone();
			}
		});
		// 拦截主体区域的点击，避免关闭界面
		Relieve_content_out.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		Relieve_deal.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Relieve_deal.setImageBitmap(Relieve_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_RelievePhone(); 	//解绑该手机
						Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v
							.getHeight())) {
						onTouch_decide = false;
						Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
					return false;
				}
				return true;
			}
		});
		Relieve_getCode.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Relieve_getCode.setImageBitmap(getCode_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						Relieve_getCode.setImageBitmap(getCode_bmp1);
						deal_Relieve_getCode(); 	//获取"解绑手机"用验证码
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v
							.getHeight())) {
						onTouch_decide = false;
						Relieve_getCode.setImageBitmap(getCode_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Relieve_getCode.setImageBitmap(getCode_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	public void initView_RelievePhone_Bitmap_Get()
	{
		/** 提取需要的图片 */
		//主体背景
		Relieve_content_bg_bmp =  mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_relieve_content.png");
		
		//解绑手机标题
        Relieve_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_relieve_phone.png");
        
        //处理按钮
        Bitmap Binding_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_relieve_do.png");
        Relieve_deal_bmp1 = (mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 0, 0, 281, 130));
        Relieve_deal_bmp2 = (mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All, 281, 0, 281, 130)); 
        Binding_deal_bmp1All.recycle();
        
        //倒计时重发按钮背景
        Bitmap ReGetCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_find_pw_re_get.png");
        Relieve_ReGetCode_dr = mImageAdaptive.BitmapToDrawable(mImageAdaptive.CutBmp_prefer(ReGetCode_bmp1All, 
        		0, 0,118, 44));
        ReGetCode_bmp1All.recycle();
        
        //获取验证码按钮
        if(getCode_bmp1 == null)
        {
            Bitmap Binding_getCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");
            getCode_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 0, 0, 152, 56);
            getCode_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 152, 0, 152, 56);
            Binding_getCode_bmp1All.recycle();
        }
	}
	
	public void initView_RelievePhone_Bitmap_recycle() {
		/** 清空数据 */
		try {
			edit_RelieveCode.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		/** 回收图片 */
		//主体背景
		Relieve_content_bg_bmp =  ImageAdaptive.Recycle(Relieve_content_bg_bmp);

		//标题
		Relieve_title_bmp = ImageAdaptive.Recycle(Relieve_title_bmp);
		
		//处理按钮
        Relieve_deal_bmp1 = ImageAdaptive.Recycle(Relieve_deal_bmp1);
        Relieve_deal_bmp2 = ImageAdaptive.Recycle(Relieve_deal_bmp2);
        
        //重发按钮背景
        Relieve_ReGetCode_dr = ImageAdaptive.Recycle(Relieve_ReGetCode_dr);
	}
	
	public void initView_RelievePhone_BitmapViewSet() {
		
		Relieve_content_bg.setImageBitmap(Relieve_content_bg_bmp);
		Relieve_title.setImageBitmap(Relieve_title_bmp);
		Relieve_deal.setImageBitmap(Relieve_deal_bmp1);
		Relieve_ReGetCode.setBackgroundDrawable(Relieve_ReGetCode_dr); 
	}
	
	public void add_RelievePhone() {
		if (RelieveBgView == null) {
			initView_RelievePhone();
			ViewNodel_RelieveBg = new ViewNodel(RelieveBgView, new ViewNodel.OnClear() {
				
				@Override
				public boolean on_clear() {
					remove_RelievePhone();
					return false;
				}
			});
		}else {
			initView_RelievePhone_Bitmap_Get();
			initView_RelievePhone_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_RelieveBg;
		if (this.RelativeBg.indexOfChild(RelieveBgView) == -1) {
			this.RelativeBg.addView(RelieveBgView);
		}
	}
	
	public void remove_RelievePhone() {
		if (RelieveBgView != null) {
			if (RelativeBg.indexOfChild(RelieveBgView) != -1) 
				RelativeBg.removeView(RelieveBgView);
			ViewNodel_now = null; 					//显示的页面释放
			initView_RelievePhone_Bitmap_recycle(); //图片的回收
		}
	}

	//-------------------------------------------------
	/** 提交获取解绑手机号的验证码
	 */
	public void deal_Relieve_getCode() {
		final String phone = UserInformation.passPhone;
		ProgressBarShow("正在向服务端提交您的请求...", true);
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					recycleHttp();
					
		            String pid = ImageAdaptive.get_pid();
		            String url_send = "http://www.hall-service.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?GetType=RemoveSendCode&pid="
			            		+pid+"&Phone="+phone+"&urlkey="+"URL_KEY_PLACEHOLDER";
		            String ResultString = deal_send_net_get(url_send);
					
					//显示服务器返回
					myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode--ResultString-->>"+ResultString);
					toMessage(ResultString, 100034, 1);//正常后
				} catch (Exception e) {
					toMessage("no_200", 100034, 0); //网络连接异常
					e.printStackTrace();
					myLog.e("zddz", "--UserCentreActivity--deal_Relieve_getCode--HttpGetPostMain--Exception-->>"+e);
				}
			}
		};
		thread.start();
	}
	/** 获取解绑手机号的验证码返回结果处理 
	 * @param mess 逻辑线程中需要送回的Message
	 */
	public int deal_Relieve_getCode_back(Message mess) {
		myLog.i("zddz", "--UserCentreActivity--deal_Relieve_getCode_back-->>");
		recycleHttp();
		if (mess.arg2 > 0) {
			Bundle bundle = mess.getData(); 
			String text = bundle.getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					mBackData = parseDataFromJson(text, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mBackData == null) {
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
					return 0;
				} else if (mBackData.status) {
					start_Timer_Relieve();
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					return 0;
				} else {
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
					ProgressBarDismiss();
					return 0;
				}
			} else {
				ProgressBarDismiss();
			}
			return 0;
		} else {
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
			return 0;
		}
	}
	
	//---------------------------------------------------------------
	int Timer_num = 0;
	public void start_Timer_Relieve() {
		stop_Timer_Relieve_Handler();
		if (RelieveBgView != null) {
			if (RelieveBgView.getContains(Relieve_getCode)) 
				RelieveBgView.removeView(Relieve_getCode);
			if (!RelieveBgView.getContains(Relieve_ReGetCode)) 
				RelieveBgView.addView(Relieve_ReGetCode);
			Timer_num = 60;
			daal_Timer_Relieve();
		}
	}
	
	public void daal_Timer_Relieve() {
		myLog.i("zddz", "--UserCentreActivity--daal_Timer--Timer_num-->>" +Timer_num);
		Timer_num--;
		if (Timer_num <= 0) {
			stop_Timer_Relieve();
			try {
				if (RelieveBgView != null) {
					if (RelieveBgView.getContains(Relieve_ReGetCode)) 
						RelieveBgView.removeView(Relieve_ReGetCode);
					if (!RelieveBgView.getContains(Relieve_getCode)) {
						RelieveBgView.addView(Relieve_getCode);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 一秒后再次计时
			try {
				Message mess = new Message();
				mess.what = 100042;
				mess.arg1 = 100042;
				mess.arg2 = 100042;
				sendGameMessage(mess, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String text = "重发("+Timer_num+")";
				Relieve_ReGetCode.setText(text);
				Relieve_ReGetCode.invalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void stop_Timer_Relieve_Handler(){
		try {
			mHandler.removeMessages(100042);
			mHandler.removeMessages(100043);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void stop_Timer_Relieve(){
		try {
			mHandler.removeMessages(100042);
			mHandler.removeMessages(100043);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (RelieveBgView != null) {
				if (RelieveBgView.getContains(Relieve_ReGetCode)) 
					RelieveBgView.removeView(Relieve_ReGetCode);
				if (!RelieveBgView.getContains(Relieve_getCode)) 
					RelieveBgView.addView(Relieve_getCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void stop_clearEdit(){
		try {
			mHandler.removeMessages(100042);
			mHandler.removeMessages(100043);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (RelieveBgView != null) {
				if (RelieveBgView.getContains(Relieve_ReGetCode)) 
					RelieveBgView.removeView(Relieve_ReGetCode);
				if (!RelieveBgView.getContains(Relieve_getCode)) 
					RelieveBgView.addView(Relieve_getCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.edit_Phone.setText("");
			this.edit_Code.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void clearReGetCode() {
		if ( !mHandler.hasMessages(100043) && !mHandler.hasMessages(100042)) {
			try {
				if (RelieveBgView != null) {
					if (RelieveBgView.getContains(Relieve_ReGetCode)) 
						RelieveBgView.removeView(Relieve_ReGetCode);
					if (!RelieveBgView.getContains(Relieve_getCode)) 
						RelieveBgView.addView(Relieve_getCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (BindingPhoneBgView != null) {
					if (BindingPhoneBgView.getContains(Binding_ReGetCode)) 
						BindingPhoneBgView.removeView(Binding_ReGetCode);
					if (!BindingPhoneBgView.getContains(Binding_getCode)) 
						BindingPhoneBgView.addView(Binding_getCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**---------- 绑定手机相关的UI变量 ---------*/
	
	TorvaLix_2 BindingPhoneBgView; 				//绑定手机UI的加载
	WMEditSp edit_Phone; 
	WMEditSp edit_Code; 
	Sprite Binding_getCode; 
	TextSprite Binding_ReGetCode; 
}
