package unnamed;

/** Projects scene points into the space of a camera at (cameraX, cameraY, cameraZ); [2] is the depth. */
class Controller {
	static boolean active;
	int cameraX;
	int cameraY;
	int cameraZ;

	int[] project(int x, int y, int z) {
		return new int[] {x - cameraX, y - cameraY, z - cameraZ};
	}
}
