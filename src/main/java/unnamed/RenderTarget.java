package unnamed;

/** Where a textured model is drawn. */
public interface RenderTarget {
	void prepare(int textureId, Model model, int flags, int guard);

	void draw(int textureId, int a, int b, int x, int y, int c, int d, Model model, int mode, int guard);
}
