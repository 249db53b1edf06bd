/*
 * Decodes the user's commodity packet, made up of wealth, membership order and expiry, and one
 * count per gift type, read in sequence from offset 8. The parsed values are copied into
 * UserSelfInfor, and the shared static tables are rebuilt: gift number to count, and gift index to
 * gift number. The membership expiry is also formatted into MemberDateLeft. Because the tables are
 * static and cleared on each parse, the most recent packet fully replaces the previous one for all
 * readers, including CMD_GR_MB_GAME_GIFT_MSG.
 */
package com.brinoto.gift;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.others.myLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

public class CMD_GR_MB_Commodity {
	public long dwUserID;//用户 ID
	public long lKuDianCo;//财富
	public long lKuDouCo;
	public long lMoneyCount;
	public int cbMemberOrder;
	public long dwMemberTime;
	public long lFlowersCount;
	public long lEggsCount;//扔鸡蛋
	public long lZhangShengCount;//掌声
	public long lXiangWenCount;//香闻
	public long lPiJiuCount;//啤酒
	public long lXiangYanCount;//香烟
	public long lZuanJieCount;//钻戒
	public long lJiaoCheCount;//轿车
	public long lBieShuCount;
	public long lZhuanTouCount;//砖头
	public long lZhaDanCount;//炸弹
	public long lShouLeiCount;//手雷
	public long lDaoDanCount;//导弹
	public long lEditNickNameCount;
	
	int maxWidth = 4;
	int[] start = new int[]{8};
	public static int MemberOrder = 0;
	/**
	 * Gift number (9301–9313) to owned count; a TreeMap, so keys iterate in ascending order.
	 */
	public static TreeMap<Long, Long> myGiftMap = new TreeMap<Long, Long>();
	/**
	 * Gift index 0–12 to gift number 9301 + index; for example, index 4 gives 9305.
	 * CMD_GR_MB_GAME_GIFT_MSG looks up cbGiftID here.
	 */
	public static TreeMap<Byte, Integer> myGiftIdMap = new TreeMap<Byte, Integer>();
	public static ArrayList<PropertyGiftInfo_MB> myGiftList = new ArrayList<PropertyGiftInfo_MB>();
	public static ArrayList<PropertyGiftInfo_MB> myOnlyGiftList = new ArrayList<PropertyGiftInfo_MB>();
	public static String MemberDateLeft = "";
	/**
	 * Fills the same index-to-number table as the parser does, so lookups can work before any
	 * commodity packet has arrived.
	 */
	public static void setGiftId_BmpIdMap()
	{
		myGiftIdMap.clear();
		int m_id = 9301;
		myGiftIdMap.put((byte) 0, m_id);
		m_id = 9302;
		myGiftIdMap.put((byte) 1, m_id);
		m_id = 9303;
		myGiftIdMap.put((byte) 2, m_id);
		m_id = 9304;
		myGiftIdMap.put((byte) 3, m_id);
		m_id = 9305;
		myGiftIdMap.put((byte) 4, m_id);
		m_id = 9306;
		myGiftIdMap.put((byte) 5, m_id);
		m_id = 9307;
		myGiftIdMap.put((byte) 6, m_id);
		m_id = 9308;
		myGiftIdMap.put((byte) 7, m_id);
		m_id = 9309;
		myGiftIdMap.put((byte) 8, m_id);
		m_id = 9310;
		myGiftIdMap.put((byte) 9, m_id);
		m_id = 9311;
		myGiftIdMap.put((byte) 10, m_id);
		m_id = 9312;
		myGiftIdMap.put((byte) 11, m_id);
		m_id = 9313;
		myGiftIdMap.put((byte) 12, m_id);

	}
	public CMD_GR_MB_Commodity(byte[] DataOut)
	{
		setCMD_GR_MB_Commodity(DataOut);
	}
	public void setCMD_GR_MB_Commodity(byte[] DataOut)
	{
		// Resets the cursor so that calling this method again on the same object decodes from the
		// start of the new buffer.
		start[0] = 8;
		
		dwUserID = DWORD.getValue_c(DataOut, maxWidth, start);
		lKuDianCo = LONG.getValue_c(DataOut, maxWidth, start);
		lKuDouCo = LONG.getValue_c(DataOut, maxWidth, start);
		lMoneyCount = LONG.getValue_c(DataOut, maxWidth, start);
		
		cbMemberOrder = BYTE.getValue_c(DataOut, maxWidth, start);
		dwMemberTime = DWORD.getValue_c(DataOut, maxWidth, start);
		lFlowersCount = LONG.getValue_c(DataOut, maxWidth, start);
		lEggsCount = LONG.getValue_c(DataOut, maxWidth, start);
		lZhangShengCount = LONG.getValue_c(DataOut, maxWidth, start);
		lXiangWenCount = LONG.getValue_c(DataOut, maxWidth, start);
		lPiJiuCount = LONG.getValue_c(DataOut, maxWidth, start);
		lXiangYanCount = LONG.getValue_c(DataOut, maxWidth, start);
		lZuanJieCount = LONG.getValue_c(DataOut, maxWidth, start);
		lJiaoCheCount = LONG.getValue_c(DataOut, maxWidth, start);
		lBieShuCount = LONG.getValue_c(DataOut, maxWidth, start);
		lZhuanTouCount = LONG.getValue_c(DataOut, maxWidth, start);
		lZhaDanCount = LONG.getValue_c(DataOut, maxWidth, start);
		lShouLeiCount = LONG.getValue_c(DataOut, maxWidth, start);
		lDaoDanCount = LONG.getValue_c(DataOut, maxWidth, start);
		lEditNickNameCount = LONG.getValue_c(DataOut, maxWidth, start);
		
		
		// UserSelfInfor.MemberOrder drives UserSelfInfor.getIsMember().
		UserSelfInfor.MemberOrder = cbMemberOrder;
		// Integer division truncates; for example, 12345 becomes 123.
		UserSelfInfor.lKuDianCo = lKuDianCo/100;
		UserSelfInfor.lKuDouCo = lKuDouCo;
		UserSelfInfor.yuanBaoNum = lMoneyCount;
		
		// The map is cleared first so counts from a previous packet cannot survive; the 13 puts
		// follow the decoding order of the gift fields.
		myGiftMap.clear();
		myGiftMap.put(9301l, lFlowersCount);
		myGiftMap.put(9302l, lEggsCount);
		myGiftMap.put(9303l, lZhangShengCount);
		myGiftMap.put(9304l, lXiangWenCount);
		myGiftMap.put(9305l, lPiJiuCount);
		myGiftMap.put(9306l, lXiangYanCount);
		myGiftMap.put(9307l, lZuanJieCount);
		myGiftMap.put(9308l, lJiaoCheCount);
		myGiftMap.put(9309l, lBieShuCount);
		myGiftMap.put(9310l, lZhuanTouCount);
		myGiftMap.put(9311l, lZhaDanCount);
		myGiftMap.put(9312l, lShouLeiCount);
		myGiftMap.put(9313l, lDaoDanCount);
		
		myGiftIdMap.clear();
		int m_id = 9301;
		myGiftIdMap.put((byte) 0, m_id);
		m_id = 9302;
		myGiftIdMap.put((byte) 1, m_id);
		m_id = 9303;
		myGiftIdMap.put((byte) 2, m_id);
		m_id = 9304;
		myGiftIdMap.put((byte) 3, m_id);
		m_id = 9305;
		myGiftIdMap.put((byte) 4, m_id);
		m_id = 9306;
		myGiftIdMap.put((byte) 5, m_id);
		m_id = 9307;
		myGiftIdMap.put((byte) 6, m_id);
		m_id = 9308;
		myGiftIdMap.put((byte) 7, m_id);
		m_id = 9309;
		myGiftIdMap.put((byte) 8, m_id);
		m_id = 9310;
		myGiftIdMap.put((byte) 9, m_id);
		m_id = 9311;
		myGiftIdMap.put((byte) 10, m_id);
		m_id = 9312;
		myGiftIdMap.put((byte) 11, m_id);
		m_id = 9313;
		myGiftIdMap.put((byte) 12, m_id);

		
		
		
		
		
		
		// Whole days left until dwMemberTime (seconds), truncated toward zero; for example, 2.5
		// days gives 2, and an expired time gives 0 or a negative number.
		int dayLift = (int) ((dwMemberTime-System.currentTimeMillis()/1000)/(24*60*60));
		// Base is 08:00 on the first day of 1970 in the device's zone. Adding dwMemberTime
		// seconds, with the excess normalised by Date, then formatting in the same zone, shows the
		// instant as UTC+8 wall-clock time whatever the device zone is, apart from daylight-saving
		// shifts.
		Date mDate = new Date(70, 0, 1, 8, 0,0);
		int ddd = (int) (mDate.getSeconds()+dwMemberTime);
		mDate.setSeconds(ddd);
		SimpleDateFormat mDateFormat = new SimpleDateFormat("HH:mm");
		String HH_mm = mDateFormat.format(mDate);
		int Year = mDate.getYear()+1900;
		int Month = mDate.getMonth()+1;
		int Date = mDate.getDate();
		// Month and day are not zero-padded, but HH:mm is; for example, month 3 prints as "3".
		MemberDateLeft = Year+"-"+Month+"-"+Date+" "+HH_mm;
		// Logs every gift number and its count.
		Object[] useId_list = myGiftMap.keySet().toArray();
		for(int index =0;index<useId_list.length;index++)
		{
			myLog.i("zz",index+"--CMD_GR_MB_Commodity--CMD_GR_MB_Commodity--myGiftMap-->"+useId_list[index]);
			myLog.i("zz",index+"--CMD_GR_MB_Commodity--CMD_GR_MB_Commodity--myGiftMap--num-->"+myGiftMap.get(useId_list[index]));
		}
	}
	
}
