package com.galnenex.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The protocol's C-struct field alignment, as the writers and readers of LD_ToolData do it. */
public class FieldAlignmentTest {

	@Test
	public void writersAlignWordsToTwoAndDwordsToFourAndReadersFindThem() {
		byte[] buf = new byte[64];
		int[] w = {0};
		LD_ToolData.write1byte_c(buf, 4, 0x7f, w);      // BYTE at 0
		LD_ToolData.write2byte_c(buf, 4, 0x1234, w);    // WORD moves to 2
		LD_ToolData.write1byte_c(buf, 4, 9, w);         // BYTE at 4, never moved
		LD_ToolData.write4byte_c(buf, 4, 0x0a0b0c0dL, w); // DWORD moves to 8
		LD_ToolData.writeStringToByteBgGb2312(buf, 4, "ab", 5, w); // string at 12, not aligned
		LD_ToolData.write2byte_c(buf, 4, 0xbeef, w);    // WORD after 17 moves to 18
		assertEquals(20, w[0]);
		assertEquals(0x34, buf[2]);
		assertEquals(0x12, buf[3]);
		assertEquals(0x0d, buf[8]);
		assertEquals((byte) 0xef, buf[18]);

		// readers take the field's own size as the block, as the cmd_base types pass it
		int[] r = {0};
		assertEquals(0x7f, LD_ToolData.OneByteToUnsignedInt_c(buf, 1, r));
		assertEquals(0x1234, LD_ToolData.TwoByteToUnsignedInt_c(buf, 2, r));
		assertEquals(9, LD_ToolData.OneByteToUnsignedInt_c(buf, 1, r));
		assertEquals(0x0a0b0c0dL, LD_ToolData.FourByteToUnsignedLong_c(buf, 4, r));
		assertEquals("ab", LD_ToolData.Gb2312BytesToString_c(buf, r, 5).trim());
		assertEquals(0xbeef, LD_ToolData.TwoByteToUnsignedInt_c(buf, 2, r));
		assertEquals(20, r[0]);
	}
}
