/*
 * Decodes room score limits from offset 8: one INT value, then four LONG values.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.INT;
import com.brinoto.cmd_base.LONG;

public class CMD_S_MinScore{

	int max_long=4;
	int start[]=new int[]{8};
	public long nFirstCallLandTimes;          //首次叫庄倍数
	public long lMinPlayScore;
	public long lMaxPlayScore;
	public long lRechargeValue;
	public long lRoomLevelType;

	public CMD_S_MinScore(byte by[]){
		start[0]=8;		
		max_long=4;
		// The INT read comes first, and the four LONG reads continue from wherever it leaves the
		// cursor.
		nFirstCallLandTimes=INT.getValue_c(by, max_long, start);
		lMinPlayScore=LONG.getValue_c(by, max_long, start);
		lMaxPlayScore=LONG.getValue_c(by, max_long, start);
		lRechargeValue=LONG.getValue_c(by, max_long, start);
		lRoomLevelType=LONG.getValue_c(by, max_long, start);
	}
}
