/*
 * Decodes the result of opening a treasure box. From offset 8 it reads two BYTE fields (success
 * flag and award index), four DWORD counts, then a WORD giving the length of the award message
 * that follows, all through the shared start position. Every value is logged afterwards.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class CMD_GR_MB_OpenTreasureBoxResult
{        // 572开启结果

    public String szAwardMessage = "";

    int max_long = 4;
    int[] start = {8};

    /**
     * 开启结果（0 -失败，1-成功）
     */
    public int bSuccess;
    /**
     * 开到奖励
     */
    public int bOpenAwardIndex;
    /**
     * 开到库豆
     */
    public long dwOpenMoneyCount;
    /**
     * 开到比赛门票
     */
    public long dwOpenMatchCardCout;
    /**
     * 开到话费
     */
    public long dwOpenHuaFeiCount;
    /**
     * 开到游戏豆
     */
    public long dwOpenGameGoldCout;
    /**
     * 开启祝福信息字符个数
     */
    public int wChatLength;

    public CMD_GR_MB_OpenTreasureBoxResult(byte[] data)
    {

        start[0] = 8;

        max_long = 4;

        /**
         * 开启结果
         */
        bSuccess = BYTE.getValue_c(data, max_long, start);
        /**
         * 开到奖励
         */
        bOpenAwardIndex = BYTE.getValue_c(data, max_long, start);
        /**
         * 开到库豆
         */
        dwOpenMoneyCount = DWORD.getValue_c(data, max_long, start);
        /**
         * 开到比赛门票
         */
        dwOpenMatchCardCout = DWORD.getValue_c(data, max_long, start);

        /**
         * 开启话费
         */
        dwOpenHuaFeiCount = DWORD.getValue_c(data, max_long, start);
        /**
         * 开启游戏豆
         */
        dwOpenGameGoldCout = DWORD.getValue_c(data, max_long, start);
        /**
         * 出现的字符个数
         */
        wChatLength = WORD.getValue_c(data, max_long, start);

        // The text length comes from wChatLength, the last number read, and the text begins where
        // that WORD ends; reading the text before it would use a stale length and offset.
        szAwardMessage = TCHAR.getValue_c(data, start, wChatLength);
        myLog.i("bbb","--107玩家开启宝箱结果572--bSuccess-->>"+bSuccess);
        myLog.i("bbb","--107玩家开启宝箱结果572--bOpenAwardIndex-->>"+bOpenAwardIndex);
        // The log order differs from the read order (the match-card count is logged after game
        // gold), so the logs are not a guide to the packet layout.
        myLog.i("bbb","--107玩家开启宝箱结果572--dwOpenMoneyCount-->>"+dwOpenMoneyCount);
        myLog.i("bbb","--107玩家开启宝箱结果572--dwOpenHuaFeiCount-->>"+dwOpenHuaFeiCount);
        myLog.i("bbb","--107玩家开启宝箱结果572--dwOpenGameGoldCout-->>"+dwOpenGameGoldCout);
        myLog.i("bbb","--107玩家开启宝箱结果572--dwOpenMatchCardCout-->>"+dwOpenMatchCardCout);
        myLog.i("bbb","--107玩家开启宝箱结果572--wChatLength-->>"+wChatLength);
        myLog.i("bbb","--107玩家开启宝箱结果572--szAwardMessage-->>"+szAwardMessage);
    }
}
