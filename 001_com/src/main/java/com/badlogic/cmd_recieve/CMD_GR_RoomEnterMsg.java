/*
 * Decodes a room-entry message. From offset 8 it reads a BOOL exchange flag, two LONG values, a
 * WORD display time in seconds and a WORD message length, then the content text. All of these
 * fields are package-private.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class CMD_GR_RoomEnterMsg {

    String szContent = "" ;		// 消息内容
    int max_long = 4;
    int[] start = {8};

    //-------------下面为具体解析数据-----------------
    long bYuanBaoExChange ;		// 是否带元宝兑换
    long lKuDianGold ;			// 库豆
    long lExchangeRate  ;			// 元宝比率
    int wShowTimer;		// 消息显示时间 --单位秒
    int wMessageLength ;			// 消息长度-字节个数

    public CMD_GR_RoomEnterMsg(byte[] data){
        start[0] = 8;
        max_long = 4;
        bYuanBaoExChange = BOOL.getValue_c(data,max_long,start);//是否带元宝兑换
        lKuDianGold = LONG.getValue_c(data,max_long,start);//库豆
        lExchangeRate = LONG.getValue_c(data,max_long,start);//元宝比率
        wShowTimer = WORD.getValue_c(data,max_long,start);//消息显示时间 --单位秒
        wMessageLength = WORD.getValue_c(data,max_long,start); //消息长度-字节个数
        // The text length is the number of bytes left in the packet, not wMessageLength; that
        // field is read but not used here.
        szContent = TCHAR.getValue_c(data,start,data.length-start[0]);//消息内容
    }
}
