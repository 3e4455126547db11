package unnamed;

/** Holds the revision (stored times 1575697471) of the sprite file decoded last. */
public final class SpriteMeta {
	static int revision;
}
