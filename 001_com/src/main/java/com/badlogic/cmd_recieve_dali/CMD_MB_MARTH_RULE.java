/*
 * Reads the draw mode, a message length and the award text sized by that length, then splits the
 * text on '^' into mRewardItemList. splitContent runs at the end of construction inside a try
 * block, so a failure while splitting is printed and the object is still built.
 */
package com.badlogic.cmd_recieve_dali;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

import java.util.ArrayList;

//比赛规则
public class CMD_MB_MARTH_RULE {
	public int cbDrawMode;//DRAW_MODE_PEOPLE=0,//指定人数开赛  DRAW_MODE_TIME=1,//指定时间开赛
	public int wMessageLength;                                       //消息长度
	public String szAwardIntro="";                                 //消息内容
	
	 public ArrayList<String> mRewardItemList=new ArrayList<String>();
	 /**
	  * A regex for a literal caret. The backslash is needed because ^ is an anchor in String.split
	  * patterns.
	  */
	 String mark_aa="\\^";
	 
	int max_long=4;
	int start[]={8};
	
	public CMD_MB_MARTH_RULE(byte[] data) {
		
		 start[0]=8;
		 max_long=2;
		 
		 cbDrawMode=BYTE.getValue_c(data, max_long, start);
		 wMessageLength=WORD.getValue_c(data, max_long, start);
		 szAwardIntro=TCHAR.getValue_c(data, start,wMessageLength).trim();
		 
		
		   	try {
				splitContent();
			} catch (Exception e) {
				e.printStackTrace();
			}
		   
	}
	
	public void splitContent() {
	    	myLog.i("zddz_001", "--CMD_MB_MARTH_RULE--splitContent--szAwardIntro-->>"+szAwardIntro);
	    	
	    	// Clearing first keeps repeated calls from duplicating items. String.split drops
	    	// trailing empty pieces, and an empty szAwardIntro still yields one empty item.
	    	mRewardItemList.clear();
	    	String test_aa[]=szAwardIntro.split(mark_aa);
	    	
	        for(int i=0;i<test_aa.length;i++)
	        {
	        	mRewardItemList.add(test_aa[i]);
	        }
	    }
}
