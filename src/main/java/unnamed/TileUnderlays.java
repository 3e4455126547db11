package unnamed;

/** Underlay id of each tile, by level, x and y. */
public class TileUnderlays {
    static short[][][] ids;
}
