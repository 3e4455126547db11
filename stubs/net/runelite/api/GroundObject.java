// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

import java.awt.Shape;

/** A tile object lying on the ground (a ground decoration). */
public interface GroundObject extends TileObject {
	int getConfig();

	Renderable getRenderable();

	Shape getConvexHull();
}
