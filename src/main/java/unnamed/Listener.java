package unnamed;

/**
 * One registered input listener: the last polled value (value is stored times 598449873), its
 * handler and state.
 */
public class Listener {
	int value;
	Target handler;
	boolean suspended;
	int lastValue;
}
