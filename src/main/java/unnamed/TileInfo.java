package unnamed;

/** The level and flags of the tile a layer lies on. */
public class TileInfo {
	final int level;
	final int flags;

	TileInfo(int level, int flags) {
		this.level = level;
		this.flags = flags * -1807694559;
	}
}
