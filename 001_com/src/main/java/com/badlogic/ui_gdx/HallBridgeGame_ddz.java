package com.badlogic.ui_gdx;

import android.content.Context;
import android.os.Message;

import com.badlogic.ddz_ui.GameMain;
import com.badlogic.gdx.ApplicationListener;
import com.c_badlogic.gdx.backends.android_b.HallBridgeGame;
import com.c_badlogic.gdx.backends.android_b.SocketGameInterface;
import com.c_badlogic.gdx.backends.android_b.WHandler;

/**
 * The dou di zhu game block: init() makes GameMain, which registers an OnWriteSocket to queue what
 * dealSocket() passes on. Before that, or with a null packet, dealSocket() drops what it gets.
 */
public class HallBridgeGame_ddz implements HallBridgeGame {
	OnWriteSocket mOnWriteSocket;

	public interface OnWriteSocket {
		void deal(Message msg);

		void deal(byte[] data);
	}

	public HallBridgeGame_ddz() {
	}

	public void setOnWriteSocket(OnWriteSocket mOnWriteSocket_) {
		mOnWriteSocket = mOnWriteSocket_;
	}

	@Override
	public ApplicationListener init(WHandler mHandler, Context mContext, SocketGameInterface mSocketGameInterface) {
		return new GameMain(mHandler, mContext, this, mSocketGameInterface);
	}

	@Override
	public void dealSocket(Message msg) {
		if (mOnWriteSocket != null && msg != null) {
			mOnWriteSocket.deal(msg);
		}
	}

	@Override
	public void dealSocket(byte[] data) {
		if (mOnWriteSocket != null && data != null) {
			mOnWriteSocket.deal(data);
		}
	}
}
