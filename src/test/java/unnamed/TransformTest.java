/*
 * Tests Transform both as a value (its equality, hash and text, and reset to identity) and through
 * its shared pool, which every release form fills and obtain empties last-in first-out.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class TransformTest {
	/**
	 * poolSize is kept encoded, so multiplying by -486526729 reads back the real count.
	 */
	static int pooled() {
		return Transform.poolSize * -486526729;
	}

	static Transform moved() {
		Transform t = new Transform();
		t.orientation.setAxisAngle(1, 0, 0, (float) (Math.PI / 2), 0);
		t.position.set(1, 2, 3);
		t.scale.set(2, 2, 2);
		return t;
	}

	@Before
	public void emptyPool() {
		// The pool is static, so each test empties it first.
		Transform.poolSize = 0;
	}

	@Test
	public void valueResetEqualsHashAndText() {
		Transform t = moved();
		assertEquals("[0.70710677,0.0,0.0,0.70710677|1.0,2.0,3.0|2.0,2.0,2.0]", t.toString());
		assertEquals(t.toString(), t.describeDeep());
		assertEquals(moved(), t);
		assertEquals(moved().hashCode(), t.hashCode());
		assertEquals(t.hashCode(), Transform.hashOf(t));
		assertNotEquals(new Transform(), t);
		t.reset();
		assertEquals(new Transform(), t);
		assertEquals("[0.0,0.0,0.0,1.0|0.0,0.0,0.0|1.0,1.0,1.0]", Transform.formatTransform(t));
	}

	@Test
	public void poolHandsBackReleasedInstancesReset() {
		Transform[] t = new Transform[5];
		for (int i = 0; i < t.length; i++)
			t[i] = moved();
		t[0].returnToPool();
		t[1].releaseToPool();
		t[2].pushToPool();
		t[3].release();
		t[4].releaseChecked(0);
		assertEquals(5, pooled());
		// Instances come back in reverse release order, already reset to the identity transform.
		assertSame(t[4], TransformFactory.create((short) 0));
		assertEquals(new Transform(), t[4]);
		assertSame(t[3], Transform.createDefault());
		for (int i = 2; i >= 0; i--)
			assertSame(t[i], Transform.obtain());
		assertEquals(new Transform(), t[0]);
		assertNotSame(t[0], Transform.obtain()); // empty: a new one
	}

	@Test
	public void fullPoolDropsAndFlagThrows() {
		// Seventeen pushes leave 16 entries, because a push to a full pool drops the instance.
		for (int i = 0; i < 17; i++)
			new Transform().pushToPool();
		assertEquals(16, pooled());
		Transform.poolSize = 0;
		try {
			// With this guard the release throws an ErrorWrapper and adds nothing to the pool.
			new Transform().releaseChecked(7591918);
			fail();
		} catch (ErrorWrapper e) {
			assertEquals("ug.az()", e.getMessage());
		}
		assertEquals(0, pooled());
	}
}
