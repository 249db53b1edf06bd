/*
 * Builds a full-screen reward popup layer with a rotating light, a hint image, the goods picture
 * on its background, a count label, a ten-frame needle sweep and a confirm button. The constructor
 * takes the button and hint bitmaps from the sign view's activity and loads the rest from assets.
 * It then creates child sprites whose design-pixel positions are scaled by the screen factors.
 * Each setGoods call fills in the picture and count and starts both animations. Releasing the
 * confirm button asks the sign view to remove the popup, and recycle drops references and frees
 * the bitmaps this class loaded.
 */
package com.ixtaro.diyView;

import TorvaLix.animation.NoInterpolator;
import TorvaLix.animation.NotingAnimation;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.Sprite_Draw;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.ixtaro.ui.StartHallActivity;
import com.brinoto.others.myLog;

public class SignGoodsShow extends Layer 
{
	public SignGoodsShow(Context context,SignView temp_mSignView,ImageAdaptive mImageAdaptive_yuan) 
	{
		super(context);
		myContext=context;
		mSignView=temp_mSignView;
		mImageAdaptive=mImageAdaptive_yuan;
		
		// Must be set before initBitmap, which reads the confirm-button and hint bitmaps from this
		// activity instead of loading them itself.
		mStartHallActivity=mSignView.myStartHallActivity;
		
		// Bitmaps come first because initView hands them straight to the sprites it creates.
		initBitmap();
		
		initView();
	}
	
	public void initBitmap()
	{
		SureSpr_bmp1=mStartHallActivity.Sign_SureSpr_bmp1;
		SureSpr_bmp2=mStartHallActivity.Sign_SureSpr_bmp2;
		hint_bmp=mStartHallActivity.Sign_top_text_bmp;
		
		goods_text_bg=mImageAdaptive.getDrawableFromAssetsDirectory("pic_ddz/goods_show/goods_text_bg.png");
		LightSpr_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/goods_show/light.png");
		GoodsBgSpr_bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/goods_show/goods_bg.png");
		
		// The needle asset is a horizontal strip cut into frames 177 wide and 395 high. Frame i
		// starts at x = i*177, so frame 3 spans x 531 to 708, and the ten-slot array sets the
		// frame count.
		Bitmap bmp_temp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/goods_show/zhen.png");
		for(int i=0;i<Zhen_bmp.length;i++)
		{
			Zhen_bmp[i]=mImageAdaptive.CutBmp(bmp_temp, i*177, 0, 177, 395);
		}
		// Only the cut frames are kept, so the strip is recycled once the loop ends.
		bmp_temp.recycle();
	}
	
	public void initView()
	{
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		
		// The layer spans the whole target screen so it covers whatever lies beneath it.
		RelativeLayout.LayoutParams Params_this=new RelativeLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		this.setLayoutParams(Params_this);
		// Attaching a click listener makes the layer clickable, so taps that miss the button are
		// consumed here instead of reaching views underneath; the handler itself only logs.
		this.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v) {
				myLog.i("zddz_001", "--SignGoodsShow--initView--this.setOnClickListener-->>");
			}
		});
		
		//光线
		LightSpr=new Sprite(myContext);
		LightSpr.setLayout(2, 341*ImageAdaptive.Widthff, 36*ImageAdaptive.Heightff, 462*ImageAdaptive.Widthff, 462*ImageAdaptive.Heightff);
		LightSpr.setImageBitmap(LightSpr_bmp);
		this.addView(LightSpr);
		
		//注释文字
		NumTextSpr=new TextSprite(myContext);
		NumTextSpr.setLayout(2, 477*ImageAdaptive.Widthff, 347*ImageAdaptive.Heightff, 187*ImageAdaptive.Widthff, 45*ImageAdaptive.Heightff);
		NumTextSpr.setBackgroundDrawable(goods_text_bg);
		NumTextSpr.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
		// Unit 0 is raw pixels, so the 28 design-pixel size is scaled by the height factor by
		// hand, giving 14 px when Heightff is 0.5.
		NumTextSpr.setTextSize(0, (int)(28*ImageAdaptive.Heightff));
		NumTextSpr.setPadding(0, 0, 0, 0);
		NumTextSpr.setGravity(Gravity.CENTER);
		NumTextSpr.setText("");
		this.addView(NumTextSpr);
		
		//提示
		hintSpr=new Sprite(myContext);
		hintSpr.setLayout(2, 459*ImageAdaptive.Widthff, 113*ImageAdaptive.Heightff, 230*ImageAdaptive.Widthff, 46*ImageAdaptive.Heightff);
		hintSpr.setImageBitmap(hint_bmp);
		this.addView(hintSpr);
		
		
		//背景图
		GoodsBgSpr=new Sprite(myContext);
		GoodsBgSpr.setLayout(2, 491*ImageAdaptive.Widthff, 193*ImageAdaptive.Heightff, 157*ImageAdaptive.Widthff, 150*ImageAdaptive.Heightff);
		GoodsBgSpr.setImageBitmap(GoodsBgSpr_bmp);
		this.addView(GoodsBgSpr);
		
		//物品
		GoodsSpr=new Sprite(myContext);
		// Starts hidden at a placeholder rectangle. setGoods moves it to its final box and shows
		// it when a data item is given.
		GoodsSpr.setLayout(2, 459*ImageAdaptive.Widthff, 113*ImageAdaptive.Heightff, 157*ImageAdaptive.Widthff, 150*ImageAdaptive.Heightff);
		GoodsSpr.setVisibility(View.INVISIBLE);
		this.addView(GoodsSpr);
		
		
		//针
		ZhenSpr=new Sprite_Draw(myContext);
		// Children are drawn in the order added, so the needle sits above the goods picture and
		// only the confirm button is on top of it.
		ZhenSpr.setLayout(2, 478*ImageAdaptive.Widthff, 46*ImageAdaptive.Heightff, 177*ImageAdaptive.Widthff, 395*ImageAdaptive.Heightff);
		ZhenSpr.setMatrix(ImageAdaptive.mMatrixScale);
		this.addView(ZhenSpr);
		
		//确定按钮
		SureSpr=new Sprite(myContext);
		SureSpr.setLayout(2, 468*ImageAdaptive.Widthff, 412*ImageAdaptive.Heightff, 213*ImageAdaptive.Widthff, 79*ImageAdaptive.Heightff);
		SureSpr.setImageBitmap(SureSpr_bmp1);
		this.addView(SureSpr);
		SureSpr.setOnTouchListener(new View.OnTouchListener()
		{	
			// True from a press until the finger leaves the button or the gesture is cancelled; a
			// release counts as a confirm only while it is true.
			boolean onTouch_decide=false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float xx=event.getX(),yy=event.getY();
				
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					SureSpr.setImageBitmap(SureSpr_bmp2);
				}
				else if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					// Dragging outside the button's bounds restores the normal image and drops the
					// press, so a later release does nothing.
					if(!(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight()))
					{
						onTouch_decide=false;
						SureSpr.setImageBitmap(SureSpr_bmp1);
						return false;
					}
				}
				else if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					SureSpr.setImageBitmap(SureSpr_bmp1);
					return false;
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					// Only a release that follows an uninterrupted press closes the popup through
					// the sign view.
					if(onTouch_decide)
					{
						SureSpr.setImageBitmap(SureSpr_bmp1);
						
						mSignView.deal_removeGoods_show();
					}
				}
				
				return true;
			}
		});
		
	}
	
	public void setGoods(SignDataItem mSignDataItem,Bitmap mBitmap,String Num_str)
	{
		
		GoodsSpr_bmp=mBitmap;
		GoodsSpr.setImageBitmap(GoodsSpr_bmp);
		
		// Without a data item the picture is still set and placed in the default box, but the
		// count label is hidden and the picture's visibility is left as it was.
		if(mSignDataItem==null)
		{
			GoodsSpr.setLayout(2, 502*ImageAdaptive.Widthff, 214*ImageAdaptive.Heightff, 136*ImageAdaptive.Widthff, 107*ImageAdaptive.Heightff);
			NumTextSpr.setVisibility(View.INVISIBLE);
		}
		else
		{
			String str;
			
			// The suffix depends on the item type: types 9301 to 9313 get one unit, 10001 and 8001
			// show the bare number, and every other type gets the other unit; Html.fromHtml
			// applies the font colours.
			if(mSignDataItem.getType()>=9301&&mSignDataItem.getType()<=9313)
			{
				str="<font color = #fff66e>"+mSignDataItem.getNum()+"</font>"+"<font color = #fff9b1a> 个</font>";
			}
			else if(mSignDataItem.getType()==10001||mSignDataItem.getType()==8001)
			{
				str="<font color = #fff66e>"+mSignDataItem.getNum()+"";
			}
			else
			{
				str="<font color = #fff66e>"+mSignDataItem.getNum()+"</font>"+"<font color = #fff9b1a> 张</font>";
			}
			 
			NumTextSpr.setText(Html.fromHtml(str));
			GoodsSpr.setVisibility(View.VISIBLE);
			
			// Type 10001 gets a 123 by 123 square box, and all other types get 136 by 107.
			if(mSignDataItem.getType()==10001)//10001的尺寸不同
			{
				GoodsSpr.setLayout(2, 509*ImageAdaptive.Widthff, 206*ImageAdaptive.Heightff, 123*ImageAdaptive.Widthff, 123*ImageAdaptive.Heightff);
			}
			else
			{
				GoodsSpr.setLayout(2, 502*ImageAdaptive.Widthff, 214*ImageAdaptive.Heightff, 136*ImageAdaptive.Widthff, 107*ImageAdaptive.Heightff);
			}
		}
		
		
		//光线旋转动画
		RotateAnimation RotateAnima = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	    RotateAnima.setFillEnabled(false);//是否使用fillAfter
	    RotateAnima.setFillAfter(false);//控件动画结束时是否保持动画最后的状态
	    RotateAnima.setDuration(1200);//设置动画持续时间
	    RotateAnima.setRepeatMode(Animation.RESTART);
	    RotateAnima.setRepeatCount(Animation.INFINITE);
	    RotateAnima.setInterpolator(new NoInterpolator());
	    // Each setGoods call installs a fresh rotation on the light, replacing the previous one.
	    // It turns a full circle about the centre every 1200 ms and restarts without end until
	    // recycle clears it.
	    LightSpr.setAnimation(RotateAnima);
	    
	    //针的动画
	    final NotingAnimation mNotingAnima=new NotingAnimation();
	    mNotingAnima.setInterpolator(new NoInterpolator());
	    mNotingAnima.setDuration(1100);
	    mNotingAnima.setInterpolatedTimeListener(new NotingAnimation.InterpolatedTimeListener()
		{
			@Override
			public void interpolatedTime(float interpolatedTime) 
			{
				// Progress is split into tenths to pick a frame, so 0.35 gives index 3 and 1.0
				// gives 10, which ends the sequence.
				int index_temp=(int)(interpolatedTime/0.1f);
				if(index_temp<0)
				{
					index_temp=0;
				}
				
				// Index 10 is past the last frame, so the listener detaches itself and the
				// animation is removed, leaving the last added frame on screen.
				if(index_temp>=10)
				{
					mNotingAnima.setInterpolatedTimeListener(null);
					ZhenSpr.clearAnimation();
					ZhenSpr.setAnimation(null);
				}
				else
				{
					ZhenSpr.addBitmap(Zhen_bmp[index_temp]);
					ZhenSpr.invalidate();
				}
			}
		});
	    
	    // Frame 0 is shown before the animation starts so the needle is visible from the first
	    // draw. Calling setGoods after recycle fails here because the frame array is then null.
	    ZhenSpr.addBitmap(Zhen_bmp[0]);
	    ZhenSpr.startAnimation(mNotingAnima);
	    ZhenSpr.invalidate();
	}
	
	public void recycle()
	{
		// The confirm-button and hint bitmaps come from the activity and are not recycled here;
		// only the references to them remain.
		mSignView=null;
		mImageAdaptive=null;
		myContext=null;
		
		// Each animation is cleared in its own try, so a failure on one does not stop the other or
		// the bitmap release below.
		try {
			LightSpr.clearAnimation();
			LightSpr.setAnimation(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			ZhenSpr.clearAnimation();
			ZhenSpr.setAnimation(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LightSpr_bmp=ImageAdaptive.Recycle(LightSpr_bmp);
		goods_text_bg=ImageAdaptive.Recycle(goods_text_bg);
		
		GoodsBgSpr_bmp=ImageAdaptive.Recycle(GoodsBgSpr_bmp);
		
		if(Zhen_bmp!=null)
		{
			for(int i=0;i<Zhen_bmp.length;i++)
			{
				ImageAdaptive.Recycle(Zhen_bmp[i]);
			}
			Zhen_bmp=null;
		}
	}
	
	SignView mSignView;
	ImageAdaptive mImageAdaptive;
	Context myContext;
	
	StartHallActivity mStartHallActivity;
	
	Sprite LightSpr;//光线
	Bitmap LightSpr_bmp;
	
	TextSprite NumTextSpr;//注释文本
	Drawable goods_text_bg;
	
	Bitmap SureSpr_bmp1,SureSpr_bmp2;//“获取”图片
	Sprite SureSpr;//“获取”图标
	
	Sprite hintSpr;//“恭喜你获得XX”图标
	Bitmap hint_bmp;
	
	Sprite GoodsSpr;//物品图标
	Bitmap GoodsSpr_bmp;
	
	Sprite GoodsBgSpr;//物品背景图标
	Bitmap GoodsBgSpr_bmp;
	
	Sprite_Draw ZhenSpr;//抽奖针特效
	/**
	 * Allocated by the field initializer, which runs before the constructor body, so initBitmap
	 * can fill all ten slots.
	 */
	Bitmap[] Zhen_bmp=new Bitmap[10];
}
