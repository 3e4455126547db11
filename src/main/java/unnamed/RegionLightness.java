package unnamed;

/** Per-region lightness values the scene loader builds; cleared once the region is done. */
public class RegionLightness {
    static int[] values;
}
