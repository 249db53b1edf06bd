/*
 * Shows a card-recharge panel inside the charge activity's background layout, with a card-number
 * field, a password field with a visibility toggle, and a submit button whose two states come from
 * one image. Submitting checks both fields, builds a pid from the user id and the stored service
 * password through ThreeDES, and runs an HTTP GET on a background thread with the card fields in
 * the query. The worker thread does not touch views; it posts the reply string through the
 * activity's sendGameMessage. Given such a message, deal_Message releases the HTTP objects, parses
 * the JSON with Gson and toasts the server's text. The httpClient, httpGet and httpResponse fields
 * are shared between that thread and recycleHttp, which deal_backImage, deal_Message and recycle
 * also call.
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
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lannodor.net.ThreeDES;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui.ChargeActivity;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The constructor casts the context to MActivity, and initBitmap casts that to ChargeActivity to
 * reach RelativeBg, so the frame only works when built with a ChargeActivity.
 */
public class ShiKaChargeFrame extends TorvaLix_2 {

	Context myContext;
	MActivity myMActivity;
	ImageAdaptive myImageAdaptive;
	ViewGroup ParentView;
	LoadingDialog myWaitGameAlertDialog;//等待提示框
	/**
	 * Created anew for each request on the worker thread and cleared by recycleHttp; each request
	 * calls recycleHttp first, so only one request's client is held at a time.
	 */
	HttpClient httpClient;
	HttpGet httpGet;// 发送get请求
	HttpResponse httpResponse;// 保存服务器返回的结果。

	Sprite VipContentBg;
	Bitmap VipContentBg_Bmp;
	Sprite VipTiJiaoSprite;
	Bitmap VipTiJiaoBmp1,VipTiJiaoBmp2;
	WMEditSp Vip_account_Edit,Vip_passWord_Edit;
	
	Bitmap EyeTrueBmp,EyeFalseBmp;

	//用于界面刷新
	public static final int ShiKaChargeFrame_handler_arg1_back=100011;
	public static final int ShiKaChargeFrame_handler_arg1 = 100012;

	public ShiKaChargeFrame(Context context) {
		super(context);
		this.myContext = context;
		this.myMActivity = (MActivity)myContext;
		this.myImageAdaptive = new ImageAdaptive(myContext);
		MyView.setMotionEventSplittingEnabled(this);
		// Bitmaps must exist before initView, because initView sets them on the sprites;
		// initBitmap also sets ParentView.
		initBitmap();
		initView();
	}

	public void initBitmap() {
		
		ImageAdaptive.setRelative_View(ShiKaChargeFrame.this, 0, 0, -1, -1);
		// ParentView is the layout that deal_backImage removes this frame from.
		ParentView = ((ChargeActivity) myMActivity).RelativeBg;
		
		//充值内容背景
		VipContentBg_Bmp = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_shika_bg.png");
		
		//提交的按钮
		Bitmap VipTiJiaoBmp1All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/set_vip_tijiao.png");
		// The button sheet holds two 281x128 states side by side: the cut at x 0 becomes the
		// normal image and the cut at x 281 the pressed image.
		int VipTiJiaoSprite_w_2 = 281;
		int VipTiJiaoSprite_h_2 = 128;
		VipTiJiaoBmp1 = myImageAdaptive.CutBmp_prefer(VipTiJiaoBmp1All, 0, 0, 0 + VipTiJiaoSprite_w_2, VipTiJiaoSprite_h_2);
		VipTiJiaoBmp2 = myImageAdaptive.CutBmp_prefer(VipTiJiaoBmp1All, 0 + VipTiJiaoSprite_w_2, 0, VipTiJiaoSprite_w_2, VipTiJiaoSprite_h_2);
		// Only the full sheet is freed here; the two cut halves stay in use and are freed in
		// recycle.
		VipTiJiaoBmp1All.recycle();
		
	}

	public void initView() {
		
		VipContentBg = new Sprite(myContext);
		// Sizes are design units scaled by Widthff and Heightff, e.g. the 911-unit panel width
		// becomes 911*Widthff pixels on screen.
		float w = 911,h = 516;
		VipContentBg.setLayout(1, 116.f * ImageAdaptive.Widthff, 84.f * ImageAdaptive.Heightff, w * ImageAdaptive.Widthff, h * ImageAdaptive.Heightff);
		VipContentBg.setImageBitmap(VipContentBg_Bmp);
		addView(VipContentBg);
		
		VipTiJiaoSprite = new Sprite(myContext);
		w = 281;
		h = 128;
		VipTiJiaoSprite.setLayout(1, 438.f * ImageAdaptive.Widthff, 431.f * ImageAdaptive.Heightff, w * ImageAdaptive.Widthff, h * ImageAdaptive.Heightff);
		VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp1);
		addView(VipTiJiaoSprite);
		
		float textSize = 25.f * ImageAdaptive.Heightff;
		int textin = (int) (50.f * ImageAdaptive.Widthff);
		int Hintcolor = Color.argb(255, 96, 135, 207);
		int Textcolor = Color.argb(255, 96, 135, 207);
		
		float edit_h = 65;
		Vip_account_Edit = new WMEditSp(myContext);
		// The top is 163+63 = 226 design units, which places this field above the password field
		// at 318.
		Vip_account_Edit.setLayout(1, (427.f) * ImageAdaptive.Widthff, (163.f + 63.f) * ImageAdaptive.Heightff, (448) * ImageAdaptive.Widthff,edit_h * ImageAdaptive.Heightff);
		Vip_account_Edit.setPadding(textin, 0, 0, 0);
		Vip_account_Edit.setSingleLine();
		Vip_account_Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		Vip_account_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Vip_account_Edit.setTextColor(Textcolor);
		Vip_account_Edit.setHint("请输入卡号");
		Vip_account_Edit.setHintTextColor(Hintcolor);
		Vip_account_Edit.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(Vip_account_Edit);
		// Tapping the field hands editing to the activity's setShow with the current text and a
		// limit of 12, matching the 12-digit hint.
		Vip_account_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				myMActivity.setShow(Vip_account_Edit, "请输入卡号（12位）", "", "", Vip_account_Edit.getText()
						.toString(), 1, 1, 12,true);
			}
		});
		
		Vip_passWord_Edit = new WMEditSp(myContext);
		Vip_passWord_Edit.setLayout(1, (427.f) * ImageAdaptive.Widthff, (318.f) * ImageAdaptive.Heightff, (448) * ImageAdaptive.Widthff,edit_h * ImageAdaptive.Heightff);
		Vip_passWord_Edit.setPadding(textin, 0, 0, 0);
		Vip_passWord_Edit.setSingleLine();
		Vip_passWord_Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		Vip_passWord_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Vip_passWord_Edit.setTextColor(Textcolor);
		Vip_passWord_Edit.setHint("请输入密码");
		Vip_passWord_Edit.setHintTextColor(Hintcolor);
		Vip_passWord_Edit.setInputType(InputType.TYPE_CLASS_PHONE);
		// This call replaces the input type set just above, so the field ends up with the phone
		// class plus the password variation.
		Vip_passWord_Edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_PHONE);
		addView(Vip_passWord_Edit);
		Bitmap EyeBmpAll = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
		// The eye sheet holds two 46x46 icons: the cut at x 0 becomes EyeTrueBmp and the cut at x
		// 46 becomes EyeFalseBmp.
		EyeTrueBmp = myImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46, 46);
		EyeFalseBmp = myImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46, 46);
		EyeBmpAll.recycle();
		Vip_passWord_Edit.setTransformationMethod_here(this, EyeFalseBmp, EyeTrueBmp);
		Vip_passWord_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				// Unlike the card field, this passes a limit of 8 and WMEditSp.EyeVisible_mark, so
				// the editor follows the current eye state.
				myMActivity.setShow(Vip_passWord_Edit, "请输入密码（6位或8位）", "", "", Vip_passWord_Edit.getText()
						.toString(), 1, 1, 8, WMEditSp.EyeVisible_mark);
			}
		});
		
		// The empty listener makes the panel clickable, so taps on it are consumed and do not
		// reach the frame's own listener, which closes the frame.
		VipContentBg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// Only taps outside the panel reach here; they post the back message.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deal_remove_Vip();
			}
		});
		
		VipTiJiaoSprite.setOnTouchListener(new View.OnTouchListener() {
			// Per-gesture flag: each ACTION_DOWN resets it to true, and it turns false once the
			// finger leaves the button, so the ACTION_UP that follows submits nothing.
			Boolean onTouch_decide = true;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				// Example: down at (10,10) shows the pressed image; a move to (-5,10) falls
				// outside the bounds, restores the normal image and clears the flag, so lifting
				// the finger does not submit.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						// The request is started before the normal image is restored;
						// deal_TiJiaoSprite returns at once because the network work runs on its
						// own thread.
						deal_TiJiaoSprite();
						VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						// 手指移出按钮范围时取消本次点击
						onTouch_decide = false;
						VipTiJiaoSprite.setImageBitmap(VipTiJiaoBmp1);
						return false;
					}
				}
				return true;
			}
		});
	}
	
	public void set_EyeEdit() {
		if(Vip_passWord_Edit != null) {
			Vip_passWord_Edit.setAssociate_And_InitSelf();
		}
	}
	
	/**
	 * Does not remove the frame itself; it only posts the back message, and the view is removed by
	 * deal_backImage.
	 */
	public void deal_remove_Vip() {
		toMessage_back();
	}

	public void clearEdit() {
		if(Vip_account_Edit != null) {
			Vip_account_Edit.setText("");
		}
		if(Vip_passWord_Edit != null) {
			Vip_passWord_Edit.setText("");
		}
	}
	
	/**
	 * Removes the frame only while it is still a child of ParentView, so a repeated call is
	 * harmless; it also hides the dialog and ends any running request.
	 */
	public void deal_backImage() {
		if (ParentView.indexOfChild(ShiKaChargeFrame.this) != -1) {
			ParentView.removeView(ShiKaChargeFrame.this);
		}
		ProgressBarDismiss();
		recycleHttp();
	}
	
	public void deal_TiJiaoSprite() {
		deal_YiJian_send();
	}

	
	public void ProgressBarShow(String mString,boolean backMark) {
		// The dialog is created once and reused; ProgressBarRecycle sets it to null, so the next
		// show builds a new one.
		if(myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new LoadingDialog(myContext, 0);
		}
		myWaitGameAlertDialog.show(mString,backMark);
	}
	public void ProgressBarDismiss() {
		// Any exception thrown while dismissing is printed and ignored.
		try {
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void ProgressBarRecycle() {
		try {
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 链接释放
	public void recycleHttp() {
		// Aborting before shutdown ends a request still blocked in execute on the worker thread,
		// which then lands in its catch blocks and posts no_200 with arg2 0. Nulling the fields
		// makes later calls skip this work.
		try {
			if (httpGet != null) {
				httpGet.abort();
				httpGet = null;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the ThreeDES output for the user id (first argument 1) and for PassWordService
	 * (first argument 2), joined by a hyphen. Any exception from ThreeDES reaches the caller,
	 * which then sends an empty pid.
	 */
	public String get_pid() throws Exception {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());
		
		String UserId = UserInformation.userID+"";
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
		
		String URLUnicode = UserId+","+date;
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		myLog.i("zz", "--getOutOrder--UserId_deal-->>"+UserId_deal);
		
		String PassWord_aa = PassWord;
		
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		
		StringBuilder url = new StringBuilder();
		url.append(UserId_deal);
		url.append("-");
		url.append(PassWord_deal);
		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url.toString());
		return url.toString();
	}
	
	//系统栈退出
	public void toMessage_back() {
		Message mess = new Message();
		mess.what = ShiKaChargeFrame_handler_arg1_back;
		mess.arg1 = ShiKaChargeFrame_handler_arg1_back;
		mess.arg2 = ShiKaChargeFrame_handler_arg1_back;
		myMActivity.sendGameMessage(mess);
	}
	/**
	 * arg2 carries the outcome: 1 after a reply was read and 0 after any exception. The reply
	 * text, or no_200, travels in the bundle under ReString.
	 */
	public void toMessage(String mString,int arg2_) {
		Message mess = new Message();
		mess.what = ShiKaChargeFrame_handler_arg1;
		mess.arg1 = ShiKaChargeFrame_handler_arg1;
		mess.arg2 = arg2_;
		Bundle bundle = new Bundle();
		bundle.putString("ReString", mString);
		mess.setData(bundle);
		myMActivity.sendGameMessage(mess);
	}
	public void deal_Message(Message mess) throws Exception {
		
		// Releases the finished request's connection before the reply is handled.
		recycleHttp();
		
		// Only exceptions give arg2 0; a non-200 status arrives with arg2 1 and the text no_200.
		// Parsing still runs on whatever text came with the message.
		if (mess.arg2 <= 0) {
			MActivity.MMWWToast toast = myMActivity.WToast;
			Context myContext = this.myContext;
			myMActivity.WToast.getClass();
			toast.makeText(this.myContext, "连接服务器失败，请重试...", 5000, 2).show();
		}
		String result = mess.getData().getString("ReString");
		if (result != null) {
			parseDataFromJson(result);
		}
		ProgressBarDismiss();
	}
	public String parseDataFromJson(String jsonData) {
		myLog.i("zddz", "--VipCardChargeFrame--parseDataFromJson--jsonData-->>"+jsonData);
		// The reply is read as a JSON array of objects with type and Text fields; only the first
		// element is used.
		Type listType = new TypeToken<LinkedList<BackData>>(){}.getType();  
		Gson gson = new Gson();  
		LinkedList<BackData> mVipBackDataList = null;
		try {  
			mVipBackDataList = (LinkedList<BackData>) gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		// Null covers a JsonSyntaxException caught above as well as a reply that is the JSON
		// literal null; both show the failure toast.
		if(mVipBackDataList == null) {
			
			MActivity.MMWWToast toast = myMActivity.WToast;
			Context myContext = this.myContext;
			myMActivity.WToast.getClass();
			toast.makeText(this.myContext, "充值失败", 5000, 2).show();
			
			return null;
		}else {
			BackData mVipBackData = mVipBackDataList.get(0);
			int Type = mVipBackData.getType();
			String Text = mVipBackData.getText();
			if(Type == 1) {
				MActivity.MMWWToast toast = myMActivity.WToast;
				Context myContext = this.myContext;
				// Text is rendered through Html.fromHtml, so markup in the server reply shows up
				// as styling in the toast.
				Spanned spanned = Html.fromHtml(Text);
				myMActivity.WToast.getClass();
				toast.makeText(this.myContext, spanned, 5000, 2).show();
			}else {
				MActivity.MMWWToast toast = myMActivity.WToast;
				Context myContext = this.myContext;
				Spanned spanned = Html.fromHtml(Text);
				myMActivity.WToast.getClass();
				toast.makeText(this.myContext, spanned, 5000, 2).show();
			}
			
			myLog.i("zddz", "--ShiKaChargeFrame--parseDataFromJson--mVipBackDataList.size()-->>"+mVipBackDataList.size());
			myLog.i("zddz", "--ShiKaChargeFrame--parseDataFromJson--Type-->>"+Type);
			myLog.i("zddz", "--ShiKaChargeFrame--parseDataFromJson--Text-->>"+Text);
			// Returns an empty string after a parsed reply and null when nothing parsed;
			// deal_Message does not use the value.
			return "";
		}
	}
	

	
	/**
	 * Gson target for one reply element. Gson maps by field name, so the JSON keys must be exactly
	 * type and Text.
	 */
	public class BackData{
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
	 * Checks the card number first, then the password, toasting about and focusing the first empty
	 * one. Only when both have text does it show the dialog and start the request.
	 */
	public void deal_YiJian_send(){
		
		String VipNum = Vip_account_Edit.getEditableText().toString();
		String VipPassWord = Vip_passWord_Edit.getEditableText().toString();

		if(VipNum == null || VipNum.equals("")){
			MActivity.MMWWToast toast = myMActivity.WToast;
			Context myContext = this.myContext;
			myMActivity.WToast.getClass();
			toast.makeText(this.myContext, "请输入卡号", 5000, 2).show();
			Vip_account_Edit.requestFocus();
			
		}else if(VipPassWord == null || VipPassWord.equals("")){
			MActivity.MMWWToast toast = myMActivity.WToast;
			Context myContext = this.myContext;
			myMActivity.WToast.getClass();
			toast.makeText(this.myContext, "请输入密码", 5000, 2).show();
			Vip_passWord_Edit.requestFocus();
		}else{

			ProgressBarShow("正在向服务端提交您的请求...", true);

			// If building the pid throws, the request still goes out with an empty pid.
			String pid = "";
			try {
				pid = get_pid();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String url = "http://www.charge-host.example/MiniPhone/WebInterface/RealCard.aspx?type=Recharge";
			String ver = "604"; 		//版本号
			String kindid = "35"; 	//游戏id
			String requestid = "181";	//操作Id
			deal_YiJian_send(url, ver, kindid, requestid, pid, VipNum, VipPassWord);
		}
	}
	
	/**
	 * Runs the request off the UI thread. Every outcome ends in toMessage, with arg2 1 after a
	 * reply and 0 after any exception, so deal_Message always gets the chance to close the dialog.
	 */
	public void deal_YiJian_send(final String url,final String ver,
			final String kindid,final String requestid,
			final String pid,
			final String Number,final String PassWord){
		Thread mThread = new Thread() {
			public void run() {
				try {
					// Clears any previous request's client before this request replaces the shared
					// fields.
					recycleHttp();
					String ResultString = deal_YiJian_send_true_post(url, ver, kindid, requestid, pid, Number, PassWord);
					myLog.i("zddz", "--ShiKaChargeFrame--deal_YiJian_send--ResultString-->>" + ResultString);
					toMessage(ResultString,1);

				} catch (ClientProtocolException e) {
					toMessage("no_200",0);
					e.printStackTrace();
					myLog.e("zddz", "--ShiKaChargeFrame--deal_YiJian_send--HttpGetPostMain--ClientProtocolException-->>"+e);
				} catch (ConnectTimeoutException e) {
					toMessage("no_200",0);
					e.printStackTrace();
					myLog.e("zddz", "--ShiKaChargeFrame--deal_YiJian_send--HttpGetPostMain--ClientProtocolException-->>"+e);
				} catch (IOException e) {
					toMessage("no_200",0);
					e.printStackTrace();
					myLog.e("zddz", "--ShiKaChargeFrame--deal_YiJian_send--HttpGetPostMain--IOException-->>"+e);
				}catch (Exception e) {
					toMessage("no_200",0);
					e.printStackTrace();
					myLog.e("zddz", "--ShiKaChargeFrame--deal_YiJian_send--HttpGetPostMain--Exception-->>"+e);
				}
			};
		};
		mThread.start();
	}
	/**
	 * Appends CardNumber, CardPassWord, rbMode=1 and pid to the base URL as given, then sends a
	 * GET. Returns the body only for status 200, and the text no_200 for any other status.
	 */
	public String deal_YiJian_send_true_post(String url,String ver,
			String kindid,String requestid,
			String pid,
			String Number,String PassWord) throws Exception{

		myLog.i("zz", "--ShiKaChargeFrame--deal_YiJian_send_true--url-->>"+url);

		StringBuilder url_ = new StringBuilder();

		url_.append(url);

		url_.append("&CardNumber=");
		url_.append(Number);
		url_.append("&CardPassWord=");
		url_.append(PassWord);
		url_.append("&rbMode=1");

		url_.append("&pid=");
		url_.append(pid);

		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_.toString());
		// Both limits are 15000 ms, so a stalled connect or read ends in an exception after 15
		// seconds.
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 15000); // 设置链接超时时间
		httpClient.getParams().setIntParameter(
				"http.socket.timeout", 15000); // 设置请求超时时间
		httpResponse = httpClient.execute(httpGet);
		int num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--ShiKaChargeFrame--HttpGetPostMain--onClick--getStatusCode-->>"+num);
		String result = "no_200";
		if (num == HttpStatus.SC_OK) {
			result = EntityUtils.toString(httpResponse.getEntity()); // 取出应答字符串
			myLog.i("zz", "--ShiKaChargeFrame--HttpGetPostMain--onClick--result-->>"+result);
		}
		return result;

	}
	/**
	 * Tears down the dialog, any running request and the five bitmaps cut in initBitmap and
	 * initView, then drops the context, activity, image helper and some view references; the frame
	 * is not meant to be shown again after this.
	 */
	public void recycle(){
		
		ProgressBarRecycle();
		recycleHttp();
		
		VipTiJiaoBmp1 = ImageAdaptive.Recycle(VipTiJiaoBmp1);
		VipTiJiaoBmp2 = ImageAdaptive.Recycle(VipTiJiaoBmp2);
		VipContentBg_Bmp = ImageAdaptive.Recycle(VipContentBg_Bmp);
		
		EyeFalseBmp = ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp = ImageAdaptive.Recycle(EyeTrueBmp);
		
		ParentView = null;
		myMActivity = null;
		myContext = null;
		myImageAdaptive = null;
		
		Vip_account_Edit = null;
		VipTiJiaoSprite = null;

		myMActivity = null;
		myImageAdaptive = null;
		myContext = null;
	}
}
