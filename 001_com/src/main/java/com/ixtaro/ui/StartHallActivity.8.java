package com.ixtaro.ui;

import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.application.MApplication;
import com.ixtaro.diyView.FindPwdVewBg_New;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.StartLandLayer;
import com.ixtaro.diyView.TG_Control;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui_aManage.GameStartGdxActiv;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_recieve.SUB_GP_LOGON_ERROR;
import com.prirazo.cmd_send.CMD_GP_LIST_SERVER_MB_V1050;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;
import com.prirazo.z_data_statistics.YuYingDataHelper;
import java.util.ArrayList;

public class StartHallActivity extends MActivity
{
	
	//LandLayer
	HallRelativeLayout RelativeBg;
	FindPwdVewBg_New mFindPassWordVewBg;
	StartLandLayer LandLayer;
	int landType;
	boolean RememberMark;
	WMEditSp AccountEditSprite;
	WMEditSp PassWordSprite;
	SQLiteDatabase database;
	TG_Control mTG_Control;
	Sprite RememberSprite;
	//进入游戏所需
	int GotoRoom_KindId;
	int GotoRoom_ServiceId;
	boolean GotoRoom_mark;
	//收到的类型
	boolean VisitorMark_temp;
	String Account_land_temp;
	String PassWord_land_temp;
	//系统消息---公告栏
	public ImageAdaptive mImageAdaptive;
    Drawable TextParent_bg;
	int width_TextParent;
	int height_TextParent;
	int Padding_left;
	int width_Text_true;

	int width_TextContent;
	int height_Text_false;
	long anima_appear_interval;
	long anima_disappear_interval;
	long anima_continue_interval;
	long text_show_interval;
    TorvaLix_2 TextParent;
    TextSprite Text_true;
    TextSprite Text_false;
    
    ArrayList<String> GameText;
    public WHandler mHandler;
    public SharedPreferences mSharedPreferences;

	public void deal_autoLand()
	{
		if (landType == 1) {
			if (UserInformation.getAccount_Local() != null
					&& !UserInformation.getAccount_Local().equals("")) {
			} else {
				boolean mark = mSharedPreferences.getBoolean("succeedLandMark", false);
				if (mSharedPreferences.getBoolean("Prefer_FirstLand", true) && !mark) {//第一次
					this.VisitorLand();
				} else if (mark) {
					int type = mSharedPreferences.getInt("succeedLandType", 0);
					if (type == 1) {//账号成功登录过
						this.VisitorMark_temp = false;
						final String account = mSharedPreferences.getString("succeedAccount", "");
						final String passWord = mSharedPreferences.getString("succeedPassword", "");
						boolean PassWord_visible = mSharedPreferences.getBoolean("Prefer_succeedRemember", false);
						if (PassWord_visible) {
							this.RememberMark = true;
							this.RememberSprite.setVisibility(View.VISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText(passWord);
						} else {
							this.RememberMark = false;
							this.RememberSprite.setVisibility(View.INVISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText("");
						}
						ProgressBarShow("正在进行帐号登录...", false);

						new Thread(){
							@Override
							public void run()
							{
								myLog.e("Thread", "--LandActivity--启动thread---id--->>"+ this.getId());
								myLog.e("Thread", "--LandActivity--启动thread--name-->>"+ this.getName());
								deal_AccountLand(account, passWord, true);
							}
						}.start();
					} else if (type == 2) {//游客成功登录过
						this.VisitorMark_temp = true;
						final String account = mSharedPreferences.getString("succeedAccount", "");
						final String passWord = mSharedPreferences.getString("succeedPassword", "");
						boolean PassWord_visible = mSharedPreferences.getBoolean("Prefer_succeedRemember", false);
						if (PassWord_visible) {
							this.RememberMark = true;
							this.RememberSprite.setVisibility(View.VISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText(passWord);
						} else {
							this.RememberMark = false;
							this.RememberSprite.setVisibility(View.INVISIBLE);
							this.AccountEditSprite.setText(account);
							this.PassWordSprite.setText("");
						}
						ProgressBarShow("正在进行帐号登录...", false);
						new Thread(){
							@Override
							public void run()
							{
								myLog.e("Thread", "--LandActivity--启动thread---id--->>"+ this.getId());
								myLog.e("Thread", "--LandActivity--启动thread--name-->>"+ this.getName());
								deal_AccountLand(account, passWord, false);
							}
						}.start();
					}
				}
			}
		}
	}

	public void deal_loadingBack()
	{
		this.interruptLandSocket();
		this.recycleHttp();
		this.ProgressBarDismiss();

		//移除所有 message
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
    }


	
	//home以上并清除自己  以上
	public void goto_ChargeActivity()
	{
		//家园切换界面  需注意的地方
		ChargeActivity.EnterMark = 1;
		ChargeActivity.ViewMark = 1;
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	finish();
    	System.gc();
	}
	//游戏返回大厅SOCKET
	public void deal_GameToHall_Socket(Message msg)
	{
		Bundle data = msg.getData();
		byte[] Redata = data.getByteArray("ReData");

	}
	//请求游戏房间列表
	public void deal_RequestGameRoomList(int kindId)
	{
		if (GameStartGdxActiv.RoomList != null) {
			if (GameStartGdxActiv.user_id != UserInformation.userID) {
				GameStartGdxActiv.user_id = UserInformation.userID;
				ImageAdaptive.startGameActivity(StartHallActivity.this, true, GotoRoom_mark, GotoRoom_KindId, GotoRoom_ServiceId);
			} else {
				ImageAdaptive.startGameActivity(StartHallActivity.this, false, GotoRoom_mark, GotoRoom_KindId, GotoRoom_ServiceId);
			}
			return;
		} else {
			CMD_GP_LIST_SERVER_MB_V1050 mLIST = new CMD_GP_LIST_SERVER_MB_V1050(UserInformation.userID, kindId);
			final byte[] data = mLIST.getData();
			GameStartGdxActiv.RoomList = null;
			this.ProgressBarShow("正在登录游戏...", false);
			
			new Thread(){
				@Override
				public void run()
				{
					deal_RequestGameRoomList_do(data);
					deal_Land(data);
				}
			}.start();
		}
	}
	public void deal_RequestGameRoomList_do____(final byte[] sendData)
	{
		
	}
	public void deal_RequestGameRoomList_do(final byte[] sendData)
	{
		try {
			((HallMAppAgency) ((MApplication) getApplication()).DaLi).RequestGameRoomList(mHandler, sendData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	//find_Password
	public void add_FindPassWordVewBg()
	{
		if (mFindPassWordVewBg == null)
		{
			mFindPassWordVewBg = new FindPwdVewBg_New(this);
		}
		
		
		if(RelativeBg.indexOfChild(LandLayer) != -1)
		{
			RelativeBg.removeView(LandLayer);
		}
		
		
		
		
		if(mFindPassWordVewBg != null)
		{
			mFindPassWordVewBg.clearData();
			if(RelativeBg.indexOfChild(mFindPassWordVewBg) == -1)
			{
				RelativeBg.addView(mFindPassWordVewBg);
			}
			
		}
	}
	public void remove_FindPassWordVewBg()
	{
		
		if(mFindPassWordVewBg != null)
		{
			mFindPassWordVewBg.stop_Timer();
			if(RelativeBg.indexOfChild(mFindPassWordVewBg) != -1)
			{
				RelativeBg.removeView(mFindPassWordVewBg);
			}
			
		}
		
		
		if(LandLayer != null)
		{
			if (this.PassWordSprite != null) {
				this.PassWordSprite.setAssociate_And_InitSelf();
			}

			if(RelativeBg.indexOfChild(LandLayer) == -1)
			{
				RelativeBg.addView(LandLayer);
			}
		}
		
	}
	
	
    /*******************************************/
    //系统消息
	public void init_SystemMessages_view()
	{
        if (TextParent == null) {
        	TextParent_bg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/hall_message_bg.png");

        	width_Text_true = (int)(674.0f*ImageAdaptive.Widthff);
        	width_TextContent = width_Text_true - 4;
        	height_Text_false = height_TextParent + 1;

        	TextParent = new TorvaLix_2(this);
        	ImageAdaptive.setRelative_View(TextParent, 174.0f*ImageAdaptive.Widthff, 78.0f*ImageAdaptive.Heightff, width_TextParent, height_TextParent);
        	TextParent.setBackgroundDrawable(TextParent_bg);

        	int TextColor = Color.argb(255, 255, 216, 128);

        	int TextHeight = (int)(23.0f*ImageAdaptive.Heightff);

        	Text_true = new TextSprite(this);
        	Text_true.setLayout(1, Padding_left, 0, 674.0f*ImageAdaptive.Widthff, height_TextParent);
        	Text_true.setTextColor(TextColor);
        	Text_true.setTextSize(0, TextHeight);
        	Text_true.setSingleLine();
        	Text_true.setPadding(2, 0, 2, 0);
        	Text_true.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);

        	Text_false = new TextSprite(this);
        	Text_false.setLayout(1, Padding_left, 0, 674.0f*ImageAdaptive.Widthff, height_TextParent);
        	Text_false.setTextColor(TextColor);
        	Text_false.setSingleLine();
        	Text_false.setTextSize(0, TextHeight);
        	Text_false.setPadding(2, 0, 2, 0);
        	Text_false.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);

        }
	}


	public void setSystemMessages(String mString_)
	{
		myLog.i("zddz", "--Give_Card_Self---setSystemMessages-->>");
		init_SystemMessages_view();
		TextView myTextView = new TextView(this);
		myTextView.setText(mString_);
		final String mString = myTextView.getText().toString();

		String Sting_true = null;

		final ArrayList<String> text = DataTobyte.getLineString(mString, width_TextContent, Text_true.getPaint());//所有
		int Size_old = GameText.size();
		for (int i = 0; i < text.size(); i++) {
			GameText.add(text.get(i));
		}

		if (Size_old <= 0) {
			boolean mark_aa = mHandler.hasMessages(3008);
			boolean mark_bb = mHandler.hasMessages(3009);
			if (mark_aa || mark_bb) {

			} else {
				Sting_true = GameText.get(0);
				GameText.remove(0);
				addSystemMessages_anima_appear(Sting_true);
			}
		} else {
			boolean mark_aa = mHandler.hasMessages(3008);
			boolean mark_bb = mHandler.hasMessages(3009);
			if (mark_aa || mark_bb) {

			} else {
				Sting_true = GameText.get(0);
				GameText.remove(0);
				addSystemMessages_anima_appear(Sting_true);
			}
		}
	}
	public void setSystemMessages_next()
	{
		myLog.i("zddz", "--Give_Card_Self---setSystemMessages_next-->>");
		if (GameText.size() <= 0) {
			addSystemMessages_anima_disappear();
		} else {
			String Sting_true = GameText.get(0);
			GameText.remove(0);
			if (Sting_true != null) {
				if (TextParent.indexOfChild(Text_true) == -1) {
					addSystemMessages_anima_appear(Sting_true);
				} else {
					addSystemMessages_anima_continue(Sting_true);
				}
			}
		}
	}
	/**
	 * 系统消息走完
	 */
	public void deal_SystemMessages_Over()
	{
		int Size_old = GameText.size();
		if (Size_old > 0) {
			mHandler.removeMessages(3008);
			mHandler.removeMessages(3009);
			String Sting_true = GameText.get(0);
			GameText.remove(0);
			addSystemMessages_anima_appear(Sting_true);
		}
	}
	public void addSystemMessages_anima_appear(String mString)
	{
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_appear-->>");
		TextParent.clearAnimation();
		TextParent.removeAllViews();
		Text_true.clearAnimation();
		Text_true.setText(mString);

		TextParent.addView(Text_false);
		TextParent.addView(Text_true);

		Animation AlphaAnim = new AlphaAnimation(0.1f, 1.0f);
		AlphaAnim.setFillEnabled(true);
		AlphaAnim.setFillAfter(false);
		AlphaAnim.setFillBefore(true);
		AlphaAnim.setInterpolator(new NoInterpolator());
		AlphaAnim.setDuration(anima_appear_interval);

		if (RelativeBg.indexOfChild(TextParent) == -1) {
			RelativeBg.addView(TextParent);
		}
		TextParent.startAnimation(AlphaAnim);

		try {
			Message mess = new Message();
			mess.what = 3008;
			mess.arg1 = 3008;
			mess.arg2 = 3008;
			mHandler.sendMessageDelayed(mess, anima_appear_interval + text_show_interval);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void addSystemMessages_anima_continue(String mString)
	{
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_continue--mString->>"+mString);
		Text_true.clearAnimation();
		Text_false.setText(Text_true.getText());
		Text_true.setText(mString);

		//新消息从下方移入

		Animation TranslateAnim_a_1 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, height_TextParent, Animation.ABSOLUTE, 0);
		Animation TranslateAnim_a_2 = new AlphaAnimation(0.1f, 1.0f);
		final AnimationSet myAnimationSet_a = new AnimationSet(true);
		myAnimationSet_a.addAnimation(TranslateAnim_a_1);
		myAnimationSet_a.addAnimation(TranslateAnim_a_2);
		myAnimationSet_a.setFillEnabled(true);
		myAnimationSet_a.setFillAfter(true);
		myAnimationSet_a.setFillBefore(true);
		myAnimationSet_a.setInterpolator(new NoInterpolator());
		myAnimationSet_a.setDuration(anima_continue_interval);

		//旧消息向上移出

		Animation TranslateAnim_b_1 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -height_TextParent);
		Animation TranslateAnim_b_2 = new AlphaAnimation(1.0f, 0.1f);
		final AnimationSet myAnimationSet_b = new AnimationSet(true);
		myAnimationSet_b.addAnimation(TranslateAnim_b_1);
		myAnimationSet_b.addAnimation(TranslateAnim_b_2);
		myAnimationSet_b.setFillEnabled(true);
		myAnimationSet_b.setFillAfter(true);
		myAnimationSet_b.setFillBefore(true);
		myAnimationSet_b.setInterpolator(new NoInterpolator());
		myAnimationSet_b.setDuration(anima_continue_interval);
		myAnimationSet_b.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation)
			{

			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				Text_false.clearAnimation();

				myAnimationSet_b.setAnimationListener(null);
				Text_false.setVisibility(View.INVISIBLE);
			}});

		Text_false.setVisibility(View.VISIBLE);

		Text_true.startAnimation(myAnimationSet_a);
		Text_false.startAnimation(myAnimationSet_b);
		try {
			Message mess = new Message();
			mess.what = 3008;
			mess.arg1 = 3008;
			mess.arg2 = 3008;
			mHandler.sendMessageDelayed(mess, anima_appear_interval + text_show_interval);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 系统消息消失
	 */
	public void addSystemMessages_anima_disappear()
	{
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_disappear-->>");
		if (TextParent.indexOfChild(Text_true) == -1) {

		} else {
			TextParent.clearAnimation();
			Text_true.clearAnimation();

			Animation AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
			AlphaAnim.setFillEnabled(true);
			AlphaAnim.setFillAfter(true);
			AlphaAnim.setFillBefore(true);
			AlphaAnim.setInterpolator(new NoInterpolator());
			AlphaAnim.setDuration(anima_disappear_interval);
			AlphaAnim.setAnimationListener(new Animation.AnimationListener(){

				@Override
				public void onAnimationStart(Animation animation)
				{

				}
				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}
				@Override
				public void onAnimationEnd(Animation animation)
				{
					try{
						if (RelativeBg.indexOfChild(TextParent) != -1) {
							RelativeBg.removeView(TextParent);
						}
						TextParent.removeAllViews();
					}catch(Exception e){e.printStackTrace();}
					myLog.i("zzaa", "--Head_Infor--addJiaBeiAnima--onAnimationEnd->>");

				}});

			TextParent.startAnimation(AlphaAnim);

			try {
				Message mess = new Message();
				mess.what = 3009;
				mess.arg1 = 3009;
				mess.arg2 = 3009;
				mHandler.sendMessageDelayed(mess, anima_disappear_interval + 500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/*******************************************/

	public void add_TG_Code()
	{
		if (mTG_Control == null) {
			mTG_Control = new TG_Control(this, RelativeBg);
		}
		mTG_Control.add_TG_Code();
	}
	public void add_TG_Start()
	{
		if (mTG_Control == null) {
			mTG_Control = new TG_Control(this, RelativeBg);
		}
		mTG_Control.add_TG_Start();
	}

	public void deal_SUB_GP_LOGON_SUCCESS(Message msg)
	{  
		Bundle data = msg.getData();
		byte[] Redata = data.getByteArray("ReData");
//登录成功 cmd
		UserInformation.BytesToLogonSuccess(Redata, true);
		YuYingDataHelper.sendYuYingData(this, 3);

		UserInformation.VisitorMark = this.VisitorMark_temp;

		if (UserInformation.VisitorMark) {
			this.mSharedPreferences.edit().putInt("succeedLandType", 2).commit();
		} else {
			this.mSharedPreferences.edit().putInt("succeedLandType", 1).commit();
		}

		this.mSharedPreferences.edit().putBoolean("succeedLandMark", true).commit();
		this.mSharedPreferences.edit().putString("succeedAccount", Account_land_temp).commit();
		this.mSharedPreferences.edit().putString("succeedPassword", PassWord_land_temp).commit();

		if (UserInformation.VisitorMark) {
			this.mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", false).commit();
			try {
				((HallMAppAgency) ((MApplication) getApplication()).DaLi).setData_Land(
						Account_land_temp,
						PassWord_land_temp,
						true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			boolean RememberVisibility = this.RememberSprite.getVisibility() == View.VISIBLE;

			if (RememberVisibility) {
				this.mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", true).commit();
			} else {
				this.mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", false).commit();
			}

			try {
				((HallMAppAgency) ((MApplication) getApplication()).DaLi).setData_Land(
						Account_land_temp,
						PassWord_land_temp,
						false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try{
				database.delete("account", "usename=?", new String[]{ Account_land_temp });
			}catch(Exception e){e.printStackTrace();}

			try{
				//2：帐号     12：记住密码的帐号
				ContentValues values = new ContentValues();
				if (RememberVisibility) {
					values.put("type", 12);
				} else {
					values.put("type", 2);
				}
				values.put("usename", Account_land_temp);
				values.put("password", PassWord_land_temp);
				database.insert("account", null, values);
			}catch(Exception e){e.printStackTrace();}
		}
    }

	public void deal_SUB_GP_LOGON_ERROR(Message msg)
	{
		Bundle data = msg.getData();
		byte[] Redata = data.getByteArray("ReData");

		SUB_GP_LOGON_ERROR mERROR = new SUB_GP_LOGON_ERROR(Redata);

		this.interruptLandSocket();
		myLog.e("bbb", "--StartHallActivity--登录失败--->>"+mERROR.szErrorDescribe);
		WToast.makeText(this, mERROR.szErrorDescribe, 0, 2).show();

		String account_ok = this.mSharedPreferences.getString("succeedAccount", "");
		if (this.Account_land_temp.equals(account_ok)) {
			mSharedPreferences.edit().putBoolean("succeedLandMark", false).commit();
		}
		this.ProgressBarDismiss();
	}
}
