/*
 * Decodes a user information prompt: two byte fields and a word length are read from offset 8,
 * then the rest of the buffer becomes the prompt text.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

//提示信息
//SUB_GR_USER_INFORMATION
public class SUB_GR_USER_INFORMATION
{
	public  int cbDeductMode;			//扣费方案 0,免费报名   1,立即扣费   2,输赢结算  
	public  int cbStringMode;			//提示信息的方式：0，防作弊   1，剩余报名人数    2,达配送门票条件    3,剩余人数   4,按积分排名配送奖励   
	public  int wInforLength;			//信息长度
	public  String szInforDescribe="";	//提示信息
	
	int max_long=2;
	int[] start={8};
	public SUB_GR_USER_INFORMATION(byte[] dataBuffer)
	{
		start[0]=8;
		max_long=2;
		cbDeductMode=BYTE.getValue_c(dataBuffer, max_long, start);
		cbStringMode=BYTE.getValue_c(dataBuffer, max_long, start);
		wInforLength=WORD.getValue_c(dataBuffer, max_long, start);
		// The text length is taken from the bytes left in the buffer, so wInforLength does not
		// bound the text.
		int count=dataBuffer.length-start[0];
		szInforDescribe=TCHAR.getValue_c(dataBuffer, start, count);
	}
}
