package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates from the node after the sentinel until it returns to the sentinel.
 */
class LinkedListIterator implements Iterator {
    public final LinkedList2 list;
    public LinkedNode current;

    public boolean hasNext() {
        return current != list.sentinel;
    }

    public TypedLinkedNode next() {
        if (this.current == list.sentinel) {
            throw new NoSuchElementException();
        } else {
            TypedLinkedNode node = (TypedLinkedNode) this.current;
            this.current = this.current.nextNode();
            return node;
        }
    }

    public static int getHash(Hashable hashable) {
        return 1733861533 * hashable.hashValue;
    }

    /**
     * Unlinks the node before the cursor. When that node is the sentinel, as before any next call,
     * this throws instead.
     */
    public void remove() {
        LinkedNode node = current.previousNode();
        if (node == list.sentinel) {
            throw new IllegalStateException();
        } else {
            node.unlink();
        }
    }

    public LinkedListIterator(LinkedList2 list) {
        this.list = list;
        this.current = list.sentinel.nextNode();
    }
}
