package unnamed;

/** Node of a LinkedRing; prev is null while unlinked (see RingUnlinker). */
public class Node2 {
	public Node2 next;
	public Node2 prev;
}
