package unnamed;

/** Client packets sent by the scene code. */
public class ClientOpcodes {
	/** No payload; its opcode takes two bytes. */
	static final PacketType refreshOpcode = new PacketType(200);
}
