/*
 * Decodes a check result: a byte mode, a LONG result code, then all remaining bytes as the
 * description text.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;

public class CMD_GP_CheckResult {
    public int cbCheckMode;
    public long lResultCode;
    public String szDescribe;
    int max_long=4;
    int start[]={8};
    public CMD_GP_CheckResult(byte[] data) {
        start[0]=8;
        cbCheckMode=BYTE.getValue_c(data, max_long,start);
        lResultCode=LONG.getValue_c(data, max_long,start);
        // This text read has no try/catch, so a failure here escapes the constructor.
        szDescribe=TCHAR.getValue_c(data, start,data.length-start[0]).trim();//	 获取 szDescribe;
    }
}
