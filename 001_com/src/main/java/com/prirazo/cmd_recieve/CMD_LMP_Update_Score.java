/*
 * Decodes a score update: user ID, gold, stored gold and card count, then a membership byte and
 * its expiry, each read in turn from byte 8. The fields are filled in the order they are declared,
 * so the declaration order mirrors the byte layout.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;

public class CMD_LMP_Update_Score {
        //用户 ID
        public long dwUserID;
        //用户金币数目
        public long lGameGold;
        //用户库存
        public long lKuDianGold;
        // 我的 房卡
        public long lMoneyCount;
        // 是否是会员  0 = false 1 = true;
        public int cbMember;
        // 会员到期时间
        public long dwMemberTime;

    	int max_long=4;
        int start[]={8};
        public CMD_LMP_Update_Score(byte[] data){
            // Both the offset and the width are reset here, so each new instance reads from byte 8
            // with width 4.
            start[0]=8;
            max_long=4;

            this.dwUserID = DWORD.getValue_c(data, max_long,start);
            this.lGameGold = LONG.getValue_c(data, max_long,start);
            this.lKuDianGold = LONG.getValue_c(data, max_long,start);
            this.lMoneyCount = LONG.getValue_c(data, max_long,start);
            // cbMember is a single byte sitting between the LONG amounts and the DWORD expiry, so
            // the expiry is read from the byte right after it.
            this.cbMember = BYTE.getValue_c(data, max_long,start);
            this.dwMemberTime = DWORD.getValue_c(data, max_long,start);
        }
}
