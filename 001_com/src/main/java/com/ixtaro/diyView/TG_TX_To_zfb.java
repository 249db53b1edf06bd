/*
 * Full-screen form that collects a withdrawal amount, a second-level password, an Alipay account,
 * a payee name and a phone number, checks them and sends them to a server. The constructor loads
 * bitmaps through initBitmap before initView builds the sprites and edit fields, because the
 * buttons are created with those bitmaps. addView must run before any input is checked, since it
 * sets TX_Max, the cap read by the amount field's watcher and by deal_sure. A confirm tap runs
 * deal_sure, then deal_sure_do_net on a worker thread, then deal_sure_do_net_back and
 * parseJson_HuaFei through the activity's mHandler.
 */
package com.ixtaro.diyView;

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

public class TG_TX_To_zfb extends TG_Back_InterFace{

	// 层主类
	TG_Control mTG_Control;
	/**
	 * The Matrix made here is replaced in the constructor by ImageAdaptive's shared scale matrix,
	 * which BgSprite concatenates onto its canvas when drawing.
	 */
	Matrix mMatrixScale = new Matrix();  
	
	StartHallActivity myStartHallActivity; 
	public Context myContext;
	ImageAdaptive mImageAdaptive;
	RelativeLayout ParentView;	
	/**
	 * Built once in the constructor and set on the canvas in BgSprite.onDraw, so scaled bitmaps
	 * are drawn with antialiasing and bitmap filtering.
	 */
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	// 标题图片
	Bitmap titleBmp;
	Drawable DrawableBg;
	Bitmap TopBmp;
	// 整体背景
	Bitmap contentBgBmp;
	Sprite back_button;	
	Bitmap back_bmp1;
	Bitmap back_bmp2;
	
	Sprite sure_button;	
	Bitmap sure_bmp1;
	Bitmap sure_bmp2;	
	BgSprite mBgSprite;
	
	// 可提金额上限
	TextSprite TX_MaxTextSpr;
	WMEditSp TXEdit;
	WMEditSp ErJiEdit;
	WMEditSp ZfbAccountEdit;
	WMEditSp ZfbNameEdit;
	WMEditSp ZfbPhoneEdit;
	/**
	 * Upper bound for the amount, set by addView from the current amount capped at 1000. It stays
	 * 0 until addView runs, so before that every positive amount is rejected.
	 */
	int TX_Max;
	
	public TG_TX_To_zfb(TG_Control TG_Control_){
		super(TG_Control_.myStartHallActivity);
		mTG_Control = TG_Control_;		
		myStartHallActivity = TG_Control_.myStartHallActivity;
		myContext = TG_Control_.myStartHallActivity;
		mImageAdaptive = TG_Control_.mImageAdaptive;
		ParentView = TG_Control_.ParentView;
		
		mMatrixScale = ImageAdaptive.mMatrixScale;
		
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		// initBitmap must come first: initView hands back_bmp1 and sure_bmp1 to the buttons, and
		// those fields are only filled by initBitmap.
		initBitmap();
		initView();
	}
	
	public void initBitmap(){	
		
		titleBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_zfb_title.png"); 
		
		DrawableBg = myStartHallActivity.DrawableBg;
		
		// The top bitmap is cached on mTG_Control, so it loads only the first time and later
		// screens reuse the same object.
		if(mTG_Control.top_bg == null){
			mTG_Control.top_bg = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_top_bg.png");
		}
		TopBmp = mTG_Control.top_bg;
		
		contentBgBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_zfb_bg.png"); 
		
		
		// setBackBmp and setsure_bmp fill mTG_Control's button bitmaps, so they must run before
		// those fields are copied here.
		mTG_Control.setBackBmp();
		back_bmp1 = mTG_Control.back_bmp1;
		back_bmp2 = mTG_Control.back_bmp2;
		
		mTG_Control.setsure_bmp();
		sure_bmp1 = mTG_Control.sure_bmp1;
		sure_bmp2 = mTG_Control.sure_bmp2;
		
	}
		
	public void initView(){
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		RelativeLayout.LayoutParams Params_this = 
				new RelativeLayout.LayoutParams(
						ImageAdaptive.targetWidth,
						ImageAdaptive.targetHeight);
		Params_this.leftMargin = 0;
		Params_this.topMargin = 0;
		this.setLayoutParams(Params_this);			
		this.setBackgroundDrawable(DrawableBg);
		// The empty listener makes the layer clickable, so taps on empty space are consumed here
		// and do not reach views underneath.
		this.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {					
			}
		});
		
		mBgSprite = new BgSprite(myContext);
		mBgSprite.setLayout(2,
				0, 
				0,
				ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight);
		this.addView(mBgSprite);	
		mBgSprite.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {	
			}
		});
		
		back_button = new Sprite(myContext);
		// Positions and sizes are in design pixels multiplied by ImageAdaptive's Widthff and
		// Heightff factors, so the layout scales with the screen.
		back_button.setLayout(2, 
				40*ImageAdaptive.Widthff,
				0, 
				86*ImageAdaptive.Widthff, 
				70*ImageAdaptive.Heightff);
		back_button.setPadding((int)(ImageAdaptive.Widthff*8),0, (int)(ImageAdaptive.Widthff*8), 0);
		back_button.setImageBitmap(back_bmp1);  
		this.addView(back_button);
		back_button.setOnTouchListener(new View.OnTouchListener() {			
			// Stays true from the press until the finger leaves the button or the gesture is
			// cancelled. A release closes the form only while it is still true, so dragging off
			// the button and letting go does nothing.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)   
		        {
					onTouch_decide = true;
		           back_button.setImageBitmap(back_bmp2);
		        }  
				else if (event.getAction() == MotionEvent.ACTION_UP)   
		        {   
					back_button.setImageBitmap(back_bmp1);
					if(onTouch_decide){
						RemoveView();
					}		
		        }  
				else if (event.getAction() == MotionEvent.ACTION_MOVE)   
				{
					// Once the finger is outside the view bounds, the button returns to its normal
					// image and the listener returns false. A later ACTION_UP resets the image
					// again, but onTouch_decide is false, so RemoveView is skipped.
					if( !((xx >= 0) && (xx <= v.getWidth())
			        		&& (yy >= 0) && (yy <= v.getHeight())) ){
		        		onTouch_decide = false; 
		        		back_button.setImageBitmap(back_bmp1);
		        		return false;
		        	}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)   
				{
					onTouch_decide = false; 
					back_button.setImageBitmap(back_bmp1);
					return false;
				}
				return true;
			}
		});  
		
		sure_button = new Sprite(myContext);
		sure_button.setLayout(2, 
				449*ImageAdaptive.Widthff,
				493*ImageAdaptive.Heightff, 
				236*ImageAdaptive.Widthff, 
				107*ImageAdaptive.Heightff);
		sure_button.setPadding((int)(ImageAdaptive.Widthff*8),0, (int)(ImageAdaptive.Widthff*8), 0);
		sure_button.setImageBitmap(sure_bmp1);  
		this.addView(sure_button);
		// Same press, drag-off and release logic as the back button, but a completed tap runs
		// deal_sure.
		sure_button.setOnTouchListener(new View.OnTouchListener() {			
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)   
		        {
					onTouch_decide = true;
					sure_button.setImageBitmap(sure_bmp2);
		        }  
				else if (event.getAction() == MotionEvent.ACTION_UP)   
		        {   
					sure_button.setImageBitmap(sure_bmp1);
					if(onTouch_decide){
						deal_sure();
					}		
		        }  
				else if (event.getAction() == MotionEvent.ACTION_MOVE)   
				{
					if( !((xx >= 0) && (xx <= v.getWidth())
			        		&& (yy >= 0) && (yy <= v.getHeight())) ){
		        		onTouch_decide = false; 
		        		sure_button.setImageBitmap(sure_bmp1);
		        		return false;
		        	}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)   
				{
					onTouch_decide = false; 
					sure_button.setImageBitmap(sure_bmp1);
					return false;
				}
				return true;
			}
		});  
		
		TX_MaxTextSpr = new TextSprite(myContext);
		TX_MaxTextSpr.setLayout(2,
				512*ImageAdaptive.Widthff, 
				117*ImageAdaptive.Heightff,
				136*ImageAdaptive.Widthff, 
				42*ImageAdaptive.Heightff);
		TX_MaxTextSpr.setPadding(0, 0, 0, 0);
		TX_MaxTextSpr.setSingleLine();
		TX_MaxTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		TX_MaxTextSpr.setGravity(Gravity.CENTER);
		TX_MaxTextSpr.setTextColor(Color.argb(255, 112, 47, 25));
		TX_MaxTextSpr.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff), 0);
		this.addView(TX_MaxTextSpr);	 
		
		
		TXEdit = new WMEditSp(myContext);
		TXEdit.setLayout(2,
				512*ImageAdaptive.Widthff, 
				172*ImageAdaptive.Heightff,
				173*ImageAdaptive.Widthff, 
				42*ImageAdaptive.Heightff);
		TXEdit.setPadding(0, 0, 0, 0);
		TXEdit.setSingleLine();
		TXEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		TXEdit.setGravity(Gravity.CENTER);
		TXEdit.setTextColor(Color.argb(255, 249, 239, 151));
		TXEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff), 0);
		this.addView(TXEdit);	
		
		// Tapping the field passes the field and its current text to the activity's setShow, which
		// hosts the editing. This call has one more boolean argument than the other four fields'
		// calls.
		TXEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {			
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(TXEdit, "请填需要的提现金额",
						"", "", false, TXEdit.getText().toString(),
						1,2,1000,true);
			}
		});		
		
		TXEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				
				// Empty text counts as 0. Text that fails to parse also leaves value at 0, so
				// neither branch below runs for it.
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
				// Example: TX_Max is 500 and the text goes from "50" to "501". Since 501 > 500,
				// the last character is deleted, leaving "50", and the activity shows the cap and
				// gets the corrected text. The delete fires this watcher again with "50", which
				// passes.
				if(value > TX_Max){
					try {
						int nSelEnd = editable.toString().length();
						if (nSelEnd > 0) {//判断是否有输入字符
							editable.delete(nSelEnd - 1, nSelEnd);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					myStartHallActivity.setbottomHintTrue("提现金额上线为"+TX_Max);
					myStartHallActivity.setEditTextTrue(editable.toString());
					
				}
				else if(value < 0){
					TXEdit.setText("");
					myStartHallActivity.setbottomHintTrue("提现金额不能小于0");
					myStartHallActivity.setEditTextTrue("");
				}
			}
		});
		
		
		ErJiEdit = new WMEditSp(myContext);
		ErJiEdit.setLayout(2,
				512*ImageAdaptive.Widthff, 
				224*ImageAdaptive.Heightff,
				173*ImageAdaptive.Widthff, 
				42*ImageAdaptive.Heightff);
		ErJiEdit.setPadding(0, 0, 0, 0);
		ErJiEdit.setSingleLine();
		ErJiEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		ErJiEdit.setGravity(Gravity.CENTER);
		ErJiEdit.setTextColor(Color.argb(255, 249, 239, 151));
		ErJiEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff), 0);
		this.addView(ErJiEdit);	
		
		// The password, account, name and phone fields all forward to setShow in the same way,
		// each with its own hint and its current text.
		ErJiEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(ErJiEdit, "请填写二级密码",
						"", "", ErJiEdit.getText().toString(),
						1,1,1000,true);
			}
		});
		
		
		ZfbAccountEdit = new WMEditSp(myContext);
		ZfbAccountEdit.setLayout(2,
				512*ImageAdaptive.Widthff, 
				276*ImageAdaptive.Heightff,
				348*ImageAdaptive.Widthff, 
				42*ImageAdaptive.Heightff);
		ZfbAccountEdit.setPadding(0, 0, 0, 0);
		ZfbAccountEdit.setSingleLine();
		ZfbAccountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		ZfbAccountEdit.setGravity(Gravity.CENTER);
		ZfbAccountEdit.setTextColor(Color.argb(255, 249, 239, 151));
		ZfbAccountEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff), 0);
		this.addView(ZfbAccountEdit);	
		
		ZfbAccountEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(ZfbAccountEdit, "请填支付宝帐号",
						"", "", ZfbAccountEdit.getText().toString(),
						1,1,1000,true);
			}
		});
		
		
		ZfbNameEdit = new WMEditSp(myContext);
		ZfbNameEdit.setLayout(2,
				512*ImageAdaptive.Widthff, 
				328*ImageAdaptive.Heightff,
				173*ImageAdaptive.Widthff, 
				42*ImageAdaptive.Heightff);
		ZfbNameEdit.setPadding(0, 0, 0, 0);
		ZfbNameEdit.setSingleLine();
		ZfbNameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		ZfbNameEdit.setGravity(Gravity.CENTER);
		ZfbNameEdit.setTextColor(Color.argb(255, 249, 239, 151));
		ZfbNameEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff), 0);
		this.addView(ZfbNameEdit);	
		
		ZfbNameEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(ZfbNameEdit, "请填支付宝姓名",
						"", "", ZfbNameEdit.getText().toString(),
						1,1,1000,true);
			}
		});
		
		
		ZfbPhoneEdit = new WMEditSp(myContext);
		ZfbPhoneEdit.setLayout(2,
				512*ImageAdaptive.Widthff, 
				380*ImageAdaptive.Heightff,
				348*ImageAdaptive.Widthff, 
				42*ImageAdaptive.Heightff);
		ZfbPhoneEdit.setPadding(0, 0, 0, 0);
		ZfbPhoneEdit.setSingleLine();
		ZfbPhoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33*ImageAdaptive.Heightff);
		ZfbPhoneEdit.setGravity(Gravity.CENTER);
		ZfbPhoneEdit.setTextColor(Color.argb(255, 249, 239, 151));
		ZfbPhoneEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff), 0);
		this.addView(ZfbPhoneEdit);	
		
		ZfbPhoneEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				myStartHallActivity.setShow(ZfbPhoneEdit, "请填手机号码",
						"", "", ZfbPhoneEdit.getText().toString(),
						1,5,1000,true);
			}
		});
		
		
		
	}
	
	/**
	 * The checks run in a fixed order, and the first failure shows one toast and returns. A
	 * request is sent only when every field passes.
	 */
	public void deal_sure(){
		String TXEdit_str = TXEdit.getText().toString();
		int value = 0;
		try {
			// Empty text also throws NumberFormatException here, so a blank amount gets the "input
			// wrong" toast, not the "below zero" one.
			value = Integer.parseInt(TXEdit_str);
		} catch (NumberFormatException e1) {			
			e1.printStackTrace();
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"提现金额输入不对",11,2).show();	
			return;
		}
		
		// Zero is rejected here, even though the watcher accepts it while typing.
		if(value <= 0){
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"提现金额不能小于0",11,2).show();	
			return;
		}
		
		if(value > TX_Max){
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"提现金额上线为"+TX_Max,11,2).show();	
			return;
		}
		
		// The trimmed text is both checked and sent, so a field holding only spaces counts as
		// empty.
		String ErJiEdit_str = ErJiEdit.getText().toString().trim();
		if(ErJiEdit_str != null && !ErJiEdit_str.equals("")){
			
		}
		else{
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"二级密码不能为空",11,2).show();	
			return;
		}
		
		String ZfbAccountEdit_str = ZfbAccountEdit.getText().toString().trim();
		if(ZfbAccountEdit_str != null && !ZfbAccountEdit_str.equals("")){
			
		}
		else{
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"支付宝帐号不能为空",11,2).show();	
			return;
		}
		
		String ZfbNameEdit_str = ZfbNameEdit.getText().toString().trim();
		if(ZfbNameEdit_str != null && !ZfbNameEdit_str.equals("")){
			
		}
		else{
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"支付宝收款人姓名不能为空",11,2).show();	
			return;
		}
		
		String ZfbPhoneEdit_str = ZfbPhoneEdit.getText().toString().trim();
		if(ZfbPhoneEdit_str != null && !ZfbPhoneEdit_str.equals("")){
			
		}
		else{
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"手机号码不能为空",11,2).show();	
			return;
		}
		
		// Only trimmed, validated values reach the network step, and the amount is already parsed
		// to int.
		deal_sure_do_net(value, ErJiEdit_str, ZfbAccountEdit_str, ZfbNameEdit_str, ZfbPhoneEdit_str);
	}
	
	public void deal_sure_do_net(final int tx_value, 
			final String ErJi,final String ZhiFubao,final String name, final String ZfbPhoneEdit_str){
		// 弹出进度
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...",true);
		new Thread(){							
			public void run(){
				
				try{
					
					myStartHallActivity.recycleHttp();
					
					String pid = ImageAdaptive.get_pid();
					String url_prefix = "http://www.game-hall.example/MiniPhone/WebInterface" + "/Mobile/Activity/UserExtend_Command.ashx?";
					// The four text values are URL-encoded as UTF-8, so spaces, '&' and non-ASCII
					// names cannot break the query. The int amount and pid are appended without
					// encoding.
					String url_send = 
							url_prefix + 
							"GetType=UserAlipayCash"+
							"&pid="+pid+
							"&CashMoney="+tx_value+
							"&SafelyPassWord="+URLEncoder.encode(ErJi, "UTF-8")+
							"&AlipayNum="+URLEncoder.encode(ZhiFubao, "UTF-8")+
							"&RealName="+URLEncoder.encode(name, "UTF-8")+
							"&MobilePhone="+URLEncoder.encode(ZfbPhoneEdit_str, "UTF-8")+
							"&urlkey=YOUR_URL_KEY";
					
					// deal_send_net_get blocks this worker thread. The result is then posted
					// through mHandler, so the UI is updated on the handler's thread and not here.
					// If mHandler is null, no result is delivered.
					final String ResultString = myStartHallActivity.deal_send_net_get(url_send);
					myLog.i("zddz_001", "--TG_TX_To_zfb--deal_sure_do_net--ResultString-->>"+ResultString);
					if(myStartHallActivity.mHandler != null){
						Runnable mRunnable = new Runnable() {
							public void run() {
								deal_sure_do_net_back(ResultString);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				
				}catch(Exception e){
					// Any failure, including encoding or network errors, is turned into an empty
					// string. deal_sure_do_net_back treats that as a failed request and dismisses
					// the progress dialog.
					e.printStackTrace();
					myLog.e("zddz_001", "--TG_TX_To_zfb--deal_sure_do_net--Exception-->>"+e);
					if(myStartHallActivity != null && myStartHallActivity.mHandler != null){
						Runnable mRunnable = new Runnable() {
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
	
	public void deal_sure_do_net_back(String back_str){
		// null, an empty string and "no_200" all count as a failed request. In that case the
		// progress dialog is dismissed here and the method returns early.
		if(back_str == null || back_str.equals("no_200") || back_str.equals("")){
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					"数据请求失败",11,
					1).show();
			myStartHallActivity.ProgressBarDismiss();
			return;
		}	
		
		try {

			// parseJson_HuaFei catches Gson errors itself. This catch only handles other
			// exceptions, such as a null element in the parsed list.
			parseJson_HuaFei(back_str);
			
		} catch (Exception e) {
			e.printStackTrace();
			myStartHallActivity.WToast.makeText(myStartHallActivity, 
					"数据解析失败", 5000, 
					1).show();
		}
		
		// Reached after a parse attempt, whether it succeeded or threw, so the dialog is closed in
		// every path after a non-empty reply.
		myStartHallActivity.ProgressBarDismiss();
	}
	
	public void parseJson_HuaFei(String jsonData){
		
		// Gson is asked for a list, so a reply holding a single object is wrapped first. For
		// example, {"status":true} becomes [{"status":true}].
		if(!jsonData.startsWith("["))
		{
			jsonData="[" + jsonData + "]";
		}
		myLog.i("zddz_001", "--TG_TX_To_zfb--parseJson_HuaFei--jsonData_new-->>"+jsonData);
		Type listType = new TypeToken< ArrayList<TX_HuaFei_Data> >(){}.getType();

		Gson gson = new Gson();  
		ArrayList<TX_HuaFei_Data> mVipBackDataList_aa = null;
		try {
			mVipBackDataList_aa = gson.fromJson(jsonData, listType);
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}	
		
		// The list is null when Gson failed, since those exceptions are caught above. A reply of
		// "[]" gives an empty list. Both cases lead to the parse-failure toast.
		if(mVipBackDataList_aa != null && mVipBackDataList_aa.size() >0){
			myLog.e("zddz_001", "--TG_TX_To_zfb--parseJson_HuaFei--SignDataItem_list.size()-->>"+
					mVipBackDataList_aa.size());
			
			// Only the first element is used. A true status closes the form, and HintInfo is shown
			// whether or not the status is true.
			TX_HuaFei_Data mTG_Infor = mVipBackDataList_aa.get(0);
			if(mTG_Infor.status){
				RemoveView();
			}
			// 提示
			myStartHallActivity.WToast.makeText(myStartHallActivity,
					mTG_Infor.HintInfo,
					11,
					1).show();			
			
		}
		else{
			myLog.e("zddz_001", "--TG_TX_To_zfb--parseJson_HuaFei--解析失败-->>");
			myLog.e("zddz_001", "--TG_TX_To_zfb--parseJson_HuaFei--解析失败-->>");
			
			myStartHallActivity.WToast.makeText(myStartHallActivity, 
					"数据解析失败", 5000, 
					1).show();
		}
	}
	
	public void addView(){
		if(ParentView != null){
			
			// Example: NowAmount 2500 gives TX_Max 1000, and NowAmount 300 gives 300. The label is
			// updated on every call, even when the view is already attached.
			TX_Max = mTG_Control.TG_Infor_here.NowAmount;
			if(mTG_Control.TG_Infor_here.NowAmount > 1000){
				TX_Max = 1000;
			}
			TX_MaxTextSpr.setText(TX_Max+"");

			// Android throws if a view that already has a parent is added again, so the view is
			// attached only when ParentView does not already contain it.
			if(ParentView.indexOfChild(this) == -1){
				ParentView.addView(this);
			}		
		}
	}
	
	@Override
	public void RemoveView(){
		
		// Detaching is left to mTG_Control, which is passed this screen's removal through
		// remove_TG_TX_To_zfb.
		mTG_Control.remove_TG_TX_To_zfb();
	}
	
	public void recycle(){
		
		// Only the two bitmaps this class loaded itself are recycled. The top and button bitmaps
		// came from mTG_Control and are left alone. Because ParentView is nulled below, a later
		// addView does nothing.
		titleBmp = ImageAdaptive.Recycle(titleBmp);
		contentBgBmp = ImageAdaptive.Recycle(contentBgBmp);
		
		myStartHallActivity = null;
		myContext = null;
		mImageAdaptive = null;
		ParentView = null;
	}
	
	class BgSprite extends Sprite{

		Rect bounds = new Rect();
		public BgSprite(Context context) {
			super(context);
			bounds.set(0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			// save and restore keep the scale matrix and draw filter from leaking into drawing
			// done after this sprite.
			canvas.save();
			canvas.concat(mMatrixScale);
			canvas.setDrawFilter(mPaintFlagsDrawFilter); 	

			// Coordinates are in design pixels and scaled by mMatrixScale. The bitmaps are drawn
			// in the order top bar, title, content background, so each can cover the ones drawn
			// before it.
			if(TopBmp != null)
				canvas.drawBitmap(TopBmp, 0, 0,null);
			
			if(titleBmp != null)
				canvas.drawBitmap(titleBmp, 450, 11,null);
			
			if(contentBgBmp != null)
				canvas.drawBitmap(contentBgBmp, 90, 66,null);		
	
			canvas.restore();
			
		}
	}
	

}
