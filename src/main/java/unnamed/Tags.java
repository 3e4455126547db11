package unnamed;

/** Reads object tags (hashes). */
public class Tags {
	/** The object id sits in the 32 bits above bit 20. */
	static int getId(long tag) {
		return (int) (tag >>> 20 & 4294967295L);
	}
}
