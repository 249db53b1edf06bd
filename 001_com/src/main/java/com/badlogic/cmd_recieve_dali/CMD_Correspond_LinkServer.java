/*
 * Parses a room-server link message from a received byte buffer into public fields. Each value is
 * read in turn, starting at offset 8, through a position shared in start. The order of reads in
 * the constructor is the order in the data, so reordering them changes which bytes each field
 * receives. ServerAddrStr is filled last, from the numeric address already read.
 */
package com.badlogic.cmd_recieve_dali;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.WORD;
import com.brinoto.cmd_xx.DataTobyte;

//------------------------------------------------------------------------
//登录服务器连接房间服务器
//------------------------------------------------------------------------
public class CMD_Correspond_LinkServer {

	public int cbForceClean;								//是否清理玩家
	public int cbLinkMode;									//队列关联方式(0: 随机关联， 1: 平分关联到各个桌子)
	public long dwUserID;									//用户 I D
	public long dwMatchKDC;								    //比赛ID
	public int cbIsMatchServer;							    //是否是比赛房间(0:否  1:是)
	public int wServerPort;									//房间端口
	public long dwServerAddr;								//房间地址
	public String ServerAddrStr="";							//房间地址
	public long dwInoutIndex;		                        //发包记录
	
			/**
			 * max_long and start are passed to every reader call below, and start holds the read
			 * position they share.
			 */
			int max_long=4;
			int start[]={8};
	public CMD_Correspond_LinkServer(byte[] data) {
		  start[0]=8;
		  max_long=4;
		  
		  cbForceClean=BYTE.getValue_c(data, max_long, start);
		  cbLinkMode=BYTE.getValue_c(data, max_long, start);
		  dwUserID=DWORD.getValue_c(data , max_long, start);
		  dwMatchKDC=DWORD.getValue_c(data , max_long, start);
		  cbIsMatchServer=BYTE.getValue_c(data, max_long, start);
		  wServerPort=WORD.getValue_c(data , max_long, start);
		  dwServerAddr=DWORD.getValue_c(data , max_long, start);
		  dwInoutIndex=DWORD.getValue_c(data , max_long, start);
		  
		  // Must come after the dwServerAddr read, because it converts that value into the string
		  // kept in ServerAddrStr.
		  ServerAddrStr=DataTobyte.IPlongToIPstring( dwServerAddr);
	}
}
