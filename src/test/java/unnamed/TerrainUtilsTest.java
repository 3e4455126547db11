/*
 * Sets wall and flat tile flags in the static flag grid and checks that mergeTileFaces turns each
 * long enough run into one face, appended to the store's camera face list. The flags of merged
 * tiles are cleared. Wall runs here need 8 tiles along one axis and flat areas 2 by 2, and smaller
 * patterns keep their flags. A guard of 0 ends the scan before anything merges, and formatLabel
 * turns an index and a name into a numbered label.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TerrainUtilsTest {
	static final int GUARD = 2074297625;

	@Test
	public void longRunsBecomeOneFaceEach() {
		DefinitionStore store = new DefinitionStore(40, 104, 104);
		int[][][] flags = TileFlags.flags = new int[4][105][105];
		store.heights[0][5][10] = 300;
		for (int y = 10; y < 18; y++) {
			flags[0][5][y] |= 1; // wall of 8 along y
		}
		for (int y = 50; y < 57; y++) {
			flags[0][20][y] |= 1; // 7: too short
		}
		for (int x = 60; x < 68; x++) {
			flags[0][x][70] |= 2; // wall of 8 along x
		}
		for (int x = 30; x < 32; x++) {
			for (int y = 40; y < 42; y++) {
				flags[0][x][y] |= 4; // flat 2 by 2
			}
		}
		flags[0][90][90] |= 4;
		flags[0][90][91] |= 4;
		flags[0][90][92] |= 4; // flat 1 by 3: too small

		TerrainUtils.mergeTileFaces(store, GUARD);

		assertEquals(3, store.camera.faces.size());
		// Plane 0, type 1, x 5*128 = 640 at both ends, y from 10*128 to 18*128, and the stored
		// height 300 last.
		assertArrayEquals(new int[] {0, 1, 640, 640, 1280, 2304, 60, 300}, store.camera.faces.get(0));
		// The flat 2 by 2 area spans x 30*128 to 32*128 and y 40*128 to 42*128.
		assertArrayEquals(new int[] {0, 4, 3840, 4096, 5120, 5376, 0, 0}, store.camera.faces.get(1));
		// Faces come out in scan order: x 5, then 30, then 60.
		assertArrayEquals(new int[] {0, 2, 7680, 8704, 8960, 8960, -240, 0}, store.camera.faces.get(2));
		assertEquals(0, flags[0][5][13]);
		assertEquals(0, flags[0][31][41]);
		assertEquals(0, flags[0][67][70]);
		assertEquals(1, flags[0][20][50]);
		assertEquals(4, flags[0][90][91]);
	}

	@Test
	public void guardEndsTheScanEarly() {
		DefinitionStore store = new DefinitionStore(41, 104, 104);
		TileFlags.flags = new int[4][105][105];
		for (int y = 0; y < 8; y++) {
			TileFlags.flags[0][0][y] = 1;
		}
		TerrainUtils.mergeTileFaces(store, 0);
		assertTrue(store.camera.faces.isEmpty());
		// With guard 0 nothing merges, and the flags stay set.
		assertEquals(1, TileFlags.flags[0][0][0]);
	}

	@Test
	public void labels() {
		// The index is shown one-based, so 0 becomes 1.
		assertEquals("1: Gate", TerrainUtils.formatLabel("Gate", 0, (byte) 0));
		// A null name with this guard gives TEST.
		assertEquals("3: TEST", TerrainUtils.formatLabel(null, 2, (byte) 4));
		try {
			TerrainUtils.formatLabel(null, 2, (byte) 5);
			fail();
		} catch (ErrorWrapper e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}
}
