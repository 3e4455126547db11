// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** A point on the canvas or the minimap. */
public final class Point {
	private final int x;
	private final int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
