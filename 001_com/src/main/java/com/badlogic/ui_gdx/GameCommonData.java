package com.badlogic.ui_gdx;

import com.badlogic.common.myLog;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.prirazo.cmd_xx.UserInformation;

import java.util.ArrayList;

/**
 * The game's room list: every room from the hall's room-list packets (2/115), split into the free
 * rooms and the match rooms (wDifKindID 3), and the online-percentage thresholds of the room
 * stars.
 */
public class GameCommonData {
	public static ArrayList<CMD_GameRoom> mGameRoomList = new ArrayList<CMD_GameRoom>();
	public static ArrayList<CMD_GameRoom> mGameRoomList_Free = new ArrayList<CMD_GameRoom>();
	public static ArrayList<CMD_GameRoom> mGameRoomList_DaLi = new ArrayList<CMD_GameRoom>();
	/** A room at least one_num % full shows 3 stars, two_num % 2, three_num % 1. */
	public static int one_num = 80;
	public static int two_num = 50;
	public static int three_num = 10;

	/**
	 * Replaces the lists with the rooms in data: an 8-byte header, then 268-byte records. The star
	 * thresholds are those the hall received.
	 */
	public static void deal_SUB_GP_LIST_SERVER_MB_V1050(byte[] data) {
		mGameRoomList.clear();
		mGameRoomList_Free.clear();
		mGameRoomList_DaLi.clear();
		one_num = (int) UserInformation.one_num;
		two_num = UserInformation.two_num;
		three_num = UserInformation.three_num;
		if (data == null) {
			return;
		}
		int num = (data.length - 8) / CMD_GameRoom.ROOM_SIZE;
		for (int i = 0; i < num; i++) {
			CMD_GameRoom mGameRoom = new CMD_GameRoom(data, 8 + i * CMD_GameRoom.ROOM_SIZE);
			mGameRoomList.add(mGameRoom);
			if (mGameRoom.wDifKindID == 3) {
				mGameRoomList_DaLi.add(mGameRoom);
			} else {
				mGameRoomList_Free.add(mGameRoom);
			}
		}
	}

	/**
	 * Logs the rooms held.
	 */
	public static void test_001() {
		myLog.i("zddz_001", "--GameCommonData--rooms-->>" + mGameRoomList.size() + " free " + mGameRoomList_Free.size() + " match " + mGameRoomList_DaLi.size());
		for (CMD_GameRoom room : mGameRoomList) {
			myLog.i("zddz_001", "--GameCommonData--room-->>" + room.wServerID + " " + room.szServerName + " " + room.szServerAddr + ":" + room.wServerPort);
		}
	}
}
