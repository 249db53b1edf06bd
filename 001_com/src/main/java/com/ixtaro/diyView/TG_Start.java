/*
 * Builds and runs a full-screen overlay panel that shows one user's figures (account name, code, a
 * count, a reward and two amounts) and offers five image buttons. TG_Control supplies the
 * activity, image loader and parent layout to the constructor, which loads every bitmap before
 * building the views, and setData then fills the texts from a TG_Infor. The invite button runs an
 * HTTP GET on a background thread and hands the result back to the UI through the activity's
 * handler. That result is parsed with Gson, and SendToWXActivity is launched with the returned
 * title, description and link; the other four buttons call back into TG_Control. addView shows the
 * panel with a fade and scale animation, RemoveView leaves closing to TG_Control, and recycle
 * frees the bitmaps and drops the view and helper references.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.brinoto.share.SendToWXActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.ui.StartHallActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The constructor passes the activity to TG_Back_InterFace, whose RemoveView is overridden here,
 * and the panel itself takes its children through the inherited addView(View).
 */
public class TG_Start extends TG_Back_InterFace{
	
	/**
	 * References copied from TG_Control in the constructor; recycle sets them to null, and from
	 * then on addView and RemoveView return at once because ParentView is null.
	 */
	StartHallActivity myStartHallActivity = null;
	Context myContext = null;
	ImageAdaptive mImageAdaptive = null;
	RelativeLayout ParentView = null;	
	TG_Control mTG_Control = null;
	/**
	 * Set only by setData, and deal_TG_Invite reads its Code to build the request, so setData has
	 * to run before the invite button is pressed.
	 */
	TG_Infor mTG_Infor = null;
	
	/**
	 * Full-screen tinted backdrop and full-screen layer that holds the panel image, texts and
	 * buttons; a click on either closes the panel, and addView animates the two separately.
	 */
	Sprite ShadowSprite = null;
	Layer ContentBg = null;
	Sprite ContentSprite = null;
	
	Bitmap Content_bmp = null;
	
	/**
	 * Each button sprite shows its _bmp1 frame at rest and swaps to its _bmp2 frame while pressed.
	 */
	Sprite inviteSprite = null,TGRecordSprite=null,TX_ZFBSprite=null,TX_HFSprite=null,TX_LookSprite=null;
	Bitmap invite_bmp1 = null,invite_bmp2 = null;
	Bitmap TGRecord_bmp1 = null,TGRecord_bmp2 = null;
	Bitmap TX_ZFB_bmp1 = null,TX_ZFB_bmp2 = null,TX_HF_bmp1 = null,TX_HF_bmp2 = null,TX_Look_bmp1 = null,TX_Look_bmp2 = null;
	
	/**
	 * Filled by setData; until then they show the strings set in initView.
	 */
	TextSprite nickTextSpr = null,codeTextSpr = null;
	TextSprite TGNumTextSpr = null,TGRewardTextSpr = null,AbleTXTextSpr = null, AlreadyTXTextSpr = null;
	
	
	/**
	 * initBitmap must run before initView, because initView hands the bitmap fields to the
	 * sprites; in the other order every sprite would get a null image.
	 */
	public TG_Start(TG_Control mTG_Control_) {
        super(mTG_Control_.myStartHallActivity);
        
        mTG_Control = mTG_Control_; 
        myStartHallActivity = mTG_Control_.myStartHallActivity;
        myContext = mTG_Control_.myStartHallActivity;
        mImageAdaptive = mTG_Control_.mImageAdaptive;
        ParentView = mTG_Control_.ParentView;
        
        initBitmap();
        
        initView();
    }

	/**
	 * Loads the panel background and, for each of the five buttons, one asset image holding both
	 * frames; the two CutBmp_prefer calls per image take regions of equal size offset by their
	 * width (190 for the first two buttons, 214 for the last three).
	 */
	public void initBitmap()
	{
		Content_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start_bg.png");
		
		Bitmap BmpAll = null;
		
		BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start_Invite.png");
		invite_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,190,89);
		invite_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 190,0,190,89);
		// BmpAll is reused for the next asset, so it is recycled and cleared once both frames have
		// been cut from it.
		BmpAll.recycle();
		BmpAll = null;
		
		BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start_tgrecord.png");
		TGRecord_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,190,89);
		TGRecord_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 190,0,190,89);
		BmpAll.recycle();
		BmpAll = null;
		
		BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start_pay_zfb.png");
		TX_ZFB_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,214,98);
		TX_ZFB_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 214,0,214,98);
		BmpAll.recycle();
		BmpAll = null;
		
		BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start_pay_hf.png");
		TX_HF_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,214,98);
		TX_HF_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 214,0,214,98);
		BmpAll.recycle();
		BmpAll = null;
		
		BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start_look_tx.png");
		TX_Look_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,214,98);
		TX_Look_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 214,0,214,98);
		BmpAll.recycle();
		BmpAll = null;
	}
	
	/**
	 * Builds the view tree: the panel is sized targetWidth by targetHeight at the origin, and each
	 * child of ContentBg gets design coordinates multiplied by Widthff horizontally and Heightff
	 * vertically; for example the invite button sits at 821*Widthff, 126*Heightff and measures
	 * 190*Widthff by 89*Heightff.
	 */
	public void initView()
	{
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		
		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		Params_this.leftMargin = 0;
		Params_this.topMargin = 0;		
		this.setLayoutParams(Params_this);
		
		ShadowSprite = new Sprite(myContext);
		ShadowSprite.setLayout(2,0,0,ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		ShadowSprite.setBackgroundColor(myStartHallActivity.bg_color);
		this.addView(ShadowSprite);
		ShadowSprite.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				RemoveView();
			}
		});
		
		// Added after ShadowSprite, so it is drawn above it; its own click listener closes the
		// panel when a tap lands outside the panel image.
		ContentBg = new Layer(myContext);
		ContentBg.setLayout(2,0,0,ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);       	
    	this.addView(ContentBg);
    	ContentBg.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				RemoveView();
			}
		});
		
		ContentSprite = new Sprite(myContext);
		ContentSprite.setLayout(2,29F*ImageAdaptive.Widthff,(57F)*ImageAdaptive.Heightff,(1081F)*ImageAdaptive.Widthff,(533F)*ImageAdaptive.Heightff);   	
    	ContentBg.addView(ContentSprite);
    	ContentSprite.setImageBitmap(Content_bmp);
    	ContentSprite.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// swallows taps on the panel so the background listener does not close it
			}
		});
    	
    	nickTextSpr = new TextSprite(myContext);
    	nickTextSpr.setLayout(2, 230F*ImageAdaptive.Widthff, 141F*ImageAdaptive.Heightff, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
    	nickTextSpr.setPadding(0,0,0,0);
    	nickTextSpr.setSingleLine();
    	nickTextSpr.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    	// Text sizes are raw pixels scaled by Heightff, so text follows the same vertical scaling
    	// as the layout.
    	nickTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX,27F*ImageAdaptive.Heightff);
    	nickTextSpr.setTextColor(0xff702f19);
    	nickTextSpr.setText(UserInformation.Nick);
    	ContentBg.addView(nickTextSpr);
		
		TGNumTextSpr = new TextSprite(myContext);
		TGNumTextSpr.setLayout(2, 334F*ImageAdaptive.Widthff, 254F*ImageAdaptive.Heightff, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		TGNumTextSpr.setPadding(0,0,0,0);
		TGNumTextSpr.setSingleLine();
		TGNumTextSpr.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		TGNumTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX,26F*ImageAdaptive.Heightff);
		TGNumTextSpr.setTextColor(0xff702f19);
		// Shown only until setData overwrites every text field.
		TGNumTextSpr.setText("99999人");
		ContentBg.addView(TGNumTextSpr);
		
		TGRewardTextSpr = new TextSprite(myContext);
		TGRewardTextSpr.setLayout(2, 677F*ImageAdaptive.Widthff, 254F*ImageAdaptive.Heightff, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		TGRewardTextSpr.setPadding(0,0,0,0);
		TGRewardTextSpr.setSingleLine();
		TGRewardTextSpr.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		TGRewardTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX,26F*ImageAdaptive.Heightff);
		TGRewardTextSpr.setTextColor(0xff702f19);
		TGRewardTextSpr.setText("99999人");
		ContentBg.addView(TGRewardTextSpr);
		
		codeTextSpr = new TextSprite(myContext);
		// The code and both amount fields get fixed boxes with centred text, while the name, count
		// and reward fields wrap their content and are left aligned from their start point.
		codeTextSpr.setLayout(2, 319F*ImageAdaptive.Widthff, 196F*ImageAdaptive.Heightff, 190F*ImageAdaptive.Widthff, 33F*ImageAdaptive.Heightff); 
    	codeTextSpr.setPadding(0,0,0,0);
    	codeTextSpr.setSingleLine();
    	codeTextSpr.setGravity(Gravity.CENTER);
    	codeTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX,27F*ImageAdaptive.Heightff);
    	codeTextSpr.setTextColor(0xfffff691);
    	codeTextSpr.setText("112545");
    	ContentBg.addView(codeTextSpr);
		
		AbleTXTextSpr = new TextSprite(myContext);
		AbleTXTextSpr.setLayout(2, 319F*ImageAdaptive.Widthff, 345F*ImageAdaptive.Heightff, 128F*ImageAdaptive.Widthff, 32F*ImageAdaptive.Heightff); 
		AbleTXTextSpr.setPadding(0,0,0,0);
		AbleTXTextSpr.setSingleLine();
		AbleTXTextSpr.setGravity(Gravity.CENTER);
		AbleTXTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX,27F*ImageAdaptive.Heightff);
		AbleTXTextSpr.setTextColor(0xfffff691);
		AbleTXTextSpr.setText("1000");
		ContentBg.addView(AbleTXTextSpr);
		
		AlreadyTXTextSpr = new TextSprite(myContext);
		AlreadyTXTextSpr.setLayout(2, 766F*ImageAdaptive.Widthff, 345F*ImageAdaptive.Heightff, 128F*ImageAdaptive.Widthff, 32F*ImageAdaptive.Heightff); 
		AlreadyTXTextSpr.setPadding(0,0,0,0);
		AlreadyTXTextSpr.setSingleLine();
		AlreadyTXTextSpr.setGravity(Gravity.CENTER);
		AlreadyTXTextSpr.setTextSize(TypedValue.COMPLEX_UNIT_PX,27F*ImageAdaptive.Heightff);
		AlreadyTXTextSpr.setTextColor(0xffe2501f);
		AlreadyTXTextSpr.setText("1000");
		ContentBg.addView(AlreadyTXTextSpr);
    	
		inviteSprite = new Sprite(myContext);
		inviteSprite.setLayout(2,(821)*ImageAdaptive.Widthff,(126F)*ImageAdaptive.Heightff,(190F)*ImageAdaptive.Widthff,(89F)*ImageAdaptive.Heightff);   	
		ContentBg.addView(inviteSprite);
		inviteSprite.setImageBitmap(invite_bmp1);
		// Press handling: ACTION_DOWN arms onTouch_decide and shows the pressed frame. A move
		// outside 0..width by 0..height, or a cancel, disarms it and restores the rest frame, and
		// ACTION_UP runs the action only while still armed; for example, pressing and dragging to
		// x = -5 disarms it, so lifting the finger does nothing.
		inviteSprite.setOnTouchListener(new View.OnTouchListener() 
		{
			// Held per listener, so each button tracks its own press; ACTION_UP does not clear it,
			// but the next ACTION_DOWN sets it again anyway.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float x = event.getX();
				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide = true;
					inviteSprite.setImageBitmap(invite_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if(x>=0&&x<=v.getWidth()&&y>=0&&y<=v.getHeight()){}
					else
					{
						onTouch_decide = false;
						inviteSprite.setImageBitmap(invite_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide = false;
					inviteSprite.setImageBitmap(invite_bmp1);
					return false;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						inviteSprite.setImageBitmap(invite_bmp1);
						deal_TG_Invite();
					}
				}
				// Returning true for ACTION_DOWN keeps this view receiving the rest of the
				// gesture.
				return true;
			}
		});
		
		TGRecordSprite = new Sprite(myContext);
		TGRecordSprite.setLayout(2,(821)*ImageAdaptive.Widthff,(217F)*ImageAdaptive.Heightff,(190F)*ImageAdaptive.Widthff,(89F)*ImageAdaptive.Heightff);   	
		ContentBg.addView(TGRecordSprite);
		TGRecordSprite.setImageBitmap(TGRecord_bmp1);
		// Same press handling as the invite button, except the rest frame is restored on every
		// ACTION_UP, armed or not; an armed release hands control to TG_Control.
		TGRecordSprite.setOnTouchListener(new View.OnTouchListener() 
		{
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float x = event.getX();
				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide = true;
					TGRecordSprite.setImageBitmap(TGRecord_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if(x>=0&&x<=v.getWidth()&&y>=0&&y<=v.getHeight()){}
					else
					{
						onTouch_decide = false;
						TGRecordSprite.setImageBitmap(TGRecord_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide = false;
					TGRecordSprite.setImageBitmap(TGRecord_bmp1);
					return false;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					TGRecordSprite.setImageBitmap(TGRecord_bmp1);
					if(onTouch_decide)
					{						
						mTG_Control.add_TG_TGRecord();
					}
				}
				return true;
			}
		});
		
		TX_ZFBSprite = new Sprite(myContext);
		TX_ZFBSprite.setLayout(2,(146F)*ImageAdaptive.Widthff,(431F)*ImageAdaptive.Heightff,(214F)*ImageAdaptive.Widthff,(98F)*ImageAdaptive.Heightff);   	
		ContentBg.addView(TX_ZFBSprite);
		TX_ZFBSprite.setImageBitmap(TX_ZFB_bmp1);
		// Same pattern again; this button and the two below differ only in their frames, position
		// and the TG_Control method an armed release calls.
		TX_ZFBSprite.setOnTouchListener(new View.OnTouchListener() 
		{
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float x = event.getX();
				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide = true;
					TX_ZFBSprite.setImageBitmap(TX_ZFB_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if(x>=0&&x<=v.getWidth()&&y>=0&&y<=v.getHeight()){}
					else
					{
						onTouch_decide = false;
						TX_ZFBSprite.setImageBitmap(TX_ZFB_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide = false;
					TX_ZFBSprite.setImageBitmap(TX_ZFB_bmp1);
					return false;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						TX_ZFBSprite.setImageBitmap(TX_ZFB_bmp1);
						mTG_Control.add_TG_TX_To_zfb();
					}
				}
				return true;
			}
		});
		TX_HFSprite = new Sprite(myContext);
		TX_HFSprite.setLayout(2,(465F)*ImageAdaptive.Widthff,(431F)*ImageAdaptive.Heightff,(214F)*ImageAdaptive.Widthff,(98F)*ImageAdaptive.Heightff);   	
		ContentBg.addView(TX_HFSprite);
		TX_HFSprite.setImageBitmap(TX_HF_bmp1);
		TX_HFSprite.setOnTouchListener(new View.OnTouchListener() 
		{
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float x = event.getX();
				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide = true;
					TX_HFSprite.setImageBitmap(TX_HF_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if(x>=0&&x<=v.getWidth()&&y>=0&&y<=v.getHeight()){}
					else
					{
						onTouch_decide = false;
						TX_HFSprite.setImageBitmap(TX_HF_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide = false;
					TX_HFSprite.setImageBitmap(TX_HF_bmp1);
					return false;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						TX_HFSprite.setImageBitmap(TX_HF_bmp1);
						mTG_Control.add_TG_TX_To_HuaFei();
					}
				}
				return true;
			}
		});
		TX_LookSprite = new Sprite(myContext);
		TX_LookSprite.setLayout(2,(783F)*ImageAdaptive.Widthff,(431F)*ImageAdaptive.Heightff,(214F)*ImageAdaptive.Widthff,(98F)*ImageAdaptive.Heightff);   	
		ContentBg.addView(TX_LookSprite);
		TX_LookSprite.setImageBitmap(TX_Look_bmp1);
		TX_LookSprite.setOnTouchListener(new View.OnTouchListener() 
		{
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float x = event.getX();
				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide = true;
					TX_LookSprite.setImageBitmap(TX_Look_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if(x>=0&&x<=v.getWidth()&&y>=0&&y<=v.getHeight()){}
					else
					{
						onTouch_decide = false;
						TX_LookSprite.setImageBitmap(TX_Look_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide = false;
					TX_LookSprite.setImageBitmap(TX_Look_bmp1);
					return false;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						TX_LookSprite.setImageBitmap(TX_Look_bmp1);
						mTG_Control.add_TG_TXRecord();
					}
				}
				return true;
			}
		});
	}
	
	/**
	 * Keeps the TG_Infor for the invite request and copies it into the texts: the count gets a 人
	 * suffix and the reward a 元 suffix, so a GeneralizeCount of 3 shows as "3人", while the two
	 * amounts are shown by plain string concatenation.
	 */
	public void setData(TG_Infor TG_Infor_)
	{
		mTG_Infor = TG_Infor_;
		
		nickTextSpr.setText(mTG_Infor.RegAccounts);
		codeTextSpr.setText(mTG_Infor.Code);
		TGNumTextSpr.setText(mTG_Infor.GeneralizeCount+"人");
		TGRewardTextSpr.setText(mTG_Infor.GeneralizeMoney+"元");
		AbleTXTextSpr.setText(""+mTG_Infor.NowAmount);
		AlreadyTXTextSpr.setText(""+mTG_Infor.TakeAmount);
	}
	
	//邀请 start
	public void deal_TG_Invite()
	{
		// The progress dialog is shown on the calling thread; the new thread only does the network
		// call and then posts to mHandler, so deal_TG_Invite(Message) and all further UI work run
		// on the handler's thread, and only when mHandler is non-null.
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread()
		{
			public void run() 
			{
				try 
				{
					myStartHallActivity.recycleHttp();					
					String url_send = "http://www.game-hall.example/share/s_2/index_1.aspx?code="+mTG_Infor.Code;
					
					String ResultString = myStartHallActivity.deal_send_net_get(url_send);
					myLog.i("zddz_001", "--TG_Start--deal_TG_Invite--ResultString-->>"+ResultString);
					if(myStartHallActivity.mHandler != null)
					{
						// A final copy is needed for the Runnable to capture; this path passes 1
						// to getMessage where the exception path passes 0.
						final String back_str = ResultString;
						Runnable mRunnable = new Runnable() 
				        {										            
				            @Override
				            public void run() 
				            {
				            	deal_TG_Invite(mTG_Control.getMessage(back_str,100044,1));
				            }
				        };
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}
				catch(Exception e)
				{
					// Any failure in the request becomes a message carrying "no_200", which
					// deal_TG_Invite(Message) reports as a failed submit.
					e.printStackTrace();
					myLog.e("zddz_001", "--TG_Start--deal_TG_Invite--Exception-->>"+e);
					
					if(myStartHallActivity != null && myStartHallActivity.mHandler != null)
					{
						Runnable mRunnable = new Runnable() 
				        {										            
				            @Override
				            public void run() 
				            {
				            	deal_TG_Invite(mTG_Control.getMessage("no_200",100044,0));
	        				}
				        };
						myStartHallActivity.mHandler.post(mRunnable);
	        		}
				}
				
				
			}
		}.start();
	}
	
	/**
	 * Reads "ReString" from the message, defaulting to "no_200". Null, empty or "no_200" shows a
	 * submit-failure toast; anything else is parsed, and a parse-failure toast appears if parsing
	 * throws. The progress dialog is dismissed on both paths.
	 */
	public void deal_TG_Invite(Message msg)
	{
		Bundle data = msg.getData();
		String back_str = data.getString("ReString", "no_200");
		if(back_str!=null&&!back_str.equals("no_200")&&!back_str.equals(""))
		{
			try
			{
				parseJson_TG_Invite(back_str);
			}
			catch(Exception e)
			{
				e.printStackTrace();	
				
				myStartHallActivity.WToast.makeText(myStartHallActivity, "邀请失败,数据解析失败", 5000,1).show();
			}
			
			myStartHallActivity.ProgressBarDismiss();
		}
		else
		{
			myStartHallActivity.WToast.makeText(myStartHallActivity, "邀请失败,数据提交失败", 5000,1).show();
			myStartHallActivity.ProgressBarDismiss();
		}
	}
	
	/**
	 * Accepts either a JSON array or a single object: {"title":"a"} does not start with "[", so it
	 * becomes [{"title":"a"}] and Gson reads a list of one TG_Invite. Gson errors are only logged
	 * and leave the list null, which falls through to the failure toast. Only the first element is
	 * used, and a null first element, as from [null], also ends in the toast.
	 */
	public void parseJson_TG_Invite(String jsonData)
    {
    	if(!jsonData.startsWith("["))
    	{
    		jsonData = "["+jsonData+"]";
    	}
    	
    	myLog.i("zddz_001", "--TG_Start--parseJson_TG_Invite--jsonData_new-->>"+jsonData);
    	
    	Type listType = new TypeToken<ArrayList<TG_Invite>>(){}.getType();
		Gson gson = new Gson();
		ArrayList<TG_Invite> mVipBackDataList_aa = null;
		try
		{
			mVipBackDataList_aa = gson.fromJson(jsonData, listType);
		}
		catch(JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		if(mVipBackDataList_aa!=null&&mVipBackDataList_aa.size()>0)
		{
			myLog.e("zddz_001", "--TG_Start--parseJson_TG_Invite--SignDataItem_list.size()-->>"+mVipBackDataList_aa.size());
			
			TG_Invite mTG_Invite = mVipBackDataList_aa.get(0);
			if(mTG_Invite==null)
			{
				myStartHallActivity.WToast.makeText(myStartHallActivity, "邀请失败,数据解析失败", 5000,1).show();
			}
			else
			{
				deal_share(mTG_Invite);
			}
		}
		else
		{
			myLog.e("zddz_001", "--TG_Start--parseJson_TG_Invite--解析失败-->>");
			myLog.e("zddz_001", "--TG_Start--parseJson_TG_Invite--解析失败-->>");
			myStartHallActivity.WToast.makeText(myStartHallActivity, "邀请失败,数据解析失败", 5000,1).show();
		}
    }
	
	/**
	 * Passes the invite's title, description and link to SendToWXActivity as extras, together with
	 * flags, a fixed asset root and an image path inside it.
	 */
	public void deal_share(TG_Invite mTG_Invite)
	{
		Intent intent = new Intent(myStartHallActivity,SendToWXActivity.class);
		intent.putExtra("WX_SEND_HALL", true);
		intent.putExtra("WX_SEND_HALL_TITLE", mTG_Invite.title);
		intent.putExtra("WX_SEND_HALL_desc", mTG_Invite.desc);
		
		intent.putExtra("WX_SEND_TARGET", true);
		intent.putExtra("WX_SEND_URL", mTG_Invite.link);
		intent.putExtra("WX_SEND_RANKING", 1);
		
		intent.putExtra("WX_AssetsFileRoot", UserInformation.AssetsFileTemp);
		intent.putExtra("WX_BitmapName", "pic_ddz/geme_reward.png");
		
		myStartHallActivity.startActivity(intent);
	}
	//邀请 end
	 
	public void addView()
	{
		// Shows the panel. It does nothing when ParentView is null, as after recycle, or when the
		// panel is already a child, so a second call neither adds it twice nor restarts the
		// animation.
		if(ParentView==null)
		{ 
			return;
		}
		
		int indexof = ParentView.indexOfChild(this);
    	if(indexof==-1)
    	{
        	ParentView.addView(this);
        	
        	// Earlier animations are cleared so the new ones start from their initial state.
        	ShadowSprite.clearAnimation();
        	ShadowSprite.setAnimation(null);
        	ContentBg.clearAnimation();
        	ContentBg.setAnimation(null);

			// Both animations last 350 ms, and fill before and after keep the start and end states
			// applied outside the running time.
			Animation AlphaAnima = new AlphaAnimation(0f, 1f); 
			AlphaAnima.setFillEnabled(true);
			AlphaAnima.setFillAfter(true);
			AlphaAnima.setFillBefore(true);
			AlphaAnima.setDuration(350);
			
			// The content layer grows from half size to full about its own centre, and
			// OvershootInterpolator carries it briefly past full size before it settles.
			Animation ScaleAnima = new ScaleAnimation(0.5f,1f,0.5f,1f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
			ScaleAnima.setFillEnabled(true);
			ScaleAnima.setFillAfter(true);
			ScaleAnima.setFillBefore(true);
			ScaleAnima.setDuration(350);
			ScaleAnima.setInterpolator(new OvershootInterpolator());
			
			ShadowSprite.startAnimation(AlphaAnima);
			ContentBg.startAnimation(ScaleAnima);
    	}
	}
	
	/**
	 * Closing is left to TG_Control; once recycle has nulled ParentView this returns before
	 * touching the nulled mTG_Control.
	 */
	@Override
	public void RemoveView()
	{
		if(ParentView==null)
		{ 
			return;
		}
		
		mTG_Control.remove_TG_Start();
	}
	
	/**
	 * Passes every bitmap through ImageAdaptive.Recycle and stores the returned value back in its
	 * field, then drops the references to the activity, helpers and child views. The panel is not
	 * detached here, and mTG_Infor is kept.
	 */
	public void recycle()
	{
		Content_bmp = ImageAdaptive.Recycle(Content_bmp);
		invite_bmp1 = ImageAdaptive.Recycle(invite_bmp1);
		invite_bmp2 = ImageAdaptive.Recycle(invite_bmp2);
	    TGRecord_bmp1 = ImageAdaptive.Recycle(TGRecord_bmp1);
	    TGRecord_bmp2 = ImageAdaptive.Recycle(TGRecord_bmp2);
	    TX_ZFB_bmp1 = ImageAdaptive.Recycle(TX_ZFB_bmp1);
	    TX_ZFB_bmp2 = ImageAdaptive.Recycle(TX_ZFB_bmp2);
	    TX_HF_bmp1 = ImageAdaptive.Recycle(TX_HF_bmp1);
	    TX_HF_bmp2 = ImageAdaptive.Recycle(TX_HF_bmp2);
	    TX_Look_bmp1 = ImageAdaptive.Recycle(TX_Look_bmp1);
	    TX_Look_bmp2 = ImageAdaptive.Recycle(TX_Look_bmp2);
		
		myStartHallActivity = null;
		myContext = null;
		mImageAdaptive = null;
		ParentView = null;	
		mTG_Control = null;
		ShadowSprite = null;
		ContentBg = null;
		ContentSprite = null;
		nickTextSpr = null;
		codeTextSpr = null;
		TGNumTextSpr = null;
		TGRewardTextSpr = null;
		AbleTXTextSpr = null;
		AlreadyTXTextSpr = null;
		
		inviteSprite = null;
		TGRecordSprite = null;
		TX_ZFBSprite = null;
		TX_HFSprite = null;
		TX_LookSprite = null;
	}
	
}
