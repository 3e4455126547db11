package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Where interface models are built: the unlit model data cached by model key. */
public class ModelContext {
	final Map<Long, Object> cache = new HashMap<>();
}
