/*
 * Holds match award details: three counts and a start time read as numbers, then account, room and
 * award text read as fixed-width strings. The byte constructor parses from offset 8 in declaration
 * order and logs every parsed value. The no-argument constructor leaves the numbers at zero and
 * the strings empty.
 */
package com.badlogic.cmd_recieve_dali;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

//比赛奖励
public class CMD_GF_Match_AwardInfo {
	public int wMatchUser;                              //报名人数
	public int wMatchOrder;                             //报名名次
	public int wPromotionUser;                          //晋级人数
	public long dwMatchStartTime;                       //开赛时间
	public String  szAccounts="";                         //比赛账号
	public String szMatchRoom="";                         //比赛房间
	public String  szMatchAward="";                       //比赛奖励
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_AwardInfo() {}
	
	public CMD_GF_Match_AwardInfo(byte[] data) {
		start[0]=8;
		max_long=4;
		
		wMatchUser=WORD.getValue_c(data, max_long, start);
		wMatchOrder=WORD.getValue_c(data, max_long, start);
		wPromotionUser=WORD.getValue_c(data, max_long, start);
		dwMatchStartTime=DWORD.getValue_c(data, max_long, start);
		// The three strings take fixed widths of 32, 32 and 64 whatever their content, so the next
		// offset does not depend on the text. trim() drops leading and trailing characters up to
		// U+0020, which include NUL padding.
		szAccounts=TCHAR.getValue_c(data, start, 32).trim();
		szMatchRoom=TCHAR.getValue_c(data, start, 32).trim();
		szMatchAward=TCHAR.getValue_c(data, start,64).trim();
		
		// Logs each parsed field under the zddz_001 tag after all reads are done.
		myLog.i("zddz_001", "--CMD_GF_Match_AwardInfo--wMatchUser-->>"+wMatchUser);
		myLog.i("zddz_001", "--CMD_GF_Match_AwardInfo--wMatchOrder-->>"+wMatchOrder);
		myLog.i("zddz_001", "--CMD_GF_Match_AwardInfo--wPromotionUser-->>"+wPromotionUser);
		myLog.i("zddz_001", "--CMD_GF_Match_AwardInfo--dwMatchStartTime-->>"+dwMatchStartTime);
		myLog.i("zddz_001", "--CMD_GF_Match_AwardInfo--szAccounts-->>"+szAccounts);
		myLog.i("zddz_001", "--CMD_GF_Match_AwardInfo--szMatchRoom-->>"+szMatchRoom);
		myLog.i("zddz_001", "--CMD_GF_Match_AwardInfo--szMatchAward-->>"+szMatchAward);
		
	}
}
