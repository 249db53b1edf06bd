/*
 * Builds the send buffer for a gift purchase request with main command 102 and sub command 0x022A,
 * which is 554. The constructor copies the caller's values but replaces the order ID with one that
 * getOrderID makes from the clock and the sender ID. getData calls WriteToByteArray to lay the
 * fields into a 4096-byte buffer and learn their length. It then puts the 4-byte command head in
 * front and passes the whole to CMD_Head.WriteToByte_Head_Info.
 */
package com.prirazo.cmd_send;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

import java.text.SimpleDateFormat;
import java.util.Date;

/*购买礼物
*
* 客户端发送协议命令
*  主协议号:		102
*  子协议号:		554
*/
public class CMD_GF_MB_BuyPropertyGift {
	//协议主子命令-----------------------------------------------;
	public final int mainCmd = 102;//mdm_gr
	public final int subCmd = 0x022A;//sub_gf
	/**
	 * Width value handed to each ToolData write and to the head info call.
	 */
	public int maxWidth = 4;
	public int dataCacheSize = 4096;//数据缓冲区，需要>具体数据大小

	//初始化数据区---------------------------------------------------------------;
	protected int	cbSendLocation;							//赠送方式
	protected int	MemberOrder;							//送礼人的会员等级
	protected int	cbKind;									//消费方式
	protected int	nSequenceID;							//赠送ID
	protected int	nPropertyID;							//道具ID;
	protected int	cbPachurseCount;						//赠送次数;
	protected long   dwSendClientIp;						//送礼人的ip;
	protected long   dwSourceUserID;							//送礼人的id;
	protected String szOrderID = "";//订单号;
	protected String szSecndPassWord = "";//二级密码;
	public CMD_GF_MB_BuyPropertyGift(int cbSendLocation, int memberOrder, int cbKind, int nSequenceID, int nPropertyID, int cbPachurseCount, long dwSendClientIp, long dwSourceUserID, String szOrderID, String szSecndPassWord) {
		this.cbSendLocation = cbSendLocation;//赠送方式
		this.MemberOrder = memberOrder;//送礼人的会员等级
		this.cbKind = cbKind;//消费方式
		this.nSequenceID = nSequenceID;//赠送ID
		this.nPropertyID = nPropertyID;//道具ID;
		this.cbPachurseCount = cbPachurseCount;//赠送次数;
		this.dwSendClientIp = dwSendClientIp;//送礼人的ip;
		this.dwSourceUserID = dwSourceUserID;//送礼人的id;
		this.szOrderID = getOrderID(dwSourceUserID);//订单号由本地生成，忽略传入值;
		this.szSecndPassWord = szSecndPassWord;//二级密码;
	}

	/**
	 * WriteToByteArray must run first because data_size[0] starts at zero and comes back as the
	 * payload length that sizes data_total. The payload is copied in after the 4-byte head at
	 * offset 4, and the count is raised by 4 so the head info step sees head plus payload.
	 */
	public byte[] getData() {
		int[] data_size = new int[1];//存放数据总长度
		byte[] data = this.WriteToByteArray(data_size);//存放数据

		byte[] data_total = new byte[data_size[0] + 4];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);
		System.arraycopy(data, 0, data_total, 4, data_size[0]);
		data_size[0] += 4;
		
		byte[] SendData = CMD_Head.WriteToByte_Head_Info(data_total, data_size[0], maxWidth);
		
		return SendData;
	}

	public byte[] WriteToByteArray(int[] data_size) {
		byte[] data = new byte[dataCacheSize];

		// Write order is the wire order: the six int fields through the one-byte writer, then the
		// IP and sender ID through the four-byte writer, then the order ID and second password as
		// GB2312 in 32- and 33-wide slots.
		ToolData.write1byte_c(data, maxWidth, cbSendLocation, data_size);
		ToolData.write1byte_c(data, maxWidth, MemberOrder, data_size);
		ToolData.write1byte_c(data, maxWidth, cbKind, data_size);
		ToolData.write1byte_c(data, maxWidth, nSequenceID, data_size);
		ToolData.write1byte_c(data, maxWidth, nPropertyID, data_size);
		ToolData.write1byte_c(data, maxWidth, cbPachurseCount, data_size);
		ToolData.write4byte_c(data, maxWidth, dwSendClientIp, data_size);
		ToolData.write4byte_c(data, maxWidth, dwSourceUserID, data_size);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szOrderID, 32, data_size);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szSecndPassWord, 33, data_size);

		return data;
	}

	/**
	 * Order ID is "N", the local 14-digit date and time, three millisecond digits, the user ID, a
	 * literal "1" and four digits from getRandom. For user 12345 at 7 ms past a second it reads N,
	 * the date, 007, 12345, 1, then the four digits.
	 */
	public String getOrderID(long UserId) {
		long time = System.currentTimeMillis();//1970年1月1日到指定时间的毫秒数;

		SimpleDateFormat  sDateFormat  =   new SimpleDateFormat("yyyyMMddHHmmss");       
		String dateTemp = sDateFormat.format(new Date(time)); 

		// Left pads to three digits: 7 becomes 007, 45 becomes 045, 120 stays 120.
		long Millis = time % 1000;//毫秒
		String MillisStr;
		if (Millis >= 100) {
			MillisStr = new StringBuilder().append(Millis).toString();
		} else if (Millis >= 10) {
			MillisStr = "0" + Millis;
		} else {
			MillisStr = "00" + Millis;
		}
		String date = new StringBuilder().append(dateTemp).append(MillisStr).toString();
		String OrderID = "N" + date + UserId + "1" + getRandom(time);

		return OrderID;
	}

	/**
	 * RandomSeed comes from a second clock read in the range 0 to 9, so it can differ from the
	 * last digit of time. Each part is either "0" or time modulo a value from -1 to 9, which for a
	 * positive time is one digit, so the result is always four digits. With seed 5 and time 1003
	 * every part is 3, giving 3333, and seed 0 or 1 gives 0000.
	 */
	public String getRandom(long time) {
		String String_1, String_2, String_3, String_4, myString;
		int RandomSeed = ((int)(System.currentTimeMillis()%10));
		
		int RandomInt_1 = RandomSeed;
		if (RandomInt_1 == 0) {
			String_1 = "0";
		} else {
			String_1 = new StringBuilder().append((int)(time % RandomSeed)).toString();
		}
		
		int RandomInt_2 = RandomSeed - 1;
		if (RandomInt_2 == 0) {
			String_2 = "0";
		} else {
			String_2 = new StringBuilder().append((int)(time % RandomInt_2)).toString();
		}
		
		int RandomInt_3 = RandomSeed - 1;
		if (RandomInt_3 == 0) {
			String_3 = "0";
		} else {
			String_3 = new StringBuilder().append((int)(time % RandomInt_3)).toString();
		}
		
		int RandomInt_4 = RandomSeed - 1;
		if (RandomInt_4 == 0) {
			String_4 = "0";
		} else {
			String_4 = new StringBuilder().append((int)(time % RandomInt_4)).toString();
		}

		myString = new StringBuilder().append(String_1).append(String_2).append(String_3).append(String_4).toString();

		return myString;
	}
}
