/*
 * Places a scene object at the centre of the shared top-level view, whose camera sits south of the
 * object, above it and tilted down. It checks the object's hash-derived fields, world location,
 * menu-option overrides, canvas and minimap points, tile polygon, text anchor, and its clickbox
 * once it has a model. A second part checks that rebuilding the minimap draws tile colours, walls
 * and icons of visible map areas, and does nothing when the plane has not changed since the last
 * rebuild.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import net.runelite.api.Point;
import net.runelite.api.coords.WorldPoint;

import org.junit.Before;
import org.junit.Test;

public class SceneObjectTest {
	/**
	 * This view is a shared static, and the tests write to it, so the setup before each test
	 * restores its base and camera.
	 */
	final DefinitionStore top = GameWorld.topLevelView;

	@Before
	public void camera() {
		ClientContext.client = new client();
		top.baseX = 3200;
		top.baseY = 3200;
		top.plane = 0;
		// 1000 units south of (6400, 6400), 1000 up (heights grow downward), looking north and 45 degrees down
		top.camera.posX = 6400;
		top.camera.posZ = 5400;
		top.camera.posY = -1000;
		top.camera.pitch = 256;
		top.camera.yaw = 0;
	}

	static SceneObject object(long hash) {
		SceneObject o = new SceneObject();
		o.setX(6400);
		o.setY(6400);
		o.setZ(0);
		o.setHash(hash);
		return o;
	}

	@Test
	public void groundObjectThroughPerspective() {
		// The object id 1234 starts at bit 20. The top bits are all set, and they read as world
		// view -1, the top-level view.
		long hash = 4095L << 52 | 1234L << 20;
		SceneObject o = object(hash);
		o.setConfig(5);
		assertEquals(5, o.getConfigRaw());
		assertEquals(hash, o.getHash());
		assertEquals(1234, o.getId());
		assertEquals(-1, o.getWorldViewId());
		assertSame(top, o.getWorldView());
		assertEquals(6400, o.getLocalLocation().getX());
		assertEquals(-1, o.getLocalLocation().getWorldView());
		// Local 6400 is 50 tiles of 128 units; adding the base 3200 gives 3250 on each axis.
		WorldPoint w = o.getWorldLocation();
		assertEquals(3250, w.getX());
		assertEquals(3250, w.getY());

		OpOverrides ops = new OpOverrides();
		ops.names[2] = "Search";
		ops.hidden[3] = true;
		// Overrides are looked up by the object's full hash, so another id finds none.
		top.opOverrides.put(hash, ops);
		assertEquals("Search", o.getOpOverride(2));
		assertFalse(o.isOpShown(3));
		assertTrue(o.isOpShown(0));
		assertNull(object(4095L << 52 | 7L << 20).getOpOverride(2));

		Point p = o.getCanvasLocation();
		assertEquals(382, p.getX());
		assertEquals(251, p.getY());
		// A greater height lifts the projected point, which gives a smaller y.
		assertTrue(o.getCanvasLocation(100).getY() < 251);
		Polygon tile = o.getCanvasTilePoly();
		assertEquals(4, tile.npoints);
		assertTrue(tile.contains(382, 251));
		Point m = o.getMinimapLocation();
		assertEquals(680, m.getX());
		assertEquals(85 - 31, m.getY());
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		// The text anchor is centred on x by subtracting half the string's width.
		assertEquals(382 - g.getFontMetrics().stringWidth("Chest") / 2, o.getCanvasTextLocation(g, "Chest", 0).getX());

		// Without a renderable there is no model to outline.
		assertNull(o.getClickbox());
		assertNull(o.getConvexHull());
		ModelDefaults model = new ModelDefaults();
		model.vertexCount = 4;
		model.verticesX = new int[] {-32, 32, 32, -32};
		model.verticesY = new int[] {0, 0, -64, -64};
		model.verticesZ = new int[4];
		o.setRenderable(model);
		Rectangle box = o.getClickbox().getBounds();
		// The model is 64 units wide and 64 tall around the anchor, so its box covers points just
		// above the anchor.
		assertTrue(box.contains(382, 245));
		assertTrue(box.width > 10 && box.height > 10);
		assertEquals(box, o.getConvexHull().getBounds());
	}

	@Test
	public void minimapRebuildOnPlaneChangeOnly() {
		// Storing -1 as the last plane makes plane 0 count as a change, so the first call
		// rebuilds.
		MinimapIcons.lastPlane = -1 * 1864361097;
		Tile tile = new Tile(1);
		tile.color = 0x336699;
		tile.walls = 1;
		tile.objectTag = 77L << 20;
		top.scene.tiles[0][10][20] = tile;
		Tile hidden = new Tile(1);
		hidden.objectTag = 78L << 20;
		top.scene.tiles[0][11][20] = hidden;
		// Tile 78's area is not flagged visible, so it adds no icon, and only tile 77's area 5
		// gives one.
		ObjectTypes.get(78, (byte) 0).mapAreaId = 6 * 418652607; // area 6 is not visible
		ObjectTypes.get(77, (byte) 0).mapAreaId = 5 * 418652607;
		AreaTypes area = AreaTypes.get(5, 0);
		area.visible = true;
		area.sprite = new Sprite();
		DisplayState.minimap.invalid = false;
		// Rows are 512 pixels, and each tile spans 4 rows (2048) and 4 columns, with y counted
		// down from 103.
		int corner = 24628 + (103 - 20) * 2048 + 9 * 4;

		SceneObject.rebuildMinimap(-581777120);
		int[] pixels = Minimap.image.pixels;
		assertEquals(0x336699, pixels[corner + 3 * 512 + 3]);
		assertEquals(1, pixels[0]);
		int wall = pixels[corner + 512];
		// Wall pixels fall in a light band, with red and blue channels of at least 228.
		assertTrue(wall >> 16 >= 228 && wall >> 16 <= 247 && (wall & 0xff) >= 228);
		assertEquals(1, MinimapIcons.count * 1259937351);
		assertSame(area.sprite, MinimapIcons.sprites[0]);
		assertEquals(10, MinimapIcons.tileX[0]);
		assertEquals(20, MinimapIcons.tileY[0]);
		assertTrue(DisplayState.minimap.invalid);

		DisplayState.minimap.invalid = false;
		pixels[corner] = 0;
		// The plane is unchanged, so nothing is redrawn: the zeroed pixel stays and the minimap is
		// not invalidated.
		SceneObject.rebuildMinimap(-581777120);
		assertEquals(0, pixels[corner]);
		assertFalse(DisplayState.minimap.invalid);
		// Clears the shared scene so the tiles placed here do not leak into other tests.
		top.scene.flush(0);
	}

	@Test
	public void minimapCheckArgument() {
		MinimapIcons.lastPlane = -1 * 1864361097;
		try {
			SceneObject.rebuildMinimap(0);
			fail();
		} catch (ErrorWrapper e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}
}
