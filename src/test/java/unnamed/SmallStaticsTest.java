/*
 * Checks a handful of small static helpers against direct results: mode selection, config setting,
 * point translation, owner clearing, array creation, a level threshold and a builder flag.
 * tearDown resets the shared second-mode flag so each test starts in the first mode.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class SmallStaticsTest {
	@After
	public void tearDown() {
		client.useSecondMode = false;
	}

	@Test
	public void smallStaticsGiveTheirResults() {
		assertEquals(1, Mode.resolveMode(0));
		client.useSecondMode = true;
		assertEquals(2, Mode.resolveMode(0));

		SceneObject obj = new SceneObject();
		MenuActionSwitchMap.setConfig(obj, 5);
		assertEquals(5, obj.getConfig());

		Vector3 p = new Vector3(1, 2, 3);
		// Offsets add per axis: (1,2,3) plus (1,0,-1) gives (2,2,2).
		SceneResources.translatePoint(p, 1, 0, -1);
		assertEquals(2f, p.x, 0f);
		assertEquals(2f, p.y, 0f);
		assertEquals(2f, p.z, 0f);
		Owned owned = new Owned();
		owned.owner = this;
		SceneResources.clearOwner(owned);
		assertNull(owned.owner);
		assertEquals(3, SceneResources.createArray(new PacketFactory(), 3).length);

		Entity e = new Entity();
		e.level = 40 * 1763982693;
		client.levelThreshold = 40 * -1597855015;
		// A level equal to the threshold passes and one below it fails, so the check is level at
		// least threshold.
		assertTrue(IntConstant.meetsLevel(e));
		client.levelThreshold = 41 * -1597855015;
		assertFalse(IntConstant.meetsLevel(e));

		EventBuilder b = new EventBuilder();
		assertSame(b, ValueHolder.withFlag(b, true));
		assertTrue(b.build().repeating);
	}

	@Test
	public void theSecondModeGuardThrows() {
		client.useSecondMode = true;
		try {
			// With second mode on, this guard value throws a RuntimeException whose message is
			// rv.bz().
			Mode.resolveMode(29905925);
			fail();
		} catch (RuntimeException e) {
			assertEquals("rv.bz()", e.getMessage());
		}
	}
}
