/*
 * Decodes a gift-use message from offset 8 with one shared cursor. The wire order is: send
 * location, gift index, both table ids, both user ids, the BOOL flag, the chat length, and chat
 * text of that length. It then converts the gift index to a gift number through
 * CMD_GR_MB_Commodity.myGiftIdMap, so that table must be filled first.
 */
package com.brinoto.gift;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;
import com.brinoto.others.myLog;

public class CMD_GR_MB_GAME_GIFT_MSG {

	public int cbSendLocation;
	public long dwSendUserID;
	public long dwRevcUserID;
	public int cbGiftID;
	public int wSendTableID;
	public int wRevcTableID;
	
	
	public long bAddWitchery;
	public String szChatMessage = "";

	public int wChatLength;

	int maxWidth = 4;
	int[] start = new int[]{8};
	
	public int gift_bmp_id = 0;
	
	public CMD_GR_MB_GAME_GIFT_MSG(byte[] DataOut)
	{
		start[0] = 8;
		
		cbSendLocation = BYTE.getValue_c(DataOut, maxWidth, start);
		cbGiftID = BYTE.getValue_c(DataOut, maxWidth, start);
		wSendTableID = WORD.getValue_c(DataOut, maxWidth, start);
		wRevcTableID = WORD.getValue_c(DataOut, maxWidth, start);
		dwSendUserID = DWORD.getValue_c(DataOut, maxWidth, start);
		
		dwRevcUserID = DWORD.getValue_c(DataOut, maxWidth, start);
		bAddWitchery = BOOL.getValue_c(DataOut, maxWidth, start);
		wChatLength = WORD.getValue_c(DataOut, maxWidth, start);
		// The chat text width comes from wChatLength, read just before it; trim() drops padding
		// and control characters.
		szChatMessage = TCHAR.getValue_c(DataOut, start, wChatLength).trim();
		
		if(CMD_GR_MB_Commodity.myGiftIdMap!=null)
		{
			// An index with no entry, such as 13, makes get return null. Unboxing that null
			// throws, the exception is caught, and gift_bmp_id stays 0. Index 4 gives 9305. The
			// (byte) cast makes values from 128 upward negative keys.
			try
			{
				gift_bmp_id = CMD_GR_MB_Commodity.myGiftIdMap.get((byte) cbGiftID);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}else
		{
			gift_bmp_id = 0;
		}
		
		myLog.i("zz","--道具消息--礼品使用成功107--557--cbGiftID-->>"+cbGiftID);
		myLog.i("zz","--道具消息--礼品使用成功107--557--dwSendUserID-->>"+dwSendUserID);
		myLog.i("zz","--道具消息--礼品使用成功107--557--dwRevcUserID-->>"+dwRevcUserID);
		myLog.i("zz","--道具消息--礼品使用成功107--557--wSendTableID-->>"+wSendTableID);
		myLog.i("zz","--道具消息--礼品使用成功107--557--wRevcTableID-->>"+wRevcTableID);
		myLog.i("zz","--道具消息--礼品使用成功107--557--gift_bmp_id-->>"+gift_bmp_id);
	}
	
}
