/*
 * Tests ProgressTracker, which steps a counter from 0 up to a limit, reports an eased fraction of
 * that limit, and stays at the limit once it is reached. Each test builds it through an anonymous
 * subclass. The four step methods are checked to give the same values, and the checked forms throw
 * ErrorWrapper when their guard argument is wrong.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProgressTrackerTest {
	static ProgressTracker tracker(int limit, int easing) {
		return new ProgressTracker(limit, easing) {
		};
	}

	@Test
	public void advanceStepsTowardTheLimitLinearly() {
		ProgressTracker t = tracker(4, 0);
		assertEquals(0.0, t.getValue((byte) 0), 0);
		double[] seen = new double[5];
		for (int i = 0; i < 5; i++) {
			// isFinished turns true only after four steps.
			assertEquals(i >= 4, t.isFinished());
			t.advance();
			seen[i] = t.getAmount();
		}
		assertTrue(t.checkComplete() && t.checkFinished((short) 0));
		// With easing 0 each step adds 1/4; the fifth step stays at 1.0 because the counter stops
		// at the limit.
		assertArrayEquals(new double[] { 0.25, 0.5, 0.75, 1.0, 1.0 }, seen, 0);
		assertEquals(4, t.current * 1575401909);
	}

	@Test
	public void twinStepsMatchAdvance() {
		ProgressTracker a = tracker(3, 4);
		ProgressTracker b = tracker(3, 4);
		ProgressTracker c = tracker(3, 4);
		ProgressTracker d = tracker(3, 4);
		for (int i = 0; i < 4; i++) {
			a.advance();
			ProgressTracker.tick(b);
			c.advanceCycles();
			// advanceChecked steps normally with this guard value, while 0 makes it throw, as a
			// later test shows.
			d.advanceChecked(Integer.MAX_VALUE);
			assertEquals(a.getValue((byte) 0), b.getValue((byte) 0), 0);
			assertEquals(a.getValue((byte) 0), c.getValue((byte) 0), 0);
			assertEquals(a.getValue((byte) 0), d.getValue((byte) 0), 0);
			assertEquals(a.checkComplete(), c.checkComplete());
		}
		assertTrue(b.isFinished() && c.isFinished());
	}

	@Test
	public void outOfRangeEasingBecomesLinearAndGuardsThrow() {
		// Easing 28 is out of range and falls back to linear, so one step of two gives 0.5.
		ProgressTracker t = tracker(2, 28);
		t.advance();
		assertEquals(0.5, t.getBalance(), 0);
		try {
			t.advanceChecked(0);
			fail();
		} catch (ErrorWrapper e) {
			assertEquals("vb.ah()", e.getMessage());
		}
		t.advance();
		try {
			t.checkFinished((short) 218);
			fail();
		} catch (ErrorWrapper e) {
			assertEquals("vb.ab()", e.getMessage());
		}
	}

	@Test
	public void applyFlagsMapsEntityOntoDefinition() {
		Entity loc = new Entity();
		loc.primary = true;
		loc.level = 1 * 1763982693;
		loc.modifier = -5 * -1878420861;
		Definition def = new Definition();
		// applyFlags copies primary, secondary and modifier and sets level from the entity's
		// level, then raises it once for each threshold reached, so level 1 gives 2.
		Animation.applyFlags(loc, def);
		assertTrue(def.primary);
		assertFalse(def.secondary);
		assertEquals(2, def.level);
		assertEquals(-5, def.modifier);
		loc.level = 2 * 1763982693;
		Animation.applyFlags(loc, def);
		assertEquals(4, def.level); // set to 2, then raised once for >= 1 and once for >= 2
	}
}
