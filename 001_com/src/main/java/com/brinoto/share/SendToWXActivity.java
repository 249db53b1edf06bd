/*
 * Short-lived activity that reads title, description, URL, thumbnail and target from its launching
 * Intent, builds a WeChat webpage message, hands it to the WeChat SDK and then finishes. onCreate
 * and onNewIntent both go through deal_intent_send. That method checks that WeChat is present,
 * loads the thumbnail (external directory first, then assets, then a drawable) and picks one of
 * the two deal_send overloads. The hall overload packs user and goods ids, or a callback URL, into
 * the request's transaction string, while the other packs only a timestamp. UMGameAgent is
 * initialised before the first share and is told of each resume and pause.
 */
package com.brinoto.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Toast;

import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.others.myLog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.game.UMGameAgent;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SendToWXActivity extends Activity{
	
	private static final int THUMB_SIZE = 150;
	
	/**
	 * App id passed to WXAPIFactory for both api and mIWXAPI.
	 */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	
	/**
	 * Intent extra keys. The sender must use exactly these names, because deal_intent_send reads
	 * every extra by them.
	 */
	public static final String WX_SEND_HALL = "WX_SEND_HALL";
	public static final String WX_SEND_HALL_TITLE = "WX_SEND_HALL_TITLE";
	public static final String WX_SEND_HALL_desc = "WX_SEND_HALL_desc";
	public static final String WX_SEND_HALL_goodsindex = "WX_SEND_HALL_goodsindex";
	public static final String WX_SEND_HALL_goodsid = "WX_SEND_HALL_goodsid";
	public static final String WX_SEND_HALL_userid = "WX_SEND_HALL_userid";
	
	public static final String WX_SEND_HALL_callbackurl = "WX_SEND_HALL_callbackurl";
	public static final String WX_SEND_HALL_callbackurlmark = "WX_SEND_HALL_callbackurlmark";
	
	public static final String WX_SEND_TARGET = "WX_SEND_TARGET";
	public static final String WX_SEND_RANKING = "WX_SEND_RANKING";
	public static final String WX_SEND_URL = "WX_SEND_URL";
	public static final String WX_BitmapName = "WX_BitmapName";
	public static final String WX_AssetsFileRoot = "WX_AssetsFileRoot";
	
	/**
	 * Suffixes appended to every non-empty req.transaction so that the string records the scene:
	 * _1 for WXSceneSession (chat) and _2 for WXSceneTimeline.
	 */
	public static final String WXSceneSession_last_mark = "_1";
	public static final String WXSceneTimeline_last_mark = "_2";
	
	public static final String WX_reward = "pic_ddz/geme_reward.png";//微信悬赏分享图片
	public static final String WX_best = "pic_ddz/geme_best.png";//微信名次列表分享图片


	/**
	 * Prefix that opens every non-empty transaction built by the hall overload of deal_send. When
	 * a callback URL is sent, hall_callbackurl_mark follows right after the first '#'.
	 */
	public static final String hall_send_mark = "h_";
	public static final String hall_callbackurl_mark = "_wwwwjw_";
	
	/**
	 * Resolved once, when the class is first initialised, not once per activity instance.
	 */
	private static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * api sends the share requests. mIWXAPI is created lazily in getWXAPPInstalled and is used
	 * only for the install check.
	 */
	private IWXAPI api;
	private IWXAPI mIWXAPI;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myLog.i("_log_Activity", "--SendToWXActivity--onCreate-->>");
 
        // api must exist before deal_intent_send runs, because deal_send calls api.sendReq without
        // a null check.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        UMGameAgent.setDebugMode(false);//设置输出运行时日志
        UMGameAgent.init(this);
        
        deal_intent_send();

    }
 
    @Override
    protected void onNewIntent(Intent intent) {
        myLog.i("_log_Activity", "--SendToWXActivity--onNewIntent-->>");
        super.onNewIntent(intent);
        // deal_intent_send reads getIntent(), so the new intent must replace the old one first;
        // otherwise a relaunch would resend the previous extras.
        setIntent(intent);
        deal_intent_send();
    }
    
    public void deal_intent_send(){
        // Without WeChat nothing is sent: the user sees a toast and the activity finishes at once.
        boolean wxIsInstalled = getWXAPPInstalled();
        if(!wxIsInstalled){
        	Toast.makeText(this, "请检查是否安装了微信客户端...", Toast.LENGTH_SHORT).show();
        	this.finish();
        	return;
        }
        try{
			// A debuggable build only shows a warning toast; the share still goes ahead.
			if(isApkDebugable(this)){
				Toast.makeText(this, "温馨提示，此版本为测试版本，可能无法使用分享功能，正式版本可以使用此功能。",Toast.LENGTH_LONG).show();
			}
		}catch(Exception e1){
			e1.printStackTrace();
		}
        
		boolean hall_mark = getIntent().getBooleanExtra(WX_SEND_HALL,false);
		// true selects WXSceneTimeline in deal_send. false, which is also the default when the
		// extra is absent, selects WXSceneSession.
		boolean IsSesson = getIntent().getBooleanExtra(WX_SEND_TARGET,false);
		int showWhat = getIntent().getIntExtra(WX_SEND_RANKING,1);
		
		String ShareUrl_str = getIntent().getStringExtra(WX_SEND_URL);
		// This must be set before getBitmapFromAssetsDirectory, which builds its file path from
		// the field. If the extra is absent the field becomes null and the path starts with
		// "null/", so the file read fails and the assets are tried.
		AssetsFileRoot = getIntent().getStringExtra(WX_AssetsFileRoot);
		String BitmapName = getIntent().getStringExtra(WX_BitmapName);
		Bitmap mBitmap = null;
		try{
			mBitmap = getBitmapFromAssetsDirectory(BitmapName);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached when neither the file nor the asset yielded an image. The share icon id from
		// UserSelfInfor is then decoded, so the message normally has a thumbnail.
		if(mBitmap == null){
			mBitmap = BitmapFactory.decodeResource(getResources(), UserSelfInfor.R__drawable__icon_share);
		}
		// A missing URL is sent as the literal text "error" instead of null.
		if(ShareUrl_str == null){
			ShareUrl_str = "error";
		}
		// Hall shares carry user, goods and callback extras that deal_send encodes into the
		// transaction. Other shares pass only the target, title, description, URL and thumbnail,
		// with showWhat given as num.
		if(hall_mark){
			String title_str = getIntent().getStringExtra(WX_SEND_HALL_TITLE);
			String desc_str = getIntent().getStringExtra(WX_SEND_HALL_desc);
			String userid_str = getIntent().getStringExtra(WX_SEND_HALL_userid);
			String goodsindex_str = getIntent().getStringExtra(WX_SEND_HALL_goodsindex);
			String goodsid_str = getIntent().getStringExtra(WX_SEND_HALL_goodsid);
			
			String callbackurl = getIntent().getStringExtra(WX_SEND_HALL_callbackurl);
			boolean callbackurlMark = getIntent().getBooleanExtra(WX_SEND_HALL_callbackurlmark,false);
			deal_send(IsSesson,title_str,desc_str,ShareUrl_str,userid_str,goodsindex_str,goodsid_str,mBitmap,callbackurl,callbackurlMark);
		}else{
			String title_str = getIntent().getStringExtra(WX_SEND_HALL_TITLE);
			String desc_str = getIntent().getStringExtra(WX_SEND_HALL_desc);
			deal_send(IsSesson,showWhat,ShareUrl_str,mBitmap,title_str,desc_str);
		}

        // Closes right after the request is handed to the SDK, whichever branch ran.
        finish();
    }
    
    public boolean getWXAPPInstalled(){
		// Created on the first call and reused on later calls.
		if(mIWXAPI == null ){
    		mIWXAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        }
		
		// Stays false if the check throws, and deal_intent_send treats that the same as WeChat
		// missing.
		boolean Mark = false;
		try{
			Mark = WX_Util.isWXAppInstalledAndSupported(mIWXAPI);
		}catch(Exception e){
			e.printStackTrace();
		}
		return Mark;
	}

    /**
     * Directory tried before the assets. deal_intent_send overwrites it from the intent on every
     * run.
     */
    String AssetsFileRoot = "";
    //先从AssetsFileRoot目录读取，失败时再从assets读取
    public Bitmap getBitmapFromAssetsDirectory(String FileName){
		// For example, AssetsFileRoot "/sdcard/game" and FileName "a.png" give
		// "/sdcard/game/a.png". The same FileName is then used unchanged as the asset path.
		String path = AssetsFileRoot+"/"+FileName;
		Bitmap image = null;
        
        boolean mark = false;
        FileInputStream stream = null;
        // Any exception or OutOfMemoryError while opening or decoding sets mark, which triggers
        // the assets fallback. A file that opens but decodes to null does not set mark, so null is
        // returned without trying the assets.
        try {
        	stream= new FileInputStream(path);
			image = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (FileNotFoundException e) {
			mark = true;
		} catch (OutOfMemoryError e) {
			
			mark = true;
		} catch (Exception e) {
			mark = true;
		} finally {
			// Closes the stream when an exception skipped the close above. After a normal read,
			// the second close of a FileInputStream has no effect.
			closeQuietly(stream);
		}
        
        if(mark){
			InputStream is = null;
			// Only IOException and OutOfMemoryError are caught here. Any other exception goes to
			// the caller, which deal_intent_send catches.
			try{
				is = getResources().getAssets().open(FileName);
	        	image = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} finally {
				closeQuietly(is);
			}
		}
		return image;
	}

    /**
     * Null-safe close; a failing close is logged, not rethrown.
     */
    private static void closeQuietly(Closeable c){
		if(c != null){
			try{
				c.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
    
    /**
     * Non-hall share. The transaction is the current time in milliseconds plus the scene suffix,
     * for example <ms>_1 for a chat share when Mark_Target is false.
     */
    public void deal_send(boolean Mark_Target,int num,String ShareUrl_str,Bitmap thumb,String title_str,String content_str){ 
        String url = ShareUrl_str;
    	WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url; 
        WXMediaMessage msg = new WXMediaMessage(webpage); 
        msg.title = title_str;
        msg.description = content_str;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        //分享目标
        if(Mark_Target){
        	req.transaction = String.valueOf(String.valueOf(System.currentTimeMillis())+WXSceneTimeline_last_mark);
        	req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else{
        	req.transaction = String.valueOf(String.valueOf(System.currentTimeMillis())+WXSceneSession_last_mark);
        	req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }
    
    /**
     * Hall share. With callbackurlMark set and a non-empty callbackurl, the transaction is
     * h_#_wwwwjw_<url>#<ms><suffix>. With callbackurlMark set but no URL, it is empty. Otherwise
     * it carries the ids: userid 42, goodsindex 3 and goodsid 7 sent to the timeline give
     * h_#userid=42&id=3&goodsid=7#<ms>_2, and a null id appears as the text null.
     */
    public void deal_send(boolean Mark_Target,String title_str,String content_str
    		,String ShareUrl_str,String userid_str,String goodsindex_str,String goodsid_str
    		,Bitmap thumb,String callbackurl,boolean callbackurlMark){
        String url = ShareUrl_str;
    	WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url; 
        WXMediaMessage msg = new WXMediaMessage(webpage); 
        msg.title = title_str;
        msg.description = content_str;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        //分享目标
        if(callbackurlMark){
        	if(callbackurl != null&&!callbackurl.equals("")){
	        	if(Mark_Target){
	            	req.transaction = hall_send_mark+"#"+hall_callbackurl_mark+callbackurl+"#"+String.valueOf(System.currentTimeMillis())+WXSceneTimeline_last_mark;
	            }else{
	            	req.transaction = hall_send_mark+"#"+hall_callbackurl_mark+callbackurl+"#"+String.valueOf(System.currentTimeMillis())+WXSceneSession_last_mark;
	            }
        	}else{
        		req.transaction = "";
        	}
        }else{
	        if(Mark_Target){
	        	req.transaction = hall_send_mark+"#userid="+userid_str+"&id="+goodsindex_str+"&goodsid="+goodsid_str+"#"+String.valueOf(System.currentTimeMillis())+WXSceneTimeline_last_mark;
	        }else{
	        	req.transaction = hall_send_mark+"#userid="+userid_str+"&id="+goodsindex_str+"&goodsid="+goodsid_str+"#"+String.valueOf(System.currentTimeMillis())+WXSceneSession_last_mark;
	        }
        }
        // The scene is set apart from the transaction, so even an empty transaction still goes to
        // the chosen scene.
        if(Mark_Target){
        	req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else{
        	req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
	}
    
    @Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--SendToWXActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--SendToWXActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		myLog.i("_log_Activity", "--SendToWXActivity--onResume-->>");
		super.onResume();
		// Paired with UMGameAgent.onPause in onPause, so the agent is told when this activity
		// comes to the front and when it leaves.
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		myLog.i("_log_Activity", "--SendToWXActivity--onPause-->>");
		super.onPause();
        UMGameAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--SendToWXActivity--onStop-->>");
	}

	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--SendToWXActivity--onDestroy--first->>");
		super.onDestroy();
    }

	/**
	 * Tests the FLAG_DEBUGGABLE bit in the app's own ApplicationInfo; any failure counts as not
	 * debuggable.
	 */
	public boolean isApkDebugable(Context mContext) {
		boolean debuggable = false;
	    try {
	    	PackageManager pm = mContext.getPackageManager();
	        PackageInfo pkginfo = pm.getPackageInfo(
	        		mContext.getPackageName(),
	                PackageManager.GET_SIGNATURES);
	        if (pkginfo != null) {
	        	ApplicationInfo info = pkginfo.applicationInfo;
	            if((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
	            	debuggable = true;
	            }
	        }
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return debuggable;
	}
	
	/**
	 * Reads the first signing certificate's serial number and logs it. The method returns false
	 * whether or not that succeeds.
	 */
	public boolean getSign_is_Self(Context context){
		try{
			PackageManager pm = context.getPackageManager();
	        PackageInfo pkginfo = pm.getPackageInfo(
	                context.getPackageName(),
	                PackageManager.GET_SIGNATURES);
	        // Throws if the package reports no signatures, and the catch below absorbs it.
	        Signature sign = pkginfo.signatures[0];
	        String signNumber = parseSignature(sign.toByteArray());
	        myLog.i("zddz_002","--WXEntryActivity--getSign_is_Self--signNumber-->>"+signNumber);
		}catch(Exception e){
			e.printStackTrace();
		}
        return false;
	}
	/**
	 * 解析签名证书，返回序列号
	 */
	private static String parseSignature(byte[] signature) {
	    CertificateFactory certFactory;
	    String serialID = null;
	    try {
	        certFactory = CertificateFactory.getInstance("X.509");
	        X509Certificate cert = (X509Certificate)certFactory.generateCertificate(new ByteArrayInputStream(signature));
	        serialID = cert.getSerialNumber().toString();
	    } catch (CertificateException e) {
	        e.printStackTrace();
	    }
	    return serialID;
	}
	
	/**
	 * Concatenates the character form of every signing signature and logs it; returns false on
	 * every path.
	 */
	public boolean getSign_is_Self_b(Context context){
		try{

	        StringBuilder builder = new StringBuilder();

	        PackageManager pm = context.getPackageManager();

	        PackageInfo pkginfo = pm.getPackageInfo(

	        		context.getPackageName(),

	                PackageManager.GET_SIGNATURES);

	        Signature[] signatures = pkginfo.signatures;

	        for(Signature signature_sigle :signatures){
	        	builder.append(signature_sigle.toCharsString());
	        }

	        String signature = builder.toString();

	        myLog.i("zddz_002","--WXEntryActivity--getSign_is_Self_b--signature-->>"+signature);

            return false;
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
        return false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换到横向
		}else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//切换到纵向
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on both key down and key up, so pressing it does not close the
		// activity; other keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			break;

		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			break;

		default:
			return super.onKeyUp(keyCode, event);
		}
		return true;
	}
}
