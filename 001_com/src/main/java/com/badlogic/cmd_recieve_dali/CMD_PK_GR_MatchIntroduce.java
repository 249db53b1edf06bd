/*
 * Decodes a match-introduction message and turns its award text into a list of rank and content
 * pairs. The constructor reads a byte draw mode and a word message length from offset 8, then that
 * many characters of award text, passing the same one-element start array to each read so the
 * offset carries over. It then calls splitContent, whose exceptions are caught and printed, so
 * construction does not fail on malformed text. Entries are split on ^ and each entry on _, so
 * "1_100^2_50" gives (1,100) and (2,50).
 */
package com.badlogic.cmd_recieve_dali;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

import java.util.ArrayList;

//比赛简介
//SUB_GF_MATCH_INTRODUCE
public class CMD_PK_GR_MatchIntroduce
{
	public int cbDrawMode;									    	//排名方式
	public int wMessageLength;										//消息长度
	public String szAwardIntro="";									//奖励介绍
	
	int max_long=4;
	int[] start={8};
	public CMD_PK_GR_MatchIntroduce(byte[] dataBuffer)
	{
		start[0]=8;
		max_long=2;
		//排名方式
		cbDrawMode=BYTE.getValue_c(dataBuffer, max_long, start);
		//消息长度
		wMessageLength=WORD.getValue_c(dataBuffer, max_long, start);
		//奖励介绍
		szAwardIntro=TCHAR.getValue_c(dataBuffer, start, wMessageLength).trim();
		
		try
		{
			splitContent();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	//奖励条目以 ^ 分隔，每条的名次与内容以 _ 分隔
    String mark_aa = "\\^";
    String mark_bb= "_";
	public ArrayList<RewardItem> mRewardItemList=new ArrayList<CMD_PK_GR_MatchIntroduce.RewardItem>();
	public void splitContent()
	{
		  myLog.i("zddz_001", "--CMD_PK_GR_MatchIntroduce--splitContent--szAwardIntro-->>"+szAwardIntro);
		  mRewardItemList.clear();
		  String[] test_aa=szAwardIntro.split(mark_aa);
		  for(int i=0;i<test_aa.length;i++)
		  {
			  String[] test_bb=test_aa[i].split(mark_bb);
			  // An entry with no _ throws here, and the items added before it stay in the list.
			  mRewardItemList.add(new RewardItem(test_bb[0],test_bb[1]));
			  
			  myLog.i("zddz_001", "--CMD_PK_GR_MatchIntroduce--splitContent--numText->>"+test_bb[0]);
			  myLog.i("zddz_001", "--CMD_PK_GR_MatchIntroduce--splitContent--contentText-->>"+test_bb[1]);
		  }
	}
	
	public class RewardItem
	{
		public String numText;//号码
		public String numText_game;
		public String contentText;//内容
		
		public RewardItem(String _numText,String _contentText)
		{
			numText=_numText;
			contentText=_contentText;
			numText_game="第"+numText+"名";
		}
	}
}
