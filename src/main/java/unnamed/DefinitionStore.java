package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.IndexedObjectSet;
import net.runelite.api.WorldView;

/** One loaded world view: its tiles, heights, camera, scene and the op overrides of its objects. */
public class DefinitionStore implements WorldView {
	/** Every created view by id; the top-level view has id -1. */
	static final Map<Integer, DefinitionStore> views = new HashMap<>();

	final int id;
	int sizeX;
	int sizeY;
	int baseX;
	int baseY;
	int plane;
	int[][][] heights;
	byte[][][] tileSettings;
	final Camera camera = new Camera();
	final SceneCache scene;
	final KeyedNodeTable table = new KeyedNodeTable(16);
	final Map<Long, OpOverrides> opOverrides = new HashMap<>();
	final List<Context> contextList = new ArrayList<>();
	final IndexedObjectSet<Context> contexts = new IndexedObjectSet<Context>() {
		@Override
		public Context byIndex(int index) {
			return index >= 0 && index < contextList.size() ? contextList.get(index) : null;
		}

		@Override
		public java.util.Iterator<Context> iterator() {
			return contextList.iterator();
		}
	};

	/** A view of width by height tiles on 4 levels; it is registered under its id. */
	DefinitionStore(int id, int width, int height) {
		this.id = id;
		sizeX = width * 388278301;
		sizeY = height * 132948145;
		heights = new int[4][width + 1][height + 1];
		tileSettings = new byte[4][width][height];
		scene = new SceneCache(width, height);
		views.put(id, this);
	}

	static DefinitionStore forId(int id) {
		return views.get(id);
	}

	/** The top-level view is eligible: a match in any other view takes precedence over it. */
	static boolean isEligible(DefinitionStore store, int guard) {
		return store.id == -1;
	}

	/** Null when no overrides were set for the object with this hash. */
	OpOverrides getOpOverrides(long hash) {
		return opOverrides.get(hash);
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public int getPlane() {
		return plane * -394426845;
	}

	@Override
	public int getBaseX() {
		return baseX;
	}

	@Override
	public int getBaseY() {
		return baseY;
	}

	@Override
	public int[][][] getTileHeights() {
		return heights;
	}
}
