package unnamed;

/** A value type by id (0 int, 1 string) and the codec that reads it. */
public class KeyCodec {
	static final KeyCodec INT = new KeyCodec(new ValueCodec() {
		@Override
		public Object readValue(BaseBuffer buf) {
			return buf.readInt(0);
		}

		@Override
		public void writeValue(Object value, BaseBuffer buf) {
			BaseBuffer.writeInt(buf, (Integer) value, 0);
		}
	});
	static final KeyCodec STRING = new KeyCodec(new StringValueCodec());

	final ValueCodec codec;

	KeyCodec(ValueCodec codec) {
		this.codec = codec;
	}

	/** Every type, indexed by id. */
	static KeyCodec[] create(byte guard) {
		return new KeyCodec[] {INT, STRING};
	}

	Object decodeValue(BaseBuffer buf, byte guard) {
		return codec.readValue(buf);
	}
}
