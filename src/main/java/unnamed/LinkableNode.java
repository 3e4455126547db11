package unnamed;

/** A queued packet's opcode, stored times 581011447 and read times -1393727033. */
public class LinkableNode {
	int opcode;

	int length() {
		return PacketSizes.lengthOf(opcode * -1393727033, (byte) 0);
	}
}
