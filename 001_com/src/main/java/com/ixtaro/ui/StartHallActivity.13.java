package com.ixtaro.ui;
import TorvaLix.frame.ImageAdaptive;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.ThreeDES;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.az_shore.ExchangeProduct;
import com.ixtaro.az_shore.ImageLoader_shore;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.laoding_analysis.IpPortContainer;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_az_huodong.ImageLoader;
import com.ixtaro.ui_az_huodong.Notice;
import com.galnenex.net.Socket_version;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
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
import org.apache.http.util.EntityUtils;

public class StartHallActivity extends MActivity{
	    LoadingDialog myWaitGameAlertDialog;
	    WMEditSp AccountEditSprite,PassWordSprite;
	    HttpClient httpClient;
	    HttpResponse httpResponse;
	    HttpGet httpGet;
	    HttpPost httpPost;
        HallRelativeLayout RelativeBg;
        public WHandler mHandler;

		public String parseExchangeProductFromJson(String jsonData){
			YuanBaoActivity.mExchangeProductList.clear();
			ImageLoader_shore.clear_Bitmap_index_name();
			 Type listType = new TypeToken<LinkedList<ExchangeProduct>>(){}.getType();
			 Gson gson = new Gson();
			 LinkedList<ExchangeProduct> myExchangeProduct = null;
		        try {
		        	myExchangeProduct = gson.fromJson(jsonData, listType);
		        } catch (JsonSyntaxException e) {
		            e.printStackTrace();
		        }
		    if(myExchangeProduct!=null){
		    	int ii=0;
		    for (ExchangeProduct mymyExchangeProduct_bb : myExchangeProduct) {
		    	if(mymyExchangeProduct_bb.getProductid()!=369){
		    	mymyExchangeProduct_bb.refreshData();
		    	YuanBaoActivity.mExchangeProductList.add(mymyExchangeProduct_bb);
		    	//获取网络图片时：
 		        String url =mymyExchangeProduct_bb.getPic();
		    	ImageLoader_shore.add_bitmap_index_name(ii,url);
		    	ii++;
				myLog.e("zz", "===========================================================================================");
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--productid-->>"+mymyExchangeProduct_bb.getProductid());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--url-->>"+url);
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--Productname-->>"+mymyExchangeProduct_bb.getProductname());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--prompt-->>"+mymyExchangeProduct_bb.getPrompt());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--producttype-->>"+mymyExchangeProduct_bb.getProducttype());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--pic-->>"+mymyExchangeProduct_bb.getPic());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--valid-->>"+mymyExchangeProduct_bb.getValid());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--surplus-->>"+mymyExchangeProduct_bb.getSurplus());
				myLog.i("zz", "--ShoreActivity--parseUserFromJson--yuanbao-->>"+mymyExchangeProduct_bb.getYuanbao());
		    	}
		    }
		    	
		    //跳到下一个Activity
		    myLog.e("zz", "--ShoreActivity--parseUserFromJson--mymyExchangeProduct_bb.size()-->>"+YuanBaoActivity.mExchangeProductList.size());
		    	YuanBaoActivity.UpdateMark=false;
			    YuanBaoActivity.lastTime_getData=System.currentTimeMillis();
		    	goToYuanBaoActivity();
		    }else{
		    	return null;
		    }
		    return "";
		}
		   
		   public void goToYuanBaoActivity(){
			   YuanBaoActivity.EnterMark=1;
			   Intent intent = new Intent(this,YuanBaoActivity.class);
			   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
		   }
		   
		public void deal_huoDongSprite(){
			if(HuoDongActivity.getUpdate()){
				deal_RequestService_aa();
			}else{
				goToHuoDongActivity("");
			}
		}
        private void deal_RequestService_aa(){
    		try{
    			ProgressBarShow("正在请求数据...", true);
    			recycleHttp();
    			}catch(Exception ee){
    				ee.printStackTrace();
    			}
    		try{
    			 new Thread(){
    				 @Override
    				 public void run() {
    						try{
    							deal_RequestService_bb();
    						} catch (Exception e) {
    							e.printStackTrace();
    						}
    			 }}.start();	
    			 
    			} catch (Exception e) {
    	             e.printStackTrace();
    	    }
    	}
    	
    		private String deal_RequestService_bb() {
    	    	String[] mString=new String[2];
    	    	try {
    	    		mString= deal_RequestServices();
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    	    	String result=null;
	    			if(mString[1]!=null)
	    			{
	    		    	if(mString[0]!=null){
	    		    		result=mString[0];
	    		    	}
	    			}
    	    	Message mess=new Message();
    			mess.what=110031;
    			mess.arg1=100035;
    			Bundle bundle=new Bundle();
    			bundle.putString("ReString", result);
    			mess.setData(bundle);
    			mHandler.sendMessage(mess);
    			return result;
    	    }
    	    
    	    @SuppressWarnings("deprecation")
    		private String[] deal_RequestServices() throws Exception{
        		SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");    
                String date = sDateFormat.format(new Date());    
    	    	String UserId=""+UserInformation.userID;
    	    	String PassWord=UserInformation.PassWordService;
    	    	myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
    	    	myLog.i("zz", "--getOutOrder--PassWord-->>***");
    	    	String time = UserId+","+date;
    	    	//加密部分
    	    	String UserId_deal=ThreeDES.getThreeDESData(1,0,UserId);
    	    	String PassWord_aa=PassWord;
    	    	myLog.i("zz", "--HttpGetPostMain--onClick--PassWord_aa-->>***");
    	    	String PassWord_deal=ThreeDES.getThreeDESData(2,0,PassWord_aa);
    	    	String time_deal=ThreeDES.getThreeDESData(3,0,time);
            	String[] ImeiNum=DataTobyte.getImeiNum(this);
            	String MachineID=ImeiNum[0];
            	if(ImeiNum[1]==null){
            		MachineID=DataTobyte.changeToMD5_16bit(MachineID);
            	}
            	String pid=UserId_deal+"-"+PassWord_deal+"-"+time_deal;
        		final String url ="http://www.hall-service.example/miniphone/index_dating.aspx";
        		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url);
              	httpClient = new DefaultHttpClient();
      	  	 	httpResponse = null;
      	  	 	httpPost = new HttpPost(url);
      	  	 	//设置超时时间
      	  	 	httpClient.getParams().setIntParameter("http.connection.timeout",15000);
      	  	 	httpClient.getParams().setIntParameter("http.socket.timeout",15000); 
       	    	List<NameValuePair> params= new ArrayList<NameValuePair>();
       	    	params.add(new BasicNameValuePair("pid", pid));
       	    	params.add(new BasicNameValuePair("requestid", "101"));
       	    	params.add(new BasicNameValuePair("ver", "604"));
       	    	params.add(new BasicNameValuePair("kindid", "35"));
      	  	 	httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
       	    	httpResponse = httpClient.execute(httpPost);
      	  	 	int num=httpResponse.getStatusLine().getStatusCode();
      	  	 	myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>"+num);
      	  	 	String[] result=new String[2];
      	  	 	if(num==200){
      	  	 		result[0]=EntityUtils.toString(httpResponse.getEntity());
      	  	 		result[1]="true";
      	  	 		myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"+result[0]);
      	  	 	}else{
      	  	 		ProgressBarDismiss();
      	  	 		try{
      	  	 	    	result[1]=null;
      	  	 	    	result[0]=EntityUtils.toString(httpResponse.getEntity());
      	  	 	    }catch(Exception e){
      	  	 	    	e.printStackTrace();
      	  	 	    }
      	  	 	}
      	  	 	return result;
    	    }

    		
    		
    private void deal_RequestService_back(Message msg){
    	recycleHttp();
    	String text=msg.getData().getString("ReString");
    	if(text!=null){
    		String result=parseUserFromJson(text);
    		HuoDongActivity.UpdateMark=false;
    	    HuoDongActivity.lastTime_getData=System.currentTimeMillis();
        	goToHuoDongActivity("");
    	    if(result==null){
 	    		WToast.makeText(this, "请求失败", 1111, 2).show();
 	    	}
    	}else{
    		WToast.makeText(this, "请求失败", 1111, 2).show();
    	}
   } 
    
    public String parseUserFromJson(String jsonData){
		 Type listType = new TypeToken<LinkedList<Notice>>(){}.getType();
		 Gson gson = new Gson();
		 LinkedList<Notice> myNotice = null;
	        try {
	        	myNotice = gson.fromJson(jsonData, listType);
	        } catch (JsonSyntaxException e) {
	            e.printStackTrace();
	        }
	    if(myNotice!=null){
	    	int ii=0;
	    	ImageLoader.clear_Bitmap_index_name();
	    	HuoDongActivity.mNoticeList.clear();
	    for (Notice myNotice_bb : myNotice) {
	    	HuoDongActivity.mNoticeList.add(myNotice_bb);
	        myNotice_bb.getPic();
	    	ii++;
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getTittle()-->>"
                        +myNotice_bb.getTitle());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getTime()-->>"+myNotice_bb.getTime());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContent()-->>"+myNotice_bb.getContent());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContentimg()-->>"+myNotice_bb.getContentimg());
			myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContentext()-->>"+myNotice_bb.getContentext());
	    }
	    myLog.i("zz", "--InformActivity--parseUserFromJson--mNoticeList.size()-->>"
                   +HuoDongActivity.mNoticeList.size());
	    }else{
	    	return null;
	    }
	    return "";
	}

    public void goToHuoDongActivity(String goto_item_str){
 	   Intent intent = new Intent(this,HuoDongActivity.class);
 	   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 	   intent.putExtra("goto_item_str", goto_item_str);
		startActivity(intent);
		finish();
		System.gc();
    }
	private void open_ip_port_view(){
		boolean mark=false;
		try{
			String account=AccountEditSprite.getText().toString();
			String passWord=PassWordSprite.getText().toString();
			if(account.equals("test_account")&&passWord.equals("PASSWORD_PLACEHOLDER")){
				mark=true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		if(mark==true){
			try{
			open_ip_port_view_true();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	static boolean ip_port_view_Mark=false;
	private void open_ip_port_view_true(){
		int roundRadius=(int) (14.0F*ImageAdaptive.Heightff);
		GradientDrawable mGradientDrawable = new GradientDrawable();
		mGradientDrawable.setColor(Color.argb(166, 70, 106, 169));
		mGradientDrawable.setCornerRadius(roundRadius);
		mGradientDrawable.setStroke(DataTobyte.dip2px(this, 1),  Color.argb(215, 48, 171, 205));
		
		LinearLayout mLinearLayout=new LinearLayout(this);
	    RelativeLayout.LayoutParams mLinearLayout_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	    mLinearLayout.setLayoutParams(mLinearLayout_params);
	    mLinearLayout.setBackgroundColor(Color.argb(100, 0, 0, 0));
	    mLinearLayout.setPadding(0, 0, 0, 0);
	    mLinearLayout.setOrientation(LinearLayout.VERTICAL);

	    LinearLayout.LayoutParams IP_Text_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    IP_Text_params.gravity=Gravity.LEFT;
	    IP_Text_params.topMargin=DataTobyte.dip2px(this, 5);
	    IP_Text_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final TextView IP_Text=new TextView(this);
	    IP_Text.setLayoutParams(IP_Text_params);
	    IP_Text.setBackgroundDrawable(null);
	    IP_Text.setTextColor(Color.WHITE);
	    IP_Text.setText("IP:");
	    mLinearLayout.addView(IP_Text);
	    
	    LinearLayout.LayoutParams IP_Edit_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    IP_Edit_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final EditText IP_Edit=new EditText(this);
	    IP_Edit.setFocusable(true);
	    IP_Edit.setBackgroundDrawable(mGradientDrawable);
	    IP_Edit.setLayoutParams(IP_Edit_params);
	    mLinearLayout.addView(IP_Edit);
	    
	    LinearLayout.LayoutParams Port_Text_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    Port_Text_params.gravity=Gravity.LEFT;
	    Port_Text_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final TextView Port_Text=new TextView(this);
	    Port_Text.setLayoutParams(Port_Text_params);
	    Port_Text.setBackgroundDrawable(null);
	    Port_Text.setTextColor(Color.WHITE);
	    Port_Text.setText("Port:");
	    mLinearLayout.addView(Port_Text);
	    
	    LinearLayout.LayoutParams PortEdit_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    PortEdit_params.bottomMargin=DataTobyte.dip2px(this, 5);
	    final EditText Port_Edit=new EditText(this);
	    Port_Edit.setFocusable(true);
	    Port_Edit.setBackgroundDrawable(mGradientDrawable);
	    Port_Edit.setLayoutParams(PortEdit_params);
	    mLinearLayout.addView(Port_Edit);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false).setTitle("测试使用").setView(mLinearLayout)
		.setNegativeButton("取消",null);
		
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				try{
					String ip=IP_Edit.getText().toString().trim();
					String port=Port_Edit.getText().toString().trim();
					 Socket_version.IpPortContainerList.clear();
					 IpPortContainer mIpPortContainer=new IpPortContainer();
					 mIpPortContainer.Ip=ip;
					 mIpPortContainer.Port=Integer.parseInt(port);
					 Socket_version.IpPortContainerList.add(mIpPortContainer);
					 ip_port_view_Mark=true;
					 set_ip_port_view_Mark();
				}catch(NumberFormatException ee){
					ee.printStackTrace();
				}
					}
			});
		builder.show();
	}
	private void set_ip_port_view_Mark(){
		try{
			if(Socket_version.IpPortContainerList.size()==1){
				String text_str=""+((IpPortContainer) Socket_version.IpPortContainerList.get(0)).Ip+"\n"
								 +((IpPortContainer) Socket_version.IpPortContainerList.get(0)).Port;
			RelativeLayout.LayoutParams Mark_Text_params=new
					RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			Mark_Text_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			Mark_Text_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			Mark_Text_params.leftMargin=DataTobyte.dip2px(this, 5);
			Mark_Text_params.bottomMargin=DataTobyte.dip2px(this, 5);
		    final TextView IP_Text=new TextView(this);
		    IP_Text.setLayoutParams(Mark_Text_params);
		    IP_Text.setBackgroundColor(Color.argb(100, 0, 0, 0));
		    IP_Text.setTextColor(Color.WHITE);
		    IP_Text.setText(text_str);
		    RelativeBg.addView(IP_Text);
			}
		    
		}catch(Exception ee){
			ee.printStackTrace();
		}
	
	}
	public void recycleHttp(){
    	try{
    		if( httpGet!=null){
    			httpGet.abort();
    			httpGet=null;
    		}
    		if( httpPost!=null){
    			httpPost.abort();
    			httpPost=null;
    		}
    		if(httpClient!=null){
    			httpClient.getConnectionManager().shutdown();
    			httpClient=null;
    		}
    		httpResponse=null;
    	}catch(Exception ee){
    		ee.printStackTrace();
    	}
    }  	
	public String deal_send_net_get(String send_net_str) throws Exception{
		 String url_send=send_net_str;
		 myLog.i("zz", "--StartHallActivity--deal_send_net_get--url_send->>"+url_send);
	     httpClient = new DefaultHttpClient();
  	 	 httpResponse = null;
  	 	 httpGet = new HttpGet(url_send);
  	 	 httpClient.getParams().setIntParameter("http.connection.timeout",15000);
  	 	 httpClient.getParams().setIntParameter("http.socket.timeout",15000); 
  	 	
  	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--time-01->>"+System.currentTimeMillis());
  	 	 httpResponse = httpClient.execute(httpGet);
     	 int num=httpResponse.getStatusLine().getStatusCode();
  	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--time-02->>"+System.currentTimeMillis());
  	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--getStatusCode-->>"+num);
  	 	 String result;
  	 	 if(num==200){
  	 		result=EntityUtils.toString(httpResponse.getEntity());
  	 		myLog.i("zz", "--StartHallActivity--deal_send_net_get--result-->>"+result);
  	 	 }else{
  	 		result="no_200";
  	 	 }
	 	 myLog.i("zz", "--StartHallActivity--deal_send_net_get--time-03->>"+System.currentTimeMillis());
  	 	 return result;
    }

  	
    @Override
    public void ProgressBarShow(String mString, boolean mark_num) {
    	if(myWaitGameAlertDialog==null){
    		myWaitGameAlertDialog=new LoadingDialog(this, 0);
    	}
    	myWaitGameAlertDialog.show(mString, mark_num);
    }
	@Override
	public void ProgressBarDismiss() {
		try{
			if(myWaitGameAlertDialog!=null&&myWaitGameAlertDialog.isShowing()){
				myWaitGameAlertDialog.dismiss();
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
		
		
	}
	
	public void ProgressBarRecycle(){
		try{
			if(myWaitGameAlertDialog!=null){
				if(myWaitGameAlertDialog.isShowing()){
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE) {
        	int mmm=getResources().getConfiguration().orientation;
        }
    }
    public void toMessage(String mString,int arg1_,int arg2_){
		try{
			Message mess=new Message();
			mess.what=110031;
			mess.arg1=arg1_;
			mess.arg2=arg2_;
			Bundle bundle=new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		}catch(Exception ee){
			ee.printStackTrace();
		}

	}
    
    @Override
    public void sendGameMessage(Message msg){
 		if(mHandler!=null)
 		{
 			mHandler.sendMessage(msg);
 		}
 	}
    
}
