/*
 * Parses per-round match progress from offset 8, in order: a stage byte, four round and game
 * counters, then the accumulated stake, the base score and the elimination score.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;

//比赛局数信息
public class CMD_GF_Match_TurnInfo {
    public int cbMatchScene;                               //比赛阶段
    public int cbFinalRoundCount;                         //复赛超过time效果的轮数
    public int cbCurFinalRountSec;                        //复赛超时倒计时
    public int cbFinalGameCount;                          //决赛局数
    public int cbCurFinalGameCount;                       //决赛当前局数
    public long lGameCount;                               //底注累计
    public long lBaseScore;                               //当前底分
    public long lMatchOutScore;                           //出局分数
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_TurnInfo(byte[] data) {
		  start[0]=8;
		  max_long=4;
		  
		  // These five byte reads and three long reads match, field for field, the ones in
		  // CMD_GF_Match_OffLineScene. There, counts and a start time sit between the stage byte
		  // and the round counters.
		  cbMatchScene=BYTE.getValue_c(data, max_long, start);
		  cbFinalRoundCount=BYTE.getValue_c(data, max_long, start);  
          cbCurFinalRountSec=BYTE.getValue_c(data, max_long, start); 
          cbFinalGameCount=BYTE.getValue_c(data, max_long, start); 
          cbCurFinalGameCount=BYTE.getValue_c(data, max_long, start); 
          lGameCount=LONG.getValue_c(data, max_long, start); 
          lBaseScore=LONG.getValue_c(data, max_long, start); 
          lMatchOutScore=LONG.getValue_c(data, max_long, start); 
	}
}
