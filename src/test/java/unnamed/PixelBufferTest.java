/*
 * Checks that PixelBuffer allocates and drops its depth buffer. It also checks that a flush hands
 * the buffer's own pixel and depth arrays and its size to RasterUtil's shown fields and counts one
 * frame.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PixelBufferTest {
	@Test
	public void frameBufferIsHandedOn() {
		PixelBuffer buffer = new PixelBuffer(4, 3) {
			public void fillRow(int x, int y) {}
			public void fillRect(int x, int y, int value) {}
			public void drawPixel(int x, int y) {}
			public void drawLine(int x, int y) {}
		};
		buffer.allocDepth(true);
		// A 4 by 3 buffer gets 4 * 3 + 1 = 13 depth entries.
		assertEquals(13, buffer.depthBuffer.length);
		buffer.allocDepthAlt(true);
		assertEquals(13, buffer.depthBuffer.length);
		buffer.setDepthEnabled(false);
		assertNull(buffer.depthBuffer);
		buffer.allocDepthSimple(true);

		int frames = RasterUtil.frames;
		buffer.flushDefault();
		assertEquals(frames + 1, RasterUtil.frames);
		assertSame(buffer.pixels, RasterUtil.shownPixels);
		assertEquals(4, RasterUtil.shownWidth);
		assertEquals(3, RasterUtil.shownHeight);
		assertSame(buffer.depthBuffer, RasterUtil.shownDepth);

		FrameManager.instance.buffer = buffer;
		// flushFrame flushes the buffer that FrameManager.instance holds, which adds one more
		// frame.
		RasterizerBase.flushFrame();
		assertEquals(frames + 2, RasterUtil.frames);

		// The window's image draws the client's frame buffer itself, not a copy of it.
		client c = new client();
		c.openWindow();
		c.frame.dispose();
		// Index WIDTH + 2 is row 1, column 2, and the image reports that pixel with full alpha as
		// 0xFF123456.
		c.frameBuffer.pixels[client.WIDTH + 2] = 0x123456;
		assertEquals(0xFF123456, c.image.getRGB(2, 1));
	}
}
