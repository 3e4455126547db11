package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PixelBufferTest {
	@Test
	public void frameBufferIsHandedOn() {
		PixelBuffer buffer = new PixelBuffer(4, 3);
		assertEquals(4, buffer.getWidth());
		assertEquals(3, buffer.getHeight());
		assertEquals(12, buffer.getPixels().length);
		assertNull(buffer.depthBuffer);
		buffer.allocDepth(true);
		assertEquals(13, buffer.depthBuffer.length);
		buffer.allocDepthAlt(true);
		assertEquals(13, buffer.depthBuffer.length);
		buffer.setDepthEnabled(false);
		assertNull(buffer.depthBuffer);
		buffer.allocDepthSimple(true);

		int frames = RasterUtil.frames;
		buffer.pixels[5] = 0xabcdef;
		buffer.flushDefault();
		assertEquals(frames + 1, RasterUtil.frames);
		assertSame(buffer.pixels, RasterUtil.shownPixels);
		assertEquals(4, RasterUtil.shownWidth);
		assertEquals(3, RasterUtil.shownHeight);
		assertSame(buffer.depthBuffer, RasterUtil.shownDepth);

		FrameManager.instance.buffer = buffer;
		RasterizerBase.flushFrame();
		assertEquals(frames + 2, RasterUtil.frames);
	}
}
