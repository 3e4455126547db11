package unnamed;

/** An interface model component: its normal and active model type and id, stored scrambled. */
public class InterfaceComponent {
	/** Stored times -1373945655, 1145255267, 1336127923 and -1339704583. */
	int activeModelType;
	int activeModelId;
	int modelType;
	int modelId;
	int scrollHeight;

	void setScrollHeight(int height) {
		this.scrollHeight = height;
	}

	/** A fresh model from the data cached under key, loading and caching the data on first use. */
	ModelDefaults buildModel(long key, int type, int modelId, ModelProvider provider, NpcDefinition npc,
			ModelVariant variant, boolean animated, ModelContext context, short guard) {
		DefaultData data = (DefaultData) context.cache.get(key);
		if (data == null) {
			int id = npc != null && (type == 2 || type == 6) ? npc.definitionId * -1341349883 : modelId;
			data = provider.load(type, id, variant);
			if (data == null) {
				return null;
			}
			context.cache.put(key, data);
		}
		return data.toModel();
	}
}
