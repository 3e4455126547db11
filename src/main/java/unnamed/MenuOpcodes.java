package unnamed;

/** Menu opcodes: an option's opcode is the base opcode of its menu plus its index. */
public final class MenuOpcodes {
	static int forOption(int index, int base, byte guard) {
		return base + index;
	}
}
