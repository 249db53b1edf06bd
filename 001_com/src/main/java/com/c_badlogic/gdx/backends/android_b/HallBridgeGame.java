package com.c_badlogic.gdx.backends.android_b;

import android.content.Context;
import android.os.Message;

import com.badlogic.gdx.ApplicationListener;

/**
 * The game block as a host activity loads it by class name (public no-argument constructor):
 * init() builds the game, to be handed to initialize(); dealSocket() passes the host's handler
 * messages and the server's packets on to the game.
 */
public interface HallBridgeGame {
	ApplicationListener init(WHandler mHandler, Context mContext, SocketGameInterface mSocketGameInterface);

	void dealSocket(Message msg);

	void dealSocket(byte[] data);
}
