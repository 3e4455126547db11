package unnamed;

/** Local x (128 units per tile) of a footprint entry placed at a tile x. */
public class Lookups {
	static int getLocalX(int entry, int tileX, int guard) {
		return tileX + Tables.offsetX[entry] << 7;
	}
}
