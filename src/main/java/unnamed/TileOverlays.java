package unnamed;

/** Overlay id of each tile, by level, x and y. */
public class TileOverlays {
    static short[][][] ids;
}
