/*
 * Builds one purchase card for one of four membership tiers, chosen by the index passed in. The
 * card borrows shared bitmaps from ChargeActivity and lays out a header image, a name label, an
 * info label and a price button. Each is placed with design-unit sizes scaled by the ImageAdaptive
 * factors. A tap that goes down and comes up inside the button calls deal_Use. deal_Use hands the
 * tier's price, bean amount, tier name and header image to ChargeActivity.deal_buy_to_type.
 */
package com.ixtaro.ui_ay_ChargeHelp;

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

import com.ixtaro.ui.ChargeActivity;

public class ChargeItem extends TorvaLix_2
{
	/**
	 * Parallel to the other tier arrays: entry k is the bean amount passed on when tier k is
	 * bought, for example index 2 passes 2000000.
	 */
	public static final long[] Member_kudou_num =
	    { 100000, 200000, 2000000, 5000000 };
	
	//会员名称
	public final String[] MemberName_true =
	{ "红心会员", "紫钻会员", "蓝钻会员", "超级会员" };
	
	/**
	 * Label shown on the card. MemberName_true is the one passed to the purchase call instead.
	 */
	public final String[] MemberName = 
	{ "10万酷豆", "20万酷豆", "200万酷豆", "500万酷豆" };
	
	public final String[] Member_time_kudou =
	{ "获得红心会员30天", "获得紫钻会员30天", "获得蓝钻会员90天", "获得超级会员90天" };
	
	/**
	 * Drawn as digits on the button and passed as the price. Tier 3, for example, shows and
	 * charges 500.
	 */
	public final int[] Member_price =
	{ 10, 20, 200, 500 };
	
	public final int Member_Mark = 0;  //会员标记
	
	/**
	 * Stays -1 only until the constructor runs. The constructor indexes the four-entry arrays
	 * without wrapping, so i must be 0 to 3 or it throws ArrayIndexOutOfBoundsException.
	 */
	int index = -1;
	
	Sprite item_head;
	TextSprite nameText;
	TextSprite inforText;
	ChargeNumSprite button;
	
	
	
	
	ChargeActivity mChargeActivity;
	
	Drawable item_bg;
	Bitmap item_head_pic;
	Bitmap item_button1;
	Bitmap item_button2;
	Bitmap[] num_pic;
	
	public ChargeItem(ChargeActivity mChargeActivity, int i)
	{
		super(mChargeActivity);
		Context context = mChargeActivity;
		this.mChargeActivity = mChargeActivity;
		index = i;
		// These are references to bitmaps owned by the activity, so the activity must have loaded
		// them before any card is built.
		item_bg = mChargeActivity.item_bg;
		item_head_pic = mChargeActivity.MemberBmp[index];
		item_button1 = mChargeActivity.item_button1;
		item_button2 = mChargeActivity.item_button2;
		num_pic = mChargeActivity.num_pic;
		
	    // Card size is 284 by 496 design units. With a width factor of 1.5, for example, the card
	    // is 426 px wide.
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (  284 * ImageAdaptive.Widthff), 
				   (int) (  496 * ImageAdaptive.Heightff));
		if(i == 0)
		{
			params.leftMargin = (int)(26 * ImageAdaptive.Widthff);
		}
		else
		{
			params.leftMargin = (int)(26 * ImageAdaptive.Widthff);
		}
		setLayoutParams(params);
		
		setBackgroundDrawable(item_bg);
		
	    item_head = new Sprite(context);	
	    item_head.setLayout(1, 
			    			(int) (42*ImageAdaptive.Widthff), 
			    			(int) (35*ImageAdaptive.Heightff), 
			    			(int) (200*ImageAdaptive.Widthff), 
			    			(int) (167*ImageAdaptive.Heightff)); 
	    item_head.setImageBitmap(item_head_pic);
	    addView(item_head);
	    
	    nameText = new TextSprite(context);
	    nameText.setLayout(1, 
	    				   (int) (15*ImageAdaptive.Widthff), 
	    				   (int) (221*ImageAdaptive.Heightff), 
	    				   (int) (256*ImageAdaptive.Widthff), 
	    				   (int) (43*ImageAdaptive.Heightff)); 
	    nameText.setPadding(0,0,0,0);
	    nameText.setSingleLine();
	    nameText.setGravity(Gravity.CENTER);
	    // The size is in raw pixels scaled by the height factor, so the user's font-scale setting
	    // does not change it.
	    nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32.0f * ImageAdaptive.Heightff);
	    nameText.setTextColor(Color.argb(255, 255, 221, 137));
	    nameText.setText(MemberName[index]);
	    nameText.setBackgroundColor(Color.argb(60, 255, 255, 255));
	    addView(nameText);
	    
	    inforText = new TextSprite(context);
	    inforText.setLayout(1, 
	    				   (int) (16*ImageAdaptive.Widthff), 
	    				   (int) (269*ImageAdaptive.Heightff), 
	    				   (int) (254*ImageAdaptive.Widthff), 
	    				   (int) (81*ImageAdaptive.Heightff)); 
	    inforText.setText(Member_time_kudou[index]);
	    inforText.setPadding(0,0,0,0);
	    inforText.setGravity(Gravity.CENTER);
	    inforText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27.0f * ImageAdaptive.Heightff);
	    inforText.setTextColor(Color.argb(255, 255, 255, 255));
	    addView(inforText);
	    
	    
	    /* button */
	    int width_button = (int) (  246 * ImageAdaptive.Widthff );
	    // The button gets the unscaled 246 because ChargeNumSprite centres its digits in design
	    // units and scales its own canvas when drawing.
	    button = new ChargeNumSprite(context, num_pic, (int)(246));	
	    button.setLayout(1, 
	    				(int) (19*ImageAdaptive.Widthff), 
	    				(int) (352*ImageAdaptive.Heightff), 
	    				width_button, 
	    				(int) (112*ImageAdaptive.Heightff)); 
	    button.setImageBitmap(item_button1);
	    // The price appears as an icon followed by its digits, for example 200 for tier 2.
	    button.setKouDou(Member_price[i]);
	    addView(button);
	    
	    /*
	     * 注册事件
	     */
	    button.setOnTouchListener(new View.OnTouchListener()
		{
			// Marks a press that is still valid. It is set on down and cleared when the finger
			// leaves the button or the gesture is cancelled.
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				
				if ( event.getAction() == MotionEvent.ACTION_DOWN )
				{
					onTouch_decide = true;
					button.setImageBitmap(item_button2);
				}
				else if ( event.getAction() == MotionEvent.ACTION_UP )
				{
				    // Buys only if the press began here and never left the bounds. An up after
				    // leaving does nothing.
				    if( onTouch_decide )
				    {
				    	button.setImageBitmap(item_button1);
						deal_Use();
				    }
				}
		        else if ( event.getAction() == MotionEvent.ACTION_MOVE )
		        {
		        	// Touch coordinates are relative to the button, so anything outside 0 to width
		        	// or 0 to height ends the press. Coming back inside does not restore it.
		        	if( !( xx >= 0 && xx <= v.getWidth() &&
		        			yy >= 0 && yy <= v.getHeight() ) )
		        	{
		        		onTouch_decide = false;
	        	    	button.setImageBitmap(item_button1);
		        	    return false;
		        	}
		        }
		        else if ( event.getAction() == MotionEvent.ACTION_CANCEL )
		        {
		        	onTouch_decide = false;
    	    		button.setImageBitmap(item_button1);	
		        	return false;
		        }

				// Returning true on down keeps the later move and up events coming to this
				// listener.
				return true;
			}
		});
	}
	 
	/**
	 * index%4 equals index for valid cards. The literal 0 passed as the first argument has the
	 * same value as Member_Mark.
	 */
	public void deal_Use()
	{
		int price = Member_price[index%4];
	    if( mChargeActivity != null )
	    {
		    mChargeActivity.deal_buy_to_type(0, price , 
		    		 Member_kudou_num[index%4], 
	    		     MemberName_true[index%4], item_head_pic);   	
	    }
		
	}
	
	
}
