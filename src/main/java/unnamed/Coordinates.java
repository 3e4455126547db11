package unnamed;

import java.awt.Component;

/** Location of the input component inside its window. */
public final class Coordinates {
	static int getX(Component component, byte guard) {
		return component.getX();
	}

	static int getY(Component component, int guard) {
		return component.getY();
	}
}
