/*
 * Decodes a five-field gift update from offset 8, then logs each decoded value under the tag
 * zddz_002.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.WORD;

public class CMD_PK_GR_ReduceGameGift{

	int max_long=4;
	int start[]=new int[]{8};
	public int cbKind;                //道具类型
	public int nSequenceID;           //道具序列号
	public int nPropertyID;           //道具ID
	public int wUseCount;             //道具个数
	public long dwSourceUserID;       //源用户ID
	public CMD_PK_GR_ReduceGameGift(byte by[]){    //读取

		start[0]=8;
		max_long=4;
		cbKind=BYTE.getValue_c(by,max_long,start);
		nSequenceID=BYTE.getValue_c(by,max_long,start);
		nPropertyID=BYTE.getValue_c(by,max_long,start);
		wUseCount=WORD.getValue_c(by,max_long,start);
		// This is the last read, so any bytes after this field are not consumed by this class.
		dwSourceUserID=DWORD.getValue_c(by,max_long,start);

		// Logging runs only after all five reads have finished, so it shows the decoded values and
		// does not touch the cursor.
		myLog.i("zddz_002", "--(2,354)更新礼品--cbKind-->>"+cbKind);
		myLog.i("zddz_002", "--(2,354)更新礼品--nSequenceID-->>"+nSequenceID);
		myLog.i("zddz_002", "--(2,354)更新礼品--nPropertyID-->>"+nPropertyID);
		myLog.i("zddz_002", "--(2,354)更新礼品--wUseCount-->>"+wUseCount);
		myLog.i("zddz_002", "--(2,354)更新礼品--dwSourceUserID-->>"+dwSourceUserID);

	}


}
