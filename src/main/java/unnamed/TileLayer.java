package unnamed;

/** A coloured layer lying on a tile; it takes its flags from that tile (info). */
public class TileLayer {
	static final int DEFAULT_FLAGS = 0;

	TileInfo info;
	int color;

	int getDefaultFlags() {
		return DEFAULT_FLAGS;
	}

	/** Highlight colour and alpha for a point of the layer's level; null on any other level. */
	int[] computeHighlight(int x, int y, int level, byte guard) {
		return level == info.level ? new int[] {color, 128} : null;
	}
}
