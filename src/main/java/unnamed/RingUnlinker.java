package unnamed;

/** Detaches a Node2 from its ring, joining its neighbours. */
final class RingUnlinker {
	static void unlink(Node2 node) {
		node.prev.next = node.next;
		node.next.prev = node.prev;
		node.next = null;
		node.prev = null;
	}
}
