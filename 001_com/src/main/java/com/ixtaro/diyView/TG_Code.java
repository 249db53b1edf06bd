/*
 * A full-screen overlay that takes a code typed by the user and submits it to a server. The
 * constructor loads the bitmaps before building the views, since initView puts those bitmaps into
 * sprites. After addView shows the overlay, releasing the confirm button runs deal_TGCode. That
 * starts an HTTP GET on a worker thread and posts the reply back through the activity's mHandler
 * to deal_TGCode_net_back, which hands it to parseJson_TG_Do. Closing always goes through
 * TG_Control.Remove_TG_Code, and recycle drops every reference the view holds.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.brinoto.cmd_xx.DataTobyte;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.ui.StartHallActivity;
import com.prirazo.dialog.TextDialog;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Owned by TG_Control: the constructor copies the activity, the image helper and the parent layout
 * from it.
 */
public class TG_Code extends TG_Back_InterFace{
	
	
	
	StartHallActivity myStartHallActivity;
	Context myContext;
	ImageAdaptive mImageAdaptive;
	RelativeLayout ParentView;

	
	Bitmap Content_bmp;
	Bitmap Sure_bmp1;
	Bitmap Sure_bmp2;
	
	TG_Control mTG_Control;
	
	
	
	
	
	public TG_Code(TG_Control mTG_Control) {
		super(mTG_Control.myStartHallActivity);
		this.mTG_Control = mTG_Control;
		this.myStartHallActivity = mTG_Control.myStartHallActivity;
		this.myContext = mTG_Control.myStartHallActivity;
		this.mImageAdaptive = mTG_Control.mImageAdaptive;
		this.ParentView = mTG_Control.ParentView;
		initBitmap();
		initView();
	}
	/**
	 * The confirm image is a sheet holding two 263x123 frames side by side, cut at x=0 (normal)
	 * and x=263 (pressed). The sheet is recycled right after cutting, so only the two cut frames
	 * stay in fields.
	 */
	public void initBitmap(){
		Content_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_cdoe.png");
		Bitmap Sure_bmp_BmpAll_1 = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_cdoe_sure.png");
		Sure_bmp1 = mImageAdaptive.CutBmp_prefer(Sure_bmp_BmpAll_1,0,0,263,123);
		Sure_bmp2 = mImageAdaptive.CutBmp_prefer(Sure_bmp_BmpAll_1,263,0,263,123);
		Sure_bmp_BmpAll_1.recycle();;
	}
	
	Sprite ShadowSprite;
	Layer ContentBg;
	
	Sprite ContentSprite;
	
	
	WMEditSp codeEdit;
	
	Sprite SureSprite;
	
	/**
	 * Positions and sizes are design pixels multiplied by ImageAdaptive.Widthff and Heightff. For
	 * example, if Widthff were 1.5, the content's x of 205 would become 307.5.
	 */
	public void initView(){
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		Params_this.leftMargin = 0;
		Params_this.topMargin = 0;
		this.setLayoutParams(Params_this);
		
		
		ShadowSprite = new Sprite(myContext);
		ShadowSprite.setLayout(2, 0.0f, 0.0f,ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		ShadowSprite.setBackgroundColor(myStartHallActivity.bg_color);
		this.addView(ShadowSprite);
		// ContentBg is added later, also fills the screen and sits on top, so a click outside the
		// content card normally lands on ContentBg. Both listeners close the overlay.
		ShadowSprite.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				RemoveView();
			}});
		
		
		
		ContentBg = new Layer(myContext);
		ContentBg.setLayout(2, 0.0f,0.0f, ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		this.addView(ContentBg);
		ContentBg.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				RemoveView();
			}});
		
		
		
		// Content.
		ContentSprite = new Sprite(myContext);
		ContentSprite.setLayout(2, 205*ImageAdaptive.Widthff, 120*ImageAdaptive.Heightff,726*ImageAdaptive.Widthff,380*ImageAdaptive.Heightff);
		ContentSprite.setImageBitmap(Content_bmp);
		ContentBg.addView(ContentSprite);
		// Swallows clicks so they don't reach the background and close the view
		ContentSprite.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
			}});
		
		
		codeEdit = new WMEditSp(myContext);
		codeEdit.setLayout(2, 518*ImageAdaptive.Widthff, 215*ImageAdaptive.Heightff,282*ImageAdaptive.Widthff,55*ImageAdaptive.Heightff);
		codeEdit.setPadding(0,0,0,0);
		codeEdit.setSingleLine();
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so 32 is scaled by Heightff here rather than by
		// the system's font scaling.
		codeEdit.setTextSize(0, 32*ImageAdaptive.Heightff);
		codeEdit.setGravity(Gravity.CENTER);
		codeEdit.setTextColor(0xfffff691);
		codeEdit.setHintTextColor(Color.argb(0xff, 0x60, 0x87, 0xcf));
		ContentBg.addView(codeEdit);
		codeEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow(){
			@Override
			public void OnDeal() {
				// Passes the edit's current text and the hint "请填写推荐码" to the activity's setShow,
				// so editing goes through the activity.
				myStartHallActivity.setShow(codeEdit,"请填写推荐码", "", "", codeEdit.getText().toString(), 1, 1, 1000,true);
			}});
		
		
		SureSprite = new Sprite(myContext);
		SureSprite.setLayout(2, 436*ImageAdaptive.Widthff, 365*ImageAdaptive.Heightff,263*ImageAdaptive.Widthff,123*ImageAdaptive.Heightff);
		SureSprite.setImageBitmap(Sure_bmp1);
		ContentBg.addView(SureSprite);
		SureSprite.setOnTouchListener(new OnTouchListener(){
			// True only while a press that began on the button has not slid off it or been
			// cancelled. Only then does ACTION_UP submit.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				float xx = event.getX();
			    float yy = event.getY();
			    if(event.getAction()==MotionEvent.ACTION_DOWN){
			    	onTouch_decide = true;
			    	SureSprite.setImageBitmap(Sure_bmp2);
			    }else if(event.getAction()==MotionEvent.ACTION_MOVE){
					// Coordinates are relative to the view, so staying inside is 0..width and
					// 0..height. Leaving that range clears the pressed state, and a later UP then
					// does nothing.
					if((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())){
						
					}else{
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				}else if(event.getAction()==MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide == true){
						SureSprite.setImageBitmap(Sure_bmp1);
					    deal_TGCode();
					}
				}
				
			    return true;
			}});
		
		
		
	}
	
	
	/**
	 * Trims the input first, so a code of only spaces counts as empty and shows the "请输入推荐码" toast
	 * instead of starting a request.
	 */
	public void deal_TGCode(){
		String code = "";
		try {
			code = codeEdit.getText().toString().trim();
			if((code == null) || (code.equals(""))){
				myStartHallActivity.WToast.makeText(myStartHallActivity, "请输入推荐码", 5000, 1).show();
			 }else{
				deal_TGCode_net(code);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The progress bar is shown on the calling thread before the worker starts. It is dismissed
	 * only in deal_TGCode_net_back.
	 */
	public void deal_TGCode_net(final String Code){
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...",true);
		new Thread() {
	        public void run() {
	        	try {
					myStartHallActivity.recycleHttp();
					String pid = ImageAdaptive.get_pid();
					String MachineID="";
				    // Only the first entry of the returned array is used. The changeToMD5 result
				    // is sent as both MacAddress and RegComputer.
				    String[] machineIDStr = DataTobyte.getImeiNum(myStartHallActivity);
				    MachineID = machineIDStr[0];
					MachineID = DataTobyte.changeToMD5(MachineID);
					
					String url_prefix = "http://www.hall.example/MiniPhone/WebInterface";
					// Only Code is URL-encoded (UTF-8), because it is free user text. The other
					// values go into the query string as they are.
					String url_send = url_prefix+"/Mobile/Activity/UserExtend_Command.ashx?"+
							"GetType="+"UserWriteCode"
							+"&pid="+pid
							+"&Code="+URLEncoder.encode(Code, "UTF-8")
							+"&MacAddress="+MachineID
							+"&RegComputer="+MachineID
							+"&urlkey="+"URL_KEY_PLACEHOLDER";
					final String ResultString = myStartHallActivity.deal_send_net_get(url_send);
					myLog.i("zddz_001", "--TG_Code--deal_TGCode_net--ResultString-->>"+ResultString);
					// Both the success and failure replies are posted to the activity's handler,
					// so the UI work in deal_TGCode_net_back runs on that handler's thread, not on
					// this worker thread.
					if(myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable(){
							@Override
							public void run() {
								deal_TGCode_net_back(mTG_Control.getMessage(ResultString, 100044, 1));
							}};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				} catch (Exception e) {
					e.printStackTrace();
					myLog.e("zddz_001", "--TG_Code--deal_TGCode_net--Exception-->>"+e);
					if(myStartHallActivity!=null&&myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable(){
							@Override
							public void run() {
								// The literal "no_200" stands for failure, and
								// deal_TGCode_net_back checks for exactly this string.
								deal_TGCode_net_back(mTG_Control.getMessage("no_200", 100044, 0));
							}};
						myStartHallActivity.mHandler.post(mRunnable);
						}
				}
				
			}}.start();
	}
	/**
	 * Reads "ReString" from the message data. A missing key, an empty string or "no_200" all give
	 * the "数据提交失败" toast. The progress bar is dismissed on both branches, even when parsing
	 * throws.
	 */
	public void deal_TGCode_net_back(Message msg){
		String back_str = msg.getData().getString("ReString","no_200");
		if((back_str == null)||(back_str.equals("no_200"))||(back_str.equals(""))){
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据提交失败", 5000, 1).show();
			myStartHallActivity.ProgressBarDismiss();
		}else{
			try {
				parseJson_TG_Do(back_str);
			} catch (Exception e) {
				e.printStackTrace();
				myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
			}
			myStartHallActivity.ProgressBarDismiss();
		}
	}
	public void parseJson_TG_Do(String jsonData){
		// Gson is asked for a list, so a single object reply is wrapped in brackets. For example,
		// {"status":true} becomes [{"status":true}]. Only element 0 is used.
		if(jsonData.startsWith("[")){
		}else{
			jsonData = "["+jsonData+"]" ;
	    }
		myLog.i("zddz_001", "--TG_Code--parseJson_TG_Do--jsonData_new-->>"+jsonData);
		Type listType = new TypeToken<ArrayList<TG_Do>>() {}.getType();
		Gson gson = new Gson();  
		ArrayList<TG_Do> mVipBackDataList_aa =null;
		// Parse errors are swallowed here and leave the list null, which falls through to the
		// "数据解析失败" toast below.
		try {
			mVipBackDataList_aa = (ArrayList<TG_Do>) gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		if((mVipBackDataList_aa!=null)&&(mVipBackDataList_aa.size()>0)){
			myLog.e("zddz_001","--TG_Code--parseJson_TG_Do--SignDataItem_list.size()-->>"+mVipBackDataList_aa.size());
			final TG_Do mTG_Infor = mVipBackDataList_aa.get(0);
			try {
				myLog.e("zddz_001","--TG_Code--parseJson_TG_Do--mTG_Infor.status-->>"+mTG_Infor.status);
				myLog.e("zddz_001","--TG_Code--parseJson_TG_Do--mTG_Infor.HintInfo-->>"+mTG_Infor.HintInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// On success the overlay is closed and the activity's code button removed before the
			// dialog appears. The dialog's button passes ExtendPrize on to the activity. On
			// failure the server's HintInfo is shown as the toast text.
			if((mTG_Infor.status)){
				RemoveView();
				myStartHallActivity.remove_TG_code_button();
				new TextDialog(myStartHallActivity)
				.setMessage("推荐码填写成功")
				.setPositiveButton("", new TextDialog.OnWM_DialogListener() {
					@Override
					public void onClick() {
						myStartHallActivity.deal_NewGiftBagView_ShowGoods(mTG_Infor.ExtendPrize);
					}
				}).show();
			}else{
				myStartHallActivity.WToast.makeText(myStartHallActivity, mTG_Infor.HintInfo, 5000, 1).show();
			}
		}else{
			myLog.e("zddz_001","--TG_Code--parseJson_TG_Do--解析失败-->>");
			myLog.e("zddz_001","--TG_Code--parseJson_TG_Do--解析失败-->>");
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
		}
		
	}
	
	/**
	 * Attaches itself only if not already a child, so calling this again just resets the text and
	 * replays the animations. Old animations are cleared first so the new ones start from their
	 * beginning. The shadow fades 0→1 and the content scales from 0.5 to 1 about its centre with
	 * overshoot, both over 350 ms. Fill-after keeps the end state once they finish.
	 */
	public void addView(){
		if(ParentView!=null){
			if(ParentView.indexOfChild(this)==-1){
				ParentView.addView(this);
			}
			if(codeEdit!=null){
				codeEdit.setText("");
			}
			ShadowSprite.clearAnimation();
			ShadowSprite.setAnimation(null);
			ContentBg.clearAnimation();
			ContentBg.setAnimation(null);
			Animation AlphaAnima = new AlphaAnimation(0, 1);
			AlphaAnima.setFillEnabled(true);
			AlphaAnima.setFillAfter(true);
			AlphaAnima.setFillBefore(true);
			AlphaAnima.setDuration(350);
			Animation ScaleAnima = new ScaleAnimation(.5f,1,.5f,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
			ScaleAnima.setFillEnabled(true);
			ScaleAnima.setFillAfter(true);
			ScaleAnima.setFillBefore(true);
			ScaleAnima.setDuration(350);
			ScaleAnima.setInterpolator(new OvershootInterpolator());
			ShadowSprite.startAnimation(AlphaAnima);
			ContentBg.startAnimation(ScaleAnima);
		}
	}
	@Override
	public void RemoveView(){
		if(ParentView!=null){
			mTG_Control.Remove_TG_Code();
		}
		
	}
	/**
	 * Leaves the view unusable: addView and RemoveView become no-ops because ParentView is null.
	 * The bitmap fields take whatever ImageAdaptive.Recycle returns.
	 */
	public void recycle(){
		myStartHallActivity = null;
		myContext = null;
		mImageAdaptive = null;
		ParentView = null;
		mTG_Control = null;
		Content_bmp = ImageAdaptive.Recycle(Content_bmp);
		Sure_bmp1 = ImageAdaptive.Recycle(Sure_bmp1);
		Sure_bmp2 = ImageAdaptive.Recycle(Sure_bmp2);
		SureSprite = null;
		codeEdit = null;
		ContentSprite = null;
		ContentBg = null;
		ShadowSprite = null;
	}
	
	
	
	
	
	/**
	 * The reply shape parseJson_TG_Do reads with Gson. The field names must match the server's
	 * JSON keys.
	 */
	class TG_Do{
		public TG_Do(){
			this.status = false;
			this.HintInfo = "";
		}
		public boolean status;
		public String HintInfo;
		public ArrayList<SignDataItem> ExtendPrize;
	}

}
