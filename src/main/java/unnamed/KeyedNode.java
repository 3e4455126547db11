package unnamed;

/** Node of a KeyedNodeTable chain; previous is null while unlinked. */
public class KeyedNode {
	public KeyedNode next;
	public KeyedNode previous;
	public long key;

	public static void unlink(KeyedNode node) {
		node.previous.next = node.next;
		node.next.previous = node.previous;
		node.next = null;
		node.previous = null;
	}
}
