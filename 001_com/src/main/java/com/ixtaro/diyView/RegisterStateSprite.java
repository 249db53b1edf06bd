/*
 * Shows a check result on a sprite: a right image, a wrong image, or a looping animation through
 * the checkState_doing frames. setState picks the case. For the animation, deal_DongHua draws one
 * frame and posts a message (30001) to the WHandler, whose handler calls deal_DongHua again 200 ms
 * later. clear_DongHua stops the loop and drops the handler, and setState(3) recreates it.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.others.myLog;

public class RegisterStateSprite extends Sprite {
	

	public RegisterStateSprite(Context context, Bitmap checkState_right_, Bitmap checkState_wrong_,
			Bitmap[] checkState_doing_) {
		super(context);
		checkState_right = checkState_right_;
		checkState_wrong = checkState_wrong_;
		checkState_doing = checkState_doing_;
		initHandler();
	}

	Bitmap checkState_right;
	Bitmap checkState_wrong;
	Bitmap[] checkState_doing;

	boolean DongHua_mark = false;
	int index = 0;
	/**
	 * A Mark of 1 shows right, 2 shows wrong, 3 animates; other values change nothing.
	 */
	public void setState(int Mark) {
		if(Mark == 1) {
			clear_DongHua();
			setImageBitmap(checkState_right);
			setVisibility(View.VISIBLE);
		}else if(Mark == 2) {
			clear_DongHua();
			setImageBitmap(checkState_wrong);
			setVisibility(View.VISIBLE);
		}else if(Mark == 3) {
			index = 0;
			DongHua_mark = true; 
			setVisibility(View.VISIBLE);
			// clear_DongHua() drops the handler, so recreate it before animating again
			if(mHandler == null) {
				initHandler();
			}
			// Dropping pending frame messages first keeps a restart from running two loops at
			// once.
			mHandler.removeMessages(30001);
			deal_DongHua();
		}
	}

	long delayMillis = 200;

	public void deal_DongHua() {
		myLog.i("zddz_001", "--RegisterStateSprite--deal_DongHua--index-->>"+index);
		myLog.i("zddz_001", "--RegisterStateSprite--deal_DongHua--DongHua_mark-->>"+DongHua_mark);
		try {
			if(!DongHua_mark) {
				clear_DongHua();
			}else {
				// The index wraps to 0 after the last frame; with 4 frames the order is 0, 1, 2,
				// 3, 0.
				if(index < 0) {
					index = 0;
				}
				if(index >= checkState_doing.length) {
					index = 0;
				}
				setImageBitmap(checkState_doing[index]);
				index = index + 1;
				Message mess = new Message();
				mess.what = 30001;
				// The handler switches on arg1, so arg1 carries the message code.
				mess.arg1 = mess.what;
				mHandler.sendMessageDelayed(mess, delayMillis);
				myLog.i("zddz_001", "--RegisterStateSprite--deal_DongHua--last-->>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clearing the flag means any frame message still delivered ends the loop in deal_DongHua
	 * instead of posting another.
	 */
	public void clear_DongHua() {
		DongHua_mark = false;
		if(mHandler != null) {
			mHandler.setDo_Notihng();
			mHandler.removeMessages(30001);
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	WHandler mHandler;
	private void initHandler(){
		mHandler = new WHandler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.arg1) {
				case 30001:
					RegisterStateSprite.this.deal_DongHua();
					break;
				default:
					break;
				}
			}
		};
	}
}
