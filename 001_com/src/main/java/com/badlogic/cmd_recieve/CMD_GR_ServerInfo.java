/*
 * Decodes room configuration: four WORD fields (kind, genre, table count and chair count), a BOOL
 * for system assignment and a DWORD, read in order from offset 8 through the shared start
 * position. Each value is then logged. The BOOL and DWORD results are held as long.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.WORD;

public class CMD_GR_ServerInfo {							// 房间信息				 - 游戏房间配置

    int max_long = 4;
    int[] start = {8};

    public int    wKindID;													// 游戏 I D
    public int    wGameGenre;												// 房间类型
    public int    wTableCount;												// 桌子数
    public int    wChairCount;												// 椅子数
    public long bSystemAssign;											// 系统分配
    public long dwVideoAddr;												// 视频地址

    /**
     * 构造函数
     */
    public CMD_GR_ServerInfo(byte[] data)
    {
        start[0] = 8;

        max_long = 4;

        // The order of these reads fixes the packet layout; inserting or reordering a line shifts
        // every field after it.
        wKindID = WORD.getValue_c(data,max_long,start);
        wGameGenre = WORD.getValue_c(data,max_long,start);
        wTableCount = WORD.getValue_c(data,max_long,start);
        wChairCount = WORD.getValue_c(data,max_long,start);
        bSystemAssign = BOOL.getValue_c(data,max_long,start);
        dwVideoAddr = DWORD.getValue_c(data,max_long,start);

        myLog.i("zddz_001","--CMD_GR_ServerInfo--wKindID--wKindID-->>"+wKindID);
        myLog.i("zddz_001","--CMD_GR_ServerInfo--wKindID--wGameGenre-->>"+wGameGenre);
        myLog.i("zddz_001","--CMD_GR_ServerInfo--wKindID--wTableCount-->>"+wTableCount);
        myLog.i("zddz_001","--CMD_GR_ServerInfo--wKindID--wChairCount-->>"+wChairCount);
        myLog.i("zddz_001","--CMD_GR_ServerInfo--wKindID--bSystemAssign-->>"+bSystemAssign);
        myLog.i("zddz_001","--CMD_GR_ServerInfo--wKindID--dwVideoAddr-->>"+dwVideoAddr);
    }

}
