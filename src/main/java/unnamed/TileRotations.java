package unnamed;

/** Overlay rotation of each tile, by level, x and y. */
public class TileRotations {
    static byte[][][] values;
}
