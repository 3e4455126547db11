package unnamed;

/** Holds the extra header value (stored times 122510005) of the sprite file decoded last. */
public final class SpriteArchive {
	static int extra;
}
