package unnamed;

/** An entry that knows its index (stored scrambled). */
public class IndexedEntry {
	int encodedIndex;
}
