package unnamed;

/** An entry keyed by a string. */
class HashKeyed {
	String stringKey;
}
