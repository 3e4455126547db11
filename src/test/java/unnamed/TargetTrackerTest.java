/*
 * Checks that a target tracker becomes ready after 50 steps with a target set, stops counting at
 * 50, and counts back down to 0 once the target is cleared. All four step methods are tried and
 * must behave the same way. In the second test a zero byte amount throws when counting back but
 * not while a target is set.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TargetTrackerTest {
	@Test
	public void fiftyTicksWithATargetMakeItReadyAndNoneCountsBack() {
		Entity e = new Entity();
		for (int way = 0; way < 4; way++) {
			TargetTracker t = new TargetTracker();
			t.setTarget(e);
			for (int tick = 0; tick < 50; tick++) {
				assertFalse(t.isReady(e));
				step(t, way);
			}
			// The tracker is ready after exactly 50 steps and not before.
			assertTrue("way " + way, t.isReady(e));
			step(t, way);
			// A 51st step leaves the count at 50.
			assertEquals(50, t.count * -1401894185);
			assertTrue(TargetTracker.isReadyFor(t, e));
			// Readiness holds only for the tracked entity.
			assertFalse(t.isReady(new Entity()));
			t.setTarget(null);
			for (int tick = 0; tick < 60; tick++)
				step(t, way);
			// 60 steps back from 50 stop at 0 instead of going negative.
			assertEquals("way " + way, 0, t.count * -1401894185);
		}
	}

	static void step(TargetTracker t, int way) {
		switch (way) {
		case 0: t.refreshCount(); break;
		case 1: t.adjustCount(); break;
		case 2: t.stepCount((byte) 1); break;
		default: TargetTracker.refreshStatic(t);
		}
	}

	@Test
	public void aZeroAmountThrowsOnlyWhenCountingBack() {
		TargetTracker t = new TargetTracker();
		t.setTarget(new Entity());
		TargetTracker.stepCountStatic(t, (byte) 0);
		t.setTarget(null);
		try {
			TargetTracker.stepCountStatic(t, (byte) 0);
			fail();
		} catch (RuntimeException e) {
			assertEquals("vf.an()", e.getMessage());
		}
	}
}
