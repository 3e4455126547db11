package unnamed;

/** Payload size of each client packet by opcode: a byte count, -1 for a one-byte length, -2 for a two-byte one. */
public class PacketSizes {
	static final int[] SIZES = new int[256];

	static {
		SIZES[14] = 11;
		SIZES[200] = 0;
	}

	static int lengthOf(int opcode, byte guard) {
		return SIZES[opcode];
	}
}
