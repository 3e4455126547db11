package unnamed;

/**
 * Implements ValueCodec for String values by handing reads to BaseBuffer.readObject and writes to
 * BaseBuffer.writeText. The read methods differ only in the constant they pass, and every write
 * that takes an Object casts it to String first.
 */
final class StringValueCodec implements ValueCodec {

    @Override
    public Object readValue(BaseBuffer buf) {
        return buf.readObject(-687055228);
    }

    void writeString(String value, BaseBuffer buf, int guard) {
        try {
            buf.writeText(value, 512392066);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zn.an(").append(')').toString());
        }
    }

    @Override
    public void writeValue(Object value, BaseBuffer buf) {
        // A non-String value throws ClassCastException at the cast, before anything reaches the
        // buffer.
        writeString((String) value, buf, 845398775);
    }

    @Override
    public void writeValueChecked(Object value, BaseBuffer buf, int guard) {
        try {
            writeString((String) value, buf, 845398775);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zn.aq(").append(')').toString());
        }
    }

    /**
     * Any RuntimeException from readObject is wrapped with its own tag rather than passed on as
     * is.
     */
    @Override
    public Object readValueChecked(BaseBuffer buf, int guard) {
        try {
            return buf.readObject(579854135);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zn.az(").append(')').toString());
        }
    }

    @Override
    public Object readValueAlt(BaseBuffer buf) {
        return buf.readObject(1751556226);
    }

    public static void writeStringStatic(StringValueCodec codec, String value, BaseBuffer buf) {
        if (codec == null) {
            codec.writeStringDirect(value, buf);
            return;
        }
        buf.writeText(value, 512392066);
    }

    @Override
    public Object readValueAlt2(BaseBuffer buf) {
        return buf.readObject(-555793305);
    }

    void writeStringDirect(String value, BaseBuffer buf) {
        buf.writeText(value, 512392066);
    }

    @Override
    public void writeValueAlt(Object value, BaseBuffer buf) {
        writeString((String) value, buf, 845398775);
    }

    @Override
    public Object readValueAlt3(BaseBuffer buf) {
        return buf.readObject(660292627);
    }

    void writeStringAlt(String value, BaseBuffer buf) {
        buf.writeText(value, 512392066);
    }
}
