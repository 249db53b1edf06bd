/*
 * Builds the packet for command pair 2/111. Its payload is only the user ID, written as a 4-byte
 * field.
 */
package com.badlogic.cmd_send_dali;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

/**
 * 个人资产请求，
 *
 */
public class CMD_GR_UserAccountsReq
{
    public  long dwUserID;

    //2 111 个人资产请求
    public final int mainCmd = 2;
    public final int subCmd = 111;
    int maxWidth = 4;
    int[] start;

    public CMD_GR_UserAccountsReq(long dwUserID_)
    {
        start = new int[]{8};
        dwUserID = dwUserID_;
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
        // The length is the 4-byte-field count from WriteToByteArray plus 4 for the command bytes.
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public byte[] WriteToByteArray(int[] dataSize)
    {
        byte[] data = new byte[dataCacheSize];
        // Puts maxWidth back to 4 before the write, so getData passes that same 4 to
        // WriteToByte_Head_Info even if the field was changed.
        maxWidth = 4;
        ToolData.write4byte_c(data, maxWidth, dwUserID, dataSize);
        return data;
    }

    //自定义
    public int dataCacheSize = 4096;
}
