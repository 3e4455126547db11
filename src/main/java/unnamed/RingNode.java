package unnamed;

/** Node of a LinkedRing; prev is null while unlinked (see RingUnlinker). */
public class RingNode {
	public RingNode next;
	public RingNode prev;
}
