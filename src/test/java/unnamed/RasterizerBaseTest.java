/*
 * Checks the packed HSL colour helpers and that triangle draw calls pass blended colours on to the
 * renderer. The renderer's calls are observed through RasterUtil's record of its last call. The
 * draw test changes the colour override on the shared static rasterizer and resets its amount at
 * the end.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class RasterizerBaseTest {
	/**
	 * Packs hue 40, saturation 3 and luminance 20 at bit offsets 10, 7 and 0.
	 */
	static final int HSL = 40 << 10 | 3 << 7 | 20;

	@Test
	public void coloursAndShading() {
		// An amount of 64 moves each target halfway: hue 40 goes to 30 and luminance 20 goes to
		// 60. Saturation -1 keeps 3, giving 30<<10|3<<7|60 = 31164.
		assertEquals(31164, RasterizerBase.interpolateHsl(HSL, (byte) 20, (byte) -1, (byte) 100, (byte) 64));
		assertEquals(31164, RasterizerBase.blendHslWide(HSL, (byte) 20, (byte) -1, (byte) 100, (byte) 64));
		// Read as 128, the amount moves all the way to hue 20 and luminance 100.
		assertEquals(20 << 10 | 3 << 7 | 100, RasterizerBase.blendHslWide(HSL, (byte) 20, (byte) -1, (byte) 100, (byte) -128));
		assertEquals(31164, RasterizerBase.blendHslNarrow(HSL, (byte) 20, (byte) -1, (byte) 100, (byte) 64));
		// A target of -1 for all three parts leaves the colour unchanged.
		assertEquals(HSL, RasterizerBase.interpolateHsl(HSL, (byte) -1, (byte) -1, (byte) -1, (byte) 64));
		// Luminance 100 times 64/128 gives 50.
		assertEquals(50, RasterizerBase.scaleBrightness(100, 64));
		assertEquals(50, RasterizerBase.scaleColor(100, 64));
		assertEquals(HSL - 20 + 126, RasterizerBase.scaleBrightness(HSL, 1000));
		assertEquals(2, RasterizerBase.scaleBrightness(1, 1));
		assertEquals(2.503f, RasterizerBase.computeGamma(175f), 0.001f);
		assertEquals(Float.POSITIVE_INFINITY, RasterizerBase.computeGamma(75f), 0f);
		RasterizerBase.setStride(3);
		assertEquals(630, RasterizerBase.getFrameOffsetA());
		assertEquals(630, RasterizerBase.getFrameOffsetD());
	}

	@Test
	public void drawCallsReachTheRenderer() {
		RasterizerBase r = (RasterizerBase) RasterizerBase.rasterizer;
		RenderContext.ColorOverride o = r.state.colorOverride;
		o.hue = 20;
		o.saturation = -1;
		o.luminance = 100;
		o.amount = 64;
		r.drawShadedTriangle(1, 2, 3, 4, 5, 6, 7, 8, 9, HSL);
		assertEquals("renderSpan[1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, " + TriangleRenderer.colorPalette[31164] + "]", RasterUtil.lastCall);
		// colour 0 blends to hue 10, luminance 50
		r.drawMappedTriangle(1, 2, 3, 4, 5, 6, 7, 8, 9, HSL, HSL, 0);
		assertTrue(RasterUtil.lastCall.endsWith("9.0, 31164, 31164, " + (10 << 10 | 50) + "]"));
		o.amount = -128; // 128 and up read negative: no blending
		r.drawFlatTriangleAlt(1, 2, 3, 4, 5, 6, 7, 8, 9, HSL);
		assertTrue(RasterUtil.lastCall.endsWith("9.0, " + HSL + "]"));
		RasterizerBase.setClip(1, 2, 3, 4);
		assertEquals("applyClip[1, 2, 3, 4]", RasterUtil.lastCall);
		int calls = RasterUtil.calls;
		// drawBuffered must reach the renderer exactly once.
		RasterizerBase.drawBuffered(r, new int[] {1}, 0, 1, new float[] {2f});
		assertEquals(calls + 1, RasterUtil.calls);
		// Restores the shared override so that later tests draw without blending.
		o.amount = 0;
	}
}
