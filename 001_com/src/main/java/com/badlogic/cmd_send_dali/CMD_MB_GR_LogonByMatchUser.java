/*
 * Builds the match-room logon packet for command pair 1/4. WriteToByteArray writes four 4-byte
 * numbers (plaza version, user ID, match ID and sign-up snapshot), then the password, city and
 * machine strings, into a buffer of dataCacheSize bytes. getData then puts the command pair in the
 * first 4 bytes, adds the payload after it, and passes the total length to
 * CMD_Head.WriteToByte_Head_Info.
 */
package com.badlogic.cmd_send_dali;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

/**
 * 房间登陆  CMD_MB_GR_LogonByMatchUser
 */
public class CMD_MB_GR_LogonByMatchUser
{
    public  long dwPlazaVersion;	//广场版本
    public long dwUserID;	//用户 I D
    public long dwMatchKDC;	//比赛标识
    public long dwInoutIndex;	//报名快照号

    /**
     * The constructor replaces these empty defaults with its arguments, so a null argument reaches
     * the string writer as null.
     */
    public  String szPassWord = "";	//登录密码
    public  String szCityName = "";	//所在城市
    public  String szMacAddress = "";	//机器序列

    //1 4
    //登录消息
    public final int mainCmd = 1;
    public final int subCmd = 4;
    int maxWidth = 4;
    int[] start;

    public CMD_MB_GR_LogonByMatchUser(long dwPlazaVersion_, long dwUserID_, long dwMatchKDC_, long dwInoutIndex_, String szPassWord_,
                                      String szCityName_, String szMacAddress_)
    {
        start = new int[]{8};
        dwPlazaVersion = dwPlazaVersion_;
        dwUserID = dwUserID_;
        dwMatchKDC = dwMatchKDC_;
        dwInoutIndex = dwInoutIndex_;
        szPassWord = szPassWord_;
        szCityName = szCityName_;
        szMacAddress = szMacAddress_;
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
        // The length is the payload count left by the seven writers plus 4 for the command bytes.
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[0], maxWidth);
        return sendData;
    }

    public byte[] WriteToByteArray(int[] dataSize)
    {
        byte[] data = new byte[dataCacheSize];
        // maxWidth is set to 4 again before every serialization, so getData passes 4 to each
        // writer and to the header call.
        maxWidth = 4;
        ToolData.write4byte_c(data, maxWidth, dwPlazaVersion, dataSize);
        ToolData.write4byte_c(data, maxWidth, dwUserID, dataSize);
        ToolData.write4byte_c(data, maxWidth, dwMatchKDC, dataSize);
        ToolData.write4byte_c(data, maxWidth, dwInoutIndex, dataSize);
        // The strings use the same counts and order as the plain logon packet (33, 16, 32), placed
        // after the two extra 4-byte fields.
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szPassWord, 33, dataSize);
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szCityName, 16, dataSize);
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szMacAddress, 32, dataSize);
        return data;
    }

    //自定义
    public int dataCacheSize = 4096;
}
