package com.ixtaro.ui;
import TorvaLix.frame.Sprite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import com.ixtaro.diyView.CentreHeadSprite;
import com.ixtaro.ui_aManage.MActivity;

/**
 *用户资料修改：修改头像、昵称、性别、地区 功能
 */
public class UserCentreActivity extends MActivity {

	/**
	 * Attaches the press and release handling to every button. Each handler shows its pressed look
	 * on DOWN and acts only on an UP that was never cancelled or slid off.
	 */
	public void setTouchEvent() {
		
		back_button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_back();
						back_button.setImageBitmap(back_Bmp1);
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// Coordinates are relative to the view and edges count as inside, so a finger
					// still on the button keeps it pressed. Leaving the bounds clears the flag, so
					// lifting the finger later does not fire deal_back.
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						// Restore the normal image here because the later ACTION_UP skips
						// everything while the flag is false.
						onTouch_decide = false;
						
						back_button.setImageBitmap(back_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					// A cancelled gesture never counts as a tap; it is reset the same way as
					// sliding off the button.
					onTouch_decide = false;
					
					back_button.setImageBitmap(back_Bmp1);
					
					return false;
				}
				
				
				// Returning true, above all for ACTION_DOWN, keeps this listener as the target for
				// the MOVE and UP events of the same gesture.
				return true;
			}
		});
		
		
/////////////////用户资料修改////////////////////
		
/////头像/////
		
		headSprite.setOnTouchListener(new View.OnTouchListener() {
				
			// This field shadows the activity-wide onTouch_decide, so the head's press state never
			// mixes with the other buttons.
			boolean onTouch_decide = false;
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					// The head sprite shows its pressed state through setTouch rather than by
					// swapping bitmaps.
					headSprite.setTouch(true);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						add_ModifyHeadBgView();
						
						headSprite.setTouch(false);
					}
				}

				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						headSprite.setTouch(false);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					headSprite.setTouch(false);
					
					return false;
				}
				
				
				return true;
			}
		});
		
////////昵称修改/////////
		
		nickModifySprite.setOnTouchListener(new View.OnTouchListener() {
		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					nickModifySprite.setImageBitmap(Modify_Bmp2);
					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){

						nickModifySprite.setImageBitmap(Modify_Bmp1);
						
						judge_ModifyNickView();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						nickModifySprite.setImageBitmap(Modify_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					nickModifySprite.setImageBitmap(Modify_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
		
/////////性别修改/////////////
		
		sexModifySprite.setOnTouchListener(new View.OnTouchListener() {
			

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					sexModifySprite.setImageBitmap(Modify_Bmp2);
			
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){

						add_ModifySexBgView();
						
						sexModifySprite.setImageBitmap(Modify_Bmp1);
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						sexModifySprite.setImageBitmap(Modify_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					sexModifySprite.setImageBitmap(Modify_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	
		
////////////地区修改//////////////
		
		areaModifySprite.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					areaModifySprite.setImageBitmap(Modify_Bmp2);
			
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
			
						add_ModifyCityBgView();
						
						areaModifySprite.setImageBitmap(Modify_Bmp1);
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						areaModifySprite.setImageBitmap(Modify_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					areaModifySprite.setImageBitmap(Modify_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	
/////////////////////////////////////

//用户资料修改////////////////////////////////////
		
		
		
//充值////////////////
		
		chargeSprite.setOnTouchListener(new View.OnTouchListener() {
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					chargeSprite.setImageBitmap(chargeSprite_Bmp2);
					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						chargeSprite.setImageBitmap(chargeSprite_Bmp1);
						
						// Static marks are set before startActivity so ChargeActivity can read
						// them when it starts.
						ChargeActivity.EnterMark = 2;
						ChargeActivity.ViewMark = 1;
						Intent intent2 = new Intent(UserCentreActivity.this, ChargeActivity.class);
						// The GameActiv_OutMark_here value is passed on so the next screen gets
						// the same flag this one holds.
						intent2.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
						
						// CLEAR_TOP together with finish() below keeps this screen out of the back
						// stack, so Back from the charge screen does not return here.
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						UserCentreActivity.this.startActivity(intent2);
						
						UserCentreActivity.this.finish();
						System.gc();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						
						chargeSprite.setImageBitmap(chargeSprite_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					chargeSprite.setImageBitmap(chargeSprite_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});	
		
////////兑换/////////
		
		exchangeSprite.setOnTouchListener(new View.OnTouchListener() {
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					
					exchangeSprite.setImageBitmap(exchangeSprite_Bmp2);
	
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
						
						// Set before startActivity so YuanBaoActivity sees it on entry.
						YuanBaoActivity.EnterMark = 2;
						Intent intent2 = new Intent(UserCentreActivity.this, YuanBaoActivity.class);
						intent2.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
						
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						UserCentreActivity.this.startActivity(intent2);
						
						UserCentreActivity.this.finish();
						System.gc();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					exchangeSprite.setImageBitmap(exchangeSprite_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	
//////////入库///////////

		userSprite.setOnTouchListener(new View.OnTouchListener() {
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		    	float xx = event.getX();
		    	float yy = event.getY();
		    	
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					onTouch_decide = true;
					userSprite.setImageBitmap(userSprite_Bmp2);
			
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						
						userSprite.setImageBitmap(userSprite_Bmp1);
						
						ShoreActivity.EnterMark = 2;
						
						Intent intent2 = new Intent(UserCentreActivity.this, ShoreActivity.class);
						intent2.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
						
						// Marks this entry into ShoreActivity as the 入库 path, in addition to
						// EnterMark.
						intent2.putExtra("ShoreEnterType_kudian", true);
						
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						
						UserCentreActivity.this.startActivity(intent2);
						
						UserCentreActivity.this.finish();
						System.gc();
					}
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()){}
					else{
						
						onTouch_decide = false;
						userSprite.setImageBitmap(userSprite_Bmp1);
						
						return false;
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					
					onTouch_decide = false;
					
					userSprite.setImageBitmap(userSprite_Bmp1);
					
					return false;
				}
				
				
				return true;
			}
		});
	}
	

	Sprite back_button;
	Bitmap back_Bmp1 ,back_Bmp2;
	
///////////////////////////
	
	CentreHeadSprite headSprite;
	
	Sprite nickModifySprite;
	Bitmap Modify_Bmp1, Modify_Bmp2;

	Sprite sexModifySprite;
	Sprite areaModifySprite;
	
	
////////////////////////////
	
	Sprite chargeSprite;
	Bitmap chargeSprite_Bmp1, chargeSprite_Bmp2;
	
	Sprite exchangeSprite;
	Bitmap exchangeSprite_Bmp1, exchangeSprite_Bmp2;
	
	Sprite userSprite;
	Bitmap userSprite_Bmp1, userSprite_Bmp2;

	/**
	 * Shared press flag for every button except the head, which keeps its own. Sharing works only
	 * because one gesture runs at a time: each ACTION_DOWN sets it again before the matching
	 * ACTION_UP reads it.
	 */
	boolean onTouch_decide = false;//全局参数
	
	/**
	 * Sent unchanged with every screen this activity opens.
	 */
	boolean GameActiv_OutMark_here = false;
	
	
	/**
	 * The bottom bar here is always the account variant.
	 */
	public void setButtomView() {
		
		setButtomView_account();
	}
}
