/*
 * Decodes a sign-up match notice: five DWORD fields are read into longs in a fixed order, starting
 * after the first 8 bytes, with the shared start array carrying the offset from one read to the
 * next.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.DWORD;

//报名参赛
//SUB_GF_SIGNMATCH_INFO
public class CMD_PK_SignMatchInfo
{
	public  long dwMatchID;		//比赛 I D（参与报名）
	public  long dwKindID;		//游戏 I D（比赛奖品）
	public  long dwSeverID;		//服务标识（比赛奖品）
	public  long dwMatchFlag;		//标示变量（参与报名）	1 fDaLi   4 fTimeToStart
	public  long dwTiQianEnter;	//退赛截至 （提前进入）
	
	int max_long=4;
	int[] start={8};
	public CMD_PK_SignMatchInfo(byte[] dataBuffer)
	{
		start[0]=8;
		max_long=4;
		dwMatchID=DWORD.getValue_c(dataBuffer, max_long, start);
		dwKindID=DWORD.getValue_c(dataBuffer, max_long, start);
		dwSeverID=DWORD.getValue_c(dataBuffer, max_long, start);
		dwMatchFlag=DWORD.getValue_c(dataBuffer, max_long, start);
		dwTiQianEnter=DWORD.getValue_c(dataBuffer, max_long, start);
	}
}
