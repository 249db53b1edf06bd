/*
 * Decodes a game-gold deduction: a DWORD user ID and a LONG amount from offset 8, then a gift ID
 * byte.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;

public class CMD_GR_ReduceGameGold {

    int max_long = 4;
    int[] start = {8};


    public long userId;

    //--------------下面为具体解析数据-----------------
    public long kudou_reduce;
    public int gift_id;


    public CMD_GR_ReduceGameGold(byte[] data)
    {
        start[0] = 8;
        max_long = 4;

        userId = DWORD.getValue_c(data,max_long,start);

        kudou_reduce = LONG.getValue_c(data,max_long,start);

        // gift_id is read inside try, so a packet that ends after the amount still yields the
        // first two fields. gift_id then stays 0 and the exception is only printed.
        try{
            gift_id = BYTE.getValue_c(data,max_long,start);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
