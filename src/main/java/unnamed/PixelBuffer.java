/*
 * Abstract drawing surface that keeps an int pixel array and an optional float depth buffer. It
 * exposes the pixels and dimensions through BufferProvider and hands the pixels, dimensions and
 * depth buffer to RasterUtil.flush. The width and height fields are stored multiplied by fixed
 * factors, and each reader multiplies by other factors before using them.
 */
package unnamed;

import net.runelite.api.BufferProvider;

public abstract class PixelBuffer implements BufferProvider
{
	public int[] pixels;
	public int width;
	public int height;
	protected float[] depthBuffer; // zBuffer

	public final void allocDepth(boolean enabled) {
		// The length is the product of the height and width read back through the getters'
		// factors, plus one. Passing false nulls the field, and flushBuffer then passes null on as
		// is.
		this.depthBuffer = enabled ? new float[this.height * -1108240609 * (this.width * -334495555) + 1] : null;
	}

	public abstract void fillRow(int x, int y);
	public abstract void fillRect(int x, int y, int value);

	public final void allocDepthAlt(boolean enabled) {
		this.depthBuffer = enabled ? new float[this.height * -1108240609 * (this.width * -334495555) + 1] : null;
	}

	/**
	 * The argument is unused. A RuntimeException from the flush is rethrown wrapped with a tag.
	 */
	public final void flushBuffer(int ignored) {
		try {
			RasterUtil.flush(this.pixels, -334495555 * this.width, -1108240609 * this.height, this.depthBuffer);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "yi.ab(" + ')');
		}
	}

	/**
	 * Routes through allocDepthChecked, so a RuntimeException from the allocation is wrapped
	 * rather than thrown bare.
	 */
	public void setDepthEnabled(boolean enabled)
	{
		this.allocDepthChecked(enabled, (short) -20674);
	}

	@Override
	public int[] getPixels()
	{
		return this.pixels;
	}

	public abstract void drawPixel(int x, int y);

	@Override
	public int getHeight()
	{
		return this.height * -1108240609;
	}

	@Override
	public int getWidth()
	{
		return this.width * -334495555;
	}

	public void flushDefault() {
		this.flushBuffer(-467754963);
	}

	protected PixelBuffer() {
	}

	/** A black buffer of width by height pixels. */
	protected PixelBuffer(int width, int height) {
		// The array is sized from the raw arguments, while the fields keep the arguments
		// multiplied by factors. Because of this, the getters, and not the fields, give the
		// dimensions that the other methods use.
		this.pixels = new int[width * height];
		this.width = width * -1295779179;
		this.height = height * 1712530655;
	}

	public abstract void drawLine(int x, int y);

	public final void allocDepthChecked(boolean enabled, short ignored)
	{
		try
		{
			this.depthBuffer = enabled ? new float[this.height * -1108240609 * (this.width * -334495555) + 1] : null;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "yi.ap(" + ')');
		}
	}

	public final void allocDepthSimple(boolean enabled)
	{
		this.depthBuffer = enabled ? new float[this.height * -1108240609 * (this.width * -334495555) + 1] : null;
	}
}
