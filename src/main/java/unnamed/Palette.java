package unnamed;

/** Holds the 24-bit RGB palette of the sprite file decoded last. */
public final class Palette {
	static int[] colors;
}
