/*
 * Decodes a logon error: a LONG code, a description read with a width argument of 128, then the
 * remaining bytes as a link address.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;

public class SUB_GP_LOGON_ERROR {
    public long lErrorCode;
    public String szErrorDescribe;

    public String szErrorLinkAddr;

    int max_long=4;
    int start[]={8};
    public SUB_GP_LOGON_ERROR(byte[] data){
        start[0]=8;
        lErrorCode = LONG.getValue_c(data, max_long,start);	 // 获取 lErrorCode;
        szErrorDescribe = TCHAR.getValue_c(data, start , 128 ).trim();//	 获取 szErrorDescribe
        // This length is computed after the description read has moved the offset, so it covers
        // only what follows the description.
        szErrorLinkAddr = TCHAR.getValue_c(data, start , data.length - start[0] ).trim();//	 获取 szErrorLinkAddr

    }
}
