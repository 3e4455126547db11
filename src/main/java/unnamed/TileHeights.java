package unnamed;

/** Height of each tile corner, by level, x and y. */
public class TileHeights {
    static int[][][] values;
}
