/*
 * Checks quaternion arithmetic, its component-wise equality and hashing, and a shared static pool
 * of reusable instances. emptyPool zeroes the static counter before each test, so pool assertions
 * do not depend on test order. Instance and static forms of the same operation are expected to
 * agree. With some guard arguments a call throws an ErrorWrapper instead.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class QuaternionTest {
	/**
	 * Multiplies the raw static field by a fixed factor to get the number of pooled instances that
	 * the assertions compare against.
	 */
	static int pooled() {
		return Quaternion.poolCount * 1534970251;
	}

	@Before
	public void emptyPool() {
		Quaternion.poolCount = 0;
	}

	@Test
	public void rotationMaths() {
		Quaternion q = new Quaternion();
		// A quarter turn about x puts sin and cos of pi/4, about 0.7071, in x and w.
		q.setAxisAngle(1, 0, 0, (float) (Math.PI / 2), 0);
		assertEquals("0.70710677,0.0,0.0,0.70710677", q.toString());
		assertEquals(1f, Quaternion.norm(q), 1e-6f);

		Quaternion i = new Quaternion(1, 0, 0, 0);
		Quaternion j = new Quaternion(0, 1, 0, 0);
		// The product lands in the first argument as j times i, which is -k.
		Quaternion.multiply(i, j, (byte) 16);
		assertEquals("0.0,0.0,-1.0,0.0", i.toString());

		Quaternion e = new Quaternion();
		e.setEuler(0.3f, 0.5f, 0.7f);
		assertEquals("0.18014586,0.21989577,0.36323738,0.8872722", e.toString());
		assertEquals(1, pooled()); // the temporary went back to the pool

		Quaternion n = new Quaternion(0, 3, 0, 4);
		// (0,3,0,4) has length 5, so each part is divided by 5.
		n.normalize(0);
		assertEquals(new Quaternion(0, 0.6f, 0, 0.8f), n);
		n.negate(0);
		// Negating a float zero gives -0.0, and toString keeps the sign.
		assertEquals("-0.0,-0.6,-0.0,0.8", n.toString());
		assertEquals(923522, new Quaternion().hashCode());
		assertEquals(Quaternion.hashOf(n), n.hashCode());
		// 1*5 + 2*6 + 3*7 + 4*8 = 70.
		assertEquals(70f, Quaternion.dot(new Quaternion(1, 2, 3, 4), new Quaternion(5, 6, 7, 8), (byte) 0), 0f);
		assertNotEquals(new Quaternion(), new Quaternion(0, 0, 0, -1));
	}

	@Test
	public void twinsGiveTheSameResults() {
		Quaternion a = new Quaternion(0, 0, 0.5f, 1);
		a.clearValues((byte) 0);
		assertEquals(new Quaternion(), a);

		Quaternion i = new Quaternion(1, 0, 0, 0);
		i.multiplyWith(new Quaternion(0, 1, 0, 0), (byte) 0);
		assertEquals("0.0,0.0,-1.0,0.0", i.toString());
		// (5,6,7,8)·(1,2,3,4): w = 8*4 - 5*1 - 6*2 - 7*3
		Quaternion q = new Quaternion(1, 2, 3, 4);
		q.multiplyWith(new Quaternion(5, 6, 7, 8), (byte) 0);
		// The other parts follow the same product: x = 8*1+5*4+6*3-7*2 = 32, y = 8*2-5*3+6*4+7*1 =
		// 32, z = 8*3+5*2-6*1+7*4 = 56.
		assertEquals("32.0,32.0,56.0,-6.0", q.toString());

		Quaternion p = new Quaternion(1, 2, 3, 4);
		assertEquals(70f, p.dotProductWith(new Quaternion(5, 6, 7, 8), (byte) 0), 0f);
	}

	@Test
	public void poolHandsBackReleasedInstancesReset() {
		Quaternion a = new Quaternion(1, 2, 3, 4);
		Quaternion b = new Quaternion(5, 6, 7, 8);
		a.recycle();
		b.release();
		assertEquals(2, pooled());
		// The most recently released instance comes back first, already reset to the default
		// values.
		assertSame(b, Quaternions.create(0));
		assertEquals(new Quaternion(), b);
		assertSame(a, Quaternion.borrow());
		assertEquals(0, pooled());

		Quaternion src = new Quaternion(9, 9, 9, 9);
		Quaternion[] three = { new Quaternion(), new Quaternion(), new Quaternion() };
		for (Quaternion q : three)
			q.returnToPool();
		// Last in, first out: three[2] was returned last.
		assertSame(three[2], Quaternion.borrowFromPool());
		assertSame(three[1], Quaternion.copyFromPoolChecked(src));
		assertEquals(src, three[1]);
		assertSame(three[0], Quaternion.copyFromPoolLast(src));
		assertNotSame(three[0], Quaternion.borrowNew()); // empty: a new one
	}

	@Test
	public void fullPoolDropsAndLowFlagThrows() {
		// There are 17 releases, but the count stops at 16, so the pool drops the extra instance.
		for (int k = 0; k < 17; k++)
			new Quaternion().recycle();
		assertEquals(16, pooled());
		Quaternion.poolCount = 0;
		try {
			new Quaternion().releaseToPool((byte) 8);
			fail();
		} catch (ErrorWrapper e) {
			assertEquals("ux.aj()", e.getMessage());
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
		// The release that threw added nothing to the pool.
		assertEquals(0, pooled());
	}
}
