package unnamed;

/** Writes one kind of value to a buffer and reads it back; the Alt and Checked forms are the same. */
public interface ValueCodec {
	Object readValue(BaseBuffer buf);

	void writeValue(Object value, BaseBuffer buf);

	default void writeValueChecked(Object value, BaseBuffer buf, int guard) {
		writeValue(value, buf);
	}

	default Object readValueChecked(BaseBuffer buf, int guard) {
		return readValue(buf);
	}

	default Object readValueAlt(BaseBuffer buf) {
		return readValue(buf);
	}

	default Object readValueAlt2(BaseBuffer buf) {
		return readValue(buf);
	}

	default Object readValueAlt3(BaseBuffer buf) {
		return readValue(buf);
	}

	default void writeValueAlt(Object value, BaseBuffer buf) {
		writeValue(value, buf);
	}
}
