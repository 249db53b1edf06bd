/*
 * Decodes a locked-room notice: two WORD IDs read from offset 8, then a text, and all three values
 * are logged. The text length passed in is data.length minus the current offset, so the
 * description takes every remaining byte and its size follows the packet length rather than a
 * length field.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class CMD_GR_LockServerInfo {                            // 锁定房间

    int max_long = 4;
    int[] start = {8};

    /**
     * 锁定游戏ID
     */
    public int wLockKindID;                       // 游戏 ID
    /**
     * 锁定房间ID
     */
    public int wLockServerID;                      // 房间 ID

    /**
     * 解锁说明
     */
    public String szDescribe = "";

    /**
     * 构造函数
     */
    public CMD_GR_LockServerInfo(byte[] data) {
        start[0] = 8;

        // max_long is 2 here, not the 4 set at declaration, and it is passed unchanged to both
        // WORD reads.
        max_long = 2;

        /**
         * 锁定游戏ID
         */
        wLockKindID = WORD.getValue_c(data, max_long, start);
        /**
         * 锁定房间ID
         */
        wLockServerID = WORD.getValue_c(data, max_long, start);

        /**
         * 解锁说明，读取剩余全部字节
         */
        szDescribe = TCHAR.getValue_c(data, start, data.length - start[0]);

        myLog.i("zddz_001", "--CMD_GR_LockServerInfo--wKindID--wLockKindID-->>" + wLockKindID);
        myLog.i("zddz_001", "--CMD_GR_LockServerInfo--wKindID--wLockServerID-->>" + wLockServerID);
        myLog.i("zddz_001", "--CMD_GR_LockServerInfo--wKindID--szDescribe-->>" + szDescribe);

    }

}
