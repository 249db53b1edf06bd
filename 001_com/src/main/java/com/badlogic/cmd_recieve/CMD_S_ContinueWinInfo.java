/*
 * Decodes a win-streak reward table and builds display text for it. The constructor reads the
 * current streak and the entry count. It then reads three fixed 20-slot arrays of reward IDs,
 * types and amounts, followed by one 128-length string per entry. deal_text then picks the entry
 * for the current streak and builds content_text, with colour markers around that entry.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.TCHAR;

public class CMD_S_ContinueWinInfo {

	public int cbCurrentWinCount;						//当前连赢的局数
	public int cbContinueWinCount;						//连赢奖励的条数
	
	int AwardId;
	int AwardType;                                      //奖励类型
	long AwardCount;                                    //奖励数
	
	public int cbAwardId[]=new int[20];                 //奖励ID
	public int cbAwardType[]=new int[20];               //奖励类型
	public long cbAwardCount[]=new long[20];            //奖励数
	public String szContinueWinInfo[]=new String[20];	//连赢奖励说明
	
	int max_long=4;
	int start[]=new int[]{8};
	
	public void test(){
		
	}
	
	public CMD_S_ContinueWinInfo(byte by[]){

		start[0]=8;	
		max_long=1;
		cbCurrentWinCount=BYTE.getValue_c(by,max_long,start);
		cbContinueWinCount=BYTE.getValue_c(by,max_long,start);
		
		cbAwardId=new int[20];
		for (int i = 0; i < cbAwardId.length; i++) {
			cbAwardId[i]=BYTE.getValue_c(by,max_long,start);
		}
		
		cbAwardType=new int[20];
		for (int i = 0; i < cbAwardType.length; i++) {
			cbAwardType[i]=BYTE.getValue_c(by,max_long,start);
		}
	
		cbAwardCount=new long[20];
		for (int i = 0; i < cbAwardCount.length; i++) {
			cbAwardCount[i]=DWORD.getValue_c(by,max_long,start);
		}

		// Unlike the 20-slot arrays, this array is sized by cbContinueWinCount, so a count of 0
		// leaves it empty and no strings are read.
		szContinueWinInfo=new String[cbContinueWinCount];
		for (int i = 0; i < szContinueWinInfo.length; i++) {
			szContinueWinInfo[i]="";
			szContinueWinInfo[i]=TCHAR.getValue_c(by,start,128).trim();
		}
		
		// Runs after every field is read. The marker and text fields declared below are already
		// set, because Java runs field initializers before the constructor body.
		deal_text(cbCurrentWinCount);
		
		myLog.i("zddz_001", "--CMD_S_ContinueWinInfo--cbCurrentWinCount-->>"+cbCurrentWinCount);
		myLog.i("zddz_001", "--CMD_S_ContinueWinInfo--cbContinueWinCount-->>"+cbContinueWinCount);
		
		myLog.i("zddz_001", "--CMD_S_ContinueWinInfo--AwardId-->>"+AwardId);
		myLog.i("zddz_001", "--CMD_S_ContinueWinInfo--AwardType-->>"+AwardType);
		myLog.i("zddz_001", "--CMD_S_ContinueWinInfo--AwardCount-->>"+AwardCount);
		
		myLog.i("zddz_001", "--CMD_S_ContinueWinInfo--content_text-->>"+content_text);

	}
	
	
	public String self_text="";
	public String content_text="";

	public String sign_bg_stead="[#364cabff]";
	public String sign_select_stead="[#ff5703ff]";
	
	
	public void deal_text(int CurrentWinCount_b){
		int cur_num=0;
		try {
			self_text="";
			// The -1 and +1 cancel, so cur_num starts equal to the streak count.
			cur_num=(CurrentWinCount_b-1)+1;

			
			// A count of 0 makes the modulo throw ArithmeticException, caught here. The index into
			// the empty array then throws too, so the outer catch leaves self_text empty and the
			// Award fields unchanged. Example: a streak of 5 with 3 entries gives cur_num 2.
			try {
				//取余,限定在奖励条数之内
				cur_num=cur_num%cbContinueWinCount;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			self_text=szContinueWinInfo[cur_num];
			
			AwardId=cbAwardId[cur_num];
			AwardType=cbAwardType[cur_num];
			AwardCount=cbAwardCount[cur_num];
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(cbContinueWinCount>0){

			content_text="";
			int index_b=0;
			// If entry 0 is selected, it is wrapped in the select marker and the loop starts at 1.
			// Otherwise the text opens with the normal marker and the loop starts at 0. Example:
			// with cur_num 2 and 3 entries, the text is bg marker, entry0, newline, entry1,
			// newline, then select marker, entry2, bg marker.
			if(cur_num==0){
				content_text=content_text+sign_select_stead+szContinueWinInfo[0]+sign_bg_stead;
				index_b=1;
			}else{
				content_text=""+sign_bg_stead;
			}

			
			for (int i = index_b; i < szContinueWinInfo.length; i++) {
				if(i==0){
					content_text=content_text+szContinueWinInfo[i];
				}
				else if(i==cur_num){
					// A trailing newline and space are added after the closing marker only when
					// the selected entry is at index 2.
					if(cur_num==2){
						content_text=content_text+"\n"+sign_select_stead+szContinueWinInfo[i]+sign_bg_stead+"\n"+" ";
					}else{
						content_text=content_text+"\n"+sign_select_stead+szContinueWinInfo[i]+sign_bg_stead;
					}
				}
				else{
					content_text=content_text+"\n"+szContinueWinInfo[i];
				}
			}

			//处理一下银子
			content_text=content_text.replace("|", "");
			// Runs after every "|" has been removed, and replaces each "银子" in the whole text with
			// "酷豆".
			content_text=content_text.replace("银子", "酷豆");

		}
	}
}
