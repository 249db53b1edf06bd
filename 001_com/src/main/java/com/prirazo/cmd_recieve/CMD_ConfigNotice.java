/*
 * Decodes a notice message by reading every byte after the first eight as one text string.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.TCHAR;

public class CMD_ConfigNotice {
    public String szDescribeString;
    int max_long=4;
    int start[]={8};
    public CMD_ConfigNotice(byte[] data) {
        start[0]=8;
        try {
            // The length is whatever remains past the offset; if the read throws, the exception is
            // printed and szDescribeString stays null.
            szDescribeString=TCHAR.getValue_c(data, start,data.length-start[0]).trim();//	 获取 szDescribeString;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
