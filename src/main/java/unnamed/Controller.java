package unnamed;

/** Projects scene points to {screen x, screen y, depth} for a camera at (cameraX, cameraY, cameraZ). */
class Controller {
	static boolean active;
	int cameraX;
	int cameraY;
	int cameraZ;
	int zoom = 512;
	int centerX;
	int centerY;

	/** Depth is the distance along z in front of the camera; a point at depth 0 or less maps to the centre. */
	int[] project(int x, int y, int z) {
		int depth = z - cameraZ;
		if (depth <= 0) {
			return new int[] {centerX, centerY, depth};
		}
		return new int[] {centerX + (x - cameraX) * zoom / depth, centerY + (y - cameraY) * zoom / depth, depth};
	}
}
