package unnamed;

/** Reads bits lowBit..highBit of the value in one slot of a value array; also picks a codec by id. */
public class Resolver {
	int slot;
	int lowBit;
	int highBit;

	Resolver(int slot, int lowBit, int highBit) {
		this.slot = slot * 525310029;
		this.lowBit = lowBit;
		this.highBit = highBit;
	}

	int resolve(int value, int guard) {
		return (int) ((value >>> lowBit) & BitUtils.lowMask(highBit - lowBit + 1));
	}

	/** The entry with the given id, or null for an id outside the table. */
	static Object resolve(Object[] table, int id, byte guard) {
		return id >= 0 && id < table.length ? table[id] : null;
	}
}
