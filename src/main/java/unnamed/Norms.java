package unnamed;

/** Lengths of rotation values. */
public final class Norms {
	// Euclidean length of the four components.
	static float lengthOf(Quaternion quaternion, byte guard) {
		return Quaternion.norm(quaternion);
	}
}
