package unnamed;

/** A client packet being built: ciphered opcode, room for a length if the size varies, then the payload. */
public class Packet extends LinkableNode {
	BitBuffer buffer;
	/** Where the payload starts. */
	int start;
}
