package unnamed;

/** Model data an overlay follows: its size, primary and secondary arrays and load state. */
public class ModelData {
	int width;
	int height;
	int[] data;
	int[] secondary;
	OwnerState state;

	ModelData(int width, int height, int[] data, int[] secondary) {
		this.width = width;
		this.height = height;
		this.data = data;
		this.secondary = secondary;
	}

	/** The owner while its data is present, otherwise null. */
	static ModelData resolve(ModelData owner, int guard) {
		return owner.data == null ? null : owner;
	}

	static int[] getPrimaryData(ModelData owner, int guard) {
		return owner.data;
	}

	int[] getSecondaryData(int guard) {
		return secondary;
	}

	/** Creates the load state the first time. */
	void ensureLoaded() {
		if (state == null) {
			state = new OwnerState();
		}
	}
}
