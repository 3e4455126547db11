/*
 * Keeps LinkedNode objects in a circular doubly linked list around a sentinel node. The sentinel's
 * next is the head and its prev is the tail, and the list is empty when the sentinel points to
 * itself. Insertions splice a node next to the sentinel or next to an anchor, after first
 * detaching the node if it is still linked. Removals call unlink on the node. A separate cursor
 * walks forward one node per call and is reset to null when it reaches the sentinel. The
 * Collection view supports size, iteration through Holder, toArray, add and clear. Its membership
 * and bulk methods throw RuntimeException, and equality and hashing are by identity.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class NodeCollection implements Iterable, Collection {
	/**
	 * Next node the stepping methods will return. They read node.next from it, so they expect it
	 * to be non-null. It is set by takeFrom, cursorFrom or takeAfter and becomes null again once
	 * the sentinel is reached.
	 */
	LinkedNode cursor;
	/**
	 * Holds no data. The constructor links it to itself, so traversal loops stop when they come
	 * back to it.
	 */
	LinkedNode sentinel = new LinkedNode();


	/**
	 * Appends at the tail through addTailNode and always returns true, in the way Collection.add
	 * reports that the collection changed.
	 */
	public static boolean appendNode(NodeCollection nodes, LinkedNode node) {
		if (nodes == null) {
			nodes.identityHash();
		}
		nodes.addTailNode(node);
		return true;
	}


	public boolean containsElement(Object o) {
		throw new RuntimeException();
	}


	public static void pushBack(NodeCollection nodes, LinkedNode node) {
		if (nodes == null) {
			nodes.clearList();
		}
		// A node whose prev is set is still in some list, so it is detached first. Its old
		// neighbours are rejoined and it never sits in two lists at once.
		if (node.prev != null) {
			node.unlink();
		}
		// Splices the node between the current tail and the sentinel. For example, with S<->A,
		// node N gets prev=A and next=S, then A.next=N and S.prev=N, giving the order A, N.
		node.prev = nodes.sentinel.prev;
		node.next = nodes.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * Puts node directly after anchor. When anchor is the sentinel, the node becomes the new head.
	 * The node's own links are set before its neighbours are redirected, because the last two
	 * lines reach those neighbours through node.prev and node.next.
	 */
	public static void insertAfter(LinkedNode node, LinkedNode anchor) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = anchor;
		node.next = anchor.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	public void unlinkAll() {
		// Removes the head repeatedly until the sentinel points to itself. Each node is detached
		// separately, so every node's own unlink runs instead of the chain simply being dropped.
		while (sentinel.next != sentinel) {
			sentinel.next.unlink();
		}
	}


	public boolean containsValue(Object o) {
		throw new RuntimeException();
	}


	/**
	 * Returns null on an empty list rather than throwing. Otherwise it detaches the head and
	 * returns it.
	 */
	public LinkedNode takeFirst() {
		LinkedNode node = sentinel.next;
		if (node == sentinel) return null;
		node.unlink();
		return node;
	}


	public LinkedNode removeHead() {
		return takeFirst();
	}


	/**
	 * Same as takeFirst, but reads the tail through sentinel.prev.
	 */
	public LinkedNode removeTail() {
		LinkedNode node = sentinel.prev;
		if (node == sentinel) return null;
		node.unlink();
		return node;
	}


	public boolean addChecked(Object o) {
		// The cast throws ClassCastException for anything that is not a LinkedNode, before the
		// node is passed on.
		return EventBuilder.appendNode(this, (LinkedNode) o);
	}


	/**
	 * No size is stored, so each call walks the whole ring. The cost grows with the length of the
	 * list.
	 */
	int countNodes() {
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			i++;
		}
		return i;
	}


	public boolean isEmptyList() {
		return sentinel.next == sentinel;
	}


	public NodeCollection() {
		sentinel.next = sentinel;
		sentinel.prev = sentinel;
	}


	@Override
	public Iterator iterator() {
		return new Holder(this);
	}


	@Override
	public int size() {
		return countNodes();
	}


	/**
	 * True only when table.matches(i, ...) holds and states[i] is 1 or 3.
	 */
	public static boolean checkFlag(StateTable table, int i) {
		if (table == null) {
			table.check(i, i);
		}
		return table.matches(i, -72540171) && (1 == table.states[i] || table.states[i] == 3);
	}


	@Override
	public boolean isEmpty() {
		return isEmptyList();
	}


	@Override
	public boolean contains(Object o) {
		throw new RuntimeException();
	}


	public Iterator nodeIterator() {
		return new Holder(this);
	}


	@Override
	public Object[] toArray(Object[] os) {
		// Writes the nodes in list order starting at index 0 and returns the caller's own array.
		// The array needs at least size() slots or ArrayIndexOutOfBoundsException is thrown, and
		// slots past the last node keep their old values.
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			os[i++] = node;
		}
		return os;
	}


	public static boolean rejectElement(NodeCollection nodes, Object o) {
		if (nodes == null) {
			nodes.matchesSelf(o);
		}
		throw new RuntimeException();
	}


	public Object[] copyInto(Object[] os) {
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			os[i++] = node;
		}
		return os;
	}


	@Override
	public boolean containsAll(Collection collection) {
		throw new RuntimeException();
	}


	@Override
	public boolean addAll(Collection collection) {
		throw new RuntimeException();
	}


	@Override
	public boolean removeAll(Collection collection) {
		throw new RuntimeException();
	}


	@Override
	public boolean retainAll(Collection collection) {
		throw new RuntimeException();
	}


	public boolean removeMatching(Collection collection) {
		throw new RuntimeException();
	}


	public boolean addTail(Object o) {
		return EventBuilder.appendNode(this, (LinkedNode) o);
	}


	@Override
	public boolean equals(Object o) {
		// Compares by identity as Object does. Any RuntimeException is rethrown through
		// ErrorWrapper with this method tagged.
		try {
			return super.equals(o);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ni.equals(" + ')');
		}
	}


	public void clearList() {
		while (sentinel.next != sentinel) {
			sentinel.next.unlink();
		}
	}


	public LinkedNode sentinelNode() {
		return sentinel;
	}


	int countLinks() {
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			i++;
		}
		return i;
	}


	public boolean matchesRef(Object o) {
		return super.equals(o);
	}


	public boolean matchesSelf(Object o) {
		return super.equals(o);
	}


	@Override
	public void clear() {
		unlinkAll();
	}


	public boolean matchesBase(Object o) {
		return super.equals(o);
	}


	public static Iterator iteratorOf(NodeCollection nodes) {
		if (nodes == null) {
			nodes.clear();
		}
		return new Holder(nodes);
	}


	public boolean hasObject(Object o) {
		throw new RuntimeException();
	}


	public static void linkAfter(LinkedNode node, LinkedNode anchor) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = anchor;
		node.next = anchor.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * Mirror of linkAfter: puts node just before anchor. Passing the sentinel as anchor makes the
	 * node the new tail.
	 */
	public static void linkBefore(LinkedNode node, LinkedNode anchor) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = anchor.prev;
		node.next = anchor;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * Steps the cursor through the static advanceCursorOf and has the same result as takeCursor.
	 */
	public LinkedNode pollNode() {
		return advanceCursorOf(this);
	}


	@Override
	public boolean add(Object o) {
		return EventBuilder.appendNode(this, (LinkedNode) o);
	}


	public void addFirstNode(LinkedNode node) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = sentinel;
		node.next = sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	public static LinkedNode advanceCursorOf(NodeCollection nodes) {
		if (nodes == null) {
			return nodes.takeCursorNode();
		}
		// Returns the cursor node and moves the cursor one step. For example, with list A, B and
		// cursor at A, the calls return A, then B, then null, with the cursor ending at null.
		LinkedNode node = nodes.cursor;
		if (node == nodes.sentinel) {
			nodes.cursor = null;
			return null;
		}
		nodes.cursor = node.next;
		return node;
	}


	public void addLastNode(LinkedNode node) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * Instance form of the cursor step used by nextCursor, advanceCursor, stepCursor and
	 * takeCursorNode. Returning the sentinel is never possible, because reaching it yields null.
	 */
	public LinkedNode takeCursor() {
		LinkedNode node = cursor;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	public LinkedNode peekFirst() {
		LinkedNode node = sentinel.next;
		if (node == sentinel) return null;
		return node;
	}


	public LinkedNode removeFirstNode() {
		LinkedNode node = sentinel.next;
		if (node == sentinel) return null;
		node.unlink();
		return node;
	}


	public boolean appendObject(Object o) {
		return EventBuilder.appendNode(this, (LinkedNode) o);
	}


	@Override
	public boolean remove(Object o) {
		throw new RuntimeException();
	}


	/**
	 * Identity hash, consistent with the identity-based equals. A RuntimeException is rethrown
	 * through ErrorWrapper with this method tagged.
	 */
	@Override
	public int hashCode() {
		try {
			return super.hashCode();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ni.hashCode(" + ')');
		}
	}


	/**
	 * Starts a cursor walk and returns its first node. A null start means the head, so for list A,
	 * B, takeFrom(null) returns A and leaves the cursor at B for the stepping methods. On an empty
	 * list it returns null and clears the cursor.
	 */
	LinkedNode takeFrom(LinkedNode node) {
		if (node == null) {
			node = sentinel.next;
		}
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	public LinkedNode nextCursor() {
		LinkedNode node = cursor;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	public LinkedNode advanceCursor() {
		LinkedNode node = cursor;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	public LinkedNode stepCursor() {
		LinkedNode node = cursor;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	public static boolean rejectAll(NodeCollection nodes, Collection coll) {
		if (nodes == null) {
			nodes.takeLast();
		}
		throw new RuntimeException();
	}


	public Object[] toNodeArray() {
		return toNodeArr();
	}


	int countAll() {
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			i++;
		}
		return i;
	}


	public boolean refuseAll(Collection collection) {
		throw new RuntimeException();
	}


	/**
	 * Static form of toArray(Object[]), with the same sizing rule: the array must have room for
	 * every node.
	 */
	public static Object[] fillArray(NodeCollection nodes, Object[] os) {
		int i = 0;
		for (LinkedNode node = nodes.sentinel.next; node != nodes.sentinel; node = node.next) {
			os[i++] = node;
		}
		return os;
	}


	LinkedNode[] nodeArray() {
		// Sizes the array with one walk and fills it with a second. Both walks see the same nodes
		// only if the list is not changed in between.
		LinkedNode[] nodes = new LinkedNode[countNodes()];
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			nodes[i++] = node;
		}
		return nodes;
	}


	public LinkedNode removeLeading() {
		return removeHead();
	}


	LinkedNode[] nodeArrayCopy() {
		LinkedNode[] nodes = new LinkedNode[countNodes()];
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			nodes[i++] = node;
		}
		return nodes;
	}


	public int sizeOf() {
		return countNodes();
	}


	public boolean refuseSome(Collection collection) {
		throw new RuntimeException();
	}


	public int lengthOf() {
		return countNodes();
	}


	/**
	 * Inserts at the head, right after the sentinel, the same as addFirstNode.
	 */
	public void addBefore(LinkedNode node) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = sentinel;
		node.next = sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	public LinkedNode takeLast() {
		return removeTail();
	}


	public boolean hasElement(Object o) {
		throw new RuntimeException();
	}


	public Object[] toNodes() {
		return toNodeArr();
	}


	public static boolean identityCheck(NodeCollection nodes, Object o) {
		if (nodes == null) {
			nodes.rejectObject(o);
		}
		return nodes.baseEquals(o);
	}


	public Object[] snapshotNodes() {
		return toNodeArr();
	}


	public boolean refuseMore(Collection collection) {
		throw new RuntimeException();
	}


	public Object[] snapshotAll() {
		return toNodeArr();
	}


	public boolean refuseOther(Collection collection) {
		throw new RuntimeException();
	}


	public Object[] fillCopy(Object[] os) {
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			os[i++] = node;
		}
		return os;
	}


	public Object[] copyAll(Object[] os) {
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			os[i++] = node;
		}
		return os;
	}


	public int countElements() {
		return countNodes();
	}


	/**
	 * Appends at the tail and reports true, like addNodeChecked.
	 */
	boolean addNodeFlag(LinkedNode node) {
		addTailNode(node);
		return true;
	}


	public LinkedNode takeOldest() {
		LinkedNode node = sentinel.next;
		if (node == sentinel) return null;
		node.unlink();
		return node;
	}


	public boolean rejectBatch(Collection collection) {
		throw new RuntimeException();
	}


	public boolean rejectGroup(Collection collection) {
		throw new RuntimeException();
	}


	public int identityHash() {
		return super.hashCode();
	}


	/**
	 * Fresh array of exactly size() nodes in head-to-tail order, so an empty list gives length 0.
	 * toArray, toNodes, toNodeArray, snapshotNodes and snapshotAll all return this.
	 */
	LinkedNode[] toNodeArr() {
		LinkedNode[] nodes = new LinkedNode[countNodes()];
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			nodes[i++] = node;
		}
		return nodes;
	}


	boolean addNodeChecked(LinkedNode node) {
		addTailNode(node);
		return true;
	}


	LinkedNode cursorFrom(LinkedNode node) {
		if (node == null) {
			node = sentinel.next;
		}
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	public boolean refuseBatch(Collection collection) {
		throw new RuntimeException();
	}


	public boolean refuseGroup(Collection collection) {
		throw new RuntimeException();
	}


	public Object[] copyTo(Object[] os) {
		int i = 0;
		for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
			os[i++] = node;
		}
		return os;
	}


	public void clearAll() {
		unlinkAll();
	}


	@Override
	public Object[] toArray() {
		return toNodeArr();
	}


	public boolean refuseEntries(Collection collection) {
		throw new RuntimeException();
	}


	public static boolean rejectStatic(NodeCollection nodes, Object o) {
		if (nodes == null) {
			nodes.addChecked(o);
		}
		throw new RuntimeException();
	}


	LinkedNode takeAfter(LinkedNode node) {
		if (node == null) {
			node = sentinel.next;
		}
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	public static boolean rejectCollection(NodeCollection nodes, Collection coll) {
		if (nodes == null) {
			nodes.toNodeArray();
		}
		throw new RuntimeException();
	}


	public boolean refuseObject(Object o) {
		throw new RuntimeException();
	}


	/**
	 * Append primitive behind appendNode, addNodeFlag and addNodeChecked. The new node always
	 * becomes the tail.
	 */
	public void addTailNode(LinkedNode node) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}


	public boolean rejectObject(Object o) {
		throw new RuntimeException();
	}


	/**
	 * Unlike addNodeFlag and addNodeChecked, this inserts at the head, though it also returns
	 * true.
	 */
	boolean addNodeTrue(LinkedNode node) {
		addFirstNode(node);
		return true;
	}


	// Advances the cursor, like takeCursor.
	public LinkedNode takeCursorNode() {
		LinkedNode node = cursor;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}


	// Identity comparison from Object, unaffected by subclass overrides.
	private boolean baseEquals(Object o) {
		return super.equals(o);
	}
}
