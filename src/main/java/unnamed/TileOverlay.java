package unnamed;

/**
 * Overlay bound to a ModelData owner. It marks itself dirty when the owner cannot be resolved, or
 * when applying the owner's data changes Counter.value.
 */
public final class TileOverlay extends Hashable {

	public static int getRawSize(Tile tile) {
		if (tile == null) {
			tile.fail();
		}

		return tile.size * -1056586587;
	}

	@Override
	int getMinLevelAltTwo(int unused) {
		try {
			return this.minLevel * -1259722383;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "bx.az(" + ')');
		}
	}

	final int sizeA;

	static long lastTick;
	
	@Override
	void refreshOwner() {
		if (owner == null) {
			return;
		}
		
		// The counter is sampled before applyOwnerData so that the comparison below sees only
		// changes made by that call.
		ModelData modelData = ModelData.resolve(owner, -931452249);

		if (null == modelData) {
			dirty = true;
		} else {
			int current = Counter.value * 395851983;

			applyOwnerData(ModelData.getPrimaryData(modelData, -826291012), modelData.getSecondaryData(1111237814), (byte) 46);

			// The owner data changed the counter, so the overlay must be rebuilt
			if (current != Counter.value * 395851983) {
				dirty = true;
			}
		}
	}
	
	/**
	 * Fills the three output arrays, one slot per entry of Tables.ids[id], so each must be at
	 * least that row's length. Each tiles index, [level][tileX + offsetX][tileY + offsetY], must be in range.
	 * If the row is empty the guard check never runs and nothing is written.
	 */
	public static void fillTileArrays(int id, int[][][] tiles, int level, int tileX, int tileY, int[] localXs, int[] tileValues, int[] localYs, int guard) {
		try {
			int[] ids = Tables.ids[id];

			for (int i = 0; i < ids.length; ++i) {
				// Any other guard value throws on the first entry, before any slot is written.
				if (guard != 1224756251) {
					throw new IllegalStateException();
				}

				localXs[i] = Lookups.getLocalX(ids[i], tileX, 1774015998);
				tileValues[i] = tiles[level][Tables.offsetX[ids[i]] + tileX][tileY + Tables.offsetY[ids[i]]];
				localYs[i] = Tiles.getLocalY(ids[i], tileY, -1843773255);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "bx.an(" + ')');
		}
	}

	@Override
	int getSizeB() {
		return this.sizeB * -311318767;
	}
	
	@Override
	int getSizeBAltTwo(int unused) {
		try {
			return this.sizeB * -311318767;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "bx.aq(" + ')');
		}
	}
	
	@Override
	int getSizeAOffset(int unused) {
		try {
			return this.sizeA * -680187587;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "bx.aj(" + ')');
		}
	}
	
	@Override
	int getSizeC(byte unused) {
		try {
			return this.sizeC * 1141419701;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "bx.af(" + ')');
		}
	}

	@Override
	void refreshOwnerAlt() {
		if (owner == null) {
			return;
		}
		
		// Same flow as refreshOwner, with its own resolve and apply arguments.
		ModelData modelData = ModelData.resolve(owner, 444326981);

		if (null == modelData) {
			dirty = true;
		} else {
			int current = Counter.value * 395851983;

			applyOwnerData(ModelData.getPrimaryData(modelData, -826291012), modelData.getSecondaryData(1111237814), (byte) 18);

			if (current != Counter.value * 395851983) {
				dirty = true;
			}
		}
	}

	@Override
	int getSizeBScaled() {
		return sizeB * -311318767;
	}

	final int minLevel;

	@Override
	int getMinLevel() {
		return this.minLevel * -1259722383;
	}

	@Override
	int getMinLevelAlt() {
		return this.minLevel * -1259722383;
	}

	final int sizeB;

	final int sizeC;

	final ModelData owner;

	static final int maxLayers = 18;

	/**
	 * The owner is dereferenced for width and height, so it must be non-null even when it is not
	 * kept.
	 */
	TileOverlay(int level, int minLevel, int sizeA, int sizeB, int sizeC, ModelData owner) {
		super(level, owner.width, owner.height);
		this.minLevel = minLevel * 709588881;
		this.sizeA = sizeA * -218106347;
		this.sizeB = sizeB * -2143278607;
		this.sizeC = sizeC * -594063459;

		// The owner is kept only if its data is present. Otherwise the refresh methods return at
		// once.
		if (owner.data != null) {
			this.owner = owner;
		} else {
			this.owner = null;
		}

	}

	/**
	 * Whenever a path reaches a guard check, guard must exceed 632946795 or an
	 * IllegalStateException is thrown and wrapped. With no owner, that check is the only effect.
	 */
	@Override
	void applyOwner(int guard) {
		try {
			if (this.owner == null) {
				if (guard <= 632946795) {
					throw new IllegalStateException();
				}
			} else {
				ModelData modelData = ModelData.resolve(owner, -1080152127);

				if (null == modelData) {
					if (guard <= 632946795) {
						throw new IllegalStateException();
					}

					this.dirty = true;
				} else {
					int c = Counter.value * 395851983;

					this.applyOwnerData(ModelData.getPrimaryData(modelData, -826291012), modelData.getSecondaryData(1111237814), (byte) 53);

					if (c != Counter.value * 395851983) {
						if (guard <= 632946795) {
							throw new IllegalStateException();
						}

						this.dirty = true;
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "bx.an(" + ')');
		}
	}

	@Override
	int getSizeBAlt() {
		return this.sizeB * -311318767;
	}

	@Override
	int getSizeAScaled() {
		return sizeA * -680187587;
	}

	@Override
	int getSizeAAlt() {
		return this.sizeA * -680187587;
	}

	@Override
	int getSizeAAltTwo() {
		return this.sizeA * -680187587;
	}

	@Override
	int getSizeAAltThree() {
		return this.sizeA * -680187587;
	}

	@Override
	int getSizeAAltFour() {
		return this.sizeA * -680187587;
	}

	@Override
	int getSizeCAlt() {
		return this.sizeC * 1141419701;
	}
}
