/*
 * Decodes a failure message by converting every byte after the first eight to text through
 * ToolData. A conversion exception is not caught.
 */
package com.prirazo.cmd_recieve;

import com.lannodor.net.ToolData;

public class CMD_TouristsToRegisterFailure {

    public String szResultMsg;
    int max_long=4;
    int start[]={8};

    public CMD_TouristsToRegisterFailure(byte[] data) {
        start[0]=8;
        szResultMsg= ToolData.Gb2312BytesToString_c(data, start,data.length-start[0]).trim();//	 获取 szResultMsg;
    }
}
