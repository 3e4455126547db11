package unnamed;

/** Decodes a Definition from its record: u8 primary flag, u8 secondary flag, int level, int modifier. */
final class CacheLoader {
	/** Null when the store has no such record. */
	static Definition load(FileStore store, int group, int file, byte guard) {
		byte[] data = store.readBlock(group, file, guard);
		if (data == null) {
			return null;
		}
		BaseBuffer buf = new BaseBuffer(data);
		Definition definition = new Definition();
		definition.primary = buf.readUnsignedByte(0) != 0;
		definition.secondary = buf.readUnsignedByte(0) != 0;
		definition.level = buf.readInt(0);
		definition.modifier = buf.readInt(0);
		return definition;
	}
}
