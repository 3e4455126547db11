package unnamed;

/** Hands a polled input value to a target when it is there and ready. */
public final class Dispatcher {
	static void dispatch(Target target, int value, int guard) {
		if (target != null && target.isReady(guard)) {
			target.accept(value, (byte) 0);
		}
	}
}
