package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_xx.DataTobyte;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.application.MApplication;
import com.ixtaro.db_DDZ.DateDaseOpenHelper;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.ixtaro.ui_aManage.MActivity;
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_recieve.CMD_ConfigNotice;
import com.prirazo.cmd_recieve.CMD_Logon_EmailActivityCount;
import com.prirazo.cmd_recieve.SUB_GP_LOGON_ERROR;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.others.myLog;
import com.prirazo.z_data_statistics.YuYingDataHelper;
import java.lang.reflect.Type;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

//注册界面
public class RegisterActivity extends MActivity {
	LoadingDialog myWaitGameAlertDialog;
	WMEditSp mobile_phoneNum_Edit;//手机号Edit
	WMEditSp mobile_code_Edit;//验证码Edit
	WMEditSp mobile_password_Edit;//手机注册密码Edit
	WMEditSp account_account_Edit;//帐号账户Edit
	WMEditSp account_password_Edit;//密码账户Edit
	WHandler mHandler;// 系统消息处理者;
	SharedPreferences mSharedPreferences;

	//网络连接返回信息类
	public class BackData{
		public int returncode;
		public String returnstr;
		
		public int getReturncode() {
			return returncode;
		}
		public void setReturncode(int returncode) {
			this.returncode = returncode;
		}
		public String getReturnstr() {
			return returnstr;
		}
		public void setReturnstr(String returnstr) {
			this.returnstr = returnstr;
		}
	}
	//解析json数据
	public BackData parseDataFromJson(String jsonData,Message mess){
		if (!jsonData.startsWith("[")) {
			jsonData="["+jsonData+"]";
		}
		myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--jsonData-->>"+jsonData);
		BackData mBackData=null;
		Type listType = new TypeToken<LinkedList<BackData>>() {}.getType();
		Gson gson = new Gson();
		LinkedList<BackData> mDataList=null;
		try {
			mDataList = (LinkedList<BackData>)gson.fromJson(jsonData, listType);
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if (mDataList==null) {//为空表示连接失败
			WToast.makeText(this, "连接失败", 5000, 2).show();
			return null;
		}else {
			mBackData=mDataList.get(0);
			myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--mVipBackDataList.size()-->>"+mDataList.size());
			myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--returncode-->>"+mBackData.returncode);
			myLog.i("zddz_001","--RegisterActivity--parseDataFromJson--returnstr-->>"+mBackData.returnstr);
			return mBackData;
		}
	}
	//发送消息给handle
	public void toMessage(String mString,int arg1_,int arg2_){
		try {
			Message mess=new Message();
			mess.what=110031;
			mess.arg1=arg1_;
			mess.arg2=arg2_;
			Bundle bundle = new Bundle(); 
        	bundle.putString("ReString", mString); 
        	mess.setData(bundle); 

        	mHandler.sendMessage(mess);
        	}catch (Exception e) {
			e.printStackTrace();
		}
	}

	HttpClient httpClient;
	HttpResponse httpResponse;
	HttpGet httpGet;

	//根据字符串网址联网读取数据
	public String deal_send_net_get(String send_net_str)throws Exception{
		String result=null;
		String url_send=send_net_str;
		myLog.i("zz","--deal_RealName_do_get--deal_RealName_do_get--url_send->>"+url_send);
		
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter("http.connection.timeout",15000);//连接时间
		httpClient.getParams().setIntParameter("http.socket.timeout",15000);//数据传输时间
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--time-01->>"+System.currentTimeMillis());
		httpResponse = httpClient.execute(httpGet);
		int num=httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--time-02->>"+System.currentTimeMillis());
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--getStatusCode-->>"+num);
		if (num == 200) {//调用服务器成功
			// 获得响应信息
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz","--UserCentreActivity--deal_send_net_get--result-->>"+result);
		}else {
			result="no_200";
		}
		myLog.i("zz","--UserCentreActivity--deal_send_net_get--time-03->>"+System.currentTimeMillis());
		return result;
	}
	public void recycleHttp(){
		try {
			if (httpGet!=null){
				httpGet.abort();
				httpGet = null;
			}
			if (httpClient!=null){
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}

	//手机注册
	public void deal_MobileRegister(){
		String phone_num=mobile_phoneNum_Edit.getEditableText().toString();
		//手机号首先检查是否频繁请求验证码
		if (deal_GetCode_check(phone_num)==false) {
			return;
		}
		final String phone_num_last=phone_num;

		String password=mobile_password_Edit.getEditableText().toString();
		if (password==null||password.equals("")) {
			WToast.makeText(RegisterActivity.this, "密码不能为空", 0, 2).show();
			return;
		}
		if (password.length()<8) {
			WToast.makeText(RegisterActivity.this, "密码的长度不能小于8位", 5000, 2).show();
			mobile_password_Edit.requestFocus_self();
			return;
		}
		if (password.length()>20) {
			WToast.makeText(RegisterActivity.this, "超长了，请输入8-20位数字,字母或下划线组合", 5000, 2).show();
			mobile_password_Edit.requestFocus_self();
			return;
		}
		final String password_last=password;

		String code=mobile_code_Edit.getEditableText().toString();
		if (code==null||code.equals("")) {
			WToast.makeText(RegisterActivity.this, "验证码不能为空", 0, 2).show();
			return;
		}
		long code_temp=0;
		try {
			code_temp=Long.parseLong(code);
			} catch (NumberFormatException e) {
			e.printStackTrace();
			WToast.makeText(RegisterActivity.this, "验证码必须为纯数字", 0, 2).show();
			return;
		}
		final long code_last=code_temp;
		
		//获取设备标识
		final String[] ImeiNum=DataTobyte.getImeiNum(this);

		ProgressBarShow("正在注册...",true);
		new Thread(){
			public void run() {sendDataToServer_mobile(phone_num_last, code_last, password_last, ImeiNum[0], ImeiNum[1]);  };
		}.start();
	}
	//标准帐号注册
	public void deal_AccountRegister(){
		String account=account_account_Edit.getEditableText().toString();
		if (account==null||account.equals("")) {
			WToast.makeText(RegisterActivity.this, "帐号不能为空", 0, 2).show();
			return;
		}
		if (DataTobyte.check_AZaz09_(account)==false) {
			WToast.makeText(RegisterActivity.this, "帐号只能由数字,字母或下划线组成", 0, 2).show();
			return;
		}
		if (account.length()<4) {
			WToast.makeText(RegisterActivity.this, "帐号的长度不能小于4位", 5000, 2).show();
			account_account_Edit.requestFocus_self();
			return;
		}
		if (account.length()>20) {
			WToast.makeText(RegisterActivity.this, "超长了，请输入4-20位英文、数字或下划线", 5000, 2).show();
			account_account_Edit.requestFocus_self();
			return;
		}
		final String account_last=account;

		String password=account_password_Edit.getEditableText().toString();
		if (password==null||password.equals("")) {
			WToast.makeText(RegisterActivity.this, "密码不能为空", 0, 2).show();
			return;
		}
		if (password.length()<8){
			WToast.makeText(RegisterActivity.this, "密码的长度不能小于8位", 5000, 2).show();
			account_password_Edit.requestFocus_self();
			return;
		}
		if (password.length()>20) {
			WToast.makeText(RegisterActivity.this, "超长了，请输入8-20位数字,字母或下划线组合", 5000, 2).show();
			account_password_Edit.requestFocus_self();
			return;
		}
		final String password_last=password;
		
		//获取设备标识
		final String[] ImeiNum=DataTobyte.getImeiNum(this);

		ProgressBarShow("正在注册...",true);
		new Thread(){
			public void run() {sendDataToServer_account(account_last, "", password_last, ImeiNum[0], ImeiNum[1]);  };
		}.start();
	}

	Socket_short mySocketRegister;//Register专用
	Socket_short mySocketAccount;
	Socket_short mySocketNick;

	public void deal_visitorToSuccess(Message msg) {
		YuYingDataHelper.sendYuYingData(this, 4);
		UserInformation.VisitorMark=false;
	}

	public void deal_SUB_GR_MB_Visitor_To_FAILURE(Message msg) {
		byte[] data=msg.getData().getByteArray("ReData");
		String ResultMsg=null;
		try {
			int start[]={8};
			ResultMsg=(TCHAR.getValue_c(data, start, data.length-8)).trim();
		} catch (Exception e) {
			ResultMsg="游客转为正式玩家失败";
			e.printStackTrace();
		}
		if (mySocketRegister!=null) {
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		if (mySocketAccount!=null) {
			mySocketAccount.clearSocket();
			mySocketAccount=null;
		}
		if (mySocketNick!=null) {
			mySocketNick.clearSocket();
			mySocketNick=null;
		}
		ProgressBarDismiss();
		WToast.makeText(this, ResultMsg, 0, 2).show();
		return;
	}

	public void deal_SUB_GP_LOGON_SUCCESS(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		//登录成功后去掉游客从属
		UserInformation.VisitorMark=false;
		String Account_land_temp=null;
		String PassWord_land_temp=null;
		if (MobileRegister_Mark) {//手机帐号登录
			UserInformation.BytesToLogonSuccess(Redata, true);
			Account_land_temp=UserInformation.Account_true;
			PassWord_land_temp=mobile_password_Edit.getEditableText().toString().trim();
		}else {//标准帐号登录
			UserInformation.BytesToLogonSuccess(Redata, false);
			Account_land_temp=account_account_Edit.getEditableText().toString().trim();
			PassWord_land_temp=account_password_Edit.getEditableText().toString().trim();
		}
		
		YuYingDataHelper.sendYuYingData(this, 4);
		//本地记录登录成功的帐号、密码、登录类型,成功登录
		mSharedPreferences.edit().putInt("succeedLandType", 1).commit();
		mSharedPreferences.edit().putInt("succeedLandType", 1).commit();
		mSharedPreferences.edit().putBoolean("succeedLandMark", true).commit();
		mSharedPreferences.edit().putBoolean("Prefer_succeedRemember", true).commit();
		mSharedPreferences.edit().putString("succeedAccount", Account_land_temp).commit();
		mSharedPreferences.edit().putString("succeedPassword",PassWord_land_temp).commit();
		try {
			((HallMAppAgency)((MApplication)getApplication()).DaLi).setData_Land(Account_land_temp,PassWord_land_temp,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		DateDaseOpenHelper dbOpenHelper=null;
		SQLiteDatabase database=null;
		try {
			dbOpenHelper=new DateDaseOpenHelper(this);
			database=dbOpenHelper.getWritableDatabase();
			try {
				database.delete("account", "usename=?", new String[]{Account_land_temp});
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ContentValues values=new ContentValues();
			values.put("type", 12);
			values.put("usename", Account_land_temp);
			values.put("password", PassWord_land_temp);
			database.insert("account", null, values);

			if (dbOpenHelper!=null) {
				dbOpenHelper.close();
			}
			if (database!=null) {
				database.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return;
	}
	String GongGao_Str;
	public void deal_SUB_GP_CONFIG_NOTICE_V1050(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		CMD_ConfigNotice myCMD_ConfigNotice=new CMD_ConfigNotice(Redata);
		GongGao_Str=myCMD_ConfigNotice.szDescribeString;
		myLog.i("bbb","--StartActivity--发送公告--szDescribeString-->>"+myCMD_ConfigNotice.szDescribeString);

	}

	public void deal_SUB_GP_LOGON_ERROR(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		SUB_GP_LOGON_ERROR mERROR=new SUB_GP_LOGON_ERROR(Redata);

		ProgressBarDismiss();
		WToast.makeText(this,mERROR.szErrorDescribe, 0,2).show();
		return;
	}

	public void deal_SUB_GF_USER_EMAILACTIVITY_COUNT(Message msg) {
		byte[] Redata=msg.getData().getByteArray("ReData");
		CMD_Logon_EmailActivityCount EmailActivityCount=new CMD_Logon_EmailActivityCount(Redata);
		StartHallActivity.HuoDongNo_Count=EmailActivityCount.lActivityCount;
		StartHallActivity.EmailNo_Count=EmailActivityCount.lEmailCount;
	}

	public void deal_SUB_GP_LIST_KIND_MB_V1050(Message msg){
		byte[] Redata=msg.getData().getByteArray("ReData");
		StartHallActivity.deal_GameList(Redata,8);
	}
	
	//游戏列表接收完毕，进入大厅
	public void deal_SUB_GP_LIST_FINISH(Message msg__){
		if (mySocketRegister!=null) {
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		if (mySocketAccount!=null) {
			mySocketAccount.clearSocket();
			mySocketAccount=null;
		}
		if (mySocketNick!=null) {
			mySocketNick.clearSocket();
			mySocketNick=null;
		}
		ProgressBarDismiss();
		Intent intent=new Intent(RegisterActivity.this,StartHallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("GongGao_Str", GongGao_Str);
		intent.putExtra(RegisterActi_Mark, true);
		intent.putExtra(Register_Ok, true);
		startActivity(intent);
		this.finish();
		System.gc();
	}

	boolean GameActivityMark_here=false;
	boolean GameActiv_OutMark_here=false;
	boolean MobileRegister_Mark=false;//手机帐号登录

	public static int SelfComeMark=-1;
	public static String RegisterActi_Mark="RegisterActi_Mark";
	public static String Register_Ok="Register_Ok";

	//返回键处理
	public void deal_back_button(){
		if (BackLastActi_Able==false) {
			return;
		}
		BackLastActi_Able=false;

		myLog.i("zddz_001","--RegisterActivity--deal_back_button--GameActivityMark_here->>"+GameActivityMark_here);
		
		//根据来源界面返回
		if (SelfComeMark==101) {//设置界面
			SelfComeMark=-1;
			Intent intent=new Intent(this, SettingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==1) {
			SelfComeMark=-1;
			Intent intent=new Intent(this, StartHallActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (UserInformation.getAccount_Local()==null||UserInformation.getAccount_Local().equals("")) {//本地帐号为空
				intent.putExtra("BundleLandType", 1);
			}
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==4) {//元宝界面
			SelfComeMark=-1;
			Intent intent=new Intent(this, YuanBaoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==5) {//账户界面
			SelfComeMark=-1;
			Intent intent=new Intent(this, UserCentreActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
			startActivity(intent);
			this.finish();
			System.gc();
			return;
		}
		if (SelfComeMark==103) {
			SelfComeMark=-1;
			if (GameActiv_OutMark_here) {
				ImageAdaptive.startGameActivity(this);
				return;
			}
		}
		//正常结束
		Intent intent=new Intent(this, StartHallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (UserInformation.getAccount_Local()==null||UserInformation.getAccount_Local().equals("")) {//本地帐号为空
			intent.putExtra("BundleLandType", 1);
		}
		startActivity(intent);
		this.finish();
		System.gc();
		return;
	}
	private void deal_AccountNickCheckResult(byte[] data) {
		
	}
	//////////////////////////////////
	//加载框
	@Override
	public void ProgressBarShow(String mString,boolean mark_num)
    {
		if (myWaitGameAlertDialog==null) {
			myWaitGameAlertDialog=new LoadingDialog(RegisterActivity.this,0);
		}
		myWaitGameAlertDialog.show(mString,mark_num);
	}

	@Override
	public void ProgressBarDismiss()
	{
		try {
			if (myWaitGameAlertDialog!=null&&myWaitGameAlertDialog.isShowing()) {
				myWaitGameAlertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ProgressBarRecycle(){
		try {
			if (myWaitGameAlertDialog!=null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//按钮return,取消加载框
	public void deal_cannalLoadingDialog(){
		ProgressBarDismiss();
	}

}
