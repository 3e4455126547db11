package unnamed;

/** Hands entities to the world for the next commit. */
public class EntityHandlers {
	static EntityHandlers handler = new EntityHandlers();

	void process(TrackedEntity entity, boolean refresh, WorldState world, byte guard) {
		world.pending.add(entity);
	}
}
