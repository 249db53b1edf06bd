/*
 * Builds the packet for command pair 100/11 with no payload, following the same header steps as
 * the other command classes.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;

/**
 * 发出牌成功
 *
 */
public class CMD_SENDCARD_END
{
    //100 11 发送牌
    public final int mainCmd = 100;
    public final int subCmd = 11;
    int maxWidth = 2;
    int[] start;
    public CMD_SENDCARD_END()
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
        // With no payload dataSize[0] is 0, so this call gets a 4-byte array that holds only
        // 100/11, with length 4 and maxWidth 2.
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public byte[] WriteToByteArray(int[] dataSize)
    {
        // The buffer stays unused because dataSize is never advanced.
        byte[] data = new byte[dataCacheSize];
        return data;
    }

    //自定义
    public int dataCacheSize = 4096;
}
