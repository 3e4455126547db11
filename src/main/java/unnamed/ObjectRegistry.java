package unnamed;

import java.util.HashMap;
import java.util.Map;

/** List tables of objects by id, read once from record id + 1 of GROUP in Storage.fileStore. */
final class ObjectRegistry {
	static final int GROUP = 1;
	static final Map<Integer, IndexedListTable> tables = new HashMap<>();

	static IndexedListTable loadFromRegistry(int id, int guard) {
		return tables.computeIfAbsent(id, i -> new IndexedListTable(Storage.fileStore, GROUP, i));
	}
}
