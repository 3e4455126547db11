package unnamed;

/** The map-area icons found on the minimap at its last build, and the plane it was built for. */
public class MinimapIcons {
	static int lastPlane = -1 * 1864361097;
	static int count;
	static Sprite[] sprites = new Sprite[1000];
	static int[] tileX = new int[1000];
	static int[] tileY = new int[1000];
}
