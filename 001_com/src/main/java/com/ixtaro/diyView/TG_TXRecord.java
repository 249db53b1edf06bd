/*
 * Builds a full-screen panel that draws a header, a title and a content background, offers a back
 * button and hosts a TG_TXR_ListView of records. The constructor copies shared objects from
 * TG_Control and runs initBitmap before initView, because the list view reads item_bg from this
 * panel while it is being built. The owner shows the panel with addView and feeds rows through
 * setData. Releasing the back button calls RemoveView, which hands removal to TG_Control, and
 * recycle frees only the bitmaps this panel loaded itself.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.ixtaro.ui.StartHallActivity;

import java.util.ArrayList;

public class TG_TXRecord extends TG_Back_InterFace
{
	StartHallActivity myStartHallActivity;
	ImageAdaptive mImageAdaptive;
	public Context myContext;
    RelativeLayout ParentView;
    PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	Drawable DrawableBg;
	Bitmap titleBmp,TopBmp; 
	public Drawable item_bg;
	Bitmap back_bmp1,back_bmp2;
	Bitmap contentBgBmp;
	Sprite back_button;
	BgSprite mBgSprite;

	TG_TXR_ListView mListView;
	public ArrayList<TXR_Data.TXR_ItemData> CashList=new ArrayList<TXR_Data.TXR_ItemData>();
	
    Matrix mMatrixScale=new Matrix();
    
	public int TG_TXR_ListView_height_max=(int)(355*ImageAdaptive.Heightff);
    
    TG_Control mTG_Control;
    public TG_TXRecord(TG_Control mTG_Control_)
	{
    	super(mTG_Control_.myStartHallActivity);
    	
    	mTG_Control=mTG_Control_;
		myStartHallActivity=mTG_Control_.myStartHallActivity;
		myContext=mTG_Control_.myStartHallActivity;
    	mImageAdaptive=mTG_Control_.mImageAdaptive;
    	ParentView=mTG_Control_.ParentView;
        // Replaces the matrix from the field initializer with the scale from ImageAdaptive, which
        // BgSprite applies so it can draw in design coordinates.
        mMatrixScale=ImageAdaptive.mMatrixScale;
        
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        
		initBitmap();
    	initView();
	}
    
    public void initBitmap()
	{
		titleBmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_tx_title.png");
		DrawableBg=myStartHallActivity.DrawableBg;
		// The header bitmap is kept on TG_Control, so it is loaded only when TG_Control has none
		// yet and is reused after that.
		if(mTG_Control.top_bg==null)
		{
			mTG_Control.top_bg=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_top_bg.png");
		}
		TopBmp=mTG_Control.top_bg;
		
		contentBgBmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_tx_bg.png");
		
		mTG_Control.setBackBmp();
		back_bmp1=mTG_Control.back_bmp1;
		back_bmp2=mTG_Control.back_bmp2;
		
		mTG_Control.set_item_bg();
		item_bg=mTG_Control.item_bg;
	}
    public void initView() 
	{
		this.setFocusable(true);
    	this.setFocusableInTouchMode(true);
    	
		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
        Params_this.leftMargin=0;
        Params_this.topMargin=0;
        this.setLayoutParams(Params_this);
        this.setBackgroundDrawable(DrawableBg);
        // An empty click listener makes the panel clickable, so taps land here instead of on the
        // views underneath.
        this.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{			
			}
		});
        
       
        mBgSprite=new BgSprite(myContext);
        mBgSprite.setLayout(2, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
        this.addView(mBgSprite);
		mBgSprite.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{	
			}
		});
		
		
		back_button=new Sprite(myContext);
		back_button.setLayout(2, 40*ImageAdaptive.Widthff, 0,86*ImageAdaptive.Widthff,70*ImageAdaptive.Heightff);
		back_button.setPadding((int)(8*ImageAdaptive.Widthff),0,(int)(8*ImageAdaptive.Widthff),0);
		back_button.setImageBitmap(back_bmp1);
		this.addView(back_button);
		// Tracks one press: down shows the pressed bitmap, and moving outside the button or a
		// cancel clears the press. A release closes the panel only if the press was never cleared.
		back_button.setOnTouchListener(new OnTouchListener()
		{
			boolean onTouch_decide=false;
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					back_button.setImageBitmap(back_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					back_button.setImageBitmap(back_bmp1);
					if(onTouch_decide)
					{
						RemoveView();
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// Once the finger leaves the bounds, onTouch_decide stays false for the rest
					// of the gesture, so a later release restores the image without closing.
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) 
					{
						onTouch_decide=false;
						back_button.setImageBitmap(back_bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					back_button.setImageBitmap(back_bmp1);
					return false;
				}
				return true;
			}
		});	
				
	    mListView=new TG_TXR_ListView(this);
	    // The initial WRAP_CONTENT height is replaced by setData with a height computed from the
	    // row count.
	    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)(883*ImageAdaptive.Widthff), LayoutParams.WRAP_CONTENT, 
						(int)(125*ImageAdaptive.Widthff), (int)(206*ImageAdaptive.Heightff));
	     mListView.setLayoutParams(params);
	     this.addView(mListView);
	   
	}
    
    public void setData(ArrayList<TXR_Data.TXR_ItemData> CashList_)
	{		
    	CashList=CashList_;
		if(mListView!=null)
		{
			mListView.setData(CashList_);
		}
	}
    
    /**
     * The indexOfChild check makes repeated calls harmless, so the panel is added to ParentView at
     * most once.
     */
    public void addView() 
	{
		if(ParentView!=null&&ParentView.indexOfChild(this)==-1)
		{
			ParentView.addView(this);
		}
	}

	@Override
	public void RemoveView() 
	{
		mTG_Control.remove_TG_TXRecord();
	}
	
	public void recycle()
	{
		// TopBmp and the back bitmaps come from TG_Control and are not recycled here; only the two
		// bitmaps this panel loaded are freed.
		titleBmp=ImageAdaptive.Recycle(titleBmp);
		contentBgBmp=ImageAdaptive.Recycle(contentBgBmp);
		
		myStartHallActivity=null;
		myContext=null;
    	mImageAdaptive=null;
    	ParentView=null;
		mTG_Control=null;
	}
	class BgSprite extends Sprite
	{
		Rect bounds=new Rect();
		public BgSprite(Context context)
		{
			super(context);
			bounds.set(0,0,ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		}
		@Override
		protected void onDraw(Canvas mCanvas)
        {
			super.onDraw(mCanvas);
			
			// Draws in design pixels through the scale matrix: header at (0,0), title at (489,11),
			// content background at (47,74). Save and restore keep the matrix and filter from
			// affecting later drawing.
			mCanvas.save();
			mCanvas.concat(mMatrixScale);
			mCanvas.setDrawFilter(mPaintFlagsDrawFilter);
			
			if(TopBmp!=null)mCanvas.drawBitmap(TopBmp, 0, 0, null);
			
			if(titleBmp!=null)mCanvas.drawBitmap(titleBmp, 489,11, null);
			
			if(contentBgBmp!=null)mCanvas.drawBitmap(contentBgBmp, 47,74, null);
			
			mCanvas.restore();
        }
	}
}
