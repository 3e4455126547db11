/*
 * Holds two integers and a label read from a buffer and renders them as one string: major and
 * minor in hexadecimal followed by the label, e.g. major 255, minor 16 and label "a" give "ff10a".
 * describe, toKeyString and keyToString all build that same string.
 */
package unnamed;

public class LocationKey {
	public static void drawModel(RenderTarget target, int x, int y, Model model, int mode, int flags) {
		if (target == null) {
			target.draw(x, x, x, x, x, x, x, model, x, x);
		} else {
			// Drawing happens only when the model's texture id is not -1; prepare runs before draw
			// with that same id.
			if (model.textureId * 9867573 != -1) {
				target.prepare(model.textureId * 9867573, model, flags, 1946453054);
				target.draw(model.textureId * 9867573, 0, 0, x, y, 0, 0, model, mode, 2069260063);
			}

		}
	}

	public static int getChunkIndex(Chunk chunk) {
		return chunk == null ? chunk.computeIndex() : chunk.header.index * 1381877869;
	}

	int getMinor() {
		return minor;
	}

	String describe() {
		return Integer.toHexString(major) + Integer.toHexString(minor) + label;
	}

	final String label;
	final int major;
	final int minor;

	public static String keyToString(LocationKey key) {
		if (key == null) {
			key.getMinor();
		}
		return Integer.toHexString(key.major) + Integer.toHexString(key.minor) + key.label;
	}

	String toKeyString() {
		return Integer.toHexString(major) + Integer.toHexString(minor) + label;
	}

	int getMinorAlt() {
		return minor;
	}

	LocationKey(BaseBuffer buffer) {
		// Fields are read in the fixed order int, int, string, so the buffer must hold them in
		// that order.
		this(buffer.readInt(-595759491), buffer.readInt(-595759491), buffer.readString(780658097));
	}

	LocationKey(int major, int minor, String label) {
		this.major = major;
		this.minor = minor;
		this.label = label;
	}
}
