package unnamed;

/** Id of a definition looked up through CacheIndexedSet.loadCached; cache holds the loaded ones by id. */
class CacheKey {
	static final LinkedNodeTable cache = new LinkedNodeTable(64);
	int id;
}
