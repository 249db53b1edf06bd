/*
 * A full-screen promotion-record panel that shows a searchable list of promoted accounts, plus
 * labels for reward money and promoted-people count. It is built from a TG_Control and borrows
 * that controller's activity, image adapter, parent layout and shared bitmaps (top_bg, back button
 * images, item_bg). The constructor runs initBitmap and then initView, because the views use those
 * bitmaps. setData stores the record set and fills the list and labels, and deal_search filters
 * that stored set. The back button hands removal back to the controller, and BgSprite paints the
 * fixed background art.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.ixtaro.ui.StartHallActivity;
import com.prirazo.cmd_xx.UserInformation;

import java.util.ArrayList;

public class TG_TGRecord extends TG_Back_InterFace {
	
	TG_Control mTG_Control;

	public Context myContext;
	StartHallActivity myStartHallActivity;

	ImageAdaptive mImageAdaptive;

	//搜索
	WMEditSp AccountEdit;
	TextSprite RewardTextSpr,PeopleTextSpr;
	
	Bitmap titleBmp,contentBgBmp;
	Drawable DrawableBg;

	Bitmap look_bmp1,look_bmp2;
	Sprite look_button;

	
	//真实内容↓
	TG_TGR_ListView mListView;
	
	/**
	 * 291 design units scaled to the screen; for example, with Heightff 1.5 this is 436 pixels.
	 */
	public int TG_TXR_ListView_height_max = (int) (291*ImageAdaptive.Heightff);
	
	
	
	public Drawable item_bg;

	
	RelativeLayout ParentView;

	TGR_Data TG_Infor_here;

	
	public TG_TGRecord(TG_Control mTG_Control_) {
		// The hall activity is both the superclass argument and the Context for every child
		// sprite.
		super(mTG_Control_.myStartHallActivity);
		mTG_Control = mTG_Control_;
		myStartHallActivity = mTG_Control_.myStartHallActivity;
		myContext = mTG_Control_.myStartHallActivity;
		mImageAdaptive = mTG_Control_.mImageAdaptive;

		ParentView = mTG_Control_.ParentView;

		// This replaces the field initializer's new Matrix, because field initializers run before
		// the constructor body, so BgSprite draws with the shared scale matrix.
		mMatrixScale = ImageAdaptive.mMatrixScale;
		// This filter adds anti-aliasing and bitmap filtering to BgSprite's scaled drawing.
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		initBitmap();
		initView();
	}

	Bitmap TopBmp;
	Bitmap back_bmp1,back_bmp2;
	Sprite back_button;
	public void initBitmap() {

		titleBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_r_title.png");
		
		DrawableBg = myStartHallActivity.DrawableBg;
		// The top background is loaded once and cached on the controller, so later panels reuse it
		// instead of decoding it again.
		if(mTG_Control.top_bg==null){ mTG_Control.top_bg = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_top_bg.png"); }
		TopBmp = mTG_Control.top_bg;
		contentBgBmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_record_bg.png");
		
		// The controller prepares the back images and item background first, so the fields copied
		// here are filled.
		mTG_Control.setBackBmp();
		back_bmp1 = mTG_Control.back_bmp1;
		back_bmp2 = mTG_Control.back_bmp2;
		
		mTG_Control.set_item_bg();
		item_bg = mTG_Control.item_bg;
		
		
		Bitmap back_BmpAll = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/start_tg_record_look.png");
		// The 300x68 sheet is split into two 150x68 halves: the left half is the normal button and
		// the right half is the pressed image shown on ACTION_DOWN.
		look_bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 150, 68);
		look_bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 150, 0, 150, 68);
		back_BmpAll.recycle();
	}

	
	public void initView() {

		this.setFocusable(true);
		this.setFocusableInTouchMode(true);

		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		Params_this.leftMargin = 0;
		Params_this.topMargin = 0;
		this.setLayoutParams(Params_this);
		
		// The empty click listener makes the panel itself consume clicks that no child handles.
		this.setBackgroundDrawable(DrawableBg);
		this.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}
		});
		
		//背景
		mBgSprite = new BgSprite(myContext);
		mBgSprite.setLayout(2, (float) 0, (float) 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		this.addView(mBgSprite);
		
		//在背景上加一个吃触屏幕的，防止镂空导致的穿透点论
		mBgSprite.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}
		});
		
		//返回
		back_button = new Sprite(myContext);
		// Positions are in design units multiplied by the width and height factors, so the layout
		// matches the design on any screen.
		back_button.setLayout(2,40*ImageAdaptive.Widthff, 0,
				86*ImageAdaptive.Widthff, 70*ImageAdaptive.Heightff);
		back_button.setPadding((int)(8*ImageAdaptive.Widthff),0,(int)(8*ImageAdaptive.Widthff),0);
		back_button.setImageBitmap(back_bmp1);
		this.addView(back_button);
		back_button.setOnTouchListener(new View.OnTouchListener() {

			// This flag is true from ACTION_DOWN until the finger leaves the button or the gesture
			// is cancelled. RemoveView runs only on ACTION_UP while it is still true, so dragging
			// off the button and releasing does nothing.
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean LegalTouch = true;
				boolean OutViewTouch = false;

				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					back_button.setImageBitmap(back_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					back_button.setImageBitmap(back_bmp1);
					if(onTouch_decide){
						RemoveView();
					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					// A move to x = -5 fails this bounds test, clears the press and restores the
					// normal image. The handler then returns false.
					if ((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0)
							&& (yy <= v.getHeight()))// xx,yy在范围内
					{
						OutViewTouch = false;
					} else {
						OutViewTouch = true;
						onTouch_decide = false;
						back_button.setImageBitmap(back_bmp1);
					}
				} else if(event.getAction()==MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					back_button.setImageBitmap(back_bmp1);
					return false;
				}

				return LegalTouch & (!OutViewTouch);
			}
		});
		
		
		//搜索
		look_button = new Sprite(myContext);
		look_button.setLayout(2,455*ImageAdaptive.Widthff, 143*ImageAdaptive.Heightff,
				150*ImageAdaptive.Widthff, 68*ImageAdaptive.Heightff);
		look_button.setPadding((int)(8*ImageAdaptive.Widthff),0,(int)(8*ImageAdaptive.Widthff),0);
		look_button.setImageBitmap(look_bmp1);
		this.addView(look_button);
		look_button.setOnTouchListener(new View.OnTouchListener() {

			// This uses the same press-tracking rule as the back button, but a valid release runs
			// deal_search.
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean LegalTouch = true;
				boolean OutViewTouch = false;

				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					look_button.setImageBitmap(look_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					look_button.setImageBitmap(look_bmp1);
					if(onTouch_decide){
						deal_search();
					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					if ((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0)
							&& (yy <= v.getHeight()))// xx,yy在范围内
					{
						OutViewTouch = false;
					} else {
						OutViewTouch = true;
						onTouch_decide = false;
						look_button.setImageBitmap(look_bmp1);
					}
				} else if(event.getAction()==MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
					look_button.setImageBitmap(look_bmp1);
					return false;
				}

				return LegalTouch & (!OutViewTouch);
			}
		});

		
		//输入帐号
		AccountEdit = new WMEditSp(myContext);
		AccountEdit.setLayout(2, 253*ImageAdaptive.Widthff, 159*ImageAdaptive.Heightff,
				197*ImageAdaptive.Widthff, 32*ImageAdaptive.Heightff);
		AccountEdit.setPadding(0, 0, 0, 0);
		AccountEdit.setSingleLine();
		AccountEdit.setTextSize(0,26*ImageAdaptive.Heightff);
		AccountEdit.setGravity(Gravity.CENTER);
		AccountEdit.setPadding((int)(5*ImageAdaptive.Widthff), 0, (int)(5*ImageAdaptive.Widthff), 0);
		AccountEdit.setHintTextColor(Color.argb(0xff, 96, 135, 207));
		addView(AccountEdit);
		AccountEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow(){
			@Override
			public void OnDeal() {
				// Tapping the field hands it, its hint and its current text to the activity's
				// setShow, so text is entered through the activity rather than typed in place.
				myStartHallActivity.setShow(AccountEdit, "请填被推广帐号", "", "", AccountEdit.getText().toString(), 1, 1, 1000, true);
			}});
		
		RewardTextSpr = new TextSprite(myContext);
		RewardTextSpr.setLayout(2, 919*ImageAdaptive.Widthff, 154*ImageAdaptive.Heightff,
				-2.0F, -2.0F);
		RewardTextSpr.setPadding(0, 0, 0, 0);
		RewardTextSpr.setSingleLine();
		RewardTextSpr.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		RewardTextSpr.setTextSize(0,21*ImageAdaptive.Heightff);
		RewardTextSpr.setTextColor(Color.argb(0xff, 131, 7, 22));
		RewardTextSpr.setText(UserInformation.Nick);
		addView(RewardTextSpr);
		// The nickname set above is overwritten at once, and 99999 stays only until setData writes
		// the real prize amount.
		RewardTextSpr.setText(99999+"人");
		
		PeopleTextSpr = new TextSprite(myContext);
		PeopleTextSpr.setLayout(2, 919*ImageAdaptive.Widthff, 180*ImageAdaptive.Heightff,
				-2.0F, -2.0F);
		PeopleTextSpr.setPadding(0, 0, 0, 0);
		PeopleTextSpr.setSingleLine();
		PeopleTextSpr.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		PeopleTextSpr.setTextSize(0,21*ImageAdaptive.Heightff);
		PeopleTextSpr.setTextColor(Color.argb(0xff, 131, 7, 22));
		PeopleTextSpr.setText(UserInformation.Nick);
		addView(PeopleTextSpr);
		PeopleTextSpr.setText(99999+"");
		
		
		//推广记录列表
		mListView = new TG_TGR_ListView(this);
		// The list is 883 design units wide, wraps its content in height, and sits at (125, 270)
		// in design units.
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
				(int)(883*ImageAdaptive.Widthff), AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int)(125*ImageAdaptive.Widthff),
				(int)(270*ImageAdaptive.Heightff));
		mListView.setLayoutParams(params);
		this.addView(mListView);
		
	}
	
	/**
	 * Both the typed account and the stored accounts are lowercased, so "Abc" matches "abc". A
	 * non-empty search reads TG_Infor_here, which is set by setData.
	 */
	public void deal_search(){
		if(mListView!=null){
			String account =   AccountEdit.getText().toString().toLowerCase();
			if(account!=null&&!account.equals("")){
				ArrayList<TGR_Data.TGR_ItemData> CashList = new ArrayList<TGR_Data.TGR_ItemData>();
				
				
				for(int i=0;i<TG_Infor_here.ExtendList.size();i++){
					// The loop stops at the first match, so the list shows at most one record even
					// if several share the account. If nothing matches, the list is left empty.
					if(TG_Infor_here.ExtendList.get(i).RegAccounts.toLowerCase().equals(account)){
						CashList.add(TG_Infor_here.ExtendList.get(i));
						mListView.setData(CashList);
						return;
					}
				}
				mListView.setData(CashList);
			}else{
				// An empty search box restores the full ExtendList.
				if(mListView!=null&&TG_Infor_here!=null){
					mListView.setData(TG_Infor_here.ExtendList);
				}
			}
		}
	}
	
	
	/**
	 * Each new data set clears the search text and shows the full list. The prize and count get
	 * the yuan and people suffixes.
	 */
	public void setData(TGR_Data mTG_Infor){
		this.TG_Infor_here = mTG_Infor;
		if(mListView!=null){
			mListView.setData(mTG_Infor.ExtendList);
		}
		AccountEdit.setText("");
		RewardTextSpr.setText(TG_Infor_here.PrizeMoney+"元");
		PeopleTextSpr.setText(TG_Infor_here.ExtendCount+"人");
	}
	
	/**
	 * Adding is skipped when the panel is already a child of ParentView, so repeated calls never
	 * attach it twice.
	 */
	public void addView(){
		if(ParentView!=null
				&&   ParentView.indexOfChild(this)==-1){
			ParentView.addView(this);
		}
	}
	
	@Override
	public void RemoveView(){
		mTG_Control.remove_TGRecord();
	}

	/**
	 * Only bitmaps this panel loaded itself are released here. The controller-supplied top, back
	 * and item images are not recycled here.
	 */
	public void recycle() {
		titleBmp = ImageAdaptive.Recycle(titleBmp);
		contentBgBmp = ImageAdaptive.Recycle(contentBgBmp);
		look_bmp1 = ImageAdaptive.Recycle(look_bmp1);
		look_bmp2 = ImageAdaptive.Recycle(look_bmp2);
		myStartHallActivity = null;
	}
	
	Matrix mMatrixScale = new Matrix();
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	BgSprite mBgSprite;
	
	/**
	 * A full-screen sprite that draws the background art in design coordinates, which the shared
	 * matrix maps to screen pixels.
	 */
	class BgSprite extends Sprite{
		
		Rect bounds = new Rect();
		public BgSprite(Context context) {
			super(context);
			bounds.set(0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		}
		
		protected void onDraw(Canvas canvas){
			super.onDraw(canvas);
			
			// save and restore keep the scale matrix and draw filter from affecting drawing after
			// this sprite.
			canvas.save(  ) ;   
	        canvas.concat(mMatrixScale) ; 
	        canvas.setDrawFilter(mPaintFlagsDrawFilter) ;
	        
	        
			// Drawing order matters: the top bar comes first, then the title at (450, 11), then
			// the content background at (47, 74) on top.
			if(TopBmp!=null){
				canvas.drawBitmap(TopBmp, 0, 0, null);
			}
			if(titleBmp!=null){
				canvas.drawBitmap(titleBmp, 450, 11, null);
			}
			if(contentBgBmp!=null){
				canvas.drawBitmap(contentBgBmp, 47, 74, null);
			}
			
			canvas.restore();
		}
	}
	
	
}
