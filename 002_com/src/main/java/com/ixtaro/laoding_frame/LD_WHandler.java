/*
 * Wraps Handler so it can be switched off. Once setDo_Notihng is called, dispatchMessage drops
 * every message. Before that, an exception thrown while handling a message is printed instead of
 * propagating.
 */
package com.ixtaro.laoding_frame;

import android.os.Handler;
import android.os.Message;

public class LD_WHandler extends Handler {
	
	boolean Do_Notihng_mark = false;
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	@Override
	public void dispatchMessage(Message msg) {
		if (!Do_Notihng_mark) {
			try {
				super.dispatchMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void setDo_Notihng(){
		Do_Notihng_mark = true;
	};
	
}
