/*
 * Walks every node of a KeyedNodeTable bucket by bucket, where each bucket is a sentinel ring:
 * index is the next bucket to scan, and nextNode is the node after the last one returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a KeyedNodeTable bucket by bucket, as HashTableIterator walks a LinkedNodeTable. */
class KeyedNodeIterator implements Iterator {
	final KeyedNodeTable table;
	KeyedNode nextNode;
	int index;

	KeyedNodeIterator(KeyedNodeTable table) {
		this.table = table;
	}

	/**
	 * Call before a new walk, so that index 0 skips the mid-bucket branch.
	 */
	void reset() {
		index = 0;
		nextNode = null;
	}

	@Override
	public boolean hasNext() {
		// Still inside bucket index - 1 until nextNode comes back round to that bucket's head.
		if (index > 0 && table.buckets[index - 1] != nextNode) {
			return true;
		}
		for (int i = index; i < table.size; i++) {
			KeyedNode head = table.buckets[i];
			if (head.next != head) {
				return true;
			}
		}
		return false;
	}

	@Override
	public KeyedNode next() {
		if (index > 0 && table.buckets[index - 1] != nextNode) {
			KeyedNode node = nextNode;
			nextNode = node.next;
			return node;
		}
		while (index < table.size) {
			KeyedNode head = table.buckets[index++];
			if (head.next != head) {
				nextNode = head.next.next;
				return head.next;
			}
		}
		throw new NoSuchElementException();
	}
}
