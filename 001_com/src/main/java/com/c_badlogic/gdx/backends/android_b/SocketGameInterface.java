package com.c_badlogic.gdx.backends.android_b;

/**
 * What a game host activity offers the game: its socket to the game server, its screen size and
 * its asset folders.
 */
public interface SocketGameInterface {
	void createSocket(byte[] rStr);

	void createSocket(byte[] rStr, String host, int port);

	void sendSocketData(byte[] senddata);

	void clearSocket();

	int getGreenWidth();

	int getGreenHeight();

	String getAssetsFileRoot();

	String getAssetsFileTemp();
}
