package unnamed;

/** The tiles of a view's scene on 4 levels. */
public class SceneCache {
	final Tile[][][] tiles;

	SceneCache(int width, int height) {
		tiles = new Tile[4][width][height];
	}

	/** The tag of the object on the tile, 0 when there is none. */
	long getTileObjectTag(int level, int x, int y) {
		Tile tile = tiles[level][x][y];
		return tile == null ? 0L : tile.objectTag;
	}

	/** Drops every tile. */
	void flush(int guard) {
		for (Tile[][] level : tiles) {
			for (Tile[] column : level) {
				java.util.Arrays.fill(column, null);
			}
		}
	}
}
