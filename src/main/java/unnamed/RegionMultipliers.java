package unnamed;

/** Per-region multipliers values the scene loader builds; cleared once the region is done. */
public class RegionMultipliers {
    static int[] values;
}
