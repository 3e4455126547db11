// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** One loaded scene as plugins see it: its plane, base tile and tile heights. */
public interface WorldView {
	int getId();

	int getPlane();

	int getBaseX();

	int getBaseY();

	int[][][] getTileHeights();
}
