/*
 * Exercises the node containers. LinkedNodeTable and KeyedNodeTable hash nodes by key and keep one
 * node per key. NodeCollection is a linked list with a cursor, and LinkedRing is a circular list
 * closed by a sentinel. Many methods come as twins, under another name or in static form, and the
 * tests check that each twin behaves the same. Walk state is kept inside the table or list, so
 * restartIteration and newIterator begin again from the first node.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Consumer;
import org.junit.Test;

public class NodeTablesTest {
	@Test
	public void hashTableFindsReplacesAndClears() {
		LinkedNodeTable t = new LinkedNodeTable(8);
		LinkedNode a = new LinkedNode(), b = new LinkedNode(), c = new LinkedNode();
		t.insertNode(a, 13);
		t.insertNode(b, 5);
		assertSame(a, t.findNode(13));
		assertSame(b, t.get(5));
		// put unlinks the node already stored under 13, which leaves a.prev null, and links c in
		// its place.
		t.put(c, 13);
		assertNull(a.prev);
		assertSame(c, t.findNode(13));
		t.replaceNode(a, 13);
		assertNull(c.prev);
		assertSame(a, t.findNode(13));
		assertSame(b, t.byIndex(5));
		// Each clearing method runs on a refilled table and must remove both keys.
		List<Consumer<LinkedNodeTable>> clears = Arrays.asList(LinkedNodeTable::clearTable, LinkedNodeTable::clearAll,
				LinkedNodeTable::clearNodes, LinkedNodeTable::clearStatic, LinkedNodeTable::clearBuckets,
				LinkedNodeTable::clearViaStatic, LinkedNodeTable::clearReverse);
		for (Consumer<LinkedNodeTable> clear : clears) {
			t.linkNode(a, 13);
			t.putNode(b, 5);
			clear.accept(t);
			assertNull(t.findNode(13));
			assertNull(t.findNode(5));
		}
	}

	@Test
	public void hashTableWalksEveryNode() {
		LinkedNodeTable t = new LinkedNodeTable(8);
		LinkedNode a = new LinkedNode(), b = new LinkedNode(), c = new LinkedNode();
		t.insertNode(a, 13);
		t.insertNode(b, 5);
		// putStatic replaces a under key 13, so the walk below yields only b and c.
		LinkedNodeTable.putStatic(t, c, 13);
		// restartIteration returns the first node and nextNode moves on from it, giving null after
		// the last node.
		assertSame(b, t.restartIteration());
		assertSame(c, t.nextNode());
		assertNull(t.nextNode());
		Iterator it = t.iterator();
		assertTrue(it.hasNext());
		assertSame(b, it.next());
		assertTrue(it.hasNext());
		assertSame(c, it.next());
		assertFalse(it.hasNext());
		try {
			it.next();
			// Once the iterator is exhausted, next throws NoSuchElementException.
			fail();
		} catch (NoSuchElementException expected) {
		}
	}

	@Test
	public void keyedTableFindsReplacesAndClears() {
		KeyedNodeTable t = new KeyedNodeTable(4);
		KeyedNode s1 = new KeyedNode(), s2 = new KeyedNode(), s3 = new KeyedNode();
		t.insertNode(s1, 7);
		t.linkNode(s2, 3);
		assertSame(s1, KeyedNodeTable.findStatic(t, 7));
		assertNull(KeyedNodeTable.findStatic(t, 11));
		assertSame(s2, t.byIndex(3));
		t.replaceNode(s3, 7);
		assertSame(s3, t.findNode(7));
		KeyedNodeTable.putStatic(t, s1, 7);
		assertSame(s1, t.findNode(7));
		Iterator it = t.newIterator();
		assertSame(s2, it.next());
		assertSame(s1, it.next());
		assertFalse(it.hasNext());
		// newIterator hands back the same iterator, rewound, so one walk restarts the other rather
		// than running beside it.
		assertSame(it, t.newIterator());
		assertTrue(it.hasNext());
		t.clearNodes();
		assertNull(t.findNode(7));
		assertFalse(t.iterator().hasNext());

		WorldViewSet stores = new WorldViewSet();
		Spline top = new Spline(), inner = new Spline();
		// Two views both hold key 7, and findBestMatch returns the node from the view added
		// second; it gives null when no view holds the key.
		stores.createWorldView(-1, 4, 0, 0, null, 0).table.insertNode(top, 7);
		assertSame(top, SplineUtils.findBestMatch(7, stores, 0));
		stores.createWorldView(2, 4, 0, 0, null, 0).table.insertNode(inner, 7);
		assertSame(inner, SplineUtils.findBestMatch(7, stores, 0));
		assertNull(SplineUtils.findBestMatch(9, stores, 0));
	}

	@Test
	public void nodeListAsQueueAndCollection() {
		NodeCollection list = new NodeCollection();
		LinkedNode a = new LinkedNode(), b = new LinkedNode(), c = new LinkedNode();
		assertTrue(list.add(a));
		// addFirstNode puts b before a and addTailNode puts c after it, so the order is b, a, c.
		list.addFirstNode(b);
		list.addTailNode(c);
		assertEquals(3, list.size());
		assertArrayEquals(new Object[] {b, a, c}, list.toArray());
		// takeAfter(null) starts the cursor at the head, and takeCursorNode and stepCursor move it
		// along until null past the tail; none of these removes a node, as peekFirst still
		// returning b shows.
		assertSame(b, list.takeAfter(null));
		assertSame(a, list.takeCursorNode());
		assertSame(c, list.stepCursor());
		assertNull(list.stepCursor());
		assertSame(b, list.peekFirst());
		assertSame(b, list.takeFirst());
		list.addFirstNode(b);
		assertSame(b, list.removeHead());
		assertSame(c, list.removeTail());
		// After the removals only a is left; linkBefore links c in ahead of a without being given
		// the list, giving c, a.
		NodeCollection.linkBefore(c, a);
		assertArrayEquals(new Object[] {c, a}, list.toArray());
		assertSame(a, list.takeLast());
		Holder holder = new Holder(new NodeCollection());
		// bind points the holder at this list, so after takeLast it yields c, the only node left.
		OpTable.bind(holder, list);
		assertSame(c, holder.next());
		assertFalse(holder.hasNext());
		list.clear();
		assertTrue(list.isEmpty());
		try {
			list.contains(a);
			fail();
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void ringInsertsAndPeeksAndListIteratorRemoves() {
		LinkedRing ring = new LinkedRing();
		RingNode a = new RingNode(), b = new RingNode(), c = new RingNode();
		ring.addLast(a);
		ring.addFirst(b);
		// linkFirst also inserts at the head, so the ring runs c, b, a and then closes back on the
		// sentinel.
		ring.linkFirst(c);
		assertSame(c, ring.peekFirst());
		assertSame(c, ring.headNode());
		assertSame(b, c.next);
		assertSame(a, b.next);
		assertSame(ring.sentinel, a.next);
		assertSame(a, ring.sentinel.prev);

		NodeCollection list = new NodeCollection();
		LinkedNode x = new LinkedNode(), y = new LinkedNode();
		list.addTailNode(x);
		list.addTailNode(y);
		LinkedListIterator it = new LinkedListIterator(list);
		try {
			// Calling remove before any next has nothing to remove, so it throws
			// IllegalStateException.
			it.remove();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertSame(x, it.next());
		// remove drops x, the node last returned, and the walk goes on to y.
		it.remove();
		assertSame(y, it.next());
		assertFalse(it.hasNext());
		assertArrayEquals(new Object[] {y}, list.toArray());
	}
}
