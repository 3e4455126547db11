/*
 * Item types kept by id in byId; lookup gives null for an id never stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Item types by id. */
public final class ItemDefinitions {
	static final Map<Integer, ItemDefinition> byId = new HashMap<>();

	static ItemDefinition lookup(int id, short guard) {
		return byId.get(id);
	}
}
