/*
 * Covers several scene helpers: an overlay that marks itself dirty when its owner's data array
 * changes, a layered model store that grows on demand, and a comparator that orders grid cells by
 * distance from the camera. It also checks a picking ray against the ground plane and a bounds
 * check on a sound stream's position. Guard arguments on applyOwner and intersectGroundPlane make
 * them throw an ErrorWrapper with an IllegalStateException cause.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SceneLayoutTest {
	@Test
	public void overlayDirtyOnlyWhenOwnerDataChanges() {
		ModelData owner = new ModelData(2, 3, new int[] {1, 2}, new int[] {3});
		TileOverlay overlay = new TileOverlay(0, 1, 7, 8, 9, owner);
		assertEquals(7, overlay.getSizeAScaled());
		assertEquals(8, overlay.getSizeB());
		// The first refresh has no earlier data to compare with, so it marks the overlay dirty.
		overlay.refreshOwner();
		assertTrue(overlay.dirty);
		overlay.dirty = false;
		// With the same array, neither refresh nor applyOwner with this guard sets dirty.
		overlay.refreshOwner();
		overlay.refreshOwnerAlt();
		overlay.applyOwner(632946796);
		assertFalse(overlay.dirty);
		// A new array counts as a change.
		owner.data = new int[] {5};
		overlay.refreshOwnerAlt();
		assertTrue(overlay.dirty);
		overlay.dirty = false;
		// A null array also counts as a change.
		owner.data = null;
		overlay.refreshOwner();
		assertTrue(overlay.dirty);
		try {
			overlay.applyOwner(0);
			fail();
		} catch (ErrorWrapper e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}

	@Test
	public void layersGrowAndFlag() {
		LayeredModelData data = new LayeredModelData();
		DataList list = new DataList();
		list.items.add("face");
		data.setLayer(list, 200);
		// Setting the same layer twice appends the list's items again instead of replacing them.
		data.setLayer(list, 200);
		// The array grows to the index plus one, 201, and the lower slots stay null.
		assertEquals(201, data.layers.length);
		ModelLayer layer = data.layers[200];
		assertEquals(Arrays.asList("face", "face"), layer.added.items);
		assertTrue(layer.dirty && layer.needsRebuild);
		assertNull(data.layers[199]);
	}

	@Test
	public void nearestCellFirstAndNewWorldView() {
		DrawContext camera = new DrawContext();
		camera.positionX = 5000;
		camera.positionY = 5000;
		List<SceneEntry> cells = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			SceneEntry e = new SceneEntry();
			e.gridX = i * 4;
			e.gridY = i * 4;
			cells.add(e);
		}
		// Cell centres are the grid value times 1024 plus 512. Their distances from 5000 are 392,
		// 3704 and 4488, so the nearest cell comes first.
		cells.sort(new SceneEntryDistanceComparator(camera));
		assertEquals(4, cells.get(0).gridX); // centre 4608
		assertEquals(8, cells.get(1).gridX); // centre 8704
		assertEquals(0, cells.get(2).gridX); // centre 512

		WorldViewSet r = new WorldViewSet();
		// The new view is stored on the set and becomes its first element.
		DefinitionStore view = SceneEntry.computeLayout(r, 8, 3200, 3264);
		assertSame(view, r.worldView);
		assertSame(view, r.iterator().next());
		assertEquals(3264, view.getBaseY());
		assertEquals(8, view.sizeX * -799319499);
	}

	@Test
	public void pickingRayMeetsTheGround() {
		Camera camera = new Camera();
		camera.pitch = -512; // direction (0, -1, 0)
		// Pointing straight down, the ray meets the plane y = 0 at x 100, z 200.
		Vector3 hit = SpotAnimation.intersectGroundPlane(camera, 0, 100, 500, 200, 0, 0, 512, 0);
		assertEquals(100f, hit.x, 1e-3f);
		assertEquals(0f, hit.y, 1e-3f);
		assertEquals(200f, hit.z, 1e-3f);
		camera.pitch = 0; // level: parallel to the ground
		assertNull(SpotAnimation.intersectGroundPlane(camera, 0, 100, 500, 200, 0, 0, 512, 0));
		camera.pitch = 512; // direction (0, 1, 0): the plane is behind
		assertNull(SpotAnimation.intersectGroundPlane(camera, 0, 100, 500, 200, 0, 0, 512, 0));
		try {
			SpotAnimation.intersectGroundPlane(camera, 0, 100, 500, 200, 0, 0, 512, -1341200283);
			fail();
		} catch (ErrorWrapper e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}

	@Test
	public void soundPositionBounds() {
		SoundStream stream = new SoundStream(new LockedValue(new byte[100]));
		stream.position = 25600;
		// 100 bytes times 256 gives 25600, the first position out of bounds. Negative positions
		// are out of bounds too.
		assertTrue(SceneState.isOutOfBounds(stream));
		stream.position = 25599;
		assertFalse(SceneState.isOutOfBounds(stream));
		stream.position = -1;
		assertTrue(SceneState.isOutOfBounds(stream));
	}
}
