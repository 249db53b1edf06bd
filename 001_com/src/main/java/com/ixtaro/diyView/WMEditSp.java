/*
 * An edit field that never takes focus or shows a cursor, so touches do not start editing; instead
 * a full tap (down then up, without leaving the bounds or being cancelled) calls the optional
 * OnDealEditShow callback. setEye adds a toggle image Sprite to a given parent, placed at the
 * field's right edge and centred vertically. Clicking it flips a static flag shared by every
 * instance, saves it under "EyeVisible_Prefer" in the "setting" preferences, and switches the text
 * between plain and masked. setEye_Size and setRightPadding only take effect if called before
 * setEye, and one associated field can be refreshed so it follows the same flag.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.EditSprite;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class WMEditSp extends EditSprite {	
	/**
	 * Static, so one toggle state is shared by all instances; true shows text plainly, false masks
	 * it.
	 */
	public static boolean EyeVisible_mark = false;	
	
	SharedPreferences sharedPreferences;
	
	OnDealEditShow mOnDealEditShow;
	
	public WMEditSp(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelf();		
	}

	public WMEditSp(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf();		
		
	}

	public WMEditSp(Context context) {
		super(context);
		initSelf();		
	}	
	
	public void initSelf()
	{
		this.setCursorVisible(false);
		clearFocus();
		this.setFocusableInTouchMode(false);
		this.setFocusable(false);
		// The listener returns true for every event, so the field's own touch handling never runs
		// and the callback is the only tap result.
		this.setOnTouchListener(new View.OnTouchListener() {
    		
    		float xx;
    		float yy;
    		// Set on down and cleared when a move leaves the view or the gesture is cancelled; up
    		// fires the callback only while it is still set.
    		boolean onTouch_decide = false;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	xx = event.getX();
        		yy = event.getY();
            	if(event.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		onTouch_decide = true;  
            	}
            	else if(event.getAction() == MotionEvent.ACTION_UP)
                {
            		if(onTouch_decide)
                	{
            			deal_OnDealEditShow();
                	}
                }
            	else if(event.getAction() == MotionEvent.ACTION_MOVE)
                {
                	// Bounds are view-local and inclusive, e.g. with width 200 a move at x 201
                	// cancels the tap.
                	if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
                	{
                		
                	}
                	else{
                		onTouch_decide = false;             
                	}
                }
            	else if(event.getAction() == MotionEvent.ACTION_CANCEL)
            	{
            		onTouch_decide = false;        
            	}
            	return true;   
            }
        });
	}
	
	Bitmap EyeFalseBmp;
	Bitmap EyeTrueBmp;
	
	Sprite EyeSprite;
	
	public void setTransformationMethod_here(ViewGroup ParenetView, Bitmap EyeFalseBmp_, Bitmap EyeTrueBmp_)
	{
		setEye(ParenetView, EyeFalseBmp_, EyeTrueBmp_);
	}
	
	
	float Eye_Size;
	boolean Eye_Size_mark = false;
	/**
	 * Calling it again adds a second Sprite to the parent; the field's own position and size must
	 * already be set, since they are read here.
	 */
	public void setEye(ViewGroup ParenetView, Bitmap EyeFalseBmp_, Bitmap EyeTrueBmp_)
	{		
		EyeSprite = new Sprite(getContext());	
		ParenetView.addView(EyeSprite);		
		EyeFalseBmp = EyeFalseBmp_;
		EyeTrueBmp = EyeTrueBmp_;
		
		int padding_left = 0;
		int padding_top = 0;
		// Default box of 46 design units, scaled by the adaptive factors.
		float height_first = 46*ImageAdaptive.Heightff;
		float width_first = 46*ImageAdaptive.Widthff;
		float width_here,height_here;
		if(Eye_Size_mark)
		{
			width_here = Eye_Size*ImageAdaptive.Widthff;
			height_here = Eye_Size*ImageAdaptive.Heightff;
		}
		else
		{
			// A tall enough default is used as is; otherwise the box is the field height plus 6
			// units, and padding keeps the 46-unit image centred, e.g. with factors 1 and Per_W_H
			// 1, height 60 gives a 66x66 box with padding 10.
			if(height_first >= getSelf_height())
			{
				width_here = width_first;
				height_here = height_first;
			}
			else{
				
				height_here = getSelf_height()+6*ImageAdaptive.Heightff;
				width_here = height_here*ImageAdaptive.Per_W_H;
				padding_left = (int)((width_here - width_first)/2.0f);
				padding_top = (int)((height_here - height_first)/2.0f);
			}
		}
		float y_here = getSelf_y()+ getSelf_height()/2.0f - height_here/2.0f;
		float x_here;
		// 0 aligns the box with the right edge (shifted by padding_left), -1 (the default) centres
		// it on the right edge so half overhangs, and other values inset it by that many scaled
		// units; e.g. x 100, width 300, eye 46, value -1 gives 377.
		if(RightPadding_vale == 0)
		{
			x_here = getSelf_x()+ getSelf_width() - width_here + padding_left;
		}
		else if(RightPadding_vale == -1)
		{			
			x_here = getSelf_x()+ getSelf_width() - width_here/2.0f;
		}
		else{
			x_here = getSelf_x()+ getSelf_width() - width_here - RightPadding_vale*ImageAdaptive.Widthff;
		}				
		
		EyeSprite.setLayout(getLayoutMark(),  x_here, y_here, width_here, height_here);		
				
		EyeSprite.setPadding(padding_left, padding_top, padding_left, padding_top);
		
		sharedPreferences = getContext().getSharedPreferences("setting",android.content.Context.MODE_PRIVATE);	
		
		// Applies the current shared flag to the text and icon at once.
		setAssociate_And_InitSelf();		
		
		EyeSprite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only this field and its associate are refreshed now; other instances pick up the
				// new flag on their next setAssociate_And_InitSelf.
				EyeVisible_mark = !EyeVisible_mark;				
				sharedPreferences.edit().putBoolean("EyeVisible_Prefer",EyeVisible_mark).commit();
				if(EyeVisible_mark)
				{	
					EyeSprite.setImageBitmap(EyeTrueBmp);
					setTransformationMethod(HideReturnsTransformationMethod.getInstance());						
				}
				else{
					EyeSprite.setImageBitmap(EyeFalseBmp);
					setTransformationMethod(new AsteriskPasswordTransformationMethod());
				}
				
				if(Associate_WMEditSp != null)
				{
					Associate_WMEditSp.setAssociate_And_InitSelf();
				}
			}
		});
	}
	
	public void setEye_Size(float size)
	{
		Eye_Size_mark = true;
		Eye_Size = size;
	}
	
	float RightPadding_vale = -1;
	public void setRightPadding(float value)
	{
		RightPadding_vale = value;
	}
	
	/**
	 * The link is one-way, so each of two paired fields must be given the other.
	 */
	WMEditSp Associate_WMEditSp;
	public void setAssociate_WMEditSp(WMEditSp mWMEditSp)
	{
		Associate_WMEditSp = mWMEditSp;
	}
	
	/**
	 * The null checks let this run on a field without an eye, in which case only the masking
	 * changes.
	 */
	public void setAssociate_And_InitSelf()
	{
		if(EyeVisible_mark)
		{
			setTransformationMethod(HideReturnsTransformationMethod.getInstance());	
			if(EyeSprite != null)
			{
				EyeSprite.setImageBitmap(EyeTrueBmp);	
			}
		}
		else{
			setTransformationMethod(new AsteriskPasswordTransformationMethod());
			if(EyeSprite != null)
			{
				EyeSprite.setImageBitmap(EyeFalseBmp);	
			}
		}
	}
	
	public void setOnDealEditShow(OnDealEditShow mOnDealEditShow_)
	{
		 mOnDealEditShow = mOnDealEditShow_;
	}
	
	public void deal_OnDealEditShow()
	{
		if(mOnDealEditShow != null)
    	{  
			mOnDealEditShow.OnDeal();
    	}
	}

	public interface OnDealEditShow {
  		
        void OnDeal();
        
  }
}
