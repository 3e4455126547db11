package unnamed;

/** Lights a model: from a fresh copy of its cached data when given, else the built model itself. */
public final class ModelLighting {
	static ModelDefaults apply(DefaultData data, ModelDefaults base, AnimationSequence sequence, int frame,
			AnimationSequence other, int otherFrame, int flags, int ambient, int contrast, int lightX, int lightY,
			int lightZ, int guard) {
		ModelDefaults model = data != null ? data.toModel() : base;
		if (model == null) {
			return null;
		}
		model.ambient = ambient;
		model.contrast = contrast;
		model.lightX = lightX;
		model.lightY = lightY;
		model.lightZ = lightZ;
		return model;
	}
}
