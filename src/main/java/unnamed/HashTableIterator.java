/*
 * Iterates every node of a bucketed linked-node table, walking each bucket's chain from its head
 * until the chain wraps back to that head, then moving on to the next bucket.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class HashTableIterator implements Iterator {
    public final LinkedNodeTable table;
    public LinkedNode nextNode;
    /**
     * One past the bucket being walked, and zero before the first call.
     */
    public int index;

    public static String getKey(HashKeyed key) {
        return key.stringKey;
    }

    @Override
    public LinkedNode next() {
        // While still inside bucket index - 1, the walk continues until nextNode comes back around
        // to that bucket's head.
        if (index > 0 && table.buckets[index - 1] != this.nextNode) {
            LinkedNode node = this.nextNode;
            this.nextNode = node.getNext();
            return node;
        }
        while (index < table.size) {
            LinkedNode node = table.buckets[index++];
            LinkedNode next = node.getNext();
            // A head whose next is itself marks an empty bucket, which is skipped.
            if (node != next) {
                this.nextNode = next.getNext();
                return next;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasNext() {
        if (this.index > 0 && table.buckets[this.index - 1] != nextNode) {
            return true;
        }
        for (int i = this.index; i < table.size; ++i) {
            LinkedNode node = table.buckets[i];
            if (node != node.getNext()) {
                return true;
            }
        }
        return false;
    }

    public HashTableIterator(LinkedNodeTable table) {
        this.table = table;
    }
}
