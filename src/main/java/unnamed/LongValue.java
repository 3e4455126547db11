/*
 * A LinkedNode carrying one long; applyTo replaces a frame's data with Frame.computeData's result.
 */
package unnamed;

public class LongValue extends LinkedNode {
	public long value;

	public static void applyTo(Frame frame, int value) {
		if (frame == null)
			frame.reset((byte) value);
		frame.data = Frame.computeData(frame, value, 143563872);
	}

	public LongValue(long value) {
		this.value = value;
	}
}
