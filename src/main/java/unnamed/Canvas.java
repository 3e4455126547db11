package unnamed;

/** A drawing surface with an offset and a pen position and colour. */
public class Canvas {
	/** Stored times -404362443 and 80947077, read times -423407843 and -1449739955. */
	int offsetX;
	int offsetY;
	int width;
	int height;
	int penX;
	int penY;
	int penColor;

	void setPosition(int x, int y, int width, int height) {
		this.offsetX = x * -404362443;
		this.offsetY = y * 80947077;
		this.width = width;
		this.height = height;
	}

	/** Puts the pen at (x, y) with a colour. */
	static void moveTo(Canvas canvas, int x, int y, int color, int guard) {
		canvas.penX = x;
		canvas.penY = y;
		canvas.penColor = color;
	}
}
