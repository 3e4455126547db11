package unnamed;

/** A row of on/off slots, tested by BitUtils.isFlagSet. */
public class BitSlots {
	Slot[] slots;

	static class Slot {
		boolean active;
	}
}
