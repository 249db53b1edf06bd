/*
 * Shows a VIP card top-up panel over the host activity's background layout, with card-number and
 * password fields and a submit button, and posts the entered card to a charge server. Pressing
 * submit runs deal_YiJian_send, which checks both fields, shows a loading dialog and builds an
 * encrypted pid and a device hash. A background thread then posts the form and hands the body or
 * "no_200" to the activity through toMessage. deal_Message then clears the HTTP objects, shows the
 * server's reply via parseDataFromJson and hides the dialog. The httpClient, httpPost and
 * httpResponse fields are shared between that thread and recycleHttp, which aborts whatever
 * request is in flight.
 */
package com.ixtaro.ui_ay_ChargeHelp;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.ThreeDES;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui.ChargeActivity;
import com.ixtaro.ui.SettingActivity;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class VipCardChargeFrame extends TorvaLix_2
{

	Context myContext;
	MActivity myMActivity;
	ImageAdaptive myImageAdaptive;
	ViewGroup ParentView;

	Bitmap VipContentBg_Bmp,VipTiJiaoBmp1,VipTiJiaoBmp2;
	Sprite VipContentBg,VipTiJiaoSprite;
	LoadingDialog myWaitGameAlertDialog;
	WMEditSp Vip_account_Edit,Vip_passWord_Edit;
	Bitmap EyeTrueBmp,EyeFalseBmp;

	HttpPost httpPost;
	HttpClient httpClient;
	HttpResponse httpResponse;

	/**
	 * Used as both what and arg1 of result messages from toMessage, so the activity's handler can
	 * tell a charge result apart from a close request.
	 */
	public final static int VipCardChargeFrame_handler_arg1 = 100009;
	/**
	 * Fills what, arg1 and arg2 of the close message that toMessage_back sends when the user taps
	 * outside the panel.
	 */
	public final static int VipCardChargeFrame_handler_arg1_back = 100010;

	public VipCardChargeFrame(Context context) {
		super(context);
		
		MyView.setMotionEventSplittingEnabled(this);
		
		myContext = context;
		myMActivity = (MActivity)(myContext); 
		myImageAdaptive = new ImageAdaptive(myContext);
		MyView.setMotionEventSplittingEnabled(this);
		
		initBitmap();
		initView();

	}

	public void initBitmap()
	{
		// The layout call and the parent container depend on the host activity. ParentView is set
		// only for these two hosts, and deal_backImage later removes the frame from that
		// container.
		if (myMActivity instanceof SettingActivity) {
			setLayout(1, 0f, 0f,-1f,-1f);
			ParentView = ((SettingActivity)(myMActivity)).RelativeBg;
		} else if (myMActivity instanceof ChargeActivity) {
			ImageAdaptive.setRelative_View(this, 0f, 0f,-1f,-1f);
			ParentView = ((ChargeActivity)(myMActivity)).RelativeBg;
		} 

		
		VipContentBg_Bmp =  myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/set_vip_bg.png");
		// The submit image is a sheet with two 281x128 frames side by side: the normal frame at
		// x=0 and the pressed frame at x=281. The sheet is recycled once both frames are cut.
		Bitmap VipTiJiaoBmp1All =  myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/set_vip_tijiao.png");
		VipTiJiaoBmp1=myImageAdaptive.CutBmp_prefer(VipTiJiaoBmp1All, 0, 0, 281, 128);
		VipTiJiaoBmp2=myImageAdaptive.CutBmp_prefer(VipTiJiaoBmp1All, 281, 0, 281, 128);
	    VipTiJiaoBmp1All.recycle();
	}

	public void initView()
	{
		VipContentBg = new Sprite(myContext);
		VipContentBg.setLayout(1, 116f*ImageAdaptive.Widthff,84f*ImageAdaptive.Heightff,911f*ImageAdaptive.Widthff,516f*ImageAdaptive.Heightff);
		VipContentBg.setImageBitmap(VipContentBg_Bmp);
		addView(VipContentBg);
		
		VipTiJiaoSprite = new Sprite(myContext);
		VipTiJiaoSprite.setLayout(1, 438f*ImageAdaptive.Widthff,431f*ImageAdaptive.Heightff,281f*ImageAdaptive.Widthff,128f*ImageAdaptive.Heightff);
		VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp1);
		addView(VipTiJiaoSprite);
		
		
		Vip_account_Edit = new WMEditSp(myContext);
		Vip_account_Edit.setLayout(1, 427f*ImageAdaptive.Widthff,226f*ImageAdaptive.Heightff,448f*ImageAdaptive.Widthff,65f*ImageAdaptive.Heightff);
		Vip_account_Edit.setPadding((int)(50f*ImageAdaptive.Widthff), 0,0, 0);
		Vip_account_Edit.setSingleLine();
		Vip_account_Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX,25f*ImageAdaptive.Heightff); 

		Vip_account_Edit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		Vip_account_Edit.setTextColor(Color.argb(255, 96, 135, 207));
		Vip_account_Edit.setHint("请输入卡号");
		Vip_account_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
		Vip_account_Edit.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(Vip_account_Edit);
		Vip_account_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				// Opens the activity's text-entry panel for this field with its current text. The
				// 15 matches the card-number length that deal_YiJian_send requires.
				myMActivity.setShow(Vip_account_Edit, "请输入卡号（15位）", "", "", Vip_account_Edit.getText().toString(), 1, 2,15,true);

			}
		});
		
		Vip_passWord_Edit = new WMEditSp(myContext);
		Vip_passWord_Edit.setLayout(1, 427f*ImageAdaptive.Widthff,318f*ImageAdaptive.Heightff,448f*ImageAdaptive.Widthff,65f*ImageAdaptive.Heightff);
		Vip_passWord_Edit.setPadding((int)(50f*ImageAdaptive.Widthff), 0,0, 0);
		Vip_passWord_Edit.setSingleLine();
		Vip_passWord_Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX,25f*ImageAdaptive.Heightff); 

		Vip_passWord_Edit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		Vip_passWord_Edit.setTextColor(Color.argb(255, 96, 135, 207));
		Vip_passWord_Edit.setHint("请输入密码");
		Vip_passWord_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
		Vip_passWord_Edit.setInputType(InputType.TYPE_CLASS_PHONE);
		Vip_passWord_Edit.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		addView(Vip_passWord_Edit);
		// The eye sheet holds two 46x46 frames: the true frame at x=0 and the false frame at x=46.
		// Both are handed to the password field to toggle showing the password.
		Bitmap EyeBmpAll =  myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
		EyeTrueBmp=myImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46, 46);
		EyeFalseBmp=myImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46, 46);
	    EyeBmpAll.recycle();
	    Vip_passWord_Edit.setTransformationMethod_here(this,EyeFalseBmp,EyeTrueBmp);
	   
		Vip_passWord_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			
			@Override
			public void OnDeal() {
				// Passes WMEditSp.EyeVisible_mark instead of true, so the entry panel reflects the
				// current eye state. The 8 matches the password length checked on submit.
				myMActivity.setShow(Vip_passWord_Edit, "请输入密码（8位）", "", "", Vip_passWord_Edit.getText().toString(), 1, 2,8,WMEditSp.EyeVisible_mark);

			}
		});
		
		
		
		
		// The empty listener makes the panel consume its own clicks. Taps on the card area
		// therefore do not reach the frame's listener below, which would close it.
		VipContentBg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		// Clicking the frame outside the panel sends the close message via toMessage_back.
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				deal_remove_Vip();
			}
		});
		
		// A press swaps in the pressed frame. Dragging outside the button's bounds restores the
		// normal frame and clears onTouch_decide, so a later release does not submit. A release
		// that stayed inside submits and restores the normal frame.
		VipTiJiaoSprite.setOnTouchListener(new OnTouchListener() {
		    Boolean onTouch_decide = true;
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean deal_true = true;
		        boolean deal_false = false;
		        float xx = event.getX();
		        float yy = event.getY(); // 判断是否在界内
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
		            onTouch_decide = true;
		            VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp2);
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		            if (onTouch_decide) {
		                deal_TiJiaoSprite();
		                VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp1);
		            }
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		            if ((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())) {
		                // 还在矩形内
		            } else {
		                // 移出矩形区域
		                onTouch_decide = false;
		                VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp1);
		                return deal_false;
		            }
		        }
		        return deal_true;
		    }
		});
	}
	

	/**
	 * Delegates to the password field, guarded in case it was never created.
	 */
	public void set_EyeEdit() {
		if (Vip_passWord_Edit != null) {
			Vip_passWord_Edit.setAssociate_And_InitSelf();
		}
	}

	public void deal_remove_Vip() {
		toMessage_back();
	}
	
	public void clearEdit() {
		if(Vip_account_Edit!=null)
		Vip_account_Edit.setText("");
		if(Vip_passWord_Edit!=null)
			Vip_passWord_Edit.setText("");
	}

	/**
	 * Detaches the frame only while it is still a child, so repeated calls do no harm. It also
	 * hides the loading dialog and aborts any running request.
	 */
	public void deal_backImage() {
		if (ParentView.indexOfChild(this) != -1) {
			ParentView.removeView(this);
		}
		ProgressBarDismiss();
		recycleHttp();
	}
	
	public void deal_TiJiaoSprite() {
		deal_YiJian_send();
	}
	/**
	 * Creates the dialog on first use and reuses it afterwards. ProgressBarRecycle drops it, so
	 * the next call builds a new one.
	 */
	public void ProgressBarShow(String mString, boolean mark_num) {
		if (myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new LoadingDialog(myContext, 0); // 请求网络等待
		}

		myWaitGameAlertDialog.show(mString, mark_num);
	}

	/**
	 * Hides the dialog but keeps the instance for reuse. Any exception from the dialog is only
	 * printed.
	 */
	public void ProgressBarDismiss()
	{
		try
		{
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void ProgressBarRecycle()
	{
		try
		{
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Aborting httpPost and shutting down the client's connection manager stops a request still
	 * running on the background thread. Nulling the fields lets the next request start fresh.
	 */
	public void recycleHttp() 
	 {	
		   try {
			   if(httpPost!=null)
			   {
				   httpPost.abort();
				   httpPost=null;
			   }
			   
			   if(httpClient!=null)
			   {
				   httpClient.getConnectionManager().shutdown();
				   httpClient=null;
			   }
			   httpResponse=null;
		} catch (Exception e) 
		{
			e.printStackTrace(); 
		} 

	 } 
	/**
	 * Builds a three-part pid joined by "-": the user id, the service password, and
	 * "userId,timestamp", each passed through ThreeDES with its own first argument. For example,
	 * user 123 gives the time string "123,yyyy-MM-dd HH:mm:ss", and the result has the form A-B-C.
	 * Any exception reaches the caller.
	 */
	public String get_pid() throws Exception 
	{
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());
		String UserId = UserInformation.userID+"";
		String PassWord = UserInformation.PassWordService;

		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId + "," + date;

		String UserId_deal, PassWord_deal, time_deal;

		UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		myLog.i("zz", "--getOutOrder--UserId_deal-->>" + UserId_deal);
		String PassWord_aa = PassWord;

		PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		time_deal = ThreeDES.getThreeDESData(3, 0, time);

		String url;

		url = UserId_deal + "-" + PassWord_deal + "-" + time_deal;
		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url);
		return url;
	}
	public void  toMessage_back()
	{
		Message mess = new Message();
		mess.what =VipCardChargeFrame_handler_arg1_back;
		mess.arg1 =VipCardChargeFrame_handler_arg1_back;
		mess.arg2 =VipCardChargeFrame_handler_arg1_back;
		myMActivity.sendGameMessage(mess);
	}
	/**
	 * mark goes in arg2: 1 after a completed HTTP exchange, 0 after an exception. deal_Message
	 * shows a connection-failure toast when arg2 is zero or below.
	 */
	public void toMessage(String  mString, int mark) 
	{
		Message mess = new Message(); 
		mess.what =VipCardChargeFrame_handler_arg1;
		mess.arg1 =VipCardChargeFrame_handler_arg1;
		mess.arg2 = mark;
		Bundle bundle = new Bundle(); //构造对象
		bundle.putString("ReString", mString); 
		mess.setData(bundle); 
		myMActivity.sendGameMessage(mess); 
	}
	/**
	 * Expects a message built by toMessage. HTTP objects are released first, since the exchange is
	 * over. The reply text is parsed only when the bundle holds one, and the loading dialog is
	 * hidden last.
	 */
	public void deal_Message(Message mess) throws Exception
	{
		recycleHttp();
		if(mess.arg2<=0)
		{
			 myMActivity.WToast.makeText(myContext, "间接服务器失败，请重试...", 5000,2).show();
		}
		 String string = mess.getData().getString("ReString"); 
		 if (string != null) {  
		      parseDataFromJson(string) ;
		 }
		 ProgressBarDismiss();
		 
		 
	}
	/**
	 * Gson fills these private fields by name, so the reply's JSON keys must be exactly "type" and
	 * "Text".
	 */
	public class VipBackData {
		private int type;
		private String Text;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getText() {
			return Text;
		}

		public void setText(String text) {
			Text = text;
		}
	}
	/**
	 * Reads the reply as a JSON array of VipBackData and uses only the first element. Type 1 shows
	 * a fixed success toast. Any other type shows the server's Text rendered as HTML. A syntax
	 * error or null result shows a failure toast and returns null; otherwise the method returns
	 * "".
	 */
	public String parseDataFromJson(final String jsonData) {
		myLog.i("zddz", "--VipCardChargeFrame--parseDataFromJson--jsonData-->>"+ jsonData);
		
	
 
		Type listtype = new TypeToken<LinkedList<VipBackData>>() {
		}.getType(); // 获得自定义类型的类型
		Gson gson = new Gson(); // 创建gson

		LinkedList<VipBackData> mVipBackDataList=null;
		try
		{
			 mVipBackDataList=gson.fromJson(jsonData, listtype);
		} catch (JsonSyntaxException e)
		{
			mVipBackDataList=null;
			e.printStackTrace();
		}
		if(mVipBackDataList==null)
		{
			 myMActivity.WToast.makeText(myContext, "充值失败", 5000,2).show();
			 return null;
		}
		else
		{
			VipBackData mVipBackData=mVipBackDataList.get(0);
			int Type=mVipBackData.getType();
			String Text=mVipBackData.getText();
			
			if(Type==1)
			{
				myMActivity.WToast.makeText(myContext, "充值成功，请重新登录后查询", 5000,2).show();
			}
			else
			{
				myMActivity.WToast.makeText(myContext,Html.fromHtml(Text), 5000,2).show();
			}
			myLog.i("zddz", "--VipCardChargeFrame--parseDataFromJson--mVipBackDataList.size()-->>"+mVipBackDataList.size());
			myLog.i("zddz", "--VipCardChargeFrame--parseDataFromJson--Type-->>"+Type);
			myLog.i("zddz", "--VipCardChargeFrame--parseDataFromJson--Text-->>"+Text);

		}
		return "";
	}
	

/**
 * Checks run in order: empty card, empty password, card length 15, password length 8. Each failure
 * shows a toast, focuses the field and stops. For example, a 14-digit card with a valid password
 * fails the third check.
 */
public void deal_YiJian_send() 
	{
		String VipNum=Vip_account_Edit.getEditableText().toString();
		String VipPassWord=Vip_passWord_Edit.getEditableText().toString();
		if(VipNum==null||VipNum.equals(""))
		{
			 myMActivity.WToast.makeText(myContext, "请输入Vip卡号", 5000,2).show();
			 Vip_account_Edit.requestFocus();
			 return;
		}
		if(VipPassWord==null||VipPassWord.equals(""))
		{
			 myMActivity.WToast.makeText(myContext, "请输入Vip密码", 5000,2).show();
			 Vip_passWord_Edit.requestFocus();
			 return;
		}
		
		if(VipNum.length()!=15)
		{
			 myMActivity.WToast.makeText(myContext, "Vip卡号位数不对，请重新输入", 5000,2).show();
			 Vip_account_Edit.requestFocus();
			 return;
		}
		if(VipPassWord.length()!=8)
		{
			 myMActivity.WToast.makeText(myContext, "Vip密码位数不对，请重新输入", 5000,2).show();
			 Vip_passWord_Edit.requestFocus();
			 return;
		}
		
		
		
		
		
		ProgressBarShow("正在向服务端提交您的请求...", true);
		// If get_pid throws, the request still goes out with an empty pid.
		String pid="";
    	try
		{
			pid=get_pid();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
    	 
		String url="http://www.vipcharge.example/MiniPhone/index_vip.aspx?requestid=100";
		url=url.replaceAll(" ", "，");
		
		String ver="604";
		String kindid="0"; 
		String requestid="181"; 
		
		String MachineCode="";
		try
		{
			// MachineCode is the MD5 of the first device id from DataTobyte. Any failure leaves it
			// empty instead of stopping the submit.
			String DeviceId=DataTobyte.getImeiNum(myContext)[0];
			MachineCode=DataTobyte.changeToMD5(DeviceId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		 
	    deal_YiJian_send(url, ver, kindid, requestid, pid, VipNum, VipPassWord, MachineCode);
	} 
	
	/**
	 * Network I/O runs on a new thread. Android disallows it on the main thread, and the UI must
	 * stay responsive while the loading dialog shows. Every exception is turned into
	 * toMessage("no_200", 0), so the UI side always gets a reply message.
	 */
	public void deal_YiJian_send(final String url,final String ver,final String kindid,final String requestid,final String pid,
			final String Number,final String PassWord,final String MachineCode) {
		new Thread(){
			
			@Override
			public void run() {
				String ResultString = null; 
				try
				{
					// Aborts any earlier request still held in the shared fields before this one
					// replaces them.
					recycleHttp();
				  ResultString= deal_YiJian_send_true_post(url, ver, kindid, requestid, pid, Number, PassWord, MachineCode);
				  myLog.i("zddz", "--VipCardChargeFrame--deal_YiJian_send--ResultString-->>"+ResultString);
				  toMessage(ResultString, 1);
				} catch (ClientProtocolException e)
				{
					 toMessage("no_200", 0);
					 e.printStackTrace();
					 myLog.e("zddz", "--VipCardChargeFrame--deal_YiJian_send--HttpGetPostMain--ClientProtocolException-->>"+e);
				} catch (ConnectTimeoutException e)
				{
					 toMessage("no_200", 0);
					 e.printStackTrace();
					 myLog.e("zddz", "--VipCardChargeFrame--deal_YiJian_send--HttpGetPostMain--ClientProtocolException-->>"+e);
				}  catch (IOException e)
				{
					toMessage("no_200", 0);
					e.printStackTrace();
					myLog.e("zddz", "--VipCardChargeFrame--deal_YiJian_send--HttpGetPostMain--IOException-->>"+e);
				} catch (Exception e)
				{
					 toMessage("no_200", 0);
					 e.printStackTrace();
					 myLog.e("zddz", "--VipCardChargeFrame--deal_YiJian_send--HttpGetPostMain--Exception-->>"+e);
				}
			}
		}.start();
	
		
	}
	/**
	 * Sends the card fields as a UTF-8 form POST with MobileSystem fixed to "1". Connect and
	 * socket timeouts are each 15000 ms. The client, request and response are stored in fields so
	 * recycleHttp can abort them from another thread.
	 */
	public String  deal_YiJian_send_true_post(String url ,String ver,String kindid,String requestid,String pid,
			String Number,String PassWord,String MachineCode ) throws Exception
	{
		myLog.i("zz", "--VipCardChargeFrame--deal_YiJian_send_true--url-->>"+url);
    	httpClient = new DefaultHttpClient();
    	httpResponse = null;
        httpPost = new HttpPost(url);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pid",pid));
        
        params.add(new BasicNameValuePair("kindid",kindid));
        
        params.add(new BasicNameValuePair("Number",Number));
        params.add(new BasicNameValuePair("NumberPassWord",PassWord));
        
        params.add(new BasicNameValuePair("MobileSystem","1"));
        params.add(new BasicNameValuePair("MachineCode",MachineCode));
        
        
        httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
      
        httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000); //连接超时
        httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 15000); //Socket超时
        httpResponse =httpClient.execute(httpPost);
        int GetStatus=httpResponse.getStatusLine().getStatusCode();
        myLog.i("zz", "--VipCardChargeFrame--HttpGetPostMain--onClick--getStatusCode-->>"+GetStatus);
        String result="";
        // Only status 200 returns the body. Any other status returns the marker "no_200", which
        // the thread still passes to toMessage with mark 1.
        if(GetStatus==200)
        {
        	result=EntityUtils.toString(httpResponse.getEntity());
        	myLog.i("zz", "--VipCardChargeFrame--HttpGetPostMain--onClick--result-->>"+result);
        }
        else
        {
        	result="no_200";
        }
        return result;
        
	}
	
	/**
	 * Final teardown: drops the dialog, aborts HTTP and recycles all five bitmaps. The eye frames
	 * go through ImageAdaptive.Recycle, whose return value replaces each field. The context and
	 * view references are nulled, so the frame cannot be shown again afterwards.
	 */
	public void recycle() {

    	ProgressBarRecycle();
    	recycleHttp();
		if (VipTiJiaoBmp1 != null && !VipTiJiaoBmp1.isRecycled()) {
			VipTiJiaoBmp1.recycle();
			VipTiJiaoBmp1 = null;
		}
		if (VipTiJiaoBmp2 != null && !VipTiJiaoBmp2.isRecycled()) {
			VipTiJiaoBmp2.recycle();
			VipTiJiaoBmp2 = null;
		}
		if (VipContentBg_Bmp != null && !VipContentBg_Bmp.isRecycled()) {
			VipContentBg_Bmp.recycle();
			VipContentBg_Bmp = null;
		}
		
		EyeFalseBmp = ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp = ImageAdaptive.Recycle(EyeTrueBmp);
		
	    ParentView=null;
		myMActivity=null;
		myContext=null;
		myImageAdaptive=null;
		Vip_account_Edit=null;
		VipTiJiaoSprite=null;
	}
}
