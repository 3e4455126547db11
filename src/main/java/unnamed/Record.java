package unnamed;

/** A record that NodeComparator sorts by the value in its values. */
class Record {
	Values values;

	/** The sort value of a record. */
	static class Values {
		int value;

		int valueAt(short guard) {
			return value;
		}
	}
}
