package unnamed;

/** A definition decoded from a record: two flags, a level and a modifier. */
class Definition extends LinkedNode {
	boolean primary;
	boolean secondary;
	int level;
	int modifier;

	void enablePrimary() {
		primary = true;
	}

	void enableSecondary() {
		secondary = true;
	}

	void setLevel(int level) {
		this.level = level;
	}

	/** Raises the level by one; the argument is a guard. */
	void addLevel(int guard) {
		level++;
	}

	void setModifier(int modifier) {
		this.modifier = modifier;
	}
}
