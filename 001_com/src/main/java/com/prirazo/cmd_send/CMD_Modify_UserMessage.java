/*
 * Builds a user-profile modification packet carrying a user ID, modify mode, gender, face ID and
 * nickname. It is framed the same way as the other send commands: the payload first, then the
 * command pair in front, then the CMD_Head info header.
 */
package com.prirazo.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class CMD_Modify_UserMessage {

    public final int mainCmd = 102, subCmd = 571;

    public int maxWidth = 4, dataCacheSize = 4096;

    //构造参数
    public final static int
            ModifyMode_Gebder = 2,       //修改性别
            ModifyMode_FaceID = 3;       //修改头像

    protected long dwUserID;        //用户 ID

    /**
     * The class defines ModifyMode_Gebder = 2 and ModifyMode_FaceID = 3 for this field.
     * WriteToByteArray writes whatever value is stored as one byte, without checking it.
     */
    protected int cbModifyMode;     //修改模式

    protected int cbGebder;         //用户性别
    protected int wFaceID;//用户头像

    /**
     * Not set by the constructor. It stays an empty string unless a caller assigns it before
     * getData, and it is written into a 32-slot GB2312 field.
     */
    public String szNickName = "";         //用户昵称

    //构造方法
    public CMD_Modify_UserMessage(
            long dwUserID
            , int cbModifyMode
            , int cbGebder
            , int wFaceID ) {

        this.dwUserID = dwUserID;
        this.cbModifyMode = cbModifyMode;
        this.cbGebder = cbGebder;
        this.wFaceID = wFaceID;
    }

    //获取封装数据
    public byte[] getData( ) {
        int[] dataSize = new int[1];
        byte[] data = WriteToByteArray( dataSize );

        // The frame is the payload length plus 4 header bytes; for example, a 40-byte payload
        // becomes 44 bytes before WriteToByte_Head_Info.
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
        //byte1 - cbModifyMode
        ToolData.write1byte_c(data,maxWidth,cbModifyMode,dataSize);
        //byte1 - cbGebder
        ToolData.write1byte_c(data,maxWidth,cbGebder,dataSize);
        //byte2 - wFaceID
        ToolData.write2byte_c(data,maxWidth,wFaceID,dataSize);
        //byte[32*2] - szNickName
        ToolData.writeStringToByteBgGb2312(data,maxWidth,szNickName,32,dataSize);

        return data;
    }

}
