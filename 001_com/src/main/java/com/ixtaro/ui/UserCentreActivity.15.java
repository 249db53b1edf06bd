package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.CentreHeadSprite;
import com.ixtaro.diyView.UserCentreNumSprite;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_recieve.CMD_Modify_UserMessageMsg;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.others.myLog;
import java.lang.reflect.Type;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UserCentreActivity extends MActivity 
{
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor mEditor;
	AssetManager myAssetManager;
	ImageAdaptive mImageAdaptive;
	LayoutInflater mLayoutInflater;	
	WHandler mHandler;
	Drawable DrawableBg;
	WMRelativeLayout RelativeBg;
	
	Bitmap title_Bmp;
	Bitmap back_Bmp1;
	Bitmap back_Bmp2;
	Bitmap headSpriteBmp;
	Bitmap centre_bg_bmp;
	Bitmap MiBaoSprite_Bmp1;
	Bitmap MiBaoSprite_Bmp2;
	Bitmap RenZhengSprite_Bmp1;
	Bitmap RenZhengSprite_Bmp2;
	Bitmap ChangePassSprite_Bmp1;
	Bitmap ChangePassSprite_Bmp2;
	Bitmap ErJiPassSprite_Bmp1;
	Bitmap ErJiPassSprite_Bmp2;
	Bitmap chargeSprite_Bmp1;
	Bitmap chargeSprite_Bmp2;
	Bitmap exchangeSprite_Bmp1;
	Bitmap exchangeSprite_Bmp2;
	Bitmap userSprite_Bmp1;
	Bitmap userSprite_Bmp2;
	Bitmap Modify_Bmp1;
	Bitmap Modify_Bmp2;
	Bitmap EyeFalseBmp;
	Bitmap EyeTrueBmp;
	
	Bitmap []Member=new Bitmap[4];
	Bitmap []Num_pic;
	UserCentreNumSprite kuDouNumSprite;
	UserCentreNumSprite yuanBaoNumSprite;
	UserCentreNumSprite kuDianNumSprite;
	
	ViewNodel ViewNodel_now;
	CentreHeadSprite headSprite;
	
	Bitmap content_bg_bmp;
	TextSprite sexText;
	Bitmap getCode_bmp1;
	Bitmap getCode_bmp2;
	
	TorvaLix_2 ModifyHeadBgView;
	Sprite ModifyHead_select;
	
	
	TorvaLix_2 ModifySexBgView;
	int ModifySex_mark;
	
	TorvaLix_2 ModifyCityBgView;
	
	TorvaLix_2 BindingPhoneBgView;
	
	TorvaLix_2 RelieveBgView;
	
	TorvaLix_2 RealNameBgView;
	
	TorvaLix_2 RealNameShowBgView;
	
	TorvaLix_2 ModifyPassBgView;
	
	TorvaLix_2 SetErJiPassBgView;
	
	TorvaLix_2 ModifyErJiBgView;
	
	Socket_short mSocket_version;
	HttpClient httpClient;
	HttpGet httpGet;
    HttpResponse httpResponse;
    
    LoadingDialog myWaitGameAlertDialog;
	 
	 public enum SetModifyCheck_ErJi 
	 {
		 Set_mark,
		 Modify_mark,
		 Check_mark
	 }
	 
	 public enum BindingPhoneAfter
	 {
		 SetPassword_mark,
		 SetErJiPass_mark,
		 MidifyErJiPass_mark,
		 Nothing
	 }
	 
	 /**
	  * Gson target for a plain status reply. Field names are the JSON keys.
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
	 
	 
	 /**
	  * Gson target for a status reply that also carries a password.
	  */
	 public class BackData_new
	 {
	     private boolean status;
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
	 
	
	/**
	 * Handles the server's reply to a nickname, sex or head change. Only a successful reply for
	 * mode 2 or 3 changes local state; every reply shows its description, closes the short socket
	 * and hides the progress bar.
	 */
	private void deal_Modify_UserMessage_back(Message mess)
	{
		myLog.i("zddz_001", "--UserCentreActivity--deal_Modify_UserMessage_back--修改性别-昵称-头像-->>");
		
		byte []data_back=mess.getData().getByteArray("ReData");
		
		CMD_Modify_UserMessageMsg mModify_back=new CMD_Modify_UserMessageMsg(data_back);
		
		// cbResult 1 counts as success. Any other result leaves UserInformation untouched, and the
		// modify panel stays open.
		if(mModify_back.cbResult==1)
		{
			if(mModify_back.cbModifyMode==2)
			{
				// ModifySex_mark holds the value that was requested, so the local copy changes
				// only once the server accepts it. 0 shows 男 and any other value shows 女.
				UserInformation.sex=ModifySex_mark;
				if(UserInformation.sex==0)
				{
					sexText.setText("男");
				}
				else
				{
					sexText.setText("女");
				}
				remove_ModifySexBgView();
			}
			else if(mModify_back.cbModifyMode==3)
			{
				// The selected sprite's tag must be an Integer. A null tag throws when it is
				// unboxed, and any other type throws ClassCastException.
				UserInformation.headId=(Integer) ModifyHead_select.getTag();
				// The sprite lets go of the old bitmap before that bitmap is recycled, so it never
				// draws a recycled bitmap. headSpriteBmp must not be null here.
				headSprite.setImageBitmap(null);
				headSpriteBmp.recycle();
				headSpriteBmp=null;
				Bitmap headBmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
				// The sheet is a row of 240x240 tiles, and column 0 is never used. The column is
				// headId % 12 + 1, so headId 13 gives column 2, x = 480.
				headSpriteBmp=mImageAdaptive.CutBmp_prefer(headBmpAll, (UserInformation.headId%12+1)*240, 0, 240, 240);
				headBmpAll.recycle();
				headBmpAll=null;
				
				headSprite.setImageBitmap(headSpriteBmp);
				remove_ModifyHeadBgView();	
			}
		}
		
		WToast.makeText(this, mModify_back.cbResultDesc, 11, 2).show();
		
		// Each request uses its own short socket, which is closed once the reply is handled.
		interruptLandSocket();
		
		ProgressBarDismiss();
	}

	
	/**
	 * Aborts the pending request first, then shuts down the connections. Fields are nulled, so
	 * calling it again does nothing. Exceptions are only printed.
	 */
	public void recycleHttp()
    {
    	 try 
        {
       	    if(httpGet!=null)
       	    {
       	    	httpGet.abort();
       	    	httpGet=null;
       	    }
            if(httpClient!=null)
            {
            	httpClient.getConnectionManager().shutdown();
    			httpClient=null;
            }
    		
    		httpResponse=null;
	    } 
	    catch (Exception e) 
	    {
			e.printStackTrace();
		}
    }
     
	
	
	 /**
	  * Blocks the calling thread for up to 15 s to connect and 15 s per read. It throws on network
	  * failure. Any status other than 200 returns the text "no_200" instead of a body.
	  */
	 public String deal_send_net_get(String send_net_str)throws Exception
	 {
		 String url_send=send_net_str;
		 myLog.i("zz", "--deal_RealName_do_get--deal_RealName_do_get--url_send->>"+url_send);
		 
		 String result="no_200";
		
		 // The client and request are kept in fields so recycleHttp can abort them from elsewhere.
		 httpClient=new DefaultHttpClient();
		 httpResponse=null;
		 httpGet=new HttpGet(url_send);
		 
		 httpClient.getParams().setIntParameter("http.connection.timeout", 15*1000);
		 httpClient.getParams().setIntParameter("http.socket.timeout", 15*1000);
		 
		myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		 
		 httpResponse=httpClient.execute(httpGet);
		 
		 int num=httpResponse.getStatusLine().getStatusCode();
		 
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		 
		 myLog.i("zz", "--UserCentreActivity--deal_send_net_get--getStatusCode-->>"+num);
		 
		 if(num==200)
	     {
	    	 result=EntityUtils.toString(httpResponse.getEntity());
	    	
	         // the response may carry a password, so only its length is logged
	         myLog.i("zz", "--UserCentreActivity--deal_send_net_get--result.length-->>"+result.length());
	     }
	     
	     myLog.i("zz", "--UserCentreActivity--deal_send_net_get--time-03->>"+System.currentTimeMillis());
	     
	     return result;
	 }
	 
	 
	 
	 	
	/**
	 * Returns the first element, or null after showing a toast when the text is not valid JSON for
	 * a BackData list. Gson fills fields by name, so the JSON keys must be "status" and
	 * "HintInfo".
	 */
	public BackData parseDataFromJson(String jsonData,Message mess) 
	{
		// 如果是单个,不是集合,那么拼接成集合
		if (!jsonData.startsWith("[")) 
		{
			jsonData = "[" + jsonData + "]";
		}
		
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--jsonData-->>"+jsonData);
		
		// 用Gson解析集合
		Type listType = new TypeToken<LinkedList<BackData>>() 
		{
		}.getType();
		Gson gson = new Gson();
		LinkedList<BackData> mDataList = null;
		
		try
		{
			mDataList = gson.fromJson(jsonData, listType);
		}
		catch(JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		
		
		BackData mBackData=null;

		if (mDataList == null) 
		{
			WToast.makeText(UserCentreActivity.this, "连接失败", 5000, 2).show();
			return mBackData;
		}
		
		mBackData = mDataList.get(0);
		
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--mVipBackDataList.size()-->>"+mDataList.size());
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--status-->>"+mBackData.status);
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson--HintInfo-->>"+mBackData.HintInfo);
		
		return mBackData;
	}

	
	 
	/**
	 * Same as parseDataFromJson, but it also reads a "password" key.
	 */
	public BackData_new parseDataFromJson_new(String jsonData,Message mess) 
	{
		// 如果是单个,不是集合,那么拼接成集合
		if (!jsonData.startsWith("[")) 
		{
			jsonData = "[" + jsonData + "]";
		}
		
		// the data holds a password, so only its length is logged
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--jsonData.length-->>"+jsonData.length());
		
		// 用Gson解析集合
		Type listType = new TypeToken<LinkedList<BackData_new>>() 
		{
		}.getType();
		Gson gson = new Gson();
		LinkedList<BackData_new> mDataList = null;
		
		try
		{
			mDataList = gson.fromJson(jsonData, listType);
		}
		catch(JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		
		
		BackData_new mBackData=null;

		if (mDataList == null) 
		{
			WToast.makeText(UserCentreActivity.this, "连接失败", 5000, 2).show();
			return mBackData;
		}
		
		mBackData = mDataList.get(0);
		
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--mVipBackDataList.size()-->>"+mDataList.size());
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--status-->>"+mBackData.status);
		myLog.i("zddz", "--UserCentreActivity--parseDataFromJson_new--HintInfo-->>"+mBackData.HintInfo);
		
		return mBackData;
	}
	
	
	
	@Override
	public void getMemory() 
	{
	}
	
	@Override
	public void clearGiftAnimaList() 
	{
	}

	@Override
	public int getGiftAnimaId() 
	{
		return 0;
	}
	
	@Override
	public ImageAdaptive getImageAdaptive() 
	{
		return null;
	}

	@Override
	public ViewGroup getBgView() 
	{
		return RelativeBg;
	}

	/**
	 * The dialog is created on first use and reused afterwards. ProgressBarRecycle clears it, so
	 * the next call creates a new one.
	 */
	@Override
	public void ProgressBarShow(String mString,boolean mark_num) 
	{
		if(myWaitGameAlertDialog==null)
		{
			myWaitGameAlertDialog=new LoadingDialog(this, 0);
		}
		
		myWaitGameAlertDialog.show(mString,mark_num);
	}

	@Override
	public void ProgressBarDismiss()
	{
		try 
		{
			if(myWaitGameAlertDialog!=null)
			{
				if(myWaitGameAlertDialog.isShowing())
				{
					myWaitGameAlertDialog.dismiss();
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Dismisses the dialog before recycling it, then drops the reference.
	 */
	public void ProgressBarRecycle()
	{
		try 
		{
			if(myWaitGameAlertDialog!=null)
			{
				if(myWaitGameAlertDialog.isShowing())
				{
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Configuration orientation 2 is landscape and 1 is portrait.
		if (this.getResources().getConfiguration().orientation == 2) 
		{
			
		}
		else
		{
			if (this.getResources().getConfiguration().orientation == 1) 
			{
				
			}
		}
	}
	

	/**
	 * Posts a string to the handler as what 110031, under the bundle key "ReString". After Recycle
	 * the handler is null, and the resulting NullPointerException is caught and printed.
	 */
	public void toMessage(String mString,int arg1_,int arg2_)
	{
		try
		{
			Message mess = new Message();
			mess.what = 110031;
			mess.arg1 = arg1_;
			mess.arg2 = arg2_;
			Bundle bundle = new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void sendGameMessage(Message msg) 
	{
		// Messages are dropped without notice once Recycle has cleared the handler.
		if(mHandler!=null)
		{
			mHandler.sendMessage(msg);
		}
	}
	
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) 
	{
		if(mHandler!=null)
		{
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	@Override
	public void interruptLandSocket() 
	{
		try 
		{
			if(mSocket_version!=null)
			{
				mSocket_version.clearSocket();
				mSocket_version=null;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public void deal_KEYCODE_MENU()
	{
		myLog.i("zddz_001", "--UserCentreActivity--deal_KEYCODE_MENU--001-->>");
	}
	
	/**
	 * If the current overlay view is still attached to the background, back closes only that
	 * overlay through its on_clear. Otherwise back leaves the screen through deal_back.
	 */
	public void deal_KEYCODE_BACK()
	{
		if(ViewNodel_now!=null)
		{
			if(RelativeBg.indexOfChild(ViewNodel_now.appearView)!=-1)
			{
				ViewNodel_now.mOnClear.on_clear();
			}
			else
			{
				deal_back();
			}
		}
		else
		{
			deal_back();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// BACK and MENU are consumed on press so the default back action never runs. Both are
		// acted on in onKeyUp.
		boolean is_True=false;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_MENU:
			is_True=true;
			break;
		default:
			is_True=super.onKeyDown(keyCode, event);
			break;
		}
		return is_True;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				deal_KEYCODE_BACK();
				break;
			case KeyEvent.KEYCODE_MENU:
				deal_KEYCODE_MENU();
				break;
			default:
				return super.onKeyUp(keyCode, event);
				
		}
		return true;
	}	

	@Override
	protected void onStart() 
	{
		super.onStart();
		myLog.i("_log_Activity", "--UserCentreActivity--onStart-->>");
	}
	
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		myLog.i("_log_Activity", "--UserCentreActivity--onRestart-->>");
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		myLog.i("_log_Activity", "--UserCentreActivity--onResume-->>");
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		myLog.i("_log_Activity", "--UserCentreActivity--onPause-->>");
	}
	@Override
	protected void onStop() 
	{
		super.onStop();
		myLog.i("_log_Activity", "--UserCentreActivity--onStop-->>");
	}
	
	
	@Override
	protected void onDestroy() 
	{
		myLog.i("_log_Activity", "--UserCentreActivity--onDestroy--first->>");
		// super.onDestroy runs before Recycle, so the fields are still set while the base class
		// tears down.
		super.onDestroy();
		
		Recycle();
		
		myLog.i("_log_Activity", "--UserCentreActivity--onDestroy--last->>");
	}
	
	/**
	 * Releases everything this screen holds. The handler is silenced and emptied first, so no
	 * queued message runs against the fields nulled below.
	 */
	@Override
	public void Recycle()
	{
		mSharedPreferences=null;
		mEditor=null;
		myAssetManager=null;
		mImageAdaptive=null;
		mLayoutInflater=null;	
		mLayoutInflater=null;
		
		if(mHandler!=null)
		{
			// setDo_Notihng is called before queued messages and callbacks are removed.
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		
		if(DrawableBg!=null)
		{
			// Detaching the drawable's callback stops it from keeping a reference to the view.
			DrawableBg.setCallback(null);
		}
		RelativeBg=null;
		
			// Network and the dialog are released before the bitmaps that the reply handlers use.
			interruptLandSocket();
			recycleHttp();
			ProgressBarRecycle();
		 // Each field takes the value that ImageAdaptive.Recycle returns.
		 title_Bmp=ImageAdaptive.Recycle(title_Bmp);
			 back_Bmp1=ImageAdaptive.Recycle(back_Bmp1);
			 back_Bmp2=ImageAdaptive.Recycle(back_Bmp2);
			 headSpriteBmp=ImageAdaptive.Recycle(headSpriteBmp);
			centre_bg_bmp=ImageAdaptive.Recycle(centre_bg_bmp);
			 MiBaoSprite_Bmp1=ImageAdaptive.Recycle(MiBaoSprite_Bmp1);
			 MiBaoSprite_Bmp2=ImageAdaptive.Recycle(MiBaoSprite_Bmp2);
			 RenZhengSprite_Bmp1=ImageAdaptive.Recycle(RenZhengSprite_Bmp1);
			 RenZhengSprite_Bmp2=ImageAdaptive.Recycle(RenZhengSprite_Bmp2);
			 ChangePassSprite_Bmp1=ImageAdaptive.Recycle(ChangePassSprite_Bmp1);
			 ChangePassSprite_Bmp2=ImageAdaptive.Recycle(ChangePassSprite_Bmp2);
			 ErJiPassSprite_Bmp1=ImageAdaptive.Recycle(ErJiPassSprite_Bmp1);
			 ErJiPassSprite_Bmp2=ImageAdaptive.Recycle(ErJiPassSprite_Bmp2);
			 chargeSprite_Bmp1=ImageAdaptive.Recycle(chargeSprite_Bmp1);
			 chargeSprite_Bmp2=ImageAdaptive.Recycle(chargeSprite_Bmp2);
			 exchangeSprite_Bmp1=ImageAdaptive.Recycle(exchangeSprite_Bmp1);
			 exchangeSprite_Bmp2=ImageAdaptive.Recycle(exchangeSprite_Bmp2);
			 userSprite_Bmp1=ImageAdaptive.Recycle(userSprite_Bmp1);
			 userSprite_Bmp2=ImageAdaptive.Recycle(userSprite_Bmp2);
			Modify_Bmp1=ImageAdaptive.Recycle(Modify_Bmp1);
			Modify_Bmp2=ImageAdaptive.Recycle(Modify_Bmp2);
			EyeFalseBmp=ImageAdaptive.Recycle(EyeFalseBmp);
			EyeTrueBmp=ImageAdaptive.Recycle(EyeTrueBmp);
			// Member always has 4 slots. Num_pic may never have been allocated, hence the null
			// checks.
			if(Member!=null)
			{
				for(int i=0;i<Member.length;i++)
				{
					Member[i]=ImageAdaptive.Recycle(Member[i]);
				}
				Member=null;
			}
			if(Num_pic!=null)
			{
				for(int i=0;i<Num_pic.length;i++)
				{
					Num_pic[i]=ImageAdaptive.Recycle(Num_pic[i]);
				}
				Num_pic=null;
			}
			kuDouNumSprite=null;
			yuanBaoNumSprite=null;
			kuDianNumSprite=null;
			content_bg_bmp=ImageAdaptive.Recycle(content_bg_bmp);
			getCode_bmp1=ImageAdaptive.Recycle(getCode_bmp1);
			getCode_bmp2=ImageAdaptive.Recycle(getCode_bmp2);
		initView_ModifyHead_Bitmap_recycle();
		ModifyHeadBgView=null;
		recycle_ModifyNickView();
		initView_ModifySex_Bitmap_recycle();
		ModifySexBgView=null;
		initView_ModifyCity_Bitmap_recycle();
		ModifyCityBgView=null;
		initView_BindingPhone_Bitmap_recycle();
		BindingPhoneBgView=null;
		
		initView_RelievePhone_Bitmap_recycle();
		RelieveBgView=null;
		
		initView_RealName_Bitmap_recycle();
		RealNameBgView=null;
		
		initView_RealNameShow_Bitmap_recycle();
		RealNameShowBgView=null;
		
		initView_ModifyPass_Bitmap_recycle();
		ModifyPassBgView=null;
		
		initView_ErJiPass_Bitmap_recycle();
		SetErJiPassBgView=null;
		initView_ModifyErJi_Bitmap_recycle();
		ModifyErJiBgView=null;
	}
}
