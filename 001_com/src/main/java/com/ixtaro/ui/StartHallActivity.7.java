package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.ixtaro.diyView.HeadSprite;
import com.ixtaro.diyView.StartMenuBg;
import com.ixtaro.diyView.StartMenuLayer;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.others.myLog;

// Touch wiring for the hall's image and sprite buttons, which routes each press to its
// menu cell or screen change.
public class StartHallActivity extends MActivity {
	ImageView wltImage;
	Bitmap wltBmp1;
	Bitmap wltBmp2;
	
	ImageView ddzImage;
	Bitmap ddzBmp1;
	Bitmap ddzBmp2;
	
	ImageView othersImage;
	Bitmap othersBmp1;
	Bitmap othersBmp2;

	Sprite saveSprite;
	Sprite saveSpriteBig;
	
	Sprite controlSprite;
	Sprite controlSpriteBig;
	
	HeadSprite headSprite;
	StartMenuBg bgSprite = null;
	Sprite chargeSprite;
	Bitmap menu_charge_Bmp;
	Sprite userSprite;
	Bitmap menu_user_Bmp;
	Sprite packageSprite;
	Bitmap menu_back_Bmp;
	Sprite mailSprite;
	Bitmap menu_mail_Bmp;
	Sprite yuanbaoSprite;
	Bitmap menu_yuanBao_Bmp;
	Sprite shoreSprite;
	Bitmap menu_shore_Bmp;
	Sprite huoDongSprite;
	Bitmap menu_huodong_Bmp;
	Sprite setSprite;
	Bitmap menu_set_Bmp;
	
	int[] x_menu_cell;
	int[] y_menu_cell;
	
	StartMenuLayer MenuLayer;
	boolean MenuLayerState = false;
	
	/**
	 * Must run only after every sprite, image, bitmap, bgSprite, MenuLayer and both menu cell
	 * arrays are set, since the listeners read them on the first touch and bgSprite starts out
	 * null. Each listener keeps its own onTouch_decide flag, which is true only while a press that
	 * began on that button is still in play.
	 */
	public void setTouchEvent(){
		ddzImage.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The three round buttons ignore touches while MenuLayerState is set or MenuLayer
				// still has an animation attached. Returning false here leaves the event unhandled
				// by this listener.
				if(StartHallActivity.this.MenuLayerState || (MenuLayer.getAnimation() != null))
					return false;
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					myLog.e("zddz_003", "--StartActivity--setTouchEvent--time--1->"+System.currentTimeMillis());
					// Touch points arrive in screen pixels. Dividing by the ImageAdaptive factors
					// brings them back to the layout's design units, so the circle below keeps the
					// same size on every screen.
					float x = xx/ImageAdaptive.Widthff, y = yy/ImageAdaptive.Heightff;
					// only presses inside the round button count
					double zhoujing = Math.sqrt((Math.pow((y-189f), 2)+Math.pow((x-189f), 2)));
					// The hit circle has centre (189, 189) and radius 174 in design units. For
					// example, (189, 20) is 169 from the centre and counts, while (20, 20) is
					// about 239 away and is refused. A refused down clears the flag, so a later up
					// does nothing.
					if(zhoujing > 174){
						return onTouch_decide = false;
					}
					myLog.e("zddz_003", "--StartActivity--setTouchEvent--time--2->"+System.currentTimeMillis());
					onTouch_decide = true;
					// The pressed bitmap is shown only after the circle test passes, so a corner
					// tap never lights the button.
					ddzImage.setImageBitmap(ddzBmp2);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		ddzImage.setImageBitmap(ddzBmp1);
		        		// The normal bitmap is put back before the request, so the button never
		        		// stays pressed whatever the request does.
		        		deal_RequestGameRoomList(5);
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	// This bounds check uses raw view pixels, not the circle, and the edges count
		        	// as inside. Once a press has started, it only ends when the finger leaves the
		        	// view's rectangle.
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		// Dragging out cancels the press for good. Moving back inside does not set
		        		// the flag again, so the up that follows does nothing.
		        		onTouch_decide = false;
		        		ddzImage.setImageBitmap(ddzBmp1);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	// On a cancel the normal bitmap must be restored. Without this the button
		        	// could stay drawn as pressed.
		        	onTouch_decide = false;
		        	ddzImage.setImageBitmap(ddzBmp1);
		        	return false;
		        }
				// Consuming the down is what keeps the later move and up events coming to this
				// listener.
				return true;
			}
		});
		
		wltImage.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(StartHallActivity.this.MenuLayerState || (MenuLayer.getAnimation() != null))
					return false;
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					float x = xx/ImageAdaptive.Widthff, y = yy/ImageAdaptive.Heightff;
					// This uses the same circle test as ddzImage, with the same centre and radius.
					double zhoujing = Math.sqrt((Math.pow((y-189f), 2)+Math.pow((x-189f), 2)));
					if(zhoujing > 174){
						return onTouch_decide = false;
					}
					onTouch_decide = true;
					wltImage.setImageBitmap(wltBmp2);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		wltImage.setImageBitmap(wltBmp1);
		        		// This button only shows a toast when tapped and opens no screen.
		        		WToast.makeText(StartHallActivity.this, "敬请期待", 0, 2).show();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		wltImage.setImageBitmap(wltBmp1);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	wltImage.setImageBitmap(wltBmp1);
		        	return false;
		        }
				return true;
			}
		});
		
		// This listener follows the same rules as wltImage, with its own pair of bitmaps.
		othersImage.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(StartHallActivity.this.MenuLayerState || (MenuLayer.getAnimation() != null))
					return false;
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					float x = xx/ImageAdaptive.Widthff, y = yy/ImageAdaptive.Heightff;
					double zhoujing = Math.sqrt((Math.pow((y-189f), 2)+Math.pow((x-189f), 2)));
					if(zhoujing > 174){
						return onTouch_decide = false;
					}
					onTouch_decide = true;
					othersImage.setImageBitmap(othersBmp2);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		othersImage.setImageBitmap(othersBmp1);
		        		WToast.makeText(StartHallActivity.this, "敬请期待", 0, 2).show();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		othersImage.setImageBitmap(othersBmp1);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	othersImage.setImageBitmap(othersBmp1);
		        	return false;
		        }
				return true;
			}
		});
		
		// These sprite buttons have no circle test and no menu-layer guard, so any down inside the
		// view starts a press. The pressed look comes from showing saveSpriteBig and hiding
		// saveSprite, and every exit path must reverse both calls.
		saveSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					saveSpriteBig.setVisibility(View.VISIBLE);
					saveSprite.setVisibility(View.INVISIBLE);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		saveSpriteBig.setVisibility(View.INVISIBLE);
		        		saveSprite.setVisibility(View.VISIBLE);
		        		deal_huoDongSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		saveSpriteBig.setVisibility(View.INVISIBLE);
		        		saveSprite.setVisibility(View.VISIBLE);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	saveSpriteBig.setVisibility(View.INVISIBLE);
		        	saveSprite.setVisibility(View.VISIBLE);
		        	return false;
		        }
				return true;
			}
		});
		controlSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					controlSpriteBig.setVisibility(View.VISIBLE);
					controlSprite.setVisibility(View.INVISIBLE);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		controlSpriteBig.setVisibility(View.INVISIBLE);
		        		controlSprite.setVisibility(View.VISIBLE);
		        		// The menu animation starts only after the normal sprite is visible again.
		        		// While MenuLayer has an animation, the round buttons above refuse
		        		// touches.
		        		setMenuAnima();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		controlSpriteBig.setVisibility(View.INVISIBLE);
		        		controlSprite.setVisibility(View.VISIBLE);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	controlSpriteBig.setVisibility(View.INVISIBLE);
		        	controlSprite.setVisibility(View.VISIBLE);
		        	return false;
		        }
				return true;
			}
		});
		
		// 跳转到个人信息界面
		headSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					// The head sprite draws its own pressed state through setTouch, so every exit
					// path sets it back to false.
					headSprite.setTouch(true);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		headSprite.setTouch(false);
		        		
		        		Intent intent = new Intent(StartHallActivity.this, UserCentreActivity.class);
						// The static mark is set before startActivity, so UserCentreActivity can
						// read it when it starts. userSprite sets the same value.
						UserCentreActivity.SelfComeMark = 3;
						// CLEAR_TOP together with finish() keeps this hall activity from staying
						// on the back stack.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		headSprite.setTouch(false);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	headSprite.setTouch(false);
		        	return false;
		        }
				return true;
			}
		});
		
		// The menu cells draw their pressed look on bgSprite at a fixed index: charge 0, user 1,
		// package 2, mail 3, yuanbao 4, shore 5, huoDong 6, set 7. Both x_menu_cell and
		// y_menu_cell therefore need at least 8 entries. Passing null for the bitmap clears that
		// cell.
		chargeSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					// A cell is lit on the down with no bounds test, so its sprite's own view size
					// sets the tap area.
					bgSprite.setCellBmp(menu_charge_Bmp, x_menu_cell[0], y_menu_cell[0]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		goto_ChargeActivity();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[0], y_menu_cell[0]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[0], y_menu_cell[0]);
		        	return false;
		        }
				return true;
			}
		});
		userSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_user_Bmp, x_menu_cell[1], y_menu_cell[1]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		
		        		Intent intent = new Intent(StartHallActivity.this, UserCentreActivity.class);
						UserCentreActivity.SelfComeMark = 3;
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[1], y_menu_cell[1]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[1], y_menu_cell[1]);
		        	return false;
		        }
				return true;
			}
		});
		packageSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_back_Bmp, x_menu_cell[2], y_menu_cell[2]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		// Only in this branch does the up handle a press whose flag is already
		        		// false, by clearing the cell.
		        		packageSprite.setBackgroundDrawable(null);
		        		deal_backPackSprite();
		        	}else{
		        		bgSprite.setCellBmp(null, x_menu_cell[2], y_menu_cell[2]);
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[2], y_menu_cell[2]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[2], y_menu_cell[2]);
		        	return false;
		        }
				return true;
			}
		});
		mailSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_mail_Bmp, x_menu_cell[3], y_menu_cell[3]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		// The cell is cleared before the handler runs, so the highlight never
		        		// outlives the tap.
		        		bgSprite.setCellBmp(null, x_menu_cell[3], y_menu_cell[3]);
		        		deal_mailSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[3], y_menu_cell[3]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[3], y_menu_cell[3]);
		        	return false;
		        }
				return true;
			}
		});
		yuanbaoSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_yuanBao_Bmp, x_menu_cell[4], y_menu_cell[4]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		bgSprite.setCellBmp(null, x_menu_cell[4], y_menu_cell[4]);
		        		deal_yuanBaoSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[4], y_menu_cell[4]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[4], y_menu_cell[4]);
		        	return false;
		        }
				return true;
			}
		});
		shoreSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_shore_Bmp, x_menu_cell[5], y_menu_cell[5]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		
		        		// EnterMark is a static field set before the intent is built, so
		        		// ShoreActivity sees the value when it starts.
		        		ShoreActivity.EnterMark = 1;
						Intent intent = new Intent(StartHallActivity.this, ShoreActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[5], y_menu_cell[5]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[5], y_menu_cell[5]);
		        	return false;
		        }
				return true;
			}
		});
		huoDongSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_huodong_Bmp, x_menu_cell[6], y_menu_cell[6]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		bgSprite.setCellBmp(null, x_menu_cell[6], y_menu_cell[6]);
		        		deal_saveSprite();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[6], y_menu_cell[6]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[6], y_menu_cell[6]);
		        	return false;
		        }
				return true;
			}
		});
		setSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					bgSprite.setCellBmp(menu_set_Bmp, x_menu_cell[7], y_menu_cell[7]);
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	if(onTouch_decide){
		        		
		        		// This opens SettingActivity with CLEAR_TOP, then finishes the hall and
		        		// hints a GC, the same steps the other screen changes use.
		        		Intent intent = new Intent(StartHallActivity.this, SettingActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						StartHallActivity.this.finish();
						System.gc();
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
		        	if((xx>=0) && (xx<= v.getWidth())
		        		 && (yy>=0) && (yy<=v.getHeight())
		        		  ){
		        		// 不做处理
		        	}else{
		        		onTouch_decide = false;
		        		bgSprite.setCellBmp(null, x_menu_cell[7], y_menu_cell[7]);
			        	return false;
		        	}
		        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false;
		        	bgSprite.setCellBmp(null, x_menu_cell[7], y_menu_cell[7]);
		        	return false;
		        }
				return true;
			}
		});
	}
}
