package unnamed;

/** A box of tiles on one plane that maps onto another place by fixed offsets. */
public class Region {
	int minX, minY, maxX, maxY, plane;
	int dx, dy, dz;

	boolean contains(int x, int y, int z, byte guard) {
		return z == plane && x >= minX && x <= maxX && y >= minY && y <= maxY;
	}

	int[] resolve(int x, int y, int z, int guard) {
		return new int[] {x + dx, y + dy, z + dz};
	}
}
