/*
 * Decodes a player's treasure-box state: a user ID, a can-open byte, the number of opens used and
 * the number allowed, read in order from offset 8 and then logged. The ID and both counts use the
 * LONG reader, while the flag uses BYTE.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;

public class CMD_GR_MB_UserTreasureBoxInfo
{		// 530用户信息
    int max_long = 4;
    int[] start = {8};

    /**
     * 用户I D
     */
    public long dwUserID;
    /**
     * 是否可以开启宝箱
     */
    public int bCanOpenTreasureBox;
    /**
     * 已开启次数
     */
    public long dwOpenCount;
    /**
     * 总共可以开启次数
     */
    public long dwTreasureBoxValidCount;

    /**
     * 构造函数
     */
    public CMD_GR_MB_UserTreasureBoxInfo(byte[] data)
    {
        start[0] = 8;

        max_long = 4;

        /**
         * 用户I D
         */
        dwUserID = LONG.getValue_c(data, max_long, start);
        /**
         * 是否可以开启宝箱
         */
        bCanOpenTreasureBox = BYTE.getValue_c(data, max_long, start);
        /**
         * 已开启次数
         */
        dwOpenCount = LONG.getValue_c(data, max_long, start);
        /**
         * 总共可以开启次数
         */
        dwTreasureBoxValidCount = LONG.getValue_c(data, max_long, start);
        myLog.i("bbb","--530用户信息--玩家宝箱信息364--dwUserID-->>"+dwUserID);
        myLog.i("bbb","--530用户信息--玩家宝箱信息364--bCanOpenTreasureBox-->>"+bCanOpenTreasureBox);
        myLog.i("bbb","--530用户信息--玩家宝箱信息364--dwOpenCount-->>"+dwOpenCount);
        myLog.i("bbb","--530用户信息--玩家宝箱信息364--dwTreasureBoxValidCount-->>"+dwTreasureBoxValidCount);

    }
}
