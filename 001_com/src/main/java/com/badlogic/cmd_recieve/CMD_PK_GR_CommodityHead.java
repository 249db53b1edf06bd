/*
 * Decodes a user's item and gift counts from a byte buffer. The constructor reads the fields in
 * wire order from offset 8. It passes the same one-element start array to every reader, so each
 * read begins where the last one ended. Moving, adding or dropping one read shifts every field
 * after it.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;

public class CMD_PK_GR_CommodityHead{
	
	public long dwMemberTime;
	int max_long=4;
	/**
	 * A one-element array lets the readers move the shared read position, which they could not do
	 * through a plain int argument, since Java passes it by value.
	 */
	int start[]=new int[]{8};
	public long dwUserID;// 用户标识	                
	public long lKuDianCo;	// 库点				      
	public int cbEnableSecnd;	// 官二密码			  
	public int cbService;	// 礼物支持			  
	public long lFuCount;	// 福卡		  
	
	public long lFleeCount;	// 逃跑卡			  
	public long lAccountKa;	// 记牌卡			  
	public long lLaBaCount;	// 喇叭		  
	public long lColorLaBaCount;	// 彩色喇叭		  
	public long lMaximCard;	// 最大记牌卡		  
	
	public long dwMultiColorTime;// 多彩时间			  
	public long dwVipTableTime;// VIP包桌时间	  
	public long dwFaceTime;	// 形象时间			  
	public String  szUnderWrite;//个性签名
	public long lFlowersCount;	// 鲜花				  
	public long lEggsCount;	// 鸡蛋				  
	public long lZhangShengCount;
	public long lXiangWenCount;	// 香吻				  
	public long lPiJiuCount;	// 啤酒				  
	public long lXiangYanCount;	// 香烟				  
	public long lZuanJieCount;	// 钻戒				  
	public long lJiaoCheCount;	// 轿车				  
	public long lBieShuCount;	// 别墅				  
	public long lZhuanTouCount;	// 道具转换头像		  
	public long lZhaDanCount;
	public long lShouLeiCount;
	public long lDaoDanCount;


	public CMD_PK_GR_CommodityHead(byte by[]){

		// Resetting before reading means decoding always begins at byte 8, whatever value the
		// array held.
		start[0]=8;	
		max_long=4;
		dwUserID=DWORD.getValue_c(by,max_long,start);
		lKuDianCo=LONG.getValue_c(by,max_long,start);
		cbEnableSecnd=BYTE.getValue_c(by,max_long,start);
		cbService=BYTE.getValue_c(by,max_long,start);
		lFuCount=LONG.getValue_c(by,max_long,start);
		lFleeCount=LONG.getValue_c(by,max_long,start);
		lAccountKa=LONG.getValue_c(by,max_long,start);
		lLaBaCount=LONG.getValue_c(by,max_long,start);
		lColorLaBaCount=LONG.getValue_c(by,max_long,start);
		lMaximCard=LONG.getValue_c(by,max_long,start);
		dwMultiColorTime=DWORD.getValue_c(by,max_long,start);
		dwVipTableTime=DWORD.getValue_c(by,max_long,start);
		dwFaceTime=DWORD.getValue_c(by,max_long,start);
		// The signature is read with a fixed length of 64, not a length taken from the message.
		// trim() then drops leading and trailing characters up to U+0020, NUL included, so a short
		// signature comes back without its filler.
		szUnderWrite=TCHAR.getValue_c(by,start,64).trim();
		lFlowersCount=LONG.getValue_c(by,max_long,start);
		lEggsCount=LONG.getValue_c(by,max_long,start);
		lZhangShengCount=LONG.getValue_c(by,max_long,start);
		lXiangWenCount=LONG.getValue_c(by,max_long,start);
		lPiJiuCount=LONG.getValue_c(by,max_long,start);
		lXiangYanCount=LONG.getValue_c(by,max_long,start);
		lZuanJieCount=LONG.getValue_c(by,max_long,start);
		lJiaoCheCount=LONG.getValue_c(by,max_long,start);
		lBieShuCount=LONG.getValue_c(by,max_long,start);
		lZhuanTouCount=LONG.getValue_c(by,max_long,start);
		lZhaDanCount=LONG.getValue_c(by,max_long,start);
		lShouLeiCount=LONG.getValue_c(by,max_long,start);
		lDaoDanCount=LONG.getValue_c(by,max_long,start);
	}
}
