package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UserCentreActivity extends MActivity
{
	WMRelativeLayout RelativeBg;
	
	ImageAdaptive mImageAdaptive;
	
	SharedPreferences mSharedPreferences;
	
	ViewNodel ViewNodel_SetPassWOnlyBg;
	ViewNodel ViewNodel_now;
	
	HttpClient httpClient; //执行httpclient客户端的请求
	HttpResponse httpResponse; //HttpResponse接口代表从服务器端接受到的应答
	HttpGet httpGet; //代表Get请求的对象
	
	
 	TorvaLix_2 SetPassWOnlyBgView;
 	Sprite SetPassWOnly_content_bg;Bitmap SetPassWOnly_content_bg_bmp;
	Sprite SetPassWOnly_deal;Bitmap SetPassWOnly_deal_bmp1,SetPassWOnly_deal_bmp2;boolean onTouch_decide=false;
	WMEditSp SetPassWOnly_edit;Bitmap EyeFalseBmp;Bitmap EyeTrueBmp;
	public void initView_SetLandPassWordOnly()
	{
		initView_SetLandPassWordOnly_Bitmap_Get();//获取位图
		
		SetPassWOnlyBgView=new TorvaLix_2(this);//背景板块
		ImageAdaptive.setRelative_View(SetPassWOnlyBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
    	SetPassWOnlyBgView.setBackgroundColor(Color.argb(0x7F, 0x00, 0x00, 0x00));	
		 
			SetPassWOnly_content_bg=new Sprite(this);//内容版块
			SetPassWOnly_content_bg.setLayout(1, 
					185*ImageAdaptive.Widthff, 127*ImageAdaptive.Heightff, 773*ImageAdaptive.Widthff, 412*ImageAdaptive.Heightff);
			SetPassWOnly_content_bg.setImageBitmap(SetPassWOnly_content_bg_bmp);
			SetPassWOnlyBgView.addView(SetPassWOnly_content_bg);
				
				SetPassWOnly_deal=new Sprite(this);//确认按钮
				SetPassWOnly_deal.setLayout(1,
						427*ImageAdaptive.Widthff, 369*ImageAdaptive.Heightff, 281*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff);
				SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
				SetPassWOnlyBgView.addView(SetPassWOnly_deal);
					
				SetPassWOnly_edit=new WMEditSp(this);//编辑框板块
				SetPassWOnly_edit.setLayout(1,
						423*ImageAdaptive.Widthff, 268*ImageAdaptive.Heightff, 415*ImageAdaptive.Widthff, 65*ImageAdaptive.Heightff);
				SetPassWOnly_edit.setPadding(0, 0, 0, 0);
				SetPassWOnly_edit.setSingleLine();
				SetPassWOnly_edit.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
				SetPassWOnly_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX,30*ImageAdaptive.Heightff);
				SetPassWOnly_edit.setTextColor(Color.argb(0xFF, 0xE5, 0xF4, 0xFF));//文字颜色
				SetPassWOnly_edit.setHintTextColor(Color.argb(0xFF, 0x60, 0x87, 0xCF));//提示语颜色
				SetPassWOnly_edit.setInputType(InputType.TYPE_CLASS_TEXT);//限定输入格式
				SetPassWOnly_edit.setHint("请输入新密码");
				SetPassWOnly_edit.setHintTextColor(Color.argb(0xFF, 0x60, 0x87, 0xCF));//提示语颜色
				SetPassWOnly_edit.setOnDealEditShow(new WMEditSp.OnDealEditShow(){
					@Override
					public void OnDeal()
					{
						setShow(SetPassWOnly_edit, "请输入验证码", "", "", SetPassWOnly_edit.getText().toString(), 
								1, 3, 20,WMEditSp.EyeVisible_mark);
					}
					
				});
				SetPassWOnlyBgView.addView(SetPassWOnly_edit);
				SetPassWOnly_edit.setTransformationMethod_here(SetPassWOnlyBgView,EyeFalseBmp,EyeTrueBmp);
					
			////////////////////////////点击事件//////////////////////////////////
			SetPassWOnlyBgView.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v){remove_SetLandPassWordOnly();}
			});
			SetPassWOnly_content_bg.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v){}
			});
			SetPassWOnly_deal.setOnTouchListener(new View.OnTouchListener()
			{				
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					boolean result=true;
					float xx=event.getX();
					float yy=event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN)  
					{
						onTouch_decide=true;
						SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp2);					
					}
					else if (event.getAction() == MotionEvent.ACTION_UP) 
					{
						if(onTouch_decide)
						{
							SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
							deal_SetLandPassWordOnly_do();
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_MOVE)
					{
						if(!(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight()))
						{
							onTouch_decide=false;
							SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);result=false;
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_CANCEL)
					{
						onTouch_decide=false;
						SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);result=false;
					}
					return result;
				}
			});	
	}
	
	public void initView_SetLandPassWordOnly_Bitmap_Get()
	{
		SetPassWOnly_content_bg_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_set_password.png");
		Bitmap Binding_deal_bmp1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue.png");
		SetPassWOnly_deal_bmp1=mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All,0, 0, 281, 130);
		SetPassWOnly_deal_bmp2=mImageAdaptive.CutBmp_prefer(Binding_deal_bmp1All,281, 0, 281, 130);
		Binding_deal_bmp1All.recycle();
	}
	
	public void initView_SetLandPassWordOnly_Bitmap_recycle()
	{
		SetPassWOnly_content_bg_bmp =ImageAdaptive.Recycle(SetPassWOnly_content_bg_bmp);
		SetPassWOnly_deal_bmp1 =ImageAdaptive.Recycle(SetPassWOnly_deal_bmp1);
		SetPassWOnly_deal_bmp2 =ImageAdaptive.Recycle(SetPassWOnly_deal_bmp2);
	}
	
	public void initView_SetLandPassWordOnly_BitmapViewSet()
	{
		SetPassWOnly_content_bg.setImageBitmap(SetPassWOnly_content_bg_bmp);
		SetPassWOnly_deal.setImageBitmap(SetPassWOnly_deal_bmp1);
		SetPassWOnly_edit.setAssociate_And_InitSelf();
	}
	
	public void add_SetLandPassWordOnly()
	{
		if(SetPassWOnlyBgView==null)
		{
			initView_SetLandPassWordOnly();
			ViewNodel_SetPassWOnlyBg=new ViewNodel(SetPassWOnlyBgView, new ViewNodel.OnClear()
			{
				@Override
				public boolean on_clear()
				{
					remove_SetLandPassWordOnly();
					return false;
				}
			});
		}
		else
		{
			initView_SetLandPassWordOnly_Bitmap_Get();
			initView_SetLandPassWordOnly_BitmapViewSet();
		}
		ViewNodel_now=ViewNodel_SetPassWOnlyBg;
		if (RelativeBg.indexOfChild(SetPassWOnlyBgView) == -1)
			RelativeBg.addView(SetPassWOnlyBgView);
	}
	
	public void remove_SetLandPassWordOnly()
	{
		if(SetPassWOnlyBgView != null)
		{
			if (RelativeBg.indexOfChild(SetPassWOnlyBgView) != -1)
				RelativeBg.removeView(SetPassWOnlyBgView);
			ViewNodel_now=null;
			initView_SetLandPassWordOnly_Bitmap_recycle();
		}
	}
	
	public void deal_SetLandPassWordOnly_do()
	{
		final String passWord=SetPassWOnly_edit.getEditableText().toString().trim();
		if(passWord.equals(""))WToast.makeText(this, "密码不能为空", 1, 2).show();
		else if (!DataTobyte.checkSimple(passWord))
			WToast.makeText(this, "密码过于简单、易泄露", 0, 2).show();
		else if (!DataTobyte.check_AZaz09_(passWord))
			WToast.makeText(this, "密码只能由数字,字母或下划线组成", 0, 2).show();
		else
		{	
			ProgressBarShow("正在向服务端提交您的请求...",true);
			new Thread()
			{
				public void run()
				{
					try 
					{
						recycleHttp();
						String pid=UserInformation.getAccount_Local();
						String ResultString=deal_SetLandPassWordOnly_get(pid, passWord);
						myLog.i("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_do--ResultString-->>"+ResultString);
						toMessage(ResultString, 100041, 1);										
					} 
					catch (Exception e)
					{
						toMessage("no_200", 100041, 0);
						e.printStackTrace();
						myLog.e("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_do--HttpGetPostMain--Exception-->>"+e);
					}
				}
			}.start();
		}
	}
	
	public String deal_SetLandPassWordOnly_get(String pid,String NewPwd) throws Exception
	{
		String url="http://service.example/MiniPhone/WebInterface/Mobile/";
		String url_send=url+"UserPwd_Command.ashx?GetType=EditPwdOther&Accounts="+pid+"&UserNewPwd="+NewPwd+"&UrlKey=YOUR_URL_KEY";
        // the logged request leaves out the new password and the key
        myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--url_send->>"+url+"UserPwd_Command.ashx?GetType=EditPwdOther&Accounts="+pid);
        
		String result;
		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
		httpClient.getParams().setIntParameter("http.socket.timeout", 15000);
		httpResponse = httpClient.execute(httpGet); 
		
		int num=httpResponse.getStatusLine().getStatusCode();
		myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--getStatusCode-->>"+num);
		if (num == 200)
		{
			//原始的回执会是一个HTTPResponse类的对象，返回数据提取出来
			result = EntityUtils.toString(httpResponse.getEntity());//这里只能被调用一次
			myLog.i("zddz", "--deal_SetLandPassWordOnly_do--deal_SetLandPassWordOnly_get--result-->>"+result);
		}
		else{result="no_200";}
		return result;
	}
	
	public class BackData_new
	{
		private String HintInfo;
		private boolean status;
		
		private String password;
		
		public boolean isStatus() {return status;}
		public void setStatus(boolean status) {this.status = status;}
		
		public String getHintInfo() {return HintInfo;}
		public void setHintInfo(String hintInfo) {HintInfo = hintInfo;}
		
		public String getPassword() {return password;}
		public void setPassword(String password) {this.password = password;}
	}
	
	public void deal_SetLandPassWordOnly_back(Message mess)
	{
		myLog.i("zddz", "--UserCentreActivity--deal_SetLandPassWordOnly_back-->>");
		recycleHttp();
		if(mess.arg2>0)
		{
			String ReString =mess.getData().getString("ReString");
			if(ReString!=null)
			{
				BackData_new mBackData=null;
				try {mBackData=parseDataFromJson_new(ReString, mess);} catch (Exception e) {e.printStackTrace();}		
				if(mBackData==null)
				{
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
					return;
				}
				else if(mBackData.status)
				{
					String passWord_new=SetPassWOnly_edit.getEditableText().toString().trim();
					mSharedPreferences.edit().putString("succeedPassword", passWord_new).commit();
					
					String passWord_f_new=mBackData.getPassword().toString().trim();UserInformation.PassWordService=passWord_f_new;
																						
					remove_SetLandPassWordOnly();
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
				}
				else WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
			}
			ProgressBarDismiss();
		}
		else
		{
			WToast.makeText(this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		}
	}

}
