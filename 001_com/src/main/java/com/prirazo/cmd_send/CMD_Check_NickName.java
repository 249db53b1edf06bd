/*
 * Builds the outgoing packet that asks for a nickname check. getData calls WriteToByteArray to lay
 * the check mode and nickname into a scratch buffer, then puts the command pair in front and
 * passes the result through CMD_Head together with maxWidth.
 */
package com.prirazo.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class CMD_Check_NickName {
    //命令定义
    public final int mainCmd = 8,subCmd = 103;

    public int maxWidth = 1 , dataCacheSize = 4096;

    /**
     * Slot count handed to the GB2312 string writer as the nickname field's fixed length.
     */
    int szNickName_size = 32;
    protected int cbCheckMode;
    protected String szNickName;//用户昵称


    //构造方法
    public CMD_Check_NickName( int cbCheckMode , String szNickName ) {
        this.cbCheckMode = cbCheckMode;
        this.szNickName = szNickName;
    }

    //获取封装数据
    public byte[] getData( ) {
        // One-element array used as an out-parameter: the writers advance dataSize[0], and getData
        // then reads it back as the payload length.
        int[] dataSize = new int[1];
        byte[] data = WriteToByteArray( dataSize );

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
        //byte1 - cbCheckMode
        ToolData.write1byte_c(data,maxWidth , cbCheckMode ,dataSize);

        //byte[szNickName_size*2] - szNickName
        ToolData.writeStringToByteBgGb2312( data , maxWidth , szNickName , szNickName_size , dataSize);

        return data;
    }

}
