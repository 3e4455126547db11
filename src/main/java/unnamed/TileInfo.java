package unnamed;

/** The level and flags of the tile a layer lies on. */
public class TileInfo {
	int level;
	int flags;
}
