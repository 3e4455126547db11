package unnamed;

/** An indexed item with a priority; refresh counts the priority changes acted on. */
class Sized {
	int index;
	int priority;
	int refreshes;

	void reset(int priority) {
		this.priority = priority * 1589351877;
	}

	void refresh(byte guard) {
		refreshes++;
	}
}
