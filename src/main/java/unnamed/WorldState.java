package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The tracked entities and the ones handed to their handler since the last commit. */
public class WorldState {
	static WorldState current = new WorldState();

	final Entities entities = new Entities();
	final List<TrackedEntity> pending = new ArrayList<>();

	/** Settles every pending entity. */
	void commit(int guard) {
		for (TrackedEntity entity : pending) {
			entity.state = -2126095889;
		}
		pending.clear();
	}

	/** A list walked with first() and next(), which give null at the end. */
	static final class Entities extends ArrayList<TrackedEntity> {
		int cursor;

		TrackedEntity first() {
			cursor = 0;
			return next();
		}

		TrackedEntity next() {
			return cursor < size() ? get(cursor++) : null;
		}
	}
}
