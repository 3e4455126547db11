package unnamed;

/** Identifies a tile that an access is anchored to. */
public class TileRef {
}
