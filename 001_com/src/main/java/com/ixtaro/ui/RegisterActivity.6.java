package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.ixtaro.application.MApplication;
import com.ixtaro.diyView.MyScrollView;
import com.ixtaro.diyView.PagerAdapter_normal;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.ScrollLayout_BackPack;
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_send.CMD_GP_RegisterAccountsMB;
import com.prirazo.cmd_send.CMD_GP_RegisterMobileMB;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.UserSheetContent;
import com.prirazo.others.myLog;

import java.io.IOException;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends MActivity{
	WMRelativeLayout 	RelativeBg;
	WHandler mHandler;
	//=====================================================图片参数
	Drawable DrawableBg;

	//返回按钮
	Bitmap back_Bmp1,back_Bmp2,title_Bmp;
	Sprite back_button,title_Image;//返回按钮
	
	//内容背景
	Bitmap content_Bg_Bmp,change_left_Bg_Bmp,change_right_Bg_Bmp,account_Bg_Bmp,mobile_Bg_Bmp,password_Bg_Bmp,code_Bg_Bmp;
	//第二屏左右切换按钮
	Bitmap change_to_account_Bmp1,change_to_account_Bmp2,change_to_mobile_Bmp1,change_to_mobile_Bmp2;
	//用户服务条款覆盖界面
	Bitmap Sheet_Bmp1,Sheet_Bmp2;
	//注册按钮
	Bitmap Register_buttonBmp1,Register_buttonBmp2;
	//获取验证码按钮
	Bitmap GetCodeBmp1,GetCodeBmp2;
	//眼睛
	Bitmap EyeFalseBmp,EyeTrueBmp;
	Drawable GetCodeTimeBmp;
	SharedPreferences mSharedPreferences;
	AssetManager myAssetManager;
	ImageAdaptive mImageAdaptive;
	LayoutInflater mLayoutInflater;
	List<View> mViewItem_list;
	ScrollLayout_BackPack mScrollLayout;
	PagerAdapter_normal mPagerAdapte;

	//用户服务条款界面
	Drawable UserSheet_bg_dr;
	FrameLayout UserSheet_bg_out,UserSheet_bg;
	MyScrollView UserSheet_content_out;//中间使用背景图片的包裹
	TextView UserSheet_content;
	UserSheetContent mUserSheetContent;
	
	Socket_short mySocketRegister,mySocketNick,mySocketAccount,mySocket_short;
	boolean MobileRegister_Mark;
	
	float EditSizeNormal;
	float EditSizeSmall;

	
	//验证信息提示
	TextSprite accountText_hint;
	TextSprite setwordText_hint;
	TextSprite surewordText_hint;
	TextSprite nickText_hint;
	
	Bitmap[] checkState_doing;
	Bitmap checkState_right;
	Bitmap checkState_wrong;
	
	Sprite setwordState_hint;//密码
	Sprite surewordState_hint;//确认密码
	
	/**
	 * The user-terms overlay is held by the shared agency so it can be reused. When none exists
	 * yet it is built here and both scroll positions start at the top. Otherwise the existing one
	 * is given this activity's layout as its parent before the agency attaches it.
	 */
	private void addUserSheetView(){
		myLog.i("zddz_002", "--RegisterActivity--addUserSheetView--((MApplication)this.getApplication()).DaLi-->>"
				+ String.valueOf(((MApplication) this.getApplication()).DaLi));
		UserSheet_bg_out = ((HallMAppAgency)((MApplication) this.getApplication()).DaLi).UserSheet_bg_out;
		if(UserSheet_bg_out ==null){
			initUserSheetView();
			UserSheet_content_out.scrollTo(0, 0);
			UserSheet_content.scrollTo(0, 0);
		}else{
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).setParentView(RelativeBg);
		}
		((HallMAppAgency)((MApplication) this.getApplication()).DaLi).addUserSheetView();
	}
	private void removeUserSheetView(){
		// removeView is called only when the overlay is actually a child of this layout.
		if(RelativeBg.indexOfChild(UserSheet_bg_out)!=-1){
			RelativeBg.removeView(UserSheet_bg_out);
		}
	}
    
    /**
     * Pins the view to the parent's top-left corner, with x and y as margins. Floats are
     * truncated, e.g. x = 12.7 gives a 12 px margin.
     */
    public void setRelative_View(View mView,float x,float y,float width,float height){
		RelativeLayout.LayoutParams Params_mView = new RelativeLayout.LayoutParams((int)width,(int)height);
		Params_mView.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		Params_mView.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		Params_mView.leftMargin=(int)x;
		Params_mView.topMargin=(int)y;
		mView.setLayoutParams(Params_mView);
    
    }
    
    /**
     * A non-empty field uses the normal size, and an empty one uses the smaller size.
     */
    public void setEditSize(EditText mEditText){
		String Account = mEditText.getEditableText().toString();
		if(Account.length()>0){
			mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,EditSizeNormal);
		}else{
			mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,EditSizeSmall);
		}
    }
    
    /**
     * Account registration path. The flag is cleared so later replies are handled as an account
     * signup, and the account name is stored locally before the request goes out. Nick must not be
     * null, since equals is called on it.
     */
    protected void sendDataToServer_account(String Acount,String Nick,String PassWord,String machineID,String mobilePhone) {
    	MobileRegister_Mark=false;
    	UserInformation.setAccount_Local(Acount);
    	// An empty nickname is replaced with the placeholder text so the request always carries a
    	// nickname.
    	if(Nick.equals("")){
    		Nick="系统随机分配昵称";
    	}
    	CMD_GP_RegisterAccountsMB mCMD_GP_RegisterAccountsMB = new CMD_GP_RegisterAccountsMB(
    			16, 2, 1, 6619137, Acount, 
    			Nick, PassWord, "手机", machineID, mobilePhone,StartHallActivity.deal_OriginalChannel(this));
        byte[] sendData = mCMD_GP_RegisterAccountsMB.getData();
        // A failure on the shared agency connection is only printed. deal_Land still sends the
        // same bytes over this activity's own short socket.
        try {
        	((HallMAppAgency)((MApplication) this.getApplication()).DaLi).requestServer(sendData, mHandler,Acount);
		} catch (Exception e) {
			e.printStackTrace();
		}
        deal_Land(sendData);
    }
    /**
     * Mobile registration path. The flag is set, and the phone number doubles as the locally
     * stored account name. The nickname is always the placeholder.
     */
    protected void sendDataToServer_mobile(String mobilePhone,long Code,String PassWord,String machineID,String mobilePhone_here) {
    	MobileRegister_Mark=true;
    	UserInformation.setAccount_Local(mobilePhone);
		String Nick="系统随机分配昵称";

		CMD_GP_RegisterMobileMB mCMD_GP_RegisterMobileMB = new CMD_GP_RegisterMobileMB(
				16, 2, 1, 6619137, mobilePhone,
    			Nick, PassWord, "手机", machineID,mobilePhone_here,Code,StartHallActivity.deal_OriginalChannel(this));
        byte[] sendData = mCMD_GP_RegisterMobileMB.getData();
        try {
        	((HallMAppAgency)((MApplication) this.getApplication()).DaLi).requestServer(sendData, mHandler,mobilePhone);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        
        deal_Land(sendData);
    }
    /**
     * Only one short socket is kept at a time. Any earlier socket is cleared before a new one is
     * made, so a repeated request never leaves the old connection open. An IOException on send is
     * only printed.
     */
    public void deal_Land(byte[] sendData){
    	if(mySocket_short==null){
    		mySocket_short = new Socket_short(this);
    	}else{
    		mySocket_short.clearSocket();
    		mySocket_short = null;
    		mySocket_short = new Socket_short(this);
		}
		try {
			mySocket_short.requestServer(sendData);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    public void deal_finish_Socket(){
		if(mySocket_short!=null){
			try{
				mySocket_short.clearSocket();
			}catch(Exception e){
				e.printStackTrace();
			}
			// This can be called repeatedly, because the field is null after the first call.
			mySocket_short = null;
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
	    }else{
	    	int x = this.getResources().getConfiguration().orientation;
	    	if(x!=Configuration.ORIENTATION_PORTRAIT){
	    	}
	    }
	}
	@Override
	public void sendGameMessage(Message msg) {
		// Once Recycle has dropped the handler, messages are silently discarded.
		if(mHandler!=null){
			mHandler.sendMessage(msg);
		}
	}
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if(mHandler!=null){
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}
	@Override
	public void interruptLandSocket() {
		// Only the register socket and the agency's socket are cleared here. mySocket_short is
		// closed by deal_finish_Socket.
		if(mySocketRegister!=null){
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		try{
    		((HallMAppAgency)((MApplication) this.getApplication()).DaLi).clear_break_socket();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	@Override
	public void getMemory() {}
	@Override
	public int getGiftAnimaId() {
		return 0;
	}
	@Override
	public void clearGiftAnimaList() {
	}
	@Override
	public ImageAdaptive getImageAdaptive() {
		// Callers must handle a null result.
		return null;
	}
	@Override
	public ViewGroup getBgView() {
		return RelativeBg;
	}
	public void deal_KEYCODE_BACK(){
		// Back closes the terms overlay first, restoring the normal title and back images. Only
		// when the overlay is not shown does it act as a normal back.
		if(RelativeBg.indexOfChild(UserSheet_bg_out)!=-1){
			title_Image.setImageBitmap(title_Bmp);
			back_button.setImageBitmap(back_Bmp1);
			RelativeBg.removeView(UserSheet_bg_out);
		}else{
			deal_back_button();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed on key down so the action runs once, on key up.
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			deal_KEYCODE_BACK();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--LoadingActivity--onStart-->>");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--LoadingActivity--onRestart-->>");
	}
	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--LoadingActivity--onResume-->>");
	}
	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--LoadingActivity--onPause-->>");
	}
	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--LoadingActivity--onStop-->>");
	}
	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--LoadingActivity--RegisterActivity--first->>");
		// super.onDestroy runs before Recycle, so resources are released after the framework
		// teardown.
		super.onDestroy();
		Recycle();
		myLog.i("_log_Activity", "--LoadingActivity--RegisterActivity--last->>");
	}
	@Override
	public void Recycle(){
		// The agency is detached first: it stops receiving, drops this handler and removes the
		// overlay, so shared objects no longer call into this activity.
		try{
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).set_no_recieve();
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).setHandler(null);
			((HallMAppAgency)((MApplication) this.getApplication()).DaLi).removeUserSheetView();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(DrawableBg!=null){
			// Clearing the callback stops the drawable from keeping a reference to its view.
			DrawableBg.setCallback(null);
		}
		RelativeBg=null;
		ProgressBarRecycle();
		if(mySocketRegister!=null){
			mySocketRegister.clearSocket();
			mySocketRegister=null;
		}
		if(mySocketNick!=null){
			mySocketNick.clearSocket();
			mySocketNick=null;
		}
		if(mySocketAccount!=null){
			mySocketAccount.clearSocket();
			mySocketAccount=null;
		}
		mSharedPreferences=null;
		myAssetManager=null;
		mImageAdaptive=null;
		mLayoutInflater=null;
		if(mHandler!=null){
			// Pending messages are removed so none run against released fields.
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		// Each Recycle result is stored back, so the fields hold the value it returns rather than
		// the released bitmap.
		back_Bmp1 =  ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2 =  ImageAdaptive.Recycle(back_Bmp2);
		title_Bmp =  ImageAdaptive.Recycle(title_Bmp);
		back_button=null;
		title_Image=null;
		content_Bg_Bmp =  ImageAdaptive.Recycle(content_Bg_Bmp);
		change_left_Bg_Bmp =  ImageAdaptive.Recycle(change_left_Bg_Bmp);
		change_right_Bg_Bmp =  ImageAdaptive.Recycle(change_right_Bg_Bmp);
		change_to_account_Bmp1 =  ImageAdaptive.Recycle(change_to_account_Bmp1);
		change_to_account_Bmp2 =  ImageAdaptive.Recycle(change_to_account_Bmp2);
		change_to_mobile_Bmp1 =  ImageAdaptive.Recycle(change_to_mobile_Bmp1);
		change_to_mobile_Bmp2 =  ImageAdaptive.Recycle(change_to_mobile_Bmp2);
		account_Bg_Bmp =  ImageAdaptive.Recycle(account_Bg_Bmp);
		mobile_Bg_Bmp =  ImageAdaptive.Recycle(mobile_Bg_Bmp);
		password_Bg_Bmp =  ImageAdaptive.Recycle(password_Bg_Bmp);
		code_Bg_Bmp =  ImageAdaptive.Recycle(code_Bg_Bmp);
		Sheet_Bmp1 =  ImageAdaptive.Recycle(Sheet_Bmp1);
		Sheet_Bmp2 =  ImageAdaptive.Recycle(Sheet_Bmp2);
		Register_buttonBmp1 =  ImageAdaptive.Recycle(Register_buttonBmp1);
		Register_buttonBmp2 =  ImageAdaptive.Recycle(Register_buttonBmp2);
		
		EyeFalseBmp =  ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp =  ImageAdaptive.Recycle(EyeTrueBmp);
		GetCodeBmp1 =  ImageAdaptive.Recycle(GetCodeBmp1);
		GetCodeBmp2 =  ImageAdaptive.Recycle(GetCodeBmp2);
		GetCodeTimeBmp =  ImageAdaptive.Recycle(GetCodeTimeBmp);
		
		// Recycle expects mViewItem_list to exist and runs once per activity. A second call finds
		// the list null.
		mViewItem_list.clear();
		mViewItem_list=null;
		mScrollLayout=null;
		mPagerAdapte=null;
		UserSheet_bg_dr =  ImageAdaptive.Recycle(UserSheet_bg_dr);
		UserSheet_bg_out=null;
		UserSheet_bg=null;
		UserSheet_content_out=null;
		UserSheet_content=null;
		mUserSheetContent=null;

		checkState_right =  ImageAdaptive.Recycle(checkState_right);
		checkState_wrong =  ImageAdaptive.Recycle(checkState_wrong);
		if(checkState_doing!=null){
			for(int i=0;i<checkState_doing.length;i++){
				ImageAdaptive.Recycle(checkState_doing[i]);
			}
			checkState_doing=null;
		}
		accountText_hint=null;
		setwordText_hint=null;
		surewordText_hint=null;
		nickText_hint=null;
		setwordState_hint=null;
		surewordState_hint=null;
	}
	/**
	 * Holds a return code and message pair.
	 */
	public class  BackData {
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
}
