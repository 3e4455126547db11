package unnamed;

/** Starts client packets. */
public class PacketFactory {
	/** Writes the opcode through the cipher, one byte below 128, else two; the payload follows. */
	static Packet create(PacketType type, IsaacCipher cipher, byte guard) {
		Packet packet = new Packet();
		packet.opcode = type.opcode * 581011447;
		packet.buffer = new BitBuffer(type.size + 2);
		packet.buffer.setCipher(cipher);
		if (type.opcode >= 128) {
			packet.buffer.writeByte((type.opcode >> 8) + 128);
		}
		packet.buffer.writeByte(type.opcode);
		return packet;
	}

	boolean checkSize(int size) {
		return size >= 0;
	}
}
