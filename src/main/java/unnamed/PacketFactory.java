package unnamed;

/** Starts client packets. */
public class PacketFactory {
	static final int MAX_SIZE = 5000;

	/** Writes the opcode through the cipher (one byte below 128, else two) and reserves the length bytes. */
	static Packet create(PacketType type, IsaacCipher cipher, byte guard) {
		Packet packet = new Packet();
		packet.opcode = type.opcode * 581011447;
		packet.buffer = new BitBuffer(type.size < 0 ? MAX_SIZE : type.size + 2);
		packet.buffer.setCipher(cipher);
		if (type.opcode >= 128) {
			packet.buffer.writeByte((type.opcode >> 8) + 128);
		}
		packet.buffer.writeByte(type.opcode);
		if (type.size == -1) {
			BaseBuffer.writeByte(packet.buffer, 0, 0);
		} else if (type.size == -2) {
			BaseBuffer.writeShort(packet.buffer, 0);
		}
		packet.start = packet.buffer.offset * -1851950461;
		return packet;
	}

	boolean checkSize(int size) {
		return size >= 0 && size <= MAX_SIZE;
	}
}
