/*
 * Decodes a room logon failure: a LONG error code from offset 8, then a description read with a
 * fixed length of 128 and trimmed of surrounding whitespace.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;

public class CMD_GR_LogonError {					// 登录失败 	 - 用户帐号在房间里面登录时的错误信息

    int max_long = 4;
    int[] start = {8};

    public long lErrorCode;						// 错误代码
    public String szErrorDescribe;				// 错误描述

    public CMD_GR_LogonError(byte[] data) {

        start[0] = 8;
        max_long = 4;

        lErrorCode = LONG.getValue_c(data, max_long, start);
        szErrorDescribe = TCHAR.getValue_c(data, start, 128).trim();
    }
}
