package unnamed;

/** Light level of each tile, by x and y. */
public class TileLighting {
    static int[][] values;
}
