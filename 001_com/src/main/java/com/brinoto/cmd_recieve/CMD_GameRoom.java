/*
 * Decodes one game-room record from a received packet into public fields, then logs each of them
 * under the tag "zddz". The constructor calls the BYTE, WORD, LONG, DWORD and TCHAR readers one
 * after another with the same cursor array. Each read therefore begins where the previous one
 * ended, so the order of the calls is the wire layout of the record. Reordering, adding or
 * removing a call shifts every later field.
 */
package com.brinoto.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;
import com.brinoto.others.myLog;

public class CMD_GameRoom {

	public final static int ROOM_SIZE = 268;
	/**
	 * Main and sub command numbers of the packet this record arrives in; the decoding below does
	 * not check them.
	 */
	public final int mainCmd = 2;
	public final int subCmd = 115;
	public int cbAutoSit;///自动坐下
	public int wDifKindID;///预留
	public int cbVersionMask;///预留
	public int cbRoomMask;///房间房间掩码
	public int lComeInfo;///钻石介入
	public long lComeCount;///钻石限制
	public int wKindID;
	public int wServerID;///ID
	public int wServerPort;///端口
	public long lEffectEx;///效验积分
	public long lBaseScore;///钻石积分
	public long lRoomTime;///房间时间
	public long dwOnLineCount;
	public long dwMaxUserCount;
	public long dwMaxStartGameCount;
	public String szServerAddr;///IP地址
	public String szServerName;
	public String szServerType;
	public String szRoomInfoLeft;
	public String szRoomInfoRight;
	public String szAwardIntro;

	/**
	 * Passed as maxWidth to every numeric reader in the constructor.
	 */
	int max_long = 4;
	/**
	 * One-element array so the readers can share and move one read position across calls; the
	 * constructor overwrites the default 8.
	 */
	int[] start = new int[]{8};
	
	public CMD_GameRoom(byte[] DataOut,int start_s)
	{
		// The record starts at the caller-given offset rather than at the default 8, so a record
		// inside a larger buffer can be decoded in place.
		start[0] = start_s;
		
		// lComeInfo is read as a single BYTE even though its neighbour lComeCount is read with
		// LONG; the field types here follow the reader used, not the prefixes of the names.
		cbAutoSit = BYTE.getValue_c(DataOut, max_long, start);
		wDifKindID = BYTE.getValue_c(DataOut, max_long, start);
		cbVersionMask = BYTE.getValue_c(DataOut, max_long, start);
		
		cbRoomMask = BYTE.getValue_c(DataOut, max_long, start);
		lComeInfo = BYTE.getValue_c(DataOut, max_long, start);
		lComeCount = LONG.getValue_c(DataOut, max_long, start);
	
		wKindID = WORD.getValue_c(DataOut, max_long, start);
		wServerID = WORD.getValue_c(DataOut, max_long, start);
		wServerPort = WORD.getValue_c(DataOut, max_long, start);
		
		lEffectEx = LONG.getValue_c(DataOut, max_long, start);
		lBaseScore = LONG.getValue_c(DataOut, max_long, start);
		lRoomTime = LONG.getValue_c(DataOut, max_long, start);
		dwOnLineCount = DWORD.getValue_c(DataOut, max_long, start);
		dwMaxUserCount = DWORD.getValue_c(DataOut, max_long, start);
		dwMaxStartGameCount = DWORD.getValue_c(DataOut, max_long, start);
		
		// The text fields are fixed-width slots: five of width 32, then szAwardIntro of width 64.
		// trim() strips every character up to U+0020, including the NUL padding, so a slot holding
		// "abc" followed by 29 zero characters becomes "abc".
		szServerAddr = TCHAR.getValue_c(DataOut, start, 32).trim();
		szServerName = TCHAR.getValue_c(DataOut, start, 32).trim();
		szServerType = TCHAR.getValue_c(DataOut, start, 32).trim();
		szRoomInfoLeft = TCHAR.getValue_c(DataOut, start, 32).trim();	
		szRoomInfoRight = TCHAR.getValue_c(DataOut, start, 32).trim();
		szAwardIntro = TCHAR.getValue_c(DataOut, start, 64).trim();
		
		// Every decoded field is logged in decoding order, which makes it possible to spot where a
		// layout mismatch starts.
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--cbAutoSit-->>"+cbAutoSit);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--wDifKindID-->>"+wDifKindID);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--cbVersionMask-->>"+cbVersionMask);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--cbRoomMask-->>"+cbRoomMask);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--lComeInfo-->>"+lComeInfo);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--lComeCount-->>"+lComeCount);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--wKindID-->>"+wKindID);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--wServerID-->>"+wServerID);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--wServerPort-->>"+wServerPort);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--lEffectEx-->>"+lEffectEx);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--lBaseScore-->>"+lBaseScore);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--lRoomTime-->>"+lRoomTime);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--dwOnLineCount-->>"+dwOnLineCount);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--dwMaxUserCount-->>"+dwMaxUserCount);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--dwMaxStartGameCount-->>"+dwMaxStartGameCount);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--szServerAddr-->>"+szServerAddr);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--szServerName-->>"+szServerName);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--szServerType-->>"+szServerType);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--szRoomInfoLeft-->>"+szRoomInfoLeft);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--szRoomInfoRight-->>"+szRoomInfoRight);
		myLog.i("zddz","--CMD_GameRoom--CMD_GameRoom--szAwardIntro-->>"+szAwardIntro);
	}

	
}
