package unnamed;

import java.awt.Component;

/** The component the input listeners are registered on. */
public final class Input {
	static Component target;
}
