/*
 * Decodes a logon success reply into user ID, gender, member flag, experience, stored gold, game
 * gold and two text fields. The byte order differs from the field declaration order, so the
 * constructor, not the field list, defines the layout.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;

public class CMD_LogonSuccess_V1050 {

	/// 登录成功
    public long dwUserID;						//用户 I D
    public long dwExperience;
    public long lGameGold;						//游戏金币
    public long lKuDianGold;					//银行库存
    public int cbGender;
    public int cbMember;	
    String szAccounts = "";						//用户帐号
    String szLogonPass = "";						//登录密码

    int max_long=4;
    int start[]={8};
    public CMD_LogonSuccess_V1050(byte[] data){
        start[0]=8;
        dwUserID = DWORD.getValue_c(data, max_long,start);
        cbGender = BYTE.getValue_c(data, max_long,start);
        cbMember = BYTE.getValue_c(data, max_long,start);
        dwExperience = DWORD.getValue_c(data, max_long,start);
        lKuDianGold = LONG.getValue_c(data, max_long,start);
        lGameGold = LONG.getValue_c(data, max_long,start);
        // These are fixed-width text reads, with width 32 for the account and then 33 for the
        // password, and each one continues from where the previous read ended.
        szAccounts = TCHAR.getValue_c(data, start,32).trim();
        szLogonPass = TCHAR.getValue_c(data, start,33).trim();
        // Only the stored gold is divided by 100, and integer division truncates: 12345 becomes
        // 123. lGameGold is kept as received.
        lKuDianGold /= 100L;
    }

}
