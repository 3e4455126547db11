package unnamed;

/** A view drawn through a frame buffer. */
public class BufferedView {
	PixelBuffer buffer;

	boolean isBufferValid() {
		return buffer != null && buffer.pixels != null;
	}
}
