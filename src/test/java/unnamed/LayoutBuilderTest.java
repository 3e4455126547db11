/*
 * Tests LayoutBuilder.buildComponentModel, which picks a component's normal or active model type
 * and id, loads the model through a ModelProvider, lights it, and poses it with a sequence frame
 * when one is given. The built model is cached in the ModelContext under a key made from the id,
 * the type and any variant key. Here the provider logs each load as type:id and returns null for
 * id 404, and the sequence records each frame it is asked to apply. Together these show which
 * loads and poses took place.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LayoutBuilderTest {
	/**
	 * The provider and the sequence below fill these lists, and JUnit makes a new test instance
	 * per method, so each test starts with them empty.
	 */
	final List<String> loads = new ArrayList<>();
	final List<Integer> posed = new ArrayList<>();
	/**
	 * Every model returned has two vertices, with y values 3 and 4, and a single transform group
	 * {1}.
	 */
	final ModelProvider provider = (type, id, variant) -> {
		loads.add(type + ":" + id);
		if (id == 404)
			return null;
		DefaultData d = new DefaultData();
		d.verticesX = new int[] {1, 2};
		d.verticesY = new int[] {3, 4};
		d.verticesZ = new int[] {5, 6};
		d.transforms = new int[][] {{1}};
		return d;
	};
	final AnimationSequence sequence = new AnimationSequence() {
		@Override
		void applyTo(ModelDefaults model, int frame, int guard) {
			posed.add(frame);
		}
	};

	static InterfaceComponent component(int type, int id, int activeType, int activeId) {
		InterfaceComponent c = new InterfaceComponent();
		c.modelType = type * 1336127923;
		c.modelId = id * -1339704583;
		c.activeModelType = activeType * -1373945655;
		c.activeModelId = activeId * 1145255267;
		return c;
	}

	@Test
	public void buildsLightsAndPosesTheNormalOrActiveModel() {
		ModelContext ctx = new ModelContext();
		ModelDefaults m = LayoutBuilder.buildComponentModel(component(1, 500, 4, 77), ctx, null, -1, false, provider, null,
				null);
		assertEquals(2, m.getVerticesCount());
		assertArrayEquals(new int[] {3, 4}, m.getVerticesY());
		// With no item definition the base lighting applies: ambient 64, contrast 768 and light y
		// -10.
		assertEquals(64, m.ambient);
		assertEquals(768, m.contrast);
		assertEquals(-10, m.lightY);
		// The cache key is id + (type << 16): 500 + 65536 = 66036.
		assertTrue(ctx.cache.containsKey(66036L));

		ItemDefinition item = new ItemDefinition();
		// The item's ambient 10 and contrast 20 are added to the base lighting, giving 64 + 10 =
		// 74 and 768 + 20 = 788.
		item.ambient = 10 * -231506485;
		item.contrast = 20 * 1788410553;
		ItemDefinitions.byId.put(77, item);
		BaseBuffer record = new BaseBuffer(16); // one frame moving the groups by (5,5,5), length 1, height 0
		BaseBuffer.writeShort(record, 1);
		BaseBuffer.writeByte(record, 1, 0);
		for (int v : new int[] {5, 5, 5, 1, 0})
			BaseBuffer.writeShort(record, v);
		record.offset = 0;
		// With the active flag set, the active model (type 4, id 77) is loaded, and the item
		// definition stored under 77 changes its lighting.
		m = LayoutBuilder.buildComponentModel(component(1, 500, 4, 77), ctx, new SequenceDef(record), 0, true, provider,
				null, null);
		assertEquals(74, m.ambient);
		assertEquals(788, m.contrast);
		assertArrayEquals(new int[] {3, 9}, m.getVerticesY()); // vertex 1 moved, vertex 0 left
		// The active model is cached under 77 + (4 << 16).
		assertTrue(ctx.cache.containsKey(77L + (4 << 16)));

		NpcDefinition npc = new NpcDefinition();
		// For type 2 the NPC's definition id 9 is loaded in place of the component's id, as the
		// 2:9 entry in loads shows.
		npc.definitionId = 9 * -448320307;
		assertNotNull(LayoutBuilder.buildComponentModel(component(2, 1, 0, 0), ctx, null, -1, false, provider, npc, null));
		ModelVariant variant = new ModelVariant();
		variant.overrideType = true;
		variant.variantKey = 5 * -3451060772769521759L;
		// With this variant, component type 6 loads as type 3 (the 3:8 entry), and the variant key
		// 5 is added to the cache key at bit 20.
		assertNotNull(LayoutBuilder.buildComponentModel(component(6, 8, 0, 0), ctx, null, -1, false, provider, null, variant));
		assertTrue(ctx.cache.containsKey(8L + (3 << 16) | 5L << 20));
		assertEquals(List.of("1:500", "4:77", "2:9", "3:8"), loads);
	}

	@Test
	public void nothingIsBuiltForTypeZeroAMissingIdOrNpcOrData() {
		ModelContext ctx = new ModelContext();
		// Type 0, id -1, type 2 without an NPC definition, and a null from the provider all give
		// null, and the sequence is never applied, so posed stays empty.
		assertNull(LayoutBuilder.buildComponentModel(component(0, 5, 0, 0), ctx, null, -1, false, provider, null, null));
		assertNull(LayoutBuilder.buildComponentModel(component(1, -1, 0, 0), ctx, null, -1, false, provider, null, null));
		assertNull(LayoutBuilder.buildComponentModel(component(2, 5, 0, 0), ctx, null, -1, false, provider, null, null));
		assertNull(LayoutBuilder.buildComponentModel(component(1, 404, 0, 0), ctx, sequence, 1, false, provider, null, null));
		assertTrue(posed.isEmpty());
	}
}
