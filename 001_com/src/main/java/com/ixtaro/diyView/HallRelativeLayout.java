/*
 * Layout that, while the hall activity reports its menu as raised, claims any touch that starts
 * inside the width-by-height area from setTouchSize. On release inside that area it calls
 * setMenuAnima_down. onInterceptTouchEvent grabs the ACTION_DOWN and sets ACTION_DOWN_mark, and
 * onTouchEvent then follows the moves and the release. Drawing and touch calls to the parent class
 * are wrapped so exceptions are printed instead of thrown.
 */
package com.ixtaro.diyView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixtaro.ui.StartHallActivity;

public class HallRelativeLayout  extends WMRelativeLayout{
	StartHallActivity mStartHallActivity;
	int width;
	int height;
	
	boolean ACTION_DOWN_mark = false;
	/**
	 * The size arguments are not stored here; the touch area stays 0 by 0 until setTouchSize runs.
	 */
	public HallRelativeLayout(Context context,int width_,int height_) {
		super(context);
	}

	public HallRelativeLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	public HallRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
		
	/**
	 * Must run before any ACTION_DOWN reaches onInterceptTouchEvent, whose activity check sits
	 * outside a try block.
	 */
	public void setTouchSize(StartHallActivity mStartHallActivity_,int width_,int height_){
		mStartHallActivity = mStartHallActivity_;
		width = width_;
		height = height_;
		// Registering even an empty listener makes the view clickable, so the parent onTouchEvent
		// keeps claiming gestures.
		this.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			}
		});
	}
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Coordinates are relative to this view's top-left corner, and points on the edges count as
	 * inside.
	 */
	public boolean isContain(MotionEvent event){
		float xx = event.getX();
		float yy = event.getY();
		if(xx>=0 && xx<=width){
			if(yy>=0 && yy<=height){
				return true;
			}
		}
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {//事件一般从父控件一级级下来，所以那个父控件最下
		Boolean Mark = false;
		try {
			
			// Acts only on a gesture whose down was intercepted; a move outside the area clears
			// the flag, so a later release no longer lowers the menu.
			if(ACTION_DOWN_mark){
				if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(isContain(event))
					{
						ACTION_DOWN_mark = true;
						return true;
					}
					ACTION_DOWN_mark = false;
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(mStartHallActivity.isMenuAnima_up() == true){
						if(isContain(event))
						{
							mStartHallActivity.setMenuAnima_down();
							return true;
						}
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			Mark = super.onTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark = false;
		try {
			Mark = super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
	public boolean onInterceptTouchEvent(MotionEvent ev) {//事件一般从父控件一级级下来，所以那个父控件最下
		Boolean Mark = false;
		
		// Only a down inside the area while the menu is up is stolen from the children; every
		// other event takes the default path.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			if(mStartHallActivity.isMenuAnima_up() == true){
				if(isContain(ev))
				{
					ACTION_DOWN_mark = true;
					return true;
				}
				ACTION_DOWN_mark = false;
			}
		}
	
		try {
			Mark = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
}
