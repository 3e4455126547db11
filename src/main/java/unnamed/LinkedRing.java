package unnamed;

/**
 * <h4>Summary</h4>
 * This class implements a circular doubly linked list built around a sentinel
 * node
 * 
 * <h4>Fields</h4>
 * <code>RingNode sentinel</code> sentinel. Points to the nodes at opposite end of
 * the linked list
 * 
 * <h4>Methods</h4>
 * <code>prependTo, prependToList, addBeforeSentinel, addFirst, addLast, enqueueLast, enqueueFirst, pushFront, insertLast, linkFirst, headNode, headNodeAlt, firstEntry, peekFirst</code>
 */
public final class LinkedRing {
	/**
	 * The ring is empty exactly when sentinel.next points back at the sentinel.
	 */
	RingNode sentinel = new RingNode();


	/**
	 * <h4>Summary</h4>
	 * Create and initialize a new sentinel
	 */
	public LinkedRing() {
		sentinel.next = sentinel;
		sentinel.prev = sentinel;
	}


	/**
	 * <h4>Summary</h4>
	 * Returns the first node in the linked list, or null if the list is empty
	 */
	public RingNode peekFirst() {
		RingNode node = sentinel.next;
		if (node == sentinel) return null;
		else return node;
	}


	/**
	 * Links the node directly after the sentinel, so it becomes the head. A node that is still
	 * linked is first detached through RingUnlinker so its old neighbours stay consistent.
	 */
	public static void prependTo(LinkedRing ring, RingNode node) {
		if (ring == null) ring.headNodeAlt();
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = ring.sentinel;
		node.next = ring.sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	public static void prependToList(LinkedRing ring, RingNode node) {
		if (ring == null) ring.linkFirst(node);
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = ring.sentinel;
		node.next = ring.sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * <h4>Summary</h4>
	 * Adds the specified node to the end of the list, unlinking it first if it
	 * is still linked
	 * 
	 * <h4>Parameters</h4>
	 * <code>RingNode node</code> The node to insert
	 */
	public void addBeforeSentinel(RingNode node) {
		// On an empty ring sentinel.prev is the sentinel itself, so the node becomes both head and
		// tail.
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * <h4>Summary</h4>
	 * Adds the specified node to the front of the list
	 */
	public void addFirst(RingNode node) {
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel;
		node.next = sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * <h4>Rational</h4>
	 * Synonymous with addBeforeSentinel
	 */
	public void addLast(RingNode node) {
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * Tail insert: the node goes between the current last node and the sentinel.
	 */
	public void enqueueLast(RingNode node) {
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * Head insert: the node goes between the sentinel and the current first node.
	 */
	public void enqueueFirst(RingNode node) {
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel;
		node.next = sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	public void pushFront(RingNode node) {
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel;
		node.next = sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	/**
	 * Reads the head without removing it. Returns null on an empty ring, never the sentinel.
	 */
	public RingNode headNode() {
		RingNode node = sentinel.next;
		if (node == sentinel) return null;
		else return node;
	}


	public RingNode headNodeAlt() {
		RingNode node = sentinel.next;
		if (node == sentinel) return null;
		else return node;
	}


	public void insertLast(RingNode node) {
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}


	// Head insert, like addFirst.
	public void linkFirst(RingNode node) {
		if (node.prev != null) {
			RingUnlinker.unlink(node);
		}
		node.prev = sentinel;
		node.next = sentinel.next;
		node.prev.next = node;
		node.next.prev = node;
	}


	public RingNode firstEntry() {
		RingNode node = sentinel.next;
		if (node == sentinel) return null;
		else return node;
	}
}
