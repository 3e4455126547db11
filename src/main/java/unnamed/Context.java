package unnamed;

/** A context of a world view, with a ranked state. */
class Context {
	DefinitionStore worldView;
	State state;

	/** The rank a context is ordered by. */
	static class State {
		int rank;

		int rank(int guard) {
			return rank;
		}
	}
}
