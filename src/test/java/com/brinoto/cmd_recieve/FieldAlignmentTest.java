package com.brinoto.cmd_recieve;

import static org.junit.Assert.assertEquals;

import com.lannodor.net.ToolData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The protocol's C-struct field alignment: written with ToolData, read back through the cmd_base readers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FieldAlignmentTest {

	/** One CMD_GameRoom record as a server lays it out, starting at idx[0]. */
	static void writeRoom(byte[] buf, int[] idx, int port, String addr, String award) {
		for (int b = 1; b <= 5; b++) {
			ToolData.write1byte_c(buf, 4, b, idx);           // five BYTEs, never moved
		}
		ToolData.write4byte_c(buf, 4, 1000, idx);            // LONG moves to a multiple of 4
		ToolData.write2byte_c(buf, 4, 5, idx);               // three WORDs
		ToolData.write2byte_c(buf, 4, 7, idx);
		ToolData.write2byte_c(buf, 4, port, idx);
		for (int i = 0; i < 6; i++) {
			ToolData.write4byte_c(buf, 4, 100 + i, idx);     // three LONGs, three DWORDs
		}
		ToolData.writeStringToByteBgGb2312(buf, 4, addr, 32, idx);
		for (int i = 0; i < 4; i++) {
			ToolData.writeStringToByteBgGb2312(buf, 4, "房间" + i, 32, idx);
		}
		ToolData.writeStringToByteBgGb2312(buf, 4, award, 64, idx);
	}

	@Test
	public void twoRoomRecordsReadAtTheirOffsets() {
		byte[] buf = new byte[8 + 2 * CMD_GameRoom.ROOM_SIZE];
		int[] idx = {8};
		writeRoom(buf, idx, 19060, "127.0.0.1", "first");
		assertEquals(8 + CMD_GameRoom.ROOM_SIZE, idx[0]);
		writeRoom(buf, idx, 19061, "10.0.0.2", "second");

		CMD_GameRoom second = new CMD_GameRoom(buf, 8 + CMD_GameRoom.ROOM_SIZE);
		assertEquals(2, second.wDifKindID);
		assertEquals(5, second.lComeInfo);
		assertEquals(1000, second.lComeCount);
		assertEquals(7, second.wServerID);
		assertEquals(19061, second.wServerPort);
		assertEquals(105, second.dwMaxStartGameCount);
		assertEquals("10.0.0.2", second.szServerAddr);
		assertEquals("房间3", second.szRoomInfoRight);
		assertEquals("second", second.szAwardIntro);
		assertEquals("127.0.0.1", new CMD_GameRoom(buf, 8).szServerAddr);
	}

	@Test
	public void aTextLongerThanItsFieldLeavesTheNextFieldAlone() {
		byte[] buf = new byte[32];
		int[] idx = {0};
		ToolData.writeStringToByteBgGb2312(buf, 4, "克孜勒苏柯尔克孜自治州", 16, idx); // 22 bytes in a 16-byte field
		ToolData.writeStringToByteBgGb2312(buf, 4, "ab", 16, idx);
		assertEquals("ab", ToolData.Gb2312BytesToString_c(buf, new int[] {16}, 16).trim());
	}
}
