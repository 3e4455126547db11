package unnamed;

/** Per-region saturations values the scene loader builds; cleared once the region is done. */
public class RegionSaturations {
    static int[] values;
}
