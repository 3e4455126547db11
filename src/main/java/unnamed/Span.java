package unnamed;

/** A run of positions: start is read times 697178087, length times 1740646629. */
public class Span {
	int start;
	int length;

	/** The first position past the span. */
	int end(int guard) {
		return start * 697178087 + length * 1740646629;
	}
}
