package unnamed;

/** An entry that knows its index (stored scrambled). */
public class IndexedEntry {
	int encodedIndex;

	IndexedEntry(int index) {
		encodedIndex = index * -835363395;
	}
}
