/*
 * Decodes a balance update: a DWORD user ID followed by four LONG amounts, read in declaration
 * order from byte 8 through a shared offset.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;

    public class CMD_GR_UserGold_V1050 {
        //用户 ID
        public long dwUserID;
        public long lMoneyCount;// 房卡数量
        //用户金币数目
        public long lGameGold;
        //用户库存
        public long lKuDianGold;
        public long lAccountKa;

        int max_long=4;
        int start[]={8};
        public CMD_GR_UserGold_V1050(byte[] data){
            // This resets the offset so reading starts at byte 8. Each read below moves the
            // offset, so reordering these lines changes which bytes land in which field.
            start[0]=8;
            this.dwUserID = DWORD.getValue_c(data, max_long,start);
            this.lMoneyCount = LONG.getValue_c(data, max_long,start);
            this.lGameGold = LONG.getValue_c(data, max_long,start);
            this.lKuDianGold = LONG.getValue_c(data, max_long,start);
            this.lAccountKa = LONG.getValue_c(data, max_long,start);
        }
	}
