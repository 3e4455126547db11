// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

/** An object placed on a scene tile. */
public interface TileObject {
	long getHash();

	int getX();

	int getY();

	int getZ();

	int getPlane();

	WorldView getWorldView();

	int getId();

	WorldPoint getWorldLocation();

	LocalPoint getLocalLocation();

	Point getCanvasLocation();

	Point getCanvasLocation(int zOffset);

	Polygon getCanvasTilePoly();

	Point getCanvasTextLocation(Graphics2D graphics, String text, int zOffset);

	Point getMinimapLocation();

	Shape getClickbox();

	String getOpOverride(int op);

	boolean isOpShown(int op);
}
