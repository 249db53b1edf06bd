package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import com.ixtaro.laoding_analysis.LD_DataTobyte;

/**
 * Stand-in server part (not project code): one frame of the client's TCP protocol, both ways.
 *
 * Frame: [u16 LE total length incl. the 4-byte header][check byte][2][u16 main][u16 sub][body].
 * The check byte is the client's own (LD_DataTobyte.ForwardCheck over the bytes after the header,
 * BackwardCheck on what arrives). Bodies are C structs, little-endian,
 * GB2312 text in fixed-width NUL-padded fields; {@link Body} lays them out as the client reads
 * them (WORD at an even offset, DWORD/LONG at a multiple of 4, bytes and strings where they fall).
 */
final class Packet {

	static final Charset GB2312 = Charset.forName("GB2312");
	static final int MAX_FRAME = 4096; // the client's receive buffer

	final int main, sub;
	/** The whole frame, header included; offsets below count from its first byte, as the client's readers do. */
	final byte[] frame;

	private Packet(byte[] frame) {
		this.frame = frame;
		this.main = word(4);
		this.sub = word(6);
	}

	/** The client's own check byte over the bytes after the header. */
	static boolean checked(byte[] f) {
		return LD_DataTobyte.BackwardCheck(f, f.length - 4, f[2]) == 0;
	}

	/** Reads one frame; null at the end of the stream. A frame whose check byte is wrong throws. */
	static Packet read(InputStream in) throws IOException {
		int lo = in.read();
		if (lo < 0) {
			return null;
		}
		int hi = in.read();
		if (hi < 0) {
			return null;
		}
		int len = lo | (hi << 8);
		if (len < 8) {
			throw new IOException("frame length " + len);
		}
		byte[] f = new byte[len];
		f[0] = (byte) lo;
		f[1] = (byte) hi;
		int got = 2;
		while (got < len) {
			int n = in.read(f, got, len - got);
			if (n < 0) {
				throw new EOFException("frame cut at " + got + " of " + len);
			}
			got += n;
		}
		if (!checked(f)) {
			throw new IOException("check byte wrong in " + word(f, 4) + "/" + word(f, 6));
		}
		return new Packet(f);
	}

	static byte[] frame(int main, int sub, byte[] body) {
		int len = 8 + body.length;
		if (len > MAX_FRAME) {
			throw new IllegalArgumentException(main + "/" + sub + " frame of " + len + " bytes");
		}
		byte[] f = new byte[len];
		f[0] = (byte) len;
		f[1] = (byte) (len >> 8);
		f[3] = 2;
		f[4] = (byte) main;
		f[5] = (byte) (main >> 8);
		f[6] = (byte) sub;
		f[7] = (byte) (sub >> 8);
		System.arraycopy(body, 0, f, 8, body.length);
		f[2] = LD_DataTobyte.ForwardCheck(Arrays.copyOfRange(f, 4, len), len - 4);
		return f;
	}

	private static int word(byte[] b, int off) {
		return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8);
	}

	int word(int off) {
		return word(frame, off);
	}

	long dword(int off) {
		return (word(off) | ((long) word(off + 2) << 16)) & 0xffffffffL;
	}

	/** Text of a fixed-width field, cut at its first NUL. */
	String string(int off, int width) {
		int end = Math.min(off + width, frame.length);
		int n = off;
		while (n < end && frame[n] != 0) {
			n++;
		}
		return n <= off ? "" : new String(frame, off, n - off, GB2312).trim();
	}

	/** A struct body written field by field with the client's alignment. */
	static final class Body {
		private final ByteArrayOutputStream out = new ByteArrayOutputStream();

		private Body align(int block) {
			while (out.size() % block != 0) {
				out.write(0);
			}
			return this;
		}

		Body byte_(int v) {
			out.write(v);
			return this;
		}

		Body word(int v) {
			align(2);
			out.write(v);
			out.write(v >> 8);
			return this;
		}

		/** DWORD or LONG: four bytes at a multiple of 4. */
		Body dword(long v) {
			align(4);
			for (int i = 0; i < 4; i++) {
				out.write((int) (v >> (8 * i)));
			}
			return this;
		}

		/** GB2312 text in a field of {@code width} bytes, NUL-padded, always NUL-terminated. */
		Body string(String s, int width) {
			byte[] b = s.getBytes(GB2312);
			int n = Math.min(b.length, width - 1);
			out.write(b, 0, n);
			for (int i = n; i < width; i++) {
				out.write(0);
			}
			return this;
		}

		/** Text that runs to the end of the frame, NUL-terminated. */
		Body text(String s) {
			byte[] b = s.getBytes(GB2312);
			out.write(b, 0, b.length);
			out.write(0);
			return this;
		}

		byte[] bytes() {
			return out.toByteArray();
		}
	}
}
