package unnamed;

/** The record store that definitions are loaded from. */
class Archive {
	static FileStore current;
}
