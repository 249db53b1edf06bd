package com.ixtaro.ui;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.brinoto.gift.CMD_GR_MB_Commodity;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.gift.PropertyGiftInfo_MB;
import com.ixtaro.application.MApplication;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.HeadSprite;
import com.ixtaro.diyView.NewGiftBagView;
import com.ixtaro.diyView.SignDataItem;
import com.ixtaro.diyView.SignView;
import com.ixtaro.diyView.StartMenuLayer;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_recieve.CMD_ConfigNotice;
import com.prirazo.cmd_recieve.CMD_Logon_EmailActivityCount;
import com.prirazo.cmd_recieve.CMD_Logon_NewGiftBagMsg;
import com.prirazo.cmd_recieve.CMD_Logon_PromoterMsg;
import com.prirazo.cmd_recieve.CMD_Logon_SignMsg;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;
import com.prirazo.z_data_statistics.YuYingDataHelper;
import java.util.ArrayList;

/*
 * Hall start screen: visitor login results, system notices, gift and sign-in
 * data, new gift bag popups, email/activity notice badges, and the promoter (referral) buttons.
 */
public class StartHallActivity extends MActivity {
	
	HallRelativeLayout RelativeBg;
	
	// 判断是否可以启动后续的 首充 签到 新手礼包
	boolean onebyone_mark;
	public SharedPreferences mSharedPreferences;
	
	public void deal_SUB_GP_TOURIST_LOGON_SUCCESS_V1050(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		UserInformation.BytesToVisitorProperty(Redata);
		
		// 数据统计
		YuYingDataHelper.sendYuYingData(StartHallActivity.this, 4);
				
		mSharedPreferences.edit().putBoolean("Prefer_FirstLand", false).commit();
		mSharedPreferences.edit().putInt("VisitorRoundNum", 0).commit();
		// This must be committed before the read-back below, which expects VisitorAccount to
		// already hold the new account.
		mSharedPreferences.edit().putString("VisitorAccount", UserInformation.Account_true).commit();
		
		mSharedPreferences.edit().putInt("succeedLandType", 2).commit();
		mSharedPreferences.edit().putBoolean("succeedLandMark", true).commit();
		mSharedPreferences.edit().putString("succeedAccount", UserInformation.Account_true).commit();
		String VisitorPassword = mSharedPreferences.getString("VisitorPassword", "");
		// The saved login password is the visitor password stored earlier, or "" if none was
		// stored.
		mSharedPreferences.edit().putString("succeedPassword", VisitorPassword).commit();
		
		String Account_temp = mSharedPreferences.getString("VisitorAccount", "");
		String Password_temp = mSharedPreferences.getString("VisitorPassword", "");
		
		try{
			MApplication mApplication = (MApplication) (Object) this.getApplication();
			HallMAppAgency mHallMAppAgency = (HallMAppAgency) mApplication.DaLi;
			mHallMAppAgency.setData_Land(Account_temp, Password_temp, true);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	StartMenuLayer MenuLayer;
	public ImageAdaptive mImageAdaptive;
	
	// 头像
	HeadSprite headSprite;
	Bitmap headBmp;
	public void setHead(int headId){
		if(headBmp == null){
			// Sheet frames are 240 px wide, offset by (headId % 12 + 1). For example, headId 0
			// gives x 240 and headId 11 gives x 2880. A negative headId makes num zero or below.
			// The cut is cached in headBmp, so later calls reuse the first head and ignore a new
			// headId.
			int num = (headId) % 12 + 1;
			Bitmap headBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
			headBmp = mImageAdaptive.CutBmp_prefer
					(headBmpAll, num*240, 0, 240, 240);
			headBmpAll.recycle();
		}
		headSprite.setHead(headBmp);
	}
	
	/** -----------  系统消息   ----------- **/
	public void deal_SUB_GP_CONFIG_NOTICE_V1050(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_ConfigNotice myCMD_ConfigNotice = new CMD_ConfigNotice(Redata);
		
		setSystemMessages(myCMD_ConfigNotice.szDescribeString);
		
		myLog.i("bbb", "--StartActivity--发送公告--szDescribeString-->>" + myCMD_ConfigNotice.szDescribeString);
		
	}
	
	/** -----------  物品   ----------- **/

	public static void deal_SUB_GR_USER_BEGIN_WAITGIFTMSG_V1050(Message msg){
		// 清空道具 宝物 数据 
		GiftDataCommon.mGiftInforList.clear();
		GiftDataCommon.mMemberInforList.clear();
		GiftDataCommon.mGiftMemberMap.clear();
		GiftDataCommon.mMemberGiftList.clear();
		GiftDataCommon.mGiftList.clear();
		GiftDataCommon.myCommodity = null;
		// The flag is reset together with the lists so the next gift batch starts from a cleared
		// state.
		PaiXuGiftInfoMark = false;
	}
		
	public static void deal_SUB_GP_USER_COMMODITY_V1050(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_GR_MB_Commodity myCMD_GR_MB_Commodity = new CMD_GR_MB_Commodity(Redata);
		GiftDataCommon.myCommodity = myCMD_GR_MB_Commodity;
	}
	
	public static boolean PaiXuGiftInfoMark = false;

	public static void deal_SUB_GF_PROPERTY_INFO(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		// This handler and the next differ only in the second argument passed to deal_GIFT_INFO.
		PropertyGiftInfo_MB.deal_GIFT_INFO(Redata, 551);
	}
		
	public static void deal_SUB_GF_GIFT_INFO(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		PropertyGiftInfo_MB.deal_GIFT_INFO(Redata, 552);
	}
	
	public static long HuoDongNo_Count;
	public static long EmailNo_Count;
	
	public void deal_SUB_GF_USER_EMAILACTIVITY_COUNT(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_EmailActivityCount EmailActivityCount = new CMD_Logon_EmailActivityCount(Redata);
		
		HuoDongNo_Count = EmailActivityCount.lActivityCount;
		EmailNo_Count = EmailActivityCount.lEmailCount;
		
		deal_HuoDong_Email_Notice();
	}
	
	Sprite MailNotice_Sp;
	Sprite HuoDongNotice_Sp;
	Sprite MenuNotice_Sp;
	
	public void deal_HuoDong_Email_Notice(){
		// If the menu or preferences are not ready, nothing happens. The counts stay in the static
		// fields, so a later call applies them.
		if(MenuLayer != null && mSharedPreferences != null){
			boolean have = false;
			if(EmailNo_Count > 0 ){
				if(!MenuLayer.getContains(MailNotice_Sp)){
					MenuLayer.addView(MailNotice_Sp);
					have = true;
				}
			}
			// The default -100 means that, until a value is stored under HuoDongItemSee_Prefer,
			// the badge shows for any count other than -100.
			if(HuoDongNo_Count != mSharedPreferences.getLong("HuoDongItemSee_Prefer", -100)){
				if(!MenuLayer.getContains(HuoDongNotice_Sp)){
					MenuLayer.addView(HuoDongNotice_Sp);
					have = true;
				}
			}
			// The menu badge is added only when this call newly added a mail or activity badge.
			// Badges are never removed here.
			if(have){
				if(!MenuLayer.getContains(MenuNotice_Sp)){
					MenuLayer.addView(MenuNotice_Sp);
				}
			}
		}
	}
	
	

	public static void deal_SUB_GF_BATCH_INFO(Message msg){
	}
	
	public static void deal_SUB_GP_USER_REALNAME_MSG(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		
		UserInformation.BytesToRealName(Redata);
	}
	
	/**                       ---------  新手礼包 ---------                   **/
	
	NewGiftBagView mNewGiftBagView;
	
	public static void deal_SUB_GF_NEW_GIFT_BAG_MSG(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_NewGiftBagMsg_here = new CMD_Logon_NewGiftBagMsg(Redata);
	}
	
	public static CMD_Logon_NewGiftBagMsg CMD_Logon_NewGiftBagMsg_here;
	
	public boolean deal_init_set_NewGiftBagView(){
		if(CMD_Logon_NewGiftBagMsg_here != null && RelativeBg != null){
			if(mNewGiftBagView == null){
				mNewGiftBagView = new NewGiftBagView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
			}
			mNewGiftBagView.setAddAnima();
			// Returns true only when the view is newly attached. The animation is set even when
			// the view is already shown.
			if(RelativeBg.indexOfChild(mNewGiftBagView) == -1){
				RelativeBg.addView(mNewGiftBagView);
				return true;
			}
		}
		return false;
	}
	
	public void deal_NewGiftBagView_ShowGoods(ArrayList<SignDataItem> NewGiftBag_List_){
		if(NewGiftBag_List_ != null && NewGiftBag_List_.size() > 0){
			// 测试
			for(int i=0; i<NewGiftBag_List_.size(); i++){
				SignDataItem mSignDataItem = NewGiftBag_List_.get(i);	
				myLog.i("zddz_004", "--StartHallActivity--deal_NewGiftBagView_ShowGoods--Type-->>" + mSignDataItem.getType());
				myLog.i("zddz_004", "--StartHallActivity--deal_NewGiftBagView_ShowGoods--Num-->>" + mSignDataItem.getNum());
			}
			
			if(mNewGiftBagView == null){
				// The static list is assigned before the view is constructed. If a view already
				// exists, this call only logs.
				NewGiftBagView.NewGiftBag_List = NewGiftBag_List_;
				mNewGiftBagView = new NewGiftBagView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
				if(RelativeBg.indexOfChild(mNewGiftBagView) == -1){
					RelativeBg.addView(mNewGiftBagView);
				}
				mNewGiftBagView.deal_show();
			}
		}
	}
	
	public void remove_NewGiftBagView(){
		if(RelativeBg != null && mNewGiftBagView != null){
			if(RelativeBg.indexOfChild(mNewGiftBagView) != -1){
				RelativeBg.removeView(mNewGiftBagView);
			}
			// Recycle errors are only logged, so the field is still cleared and the next popup in
			// the chain can follow.
			try{
				mNewGiftBagView.recycle();
			}catch(Exception e){
				e.printStackTrace();
			}
			mNewGiftBagView = null;
			
			// 依次显示 首充 签到
			if(onebyone_mark == true){
				deal_add_onebyone_Sign_FirstCharge_ect();
			}
		}
	}
	
	public boolean have_NewGiftBagView(){
		if(RelativeBg != null && mNewGiftBagView != null){
			if(RelativeBg.indexOfChild(mNewGiftBagView) != -1){
				return true;
			}
		}
		return false;
	}
	
	
	/**                       ---------  签到   ---------                   **/
	
	SignView mSignView;
	ImageView SignImage;
	
	public static void deal_SUB_GF_LOGON_SIGN_MSG(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		mCMD_Logon_SignMsg_here = new CMD_Logon_SignMsg(Redata);
	}
	
	public static CMD_Logon_SignMsg mCMD_Logon_SignMsg_here;
	
	public static boolean TGCode_have = true;
	
	public boolean deal_init_set_SignView(boolean anima_mark){		
		if(mCMD_Logon_SignMsg_here != null && RelativeBg != null){
			if(mSignView == null){
				if(RelativeBg.indexOfChild(SignImage) == -1){
					// addView with index 4 throws if RelativeBg holds fewer than 4 children. This
					// only runs on the first build of mSignView.
					RelativeBg.addView(SignImage, 4);
				}
				mSignView = new SignView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
				mSignView.setData(mCMD_Logon_SignMsg_here);
				// When already signed, the view is built and given data but not attached. Later
				// calls skip this block because mSignView is no longer null.
				if(mCMD_Logon_SignMsg_here.cbSigned == 0){
					return addSignView_second(anima_mark);
				}
				
			}
		}
		return false;
	}
	
	public void addSignView(){
		if(mCMD_Logon_SignMsg_here == null){
			// The toast warns that sign-in data failed to load. The sign view opens only after the
			// sign message has arrived.
			WToast.makeText(StartHallActivity.this, "签到数据加载失败...", 0, 2).show();
		}else{
			if(RelativeBg != null){
				if(mSignView == null){
					mSignView = new SignView(StartHallActivity.this, StartHallActivity.this, mImageAdaptive, RelativeBg);
				}
				mSignView.setData(mCMD_Logon_SignMsg_here);
				addSignView_second(true);
			}
		}
	}
	
	/**
	 * Requires mSignView and RelativeBg to be non-null. Returns true only when the view is newly
	 * attached.
	 */
	public boolean addSignView_second(boolean anima_mark){
		mSignView.setAddAnima(anima_mark);
		if(RelativeBg.indexOfChild(mSignView) == -1){
			RelativeBg.addView(mSignView);
			return true;
		}
		return false;
	}
	
	public boolean removeSignView(boolean out_mark){
		// 显示充值或者领取元宝的时候不移除图标
		if(RelativeBg != null && mSignView != null && RelativeBg.indexOfChild(mSignView) != -1){
			if(out_mark){
				RelativeBg.removeView(mSignView);
			}else{
				// When remove_yuanbaoTimeview returns true, the sign view stays attached and the
				// chain does not advance.
				if(mSignView.remove_yuanbaoTimeview()){
					return true;
				}else{
					RelativeBg.removeView(mSignView);
					mSignView.RemoveView();
				}
			}
			
			// 依次显示 首充 签到
			if(onebyone_mark == true){
				deal_add_onebyone_Sign_FirstCharge_ect();
			}
			
			return true;
		}
		return false;
	}
	
	/** -----------------  推广员   ------------------------- **/
	
	public static long TG_userid = 0;
	
	public static int TGY_state = 0;
	public static String TGY_code = "";
	
	public static void deal_SUB_GF_LOGON_PROMOTER_MSG(Message msg){
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_PromoterMsg PromoterMsg = new CMD_Logon_PromoterMsg(Redata);
		
		TG_userid = UserInformation.userID;
		TGY_state = PromoterMsg.cbPromoter;
		TGY_code = PromoterMsg.szReferralCode;
	}
	
	Bitmap TGShowBmp1;
	Bitmap TGShowBmp2;
	ImageView TGShowImage;
	Bitmap TGCodeBmp1;
	Bitmap TGCodeBmp2;
	ImageView TGCodeImage;
	public void deal_TG_show(){
		
		// 不管是不是推广员 都先隐藏按钮
		if(TGShowImage != null){
			TGShowImage.setVisibility(View.INVISIBLE);
		}
		if(TGCodeImage != null){
			TGCodeImage.setVisibility(View.INVISIBLE);
		}
		
		// Promoter state is only used for the user it was received for, so state left from another
		// account shows no button.
		if(TG_userid == UserInformation.userID){
			// State 1 shows the start button and state 2 shows the code button. Any other value
			// leaves both hidden.
			if(TGY_state == 1){
				// 推广员
				myLog.i("zddz_001", "--StartHallActivity--deal_TG_show--推广员-->>");
				
				if(TGShowBmp1 == null){
					Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_start.png");
					// The sheet holds two 96x82 frames side by side: normal at x 0 and pressed at
					// x 96.
					TGShowBmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 96, 82);
					TGShowBmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 96, 0, 96, 82);
					BmpAll.recycle();
				}
				
				if(TGShowImage == null){
					TGShowImage = new ImageView(StartHallActivity.this);
					RelativeLayout.LayoutParams Params_TGShowImage = new RelativeLayout.LayoutParams
							((int)(96*ImageAdaptive.Widthff), (int)(82*ImageAdaptive.Heightff));
					Params_TGShowImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					Params_TGShowImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					Params_TGShowImage.leftMargin = (int)(1022*ImageAdaptive.Widthff);
					Params_TGShowImage.topMargin = (int)(0*ImageAdaptive.Heightff);
					TGShowImage.setLayoutParams(Params_TGShowImage);
					TGShowImage.setOnTouchListener(new View.OnTouchListener() {
						// A click fires on ACTION_UP only if the touch began here and never moved
						// outside the view.
						boolean onTouch_decide = false;
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							float xx = event.getX();
							float yy = event.getY();
							
							if(event.getAction() == MotionEvent.ACTION_DOWN){
								onTouch_decide = true;
								TGShowImage.setImageBitmap(TGShowBmp2);
							}else if(event.getAction() == MotionEvent.ACTION_UP){
								TGShowImage.setImageBitmap(TGShowBmp1);
								if(onTouch_decide){
									add_TG_Start();
								}
							}else if(event.getAction() == MotionEvent.ACTION_MOVE){
								// Leaving the view bounds cancels the pending click and restores
								// the normal frame.
								if(!(xx >=0 && xx <= v.getWidth() && yy >=0 && yy <= v.getHeight())){
									onTouch_decide = false;
									TGShowImage.setImageBitmap(TGShowBmp1);
									return false;
								}
							}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
								onTouch_decide = false;
								TGShowImage.setImageBitmap(TGShowBmp1);
								return false;
							}
							return true;
						}
					});
				}
				if(RelativeBg.indexOfChild(TGShowImage) == -1){
					RelativeBg.addView(TGShowImage,4);
				}
				
				// Both buttons sit at the same position, so the code button is detached when the
				// start button is shown.
				if(TGCodeImage != null && RelativeBg.indexOfChild(TGCodeImage) != -1){
					RelativeBg.removeView(TGCodeImage);
				}
				
				TGShowImage.setImageBitmap(TGShowBmp1);
				TGShowImage.setVisibility(View.VISIBLE);
				
			}else if(TGY_state == 2){
				
				// 不是推广员
				myLog.i("zddz_001", "--StartHallActivity--deal_TG_show--非推广员--TGCode_have-->>" + TGCode_have);
				
				// The code button is only hidden here, not detached.
				if(TGCode_have == false){
					if(TGCodeImage != null){
						TGCodeImage.setVisibility(View.GONE);
					}
				}else{
					if(TGCodeBmp1 == null){
						Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_code.png");
						TGCodeBmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 96, 82);
						TGCodeBmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 96, 0, 96, 82);
						BmpAll.recycle();
					}
					
					if(TGCodeImage == null){
						TGCodeImage = new ImageView(StartHallActivity.this);
						RelativeLayout.LayoutParams Params_TGCodeImage = new RelativeLayout.LayoutParams
								((int)(96*ImageAdaptive.Widthff), (int)(82*ImageAdaptive.Heightff));
						Params_TGCodeImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
						Params_TGCodeImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
						Params_TGCodeImage.leftMargin = (int)(1022*ImageAdaptive.Widthff);
						Params_TGCodeImage.topMargin = (int)(0*ImageAdaptive.Heightff);
						TGCodeImage.setLayoutParams(Params_TGCodeImage);
						TGCodeImage.setOnTouchListener(new View.OnTouchListener() {
							boolean onTouch_decide = false;
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								float xx = event.getX();
								float yy = event.getY();
								
								if(event.getAction() == MotionEvent.ACTION_DOWN){
									onTouch_decide = true;
									TGCodeImage.setImageBitmap(TGCodeBmp2);
								}else if(event.getAction() == MotionEvent.ACTION_UP){
									TGCodeImage.setImageBitmap(TGCodeBmp1);
									if(onTouch_decide){
										add_TG_Code();
									}
								}else if(event.getAction() == MotionEvent.ACTION_MOVE){
									if(!(xx >=0 && xx <= v.getWidth() && yy >=0 && yy <= v.getHeight())){
										onTouch_decide = false;
										TGCodeImage.setImageBitmap(TGCodeBmp1);
										return false;
									}
								}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
									onTouch_decide = false;
									TGCodeImage.setImageBitmap(TGCodeBmp1);
									return false;
								}
								return true;
							}
						});
					}
					if(RelativeBg.indexOfChild(TGCodeImage) == -1){
						RelativeBg.addView(TGCodeImage, 4);
					}
					
					// The start button is detached when the code button is shown, because both use
					// the same slot.
					if(TGShowImage != null && RelativeBg.indexOfChild(TGShowImage) != -1){
						RelativeBg.removeView(TGShowImage);
					}
					
					TGCodeImage.setImageBitmap(TGCodeBmp1);
					TGCodeImage.setVisibility(View.VISIBLE);
					
				}
				
				
			}
		}
		
	}
	
	// 移除推广码按钮，每次都进行判断
	public void remove_TG_code_button(){
		try{
			// The catch also covers a null RelativeBg.
			if(RelativeBg.indexOfChild(TGCodeImage) != -1){
				RelativeBg.removeView(TGCodeImage);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

}
