/*
 * Decodes three single-byte password protection flags followed by the remaining bytes as the phone
 * text.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;

public class CMD_PasswordProtectionMsg {

    public int cbPassEmail;
    public int cbPassAnswer;
    public int cbPassPhone;
    public String szPassPhone = "";

    /**
     * Every byte read here passes a width of 1, where several other decoders in this package pass
     * 4.
     */
    int maxWidth = 1;
    int[] Index = {8};
    public CMD_PasswordProtectionMsg(byte[] data) {

        Index[0] = 8;
        cbPassEmail = BYTE.getValue_c(data, maxWidth, Index);    // cbPassEmail
        cbPassAnswer = BYTE.getValue_c(data, maxWidth, Index);    // cbPassAnswer
        cbPassPhone = BYTE.getValue_c(data, maxWidth, Index);    // cbPassPhone
        // No try/catch surrounds this read, so a failure here escapes the constructor.
        szPassPhone = TCHAR.getValue_c(data, Index , data.length - Index[0] ).trim();
    }
}
