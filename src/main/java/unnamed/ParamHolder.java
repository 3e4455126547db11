package unnamed;

/** A parameter holding an object, a long or an int value; a set object wins over a set long. */
class ParamHolder {
	Object objectValue;
	long longValue;
	boolean longSet;
	int intValue;

	boolean hasObject(int guard) {
		return objectValue != null;
	}

	boolean hasLong(byte guard) {
		return longSet;
	}

	/** A holder has at most one kind of value. */
	void validate() {
		if (objectValue != null && longSet) {
			throw new IllegalStateException();
		}
	}
}
