package unnamed;

/** Detaches a RingNode from its ring, joining its neighbours. */
final class RingUnlinker {
	static void unlink(RingNode node) {
		node.prev.next = node.next;
		node.next.prev = node.prev;
		node.next = null;
		node.prev = null;
	}
}
