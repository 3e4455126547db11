package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Registry of the Resolvers that read a value out of a variable slot, by id. */
public final class Lookup {
	static final Map<Integer, Resolver> resolvers = new HashMap<>();

	/** The resolver with this id, or null if none is registered. */
	static Resolver find(int id, int guard) {
		return resolvers.get(id);
	}
}
