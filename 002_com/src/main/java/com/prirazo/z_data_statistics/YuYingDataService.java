/*
 * Runs as a started Android service that reports app events (start, quit, login, new user,
 * upgrade, activation) to HTTP endpoints. onStart reads an integer type from the "YunYingData"
 * extra and hands it to deal_data on a fresh worker thread, which picks one deal_ method. Each of
 * the five stats methods gathers fields from the intent's extras and the device, builds a
 * signature from selected fields plus the shared token, posts them as a UTF-8 form and only logs
 * the reply. The static fields channel_name_true and appdev are shared across calls: deal_001
 * overwrites the channel that the later methods read through getchannel, and appdev is filled once
 * from the device identifier.
 */
package com.prirazo.z_data_statistics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixtaro.application.UserDeviceInfor;
import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.ixtaro.laoding_frame.LD_ImageAdaptive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Service that is only started, never bound; each start spawns one thread that sends one report
 * and then ends.
 */
public class YuYingDataService extends Service {

	/******配置参数开始*****/
	static final String channel_name = "app_channel/channel";
	/**
	 * Sent as the mtype field and placed first in every signature string built below.
	 */
	private static final String mtype = "1";
	/**
	 * Appended last to each signature string in deal_001 to deal_005 and never sent on its own, so
	 * the server can recompute the signature only if it holds the same value.
	 */
	private static final String token = "YOUR_SIGN_TOKEN";//与服务器约定密钥
	/**
	 * Channel reported as cname by deal_002 to deal_005 via getchannel; deal_001 replaces it with
	 * the caller's channel_name_here extra for the rest of the process.
	 */
	static String channel_name_true = "官网—guanwang";
	/**
	 * Android release string, for example "4.4"; it goes into both the mver field and the
	 * signature.
	 */
	private static final String mver = android.os.Build.VERSION.RELEASE;
	/**
	 * Cache for the device identifier; the empty string means not fetched yet, see get_appdev.
	 */
	private static String appdev = "";//手机唯一标识
	/**
	 * Brand and model joined by an underscore, for example "Brand_Model"; fixed when the class
	 * loads.
	 */
	private static final String ptype = Build.BRAND +"_"+Build.MODEL;
	private static  String pnet = "";
	
	static final String end_aa = ".png";
	static final String end_bb = ".jpg";
	static final String end_cc = ".txt";
	
	/****配置参数结束*******/
	
	int num = 0;
	
/**
 * Thin wrapper whose i, e, d, v and w methods pass tag and message straight to the matching
 * android.util.Log level.
 */
public static class myLog_a {  
	   	   
	    final static boolean mark = true;
	   	 
	    public static void first(String LOG_TAG, String msg ) { 
	    }   
	    public static void i(String LOG_TAG, String msg ) { 
	        Log.i(LOG_TAG, msg);   
	    }   
	    public static void e(String LOG_TAG, String msg ) { 
	        Log.e(LOG_TAG, msg);   
	    }   
	    public static void d(String LOG_TAG, String msg ) { 
	        Log.d(LOG_TAG, msg);   
	    }   
	    public static void v(String LOG_TAG, String msg ) { 
	        Log.v(LOG_TAG, msg);   
	    }   
	    public static void w(String LOG_TAG, String msg ) { 
	        Log.w(LOG_TAG, msg);   
	    }
	}
	
	/**
	 * Returning null means clients cannot bind; the service is used only through startService and
	 * onStart.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
   
	@Override
	public void onCreate() {
		myLog_a.i("YuYingDataService", "------onCreate----->>>" );
		super.onCreate();
	}

	/**
	 * Runs on the main thread, so the network work is moved to a new thread; a later start can run
	 * while an earlier thread is still sending, since nothing waits for or limits the threads.
	 */
	@Override
	public void onStart(final Intent intent, int startId) {
		myLog_a.i("YuYingDataService", "------onStart----->>" );
		super.onStart(intent, startId);
		// Hook called before the type is read; it is empty here, so any override runs
		// synchronously on the main thread.
		onStart_do(intent,startId);
		try{   
     	   // A missing extra yields 0, which deal_data ignores; if intent is null the call throws,
     	   // the catch prints it, and num keeps the value from the previous start.
     	   num = intent.getIntExtra("YunYingData", 0);
        }catch (Exception e) {   
     	   //错误处理   
     	   e.printStackTrace();
   		 }
		myLog_a.i("YuYingDataService", "--onStart--num-->>" + num );
		// Copied into a final local because the anonymous thread needs an unchanging value, while
		// the num field can be overwritten by the next start.
		final int type = num;
		try{
		// Network calls must stay off the main thread on Android; every exception from deal_data
		// is caught and printed here, so a failed report never reaches the service or the caller.
		new Thread(){
	        	public void run(){
	        		 super.run();
	        		try {
	        			deal_data(intent, type);
	        		} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}catch (Exception e) {   
		            	   //错误处理   
		            	   e.printStackTrace();
		          	 } 
	        	}
	        }.start();
		}catch (Exception e) {   
     	   //错误处理   
     	   e.printStackTrace();
   		}   
        myLog_a.i("YuYingDataService", "--onStart--last-->>" );
	}
	
	
	public void onStart_do(Intent intent,int startId) {
		
	}
	
	/**
	 * Maps the type code to a report: 1 start, 2 quit, 3 login, 4 new user, 5 upgrade, 101
	 * activation (by the endpoints each method posts to); any other value, including the 0
	 * default, does nothing.
	 */
	public void deal_data(Intent intent,int mark) throws ClientProtocolException, IOException {
		switch (mark) {
		case 1:
			deal_001(intent);
			break;
		case 2:
			deal_002(intent);
			break;
		case 3:
			deal_003(intent);
			break;
		case 4:
			deal_004(intent);
			break;
		case 5:
			deal_005(intent);
			break;
		case 101:
			deal_006(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		myLog_a.i("Service", "---onDestroy--->>>" );
		super.onDestroy();
	}
	
	
	private static  String get_mver() {
		return mver;
	}
	
	 /**
	  * Looks the identifier up only while the cached value is empty; for example, the first call
	  * stores element 0 of getImeiNum's result and later calls return it without asking again.
	  */
	 private static   String get_appdev(Context mContext) {
		// If the lookup itself returns an empty string, the next call simply asks again.
		if(appdev.equals("")){
			appdev = LD_DataTobyte.getImeiNum(mContext)[0];
		}
		return appdev;
	}
	 
	 
	
	/**
	 * Returns a carrier label for the pnet field: the empty string when the SIM operator is null,
	 * a fixed name for a few known operator codes, and otherwise the network operator name the
	 * device reports.
	 */
	private static String get_pnet(Context mContext) {
		String name_str = "";
		String operator = null;
		TelephonyManager telManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		operator = telManager.getSimOperator();
		String OperatorName = telManager.getNetworkOperatorName();//运营商名称
		if (operator!=null) {

            // Exact string comparison on the numeric operator code; several codes map to the same
            // label.
            if (operator.equals("46000") || operator.equals("46002")|| operator.equals("46007")) {

                name_str = "中国移动";
            }
            else if (operator.equals("46001")) {

				//中国联通:46001

            	name_str = "中国联通";
            }
            else if (operator.equals("46003")) {

				//中国电信:46003

            	name_str = "中国电信";
			}
            else{

				//其他:
            	name_str = OperatorName;
			}
        }
		return name_str;
	}

	
	/**
	 * Fills a caller-supplied array of at least three slots with coordinate text, province and
	 * city; each slot stays empty when no location is known, and the last two also stay empty when
	 * reverse geocoding fails.
	 */
	private static  void getLocation_ect(Context context,String[] mString) {  
		String coordinate = "";   
        String sheng = "";
        String shi = "";
        Location location = getLocation(context);  
        if (location != null) {
        	double lat = location.getLatitude();  
        	double lng = location.getLongitude();  
        	// Latitude then longitude joined by a comma, for example 31.2 and 121.5 become
        	// "31.2,121.5".
        	coordinate = String.valueOf(lat)+","+String.valueOf(lng);     
        	Geocoder geocoder = new Geocoder(context, Locale.getDefault()); 
        	try {
        		// Asks for at most one address; this call does network or disk work, which is why
        		// it runs only on the worker thread.
        		List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
        		if (addresses.size() > 0) {
        			Address address = addresses.get(0);
        			// Address.getAdminArea and getLocality may return null, so these slots can
        			// hold null rather than the empty string.
        			sheng = address.getAdminArea();//省 
        			shi = address.getLocality();//市
        		} 
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        }	
        // Written even when location is null, so the array always comes back with its three slots
        // assigned.
        mString[0] = coordinate;
        mString[1] = sheng;
        mString[2] = shi;
	}
	
	/**
	 * Reads only cached fixes through getLastKnownLocation and never requests a new one, so it
	 * returns null when neither provider has a stored fix.
	 */
	private static   Location getLocation(Context context) {  
        Location location = null;  
        LocationManager locMan = (LocationManager) context  
                .getSystemService(Context.LOCATION_SERVICE);  
        location = locMan.getLastKnownLocation(LocationManager.GPS_PROVIDER);// 先取GPS，没有再取网络定位  
        if (location == null) {  
            location = locMan  
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);  
        }  
        return location;  
    }
	
	
	/**
	 * Ignores its context and returns the static channel, which reflects the last deal_001 call in
	 * this process or the default if none ran.
	 */
	public static String getchannel(Context myContext){
		return channel_name_true;
	}
	
	
	/**
	 * Start report. Example signature input: mtype "1", mver "4.4" and appdev "abc" give "14.4abc"
	 * followed by the token, which is passed to changeToMD5; the device, location, carrier and
	 * caller fields are then posted and the reply body is only logged.
	 */
	public void deal_001(Intent intent) throws ClientProtocolException, IOException {
		
		String s_mtype = mtype;
		String s_mver = get_mver();
		String s_appdev = get_appdev(this);
		String s_ptype = ptype;
	    String s_pnet = get_pnet(this);
	    String s_plong = "";
	    String s_ppro = "";
	    String s_pcity = "";
	    String s_pres = "";
	    String s_kindid = "";
	    String s_cname = "";
	    String[] s_mString = new String[3];
	    
        Bundle myBundle =intent.getExtras();
    	// Extras are present whenever onStart dispatched here, because the type extra itself lives
    	// in them; a missing key still yields null, which is then sent as the field value.
    	if (myBundle!=null) {
			s_pres = myBundle.getString("pres");
			s_kindid = myBundle.getString("kindid");
			s_cname = myBundle.getString("channel_name_here");
			// Side effect shared with deal_002 to deal_005: their cname comes from this value, so
			// a start report sent with no channel_name_here key sets the channel to null.
			channel_name_true = s_cname;
        }
        
    	// Pre-filled so each slot has a value even though getLocation_ect overwrites all three.
    	s_mString[0] = "";
    	s_mString[1] = "";
    	s_mString[2] = "";
    	getLocation_ect(this,s_mString);
    	
    	s_plong = s_mString[0];
    	s_ppro = s_mString[1];
    	s_pcity = s_mString[2];
    	
    	//1_mver_appdev_token
		String sign = LD_ImageAdaptive.changeToMD5(s_mtype+s_mver+s_appdev+token);
		
		//网址
		String url ="http://stats.example/StartApp.ashx";
		
		myLog_a.i("YuYingDataService", "----mtype-->>" + s_mtype);
		myLog_a.i("YuYingDataService", "--deal_001--mver-->>" + s_mver);
		myLog_a.i("YuYingDataService", "--deal_001--appdev-->>" + s_appdev);
		myLog_a.i("YuYingDataService", "--deal_001--ptype-->>" + s_ptype);
	    myLog_a.i("YuYingDataService", "--deal_001--plong-->>" + s_plong);
	    myLog_a.i("YuYingDataService", "--deal_001--ppro-->>" + s_ppro);
	    myLog_a.i("YuYingDataService", "--deal_001--pcity-->>" + s_pcity);
	    myLog_a.i("YuYingDataService", "--deal_001--pres-->>" + s_pres);
	    myLog_a.i("YuYingDataService", "--deal_001--pnet-->>" + s_pnet);
	    myLog_a.i("YuYingDataService", "--deal_001--kindid-->>" + s_kindid);
	    myLog_a.i("YuYingDataService", "--deal_001--cname-->>" + s_cname);
	    myLog_a.i("YuYingDataService", "--deal_001--sign-->>" + sign);
	    
	    
		// Each report builds its own client and sets both the connect and read timeouts to 15000
		// ms, so a silent server blocks the worker thread for at most about 15 seconds per phase.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		//设置连接时间和读取的时间
		
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);
		
		// Field names and values must match what the endpoint expects; sign is checked against
		// mtype, mver, appdev and the token, so changing any of those here without changing the
		// signature input breaks verification.
		List<NameValuePair> httpList = new ArrayList<NameValuePair>();
		httpList.add(new BasicNameValuePair("mtype",s_mtype));
		httpList.add(new BasicNameValuePair("mver",s_mver));
		httpList.add(new BasicNameValuePair("appdev",s_appdev));
		httpList.add(new BasicNameValuePair("ptype",s_ptype));
		httpList.add(new BasicNameValuePair("plong",s_plong));
		httpList.add(new BasicNameValuePair("ppro",s_ppro));
		httpList.add(new BasicNameValuePair("pcity",s_pcity));
		httpList.add(new BasicNameValuePair("pres",s_pres));
		httpList.add(new BasicNameValuePair("pnet",s_pnet));
		httpList.add(new BasicNameValuePair("kindid",s_kindid));
		httpList.add(new BasicNameValuePair("cname",s_cname));
		httpList.add(new BasicNameValuePair("sign",sign));
		
		// UTF-8 form encoding keeps non-ASCII values such as the carrier or city names intact.
		httpPost.setEntity(new UrlEncodedFormEntity(httpList, HTTP.UTF_8));
		
		// Blocks until the reply arrives or a timeout fires; an IOException propagates to the
		// thread's catch in onStart.
		HttpResponse response = httpClient.execute(httpPost);
		String result = "";
		int num = response.getStatusLine().getStatusCode();
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_001--getStatusCode-->>" + num);
		// Both branches read the body the same way, so a non-200 reply is logged exactly like a
		// success and nothing is retried.
		if(num == 200){
			result = EntityUtils.toString(response.getEntity());
		}else{
			result = EntityUtils.toString(response.getEntity());
			
		}

		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_001--getStatusCode--result-->>" + result);
		
		
   		// Aborting after the body has been read releases the request's connection before the
   		// client is closed.
   		try{
			  if (httpPost != null) {
				  httpPost.abort();
			  }
		  }catch (Exception e) {
		      e.printStackTrace();
		  }
		  
	  
   		// Shuts down the per-call connection manager so no sockets stay open after the report.
   		try{
		  if (httpClient != null) {
		  	httpClient.getConnectionManager().shutdown();
		  }
		}catch (Exception e) {
	      e.printStackTrace();
	  	} 
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_001--last-->>" );
	}
	
	/**
	 * Quit report: sends user id, usage time in seconds, kind and channel, with the signature
	 * covering user id and time in addition to the start fields.
	 */
	public void deal_002(Intent intent) throws ClientProtocolException, IOException {
		
		String s_mtype = "";
		String s_mver = "";
		String s_appdev = "";
		String s_userid = "";
	    String s_time  = "";
	    String s_kindid  = "";
	    String s_cname = "";
	    String mtime = "0";
	    
	    
        Bundle myBundle =intent.getExtras();
    	// With extras, usage time comes from the caller as text; without them it is computed
    	// locally and kind falls back to "4" while cname stays empty.
    	if (myBundle!=null) {
    		s_userid = myBundle.getString("userid");
    		s_time = myBundle.getString("usetime");
    		s_kindid = myBundle.getString("kindid");
    		s_cname = getchannel(this);
        }else{
        	// Appending the empty string turns the numeric user id into text.
        	s_userid = UserDeviceInfor.userID+"";
        	// Whole seconds since the helper's recorded start time, for example 95000 ms elapsed
        	// gives "95"; integer division drops the remainder.
        	mtime = ((System.currentTimeMillis() - YuYingDataHelper.start_time)/1000)+"";
        	s_time = mtime;
        	s_kindid = "4";
        }
        
       
    	//网址
		String url ="http://stats.example/QuitApp.ashx";
		
		// Signature input is mtype, mver, appdev, user id, time and token concatenated; a null
		// user id or time becomes the text "null" in that string.
		s_mtype = mtype;
		s_mver = get_mver();
		s_appdev = get_appdev(this);
		
		//1_mver_appdev_userid_time_token      
		String sign = LD_ImageAdaptive.changeToMD5(s_mtype+s_mver+s_appdev+s_userid+s_time+token);
		
		myLog_a.i("YuYingDataService", "--deal_002--mtype-->>" + s_mtype);
		myLog_a.i("YuYingDataService", "--deal_002--mver-->>" + s_mver);
		myLog_a.i("YuYingDataService", "--deal_002--appdev-->>" + s_appdev);
		myLog_a.i("YuYingDataService", "--deal_002--userid-->>" + s_userid);
	    myLog_a.i("YuYingDataService", "--deal_002--YuYingDataHelper.start_time-->>" + YuYingDataHelper.start_time);
	    myLog_a.i("YuYingDataService", "--deal_002--usetime-->>" + s_time);
	    myLog_a.i("YuYingDataService", "--deal_002--kindid-->>" + s_kindid);
	    myLog_a.i("YuYingDataService", "--deal_002--cname-->>" + s_cname);
	    myLog_a.i("YuYingDataService", "--deal_002--sign-->>" + sign);
	    
	    
		// Same request, timeout and cleanup pattern as deal_001, posting to the quit endpoint.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		//设置连接时间和读取的时间
		
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);
		
		List<NameValuePair> httpList = new ArrayList<NameValuePair>();
		httpList.add(new BasicNameValuePair("mtype",s_mtype));
		httpList.add(new BasicNameValuePair("mver",s_mver));
		httpList.add(new BasicNameValuePair("appdev",s_appdev));
		httpList.add(new BasicNameValuePair("userid",s_userid));
		httpList.add(new BasicNameValuePair("usetime",s_time));
		httpList.add(new BasicNameValuePair("kindid",s_kindid));
		httpList.add(new BasicNameValuePair("cname",s_cname));
		httpList.add(new BasicNameValuePair("sign",sign));
		
		httpPost.setEntity(new UrlEncodedFormEntity(httpList, HTTP.UTF_8));
		
		HttpResponse response = httpClient.execute(httpPost);
		String result = "";
		int num = response.getStatusLine().getStatusCode();
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_002--getStatusCode-->>" + num);
		if(num == 200){
			result = EntityUtils.toString(response.getEntity());
		}else{
			result = EntityUtils.toString(response.getEntity());
			
		}
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_002--getStatusCode--result-->>" + result);
		
		
   		try{
			  if (httpPost != null) {
				  httpPost.abort();
			  }
		  }catch (Exception e) {
		      e.printStackTrace();
		  }
		  
	  
   		try{
		  if (httpClient != null) {
		  	httpClient.getConnectionManager().shutdown();
		  }
		}catch (Exception e) {
	      e.printStackTrace();
	  	} 
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_002--last-->>" );
	}
	
	/**
	 * Login report: sends user id, account, kind and channel; the signature covers user id but not
	 * account.
	 */
	public void deal_003(Intent intent) throws ClientProtocolException, IOException {
		
		String s_mtype = "";
		String s_mver = "";
		String s_appdev = "";
		String s_userid = "";
	    String s_account  = "";
	    String s_kindid = "";
	    String s_cname = "";
	    
	    
        // Without extras the user id and account come from the static UserDeviceInfor values and
        // kind defaults to "4".
        Bundle myBundle =intent.getExtras();
    	if (myBundle!=null) {
    		s_userid = myBundle.getString("userid");
    		s_account = myBundle.getString("account");
    		s_kindid = myBundle.getString("kindid");
    		s_cname = getchannel(this);
        }else{
        	s_userid =UserDeviceInfor.userID+"";
        	s_account = UserDeviceInfor.Account_Local;
        	s_kindid = "4";
        }
        
    	//网址
		String url ="http://stats.example/LoginApp.ashx";
		
		// Signature input is mtype, mver, appdev, user id and token concatenated, the same formula
		// deal_004 uses.
		s_mtype = mtype;
		s_mver = get_mver();
		s_appdev = get_appdev(this);
		
		//1_mver_appdev_userid_token      
		String sign = LD_ImageAdaptive.changeToMD5(s_mtype+s_mver+s_appdev+s_userid+token);
		
		myLog_a.i("YuYingDataService", "--deal_003--mtype-->>" + s_mtype);
		myLog_a.i("YuYingDataService", "--deal_003--mver-->>" + s_mver);
		myLog_a.i("YuYingDataService", "--deal_003--appdev-->>" + s_appdev);
		myLog_a.i("YuYingDataService", "--deal_003--userid-->>" + s_userid);
	    myLog_a.i("YuYingDataService", "--deal_003--account-->>" + s_account);
	    myLog_a.i("YuYingDataService", "--deal_003--kindid-->>" + s_kindid);
	    myLog_a.i("YuYingDataService", "--deal_003--cname-->>" + s_cname);
	    myLog_a.i("YuYingDataService", "--deal_003--sign-->>" + sign);
	    
		// Same timeouts, UTF-8 form post and cleanup as the other reports, posting to the login
		// endpoint.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);
			
		List<NameValuePair> httpList = new ArrayList<NameValuePair>();
		
		httpList.add(new BasicNameValuePair("mtype",s_mtype));
		httpList.add(new BasicNameValuePair("mver",s_mver));
		httpList.add(new BasicNameValuePair("appdev",s_appdev));
		httpList.add(new BasicNameValuePair("userid",s_userid));
		httpList.add(new BasicNameValuePair("account",s_account));
		httpList.add(new BasicNameValuePair("kindid",s_kindid));
		httpList.add(new BasicNameValuePair("cname",s_cname));
		httpList.add(new BasicNameValuePair("sign",sign));
		
		
		httpPost.setEntity(new UrlEncodedFormEntity(httpList, HTTP.UTF_8));
		
		HttpResponse response = httpClient.execute(httpPost);
		
		String result = "";
		int num = response.getStatusLine().getStatusCode();
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_003--getStatusCode-->>" + num);
		if(num == 200){
			result = EntityUtils.toString(response.getEntity());
		}else{
			result = EntityUtils.toString(response.getEntity());
			
		}

		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_003--getStatusCode--result-->>" + result);
		
		
   		try{
			  if (httpPost != null) {
				  httpPost.abort();
			  }
		  }catch (Exception e) {
		      e.printStackTrace();
		  }
		  
	  
   		try{
		  if (httpClient != null) {
		  	httpClient.getConnectionManager().shutdown();
		  }
		}catch (Exception e) {
	      e.printStackTrace();
	  	} 
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_003--last-->>" );
	}
	
	
	/**
	 * New-user report: builds the same fields and signature as deal_003 and differs only in the
	 * endpoint it posts to.
	 */
	public void deal_004(Intent intent) throws ClientProtocolException, IOException {
		
		String s_mtype = "";
		String s_mver = "";
		String s_appdev = "";
		String s_userid = "";
	    String s_account  = "";
	    String s_kindid = "";
	    String s_cname = "";
	    
	    
        // Extras give user id, account and kind; without them the static user values and kind "4"
        // are used, as in deal_003.
        Bundle myBundle =intent.getExtras();
    	if (myBundle!=null) {
    		s_userid = myBundle.getString("userid");
    		s_account = myBundle.getString("account");
    		s_kindid = myBundle.getString("kindid");
    		s_cname = getchannel(this);
        }else{
        	s_userid =UserDeviceInfor.userID+"";
        	s_account = UserDeviceInfor.Account_Local;
        	s_kindid = "4";
        }
        
    	//网址
		String url ="http://stats.example/NewUserApp.ashx";
		
		s_mtype = mtype;
		s_mver = get_mver();
		s_appdev = get_appdev(this);
		
		//1_mver_appdev_userid_token      
		String sign = LD_ImageAdaptive.changeToMD5(s_mtype+s_mver+s_appdev+s_userid+token);
		
		myLog_a.i("YuYingDataService", "--deal_004--mtype-->>" + s_mtype);
		myLog_a.i("YuYingDataService", "--deal_004--mver-->>" + s_mver);
		myLog_a.i("YuYingDataService", "--deal_004--appdev-->>" + s_appdev);
		myLog_a.i("YuYingDataService", "--deal_004--userid-->>" + s_userid);
	    myLog_a.i("YuYingDataService", "--deal_004--account-->>" + s_account);
	    myLog_a.i("YuYingDataService", "--deal_004--kindid-->>" + s_kindid);
	    myLog_a.i("YuYingDataService", "--deal_004--cname-->>" + s_cname);
	    myLog_a.i("YuYingDataService", "--deal_004--sign-->>" + sign);
	    
		// Posts to the new-user endpoint with the same 15000 ms timeouts and cleanup.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);
			
		List<NameValuePair> httpList = new ArrayList<NameValuePair>();
		
		httpList.add(new BasicNameValuePair("mtype",s_mtype));
		httpList.add(new BasicNameValuePair("mver",s_mver));
		httpList.add(new BasicNameValuePair("appdev",s_appdev));
		httpList.add(new BasicNameValuePair("userid",s_userid));
		httpList.add(new BasicNameValuePair("account",s_account));
		httpList.add(new BasicNameValuePair("kindid",s_kindid));
		httpList.add(new BasicNameValuePair("cname",s_cname));
		httpList.add(new BasicNameValuePair("sign",sign));
		
		
		httpPost.setEntity(new UrlEncodedFormEntity(httpList, HTTP.UTF_8));
		
		HttpResponse response = httpClient.execute(httpPost);
		
		String result = "";
		int num = response.getStatusLine().getStatusCode();
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_004--getStatusCode-->>" + num);
		if(num == 200){
			result = EntityUtils.toString(response.getEntity());
		}else{
			result = EntityUtils.toString(response.getEntity());
			
		}

		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_004--getStatusCode--result-->>" + result);
		
		
   		try{
			  if (httpPost != null) {
				  httpPost.abort();
			  }
		  }catch (Exception e) {
		      e.printStackTrace();
		  }
		  
	  
   		try{
		  if (httpClient != null) {
		  	httpClient.getConnectionManager().shutdown();
		  }
		}catch (Exception e) {
	      e.printStackTrace();
	  	} 
		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_004--last-->>" );
	}
	
	/**
	 * Upgrade report: sends the new version, kind and channel, with the signature covering the
	 * upgrade version; unlike the other reports it sends nothing when the intent has no extras.
	 */
	public void deal_005(Intent intent) throws ClientProtocolException, IOException {
		
		String s_mtype = "";
		String s_mver = "";
		String s_appdev = "";
		String s_upver = "";
	    String s_kindid  = "";
	    String s_cname = "";
	    
	    
        Bundle myBundle =intent.getExtras();
    	// The whole request sits inside this check, so there is no fallback branch here.
    	if (myBundle!=null) {
    		s_upver = myBundle.getString("upver");
    		s_kindid = myBundle.getString("kindid");
    		s_cname = getchannel(this);
        	
        	  //网址
    		String url ="http://stats.example/UpgradeApp.ashx";
    		
    		// Signature input is mtype, mver, appdev, upgrade version and token concatenated.
    		s_mtype = mtype;
    		s_mver = get_mver();
    		s_appdev = get_appdev(this);
    		
    		//1_mver_appdev_upver_token      
    		String sign = LD_ImageAdaptive.changeToMD5(s_mtype+s_mver+s_appdev+s_upver+token);
    		
    		myLog_a.i("YuYingDataService", "--deal_005--mtype-->>" + s_mtype);
    		myLog_a.i("YuYingDataService", "--deal_005--mver-->>" + s_mver);
    		myLog_a.i("YuYingDataService", "--deal_005--appdev-->>" + s_appdev);
    		myLog_a.i("YuYingDataService", "--deal_005--upver-->>" + s_upver);
    	    myLog_a.i("YuYingDataService", "--deal_005--kindid-->>" + s_kindid);
    	    myLog_a.i("YuYingDataService", "--deal_005--cname-->>" + s_cname);
    	    myLog_a.i("YuYingDataService", "--deal_005--sign-->>" + sign);
    	    
    		// Same client setup, form post and cleanup as the other reports, posting to the
    		// upgrade endpoint.
    		HttpClient httpClient = new DefaultHttpClient();
    		HttpPost httpPost = new HttpPost(url);
    		httpClient.getParams().setIntParameter(
    				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
    		httpClient.getParams().setIntParameter(
    				HttpConnectionParams.SO_TIMEOUT, 15000);
    			
    		List<NameValuePair> httpList = new ArrayList<NameValuePair>();
    		
    		httpList.add(new BasicNameValuePair("mtype",s_mtype));
    		httpList.add(new BasicNameValuePair("mver",s_mver));
    		httpList.add(new BasicNameValuePair("appdev",s_appdev));
    		httpList.add(new BasicNameValuePair("upver",s_upver));
    		httpList.add(new BasicNameValuePair("kindid",s_kindid));
    		httpList.add(new BasicNameValuePair("cname",s_cname));
    		httpList.add(new BasicNameValuePair("sign",sign));
    		
    		
    		httpPost.setEntity(new UrlEncodedFormEntity(httpList, HTTP.UTF_8));
    		
    		HttpResponse response = httpClient.execute(httpPost);
    		
    		String result = "";
    		int num = response.getStatusLine().getStatusCode();
    		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_005--getStatusCode-->>" + num);
    		if(num == 200){
    			result = EntityUtils.toString(response.getEntity());
    		}else{
    			result = EntityUtils.toString(response.getEntity());
    			
    		}

    		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_005--getStatusCode--result-->>" + result);
    		
    		
       		try{
    			  if (httpPost != null) {
    				  httpPost.abort();
    			  }
    		  }catch (Exception e) {
    		      e.printStackTrace();
    		  }
    		  
    	  
       		try{
    		  if (httpClient != null) {
    		  	httpClient.getConnectionManager().shutdown();
    		  }
    		}catch (Exception e) {
    	      e.printStackTrace();
    	  	} 
    		myLog_a.i("YuYingDataService", "--YuYingDataService--deal_005--last-->>" );
        }
	}
	
	
	
	/**
	 * Activation call: takes the text between the first and last '#' of the userid extra and
	 * appends it to a fixed query URL sent as a GET; no signature or form body is used, and its
	 * logs use a separate tag.
	 */
	public void deal_006(Intent intent) throws ClientProtocolException, IOException {
		myLog_a.i("zddz_003", "--YuYingDataService--deal_006--first-->>");	
		String s_userid = "";
	    String s_zd_id = "";
	
	    
        Bundle myBundle =intent.getExtras();
    	if (myBundle!=null) {
    		// A missing userid key gives null, and the substring call below then throws a
    		// NullPointerException, which the worker thread's catch prints.
    		s_userid = myBundle.getString("userid");
    		//取第一个'#'之后、最后一个'#'之前的内容
    		s_zd_id = s_userid.substring(s_userid.indexOf("#")+1,s_userid.lastIndexOf("#"));
    		
    		// Example: "u#42#x" has its first '#' at index 1 and its last at 3, so substring(2, 3)
    		// yields "42"; with a single '#', as in "a#b", the range becomes (2, 1) and substring
    		// throws.
    		myLog_a.i("zddz_003", "--deal_006--userid-->>" + s_userid);
    		myLog_a.i("zddz_003", "--deal_006--content-->>" + s_zd_id);
    		
    		//网址
    		String url = "http://www.promo.example/weixin/Activity/hongbao/Set_Activation.aspx?type=Ac&";
    		// The extracted text is appended as-is with no URL encoding, so it must already be
    		// valid query text.
    		url = url + s_zd_id;
    		HttpClient httpClient = new DefaultHttpClient();
    		// A GET despite the variable name; the timeouts below apply to it just as to the
    		// posts.
    		HttpGet httpPost = new HttpGet(url);
    		
    		//设置连接时间和读取的时间
    		
    		httpClient.getParams().setIntParameter(
    				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
    		httpClient.getParams().setIntParameter(
    				HttpConnectionParams.SO_TIMEOUT, 15000);
    		
    		// The body is read and logged whatever the status code, as in the other reports.
    		HttpResponse response = httpClient.execute(httpPost);
    		String result = "";
    		int num = response.getStatusLine().getStatusCode();
    		myLog_a.i("zddz_003", "--YuYingDataService--deal_006--getStatusCode-->>" + num);
    		if(num == 200){
    			result = EntityUtils.toString(response.getEntity());
    			
    		}else{
    			result = EntityUtils.toString(response.getEntity());	
    		}
    		myLog_a.i("zddz_003", "--YuYingDataService--deal_006--getStatusCode--result-->>" + result);
    		
       		// Abort and shutdown release the connection and close this call's client, matching the
       		// other reports.
       		try{
    			  if (httpPost != null) {
    				  httpPost.abort();
    			  }
    		  }catch (Exception e) {
    		      e.printStackTrace();
    		  }
    		  
    	  
       		try{
    		  if (httpClient != null) {
    		  	httpClient.getConnectionManager().shutdown();
    		  }
    		}catch (Exception e) {
    	      e.printStackTrace();
    	  	} 
    		myLog_a.i("zddz_003", "--YuYingDataService--deal_006--last-->>" );
        }	
	}
}
