package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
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
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_send.CMD_Modify_UserMessage;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;

import java.io.IOException;
import java.net.URLEncoder;

public class UserCentreActivity extends MActivity{
	public enum BindingPhoneAfter{
		SetPassword_mark,SetErJiPass_mark,MidifyErJiPass_mark,Nothing
	}
	
	WMRelativeLayout RelativeBg;
	
	Socket_short mSocket_version;
	
	
	TorvaLix_2 ModifyErJiBgView;
	Sprite ModifyErJi_title,ModifyErJi_content_out,ModifyErJi_content_bg,ModifyErJi_deal,ModifyErJi_phone_do;
	WMEditSp ModifyErJi_oldPassEdit,ModifyErJi_newPassEdit;
	
	Bitmap EyeTrueBmp,EyeFalseBmp,content_bg_bmp,
	ModifyErJi_title_bmp,ModifyErJi_content_bg_bmp,ModifyErJi_deal_bmp1,ModifyErJi_deal_bmp2,ModifyErJi_phone_do_bmp1,ModifyErJi_phone_do_bmp2;
	ViewNodel ViewNodel_ModifyErJi,ViewNodel_now;
	
	ImageAdaptive mImageAdaptive;
	boolean onTouch_decide=false;
	public void initModifyErJiBgView(){
		initView_ModifyErJi_Bitmap_Get();
		ModifyErJiBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifyErJiBgView,0f,0f,
		ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		ModifyErJiBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		
		ModifyErJi_content_out = new Sprite(this);
		ModifyErJi_content_out.setLayout(1,
		114f*ImageAdaptive.Widthff,57f*ImageAdaptive.Heightff,
		910f*ImageAdaptive.Widthff,524f*ImageAdaptive.Heightff);
		ModifyErJi_content_out.setImageBitmap(content_bg_bmp);
		ModifyErJiBgView.addView(ModifyErJi_content_out);
		
		ModifyErJi_content_bg = new Sprite(this);
		ModifyErJi_content_bg.setLayout(1,
		181f*ImageAdaptive.Widthff,163f*ImageAdaptive.Heightff,
		774f*ImageAdaptive.Widthff,224f*ImageAdaptive.Heightff);
		ModifyErJi_content_bg.setImageBitmap(ModifyErJi_content_bg_bmp);
		ModifyErJiBgView.addView(ModifyErJi_content_bg);
		
		ModifyErJi_title = new Sprite(this);
		ModifyErJi_title.setLayout(1,
		443f*ImageAdaptive.Widthff,90f*ImageAdaptive.Heightff,
		252f*ImageAdaptive.Widthff,64f*ImageAdaptive.Heightff);
		ModifyErJi_title.setImageBitmap(ModifyErJi_title_bmp);
		ModifyErJiBgView.addView(ModifyErJi_title);

		ModifyErJi_oldPassEdit=new WMEditSp(this);
		ModifyErJi_oldPassEdit.setLayout(1, 
		404f*ImageAdaptive.Widthff, 194f*ImageAdaptive.Heightff,
		471f*ImageAdaptive.Widthff, 64f*ImageAdaptive.Heightff);
		ModifyErJi_oldPassEdit.setPadding(0,0,0,0);
		ModifyErJi_oldPassEdit.setSingleLine();
		ModifyErJi_oldPassEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);	
		ModifyErJi_oldPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		ModifyErJi_oldPassEdit.setTextColor(Color.argb(255,229,244,255));
		ModifyErJi_oldPassEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    //给EditText设置需要输入输入法类型
	    ModifyErJi_oldPassEdit.setHint("请输入原二级密码");
	    ModifyErJi_oldPassEdit.setHintTextColor(Color.argb(255,96,135,207));

		ModifyErJiBgView.addView(ModifyErJi_oldPassEdit);
		ModifyErJi_oldPassEdit.setTransformationMethod_here(ModifyErJiBgView,EyeFalseBmp,EyeTrueBmp);
		ModifyErJi_oldPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
		    	setShow(ModifyErJi_oldPassEdit,"请输入原二级密码","", "",
		    	ModifyErJi_oldPassEdit.getText().toString(), 1, 3,20,WMEditSp.EyeVisible_mark);
			}
		});
		
		ModifyErJi_newPassEdit=new WMEditSp(this);
		ModifyErJi_newPassEdit.setLayout(1, 
		404f*ImageAdaptive.Widthff, 286f*ImageAdaptive.Heightff,
		471f*ImageAdaptive.Widthff, 64f*ImageAdaptive.Heightff);
		ModifyErJi_newPassEdit.setPadding(0,0,0,0);
		ModifyErJi_newPassEdit.setSingleLine();
		ModifyErJi_newPassEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);	
		ModifyErJi_newPassEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		ModifyErJi_newPassEdit.setTextColor(Color.argb(255,229,244,255));
		ModifyErJi_newPassEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    //给EditText设置需要输入输入法类型
	    ModifyErJi_newPassEdit.setHint("请输入新二级密码");
	    ModifyErJi_newPassEdit.setHintTextColor(Color.argb(255,96,135,207));

		ModifyErJiBgView.addView(ModifyErJi_newPassEdit);
		
		ModifyErJi_oldPassEdit.setAssociate_WMEditSp(ModifyErJi_newPassEdit);
		ModifyErJi_newPassEdit.setAssociate_WMEditSp(ModifyErJi_oldPassEdit);
		
		ModifyErJi_newPassEdit.setTransformationMethod_here(ModifyErJiBgView,EyeFalseBmp,EyeTrueBmp);
		ModifyErJi_newPassEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
		    	setShow(ModifyErJi_newPassEdit,"请输入新二级密码","", "",
		    	ModifyErJi_newPassEdit.getText().toString(), 1, 3,20,WMEditSp.EyeVisible_mark);
			}
		});
		
		ModifyErJi_deal = new Sprite(this);
		ModifyErJi_deal.setLayout(1,
		429f*ImageAdaptive.Widthff,397f*ImageAdaptive.Heightff,
		281f*ImageAdaptive.Widthff,130f*ImageAdaptive.Heightff);
		ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
		ModifyErJiBgView.addView(ModifyErJi_deal);
		
		ModifyErJi_phone_do = new Sprite(this);
		ModifyErJi_phone_do.setLayout(1,
		721f*ImageAdaptive.Widthff,440f*ImageAdaptive.Heightff,
		261f*ImageAdaptive.Widthff,39f*ImageAdaptive.Heightff);
		ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
		int Padlr = (int)(8f*ImageAdaptive.Heightff);
		ModifyErJi_phone_do.setPadding(0,Padlr,0,Padlr);
		ModifyErJiBgView.addView(ModifyErJi_phone_do);

	    //点击bg关闭
	    ModifyErJiBgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_ModifyErJiBgView();
			}
		});
	    //点击bg无效果
	    ModifyErJi_content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		ModifyErJi_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide == true){
						deal_ModifyErJi_get();
						ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
					}
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0.0f && xx <= v.getWidth() && yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false;
						ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
						return false;
					}
				}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
					return false;
				}
				return true;
			}
		});
		
		ModifyErJi_phone_do.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide == true){
						ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
						remove_ModifyErJiBgView();
						add_BindingPhone_Check(BindingPhoneAfter.MidifyErJiPass_mark);
						
					}
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0.0f && xx <= v.getWidth() && yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false;
						ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
						return false;
					}
				}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					ModifyErJi_phone_do.setImageBitmap(ModifyErJi_phone_do_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	
	public void initView_ModifyErJi_Bitmap_Get(){
		ModifyErJi_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modify_erji_content_bg.png");
		ModifyErJi_title_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modify_erji_titles.png");
		
		Bitmap ModifyPass_deal_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue_change.png");
		ModifyErJi_deal_bmp1 = mImageAdaptive.CutBmp_prefer(ModifyPass_deal_bmp1All, 0, 0, 281, 130);
		ModifyErJi_deal_bmp2 = mImageAdaptive.CutBmp_prefer(ModifyPass_deal_bmp1All, 281, 0, 281, 130);
		ModifyPass_deal_bmp1All.recycle();
		
		Bitmap ModifyErJiAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modify_ej_phone.png");
		ModifyErJi_phone_do_bmp1 = mImageAdaptive.CutBmp_prefer(ModifyErJiAll, 0, 0, 261, 23);
		ModifyErJi_phone_do_bmp2 = mImageAdaptive.CutBmp_prefer(ModifyErJiAll, 261, 0, 261, 23);
		ModifyErJiAll.recycle();
	}
	
	public void initView_ModifyErJi_Bitmap_recycle(){
		ModifyErJi_content_bg_bmp = ImageAdaptive.Recycle(ModifyErJi_content_bg_bmp);
		ModifyErJi_title_bmp = ImageAdaptive.Recycle(ModifyErJi_title_bmp);
		ModifyErJi_deal_bmp1 = ImageAdaptive.Recycle(ModifyErJi_deal_bmp1);
		ModifyErJi_deal_bmp2 = ImageAdaptive.Recycle(ModifyErJi_deal_bmp2);
	}
	
	public void initView_ModifyErJi_BitmapViewSet(){
		ModifyErJi_content_bg.setImageBitmap(ModifyErJi_content_bg_bmp);
		ModifyErJi_title.setImageBitmap(ModifyErJi_title_bmp);
		ModifyErJi_deal.setImageBitmap(ModifyErJi_deal_bmp1);
		ModifyErJi_newPassEdit.setAssociate_And_InitSelf();
		ModifyErJi_oldPassEdit.setAssociate_And_InitSelf();
	
	}
	
	public void add_ModifyErJiBgView(){
		if(ModifyErJiBgView == null){//如果ModifyErJiBgView为null,就得初始化
			initModifyErJiBgView();
			
			ViewNodel_ModifyErJi = new ViewNodel(ModifyErJiBgView,new ViewNodel.OnClear(){
				@Override
				public boolean on_clear() {
					remove_ModifyErJiBgView();
					return false;
				}
			});
			
		}else{//初始化并设置
			initView_ModifyErJi_Bitmap_Get();
			initView_ModifyErJi_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifyErJi;
		if(RelativeBg.indexOfChild(ModifyErJiBgView)==-1)//先判断有没有加上去，没有就加上去
			RelativeBg.addView(ModifyErJiBgView);//加上去   	
	}
	
	public void remove_ModifyErJiBgView() {
		if(ModifyErJiBgView != null){
			if(RelativeBg.indexOfChild(ModifyErJiBgView)!=-1)//先判断有没有加上去，有就移除
				RelativeBg.removeView(ModifyErJiBgView);
			ViewNodel_now = null;
			initView_ModifyErJi_Bitmap_recycle();
		}
	}
	
	public void deal_ModifyErJi_get(){
		final String passWord_old = ModifyErJi_oldPassEdit.getEditableText().toString().trim();
		if(passWord_old.equals("")){
			WToast.makeText(this, "原密码不能为空", 1, 2).show();
		}else{
			final String passWord_new = ModifyErJi_newPassEdit.getEditableText().toString().trim();
			if(passWord_new.equals("")){
				WToast.makeText(this, "新密码不能为空", 1, 2).show();
			}else{
				if(!DataTobyte.checkSimple(passWord_new)){//密码过于简单、易泄露
					WToast.makeText(this, "密码过于简单、易泄露", 0, 2).show();
				}else{
					if(!DataTobyte.check_AZaz09_(passWord_new)){//密码只能由数字,字母或下划线组成
						WToast.makeText(this, "密码只能由数字,字母或下划线组成", 0, 2).show();
					}else{//========================开始请求===========================
							ProgressBarShow("正在向服务端提交您的请求...",true);
							//开始HTTP请求
							new Thread(){
								@Override
								public void run() {
									try{
										recycleHttp();

										String pid = ImageAdaptive.get_pid();
										String url_send = "http://www.hall-service.example/MiniPhone/WebInterface/Mobile/UserTwoPwd_Command.ashx?GetType=EditSafelyPwd&pid="+pid
										+"&LastSafelyPwd="+URLEncoder.encode(passWord_old, "UTF-8")+"&SafelyPwd="+passWord_new+"&urlkey=URL_KEY_PLACEHOLDER";
										String ResultString = deal_send_net_get(url_send);
										myLog.i("zddz", "--UserCentreActivity--deal_ModifyErJi_get--ResultString-->>"+ResultString);
										toMessage(ResultString,100038,1);
										//HTTP请求结束
									}catch (Exception e){
										toMessage("no_200",100038, 0);
										e.printStackTrace();
										myLog.e("zddz", "--UserCentreActivity--deal_ModifyErJi_get--HttpGetPostMain--Exception-->>"+e);
									}
								}
							}.start();
							
					}
				}
			}
		}
	}

	public int deal_ModifyErJi_get_back(Message mess) {
		myLog.i("zddz", "--UserCentreActivity--deal_ModifyErJi_get_back-->>");
		recycleHttp();
		if(mess.arg2<=0){
			WToast.makeText(this, "连接服务器失败，请重试...",5000, 2).show();
			ProgressBarDismiss();
		}else{//正常返回
			String text = mess.getData().getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					mBackData = parseDataFromJson(text,mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(mBackData == null){//数据有误
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
				}else{
					if(mBackData.status){//成功
						remove_ModifyErJiBgView();
						UserInformation.cbPassProtect     =  1;
						WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
						ProgressBarDismiss();
					}else{//失败
						WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
						ProgressBarDismiss();
					}
				}
			}else{
				ProgressBarDismiss();
			}
		}
		return 0;	
	}

	private void send_Modify_UserMessage(final int cbModifyMode,final int cbGebder,final int wFaceID){
		CMD_Modify_UserMessage mModify_UserMessage = new CMD_Modify_UserMessage(UserInformation.userID,
		cbModifyMode,cbGebder,wFaceID);
		byte[] sendData = mModify_UserMessage.getData();//创建发送请求
		//判断并生成对象
		if(mSocket_version == null){
			mSocket_version = new Socket_short(this);
		}else{
			mSocket_version.clearSocket();
			mSocket_version = null;
			mSocket_version = new Socket_short(this);
		}
		//发送数据，等待结果
		try {
			mSocket_version.requestServer(sendData);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	//服务端返回数据
	public class BackData {
		public boolean status;	// 是否成功
		public String HintInfo;
		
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
			this.HintInfo = hintInfo;
		}
	}
}
