/*
 * Tests small helpers: the string value codec and typed table reading on BaseBuffer, the size
 * split in ByteBlob, bit and clamp utilities in BitUtils, span clipping in Transcoder, and
 * IntStack capacity.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class CodecsAndBitsTest {
	@Test
	public void stringsRoundTripAndTablesDecodeByType() {
		StringValueCodec codec = new StringValueCodec();
		BaseBuffer buffer = new BaseBuffer(64);
		codec.writeValue("hello", buffer);
		try {
			codec.writeValue(42, buffer);
			fail();
		} catch (ClassCastException expected) {
		}
		// The write takes six bytes for five characters, and the rejected write added none.
		assertEquals(6, buffer.offset * -1851950461);
		buffer.offset = 0;
		assertEquals("hello", codec.readValue(buffer));

		BaseBuffer table = new BaseBuffer(64);
		BaseBuffer.writeInt(table, 2, 0);
		BaseBuffer.writeInt(table, 7, 0);
		table.writeString("a", 0);
		BaseBuffer.writeInt(table, -8, 0);
		table.writeText("bc", 0);
		table.offset = 0;
		// A count of 2 is followed by two rows, each read with the column types {0, 1}. Here type
		// 0 reads an int and type 1 a string.
		assertArrayEquals(new Object[] {7, "a", -8, "bc"}, ValueUtil.readObjectArray(table, new int[] {0, 1}));

		// 18 is 0x12 and 52 is 0x34, both digits of 0x12345 above its lowest hex digit.
		assertEquals(18, ValueUtil.extractHigh(0x12345));
		assertEquals(52, ValueUtil.extractMid(0x12345));
		assertEquals(4, ValueUtil.extractLow(0x12345));
		assertEquals(-1, ValueUtil.extractLowAlt(0x12340));
	}

	@Test
	public void blobsKeepShortArraysAndWrapLongOnes() {
		byte[] small = new byte[136];
		small[0] = 9;
		// Up to 136 bytes stay a plain array, returned as is unless a copy is asked for. 137 bytes
		// become a LargeBlob, which converts back to equal bytes.
		assertSame(small, ByteBlob.ofBytes(small, false));
		byte[] copy = (byte[]) ByteBlob.ofBytes(small, true);
		assertNotSame(small, copy);
		assertArrayEquals(small, copy);

		byte[] large = new byte[137];
		large[136] = 5;
		Object blob = ByteBlob.ofBytesCopy(large, false);
		assertTrue(blob instanceof LargeBlob);
		assertArrayEquals(large, ByteBlob.toByteArray(blob, false));
		assertNull(ByteBlob.ofBytes(null, true));
		try {
			ByteBlob.toByteArrayView("x", false);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void bitHelpers() {
		// 31 is five set bits, and a width of 64 gives all ones.
		assertEquals(31, BitUtils.lowMask(5));
		assertEquals(-1, BitUtils.lowMaskValue(64));
		// Ranges are inclusive: bits 4 to 7 make 240 (0xF0), and clearing them from 255 leaves 15.
		assertEquals(240, BitUtils.setIntRange(0, 4, 7));
		assertEquals(15, BitUtils.clearIntRange(255, 4, 7));
		assertEquals(0xF0L, BitUtils.clearLongRange(0xFFL, 0, 3));
		assertEquals(8, BitUtils.popCount32(0xFF));
		assertEquals(32, BitUtils.popCount32(-1));
		assertEquals(64, BitUtils.popCount64(-1L));
		// Rounds up to a power of two and leaves 8 unchanged.
		assertEquals(8, BitUtils.nextPowerOfTwo(5));
		assertEquals(8, BitUtils.nextPow2(8));
		// Counts the bits up to the highest set one: 255 needs 8, 256 needs 9 and zero needs none.
		assertEquals(8, BitUtils.bitLength(255));
		assertEquals(9, BitUtils.bitLengthWide(256));
		assertEquals(25, BitUtils.bitLengthWide(1 << 24));
		assertEquals(0, BitUtils.bitLengthWide(0));
		// The arguments are min, max and value, so 15 clamps to 10. A min of 10 over a max of 0 is
		// rejected with the message below.
		assertEquals(10, BitUtils.clampInt(0, 10, 15));
		try {
			BitUtils.clampInt(10, 0, 5);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("max: 0 can not be lower than min: 10", e.getMessage());
		}
		assertEquals(2.0f, BitUtils.interpolateTriangle(10, 0, 0, 10, 0, 0, 0, 10, 1, 2, 3), 1e-6f);
		BitSlots slots = new BitSlots();
		slots.slots = new BitSlots.Slot[] {new BitSlots.Slot(), new BitSlots.Slot()};
		slots.slots[1].active = true;
		// Reads the active flag of the slot at that index.
		assertTrue(BitUtils.isFlagSet(slots, 1));
		assertFalse(BitUtils.isFlagSet(slots, 0));
	}

	static Span span(int start, int length) {
		Span span = new Span();
		span.start = start * -605746217;
		span.length = length * 251876589;
		return span;
	}

	@Test
	public void spansClipToTheLimit() {
		Span target = new Span();
		// The first span is clipped to the second. 5..15 in 0..8 gives start 5 and length 3, and
		// -2..3 gives start 0 and length 3. 10..12 lies outside, so its length is 0.
		Transcoder.mergeBounds(span(5, 10), span(0, 8), target);
		assertEquals(5, target.start * 697178087);
		assertEquals(3, target.length * 1740646629);
		Transcoder.mergeBounds(span(-2, 5), span(0, 8), target);
		assertEquals(0, target.start * 697178087);
		assertEquals(3, target.length * 1740646629);
		Transcoder.mergeBounds(span(10, 2), span(0, 8), target);
		assertEquals(0, target.length * 1740646629);
	}

	@Test
	public void intStackPushesUntilFull() {
		// Capacity 4 fits the four pushes made through each entry point. A fifth push fails with
		// an ArrayIndexOutOfBoundsException wrapped in ErrorWrapper.
		IntStack stack = new IntStack(4);
		stack.push(7, (byte) 0);
		stack.add(9);
		stack.pushUnchecked(11);
		IntStack.pushStatic(stack, 13);
		assertEquals(4, stack.getCount((byte) 0));
		assertEquals(4, stack.getTop());
		assertEquals(9, stack.get(1));
		assertEquals(11, IntStack.getElement(stack, 2));
		try {
			stack.push(15, (byte) 0);
			fail();
		} catch (ErrorWrapper e) {
			assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
		}
		assertEquals(5, stack.length());
		stack.clear();
		assertEquals(0, stack.count());
	}
}
