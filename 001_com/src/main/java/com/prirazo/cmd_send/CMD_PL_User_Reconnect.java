/*
 * Builds a reconnect request whose payload is only the user ID, written by the 4-byte writer. It
 * is framed like the other send commands, with the command pair and the CMD_Head info header.
 */
package com.prirazo.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class CMD_PL_User_Reconnect {
    //命令定义
    public final int mainCmd = 11, subCmd = 101;

    public int maxWidth = 4, dataCacheSize = 4096;

    //构造参数
    protected long userid;

    //构造方法
    public CMD_PL_User_Reconnect(long userid) {
        this.userid = userid;
    }

    //获取封装数据
    public byte[] getData( ) {
        // WriteToByteArray advances dataSize[0]; getData uses that value as the payload length and
        // adds 4 for the command pair.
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
        //byte4 - userid
        ToolData.write4byte_c( data , maxWidth , userid , dataSize);
        return data;
    }

}
