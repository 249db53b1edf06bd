/*
 * Builds the packet for command pair 2/451. Its payload is a one-byte deduct mode followed by a
 * 4-byte user ID, written by WriteToByteArray. getData puts the command pair in front and passes
 * the total to CMD_Head.WriteToByte_Head_Info.
 */
package com.badlogic.cmd_send_dali;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

/**
 * 比赛确认扣费类型
 */
public class CMD_Correspond_SignUp
{
    public  int cbDeductMode;	//0-取消报名 1-报名 2-扣费
    public   long dwUserID;	//用户标识
    public final int mainCmd = 2;
    public final int subCmd = 451;
    int maxWidth = 4;
    int[] start;

    public CMD_Correspond_SignUp(int cbDeductMode, long dwUserID_)
    {
        start = new int[]{8};
        this.cbDeductMode = cbDeductMode;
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
        // The length is the payload count from the two writers plus 4, and maxWidth is already 2
        // because WriteToByteArray has set it.
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public byte[] WriteToByteArray(int[] dataSize)
    {
        byte[] data = new byte[dataCacheSize];
        // This replaces the starting 4 before any write, so both writers and the header call in
        // getData get maxWidth 2.
        maxWidth = 2;
        // The mode is written first and the user ID second; swapping the two calls changes the
        // byte layout that the receiver reads.
        ToolData.write1byte_c(data, maxWidth, cbDeductMode, dataSize);
        ToolData.write4byte_c(data, maxWidth, dwUserID, dataSize);
        return data;
    }

    //自定义
    public int dataCacheSize = 4096;
}
