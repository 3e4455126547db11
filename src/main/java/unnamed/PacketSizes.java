package unnamed;

/** Payload size in bytes of each client packet, by opcode. */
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
