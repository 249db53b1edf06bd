/*
 * Holds two byte values, a multiple and a type index. The byte constructor decodes them from
 * offset 8 with max_long 1.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;

public class CMD_S_BankCardTypeInfo {
	
	int max_long=4;
	int start[]=new int[]{8};
	
	
	
	public int cbBankCardTimes;	        //倍数        BYTE
	public int cbBankCardTypeIndex;	    //BYTE
	
	
	/**
	 * Leaves both values at 0 and reads nothing.
	 */
	public CMD_S_BankCardTypeInfo(){
		
	}

	public CMD_S_BankCardTypeInfo(byte by[]){

		start[0]=8;	
		max_long=1;
		cbBankCardTimes=BYTE.getValue_c(by,max_long,start);
		cbBankCardTypeIndex=BYTE.getValue_c(by,max_long,start);
	}
}
