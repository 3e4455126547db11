/*
 * A chained hash table keyed by long. Each bucket is a circular doubly linked list with a sentinel
 * node, and the bucket is chosen by masking the key with size - 1. Nodes detach themselves with
 * their own unlink method. Besides lookup and insertion, the table keeps one built-in traversal:
 * index counts the buckets entered so far, and current is the next node to hand out. Calls to
 * restartIteration and then repeated calls to nextNode or advanceNode visit every node, one bucket
 * after another. put and putStatic replace one earlier match, while putNode, insertNode and
 * linkNode allow duplicate keys.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;
import net.runelite.api.IterableHashTable;
import net.runelite.api.Node;

public final class LinkedNodeTable implements Iterable, IterableHashTable, IndexedObjectSet
{
	LinkedNode[] buckets;
	/**
	 * Traversal state: the next node to return from bucket index - 1. It equals that bucket's
	 * sentinel once the bucket is used up.
	 */
	LinkedNode current;
	LinkedNode lastFound;
	int size;
	int index = 0;

	public static void clearTable(LinkedNodeTable table) {
		if (table == null) {
			table.restartIteration();
		}
		for (int i = 0; i < table.size; i++) {
			for (LinkedNode node = table.buckets[i];; ) {
				LinkedNode next = node.next;
				if (next == node) {
					break;
				}
				next.unlink();
			}
		}
		table.lastFound = null;
		table.current = null;
	}

	/**
	 * Example with size 4, bucket 0 empty and bucket 1 holding A then B: after a restart, the loop
	 * skips bucket 0, returns A from bucket 1 and leaves index 2 and current B. The next call
	 * returns B and sets current to the sentinel. The call after that moves on to buckets 2 and 3,
	 * and returns null if they are empty.
	 */
	public LinkedNode nextNode() {
		LinkedNode result;
		if (index > 0 && current != buckets[index - 1]) {
			result = current;
			current = current.next;
			return result;
		}
		while (index < size) {
			result = buckets[index++].next;
			if (result != buckets[index - 1]) {
				current = result.next;
				return result;
			}
		}
		return null;
	}

	public LinkedNode firstNode() {
		return restartIteration();
	}

	/**
	 * Appends before the sentinel, detaching the node first if its prev link is set, and keeps any
	 * other nodes with the same key.
	 */
	public void insertNode(LinkedNode node, long key) {
		if (node.prev != null) {
			node.unlink();
		}
		LinkedNode head = this.buckets[(int) (key & (this.size - 1))];
		node.prev = head.prev;
		node.next = head;
		node.prev.next = node;
		node.next.prev = node;
		node.key = key;
	}

	public LinkedNodeTable(int tableSize) {
		this.size = tableSize;
		this.buckets = new LinkedNode[tableSize];
		for (int i = 0; i < tableSize; i++) {
			LinkedNode sentinel = this.buckets[i] = new LinkedNode();
			sentinel.next = sentinel;
			sentinel.prev = sentinel;
		}
	}

	@Override
	public Node get(long key) {
		return this.findNode(key);
	}

	/**
	 * Appends through linkStatic without removing an earlier node that has the same key.
	 */
	public void putNode(LinkedNode node, long key) {
		linkStatic(this, node, key);
	}

	/**
	 * Same traversal as nextNode. When a bucket is entered, the node after its first node becomes
	 * current.
	 */
	public LinkedNode advanceNode() {
		if (index > 0 && current != buckets[index - 1]) {
			LinkedNode node = current;
			current = current.next;
			return node;
		}
		while (index < size) {
			LinkedNode sentinel = buckets[index++];

			if (sentinel.next != buckets[index - 1]) {
				current = sentinel.next.next;
				return sentinel.next;
			}
		}
		return null;
	}

	/**
	 * Unlike lookups that only read, this records the match in lastFound, or sets lastFound to
	 * null on a miss.
	 */
	public LinkedNode findNode(long key) {
		LinkedNode head = this.buckets[(int) (key & (this.size - 1))];

		LinkedNode node = head.next;

		while (head != node) {
			if (node.key == key) {
				lastFound = node;
				return node;
			}

			node = node.next;
		}

		lastFound = null;
		return null;
	}

	public void clearAll() {
		for (int i = 0; i < size; i++) {
			for (LinkedNode node = buckets[i]; ; ) {
				LinkedNode next = node.next;
				if (next == node) {
					break;
				}
				next.unlink();
			}
		}
		lastFound = null;
		current = null;
	}

	/**
	 * Each call builds a new HashTableIterator, so separate loops do not share a cursor.
	 */
	public Iterator newIterator() {
		return new HashTableIterator(this);
	}

	@Override
	public void put(Node node, long key) {
		putStatic(this, (LinkedNode) node, key);
	}

	public LinkedNode advanceNodeAlt() {
		return this.advanceNode();
	}

	public void linkNode(LinkedNode node, long key) {
		if (node.prev != null) {
			node.unlink();
		}
		LinkedNode chainHead = this.buckets[(int) (key & (size - 1))];
		node.prev = chainHead.prev;
		node.next = chainHead;
		node.prev.next = node;
		node.next.prev = node;
		node.key = key;
	}

	@Override
	public Iterator iterator()
	{
		return new HashTableIterator(this);
	}

	public void clearNodes() {
		for (int i = 0; i < this.size; ++i) {
			LinkedNode sentinel = this.buckets[i];

			LinkedNode next;

			do {
				next = sentinel.next;
				if (sentinel == next) {
					break;
				}

				next.unlink();
			} while (next != sentinel);
		}

		this.lastFound = null;
		this.current = null;
	}

	public Iterator newIteratorAlt() {
		return new HashTableIterator(this);
	}

	/**
	 * Resets only index. current may be stale, but the first branch of advanceNode is skipped
	 * while index is 0, so the stale value is never returned.
	 */
	public LinkedNode restartIteration() {
		index = 0;
		return advanceNode();
	}

	@Override
	public LinkedNode byIndex(int position) {
		// The int position is widened and used as a key, so this is a key lookup rather than an
		// ordinal lookup.
		return this.findNode(position);
	}

	public LinkedNode restartIterationAlt() {
		index = 0;
		return advanceNode();
	}

	/**
	 * Only the first match from the head is unlinked before putNode appends, so duplicates added
	 * earlier through putNode or insertNode may remain.
	 */
	public static void putStatic(LinkedNodeTable table, LinkedNode node, long key) {
		if (table == null) {
			table.newIterator();
		}

		LinkedNode existing = table.findNode(key);
		if (existing != null) {
			existing.unlink();
		}

		table.putNode(node, key);
	}

	public static void clearStatic(LinkedNodeTable table) {
		if (table == null) {
			table.clearReverse();
		}

		for (int i = 0; i < table.size; ++i) {
			LinkedNode sentinel = table.buckets[i];

			while (true) {
				LinkedNode next = sentinel.next;
				if (next == sentinel) {
					break;
				}

				next.unlink();
			}
		}

		table.lastFound = null;
		table.current = null;
	}

	public void clearBuckets() {
		for (int i = 0; i < this.size; ++i) {
			LinkedNode sentinel = this.buckets[i];

			LinkedNode next;

			do {
				next = sentinel.next;
				if (sentinel == next) {
					break;
				}

				next.unlink();
			} while (next != sentinel);
		}

		this.lastFound = null;
		this.current = null;
	}

	public void clearViaStatic()
	{
		clearStatic(this);
	}

	public void replaceNode(LinkedNode node, long key) {
		LinkedNode existing = this.findNode(key);
		if (existing != null) {
			existing.unlink();
		}

		insertNode(node, key);
	}

	/**
	 * Example with size 16 and key 35: the bucket is 35 & 15 = 3, and the node is placed between
	 * that sentinel's old tail and the sentinel itself.
	 */
	public static void linkStatic(LinkedNodeTable table, LinkedNode node, long key) {
		if (table == null) {
			table.replaceNode(node, key);
		}

		if (node.prev != null) {
			node.unlink();
		}

		LinkedNode head = table.buckets[(int) (key & table.size - 1)];
		node.prev = head.prev;
		node.next = head;
		node.prev.next = node;
		node.next.prev = node;
		node.key = key;
	}

	public LinkedNode resetIndex() {
		index = 0;
		return advanceNode();
	}

	/**
	 * Unlinks nodes from each bucket's tail until the sentinel is self-linked, then drops both
	 * cursors.
	 */
	public void clearReverse() {
		for (int i = 0; i < this.size; ++i) {
			LinkedNode sentinel = this.buckets[i];

			while (true) {
				LinkedNode previous = sentinel.prev;
				if (previous == sentinel) {
					break;
				}

				previous.unlink();
			}
		}

		this.current = null;
		this.lastFound = null;
	}



}
