package unnamed;

/** A big-endian byte buffer with a scrambled read/write offset; strings are Latin-1 bytes ended by 0. */
public class BaseBuffer {
	public byte[] array;
	/** The position, stored times -1933171669; read it as offset * -1851950461. */
	public int offset;

	public BaseBuffer(int size) {
		this.array = new byte[size];
	}

	public BaseBuffer(int size, boolean ignored) {
		this(size);
	}

	public BaseBuffer(byte[] data) {
		this.array = data;
	}

	int next() {
		return (this.offset -= 1933171669) * -1851950461 - 1;
	}

	public void resetState(int guard) {
		this.offset = 0;
	}

	public void resetStateSimple() {
		resetState(0);
	}

	public void resetStateDefault() {
		resetState(0);
	}

	public static void writeByte(BaseBuffer buffer, int value, int guard) {
		buffer.array[buffer.next()] = (byte) value;
	}

	static void writeShort(BaseBuffer buffer, int value) {
		writeByte(buffer, value >> 8, 0);
		writeByte(buffer, value, 0);
	}

	public static void writeInt(BaseBuffer buffer, int value, int guard) {
		writeShort(buffer, value >> 16);
		writeShort(buffer, value);
	}

	public static void writeLong(BaseBuffer buffer, long value) {
		writeInt(buffer, (int) (value >> 32), 0);
		writeInt(buffer, (int) value, 0);
	}

	public static void writeHeader(BaseBuffer buffer, int value, byte guard) {
		writeByte(buffer, value, 0);
	}

	public void writeValue(int value, int guard) {
		writeShort(this, value);
	}

	public static void writeFlag(BaseBuffer buffer, int value, int guard) {
		writeInt(buffer, value, 0);
	}

	public void writeIntValue(int value, byte guard) {
		writeInt(this, value, 0);
	}

	public void writeBoolean(boolean value, int guard) {
		writeByte(this, value ? 1 : 0, 0);
	}

	/** Chars above 255 become '?'; a 0 byte ends the text. */
	public void writeString(String text, int guard) {
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			writeByte(this, c > 255 ? '?' : c, 0);
		}
		writeByte(this, 0, 0);
	}

	public void writeText(String text, int guard) {
		writeString(text, guard);
	}

	public static byte readSignedByte(BaseBuffer buffer, int guard) {
		return buffer.array[buffer.next()];
	}

	public int readUnsignedByte(int guard) {
		return this.array[next()] & 255;
	}

	public static boolean readBoolean(BaseBuffer buffer, int guard) {
		return buffer.readUnsignedByte(0) == 1;
	}

	public int readUnsignedShort(int guard) {
		return (readUnsignedByte(0) << 8) + readUnsignedByte(0);
	}

	/** Two bytes, unsigned, so 65535 can serve as a marker. */
	public static int readUnsignedShort(BaseBuffer buffer, byte guard) {
		return buffer.readUnsignedShort(0);
	}

	public int readInt(int guard) {
		return (readUnsignedShort(0) << 16) + readUnsignedShort(0);
	}

	public static int readInt(BaseBuffer buffer, int guard) {
		return buffer.readInt(guard);
	}

	public static int readOffset(BaseBuffer buffer, int guard) {
		return buffer.readInt(guard);
	}

	public int readRaw(int guard) {
		return readInt(guard);
	}

	public int readIndex(int guard) {
		return readInt(guard);
	}

	public int readChildIndex(int guard) {
		return readInt(guard);
	}

	public int readTargetIndex(int guard) {
		return readInt(guard);
	}

	public int readArrayLength(int guard) {
		return readInt(guard);
	}

	public String readString(int guard) {
		int start = this.offset * -1851950461;
		while (this.array[next()] != 0) {
		}
		int end = this.offset * -1851950461 - 1;
		char[] chars = new char[end - start];
		for (int i = start; i < end; ++i) {
			chars[i - start] = (char) (this.array[i] & 255);
		}
		return new String(chars);
	}

	public String readText(int guard) {
		return readString(guard);
	}

	public String readLabel(int guard) {
		return readString(guard);
	}

	public Object readObject(int guard) {
		return readString(guard);
	}
}
