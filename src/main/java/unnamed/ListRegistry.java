package unnamed;

import java.util.HashMap;
import java.util.Map;

/** List tables by group, read once from Storage.fileStore (record 0 of the group). */
final class ListRegistry {
	static final Map<Integer, IndexedListTable> tables = new HashMap<>();

	static IndexedListTable fetch(int group, int guard) {
		return tables.computeIfAbsent(group, g -> new IndexedListTable(Storage.fileStore, g));
	}
}
