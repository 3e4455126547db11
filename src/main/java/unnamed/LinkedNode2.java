package unnamed;

import net.runelite.api.Node;

/** Node of the sentinel rings in NodeCollection and LinkedNodeTable; prev is null while unlinked. */
public class LinkedNode2 implements Node {
	public LinkedNode2 next;
	public LinkedNode2 prev;
	public long key;

	public LinkedNode2 getNext() {
		return next;
	}

	public void unlink() {
		prev.next = next;
		next.prev = prev;
		next = null;
		prev = null;
	}
}
