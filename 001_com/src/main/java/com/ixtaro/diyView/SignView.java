/*
 * Builds a full-screen daily sign-in panel: a tappable backdrop, a content panel with seven small
 * reward cells, one big reward cell, and a claim button. setData reads the static 8-entry
 * SignDataItem_list and a server sign message to decide each cell's look and which single cell, if
 * any, may be claimed. Pressing the button sends the claim on a background thread, and
 * deal_GetSign_net_back takes the result message. On success it credits the reward locally, flips
 * the claimed cell and then opens the goods display. setData must run before a claim, because the
 * touch, claim and animation paths all read the cell and positions it records; recycle ends the
 * object's use.
 */
package com.ixtaro.diyView;

import TorvaLix.animation.Rotate3dAnimation_Y;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.MiaoBianTextSprite;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.Sprite_dr;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.gift.GiftDataCommon;
import com.ixtaro.ui.BackPackActivity;
import com.ixtaro.ui.StartHallActivity;
import com.prirazo.cmd_recieve.CMD_Logon_SignMsg;
import com.prirazo.cmd_xx.UserInformation;
import com.brinoto.others.myLog;

import java.util.ArrayList;

/**
 * 签到界面
 * */
public class SignView extends Layer {
	
	/**
	 * Static, so it is shared by every instance; setData acts only when it holds exactly 8 items.
	 * Index 0–6 feed the small cells in order and index 7 feeds the big cell.
	 */
	public static ArrayList<SignDataItem> SignDataItem_list = new ArrayList<SignDataItem>();  //　签到奖励有关的数据
	
	public static String YuanBaoTimeStr = "";
	
	StartHallActivity myStartHallActivity;
	public ImageAdaptive mImageAdaptive;
	
	PaintFlagsDrawFilter DrawFilter_normal; // 画笔抗锯齿的设置
	
	Matrix MatrixScale_normal = new Matrix();
	/**
	 * Each small-cell matrix scales a goods icon from its asset size (178x140 or 160x160) to the
	 * small cell's slot, then shifts it by raw pixel offsets; getGoods_Matrix_Small picks one per
	 * goods id.
	 */
	Matrix MatrixScale_s_gift = new Matrix();
	Matrix MatrixScale_s_kudou = new Matrix();
	Matrix MatrixScale_s_nick = new Matrix();
	Matrix MatrixScale_s_yuanbao = new Matrix();
	Matrix MatrixScale_s_rotate = new Matrix();
	/**
	 * Big-cell counterparts of the small matrices, picked by getGoods_Matrix_Big for the single
	 * big cell.
	 */
	Matrix MatrixScale_b_gift = new Matrix();
	Matrix MatrixScale_b_kudou = new Matrix();
	Matrix MatrixScale_b_nick = new Matrix();
	Matrix MatrixScale_b_yuanbao = new Matrix();
	Matrix MatrixScale_b_rotate = new Matrix();
	
	
	public Bitmap recieve_mark_bmp; // 领取后的标志
	Bitmap GetDo_bmp1; // "去领取"的按钮
	Bitmap GetDo_bmp2;
	Bitmap GetDo_bmp_false; // "不可领取"的提示
	public Bitmap Small_bg_wait_bmp; // 小的框　等待
	public Bitmap Small_bg_able_bmp; // 小的框　可领取
	public Bitmap Small_bg_sign_bmp; // 小的框　已领取
	public Bitmap Small_NumBg_wait_bmp; // 小的框　等待
	public Bitmap Small_NumBg_able_bmp; // 小的框　可领取
	public Bitmap Small_NumBg_sign_bmp; // 小的框　已领取
	public Bitmap Big_bg_wait_bmp; // 大的框　等待
	public Bitmap Big_bg_able_bmp; // 大的框　可领取
	public Bitmap Big_bg_sign_bmp; // 大的框　已领取
	public Bitmap Big_NumBg_wait_bmp; // 大的框　等待
	public Bitmap Big_NumBg_able_bmp; // 大的框　可领取
	public Bitmap Big_NumBg_sign_bmp; // 大的框　已领取
	public Bitmap[] Num_bmp; // 数字
	
	/**
	 * Unscaled origins of the seven small cells, handed to SignItemS: four in a row at y=128 and
	 * three at y=270, each 135 units apart.
	 */
	float[] X_S_B = {258, 393, 528, 663, 324, 459, 594};
	float[] Y_S_B = {128, 128, 128, 128, 270, 270, 270};
	
	HallRelativeLayout RelativeBg;
	
	Context myContext;
	
	Sprite BgSprite;
	Layer contentSprite;
	Sprite SignAnima;
	Sprite GetDoSprite;  // 领取的View
	Drawable content_bg;
	
	/**
	 * Set to true only by setData when it finds a claimable cell, and cleared again after a
	 * successful claim; both the button and deal_GetSign_net check it.
	 */
	boolean AbleGetSign = false;
	/**
	 * The cell to animate after a claim, its data item, and the "signed" bitmaps to swap in during
	 * the flip; setData fills these only in the claimable case.
	 */
	SignDataItem SignDataItem_show;
	SignItemInterface SignItem_Sign;
	Bitmap SignItem_bg_bmp;
	Bitmap SignItem_NumBg_bmp;
	/**
	 * Unscaled landing points of the receive mark, one per small cell; each is 57 units right of
	 * and 33 units below the matching X_S_B/Y_S_B origin (315-258=57, 161-128=33).
	 */
	float[] X_Sign_s = {315, 450, 585, 720, 381, 516, 651};
	float[] Y_Sign_s = {161, 161, 161, 161, 142+161, 142+161, 142+161};
	float X_Sign_b = 827;
	float Y_Sign_b = 293;
	/**
	 * Copied by setData from the small-cell arrays or the big-cell point, and read by deal_GetOk
	 * to place SignAnima.
	 */
	float X_Sign_true;
	float Y_Sign_true;
	
	/**
	 * Filled once by initView; setData only restyles these seven objects and adds them to
	 * contentSprite the first time.
	 */
	SignItemS[] SignItemS_Array = new SignItemS[7];
	SignItemB mSignItemB;
	
	CMD_Logon_SignMsg CMD_Logon_SignMsg_here;
	
	int index_bb = 0;
	
	/**
	 * Posted on SignItem_Sign 1500 ms after the mark animation ends, so RemoveView can cancel it
	 * through that same view.
	 */
	final Runnable mRunnable = new Runnable() {
		public void run() {
			setGoods_show();
		}
	};
	
	SignGoodsShow mSignGoodsShow;
	
	// 元宝／跑马灯所需的控件及资源------------------------------------------
	NinePatchDrawable yuanbaoTimeview_bg_dr;
	Sprite_dr yuanbaoTimeview_bg;
	Bitmap yuanbaoTimeview_bg_bmp;
	
	Sprite yuanbaoTimeLine; // 横线的ImageView
	Bitmap yuanbaoTimeLine_Bmp;
	
	MiaoBianTextSprite yuanbaoTimeName;  // 名称
	
	/**
	 * 8 x 92.25 = 738 units, scaled once when the field is initialised; with Widthff = 1.5 this is
	 * 1107 px.
	 */
	int yuanbaoTimeLimit_width = (int) (8.0f * 92.25f * ImageAdaptive.Widthff);
	MyScrollView ScrollView_Text;
	TextSprite ScrollView_Text_content;   // 详情
	TextSprite yuanbaoTimeLimit;   // 详情
	int yuanbaoTimeLimit_PaddingRight; 
	
	TorvaLix_2 yuanbaoTimeviewParent;
	
	/**
	 * 签到主界面的构造函数
	 * */
	public SignView(StartHallActivity myStartHallActivity_, Context context_, ImageAdaptive mImageAdaptive_, HallRelativeLayout RelativeBg_) {
		super(context_);
		myStartHallActivity = myStartHallActivity_;
		mImageAdaptive = mImageAdaptive_;
		RelativeBg = RelativeBg_;
		myContext = context_;
		DrawFilter_normal = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		MatrixScale_normal.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		
		// With Widthff = 1, a 178-wide gift icon is scaled by 106/178, about 0.596, to 106 px and
		// then shifted 2.5 px right and 16 px down; the shift is not scaled.
		MatrixScale_s_gift.postScale(ImageAdaptive.Widthff * 106.0f / 178.0f, ImageAdaptive.Heightff * 83.0f / 140.0f);
		MatrixScale_s_gift.postTranslate(2.5f, 16.0f);
		
		MatrixScale_s_kudou.postScale(ImageAdaptive.Widthff * 93.0f / 160.0f, ImageAdaptive.Heightff * 93.0f / 160.0f);
		MatrixScale_s_kudou.postTranslate(10.5f, 8.0f);
		
		MatrixScale_s_nick.postScale(ImageAdaptive.Widthff * 101.0f / 178.0f, ImageAdaptive.Heightff * 79.0f / 140.0f);
		MatrixScale_s_nick.postTranslate(7.0f, 27.0f);
		
		MatrixScale_s_yuanbao.postScale(ImageAdaptive.Widthff * 111.0f / 178.0f, ImageAdaptive.Heightff * 87.0f / 140.0f);
		MatrixScale_s_yuanbao.postTranslate(0.0f, 12.0f);
		
		// Tilts the icon by -10 degrees around (89,70), the centre of a 178x140 image, before it
		// is scaled and shifted; every id without its own matrix gets this tilted look.
		MatrixScale_s_rotate.postRotate(-10.0f, 89f, 70f);
		MatrixScale_s_rotate.postScale(ImageAdaptive.Widthff * 92.0f / 178.0f, ImageAdaptive.Heightff * 72.0f / 140.0f);
		MatrixScale_s_rotate.postTranslate(9.5f, 30.0f);
		
		MatrixScale_b_gift.postScale(ImageAdaptive.Widthff * 136.0f / 178.0f, ImageAdaptive.Heightff * 108.0f / 140.0f);
		MatrixScale_b_gift.postTranslate(8.0f, 13.0f);
		
		MatrixScale_b_kudou.postScale(ImageAdaptive.Widthff * 128.0f / 160.0f, ImageAdaptive.Heightff * 128.0f / 160.0f);
		MatrixScale_b_kudou.postTranslate(13.0f, 3.0f);
		
		MatrixScale_b_nick.postScale(ImageAdaptive.Widthff * 133.0f / 160.0f, ImageAdaptive.Heightff * 105.0f / 160.0f);
		MatrixScale_b_nick.postTranslate(13.0f, 21.0f);
		
		MatrixScale_b_yuanbao.postScale(ImageAdaptive.Widthff * 152.0f / 160.0f, ImageAdaptive.Heightff * 120.0f / 160.0f);
		MatrixScale_b_yuanbao.postTranslate(0.0f, 8.0f);
		
		MatrixScale_b_rotate.postRotate(-10.0f, 89f, 70f);
		MatrixScale_b_rotate.postScale(ImageAdaptive.Widthff * 125.0f / 160.0f, ImageAdaptive.Heightff * 99.0f / 160.0f);
		MatrixScale_b_rotate.postTranslate(13.5f, 37.0f);
		
		// initBitmap must come first, because initView hands content_bg, recieve_mark_bmp and
		// GetDo_bmp1 straight to the new sprites.
		initBitmap();
		initView();
	}
	
	/**
	 * 初始化背景等bitmap
	 * */
	public void initBitmap() {
		content_bg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/qd/qd_bg.png");
		
		recieve_mark_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_recieve.png");
		// The three button bitmaps are read from activity fields, and recycle leaves them alone,
		// unlike the assets loaded here.
		GetDo_bmp1 = myStartHallActivity.Sign_GetDo_bmp1;
		GetDo_bmp2 = myStartHallActivity.Sign_GetDo_bmp2;
		GetDo_bmp_false = myStartHallActivity.Sign_GetDo_bmp_false;
		
		Small_bg_wait_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_s_bg_wait.png");
		Small_bg_able_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_s_bg_able.png");
		Small_bg_sign_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_s_bg_sign.png");
		Small_NumBg_wait_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_s_numbg_wait.png");
		Small_NumBg_able_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_s_numbg_able.png");
		Small_NumBg_sign_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_s_numbg_sign.png");
		
		Big_bg_wait_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_b_bg_wait.png");
		Big_bg_able_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_b_bg_able.png");
		Big_bg_sign_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_b_bg_sign.png");
		Big_NumBg_wait_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_b_numbg_wait.png");
		Big_NumBg_able_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_b_numbg_able.png");
		Big_NumBg_sign_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_b_numbg_sign.png");
		
		// 从一张图中切出 0~9 的数字位图
		Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/qd/qd_num.png");
		Num_bmp = new Bitmap[10];
		for (int i=0; i < Num_bmp.length; i++) {
			Num_bmp[i] = mImageAdaptive.CutBmp_prefer(BmpAll, i*14, 0, 14, 19);
		}
		BmpAll.recycle();
	}
	
	/**
	 * 初始化子View
	 * */
	public void initView() {
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		// Sized to the full target area so the backdrop can cover the screen.
		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		this.setLayoutParams(Params_this);
		
		// Bottom child, at index 0. Tapping anywhere outside the content panel closes the whole
		// view through RemoveView.
		BgSprite = new Sprite(myContext);
		BgSprite.setLayout(2, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		BgSprite.setBackgroundColor(myStartHallActivity.bg_color);
		this.addView(BgSprite);
		BgSprite.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				RemoveView();
			}
		});
		
		contentSprite = new Layer(myContext); 
		contentSprite.setLayout(2, 52.0f * ImageAdaptive.Widthff, 15.0f * ImageAdaptive.Heightff, 960.0f * ImageAdaptive.Widthff, 588.0f * ImageAdaptive.Heightff);
		contentSprite.setBackgroundDrawable(content_bg);
		this.addView(contentSprite);
		// This listener does nothing, but it makes the panel clickable, so taps on it are consumed
		// and do not fall through to BgSprite and close the view.
		contentSprite.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
			}
		});
		
		// A direct child of this view, at index 2 after BgSprite and contentSprite, so it can be
		// drawn above any cell. It stays hidden until deal_GetOk runs.
		SignAnima = new Sprite(myContext);
		SignAnima.setLayout(2, 0, 0, 99.0f * ImageAdaptive.Widthff, 69.0f * ImageAdaptive.Heightff);
		SignAnima.setImageBitmap(recieve_mark_bmp);
		SignAnima.setVisibility(View.INVISIBLE);
		this.addView(SignAnima);
		
		GetDoSprite = new Sprite(myContext);
		GetDoSprite.setLayout(2, 375.0f * ImageAdaptive.Widthff, 428.0f * ImageAdaptive.Heightff, 273.0f * ImageAdaptive.Widthff, 119.0f * ImageAdaptive.Heightff);
		GetDoSprite.setImageBitmap(GetDo_bmp1);
		contentSprite.addView(GetDoSprite);
		
		// Builds the pressed state by hand. DOWN shows the pressed bitmap unless today is already
		// signed. Leaving the bounds or a cancel reverts the image and disarms the press. UP
		// submits the claim only if the press is still armed.
		GetDoSprite.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					try {
						// Before setData has run, the message is null; the exception is caught and
						// the press still arms, but the same check on UP throws again, so nothing
						// is sent.
						if(CMD_Logon_SignMsg_here.cbSigned == 1){
							// 签到标志　cbSigned 该数值不为0，表明用户今天已经签到过，不可再领奖
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					onTouch_decide = true;
					GetDoSprite.setImageBitmap(GetDo_bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// The coordinates are local to the button, so being inside means 0..width by
					// 0..height.
					if((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())){
						
					}else{
						onTouch_decide = false;
						GetDoSprite.setImageBitmap(GetDo_bmp1);
						return false;
					}
				}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					GetDoSprite.setImageBitmap(GetDo_bmp1);
					return false;
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						GetDoSprite.setImageBitmap(GetDo_bmp1);
						
						try {
							// Checks both flags; deal_GetSign_net checks AbleGetSign again before
							// starting the request.
							if((CMD_Logon_SignMsg_here.cbSigned == 0) && AbleGetSign){
								deal_GetSign_net();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				// Returning true keeps the later MOVE/UP events of the gesture coming to this
				// listener.
				return true;
			}
		});
		
		for(int i=0; i<SignItemS_Array.length; i++){
			SignItemS_Array[i] = new SignItemS(myContext, this, X_S_B[i], Y_S_B[i]);
		}
		
		mSignItemB = new SignItemB(myContext, this);
	}
	
	/**
	 * 收到网络的数据，进行界面数据设置
	 * */
	public void setData(CMD_Logon_SignMsg mCMD_Logon_SignMsg) {
		myLog.i("zddz_001", "--SignView--setData--001-->>");
		// When the list does not hold exactly 8 items, nothing changes: the cells keep their
		// earlier state, and on a first call they are never added.
		if((SignDataItem_list != null) && (SignDataItem_list.size() == 8)){
			// Clears any mark left over from an earlier claim animation before the cells are
			// restyled.
			SignAnima.setAnimation(null);
			SignAnima.clearAnimation();
			SignAnima.setVisibility(View.INVISIBLE);
			
			CMD_Logon_SignMsg_here = mCMD_Logon_SignMsg;
			if(CMD_Logon_SignMsg_here.cbSigned == 1){
				GetDoSprite.setImageBitmap(GetDo_bmp_false);
			}else{
				GetDoSprite.setImageBitmap(GetDo_bmp1);
			}
			
			SignDataItem mSignDataItem = SignDataItem_list.get(7);
			// Always 7 here, because the guard requires a size of 8; index 7 is handled separately
			// as the big cell.
			int week_num = SignDataItem_list.size() - 1;
			mSignItemB.Goods_bmp = getGoods_Pic(mSignDataItem.Type);
			mSignItemB.setNum(mSignDataItem.Num);
			mSignItemB.goods_id = mSignDataItem.Type;
			mSignItemB.Goods_Matrix = getGoods_Matrix_Big(mSignDataItem.Type);
			
			for (int i=0; i<week_num; i++) {
				SignDataItem mSignDataItem1 = SignDataItem_list.get(i);
				SignItemS_Array[i].Goods_bmp = getGoods_Pic(mSignDataItem1.Type);
				SignItemS_Array[i].Goods_Matrix = getGoods_Matrix_Small(mSignDataItem1.Type);
				SignItemS_Array[i].setNum(mSignDataItem1.Num);
				SignItemS_Array[i].goods_id = mSignDataItem1.Type;
				// All marks are cleared first; the passes below set them again only for cells
				// shown as signed.
				SignItemS_Array[i].Sign_bmp_mark = false;
			}
			
			AbleGetSign = false;
			
			// Example with cbUserCount=3, cbSignCount=7, cbSigned=0: cells 0–2 are shown signed,
			// cell 3 is claimable and becomes SignItem_Sign, cells 4–6 wait, and the big cell
			// waits. With cbSigned=1, cell 3 shows as waiting instead and nothing is claimable.
			int num_sign = CMD_Logon_SignMsg_here.cbUserCount;
			if ((num_sign < CMD_Logon_SignMsg_here.cbSignCount) && (num_sign < 7)) {
				mSignItemB.Bg_bmp = Big_bg_wait_bmp;
				mSignItemB.NumBg_bmp = Big_NumBg_wait_bmp;
				for (int i=0; i<week_num; i++) {
					SignDataItem mSignDataItem1 = SignDataItem_list.get(i);
					if(i == num_sign){
						if(CMD_Logon_SignMsg_here.cbSigned == 1){
							SignItemS_Array[i].Bg_bmp = Small_bg_wait_bmp;
							SignItemS_Array[i].NumBg_bmp = Small_NumBg_wait_bmp;
						}else{
							SignItemS_Array[i].Bg_bmp = Small_bg_able_bmp;
							SignItemS_Array[i].NumBg_bmp = Small_NumBg_able_bmp;
							SignItem_Sign = SignItemS_Array[i];
							SignItem_bg_bmp = Small_bg_sign_bmp;
							SignItem_NumBg_bmp = Small_NumBg_sign_bmp;
							SignDataItem_show = SignDataItem_list.get(i);
							AbleGetSign = true;
							X_Sign_true = X_Sign_s[i];
							Y_Sign_true = Y_Sign_s[i];
							myLog.i("zddz_001", "--SignView--setData--i-->>" + i);
						}
					}else if (i < num_sign) {
						SignItemS_Array[i].Bg_bmp = Small_bg_sign_bmp;
						SignItemS_Array[i].NumBg_bmp = Small_NumBg_sign_bmp;
						SignItemS_Array[i].Sign_bmp_mark = true;
					}else if(i > num_sign){
						SignItemS_Array[i].Bg_bmp = Small_bg_wait_bmp;
						SignItemS_Array[i].NumBg_bmp = Small_NumBg_wait_bmp;
					}
				}
			}else {
				// Reached when cbUserCount has reached cbSignCount or is 7 or more; all seven
				// small cells are then shown signed by the loop below.
				if(num_sign == 7){
					// At exactly 7 the big cell is claimable unless today is already signed, and
					// then it merely waits.
					if(CMD_Logon_SignMsg_here.cbSigned == 1){
						mSignItemB.Bg_bmp = Big_bg_wait_bmp;
						mSignItemB.NumBg_bmp = Big_NumBg_wait_bmp;
					}else{
						mSignItemB.Bg_bmp = Big_bg_able_bmp;
						mSignItemB.NumBg_bmp = Big_NumBg_able_bmp;
						mSignItemB.Sign_bmp_mark = false;
						SignItem_Sign = mSignItemB;
						SignItem_bg_bmp = Big_bg_sign_bmp;
						SignItem_NumBg_bmp = Big_NumBg_sign_bmp;
						SignDataItem_show = SignDataItem_list.get(7);
						AbleGetSign = true;
						X_Sign_true = X_Sign_b;
						Y_Sign_true = Y_Sign_b;
					}
				}else {
					// Any other count here, for example cbUserCount=2 with cbSignCount=2, shows
					// the big cell signed if today is done, or claimable otherwise.
					if(CMD_Logon_SignMsg_here.cbSigned == 1){
						mSignItemB.Bg_bmp = Big_bg_sign_bmp;
						mSignItemB.NumBg_bmp = Big_NumBg_sign_bmp;
						mSignItemB.Sign_bmp_mark = true;
					}else{
						mSignItemB.Bg_bmp = Big_bg_able_bmp;
						mSignItemB.NumBg_bmp = Big_NumBg_able_bmp;
						mSignItemB.Sign_bmp_mark = false;
						SignItem_Sign = mSignItemB;
						SignItem_bg_bmp = Big_bg_sign_bmp;
						SignItem_NumBg_bmp = Big_NumBg_sign_bmp;
						SignDataItem_show = SignDataItem_list.get(7);
						AbleGetSign = true;
						X_Sign_true = X_Sign_b;
						Y_Sign_true = Y_Sign_b;
					}
				}
				for (int i=0; i<week_num; i++) {
					SignDataItem mSignDataItem1 = SignDataItem_list.get(i);
					SignItemS_Array[i].Bg_bmp = Small_bg_sign_bmp;
					SignItemS_Array[i].NumBg_bmp = Small_NumBg_sign_bmp;
					SignItemS_Array[i].Sign_bmp_mark = true;
				}
			}
			// indexOfChild keeps repeated setData calls from adding the same cell twice.
			for (int i=0; i<SignItemS_Array.length; i++) {
				if(contentSprite.indexOfChild(SignItemS_Array[i]) == -1){
					contentSprite.addView(SignItemS_Array[i]);
				}
			}
			if(contentSprite.indexOfChild(mSignItemB) == -1){
				contentSprite.addView(mSignItemB);
			}
		}
	}
	
	/**
	 * 获取商品的图标
	 * */
	public Bitmap getGoods_Pic(long PropID){
		// Looks the icon up in the activity's shared cache first. On a miss, ids 9301–9313 map to
		// gift_(id%100-1), so 9304 gives gift_3.png; ids 101–106 map to h_<id>.png; anything else
		// maps to b_<id>.png. The loaded bitmap is stored in the cache.
		Bitmap mBitmap_temp = myStartHallActivity.mId_Bitmap.get(PropID);
		if(mBitmap_temp == null){
			if((PropID >= 9301) && (PropID <= 9313)){
				mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/gift/gift_" + (PropID%100 - 1) + ".png");
			}else if((PropID >= 101) && (PropID <= 106)){
				mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huafei/h_"+ PropID + ".png");
			}else{
				mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/beibao/b_"+ PropID + ".png");
			}
			myStartHallActivity.mId_Bitmap.put(PropID, mBitmap_temp);
		}
		return mBitmap_temp;
	}
	
	/**
	 * 获取小商品的变换矩阵
	 * */
	public Matrix getGoods_Matrix_Small(long PropID){
		// Uses the same 9301–9313 gift range as getGoods_Pic; 10001, 9707 and 8001 each get a
		// fitted matrix, and every other id, including 101–106, gets the tilted one.
		if((PropID >= 9301) && (PropID <= 9313)){
			return MatrixScale_s_gift;
		}else if(PropID == 10001){
			return MatrixScale_s_kudou;
		}else if(PropID == 9707){
			return MatrixScale_s_nick;
		}else if(PropID == 8001){
			return MatrixScale_s_yuanbao;
		}
		return MatrixScale_s_rotate;
	}
	
	/**
	 * 获取大商品的变换矩阵
	 * */
	public Matrix getGoods_Matrix_Big(long PropID){
		if((PropID >= 9301) && (PropID <= 9313)){
			return MatrixScale_b_gift;
		}else if(PropID == 10001){
			return MatrixScale_b_kudou;
		}else if(PropID == 9707){
			return MatrixScale_b_nick;
		}else if(PropID == 8001){
			return MatrixScale_b_yuanbao;
		}
		return MatrixScale_b_rotate;
	}
	
	/**
	 * 签到成功后的翻转及领取标志动画
	 * */
	public void deal_GetOk(){
		// Needs SignItem_Sign, the two swap bitmaps and X/Y_Sign_true from setData. Timing: a 300
		// ms delay plus a 500 ms flip, then the 650 ms mark drop, then a 1500 ms wait, so the
		// goods display opens about 2950 ms after the call.
		TranslateAnimation TranslateAnima;
		ScaleAnimation ScaleAnima;
		
		SignAnima.setXY(2, X_Sign_true * ImageAdaptive.Widthff, Y_Sign_true * ImageAdaptive.Heightff);
		// The mark starts 50 scaled units right and down, at 2.2 times its size anchored at its
		// top-left corner, and settles at 1.0 at its landing point.
		TranslateAnima = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 50.0f * ImageAdaptive.Widthff, TranslateAnimation.ABSOLUTE, 0.0f,
				TranslateAnimation.ABSOLUTE, 50.0f * ImageAdaptive.Heightff, TranslateAnimation.ABSOLUTE, 0.0f);
		ScaleAnima = new ScaleAnimation(2.2f, 1.0f, 2.2f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f);
		
		// true shares the interpolator, so the overshoot applies to both the move and the scale.
		AnimationSet AnimationSet_a = new AnimationSet(true);
		AnimationSet_a.addAnimation(TranslateAnima);
		AnimationSet_a.addAnimation(ScaleAnima);
		AnimationSet_a.setFillEnabled(true); // 必须
		AnimationSet_a.setFillAfter(true); // 必须
		AnimationSet_a.setFillBefore(true);
		AnimationSet_a.setInterpolator(new OvershootInterpolator());
		AnimationSet_a.setDuration(650);     // duration in ms  
		AnimationSet_a.setAnimationListener(new Animation.AnimationListener() {
		    public void onAnimationStart(Animation animation) {}

		    public void onAnimationRepeat(Animation animation) {}

		    public void onAnimationEnd(Animation animation) {
		    	// Marks the cell as signed only after the mark has landed, then hides the moving
		    	// copy.
		    	SignItem_Sign.Sign_bmp_mark = true;
		    	SignItem_Sign.invalidate();
		    	
		    	SignAnima.setAnimation(null);
		    	SignAnima.clearAnimation();
		    	SignAnima.setVisibility(View.INVISIBLE);
		    	
		    	SignItem_Sign.postDelayed(mRunnable, 1500);
		    }
		});
		
		// Built from the cell's current width and height, so the cell must already be laid out
		// when a claim succeeds.
		final Rotate3dAnimation_Y Rotate3dAnim_1 = new Rotate3dAnimation_Y(0, 360, SignItem_Sign.getWidth()/2, SignItem_Sign.getHeight()/2, SignItem_Sign.getWidth()/2, false);
		Rotate3dAnim_1.setInterpolatedTimeListener(new Rotate3dAnimation_Y.InterpolatedTimeListener() {
			public void interpolatedTime(float value) {
				try {
					// Swaps the background once a quarter of the flip has passed and the number
					// background after three quarters, then drops the listener so the last swap
					// happens once. Between 0.25 and 0.75 the same assignment repeats on each
					// frame.
					if (value > 0.75f) {
						SignItem_Sign.NumBg_bmp = SignItem_NumBg_bmp;
						SignItem_Sign.Bg_bmp = SignItem_bg_bmp;
						SignItem_Sign.invalidate();
						Rotate3dAnim_1.setInterpolatedTimeListener(null);
					}else if (value > 0.25f) {
						SignItem_Sign.Bg_bmp = SignItem_bg_bmp;
						SignItem_Sign.invalidate();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		Rotate3dAnim_1.setAnimationListener(new Animation.AnimationListener() {
	        public void onAnimationStart(Animation animation) {}
	        public void onAnimationRepeat(Animation animation) {}
	        public void onAnimationEnd(Animation animation) {
	        	// Sets the final bitmaps again in case the time listener never passed 0.75, then
	        	// starts the mark drop.
	        	Rotate3dAnim_1.setAnimationListener(null);
	        	
	        	SignItem_Sign.NumBg_bmp = SignItem_NumBg_bmp;
	        	SignItem_Sign.Bg_bmp = SignItem_bg_bmp;
	        	
	        	SignItem_Sign.setAnimation(null);
	        	SignItem_Sign.clearAnimation();
	        	
	        	SignItem_Sign.invalidate();
	        	
	        	SignAnima.startAnimation(AnimationSet_a);
	        	SignAnima.setVisibility(View.VISIBLE);
	        }
	    });
		Rotate3dAnim_1.setFillEnabled(true); // 必须
		Rotate3dAnim_1.setFillAfter(true); // 必须
		Rotate3dAnim_1.setFillBefore(true);
		Rotate3dAnim_1.setInterpolator(new OvershootInterpolator());
		Rotate3dAnim_1.setDuration(500); // 持续　0.5ｓ
		Rotate3dAnim_1.setStartOffset(300);
		SignItem_Sign.startAnimation(Rotate3dAnim_1);
	}
	
	/**
	 * 提交网络申请
	 * */
	public void deal_GetSign_net(){
		// The request runs on a new thread because Android does not allow network calls on the
		// main thread. The outcome goes back through toMessage with code 100044, which
		// deal_GetSign_net_back reads.
		if(AbleGetSign){
			myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...", true);
			
			new Thread() {
				public void run() {
					try {
						myStartHallActivity.recycleHttp();
						String [] ImeiNum = DataTobyte.getImeiNum(myStartHallActivity);
						String MachineID = "";
						// MachineID is taken only when the array has more than one entry;
						// otherwise it stays empty.
						if((ImeiNum != null) && (ImeiNum.length > 1)){
							MachineID = ImeiNum[0];
						}
						String pid = ImageAdaptive.get_pid();
						String 
						url_prefix = "http://www.hall-server.example/MiniPhone/WebInterface";
						// The query carries GetType, pid, MachineID and urlkey.
						String url_send = url_prefix + 
								"/Mobile/Activity/UserSignIn_Command.ashx?" + 
								"GetType=" + "UserSignIn" + 
								"&pid="+pid + "&MachineID=" + MachineID +
								"&urlkey=" + "YOUR_URL_KEY";
						
						String ResultString = myStartHallActivity.deal_send_net_get(url_send);
						
						
						myLog.i("zddz_001", "--SignView--deal_GetSign_net--ResultString-->>" + ResultString);
						
						// On success the raw response text is forwarded with flag 1; any exception
						// forwards the fixed text "no_200" with flag 0.
						myStartHallActivity.toMessage(ResultString, 100044, 1);
					} catch (Exception e) {
						myStartHallActivity.toMessage("no_200" , 100044, 0);
						e.printStackTrace();
						myLog.e("zddz_001", "--SignView--deal_GetSign_net--Exception-->>" + e);
					}
				}
			}.start();
		}
	}
	
	/**
	 * 提交网络申请--回调
	 * */
	public void deal_GetSign_net_back(Message msg){
			// A missing "ReString" defaults to "0". Any non-numeric text, such as "no_200", fails
			// to parse and leaves 0, so only an exact "1" counts as success.
			String back_str = msg.getData().getString("ReString", "0");
			int code_back = 0;
			try {
				code_back = Integer.parseInt(back_str);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if(code_back == 1){
					// Mirrors the server locally: one more signed day, today marked signed, and
					// the button switched to its disabled image.
					CMD_Logon_SignMsg_here.cbUserCount ++;
					CMD_Logon_SignMsg_here.cbSigned = 1;
					GetDoSprite.setImageBitmap(GetDo_bmp_false);
				AbleGetSign = false;
				if(SignItem_Sign != null){
					// 想系统的数据添加相应的值
					if(SignItem_Sign.goods_id == 10001){
						// 添加酷豆
						UserInformation.lKuDouCo += SignItem_Sign.num_num;
						if((myStartHallActivity != null) && (myStartHallActivity.kuDouSprite != null)){
							myStartHallActivity.kuDouSprite.setKouDou(UserInformation.lKuDouCo);
						}
					}else if(SignItem_Sign.goods_id == 8001){
						// 添加元宝
						UserInformation.yuanBaoNum += SignItem_Sign.num_num;
					}else{
						// 添加其它道具
						try {
							updateGiftNum(SignItem_Sign.goods_id, SignItem_Sign.num_num);
						} catch (Exception e) {
							e.printStackTrace();
						}
						BackPackActivity.UpdateMark = true; // 背包界面需要更新
					}
					
				}
				
				// The flip animation runs only on success; on failure only the toast is shown.
				deal_GetOk();
			}else{
				myStartHallActivity.WToast.makeText(myStartHallActivity, "签到失败", 5000, Toast.LENGTH_LONG).show();


			}
			// Runs on both paths, closing the progress shown by deal_GetSign_net.
			myStartHallActivity.ProgressBarDismiss();
	}
	
	
	/**
	 * 更新礼物数量信息
	 * */
	public void updateGiftNum(long id, long goods_num_long){
		// Adds the amount to the counter matching the id and clamps the result at 0; a count of 3
		// given -5 becomes 0. Ids not listed here, such as 9303, change nothing.
		long num_temp = 0;
		if(id == 9301){
			// 鲜花
			num_temp = GiftDataCommon.myCommodity.lFlowersCount + goods_num_long;
			if(num_temp < 0){
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lFlowersCount = num_temp;
		}else if(id == 9302){
			// 鸡蛋
			num_temp = GiftDataCommon.myCommodity.lEggsCount + goods_num_long;
			if(num_temp < 0){
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lEggsCount = num_temp;
		}else if(id == 9304){
			// 香吻
			num_temp = GiftDataCommon.myCommodity.lXiangWenCount + goods_num_long;
			if(num_temp < 0){
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lXiangWenCount = num_temp;
		}else if(id == 9310){
			// 砖头
			num_temp = GiftDataCommon.myCommodity.lZhuanTouCount + goods_num_long;
			if(num_temp < 0){
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lZhuanTouCount = num_temp;
		}else if(id == 9312){
			// 手雷
			num_temp = GiftDataCommon.myCommodity.lShouLeiCount + goods_num_long;
			if(num_temp < 0){
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lShouLeiCount = num_temp;
		}else if(id == 9707){
			// 改昵称
			num_temp = GiftDataCommon.myCommodity.lEditNickNameCount + goods_num_long;
			if(num_temp < 0){
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lEditNickNameCount = num_temp;
		}
	}
	
	/**
	 * 初始化元宝的显示界面
	 * */
	public void init_yuanbaoTimeview(){
		// The nine-patch box is built from an app resource bitmap, so it can stretch to the size
		// set below.
		yuanbaoTimeview_bg_bmp = mImageAdaptive.getSystemBitmapBgId(this.getResources(), 2130837504);
		yuanbaoTimeview_bg_dr = mImageAdaptive.getNinePatchDrawable(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeLine_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_line.png");
		
		yuanbaoTimeviewParent = new TorvaLix_2(myContext);
		yuanbaoTimeviewParent.setLayout(2, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		yuanbaoTimeviewParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(yuanbaoTimeviewParent);
		
		yuanbaoTimeview_bg = new Sprite_dr(myContext, yuanbaoTimeview_bg_dr);
		// When Heightff < 1 the box runs from 106 to 498 units instead of 129 to 498, giving it
		// more room while keeping the same bottom edge; with Heightff 0.8 the top is 84.8 px and
		// the height 313.6 px.
		if(ImageAdaptive.Heightff < 1.0f){
			float top_aa = 106.0f * ImageAdaptive.Heightff;
			float bottom_aa = 498.0f * ImageAdaptive.Heightff;
			yuanbaoTimeview_bg.setLayout(1, 132.0f * ImageAdaptive.Widthff, top_aa, 869.0f * ImageAdaptive.Widthff, bottom_aa - top_aa);
		}else{
			yuanbaoTimeview_bg.setLayout(1, 132.0f * ImageAdaptive.Widthff, 129.0f * ImageAdaptive.Heightff, 869.0f * ImageAdaptive.Widthff, 369.0f * ImageAdaptive.Heightff);
		}
		yuanbaoTimeview_bg.setBackgroundDrawable(null);
		yuanbaoTimeviewParent.addView(yuanbaoTimeview_bg);
		
		yuanbaoTimeLine = new Sprite(myContext);
		yuanbaoTimeLine.setLayout(1, 182.0f * ImageAdaptive.Widthff, 222.0f * ImageAdaptive.Heightff, 773.0f * ImageAdaptive.Widthff, 2.0f * ImageAdaptive.Heightff);
		yuanbaoTimeLine.setImageBitmap(yuanbaoTimeLine_Bmp);
		yuanbaoTimeviewParent.addView(yuanbaoTimeLine);
		
		// setText and setMiaoBianText are always given the same string, both here and in
		// add_yuanbaoTimeview.
		yuanbaoTimeName = new MiaoBianTextSprite(myContext, Color.argb(255, 255, 251, 205), (int)(4.0f * ImageAdaptive.Heightff));
		yuanbaoTimeName.setLayout(1, (int)(197.0f * ImageAdaptive.Widthff), (int)(172.0f * ImageAdaptive.Heightff), (int)(739.0f * ImageAdaptive.Widthff), (int)(49.0f * ImageAdaptive.Heightff));
		yuanbaoTimeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33.0f * ImageAdaptive.Heightff);
		yuanbaoTimeName.setTextColor(Color.argb(255, 153, 0, 0));
		yuanbaoTimeName.setPadding(0, 0, 0, 0);
		yuanbaoTimeName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		yuanbaoTimeName.setText("元宝");
		yuanbaoTimeName.setMiaoBianText("元宝");
		yuanbaoTimeviewParent.addView(yuanbaoTimeName);
		
		// 滚动条
		ScrollView_Text = new MyScrollView(myContext);
		ImageAdaptive.setFrameLayout(ScrollView_Text, (int)(198.0f * ImageAdaptive.Widthff), (int)(222.0f * ImageAdaptive.Heightff), yuanbaoTimeLimit_width, (int)(210.0f * ImageAdaptive.Heightff));
		ScrollView_Text.setBackgroundDrawable(null);
		ScrollView_Text.setPadding(0, 0, 0, 0);
		
		ScrollView_Text_content = new TextSprite(myContext);
		ImageAdaptive.setFrameLayout(ScrollView_Text_content, 0, 0, yuanbaoTimeLimit_width, -2.0f);
		ScrollView_Text_content.setGravity(Gravity.LEFT);
		ScrollView_Text_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f * ImageAdaptive.TextHeightPer);
		ScrollView_Text_content.setTextColor(Color.argb(255, 64, 68, 120));
		ScrollView_Text_content.setLineSpacing(6.0f * ImageAdaptive.Heightff, 1.0f);
		ScrollView_Text.addView(ScrollView_Text_content);
		
		yuanbaoTimeLimit = new TextSprite(myContext);
		// Gravity 1 is Gravity.CENTER_HORIZONTAL; the view wraps its width up to
		// yuanbaoTimeLimit_width and sits 222 units down.
		FrameLayout.LayoutParams param_yuanbaoTimeLimit = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int)(210.0f * ImageAdaptive.Heightff),1);
		param_yuanbaoTimeLimit.topMargin = (int)(222.0f * ImageAdaptive.Heightff);
		yuanbaoTimeLimit.setLayoutParams(param_yuanbaoTimeLimit);
		yuanbaoTimeLimit.setMaxWidth(yuanbaoTimeLimit_width);
		yuanbaoTimeLimit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		yuanbaoTimeLimit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f * ImageAdaptive.TextHeightPer);
		yuanbaoTimeLimit.setTextColor(Color.argb(255, 64, 68, 120));
		yuanbaoTimeLimit.setLineSpacing(2.0f * ImageAdaptive.Heightff, 1.0f);
		yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);
		
		// Tapping the dimmed overlay closes the popup, while the empty listener on the box
		// consumes taps inside it.
		yuanbaoTimeviewParent.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				remove_yuanbaoTimeview();
			}
		});
		yuanbaoTimeview_bg.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
			}
		});
	}
	
	/**
	 * 显示物品说明的弹框
	 * */
	public void add_yuanbaoTimeview(final String title_str, final String text_str){
		// Built lazily on first use, so yuanbaoTimeviewParent stays null until then.
		if(yuanbaoTimeviewParent == null){
			init_yuanbaoTimeview();
		}
		yuanbaoTimeName.setText(title_str);
		yuanbaoTimeName.setMiaoBianText(title_str);
		
		// CENTER replaces the RIGHT|CENTER_VERTICAL set at init, and the text is parsed as HTML so
		// its font colour tags render.
		yuanbaoTimeLimit.setGravity(Gravity.CENTER);
		yuanbaoTimeLimit.setText(Html.fromHtml(text_str));
		
		if((yuanbaoTimeviewParent.indexOfChild(ScrollView_Text) != -1)){
			yuanbaoTimeviewParent.removeView(ScrollView_Text);
		}
		if(yuanbaoTimeviewParent.indexOfChild(yuanbaoTimeLimit) == -1){
			yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);
		}
		// Added last, so it is drawn above every other child of this view.
		if(indexOfChild(yuanbaoTimeviewParent) == -1){
			addView(yuanbaoTimeviewParent);
		}
	}
	
	/**
	 * 移除物品说明的弹框，移除成功时返回 true
	 * */
	public boolean remove_yuanbaoTimeview(){
		// Returns false when the popup was never built or is already off screen.
		if((yuanbaoTimeviewParent != null) && (this.indexOfChild(yuanbaoTimeviewParent) != -1)){
			removeView(yuanbaoTimeviewParent);
			return true;
		}
		return false;
	}
	
	/**
	 * Maps a goods id to a display name and an HTML description and shows them in the popup; an
	 * unlisted id leaves both null, so no popup appears.
	 */
	public void add_GoodsHint(long id){
		String name = null;
		String text_str = null;

		if(id == 9301){
			name = "鲜花";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>增加</font>1点魅力";
		}else if(id == 9302){
			name = "鸡蛋";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>减少</font>1点魅力";
		}else if(id == 9304){
			name = "香吻";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>增加</font>2点魅力";
		}else if(id == 9312){
			name = "手雷";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>减少</font>111点魅力";
		}else if(id == 9310){
			name = "砖头";
			try {
				String now_MeiLi_bb = GiftDataCommon.mGiftMemberMap.get(id).now_MeiLi_bb;
			} catch (Exception e) {
				e.printStackTrace();
			}
			text_str = "<font color = #48f54e>减少</font>10点魅力";
		}else if(id == 101){
			name = "1元话费券";
			text_str = "5张1元话费券自动合成1张5元话费卡";
		}else if(id == 102){
			name = "5元话费卡";
			text_str = "可向手机号充值5元话费，24小时内到账";
		}else if(id == 103){
			name = "10元话费卡";
			text_str = "可向手机号充值10元话费，24小时内到账";
		}else if(id == 104){
			name = "20元话费卡";
			text_str = "可向手机号充值20元话费，24小时内到账";
		}else if(id == 105){
			name = "50元话费卡";
			text_str = "可向手机号充值50元话费，24小时内到账";
		}else if(id == 106){
			name = "100元话费卡";
			text_str = "可向手机号充值100元话费，24小时内到账";
		}else if(id == 10001){
			name = "酷豆";
			text_str = "用于进行酷豆场游戏和报名比赛门票";
		}else if(id == 8001){
			name = "元宝";
			text_str = "可以通过“元宝兑换”兑换会员，话费和实物";
		}else if(id == 8002){
			name = "白银卡";
			text_str = "用于参加比赛的门票";
		}else if(id == 9707){ //改昵称
			name = "改昵称";
			text_str = "用于修改您在游戏中的昵称";
		}
		
		if((name != null) && (text_str != null)){
			add_yuanbaoTimeview(name, text_str);
		}
	}
	
	/**
	 * 显示礼物显示的界面
	 * */
	public void setGoods_show(){
		// Reads SignItem_Sign and SignDataItem_show, so it relies on the claim path through
		// deal_GetOk. The content panel is taken off screen while the goods display is shown.
		if(mSignGoodsShow == null){
			mSignGoodsShow = new SignGoodsShow(getContext(), this, mImageAdaptive);
		}
		mSignGoodsShow.setGoods(SignDataItem_show, SignItem_Sign.Goods_bmp, "daszslfn");
		if(indexOfChild(mSignGoodsShow) == -1){
			addView(mSignGoodsShow);
		}
		if(indexOfChild(contentSprite) != -1){
			removeView(contentSprite);
		}
	}
	
	/**
	 * 移除礼物显示界面及相关　
	 * */
	public void deal_removeGoods_show(){
		// RemoveView already disposes the goods view. The panel is put back at index 1, just above
		// BgSprite, which restores its place below SignAnima.
		RemoveView();
		if(mSignGoodsShow != null){
			if(indexOfChild(mSignGoodsShow) != -1){
				removeView(mSignGoodsShow);
			}
			mSignGoodsShow.recycle();
			mSignGoodsShow = null;
		}
		if(contentSprite != null){
			if(indexOfChild(contentSprite) == -1){
				addView(contentSprite, 1);
			}
		}
	}
	
	/**
	 * 增加显示动画
	 * */
	public void setAddAnima(boolean anima_mark){
		// Re-adds the panel at index 1 and closes any popup. The fade and scale run only when
		// anima_mark is true.
		if(indexOfChild(contentSprite) == -1){
			addView(contentSprite, 1);
		}
		remove_yuanbaoTimeview();
		BgSprite.clearAnimation();
		BgSprite.setAnimation(null);
		contentSprite.clearAnimation();
		contentSprite.setAnimation(null);
		AlphaAnimation AlphaAnima = new AlphaAnimation(0.0f, 1.0f);
		AlphaAnima.setFillEnabled(true);
		AlphaAnima.setFillAfter(true);//停顿在#alpha
		AlphaAnima.setFillBefore(true);
		AlphaAnima.setDuration(350);
		// Grows the panel from half size about its centre with an overshoot, over the same 350 ms
		// as the backdrop fade.
		ScaleAnimation ScaleAnima = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		ScaleAnima.setFillEnabled(true);
		ScaleAnima.setFillAfter(true);
		ScaleAnima.setFillBefore(true);
		ScaleAnima.setDuration(350);
		ScaleAnima.setInterpolator(new OvershootInterpolator());
		if(anima_mark){
			BgSprite.startAnimation(AlphaAnima);
			contentSprite.startAnimation(ScaleAnima);
		}
	}
	
	/**
	 * 删除该View的所有操作
	 * */
	public void RemoveView(){
		// Cancels the pending goods display, disposes the goods view, and then asks the activity
		// to take this view away.
		try {
			if(SignItem_Sign != null){
				SignItem_Sign.removeCallbacks(mRunnable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if(mSignGoodsShow != null){
				if(indexOfChild(mSignGoodsShow) != -1){
					removeView(mSignGoodsShow);
				}
				mSignGoodsShow.recycle();
				mSignGoodsShow = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(myStartHallActivity != null){
			myStartHallActivity.removeSignView(true);
		}
	}
	
	/**
	 * 删除所有的位图 　　所有变量设为null
	 * */
	public void recycle() {
		// RemoveView must run before the activity reference is cleared, or it would skip the
		// removal. After this call, methods that use the activity, the context or these bitmaps
		// can no longer be called.
		RemoveView();
		
		myStartHallActivity = null;
		myContext = null;
		RelativeBg = null;
		mImageAdaptive = null;
		
		if(mSignGoodsShow != null){
			mSignGoodsShow.recycle();
			mSignGoodsShow = null;
		}
		
		// Each field takes the return value of ImageAdaptive.Recycle; the button bitmaps read from
		// the activity are not recycled here.
		content_bg = ImageAdaptive.Recycle(content_bg); 
		yuanbaoTimeLine_Bmp = ImageAdaptive.Recycle(yuanbaoTimeLine_Bmp); 
		yuanbaoTimeview_bg_bmp = ImageAdaptive.Recycle(yuanbaoTimeview_bg_bmp); 
		yuanbaoTimeview_bg_dr = null;
		recieve_mark_bmp = ImageAdaptive.Recycle(recieve_mark_bmp);
		
		Small_bg_wait_bmp = ImageAdaptive.Recycle(Small_bg_wait_bmp);
		Small_bg_able_bmp = ImageAdaptive.Recycle(Small_bg_able_bmp);
		Small_bg_sign_bmp = ImageAdaptive.Recycle(Small_bg_sign_bmp);
		Small_NumBg_wait_bmp = ImageAdaptive.Recycle(Small_NumBg_wait_bmp);
		Small_NumBg_able_bmp = ImageAdaptive.Recycle(Small_NumBg_able_bmp);
		Small_NumBg_sign_bmp = ImageAdaptive.Recycle(Small_NumBg_sign_bmp);
		
		Big_bg_wait_bmp = ImageAdaptive.Recycle(Big_bg_wait_bmp);
		Big_bg_able_bmp = ImageAdaptive.Recycle(Big_bg_able_bmp);
		Big_bg_sign_bmp = ImageAdaptive.Recycle(Big_bg_sign_bmp);
		Big_NumBg_wait_bmp = ImageAdaptive.Recycle(Big_NumBg_wait_bmp);
		Big_NumBg_able_bmp = ImageAdaptive.Recycle(Big_NumBg_able_bmp);
		Big_NumBg_sign_bmp = ImageAdaptive.Recycle(Big_NumBg_sign_bmp);
		// The digit return values are ignored and the whole array is dropped instead.
		if(Num_bmp != null){
			for (int i=0; i<Num_bmp.length; i++) {
				ImageAdaptive.Recycle(Num_bmp[i]);
			}
			Num_bmp = null;
		}
	}
	
}
