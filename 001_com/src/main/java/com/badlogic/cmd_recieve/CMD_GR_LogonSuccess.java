/*
 * Decodes a room logon success message. It reads the user ID as a DWORD from offset 8 and compares
 * it with UserSelfInfor.userID. A match is logged at info level and a mismatch at error level; the
 * comparison affects only the log.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_xx.UserSelfInfor;

public class CMD_GR_LogonSuccess {							// 登录成功

    int max_long = 4;
    int[] start = {8};

    public long userID;							// 用户 I D

    public CMD_GR_LogonSuccess(byte[] data) {

        start[0] = 8;

        max_long = 4;

        userID = DWORD.getValue_c(data, max_long, start);

        myLog.i("zddz_001", "--CMD_GR_LogonSuccess--CMD_GR_LogonSuccess--userID-->>" + userID);
        if (userID == UserSelfInfor.userID) {
            myLog.i("zddz_001", "--CMD_GR_LogonSuccess--CMD_GR_LogonSuccess--userID相同-->>");
        } else {
            myLog.e("zddz_001", "--CMD_GR_LogonSuccess--CMD_GR_LogonSuccess--userID不相同-->>");
        }
    }

}
