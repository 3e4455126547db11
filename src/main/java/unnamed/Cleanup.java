package unnamed;

/** Asks the runtime to reclaim memory after the scene cache is flushed. */
final class Cleanup {
	static void collect(int guard) {
		System.gc();
	}
}
