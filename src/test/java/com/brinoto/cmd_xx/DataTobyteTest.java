/*
 * Checks the DataTobyte helpers: the backward checksum on a packet framed by CMD_Head, the
 * character-class and weak-password checks on typed input, trimming of trailing zeros from decimal
 * text, and conversion between dotted IPv4 text and a 32-bit value.
 */
package com.brinoto.cmd_xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lannodor.net.CMD_Head;

import org.junit.Test;

public class DataTobyteTest {

	@Test
	public void checkByteAcceptsWhatCmdHeadFramedAndRefusesAChangedByte() {
		byte[] body = new byte[12];
		int n = CMD_Head.WriteToByte_Head_Cmd(body, 0, 2, 115);
		body[n] = 42;
		byte[] pkt = CMD_Head.WriteToByte_Head_Info(body, 7, 4);
		assertEquals(12, pkt.length);                       // 7 bytes padded to 8, plus the header
		// The length passed leaves out the 4 header bytes. An intact packet gives 0, and after one
		// body byte is incremented the result must be nonzero.
		assertEquals(0, DataTobyte.BackwardCheck(pkt, pkt.length - 4, pkt[2]));
		pkt[8]++;
		assertNotEquals(0, DataTobyte.BackwardCheck(pkt, pkt.length - 4, pkt[2]));
	}

	@Test
	public void inputChecks() {
		assertTrue(DataTobyte.check_AZaz09_("ab_C9"));
		assertFalse(DataTobyte.check_AZaz09_("ab-c"));
		assertFalse(DataTobyte.check_AZaz09_(""));
		assertTrue(DataTobyte.check_09("0123"));
		assertFalse(DataTobyte.check_09("12a"));
		assertFalse(DataTobyte.checkSimple("111111"));
		assertFalse(DataTobyte.checkSimple("123456"));
		assertFalse(DataTobyte.checkSimple("fedcba"));
		assertTrue(DataTobyte.checkSimple("a1b2c3d4"));
		assertEquals("12", DataTobyte.subZeroAndDot("12.0"));
		assertEquals("1.5", DataTobyte.subZeroAndDot("1.50"));
		assertEquals("100", DataTobyte.subZeroAndDot("100"));
	}

	@Test
	public void ipDwordRoundTrip() {
		// 0x0100007F puts the first octet, 127, in the low byte, so the address is packed least
		// significant byte first.
		assertEquals(0x0100007FL, DataTobyte.IPstringToIPlong("127.0.0.1"));
		assertEquals("192.168.1.20", DataTobyte.IPlongToIPstring(DataTobyte.IPstringToIPlong("192.168.1.20")));
	}
}
