/*
 * Holds the value through a SoftReference that the collector may clear under memory pressure, and
 * answers true to all four flag queries of ValueRef.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftValueRef extends ValueRef {

	@Override
	boolean isSoft() {
		return true;
	}

	@Override
	Object getValue() {
		// Yields null once the referent has been cleared, and peekValue does the same.
		return reference.get();
	}

	@Override
	Object peekValue() {
		return reference.get();
	}

	SoftValueRef(Object value, int kind) {
		super(kind);
		reference = new SoftReference(value);
	}

	@Override
	boolean isCollectable() {
		return true;
	}

	@Override
	boolean isPinned() {
		return true;
	}

	public static boolean isFlagged(FlagHolder holder) {
		return holder.flagged;
	}

	@Override
	boolean isReferenced() {
		return true;
	}

	SoftReference reference;

	/**
	 * Stores the priority and calls refresh only when it differs from the stored one.
	 */
	public static void setPriority(Sized sized, int priority) {
		if (sized == null)
			sized.reset(priority);
		else if (-1490083571 * sized.priority == priority) {
		} else {
			sized.priority = priority * 1589351877;
			sized.refresh((byte) 97);
		}
	}

}
