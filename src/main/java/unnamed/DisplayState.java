package unnamed;

/** A part of the display that is redrawn once invalidated; minimap is the minimap's. */
public class DisplayState {
	static final DisplayState minimap = new DisplayState();

	boolean invalid;

	void invalidate(int guard) {
		invalid = true;
	}
}
