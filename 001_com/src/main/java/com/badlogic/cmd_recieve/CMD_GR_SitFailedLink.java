/*
 * Decodes a failed sit-down reply: three LONG values from offset 8, a WORD hint length, then that
 * many units of hint text, trimmed of surrounding whitespace.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class CMD_GR_SitFailedLink {		// 坐下失败	 - 服务器回复失败

    public String szFailedDescribe = "" ;				// 错误提示信息
    int max_long = 4;
    int[] start = {8};

    //-------------下面为具体解析数据-----------------
    public long bYuanBaoExChange ;		// 是否带元宝兑换
    public long lKuDianGold ;			// 库豆
    public long lExchangeRate  ;			// 元宝比率
    public int wChatLength ;			// 提示信息长度

    public CMD_GR_SitFailedLink(byte[] data){
        start[0] = 8;
        max_long = 4;


        // The exchange flag here is read with the LONG reader, whereas the room-entry message
        // reads its flag with BOOL.
        bYuanBaoExChange = LONG.getValue_c(data,max_long,start);		// 是否带元宝兑换
        lKuDianGold = LONG.getValue_c(data,max_long,start);			// 库豆
        lExchangeRate = LONG.getValue_c(data,max_long,start);			// 元宝比率
        wChatLength = WORD.getValue_c(data,max_long,start);			// 提示信息长度
        szFailedDescribe = TCHAR.getValue_c(data,start,wChatLength).trim();			// 错误提示信息

    }
}
