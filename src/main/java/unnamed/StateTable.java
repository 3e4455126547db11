package unnamed;

/** Per-index states; matches tells whether an index has a state. */
class StateTable {
	int[] states;

	boolean matches(int i, int guard) {
		return i >= 0 && i < states.length;
	}

	void check(int i, int guard) {
		if (!matches(i, guard)) {
			throw new IndexOutOfBoundsException(Integer.toString(i));
		}
	}
}
