package unnamed;

/** Holds palette-index pixels of the sprites decoded last. */
public final class SpriteData {
	static byte[][] pixels;
}
