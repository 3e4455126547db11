/*
 * Static terrain helpers: a scaled flag read, a precondition check on tile access, a numbered
 * label builder, and mergeTileFaces. mergeTileFaces scans per-level tile flag bits, grows flagged
 * tiles into the largest runs or rectangles it can, emits each large enough group as one face to
 * the store's camera, and clears the bits it consumed. TileFlags.flags is shared state that this
 * method both reads and rewrites, so a second call does not re-emit faces already merged. Runtime
 * failures are rethrown through ErrorWrapper.wrap.
 */
package unnamed;

public final class TerrainUtils {

	public static int getLayerFlags(TileLayer layer) {
		if (layer == null)
			return layer.getDefaultFlags();
		// Returns the stored flags multiplied by a fixed constant, not the raw field.
		return layer.info.flags * 66911969;
	}

	/**
	 * Returns normally only when access is non-null, ref is null or the same object as
	 * access.anchor, and access.allowed is true if requireAllowed is set. Any other case ends in a
	 * wrapped exception.
	 */
	static void checkTileAccess(TileAccess access, TileRef ref, boolean requireAllowed, byte guard) {
		try {
			if (access == null)
				if (guard == 3)
					throw new IllegalStateException();
				else
					throw new RuntimeException();

			if (ref != null)
				if (ref == access.anchor) {
				} else
					throw new RuntimeException();

			if (requireAllowed)
				if (guard == 3)
					throw new IllegalStateException();
				else if (!access.allowed)
					throw new RuntimeException();
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "jk.ax(" + ')');
		}
	}

	/**
	 * Builds a one-based numbered label, so index 0 with "Stone" yields "1: Stone". A null label
	 * gives, for example, "3: TEST" at index 2, but only when guard is 4; otherwise it throws.
	 */
	public static final String formatLabel(String label, int index, byte guard) {
		try {
			if (label == null)
				if (guard == 4) {
				} else
					throw new IllegalStateException();

			String result;
			if (label == null)
				result = String.valueOf(1 + index) + ": TEST";
			else
				result = String.valueOf(index + 1) + ": " + label;
			return result;
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "jk.bm(" + ')');
		}
	}

	TerrainUtils() throws Throwable {
		throw new Error();
	}

	public static final int overlayFlag = 16;

	public static final int roofFlag = 33;

	public static final int edgeFlagA = 6;

	public static final int edgeFlagB = 12;

	public static final int bridgeFlag = 524288;

	static final int maxTileSize = 256;

	public static final int wallFlag = 15;

	public static final int floorFlag = 14;

	public static final int noneFlag = -2;

	/**
	 * Indexes flags and heights as [level][x][y] up to max_x and max_y inclusive, so each axis
	 * needs max+1 entries and there must be four levels. Faces use world units of 128 per tile.
	 */
	static void mergeTileFaces(DefinitionStore store, int guard) {
		try {
			int max_x = store.sizeX * -799319499;
			int max_y = store.sizeY * 851290193;

			int[][][] heights = store.heights;

			Camera camera = store.camera;

			int bitA = 1;
			int bitB = 2;
			int bitC = 4;
			for (int level = 0; level < 4; level++) {
				if (guard <= 2074297624)
					return;
				// Each level tests its own three bits, shifted left by three per level: level 0
				// tests 1, 2 and 4, level 1 tests 8, 16 and 32, and level 3 tests 512, 1024 and
				// 2048.
				if (level > 0) {
					bitA = bitA << 3;
					bitB = bitB << 3;
					bitC = bitC << 3;
				}

				// Lower level indices are checked against the current level's bits, and runs may
				// grow upward only as far as the current level.
				for (int level_from = 0; level_from <= level; level_from++) {
					if (guard <= 2074297624)
						throw new IllegalStateException();
					for (int y = 0; y <= max_y; y++) {
						if (guard <= 2074297624)
							return;
						for (int x = 0; x <= max_x; x++) {
							if (guard <= 2074297624)
								throw new IllegalStateException();
							// grow the flagged run along y, then across levels, and emit one face for it
							if ((TileFlags.flags[level_from][x][y] & bitA) != 0) {
								if (guard <= 2074297624)
									throw new IllegalStateException();
								int startY = y;
								int endY = y;
								int lowLevel = level_from;
								int highLevel = level_from;
								while (startY > 0) {
									if (guard <= 2074297624)
										return;
									else if ((TileFlags.flags[level_from][x][startY - 1] & bitA) != 0) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										--startY;
									} else
										break;
								}

								while (endY < max_y) {
									if (guard <= 2074297624)
										return;
									else if ((TileFlags.flags[level_from][x][endY + 1] & bitA) != 0) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										++endY;
									} else
										break;
								}

								while (lowLevel > 0) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									boolean ok = true;
									for (int i = startY; i <= endY; i++) {
										if (guard <= 2074297624)
											return;
										if (0 == (TileFlags.flags[lowLevel - 1][x][i] & bitA)) {
											if (guard <= 2074297624)
												throw new IllegalStateException();
											ok = false;
											break;
										}
									}

									if (!ok)
										break;
									--lowLevel;
								}

								while (highLevel < level) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									boolean ok = true;
									for (int i = startY; i <= endY; i++) {
										if (guard <= 2074297624)
											return;
										if ((TileFlags.flags[highLevel + 1][x][i] & bitA) == 0) {
											ok = false;
											break;
										}
									}

									if (!ok)
										break;
									++highLevel;
								}

								// Area is tiles times levels. A run of y 3 to 6 across levels 0
								// and 1 gives 4 * 2 = 8 and is emitted, while three tiles on one
								// level give 3 and stay flagged.
								int volume = (1 + (endY - startY)) * (highLevel + 1 - lowLevel);
								if (volume >= 8) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									// The face is a vertical plane at the tile's x edge. It spans
									// y from the run start to the far edge of its last tile, and z
									// between the high level's height less 240 and the low level's
									// height.
									int x1 = 128 * x;
									int x2 = 128 * x;

									int type = 1;

									int y1 = startY * 128;
									int y2 = 128 + endY * 128;

									int z1 = heights[highLevel][x][startY] - 240;
									int z2 = heights[lowLevel][x][startY];

									Camera.addFace(camera, level, type, x1, x2, y1, y2, z1, z2);

									// Clearing the bit on every covered tile stops later cells of
									// the same run from emitting an overlapping face.
									for (int j = lowLevel; j <= highLevel; j++) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										for (int k = startY; k <= endY; k++) {
											if (guard <= 2074297624)
												throw new IllegalStateException();
											TileFlags.flags[j][x][k] &= ~bitA;
										}
									}
								}
							}

							// Type 2 pass mirrors type 1 with x and y swapped: the run grows along
							// x at fixed y, and the face is a plane at y * 128.
							if (0 != (TileFlags.flags[level_from][x][y] & bitB)) {
								if (guard <= 2074297624)
									throw new IllegalStateException();

								int startX = x;
								int endX = x;
								int lowLevel = level_from;
								int highLevel = level_from;

								while (startX > 0) {
									if (guard <= 2074297624)
										return;
									else if ((TileFlags.flags[level_from][startX - 1][y] & bitB) != 0) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										--startX;
									} else
										break;
								}

								while (endX < max_x) {
									if (guard <= 2074297624)
										return;
									else if (0 != (TileFlags.flags[level_from][endX + 1][y] & bitB)) {
										++endX;
									} else
										break;
								}

								while (lowLevel > 0) {
									boolean ok = true;
									for (int i = startX; i <= endX; i++) {
										if (guard <= 2074297624)
											return;
										else if ((TileFlags.flags[lowLevel - 1][i][y] & bitB) == 0) {
											if (guard <= 2074297624)
												throw new IllegalStateException();
											ok = false;
											break;
										}
									}

									if (!ok)
										break;
									--lowLevel;
								}

								while (highLevel < level) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									boolean ok = true;
									for (int i = startX; i <= endX; i++) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										else if ((TileFlags.flags[highLevel + 1][i][y] & bitB) == 0) {
											if (guard <= 2074297624)
												throw new IllegalStateException();
											ok = false;
											break;
										}
									}

									if (!ok)
										break;
									++highLevel;
								}

								if ((1 + highLevel - lowLevel) * (1 + (endX - startX)) >= 8) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									int x1 = startX * 128;
									int x2 = 128 * endX + 128;
									int type = 2;

									int y1 = y * 128;
									int y2 = y * 128;
									int z1 = heights[highLevel][startX][y] - 240;
									int z2 = heights[lowLevel][startX][y];

									Camera.addFace(camera, level, type, x1, x2, y1, y2, z1, z2);

									for (int j = lowLevel; j <= highLevel; j++) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										for (int k = startX; k <= endX; k++) {
											if (guard <= 2074297624)
												throw new IllegalStateException();
											TileFlags.flags[j][k][y] &= ~bitB;
										}
									}
								}
							}

							// Type 4 pass: grow a rectangle on level_from, first along y at this
							// x, then column by column along x while each column covers the whole
							// y range. The rectangle does not grow across levels.
							if ((TileFlags.flags[level_from][x][y] & bitC) != 0) {
								int startX = x;
								int endX = x;
								int startY = y;
								int endY = y;

								while (startY > 0) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									if ((TileFlags.flags[level_from][x][startY - 1] & bitC) != 0) {
										--startY;
									} else
										break;
								}

								while (endY < max_y) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									if ((TileFlags.flags[level_from][x][endY + 1] & bitC) != 0) {
										++endY;
									} else
										break;
								}

								while (startX > 0) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									boolean ok = true;
									for (int i = startY; i <= endY; i++) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										else if (0 == (TileFlags.flags[level_from][startX - 1][i] & bitC)) {
											if (guard <= 2074297624)
												throw new IllegalStateException();
											ok = false;
											break;
										}
									}

									if (!ok)
										break;
									--startX;
								}

								while (endX < max_x) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									boolean ok = true;
									for (int i = startY; i <= endY; i++) {
										if (guard <= 2074297624)
											throw new IllegalStateException();
										else if (0 == (TileFlags.flags[level_from][endX + 1][i] & bitC)) {
											if (guard <= 2074297624)
												throw new IllegalStateException();
											ok = false;
											break;
										}
									}

									if (!ok)
										break;
									++endX;
								}

								int volume = (endX - startX + 1) * (endY - startY + 1);
								// A rectangle of at least 4 tiles, such as 2 by 2, becomes a flat
								// face at the height of its first corner tile, spanning startX *
								// 128 to endX * 128 + 128, and likewise in y.
								if (volume >= 4) {
									if (guard <= 2074297624)
										throw new IllegalStateException();
									int height = heights[level_from][startX][startY];

									int x1 = startX * 128;
									int x2 = 128 + endX * 128;
									int y1 = startY * 128;
									int y2 = 128 + endY * 128;

									Camera.addFace(camera, level, 4, x1, x2, y1, y2, height, height);

									for (int j = startX; j <= endX; j++) {
										if (guard <= 2074297624)
											return;
										for (int k = startY; k <= endY; k++) {
											if (guard <= 2074297624)
												return;
											TileFlags.flags[level_from][j][k] &= ~bitC;
										}
									}
								}
							}

						}
					}
				}
			}
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "jk.aw(" + ')');
		}
	}

	public static final int midFlag = 4;

	public static final int lowFlag = 8;

	public static final int baseFlag = 1;

}
