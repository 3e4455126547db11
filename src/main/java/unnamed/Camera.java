package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A view's camera: position (posY is the height, growing downward), pitch and yaw, and the occluder faces it culls with. */
public class Camera {
	int posX;
	int posY;
	int posZ;
	int pitch;
	int yaw;
	/** Per face: level, type, then its six bounds. */
	final List<int[]> faces = new ArrayList<>();

	static void addFace(Camera camera, int level, int type, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
		camera.faces.add(new int[] {level, type, minX, maxX, minY, maxY, minZ, maxZ});
	}

	/** Fills the tile's 4 by 4 block (rows stride apart) with its minimap colour; an empty tile is left as is. */
	static void drawTile(SceneCache scene, int[] pixels, int offset, int stride, int level, int x, int y) {
		Tile tile = scene.tiles[level][x][y];
		if (tile == null) {
			return;
		}

		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				pixels[offset + row * stride + column] = tile.color;
			}
		}
	}
}
