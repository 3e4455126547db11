package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Map-area definitions by id: whether the area shows on the minimap, and its icon. */
public class AreaTypes {
	static final Map<Integer, AreaTypes> types = new HashMap<>();

	boolean visible;
	Sprite sprite;

	static AreaTypes get(int id, int guard) {
		return types.computeIfAbsent(id, k -> new AreaTypes());
	}

	Sprite getSprite(boolean large, int guard) {
		return sprite;
	}
}
