package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.others.myLog;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class UserCentreActivity extends MActivity {
	Bitmap EyeFalseBmp;
	Bitmap EyeTrueBmp;
	TorvaLix_2 ModifyPassBgView;
	Sprite ModifyPass_Phone_do;
	Bitmap ModifyPass_Phone_do_bmp1;
	Bitmap ModifyPass_Phone_do_bmp2;
	Sprite ModifyPass_content_bg;
	Bitmap ModifyPass_content_bg_bmp;
	Sprite ModifyPass_content_out;
	Sprite ModifyPass_deal;
	Bitmap ModifyPass_deal_bmp1;
	Bitmap ModifyPass_deal_bmp2;
	WMEditSp ModifyPass_newPassEdit;
	WMEditSp ModifyPass_oldPassEdit;
	Sprite ModifyPass_title;
	Bitmap ModifyPass_title_bmp;
	WMRelativeLayout RelativeBg;
	ViewNodel ViewNodel_ModifyPass;
	ViewNodel ViewNodel_now;
	Bitmap content_bg_bmp;
	WMEditSp edit_Code;
	WMEditSp edit_Phone;
	HttpClient httpClient;
	HttpGet httpGet;
	HttpResponse httpResponse;
	ImageAdaptive mImageAdaptive;
	boolean onTouch_decide = false;
	
	/** 绑定手机后要进行的操作 */
	public enum BindingPhoneAfter {
		SetPassword_mark,
		SetErJiPass_mark,
		MidifyErJiPass_mark,
		Nothing,
	}
	
	// **************************************************
	
	public void initModifyPassBgView() {
		initView_ModifyPass_Bitmap_Get();

		ModifyPassBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifyPassBgView, 0f, 0f, ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight);
		ModifyPassBgView.setBackgroundColor(Color.argb(0x7f, 0x00, 0x00, 0x00));

		ModifyPass_content_out = new Sprite(this);
		ModifyPass_content_out.setLayout(1, 114 * ImageAdaptive.Widthff,
				57 * ImageAdaptive.Heightff,
				910 * ImageAdaptive.Widthff, 524 * ImageAdaptive.Heightff);
		ModifyPass_content_out.setImageBitmap(content_bg_bmp);
		ModifyPassBgView.addView(ModifyPass_content_out);

		ModifyPass_content_bg = new Sprite(this);
		ModifyPass_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff,
				163 * ImageAdaptive.Heightff,
				774 * ImageAdaptive.Widthff, 224 * ImageAdaptive.Heightff);
		ModifyPass_content_bg.setImageBitmap(ModifyPass_content_bg_bmp);
		ModifyPassBgView.addView(ModifyPass_content_bg);

		ModifyPass_title = new Sprite(this);
		ModifyPass_title.setLayout(1, 443 * ImageAdaptive.Widthff,
				90 * ImageAdaptive.Heightff,
				252 * ImageAdaptive.Widthff, 64 * ImageAdaptive.Heightff);
		ModifyPass_title.setImageBitmap(ModifyPass_title_bmp);
		ModifyPassBgView.addView(ModifyPass_title);

		// 修改密码输入框
		ModifyPass_oldPassEdit = new WMEditSp(this);
		ModifyPass_oldPassEdit.setLayout(1, 393 * ImageAdaptive.Widthff,
				193 * ImageAdaptive.Heightff,
				467 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		ModifyPass_oldPassEdit.setPadding(0, 0, 0, 0);
		ModifyPass_oldPassEdit.setSingleLine();
		ModifyPass_oldPassEdit.setGravity(Gravity.CENTER_VERTICAL
				| Gravity.LEFT);
		ModifyPass_oldPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25 * ImageAdaptive.Heightff);
		ModifyPass_oldPassEdit.setTextColor(Color.argb(0xff, 0xe5, 0xf4,
				0xff));
		ModifyPass_oldPassEdit
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ModifyPass_oldPassEdit.setHint("请输入原密码");
		ModifyPass_oldPassEdit.setHintTextColor(Color.argb(0xff, 0x60, 0x87,
				0xcf));

		ModifyPass_oldPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				UserCentreActivity.this.setShow(UserCentreActivity.this.ModifyPass_oldPassEdit,
					"请输入原密码,8-20位数字,字母或下划线组合", "", "",
					UserCentreActivity.this.ModifyPass_oldPassEdit.getText().toString(), 1, 3,
					20, WMEditSp.EyeVisible_mark);
			}
		});

		ModifyPassBgView.addView(ModifyPass_oldPassEdit);
		ModifyPass_oldPassEdit.setTransformationMethod_here(ModifyPassBgView,
				EyeFalseBmp, EyeTrueBmp);

		// 新密码
		ModifyPass_newPassEdit = new WMEditSp(this);
		ModifyPass_newPassEdit.setLayout(1, 393 * ImageAdaptive.Widthff,
				285 * ImageAdaptive.Heightff,
				467 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		ModifyPass_newPassEdit.setPadding(0, 0, 0, 0);
		ModifyPass_newPassEdit.setSingleLine();
		ModifyPass_newPassEdit.setGravity(Gravity.CENTER_VERTICAL
				| Gravity.LEFT);
		ModifyPass_newPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				25 * ImageAdaptive.Heightff);
		ModifyPass_newPassEdit.setTextColor(Color.argb(0xff, 0xe5, 0xf4,
				0xff));
		ModifyPass_newPassEdit
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ModifyPass_newPassEdit.setHint("请输入新密码");
		ModifyPass_newPassEdit.setHintTextColor(Color.argb(0xff, 0x60, 0x87,
				0xcf));
		
		ModifyPass_newPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				UserCentreActivity.this.setShow(UserCentreActivity.this.ModifyPass_newPassEdit,
					"请输入新密码,8-20位数字,字母或下划线组合", "", "", true,
					UserCentreActivity.this.ModifyPass_newPassEdit.getText().toString(), 1, 3, 20,
					WMEditSp.EyeVisible_mark);
			}
		});

		ModifyPassBgView.addView(ModifyPass_newPassEdit);
		
		
		ModifyPass_newPassEdit.setTransformationMethod_here(ModifyPassBgView,
				EyeFalseBmp, EyeTrueBmp);
		
		ModifyPass_newPassEdit.setAssociate_WMEditSp(ModifyPass_oldPassEdit);
		ModifyPass_oldPassEdit.setAssociate_WMEditSp(ModifyPass_newPassEdit);
		
		
		ModifyPass_newPassEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			} 
			
			@Override
			public void afterTextChanged(Editable editable) {
				int nSelStart = ModifyPass_newPassEdit.getSelectionStart();
				int nSelEnd = ModifyPass_newPassEdit.getSelectionEnd();
				String mString = editable.toString();
				if (!DataTobyte.check_AZaz09_(mString)) {
					if(nSelStart!=0){
						editable.delete(nSelStart - 1, nSelEnd);
						ModifyPass_newPassEdit.setTextKeepState(ModifyPass_newPassEdit
								.getEditableText());
						UserCentreActivity.this
								.setbottomHintTrue("密码只能由数字,字母或下划线组成");
					}
					
				} else {
					if (mString.length() > 20) {
						editable.delete(nSelStart - 1, nSelEnd);
						ModifyPass_newPassEdit.setTextKeepState(ModifyPass_newPassEdit
								.getEditableText());
						UserCentreActivity.this
								.setbottomHintTrue("超长了，请输入8-20位数字,字母或下划线组合");
					}
				}
			}
		});
	
		// 确认修改
		ModifyPass_deal = new Sprite(this);
		ModifyPass_deal.setLayout(1, 429 * ImageAdaptive.Widthff,
				397 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
		ModifyPassBgView.addView(ModifyPass_deal);
		// 找回密码
		ModifyPass_Phone_do = new Sprite(this);
		ModifyPass_Phone_do.setLayout(1, 729 * ImageAdaptive.Widthff,
				441 * ImageAdaptive.Heightff,
				217 * ImageAdaptive.Widthff, 39 * ImageAdaptive.Heightff);
		ModifyPass_Phone_do.setImageBitmap(ModifyPass_Phone_do_bmp1);
		ModifyPass_Phone_do.setPadding(0, (int) (8 * ImageAdaptive.Heightff), 0,
				(int) (8 * ImageAdaptive.Heightff));
		ModifyPassBgView.addView(ModifyPass_Phone_do);

		// 单击处理
		ModifyPassBgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_ModifyPassBgView();
			}
		});

		ModifyPass_content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拦截内容区的点击，避免关闭弹窗
			}
		});

		ModifyPass_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 获取相对控件的触摸坐标
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_ModifyPass_do();
						ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
					return false;
				}
				return true;
			}
		});

		ModifyPass_Phone_do.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 获取相对控件的触摸坐标
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyPass_Phone_do
							.setImageBitmap(ModifyPass_Phone_do_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						ModifyPass_Phone_do
								.setImageBitmap(ModifyPass_Phone_do_bmp1);
						remove_ModifyPassBgView();

						add_BindingPhone_Check(BindingPhoneAfter.SetPassword_mark);

						try {
							edit_Phone.setText("");
							edit_Code.setText("");
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						ModifyPass_Phone_do
								.setImageBitmap(ModifyPass_Phone_do_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyPass_Phone_do.setImageBitmap(ModifyPass_Phone_do_bmp1);
					return false;
				}
				return true;
			}
		});

	}

	// **************************************************
	
	public void initView_ModifyPass_Bitmap_Get(){
		ModifyPass_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_modify_pass_content_bg.png");
		ModifyPass_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_modify_pass.png");

		Bitmap ModifyPass_deal_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_srue_change.png");
		ModifyPass_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 0, 0, 281, 130);
		ModifyPass_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 281, 0, 281, 130);
		ModifyPass_deal_bmp1All.recycle();

		ModifyPass_deal_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_phone_find.png");
		ModifyPass_Phone_do_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 0, 0, 217, 23);
		ModifyPass_Phone_do_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifyPass_deal_bmp1All, 217, 0, 217, 23);
		ModifyPass_deal_bmp1All.recycle();
		
	}
	
	public void initView_ModifyPass_Bitmap_recycle() {
		ModifyPass_content_bg_bmp = ImageAdaptive
				.Recycle(ModifyPass_content_bg_bmp);
		ModifyPass_title_bmp = ImageAdaptive.Recycle(ModifyPass_title_bmp);

		ModifyPass_deal_bmp2 = ImageAdaptive.Recycle(ModifyPass_deal_bmp2);
		ModifyPass_deal_bmp1 = ImageAdaptive.Recycle(ModifyPass_deal_bmp1);

		ModifyPass_Phone_do_bmp1 = ImageAdaptive
				.Recycle(ModifyPass_deal_bmp1);
		ModifyPass_Phone_do_bmp2 = ImageAdaptive
				.Recycle(ModifyPass_deal_bmp1);
	}
	public void initView_ModifyPass_BitmapViewSet() {
		ModifyPass_content_bg.setImageBitmap(ModifyPass_content_bg_bmp);
		ModifyPass_title.setImageBitmap(ModifyPass_title_bmp);
		ModifyPass_deal.setImageBitmap(ModifyPass_deal_bmp1);
		ModifyPass_oldPassEdit.setAssociate_And_InitSelf();
		ModifyPass_newPassEdit.setAssociate_And_InitSelf();
	}

	public void add_ModifyPassBgView() {
		if (ModifyPassBgView == null) {
			initModifyPassBgView();
			ViewNodel_ModifyPass = new ViewNodel(ModifyPassBgView, new ViewNodel.OnClear() {
				@Override
				public boolean on_clear() {
					remove_ModifyPassBgView();
					return false;
				}
			});
		} else {
			// 弹窗已创建过，只需重新加载图片
			initView_ModifyPass_Bitmap_Get();
			initView_ModifyPass_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifyPass;
		ModifyPass_oldPassEdit.setText("");
		ModifyPass_newPassEdit.setText("");
		if (RelativeBg.indexOfChild(ModifyPassBgView) == -1) {
			RelativeBg.addView(ModifyPassBgView);
		}
	}
	
	public void remove_ModifyPassBgView() {
		if (ModifyPassBgView != null) {
			if (RelativeBg.indexOfChild(ModifyPassBgView)!=-1) {
				RelativeBg.removeView(ModifyPassBgView);
			}
			
			ViewNodel_now = null;
			initView_ModifyPass_Bitmap_recycle();
		}
	}

	public void deal_ModifyPass_do() {
		final  String passWord_old = ModifyPass_oldPassEdit.getEditableText().toString()
				.trim();

		if (passWord_old.equals("")) {
			WToast.makeText(UserCentreActivity.this, "原密码不能为空", 1, 2)
					.show();
		} else {
			final String	passWord_new = ModifyPass_newPassEdit
					.getEditableText().toString().trim();

			if (passWord_new.equals("")) {
				WToast.makeText(UserCentreActivity.this, "新密码不能为空", 1, 2)
						.show();
			} else {

				if (!DataTobyte.checkSimple(passWord_new)) {
					WToast.makeText(UserCentreActivity.this, "密码过于简单、易泄露", 0, 2).show();
				} else {
					if (!DataTobyte.check_AZaz09_(passWord_new)) {
						WToast.makeText(UserCentreActivity.this, "密码只能由数字,字母或下划线组成", 0, 2).show();
					} else {
						ProgressBarShow("正在向服务端提交您的请求...", true);

						new Thread() {
							@Override
							public void run() {
								String ResultString;
								try {
									recycleHttp();
									
									String pid = ImageAdaptive.get_pid();
									
									ResultString = deal_ModifyPass_do_get(pid, passWord_old, passWord_new);
									myLog.i("zddz",
											"--UserCentreActivity--deal_ModifyPass_do--ResultString-->>"
													+ ResultString);
									toMessage(ResultString, 100033, 1);
								} catch (Exception e) {
									toMessage("no_200", 100033, 0);

									e.printStackTrace();
									myLog.e("zddz",
											"--UserCentreActivity--deal_ModifyPass_do--HttpGetPostMain--Exception-->>"
													+ e);
								}
							}
						}.start();
					}
				}

			}
		}

	}

	/**
	 * <p>
	 * Description: 连接网络，提交修改密码请求，返回服务端结果
	 * </p>
	 * 
	 * @throws Exception
	 */
	public String deal_ModifyPass_do_get(String pid,String LastPwd,String NewPwd) throws Exception {
		String lastPwdParam = LastPwd == null ? "null" : URLEncoder.encode(LastPwd, "UTF-8");
		String newPwdParam = NewPwd == null ? "null" : URLEncoder.encode(NewPwd, "UTF-8");
		String url_send = "http://www.hall-server.example/MiniPhone/WebInterface/Mobile/UserPwd_Command.ashx?"
				+ "GetType=ResetUserPwdOther" + "&pid=" + pid
				+ "&LastPwd=" + lastPwdParam + "&NewPwd=" + newPwdParam + "&urlkey=URLKEY_PLACEHOLDER";

		myLog.i("zz",
				"--deal_ModifyPass_do_get--deal_getDuiHuanJiLuData_get--pid->>"
						+ pid);

		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);

		httpClient
				.getParams()
				.setIntParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT,
						15000);
		httpClient
				.getParams()
				.setIntParameter(CoreConnectionPNames.SO_TIMEOUT,
						15000);
		httpResponse = httpClient.execute(httpGet);
		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zz",
				"--deal_ModifyPass_do_get--deal_getDuiHuanJiLuData_get--getStatusCode-->>"
						+ num);

		String result;
		if (num == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz",
					"--deal_ModifyPass_do_get--deal_getDuiHuanJiLuData_get--result-->>"
							+ result);
		} else {
			result = "no_200";
		}
		return result;
	}
	
	// **************************************************
	
}
