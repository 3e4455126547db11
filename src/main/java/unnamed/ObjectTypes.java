package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Object definitions by id; an object without a map area has mapAreaId -1. */
public class ObjectTypes {
	static final Map<Integer, ObjectTypes> types = new HashMap<>();

	int mapAreaId = -1 * 418652607;

	static ObjectTypes get(int id, byte guard) {
		return types.computeIfAbsent(id, k -> new ObjectTypes());
	}
}
