package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values by id: the most recently used ones are held strongly, older ones softly. */
final class ValueCache {
	final int capacity;
	final LinkedHashMap<Integer, ValueRef> refs = new LinkedHashMap<>(16, 0.75f, true);

	ValueCache(int capacity) {
		this.capacity = capacity;
	}

	/** The value put under id, or null if none was put or the collector took it. */
	Object get(int id) {
		ValueRef ref = refs.get(id);
		if (ref == null) {
			return null;
		}
		Object value = ref.getValue();
		if (value == null) {
			refs.remove(id);
		} else if (ref.isSoft()) {
			put(value, id);
		}
		return value;
	}

	void put(Object value, int id) {
		refs.put(id, new StrongValueRef(value, 1));
		int strong = 0;
		for (ValueRef ref : refs.values()) {
			if (!ref.isSoft()) {
				strong++;
			}
		}
		// Oldest first: strong refs past the capacity are turned soft.
		for (Iterator<Map.Entry<Integer, ValueRef>> it = refs.entrySet().iterator(); strong > capacity && it.hasNext(); ) {
			Map.Entry<Integer, ValueRef> entry = it.next();
			if (!entry.getValue().isSoft()) {
				entry.setValue(new SoftValueRef(entry.getValue().getValue(), 1));
				strong--;
			}
		}
	}
}
