/*
 * Builds a full-screen confirm dialog out of sprites. onCreate creates a TorvaLix_2 root sized to
 * ImageAdaptive.targetWidth/targetHeight and cuts normal and pressed button frames from asset
 * strips. It then places a nine-patch panel, a text sprite and one or two button sprites at design
 * coordinates scaled by Widthff/Heightff, and attaches touch listeners last. A released button or
 * an enabled outside tap goes through deal_Cannel or deal_SureSprite, which run the stored
 * listener and then dismiss. Both button listeners share the onTouch_decide flag.
 */
package com.prirazo.dialog;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Full-screen dialog with a message and up to two image buttons, all drawn on an TorvaLix_2.
 * onCreate reads TextStr and both listeners only once to build the views, so call setMessage and
 * the button setters before the first show(). Later calls change callbacks but not which buttons
 * exist.
 */
public class TextDialog extends Dialog{
	Context myContext;
	/**
	 * Press flag shared by both buttons. ACTION_DOWN on either button sets it, and leaving the
	 * button or ACTION_CANCEL clears it. ACTION_UP fires the action only while it is still true.
	 */
	Boolean onTouch_decide = false;
	ImageAdaptive myImageAdaptive;
	
	
	TorvaLix_2 TorvaLix_Bg;
	
	Bitmap bg_bmp;
	NinePatchDrawable bg_dr;
	
	Sprite Cannel;
	Bitmap Cannel_bmp1;
	Bitmap Cannel_bmp2;
	
	Sprite SureSprite;
	Bitmap Sure_bmp1;
	Bitmap Sure_bmp2;
	
	Sprite content_bg;
	
	TextSprite myTextSprite;
	String TextStr = "";
	
	/**
	 * Stays false unless setOutAbleCannel is called, so by default taps outside the panel are
	 * consumed and ignored.
	 */
	boolean OutAbleCannel_mark = false;
	
	// callback for the dialog buttons
	public interface OnWM_DialogListener {
		public void onClick();
	}
	/**
	 * After initView, a lone negative listener is moved into myOnSureListener, so from then on
	 * this slot holds a listener only in the two-button layout.
	 */
	OnWM_DialogListener myOnCannelListener;
	OnWM_DialogListener myOnSureListener;

	public TextDialog(Context context) {
		super(context, 2131165190);

		myContext = context ;
		myImageAdaptive = new ImageAdaptive(myContext.getApplicationContext());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes ahead of the
		// content setup below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// A colour value of 0 is fully transparent, so only the sprites are visible and the screen
		// beneath shows through.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		TorvaLix_Bg = new TorvaLix_2(myContext);
		setContentView(TorvaLix_Bg);

		MyView.setMotionEventSplittingEnabled(TorvaLix_Bg);
		
		// Order matters: initView uses the bitmaps loaded here, and setSpriteListener needs
		// content_bg and the button sprites that initView creates; content_bg is used without a
		// null check.
		initBitmap();
		initView();
		setSpriteListener();

	}

	public void initBitmap() {

		bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), 2130837504);
		bg_dr = myImageAdaptive.getNinePatchDrawable(bg_bmp);
		
		Bitmap Cannel_bmp2All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/hall_cannel.png");
		// Each asset is a horizontal strip of two 281x128 frames: the normal frame at x=0 and the
		// pressed frame at x=281. The strip is recycled once both frames are cut.
		Cannel_bmp1 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 0, 0, 281, 128);
		Cannel_bmp2 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 281, 0, 281, 128);
		if(Cannel_bmp2All!=null && !Cannel_bmp2All.isRecycled()){
			Cannel_bmp2All.recycle();
		}
		
		Bitmap Sure_bmp2All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/hall_sure.png");
		Sure_bmp1 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 0, 0, 281, 128);
		Sure_bmp2 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 281, 0, 281, 128);
		if(Sure_bmp2All!=null && !Sure_bmp2All.isRecycled()){
			Sure_bmp2All.recycle();
		}
	
	}



	public void initView() {

		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		// Overrides FILL_PARENT with the exact adapted target size, so every sprite coordinate
		// below is relative to that area.
		params0.width = ImageAdaptive.targetWidth;
		params0.height = ImageAdaptive.targetHeight;
		TorvaLix_Bg.setLayoutParams(params0);
		TorvaLix_Bg.setPadding(0, 0, 0, 0);

		
		content_bg = new Sprite(myContext);
		// Positions are in design units times the scale factors. For example, with Widthff=1.5 the
		// panel's left edge 131 lands at 196.5 and its width 870 becomes 1305.
		content_bg.setLayout(1,
				131*ImageAdaptive.Widthff,
				126*ImageAdaptive.Heightff,
				(870)*ImageAdaptive.Widthff,
				(372)*ImageAdaptive.Heightff);
		content_bg.setBackgroundDrawable(bg_dr);
		TorvaLix_Bg.addView(content_bg);
		
		
		// message text
		myTextSprite = new TextSprite(myContext);
		myTextSprite.setLayout(1,
				222*ImageAdaptive.Widthff,
				(190+1)*ImageAdaptive.Heightff,
				692*ImageAdaptive.Widthff,
				100*ImageAdaptive.Heightff);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text is 30 design units scaled by the
		// height factor, in pixels.
		myTextSprite.setTextSize(0, 30*ImageAdaptive.Heightff);
		myTextSprite.setGravity(Gravity.CENTER);
		myTextSprite.setTextColor(Color.argb(255, 64, 68, 120));
		// The message is parsed as HTML, so tags are rendered, and a literal '<' or '&' in TextStr
		// must be escaped by the caller.
		myTextSprite.setText(Html.fromHtml(TextStr));
		TorvaLix_Bg.addView(myTextSprite);
		
		// buttons: two when both listeners are set, otherwise one centered confirm button
		if(myOnCannelListener!=null && myOnSureListener!=null){
			Cannel = new Sprite(myContext);
			Cannel.setLayout(1,
					222*ImageAdaptive.Widthff,
					(309+ 0)*ImageAdaptive.Heightff,
					281*ImageAdaptive.Widthff,
					128*ImageAdaptive.Heightff);
			Cannel.setImageBitmap(Cannel_bmp1);
			TorvaLix_Bg.addView(Cannel);
			
			SureSprite = new Sprite(myContext);
			SureSprite.setLayout(1,
					630*ImageAdaptive.Widthff,
					(309+ 0)*ImageAdaptive.Heightff,
					281*ImageAdaptive.Widthff,
					128*ImageAdaptive.Heightff);
			SureSprite.setImageBitmap(Sure_bmp1);
			TorvaLix_Bg.addView(SureSprite);
		}else if(myOnCannelListener!=null || myOnSureListener!=null){
			if(myOnCannelListener!=null){
				// A lone negative listener drives the single centred button. Because the cancel
				// slot is left null, an outside tap then only dismisses.
				myOnSureListener = myOnCannelListener;
				myOnCannelListener = null;
			}
			SureSprite = new Sprite(myContext);
			// The single button is centred in the panel: 427 + 281/2 = 567.5, close to the panel
			// centre 131 + 870/2 = 566. Cannel stays null in this branch, and setSpriteListener
			// checks for that.
			SureSprite.setLayout(1,
					427*ImageAdaptive.Widthff,
					(309+ 0)*ImageAdaptive.Heightff,
					281*ImageAdaptive.Widthff,
					128*ImageAdaptive.Heightff);
			SureSprite.setImageBitmap(Sure_bmp1);
			TorvaLix_Bg.addView(SureSprite);
		}

	}


	private void setSpriteListener() {
		// Returning true consumes every touch on the root. Only touches that no child sprite
		// consumed reach here, so this acts as the outside-tap handler.
		TorvaLix_Bg.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						// tapping outside the content closes the dialog only when enabled
						if (event.getAction() == MotionEvent.ACTION_UP
								&& OutAbleCannel_mark) {
							deal_Cannel();
						}
						return true;
					}
				});

		// Consumes all touches on the panel so they never fall through to the root's outside-close
		// handling.
		content_bg.setOnTouchListener(new View.OnTouchListener() {
			 public boolean onTouch(View v, MotionEvent event) {
				 return true;
			 }
		});
		
		if(Cannel!=null)
		Cannel.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The coordinates are relative to the sprite, so the move check compares them with
				// the sprite's own width and height.
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					onTouch_decide = true;
					Cannel.setImageBitmap(Cannel_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

					if (onTouch_decide) {
						deal_Cannel();
						// The normal frame is restored after deal_Cannel has already requested
						// dismiss.
						Cannel.setImageBitmap(Cannel_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {// moving off the button cancels the press

					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						Cannel.setImageBitmap(Cannel_bmp1);
						// Returning false passes this event on to the sprite's own onTouchEvent.
						// The cleared flag keeps the later ACTION_UP from firing.
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Cannel.setImageBitmap(Cannel_bmp1);
					return false;
				}

				return true;
			}
		});
		
		if(SureSprite!=null)
		SureSprite.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					onTouch_decide = true;
					SureSprite.setImageBitmap(Sure_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

					if (onTouch_decide) {
						deal_SureSprite();
						SureSprite.setImageBitmap(Sure_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {// moving off the button cancels the press

					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}

				return true;
			}
		});
	}
	
	/**
	 * Reached from the cancel button and from an enabled outside tap. The listener runs before
	 * dismiss, and dismiss happens even when no listener is set.
	 */
	public void deal_Cannel(){
		if(myOnCannelListener!=null)
			myOnCannelListener.onClick();
		dismiss();
	}
	
	public void deal_SureSprite(){
		if(myOnSureListener!=null)
			myOnSureListener.onClick();
		dismiss();
	}
	
    public void recycle() {
		
	}
    
    public TextDialog setOutAbleCannel(){
    	OutAbleCannel_mark = true;
    	return this;
    }
    public TextDialog setMessage(String text){
    	TextStr = text;
    	return this;
    }
    /**
     * The text argument is not used, because the buttons show fixed images. Only the listener is
     * stored.
     */
    public TextDialog setPositiveButton(String text,OnWM_DialogListener myOnListener){
    	myOnSureListener = myOnListener;
    	return this;
    }
    public TextDialog setNegativeButton(String text,OnWM_DialogListener myOnListener){
    	myOnCannelListener = myOnListener;
    	return this;
    }
    /**
     * If this is called after the dialog was created, the buttons remain but tapping them only
     * dismisses.
     */
    public void clearListener(){
    	myOnCannelListener = null;
    	myOnSureListener = null;
    }

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void show() {
		// Returns without creating or showing the dialog while both scale factors are zero, since
		// every scaled size and position would be zero.
		if (myImageAdaptive == null || (ImageAdaptive.Widthff == 0 && ImageAdaptive.Heightff == 0)) {
			return;
		}
		super.show();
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
		boolean if_act_close = false;
		switch (keyCode) {
		// Back key down is neither passed to super nor consumed.
		case KeyEvent.KEYCODE_BACK:
			break;

		default:
			if_act_close = super.onKeyDown(keyCode, event);
			break;
		}
		return if_act_close;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean if_act_close = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			 // Returning true for back key up without calling super skips Dialog's default back
			 // handling, so the back key never closes this dialog.
			 if_act_close = true;
			 break;
	
			default:
			    if_act_close = super.onKeyUp(keyCode, event);
			    break;
		}
		return if_act_close;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// menu
	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return super.onPreparePanel(featureId, view, menu);
	}

}
