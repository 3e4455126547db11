package unnamed;

/**
 * Byte array container; arrays longer than 136 bytes are wrapped in a
 * {@link LargeBlob}, shorter ones are kept as plain arrays.
 */
public abstract class ByteBlob {
    static final int MAX_CHUNK = 30 * 256;
    static final int DEFAULT_CHUNK = 500;

    abstract void writeBytes(byte[] data, int guard);

    abstract byte[] readBytes(int guard);

    /**
     * Returns a byte-array representation, optionally copying short arrays.
     *
     * @param payload payload data or {@code null} when not present
     * @param copy    {@code true} to return a defensive copy for small arrays
     * @return byte array, {@link ByteBlob}, or {@code null}
     */
    public static Object ofBytes(byte[] payload, boolean copy) {
        // A null payload passes through as null. Callers can hand over an absent payload without
        // checking first.
        if (payload == null) {
            return null;
        }
        // The test is strictly greater, so a 136-byte array stays plain and a 137-byte array
        // becomes a LargeBlob.
        if (payload.length > 136) {
            ByteBlob byteBlob = new LargeBlob();
            byteBlob.writeBytes(payload, 1933623175);
            return byteBlob;
        }
        // The copy flag only matters for short arrays. On the large path the array goes to
        // writeBytes whatever the flag says.
        if (copy) {
            int length = payload.length;
            byte[] payloadCopy = new byte[length];
            System.arraycopy(payload, 0, payloadCopy, 0, length);
            return payloadCopy;
        }
        // Without copy the caller's own array is returned, so later writes to it are seen by
        // whoever holds the result.
        return payload;
    }

    /**
     * Returns the payload held by the provided reference.
     *
     * @param ref payload reference
     * @return payload holder value
     */
    public static Payload getPayloadHolder(PayloadRef ref) {
        return ref.payload;
    }

    /**
     * Returns a byte-array representation, optionally copying short arrays.
     *
     * @param payload payload data or {@code null} when not present
     * @param copy    {@code true} to return a defensive copy for small arrays
     * @return byte array, {@link ByteBlob}, or {@code null}
     */
    public static Object ofBytesCopy(byte[] payload, boolean copy) {
        if (payload == null) {
            return null;
        }
        if (payload.length > 136) {
            ByteBlob blob = new LargeBlob();
            blob.writeBytes(payload, 1933623175);
            return blob;
        }
        if (copy) {
            int length = payload.length;
            byte[] payloadCopy = new byte[length];
            System.arraycopy(payload, 0, payloadCopy, 0, length);
            return payloadCopy;
        }
        return payload;
    }

    abstract void setData(byte[] data);

    /**
     * Converts a byte-array/ByteBlob container into a byte array.
     *
     * @param value source value
     * @param copy  whether to copy a byte array input
     * @return byte array
     */
    public static byte[] toByteArray(Object value, boolean copy) {
        if (value == null) {
            return null;
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (copy) {
                int length = bytes.length;
                byte[] bytesCopy = new byte[length];
                System.arraycopy(bytes, 0, bytesCopy, 0, length);
                return bytesCopy;
            }
            return bytes;
        } else if (value instanceof ByteBlob) {
            return ((ByteBlob) value).readBytes(898598259);
        } else {
            throw new IllegalArgumentException();
        }
    }

    abstract byte[] getData();

    /**
     * Converts a byte-array/ByteBlob container into a byte array.
     *
     * @param value source value
     * @param copy  whether to copy a byte array input
     * @return byte array
     */
    public static byte[] toByteArrayCopy(Object value, boolean copy) {
        if (value == null) {
            return null;
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (copy) {
                int length = bytes.length;
                byte[] bytesCopy = new byte[length];
                System.arraycopy(bytes, 0, bytesCopy, 0, length);
                return bytesCopy;
            }
            return bytes;
        } else if (value instanceof ByteBlob) {
            return ((ByteBlob) value).readBytes(1029105384);
        } else {
            throw new IllegalArgumentException();
        }
    }

    abstract byte[] getChunk();

    abstract void setChunk(byte[] data);

    abstract byte[] getCache();

    ByteBlob() {
    }

    /**
     * Converts a byte-array/ByteBlob container into a byte array.
     *
     * @param value source value
     * @param copy  whether to copy a byte array input
     * @return byte array
     */
    public static byte[] toByteArrayView(Object value, boolean copy) {
        if (value == null) {
            return null;
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (copy) {
                int length = bytes.length;
                byte[] bytesCopy = new byte[length];
                System.arraycopy(bytes, 0, bytesCopy, 0, length);
                return bytesCopy;
            }
            return bytes;
        } else if (value instanceof ByteBlob) {
            return ((ByteBlob) value).readBytes(1313409690);
        } else {
            throw new IllegalArgumentException();
        }
    }

    abstract void setPayload(byte[] data);
}
