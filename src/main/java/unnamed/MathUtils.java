package unnamed;

/** Small numeric helpers. */
public final class MathUtils {
	// Clamps each value into 0..1, which keeps a cubic curve's x handles monotonic.
	static void clamp(float[] values, int guard) {
		for (int i = 0; i < values.length; i++) {
			values[i] = Math.max(0.0f, Math.min(1.0f, values[i]));
		}
	}
}
