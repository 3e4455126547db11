package unnamed;

/** Scene tile flags: occluder bits per level and tile, settings bytes, and the low-priority point type. */
public class TileFlags {
	static int[][][] flags = new int[4][105][105];
	static byte[][][] values;
	static int lowPriorityType = 1;
}
