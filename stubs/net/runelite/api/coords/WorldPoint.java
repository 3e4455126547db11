// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api.coords;

import net.runelite.api.WorldView;

/** A tile of the whole world: the view's base tile plus the tile within the scene. */
public final class WorldPoint {
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane) {
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public static WorldPoint fromScene(WorldView view, int sceneX, int sceneY, int plane) {
		return new WorldPoint(view.getBaseX() + sceneX, view.getBaseY() + sceneY, plane);
	}

	/** Local units are 128 per tile. */
	public static WorldPoint fromLocal(WorldView view, int localX, int localY, int plane) {
		return fromScene(view, localX >> 7, localY >> 7, plane);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getPlane() {
		return plane;
	}
}
