package unnamed;

/** Access to a tile: the ref it is anchored to and whether entry is allowed. */
public class TileAccess {
	final TileRef anchor;
	final boolean allowed;

	TileAccess(TileRef anchor, boolean allowed) {
		this.anchor = anchor;
		this.allowed = allowed;
	}
}
