package unnamed;

/** Finds the codec of a value type id. */
public class CodecTable {
	static KeyCodec codecFor(int type, int guard) {
		return (KeyCodec) Resolver.resolve(KeyCodec.create((byte) 0), type, (byte) 0);
	}
}
