package unnamed;

/** Draws a tile's walls onto the target minimap image, 4 pixels per tile like Camera.drawTile. */
public class WallRenderer {
	static void drawWalls(int level, int x, int y, int wallColor, int doorColor, byte guard) {
		Tile tile = GameWorld.topLevelView.scene.tiles[level][x][y];
		if (tile == null || tile.walls == 0) {
			return;
		}

		int color = tile.door ? doorColor : wallColor;
		int width = Minimap.target.width;
		// same corner as the tile's block in SceneObject.rebuildMinimap
		int offset = 24628 + (103 - y) * 4 * width + (x - 1) * 4;
		for (int i = 0; i < 4; i++) {
			if ((tile.walls & 1) != 0) {
				Minimap.target.pixels[offset + i * width] = color;
			}
			if ((tile.walls & 2) != 0) {
				Minimap.target.pixels[offset + i] = color;
			}
			if ((tile.walls & 4) != 0) {
				Minimap.target.pixels[offset + i * width + 3] = color;
			}
			if ((tile.walls & 8) != 0) {
				Minimap.target.pixels[offset + 3 * width + i] = color;
			}
		}
	}
}
