/*
 * Builds the send buffer for an account registration request, main command 1 and sub command 9.
 * The layout matches the logon request with a nickname added after the account. WriteToByteArray
 * hashes the password and machine ID with DataTobyte.changeToMD5 and writes every string in a
 * fixed-width GB2312 slot. getData then prefixes the 4-byte command head, logs three sizes, and
 * finishes through CMD_Head.WriteToByte_Head_Info.
 */
package com.prirazo.cmd_send;

import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;
import com.brinoto.others.myLog;

/*注册接口请求包
* 主协议号:1
* 子协议号:9
*/
public class CMD_GP_RegisterAccountsMB {
	//协议主子命令-----------------------------------------------;
	public final int mainCmd = 0x0001;//mdm_gr
	public final int subCmd = 0x0009;//sub_gf
	public int maxWidth = 4;
	public int dataCacheSize = 4096;//数据缓冲区，需要>具体数据大小
	
	//初始化数据区---------------------------------------------------------------;
	protected int  cbDeviceType;//设备类型
	protected int  cbLogonType;//登陆类型，按两个字节发送
	protected int  cbPlazaType;//大厅类型，未发送，该位置固定写1
	protected int dwPlazaVersion;//大厅版本号
	protected String szAccounts;//账号ID                                   //32个字节长度
	protected String szNickName;//昵称                                  //32个字节长度
	protected String szPassWord;//密码，发送前做MD5                          //33个字节长度
	protected String szCityName;//所在城市                                   //16个字节长度
	protected String szMachineID;//机器码，发送前做MD5                        //33个字节长度
	protected String szMobilePhone;//手机号码                                 //12个字节长度
	protected String szDownloadChannel;//下载渠道                                 //32个字节长度
	int szAccounts_size = 32;//字段宽度；用于赋值发送
	int szPassWord_size = 33;//字段宽度；用于赋值发送
	int szCityName_size = 16;//字段宽度；用于赋值发送
	int szMachineID_size = 33;//字段宽度；用于赋值发送
	int szMobilePhone_size = 12;//字段宽度；用于赋值发送
	
	public CMD_GP_RegisterAccountsMB(int cbDeviceType,int cbLogonType,int cbPlazaType,int dwPlazaVersion,String szAccounts,String szNickName,String szPassWord,String szCityName,String szMachineID,String szMobilePhone,String szDownloadChannel)
	{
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
		this.szDownloadChannel = szDownloadChannel;
	}
	
	/**
	 * The three myLog.e calls only log the payload size, the data_total length and the final
	 * length under one tag, and do not change the bytes returned. WriteToByteArray must still run
	 * first because data_size[0] sizes data_total.
	 */
	public byte[] getData()
	{
		int data_size[] = new int[1];//存放数据总长度
		byte[] data = this.WriteToByteArray(data_size);//存放数据
		myLog.e("zddz_0010", "--CmdSend_Testaab--getData--dataSize[0]-2->>"+data_size[0]);
		byte[] data_total = new byte[data_size[0] + 4 ];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);
		System.arraycopy(data, 0, data_total, 4, data_size[0]);
		myLog.e("zddz_0010", "--CmdSend_Testaab--getData--data_total.length-->>"+data_total.length);
		data_size[0] += 4;
		
		byte[] SendData = CMD_Head.WriteToByte_Head_Info(data_total,data_size[0], maxWidth );
		myLog.e("zddz_0010", "--CmdSend_Testaab--getData--sendData.length-->>"+SendData.length);
		return SendData;
	}
	
	//写入byte[]
	public byte[] WriteToByteArray(int data_size[]){
		byte data[] = new byte[dataCacheSize];

		// Same fixed prefix as the logon request: one byte, two bytes, a literal 1 in two bytes,
		// then four bytes.
		ToolData.write1byte_c(data, maxWidth, cbDeviceType,data_size);
		ToolData.write2byte_c(data, maxWidth, cbLogonType,data_size);
		ToolData.write2byte_c(data, maxWidth, 1,data_size);//cbPlazaType位置固定写1
		ToolData.write4byte_c(data, maxWidth, dwPlazaVersion,data_size);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szAccounts,szAccounts_size,data_size);
		// Nickname reuses szAccounts_size, so it takes a 32-wide slot right after the account.
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szNickName,szAccounts_size,data_size);
		
		// Hashed on each call; szPassWord and szMachineID keep the plain values, and only the MD5
		// strings reach their 33-wide slots.
		String MD5_szPassWord = DataTobyte.changeToMD5(szPassWord);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, MD5_szPassWord,szPassWord_size,data_size);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szCityName,szCityName_size,data_size);
		String MD5_szMachineID = DataTobyte.changeToMD5(szMachineID);
		ToolData.writeStringToByteBgGb2312(data, maxWidth,MD5_szMachineID,szMachineID_size,data_size);                 //33
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szMobilePhone,szMobilePhone_size,data_size);                      //12
		// Download channel width is the literal 32 rather than a size field.
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szDownloadChannel,32,data_size);                      //32
		
		return data;
	}
}
