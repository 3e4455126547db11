package unnamed;

/** Holds count (stored times -1986456809), ids and heights of the sprites decoded last. */
public final class SpriteHeader {
	static int count;
	static int[] ids;
	static int[] heights;
}
