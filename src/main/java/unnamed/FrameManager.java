package unnamed;

/** Shows the finished frame: flushes the frame buffer set by the program's start. */
public class FrameManager {
	static final FrameManager instance = new FrameManager();

	PixelBuffer buffer;

	void flush() {
		buffer.flushDefault();
	}
}
