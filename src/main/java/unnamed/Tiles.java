package unnamed;

/** Local y (128 units per tile) of a footprint entry placed at a tile y. */
public class Tiles {
	static int getLocalY(int entry, int tileY, int guard) {
		return tileY + Tables.offsetY[entry] << 7;
	}
}
