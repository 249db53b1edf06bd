/*
 * Shows a full-screen message box with one or two image buttons and calls a caller-supplied
 * listener when a button is released over it. The caller chains setMessage, setPositiveButton and
 * setNegativeButton before the first show(). onCreate then loads the button bitmaps, builds the
 * sprites from the stored text and listeners, and attaches touch handlers. Each button follows the
 * same path: press, release, run the listener, then dismiss. The Back key is absorbed, so only a
 * button closes the dialog.
 */
package com.ixtaro.laoding_frame;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixtaro.ui.R;

/** 显示加载失败
 *
 */
public class LD_LoadingAgainLinkDialog extends Dialog{

	Context myContext ;
	LD_TorvaLix TorvaLix_Bg ;							//总的切换界面
	LD_Sprite content_bg ;									//背景内容
	LD_TextSprite myTextSprite ;							//显示提示内容

	LD_Sprite Cannel ;										//取消按钮
	/**
	 * Listener for the cancel button; initView reads it when it decides how many buttons to build.
	 */
	On_DialogListener myOnCannelListener ;
	LD_Sprite SureSprite ; 									//确定按钮
	On_DialogListener myOnSureListener ;	
	
	/**缩放处理*/
	LD_ImageAdaptive myImageAdaptive ;
	
	/**九宫图Bitmap*/
	Bitmap bg_bmp ;
	/**背景*/
	NinePatchDrawable bg_dr ;							
	/**确定的BMP*/
	Bitmap Sure_bmp1 ;	
	/**
	 * Pressed image of the confirm button, shown from ACTION_DOWN until release, cancel or a move
	 * off the button.
	 */
	Bitmap Sure_bmp2 ;	
	/**取消的BMP*/
	Bitmap Cannel_bmp1 ;	
	Bitmap Cannel_bmp2 ;

	/**这边触点有效*/
	Boolean onTouch_decide = false ;       
	/**
	 * Message text, parsed as HTML in initView; empty unless setMessage ran before the dialog was
	 * created.
	 */
	String TextStr = "" ;
	public LD_LoadingAgainLinkDialog(Context context) {
		super(context, R.style.Dialog_WM_Dialog);
		myContext = context ;
		myImageAdaptive = new LD_ImageAdaptive(myContext.getApplicationContext());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView, so this setup
		// must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE) ;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) ;
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		TorvaLix_Bg = new LD_TorvaLix(myContext) ;
		setContentView(TorvaLix_Bg);
		LD_MyView.setMotionEventSplittingEnabled(TorvaLix_Bg) ;		//不允许多点触控
		// Bitmaps are loaded before initView because initView hands them to the sprites.
		initBitmap();
		initView();
		
		// Runs after initView because it only attaches handlers to the buttons initView actually
		// created.
		setSpriteListener() ;
	}

	public void initBitmap() {
		bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), R.drawable.a_lnjq_dialog_bg);
		bg_dr = myImageAdaptive.getNinePatchDrawable(bg_bmp) ;
		
		// Each asset sheet holds two 282x128 frames side by side: the normal image at x 0 and the
		// pressed image at x 282.
		Bitmap Cannel_bmp2All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_hint_exit.png");
		Cannel_bmp1 =  myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 0, 0, 282, 128);
		Cannel_bmp2 =  myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 282, 0, 282, 128);
		// The full sheet is recycled once both frames have been cut from it.
		if((Cannel_bmp2All != null) && (!Cannel_bmp2All.isRecycled())){
			Cannel_bmp2All.recycle() ;
		}
		
		Bitmap Sure_bmp2All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_hint_update.png");
		Sure_bmp1 =  myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 0, 0, 282, 128);
		Sure_bmp2 =  myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 282, 0, 282, 128);
		if((Sure_bmp2All != null) && (!Sure_bmp2All.isRecycled())){
			Sure_bmp2All.recycle() ;
		}
		
	}
	
	public void initView() {
		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		// The root fills the target screen size rather than the parent, so the scaled design
		// coordinates below line up with it.
		params0.width = LD_ImageAdaptive.targetWidth;
		params0.height = LD_ImageAdaptive.targetHeight;
		TorvaLix_Bg.setLayoutParams(params0);  
		TorvaLix_Bg.setPadding(0, 0, 0, 0);
		
		content_bg = new LD_Sprite(myContext);
		// Positions and sizes are design units times the scale factors; with Widthff 1.5 the
		// panel's left edge 131 lands at 196.5 px.
		content_bg.setLayout(1, 131*LD_ImageAdaptive.Widthff, 126*LD_ImageAdaptive.Heightff, 870*LD_ImageAdaptive.Widthff, 372*LD_ImageAdaptive.Heightff) ;
		content_bg.setBackgroundDrawable(bg_dr);
		TorvaLix_Bg.addView(content_bg) ;
		
		myTextSprite = new LD_TextSprite(myContext);
		myTextSprite.setLayout(1, 222*LD_ImageAdaptive.Widthff, 191*LD_ImageAdaptive.Heightff, 692*LD_ImageAdaptive.Widthff, 100*LD_ImageAdaptive.Heightff) ;
		// The size is given in raw pixels, scaled by the height factor only.
		myTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * LD_ImageAdaptive.Heightff) ;
		myTextSprite.setGravity(Gravity.CENTER) ;
		myTextSprite.setTextColor(Color.argb(255, 64, 68, 120)) ;
		myTextSprite.setText(Html.fromHtml(TextStr)) ;   
		TorvaLix_Bg.addView(myTextSprite) ;
		
		// Both listeners set: cancel on the left at x 222 and confirm on the right at x 630.
		if((myOnCannelListener != null) && (myOnSureListener != null)){
			Cannel = new LD_Sprite(myContext);
			Cannel.setLayout(1, 222*LD_ImageAdaptive.Widthff, 309*LD_ImageAdaptive.Heightff, 281*LD_ImageAdaptive.Widthff, 128*LD_ImageAdaptive.Heightff) ;
			Cannel.setImageBitmap(Cannel_bmp1);
			TorvaLix_Bg.addView(Cannel);
			
			SureSprite = new LD_Sprite(myContext);
			SureSprite.setLayout(1, 630*LD_ImageAdaptive.Widthff, 309*LD_ImageAdaptive.Heightff, 281*LD_ImageAdaptive.Widthff, 128*LD_ImageAdaptive.Heightff) ;
			SureSprite.setImageBitmap(Sure_bmp1);
			TorvaLix_Bg.addView(SureSprite);	
		}else if((myOnCannelListener != null) || (myOnSureListener != null)){
			// 只有一个按钮时,统一作为确定按钮居中显示
			if (myOnCannelListener != null) {
				// Moving a lone negative listener into the confirm slot leaves Cannel null, so
				// setSpriteListener skips it and deal_SureSprite runs the callback.
				myOnSureListener = myOnCannelListener;
				myOnCannelListener = null ;
			}
			
			SureSprite = new LD_Sprite(myContext);
			// x 427 centres one 281-wide button in the 1135-unit span between the two-button
			// positions.
			SureSprite.setLayout(1, 427*LD_ImageAdaptive.Widthff, 309*LD_ImageAdaptive.Heightff, 281*LD_ImageAdaptive.Widthff, 128*LD_ImageAdaptive.Heightff) ;
			SureSprite.setImageBitmap(Sure_bmp1);
			TorvaLix_Bg.addView(SureSprite);
		}

	}
	
	/**禁止穿透*/
	private void setSpriteListener() {
		// Consumes every touch that reaches the background, including touches outside the panel.
		TorvaLix_Bg.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true ;
			}             
		});
		
		if (Cannel != null) {
			Cannel.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					
					// Press shows the pressed frame; release fires only if the finger never left
					// the button; a move out of bounds or a cancel restores the normal frame and
					// disarms it.
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						onTouch_decide = true ;
						Cannel.setImageBitmap(Cannel_bmp2);
					}else if(event.getAction() == MotionEvent.ACTION_UP){
						if(onTouch_decide){
							deal_Cannel();
							Cannel.setImageBitmap(Cannel_bmp1);
						}
					}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// Bounds are checked in the button's own coordinates, from 0 to its width
						// and height.
						if (!((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight()))) {
                        	onTouch_decide = false ;
                        	Cannel.setImageBitmap(Cannel_bmp1);
                        	// Returning false once the finger leaves ends this handler's part in
                        	// the gesture, so a later release over the button does not fire.
                        	return false ;
                        }
					}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false ;
						Cannel.setImageBitmap(Cannel_bmp1);
						return false;
					}	
					return true;
				}
			});
		}
		
		if (SureSprite != null) {
			SureSprite.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					
					// Same press logic as the cancel button, using the confirm frames and
					// deal_SureSprite.
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						onTouch_decide = true ;
						SureSprite.setImageBitmap(Sure_bmp2);
					}else if(event.getAction() == MotionEvent.ACTION_UP){
						if(onTouch_decide){
							deal_SureSprite();
							SureSprite.setImageBitmap(Sure_bmp1);
						}
					}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (!((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight()))) {
                        	onTouch_decide = false ;
                        	SureSprite.setImageBitmap(Sure_bmp1);
                        	return false ;
                        }
					}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
						onTouch_decide = false ;
						SureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}	
					return true;
				}
			});
		}
	}
	
	/**
	 * The listener runs before dismiss, and the dialog is dismissed even when no listener is set.
	 */
	public void deal_Cannel(){
		if (myOnCannelListener != null) {
			myOnCannelListener.onClick() ;
		}
		this.dismiss() ;
	}

	public void deal_SureSprite() {
		if (myOnSureListener != null) {
			myOnSureListener.onClick() ;
		}
		this.dismiss() ;
	}
	
	/**设置显示内容*/
	public LD_LoadingAgainLinkDialog setMessage(String text) {  
		// Only stored; onCreate reads it once, so a call made after the first show does not change
		// the displayed text.
		TextStr = text ;
		return this ;
	}
 
	/**确认按钮*/
	public LD_LoadingAgainLinkDialog setPositiveButton(String text , On_DialogListener myOnSureListener_) {
		// Only the listener is kept; its presence decides the button layout when the dialog is
		// created.
		myOnSureListener = myOnSureListener_ ;
		return this ;
	}

	public interface On_DialogListener {
		abstract void onClick() ;
	}

	/**取消按钮*/
	public LD_LoadingAgainLinkDialog setNegativeButton(String text , On_DialogListener myOnCannelListener_) {
		myOnCannelListener = myOnCannelListener_ ;
		return this ;
	}
	
	/**对外使用,卸载不需要的对象*/
	public void clearListener(){
		// Once cleared, a button press still dismisses the dialog but runs no callback.
		myOnCannelListener = null ;
		myOnSureListener = null ;
	}
	
	/**对外使用,回收*/
	public void recycle() {
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	/**如果这个时候界面没有正常初始化将无法出现*/
	@Override
	public void show() {
		// If the scale factors are both zero, show() does nothing, so onCreate never runs and
		// nothing appears.
		if((myImageAdaptive != null) &&( (LD_ImageAdaptive.Widthff != 0) || (LD_ImageAdaptive.Heightff != 0) )){
			super.show() ;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	public void takeKeyEvents(boolean get) {
		super.takeKeyEvents(get);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rel = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			rel = false;
			break;

		default:
			rel = super.onKeyDown(keyCode, event);
			break;
		}
		return rel;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean rel = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed on key-up without calling super, so Dialog's own Back handling
			// never runs and the dialog stays open; other keys keep their default handling.
			rel = true;
			break;

		default:
			rel = super.onKeyUp(keyCode, event);
			break;
		}
		return rel;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return super.onPreparePanel(featureId, view, menu);
	}
	

}
