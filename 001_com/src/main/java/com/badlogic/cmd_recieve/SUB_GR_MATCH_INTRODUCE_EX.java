/*
 * Decodes a match introduction from offset 8: two BYTE draw-mode fields, a WORD message length,
 * then award text. The text is read with a fixed 128 passed as its size rather than
 * wMessageLength, and trimmed.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class SUB_GR_MATCH_INTRODUCE_EX {
	public int cbDrawModeIndex;
	public int cbDrawMode;
	public int wMessageLength;
	public String szAwardIntro;
	  
	int max_long=4;
	
	
	int[]start={8};
	
	
	public SUB_GR_MATCH_INTRODUCE_EX(byte[]pData){
		 
    	// 前 8 字节  是其他信息了,这里没有用到
    	start[0]=8;
    	max_long=2;
    	cbDrawModeIndex=BYTE.getValue_c(pData,  max_long, start);
    	cbDrawMode=BYTE.getValue_c(pData,  max_long, start);
    	wMessageLength=WORD.getValue_c(pData,  max_long, start);
    	szAwardIntro=TCHAR.getValue_c(pData,  start,128).trim();
    	  
	}
}
