/*
 * Builds small sprite files by hand and checks that decodeData fills the shared static sprite
 * tables: ids, offsets, sizes, pixel indices, the palette and two trailer fields. The leading byte
 * selects column order in the first file, and the decoded pixels come out row by row. A second
 * decode replaces the tables from the first instead of adding to them. The test at the end shows
 * one flag and guard pair that makes the decode throw.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class SpriteDecodeTest {
	// One 3x2 sprite stored column by column, palette FF0000 and 00FF00, then the trailer.
	static byte[] file(int flags) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(flags);
		for (int b : new int[] { 1, 2, 1, 2, 2, 1 })
			out.write(b);
		for (int b : new int[] { 0xFF, 0, 0, 0, 0xFF, 0 })
			out.write(b);
		for (int b : new int[] { 0, 9, 0, 4, 2, 0, 5, 0, 6, 0, 3, 0, 2, 0, 1 })
			out.write(b);
		return out.toByteArray();
	}

	@Test
	public void decodesPixelsPaletteAndTrailer() {
		Quaternion.decodeData(file(1), -700000000);
		assertEquals(1, SpriteHeader.count * -1262005081);
		assertArrayEquals(new int[] { 5 }, SpriteHeader.ids);
		assertArrayEquals(new int[] { 6 }, SpriteIndex.offsets);
		assertArrayEquals(new int[] { 3 }, SpriteSizes.widths);
		assertArrayEquals(new int[] { 2 }, SpriteHeader.heights);
		// The pixels are stored by column as (1,2), (1,2), (2,1) and read back row by row as 1,1,2
		// then 2,2,1.
		assertArrayEquals(new byte[] { 1, 1, 2, 2, 2, 1 }, SpriteData.pixels[0]);
		// Palette entry 0 stays 0, and the two stored colours follow it.
		assertArrayEquals(new int[] { 0, 0xFF0000, 0x00FF00 }, Palette.colors);
		// Multiplying by the inverse of each factor modulo 2^32 undoes that factor.
		assertEquals(9, SpriteArchive.extra * pow(122510005));
		assertEquals(4, SpriteMeta.revision * pow(1575697471));

		// Two sprites: 2x3 in row order with an alpha block, then 3x2 in column order.
		ByteArrayOutputStream two = new ByteArrayOutputStream();
		for (int b : new int[] { 2, 1, 2, 0, 0, 2, 1, 0xFF, 0xC0, 0x80, 0x40, 0x20, 0, 1, 2, 0, 1, 1, 0, 2,
				0, 0, 0xFF, 0xFF, 0xFF, 0xFF, 0, 7, 0, 3, 2, 0, 10, 0, 11, 0, 0, 0, 13, 0, 2, 0, 3, 0, 3, 0, 2, 0, 2 })
			two.write(b);
		Quaternion.decodeData(two.toByteArray(), -700000000);
		assertArrayEquals(new int[] { 10, 11 }, SpriteHeader.ids);
		assertArrayEquals(new int[] { 0, 13 }, SpriteIndex.offsets);
		assertArrayEquals(new int[] { 2, 3 }, SpriteSizes.widths);
		assertArrayEquals(new int[] { 3, 2 }, SpriteHeader.heights);
		assertArrayEquals(new byte[] { 1, 2, 0, 0, 2, 1 }, SpriteData.pixels[0]);
		assertArrayEquals(new byte[] { 2, 1, 0, 0, 1, 2 }, SpriteData.pixels[1]);
		// The palette from the first decode is replaced, not extended.
		assertArrayEquals(new int[] { 0, 0x0000FF, 0xFFFFFF }, Palette.colors);
	}

	/**
	 * Returns the multiplicative inverse of k modulo 2^32; modInverse throws when k is even.
	 */
	static int pow(int k) {
		return java.math.BigInteger.valueOf(k).modInverse(java.math.BigInteger.ONE.shiftLeft(32)).intValue();
	}

	@Test
	public void markerAtTheThresholdThrowsWrapped() {
		try {
			Quaternion.decodeData(file(0), -662283474);
			fail();
		} catch (ErrorWrapper e) {
			assertEquals("ux.ab()", e.getMessage());
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}
}
