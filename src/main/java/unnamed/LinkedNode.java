package unnamed;

import net.runelite.api.Node;

/** Node of the sentinel rings in NodeCollection and LinkedNodeTable; prev is null while unlinked. */
public class LinkedNode implements Node {
	public LinkedNode next;
	public LinkedNode prev;
	public long key;

	public LinkedNode getNext() {
		return next;
	}

	public void unlink() {
		prev.next = next;
		next.prev = prev;
		next = null;
		prev = null;
	}
}
