/*
 * Decodes a one-byte flag followed by a DWORD play-time count, both read from byte 8 onward.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;

public class CMD_EnableNonageMsg {
    public int cbEnableNonage;
    public long dwPlayTimeCount;

    int max_long=4;
    /**
     * This is a one-element array so each reader can move the offset in place, which means the
     * order of reads sets the byte layout.
     */
    int start[]={8};
    public CMD_EnableNonageMsg(byte[] data) {
        start[0]=8;
        cbEnableNonage=BYTE.getValue_c(data, max_long,start);
        dwPlayTimeCount=DWORD.getValue_c(data, max_long,start);//获取 dwPlayTimeCount;
    }
}
