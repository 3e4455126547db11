package unnamed;

/** Access to a tile: the ref it is anchored to and whether entry is allowed. */
public class TileAccess {
	TileRef anchor;
	boolean allowed;
}
