/*
 * Decodes treasure-box configuration. From offset 8 it reads kind and server IDs, a start and end
 * time, an award byte, two round counts and a WORD text length, then that many units of intro
 * text. The intro uses $ as a separator. The constructor builds TreasureBoxTips_true, a copy
 * wrapped in HTML font tags whose segments alternate between two colours, then strips the $ signs
 * from the plain intro and logs every field.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.myLog;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public class CMD_GR_MB_TreasureBoxInfo
{    	// 540配置信息

    /**
     * Plain intro text; after parsing it contains no $ separators.
     */
    public String szTreasureBoxAwardIntro = "";
    /**
     * Segments wrapped in font tags for coloured display; starts empty and is only appended to.
     */
    public String TreasureBoxTips_true = "";

    int max_long = 4;
    int[] start = {8};


    /**
     * 游戏I D
     */
    public int wKindID;

    /**
     * 房间I D
     */
    public int wServerID;
    /**
     * 宝箱信息条开始时间
     */
    public long dwStartTime;
    /**
     * 宝箱信息条结束时间
     */
    public long dwEndTime;
    /**
     * 宝箱开启的奖励
     */
    public int bOpenTreasureBoxIndex;
    /**
     * 每轮可以开启次数
     */
    public long dwCanOpenCount;
    /**
     * 一轮共可以开启次数
     */
    public long dwOpenTreasureBoxCount;
    /**
     * 字符信息个数
     */
    public int wTreasureBoxLength;

    /**
     * 构造函数
     */
    public CMD_GR_MB_TreasureBoxInfo(byte[] data)
    {

        start[0] = 8;
        max_long = 4;

        /**
         * 游戏I D
         */
        wKindID = WORD.getValue_c(data,max_long,start);
        /**
         * 房间I D
         */
        wServerID = WORD.getValue_c(data,max_long,start);
        /**
         * 宝箱信息条开始时间
         */
        dwStartTime = DWORD.getValue_c(data,max_long,start);
        /**
         * 宝箱信息条结束时间
         */
        dwEndTime = DWORD.getValue_c(data,max_long,start);
        /**
         * 宝箱开启的奖励
         */
        bOpenTreasureBoxIndex = BYTE.getValue_c(data,max_long,start);
        /**
         * 每轮可以开启次数
         */
        dwCanOpenCount = DWORD.getValue_c(data,max_long,start);
        /**
         * 一轮共可以开启次数
         */
        dwOpenTreasureBoxCount = DWORD.getValue_c(data,max_long,start);
        /**
         * 字符信息个数
         */
        wTreasureBoxLength = WORD.getValue_c(data,max_long,start);
        /**
         * 字符信息
         */
        szTreasureBoxAwardIntro = TCHAR.getValue_c(data,start,wTreasureBoxLength);


        try{
            // split takes a regex, so $ is escaped. For "a$b$c" the pieces are a, b and c: a and c
            // (even positions) get #c9f5fa and b (odd) gets #ffd248, giving three tagged runs.
            String[] TreasureBoxTips = szTreasureBoxAwardIntro.split("\\$");			//按$分割字符串
            if(TreasureBoxTips[0].equals("")){
            }
            for (int i = 0; i < TreasureBoxTips.length; i++) {									//将颜色修改
                if( i % 2 == 0	){														//偶数
                    // Empty segments are skipped but still hold a position, which keeps the colour
                    // alternation in step with the $ count. For "$x", the first segment is empty,
                    // so x lands on index 1 and takes #ffd248.
                    if(!TreasureBoxTips[i].equals("")){										//跳过空串

                        TreasureBoxTips_true += "<font color = #c9f5fa>"+TreasureBoxTips[i] + "</font>";
                    }
                }else{																	//奇数

                    if(!TreasureBoxTips[i].equals("")){									    //跳过空串
                        TreasureBoxTips_true += "<font color = #ffd248>"+TreasureBoxTips[i] + "</font>";
                    }
                }
            }
            // Done after tagging so that split still sees the separators; replaceAll also takes a
            // regex, hence the escape.
            szTreasureBoxAwardIntro = szTreasureBoxAwardIntro.replaceAll("\\$","");		//将特殊符号删除
        }catch(Exception e){
            // Any exception in the tagging is only printed; the fields already read stay set and
            // the logging below still runs.
            e.printStackTrace();
        }

        myLog.i("bbb","--540配置信息--宝箱信息-120--wKindID-->>"+wKindID);
        myLog.i("bbb","--540配置信息--宝箱信息-120--wServerID-->>"+wServerID);
        myLog.i("bbb","--540配置信息--宝箱信息-120--dwStartTime-->>"+dwStartTime);
        myLog.i("bbb","--540配置信息--宝箱信息-120--dwEndTime-->>"+dwEndTime);
        myLog.i("bbb","--540配置信息--宝箱信息-120--bOpenTreasureBoxIndex-->>"+bOpenTreasureBoxIndex);
        myLog.i("bbb","--540配置信息--宝箱信息-120--dwCanOpenCount-->>"+dwCanOpenCount);
        myLog.i("bbb","--540配置信息--宝箱信息-120--dwOpenTreasureBoxCount-->>"+dwOpenTreasureBoxCount);
        myLog.i("bbb","--540配置信息--宝箱信息-120--wTreasureBoxLength-->>"+wTreasureBoxLength);
        myLog.i("bbb","--540配置信息--宝箱信息-120--szTreasureBoxAwardIntro-->>"+szTreasureBoxAwardIntro);
        myLog.i("bbb","--540配置信息--宝箱信息-120--TreasureBoxTips_true-->>"+TreasureBoxTips_true);
    }
}
