/*
 * Concrete player record that fills the inherited fields from several server buffers. Each WriteTo
 * method reads its own subset of fields in a fixed order through the inherited start cursor. The
 * UserCome, score, status and gold methods reset the cursor to offset 8 first. Fields a method
 * does not read keep their earlier values, so score and status updates layer onto what
 * WriteTo_UserCome filled in.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class tagUserInfor extends PlayerInfor{
	public tagUserInfor(){
	}

	@Override
	public void WriteTo_UserCome(byte[] _buf) {
		start[0]=8;
    	max_long=4;
    	
    	wFaceID=WORD.getValue_c(_buf,  max_long, start);
    	cbGender=BYTE.getValue_c(_buf,  max_long, start);
    	cbMember=BYTE.getValue_c(_buf,  max_long, start);
    	dwUserID=DWORD.getValue_c(_buf,  max_long, start);
    	dwGroupID=DWORD.getValue_c(_buf,  max_long, start);
    	dwUserRight=DWORD.getValue_c(_buf,  max_long, start);
    	dwMasterRight=DWORD.getValue_c(_buf,  max_long, start);
    	bVipTable=BOOL.getValue_c(_buf,  max_long, start);
    	bLogonHide=BOOL.getValue_c(_buf,  max_long, start);
    	wTableID=WORD.getValue_c(_buf,  max_long, start);
    	wChairID=WORD.getValue_c(_buf,  max_long, start);
    	wNetDelay=WORD.getValue_c(_buf,  max_long, start);
    	cbUserStatus=BYTE.getValue_c(_buf,  max_long, start);
    	
    	// From lGold through lExperience, the order is the same as in WriteTo_UserScore.
    	lGold=LONG.getValue_c(_buf,max_long,start);
    	lScore=LONG.getValue_c(_buf,max_long,start);
    	lWinCount=LONG.getValue_c(_buf,max_long,start);
    	lLostCount=LONG.getValue_c(_buf,max_long,start);
    	lDrawCount=LONG.getValue_c(_buf,max_long,start);
    	lFleeCount=LONG.getValue_c(_buf,max_long,start);
    	lExperience=LONG.getValue_c(_buf,max_long,start);
    	
    	lWitchery=LONG.getValue_c(_buf,max_long,start);

      	dwAddWitchery=DWORD.getValue_c(_buf,max_long,start);

      	dwReduceWitchery=DWORD.getValue_c(_buf,max_long,start);
    		  
    	// The nickname is the last field, so any change to the reads above shifts where it is
    	// taken from.
    	NickName=TCHAR.getValue_c(_buf,  start, 32).trim();
	}

	@Override
	public void WriteTo_UserScore(byte[] _buf) {
		start[0]=8;
		max_long=4;
		dwUserID=DWORD.getValue_c(_buf, max_long, start);
		lGold=LONG.getValue_c(_buf,max_long,start);
		lScore=LONG.getValue_c(_buf,max_long,start);
        lWinCount=LONG.getValue_c(_buf,max_long,start);    
        lLostCount=LONG.getValue_c(_buf,max_long,start);
        lDrawCount=LONG.getValue_c(_buf,max_long,start);
        lFleeCount=LONG.getValue_c(_buf,max_long,start);
        lExperience=LONG.getValue_c(_buf,max_long,start);
	}
	
	@Override
	public void WriteTo_UserStatus(byte[] _buf) {
		start[0]=8;
    	max_long=4;
    	
		dwUserID=DWORD.getValue_c(_buf,  max_long, start);
    	wTableID=WORD.getValue_c(_buf,  max_long, start);
    	wChairID=WORD.getValue_c(_buf,  max_long, start);
    	wNetDelay=WORD.getValue_c(_buf,  max_long, start);
    	cbUserStatus=BYTE.getValue_c(_buf,  max_long, start);
    	
    	bVipTable=BOOL.getValue_c(_buf,  max_long, start);
		}
	/**
	 * Reads the user ID, member level and gold from offset 8, then logs each value.
	 */
	public void WriteTo_GameGoldUpdate(byte[] _buf) {
		 start[0]=8;
		 max_long=4;
		 
		 dwUserID=DWORD.getValue_c(_buf, max_long, start);
		 cbMember=BYTE.getValue_c(_buf, max_long, start);
		 lGold=LONG.getValue_c(_buf,max_long,start);
		 
		 myLog.i("zddz_003", "--tagUserInfor--更新礼品self(2，362)--dwUserID--->>"+dwUserID);
		 myLog.i("zddz_003", "--tagUserInfor--更新礼品self(2，362)--cbMember--->>"+cbMember); 
		 myLog.i("zddz_003", "--tagUserInfor--更新礼品self(2，362)--lGold--->>"+lGold); 
		 
	}
	 
	/**
	 * Reads the user ID and then the member level, and logs both.
	 */
	public void WriteTo_UpdateUserMember(byte[] _buf) {
		
		dwUserID=DWORD.getValue_c(_buf,  max_long, start);		
		cbMember=BYTE.getValue_c(_buf,  max_long, start);
		
		myLog.i("zddz_003", "--tagUserInfor--增加道具--群发--（2，350）--dwUserID--->>"+dwUserID);
		myLog.i("zddz_003", "--tagUserInfor--增加道具--群发--（2，350）--cbMember--->>"+cbMember); 	
	 }
}
