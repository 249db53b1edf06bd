/*
 * Builds a packet for the fixed command pair 101/1 through static methods. The payload is a single
 * byte field set to 0, written with maxWidth 1.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class Game_option
{
    static final int maxWidth = 1;

    public static byte[] getData()
    {
        int[] dataSize = new int[1];
        //写入要发送的数据
        byte[] data = WriteToByteArray(dataSize);

        //写入包头后的总数据
        byte[] data_total = new byte[dataSize[0] + 4];
        CMD_Head.WriteToByte_Head_Cmd(data_total, 0, 101, 1);

        //将数据拷贝到数组
        System.arraycopy(data, 0, data_total, 4, dataSize[0]);

        //计算包头
        dataSize[0] += 4;
        // The length passed is whatever count write1byte_c left in dataSize[0], plus 4 for the
        // command bytes.
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public static byte[] WriteToByteArray(int[] dataSize)
    {
        // Uses its own 30-byte buffer rather than dataCacheSize, because these static methods
        // cannot read the instance fields below.
        byte[] data = new byte[30];
        //游戏方式
        ToolData.write1byte_c(data, maxWidth, 0, dataSize);

        return data;
    }

    //自定义
    int[] start = {8};
    public int dataCacheSize = 4096;
}
