package unnamed;

/** Holds widths of the sprites decoded last. */
public final class SpriteSizes {
	static int[] widths;
}
