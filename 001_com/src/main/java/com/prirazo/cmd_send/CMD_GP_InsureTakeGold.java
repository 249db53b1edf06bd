/*
 * Builds the send buffer for a bank withdrawal, main command 10 and sub command 2: user ID,
 * amount, then the MD5 of the bank password. getData runs WriteToByteArray for the payload and its
 * length, prefixes the 4-byte command head and finishes through CMD_Head.WriteToByte_Head_Info.
 */
package com.prirazo.cmd_send;

import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

/* 提取金条
* 主协议号:10
* 子协议号:2
*/
public class CMD_GP_InsureTakeGold {
	//协议主子命令-----------------------------------------------;
	public final int mainCmd = 0x000A;//mdm_gr
	public final int subCmd = 0x0002;//sub_gf
	public int maxWidth = 4;
	public int dataCacheSize = 4096;//数据缓冲区，需要>具体数据大小

	//CMD_GP_InsureTakeGold─初始化数据区---------------------------------------------------------------;
	
	protected long dwUserID;// 用户 I D
	protected long lTakeScore;// 取款数目
	protected String szPassWord;// 银行密码
	
	public CMD_GP_InsureTakeGold(long dwUserID,long lTakeScore,String szPassWord)
	{
		this.dwUserID = dwUserID;
		this.lTakeScore = lTakeScore;
		this.szPassWord = szPassWord;
	}

	public byte[] getData()
	{
		int data_size[] = new int[1];//存放数据总长度
		byte[] data = this.WriteToByteArray(data_size);//存放数据

		byte[] data_total = new byte[data_size[0] + 4 ];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);
		System.arraycopy(data, 0, data_total, 4, data_size[0]);
		data_size[0] += 4;

		byte[] SendData = CMD_Head.WriteToByte_Head_Info(data_total,data_size[0], maxWidth );

		return SendData;
	}

	//写入byte[]
	public byte[] WriteToByteArray(int data_size[]){
		byte data[] = new byte[dataCacheSize];

		// User ID then amount, each through the four-byte writer, then the password.
		ToolData.write4byte_c(data, maxWidth, dwUserID, data_size);
		ToolData.write4byte_c(data, maxWidth, lTakeScore, data_size);
		// Hashed on each call; szPassWord keeps the plain text, and only the MD5 string reaches
		// the 33-wide slot.
		String szPassWord_MD5 = DataTobyte.changeToMD5(szPassWord);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szPassWord_MD5 , 33, data_size);
		return data;
	}
}
