/*
 * Holds one payload in a direct buffer sized to fit it: every setter replaces the buffer with a
 * copy of the given bytes, and every getter copies the whole buffer into a new array.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Keeps a long byte payload outside the heap in a direct buffer. */
public class LargeBlob extends ByteBlob {
	ByteBuffer data;

	@Override
	void writeBytes(byte[] bytes, int guard) {
		data = ByteBuffer.allocateDirect(bytes.length);
		data.position(0);
		data.put(bytes);
	}

	@Override
	byte[] readBytes(int guard) {
		// Capacity equals the last written length, because the buffer is allocated to fit it.
		byte[] bytes = new byte[data.capacity()];
		data.position(0);
		data.get(bytes);
		return bytes;
	}

	@Override
	void setData(byte[] bytes) {
		writeBytes(bytes, 0);
	}

	@Override
	byte[] getData() {
		return readBytes(0);
	}

	@Override
	byte[] getChunk() {
		return readBytes(0);
	}

	@Override
	void setChunk(byte[] bytes) {
		writeBytes(bytes, 0);
	}

	@Override
	byte[] getCache() {
		return readBytes(0);
	}

	@Override
	void setPayload(byte[] bytes) {
		writeBytes(bytes, 0);
	}
}
