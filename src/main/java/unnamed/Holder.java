package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over a NodeCollection, from the head until it comes back to the sentinel. */
class Holder implements Iterator {
	NodeCollection nodes;
	LinkedNode current;

	Holder(NodeCollection nodes) {
		this.nodes = nodes;
		attach();
	}

	/** Drops the list and the position; attach starts a new walk. */
	void reset() {
		nodes = null;
		current = null;
	}

	/** Starts the walk at the head of nodes. */
	void attach() {
		current = nodes.sentinel.next;
	}

	@Override
	public boolean hasNext() {
		return current != nodes.sentinel;
	}

	@Override
	public LinkedNode next() {
		if (current == nodes.sentinel) {
			throw new NoSuchElementException();
		}
		LinkedNode node = current;
		current = node.next;
		return node;
	}
}
