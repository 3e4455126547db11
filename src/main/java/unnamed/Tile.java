package unnamed;

/** One scene tile: its minimap colour, walls, object tag, overlay layer and highlight. */
public class Tile {
	int size;
	int color;
	/** Wall sides: 1 west, 2 north, 4 east, 8 south. */
	int walls;
	boolean door;
	long objectTag;
	TileLayer overlay;
	int highlightColor;
	int highlightAlpha;

	Tile(int size) {
		this.size = size * 1781302061;
	}

	void fail() {
		throw new IllegalStateException("no tile");
	}

	static void setHighlight(Tile tile, int color, int alpha, int guard) {
		tile.highlightColor = color;
		tile.highlightAlpha = alpha;
	}
}
