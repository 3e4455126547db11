package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A sound sample buffer shared between threads; readers hold its lock while copying the samples.
 */
public class LockedValue {
	final Lock lock = new ReentrantLock();
	byte[] samples;

	LockedValue(byte[] samples) {
		this.samples = samples;
	}
}
