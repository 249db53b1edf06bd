package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;

public class CMD_Logon_PromoterMsg {
    public int cbPromoter;
    public String szReferralCode="";

    int max_long=4;
    int start[]={8};
    public CMD_Logon_PromoterMsg(byte[] data) {
        start[0]=8;
        cbPromoter=BYTE.getValue_c(data, max_long,start);
        try {
            szReferralCode=TCHAR.getValue_c(data, start,data.length-start[0]).trim();//	 获取 szReferralCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
