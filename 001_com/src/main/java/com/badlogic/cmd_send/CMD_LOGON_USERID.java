/*
 * Builds the logon packet for command pair 1/2. WriteToByteArray writes the version, the user ID
 * and three strings into a scratch buffer of dataCacheSize bytes, and the writers leave the
 * payload length in dataSize[0]. getData then puts the command pair in a 4-byte slot at the front,
 * copies the payload after it, and passes the whole array to CMD_Head.WriteToByte_Head_Info, whose
 * result is the packet returned. The second getData builds the same payload under a command pair
 * chosen by the caller.
 */
package com.badlogic.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

/**
 * 发送登录的数据包
 *
 */
public class CMD_LOGON_USERID
{
    public final int mainCmd = 1;
    public final int subCmd = 2;
    int maxWidth = 4;
    int[] start;
    /** 版本标识 */
    public long dwPlazaVersion;
    /** 用户 I D */
    public long dwUserID;
    /** 登录密码 */
    public String szPassWord;
    /** 所在城市 */
    public String szCityName;
    /** 机器序列 */
    public String szMacAddress;

    public CMD_LOGON_USERID(long dwPlazaVersion_, long dwUserID, String szPassWord, String szCityName, String szMacAddress)
    {
        start = new int[]{8};
        this.dwPlazaVersion = dwPlazaVersion_;
        this.dwUserID = dwUserID;
        this.szPassWord = szPassWord;
        this.szCityName = szCityName;
        this.szMacAddress = szMacAddress;
    }

    public byte[] getData()
    {
        // A one-element array starts at 0 so that the ToolData writers can pass the payload length
        // back, and it is read right after WriteToByteArray returns.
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
        // The length now covers the 4 command bytes plus the payload, and the header call gets the
        // same maxWidth of 4 that the payload writers used.
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    //自定义
    public byte[] getData(int mainCmd_, int subCmd_)
    {
        int[] dataSize = new int[1];
        //写入要发送的数据
        byte[] data = WriteToByteArray(dataSize);

        //写入包头后的总数据
        byte[] data_total = new byte[dataSize[0] + 4];
        // Uses the caller's pair instead of the mainCmd and subCmd fields, so the same logon
        // payload can be sent under another command.
        CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd_, subCmd_);

        //将数据拷贝到数组
        System.arraycopy(data, 0, data_total, 4, dataSize[0]);

        //计算包头
        dataSize[0] += 4;
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public byte[] WriteToByteArray(int[] dataSize)
    {
        // The serialized fields must fit in dataCacheSize bytes, and getData copies out only the
        // first dataSize[0] of them.
        byte[] data = new byte[dataCacheSize];
        ToolData.write4byte_c(data, maxWidth, dwPlazaVersion, dataSize);
        ToolData.write4byte_c(data, maxWidth, dwUserID, dataSize);
        // The strings take the fixed counts 33, 16 and 32, so the order of these calls sets the
        // byte layout that the receiver reads.
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szPassWord, 33, dataSize);
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szCityName, 16, dataSize);
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szMacAddress, 32, dataSize);
        return data;
    }

    //自定义
    public int dataCacheSize = 4096;
}
