// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;

/** Projects scene points onto the canvas and the minimap with the client's camera. */
public final class Perspective {
	/** Angles run 0-2047 for a full turn. */
	static final double UNIT = Math.PI / 1024.0;

	private Perspective() {
	}

	/** Height of the ground at a local point, blended between the four tile corners. */
	static int getTileHeight(Client client, LocalPoint point, int plane) {
		WorldView view = client.getWorldView(point.getWorldView());
		int[][][] heights = view == null ? null : view.getTileHeights();
		int tx = point.getX() >> 7;
		int ty = point.getY() >> 7;
		if (heights == null || tx < 0 || ty < 0 || tx + 1 >= heights[plane].length || ty + 1 >= heights[plane][tx].length) {
			return 0;
		}

		int fx = point.getX() & 127;
		int fy = point.getY() & 127;
		int[][] h = heights[plane];
		int south = h[tx][ty] * (128 - fx) + h[tx + 1][ty] * fx >> 7;
		int north = h[tx][ty + 1] * (128 - fx) + h[tx + 1][ty + 1] * fx >> 7;
		return south * (128 - fy) + north * fy >> 7;
	}

	/** Heights grow downward, as in the scene's tile heights. Null when the point lies behind the camera or too close to it. */
	static Point worldToCanvas(Client client, int x, int y, int height) {
		double yaw = client.getCameraYaw() * UNIT;
		double pitch = client.getCameraPitch() * UNIT;
		double dx = x - client.getCameraX();
		double dy = y - client.getCameraY();
		double dh = client.getCameraZ() - height;
		double right = dx * Math.cos(yaw) - dy * Math.sin(yaw);
		double forward = dx * Math.sin(yaw) + dy * Math.cos(yaw);
		double up = dh * Math.cos(pitch) + forward * Math.sin(pitch);
		double depth = forward * Math.cos(pitch) - dh * Math.sin(pitch);
		if (depth < 50) {
			return null;
		}

		int scale = client.getScale();
		return new Point(client.getViewportWidth() / 2 + (int) Math.round(right * scale / depth),
				client.getViewportHeight() / 2 - (int) Math.round(up * scale / depth));
	}

	public static Point localToCanvas(Client client, LocalPoint point, int plane, int zOffset) {
		return worldToCanvas(client, point.getX(), point.getY(), getTileHeight(client, point, plane) - zOffset);
	}

	/** The minimap shows 4 pixels per tile around the camera, turned with its yaw. */
	public static Point localToMinimap(Client client, LocalPoint point) {
		double yaw = client.getCameraYaw() * UNIT;
		double dx = (point.getX() - client.getCameraX()) / 32.0;
		double dy = (point.getY() - client.getCameraY()) / 32.0;
		double right = dx * Math.cos(yaw) - dy * Math.sin(yaw);
		double forward = dx * Math.sin(yaw) + dy * Math.cos(yaw);
		return new Point(client.getMinimapX() + (int) Math.round(right), client.getMinimapY() - (int) Math.round(forward));
	}

	/** The tile area of width by height tiles centred on the point; null if a corner cannot be seen. */
	public static Polygon getCanvasTileAreaPoly(Client client, LocalPoint point, int width, int height, int plane, int zOffset) {
		int[][] corners = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
		Polygon polygon = new Polygon();
		for (int[] corner : corners) {
			LocalPoint at = new LocalPoint(point.getX() + corner[0] * width * 64, point.getY() + corner[1] * height * 64, point.getWorldView());
			Point p = localToCanvas(client, at, plane, zOffset);
			if (p == null) {
				return null;
			}

			polygon.addPoint(p.getX(), p.getY());
		}

		return polygon;
	}

	/** Centres the text's width on the point of the current plane. */
	public static Point getCanvasTextLocation(Client client, Graphics2D graphics, LocalPoint point, String text, int zOffset) {
		WorldView view = client.getWorldView(point.getWorldView());
		Point p = localToCanvas(client, point, view == null ? 0 : view.getPlane(), zOffset);
		if (p == null) {
			return null;
		}

		return new Point(p.getX() - graphics.getFontMetrics().stringWidth(text) / 2, p.getY());
	}

	/** The convex hull of the model's projected vertices, turned by orientation and placed at x, y, z. */
	public static Shape getClickbox(Client client, WorldView view, Model model, int orientation, int x, int y, int z) {
		if (model == null) {
			return null;
		}

		double angle = orientation * UNIT;
		int count = model.getVerticesCount();
		int[] xs = new int[count];
		int[] ys = new int[count];
		int n = 0;
		for (int i = 0; i < count; i++) {
			int vx = model.getVerticesX()[i];
			int vz = model.getVerticesZ()[i];
			int rx = (int) Math.round(vx * Math.cos(angle) + vz * Math.sin(angle));
			int rz = (int) Math.round(vz * Math.cos(angle) - vx * Math.sin(angle));
			Point p = worldToCanvas(client, x + rx, y + rz, z + model.getVerticesY()[i]);
			if (p != null) {
				xs[n] = p.getX();
				ys[n++] = p.getY();
			}
		}

		return n == 0 ? null : convexHull(xs, ys, n);
	}

	/** Gift wrapping from the leftmost point, turning the same way each step. */
	static Polygon convexHull(int[] xs, int[] ys, int n) {
		int start = 0;
		for (int i = 1; i < n; i++) {
			if (xs[i] < xs[start] || xs[i] == xs[start] && ys[i] < ys[start]) {
				start = i;
			}
		}

		Polygon hull = new Polygon();
		int current = start;
		do {
			hull.addPoint(xs[current], ys[current]);
			int next = (current + 1) % n;
			for (int i = 0; i < n; i++) {
				long cross = (long) (xs[next] - xs[current]) * (ys[i] - ys[current]) - (long) (ys[next] - ys[current]) * (xs[i] - xs[current]);
				long further = (long) (xs[i] - xs[current]) * (xs[i] - xs[current]) + (long) (ys[i] - ys[current]) * (ys[i] - ys[current])
						- ((long) (xs[next] - xs[current]) * (xs[next] - xs[current]) + (long) (ys[next] - ys[current]) * (ys[next] - ys[current]));
				if (cross < 0 || cross == 0 && further > 0) {
					next = i;
				}
			}

			current = next;
		} while (current != start && hull.npoints <= n);
		return hull;
	}
}
