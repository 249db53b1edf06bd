/*
 * One card in a row of exchange products: the constructor takes shared bitmaps from the activity,
 * sets a fixed scaled size, and stacks a picture, a name line, an info text and a price button.
 * The button is a YuanBaoItemNumSprite showing the product's yuanbao value as digit images; its
 * touch listener swaps to the pressed image on down, restores it on up, leave or cancel, and on a
 * completed tap passes this card's index to the activity's deal_Exchange_View. refresh re-reads
 * the per-index picture, so the activity can update a card after it is built.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtaro.az_shore.ExchangeProduct;
import com.ixtaro.ui.YuanBaoActivity;

public class YuanBaoItem extends TorvaLix_2{

	YuanBaoActivity mYuanBaoActivity;		
	
	Drawable yuanbao_item_bg;		
	Bitmap yuanbao_item_button1;		
	Bitmap yuanbao_item_button2;		
	Bitmap yuanbao_item_pic;	
	Bitmap[] yuanbao_item_num_bmp;
	
	ExchangeProduct mExchangeProduct;
	
	YuanBaoItemNumSprite button;
	TextSprite nameText;
	TextSprite inforText;
	Sprite pic;
	
	/**
	 * Position of this card in the activity's list, used to fetch its picture and to start its
	 * exchange.
	 */
	int index = -1;

	/**
	 * The activity's bitmaps must be loaded before this runs; yuanbao_item_num_bmp needs one image
	 * per digit 0 to 9, indexed by digit value.
	 */
	public YuanBaoItem(YuanBaoActivity mYuanBaoActivity_,int index_,ExchangeProduct mExchangeProduct_) {
		super(mYuanBaoActivity_);		
		Context context = mYuanBaoActivity_;	
		mYuanBaoActivity = mYuanBaoActivity_;
		index = index_;
		
		yuanbao_item_bg = mYuanBaoActivity_.yuanbao_item_bg;		
		yuanbao_item_button1 = mYuanBaoActivity_.yuanbao_item_button1;		
		yuanbao_item_button2 = mYuanBaoActivity_.yuanbao_item_button2;		
		yuanbao_item_pic = mYuanBaoActivity_.yuanbao_item_pic_idadault;	
		
		yuanbao_item_num_bmp = mYuanBaoActivity_.yuanbao_item_num_bmp;
		
		mExchangeProduct = mExchangeProduct_;
		
		// The card is 284 by 496 design units, scaled to the screen.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(284*ImageAdaptive.Widthff),(int)(496*ImageAdaptive.Heightff));
		
		if(index_ == 0)
		{
			params.leftMargin = (int)(26*ImageAdaptive.Widthff);
		}
		else {
			params.leftMargin = (int)(26*ImageAdaptive.Widthff);
		}
		setLayoutParams(params);		
		
		setBackgroundDrawable(yuanbao_item_bg);		
		pic = new Sprite(context);
		// Child layouts are in design units multiplied by the width and height factors, so the
		// card keeps its proportions on any screen.
		pic.setLayout(1,(int)(41*ImageAdaptive.Widthff),(int)(35*ImageAdaptive.Heightff),(int)(200*ImageAdaptive.Widthff),(int)(167*ImageAdaptive.Heightff));
		addView(pic);
		
		// Uses the activity's picture for this index when it has one, else the default
		// placeholder; refresh repeats the same choice.
		Bitmap mBitmap = mYuanBaoActivity_.getYuanBaoPic(index_);
		if(mBitmap != null)
		{
			pic.setImageBitmap(mBitmap);
		}
		else{
			pic.setImageBitmap(yuanbao_item_pic);
		}		
		
		nameText = new TextSprite(context);		
		nameText.setLayout(1,(int)(36*ImageAdaptive.Widthff),(int)(168*ImageAdaptive.Heightff),(int)(214*ImageAdaptive.Widthff),(int)(41*ImageAdaptive.Heightff));
		nameText.setPadding(0, 0, 0, 0);
		nameText.setSingleLine();
		nameText.setGravity(Gravity.CENTER);
		// Size is in raw pixels, so it is scaled by TextHeightPer to match the design.
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 31*ImageAdaptive.TextHeightPer);
		nameText.setTextColor(Color.argb(255, 255, 221, 137));	
		nameText.setText(mExchangeProduct_.productname);
		addView(nameText);
		
		inforText = new TextSprite(context);		
		inforText.setLayout(1,(int)(14*ImageAdaptive.Widthff),(int)(231*ImageAdaptive.Heightff),(int)(257*ImageAdaptive.Widthff),(int)(96*ImageAdaptive.Heightff));
		inforText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20*ImageAdaptive.TextHeightPer);
		inforText.setTextColor(Color.argb(255, 255, 255, 255));	
		addView(inforText);
		
		
		// Products 366, 367 and 368 show their valid and pic values on two lines, left-aligned
		// with a 30-unit indent; every other product shows one fixed centred notice.
		if(mExchangeProduct_.getProductid() == 366 || mExchangeProduct_.getProductid() == 367 || mExchangeProduct_.getProductid() == 368)
		{	
			String text_str;
			text_str = mExchangeProduct_.getValid()+"\n"+mExchangeProduct_.getPic();		
			inforText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			inforText.setPadding((int)(30*ImageAdaptive.Widthff), 0, 0, 0);
			inforText.setText(text_str);
		}
		else{
			inforText.setGravity(Gravity.CENTER);
			inforText.setPadding(0, 0, 0, 0);
			inforText.setText("请于兑换成功后7个工作日内自行查询帐户余额");
		}		
		
		
		button = new YuanBaoItemNumSprite(context,yuanbao_item_num_bmp);		
		button.setLayout(1,(int)(27*ImageAdaptive.Widthff),(int)(351*ImageAdaptive.Heightff),(int)(228*ImageAdaptive.Widthff),(int)(104*ImageAdaptive.Heightff));
		
		button.setImageBitmap(yuanbao_item_button1);
		// The price is drawn by the sprite itself, laid out from the digit bitmaps over the button
		// image.
		button.setNum(mExchangeProduct_.yuanbao);
		addView(button);
		button.setOnTouchListener(new View.OnTouchListener() {
    		
    		float xx;
    		float yy;
    		boolean onTouch_decide = false;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	xx = event.getX();
        		yy = event.getY();
            	// Down shows the pressed image and arms the tap; a later up while still armed
            	// restores the normal image and runs deal_button.
            	if(event.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		onTouch_decide = true;            		
    				button.setImageBitmap(yuanbao_item_button2);
            	}
            	else if(event.getAction() == MotionEvent.ACTION_UP)
                {
            		if(onTouch_decide)
                	{          		  		       		
            			button.setImageBitmap(yuanbao_item_button1);
        				deal_button();    				
                	}
                }
            	else if(event.getAction() == MotionEvent.ACTION_MOVE)
                {
                	if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
                	{
                		
                	}
                	else{
                		// Leaving the button disarms the tap and restores the normal image, then
                		// reports the event as unhandled.
                		onTouch_decide = false;     
                		button.setImageBitmap(yuanbao_item_button1);
            			return false;
                	}
                }
            	else if(event.getAction() == MotionEvent.ACTION_CANCEL)
            	{
            		// A cancelled gesture is treated the same as leaving the button.
            		onTouch_decide = false;   
            		button.setImageBitmap(yuanbao_item_button1);
        			return false;
            	}
            	return true;   
            }
        });
	}
	
	public void deal_button()
	{
		mYuanBaoActivity.deal_Exchange_View(index);
	}

	/**
	 * Re-reads the picture so a bitmap the activity obtained after construction replaces the
	 * placeholder.
	 */
	public void refresh() 
	{
		Bitmap mBitmap = mYuanBaoActivity.getYuanBaoPic(index);
		if(mBitmap != null)
		{
			pic.setImageBitmap(mBitmap);
		}
		else{
			pic.setImageBitmap(yuanbao_item_pic);
		}	
	}

}
