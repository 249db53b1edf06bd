/*
 * Serializes a mobile-phone account registration request. The constructor only stores values.
 * getData runs WriteToByteArray, which writes the device, logon and plaza fields, the account
 * strings, the phone code and the download channel in a fixed order into a scratch buffer. getData
 * then wraps that payload with the command pair and the CMD_Head info header. The write order in
 * WriteToByteArray is the wire layout, so reordering or resizing any write shifts every field
 * after it.
 */
package com.prirazo.cmd_send;

import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;
import com.brinoto.others.myLog;

public class CMD_GP_RegisterMobileMB {


    /**
     * Command pair that WriteToByte_Head_Cmd writes into the first four bytes of the frame.
     */
    public final int mainCmd = 1, subCmd = 15;

    /**
     * maxWidth is passed to every ToolData writer and to WriteToByte_Head_Info, so changing it
     * affects the whole packet. dataCacheSize sets the size of the scratch buffer, and only the
     * written prefix of that buffer is copied out.
     */
    public int maxWidth = 4, dataCacheSize = 4096;

    //构造参数
    int szAccounts_size = 32,
            szPassWord_size = 33,
            szCityName_size = 16,
            szMachineID_size = 33,
            szMobilePhone_size = 12;

    protected int cbDeviceType;             //设备类型
    protected int cbLogonType;              //登录类型
    protected int cbPlazaType;              //登录插件类型
    protected int dwPlazaVersion;           //广场版本
    protected String szAccounts;            //登录帐号
    protected String szNickName;            //用户昵称
    /**
     * Stored as given; WriteToByteArray converts it with DataTobyte.changeToMD5 before writing,
     * and does the same with szMachineID.
     */
    protected String szPassWord;            //登录密码
    protected String szCityName;            //注册城市
    protected String szMachineID;           //机器序列
    protected String szMobilePhone;         //绑定手机
    /**
     * Held as a long but written with the 4-byte writer.
     */
    protected long dwPhoneCode;              //手机获取验证码
    protected String szDownloadChannel;     //注册渠道


    //构造方法
    public CMD_GP_RegisterMobileMB(
            int cbDeviceType
            , int cbLogonType
            , int cbPlazaType
            , int dwPlazaVersion
            , String szAccounts
            , String szNickName
            , String szPassWord
            , String szCityName
            , String szMachineID
            , String szMobilePhone
            , long dwPhoneCode_
            , String szDownloadChannel) {

        this.cbDeviceType = cbDeviceType;
        this.cbLogonType = cbLogonType;
        this.cbPlazaType = cbPlazaType;
        this.dwPlazaVersion = dwPlazaVersion;
        this.szAccounts = szAccounts;
        this.szNickName = szNickName;
        this.szPassWord = szPassWord;
        this.szCityName = szCityName;
        this.szMachineID = szMachineID;
        this.szMobilePhone = szMobilePhone;
        this.dwPhoneCode = dwPhoneCode_;

        this.szDownloadChannel = szDownloadChannel;
    }

    //获取封装数据
    public byte[] getData( ) {
        int[] dataSize = new int[1];
        byte[] data = WriteToByteArray( dataSize );

        // Logs the payload length here; the two log lines below report the header-plus-payload
        // array length and the final packet length returned by WriteToByte_Head_Info.
        myLog.e("zddz_0010" , "--CmdSend_Testaab--getData--dataSize[0]-2->>" + dataSize[ 0 ] );

        // Four bytes are reserved in front for the command pair. For a 300-byte payload,
        // data_total is 304 bytes, the payload sits at offsets 4 to 303, and 304 is the length
        // handed to WriteToByte_Head_Info.
        byte[] data_total = new byte[ dataSize[ 0 ] + 4 ];
        CMD_Head.WriteToByte_Head_Cmd( data_total, 0, mainCmd, subCmd );
        System.arraycopy( data, 0, data_total, 4, dataSize[ 0 ] );
        myLog.e("zddz_0010" , "--CmdSend_Testaab--getData--data_total.length-->>" + data_total.length );
        dataSize[ 0 ] += 4;
        byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total, dataSize[ 0 ], maxWidth);
        myLog.e("zddz_0010" , "--CmdSend_Testaab--getData--sendData.length-->>" + sendData.length );
        return sendData;
    }

    //打包成数组
    public byte[] WriteToByteArray( int[] dataSize ){
        //缓开辟存区
        byte[] data = new byte[dataCacheSize];
        //byte1 - cbDeviceType
        ToolData.write1byte_c(data, maxWidth, cbDeviceType, dataSize);
        //byte2 - cbLogonType
        ToolData.write2byte_c(data , maxWidth , cbLogonType , dataSize);
        //byte2 - cbPlazaType
        ToolData.write2byte_c(data , maxWidth , 1 , dataSize);
        //byte4 - dwPlazaVersion
        ToolData.write4byte_c(data, maxWidth, dwPlazaVersion, dataSize);
        //byte[szAccounts_size * 2] - szAccounts
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szAccounts, szAccounts_size, dataSize);
        //byte[szAccounts_size * 2] - szNickName
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szNickName, szAccounts_size, dataSize);
        //byte[szPassWord_size * 2] - szPassWord
        ToolData.writeStringToByteBgGb2312(data, maxWidth, DataTobyte.changeToMD5(szPassWord), szPassWord_size, dataSize);
        //byte[szCityName_size * 2] - szCityName
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szCityName, szCityName_size, dataSize);
        //byte[szMachineID_size * 2] - szMachineID
        ToolData.writeStringToByteBgGb2312(data, maxWidth, DataTobyte.changeToMD5(szMachineID), szMachineID_size, dataSize);
        //byte[szMobilePhone_size * 2] - szMobilePhone
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szMobilePhone, szMobilePhone_size, dataSize);
        //byte4 - dwPhoneCode
        ToolData.write4byte_c(data , maxWidth , dwPhoneCode , dataSize);

        //byte[32 * 2] - szDownloadChannel
        ToolData.writeStringToByteBgGb2312(data, maxWidth, szDownloadChannel, 32, dataSize);

        // Returns the whole dataCacheSize buffer, so callers need dataSize[0], not data.length, to
        // know how many bytes are valid.
        return data;
    }
}
