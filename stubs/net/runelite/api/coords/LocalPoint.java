// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api.coords;

import net.runelite.api.WorldView;

/** A point in scene-local units (128 per tile) of one world view. */
public final class LocalPoint {
	private final int x;
	private final int y;
	private final int worldView;

	public LocalPoint(int x, int y, int worldView) {
		this.x = x;
		this.y = y;
		this.worldView = worldView;
	}

	public LocalPoint(int x, int y, WorldView worldView) {
		this(x, y, worldView.getId());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWorldView() {
		return worldView;
	}
}
