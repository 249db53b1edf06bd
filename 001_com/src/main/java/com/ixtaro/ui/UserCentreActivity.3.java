package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;

/**账号中心*/
public class UserCentreActivity extends MActivity{
	/**
	 * This field is static so the value set by the opening screen reaches the new instance.
	 * deal_back handles 2 and 4, then resets it to -1. Any other value falls through to the
	 * default return path.
	 */
	public static int SelfComeMark = -1;

	ImageAdaptive mImageAdaptive;
	WMRelativeLayout RelativeBg;
	Bitmap updateAccoun_Bmp1,updateAccoun_Bmp2;
	Sprite updateAccountSprite;     
    Bitmap MiBaoSprite_Bmp1,MiBaoSprite_Bmp2;
    Sprite MiBaoSprite;
    Bitmap RenZhengSprite_Bmp1,RenZhengSprite_Bmp2;
    Sprite RenZhengSprite;
    Bitmap ChangePassSprite_Bmp1,ChangePassSprite_Bmp2;  
    Sprite ChangePassSprite;
    Bitmap ErJiPassSprite_Bmp1,ErJiPassSprite_Bmp2;  
    Sprite ErJiPassSprite;
    Bitmap getCode_bmp1,getCode_bmp2;
 
    /**
     * This flag is shared by the MiBao, RenZheng and updateAccount listeners. The ChangePass and
     * ErJi listeners declare their own copy instead.
     */
    boolean onTouch_decide = false;
	boolean GameActivityMark_here = false;
	boolean GameActiv_OutMark_here = false;
	/**第二密码：设置，修改，核对密码*/
	public enum SetModifyCheck_ErJi{
		Set_mark,      
		Modify_mark,        
		Check_mark
	}

	/*帐号中心*/
	public  void setButtomView_account() {
		
		//密保
		Bitmap MiBaoSprite_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_mibao.png");
		// Each sheet holds two 258x160 frames side by side. The normal frame is at x=0 and the
		// pressed frame is at x=258.
		MiBaoSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(MiBaoSprite_Bmp1All, 0 , 0, 258, 160);
		MiBaoSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(MiBaoSprite_Bmp1All, 258 , 0, 258, 160);
		// The full sheet is recycled once both frames are cut, so it must not be drawn or cut
		// again.
		MiBaoSprite_Bmp1All.recycle();
		//实名认证
		Bitmap RenZhengSprite_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_renzheng.png");
		RenZhengSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(RenZhengSprite_Bmp2All, 0 , 0, 258, 160);
		RenZhengSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(RenZhengSprite_Bmp2All, 258 , 0, 258, 160);
		RenZhengSprite_Bmp2All.recycle();
		//修改密码
		Bitmap ChangePassSprite_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_change_pass.png");
		ChangePassSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(ChangePassSprite_Bmp2All, 0 , 0, 258, 160);
		ChangePassSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(ChangePassSprite_Bmp2All, 258 , 0, 258, 160);
		ChangePassSprite_Bmp2All.recycle();
		//二级密码
		Bitmap CeJiPassSprite_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_erji.png");
		ErJiPassSprite_Bmp1 = mImageAdaptive.CutBmp_prefer(CeJiPassSprite_Bmp1All, 0 , 0, 258, 160);
		ErJiPassSprite_Bmp2 = mImageAdaptive.CutBmp_prefer(CeJiPassSprite_Bmp1All, 258 , 0, 258, 160);
		CeJiPassSprite_Bmp1All.recycle();
		//获取验证码
		Bitmap Binding_getCode_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_getcheckcode.png");
		// The verification-code sheet uses smaller 152x56 frames, with the pressed frame at x=152.
		getCode_bmp1 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 0 , 0, 152, 56);
		getCode_bmp2 = mImageAdaptive.CutBmp_prefer(Binding_getCode_bmp1All, 152 , 0, 152, 56);
		Binding_getCode_bmp1All.recycle();	
		
		
		//密保
		MiBaoSprite = new Sprite(this);
		// Design coordinates are scaled by Widthff and Heightff. With Widthff 1.5, x=14 becomes 21
		// and width 258 becomes 387.
		ImageAdaptive.setRelative_View(MiBaoSprite, 14* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
		RelativeBg.addView(MiBaoSprite);
		//实名认证
		RenZhengSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(RenZhengSprite, 298* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
		RelativeBg.addView(RenZhengSprite);
		//修改密码
		ChangePassSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(ChangePassSprite, 578* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
		RelativeBg.addView(ChangePassSprite);
		//二级密码
		ErJiPassSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(ErJiPassSprite, 864* ImageAdaptive.Widthff, 416* ImageAdaptive.Heightff, 258* ImageAdaptive.Widthff, 160* ImageAdaptive.Heightff);
		ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
		RelativeBg.addView(ErJiPassSprite);
		
		
		/**  密保  */
		MiBaoSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				// Returning true on ACTION_DOWN keeps the later MOVE and UP events coming to this
				// view.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The action fires only if the finger never left the sprite since ACTION_DOWN.
					if (onTouch_decide == true) {
						MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
						
						
						// A bound phone is checked first, then the second password. Only when
						// neither is set does the player go to phone binding.
						if( UserInformation.passPhone_mark == 1 ){   //判断玩家是否已经绑定了手机号！！
							add_RelievePhone();
						}else if(	UserInformation.cbPassProtect == 1 ){  //判断玩家有无设置二级密码！！
							// Check_mark asks the player to verify the existing second password
							// before going further.
							add_ErJiPassBgView(SetModifyCheck_ErJi.Check_mark);   //核对二级密码！
						}else{
							add_BindingPhone();
						}
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// If the finger leaves the view bounds, the press is dropped and the normal
					// frame is restored. The gesture then stays unhandled even if the finger comes
					// back.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					// On a cancelled gesture the button is released without firing its action.
					onTouch_decide = false;
					MiBaoSprite.setImageBitmap(MiBaoSprite_Bmp1);
					return false;
				}

				return true;

			}
		});
		
		
		/**  实名认证  */
		RenZhengSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						
						// The normal frame is restored only after the view is added here, while
						// the other buttons restore it first.
						if(	UserInformation.RealName_mark == 1 ){  //判断玩家有无实名认证！！
							add_RealNameShowBgView();
						}else{
							add_RealNameBgView();
						}
						
						RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					RenZhengSprite.setImageBitmap(RenZhengSprite_Bmp1);
					return false;
				}

				return true;

			}
		});
		
		
		/**   修改密码  */
		ChangePassSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;  //将这个防越界设计了内部变量！
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
						
						// Changing the password requires a bound phone. Without one, the player
						// binds a phone and sets a password in the same flow.
						if(	UserInformation.passPhone_mark == 1  ){  //判断玩家是否已经绑定了手机号！！
							add_ModifyPassBgView();
						}else{
							add_BindingPhone_SetPassword();
						}
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ChangePassSprite.setImageBitmap(ChangePassSprite_Bmp1);
					return false;
				}

				return true;
			}
		});
		
		
		/**  二级密码  */
		ErJiPassSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;  //将这个防越界设计了内部变量！
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide == true) {
							
							// The second-password branch is left to judge_ErJiPass, unlike the
							// other buttons.
							judge_ErJiPass();
							
							ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
								&& yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						ErJiPassSprite.setImageBitmap(ErJiPassSprite_Bmp1);
						return false;
					}

					return true;
				}
			});
		
	}
		
	/**visitor*/
	public void setButtomView_visitor_______(){
		
		Bitmap updateAccoun_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_update_account.png");
		updateAccoun_Bmp1 = mImageAdaptive.CutBmp_prefer(updateAccoun_Bmp1All, 0 , 0, 423, 146);
		updateAccoun_Bmp2 = mImageAdaptive.CutBmp_prefer(updateAccoun_Bmp1All, 423 , 0, 423, 146);
		updateAccoun_Bmp1All.recycle();
		
		updateAccountSprite = new Sprite(this);
		// The upgrade button is centred horizontally: 363 + 423/2 = 574.5 in design units.
		ImageAdaptive.setRelative_View(updateAccountSprite, 363* ImageAdaptive.Widthff, 422* ImageAdaptive.Heightff, 423* ImageAdaptive.Widthff, 146* ImageAdaptive.Heightff);
		updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
		RelativeBg.addView(updateAccountSprite);
	
		updateAccountSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					updateAccountSprite.setImageBitmap(updateAccoun_Bmp2);	
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
						
						// This tells RegisterActivity it was opened from this screen. The value is
						// set before the intent is started.
						RegisterActivity.SelfComeMark = 5;
						Intent intent = new Intent(UserCentreActivity.this, RegisterActivity.class);
						intent.putExtra("GameActiv_OutMark",GameActiv_OutMark_here);
						// CLEAR_TOP together with finish() stops this screen from staying on the
						// back stack.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						System.gc();
						
						
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
					} else {
						onTouch_decide = false;
						updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					updateAccountSprite.setImageBitmap(updateAccoun_Bmp1);
					return false;
				}

				return true;
			}
		});
	
	}

	public void deal_back(){
		
		// BackLastActi_Able is cleared first so a repeated back press cannot start a second
		// navigation. The checks run in order, and the first one that matches returns.
		if(BackLastActi_Able){ 
			BackLastActi_Able = false;
			
			// Returning to the game takes priority over SelfComeMark.
			if(GameActivityMark_here){
				ImageAdaptive.startGameActivity(UserCentreActivity.this);
				return;
			}
			
			
			if(SelfComeMark == 2){
				// The mark is reset before leaving, so a later entry from another screen does not
				// return to YuanBaoActivity by mistake.
				SelfComeMark = -1;
				Intent intent = new Intent(UserCentreActivity.this, YuanBaoActivity.class);
				// The out-of-game mark is passed on so the next screen can still return to the
				// game.
				intent.putExtra("GameActiv_OutMark",GameActiv_OutMark_here);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
				return;
			}
			
			if(SelfComeMark == 4){
				// This reset works the same way for HuoDongActivity.
				SelfComeMark = -1;
				Intent intent = new Intent(UserCentreActivity.this, HuoDongActivity.class);
				intent.putExtra("GameActiv_OutMark",GameActiv_OutMark_here);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
				return;
			}
			
			if(GameActiv_OutMark_here){
				ImageAdaptive.startGameActivity(UserCentreActivity.this);
				return;
			}else{
				// This is the default destination when the player did not come from the game or
				// from a marked screen.
				Intent intent = new Intent(UserCentreActivity.this, StartHallActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
				return;
			}
		}
	}

}
