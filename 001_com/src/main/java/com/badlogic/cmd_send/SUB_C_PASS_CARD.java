/*
 * Builds the packet for command pair 100/3 with no payload, following the same header steps as the
 * other command classes.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;

/**
 * 发送 100 3 过牌事件
 */
public class SUB_C_PASS_CARD
{
    //100 3 过牌
    public final int mainCmd = 100;
    public final int subCmd = 3;
    int maxWidth = 2;
    int[] start;
    public SUB_C_PASS_CARD()
    {
        start = new int[]{8};
    }

    public byte[] getData()
    {
        int[] dataSize = new int[1];
        //写入要发送的数据
        byte[] data = WriteToByteArray(dataSize);

        //写入包头后的总数据
        byte[] data_total = new byte[dataSize[0] + 4];
        CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);

        //将数据拷贝到数组
        System.arraycopy(data, 0, data_total, 4, dataSize[0]);

        //计算包头
        dataSize[0] += 4;
        // dataSize[0] is 0 here, so the length passed is 4.
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public byte[] WriteToByteArray(int[] dataSize)
    {
        byte[] data = new byte[dataCacheSize];
        // This runs inside getData before WriteToByte_Head_Info, so the header call gets maxWidth
        // 1 instead of the starting 2, and the field keeps 1 for later calls.
        maxWidth = 1;
        return data;
    }

    //自定义
    public int dataCacheSize = 4096;
}
