/*
 * Builds a packet that carries only a main and sub command pair, chosen by the caller, and no
 * payload.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;

/**
 * 发送不带数据的命令
 *
 */
public class CMD_NO_DATA_SEND
{
    int mainCmd;
    int subCmd;
    int maxWidth = 2;
    int[] start;

    public CMD_NO_DATA_SEND(int mainCmd_,int subCmd_)
    {
        this.mainCmd = mainCmd_;
        this.subCmd = subCmd_;
        start = new int[]{8};
    }

    public byte[] getData()
    {
        int[] dataSize = new int[1];
        //写入要发送的数据
        byte[] data = WriteToByteArray(dataSize);

        //写入包头后的总数据
        byte[] data_total = new byte[dataSize[0] + 4];
        // WriteToByteArray never changes dataSize, so dataSize[0] stays 0: data_total is 4 bytes,
        // the copy moves nothing, and WriteToByte_Head_Info gets a length of 4 with maxWidth 2.
        CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);

        //将数据拷贝到数组
        System.arraycopy(data, 0, data_total, 4, dataSize[0]);

        //计算包头
        dataSize[0] += 4;
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public byte[] WriteToByteArray(int[] dataSize)
    {
        // The buffer is allocated, but none of it reaches the packet because the reported length
        // stays 0.
        byte[] data = new byte[dataCacheSize];
        return data;
    }

    //自定义
    public int dataCacheSize = 4096;
}
