package unnamed;

/** Drawing state shared by a rasterizer's calls, such as the colour override. */
public class RenderContext {
	final ColorOverride colorOverride = new ColorOverride();

	/** Packed HSL target (-1 keeps a part) and the blend amount out of 128. */
	static final class ColorOverride {
		byte hue = -1;
		byte saturation = -1;
		byte luminance = -1;
		byte amount;
	}
}
