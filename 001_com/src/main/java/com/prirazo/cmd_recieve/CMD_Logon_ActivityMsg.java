/*
 * Decodes an activity message by reading every byte after the first eight as one text string.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.TCHAR;

public class CMD_Logon_ActivityMsg {
    public String szActivityDescribe="";

    int max_long=4;
    int start[]={8};
    public CMD_Logon_ActivityMsg(byte[] data) {
        start[0]=8;
        try {
            // If the read throws, the exception is printed and szActivityDescribe keeps its empty
            // initial value.
            szActivityDescribe=TCHAR.getValue_c(data, start,data.length-start[0]).trim();//	 获取 szActivityDescribe;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
