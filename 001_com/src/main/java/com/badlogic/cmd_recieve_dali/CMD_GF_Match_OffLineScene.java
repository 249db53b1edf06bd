/*
 * Parses the match snapshot used to rejoin after a disconnect: the stage, player counts, start
 * time, final-round counters, three score values and three promotion counts. Every field is read
 * from offset 8 through the shared start position, in the exact order of the assignments. The
 * sequence of BYTE, WORD, DWORD and LONG calls therefore mirrors the layout of the incoming data.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.WORD;

//断线复赛数据
public class CMD_GF_Match_OffLineScene {
	public int cbMatchScene;                              //MatchScene
	public int wNowCount;                                 //当前人数
	public int wMaxCount;                                 //最大在线人数
	public long dwStartTime;                              //开赛时间
	public int cbFinalRoundCount;                         //复赛超过time效果的轮数
	public int cbCurFinalRountSec;                        //复赛超时倒计时
	public int cbFinalGameCount;                          //决赛局数
	public int cbCurFinalGameCount;                       //决赛当前局数
	public long lGameCount;                               //底注累计
	public long lBaseScore;                               //当前底分
	public long lMatchOutScore;                           //出局分数
	public int wPromotionCount;                           //晋级人数
	public int wPromotionCountEx;                         //比赛指定时间开赛晋级人数
	public int wStopCount;                                //安慰奖人数
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GF_Match_OffLineScene(byte[] data) {
		  start[0]=8;
		  max_long=4;
		  
		  // Layout in order: one byte, two words, one dword, four bytes, three longs, three words.
		  // Inserting or dropping a read shifts every later field.
		  cbMatchScene=BYTE.getValue_c(data, max_long, start);                              		
		  wNowCount=WORD.getValue_c(data, max_long, start);                                 
		  wMaxCount=WORD.getValue_c(data, max_long, start);                                 
		  dwStartTime=DWORD.getValue_c(data, max_long, start);                              			
		  // These four byte fields and the three longs after them are read in the same order as in
		  // CMD_GF_Match_TurnInfo. Here they sit after the counts and the start time.
		  cbFinalRoundCount=BYTE.getValue_c(data, max_long, start);                         
		  cbCurFinalRountSec=BYTE.getValue_c(data, max_long, start);                        
		  cbFinalGameCount=BYTE.getValue_c(data, max_long, start);                          
		  cbCurFinalGameCount=BYTE.getValue_c(data, max_long, start);                       
		  lGameCount=LONG.getValue_c(data, max_long, start);                               
		  lBaseScore=LONG.getValue_c(data, max_long, start);                               
		  lMatchOutScore=LONG.getValue_c(data, max_long, start);                           
		  wPromotionCount=WORD.getValue_c(data, max_long, start);                           
		  wPromotionCountEx=WORD.getValue_c(data, max_long, start);                         
		  wStopCount=WORD.getValue_c(data, max_long, start);                               
	}
}
