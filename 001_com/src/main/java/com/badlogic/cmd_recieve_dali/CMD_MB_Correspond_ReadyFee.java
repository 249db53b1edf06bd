/*
 * Parses a match entry-fee message and builds BaoMingFee_all, a display string for the fee. Three
 * fee type and count pairs are read into the private nMatchFee fields, copied into the
 * MatchFeeType and MatchFeeCount arrays, and logged. The arrays are then walked in index order,
 * appending one labelled amount for each recognised type.
 */
package com.badlogic.cmd_recieve_dali;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.INT;
import com.brinoto.cmd_base.WORD;

public class CMD_MB_Correspond_ReadyFee {

	public int wKindID;//大厅中比赛id，房间比赛0
	public int wServerID;//大厅中服务器id，房间比赛0

	public long dwTotalUser;//房间人数，大厅是1

	private long nMatchFeeType01;//报名费介质id1，大厅中是默认酷豆
	private long nMatchFeeCount01;//报名费数量1
	private long nMatchFeeType02;//报名费介质id2，大厅中是默认酷豆
	private long nMatchFeeCount02;//报名费数量2
	private long nMatchFeeType03;//报名费介质id3，大厅中是默认酷豆
	private long nMatchFeeCount03;//报名费数量3
	
	
	public long[] MatchFeeType=new long[3];//报名费介质id，-1-酷豆，-2-元宝，-3-白银卡，0-无
	public long[] MatchFeeCount=new long[3];//报名费数量
	
	
	
	/**
	 * Starts empty. The constructor appends to it and then replaces or trims it, so it holds its
	 * final text only after construction.
	 */
	public String BaoMingFee_all="";//最终报名费
	
	int max_long=4;
	int start[]={8};
	
	public CMD_MB_Correspond_ReadyFee(byte[] data) {
		start[0]=8;
		max_long=4;
		
		wKindID=WORD.getValue_c(data, max_long, start);
		wServerID=WORD.getValue_c(data, max_long, start);
		dwTotalUser=DWORD.getValue_c(data, max_long, start);
		nMatchFeeType01=INT.getValue_c(data, max_long, start);
		nMatchFeeCount01=INT.getValue_c(data, max_long, start);
		nMatchFeeType02=INT.getValue_c(data, max_long, start);
		nMatchFeeCount02=INT.getValue_c(data, max_long, start);
		nMatchFeeType03=INT.getValue_c(data, max_long, start);
		nMatchFeeCount03=INT.getValue_c(data, max_long, start);
		
		MatchFeeType[0]=nMatchFeeType01;
		MatchFeeType[1]=nMatchFeeType02;
		MatchFeeType[2]=nMatchFeeType03;
		
		MatchFeeCount[0]=nMatchFeeCount01;
		MatchFeeCount[1]=nMatchFeeCount02;
		MatchFeeCount[2]=nMatchFeeCount03;
		
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--wKindID-->>"+wKindID);
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--wServerID-->>"+wServerID);
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--dwTotalUser-->>"+dwTotalUser);
		  
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--nMatchFeeType01-->>"+nMatchFeeType01);
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--nMatchFeeType02-->>"+nMatchFeeType02);
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--nMatchFeeType03-->>"+nMatchFeeType03);
		  
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--nMatchFeeCount01-->>"+nMatchFeeCount01);
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--nMatchFeeCount02-->>"+nMatchFeeCount02);
		  myLog.i("zddz_003", "--CMD_MB_Correspond_ReadyFee--nMatchFeeCount03-->>"+nMatchFeeCount03);
		 
		  for(int i=0;i<3;i++)
		  {
			  // Type 0 is skipped, and nonzero types other than -1, -2 and -3 add nothing.
			  // Example: types {-1, -2, 0} with counts {100, 5, 0} append 100酷豆/ and then 5元宝/,
			  // and index 2 is skipped.
			  if(MatchFeeType[i]!=0)
			  {
				  if(MatchFeeType[i]==-1)
				  {
					  BaoMingFee_all+=MatchFeeCount[i]+"酷豆/";
				  }
				  else if(MatchFeeType[i]==-2)
				  {
					  BaoMingFee_all+=MatchFeeCount[i]+"元宝/";
				  }
				  else if(MatchFeeType[i]==-3)
				  {
					  BaoMingFee_all+=MatchFeeCount[i]+"张白银卡/";
				  }
			  }
		  }
		  
		  // If no type was recognised the string is empty and becomes 免费. It also becomes 免费 when
		  // all three counts are 0, even if types were set, so types {-1, 0, 0} with counts {0, 0,
		  // 0} give 免费 rather than 0酷豆.
		  if(BaoMingFee_all.equals(""))
		  {
			  BaoMingFee_all="免费";
		  }
		  else if(MatchFeeCount[0]==0&&MatchFeeCount[1]==0&&MatchFeeCount[2]==0)
		  {
			  BaoMingFee_all="免费";
		  }
		  else {
			// Otherwise the string ends with the '/' appended after the last amount, so removing
			// one character turns 100酷豆/5元宝/ into 100酷豆/5元宝.
			BaoMingFee_all=BaoMingFee_all.substring(0, BaoMingFee_all.length()-1);
		}
	}
}
