package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.ThreeDES;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.BackPackItemData;
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_recieve.CMD_MB_InsureResult;
import com.prirazo.cmd_send.CMD_GP_InsureQueryGold;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartHallActivity extends MActivity {
	public WHandler mHandler;

	Socket_short mSocket_version;

	HttpClient httpClient;
	HttpGet httpGet;
	HttpPost httpPost;
	HttpResponse httpResponse;

	
	public String deal_getBackPackData_get(String pid) throws Exception {

		String String_preUrl = "http://www.gamehall.example";
		String url_send = String_preUrl
				+ "/MiniPhone/WebInterface/Mobile/UserBag_Command.ashx?"
				+ "GetType=GetBagList" + "&pid=" + pid
				+ "&urlkey=URLKEY_PLACEHOLDER";

		myLog.i("zddz", "--BackPackActivity--deal_getBackPackData_get--url_send->>"
				+ url_send);

		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);

		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);// 设置连接超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);// 设置请求超时

		String result;
		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--time-01->>"
						+ System.currentTimeMillis());

		httpResponse = httpClient.execute(httpGet);

		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--time-02->>"
						+ System.currentTimeMillis());

		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--time-03->>"
						+ System.currentTimeMillis());

		myLog.i("zddz",
				"--BackPackActivity--deal_getBackPackData_get--getStatusCode-->>"
						+ num);

		if (num == 200) {

			result = EntityUtils.toString(httpResponse.getEntity());

			myLog.i("zddz",
					"--BackPackActivity--deal_getBackPackData_get--result-->>"
							+ result);

		} else {
			result = "no_200";
		}

		return result;
	}

	public void deal_getBackPackData_get_back(Message mess) {

		recycleHttp();

		if (mess.arg2 <= 0) {

			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();

			ProgressBarDismiss();

		} else {

			Bundle b = mess.getData();

			String s = null;

			s = b.getString("ReString");

			if (s != null) {

				try {
					parseDataFromJson(s, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}

	public String parseDataFromJson(String jsonData, Message mess) {

		if (!jsonData.startsWith("[")) {

			jsonData = "[" + jsonData + "]";
		}
		JSONArray JSONArray_aa;

		JSONArray JSONArray_bb;
		JSONObject mJSONObject;
		String BagList_String = "";
		try {
			JSONArray_aa = new JSONArray(jsonData);
			mJSONObject = JSONArray_aa.getJSONObject(0);
			String HintInfo_a = mJSONObject.getString("HintInfo");
			boolean status_a = mJSONObject.getBoolean("status");
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--status_a-->>"
							+ status_a);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--HintInfo_a-->>"
							+ HintInfo_a);

			if (!status_a) {
				WToast.makeText(this, HintInfo_a, 5000, 2).show();
				ProgressBarDismiss();
				return "";
			}
			JSONArray_bb = mJSONObject.getJSONArray("BagList");
			BagList_String = JSONArray_bb.toString();

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--JSONArray_bb.toString()-->>"
							+ JSONArray_bb.toString());

		} catch (JSONException e1) {
			e1.printStackTrace();

		}
		String jsonData_new = BagList_String;
		myLog.i("zddz",
				"--BackPackActivity--parseDataFromJson--jsonData_new-->>"
						+ jsonData_new);
		Type listType_aa = new TypeToken<LinkedList<BackPackItemData>>() {
		}.getType();

		Gson mGson_aa = new Gson();

		LinkedList<BackPackItemData> mVipBackDataList_aa = null;

		try {
			mVipBackDataList_aa = mGson_aa.fromJson(jsonData_new, listType_aa);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}

		if (mVipBackDataList_aa == null) {
			WToast.makeText(this, "连接失败", 5000, 2).show();
			ProgressBarDismiss();
			return null;
		}

		LinkedList<BackPackItemData> mVipBackDataList = new LinkedList<BackPackItemData>();
		for (int i = 0; i < mVipBackDataList_aa.size(); i++) {

			BackPackItemData mBackPackItemData_temp = mVipBackDataList_aa
					.get(i);

			long PropID = mBackPackItemData_temp.getPropID();

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropID-->>"
							+ PropID);

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropID-->>"
							+ PropID);

			boolean mbool = BackPackActivity.isHave(PropID);
			if (mbool) {
				myLog.i("zddz", "--BackPackActivity--parseDataFromJson--true-->>");

				mVipBackDataList.add(mBackPackItemData_temp);

			} else {
				myLog.i("zddz", "--BackPackActivity--parseDataFromJson--false-->>");
			}

		}

		for (int i = 0; i < mVipBackDataList.size(); i++) {

			BackPackItemData mVipBackData = mVipBackDataList.get(i);

			long PropID = mVipBackData.getPropID();
			String PropName = mVipBackData.getPropName();
			int PropCount = mVipBackData.getPropCount();
			String OverDate = mVipBackData.getOverDate();
			String PropHintInfo = mVipBackData.getPropHintInfo();

			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropID-->>"
							+ PropID);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropName-->>"
							+ PropName);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropCount-->>"
							+ PropCount);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--OverDate-->>"
							+ OverDate);
			myLog.i("zddz",
					"--BackPackActivity--parseDataFromJson--PropHintInfo-->>"
							+ PropHintInfo);
		}

		BackPackActivity.mBackPackItemData_list = mVipBackDataList;
		BackPackActivity.UpdateMark = false;
		BackPackActivity.lastTime_getData = System.currentTimeMillis();

		goToBackPackActivity();

		return "";
	}

	public void goToBackPackActivity() {

		Intent intent = new Intent(this, BackPackActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		finish();
		System.gc();
	}

	public void deal_mailSprite() {

		if (MailActivity.getUpdate()) {

			deal_MailListItemData_get();
		} else {
			goToMailActivity();
		}
	}

	public void deal_MailListItemData_get() {

		String mString = "正在向服务端提交您的请求...";
		ProgressBarShow(mString, true);

		new Thread() {
			public void run() {

				try {
					String ResultString ;
					recycleHttp();

					String pid = ImageAdaptive.get_pid();

					String url_prefix = "http://www.gamehall.example/MiniPhone/WebInterface";

					String url_send = url_prefix
							+ "/Mobile/UserEmail_Command.ashx?" + "GetType="
							+ "EmailList" + "&pid=" + pid
							+ "&urlkey=URLKEY_PLACEHOLDER";

					ResultString = deal_send_net_get(url_send);

					myLog.i("zddz",
							"--StartHallActivity--deal_MailListItemData_get--ResultString-->>"
									+ ResultString);

					toMessage(ResultString, 100032, 1);

				} catch (Exception e) {

					toMessage("no_200", 100032, 0);

					e.printStackTrace();
					myLog.e("zddz",
									"--StartHallActivity--deal_MailListItemData_get--HttpGetPostMain--Exception-->>"
											+ e);
				}

			}

		}.start();
	}

	public void deal_MailListItemData_back(Message mess) {

		recycleHttp();

		if (mess.arg2 <= 0) {

			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();

			ProgressBarDismiss();

		} else {

			Bundle b = mess.getData();

			String s = null;

			s = b.getString("ReString");

			if (s != null) {

				parseDataFromJson_Mail(s, mess);
			} else {

				WToast.makeText(this, "请求服务器失败，请重试...", 5000, 2).show();

				ProgressBarDismiss();

			}

		}

	}

	public void parseDataFromJson_Mail(String jsonData, Message mess) {

		if (!jsonData.startsWith("[")) {

			jsonData = "[" + jsonData + "]";
		}
		JSONArray JSONArray_aa = null;
		JSONObject mJSONObject = null;
		JSONArray JSONArray_bb = null;
		String EmailList_String = "";
		try {
			JSONArray_aa = new JSONArray(jsonData);
			mJSONObject = JSONArray_aa.getJSONObject(0);
			String HintInfo_a = mJSONObject.getString("HintInfo");
			boolean status_a = mJSONObject.getBoolean("status");
			myLog.i("zddz",
					"--StartHallActivity--parseDataFromJson_Mail--status_a-->>"
							+ status_a);
			myLog.i("zddz",
					"--StartHallActivity--parseDataFromJson_Mail--HintInfo_a-->>"
							+ HintInfo_a);

			if (!status_a) {
				WToast.makeText(this, HintInfo_a, 5000, 2).show();
				ProgressBarDismiss();
				return;
			}
			JSONArray_bb = mJSONObject.getJSONArray("EmailList");
			EmailList_String = JSONArray_bb.toString();

			myLog.i("zddz",
					"--StartHallActivity--parseDataFromJson_Mail--JSONArray_bb.toString()-->>"
							+ JSONArray_bb.toString());

		} catch (JSONException e1) {
			e1.printStackTrace();

		}
		String jsonData_new = EmailList_String;

		myLog.i("zddz",
				"--StartHallActivity--parseDataFromJson_Mail--jsonData_new-->>"
						+ jsonData_new);
		Type listType = new TypeToken<LinkedList<MailActivity.MailListItemData>>() {
		}.getType();

		Gson mGson_bb = new Gson();

		LinkedList<MailActivity.MailListItemData> MailListItemData = null;

		try {
			MailListItemData = mGson_bb.fromJson(jsonData_new, listType);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (MailListItemData == null) {

			WToast.makeText(this, "连接失败", 5000, 2).show();
			ProgressBarDismiss();
			return;
		}

		myLog.i("zddz",
				"--StartHallActivity--parseDataFromJson_Mail--MailListItemData.size()-->>"
						+ MailListItemData.size());

		MailActivity.MailListItemData_list.clear();
		for (int i = 0; i < MailListItemData.size(); i++) {

			MailActivity.MailListItemData mData = MailListItemData.get(i);

			MailActivity.MailListItemData_list.add(mData);

		}

		MailActivity.UpdateMark = false;
		MailActivity.lastTime_getData = System.currentTimeMillis();

		if (MailActivity.MailListItemData_list.size() <= 0) {
			WToast.makeText(this, "您还没有邮件", 100, 1).show();
			ProgressBarDismiss();
			return;
		}
		goToMailActivity();
	}

	public void goToMailActivity() {

		Intent intent = new Intent(this, MailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		finish();
		System.gc();
	}

	public void deal_saveSprite() {

		if (UserInformation.ToSaveBoxActivity_check(this, false)) {
			deal_saveBoxSprite();
		}
	}

	public void deal_saveBoxSprite() {

		if (SaveBoxActivity.getUpdate()) {
			String mString = "正在向服务端请求数据...";
			ProgressBarShow(mString, true);
			deal_QueryKuDou_do();
		} else {
			goToSaveBoxActivity();
		}
	}

	public void deal_QueryKuDou_do() {

		ProgressBarShow("正在请求数据...", true);

		new Thread() {
			public void run() {

				deal_QueryKuDou_do_true();
			}

		}.start();
	}

	public void deal_QueryKuDou_do_true() {

		CMD_GP_InsureQueryGold myQueryGold = new CMD_GP_InsureQueryGold(
				UserInformation.userID, UserInformation.PassWordService);
		byte[] sendData = myQueryGold.getData();

		if (mSocket_version == null) {
			mSocket_version = new Socket_short(this);
		} else {
			mSocket_version.clearSocket();
			mSocket_version = null;
			mSocket_version = new Socket_short(this);
		}
		try {
			mSocket_version.requestServer(sendData);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void deal_INSURE_RESULT(Message msg) {

		interruptLandSocket();
		Bundle b = msg.getData();
		byte[] data = b.getByteArray("ReData");

		CMD_MB_InsureResult mMB_InsureResult = new CMD_MB_InsureResult(data);

		SaveBoxActivity.myCMD_MB_InsureResult = mMB_InsureResult;
		SaveBoxActivity.UpdateMark = false;
		SaveBoxActivity.lastTime_getData = System.currentTimeMillis();

		goToSaveBoxActivity();
	}

	public void goToSaveBoxActivity() {

		Intent intent = new Intent(this, SaveBoxActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		finish();
		System.gc();
	}

	public void deal_yuanBaoSprite() {

		if (YuanBaoActivity.getUpdate()) {
			String mString = "正在向服务端请求数据...";
			ProgressBarShow(mString, true);

			new Thread() {
				public void run() {
					RequestService_exchange_list_bb();
				}
			}.start();
		} else {
			goToYuanBaoActivity();
		}
	}

	private String RequestService_exchange_list_bb() {

		String result = null;

		String url = "http://www.exchange.example/MiniPhone/index.aspx";

		String String_send = "101";
		String kind_send = "35";

		String[] mString = new String[2];

		try {
			recycleHttp();
			mString = deal_RequestServices(url, String_send, kind_send);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mString[1] != null) {

			if (mString[0] != null) {

				result = mString[0];

			} else {
				result = null;
			}

		} else {

			result = null;

		}

		Message mess = new Message();

		mess.what = 110031;
		mess.arg1 = 100034;

		Bundle bundle = new Bundle();
		bundle.putString("ExchangeBack", result);
		mess.setData(bundle);

		if (mHandler != null) {
			mHandler.sendMessage(mess);
		}
		return result;
	}

	private String[] deal_RequestServices(String url_, String requestid_,
			String kindid_) throws Exception {

		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd-HH:mm:ss");

		String date = sDateFormat.format(new Date());

		// 建立请求命令
		String UserId = UserInformation.userID + "";
		String PassWord = UserInformation.PassWordService;

		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		myLog.i("zz", "--getOutOrder--PassWord-->>" + "***");

		String time = UserId + "," + date;

		String UserId_deal = UserId + "";
		UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId_deal);
		String PassWord_deal = PassWord;
		myLog.i("zz", "--HttpGetPostMain--onClick--PassWord_aa-->>" + "***");
		PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_deal);
		String time_deal = time;
		time_deal = ThreeDES.getThreeDESData(3, 0, time_deal);

		// --------获取imeiNum--------
		String[] ImeiNum = DataTobyte.getImeiNum(this);
		String MachineID = ImeiNum[0];
		if (ImeiNum[1] == null) {

			MachineID = DataTobyte.changeToMD5_16bit(MachineID);
		}

		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;

		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url_);

		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpPost = new HttpPost(url_);

		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);// 设置连接超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);// 设置请求超时

		List<NameValuePair> requestParam = new ArrayList<NameValuePair>();

		requestParam.add((NameValuePair) new BasicNameValuePair("pid", pid));
		requestParam.add((NameValuePair) new BasicNameValuePair("requestid",
				requestid_));

		requestParam.add((NameValuePair) new BasicNameValuePair("ver", "604"));

		requestParam.add((NameValuePair) new BasicNameValuePair("kindid",
				kindid_));

		httpPost.setEntity(new UrlEncodedFormEntity(requestParam, "UTF-8"));

		HttpParams httpParams = httpPost.getParams();

		httpParams.setParameter("http.protocol.expect-continue", false);

		((DefaultHttpClient) httpClient).setParams(httpParams);

		myLog.i("zddz",
				"--YuanBaoActivity--deal_RequestServices--getStatusCode--time-01->>"
						+ System.currentTimeMillis());

		httpResponse = httpClient.execute(httpPost);

		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);

		myLog.i("zddz",
				"--YuanBaoActivity--deal_RequestServices--getStatusCode--time-02->>"
						+ System.currentTimeMillis());

		String[] string = new String[2];
		if (num == 200) {
			// 读返回数据
			string[0] = EntityUtils.toString(httpResponse.getEntity());
			string[1] = "true";

			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"
					+ string[0]);

		} else {
			ProgressBarDismiss();

			try {
				string[1] = null;
				string[0] = EntityUtils.toString(httpResponse.getEntity());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return string;
	}

	private void RequestService_exchange_back(Message msg) {

		recycleHttp();

		String ExchangeBack = msg.getData().getString("ExchangeBack");

		if (ExchangeBack != null) {

			String parseExchangeProductFromJson = parseExchangeProductFromJson(ExchangeBack);

			if (parseExchangeProductFromJson == null) {

				WToast.makeText(this, "请求失败", 1111, 2).show();

			}
		} else {

			WToast.makeText(this, "请求失败", 1111, 2).show();
		}

		ProgressBarDismiss();
	}

}
