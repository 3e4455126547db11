package unnamed;

/** A receiver of polled input values; current is the one that takes them when dispatch is on. */
public abstract class Target {
	static Target current;

	abstract boolean isReady(int guard);

	abstract void accept(int value, byte guard);
}
