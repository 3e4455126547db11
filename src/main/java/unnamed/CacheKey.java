package unnamed;

/** Id of a definition looked up through CacheIndexedSet.loadCached. */
class CacheKey {
	static final ValueCache cache = new ValueCache(64);
	int id;
}
