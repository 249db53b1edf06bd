/*
 * Decodes the reply to an insure operation: user ID, result code, gold in hand, stored gold, and
 * the remaining bytes as description text, then logs the decoded values.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.others.myLog;

public class CMD_MB_InsureResult {

    public long dwUserID;
    // 0 操作成功   1 操作失败
    public int cbResultCode;
    // 用户金币数目
    public long lGameGold;
    // 用户库存
    public long lInsureGold;
    public String szDescribe = "";

    /**
     * Index is a one-element array so each reader can advance the offset in place. The reads must
     * stay in this order to match the byte layout.
     */
    int maxWidth = 4;
    int[] Index = {8};
    public CMD_MB_InsureResult(byte[] data) {
        Index[0] = 8;
        dwUserID = DWORD.getValue_c(data, maxWidth, Index);    // dwUserID
        cbResultCode = BYTE.getValue_c(data, maxWidth, Index);        // cbResultCode
        lGameGold = LONG.getValue_c(data, maxWidth, Index);    // lGameGold
        lInsureGold = LONG.getValue_c(data, maxWidth, Index);    // lInsureGold
        // The text read has no try/catch, so a failure here propagates out of the constructor and
        // the log lines below are skipped.
        szDescribe = TCHAR.getValue_c(data, Index, data.length - Index[0]).trim();
        myLog.i("zddz_001", "--SaveBoxActivity--deal_INSURE_RESULT--cbResultCode-->>" + cbResultCode);
        myLog.i("zddz_001", "--SaveBoxActivity--deal_INSURE_RESULT--lGameGold-->>" + lGameGold);
        myLog.i("zddz_001", "--SaveBoxActivity--deal_INSURE_RESULT--lInsureGold-->>" + lInsureGold);
        myLog.i("zddz_001", "--SaveBoxActivity--deal_INSURE_RESULT--szDescribe-->>" + szDescribe);
    }





}
