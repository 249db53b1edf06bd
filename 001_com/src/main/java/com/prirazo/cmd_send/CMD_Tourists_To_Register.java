/*
 * Builds a request that carries an existing user ID together with a machine address, new account,
 * new nickname and password strings. getData lays these fields out with WriteToByteArray, then
 * adds the command pair and the CMD_Head info header, as in the other send commands.
 */
package com.prirazo.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class CMD_Tourists_To_Register {
    //命令定义
    public final int mainCmd = 1, subCmd = 11;

    public int maxWidth = 4, dataCacheSize = 4096;

    //构造参数
    int szMacAddress_size = 32,
            szNewAccounts_size = 32,
            szNewNickName_size = 32,
            szPassWord_size = 33;

    protected long dwUserID;            //用户 ID
    protected String szMacAddress;      //机器序列号
    protected String szNewAccounts;     //新账号
    protected String szNewNickName;     //新昵称
    /**
     * WriteToByteArray writes this string exactly as passed in, without the changeToMD5 step that
     * the registration commands use.
     */
    protected String szPassWord;        //登录密码

    //构造方法
    public CMD_Tourists_To_Register(
            long dwUserID
            , String szMacAddress
            , String szNewAccounts
            , String szNewNickName
            , String szPassWord) {

        this.dwUserID = dwUserID;
        this.szMacAddress = szMacAddress;
        this.szNewAccounts = szNewAccounts;
        this.szNewNickName = szNewNickName;
        this.szPassWord = szPassWord;
    }

    //获取封装数据
    public byte[] getData( ) {
        int[] dataSize = new int[1];
        byte[] data = WriteToByteArray( dataSize );

        // The frame is the payload plus 4 bytes; for example, 200 payload bytes give a 204-byte
        // data_total, with the payload starting at offset 4.
        byte[] data_total = new byte[ dataSize[ 0 ] + 4 ];
        CMD_Head.WriteToByte_Head_Cmd( data_total, 0, mainCmd, subCmd );
        System.arraycopy( data, 0, data_total, 4, dataSize[ 0 ] );
        dataSize[ 0 ] += 4;
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[ 0 ], maxWidth);
        return sendData;
    }

    //打包成数组
    public byte[] WriteToByteArray( int[] dataSize ){
        //缓开辟存区
        byte[] data = new byte[dataCacheSize];
        //byte4 - dwUserID
        ToolData.write4byte_c(data,maxWidth , dwUserID ,dataSize);
        //byte[szMacAddress_size*2] - szMacAddress
        ToolData.writeStringToByteBgGb2312( data , maxWidth , szMacAddress , szMacAddress_size , dataSize);
        //byte[szNewAccounts_size*2] - szNewAccounts
        ToolData.writeStringToByteBgGb2312( data , maxWidth , szNewAccounts , szNewAccounts_size , dataSize);
        //byte[szNewNickName_size*2] - szNewNickName
        ToolData.writeStringToByteBgGb2312( data , maxWidth , szNewNickName , szNewNickName_size , dataSize);
        //byte[szPassWord_size*2] - szPassWord
        ToolData.writeStringToByteBgGb2312( data , maxWidth , szPassWord , szPassWord_size , dataSize);
        // The buffer is dataCacheSize long whatever it holds; dataSize[0] marks where the written
        // data ends.
        return data;
    }

}
