// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** A 3D model: its vertices relative to where it stands. */
public interface Model extends Renderable {
	int getVerticesCount();

	int[] getVerticesX();

	int[] getVerticesY();

	int[] getVerticesZ();
}
