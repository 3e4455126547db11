package unnamed;

/** Holds pixel-data offsets of the sprites decoded last. */
public final class SpriteIndex {
	static int[] offsets;
}
