/*
 * A chained hash table keyed by long. It has a fixed array of buckets, and each bucket is a
 * circular doubly linked list that hangs from a sentinel node. A key picks its bucket by masking
 * with size - 1. New nodes are appended at the bucket's tail. The seek methods walk a chain and
 * leave a cursor in lastFound. findStatic and findNode only read the chains. The put and replace
 * methods unlink one earlier match before appending, while insertNode and linkNode allow duplicate
 * keys. The clear methods unlink every real node so that each sentinel is self-linked again.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;

public final class KeyedNodeTable implements Iterable, IndexedObjectSet
{
    /**
     * One shared iterator returned by newIterator, which resets it on each call, so every caller
     * of newIterator gets the same cursor; iterator() builds a fresh one instead.
     */
    final KeyedNodeIterator iterator;
    int size;
    /**
     * One sentinel per bucket, and an empty bucket's sentinel points to itself in both directions.
     * Only a power-of-two size lets the key mask reach every bucket; with size 6, for example, the
     * mask 5 never selects buckets 2 or 3.
     */
    KeyedNode[] buckets;
    /**
     * Cursor left by the seek methods: the node after the match (before it, for seekLast), which
     * may be the sentinel itself, or null after a miss or a clear.
     */
    KeyedNode lastFound;

    /**
     * Appends at the tail, just before the sentinel, and does not remove other nodes with the same
     * key. A node whose previous link is set is detached first, so it is never in two chains.
     * Example: with size 8, key 21 goes to bucket 21 & 7 = 5 and key -1 goes to bucket 7.
     */
    public void insertNode(KeyedNode node, long key)
    {
        if (node.previous != null)
        {
            KeyedNode.unlink(node);
        }

        KeyedNode head = this.buckets[(int) (key & (this.size - 1))];
        node.previous = head.previous;
        node.next = head;
        node.previous.next = node;
        node.next.previous = node;
        node.key = key;
    }

    public Iterator newIterator() {
        this.iterator.reset();
        return this.iterator;
    }

    public static void clearStatic(KeyedNodeTable table) {
        if (table == null) {
            table.iterator();
        }

        // Repeatedly unlinks the sentinel's first follower until the sentinel points back to
        // itself, which empties the bucket.
        for (int i = 0; i < table.size; ++i) {
            KeyedNode sentinel = table.buckets[i];

            while (true) {
                KeyedNode next = sentinel.next;
                if (next == sentinel) {
                    break;
                }

                KeyedNode.unlink(next);
            }
        }

        table.lastFound = null;
    }

    @Override
    public Iterator iterator()
    {
        return new KeyedNodeIterator(this);
    }

    /**
     * Performs the same tail insertion as insertNode, so duplicate keys are kept.
     */
    public void linkNode(KeyedNode node, long key)
    {
        if (node.previous != null) {
            KeyedNode.unlink(node);
        }

        KeyedNode chainHead = this.buckets[(int) (key & (this.size - 1))];
        node.previous = chainHead.previous;
        node.next = chainHead;
        node.previous.next = node;
        node.next.previous = node;
        node.key = key;
    }

    /**
     * Each bucket starts as a self-linked sentinel, so insertion and scans always find non-null
     * neighbours inside a chain.
     */
    public KeyedNodeTable(int tableSize)
    {
        this.size = tableSize;
        this.buckets = new KeyedNode[tableSize];
        for (int i = 0; i < tableSize; i++)
        {
            KeyedNode sentinel = this.buckets[i] = new KeyedNode();
            sentinel.next = sentinel;
            sentinel.previous = sentinel;
        }
        this.iterator = new KeyedNodeIterator(this);
    }

    /**
     * Scans from head to tail and returns the first node with the key. lastFound moves to the node
     * after it, so a caller can continue the walk. On a miss it returns null and sets lastFound to
     * null.
     */
    public KeyedNode seekNode(long key) {
        int bucket = (int) (key & (this.size - 1));
        KeyedNode node = this.buckets[bucket];

        for (this.lastFound = node.next; this.lastFound != node; this.lastFound = this.lastFound.next) {
            if (this.lastFound.key == key) {
                KeyedNode found = this.lastFound;
                this.lastFound = this.lastFound.next;
                return found;
            }
        }

        this.lastFound = null;
        return null;
    }

    /**
     * Unlinks only the first existing node with the key and then appends the new one at the tail.
     * If duplicates were added earlier through insertNode, the later ones stay in the chain.
     */
    public static void putStatic(KeyedNodeTable table, KeyedNode node, long key) {
        if (table == null) {
            table.clearNodes();
        }

        KeyedNode existing = findStatic(table, key);
        if (existing != null) {
            KeyedNode.unlink(existing);
        }

        if (node.previous != null) {
            KeyedNode.unlink(node);
        }

        KeyedNode head = table.buckets[(int) (key & table.size - 1)];
        node.previous = head.previous;
        node.next = head;
        node.previous.next = node;
        node.next.previous = node;
        node.key = key;
    }

    /**
     * Lookup that only reads the chain: it returns the first node from the head with an equal key,
     * or null, and does not move lastFound.
     */
    public static KeyedNode findStatic(KeyedNodeTable table, long key) {
        if (table == null) {
            table.seekLast(key);
        }

        KeyedNode head = table.buckets[(int) (key & table.size - 1)];

        KeyedNode node;
        for (node = head.next; head != node; node = node.next) {
            if (node.key == key) {
                return node;
            }
        }

        return null;
    }

    public static void clearAllStatic(KeyedNodeTable table) {
        if (table == null) {
            table.clearReverse();
        }

        for (int i = 0; i < table.size; ++i) {
            KeyedNode sentinel = table.buckets[i];

            while (true) {
                KeyedNode next = sentinel.next;
                if (next == sentinel) {
                    break;
                }

                KeyedNode.unlink(next);
            }
        }

        table.lastFound = null;
    }

    /**
     * Same head-to-tail search and cursor update as seekNode.
     */
    public KeyedNode seekFirst(long key) {
        int index = (int) (key & (size - 1));
        KeyedNode head = buckets[index];

        lastFound = head.next;
        while (lastFound != head) {
            if (lastFound.key == key) {
                KeyedNode result = lastFound;
                lastFound = lastFound.next;
                return result;
            }
            lastFound = lastFound.next;
        }
        lastFound = null;
        return null;
    }

    /**
     * Gives the same result as putStatic: at most one earlier node with the key is removed before
     * the tail append.
     */
    public void replaceNode(KeyedNode node, long key) {
        KeyedNode existing = findNode(key);
        if (existing != null) {
            KeyedNode.unlink(existing);
        }

        if (node.previous != null) {
            KeyedNode.unlink(node);
        }

        KeyedNode head = buckets[(int) (key & (size - 1))];
        node.previous = head.previous;
        node.next = head;
        node.previous.next = node;
        node.next.previous = node;
        node.key = key;
    }

    /**
     * Same head-to-tail search and cursor update as seekNode.
     */
    public KeyedNode seekNodeAlt(long key) {
        int bucket = (int) (key & (this.size - 1));
        KeyedNode head = this.buckets[bucket];

        for (this.lastFound = head.next; this.lastFound != head; this.lastFound = this.lastFound.next) {
            if (this.lastFound.key == key) {
                KeyedNode found = this.lastFound;
                this.lastFound = this.lastFound.next;
                return found;
            }
        }

        this.lastFound = null;
        return null;
    }

    /**
     * The break ends the loop once the bucket is empty, so the while condition never ends it on
     * its own.
     */
    public void clearNodes() {
        for (int i = 0; i < this.size; ++i) {
            KeyedNode sentinel = this.buckets[i];

            KeyedNode next;

            do {
                next = sentinel.next;
                if (sentinel == next) {
                    break;
                }

                KeyedNode.unlink(next);
            } while (next != sentinel);
        }

        this.lastFound = null;
    }

    @Override
    public KeyedNode byIndex(int position) {
        return this.findNode(position);
    }

    public void clearBuckets() {
        for (int i = 0; i < this.size; ++i) {
            KeyedNode sentinel = this.buckets[i];

            KeyedNode next;

            do {
                next = sentinel.next;
                if (sentinel == next) {
                    break;
                }

                KeyedNode.unlink(next);
            } while (next != sentinel);
        }

        this.lastFound = null;
    }

    public void resetBuckets()
    {
        for (int i = 0; i < this.size; ++i)
        {
            KeyedNode sentinel = this.buckets[i];

            while (true)
            {
                KeyedNode next = sentinel.next;
                if (next == sentinel)
                {
                    break;
                }

                KeyedNode.unlink(next);
            }
        }

        this.lastFound = null;
    }

    /**
     * Empties each bucket from the tail end, unlinking the node before the sentinel each time, and
     * leaves the same end state as the forward clears.
     */
    public void clearReverse() {
        for (int i = 0; i < this.size; ++i) {
            KeyedNode sentinel = this.buckets[i];

            KeyedNode prev;

            do {
                prev = sentinel.previous;
                if (sentinel == prev) {
                    break;
                }

                KeyedNode.unlink(prev);
            } while (prev != sentinel);
        }

        this.lastFound = null;
    }

    public KeyedNode findNode(long key) {
        return findStatic(this, key);
    }

    /**
     * Searches from the tail, so with duplicate keys it returns the most recently appended node.
     * lastFound then steps backwards to the node before that one.
     */
    public KeyedNode seekLast(long key) {
        int bucket = (int) (key & (this.size - 1));
        KeyedNode head = this.buckets[bucket];

        for (this.lastFound = head.previous; this.lastFound != head; this.lastFound = this.lastFound.previous) {
            if (this.lastFound.key == key) {
                KeyedNode found = this.lastFound;
                this.lastFound = this.lastFound.previous;
                return found;
            }
        }

        this.lastFound = null;
        return null;
    }
}
