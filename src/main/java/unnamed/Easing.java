package unnamed;

/**
 * The 28 easing curves by id: 0 linear, then sine, quad, cubic, quart, quint, expo, circ, back and
 * elastic, each as in, out and in-out.
 */
public final class Easing {
	static final Easing[] all = new Easing[28];
	static {
		for (int id = 0; id < all.length; id++) {
			all[id] = new Easing(id);
		}
	}

	final int family;
	final int mode;

	private Easing(int id) {
		family = id == 0 ? 0 : (id - 1) / 3 + 1;
		mode = id == 0 ? 0 : (id - 1) % 3;
	}

	static Easing byId(int id, int guard) {
		return all[id];
	}

	// The eased value of t in 0..1.
	double apply(double t) {
		if (family == 0) {
			return t;
		}
		if (mode == 0) {
			return easeIn(t);
		}
		if (mode == 1) {
			return 1.0 - easeIn(1.0 - t);
		}
		return t < 0.5 ? easeIn(2.0 * t) / 2.0 : 1.0 - easeIn(2.0 - 2.0 * t) / 2.0;
	}

	private double easeIn(double t) {
		switch (family) {
		case 1:
			return 1.0 - Math.cos(t * Math.PI / 2.0);
		case 2:
		case 3:
		case 4:
		case 5:
			return Math.pow(t, family);
		case 6:
			return t == 0.0 ? 0.0 : Math.pow(2.0, 10.0 * t - 10.0);
		case 7:
			return 1.0 - Math.sqrt(1.0 - t * t);
		case 8:
			return 2.70158 * t * t * t - 1.70158 * t * t;
		case 9:
			return t == 0.0 || t == 1.0 ? t : -Math.pow(2.0, 10.0 * t - 10.0) * Math.sin((10.0 * t - 10.75) * 2.0 * Math.PI / 3.0);
		}
		return t;
	}
}
