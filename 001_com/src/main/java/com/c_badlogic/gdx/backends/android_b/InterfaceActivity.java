package com.c_badlogic.gdx.backends.android_b;

import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

/** What the sockets and dialogs ask of the activity that hosts them (the hall screens and the game). */
public interface InterfaceActivity {
	public void sendGameMessage(Message msg);
	public void sendGameMessage(Message msg, int msg_now);
	public void interruptLandSocket();
	public void getMemory();
	public int getGiftAnimaId();
	public void clearGiftAnimaList();
	public ViewGroup getBgView();
	public void Recycle();
	public boolean dispatchKeyEvent_out(KeyEvent event);
	public boolean dispatchTouchEvent_out(MotionEvent ev);
}
