package unnamed;

/** A client packet's opcode and payload size. */
public class PacketType {
	/** header byte, value short, flag int, extra int. */
	static final PacketType LOGIN = new PacketType(14);

	final int opcode;
	final int size;

	PacketType(int opcode) {
		this.opcode = opcode;
		this.size = PacketSizes.lengthOf(opcode, (byte) 0);
	}
}
