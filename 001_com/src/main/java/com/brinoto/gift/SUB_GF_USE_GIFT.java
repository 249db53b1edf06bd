/*
 * Builds the outgoing request for using a prop or gift on another user, with main command 102 and,
 * by default, sub command 556. The constructor only stores the field values. getData serializes
 * them into a scratch buffer, prepends a 4-byte command header and hands the result to
 * CMD_Head.WriteToByte_Head_Info for final framing. getData_Game and its overload follow the same
 * steps with a shorter body that leaves out the client IP and account name, and the overload lets
 * the caller pick the sub command.
 */
package com.brinoto.gift;

import com.lannodor.net.CMD_Head;
import com.lannodor.net.ToolData;

public class SUB_GF_USE_GIFT {

	public final int mainCmd = 102;
	public final int subCmd = 556;
	/**
	 * Width argument passed to every ToolData writer and to the final framing call.
	 */
	public int maxWidth = 4;
	/**
	 * Scratch buffer size; the serialized body must fit within these 4096 bytes.
	 */
	public int dataCacheSize = 4 * 1024;

	/* 发送位置 */
	protected int cbSendLocation;
	/* 道具栏位置 */
	protected int cbKind;
	/* 道具编号 */
	protected int nSequenceID;
	/* 道具ID */
	protected int nPropertyID;
	/* 使用数量 */
	protected int wUseCount;
	/* 来源用户 */
	protected long dwSourceUserID;
	/* 目标用户 */
	protected long dwTargetUserID;
	/* 发送端IP */
	protected long dwSendClientIP;
	/* 用户账号 */
	protected String szAccounts;

	public SUB_GF_USE_GIFT(int cbSendLocation, int cbKind, int nSequenceID,
			int nPropertyID, int wUseCount, long dwSourceUserID,
			long dwTargetUserID, long dwSendClientIP, String szAccounts) {
		super();
		this.cbSendLocation = cbSendLocation;
		this.cbKind = cbKind;
		this.nSequenceID = nSequenceID;
		this.nPropertyID = nPropertyID;
		this.wUseCount = wUseCount;
		this.dwSourceUserID = dwSourceUserID;
		this.dwTargetUserID = dwTargetUserID;
		this.dwSendClientIP = dwSendClientIP;
		this.szAccounts = szAccounts;
	}

	/**
	 * dataSize is a one-element array so WriteToByteArray can report how many bytes it wrote. The
	 * total array is that count plus 4, so the command header fits before the body copied at
	 * offset 4, and the count is raised by 4 before framing so the header is included.
	 */
	public byte[] getData() {

		int[] dataSize = new int[1];
		byte[] data = WriteToByteArray(dataSize);

		byte[] data_total = new byte[dataSize[0] + 4];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);

		System.arraycopy(data, 0, data_total, 4, dataSize[0]);

		dataSize[0] = dataSize[0] + 4;

		byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total,
				dataSize[0], maxWidth);

		return sendData;

	}

	/**
	 * Writes the fields in wire order: four one-byte values, the two-byte use count, three
	 * four-byte values, then the account name as a 32-wide GB2312 string. Changing the order or
	 * any width changes the layout the receiver parses.
	 */
	public byte[] WriteToByteArray(int[] dataSize) {
		byte[] data = new byte[dataCacheSize];

		ToolData.write1byte_c(data, maxWidth, cbSendLocation, dataSize);
		ToolData.write1byte_c(data, maxWidth, cbKind, dataSize);
		ToolData.write1byte_c(data, maxWidth, nSequenceID, dataSize);
		ToolData.write1byte_c(data, maxWidth, nPropertyID, dataSize);
		ToolData.write2byte_c(data, maxWidth, wUseCount, dataSize);
		ToolData.write4byte_c(data, maxWidth, dwSourceUserID, dataSize);
		ToolData.write4byte_c(data, maxWidth, dwTargetUserID, dataSize);
		ToolData.write4byte_c(data, maxWidth, dwSendClientIP, dataSize);
		ToolData.writeStringToByteBgGb2312(data, maxWidth, szAccounts, 32,
				dataSize);
		return data;
	}

	public byte[] getData_Game() {

		int[] dataSize = new int[1];
		byte[] data = WriteToByteArray_Game(dataSize);

		byte[] data_total = new byte[dataSize[0] + 4];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, subCmd);

		System.arraycopy(data, 0, data_total, 4, dataSize[0]);

		dataSize[0] = dataSize[0] + 4;

		byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total,
				dataSize[0], maxWidth);

		return sendData;

	}

	/**
	 * Identical to getData_Game except that the header carries sunCmd_ instead of subCmd.
	 */
	public byte[] getData_Game(int sunCmd_) {

		int[] dataSize = new int[1];
		byte[] data = WriteToByteArray_Game(dataSize);

		byte[] data_total = new byte[dataSize[0] + 4];
		CMD_Head.WriteToByte_Head_Cmd(data_total, 0, mainCmd, sunCmd_);

		System.arraycopy(data, 0, data_total, 4, dataSize[0]);

		dataSize[0] = dataSize[0] + 4;

		byte[] sendData = CMD_Head.WriteToByte_Head_Info(data_total,
				dataSize[0], maxWidth);

		return sendData;

	}

	/**
	 * Game body: the same leading fields as WriteToByteArray, stopping after dwTargetUserID.
	 */
	public byte[] WriteToByteArray_Game(int[] dataSize) {
		byte[] data = new byte[dataCacheSize];

		ToolData.write1byte_c(data, maxWidth, cbSendLocation, dataSize);
		ToolData.write1byte_c(data, maxWidth, cbKind, dataSize);
		ToolData.write1byte_c(data, maxWidth, nSequenceID, dataSize);
		ToolData.write1byte_c(data, maxWidth, nPropertyID, dataSize);
		ToolData.write2byte_c(data, maxWidth, wUseCount, dataSize);
		ToolData.write4byte_c(data, maxWidth, dwSourceUserID, dataSize);
		ToolData.write4byte_c(data, maxWidth, dwTargetUserID, dataSize);

		return data;
	}

}
