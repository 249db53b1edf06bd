/*
 * Decodes the result of a user-info change: a mode byte, a result byte, then the remaining bytes
 * converted to text through ToolData.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.lannodor.net.ToolData;

public class CMD_Modify_UserMessageMsg {
    public int cbModifyMode;
    public int cbResult;
    public String cbResultDesc="";

    int max_long=4;
    int start[]={8};
    public CMD_Modify_UserMessageMsg(byte[] data) {
        start[0]=8;
        // These two reads pass a width of 1 rather than the max_long field.
        cbModifyMode=BYTE.getValue_c(data, 1,start);
        cbResult=BYTE.getValue_c(data, 1,start);
        try {
            cbResultDesc= ToolData.Gb2312BytesToString_c(data, start,data.length-start[0]).trim();//	 获取 cbResultDesc;
        } catch (Exception e) {
            // On failure the description is reset to an empty string, so callers always get a
            // non-null value.
            cbResultDesc= "";
            e.printStackTrace();
        }
    }
}
