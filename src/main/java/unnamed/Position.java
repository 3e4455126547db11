package unnamed;

/** The pointer position of the current press or drag; (0,0) when no button is down. */
public final class Position {
	static int x;
	static int y;

	static void set(int x, int y, int guard) {
		Position.x = x;
		Position.y = y;
	}
}
