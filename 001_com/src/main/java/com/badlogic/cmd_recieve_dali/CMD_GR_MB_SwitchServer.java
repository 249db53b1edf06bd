/*
 * Reads two words from offset 8, a kind value and then a port, with max_long set to 2.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.WORD;

//切换绑定机器人服务器
public class CMD_GR_MB_SwitchServer {
	public int wkind;
	public int port;
	
	int max_long=4;
	int start[]={8};
	
	public CMD_GR_MB_SwitchServer(byte[] data) {
		  start[0]=8;
          max_long=2;
          
          wkind=WORD.getValue_c(data, max_long, start);  
		  port=WORD.getValue_c(data, max_long, start); 
	}
}
