package unnamed;

/** Eased progress of a step count toward its limit. */
public final class Interpolation {
	// current/limit through the easing; a limit of 0 or less counts as done (1.0).
	static double interpolate(int current, int limit, Easing easing, byte guard) {
		if (limit <= 0) {
			return 1.0;
		}
		return easing.apply((double) current / limit);
	}
}
