/*
 * Decodes a user-total message from a raw byte array. Fields are read in order from offset 8, and
 * the one-element start array carries the read position from each reader to the next: two BYTE
 * fields, then a WORD count and a DWORD user ID.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.WORD;

/**
 * 用户汇总信息
 */

public class CMD_Correspond_UserTotal {



    int max_long = 4;
    int[] start = {8};


    //-------------下面为具体解析数据-----------------
    public int cbKind ;
    public int nPropertyID ;

    public int nPropertyCount ;
    public long dwSourceUserID ;




    public CMD_Correspond_UserTotal(byte[] data)
    {
        start[0] = 8;

        max_long = 4;
        cbKind = BYTE.getValue_c(data, max_long, start);
        nPropertyID = BYTE.getValue_c(data, max_long, start);

        nPropertyCount = WORD.getValue_c(data, max_long, start);
        dwSourceUserID = DWORD.getValue_c(data, max_long, start);


    }


}
