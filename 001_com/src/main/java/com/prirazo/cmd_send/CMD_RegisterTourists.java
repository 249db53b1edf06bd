/*
 * Serializes a guest registration request. WriteToByteArray writes the device type, logon type,
 * plaza type slot and version. It then writes the account, password, city, machine ID, phone and
 * download channel strings in a fixed order. getData puts the command pair in front and passes the
 * result through CMD_Head's info header. The password and machine ID are converted with
 * DataTobyte.changeToMD5 before being written; the other strings go out as given.
 */
package com.prirazo.cmd_send;

import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class CMD_RegisterTourists {
    /**
     * Shares main command 1 with the mobile registration and account upgrade commands, so only
     * subCmd (16) tells them apart.
     */
    public final int mainCmd = 1, subCmd = 16;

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
    protected String szPassWord;            //登录密码
    protected String szCityName;            //注册城市
    protected String szMachineID;           //机器序列
    protected String szMobilePhone;         //绑定手机

    protected String szDownloadChannel;         //  注册渠道

    //构造方法
    public CMD_RegisterTourists(
            int cbDeviceType
            , int cbLogonType
            , int cbPlazaType
            , int dwPlazaVersion
            , String szAccounts
            , String szPassWord
            , String szCityName
            , String szMachineID
            , String szMobilePhone
            , String szDownloadChannel) {

        this.cbDeviceType = cbDeviceType;
        this.cbPlazaType = cbPlazaType;
        this.cbLogonType = cbLogonType;
        this.dwPlazaVersion = dwPlazaVersion;
        this.szAccounts = szAccounts;
        this.szPassWord = szPassWord;
        this.szCityName = szCityName;
        this.szMachineID = szMachineID;
        this.szMobilePhone = szMobilePhone;

        this.szDownloadChannel = szDownloadChannel;

    }

    //获取封装数据
    public byte[] getData( ) {

        // dataSize[0] starts at 0 and is advanced by each writer, so it ends as the payload length
        // copied below.
        int[] dataSize = new int[1];
        byte[] data = WriteToByteArray( dataSize );

        // With a payload of N bytes the frame is N + 4 bytes: the command pair at offsets 0 to 3,
        // the payload from offset 4, and N + 4 handed on with maxWidth.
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

        //byte1 - cbDeviceType
        ToolData.write1byte_c( data , maxWidth , cbDeviceType , dataSize);

        //byte2 - cbLogonType
        ToolData.write2byte_c( data , maxWidth , cbLogonType , dataSize);

        //byte2 - cbPlazaType
        ToolData.write2byte_c( data , maxWidth , 1 , dataSize);

        //byte4 - dwPlazaVersion
        ToolData.write4byte_c( data , maxWidth , dwPlazaVersion , dataSize);

        //byte[szAccounts_size * 2] - szAccounts
        ToolData.writeStringToByteBgGb2312( data ,maxWidth , szAccounts , szAccounts_size , dataSize);

        //byte[szPassWord_size * 2] - szPassWord

        String MD5_szPassWord = DataTobyte.changeToMD5(szPassWord);

        // The converted password is written here, not szPassWord itself.
        ToolData.writeStringToByteBgGb2312( data , maxWidth , MD5_szPassWord , szPassWord_size , dataSize);
        //byte[szCityName_size * 2] - szCityName
        ToolData.writeStringToByteBgGb2312( data , maxWidth , szCityName , szCityName_size , dataSize);
        //byte[szMachineID_size * 2] - szMachineID

        String MD5_szMachineID = DataTobyte.changeToMD5(szMachineID);

        ToolData.writeStringToByteBgGb2312( data , maxWidth , MD5_szMachineID , szMachineID_size , dataSize);
        //byte[szMobilePhone_size * 2] - szMobilePhone
        ToolData.writeStringToByteBgGb2312( data , maxWidth , szMobilePhone , szMobilePhone_size , dataSize);


        //byte[szAccounts_size * 2] - szDownloadChannel
        ToolData.writeStringToByteBgGb2312( data ,maxWidth , szDownloadChannel , szAccounts_size , dataSize);

        // Only the first dataSize[0] bytes of this buffer hold the message; the rest stays zero
        // from allocation.
        return data;
    }

}
