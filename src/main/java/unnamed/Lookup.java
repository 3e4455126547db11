package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The Resolvers that read a value out of a variable slot, by id, decoded once from group GROUP of Archive.current. */
public final class Lookup {
	static final int GROUP = 14;
	static final Map<Integer, Resolver> resolvers = new HashMap<>();

	/** The resolver with this id (record: u16 slot, u8 low bit, u8 high bit), or null when there is no record. */
	static Resolver find(int id, int guard) {
		Resolver resolver = resolvers.get(id);
		if (resolver == null) {
			byte[] data = Archive.current.readBlock(GROUP, id, (byte) 24);
			if (data == null) {
				return null;
			}
			BaseBuffer buf = new BaseBuffer(data);
			resolver = new Resolver(buf.readUnsignedShort(0), buf.readUnsignedByte(0), buf.readUnsignedByte(0));
			resolvers.put(id, resolver);
		}
		return resolver;
	}
}
