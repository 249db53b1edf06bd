/*
 * Decodes two LONG counts starting at byte 8.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.LONG;

public class CMD_Logon_EmailActivityCount {
    public long lEmailCount;// 新的Email数量
    public long lActivityCount;// 新的活动通知数量

    int max_long=4;
    int start[]={8};
    public CMD_Logon_EmailActivityCount(byte[] data) {
        start[0]=8;
        // The activity count comes first in the bytes, ahead of the email count, which is the
        // reverse of the field declarations.
        lActivityCount=LONG.getValue_c(data, max_long,start);
        lEmailCount=LONG.getValue_c(data, max_long,start);//	 获取 lEmailCount;
    }
}
