package unnamed;

/**
 * Factory for short-lived quaternions: takes a reset one from Quaternion's pool or makes a new one.
 */
public final class Quaternions {
	static Quaternion create(int guard) {
		return Quaternion.borrowNew();
	}
}
