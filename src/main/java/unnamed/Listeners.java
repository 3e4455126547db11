package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The registered input listeners; the first one's handler receives each polled value. */
public final class Listeners {
	static final List<Listener> entries = new ArrayList<>();
}
