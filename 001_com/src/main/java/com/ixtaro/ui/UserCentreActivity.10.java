package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.IdcardValidator;
import com.prirazo.others.myLog;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class UserCentreActivity extends MActivity{
	

	WMRelativeLayout RelativeBg;
	
	
	
	ViewNodel ViewNodel_RealName;

	
    ViewNodel ViewNodel_now;
    
    

    ImageAdaptive mImageAdaptive;

    
    
    HttpClient httpClient;
	HttpGet httpGet;
	HttpResponse httpResponse;

	
	WMEditSp edit_RelieveCode;
	
	boolean onTouch_decide = false;
	

	//服务端返回的结果
	public class BackData {
		public String HintInfo;
		public boolean status;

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
	

	public void deal_RelievePhone(){
		
		String item_edit = edit_RelieveCode.getText().toString().trim();
		
		if(item_edit==null||item_edit.equals("")){
			WToast.makeText(this, "验证码不能为空", 10, 2).show();
		}else{
			
			ProgressBarShow("正在向服务端提交您的请求...", true);

        	//添加线程，进行http处理
        	new Thread()
        	{
				public void run()
        	    {
        	        try{
        	        	
        	        	recycleHttp();
                		
                		String pid = ImageAdaptive.get_pid();
                		
                		String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/UserPhone_Command.ashx?GetType=RemoveUserPhone"
                				+ "&pid="+pid
                				+ "&Phone="+UserInformation.passPhone
                				+ "&PhoneCode="+URLEncoder.encode(item_edit, "UTF-8")
                				+ "&urlkey=URL_KEY_PLACEHOLDER";
                		
                		String ResultString = deal_send_net_get(url_send);
                		myLog.i("zddz", "--UserCentreActivity--deal_RelievePhone--ResultString-->>"+ResultString);
                		
                		toMessage(ResultString,100035,1);	
                		
        	       }
        	       catch(Exception e)
        	       {
        	    	   toMessage("no_200",100035,0);	
        	    	   e.printStackTrace();
        	    	   myLog.e("zddz", "--UserCentreActivity--deal_RelievePhone--HttpGetPostMain--Exception-->>"+e);
        	       }
        	    }
        	 }.start();
		}
		
		
	}
	
	
	public int deal_RelievePhone_back(Message mess){
		

		
		myLog.i("zddz", "--UserCentreActivity--deal_RelievePhone_back-->>");
		
		recycleHttp();
		
		if(mess.arg2>0){
			//成功获取数据
			
			String ReString = mess.getData().getString("ReString");

			if(ReString!=null){
				
				BackData mBackData = null;
				
				try {
					mBackData = parseDataFromJson(ReString,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if (mBackData == null) {
					
					//提示
					WToast.makeText(this, "请求失败", 5000, 2).show();
					
					ProgressBarDismiss();
					
				}else{
					if (mBackData.isStatus()) {
						
						//解绑定
						UserInformation.passPhone_mark = 0;
		        		
		        		//移除执行控件
		        		remove_RelievePhone();
		        		
		        		stop_clearEdit();
						
						//提示
						WToast.makeText(this, mBackData.getHintInfo(), 5000, 2).show();
						
						ProgressBarDismiss();
						
					}else{
						//校验失败
						WToast.makeText(this, mBackData.getHintInfo(), 5000, 2).show();
						
						ProgressBarDismiss();
						
					}
				}

			}else{
				ProgressBarDismiss();
			}
			
			
		}else{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			
			ProgressBarDismiss();
		}
		
		
			    
		return 0;
	}
	
	
	
	/*
	 * 实名认证
	 */
	
	TorvaLix_2 RealNameBgView;
	Sprite RealName_content_out;
	Sprite RealName_content_bg;
	Bitmap RealName_content_bg_bmp;
	Bitmap content_bg_bmp;
	Sprite RealName_title;
	Bitmap RealName_title_bmp;
	WMEditSp RealName_name;
	WMEditSp RealName_identityCard;
	Sprite RealName_deal;
	Bitmap RealName_deal_bmp1;
	Bitmap RealName_deal_bmp2;
	
	IdcardValidator mIdcardValidator;
	

	
	public void initView_RealNameBgView() {
		initView_RealName_Bitmap_Get();

		RealNameBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(RealNameBgView, 0f, 0f, ImageAdaptive.targetWidth,
				ImageAdaptive.targetHeight);
		RealNameBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));

		RealName_content_out = new Sprite(this);
		RealName_content_out.setLayout(1, 114f*ImageAdaptive.Widthff, 57f*ImageAdaptive.Heightff, 910f*ImageAdaptive.Widthff, 524f*ImageAdaptive.Heightff);
		RealName_content_out.setImageBitmap(content_bg_bmp);
		RealNameBgView.addView(RealName_content_out);

		RealName_content_bg = new Sprite(this);
		RealName_content_bg.setLayout(1,  181f*ImageAdaptive.Widthff, 163f*ImageAdaptive.Heightff,  774f*ImageAdaptive.Widthff, 224f*ImageAdaptive.Heightff);
		RealName_content_bg.setImageBitmap(RealName_content_bg_bmp);
		RealNameBgView.addView(RealName_content_bg);
		
		RealName_title = new Sprite(this);
		RealName_title.setLayout(1,  443f*ImageAdaptive.Widthff, 90f*ImageAdaptive.Heightff,  252f*ImageAdaptive.Widthff, 64f*ImageAdaptive.Heightff);
		RealName_title.setImageBitmap(RealName_title_bmp);
		RealNameBgView.addView(RealName_title);
		
		//输入姓名
		RealName_name = new WMEditSp(this);
		RealName_name.setLayout(1, 382f*ImageAdaptive.Widthff, 192f*ImageAdaptive.Heightff,  486f*ImageAdaptive.Widthff, 66f*ImageAdaptive.Heightff);
		RealName_name.setPadding(0, 0, 0, 0);
		RealName_name.setSingleLine();
		RealName_name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		RealName_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		RealName_name.setTextColor(Color.argb(255, 229, 244, 255));
		RealName_name.setHint("请输入姓名");
		RealName_name.setHintTextColor(Color.argb(255, 96, 135, 207));
		RealNameBgView.addView(RealName_name);
		RealName_name.setOnDealEditShow(new WMEditSp.OnDealEditShow() {		
			@Override
			public void OnDeal() {
				setShow(RealName_name,"请输入姓名","","",false,RealName_name.getText().toString(),1,1,60,true);		
				}	
		});
		RealName_name.addTextChangedListener(new TextWatcher() {
			int num = 0;
			boolean mark = false;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				num = 0;		
				RealName_name.getSelectionStart();
                RealName_name.getSelectionEnd();

                String Account = editable.toString();	
                for (int i = 0; i < Account.length(); i++) {
                	int nSelEnd = editable.toString().length();
                    if (DataTobyte.isChinese(Account.charAt(i))) {
                    	num = num+2;
                    }else{
                    	myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--Account-->>"+Account);
                    	myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--nSelEnd-->>"+nSelEnd);
                    	try{
                    		setbottomHintTrue("姓名不能为非汉字组成");
                        	if (nSelEnd > 0)
                        		editable.delete(nSelEnd - 1, nSelEnd);
                    	}catch(Exception e){
                    		mark = true;
                    		myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--Exception-->>"+e);
                    		e.printStackTrace();
                    	}
                    	
                    	if(mark){
                    		mark = false;
                    	}else{
                    		myLog.i("zddz_001", "--UserCentreActivity--RealName_name.addTextChangedListener--editable.toString()->>"+editable.toString());
                    		setEditTextTrue(editable.toString());
                    	}
                    }
				}
			}
		});
		

		//输入身份证号码
		RealName_identityCard = new WMEditSp(this);
		RealName_identityCard.setLayout(1, 382f*ImageAdaptive.Widthff, 284f*ImageAdaptive.Heightff,  486f*ImageAdaptive.Widthff, 66f*ImageAdaptive.Heightff);
		RealName_identityCard.setPadding(0, 0, 0, 0);
		RealName_identityCard.setSingleLine();
		RealName_identityCard.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		RealName_identityCard.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		RealName_identityCard.setTextColor(Color.argb(255, 229, 244, 255));
		RealName_identityCard.setHint("请输入身份证号码");
		RealName_identityCard.setHintTextColor(Color.argb(255, 96, 135, 207));
		RealName_identityCard.setOnDealEditShow(new WMEditSp.OnDealEditShow() {			
			@Override
			public void OnDeal() {
				setShow(RealName_identityCard,"请输入身份证号码","","",RealName_identityCard.getText().toString(),1,3,20,true);
			}
		
		});
		RealNameBgView.addView(RealName_identityCard);
		
		RealName_deal = new Sprite(this);
		RealName_deal.setLayout(1,  429f*ImageAdaptive.Widthff, 398f*ImageAdaptive.Heightff,  281f*ImageAdaptive.Widthff, 130f*ImageAdaptive.Heightff);
		RealName_deal.setImageBitmap(RealName_deal_bmp1);
		RealNameBgView.addView(RealName_deal);
		
		
		
		RealNameBgView.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_RealNameBgView();
			}
		});

		RealName_content_out.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		
		RealName_deal.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean deal_ret = false;
					
				float xx = event.getX();
				float yy = event.getY();
				
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					RealName_deal.setImageBitmap(RealName_deal_bmp2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_RealName_do();
						RealName_deal.setImageBitmap(RealName_deal_bmp1);
					}		
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight()){
						//仍在按钮范围内
					}else{	
						onTouch_decide = false;
						RealName_deal.setImageBitmap(RealName_deal_bmp1);
						return deal_ret;
					}
				}else if(event.getAction()==MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					RealName_deal.setImageBitmap(RealName_deal_bmp1);
					return deal_ret;
				}
				
				deal_ret = true;
				return deal_ret;
			}
		});
		
		
	}

	public void initView_RealName_Bitmap_Get() {
		
		RealName_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_content.png");
		RealName_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_title.png");
		Bitmap RealName_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_do.png");
		RealName_deal_bmp1 = mImageAdaptive.CutBmp_prefer(RealName_deal_bmp1All, 0, 0, 281, 129);
		RealName_deal_bmp2 = mImageAdaptive.CutBmp_prefer(RealName_deal_bmp1All, 281, 0, 281, 129);
		RealName_deal_bmp1All.recycle();
		
	}
	
	public void initView_RealName_Bitmap_recycle() {
		RealName_content_bg_bmp = ImageAdaptive.Recycle(RealName_content_bg_bmp);
		RealName_title_bmp = ImageAdaptive.Recycle(RealName_title_bmp);
		RealName_deal_bmp1 = ImageAdaptive.Recycle(RealName_deal_bmp1);
		RealName_deal_bmp2 = ImageAdaptive.Recycle(RealName_deal_bmp2);
	}
	
	public void initView_RealName_BitmapViewSet() {
		RealName_content_bg.setImageBitmap(RealName_content_bg_bmp);
		RealName_title.setImageBitmap(RealName_title_bmp);
		RealName_deal.setImageBitmap(RealName_deal_bmp1);
	}
	
	
	public void add_RealNameBgView() {
		if (RealNameBgView == null) {
			initView_RealNameBgView();
			ViewNodel_RealName = new ViewNodel(RealNameBgView, new ViewNodel.OnClear() {
				@Override
				public boolean on_clear() {
					remove_RealNameBgView();
					return false;
				}
			});
		}else {
			initView_RealName_Bitmap_Get();
			initView_RealName_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_RealName;
		if (RelativeBg.indexOfChild(RealNameBgView)==-1) {
			RelativeBg.addView(RealNameBgView);
		}
	}
	
	public void remove_RealNameBgView() {
		if (RealNameBgView != null) {
			if (RelativeBg.indexOfChild(RealNameBgView)!=-1) {
				RelativeBg.removeView(RealNameBgView);
			}
			ViewNodel_now = null;
			initView_RealName_Bitmap_recycle();	
		}
	}
	

	
	
	
	public void deal_RealName_do(){
		
		String item_name = RealName_name.getText().toString().trim();
		
		if(item_name!=null&&!item_name.equals("")){
			
			if(item_name.length()<2){
				WToast.makeText(this, "姓名不能少于两个", 10, 2).show();
				return;
			}
			
			for(int i=0;i<item_name.length();i++){
				if(!DataTobyte.isChinese(item_name.charAt(i))){
					WToast.makeText(this, "姓名不能为为非汉字", 10, 2).show();
					return;
				}
			}
			
		}else{
			WToast.makeText(this, "姓名不能为空", 10, 2).show();
			return;
		}
		
		
		String item_identity = RealName_identityCard.getText().toString().trim();
		
		if(item_identity!=null&&!item_identity.equals("")){
			
			if(item_identity.length()!=18&&item_identity.length()!=15){
				WToast.makeText(this, "身份证号码位数不对", 10, 2).show();
				return;
			}
			
			if(item_identity.equals("111111111111111")||(item_identity.equals("111111111111111111"))){
				WToast.makeText(this, "身份证号码位数不对", 10, 2).show();
				return;
			}
			
			if(mIdcardValidator==null){
				mIdcardValidator = new IdcardValidator();
			}
			
			if(mIdcardValidator.isValidatedAllIdcard(item_identity)){
				
			}else{
				
				WToast.makeText(this, "身份证号码不对", 10, 2).show();
				return;
			}
			
		}else{
			WToast.makeText(this, "身份证号码不能为空", 10, 2).show();
			return;
		}
		
		
		
		
		//正式执行网络提交
		
		ProgressBarShow("正在向服务端提交您的请求...", true);

    	//添加线程，进行http处理
    	new Thread()
    	{
			public void run()
    	    {
    	        try{
    	        	
    	        	recycleHttp();
            		
            		String pid = ImageAdaptive.get_pid();
            		
            		String ResultString = deal_RealName_do_get(pid,item_name,item_identity);
            		myLog.i("zddz", "--UserCentreActivity--deal_RealName_do--ResultString-->>"+ResultString);
            		
            		toMessage(ResultString,100032,1);	
            		
    	       }
    	       catch(Exception e)
    	       {
    	    	   toMessage("no_200",100032,0);	
    	    	   e.printStackTrace();
    	    	   myLog.e("zddz", "--UserCentreActivity--deal_RealName_do--HttpGetPostMain--Exception-->>"+e);
    	       }
    	    }
    	 }.start();
	}
	
	
	
	public String deal_RealName_do_get(String pid,String realName,String code)
			throws Exception {

		String url_send = "http://www.game-hall.example/MiniPhone/WebInterface/Mobile/UserDetail_Command.ashx?GetType=Authentic"
				+ "&pid="+pid
				+ "&RealName="+realName
				+ "&Code="+code
				+ "&urlkey=URL_KEY_PLACEHOLDER";
		
		myLog.i("zz", "--deal_RealName_do_get--deal_RealName_do_get--url_send->>"+url_send);
		
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		
		int num;

		// 超时设置
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 15000);// 连接超时
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 15000);// 请求超时
		
		String result;

		// 请求httpGet
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--time-01->>"+System.currentTimeMillis());
		httpResponse = httpClient.execute(httpGet);
		num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--time-02->>"+System.currentTimeMillis());
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--getStatusCode-->>"+num);

		if (num == 200) {
			// 得到应答的字符串，这也是一个 JSON 格式保存的数据
			result = EntityUtils.toString(httpResponse.getEntity());

			myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--result-->>"+result);
			
		}else{
			result = "no_200";
		}
		myLog.i("zz", "--UserCentreActivity--deal_RealName_do_get--time-03->>"+System.currentTimeMillis());
		return result;
	}
	
	
	

}
