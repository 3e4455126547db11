/*
 * Walks a circular doubly linked list from the node after its sentinel until it reaches the
 * sentinel again. It can also unlink the node most recently returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class LinkedListIterator implements Iterator {
    public final NodeCollection list;
    public LinkedNode current;

    public boolean hasNext() {
        return current != list.sentinel;
    }

    public LinkedNode next() {
        if (this.current == list.sentinel) {
            throw new NoSuchElementException();
        } else {
            LinkedNode node = this.current;
            this.current = this.current.next;
            return node;
        }
    }

    public static int getHash(Hashable hashable) {
        return 1733861533 * hashable.hashValue;
    }

    public void remove() {
        // After next, current.prev is the node just returned. Before the first next it is the
        // sentinel, which is rejected.
        LinkedNode node = current.prev;
        if (node == list.sentinel) {
            throw new IllegalStateException();
        } else {
            node.unlink();
        }
    }

    public LinkedListIterator(NodeCollection list) {
        this.list = list;
        this.current = list.sentinel.next;
    }
}
