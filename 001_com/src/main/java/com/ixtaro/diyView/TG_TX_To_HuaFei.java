/*
 * Shows a full-screen panel where the user enters a phone number twice and an amount, checks them,
 * and sends a cash-out request as an HTTP GET. The constructor loads bitmaps, some of them shared
 * through TG_Control, and then builds the child views, so `initBitmap` must run before `initView`.
 * The edit fields trim bad input as it is typed, and `deal_sure` checks all three fields again
 * before `deal_sure_do_net` starts a worker thread. That thread posts the reply through the
 * activity's handler to `deal_sure_do_net_back`, which parses the JSON with Gson. A true `status`
 * closes the panel through the control, and `recycle` frees only the bitmaps loaded here.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.ui.StartHallActivity;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Overrides `RemoveView` from `TG_Back_InterFace`, so a close request from the base type goes
 * through the same control path as the back button.
 */
public class TG_TX_To_HuaFei extends TG_Back_InterFace{
	
	ImageAdaptive mImageAdaptive;
	
	RelativeLayout ParentView;
	//所在的Activity
	StartHallActivity myStartHallActivity;
	public Context myContext;
	
	Drawable DrawableBg;
	
	/**
	 * This matrix is replaced in the constructor by the static `ImageAdaptive.mMatrixScale`, so
	 * `BgSprite` draws with the same scale as the rest of the screen.
	 */
	Matrix mMatrixScale = new Matrix();
	/**
	 * Turns on anti-aliasing and bitmap filtering when `BgSprite` draws scaled bitmaps, which
	 * smooths images that are enlarged or shrunk by `mMatrixScale`.
	 */
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	
	Bitmap titleBmp;
	Bitmap contentBgBmp;
	Bitmap back_bmp1,back_bmp2;
	Bitmap sure_bmp1,sure_bmp2;
	Bitmap TopBmp;
	
	TG_Control mTG_Control;
	
	/**
	 * The order matters: `initBitmap` fills `DrawableBg` and the button bitmaps that `initView`
	 * then uses. Calling them the other way round would give the buttons and background null
	 * images.
	 */
	public TG_TX_To_HuaFei(TG_Control mTG_Control_) {
		super(mTG_Control_.myStartHallActivity);
		mTG_Control = mTG_Control_;
		myStartHallActivity = mTG_Control_.myStartHallActivity;
		myContext = mTG_Control_.myStartHallActivity;
		mImageAdaptive = mTG_Control_.mImageAdaptive;
		ParentView = mTG_Control_.ParentView;
		mMatrixScale = ImageAdaptive.mMatrixScale;
		
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
		
		initBitmap();
		initView();
	}
	public void initBitmap(){
		titleBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_huafei_bg_title.png");
		DrawableBg = myStartHallActivity.DrawableBg;
		// `top_bg` is cached on the control, so the asset is decoded only the first time any panel
		// asks for it, and later panels reuse that bitmap.
		if (mTG_Control.top_bg == null) {
			mTG_Control.top_bg = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_top_bg.png");;
		}
		TopBmp = mTG_Control.top_bg;
		contentBgBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_huafei_bg.png");
		
		// The button bitmaps are copied from the control only after `setBackBmp()` runs, so the
		// buttons get whatever that call leaves on the control.
		mTG_Control.setBackBmp();
		back_bmp1 = mTG_Control.back_bmp1;
		back_bmp2 = mTG_Control.back_bmp2;
		
		mTG_Control.setsure_bmp();
		sure_bmp1 = mTG_Control.sure_bmp1;
		sure_bmp2 = mTG_Control.sure_bmp2;
	}
	
	
	/***
	 * 背景是全屏
	 * */
	Sprite back_button;
	Sprite sure_button;
	//电话号码、确定电话号码、充值金额
	WMEditSp MobileEdit,SureMobileEdit,ChargeValueEdit;
	public void initView(){
		setFocusable(true);
		setFocusableInTouchMode(true);

		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(
				ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		Params_this.leftMargin = 0;
		Params_this.topMargin = 0;
		setLayoutParams(Params_this);
		
		setBackgroundDrawable(DrawableBg);
		// The empty click listener makes the panel clickable, so taps on empty areas are consumed
		// here and do not reach views behind it in `ParentView`.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		mBgSprite = new BgSprite(myContext);
		// Positions and sizes are given in design units and multiplied by `Widthff`/`Heightff`.
		// For example, the back button starts 40 design units from the left, so at a factor of 1.5
		// it sits at 60 px.
		mBgSprite.setLayout(2, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		addView(mBgSprite);
		mBgSprite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		//背景图的关闭-->Sprite
		back_button = new Sprite(myContext);
		back_button.setLayout(2, 40*ImageAdaptive.Widthff, 0, 86*ImageAdaptive.Widthff, 70*ImageAdaptive.Heightff);
		back_button.setPadding((int) (8*ImageAdaptive.Widthff),0,(int) (8*ImageAdaptive.Widthff),0);
		back_button.setImageBitmap(back_bmp1);
		addView(back_button);
		// Press handling: DOWN arms the button and shows the pressed image. MOVE outside the view
		// disarms it. CANCEL also disarms it. UP restores the normal image and closes the panel
		// only if the button is still armed. Returning true on DOWN is what keeps the later MOVE
		// and UP events coming to this listener.
		back_button.setOnTouchListener(new OnTouchListener() {
			// The armed flag belongs to this listener instance, so the back and confirm buttons
			// track their presses separately.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					back_button.setImageBitmap(back_bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					back_button.setImageBitmap(back_bmp1);
					if (onTouch_decide) {
						RemoveView();
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// `getX`/`getY` are relative to the button, so the finger is inside while 0 ≤
					// x ≤ width and 0 ≤ y ≤ height.
					if (xx >= 0 && xx <= v.getWidth() 
							&& yy >= 0 && yy <= v.getHeight()) {
						//没事处理
					}else{
						onTouch_decide = false;
						back_button.setImageBitmap(back_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					back_button.setImageBitmap(back_bmp1);
					return false;
				}
				
				return true;
			}
		});
		
		//确认充值按钮-->Sprite
		sure_button = new Sprite(myContext);
		sure_button.setLayout(2, 448*ImageAdaptive.Widthff, 459*ImageAdaptive.Heightff, 236*ImageAdaptive.Widthff, 107*ImageAdaptive.Heightff);
		sure_button.setPadding((int) (8*ImageAdaptive.Widthff),0,(int) (8*ImageAdaptive.Widthff),0);
		sure_button.setImageBitmap(sure_bmp1);
		addView(sure_button);
		// Same press pattern as the back button, but a completed press runs `deal_sure`.
		sure_button.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					sure_button.setImageBitmap(sure_bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					sure_button.setImageBitmap(sure_bmp1);
					if (onTouch_decide) {
						deal_sure();
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() 
							&& yy >= 0 && yy <= v.getHeight()) {
						//没事处理
					}else{
						onTouch_decide = false;
						sure_button.setImageBitmap(sure_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					sure_button.setImageBitmap(sure_bmp1);
					return false;
				}
				
				return true;
			}
		});
		
		//手机号1EditText()
		MobileEdit = new WMEditSp(myContext);
		MobileEdit.setLayout(2, 472*ImageAdaptive.Widthff,
				150*ImageAdaptive.Heightff, 359*ImageAdaptive.Widthff, 55*ImageAdaptive.Heightff);
		MobileEdit.setPadding(0, 0, 0, 0);
		MobileEdit.setSingleLine();
		MobileEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		MobileEdit.setGravity(Gravity.CENTER);
		MobileEdit.setTextColor(Color.argb(255, 249, 239, 151));
		MobileEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff),0);
		addView(MobileEdit);
		// Tapping the field hands entry over to the activity's `setShow`, along with a prompt and
		// the field's current text.
		MobileEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(MobileEdit, 
						"请填充值手机号", "" , "", false,
						MobileEdit.getText().toString(),1,2,1000,true);
			}
		});
		MobileEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s,
					int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Text longer than 11 characters loses its last character. For example, "123456789012"
			// becomes "12345678901". Changing the Editable inside `afterTextChanged` calls the
			// watcher again, so longer text keeps being trimmed until it is 11 characters.
			public void afterTextChanged(Editable editable) {
				String value_str = editable.toString();
				if (value_str != null) {
					if(value_str.length()>11){
						try {
							int nSelEnd = editable.toString().length();
							if(nSelEnd>0){
								editable.delete(nSelEnd-1,nSelEnd);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// Shows the limit hint and copies the trimmed text to the activity's own
						// input.
						myStartHallActivity.setbottomHintTrue("手机号码长度不能超过11位");
						myStartHallActivity.setEditTextTrue(editable.toString());
					}
				}
			}
		});
		
		//手机号2EditText(确认)
		SureMobileEdit = new WMEditSp(myContext);
		SureMobileEdit.setLayout(2, 472*ImageAdaptive.Widthff,
				226*ImageAdaptive.Heightff, 359*ImageAdaptive.Widthff, 55*ImageAdaptive.Heightff);
		SureMobileEdit.setPadding(0, 0, 0, 0);
		SureMobileEdit.setSingleLine();
		SureMobileEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		SureMobileEdit.setGravity(Gravity.CENTER);
		SureMobileEdit.setTextColor(Color.argb(255, 249, 239, 151));
		SureMobileEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff),0);
		addView(SureMobileEdit);
		SureMobileEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(SureMobileEdit, 
						"请确认手机号", "" , "", false,
						SureMobileEdit.getText().toString(),1,2,1000,true);
			}
		});
		// Same 11-character limit as the first phone field, so the two entries can be compared in
		// `deal_sure`.
		SureMobileEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s,
					int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable editable) {
				String value_str = editable.toString();
				if (value_str != null) {
					if(value_str.length()>11){
						try {
							int nSelEnd = editable.toString().length();
							if(nSelEnd>0){
								editable.delete(nSelEnd-1,nSelEnd);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						myStartHallActivity.setbottomHintTrue("手机号码长度不能超过11位");
						myStartHallActivity.setEditTextTrue(editable.toString());
					}
				}
			}
		});
		
		//充值金额EditText
		ChargeValueEdit = new WMEditSp(myContext);
		ChargeValueEdit.setLayout(2, 472*ImageAdaptive.Widthff,
				304*ImageAdaptive.Heightff, 231*ImageAdaptive.Widthff, 55*ImageAdaptive.Heightff);
		ChargeValueEdit.setPadding(0, 0, 0, 0);
		ChargeValueEdit.setSingleLine();
		ChargeValueEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		ChargeValueEdit.setGravity(Gravity.CENTER);
		ChargeValueEdit.setTextColor(Color.argb(255, 249, 239, 151));
		ChargeValueEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff),0);
		addView(ChargeValueEdit);
		ChargeValueEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(ChargeValueEdit, 
						"请填充值金额", "" , "", false,
						ChargeValueEdit.getText().toString(),1,2,1000,true);
			}
		});
		ChargeValueEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s,
					int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Empty text counts as 0, and text that cannot be parsed leaves `value` at 0, so
			// neither case is trimmed. The limit is `NowAmount` capped at 1000. For example, with
			// `NowAmount` 350, typing "3500" gives 3500 > 350, so the last digit is deleted and
			// "350" remains. With `NowAmount` 5000, the limit is 1000.
			public void afterTextChanged(Editable editable) {
					String value_str = editable.toString();
					if(value_str.equals("")){
						value_str = "0";
					}
					
					int value = 0;
					try {
						value = Integer.parseInt(value_str);
					} catch (NumberFormatException e1) {
						e1.printStackTrace();
					}
					int max = mTG_Control.TG_Infor_here.NowAmount;
					if (mTG_Control.TG_Infor_here.NowAmount > 1000) {
						max = 1000;
					}
					if (value > max) {
						try {
							int nSelEnd = editable.toString().length();
							if(nSelEnd>0){
								editable.delete(nSelEnd-1,nSelEnd);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						myStartHallActivity.setbottomHintTrue("提现金额上线为"+ max);
						myStartHallActivity.setEditTextTrue(editable.toString());
					}else if (value < 0) {
						ChargeValueEdit.setText("");
						myStartHallActivity.setbottomHintTrue("提现金额不能小于0");
						myStartHallActivity.setEditTextTrue("");
					}
			}
		});
		
	}
	
	/**
	 * Checks run in a fixed order: phone not empty, phone 11 characters, confirmation not empty,
	 * confirmation equal to phone, amount not empty, amount an integer, amount above 0, amount
	 * within the limit. The first failure shows a toast and returns, so the network call happens
	 * only when every check passes.
	 */
	public void deal_sure(){
		String MobileEdit_str = MobileEdit.getText().toString();
		if (MobileEdit_str == null || MobileEdit_str.equals("")) {
			myStartHallActivity.WToast.makeText(myStartHallActivity, "手机号码不能为空", 11, 2).show();
			return;
		}
		if (MobileEdit_str.length() != 11) {
			myStartHallActivity.WToast.makeText(myStartHallActivity, "手机号码长度应为11位", 11, 2).show();
			return;
		}
		
		String SureMobileEdit_str =SureMobileEdit.getText().toString();
		if (SureMobileEdit_str == null || SureMobileEdit_str.equals("")) {
			myStartHallActivity.WToast.makeText(myStartHallActivity, "确认手机号码不能为空", 11, 2).show();
			return;
		}
		if (!SureMobileEdit_str.equals(MobileEdit_str)) {
			myStartHallActivity.WToast.makeText(myStartHallActivity, "两次手机号码不一致", 11, 2).show();
			return;
		}
		
		String ChargeValueEditstr = ChargeValueEdit.getText().toString();
		if (ChargeValueEditstr == null || ChargeValueEditstr.equals("")) {
			myStartHallActivity.WToast.makeText(myStartHallActivity, "提现金额不能为空", 11, 2).show();
			return;
		}
		int value = 0;
		try {
			value = Integer.parseInt(ChargeValueEditstr);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			myStartHallActivity.WToast.makeText(myStartHallActivity, "提现金额输入不对", 11, 2).show();
			return;
		}
		// Zero is rejected here even though the amount watcher lets it stand while typing.
		if (value <= 0) {
			myStartHallActivity.WToast.makeText(myStartHallActivity, "提现金额不能小于0", 11, 2).show();
			return;
		}else{
			// Uses the same cap as the amount watcher, worked out again from the current
			// `NowAmount` when the user submits.
			int max = mTG_Control.TG_Infor_here.NowAmount;
			if (mTG_Control.TG_Infor_here.NowAmount > 1000) {
				max = 1000;
			}
			if (value > max) {
				myStartHallActivity.WToast.makeText(myStartHallActivity, "提现金额上线为"+ max, 11, 2).show();		
				return;
			}else{
				deal_sure_do_net(MobileEdit_str,value);
			}
		}
	}
	/**
	 * 执行到这里,就可以进行网络通讯了,提交话费提现请求
	 * */
	public void deal_sure_do_net(final String mobile, final int value){
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...",true);
		new Thread(){
			public void run() {
				try {
					
					// `recycleHttp` is called on the activity before each request is sent.
					myStartHallActivity.recycleHttp();
					
					String pid = ImageAdaptive.get_pid();
					String url_prefix = "http://www.game-hall.example/MiniPhone/WebInterface";
					String url_send = url_prefix+""
							+ "/Mobile/Activity/UserExtend_Command.ashx?"
							+ "GetType=UserMobileCash"
							+ "&pid=" + pid
							+ "&CashMoney=" + value
							+ "&MobilePhone=" + URLEncoder.encode(mobile, "UTF-8")
							+ "&urlkey=YOUR_URL_KEY";
					// The reply is passed to `deal_sure_do_net_back` by posting to the activity's
					// handler, so the toasts and view removal run on that handler's thread rather
					// than on this worker.
					final String ResultString = myStartHallActivity.deal_send_net_get(url_send);
					myLog.i("zddz_001", "--TG_Control--get_TGRecord_data_net--ResultString-->>"+ResultString);
					if (myStartHallActivity.mHandler != null) {
						Runnable mRunnable = new Runnable() {
							@Override
							public void run() {
								deal_sure_do_net_back(ResultString);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				} catch (Exception e) {
					e.printStackTrace();
					myLog.e("zddz_001", "--TG_Control--get_TGRecord_data_net--Exception-->>"+e);
					
					// On any exception, an empty string is posted, which the callback treats as a
					// failed request.
					if (myStartHallActivity != null && myStartHallActivity.mHandler != null) {
						Runnable mRunnable = new Runnable() {
							@Override
							public void run() {
								deal_sure_do_net_back("");
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}
			}
		}.start();
	}
	/**
	 * Null, empty and "no_200" all count as a failed request. Any other reply is parsed, and parse
	 * errors are caught and shown as a toast. The progress bar is dismissed on both paths.
	 */
	public void deal_sure_do_net_back(String back_str){
		if (back_str != null && !back_str.equals("no_200") && !back_str.equals("")) {
			try {
				parseJson_HuaFei(back_str);
			} catch (Exception e) {
				e.printStackTrace();
				myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();	
			}
			myStartHallActivity.ProgressBarDismiss();
		}else{
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据请求失败", 11, 1).show();
			myStartHallActivity.ProgressBarDismiss();
		}
	}
	
	public void parseJson_HuaFei(String jsonData){
		// A bare object is wrapped so that it parses as a list. For example, {"status":true}
		// becomes [{"status":true}].
		if(!jsonData.startsWith("[")){
			jsonData = "[" + jsonData + "]";
		}
		myLog.i("zddz_001", "--TG_TX_To_HuaFei--parseJson_HuaFei--jsonData_new-->>" + jsonData);
		
		Type listType = new TypeToken<ArrayList<TX_HuaFei_Data>>(){}.getType(); 
		Gson gson = new Gson(); 
		ArrayList<TX_HuaFei_Data> mVipBackDataList_aa = null;
		try {
			mVipBackDataList_aa = gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only the first element is used. A true `status` closes the panel, and the server's
		// `HintInfo` text is shown as a toast either way.
		if (mVipBackDataList_aa != null && mVipBackDataList_aa.size() > 0) {
			myLog.e("zddz_001","--TG_TX_To_HuaFei--parseJson_HuaFei--SignDataItem_list.size()-->>" + mVipBackDataList_aa.size());
			TX_HuaFei_Data mTG_Infor = mVipBackDataList_aa.get(0);			
			if (mTG_Infor.status) {
				RemoveView();
			}
			myStartHallActivity.WToast.makeText(myStartHallActivity, mTG_Infor.HintInfo, 11, 1).show();
		}else{
			myLog.e("zddz_001","--TG_TX_To_HuaFei--parseJson_HuaFei--解析失败-->>");
			myLog.e("zddz_001","--TG_TX_To_HuaFei--parseJson_HuaFei--解析失败-->>");
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();	
		}
	}
	
	

	/**
	 * `indexOfChild` returns -1 only when this panel is not yet a child, so calling this more than
	 * once does not add the panel twice.
	 */
	public void addView(){
		if (ParentView != null && ParentView.indexOfChild(TG_TX_To_HuaFei.this) == -1) {
			ParentView.addView(TG_TX_To_HuaFei.this);
		}
	}
	@Override
	public void RemoveView(){
		mTG_Control.remove_TG_TX_To_HuaFei();
	}
	/**
	 * Recycles only `titleBmp` and `contentBgBmp`, which this class loaded. `TopBmp` and the
	 * button bitmaps come from the control and are left alone. Assigning the return value of
	 * `ImageAdaptive.Recycle` back to each field replaces its reference.
	 */
	public void recycle(){
		titleBmp = ImageAdaptive.Recycle(titleBmp);
		contentBgBmp = ImageAdaptive.Recycle(contentBgBmp);
		myStartHallActivity = null;
		myContext = null;
		mImageAdaptive = null;
		ParentView = null;
		mTG_Control = null;
	}
	
	BgSprite mBgSprite;
	/**
	 * Draws the top strip, the title and the content background in design coordinates, scaled by
	 * the shared matrix. Each bitmap is skipped if it is null, for example after `recycle`.
	 */
	class BgSprite extends Sprite{
		//背景是全屏
		Rect bounds = new Rect();
		public BgSprite(Context context) {
			super(context);
			bounds.set(0, 0,ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		}
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			// `save`/`restore` undo the `concat`, so the scaling does not carry over to later
			// drawing on this canvas.
			canvas.save();
			canvas.concat(mMatrixScale);
			canvas.setDrawFilter(mPaintFlagsDrawFilter);
			
			
			if (TopBmp != null) {
				canvas.drawBitmap(TopBmp, 0, 0,null);
			}
			
			//画标题
			if (titleBmp != null) {
				// (470, 11) and (90, 76) are in unscaled design units, and `mMatrixScale` maps
				// them to screen pixels.
				canvas.drawBitmap(titleBmp, 470, 11,null);
			}
			
			//内容底
			if (contentBgBmp != null) {
				canvas.drawBitmap(contentBgBmp, 90, 76,null);
			}
			
			canvas.restore();
		}
	}
}
