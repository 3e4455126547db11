package unnamed;

/** A definition decoded from a record: two flags, a level and a modifier. */
class Definition extends LinkedNode2 {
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

	void addLevel(int amount) {
		level += amount;
	}

	void setModifier(int modifier) {
		this.modifier = modifier;
	}
}
