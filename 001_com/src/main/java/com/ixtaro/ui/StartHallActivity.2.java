package com.ixtaro.ui;
import TorvaLix.frame.ImageAdaptive;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.util.DisplayMetrics;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.db_DDZ.DateDaseOpenHelper;
import com.ixtaro.diyView.FindPwdVewBg_New;
import com.ixtaro.diyView.FirstChargeView;
import com.ixtaro.diyView.SignView;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("static-access")
public class StartHallActivity extends MActivity {
	
	//用于本地存储数据
	public SharedPreferences mSharedPreferences;
	
	//回调的消息
	public  WHandler mHandler;
	
	DateDaseOpenHelper dbOpenHelper;
	SQLiteDatabase database;
	
	int landType;
	
	int MenuLayer_bottom_y,MenuLayer_top_y,MenuLayer_width,MenuLayer_height;
	
	int width_TextParent,height_TextParent,Padding_left; 
	
	
	FindPwdVewBg_New mFindPassWordVewBg;
	FirstChargeView mFirstChargeView;
	SignView mSignView;
	/**
	 * 检查窗口的比例 因为是横版所以 窗口的宽 大于 高  
	 * */
	public void  checkImageAdaptive()
	{
		//检查窗口的大小用于判断底版的缩放比例
		if ( (ImageAdaptive.Widthff <=0||ImageAdaptive.Heightff<=0))
		{		
			DisplayMetrics dm = new  DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width_bg = dm.widthPixels;   
			int height_bg = dm.heightPixels;
			 
				// Landscape layout needs width to be the longer side. A display reported as
				// 720x1280 is swapped to 1280x720 before the scale is computed.
				if (width_bg<=height_bg)
				{
					int  temp_c=width_bg;
					width_bg=height_bg;
					height_bg=temp_c;
				}	
			
			ImageAdaptive.changeProperty(width_bg,height_bg);
		  }
		
		
		
		// The (int) cast truncates. With Heightff 0.9 this gives 530*0.9 = 477.0, so 477; with
		// Widthff 0.33, 72*0.33 = 23.76 gives 23. These fields are valid only after this method
		// has run.
		MenuLayer_bottom_y=(int)(530*ImageAdaptive.Heightff);
		MenuLayer_top_y=(int)(186*ImageAdaptive.Heightff);
		
		MenuLayer_width=(int)(1136*ImageAdaptive.Widthff);
		MenuLayer_height=(int)(480*ImageAdaptive.Heightff);
		
		width_TextParent=(int)(788*ImageAdaptive.Widthff);
		height_TextParent=(int)(40*ImageAdaptive.Heightff);
		
		Padding_left=(int)(72*ImageAdaptive.Widthff);
		 
	}
 
	
	private void initHandler() 
	{
		//初始化 回调Handler
		this.mHandler = new WHandler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			 
				// Replies with what 110031 are routed by arg1 alone. Every other what value goes
				// through the arg1/arg2 chain below.
				if(msg.what==110031){
					switch(msg.arg1)
					{
						
						case 100032:
							deal_MailListItemData_back(msg);
							break;
							
						case 100033:
							deal_getBackPackData_get_back(msg);
							break;
							
						case 100034:
							RequestService_exchange_back(msg);
							break;
							
						case 100035:
							deal_RequestService_back(msg);
							break;
							
						case 100025:
							// The view may not exist when its reply arrives, so a null view drops
							// the message. Exceptions are printed and kept inside handleMessage,
							// so a failing view does not stop the rest of the dispatch.
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_MobileAccount_check_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;
							
						case 100036:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_Binding_getCode_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;	
						case 100037:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_Binding_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;			
							
							
						case 100041:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.deal_SetLandPassWordOnly_back(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;		
							
							
						// Both codes run the same timer step, and msg is not passed on.
						case 100042:
						case 100043:
							if (mFindPassWordVewBg!=null)
							{
								try {
									mFindPassWordVewBg.daal_Timer_Binding();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;		
							
							
					
						case 100044:
							if (mSignView!=null)
							{
								try {		
									mSignView.deal_GetSign_net_back(msg);
									 
								} catch (Exception e) {
									
									e.printStackTrace();
								}
							}						
							break;		
							
							
				
							
						case 100045:
							if (mFirstChargeView!=null)
							{
								try {		
									mFirstChargeView.deal_FirstCharge_net_back(msg);		
								} catch (Exception e) {
									e.printStackTrace();
								}
							}						
							break;		
							
							
					  }
					
				}else
					{
					// This pair is checked before any other arg1 test and returns at once. It
					// closes the socket, dismisses the progress bar, then shows the toast.
					if(msg.arg1==3&&msg.arg2==100)//3更新版本--大厅--100版本通知
					{
						myLog.i("zddz_001","--StartHallActivity--Handler--3更新版本--大厅--100版本通知-->>");	
						interruptLandSocket();
						ProgressBarDismiss();
						WToast.makeText(StartHallActivity.this,"数据包大小不对或网络异常", 0, 2).show();							
						return;
						
					}else if(msg.arg1==1110&&msg.arg2==1)//1110加载
					{
						deal_loadingBack();
					}else
					{
						if(msg.arg1==1)//1登录
						{
							switch (msg.arg2)
							{
								case 100://100登录成功
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--100登录成功-->>");	
									deal_SUB_GP_LOGON_SUCCESS(msg);
									break;
									
								case 101:
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--101登录失败-->>");	
									deal_SUB_GP_LOGON_ERROR(msg);
									break;
									
								case 110://110 发送公告
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--110发送公告-->>");	
									deal_SUB_GP_CONFIG_NOTICE_V1050(msg);
									break;
									
								case 111://111 游客登录成功
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--111游客登录成功-->>");	
									deal_SUB_GP_TOURIST_LOGON_SUCCESS_V1050(msg);
									break;
									
								default:
									myLog.i("zddz_001","--StartHallActivity--Handler--1登录--msg.arg2--tohers-->>"+msg.arg2);	
									break;
							}							
						}else
						{
							if(msg.arg1==102)//102 道具
							{
								switch (msg.arg2)
								{
									case 551://551 道具结构
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--551道具结构-->>");	
										deal_SUB_GF_PROPERTY_INFO(msg);
										break;
										
									case 552://552 礼品结构
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--552礼品结构-->>");	
										deal_SUB_GF_GIFT_INFO(msg);
										break;
										
										
									
										
									case 553://553 游戏礼包结构
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--553游戏礼包结构-->>");	
										deal_SUB_GF_BATCH_INFO(msg);
										break;
										
										
									case 570://570 道具信息--开始接收
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--570道具信息--开始接收-->>");	
										deal_SUB_GR_USER_BEGIN_WAITGIFTMSG_V1050(msg);
										break;
										
									case 576://576 道具信息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--576道具信息-->>");	
										deal_SUB_GP_USER_COMMODITY_V1050(msg);
										break;
										
									// End of the item transfer, only logged.
									case 565://565 道具发送完成
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--565道具发送完成-->>");	
										break;
									case 578://578 实名消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--578实名消息-->>");	
										deal_SUB_GP_USER_REALNAME_MSG(msg);
										break;
										
									case 583://583   user email activity邮件数量
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--583邮件数量-->>");	
										deal_SUB_GF_USER_EMAILACTIVITY_COUNT(msg);
										break;
										
									case 584://584  新手礼包
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--584新手礼包-->>");	
										deal_SUB_GF_NEW_GIFT_BAG_MSG(msg);
										break;
										
									case 586://586 签到消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--586签到消息-->>");	
										deal_SUB_GF_LOGON_SIGN_MSG(msg);
										break;		
										
									case 590://590 推广消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--590推广消息-->>");	
										deal_SUB_GF_LOGON_PROMOTER_MSG(msg);
										break;			
										
									case 589://589 活动网址
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--589活动网址-->>");	
										SUB_GF_LOGON_ACTIVITY_MSG(msg);
										break;			
										
									case 587://587 首充消息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--587首充消息-->>");	
										deal_SUB_GF_LOGON_FIRSTRECHARGE_MSG(msg);
										break;
									 
									case 579://579 密宝信息
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--579密宝信息-->>");	
										deal_SUB_GF_PASSWORD_PROTECTION(msg);
										break;		
										
									case 582://582 沉迷提示
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--582沉迷提示-->>");	
										deal_SUB_GF_ENABLE_NONAGEMSG(msg);			
										break;	
										
										
									default:
										myLog.i("zddz_001","--StartHallActivity--Handler--102道具--msg.arg2--tohers-->>"+msg.arg2);	
										break;
								}
								
							}else
								{
								if(msg.arg1==10)//10保险箱
								{
									myLog.e("zddz_001","--StartHallActivity--initHandler--保险箱--更新->>");
									deal_INSURE_RESULT( msg);
								}else{
									switch (msg.arg1)
									{
										
										
										case 2:
											switch (msg.arg2)
											{
												case 115:
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--115房间列表-->>");	
													deal_SUB_GP_LIST_SERVER_MB_V1050(msg);
													break;
													
												case 105://105 房间列表-发送完成
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--105房间列表-发送完成-->>");	
													deal_SUB_GP_ROOMLIST_FINISH(msg);										
													break;
													
												case 104://104 房间状态
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--104房间状态-->>");	
													// The room state is parsed inline from the "ReData"
													// byte array. getByteArray returns null if that key
													// is missing.
													byte[] Redata=msg.getData().getByteArray("ReData");
													UserInformation.BytesToRoomStar(Redata);
													break;		
													
												case 118://118 游戏列表-发送完成
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--118游戏列表-发送完成-->>");	
													deal_SUB_GP_GAMELIST_FINISH(msg);
													break;
													
												case 114://114 游戏列表结构
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--114游戏列表结构-->>");	
													deal_SUB_GP_LIST_KIND_MB_V1050(msg);
													break;
												
												default:
													myLog.i("zddz_001","--StartHallActivity--Handler--2房间列表--msg.arg2--tohers-->>"+msg.arg2);
											break;
											}
											break;
											
										// Every disconnect reason shows a toast, dismisses the
										// progress bar and closes the socket. Arg2 values other
										// than 10001-10004 are ignored without a log.
										case 11110://11110网络断开
											switch (msg.arg2)
											{
												case 10001:
													myLog.i("zddz_001","--StartHallActivity--Handler--一般性的中断连接 -->>");
													
														WToast.makeText(StartHallActivity.this,"连接中断", 5000, 2).show();				
													
													ProgressBarDismiss();
													interruptLandSocket();
													break;												
												case 10002:
													myLog.i("zddz_001","--StartHallActivity--Handler--超时连接-->>");
													
													WToast.makeText(StartHallActivity.this,"超时连接", 5000, 2).show();																				
													ProgressBarDismiss();
													interruptLandSocket();
													break;
													
												case 10003:
													myLog.i("zddz_001","--StartHallActivity--Handler--未连接上网络-->>");														
													WToast.makeText(StartHallActivity.this,"未连接上网络", 5000, 2).show();												 
													ProgressBarDismiss();
													interruptLandSocket();
													break;
													
												case 10004:
													myLog.i("zddz_001","--StartHallActivity--Handler--SocketException-->>");
													
													WToast.makeText(StartHallActivity.this,"连接中断", 5000, 2).show();												  
													ProgressBarDismiss();
													interruptLandSocket();
													break;
													
											}
											break;
											
								
										// Any arg1 not matched above lands here, including 3 and
										// 1110 with other arg2 values. So 3008 and 3009 act the
										// same whatever arg1 they come with.
										default:
											switch (msg.arg2)
											{												
												case  3008:
													setSystemMessages_next();
													break;
													
												case 3009:
													deal_SystemMessages_Over();
													break;
													
												default:
													myLog.i("zddz_001","--StartActivity--Handler--("+msg.arg1+"-"+msg.arg2+")--others-->>");										
													break;
											}
											break;
									}
									}
							}
					}			
				}	
				}
			}
			};
	}
	
	
	
	
	
	
	/**
	 * Does nothing before initHandler has set mHandler.
	 */
	public final  void  removeMessages(int x)
	{
		if (mHandler!=null)
		mHandler.removeMessages(x);
	}
	
	
	
	/**
	 * Open the writable database before addData, which inserts into it. mSharedPreferences must
	 * already be assigned, because addData reads it in debuggable builds. landType is 0 when the
	 * intent has no "BundleLandType" extra.
	 */
	private void initData()
	{
		this.dbOpenHelper = new DateDaseOpenHelper(StartHallActivity.this);
		this.database = dbOpenHelper.getWritableDatabase();
		landType =getIntent().getIntExtra("BundleLandType", 0);
		addData();	
		
	}
	
	 
	
	/**
     * 插入数据
     */
    private void addData()
    {  
    		// Seeding runs only in debuggable builds and only once per install. The "insertData"
    		// flag defaults to true and is set to false before any row is written, with commit()
    		// returning after the write. So if the inserts are interrupted, they are not retried
    		// on a later start.
    		if (ImageAdaptive.isApkDebugable(StartHallActivity.this))
        	{ 
    			boolean insert_Data=mSharedPreferences.getBoolean("insertData", true);
	    		if (insert_Data)
	    		{ 
	    		 
		        	mSharedPreferences.edit()
							.putBoolean("insertData", false).commit();
                    
                    String[] tip ={ "张三","李四","王五","赵六","user001","demo369","帐号demo369","guest01","player123","2张三22","2李四","2王五2","2赵六2","2demo369","2guest01","11111"};  
                    String[] pwd ={ "333333","444444","555555","666666","11111111q","123456","123456","1111111q","PASSWORD_PLACEHOLDER","+333333","+444444","+555555","+666666","+123456","+1111111q","+q123456"};  
                    // 最后一组不插入
                    for (int k = 0; k < pwd.length-1; k++) {                      
                    	ContentValues values = new ContentValues(); 
                    	if(k%2==0)
                    		values.put("type",2);  
                    	else
                    		values.put("type",12); 
                        
                        values.put("usename",tip[k]);  
                        values.put("password",pwd[k]);  	
                         
                         
                        database.insert("account", null, values);  
                    }  	
        	}
    		
    		
    		
    		Timer BackTimer=new Timer();  
            BackTimer.schedule(new TimerTask() {  
                @Override  
                public void run() {  
                } 
            }, 200, 200);
        	}
    }

}
