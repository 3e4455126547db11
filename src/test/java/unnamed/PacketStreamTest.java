/*
 * Tests BitBuffer as a ciphered byte stream, as a bit reader and as an ASCII encoder, and tests
 * IsaacCipher, which supplies its keystream. Sender and receiver stay in step only when both use
 * the same keys and read the same bytes in the same order. receiverFor sets that up by copying the
 * sent array into a fresh buffer seeded with KEYS.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Test;

public class PacketStreamTest {
	static final int[] KEYS = {1, 2, 3, 4};

	/** Copies what the sender wrote into a fresh receiver keyed the same way. */
	static BitBuffer receiverFor(BitBuffer sent) {
		BitBuffer in = new BitBuffer(sent.array.length);
		System.arraycopy(sent.array, 0, in.array, 0, sent.array.length);
		in.initCipher(KEYS, (byte) 0);
		return in;
	}

	@Test
	public void cipheredBytesAndOpcodesReadBack() {
		BitBuffer out = new BitBuffer(8);
		out.setKeys(KEYS);
		out.writeByte(65);
		out.writeByte(0x81);
		out.writeByte(0x02);
		out.writeByteValue(0x05, (byte) 0);
		out.writeByte(0x81);
		out.writeByte(0x02);
		BitBuffer in = receiverFor(out);
		// The first byte reads back as 65 because the receiver's cipher undoes the sender's with
		// the same keystream value.
		assertEquals(65, BitBuffer.readUnsignedByteStatic(in, 0));
		assertTrue(in.hasNext());
		// 0x81 has its top bit set, so 0x81 0x02 is a two-byte smart: 0x8102 - 0x8000 = 0x102 =
		// 258.
		assertEquals(258, in.readSmartUnsigned());
		assertFalse(in.hasNext());
		// 0x05 is below 128, so it is read as a one-byte smart.
		assertEquals(5, BitBuffer.readSmartStatic(in));
		assertEquals(258, BitBuffer.readSmartStatic(in));
		// Six bytes have now been read in all.
		assertEquals(6, in.offset * -1851950461);

		in.syncBitPosition(0);
		// resetState drops the cipher and sets both cursors back to zero.
		in.resetState(0);
		assertNull(in.cipher);
		assertEquals(0, in.bitPosition);
		assertEquals(0, in.offset);
	}

	@Test
	public void isaacKeystreamRepeatsForTheSameSeedAndPeekDoesNotAdvance() {
		IsaacCipher a = new IsaacCipher(KEYS);
		IsaacCipher b = new IsaacCipher(KEYS);
		IsaacCipher other = new IsaacCipher(new int[] {1, 2, 3, 5});
		boolean differs = false;
		for (int i = 0; i < 600; ++i) {
			// peekInt returns the value the next nextInt gives without consuming it; the same seed
			// gives the same stream, and changing one seed word changes it within 600 values.
			int peeked = IsaacCipher.peekInt(a, 0);
			int next = IsaacCipher.nextInt(a, (byte) 0);
			assertEquals(peeked, next);
			assertEquals(next, IsaacCipher.nextInt(b, (byte) 0));
			differs |= next != IsaacCipher.nextInt(other, (byte) 0);
		}
		assertTrue(differs);
		IsaacCipher zero = new IsaacCipher(new int[0]);
		assertArrayEquals(new int[] {0x182600f3, 0x300b4a8d, 0x301b6622, 0xb08acd21},
				new int[] {IsaacCipher.nextInt(zero, (byte) 0), IsaacCipher.nextInt(zero, (byte) 0),
						IsaacCipher.nextInt(zero, (byte) 0), IsaacCipher.nextInt(zero, (byte) 0)});
	}

	@Test
	public void bitPackedReadsAndAsciiText() {
		BitBuffer buffer = new BitBuffer(2);
		// 0xB3 0x40 is 10110011 01000000: three bits 101 give 5, the next five bits 10011 give 19,
		// and the next two bits 01 give 1.
		buffer.array[0] = (byte) 0xB3;
		buffer.array[1] = 0x40;
		buffer.syncBitPosition(0);
		assertEquals(5, buffer.readBits(3));
		assertEquals(19, BitBuffer.readBitsStatic(buffer, 5, -576144493));
		assertEquals(1, buffer.readBitsChecked(2, -576144493));
		// After 10 of the 16 bits have been read, bitsRemaining reports 6.
		assertEquals(6, buffer.bitsRemaining(2));
		// Aligning moves the byte offset to 2, the first whole byte after bit 10.
		buffer.alignToByte((byte) 0);
		assertEquals(2, buffer.offset * -1851950461);
		buffer.alignByteCursor();
		assertEquals(2, buffer.offset * -1851950461);
		for (Consumer<BitBuffer> sync : Arrays.<Consumer<BitBuffer>>asList(b -> b.syncBitPosition(0),
				BitBuffer::syncBitOffset, BitBuffer::syncBitCursor)) {
			buffer.offset = 0;
			// Each sync sets the bit cursor from the byte offset, so after one byte has been read
			// the next four bits are 0100 from 0x40, which is 4.
			buffer.readUnsignedByte(0);
			sync.accept(buffer);
			assertEquals(4, buffer.readBits(4));
		}

		// A character outside ASCII becomes '?' (63), so é is written as 63.
		assertArrayEquals(new byte[] {104, 63, 108, 108, 111}, BitBuffer.encodeAscii("h\u00e9llo", (byte) 0));
	}

	@Test
	public void guardedReadsRejectAWrongCheck() {
		BitBuffer buffer = new BitBuffer(2);
		try {
			// A wrong check argument throws an ErrorWrapper whose cause is an
			// IllegalStateException.
			buffer.readBitsChecked(12, 0);
			fail();
		} catch (ErrorWrapper e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
		try {
			BitBuffer.encodeAscii("a", (byte) 1);
			fail();
		} catch (ErrorWrapper e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}
}
