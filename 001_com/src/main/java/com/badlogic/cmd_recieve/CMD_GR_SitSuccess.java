/*
 * Decodes a successful sit-down reply: the table and chair numbers are read as two WORDs from
 * offset 8, with max_long set to 2 for both reads.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.WORD;

public class CMD_GR_SitSuccess {				// 坐下成功			 - 通知客户端坐在哪个桌子哪个椅子上面。

    int max_long = 2;
    int[] start = {8};
    /**
     * 桌子号码
     */
    public int wTableID;
    /**
     * 椅子号码
     */
    public int wChairID;

    /**
     * 构造函数
     */
    public CMD_GR_SitSuccess(byte[] data)
    {
        start[0] = 8;

        max_long = 2;
        // 桌子号码
        wTableID = WORD.getValue_c(data, max_long, start);
        // 椅子号码
        wChairID = WORD.getValue_c(data, max_long, start);


    }
}
