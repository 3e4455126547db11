package unnamed;

/** Per-region chroma values the scene loader builds; cleared once the region is done. */
public class RegionChroma {
    static int[] values;
}
