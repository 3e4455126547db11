package unnamed;

/** Cached model data; its size buffer is shared by the default model data. */
public class DefaultData {
	static short[] sharedSizes = new short[1];
	int[] verticesX;
	int[] verticesY;
	int[] verticesZ;
	int[][] transforms;

	/** A new model with its own copy of these vertices and the same vertex groups. */
	ModelDefaults toModel() {
		ModelDefaults model = new ModelDefaults();
		model.vertexCount = verticesX.length;
		model.verticesX = verticesX.clone();
		model.verticesY = verticesY.clone();
		model.verticesZ = verticesZ.clone();
		model.transforms = transforms;
		return model;
	}
}
