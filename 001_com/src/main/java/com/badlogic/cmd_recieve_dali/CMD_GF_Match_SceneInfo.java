/*
 * Reads the match stage byte and then four count words (current, maximum, promotion and
 * consolation) from offset 8, in that order.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.WORD;

//比赛信息
public class CMD_GF_Match_SceneInfo {
	public int cbMatchScene;                               //比赛阶段
	public int wNowCount;                                  //当前人数
	public int wMaxCount;                                  //最大在线人数
	public int wPromotionCount;                            //晋级人数
	public int wStopCount;                                 //安慰奖人数
	public String ServerAddrStr="";
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_SceneInfo(byte[] data) {
		 start[0]=8;
		 max_long=4;
		 // Starts with the same stage byte and two count words as CMD_GF_Match_OffLineScene. Here
		 // the promotion and stop counts follow at once, with no start time between.
		 cbMatchScene=BYTE.getValue_c(data, max_long, start);
		 wNowCount=WORD.getValue_c(data, max_long, start);
		 wMaxCount=WORD.getValue_c(data, max_long, start);
		 wPromotionCount=WORD.getValue_c(data, max_long, start);
		 wStopCount=WORD.getValue_c(data, max_long, start);
	}
}
