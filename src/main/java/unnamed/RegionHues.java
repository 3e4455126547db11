package unnamed;

/** Per-region hues values the scene loader builds; cleared once the region is done. */
public class RegionHues {
    static int[] values;
}
