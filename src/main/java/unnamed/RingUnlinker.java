package unnamed;

/** Detaches a Node2 from its ring, joining its neighbours. */
final class RingUnlinker {
	static void unlink(Node2 node) {
		if (node.prev == null) {
			return;
		}
		node.prev.next = node.next;
		node.next.prev = node.prev;
		node.next = null;
		node.prev = null;
	}
}
