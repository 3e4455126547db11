package unnamed;

/** A reference to a shared sample buffer (owner), read under the owner's lock. */
public class LockHolder {
	LockedValue owner;

	// Copies the owner's samples; the caller holds owner.lock.
	static LockedValue copySamples(LockHolder holder, byte guard) {
		return new LockedValue(holder.owner.samples.clone());
	}
}
