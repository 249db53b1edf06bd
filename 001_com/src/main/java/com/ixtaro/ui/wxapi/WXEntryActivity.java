/*
 * Receives results from the IWXAPI SDK: onCreate builds the api and hands the launching intent to
 * handleIntent, and onNewIntent does the same for later intents, which leads to callbacks on onReq
 * or onResp. A successful response forwards its transaction to the application's HallMAppAgency
 * and reports a social event through UMeng_HereAgent, and every response then finishes the
 * activity. UMGameAgent is initialized on create and told of each resume and pause. Helpers read
 * the first signing certificate of this package and compare its serial number with a fixed list.
 */
package com.ixtaro.ui.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoto.share.SendToWXActivity;
import com.brinoto.others.UMeng_HereAgent;
import com.ixtaro.application.MApplication;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.prirazo.cmd_xx.UserInformation;
import com.brinoto.others.myLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.game.UMGameAgent;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private EditText et_pkgname;
	private String signature;
	private StringBuilder builder;
	private Signature[] signatures;
	private TextView tv_signature;
	private PackageManager manager;
	private PackageInfo packageInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity", "--WXEntryActivity--onCreate-->>");

		// Created before handleIntent here and before any onNewIntent call, both of which
		// dereference api.
		api = WXAPIFactory.createWXAPI(this, SendToWXActivity.WX_APP_ID, false);

		api.handleIntent(getIntent(), this);

		// 设置是否开启统计加密
		UMGameAgent.setDebugMode(false);
		// UM Game Agent初始化
		UMGameAgent.init(this);
		
		myLog.i("zddz_003", "--WXEntryActivity--onCreate--last-->>");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent before it is handed to the api.
		setIntent(intent);
		myLog.i("_log_Activity", "--WXEntryActivity--onNewIntent-->>");
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Logs the request type three times, then shows the openId carried by the request in a
		// toast.
		myLog.i("zddz_003", "--WXEntryActivity--onResp--req.getType()-->>" + req.getType());
		myLog.i("zddz_003", "--WXEntryActivity--onResp--req.getType()-->>" + req.getType());
		myLog.i("zddz_003", "--WXEntryActivity--onResp--req.getType()-->>" + req.getType());
		// 获取openid
		Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();
		req.getType();
	}

	@Override
	public void onResp(BaseResp resp) {
		myLog.i("zddz_003", "--WXEntryActivity--onResp--bb--req.getType()-->>" + resp.getType());
		// Only ERR_OK does work; every other code falls to the empty default, and every path ends
		// in finish, so the activity lasts for one response.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			deal_huoDongWeb_share_ok(resp.transaction);
			
			// The last flag is true only for a non-null transaction ending in _2, e.g. share_2
			// gives true and share_1 gives false; the flag before it is UserInformation.sex == 0.
			if (resp.transaction != null && resp.transaction.endsWith("_2")) {
				UMeng_HereAgent.onSocialEvent(this, UserInformation.Account_true, UserInformation.sex == 0, true);
			} else {
				UMeng_HereAgent.onSocialEvent(this, UserInformation.Account_true, UserInformation.sex == 0, false);
			}
			break;
		default:

			break;
		}
		finish();
		System.gc();
	}
	
	public void deal_huoDongWeb_share_ok(String transaction){
		// Null or empty transactions are dropped; otherwise the application must be an
		// MApplication whose DaLi is a HallMAppAgency, or the casts throw ClassCastException.
		if (transaction != null && !transaction.equals("")) {			
			((HallMAppAgency)((MApplication)this.getApplication()).DaLi).deal_huoDongWeb_share_ok(transaction);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--WXEntryActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--WXEntryActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		// Paired calls report this activity's resume and pause to UMGameAgent.
		myLog.i("_log_Activity", "--WXEntryActivity--onResume-->>");
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		myLog.i("_log_Activity", "--WXEntryActivity--onPause-->>");
		super.onPause();
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--WXEntryActivity--onStop-->>");
	}

	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--WXEntryActivity--onDestroy--first->>");
		super.onDestroy();
	}

	// 查看是否是自己的应用
	/* * 获取当前应用的签名： * * 如果输出的系统签名与正式签名不一致： * 1.可能使用的是debug签名。 * eclipse运行默认使用debug签名。 * * 2.可能是使用了第三方打包工具。 * 例如：360加固，应用宝加壳等。 */
	public boolean getSign_is_Self(Context context) {
		// Reads and logs the serial number of the first signing certificate, and returns false on
		// every path, success included.
		try {
			PackageInfo mPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature sign = mPackageInfo.signatures[0];
			String signNumber = parseSignature(sign.toByteArray());
			myLog.i("zddz_002", "--WXEntryActivity--getSign_is_Self--signNumber-->>" + signNumber);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/** 三星ROM 签名 */
	private static String[] mRomSingnum = { "17490167175725919310",
			"12941516320735154170",
			"17485000800801945210",
			"10623618503190643167" };

	/** 判断是否是SamsungRoom包更新 */
	public static boolean isRomSign(Context context) {
		// Compares the decimal serial of the first signing certificate with each entry of
		// mRomSingnum; a null serial or any exception, such as an unknown package, gives false.
		try {
			PackageInfo mPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature sign = mPackageInfo.signatures[0];
			String signNumber = parseSignature(sign.toByteArray());
			for (String num : mRomSingnum) {
				if (num.equals(signNumber))
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private static String parseSignature(byte[] signature) {
		CertificateFactory certFactory;
		X509Certificate cert;
		String signnumber = null;
		try {
			// Parses the raw bytes as an X.509 certificate and returns its serial number in
			// decimal; a CertificateException leaves the result null.
			certFactory = CertificateFactory.getInstance("X.509");
			cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature));
			signnumber = cert.getSerialNumber().toString();
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		return signnumber;
	}

	public void getSignature(View view) {
		// An empty package name only shows a toast; otherwise the toCharsString form of every
		// signature is appended to builder and shown in tv_signature, and an unknown package is
		// only printed.
		String pkgname = et_pkgname.getText().toString();
		boolean isEmpty = TextUtils.isEmpty(pkgname);
		if (isEmpty) {
			Toast.makeText(this, "应用程序的包名不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			try {
				// 获取pkgname对应应用程序的包的信息。封装到了packageinfo对象
				packageInfo = manager.getPackageInfo(pkgname, PackageManager.GET_SIGNATURES);
				// 从pkginfo中获取签名信息
				signatures = packageInfo.signatures;
				// 遍历签名数组,获取签名数字
				for (Signature sig : signatures) {
					builder.append(sig.toCharsString());
				}
				signature = builder.toString();
				tv_signature.setText(signature);

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

}
