/*
 * Decodes one 128-length description string from offset 8, logging it both before and after
 * trimming.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.TCHAR;

public class CMD_S_ContinueWinTimeInfo {

	public String szContinueWinInfo="";		//连赢时间说明
	
	int max_long=4;
	int start[]=new int[]{8};
	
	public void test(){
		
	}
	
	public CMD_S_ContinueWinTimeInfo(byte by[]){

		start[0]=8;	
		max_long=1;

		// Any exception from reading or trimming is printed and swallowed. The field keeps its
		// last assigned value, which is "" if the read itself failed.
		try {
			szContinueWinInfo=TCHAR.getValue_c(by,start,128);
			myLog.i("zddz_001", "--CMD_S_ContinueWinTimeInfo--CMD_S_ContinueWinTimeInfo--szContinueWinInfo-->>"+szContinueWinInfo);
			szContinueWinInfo=szContinueWinInfo.trim();
			myLog.i("zddz_001", "--CMD_S_ContinueWinTimeInfo--CMD_S_ContinueWinTimeInfo--szContinueWinInfo-->>"+szContinueWinInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
