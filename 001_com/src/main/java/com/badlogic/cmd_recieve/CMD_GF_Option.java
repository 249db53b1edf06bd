/*
 * Decodes a game option message. From offset 8 it reads the game status byte, the lookon byte and
 * a BOOL leave flag, and each reader moves the shared start position on for the next.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;

public class CMD_GF_Option {									// 配置信息

    int max_long = 4;
    int[] start = {8};

    public int nGameStatus;	                                    //  游戏状态
    public int nAllowLookon;	                                //  是否允许旁观
    public long bLeftOptin;	                                    //  是否退出游戏

    /**
     * 构造函数
     */
    public CMD_GF_Option(byte[] data) {
        start[0] = 8;

        max_long = 4;
        /**
         * 游戏状态
         */
        nGameStatus = BYTE.getValue_c(data, max_long, start);
        /**
         * 是否允许旁观
         */
        nAllowLookon = BYTE.getValue_c(data, max_long, start);
        /**
         * 是否退出游戏
         */
        bLeftOptin = BOOL.getValue_c(data, max_long, start);
    }

}
