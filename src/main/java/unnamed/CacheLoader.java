package unnamed;

/** Decodes a Definition from its record: opcodes 1 primary, 2 secondary, 3 level, 4 modifier, 0 end. */
final class CacheLoader {
	/** Null when the store has no such record. */
	static Definition load(FileStore store, int group, int file, byte guard) {
		byte[] data = store.readBlock(group, file, guard);
		if (data == null) {
			return null;
		}
		BaseBuffer buf = new BaseBuffer(data);
		Definition definition = new Definition();
		for (int opcode; (opcode = buf.readUnsignedByte(0)) != 0; ) {
			if (opcode == 1) {
				definition.enablePrimary();
			} else if (opcode == 2) {
				definition.enableSecondary();
			} else if (opcode == 3) {
				definition.setLevel(buf.readInt(0));
			} else if (opcode == 4) {
				definition.setModifier(buf.readInt(0));
			} else {
				throw new IllegalStateException("opcode " + opcode);
			}
		}
		return definition;
	}
}
