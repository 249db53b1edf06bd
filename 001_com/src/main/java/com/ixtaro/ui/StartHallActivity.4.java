package com.ixtaro.ui;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.HeadSprite;
import com.ixtaro.diyView.KuDouSprite;
import com.ixtaro.diyView.StartMenuBg;
import com.ixtaro.diyView.StartMenuLayer;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_recieve.CMD_Logon_SignMsg;
import com.prirazo.cmd_xx.UserInformation;

public class StartHallActivity extends MActivity {
	public static String HuoDongUrl_First;
	public static CMD_Logon_SignMsg mCMD_Logon_SignMsg_here;
	
	HallRelativeLayout RelativeBg;
	ImageView topImage,ddzImage,wltImage,othersImage,HBImage,SignImage,HongDongBBImage,HongDongImage;
	
	int MenuLayer_bottom_y,MenuLayer_width,MenuLayer_height;
	StartMenuLayer MenuLayer;
	Sprite setSprite,mailSprite,huoDongSprite,shoreSprite,chargeSprite;
	Sprite controlSprite,saveSprite,packageSprite,yuanbaoSprite,userSprite;
	Sprite saveSpriteBig,controlSpriteBig;
	HeadSprite headSprite;
	TextSprite nickTextSprite;
	public KuDouSprite kuDouSprite;
	StartMenuBg bgSprite;
	
	Bitmap controlSpriteBmp1,saveSpriteBmp1;
	Bitmap Bmp_top,Bmp_top_blur,Bmp_bottom;
	Bitmap[] koDouNumBmp;
	Bitmap Notice_Bmp;
	Bitmap topBmp,headBmp,ddzBmp1,wltBmp1,othersBmp1;
	Bitmap SignBmp1,SignBmp2,HBBmp;
	Bitmap HongDongBBBmp1,HongDongBBBmp2,HongDongBmp1,HongDongBmp2;
	Sprite BgBmpSprite;
	public ImageAdaptive mImageAdaptive;
	public Drawable DrawableBg;

	Sprite HuoDongNotice_Sp,MailNotice_Sp,MenuNotice_Sp;
	
	/**
	 * Builds the whole hall screen from design coordinates multiplied by mImageAdaptive.Widthff
	 * and Heightff. mImageAdaptive, RelativeBg, DrawableBg, the bitmaps and the four existing
	 * ImageViews must be set before this runs. Those ImageViews must already carry
	 * RelativeLayout.LayoutParams, or the casts below throw.
	 */
	public void setView() {
		// 背景
		RelativeLayout.LayoutParams Params_BgSprite = new RelativeLayout.LayoutParams(
				mImageAdaptive.targetWidth,
				mImageAdaptive.targetHeight);//全屏幕
		BgBmpSprite = new Sprite(this);
		BgBmpSprite.setLayoutParams(Params_BgSprite);
		BgBmpSprite.setBackgroundDrawable(DrawableBg);
		// Index 0 puts the background beneath every child already in RelativeBg.
		RelativeBg.addView(BgBmpSprite,0);
		// swallows clicks so they do not reach the views below
		BgBmpSprite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                 
			}
		});
	 
		
		RelativeLayout.LayoutParams Params_topImage = (RelativeLayout.LayoutParams) topImage
				.getLayoutParams();
		// Sizes are scaled then truncated by the int cast, so with Widthff 0.5 the width 696
		// becomes 348.
		Params_topImage.width = (int) (696 * mImageAdaptive.Widthff);
		Params_topImage.height = (int) (70 * mImageAdaptive.Heightff);
		topImage.setImageBitmap(topBmp);

		RelativeLayout.LayoutParams Params_ddzImage = (RelativeLayout.LayoutParams) ddzImage
				.getLayoutParams();
		 Params_ddzImage.width = (int) (378*
		 mImageAdaptive.Widthff);
		 Params_ddzImage.height = (int) (387*
		 mImageAdaptive.Heightff);
		 // The three panels sit at x 2, 380 and 758, each 378 wide, so they touch edge to edge and
		 // end at 1136, the design width the menu layer also uses.
		 Params_ddzImage.leftMargin = (int) (2* mImageAdaptive.Widthff);
		 Params_ddzImage.topMargin = (int) (136* mImageAdaptive.Heightff);
		ddzImage.setImageBitmap(ddzBmp1);

		RelativeLayout.LayoutParams Params_wltImage = (RelativeLayout.LayoutParams) wltImage
				.getLayoutParams();
		 Params_wltImage.width = (int) (378*
		 mImageAdaptive.Widthff);
		 Params_wltImage.height = (int) (387*
		 mImageAdaptive.Heightff);
		 Params_wltImage.leftMargin = (int) (380* mImageAdaptive.Widthff);
		 Params_wltImage.topMargin = (int) (136* mImageAdaptive.Heightff);
		wltImage.setImageBitmap(wltBmp1);

		RelativeLayout.LayoutParams Params_othersImage = (RelativeLayout.LayoutParams) othersImage
				.getLayoutParams();
		 Params_othersImage.width = (int) (378*
		 mImageAdaptive.Widthff);
		 Params_othersImage.height = (int) (387*
		 mImageAdaptive.Heightff);
		 Params_othersImage.leftMargin = (int) (758* mImageAdaptive.Widthff);
		 Params_othersImage.topMargin = (int) (136* mImageAdaptive.Heightff);
		othersImage.setImageBitmap(othersBmp1);

		//HB
		HBImage = new ImageView(this);
		RelativeLayout.LayoutParams Params_HBImage = new RelativeLayout.LayoutParams(
               (int) (139f * mImageAdaptive.Widthff), (int) (121f * mImageAdaptive.Heightff));
		// -1 is RelativeLayout.TRUE, which anchors the margins to the parent's top-left corner.
		Params_HBImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        Params_HBImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        Params_HBImage.leftMargin = (int)(227f*mImageAdaptive.Widthff);
        Params_HBImage.topMargin = (int)(129f*mImageAdaptive.Heightff);
        HBImage.setLayoutParams(Params_HBImage);
        HBImage.setImageBitmap(HBBmp);
        RelativeBg.addView(HBImage);
      //签到图标
            SignImage = new ImageView(this);
            RelativeLayout.LayoutParams Params_SignImage = new RelativeLayout.LayoutParams(
                   (int) (90f * mImageAdaptive.Widthff), (int) (82f * mImageAdaptive.Heightff));
            Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            Params_SignImage.leftMargin = (int)(8f*mImageAdaptive.Widthff);
            Params_SignImage.topMargin = (int)(0f*mImageAdaptive.Heightff);
            SignImage.setLayoutParams(Params_SignImage);
            SignImage.setImageBitmap(SignBmp1);
            
            // The sign-in icon is added only when a sign message is present. The listener below is
            // still attached, but a view that was never added gets no touches.
            if(mCMD_Logon_SignMsg_here!=null)
        		RelativeBg.addView(SignImage);

            // A press shows SignBmp2 and fires on release only if the finger never left the view.
            // Leaving the bounds or a cancel restores SignBmp1 and clears the flag until the next
            // ACTION_DOWN.
            SignImage.setOnTouchListener(new View.OnTouchListener() {
    			boolean onTouch_decide = false;

    			@Override
    			public boolean onTouch(View v, MotionEvent event) {
    				float xx = event.getX();
    				float yy = event.getY();
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					onTouch_decide = true;
    					SignImage.setImageBitmap(SignBmp2);
    				} else if (event.getAction() == MotionEvent.ACTION_UP) {
    					SignImage.setImageBitmap(SignBmp1);
    					if (onTouch_decide) {
    						addSignView();
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    					// The bounds check is inclusive and uses view-local coordinates, so 0 and
    					// getWidth() still count as inside.
    					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
    							&& yy <= v.getHeight()) {
    					} else {
    						onTouch_decide = false;
    						SignImage.setImageBitmap(SignBmp1);
    						return false;
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
    					onTouch_decide = false;
    					SignImage.setImageBitmap(SignBmp1);
    					return false;
    				}
    				return true;
    			}
            });
            
//活动图标
        	HongDongBBImage = new ImageView(this); 
        	RelativeLayout.LayoutParams Params_HongDongBBImage = new RelativeLayout.LayoutParams(
	               (int) (100f * mImageAdaptive.Widthff), (int) (83f * mImageAdaptive.Heightff));
	        Params_HongDongBBImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
	        Params_HongDongBBImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
	        Params_HongDongBBImage.leftMargin = (int)(911f*mImageAdaptive.Widthff);
	        Params_HongDongBBImage.topMargin = 0;
	        HongDongBBImage.setLayoutParams(Params_HongDongBBImage);
	        HongDongBBImage.setImageBitmap(HongDongBBBmp1); 
	        RelativeBg.addView(HongDongBBImage);
	        
	        // Same press pattern as SignImage, with HongDongBBBmp1 and HongDongBBBmp2.
	        HongDongBBImage.setOnTouchListener(new View.OnTouchListener() {
    			boolean onTouch_decide = false;

    			@Override
    			public boolean onTouch(View v, MotionEvent event) {
    				float xx = event.getX();
    				float yy = event.getY();
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					onTouch_decide = true;
    					HongDongBBImage.setImageBitmap(HongDongBBBmp2);
    				} else if (event.getAction() == MotionEvent.ACTION_UP) {
    					HongDongBBImage.setImageBitmap(HongDongBBBmp1);
    					if (onTouch_decide) {
    						// The URL is read when the finger lifts, not when the listener is
    						// built, so later changes to HuoDongUrlSec take effect.
    						goToHuoDongActivity(UserInformation.HuoDongUrlSec);
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
    							&& yy <= v.getHeight()) {
    					} else {
    						onTouch_decide = false;
    						HongDongBBImage.setImageBitmap(HongDongBBBmp1);
    						return false;
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
    					onTouch_decide = false;
    					HongDongBBImage.setImageBitmap(HongDongBBBmp1);
    					return false;
    				}
    				return true;
    			}
            });
	        
	  //活动图标
	        HongDongImage = new ImageView(this);
	        RelativeLayout.LayoutParams Params_HongDongImage = new RelativeLayout.LayoutParams(
	               (int) (90f * mImageAdaptive.Widthff), (int) (82f * mImageAdaptive.Heightff));
	        Params_HongDongImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
	        Params_HongDongImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
	        Params_HongDongImage.leftMargin =(int) (8f*mImageAdaptive.Widthff);
	        Params_HongDongImage.topMargin = (int)(92f * mImageAdaptive.Heightff);
	        HongDongImage.setLayoutParams(Params_HongDongImage);
	        HongDongImage.setImageBitmap(HongDongBmp1);
	        RelativeBg.addView(HongDongImage);
	        
	        // Same press pattern again, with HongDongBmp1 and HongDongBmp2.
	        HongDongImage.setOnTouchListener(new View.OnTouchListener() {
    			boolean onTouch_decide = false;

    			@Override
    			public boolean onTouch(View v, MotionEvent event) {
    				float xx = event.getX();
    				float yy = event.getY();
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					onTouch_decide = true;
    					HongDongImage.setImageBitmap(HongDongBmp2);
    				} else if (event.getAction() == MotionEvent.ACTION_UP) {
    					HongDongImage.setImageBitmap(HongDongBmp1);
    					if (onTouch_decide) {
    						// HuoDongUrl_First is read at tap time, so a value assigned after
    						// setView, including by init_HuoDongUrl below, is the one used.
    						goToHuoDongActivity(HuoDongUrl_First);
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
    							&& yy <= v.getHeight()) {
    					} else {
    						onTouch_decide = false;
    						HongDongImage.setImageBitmap(HongDongBmp1);
    						return false;
    					}
    				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
    					onTouch_decide = false;
    					HongDongImage.setImageBitmap(HongDongBmp1);
    					return false;
    				}
    				return true;
    			}
            });
	        
		   init_HuoDongUrl();
		
		// Menu
		MenuLayer = new StartMenuLayer(this);
		RelativeLayout.LayoutParams Params_MenuLayer = new RelativeLayout.LayoutParams(
				(int) (1136f * mImageAdaptive.Widthff),
				(int) (480f * mImageAdaptive.Heightff));
		Params_MenuLayer.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		Params_MenuLayer.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		Params_MenuLayer.leftMargin = 0;
		// MenuLayer_bottom_y is used as given, already in pixels, unlike the other margins, which
		// are scaled here. It must be set before setView.
		Params_MenuLayer.topMargin = MenuLayer_bottom_y;
		MenuLayer.setLayoutParams(Params_MenuLayer);
		MenuLayer.setAlwaysDrawnWithCacheEnabled(true);
		MenuLayer.setAnimationCacheEnabled(true);
		MenuLayer.buildDrawingCache(true);
		MyView.setMotionEventSplittingEnabled(MenuLayer);
		RelativeBg.addView(MenuLayer);

		float headSprite_width = 97*mImageAdaptive.Widthff;
		float headSprite_height = 97*mImageAdaptive.Heightff;
		headSprite = new HeadSprite(this, mImageAdaptive,
				headBmp,
				headSprite_width, headSprite_height);
		headSprite.setLayout(2, 72*mImageAdaptive.Widthff,
				12*mImageAdaptive.Heightff, headSprite_width,
				headSprite_height);
		headSprite.setImageBitmap(headBmp);
		MenuLayer.addView(headSprite);

		bgSprite = new StartMenuBg(this, Bmp_top, Bmp_top_blur, Bmp_bottom);
		bgSprite.setLayout(2, 0, 0, MenuLayer_width,
				MenuLayer_height);
		MenuLayer.addView(bgSprite);
		bgSprite.buildDrawingCache(true);

		nickTextSprite = new TextSprite(this);
		nickTextSprite.setLayout(2, 178*mImageAdaptive.Widthff,
				56*mImageAdaptive.Heightff, 218*mImageAdaptive.Widthff, 42*mImageAdaptive.Heightff);
		// The size is in raw pixels scaled by height, so 26 with Heightff 1.5 gives 39 px.
		nickTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				26f * mImageAdaptive.Heightff);
		nickTextSprite.setTextColor(Color.argb(255, 255, 254, 233));
		nickTextSprite.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		nickTextSprite.setSingleLine(true);
		// One line, cut with an ellipsis at the end, so a long nickname cannot spill into
		// kuDouSprite, which starts at x 406, right after this box ends at 178 + 218 = 396.
		nickTextSprite.setEllipsize(TextUtils.TruncateAt.END);
		nickTextSprite.setText("");
		MenuLayer.addView(nickTextSprite);

		kuDouSprite = new KuDouSprite(this, null, koDouNumBmp);
		kuDouSprite.setLayout(2, 406*mImageAdaptive.Widthff,
				56*mImageAdaptive.Heightff, 255*mImageAdaptive.Widthff, 42*mImageAdaptive.Heightff);
		MenuLayer.addView(kuDouSprite);

		saveSprite = new Sprite(this);
		saveSprite.setLayout(2, 784*mImageAdaptive.Widthff,
				4*mImageAdaptive.Heightff, 108*mImageAdaptive.Widthff, 100*mImageAdaptive.Heightff);
		saveSprite.setImageBitmap(saveSpriteBmp1);
		MenuLayer.addView(saveSprite);
		// enlarged copy, centred on saveSprite
		float saveSpriteBig_width = 1.1f*108;
		float saveSpriteBig_height = 1.1f*100;
		float saveSpriteBig_x = 784 - (saveSpriteBig_width-108) / 2;
		float saveSpriteBig_y = 4 - (saveSpriteBig_height-100) / 2;
		saveSpriteBig = new Sprite(this);
		saveSpriteBig.setLayout(2, saveSpriteBig_x*mImageAdaptive.Widthff,
				saveSpriteBig_y*mImageAdaptive.Heightff, saveSpriteBig_width*mImageAdaptive.Widthff, saveSpriteBig_height*mImageAdaptive.Heightff);
		saveSpriteBig.setImageBitmap(saveSpriteBmp1);
		MenuLayer.addView(saveSpriteBig);
		// Only one of each pair is visible at a time. The enlarged copy starts hidden.
		saveSpriteBig.setVisibility(View.INVISIBLE);
		saveSprite.setVisibility(View.VISIBLE);

		controlSprite = new Sprite(this);
		controlSprite.setLayout(2, 948*mImageAdaptive.Widthff,
				4*mImageAdaptive.Heightff, 108*mImageAdaptive.Widthff, 100*mImageAdaptive.Heightff);
		MenuLayer.addView(controlSprite);
		controlSprite.setImageBitmap(controlSpriteBmp1);

		// enlarged copy, centred on controlSprite
		float controlSpriteBig_width = 1.1f*108;
		float controlSpriteBig_height = 1.1f*100;
		// Same centring as saveSpriteBig: x = 948 − 5.4 = 942.6 and y = −1.
		float controlSpriteBig_x = 948 - (controlSpriteBig_width-108) / 2;
		float controlSpriteBig_y = 4 - (controlSpriteBig_height-100) / 2;
		controlSpriteBig = new Sprite(this);
		controlSpriteBig.setLayout(2, controlSpriteBig_x*mImageAdaptive.Widthff,
				controlSpriteBig_y*mImageAdaptive.Heightff, controlSpriteBig_width*mImageAdaptive.Widthff, controlSpriteBig_height*mImageAdaptive.Heightff);
		controlSpriteBig.setImageBitmap(controlSpriteBmp1);
		MenuLayer.addView(controlSpriteBig);
		controlSpriteBig.setVisibility(View.INVISIBLE);
		controlSprite.setVisibility(View.VISIBLE);

		
		// Columns start at 70, 320, 569 and 818, which is 250 then 249 apart. The cell is 248 wide
		// less one pixel, so neighbouring hit areas never overlap.
		int chargeSprite_width = (int) (248*mImageAdaptive.Widthff)-1;
		int chargeSprite_height = (int) (147*mImageAdaptive.Heightff);
		float y_aa = 132*mImageAdaptive.Heightff;
		// Rows start at 132 and 280, which is 148 apart. The cells are 147 high, leaving a
		// one-unit gap between rows.
		float y_bb = 280*mImageAdaptive.Heightff;
		chargeSprite = new Sprite(this);
		chargeSprite.setLayout(2, 70*mImageAdaptive.Widthff, y_aa,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(chargeSprite);
		
		userSprite = new Sprite(this);
		userSprite.setLayout(2, 320*mImageAdaptive.Widthff, y_aa, chargeSprite_width,
				chargeSprite_height);
		MenuLayer.addView(userSprite);
		

		packageSprite = new Sprite(this);
		packageSprite.setLayout(2, 569*mImageAdaptive.Widthff, y_aa,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(packageSprite);
		
		mailSprite = new Sprite(this);
		mailSprite.setLayout(2, 818*mImageAdaptive.Widthff, y_aa,
				chargeSprite_width,chargeSprite_height);
		MenuLayer.addView(mailSprite);
		
		yuanbaoSprite = new Sprite(this);
		yuanbaoSprite.setLayout(2, 70*mImageAdaptive.Widthff,
				y_bb, chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(yuanbaoSprite);
		
		shoreSprite = new Sprite(this);
		shoreSprite.setLayout(2, 320*mImageAdaptive.Widthff, y_bb,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(shoreSprite);
		

		huoDongSprite = new Sprite(this);
		huoDongSprite.setLayout(2, 569*mImageAdaptive.Widthff, y_bb,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(huoDongSprite);
		
		setSprite = new Sprite(this);
		setSprite.setLayout(2, 818*mImageAdaptive.Widthff, y_bb,
				chargeSprite_width, chargeSprite_height);
		MenuLayer.addView(setSprite);
		
		// All three notice dots share this 18 by 19 design-unit size and Notice_Bmp.
		float width_point=18*mImageAdaptive.Widthff;
		float height_point=19*mImageAdaptive.Heightff;
		
		// notice dots are created here but not added to the layer
		HuoDongNotice_Sp = new Sprite(this);
		HuoDongNotice_Sp.setLayout(2, 861*mImageAdaptive.Widthff, 13*mImageAdaptive.Heightff, width_point, height_point);
		HuoDongNotice_Sp.setImageBitmap(Notice_Bmp);
		
		MailNotice_Sp = new Sprite(this);
		MailNotice_Sp.setLayout(2,925*mImageAdaptive.Widthff, 162*mImageAdaptive.Heightff, width_point, height_point);
		MailNotice_Sp.setImageBitmap(Notice_Bmp);
		
		
		MenuNotice_Sp = new Sprite(this);
		MenuNotice_Sp.setLayout(2, 1014*mImageAdaptive.Widthff, 13*mImageAdaptive.Heightff, width_point, height_point);
		MenuNotice_Sp.setImageBitmap(Notice_Bmp);
	}

        
}
