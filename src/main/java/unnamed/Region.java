package unnamed;

/** A box of tiles on one plane that maps onto another place by fixed offsets. */
public class Region {
	final int minX, minY, maxX, maxY, plane;
	final int dx, dy, dz;

	Region(int minX, int minY, int maxX, int maxY, int plane, int dx, int dy, int dz) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		this.plane = plane;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	boolean contains(int x, int y, int z, byte guard) {
		return z == plane && x >= minX && x <= maxX && y >= minY && y <= maxY;
	}

	int[] resolve(int x, int y, int z, int guard) {
		return new int[] {x + dx, y + dy, z + dz};
	}
}
