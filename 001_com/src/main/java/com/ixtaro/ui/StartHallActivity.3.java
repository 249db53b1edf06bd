package com.ixtaro.ui;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.others.myLog;

public class StartHallActivity extends MActivity{
	public ImageAdaptive mImageAdaptive;
	public Drawable DrawableBg;

	Drawable AccountListBgDr;

	int MenuLayer_top_y;
	
	Bitmap saveSpriteBmp1,controlSpriteBmp1,controlSpriteBmp2;

	Bitmap ddzBmp1,ddzBmp2, ddzBmp_blur;
	Bitmap wltBmp1,wltBmp2, wltBmp_blur;
	Bitmap othersBmp1,othersBmp2, othersBmp_blur;
	Bitmap topBmp, topBmp_blur;
	
	Bitmap[] koDouNumBmp;
	
	Bitmap Bmp_top, Bmp_bottom;
	Bitmap menu_charge_Bmp, menu_user_Bmp, menu_back_Bmp;
	Bitmap menu_mail_Bmp, menu_yuanBao_Bmp, menu_shore_Bmp;
	Bitmap menu_huodong_Bmp,menu_set_Bmp;
	Bitmap Notice_Bmp;
	
	Bitmap LandBgBmp;
	Bitmap StartLandBmp1,StartLandBmp2;
	Bitmap StartRegisterBmp1,StartRegisterBmp2;
	Bitmap findPasswordBmp1,findPasswordBmp2;
	Bitmap SelectBarBmp1,SelectBarBmp2;
	Bitmap accountDelete,RememberBmp;
	public Bitmap EyeTrueBmp;
	public Bitmap EyeFalseBmp;
	
	Bitmap HBBmp;
	Bitmap SignBmp1,SignBmp2;
	/**
	 * 确认的东西
	 */
	public Bitmap Sign_SureSpr_bmp1,Sign_SureSpr_bmp2;
	/**
	 * 按钮
	 */
	public Bitmap Sign_GetDo_bmp1,
				  Sign_GetDo_bmp2,Sign_GetDo_bmp_false;
	/**
	 * 字
	 */
	public Bitmap Sign_top_text_bmp;
	Bitmap HongDongBmp1,HongDongBmp2;
	Bitmap HongDongBBBmp1,HongDongBBBmp2;
	
	
	
	/**
	 * Loads every bitmap the hall screen draws. mImageAdaptive must be set before this runs. Each
	 * sprite sheet is cut into frames first and recycled after, so the sheet is still valid while
	 * it is being cut.
	 */
	public void initBitmap(){
		// The loading background is shared through ConstantPic.Bg. Only the first caller reads it
		// from assets; later instances reuse the same Drawable.
		if(ConstantPic.Bg == null){
			DrawableBg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		}else{
			DrawableBg = ConstantPic.Bg;
		}
		topBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_top.png");
		HBBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/room_hb_mark.png");
		
		
		//sprite sheets: each frame is cut out side by side from one image
		Bitmap ddzBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_ddz.png");
		
		// Frames sit side by side on one row: frame n starts at x = n * width. Here 378 wide gives
		// frame 1 at x = 0 and frame 2 at x = 378, so the sheet spans 756 px.
		ddzBmp1 = mImageAdaptive.CutBmp_prefer(ddzBmpAll, 0, 0, 378, 378);
		ddzBmp2 = mImageAdaptive.CutBmp_prefer(ddzBmpAll, 378, 0, 378, 378);
		// Recycle only after every frame has been cut. Nothing reads the sheet after this line.
		ddzBmpAll.recycle();
		
		Bitmap wltBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_wlt.png");
		wltBmp1 = mImageAdaptive.CutBmp_prefer(wltBmpAll, 0, 0, 378, 378);
		wltBmp2 = mImageAdaptive.CutBmp_prefer(wltBmpAll, 378, 0, 378, 378);
		wltBmpAll.recycle();
		
		Bitmap othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_soon.png");
		othersBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 378, 378);
		othersBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 378, 0, 378, 378);
		othersBmpAll.recycle();
		
		//签到背景
		othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_sign_pic.png");
		SignBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 90, 82);
		SignBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 90, 0, 90, 82);
		othersBmpAll.recycle();
		
		othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_hb_pic.png");
		HongDongBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 103, 95);
		HongDongBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 103, 0, 103, 95);
		othersBmpAll.recycle();
		
		othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_hb_b_pic.png");
		HongDongBBBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 100, 83);
		HongDongBBBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 100, 0, 100, 83);
		othersBmpAll.recycle();
		
		
		// The blurred copies come from the first frame of each scene, so this must run after the
		// cuts above. The same value 5 is passed for all four.
		ddzBmp_blur = mImageAdaptive.getBlurBitmap(ddzBmp1, 5);
		wltBmp_blur = mImageAdaptive.getBlurBitmap(wltBmp1, 5);
		othersBmp_blur = mImageAdaptive.getBlurBitmap(othersBmp1, 5);
		
		// topBmp is never recycled, since both topBmp and its blur are kept.
		topBmp_blur = mImageAdaptive.getBlurBitmap(topBmp, 5);
		
		

		myLog.e("zddz_003", "--StartActivity--initBitmap--time--2->"+System.currentTimeMillis());
		Bmp_top = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_bg_top.png");
		Bmp_bottom = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_bg_bottom.png");

		menu_charge_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_charge.png");
		menu_user_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_user.png");
		menu_back_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_back.png");

		menu_mail_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_mail.png");
		menu_yuanBao_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_yuanbao.png");
		menu_shore_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_shore.png");

		menu_huodong_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_huodong.png");
		menu_set_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_setting.png");

		Notice_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_notice_point.png");

		
		myLog.e("zddz_003", "--StartActivity--initBitmap--time--1->"+System.currentTimeMillis());
		Bitmap saveSpriteBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_save.png");
		// Only the first 108x100 frame of this sheet is kept.
		saveSpriteBmp1 = mImageAdaptive.CutBmp_prefer(saveSpriteBmpAll, 0, 0, 108, 100);
		saveSpriteBmpAll.recycle();

		Bitmap controlSpriteBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_menu_control.png");
		controlSpriteBmp1 = mImageAdaptive.CutBmp_prefer(controlSpriteBmpAll, 0, 0, 108, 100);
		controlSpriteBmp2 = mImageAdaptive.CutBmp_prefer(controlSpriteBmpAll, 108, 0, 108, 100);
		controlSpriteBmpAll.recycle();

		Bitmap koDouNumBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_kudou_num.png");
		// Ten 18x20 frames. Frame i starts at x = i * 18, e.g. frame 3 at x = 54 and frame 9 at x
		// = 162, so the sheet must be at least 180 px wide.
		koDouNumBmp = new Bitmap[10];
		for(int i=0;i<koDouNumBmp.length;i++){
			koDouNumBmp[i] = mImageAdaptive.CutBmp_prefer(koDouNumBmpAll, i*18, 0, 18, 20);
		}
		koDouNumBmpAll.recycle();

		//登陆界面分割图
		LandBgBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_bg.png");

		Bitmap StartLandBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_land.png");
		StartLandBmp1 = mImageAdaptive.CutBmp_prefer(StartLandBmpAll, 0,0,281, 128);
		StartLandBmp2 = mImageAdaptive.CutBmp_prefer(StartLandBmpAll, 281,0,281, 128);
		StartLandBmpAll.recycle();

		Bitmap StartRegisterBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_register.png");
		StartRegisterBmp1 = mImageAdaptive.CutBmp_prefer(StartRegisterBmpAll,0,0, 281, 128);
		StartRegisterBmp2 = mImageAdaptive.CutBmp_prefer(StartRegisterBmpAll, 281,0, 281, 128);
		StartRegisterBmpAll.recycle();

		Bitmap findPasswordBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_find_password.png");
		findPasswordBmp1 = mImageAdaptive.CutBmp_prefer(findPasswordBmpAll, 0, 0, 96, 50);
		findPasswordBmp2 = mImageAdaptive.CutBmp_prefer(findPasswordBmpAll, 96, 0, 96, 50);
		findPasswordBmpAll.recycle();

		Bitmap SelectBarBmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_select_bar.png");
		SelectBarBmp1 = mImageAdaptive.CutBmp_prefer(SelectBarBmp1All, 0,0, 42,24);
		SelectBarBmp2 = mImageAdaptive.CutBmp_prefer(SelectBarBmp1All, 42,0, 42, 24);
		SelectBarBmp1All.recycle();

		AccountListBgDr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/start_land_account_bg.png");

		accountDelete = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_account_delete.png");

		RememberBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_rem_select.png");

		Bitmap EyeBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
		EyeTrueBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46,46);
		EyeFalseBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46,46);
		EyeBmpAll.recycle();
		
		Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_get.png");
		Sign_GetDo_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 273, 119);
		Sign_GetDo_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 273, 0, 273, 119);
		// A third state follows the two normal frames, at x = 546 (2 * 273).
		Sign_GetDo_bmp_false = mImageAdaptive.CutBmp_prefer(BmpAll, 546, 0, 273, 119);
		BmpAll.recycle();
		
		Sign_top_text_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/goods_show/top_text.png");
		
				
		//签到界面的 确认框
		BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/game_leave_sure.png");
		Sign_SureSpr_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0, 0, 213, 79);
		Sign_SureSpr_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 213, 0, 213, 79);
		BmpAll.recycle();

	}

	HallRelativeLayout RelativeBg;
	/**
	 * Binds the views of the hall layout. The casts require each id to be inflated as the stated
	 * type. RelativeBg is set first because the calls below use it.
	 */
	public void findView(){
		RelativeBg = (HallRelativeLayout) findViewById(R.id.start_hall_RelativeLayout_allBg);
		setToastBg(RelativeBg);
		// Passes targetWidth and whatever MenuLayer_top_y holds when this is called.
		RelativeBg.setTouchSize(this, ImageAdaptive.targetWidth, MenuLayer_top_y);

		topImage = (ImageView)findViewById(R.id.start_hall_imageView_top);
		ddzImage = (ImageView)findViewById(R.id.start_hall_ddz_scene_imageView);
		wltImage = (ImageView)findViewById(R.id.start_hall_wlt_scene_imageView);
		othersImage = (ImageView)findViewById(R.id.start_hall_others_scene_imageView);

		// The toast host is the same layout that setToastBg was given above.
		RelativeBg_Toast = RelativeBg;
		MyView.setMotionEventSplittingEnabled(RelativeBg);
	}


	ImageView topImage,ddzImage,wltImage,othersImage;
}
