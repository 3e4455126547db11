package unnamed;

/** A client packet being built: its ciphered opcode, then the payload. */
public class Packet extends LinkableNode {
	BitBuffer buffer;
}
