package unnamed;

/** Loads the raw data of an interface model: by model id, or by npc id for the npc types. */
public interface ModelProvider {
	DefaultData load(int type, int id, ModelVariant variant);
}
