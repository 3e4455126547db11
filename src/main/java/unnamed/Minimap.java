package unnamed;

/** The 512 by 512 minimap image, and the image that walls are drawn into. */
public class Minimap {
	static final Minimap image = new Minimap(512, 512);
	static Minimap target;

	final int width;
	final int[] pixels;

	Minimap(int width, int height) {
		this.width = width;
		pixels = new int[width * height];
	}

	void setAsTarget() {
		target = this;
	}
}
